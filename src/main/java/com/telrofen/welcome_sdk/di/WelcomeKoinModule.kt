/*
 * Builds the Koin module that wires the welcome SDK's shared objects for dependency injection.
 * Entries declared with single are built once on first request and then reused, while factory
 * entries are rebuilt on every request. Several entries reach into the IncodeWelcome instance, so
 * that instance's components must be ready before they are resolved. Constructor arguments passed
 * as get() are filled by type from other entries in this module or from the Koin context.
 */
package com.telrofen.welcome_sdk.di

import android.content.Context
import android.view.accessibility.AccessibilityManager
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.SessionManager
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.PermissionChecker
import com.telrofen.welcome_sdk.commons.PermissionStateStore
import com.telrofen.welcome_sdk.commons.ScreenStateHolder
import com.telrofen.welcome_sdk.commons.utils.ContextHelper
import com.telrofen.welcome_sdk.commons.utils.ContextInfo
import com.telrofen.welcome_sdk.commons.utils.DeviceEnvironmentChecker
import com.telrofen.welcome_sdk.commons.utils.EventTracker
import com.telrofen.welcome_sdk.commons.utils.RequestHelper
import com.telrofen.welcome_sdk.commons.utils.SimCountry
import com.telrofen.welcome_sdk.commons.utils.TalkBackUtil
import com.telrofen.welcome_sdk.data.local.CountryListLoader
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

internal object WelcomeKoinModule {
    fun createModule() = module {
        // Registered under a qualifier so it is looked up apart from unqualified scopes; the
        // SupervisorJob keeps one failing child coroutine from cancelling the scope or its
        // siblings.
        single(GlobalScopeQualifierHolder.globalScopeQualifier) { CoroutineScope(SupervisorJob()) }
        single { IncodeWelcome.getInstance() }
        single { get<IncodeWelcome>().incodeWelcomeRepositoryComponent.incodeRepository }
        single { IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.recogManager }
        single { get<IncodeWelcome>().delayedOnboardingRepositoryComponent.delayedOnboardingRepository }
        single { PhoneNumberUtil.createInstance(androidApplication().applicationContext) }
        // Read once on first request and cached, so a later change of SIM is not seen.
        single { SimCountry.getSimCountryCode(androidApplication().applicationContext) }
        single { CountryListLoader.getCountries(androidContext()) }
        single { SessionManager.getInstance() }
        single { RequestHelper() }
        single { ScreenStateHolder() }
        single { PermissionChecker(get()) }
        single { ContextHelper(get()) }
        single { DeviceEnvironmentChecker(get(), get()) }

        factory { PermissionStateStore(get()) }
        factory { TalkBackUtil(get(), get()) }
        factory { ContextInfo(get()) }
        factory { OpenTokBinder(get(), get()) }
        // As a factory, each request reads internalConfig again, so a replaced config object is
        // picked up.
        factory { get<IncodeWelcome>().internalConfig }
        factory { get<IncodeWelcome>().videoStreamingManager }
        // The cast throws if the service lookup returns null.
        factory { (get<Context>().getSystemService(Context.ACCESSIBILITY_SERVICE)) as AccessibilityManager }
        factory { get<Context>().resources }
        factory { EventTracker(get(), get(), get()) }
    }
}
