/*
 * Holds the pass or fail result of an antifraud check and builds it from an HTTP response body.
 * parse reads the body as JSON, recovers a field name and an expected value through
 * decodeIntArray, and sets the flag when that field matches the value, ignoring case. toString
 * gets the text around the flag through decryptChars. Both decoders call helper methods by
 * reflection: each looks up a Method in MetadataSource.methodCache under a fixed int key, and on a
 * miss loads the owner class with MetadataSource.loadClass, builds the method name with decodeName
 * or decodeBytes and caches it, so later calls skip that lookup.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.MetadataSource
import java.lang.reflect.Method
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Immutable, and passed is its only state, so equals, hashCode and toString all depend on that one
 * flag.
 */
class ResponseAntifraud(private val passed: Boolean) {
    override fun equals(other: Any?): Boolean {
        // The identity check returns early before the type check and field comparison.
        if (this === other) return true
        if (other !is ResponseAntifraud) return false

        if (passed != other.passed) return false

        return true
    }

    /**
     * Reads the flag through dispatch, which casts args[0] back to ResponseAntifraud and returns
     * its passed field; the other three arguments play no part in that result.
     */
    fun isPassed():Boolean{return dispatch(arrayOf<Any>(this,), 845243955, -845243955, System.identityHashCode(this)) as Boolean }

    override fun hashCode(): Int {
        // Maps true to 1 and false to 0, so equal instances always share a hash code, as the
        // equals contract requires.
        return if (passed) 1 else 0
    }

    override fun toString(): String {
        // The text around the value is stored encrypted
        val builder = StringBuilder(31)
        // Sets how many chars decryptChars decodes for the text before the flag.
        val prefixLength = 24 - android.os.Process.getGidForName("")
        val prefix = arrayOfNulls<Any>(1)
        // The first argument is the left-rotation count, and reverse is false, so only the
        // per-char transform and any rotation apply.
        decryptChars(19 - View.combineMeasuredStates(0, 0), prefixLength, "",
                196 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), false, prefix)
        // intern() returns the pooled canonical copy of the decoded text before it is appended.
        builder.append((prefix[0] as String).intern()).append(passed)
        val maxVolume = AudioTrack.getMaxVolume()
        // The sign of the maximum volume, as 1, 0 or -1, becomes the rotation count; decryptChars
        // rotates only when it is positive.
        val suffixShift = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
        val suffix = arrayOfNulls<Any>(1)
        // The suffix goes through the same decoder with its own length and char offset.
        decryptChars(suffixShift, TextUtils.getOffsetBefore("", 0) + 1, "",
                136 - (android.os.Process.myTid() shr 22), false, suffix)
        // The result is the prefix, then the flag printed as true or false, then the suffix.
        return builder.append((suffix[0] as String).intern()).toString()
    }

    companion object {
        /**
         * The second argument to the reflective per-char transform in decryptChars, the same for
         * every char.
         */
        private const val charKey: Int = 1462995209
        /**
         * Source bytes for decodeName; each one read is subtracted from the running value to give
         * the next char.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * Source bytes for decodeBytes, where each byte read is a step subtracted from the running
         * value.
         */
        private val blockNameBytes: ByteArray? = byteArrayOf()
        /**
         * Masked with 0x2a before it is passed as the value seed to decodeBytes.
         */
        private val nameSeed: Int = 28
        /**
         * Raw key words for decodeIntArray; each word goes through a reflective transform before
         * use, and the cipher reads keys up to index 17.
         */
        private val keyTable: IntArray? = intArrayOf()

        @JvmStatic
        fun parse(body: ResponseBody): ResponseAntifraud {
            // ResponseBody.string() reads the whole body, and a body can be read only once, so
            // parse needs a body nothing has read yet.
            val json = JSONObject(body.string())
            val key = arrayOfNulls<Any>(1)
            decodeIntArray(intArrayOf(), 6 - Color.alpha(0), key)
            // optString returns an empty string instead of throwing when the field is absent.
            val outcome = json.optString((key[0] as String).intern())
            val expected = arrayOfNulls<Any>(1)
            decodeIntArray(intArrayOf(), TextUtils.getCapsMode("", 0, 0) + 6, expected)
            // The comparison ignores case, and any outcome other than the expected value gives an
            // instance whose flag is false.
            return ResponseAntifraud(outcome.equals((expected[0] as String).intern(), true))
        }

        // Indirect accessor for the outcome flag of the instance passed in args[0]
        @JvmStatic
        fun dispatch(args: Array<Any>, key: Int, checkKey: Int, identityHash: Int): Any {
            // A ClassCastException is thrown if args[0] is not a ResponseAntifraud.
            return (args[0] as ResponseAntifraud).passed
        }

        // Decrypts an obfuscated string char by char, then optionally rotates and reverses it
        private fun decryptChars(shift: Int, length: Int, encoded: String?, offset: Int, reverse: Boolean, out: Array<Any?>) {
            val source = encoded?.toCharArray()
            val state = CharCipherState()
            val data = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = source!![state.index].code
                // Each char is first shifted by adding offset to its code; for example, code 65
                // with offset 3 becomes 68.
                data[state.index] = (state.current + offset).toChar()
                val position = state.index
                val value = data[position]
                // The shifted char is then replaced by the result of a reflective two-int helper,
                // called with the char code and charKey.
                data[position] = try {
                    var method = MetadataSource.methodCache.get(2081326981)
                    if (method == null) {
                        val classIndex = 29 - KeyEvent.normalizeMetaState(0)
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val owner = MetadataSource.loadClass(classIndex,
                                ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar(),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2650) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        // With lengthSeed 0, decodeName produces a one-char name and never indexes
                        // nameBytes.
                        decodeName(0, 1, -1, name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        MetadataSource.methodCache.put(2081326981, method)
                    }
                    (method as Method).invoke(null, value.code, charKey) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception in InvocationTargetException, and
                    // rethrowing the cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
                // This helper gets the shared state twice; nothing else in the loop body changes
                // state.index, so the loop advances only through this call.
                try {
                    var method = MetadataSource.methodCache.get(1709355031)
                    if (method == null) {
                        val classIndex = 29 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val owner = MetadataSource.loadClass(classIndex,
                                (35064 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                                Gravity.getAbsoluteGravity(0, 0) + 2002) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, -1, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        MetadataSource.methodCache.put(1709355031, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by shift; for example, length 5 with shift 2 turns abcde into cdeab, so
            // the first two chars move to the end.
            if (shift > 0) {
                state.shift = shift
                // A copy is needed because both arraycopy calls write into data while reading the
                // original order.
                val copy = data.copyOf(data.size)
                System.arraycopy(copy, 0, data, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, data, 0, length - state.shift)
            }
            // Reverses the data after any rotation, writing it back to front into a new array; for
            // example, cdeab becomes baedc.
            if (reverse) {
                val copy = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    copy[state.index] = data[length - state.index - 1]
                    try {
                        // This is the same cached helper as in the first loop and the only step
                        // here that changes state between iterations.
                        var method = MetadataSource.methodCache.get(1709355031)
                        if (method == null) {
                            val owner = MetadataSource.loadClass(KeyEvent.keyCodeFromString("") + 29,
                                    (TextUtils.indexOf("", "", 0, 0) + 35064).toChar(),
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 2002) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, -1, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            MetadataSource.methodCache.put(1709355031, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(copy)
                return
            }
            out[0] = String(data)
        }

        // Decrypts an obfuscated string stored as pairs of ints with a 16-round block cipher
        private fun decodeIntArray(encoded: IntArray, length: Int, out: Array<Any?>) {
            val state = BlockCipherState()
            val block = CharArray(4)
            val chars = CharArray(encoded.size * 2)
            // keyTable is decoded word by word into a fresh array, leaving the companion field
            // unchanged.
            var decodedKeys = keyTable
            if (decodedKeys != null) {
                val count = decodedKeys.size
                val keys = IntArray(count)
                for (i in 0 until count) {
                    val value = decodedKeys[i]
                    keys[i] = try {
                        var method = MetadataSource.methodCache.get(445806928)
                        if (method == null) {
                            val classIndex = TextUtils.indexOf("", "", 0, 0) + 31
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val owner = MetadataSource.loadClass(classIndex,
                                    (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                                    ExpandableListView.getPackedPositionChild(0L) + 3134) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            // With lengthSeed 0, decodeBytes builds a one-char name and returns
                            // before reading any byte from blockNameBytes.
                            decodeBytes((nameSeed and 0x2a).toByte().toInt(), 0, 0, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            MetadataSource.methodCache.put(445806928, method)
                        }
                        (method as Method).invoke(null, value) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decodedKeys = keys
            }
            // keys is sized from the decoded table; the rounds and the final whitening read
            // indexes 0 to 17, so the table needs at least 18 entries.
            val count = decodedKeys!!.size
            val keys = IntArray(count)
            // keyTable is decoded a second time, and that copy is what fills keys.
            var roundKeys = keyTable
            if (roundKeys != null) {
                val roundCount = roundKeys.size
                val decoded = IntArray(roundCount)
                for (i in 0 until roundCount) {
                    val value = roundKeys[i]
                    decoded[i] = try {
                        var method = MetadataSource.methodCache.get(445806928)
                        if (method == null) {
                            val classIndex = TextUtils.indexOf("", '0', 0, 0) + 32
                            val classKey = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val owner = MetadataSource.loadClass(classIndex, classKey,
                                    3133 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes((nameSeed and 0x2a).toByte().toInt(), 0, 0, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            MetadataSource.methodCache.put(445806928, method)
                        }
                        (method as Method).invoke(null, value) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                roundKeys = decoded
            }
            System.arraycopy(roundKeys, 0, keys, 0, count)
            state.index = 0
            while (state.index < encoded.size) {
                // Each int pair is split into four 16-bit chars, high half first, and then
                // rejoined into two 32-bit halves; for example, 0x00410042 gives the chars 0x0041
                // and 0x0042.
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // keys goes through permuteKeys before and after each block, so each block starts
                // from the arrangement the previous block left.
                BlockCipherState.permuteKeys(keys)
                // Sixteen rounds run on the halves: left is XORed with the round key and mixed by
                // roundFunction, a reflective helper turns that and state into next, and the
                // halves then rotate.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val next = try {
                        var method = MetadataSource.methodCache.get(100851702)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val classIndex = 76 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                            val classKey = TextUtils.indexOf("", "").toChar()
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val owner = MetadataSource.loadClass(classIndex, classKey,
                                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 2031) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(1, 0, 0, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java)
                            MetadataSource.methodCache.put(100851702, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the last round's swap, then XORs in keys[16] and keys[17].
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // ushr splits each half without sign extension, so the high char never picks up
                // copied sign bits.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.permuteKeys(keys)
                // The writes start at state.index*2, so if the index moves by two per pair,
                // consecutive pairs fill adjacent four-char runs: index 0 fills 0 to 3 and index 2
                // fills 4 to 7.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                // This helper is the only step in the loop body that can move state.index before
                // the next pair is read.
                try {
                    var method = MetadataSource.methodCache.get(1847782002)
                    if (method == null) {
                        val owner = MetadataSource.loadClass(49 - TextUtils.lastIndexOf("", '0', 0, 0),
                                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                1269 - (ViewConfiguration.getLongPressTimeout() shr 16)) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        MetadataSource.methodCache.put(1847782002, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars become the string, which drops any decoded chars past
            // the wanted text.
            out[0] = String(chars, 0, length)
        }

        // Builds a reflective method name from nameBytes
        private fun decodeName(lengthSeed: Int, valueSeed: Short, indexSeed: Int, out: Array<Any?>) {
            // The start value is 104 minus five times valueSeed, and the length is 1 minus three
            // times lengthSeed, so lengthSeed 0 gives one char.
            var value = 104 - valueSeed * 5
            val length = 1 - lengthSeed * 3
            var index = indexSeed + 4
            val source = nameBytes
            val bytes = ByteArray(length)
            var filled = 0
            // When nameBytes is null, the start value is negated and then increased by length.
            if (source == null) {
                value = -value + length
            }
            // Each pass stores the current value as a byte and then subtracts the next source byte
            // to get the following char.
            while (true) {
                bytes[filled] = value.toByte()
                index++
                if (++filled == length) {
                    // ISO_8859_1 maps each byte to the char with the same code in the range 0 to
                    // 255.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value = -source!![index] + value
            }
        }

        // Builds a reflective method name from blockNameBytes
        private fun decodeBytes(valueSeed: Int, lengthSeed: Short, indexSeed: Short, out: Array<Any?>) {
            // lengthSeed 0 gives a length of 1, and indexSeed 0 starts reading at source index 4.
            val length = 1 - lengthSeed * 3
            val source = blockNameBytes
            var index = 4 - indexSeed * 4
            var value = 120 - valueSeed
            val bytes = ByteArray(length)
            // With a non-null source, the first byte is the start value and the first step comes
            // from source[index]; with a null source, the step starts at length.
            run decode@{
                var step: Int
                var filled: Int
                if (source == null) {
                    step = length
                    filled = 0
                } else {
                    bytes[0] = value.toByte()
                    filled = 1
                    if (filled == length) {
                        return@decode
                    }
                    step = source[index].toInt()
                }
                // Each pass subtracts the step from the value, stores the resulting byte and reads
                // the next step until length bytes are filled.
                while (true) {
                    index++
                    value += -step
                    bytes[filled++] = value.toByte()
                    if (filled == length) {
                        break
                    }
                    step = source!![index].toInt()
                }
            }
            out[0] = String(bytes, Charsets.ISO_8859_1)
        }
    }
}
