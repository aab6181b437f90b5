/*
 * Wraps the DelayedOnboardingDatabase DAOs in RxJava streams for document-scan rows.
 * saveDocumentScanModule inserts a row and links it to the session's flow config through a flow
 * module entry at the given index. completeDocumentScan later finds that row again through the
 * config id and the DOCUMENT_SCAN type name and updates it, and saveResult sets its sync flag. No
 * database work starts until the returned Completable or Maybe is subscribed.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Function3

import java.io.File

import javax.inject.Inject

/**
 * The document scans of a delayed onboarding: an empty row per document module of the flow,
 * filled in once the document is captured.
 */
class DocumentScanModuleRepository @Inject constructor(
    private val database: DelayedOnboardingDatabase
) {
    fun getDocumentScan(id: Long): Maybe<DocumentScanEntity> =
        database.documentScanDao().getDocumentScanById(id)

    /**
     * Zips the new row's id, the DOCUMENT_SCAN module type name and the session's flow config id,
     * then writes the flow module linking them; if the type name lookup finds nothing, toSingle
     * signals NoSuchElementException and no flow module is written.
     */
    fun saveDocumentScanModule(sessionId: Long, moduleIndex: Int): Completable =
        Single.zip(
            database.documentScanDao().insertDocumentScan(DocumentScanEntity(0L, null, null, null, false, false)),
            database.moduleTypeDao().getModuleTypeName(ModuleTypeTables.DOCUMENT_SCAN.tableName).toSingle(),
            database.delayedOnboardingDao().getFlowConfigId(sessionId),
            Function3<Long, String, Long, Triple<Long, String, Long>> { moduleId, moduleTypeName, configId ->
                Triple(moduleId, moduleTypeName, configId)
            }
        ).flatMapCompletable { (moduleId, moduleTypeName, configId) ->
            insertFlowModule(FlowModulesEntity(0L, configId, moduleTypeName, moduleId, moduleIndex))
        }

    /**
     * The entry ties the module row id and its type name to the config at the given module index;
     * saveDocumentScanModule calls this with the zipped values.
     */
    fun insertFlowModule(flowModulesEntity: FlowModulesEntity): Completable =
        database.flowModulesDao().setFlowModules(flowModulesEntity)

    /** Stores the captured file, its type and the capture's name on the session's document row. */
    fun completeDocumentScan(sessionId: Long, file: File, documentType: DocumentType, name: String): Completable =
        database.delayedOnboardingDao().getFlowConfigId(sessionId)
            .flatMapMaybe { database.flowModulesDao().getModuleIdByConfigId(it, ModuleTypeTables.DOCUMENT_SCAN.tableName) }
            .flatMap { database.documentScanDao().getDocumentScanById(it) }
            .flatMapCompletable { documentScan ->
                database.documentScanDao()
                    .update(documentScan.copy(documentScan.documentId, file.absolutePath, documentType, name, true))
            }

    /** Marks the stored document as sent. */
    fun saveResult(entity: DocumentScanEntity): Completable =
        database.documentScanDao().update(entity.copy(isSynced = true))
}
