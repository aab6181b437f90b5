package com.telrofen.welcome_sdk.data.remote.beans

/** The consents the user signed, by consent id, with the language consent id they were shown in. */
data class CombinedConsentRequest(
    val languageConsentId: String,
    val consents: Map<String, Boolean>
)
