/*
 * Logs a Throwable at error level through Timber, using a message string that the companion builds
 * at run time. invoke passes the error to logError, which derives decode's arguments from platform
 * calls, runs decode and hands the result to Timber with the throwable. decode reads key fields
 * and tables that the init block fills through initNameTable and initKeys. It finds helper methods
 * by reflection through MetadataSource and caches each Method under a fixed int key. All counters
 * live in the companion, are shared by every instance, and are only ever set to a value modulo 128
 * or to an init constant.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * Error handler for failures raised while the onboarding modules are being set.
 */
internal class SetModulesErrorHandler : Lambda<Unit>(1), Function1<Throwable, Unit> {
    /**
     * Logs the error using Timber.
     *
     * @param error The throwable that occurred while setting the modules
     */
    override fun invoke(error: Throwable) {
        // Counter trace with the init values: invokeCounter starts at 100, so step is 165,
        // logCounter becomes 37 and parity is 1.
        val step = invokeCounter + 65
        logCounter = step % 128
        val parity = step % 2
        logError(error)
        // invokeCounter always stays even, so this branch is never taken
        if (parity == 0) {
            val trap = 49 / 0
        }
    }

    /**
     * Everything here is static state shared by all handlers; invoke relies on the init block
     * having run first.
     */
    companion object {
        /**
         * Read only by decodeName; initNameTable sets it to an empty, non-null array.
         */
        private var nameTable: ByteArray? = null
        private var nameSeed: Int = 0
        private var indexKey: Int = 0
        /**
         * A non-null byteTable selects the byte path in decode; initKeys sets it to an empty
         * array, not null.
         */
        private var byteTable: ByteArray? = null
        private var charKey: Int = 0
        private var lengthKey: Int = 0
        /**
         * Read only on decode's fallback paths, when byteTable is null.
         */
        private var shortTable: ShortArray? = null
        private var decodeCounter: Int = 0
        private var decodeToggle: Int = 0
        private var invokeCounter: Int = 0
        private var logCounter: Int = 0

        /**
         * initNameTable must run before any decodeName call, and initKeys before decode, because
         * both read the fields these set.
         */
        init {
            initNameTable()
            decodeCounter = 0
            decodeToggle = 1
            invokeCounter = 0
            logCounter = 1
            initKeys()
            // 1 + 99 = 100, so invokeCounter starts at 100.
            val step = logCounter + 99
            invokeCounter = step % 128
        }

        /**
         * Rebuilds an obfuscated string from the key tables, resolving its helper
         * methods through reflection, and stores it in [out] at index 0.
         */
        private fun decode(xorKey: Byte, addKey: Short, tableIndex: Int, lengthIndex: Int, seed: Int, out: Array<Any?>) {
            // Holds index, position, current and previous; the same object is handed to the
            // reflected four-argument helper, which updates it.
            val state = DecodeState()
            val builder = StringBuilder()
            val charKeyValue = charKey
            // The length comes from a reflected (int, int) helper called with lengthIndex and
            // charKey; a result of -1 sends decode to the table path below.
            var length: Int = try {
                // The Method is resolved once per cache key and reused on later calls; the lookup
                // below runs only when the cache has no entry.
                var method = MetadataSource.methodCache.get(-951936524)
                if (method == null) {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    // The class-loading arguments are computed from platform calls instead of
                    // literals.
                    val owner = MetadataSource.loadClass(
                        (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 41,
                        (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                        KeyEvent.normalizeMetaState(0) + 2969
                    ) as Class<*>
                    val names = arrayOfNulls<Any>(1)
                    // The helper's method name comes from decodeName with base 0.
                    decodeName(0, 0, 0, names)
                    method = owner.getMethod(
                        names[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    MetadataSource.methodCache.put(-951936524, method)
                }
                (method as Method).invoke(null, lengthIndex, charKeyValue) as Int
            } catch (e: Throwable) {
                // Reflection wraps a helper's exception in an InvocationTargetException;
                // rethrowing the cause surfaces the original, and a throwable with no cause is
                // rethrown unchanged.
                throw e.cause ?: e
            }
            val useBytes: Int
            if (length == -1) {
                val step = decodeToggle + 95
                decodeCounter = step % 128
                useBytes = 1
            } else {
                useBytes = 0
            }
            if (useBytes != 0) {
                // Each byte of byteTable is mapped through a one-int reflected helper into a new
                // array; the byteTable field itself is left unchanged.
                var bytes = byteTable
                if (bytes != null) {
                    val step = decodeToggle + 101
                    decodeCounter = step % 128
                    val size = bytes.size
                    val converted = ByteArray(size)
                    var k = 0
                    while (k < size) {
                        val value = bytes[k]
                        val result: Byte = try {
                            var method = MetadataSource.methodCache.get(1396295252)
                            if (method == null) {
                                val owner = MetadataSource.loadClass(
                                    30 - Color.argb(0, 0, 0, 0),
                                    (58859 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                    2939 - (ViewConfiguration.getScrollBarSize() shr 8)
                                ) as Class<*>
                                val names = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 5, names)
                                method = owner.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                                MetadataSource.methodCache.put(1396295252, method)
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        converted[k] = result
                        k++
                        val next = decodeToggle + 117
                        decodeCounter = next % 128
                    }
                    bytes = converted
                }
                // Uses the byte table when available and otherwise falls back to shortTable with
                // an index offset derived from indexKey.
                if (bytes != null) {
                    val step = decodeToggle + 111
                    decodeCounter = step % 128
                    val table = byteTable
                    val key = indexKey
                    // The lookup position comes from the same (int, int) helper, this time called
                    // with tableIndex and indexKey.
                    val position: Int = try {
                        var method = MetadataSource.methodCache.get(-951936524)
                        if (method == null) {
                            val first = 42 - View.combineMeasuredStates(0, 0)
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val owner = MetadataSource.loadClass(
                                first,
                                (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                                2969 - KeyEvent.normalizeMetaState(0)
                            ) as Class<*>
                            val names = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, names)
                            method = owner.getMethod(
                                names[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            MetadataSource.methodCache.put(-951936524, method)
                        }
                        (method as Method).invoke(null, tableIndex, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // After the XOR with the 64-bit constant, each value is truncated to Int and
                    // then Byte, so only the constant's low bits affect it; the sum is truncated
                    // again, keeping length within -128..127.
                    length = ((table!![position].toLong() xor 0x3f7f3e75fc0cf6c0L).toInt().toByte() +
                            (charKey.toLong() xor 0x3f7f3e75fc0cf6c0L).toInt()).toByte().toInt()
                } else {
                    // Same computation at Short width, so this length stays within -32768..32767.
                    length = ((shortTable!![tableIndex + (indexKey.toLong() xor 0x3f7f3e75fc0cf6c0L).toInt()].toLong()
                            xor 0x3f7f3e75fc0cf6c0L).toInt().toShort() +
                            (charKey.toLong() xor 0x3f7f3e75fc0cf6c0L).toInt()).toShort().toInt()
                    val step = decodeCounter + 93
                    decodeToggle = step % 128
                }
            }
            // When length is zero or negative, nothing is appended and out receives the builder
            // untouched.
            if (length > 0) {
                var flow = decodeCounter
                val step = flow + 23
                decodeToggle = step % 128
                // The starting index formula is picked by the parity of decodeCounter + 23.
                val start = if (step % 2 == 0) {
                    (tableIndex - length) / 3 - (indexKey * 4575444422892517056L).toInt()
                } else {
                    tableIndex + length - 2 + (indexKey.toLong() xor 0x3f7f3e75fc0cf6c0L).toInt()
                }
                val extra: Int
                if (useBytes != 0) {
                    extra = 1
                } else {
                    flow += 77
                    decodeToggle = flow % 128
                    extra = 0
                }
                // The byte path starts one slot past the short path.
                state.index = start + extra
                val lengthKeyValue = lengthKey
                // The helper receives the shared state, seed, lengthKey and the builder, and
                // returns an object used as a StringBuilder; state.current afterwards supplies the
                // first character.
                val appended: Any? = try {
                    var method = MetadataSource.methodCache.get(-1101221274)
                    if (method == null) {
                        val owner = MetadataSource.loadClass(
                            Color.green(0) + 30,
                            ((Process.myTid() shr 22) + 50075).toChar(),
                            3073 - View.MeasureSpec.getMode(0)
                        ) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 6, names)
                        method = owner.getMethod(
                            names[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        MetadataSource.methodCache.put(-1101221274, method)
                    }
                    (method as Method).invoke(null, state, seed, lengthKeyValue, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                // This unmasked copy only decides hasBytes; the loop below reads byteTable
                // directly.
                var bytes = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val unmasked = ByteArray(size)
                    for (k in 0 until size) {
                        unmasked[k] = (bytes[k].toLong() xor 0x3f7f3e75fc0cf6c0L).toInt().toByte()
                    }
                    bytes = unmasked
                }
                val hasBytes: Int
                if (bytes != null) {
                    val next = decodeToggle + 67
                    decodeCounter = next % 128
                    hasBytes = 1
                } else {
                    hasBytes = 0
                }
                state.position = 1
                // Each further character is the previous code plus ((table value + addKey),
                // truncated, XOR xorKey), with the index walking downward. Example: previous 100,
                // value 3, addKey 0, xorKey 1 gives 3 xor 1 = 2, so the new code is 102.
                while (state.position < length) {
                    if (hasBytes != 0) {
                        val value = (byteTable!![state.index--].toLong() xor 0x3f7f3e75fc0cf6c0L).toInt().toByte()
                        state.current = (state.previous.code +
                                ((value + addKey).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.index--].toLong() xor 0x3f7f3e75fc0cf6c0L).toInt().toShort()
                        state.current = (state.previous.code +
                                ((value + addKey).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            // The result is returned through the one-slot array.
            out[0] = builder.toString()
        }

        /**
         * Counter trace continuing from invoke: logCounter 37 gives invokeCounter (37 + 125) % 128
         * = 34, then logCounter (34 + 53) % 128 = 87.
         */
        private fun logError(error: Throwable) {
            val step = logCounter + 125
            invokeCounter = step % 128
            val forest = Timber.Forest
            // xorKey depends on the high bits of the calling thread's id, so it is computed again
            // on every call.
            val xorKey = ((Process.myTid() shr 22) + 37).toByte()
            val addKey = View.MeasureSpec.makeMeasureSpec(0, 0).toShort()
            val tableIndex = 1882624699 - KeyEvent.getModifierMetaStateMask().toByte()
            val lengthIndex = Color.blue(0) - 42
            val seed = -192149310 - TextUtils.getTrimmedLength("")
            val out = arrayOfNulls<Any>(1)
            decode(xorKey, addKey, tableIndex, lengthIndex, seed, out)
            // Timber.Forest.e sends the throwable and message to every planted tree at error
            // level; intern returns the canonical String instance.
            forest.e(error, (out[0] as String).intern())
            val next = invokeCounter + 53
            logCounter = next % 128
        }

        /**
         * Fixes the key values decode reads; calling it again resets them to the same constants.
         */
        internal fun initKeys() {
            indexKey = 1942330244
            byteTable = byteArrayOf()
            charKey = -66259223
            lengthKey = -142671425
        }

        /** Builds a short method name from [nameTable] and stores it in [out] at index 0. */
        private fun decodeName(count: Short, offset: Byte, base: Short, out: Array<Any?>) {
            // last = count * 2, and the output holds last + 1 bytes. Every shown call passes count
            // 0, so one byte equal to base + 110 is written and nameTable is never indexed.
            val last = count * 2
            var position = offset * 4 + 4
            var value = base + 110
            val table = nameTable
            val bytes = ByteArray(last + 1)
            var k: Int
            // A null table shifts the starting position and value; otherwise both keep their
            // initial values.
            if (table == null) {
                k = 0
                position++
                value += last
            } else {
                k = 0
            }
            while (true) {
                bytes[k] = value.toByte()
                if (k == last) {
                    // With a high byte of 0, this String constructor turns each byte into the char
                    // of its unsigned value.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                k++
                val delta = table!![position]
                position++
                value += delta
            }
        }

        /**
         * nameSeed is set alongside nameTable.
         */
        internal fun initNameTable() {
            nameTable = byteArrayOf()
            nameSeed = 244
        }
    }
}
