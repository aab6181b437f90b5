/*
 * Builds a PaymentProofInfoResult from a ResponsePaymentProofInfo, taking the OCR data from
 * dispatchDisplayHint and the remaining fields from the response's members, then rewrites a
 * file-private counter.
 */
package com.telrofen.welcome_sdk.data.mappers

import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo
import com.telrofen.welcome_sdk.results.PaymentProofInfoResult

private var resultSequence = 1
private var hintSequence = 0
fun ResponsePaymentProofInfo.cancel() = 2.mod(2).let {
    PaymentProofInfoResult(
        docType = ResponsePaymentProofInfo.CipherOutputStream(
            arrayOf<Any>(this),
            -391939985,
            391939986,
            System.identityHashCode(this)
        ) as String,
        documentId = ResponsePaymentProofInfo.CipherOutputStream(
            arrayOf<Any>(this),
            -313270379,
            313270381,
            System.identityHashCode(this)
        ) as String,
        ocrData = dispatchDisplayHint(),
        proofDataCaptured = cancel(),
        blurQuality = dateOfExpiryCheckDigit,
        illuminationQuality = drawableState,
        pictureQuality = indexOfChild(),
        captureVersion = skipCurrentValidationPhase(),
        sequence = obbDir,
        croppedPhoto = providesIdCaptureKitObservable(),
        snippetName = antifraudBus,
        signature = setMaxEms(),
        flashUsed = PermissionOpenSettingsScreenKt()
    ).also {
        // resultSequence starts at 1 and is only read here, so nextHint is 92, hintSequence
        // becomes 92 and the check below is false.
        val nextHint = resultSequence + 91
        hintSequence = nextHint % 128
        if (nextHint % 2 != 0) {
            26.div(0)
        }
    }
}
