/*
 * Wraps a reflectively invoked root-detection call in a cold Flow that emits one Boolean and then
 * completes. On collection it builds a listener and gets a Method, either from MethodResolver's
 * cache or by resolving it with a name built by decodeName. It invokes that method statically with
 * the context, 1 and the listener. When the listener fires, sendComparisonResult emits whether its
 * two values differ and closes the channel, which releases awaitClose.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.graphics.PointF
import android.util.TypedValue
import android.view.KeyEvent
import com.guard.runtime.core.MethodResolver
import com.velraria.security.root.detection.RootDetectionCallback as RootDetectionListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.lang.reflect.Method

object RootDetectionFlows {
    private val ENCODED_NAME = byteArrayOf()
    private const val NAME_KEY = 86

    @JvmStatic
    fun rootDetectionFlow(context: Context): Flow<Boolean> {
        return callbackFlow {
            val callback = RootDetectionListener { first, second ->
                sendComparisonResult(this@callbackFlow, first, second)
            }
            // Looks up the detection entry point reflectively and registers the listener with it
            try {
                // The cached lookup is tried first, and the resolve branch runs only when it
                // returns null. Each numeric argument is shifted by the sign of an Android
                // helper's result.
                val method = MethodResolver.findCached(1770177701) ?: run {
                    val length = PointF.length(0.0f, 0.0f)
                    val complex = TypedValue.complexToFloat(0)
                    val keyChar = KeyEvent.keyCodeFromString("").toChar()
                    val seed = (ENCODED_NAME[3] + 1).toByte()
                    // The parameter types Context, int and listener must match the invoke call
                    // below, which passes a null receiver, so the target has to be a static
                    // method.
                    MethodResolver.resolve(
                        (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 468,
                        19 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1),
                        keyChar,
                        1280515861,
                        false,
                        decodeName(seed.toInt(), seed, seed.toInt()),
                        arrayOf(
                            Context::class.java,
                            Integer.TYPE,
                            RootDetectionListener::class.java
                        )
                    )
                }
                (method as Method).invoke(
                    null,
                    context,
                    1,
                    callback
                )
            } catch (t: Throwable) {
                // Method.invoke wraps errors from the target in InvocationTargetException.
                // Rethrowing the cause surfaces the original error, and the collector then sees
                // the flow fail with it.
                throw t.cause ?: t
            }
            // Suspends until the listener closes the channel or the collector cancels.
            // callbackFlow requires this call and would otherwise fail with IllegalStateException.
            awaitClose()
        }
    }

    private fun sendComparisonResult(scope: ProducerScope<Boolean>, first: Int, second: Int) {
        // trySend does not suspend, so it works on whatever thread calls the listener. Closing the
        // channel afterwards ends the flow after this single value.
        scope.trySend(first != second)
        scope.close()
    }

    // Rebuilds the method name from the encoded bytes
    private fun decodeName(lengthSeed: Int, offsetSeed: Byte, valueSeed: Int): String {
        val encoded = ENCODED_NAME
        var value = valueSeed * 2 + 99
        var index = 3 - offsetSeed * 4
        // The output holds 1 - lengthSeed*2 bytes, so lengthSeed must be zero or negative for at
        // least one byte to be written. ISO-8859-1 maps each byte to one char.
        val length = 1 - lengthSeed * 2
        val decoded = ByteArray(length)
        var position = 0
        // Each pass writes value as a byte, then subtracts the next encoded byte. The index is
        // advanced before each read, so the first read is at 4 - offsetSeed*4.
        while (true) {
            index++
            val next = position + 1
            decoded[position] = value.toByte()
            if (next == length) {
                return String(decoded, Charsets.ISO_8859_1)
            }
            value += -encoded[index]
            position = next
        }
    }
}
