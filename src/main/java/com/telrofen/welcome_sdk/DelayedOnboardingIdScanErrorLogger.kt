/*
 * Logs a Throwable through Timber with a message that is rebuilt at run time from the shared char
 * table and per-character helper methods. invoke calls logError, which calls decodeString with a
 * one-element output array and passes the String left in it to Timber.Forest.e. decodeString
 * resolves each helper Method once through MetadataSource.resolveClass, stores it in
 * MetadataSource.methodCache under a fixed key, and reuses it on later calls, while
 * decodeMethodName supplies the helper names from keyBytes. The object-level counters are stepped
 * modulo 128 on each call and the parity of a step picks the branch, so earlier calls change which
 * path a later call takes.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * Kotlin Lambda with arity 1, so this object can be passed wherever a (Throwable) -> Unit callback
 * is expected; as a singleton, all its counters and tables are shared by every caller.
 */
internal object DelayedOnboardingIdScanErrorLogger :
    Lambda<Unit>(1),
    Function1<Throwable, Unit> {
    /**
     * Byte table that decodeMethodName sums over; initKey sets it to a non-null array before any
     * other step of init.
     */
    private var keyBytes: ByteArray? = null
    private var keyOffset: Int = 0
    private var charTable: CharArray? = null
    /**
     * stateIndex, stateStep, dispatchHint and cancelState are counters kept in 0..127 by % 128;
     * each method derives a step from one of them and branches on whether that step is even or
     * odd.
     */
    private var stateIndex: Int = 0
    private var stateStep: Int = 1
    private var dispatchHint: Int = 0
    private var cancelState: Int = 1

    /**
     * initKey runs first so keyBytes is set before anything can call decodeMethodName;
     * resetCharTable then gives charTable its array.
     */
    init {
        initKey()
        stateIndex = 0
        stateStep = 1
        dispatchHint = 0
        cancelState = 1
        resetCharTable()
        cancelState = (dispatchHint + 73) % 128
    }

    /**
     * cancelState is rewritten from dispatchHint before and after logError, and logError rewrites
     * dispatchHint from cancelState, so each call shifts the branch choices of the next.
     */
    override fun invoke(p1: Throwable) {
        cancelState = (dispatchHint + 101) % 128
        logError(p1)
        cancelState = (dispatchHint + 79) % 128
    }

    private fun logError(e: Throwable) {
        // With dispatchHint at its initial 0 the step is 47, odd, so the else branch runs:
        // decodeString gets flag false and Timber.e gets the message with no format arguments; the
        // even branch passes one null vararg.
        val step = dispatchHint + 47
        cancelState = step % 128
        if (step % 2 == 0) {
            val decrypted = arrayOfNulls<Any>(1)
            // decodeString reports its result only through decrypted[0]; any failure inside it
            // propagates as an exception before the cast is reached.
            decodeString(true, "", intArrayOf(), decrypted)
            Timber.Forest.e(e, (decrypted[0] as String).intern(), *arrayOfNulls<Any>(1))
        } else {
            val decrypted = arrayOfNulls<Any>(1)
            decodeString(false, "", intArrayOf(), decrypted)
            Timber.Forest.e(e, (decrypted[0] as String).intern())
        }
        // dispatchHint is derived from cancelState as set at the top of this method, tying the
        // next call's step to this one.
        dispatchHint = (cancelState + 23) % 128
    }

    // Decodes a string from the shared char table; the helper methods are resolved
    // reflectively and cached in MetadataSource under numeric keys.
    private fun decodeString(
        flag: Boolean,
        src: String?,
        srcOffset: IntArray,
        decryptedString: Array<Any?>,
    ) {
        // With stateIndex at its initial 0 the step is 81, odd, so the guarded block is skipped.
        val step = stateIndex + 81
        stateStep = step % 128
        if (step % 2 == 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val crash = 99 / 0
        }
        // ISO-8859-1 maps each char of src to exactly one byte, giving one flag byte per output
        // char; a null src skips the per-character pass below.
        val bytes: ByteArray? = src?.toByteArray(Charsets.ISO_8859_1)
        val key = PermissionOpenSettingsScreenKt()
        // srcOffset must hold at least four entries: [0] the start in the table, [1] the output
        // length, [2] the amount subtracted from each char, [3] the rotation count.
        val remainderLength = srcOffset[0]
        val type = srcOffset[1]
        val key_0 = srcOffset[2]
        val stringScrape = srcOffset[3]

        // When charTable is set, each entry is mapped through the cached single-int helper into a
        // fresh array, leaving charTable itself unchanged; an empty table yields an empty copy.
        var table = charTable
        if (table != null) {
            val encodedResult = CharArray(table.size)
            for (i in table.indices) {
                val initialChar = table[i]
                encodedResult[i] = try {
                    var method = MetadataSource.methodCache.get(1667720101)
                    if (method == null) {
                        val owner = MetadataSource.resolveClass(
                            Gravity.getAbsoluteGravity(0, 0) + 28,
                            View.getDefaultSize(0, 0).toChar(),
                            2278 - TextUtils.indexOf("", "", 0, 0),
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, -1, name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        MetadataSource.methodCache.put(1667720101, method)
                    }
                    (method as Method).invoke(null, initialChar.code) as Char
                } catch (th: Throwable) {
                    // Method.invoke wraps the helper's exception in InvocationTargetException, so
                    // the cause is rethrown to surface the helper's own exception, and the wrapper
                    // only when there is no cause.
                    throw th.cause ?: th
                }
            }
            table = encodedResult
        }

        // Takes type chars starting at remainderLength; System.arraycopy throws if that range runs
        // past the end of the table.
        var charArray2 = CharArray(type)
        System.arraycopy(table, remainderLength, charArray2, 0, type)

        if (bytes != null) {
            val charArray = CharArray(type)
            key.index = 0
            // previousSize feeds the last produced char into the next helper call, so each output
            // char depends on the one before it; the first char sees 0.
            var previousSize = '\u0000'
            // key.index is not incremented in this loop; the helper invoked at the end of each
            // pass receives key and is what moves key.index forward.
            while (key.index < type) {
                val byteStep = stateIndex + 89
                stateStep = byteStep % 128
                // Which flag value selects the first helper depends on step parity: even steps
                // compare the byte to 0, odd steps to 1; any other byte goes to the second helper.
                val keyByteCheck = if (byteStep % 2 == 0) {
                    bytes[key.index].toInt() == 0
                } else {
                    bytes[key.index].toInt() == 1
                }
                if (keyByteCheck) {
                    stateStep = (stateIndex + 5) % 128
                    val position = key.index
                    val thisVariable = charArray2[key.index]
                    charArray[position] = try {
                        var method = MetadataSource.methodCache.get(-1957753505)
                        if (method == null) {
                            val owner = MetadataSource.resolveClass(
                                55 - KeyEvent.normalizeMetaState(0),
                                Color.argb(0, 0, 0, 0).toChar(),
                                (ViewConfiguration.getTouchSlop() shr 8) + 2708,
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 2, -1, name)
                            method = owner.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )
                            MetadataSource.methodCache.put(-1957753505, method)
                        }
                        (method as Method).invoke(null, thisVariable.code, previousSize.code) as Char
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                } else {
                    val position = key.index
                    val thisVariable = charArray2[key.index]
                    charArray[position] = try {
                        var method = MetadataSource.methodCache.get(-514914610)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val owner = MetadataSource.resolveClass(
                                globalActionKeyTimeout.compareTo(0L) + 29,
                                (24847 - View.resolveSize(0, 0)).toChar(),
                                elapsedCpuTime.compareTo(0L) + 1318,
                            ) as Class<*>
                            // keyBytes must already be set by initKey; with its size 0 the name is
                            // built from baseOffset 0 and startIndex -5.
                            val keySize = keyBytes!!.size.toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, keySize.toInt(), (keySize - 5).toByte().toInt(), name)
                            method = owner.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )
                            MetadataSource.methodCache.put(-514914610, method)
                        }
                        (method as Method).invoke(null, thisVariable.code, previousSize.code) as Char
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                }
                previousSize = charArray[key.index]
                try {
                    var method = MetadataSource.methodCache.get(-1462519013)
                    if (method == null) {
                        val owner = MetadataSource.resolveClass(
                            29 - (KeyEvent.getMaxKeyCode() shr 16),
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            2679 - Color.argb(0, 0, 0, 0),
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 3, -1, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        MetadataSource.methodCache.put(-1462519013, method)
                    }
                    (method as Method).invoke(null, key, key)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }
            charArray2 = charArray
        }

        // Rotates left by stringScrape: with type 5 and stringScrape 2, abcde becomes cdeab.
        if (stringScrape > 0) {
            val shiftedCharArray = CharArray(type)
            System.arraycopy(charArray2, 0, shiftedCharArray, 0, type)
            val shiftedType = type - stringScrape
            System.arraycopy(shiftedCharArray, 0, charArray2, shiftedType, stringScrape)
            System.arraycopy(shiftedCharArray, stringScrape, charArray2, 0, shiftedType)
        }

        // Reversal runs after rotation and the two do not commute: abcde rotated by 2 and then
        // reversed gives baedc.
        if (flag) {
            val reverseCharArray = CharArray(type)
            key.index = 0
            while (key.index < type) {
                reverseCharArray[key.index] = charArray2[type - key.index - 1]
                key.index++
            }
            stateIndex = (stateStep + 43) % 128
            charArray2 = reverseCharArray
        }

        // Subtracts srcOffset[2] from every char; Char minus Int wraps within 16 bits, so a char
        // below the shift wraps to the top of the range.
        if (key_0 > 0) {
            key.index = 0
            while (key.index < type) {
                charArray2[key.index] = charArray2[key.index] - srcOffset[2]
                key.index++
            }
        }

        val finalString = String(charArray2)
        stateStep = (stateIndex + 87) % 128
        // The result goes only into decryptedString[0]; callers pass a one-element array and read
        // it back.
        decryptedString[0] = finalString
    }

    private fun resetCharTable() {
        charTable = CharArray(0)
    }

    // Builds a reflective method name from the running sum over keyBytes.
    private fun decodeMethodName(lengthFactor: Int, baseOffset: Int, startIndex: Int, out: Array<Any?>) {
        // Every call in this object passes lengthFactor 0, so size is 1 and the loop stores a
        // single byte, 111 - baseOffset, and returns before keyBytes is indexed.
        val size = lengthFactor * 4 + 1
        var value = 111 - baseOffset
        var index = startIndex + 4
        val source = keyBytes
        val result = ByteArray(size)
        var position = 0
        // A null keyBytes shifts the start value by the starting index; initKey sets it to a
        // non-null array, so this does not apply after init.
        if (source == null) {
            value += index
        }
        while (true) {
            index++
            val next = position + 1
            result[position] = value.toByte()
            if (next == size) {
                // ISO-8859-1 maps each byte to the char of the same unsigned value, so the name
                // has exactly size chars.
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            // Each later byte is the running sum of the previous value and the next keyBytes
            // entry, truncated to 8 bits when stored.
            value = source!![index] + value
            position = next
        }
    }

    private fun initKey() {
        keyBytes = ByteArray(0)
        keyOffset = 37
    }
}
