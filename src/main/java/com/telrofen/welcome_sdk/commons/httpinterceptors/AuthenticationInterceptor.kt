/*
 * Adds authentication headers to outgoing OkHttp requests and turns some 403 replies into an
 * ApiKeyRotationException. intercept copies the request and asks needsApiKeyHeader whether to set
 * the API key header. needsApiKeyHeader combines the external-token flag, the login selfie check
 * in isLoginSelfie and the path test in isExcludedPath. intercept then adds the common header,
 * keeps the original method and body, and passes the request down the chain. Header names and the
 * excluded path fragment come from decryptString, which looks up its helper methods by reflection
 * once and keeps them in MetadataSource.methodCache.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.MetadataSource
import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.commons.exceptions.ApiKeyRotationException
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.modules.SelfieScan
import java.io.IOException
import java.lang.reflect.Method
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Injected as one instance and keeps no per-request fields; its only state is the counters and
 * keys in the companion, which every request shares.
 */
@Singleton
class AuthenticationInterceptor @Inject constructor() : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val parityCheck = 2 % 2
        val originalRequest = chain.request()
        // The builder is copied from the incoming request, so the URL and existing headers are
        // kept and only the additions below differ.
        val requestBuilder: Request.Builder = originalRequest.newBuilder()
        // The API key header is left off for external-token sessions, for login selfie scans with
        // a blank key, and for excluded paths.
        if (needsApiKeyHeader(originalRequest.url)) {
            val decoded = arrayOfNulls<Any>(1)
            decryptString("", (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 9, decoded)
            // header() replaces any value already set under that name, so only this one API key
            // value is sent under it.
            requestBuilder.header((decoded[0] as String).intern(), Constants.apiKey)
        }
        val decoded = arrayOfNulls<Any>(1)
        // The common header name is decoded the same way, with a different length argument.
        decryptString("", (ViewConfiguration.getKeyRepeatDelay() shr 16) + 11, decoded)
        // addHeader appends rather than replaces, so a value already present under the same name
        // stays next to this one. Passing the original method and body keeps a POST or PUT payload
        // unchanged.
        val response = chain.proceed(
            requestBuilder
                .addHeader((decoded[0] as String).intern(), Constants.commonHeaderValue)
                .method(originalRequest.method, originalRequest.body).build()
        )
        // Only a 403 is inspected; any other status is returned as it came back.
        if (response.code == 403) {
            // Advances the shared counters and keeps them in 0..127 with the modulo. For example,
            // the starting stateIndex of 1 plus 73 gives 74.
            val nextFlag = stateIndex + 73
            stateFlag = nextFlag % 128
            if (nextFlag % 2 != 0) {
                IncodeWelcome.getInstance().isExternalTokenUsed
                throw NullPointerException()
            }
            // A 403 counts as a key rotation only when the SDK uses its own key and the path is
            // not excluded. In that case the exception is thrown instead of returning the
            // response.
            if (!IncodeWelcome.getInstance().isExternalTokenUsed && !isExcludedPath(originalRequest.url)) {
                throw ApiKeyRotationException()
            }
        }
        val thirdFlag = stateFlag + 95
        stateIndex = thirdFlag % 128
        if (thirdFlag % 2 == 0) {
            throw NullPointerException()
        }
        return response
    }

    /**
     * Counters and decoding keys shared by every call. They are set in the init block below, which
     * runs when the companion is first loaded.
     */
    companion object {
        /**
         * guardA and guardB are advanced only inside decryptString. stateFlag and stateIndex are
         * advanced by intercept and the three checks.
         */
        private var guardA: Int
        private var guardB: Int
        private var stateFlag: Int
        private var stateIndex: Int
        /**
         * Four 16-bit keys for the cipher rounds in decryptString. The mix keys are folded into
         * each half's mix, and the arg keys are passed to the reflective round method.
         */
        private var firstArgKey: Char
        private var secondMixKey: Char
        private var firstMixKey: Char
        private var secondArgKey: Char
        /**
         * Table read by decodeSegment; initTables replaces this null before the companion is used.
         */
        private var stringTable: ByteArray? = null
        private var tableSeed = 0

        /**
         * Returns true only when no external token is in use, the call is not a login selfie scan
         * with a blank API key, and the path is not excluded. Example: in login mode with a blank
         * key, missingHint becomes true, so the header is left off even for an ordinary path.
         */
        private fun needsApiKeyHeader(url: HttpUrl): Boolean {
            val parityCheck = 2 % 2
            val nextFlag = stateFlag + 123
            stateIndex = nextFlag % 128
            // Stays false outside login mode, so a blank API key alone does not suppress the
            // header here.
            var missingHint = false
            if (isLoginSelfie()) {
                val secondFlag = stateIndex + 109
                stateFlag = secondFlag % 128
                missingHint = StringUtils.isBlank(Constants.apiKey)
            }
            // With an external token the SDK key is not sent, whatever the mode or path.
            if (!IncodeWelcome.getInstance().isExternalTokenUsed) {
                val thirdFlag = stateFlag + 65
                stateIndex = thirdFlag % 128
                if (thirdFlag % 2 == 0) {
                    throw NullPointerException()
                }
                if (!missingHint && !isExcludedPath(url)) {
                    return true
                }
            }
            return false
        }

        /**
         * True when the internal config exists and its selfie mode is LOGIN. A missing config or a
         * missing mode counts as not login.
         */
        private fun isLoginSelfie(): Boolean {
            val parityCheck = 2 % 2
            val nextFlag = stateIndex + 107
            stateFlag = nextFlag % 128
            val internalConfig = IncodeWelcome.getInstance().internalConfig
            if (internalConfig != null) {
                val selfieMode = internalConfig.selfieMode()
                if (selfieMode != null) {
                    val secondFlag = stateFlag + 115
                    stateIndex = secondFlag % 128
                    // Both branches make the same comparison, so the counter parity only moves the
                    // counters and never changes the result.
                    val matched = if (secondFlag % 2 == 0) {
                        selfieMode == SelfieScan.Mode.LOGIN
                    } else {
                        selfieMode == SelfieScan.Mode.LOGIN
                    }
                    if (matched) {
                        val thirdFlag = stateIndex + 109
                        stateFlag = thirdFlag % 128
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Matches by substring on the URL path, so the fragment counts anywhere in the path, even
         * inside a longer segment.
         */
        private fun isExcludedPath(url: HttpUrl): Boolean {
            val parityCheck = 2 % 2
            val nextFlag = stateFlag + 109
            stateIndex = nextFlag % 128
            // toUrl().path is the path part only, without query or fragment.
            val path = url.toUrl().path
            val decoded = arrayOfNulls<Any>(1)
            decryptString("", 2 - TextUtils.indexOf("", '0', 0, 0), decoded)
            val isExcluded = path.contains((decoded[0] as String).intern())
            val secondFlag = stateFlag + 31
            stateIndex = secondFlag % 128
            if (secondFlag % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return isExcluded
        }

        // Decodes an obfuscated string by running 16 reflective cipher rounds per pair of chars.
        private fun decryptString(seedInput: String, length: Int, out: Array<Any?>) {
            // Works on the input two chars at a time, so the input length must be even. Each pair
            // goes through 16 rounds, and in each round one half is replaced by the round method's
            // result computed from the other half and a running sum.
            try {
                val parityCheck = 2 % 2
                val nextFlag = guardA + 55
                guardB = nextFlag % 128
                if (nextFlag % 2 == 0) {
                    throw NullPointerException()
                }
                val seed = seedInput.toCharArray()
                // Nothing in this loop body moves range.position except the reflective call after
                // each pair, so that call has to advance it or the loop does not end.
                val range = DecodeCursor()
                val resultBuffer = CharArray(seed.size)
                range.position = 0
                val chunk = CharArray(2)
                while (range.position < seed.size) {
                    chunk[0] = seed[range.position]
                    chunk[1] = seed[range.position + 1]
                    // rotate starts at 58224 and drops by 40503 each round: 17721 after the first
                    // round, -22782 after the second.
                    var rotate = 58224
                    var round = 0
                    while (round < 16) {
                        val shifted = chunk[1]
                        val low = chunk[0]
                        // Mixes the left half with the running sum and with a mix key, after
                        // XORing the key with a 64-bit constant and cutting it to 16 bits through
                        // toInt().toChar().
                        var mixed = (low.code + rotate) xor
                            ((low.code shl 4) + (firstMixKey.code.toLong() xor 0x3d3e8e53eaef2fc8L).toInt().toChar().code)
                        var hi = low.code ushr 5
                        val output2 = arrayOfNulls<Any>(4)
                        output2[3] = firstArgKey.code
                        output2[2] = hi
                        output2[1] = mixed
                        output2[0] = shifted.code
                        val nextRight = try {
                            // The round method is looked up once and cached under this key.
                            // E2EEInterceptor.decodeBlock uses the same key, so whichever runs
                            // first fills the cache for both.
                            var method = MetadataSource.methodCache.get(-1390601479)
                            if (method == null) {
                                val cls = MetadataSource.resolveClass(
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 75,
                                    (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                                    SystemClock.elapsedRealtimeNanos().compareTo(0L) + 2030
                                ) as Class<*>
                                val nameStart: Byte = -1
                                val nameKey = (-nameStart).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeSegment(nameStart.toShort(), nameKey.toInt(), (nameKey - 1).toByte().toShort(), name)
                                val intType = Int::class.javaPrimitiveType
                                // The method is found by its decoded name and a four-int signature
                                // that matches the array passed to invoke.
                                method = cls.getMethod(name[0] as String, intType, intType, intType, intType)
                                MetadataSource.methodCache.put(-1390601479, method)
                            }
                            (method as Method).invoke(null, *output2) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps failures in InvocationTargetException, so
                            // rethrowing the cause lets callers see the round method's own
                            // exception.
                            throw e.cause ?: e
                        }
                        // The right half is updated before the left half is mixed, so the second
                        // step of the round uses the new right value.
                        chunk[1] = nextRight
                        val highByte = chunk[0]
                        mixed = (nextRight.code + rotate) xor
                            ((nextRight.code shl 4) + (secondMixKey.code.toLong() xor 0x3d3e8e53eaef2fc8L).toInt().toChar().code)
                        hi = nextRight.code ushr 5
                        val output3 = arrayOfNulls<Any>(4)
                        output3[3] = secondArgKey.code
                        output3[2] = hi
                        output3[1] = mixed
                        output3[0] = highByte.code
                        val nextLeft = try {
                            var method = MetadataSource.methodCache.get(-1390601479)
                            if (method == null) {
                                val cls = MetadataSource.resolveClass(
                                    Process.getGidForName("") + 76,
                                    View.MeasureSpec.getSize(0).toChar(),
                                    2031 - TextUtils.getTrimmedLength("")
                                ) as Class<*>
                                val nameStart: Byte = -1
                                val nameKey = (-nameStart).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeSegment(nameStart.toShort(), nameKey.toInt(), (nameKey - 1).toByte().toShort(), name)
                                val intType = Int::class.javaPrimitiveType
                                method = cls.getMethod(name[0] as String, intType, intType, intType, intType)
                                MetadataSource.methodCache.put(-1390601479, method)
                            }
                            (method as Method).invoke(null, *output3) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        chunk[0] = nextLeft
                        rotate -= 40503
                        round += 1
                    }
                    // Only the pair left after all 16 rounds is written; the values from earlier
                    // rounds stay in chunk.
                    resultBuffer[range.position] = chunk[0]
                    resultBuffer[range.position + 1] = chunk[1]
                    val output4 = arrayOfNulls<Any>(2)
                    output4[1] = range
                    output4[0] = range
                    try {
                        // This method receives the cursor twice and is the only code here that can
                        // move range.position to the next pair.
                        var method = MetadataSource.methodCache.get(-323188078)
                        if (method == null) {
                            val cls = MetadataSource.resolveClass(
                                29 - TextUtils.indexOf("", '0'),
                                (53705 - TextUtils.getOffsetBefore("", 0)).toChar(),
                                505 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            ) as Class<*>
                            val nameStart: Byte = -1
                            val nameKey = (nameStart + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeSegment(nameStart.toShort(), nameKey.toInt(), nameKey.toShort(), name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            MetadataSource.methodCache.put(-323188078, method)
                        }
                        (method as Method).invoke(null, *output4)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The result keeps the first length chars of the buffer.
                val decoded = String(resultBuffer, 0, length)
                val nextGuard = guardB + 41
                guardA = nextGuard % 128
                // The result is returned through the one-element array, and callers cast it back
                // to String.
                out[0] = decoded
            } catch (throwable: Throwable) {
                throw throwable
            }
        }

        /**
         * Builds a Latin-1 string of length * 2 + 1 chars from a running total. The first byte is
         * 114 - key, and each later byte subtracts the next stringTable byte from the previous
         * total. For length 2 that gives five bytes, with table reads at start + 5 through start +
         * 8.
         */
        private fun decodeSegment(start: Short, key: Int, length: Short, out: Array<Any?>) {
            var accumulator = 114 - key
            var tableIndex = start + 4
            val table = stringTable
            val limit = length * 2
            val buffer = ByteArray(limit + 1)
            var index = 0
            // When the table is null, the starting total comes from the position and length
            // instead of the key.
            if (table == null) {
                accumulator = -tableIndex + limit
            }
            while (true) {
                tableIndex++
                buffer[index] = accumulator.toByte()
                if (index == limit) {
                    // ISO_8859_1 maps each byte to the char with the same value, so every byte
                    // becomes exactly one char.
                    out[0] = String(buffer, 0, buffer.size, Charsets.ISO_8859_1)
                    return
                }
                index += 1
                accumulator = -table!![tableIndex] + accumulator
            }
        }

        /**
         * Called first in the companion's init block; it must run before any decodeSegment call
         * reads stringTable.
         */
        internal fun initTables() {
            stringTable = byteArrayOf()
            tableSeed = 145
        }

        /**
         * Runs once when the companion loads. The counters start at 0 and 1, and every later
         * update keeps them modulo 128.
         */
        init {
            initTables()
            guardA = 0
            guardB = 1
            stateFlag = 0
            stateIndex = 1
            firstArgKey = '\u660e'
            secondMixKey = '\u6c8d'
            firstMixKey = '\u19b6'
            secondArgKey = '\u0fad'
        }
    }
}
