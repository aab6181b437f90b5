package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables

import io.reactivex.MaybeSource

/**
 * Maps a config id to its module id as a MaybeSource.
 */
internal class `IdScanModuleRepository$completeOrUpdateIdScan$1`(
    private val repository: IdScanModuleRepository
) : (Any?) -> Any? {
    companion object {
        // Rolling parity state; the odd/even checks guard failure paths that are not expected to be reached
        private var counterA = 0
        private var counterB = 1
    }

    /**
     * The argument must be a Long config id; any other type fails the cast with
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        val first = counterA + 87
        counterB = first % 128
        first % 2
        val result = lookupModuleId(p1 as Long)
        val second = counterA + 125
        counterB = second % 128
        if (second % 2 == 0) {
            60 / 0
        }
        return result
    }

    private fun lookupModuleId(configId: Long): MaybeSource<Long> {
        val first = counterB + 119
        counterA = first % 128
        // Module ids are looked up only within the table picked by
        // ModuleTypeTables.cancel.dateOfExpiryCheckDigit.
        val moduleId = IdScanModuleRepository.dispatchDisplayHint(repository)
            .dispatchDisplayHint()
            .getModuleIdByConfigId(configId, ModuleTypeTables.cancel.dateOfExpiryCheckDigit)
        if (first % 2 != 0) {
            throw NullPointerException()
        }
        val second = counterB + 41
        counterA = second % 128
        second % 2
        return moduleId
    }
}
