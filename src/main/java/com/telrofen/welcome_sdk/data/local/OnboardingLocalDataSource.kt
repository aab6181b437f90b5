/*
 * Stores one string value in SharedPreferences in encrypted form under an encrypted key, and a
 * second value as plain text under a plain key. Key names and the list separator are not literals:
 * decodeString builds them at runtime by running packed int pairs through a 16-round cipher whose
 * helpers are looked up reflectively through MetadataSource. setPreferences must run before any
 * accessor, because all of them read the lateinit preferences. write passes through invokeWrite to
 * writeInternal, which saves the encrypted bytes as a bracketed list that readValue parses back
 * before it decrypts.
 */
package com.telrofen.welcome_sdk.data.local

import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.MetadataSource
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils
import timber.log.Timber
import java.lang.reflect.Method

object OnboardingLocalDataSource {

    /**
     * Supplies the per-step increments that decodeName adds to each name byte after the first.
     */
    private var nameTable: ByteArray? = byteArrayOf()
    /**
     * Only its masked form reaches decodeName: 110 and 0x18 is 8.
     */
    private var nameSeed = 110
    /**
     * Source words for decodeString's key schedule, each passed through a reflective transform
     * before use.
     */
    private var roundKeys: IntArray? = intArrayOf()

    /**
     * Unset until setPreferences runs. readValue and writeInternal catch the resulting exception,
     * log it and do nothing more, while readRaw and writeRaw let it propagate.
     */
    private lateinit var preferences: SharedPreferences

    @JvmStatic
    fun setPreferences(preferences: SharedPreferences) {
        this.preferences = preferences
    }

    @JvmStatic
    fun readValue(): String? {
        try {
            // The lookup key is the decoded name passed through SecurityUtils.encryptKey, the same
            // transform writeInternal applies when it stores non-empty values.
            val raw = preferences.getString(
                SecurityUtils.encryptKey(
                    decodeString(intArrayOf(), (ViewConfiguration.getLongPressTimeout() shr 16) + 10).intern()
                ),
                null
            ) ?: return null
            // The stored value has the form "[b1, b2, ...]"
            val bytes = raw.substring(1, raw.length - 1)
                .split(
                    decodeString(
                        intArrayOf(-195696303, 861202242),
                        ((Process.getThreadPriority(0) + 20) shr 6) + 2
                    ).intern()
                )
                .map { it.toByte() }
                .toByteArray()
            // Any failure along the way is caught below, logged, and turned into a null result: a
            // missing bracket, a piece that is not a number, a number outside -128..127, or a
            // failed decryption. An empty stored string makes substring(1, -1) throw, so it also
            // yields null.
            return SecurityUtils.decrypt(bytes, SecurityUtils.getSecretKey())
        } catch (e: Exception) {
            Timber.e(e)
        }
        return null
    }

    @JvmStatic
    fun invokeWrite(args: Array<Any?>, first: Int, second: Int, stamp: Int): Any? {
        // args[0] must be a String. The cast in writeInternal sits outside its try, so an empty
        // array or a value of another type throws to the caller.
        return writeInternal(args)
    }

    private fun writeInternal(args: Array<Any?>): Any? {
        val value = args[0] as String
        try {
            if (value.isNotEmpty()) {
                // contentToString renders the bytes as "[12, -3, ...]", the bracketed form that
                // readValue strips and splits.
                val encrypted = SecurityUtils.encrypt(value, SecurityUtils.getSecretKey()).contentToString()
                val editor = preferences.edit()
                editor.putString(
                    SecurityUtils.encryptKey(
                        decodeString(intArrayOf(), AndroidCharacter.getMirror('0').code - 38).intern()
                    ),
                    encrypted
                )
                editor.apply()
            } else {
                // An empty value is saved as is, without encryption, under the same encrypted key.
                // This makes a later readValue return null.
                val editor = preferences.edit()
                editor.putString(
                    SecurityUtils.encryptKey(decodeString(intArrayOf(), Color.blue(0) + 10).intern()),
                    value
                )
                editor.apply()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return null
    }

    @JvmStatic
    fun readRaw(): String? {
        // Unlike readValue, this looks up the decoded name directly, without encryptKey, and
        // returns the stored text unchanged.
        return preferences.getString(
            decodeString(intArrayOf(), (ViewConfiguration.getKeyRepeatDelay() shr 16) + 16).intern(),
            null
        )
    }

    @JvmStatic
    fun writeRaw(value: String) {
        // Pairs with readRaw: the value is stored unencrypted under a plain decoded name.
        val editor = preferences.edit()
        editor.putString(
            decodeString(intArrayOf(), (ViewConfiguration.getScrollBarSize() shr 8) + 16).intern(),
            value
        )
        editor.apply()
    }

    /**
     * Decodes an encoded string constant: each pair of ints is run through a
     * 16-round block cipher whose helpers are looked up reflectively.
     */
    private fun decodeString(data: IntArray, length: Int): String {
        // Every int in data holds two 16-bit chars, high half first, so each pair of ints yields
        // one 4-char block. data must have even length, and length must not exceed data.size * 2.
        val state = BlockCipherState()
        val block = CharArray(4)
        val out = CharArray(data.size * 2)
        var keys = roundKeys
        if (keys != null) {
            val transformed = IntArray(keys.size)
            for (i in keys.indices) {
                val word = try {
                    // Reflective lookups are cached in MetadataSource.methodCache by integer id,
                    // so each class load and getMethod call happens only on the first use of that
                    // id.
                    var method = MetadataSource.methodCache.get(445806928)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val type = MetadataSource.loadClass(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 31,
                            (zoomControlsTimeout.compareTo(0L) - 1).toChar(),
                            elapsedRealtime.compareTo(0L) + 3132
                        ) as Class<*>
                        method = type.getMethod(decodeName(nameSeed and 0x18, 0, 0), Int::class.javaPrimitiveType)
                        MetadataSource.methodCache.put(445806928, method)
                    }
                    (method as Method).invoke(null, keys[i]) as Int
                } catch (e: Throwable) {
                    // Throws the cause of a failed reflective call instead of its wrapper, so
                    // callers see the helper's own exception.
                    throw e.cause ?: e
                }
                transformed[i] = word
            }
            keys = transformed
        }
        // Only the length of the transformed keys is used. The working schedule is copied from
        // roundKeys after the same transform.
        val length1 = keys!!.size
        val working = IntArray(length1)
        var schedule = roundKeys
        if (schedule != null) {
            val transformed = IntArray(schedule.size)
            for (i in schedule.indices) {
                val word = try {
                    var method = MetadataSource.methodCache.get(445806928)
                    if (method == null) {
                        val type = MetadataSource.loadClass(
                            View.combineMeasuredStates(0, 0) + 31,
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            Drawable.resolveOpacity(0, 0) + 3133
                        ) as Class<*>
                        method = type.getMethod(decodeName(nameSeed and 0x18, 0, 0), Int::class.javaPrimitiveType)
                        MetadataSource.methodCache.put(445806928, method)
                    }
                    (method as Method).invoke(null, schedule[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                transformed[i] = word
            }
            schedule = transformed
        }
        // The rounds read working[0..15] and then working[16] and working[17], so the schedule
        // needs at least 18 words whenever data is non-empty.
        System.arraycopy(schedule, 0, working, 0, length1)
        state.index = 0
        while (state.index < data.size) {
            block[0] = (data[state.index] shr 16).toChar()
            block[1] = data[state.index].toChar()
            block[2] = (data[state.index + 1] shr 16).toChar()
            block[3] = data[state.index + 1].toChar()
            // Example: the int 0x00030004 gives block chars 3 and 4, so left = (3 shl 16) + 4 =
            // 196612.
            state.left = (block[0].code shl 16) + block[1].code
            state.right = (block[2].code shl 16) + block[3].code
            // permuteKey is given working before and after each block, so any change it makes
            // carries into the next block.
            BlockCipherState.permuteKey(working)
            for (round in 0 until 16) {
                state.left = state.left xor working[round]
                val mixed = BlockCipherState.roundFunction(state.left)
                val result = try {
                    var method = MetadataSource.methodCache.get(100851702)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val type = MetadataSource.loadClass(
                            uptimeMillis.compareTo(0L) + 74,
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            2031 - (ViewConfiguration.getEdgeSlop() shr 16)
                        ) as Class<*>
                        method = type.getMethod(
                            decodeName(1, 0, 0),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        MetadataSource.methodCache.put(100851702, method)
                    }
                    (method as Method).invoke(null, state, mixed, state, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state.left = state.right
                state.right = result
            }
            // Undoes the last round's swap, then XORs in the final two schedule words before the
            // halves are split back into chars.
            val swap = state.left
            state.left = state.right
            state.right = swap
            state.right = state.right xor working[16]
            state.left = state.left xor working[17]
            // ushr fills with zeros, so the high char is exactly the top 16 bits even when the
            // half is negative.
            block[0] = (state.left ushr 16).toChar()
            block[1] = state.left.toChar()
            block[2] = (state.right ushr 16).toChar()
            block[3] = state.right.toChar()
            BlockCipherState.permuteKey(working)
            // These four writes stay inside out only if the reflective step below advances
            // state.index by two ints per block.
            out[state.index * 2] = block[0]
            out[state.index * 2 + 1] = block[1]
            out[state.index * 2 + 2] = block[2]
            out[state.index * 2 + 3] = block[3]
            // Moves the state on to the next block
            try {
                var method = MetadataSource.methodCache.get(1847782002)
                if (method == null) {
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val type = MetadataSource.loadClass(
                        currentThreadTimeMillis.compareTo(-1L) + 49,
                        ExpandableListView.getPackedPositionType(0L).toChar(),
                        Gravity.getAbsoluteGravity(0, 0) + 1269
                    ) as Class<*>
                    method = type.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                    MetadataSource.methodCache.put(1847782002, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Truncates to length chars, discarding any padding from the last block.
        return String(out, 0, length)
    }

    /** Builds a method name for reflective lookup from the name table. */
    private fun decodeName(seed: Int, offset: Byte, count: Int): String {
        // With offset 0 the first table read is at index 4, or at index 5 when the table is null.
        var index = 4 - offset * 4
        val table = nameTable
        var value = 120 - seed
        val last = count * 4
        // Yields count * 4 + 1 bytes. The first is 120 - seed, and each later one adds the next
        // table entry to a running value.
        val out = ByteArray(last + 1)
        var position = -1
        if (table == null) {
            value = last + value
            index++
        }
        while (true) {
            position++
            out[position] = value.toByte()
            // With count 0, as in every call here, it returns after one byte without reading the
            // table, so the name is a single char whose code is 120 - seed. A null table with
            // count above 0 would throw at table!!.
            if (position == last) {
                // Masking with 0xff maps each byte to a char code from 0 to 255, even for negative
                // bytes.
                return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
            }
            value += table!![index]
            index++
        }
    }

    @JvmStatic
    fun write(value: String) {
        // Wraps the value as the single argument that writeInternal casts back from args[0].
        invokeWrite(arrayOf(value), -1881484597, 1881484597, System.currentTimeMillis().toInt())
    }
}
