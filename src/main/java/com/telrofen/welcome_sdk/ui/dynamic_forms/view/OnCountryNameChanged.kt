package com.telrofen.welcome_sdk.ui.dynamic_forms.view

/**
 * Default no-op callback taking a single string, used by the forms country selector screen.
 */
object OnCountryNameChanged : (String) -> Unit {

    /**
     * Body is empty, so invoking the object has no side effect.
     */
    fun onCountryNameChanged(name: String) {
    }

    override fun invoke(name: String) {
        return onCountryNameChanged(name)
    }
}
