/*
 * Turns HTTP response bodies into a ResponseFaceLogin, a ResponseInitFaceAuth or a plain map by
 * parsing each body as a JSON object and reading fields from it. None of the JSON key names appear
 * as literals: decodeSeeded derives them from seedLong through Approval and reflective
 * per-character helpers, and decodeCharTable derives them from a slice of encodedChars with
 * optional masking, rotation, reversal and shift. Both decoders find their helpers through
 * MetadataSource.loadClass and decodeMethodName, then keep each Method in
 * MetadataSource.methodCache under a fixed int id so later calls reuse it. The companion's static
 * init must run initKeys and initSeed before any parse call, because the decoders read keyBytes,
 * seedLong and encodedChars. Every parse and decode call also advances the shared step counters,
 * and their parity chooses between branches.
 */
package com.telrofen.welcome_sdk.data.remote

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.Approval
import com.telrofen.welcome_sdk.MetadataSource
import com.telrofen.welcome_sdk.PermissionOpenSettingsScreenKt
import com.telrofen.welcome_sdk.data.TemplateModel
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInitFaceAuth

import java.io.IOException
import java.lang.reflect.Method
import java.util.HashMap

import kotlin.jvm.JvmStatic

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

class ResponseParser private constructor() {
    companion object {
        /**
         * Key bytes that decodeMethodName adds up to build reflective method names; initKeys fills
         * this field.
         */
        private var keyBytes: ByteArray? = null
        /**
         * Only its low four bits are used, as the name seed for the masked decoder in
         * decodeCharTable; initKeys sets it to 121, so the seed is 121 and 0xf = 9.
         */
        private var keyIndex = 0
        /**
         * Source table for decodeCharTable; on every call each char is passed through a reflective
         * decoder before the requested slice is copied out.
         */
        private var encodedChars: CharArray? = null
        /**
         * XORed with a fixed constant before it goes to Approval.expand, and also passed unchanged
         * as the third argument of each per-character decode in decodeSeeded.
         */
        private var seedLong: Long = 0
        /**
         * counterStart and lastCountStart are step counters that the two decoders update; each
         * update is reduced with % 128, so they stay in 0..127, and their parity picks branches.
         */
        private var counterStart = 0
        private var lastCountStart = 0

        /**
         * stateCounter and stateToggle are the same kind of counter, used by the public parse
         * methods and kept in 0..127.
         */
        private var stateCounter = 0
        private var stateToggle = 0

        /**
         * initKeys must run before initSeed and before any decoding, because decodeMethodName
         * reads keyBytes and keyIndex during the first reflective lookup.
         */
        init {
            keyIndex = 0
            initKeys()
            counterStart = 0
            lastCountStart = 1
            stateCounter = 0
            stateToggle = 1
            initSeed()
            ResponseParser()
            // With stateCounter at 0, next is 97, so stateToggle becomes 97; 97 is odd, so the
            // branch below is not taken.
            val next = stateCounter + 97
            stateToggle = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        @Throws(JSONException::class, IOException::class)
        fun parseFaceLogin(body: ResponseBody): ResponseFaceLogin {
            val parity = 2 % 2
            // OkHttp's ResponseBody.string() reads the whole body and closes it, so the caller
            // must not have read the body before and cannot read it again afterwards.
            val json = body.string()
            // JSONObject throws JSONException when the text is not a JSON object; that exception
            // is declared and passed to the caller.
            val jsonObject = JSONObject(json)
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            // Maps the sign of the zoom-controls timeout to -1, 0 or 1 and uses the result as the
            // decodeSeeded variant; any positive timeout gives 1.
            val errorKeyVariant = if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1

            // Stays null when the key is absent, so callers can tell a missing flag from an
            // explicit false.
            val error: Boolean?
            if (jsonObject.has(decodeSeeded("", errorKeyVariant).intern())) {
                // The parity of this step picks which expression produces the variant for the
                // error key; the same step also updates stateCounter for later calls.
                val step = stateToggle + 111
                stateCounter = step % 128
                val errorKey: String
                if (step % 2 != 0) {
                    errorKey = decodeSeeded("", ViewConfiguration.getScrollBarFadeDuration() * 74 + 1)
                } else {
                    errorKey = decodeSeeded("", 1 - (ViewConfiguration.getScrollBarFadeDuration() shr 16))
                }
                // Unlike the opt* reads below, getBoolean throws JSONException when the value
                // cannot be read as a boolean.
                error = jsonObject.getBoolean(errorKey.intern())
            } else {
                error = null
            }

            // optString returns an empty string for a missing key, so none of these string fields
            // is null.
            val token = jsonObject.optString(decodeSeeded("", 1 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).intern())
            val responseCode = jsonObject.optString(decodeCharTable(intArrayOf(), "", false).intern())
            val message = jsonObject.optString(decodeSeeded("", 1 - Color.red(0)).intern())
            val cid = jsonObject.optString(decodeCharTable(intArrayOf(), "", true).intern())
            val pdf417 = jsonObject.optString(decodeCharTable(intArrayOf(), "", false).intern())

            // optBoolean returns false when the key is missing or the value is not a boolean.
            val uploadVideo = jsonObject.optBoolean(decodeCharTable(intArrayOf(), "", true).intern())
            val autoCapture = jsonObject.optBoolean(decodeSeeded("", 1 - Color.blue(0)).intern())
            val livenessDetection = jsonObject.optBoolean(decodeSeeded("", 1 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).intern())
            val result = ResponseFaceLogin(token, responseCode, message, cid, pdf417, uploadVideo, autoCapture, livenessDetection, error)
            // Advances stateToggle so the next parse call starts from a different step parity.
            val step = stateCounter + 77
            stateToggle = step % 128
            if (step % 2 == 0) {
                val unused = 95 / 0
            }
            return result
        }

        @JvmStatic
        @Throws(JSONException::class, IOException::class)
        fun parseInitFaceAuth(body: ResponseBody): ResponseInitFaceAuth {
            val parity = 2 % 2
            // Reads and closes the body, as in parseFaceLogin, so it must not have been consumed
            // before.
            val json = body.string()

            val jsonObject = JSONObject(json)

            val token = jsonObject.optString(decodeCharTable(intArrayOf(), "", false).intern())
            // The explicit false default means a missing or non-boolean value reads as results not
            // available.
            val resultsAvailable = jsonObject.optBoolean(decodeCharTable(intArrayOf(), "", false).intern(), false)
            val documentFrontImageUrl = jsonObject.optString(decodeCharTable(intArrayOf(), "", false).intern())
            val templateName = decodeCharTable(intArrayOf(), "", false).intern()
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            // Maps thread CPU time to a variant; any value of 0 or more gives 1.
            val templateKeyVariant = if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1
            val templateValue = jsonObject.optString(decodeSeeded("", templateKeyVariant).intern())

            val models = TemplateModel(templateName, templateValue)
            // TextUtils.lastIndexOf on an empty string finds nothing and returns -1, so the
            // variant here is 1.
            val imageUrl = jsonObject.optString(decodeSeeded("", -TextUtils.lastIndexOf("", '0')).intern())
            val auth = ResponseInitFaceAuth(token, resultsAvailable, documentFrontImageUrl, models, imageUrl)
            // Only advances stateToggle for the next call; the parity value does not affect what
            // is returned.
            val step = stateCounter + 97
            stateToggle = step % 128
            val stepParity = step % 2
            return auth
        }

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parseMap(body: ResponseBody): Map<String, Any> {
            val parity = 2 % 2
            // Reading the body closes it, so this parser has the same single-read rule as the
            // other two.
            val jsonObject = JSONObject(body.string())
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // complexToFraction with all-zero input gives 0, so the variant here works out to 1 -
            // 0 = 1.
            val dataKeyVariant = 1 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
            // getJSONObject throws JSONException when the field is missing or is not an object, so
            // an absent section raises an error rather than producing an empty map.
            val extendedData = jsonObject.getJSONObject(decodeSeeded("", dataKeyVariant).intern())
            // The map's values are the results of getString, so they are Strings even though the
            // map is typed Any; a HashMap does not keep the JSON key order.
            val map = HashMap<String, Any>()
            val keys = extendedData.keys()
            while (keys.hasNext()) {
                // The step parity picks the loop branch; keys are unique within a JSONObject, so
                // no entry is overwritten.
                val step = stateToggle + 21
                stateCounter = step % 128
                if (step % 2 != 0) {
                    val key = keys.next()
                    val mapValue = extendedData.getString(key)
                    map[key] = mapValue
                    val unused = 25 / 0
                    continue
                }
                val key = keys.next()
                val mapValue = extendedData.getString(key)
                map[key] = mapValue
            }

            return map
        }

        // Decodes a string with the seeded cipher; each character is resolved through reflective helpers.
        private fun decodeSeeded(encoded: String?, variant: Int): String {
            val parity = 2 % 2
            // Updates counterStart before any decoding; the parity value is computed but not used.
            val step = lastCountStart + 97
            counterStart = step % 128
            val stepParity = step % 2
            val chars = encoded?.toCharArray()
            val approval = Approval()
            // Approval.expand gives a char array whose first four chars act as a key for the rest;
            // only chars after that four-char prefix are decoded.
            val out = Approval.expand(seedLong xor 0x2ad19033ea92712cL, chars, variant)
            // The loop starts at 4 so the key prefix stays untouched while the payload is decoded.
            approval.position = 4
            while (approval.position < out.size) {
                val loopStep = counterStart + 31
                lastCountStart = loopStep % 128
                val loopParity = loopStep % 2
                // offset is the position within the payload, counted from 0, and it is passed as
                // the second argument to the per-character decoder.
                approval.offset = approval.position - 4
                val position = approval.position
                // Each payload char is XORed with the key char at position % 4; for example,
                // position 6 is mixed with out[2].
                val mixed = (out[approval.position].code xor out[approval.position % 4].code).toLong()
                val offset = approval.offset.toLong()
                val seed = seedLong
                val decodedChar: Char
                try {
                    val args = arrayOf<Any?>(mixed, offset, seed)
                    // On a cache miss, the class comes from MetadataSource.loadClass and the
                    // method name from decodeMethodName, and the Method is then stored under the
                    // same id so later calls skip the lookup.
                    var method = MetadataSource.methodCache.get(962248284)
                    if (method == null) {
                        val decoderClass = MetadataSource.loadClass(
                            56 - ExpandableListView.getPackedPositionChild(0L),
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            TextUtils.lastIndexOf("", '0', 0) + 988
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = decodeMethodName(zero.toShort(), zero, zero)
                        method = decoderClass.getMethod(
                            name,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        MetadataSource.methodCache.put(962248284, method)
                    }
                    // The null receiver means the helper is invoked as a static method; its Char
                    // result replaces the payload char in place.
                    decodedChar = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Rethrows the underlying cause, such as the target of an
                    // InvocationTargetException, so callers see the helper's own exception rather
                    // than the reflection wrapper.
                    throw e.cause ?: e
                }
                out[position] = decodedChar
                try {
                    // approval.position is not changed anywhere else in this loop, so the loop's
                    // progress depends on this second helper, which is given the Approval object
                    // twice.
                    val args = arrayOf<Any?>(approval, approval)
                    var method = MetadataSource.methodCache.get(-476817111)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val packedPositionForChildSecond = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = (MetadataSource.loadClass(
                            45 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                            ((if (packedPositionForChildSecond < 0L) -1 else if (packedPositionForChildSecond == 0L) 0 else 1) + 50261).toChar(),
                            3284 - View.resolveSizeAndState(0, 0, 0)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        MetadataSource.methodCache.put(-476817111, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val endStep = counterStart + 13
                lastCountStart = endStep % 128
                val endParity = endStep % 2
            }
            // Returns only the decoded payload and drops the four-char key prefix.
            return String(out, 4, out.size - 4)
        }

        // Decodes a slice of the encoded char table, optionally masked, rotated, reversed and shifted.
        private fun decodeCharTable(indices: IntArray, mask: String?, reverse: Boolean): String {
            val parity = 2 % 2
            val maskBytes = if (mask != null) (mask as java.lang.String).getBytes("") else null
            val state = PermissionOpenSettingsScreenKt()
            // indices is read as [start, length, shift, rotation], so it needs at least four
            // entries.
            val start = indices[0]
            val length = indices[1]
            val shift = indices[2]
            val rotation = indices[3]
            var table = encodedChars
            // The whole table is decoded on every call, char by char through a cached reflective
            // int-to-char helper, before any slice is taken.
            if (table != null) {
                val tableLength = table.size
                val decodedTable = CharArray(tableLength)
                for (tableIndex in 0 until tableLength) {
                    val encodedChar = table[tableIndex]
                    val decodedChar: Char
                    try {
                        val args = arrayOf<Any?>(encodedChar.code)
                        var method = MetadataSource.methodCache.get(1667720101)
                        if (method == null) {
                            val decoderClass = MetadataSource.loadClass(
                                28 - TextUtils.getCapsMode("", 0, 0),
                                (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                                2278 - (ViewConfiguration.getEdgeSlop() shr 16)
                            ) as Class<*>
                            val zero: Byte = 0
                            method = decoderClass.getMethod(decodeMethodName(7, zero, zero), Int::class.javaPrimitiveType)
                            MetadataSource.methodCache.put(1667720101, method)
                        }
                        decodedChar = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedTable[tableIndex] = decodedChar
                }
                table = decodedTable
            }
            var result = CharArray(length)
            // System.arraycopy throws IndexOutOfBoundsException when start + length is beyond the
            // table's end.
            System.arraycopy(table, start, result, 0, length)
            // When a mask is given, each mask byte picks one of two reflective decoders, and both
            // get the current char together with the previous decoded char, so each output depends
            // on the one before it.
            if (maskBytes != null) {
                val masked = CharArray(length)
                state.index = 0
                // The first char is chained against char code 0.
                var previous = '\u0000'
                while (state.index < length) {
                    val step = counterStart + 63
                    lastCountStart = step % 128
                    // Which mask byte value sends a char to the first decoder depends on the
                    // parity of the current step.
                    if (if (step % 2 == 0) maskBytes[state.index].toInt() == 0 else maskBytes[state.index].toInt() == 1) {
                        val target = state.index
                        val current = result[state.index]
                        val decodedChar: Char
                        try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            var method = MetadataSource.methodCache.get(-1957753505)
                            if (method == null) {
                                val decoderClass = MetadataSource.loadClass(
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 55,
                                    ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                    2708 - Color.blue(0)
                                ) as Class<*>
                                // The method name for this decoder is seeded from keyIndex, unlike
                                // the fixed seeds 7, 10 and 11 used by the other lookups.
                                val nameSeed = (keyIndex and 0xf).toByte()
                                val zero: Byte = 0
                                method = decoderClass.getMethod(
                                    decodeMethodName(nameSeed.toShort(), zero, zero),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                MetadataSource.methodCache.put(-1957753505, method)
                            }
                            decodedChar = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[target] = decodedChar
                    } else {
                        val target = state.index
                        val current = result[state.index]
                        val decodedChar: Char
                        try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            var method = MetadataSource.methodCache.get(-514914610)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val decoderClass = MetadataSource.loadClass(
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 30,
                                    (24846 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                    Color.red(0) + 1319
                                ) as Class<*>
                                val zero: Byte = 0
                                method = decoderClass.getMethod(
                                    decodeMethodName(11, zero, zero),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                MetadataSource.methodCache.put(-514914610, method)
                            }
                            decodedChar = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[target] = decodedChar
                    }
                    // The chain uses the decoded output rather than the input char, so a change at
                    // one position affects every position after it.
                    previous = masked[state.index]
                    try {
                        // state.index is only advanced through this reflective call, so the mask
                        // loop relies on it to end.
                        val args = arrayOf<Any?>(state, state)
                        var method = MetadataSource.methodCache.get(-1462519013)
                        if (method == null) {
                            val classIndex = TextUtils.getOffsetAfter("", 0) + 29
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val advanceClass = MetadataSource.loadClass(
                                classIndex,
                                (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(),
                                2679 - (ViewConfiguration.getPressedStateDuration() shr 16)
                            ) as Class<*>
                            val zero: Byte = 0
                            method = advanceClass.getMethod(decodeMethodName(10, zero, zero), Any::class.java, Any::class.java)
                            MetadataSource.methodCache.put(-1462519013, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = masked
            }
            if (rotation > 0) {
                val step = lastCountStart + 123
                counterStart = step % 128
                if (step % 2 != 0) {
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 1, length)
                    System.arraycopy(copy, 0, result, length * rotation, rotation)
                    System.arraycopy(copy, rotation, result, 0, length / rotation)
                } else {
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    // Rotates left by rotation places: for example, "abcde" with rotation 2 puts
                    // "ab" at split 3 and "cde" at 0, giving "cdeab".
                    val split = length - rotation
                    System.arraycopy(copy, 0, result, split, rotation)
                    System.arraycopy(copy, rotation, result, 0, split)
                }
            }
            // The even-step branch fills position i from result[length - i - 1]; for example,
            // "abc" becomes "cba".
            if (reverse) {
                val step = lastCountStart + 73
                counterStart = step % 128
                val reversed: CharArray
                var next: Int
                if (step % 2 != 0) {
                    reversed = CharArray(length)
                    next = 1
                } else {
                    reversed = CharArray(length)
                    next = 0
                }
                while (true) {
                    state.index = next
                    if (state.index >= length) {
                        break
                    }
                    val loopStep = lastCountStart + 49
                    counterStart = loopStep % 128
                    if (loopStep % 2 != 0) {
                        reversed[state.index] = result[length shl state.index]
                        next = state.index
                        continue
                    }
                    reversed[state.index] = result[length - state.index - 1]
                    next = state.index + 1
                }
                result = reversed
            }
            // Only positive shifts are applied; each char code is lowered by indices[2], so with a
            // shift of 3, char code 100 becomes 97.
            if (shift > 0) {
                var next = 0
                while (true) {
                    state.index = next
                    if (state.index >= length) {
                        break
                    }
                    result[state.index] = (result[state.index].code - indices[2]).toChar()
                    next = state.index + 1
                }
            }
            return String(result)
        }

        /**
         * Called from the companion's init; decodeSeeded depends on seedLong and decodeCharTable
         * depends on encodedChars, so this must run before either is used.
         */
        private fun initSeed() {
            seedLong = -6718183220203161269L
            encodedChars = charArrayOf()
        }

        // Builds a reflective method name from the key bytes.
        private fun decodeMethodName(seed: Short, length: Byte, offset: Byte): String {
            // The name has length * 4 + 1 bytes, so a length of 0, as every caller here passes,
            // gives a one-byte name.
            val count = length * 4 + 1
            val key = keyBytes
            var keyPosition = 3 - offset * 4
            // The first byte is 118 - seed, plus keyPosition when no key bytes are set.
            var value = 118 - seed
            val out = ByteArray(count)
            var outIndex: Int
            // The key is read only after the first byte is written, so a one-byte name is returned
            // before keyBytes is ever accessed.
            if (key == null) {
                value += keyPosition
                outIndex = 0
            } else {
                outIndex = 0
            }
            while (true) {
                keyPosition++
                val nextIndex = outIndex + 1
                out[outIndex] = value.toByte()
                if (nextIndex == count) {
                    // Uses the String(byte[], hibyte) constructor: each byte becomes the low 8
                    // bits of a char whose high byte is 0.
                    return java.lang.String(out, 0).toString()
                }
                // Each later byte is the previous value plus the next key byte, so the name is a
                // running sum over keyBytes starting at index 4 - offset * 4.
                value = key!![keyPosition] + value
                outIndex = nextIndex
            }
        }

        /**
         * Runs first in the companion's init, so keyBytes and keyIndex are set before any
         * reflective name is built.
         */
        private fun initKeys() {
            keyBytes = byteArrayOf()
            keyIndex = 121
        }
    }
}
