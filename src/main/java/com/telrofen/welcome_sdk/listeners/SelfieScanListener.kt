package com.telrofen.welcome_sdk.listeners

import com.telrofen.welcome_sdk.results.SelfieScanResult
import com.telrofen.welcome_sdk.ui.selfie_scan.non_ui.NonUiSelfieScanController

// Custom listener to notify the host application about the result of the Selfie Scan.
// This interface is implemented by the host app to receive callbacks from the SDK after a Selfie scan completes.
interface SelfieScanListener : BaseListener {
    /**
     * Callback method to notify the host app that the Selfie scan result is available.
     *
     * This method is invoked by the SDK when the Selfie scan is completed either successfully or with an error.
     * If successful, the [selfieScanResult] will contain the result of the Selfie scan. If it failed, the error details
     * can be retrieved using the [onError] method from the [BaseListener] interface.
     *
     * @param selfieScanResult The result of the Selfie scan process, which could either be a success with parsed data or an error.
     */
    fun onSelfieScanCompleted(selfieScanResult: SelfieScanResult)

    /**
     * Callback method to notify the host app when the Selfie scan is ready
     * This method is invoked by the SDK only in the non ui flow (launchNonUiSelfieScan)
     * @param controller The controller of this Selfie scan
     */
    fun onSelfieScanReady(controller: NonUiSelfieScanController) {}
}
