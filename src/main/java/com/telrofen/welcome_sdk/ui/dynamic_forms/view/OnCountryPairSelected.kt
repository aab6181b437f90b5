package com.telrofen.welcome_sdk.ui.dynamic_forms.view

/**
 * Default no-op callback taking a pair of strings, used by the forms country selector screen.
 */
object OnCountryPairSelected : (String, String) -> Unit {

    fun onCountryPairSelected(code: String, name: String) {
    }

    /**
     * Makes the object usable wherever a two-string callback is expected; arguments are discarded.
     */
    override fun invoke(code: String, name: String) {
        return onCountryPairSelected(code, name)
    }
}
