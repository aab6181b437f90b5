/*
 * Turns selfie-scan failures into typed validation errors, each pairing a title and subtitle
 * string resource with a numeric error code. The companion from() reads the jsonStatus of an
 * IncodeHttpException and picks the matching subclass. Anything else, including a non-HTTP
 * throwable, a null status or an unrecognised code, becomes Unknown. Spoof and Unknown carry
 * negative codes that from() never matches, so from() never produces Spoof.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan

import androidx.annotation.StringRes
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.commons.exceptions.IncodeHttpException

/**
 * The sealed hierarchy lets callers switch exhaustively over failure kinds. Title and subtitle
 * override the parent's resource ids, while errorCode is a field of this class.
 */
internal sealed class SelfieScanValidationException(
    @StringRes override val titleResId: Int?,
    @StringRes override val subtitleResId: Int?,
    val errorCode: Int,
) : IncodeException.ValidationException() {

    /**
     * Unknown reuses BadQuality's title and subtitle but carries -2, so it can be told apart from
     * a real 3010.
     */
    class Unknown : SelfieScanValidationException(
        R.string.onboard_sdk_face_scan_failed_feedback_selfie_capture_failed_title,
        R.string.onboard_sdk_face_scan_error_3010,
        errorCode = -2
    )
    class Spoof : SelfieScanValidationException(
        R.string.onboard_sdk_face_scan_failed_feedback_selfie_capture_failed_title,
        R.string.onboard_sdk_spoof_detected,
        errorCode = -1,
    )
    class Brightness : SelfieScanValidationException(
        R.string.onboard_sdk_face_scan_failed_feedback_too_dark_title,
        R.string.onboard_sdk_face_scan_failed_feedback_too_dark_hint,
        100,
    )

    class Lenses : SelfieScanValidationException(
        R.string.onboard_sdk_face_scan_failed_feedback_lenses_detected_title,
        R.string.onboard_sdk_face_scan_failed_feedback_lenses_detected_hint,
        101
    )

    class Mask : SelfieScanValidationException(
        R.string.onboard_sdk_face_scan_failed_feedback_face_mask_detected_title,
        R.string.onboard_sdk_face_scan_failed_feedback_face_mask_detected_hint,
        102,
    )

    class ClosedEyes : SelfieScanValidationException(
        R.string.onboard_sdk_face_scan_failed_feedback_eyes_closed_title,
        R.string.onboard_sdk_face_scan_failed_feedback_eyes_closed_hint,
        103,
    )

    class HeadCover : SelfieScanValidationException(
        R.string.onboard_sdk_face_scan_failed_feedback_head_covered_title,
        R.string.onboard_sdk_face_scan_failed_feedback_head_covered_hint,
        104,
    )

    class FaceNotFound : SelfieScanValidationException(
        R.string.onboard_sdk_face_scan_failed_feedback_face_not_aligned_title,
        R.string.onboard_sdk_face_scan_failed_feedback_face_not_aligned_hint,
        3004,
    )

    class BadQuality : SelfieScanValidationException(
        R.string.onboard_sdk_face_scan_failed_feedback_selfie_capture_failed_title,
        R.string.onboard_sdk_face_scan_error_3010,
        3010,
    )

    class Blurry : SelfieScanValidationException(
        R.string.onboard_sdk_face_scan_failed_feedback_selfie_capture_failed_title,
        R.string.onboard_sdk_face_scan_error_3006,
        3006,
    )

    class MultipleFaces : SelfieScanValidationException(
        R.string.onboard_sdk_face_scan_failed_feedback_face_not_aligned_title,
        R.string.onboard_sdk_feedback_multiple_faces_detected,
        4010,
    )

    companion object {
        fun from(
            throwable: Throwable
        ): SelfieScanValidationException {
            return when {
                // A non-HTTP throwable, or an HTTP one with a null jsonStatus, skips the inner
                // when and goes to the outer else.
                throwable is IncodeHttpException && throwable.jsonStatus != null ->
                    when (throwable.jsonStatus?.toInt()) {
                        3010 -> BadQuality()
                        4010 -> MultipleFaces()

                        100 -> Brightness()

                        // Codes 100 to 104 each map to the subclass carrying the same code. For
                        // example, status 102 gives Mask with errorCode 102.
                        103 -> ClosedEyes()
                        102 -> Mask()
                        101 -> Lenses()
                        104 -> HeadCover()

                        3006 -> Blurry()

                        // Seven statuses collapse into FaceNotFound, whose errorCode is always
                        // 3004. A status of 4019 is therefore reported as 3004, and the original
                        // value is lost.
                        4019,
                        1003,
                        3004,
                        3005,
                        3007,
                        3008,
                        3009 -> FaceNotFound()

                        else -> Unknown()
                    }
                else -> Unknown()
            }
        }
    }
}
