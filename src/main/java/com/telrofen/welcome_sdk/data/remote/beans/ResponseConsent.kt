/*
 * Builds a consent record from an HTTP response body. The body is parsed as JSON, the first object
 * of one array is taken, and five of its string fields fill the record. The JSON keys are not
 * written literally: two private routines rebuild them at call time. One walks a byte or short
 * table backwards, summing deltas. The other undoes a pair-wise substitution over a character
 * grid. Both reach helper methods through reflection, cached by numeric key, and read the tables
 * and seeds kept in the companion's mutable fields.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.DigraphDecodeState
import com.telrofen.welcome_sdk.MetadataSource
import com.telrofen.welcome_sdk.StringDecodeState
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

/**
 * regulationType and consentType are private, so outside code cannot read them, yet they still
 * take part in the generated equals, hashCode and toString.
 */
data class ResponseConsent(
    val id: String,
    val title: String,
    val text: String,
    private val regulationType: String,
    private val consentType: String
) {

    companion object {
        /**
         * Every table entry and seed is XORed with this mask and then narrowed to Int, Short or
         * Byte, so only the mask's low bits matter at each width.
         */
        private const val TABLE_MASK = 0x3f7f3e75fc0cf6c0L

        /**
         * Read by decodeName; when it is null, the first name byte is derived from the position
         * arguments instead of the seed.
         */
        private var nameBytes: ByteArray? = byteArrayOf()
        /**
         * Read only when byteTable is null, since decodeTableString prefers the byte table
         * whenever one exists, even an empty one.
         */
        private var shortTable: ShortArray? = null
        private var indexSeed: Int = 1525539002
        private var byteTable: ByteArray? = byteArrayOf()
        private var lengthSeed: Int = -66259212
        private var charSeed: Int = 706333585
        /**
         * Turned into the grid width by a reflective helper in decodePairString.
         */
        private var gridWidthSeed: Char = '\u7637'
        private var grid: CharArray? = charArrayOf()

        @Throws(JSONException::class)
        @JvmStatic
        fun fromResponse(body: ResponseBody): ResponseConsent {
            // OkHttp lets a response body be read only once, so this consumes it; text that is not
            // a JSON object throws JSONException.
            val jsonObject = JSONObject(body.string())
            // getJSONArray and getJSONObject(0) throw JSONException when the key is missing, is
            // not an array, or the array is empty.
            val consentObject = jsonObject
                .getJSONArray(decodeTableString(-53, -44, 1495198086, -44, 703251218).intern())
                .getJSONObject(0)
            // optString yields an empty string for a missing key, so absent fields never throw;
            // arguments follow constructor order: id, title, text, regulationType, consentType.
            return ResponseConsent(
                consentObject.optString(decodeTableString(68, 37, 1495198093, -50, 703251224).intern()),
                consentObject.optString(decodeTableString(-84, -39, 1495198094, -47, 703251235).intern()),
                consentObject.optString(decodeTableString(-42, -102, 1495198098, -48, 703251235).intern()),
                consentObject.optString(decodePairString("", 14, 18).intern()),
                consentObject.optString(decodePairString("", 11, 80).intern())
            )
        }

        // Rethrows the cause of a failed reflective call instead of its wrapper.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps a callee's exception in InvocationTargetException; when
                // there is no cause, the caught throwable itself is rethrown.
                throw e.cause ?: e
            }

        // Looks up a helper method once and keeps it in the shared cache.
        private fun cachedMethod(
            key: Int,
            length: Int,
            seed: Char,
            offset: Int,
            nameSeed: Int,
            vararg parameterTypes: Class<*>
        ): Method {
            // Equal keys share one cache entry, so both call sites using -951936524 pass identical
            // class and name arguments.
            var method = MetadataSource.methodCache.get(key)
            if (method == null) {
                // The class comes from length, seed and offset; the method name comes from
                // decodeName with nameSeed narrowed to a byte.
                method = (MetadataSource.resolveClass(length, seed, offset) as Class<*>)
                    .getMethod(decodeName(-1, 0, nameSeed.toByte()), *parameterTypes)
                MetadataSource.methodCache.put(key, method)
            }
            return method as Method
        }

        private fun decodeTableString(xorKey: Byte, addend: Short, offset: Int, lengthKey: Int, startKey: Int): String {
            val state = StringDecodeState()
            val builder = StringBuilder()
            // A result of -1 means the length is stored in the table itself and is read below.
            var length = unwrapping {
                cachedMethod(-951936524, 42, 0.toChar(), 2969, 0x27, Int::class.java, Int::class.java)
                    .invoke(null, lengthKey, lengthSeed) as Int
            }
            // When set to 1, this shifts the start index at the later index step one element
            // higher, past the stored length entry.
            val fromTable = if (length == -1) 1 else 0
            if (fromTable != 0) {
                val source = byteTable
                val table = if (source != null) {
                    ByteArray(source.size) { index ->
                        unwrapping {
                            cachedMethod(1396295252, 30, 58860.toChar(), 2939, 0x2c, Int::class.java)
                                .invoke(null, source[index].toInt()) as Byte
                        }
                    }
                } else {
                    null
                }
                // The byte path narrows the sum to a byte (-128..127) and the short path to a
                // short, so a stored length cannot exceed that width.
                length = if (table != null) {
                    val rawTable = byteTable!!
                    val position = unwrapping {
                        cachedMethod(-951936524, 42, 0.toChar(), 2969, 0x27, Int::class.java, Int::class.java)
                            .invoke(null, offset, indexSeed) as Int
                    }
                    ((rawTable[position].toLong() xor TABLE_MASK).toInt().toByte()
                            + (lengthSeed.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
                } else {
                    ((shortTable!![offset + (indexSeed.toLong() xor TABLE_MASK).toInt()].toLong() xor TABLE_MASK)
                        .toInt().toShort() + (lengthSeed.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length returns an empty string without reading any table.
            if (length > 0) {
                // Reading runs downward. Example: offset 10, masked indexSeed 0, fromTable 0,
                // length 3 gives a start of 11, so entries 11 and 10 are read.
                state.index = offset + length - 2 + (indexSeed.toLong() xor TABLE_MASK).toInt() + fromTable
                // The helper sets state.current to the first character. That character is appended
                // to the StringBuilder it returns, which the cast requires.
                val appended = unwrapping {
                    cachedMethod(
                        -1101221274, 30, 50075.toChar(), 3073, 0x2d,
                        Any::class.java, Int::class.java, Int::class.java, Any::class.java
                    ).invoke(null, state, startKey, charSeed, builder)
                }
                (appended as StringBuilder).append(state.current)
                // Each further character is the previous code plus a delta. Example: previous 'a'
                // (97), entry 3, addend -1, xorKey 0 gives 97 + 2 = 'c'.
                state.previous = state.current
                val source = byteTable
                val maskedTable = if (source != null) {
                    ByteArray(source.size) { index -> (source[index].toLong() xor TABLE_MASK).toInt().toByte() }
                } else {
                    null
                }
                val useByteTable = if (maskedTable != null) 1 else 0
                state.count = 1
                while (state.count < length) {
                    // Infix xor binds tighter than !=, so this is true exactly when useByteTable
                    // is 1, meaning byteTable is non-null.
                    if (useByteTable xor 1 != 1) {
                        // The entry is narrowed to a byte, the addend is added, and the result is
                        // narrowed again, so the delta wraps within -128..127 before the XOR.
                        val value = (byteTable!![state.index--].toLong() xor TABLE_MASK).toInt().toByte()
                        state.current = (state.previous.code + ((value + addend).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.index--].toLong() xor TABLE_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + addend).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    // count starts at 1 because the helper supplied the first character, so
                    // exactly length characters are appended.
                    state.count++
                }
            }
            return builder.toString()
        }

        private fun decodePairString(encoded: String, length: Int, shift: Byte): String {
            // encoded must hold at least length characters, or the indexing below throws
            // ArrayIndexOutOfBoundsException.
            val chars = encoded.toCharArray()
            val state = DigraphDecodeState()
            val source = grid
            val table = if (source != null) {
                // Each grid character passes through the helper to form the lookup table that the
                // three substitution cases index.
                CharArray(source.size) { index ->
                    unwrapping {
                        cachedMethod(529045432, 30, 3147.toChar(), 1100, 0x33, Int::class.java)
                            .invoke(null, source[index].code) as Char
                    }
                }
            } else {
                null
            }
            val width = unwrapping {
                cachedMethod(529045432, 30, 3147.toChar(), 1100, 0x33, Int::class.java)
                    .invoke(null, gridWidthSeed.code) as Char
            }
            val result = CharArray(length)
            val pairedLength: Int
            // With an odd length, the last character has no partner and is only shifted down.
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = (chars[pairedLength].code - shift).toChar()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                state.position = 0
                while (state.position < pairedLength) {
                    state.first = chars[state.position]
                    state.second = chars[state.position + 1]
                    // A pair of equal characters is never looked up in the grid; both are just
                    // shifted.
                    if (state.first == state.second) {
                        result[state.position] = (state.first.code - shift).toChar()
                        result[state.position + 1] = (state.second.code - shift).toChar()
                    } else {
                        // This call receives the state object and width repeatedly and returns the
                        // first column; the branches below then read rows and columns from state.
                        val firstColumn = unwrapping {
                            cachedMethod(
                                -696610871, 79, 49729.toChar(), 2571, 0,
                                Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java
                            ).invoke(
                                null,
                                state, state, width.code,
                                state, state, width.code,
                                state, state, width.code,
                                state, state, width.code,
                                state
                            ) as Int
                        }
                        // Same column: the first index comes from another helper, while the second
                        // is computed directly as row * width + column.
                        if (firstColumn == state.secondColumn) {
                            val firstIndex = unwrapping {
                                cachedMethod(
                                    1699246629, 33, 54756.toChar(), 622, 1,
                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                    Any::class.java, Int::class.java, Any::class.java
                                ).invoke(
                                    null,
                                    state, state, width.code, width.code,
                                    state, state, width.code, width.code,
                                    state, width.code, state
                                ) as Int
                            }
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.position] = table!![firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: each column steps one left with wrap-around; adding width
                            // - 1 keeps the value non-negative, so width 5 maps column 0 to 4.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.position] = table!![firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        } else {
                            // Otherwise the rows stay and the columns swap. Example: width 5,
                            // first (1,2), second (3,4) gives indexes 1*5+4 = 9 and 3*5+2 = 17.
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            result[state.position] = table!![firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        }
                    }
                    state.position += 2
                }
            }
            for (index in 0 until length) {
                // The XOR is applied to every position, including shifted and unpaired characters.
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            return String(result)
        }

        /**
         * Produces size * 4 + 1 characters as a running byte sum; with size 0 it returns one
         * character, (seed + 71) narrowed to a byte, and never reads nameBytes.
         */
        private fun decodeName(start: Int, size: Int, seed: Byte): String {
            val source = nameBytes
            val last = size * 4
            var sourceIndex = start + 4
            var value = seed + 71
            val bytes = ByteArray(last + 1)
            var index = -1
            if (source == null) {
                value = sourceIndex + last
            }
            while (true) {
                index++
                sourceIndex++
                bytes[index] = value.toByte()
                // The loop stops after writing index last, so no source byte is read for the final
                // character.
                if (index == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // sourceIndex starts at start + 5 here, so the first added byte is nameBytes[start
                // + 5].
                value += source!![sourceIndex]
            }
        }
    }
}
