package com.telrofen.welcome_sdk.data

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.MetadataSource
import java.lang.reflect.Method

private var decodeTable: ByteArray? = byteArrayOf()
private val decodeOffset = 38
private var rotatingIndexA = 0
private var rotatingIndexB = 1
private var rotatingIndexC = 0
private var rotatingIndexD = 1
private var lookupChars = charArrayOf()
private val lookupSeed = 1451546544242151995L

public fun FanIdQrCode.toMap(): Map<String, String> {
    val step = rotatingIndexC + 83
    rotatingIndexD = step % 128

    // Map keys are decoded at runtime
    val templateKey = arrayOfNulls<Any>(1)
    decodeString(
        7 - TextUtils.lastIndexOf("", '0'),
        (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
        View.resolveSize(0, 0),
        templateKey,
    )
    val templatePair = (templateKey[0] as String).intern() to template

    val customerIdKey = arrayOfNulls<Any>(1)
    decodeString(
        SystemClock.currentThreadTimeMillis().compareTo(-1L) + 9,
        TextUtils.getCapsMode("", 0, 0).toChar(),
        7 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
        customerIdKey,
    )
    val customerIdPair = (customerIdKey[0] as String).intern() to customerId

    val nameKey = arrayOfNulls<Any>(1)
    decodeString(
        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 4,
        (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar(),
        18 - Color.argb(0, 0, 0, 0),
        nameKey,
    )
    val namePair = (nameKey[0] as String).intern() to name

    val dateOfBirthKey = arrayOfNulls<Any>(1)
    decodeString(
        11 - Color.blue(0),
        (10959 - Color.alpha(0)).toChar(),
        android.os.Process.getGidForName("") + 23,
        dateOfBirthKey,
    )
    val dateOfBirthPair = (dateOfBirthKey[0] as String).intern() to dateOfBirth

    val clientIdKey = arrayOfNulls<Any>(1)
    decodeString(
        9 - android.os.Process.getElapsedCpuTime().compareTo(0L),
        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
        Color.argb(0, 0, 0, 0) + 33,
        clientIdKey,
    )
    val clientIdPair = (clientIdKey[0] as String).intern() to clientID

    val ticketNumberKey = arrayOfNulls<Any>(1)
    decodeString(
        TextUtils.indexOf("", '0') + 13,
        (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
        ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 40,
        ticketNumberKey,
    )
    val ticketNumberPair = (ticketNumberKey[0] as String).intern() to ticketNumber

    val sectionKey = arrayOfNulls<Any>(1)
    decodeString(
        -16777209 - Color.rgb(0, 0, 0),
        Gravity.getAbsoluteGravity(0, 0).toChar(),
        View.MeasureSpec.getSize(0) + 53,
        sectionKey,
    )
    val sectionPair = (sectionKey[0] as String).intern() to section

    val map = mapOf(
        templatePair,
        customerIdPair,
        namePair,
        dateOfBirthPair,
        clientIdPair,
        ticketNumberPair,
        sectionPair,
    )
    val endStep = rotatingIndexD + 49
    rotatingIndexC = endStep % 128
    return map
}

// Decodes a string from lookupChars through reflectively resolved helper methods
private fun decodeString(length: Int, key: Char, offset: Int, result: Array<Any?>) {
    val cursor = DecodeCursor()
    val longArray = LongArray(length)
    cursor.position = 0
    while (cursor.position < length) {
        val step = rotatingIndexA + 123
        rotatingIndexB = step % 128
        val index = cursor.position
        val ch = lookupChars[offset + cursor.position]
        val mixed: Long
        try {
            var method = MetadataSource.methodCache.get(113376761)
            if (method == null) {
                val pointLength = PointF.length(0.0f, 0.0f)
                val cls = MetadataSource.resolveClass(
                    48 - Color.alpha(0),
                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                    456 - android.os.Process.getGidForName(""),
                ) as Class<*>
                val zero: Byte = 0
                val methodName = decodeLookupName(zero.toInt(), zero, zero)
                method = cls.getMethod(methodName, Int::class.javaPrimitiveType)
                MetadataSource.methodCache.put(113376761, method)
            }
            mixed = (method as Method).invoke(null, ch.code) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val position = cursor.position.toLong()
        val seed = lookupSeed
        val value: Long
        try {
            var method = MetadataSource.methodCache.get(-818487838)
            if (method == null) {
                val cls = MetadataSource.resolveClass(
                    38 - Color.red(0),
                    (8389 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                    View.MeasureSpec.getMode(0) + 351,
                ) as Class<*>
                val longType = Long::class.javaPrimitiveType
                method = cls.getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                MetadataSource.methodCache.put(-818487838, method)
            }
            value = (method as Method).invoke(null, mixed, position, seed, key.code) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        longArray[index] = value
        try {
            var method = MetadataSource.methodCache.get(201148045)
            if (method == null) {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val cls = MetadataSource.resolveClass(
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 40,
                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 696,
                ) as Class<*>
                val one: Byte = 1
                val zero = (one - 1).toByte()
                val methodName = decodeLookupName(one.toInt(), zero, zero)
                method = cls.getMethod(methodName, Any::class.java, Any::class.java)
                MetadataSource.methodCache.put(201148045, method)
            }
            (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    val charArray = CharArray(length)
    cursor.position = 0
    while (cursor.position < length) {
        val step = rotatingIndexB + 31
        rotatingIndexA = step % 128
        charArray[cursor.position] = longArray[cursor.position].toInt().toChar()
        try {
            var method = MetadataSource.methodCache.get(201148045)
            if (method == null) {
                val cls = MetadataSource.resolveClass(
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 40,
                    (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                    696 - View.MeasureSpec.getSize(0),
                ) as Class<*>
                val one: Byte = 1
                val zero = (one - 1).toByte()
                val methodName = decodeLookupName(one.toInt(), zero, zero)
                method = cls.getMethod(methodName, Any::class.java, Any::class.java)
                MetadataSource.methodCache.put(201148045, method)
            }
            (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    result[0] = String(charArray)
}

// Builds a method name from decodeTable, one byte per step
private fun decodeLookupName(seed: Int, tableOffset: Byte, halfLength: Byte): String {
    val size = halfLength * 2 + 1
    val table = decodeTable
    var value = 101 - seed * 4
    var tableIndex = 3 - tableOffset * 2
    val byteArray = ByteArray(size)
    var position = 0
    if (table == null) {
        value += size
    }
    while (true) {
        val next = position + 1
        byteArray[position] = value.toByte()
        if (next == size) {
            return String(byteArray, kotlin.text.Charsets.ISO_8859_1)
        }
        tableIndex++
        value += table!![tableIndex]
        position = next
    }
}
