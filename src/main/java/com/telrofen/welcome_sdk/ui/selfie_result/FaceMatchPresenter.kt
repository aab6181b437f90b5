/*
 * Presenter for the selfie face-match screen. It first prepares the view, either with a plain
 * progress state or with view states built by the generator. It then records the selfie-scan
 * module and runs the face-match requests on the IO scheduler. On the UI scheduler it optionally
 * plays the result animation and publishes the outcome to the face-match bus. Any failure before
 * that point becomes an ERROR result, and the subscription lives in a composite that is cleared
 * when the presenter is destroyed.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.commons.AppUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.FaceMatchResponse
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.RecordModule
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import timber.log.Timber
import java.util.concurrent.TimeUnit

internal class FaceMatchPresenter(
        private val view: FaceMatchContract.View,
        private val repo: IncodeWelcomeRepository,
        private val spoofAttempt: Boolean,
        private val isSubmitOnlyMode: Boolean,
        private val isTestMode: Boolean,
        private val isAgeAssuranceUXEnabled: Boolean,
        private val faceMatchBus: Subject<FaceMatchResult>,
        private val faceMatch: FaceMatch,
        private val viewStateGenerator: FaceMatchViewStateGenerator = FaceMatchViewStateGenerator(repo),
        private val uiScheduler: Scheduler = AndroidSchedulers.mainThread(),
        private val ioScheduler: Scheduler = Schedulers.io()
) : BaseModulePresenter(view), FaceMatchContract.Presenter {

    /**
     * Holds the processing chain started by startProcessing; onDestroy clears it, which cancels
     * pending delays and requests.
     */
    val disposables = CompositeDisposable()

    /**
     * True when submit-only mode or age-assurance UX is on, or server animations are off; it makes
     * prepareView show progress instead of generating view states.
     */
    private val skipAnimation = isSubmitOnlyMode || isAgeAssuranceUXEnabled || !faceMatch.isServerAnimationsEnabled

    /**
     * Built only on first access, which happens only in test mode, so real results are replaced by
     * a fixed EMULATOR_DETECTED result whose numeric fields are all -1.
     */
    private val lazyResult: FaceMatchResult by lazy {
        FaceMatchResult(
                ResultCode.EMULATOR_DETECTED,
                idSelfieMatchPercentage = -1.toDouble(),
                backSelfieMatchPercentage = -1.toDouble(),
                matchThreshold = -1.toDouble(),
                processingTime = -1.toDouble(),
                categories = faceMatch.idCategories
        )
    }


    override fun startProcessing() {
        disposables.add(prepareView()
                .andThen(AppUtils.recordModules(listOf(RecordModule.SELFIE_SCAN_SCREEN)))
                .andThen(processFaces().subscribeOn(ioScheduler))
                .onErrorResumeNext { error: Throwable ->
                    Timber.e(error, "Error while processing face.")
                    Single.just(FaceMatchResult(ResultCode.ERROR, error))
                }
                .observeOn(uiScheduler)
                .flatMap { result ->
                    when {
                        // Only with age-assurance UX off and server animations on does the
                        // animation and result sequence run; every other case waits one second
                        // before the result passes through.
                        !isAgeAssuranceUXEnabled -> {
                            if (faceMatch.isServerAnimationsEnabled) {
                                view.startAnimation().andThen(proceedWithResults(result))
                            } else {
                                Completable.timer(1, TimeUnit.SECONDS)
                            }
                        }
                        else -> Completable.timer(1, TimeUnit.SECONDS)
                    }
                            .andThen(Single.just(result))
                }
                .subscribe(::publishResultOrDefaultToTestModeIfEnabled, Timber.Forest::e))
    }

    private fun prepareView(): Completable =
            if (skipAnimation) {
                // Runs on the UI scheduler because it touches the view directly.
                Completable.fromAction {
                    updateProgress()
                }.subscribeOn(uiScheduler)
            } else {
                // The generated state is applied on the UI thread, then dropped so only completion
                // continues the chain.
                viewStateGenerator.generate(faceMatch)
                        .observeOn(uiScheduler)
                        .doOnSuccess(view::updateViews)
                        .ignoreElement()
            }

    private fun updateProgress() {
        // Example: with age assurance off and animations on (reached here via submit-only mode),
        // this is true and the view receives false.
        val backAnverse = !isAgeAssuranceUXEnabled && faceMatch.isServerAnimationsEnabled
        view.showProgressWithoutAnimation(!backAnverse)
    }


    private fun processFaces(): Single<FaceMatchResult> {
        return when {
            // The repository's processFace takes the match type and whether the selfie came from the
            // front camera; the selfie screen takes it with the front camera.
            // Both requests must succeed. If either fails, the zipped Single fails and an ERROR
            // result is published.
            faceMatch.idCategories.size > 1 -> { //Both anverse and reverse categories provided.
                val anverse = repo.processFace(faceMatch.matchType, true)
                val reverse = repo.processFace(faceMatch.matchType, true)

                // Both responses are merged into one result; the reverse response contributes only
                // its match data.
                anverse.zipWith(reverse) { anverseResponse, reverseResponse ->
                    FaceMatchResponse.toCombinedFaceMatchResult(anverseResponse, faceMatch.idCategories,
                            faceMatch.faceMatchTaskId, reverseResponse.matchData())
                }
            }

            faceMatch.idCategories.contains(IdCategory.FIRST) -> { //Only anverse category.
                repo.processFace(faceMatch.matchType, true)
                        .flatMap {
                            Single.just(FaceMatchResponse.toFaceMatchResult(it, faceMatch.idCategories, faceMatch.faceMatchTaskId))
                        }
            }
            else -> { //Only reverse category.
                repo.processFace(faceMatch.matchType, true)
                        .flatMap {
                            Single.just(FaceMatchResponse.toCombinedFaceMatchResult(it, faceMatch.idCategories,
                                    faceMatch.faceMatchTaskId, it.matchData()))
                        }
            }
        }
    }

    /**
     * showResult runs on subscription, liveness appears one second later, and completion comes
     * after a further delaySeconds, so the result is published after 2 seconds, or 4 in
     * submit-only mode.
     */
    private fun proceedWithResults(result: FaceMatchResult) = Completable
            .fromAction { showResult(result) }
            .delay(1, TimeUnit.SECONDS, uiScheduler)
            .doOnComplete { showLivenessResult() }
            .delay(delaySeconds(), TimeUnit.SECONDS, uiScheduler)


    private fun delaySeconds() =
            if (isSubmitOnlyMode) 3L else 1L

    private fun showResult(result: FaceMatchResult) {
        if (isSubmitOnlyMode) {
            view.showResultSubmitOnlyMode(result)
        } else {
            view.showResultAnimationMode(result)
        }
    }

    private fun showLivenessResult() {
        view.showLivenessCheckResult(!spoofAttempt)
    }

    /**
     * Called on the UI scheduler with either the processed result or the ERROR result from the
     * handler above.
     */
    private fun publishResultOrDefaultToTestModeIfEnabled(result: FaceMatchResult) {
        val publish = if (isTestMode) lazyResult else result
        publishResult(faceMatchBus, publish)
    }

    /**
     * Publishes the cancellation directly to the bus; it does not clear the processing chain in
     * disposables.
     */
    override fun handleUserCancelled() {
        val message = FaceMatchResult(
                ResultCode.USER_CANCELLED,
                categories = faceMatch.idCategories)
        publishResult(faceMatchBus, message)
    }

    /**
     * clear disposes current subscriptions but leaves the composite usable, unlike dispose.
     */
    override fun onDestroy() = disposables.clear()
}
