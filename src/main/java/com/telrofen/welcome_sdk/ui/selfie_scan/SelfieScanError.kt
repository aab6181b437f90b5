/*
 * Sealed set of selfie scan failures, each passing its cause or message up to `Throwable`, so a
 * `when` over them can be exhaustive.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan

import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureValidationException

sealed class SelfieScanError(
    override val cause: Throwable? = null,
    override val message: String? = null
) : Throwable(message, cause) {

    class ValidationError(cause: IdCaptureValidationException) :
        SelfieScanError(cause)

    class DeviceEnvironmentException(override val message: String?) :
        SelfieScanError(message = message)

    /**
     * Also carries the name of the permission that was refused.
     */
    class PermissionNotGranted(override val message: String?, val permission: String) :
        SelfieScanError() {
        companion object
    }

    class ConnectivityError(override val cause: Throwable?) :
        SelfieScanError(cause)

    class UnknownError(override val cause: Throwable?) : SelfieScanError(cause)
}
