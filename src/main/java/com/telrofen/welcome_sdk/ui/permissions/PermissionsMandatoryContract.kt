package com.telrofen.welcome_sdk.ui.permissions

/**
 * What a screen that requires a permission offers the notice shown when the user has refused it.
 */
interface PermissionsMandatoryContract {

    interface View {
        /** The user chose to open the app's settings to grant the permission. */
        fun onBtnOpenSettingsClicked()
    }
}
