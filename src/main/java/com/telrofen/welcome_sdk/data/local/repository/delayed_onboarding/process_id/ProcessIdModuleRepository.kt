package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.processid.ProcessIdEntity

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Function3

import javax.inject.Inject

/**
 * The process-ID step of a delayed onboarding: an empty row per process-ID module of the flow,
 * marked completed when the step runs and synced once the server has processed the ID.
 */
class ProcessIdModuleRepository @Inject constructor(
    private val database: DelayedOnboardingDatabase
) {
    fun getProcessId(id: Long): Maybe<ProcessIdEntity> =
        database.processIdDao().getProcessId(id)

    fun saveProcessIdModule(sessionId: Long, moduleIndex: Int): Completable =
        Single.zip(
            database.processIdDao().insertProcessId(ProcessIdEntity(0L, false, false)),
            database.moduleTypeDao().getModuleTypeName(ModuleTypeTables.PROCESS_ID.tableName).toSingle(),
            database.delayedOnboardingDao().getFlowConfigId(sessionId),
            Function3<Long, String, Long, Triple<Long, String, Long>> { moduleId, moduleTypeName, configId ->
                Triple(moduleId, moduleTypeName, configId)
            }
        ).flatMapCompletable { (moduleId, moduleTypeName, configId) ->
            database.flowModulesDao().setFlowModules(
                FlowModulesEntity(0L, configId, moduleTypeName, moduleId, moduleIndex)
            )
        }

    fun completeProcessId(sessionId: Long): Completable =
        database.delayedOnboardingDao().getFlowConfigId(sessionId)
            .flatMapMaybe { database.flowModulesDao().getModuleIdByConfigId(it, ModuleTypeTables.PROCESS_ID.tableName) }
            .flatMap { database.processIdDao().getProcessId(it) }
            .flatMapCompletable {
                it.markCompleted()
                database.processIdDao().updateProcessId(it)
            }

    /** Marks the stored process-ID row as synced. */
    fun markSynced(entity: ProcessIdEntity): Completable =
        database.processIdDao().updateProcessId(entity.withSynced())

    companion object {
        /** Hidden route of the obfuscated build (DelayedIdProcessor saves its result through it): not mapped here (README); returns null. */
        @JvmStatic
        fun dispatch(a: Int, b: Int, c: Int, d: Int, args: Array<Any?>, e: Int, f: Int): Any? = null
    }
}
