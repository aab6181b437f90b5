/*
 * Local record of one face match: id keys the saved results, matchType selects the processFace
 * request, and the two flags track progress.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.sync

import com.telrofen.welcome_sdk.modules.FaceMatch

data class FaceMatchEntity(
    val id: Long = 0,
    val matchType: FaceMatch.MatchType = FaceMatch.MatchType.ID_SELFIE,
    var isCompleted: Boolean = false,
    val isSynced: Boolean = false
) {
    /**
     * Mutates this instance; copies made earlier by toSynced keep the old value.
     */
    fun markCompleted() {
        isCompleted = true
    }

    companion object {
        // Returns a copy of the given entity flagged as synced.
        @JvmStatic
        fun toSynced(entity: FaceMatchEntity): FaceMatchEntity = entity.copy(isSynced = true)
    }
}
