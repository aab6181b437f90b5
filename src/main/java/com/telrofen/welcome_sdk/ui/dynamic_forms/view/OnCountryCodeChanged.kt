package com.telrofen.welcome_sdk.ui.dynamic_forms.view

/**
 * Default no-op callback taking a single string, used by the forms country selector screen.
 */
object OnCountryCodeChanged : (String) -> Unit {

    fun onCountryCodeChanged(code: String) {
    }

    /**
     * Calling the object runs this empty body, so the code is ignored.
     */
    override fun invoke(code: String) {
        return onCountryCodeChanged(code)
    }
}
