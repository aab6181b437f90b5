/*
 * Logs a Throwable through Timber with a message rebuilt at run time from a numeric seed and
 * per-character helper methods. invoke calls logError, which passes the seed to decodeString and
 * logs the String left in the one-element output array with Timber.Forest.e. decodeString turns
 * each input char into a Long through a reflectively resolved helper, mixes it with longKey, and
 * then narrows each Long back to a char; the helpers are looked up once and cached in
 * MetadataSource.methodCache. The counters stepped modulo 128 in each method choose branches by
 * parity and carry state from one call into the next.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal object DelayedOnboardingProcessIdErrorLogger :
    Lambda<Unit>(1),
    Function1<Throwable, Unit> {
    private var stateIndex: Int = 0
    private var stateStep: Int = 1
    private var longKey: Long = 0
    private var dispatchHint: Int = 0
    private var counter: Int = 0

    /**
     * counter is set before initLongKey; with dispatchHint 0 the step is 45, odd, so init
     * completes and leaves counter at 45.
     */
    init {
        counter = 1
        initLongKey()
        val step = dispatchHint + 45
        counter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    // Decodes the given characters into a string; the helper methods are resolved
    // reflectively and cached in MetadataSource under numeric keys.
    private fun decodeString(
        keyValue: String?,
        xorKey: Int,
        decryptString: Array<Any?>,
    ) {
        // With stateStep at its initial 1 the step is 126, even, so the guarded block is skipped
        // on the first call.
        val step = stateStep + 125
        stateIndex = step % 128
        if (step % 2 != 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val crash = 63 / 0
        }
        // The !! on the size makes a null keyValue fail with NullPointerException before any
        // helper runs.
        val chars = keyValue?.toCharArray()
        // block is passed to every helper call, carrying xorKey as its seed and the current
        // position as index.
        val block = DecodeState()
        block.seed = xorKey
        val length = chars!!.size
        val decryptedLongs = LongArray(length)
        block.index = 0
        // stateIndex is fixed here and not changed inside the loop, so loopStep is the same on
        // every pass and all chars of one call take the same branch; on the first call it is 231,
        // odd, selecting the xor branch.
        stateIndex = (stateStep + 123) % 128

        // The loop does not advance block.index itself; the two-argument helper invoked after each
        // char moves it forward.
        while (block.index < chars.size) {
            val loopStep = stateIndex + 107
            stateStep = loopStep % 128
            if (loopStep % 2 == 0) {
                val position = block.index
                val current = chars[block.index]
                val decodedValue = try {
                    var method = MetadataSource.methodCache.get(-2029256395)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = (MetadataSource.resolveClass(
                            ExpandableListView.getPackedPositionGroup(0L) + 68,
                            (42385 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                            390 - globalActionKeyTimeout.compareTo(0L),
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        MetadataSource.methodCache.put(-2029256395, method)
                    }
                    (method as Method).invoke(null, current.code, block, block) as Long
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                // Even-step path: the helper result is multiplied by longKey OR'ed with the
                // constant.
                decryptedLongs[position] = decodedValue * (longKey or 0xe4c7be820403f3fcuL.toLong())
                try {
                    var method = MetadataSource.methodCache.get(-118743560)
                    if (method == null) {
                        method = (MetadataSource.resolveClass(
                            MotionEvent.axisFromString("") + 47,
                            ((ViewConfiguration.getTouchSlop() shr 8) + 50260).toChar(),
                            3284 - View.resolveSizeAndState(0, 0, 0),
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        MetadataSource.methodCache.put(-118743560, method)
                    }
                    (method as Method).invoke(null, block, block)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            } else {
                val position = block.index
                val current = chars[block.index]
                val decodedValue = try {
                    var method = MetadataSource.methodCache.get(-2029256395)
                    if (method == null) {
                        method = (MetadataSource.resolveClass(
                            68 - View.resolveSizeAndState(0, 0, 0),
                            (42385 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                            TextUtils.indexOf("", "", 0, 0) + 389,
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        MetadataSource.methodCache.put(-2029256395, method)
                    }
                    (method as Method).invoke(null, current.code, block, block) as Long
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                // Odd-step path: the helper result is XOR'ed with longKey XOR the constant; XOR is
                // its own inverse, so applying the same mask again restores the helper value.
                decryptedLongs[position] = decodedValue xor (longKey xor 0xe4c7be820403f3fcuL.toLong())
                try {
                    var method = MetadataSource.methodCache.get(-118743560)
                    if (method == null) {
                        method = (MetadataSource.resolveClass(
                            46 - KeyEvent.keyCodeFromString(""),
                            (TextUtils.indexOf("", '0', 0) + 50261).toChar(),
                            TextUtils.indexOf("", '0', 0, 0) + 3285,
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        MetadataSource.methodCache.put(-118743560, method)
                    }
                    (method as Method).invoke(null, block, block)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }
        }

        // Second pass narrows each Long to its low 16 bits as a char, dropping any higher bits,
        // again relying on the helper to advance block.index.
        val result = CharArray(length)
        block.index = 0
        while (block.index < chars.size) {
            result[block.index] = decryptedLongs[block.index].toInt().toChar()
            try {
                var method = MetadataSource.methodCache.get(-118743560)
                if (method == null) {
                    method = (MetadataSource.resolveClass(
                        45 - TextUtils.indexOf("", '0'),
                        ((ViewConfiguration.getPressedStateDuration() shr 16) + 50260).toChar(),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 3284,
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    MetadataSource.methodCache.put(-118743560, method)
                }
                (method as Method).invoke(null, block, block)
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
        }
        decryptString[0] = String(result)
    }

    /**
     * dispatchHint is recomputed from counter before and after logError, and logError rewrites
     * counter from dispatchHint, so each call shifts the branch choices of the next.
     */
    override fun invoke(p1: Throwable) {
        dispatchHint = (counter + 67) % 128
        logError(p1)
        dispatchHint = (counter + 117) % 128
    }

    private fun logError(e: Throwable) {
        counter = (dispatchHint + 39) % 128
        // Color.red(0) is 0, so the seed passed to decodeString is 63689.
        val seed = Color.red(0) + 63689
        val decrypted = arrayOfNulls<Any>(1)
        decodeString("", seed, decrypted)
        // intern returns the canonical pooled instance of the message string.
        Timber.Forest.e(e, (decrypted[0] as String).intern())
        counter = (dispatchHint + 27) % 128
    }

    /**
     * Sets the 64-bit value that decodeString mixes into every helper result.
     */
    private fun initLongKey() {
        longKey = 3078002086656343516L
    }
}
