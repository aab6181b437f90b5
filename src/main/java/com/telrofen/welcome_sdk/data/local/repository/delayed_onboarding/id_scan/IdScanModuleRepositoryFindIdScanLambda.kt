/*
 * Looks up one ID-scan row by its id through the ID-scan DAO and returns the DAO's Maybe as a
 * function, for use in RxJava chains. Two counters, shared by every instance through the companion
 * object, are stepped modulo 128 on each call, and stateCounter's parity picks the branch invoke
 * takes.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import io.reactivex.MaybeSource

internal class IdScanModuleRepositoryFindIdScanLambda(private val database: DelayedOnboardingDatabase) : Function1<Long, MaybeSource<out IdScanEntity>> {

    private fun findIdScan(id: Long): MaybeSource<out IdScanEntity> {
        val step = stateStep + 75
        stateCounter = step % 128
        val idScanById = database.idScanDao().getIdScanById(id)
        val next = stateStep + 47
        stateCounter = next % 128
        return idScanById
    }

    override operator fun invoke(id: Long): MaybeSource<out IdScanEntity> {
        // Example: with stateCounter at its start value 1, step is 8, which is even, so the odd
        // branch is skipped and the lookup below is returned.
        val step = stateCounter + 7
        stateStep = step % 128
        if (step % 2 != 0) {
            findIdScan(id)
            throw NullPointerException()
        }
        val source = findIdScan(id)
        val next = stateStep + 53
        stateCounter = next % 128
        return source
    }

    private companion object {
        var stateCounter = 1
        var stateStep = 0
    }
}
