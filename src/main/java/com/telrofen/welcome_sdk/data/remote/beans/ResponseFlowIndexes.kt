/*
 * Parses a JSON array response into a list of FlowIndexItem pairs, and supplies the decoding that
 * produces both the JSON key names and the text around toString's output. fromResponseBody walks
 * the array and asks decodeWithFlag for two key names per element. decodeWithFlag applies
 * per-character transforms that it resolves reflectively through MetadataSource, caching each
 * Method by an integer key and naming it with decodeBytesWithKey. toString relies on decodeString,
 * which reads the shared DecodeState table and grid key and names its reflective helpers with
 * decodeChunk. Reflective failures are rethrown as their cause, so exceptions from the invoked
 * methods reach callers unwrapped.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.MetadataSource
import com.telrofen.welcome_sdk.PairCipherState
import com.telrofen.welcome_sdk.ShiftCipherState
import java.io.IOException
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException

/**
 * Shared inputs for the instance-side decoders: decodeChunk reads cipherBytes, and decodeString
 * reads cipherTable and gridKey. This is a different array from the companion's own cipherBytes,
 * which only decodeBytesWithKey reads.
 */
private object DecodeState {
    var cipherBytes: ByteArray? = ByteArray(0)
    var cipherTable: CharArray? = CharArray(0)
    var gridKey: Char = '\u7637'
}

/**
 * equals, hashCode and toString are all overridden below; the first two depend only on
 * flowIndexes.
 */
data class ResponseFlowIndexes(val flowIndexes: List<FlowIndexItem>) {

    companion object {
        /**
         * Byte source for decodeBytesWithKey only; it is not the same array as
         * DecodeState.cipherBytes.
         */
        private var cipherBytes: ByteArray? = ByteArray(0)
        /**
         * Passed unchanged as the second int argument to the per-character reflective transform in
         * decodeWithFlag.
         */
        private var seedValue: Int = 1462995206

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun fromResponseBody(body: ResponseBody): ResponseFlowIndexes {
            val array = JSONArray(body.string())
            val flowIndexes: MutableList<FlowIndexItem> = ArrayList()
            val length = array.length()
            var position = 0
            // Elements are visited in array order, so flowIndexes keeps the response order.
            while (position < length) {
                val item = array.optJSONObject(position)
                val minVolume = AudioTrack.getMinVolume()
                // The key names come from decodeWithFlag rather than literals, and intern()
                // returns the pooled copy. optString falls back to its default when the key is
                // absent instead of throwing.
                val firstValue = item.optString(
                    decodeWithFlag(
                        1 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 3,
                        "",
                        (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 182,
                        true
                    ).intern()
                )
                // The sign of this platform value, mapped to -1, 0 or 1, shifts the offset handed
                // to decodeWithFlag.
                val quartDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val secondValue = item.optString(
                    decodeWithFlag(
                        -ExpandableListView.getPackedPositionChild(0L),
                        4 - TextUtils.getCapsMode("", 0, 0),
                        "",
                        (if (quartDegrees > 0.0) 1 else if (quartDegrees == 0.0) 0 else -1) + 184,
                        false
                    ).intern()
                )
                // The first key's value becomes the first constructor argument and the second
                // key's value the second.
                flowIndexes.add(FlowIndexItem(firstValue, secondValue))
                position++
            }
            return ResponseFlowIndexes(flowIndexes)
        }

        /**
         * Builds a length-character string in three passes. First, each char gets offset added and
         * is then passed, with seedValue, through a reflective two-int transform. Next, if shift
         * is positive, the array is rotated left by shift. Last, if reverse is set, the order is
         * flipped. The encoded string must hold at least length chars.
         */
        private fun decodeWithFlag(shift: Int, length: Int, encoded: String?, offset: Int, reverse: Boolean): String {
            val chars = encoded?.toCharArray()
            // ShiftCipherState carries the loop index and the current char; the reflective step
            // below is what moves the index forward, so the while loop ends only through it.
            val state = ShiftCipherState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars!![state.index]
                // Char arithmetic keeps the low 16 bits, e.g. offset 182 on code 0xFFF0 gives
                // 0x00A6.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val value = result[position]
                val seed = seedValue
                result[position] = try {
                    // The Method is looked up once and stored in MetadataSource.cache under this
                    // integer, so later characters and later calls skip loadClass and getMethod.
                    var method = MetadataSource.cache.get(2081326981)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val owner = MetadataSource.loadClass(
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 29,
                            (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1).toChar(),
                            2650 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        ) as Class<*>
                        val intType = Int::class.javaPrimitiveType
                        // decodeBytesWithKey produces the method name; the target is static, hence
                        // the null receiver in invoke.
                        method = owner.getMethod(decodeBytesWithKey(0, 0, 1), intType, intType)
                        MetadataSource.cache.put(2081326981, method)
                    }
                    (method as Method).invoke(null, value.code, seed) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions from the target in InvocationTargetException,
                    // and rethrowing the cause passes the original exception up. Failures with no
                    // cause, such as a bad cast, propagate as they are.
                    throw e.cause ?: e
                }
                // Reflective step; the loop relies on it to advance the state index.
                try {
                    // This uses the same cache key as the reverse loop below, so whichever runs
                    // first fills it for both.
                    var method = MetadataSource.cache.get(1709355031)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val owner = MetadataSource.loadClass(
                            android.os.Process.getGidForName("") + 30,
                            (35065 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1)).toChar(),
                            Drawable.resolveOpacity(0, 0) + 2002
                        ) as Class<*>
                        method = owner.getMethod(decodeBytesWithKey(0, 0, 0), Any::class.java, Any::class.java)
                        MetadataSource.cache.put(1709355031, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Left rotation: with length 5, shift 2 and "abcde", the first two chars move to the
            // end and the rest to the front, giving "cdeab". shift must not exceed length, or
            // arraycopy gets a negative range and throws.
            if (shift > 0) {
                state.shift = shift
                // The copy holds the unrotated chars, since both arraycopy calls write into
                // result.
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }

            if (reverse) {
                // Reversal writes into a fresh array so reads from result stay intact; "cdeab"
                // becomes "baedc".
                val reversed = CharArray(length)
                // The index is reset because the first loop left it at length; the reflective step
                // advances it again.
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var method = MetadataSource.cache.get(1709355031)
                        if (method == null) {
                            val owner = MetadataSource.loadClass(
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 29,
                                (35065 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(),
                                2003 - android.os.Process.getElapsedCpuTime().compareTo(0L)
                            ) as Class<*>
                            method = owner.getMethod(decodeBytesWithKey(0, 0, 0), Any::class.java, Any::class.java)
                            MetadataSource.cache.put(1709355031, method)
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

        /**
         * Produces length*4+1 chars as a running difference. The first byte is 104 - key*5, and
         * each next byte subtracts the next byte of the companion cipherBytes, reading from index
         * 4 - start*4 onward. For key 2 the first byte is 94; if the next source byte is 10, the
         * second is 84. A length of 0 yields one char and reads no source bytes.
         */
        private fun decodeBytesWithKey(length: Short, start: Short, key: Byte): String {
            val lastIndex = length * 4
            val source = cipherBytes
            var position = 4 - start * 4
            var value = 104 - key * 5
            val buf = ByteArray(lastIndex + 1)
            var index: Int
            // With no source array, the start value becomes position minus that value and position
            // steps forward.
            if (source == null) {
                value = position++ + -value
                index = 0
            } else {
                index = 0
            }
            while (true) {
                // toByte keeps only the low 8 bits of the running Int, so 300 is stored as 44.
                buf[index] = value.toByte()
                val next = index + 1
                if (index == lastIndex) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(buf.size) { (buf[it].toInt() and 0xFF).toChar() })
                }
                val current = source!![position]
                position++
                value += -current
                index = next
            }
        }
    }

    /**
     * Wraps the List's own string form of flowIndexes between a prefix and a suffix produced by
     * decodeString. Each key and length comes from a platform call offset by a constant. The
     * builder starts with room for 49 chars and grows if the text is longer.
     */
    override fun toString(): String {
        val prefixKey = (51 - KeyEvent.normalizeMetaState(0)).toByte()
        val complexToFloat = TypedValue.complexToFloat(0)
        // The sign of complexToFloat(0), as -1, 0 or 1, is subtracted from 32 to give the prefix
        // length.
        val prefixLength = 32 - (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1)
        val builder = StringBuilder(49).append(decodeString(prefixKey, prefixLength, "").intern()).append(flowIndexes)
        val suffixKey = (TextUtils.indexOf("", '0', 0) + 114).toByte()
        val suffixLength = 1 - KeyEvent.getDeadChar(0, 0)
        return builder.append(decodeString(suffixKey, suffixLength, "").intern()).toString()
    }

    /**
     * Decodes length chars from encoded in three stages. First, the shared table and gridKey pass
     * char by char through a reflective one-int transform. Then the input is decoded two chars at
     * a time against that table, read as rows of width cells. Finally every output char is XORed
     * with 0x359a. An odd last char and any pair of equal chars skip the table and only have key
     * subtracted.
     */
    private fun decodeString(key: Byte, length: Int, encoded: String?): String {
        val chars = encoded?.toCharArray()
        val state = PairCipherState()
        var table = DecodeState.cipherTable
        if (table != null) {
            // The transformed table goes into a fresh array, so DecodeState.cipherTable itself is
            // left unchanged between calls.
            val decodedTable = CharArray(table.size)
            var position = 0
            while (position < table.size) {
                val tableChar = table[position]
                decodedTable[position] = try {
                    var method = MetadataSource.cache.get(529045432)
                    if (method == null) {
                        val owner = MetadataSource.loadClass(
                            View.MeasureSpec.getSize(0) + 30,
                            (TextUtils.indexOf("", '0', 0, 0) + 3148).toChar(),
                            1100 - Color.red(0)
                        ) as Class<*>
                        // decodeChunk produces the method name, and the Method is cached under the
                        // same key the grid-width step below uses.
                        method = owner.getMethod(decodeChunk(0, 0, -1), Int::class.javaPrimitiveType)
                        MetadataSource.cache.put(529045432, method)
                    }
                    (method as Method).invoke(null, tableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                position++
            }
            table = decodedTable
        }

        val gridKey = DecodeState.gridKey
        // The char code of the transformed gridKey becomes the grid width for every row and column
        // computation below.
        val gridWidth = try {
            var method = MetadataSource.cache.get(529045432)
            if (method == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                val owner = MetadataSource.loadClass(
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 30,
                    (3148 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1)).toChar(),
                    1100 - View.combineMeasuredStates(0, 0)
                ) as Class<*>
                method = owner.getMethod(decodeChunk(0, 0, -1), Int::class.javaPrimitiveType)
                MetadataSource.cache.put(529045432, method)
            }
            (method as Method).invoke(null, gridKey.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val width = gridWidth.code

        val result = CharArray(length)
        val pairEnd: Int
        // An odd length leaves one unpaired char at the end; e.g. length 7 pairs indices 0 to 5
        // and handles index 6 here.
        if (length % 2 != 0) {
            pairEnd = length - 1
            result[pairEnd] = (chars!![pairEnd].code - key).toChar()
        } else {
            pairEnd = length
        }

        // Characters are decoded in pairs against the grid table.
        if (pairEnd > 1) {
            state.index = 0
            while (state.index < pairEnd) {
                state.first = chars!![state.index]
                state.second = chars[state.index + 1]
                // Equal chars are not looked up in the grid; each one has key subtracted directly.
                if (state.first == state.second) {
                    result[state.index] = (state.first.code - key).toChar()
                    result[state.index + 1] = (state.second.code - key).toChar()
                } else {
                    // This reflective call receives state and width and returns an int that is
                    // compared with state.secondColumn; the branches read state's row and column
                    // fields after it returns.
                    val lookup = try {
                        var method = MetadataSource.cache.get(-696610871)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val owner = MetadataSource.loadClass(
                                (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 78,
                                (49729 - View.MeasureSpec.getSize(0)).toChar(),
                                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 2570
                            ) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod(
                                decodeChunk(51, 0, -1),
                                Any::class.java, Any::class.java, intType,
                                Any::class.java, Any::class.java, intType,
                                Any::class.java, Any::class.java, intType,
                                Any::class.java, Any::class.java, intType,
                                Any::class.java
                            )
                            MetadataSource.cache.put(-696610871, method)
                        }
                        (method as Method).invoke(
                            null,
                            state, state, width,
                            state, state, width,
                            state, state, width,
                            state, state, width,
                            state
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // When the result matches secondColumn, another reflective call gives the
                    // first table index. The second index is the row-major position
                    // secondRow*width + secondColumn, e.g. row 2, column 3 with width 5 gives 13.
                    if (lookup == state.secondColumn) {
                        val firstIndex = try {
                            var method = MetadataSource.cache.get(1699246629)
                            if (method == null) {
                                val owner = MetadataSource.loadClass(
                                    Gravity.getAbsoluteGravity(0, 0) + 33,
                                    (AndroidCharacter.getMirror('0').code + 54708).toChar(),
                                    622 - Color.argb(0, 0, 0, 0)
                                ) as Class<*>
                                val intType = Int::class.javaPrimitiveType
                                method = owner.getMethod(
                                    decodeChunk(50, 0, -1),
                                    Any::class.java, Any::class.java, intType, intType,
                                    Any::class.java, Any::class.java, intType, intType,
                                    Any::class.java, intType, Any::class.java
                                )
                                MetadataSource.cache.put(1699246629, method)
                            }
                            (method as Method).invoke(
                                null,
                                state, state, width, width,
                                state, state, width, width,
                                state, width, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondIndex = state.secondRow * width + state.secondColumn
                        result[state.index] = table!![firstIndex]
                        result[state.index + 1] = table[secondIndex]
                    } else if (state.firstRow == state.secondRow) {
                        // In the same row, both columns step one to the left with wraparound;
                        // adding width before the modulo keeps column 0 from going negative, so
                        // with width 5 column 0 becomes 4.
                        state.firstColumn = (state.firstColumn + width - 1) % width
                        state.secondColumn = (state.secondColumn + width - 1) % width
                        val firstIndex = state.firstRow * width + state.firstColumn
                        val secondIndex = state.secondRow * width + state.secondColumn
                        result[state.index] = table!![firstIndex]
                        result[state.index + 1] = table[secondIndex]
                    } else {
                        // For different rows and columns, each char keeps its row and takes the
                        // other's column: the opposite corners of their rectangle.
                        val firstIndex = state.firstRow * width + state.secondColumn
                        val secondIndex = state.secondRow * width + state.firstColumn
                        result[state.index] = table!![firstIndex]
                        result[state.index + 1] = table[secondIndex]
                    }
                }
                // The index advances by two and pairEnd is even, so the loop stops exactly at
                // pairEnd.
                state.index += 2
            }
        }

        for (position in 0 until length) {
            // Applied after the table step to every char, including the odd tail; XORing with the
            // same constant twice restores the original char.
            result[position] = (result[position].code xor 0x359a).toChar()
        }
        return String(result)
    }

    /**
     * Works like decodeBytesWithKey but reads DecodeState.cipherBytes and produces length*2+1
     * chars. The first byte is 122 - offset, e.g. 120 for offset 2, and each later byte subtracts
     * the next source byte. position is incremented before each write, so the first source byte
     * read is at start + 5, which is index 4 for start -1.
     */
    private fun decodeChunk(offset: Int, length: Short, start: Short): String {
        var value = 122 - offset
        val lastIndex = length * 2
        var position = start + 4
        val source = DecodeState.cipherBytes
        val buf = ByteArray(lastIndex + 1)
        var index = -1
        // With no source array, the start value becomes position minus that value.
        if (source == null) {
            value = -value + position
            index = -1
        }
        while (true) {
            index++
            position++
            buf[index] = value.toByte()
            if (index == lastIndex) {
                // Each byte becomes one char with a zero high byte.
                return String(CharArray(buf.size) { (buf[it].toInt() and 0xFF).toChar() })
            }
            value = -source!![position] + value
        }
    }

    /**
     * Compares only flowIndexes, matching hashCode, so equal instances always hash alike; list
     * equality depends on element order.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ResponseFlowIndexes -> false
            flowIndexes != other.flowIndexes -> false
            else -> true
        }
    }

    /**
     * Delegates to the list so that it agrees with equals above.
     */
    override fun hashCode(): Int {
        return flowIndexes.hashCode()
    }
}
