/*
 * Runs the business-verification flow: form fields from the view become an EKYBForm that the
 * repository checks off the main thread. The response is mapped to a list of checks, and the
 * outcome is shown on the view and published as an EKYBResult on the SDK's EKYB bus. Every request
 * subscription is held in one CompositeDisposable until onDestroy clears it.
 */
package com.telrofen.welcome_sdk.ui.ekyb

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.EKYBResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class EKYBPresenter(
    view: EKYBContract.View,
    private val repository: IncodeWelcomeRepository
) : BaseModulePresenter(view), EKYBContract.Presenter {

    private val view = view
    /**
     * Holds each in-flight repository request so that onDestroy can dispose them all at once.
     */
    private val disposables = CompositeDisposable()

    override fun processFormFields(
        businessName: String,
        houseNumber: String,
        street: String,
        addressLine2: String,
        country: String,
        city: String,
        state: String,
        zipCode: String,
        taxId: String
    ) {
        // The form is hidden and the progress state shown before the request starts, so the user
        // cannot resubmit while it runs.
        view.hideForm()
        view.showProcessing()
        submitForm(
            EKYBForm(
                businessName = businessName,
                houseNumber =  houseNumber,
                street = street,
                addressLine2 = addressLine2,
                country = country,
                city = city,
                state = state,
                zipCode = zipCode,
                taxId = taxId
            )
        )
    }

    private fun submitForm(form: EKYBForm) {
        disposables.add(
            repository.processEKYBChecks(form)
                .scheduleAsync()
                .doOnNext {
                    // Runs before the map step, so the progress state ends as soon as a response
                    // arrives.
                    view.hideProcessing()
                }
                .map(EkybChecksMapper)
                .subscribe(
                    { checks ->
                        view.showResult(true)
                        publish(
                            EKYBResult(
                                resultCode = ResultCode.SUCCESS,
                                checks = checks
                            )
                        )
                    },
                    {
                        Timber.e(it, "Couldn't process EKYB Checks")
                        // Only a NoConnectivityException adds the network message; any other error
                        // still shows a failed result and publishes ERROR.
                        if (it is NoConnectivityException) {
                            view.showNoNetworkMessage()
                        }
                        // Needed here because doOnNext never runs when the request fails before
                        // emitting.
                        view.hideProcessing()
                        view.showResult(false)
                        publish(EKYBResult(resultCode = ResultCode.ERROR, error = it))
                    }
                )
        )
    }

    private fun publish(result: EKYBResult) {
        publishResult(IncodeWelcome.instance.ekybBus, result)
    }

    // Subscribes on the IO scheduler and delivers results on the main thread.
    private fun <T> Observable<T>.scheduleAsync(): Observable<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    override fun onDestroy() {
        // Disposing the pending requests stops their callbacks from reaching the view after it is
        // destroyed.
        disposables.clear()
    }

}
