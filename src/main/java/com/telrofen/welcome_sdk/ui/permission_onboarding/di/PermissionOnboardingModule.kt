/*
 * Builds a Koin module that lets Koin create PermissionViewModel, scoped to the owner that
 * requests it.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.di

import com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel.PermissionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal fun permissionOnboardingModule() = module {
    viewModel {
        // Each get() is resolved from the Koin graph when the ViewModel is created, so all six
        // dependencies must be declared in loaded modules.
        PermissionViewModel(
            permissionStateStore = get(),
            analytics = get(),
            screenStateHolder = get(),
            activityActionsHandler = get(),
            permissionChecker = get(),
            incodeWelcome = get(),
        )
    }
}
