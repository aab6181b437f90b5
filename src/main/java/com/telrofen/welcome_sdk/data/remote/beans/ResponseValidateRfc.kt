/*
 * Holds the result of an RFC validation response and builds it from an HTTP body. fromResponse
 * reads the whole body as one JSON object and looks up five fields, each under a key string built
 * at run time by decodeKey. toString builds its text from labels produced by decryptLabel. Both
 * decoders pass each character through static methods found by reflection. Those methods are
 * cached in ReflectionCache.methods under fixed integer ids, so the class and method lookup runs
 * only when an id is not yet cached.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CharShiftState
import com.telrofen.welcome_sdk.KeyedStringCipher
import com.telrofen.welcome_sdk.ReflectionCache

import java.io.IOException
import java.lang.reflect.Method

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

/**
 * validRFC is the only public property; the other four are private, so outside code reads them
 * only through toString.
 */
data class ResponseValidateRfc(
    val validRFC: Boolean,
    private val status: String,
    private val message: String,
    private val rfcType: String,
    private val messageCode: Int
) {

    /**
     * Combines the fields in constructor order with the usual multiply-by-31 scheme, counting
     * validRFC as 1 or 0. Example: true, three strings whose hash is 0, and messageCode 5 give 1,
     * 31, 961, 29791, then 29791 * 31 + 5 = 923526. Int overflow wraps silently. Equal fields
     * always give equal hashes, which matches the generated equals.
     */
    override fun hashCode(): Int {
        var result = if (validRFC) 1 else 0
        result = result * 31 + status.hashCode()
        result = result * 31 + message.hashCode()
        result = result * 31 + rfcType.hashCode()
        return result * 31 + messageCode
    }

    override fun toString(): String {
        // 137 is only the starting capacity; the builder grows if the text is longer.
        val builder = StringBuilder(137)
        // Each label is decrypted and then interned, so repeated toString calls return the same
        // canonical String instances for the labels.
        builder.append(decryptLabel("", ViewConfiguration.getMinimumFlingVelocity() shr 16).intern()).append(validRFC)
        builder.append(decryptLabel("", View.combineMeasuredStates(0, 0)).intern()).append(status)
        builder.append(decryptLabel("", TextUtils.getCapsMode("", 0, 0)).intern()).append(message)
        builder.append(decryptLabel("", ViewConfiguration.getKeyRepeatDelay() shr 16).intern()).append(rfcType)
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        // Maps the sign of the packed position to -1, 0 or 1 and adds 1, so the seed is 0, 1 or 2.
        val labelSeed = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1
        builder.append(decryptLabel("", labelSeed).intern()).append(messageCode)
        // The last label has no value after it, so it closes the text.
        builder.append(decryptLabel("", TextUtils.indexOf("", '0') + 1).intern())
        return builder.toString()
    }

    companion object {
        /**
         * Used in two ways: XORed with a constant to seed KeyedStringCipher.prepare, and passed
         * unchanged as the third argument of the per-character method.
         */
        private const val labelCipherKey = -3441103803133905582L
        /**
         * Passed as the second int argument of the per-character method in decodeKey.
         */
        private const val keyShift = 1462995406
        /**
         * Read by labelMethodName (and keyNameTable by keyMethodName) only for characters after
         * the first. A null table switches the builder to a different starting value and position.
         */
        private val labelNameTable: ByteArray? = byteArrayOf()
        private val keyNameTable: ByteArray? = byteArrayOf()

        /**
         * Throws IOException if the body cannot be read and JSONException if it is not a JSON
         * object. A missing or mistyped field falls back to the org.json opt default: false, an
         * empty string or 0.
         */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun fromResponse(body: ResponseBody): ResponseValidateRfc {
            // ResponseBody.string() reads the whole body into memory and closes it, so the body
            // cannot be read a second time.
            val json = JSONObject(body.string())

            // Each key comes from decodeKey(shift, length, encoded, base, reverse) and is
            // interned. Here Color.red(0) is 0, so the base is 245.
            val validRFC = json.optBoolean(
                decodeKey(
                    50 - AndroidCharacter.getMirror('0').code,
                    8 - (Process.myTid() shr 22),
                    "",
                    245 - Color.red(0),
                    true
                ).intern()
            )

            // Only the sign of this length is used, shifting the base of the next key by -1, 0 or
            // +1.
            val statusLength = PointF.length(0.0f, 0.0f)
            val status = json.optString(
                decodeKey(
                    6 - (ViewConfiguration.getTapTimeout() shr 16),
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 6,
                    "",
                    (if (statusLength > 0.0f) 1 else if (statusLength == 0.0f) 0 else -1) + 264,
                    false
                ).intern()
            )

            val message = json.optString(
                decodeKey(
                    1 - KeyEvent.keyCodeFromString(""),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 7,
                    "",
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 257,
                    true
                ).intern()
            )

            val rfcTypeLength = PointF.length(0.0f, 0.0f)
            val rfcType = json.optString(
                decodeKey(
                    (ViewConfiguration.getScrollBarSize() shr 8) + 2,
                    View.resolveSize(0, 0) + 7,
                    "",
                    256 - (if (rfcTypeLength > 0.0f) 1 else if (rfcTypeLength == 0.0f) 0 else -1),
                    false
                ).intern()
            )

            // Only the sign of the uptime is used, as part of the length argument.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val messageCode = json.optInt(
                decodeKey(
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 4,
                    (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 10,
                    "",
                    (Process.myTid() shr 22) + 253,
                    true
                ).intern()
            )

            // Arguments follow the constructor order.
            return ResponseValidateRfc(validRFC, status, message, rfcType, messageCode)
        }

        // Decrypts a label used by toString; each char is transformed by a reflectively resolved method.
        private fun decryptLabel(encoded: String, seed: Int): String {
            val chars = encoded.toCharArray()
            val cipher = KeyedStringCipher()
            val decoded = KeyedStringCipher.prepare(labelCipherKey xor 0x2ad19033ea92712cL, chars, seed)
            // Starting at 4 leaves the header untouched. Example: index 5 is XORed with decoded[1]
            // (5 % 4) and gets offset 1.
            cipher.index = 4
            while (cipher.index < decoded.size) {
                cipher.offset = cipher.index - 4
                val position = cipher.index
                val mixed = (decoded[cipher.index].code xor decoded[cipher.index % 4].code).toLong()
                val offset = cipher.offset.toLong()
                val key = labelCipherKey
                val charValue: Char
                try {
                    // If id 962248284 is not cached, the owner class is loaded through
                    // ReflectionCache.loadClass, its static method taking three longs is looked up
                    // and then cached. After that, every call uses the cached Method.
                    var method = ReflectionCache.methods.get(962248284)
                    if (method == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val owner = ReflectionCache.loadClass(
                            58 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                            987 - View.resolveSizeAndState(0, 0, 0)
                        ) as Class<*>
                        val name = labelMethodName(0, 0, 0)
                        method = owner.getMethod(
                            name,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(962248284, method)
                    }
                    // The null receiver means a static call. mixed, offset and key are boxed as
                    // Long, and the result must be a Character.
                    charValue = (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Unwraps the exception thrown by the reflective call (such as
                    // InvocationTargetException), so callers see the underlying exception. If
                    // there is no cause, the caught exception is rethrown as it is.
                    throw e.cause ?: e
                }
                decoded[position] = charValue
                try {
                    // This call receives the cipher object twice. Nothing else in the loop changes
                    // cipher.index, so the loop ends only if this method advances it.
                    var method = ReflectionCache.methods.get(-476817111)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = (ReflectionCache.loadClass(
                            47 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                            (50260 - Color.alpha(0)).toChar(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 3284
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-476817111, method)
                    }
                    (method as Method).invoke(null, cipher, cipher)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Needs at least four prepared chars; with fewer, the count passed to String is
            // negative and the call throws.
            return String(decoded, 4, decoded.size - 4)
        }

        // Decodes a JSON key: shifts every char, optionally rotates and reverses the result.
        private fun decodeKey(shift: Int, length: Int, encoded: String, base: Int, reverse: Boolean): String {
            // encoded must have at least length chars, or chars[state.index] throws.
            val chars = encoded.toCharArray()
            val state = CharShiftState()
            var decoded = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index]
                // Adds base to the char code and narrows the result to Char, which wraps modulo
                // 65536.
                decoded[state.index] = (base + state.current.code).toChar()
                val position = state.index
                val value = decoded[position]
                val charValue: Char
                try {
                    var method = ReflectionCache.methods.get(2081326981)
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val owner = ReflectionCache.loadClass(
                            29 - Color.red(0),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 2650
                        ) as Class<*>
                        val name = keyMethodName(0, 1, 0)
                        method = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(2081326981, method)
                    }
                    // The cached two-int method receives the shifted code and keyShift.
                    charValue = (method as Method).invoke(null, value.code, keyShift) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = charValue
                // Like the label loop, termination depends on this call advancing state.index,
                // since the loop body never changes it itself.
                try {
                    var method = ReflectionCache.methods.get(1709355031)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            Color.blue(0) + 29,
                            (35064 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                            TextUtils.getOffsetAfter("", 0) + 2002
                        ) as Class<*>
                        method = owner.getMethod(keyMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(1709355031, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by shift: the first shift chars move to the end. Example: "abcde" with
            // shift 2 becomes "cdeab". shift must not exceed length, or arraycopy throws.
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, decoded, 0, length - state.shift)
            }
            // Id 1709355031 is normally cached by the first loop already. The fallback lookup here
            // only runs if it is not.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // Fills reversed from the end of decoded; the index again advances only
                    // through the reflective call.
                    reversed[state.index] = decoded[length - state.index - 1]
                    try {
                        var method = ReflectionCache.methods.get(1709355031)
                        if (method == null) {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val minVolume = AudioTrack.getMinVolume()
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val owner = ReflectionCache.loadClass(
                                30 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                                ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 35064).toChar(),
                                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 2001
                            ) as Class<*>
                            method = owner.getMethod(keyMethodName(0, 0, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1709355031, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decoded = reversed
            }
            return String(decoded)
        }

        // Builds the name of the reflectively called method used by decryptLabel.
        private fun labelMethodName(first: Byte, second: Short, third: Byte): String {
            // With the arguments (0, 0, 0) used here, size is 1, so one byte is written and the
            // method returns without reading the table.
            var position = second * 2 + 4
            val table = labelNameTable
            var value = first * 3 + 118
            // A positive third makes size negative, and ByteArray then throws
            // NegativeArraySizeException.
            val size = 1 - third * 4
            val bytes = ByteArray(size)
            var index = 0
            // The null-table branch changes only the starting value and position.
            if (table == null) {
                value = position + -value
                position++
            }
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == size) {
                    // Each byte is read as unsigned (0 to 255) and turned directly into a char,
                    // with no charset decoding.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                // Each following byte is the running value minus the next table entry.
                value += -table!![position]
                position++
                index = next
            }
        }

        // Builds the name of the reflectively called methods used by decodeKey.
        private fun keyMethodName(first: Short, second: Byte, third: Short): String {
            val table = keyNameTable
            // The name has last + 1 characters. The calls shown pass third = 0, so only one byte
            // is written and the table is never read.
            val last = third * 3
            var value = 104 - second * 5
            var position = first * 2 + 4
            val bytes = ByteArray(last + 1)
            var index = 0
            if (table == null) {
                position++
                value = last + value
            }
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                // The check comes after the write, so the byte at index last is included.
                if (index == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                // Each following byte is the running value plus the next table entry, the opposite
                // sign of labelMethodName.
                val step = table!![position]
                position++
                value += step
                index = next
            }
        }
    }
}
