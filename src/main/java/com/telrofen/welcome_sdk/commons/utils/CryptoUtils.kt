/*
 * Provides the SDK's symmetric encryption, keyed MAC, hex digest and string-interleaving helpers,
 * where algorithm names and key material come from the private decoders instead of literals.
 * Public entry points such as encryptToBytes, decryptToString, computeMac and digestHex delegate
 * to private workers that call decodeString or decodeIndexed for those names. The decoders read
 * scrambleBytes, charTable and xorKey, so the init block that fills them must run before
 * HEX_DIGITS is built and before any decode call. Each decoder steps a DecodeState or CursorState
 * through static methods that MethodResolver returns by id, resolving them on a lookup miss.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.decode.runtime.CursorState
import com.decode.runtime.DecodeState
import com.decode.runtime.reflect.MethodResolver
import com.telrofen.welcome_sdk.commons.LookupStrings
import com.telrofen.welcome_sdk.commons.httpinterceptors.SessionKeyCrypto

import java.io.UnsupportedEncodingException
import java.lang.reflect.Method
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlin.jvm.JvmStatic
import kotlin.text.Charsets

object CryptoUtils {

    /**
     * Read by decodeName as a run of differences between successive output bytes; its size also
     * feeds one decodeName call in decodeIndexed.
     */
    private var scrambleBytes: ByteArray? = null
    private var scrambleLimit: Int = 0

    /**
     * Source table that decodeIndexed slices from; when non-null, every char is remapped through a
     * resolved method before the slice is taken.
     */
    private var charTable: CharArray? = null
    /**
     * decodeString XORs it with a second constant to mask each mixed value, so changing either
     * constant changes every string decodeString returns.
     */
    private var xorKey: Long = 0L

    /**
     * Kotlin runs initializers in textual order, so this block must stay above HEX_DIGITS, whose
     * decodeString call reads xorKey.
     */
    init {
        initScrambleTables()
        initTables()
    }

    /**
     * toHex indexes this by nibble value 0 to 15, so it needs at least 16 chars.
     */
    private val HEX_DIGITS: CharArray = decodeString(9391 - Drawable.resolveOpacity(0, 0), "").intern().toCharArray()

    // Cipher
    private fun encrypt(plainText: String, key: SecretKey?): ByteArray {
        // A new Cipher is created on each call, so no Cipher object is shared between callers.
        val cipher = Cipher.getInstance(getAlgorithmName())
        // decrypt expects exactly these 12 bytes at the front of its input, so the two lengths
        // must change together.
        val iv: ByteArray = SessionKeyCrypto.randomBytes(12)
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))

        val encrypted = cipher.doFinal(plainText.toByteArray(StandardCharsets.UTF_8))

        // The IV goes in front of the ciphertext, so that decrypt finds it wherever the bytes are kept
        return iv + encrypted
    }

    /**
     * Null input, or input of 12 bytes or fewer, returns null instead of throwing, because no
     * ciphertext would follow the IV.
     */
    private fun decrypt(encrypted: ByteArray?, key: SecretKey?): String? {
        if (encrypted == null || encrypted.size <= 12) return null

        val cipher = Cipher.getInstance(getAlgorithmName())
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(encrypted, 0, 12))
        // For a 40-byte input, bytes 12 to 39 (28 bytes) are passed to doFinal.
        val plain = cipher.doFinal(encrypted, 12, encrypted.size - 12)

        return String(plain, StandardCharsets.UTF_8)
    }

    @JvmStatic
    fun generateKey(): SecretKey {
        // The key is built from decoded material, not from a random source; getDefaultKey simply
        // calls this.
        val material = decodeString(18041 - signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)), "").intern()
        return createSecretKey(material)
    }

    @JvmStatic
    fun getDefaultKey(): SecretKey = generateKey()

    @JvmStatic
    fun getDefaultString(): String {
        // The decoded text is Base64-decoded and then passed through xorBytes. The non-null
        // assertion holds because xorBytes returns null only for null input.
        val encoded = decodeIndexed("", intArrayOf(), false).intern()
        val decoded = decodeBase64Bytes(encoded)

        return String(decoded!!, Charsets.UTF_8)
    }

    /**
     * Devices on API 26 (O) or later get one decoded algorithm name, older devices another, so
     * both sides of an exchange must run on the same branch.
     */
    private fun getAlgorithmName(): String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        decodeString(signOf(AudioTrack.getMinVolume()) + 34171, "").intern()
    } else {
        decodeString(18948 - signOf(ViewConfiguration.getGlobalActionKeyTimeout()), "").intern()
    }

    @JvmStatic
    @Throws(UnsupportedEncodingException::class)
    fun getRawBytes(): ByteArray =
        decodeString(TextUtils.getCapsMode("", 0, 0) + 18617, "").intern().toByteArray(StandardCharsets.UTF_8)

    @JvmStatic
    @Throws(NoSuchAlgorithmException::class, InvalidKeyException::class, UnsupportedEncodingException::class)
    fun computeMac(data: String, secretBytes: ByteArray?): String {
        // The Mac and its key spec get their algorithm name from identical decodeIndexed calls, so
        // the key's label matches the Mac instance.
        val mac = Mac.getInstance(decodeIndexed("", intArrayOf(), true).intern())
        val secretKey = SecretKeySpec(secretBytes, decodeIndexed("", intArrayOf(), true).intern())
        mac.init(secretKey)

        val macResult = mac.doFinal(data.toByteArray(StandardCharsets.UTF_8))
        // The result has two characters per MAC byte.
        return toHex(macResult)
    }

    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    fun digestHex(input: String): String {
        val digest = MessageDigest.getInstance(decodeString(14821 - TextUtils.getCapsMode("", 0, 0), "").intern())
        val hash = digest.digest(input.toByteArray(Charsets.UTF_8))
        // The signum 1 makes the hash read as positive, but toString drops leading zeros; a hash
        // whose first byte is 0x0A yields only 39 digits.
        var hex = BigInteger(1, hash).toString(16)

        // Left-pads to 40 digits; 38 digits get two zeros prepended, and 40 or more are left
        // unchanged.
        if (hex.length < 40) {
            val zeros = 40 - hex.length
            val sb = StringBuilder()
            repeat(zeros) { sb.append('0') }
            hex = sb.append(hex).toString()
        }

        return hex
    }

    // Inserts secret[i] after each 64-char block of text, then appends the rest of secret
    @JvmStatic
    fun encodeInterleave(text: String, secret: String): String {
        val result = StringBuffer(text)
        var i = 0
        while (i < 64) {
            // The infix shl binds tighter than the comparison, so the boundary is (i + 1) * 64.
            // The insert index adds i because i secret chars are already in the buffer. For a
            // 150-char text, secret[0] goes at 64 and secret[1] at 129. At i = 2, 150 is not above
            // 192, so secret from index 2 onward is appended.
            if (text.length > (i + 1) shl 6) {
                result.insert(((i + 1) shl 6) + i, secret[i])
            } else {
                result.append(secret.substring(i))
                break
            }
            i++
        }
        return result.toString()
    }

    @JvmStatic
    fun setSharedValue(value: String?) {
        // Writes the shared LookupStrings.pendingText field, null included, so other readers of
        // that field see the change.
        LookupStrings.pendingText = value
    }

    private fun xorBytes(input: ByteArray?, mask: ByteArray?): ByteArray? {
        // Returns the same array when either side is null or empty, rather than a copy.
        if (input == null || input.isEmpty() || mask == null || mask.isEmpty()) return input
        val out = ByteArray(input.size)
        for (i in input.indices) {
            val m = mask[i % mask.size]
            // Each byte is XORed with the cycling mask byte and the low 8 bits of its index. At i
            // = 300 that is 44 and mask[300 % mask.size]. Running it again with the same mask
            // restores the input.
            out[i] = (input[i].toInt() xor m.toInt() xor (i and 0xFF)).toByte()
        }
        return out
    }

    private fun createSecretKey(material: String): SecretKey {
        // The material's UTF-8 bytes become the key bytes directly, so the key length is the
        // material's UTF-8 length.
        val bytes = material.toByteArray(Charsets.UTF_8)

        val raw: String = decodeString(54410 - signOf(SystemClock.uptimeMillis()), "").intern()

        return SecretKeySpec(bytes, raw)
    }

    @JvmStatic
    @Throws(
        NoSuchAlgorithmException::class, NoSuchPaddingException::class, InvalidKeyException::class,
        IllegalBlockSizeException::class, BadPaddingException::class, UnsupportedEncodingException::class
    )
    fun encryptToBytes(plainText: String, key: SecretKey?): ByteArray {
        return encrypt(plainText, key)
    }

    @JvmStatic
    @Throws(
        NoSuchPaddingException::class, NoSuchAlgorithmException::class, InvalidKeyException::class,
        BadPaddingException::class, IllegalBlockSizeException::class, UnsupportedEncodingException::class
    )
    /**
     * Null or short input gives null. Cipher failures, such as a wrong key or altered bytes,
     * propagate as the declared exceptions.
     */
    fun decryptToString(encrypted: ByteArray?, key: SecretKey?): String? {
        return decrypt(encrypted, key)
    }

    private fun toHex(bytes: ByteArray): String {
        val out = CharArray(bytes.size shl 1)
        var i = 0
        while (i < bytes.size) {
            // Byte 0xA7 is -89 as an Int. Masking gives 167, so the high nibble is 10 and the low
            // nibble is 7, giving HEX_DIGITS[10] then HEX_DIGITS[7].
            out[i shl 1] = HEX_DIGITS[(bytes[i].toInt() and 0xFF) ushr 4]
            out[(i shl 1) + 1] = HEX_DIGITS[bytes[i].toInt() and 0x0F]
            i++
        }
        return String(out)
    }

    private fun decodeBase64Bytes(encoded: String): ByteArray? {
        val raw = encoded.toByteArray(Charsets.UTF_8)
        // Android's Base64.decode throws IllegalArgumentException on malformed input, and this
        // method does not catch it.
        val decoded = Base64.decode(raw, Base64.NO_WRAP)
        return xorBytes(decoded, "".toByteArray(Charsets.UTF_8))
    }

    private fun initTables() {
        charTable = CharArray(0)
        xorKey = 7185400445553089461L
    }

    private fun initScrambleTables() {
        scrambleBytes = ByteArray(0)
        scrambleLimit = 128
    }

    // Decodes a protected string constant through the runtime's reflective helpers
    private fun decodeString(seed: Int, encoded: String): String {
        val chars = encoded.toCharArray()
        // The resolved methods both read and advance the state. The loops only end because the
        // advance method moves state.index forward.
        val state = DecodeState()
        state.seed = seed
        val length = chars.size
        val mixed = LongArray(length)
        try {
            state.index = 0
            while (state.index < chars.size) {
                val position = state.index
                val current = chars[state.index]
                // Resolved methods are looked up by id first and built through resolve only on a
                // miss, and the result is invoked as a static method with a null receiver.
                var mixMethod = MethodResolver.lookup(-2093353819)
                if (mixMethod == null) {
                    mixMethod = MethodResolver.resolve(
                        871 - (Process.myPid() shr 22),
                        20 - KeyEvent.keyCodeFromString(""),
                        (AndroidCharacter.getMirror('0').code - 48).toChar(),
                        -1494733035, false, decodeName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                    )
                }
                val value = (mixMethod as Method).invoke(null, current.code, state, state) as Long
                // Each char becomes a 64-bit value masked by both constants, stored by the index
                // read before the advance call.
                mixed[position] = value xor (xorKey xor 0x7bcfc2259448bc5L)

                var advanceMethod = MethodResolver.lookup(2013751010)
                if (advanceMethod == null) {
                    advanceMethod = MethodResolver.resolve(
                        (Process.myPid() shr 22) + 17,
                        ExpandableListView.getPackedPositionChild(0L) + 18,
                        (3718 - View.MeasureSpec.getMode(0)).toChar(),
                        1574354258, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (advanceMethod as Method).invoke(null, state, state)
            }

            val decoded = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits, so a mixed value of 0x10041 becomes
                // the char with code 0x41.
                decoded[state.index] = mixed[state.index].toInt().toChar()
                var advanceMethod = MethodResolver.lookup(2013751010)
                if (advanceMethod == null) {
                    advanceMethod = MethodResolver.resolve(
                        17 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 17,
                        (TextUtils.indexOf("", '0', 0) + 3719).toChar(),
                        1574354258, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (advanceMethod as Method).invoke(null, state, state)
            }
            return String(decoded)
        } catch (e: Throwable) {
            // Method.invoke wraps failures in InvocationTargetException, so the cause is rethrown
            // to expose the real error.
            throw e.cause ?: e
        }
    }

    // Decodes a string constant picked from the char table by the given layout (start, length, shift, rotation)
    private fun decodeIndexed(encoded: String?, layout: IntArray, reverse: Boolean): String {
        // Holds one flag byte per output char. A flag of 1 selects the first unmix method and any
        // other value the second, so it must be at least length bytes long.
        val flags = encoded?.toByteArray(charset(""))
        val state = CursorState()
        try {
            // The layout needs four entries: start, length, shift and rotation.
            val start = layout[0]
            val length = layout[1]
            val shift = layout[2]
            val rotation = layout[3]
            var table = charTable
            if (table != null) {
                val source: CharArray = table
                val mapped = CharArray(source.size)
                for (idx in source.indices) {
                    var mapMethod = MethodResolver.lookup(38327017)
                    if (mapMethod == null) {
                        mapMethod = MethodResolver.resolve(
                            1018 - signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)),
                            TextUtils.lastIndexOf("", '0') + 20,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                            664340825, false, decodeName(0, 0, 5),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    mapped[idx] = (mapMethod as Method).invoke(null, source[idx].code) as Char
                }
                table = mapped
            }

            var chars = CharArray(length)
            // Copies table[start until start + length], which must lie inside the table.
            System.arraycopy(table, start, chars, 0, length)

            if (flags != null) {
                val unmixed = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (state.index < length) {
                    val position = state.index
                    val current = chars[state.index]
                    if (flags[state.index].toInt() == 1) {
                        var unmixMethod = MethodResolver.lookup(1043252538)
                        if (unmixMethod == null) {
                            unmixMethod = MethodResolver.resolve(
                                signOf(ViewConfiguration.getGlobalActionKeyTimeout()) + 1075,
                                20 - signOf(PointF.length(0.0f, 0.0f)),
                                (17563 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                469704330, false, decodeName(0, 0, scrambleBytes!!.size.toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        unmixed[position] = (unmixMethod as Method).invoke(null, current.code, previous.code) as Char
                    } else {
                        var unmixMethod = MethodResolver.lookup(30917801)
                        if (unmixMethod == null) {
                            unmixMethod = MethodResolver.resolve(
                                1295 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                Process.getGidForName("") + 21,
                                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                604380953, false, decodeName(0, 0, 6),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        unmixed[position] = (unmixMethod as Method).invoke(null, current.code, previous.code) as Char
                    }
                    previous = unmixed[state.index]

                    var advanceMethod = MethodResolver.lookup(-986793534)
                    if (advanceMethod == null) {
                        advanceMethod = MethodResolver.resolve(
                            811 - KeyEvent.getDeadChar(0, 0),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 21,
                            (Process.getGidForName("") + 1).toChar(),
                            -520134030, false, decodeName(0, 0, 3),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                }
                chars = unmixed
            }

            // Moves the first rotation chars to the end. For "abcde" with rotation 2, split is 3
            // and the result is "cdeab". The steps run as unmix, rotate, reverse, shift, and
            // reordering them changes the output.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }

            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    state.index++
                }
                chars = reversed
            }

            // Subtracts layout[2], the same value as shift, from each char code.
            if (shift > 0) {
                state.index = 0
                while (state.index < length) {
                    chars[state.index] = (chars[state.index].code - layout[2]).toChar()
                    state.index++
                }
            }

            return String(chars)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    // Builds a member name from the scramble bytes; each byte maps to the char with the same low eight bits
    private fun decodeName(lengthSeed: Int, offsetSeed: Int, valueSeed: Int): String {
        // With lengthSeed 0, size is 1, so the loop writes one byte and returns before reading
        // source. valueSeed 5 then gives byte 114.
        val size = 1 - lengthSeed * 3
        val source = scrambleBytes
        var value = 119 - valueSeed
        var offset = 3 - offsetSeed * 3
        val out = ByteArray(size)
        var written = 0
        // With no table, the first byte is offset minus value. With offset 3 and value 119 that is
        // -116, stored as 0x8C, which ISO-8859-1 maps to code point 140.
        if (source == null) {
            value = offset + -value
        }
        while (true) {
            val next = written + 1
            out[written] = value.toByte()
            offset++
            if (next == size) {
                return String(out, Charsets.ISO_8859_1)
            }
            // Each later byte is the previous value minus the table byte at the just-incremented
            // offset.
            value += -source!![offset]
            written = next
        }
    }

    /**
     * NaN fails both comparisons, so the Float and Double versions return -1 for it.
     */
    private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

    private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

    private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1
}
