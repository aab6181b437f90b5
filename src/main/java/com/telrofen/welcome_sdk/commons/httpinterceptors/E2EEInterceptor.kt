/*
 * Wraps OkHttp traffic in an end-to-end encrypted session. A request whose path carries the
 * handshake segment is sent to the rebuilt host, and its JSON reply gives a public key and a
 * session id. A fresh secret key and random exchange bytes are then handed to encryptExchange with
 * that public key. The result is either kept for later, when the request has the marking header,
 * or posted at once to the parent path. Once the session has succeeded, later requests to a
 * matching host get the session id header, a GCM-encrypted JSON body and a decrypted reply. One
 * session lives in sessionKey, sessionId, encodedExchangeContent and lastSuccess, so the handshake
 * must happen first.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecoderCursor
import com.telrofen.welcome_sdk.GridDecoderState
import com.telrofen.welcome_sdk.MetadataSource
import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.commons.extensions.toBase64
import com.telrofen.welcome_sdk.commons.extensions.toByteArray
import com.telrofen.welcome_sdk.commons.extensions.toRequestBody
import com.telrofen.welcome_sdk.data.secure.E2EEResponse
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.PublicKey
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONObject

/**
 * File-level counters and seeds, set when the file's top-level properties are initialized together
 * with staticInit.
 */
private var counterIndex = 1
private var seedLong: Long = 0L
private var seedInt = 0
private var seedChar = '\u0000'
private var counterParity = 0

/**
 * Initialized once with the other top-level properties. After the calls, counterParity becomes (1
 * + 15) % 128 = 16.
 */
private val staticInit: Unit = run {
    initSeeds()
    KeyEvent.getModifierMetaStateMask()
    TextUtils.indexOf("", '0', 0)
    SystemClock.uptimeMillis()
    Gravity.getAbsoluteGravity(0, 0)
    val next = counterIndex + 15
    counterParity = next % 128
}

/**
 * Sets the three seeds; staticInit calls it before it touches the counters.
 */
internal fun initSeeds() {
    seedLong = 1315297807171301422L
    seedInt = 172732462
    seedChar = '\u2034'
}

/**
 * Injected as one instance, so a single session key and id are shared by every request that passes
 * through it.
 */
@Singleton
class E2EEInterceptor @Inject constructor() : okhttp3.Interceptor {

    /**
     * Built once per instance and used only in decryptResponse; encryption uses its own Cipher in
     * bodyFor.
     */
    private val cipher = Cipher.getInstance(decodeBlock("", ExpandableListView.getPackedPositionChild(0L) + 18).intern())

    /**
     * Set by the handshake branch of intercept; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sessionKey: SecretKey

    /**
     * Session id from the handshake reply, sent as a header on each encrypted request and on the
     * exchange post.
     */
    private lateinit var sessionId: String

    /**
     * Base64 IV of the exchange result, set only when the handshake request carries the marking
     * header. bodyFor adds it to requests that end in one particular segment.
     */
    private lateinit var encodedExchangeContent: String

    /**
     * Gate for encryption: later requests are encrypted only while this is true.
     */
    private var lastSuccess: Boolean = false

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val request = chain.request()
        // A handshake request is recognized by an exact match on one path segment.
        if (request.hasPathSegment()) {
            // Keeps path and query but swaps the host for the configured base URL's host.
            val newUrl = request.url.rebuildHost().build()
            val newRequest = request.newBuilder()
                .url(newUrl)
                .build()

            val ephemeralKey = generateSecretKey()
            val exchangeBytes = randomBytesNow()
            val initResponse = chain.proceed(newRequest)
            // A non-2xx handshake stops here, before the body is read, and leaves the existing
            // session fields untouched.
            if (!initResponse.isSuccessful) throw E2EEHandshakeException()

            // string() consumes the body, so the reply returned in the header branch needs a new
            // body built from initBody.
            val initBody = initResponse.body?.string().orEmpty()
            val data = E2EEResponse.fromJson(initBody)
            val responsePublicKeySessionId = data.run {
                ResponsePublicKeySessionId(
                    getPublicKey(),
                    getSessionId()
                )
            }
            // The session fields change only after the reply has been parsed, so a parsing failure
            // keeps the old session.
            sessionKey = ephemeralKey
            sessionId = responsePublicKeySessionId.sessionId
            // encryptExchange receives the new session key, the exchange bytes and the server's
            // public key, and its result feeds both branches below.
            val encryptionResult = encryptExchange(sessionKey, exchangeBytes, responsePublicKeySessionId.publicKey)

            // Whether this header is present decides between keeping the exchange for later and
            // posting it now.
            val e2eeHeader = request.header(
                decodeGrid("", View.getDefaultSize(0, 0) + 9, (Color.alpha(0) + 57).toByte()).intern()
            )
            return if (!e2eeHeader.isNullOrEmpty()) {
                // Only this branch stores the IV that bodyFor later attaches.
                encodedExchangeContent = encryptionResult.ivBytes.toBase64()
                lastSuccess = initResponse.isSuccessful
                // Returns the handshake reply itself, rebuilt with the saved text and a decoded
                // media type.
                initResponse.newBuilder()
                    .body(
                        initBody.toResponseBody(
                            decodeBlock("", 15 - KeyEvent.getModifierMetaStateMask().toByte()).intern().toMediaTypeOrNull()
                        )
                    )
                    .build()
            } else {
                // Otherwise the exchange is posted at once, and that post's status, not the
                // handshake's, sets lastSuccess.
                val encryptedResponse = postEncryptedExchange(chain, newRequest, encryptionResult, sessionId)
                lastSuccess = encryptedResponse.isSuccessful
                encryptedResponse
            }
        }
        // Non-handshake requests are encrypted only after a successful exchange and only for hosts
        // whose first label matches; anything else is passed on unchanged.
        return if (lastSuccess && request.hostMatches()) {
            val encryptedRequest = request.newBuilder()
                .header(decodeBlock("", 10 - SystemClock.uptimeMillis().compareTo(0L)).intern(), sessionId)
                .apply {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val methodName = decodeGrid(
                        "",
                        4 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1),
                        (73 - SystemClock.elapsedRealtime().compareTo(0L)).toByte()
                    ).intern()
                    // The body is re-encrypted unless the method equals the decoded name or the
                    // content length is exactly 0. A missing body gives a null length, which is
                    // not 0L, so it still goes through bodyFor, and so does an unknown length of
                    // -1.
                    if (request.method != methodName &&
                        request.body?.contentLength() != 0L
                    ) {
                        method(request.method, request.bodyFor())
                    }
                }

            // The host is rebuilt as for the handshake, and a JSON-wrapped body also gets one
            // extra decoded path segment.
            val urlBuilder = request.url.rebuildHost()
            if (request.needsJsonWrap()) {
                urlBuilder.addPathSegment(
                    decodeGrid(
                        "",
                        2 - (KeyEvent.getMaxKeyCode() shr 16),
                        (ImageFormat.getBitsPerPixel(0) + 62).toByte()
                    ).intern()
                )
            }

            val encryptedRequest2 = encryptedRequest
                .url(urlBuilder.build())
                .build()

            val encryptedResponse = chain.proceed(encryptedRequest2)

            // Only requests ending in this decoded segment can change lastSuccess; a failure there
            // turns encryption off for the requests that follow.
            if (request.url.pathSegments.last() ==
                decodeGrid("", Color.green(0) + 5, (61 - ImageFormat.getBitsPerPixel(0)).toByte()).intern()
            ) {
                lastSuccess = encryptedResponse.isSuccessful
            }
            // Always passed to decryptResponse, which returns anything other than a non-blank 200
            // reply unchanged.
            encryptedResponse.decryptResponse()
        } else {
            chain.proceed(request)
        }
    }

    /**
     * Holds the two values read from the handshake reply.
     */
    data class ResponsePublicKeySessionId(
        val publicKey: PublicKey,
        val sessionId: String
    )

    /**
     * Reads the whole body into memory and turns it into text: raw UTF-8, or a JSON wrapper
     * holding Base64 content when needsJsonWrap is true. It then encrypts that text with
     * sessionKey under a fresh 12-byte IV and a 128-bit tag. The result is a JSON object with the
     * ciphertext and the IV, both in Base64.
     */
    private fun Request.bodyFor(): RequestBody {
        val buffer = Buffer()
        body?.writeTo(buffer)
        /**
         * use closes the buffer once it has been read.
         */
        val payload = buffer.use { source ->
            if (!needsJsonWrap()) {
                source.readString(StandardCharsets.UTF_8)
            } else {
                val type = body?.contentType()
                // The wrapper's field name depends on the content type or subtype of the original
                // body.
                val fieldName = if (type?.type == decodeBlock("", TextUtils.getCapsMode("", 0, 0) + 5).intern() ||
                    type?.subtype == decodeBlock("", ExpandableListView.getPackedPositionGroup(0L) + 3).intern()
                ) {
                    decodeBlock("", 11 - (ViewConfiguration.getPressedStateDuration() shr 16))
                } else {
                    decodeBlock("", KeyEvent.normalizeMetaState(0) + 11)
                }.intern()
                // NO_WRAP keeps the Base64 on one line, so no line breaks end up inside the JSON
                // string.
                val encodedBody = Base64.encodeToString(source.readByteArray(), Base64.NO_WRAP)
                // toBooleanStrict accepts only the exact text true or false and throws
                // IllegalArgumentException for anything else; a missing parameter means false.
                val queryFlag = url.queryParameter(
                    decodeBlock("", 10 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).intern()
                )?.toBooleanStrict() ?: false
                val json = JSONObject()
                json.put(fieldName, encodedBody)
                if (queryFlag) {
                    json.put(decodeBlock("", TextUtils.indexOf("", "", 0, 0) + 9).intern(), true)
                }
                json.toString()
            }
        }

        /**
         * A new Cipher per call keeps encryption apart from the shared decrypt cipher, so no lock
         * is needed here.
         */
        val encryptCipher = Cipher.getInstance(decodeBlock("", 17 - (ViewConfiguration.getEdgeSlop() shr 16)).intern())
        /**
         * A fresh random IV for every request, since GCM must not reuse an IV with the same key.
         */
        val iv = randomBytes(12)
        encryptCipher.init(Cipher.ENCRYPT_MODE, sessionKey, GCMParameterSpec(128, iv))
        val encrypted = encryptCipher.doFinal(payload.toByteArray(Charsets.UTF_8))
        /**
         * The IV is read back from the cipher, so the IV sent is the one actually used.
         */
        val usedIv = encryptCipher.iv
        val json = JSONObject()
        json.put(
            decodeGrid(
                "",
                (ViewConfiguration.getLongPressTimeout() shr 16) + 13,
                (9 - (Process.myTid() shr 22)).toByte()
            ).intern(),
            encrypted.toBase64()
        )
        json.put(decodeBlock("", (Process.myTid() shr 22) + 2).intern(), usedIv.toBase64())
        val pointLength = PointF.length(0f, 0f)
        /**
         * Only requests ending in this decoded segment carry the stored exchange IV, and
         * encodedExchangeContent must already be set for them.
         */
        if (url.pathSegments.last() ==
            decodeGrid(
                "",
                5 - View.getDefaultSize(0, 0),
                (62 - (if (pointLength > 0f) 1 else if (pointLength == 0f) 0 else -1)).toByte()
            ).intern()
        ) {
            json.put(
                decodeGrid("", Color.blue(0) + 12, (55 - (ViewConfiguration.getTouchSlop() shr 8)).toByte()).intern(),
                encodedExchangeContent
            )
        }
        return json.toRequestBody()
    }

    /**
     * Posts the encrypted exchange to the handshake URL minus its last segment, with the session
     * id header; a path a/b/c becomes a/b. The original method is replaced by POST.
     */
    private fun postEncryptedExchange(
        chain: Interceptor.Chain,
        request: Request,
        exchange: EncryptedExchange,
        sessionId: String
    ): okhttp3.Response {
        val url = request.url.newBuilder().removePathSegment(request.url.pathSegments.size - 1).build()
        val response = chain.proceed(
            request.newBuilder()
                .header(decodeBlock("", (ViewConfiguration.getEdgeSlop() shr 16) + 9).intern(), sessionId)
                .url(url)
                .post(exchange.exchangeToJson().toRequestBody())
                .build()
        )
        return response
    }

    /**
     * True when any segment equals the decoded handshake segment exactly; a partial match does not
     * count.
     */
    private fun Request.hasPathSegment(): Boolean =
        url.pathSegments.contains(decodeGrid("", 4 - Color.alpha(0), (Color.green(0) + 84).toByte()).intern())

    /**
     * Splits the host on a decoded separator and tests only the first piece for a decoded
     * fragment.
     */
    private fun Request.hostMatches(): Boolean {
        val separator = decodeGrid(
            "",
            -TextUtils.lastIndexOf("", '0'),
            (ExpandableListView.getPackedPositionChild(0L) + 45).toByte()
        ).intern()
        val firstLabel = url.host.split(separator).first()
        val threadTime = SystemClock.currentThreadTimeMillis()
        return firstLabel.contains(
            decodeGrid(
                "",
                threadTime.compareTo(-1L) + 2,
                ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 114).toByte()
            ).intern()
        )
    }

    /**
     * Decides whether bodyFor wraps the body in JSON. The excluded last segment wins over any
     * content type. Otherwise the main type must be one of three decoded types, or the subtype
     * must match the decoded one. A request without a body has a null type and is not wrapped.
     */
    private fun Request.needsJsonWrap(): Boolean {
        val type = body?.contentType()
        // OkHttp's list of path segments is never empty, so last() has an element.
        val lastPathSegment = url.pathSegments.last()
        return when {
            lastPathSegment == decodeGrid(
                "",
                1 - TextUtils.indexOf("", '0', 0),
                (60 - Process.getGidForName("")).toByte()
            ).intern() -> false

            type?.type in listOf(
                decodeBlock(
                    "",
                    5 - AudioTrack.getMinVolume().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 }
                ).intern(),
                decodeBlock("", SystemClock.elapsedRealtimeNanos().compareTo(0L) + 4).intern(),
                decodeBlock("", 5 - (ViewConfiguration.getLongPressTimeout() shr 16)).intern()
            ) ||
                    type?.subtype in listOf(
                decodeBlock("", 3 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).intern()
            ) -> true

            else -> false
        }
    }

    /**
     * Decrypts only a non-blank body of a 200 reply; any other reply is rebuilt unchanged.
     */
    private fun okhttp3.Response.decryptResponse(): okhttp3.Response {
        // peekBody reads a copy, so the original body remains unread on the builder.
        val bodyString = peekBody(Long.MAX_VALUE).string()
        val newResponse = newBuilder()

        if (bodyString.isNotBlank() && code == 200) {
            val json = JSONObject(bodyString)
            val encryptedIvBase64 = json.optString(decodeBlock("", TextUtils.indexOf("", "", 0, 0) + 2).intern())
            // The IV comes from its own JSON field of the reply, so each reply brings its own IV.
            val iv = encryptedIvBase64.orEmpty().toByteArray()

            // The one cipher serves every response, and responses arrive on several threads at once
            val decryptedBytes = synchronized(cipher) {
                // The shared cipher is re-initialized for each reply because the IV differs each
                // time.
                cipher.init(Cipher.DECRYPT_MODE, sessionKey, GCMParameterSpec(128, iv))

                val encryptedBody: String = json.optString(
                    decodeGrid(
                        "",
                        AudioTrack.getMaxVolume().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 } + 12,
                        (KeyEvent.keyCodeFromString("") + 9).toByte()
                    ).intern()
                )
                val encryptedBodyBytes = encryptedBody.toByteArray()
                // doFinal checks the GCM tag and throws AEADBadTagException when the body or IV
                // does not match the key.
                cipher.doFinal(encryptedBodyBytes)
            }

            // The decrypted bytes are turned into text with the platform's default charset.
            val transportResponseBody = String(decryptedBytes, Charset.defaultCharset())

            return newResponse
                .body(
                    transportResponseBody.toResponseBody(
                        decodeBlock("", (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 16).intern()
                            .toMediaTypeOrNull()
                    )
                )
                .build()
        } else {
            return newResponse.build()
        }
    }

    /**
     * Takes BASE_URL, or the default when it is blank, strips a decoded prefix and suffix, and
     * sets the rest as the host of a builder copied from this URL, so scheme, path and query are
     * kept. An invalid host makes HttpUrl.Builder.host throw IllegalArgumentException.
     */
    private fun HttpUrl.rebuildHost(): HttpUrl.Builder =
        (Constants.BASE_URL.takeIf(String::isNotBlank) ?: Constants.defaultBaseUrl)
            .removePrefix(
                decodeGrid(
                    "",
                    9 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                    (ExpandableListView.getPackedPositionGroup(0L) + 62).toByte()
                ).intern()
            )
            .removeSuffix(
                decodeBlock(
                    "",
                    2 - AudioTrack.getMinVolume().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 }
                ).intern()
            )
            .let(newBuilder()::host)

    // Keys and tables used to decode the obfuscated string constants.
    private companion object {
        // Bytes read by decodeMethodName to build the names of the reflective methods.
        private val methodNameBytes = byteArrayOf()
        // Round keys: A and C are mixed into each half, and B and D are passed to the round
        // method.
        private val roundKeyB = '\u9e79'
        private val roundKeyC = '\u92d6'
        private val roundKeyA = '\uc88c'
        private val roundKeyD = '\ufa63'
        // Passed to the grid's char mapping method to get the grid width.
        private val gridSizeKey = '\u7636'
        // Grid chars, mapped one by one in decodeGrid before they are used.
        private val cipherGrid = charArrayOf()

        // Decodes a string constant two characters at a time in 16 rounds.
        private fun decodeBlock(encoded: String, length: Int): String {
            // Uses the same pair scheme and the same cache keys as
            // AuthenticationInterceptor.decryptString, so both files share the resolved methods.
            val chars = encoded.toCharArray()
            val cursor = DecoderCursor()
            val decoded = CharArray(chars.size)
            cursor.position = 0
            val pair = CharArray(2)
            // Nothing in this loop body moves cursor.position except the reflective call after
            // each pair, so that call has to advance it or the loop does not end.
            while (cursor.position < chars.size) {
                pair[0] = chars[cursor.position]
                pair[1] = chars[cursor.position + 1]
                // Starts at 58224 and falls by 40503 each round.
                var sum = 58224
                for (round in 0 until 16) {
                    val second = pair[1]
                    val first = pair[0]
                    // The key is XORed with a 64-bit constant and masked to 16 bits before it is
                    // added.
                    val mixedFirst = (first.code + sum) xor
                            ((first.code shl 4) + ((roundKeyA.code.toLong() xor 0x3d3e8e53eaef2fc8L).toInt() and 0xffff))
                    val shiftedFirst = first.code ushr 5
                    val newSecond = try {
                        val args = arrayOf<Any?>(second.code, mixedFirst, shiftedFirst, roundKeyB.code)
                        // Resolved once and cached under this key for later rounds and calls.
                        var method = MetadataSource.methodCache.get(-1390601479)
                        if (method == null) {
                            val owner = MetadataSource.resolveClass(
                                Color.red(0) + 75,
                                View.resolveSizeAndState(0, 0, 0).toChar(),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2031
                            ) as Class<*>
                            val nameByte = methodNameBytes[3]
                            val methodName = decodeMethodName(
                                nameByte.toInt(),
                                (nameByte.toInt() or 0x2a).toByte().toInt(),
                                (nameByte - 1).toByte().toInt()
                            )
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod(methodName, intType, intType, intType, intType)
                            MetadataSource.methodCache.put(-1390601479, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Unwraps InvocationTargetException, so the caller gets the round method's
                        // own exception.
                        throw e.cause ?: e
                    }
                    // The new second half is used right away when the first half is mixed in the
                    // same round.
                    pair[1] = newSecond
                    val firstAgain = pair[0]
                    val mixedSecond = (newSecond.code + sum) xor
                            ((newSecond.code shl 4) + ((roundKeyC.code.toLong() xor 0x3d3e8e53eaef2fc8L).toInt() and 0xffff))
                    val shiftedSecond = newSecond.code ushr 5
                    val newFirst = try {
                        val args = arrayOf<Any?>(firstAgain.code, mixedSecond, shiftedSecond, roundKeyD.code)
                        var method = MetadataSource.methodCache.get(-1390601479)
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
                            val minVolume = AudioTrack.getMinVolume()
                            val owner = MetadataSource.resolveClass(
                                75 - (if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1),
                                (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1).toChar(),
                                2031 - KeyEvent.getDeadChar(0, 0)
                            ) as Class<*>
                            val nameByte = methodNameBytes[3]
                            val methodName = decodeMethodName(
                                nameByte.toInt(),
                                (nameByte.toInt() or 0x2a).toByte().toInt(),
                                (nameByte - 1).toByte().toInt()
                            )
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod(methodName, intType, intType, intType, intType)
                            MetadataSource.methodCache.put(-1390601479, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newFirst
                    sum -= 40503
                }
                decoded[cursor.position] = pair[0]
                decoded[cursor.position + 1] = pair[1]
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MetadataSource.methodCache.get(-323188078)
                    if (method == null) {
                        val owner = MetadataSource.resolveClass(
                            78 - AndroidCharacter.getMirror('0').code,
                            (View.MeasureSpec.makeMeasureSpec(0, 0) + 53705).toChar(),
                            505 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
                        ) as Class<*>
                        val nameByte = methodNameBytes[3]
                        val methodName = decodeMethodName(
                            nameByte.toInt(),
                            (nameByte.toInt() or 0x2b).toByte().toInt(),
                            (nameByte - 1).toByte().toInt()
                        )
                        method = owner.getMethod(methodName, Any::class.java, Any::class.java)
                        MetadataSource.methodCache.put(-323188078, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps the first length chars as the result.
            return String(decoded, 0, length)
        }

        // Decodes a string constant by character pairs over a substitution grid.
        private fun decodeGrid(encoded: String, length: Int, shift: Byte): String {
            // Maps the grid through a reflective char method and gets the width the same way. It
            // then decodes the input in pairs with row and column rules and finally XORs every
            // char with 0x359a.
            val chars = encoded.toCharArray()
            val state = GridDecoderState()
            var grid = cipherGrid
            val mappedGrid = CharArray(grid.size)
            // The mapping is redone on every call; the mapped grid is not stored.
            for (index in grid.indices) {
                val source = grid[index]
                mappedGrid[index] = try {
                    val args = arrayOf<Any?>(source.code)
                    var method = MetadataSource.methodCache.get(529045432)
                    if (method == null) {
                        val owner = MetadataSource.resolveClass(
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 30,
                            (3195 - AndroidCharacter.getMirror('0').code).toChar(),
                            TextUtils.indexOf("", '0', 0) + 1101
                        ) as Class<*>
                        val nameByte = methodNameBytes[3]
                        val methodName = decodeMethodName(
                            nameByte.toInt(),
                            (nameByte.toInt() or 0x33).toByte().toInt(),
                            (nameByte - 1).toByte().toInt()
                        )
                        method = owner.getMethod(methodName, Int::class.javaPrimitiveType)
                        MetadataSource.methodCache.put(529045432, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            grid = mappedGrid

            // Width of each grid row; a cell index is row * width + column.
            val width = try {
                val args = arrayOf<Any?>(gridSizeKey.code)
                var method = MetadataSource.methodCache.get(529045432)
                if (method == null) {
                    val owner = MetadataSource.resolveClass(
                        30 - View.resolveSize(0, 0),
                        (3146 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                        1100 - View.combineMeasuredStates(0, 0)
                    ) as Class<*>
                    val nameByte = methodNameBytes[3]
                    val methodName = decodeMethodName(
                        nameByte.toInt(),
                        (nameByte.toInt() or 0x33).toByte().toInt(),
                        (nameByte - 1).toByte().toInt()
                    )
                    method = owner.getMethod(methodName, Int::class.javaPrimitiveType)
                    MetadataSource.methodCache.put(529045432, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val decoded = CharArray(length)
            val pairedLength: Int
            // With an odd length, the last char has no partner and is only shifted.
            if (length % 2 != 0) {
                pairedLength = length - 1
                decoded[pairedLength] = (chars[pairedLength].code - shift).toChar()
            } else {
                pairedLength = length
            }
            // There are no pairs to process when length is 0 or 1.
            if (pairedLength > 1) {
                state.position = 0
                while (state.position < pairedLength) {
                    state.first = chars[state.position]
                    state.second = chars[state.position + 1]
                    // When both chars of a pair are equal, both are shifted without a grid lookup.
                    if (state.first == state.second) {
                        decoded[state.position] = (state.first.code - shift).toChar()
                        decoded[state.position + 1] = (state.second.code - shift).toChar()
                    } else {
                        // This call works on state for the current pair, and its return value is
                        // compared with secondColumn to pick the case below.
                        val firstCell = try {
                            val args = arrayOf<Any?>(
                                state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state
                            )
                            var method = MetadataSource.methodCache.get(-696610871)
                            if (method == null) {
                                val owner = MetadataSource.resolveClass(
                                    SystemClock.uptimeMillis().compareTo(0L) + 78,
                                    (TextUtils.getCapsMode("", 0, 0) + 49729).toChar(),
                                    Color.rgb(0, 0, 0) + 16779787
                                ) as Class<*>
                                val nameByte = methodNameBytes[3]
                                val methodName = decodeMethodName(
                                    nameByte.toInt(),
                                    nameByte.toInt(),
                                    (nameByte - 1).toByte().toInt()
                                )
                                val objectType = Any::class.java
                                val intType = Int::class.javaPrimitiveType
                                method = owner.getMethod(
                                    methodName,
                                    objectType, objectType, intType, objectType, objectType, intType, objectType,
                                    objectType, intType, objectType, objectType, intType, objectType
                                )
                                MetadataSource.methodCache.put(-696610871, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // In this case a second reflective call gives the first cell's index,
                        // while the second cell comes from the stored row and column.
                        if (firstCell == state.secondColumn) {
                            val cell = try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                                var method = MetadataSource.methodCache.get(1699246629)
                                if (method == null) {
                                    val owner = MetadataSource.resolveClass(
                                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 33,
                                        (View.combineMeasuredStates(0, 0) + 54756).toChar(),
                                        622 - Color.argb(0, 0, 0, 0)
                                    ) as Class<*>
                                    val nameByte = methodNameBytes[3]
                                    val nextByte = (nameByte + 1).toByte()
                                    val methodName = decodeMethodName(
                                        nameByte.toInt(),
                                        nextByte.toInt(),
                                        (-nextByte).toByte().toInt()
                                    )
                                    val objectType = Any::class.java
                                    val intType = Int::class.javaPrimitiveType
                                    method = owner.getMethod(
                                        methodName,
                                        objectType, objectType, intType, intType, objectType, objectType,
                                        intType, intType, objectType, intType, objectType
                                    )
                                    MetadataSource.methodCache.put(1699246629, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondCell = state.secondRow * width.code + state.secondColumn
                            decoded[state.position] = grid[cell]
                            decoded[state.position + 1] = grid[secondCell]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns move one place left with wrap-around. For
                            // example, width 5 and column 0 give (0 + 4) % 5 = 4.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            decoded[state.position] = grid[firstIndex]
                            decoded[state.position + 1] = grid[secondIndex]
                        } else {
                            // Different rows and columns: each char takes the other's column in
                            // its own row.
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            decoded[state.position] = grid[firstIndex]
                            decoded[state.position + 1] = grid[secondIndex]
                        }
                    }
                    state.position += 2
                }
            }
            // The XOR covers every char, including a shifted odd last char and pairs handled by
            // shifting alone.
            for (index in 0 until length) {
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
            }
            return String(decoded)
        }

        // Builds the name of a reflectively resolved decoding method.
        private fun decodeMethodName(length: Int, start: Int, offset: Int): String {
            // Produces length * 2 + 1 chars. The first is start + 71, and each next one adds the
            // next byte of methodNameBytes, reading from offset + 5 onward.
            var value = start + 71
            var index = offset + 4
            val lastIndex = length * 2
            val source = methodNameBytes
            val bytes = ByteArray(lastIndex + 1)
            var position = 0
            while (true) {
                index++
                bytes[position] = value.toByte()
                val next = position + 1
                // The loop ends after the byte at lastIndex is written.
                if (position == lastIndex) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += source[index]
                position = next
            }
        }
    }
}
