package com.telrofen.welcome_sdk.data.remote.beans

/**
 * The combined consent the server gives for a consent id and language: its title, its terms (as
 * markdown), the language consent id to sign with, and the consents the user is asked to accept.
 */
class ResponseCombinedConsent(
    val languageConsentId: String? = null,
    val title: String? = null,
    val terms: String? = null,
    val consents: List<Consent>? = null
) {
    /** One consent to accept; an optional one does not block continuing. */
    class Consent(
        val consentId: String? = null,
        val text: String? = null,
        val isOptional: Boolean = false
    )
}
