/*
 * Persists face-match onboarding state across several DAOs of one database and returns each
 * operation as an RxJava source that does nothing until subscribed. syncOnboarding inserts a new
 * profile row and links its id, the face-match setting and the signer's consent row in a
 * FlowModulesEntity. deleteOnboarding follows that link back from the signer to remove the profile
 * row. recordSubmission stores a scored result, then deletes the profile row found under the same
 * id.
 */
package com.telrofen.welcome_sdk.data.local.db.face

import com.telrofen.welcome_sdk.commons.capture.PublishSubjectFactory
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.OnboardingStep
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.sync.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.sync.OnboardingRecord
import com.telrofen.welcome_sdk.data.remote.beans.FaceMatchResponse
import com.telrofen.welcome_sdk.data.remote.beans.FaceMatchResult2
import com.telrofen.welcome_sdk.ui.geolocation.`GeolocationPresenter$4`
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import kotlin.Triple
import javax.inject.Inject

class DelayedOnboardingRepository @Inject constructor(
    private val database: DelayedOnboardingDatabase
) {
    fun findOnboarding(signerId: Long): Maybe<FaceMatchEntity> =
        database.profileDao().find(signerId)

    private fun saveOnboarding(record: FlowModulesEntity): Completable = database.scanDao().insert(record)

    fun syncOnboarding(signerId: Long, channel: Int): Completable {
        val source1 = database.profileDao().insert(FaceMatchEntity(0L, isCompleted = false, isSynced = false))
        val source2 = loadSetting(OnboardingStep.FACE_MATCH.value)
        val source3 = database.consentDao().find(signerId)
        // Zip waits for all three sources, and any error, including a missing setting, fails the
        // whole chain. The Triple holds (new profile id, setting, consent result), but
        // FlowModulesEntity receives them in the order consent, setting, profile id.
        return Single.zip(source1, source2, source3) { s1, s2, s3 -> Triple(s1, s2, s3) }.flatMapCompletable {
            (entryId, assetId, verifyId) -> saveOnboarding(FlowModulesEntity(0L, verifyId, assetId, entryId, channel))
        }
    }

    fun deleteOnboarding(signerId: Long): Completable {
        // Each lookup can come up empty: there may be no flow row for the face-match step or no
        // profile row. In that case the Completable finishes without deleting anything.
        return database.consentDao()
            .find(signerId)
            .flatMapMaybe { database.scanDao().find(it, OnboardingStep.FACE_MATCH.value) }
            .flatMap { database.profileDao().find(it) }
            .flatMapCompletable {
                it.markDeleted()
                database.profileDao().delete(it)
            }
    }

    fun recordSubmission(result: FaceMatchResult2, fetchResult: Long): Completable {

        // With a response, the record is scored. Without one, only the id, an ERROR status and the
        // error message (empty when absent) are set, and every other field keeps its default.
        val onboardingRecord = if (result.response != null) {
            val data = result.response

            // The key arguments select the target inside the response's create()
            val firstKey = PublishSubjectFactory.currentThreadId()
            val secondKey = PublishSubjectFactory.currentThreadId()
            // The threshold 0.6000000238418579 is 0.6f widened to double. For example, a score of
            // 0.61 gives a match flag of true and SUCCESS, while 0.59 gives false and ERROR.
            OnboardingRecord(
                0L,
                fetchResult,
                data.score,
                data.score >= 0.6000000238418579,
                data.responseStatus,
                FaceMatchResponse.create(
                    PublishSubjectFactory.currentThreadId(), secondKey, 473710069, firstKey, -473710068,
                    PublishSubjectFactory.currentThreadId(), arrayOf<Any>(data)
                ) as String,
                data.assetValue,
                if (data.score >= 0.6000000238418579) {
                    "SUCCESS"
                } else {
                    "ERROR"
                },
                ""
            )
        } else {
            OnboardingRecord(
                0L,
                fetchResult,
                ratchet = "ERROR",
                feedbackMessage = result.error?.message ?: ""
            )
        }

        // The profile lookup runs only after the record insert succeeds. If no profile row has the
        // id fetchResult, the chain completes without deleting anything.
        return database.onboardingDao().insert(onboardingRecord).flatMapCompletable { _ ->
            database.profileDao().find(fetchResult).flatMapCompletable { entry ->
                val dao = database.profileDao()
                // The key arguments select the target inside the entity's create()
                val firstKey = `GeolocationPresenter$4`.key()
                val secondKey = `GeolocationPresenter$4`.key()
                dao.delete(
                    FaceMatchEntity.create(
                        -412998317, `GeolocationPresenter$4`.key(), `GeolocationPresenter$4`.key(),
                        firstKey, arrayOf<Any>(entry), secondKey, 412998317
                    ) as FaceMatchEntity
                )
            }
        }
    }

    /**
     * Maybe.toSingle turns a missing setting into a NoSuchElementException error.
     */
    private fun loadSetting(key: String): Single<String> = database.settingDao().find(key).toSingle()

}
