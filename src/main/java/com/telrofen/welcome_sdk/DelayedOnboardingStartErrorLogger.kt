/*
 * Provides a Throwable callback that is a bound function reference, logging the Throwable through
 * the Timber.Forest instance given as receiver. The constructor hands FunctionReferenceImpl the
 * arity, the receiver, Timber.Forest as owner, and a name and signature produced by firstName and
 * secondName, both of which run decodeText with a key derived from a clock reading. decodeText
 * maps each char through reflectively resolved helpers cached in ReflectionCache.methods, unwraps
 * any helper exception and rethrows it unchanged. invoke and logError step the companion counters
 * stateA and stateB modulo 128, shared by all instances, and branch on their parity.
 */
package com.telrofen.welcome_sdk

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import timber.log.Timber

/**
 * Arguments are the arity 1, the bound receiver o, the owner class, name, signature and flags 0; o
 * must be a Timber.Forest, since logError casts it and fails with ClassCastException otherwise.
 */
internal class DelayedOnboardingStartErrorLogger(o: Any) : FunctionReferenceImpl(
    1,
    o,
    Timber.Forest::class.java,
    firstName(),
    secondName(),
    0
), Function1<Throwable, Any?> {
    override fun invoke(p1: Throwable): Unit {
        val zero = 2 % 2
        // With stateA at its initial 1, next is 46, even, so parity is 0 and invoke returns Unit
        // after logging.
        val next = (stateA + 45) % 128
        stateB = next
        val parity = next % 2
        logError(p1)
        val unit = Unit
        if (parity != 0) {
            val result = 68 / 0
        }
        return unit
    }

    private fun logError(e: Throwable) {
        val zero = 2 % 2
        // invoke has just set stateB, so from the initial state next is 53, odd: the else branch
        // logs once and leaves stateA at 79.
        val next = (stateB + 7) % 128
        stateA = next
        if (next % 2 == 0) {
            (receiver as Timber.Forest).e(e)
            throw NullPointerException()
        } else {
            (receiver as Timber.Forest).e(e)
            val nextCheck = (stateB + 33) % 128
            stateA = nextCheck
            val parity = nextCheck % 2
        }
    }

    companion object {
        /**
         * These counters and keyMask live in the companion, so every instance reads and writes the
         * same values.
         */
        private var cursorA = 0
        private var cursorB = 1
        private var keyMask = -7204208575858532651L
        private var stateA = 1
        private var stateB = 0

        private fun firstName(): String {
            val elapsedCpuTime = Process.getElapsedCpuTime()
            // The sign of the elapsed CPU time, -1, 0 or 1, is added to 53848, so a positive
            // reading gives 53849.
            val key = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 53848
            val os: Array<Any?> = arrayOfNulls(1)
            decodeText("", key, os)
            return (os[0] as String).intern()
        }

        private fun secondName(): String {
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            // The thread time is compared against -1, so any reading of 0 or more adds 1, giving
            // 7151.
            val key = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 7150
            val os: Array<Any?> = arrayOfNulls(1)
            decodeText("", key, os)
            return (os[0] as String).intern()
        }

        // Decodes the characters of s with the given key into a string.
        private fun decodeText(s: String, offset: Int, os: Array<Any?>) {
            try {
                val zero = 2 % 2
                val next = cursorA + 69
                cursorB = next % 128
                val parity = next % 2
                val chars = s.toCharArray()
                // state carries the key and the current position into every helper call.
                val state = CharDecodeState()
                state.key = offset
                val length = chars.size
                val values = LongArray(length)
                state.position = 0
                // e is assigned only on the paths that break out of the loops; a normal finish
                // returns from inside the inner loop, so e is never read uninitialised.
                lateinit var e: Throwable
                // First pass: each char becomes a masked Long through a helper; once position
                // reaches the end, the second pass narrows the Longs back to chars.
                while (true) {
                    if (state.position >= chars.size) {
                        val output = CharArray(length)
                        // position is reset for the second pass and, as in the first, is advanced
                        // only by the two-argument helper.
                        state.position = 0
                        while (true) {
                            if (state.position >= chars.size) {
                                val result = String(output)
                                val step = cursorB + 99
                                cursorA = step % 128
                                val stepParity = step % 2
                                os[0] = result
                                return
                            }
                            // toInt().toChar() keeps the low 16 bits of each Long.
                            output[state.position] = values[state.position].toInt().toChar()
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method: Any? = ReflectionCache.methods.get(-118743560)
                                if (method == null) {
                                    val elapsedRealtime = SystemClock.elapsedRealtime()
                                    method = (ReflectionCache.loadClass(
                                        (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 45,
                                        (50259 - MotionEvent.axisFromString("")).toChar(),
                                        TextUtils.lastIndexOf("", '0', 0) + 3285
                                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                    ReflectionCache.methods.put(-118743560, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e1: Throwable) {
                                e = e1
                                break
                            }
                        }
                        break
                    }
                    val index = state.position
                    val c = chars[state.position]
                    val longValue = try {
                        val args = arrayOf<Any?>(c.code, state, state)
                        var method: Any? = ReflectionCache.methods.get(-2029256395)
                        if (method == null) {
                            val classId = 68 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val complexToFloat = TypedValue.complexToFloat(0)
                            method = (ReflectionCache.loadClass(
                                classId,
                                (42385 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 389
                            ) as Class<*>).getMethod("", Integer.TYPE, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-2029256395, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e1: Throwable) {
                        e = e1
                        break
                    }
                    // The mask keyMask XOR the constant is the same for every char of one call,
                    // since keyMask is not changed here.
                    values[index] = longValue xor (keyMask xor 0xe4c7be820403f3fcUL.toLong())
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionCache.methods.get(-118743560)
                        if (method == null) {
                            val classId = View.MeasureSpec.getSize(0) + 46
                            val classKey = (50260 - TextUtils.getCapsMode("", 0, 0)).toChar()
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            method = (ReflectionCache.loadClass(
                                classId,
                                classKey,
                                3285 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-118743560, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e1: Throwable) {
                        e = e1
                        break
                    }
                }
                // When the caught exception has a cause, such as the InvocationTargetException
                // that Method.invoke wraps a helper's exception in, the cause is thrown instead of
                // the wrapper.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            } catch (undeclared: Throwable) {
                // rethrow declares RuntimeException but throws its argument itself, so the
                // original exception, checked or not, leaves decodeText unchanged and this throw
                // is never reached.
                throw rethrow(undeclared)
            }
        }

        private fun rethrow(thrown: Throwable): RuntimeException {
            throw thrown
        }
    }
}
