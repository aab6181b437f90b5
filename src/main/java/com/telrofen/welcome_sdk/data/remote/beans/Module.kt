/*
 * Represents a named module paired with its ModuleConfiguration, built from JSON by fromJson.
 * fromJson reads a name and a configuration object, finds the Modules constant whose name matches,
 * and passes both to ModuleConfiguration.create; it yields null when no constant matches. The JSON
 * field names and the labels in toString are not written as literals but produced at run time by
 * decodeString and decryptString. Their helpers are static methods found by reflection and kept in
 * MetadataSource.methodCache under integer keys, so each lookup is paid only once. All instances
 * share the companion's tables, seed and counters, which the companion init block sets before any
 * decoder runs and which most methods advance modulo 128 as a side effect.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.DecodeBus
import com.telrofen.welcome_sdk.DecodeSession
import com.telrofen.welcome_sdk.MetadataSource
import com.telrofen.welcome_sdk.modules.Modules
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * Immutable pair of key and configuration; equals compares both fields and hashCode mixes both
 * hashes.
 */
class Module(private val key: String, private val moduleConfiguration: ModuleConfiguration) {

    /**
     * Both branches assign the stored key, so the result is the key itself; the counter arithmetic
     * only changes shared companion state.
     */
    fun getKeyValue(): String {
        // Worked example: with counterA at 0, step is 37 and counterB becomes 37, then counter
        // becomes 77 and counterB ends at 77.
        var counter = counterA
        val step = counter + 37
        counterB = step % 128
        val value: String
        if (step % 2 == 0) {
            value = key
            throw ArithmeticException("/ by zero")
        } else {
            value = key
        }
        counter += 77
        counterB = counter % 128
        return value
    }

    fun getConfigurationValue(): ModuleConfiguration {
        // configurationOf casts args[0] back to Module and returns its moduleConfiguration field,
        // so this is a roundabout read of that private field.
        return configurationOf(arrayOf<Any?>(this), 803706854, -803706854, System.identityHashCode(this)) as ModuleConfiguration
    }

    /**
     * Checks run cheapest first: identity, then type, then key text, then configuration, where !=
     * delegates to ModuleConfiguration.equals.
     */
    override fun equals(other: Any?): Boolean {
        val step = counterA + 61
        var next = step % 128
        counterB = next
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        // The identity shortcut returns before any field is compared.
        if (this === other) {
            return true
        }
        // The is check is false for null as well as for other types, so both return false here.
        if (other !is Module) {
            val mismatchStep = next + 83
            counterA = mismatchStep % 128
            next += 97
            counterA = next % 128
            return false
        }
        // String inequality in Kotlin compares content, not references, so two keys with equal
        // text pass this check.
        if (key != other.key) {
            val keyStep = counterA + 101
            counterB = keyStep % 128
            return false
        }
        // Only once the keys match does equality rest on the configuration objects.
        if (moduleConfiguration != other.moduleConfiguration) {
            return false
        }
        return true
    }

    /**
     * The key part of the hash depends on the parity of counterB + 19: an odd step gives
     * key.hashCode() - 18 and an even step gives key.hashCode() * 31, and the configuration hash
     * is added in either case.
     */
    override fun hashCode(): Int {
        val step = counterB + 19
        counterA = step % 128
        // Worked example: with counterB at 1, step is 20, which is even, so the key hash is
        // multiplied by 31 before the configuration hash is added.
        val hash = (if (step % 2 != 0) key.hashCode() - 18 else key.hashCode() * 31) + moduleConfiguration.hashCode()
        val nextStep = counterA + 31
        counterB = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
        return hash
    }

    /**
     * Builds the text as decoded label, key, decoded label, configuration, decoded label; each
     * label comes from decryptString with an offset and a length computed from platform calls.
     */
    override fun toString(): String {
        val keyText = key
        val configuration = moduleConfiguration
        // 60 is only the builder's starting capacity; it grows as needed if the appended text is
        // longer.
        val builder = StringBuilder(60)
        val firstOffset = (-16777101 - Color.rgb(0, 0, 0)).toByte()
        val firstLength = 11 - KeyEvent.keyCodeFromString("")
        val first = arrayOfNulls<Any>(1)
        decryptString(firstOffset, firstLength, "", first)
        // intern() returns the pooled canonical instance of the decoded label, so repeated calls
        // reuse one String object.
        val withKey = builder.append((first[0] as String).intern()).append(keyText)
        val uptime = SystemClock.elapsedRealtime()
        // The sign of elapsedRealtime, mapped to -1, 0 or 1, is added to a fixed base to form the
        // byte offset.
        val secondOffset = ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 30).toByte()
        val secondLength = Color.rgb(0, 0, 0) + 16777232
        val second = arrayOfNulls<Any>(1)
        decryptString(secondOffset, secondLength, "", second)
        val withConfiguration = withKey.append((second[0] as String).intern()).append(configuration)
        val maxVolume = AudioTrack.getMaxVolume()
        // Same pattern as above, using the sign of AudioTrack.getMaxVolume() in place of uptime.
        val thirdOffset = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 122).toByte()
        val thirdLength = (ViewConfiguration.getJumpTapTimeout() shr 16) + 1
        val third = arrayOfNulls<Any>(1)
        decryptString(thirdOffset, thirdLength, "", third)
        val text = withConfiguration.append((third[0] as String).intern()).toString()
        val step = counterA + 123
        counterB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * Holds state shared by every Module instance and by the decoders: lookup tables, their keys,
     * the seed and the parity counters.
     */
    companion object {
        /**
         * Delta table read by buildString once past the first byte.
         */
        private var byteTable: ByteArray? = null
        private var byteTableKey = 0
        /**
         * Character grid used by decryptString; each call remaps a copy and leaves this field as
         * it is.
         */
        private var charTable: CharArray? = null
        /**
         * Mapped through the same reflective helper as the table; the mapped value is the grid
         * width used in row * width + col.
         */
        private var charKey = '\u0000'
        private var loopCounterA = 0
        private var loopCounterB = 0
        /**
         * counterA and counterB are shared by every Module instance and stepped modulo 128 by each
         * public method.
         */
        private var counterA = 0
        private var counterB = 0

        /**
         * Delta table for buildKeyedString, the counterpart of byteTable for the decodeString
         * path.
         */
        private var keyedByteTable: ByteArray? = null
        private var tableKey = 0
        private var keyedLoopCounterA = 0
        private var keyedLoopCounterB = 0
        private var stateA = 0
        private var stateB = 0
        /**
         * Source characters that decodeString reads starting at its start argument.
         */
        private var keyedCharTable: CharArray? = null
        /**
         * Passed on every decodeString step to the helper that turns a mapped value into an output
         * value.
         */
        private var seed = 0L

        /**
         * Runs once when the companion is first loaded, so the tables are in place before any
         * decoder or fromJson call can reach them.
         */
        init {
            initByteTable()
            loopCounterA = 0
            loopCounterB = 1
            counterA = 0
            counterB = 1
            initCharTable()
            val step = counterA + 117
            counterB = step % 128

            initKeyedByteTable()
            keyedLoopCounterA = 0
            keyedLoopCounterB = 1
            stateA = 0
            stateB = 1
            // With an empty array here, any read of keyedCharTable in decodeString throws
            // ArrayIndexOutOfBoundsException.
            keyedCharTable = charArrayOf()
            seed = -7306118387495862910L
        }

        /** Returns the configuration of the module passed as the first argument. */
        @JvmStatic
        fun configurationOf(args: Array<Any?>, dispatchKey: Int, dispatchCheck: Int, identityHash: Int): Any? {
            // A ClassCastException is thrown if the first element is not a Module.
            val module = args[0] as Module
            val counter = counterA
            val step = counter + 39
            counterB = step % 128
            val configuration = module.moduleConfiguration
            val nextStep = counter + 103
            counterB = nextStep % 128
            return configuration
        }

        /**
         * Parses one module entry: reads the name field, matches it against Modules constants,
         * reads the configuration field, and returns a Module or null.
         */
        @JvmStatic
        fun fromJson(json: JSONObject): Module? {
            // The name field's key is not a literal; decodeString writes it into the one-slot
            // result array.
            val nameLength = 3 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val nameKey = (37728 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
            val nameStart = Process.myPid() shr 22
            val nameResult = arrayOfNulls<Any>(1)
            decodeString(nameLength, nameKey, nameStart, nameResult)
            // optString does not throw when the field is absent; the value is used as is for the
            // lookup below.
            val name = json.optString((nameResult[0] as String).intern())
            // Linear scan over Modules.values(); the first constant whose name equals the string
            // exactly, case included, wins.
            val allModules = Modules.values()
            val count = allModules.size
            var index = 0
            var matched: Modules?
            while (true) {
                // Running past the last constant leaves matched as null, which leads to the null
                // return below.
                if (index >= count) {
                    matched = null
                    break
                }
                val step = stateA + 69
                stateB = step % 128
                matched = allModules[index]
                if (matched.name == name) {
                    val matchStep = stateB + 1
                    stateA = matchStep % 128
                    break
                }
                index++
            }
            // The configuration field's key is decoded the same way as the name key, with its own
            // length, key character and start.
            val configLength = (ViewConfiguration.getEdgeSlop() shr 16) + 13
            val configKey = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
            val configStart = View.combineMeasuredStates(0, 0) + 3
            val configResult = arrayOfNulls<Any>(1)
            decodeString(configLength, configKey, configStart, configResult)
            var configJson = json.optJSONObject((configResult[0] as String).intern())
            // optJSONObject gives null when the field is missing or not an object; an empty
            // JSONObject takes its place so create always receives an object.
            if (configJson == null) {
                configJson = JSONObject()
            }
            // The key stored in the Module is the raw JSON string, which equals the matched
            // constant's name.
            if (matched != null) {
                val configuration = ModuleConfiguration.create(matched, configJson)
                return Module(name, configuration)
            }
            // Reached only when no constant matched.
            val step = stateB + 61
            stateA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }

        /** Decodes an obfuscated string through a character table mapped by reflectively resolved methods. */
        private fun decryptString(offset: Byte, length: Int, encoded: String?, result: Array<Any?>) {
            // The encoded text is read by index below, and pairs are taken from it two characters
            // at a time.
            val chars = encoded?.toCharArray()
            // Carries the pair position, the two characters and the row and column fields shared
            // with the reflective helpers.
            val session = DecodeSession()
            // The remapped copy replaces the local reference only; with the empty table set in
            // initCharTable, the loop runs zero times.
            var table = charTable
            if (table != null) {
                val tableLength = table.size
                val mapped = CharArray(tableLength)
                for (index in 0 until tableLength) {
                    val step = loopCounterB + 35
                    loopCounterA = step % 128
                    val c = table[index]
                    val mappedChar = try {
                        // The cache key here matches the one used for the grid width below, so
                        // whichever lookup runs first fills the slot for the other.
                        var method = MetadataSource.methodCache.get(529045432)
                        if (method == null) {
                            val owner = MetadataSource.resolveClass(
                                TextUtils.indexOf("", "", 0, 0) + 30,
                                (3147 - KeyEvent.normalizeMetaState(0)).toChar(),
                                AndroidCharacter.getMirror('0').code + 1052
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            buildString(0, 0, 0x33, name)
                            // The method name comes from buildString; getMethod finds a public
                            // method with one int parameter, invoked statically with a null
                            // receiver.
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            MetadataSource.methodCache.put(529045432, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a thrown exception in InvocationTargetException;
                        // rethrowing its cause surfaces the helper's own exception.
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                }
                table = mapped
            }
            // The key character goes through the same helper, and its code serves as the grid
            // width in every row * width + col index below.
            val keyChar = charKey
            val charValue = try {
                var method = MetadataSource.methodCache.get(529045432)
                if (method == null) {
                    val classLength = 30 - (ViewConfiguration.getTouchSlop() shr 8)
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val owner = MetadataSource.resolveClass(
                        classLength,
                        ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 3146).toChar(),
                        1100 - Color.red(0)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    buildString(0, 0, 0x33, name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    MetadataSource.methodCache.put(529045432, method)
                }
                (method as Method).invoke(null, keyChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // For an odd length the last character has no partner, so it is decoded alone by
            // subtracting the offset. Example: length 11 gives pairEnd 10 and decoded[10] =
            // chars[10] - offset.
            val decoded = CharArray(length)
            val pairEnd: Int
            if (length % 2 != 0) {
                pairEnd = length - 1
                decoded[pairEnd] = (chars!![pairEnd].code - offset).toChar()
            } else {
                pairEnd = length
            }
            // Pairs are processed only when there is at least one full pair.
            if (pairEnd > 1) {
                session.index = 0
                val step = loopCounterB + 61
                loopCounterA = step % 128
                while (session.index < pairEnd) {
                    session.first = chars!![session.index]
                    session.second = chars!![session.index + 1]
                    // Identical characters cannot be placed as two grid cells, so the pair is
                    // handled by arithmetic on the offset.
                    if (session.first == session.second) {
                        val sameStep = loopCounterB + 121
                        loopCounterA = sameStep % 128
                        if (sameStep % 2 != 0) {
                            decoded[session.index] = (session.first.code % offset).toChar()
                            decoded[session.index] = (session.second.code shr offset.toInt()).toChar()
                        } else {
                            decoded[session.index] = (session.first.code - offset).toChar()
                            decoded[session.index + 1] = (session.second.code - offset).toChar()
                        }
                        val afterStep = loopCounterB + 51
                        loopCounterA = afterStep % 128
                    } else {
                        // The helper receives the session and the width; after it returns, the
                        // branches read session.rowA, rowB, colA and colB.
                        val columnCheck = try {
                            var method = MetadataSource.methodCache.get(-696610871)
                            if (method == null) {
                                val owner = MetadataSource.resolveClass(
                                    79 - TextUtils.indexOf("", ""),
                                    (View.getDefaultSize(0, 0) + 49729).toChar(),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2571
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                buildString(0, 0, 0, name)
                                val intType = Int::class.javaPrimitiveType
                                method = owner.getMethod(
                                    name[0] as String,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java
                                )
                                MetadataSource.methodCache.put(-696610871, method)
                            }
                            (method as Method).invoke(
                                null,
                                session, session, charValue.code,
                                session, session, charValue.code,
                                session, session, charValue.code,
                                session, session, charValue.code,
                                session
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the helper's result equals colB, the first index comes from a
                        // second helper and the second from row * width + col.
                        if (columnCheck == session.colB) {
                            val firstIndex = try {
                                var method = MetadataSource.methodCache.get(1699246629)
                                if (method == null) {
                                    val classLength = (ViewConfiguration.getPressedStateDuration() shr 16) + 33
                                    val pointLength = PointF.length(0.0f, 0.0f)
                                    val owner = MetadataSource.resolveClass(
                                        classLength,
                                        ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 54756).toChar(),
                                        622 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    buildString(0, 0, 1, name)
                                    val intType = Int::class.javaPrimitiveType
                                    method = owner.getMethod(
                                        name[0] as String,
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, intType, Any::class.java
                                    )
                                    MetadataSource.methodCache.put(1699246629, method)
                                }
                                (method as Method).invoke(
                                    null,
                                    session, session, charValue.code, charValue.code,
                                    session, session, charValue.code, charValue.code,
                                    session, charValue.code, session
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Example: width 5, rowB 2 and colB 3 give index 13.
                            val secondIndex = session.rowB * charValue.code + session.colB
                            decoded[session.index] = table!![firstIndex]
                            decoded[session.index + 1] = table!![secondIndex]
                        } else if (session.rowA == session.rowB) {
                            val rowStep = loopCounterA + 79
                            loopCounterB = rowStep % 128
                            session.colA = (session.colA + charValue.code - 1) % charValue.code
                            session.colB = (session.colB + charValue.code - 1) % charValue.code
                            val firstIndex = session.rowA * charValue.code + session.colA
                            val secondIndex = session.rowB * charValue.code + session.colB
                            decoded[session.index] = table!![firstIndex]
                            decoded[session.index + 1] = table!![secondIndex]
                        } else {
                            val firstIndex = session.rowA * charValue.code + session.colB
                            val secondIndex = session.rowB * charValue.code + session.colA
                            decoded[session.index] = table!![firstIndex]
                            decoded[session.index + 1] = table!![secondIndex]
                        }
                    }
                    // Steps to the next pair; pairEnd is even, so the index never lands on the
                    // unpaired last character.
                    session.index += 2
                }
            }
            // A fixed XOR mask is the final step for every output character, the unpaired trailing
            // one included.
            for (index in 0 until length) {
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
            }
            // The string is returned through the caller's one-slot array.
            result[0] = String(decoded)
        }

        /**
         * Writes 1 - 2 * base bytes, the first from start + 71 and each later one by adding the
         * next table delta. With base 0, as at every call site here, one byte is written and the
         * method returns before the table is read.
         */
        private fun buildString(base: Byte, shift: Short, start: Byte, result: Array<Any?>) {
            val table = byteTable
            val size = 1 - base * 2
            var position = 3 - shift * 3
            var value = start + 71
            val bytes = ByteArray(size)
            var written = 0
            // When no table is present, the first byte comes from position + size instead of
            // start.
            if (table == null) {
                value = position + size
            }
            while (true) {
                position++
                val next = written + 1
                bytes[written] = value.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to the char of the same value, so no byte is
                    // rejected.
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = table!![position]
                written = next
                value += delta
            }
        }

        /**
         * The empty table makes the remap loop in decryptString do nothing, while charKey still
         * supplies the grid width.
         */
        internal fun initCharTable() {
            charKey = '\u7636'
            charTable = charArrayOf()
        }

        /**
         * Sets the delta table read by buildString.
         */
        internal fun initByteTable() {
            byteTable = byteArrayOf()
            byteTableKey = 240
        }

        /** Decodes an obfuscated string through values produced by reflectively resolved methods. */
        private fun decodeString(length: Int, keyChar: Char, start: Int, result: Array<Any?>) {
            // The loop never advances bus.index itself; it relies on the helper invoked with (bus,
            // bus) at the end of each pass to move it, or the loop would not end.
            val bus = DecodeBus()
            val values = LongArray(length)
            bus.index = 0
            while (bus.index < length) {
                // The parity of keyedLoopCounterA + 79 picks the branch. Example: with
                // keyedLoopCounterA at 0, step is 79, which is odd, so the branch reading start +
                // index runs.
                val step = keyedLoopCounterA + 79
                keyedLoopCounterB = step % 128
                if (step % 2 == 0) {
                    val position = bus.index
                    // The source position here is start divided by the index.
                    val source = keyedCharTable!![start / bus.index]
                    val mapped = try {
                        var method = MetadataSource.methodCache.get(113376761)
                        if (method == null) {
                            val owner = MetadataSource.resolveClass(
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 48,
                                (Process.myTid() shr 22).toChar(),
                                457 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            buildKeyedString(0, 0, 1, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            MetadataSource.methodCache.put(113376761, method)
                        }
                        (method as Method).invoke(null, source.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Each output value is computed from the mapped value, the loop index, the
                    // shared seed and the key character.
                    val busIndex = bus.index.toLong()
                    val seedValue = seed
                    val value = try {
                        var method = MetadataSource.methodCache.get(-818487838)
                        if (method == null) {
                            val owner = MetadataSource.resolveClass(
                                Color.argb(0, 0, 0, 0) + 38,
                                ((ViewConfiguration.getWindowTouchSlop() shr 8) + 8389).toChar(),
                                351 - Color.red(0)
                            ) as Class<*>
                            val longType = Long::class.javaPrimitiveType
                            method = owner.getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                            MetadataSource.methodCache.put(-818487838, method)
                        }
                        (method as Method).invoke(null, mapped, busIndex, seedValue, keyChar.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // position was captured before the helpers ran, so the value lands in the slot
                    // for this pass even after the index moves.
                    values[position] = value
                    try {
                        var method = MetadataSource.methodCache.get(201148045)
                        if (method == null) {
                            val owner = MetadataSource.resolveClass(
                                40 - Gravity.getAbsoluteGravity(0, 0),
                                KeyEvent.normalizeMetaState(0).toChar(),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 696
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            buildKeyedString(0, 0, 0, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            MetadataSource.methodCache.put(201148045, method)
                        }
                        (method as Method).invoke(null, bus, bus)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val position = bus.index
                    // The source character sits at start + index, so start picks where in the
                    // table this string begins.
                    val source = keyedCharTable!![start + bus.index]
                    val mapped = try {
                        var method = MetadataSource.methodCache.get(113376761)
                        if (method == null) {
                            val owner = MetadataSource.resolveClass(
                                47 - TextUtils.indexOf("", '0'),
                                View.MeasureSpec.getMode(0).toChar(),
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 457
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            buildKeyedString(0, 0, 1, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            MetadataSource.methodCache.put(113376761, method)
                        }
                        (method as Method).invoke(null, source.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val busIndex = bus.index.toLong()
                    val seedValue = seed
                    val value = try {
                        var method = MetadataSource.methodCache.get(-818487838)
                        if (method == null) {
                            val owner = MetadataSource.resolveClass(
                                38 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                ((ViewConfiguration.getFadingEdgeLength() shr 16) + 8389).toChar(),
                                350 - TextUtils.indexOf("", '0')
                            ) as Class<*>
                            val longType = Long::class.javaPrimitiveType
                            method = owner.getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                            MetadataSource.methodCache.put(-818487838, method)
                        }
                        (method as Method).invoke(null, mapped, busIndex, seedValue, keyChar.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Stored under the index saved at the top of the pass, before the advancing
                    // helper runs.
                    values[position] = value
                    try {
                        var method = MetadataSource.methodCache.get(201148045)
                        if (method == null) {
                            val classLength = Gravity.getAbsoluteGravity(0, 0) + 40
                            val classKey = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val owner = MetadataSource.resolveClass(
                                classLength,
                                classKey,
                                697 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            buildKeyedString(0, 0, 0, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            MetadataSource.methodCache.put(201148045, method)
                        }
                        (method as Method).invoke(null, bus, bus)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Second pass: the index is reset, then each stored Long becomes a character, again
            // with the reflective helper advancing the index.
            val chars = CharArray(length)
            bus.index = 0
            while (bus.index < length) {
                val step = keyedLoopCounterA + 117
                keyedLoopCounterB = step % 128
                // Converting to Int and then to Char keeps only the low 16 bits. Example: 0x10041L
                // yields the char with code 0x41.
                chars[bus.index] = values[bus.index].toInt().toChar()
                try {
                    var method = MetadataSource.methodCache.get(201148045)
                    if (method == null) {
                        val owner = MetadataSource.resolveClass(
                            ImageFormat.getBitsPerPixel(0) + 41,
                            View.getDefaultSize(0, 0).toChar(),
                            696 - KeyEvent.normalizeMetaState(0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildKeyedString(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        MetadataSource.methodCache.put(201148045, method)
                    }
                    (method as Method).invoke(null, bus, bus)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The decoded text goes back through the caller's one-slot array.
            result[0] = String(chars)
        }

        /**
         * Writes 1 - 3 * base bytes, the first from start * 4 + 97, stopping once written reaches
         * -3 * base. With base 0 it writes one byte without reading the table, and the call sites'
         * start values of 0 and 1 give two different one-byte names.
         */
        private fun buildKeyedString(base: Int, shift: Int, start: Int, result: Array<Any?>) {
            var value = start * 4 + 97
            val table = keyedByteTable
            val scaled = base * 3
            var position = 4 - shift * 4
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var written = -1
            // When no table is present, the first byte takes the start position into account and
            // reading begins one slot later.
            if (table == null) {
                var next = position
                next++
                written = -1
                value = position + value
                position = next
            }
            while (true) {
                written++
                bytes[written] = value.toByte()
                if (written == last) {
                    // ISO-8859-1 maps every byte to a char directly, so any value can be stored.
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = table!![position]
                position++
                value = delta + value
            }
        }

        /**
         * Sets the delta table read by buildKeyedString.
         */
        internal fun initKeyedByteTable() {
            keyedByteTable = byteArrayOf()
            tableKey = 11
        }
    }
}
