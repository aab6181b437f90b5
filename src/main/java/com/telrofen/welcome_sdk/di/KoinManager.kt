package com.telrofen.welcome_sdk.di

import android.content.Context
import com.telrofen.welcome_sdk.ui.camera.selfie.di.faceLoginModule
import com.telrofen.welcome_sdk.ui.combined_consent.di.combinedConsentModule
import com.telrofen.welcome_sdk.ui.dynamic_forms.di.dynamicFormsModule
import com.telrofen.welcome_sdk.ui.id_capture.di.IdCaptureModuleProvider
import com.telrofen.welcome_sdk.ui.permission_onboarding.di.permissionOnboardingModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.module

object KoinManager {

    private var started: Boolean = false
    var koinApplication: KoinApplication? = null
        private set

    /**
     * Starts Koin DI container initialization.
     *
     * Can be called multiple times but it will overwrite the initial configuration.
     *
     * @param context the context registered as the Android context.
     */
    @JvmStatic
    fun start(context: Context) {
        // A second start closes the previous container first, so only the newest configuration
        // stays live.
        if (started) {
            stop()
        }
        // KoinApplication.init builds a standalone container rather than the global one, so
        // lookups go through koinApplication.
        val application = KoinApplication.init().apply {
            modules(
                listOf(
                    module {
                        // Context, logger and feature modules are registered on the application itself
                        androidContext(context)
                        androidLogger(Level.DEBUG)
                        modules(
                            listOf(
                                WelcomeKoinModule.createModule(),
                                IdCaptureModuleProvider.optionalIdCaptureModule(),
                                permissionOnboardingModule(),
                                dynamicFormsModule(),
                                combinedConsentModule(),
                                faceLoginModule(),
                            )
                        )
                    }
                )
            )
        }
        // Marks this instance as open, so the next start call closes it first.
        started = true
        koinApplication = application
    }

    /**
     * Returns the instance of a registered dependency by its class.
     */
    @JvmStatic
    fun <T> get(clazz: Class<*>): T {
        // Throws if start was never called; the Java Class is converted to a KClass for the
        // lookup.
        return koinApplication!!.koin.get(clazz.kotlin)
    }

    /**
     * Stops initialized Koin DI container.
     */
    @JvmStatic
    fun stop() {
        koinApplication?.close()
        koinApplication = null
        started = false
    }

}
