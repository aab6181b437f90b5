/*
 * Returns an upper-cased country code from the SIM card. When the SIM reports none, it falls back
 * to the country of the device's primary configured locale.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import java.util.Locale

object SimCountry {
    fun getSimCountryCode(context: Context): String {
        val telephonyCountryCode = (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
            .simCountryIso.uppercase(Locale.getDefault())

        return telephonyCountryCode.ifEmpty { getCountryCode(context) }
    }

    private fun getCountryCode(context: Context): String {
        // Before Android N the configuration exposes a single locale; from N on, the first entry
        // of the locale list is the primary one.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            context.resources.configuration.locale.country
        } else {
            context.resources.configuration.locales.get(0).country
        }
    }
}
