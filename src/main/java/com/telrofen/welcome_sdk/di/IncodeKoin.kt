package com.telrofen.welcome_sdk.di

import android.content.Context

import com.telrofen.welcome_sdk.ui.combined_consent.di.combinedConsentModule
import com.telrofen.welcome_sdk.ui.dynamic_forms.di.dynamicFormsModule
import com.telrofen.welcome_sdk.ui.id_capture.di.IdCaptureModuleProvider
import com.telrofen.welcome_sdk.ui.permission_onboarding.di.permissionOnboardingModule

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.module

/**
 * Provides access to the Koin DI container.
 */
internal object IncodeKoin {

    /**
     * The underlying Koin application.
     */
    private var _koinApp: KoinApplication? = null
    /**
     * Null until start has run.
     */
    val koinApplication: KoinApplication?
        get() = _koinApp

    /**
     * A flag indicating whether Koin is started.
     */
    private var isStarted: Boolean = false

    /**
     * Starts the Koin DI container.
     */
    @JvmStatic
    fun start(context: Context) {

        // If Koin is already started, close it first
        // and then start a new instance.
        if (isStarted) {
            // Closing the previous instance drops its definitions and instances before a new
            // container replaces it.
            _koinApp?.close()
            isStarted = false
        }

        // init() builds a standalone app that is not registered as the global Koin, so lookups
        // must go through IncodeKoinComponent.
        val koinApplication = KoinApplication.init()

        // Koin runs this block at once inside module(), so the context, logger and feature modules
        // are set on koinApplication here, and quickIdModule itself declares no definitions.
        val quickIdModule = module {
            koinApplication.androidContext(context)
            koinApplication.androidLogger(Level.DEBUG)
            koinApplication.modules(
                listOf(
                    incodeCoreModule(),
                    IdCaptureModuleProvider.optionalIdCaptureModule(),
                    permissionOnboardingModule(),
                    dynamicFormsModule(),
                    combinedConsentModule()
                )
            )
        }

        koinApplication.modules(
            listOf(
                quickIdModule
            )
        )

        // Both are set only after setup finishes, so koinApplication never exposes a half-built
        // container.
        isStarted = true
        _koinApp = koinApplication
    }
}
