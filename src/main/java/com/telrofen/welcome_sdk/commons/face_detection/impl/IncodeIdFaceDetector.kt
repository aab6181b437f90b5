/*
 * Runs face detection on a bitmap through an optional IdFaceDetectorKit taken from RecogManager,
 * and logs how long each detection took and what it found. A missing kit or a kit exception gives
 * an empty result instead of a failure. Each log message is built by decryptString. That function
 * walks its input one char at a time, threading a PreviewView instance through statically invoked
 * helpers. Those helpers are looked up by reflection and cached in MetadataSource.methodCache by
 * an int key, so each lookup runs only once.
 */
package com.telrofen.welcome_sdk.commons.face_detection.impl

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.recogkitandroid.Face
import com.telrofen.recogkitandroid.IdFaceDetectorKit
import com.telrofen.recogkitandroid.RecogKitInvalidInputException
import com.telrofen.recogkitandroid.RecogKitProcessException
import com.telrofen.welcome_sdk.MetadataSource
import com.telrofen.welcome_sdk.PreviewView
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.face_detection.IFaceDetector
import java.lang.reflect.Method
import javax.inject.Inject
import kotlin.math.sign
import timber.log.Timber

/**
 * Injected detector that reports itself operational only when RecogManager supplied a kit at
 * construction time.
 */
class IncodeIdFaceDetector @Inject constructor(
    recogManager: RecogManager
) : IFaceDetector {

    /**
     * Logs once per instance at construction; decryptString lives in the companion, so it does not
     * depend on idFaceDetectorKit, which is assigned after this block.
     */
    init {
        Timber.d(
            decryptString(
                TextUtils.indexOf("", "") - 798633996,
                (7948 - Process.getGidForName("")).toChar(),
                "", "", ""
            ).intern()
        )
    }

    /**
     * Read once from recogManager; a kit that appears on the manager later is not picked up by
     * this instance.
     */
    private val idFaceDetectorKit: IdFaceDetectorKit? = recogManager.idFaceDetectorKit

    override fun isOperational() = idFaceDetectorKit != null

    override fun detect(frame: Bitmap): ArrayList<Face> {
        val startTime = System.currentTimeMillis()
        // Starts empty so a null kit, a null result or a caught exception all return an empty
        // list.
        var list = ArrayList<Face>()
        try {
            // The kit's result must be an ArrayList or null; any other list type makes the cast
            // throw ClassCastException, which these handlers do not catch.
            list = idFaceDetectorKit?.detect(frame, INCODE_FACE_DETECTOR_THRESHOLD) as ArrayList<Face>? ?: list
        } catch (e: RecogKitInvalidInputException) {
            // Only these two kit exception types are swallowed; anything else propagates to the
            // caller.
            Timber.e(e)
        } catch (e: RecogKitProcessException) {
            Timber.e(e)
        }
        // The elapsed time covers the kit call and any caught failure, but not the logging.
        val endTime = System.currentTimeMillis()

        Timber.d(
            decryptString(
                ExpandableListView.getPackedPositionType(0L),
                (ExpandableListView.getPackedPositionForGroup(0).sign + 44877).toChar(),
                "", "", ""
            ).intern(),
            endTime - startTime,
            list.size
        )
        // The guard keeps list[0] from throwing on an empty result; only the first face is logged.
        if (list.size > 0) {
            Timber.d(
                decryptString(
                    ViewConfiguration.getFadingEdgeLength() shr 16,
                    ((ViewConfiguration.getTapTimeout() shr 16) + 49059).toChar(),
                    "", "", ""
                ).intern(),
                list[0]
            )
        }
        return list
    }

    companion object {
        /**
         * Fixed for every detect call; changing sensitivity means changing this value.
         */
        const val INCODE_FACE_DETECTOR_THRESHOLD = 0.95f

        private val methodNameData = byteArrayOf()
        /**
         * This key and the two below are each XORed with the same constant before being mixed into
         * every output char.
         */
        private val longKey = -2006792600351469799L
        private val intKey = 172732462
        private val charKey = '\ub02e'

        // Returns the reflective helper stored under the given key, resolving and caching it on first use.
        private fun cachedMethod(key: Int, lookup: () -> Method): Method {
            // The lookup lambda runs only on a cache miss; after that, the stored Method is reused
            // for the key.
            var method = MetadataSource.methodCache.get(key)
            if (method == null) {
                method = lookup()
                MetadataSource.methodCache.put(key, method)
            }
            return method as Method
        }

        // Decodes an obfuscated string, stepping the key state through reflective helpers.
        private fun decryptString(
            offset: Int,
            key: Char,
            data: String,
            keyString: String,
            tableString: String
        ): String {
            // Requires keyString to have at least four chars (indexed by index mod 4) and
            // tableString at least three (index 2 is shifted by offset).
            val table = tableString.toCharArray()
            val keys = keyString.toCharArray()
            val input = data.toCharArray()
            keys[0] = (keys[0].code xor key.code).toChar()
            table[2] = (table[2].code + offset).toChar()
            // Output has exactly one char per input char; empty data yields an empty string
            // without invoking any helper.
            val output = CharArray(input.size)
            // Mutable state shared with the reflective helpers: they read its index, and nextKey
            // is read back later in each step.
            val state = PreviewView()
            state.index = 0
            while (state.index < input.size) {
                try {
                    // Returns an int from the state that is used as an index into table.
                    val first = cachedMethod(-1117977693) {
                        val owner = MetadataSource.resolveClass(
                            40 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            TextUtils.indexOf("", "", 0).toChar(),
                            696 - (ViewConfiguration.getTouchSlop() shr 8)
                        ) as Class<*>
                        owner.getMethod(decodeMethodName(-1, 1, 0), Any::class.java)
                    }.invoke(null, state) as Int

                    // Returns an int from the state that indexes both keys and table.
                    val second = cachedMethod(597998183) {
                        val owner = MetadataSource.resolveClass(
                            27 - KeyEvent.getModifierMetaStateMask().toByte(),
                            TextUtils.indexOf("", "", 0, 0).toChar(),
                            (KeyEvent.getMaxKeyCode() shr 16) + 2278
                        ) as Class<*>
                        owner.getMethod(decodeMethodName(-1, 0, 0), Any::class.java)
                    }.invoke(null, state) as Int

                    val scaledKey = keys[state.index % 4].code * 32718
                    val tableValue = table[first].code
                    // The return value is discarded, so this call acts only through its arguments;
                    // it runs before state.nextKey is read in this step.
                    cachedMethod(437645694) {
                        val owner = MetadataSource.resolveClass(
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 30,
                            Color.argb(0, 0, 0, 0).toChar(),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1809
                        ) as Class<*>
                        val size = methodNameData.size.toByte()
                        owner.getMethod(
                            decodeMethodName(-1, size.toInt(), (size - 4).toByte().toInt()),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    }.invoke(null, state, scaledKey, tableValue)

                    val scaledSecond = keys[second].code * 32718
                    val secondTableValue = table[first].code
                    val next = cachedMethod(-1855964782) {
                        val owner = MetadataSource.resolveClass(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 29,
                            (25016 - Color.red(0)).toChar(),
                            ExpandableListView.getPackedPositionGroup(0L) + 2821
                        ) as Class<*>
                        owner.getMethod(
                            decodeMethodName(-1, 3, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    }.invoke(null, scaledSecond, secondTableValue) as Char

                    // Table and keys are updated in place, so each later char depends on every
                    // earlier step.
                    table[second] = next
                    keys[second] = state.nextKey
                    // XOR of the updated key char, the input char and the three de-masked
                    // constants; the int and char constants are first truncated to 32 and 16 bits,
                    // and the result keeps only its low 16 bits.
                    val mixed = keys[second].code.toLong() xor
                        input[state.index].code.toLong() xor
                        (longKey xor 0x1240e0630a4bb02eL) xor
                        (intKey.toLong() xor 0x1240e0630a4bb02eL).toInt().toLong() xor
                        (charKey.code.toLong() xor 0x1240e0630a4bb02eL).toInt().toChar().code.toLong()
                    output[state.index] = mixed.toInt().toChar()
                    state.index++
                } catch (e: Throwable) {
                    // Reflection wraps helper failures in InvocationTargetException; rethrowing
                    // the cause surfaces the helper's own exception, or the exception itself when
                    // it has no cause.
                    throw e.cause ?: e
                }
            }
            return String(output)
        }

        // Builds a reflective method name from the encoded byte table.
        private fun decodeMethodName(offset: Int, start: Int, count: Int): String {
            // Builds 1 - 4*count bytes: the first is start + 102, and each later one adds the next
            // data byte starting at offset + 5. With count 0, one byte is written and data is
            // never read.
            val data = methodNameData
            var dataIndex = offset + 4
            var value = start + 102
            val scaled = count * 4
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var i = 0
            while (true) {
                bytes[i] = value.toByte()
                if (i == last) {
                    break
                }
                dataIndex++
                i++
                value += data[dataIndex]
            }
            // Each byte is read as unsigned 0..255 and widened to a char, so no charset decoding
            // takes place.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
    }
}
