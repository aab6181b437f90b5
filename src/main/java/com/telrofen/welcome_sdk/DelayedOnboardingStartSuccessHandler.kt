/*
 * Handles the success of a delayed onboarding start: given a Long, it logs a debug message and
 * hands the value and the stored FlowConfig to DelayedOnboardingHandler. invoke calls
 * handleTimestamp, which rebuilds the message with decodeString, logs it through Timber.Forest.d,
 * then calls processDelayValue and processFlowConfig in that order on the same handler.
 * decodeString runs a 16-round Feistel-style pass over packed int pairs, using a key schedule
 * built from keyInts through reflectively resolved helpers cached in ReflectionCache.methods, and
 * decodeBytes builds those helpers' names. The companion counters are shared by all instances and
 * pick branches by the parity of steps taken modulo 128.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * handler and config are captured at construction and reused on every invocation.
 */
internal class DelayedOnboardingStartSuccessHandler(
    private val handler: DelayedOnboardingHandler,
    private val config: FlowConfig
) : Lambda<Unit>(1), Function1<Long, Unit> {
    override fun invoke(p1: Long): Unit {
        val zero = 2 % 2
        // stateA is only read in this class and stays at 0, so the steps here and in
        // handleTimestamp are 119, 109 and 121, all odd, and none of the guarded blocks runs.
        val next = (stateA + 119) % 128
        stateB = next
        val parity = next % 2
        handleTimestamp(p1)
        val unit = Unit
        if (parity == 0) {
            (null as Any).hashCode()
            throw NullPointerException()
        }
        val nextCheck = (stateA + 121) % 128
        stateB = nextCheck
        if (nextCheck % 2 == 0) {
            (null as Any).hashCode()
            throw NullPointerException()
        }
        return unit
    }

    /**
     * Logging comes first; if decodeString throws, neither handler method runs for this value.
     */
    private fun handleTimestamp(l: Long) {
        val zero = 2 % 2
        val next = (stateA + 109) % 128
        stateB = next
        val parity = next % 2
        val forest = Timber.Forest
        val ints = intArrayOf()
        // String.indexOf of an empty needle in an empty string is 0, making the offset 55, the
        // number of output chars kept as the message.
        val length = TextUtils.indexOf("", "") + 55
        val os: Array<Any?> = arrayOfNulls(1)
        decodeString(ints, length, os)
        forest.d((os[0] as String).intern())
        val delayed = handler
        // The delay value is applied before the flow config; both calls take the handler
        // explicitly as their first argument.
        DelayedOnboardingHandler.processDelayValue(delayed, l)
        DelayedOnboardingHandler.processFlowConfig(handler, config)
        val nextCheck = (stateA + 121) % 128
        stateB = nextCheck
        if (nextCheck % 2 == 0) {
            val result = 96 / 0
        }
    }

    companion object {
        /**
         * stringData is the byte table decodeBytes sums over and keyInts the raw key material for
         * decodeString's key schedule; init leaves both as empty arrays.
         */
        private var stringData: ByteArray? = null
        private var keyBase = 0
        private var cursorA = 0
        private var cursorB = 0
        private var keyInts = IntArray(0)
        private var stateA = 0
        private var stateB = 1

        /**
         * initStringData runs first, then cursorB is set to 1 rather than its declared 0; the
         * branch parities traced below follow from that.
         */
        init {
            initStringData()
            cursorA = 0
            cursorB = 1
            keyInts = intArrayOf()
        }

        private fun initStringData() {
            val b = byteArrayOf()
            stringData = b
            keyBase = 250
        }

        // Decrypts the packed int blocks in keys and keeps the first offset chars as the result.
        private fun decodeString(keys: IntArray, offset: Int, os: Array<Any?>) {
            try {
                val zero = 2 % 2
                // state holds the Feistel halves left and right plus the block index it shares
                // with the helpers.
                val state = FeistelState()
                val block = CharArray(4)
                // output has two chars per key int, since each int splits into a high and a low
                // 16-bit char.
                val output = CharArray(keys.size * 2)
                // Each entry of keyInts is mapped through the single-int helper into a fresh
                // array; the result only fixes the length of the key schedule.
                var table: IntArray = keyInts
                // e is set only on a path that leaves the l1 block through return@l1; a successful
                // run returns from inside the block.
                lateinit var e: Throwable
                run l1@{
                    if (table != null) {
                        val tableSize = table.size
                        val decoded = IntArray(tableSize)
                        for (index in 0 until tableSize) {
                            val entry = table[index]
                            val value = try {
                                // The single-int helper is resolved on the first entry and cached
                                // under its key, so later entries and calls skip class loading.
                                val args = arrayOf<Any?>(entry)
                                var o: Any? = ReflectionCache.methods.get(445806928)
                                if (o == null) {
                                    val classId = TextUtils.indexOf("", '0') + 32
                                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                    val c = ReflectionCache.loadClass(
                                        classId,
                                        (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar(),
                                        3133 - TextUtils.indexOf("", "")
                                    ) as Class<*>
                                    val b1: Byte = 0
                                    val b2: Byte = b1
                                    val name: Array<Any?> = arrayOfNulls(1)
                                    decodeBytes(
                                        b1.toInt(),
                                        b2.toShort(),
                                        (b2.toInt() or 8).toByte().toShort(),
                                        name
                                    )
                                    // The name comes from decodeBytes with valueSeed 8, and
                                    // getMethod looks it up with one int parameter.
                                    o = c.getMethod(name[0] as String, Integer.TYPE)
                                    ReflectionCache.methods.put(445806928, o)
                                }
                                (o as Method).invoke(null, *args) as Int
                            } catch (e1: Throwable) {
                                e = e1
                                return@l1
                            }
                            decoded[index] = value
                        }
                        table = decoded
                    }
                    // keySchedule has one slot per table entry; the rounds read indices 0 to 15
                    // and the final whitening reads 16 and 17, so at least 18 entries are needed.
                    val length = table.size
                    val keySchedule = IntArray(length)
                    var source: IntArray = keyInts
                    if (source != null) {
                        val sourceSize = source.size
                        val decodedSource = IntArray(sourceSize)
                        // With cursorB at 1 the step is 34, even, so each entry takes the straight
                        // path below; cursorB does not change inside the for loop, so every entry
                        // sees the same parity.
                        l2@ while (true) {
                            for (index in 0 until sourceSize) {
                                val step = cursorB + 33
                                cursorA = step % 128
                                if (step % 2 != 0) {
                                    val entry = source[index]
                                    val value = try {
                                        val args = arrayOf<Any?>(entry)
                                        var o: Any? = ReflectionCache.methods.get(445806928)
                                        if (o == null) {
                                            val classId = TextUtils.lastIndexOf("", '0', 0, 0) + 32
                                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                            val c = ReflectionCache.loadClass(
                                                classId,
                                                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                                                3133 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                                            ) as Class<*>
                                            val b1: Byte = 0
                                            val b2: Byte = b1
                                            val name: Array<Any?> = arrayOfNulls(1)
                                            decodeBytes(
                                                b1.toInt(),
                                                b2.toShort(),
                                                (b2.toInt() or 8).toByte().toShort(),
                                                name
                                            )
                                            o = c.getMethod(name[0] as String, Integer.TYPE)
                                            ReflectionCache.methods.put(445806928, o)
                                        }
                                        (o as Method).invoke(null, *args) as Int
                                    } catch (e1: Throwable) {
                                        e = e1
                                        return@l1
                                    }
                                    decodedSource[index] = value
                                    continue@l2
                                }
                                val entry = source[index]
                                val value = try {
                                    val args = arrayOf<Any?>(entry)
                                    var o: Any? = ReflectionCache.methods.get(445806928)
                                    if (o == null) {
                                        val c = ReflectionCache.loadClass(
                                            31 - TextUtils.indexOf("", ""),
                                            View.MeasureSpec.getMode(0).toChar(),
                                            View.resolveSizeAndState(0, 0, 0) + 3133
                                        ) as Class<*>
                                        val b1: Byte = 0
                                        val b2: Byte = b1
                                        val name: Array<Any?> = arrayOfNulls(1)
                                        decodeBytes(
                                            b1.toInt(),
                                            b2.toShort(),
                                            (b2.toInt() or 8).toByte().toShort(),
                                            name
                                        )
                                        o = c.getMethod(name[0] as String, Integer.TYPE)
                                        ReflectionCache.methods.put(445806928, o)
                                    }
                                    (o as Method).invoke(null, *args) as Int
                                } catch (e1: Throwable) {
                                    e = e1
                                    return@l1
                                }
                                decodedSource[index] = value
                            }
                            // cursorB advances only after the whole source array is processed,
                            // setting the parity for the next call.
                            val step = cursorA + 69
                            cursorB = step % 128
                            if (step % 2 == 0) {
                                val remainder = 4 % 5
                            }
                            source = decodedSource
                            break
                        }
                    }
                    // source and table both come from keyInts, so copying length entries fills
                    // keySchedule exactly.
                    System.arraycopy(source, 0, keySchedule, 0, length)
                    state.index = 0
                    while (true) {
                        // Each block reads keys[state.index] and keys[state.index + 1], so the
                        // index must stay at least one below the end of keys.
                        if (state.index < keys.size) {
                            block[0] = (keys[state.index] shr 16).toChar()
                            block[1] = keys[state.index].toChar()
                            block[2] = (keys[state.index + 1] shr 16).toChar()
                            block[3] = keys[state.index + 1].toChar()
                            // Halves are rebuilt from the high and low 16-bit chars: 0x00010002
                            // splits into 0x0001 and 0x0002 and reassembles to the same int.
                            state.left = (block[0].code shl 16) + block[1].code
                            state.right = (block[2].code shl 16) + block[3].code
                            // prepareKeys is called with the schedule before the rounds and again
                            // after the block's halves are split for output.
                            FeistelState.prepareKeys(keySchedule)
                            var round = 0
                            while (round < 16) {
                                // cursorB does not change during the rounds, so the same branch
                                // runs in every round of a block.
                                val step = cursorB + 19
                                cursorA = step % 128
                                if (step % 2 != 0) {
                                    state.left = state.left and keySchedule[round]
                                    val roundValue = FeistelState.roundFunction(state.left)
                                    val value = try {
                                        val args = arrayOf<Any?>(state, roundValue, state, state)
                                        var o: Any? = ReflectionCache.methods.get(100851702)
                                        if (o == null) {
                                            val c = ReflectionCache.loadClass(
                                                75 - Gravity.getAbsoluteGravity(0, 0),
                                                (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                                                TextUtils.indexOf("", '0') + 2032
                                            ) as Class<*>
                                            val b1: Byte = 0
                                            val b2: Byte = b1
                                            val name: Array<Any?> = arrayOfNulls(1)
                                            decodeBytes(
                                                b1.toInt(),
                                                b2.toShort(),
                                                (b2 + 1).toShort(),
                                                name
                                            )
                                            // The round helper takes state, the round value and
                                            // state twice, and returns the new right half as an
                                            // Int.
                                            o = c.getMethod(
                                                name[0] as String,
                                                Any::class.java,
                                                Integer.TYPE,
                                                Any::class.java,
                                                Any::class.java
                                            )
                                            ReflectionCache.methods.put(100851702, o)
                                        }
                                        (o as Method).invoke(null, *args) as Int
                                    } catch (e1: Throwable) {
                                        e = e1
                                        return@l1
                                    }
                                    state.left = state.right
                                    state.right = value
                                    round += 47
                                    continue
                                }
                                // One Feistel round: left is XOR'ed with the round key,
                                // roundFunction feeds the helper, the helper's result becomes the
                                // new right and the old right becomes the new left.
                                state.left = state.left xor keySchedule[round]
                                val roundValue = FeistelState.roundFunction(state.left)
                                val value = try {
                                    val args = arrayOf<Any?>(state, roundValue, state, state)
                                    var o: Any? = ReflectionCache.methods.get(100851702)
                                    if (o == null) {
                                        val c = ReflectionCache.loadClass(
                                            75 - TextUtils.getCapsMode("", 0, 0),
                                            Color.red(0).toChar(),
                                            2031 - View.resolveSize(0, 0)
                                        ) as Class<*>
                                        val b1: Byte = 0
                                        val b2: Byte = b1
                                        val name: Array<Any?> = arrayOfNulls(1)
                                        decodeBytes(
                                            b1.toInt(),
                                            b2.toShort(),
                                            (b2 + 1).toShort(),
                                            name
                                        )
                                        o = c.getMethod(
                                            name[0] as String,
                                            Any::class.java,
                                            Integer.TYPE,
                                            Any::class.java,
                                            Any::class.java
                                        )
                                        ReflectionCache.methods.put(100851702, o)
                                    }
                                    (o as Method).invoke(null, *args) as Int
                                } catch (e1: Throwable) {
                                    e = e1
                                    return@l1
                                }
                                state.left = state.right
                                state.right = value
                                round++
                            }
                            // After the rounds the halves are swapped back and whitened,
                            // keySchedule[16] into the right and keySchedule[17] into the left.
                            val swap = state.left
                            state.left = state.right
                            state.right = swap
                            state.right = state.right xor keySchedule[16]
                            state.left = state.left xor keySchedule[17]
                            val leftResult = state.left
                            val rightResult = state.right
                            // ushr splits each half into unsigned high and low 16-bit chars for
                            // output.
                            block[0] = (state.left ushr 16).toChar()
                            block[1] = state.left.toChar()
                            block[2] = (state.right ushr 16).toChar()
                            block[3] = state.right.toChar()
                            FeistelState.prepareKeys(keySchedule)
                            // Four chars are written from state.index * 2 onward; with two ints
                            // per block, the writes are contiguous when state.index moves by 2 per
                            // block.
                            output[state.index * 2] = block[0]
                            output[state.index * 2 + 1] = block[1]
                            output[state.index * 2 + 2] = block[2]
                            output[state.index * 2 + 3] = block[3]
                            // The two-argument helper moves state.index to the next block; the
                            // loop never increments it, so termination depends on that call.
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var o: Any? = ReflectionCache.methods.get(1847782002)
                                if (o == null) {
                                    val c = ReflectionCache.loadClass(
                                        50 - Color.argb(0, 0, 0, 0),
                                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                        TextUtils.indexOf("", '0') + 1270
                                    ) as Class<*>
                                    val b1: Byte = 0
                                    val b2: Byte = b1
                                    val name: Array<Any?> = arrayOfNulls(1)
                                    decodeBytes(
                                        b1.toInt(),
                                        b2.toShort(),
                                        b2.toShort(),
                                        name
                                    )
                                    o = c.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                    ReflectionCache.methods.put(1847782002, o)
                                }
                                (o as Method).invoke(null, *args)
                                continue
                            } catch (e1: Throwable) {
                                e = e1
                                return@l1
                            }
                        }
                        // Only the first offset chars are kept; offset must not exceed keys.size *
                        // 2, or the String constructor throws IndexOutOfBoundsException.
                        os[0] = String(output, 0, offset)
                        return
                    }
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException, so the
                // cause, when present, is thrown instead of the wrapper.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            } catch (undeclared: Throwable) {
                // rethrow throws its argument itself, so the original exception leaves
                // decodeString unchanged and this throw is never reached.
                throw rethrow(undeclared)
            }
        }

        // Builds a string from the byte table; each byte is a running sum of table entries.
        private fun decodeBytes(indexSeed: Int, lengthSeed: Short, valueSeed: Short, os: Array<Any?>) {
            // Every call passes lengthSeed 0, so length is 1 and the loop stores the single byte
            // 120 - valueSeed, such as 112 for valueSeed 8, and returns without reading
            // stringData.
            val length = 1 - lengthSeed * 4
            val table = stringData
            var value = 120 - valueSeed
            var index = 3 - indexSeed * 4
            val bytes = ByteArray(length)
            var position: Int
            // A null stringData raises the start value by length; after init it holds an empty
            // array, so this does not apply.
            if (table == null) {
                value += length
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val nextPosition = position + 1
                bytes[position] = value.toByte()
                index += 1
                if (nextPosition == length) {
                    // The String constructor with hibyte 0 maps each byte to the char of the same
                    // unsigned value, 0 to 255.
                    os[0] = java.lang.String(bytes, 0) as kotlin.String
                    return
                } else {
                    // Each further byte adds the next stringData entry to the running value; only
                    // its low 8 bits are kept when stored.
                    value += table!![index]
                    position = nextPosition
                }
            }
        }

        private fun rethrow(thrown: Throwable): RuntimeException {
            throw thrown
        }
    }
}
