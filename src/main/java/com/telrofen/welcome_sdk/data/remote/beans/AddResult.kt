/*
 * Models a result carrying two boolean flags, classification and readability, which fromJson reads
 * from a JSONObject and which the accessors, equals, hashCode and toString expose. The JSON key
 * names and the toString labels are not literals: decodeString and decodeChars build them at run
 * time. They fill a char buffer and pass each char through a method found by reflection on a class
 * from MetadataSource.loadClass, and decodeBytes and decodeNameBytes supply those method names.
 * Each Method found is stored in MetadataSource.methodCache under a fixed integer key, so only the
 * first use pays for the lookup. File-level and companion state is set once at class load, and
 * most methods also advance shared counters modulo 128.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.Approval
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.MetadataSource

import java.lang.reflect.Method

import org.json.JSONObject

/**
 * Read by decodeBytes only after the first byte has been written. With a length of 1, as at its
 * one call site, this table is never indexed.
 */
private var byteTable: ByteArray? = null
private var byteBase: Int = 0
/**
 * Set by initKeySeed. decodeString XORs it with a fixed mask to form the key for Approval.decode,
 * and also passes it unchanged as the third argument of the per-character reflected method.
 */
private var keyHash: Long = 0
private var decodeCounter: Int = 0
private var decodeIndex: Int = 0
private var counter: Int = 0
private var index: Int = 0

/**
 * Property initializers run in file order, so this block runs after the defaults above. It fills
 * byteTable, resets the counters and sets keyHash, which decodeString and decodeBytes read
 * afterwards.
 */
private val classInit: Unit = run {
    initTables()
    decodeCounter = 0
    decodeIndex = 1
    counter = 0
    index = 1
    initKeySeed()
    // With index just set to 1, counter becomes (1 + 51) % 128 = 52.
    val i: Int = index + 51
    counter = i % 128
    val i2: Int = i % 2
}

private fun initTables() {
    byteTable = ByteArray(0)
    byteBase = 224
}

private fun initKeySeed() {
    keyHash = 3602393533809688232L
}

// Decodes an obfuscated string and stores the result in objArr[0].
private fun decodeString(str: String?, i: Int, objArr: Array<Any?>) {
    val i1 = 2 % 2
    val charArray: CharArray?
    if (str != null) {
        charArray = str.toCharArray()
        val i2 = decodeCounter + 119
        decodeIndex = i2 % 128
        if (i2 % 2 == 0) {
            val i3 = 5 / 2
        }
    } else {
        charArray = null
    }
    // The buffer returned by Approval.decode holds a four-char prefix followed by the payload.
    // Only chars from index 4 onward reach the result, so the buffer must be at least four chars
    // long or the final String constructor gets a negative count.
    val approval = Approval()
    val decoded: CharArray = Approval.decode(keyHash xor 0x2ad19033ea92712cL, charArray, i)
    approval.index = 4
    // approval.index starts at 4 and approval.offset is kept at index - 4, i.e. the slot in the
    // returned string. Nothing in the loop body increments approval.index itself, so the loop ends
    // only because the method invoked with approval at cache key -476817111 moves it forward.
    while (approval.index < decoded.size) {
        approval.offset = approval.index - 4
        val position = approval.index
        // Each char is XORed with one of the four prefix chars, chosen by position % 4. For
        // example, position 6 combines decoded[6] with decoded[2] and gets offset 2.
        val l = (decoded[position].code xor decoded[position % 4].code).toLong()
        val l1 = approval.offset.toLong()
        val l2 = keyHash
        val charValue: Char
        try {
            // This runs only on a cache miss. The class comes from MetadataSource.loadClass, the
            // method name comes from decodeBytes, and the lookup asks for three long parameters to
            // match the (l, l1, l2) call below.
            var method: Any? = MetadataSource.methodCache.get(962248284)
            if (method == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                val cls = MetadataSource.loadClass(
                    58 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                    (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                    986 - android.os.Process.getGidForName("")
                ) as Class<*>
                val b: Byte = 0
                val b1: Byte = b
                val os2 = arrayOfNulls<Any>(1)
                decodeBytes(b.toShort(), b1.toInt(), b1.toInt(), os2)
                val name = os2[0] as String
                val longType = java.lang.Long.TYPE
                method = cls.getMethod(name, longType, longType, longType)
                MetadataSource.methodCache.put(962248284, method)
            }
            // The invoked method must return a Char, or the cast throws ClassCastException.
            charValue = (method as Method).invoke(null, l, l1, l2) as Char
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException.
            // Rethrowing its cause surfaces the original exception, while other throwables pass
            // through as they are.
            throw e.cause ?: e
        }
        // The result is written back in place. Writes start at index 4, so slots 0 to 3 stay
        // untouched and later positions still XOR against the original prefix.
        decoded[position] = charValue
        try {
            var method: Any? = MetadataSource.methodCache.get(-476817111)
            if (method == null) {
                method = (MetadataSource.loadClass(
                    46 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                    (ImageFormat.getBitsPerPixel(0) + 50261).toChar(),
                    3284 - TextUtils.indexOf("", "", 0, 0)
                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                MetadataSource.methodCache.put(-476817111, method)
            }
            (method as Method).invoke(null, approval, approval)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val i2 = decodeIndex + 83
        decodeCounter = i2 % 128
        val i3 = i2 % 2
    }
    objArr[0] = String(decoded, 4, decoded.size - 4)
}

// Builds a short name from the byte table and stores it in objArr[0].
private fun decodeBytes(s: Short, i: Int, i1: Int, objArr: Array<Any?>) {
    // With i1 = 0, as in the only call, length is 1, so just one byte of value 118 - 4*s is
    // written before returning.
    val length = 1 - i1 * 3
    val table = byteTable
    var value = 118 - s * 4
    var position = 4 - i * 4
    val bytes = ByteArray(length)
    var count: Int
    // A null table would switch the start value to position + length. initTables sets a non-null
    // array, so the value from above is kept.
    if (table == null) {
        var next = position
        count = 0
        next++
        value = position + length
        position = next
    } else {
        count = 0
    }
    while (true) {
        bytes[count] = value.toByte()
        if (++count == length) {
            // ISO-8859-1 maps each byte to the char with the same unsigned value, so the name has
            // exactly one char per byte.
            objArr[0] = String(bytes, Charsets.ISO_8859_1)
            return
        }
        // Each further byte adds the next table entry to the running value, so table entries act
        // as deltas from the previous byte.
        val b = table!![position]
        position++
        value += b
    }
}

/**
 * Both flags are fixed at construction, and no setter exists in this class. equals compares them
 * field by field, and fromJson is the JSON entry point.
 */
public class AddResult(private val classification: Boolean, private val readability: Boolean) {

    /**
     * Returns the constructor value unchanged. The arithmetic around it only moves counter and
     * index modulo 128 and never affects the result.
     */
    fun classification(): Boolean {
        val i = 2 % 2
        val i1 = index + 75
        counter = i1 % 128
        val i2 = counter
        val i3 = i1 % 2
        val result = classification
        val i4 = i2 + 113
        index = i4 % 128
        val i5 = i4 % 2
        return result
    }

    /**
     * Like classification(), this returns the stored flag as it is and only advances the shared
     * counters.
     */
    fun readability(): Boolean {
        val i = 2 % 2
        val i1 = counter + 47
        index = i1 % 128
        val i2 = index
        val i3 = i1 % 2
        val result = readability
        val i4 = i2 + 119
        counter = i4 % 128
        val i5 = i4 % 2
        return result
    }

    public companion object {
        /**
         * Read by decodeNameBytes. initCharTables leaves it empty, so only names of a single byte,
         * built with i = 0 as at every call site, avoid indexing it.
         */
        private var charTable: ByteArray? = null
        private var charBase: Int = 0
        private var charDecodeCounter: Int = 0
        private var charDecodeIndex: Int = 0
        private var parseCounter: Int = 0
        private var parseIndex: Int = 0
        /**
         * Passed as the second int argument, next to each char code, to the per-character
         * reflected method in decodeChars.
         */
        private var charKey: Int = 0

        /**
         * Runs when the companion is first initialized. It sets the table and charKey before any
         * decodeChars call reads them.
         */
        init {
            initCharTables()
            charDecodeCounter = 0
            charDecodeIndex = 1
            parseCounter = 0
            parseIndex = 1
            charKey = 1462995274
        }

        @JvmStatic
        fun computeHash(objArr: Array<Any?>, i: Int, i1: Int, i2: Int): Any {
            val i3 = 0
            val result = objArr[0] as AddResult
            val i4 = 2 % 2
            val i5 = counter + 25
            var i6 = i5 % 128
            index = i6
            val i7 = i5 % 2
            var classificationBit = if (result.classification) 1 else 0
            if (classificationBit != 0) {
                val i8 = i6 + 67
                counter = i8 % 128
                val i9 = i8 % 2
                classificationBit = 1
            }
            // classification contributes 31 to the hash, and the readability bit is added on top.
            // For example, (true, false) gives 31 and (false, false) gives 0.
            val i8 = classificationBit * 31
            var readabilityBit = if (result.readability) 1 else 0
            if (readabilityBit != 0) {
                val i9 = i6 + 99
                counter = i9 % 128
                readabilityBit = if (i9 % 2 == 0) 1 else i3
                i6 += 47
                counter = i6 % 128
                val i10 = i6 % 2
            }
            return i8 + readabilityBit
        }

        /**
         * A null object yields null. Otherwise each flag is read with optBoolean, which returns
         * false for a missing or non-boolean key, so even an empty JSONObject produces
         * AddResult(false, false).
         */
        fun fromJson(json: JSONObject?): AddResult? {
            val i = 2 % 2
            val i1 = parseIndex + 115
            var i2 = i1 % 128
            parseCounter = i2
            val i3 = i1 % 2
            if (json == null) {
                i2 += 89
                parseIndex = i2 % 128
                if (i2 % 2 == 0) {
                    throw NullPointerException()
                }
                return null
            }
            // The first key is built by decodeChars with rotation i4, length i5 and a per-char
            // offset i6, each derived from a platform call plus a constant. intern() returns the
            // canonical instance of the decoded key.
            val i4 = View.getDefaultSize(0, 0) + 7
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val i5 = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 14
            val i6 = 134 - View.getDefaultSize(0, 0)
            val os = arrayOfNulls<Any>(1)
            decodeChars(i4, i5, "", i6, false, os)
            // Only the two keys built here are read, and any other fields in the JSON are ignored.
            val optBoolean = json.optBoolean((os[0] as String).intern())
            val minVolume = AudioTrack.getMinVolume()
            val i7 = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 10
            val i8 = (ViewConfiguration.getPressedStateDuration() shr 16) + 11
            // The second key is built the same way, from its own length and offset, and supplies
            // the readability flag.
            val i9 = 133 - View.combineMeasuredStates(0, 0)
            val os2 = arrayOfNulls<Any>(1)
            decodeChars(i7, i8, "", i9, false, os2)
            val optBoolean1 = json.optBoolean((os2[0] as String).intern())
            return AddResult(optBoolean, optBoolean1)
        }

        // Decodes an obfuscated string and stores the result in objArr[0].
        private fun decodeChars(i: Int, i1: Int, str: String?, i2: Int, z: Boolean, objArr: Array<Any?>) {
            val i3 = 2 % 2
            // Each of the first i1 chars of str is shifted by i2 and then replaced by the result
            // of the reflected method at cache key 2081326981, called with the char code and
            // charKey. str must therefore hold at least i1 chars.
            val chars: CharArray? = str?.toCharArray()
            val state = DecodeState()
            var result = CharArray(i1)
            state.index = 0
            // As in decodeString, state.index is not incremented here. The method invoked with
            // state at cache key 1709355031 has to advance it for the loop to end.
            while (state.index < i1) {
                state.current = chars!![state.index]
                result[state.index] = state.current + i2
                val position = state.index
                val c = result[position]
                val key = charKey
                val charValue: Char
                try {
                    var method: Any? = MetadataSource.methodCache.get(2081326981)
                    if (method == null) {
                        val i6 = KeyEvent.getDeadChar(0, 0) + 29
                        val c1 = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val cls = MetadataSource.loadClass(
                            i6, c1,
                            2651 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = (b + 1).toByte()
                        val os2 = arrayOfNulls<Any>(1)
                        decodeNameBytes(b.toShort(), b1, (b1 - 1).toByte().toInt(), os2)
                        val name = os2[0] as String
                        val intType = java.lang.Integer.TYPE
                        // The lookup asks for two int parameters, matching the invoke call with
                        // (c.code, key). On later calls the Method is taken from the cache
                        // instead.
                        method = cls.getMethod(name, intType, intType)
                        MetadataSource.methodCache.put(2081326981, method)
                    }
                    charValue = (method as Method).invoke(null, c.code, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                result[position] = charValue
                try {
                    var method: Any? = MetadataSource.methodCache.get(1709355031)
                    if (method == null) {
                        val cls = MetadataSource.loadClass(
                            29 - KeyEvent.keyCodeFromString(""),
                            (35064 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                            TextUtils.indexOf("", "", 0, 0) + 2002
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val os2 = arrayOfNulls<Any>(1)
                        decodeNameBytes(b.toShort(), b1, b1.toInt(), os2)
                        method = cls.getMethod(os2[0] as String, Any::class.java, Any::class.java)
                        MetadataSource.methodCache.put(1709355031, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // When i > 0, the buffer is rotated left by i and the first i chars move to the end.
            // For example, with i1 = 5 and i = 2, abcde becomes cdeab. This requires i <= i1.
            if (i > 0) {
                state.shift = i
                val rotated = CharArray(i1)
                System.arraycopy(result, 0, rotated, 0, i1)
                System.arraycopy(rotated, 0, result, i1 - state.shift, state.shift)
                System.arraycopy(rotated, state.shift, result, 0, i1 - state.shift)
                val i4 = charDecodeCounter + 13
                charDecodeIndex = i4 % 128
                val i5 = i4 % 2
            }
            // When z is set, the chars are copied in reverse order into a new array that then
            // replaces result. The branch reading result[i1 - index - 1] turns abc into cba, and
            // state.index again advances only through the reflected call.
            if (z) {
                val i4 = charDecodeCounter + 121
                charDecodeIndex = i4 % 128
                val reversed: CharArray
                if (i4 % 2 == 0) {
                    reversed = CharArray(i1)
                    state.index = 1
                } else {
                    reversed = CharArray(i1)
                    state.index = 0
                }
                while (state.index < i1) {
                    val i5 = charDecodeIndex + 113
                    charDecodeCounter = i5 % 128
                    if (i5 % 2 != 0) {
                        reversed[state.index] = result[i1 - state.index]
                        try {
                            var method: Any? = MetadataSource.methodCache.get(1709355031)
                            if (method == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val cls = MetadataSource.loadClass(
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 29,
                                    (35063 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                    2002 - View.resolveSize(0, 0)
                                ) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                val os2 = arrayOfNulls<Any>(1)
                                decodeNameBytes(b.toShort(), b1, b1.toInt(), os2)
                                method = cls.getMethod(os2[0] as String, Any::class.java, Any::class.java)
                                MetadataSource.methodCache.put(1709355031, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        reversed[state.index] = result[i1 - state.index - 1]
                        try {
                            var method: Any? = MetadataSource.methodCache.get(1709355031)
                            if (method == null) {
                                val i6 = 29 - Color.alpha(0)
                                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val cls = MetadataSource.loadClass(
                                    i6,
                                    ((if (convertQuartSecToDecDegrees > 0.0) 1
                                    else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 35064).toChar(),
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 2002
                                ) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                val os2 = arrayOfNulls<Any>(1)
                                decodeNameBytes(b.toShort(), b1, b1.toInt(), os2)
                                method = cls.getMethod(os2[0] as String, Any::class.java, Any::class.java)
                                MetadataSource.methodCache.put(1709355031, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    val i6 = charDecodeCounter + 49
                    charDecodeIndex = i6 % 128
                    val i7 = i6 % 2
                }
                result = reversed
            }
            // The returned string is built from the buffer after the optional rotation and
            // reversal.
            objArr[0] = String(result)
        }

        // Builds a short name from the byte table and stores it in objArr[0].
        private fun decodeNameBytes(s: Short, b: Byte, i: Int, objArr: Array<Any?>) {
            // The name is i*4 + 1 bytes long and starts at value 104 - 5*b, and each further byte
            // subtracts the next table entry. Every call site passes i = 0, so exactly one byte is
            // made and the table is never read.
            val last = i * 4
            var value = 104 - b * 5
            val table = charTable
            var position = s * 2 + 4
            val bytes = ByteArray(last + 1)
            var count: Int
            // A null table would start from position - last instead. initCharTables sets a
            // non-null array, so the value from above is kept.
            if (table == null) {
                val start = position
                count = 0
                position++
                value = start + -last
            } else {
                count = 0
            }
            while (true) {
                bytes[count] = value.toByte()
                // count is compared before it is incremented, so a name of last + 1 bytes stops
                // right after its final byte is written.
                if (count == last) {
                    objArr[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                count++
                val step = -table!![position]
                position++
                value += step
            }
        }

        /**
         * Invoked from the companion's init block before any other companion state is set.
         */
        private fun initCharTables() {
            charTable = ByteArray(0)
            charBase = 251
        }
    }

    /**
     * Identity is checked first, and then type, so a null or non-AddResult argument returns false.
     * Two instances are equal only when both flags match.
     */
    override fun equals(other: Any?): Boolean {
        val i = 2 % 2
        if (this === other) {
            return true
        }
        if (other !is AddResult) {
            val i1 = counter + 111
            index = i1 % 128
            val i2 = i1 % 2
            return false
        }
        val result: AddResult = other
        if (classification != result.classification) {
            val i1 = index + 111
            counter = i1 % 128
            if (i1 % 2 != 0) {
                val i2 = 86 / 0
            }
            return false
        }
        if (readability != result.readability) {
            val i1 = index + 89
            counter = i1 % 128
            if (i1 % 2 != 0) {
                throw NullPointerException()
            }
            return false
        }
        val i1 = counter + 21
        index = i1 % 128
        if (i1 % 2 == 0) {
            val i2 = 14 / 0
        }
        return true
    }

    /**
     * Wraps this in a one-element array for computeHash, along with two constants and the identity
     * hash. The result is cast back to Int.
     */
    override fun hashCode(): Int {
        return computeHash(
            arrayOf<Any?>(this), 1335291629, -1335291629,
            System.identityHashCode(this)
        ) as Int
    }

    /**
     * Builds label, classification, label, readability, label, where each label comes from
     * decodeString with an empty source and a key index derived from a platform call. The 50
     * passed to StringBuilder is only its initial capacity.
     */
    override fun toString(): String {
        val i = 2 % 2
        val classification = this.classification
        val readability = this.readability
        val builder = StringBuilder(50)
        val i1 = KeyEvent.getMaxKeyCode() shr 16
        val os = arrayOfNulls<Any>(1)
        decodeString("", i1, os)
        // intern() returns the canonical instance of each decoded label before it is appended.
        val builder1 = builder.append((os[0] as String).intern()).append(classification)
        val i2 = TextUtils.lastIndexOf("", '0', 0) + 1
        val os1 = arrayOfNulls<Any>(1)
        decodeString("", i2, os1)
        val builder2 = builder1.append((os1[0] as String).intern()).append(readability)
        val i3 = ViewConfiguration.getMaximumFlingVelocity() shr 16
        val os2 = arrayOfNulls<Any>(1)
        decodeString("", i3, os2)
        val s = builder2.append((os2[0] as String).intern()).toString()
        val i4 = index + 51
        counter = i4 % 128
        if (i4 % 2 != 0) {
            val i5 = 43 / 0
        }
        return s
    }
}
