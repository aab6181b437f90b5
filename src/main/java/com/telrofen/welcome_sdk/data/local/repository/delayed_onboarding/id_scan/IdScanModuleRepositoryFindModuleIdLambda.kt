/*
 * Resolves a flow configuration id to the id of its ID-scan module through the flow-modules DAO,
 * and returns the DAO's Maybe as a function for RxJava chains. Two counters, shared by every
 * instance through the companion object, are advanced modulo 128 before and after the lookup, and
 * their parity decides the path taken.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import io.reactivex.MaybeSource

internal class IdScanModuleRepositoryFindModuleIdLambda(private val database: DelayedOnboardingDatabase) : Function1<Long, MaybeSource<out Long>> {

    private fun findModuleId(configId: Long): MaybeSource<out Long> {
        val step = stateStep + 25
        stateCounter = step % 128
        if (step % 2 != 0) {
            database.flowModulesDao().getModuleIdByConfigId(configId, ModuleTypeTables.ID_SCAN.tableName)
            throw NullPointerException()
        }
        return database.flowModulesDao().getModuleIdByConfigId(configId, ModuleTypeTables.ID_SCAN.tableName)
    }

    override operator fun invoke(configId: Long): MaybeSource<out Long> {
        // First call traced: stateCounter 0 gives step 85, so parity is 1. findModuleId then sets
        // stateCounter to 110, which is even. Next is 165, which is odd, so neither throw fires
        // and the lookup is returned.
        val step = stateCounter + 85
        stateStep = step % 128
        val parity = step % 2
        val source = findModuleId(configId)
        if (parity == 0) {
            throw ArithmeticException("/ by zero")
        }
        val next = stateCounter + 55
        stateStep = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return source
    }

    private companion object {
        var stateCounter = 0
        var stateStep = 1
    }
}
