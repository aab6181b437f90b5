package com.telrofen.welcome_sdk.data

/**
 * Interview events the SDK reports to the server; [value] is the name sent with the event.
 */
enum class Event(val value: String) {
    USER_CANCELLED("userCancelled"),
    ERROR("error"),
    SWITCH_TO_MANUAL_CAPTURE_FRONT_ID("switchToManualCaptureFrontId"),
    SWITCH_TO_MANUAL_CAPTURE_BACK_ID("switchToManualCaptureBackId"),
    SWITCH_TO_MANUAL_CAPTURE_SELFIE("switchToManualCaptureSelfie"),
    LOCAL_LIVENESS_FAILED("localLivenessFailed"),
    SCREEN_RECORD_VIDEO_UPLOAD_ERROR("screenRecordVideoUploadError")
}
