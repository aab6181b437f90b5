/*
 * Wraps a selfie face detector kit, taken from RecogManager, behind IFaceDetector. It reports
 * whether the kit is present and runs detection on bitmaps with a fixed threshold. Failures are
 * turned into an empty result, and timing and face counts are logged. The log texts are built at
 * runtime by decodeString, which calls four helper methods found by reflection and cached by
 * integer id in ReflectionCache.methods. Companion fields hold shared mutable state: masks, a
 * lookup array and counters whose parity picks branches in decodeString, so calls to it depend on
 * earlier calls.
 */
package com.telrofen.welcome_sdk.commons.face_detection.impl

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.recogkitandroid.Face
import com.telrofen.recogkitandroid.RecogKitInvalidInputException
import com.telrofen.recogkitandroid.RecogKitProcessException
import com.telrofen.recogkitandroid.SelfieFaceDetectorKit
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.face_detection.IFaceDetector
import java.lang.reflect.Method
import javax.inject.Inject
import timber.log.Timber

class IncodeSelfieFaceDetector @Inject constructor(recogManager: RecogManager) : IFaceDetector {

    /**
     * When this is null, isOperational returns false and detect returns an empty list.
     */
    private val selfieFaceDetectorKit: SelfieFaceDetectorKit?

    init {
        val maxVolume = AudioTrack.getMaxVolume()
        // The key is 1 minus the sign of the maximum volume, so a positive volume gives character
        // 0 and a zero volume gives character 1.
        val key = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
        Timber.d(decodeString(ExpandableListView.getPackedPositionGroup(0L) - 759126537, key,
                "", "", "\u0000\u0000\u0000\u0000").intern())
        // The kit is read once here, so this instance keeps whatever the manager returned at
        // construction.
        selfieFaceDetectorKit = recogManager.selfieFaceDetectorKit
    }

    override fun isOperational(): Boolean {
        // The counter updates do not affect the result. For example, flowStep 1 gives flowState
        // (1+117)%128 = 118, and with a kit flowStep becomes (118+91)%128 = 81.
        val start = flowStep
        val next = start + 117
        var current = next % 128
        flowState = current
        if (selfieFaceDetectorKit != null) {
            current += 91
            flowStep = current % 128
            return true
        }
        // Without a kit, flowState is overwritten from the original flowStep, so the earlier
        // assignment is discarded.
        flowState = (start + 17) % 128
        return false
    }

    override fun detect(frame: Bitmap): ArrayList<Face> {
        // Wall-clock start time for the duration log. A system clock change during detection skews
        // the logged value.
        val prevMs = System.currentTimeMillis()
        // This stays empty and is returned when there is no kit, when the kit returns null, or
        // when one of the two caught exceptions occurs.
        var detectedFaces = ArrayList<Face>()

        try {
            val kit = selfieFaceDetectorKit
            val found: ArrayList<Face>?
            if (kit != null) {
                found = kit.detect(frame, INCODE_FACE_DETECTOR_THRESHOLD)
            } else {
                flowState = (flowStep + 17) % 128
                found = null
            }
            // A null result from the kit keeps the empty list, so callers never receive null.
            detectedFaces = found ?: detectedFaces

        } catch (exception: RecogKitInvalidInputException) {
            // Invalid-input and processing failures are logged and swallowed. Any other exception
            // type still propagates to the caller.
            Timber.e(exception)

        } catch (exception: RecogKitProcessException) {
            Timber.e(exception)
        }

        val msExecutionTime = System.currentTimeMillis() - prevMs
        // The decoded text is used as a format with the elapsed milliseconds and the face count as
        // arguments.
        Timber.d(decodeString(ExpandableListView.getPackedPositionGroup(0L),
                (56204 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                "", "", "\u0000\u0000\u0000\u0000").intern(), msExecutionTime, detectedFaces.size)

        // The first face is logged only when at least one was found, which avoids indexing an
        // empty list.
        if (detectedFaces.size > 0) {
            flowState = (flowStep + 83) % 128
            Timber.d(decodeString(ViewConfiguration.getJumpTapTimeout() shr 16, (Color.red(0) + 59090).toChar(),
                    "", "", "\u0000\u0000\u0000\u0000").intern(), detectedFaces[0])
        }

        return detectedFaces
    }

    companion object {
        /**
         * Passed to every kit.detect call in this class.
         */
        const val INCODE_FACE_DETECTOR_THRESHOLD = 0.95f

        /**
         * decodeName reads running offsets from this array. Its size, 0 after initLookup, is also
         * the low byte used for the mix-method name.
         */
        private var lookupBytes: ByteArray? = null
        /**
         * Set to 95 by initLookup. Its low bits select method names: 95 and 1 is 1, and 95 and 3
         * is 3.
         */
        private var lookupSeed = 0
        private var maskInt = 0
        private var maskChar = '\u0000'
        private var maskLong = 0L
        /**
         * decodeFlowB starts odd, and decodeString relies on that parity to skip its throwing
         * branches.
         */
        private var decodeFlowA = 0
        private var decodeFlowB = 0
        private var flowState = 0
        private var flowStep = 0

        /**
         * initLookup runs after lookupSeed is set to 0 and overwrites it with 95. The masks are
         * set before any decodeString call, because the instance init block decodes.
         */
        init {
            lookupSeed = 0
            initLookup()
            decodeFlowA = 0
            decodeFlowB = 1
            flowState = 0
            flowStep = 1
            initMasks()
            // With flowStep 1 this leaves flowState at 28.
            flowState = (flowStep + 27) % 128
        }

        private fun initMasks() {
            // Each mask is XORed with the same 64-bit constant in decodeString before being mixed
            // into every output character.
            maskLong = 1315297807171301422L
            maskInt = 172732462
            maskChar = '\u529a'
        }

        private fun initLookup() {
            lookupBytes = byteArrayOf()
            lookupSeed = 95
        }

        /** Decodes an obfuscated string literal, resolving the mixing steps through reflection. */
        private fun decodeString(seed: Int, key: Char, data: String?, keyText: String?, tableText: String?): String {
            // With decodeFlowB odd, B+31 and B+105 are even and A+31 is odd, so no throwing branch
            // runs. Each call with non-null data advances decodeFlowB by 8 mod 128 (1, 9, 17, and
            // so on), keeping it odd.
            val start = decodeFlowB
            val step = start + 31
            decodeFlowA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }

            val table: CharArray?
            if (tableText != null) {
                val next = start + 105
                decodeFlowA = next % 128
                if (next % 2 != 0) {
                    table = tableText.toCharArray()
                    throw ArithmeticException("/ by zero")
                } else {
                    table = tableText.toCharArray()
                }
            } else {
                table = null
            }

            val keyChars = keyText?.toCharArray()

            val dataChars: CharArray?
            if (data != null) {
                val next = decodeFlowA + 31
                decodeFlowB = next % 128
                if (next % 2 == 0) {
                    dataChars = data.toCharArray()
                    throw ArithmeticException("/ by zero")
                } else {
                    dataChars = data.toCharArray()
                }
            } else {
                dataChars = null
            }

            val state = DecodeState()
            // keyText and tableText must be non-null. The copies need at least one key character
            // and three table characters for the next two edits.
            val keyLength = keyChars!!.size
            val keyCopy = CharArray(keyLength)
            val tableLength = table!!.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // The caller's key alters only the first key character, and the seed shifts only table
            // character 2. The inputs are copied so that these edits and later writes do not touch
            // the caller's arrays.
            keyCopy[0] = (keyCopy[0].code xor key.code).toChar()
            tableCopy[2] = (tableCopy[2].code + seed).toChar()

            val dataLength = dataChars!!.size
            val result = CharArray(dataLength)
            // state carries the loop index into the reflective helpers, which may also set
            // state.result.
            state.index = 0
            while (state.index < dataLength) {
                val first: Int
                val second: Int
                try {
                    // Each helper is resolved once and then reused under its id. The owner class
                    // comes from loadClass with arguments computed from platform calls with fixed
                    // inputs.
                    var firstMethod = ReflectionCache.methods.get(-1117977693)
                    if (firstMethod == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val owner = ReflectionCache.loadClass(41 - zoomControlsTimeout.compareTo(0L),
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                                TextUtils.indexOf("", "", 0) + 696) as Class<*>
                        val low = (lookupSeed and 1).toByte()
                        val high = (low - 1).toByte()
                        firstMethod = owner.getMethod(decodeName(low.toInt(), high.toShort(), high.toShort()), Any::class.java)
                        ReflectionCache.methods.put(-1117977693, firstMethod)
                    }
                    // first indexes tableCopy, and second indexes keyCopy, so both must stay
                    // within those array sizes.
                    first = (firstMethod as Method).invoke(null, state) as Int

                    var secondMethod = ReflectionCache.methods.get(597998183)
                    if (secondMethod == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val owner = ReflectionCache.loadClass(
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 28,
                                KeyEvent.normalizeMetaState(0).toChar(),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 2278) as Class<*>
                        val low = 0.toByte()
                        val high = low
                        secondMethod = owner.getMethod(decodeName(low.toInt(), high.toShort(), high.toShort()), Any::class.java)
                        ReflectionCache.methods.put(597998183, secondMethod)
                    }
                    second = (secondMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflection wraps thrown exceptions, so the underlying cause is rethrown to
                    // surface the helper's own error.
                    throw e.cause ?: e
                }

                // The key index cycles every 4 characters, so the key text needs at least 4
                // characters.
                val mixed = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    var mixMethod = ReflectionCache.methods.get(437645694)
                    if (mixMethod == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = ReflectionCache.loadClass(31 - uptimeMillis.compareTo(0L),
                                View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                1808 - packedPositionForChild.compareTo(0L)) as Class<*>
                        // Because lookupBytes is empty, low is 0 and high is -4.
                        val low = lookupBytes!!.size.toByte()
                        val high = (low - 4).toByte()
                        val name = decodeName(low.toInt(), high.toShort(), high.toShort())
                        mixMethod = owner.getMethod(name, Any::class.java,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(437645694, mixMethod)
                    }
                    (mixMethod as Method).invoke(null, state, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val scaled = keyCopy[second].code * 32718
                val nextTableChar = tableCopy[first]
                val charValue: Char
                try {
                    var charMethod = ReflectionCache.methods.get(-1855964782)
                    if (charMethod == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val owner = ReflectionCache.loadClass(30 - elapsedRealtimeNanos.compareTo(0L),
                                (25016 - Drawable.resolveOpacity(0, 0)).toChar(),
                                2821 - View.MeasureSpec.getSize(0)) as Class<*>
                        val low = (lookupSeed and 3).toByte()
                        val high = (low - 3).toByte()
                        val name = decodeName(low.toInt(), high.toShort(), high.toShort())
                        charMethod = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1855964782, charMethod)
                    }
                    // The returned character replaces tableCopy[second], so later iterations see
                    // updated table values.
                    charValue = (charMethod as Method).invoke(null, scaled, nextTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                tableCopy[second] = charValue
                // state.result is fed back into the key copy, making each output character depend
                // on every earlier step. The helper calls must keep this order.
                keyCopy[second] = state.result.toChar()
                // The maskInt and maskChar terms are truncated to 32 and 16 bits before XOR.
                // Because the result is cut to a Char below, only the low 16 bits of the whole XOR
                // reach the output.
                val combined = dataChars[state.index].code.toLong() xor
                        keyCopy[second].code.toLong() xor
                        (maskLong xor 0x1240e0630a4bb02eL) xor
                        (maskInt.toLong() xor 0x1240e0630a4bb02eL).toInt().toLong() xor
                        (maskChar.code.toLong() xor 0x1240e0630a4bb02eL).toInt().toChar().code.toLong()
                result[state.index] = combined.toInt().toChar()
                state.index++
            }
            // The output has exactly as many characters as the data text.
            return String(result)
        }

        private fun decodeName(base: Int, count: Short, offset: Short): String {
            // The name has count*3+1 characters. The first character is base+102, and each later
            // one adds the next lookupBytes entry starting at 4-offset*3.
            var position = 4 - offset * 3
            var value = base + 102
            val last = count * 3
            val bytes = lookupBytes
            val out = ByteArray(last + 1)
            var i = 0
            // With no array, both the start value and the start position shift. Any count above 0
            // then reaches the non-null assertion below.
            if (bytes == null) {
                value += last
                position++
            }
            while (true) {
                // toByte keeps only the low 8 bits of the running sum.
                out[i] = value.toByte()
                // When count is 0, this returns after one byte without reading lookupBytes.
                if (i == last) {
                    // Each byte becomes one character in the range 0..255
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                i++
                value += bytes!![position]
                position++
            }
        }
    }
}
