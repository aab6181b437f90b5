/*
 * Sends one stored combined consent to the server and records the outcome locally. fetchResult
 * turns the signing response into a CombinedConsentResult. performSync saves a given result
 * against the entity's id. hasNothingToSync reports the entity's synced flag.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.consent

import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.delayedonboarding.consent.DelayedConsentRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedSyncTask
import com.telrofen.welcome_sdk.data.remote.beans.CombinedConsentRequest
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import com.telrofen.welcome_sdk.results.ResultCode
import io.reactivex.Completable
import io.reactivex.Single

internal class CombinedConsentSynchronizer(
    private val repository: IncodeWelcomeRepository,
    private val localSource: DelayedConsentRepository,
    private val entity: CombinedConsentEntity
) : DelayedSyncTask<CombinedConsentResult> {

    /**
     * Yields SUCCESS only when the response reports success. A failed response and any upstream
     * error both become ERROR results, so the Single emits a result instead of failing.
     */
    override fun fetchResult(): Single<out CombinedConsentResult> {

        return repository.signCombinedConsent(
            CombinedConsentRequest(
                entity.languageConsentId, entity.consents
            )
        ).flatMap { response ->
            if (response.isSuccess) {
                // Only this branch sets isCompleted explicitly.
                Single.just(
                    CombinedConsentResult(
                        resultCode = ResultCode.SUCCESS, error = null, isCompleted = true
                    )
                )
            } else {
                // A generic error is attached in place of any detail from the response.
                Single.just(
                    CombinedConsentResult(
                        resultCode = ResultCode.ERROR,
                        error =  IncodeGenericError("Exception occurred while signing consents")
                    )
                )
            }
        }.onErrorReturn { e ->
            CombinedConsentResult(resultCode = ResultCode.ERROR, error = e)
        }
    }

    override fun performSync(result: CombinedConsentResult): Completable {
        return syncCompletable(result)
    }

    override fun hasNothingToSync(): Boolean {
        // Only the stored flag decides this; isCompleted is not checked.
        return entity.isSynced
    }

    // Stores the result locally for this entity once subscribed
    private fun syncCompletable(
        result: CombinedConsentResult
    ): Completable {
        // performSync itself does no I/O, and each new subscription calls saveCombinedResult
        // again.
        return Completable.defer {
            localSource.saveCombinedResult(result, entity.id)
        }
    }
}
