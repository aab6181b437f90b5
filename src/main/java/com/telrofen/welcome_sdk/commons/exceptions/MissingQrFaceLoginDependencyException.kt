/*
 * Produces this exception's message by running the companion's decrypt over a data string with two
 * key strings, a mask character and a shift. decrypt copies both keys, alters one character of
 * each, then walks the data one character at a time. On each step, four static helpers found by
 * reflection read and update a shared PreviewView state and rewrite entries of the key arrays. The
 * output character is the updated key entry XORed with the data character and three stored masks.
 * The init block assigns the table and masks before any decrypt call, and resolved helpers are
 * cached by integer key.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.MetadataSource
import com.telrofen.welcome_sdk.PreviewView

import java.lang.reflect.Method

/**
 * The shift is a fade duration shifted right 16 bits, which is 0 for any duration below 65536; the
 * decoded text is interned.
 */
class MissingQrFaceLoginDependencyException : RuntimeException(
    decrypt(
        ViewConfiguration.getScrollBarFadeDuration() shr 16,
        ExpandableListView.getPackedPositionType(0L).toChar(),
        "",
        "",
        ""
    ).intern()
) {
    companion object {
        private var nameTable: ByteArray? = null
        private var tableMarker = 0
        private var maskInt = 0
        private var maskChar = '\u0000'
        private var maskLong = 0L
        private var branchState = 0
        private var branchSeed = 0
        private var initState = 0
        private var initSeed = 0

        /**
         * Must complete before decrypt, which reads the masks set by initKeys and calls
         * decodeName, which reads nameTable.
         */
        init {
            initNameTable()
            branchState = 0
            branchSeed = 1
            initState = 0
            initSeed = 1
            initKeys()
            // initSeed is 1, so step is 4 and initState becomes 4.
            val step = initSeed + 3
            initState = step % 128
            val stepParity = step % 2
        }

        // Decodes an obfuscated message; the helpers it needs are resolved by reflection and cached.
        private fun decrypt(shift: Int, mask: Char, data: String?, firstKey: String?, secondKey: String?): String {
            val parity = 2 % 2
            val secondChars: CharArray?
            if (secondKey != null) {
                secondChars = secondKey.toCharArray()
                // branchSeed stays 1 after init, so this branch sets branchState to 90 and the
                // data branch below sets it to 16.
                val step = branchSeed + 89
                branchState = step % 128
                val stepParity = step % 2
            } else {
                secondChars = null
            }
            val firstChars = firstKey?.toCharArray()
            val dataChars: CharArray?
            if (data != null) {
                dataChars = data.toCharArray()
                val step = branchSeed + 15
                branchState = step % 128
                val stepParity = step % 2
            } else {
                dataChars = null
            }
            // The state object carries index and value between this loop and the reflected
            // helpers, which receive it as an argument.
            val state = PreviewView()
            val firstLength = firstChars!!.size
            val keyA = CharArray(firstLength)
            val secondLength = secondChars!!.size
            val keyB = CharArray(secondLength)
            // Working copies let positions 0 and 2 be altered below without touching firstChars
            // and secondChars.
            System.arraycopy(firstChars, 0, keyA, 0, firstLength)
            System.arraycopy(secondChars, 0, keyB, 0, secondLength)
            // keyA[0] is XORed with mask and keyB[2] is raised by shift, so the same key strings
            // give different output for other mask or shift values.
            keyA[0] = (keyA[0].code xor mask.code).toChar()
            keyB[2] = (keyB[2].code + shift.toChar().code).toChar()
            val dataLength = dataChars!!.size
            val result = CharArray(dataLength)
            state.index = 0
            // One output character is produced per data character, and state.index advances only
            // at the end of the loop body.
            while (state.index < dataLength) {
                val first: Int
                val second: Int
                try {
                    // Both index helpers take only the state and return an int; first indexes keyB
                    // and second indexes keyA and keyB, so both must fall within those arrays.
                    var method = MetadataSource.methodCache[-1117977693]
                    if (method == null) {
                        val cls = MetadataSource.loadClass(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 40,
                            (android.os.Process.myPid() shr 22).toChar(),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 696
                        ) as Class<*>
                        val zero = 0.toByte()
                        val one = (zero + 1).toByte()
                        // decodeName(0, 1, 0) yields a one-byte name of value 103 without reading
                        // the table.
                        val name = decodeName(zero.toInt(), one, (one - 1).toByte())
                        method = cls.getMethod(name, Any::class.java)
                        MetadataSource.methodCache.put(-1117977693, method)
                    }
                    first = (method as Method).invoke(null, state) as Int
                    var nextMethod = MetadataSource.methodCache[597998183]
                    if (nextMethod == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val cls = MetadataSource.loadClass(
                            29 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            2277 - android.os.Process.getGidForName("")
                        ) as Class<*>
                        val zero = 0.toByte()
                        val same = zero
                        // decodeName(0, 0, 0) yields the single byte 102.
                        val name = decodeName(zero.toInt(), same, same)
                        nextMethod = cls.getMethod(name, Any::class.java)
                        MetadataSource.methodCache.put(597998183, nextMethod)
                    }
                    second = (nextMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Unwrapping the reflection wrapper lets the helper's own exception reach the
                    // caller.
                    throw e.cause ?: e
                }
                // The multiplier key cycles over the first four entries of keyA: at index 5 it is
                // keyA[1], whose code is multiplied by 32718.
                val firstProduct = keyA[state.index % 4].code * 32718
                val firstKeyChar = keyB[first]
                try {
                    var method = MetadataSource.methodCache[437645694]
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val cls = MetadataSource.loadClass(
                            31 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1809
                        ) as Class<*>
                        val tableSize = nameTable!!.size.toByte()
                        val name = decodeName(0, tableSize, (tableSize - 4).toByte())
                        val intType = java.lang.Integer.TYPE
                        method = cls.getMethod(name, Any::class.java, intType, intType)
                        MetadataSource.methodCache.put(437645694, method)
                    }
                    (method as Method).invoke(null, state, firstProduct, firstKeyChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // This product uses the index returned by the second helper, while both calls read
                // keyB[first].
                val secondProduct = keyA[second].code * 32718
                val secondKeyChar = keyB[first]
                val charValue = try {
                    var method = MetadataSource.methodCache[-1855964782]
                    if (method == null) {
                        val classId = TextUtils.indexOf("", "", 0, 0) + 29
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val cls = MetadataSource.loadClass(
                            classId,
                            ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 25015).toChar(),
                            2821 - Color.alpha(0)
                        ) as Class<*>
                        val zero = 0.toByte()
                        val three = (zero + 3).toByte()
                        // decodeName(0, 3, 0) yields the single byte 105.
                        val name = decodeName(zero.toInt(), three, (three - 3).toByte())
                        val intType = java.lang.Integer.TYPE
                        method = cls.getMethod(name, intType, intType)
                        MetadataSource.methodCache.put(-1855964782, method)
                    }
                    (method as Method).invoke(null, secondProduct, secondKeyChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both key arrays are updated in place at position second, so later characters see
                // the changed keys; state.value is never assigned in this loop, so it comes from
                // the helper calls on state.
                keyB[second] = charValue
                keyA[second] = state.value
                val position = state.index
                val dataChar = dataChars[state.index]
                // Each mask is XORed with the same 64-bit constant. The int term keeps its low 32
                // bits and the char term its low 16, and the final toInt().toChar() keeps only the
                // low 16 bits of the whole XOR.
                result[position] = ((keyA[second].code xor dataChar.code).toLong()
                        xor (maskLong xor 0x1240e0630a4bb02eL)
                        xor (maskInt.toLong() xor 0x1240e0630a4bb02eL).toInt().toLong()
                        xor (maskChar.code.toLong() xor 0x1240e0630a4bb02eL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.index++
            }
            return String(result)
        }

        /**
         * decrypt reads these only through the XOR with the constant in its output expression.
         */
        private fun initKeys() {
            maskLong = -7684274403557537812L
            maskInt = 172732462
            maskChar = '\ub02e'
        }

        // Builds a method name from the byte table.
        private fun decodeName(start: Int, base: Byte, length: Byte): String {
            // Example with length 0 and base 3: scaled and last are 0, the array has one byte,
            // current is 105, and it is returned on the first pass without reading the table.
            var position = start * 3 + 4
            val table = nameTable
            // A length of -n gives scaled -3n, an array of 3n + 1 bytes and a last index of 3n,
            // and each later byte adds the next table byte to the previous value.
            val scaled = length * 3
            var current = base + 102
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            if (table == null) {
                index = 0
                position++
                current = last + current
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = current.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                val delta = table!![position]
                position++
                current += delta
            }
        }

        /**
         * decodeName reads entries of this table only when the requested length is negative.
         */
        private fun initNameTable() {
            nameTable = byteArrayOf()
            tableMarker = 123
        }
    }
}
