/*
 * Defines a Koin module that wires the SDK's core helpers and services, mixing singletons with
 * per-request factories. Several definitions resolve IncodeWelcome from the container and read its
 * properties, so they rely on the singleton registered from IncodeWelcome.instance. The module
 * does not ask for eager creation, so definitions are built when first resolved.
 */
package com.telrofen.welcome_sdk.di

import android.content.Context
import android.view.accessibility.AccessibilityManager
import com.telrofen.welcome_sdk.DelayedOnboardingHandler
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.IntentLauncher
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.PermissionManager
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.utils.ConnectivityChecker
import com.telrofen.welcome_sdk.commons.utils.DeviceEnvironmentChecker
import com.telrofen.welcome_sdk.commons.utils.EventUtilsWrapper
import com.telrofen.welcome_sdk.commons.utils.LocaleUtils
import com.telrofen.welcome_sdk.commons.utils.MarkdownHtmlHelper
import com.telrofen.welcome_sdk.commons.utils.TalkBackUtil
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

fun incodeCoreModule(): Module =
	module(createdAtStart = false) {
		singleOf(::DeviceEnvironmentChecker)
		singleOf(::PermissionManager)
		singleOf(::MarkdownHtmlHelper)
		factoryOf(::TalkBackUtil)
		factoryOf(::OpenTokBinder)
		factoryOf(::IntentLauncher)
		factoryOf(::EventUtilsWrapper)
		factoryOf(::ConnectivityChecker)
		singleOf(::ScreenNameHolder)

		// As a factory, internalConfig is read again from IncodeWelcome on every injection instead
		// of being cached.
		factory {
			get<IncodeWelcome>().internalConfig
		}

		factory {
			get<IncodeWelcome>().videoStreamingManager
		}

		factory<AccessibilityManager> {
			get<Context>().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
		}

		single { IncodeWelcome.instance }

		// As a single, the repository read at first resolution is kept for the container's
		// lifetime.
		single {
			get<IncodeWelcome>().incodeWelcomeRepositoryComponent.incodeRepository
		}

		single {
			get<IncodeWelcome>().delayedOnboardingRepositoryComponent.delayedOnboardingRepository
		}

		single<DelayedOnboardingHandler> {
			DelayedOnboardingHandler.getInstance()
		}

		single<PhoneNumberUtil> {
			PhoneNumberUtil.createInstance(androidApplication().applicationContext)
		}

		// Registered under the nullable String type, so any unqualified injection of String?
		// receives this locale, computed once.
		single<String?> {
			LocaleUtils.getLocale(androidApplication().applicationContext)
		}

		// Long-lived scope; a failing child job does not cancel its siblings
		single<CoroutineScope>(CoreModuleQualifer.globalScope) {
			// No dispatcher is given, so coroutines launched here run on Dispatchers.Default.
			CoroutineScope(SupervisorJob())
		}
	}
