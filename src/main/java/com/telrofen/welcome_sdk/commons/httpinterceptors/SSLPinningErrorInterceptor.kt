/*
 * Handles SSL-pinning failures inside an OkHttp chain: depending on two NetworkUtils checks, it
 * notifies the SDK's SSLPinningFailedListener and then either answers with a locally built 495
 * response or forwards the request unchanged. The body and message of that response are produced
 * by the companion's decodeString, which rebuilds text character by character through methods
 * found by reflection and cached in ReflectionCache under fixed integer keys. The companion's
 * static fields are filled in its init block before any decoding runs, and decodeName reads
 * keyBytes to build the name of the per-character method.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils
import com.telrofen.welcome_sdk.listeners.SSLPinningFailedListener

import java.lang.reflect.Method

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

@Singleton
class SSLPinningErrorInterceptor @Inject constructor() : Interceptor {

    /**
     * The error check runs first, so when it holds the request is never sent and the callback-only
     * check is not reached; in both branches the triggered flag is set even when no listener is
     * registered, because the safe call only skips the notification.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val listener: SSLPinningFailedListener? = IncodeWelcome.getInstance().sslPinningFailedListener
        if (NetworkUtils.hasToTriggerCallbackAndProceedWithError()) {
            listener?.onSSLPinningFailed()
            NetworkUtils.isSSLPinningFailedCallbackTriggered = true
            return sslPinningErrorResponse(chain)
        }
        if (NetworkUtils.hasToTriggerCallback()) {
            listener?.onSSLPinningFailed()
            NetworkUtils.isSSLPinningFailedCallbackTriggered = true
        }
        return chain.proceed(chain.request())
    }

    // Reports the pinning failure to the caller as an HTTP 495 response.
    private fun sslPinningErrorResponse(chain: Interceptor.Chain): Response {
        // OkHttp's build() also needs a request and a message, which are added below; the status
        // code is set here with no network exchange behind it.
        val builder = Response.Builder()
            .code(495)
            .protocol(Protocol.HTTP_2)
        // For data 0 the fraction is 0, so the sign expression gives 0 and bodySeed becomes 1.
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val bodySeed = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1
        val bodyHolder = arrayOfNulls<Any>(1)
        decodeString("", bodySeed, bodyHolder)
        val withBody = builder.body((bodyHolder[0] as String).intern().toResponseBody())
        // Any pid below 4194304 shifts to 0, giving a seed of 1.
        val messageSeed = (android.os.Process.myPid() shr 22) + 1
        val messageHolder = arrayOfNulls<Any>(1)
        decodeString("", messageSeed, messageHolder)
        return withBody
            .message((messageHolder[0] as String).intern())
            .request(chain.request())
            .build()
    }

    companion object {

        /**
         * Read by decodeName as its table of step values.
         */
        private var keyBytes: ByteArray? = null
        private var keyOffset: Int = 0
        /**
         * Used twice: XORed into the key handed to CipherState.prepare, and passed unchanged as
         * the third argument of each per-character transform.
         */
        private var cipherKey: Long = 0

        /**
         * Runs on first use of the companion, so cipherKey and keyBytes are set before
         * decodeString or decodeName can read them.
         */
        init {
            initKeyBytes()
            cipherKey = -5304244411131266191L
        }

        private fun initKeyBytes() {
            keyBytes = byteArrayOf()
            keyOffset = 38
        }

        // Decodes an obfuscated string and stores the result in out[0].
        private fun decodeString(encoded: String?, seed: Int, out: Array<Any?>) {
            val chars = encoded?.toCharArray()
            val state = CipherState()
            // The first four chars of the prepared buffer act as a header: each later char is
            // XORed with header slot index % 4, so index 6 pairs with slot 2.
            val buffer = CipherState.prepare(cipherKey xor 0x2ad19033ea92712cL, chars, seed)
            state.index = 4
            while (state.index < buffer.size) {
                // offset is the char's position after the header, starting at 0.
                state.offset = state.index - 4
                val position = state.index
                val mixed = (buffer[state.index].code xor buffer[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = cipherKey
                val decoded: Char
                try {
                    // On a cache miss the method is resolved once and stored, so later chars and
                    // later calls skip the class lookup.
                    var transform = ReflectionCache.cache.get(962248284)
                    if (transform == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val complexFloat = TypedValue.complexToFloat(0)
                        val cipherClass = ReflectionCache.loadClass(
                            58 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1).toChar(),
                            TextUtils.indexOf("", '0') + 988
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, nameHolder)
                        val methodName = nameHolder[0] as String
                        transform = cipherClass.getMethod(
                            methodName,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.cache.put(962248284, transform)
                    }
                    decoded = (transform as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Rethrowing the cause unwraps the reflection wrapper, so callers see the
                    // original exception.
                    throw e.cause ?: e
                }
                // Only positions 4 and above are overwritten, so the header slots read at index %
                // 4 keep their prepared values for the whole loop.
                buffer[position] = decoded
                try {
                    // The loop has no increment of its own, so it ends only if this reflective
                    // call moves state.index forward.
                    var advance = ReflectionCache.cache.get(-476817111)
                    if (advance == null) {
                        val complexFloat = TypedValue.complexToFloat(0)
                        advance = (ReflectionCache.loadClass(
                            46 - (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1),
                            (KeyEvent.getModifierMetaStateMask().toByte() + 50261).toChar(),
                            3284 - ExpandableListView.getPackedPositionType(0L)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(-476817111, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The header is dropped, leaving buffer.size - 4 chars.
            out[0] = String(buffer, 4, buffer.size - 4)
        }

        // Builds a method name from the key bytes and stores it in out[0].
        private fun decodeName(start: Int, base: Short, length: Byte, out: Array<Any?>) {
            // The result holds length * 4 + 1 bytes; each pass writes the current value, then
            // subtracts the next keyBytes entry from it.
            var value = base * 3 + 118
            var index = 3 - start * 2
            val last = length * 4
            val bytes = keyBytes
            val result = ByteArray(last + 1)
            var position: Int
            if (bytes == null) {
                position = 0
                value = -index + last
            } else {
                position = 0
            }
            while (true) {
                index++
                result[position] = value.toByte()
                val next = position + 1
                // With length 0, as in the call from decodeString, last is 0, so one byte is
                // written and the method returns before reading keyBytes.
                if (position == last) {
                    val chars = CharArray(result.size)
                    for (i in chars.indices) {
                        // Masking with 255 maps negative bytes to chars 128 to 255 instead of
                        // sign-extending them.
                        chars[i] = (result[i].toInt() and 255).toChar()
                    }
                    out[0] = String(chars)
                    return
                }
                val step = bytes!![index]
                position = next
                value = -step + value
            }
        }
    }
}
