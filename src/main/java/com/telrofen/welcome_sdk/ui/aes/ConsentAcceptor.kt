package com.telrofen.welcome_sdk.ui.aes

/** Accepts a consent response and does nothing with it. */
internal object ConsentAcceptor : (com.telrofen.welcome_sdk.data.remote.beans.ConsentBean) -> Unit {
    /**
     * The response is dropped and has no effect here.
     */
    override fun invoke(response: com.telrofen.welcome_sdk.data.remote.beans.ConsentBean) {
    }
}
