/*
 * Performs the same reflective root-detection call for RxJava. Subscribing wraps the emitter in a
 * RootDetectionCallback and gets the Method from MethodResolver's cache, or resolves it with a
 * name from decodeName. It then invokes the method statically with the context, 1 and the
 * callback. The Single succeeds once the callback reports its two values.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.graphics.ImageFormat
import android.text.TextUtils
import android.widget.ExpandableListView
import com.guard.runtime.core.MethodResolver
import com.velraria.security.root.detection.RootDetectionCallback as RootDetectionListener
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.lang.reflect.Method

class RootDetectionSubscriber<T>(
    private val context: Context
) : SingleOnSubscribe<Boolean> {

    companion object {
        private val ENCODED_NAME = byteArrayOf()
        private const val NAME_KEY = 253
    }

    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        val callback: RootDetectionListener = RootDetectionCallback(emitter)
        // Looks up the detection entry point reflectively and registers the listener with it
        try {
            // The resolve branch runs only when the cache returns null, and it passes the same
            // zero seed as all three seed arguments of decodeName.
            val method = MethodResolver.findCached(1770177701) ?: run {
                val seed: Byte = 0
                MethodResolver.resolve(
                    TextUtils.indexOf("", '0', 0, 0) + 469,
                    18 - ImageFormat.getBitsPerPixel(0),
                    (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                    1280515861,
                    false,
                    decodeName(seed.toShort(), seed.toInt(), seed),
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
            // Unwrapping InvocationTargetException rethrows the target's own error. Because it is
            // thrown from subscribe, RxJava delivers it to the subscriber as an error.
            throw t.cause ?: t
        }
    }

    // Rebuilds the method name from the encoded bytes
    private fun decodeName(offsetSeed: Short, valueSeed: Int, lengthSeed: Byte): String {
        // The output holds lengthSeed*2 + 1 bytes, so lengthSeed must not be negative. The first
        // byte is 99 - valueSeed*2, and each later byte adds the next encoded byte, read from 4 -
        // offsetSeed*4 upward.
        val last = lengthSeed * 2
        var value = 99 - valueSeed * 2
        val encoded = ENCODED_NAME
        var index = 4 - offsetSeed * 4
        val decoded = ByteArray(last + 1)
        var position = 0
        while (true) {
            decoded[position] = value.toByte()
            if (position == last) {
                return String(decoded, Charsets.ISO_8859_1)
            }
            position++
            val next = encoded[index]
            index++
            value += next
        }
    }

}
