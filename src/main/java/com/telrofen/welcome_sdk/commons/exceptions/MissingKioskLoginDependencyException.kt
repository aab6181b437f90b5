/*
 * Builds the exception message when an instance is created: the superclass constructor receives
 * the string returned by the companion's decrypt. decrypt unscrambles its input with a key derived
 * from cipherKey, then rewrites each character after the first four through static helpers found
 * by reflection. The companion's init block assigns nameTable and cipherKey before any instance
 * exists, so decrypt sees them set. Resolved helpers are kept in a shared cache keyed by integer,
 * so later characters reuse them.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent

import com.telrofen.welcome_sdk.Approval
import com.telrofen.welcome_sdk.MetadataSource

import java.lang.reflect.Method

/**
 * Color.rgb(0, 0, 0) returns opaque black, 0xFF000000, which is -16777216 as an Int, so the offset
 * passed to decrypt is 0; the decoded text is interned.
 */
class MissingKioskLoginDependencyException : RuntimeException(
    decrypt("", Color.rgb(0, 0, 0) + 16777216).intern()
) {
    companion object {
        private var nameTable: ByteArray? = null
        private var tableMarker = 0
        private var cipherKey = 0L
        private var branchState = 0
        private var branchSeed = 0
        private var initSeed = 0
        private var initState = 0

        /**
         * Runs once when the class is initialized, before any constructor, so decrypt can read
         * cipherKey and decodeName can read nameTable.
         */
        init {
            initNameTable()
            branchState = 0
            branchSeed = 1
            initSeed = 0
            initState = 1
            initKey()
            // With initSeed 0 the step is 95, and the modulo keeps initState within 0..127.
            val step = initSeed + 95
            initState = step % 128
            val stepParity = step % 2
        }

        // Decodes an obfuscated message; the helpers it needs are resolved by reflection and cached.
        private fun decrypt(encrypted: String?, offset: Int): String {
            val parity = 2 % 2
            // branchSeed is set to 1 in init and never changed, so branch is always 110, branch %
            // 2 is 0 and the else path runs.
            val branch = branchSeed + 109
            branchState = branch % 128
            val chars: CharArray?
            if (branch % 2 != 0) {
                val trap = 12 / 0
                chars = encrypted?.toCharArray()
            } else {
                chars = encrypted?.toCharArray()
            }
            val state = Approval()
            // unscramble receives cipherKey XORed with a constant, not the field itself; the first
            // four characters of its result then serve as a repeating key for the loop.
            val decoded = Approval.unscramble(cipherKey xor 0x2ad19033ea92712cL, chars, offset)
            state.index = 4
            // Characters from index 4 on are rewritten; nothing in this loop body changes
            // state.index except possibly the second helper call, which receives state.
            while (state.index < decoded.size) {
                val step = branchSeed + 47
                branchState = step % 128
                val stepParity = step % 2
                state.offset = state.index - 4
                val index = state.index
                // Example: at index 6 the character is XORed with the one at index 2, because 6 %
                // 4 is 2.
                val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                val offsetValue = state.offset.toLong()
                val key = cipherKey
                val charValue = try {
                    // On first use the class is loaded and a static method taking three longs is
                    // looked up, then cached under this key.
                    var method = MetadataSource.methodCache[962248284]
                    if (method == null) {
                        val cls = MetadataSource.loadClass(
                            57 - TextUtils.indexOf("", "", 0),
                            Color.argb(0, 0, 0, 0).toChar(),
                            987 - KeyEvent.getDeadChar(0, 0)
                        ) as Class<*>
                        val zero = 0.toByte()
                        val same = zero
                        // With all-zero arguments decodeName returns a one-byte name without
                        // reading the table.
                        val name = decodeName(zero.toShort(), same.toShort(), same)
                        val longType = java.lang.Long.TYPE
                        method = cls.getMethod(name, longType, longType, longType)
                        MetadataSource.methodCache.put(962248284, method)
                    }
                    (method as Method).invoke(null, mixed, offsetValue, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception in InvocationTargetException;
                    // rethrowing the cause lets callers see the helper's own exception.
                    throw e.cause ?: e
                }
                decoded[index] = charValue
                try {
                    var method = MetadataSource.methodCache[-476817111]
                    if (method == null) {
                        method = (MetadataSource.loadClass(
                            45 - TextUtils.indexOf("", '0'),
                            (50260 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                            3284 - KeyEvent.normalizeMetaState(0)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        MetadataSource.methodCache.put(-476817111, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four key characters are dropped, so the message has decoded.size - 4 characters.
            return String(decoded, 4, decoded.size - 4)
        }

        private fun initKey() {
            cipherKey = -3931030943138143908L
        }

        // Builds a method name from the byte table.
        private fun decodeName(start: Short, shift: Short, length: Byte): String {
            // Example with start, shift and length all 0: position is 3, current 118 and last 0,
            // so a one-byte array holding 118 is returned on the first pass.
            var position = 3 - shift * 2
            val table = nameTable
            var current = 118 - start * 2
            val last = length * 2
            val bytes = ByteArray(last + 1)
            var index = -1
            if (table == null) {
                current = position + -last
            }
            while (true) {
                index++
                bytes[index] = current.toByte()
                position++
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each further byte is the previous value minus the next table byte, reading from
                // one past the starting position.
                current += -table!![position]
            }
        }

        private fun initNameTable() {
            nameTable = byteArrayOf()
            tableMarker = 22
        }
    }
}
