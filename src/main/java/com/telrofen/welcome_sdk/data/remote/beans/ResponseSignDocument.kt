/*
 * Turns an HTTP response body into a ResponseSignDocument that holds a single success flag, and
 * builds its display text. The companion object is the ResponseMapper: map hands the body to
 * parse, which reads the JSON and looks up a boolean under a key name built at run time by
 * decodeKeyName. decodeString and decodeKeyName work the same way: they walk a char array with a
 * DecodeState and call two methods that ReflectionLoader resolves and caches, one per character
 * and one after it. Both read companion fields, so initDecodeKey must run first, and the companion
 * init block makes sure of that.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionLoader

import java.lang.reflect.Method

import okhttp3.ResponseBody

import org.json.JSONObject

/**
 * Holds one immutable flag parsed from the response; any other fields of the JSON are not kept.
 */
class ResponseSignDocument(private val success: Boolean) {

    /**
     * Returns the flag given to the constructor; both branches read the same field, and the
     * counter fields are only updated along the way.
     */
    fun isSuccess(): Boolean {
        val first = counterD + 95
        var next = first % 128
        counterC = next
        val value: Boolean
        if (first % 2 != 0) {
            value = success
            val trap = 57 / 0
        } else {
            value = success
        }
        next += 37
        counterD = next % 128
        if (next % 2 == 0) {
            val trap = 91 / 0
        }
        return value
    }

    /**
     * Builds the text from two strings made by decodeString, one on each side of the flag; the
     * StringBuilder only starts at 35 chars and grows if the result is longer.
     */
    override fun toString(): String {
        val value = success
        val builder = StringBuilder(35)
        // The decode key is a platform value shifted right by 16, plus a fixed offset; secondKey
        // below is built the same way.
        val firstKey = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 64849
        val first = arrayOfNulls<Any>(1)
        decodeString("", firstKey, first)
        // intern() returns the pooled copy of the decoded fragment before it is appended.
        val withValue = builder.append((first[0] as String).intern()).append(value)
        val secondKey = (KeyEvent.getMaxKeyCode() shr 16) + 5923
        val second = arrayOfNulls<Any>(1)
        decodeString("", secondKey, second)
        val result = withValue.append((second[0] as String).intern()).toString()
        val next = counterD + 111
        counterC = next % 128
        if (next % 2 != 0) {
            val trap = 14 / 0
        }
        return result
    }

    /**
     * As the companion, this object is the mapper that callers use to build instances from a
     * ResponseBody.
     */
    companion object : ResponseMapper<ResponseSignDocument> {
        /**
         * The counters are kept mod 128 and shared by every call into the companion, so concurrent
         * calls change one another's values.
         */
        private var counterA = 0
        private var counterB = 1
        private var counterC = 0
        private var counterD = 1
        /**
         * Mask base for decodeString; it is 0 until initDecodeKey runs.
         */
        private var decodeKey = 0L

        private var mapperCounterA = 0
        private var mapperCounterB = 1
        private var mapperCounterC = 1
        private var mapperCounterD = 0
        /**
         * Mask base for decodeKeyName, set in its declaration rather than by initDecodeKey.
         */
        private var mapperKey = 8815553553832407608L

        /**
         * Runs when the companion is first used, so decodeKey is set before toString or map can
         * reach decodeString.
         */
        init {
            initDecodeKey()
            val next = counterC + 107
            counterD = next % 128
            val parity = next % 2
        }

        internal fun initDecodeKey() {
            decodeKey = 126964179523648995L
        }

        /**
         * Takes one step through parse and returns its document unchanged; any exception from
         * reading or parsing reaches the caller.
         */
        override fun map(body: ResponseBody): ResponseSignDocument {
            val first = mapperCounterD + 39
            mapperCounterC = first % 128
            val firstParity = first % 2
            val document = body.parse()
            val second = mapperCounterD + 17
            mapperCounterC = second % 128
            val secondParity = second % 2
            return document
        }

        private fun ResponseBody.parse(): ResponseSignDocument {
            // string() reads the whole body at once, so the body can't be read again, and
            // JSONObject throws JSONException if the text is not a JSON object.
            val json = JSONObject(this.string())
            val key = TextUtils.indexOf("", '0') + 54038
            val out = arrayOfNulls<Any>(1)
            decodeKeyName("", key, out)
            // getBoolean throws JSONException if the decoded key is missing or its value can't be
            // read as a boolean.
            val value = json.getBoolean((out[0] as String).intern())
            val document = ResponseSignDocument(value)
            val next = mapperCounterC + 125
            mapperCounterD = next % 128
            val parity = next % 2
            return document
        }

        // Decodes an obfuscated string through reflectively loaded cipher steps; the result goes to out[0].
        private fun decodeString(source: String?, key: Int, out: Array<Any?>) {
            // A null source is allowed here, but the !! below then throws NullPointerException.
            val chars: CharArray?
            if (source != null) {
                val first = counterB + 79
                counterA = first % 128
                val firstParity = first % 2
                chars = source.toCharArray()
                val second = counterB + 57
                counterA = second % 128
                val secondParity = second % 2
            } else {
                chars = null
            }
            // The same DecodeState is passed as both object arguments to each reflected call, and
            // its key and index fields are set before the loop starts.
            val state = DecodeState()
            state.key = key
            val length = chars!!.size
            val values = LongArray(length)
            state.index = 0
            val entry = counterA + 41
            counterB = entry % 128
            val entryParity = entry % 2
            // This loop never increments state.index itself, so it only moves forward if the
            // second reflected call advances it.
            while (state.index < chars.size) {
                val position = state.index
                val ch = chars[state.index]
                val value = try {
                    // The per-character method is cached under a fixed integer key; on a miss it
                    // is found through ReflectionLoader.loadClass and getMethod, then stored, so
                    // later characters and later calls skip the lookup.
                    var step: Any? = ReflectionLoader.cache.get(-2029256395)
                    if (step == null) {
                        step = (ReflectionLoader.loadClass(TextUtils.lastIndexOf("", '0') + 69,
                                (TextUtils.indexOf("", "", 0) + 42385).toChar(), Color.blue(0) + 389) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        ReflectionLoader.cache.put(-2029256395, step)
                    }
                    (step as Method).invoke(null, ch.code, state, state) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target, so the cause is
                    // rethrown to give callers the original exception.
                    throw e.cause ?: e
                }
                // Each long result is masked by XOR with decodeKey combined with a fixed constant,
                // so the output depends on initDecodeKey having run.
                values[position] = value xor (decodeKey xor 0xe4c7be820403f3fcuL.toLong())
                // The second cached method takes only the state; it is what steps the loop through
                // the characters.
                try {
                    var step: Any? = ReflectionLoader.cache.get(-118743560)
                    if (step == null) {
                        step = (ReflectionLoader.loadClass(((Process.getThreadPriority(0) + 20) shr 6) + 46,
                                (50260 - TextUtils.indexOf("", "")).toChar(),
                                3332 - AndroidCharacter.getMirror('0').code) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                        ReflectionLoader.cache.put(-118743560, step)
                    }
                    (step as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val next = counterB + 81
                counterA = next % 128
                if (next % 2 != 0) {
                    val unused = 4 / 4
                }
            }
            // The second pass turns the masked longs into chars and once more relies on the
            // state-stepping call to move state.index.
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits of each long.
                result[state.index] = values[state.index].toInt().toChar()
                try {
                    var step: Any? = ReflectionLoader.cache.get(-118743560)
                    if (step == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        step = (ReflectionLoader.loadClass(
                                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 45,
                                (50260 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                                (Process.myTid() shr 22) + 3284) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                        ReflectionLoader.cache.put(-118743560, step)
                    }
                    (step as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Hands the result back through out[0] instead of a return value, so callers cast it
            // to String.
            out[0] = String(result)
        }

        // Decodes the JSON key name used by the mapper; the result goes to out[0].
        private fun decodeKeyName(source: String?, key: Int, out: Array<Any?>) {
            // Builds the key name for parse the same way decodeString does, but with mapperKey and
            // the mapper counters.
            val chars: CharArray?
            if (source != null) {
                val first = mapperCounterA + 33
                mapperCounterB = first % 128
                val firstParity = first % 2
                chars = source.toCharArray()
            } else {
                chars = null
            }
            val state = DecodeState()
            state.key = key
            // With a null source, !! throws here before any state is used.
            val length = chars!!.size
            val values = LongArray(length)
            state.index = 0
            // As in decodeString, state.index only moves forward through the reflected
            // state-stepping calls inside the branches.
            while (state.index < chars.size) {
                // Picks the masking branch by parity: mapperCounterA is only read in the code
                // shown, so from 0 this is 41, which is odd, and the XOR branch below runs.
                val next = mapperCounterA + 41
                mapperCounterB = next % 128
                if (next % 2 == 0) {
                    val position = state.index
                    val ch = chars[state.index]
                    val value = try {
                        var step: Any? = ReflectionLoader.cache.get(-2029256395)
                        if (step == null) {
                            val group = 68 - TextUtils.indexOf("", "", 0)
                            val minVolume = AudioTrack.getMinVolume()
                            val uptime = SystemClock.uptimeMillis()
                            step = (ReflectionLoader.loadClass(group,
                                    (42385 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                                    (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 388) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            ReflectionLoader.cache.put(-2029256395, step)
                        }
                        (step as Method).invoke(null, ch.code, state, state) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // In this branch the result is ANDed with mapperKey divided by a fixed
                    // negative long.
                    values[position] = value and (mapperKey / -1961389647074167812L)
                    try {
                        var step: Any? = ReflectionLoader.cache.get(-118743560)
                        if (step == null) {
                            step = (ReflectionLoader.loadClass((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 46,
                                    ((KeyEvent.getMaxKeyCode() shr 16) + 50260).toChar(),
                                    KeyEvent.getDeadChar(0, 0) + 3284) as Class<*>)
                                    .getMethod("", Any::class.java, Any::class.java)
                            ReflectionLoader.cache.put(-118743560, step)
                        }
                        (step as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val position = state.index
                    val ch = chars[state.index]
                    val value = try {
                        var step: Any? = ReflectionLoader.cache.get(-2029256395)
                        if (step == null) {
                            val group = ExpandableListView.getPackedPositionGroup(0L) + 68
                            val offset = (42385 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar()
                            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            step = (ReflectionLoader.loadClass(group, offset,
                                    (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1) + 388) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            ReflectionLoader.cache.put(-2029256395, step)
                        }
                        (step as Method).invoke(null, ch.code, state, state) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // This branch masks by XOR with mapperKey combined with the same constant that
                    // decodeString uses.
                    values[position] = value xor (mapperKey xor 0xe4c7be820403f3fcuL.toLong())
                    try {
                        var step: Any? = ReflectionLoader.cache.get(-118743560)
                        if (step == null) {
                            step = (ReflectionLoader.loadClass(46 - View.combineMeasuredStates(0, 0),
                                    (50260 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                                    3284 - View.MeasureSpec.getSize(0)) as Class<*>)
                                    .getMethod("", Any::class.java, Any::class.java)
                            ReflectionLoader.cache.put(-118743560, step)
                        }
                        (step as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            val result = CharArray(length)
            state.index = 0
            // Same second pass as in decodeString: each long is cut to a char, and the cached
            // stepping method moves the index.
            while (state.index < chars.size) {
                result[state.index] = values[state.index].toInt().toChar()
                try {
                    var step: Any? = ReflectionLoader.cache.get(-118743560)
                    if (step == null) {
                        step = (ReflectionLoader.loadClass(TextUtils.indexOf("", '0') + 47,
                                (50260 - TextUtils.getTrimmedLength("")).toChar(),
                                3284 - (Process.myPid() shr 22)) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                        ReflectionLoader.cache.put(-118743560, step)
                    }
                    (step as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // parse reads out[0], casts it to String and interns it before using it as the JSON
            // key.
            out[0] = String(result)
        }
    }
}
