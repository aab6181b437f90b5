/*
 * Bridges WorkManager's list-of-WorkInfo updates into an RxJava emitter for one work id. Each
 * update passed to invoke is filtered down to the entries whose id equals uuid. Each match is
 * forwarded with onNext, and a finished state also completes the stream. A null or empty update
 * ends the stream with onError instead, and its message is built at runtime by decryptString from
 * the companion's tables and salts. decryptString and decryptName find their helper methods
 * through ReflectionCache under integer keys, and they reuse a cached Method whenever the cache
 * returns one.
 */
package com.telrofen.welcome_sdk.commons.services

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.work.WorkInfo
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.ReflectionCache
import io.reactivex.ObservableEmitter
import java.lang.reflect.Method
import java.util.UUID

/**
 * Implements the function type (List<WorkInfo>?) -> Unit so that WorkManagerObserver can wrap an
 * instance directly in an androidx Observer; the emitter and uuid are fixed for the observer's
 * lifetime.
 */
internal class StateObserver(private val emitter: ObservableEmitter<WorkInfo>, private val uuid: UUID) : (List<WorkInfo>?) -> Unit {
    override fun invoke(stateList: List<WorkInfo>?) {
        emitStates(stateList)
    }

    /**
     * Every LiveData update comes through here, so the emitter sees one onNext per matching entry
     * for each update, including repeats of an unchanged state.
     */
    private fun emitStates(stateList: List<WorkInfo>?) {
        if (stateList.isNullOrEmpty()) {
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // Collapses the converted value to its sign, so mask is always 1, 0 or -1; the decode
            // loop later XORs each character delta with it.
            val mask = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toByte()
            val shift = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toShort()
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // Subtracts the sign of the elapsed time (-1, 0 or 1) from the constant, giving the
            // starting table position used by decryptString.
            val start = -1245873826 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
            val lengthSeed = 15 - Gravity.getAbsoluteGravity(0, 0)
            val charSeed = KeyEvent.keyCodeFromString("") - 1654659099
            val decoded = arrayOfNulls<Any>(1)
            decryptString(mask, shift, start, lengthSeed, charSeed, decoded)
            // Interning makes equal decoded messages share one String instance.
            val message = (decoded[0] as String).intern()
            // onError is terminal, and the create emitter then disposes itself, which runs the
            // cancellable that removes the LiveData observer; the return skips the matching loop.
            emitter.onError(Throwable(message))
            return
        }
        val uuid = this.uuid
        val emitter = this.emitter
        for (info in stateList) {
            // Entries for other ids are skipped, so a query result that contains foreign work
            // produces no events.
            if (info.id == uuid) {
                emitter.onNext(info)
                // isFinished is true for SUCCEEDED, FAILED and CANCELLED. onComplete disposes the
                // emitter, so later onNext calls and repeated completions from further matching
                // entries are dropped.
                if (info.state.isFinished) {
                    emitter.onComplete()
                }
            }
        }
    }

    companion object {
        /**
         * Each use XORs a value with this mask and then truncates it with toInt, so only the low
         * 32 bits (or fewer, after a further toByte or toShort) affect any result.
         */
        private const val TABLE_MASK = 0x3f7f3e75fc0cf6c0L

        private val nameTable: ByteArray? = byteArrayOf()
        /**
         * Read only when byteTable is null; the decoder then takes both its length and its
         * characters from this table.
         */
        private var shortTable: ShortArray? = null
        private var indexSalt = -1236373405
        private var byteTable: ByteArray? = byteArrayOf()
        private var lengthSalt = -66259239
        private var charSalt = -1632833888

        // Decodes a string from the lookup tables, resolving the helper methods by reflection.
        private fun decryptString(mask: Byte, shift: Short, start: Int, lengthSeed: Int, charSeed: Int, out: Array<Any?>) {
            val state = DecoderState()
            val builder = StringBuilder()
            var length: Int
            try {
                var method: Any? = ReflectionCache.methods.get(-951936524)
                if (method == null) {
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val type = ReflectionCache.loadClass(
                        -16777174 - Color.rgb(0, 0, 0),
                        (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                        2969 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                    ) as Class<*>
                    val zero: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    decryptName(zero, zero.toInt(), zero.toShort(), name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-951936524, method)
                }
                // The helper takes (lengthSeed, lengthSalt) and returns the string length. A
                // result of -1 tells the code to read the length from the tables instead.
                length = (method as Method).invoke(null, lengthSeed, lengthSalt) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException;
                // unwrapping to the cause keeps the original exception type, and the throwable
                // itself is used when it has no cause.
                throw e.cause ?: e
            }
            // fromBytes is 1 only on the table-length path; it is added to the starting index at
            // the next stage, which moves the read position one slot further.
            val fromBytes = if (length == -1) 1 else 0
            if (fromBytes != 0) {
                var table = byteTable
                if (table != null) {
                    val copy = ByteArray(table.size)
                    for (index in table.indices) {
                        val value: Byte
                        try {
                            var method: Any? = ReflectionCache.methods.get(1396295252)
                            if (method == null) {
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val type = ReflectionCache.loadClass(
                                    30 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                    (TextUtils.indexOf("", "") + 58860).toChar(),
                                    2940 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                                ) as Class<*>
                                val zero: Byte = 0
                                val five = (zero + 5).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decryptName(zero, five.toInt(), (five - 5).toShort(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(1396295252, method)
                            }
                            // Each element of byteTable goes through a one-argument helper into a
                            // separate copy; byteTable itself is left unchanged.
                            value = (method as Method).invoke(null, table[index].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        copy[index] = value
                    }
                    table = copy
                }
                if (table != null) {
                    val source = byteTable
                    val position: Int
                    try {
                        var method: Any? = ReflectionCache.methods.get(-951936524)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                TextUtils.getOffsetBefore("", 0) + 42,
                                (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                                2969 - Color.red(0)
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decryptName(zero, zero.toInt(), zero.toShort(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-951936524, method)
                        }
                        // The same two-int helper as the length lookup is called here with (start,
                        // indexSalt) to pick the table slot that holds the length.
                        position = (method as Method).invoke(null, start, indexSalt) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The table byte is unmasked and the unmasked salt is added, and the sum is
                    // cut back to a byte. A stored length therefore lies between -128 and 127, and
                    // any value of 0 or less yields an empty string.
                    length = ((source!![position].toLong() xor TABLE_MASK).toInt().toByte() +
                            (lengthSalt.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
                } else {
                    length = ((shortTable!![start + (indexSalt.toLong() xor TABLE_MASK).toInt()].toLong() xor TABLE_MASK)
                        .toInt().toShort() + (lengthSalt.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
                }
            }
            // When length is 0 or negative, no characters are produced and out receives an empty
            // string.
            if (length > 0) {
                // The index starts at the far end of the character run because the loop below
                // reads backwards with index--.
                state.index = start + length - 2 + (indexSalt.toLong() xor TABLE_MASK).toInt() + fromBytes
                val first: Any?
                try {
                    var method: Any? = ReflectionCache.methods.get(-1101221274)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 30,
                            (50075 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                            TextUtils.getOffsetBefore("", 0) + 3073
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decryptName(zero, (zero.toInt() or 6).toByte().toInt(), zero.toShort(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(-1101221274, method)
                    }
                    // The four-argument helper receives the shared state, charSeed, charSalt and
                    // the builder; its return value is cast to StringBuilder and gets
                    // state.current as the first character.
                    first = (method as Method).invoke(null, state, charSeed, charSalt, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (first as StringBuilder).append(state.current)
                state.previous = state.current
                var table = byteTable
                if (table != null) {
                    val copy = ByteArray(table.size)
                    for (index in table.indices) {
                        copy[index] = (table[index].toLong() xor TABLE_MASK).toInt().toByte()
                    }
                    table = copy
                }
                // useBytes is 1 whenever byteTable is non-null, so byteTable takes precedence and
                // shortTable is read only when byteTable is null.
                val useBytes = if (table != null) 1 else 0
                state.count = 1
                // Runs length - 1 times after the first character. Each character is the previous
                // code plus ((value + shift), truncated, XOR mask). Example: previous 'A' (65),
                // value 3, shift 0, mask 0 gives 68 ('D'); with mask -1 the same step gives 65 +
                // (3 xor -1) = 65 - 4 = 61.
                while (state.count < length) {
                    if (useBytes == 0) {
                        val value = (shortTable!![state.index--].toLong() xor TABLE_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (byteTable!![state.index--].toLong() xor TABLE_MASK).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            out[0] = builder.toString()
        }

        // Decodes the name of a method that is looked up by reflection.
        private fun decryptName(lengthSeed: Byte, start: Int, offsetSeed: Short, out: Array<Any?>) {
            // The result has last + 1 bytes. With lengthSeed 0, the loop writes one byte from
            // start + 110 and returns before it reads the table.
            val last = lengthSeed * 2
            var position = offsetSeed * 3 + 4
            val table = nameTable
            var current = start + 110
            val bytes = ByteArray(last + 1)
            var index = 0
            if (table == null) {
                // With no table, the first byte is derived from the length and offset instead of
                // start.
                current = last + position
                position++
            }
            while (true) {
                bytes[index] = current.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name length equals the
                    // byte count.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Every step after the first adds a table byte to the running value, so each
                // character is encoded as a delta from the one before it.
                val step = table!![position]
                index++
                current += step
                position++
            }
        }
    }
}
