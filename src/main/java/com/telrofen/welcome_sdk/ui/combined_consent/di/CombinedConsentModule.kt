package com.telrofen.welcome_sdk.ui.combined_consent.di

import com.telrofen.welcome_sdk.ui.combined_consent.CombinedConsentViewModel
import org.koin.dsl.module

/**
 * Builds a new view model on every resolution, so callers must supply the consent, screen state
 * holder and actions handler each time.
 */
fun combinedConsentModule() = module {
    // The consent, screen state holder and actions handler come from the definition parameters;
    // the repository and session manager are resolved from the scope.
    factory { params ->
        CombinedConsentViewModel(
            combinedRepository = get(),
            combinedConsent = params.get(),
            screenStateHolder = params.get(),
            activityActionsHandler = params.get(),
            sessionManager = get(),
        )
    }
}
