/*
 * Parses a face template and its template id out of a JSON HTTP response body and holds them as an
 * immutable value with equality over both fields. fromResponse reads the body once and looks up
 * two keys whose names are built at runtime by decodeKey. toString builds its labels with
 * decodeText. Both helpers fetch java.lang.reflect.Method objects from MetadataSource.cache by an
 * integer key, resolve and store them on first use, and invoke them statically with CharState or
 * SeedState objects that carry the loop index between steps.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.CharState
import com.telrofen.welcome_sdk.MetadataSource
import com.telrofen.welcome_sdk.SeedState

import java.io.IOException
import java.lang.reflect.Method

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

/**
 * The two strings are private and reachable only through templateValue and templateIdValue, so an
 * instance cannot change after construction.
 */
class ResponseFaceTemplate(private val template: String, private val templateId: String) {
    fun templateValue(): String {
        return template
    }

    fun templateIdValue(): String {
        return templateId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ResponseFaceTemplate) {
            return false
        }
        if (template != other.template) {
            return false
        }
        if (templateId != other.templateId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines both fields in the same way as equals, so equal instances always share a hash
        // code.
        return template.hashCode() * 31 + templateId.hashCode()
    }

    override fun toString(): String {
        // 76 is only the initial buffer capacity; the builder grows if the values are longer.
        return StringBuilder(76)
            .append(decodeText(23, 30, "", 227, true).intern())
            .append(template)
            .append(decodeText(8, 13, "", 217, false).intern())
            .append(templateId)
            .append(decodeText(1, 1, "", 168, true).intern())
            .toString()
    }

    companion object {
        private const val CHAR_SEED = 1462995241
        /**
         * Only KEY_MASK xor KEY_MASK_SALT is ever used, as a single mask in decodeKey.
         */
        private const val KEY_MASK = 8030830214673365441L
        private const val KEY_MASK_SALT = -0x1b38417dfbfc0c04L
        private val methodNameDeltas: ByteArray? = byteArrayOf()

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun fromResponse(body: ResponseBody): ResponseFaceTemplate {
            // string() reads and consumes the whole body, so it can be called only once per
            // response; it throws IOException on a read error, and the JSONObject constructor
            // throws JSONException on malformed JSON.
            val jsonObject = JSONObject(body.string())
            // optString yields a default value instead of throwing when the key is absent, so a
            // response missing either key still produces an instance.
            val template = jsonObject.optString(decodeKey("", 7717).intern())
            val templateId = jsonObject.optString(decodeKey("", 11777).intern())
            return ResponseFaceTemplate(template, templateId)
        }

        // Decodes an obfuscated text by shifting, transforming, rotating and optionally reversing its characters.
        private fun decodeText(rotation: Int, length: Int, encoded: String?, shift: Int, reverse: Boolean): String {
            val chars = encoded?.toCharArray()
            val state = CharState()
            var result = CharArray(length)
            state.index = 0
            // The loop ends only once state.index reaches length, so it relies on advanceCharState
            // moving the index forward each pass.
            while (state.index < length) {
                state.current = chars!![state.index]
                // Each character is first offset by shift, then replaced by the reflective
                // method's result for that code and CHAR_SEED.
                result[state.index] = (shift + state.current.code).toChar()
                val position = state.index
                try {
                    // The first call resolves and caches the Method; later calls reuse the cached
                    // one.
                    var method = MetadataSource.cache.get(2081326981)
                    if (method == null) {
                        val owner = MetadataSource.resolveClass(29, 0.toChar(), 2650) as Class<*>
                        method = owner.getMethod(methodName(0, 0, 1), Int::class.java, Int::class.java)
                        MetadataSource.cache.put(2081326981, method)
                    }
                    result[position] = (method as Method).invoke(null, result[position].code, CHAR_SEED) as Char
                } catch (e: Throwable) {
                    // Reflective invocation wraps the callee's exception, so the cause is rethrown
                    // to surface the original error.
                    throw e.cause ?: e
                }
                advanceCharState(state)
            }
            // Rotates left by rotation; for example length 5, rotation 2 turns "abcde" into
            // "cdeab": copy[0..1] lands at 3..4 and copy[2..4] at 0..2.
            if (rotation > 0) {
                state.offset = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.offset, state.offset)
                System.arraycopy(copy, state.offset, result, 0, length - state.offset)
            }
            // Reversal runs after rotation, so the two steps always apply in that order.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    advanceCharState(state)
                }
                result = reversed
            }
            return String(result)
        }

        private fun advanceCharState(state: CharState) {
            try {
                var method = MetadataSource.cache.get(1709355031)
                if (method == null) {
                    val owner = MetadataSource.resolveClass(29, 35064.toChar(), 2002) as Class<*>
                    method = owner.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                    MetadataSource.cache.put(1709355031, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a reflective method name from a start value and the delta table.
        private fun methodName(count: Int, start: Int, base: Int): String {
            // The first character code is 104 - 5*base, e.g. 99 for base 1. The result has
            // count*3+1 characters, so count 0 gives a one-character name.
            var value = 104 - base * 5
            val last = count * 3
            val table = methodNameDeltas
            var position = start * 2 + 4
            val bytes = ByteArray(last + 1)
            var index = 0
            // With no delta table, the starting value and read position are recomputed from
            // position and last.
            if (table == null) {
                value = position + last
                position++
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff maps negative bytes to 128..255, so every character code
                    // stays within 0..255.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                index++
                value += table!![position]
                position++
            }
        }

        // Decodes an obfuscated JSON key.
        private fun decodeKey(encoded: String?, seed: Int): String {
            // Each input character is transformed by a reflective call that also sees the seeded
            // SeedState, then masked and narrowed back to a character.
            val chars = encoded?.toCharArray()
            val state = SeedState()
            state.seed = seed
            val length = chars!!.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val position = state.index
                val character = chars[state.index]
                val value: Long
                try {
                    var method = MetadataSource.cache.get(-2029256395)
                    if (method == null) {
                        val owner = MetadataSource.resolveClass(68, 42385.toChar(), 389) as Class<*>
                        method = owner.getMethod("", Int::class.java, Any::class.java, Any::class.java)
                        MetadataSource.cache.put(-2029256395, method)
                    }
                    value = (method as Method).invoke(null, character.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // XOR with the combined mask is applied to every transformed value before
                // narrowing.
                values[position] = value xor (KEY_MASK xor KEY_MASK_SALT)
                advanceSeedState(state)
            }
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits of each masked value.
                result[state.index] = values[state.index].toInt().toChar()
                advanceSeedState(state)
            }
            return String(result)
        }

        private fun advanceSeedState(state: SeedState) {
            try {
                var method = MetadataSource.cache.get(-118743560)
                if (method == null) {
                    val owner = MetadataSource.resolveClass(46, 50260.toChar(), 3284) as Class<*>
                    method = owner.getMethod("", Any::class.java, Any::class.java)
                    MetadataSource.cache.put(-118743560, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }
}
