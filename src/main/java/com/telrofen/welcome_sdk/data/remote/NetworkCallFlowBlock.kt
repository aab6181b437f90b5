/*
 * Runs a suspending network block, maps the returned body through a ResponseMapper, logs the
 * mapped value, and emits either a Success or an Error state to a FlowCollector. The log message
 * is built at run time by decodeString. decodeString passes stored characters through static
 * methods that it resolves by reflection and caches in MethodCache, chains each character with the
 * previous result, and then may rotate, reverse and subtract an offset. unpackChunk builds the
 * names of those methods from keyBytes. The companion's mutable fields are shared by every
 * instance and every call.
 */
package com.telrofen.welcome_sdk.data.remote

import android.os.Process
import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.MethodCache
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMapper
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import timber.log.Timber

/**
 * Wraps a block of code that performs a network call. If the network call is successful, the result
 * will be mapped to a state that the SDK modules can process.
 * Any exception in the block or in the mapping will be interpreted as a failed network call.
 */
internal class NetworkCallFlowBlock<ResponseType : Any>(
    private val block: suspend () -> ResponseBody,
    private val mapper: ResponseMapper<ResponseType>
) {

    /**
     * Exactly one state is emitted per call. Because emit sits outside the try, an exception
     * thrown by the collector itself goes to the caller instead of becoming an Error.
     */
    suspend fun collectInto(collector: FlowCollector<NetworkCallState<ResponseType?>>) {
        val result = try {
            val body = block()
            val mapped = mapper.map(body)
            var message = ""
            // decodeString hands back its text through the callback, so message holds the decoded
            // text only after this call returns normally.
            decodeString(true, "", intArrayOf()) { message = it }
            // The decoded text is used as the Timber format string, with the mapped value as its
            // argument.
            Timber.d(message.intern(), mapped)
            NetworkCallState.Success(mapped)
        } catch (error: Exception) {
            // Failures from the block, the mapper and the message decoding all end up here. Only
            // Exception is caught, so Errors such as OutOfMemoryError still propagate.
            Timber.e(error)
            NetworkCallState.Error(error)
        }
        collector.emit(result)
    }

    companion object {
        private const val keySeed = 216
        private var keyBytes: ByteArray? = byteArrayOf()

        private var encodedChars = CharArray(0)
        /**
         * During decoding both counters are recomputed modulo 128. The parity of cycleHigh decides
         * which branch the reverse loop takes on the next decode.
         */
        private var cycleLow = 0
        private var cycleHigh = 1

        // Rethrows the cause of a failed reflective call when there is one
        private inline fun <T> unwrapCause(action: () -> T): T =
            try {
                action()
            } catch (error: Throwable) {
                // Callers see the target method's own exception instead of the
                // InvocationTargetException wrapper. A throwable without a cause is rethrown as it
                // is.
                throw error.cause ?: error
            }

        /**
         * Builds a string of length*3+1 characters. The first is start+107, and each later one is
         * the previous value minus the next keyBytes byte, read from index 4-offset*3 onward. With
         * length 0 the loop stops right after writing the first slot, so the result is one
         * character derived from start alone, and keyBytes is never read.
         */
        private fun unpackChunk(offset: Int, length: Byte, start: Byte, onChunkReady: (String) -> Unit) {
            val count = length * 3
            var keyNum = start + 107
            val bytes = keyBytes
            var keyIndex = 4 - offset * 3
            val buffer = ByteArray(count + 1)
            var index = -1

            // When there are no key bytes, the read index moves forward by one and the start value
            // is replaced by count minus itself.
            if (bytes == null) {
                keyIndex++
                keyNum = -keyNum + count
                index = -1
            }
            while (true) {
                index++
                buffer[index] = keyNum.toByte()
                // The end is checked after each write, so the last slot is filled before any
                // further key byte is read.
                if (index == count) {
                    // Each byte becomes one character with a zero high byte
                    onChunkReady(String(CharArray(buffer.size) { (buffer[it].toInt() and 0xff).toChar() }))
                    return
                }
                val next = bytes!![keyIndex]
                keyIndex++
                keyNum = -next + keyNum
            }
        }

        /**
         * options holds, in order, the start index into encodedChars, the result length, a
         * per-character subtraction offset and a rotation amount. A non-null text chooses the
         * chaining method for each position, and format turns on reversal.
         */
        private fun decodeString(
            format: Boolean,
            text: String?,
            options: IntArray,
            onResult: (String) -> Unit
        ) {
            val decoded = text?.toByteArray(charset(""))
            val cursor = DecodeCursor()
            val start = options[0]
            val length = options[1]
            val offset = options[2]
            val shift = options[3]

            // Every stored character is first passed through a looked-up transform
            var source = encodedChars
            // The results go into a new array, so encodedChars itself is left unchanged.
            val transformed = CharArray(source.size)
            cycleLow = (cycleHigh + 3) % 128
            for (i in source.indices) {
                val char = source[i]
                transformed[i] = unwrapCause {
                    // Lookups are memoized under a fixed integer key, so the reflective resolution
                    // runs only on the first use of each key.
                    var method: Any? = MethodCache.methods.get(1667720101)
                    if (method == null) {
                        val owner = MethodCache.resolveClass(
                            27 - Process.getGidForName(""),
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            2278 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        ) as Class<*>
                        var name = ""
                        unpackChunk(0, 0, keyBytes!!.size.toByte()) { name = it }
                        method = owner.getMethod(name, Int::class.java)
                        MethodCache.methods.put(1667720101, method)
                    }
                    (method as Method).invoke(null, char.code) as Char
                }
            }
            source = transformed

            // Copies the window [start, start+length) of the transformed characters. A window that
            // runs past the end throws IndexOutOfBoundsException.
            var value = CharArray(length).also {
                source.copyInto(it, startIndex = start, endIndex = start + length)
            }

            // Chain each character with the previous result, choosing the transform by the key byte
            if (decoded != null) {
                val chained = CharArray(length)
                cursor.position = 0
                // previous starts at code 0, so the first character is chained with zero.
                var previous = '\u0000'
                while (cursor.position < length) {
                    cycleLow = (cycleHigh + 27) % 128
                    val index = cursor.position
                    val current = value[cursor.position]
                    // A byte equal to 1 selects one two-argument method and any other byte selects
                    // the other. Both receive the current code and the previous output code.
                    if (decoded[cursor.position].toInt() == 1) {
                        chained[index] = unwrapCause {
                            var method: Any? = MethodCache.methods.get(-1957753505)
                            if (method == null) {
                                val owner = MethodCache.resolveClass(
                                    55 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toChar(),
                                    2708 - ((Process.getThreadPriority(0) + 20) shr 6)
                                ) as Class<*>
                                var name = ""
                                unpackChunk(0, 0, 2) { name = it }
                                method = owner.getMethod(name, Int::class.java, Int::class.java)
                                MethodCache.methods.put(-1957753505, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        chained[index] = unwrapCause {
                            var method: Any? = MethodCache.methods.get(-514914610)
                            if (method == null) {
                                val owner = MethodCache.resolveClass(
                                    SystemClock.currentThreadTimeMillis().compareTo(-1L) + 29,
                                    (24847 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                                    1319 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                                ) as Class<*>
                                var name = ""
                                unpackChunk(0, 0, 0) { name = it }
                                method = owner.getMethod(name, Int::class.java, Int::class.java)
                                MethodCache.methods.put(-514914610, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // Chaining uses the output rather than the input, so each result depends on
                    // every earlier one.
                    previous = chained[cursor.position]
                    // No other statement in this loop changes cursor.position, so the loop ends
                    // only through this call.
                    unwrapCause {
                        var method: Any? = MethodCache.methods.get(-1462519013)
                        if (method == null) {
                            val owner = MethodCache.resolveClass(
                                30 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 2679
                            ) as Class<*>
                            var name = ""
                            unpackChunk(0, 0, 1) { name = it }
                            method = owner.getMethod(name, Any::class.java, Any::class.java)
                            MethodCache.methods.put(-1462519013, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                value = chained
            }

            // Shift
            if (shift > 0) {
                // Rotates left by shift. With length 5 and shift 2, ABCDE becomes CDEAB. shift
                // must not exceed length.
                val root = CharArray(length)
                value.copyInto(root, destinationOffset = 0)
                System.arraycopy(root, 0, value, length - shift, shift)
                System.arraycopy(root, shift, value, 0, length - shift)
            }

            // Reverse
            if (format) {
                val root = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    val step = cycleHigh + 13
                    cycleLow = step % 128
                    // With cycleHigh at its initial value of 1, step is 14, which is even, so the
                    // plain reversal branch runs.
                    if (step % 2 != 0) {
                        root[cursor.position] = value[length shr cursor.position shl 1]
                        cursor.position = cursor.position / 0
                    } else {
                        // Fills root from the end of value, so ABC becomes CBA.
                        root[cursor.position] = value[length - cursor.position - 1]
                        cursor.position++
                    }
                }
                value = root
            }

            // Subtract the offset from the charCode of the decoded character.
            if (offset > 0) {
                // cycleHigh is reassigned only here, so it changes only on calls with a positive
                // offset.
                cycleHigh = (cycleLow + 47) % 128

                cursor.position = 0
                while (cursor.position < length) {
                    cycleLow = (cycleHigh + 115) % 128

                    // options[2] is the same value as offset. For example, code 72 with offset 2
                    // becomes 70.
                    value[cursor.position] = (value[cursor.position].code - options[2]).toChar()
                    cursor.position++
                }
            }

            val result = String(value)

            cycleLow = (cycleHigh + 97) % 128

            // The function returns Unit, so the string reaches the caller only through onResult.
            return onResult(result)
        }
    }
}
