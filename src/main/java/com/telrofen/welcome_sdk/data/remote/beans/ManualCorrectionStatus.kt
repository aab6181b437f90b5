package com.telrofen.welcome_sdk.data.remote.beans

/** Whether the manual review of the session's data is done (polled before the results are read). */
data class ManualCorrectionStatus(val isFinished: Boolean = false)
