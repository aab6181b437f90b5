/*
 * Holds a module key string and a supported flag, and gives them equality, hashing and a readable
 * string form. equals hands both objects to the static equalsImpl. toString builds its text from
 * three pieces produced by decodeString. decodeString runs a 16-round Feistel loop over pairs of
 * ints, using round keys taken from keySchedule after each entry is passed through a method found
 * by reflection and cached in MetadataSource.methodCache. Every accessor and decodeString also
 * updates four shared static counters in the companion, without any locking, and the companion's
 * init must fill the name table before decodeName runs.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.MetadataSource
import java.lang.reflect.Method

/**
 * Both constructor values are private vals, so an instance never changes after construction and
 * only the getters below expose them.
 */
class WorkflowModuleWrapper(
    private val key: String,
    private val isSupported: Boolean,
) {

    /**
     * Returns the stored key. On the way it moves the shared counters. With accessToggle at its
     * initial 1, step is 120 so accessCounter becomes 120, and next is 199 so accessToggle becomes
     * 71; 199 is odd, so the branch is skipped.
     */
    fun getKey(): String {
        val step = accessToggle + 119
        accessCounter = step % 128
        val value = key
        val next = accessCounter + 79
        accessToggle = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Reads accessToggle once into a local, so both sums use the same value. Both results go to
     * accessCounter and accessToggle is left unchanged. With toggle 1, accessCounter becomes 14
     * and then 80.
     */
    fun isSupported(): Boolean {
        val toggle = accessToggle
        val step = toggle + 13
        accessCounter = step % 128
        val value = isSupported
        val next = toggle + 79
        accessCounter = next % 128
        return value
    }

    override fun equals(other: Any?): Boolean {
        // Puts this and other into an array for the static helper. equalsImpl never reads the two
        // constants or the identity hash, so they do not affect the result.
        return equalsImpl(arrayOf(this, other), 210918219, -210918219, System.identityHashCode(this)) as Boolean
    }

    /**
     * Starts from key.hashCode() * 31 and adds a flag term. When isSupported is false the term is
     * 0. When it is true, the term is 1 only if accessCounter + 45 is odd: with accessCounter 0,
     * step is 45 and the term stays 1.
     */
    override fun hashCode(): Int {
        val base = key.hashCode() * 31
        var flag = if (isSupported) 1 else 0
        if (flag != 0) {
            val step = accessCounter + 45
            accessToggle = step % 128
            flag = if (step % 2 == 0) 0 else 1
        }
        val result = base + flag
        val next = accessCounter + 119
        accessToggle = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Text is laid out as prefix, key, separator, flag, suffix, each decoded piece interned. The
     * StringBuilder starts with capacity 68.
     */
    override fun toString(): String {
        val moduleKey = key
        val supported = isSupported
        val builder = StringBuilder(68)
        val threadTime = SystemClock.currentThreadTimeMillis()
        // The thread CPU time is mapped to -1, 0 or 1 and subtracted from 33. For the usual
        // non-negative time the mapping gives 1, so the prefix length is 32.
        val prefixLength = 33 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
        val prefix = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), prefixLength, prefix)
        val withKey = builder.append((prefix[0] as String).intern()).append(moduleKey)
        // TextUtils.indexOf of an empty string inside an empty string from index 0 returns 0, so
        // the separator length is 14.
        val separatorLength = TextUtils.indexOf("", "", 0) + 14
        val separator = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), separatorLength, separator)
        val withFlag = withKey.append((separator[0] as String).intern()).append(supported)
        // Searching an empty string for '0' returns -1, so the negation gives a suffix length of
        // 1.
        val suffixLength = -TextUtils.indexOf("", '0')
        val suffix = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(-1850196030, 327895739), suffixLength, suffix)
        val result = withFlag.append((suffix[0] as String).intern()).toString()
        val step = accessToggle + 103
        accessCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0

        // Counters driving the opaque branch conditions
        private var decryptCounter = 0
        private var decryptToggle = 0
        private var accessCounter = 0
        private var accessToggle = 0

        /**
         * Source of round keys for decodeString. init sets it to an empty array, and each entry is
         * mapped through a reflected int method before use.
         */
        private var keySchedule: IntArray? = null

        /**
         * initNameTable runs first so nameBytes is non-null before any decodeName call. The
         * toggles start at 1 and the counters at 0, which fixes the parities seen by the first
         * calls.
         */
        init {
            initNameTable()
            decryptCounter = 0
            decryptToggle = 1
            accessCounter = 0
            accessToggle = 1
            keySchedule = intArrayOf()
        }

        @JvmStatic
        fun equalsImpl(args: Array<Any?>, token: Int, negatedToken: Int, identityHash: Int): Any {
            var result = false
            val wrapper = args[0] as WorkflowModuleWrapper
            val other = args[1]
            if (wrapper === other) {
                val step = accessToggle + 23
                accessCounter = step % 128
                if (step % 2 == 0) {
                    result = true
                }
            } else if (other is WorkflowModuleWrapper) {
                if (wrapper.key != other.key) {
                    val step = accessToggle + 119
                    accessCounter = step % 128
                    val next = accessCounter + 5
                    accessToggle = next % 128
                } else {
                    if (wrapper.isSupported == other.isSupported) {
                        return true
                    }
                    val step = accessToggle + 21
                    accessCounter = step % 128
                }
            }
            return result
        }

        // Decrypts an encoded string with a 16-round Feistel network over the key schedule
        private fun decodeString(encoded: IntArray, length: Int, out: Array<Any?>) {
            val state = BlockCipherState()
            val block = CharArray(4)
            val decoded = CharArray(encoded.size * 2)
            // When keySchedule is set, each entry is replaced by the reflected method's int
            // result, and keys then points at the mapped copy.
            var keys = keySchedule
            if (keys != null) {
                val step = decryptCounter + 45
                decryptToggle = step % 128
                val size = keys.size
                val resolved = IntArray(size)
                var index = 0
                while (index < size) {
                    val next = decryptToggle + 93
                    decryptCounter = next % 128
                    if (next % 2 != 0) {
                        val entry = keys[index]
                        val value: Int
                        try {
                            val arguments = arrayOf<Any?>(entry)
                            // The Method is looked up by an integer cache key. Only on a miss is
                            // its class resolved through MetadataSource.resolveClass and its name
                            // built by decodeName; the result is then stored so later calls skip
                            // both steps.
                            var method: Any? = MetadataSource.methodCache.get(445806928)
                            if (method == null) {
                                val nameLength = TextUtils.lastIndexOf("", '0', 0, 0) + 32
                                val marker = ExpandableListView.getPackedPositionGroup(0L).toChar()
                                val minVolume = AudioTrack.getMinVolume()
                                val owner = MetadataSource.resolveClass(nameLength, marker,
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 3133) as Class<*>
                                val zero: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                decodeName(zero.toShort(), zero.toInt(), zero, name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                MetadataSource.methodCache.put(445806928, method)
                            }
                            value = (method as Method).invoke(null, *arguments) as Int
                        } catch (e: Throwable) {
                            // Reflective failures arrive wrapped, so the wrapped cause is rethrown
                            // when present, and callers see the target method's own exception.
                            throw e.cause ?: e
                        }
                        resolved[index] = value
                        continue
                    }
                    val entry = keys[index]
                    val value: Int
                    try {
                        val arguments = arrayOf<Any?>(entry)
                        var method: Any? = MetadataSource.methodCache.get(445806928)
                        if (method == null) {
                            val owner = MetadataSource.resolveClass(31
                                    - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                View.resolveSizeAndState(0, 0, 0).toChar(),
                                3133 - (ViewConfiguration.getPressedStateDuration() shr 16)) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero.toShort(), zero.toInt(), zero, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            MetadataSource.methodCache.put(445806928, method)
                        }
                        value = (method as Method).invoke(null, *arguments) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    resolved[index] = value
                    index++
                }
                keys = resolved
            }
            // keyCount comes from the mapped key array. The round keys are then copied from a
            // separately mapped pass over keySchedule, so both arrays have the same length.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            var schedule = keySchedule
            if (schedule != null) {
                val count = schedule.size
                val resolvedSchedule = IntArray(count)
                for (i in 0 until count) {
                    val step = decryptToggle + 59
                    decryptCounter = step % 128
                    val entry = schedule[i]
                    val value: Int
                    try {
                        val arguments = arrayOf<Any?>(entry)
                        var method: Any? = MetadataSource.methodCache.get(445806928)
                        if (method == null) {
                            val owner = MetadataSource.resolveClass(31
                                    - View.combineMeasuredStates(0, 0),
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 3133) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero.toShort(), zero.toInt(), zero, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            MetadataSource.methodCache.put(445806928, method)
                        }
                        value = (method as Method).invoke(null, *arguments) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    resolvedSchedule[i] = value
                }
                val next = decryptCounter + 93
                decryptToggle = next % 128
                schedule = resolvedSchedule
            }
            System.arraycopy(schedule, 0, roundKeys, 0, keyCount)
            state.position = 0
            val start = decryptToggle + 69
            decryptCounter = start % 128
            // Each pass consumes two ints, one 64-bit block, reading encoded[position] and
            // encoded[position + 1]. An odd-sized array would read past its end on the last block.
            while (state.position < encoded.size) {
                val next = decryptCounter + 93
                decryptToggle = next % 128
                // Each int is split into a high and a low 16-bit char, and then rejoined into the
                // halves. For 0x00410042, block[0] is 0x0041, block[1] is 0x0042 and left is
                // 0x00410042 again.
                block[0] = (encoded[state.position] shr 16).toChar()
                block[1] = encoded[state.position].toChar()
                block[2] = (encoded[state.position + 1] shr 16).toChar()
                block[3] = encoded[state.position + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Round keys are permuted before and after each block, so every block is processed
                // with a different arrangement of the same keys.
                BlockCipherState.permuteKeys(roundKeys)
                var round = 0
                while (round < 16) {
                    val roundStep = decryptToggle + 37
                    decryptCounter = roundStep % 128
                    if (roundStep % 2 != 0) {
                        state.left = state.left and roundKeys[round]
                        val mixed = BlockCipherState.roundFunction(state.left)
                        val value: Int
                        try {
                            val arguments = arrayOf<Any?>(state, mixed, state, state)
                            var method: Any? = MetadataSource.methodCache.get(100851702)
                            if (method == null) {
                                val owner = MetadataSource.resolveClass(MotionEvent.axisFromString("")
                                        + 76, KeyEvent.getDeadChar(0, 0).toChar(),
                                    TextUtils.indexOf("", "", 0, 0) + 2031) as Class<*>
                                val zero: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                decodeName(zero.toShort(), zero.toInt(), (zero.toInt() or 7).toByte(), name)
                                method = owner.getMethod(name[0] as String, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                                MetadataSource.methodCache.put(100851702, method)
                            }
                            value = (method as Method).invoke(null, *arguments) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = value
                        round += 60
                        continue
                    }
                    // The standard round: XOR the left half with this round's key, feed it to
                    // roundFunction, and let the reflected four-argument method produce the new
                    // right half from state and that mixed value. The old right half becomes the
                    // new left half.
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val value: Int
                    try {
                        val arguments = arrayOf<Any?>(state, mixed, state, state)
                        var method: Any? = MetadataSource.methodCache.get(100851702)
                        if (method == null) {
                            val nameLength = Color.green(0) + 75
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val owner = MetadataSource.resolveClass(nameLength,
                                ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                                (Process.myPid() shr 22) + 2031) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero.toShort(), zero.toInt(), (zero.toInt() or 7).toByte(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            MetadataSource.methodCache.put(100851702, method)
                        }
                        value = (method as Method).invoke(null, *arguments) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                    round++
                }
                // Undoes the last round's swap, then whitens the halves with keys 16 and 17. This
                // needs at least 18 round keys.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.permuteKeys(roundKeys)
                // Each block writes four chars at twice the int position, so encoded ints map
                // two-to-one onto decoded chars, which is why decoded is sized encoded.size * 2.
                decoded[state.position * 2] = block[0]
                decoded[state.position * 2 + 1] = block[1]
                decoded[state.position * 2 + 2] = block[2]
                decoded[state.position * 2 + 3] = block[3]
                // The reflected two-argument call receives state twice. Nothing else in this loop
                // body changes state.position, which controls when the loop ends.
                try {
                    val arguments = arrayOf<Any?>(state, state)
                    var method: Any? = MetadataSource.methodCache.get(1847782002)
                    if (method == null) {
                        val owner = MetadataSource.resolveClass(View.MeasureSpec.getMode(0) + 50,
                            (Color.rgb(0, 0, 0) + 16777216).toChar(),
                            1269 - (ViewConfiguration.getKeyRepeatDelay() shr 16)) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero.toShort(), zero.toInt(), (zero.toInt() or 8).toByte(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        MetadataSource.methodCache.put(1847782002, method)
                    }
                    (method as Method).invoke(null, *arguments)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so the caller's length, not the block count,
            // sets the string size.
            out[0] = String(decoded, 0, length)
        }

        /**
         * Builds a short name string byte by byte. The result length is 1 - 3 * offset and reading
         * starts at table index 2 * size + 4; with offset 0, as every caller here passes, exactly
         * one byte is produced and the table is never read.
         */
        private fun decodeName(offset: Short, size: Int, style: Byte, out: Array<Any?>) {
            // The first byte comes from style plus a fixed base. Callers pass different style
            // values to get names for different methods.
            var value = style + 112
            val source = nameBytes
            var index = size * 2 + 4
            val length = 1 - offset * 3
            val decoded = ByteArray(length)
            var position: Int
            // Without a table, the first byte is derived from the start index and length instead
            // of the style.
            if (source == null) {
                val next = index + 1
                position = 0
                value = -index + length
                index = next
            } else {
                position = 0
            }
            // Stores the current byte, returns once length bytes are written, and otherwise
            // derives the next byte by subtracting the next table byte from the current value.
            while (true) {
                decoded[position] = value.toByte()
                if (++position == length) {
                    // The high-byte constructor widens each byte to a char with zero as the upper
                    // 8 bits.
                    out[0] = java.lang.String(decoded, 0).toString()
                    return
                }
                val current = source!![index]
                index++
                value = -current + value
            }
        }

        @JvmStatic
        internal fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 168
        }
    }
}
