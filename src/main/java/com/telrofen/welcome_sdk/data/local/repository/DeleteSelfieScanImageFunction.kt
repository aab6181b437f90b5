package com.telrofen.welcome_sdk.data.local.repository

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie.SelfieScanEntity
import io.reactivex.CompletableSource

/**
 * Stores a copy of the selfie scan entity with its path cleared.
 */
internal class DeleteSelfieScanImageFunction(
    private val repository: DelayedOnboardingRepository
) : Function1<SelfieScanEntity, CompletableSource> {
    /**
     * Only the stored row is rewritten, and the DAO update is called on invocation.
     */
    override fun invoke(p1: SelfieScanEntity): CompletableSource {
        val localTracker = p1.let { entity ->
            this.updateSelfieScan(entity)
        }
        return localTracker
    }

    private fun updateSelfieScan(entity: SelfieScanEntity): CompletableSource {
        val mediator = DelayedOnboardingRepository.dispatchDisplayHint(this.repository).PermissionOpenSettingsScreenKt()
        // Copy of the entity with its path field cleared
        val idScanPath = SelfieScanEntity.getDateOfExpiryCheckDigit(
            entity,
            0,
            null,
            null,
            null,
            false,
            false,
            61
        )
        // The cast throws a ClassCastException at runtime if update returns anything other than a
        // CompletableSource.
        val byIdObs = mediator.update(idScanPath) as CompletableSource
        return byIdObs
    }

}
