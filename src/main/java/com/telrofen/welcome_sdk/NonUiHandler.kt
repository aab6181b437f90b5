/*
 * Creates headless ID and selfie scan controllers on request and hands each one to the onboarding
 * listener. It keeps the latest controller of each kind until cleanup clears both references.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.IncodeWelcome.OnboardingListener
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.ui.id_capture.non_ui.NonUiIdScanController
import com.telrofen.welcome_sdk.ui.selfie_scan.non_ui.NonUiSelfieScanController
import org.koin.core.Koin

open class NonUiHandler(private val onboardingListener: OnboardingListener, val koin: Koin) {

    var nonUiIdScanController: NonUiIdScanController? = null
    var nonUiSelfieScanController: NonUiSelfieScanController? = null

    fun startId(idModule: IdScan) {
        val nonUiIdScanController = NonUiIdScanController(koin, idModule)
        onboardingListener.onIdScanReady(nonUiIdScanController)
        // The listener receives the controller before this field is set. Code running inside
        // onIdScanReady therefore still sees the previous controller, or null.
        this.nonUiIdScanController = nonUiIdScanController
    }

    fun startSelfie(selfieModule: SelfieScan) {
        val nonUiSelfieScanController = NonUiSelfieScanController(koin, selfieModule)
        onboardingListener.onSelfieScanReady(nonUiSelfieScanController)
        this.nonUiSelfieScanController = nonUiSelfieScanController
    }

    fun cleanup() {
        nonUiIdScanController = null
        nonUiSelfieScanController = null
    }
}
