package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.BlockCursor
import com.telrofen.welcome_sdk.CharCursor
import com.telrofen.welcome_sdk.ReflectionCache
import java.io.IOException
import java.lang.reflect.Method
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

class ResponseFeatureConfig(
    val enabled: Boolean,
    val feature: String,
) {
    companion object {
        private val textKeyOne = '\ue9cf'
        private val textKeyTwo = '\uc977'
        private val textKeyThree = '\udad7'
        private val textKeyFour = '\uc310'
        private val textNameBytes: ByteArray? = byteArrayOf()

        private val keyBytes: ByteArray? = byteArrayOf()
        private val keyOffset: Int = 111
        private val tableKeys: IntArray = intArrayOf()

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parseFeatures(body: ResponseBody): List<ResponseFeatureConfig> {
            val json = JSONObject(body.string())
            val array = json.optJSONArray(
                decryptKey(intArrayOf(), (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 8).intern()
            ) ?: return emptyList()
            val result = ArrayList<ResponseFeatureConfig>()
            val length = array.length()
            for (index in 0 until length) {
                val item = array.getJSONObject(index)
                val enabled = item.optBoolean(
                    decryptKey(intArrayOf(), 7 - ((Process.getThreadPriority(0) + 20) shr 6)).intern()
                )
                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val featureLength = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 6
                val feature = item.optString(decryptKey(intArrayOf(), featureLength).intern())
                result.add(ResponseFeatureConfig(enabled, feature))
            }
            return result
        }

        // Looks up a reflective method once, caches it and calls it, rethrowing the underlying cause.
        private fun invokeCached(key: Int, args: Array<out Any?>, lookup: () -> Method): Any? {
            try {
                var method = ReflectionCache.cache.get(key)
                if (method == null) {
                    method = lookup()
                    ReflectionCache.cache.put(key, method)
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes an obfuscated text by 16 rounds over each pair of chars.
        private fun decryptText(text: String, length: Int): String {
            val input = text.toCharArray()
            val cursor = CharCursor()
            val output = CharArray(input.size)
            cursor.index = 0
            val pair = CharArray(2)
            while (cursor.index < input.size) {
                pair[0] = input[cursor.index]
                pair[1] = input[cursor.index + 1]
                var sum = 58224
                for (round in 0 until 16) {
                    val right = pair[1]
                    val left = pair[0]
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (textKeyOne.code.toLong() xor 0x3d3e8e53eaef2fc8L).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val newRight = invokeCached(
                        -1390601479,
                        arrayOf<Any?>(right.code, leftMix, leftShift, textKeyTwo.code),
                    ) {
                        val timeMillis = SystemClock.currentThreadTimeMillis()
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = ReflectionCache.loadClass(
                            (if (timeMillis < -1L) -1 else if (timeMillis == -1L) 0 else 1) + 74,
                            (-1 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)).toChar(),
                            (KeyEvent.getMaxKeyCode() shr 16) + 2031,
                        ) as Class<*>
                        type.getMethod(
                            buildTextName(0, -1, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                    } as Char
                    pair[1] = newRight
                    val oldLeft = pair[0]
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (textKeyThree.code.toLong() xor 0x3d3e8e53eaef2fc8L).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val newLeft = invokeCached(
                        -1390601479,
                        arrayOf<Any?>(oldLeft.code, rightMix, rightShift, textKeyFour.code),
                    ) {
                        val volume = AudioTrack.getMinVolume()
                        val type = ReflectionCache.loadClass(
                            KeyEvent.normalizeMetaState(0) + 75,
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            (if (volume > 0.0f) 1 else if (volume == 0.0f) 0 else -1) + 2031,
                        ) as Class<*>
                        type.getMethod(
                            buildTextName(0, -1, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                    } as Char
                    pair[0] = newLeft
                    sum -= 40503
                }
                output[cursor.index] = pair[0]
                output[cursor.index + 1] = pair[1]
                invokeCached(-323188078, arrayOf<Any?>(cursor, cursor)) {
                    val friction = ViewConfiguration.getScrollFriction()
                    val type = ReflectionCache.loadClass(
                        TextUtils.getTrimmedLength("") + 30,
                        (53705 - Drawable.resolveOpacity(0, 0)).toChar(),
                        506 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1),
                    ) as Class<*>
                    type.getMethod(buildTextName(1, -1, 0), Any::class.java, Any::class.java)
                }
            }
            return String(output, 0, length)
        }

        // Builds a reflective method name for decryptText.
        private fun buildTextName(seed: Int, offset: Int, size: Int): String {
            val bytes = textNameBytes
            var position = offset + 4
            val last = size * 2
            var value = seed + 113
            val result = ByteArray(last + 1)
            if (bytes == null) {
                value += last
            }
            var index = 0
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes the char with the same low 8 bits.
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                value += bytes!![position]
                index++
            }
        }

        // Decodes an obfuscated key by 16 rounds over each pair of ints.
        private fun decryptKey(input: IntArray, length: Int): String {
            val state = BlockCursor()
            val block = CharArray(4)
            val output = CharArray(input.size * 2)
            var keys = tableKeys
            val transformed = IntArray(keys.size)
            for (index in keys.indices) {
                transformed[index] = invokeCached(445806928, arrayOf<Any?>(keys[index])) {
                    val type = ReflectionCache.loadClass(
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 31,
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                        3132 - ExpandableListView.getPackedPositionChild(0L),
                    ) as Class<*>
                    type.getMethod(buildKeyName(keyOffset and 0x18, 0, 0), Int::class.javaPrimitiveType)
                } as Int
            }
            keys = transformed
            val subkeys = IntArray(keys.size)
            var source = tableKeys
            val transformedSource = IntArray(source.size)
            for (index in source.indices) {
                transformedSource[index] = invokeCached(445806928, arrayOf<Any?>(source[index])) {
                    val type = ReflectionCache.loadClass(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 31,
                        View.resolveSize(0, 0).toChar(),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 3133,
                    ) as Class<*>
                    type.getMethod(buildKeyName(keyOffset and 0x18, 0, 0), Int::class.javaPrimitiveType)
                } as Int
            }
            source = transformedSource
            System.arraycopy(source, 0, subkeys, 0, keys.size)
            state.index = 0
            while (state.index < input.size) {
                block[0] = (input[state.index] shr 16).toChar()
                block[1] = input[state.index].toChar()
                block[2] = (input[state.index + 1] shr 16).toChar()
                block[3] = input[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                BlockCursor.shuffleKeys(subkeys)
                for (round in 0 until 16) {
                    state.left = state.left xor subkeys[round]
                    val mixed = BlockCursor.mix(state.left)
                    val next = invokeCached(100851702, arrayOf<Any?>(state, mixed, state, state)) {
                        val type = ReflectionCache.loadClass(
                            75 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                            (ViewConfiguration.getTapTimeout() shr 16) + 2031,
                        ) as Class<*>
                        val seed = keyOffset and 1
                        type.getMethod(
                            buildKeyName(seed, seed - 1, seed - 1),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java,
                        )
                    } as Int
                    state.left = state.right
                    state.right = next
                }
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor subkeys[16]
                state.left = state.left xor subkeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCursor.shuffleKeys(subkeys)
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                invokeCached(1847782002, arrayOf<Any?>(state, state)) {
                    val type = ReflectionCache.loadClass(
                        50 - TextUtils.indexOf("", ""),
                        (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                        1269 - Color.argb(0, 0, 0, 0),
                    ) as Class<*>
                    type.getMethod(buildKeyName(0, 0, 0), Any::class.java, Any::class.java)
                }
            }
            return String(output, 0, length)
        }

        // Builds a reflective method name for decryptKey.
        private fun buildKeyName(seed: Int, offset: Int, size: Int): String {
            var value = 120 - seed
            val bytes = keyBytes
            val last = size * 3
            var position = offset * 4 + 4
            val result = ByteArray(last + 1)
            if (bytes == null) {
                position++
                value = -value + last
            }
            var index = 0
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes the char with the same low 8 bits.
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                val next = bytes!![position]
                position++
                value = -next + value
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseFeatureConfig) return false
        if (enabled != other.enabled) return false
        return feature == other.feature
    }

    override fun hashCode(): Int = (if (enabled) 1 else 0) * 31 + feature.hashCode()

    override fun toString(): String {
        val builder = StringBuilder(62)
        builder.append(decryptText("", ((Process.getThreadPriority(0) + 20) shr 6) + 30).intern()).append(enabled)
        builder.append(decryptText("", KeyEvent.getModifierMetaStateMask().toByte() + 11).intern()).append(feature)
        return builder.append(decryptText("", -TextUtils.lastIndexOf("", '0', 0)).intern()).toString()
    }
}
