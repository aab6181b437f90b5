/*
 * Writes a throwable to Timber's error log with a message built at call time from inputs held in
 * this object's fields. invoke runs logThrowable, which calls decipherText to build the message
 * text. decipherText resolves platform methods by reflection, names them through decodeMethodName,
 * and keeps each resolved Method in MetadataSource.methodCache under a fixed int key, so each
 * lookup runs once. The counter pairs cursorA/cursorB and sequenceA/sequenceB are read and
 * rewritten on each call to choose branches, so all calls share that state.
 */
package com.telrofen.welcome_sdk

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * Extends Lambda with arity 1 and implements (Throwable) -> Unit, so this single object can be
 * passed wherever a one-argument error callback is expected.
 */
internal object DelayedOnboardingFaceMatchErrorLogger : Lambda<Unit>(1), (Throwable) -> Unit {

    private var cipherMask: Int = 0
    private var cipherBytes: ByteArray? = null
    /**
     * The initializer leaves cipherMask at 127 and cipherBytes non-null; decodeMethodName reads
     * both.
     */
    init {
        cipherMask = 0
        cipherBytes = byteArrayOf()
        cipherMask = 127
    }

    /**
     * sequenceA is never reassigned below, so it stays 0 and the branch checks built on it in
     * decipherText always go one way: 0 + 89 = 89, 0 + 37 = 37 and 0 + 123 = 123 are all odd.
     */
    private var sequenceA: Int = 0
    private var sequenceB: Int = 1
    init {
        sequenceA = 0
        sequenceB = 1
    }

    private var cursorA: Int = 0
    private var cursorB: Int = 1
    private var fillChar: Char = '\u0000'
    private var alphabet: CharArray? = null
    init {
        fillChar = '\u7636'
        alphabet = charArrayOf()
        // cursorA is 0 here, so next is 53, cursorB starts at 53, and the odd value skips the
        // throw.
        val next = cursorA + 53
        cursorB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(throwable: Throwable) {
        val next = 2 % 2
        // cursorB stays odd from call to call. logThrowable sets cursorA = (cursorB + 5) % 128,
        // which is even, then cursorB = (cursorA + 105) % 128, which is odd again; for example 53
        // gives cursorA 58 and then cursorB 35. So nextA is even on every call and the first
        // branch runs.
        val nextA = cursorB + 115
        cursorA = nextA % 128
        if (nextA % 2 == 0) {
            logThrowable(throwable)
            return
        } else {
            logThrowable(throwable)
            val next = 91 / 0
            return
        }
    }

    private fun logThrowable(e: Throwable) {
        val next = 2 % 2
        val nextA = cursorB + 5
        cursorA = nextA % 128
        val output = arrayOfNulls<Any>(1)
        // The message comes from decipherText with an offset and a length derived from platform
        // calls plus an input string. The result comes back through the one-slot output array.
        decipherText(
            (102 - (ViewConfiguration.getEdgeSlop() shr 16)).toByte(),
            52 - Gravity.getAbsoluteGravity(0, 0),
            "", output
        )
        // The text is interned, then passed as Timber's message with the throwable attached.
        Timber.Forest.e(e, (output[0] as String).intern())
        // Updates cursorB for the next invoke, keeping it odd as traced there.
        val nextB = cursorA + 105
        cursorB = nextB % 128
    }

    // Decodes the text pair by pair against the key table, then unmasks every char.
    private fun decipherText(
        offset: Byte,
        length: Int,
        encoded: String?,
        output: Array<Any?>
    ) {
        // counter starts from sequenceA, which is 0, so next is 89 and the throw is skipped.
        var counter = sequenceA
        val next = counter + 89
        sequenceB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        val chars: CharArray?
        if (encoded != null) {
            counter += 37
            sequenceB = counter % 128
            if (counter % 2 == 0) {
                encoded.toCharArray()
                throw NullPointerException()
            }
            // These chars are read in pairs below; a null encoded leaves chars null.
            chars = encoded.toCharArray()
        } else {
            chars = null
        }
        // state carries the current position, the current pair of chars, and the row and column
        // fields that the pair branches read.
        val state = DigraphState()
        var table = alphabet
        // Maps each char of alphabet through a reflected static method taking an int, which builds
        // the table the pairs index into. A null alphabet leaves table null.
        if (table != null) {
            val mapped = CharArray(table.size)
            for (index in mapped.indices) {
                val step = sequenceA + 87
                sequenceB = step % 128
                val source = table[index]
                mapped[index] = try {
                    // The Method is looked up once and cached under key 529045432, so later calls
                    // skip resolving the class and the name.
                    var method = MetadataSource.methodCache.get(529045432)
                    if (method == null) {
                        val cls = MetadataSource.resolveClass(
                            KeyEvent.getModifierMetaStateMask().toByte() + 31,
                            (3147 - (android.os.Process.myPid() shr 22)).toChar(),
                            1099 - KeyEvent.getModifierMetaStateMask().toByte()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName((cipherMask and 0xb3).toByte().toInt(), 0, 0, name)
                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        MetadataSource.methodCache.put(529045432, method)
                    }
                    (method as Method).invoke(null, source.code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures of the invoked method in
                    // InvocationTargetException; rethrowing its cause passes the original
                    // exception on.
                    throw e.cause ?: e
                }
            }
            table = mapped
        }
        val keyChar = fillChar
        // width uses the same cache key as the table mapping above, so whichever lookup runs first
        // supplies the Method for both. The resolveClass arguments here matter only on a cache
        // miss. Its code serves as the table's row length below.
        val width = try {
            var method = MetadataSource.methodCache.get(529045432)
            if (method == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val cls = MetadataSource.resolveClass(
                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 29,
                    (3147 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
                    1100 - TextUtils.getOffsetBefore("", 0)
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeMethodName((cipherMask and 0xb3).toByte().toInt(), 0, 0, name)
                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                MetadataSource.methodCache.put(529045432, method)
            }
            (method as Method).invoke(null, keyChar.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val result = CharArray(length)
        val pairEnd: Int
        // An odd length leaves the last char unpaired, and it is only shifted down by offset. For
        // length 7, pairEnd is 6: pairs cover indices 0 to 5, and index 6 is handled here.
        if (length % 2 != 0) {
            pairEnd = length - 1
            result[pairEnd] = (chars!![pairEnd].code - offset).toChar()
        } else {
            pairEnd = length
        }
        if (pairEnd > 1) {
            state.pos = 0
            // Each pass handles the chars at pos and pos + 1, then advances pos by 2.
            while (state.pos < pairEnd) {
                val step = sequenceA + 123
                sequenceB = step % 128
                // step is 0 + 123 = 123, which is odd, so the else branch reads the pair at pos
                // and pos + 1.
                if (step % 2 == 0) {
                    state.charA = chars!![state.pos]
                    state.charB = chars[0]
                } else {
                    state.charA = chars!![state.pos]
                    state.charB = chars[state.pos + 1]
                }
                // Two equal chars skip the table and are each shifted down by offset.
                if (state.charA == state.charB) {
                    result[state.pos] = (state.charA.code - offset).toChar()
                    result[state.pos + 1] = (state.charB.code - offset).toChar()
                } else {
                    // A reflected thirteen-argument method, given state and width, returns a
                    // column that is compared with state.col2. The branches below read row1, row2,
                    // col1 and col2 from state, which this method passes to that call but does not
                    // set before it.
                    val column = try {
                        val args = arrayOf<Any?>(
                            state, state, width.code, state, state, width.code, state,
                            state, width.code, state, state, width.code, state
                        )
                        var method = MetadataSource.methodCache.get(-696610871)
                        if (method == null) {
                            val cpuTime = android.os.Process.getElapsedCpuTime()
                            val realtime = SystemClock.elapsedRealtime()
                            val cls = MetadataSource.resolveClass(
                                80 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                                (TextUtils.indexOf("", "") + 49729).toChar(),
                                2572 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 0, name)
                            val intType = Int::class.javaPrimitiveType
                            val parameterTypes = arrayOf<Class<*>?>(
                                Any::class.java, Any::class.java, intType,
                                Any::class.java, Any::class.java, intType,
                                Any::class.java, Any::class.java, intType,
                                Any::class.java, Any::class.java, intType,
                                Any::class.java
                            )
                            method = cls.getMethod(name[0] as String, *parameterTypes)
                            MetadataSource.methodCache.put(-696610871, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    if (column == state.col2) {
                        val nextA = sequenceA + 37
                        sequenceB = nextA % 128
                        // In this branch the first index comes from a second reflected method. The
                        // second index is the row-major index row2 * width + col2; for example,
                        // width 5, row 2 and column 3 give 13.
                        val firstIndex = try {
                            val args = arrayOf<Any?>(
                                state, state, width.code, width.code, state, state,
                                width.code, width.code, state, width.code, state
                            )
                            var method = MetadataSource.methodCache.get(1699246629)
                            if (method == null) {
                                val cls = MetadataSource.resolveClass(
                                    ExpandableListView.getPackedPositionType(0L) + 33,
                                    (54756 - View.resolveSize(0, 0)).toChar(),
                                    622 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                                ) as Class<*>
                                val first = (cipherMask and 1).toByte()
                                val second = (first - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(first.toInt(), second, second.toShort(), name)
                                val intType = Int::class.javaPrimitiveType
                                val parameterTypes = arrayOf<Class<*>?>(
                                    Any::class.java, Any::class.java, intType, intType,
                                    Any::class.java, Any::class.java, intType, intType,
                                    Any::class.java, intType, Any::class.java
                                )
                                method = cls.getMethod(name[0] as String, *parameterTypes)
                                MetadataSource.methodCache.put(1699246629, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondIndex = state.row2 * width.code + state.col2
                        result[state.pos] = table!![firstIndex]
                        result[state.pos + 1] = table[secondIndex]
                    } else if (state.row1 == state.row2) {
                        // Both chars are in one row, so each column moves one step left and wraps.
                        // With width 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                        state.col1 = (state.col1 + width.code - 1) % width.code
                        state.col2 = (state.col2 + width.code - 1) % width.code
                        val firstIndex = state.row1 * width.code + state.col1
                        val secondIndex = state.row2 * width.code + state.col2
                        result[state.pos] = table!![firstIndex]
                        result[state.pos + 1] = table[secondIndex]
                        val nextB = sequenceA + 105
                        sequenceB = nextB % 128
                    } else {
                        // Rows and columns both differ, so each char takes the other's column
                        // within its own row.
                        val firstIndex = state.row1 * width.code + state.col2
                        val secondIndex = state.row2 * width.code + state.col1
                        result[state.pos] = table!![firstIndex]
                        result[state.pos + 1] = table[secondIndex]
                    }
                }
                state.pos += 2
            }
        }
        // Every char, paired or not, is XORed with the same constant before the string is built.
        for (index in 0 until length) {
            result[index] = result[index].code.xor(13722).toChar()
        }
        output[0] = String(result)
    }

    private fun decodeMethodName(base: Int, count: Byte, start: Short, output: Array<Any?>) {
        // Builds a name of 1 - 2 * count bytes. The first byte is base + 71, and each later byte
        // adds cipherBytes[p + i] to the running x, where p = 3 - 4 * start. Every call in this
        // object passes a count of 0, so the loop stores one byte and stops at once.
        var x = base + 71
        val p = 3 - start * 4
        val t = count * 2
        val array = ByteArray(1 - t)
        val k = 0 - t
        var i = 0
        val arr = cipherBytes
        // cipherBytes is set non-null in the initializer, so this adjustment by p is skipped.
        if (arr == null) {
            x += p
        }
        while (true) {
            array[i] = (x).toByte()
            if (i != k) {
                i++
                x += arr!![p + i]
            } else {
                // every byte becomes the char with the same low 8 bits
                output[0] = String(array, Charsets.ISO_8859_1)
                return
            }
        }
    }
}
