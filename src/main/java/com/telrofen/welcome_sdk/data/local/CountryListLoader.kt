package com.telrofen.welcome_sdk.data.local

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/**
 * The countries the ID capture can name, from the platform's ISO country list, with names in the
 * device's language.
 */
object CountryListLoader {

    @JvmStatic
    fun getCountries(context: Context): List<CountryEntry> {
        val displayLocale = ConfigurationCompat.getLocales(context.resources.configuration)[0] ?: Locale.getDefault()
        return Locale.getISOCountries()
            .map { code -> CountryEntry(code, Locale("", code).getDisplayCountry(displayLocale)) }
            .sortedBy { it.countryName }
    }
}
