package com.telrofen.welcome_sdk.ui.qes

import com.telrofen.welcome_sdk.data.remote.beans.ConsentBean

internal object ConsentAcceptLambda : (ConsentBean) -> Unit {
    fun accept(consent: ConsentBean) {
        // The consent response needs no further handling
    }

    /**
     * Delegates to accept, which ignores the consent, so invoking does nothing.
     */
    override fun invoke(consent: ConsentBean) {
        accept(consent)
    }
}
