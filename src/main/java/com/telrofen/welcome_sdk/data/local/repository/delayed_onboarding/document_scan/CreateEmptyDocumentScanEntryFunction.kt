/*
 * Supplies a three-argument function reference that packs a Long, a String and a Long into a
 * Triple, with the reference's two descriptive names built when the object is first initialised.
 * Building each name walks its input one character at a time. For each character it asks methods
 * found by reflection, and cached in ReflectionCache, for two indices into working copies of a
 * seed and a key. It then XORs the updated key character with the input character and three masks.
 * The method names used in those lookups come from a second routine that builds bytes from
 * keyBytes.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.sign

internal object CreateEmptyDocumentScanEntryFunction :
    FunctionReferenceImpl(3, Triple::class.java, firstName(), secondName(), 0),
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * The casts are unchecked, so arguments other than Long, String, Long throw ClassCastException
     * before any Triple exists.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = toTriple(p1 as Long, p2 as String, p3 as Long)

    private fun toTriple(first: Long, second: String, third: Long): Triple<Long, String, Long> = Triple(first, second, third)
}

/**
 * decodeKeyBytes branches on null before reading this array.
 */
private var keyBytes: ByteArray? = byteArrayOf()
/**
 * The bits of this value masked with 1 and 0xb, giving 1 and 3, become the start values for two
 * method-name builds.
 */
private var keyOffset = 183+0
/**
 * Each mask is XORed with the same 64-bit constant in decodeString, so only its difference from
 * that constant reaches the output.
 */
private var cipherMaskLong = 1315297807171301422L
private var cipherMaskInt = 1976454080+1
private var cipherMaskChar = '\ub02d'+1

/**
 * Interning makes equal results share one String instance.
 */
private fun firstName(): String {
    val absoluteGravity = Gravity.getAbsoluteGravity(0, 0)
    val mask = (26822 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
    val out = arrayOfNulls<Any>(1)
    decodeString(absoluteGravity, mask, "", "", "\u0000\u0000\u0000\u0000", out)
    return (out[0] as String).intern()
}

private fun secondName(): String {
    val shift = (ViewConfiguration.getDoubleTapTimeout() shr 16) - 980339461
    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
    // sign yields -1, 0 or 1, so the mask char is 0, 1 or 2.
    val mask = (packed.sign + 1).toChar()
    val out = arrayOfNulls<Any>(1)
    decodeString(shift, mask, "", "", "\u0000\u0000\u0000\u0000", out)
    return (out[0] as String).intern()
}

// Decodes an obfuscated string; each character is mixed through methods resolved by reflection.
private fun decodeString(seedShift: Int, keyMask: Char, encoded: String, key: String, seed: String, out: Array<Any?>) {
    val seedChars = seed.toCharArray()
    val keyChars = key.toCharArray()
    val encodedChars = encoded.toCharArray()
    val keyWork = keyChars.copyOf()
    val seedWork = seedChars.copyOf()
    // Before the loop, key slot 0 is XORed with keyMask and seed slot 2 is shifted by seedShift;
    // later rounds read these altered slots.
    keyWork[0] = (keyWork[0].code xor keyMask.code).toChar()
    seedWork[2] = (seedWork[2].code + seedShift).toChar()
    val length = encodedChars.size
    val outChars = CharArray(length)
    // CipherState holds the loop index and is passed first to the reflected methods; its keyChar
    // is read once all three calls are done.
    val state = CipherState()
    state.index = 0
    while (state.index < length) {
        val firstIndex: Int
        val secondIndex: Int
        try {
            val firstArgs: Array<Any?> = arrayOf(state)
            // The cache is checked by a fixed key first, so class resolution and name building run
            // only while that key is absent.
            var firstMethod = ReflectionCache.methods.get(-1117977694+1)
            if (firstMethod == null) {
                val classId = (40 - (ViewConfiguration.getKeyRepeatDelay() shr 16))
                val classMask = ((ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
                val minVolume = AudioTrack.getMinVolume()
                val ownerClass = (ReflectionCache.resolveClass(classId, classMask, 696 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1))) as Class<*>
                val nameStart = (keyOffset and 1).toByte()
                val nameLength = (nameStart - 1).toByte()
                val nameOut = arrayOfNulls<Any>(1)
                decodeKeyBytes(nameStart.toShort(), nameLength.toInt(), nameLength.toShort(), nameOut)
                firstMethod = ownerClass.getMethod(nameOut[0] as String, Any::class.java)
                ReflectionCache.methods.put(-1117977694+1, firstMethod)
            }
            // The method is invoked with a null receiver, and the Int it returns indexes seedWork,
            // so it must fall inside the seed's length.
            firstIndex = (firstMethod as Method).invoke(null, *firstArgs) as Int

            val secondArgs: Array<Any?> = arrayOf(state)
            var secondMethod = ReflectionCache.methods.get(597998184-1)
            if (secondMethod == null) {
                val classId = View.resolveSize(0, 0) + 28
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val ownerClass = (ReflectionCache.resolveClass(classId, (elapsedRealtimeNanos.sign - 1).toChar(), ImageFormat.getBitsPerPixel(0) + 2279)) as Class<*>
                val nameOut = arrayOfNulls<Any>(1)
                decodeKeyBytes(0, 0, 0, nameOut)
                secondMethod = ownerClass.getMethod(nameOut[0] as String, Any::class.java)
                ReflectionCache.methods.put(597998184-1, secondMethod)
            }
            secondIndex = (secondMethod as Method).invoke(null, *secondArgs) as Int
        } catch (e: Throwable) {
            // Reflection wraps callee exceptions in InvocationTargetException, and rethrowing the
            // cause surfaces the original exception instead.
            throw (e.cause ?: e)
        }

        // The key slot cycles with the index modulo 4, so index 5 reads keyWork[1].
        val mixValue = keyWork[(state.index % 4)].code * 32718
        val seedChar = seedWork[firstIndex]
        try {
            val mixArgs: Array<Any?> = arrayOf(state, mixValue, seedChar.code)
            // The key is a constant built from bit operations, and the put below repeats the same
            // expression so the lookup and the store agree.
            var mixMethod = ReflectionCache.methods.get((((98 xor 437645694) and (437645692 xor 98)) or (98 and 437645695)))
            if (mixMethod == null) {
                val complexToFloat = TypedValue.complexToFloat(0)
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val ownerClass = (ReflectionCache.resolveClass((if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1) + 30, (-1 - packedPositionForChild.sign).toChar(), (ViewConfiguration.getTouchSlop() shr 8) + 1809)) as Class<*>
                // The !! requires keyBytes to be non-null by the time this method is first
                // resolved.
                val nameStart = keyBytes!!.size.toByte()
                val nameLength = (nameStart - (3+1)).toByte()
                val nameOut = arrayOfNulls<Any>(1)
                decodeKeyBytes(nameStart.toShort(), nameLength.toInt(), nameLength.toShort(), nameOut)
                val methodName = nameOut[0] as String
                val parameterTypes: Array<Class<*>> = arrayOf(Any::class.java, Integer.TYPE, Integer.TYPE)
                mixMethod = ownerClass.getMethod(methodName, *parameterTypes)
                ReflectionCache.methods.put((((98 xor 437645694) and (437645692 xor 98)) or (98 and 437645695)), mixMethod)
            }
            (mixMethod as Method).invoke(null, *mixArgs)
        } catch (e: Throwable) {
            throw (e.cause ?: e)
        }

        val swapValue = keyWork[secondIndex].code * 32718
        val swapSeed = seedWork[firstIndex]
        val charValue: Char
        try {
            val swapArgs: Array<Any?> = arrayOf(swapValue, swapSeed.code)
            var swapMethod = ReflectionCache.methods.get(1-1855964783)
            if (swapMethod == null) {
                val ownerClass = (ReflectionCache.resolveClass(29 - (ViewConfiguration.getWindowTouchSlop() shr 8), (Color.red(0) + 25016).toChar(), Drawable.resolveOpacity(0, 0) + 2821)) as Class<*>
                val nameStart = (keyOffset and 0xb).toByte()
                val nameLength = (nameStart - (2+1)).toByte()
                val nameOut = arrayOfNulls<Any>(1)
                decodeKeyBytes(nameStart.toShort(), nameLength.toInt(), nameLength.toShort(), nameOut)
                val methodName = nameOut[0] as String
                val parameterTypes: Array<Class<*>> = arrayOf(Integer.TYPE, Integer.TYPE)
                swapMethod = ownerClass.getMethod(methodName, *parameterTypes)
                ReflectionCache.methods.put(1-1855964783, swapMethod)
            }
            // The reflected method must return a boxed Char, or the cast throws.
            charValue = (swapMethod as Method).invoke(null, *swapArgs) as Char
        } catch (e: Throwable) {
            throw (e.cause ?: e)
        }
        // Writing back into seedWork and keyWork makes each round depend on the ones before it, so
        // characters must be produced in index order.
        seedWork[secondIndex] = charValue
        keyWork[secondIndex] = state.keyChar
        val index = state.index
        // Each mask is XORed with the shared constant, and the Int and Char masks are narrowed to
        // 32 and 16 bits before joining; the Long result is then truncated to a Char.
        outChars[index] = (keyWork[secondIndex].code.toLong() xor encodedChars[state.index].code.toLong() xor (cipherMaskLong xor 0x1240e0630a4bb02eL) xor (cipherMaskInt.toLong() xor 0x1240e0630a4bb02eL).toInt().toLong() xor (cipherMaskChar.code.toLong() xor 0x1240e0630a4bb02eL).toInt().toChar().code.toLong()).toInt().toChar()
        state.index++
    }
    out[0] = String(outChars)
}

// Builds a method name from the key bytes.
private fun decodeKeyBytes(start: Short, offset: Int, count: Short, out: Array<Any?>) {
    // The output length is 1 - 3*count, so count 0 gives one byte and count -1 gives four.
    val length = 1 - count * 3
    // The first byte is start + 102 narrowed to a byte, and each later byte subtracts the next
    // keyBytes entry from the running value.
    var value = start + 102
    val bytes = keyBytes
    // position is incremented before each read, so the first entry read is keyBytes[4 - 3*offset].
    var position = 3 - offset * 3
    val decoded = ByteArray(length)
    var index = 0
    // When keyBytes is null the first value is negated and offset by length; with count 0 the loop
    // returns before the !! is reached.
    if (bytes == null) {
        value = -value + length
    }
    while (true) {
        position++
        val next = index + 1
        decoded[index] = value.toByte()
        if (next == length) {
            // The String(byte[], hibyte) constructor with hibyte 0 maps each byte to the char of
            // the same unsigned value, with no charset involved.
            out[0] = java.lang.String(decoded, (2 - 2)).toString()
            return
        }
        value = -bytes!![position] + value
        index = next
    }
}
