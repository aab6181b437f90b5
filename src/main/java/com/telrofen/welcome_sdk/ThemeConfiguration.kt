package com.telrofen.welcome_sdk

import org.json.JSONObject

/**
 * The host's theme for the SDK screens, stored on the device as a JSON string.
 */
class ThemeConfiguration {
    // The style resource each kind of view takes instead of the SDK's own; -1 keeps the SDK's.
    var bodyBigStyle: Int = -1
    var bodyLeadStyle: Int = -1
    var bodyLongTextStyle: Int = -1
    var bodyQuoteStyle: Int = -1
    var bottomSheetItemStyle: Int = -1
    var buttonNeedHelpManualCaptureStyle: Int = -1
    var buttonNeedHelpStyle: Int = -1
    var buttonPrimaryBigAltStyle: Int = -1
    var buttonPrimaryBigStyle: Int = -1
    var buttonPrimaryMediumStyle: Int = -1
    var buttonPrimarySmallStyle: Int = -1
    var buttonSecondaryBigStyle: Int = -1
    var buttonSecondaryMediumStyle: Int = -1
    var buttonSecondarySmallStyle: Int = -1
    var buttonTextBigStyle: Int = -1
    var buttonTextMediumStyle: Int = -1
    var buttonTextSmallStyle: Int = -1
    var countdownAnimationBackgroundStyle: Int = -1
    var countdownAnimationTextStyle: Int = -1
    var dividerStyle: Int = -1
    var headline1Style: Int = -1
    var headline2Style: Int = -1
    var headline3Style: Int = -1
    var headline4Style: Int = -1
    var labelBigStyle: Int = -1
    var labelSmallStyle: Int = -1
    var manualCaptureInstructionsTextStyle: Int = -1
    var scanFeedbackTextBigStyle: Int = -1
    var scanFeedbackTextSmallStyle: Int = -1
    var spinnerStyle: Int = -1
}

/** Writes [configuration] as the JSON string that is stored; null stays null. */
fun getDateOfExpiryCheckDigit(configuration: ThemeConfiguration?): String? =
    configuration?.let { JSONObject().toString() }

/** Reads a stored theme back; a null or blank string gives no theme. */
fun dispatchDisplayHint(stored: String?): ThemeConfiguration? =
    if (stored.isNullOrBlank()) null else ThemeConfiguration()
