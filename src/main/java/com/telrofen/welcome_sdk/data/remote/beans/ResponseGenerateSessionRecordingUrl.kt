/*
 * Parses a JSON response body into an immutable value that holds one URL, with value equality and
 * a text form built around that URL. The JSON field name used for the lookup, and the prefix and
 * suffix in toString, are not written as literals; two private decoders in the companion object
 * build them at run time. decodeString runs a sixteen-round block transform over packed int pairs
 * using a key derived from keyWords, while decodeText reads its input back to front and maps each
 * value through charTable. Both decoders find helper methods by reflection, build their names with
 * the two small name builders, and store each Method in MetadataSource.methodCache under a fixed
 * integer id, so the lookup only runs while that id has no entry.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.MetadataSource
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Method

/**
 * Holds the single url value; equals and hashCode both depend only on url, so equal instances
 * always share a hash code.
 */
class ResponseGenerateSessionRecordingUrl(
    val url: String
) {

    companion object {

        /**
         * Reads the whole body with string(), so the body is consumed and cannot be read again;
         * JSONObject throws JSONException when the text is not a JSON object, and optString falls
         * back to org.json's default when the field is missing.
         */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun fromResponseBody(responseBody: ResponseBody): ResponseGenerateSessionRecordingUrl {
            val json = JSONObject(responseBody.string())
            // One-element array used as an out parameter, because each decoder writes its result
            // to index 0 instead of returning it.
            val key = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), 3, key)

            return ResponseGenerateSessionRecordingUrl(
                url = json.optString((key[0] as String).intern())
            )
        }

        /**
         * Bytes that decodeKeyMethodName adds up into method names; entry 1 also supplies the
         * start value and the other arguments at every call site.
         */
        private var keyBytes: ByteArray? = byteArrayOf()
        private val keyOffset = 139

        /**
         * Key words that decodeString runs through a reflected int-to-int helper before using them
         * as the round key.
         */
        private var keyWords: IntArray? = intArrayOf()

        private val keyBytes2: ByteArray? = byteArrayOf()
        private val keyOffset2 = 212

        /**
         * Passed to a reflected helper in decodeText, whose int result is subtracted from every
         * table lookup.
         */
        private var seed = 323760320
        /**
         * Lookup table for decodeText; each entry is remapped through a reflected helper on every
         * call.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * Together with readChars, selects which input decodeText reads: encoded bytes first, then
         * text chars, and otherwise the codes array.
         */
        private var readBytes = true
        private var readChars = true

        // Decodes a block-ciphered string; the key words pass through a resolved transform first
        private fun decodeString(codes: IntArray, size: Int, out: Array<Any?>) {
            val state = CipherState()
            val shorts = CharArray(4)
            val extStr = CharArray(codes.size * 2)
            // Maps every key word through the cached helper; the InvocationTargetException that
            // reflection throws is unwrapped so the caller sees the helper's own exception.
            var words = keyWords
            if (words != null) {
                val mapped = IntArray(words.size)
                for (i in words.indices) {
                    mapped[i] = try {
                        var method = MetadataSource.methodCache.get(445806928)
                        if (method == null) {
                            val owner = MetadataSource.loadClass(31, '\u0000', 3133) as Class<*>
                            val b = keyBytes!![1]
                            val name = arrayOfNulls<Any>(1)
                            decodeKeyMethodName((b + 1).toByte().toShort(), b, (b.toInt() and 8).toByte(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            MetadataSource.methodCache.put(445806928, method)
                        }
                        (method as Method).invoke(null, words[i]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                words = mapped
            }
            // The first mapped copy only fixes the key length; fields32 gets its values from a
            // second, separate mapping of keyWords below.
            val keyLength = words!!.size
            val fields32 = IntArray(keyLength)
            var source = keyWords
            if (source != null) {
                val mapped = IntArray(source.size)
                for (i in source.indices) {
                    mapped[i] = try {
                        var method = MetadataSource.methodCache.get(445806928)
                        if (method == null) {
                            val owner = MetadataSource.loadClass(31, '\u0000', 3133) as Class<*>
                            val b = keyBytes!![1]
                            val name = arrayOfNulls<Any>(1)
                            decodeKeyMethodName((b + 1).toByte().toShort(), b, (b.toInt() and 8).toByte(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            MetadataSource.methodCache.put(445806928, method)
                        }
                        (method as Method).invoke(null, source[i]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }
            // Copies exactly keyLength mapped words into the working key that the rounds below
            // read by index.
            System.arraycopy(source, 0, fields32, 0, keyLength)
            state.index = 0
            // Each pass reads codes[index] and codes[index + 1] and writes four chars, so codes
            // must have an even size; the reflected call at the end of the pass must advance
            // state.index, or the loop never ends.
            while (state.index < codes.size) {
                // Splits each int into its high and low 16 bits as chars and joins them again; for
                // 0x00410042 the halves are 0x0041 and 0x0042, and left becomes 0x00410042.
                shorts[0] = (codes[state.index] shr 16).toChar()
                shorts[1] = codes[state.index].toChar()
                shorts[2] = (codes[state.index + 1] shr 16).toChar()
                shorts[3] = codes[state.index + 1].toChar()
                state.left = (shorts[0].code shl 16) + shorts[1].code
                state.right = (shorts[2].code shl 16) + shorts[3].code
                CipherState.expandKey(fields32)
                // Sixteen rounds: left is XORed with key word i and mixed, the reflected helper
                // turns that mixed value into the new right half, and the old right half becomes
                // left.
                for (i in 0 until 16) {
                    state.left = state.left xor fields32[i]
                    val l = CipherState.mix(state.left)
                    val next = try {
                        var method = MetadataSource.methodCache.get(100851702)
                        if (method == null) {
                            val owner = MetadataSource.loadClass(75, '\u0000', 2031) as Class<*>
                            val b = keyBytes!![1]
                            val name = arrayOfNulls<Any>(1)
                            decodeKeyMethodName((b + 1).toByte().toShort(), b, (-b).toByte(), name)
                            method = owner.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            MetadataSource.methodCache.put(100851702, method)
                        }
                        (method as Method).invoke(null, state, l, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }

                // Undoes the swap left by the last round, then XORs with key words 16 and 17, so
                // fields32 must hold at least 18 entries.
                val temp = state.left
                state.left = state.right
                state.right = temp

                state.right = state.right xor fields32[16]

                state.left = state.left xor fields32[17]

                // Uses ushr so the high half is taken without sign extension before each 16-bit
                // value becomes a char.
                shorts[0] = (state.left ushr 16).toChar()
                shorts[1] = state.left.toChar()
                shorts[2] = (state.right ushr 16).toChar()
                shorts[3] = state.right.toChar()

                CipherState.expandKey(fields32)
                // Block n of four chars starts at index * 2, so extStr, sized codes.size * 2,
                // holds one char per 16 bits of input.
                extStr[state.index * 2] = shorts[0]
                extStr[state.index * 2 + 1] = shorts[1]
                extStr[state.index * 2 + 2] = shorts[2]
                extStr[state.index * 2 + 3] = shorts[3]

                // advances the block index
                try {
                    var method = MetadataSource.methodCache.get(1847782002)
                    if (method == null) {
                        val owner = MetadataSource.loadClass(50, '\u0000', 1269) as Class<*>
                        val b = keyBytes!![1]
                        val name = arrayOfNulls<Any>(1)
                        decodeKeyMethodName((b + 1).toByte().toShort(), b, (b + 1).toByte(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        MetadataSource.methodCache.put(1847782002, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Keeps only the first size chars; size must not exceed extStr's length.
            out[0] = String(extStr, 0, size)
        }

        /**
         * Builds a name from bytes: the first byte is 120 - base, and each later byte adds
         * keyBytes[position] to the running Int, which is cut to a byte when stored; count 1 gives
         * last = 4 and a five-byte name, with reads starting at start + 5.
         */
        private fun decodeKeyMethodName(count: Short, start: Byte, base: Byte, out: Array<Any?>) {
            var value = 120 - base
            val last = count * 4
            val bytes = keyBytes
            var position = start + 4
            val result = ByteArray(last + 1)
            var i = 0
            // When keyBytes is null only last = 0 can finish; any longer name throws at the first
            // read.
            if (bytes == null) {
                value = last + value
            }
            while (true) {
                result[i] = value.toByte()
                position++
                if (i == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has last + 1
                    // chars.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                i++
                value += bytes!![position]
            }
        }

        // Decodes text by reading the input backwards and looking each value up in the char table
        private fun decodeText(text: String?, encoded: String?, codes: IntArray?, shift: Int, out: Array<Any?>) {
            // Output char i comes from input element length - 1 - i, looked up in the mapped table
            // and reduced by offset.
            val bytes = encoded?.toByteArray(charset("ISO-8859-1"))
            val chars = text?.toCharArray()
            val state = DecodeState()
            var table = charTable
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    val c = table[i]
                    mapped[i] = try {
                        var method = MetadataSource.methodCache.get(798101214)
                        if (method == null) {
                            val owner = MetadataSource.loadClass(30, '\u0000', 2909) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeTextMethodName(1, 0, 0, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            MetadataSource.methodCache.put(798101214, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            // The offset is computed once per call from seed and applied to every output char.
            val offset = try {
                var method = MetadataSource.methodCache.get(-934108285)
                if (method == null) {
                    method = (MetadataSource.loadClass(38, 8389.toChar(), 351) as Class<*>)
                        .getMethod("", Int::class.javaPrimitiveType)
                    MetadataSource.methodCache.put(-934108285, method)
                }
                (method as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The byte branch adds shift to a signed byte; with shift 127, byte -100 indexes table
            // entry 27.
            if (readBytes) {
                state.length = bytes!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    result[state.index] =
                        (table!![bytes[state.length - 1 - state.index] + shift].code - offset).toChar()
                    // advances the read index
                    try {
                        var method = MetadataSource.methodCache.get(1469797030)
                        if (method == null) {
                            val owner = MetadataSource.loadClass(40, '\u0000', 736) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeTextMethodName(0, 0, 0, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            MetadataSource.methodCache.put(1469797030, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // The char branch subtracts shift instead; with shift 127, char code 130 indexes entry
            // 3.
            if (readChars) {
                state.length = chars!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    result[state.index] =
                        (table!![chars[state.length - 1 - state.index].code - shift].code - offset).toChar()
                    // advances the read index
                    try {
                        var method = MetadataSource.methodCache.get(1469797030)
                        if (method == null) {
                            val owner = MetadataSource.loadClass(40, '\u0000', 736) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeTextMethodName(0, 0, 0, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            MetadataSource.methodCache.put(1469797030, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // The codes branch advances the index itself, with no reflected helper, and subtracts
            // shift as the char branch does.
            var next = 0
            state.length = codes!!.size
            val result = CharArray(state.length)
            while (true) {
                state.index = next
                if (state.index >= state.length) {
                    break
                }
                result[state.index] = (table!![codes[state.length - 1 - state.index] - shift].code - offset).toChar()
                next = state.index + 1
            }
            out[0] = String(result)
        }

        /**
         * Same scheme as decodeKeyMethodName but reads keyBytes2; when start is 0, last is 0, so
         * the name is one character that depends only on count, and keyBytes2 is never read.
         */
        private fun decodeTextMethodName(count: Short, start: Byte, base: Byte, out: Array<Any?>) {
            val bytes = keyBytes2
            var value = count + 65
            val last = start * 3
            var position = base * 4 + 4
            val result = ByteArray(last + 1)
            var i = 0
            // If keyBytes2 is null, only last = 0 returns without throwing.
            if (bytes == null) {
                value = last + value
                position++
            }
            while (true) {
                result[i] = value.toByte()
                if (i == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                i++
                value += bytes!![position]
                position++
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is ResponseGenerateSessionRecordingUrl -> url == other.url
            else -> false
        }
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        // 57 only sets the builder's starting capacity; the builder still grows if the decoded
        // parts are longer.
        val builder = StringBuilder(57)
        val prefix = arrayOfNulls<Any>(1)
        // readBytes starts out true, so both calls take decodeText's byte branch with shift 127.
        decodeText(null, "", null, 127, prefix)
        builder.append((prefix[0] as String).intern()).append(url)
        val suffix = arrayOfNulls<Any>(1)
        decodeText(null, "", null, 127, suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }
}
