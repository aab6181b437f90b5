/*
 * Holds a stored process-ID record. withSynced returns a copy with isSynced set, while
 * markCompleted changes completed in place on this instance only.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.processid

/**
 * Encapsulates data about the process Id
 */
data class ProcessIdEntity(
    private val _id: Long,
    private var isCompleted: Boolean,
    val isSynced: Boolean
) {

    val id: Long
        get() = _id

    val completed: Boolean
        get() = isCompleted

    fun withSynced(): ProcessIdEntity {
        return copy(isSynced = true)
    }

    fun markCompleted() {
        isCompleted = true
    }
}
