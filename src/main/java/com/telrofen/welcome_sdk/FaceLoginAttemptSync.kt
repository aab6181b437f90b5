/*
 * Uploads face login attempts stored locally as pending or temporarily failed, sending each as a
 * liveness stat and saving its new sync status back through the repository. sync defers the work,
 * and runSync loads the attempts, sends them one after another, reports progress on the main
 * thread and then counts statuses for the ids it loaded. Send failures become result values rather
 * than errors, so one failed upload does not stop the others. If the chain still fails, it counts
 * this run's attempts that are not yet synced and raises that count along with the error.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.commons.extensions.isSocketOrDnsError
import com.telrofen.welcome_sdk.commons.utils.ErrorClassifier
import com.telrofen.welcome_sdk.data.FaceLoginAttemptSyncErrorWrapper
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.AttemptOutcome
import com.telrofen.welcome_sdk.data.local.FaceLoginAttemptEntity
import com.telrofen.welcome_sdk.data.local.FaceLoginAttemptSyncStatus
import com.telrofen.welcome_sdk.data.remote.ImageDimensions
import com.telrofen.welcome_sdk.data.remote.LivenessStatPayload
import com.telrofen.welcome_sdk.listeners.SyncFaceLoginAttemptsListener
import com.telrofen.welcome_sdk.results.ResultCode
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

internal class FaceLoginAttemptSync(private val repository: IncodeWelcomeRepository) {

    private fun queryAttemptsByStatus(syncSessionIds: List<Long>): Single<Triple<Int, Int, Int>> =
        loadAttemptsFromSession(
            (listOf(
                FaceLoginAttemptSyncStatus.SUCCESS,
                FaceLoginAttemptSyncStatus.PENDING,
                FaceLoginAttemptSyncStatus.PERMANENT_ERROR,
                FaceLoginAttemptSyncStatus.TEMPORARY_ERROR
            )),
            syncSessionIds
        ).map { countByStatus(it) }

    /**
     * Nothing is read or sent until subscription, and each new subscription starts again from a
     * fresh load of retryable attempts.
     */
    fun sync(syncFaceLoginAttemptsCallback: SyncFaceLoginAttemptsListener): Single<Triple<Int, Int, Int>> =
        Single.defer { runSync(syncFaceLoginAttemptsCallback) }

    /**
     * sendLivenessStat never emits an error, so the fallback only catches failures from the load,
     * the record updates, the progress callback or the final count. It queries this run's ids
     * again and wraps the first error with the number still not synced. If that query fails too,
     * its own error goes out instead of the wrapper.
     */
    private fun runSync(syncFaceLoginAttemptsCallback: SyncFaceLoginAttemptsListener): Single<Triple<Int, Int, Int>> =
        loadRetryableAttempts().flatMap { attempts ->
            val attemptsCount = attempts.size
            // Taken before any send, so both the final count and the error count cover exactly the
            // attempts loaded here.
            val syncSessionIds = attempts.map { it.id }
            // The zip gives each attempt its 1-based position, e.g. three attempts get 1, 2, 3.
            // With no attempts the range is empty, nothing is sent, and the result comes straight
            // from the count query. concatMapCompletable sends one attempt at a time in order,
            // moves to the main thread for the callback, then returns to io.
            Observable.fromIterable(attempts)
                .doOnSubscribe { Timber.d("Local face attempts sync started.") }
                .zipWith(
                    Observable.range(1, attemptsCount), { attempt, index -> attempt to index }
                )
                .concatMapCompletable { (attempt, index) ->
                    sendLivenessStat(attempt)
                        .flatMapCompletable { updateAttemptRecord(it, attempt) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete { reportProgress(index, attemptsCount, syncFaceLoginAttemptsCallback) }
                        .observeOn(Schedulers.io())
                }
                .andThen(queryAttemptsByStatus(syncSessionIds))
                .doFinally { Timber.d("Local face attempts sync finished.") }
                .onErrorResumeNext { error ->
                    loadAttemptsFromSession(
                        listOf(FaceLoginAttemptSyncStatus.PENDING, FaceLoginAttemptSyncStatus.PERMANENT_ERROR, FaceLoginAttemptSyncStatus.TEMPORARY_ERROR),
                        syncSessionIds
                    ).flatMap { remaining ->
                        Single.error<Triple<Int, Int, Int>>(FaceLoginAttemptSyncErrorWrapper(error, remaining.size))
                    }
                }
        }

    /**
     * Attempts marked SUCCESS or PERMANENT_ERROR are not picked up, so they are never resent.
     */
    private fun loadRetryableAttempts(): Single<List<FaceLoginAttemptEntity>> =
        repository.getFaceLoginAttemptsByStatus(
            listOf(
                FaceLoginAttemptSyncStatus.PENDING,
                FaceLoginAttemptSyncStatus.TEMPORARY_ERROR
            )
        )

    private fun loadAttemptsFromSession(status: List<FaceLoginAttemptSyncStatus>, syncSessionIds: List<Long>) =
        repository.getFaceLoginAttemptsByStatusFromCurrentSyncSession(status, syncSessionIds)

    // Result is (synced, still pending or temporarily failed, permanently failed).
    private fun countByStatus(attempts: List<FaceLoginAttemptEntity>): Triple<Int, Int, Int> {
        val syncedCount = attempts.count { it.status == FaceLoginAttemptSyncStatus.SUCCESS }
        val permanentErrorCount = attempts.count { it.status == FaceLoginAttemptSyncStatus.PERMANENT_ERROR }
        // Pending and temporary errors share one count, e.g. SUCCESS, PENDING, TEMPORARY_ERROR,
        // PERMANENT_ERROR, SUCCESS gives (2, 2, 1).
        val remainingCount = attempts.count { it.status == FaceLoginAttemptSyncStatus.TEMPORARY_ERROR } +
            attempts.count { it.status == FaceLoginAttemptSyncStatus.PENDING }
        return Triple(syncedCount, remainingCount, permanentErrorCount)
    }

    private fun reportProgress(index: Int, total: Int, callback: SyncFaceLoginAttemptsListener) {
        // The share done, from 0.0 to 1.0, e.g. 3 of 7 gives 0.43. The last attempt always gives
        // 1.0. total is never 0, since this runs only after an attempt completes.
        callback.onSyncProgressUpdate(index.toFloat() / total)
    }

    /**
     * Both a non-success response and a thrown error become an ERROR result, the first with a
     * generic error and the second with the thrown one. authenticationMode is sent as its enum
     * constant's name in lower case.
     */
    private fun sendLivenessStat(attempt: FaceLoginAttemptEntity): Single<WrappedLivenessStatResult> =
        repository.insertLivenessStat(
            LivenessStatPayload(
                faceBitmapBase64 = attempt.faceBitmap,
                faceCoordinates = attempt.coordinates,
                dimensions = ImageDimensions(width = attempt.imageWidth, height = attempt.imageHeight),
                confidence = attempt.confidence,
                livenessConf = attempt.livenessConf,
                recoTreshold = attempt.recoTreshold,
                livenessTreshold = attempt.livenessTreshold,
                contrast = attempt.contrast,
                blur = attempt.blur,
                authenticationType = attempt.authenticationType,
                idCustomer = attempt.idCustomer,
                authenticationMode = attempt.authenticationMode.name.lowercase()
            )
        ).flatMap { response ->
            when (response.isSuccess()) {
                true -> Single.just(WrappedLivenessStatResult(ResultCode.SUCCESS, null))
                false -> Single.just(
                    WrappedLivenessStatResult(
                        ResultCode.ERROR,
                        IncodeGenericError("Exception occurred while sending liveness stat.")
                    )
                )
            }
        }.onErrorResumeNext { Single.just(WrappedLivenessStatResult(ResultCode.ERROR, it)) }

    private fun updateAttemptRecord(result: WrappedLivenessStatResult, attempt: FaceLoginAttemptEntity): Completable {
        val error = result.error
        // Branches are checked in order: success wins, then a retryable error, then any other
        // error. An ERROR result with no error falls through to PENDING.
        val newStatus = when {
            result.resultCode == ResultCode.SUCCESS -> FaceLoginAttemptSyncStatus.SUCCESS
            error != null && isRetryableError(error) -> FaceLoginAttemptSyncStatus.TEMPORARY_ERROR
            error != null && !isRetryableError(error) -> FaceLoginAttemptSyncStatus.PERMANENT_ERROR
            else -> FaceLoginAttemptSyncStatus.PENDING
        }

        // The outcome only tells success from error, so temporary and permanent failures both
        // record ERROR.
        val attemptStatus = if (result.resultCode == ResultCode.SUCCESS)
            AttemptOutcome.SUCCESS
        else
            AttemptOutcome.ERROR

        // On success the reason passed is null, because the result carries no error.
        return repository.updateFaceLoginAttempt(
            FaceLoginAttemptEntity.copyWith(
                attempt,
                syncStatus = newStatus,
                attemptOutcome = attemptStatus,
                reason = error?.toString()
            )
        )
    }

    // Errors that may go away on a later attempt (connectivity, socket or DNS problems).
    private fun isRetryableError(throwable: Throwable): Boolean {
        // Checks run left to right and stop at the first true one. ErrorClassifier is consulted
        // only when the connectivity check fails, and the socket or DNS check only after that.
        return throwable.isNoConnectivityException() ||
            ErrorClassifier.isRetryable(ErrorClassifier.classify(throwable)) ||
            throwable.isSocketOrDnsError()
    }

    /**
     * Pairs the result code with the error behind it, which is null on success.
     */
    data class WrappedLivenessStatResult(val resultCode: ResultCode, val error: Throwable?)
}
