/*
 * Holds a selfie scan result (timestamp, validity flag, label, optional tag) and gives it value
 * semantics through equals, hashCode and toString. toString builds its text from six label pieces,
 * each produced by decode. decode shifts each character by an offset and passes it through a
 * reflectively found helper, then may rotate and reverse the whole array. The helper methods are
 * looked up once through MetadataSource, named by buildName, and kept in
 * MetadataSource.methodCache under fixed integer keys, so later calls skip the reflection.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.MetadataSource
import java.lang.reflect.Method

/**
 * Fields are compared structurally, as in a data class, but the equality, hash and text members
 * are written out so that reserved is included.
 */
class SelfieScanResultEntity(
    val timestamp: Long,
    val valid: Boolean,
    val label: String,
    val tag: String?,
) {
    /**
     * Every instance has 0 here, so this field takes part in equals and hashCode but never changes
     * their outcome.
     */
    val reserved = 0L

    companion object {
        /**
         * Byte table read by buildName, which subtracts one entry per output byte after the first;
         * a null table only adjusts the starting value and index.
         */
        private val nameTable: ByteArray? = byteArrayOf()
        private val nameSeed = 117
        /**
         * Passed as the second argument to the per-character mixing helper in decode.
         */
        private val cipherKey = 1462995262

        // Decodes an obfuscated string; the per-character steps are reflective helpers cached in MetadataSource.
        @JvmStatic
        private fun decode(
            shift: Int,
            length: Int,
            source: String?,
            offset: Int,
            reverse: Boolean,
            out: Array<Any?>,
        ) {
            // The loop reads up to the length parameter, not the source's own length, so the
            // source must hold at least that many characters.
            val chars = source?.toCharArray()
            val state = CharDecodeState()
            var result = CharArray(length)
            state.index = 0
            // Nothing in this loop increments state.index; its progress depends on the helper
            // invoked with state at the end of each pass.
            while (state.index < length) {
                state.current = chars!![state.index]
                // The offset is added to the raw character code; for example, code 10 with offset
                // 202 becomes 212 before mixing.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val encoded = result[position]
                val key = cipherKey
                val mixed: Char
                try {
                    // The helper is resolved only on a cache miss: its class comes from
                    // MetadataSource.loadClass and its name from buildName, and the Method is then
                    // stored under this key for later characters and calls.
                    var method = MetadataSource.methodCache.get(2081326981)
                    if (method == null) {
                        // The platform calls only add 0 or a sign of -1, 0 or 1, so the loadClass
                        // arguments stay within a narrow range around these constants.
                        val classId = 29 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        val classKey = View.resolveSize(0, 0).toChar()
                        val maxVolume = AudioTrack.getMaxVolume()
                        val owner = MetadataSource.loadClass(
                            classId,
                            classKey,
                            2651 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        buildName(0, 1, 0, nameOut)
                        method = owner.getMethod(nameOut[0] as String, Int::class.java, Int::class.java)
                        MetadataSource.methodCache.put(2081326981, method)
                    }
                    mixed = (method as Method).invoke(null, encoded.code, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception in InvocationTargetException;
                    // rethrowing the cause lets the helper's own exception reach the caller.
                    throw e.cause ?: e
                }
                result[position] = mixed
                try {
                    var method = MetadataSource.methodCache.get(1709355031)
                    if (method == null) {
                        val classId = 29 - View.MeasureSpec.getMode(0)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = MetadataSource.loadClass(
                            classId,
                            (35065 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 2002
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        buildName(0, 0, 0, nameOut)
                        method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        MetadataSource.methodCache.put(1709355031, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Left rotation by shift. With length 5 and shift 2, "abcde" becomes "cdeab": the
            // first two characters move to the end. A shift greater than length makes arraycopy
            // throw IndexOutOfBoundsException.
            if (shift > 0) {
                state.rotation = shift
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Reversal runs after rotation and uses the same cached helper (key 1709355031) to
            // advance state.index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var method = MetadataSource.methodCache.get(1709355031)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val classId = 30 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                            val classKey = (Color.rgb(0, 0, 0) + 16812280).toChar()
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val owner = MetadataSource.loadClass(
                                classId,
                                classKey,
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 2001
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            buildName(0, 0, 0, nameOut)
                            method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            MetadataSource.methodCache.put(1709355031, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            // The result goes back through the one-element out array, not a return value.
            out[0] = String(result)
        }

        // Builds a reflective method name from the name table.
        @JvmStatic
        private fun buildName(length: Short, step: Byte, start: Byte, out: Array<Any?>) {
            // Output holds length * 2 + 1 bytes, and table reading starts at index 4 - start * 2.
            var index = 4 - start * 2
            val size = length * 2 + 1
            var value = 104 - step * 5
            val table = nameTable
            val bytes = ByteArray(size)
            var count = 0
            // For a null table the start value is lowered by the index and the index advances
            // once; the later table read would then throw NullPointerException if more than one
            // byte is needed.
            if (table == null) {
                value += -index
                index++
            }
            while (true) {
                bytes[count] = value.toByte()
                // When size is 1 (length 0), this returns after the first byte and never reads the
                // table.
                if (++count == size) {
                    // The String(bytes, hibyte) constructor with hibyte 0 turns each byte into the
                    // char with the same low 8 bits.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value += -table!![index]
                index++
            }
        }
    }

    /**
     * Compares all five properties. Label uses structural string equality, and two null tags count
     * as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SelfieScanResultEntity) {
            return false
        }
        if (reserved != other.reserved) {
            return false
        }
        if (timestamp != other.timestamp) {
            return false
        }
        if (valid != other.valid) {
            return false
        }
        if (label != other.label) {
            return false
        }
        return tag == other.tag
    }

    /**
     * Standard 31-multiplier fold in the same field order as equals, so equal objects hash
     * equally; a null tag contributes 0.
     */
    override fun hashCode(): Int {
        var result = reserved.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (if (valid) 1 else 0)
        result = 31 * result + label.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val timestamp = this.timestamp
        val valid = this.valid
        val label = this.label
        val tag = this.tag
        // The initial capacity of 156 only presizes the builder; longer text still grows it.
        val builder = StringBuilder(156)

        val first = arrayOfNulls<Any>(1)
        // Each argument is a constant plus a platform call result, so the shift, length and offset
        // given to decode come out as fixed small numbers.
        decode(
            TextUtils.indexOf("", "", 0, 0) + 17,
            Drawable.resolveOpacity(0, 0) + 27,
            "",
            202 - TextUtils.indexOf("", "", 0, 0),
            false,
            first
        )
        // Each decoded piece is interned before the matching field is appended, giving the
        // label-then-value order of the output.
        builder.append((first[0] as String).intern()).append(reserved)

        val decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // Adding the sign of decDegrees to 9 gives a shift of 8, 9 or 10.
        val secondShift = (if (decDegrees > 0.0) 1 else if (decDegrees == 0.0) 0 else -1) + 9
        val secondLength = ExpandableListView.getPackedPositionType(0L) + 15
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val secondOffset = 193 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
        val second = arrayOfNulls<Any>(1)
        decode(secondShift, secondLength, "", secondOffset, false, second)
        builder.append((second[0] as String).intern()).append(timestamp)

        val third = arrayOfNulls<Any>(1)
        decode(
            1 - Color.argb(0, 0, 0, 0),
            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 15,
            "",
            TextUtils.getTrimmedLength("") + 198,
            false,
            third
        )
        builder.append((third[0] as String).intern()).append(valid)

        val fourth = arrayOfNulls<Any>(1)
        decode(
            TextUtils.indexOf("", '0', 0) + 13,
            TextUtils.getCapsMode("", 0, 0) + 13,
            "",
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 195,
            true,
            fourth
        )
        builder.append((fourth[0] as String).intern()).append(label)

        // The fourth and fifth pieces are decoded with reverse set to true, so they are rotated
        // first and then reversed.
        val fifthShift = 5 - TextUtils.lastIndexOf("", '0', 0)
        val fifthLength = View.getDefaultSize(0, 0) + 8
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val fifthOffset = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 190
        val fifth = arrayOfNulls<Any>(1)
        decode(fifthShift, fifthLength, "", fifthOffset, true, fifth)
        builder.append((fifth[0] as String).intern()).append(tag)

        val last = arrayOfNulls<Any>(1)
        decode(
            View.MeasureSpec.makeMeasureSpec(0, 0) + 1,
            1 - Gravity.getAbsoluteGravity(0, 0),
            "",
            (ViewConfiguration.getScrollBarSize() shr 8) + 145,
            false,
            last
        )
        // The last piece closes the text, and no field follows it.
        return builder.append((last[0] as String).intern()).toString()
    }
}
