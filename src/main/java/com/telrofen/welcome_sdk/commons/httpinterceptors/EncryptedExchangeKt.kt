/*
 * Produces an encrypted exchange: a 256-bit secret key from KeyGenerator, random bytes from
 * SecureRandom, and one Cipher, set up with a public key and an OAEP spec, that encrypts both the
 * key bytes and a payload into an EncryptedExchange, which exchangeToJson then writes to JSON.
 * Algorithm names and JSON keys are not stored as literals; transformText and decodeString rebuild
 * them on every call. Both reach helper methods by reflection, and each found Method is cached in
 * MetadataSource.methodCache under a fixed integer. Almost every function also updates the shared
 * top-level counters guardA/guardC or guardCounter/guardNext.
 */
@file:JvmName("EncryptedExchangeKt")

package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.Approval
import com.telrofen.welcome_sdk.CharShiftState
import com.telrofen.welcome_sdk.MetadataSource
import com.telrofen.welcome_sdk.commons.extensions.encode

import java.lang.reflect.Method
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.MGF1ParameterSpec

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

import org.json.JSONException
import org.json.JSONObject

/**
 * Byte table read by decodePacked as a run of increments. With count 0 the result is one byte long
 * and the loop returns before the table is read.
 */
private var packedBytes: ByteArray? = byteArrayOf()
private var packedBytesBase = 120
/**
 * guardCounter and guardNext are updated by decodeString and transformText. Every update keeps the
 * stored value in 0..127 through % 128 of a non-negative sum.
 */
private var guardCounter = 0
private var guardNext = 1
/**
 * guardA and guardC are the pair updated by the public functions and by newKeyGenerator, in the
 * same % 128 way.
 */
private var guardA = 0
private var guardC = 1
/**
 * Passed as the second Int argument to the reflected per-character shift in transformText.
 */
private val cipherSeed = 1462995293
/**
 * XORed with a constant before Approval.decode, and passed unchanged as the seed of the reflected
 * call in decodeString.
 */
private val longKey = 3866101410124386684L

/**
 * Writes two entries. The first is the result of EncryptedExchange.readKey for this receiver, with
 * selectors 1909907531 and its negation, turned into text by encode(). The second is ivBytes,
 * encoded the same way. Both key names come from transformText and are interned.
 */
@Throws(JSONException::class)
fun EncryptedExchange.exchangeToJson(): JSONObject {
    val RemoteActionCompatParcelizer: Int = 2 % 2
    val json = JSONObject()
    val firstKey: Array<Any?> = arrayOfNulls(1)
    // The numeric arguments come from platform calls on empty or zero inputs, so the key name is
    // rebuilt on each call and not kept in a field.
    transformText(
        MotionEvent.axisFromString("") + 3,
        12 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
        "",
        116 - TextUtils.getOffsetBefore("", 0),
        true,
        firstKey
    )
    json.put(
        (firstKey[0] as String).intern(),
        (EncryptedExchange.readKey(arrayOf<Any?>(this), 1909907531, -1909907531, System.identityHashCode(this)) as ByteArray).encode()
    )
    val elapsed = SystemClock.elapsedRealtimeNanos()
    // The clock is taken only for its sign: a positive elapsed time gives 9.
    val setIconSize: Int = (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 8
    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
    // complexToFraction of a zero value gives 0.0, so this is 11.
    val getUnicodeDomain: Int = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 11
    val getUnicodeWrap: Int = 116 - (ViewConfiguration.getLongPressTimeout() shr 16)
    val secondKey: Array<Any?> = arrayOfNulls(1)
    transformText(setIconSize, getUnicodeDomain, "", getUnicodeWrap, false, secondKey)
    json.put((secondKey[0] as String).intern(), ivBytes.encode())
    // This counter update has no effect on the returned JSON.
    val setIconSize4: Int = guardC + 45
    guardA = setIconSize4 % 128
    val getUnicodeDomain6: Int = setIconSize4 % 2
    return json
}

@Throws(NoSuchAlgorithmException::class)
fun generateSecretKey(): SecretKey {
    val setIconSize5: Int = 2 % 2
    val setIconSize: Int = guardA + 115
    guardC = setIconSize % 128
    // newKeyGenerator calls init(256) and never reads its bits parameter, so the key size does not
    // depend on the value picked here.
    return newKeyGenerator(if (setIconSize % 2 == 0) 30241 else 256)
}

@Throws(NoSuchAlgorithmException::class)
private fun newKeyGenerator(bits: Int): SecretKey {
    val bits2: Int = 2 % 2
    val bits3: Int = guardC + 47
    guardA = bits3 % 128
    val bits4: Int = bits3 % 2
    val bits5: Int = ExpandableListView.getPackedPositionChild(0L) + 4
    val bits6: Int = 2 - android.os.Process.getGidForName("")
    val bits7: Int = (ViewConfiguration.getEdgeSlop() shr 16) + 83
    val bits8: Array<Any?> = arrayOfNulls(1)
    transformText(bits5, bits6, "", bits7, true, bits8)
    // The algorithm name is rebuilt by transformText. getInstance throws NoSuchAlgorithmException
    // if no installed provider supplies it.
    val bits9: KeyGenerator = KeyGenerator.getInstance((bits8[0] as String).intern())
    bits9.init(256)
    val bits10: SecretKey = bits9.generateKey()
    val bits11: Int = guardA + 79
    guardC = bits11 % 128
    val bits12: Int = bits11 % 2
    return bits10
}

// Decodes an obfuscated string literal; the result is stored in out[0].
private fun decodeString(encoded: String?, key: Int, out: Array<Any?>) {
    val finaldecodeString2: Int = 2 % 2
    val finaldecodeString4: Int = guardCounter + 99
    guardNext = finaldecodeString4 % 128
    if (finaldecodeString4 % 2 == 0) {
        throw NullPointerException()
    }
    val source: CharArray? = encoded?.toCharArray()
    val state = Approval()
    // The first four chars of the decoded array act as a repeating key. Each char from index 4
    // onward is XORed with decoded[index % 4], then passed to a reflected method together with its
    // offset (index - 4) and longKey.
    val decoded: CharArray = Approval.decode(longKey xor 0x2ad19033ea92712cL, source, key)
    // Starts after the four-char key prefix, which is dropped from the output.
    state.index = 4
    while (state.index < decoded.size) {
        val step: Int = guardCounter + 37
        guardNext = step % 128
        val stepParity: Int = step % 2
        state.offset = state.index - 4
        val position: Int = state.index
        // Example: at index 6 the char is XORed with decoded[2], and offset is 2.
        val mixed: Long = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
        val offset: Long = state.offset.toLong()
        val seed: Long = longKey
        val value: Char = try {
            // The Method is looked up only once and then read from the cache under 962248284. Its
            // name comes from decodePacked with count 0.
            var method: Any? = MetadataSource.methodCache.get(962248284)
            if (method == null) {
                val length = PointF.length(0.0f, 0.0f)
                val type = MetadataSource.loadClass(
                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 57,
                    Color.argb(0, 0, 0, 0).toChar(),
                    986 - ExpandableListView.getPackedPositionChild(0L)
                ) as Class<*>
                val marker: Byte = -1
                val zero: Byte = (marker + 1).toByte()
                val nameOut: Array<Any?> = arrayOfNulls(1)
                decodePacked(marker.toShort(), zero.toShort(), zero, nameOut)
                method = type.getMethod(
                    nameOut[0] as String,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType
                )
                MetadataSource.methodCache.put(962248284, method)
            }
            (method as Method).invoke(null, mixed, offset, seed) as Char
        } catch (e: Throwable) {
            // Reflection wraps errors thrown by the target, so the cause is rethrown if present.
            // Otherwise the caught throwable itself is rethrown.
            throw e.cause ?: e
        }
        decoded[position] = value
        try {
            // This reflected call receives the shared state twice. Nothing else in the loop
            // changes state.index, so the loop can end only through this call.
            var method: Any? = MetadataSource.methodCache.get(-476817111)
            if (method == null) {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                method = (MetadataSource.loadClass(
                    KeyEvent.normalizeMetaState(0) + 46,
                    (50260 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                    3284 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                MetadataSource.methodCache.put(-476817111, method)
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val after: Int = guardNext + 53
        guardCounter = after % 128
        if (after % 2 != 0) {
            val unused: Int = 4 / 5
        }
    }
    // Needs at least four decoded chars. An array of exactly four gives an empty string, and a
    // shorter one makes the String constructor throw.
    out[0] = String(decoded, 4, decoded.size - 4)
}

/**
 * A size of 0 returns an empty array, and a negative size throws NegativeArraySizeException.
 */
fun randomBytes(size: Int): ByteArray {
    val unused: Int = 2 % 2
    val bytes = ByteArray(size)
    SecureRandom().nextBytes(bytes)
    val step: Int = guardC + 35
    guardA = step % 128
    if (step % 2 != 0) {
        throw NullPointerException()
    }
    return bytes
}

/**
 * The OAEP digest name comes from transformText, while the MGF name and the Cipher transformation
 * come from decodeString. Their keys are computed from platform calls on zero or empty inputs.
 */
fun encryptExchange(key: SecretKey, payload: ByteArray, publicKey: PublicKey): EncryptedExchange {
    val `throw`: Int = 2 % 2
    val digestLength: Int = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 3
    val digestSize: Int = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 7
    val digestBase: Int = View.MeasureSpec.makeMeasureSpec(0, 0) + 71
    val digestOut: Array<Any?> = arrayOfNulls(1)
    transformText(digestLength, digestSize, "", digestBase, true, digestOut)
    val digestName: String = (digestOut[0] as String).intern()
    val mgfKey: Int = View.combineMeasuredStates(0, 0)
    val mgfOut: Array<Any?> = arrayOfNulls(1)
    decodeString("", mgfKey, mgfOut)
    val mgfName: String = (mgfOut[0] as String).intern()
    // MGF1 is set to SHA-1 parameters and PSource to its default empty label.
    val spec = OAEPParameterSpec(digestName, mgfName, MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
    val transformationKey: Int = -1 - TextUtils.lastIndexOf("", '0', 0, 0)
    val transformationOut: Array<Any?> = arrayOfNulls(1)
    decodeString("", transformationKey, transformationOut)
    val cipher: Cipher = Cipher.getInstance((transformationOut[0] as String).intern())
    // doFinal puts a Cipher back into its initialised state, so the same instance can encrypt the
    // key bytes and then the payload without a second init.
    cipher.init(Cipher.ENCRYPT_MODE, publicKey, spec)
    val encryptedKey: ByteArray = cipher.doFinal(key.encoded)
    val encryptedPayload: ByteArray = cipher.doFinal(payload)
    // The encrypted key is passed first and the encrypted payload second; the constructor expects
    // this order.
    val exchange = EncryptedExchange(encryptedKey, encryptedPayload)
    val step: Int = guardA + 69
    guardC = step % 128
    if (step % 2 == 0) {
        throw NullPointerException()
    }
    return exchange
}

// Decodes an obfuscated string literal by shifting, rotating and optionally reversing its characters.
private fun transformText(rotation: Int, length: Int, encoded: String?, base: Int, reverse: Boolean, out: Array<Any?>) {
    val copy: Int = 2 % 2
    val truncate: Int = guardCounter + 21
    guardNext = truncate % 128
    if (truncate % 2 == 0) {
        throw NullPointerException()
    }
    // encoded may be null, but then the !! below throws as soon as length is above 0. With length
    // 0 the loop never runs.
    val photoSize: CharArray? = encoded?.toCharArray()
    val state = CharShiftState()
    var musicCount = CharArray(length)
    state.index = 0
    while (state.index < length) {
        val removeEdgeListener: Int = guardCounter + 33
        guardNext = removeEdgeListener % 128
        val musicCount3: Int = removeEdgeListener % 2
        state.current = photoSize!![state.index]
        // Each output char starts as base plus the source char code. For example, base 116 and
        // code 5 give 121, which is then shifted by the reflected method using cipherSeed.
        musicCount[state.index] = (base + state.current.code).toChar()
        val position: Int = state.index
        val value: Char = musicCount[position]
        val seed: Int = cipherSeed
        val shifted: Char = try {
            var method: Any? = MetadataSource.methodCache.get(2081326981)
            if (method == null) {
                val typeLength: Int = 29 - TextUtils.getTrimmedLength("")
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val type = MetadataSource.loadClass(
                    typeLength,
                    ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                    TextUtils.indexOf("", '0') + 2651
                ) as Class<*>
                val marker: Byte = -1
                val zero: Byte = (marker + 1).toByte()
                val nameOut: Array<Any?> = arrayOfNulls(1)
                decodePacked(marker.toShort(), zero.toShort(), (zero.toInt() or 0x13).toByte(), nameOut)
                method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                MetadataSource.methodCache.put(2081326981, method)
            }
            (method as Method).invoke(null, value.code, seed) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        musicCount[position] = shifted
        try {
            // Advances state through a cached reflected call. The reverse loop uses the same cache
            // key, 1709355031, so whichever loop runs first stores the Method for the other.
            var method: Any? = MetadataSource.methodCache.get(1709355031)
            if (method == null) {
                val type = MetadataSource.loadClass(
                    TextUtils.lastIndexOf("", '0') + 30,
                    (35064 - Drawable.resolveOpacity(0, 0)).toChar(),
                    2002 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                ) as Class<*>
                val marker: Byte = -1
                val zero: Byte = (marker + 1).toByte()
                val nameOut: Array<Any?> = arrayOfNulls(1)
                decodePacked(marker.toShort(), zero.toShort(), (zero.toInt() or 0xe).toByte(), nameOut)
                method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                MetadataSource.methodCache.put(1709355031, method)
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Rotates left by rotation. For example, with length 5 and rotation 2, "abcde" becomes
    // "cdeab". A rotation larger than length makes arraycopy throw.
    if (rotation > 0) {
        val musicGenres: Int = guardNext + 99
        guardCounter = musicGenres % 128
        val musicSystemNumber: Int = musicGenres % 2
        state.offset = rotation
        val unescapeString = CharArray(length)
        // A snapshot is needed because the two copies below write back into musicCount while
        // reading the original order.
        System.arraycopy(musicCount, 0, unescapeString, 0, length)
        System.arraycopy(unescapeString, 0, musicCount, length - state.offset, state.offset)
        System.arraycopy(unescapeString, state.offset, musicCount, 0, length - state.offset)
    }
    if (reverse) {
        val musicPath: Int = guardNext + 9
        guardCounter = musicPath % 128
        val musicAlbumNumber: CharArray
        if (musicPath % 2 != 0) {
            musicAlbumNumber = CharArray(length)
            state.index = 1
        } else {
            musicAlbumNumber = CharArray(length)
            state.index = 0
        }
        // Fills the new array from the end of musicCount. As in the first loop, state.index only
        // moves inside the reflected call.
        while (state.index < length) {
            musicAlbumNumber[state.index] = musicCount[length - state.index - 1]
            try {
                var method: Any? = MetadataSource.methodCache.get(1709355031)
                if (method == null) {
                    val type = MetadataSource.loadClass(
                        29 - (ViewConfiguration.getTapTimeout() shr 16),
                        (ExpandableListView.getPackedPositionType(0L) + 35064).toChar(),
                        2002 - ExpandableListView.getPackedPositionGroup(0L)
                    ) as Class<*>
                    val marker: Byte = -1
                    val zero: Byte = (marker + 1).toByte()
                    val nameOut: Array<Any?> = arrayOfNulls(1)
                    decodePacked(marker.toShort(), zero.toShort(), (zero.toInt() or 0xe).toByte(), nameOut)
                    method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                    MetadataSource.methodCache.put(1709355031, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        musicCount = musicAlbumNumber
    }
    out[0] = String(musicCount)
}

/**
 * None of the parameters are read. The size, 16 or 7, is picked by the parity of the shared
 * counter.
 */
fun dispatchRandomBytes(args: Array<Any?>, selector: Int, inverse: Int, hash: Int): Any {
    val unused: Int = 2 % 2
    val step: Int = guardC + 87
    guardA = step % 128
    return randomBytes(if (step % 2 != 0) 7 else 16)
}

/**
 * Passes an empty argument array, a selector pair that are negatives of each other, and a
 * clock-derived hash, none of which the callee reads.
 */
fun randomBytesNow(): ByteArray =
    dispatchRandomBytes(arrayOf<Any?>(), -1658642843, 1658642843, System.currentTimeMillis().toInt()) as ByteArray

// Builds a method name from the packed byte table; the result is stored in out[0].
private fun decodePacked(start: Short, count: Short, base: Byte, out: Array<Any?>) {
    // Starts from base subtracted from 118. Each later byte adds the table entry at the next
    // position, and reading begins at index start + 5.
    var value: Int = 118 - base
    val bytes: ByteArray? = packedBytes
    // count 0 gives a one-byte result. A larger count makes length zero or negative, and ByteArray
    // then throws for a negative size.
    val length: Int = 1 - count * 2
    var position: Int = start + 4
    val result = ByteArray(length)
    var written = 0
    // Without a table, the first byte is taken from position + length instead.
    if (bytes == null) {
        value = position + length
    }
    while (true) {
        result[written] = value.toByte()
        position++
        if (++written == length) {
            // Bytes are read as unsigned values, so each char lies in 0..255.
            out[0] = String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
            return
        }
        value = bytes!![position] + value
    }
}
