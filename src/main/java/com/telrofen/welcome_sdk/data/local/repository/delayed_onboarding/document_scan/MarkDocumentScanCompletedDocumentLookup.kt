package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import io.reactivex.MaybeSource
import kotlin.jvm.internal.Lambda

internal class MarkDocumentScanCompletedDocumentLookup(
    private val database: DelayedOnboardingDatabase
) : Lambda<Any?>(1),
    Function1<Any, Any> {

    override fun invoke(p1: Any) = lookupDocument(p1 as Long)

    private fun lookupDocument(id: Long): MaybeSource<DocumentScanEntity> =
        database.documentScanDao().getDocumentScanById(id)
}
