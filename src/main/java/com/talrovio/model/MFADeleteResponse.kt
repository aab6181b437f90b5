package com.talrovio.model

// MFA
data class MFADeleteResponse(val data: DisableMFA)
