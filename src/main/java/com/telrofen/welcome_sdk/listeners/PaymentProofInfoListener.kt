package com.telrofen.welcome_sdk.listeners

import com.telrofen.welcome_sdk.results.PaymentProofInfoResult

// Custom listener to notify the host application about the result of getting the status for the process payment proof result.
// This interface is implemented by the host app to receive callbacks from the SDK after a process payment proof result request is processed.
interface PaymentProofInfoListener : BaseListener {

    /**
     * Callback method to notify the host app that the process payment proof result has completed.
     *
     * This method is invoked by the SDK when the process payment proof result is completed either successfully or with an error.
     * If successful, the [paymentProofInfoResult] will contain the data of process payment proof result. If it failed, the error details
     * can be retrieved using the [onError] method from the [BaseListener] interface.
     *
     * @param paymentProofInfoResult The result of the fetch payment proof info process, which could either be a success with parsed data or an error.
     */
    fun onPaymentProofInfoFetched(paymentProofInfoResult: PaymentProofInfoResult)

}
