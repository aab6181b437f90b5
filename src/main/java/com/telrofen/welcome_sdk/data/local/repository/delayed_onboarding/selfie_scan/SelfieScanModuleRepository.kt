/*
 * Keeps the selfie-scan step of a delayed onboarding in the local database, reached through the
 * onboarding's flow config and its flow-module link rows. saveSelfieScanModule inserts an empty
 * selfie row linked to the config, uploadSelfieImage follows that link to store the image, and
 * saveFaceVerifyResult records the verification outcome. Each call returns a lazy Rx chain that
 * runs only when subscribed.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie.SelfieScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie.SelfieScanResultEntity
import com.telrofen.welcome_sdk.data.remote.beans.FaceVerifyResult
import com.telrofen.welcome_sdk.data.remote.beans.ScanMode
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class SelfieScanModuleRepository @Inject constructor(private val database: DelayedOnboardingDatabase) {

    fun findOnboarding(scanId: Long) = database.selfieScanDao().getSelfieScanById(scanId)

    /**
     * Resolves scanId to its flow config, then to the selfie module id linked to that config, then
     * to the row itself. If no link exists, the Maybe is empty and the chain completes without
     * writing anything.
     */
    fun uploadSelfieImage(scanId: Long, imagePath: String, faceCoordinates: Map<String, Float>?) = database.delayedOnboardingDao()
        .getFlowConfigId(scanId)
        .flatMapMaybe { consent -> database.flowModulesDao().getModuleIdByConfigId(consent, ModuleTypeTables.SELFIE_SCAN.tableName) }
        .flatMap { selfieId -> database.selfieScanDao().getSelfieScanById(selfieId) }
        .flatMapCompletable { user -> database.selfieScanDao().update(user.copy(imagePath = imagePath, faceCoordinates = faceCoordinates, isCompleted = true)) }

    fun saveSelfieScanModule(scanId: Long, scanRetryCount: Int) = loadAndSchedule(scanId, scanRetryCount)

    fun saveFaceVerifyResult(res: FaceVerifyResult, scanId: Long): Completable {
        // Any non-null error gives ERROR, whatever its kind; only a null error gives SUCCESS.
        val status = if (res.error != null) "ERROR" else "SUCCESS"
        val entity = SelfieScanResultEntity(
            selfieScanId = scanId,
            spoofAttempt = res.isSpoof(),
            resultCode = status,
            error = res.error?.message
        )
        return database.selfieScanResultDao().insertSelfieScanResult(entity)
            .flatMapCompletable {
                database.selfieScanDao().getSelfieScanById(scanId)
                    .flatMapCompletable { selfieScan ->
                        database.selfieScanDao().update(selfieScan.copy(isSynced = true))
                    }
            }
    }

    private fun loadAndSchedule(scanId: Long, scanRetryCount: Int): Completable {
        val insertUser = database.selfieScanDao().insertSelfieScan(SelfieScanEntity(0L, null, null, ScanMode.AUTO, false, false))
        // toSingle turns an empty module-type lookup into a NoSuchElementException, which fails
        // the zip.
        val documentScanId = database.moduleTypeDao().getModuleTypeName(ModuleTypeTables.SELFIE_SCAN.tableName).toSingle()
        val consentId = database.delayedOnboardingDao().getFlowConfigId(scanId)
        // All three sources must succeed before zip passes their values together to build the link
        // row.
        return Single.zip(insertUser, documentScanId, consentId) { userId, docId, consentId ->
            Triple(userId, docId, consentId)
        }
            .flatMapCompletable { (userId, documentScanId, consentId) ->
                database.flowModulesDao().setFlowModules(
                    FlowModulesEntity(0L, consentId, documentScanId, userId, scanRetryCount)
                )
            }
    }
}
