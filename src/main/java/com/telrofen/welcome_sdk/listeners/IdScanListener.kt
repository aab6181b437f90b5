package com.telrofen.welcome_sdk.listeners

import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.id_capture.non_ui.NonUiIdScanController

// Custom listener to notify the host application about the result of the ID Scan.
// This interface is implemented by the host app to receive callbacks from the SDK after an ID scan completes.
interface IdScanListener : BaseListener {

    /**
     * Callback method to notify the host app that the ID back scan result is available.
     *
     * This method is invoked by the SDK when the ID back scan is completed either successfully or with an error.
     * If successful, the [backIdScanResult] will contain success result of the this ID back scan process. If it failed, the error details
     * can be retrieved using the [onError] method from the [BaseListener] interface.
     *
     * @param backIdScanResult The result of this ID back scan process.
     */
    fun onIdBackCompleted(backIdScanResult: IdScanResult)

    /**
     * Callback method to notify the host app that the ID front scan result is available.
     *
     * This method is invoked by the SDK when the ID front scan is completed either successfully or with an error.
     * If successful, the [frontIdScanResult] will contain success result of this ID front scan process. If it failed, the error details
     * can be retrieved using the [onError] method from the [BaseListener] interface.
     *
     * @param frontIdScanResult The result of this ID front scan process.
     */
    fun onIdFrontCompleted(frontIdScanResult: IdScanResult)

    /**
     * Callback method to notify the host app when the ID scan is ready
     * This method is invoked by the SDK only in the non ui flow (launchNonUiIdScan)
     * @param controller The controller of this ID scan
     */
    fun onIdScanReady(controller: NonUiIdScanController) {}
}
