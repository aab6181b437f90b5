package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.components.SdkComponent
import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedSyncTask
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.OnboardingStep
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentSyncTask
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.config_pair.FlowConfigAndOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.config_pair.SessionConfigAndOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanSyncTask
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.sync.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchSyncTask
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanSyncTask
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.processid.ProcessIdEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.processid.ProcessIdSyncTask
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie.SelfieScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie.SelfieScanSyncTask
import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Replays onboardings stored for a later sync. For each stored entry it sets up a session, uploads
 * the module steps in module order, then finishes the onboarding on the remote side.
 */
class DelayedOnboardingManager(
    /** The [IncodeWelcome] instance used to set up the onboarding sessions. */
    private val welcome: IncodeWelcome,
    /** The [SessionManager] that receives the created onboarding sessions. */
    private val onboardingComponent: SessionManager,
) {
    /** The [SdkComponent] providing the delayed onboarding data sources. */
    private val delayedOnboardingComponent = welcome.getDelayedOnboardingRepositoryComponent()

    /** The repository used to access data for delayed or retryable operations. */
    private val onboardingRepository = delayedOnboardingComponent.delayedOnboardingRepository()

    /** The repository for remote access */
    private val incodeRepository = welcome.getIncodeWelcomeRepositoryComponent().getIncodeRepository()

    /**
     * Retrieve all pending onboardings stored for a later sync.
     *
     * @return A [Single] retrieving a list of pending onboarding entities.
     */
    fun getPendingOnboardings(): Single<List<DelayedOnboardingEntity>> = onboardingRepository.loadAllEntries()

    /**
     * Sync all pending retryable operations.
     *
     * @return A single emitting a [Pair] where the first value is the number of operations that were
     * successfully synced and the second is the number of operations that are still pending.
     */
    fun syncPendingOnboardings(pendingOnboardings: List<DelayedOnboardingEntity>): Single<Pair<Int, Int>> =
        Single.fromCallable { pendingOnboardings }.flatMap(::syncAll)

    /**
     * Create a single that syncs all pending onboardings provided.
     *
     * @param onboardings A list of pending onboarding entities.
     * @return a [Single] that syncs all onboardings provided and returns a pair with the number of operations
     * successfully synced as the first value and the number of operations still pending as the second.
     */
    private fun syncAll(onboardings: List<DelayedOnboardingEntity>): Single<Pair<Int, Int>> {
        // Taken before any sync runs, so the synced count can later be derived as the difference
        // from the count read afterwards.
        val totalPendingCount = onboardings.size

        // Entities are synced one after another, never in parallel. The first failing entity stops
        // the remaining ones from being attempted in this run.
        return onboardings
            .let { Observable.fromIterable(it) }
            .concatMapCompletable(::syncEntity)
            .onErrorComplete {
                // The store is queried again here with a blocking call on the thread that
                // delivered the error. For example, 3 pending before and 1 left after gives 3 > 1,
                // so the error is swallowed and the counts are still reported. If none was
                // synced, the error reaches the caller and finishSync is skipped.
                Timber.e(it, "Error occurred while syncing.")
                // The error is ignored only if at least one onboarding got synced
                totalPendingCount > getPendingOnboardings().blockingGet().size
            }
            .andThen(onboardingComponent.finishSync())
            .andThen(fetchPendingCount(totalPendingCount))
    }

    /**
     * Create a completable that syncs a single pending onboarding process.
     *
     * @param entity The onboarding entity to sync.
     * @return A [Completable] that syncs the provided entity.
     */
    private fun syncEntity(entity: DelayedOnboardingEntity): Completable =
        entity
            .let { loadPairForOnboarding(it) }
            .concatMap { createSessionSingle(it).toMaybe().observeOn(Schedulers.io()) }
            .flatMapCompletable { analysePendingLists(it) }
            .andThen(Completable.defer { finishOnboarding(entity) })

    /**
     * Load the modules of the flow and upload their pending steps in module order.
     *
     * @param onboardingFlow The flow configuration to analyse
     * @return A [Completable]
     */
    private fun analysePendingLists(onboardingFlow: FlowConfigEntity) =
        onboardingFlow.run {
            // Steps are looked up by the flow configuration id. Sorting by moduleIndex keeps
            // uploads in module order, so an earlier module is handled before a later one depends
            // on it. An empty result completes without syncing anything.
            loadSessionsByDate(id).flatMapCompletable { sessions ->
                sessions
                    .sortedBy { it.moduleIndex }
                    .let { Observable.fromIterable(it) }
                    .concatMapCompletable(::getStepMaybe)
            }
        }

    /**
     * Resolve the onboarding step of the given module and sync it.
     *
     * @param session the current session
     * @return a [Completable] to sync the onboarding step.
     */
    private fun getStepMaybe(session: FlowModulesEntity) = resolveOnboardingStep(session).flatMapCompletable { finishSafely(it) }

    /**
     * Resolve the correct onboarding entity to be handled to complete the required
     * functionality based on the stored onboarding model.
     *
     * @param session The current step for the current onboarding process.
     * @return The [Maybe] emitting the entity to sync, or emitting nothing
     * if the module type is unknown or nothing needs to be synced.
     */
    private fun resolveOnboardingStep(session: FlowModulesEntity): Maybe<out DelayedSyncTask<out Any>> =
        with(delayedOnboardingComponent) {
            // Dispatch is by the stored type name. A name matching none of the branches, or a
            // module with no stored row for its type, yields an empty Maybe and the module is
            // skipped.
            when (session.moduleTypeName) {
                OnboardingStep.ID_SCAN.getName() -> idScanDao().loadByModuleId(session.moduleId).flatMap { idScan ->
                    Maybe.just(IdScanSyncTask(incodeRepository, idScanDao(), idScan))
                }

                // The process id task depends on the id scan stored under the same module id
                // having been synced first.
                OnboardingStep.PROCESS_ID.getName() -> processIdDao().loadByModuleId(session.moduleId).flatMap { processId ->
                    loadProcessIdMaybe(session, processId)
                }

                OnboardingStep.DOCUMENT_SCAN.getName() -> documentScanDao().loadByModuleId(session.moduleId).flatMap { documentScan ->
                    Maybe.just(DocumentScanSyncTask(incodeRepository, documentScanDao(), documentScan))
                }

                OnboardingStep.SELFIE_SCAN.getName() -> selfieScanDao().loadByModuleId(session.moduleId).flatMap { selfie ->
                    Maybe.just(SelfieScanSyncTask(incodeRepository, selfieScanDao(), selfie))
                }
                // Face match also needs a selfie stored under the same module id. If that row is
                // missing, the Maybe is empty and face match is skipped.
                OnboardingStep.FACE_MATCH.getName() -> faceMatchDao().loadByModuleId(session.moduleId).flatMap { faceMatch ->
                    selfieScanDao().loadByModuleId(session.moduleId).flatMap { selfie ->
                        loadIdentityMaybe(selfie, faceMatch)
                    }
                }
                OnboardingStep.COMBINED_CONSENT.getName() -> combinedConsentDao().loadByModuleId(session.moduleId).flatMap { combinedConsents ->
                    Maybe.just(CombinedConsentSyncTask(incodeRepository, combinedConsentDao(), combinedConsents))
                }
                else -> Maybe.empty()
            }
        }

    /**
     * Create the face match sync task, but only once the selfie scan of the same module is completed.
     *
     * @param selfieEntity    the selfie entity of the module.
     * @param faceMatchEntity the face match entity to sync.
     *
     * @return a [Maybe] emitting the face match sync task, or nothing if the selfie isn't completed.
     */
    private fun SdkComponent.loadIdentityMaybe(selfieEntity: SelfieScanEntity, faceMatchEntity: FaceMatchEntity): Maybe<FaceMatchSyncTask> =
        if (!selfieEntity.isCompleted) {
            // An incomplete selfie skips the face match quietly instead of failing the whole
            // onboarding.
            Maybe.empty()
        } else {
            Maybe.just(FaceMatchSyncTask(incodeRepository, faceMatchDao(), faceMatchEntity))
        }

    /**
     * Create the process id sync task, but only once the id scan of the same module is synced.
     *
     * @param session   the module the process id belongs to.
     * @param processId the process id entity to sync.
     *
     * @return a [Maybe] emitting the process id sync task, or nothing if the id scan isn't synced.
     */
    private fun SdkComponent.loadProcessIdMaybe(session: FlowModulesEntity, processId: ProcessIdEntity): Maybe<ProcessIdSyncTask> =
        idScanDao().loadByModuleId(session.moduleId).flatMap { idScan ->
            if (idScan.isSynced) {
                Maybe.just(ProcessIdSyncTask(incodeRepository, processIdDao(), processId))
            } else {
                // The process id is skipped, not failed, while its id scan is still unsynced.
                Maybe.empty()
            }
        }

    /**
     * Finish the overall flow and mark the stored entity synced.
     *
     * @param entity The entity that finished.
     * @return A [Completable] that finishes the onboarding flow and marks the stored entity synced.
     */
    private fun finishOnboarding(entity: DelayedOnboardingEntity): Completable =
        incodeRepository.finishOnboarding().firstOrError().flatMapCompletable { onboardingRepository.saveEntity(entity.copy(isSynced = true)) }

    /**
     * Load the flow and session entities for the pending onboarding.
     *
     * @param pendingEntity The entity which is missing its corresponding flow and session entities.
     * @return A pair where the first attribute is the [FlowConfigEntity] and the second is the corresponding
     * [SessionConfigEntity].
     */
    private fun loadPairForOnboarding(
        pendingEntity: DelayedOnboardingEntity,
    ): Maybe<Pair<FlowConfigAndOnboarding, SessionConfigAndOnboarding>> =
        onboardingRepository.loadPair(pendingEntity.flowConfigId, pendingEntity.sessionConfigId)

    /**
     * Load the module steps stored for the given flow.
     *
     * @param date The id of the flow configuration.
     * @return A [Maybe] emitting the list of modules of the flow.
     */
    private fun loadSessionsByDate(
        date: Long,
    ): Maybe<List<FlowModulesEntity>> =
        onboardingRepository.loadSteps(date)

    /**
     * Create a [Single] for the onboarding session based on the given onboarding configurations.
     *
     * @param they The flow and session configurations of the pending onboarding.
     * @return A [Single] emitting the flow configuration once the onboarding session is set up successfully.
     */
    private fun createSessionSingle(
        they: Pair<FlowConfigAndOnboarding, SessionConfigAndOnboarding>,
    ): Single<FlowConfigEntity> = Single.create { emitter ->
        Timber.d("Setting up onboarding session")
        // The configuration is read once, before the callbacks, so the same values are used to
        // build the session and to register it.
        val sessionConfig = they.second.sessionConfig

        // The Single completes only from one of the listener callbacks. If none of them fires, it
        // never emits.
        welcome.internalSetupOnboardingSession(
            buildSessionConfig(sessionConfig),
            object : OnboardingSessionListener {
                override fun onOnboardingSessionCreated(
                    type: String?,
                    sessionId: String?,
                    interviewId: String?
                ) {
                    Timber.d("Onboarding session created")
                    // A null session id still counts as success. No session is registered, but the
                    // flow configuration is emitted.
                    sessionId?.let {
                        // Register the created session with its stored configuration
                        onboardingComponent.saveSession(it, sessionConfig)
                    }

                    // Emit the flow configuration of this onboarding
                    emitter.onSuccess(they.first.flowConfig)
                }

                // A setup failure fails this entity's chain, which also stops the later entities
                // through the concat above.
                override fun onError(throwable: Throwable) =
                    Timber.e(throwable, "An error occurred while creation on boarding session").also {
                        emitter.onError(throwable)
                    }

                // A cancellation is turned into an error, so a background sync can never complete
                // through this path.
                override fun onUserCancelled() {
                    emitter.onError(IllegalStateException("onUserCancelled probably called by mistake."))
                }
            }
        )
    }

    /**
     * The builder is filled only from the stored configuration, so the replayed session uses the
     * same interview, ids, modules, queue and external values that were saved.
     */
    private fun buildSessionConfig(sessionConfig: SessionConfigEntity): SessionConfig =
        SessionConfig.Builder().apply {
            setInterviewId(sessionConfig.interviewId)
            setConfigurationId(sessionConfig.configurationId)
            setValidationModuleList(sessionConfig.validationModules)
            setQueueName(sessionConfig.queueName)
            setExternalId(sessionConfig.externalId)
            setExternalCustomerId(sessionConfig.externalCustomerId)
            setExternalToken(sessionConfig.externalToken)
        }.build()

    /**
     * Create a [Single] emitting how many onboardings got synced and how many are still pending.
     *
     * @param totalPendingCount The number of onboardings pending before the sync.
     */
    private fun fetchPendingCount(totalPendingCount: Int): Single<Pair<Int, Int>> =
        // The first value counts the synced onboardings, the second the ones still pending
        getPendingOnboardings().map { Pair(totalPendingCount - it.size, it.size) }

    /**
     * The step helper lives here because it touches no instance state.
     */
    private companion object {

        /**
         * Sync the given task; bad request errors and missing files are skipped so the
         * remaining steps can still be synced.
         */
        fun finishSafely(task: DelayedSyncTask<out Any>): Completable =
            task.clearPending().onErrorComplete { it.isBadRequestError() || it is MissingFileException }
    }
}
