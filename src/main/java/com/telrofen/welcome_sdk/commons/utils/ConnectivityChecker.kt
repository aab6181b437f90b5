/*
 * Checks network connectivity by asking a system service for its active network, where the service
 * name is built at run time rather than written as a literal. isConnected passes six derived keys
 * to decodeString, which reads a length, gets the first character from a reflectively resolved
 * static method, then rebuilds the rest from the companion's encoded tables. Resolved methods are
 * stored in ReflectionCache under fixed keys, and decodeName supplies their names. decodeString
 * writes its text into result[0], so callers pass a one-slot array and read it back.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.net.ConnectivityManager
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.DecryptionState
import com.telrofen.welcome_sdk.ReflectionCache

import java.lang.reflect.Method

import kotlin.math.sign

/**
 * Uses the Context only to fetch a system service and keeps no other per-instance state.
 */
class ConnectivityChecker(
    private val context: Context
) {
    fun isConnected(): Boolean {
        val serviceName = arrayOfNulls<Any>(1)
        // All six keys are computed at call time from platform constants and lookups on empty
        // strings, so the decoded name depends on those calls giving their expected results.
        decodeString(
            (9 - KeyEvent.keyCodeFromString("")).toByte(),
            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 108).toShort(),
            1351543227 + (KeyEvent.getMaxKeyCode() shr 16),
            -16 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            -1402864983 + TextUtils.indexOf("", '0', 0),
            serviceName
        )
        // The decoded name is interned and passed to getSystemService; with no active network the
        // result is false, otherwise it is that network's connected flag.
        return (context.getSystemService((serviceName[0] as String).intern()) as ConnectivityManager)
            .activeNetworkInfo?.isConnected ?: false
    }

    companion object {
        /**
         * Every key and table entry is XORed with this mask and then truncated, so only its low
         * bits affect the result.
         */
        private const val MASK = 0x3f7f3e75fc0cf6c0L
        /**
         * Read by decodeName, where its null check decides whether tableIndex is folded into the
         * first value.
         */
        private val nameBytes: ByteArray? = ByteArray(0)
        /**
         * Masked, it is added to startIndex to find where characters begin in the tables.
         */
        private val indexKey = 1400758405
        /**
         * Encoded characters, read from the end toward the front; while it is null, decodeString
         * reads encodedShorts instead.
         */
        private val encodedBytes: ByteArray? = ByteArray(0)
        /**
         * Passed with lengthKey to the length lookup, and masked, it offsets a length read from a
         * table.
         */
        private val charKey = -66259236
        /**
         * Passed as the seed argument to the static method that produces the first character.
         */
        private val seed = -1349323909
        /**
         * Fallback table, read only when encodedBytes is null.
         */
        private val encodedShorts: ShortArray? = null

        // Rethrows the cause of a failed reflective call instead of its wrapper.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Because any Throwable is caught, any failure rethrows its cause when it has one
                // and is rethrown unchanged when it has none.
                throw e.cause ?: e
            }

        // Decodes an obfuscated string into result[0].
        private fun decodeString(
            xorKey: Byte,
            addKey: Short,
            startIndex: Int,
            lengthKey: Int,
            initKey: Int,
            result: Array<Any?>
        ) {
            // Carries index, position and the previous and current characters between the
            // reflective first-character step and the loop below.
            val state = DecryptionState()
            val builder = StringBuilder()
            val charKeyValue = charKey
            var length = unwrapping {
                val args = arrayOfNulls<Any>(2)
                args[1] = charKeyValue
                args[0] = lengthKey
                // On a cache miss the class is loaded, the method is resolved by its decoded name
                // and stored, so later calls skip the lookup; the call at 173 shares this key and
                // signature.
                var method = ReflectionCache.cache.get(-951936524)
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val type = ReflectionCache.loadClass(
                        43 - zoomControlsTimeout.sign,
                        KeyEvent.keyCodeFromString("").toChar(),
                        2970 - elapsedCpuTime.sign
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 6, name)
                    method = type.getMethod(
                        name[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.cache.put(-951936524, method)
                }
                (method as Method).invoke(null, *args) as Int
            }
            // A result of -1 switches to reading the length from a table, and the resulting 0 or 1
            // flag is also added to the start index later.
            val negativeLength = if (length == -1) 1 else 0
            if (negativeLength != 0) {
                val source = encodedBytes
                var bytes = source
                // With a byte table, each byte is mapped through a static single-Int method into a
                // new array; with none, bytes stays null and selects the short table below.
                if (source != null) {
                    val decoded = ByteArray(source.size)
                    for (index in source.indices) {
                        val encoded = source[index]
                        decoded[index] = unwrapping {
                            val args = arrayOf<Any?>(encoded.toInt())
                            var method = ReflectionCache.cache.get(1396295252)
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val type = ReflectionCache.loadClass(
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 30,
                                    ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                                            + 58859).toChar(),
                                    2939 - TextUtils.indexOf("", "", 0)
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 1, name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.cache.put(1396295252, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        }
                    }
                    bytes = decoded
                }
                // The byte path unmasks the entry at a reflectively computed position, adds the
                // masked charKey and truncates to a byte; the short path reads startIndex plus
                // masked indexKey and truncates to a short.
                length = if (bytes != null) {
                    val keyBytes = encodedBytes
                    val keyIndex = indexKey
                    val position = unwrapping {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = keyIndex
                        args[0] = startIndex
                        var method = ReflectionCache.cache.get(-951936524)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                42 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                View.resolveSizeAndState(0, 0, 0) + 2969
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 6, name)
                            method = type.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.cache.put(-951936524, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    }
                    ((keyBytes!![position].toLong() xor MASK).toInt().toByte()
                            + (charKey.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    ((encodedShorts!![startIndex + (indexKey.toLong() xor MASK).toInt()].toLong() xor MASK)
                        .toInt().toShort() + (charKey.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding, so result[0] becomes an empty string.
            if (length > 0) {
                // Points at the far end of the run: startIndex plus length minus 2, plus the
                // masked indexKey and the -1 flag, because the loop reads backwards.
                state.index = startIndex + length - 2 + (indexKey.toLong() xor MASK).toInt() + negativeLength
                val seedValue = seed
                // The returned object is cast to StringBuilder and receives state.current, so the
                // static method must set the first character and return a builder.
                val appended = unwrapping {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = seedValue
                    args[1] = initKey
                    args[0] = state
                    var method = ReflectionCache.cache.get(-1101221274)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val type = ReflectionCache.loadClass(
                            globalActionKeyTimeout.sign + 29,
                            (50075 - KeyEvent.normalizeMetaState(0)).toChar(),
                            3073 - TextUtils.indexOf("", "", 0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionCache.cache.put(-1101221274, method)
                    }
                    (method as Method).invoke(null, *args)
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                var maskedBytes = encodedBytes
                if (maskedBytes != null) {
                    val decoded = ByteArray(maskedBytes.size)
                    for (index in maskedBytes.indices) {
                        decoded[index] = (maskedBytes[index].toLong() xor MASK).toInt().toByte()
                    }
                    maskedBytes = decoded
                }
                // Depends only on whether encodedBytes is non-null; the loop unmasks each entry
                // itself as it reads.
                val useBytes = if (maskedBytes != null) 1 else 0
                // Each later character adds ((entry + addKey), truncated, XOR xorKey) to the
                // previous code; for example, previous 65, entry 3, addKey 2 and xorKey 1 give 5
                // XOR 1 = 4, so the next code is 69.
                state.position = 1
                while (state.position < length) {
                    if (useBytes != 0) {
                        val value = (encodedBytes!![state.index--].toLong() xor MASK).toInt().toByte()
                        state.current =
                            (state.previous.code + ((value + addKey).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![state.index--].toLong() xor MASK).toInt().toShort()
                        state.current =
                            (state.previous.code + ((value + addKey).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            // Written on every path, so callers can always cast result[0] to String.
            result[0] = builder.toString()
        }

        // Decodes the name of a reflectively called method into result[0].
        private fun decodeName(offset: Short, position: Int, base: Byte, result: Array<Any?>) {
            // With the offset of 0 that every call here passes, the array has one byte and the
            // loop returns after writing 116 minus base, so the table is not read.
            var value = 116 - base
            val scaledOffset = offset * 3
            val table = nameBytes
            var tableIndex = 3 - position * 4
            val bytes = ByteArray(1 - scaledOffset)
            val last = 0 - scaledOffset
            var index: Int
            // A null table adds tableIndex to the first value; otherwise the first value is 116
            // minus base unchanged.
            if (table == null) {
                index = 0
                value = tableIndex + value
            } else {
                index = 0
            }
            // Writes one byte per pass and stops once index reaches last, after 1 minus three
            // times offset bytes; each later byte adds the next table entry to the running value.
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                tableIndex++
                value = table!![tableIndex] + value
            }
        }
    }
}
