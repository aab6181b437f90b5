/*
 * Converts a list of OnboardingValidationModule values into one string of their names joined by a
 * separator, and splits such a string back into modules through valueOf. The separator is built at
 * run time by decode, a 16-round cipher over two-char blocks. Its mixing step and its cursor
 * advance are methods reached by reflection and cached in MetadataSource.cache, and their names
 * come from decodeName. The object keeps counters (accessTick/accessTock, decodeTick/decodeTock)
 * that calls step modulo 128, and the parity of each stepped value chooses which branch runs.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.MetadataSource
import com.telrofen.welcome_sdk.OnboardingValidationModule

import java.lang.reflect.Method

object OnboardingValidationModuleListConverter {

    /**
     * Holds byte deltas that decodeName adds one per output byte after the first; a null table
     * shifts decodeName's start value and index.
     */
    private var nameTable: ByteArray? = byteArrayOf()
    private var decodeTick: Int = 0
    private var decodeTock: Int = 1
    private var accessTick: Int = 0
    private var accessTock: Int = 1
    /**
     * cipherKey1 and cipherKey3 go straight to the reflected mixing method, while cipherKey0 and
     * cipherKey2 are XORed with a long constant and cut to a Char before being added into the mix.
     */
    private var cipherKey1: Char = '\ubf7f'
    private var cipherKey2: Char = '\u27f1'
    private var cipherKey0: Char = '\u258e'
    private var cipherKey3: Char = '\u22a2'

    @JvmStatic
    fun fromOnboardingValidationModuleList(list: List<OnboardingValidationModule>?): String? {
        // accessTick is read once here and left unchanged; only accessTock is rewritten on each
        // path.
        val counter = accessTick
        accessTock = (counter + 3) % 128
        if (list != null) {
            val next = counter + 99
            accessTock = next % 128
            val joined: String
            // Parity of the stepped counter picks the branch; for example accessTick 0 gives next
            // 99, which is odd, so the else branch runs.
            if (next % 2 == 0) {
                val separatorLength = 1 % (Process.getThreadPriority(0) % 15 + 108)
                val separator = arrayOfNulls<Any>(1)
                decode("", separatorLength, separator)
                // this path hands joinToString a null postfix, which fails its null check
                throw NullPointerException()
            } else {
                // Process.getThreadPriority returns -20 to 19, so adding 20 gives 0 to 39, the
                // shift by 6 yields 0, and separatorLength is 1.
                val separatorLength = ((Process.getThreadPriority(0) + 20) shr 6) + 1
                val separator = arrayOfNulls<Any>(1)
                decode("", separatorLength, separator)
                // Each module contributes its name; an empty list yields an empty string, not
                // null.
                joined = list.joinToString((separator[0] as String).intern()) { it.name }
            }
            accessTock = (accessTick + 113) % 128
            return joined
        }
        // A null list maps to null, so a null column value round-trips as null.
        accessTock = (counter + 19) % 128
        return null
    }

    @JvmStatic
    fun toOnboardingValidationModuleList(string: String?): List<OnboardingValidationModule>? {
        // With accessTick 0, step is 111, which is odd, so conversion continues.
        val step = accessTick + 111
        accessTock = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        if (string != null) {
            // getDefaultSize with an unspecified measure spec of 0 returns the given size 0, so
            // separatorLength is 1.
            val separatorLength = 1 - View.getDefaultSize(0, 0)
            val separator = arrayOfNulls<Any>(1)
            decode("", separatorLength, separator)
            // An empty input still yields one empty part, so valueOf receives an empty name; any
            // part valueOf rejects ends the whole call with its exception.
            val parts = string.split((separator[0] as String).intern())
            // Capacity is preset to the part count, since each part adds exactly one module.
            val modules = ArrayList<OnboardingValidationModule>(parts.size)
            val iterator = parts.iterator()
            while (iterator.hasNext()) {
                val loopStep = accessTick + 115
                accessTock = loopStep % 128
                if (loopStep % 2 == 0) {
                    modules.add(OnboardingValidationModule.valueOf(iterator.next()))
                    throw NullPointerException()
                }
                modules.add(OnboardingValidationModule.valueOf(iterator.next()))
                accessTock = (accessTick + 37) % 128
            }
            // This is the only line in the file that writes accessTick.
            accessTick = (accessTock + 91) % 128
            return modules
        }
        val nullStep = accessTick + 9
        accessTock = nullStep % 128
        if (nullStep % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return null
    }

    // Decodes an encoded string literal in two-char blocks with a 16-round cipher run through reflection.
    private fun decode(text: String?, length: Int, out: Array<Any?>) {
        val chars: CharArray?
        if (text != null) {
            decodeTick = (decodeTock + 71) % 128
            chars = text.toCharArray()
        } else {
            chars = null
        }
        // The cursor's index moves only inside the reflected call at the end of each block, so the
        // outer loop depends on that call to advance.
        val cursor = DecodeCursor()
        val result = CharArray(chars!!.size)
        cursor.index = 0
        val block = CharArray(2)
        // Each pass reads index and index+1, so the input length must be even or the second read
        // goes out of bounds.
        while (cursor.index < chars.size) {
            decodeTock = (decodeTick + 65) % 128
            block[0] = chars[cursor.index]
            block[1] = chars[cursor.index + 1]
            // sum starts at 58224 and drops by 40503 after each of 16 rounds, with Int wraparound;
            // each round updates the right half from the left, then the left from the new right.
            var sum = 58224
            var round = 0
            while (round < 16) {
                val right = block[1]
                val left = block[0]
                val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (cipherKey0.code.toLong() xor 0x3d3e8e53eaef2fc8L).toInt().toChar().code)
                val shiftedLeft = left.code ushr 5
                val firstKey = cipherKey1
                val newRight = try {
                    // Both halves look up the same cache key, so whichever lookup runs first
                    // resolves and stores the method and every later lookup reuses it.
                    var method = MetadataSource.cache.get(-1390601479)
                    if (method == null) {
                        val owner = MetadataSource.resolveClass(
                            TextUtils.getTrimmedLength("") + 75,
                            Color.argb(0, 0, 0, 0).toChar(),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 2031
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, nameOut)
                        val methodName = nameOut[0] as String
                        val intType = Int::class.javaPrimitiveType
                        method = owner.getMethod(methodName, intType, intType, intType, intType)
                        MetadataSource.cache.put(-1390601479, method)
                    }
                    (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, firstKey.code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps thrown errors, so the cause is rethrown to let callers see
                    // the original exception.
                    throw e.cause ?: e
                }
                block[1] = newRight
                val currentLeft = block[0]
                val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (cipherKey2.code.toLong() xor 0x3d3e8e53eaef2fc8L).toInt().toChar().code)
                val shiftedRight = newRight.code ushr 5
                val secondKey = cipherKey3
                val newLeft = try {
                    var method = MetadataSource.cache.get(-1390601479)
                    if (method == null) {
                        val owner = MetadataSource.resolveClass(
                            View.resolveSize(0, 0) + 75,
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            2031 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, nameOut)
                        val methodName = nameOut[0] as String
                        val intType = Int::class.javaPrimitiveType
                        method = owner.getMethod(methodName, intType, intType, intType, intType)
                        MetadataSource.cache.put(-1390601479, method)
                    }
                    (method as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, secondKey.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                block[0] = newLeft
                sum -= 40503
                round++
            }
            // The decoded block is written back at the same two positions it was read from.
            result[cursor.index] = block[0]
            result[cursor.index + 1] = block[1]
            try {
                var method = MetadataSource.cache.get(-323188078)
                if (method == null) {
                    val owner = MetadataSource.resolveClass(
                        View.MeasureSpec.getSize(0) + 30,
                        (53705 - View.getDefaultSize(0, 0)).toChar(),
                        View.combineMeasuredStates(0, 0) + 505
                    ) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(1, 0, 0, nameOut)
                    method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                    MetadataSource.cache.put(-323188078, method)
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length chars become the output, so length must not exceed the decoded
        // text's size.
        out[0] = String(result, 0, length)
    }

    // Rebuilds a method name from the name table.
    private fun decodeName(first: Byte, count: Byte, position: Short, out: Array<Any?>) {
        // value starts at first plus 113, and index starts at 4 minus four times position.
        var value = first + 113
        var index = 4 - position * 4
        val table = nameTable
        val span = count * 4
        // The output holds 1 - count*4 bytes; with count 0 it holds one byte.
        val bytes = ByteArray(1 - span)
        val last = 0 - span
        var cursor = 0
        if (table == null) {
            value += last
            index++
        }
        while (true) {
            bytes[cursor] = value.toByte()
            val next = cursor + 1
            // The loop ends after writing the byte at position last; with count 0 that is position
            // 0, so the table is never read and the result is one character.
            if (cursor == last) {
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            // Each later byte is the previous value plus the next table delta, read from index
            // upward.
            value += table!![index]
            index++
            cursor = next
        }
    }
}
