package com.telrofen.welcome_sdk.ui.ekyb

import com.telrofen.welcome_sdk.ui.BaseModulePresenter

/**
 * What the eKYB screen and its presenter offer each other.
 */
interface EKYBContract {

    interface View : BaseModulePresenter.ModuleView {
        fun hideForm()
        fun showProcessing()
        fun hideProcessing()

        /** Shows whether the business checks could be run. */
        fun showResult(success: Boolean)
        fun showNoNetworkMessage()
    }

    interface Presenter {
        /** Sends the business details the user entered to the eKYB checks. */
        fun processFormFields(
            businessName: String,
            houseNumber: String,
            street: String,
            addressLine2: String,
            country: String,
            city: String,
            state: String,
            zipCode: String,
            taxId: String
        )

        fun onDestroy()
    }
}
