/*
 * Defines a Throwable that carries a message text and an error code of 2, with value-style
 * equality and a readable string form. The public no-arg constructor decodes the message through
 * decryptConstant and decrypt. toString decodes three more fragments the same way and places them
 * around the message and the code. decrypt turns each character with a method loaded by reflection
 * and kept in MethodCache. Every member also steps the companion counters, which wrap with % 128
 * and are shared by all instances.
 */
package com.telrofen.welcome_sdk.data.remote.errors

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.MethodCache

import java.lang.reflect.Method

/**
 * Only the private primary constructor stores messageText, so code outside the class can create an
 * instance only through the no-arg constructor.
 */
class ScanFacesNotFoundServerError private constructor(
    private val messageText: String,
    errorCode: Int
) : Throwable() {

    // The stored code is always 2; the constructor argument is not kept.
    private val code: Int = 2

    /**
     * Decodes the message text once per instance, and intern makes equal texts share one String
     * object.
     */
    constructor() : this(decryptConstant().intern(), 2)

    /**
     * Passes this in a one-element array to readMessage, which reads back messageText and ignores
     * the three numeric arguments.
     */
    override val message: String
        get() = readMessage(arrayOf<Any?>(this), -129710273, 129710273, System.identityHashCode(this)) as String

    /**
     * Returns the stored code; the counter arithmetic around it only updates callCursor and has no
     * effect on the result.
     */
    fun errorCode(): Int {
        val i = 2 % 2
        val counter = callCounter
        val i1 = counter + 67
        callCursor = i1 % 128
        val i2 = i1 % 2
        val errorCode = this.code
        val i3 = counter + 15
        callCursor = i3 % 128
        val i4 = i3 % 2
        return errorCode
    }

    override fun equals(other: Any?): Boolean {
        val i = 2 % 2
        if (this === other) {
            return true
        }
        if (other !is ScanFacesNotFoundServerError) {
            val i1 = callCursor + 109
            callCounter = i1 % 128
            val i2 = callCounter
            val i3 = i1 % 2
            val i4 = i2 + 105
            callCursor = i4 % 128
            if (i4 % 2 == 0) {
                val i5 = 70 / 0
            }
            return false
        }
        // Two errors are equal when both their message texts and their codes match; as code never
        // varies, only the text can differ.
        if (message != other.message) {
            return false
        }
        return code == other.code
    }

    override fun hashCode(): Int {
        val i = 2 % 2
        val i1 = callCursor + 31
        callCounter = i1 % 128
        val i2 = i1 % 2
        // Combines the same two fields that equals compares, so equal errors hash alike; for a
        // message hash of 10 the result is 10 * 31 + 2 = 312.
        val i3 = message.hashCode() * 31 + code
        val i4 = callCounter + 115
        callCursor = i4 % 128
        val i5 = i4 % 2
        return i3
    }

    override fun toString(): String {
        val i = 2 % 2
        val text = message
        val errorCode = this.code
        // The result is fragment0 + message + fragment1 + code + fragment2; 77 is only the
        // starting capacity, and the builder grows as needed.
        val builder = StringBuilder(77)
        val packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L)
        val os = arrayOfNulls<Any>(1)
        decrypt("", packedPositionGroup, os)
        val builder1 = builder.append((os[0] as String).intern()).append(text)
        val offsetAfter = TextUtils.getOffsetAfter("", 0)
        val os1 = arrayOfNulls<Any>(1)
        decrypt("", offsetAfter, os1)
        val builder2 = builder1.append((os1[0] as String).intern()).append(errorCode)
        val i1 = -1 - TextUtils.lastIndexOf("", '0', 0)
        val os2 = arrayOfNulls<Any>(1)
        decrypt("", i1, os2)
        val s = builder2.append((os2[0] as String).intern()).toString()
        val i2 = callCursor + 81
        callCounter = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
        return s
    }

    /**
     * These fields exist once per class and are read and written by every instance and thread
     * without locking.
     */
    companion object {
        private var stringData: ByteArray? = null
        private var stringKey: Int = 0
        private var decodeCounter: Int = 0
        private var decodeCursor: Int = 1
        private var callCounter: Int = 0
        private var callCursor: Int = 1
        private var xorKey: Long = 0L

        /**
         * Runs when the class is first used, before any constructor, so xorKey and stringData are
         * set before decrypt or decodeString reads them.
         */
        init {
            initStrings()
            decodeCounter = 0
            decodeCursor = 1
            callCounter = 0
            callCursor = 1
            xorKey = -7153796589231353446L
        }

        /**
         * os[0] must hold a ScanFacesNotFoundServerError or the cast throws ClassCastException; i,
         * i1 and i2 are never read.
         */
        @JvmStatic
        fun readMessage(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any {
            val error = os[0] as ScanFacesNotFoundServerError
            val i3 = 2 % 2
            val i4 = callCounter + 1
            callCursor = i4 % 128
            val i5 = callCursor
            val i6 = i4 % 2
            val messageText = error.messageText
            val i7 = i5 + 71
            callCounter = i7 % 128
            val i8 = i7 % 2
            return messageText
        }

        private fun decryptConstant(): String {
            val i = ViewConfiguration.getMaximumDrawingCacheSize() shr 24
            val os = arrayOfNulls<Any>(1)
            decrypt("", i, os)
            return os[0] as String
        }

        // Decodes an obfuscated string into os[0]; the per-character work is done by reflectively loaded methods.
        private fun decrypt(s: String?, i: Int, os: Array<Any?>) {
            val i1 = 2 % 2
            val i2 = decodeCounter + 19
            var i3 = i2 % 128
            decodeCursor = i3
            val i4 = i2 % 2
            val chars: CharArray?
            if (s != null) {
                i3 += 45
                decodeCounter = i3 % 128
                val i5 = i3 % 2
                chars = s.toCharArray()
            } else {
                chars = null
            }
            val state = CharDecodeState()
            // prepare builds the working array from a key derived from xorKey, the source
            // characters and length i. Its first four characters act as a header that is mixed in
            // but left out of the result.
            val cs1 = CharDecodeState.prepare(xorKey xor 0x2ad19033ea92712cL, chars, i)
            state.index = 4
            // Each character from index 4 on is XORed with header character index % 4 and passed
            // to a loaded method, together with its offset past the header and xorKey. The Char it
            // returns replaces the character; for index 6 the header character is cs1[2] and the
            // offset is 2.
            while (state.index < cs1.size) {
                val i5 = decodeCounter + 91
                decodeCursor = i5 % 128
                val i6 = i5 % 2
                state.offset = state.index - 4
                val index = state.index
                val l = (cs1[state.index].code xor cs1[state.index % 4].code).toLong()
                val l1 = state.offset.toLong()
                val l2 = xorKey
                val charValue = try {
                    val os1 = arrayOf<Any?>(l, l1, l2)
                    // The Method is looked up by reflection only when MethodCache holds nothing
                    // under this key, and it is then stored there for later characters and calls.
                    var method = MethodCache.methods.get(962248284)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val decoderClass = MethodCache.loadClass(
                            58 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 987
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val os2 = arrayOfNulls<Any>(1)
                        decodeString(b, b1.toShort(), (b1 - 1).toByte().toShort(), os2)
                        val s1 = os2[0] as String
                        val longType = java.lang.Long.TYPE
                        method = decoderClass.getMethod(s1, longType, longType, longType)
                        MethodCache.methods.put(962248284, method)
                    }
                    (method as Method).invoke(null, *os1) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures of the invoked method, so the cause is rethrown to
                    // surface the original exception.
                    throw e.cause ?: e
                }
                cs1[index] = charValue
                try {
                    // Nothing else in the loop changes state.index, so the loop advances only
                    // through this call on the shared state.
                    val os1 = arrayOf<Any?>(state, state)
                    var method = MethodCache.methods.get(-476817111)
                    if (method == null) {
                        val i7 = 45 - TextUtils.lastIndexOf("", '0', 0)
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = (MethodCache.loadClass(
                            i7,
                            ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 50260).toChar(),
                            -16773932 - Color.rgb(0, 0, 0)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        MethodCache.methods.put(-476817111, method)
                    }
                    (method as Method).invoke(null, *os1)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four header characters, so the string has cs1.size - 4 characters.
            os[0] = String(cs1, 4, cs1.size - 4)
        }

        /**
         * Builds 1 - b * 4 bytes and reads them as ISO-8859-1. With b = 0, as called, the loop
         * stops after the first byte, so stringData is never indexed.
         */
        private fun decodeString(b: Byte, s: Short, s1: Short, os: Array<Any?>) {
            var i = s1 + 4
            val i1 = 1 - b * 4
            val bs = stringData
            var i2 = 118 - s * 3
            val bs1 = ByteArray(i1)
            var i3: Int
            if (bs == null) {
                i2 += i
                i3 = 0
            } else {
                i3 = 0
            }
            while (true) {
                i++
                bs1[i3] = i2.toByte()
                if (++i3 == i1) {
                    os[0] = String(bs1, Charsets.ISO_8859_1)
                    return
                }
                i2 = bs!![i] + i2
            }
        }

        private fun initStrings() {
            stringData = byteArrayOf()
            stringKey = 189
        }
    }
}
