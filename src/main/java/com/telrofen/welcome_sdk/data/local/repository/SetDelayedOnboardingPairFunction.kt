/*
 * Builds a two-argument function reference whose invoke wraps two nullable Longs in a Pair. The
 * reference name and signature handed to FunctionReferenceImpl are decoded at construction by
 * decryptString, which maps a key alphabet through reflectively found static methods, undoes a
 * pairwise grid substitution and XORs every char, while decodeString rebuilds the method names
 * those lookups need. The companion init must fill the byte table and key fields before INSTANCE
 * is created, since that construction runs the decoding. flagA, flagB, guardCounter and guardIndex
 * are shared counters stepped modulo 128 by the calls.
 */
package com.telrofen.welcome_sdk.data.local.repository

import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.MetadataSource
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 2 and the Pair class are fixed; the name and signature are computed before the super
 * constructor runs, so every construction decodes them again, though the reflective Methods come
 * from the cache after the first lookup.
 */
internal class SetDelayedOnboardingPairFunction internal constructor() :
    FunctionReferenceImpl(2, Pair::class.java, referenceName(), referenceSignature(), 0),
    Function2<Any?, Any?, Any?> {

    /**
     * Casts both arguments to Long?, so an argument of another type throws ClassCastException, and
     * returns what makePair builds. Trace with flagA still 0 from init: next is 35, flagB becomes
     * 35 and parity is 1, so the branch below is skipped; makePair then sets flagA to (35 + 115) %
     * 128 = 22, and after becomes 22 + 73 = 95.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val remainder = 2 % 2
        val next = flagA + 35
        flagB = next % 128
        val parity = next % 2
        val first = p1 as Long?
        val second = p2 as Long?
        if (parity == 0) {
            makePair(first, second)
            throw NullPointerException()
        }
        val pair = makePair(first, second)
        val after = flagA + 73
        flagB = after % 128
        val afterParity = after % 2
        return pair
    }

    companion object {
        /**
         * Byte table read by decodeString; initEncodedBytes sets it as the first step of init,
         * before any decoding.
         */
        private var encodedBytes: ByteArray? = null
        private var encodedLength = 0
        /**
         * Key char that decryptString maps through the reflective method to get the grid width.
         */
        private var keyChar = '\u0000'
        /**
         * Key alphabet; decryptString maps each char and reads the substituted chars from the
         * mapped copy at row * width + column.
         */
        private var keyChars: CharArray? = null
        /**
         * guardCounter and guardIndex are stepped modulo 128 only inside decryptString; the parity
         * of guardIndex + 109 picks the branch for an odd-length tail.
         */
        private var guardCounter = 0
        private var guardIndex = 0
        /**
         * flagA and flagB are stepped by invoke and makePair; the parity of flagA + 35 picks
         * invoke's branch.
         */
        private var flagA = 0
        private var flagB = 0

        /**
         * The shared instance; it is assigned in init only after the byte table and keys exist,
         * because constructing it decodes the reference name and signature from them.
         */
        @JvmField
        val INSTANCE: SetDelayedOnboardingPairFunction

        /**
         * Order matters here: initEncodedBytes and initKeys run before the constructor below, and
         * flagA is 0 when the first invoke runs.
         */
        init {
            initEncodedBytes()
            guardCounter = 0
            guardIndex = 1
            flagA = 0
            flagB = 1
            initKeys()
            INSTANCE = SetDelayedOnboardingPairFunction()
            val i = flagA + 35
            flagB = i % 128
            val parity = i % 2
        }

        /**
         * Keeps nulls as given and steps flagA from flagB: with flagB at 35, flagA becomes 150 %
         * 128 = 22.
         */
        private fun makePair(first: Long?, second: Long?): Pair<Long?, Long?> {
            val remainder = 2 % 2
            val pair = Pair(first, second)
            val next = flagB + 115
            flagA = next % 128
            val parity = next % 2
            return pair
        }

        /**
         * Only the sign of the zoom controls timeout is used, so shift is 110, 109 or 108, and 108
         * for a positive timeout. The edge slop shifted right by 16 is 0 for any slop below 65536,
         * which leaves a length of 6.
         */
        private fun referenceName(): String {
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val shift = (109 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toByte()
            val length = 6 - (ViewConfiguration.getEdgeSlop() shr 16)
            val out = arrayOfNulls<Any>(1)
            decryptString(shift, length, "", out)
            return (out[0] as String).intern()
        }

        /**
         * View.getDefaultSize returns the size argument when the measure spec mode is unspecified,
         * as it is for spec 0, so shift is 6; the length is 44 plus the sign of the scroll
         * friction, 45 when friction is positive.
         */
        private fun referenceSignature(): String {
            val shift = (6 - View.getDefaultSize(0, 0)).toByte()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val length = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 44
            val out = arrayOfNulls<Any>(1)
            decryptString(shift, length,
                "",
                out)
            return (out[0] as String).intern()
        }

        /** Decodes the encoded string two characters at a time against the key alphabet and stores it in out[0]. */
        private fun decryptString(shift: Byte, length: Int, encoded: String?, out: Array<Any?>) {
            val remainder = 2 % 2
            val input: CharArray?
            if (encoded != null) {
                val next = guardCounter + 13
                guardIndex = next % 128
                if (next % 2 == 0) {
                    input = encoded.toCharArray()
                    val trap = 56 / 0
                } else {
                    input = encoded.toCharArray()
                }
            } else {
                input = null
            }
            // CipherState is passed by reference to the reflective helpers; apart from the
            // same-row case, this method does not assign the rows and columns it reads from it
            // below.
            val state = CipherState()
            var alphabet = keyChars
            // Each alphabet char is replaced by what the static method cached under 529045432
            // returns for its code; the mapped copy replaces alphabet for this call only, and
            // keyChars itself is left unchanged.
            if (alphabet != null) {
                val size = alphabet.size
                val decodedAlphabet = CharArray(size)
                for (index in 0 until size) {
                    val current = alphabet[index]
                    val mapped: Char = try {
                        val args = arrayOf<Any?>(current.code)
                        // The lookup runs only on a cache miss: resolveClass finds the owner class
                        // and decodeString rebuilds the method name, then the Method is stored so
                        // later chars and later calls skip both steps. Other classes read the same
                        // cache key, so whichever class fills it first supplies the Method for
                        // all.
                        var method = MetadataSource.methodCache.get(529045432)
                        if (method == null) {
                            val gid = 29 - Process.getGidForName("")
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val minVolume = AudioTrack.getMinVolume()
                            val owner = MetadataSource.resolveClass(gid,
                                ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 3147).toChar(),
                                1100 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)) as Class<*>
                            val seedByte: Byte = 0
                            val lengthByte = seedByte
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeString(seedByte, lengthByte.toShort(), (lengthByte.toInt() or 0x33).toByte().toInt(), nameOut)
                            method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            MetadataSource.methodCache.put(529045432, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps an exception from the target in
                        // InvocationTargetException; rethrowing its cause surfaces the target's
                        // own exception, or the reflective failure itself when there is no cause.
                        throw e.cause ?: e
                    }
                    decodedAlphabet[index] = mapped
                }
                alphabet = decodedAlphabet
            }
            // The key char goes through the same cached method; the code of the mapped char is the
            // grid width used in every row * width + column index below.
            val keyValue = keyChar
            val gridSize: Char = try {
                val args = arrayOf<Any?>(keyValue.code)
                var method = MetadataSource.methodCache.get(529045432)
                if (method == null) {
                    val owner = MetadataSource.resolveClass(TextUtils.lastIndexOf("", '0', 0, 0) + 31,
                        (TextUtils.indexOf("", "") + 3147).toChar(),
                        1100 - (ViewConfiguration.getWindowTouchSlop() shr 8)) as Class<*>
                    val seedByte: Byte = 0
                    val lengthByte = seedByte
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeString(seedByte, lengthByte.toShort(), (lengthByte.toInt() or 0x33).toByte().toInt(), nameOut)
                    method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    MetadataSource.methodCache.put(529045432, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairLength: Int
            // An odd length leaves the final char without a partner; on the branch where next is
            // even it is decoded alone by subtracting shift, and the pair loop covers only the
            // first length - 1 chars. Example: length 45 gives pairLength 44 and result[44] =
            // input[44] - shift.
            if (length % 2 != 0) {
                val next = guardIndex + 109
                guardCounter = next % 128
                if (next % 2 != 0) {
                    pairLength = length + 5
                    result[pairLength] = (input!![pairLength].code / shift).toChar()
                } else {
                    pairLength = length - 1
                    result[pairLength] = (input!![pairLength].code - shift).toChar()
                }
            } else {
                pairLength = length
            }
            // Chars are decoded two at a time starting at position 0; position advances by 2 at
            // the end of each round.
            if (pairLength > 1) {
                state.position = 0
                while (state.position < pairLength) {
                    state.firstChar = input!![state.position]
                    state.secondChar = input[state.position + 1]
                    // Identical chars skip the grid: each of the two is simply reduced by shift.
                    if (state.firstChar == state.secondChar) {
                        result[state.position] = (state.firstChar.code - shift).toChar()
                        result[state.position + 1] = (state.secondChar.code - shift).toChar()
                    } else {
                        // The helper cached under -696610871 receives the state and the width and
                        // returns a column; comparing it with state.secondColumn picks one of the
                        // three grid rules below.
                        val column: Int = try {
                            val args = arrayOfNulls<Any>(13)
                            args[12] = state
                            args[11] = gridSize.code
                            args[10] = state
                            args[9] = state
                            args[8] = gridSize.code
                            args[7] = state
                            args[6] = state
                            args[5] = gridSize.code
                            args[4] = state
                            args[3] = state
                            args[2] = gridSize.code
                            args[1] = state
                            args[0] = state
                            var method = MetadataSource.methodCache.get(-696610871)
                            if (method == null) {
                                val owner = MetadataSource.resolveClass(((Process.getThreadPriority(0) + 20) shr 6) + 79,
                                    (49728 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                    2571 - (ViewConfiguration.getKeyRepeatDelay() shr 16)) as Class<*>
                                val seedByte: Byte = 0
                                val lengthByte = seedByte
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeString(seedByte, lengthByte.toShort(), lengthByte.toInt(), nameOut)
                                val methodName = nameOut[0] as String
                                val types = arrayOfNulls<Class<*>>(13)
                                types[0] = Any::class.java
                                types[1] = Any::class.java
                                val intType = Int::class.javaPrimitiveType
                                types[2] = intType
                                types[3] = Any::class.java
                                types[4] = Any::class.java
                                types[5] = intType
                                types[6] = Any::class.java
                                types[7] = Any::class.java
                                types[8] = intType
                                types[9] = Any::class.java
                                types[10] = Any::class.java
                                types[11] = intType
                                types[12] = Any::class.java
                                method = owner.getMethod(methodName, *types)
                                MetadataSource.methodCache.put(-696610871, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Matching column: the first char's index comes from the helper cached
                        // under 1699246629, and the second is secondRow * width + secondColumn.
                        if (column == state.secondColumn) {
                            val firstIndex: Int = try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = state
                                args[9] = gridSize.code
                                args[8] = state
                                args[7] = gridSize.code
                                args[6] = gridSize.code
                                args[5] = state
                                args[4] = state
                                args[3] = gridSize.code
                                args[2] = gridSize.code
                                args[1] = state
                                args[0] = state
                                var method = MetadataSource.methodCache.get(1699246629)
                                if (method == null) {
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    val owner = MetadataSource.resolveClass(34
                                            - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                        (TextUtils.indexOf("", "", 0) + 54756).toChar(),
                                        622 - View.combineMeasuredStates(0, 0)) as Class<*>
                                    val seedByte: Byte = 0
                                    val lengthByte = seedByte
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeString(seedByte, lengthByte.toShort(), (lengthByte + 1).toByte().toInt(), nameOut)
                                    val methodName = nameOut[0] as String
                                    val types = arrayOfNulls<Class<*>>(11)
                                    types[0] = Any::class.java
                                    types[1] = Any::class.java
                                    val intType = Int::class.javaPrimitiveType
                                    types[2] = intType
                                    types[3] = intType
                                    types[4] = Any::class.java
                                    types[5] = Any::class.java
                                    types[6] = intType
                                    types[7] = intType
                                    types[8] = Any::class.java
                                    types[9] = intType
                                    types[10] = Any::class.java
                                    method = owner.getMethod(methodName, *types)
                                    MetadataSource.methodCache.put(1699246629, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * gridSize.code + state.secondColumn
                            result[state.position] = alphabet!![firstIndex]
                            result[state.position + 1] = alphabet[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + gridSize.code - 1) % gridSize.code
                            state.secondColumn = (state.secondColumn + gridSize.code - 1) % gridSize.code
                            val firstIndex = state.firstRow * gridSize.code + state.firstColumn
                            val secondIndex = state.secondRow * gridSize.code + state.secondColumn
                            result[state.position] = alphabet!![firstIndex]
                            result[state.position + 1] = alphabet[secondIndex]
                            val next = guardCounter + 89
                            guardIndex = next % 128
                            val parity = next % 2
                        } else {
                            val firstIndex = state.firstRow * gridSize.code + state.secondColumn
                            val secondIndex = state.secondRow * gridSize.code + state.firstColumn
                            result[state.position] = alphabet!![firstIndex]
                            result[state.position + 1] = alphabet[secondIndex]
                        }
                    }
                    state.position += 2
                }
            }
            val tail = guardCounter + 61
            guardIndex = tail % 128
            val tailParity = tail % 2
            // Every one of the length chars, the odd tail included, is XORed with 0x359a as the
            // last step, whichever branch produced it; the String built from them is the only
            // output, in out[0].
            for (index in 0 until length) {
                val step = guardCounter + 31
                guardIndex = step % 128
                val stepParity = step % 2
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        /**
         * Sets the grid key char and the key alphabet read by decryptString; init calls this
         * before INSTANCE is constructed.
         */
        private fun initKeys() {
            keyChar = '\u7636'
            keyChars = charArrayOf()
        }

        /** Rebuilds a string from the encoded byte table and stores it in out[0]. */
        private fun decodeString(start: Byte, count: Short, seed: Int, out: Array<Any?>) {
            // Builds count * 3 + 1 bytes: the first is seed + 71 and each next one is the previous
            // minus the next table byte, read from index 4 - start * 3 onward. For example, seed
            // 10 gives a first byte of 81, and a table byte of 5 then gives 76.
            var value = seed + 71
            val bytes = encodedBytes
            val lastIndex = count * 3
            var position = 4 - start * 3
            val decoded = ByteArray(lastIndex + 1)
            var index = 0
            // Without a table, the first value becomes position - value and position advances by
            // one; any byte after the first needs the table, and bytes!! then throws.
            if (bytes == null) {
                val nextPosition = position + 1
                value = position - value
                position = nextPosition
            }
            while (true) {
                decoded[index] = value.toByte()
                if (index == lastIndex) {
                    // ISO-8859-1 maps each byte to the char with the same code from 0 to 255, so
                    // the string keeps exactly one char per byte.
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                index++
                val delta = bytes!![position]
                position++
                value += -delta
            }
        }

        /**
         * Sets the table read by decodeString; init calls this before anything is decoded.
         */
        private fun initEncodedBytes() {
            encodedBytes = byteArrayOf()
            encodedLength = 28
        }
    }
}
