/*
 * JSON helpers: optional array lookups that return an empty array when absent, element mapping
 * that skips JSON nulls, and conversion of a JSONObject into an OkHttp request body. The body's
 * media type string is built at runtime by decodeString. decodeString resolves helper methods by
 * reflection through MetadataSource, caches each Method in methodCache under an integer key, and
 * assembles characters into a StringBuilder using a DecoderState it shares with those helpers.
 * decodeMethodName supplies the names used for the reflective lookups.
 */
@file:JvmName("JSONExtensionsKt")

package com.telrofen.welcome_sdk.commons.extensions

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.MetadataSource
import java.lang.reflect.Method
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every use widens a value to Long, XORs it with this key and truncates back to Int, Byte or
 * Short, so only the key's low 32 bits affect results.
 */
private const val XOR_KEY = 0x3f7f3e75fc0cf6c0L

/**
 * Read by decodeMethodName after the first character; not touched when a one-character name is
 * requested.
 */
private val methodNameData: ByteArray? = byteArrayOf()
/**
 * Read only when byteTable is null.
 */
private val shortTable: ShortArray? = null
/**
 * Passed to a reflected helper and, XORed with XOR_KEY, used as an index offset in decodeString.
 */
private val indexKey = 1166583872
/**
 * When non-null, this table takes priority over shortTable as the character source in
 * decodeString.
 */
private val byteTable: ByteArray? = byteArrayOf()
private val lengthKey = -66259318
private val charKey = 1439107431

fun JSONObject.getJsonArrayOrEmpty(str: String): JSONArray {
    // optJSONArray yields null for a missing key or a non-array value, so both cases produce a new
    // empty array.
    return optJSONArray(str) ?: JSONArray()
}

@Suppress("UNCHECKED_CAST")
fun <T, R> JSONArray.mapJsonArray(function: (T) -> R): List<R> {
    val arrayList = ArrayList<R>()
    for (i in 0 until length()) {
        val obj = get(i)
        // JSON nulls are dropped, so [1, null, 2] mapped with identity gives [1, 2], and the list
        // can be shorter than length().
        if (obj != JSONObject.NULL) {
            arrayList.add(function(obj as T))
        }
    }
    return arrayList
}

/**
 * Unlike optArray, this throws JSONException when the key is missing or not an array.
 */
fun JSONObject.getJsonArray(name: String): JSONArray = getJSONArray(name)

fun JSONObject.optArray(name: String): JSONArray = optJSONArray(name) ?: JSONArray()

/** Maps each object of this array, skipping JSON nulls. */
fun <R> JSONArray.mapObjects(function: (JSONObject) -> R): List<R> = mapJsonArray(function)

/** Request bodies for JSON payloads. */
object JsonBodyFactory {
    // Lets Java callers use JsonBodyFactory.create without going through INSTANCE.
    @JvmStatic
    fun create(json: JSONObject): RequestBody = json.toRequestBody()
}

fun JSONObject.toRequestBody(): RequestBody {
    val content = toString()
    val maxVolume = AudioTrack.getMaxVolume()
    val scrollFriction = ViewConfiguration.getScrollFriction()
    // Each argument comes from platform calls; the sign tests turn a float into 1, 0 or -1 before
    // it is combined. intern() makes repeated calls return one shared String instance.
    val mediaType = decodeString(
        (28 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toByte(),
        (ViewConfiguration.getWindowTouchSlop() shr 8).toShort(),
        1182507393 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
        ExpandableListView.getPackedPositionGroup(0L) - 58,
        1446248634 - TextUtils.getOffsetBefore("", 0)
    ).intern()
    return content.toRequestBody(mediaType.toMediaType())
}

// Decodes an obfuscated string constant, resolving its helper methods reflectively.
private fun decodeString(b: Byte, s: Short, i: Int, i1: Int, i2: Int): String {
    // The helper invoked below receives this state, and currentChar is read back from it
    // afterwards, so whatever the helper sets carries into the loop.
    val state = DecoderState()
    val builder = StringBuilder()
    // A result of -1 means the length must instead be read from byteTable or shortTable.
    var length = try {
        // Each Method is resolved once per cache key and reused. The same key is used again
        // further down, so both lookups share one entry.
        var method: Any? = MetadataSource.methodCache.get(-951936524)
        if (method == null) {
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val cls = MetadataSource.loadClass(
                42 - ExpandableListView.getPackedPositionGroup(0L),
                (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar(),
                (ViewConfiguration.getScrollBarSize() shr 8) + 2969
            ) as Class<*>
            method = cls.getMethod(decodeMethodName(0, 0, 6), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            MetadataSource.methodCache.put(-951936524, method)
        }
        (method as Method).invoke(null, i1, lengthKey) as Int
    } catch (e: Throwable) {
        // Method.invoke wraps failures in InvocationTargetException; rethrowing the cause surfaces
        // the helper's own exception.
        throw e.cause ?: e
    }
    val hasIndex = if (length == -1) 0 else 1
    if (hasIndex == 0) {
        var table = byteTable
        if (table != null) {
            // Builds a transformed copy through a one-int reflected helper; byteTable itself stays
            // unchanged.
            val decoded = ByteArray(table.size)
            for (k in table.indices) {
                val value = try {
                    var method: Any? = MetadataSource.methodCache.get(1396295252)
                    if (method == null) {
                        val cls = MetadataSource.loadClass(
                            View.combineMeasuredStates(0, 0) + 30,
                            (58860 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                            ImageFormat.getBitsPerPixel(0) + 2940
                        ) as Class<*>
                        method = cls.getMethod(decodeMethodName(0, 0, 1), Int::class.javaPrimitiveType)
                        MetadataSource.methodCache.put(1396295252, method)
                    }
                    (method as Method).invoke(null, table[k].toInt()) as Byte
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[k] = value
            }
            table = decoded
        }
        if (table != null) {
            val position = try {
                var method: Any? = MetadataSource.methodCache.get(-951936524)
                if (method == null) {
                    val cls = MetadataSource.loadClass(
                        ExpandableListView.getPackedPositionGroup(0L) + 42,
                        Color.green(0).toChar(),
                        Gravity.getAbsoluteGravity(0, 0) + 2969
                    ) as Class<*>
                    method = cls.getMethod(decodeMethodName(0, 0, 6), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    MetadataSource.methodCache.put(-951936524, method)
                }
                (method as Method).invoke(null, i, indexKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The length byte is read at the helper-computed position, XORed, offset by the XORed
            // lengthKey and truncated to a Byte.
            length = ((byteTable!![position].toLong() xor XOR_KEY).toInt().toByte() +
                (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
        } else {
            // Without a byte table, the length comes from shortTable at i plus the XORed indexKey
            // offset, truncated to a Short.
            length = ((shortTable!![i + (indexKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort() +
                (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
        }
    }
    // A length of zero or less returns an empty string.
    if (length > 0) {
        // Starts reading at the last character of the run. The extra 1 applies only when the
        // length itself came from a table.
        state.position = i + length - 2 + (indexKey.toLong() xor XOR_KEY).toInt() + (if (hasIndex != 1) 1 else 0)
        val target = try {
            var method: Any? = MetadataSource.methodCache.get(-1101221274)
            if (method == null) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val cls = MetadataSource.loadClass(
                    (ViewConfiguration.getTapTimeout() shr 16) + 30,
                    ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 50075).toChar(),
                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 3072
                ) as Class<*>
                method = cls.getMethod(
                    decodeMethodName(0, 0, 0),
                    Any::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Any::class.java
                )
                MetadataSource.methodCache.put(-1101221274, method)
            }
            (method as Method).invoke(null, state, i2, charKey, builder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        (target as StringBuilder).append(state.currentChar)
        state.previousChar = state.currentChar
        var table = byteTable
        if (table != null) {
            val decoded = ByteArray(table.size)
            for (k in table.indices) {
                decoded[k] = (table[k].toLong() xor XOR_KEY).toInt().toByte()
            }
            table = decoded
        }
        // Only whether the decoded copy exists matters: it selects the byte path. The loop itself
        // reads byteTable directly.
        val useBytes = table != null
        state.counter = 1
        // Reads the remaining length - 1 entries while walking position downwards. Each character
        // is the previous code plus ((entry + s) truncated, XOR b), so a previous 'A' (65) with a
        // term of 1 gives 'B'.
        while (state.counter < length) {
            if (useBytes) {
                val value = (byteTable!![state.position--].toLong() xor XOR_KEY).toInt().toByte()
                state.currentChar = (state.previousChar.code + ((value + s).toByte().toInt() xor b.toInt())).toChar()
            } else {
                val value = (shortTable!![state.position--].toLong() xor XOR_KEY).toInt().toShort()
                state.currentChar = (state.previousChar.code + ((value + s).toShort().toInt() xor b.toInt())).toChar()
            }
            builder.append(state.currentChar)
            state.previousChar = state.currentChar
            state.counter++
        }
    }
    return builder.toString()
}

// Decodes the name of a reflectively resolved helper method.
private fun decodeMethodName(b: Byte, b1: Byte, s: Short): String {
    // The name has b1 * 3 + 1 characters. The first has code 116 - s, and each later one subtracts
    // the next methodNameData entry, starting after index 3 - 2 * b.
    var index = 3 - b * 2
    var value = 116 - s
    val last = b1 * 3
    val data = methodNameData
    val bytes = ByteArray(last + 1)
    var pos = -1
    if (data == null) {
        // Without data, the first code becomes last - index instead of 116 - s.
        value = -index + last
    }
    while (true) {
        pos++
        bytes[pos] = value.toByte()
        if (pos == last) {
            // Masking with 0xff maps each byte to a char in the range 0 to 255.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        index++
        value = -data!![index] + value
    }
}
