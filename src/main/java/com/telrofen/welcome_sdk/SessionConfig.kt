package com.telrofen.welcome_sdk

/**
 * Settings of one onboarding session. With an external token the session is the one the host's
 * backend has already created, and the SDK sends no API key.
 */
class SessionConfig private constructor(builder: Builder) {

    /** Region whose documents are accepted; "ALL" accepts any. */
    val regionIsoCode: String? = builder.regionIsoCode
    val externalToken: String? = builder.externalToken
    val externalId: String? = builder.externalId
    val externalCustomerId: String? = builder.externalCustomerId
    val languageCode: String? = builder.languageCode
    val interviewId: String? = builder.interviewId
    val configurationId: String? = builder.configurationId
    val queueName: String? = builder.queueName
    /** The server checks the session asks for; none unless set. */
    val validationModules: List<OnboardingValidationModule> = builder.validationModules

    /** Hash used for the session key of end-to-end encrypted calls. */
    enum class E2eEncryptionAlgorithm {
        SHA1,
        SHA256
    }

    class Builder {
        internal var regionIsoCode: String? = null
        internal var externalToken: String? = null
        internal var externalId: String? = null
        internal var externalCustomerId: String? = null
        internal var languageCode: String? = null
        internal var interviewId: String? = null
        internal var configurationId: String? = null
        internal var queueName: String? = null
        internal var validationModules: List<OnboardingValidationModule> = emptyList()

        fun setRegionIsoCode(regionIsoCode: String?) = apply { this.regionIsoCode = regionIsoCode }
        fun setExternalToken(externalToken: String?) = apply { this.externalToken = externalToken }
        fun setExternalId(externalId: String?) = apply { this.externalId = externalId }
        fun setExternalCustomerId(externalCustomerId: String?) = apply { this.externalCustomerId = externalCustomerId }
        fun setInterviewId(interviewId: String?) = apply { this.interviewId = interviewId }
        fun setConfigurationId(configurationId: String?) = apply { this.configurationId = configurationId }
        fun setQueueName(queueName: String?) = apply { this.queueName = queueName }
        fun setValidationModuleList(validationModules: List<OnboardingValidationModule>) =
            apply { this.validationModules = validationModules }

        fun build(): SessionConfig = SessionConfig(this)
    }
}
