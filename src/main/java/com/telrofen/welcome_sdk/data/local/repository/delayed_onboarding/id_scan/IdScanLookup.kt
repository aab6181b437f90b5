package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity

import io.reactivex.MaybeSource

/**
 * Loads the stored IdScanEntity for a module id as a MaybeSource.
 */
internal class `IdScanModuleRepository$completeOrUpdateIdScan$2`(
    private val repository: IdScanModuleRepository
) : (Any?) -> Any? {
    companion object {
        // Rolling parity state; the odd/even checks guard failure paths that are not expected to be reached
        private var counterA = 1
        private var counterB = 0
    }

    /**
     * The argument must be a Long module id, or the cast throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        val first = counterA + 79
        counterB = first % 128
        first % 2
        val result = lookupIdScan(p1 as Long)
        val second = counterB + 99
        counterA = second % 128
        second % 2
        return result
    }

    private fun lookupIdScan(moduleId: Long): MaybeSource<IdScanEntity> {
        val first = counterB + 75
        counterA = first % 128
        first % 2
        // The lookup goes through getDrawableState(), the same store the update step writes to.
        val idScan = IdScanModuleRepository.dispatchDisplayHint(repository)
            .getDrawableState()
            .getIdScanById(moduleId)
        val second = counterA + 109
        counterB = second % 128
        if (second % 2 != 0) {
            throw NullPointerException()
        }
        return idScan
    }
}
