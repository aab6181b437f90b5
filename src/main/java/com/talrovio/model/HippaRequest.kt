package com.talrovio.model

/** Grants (true) or revokes (false) the electronic authorization to share health information. */
data class HippaRequest(
    val hipaaAuth: Boolean
)
