/*
 * Callback that receives the result once a QR face login completes.
 */
package com.telrofen.welcome_sdk.listeners

import com.telrofen.welcome_sdk.results.QrFaceLoginResult

interface QrFaceLoginListener: BaseListener {
    fun onQrFaceLoginCompleted(qrFaceLoginResult: QrFaceLoginResult)
}
