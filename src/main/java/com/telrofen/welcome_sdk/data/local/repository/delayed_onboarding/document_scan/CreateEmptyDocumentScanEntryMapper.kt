/*
 * Turns a Triple of Long, String and Long into a FlowModulesEntity, inserts it through the
 * repository, and returns insertFlowModule's result.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import kotlin.jvm.internal.Lambda

internal class CreateEmptyDocumentScanEntryMapper(
    private val entryBucket: Int,
    private val repository: DocumentScanModuleRepository
) : Lambda<Any?>(1),
    Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val triple = p1 as Triple<Long,String,Long>
        val number1 = triple.first
        val number = triple.third
        val s = triple.second
        // The Triple's third value is passed before its first, and entryBucket, fixed per
        // instance, fills the last field.
        val flowModulesEntity = FlowModulesEntity(0,number,s,
            number1, entryBucket)
        return repository.insertFlowModule(flowModulesEntity)
    }

}
