/*
 * Intercepts each OkHttp request to adjust its headers or answer it locally. In the selfie login
 * mode, a request whose URL contains a string rebuilt by decodeString gets a local 200 reply with
 * an empty JSON body and never reaches the network. Otherwise the request is copied, gets an
 * x-api-key header when requiresApiKey allows it, gets an api-version header, and is sent on. A
 * 403 reply becomes ApiKeyRotationException when no external token is in use and the path lacks a
 * /0/ segment. The companion counters stateIndex and nextStateIndex are mutable state that every
 * call reads and writes.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.LookupStrings
import com.telrofen.welcome_sdk.commons.exceptions.ApiKeyRotationException
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.shield.core.DecoderState
import com.shield.core.reflect.MethodRegistry

import java.io.IOException
import java.lang.reflect.Method

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * A single injected instance serves every request, so the companion fields below are shared by all
 * calls passing through this interceptor.
 */
@Singleton
class ApiKeyInterceptor @Inject constructor() : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val entryStep = nextStateIndex + 5
        stateIndex = entryStep % 128
        val request = chain.request()

        // The login-mode check runs before any header is added, so a matched URL gets its local
        // reply without an API key ever being attached.
        if (isLoginMode()) {
            val loginStep = stateIndex + 103
            nextStateIndex = loginStep % 128
            val requestUrl: CharSequence = request.url.toString()
            // The decoder arguments come from platform calls on fixed inputs and are passed
            // straight into decodeString, which writes its result into decoded[0].
            val shortArg = (KeyEvent.getDeadChar(0, 0) + 8).toShort()
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            val mask = ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 95).toByte()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val baseIndex = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 56
            val xorOffset = 1508153499 - MotionEvent.axisFromString("")
            val lengthHint = 281477811 - TextUtils.lastIndexOf("", '0', 0)
            val decoded = arrayOfNulls<Any>(1)
            decodeString(shortArg, mask, baseIndex, xorOffset, lengthHint, decoded)
            // The match is a plain substring test on the full URL text, so it succeeds wherever
            // the decoded text appears, including the query string.
            if (requestUrl.contains((decoded[0] as String).intern())) {
                // The local reply carries the original request, so callers see a completed
                // HTTP/1.1 exchange with code 200 and body {} just as if the server had answered.
                return Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(200)
                    .message("Skipping analytics event from Face Login")
                    .body(ResponseBody.create("application/json".toMediaTypeOrNull(), "{}"))
                    .build()
            }
        }

        // newBuilder keeps the request's existing headers. header() replaces any x-api-key already
        // present, while addHeader appends a further api-version value.
        val builder = request.newBuilder()
        if (requiresApiKey(request.url)) {
            val apiKeyStep = nextStateIndex + 51
            stateIndex = apiKeyStep % 128
            if (apiKeyStep % 2 != 0) {
                builder.header("x-api-key", LookupStrings.pendingText)
                throw NullPointerException()
            }
            builder.header("x-api-key", LookupStrings.pendingText)
        }
        builder.addHeader("api-version", LookupStrings.titleText)
        // The method and body are reapplied unchanged, so the new request differs from the
        // incoming one only in its headers.
        val newRequest = builder.method(request.method, request.body).build()

        val response = chain.proceed(newRequest)
        // The check uses the original request's URL. When an external token is in use or the path
        // contains /0/, a 403 is handed back to the caller as an ordinary response.
        if (response.code == 403 && !IncodeWelcome.getInstance().isExternalTokenUsed &&
            !hasZeroPathSegment(request.url)) {
            throw ApiKeyRotationException()
        }
        val exitStep = nextStateIndex + 41
        stateIndex = exitStep % 128
        if (exitStep % 2 != 0) {
            73 / 0
        }
        return response
    }

    companion object {
        /**
         * methodName reads this table. Because it is non-null, methodName's null branch is not
         * taken.
         */
        private val stringKeyBytes: ByteArray? = byteArrayOf()
        private var bufferSize = 128
        /**
         * Read only when byteData is null. byteData is only ever set to a non-null array here, so
         * the shortData branches in decodeString are not reached.
         */
        private var shortData: ShortArray? = null
        // State counters inserted by the obfuscator; their parity selects branches that throw.
        private var sequenceA: Int = 0
        private var sequenceB: Int = 1
        private var stateIndex: Int = 0
        private var nextStateIndex: Int = 1
        /**
         * xorKeyC, xorKeyB and seedValue are XORed with the long constant 0x2E795B8B6B2021F or
         * passed to reflective helpers before they act as offsets or seeds.
         */
        private var xorKeyC = 279537019
        private var xorKeyB = -1229848023
        private var seedValue = 1502281636
        /**
         * decodeString reads byteData as its key table, both directly and through a transformed
         * copy.
         */
        private var byteData: ByteArray? = byteArrayOf()

        /**
         * Returns true only when no external token is in use, the path lacks /0/, and the call is
         * not a login-mode call with a blank pending key. For example, with no external token, a
         * path of /v1/x and a non-blank key, the result is true.
         */
        private fun requiresApiKey(url: HttpUrl): Boolean {
            val skipApiKey: Boolean
            if (isLoginMode() && StringUtils.isBlank(LookupStrings.pendingText)) {
                val step = stateIndex + 101
                nextStateIndex = step % 128
                skipApiKey = true
            } else {
                skipApiKey = false
            }
            if (!IncodeWelcome.getInstance().isExternalTokenUsed) {
                val step = nextStateIndex + 93
                stateIndex = step % 128
                if (step % 2 != 0) {
                    97 / 0
                }
                // A login-mode call with a blank key skips the header, so the request is sent with
                // no x-api-key rather than an empty one.
                if (!skipApiKey && !hasZeroPathSegment(url)) {
                    return true
                }
            }
            val step = stateIndex + 23
            nextStateIndex = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }

        // Returns true for the biometric login flow.
        private fun isLoginMode(): Boolean {
            val step = stateIndex + 93
            nextStateIndex = step % 128
            val scanSettings = IncodeWelcome.getInstance().internalConfig
            if (step % 2 == 0) {
                96 / 0
            }
            // With no internal config the flow counts as non-login, so interception falls through
            // to the normal header path.
            if (scanSettings == null) {
                return false
            }
            val modeStep = nextStateIndex + 97
            stateIndex = modeStep % 128
            if (modeStep % 2 != 0) {
                scanSettings.selfieMode()
                throw NullPointerException()
            }
            val mode = scanSettings.selfieMode()
            // A null mode and any mode other than LOGIN both give false.
            if (mode != null) {
                if (mode == SelfieScan.Mode.LOGIN) {
                    return true
                }
                val otherStep = nextStateIndex + 83
                stateIndex = otherStep % 128
                return false
            }
            return false
        }

        /**
         * Looks for the literal /0/ in the path. For example, /v1/0/x matches, while /v1/0 does
         * not, because no slash follows the 0.
         */
        private fun hasZeroPathSegment(url: HttpUrl): Boolean {
            val step = nextStateIndex + 41
            stateIndex = step % 128
            val contains = url.toUrl().path.contains("/0/")
            val exitStep = nextStateIndex + 109
            stateIndex = exitStep % 128
            return contains
        }

        // Rebuilds an encoded string; its helper methods are resolved reflectively and cached by id.
        private fun decodeString(shortArg: Short, mask: Byte, baseIndex: Int, xorOffset: Int, lengthHint: Int, out: Array<Any?>) {
            val helper = DecoderState()
            val builder = StringBuilder()
            val seedCopy = xorKeyB
            // The first cached helper maps baseIndex and xorKeyB to a length. A result of -1 means
            // the length must instead be read from the key table, and it also sets shift to 1,
            // which moves the starting index below.
            var parsedLength = try {
                var method = MethodRegistry.getCached(-1076799113)
                if (method == null) {
                    val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                    method = MethodRegistry.resolve(
                        1136 - Gravity.getAbsoluteGravity(0, 0),
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 20,
                        ((if (elapsedNanos < 0L) -1 else if (elapsedNanos == 0L) 0 else 1) - 1).toChar(),
                        -1711242553, false, methodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, baseIndex, seedCopy) as Int
            } catch (t: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException, so the cause is
                // rethrown to surface the helper's own exception.
                throw t.cause ?: t
            }
            val shift: Int
            if (parsedLength == -1) {
                shift = 1
            } else {
                val step = sequenceA + 21
                sequenceB = step % 128
                shift = 0
            }
            if (shift != 0) {
                var keyCopy = byteData
                if (keyCopy != null) {
                    val step = sequenceB + 121
                    sequenceA = step % 128
                    val transformed = ByteArray(keyCopy.size)
                    // Each key byte is run through the second cached helper to build a transformed
                    // copy. The copy is only tested for null afterwards, and later reads go to
                    // byteData itself.
                    for (index in 0 until keyCopy.size) {
                        val original = keyCopy[index]
                        transformed[index] = try {
                            var method = MethodRegistry.getCached(-2132797846)
                            if (method == null) {
                                method = MethodRegistry.resolve(
                                    811 - View.getDefaultSize(0, 0),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 20,
                                    (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                    -1523462694, false, methodName(2, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, original.toInt()) as Byte
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                    }
                    keyCopy = transformed
                }
                if (keyCopy != null) {
                    val source = byteData
                    val keyC = xorKeyC
                    val keyIndex = try {
                        var method = MethodRegistry.getCached(-1076799113)
                        if (method == null) {
                            val uptime = SystemClock.uptimeMillis()
                            method = MethodRegistry.resolve(
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 1136,
                                20 - ExpandableListView.getPackedPositionGroup(0L),
                                (1 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar(),
                                -1711242553, false, methodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, xorOffset, keyC) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    // The length is the byte at keyIndex XORed with the constant, plus the
                    // adjusted xorKeyB, cut down to a signed byte. It can therefore range from
                    // -128 to 127.
                    parsedLength = ((source!![keyIndex].toLong() xor 0x2E795B8B6B2021FL).toInt().toByte() +
                            (xorKeyB.toLong() xor 0x2E795B8B6B2021FL).toInt()).toByte().toInt()
                } else {
                    parsedLength = ((shortData!![xorOffset + (xorKeyC.toLong() xor 0x2E795B8B6B2021FL).toInt()].toLong()
                            xor 0x2E795B8B6B2021FL).toInt().toShort() +
                            (xorKeyB.toLong() xor 0x2E795B8B6B2021FL).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all building, so out[0] receives an empty string.
            if (parsedLength > 0) {
                // The start index combines xorOffset, the length, the adjusted xorKeyC and shift,
                // minus 2.
                helper.index = xorOffset + parsedLength - 2 + (xorKeyC.toLong() xor 0x2E795B8B6B2021FL).toInt() + shift
                val seed = seedValue
                // The third cached helper receives the decoder state, lengthHint, seed and
                // builder. It returns the builder, and the first character in helper.current is
                // appended to it.
                val target = try {
                    var method = MethodRegistry.getCached(-1627840097)
                    if (method == null) {
                        val uptime = SystemClock.uptimeMillis()
                        method = MethodRegistry.resolve(
                            (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 448,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 19,
                            TextUtils.getTrimmedLength("").toChar(),
                            -1154942417, false, methodName(1, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, helper, lengthHint, seed, builder)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                (target as StringBuilder).append(helper.current)
                helper.previous = helper.current
                var keyCopy = byteData
                if (keyCopy != null) {
                    val step = sequenceB + 25
                    sequenceA = step % 128
                    val transformed = ByteArray(keyCopy.size)
                    for (index in 0 until keyCopy.size) {
                        transformed[index] = (keyCopy[index].toLong() xor 0x2E795B8B6B2021FL).toInt().toByte()
                    }
                    keyCopy = transformed
                }
                val hasKey: Int
                if (keyCopy != null) {
                    val step = sequenceA + 59
                    sequenceB = step % 128
                    hasKey = 1
                } else {
                    hasKey = 0
                }
                // Counting starts at 1 because the first character already came from the helper,
                // so the loop adds parsedLength - 1 more characters.
                helper.counter = 1
                while (helper.counter < parsedLength) {
                    if (hasKey != 0) {
                        val step = sequenceA + 101
                        sequenceB = step % 128
                        val previous: Char
                        val shifted: Int
                        if (step % 2 == 0) {
                            val value = (byteData!![helper.index].toLong() xor 0x2E795B8B6B2021FL).toInt().toByte()
                            previous = helper.previous
                            shifted = value % shortArg
                        } else {
                            // Each character is the previous character plus a key byte adjusted by
                            // shortArg and XORed with mask. This forms a running chain, so an
                            // error in one character carries into every later one. On this path
                            // the index moves downward, reading the table backwards.
                            val value = (byteData!![helper.index--].toLong() xor 0x2E795B8B6B2021FL).toInt().toByte()
                            previous = helper.previous
                            shifted = value + shortArg
                        }
                        helper.current = (previous.code + (shifted.toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortData!![helper.index--].toLong() xor 0x2E795B8B6B2021FL).toInt().toShort()
                        helper.current = (helper.previous.code + ((value + shortArg).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(helper.current)
                    helper.previous = helper.current
                    helper.counter++
                }
            }
            // The one-element array serves as the output slot, since the method returns nothing.
            out[0] = builder.toString()
        }

        /**
         * Builds a Latin-1 string of lengthUnits * 3 + 1 bytes. The first byte is 111 - base, and
         * each later byte subtracts the next stringKeyBytes entry from the running value. The
         * first entry read is at index 4 - 3 * startUnits. With lengthUnits 0 the size is 1, so a
         * single byte is written and the method returns before reading the table.
         */
        private fun methodName(base: Short, lengthUnits: Short, startUnits: Int): String {
            var position = 3 - startUnits * 3
            val size = lengthUnits * 3 + 1
            val source = stringKeyBytes
            var value = 111 - base
            val result = ByteArray(size)
            var written = 0
            if (source == null) {
                value = size + -position
            }
            while (true) {
                val next = written + 1
                result[written] = value.toByte()
                position++
                if (next == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += -source!![position]
                written = next
            }
        }
    }

}
