/*
 * Provides string encryption, byte masking, hashing and signing helpers as one singleton.
 * Algorithm names and key strings are not held as literals; decodeChars and decodeBlocks rebuild
 * them at run time from tables that initNameTable and initTables set. Those decoders call helper
 * methods found by reflection and cached in MetadataSource.methodCache. secretKeyFor is the shared
 * switch: the sum of two integer arguments picks whether it builds a key, XOR-masks bytes or
 * produces a hex HMAC, and most public helpers call it with fixed pairs. encrypt and decrypt share
 * one layout: a 12-byte random IV followed by the cipher output.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.MetadataSource
import com.telrofen.welcome_sdk.commons.Constants

import java.io.UnsupportedEncodingException
import java.lang.reflect.Method
import java.math.BigInteger
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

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

/**
 * Encryption, signing and hashing helpers.
 */
object SecurityUtils {
    // byte table used to build reflective method names
    private var sk: ByteArray? = null

    /**
     * Set to 54 by initNameTable together with sk.
     */
    private var sc: Int = 0

    // character table used by decodeChars
    private var sy: CharArray? = null

    // key table used by decodeBlocks
    private var blockKeys: IntArray? = null

    /**
     * Kotlin runs object initializers in text order, so this block fills sk and sy after their
     * null declarations above and before hexDigits below, which needs sy to decode its string.
     */
    init {
        initNameTable()
        initTables()
    }

    /**
     * toHex indexes this array with values 0 to 15, so the decoded string must hold at least 16
     * characters.
     */
    private val hexDigits: CharArray = run {
        val out = arrayOfNulls<Any>(1)
        decodeChars(false, "", intArrayOf(), out)
        (out[0] as String).intern().toCharArray()
    }

    /**
     * Runs one of three operations picked from [A], [B] and [C]:
     * 1 builds a secret key from a string, 2 masks bytes with a key, anything else signs a string.
     */
    @JvmStatic
    fun secretKeyFor(source: Array<Any?>, A: Int, B: Int, C: Int): Any? {
        // The selector expression reduces to A + B, and C cancels out. So (-797389008, 797389009)
        // gives 1, (1779717669, -1779717667) gives 2 and (-1981250234, 1981250234) gives 0,
        // whatever C is, which is why callers can pass the clock as C.
        val notA = A.inv()
        val notBC = (C or B).inv()
        val selector = A * -109 + B * 111 + (notA or notBC) * -220 + (notBC or (A or B).inv()) * 220 +
                ((A or B.inv()).inv() or (notA or B).inv()) * 110
        return when (selector) {
            1 -> {
                // The string's UTF-8 bytes become the key bytes unchanged, so equal strings always
                // give equal keys.
                val value = source[0] as String
                val algorithm = arrayOfNulls<Any>(1)
                decodeChars(true, "", intArrayOf(), algorithm)
                SecretKeySpec(value.toByteArray(Charsets.UTF_8), (algorithm[0] as String).intern())
            }
            2 -> {
                // A null or empty data or mask returns data as it came in, with no masking.
                val data = source[0] as ByteArray?
                val mask = source[1] as ByteArray?
                if (data != null && data.isNotEmpty() && mask != null && mask.isNotEmpty()) {
                    val result = ByteArray(data.size)
                    for (i in data.indices) {
                        // Each byte is XORed with the mask byte at i modulo the mask length and
                        // with the low byte of its own index. For example, i = 3, data 0x41 and
                        // mask 0x10 give 0x41 ^ 0x10 ^ 0x03 = 0x52. Applying the same mask again
                        // restores the input.
                        result[i] = (data[i].toInt() xor mask[i % mask.size].toInt() xor (i and 0xff)).toByte()
                    }
                    result
                } else {
                    data
                }
            }
            else -> hmacHex(source)
        }
    }

    /**
     * Signs value with key and returns the MAC as lowercase hex, two characters per MAC byte.
     */
    private fun hmacHex(source: Array<Any?>): Any {
        val value = source[0] as String
        val key = source[1] as ByteArray?
        val macAlgorithm = arrayOfNulls<Any>(1)
        // The MAC algorithm name and the key algorithm name are decoded separately, so the key
        // spec's algorithm need not equal the Mac's.
        decodeChars(true, null, intArrayOf(), macAlgorithm)
        val mac = Mac.getInstance((macAlgorithm[0] as String).intern())
        val keyAlgorithm = arrayOfNulls<Any>(1)
        decodeChars(true, null, intArrayOf(), keyAlgorithm)
        // SecretKeySpec rejects a null or empty key with IllegalArgumentException, so signString
        // needs non-empty key bytes.
        mac.init(SecretKeySpec(key, (keyAlgorithm[0] as String).intern()))
        val digest = mac.doFinal(value.toByteArray(Charsets.UTF_8))
        return toHex(digest)
    }

    @JvmStatic
    @Throws(UnsupportedEncodingException::class)
    fun defaultKeyBytes(): ByteArray {
        val out = arrayOfNulls<Any>(1)
        // The length argument is 64 plus a platform call's result, and decodeBlocks cuts its
        // output to that many characters before the UTF-8 conversion.
        decodeBlocks(intArrayOf(), TextUtils.indexOf("", "", 0) + 64, out)
        return (out[0] as String).intern().toByteArray(Charsets.UTF_8)
    }

    /**
     * Inserts one character of [toInsert] after every 64 characters of [input]
     * and appends the rest of [toInsert] once [input] runs out.
     */
    @JvmStatic
    fun insertAtIntervals(input: String, toInsert: String): String {
        // The insert positions shift by i because every earlier insert lengthens the buffer by
        // one.
        val inputLength = input.length
        val synchronizedBuilder = StringBuffer(input)
        for (i in 0 until 64) {
            // For example, input length 130 and toInsert "XYZ": X goes in at 64, Y at 129 (128
            // plus the one earlier insert), then 130 is not above 192, so "Z" is appended.
            // toInsert must have a character for every insert made. After 64 inserts the loop ends
            // without appending anything.
            if (inputLength > (64 * (i + 1))) {
                synchronizedBuilder.insert((64 * (i + 1)) + i, toInsert[i])
            } else {
                synchronizedBuilder.append(toInsert.substring(i))
                break
            }
        }
        return synchronizedBuilder.toString()
    }

    /**
     * Turns bytes into their lowercase hex representation.
     */
    private fun toHex(bytes: ByteArray): String {
        // Output is exactly twice the input length, high nibble first, so byte 0xAB becomes
        // hexDigits[10] followed by hexDigits[11].
        val hexChars = CharArray(bytes.size shl 1)
        for (i in bytes.indices) {
            val byteValue = bytes[i].toInt()
            val position = i shl 1
            hexChars[position] = hexDigits[(byteValue and 0xFF) ushr 4]
            hexChars[position + 1] = hexDigits[byteValue and 0xF]
        }
        return String(hexChars)
    }

    /**
     * Hashes [source] and returns the digest as hex, left-padded with zeros to 40 characters.
     */
    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    fun sha1Hex(source: String): String {
        val algorithm = arrayOfNulls<Any>(1)
        // The decoded name's length is 5 plus the scroll delay shifted right by 16.
        decodeBlocks(intArrayOf(), (ViewConfiguration.getScrollDefaultDelay() shr 16) + 5, algorithm)
        val messageDigest = MessageDigest.getInstance((algorithm[0] as String).intern())
        val digest = messageDigest.digest(source.toByteArray(Charsets.UTF_8))
        // BigInteger with signum 1 reads the digest as positive but drops leading zero nibbles. A
        // digest starting with byte 0x0f therefore prints 39 characters, and the loop below adds
        // the one missing '0'.
        var hex = BigInteger(1, digest).toString(16)
        if (hex.length < 40) {
            val padding = 40 - hex.length
            val builder = StringBuilder()
            for (i in 0 until padding) {
                builder.append('0')
            }
            hex = builder.append(hex).toString()
        }
        return hex
    }

    /**
     * Decodes [length] characters of a block-encoded string into out[0].
     */
    private fun decodeBlocks(data: IntArray, length: Int, out: Array<Any?>) {
        // Runs a 16-round Feistel-style network over 64-bit blocks made from pairs of ints in
        // data, using round keys derived from blockKeys. Output has two characters per input int
        // and is cut to length.
        val state = CipherState()
        val block = CharArray(4)
        val result = CharArray(data.size * 2)
        var keys = blockKeys
        if (keys != null) {
            val mapped = IntArray(keys.size)
            for (i in keys.indices) {
                mapped[i] = try {
                    // The reflective Int-to-Int method is looked up once and stored under a fixed
                    // cache key, so later calls skip resolveClass and getMethod.
                    val method = (MetadataSource.methodCache[445806928] ?: run {
                        val type = MetadataSource.resolveClass(
                            31 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 3133
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        methodName(0, 8, 0, name)
                        type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            .also { MetadataSource.methodCache[445806928] = it }
                    }) as Method
                    method.invoke(null, keys[i]) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions the target throws, so the cause is rethrown
                    // to surface the original error.
                    throw e.cause ?: e
                }
            }
            keys = mapped
        }
        // blockKeys needs at least 18 entries, because the rounds read indexes 0 to 15 and the
        // final step reads 16 and 17.
        val keyCount = keys!!.size
        val roundKeys = IntArray(keyCount)
        var sourceKeys = blockKeys
        if (sourceKeys != null) {
            val mapped = IntArray(sourceKeys.size)
            for (i in sourceKeys.indices) {
                mapped[i] = try {
                    val method = (MetadataSource.methodCache[445806928] ?: run {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val type = MetadataSource.resolveClass(
                            30 - MotionEvent.axisFromString(""),
                            ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 3133
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        methodName(0, 8, 0, name)
                        type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            .also { MetadataSource.methodCache[445806928] = it }
                    }) as Method
                    method.invoke(null, sourceKeys[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            sourceKeys = mapped
        }
        // roundKeys gets its own copy because transformKeys changes it in place before and after
        // every block.
        System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)
        state.index = 0
        while (state.index < data.size) {
            block[0] = (data[state.index] shr 16).toChar()
            block[1] = data[state.index].toChar()
            block[2] = (data[state.index + 1] shr 16).toChar()
            block[3] = data[state.index + 1].toChar()
            // Splitting each int into two 16-bit chars and joining them again gives the int back,
            // so left and right equal data[index] and data[index + 1].
            state.left = (block[0].code shl 16) + block[1].code
            state.right = (block[2].code shl 16) + block[3].code
            CipherState.transformKeys(roundKeys)
            // Each round XORs left with that round's key, feeds roundFunction's result to a
            // reflective method for the new right half, and moves right into left.
            for (round in 0 until 16) {
                state.left = state.left xor roundKeys[round]
                val mixed = CipherState.roundFunction(state.left)
                val next = try {
                    val method = (MetadataSource.methodCache[100851702] ?: run {
                        val type = MetadataSource.resolveClass(
                            74 - ExpandableListView.getPackedPositionChild(0L),
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            2031 - Color.blue(0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        methodName(0, 1, 0, name)
                        type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        ).also { MetadataSource.methodCache[100851702] = it }
                    }) as Method
                    method.invoke(null, state, mixed, state, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state.left = state.right
                state.right = next
            }
            // Swapping after the last round undoes the final exchange, as a Feistel network
            // requires, before the two output whitening keys are applied.
            val swap = state.left
            state.left = state.right
            state.right = swap
            state.right = state.right xor roundKeys[16]
            state.left = state.left xor roundKeys[17]
            block[0] = (state.left ushr 16).toChar()
            block[1] = state.left.toChar()
            block[2] = (state.right ushr 16).toChar()
            block[3] = state.right.toChar()
            CipherState.transformKeys(roundKeys)
            // Each block writes four characters from index * 2, so a block at int index 2 fills
            // result[4] to result[7].
            result[state.index * 2] = block[0]
            result[state.index * 2 + 1] = block[1]
            result[state.index * 2 + 2] = block[2]
            result[state.index * 2 + 3] = block[3]
            try {
                // The loop has no increment of its own. It ends only if this reflective call,
                // given the shared state, moves state.index forward.
                val method = (MetadataSource.methodCache[1847782002] ?: run {
                    val type = MetadataSource.resolveClass(
                        ImageFormat.getBitsPerPixel(0) + 51,
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                        (android.os.Process.myPid() shr 22) + 1269
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    methodName(0, 0, 0, name)
                    type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        .also { MetadataSource.methodCache[1847782002] = it }
                }) as Method
                method.invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // length must not exceed data.size * 2, the size of result.
        out[0] = String(result, 0, length)
    }

    @JvmStatic
    fun setKeyword(keyword: String?) {
        // The keyword lives in shared Constants, so a later call replaces it for all readers, and
        // null is accepted.
        Constants.keyword = keyword
    }

    @JvmStatic
    val defaultSecretKey: SecretKey
        get() {
            // Each read decodes the string again and makes a new SecretKeySpec through selector 1.
            val out = arrayOfNulls<Any>(1)
            decodeChars(false, "", intArrayOf(), out)
            return secretKeyFor(
                arrayOf<Any?>((out[0] as String).intern()),
                -797389008,
                797389009,
                System.currentTimeMillis().toInt()
            ) as SecretKey
        }

    @JvmStatic
    @Throws(
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class,
        InvalidKeyException::class,
        IllegalBlockSizeException::class,
        BadPaddingException::class,
        UnsupportedEncodingException::class
    )
    fun encrypt(
        inputText: String,
        secretKey: SecretKey?
    ): ByteArray {
        val cipher = Cipher.getInstance(
            algorithmName()
        )
        // A new 12-byte IV comes from SecureRandom on each call, so the same text and key give
        // different output every time.
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        cipher.init(
            Cipher.ENCRYPT_MODE,
            secretKey,
            IvParameterSpec(iv)
        )
        // The IV goes in front of the encrypted bytes, so that decrypt finds it wherever they are kept
        return iv + cipher.doFinal(inputText.toByteArray(Charsets.UTF_8))
    }

    @JvmStatic
    @Throws(
        NoSuchPaddingException::class,
        NoSuchAlgorithmException::class,
        InvalidKeyException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        UnsupportedEncodingException::class
    )
    fun decrypt(
        encryptedByte: ByteArray?,
        secretKey: SecretKey?
    ): String? {
        // Input of 12 bytes or less cannot hold an IV and any ciphertext, so null is returned
        // instead of calling the cipher.
        if (encryptedByte != null && encryptedByte.size > 12) {
            val cipher = Cipher.getInstance(
                algorithmName()
            )
            cipher.init(
                Cipher.DECRYPT_MODE,
                secretKey,
                IvParameterSpec(encryptedByte, 0, 12)
            )
            // The IV is read from bytes 0 to 11 and the rest is decrypted. A 40-byte input gives
            // 28 bytes of cipher input.
            return cipher.doFinal(encryptedByte, 12, encryptedByte.size - 12).toString(Charsets.UTF_8)
        }
        return null
    }

    /**
     * Decodes a string from the character table into sr[0].
     * cipher holds the table offset, the length, a shift and a rotation.
     */
    private fun decodeChars(f: Boolean, v: String?, cipher: IntArray, sr: Array<Any?>) {
        // ISO-8859-1 keeps one byte per character, so values[i] lines up with character i of v. v
        // must be at least count characters long.
        val values = v?.toByteArray(Charsets.ISO_8859_1)
        val state = DecodeState()
        val offset = cipher[0]
        val count = cipher[1]
        val shift = cipher[2]
        val rotation = cipher[3]
        var array = sy
        if (array != null) {
            val mapped = CharArray(array.size)
            for (i in array.indices) {
                // The character table is passed through a reflective char-mapping method on every
                // call, not just once.
                mapped[i] = try {
                    val method = (MetadataSource.methodCache[1667720101] ?: run {
                        val type = MetadataSource.resolveClass(
                            28 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                            Color.rgb(0, 0, 0) + 16779494
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        methodName(0, 9, 0, name)
                        type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            .also { MetadataSource.methodCache[1667720101] = it }
                    }) as Method
                    method.invoke(null, array[i].code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            array = mapped
        }
        var dataBytes = CharArray(count)
        System.arraycopy(array, offset, dataBytes, 0, count)
        if (values != null) {
            val decryptedBytes = CharArray(count)
            state.index = 0
            var previous = '\u0000'
            while (state.index < count) {
                val position = state.index
                val current = dataBytes[state.index]
                // A byte equal to 1 at a position selects one reflective two-argument method, and
                // any other byte selects the other. Both receive the current character and the
                // previously decoded one, so each result depends on the one before it.
                if (values[state.index].toInt() == 1) {
                    decryptedBytes[position] = try {
                        val method = (MetadataSource.methodCache[-1957753505] ?: run {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val type = MetadataSource.resolveClass(
                                54 - TextUtils.lastIndexOf("", '0', 0, 0),
                                ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar(),
                                Color.argb(0, 0, 0, 0) + 2708
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            methodName(0, 11, 0, name)
                            type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                .also { MetadataSource.methodCache[-1957753505] = it }
                        }) as Method
                        method.invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    decryptedBytes[position] = try {
                        val method = (MetadataSource.methodCache[-514914610] ?: run {
                            val type = MetadataSource.resolveClass(
                                30 - KeyEvent.getDeadChar(0, 0),
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 24848).toChar(),
                                (KeyEvent.getMaxKeyCode() shr 16) + 1319
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            methodName(0, 13, 0, name)
                            type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                .also { MetadataSource.methodCache[-514914610] = it }
                        }) as Method
                        method.invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // This value feeds the next position, which chains the decoding from left to
                // right.
                previous = decryptedBytes[state.index]
                try {
                    // The decode loop has no increment of its own and relies on this reflective
                    // call with the shared state to move state.index.
                    val method = (MetadataSource.methodCache[-1462519013] ?: run {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val type = MetadataSource.resolveClass(
                            30 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            Color.green(0).toChar(),
                            2678 - TextUtils.indexOf("", '0')
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        methodName(0, 12, 0, name)
                        type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            .also { MetadataSource.methodCache[-1462519013] = it }
                    }) as Method
                    method.invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            dataBytes = decryptedBytes
        }
        // This rotates left by rotation positions. For count 5 and rotation 2, "abcde" becomes
        // "cdeab". rotation must not exceed count.
        if (rotation > 0) {
            val buffer = CharArray(count)
            System.arraycopy(dataBytes, 0, buffer, 0, count)
            System.arraycopy(buffer, 0, dataBytes, count - rotation, rotation)
            System.arraycopy(buffer, rotation, dataBytes, 0, count - rotation)
        }
        // Reversal runs after the rotation and before the shift, and the steps do not commute, so
        // this order must be kept.
        if (f) {
            val buffer = CharArray(count)
            state.index = 0
            while (state.index < count) {
                buffer[state.index] = dataBytes[count - state.index - 1]
                state.index++
            }
            dataBytes = buffer
        }
        if (shift > 0) {
            state.index = 0
            while (state.index < count) {
                // Subtracting shift from each character means shift 3 turns 'd' into 'a'.
                dataBytes[state.index] = dataBytes[state.index] - shift
                state.index++
            }
        }
        sr[0] = String(dataBytes)
    }

    @JvmStatic
    private fun decodeBytes(input: String): ByteArray? =
        secretKeyFor(
            arrayOf<Any?>(
                Base64.decode(input.toByteArray(Charsets.UTF_8), Base64.NO_WRAP),
                "IncodeWelcomeRepository".toByteArray(Charsets.UTF_8)
            ),
            1779717669,
            -1779717667,
            System.currentTimeMillis().toInt()
        ) as ByteArray?

    @JvmStatic
    fun defaultSource(): String {
        val out = arrayOfNulls<Any>(1)
        decodeChars(false, "", intArrayOf(), out)
        // A null result makes the !! below throw NullPointerException.
        val bytes = decodeBytes((out[0] as String).intern())
        return String(bytes!!, Charsets.UTF_8)
    }

    private fun algorithmName(): String {
        // API level O and above takes its name from decodeChars, while older levels decode it from
        // decodeBlocks.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val out = arrayOfNulls<Any>(1)
            decodeChars(false, "", intArrayOf(), out)
            (out[0] as String).intern()
        } else {
            val uptimeMillis = SystemClock.uptimeMillis()
            val out = arrayOfNulls<Any>(1)
            // The length is 18 minus the sign of uptime, so it is 17 whenever uptime is positive.
            decodeBlocks(
                intArrayOf(),
                18 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                out
            )
            (out[0] as String).intern()
        }
    }

    @JvmStatic
    internal fun initTables() {
        // Replaces the character and block key tables that decodeChars and decodeBlocks read on
        // every call.
        sy = charArrayOf()
        blockKeys = intArrayOf()
    }

    /**
     * Same as defaultSecretKey, so each call returns a new key object.
     */
    @JvmStatic
    fun getSecretKey(): SecretKey = defaultSecretKey

    /** The name a value is stored under in the preferences: the hex digest of [key]. */
    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    fun encryptKey(key: String): String = sha1Hex(key)

    /**
     * Selector 2: XOR-masks entry with value, or returns entry unchanged if either is null or
     * empty.
     */
    private fun secretKeyBytes(entry: ByteArray?, value: ByteArray?): ByteArray? =
        secretKeyFor(arrayOf<Any?>(entry, value), 1779717669, -1779717667, System.currentTimeMillis().toInt()) as ByteArray?

    @JvmStatic
    private fun secretKeyOf(value: String?): SecretKey =
        secretKeyFor(arrayOf<Any?>(value), -797389008, 797389009, System.currentTimeMillis().toInt()) as SecretKey

    @JvmStatic
    @Throws(NoSuchAlgorithmException::class, InvalidKeyException::class, UnsupportedEncodingException::class)
    fun signString(source: String, kk: ByteArray?): String {
        // Selector 0 routes to hmacHex, so the result is the MAC of source under kk as lowercase
        // hex.
        return secretKeyFor(arrayOf<Any?>(source, kk), -1981250234, 1981250234, System.currentTimeMillis().toInt()) as String
    }

    /**
     * Builds a method name from the byte table into out[0].
     */
    private fun methodName(count: Short, seed: Int, offset: Byte, out: Array<Any?>) {
        // With count 0 the array holds one byte and the loop stops on its first pass, so the name
        // is the single byte 120 minus seed. Seed 8 gives 112. When sk is null the starting value
        // becomes index minus that value.
        var index = 4 - offset * 2
        var value = 120 - seed
        val table = sk
        val size = count * 4
        val bytes = ByteArray(1 - size)
        val last = 0 - size
        val position0 = 0
        var position = position0
        if (table == null) {
            value = index + -value
            index++
        }
        while (true) {
            bytes[position] = value.toByte()
            if (position == last) {
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            position++
            value += -table!![index]
            index++
        }
    }

    @JvmStatic
    internal fun initNameTable() {
        // Resets the byte table that methodName reads, so the reflective method names depend on
        // it.
        sk = byteArrayOf()
        sc = 54
    }
}
