/*
 * Adds end-to-end encryption to OkHttp calls: a handshake request yields a fresh session key and
 * id, and every later request to the API host has its body encrypted and its response decrypted
 * with that key. intercept is the single entry point and picks one of three paths: handshake,
 * plain pass-through, or the encrypted exchange built from buildEncryptedBody, applyHostOverride
 * and decryptResponse. The session key, id, wrapped key and the lastResponseOk gate live in fields
 * of this singleton, so one handshake must succeed before any request is encrypted. The companion
 * object turns the string constants used throughout back into text at run time through
 * reflectively resolved helpers.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.util.Base64
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.SessionConfig
import com.telrofen.welcome_sdk.commons.LookupStrings
import com.telrofen.welcome_sdk.commons.extensions.Base64Codec
import com.telrofen.welcome_sdk.commons.extensions.JsonBodyFactory
import com.telrofen.welcome_sdk.commons.extensions.StringExtensions
import com.telrofen.welcome_sdk.data.secure.E2EEResponse
import com.obfuscation.runtime.DecodeState
import com.obfuscation.runtime.ShuffleState
import com.obfuscation.runtime.reflect.Reflection2
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.PublicKey
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.text.Charsets
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONObject

@Singleton
class E2eEncryptionInterceptor @Inject constructor() : Interceptor {
    /**
     * Generated afresh on each handshake and shared by request encryption and response decryption;
     * it is lateinit, so it must be set by a handshake before either runs.
     */
    private lateinit var sessionKey: SecretKey
    /**
     * Taken from the server's handshake reply and sent as a header on every encrypted request.
     */
    private lateinit var sessionId: String
    /**
     * Filled lazily by getAlgorithm; if the config yields null it is fetched again on the next
     * call.
     */
    private var algorithm : SessionConfig.E2eEncryptionAlgorithm? = null
    /**
     * Used only for response decryption and guarded there by synchronized, because init and
     * doFinal on one Cipher cannot overlap; request encryption makes its own instance.
     */
    private val gcmCipher: Cipher = Cipher.getInstance(decodePairs(17, "", 121).intern())
    /**
     * Set only on the handshake path whose original request carries the checked header, and sent
     * inside bodies of requests whose last path segment matches the constant checked in
     * buildEncryptedBody.
     */
    private lateinit var wrappedKey: String
    /**
     * Gate for encryption: false until a handshake completes, so requests pass through untouched
     * and the lateinit fields are never read early. A later response to the constant last segment
     * also rewrites it.
     */
    private var lastResponseOk: Boolean = false
    private var welcome : IncodeWelcome? = null
    private fun getWelcome() : IncodeWelcome {
        return IncodeWelcome.getInstance()
    }
    private fun getAlgorithm() :  SessionConfig.E2eEncryptionAlgorithm? {
        if (algorithm == null)
            algorithm = getWelcome().internalConfig.encryptionAlgorithm()
        return algorithm
    }
    /**
     * Handshake requests are detected by a constant path segment; other requests are encrypted
     * only when the gate is open and the URL targets the API base.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        if (original.url.pathSegments.contains(decodePairs(4, "", 21).intern())) {
            val url = applyHostOverride(original.url).build()
            val clientRequestBuilder = original.newBuilder().url(url)
            // Key and IV come before the network call, but the key is stored only after a
            // successful reply, so a failed handshake leaves the previous session in place.
            val aesKey = SessionKeyCrypto.generateAesKey()
            val iv = SessionKeyCrypto.generateIv()
            if (getAlgorithm() ==  SessionConfig.E2eEncryptionAlgorithm.SHA256)
                clientRequestBuilder.addSessionHeader()
            val clientRequest = clientRequestBuilder.build()
            val clientExchangeResponse = chain.proceed(clientRequest)
            // A non-2xx handshake throws before any field changes, so lastResponseOk keeps its old
            // value.
            if (!clientExchangeResponse.isSuccessful)
                throw E2EEHandshakeException()
            // string() consumes the body, so the response below is rebuilt from this text; a null
            // body becomes an empty string passed to the parser.
            val clientHandshakeData = clientExchangeResponse.body?.string() ?: ""
            val r = E2EEResponse.fromJson(clientHandshakeData)
            val keyExchangeResult = KeyExchangeResult(r.getPublicKey(), r.getSessionId())
            sessionKey = aesKey
            sessionId = keyExchangeResult.sessionId
            // The session key and IV are wrapped with the server's public key; the pair feeds
            // either wrappedKey or the second exchange below.
            val wrappedBytes = SessionKeyCrypto.wrapKeyAndIv(sessionKey, iv, keyExchangeResult.publicKey)
            val sessionHeaderKey = original.header(decodeXor(56299, "").intern())
            // When the original request has a non-empty value for this header, the handshake reply
            // goes back to the caller and the wrapped key is kept for a later request instead of
            // being sent now.
            if (sessionHeaderKey?.isNotEmpty()== true) {
                wrappedKey = Base64Codec.encode(wrappedBytes.left)
                val response = clientExchangeResponse.newBuilder()
                    .body(clientHandshakeData.toResponseBody(decodeXor(60869, "").intern()
                        .toMediaTypeOrNull()))
                    .build()
                lastResponseOk = clientExchangeResponse.isSuccessful
                return response
            }
            // Otherwise the wrapped key is posted in a second request, and that reply alone
            // decides whether encryption is switched on.
            val encryptedResponse = proceedEncrypted(chain, clientRequest, wrappedBytes, sessionId)
            lastResponseOk = encryptedResponse.isSuccessful
            return encryptedResponse
        }
        // Closed gate or a URL without the base address means the request is forwarded exactly as
        // given.
        if (!lastResponseOk || !isBaseUrlRequest(original)) {
            return chain.proceed(original)
        }
        // The session header is always set; the body is encrypted unless the method equals a
        // constant or the declared length is exactly 0, so an unknown length of -1 or a null body
        // still goes through buildEncryptedBody.
        val requestBuilder = original.newBuilder()
            .let { builder ->
                builder.header(decodeXor(50359, "").intern(), sessionId)
            }.let { builder ->
                if ((original.method != decodePairs(3, "", 93).intern()) &&
                    !(original.body?.contentLength() == 0L))
                    builder.method(original.method, buildEncryptedBody(original))
                else builder
            }.let { if (getAlgorithm()== SessionConfig.E2eEncryptionAlgorithm.SHA256) it.addSessionHeader() else it }
        // The host is replaced, and a constant segment is appended when the body needs the wrapped
        // form.
        val dest = applyHostOverride(original.url)
        val dest2 =  if (original.needsEncryption())
            dest.addPathSegment(decodePairs(2, "", 72).intern())
        else dest
        val response = chain.proceed(requestBuilder.url(dest2.build()).build())
        // HttpUrl always has at least one path segment, so last() is defined; for a root path it
        // is an empty string.
        val pathSegment = original.url.pathSegments.last()
        // A response to this constant segment refreshes the gate, so a failure here turns later
        // calls into pass-through until the next handshake succeeds.
        if (pathSegment == decodeXor(44879, "").intern()) {
            lastResponseOk = response.isSuccessful
        }
        return response.decryptResponse()
    }
    /**
     * Copies the body into a buffer, optionally wraps it as base64 inside JSON, then encrypts the
     * result into a JSON envelope; a null body leaves the buffer empty and yields an encrypted
     * empty payload.
     */
    private fun buildEncryptedBody(request: Request): RequestBody {
        val buffer = Buffer().apply {
            request.body?.writeTo(this)
        }
        val jsonBody = buffer.use {
            // Wrapped bodies become a JSON object whose single key depends on the content type;
            // other bodies are read as UTF-8 text and encrypted directly.
            if (request.needsEncryption()) {
                val contentType = request.body?.contentType()
                val wrap = if (contentType?.type == decodePairs(5, "", 123).intern() ||
                    contentType?.subtype == decodePairs(3, "", 105).intern())
                    decodeXor(62851, "")
                else
                    decodeXor(57329, "")
                JSONObject().apply {
                    put(wrap.intern(), Base64.encodeToString(it.readByteArray(), Base64.NO_WRAP))
                    // toBooleanStrict accepts only "true" or "false", so a value such as "1"
                    // throws IllegalArgumentException out of intercept; a missing parameter counts
                    // as false.
                    if (request.url.queryParameter(decodePairs(9, "", 49).intern())?.toBooleanStrict() ?: false)
                        put(decodePairs(9, "", 49).intern(), true)
                }.toString()
            } else {
                it.readString(StandardCharsets.UTF_8)
            }
        }
        // A new Cipher per call keeps request encryption off the shared, synchronized response
        // cipher.
        val cipher = Cipher.getInstance(decodePairs(17, "", 121).intern())
        // 12 random IV bytes with a 128-bit tag; cipher.iv returns that same IV, which the server
        // needs to decrypt.
        val iv = SessionKeyCrypto.randomBytes(12)
        cipher.init(Cipher.ENCRYPT_MODE, sessionKey, GCMParameterSpec(128, iv))
        val ciphertext = cipher.doFinal(jsonBody.toByteArray(Charsets.UTF_8))
        val ivReturned = cipher.iv
        // The envelope holds the base64 ciphertext and IV, plus the wrapped key when the last
        // segment matches the constant also watched in intercept.
        return JSONObject().apply {
            put(decodeXor(29023, "").intern(), Base64Codec.encode(ciphertext))
            put(decodeXor(33107, "").intern(), Base64Codec.encode(ivReturned))
            if (request.url.pathSegments.last() == decodeXor(44879, "").intern())
                put(decodeXor(2999, "").intern(), wrappedKey)
        }.let { JsonBodyFactory.create(it) }
    }
    /**
     * Returns false when the last segment equals the constant that intercept appends, and
     * otherwise true only if the body's content type or subtype is in the listed constants; a null
     * body or content type gives false.
     */
    private fun Request.needsEncryption(): Boolean {
        val contentType = this.body?.contentType()
        val excludedSegment = decodePairs(2, "", 72)
        val lastSegment = this.url.pathSegments.last()
        if (lastSegment == excludedSegment.intern())
            return false
        return contentType?.type in arrayOf(
            decodePairs(5, "", 123).intern(),
            decodeXor(61627, "").intern(),
            decodePairs(5, "", 68).intern()
        ) || contentType?.subtype in arrayOf(decodePairs(3, "", 105).intern())
    }
    /**
     * addHeader appends, so a request that already has this header ends up with two values.
     */
    private fun Request.Builder.addSessionHeader() : Request.Builder = this.addHeader(decodeXor(30089, "").intern(), decodeXor(13649, "").intern())
    /**
     * A substring test: any URL containing the configured API address, minus its prefix, counts as
     * an API request.
     */
    private fun isBaseUrlRequest(request: Request): Boolean{
        val requestUrl = request.url.toString()
        val baseUrl = LookupStrings.apiUrl.removePrefix(decodePairs(8, "", 81).intern())
        return baseUrl in requestUrl
    }
    private fun applyHostOverride(url: HttpUrl): HttpUrl.Builder {
        // A non-blank override wins over the default URL; prefix and suffix are removed so only a
        // host name is left for HttpUrl.Builder.host, which throws on an invalid host.
        val host = LookupStrings.apiUrlOverride.ifBlank { LookupStrings.apiUrl }.removePrefix(decodePairs(8, "", 81).intern()).removeSuffix(decodeXor(52361, "").intern())
        return url.newBuilder().host(host)
    }
    /**
     * peekBody reads a copy, so the original body stays intact; blank bodies and any code other
     * than 200 (even 201 or 204) are returned undecrypted.
     */
    private fun Response.decryptResponse(): Response {
        val responseBody = this.peekBody(Long.MAX_VALUE).string()
        val clientBuilder = this.newBuilder()
        if (responseBody.isBlank() || this.code != 200)
            return clientBuilder.build()
        val responseJson = JSONObject(responseBody)
        val iv = StringExtensions.decodeToBytes(responseJson.optString(decodeXor(33107, "").intern()) ?: "")
        // The one cipher serves every response, and responses arrive on several threads at once
        val plainBytes = synchronized(gcmCipher) {
            // doFinal checks the GCM tag, so a ciphertext or IV that does not match the session
            // key throws and the exception leaves intercept.
            gcmCipher.init(Cipher.DECRYPT_MODE, sessionKey, GCMParameterSpec(128, iv))
            val base64Ciphertext = responseJson.optString(decodeXor(29023, "").intern())
            val ciphertextBytes = StringExtensions.decodeToBytes(base64Ciphertext)
            gcmCipher.doFinal(ciphertextBytes)
        }
        // The plaintext is decoded with the platform default charset, not a fixed UTF-8.
        val decryptedText = String(plainBytes, Charset.defaultCharset())
        clientBuilder.body(decryptedText.toResponseBody(decodeXor(60869, "").intern().toMediaTypeOrNull()))
        return clientBuilder.build()
    }
    /**
     * The handshake URL loses its last segment and is re-sent as a POST carrying the JSON of the
     * wrapped key and IV, with the new session id as a header.
     */
    private fun proceedEncrypted(chain: Interceptor.Chain, clientRequest: Request, wrappedBytes: ByteArrayPair, sessionId: String): Response {
        val newUrl = clientRequest.url.newBuilder().removePathSegment(clientRequest.url.pathSegments.size - 1).build()
        val encryptedRequest = clientRequest.newBuilder()
            .header(decodeXor(50359, "").intern(), sessionId)
            .url(newUrl)
            .let {
                it.post(JsonBodyFactory.create(SessionKeyCrypto.toJson(wrappedBytes)))
            }
            .build()
        return chain.proceed(encryptedRequest)
    }
    /**
     * Pairs the server public key used to wrap the session key with the session id taken from the
     * handshake reply.
     */
    data class KeyExchangeResult(val publicKey: PublicKey, val sessionId: String)

    companion object {
        // Seed data for building the names of the runtime decoding helpers
        private val nameBytes: ByteArray = byteArrayOf()
        private val nameSeed: Int = 171
        // Substitution table and key material for the string decoders
        private val table: CharArray = charArrayOf()
        private val tableKey: Char = '\ub602'
        private val xorKey: Long = 1911806558836391702L

        // Looks up a runtime helper by id (resolving it on first use), invokes it statically
        // and rethrows the underlying cause of any failure.
        private fun invokeRuntime(id: Int, resolve: () -> Any?, vararg args: Any?): Any? {
            try {
                val method = Reflection2.getCached(id) ?: resolve()
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps failures of the target in InvocationTargetException;
                // unwrapping its cause makes callers see the helper's own exception, and a
                // throwable without a cause is rethrown as is.
                throw e.cause ?: e
            }
        }

        /**
         * Maps one table character through a resolved helper that takes its code as an int, and
         * casts the result back to Char.
         */
        private fun decodeTableChar(c: Char): Char {
            return invokeRuntime(625080198, {
                val seed = (nameSeed and 6).toByte()
                val offset = (seed - 2).toByte()
                Reflection2.resolve(412, 18, Char(48230), 9448502, false, decodeName(seed, offset.toInt(), offset.toShort()),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
            }, c.code) as Char
        }

        // Decodes a string constant pairwise through the substitution table, then removes the character mask.
        private fun decodePairs(length: Int, data: String, shift: Byte): String {
            val chars = data.toCharArray()
            val state = ShuffleState()
            val decodedTable = CharArray(table.size)
            for (i in table.indices) {
                decodedTable[i] = decodeTableChar(table[i])
            }
            val width = decodeTableChar(tableKey).code
            val out = CharArray(length)
            val pairEnd: Int
            // With an odd length the last character has no partner and is only shifted down; for
            // length 5 the pairs are 0-1 and 2-3, and index 4 is handled here.
            if (length % 2 != 0) {
                pairEnd = length - 1
                out[pairEnd] = (chars[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    state.first = chars[state.index]
                    state.second = chars[state.index + 1]
                    // Identical characters in a pair are each shifted down by shift rather than
                    // looked up in the table.
                    if (state.first == state.second) {
                        out[state.index] = (state.first.code - shift).toChar()
                        out[state.index + 1] = (state.second.code - shift).toChar()
                    } else {
                        val column = invokeRuntime(-1856786700, {
                            val seed = (nameSeed and 5).toByte()
                            val offset = (seed - 1).toByte()
                            val objectType = Any::class.java
                            val intType = Int::class.javaPrimitiveType!!
                            Reflection2.resolve(1196, 19, Char(7518), -1266518716, false,
                                decodeName(seed, offset.toInt(), offset.toShort()),
                                arrayOf<Class<*>>(objectType, objectType, intType, objectType, objectType, intType,
                                    objectType, objectType, intType, objectType, objectType, intType, objectType))
                        }, state, state, width, state, state, width, state, state, width, state, state, width, state) as Int
                        // Same column: the first position comes from a resolved helper, the second
                        // from row times width plus column, both indexing the decoded table.
                        if (column == state.secondColumn) {
                            val position = invokeRuntime(2012478417, {
                                val objectType = Any::class.java
                                val intType = Int::class.javaPrimitiveType!!
                                Reflection2.resolve(791, 20, Char(51661), 1377968225, false, decodeName(0, 0, 0),
                                    arrayOf<Class<*>>(objectType, objectType, intType, intType, objectType, objectType,
                                        intType, intType, objectType, intType, objectType))
                            }, state, state, width, width, state, state, width, width, state, width, state) as Int
                            val secondPosition = state.secondRow * width + state.secondColumn
                            out[state.index] = decodedTable[position]
                            out[state.index + 1] = decodedTable[secondPosition]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: each column moves one step left with wraparound, so with
                            // width 5 column 0 becomes 4 and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstPosition = state.firstRow * width + state.firstColumn
                            val secondPosition = state.secondRow * width + state.secondColumn
                            out[state.index] = decodedTable[firstPosition]
                            out[state.index + 1] = decodedTable[secondPosition]
                        } else {
                            // Different row and column: each character takes the other's column in
                            // its own row.
                            val firstPosition = state.firstRow * width + state.secondColumn
                            val secondPosition = state.secondRow * width + state.firstColumn
                            out[state.index] = decodedTable[firstPosition]
                            out[state.index + 1] = decodedTable[secondPosition]
                        }
                    }
                    state.index += 2
                }
            }
            // The final mask applies to every output character, including an unpaired last one.
            for (i in 0 until length) {
                out[i] = (out[i].code xor 0x359a).toChar()
            }
            return String(out)
        }

        /**
         * Lets a resolved helper update the decode state; both loops in decodeXor end only because
         * this helper advances state.index.
         */
        private fun advanceIndex(state: DecodeState) {
            invokeRuntime(2013751010, {
                val objectType = Any::class.java
                Reflection2.resolve(17, 17, Char(3718), 1574354258, false, "",
                    arrayOf<Class<*>>(objectType, objectType))
            }, state, state)
        }

        // Decodes a string constant by mixing each character with the key and the fixed mask.
        private fun decodeXor(key: Int, data: String): String {
            val chars = data.toCharArray()
            val state = DecodeState()
            state.key = key
            val length = chars.size
            val mixed = LongArray(length)
            state.index = 0
            // First pass: each character code goes through a resolved helper together with the
            // keyed state, and the returned long is masked with a key derived from xorKey.
            while (state.index < chars.size) {
                val index = state.index
                val c = chars[state.index]
                val value = invokeRuntime(-2093353819, {
                    val objectType = Any::class.java
                    val intType = Int::class.javaPrimitiveType!!
                    Reflection2.resolve(871, 20, Char(0), -1494733035, false, decodeName(53, 0, 0),
                        arrayOf<Class<*>>(intType, objectType, objectType))
                }, c.code, state, state) as Long
                mixed[index] = value xor (xorKey xor 0x7bcfc2259448bc5L)
                advanceIndex(state)
            }
            val out = CharArray(length)
            // The index is reset because the same state drives the second pass, which keeps only
            // the low 16 bits of each mixed value as a char.
            state.index = 0
            while (state.index < chars.size) {
                out[state.index] = mixed[state.index].toInt().toChar()
                advanceIndex(state)
            }
            return String(out)
        }

        /**
         * Builds count * 3 + 1 bytes: the first is seed + 66, and each next one subtracts the
         * following nameBytes entry, starting at index 4 - offset * 2; with count 0 only the first
         * byte is produced.
         */
        private fun decodeName(seed: Byte, count: Int, offset: Short): String {
            var value = seed + 66
            val last = count * 3
            var position = 4 - offset * 2
            val out = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                out[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                // The subtraction runs on Int, and only the stored byte is truncated, so the
                // running value can go past the byte range between steps.
                value = -nameBytes[position] + value
                position++
            }
        }
    }
}
