package com.telrofen.welcome_sdk.modules

/**
 * Asks the user to consent to the use of their data for machine learning, worded for the consent type the
 * flow names (the flow types ML_CONSENT_US_FORMAT and ML_CONSENT_GDPR_FORMAT).
 */
class MachineLearningConsent private constructor(builder: Builder) : BaseModule(Modules.ML_CONSENT) {

    val consentType: ConsentType = builder.consentType

    enum class ConsentType {
        US,
        GDPR;

        companion object {
            /** An unknown or empty value falls back to [US]. */
            @JvmStatic
            fun fromString(value: String?): ConsentType =
                values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: US
        }
    }

    class Builder {
        internal var consentType: ConsentType = ConsentType.US

        fun setConsentType(consentType: ConsentType) = apply { this.consentType = consentType }

        fun build(): MachineLearningConsent = MachineLearningConsent(this)
    }
}
