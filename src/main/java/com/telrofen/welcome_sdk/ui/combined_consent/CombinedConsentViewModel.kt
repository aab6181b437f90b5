/*
 * The load starts in init on the io scheduler, and its result comes back on the main thread into
 * showConsent, which fills the UI state. The screen then drives updatePageLoadedState and
 * updateCheckboxState. sendCombinedConsent reads that state as it stands when it is called. A
 * failed load and both outcomes of the sign request all end in finish. Every subscription goes
 * into one CompositeDisposable that onCleared clears.
 */
package com.telrofen.welcome_sdk.ui.combined_consent

import com.telrofen.welcome_sdk.ResultBus
import com.telrofen.welcome_sdk.SessionManager
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenStateHolder
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.CombinedConsentRequest
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCombinedConsent
import com.telrofen.welcome_sdk.modules.CombinedConsent
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.common.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.Locale

/**
 * Loads the combined consent the module names, keeps the user's checkbox answers, and signs them
 * on continue; the outcome is published as a [CombinedConsentResult] and the screen closes.
 */
internal class CombinedConsentViewModel(
    private val combinedRepository: IncodeWelcomeRepository,
    private val combinedConsent: CombinedConsent,
    private val screenStateHolder: ScreenStateHolder,
    private val activityActionsHandler: ActivityActionsHandler,
    private val sessionManager: SessionManager,
) : BaseViewModel<CombinedConsentUiState>(CombinedConsentUiState(), combinedConsent, activityActionsHandler) {

    /**
     * Holds the load started in init and every sign request. Clearing it in onCleared disposes
     * them, so no callback reaches finish after the view model ends.
     */
    private val disposables = CompositeDisposable()

    /**
     * The load is requested at construction, so the screen never asks for it. If it fails, the
     * module ends with ERROR before any consent appears.
     */
    init {
        // The session's language wins; without one the device language is asked for.
        val language = sessionManager.sessionConfig?.languageCode ?: Locale.getDefault().language
        disposables.add(
            combinedRepository.getCombinedConsent(combinedConsent.combinedConsentsId, language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showConsent(it) }, { finish(CombinedConsentResult(ResultCode.ERROR, it)) })
        )
    }

    /**
     * Replaces the loaded content in one update. Null fields become empty strings, and a null
     * consents list becomes an empty list, so no checkbox shows.
     */
    private fun showConsent(response: ResponseCombinedConsent) {
        updateUiState {
            it.copy(
                languageConsentId = response.languageConsentId.orEmpty(),
                title = response.title.orEmpty(),
                terms = response.terms.orEmpty(),
                consents = response.consents.orEmpty().map { consent ->
                    CheckboxState(
                        checkboxId = consent.consentId.orEmpty(),
                        text = consent.text.orEmpty(),
                        isOptional = consent.isOptional
                    )
                }
            )
        }
    }

    fun updatePageLoadedState(isLoaded: Boolean) {
        updateUiState { it.copy(isPageLoaded = isLoaded) }
    }

    fun updateCheckboxState(checkboxId: String, isChecked: Boolean) {
        updateUiState { state ->
            state.copy(consents = state.consents.map {
                // Only entries whose id matches change, and every duplicate id takes the new
                // value. An unknown id leaves the list as it was.
                if (it.checkboxId == checkboxId) it.copy(isChecked = isChecked) else it
            })
        }
    }

    fun sendCombinedConsent() {
        // Read once here, so the request carries the answers as they stand at the tap.
        val state = state.value
        // Every consent is sent, unchecked optional ones included. For example, [a optional
        // unchecked, b checked] becomes {a=false, b=true}. With duplicate ids, the last entry wins
        // in the map.
        val request = CombinedConsentRequest(
            languageConsentId = state.languageConsentId,
            consents = state.consents.associate { it.checkboxId to it.isChecked }
        )
        disposables.add(
            combinedRepository.signCombinedConsent(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { finish(CombinedConsentResult(ResultCode.SUCCESS)) },
                    { error ->
                        Timber.e(error, "Couldn't sign the combined consent")
                        // A sign failure is logged and still ends the module with ERROR; nothing
                        // here retries it.
                        finish(CombinedConsentResult(ResultCode.ERROR, error))
                    }
                )
        )
    }

    /**
     * The result is published on ResultBus before optionallyCloseScreen runs, in that order.
     */
    private fun finish(result: CombinedConsentResult) {
        ResultBus.publish(result)
        optionallyCloseScreen()
    }

    override fun onCleared() {
        // Disposed before the base class clears, so pending requests stop first.
        disposables.clear()
        super.onCleared()
    }
}
