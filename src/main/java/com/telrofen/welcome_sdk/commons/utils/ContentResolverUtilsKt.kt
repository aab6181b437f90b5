/*
 * Reads content behind a ContentResolver URI in two ways: the whole stream as an OkHttp
 * RequestBody with a media type, or one column of the first query row as a string. The media type,
 * the column name and the fallback name all come from decryptString. It decodes each constant by
 * pair substitution over a character grid whose cells and width first pass through methods looked
 * up by reflection. Those methods are named through decodeName, found on classes given by
 * MetadataSource, and kept in MetadataSource.methodCache under fixed keys, so later calls reuse
 * the cached Method. Each reflective step runs inside unwrapping, so callers see the underlying
 * exception instead of the reflection wrapper.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.ContentResolver
import android.graphics.Color
import android.net.Uri
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.MetadataSource

import java.io.FileNotFoundException
import java.lang.reflect.Method

import kotlin.math.sign

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import timber.log.Timber

// Byte table used to build the names of reflectively resolved methods.
private val nameTable: ByteArray? = byteArrayOf()
private val nameMask = 127

// Grid width seed and grid contents of the pair cipher used for string constants.
private val cipherKey = '\u7636'
private val cipherTable: CharArray? = charArrayOf()

/**
 * Returns null when the URI cannot be opened: FileNotFoundException is logged and swallowed, and a
 * null stream from openInputStream also gives null, while other exceptions propagate. The whole
 * stream is read into one byte array, so large content is held fully in memory.
 */
fun ContentResolver.readUriAsRequestBody(uri: Uri): RequestBody? {
    return try {
        // use closes the stream even when readBytes throws.
        openInputStream(uri)?.use {
            // toMediaTypeOrNull gives null for an unparsable type, so the body then carries no
            // content type rather than failing.
            it.readBytes().toRequestBody(
                decryptString(
                    (125 - ExpandableListView.getPackedPositionForGroup(0).sign).toByte(),
                    14 - TextUtils.lastIndexOf("", '0', 0),
                    ""
                ).intern().toMediaTypeOrNull()
            )
        }
    } catch (e: FileNotFoundException) {
        Timber.e(e)
        null
    }
}

/**
 * Never returns null, because queryColumnString substitutes a decoded default when no usable value
 * is found.
 */
fun ContentResolver.resolveFileName(uri: Uri): String {
    return queryColumnString(
        uri,
        decryptString(
            (33 - Process.getGidForName("")).toByte(),
            ((Process.getThreadPriority(0) + 20) shr 6) + 12,
            ""
        ).intern()
    )
}

/**
 * The query passes no projection, selection or sort order, so all columns come back, and only the
 * first row is read; use closes the cursor.
 */
private fun ContentResolver.queryColumnString(uri: Uri, fallback: String): String {
    return query(uri, null, null, null, null)?.use {
        val index = it.getColumnIndex(
            decryptString(
                (TextUtils.lastIndexOf("", '0', 0, 0) + 111).toByte(),
                KeyEvent.normalizeMetaState(0) + 13,
                ""
            ).intern()
        )
        // getColumnIndex gives -1 for an absent column and moveToFirst is false on an empty
        // cursor; either case, a null cursor, or a null cell from getString ends in the fallback.
        if (index != -1 && it.moveToFirst()) {
            it.getString(index)
        } else {
            null
        }
    } ?: fallback
}

// Runs a reflective step and rethrows the underlying cause of a failure.
private inline fun <T> unwrapping(block: () -> T): T {
    return try {
        block()
    } catch (e: Throwable) {
        // Method.invoke wraps an exception thrown inside the target in InvocationTargetException,
        // so rethrowing the cause surfaces the original; a throwable without a cause is rethrown
        // as is.
        throw e.cause ?: e
    }
}

// Maps a single char through the cached reflective translation method.
private inline fun translateChar(value: Char, owner: () -> Any?): Char = unwrapping {
    // The owner lambda runs only on a cache miss, so class resolution happens once per cache key;
    // the cached method takes one int and is invoked statically with a null receiver.
    var method: Any? = MetadataSource.methodCache.get(529045432)
    if (method == null) {
        method = (owner() as Class<*>).getMethod(decodeName(0, 0, -1), Int::class.javaPrimitiveType)
        MetadataSource.methodCache.put(529045432, method)
    }
    (method as Method).invoke(null, value.code) as Char
}

// Decodes a string constant with a pair substitution over the translated grid.
private fun decryptString(shift: Byte, length: Int, encrypted: String): String {
    val source = encrypted.toCharArray()
    val state = CipherState()
    // When the table exists, every grid cell is translated into a new array, so cipherTable itself
    // is never modified.
    var table = cipherTable
    if (table != null) {
        val mapped = CharArray(table.size)
        for (position in table.indices) {
            mapped[position] = translateChar(table[position]) {
                MetadataSource.resolveClass(
                    KeyEvent.normalizeMetaState(0) + 30,
                    ((Process.myPid() shr 22) + 3147).toChar(),
                    1099 - KeyEvent.getModifierMetaStateMask().toByte()
                )
            }
        }
        table = mapped
    }
    // The translated key is the grid width: every cell index below is row * key.code + column.
    val key = translateChar(cipherKey) {
        MetadataSource.resolveClass(
            ExpandableListView.getPackedPositionGroup(0L) + 30,
            AndroidCharacter.getMirror('0') + 3099,
            Color.argb(0, 0, 0, 0) + 1100
        )
    }
    val output = CharArray(length)
    var pairLength: Int
    // An odd length leaves the last char without a partner, so it is only shifted. For example,
    // length 13 gives pairLength 12, output[12] = source[12] - shift, and pairs start at 0 through
    // 10; source must hold at least length chars.
    if (length % 2 != 0) {
        pairLength = length - 1
        output[pairLength] = source[pairLength] - shift.toInt()
    } else {
        pairLength = length
    }
    if (pairLength > 1) {
        state.index = 0
        while (state.index < pairLength) {
            state.first = source[state.index]
            state.second = source[state.index + 1]
            // A pair of equal chars skips the grid and has both chars shifted down by shift.
            if (state.first == state.second) {
                output[state.index] = state.first - shift.toInt()
                output[state.index + 1] = state.second - shift.toInt()
            } else {
                // The shared CipherState and the width are passed to a cached reflective method,
                // and its int result is compared with the second column to pick the branch.
                val column = unwrapping {
                    var method: Any? = MetadataSource.methodCache.get(-696610871)
                    if (method == null) {
                        val owner = MetadataSource.resolveClass(
                            ViewConfiguration.getGlobalActionKeyTimeout().sign + 78,
                            ((ViewConfiguration.getEdgeSlop() shr 16) + 49729).toChar(),
                            TextUtils.indexOf("", '0', 0, 0) + 2572
                        ) as Class<*>
                        val name = decodeName(nameMask and 0xb3, 0, -1)
                        val intType = Int::class.javaPrimitiveType
                        val objectType = Any::class.java
                        method = owner.getMethod(
                            name,
                            objectType, objectType, intType, objectType, objectType, intType, objectType,
                            objectType, intType, objectType, objectType, intType, objectType
                        )
                        MetadataSource.methodCache.put(-696610871, method)
                    }
                    (method as Method).invoke(
                        null,
                        state, state, key.code, state, state, key.code, state,
                        state, key.code, state, state, key.code, state
                    ) as Int
                }
                // In this branch the first output char comes from a second reflective index and
                // the second from its own row and column.
                if (column == state.secondColumn) {
                    val target = unwrapping {
                        var method: Any? = MetadataSource.methodCache.get(1699246629)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = MetadataSource.resolveClass(
                                33 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                (Color.red(0) + 54756).toChar(),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 622
                            ) as Class<*>
                            val name = decodeName(nameMask and 0xb2, 0, -1)
                            val intType = Int::class.javaPrimitiveType
                            val objectType = Any::class.java
                            method = owner.getMethod(
                                name,
                                objectType, objectType, intType, intType, objectType, objectType,
                                intType, intType, objectType, intType, objectType
                            )
                            MetadataSource.methodCache.put(1699246629, method)
                        }
                        (method as Method).invoke(
                            null,
                            state, state, key.code, key.code, state, state,
                            key.code, key.code, state, key.code, state
                        ) as Int
                    }
                    val secondIndex = state.secondRow * key.code + state.secondColumn
                    output[state.index] = table!![target]
                    output[state.index + 1] = table[secondIndex]
                } else if (state.firstRow == state.secondRow) {
                    // In the same-row case each column moves one step left with wraparound, and
                    // adding key.code - 1 keeps the remainder non-negative. For example, with
                    // width 5, column 0 becomes (0 + 4) % 5 = 4 and column 3 becomes 2.
                    state.firstColumn = (state.firstColumn + key.code - 1) % key.code
                    state.secondColumn = (state.secondColumn + key.code - 1) % key.code
                    val firstIndex = state.firstRow * key.code + state.firstColumn
                    val secondIndex = state.secondRow * key.code + state.secondColumn
                    output[state.index] = table!![firstIndex]
                    output[state.index + 1] = table[secondIndex]
                } else {
                    // Otherwise each char keeps its row and takes the other's column. For example,
                    // with width 5, rows 1 and 3 and columns 2 and 4 give indices 1*5+4 = 9 and
                    // 3*5+2 = 17.
                    val firstIndex = state.firstRow * key.code + state.secondColumn
                    val secondIndex = state.secondRow * key.code + state.firstColumn
                    output[state.index] = table!![firstIndex]
                    output[state.index + 1] = table[secondIndex]
                }
            }
            state.index += 2
        }
    }
    // The XOR runs last over every position, including the odd trailing char and the equal pairs.
    for (position in 0 until length) {
        output[position] = (output[position].code xor 0x359a).toChar()
    }
    return String(output)
}

// Builds a method name from the byte table.
private fun decodeName(offset: Int, count: Int, start: Int): String {
    val scaled = count * 3
    var position = start + 4
    var value = 122 - offset
    val table = nameTable
    // The array size is 1 - 3 * count. With count 0 it holds one byte, and the loop returns after
    // the first write without reading the table.
    val bytes = ByteArray(1 - scaled)
    val last = 0 - scaled
    var index = -1
    if (table == null) {
        // With no table, the first value is mirrored around position before it is written.
        value = -value + position
        index = -1
    }
    while (true) {
        index++
        bytes[index] = value.toByte()
        if (index == last) {
            // each byte becomes one char with a zero high byte
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
        }
        position++
        value = -table!![position] + value
    }
}
