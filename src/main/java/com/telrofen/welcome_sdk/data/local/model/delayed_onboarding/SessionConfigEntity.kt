package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import com.telrofen.welcome_sdk.OnboardingValidationModule

/**
 * Entity class representing the configuration related to a session.
 *
 * It holds various configuration details associated with a session, such as the interview ID,
 * configuration ID, queue name, and more.
 *
 * @property sessionId The identifier of the session configuration.
 * @property interviewId The interview ID associated with the session. It is optional and can be null.
 * @property configurationId The configuration ID associated with the session configuration, retrieved using the [resolveConfigurationId] function.
 * @property validationModules A list of active validation modules for the session configuration.
 * @property regionIsoCode The ISO code representing the region of the session configuration.
 * @property queueName The name of the queue associated with the session configuration, retrieved using the [resolveQueueName] function.
 */
data class SessionConfigEntity(
    val sessionId: Long,
    var interviewId: String?,
    val configurationId: String?,
    val validationModules: List<OnboardingValidationModule>,
    val regionIsoCode: String?,
    val queueName: String?,
    val externalId: String?,
    val externalCustomerId: String?,
    var externalToken: String?,
    val customFields: String?,
) {
    /**
     * Resolves the configuration ID of the session configuration.
     *
     * @return The configuration ID.
     */
    fun resolveConfigurationId(): String? = configurationId

    /**
     * Resolves the queue name of the session configuration.
     *
     * @return The queue name.
     */
    fun resolveQueueName(): String? = queueName

    /** Keeps the token the session was given, for the sync that replays it. */
    fun updateToken(token: String) {
        externalToken = token
    }

    /**
     * Only toString is overridden; equals and hashCode stay generated from all ten properties, so
     * reassigning interviewId (a var) changes both.
     */
    override fun toString(): String {
        // The labels differ from the property names: sessionId is printed as "id" and
        // validationModules as "validationModuleList".
        return "SessionConfigEntity(id=$sessionId, interviewId=$interviewId, configurationId=$configurationId, " +
                "validationModuleList=$validationModules, regionIsoCode=$regionIsoCode, queueName=$queueName, " +
                "externalId=$externalId, externalCustomerId=$externalCustomerId, externalToken=$externalToken, customFields=$customFields)"
    }
}
