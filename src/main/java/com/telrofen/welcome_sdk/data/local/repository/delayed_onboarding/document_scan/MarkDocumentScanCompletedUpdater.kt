package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import io.reactivex.CompletableSource
import java.io.File
import kotlin.jvm.internal.Lambda

internal class MarkDocumentScanCompletedUpdater(
    private val database: DelayedOnboardingDatabase,
    private val file: File,
    private val documentType: DocumentType,
    private val name: String
) : Lambda<Any?>(1),
    Function1<Any, Any> {

    override fun invoke(p1: Any) = updateEntity(p1 as DocumentScanEntity)

    private fun updateEntity(documentScan: DocumentScanEntity): CompletableSource =
        database.documentScanDao()
            .update(documentScan.copy(documentScan.id, file.absolutePath, documentType, name, true))
}
