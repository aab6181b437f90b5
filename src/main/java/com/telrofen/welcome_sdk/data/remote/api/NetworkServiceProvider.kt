/*
 * Builds the Retrofit NetworkService on an OkHttp client whose interceptors and TLS setup depend
 * on values stored by configure. configure must run before createNetworkService, because
 * connectivityInterceptor is lateinit and reading it unset throws
 * UninitializedPropertyAccessException. logInterceptor is created once, when the object
 * initializes. Its level is picked by comparing each HttpLoggingInterceptor.Level name with a
 * string from decodeString, which resolves reflective helpers through MetadataSource.methodCache
 * as DefaultHttpLogger does. That one interceptor instance is added to clients when logging is on
 * and is also returned by loggingInterceptor.
 */
package com.telrofen.welcome_sdk.data.remote.api

import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.MetadataSource
import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

object NetworkServiceProvider {
    /**
     * Assigned only by configure and read unconditionally by createNetworkService.
     */
    private lateinit var connectivityInterceptor: ConnectivityInterceptor
    /**
     * Null leaves OkHttp's default socket factory, trust manager and connection specs in place.
     */
    private var sslConfig: IncodeWelcome.SSLConfig? = null
    /**
     * Read at each createNetworkService call, so clients built earlier keep the value they saw.
     */
    private var loggingEnabled = false

    // Decoder tables; they must be set up before logInterceptor decodes its level name.
    private var methodNameTable: ByteArray? = byteArrayOf()
    /**
     * After mapChar, its char code is both the grid width and the modulus for column shifts.
     */
    private var cipherKey: Char = '\u7631'
    private var cipherTable: CharArray? = charArrayOf()

    @JvmStatic
    fun configure(
        connectivityInterceptor: ConnectivityInterceptor,
        sslConfig: IncodeWelcome.SSLConfig?,
        loggingEnabled: Boolean
    ) {
        // Only stores the values, so clients already built are unaffected. A later call replaces
        // all three, and passing null clears sslConfig.
        this.connectivityInterceptor = connectivityInterceptor
        this.sslConfig = sslConfig
        this.loggingEnabled = loggingEnabled
    }

    /**
     * If no Level name matches, firstOrNull yields null and BODY is used, which logs headers and
     * bodies.
     */
    private val logInterceptor: HttpLoggingInterceptor =
        HttpLoggingInterceptor(DefaultHttpLogger).also { interceptor ->
            val interceptorLevel = HttpLoggingInterceptor.Level.values().firstOrNull {
                // decodeString runs once for each Level compared, stopping at the first match.
                it.name == decodeString(10, 4, "").intern()
            } ?: HttpLoggingInterceptor.Level.BODY
            interceptor.setLevel(interceptorLevel)
        }

    @JvmStatic
    fun createNetworkService(): NetworkService {
        // Each call builds a new client and Retrofit instance; nothing here is cached.
        val builder = OkHttpClient()
            .newBuilder()
            .apply {
                // Added first, this interceptor is outermost among the application interceptors,
                // so it sees exceptions raised by the ones added after it.
                if (NetworkUtils.hasToUseSecuredNetwork()) {
                    addInterceptor(SSLPinningErrorInterceptor())
                    NetworkUtils.enableSSLPinning(this, Constants.BASE_URL)
                }
                if (loggingEnabled) {
                    // Runs before the connectivity and authentication interceptors, so it logs
                    // each request as it stands before they handle it.
                    addInterceptor(logInterceptor)
                }
                // The builder setters replace any socket factory, trust manager and connection
                // specs it held when this block runs.
                sslConfig?.let {
                    sslSocketFactory(it.sslSocketFactory, it.trustManager)
                    connectionSpecs(it.connectionSpecs)
                }
            }

        // Each of the connect, read and write phases may take up to 30 seconds before the call
        // fails with a timeout.
        val client = builder.addInterceptor(connectivityInterceptor)
            .addInterceptor(AuthenticationInterceptor())
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .build()

        return Retrofit.Builder()
            .baseUrl(StringUtils.addTrailingSlash(Constants.BASE_URL))
            .client(client)
            .build()
            .create(NetworkService::class.java)
    }

    /**
     * Returns the shared instance that clients use, so changing its level changes their logging
     * too.
     */
    @JvmStatic
    val loggingInterceptor: HttpLoggingInterceptor
        get() = logInterceptor

    //region obfuscation string decoder

    // Decodes a string with a pair-substitution table whose characters are resolved at runtime.
    private fun decodeString(offset: Byte, length: Int, encoded: String): String {
        val input = encoded.toCharArray()
        val state = DecoderState()
        // A mapped copy is built on every call, one reflective mapChar call per entry, and
        // cipherTable stays unchanged.
        var table = cipherTable
        if (table != null) {
            val mappedTable = CharArray(table.size)
            for (index in table.indices) {
                mappedTable[index] = mapChar(table[index])
            }
            table = mappedTable
        }
        val key = mapChar(cipherKey)
        val output = CharArray(length)
        val pairedLength: Int
        // For length 5, pairs cover indices 0–3 and index 4 is only lowered by offset.
        if (length % 2 != 0) {
            pairedLength = length - 1
            output[pairedLength] = (input[pairedLength].code - offset).toChar()
        } else {
            pairedLength = length
        }
        if (pairedLength > 1) {
            state.position = 0
            while (state.position < pairedLength) {
                state.first = input[state.position]
                state.second = input[state.position + 1]
                if (state.first == state.second) {
                    output[state.position] = (state.first.code - offset).toChar()
                    output[state.position + 1] = (state.second.code - offset).toChar()
                } else {
                    val located = locatePair(state, key)
                    // A result equal to secondColumn marks the same-column case, where
                    // sameColumnIndex gives the first index.
                    if (located == state.secondColumn) {
                        val firstIndex = sameColumnIndex(state, key)
                        val secondIndex = state.secondRow * key.code + state.secondColumn
                        output[state.position] = table!![firstIndex]
                        output[state.position + 1] = table[secondIndex]
                    } else if (state.firstRow == state.secondRow) {
                        // Same row: with key.code 6, column 0 wraps to 5 and column 4 becomes 3.
                        state.firstColumn = (state.firstColumn + key.code - 1) % key.code
                        state.secondColumn = (state.secondColumn + key.code - 1) % key.code
                        val firstIndex = state.firstRow * key.code + state.firstColumn
                        val secondIndex = state.secondRow * key.code + state.secondColumn
                        output[state.position] = table!![firstIndex]
                        output[state.position + 1] = table[secondIndex]
                    } else {
                        // With key.code 6, rows 0 and 2 and columns 1 and 4 give indices 0*6+4 = 4
                        // and 2*6+1 = 13.
                        val firstIndex = state.firstRow * key.code + state.secondColumn
                        val secondIndex = state.secondRow * key.code + state.firstColumn
                        output[state.position] = table!![firstIndex]
                        output[state.position + 1] = table[secondIndex]
                    }
                }
                state.position += 2
            }
        }
        for (index in 0 until length) {
            // Applied last to every output character, whichever branch wrote it.
            output[index] = (output[index].code xor 0x359a).toChar()
        }
        return String(output)
    }

    /**
     * Rethrowing e.cause unwraps the InvocationTargetException from Method.invoke. Callers then
     * see what the looked-up method threw.
     */
    private fun mapChar(value: Char): Char = try {
        var method = MetadataSource.methodCache[529045432]
        if (method == null) {
            val decoderClass = MetadataSource.resolveClass(30, 3147.toChar(), 1100) as Class<*>
            method = decoderClass.getMethod(decodeMethodName(0, 0, 0), Int::class.java)
            MetadataSource.methodCache[529045432] = method
        }
        (method as Method).invoke(null, value.code) as Char
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

    private fun locatePair(state: DecoderState, key: Char): Int = try {
        // DefaultHttpLogger uses this same cache key in the same shared map. Whichever object
        // resolves it first supplies the Method the other reuses.
        var method = MetadataSource.methodCache[-696610871]
        if (method == null) {
            val decoderClass = MetadataSource.resolveClass(79, 49729.toChar(), 2571) as Class<*>
            method = decoderClass.getMethod(
                decodeMethodName(0, 0x33, 0),
                Any::class.java, Any::class.java, Int::class.java,
                Any::class.java, Any::class.java, Int::class.java,
                Any::class.java, Any::class.java, Int::class.java,
                Any::class.java, Any::class.java, Int::class.java,
                Any::class.java
            )
            MetadataSource.methodCache[-696610871] = method
        }
        (method as Method).invoke(
            null,
            state, state, key.code,
            state, state, key.code,
            state, state, key.code,
            state, state, key.code,
            state
        ) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

    /**
     * Called only for the same-column case; its result indexes the table for the first output
     * character.
     */
    private fun sameColumnIndex(state: DecoderState, key: Char): Int = try {
        var method = MetadataSource.methodCache[1699246629]
        if (method == null) {
            val decoderClass = MetadataSource.resolveClass(33, 54756.toChar(), 622) as Class<*>
            method = decoderClass.getMethod(
                decodeMethodName(0, 0x32, 0),
                Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                Any::class.java, Int::class.java, Any::class.java
            )
            MetadataSource.methodCache[1699246629] = method
        }
        (method as Method).invoke(
            null,
            state, state, key.code, key.code,
            state, state, key.code, key.code,
            state, key.code, state
        ) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

    /**
     * Length is 1 - lengthSeed * 2, and all calls pass 0, so one byte is returned before table is
     * read. lengthSeed -1 would read two table bytes, and a positive value makes the array size
     * negative and throws.
     */
    private fun decodeMethodName(lengthSeed: Int, valueSeed: Int, indexSeed: Int): String {
        val length = 1 - lengthSeed * 2
        var value = 122 - valueSeed
        var tableIndex = 4 - indexSeed * 4
        val table = methodNameTable
        val output = ByteArray(length)
        if (table == null) {
            tableIndex++
            value += length
        }
        var outputIndex = 0
        while (true) {
            output[outputIndex++] = value.toByte()
            if (outputIndex == length) {
                return String(CharArray(length) { (output[it].toInt() and 0xFF).toChar() })
            }
            value += table!![tableIndex++]
        }
    }

    //endregion
}
