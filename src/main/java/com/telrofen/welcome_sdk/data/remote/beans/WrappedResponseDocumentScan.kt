/*
 * Holds the result of a document scan request: a pair of ResponseSuccess and
 * IResponseDocumentScan, a Throwable, or both. It exposes them through getters, equals and
 * hashCode. Each of these first steps the shared companion counters flowSeed and flowState modulo
 * 128. toString goes through dispatchToString to buildDescription, which joins the pair and the
 * error with text pieces made by decode. The companion init must run before any decode, because it
 * fills the keys and name bytes that decode and decodeName read.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.MetadataSource

import java.lang.reflect.Method

import kotlin.Pair

/**
 * Both constructor values default to null, so an instance may hold a pair, an error, both or
 * neither; nothing requires exactly one to be set.
 */
class WrappedResponseDocumentScan(
    private val documentScanPair: Pair<ResponseSuccess, IResponseDocumentScan>? = null,
    private val error: Throwable? = null
) {

    /**
     * Reads flowSeed once into seed, so both flowState updates start from the same value. With
     * seed 1, flowState becomes 118 and then 116, and since 116 is even the pair is returned.
     */
    fun getDocumentScanPair(): Pair<ResponseSuccess, IResponseDocumentScan>? {
        val seed = flowSeed
        flowState = (seed + 117) % 128
        val pair = documentScanPair
        val check = seed + 115
        flowState = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
        return pair
    }

    /**
     * Works like getDocumentScanPair with other offsets. With seed 1, flowState goes to 20 and
     * then 42, which is even, so the error is returned.
     */
    fun getError(): Throwable? {
        val seed = flowSeed
        flowState = (seed + 19) % 128
        val failure = error
        val check = seed + 41
        flowState = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
        return failure
    }

    companion object {

        /**
         * Source bytes for decodeName. The companion init sets them, and decodeName only reads
         * them.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        /**
         * Round keys and masks read by decode. initKeys sets all four in the companion init;
         * before that each is the zero char.
         */
        private var secondRoundKey = '\u0000'
        private var firstRoundKey = '\u0000'
        private var secondRoundMask = '\u0000'
        private var firstRoundMask = '\u0000'

        // Counters stepped on every call; some parities make the call throw
        private var decodeState = 0
        private var decodeSeed = 0
        private var flowState = 0
        private var flowSeed = 0

        /**
         * The order matters: initNameBytes and initKeys fill the values that decode and decodeName
         * read. The counters are then set to seeds of 1, so the last step leaves flowState at 30.
         */
        init {
            initNameBytes()
            decodeState = 0
            decodeSeed = 1
            flowState = 0
            flowSeed = 1
            initKeys()
            val step = flowSeed + 29
            flowState = step % 128
        }

        /**
         * Passes args on to buildDescription, which expects the WrappedResponseDocumentScan at
         * args[0]; the three Int parameters are not read here.
         */
        @JvmStatic
        fun dispatchToString(args: Array<Any?>, first: Int, second: Int, third: Int): Any {
            return buildDescription(args)
        }

        // Decodes an encoded string two chars at a time; each half-round runs through a method looked up by reflection
        private fun decode(encoded: String, length: Int, out: Array<Any?>) {
            decodeState = (decodeSeed + 85) % 128
            val source = encoded.toCharArray()
            val cursor = DecodeCursor()
            val result = CharArray(source.size)
            cursor.index = 0
            val block = CharArray(2)
            // Each pass fills two chars, so the loop reads source[cursor.index + 1]. It depends on
            // the reflective call at the end of the pass to move cursor.index forward.
            while (cursor.index < source.size) {
                decodeState = (decodeSeed + 1) % 128
                block[0] = source[cursor.index]
                block[1] = source[cursor.index + 1]
                // sum starts at a fixed value and drops by 40503 after each of the 16 rounds, so
                // every round mixes in a different sum.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    decodeSeed = (decodeState + 95) % 128
                    val right = block[1]
                    val left = block[0]
                    // Adds left to sum, then XORs that with left shifted up by 4 plus the low 16
                    // bits of the round key XORed with a 64-bit constant.
                    val mixed = (left.code + sum) xor
                            ((left.code shl 4) + ((firstRoundKey.code.toLong() xor 0x3d3e8e53eaef2fc8L).toInt() and 0xFFFF))
                    val shifted = left.code ushr 5
                    val newRight = try {
                        val args = arrayOf<Any?>(right.code, mixed, shifted, firstRoundMask.code)
                        // The Method is resolved once and cached under this key, and later rounds
                        // and later decode calls reuse it.
                        var method = MetadataSource.methodCache[-1390601479]
                        if (method == null) {
                            val cls = MetadataSource.resolveClass(
                                75 - Color.green(0),
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                2031 - ExpandableListView.getPackedPositionGroup(0L)
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, nameOut)
                            val intType = Int::class.javaPrimitiveType
                            method = cls.getMethod(nameOut[0] as String, intType, intType, intType, intType)
                            MetadataSource.methodCache[-1390601479] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps errors thrown by the target, so the cause is thrown
                        // again and callers see the target's own exception.
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val left2 = block[0]
                    val mixed2 = (newRight.code + sum) xor
                            ((newRight.code shl 4) + ((secondRoundKey.code.toLong() xor 0x3d3e8e53eaef2fc8L).toInt() and 0xFFFF))
                    val shifted2 = newRight.code ushr 5
                    val newLeft = try {
                        val args = arrayOf<Any?>(left2.code, mixed2, shifted2, secondRoundMask.code)
                        // Uses the same cache key as the first half-round, so once either lookup
                        // has run, this branch skips class resolution.
                        var method = MetadataSource.methodCache[-1390601479]
                        if (method == null) {
                            val touchSlopOffset = 75 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val cls = MetadataSource.resolveClass(
                                touchSlopOffset,
                                ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1).toChar(),
                                2032 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, nameOut)
                            val intType = Int::class.javaPrimitiveType
                            method = cls.getMethod(nameOut[0] as String, intType, intType, intType, intType)
                            MetadataSource.methodCache[-1390601479] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // After 16 rounds the block is written back to the same two positions it was read
                // from.
                result[cursor.index] = block[0]
                result[cursor.index + 1] = block[1]
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    // Moves the cursor through a reflective method that takes the cursor as both
                    // arguments. Without it, cursor.index would stay put and the while loop would
                    // not end.
                    var method = MetadataSource.methodCache[-323188078]
                    if (method == null) {
                        val cls = MetadataSource.resolveClass(
                            30 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (53705 - View.combineMeasuredStates(0, 0)).toChar(),
                            505 - Color.blue(0)
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 1, nameOut)
                        method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        MetadataSource.methodCache[-323188078] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // String(CharArray, offset, count) throws if length is larger than the result size, so
            // callers must pass a length within the encoded string's size.
            out[0] = String(result, 0, length)
        }

        /**
         * Builds prefix, pair, separator, error and suffix in that order. Each text piece comes
         * from decode, with a length taken from platform calls.
         */
        private fun buildDescription(args: Array<Any?>): Any {
            val scan = args[0] as WrappedResponseDocumentScan
            val pair = scan.documentScanPair
            val error = scan.error
            val builder = StringBuilder(86)
            // getScrollDefaultDelay shr 16 is 0 for any delay below 65536, which gives a prefix
            // length of 45.
            val prefixLength = 45 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val prefix = arrayOfNulls<Any>(1)
            decode("", prefixLength, prefix)
            val withPair = builder.append((prefix[0] as String).intern()).append(pair)
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            // Only the sign of the packed position is used: negative gives 8, zero gives 7 and
            // positive gives 6.
            val separatorLength = 7 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
            val separator = arrayOfNulls<Any>(1)
            decode("", separatorLength, separator)
            val withError = withPair.append((separator[0] as String).intern()).append(error)
            val maxVolume = AudioTrack.getMaxVolume()
            // The sign of the maximum volume becomes the suffix length, so a positive maximum
            // gives 1.
            val suffixLength = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
            val suffix = arrayOfNulls<Any>(1)
            decode("", suffixLength, suffix)
            val description = withError.append((suffix[0] as String).intern()).toString()
            val step = flowState + 95
            flowSeed = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return description
        }

        private fun initKeys() {
            firstRoundMask = '\u3b3c'
            secondRoundKey = '\u9b31'
            firstRoundKey = '\u8394'
            secondRoundMask = '\u7c3b'
        }

        // Builds a method name from the name bytes
        private fun decodeName(offset: Short, count: Int, base: Int, out: Array<Any?>) {
            // Reading starts at index 4 minus twice the offset; with offset 0 it starts at
            // nameBytes[4].
            var index = 4 - offset * 2
            var value = base + 113
            // The output holds count*4 + 1 bytes. With count 0, the loop writes only the starting
            // value and returns on its first pass without reading nameBytes.
            val last = count * 4
            val source = nameBytes
            val bytes = ByteArray(last + 1)
            var position = -1
            if (source == null) {
                var next = index
                next++
                position = -1
                value = -index + last
                index = next
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    // Each byte is masked with 0xFF so it becomes a char from 0 to 255 and is not
                    // sign-extended.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                    return
                }
                // Each later byte is the previous value minus the current source byte, so the
                // output is a running chain of differences.
                val current = source!![index]
                index++
                value = -current + value
            }
        }

        private fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 213
        }
    }

    /**
     * Returns true for the same instance, or for another WrappedResponseDocumentScan whose pair
     * and error compare equal through their own equals. The counters are stepped on each path.
     */
    override fun equals(other: Any?): Boolean {
        var seed = flowSeed
        flowState = (seed + 115) % 128
        if (this === other) return true
        if (other !is WrappedResponseDocumentScan) {
            seed += 93
            flowState = seed % 128
            return false
        }

        if (this.documentScanPair != other.documentScanPair) {
            flowSeed = (flowState + 9) % 128
            return false
        }

        if (this.error != other.error) {
            val step = flowSeed + 3
            flowState = step % 128
            return step % 2 != 0
        }

        return true
    }

    /**
     * Combines the hashes as 31 * pairHash + errorHash, using 0 for a null field; for example, a
     * pair hash of 5 with a null error gives 155.
     */
    override fun hashCode(): Int {
        var seed = flowSeed
        val check = seed + 31
        flowState = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }

        var result: Int
        if (documentScanPair == null) {
            seed += 89
            flowState = seed % 128
            result = 0
        } else {
            result = documentScanPair.hashCode()
            flowState = (flowSeed + 7) % 128
        }

        val errorHash: Int
        if (error == null) {
            flowState = (flowSeed + 81) % 128
            errorHash = 0
        } else {
            errorHash = error.hashCode()
        }
        result = 31 * result + errorHash

        return result
    }

    override fun toString(): String {
        // buildDescription reads only the array holding this, and the result is cast to String.
        return dispatchToString(arrayOf<Any?>(this), -920857122, 920857122, System.identityHashCode(this)) as String
    }
}
