/*
 * Builds the write that stores a newly captured ID image against the current validation phase. The
 * function object is called with a stored scan entity, casts it, and passes it to updateEntity.
 * updateEntity decides which image slot gets filePath and returns the update from the repository's
 * store as a CompletableSource.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase

import io.reactivex.CompletableSource

internal class `IdScanModuleRepository$completeOrUpdateIdScan$3`(
    private val phase: ValidationPhase,
    private val repository: IdScanModuleRepository,
    private val filePath: String,
    private val scanResult: String,
    private val isSynced: Boolean
) : (Any?) -> Any? {
    companion object {
        // Rolling parity state kept in step with the other update steps
        private var counterA = 1
        private var counterB = 0
    }

    /**
     * A p1 that is not an IdScanEntity throws ClassCastException here.
     */
    override fun invoke(p1: Any?): Any? {
        val first = counterA + 21
        counterB = first % 128
        first % 2
        val result = updateEntity(p1 as IdScanEntity)
        val second = counterA + 69
        counterB = second % 128
        second % 2
        return result
    }

    private fun updateEntity(entity: IdScanEntity): CompletableSource {
        // A passport counts as a front capture, so SCAN_PASSPORT sets both isFront and isLastSide.
        val isFront = phase == ValidationPhase.SCAN_ID_FRONT || phase == ValidationPhase.SCAN_PASSPORT
        // A passport or an ID back side is the last capture of the scan
        var isLastSide = phase == ValidationPhase.SCAN_PASSPORT
        if (!isLastSide) {
            val step = counterB + 79
            counterA = step % 128
            step % 2
            isLastSide = phase == ValidationPhase.SCAN_ID_BACK
        }
        // For SCAN_ID_BACK, frontImage takes entity.cancel() and filePath goes to backImage. For
        // SCAN_ID_FRONT, filePath is the front and backImage keeps entity.dateOfExpiryCheckDigit.
        val frontImage = if (isFront) {
            val step = counterA + 33
            counterB = step % 128
            filePath
        } else {
            val step = counterB + 51
            counterA = step % 128
            step % 2
            entity.cancel()
        }
        // isPassport gets isLastSide, which is true for both SCAN_PASSPORT and SCAN_ID_BACK.
        // scanResult and isSynced pass through unchanged.
        return IdScanModuleRepository.dispatchDisplayHint(repository)
            .getDrawableState()
            .update(
                entity.cancel(
                    frontImage = frontImage,
                    backImage = if (isFront) entity.dateOfExpiryCheckDigit else filePath,
                    receiptImage = scanResult,
                    status = isSynced,
                    isPassport = isLastSide
                )
            )
    }
}
