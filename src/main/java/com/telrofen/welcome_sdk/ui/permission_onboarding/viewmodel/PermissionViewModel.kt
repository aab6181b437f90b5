package com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel

import androidx.lifecycle.ViewModel
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.PermissionChecker
import com.telrofen.welcome_sdk.commons.PermissionStateStore
import com.telrofen.welcome_sdk.commons.ScreenStateHolder
import com.telrofen.welcome_sdk.commons.utils.EventTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * What the permission onboarding screens show: the close button only when the hosting screen
 * can be quit.
 */
internal data class PermissionUiState(
    val showCloseButton: Boolean = false
)

/**
 * View model of the permission onboarding screens (intro, learn more, open settings).
 */
internal class PermissionViewModel(
    private val permissionStateStore: PermissionStateStore,
    private val analytics: EventTracker,
    private val screenStateHolder: ScreenStateHolder,
    private val activityActionsHandler: ActivityActionsHandler,
    private val permissionChecker: PermissionChecker,
    private val incodeWelcome: IncodeWelcome,
) : ViewModel() {

    private val mutableState = MutableStateFlow(
        PermissionUiState(showCloseButton = activityActionsHandler.closeButtonHandlerOrNull() != null)
    )
    val state: StateFlow<PermissionUiState> = mutableState.asStateFlow()
}
