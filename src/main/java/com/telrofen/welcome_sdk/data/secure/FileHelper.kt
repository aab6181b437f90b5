/*
 * Reads a text asset and returns its content as an array of strings. readSplitLines opens the
 * asset through a method loaded by reflection. removeSplits then reads all the bytes with
 * FileUtils.readBytes and decodes them with a charset whose name decrypt produces. decrypt works
 * on pairs of characters over 16 rounds, using four key characters set by initKeys and a mixing
 * method cached in MethodCache. The init block runs initStrings and initKeys before any decode can
 * happen.
 */
package com.telrofen.welcome_sdk.data.secure

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.AssetMethodCache
import com.telrofen.welcome_sdk.MethodCache
import com.telrofen.welcome_sdk.PairDecodeState
import com.telrofen.welcome_sdk.commons.utils.FileUtils

import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.nio.charset.Charset

object FileHelper {

    private var stringData: ByteArray? = null
    private var stringKey: Int = 0
    /**
     * The four key characters stay zero until initKeys runs in init, and decrypt reads them in
     * every round.
     */
    private var secondShiftKey: Char = '\u0000'
    private var firstShiftKey: Char = '\u0000'
    private var firstMixKey: Char = '\u0000'
    private var secondMixKey: Char = '\u0000'
    private var decodeCounter: Int = 0
    private var decodeCursor: Int = 0
    private var callCounter: Int = 0
    private var callCursor: Int = 0

    init {
        initStrings()
        decodeCounter = 0
        decodeCursor = 1
        callCounter = 0
        callCursor = 1
        initKeys()
        val i = callCounter + 63
        callCursor = i % 128
        val i1 = i % 2
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readSplitLines(context: Context, path: String): Array<String> {
        val i = 2 % 2
        val i1 = callCounter + 31
        callCursor = i1 % 128
        val i2 = i1 % 2
        val assets = context.assets
        // The asset stream is opened through a reflectively loaded method.
        val stream = try {
            val os = arrayOf<Any?>(assets, path)
            var method = AssetMethodCache.methods.get(-1788183778)
            if (method == null) {
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                // The loadClass arguments are built from current process values mapped through
                // sign checks, and then the method taking an AssetManager and a path is fetched.
                val i3 = 1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                val c = (View.MeasureSpec.getSize(0) + 3016).toChar()
                val maxVolume = AudioTrack.getMaxVolume()
                method = (AssetMethodCache.loadClass(
                    i3, c,
                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 44
                ) as Class<*>).getMethod("", AssetManager::class.java, String::class.java)
                AssetMethodCache.methods.put(-1788183778, method)
            }
            (method as Method).invoke(null, *os) as InputStream
        } catch (e: Throwable) {
            // Unwraps the reflection wrapper so that the open failure itself reaches the caller.
            throw e.cause ?: e
        }
        // split receives no delimiter characters, so the array holds the whole decoded text as its
        // single element.
        val lines = removeSplits(stream).split(*charArrayOf()).toTypedArray()
        val i3 = callCounter + 73
        callCursor = i3 % 128
        val i4 = i3 % 2
        return lines
    }

    @Throws(IOException::class)
    private fun removeSplits(stream: InputStream): String {
        val i = 2 % 2
        // The stream is wrapped in a one-element array for readBytes, with a pair of opposite
        // constants and the truncated current time as the numeric arguments.
        val bytes = FileUtils.readBytes(
            arrayOf<Any?>(stream), -1327918646, 1327918646,
            System.currentTimeMillis().toInt()
        ) as ByteArray
        val i1 = TextUtils.lastIndexOf("", '0', 0, 0) + 6
        val os = arrayOfNulls<Any>(1)
        decrypt("", i1, os)
        // Charset.forName throws if the decoded name is not a legal or supported charset, so a bad
        // decode fails here instead of yielding garbled text.
        val charset = Charset.forName((os[0] as String).intern())
        val s = String(bytes, charset)
        val i2 = callCounter + 107
        callCursor = i2 % 128
        val i3 = i2 % 2
        return s
    }

    // Decodes an obfuscated string into os[0], two characters per block over 16 rounds.
    private fun decrypt(s: String?, i: Int, os: Array<Any?>) {
        val i1 = 2 % 2
        val cs: CharArray?
        if (s != null) {
            val i2 = decodeCursor + 55
            decodeCounter = i2 % 128
            if (i2 % 2 != 0) {
                s.toCharArray()
                throw NullPointerException()
            }
            cs = s.toCharArray()
        } else {
            cs = null
        }
        val state = PairDecodeState()
        // A null s makes cs!! throw. The output array matches the input length and is cut to i
        // characters at the end.
        val cs1 = CharArray(cs!!.size)
        state.index = 0
        val cs2 = CharArray(2)
        // Input is read two characters at a time, so an odd length would make cs[state.index + 1]
        // go out of bounds on the last pair.
        while (state.index < cs.size) {
            cs2[0] = cs[state.index]
            cs2[1] = cs[state.index + 1]
            // i2 is a round value that starts at 58224 and drops by 40503 after each of the 16
            // rounds, ending at 58224 - 16 * 40503 = -589824.
            var i2 = 58224
            var i3 = 0
            while (i3 < 16) {
                val c = cs2[1]
                val c1 = cs2[0]
                // Each round updates one half from the other. The first character plus the round
                // value is XORed with its left shift by 4 plus a key value cut to 16 bits by
                // toChar. That result, the first character shifted right by 5, the second
                // character and firstMixKey go to a loaded method that returns the new second
                // character.
                val i4 = (c1.code + i2) xor
                    ((c1.code shl 4) + (firstShiftKey.code.toLong() xor 0x3d3e8e53eaef2fc8L).toInt().toChar().code)
                val i5 = c1.code ushr 5
                val charValue = try {
                    val os1 = arrayOf<Any?>(c.code, i4, i5, firstMixKey.code)
                    var method = MethodCache.methods.get(-1390601479)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val decoderClass = MethodCache.loadClass(
                            76 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                            2031 - Color.alpha(0)
                        ) as Class<*>
                        val b: Byte = 1
                        val b1: Byte = (b - 1).toByte()
                        val os2 = arrayOfNulls<Any>(1)
                        decodeString(b.toShort(), b1.toShort(), b1.toInt(), os2)
                        val s1 = os2[0] as String
                        val intType = java.lang.Integer.TYPE
                        method = decoderClass.getMethod(s1, intType, intType, intType, intType)
                        MethodCache.methods.put(-1390601479, method)
                    }
                    (method as Method).invoke(null, *os1) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The new second character is used at once to update the first, so swapping these
                // two steps would change the output.
                cs2[1] = charValue
                val c2 = cs2[0]
                val i6 = (charValue.code + i2) xor
                    ((charValue.code shl 4) + (secondShiftKey.code.toLong() xor 0x3d3e8e53eaef2fc8L).toInt().toChar().code)
                val i7 = charValue.code ushr 5
                val charValue1 = try {
                    val os1 = arrayOf<Any?>(c2.code, i6, i7, secondMixKey.code)
                    // Uses the same cache key as the first lookup, so whichever runs first fills
                    // the entry and the other skips reflection.
                    var method = MethodCache.methods.get(-1390601479)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val decoderClass = MethodCache.loadClass(
                            75 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                            (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                            2031 - KeyEvent.keyCodeFromString("")
                        ) as Class<*>
                        val b: Byte = 1
                        val b1: Byte = (b - 1).toByte()
                        val os2 = arrayOfNulls<Any>(1)
                        decodeString(b.toShort(), b1.toShort(), b1.toInt(), os2)
                        val s1 = os2[0] as String
                        val intType = java.lang.Integer.TYPE
                        method = decoderClass.getMethod(s1, intType, intType, intType, intType)
                        MethodCache.methods.put(-1390601479, method)
                    }
                    (method as Method).invoke(null, *os1) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                cs2[0] = charValue1
                i2 -= 40503
                i3++
                val i8 = decodeCounter + 113
                decodeCursor = i8 % 128
                val i9 = i8 % 2
            }
            // After the 16 rounds, the pair is written to the same positions in the output.
            cs1[state.index] = cs2[0]
            cs1[state.index + 1] = cs2[1]
            try {
                // Nothing else here changes state.index, so the outer loop moves on only through
                // this call on the shared state.
                val os1 = arrayOf<Any?>(state, state)
                var method = MethodCache.methods.get(-323188078)
                if (method == null) {
                    val decoderClass = MethodCache.loadClass(
                        View.getDefaultSize(0, 0) + 30,
                        ((ViewConfiguration.getJumpTapTimeout() shr 16) + 53705).toChar(),
                        505 - (android.os.Process.myPid() shr 22)
                    ) as Class<*>
                    val b: Byte = 0
                    val b1: Byte = b
                    val os2 = arrayOfNulls<Any>(1)
                    decodeString(b.toShort(), b1.toShort(), b1.toInt(), os2)
                    method = decoderClass.getMethod(os2[0] as String, Any::class.java, Any::class.java)
                    MethodCache.methods.put(-323188078, method)
                }
                (method as Method).invoke(null, *os1)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first i decoded characters are kept, and an i larger than the input length
        // throws.
        os[0] = String(cs1, 0, i)
    }

    /**
     * Sets the four key characters read in every decrypt round; init calls it before any decode.
     */
    private fun initKeys() {
        firstMixKey = '\ufdc3'
        secondShiftKey = '\udc46'
        firstShiftKey = '\udb22'
        secondMixKey = '\u2443'
    }

    /**
     * Makes 1 - s1 * 4 bytes, read as ISO-8859-1. With s1 = 0, as every call passes, i4 is 0 and
     * the loop returns after the first byte, before stringData is indexed.
     */
    private fun decodeString(s: Short, s1: Short, i: Int, os: Array<Any?>) {
        var i1 = i * 2 + 4
        val bs = stringData
        val i2 = s1 * 4
        var i3 = 114 - s
        val bs1 = ByteArray(1 - i2)
        val i4 = 0 - i2
        var i5 = -1
        if (bs == null) {
            i3 += -i1
            i1++
            i5 = -1
        }
        while (true) {
            i5++
            bs1[i5] = i3.toByte()
            if (i5 == i4) {
                os[0] = String(bs1, Charsets.ISO_8859_1)
                return
            }
            i3 += -bs!![i1]
            i1++
        }
    }

    /**
     * Runs first in init so that stringData holds an array before decodeString can read it.
     */
    private fun initStrings() {
        stringData = byteArrayOf()
        stringKey = 158
    }
}
