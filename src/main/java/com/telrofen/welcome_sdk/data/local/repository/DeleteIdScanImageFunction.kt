package com.telrofen.welcome_sdk.data.local.repository

import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import io.reactivex.CompletableSource

/**
 * Stores a copy of the ID scan entity with its image paths cleared.
 */
internal class DeleteIdScanImageFunction(
    private val repository: DelayedOnboardingRepository
) : Function1<IdScanEntity, CompletableSource> {
    /**
     * Only the stored row changes here, and no image file is deleted by this function.
     */
    override fun invoke(p1: IdScanEntity): CompletableSource {
        val localRef: CompletableSource = p1.let { entity ->
            this.updateIdScan(entity)
        }
        return localRef
    }

    private fun updateIdScan(entity: IdScanEntity): CompletableSource {
        val localRef: IdScanDao = DelayedOnboardingRepository.dispatchDisplayHint(this.repository).drawableState
        // Copy of the entity with its two image path fields cleared
        val cleaned = IdScanEntity.cancel(
            entity,
            0,
            null,
            null,
            null,
            false,
            null,
            null,
            false,
            false,
            505
        )
        // update is called when this function is invoked, and the cast throws a ClassCastException
        // if its result is not a CompletableSource.
        return localRef.update(cleaned) as CompletableSource
    }

}
