/*
 * Holds one user's account state as immutable values: identity strings, a list of AccessAllowed
 * entries and many boolean flags.
 */
package com.talrovio.model

/**
 * Fields declared with a null default may be left out at construction and then read as null; every
 * other field, including middleInitial typed Any, must be passed explicitly.
 */
data class UserSummery(
    val accessAllowed: List<AccessAllowed>,
    val directAddress: String,
    val emailConfirmed: Boolean,
    val firstName: String? = null,
    val hipaaAuth: Boolean,
    val kbaCompleted: Boolean,
    val lastName: String? = null,
    val latestAccountTcAccepted: Boolean,
    val latestSubaccountTcAccepted: Boolean,
    val lockOut: Boolean,
    val loggedIn: Boolean,
    val loginId: String,
    val middleInitial: Any,
    val orderHistory: Boolean,
    val prsId: String,
    val relationshipVerified: Boolean? = null,
    val showPhr: Boolean,
    val subAccountRelationshipStatus: String? = null,
    val eligibleForIDV: Boolean? = null,
    val primaryUserPhoneNumber: String? = null,
    val minor: Boolean? = null,
    val resultsLLMEligible: Boolean? = null,
    val enableResultsLLMCorporateNetwork: Boolean? = null
)
