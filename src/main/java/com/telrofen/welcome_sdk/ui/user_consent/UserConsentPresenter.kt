/*
 * Sends the user's consent choice to the repository off the main thread and publishes the outcome
 * as a UserConsentResult on the SDK's consent bus. submitUserConsent builds a ConsentListener that
 * remembers the choice, sendUserConsent subscribes to the repository call, and the listener turns
 * the callback into a result code. Pending requests live in one CompositeDisposable that onDestroy
 * clears, so a response arriving after that publishes nothing.
 */
package com.telrofen.welcome_sdk.ui.user_consent

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.UserConsentResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class UserConsentPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    view: UserConsentContract.View
) : BaseModulePresenter(view), UserConsentContract.Presenter {
    /**
     * clear() disposes the pending requests but leaves the container usable, so a submit after
     * onDestroy still runs.
     */
    private val disposables = CompositeDisposable()

    override fun submitUserConsent(title: String, content: String, status: Boolean) {
        // The status is both the value sent and what the listener uses to pick the result code.
        sendUserConsent(title, content, status, ConsentListener(status, this))
    }

    override fun onDestroy() {
        disposables.clear()
    }

    private fun sendUserConsent(
        title: String,
        content: String,
        granted: Boolean,
        listener: IncodeWelcome.AddDataListener
    ) {
        fun handleResponse(success: ResponseSuccess) {
            // A successful response calls onSuccess; other responses are reported as errors.
            if (success.isSuccess()) {
                listener.onSuccess()
            } else {
                // A response that arrives but is not a success still reaches the caller as
                // ResultCode.ERROR through ConsentListener.onError.
                listener.onError(IllegalStateException("Couldn't add user consent"))
            }
        }

        fun logError(error: Throwable) {
            Timber.e(error, "Couldn't add user consent")
            listener.onError(error)
        }

        // The request runs on the io scheduler while both callbacks run on the main thread, so
        // publishing the result happens there.
        disposables.add(
            repository.addUserConsent(title, content, granted)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ handleResponse(it) }, { logError(it) })
        )
    }

    private fun postConsentResult(result: UserConsentResult) {
        publishResult(IncodeWelcome.instance.userConsentBus, result)
    }

    private class ConsentListener(
        private val granted: Boolean,
        private val presenter: UserConsentPresenter
    ) : IncodeWelcome.AddDataListener {
        override fun onSuccess() {
            // A declined consent that was stored successfully is reported as USER_CANCELLED, not
            // as an error. For example, status false with a success response gives USER_CANCELLED
            // with no error.
            if (granted) {
                presenter.postConsentResult(UserConsentResult(ResultCode.SUCCESS, null, true))
            } else {
                presenter.postConsentResult(UserConsentResult(ResultCode.USER_CANCELLED))
            }
        }

        override fun onError(error: Throwable) {
            // Both thrown errors and non-success responses end here.
            presenter.postConsentResult(UserConsentResult(ResultCode.ERROR, error))
        }
    }
}
