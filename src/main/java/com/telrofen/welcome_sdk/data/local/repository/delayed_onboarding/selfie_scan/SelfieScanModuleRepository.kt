package com.telrofen.welcome_sdk.data.local.onboarding.repository

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.OnboardingStep
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie.SelfieScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie.SelfieScanResultEntity
import com.telrofen.welcome_sdk.data.remote.beans.FaceVerifyResult
import com.telrofen.welcome_sdk.data.remote.beans.ScanMode
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class DelayedOnboardingRepository @Inject constructor(private val database: DelayedOnboardingDatabase) {

    fun findOnboarding(scanId: Long) = database.userDao().find(scanId)

    /**
     * Resolves scanId to a consent, then to the selfie scan row, and marks that row completed; if
     * no selfie scan is found, it completes without updating anything.
     */
    fun saveScores(scanId: Long, imagePath: String, faceCoordinates: Map<String, Float>?) = database.consentDao()
        .findConsent(scanId)
        .flatMapMaybe { consent -> database.scanDao().findScanId(consent, OnboardingStep.SELFIE_SCAN.moduleName()) }
        .flatMap { selfieId -> database.userDao().find(selfieId) }
        .flatMapCompletable { user -> database.userDao().update(user.copy(imagePath = imagePath, faceCoordinates = faceCoordinates, isCompleted = true)) }

    fun scheduleRetry(scanId: Long, scanRetryCount: Int) = loadAndSchedule(scanId, scanRetryCount)

    fun saveFaceVerifyResult(res: FaceVerifyResult, scanId: Long): Completable {
        val status = if (res.hasError()) "ERROR" else "SUCCESS"
        val entity = SelfieScanResultEntity(
            scanId = scanId,
            isSuccessful = res.confidence() > 0.5,
            status = status,
            error = result(res)
        )

        return database.resultDao().insert(entity)
            .flatMapCompletable {
                // The user row is marked synced only after the insert succeeds; if no row matches
                // scanId, it completes unchanged.
                database.userDao().find(scanId)
                    .flatMapCompletable { selfieScan ->
                        database.userDao().update(selfieScan.copy(isSynced = true))
                    }
            }
    }

    private fun loadAndSchedule(scanId: Long, scanRetryCount: Int): Completable {
        val insertUser = database.userDao().insert(SelfieScanEntity(0L, null, null, ScanMode.AUTO, false, false))

        // Errors when no document matches, so no module row is inserted.
        val documentScanId = database.documentDao().findDocument(OnboardingStep.SELFIE_SCAN.moduleName()).toSingle()
        val consentId = database.consentDao().findConsent(scanId)

        return Single.zip(insertUser, documentScanId, consentId) { userId, docId, consentId ->
            Triple(userId, docId, consentId)
        }
            .flatMapCompletable { (userId, documentScanId, consentId) ->
                database.scanDao().insertModule(
                    FlowModulesEntity(0L, consentId, documentScanId, userId, scanRetryCount)
                )
            }
    }

    // Error code stored with a face verification result; null when the result carries none.
    private fun result(result: FaceVerifyResult): String? {
        // The threshold check runs first, so "100" overrides any specific error code, but only
        // while a positive threshold is set.
        if (IncodeWelcome.getInstance().getInternalConfig().verificationThreshold() > 0.0f && !result.meetsThreshold()) {
            return "100"
        }

        return when {
            result.hasError101() -> "101"
            result.hasError102() -> "102"
            result.hasError103() -> "103"
            result.hasError104() -> "104"
            result.hasError() -> result.errorCode().toString()
            else -> null
        }
    }
}
