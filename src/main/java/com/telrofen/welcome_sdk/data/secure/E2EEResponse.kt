/*
 * Holds the server's public key and session id, and builds them from a JSON reply. fromJson parses
 * the JSON and gets each field name and the key algorithm name from decodeKey. It Base64-decodes
 * the key field into an X.509 spec, turns it into a PublicKey through KeyFactory and wraps it with
 * the session id. The companion keeps all decoder tables and counters as static state shared by
 * every instance, and the accessors, equals, hashCode and toString advance those counters modulo
 * 128. decodeText, decodeString, decodeKey and decodeKeyName resolve helper methods by reflection
 * once and cache them in MetadataSource.methodCache.
 */
package com.telrofen.welcome_sdk.data.secure

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.KeyCursor
import com.telrofen.welcome_sdk.MetadataSource
import com.telrofen.welcome_sdk.TextCursor
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Method
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

/**
 * Immutable pair of a public key and a session id; besides the instance fields, every method also
 * reads or writes the companion's shared counters.
 */
class E2EEResponse(
    private val publicKey: PublicKey,
    private val sessionId: String,
) {
    fun getPublicKey(): PublicKey {
        // Example: with indexB at 57, step is 94, indexA becomes 94 and indexB becomes (94 + 23) %
        // 128 = 117.
        val step = indexB + 37
        indexA = step % 128
        val value = publicKey
        // This write feeds the next call of any member that reads indexB, so the order of accessor
        // calls changes the counter values seen later.
        indexB = (indexA + 23) % 128
        return value
    }

    /**
     * The two indexA writes both derive from the indexB value read on entry, so only the second
     * one survives the call.
     */
    fun getSessionId(): String {
        val current = indexB
        indexA = (current + 119) % 128
        val value = sessionId
        indexA = (current + 77) % 128
        return value
    }

    /**
     * Checks identity first, then the type, then the key and then the session id; each check that
     * fails returns before the later fields are compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is E2EEResponse) {
            indexA = (indexB + 81) % 128
            return false
        }
        // PublicKey equality is left to the key class, which for the platform key implementations
        // compares the encoded key.
        if (publicKey != other.publicKey) {
            val step = indexB + 69
            indexA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return false
        }
        // Plain string equality; a session id of "" only equals another "".
        if (sessionId != other.sessionId) {
            return false
        }
        val step = indexB + 97
        indexA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return true
    }

    /**
     * Delegates to hashState with this instance as the single array element; the other three
     * arguments are not read by hashState.
     */
    override fun hashCode(): Int {
        return hashState(arrayOf(this), -1041884414, 1041884414, System.identityHashCode(this)) as Int
    }

    /**
     * Builds the text as a decoded prefix, the key's own toString, a decoded separator, the
     * session id and a decoded suffix.
     */
    override fun toString(): String {
        // The 68 is only the initial capacity; StringBuilder grows past it for long keys.
        val builder = StringBuilder(68)
        val prefix = arrayOfNulls<Any>(1)
        // decodeText returns its string through element 0 of the one-slot array, so the cast on
        // the next line needs that slot to hold a String.
        decodeText(null, "", null, 127 - (ViewConfiguration.getEdgeSlop() shr 16), prefix)
        // intern returns the canonical copy of the decoded text, so repeated calls share one
        // String instance for the same content.
        builder.append((prefix[0] as String).intern()).append(publicKey)
        val separator = arrayOfNulls<Any>(1)
        decodeText(null, "", null, ExpandableListView.getPackedPositionChild(0L) + 128, separator)
        builder.append((separator[0] as String).intern()).append(sessionId)
        val suffix = arrayOfNulls<Any>(1)
        decodeText(null, "", null, 127 - View.MeasureSpec.makeMeasureSpec(0, 0), suffix)
        val text = builder.append((suffix[0] as String).intern()).toString()
        // Updates the shared counter after the text is complete, so the counter does not affect
        // the returned string.
        indexB = (indexA + 79) % 128
        return text
    }

    /**
     * All fields here are static and shared by every E2EEResponse; the init block sets their
     * starting values once, when the class is first used.
     */
    companion object {
        // State of the text decoder used by the instance methods.
        private var dataBytes: ByteArray? = null
        /**
         * Only its lowest bit is read, as the base passed to decodeString when a cursor-stepping
         * method name is built.
         */
        private var dataKeyOffset: Int = 0
        /**
         * stateA and stateB are decodeText's counters; each update takes a sum of non-negative
         * values modulo 128, so they stay within 0 to 127.
         */
        private var stateA: Int
        private var stateB: Int
        /**
         * Counters advanced by the instance methods and hashState, kept in 0 to 127 by the same
         * modulo.
         */
        private var indexA: Int
        private var indexB: Int
        /**
         * Passed through a reflectively resolved method to get the shift that decodeText subtracts
         * from every output char.
         */
        private var seed: Int
        /**
         * decodeText checks reverseFlag first, then shiftFlag, and only uses the codes array when
         * both are false.
         */
        private var shiftFlag: Boolean
        private var reverseFlag: Boolean
        /**
         * Table that decodeText maps char by char through a reflective method before it indexes
         * into it; every decoded char comes from this mapped copy.
         */
        private var charTable: CharArray

        // State of the key decoder used by fromJson.
        private var keyNameBytes: ByteArray? = null
        private var keyNameSeed: Int = 0
        /**
         * keyStateA and keyStateB are decodeKey's counters, updated modulo 128 in its loops.
         */
        private var keyStateA: Int
        private var keyStateB: Int
        /**
         * Source chars for decodeKey; a call reads positions start through start + length - 1, so
         * those must lie inside the array.
         */
        private var keyChars: CharArray
        /**
         * Passed unchanged to the mixing method for every char that decodeKey produces.
         */
        private var keyMask: Long

        /**
         * The key decoder and the text decoder keep separate seeds, tables and counters, so work
         * in one does not move the other's counters.
         */
        init {
            dataBytes = byteArrayOf()
            dataKeyOffset = 175
            stateA = 0
            stateB = 1
            indexA = 0
            indexB = 1
            seed = 323760327
            shiftFlag = true
            reverseFlag = true
            charTable = charArrayOf()
            keyNameBytes = byteArrayOf()
            keyNameSeed = 149
            keyStateA = 0
            keyStateB = 1
            keyChars = charArrayOf()
            keyMask = -8970070061824014639L
            // At class load indexA is 0, so step is 57, indexB becomes 57 and the even-step branch
            // is not taken.
            val step = indexA + 57
            indexB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Malformed JSON throws JSONException from the JSONObject constructor, and getInstance
         * throws NoSuchAlgorithmException for an unsupported algorithm name. If the key bytes are
         * not a valid X.509 SubjectPublicKeyInfo, generatePublic throws InvalidKeySpecException.
         */
        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class, JSONException::class)
        fun fromJson(json: String): E2EEResponse {
            val jsonObject = JSONObject(json)
            // Each name decodeKey produces lands in a fresh one-slot array, so the three decodes
            // do not overwrite each other's results.
            val publicKeyName = arrayOfNulls<Any>(1)
            decodeKey(
                ExpandableListView.getPackedPositionGroup(0L) + 9,
                (41425 - View.MeasureSpec.getSize(0)).toChar(),
                android.os.Process.myPid() shr 22,
                publicKeyName,
            )
            // Flag 0 selects Base64.DEFAULT, and malformed Base64 input throws
            // IllegalArgumentException here, before any key parsing.
            val keyBytes = Base64.decode(jsonObject.optString((publicKeyName[0] as String).intern()), 0)
            // X509EncodedKeySpec expects DER-encoded SubjectPublicKeyInfo, the usual form of an
            // exported public key.
            val spec = X509EncodedKeySpec(keyBytes)
            val algorithmName = arrayOfNulls<Any>(1)
            decodeKey(
                3 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                ((KeyEvent.getMaxKeyCode() shr 16) + 32081).toChar(),
                9 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                algorithmName,
            )
            // The algorithm name comes from decodeKey rather than the JSON, so the reply cannot
            // choose the key type.
            val publicKey: PublicKey = KeyFactory.getInstance((algorithmName[0] as String).intern()).generatePublic(spec)
            val sessionIdName = arrayOfNulls<Any>(1)
            decodeKey(
                9 - TextUtils.getCapsMode("", 0, 0),
                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                android.os.Process.getGidForName("") + 13,
                sessionIdName,
            )
            // optString returns a fallback string instead of throwing when the field is absent, so
            // a missing session id does not abort parsing.
            val sessionId = jsonObject.optString((sessionIdName[0] as String).intern()) ?: ""
            return E2EEResponse(publicKey, sessionId)
        }

        /**
         * Returns a boxed Int that hashCode casts back; the flag, mode and cacheHash arguments are
         * never read.
         */
        @JvmStatic
        fun hashState(args: Array<Any?>, flag: Int, mode: Int, cacheHash: Int): Any {
            // The array must hold an E2EEResponse at index 0, or the cast throws
            // ClassCastException.
            val instance = args[0] as E2EEResponse
            val step = indexA + 111
            indexB = step % 128
            // The parity of indexA + 111 picks between the two formulas, so the branch taken
            // depends on the shared counter at call time.
            val raw = if (step % 2 == 0) {
                instance.publicKey.hashCode() + 13 shr instance.sessionId.hashCode()
            } else {
                // Combines the two field hashes in the usual way; key hash 2 and session hash 5
                // give 2 * 31 + 5 = 67.
                instance.publicKey.hashCode() * 31 + instance.sessionId.hashCode()
            }
            indexB = (indexA + 55) % 128
            return raw
        }

        // Decodes an obfuscated string from the char table into out[0].
        private fun decodeText(charSource: String?, byteSource: String?, codes: IntArray?, offset: Int, out: Array<Any?>) {
            var bytes: ByteArray? = null
            if (byteSource != null) {
                val step = stateB + 57
                stateA = step % 128
                if (step % 2 != 0) {
                    byteSource.toByteArray(Charsets.ISO_8859_1)
                    throw NullPointerException()
                }
                bytes = byteSource.toByteArray(Charsets.ISO_8859_1)
            }
            var chars: CharArray? = null
            if (charSource != null) {
                val step = stateB + 117
                stateA = step % 128
                chars = charSource.toCharArray()
            }
            // The cursor holds the output length and current position; the reflective stepping
            // method receives it twice, as both arguments.
            val cursor = TextCursor()
            var table = charTable
            val mapped = CharArray(table.size)
            // Rebuilds the table on every call by passing each char of charTable through the
            // cached reflective mapper, so charTable itself is never changed.
            for (position in table.indices) {
                val character = table[position]
                val converted = try {
                    // Looks the mapper up in the shared cache under a fixed key and resolves and
                    // stores it only on the first miss; later calls skip reflection lookup.
                    var method = MetadataSource.methodCache.get(798101214)
                    if (method == null) {
                        val owner = MetadataSource.resolveClass(
                            30 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            View.MeasureSpec.getSize(0) + 2909,
                        ) as Class<*>
                        val nameBase: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeString(nameBase.toInt(), nameBase.toShort(), (nameBase - 1).toByte(), name)
                        // getMethod with a primitive int parameter type matches only a public
                        // method taking int, not Integer.
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        MetadataSource.methodCache.put(798101214, method)
                    }
                    (method as Method).invoke(null, character.code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException;
                    // rethrowing the cause hands callers the original exception.
                    throw e.cause ?: e
                }
                mapped[position] = converted
            }
            table = mapped
            val currentSeed = seed
            // The shift is computed once per call from the seed and then applied to every output
            // char.
            val shift = try {
                var method = MetadataSource.methodCache.get(-934108285)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    method = (MetadataSource.resolveClass(
                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 37,
                        (8390 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                        350 - ExpandableListView.getPackedPositionChild(0L),
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    MetadataSource.methodCache.put(-934108285, method)
                }
                (method as Method).invoke(null, currentSeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // This branch needs byteSource to be non-null, since bytes is force-unwrapped below.
            if (reverseFlag) {
                stateA = (stateB + 87) % 128
                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                stateA = (stateB + 31) % 128
                while (cursor.index < cursor.length) {
                    stateA = (stateB + 5) % 128
                    // Reads bytes from last to first: with length 3, position 0 reads bytes[2].
                    // The byte is signed, so values from 0x80 up are negative before offset is
                    // added.
                    result[cursor.index] = (table[bytes[cursor.length - 1 - cursor.index] + offset].code - shift).toChar()
                    // cursor.index is not incremented in this loop; the reflective call that
                    // receives the cursor is the only thing that moves it forward.
                    try {
                        var method = MetadataSource.methodCache.get(1469797030)
                        if (method == null) {
                            val owner = MetadataSource.resolveClass(
                                40 - View.combineMeasuredStates(0, 0),
                                (android.os.Process.myPid() shr 22).toChar(),
                                736 - Drawable.resolveOpacity(0, 0),
                            ) as Class<*>
                            val nameBase = (dataKeyOffset and 1).toByte()
                            val nameCount = (nameBase - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeString(nameBase.toInt(), nameCount.toShort(), (nameCount - 1).toByte(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            MetadataSource.methodCache.put(1469797030, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Returns through out[0] and leaves the shiftFlag and codes branches unused for
                // this call.
                out[0] = String(result)
                return
            }
            // Reached only when reverseFlag is false; chars must then be non-null, so charSource
            // has to be given.
            if (shiftFlag) {
                cursor.length = chars!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    val step = stateA + 105
                    stateB = step % 128
                    if (step % 2 == 0) {
                        result[cursor.index] = (table[chars[cursor.length shl cursor.index].code shl offset].code - shift).toChar()
                        try {
                            var method = MetadataSource.methodCache.get(1469797030)
                            if (method == null) {
                                val owner = MetadataSource.resolveClass(
                                    TextUtils.indexOf("", "", 0, 0) + 40,
                                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                    TextUtils.indexOf("", "", 0, 0) + 736,
                                ) as Class<*>
                                val nameBase = (dataKeyOffset and 1).toByte()
                                val nameCount = (nameBase - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeString(nameBase.toInt(), nameCount.toShort(), (nameCount - 1).toByte(), name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                MetadataSource.methodCache.put(1469797030, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Walks the chars backwards like the byte branch, but subtracts offset
                        // from each char code instead of adding it.
                        result[cursor.index] = (table[chars[cursor.length - 1 - cursor.index].code - offset].code - shift).toChar()
                        try {
                            var method = MetadataSource.methodCache.get(1469797030)
                            if (method == null) {
                                val first = TextUtils.indexOf("", "", 0) + 40
                                val second = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val owner = MetadataSource.resolveClass(
                                    first,
                                    second,
                                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 735,
                                ) as Class<*>
                                val nameBase = (dataKeyOffset and 1).toByte()
                                val nameCount = (nameBase - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeString(nameBase.toInt(), nameCount.toShort(), (nameCount - 1).toByte(), name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                MetadataSource.methodCache.put(1469797030, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                out[0] = String(result)
                return
            }
            // Fallback branch, needing codes to be non-null; unlike the other branches it advances
            // the cursor itself.
            cursor.length = codes!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                stateA = (stateB + 23) % 128
                // With length 2, position 0 reads codes[1] and position 1 reads codes[0], each
                // minus offset, used as an index into the table.
                result[cursor.index] = (table[codes[cursor.length - 1 - cursor.index] - offset].code - shift).toChar()
                cursor.index++
            }
            out[0] = String(result)
        }

        // Builds a reflective member name from dataBytes into result[0].
        private fun decodeString(baseIndex: Int, dest: Short, length: Byte, result: Array<Any?>) {
            // The first output byte is 66 - baseIndex, and each later byte adds the next dataBytes
            // entry to the running value.
            var value = 66 - baseIndex
            var keyIndex = length + 4
            val source = dataBytes
            val scaled = dest * 3
            // The name is 1 - 3 * dest bytes long: a dest of 0 gives one byte, and a dest of -1
            // gives four bytes with last = 3.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            // With no source array the first byte comes from last + keyIndex instead; the loop
            // then returns right away only when last is 0.
            if (source == null) {
                value = last + keyIndex
            }
            // Writes a byte before testing for the end, so position last is filled before the
            // ISO-8859-1 string is built.
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                keyIndex++
                position++
                value += source!![keyIndex]
            }
        }

        // Decodes an obfuscated string from keyChars into out[0].
        private fun decodeKey(length: Int, mask: Char, start: Int, out: Array<Any?>) {
            // Runs in two passes: first every char is mapped and mixed into a long, then each long
            // is cut down to a char.
            val cursor = KeyCursor()
            // Holds the mixed value for each position; length must be non-negative, or the array
            // allocation throws.
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                // Throws ArrayIndexOutOfBoundsException when start + index runs past the end of
                // keyChars.
                val character = keyChars[start + cursor.index]
                // The first cached method turns a char code into a long, which then feeds the
                // mixing method.
                val code = try {
                    var method = MetadataSource.methodCache.get(113376761)
                    if (method == null) {
                        val owner = MetadataSource.resolveClass(
                            48 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            KeyEvent.keyCodeFromString("").toChar(),
                            457 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        ) as Class<*>
                        val nameBase: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeKeyName(nameBase, nameBase.toShort(), nameBase + 1, name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        MetadataSource.methodCache.put(113376761, method)
                    }
                    (method as Method).invoke(null, character.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mixer receives the mapped code, the position as a long, the shared keyMask
                // and the caller's mask char.
                val index = cursor.index.toLong()
                val currentMask = keyMask
                val mixed = try {
                    var method = MetadataSource.methodCache.get(-818487838)
                    if (method == null) {
                        val first = 38 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        val second = (8388 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val owner = MetadataSource.resolveClass(
                            first,
                            second,
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 350,
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = owner.getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                        MetadataSource.methodCache.put(-818487838, method)
                    }
                    (method as Method).invoke(null, code, index, currentMask, mask.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The position is saved before the stepping call, so the value is stored at the
                // index it was computed for, even though that call moves the cursor.
                values[position] = mixed
                // As in decodeText, this loop never increments cursor.index itself; the cached
                // stepping method advances it.
                try {
                    var method = MetadataSource.methodCache.get(201148045)
                    if (method == null) {
                        val owner = MetadataSource.resolveClass(
                            (android.os.Process.myTid() shr 22) + 40,
                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                            696 - (android.os.Process.myPid() shr 22),
                        ) as Class<*>
                        val nameBase: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeKeyName(nameBase, nameBase.toShort(), nameBase.toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        MetadataSource.methodCache.put(201148045, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The second pass starts again from 0 and fills exactly length chars.
                keyStateB = (keyStateA + 49) % 128
            }
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                keyStateB = (keyStateA + 63) % 128
                // toInt().toChar() keeps only the low 16 bits, so a mixed value of 0x10041 becomes
                // char 0x0041.
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    var method = MetadataSource.methodCache.get(201148045)
                    if (method == null) {
                        val owner = MetadataSource.resolveClass(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 40,
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            AndroidCharacter.getMirror('0').code + 648,
                        ) as Class<*>
                        val nameBase: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeKeyName(nameBase, nameBase.toShort(), nameBase.toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        MetadataSource.methodCache.put(201148045, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result goes out through out[0]; callers cast it to String and intern it.
            val text = String(chars)
            val step = keyStateA + 107
            keyStateB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            out[0] = text
        }

        // Builds a reflective member name from keyNameBytes into out[0].
        private fun decodeKeyName(base: Byte, count: Short, start: Int, out: Array<Any?>) {
            // start scales the first byte: start 0 gives 97 and start 1 gives 101.
            var value = start * 4 + 97
            val source = keyNameBytes
            // position starts at 3 - 3 * count and is incremented before each later read, so count
            // picks the first keyNameBytes entry used.
            var position = 3 - count * 3
            val scaled = base * 2
            // The name has 1 - 2 * base bytes; every current caller passes 0, so one byte is
            // written and the loop returns before it reads keyNameBytes.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = -1
            // Without a source array the starting value is shifted by -position, which for count 0
            // is -3.
            if (source == null) {
                index = -1
                value = -position + value
            }
            // Every later byte is the running value minus the next keyNameBytes entry; the loop
            // stops when index reaches last.
            while (true) {
                index++
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value = -source!![position] + value
            }
        }
    }
}
