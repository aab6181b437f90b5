/*
 * Stores an encrypted key and IV as two byte arrays and exposes them through getters, with
 * equality, hashing and a text form based on their contents. The key getter goes through the
 * static readKey helper, which receives the instance inside an argument array, while the IV getter
 * returns its array directly. toString assembles its text from three fixed fragments produced by
 * decodeString, a 16-round Feistel decoder whose subkey mapping, round combining and block
 * advancing are static methods found by reflection and cached in MetadataSource.methodCache. The
 * accessors and overrides all update the companion counters evenCounter and oddCounter, so that
 * state is shared by every instance.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.MetadataSource
import java.lang.reflect.Method

/**
 * The constructor keeps the caller's arrays as given, and both getters hand back those same
 * arrays, so writing into a returned array changes this instance's equality and hash.
 */
class EncryptedExchange(
    private val encryptedKey: ByteArray,
    private val encryptedIv: ByteArray
) {

    val keyBytes: ByteArray
        get() {
            // readKey reads only args[0]; the two tag values and the identity hash are passed in
            // but never read.
            return readKey(arrayOf(this), 1909907531, -1909907531, System.identityHashCode(this)) as ByteArray
        }

    val ivBytes: ByteArray
        get() {
            oddCounter = (evenCounter + 21) % 128
            val bytes = encryptedIv
            val next = oddCounter + 121
            evenCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return bytes
        }

    /**
     * Identity is checked first, then the exact runtime class, so a subclass instance is never
     * equal to a plain one.
     */
    override fun equals(other: Any?): Boolean {
        oddCounter = (evenCounter + 27) % 128
        if (this === other) return true
        if (javaClass != other?.javaClass) {
            oddCounter = (evenCounter + 87) % 128
            return false
        }
        other as EncryptedExchange
        // Arrays are compared by content, not by reference: two instances built from separate
        // arrays holding the same bytes compare equal when their IVs match as well.
        if (encryptedKey.contentEquals(other.encryptedKey)) {
            return encryptedIv.contentEquals(other.encryptedIv)
        }
        val mismatch = evenCounter + 123
        oddCounter = mismatch % 128
        return mismatch % 2 == 0
    }

    override fun hashCode(): Int {
        oddCounter = (evenCounter + 55) % 128
        // Combines the two content hashes so that equal instances hash alike; for example, a key
        // hash of 1 and an IV hash of 2 give 31 * 1 + 2 = 33.
        var result = encryptedKey.contentHashCode()
        result = 31 * result + encryptedIv.contentHashCode()
        oddCounter = (evenCounter + 105) % 128
        return result
    }

    override fun toString(): String {
        // The key and IV are rendered as bracketed byte lists, such as [1, 2], and placed between
        // the decoded prefix, separator and suffix.
        val keyText = encryptedKey.contentToString()
        val ivText = encryptedIv.contentToString()
        // 78 is only the starting capacity; the builder grows if the text is longer.
        val builder = StringBuilder(78)
        val prefix = arrayOfNulls<Any>(1)
        // The length argument tells decodeString how many decoded characters to keep. Android
        // thread priorities lie in -20..19, so (priority + 20) shr 6 is 0 and the length is 31.
        decodeString(intArrayOf(), 31 - ((Process.getThreadPriority(0) + 20) shr 6), prefix)
        builder.append((prefix[0] as String).intern()).append(keyText)
        val elapsed = SystemClock.elapsedRealtime()
        val separator = arrayOfNulls<Any>(1)
        // elapsedRealtime is positive on a running device, so the sign term is 1 and the length is
        // 14.
        decodeString(intArrayOf(), (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 13, separator)
        builder.append((separator[0] as String).intern()).append(ivText)
        val suffix = arrayOfNulls<Any>(1)
        // For any scroll delay below 65536 ms the shift gives 0, so the suffix length is 1.
        decodeString(intArrayOf(1276040211, 23094764), 1 - (ViewConfiguration.getScrollDefaultDelay() shr 16), suffix)
        val result = builder.append((suffix[0] as String).intern()).toString()
        val next = oddCounter + 13
        evenCounter = next % 128
        if (next % 2 != 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val unused = 4 / 0
        }
        return result
    }

    companion object {

        // Table from which reflective method names are decoded.
        private var value: ByteArray? = null

        /**
         * initKeyTable sets this to 30, and decodeString masks it with 0x28 to make a name seed:
         * 30 and 0x28 = 8.
         */
        private var idx = 0

        /**
         * Kotlin runs property initializers and init blocks in textual order. value and idx are
         * declared above this block, so their defaults run first and initKeyTable then overwrites
         * them; moving the block above them would reset both afterward.
         */
        init {
            initKeyTable()
        }

        // Call counters; their parity decides the (never taken) guard branches.
        private var decodeEvenCounter = 0

        private var decodeOddCounter = 1

        /**
         * Each update reduces a non-negative sum modulo 128, so these counters stay within 0..127.
         */
        private var evenCounter = 0

        private var oddCounter = 1

        // Subkeys for the string cipher.
        private var keySchedule: IntArray? = intArrayOf()

        @JvmStatic
        fun readKey(args: Array<Any?>, tag: Int, tagComplement: Int, identityHash: Int): Any {
            // The companion can read the instance's private encryptedKey, so this returns that
            // same array, not a copy.
            val exchange = args[0] as EncryptedExchange
            val first = oddCounter + 41
            evenCounter = first % 128
            val key = exchange.encryptedKey
            oddCounter = (evenCounter + 29) % 128
            return key
        }

        private fun initKeyTable() {
            value = byteArrayOf()
            idx = 30
        }

        // Decrypts an obfuscated string with a 16-round Feistel network over the key schedule.
        private fun decodeString(data: IntArray, length: Int, out: Array<Any?>) {
            val state = CipherState()
            val block = CharArray(4)
            val dest = CharArray(data.size * 2)
            // In this first pass each subkey is mapped through the reflected method, but only the
            // length of the mapped array is used later, at scheduleLength.
            var mappedSchedule = keySchedule
            if (mappedSchedule != null) {
                decodeOddCounter = (decodeEvenCounter + 109) % 128
                val mapped = IntArray(mappedSchedule.size)
                for (i in 0 until mappedSchedule.size) {
                    val subkey = mappedSchedule[i]
                    val transformed: Int
                    try {
                        val args = arrayOf<Any?>(subkey)
                        // The method is resolved once, by loading the class and decoding its name,
                        // and is then stored under the same id, so later calls skip the class
                        // load.
                        var method = MetadataSource.methodCache.get(445806928)
                        if (method == null) {
                            val holder = MetadataSource.loadHiddenClass(
                                31 - View.getDefaultSize(0, 0),
                                View.MeasureSpec.getSize(0).toChar(),
                                3133 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            ) as Class<*>
                            // With idx at 30 this seed is 8. The lookup at the second site uses
                            // the same seed, so both sites resolve the same method name.
                            val seed = (idx and 0x28).toByte()
                            val zero = 0.toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed, zero, zero.toInt(), name)
                            method = holder.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            MetadataSource.methodCache.put(445806928, method)
                        }
                        // A null receiver means the reflected method must be static; it takes one
                        // int and returns the mapped subkey.
                        transformed = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Unwraps the reflection wrapper so callers see the target method's own
                        // exception; if there is no cause, the original throwable is rethrown.
                        throw e.cause ?: e
                    }
                    mapped[i] = transformed
                }
                mappedSchedule = mapped
            }
            val scheduleLength = mappedSchedule!!.size
            val subkeys = IntArray(scheduleLength)
            // This second pass maps keySchedule again, and its result is what actually fills
            // subkeys.
            var source = keySchedule
            if (source != null) {
                val counter = decodeOddCounter + 95
                decodeEvenCounter = counter % 128
                val copy: IntArray
                if (counter % 2 != 0) {
                    copy = IntArray(source.size)
                } else {
                    copy = IntArray(source.size)
                }
                for (i in 0 until source.size) {
                    val subkey = source[i]
                    val transformed: Int
                    try {
                        val args = arrayOf<Any?>(subkey)
                        var method = MetadataSource.methodCache.get(445806928)
                        if (method == null) {
                            val uptime = SystemClock.uptimeMillis()
                            val classId = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 30
                            val classKey = ExpandableListView.getPackedPositionType(0L).toChar()
                            val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                            val holder = MetadataSource.loadHiddenClass(
                                classId,
                                classKey,
                                3134 - (if (elapsedNanos < 0L) -1 else if (elapsedNanos == 0L) 0 else 1)
                            ) as Class<*>
                            val seed = (idx and 0x28).toByte()
                            val zero = 0.toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed, zero, zero.toInt(), name)
                            method = holder.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            MetadataSource.methodCache.put(445806928, method)
                        }
                        transformed = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    copy[i] = transformed
                }
                source = copy
            }
            // Both passes map the same keySchedule, so source has exactly scheduleLength entries
            // and the copy fills subkeys completely.
            System.arraycopy(source!!, 0, subkeys, 0, scheduleLength)
            state.index = 0
            // Each block takes two ints from data, so data must have an even size; an empty array
            // skips the loop and leaves dest empty.
            while (state.index < data.size) {
                decodeEvenCounter = (decodeOddCounter + 31) % 128
                // Each int is split into its high and low 16-bit halves and then rebuilt, so left
                // equals data[index]; for example, 0x00410042 becomes the chars 0x0041 and 0x0042,
                // and then 0x00410042 again.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // This is paired with the call after the rounds, so each block is bracketed by one
                // toggle before it and one after it.
                CipherState.toggleSubkeyOrder(subkeys)
                decodeOddCounter = (decodeEvenCounter + 47) % 128
                // Each round XORs left with its subkey and feeds roundFunction's output and the
                // state to the reflected combiner. The halves then shift: the old right becomes
                // left and the combiner's result becomes right.
                for (round in 0 until 16) {
                    state.left = state.left xor subkeys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val result: Int
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method = MetadataSource.methodCache.get(100851702)
                        if (method == null) {
                            val holder = MetadataSource.loadHiddenClass(
                                AndroidCharacter.getMirror('0').code + 27,
                                Gravity.getAbsoluteGravity(0, 0).toChar(),
                                Gravity.getAbsoluteGravity(0, 0) + 2031
                            ) as Class<*>
                            val seed = 1.toByte()
                            val zero = (seed - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed, zero, zero.toInt(), name)
                            method = holder.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            MetadataSource.methodCache.put(100851702, method)
                        }
                        result = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                }
                // Undoing the last round's shift and then XORing with subkeys 16 and 17 finishes
                // the block.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor subkeys[16]
                state.left = state.left xor subkeys[17]
                // ushr is used so the high half is taken without sign extension, even when the top
                // bit is set.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.toggleSubkeyOrder(subkeys)
                // dest holds data.size * 2 chars. These four writes stay in range only while
                // state.index, starting at 0, moves in steps of two over an even-sized data array.
                dest[state.index * 2] = block[0]
                dest[state.index * 2 + 1] = block[1]
                dest[state.index * 2 + 2] = block[2]
                dest[state.index * 2 + 3] = block[3]
                // Advances the block index.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    // The block index is moved on only by this reflected call, so the loop ends
                    // only if that call advances state.index.
                    var method = MetadataSource.methodCache.get(1847782002)
                    if (method == null) {
                        val classId = 50 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        val classKey = (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
                        val complexValue = TypedValue.complexToFloat(0)
                        val holder = MetadataSource.loadHiddenClass(
                            classId,
                            classKey,
                            (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 1269
                        ) as Class<*>
                        val seed = 0.toByte()
                        val zero = seed
                        val name = arrayOfNulls<Any>(1)
                        decodeName(seed, zero, zero.toInt(), name)
                        method = holder.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        MetadataSource.methodCache.put(1847782002, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so length must not exceed data.size * 2.
            out[0] = String(dest, 0, length)
        }

        // Decodes a reflective method name from the name table.
        private fun decodeName(
            seed: Byte,
            shift: Byte,
            halfLength: Int,
            dest: Array<Any?>
        ) {
            // readIndex starts at 3 minus four times shift, and the first output byte is 120 minus
            // seed.
            var readIndex = 3 - shift * 4
            var current = 120 - seed
            // The output has halfLength * 2 + 1 bytes. All callers pass 0, so exactly one byte is
            // produced and the loop returns before it reads the table.
            val lastIndex = halfLength * 2
            val table = value
            val bytes = ByteArray(lastIndex + 1)
            var pos = 0
            // When no table is loaded, the first byte is taken from lastIndex and readIndex
            // instead of from seed.
            if (table == null) {
                current = lastIndex + -readIndex
            }
            run {
                while (true) {
                    readIndex += 1
                    bytes[pos] = current.toByte()
                    if (pos == lastIndex) {
                        val chars = CharArray(bytes.size)
                        var i = 0
                        while (i < chars.size) {
                            // Masking with 0xFF maps each byte to a char in 0..255, so negative
                            // bytes do not turn into large char values.
                            chars[i] = (bytes[i].toInt() and 0xFF).toChar()
                            i += 1
                        }
                        dest[0] = String(chars)
                        return
                    }
                    pos += 1
                    // Every byte after the first is the previous byte minus the next table entry,
                    // so a table must exist for any name longer than one char.
                    current += -table!![readIndex]
                }
            }
        }
    }

}
