package com.telrofen.welcome_sdk.ui.user_consent

import com.telrofen.welcome_sdk.ui.BaseModulePresenter

/**
 * What the user consent screen and its presenter offer each other.
 */
interface UserConsentContract {

    interface View : BaseModulePresenter.ModuleView

    interface Presenter {
        /** Sends the user's answer ([status]) to the consent shown with [title] and [content]. */
        fun submitUserConsent(title: String, content: String, status: Boolean)

        fun onDestroy()
    }
}
