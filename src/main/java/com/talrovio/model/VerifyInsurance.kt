/*
 * Holds an overall valid flag plus four other required Boolean flags, while both pattern lists and
 * errorMsg default to null.
 */
package com.talrovio.model

data class VerifyInsurance(
    val valid: Boolean,
    val memberIDvalidPatterns: List<ValidPattern>? = null,
    val groupIdvalidPattern: List<ValidPattern>? = null,
    val errorMsg: String? = null,
    val groupIdRequired: Boolean,
    val memberIDValid: Boolean,
    val gropuIdValid: Boolean,
    val eligiblityValid: Boolean
)
