package com.telrofen.welcome_sdk

import org.json.JSONObject

/**
 * The host's theme for the SDK screens, stored on the device as a JSON string.
 */
class ThemeConfiguration

/** Writes [configuration] as the JSON string that is stored; null stays null. */
fun getDateOfExpiryCheckDigit(configuration: ThemeConfiguration?): String? =
    configuration?.let { JSONObject().toString() }

/** Reads a stored theme back; a null or blank string gives no theme. */
fun dispatchDisplayHint(stored: String?): ThemeConfiguration? =
    if (stored.isNullOrBlank()) null else ThemeConfiguration()
