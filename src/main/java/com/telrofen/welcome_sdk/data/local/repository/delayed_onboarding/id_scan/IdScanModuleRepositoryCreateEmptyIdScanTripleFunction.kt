/*
 * Supplies a three-argument function reference whose invoke packs a Long, a String and a Long,
 * each nullable, into a Triple. The reference name and signature come from decryptChars before the
 * FunctionReferenceImpl constructor runs: it maps the key table through a reflectively found
 * static method, undoes a pairwise grid substitution on the input and XORs each char, while
 * decryptBytes rebuilds the method names the reflection needs. The companion init fills the byte
 * table and key fields before creating INSTANCE, which depends on them. The Methods are cached in
 * MetadataSource.methodCache under keys that other classes also read.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan

import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.DigraphCipherState
import com.telrofen.welcome_sdk.MetadataSource
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Three-argument function reference that builds a [Triple]; its name and signature are decoded at construction.
 */
internal class IdScanModuleRepositoryCreateEmptyIdScanTripleFunction :
    FunctionReferenceImpl(3, Triple::class.java, decodeName(), decodeSignature(), 0),
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * stateStep is assigned only in init, to 1, so next is always 124 and even: the throw below
     * never runs, and the Triple is returned. The casts throw ClassCastException for arguments of
     * other types.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val step = stateStep + 43
        stateCounter = step % 128
        val triple = createTriple(p1 as Long?, p2 as String?, p3 as Long?)
        val next = stateStep + 123
        stateCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return triple
    }

    companion object {
        /**
         * Table whose bytes decryptBytes adds one by one; initDecodeTable sets it first in init.
         */
        private var decodeTable: ByteArray? = null
        private var decodeSeed: Int = 0
        /**
         * Key table that decryptChars maps char by char; substituted chars are read from the
         * mapped copy at row * width + column.
         */
        private var encodedChars: CharArray? = null
        /**
         * Mapped through the same cached method to give the grid width.
         */
        private var keyChar: Char = '\u0000'
        /**
         * sequenceA and sequenceB are stepped modulo 128 inside decryptChars; their parity picks
         * the branches for the table start, the odd tail and doubled chars.
         */
        private var sequenceA: Int = 0
        private var sequenceB: Int = 0
        /**
         * stateCounter is written by invoke and createTriple; stateStep is read there and written
         * only in init.
         */
        private var stateCounter: Int = 0
        private var stateStep: Int = 0

        /**
         * Assigned after initDecodeTable and initKeyTable, because the constructor decodes its
         * name and signature from those fields.
         */
        @JvmField
        val INSTANCE: IdScanModuleRepositoryCreateEmptyIdScanTripleFunction

        init {
            initDecodeTable()
            sequenceA = 0
            sequenceB = 1
            stateCounter = 0
            stateStep = 1
            initKeyTable()
            INSTANCE = IdScanModuleRepositoryCreateEmptyIdScanTripleFunction()
            val step = stateStep + 61
            stateCounter = step % 128
        }

        /**
         * Keeps nulls as given; the counter update does not touch the Triple.
         */
        private fun createTriple(i: Long?, s: String?, j: Long?): Triple<Long?, String?, Long?> {
            val triple = Triple(i, s, j)
            val step = stateStep + 99
            stateCounter = step % 128
            return triple
        }

        /**
         * The length is 6 plus the maximum drawing cache size shifted right by 24, so it stays 6
         * for any size below 2^24.
         */
        private fun decodeName(): String {
            val key = (TextUtils.getTrimmedLength("") + 76).toByte()
            val length = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6
            val out = arrayOfNulls<Any>(1)
            decryptChars(key, length, "", out)
            return (out[0] as String).intern()
        }

        /**
         * Decodes the signature with the same routine; both results are interned, so equal strings
         * share one instance.
         */
        private fun decodeSignature(): String {
            val key = (TextUtils.indexOf("", '0', 0) + 124).toByte()
            val length = TextUtils.indexOf("", "") + 63
            val out = arrayOfNulls<Any>(1)
            decryptChars(key, length, "", out)
            return (out[0] as String).intern()
        }

        /**
         * Decodes [s] into `os[0]` using a digraph table; the table helpers are looked up
         * reflectively and cached in [MetadataSource.methodCache].
         */
        private fun decryptChars(b: Byte, i: Int, s: String, os: Array<Any?>) {
            // cs holds the input chars; state carries the pair index and chars into the reflective
            // helpers, which receive it by reference.
            val cs = s.toCharArray()
            val state = DigraphCipherState()
            var table = encodedChars
            // The key table is mapped through the method cached under 529045432; the mapped copy
            // replaces table for this call only, and encodedChars stays as initKeyTable set it.
            if (table != null) {
                val start = sequenceA + 11
                sequenceB = start % 128
                val length = table.size
                val decoded = CharArray(length)
                var index = if (start % 2 == 0) 1 else 0
                while (index < length) {
                    val step = sequenceB + 77
                    sequenceA = step % 128
                    val c = table[index]
                    val value = try {
                        // A cache hit skips resolveClass, decryptBytes and getMethod; the same key
                        // 529045432 is also read by other classes, so whichever class fills it
                        // first supplies the Method for all of them.
                        var method: Any? = MetadataSource.methodCache.get(529045432)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val owner = MetadataSource.resolveClass(
                                31 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                ((ViewConfiguration.getFadingEdgeLength() shr 16) + 3147).toChar(),
                                KeyEvent.normalizeMetaState(0) + 1100
                            ) as Class<*>
                            val names = arrayOfNulls<Any>(1)
                            decryptBytes(0, 0, 0, names)
                            method = owner.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                            MetadataSource.methodCache.put(529045432, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a target exception in InvocationTargetException;
                        // rethrowing its cause surfaces the target's own exception, or the
                        // reflective failure when there is no cause.
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                    index++
                }
                table = decoded
            }
            // The key char goes through the same method; the code of the mapped char is the grid
            // width used in every row * width + column index.
            val keyValue = try {
                var method: Any? = MetadataSource.methodCache.get(529045432)
                if (method == null) {
                    val first = 29 - TextUtils.lastIndexOf("", '0', 0, 0)
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val owner = MetadataSource.resolveClass(
                        first,
                        (3147 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                        (ViewConfiguration.getEdgeSlop() shr 16) + 1100
                    ) as Class<*>
                    val names = arrayOfNulls<Any>(1)
                    decryptBytes(0, 0, 0, names)
                    method = owner.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                    MetadataSource.methodCache.put(529045432, method)
                }
                (method as Method).invoke(null, keyChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(i)
            val end: Int
            // An odd length leaves the last char unpaired; on the branch where step is odd, end is
            // i - 1 and that char is decoded alone by subtracting b. Example: i 63 gives end 62
            // and result[62] = cs[62] - b.
            if (i % 2 != 0) {
                var base = sequenceA
                val step = base + 111
                sequenceB = step % 128
                if (step % 2 == 0) {
                    end = i + 120
                    result[end] = (cs[end].code - b).toChar()
                } else {
                    end = i - 1
                    result[end] = (cs[end].code - b).toChar()
                }
                base += 35
                sequenceB = base % 128
            } else {
                end = i
            }
            // Pairs are decoded from index 0 up to end, two chars per round.
            if (end > 1) {
                state.index = 0
                while (state.index < end) {
                    state.firstChar = cs[state.index]
                    state.secondChar = cs[state.index + 1]
                    // Identical chars skip the grid; on the branch where step is even, each of the
                    // two is reduced by b.
                    if (state.firstChar == state.secondChar) {
                        val step = sequenceB + 119
                        sequenceA = step % 128
                        if (step % 2 != 0) {
                            result[state.index] = (state.firstChar.code / b).toChar()
                            result[state.index shr 1] = (state.secondChar.code * b).toChar()
                        } else {
                            result[state.index] = (state.firstChar.code - b).toChar()
                            result[state.index + 1] = (state.secondChar.code - b).toChar()
                        }
                    } else {
                        // The helper cached under -696610871 gets the state and the width and
                        // returns a column; comparing it with state.secondColumn decides which
                        // grid rule applies.
                        val position = try {
                            var method: Any? = MetadataSource.methodCache.get(-696610871)
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val first = 79 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                                val second = ((ViewConfiguration.getScrollBarSize() shr 8) + 49729).toChar()
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val owner = MetadataSource.resolveClass(
                                    first,
                                    second,
                                    (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 2570
                                ) as Class<*>
                                val names = arrayOfNulls<Any>(1)
                                decryptBytes(0, 0, 0x33, names)
                                val intType = Int::class.javaPrimitiveType
                                method = owner.getMethod(
                                    names[0] as String,
                                    Any::class.java,
                                    Any::class.java,
                                    intType,
                                    Any::class.java,
                                    Any::class.java,
                                    intType,
                                    Any::class.java,
                                    Any::class.java,
                                    intType,
                                    Any::class.java,
                                    Any::class.java,
                                    intType,
                                    Any::class.java
                                )
                                MetadataSource.methodCache.put(-696610871, method)
                            }
                            (method as Method).invoke(
                                null,
                                state,
                                state,
                                keyValue.code,
                                state,
                                state,
                                keyValue.code,
                                state,
                                state,
                                keyValue.code,
                                state,
                                state,
                                keyValue.code,
                                state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Same column: the helper cached under 1699246629 gives the first index,
                        // and the second is secondRow * width + secondColumn.
                        if (position == state.secondColumn) {
                            val firstIndex = try {
                                var method: Any? = MetadataSource.methodCache.get(1699246629)
                                if (method == null) {
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    val owner = MetadataSource.resolveClass(
                                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 32,
                                        ((Process.myTid() shr 22) + 54756).toChar(),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 623
                                    ) as Class<*>
                                    val names = arrayOfNulls<Any>(1)
                                    decryptBytes(0, 0, 0x32, names)
                                    val intType = Int::class.javaPrimitiveType
                                    method = owner.getMethod(
                                        names[0] as String,
                                        Any::class.java,
                                        Any::class.java,
                                        intType,
                                        intType,
                                        Any::class.java,
                                        Any::class.java,
                                        intType,
                                        intType,
                                        Any::class.java,
                                        intType,
                                        Any::class.java
                                    )
                                    MetadataSource.methodCache.put(1699246629, method)
                                }
                                (method as Method).invoke(
                                    null,
                                    state,
                                    state,
                                    keyValue.code,
                                    keyValue.code,
                                    state,
                                    state,
                                    keyValue.code,
                                    keyValue.code,
                                    state,
                                    keyValue.code,
                                    state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * keyValue.code + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + keyValue.code - 1) % keyValue.code
                            state.secondColumn = (state.secondColumn + keyValue.code - 1) % keyValue.code
                            val firstIndex = state.firstRow * keyValue.code + state.firstColumn
                            val secondIndex = state.secondRow * keyValue.code + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            val firstIndex = state.firstRow * keyValue.code + state.secondColumn
                            val secondIndex = state.secondRow * keyValue.code + state.firstColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            // Every char, the odd tail included, is XORed with 0x359a as the final step before the
            // String is stored in os[0].
            for (position in 0 until i) {
                result[position] = (result[position].code xor 0x359a).toChar()
            }
            os[0] = String(result)
        }

        /**
         * Sets the grid key char and the key table read by decryptChars; init calls this before
         * INSTANCE is constructed.
         */
        private fun initKeyTable() {
            keyChar = '\u7636'
            encodedChars = charArrayOf()
        }

        /**
         * Builds 1 - lengthSeed * 3 bytes: the first is 122 - valueSeed, plus the length when
         * there is no table, and each next one adds a table byte. The offset starts at 3 -
         * offsetSeed * 2 and is incremented before each read, so with offsetSeed 0 the first read
         * is at index 4.
         */
        private fun decryptBytes(lengthSeed: Int, offsetSeed: Short, valueSeed: Short, os: Array<Any?>) {
            val table = decodeTable
            var offset = 3 - offsetSeed * 2
            val length = 1 - lengthSeed * 3
            var value = 122 - valueSeed
            val bytes = ByteArray(length)
            var index = 0
            // Without a table only the first byte can be written; reading a second one through
            // table!! throws.
            if (table == null) {
                value = length + value
            }
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == length) {
                    // Each byte becomes one char with a zero high byte.
                    os[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                offset++
                value += table!![offset]
                index = next
            }
        }

        /**
         * Sets the table read by decryptBytes; init calls this before anything is decoded.
         */
        private fun initDecodeTable() {
            decodeTable = byteArrayOf()
            decodeSeed = 143
        }
    }
}
