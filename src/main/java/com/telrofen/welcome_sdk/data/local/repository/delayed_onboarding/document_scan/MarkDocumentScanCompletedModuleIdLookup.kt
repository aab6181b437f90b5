package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import io.reactivex.MaybeSource
import kotlin.jvm.internal.Lambda

internal class MarkDocumentScanCompletedModuleIdLookup(
    private val database: DelayedOnboardingDatabase
) : Lambda<Any?>(1),
    Function1<Any, Any> {

    override fun invoke(input: Any) = lookupModuleId(input as Long)

    private fun lookupModuleId(id: Long): MaybeSource<Long> =
        database.flowModulesDao().getModuleIdByConfigId(id, ModuleTypeTables.DOCUMENT_SCAN.tableName)
}
