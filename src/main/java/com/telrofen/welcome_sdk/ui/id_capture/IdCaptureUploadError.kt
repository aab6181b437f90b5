/*
 * Names the reasons an ID image upload can fail as a sealed Throwable hierarchy, so callers can
 * match on each kind and map it to a scan status code.
 */
package com.telrofen.welcome_sdk.ui.id_capture

sealed class IdCaptureUploadError : Throwable() {

    class Glare : IdCaptureUploadError()

    class Blur : IdCaptureUploadError()

    class Readability : IdCaptureUploadError()

    class NoDocumentDetected : IdCaptureUploadError()

    class WrongSide : IdCaptureUploadError()

    class UnacceptableId : IdCaptureUploadError()

    class Shadow : IdCaptureUploadError()

    /**
     * scanStatus gives -1 for this and for WrongSide.
     */
    class RetryCountLimit(wrapped: Throwable) : IdCaptureUploadError()

	// Numeric scan status codes reported for each upload error; -1 when there is none.
	fun scanStatus() = when(this) {
		is Glare -> 3
        is Blur -> 4
        is NoDocumentDetected -> 1
		is Shadow -> 5
        is Readability -> 8
        is UnacceptableId -> 11
        else -> -1
    }
}
