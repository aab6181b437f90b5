/*
 * Uploads a user-chosen digital ID file by handing its URI to the view model's digital ID
 * repository. The upload is always tagged as a digital ID captured in manual scan mode, and the
 * repository's result is returned.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.net.Uri
import com.telrofen.welcome_sdk.data.remote.beans.ScanMode
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

internal class DigitalIdUploadAction(
    private val viewModel: InitIdCaptureViewModel, private val uri: Uri
) {

    suspend fun runUpload(): IdScanResult {
        return viewModel.digitalIdRepository.storeAndUpload(
            IdScan.IdType.DIGITAL_ID,
            DocumentType.DIGITAL_ID,
            ScanMode.MANUAL,
            uri
        )
    }
}
