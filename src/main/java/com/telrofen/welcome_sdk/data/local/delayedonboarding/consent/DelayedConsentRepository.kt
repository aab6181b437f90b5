/*
 * Keeps the combined consent step of a delayed onboarding flow in a local database and exposes
 * each operation as an RxJava stream. A consent row is first inserted empty and linked to its scan
 * through a flow module row. A later update finds the consent through that module and marks it
 * completed. Saving a result logs it and then flags the consent as synced.
 */
package com.telrofen.welcome_sdk.data.local.delayedonboarding.consent

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.OnboardingStep
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.consent.CombinedConsentEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.consent.CombinedConsentResultEntity
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Function3
import javax.inject.Inject

internal class DelayedConsentRepository @Inject constructor(
    val database: DelayedOnboardingDatabase
) {

    /**
     * Emits nothing when no consent row matches the id.
     */
    fun findConsent(scanId: Long): Maybe<CombinedConsentEntity> =
        database.requestDao.findById(scanId)

    // Inserts an empty consent and links it to the scan as a combined consent flow module
    fun createConsent(scanId: Long, stepIndex: Int): Completable =
        Single.zip(
            database.requestDao.insert(CombinedConsentEntity()),
            loadString(OnboardingStep.COMBINED_CONSENT.stepId),
            database.consentDao.findById(scanId),
            Function3 { consentId: Long, stepName: String, localScanId: Long ->
                Triple(consentId, stepName, localScanId)
            }
        ).flatMapCompletable { ids ->
            val consentId = ids.first
            val stepName = ids.second
            val localScanId = ids.third
            // If any zipped source fails, for example when loadString finds no step name, the zip
            // errors and no flow module row is inserted.
            saveConsentRecord(FlowModulesEntity(0L, localScanId, stepName, consentId, stepIndex))
        }

    fun updateConsentRecord(scanId: Long, consent: CombinedConsentEntity): Completable {
        // Resolves the consent in three lookups: scan id to local scan id, then to the combined
        // consent flow module id for that scan, then to the consent row with that id.
        val flowModule = database.consentDao.findById(scanId)
            .flatMapMaybe { localScanId ->
                database.scanDao.findIdForStep(localScanId, OnboardingStep.COMBINED_CONSENT.stepId)
            }.flatMap { flowModuleId ->
                database.requestDao.findById(flowModuleId)
            }
        // If any lookup comes back empty, the Completable finishes without writing anything.
        return flowModule.flatMapCompletable { flowModuleEntity ->
            val updatedConsent = flowModuleEntity.copy(
                languageConsentId = consent.languageConsentId,
                consents = consent.consents,
                completed = true
            )
            database.requestDao.update(updatedConsent)
        }
    }

    fun saveCombinedResult(result: CombinedConsentResult, scanId: Long): Completable {
        // Stores the result code by its enum name and the error as text.
        val resultEntity = CombinedConsentResultEntity(
            resultCode = result.resultCode.name,
            error = result.error.toString()
        )
        // If no consent row matches scanId, this completes without setting synced.
        return database.logDao.insert(resultEntity).flatMapCompletable {
            // Marks the stored consent as synced once the result is saved
            database.requestDao.findById(scanId).flatMapCompletable { consentEntity ->
                database.requestDao.update(consentEntity.copy(synced = true))
            }
        }
    }

    private fun saveConsentRecord(flowModuleEntity: FlowModulesEntity): Completable {
        return database.scanDao.insert(flowModuleEntity)
    }

    private fun loadString(name: String): Single<String> {
        // toSingle turns a missing name into a NoSuchElementException instead of an empty result.
        return database.documentDao.findByName(name).toSingle()
    }

}
