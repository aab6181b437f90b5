/*
 * Logs a status line for a ScreenRecordModule each time it is invoked as a callback, using a text
 * prefix rebuilt at runtime. decryptString produces that prefix by shifting each input char by an
 * offset, passing it with seedValue through a reflectively found method, and then optionally
 * rotating and reversing the buffer. Reflected methods are looked up once through
 * MetadataSource.resolveClass and buildMethodName, then kept in MetadataSource.methodCache under
 * fixed integer keys. All counters and tables live in the companion object, so every instance
 * shares them, and its init block fills them before any call.
 */
package com.telrofen.welcome_sdk.commons

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.MetadataSource
import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import java.lang.reflect.Method
import timber.log.Timber

/**
 * Implements (Boolean) -> Unit so an instance can be passed directly wherever such a callback is
 * expected; the Boolean argument is never read.
 */
internal class VideoRecordingStatusLogLambda(private val module: ScreenRecordModule) :
    (Boolean) -> Unit {

    private fun logStatus() {
        // A one-slot holder, because decryptString hands back its result through out[0] rather
        // than a return value.
        val out = arrayOfNulls<Any>(1)
        decryptString(
            TextUtils.getOffsetBefore("", 0) + 26,
            36 - (ViewConfiguration.getScrollBarSize() shr 8),
            "",
            260 - Gravity.getAbsoluteGravity(0, 0),
            true,
            out,
        )
        // The decoded prefix is interned and followed by the module's toString(); 52 is only the
        // builder's starting capacity.
        Timber.d(StringBuilder(52).append((out[0] as String).intern()).append(module).toString())
        // Only slotState changes here; stepCounter is read but never written, so this always
        // yields (stepCounter + 13) mod 128.
        val step = stepCounter + 13
        slotState = step % 128
        if (step % 2 == 0) {
            val unused = 99 / 0
        }
    }

    override fun invoke(onHandled: Boolean) {
        // The parity is taken from stepCounter before logStatus runs, so logging cannot change
        // which branch follows.
        val step = stepCounter + 41
        slotState = step % 128
        val parity = step % 2
        logStatus()
        if (parity == 0) {
            throw NullPointerException()
        }
    }

    private companion object {
        /**
         * Runs first in init, so encodedData is non-null for buildMethodName; an empty table is
         * enough while count is 0, because no table byte is then read.
         */
        private fun initTables() {
            encodedData = byteArrayOf()
            fieldSeed = 36
        }

        private var encodedData: ByteArray? = null
        private var fieldSeed: Int = 0

        /**
         * nextSlotA and nextSlotB are bookkeeping values that decryptString keeps in the range 0
         * to 127 with % 128.
         */
        private var nextSlotA: Int = 0
        private var nextSlotB: Int = 0

        private var stepCounter: Int = 0
        private var slotState: Int = 0

        /**
         * Passed as the second int argument to the per-char transform method in decryptString.
         */
        private var seedValue: Int = 0

        init {
            initTables()
            nextSlotA = 0
            nextSlotB = 1
            stepCounter = 0
            slotState = 1
            seedValue = 1462995440
        }

        // Builds a reflective method name from the encoded table.
        private fun buildMethodName(count: Byte, start: Int, key: Short, out: Array<Any?>) {
            // pos moves back two table bytes per unit of start, last is the final index so the
            // name holds count * 3 + 1 bytes, and acc begins at a value derived from key.
            var pos = 4 - (start * 2)
            val data = encodedData
            val last = count * 3
            var acc = 99 + (key * 5)
            val nameBytes = ByteArray(last + 1)
            var idx = -1
            if (data == null) {
                var pos2 = pos
                pos2++
                idx = -1
                acc = -pos + acc
                pos = pos2
            }
            // Each pass stores acc as one byte and then subtracts the next table byte; with count
            // 0, last is 0, so only the starting acc is stored and the loop breaks before reading
            // data.
            while (true) {
                idx++
                nameBytes[idx] = acc.toByte()
                if (idx == last) {
                    break
                }
                val datum = data!![pos]
                pos++
                acc = -datum + acc
            }
            // The two-argument String(byte[], hibyte) constructor with hibyte 0 maps each byte to
            // one char in the range 0 to 255.
            out[0] = java.lang.String(nameBytes, 0).toString()
        }

        /**
         * rotation left-rotates the result, length sizes the output buffer independently of
         * encoded, offset is added to each char before the transform, and reverse turns on the
         * reversal pass.
         */
        private fun decryptString(
            rotation: Int, length: Int, encoded: String, offset: Int, reverse: Boolean, out: Array<Any?>,
        ) {
            val entry = nextSlotB + 45
            nextSlotA = entry % 128
            if (entry % 2 != 0) {
                throw NullPointerException()
            }
            val chars = encoded.toCharArray()
            val ctx = CharDecodeState()
            // The buffer is sized from length rather than from chars.size, so length must not
            // exceed the encoded text's length.
            var buffer = CharArray(length)
            ctx.index = 0
            lateinit var failure: Throwable
            // Nothing in this loop increments ctx.index itself; the loop advances only because the
            // reflected method called with ctx at its end changes ctx.index.
            l1@ while (true) {
                if (ctx.index >= length) {
                    // Left rotation by shift: temp[shift until length] moves to the front and
                    // temp[0 until shift] to the back, so "abcde" with rotation 2 becomes "cdeab";
                    // arraycopy throws if rotation exceeds length.
                    if (rotation > 0) {
                        ctx.shift = rotation
                        val temp = CharArray(length)
                        System.arraycopy(buffer, 0, temp, 0, length)
                        System.arraycopy(
                            temp,
                            0,
                            buffer,
                            length - ctx.shift,
                            ctx.shift,
                        )
                        System.arraycopy(
                            temp,
                            ctx.shift,
                            buffer,
                            0,
                            length - ctx.shift,
                        )
                    }
                    // Which copy rule runs for each position depends on the parity of nextSlotA,
                    // which this loop does not change.
                    if (reverse) {
                        nextSlotB = (nextSlotA + 31) % 128
                        val shuffled = CharArray(length)
                        ctx.index = 0
                        while (ctx.index < length) {
                            nextSlotB = (nextSlotA + 81) % 128
                            if (nextSlotA % 2 != 0) {
                                shuffled[ctx.index] = buffer[ctx.index + length + 1]
                                try {
                                    val args = arrayOfNulls<Any>(2)
                                    args[1] = ctx
                                    args[0] = ctx
                                    // On a cache miss, the class is resolved, the name is built,
                                    // and a two-Object static method is fetched and stored under
                                    // 1709355031, so later calls skip reflection lookup.
                                    var cached = MetadataSource.methodCache.get(1709355031)
                                    if (cached == null) {
                                        val cpuTime = android.os.Process.getElapsedCpuTime()
                                        val clazz = MetadataSource.resolveClass(
                                            30 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                                            (35064 - TextUtils.getOffsetBefore("", 0)).toChar(),
                                            (android.os.Process.myPid() shr 22) + 2002,
                                        ) as Class<*>
                                        val c = 0.toByte()
                                        val arg = arrayOfNulls<Any>(1)
                                        buildMethodName(c, c.toInt(), (c + 1).toByte().toShort(), arg)
                                        cached = clazz.getMethod(arg[0] as String, Any::class.java, Any::class.java)
                                        MetadataSource.methodCache.put(1709355031, cached)
                                    }
                                    (cached as Method).invoke(null, *args)
                                } catch (ex: Throwable) {
                                    failure = ex
                                    break@l1
                                }
                            } else {
                                // Copies from the opposite end, so for length 3 the result is
                                // buffer[2], buffer[1], buffer[0].
                                shuffled[ctx.index] = buffer[length - ctx.index - 1]
                                try {
                                    val args = arrayOfNulls<Any>(2)
                                    args[1] = ctx
                                    args[0] = ctx
                                    var cached = MetadataSource.methodCache.get(1709355031)
                                    if (cached == null) {
                                        val clazz = MetadataSource.resolveClass(
                                            29 + Color.red(0),
                                            (35064 - (android.os.Process.myTid() shr 22)).toChar(),
                                            2002 + TextUtils.indexOf("", "", 0),
                                        ) as Class<*>
                                        val c = 0.toByte()
                                        val arg = arrayOfNulls<Any>(1)
                                        buildMethodName(c, c.toInt(), (c + 1).toByte().toShort(), arg)
                                        cached = clazz.getMethod(arg[0] as String, Any::class.java, Any::class.java)
                                        MetadataSource.methodCache.put(1709355031, cached)
                                    }
                                    (cached as Method).invoke(null, *args)
                                } catch (ex: Throwable) {
                                    failure = ex
                                    break@l1
                                }
                            }
                        }
                        nextSlotA = (nextSlotB + 83) % 128
                        // Replaces the working buffer only after the whole reversal pass, so reads
                        // above never see partly reversed data.
                        buffer = shuffled
                    }
                    out[0] = String(buffer)
                    return
                }
                ctx.current = chars[ctx.index]
                // Char plus Int wraps within 16 bits, so a large offset rolls over past the
                // highest char code instead of failing.
                buffer[ctx.index] = ctx.current + offset
                val index = ctx.index
                val current = buffer[index]
                val seed = seedValue
                var charValue: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = seed
                    args[0] = current.code
                    // The per-char transform is cached under its own key 2081326981 and takes two
                    // primitive ints: the shifted char code and seedValue.
                    var cached = MetadataSource.methodCache.get(2081326981)
                    if (cached == null) {
                        val clazz = MetadataSource.resolveClass(
                            28 - KeyEvent.getModifierMetaStateMask().toByte(),
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            2650 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        ) as Class<*>
                        val c = 0.toByte()
                        val arg = arrayOfNulls<Any>(1)
                        buildMethodName(c, c.toInt(), c.toShort(), arg)
                        val name = arg[0] as String
                        val paramTypes = arrayOfNulls<Class<*>>(2)
                        paramTypes[0] = Int::class.javaPrimitiveType
                        paramTypes[1] = paramTypes[0]
                        cached = clazz.getMethod(name, *paramTypes)
                        MetadataSource.methodCache.put(2081326981, cached)
                    }
                    // The reflected method must return a boxed Character, or this cast throws and
                    // the failure path below takes over.
                    charValue = (cached as Method).invoke(null, *args) as Char
                } catch (ex: Throwable) {
                    failure = ex
                    break@l1
                }
                buffer[index] = charValue
                // This same cached method advances ctx, and it must run after the transform so the
                // next pass reads the next char.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = ctx
                    args[0] = ctx
                    var cached = MetadataSource.methodCache.get(1709355031)
                    if (cached == null) {
                        val baseCode = 29 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val clazz = MetadataSource.resolveClass(
                            baseCode,
                            (35065 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar(),
                            TextUtils.indexOf("", "", 0, 0) + 2002,
                        ) as Class<*>
                        val c = 0.toByte()
                        val arg = arrayOfNulls<Any>(1)
                        buildMethodName(c, c.toInt(), (c + 1).toByte().toShort(), arg)
                        cached = clazz.getMethod(arg[0] as String, Any::class.java, Any::class.java)
                        MetadataSource.methodCache.put(1709355031, cached)
                    }
                    (cached as Method).invoke(null, *args)
                } catch (ex: Throwable) {
                    failure = ex
                    break@l1
                }
            }

            // failure is set only just before break@l1, so it is initialized here; Method.invoke
            // wraps errors in InvocationTargetException, so rethrowing the cause surfaces the
            // original exception.
            val cause = failure.cause
            if (cause != null) {
                throw cause
            }
            throw failure
        }
    }

}
