package com.telrofen.welcome_sdk.listeners

import com.telrofen.welcome_sdk.results.NfcScanResult

// Custom listener to notify the host application about the result of the NFC Scan.
// This interface is implemented by the host app to receive callbacks from the SDK after an NFC scan completes.
interface NfcScanListener : BaseListener {

    /**
     * Callback method to notify the host app that the NFC scan result is available.
     *
     * This method is invoked by the SDK when the NFC scan operation is completed, either successfully or with an error.
     * If successful, the [nfcScanResult] will contain the result of the NFC scan. In case of failure, the error details
     * can be retrieved using the [onError] method from the [BaseListener] interface.
     *
     * @param nfcScanResult The result of the NFC scan process, which could either be a success with parsed data or an error.
     */
    fun onNfcScanCompleted(nfcScanResult: NfcScanResult)

}
