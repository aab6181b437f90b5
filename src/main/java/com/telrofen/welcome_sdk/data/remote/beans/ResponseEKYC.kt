/*
 * Turns a response body into a list of EkycResultCheck results. parse reads the body as one JSON
 * object, gets the name of the array to read from decodeString, and maps that array's elements
 * through EkycResultCheck.EkycResultCheckParser.parse. decodeString builds that name from the
 * companion's encoded arrays and integer keys. It hands three steps to static methods found by
 * reflection, whose names come from decodeMethodName. Each resolved Method is stored in
 * ReflectionCache.cache under a fixed integer key, so a lookup runs only when that key is missing.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.extensions.mapObjects
import com.telrofen.welcome_sdk.commons.extensions.optArray
import java.io.IOException
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the parsed checks, in the order parse produced them.
 */
class ResponseEKYC(val kycList: List<EkycResultCheck>) {

    companion object {
        /**
         * Source bytes read by decodeMethodName. Each step of its loop subtracts one entry from
         * the running value.
         */
        private val methodNameBytes: ByteArray? = byteArrayOf()
        /**
         * Fallback source for decodeString, read only on the paths where encodedBytes is null.
         */
        private val encodedShorts: ShortArray? = null
        /**
         * Passed to the reflective index method and also added, after the same XOR-and-narrow
         * step, to the starting read position.
         */
        private val indexKey: Int = -1224285865
        private val encodedBytes: ByteArray? = byteArrayOf()
        /**
         * Turned into a length adjustment, and also passed together with lengthInput to the
         * reflective length method.
         */
        private val lengthKey: Int = -66259256
        /**
         * Passed as the third argument to the reflective method that yields the first character.
         */
        private val decodeSeed: Int = 900193166

        @Throws(IOException::class, JSONException::class)
        @JvmStatic
        fun parse(body: ResponseBody): ResponseEKYC {
            // body.string() consumes the whole body, so the body cannot be read again afterwards.
            // Malformed JSON makes this throw JSONException.
            val jsonObject = JSONObject(body.string())
            val keyHolder = arrayOfNulls<Any>(1)
            // The arguments are computed from platform values at call time, and decodeString
            // writes its result into keyHolder[0].
            decodeString(
                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toByte(),
                (-46 - Drawable.resolveOpacity(0, 0)).toShort(),
                -1258952599 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                (Process.myTid() shr 22) - 5,
                (ViewConfiguration.getTouchSlop() shr 8) + 911528733,
                keyHolder
            )
            // The decoded string names the array to read. intern() returns the pooled instance of
            // an equal string.
            val checksArray = jsonObject.optArray(
                (keyHolder[0] as String).intern()
            )
            // Applies the parser to each object of the array and keeps the results in array order.
            val results = checksArray.mapObjects(EkycResultCheck.EkycResultCheckParser::parse)
            return ResponseEKYC(results)
        }

        // Decodes an obfuscated string and stores it in out[0].
        private fun decodeString(mask: Byte, delta: Short, offset: Int, lengthInput: Int, seedInput: Int, out: Array<Any?>) {
            // Shared by the reflective first-character call and the loop below, which read and
            // update its index, current, previous and count fields.
            val state = DecoderState()
            val builder = StringBuilder()
            val lengthKeyValue = lengthKey
            var length: Int
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthKeyValue
                args[0] = lengthInput
                // On a cache miss, this resolves the class and the method name, then stores the
                // Method so later calls skip the lookup. The same key is reused further down, so
                // both lookups share one cached Method.
                var method = ReflectionCache.cache.get(-951936524)
                if (method == null) {
                    val friction = ViewConfiguration.getScrollFriction()
                    val cls = ReflectionCache.loadClass(
                        41 - TextUtils.indexOf("", '0', 0),
                        (1 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar(),
                        TextUtils.getOffsetAfter("", 0) + 2969
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(6, 0, 0, name)
                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.cache.put(-951936524, method)
                }
                // invoke with a null receiver requires a static method. It is called with
                // (lengthInput, lengthKey) and its result is cast to Int.
                length = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Rethrows the cause of a reflective failure, so callers see the invoked method's
                // own exception. When there is no cause, e itself is thrown.
                throw e.cause ?: e
            }
            // A result of -1 from the reflective call means the length must be read from the
            // encoded arrays instead, and flag then shifts the start index by one.
            val flag = if (length == -1) 1 else 0
            if (flag != 0) {
                var bytes = encodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    // Each byte is passed through a one-int reflective method, and its Byte result
                    // is stored at the same index.
                    for (index in bytes.indices) {
                        val value = bytes[index]
                        val decodedValue: Byte
                        try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = ReflectionCache.cache.get(1396295252)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val cls = ReflectionCache.loadClass(
                                    30 - TextUtils.indexOf("", ""),
                                    (58860 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 2939
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(1, 0, 0, name)
                                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.cache.put(1396295252, method)
                            }
                            decodedValue = (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedValue
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val source = encodedBytes
                    val indexKeyValue = indexKey
                    val position: Int
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = indexKeyValue
                        args[0] = offset
                        var method = ReflectionCache.cache.get(-951936524)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                42 - Color.green(0),
                                Color.blue(0).toChar(),
                                2969 - (ViewConfiguration.getPressedStateDuration() shr 16)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(6, 0, 0, name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.cache.put(-951936524, method)
                        }
                        // Called with (offset, indexKey), and gives the index into encodedBytes
                        // that holds the length.
                        position = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Both terms are narrowed, and so is the sum, so length falls in -128..127.
                    // For example, a sum of 200 becomes -56, which skips decoding and yields an
                    // empty string.
                    length = ((source!![position].toLong() xor 0x3f7f3e75fc0cf6c0L).toInt().toByte() +
                            (lengthKey.toLong() xor 0x3f7f3e75fc0cf6c0L).toInt()).toByte().toInt()
                } else {
                    // The short-array path does the same thing with 16-bit narrowing, reading at
                    // offset plus the adjusted indexKey.
                    length = ((encodedShorts!![offset + (indexKey.toLong() xor 0x3f7f3e75fc0cf6c0L).toInt()].toLong()
                            xor 0x3f7f3e75fc0cf6c0L).toInt().toShort() +
                            (lengthKey.toLong() xor 0x3f7f3e75fc0cf6c0L).toInt()).toShort().toInt()
                }
            }
            // When length is zero or negative, the builder stays empty and out[0] receives an
            // empty string.
            if (length > 0) {
                // Sets the start of a backward read. The loop decrements state.index on every
                // character.
                state.index = offset + length - 2 + (indexKey.toLong() xor 0x3f7f3e75fc0cf6c0L).toInt() + flag
                val seed = decodeSeed
                val result: Any?
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = seed
                    args[1] = seedInput
                    args[0] = state
                    // Called with (state, seedInput, decodeSeed, builder). Its result is cast to
                    // StringBuilder, and state.current is appended as the first character.
                    var method = ReflectionCache.cache.get(-1101221274)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            30 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (Color.blue(0) + 50075).toChar(),
                            3072 - MotionEvent.axisFromString("")
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, name)
                        method = cls.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionCache.cache.put(-1101221274, method)
                    }
                    result = (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                // Each later character is derived from the one before it, so previous must be
                // seeded before the loop.
                state.previous = state.current
                var maskedBytes = encodedBytes
                if (maskedBytes != null) {
                    val copy = ByteArray(maskedBytes.size)
                    for (index in maskedBytes.indices) {
                        copy[index] = (maskedBytes[index].toLong() xor 0x3f7f3e75fc0cf6c0L).toInt().toByte()
                    }
                    maskedBytes = copy
                }
                // Selects the byte path when a byte array exists, and the short path otherwise.
                val useBytes = if (maskedBytes != null) 1 else 0
                state.count = 1
                // count starts at 1 because the first character already came from the reflective
                // call, so this loop adds length - 1 characters.
                while (state.count < length) {
                    if (useBytes != 0) {
                        val value = (encodedBytes!![state.index--].toLong() xor 0x3f7f3e75fc0cf6c0L).toInt().toByte()
                        // The new code is previous plus ((value + delta) narrowed, XOR mask). For
                        // example, previous 100 and a masked term of 5 give 105.
                        state.current = (state.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![state.index--].toLong() xor 0x3f7f3e75fc0cf6c0L).toInt().toShort()
                        state.current = (state.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // The caller reads the result from out[0].
            out[0] = builder.toString()
        }

        // Decodes the name of a method looked up by reflection and stores it in out[0].
        private fun decodeMethodName(base: Int, offsetSeed: Int, lengthSeed: Int, out: Array<Any?>) {
            // scaledLength fixes both the result size (1 - scaledLength) and the index that ends
            // the loop (last = -scaledLength). For lengthSeed 0 these are 1 and 0.
            val scaledLength = lengthSeed * 3
            var position = 4 - offsetSeed * 3
            val source = methodNameBytes
            // The first stored byte is 116 - base. Each later byte subtracts the next source entry
            // from the running value.
            var value = 116 - base
            val result = ByteArray(1 - scaledLength)
            val last = 0 - scaledLength
            var index: Int
            // Without a source, the starting value is negated and shifted by last, and the read
            // position moves one step forward.
            if (source == null) {
                value = -value + last
                position++
                index = 0
            } else {
                index = 0
            }
            // Stores the current value before checking for the end. When index already equals
            // last, as with lengthSeed 0, a one-byte string is returned without reading source.
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // the result size.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val next = source!![position]
                index++
                value = -next + value
                position++
            }
        }
    }
}
