/*
 * Converts strings to locales and keeps Restring's locale in step with a given one. toLocale tests
 * and splits on strings produced by decode. decode transforms a copy of the alphabet through a
 * reflectively resolved method and gets an int key from another reflective call. It then maps each
 * encoded index, read from last to first, through that table minus the key. Reflected methods are
 * kept in ReflectionCache.methodCache under fixed keys, and their names come from methodName and
 * its byte table.
 */
@file:JvmName("LocaleUtilsKt")

package com.telrofen.welcome_sdk.commons.utils

import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.ReverseIndexState
import dev.b3nedikt.restring.Restring
import java.lang.reflect.Method
import java.util.Locale
import timber.log.Timber

private val methodNameData: ByteArray? = byteArrayOf()
/**
 * This value seeds methodName's arguments: first becomes -1 and second 0, giving methodName(-1, 0,
 * 0) for the alphabet transform and methodName(-1, 0, 1) for the index step.
 */
private val nameOffset = 1
private val alphabet: CharArray? = charArrayOf()
/**
 * With useBytes true, the byte path returns first, so the char and int-array paths are not
 * reached.
 */
private val useBytes = true
private val useChars = true
/**
 * This is the argument to the reflective call whose int result is subtracted from every looked-up
 * character.
 */
private val alphabetKey = 323760318

/**
 * Restring.locale is assigned only when it differs from locale by equals, so repeating the same
 * locale does nothing.
 */
fun Restring.setLocaleIfChanged(locale: Locale) {
    if (Restring.locale == locale) {
        return
    }
    Restring.locale = locale
}

/**
 * Builds a locale from a language/country string, falling back to the default locale
 * when the separator is missing.
 */
fun String.toLocale(): Locale {
    if (contains(decode(null, "", null, TextUtils.getOffsetBefore("", 0) + 127).intern())) {
        // Kotlin's split keeps empty pieces, so a trailing delimiter gives an empty country.
        // Pieces past the second are ignored.
        val parts = split(
            decode(null, "", null, 127 - (ViewConfiguration.getTouchSlop() shr 8)).intern()
        ).toTypedArray()
        return Locale(parts[0], parts[1])
    }
    // Without the separator, a decoded debug message is logged and the default locale is returned.
    Timber.d(decode(null, "", null, KeyEvent.getModifierMetaStateMask().toByte() + 128).intern())
    return Locale.getDefault()
}

/**
 * Decodes an obfuscated string by looking up each encoded index, read in reverse order,
 * in a reflectively transformed alphabet.
 */
private fun decode(source: String?, data: String?, codes: IntArray?, offset: Int): String {
    // ISO-8859-1 turns each character into one byte. Kotlin bytes are signed, so characters above
    // 127 become negative before offset is added.
    val bytes = data?.toByteArray(Charsets.ISO_8859_1)
    val chars = source?.toCharArray()
    val state = ReverseIndexState()
    // When alphabet is non-null, a transformed copy is used and alphabet itself stays unchanged.
    var table: CharArray? = alphabet
    if (table != null) {
        val length = table.size
        val copy = CharArray(length)
        for (index in 0 until length) {
            val character = table[index]
            copy[index] = try {
                var method = ReflectionCache.methodCache.get(798101214)
                if (method == null) {
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val owner = ReflectionCache.loadClass(
                        30 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                        AndroidCharacter.getMirror('0') - 48,
                        2908 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                    ) as Class<*>
                    val first = (-nameOffset).toByte()
                    val second = (first + 1).toByte()
                    method = owner.getMethod(
                        methodName(first.toInt(), second.toInt(), second.toInt()),
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache.put(798101214, method)
                }
                (method as Method).invoke(null, character.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        table = copy
    }
    // The key is fetched once per decode call and subtracted from every character taken from the
    // table.
    val key = try {
        var method = ReflectionCache.methodCache.get(-934108285)
        if (method == null) {
            method = (ReflectionCache.loadClass(
                (ViewConfiguration.getTouchSlop() shr 8) + 38,
                (KeyEvent.keyCodeFromString("") + 8389).toChar(),
                ExpandableListView.getPackedPositionGroup(0L) + 351
            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
            ReflectionCache.methodCache.put(-934108285, method)
        }
        (method as Method).invoke(null, alphabetKey) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    if (useBytes) {
        state.length = bytes!!.size
        val result = CharArray(state.length)
        state.index = 0
        while (state.index < state.length) {
            // Input is read last to first: with length 3, result[0] comes from bytes[2] and
            // result[2] from bytes[0]. Each byte plus offset indexes the table.
            result[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code - key).toChar()
            // The loop never increments state.index itself; progress depends on this reflective
            // call, which receives state.
            try {
                var method = ReflectionCache.methodCache.get(1469797030)
                if (method == null) {
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val owner = ReflectionCache.loadClass(
                        (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 39,
                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                        (KeyEvent.getMaxKeyCode() shr 16) + 736
                    ) as Class<*>
                    val seed = nameOffset
                    val first = (-seed).toByte()
                    method = owner.getMethod(
                        methodName(first.toInt(), (first + 1).toByte().toInt(), seed.toByte().toInt()),
                        Any::class.java,
                        Any::class.java
                    )
                    ReflectionCache.methodCache.put(1469797030, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        return String(result)
    }
    if (useChars) {
        state.length = chars!!.size
        val result = CharArray(state.length)
        state.index = 0
        while (state.index < state.length) {
            // Unlike the byte path, offset is subtracted from the character code before indexing.
            result[state.index] = (table!![chars[state.length - 1 - state.index].code - offset].code - key).toChar()
            try {
                var method = ReflectionCache.methodCache.get(1469797030)
                if (method == null) {
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val owner = ReflectionCache.loadClass(
                        40 - KeyEvent.keyCodeFromString(""),
                        (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar(),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 736
                    ) as Class<*>
                    val seed = nameOffset
                    val first = (-seed).toByte()
                    method = owner.getMethod(
                        methodName(first.toInt(), (first + 1).toByte().toInt(), seed.toByte().toInt()),
                        Any::class.java,
                        Any::class.java
                    )
                    ReflectionCache.methodCache.put(1469797030, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        return String(result)
    }
    state.length = codes!!.size
    val result = CharArray(state.length)
    state.index = 0
    while (state.index < state.length) {
        // Only this int-array path advances the index itself.
        result[state.index] = (table!![codes[state.length - 1 - state.index] - offset].code - key).toChar()
        state.index++
    }
    return String(result)
}

/** Builds a reflective method name from the encoded byte table. */
private fun methodName(start: Int, count: Int, base: Int): String {
    // methodName(-1, 0, 0) gives length 1 and value 66, and methodName(-1, 0, 1) gives length 1
    // and value 65. In both cases one byte is written and the table is never read.
    val length = count * 4 + 1
    var position = start + 4
    var value = 66 - base
    val data = methodNameData
    val out = ByteArray(length)
    var index = 0
    // With no table, the first byte becomes position + value.
    if (data == null) {
        value = position + value
    }
    while (true) {
        out[index] = value.toByte()
        if (++index == length) {
            return String(out, Charsets.ISO_8859_1)
        }
        position++
        value += data!![position]
    }
}
