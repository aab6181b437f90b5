/*
 * Provides the current locale tag and a country code for a Context. The country comes from the SIM
 * when the TelephonyManager reports one, and from the configuration locale otherwise. The
 * TelephonyManager is looked up by a service name that decode builds at call time. decode shifts
 * each source character, passes it through a method resolved by reflection, then may rotate and
 * reverse the array. Resolved methods are stored in ReflectionCache.methodCache, so classes are
 * loaded and names built by methodName only while a key is missing from that cache.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Build
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import androidx.core.os.ConfigurationCompat
import com.telrofen.welcome_sdk.CharShiftState
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method
import java.util.Locale

object LocaleUtils {

    /**
     * methodName adds this table's entries, one by one, to its running value to produce every byte
     * after the first.
     */
    private val methodNameData: ByteArray? = byteArrayOf()
    private val charKey = 1462995318

    /** The language tag of the configuration's first locale, or null when it has none. */
    @JvmStatic
    fun getLocale(context: Context): String? =
        ConfigurationCompat.getLocales(context.resources.configuration)[0]?.toLanguageTag()

    /**
     * Returns the SIM country code in upper case, or the country of the current
     * configuration locale when the SIM reports none.
     * */
    @JvmStatic
    fun getCountryCode(context: Context): String {
        // The sign of this fraction, mapped to -1, 0 or 1, is added to 5 to form decode's length
        // argument.
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // The decoded name is interned and used as the system service name. The result is cast to
        // TelephonyManager, so any other service type throws ClassCastException.
        val target =
            (context.getSystemService(
                decode(
                    1 - TextUtils.indexOf("", '0', 0),
                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 5,
                    "",
                    View.combineMeasuredStates(0, 0) + 139,
                    true
                ).intern()
            ) as TelephonyManager).simCountryIso.uppercase(Locale.getDefault())
        // An empty SIM country falls through to the configuration's country, which is itself empty
        // when the locale has no country.
        if (!target.isEmpty()) {
            return target
        }

        return context.resources.configuration.countryCode()
    }

    /**
     * From API 24 (N) the first entry of the locale list is used; older versions read the single
     * locale field.
     */
    private fun Configuration.countryCode(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locales.get(0).country
        } else {
            locale.country
        }

    /**
     * Decodes an obfuscated string: shifts each character, transforms it through a
     * reflectively loaded method, then optionally rotates and reverses the result.
     */
    private fun decode(rotation: Int, length: Int, source: String?, offset: Int, reverse: Boolean): String {
        // When length is positive, source must be non-null and at least length characters long, or
        // the !! and the indexing throw.
        val chars = source?.toCharArray()
        // The loops never increment state.index themselves, so progress depends on the reflective
        // call that receives state.
        val state = CharShiftState()
        var result = CharArray(length)
        state.index = 0
        while (state.index < length) {
            state.current = chars!![state.index]
            // Shifting happens before the transform, e.g. offset 139 and code 10 give 149.
            result[state.index] = (offset + state.current.code).toChar()
            val position = state.index
            val shifted = try {
                // Only a cache miss loads the class and looks up the (int, int) method named by
                // methodName(0, 0, 0).
                var method = ReflectionCache.methodCache.get(2081326981)
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val owner = ReflectionCache.loadClass(
                        29 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                        Drawable.resolveOpacity(0, 0).toChar(),
                        View.combineMeasuredStates(0, 0) + 2650
                    ) as Class<*>
                    method = owner.getMethod(
                        methodName(0, 0, 0),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache.put(2081326981, method)
                }
                (method as Method).invoke(null, result[position].code, charKey) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps a target's exception in InvocationTargetException;
                // rethrowing the cause surfaces the original one.
                throw e.cause ?: e
            }
            // The store uses position, captured before the calls, because the next call receives
            // state and may move state.index.
            result[position] = shifted
            try {
                var method = ReflectionCache.methodCache.get(1709355031)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        android.os.Process.getGidForName("") + 30,
                        (View.MeasureSpec.makeMeasureSpec(0, 0) + 35064).toChar(),
                        2002 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                    ) as Class<*>
                    // This method shares its cache key with the reverse loop, so whichever runs
                    // first supplies the method for both.
                    method = owner.getMethod(methodName(1, 0, 0), Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(1709355031, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // This rotates left: "abcde" with rotation 2 becomes "cdeab". A rotation larger than
        // length makes arraycopy throw.
        if (rotation > 0) {
            state.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(result, 0, copy, 0, length)
            System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
        }
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                reversed[state.index] = result[length - state.index - 1]
                try {
                    var method = ReflectionCache.methodCache.get(1709355031)
                    if (method == null) {
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val owner = ReflectionCache.loadClass(
                            (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 28,
                            (35064 - View.MeasureSpec.getMode(0)).toChar(),
                            2002 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        ) as Class<*>
                        method = owner.getMethod(methodName(1, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(1709355031, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result = reversed
        }
        return String(result)
    }

    /** Builds a reflective method name from the encoded byte table. */
    private fun methodName(first: Int, second: Int, third: Int): String {
        // methodName(0, 0, 0) gives value 99 and length 1, so one byte is written and the table is
        // never read. methodName(1, 0, 0) likewise yields the single byte 104.
        var value = first * 5 + 99
        val length = 1 - third * 4
        val data = methodNameData
        var position = 3 - second * 2
        val out = ByteArray(length)
        var index = 0
        if (data == null) {
            value = position + length
        }
        while (true) {
            val next = index + 1
            out[index] = value.toByte()
            if (next == length) {
                return String(out, Charsets.ISO_8859_1)
            }
            position++
            index = next
            // Each further byte adds the table entry one past the previous position.
            value += data!![position]
        }
    }
}
