package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import com.telrofen.welcome_sdk.modules.IdScan
import io.reactivex.CompletableSource

internal class IdScanModuleRepositorySetChosenIdTypeLambda3(private val database: DelayedOnboardingDatabase, private val idType: IdScan.IdType) : Function1<IdScanEntity, CompletableSource> {

    private fun updateIdType(entity: IdScanEntity): CompletableSource {
        val step = stateCounter + 51
        stateStep = step % 128
        val idScanDao: IdScanDao
        val typeName: String
        val defaultsMask: Int
        val idValue: Long
        val flagValue: Boolean
        if (step % 2 != 0) {
            idScanDao = database.idScanDao()
            typeName = idType.name
            defaultsMask = 18935
            idValue = 1L
            flagValue = true
        } else {
            idScanDao = database.idScanDao()
            typeName = idType.name
            defaultsMask = 503
            idValue = 0L
            flagValue = false
        }
        val source: CompletableSource = idScanDao.update(
            IdScanEntity.copyWithDefaults(entity, idValue, null, null, typeName, flagValue, null, null, false, false, defaultsMask)
        )
        val next = stateCounter + 21
        stateStep = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return source
    }

    override operator fun invoke(entity: IdScanEntity): CompletableSource {
        val step = stateStep + 3
        stateCounter = step % 128
        val source = updateIdType(entity)
        val next = stateCounter + 105
        stateStep = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return source
    }

    private companion object {
        var stateCounter = 1
        var stateStep = 0
    }
}
