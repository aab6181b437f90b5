/*
 * Supplies the logger behind an OkHttp logging interceptor, sending each message to Timber at
 * debug level under a tag built at runtime by decodeString. decodeString turns its input into
 * characters with a two-character grid substitution over cipherTable, after passing every table
 * character and the key through mapChar. mapChar, locatePair and sameColumnIndex each fetch a
 * static method by reflection on first use and store it in MetadataSource.methodCache under a
 * fixed integer key. Later calls reuse the cached Method. decodeMethodName builds the names they
 * look up, and one DecoderState carries the pair position, characters, rows and columns across
 * these calls.
 */
package com.telrofen.welcome_sdk.data.remote.api

import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.MetadataSource
import java.lang.reflect.Method
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

internal object DefaultHttpLogger : HttpLoggingInterceptor.Logger {

    //region obfuscation string decoder tables
    private var methodNameTable: ByteArray? = byteArrayOf()
    /**
     * After mapChar, its char code is the grid width, so a cell index is row * key.code + column.
     */
    private var cipherKey: Char = '\u7637'
    /**
     * The grid, read row by row. decodeString maps a fresh copy on each call and never writes to
     * this array.
     */
    private var cipherTable: CharArray? = charArrayOf()
    //endregion

    override fun log(message: String) {
        // The tag is rebuilt on every log call, so each message pays one reflective mapChar
        // invocation per table entry. intern() makes equal tags share one String.
        Timber
            .tag(decodeString(3, 10, "").intern())
            .d(message)
    }

    //region obfuscation string decoder

    // Decodes a string with a pair-substitution table whose characters are resolved at runtime.
    private fun decodeString(offset: Byte, length: Int, encoded: String): String {
        val input = encoded.toCharArray()
        val state = DecoderState()
        var table = cipherTable
        if (table != null) {
            val mappedTable = CharArray(table.size)
            for (index in table.indices) {
                mappedTable[index] = mapChar(table[index])
            }
            table = mappedTable
        }
        val key = mapChar(cipherKey)
        val output = CharArray(length)
        val pairedLength: Int
        // An odd length leaves one unpaired last character, which is only lowered by offset. For
        // example, length 7 pairs indices 0–5 and shifts index 6.
        if (length % 2 != 0) {
            pairedLength = length - 1
            output[pairedLength] = (input[pairedLength].code - offset).toChar()
        } else {
            pairedLength = length
        }
        if (pairedLength > 1) {
            state.position = 0
            while (state.position < pairedLength) {
                state.first = input[state.position]
                state.second = input[state.position + 1]
                // Two equal characters get no table lookup; both are lowered by offset.
                if (state.first == state.second) {
                    output[state.position] = (state.first.code - offset).toChar()
                    output[state.position + 1] = (state.second.code - offset).toChar()
                } else {
                    // This method never sets the row and column fields read below; they are
                    // whatever state holds after the reflective calls.
                    val located = locatePair(state, key)
                    if (located == state.secondColumn) {
                        val firstIndex = sameColumnIndex(state, key)
                        val secondIndex = state.secondRow * key.code + state.secondColumn
                        output[state.position] = table!![firstIndex]
                        output[state.position + 1] = table[secondIndex]
                    } else if (state.firstRow == state.secondRow) {
                        // Adding key.code - 1 modulo key.code steps each column one left, wrapping
                        // around. With key.code 5, column 0 becomes 4 and column 3 becomes 2.
                        state.firstColumn = (state.firstColumn + key.code - 1) % key.code
                        state.secondColumn = (state.secondColumn + key.code - 1) % key.code
                        val firstIndex = state.firstRow * key.code + state.firstColumn
                        val secondIndex = state.secondRow * key.code + state.secondColumn
                        output[state.position] = table!![firstIndex]
                        output[state.position + 1] = table[secondIndex]
                    } else {
                        // Each character takes the other's column in its own row. With key.code 5,
                        // rows 1 and 3 and columns 0 and 2 give indices 1*5+2 = 7 and 3*5+0 = 15.
                        val firstIndex = state.firstRow * key.code + state.secondColumn
                        val secondIndex = state.secondRow * key.code + state.firstColumn
                        output[state.position] = table!![firstIndex]
                        output[state.position + 1] = table[secondIndex]
                    }
                }
                state.position += 2
            }
        }
        for (index in 0 until length) {
            // Runs last over all length characters, including the unpaired one and the equal
            // pairs.
            output[index] = (output[index].code xor 0x359a).toChar()
        }
        return String(output)
    }

    /**
     * Method.invoke wraps a failure in InvocationTargetException, so rethrowing e.cause hands
     * callers the underlying exception. An exception with no cause is rethrown unchanged.
     */
    private fun mapChar(value: Char): Char = try {
        var method = MetadataSource.methodCache[529045432]
        if (method == null) {
            val decoderClass = MetadataSource.resolveClass(30, 3147.toChar(), 1100) as Class<*>
            method = decoderClass.getMethod(decodeMethodName(0, 0x33, 0), Int::class.java)
            MetadataSource.methodCache[529045432] = method
        }
        (method as Method).invoke(null, value.code) as Char
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

    /**
     * The returned Int is only compared with state.secondColumn. A match selects the same-column
     * branch.
     */
    private fun locatePair(state: DecoderState, key: Char): Int = try {
        var method = MetadataSource.methodCache[-696610871]
        if (method == null) {
            val decoderClass = MetadataSource.resolveClass(79, 49729.toChar(), 2571) as Class<*>
            method = decoderClass.getMethod(
                decodeMethodName(0, 0, 0),
                Any::class.java, Any::class.java, Int::class.java,
                Any::class.java, Any::class.java, Int::class.java,
                Any::class.java, Any::class.java, Int::class.java,
                Any::class.java, Any::class.java, Int::class.java,
                Any::class.java
            )
            MetadataSource.methodCache[-696610871] = method
        }
        (method as Method).invoke(
            null,
            state, state, key.code,
            state, state, key.code,
            state, state, key.code,
            state, state, key.code,
            state
        ) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

    /**
     * Used only in the same-column branch, where it supplies the first output's table index.
     */
    private fun sameColumnIndex(state: DecoderState, key: Char): Int = try {
        var method = MetadataSource.methodCache[1699246629]
        if (method == null) {
            val decoderClass = MetadataSource.resolveClass(33, 54756.toChar(), 622) as Class<*>
            method = decoderClass.getMethod(
                decodeMethodName(0, 1, 0),
                Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                Any::class.java, Int::class.java, Any::class.java
            )
            MetadataSource.methodCache[1699246629] = method
        }
        (method as Method).invoke(
            null,
            state, state, key.code, key.code,
            state, state, key.code, key.code,
            state, key.code, state
        ) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

    /**
     * Length is lengthSeed * 2 + 1, and every call here passes lengthSeed 0, so one byte is
     * written and returned before table is read. A null table shifts tableIndex and value first.
     * Masking with 0xFF keeps each byte in 0–255.
     */
    private fun decodeMethodName(indexSeed: Int, valueSeed: Int, lengthSeed: Int): String {
        var tableIndex = 4 - indexSeed * 3
        var value = valueSeed + 71
        val length = lengthSeed * 2 + 1
        val table = methodNameTable
        val output = ByteArray(length)
        if (table == null) {
            tableIndex++
            value += length
        }
        var outputIndex = 0
        while (true) {
            output[outputIndex++] = value.toByte()
            if (outputIndex == length) {
                return String(CharArray(length) { (output[it].toInt() and 0xFF).toChar() })
            }
            value += table!![tableIndex++]
        }
    }

    //endregion
}
