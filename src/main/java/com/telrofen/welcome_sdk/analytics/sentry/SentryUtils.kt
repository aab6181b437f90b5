/*
 * Configures the Sentry error-reporting client for the SDK and tags each event it sends. configure
 * chooses between initSentry, which builds the options and initializes the shared client, and
 * disableSentry, which re-initializes it disabled; the private initialized flag records which of
 * the two was applied last. While the client is enabled, every event passes through beforeSend,
 * which picks an environment name from Constants.apiUrl and adds device tags. Some strings are
 * produced at runtime by decodeString, which walks a character buffer with helper methods found
 * through reflection and cached in ReflectionCache. expandEncodedBytes builds the names of those
 * helper methods.
 */
package com.telrofen.welcome_sdk.analytics.sentry

import android.app.Application
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.SdkMode
import com.telrofen.welcome_sdk.commons.Constants

import io.sentry.Hint
import io.sentry.SentryEvent
import io.sentry.SentryOptions

import java.lang.reflect.Method
import java.util.Locale

/**
 * Kotlin object, so the init block below runs once, on first access, before any member is used.
 */
object SentryUtils {

    /**
     * Builds the options, hands them to the shared instance's initialize, and only then sets
     * initialized. If initialize throws, the flag stays false and a later configure call tries
     * again.
     */
    @JvmStatic
    private fun initSentry(application: Application) {
        val options = SentryOptions().apply {
            dsn = ""
            tracesSampleRate = 1.0
            isDebug = false
            // The built-in uncaught-exception handler is turned off, and the integration added on
            // the next line takes its place.
            isEnableUncaughtExceptionHandler = false
            addIntegration(UncaughtExceptionHandlerIntegration())
            // Each release part is written into element 0 of a one-slot array and interned before
            // it is formatted into the release string.
            val firstPart = arrayOfNulls<Any>(1)
            decodeString(TextUtils.indexOf("", "", 0), (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(), "", "", "\u0000\u0000\u0000\u0000", firstPart)
            val secondPart = arrayOfNulls<Any>(1)
            decodeString(ImageFormat.getBitsPerPixel(0) + 1, (52427 - AndroidCharacter.getMirror('0').code).toChar(), "", "", "\u0000\u0000\u0000\u0000", secondPart)
            release = String.format(Locale.ROOT, "", (firstPart[0] as String).intern(), (secondPart[0] as String).intern())
            // The lambda captures application so that beforeSend can read its package name for
            // every event.
            beforeSend = SentryOptions.BeforeSendCallback { event, hint -> beforeSend(application, event, hint) }
        }
        IncodeSentry.instance.initialize(options)
        initialized = true
    }

    /**
     * Picks the environment from the first matching rule in this order: a stage URL, then "demo"
     * with the domain, then "saas" with the domain, then client if the URL lacks the decoded host
     * fragment, else the decoded environment name. For example, a URL that is in stageApiUrls and
     * also contains "demo" gets "stage". The event is always returned, so no event is dropped.
     */
    private fun beforeSend(application: Application, event: SentryEvent, hint: Hint?): SentryEvent {
        val isStage = Constants.stageApiUrls.contains(Constants.apiUrl)
        val isDemo = Constants.apiUrl.contains(DEMO) && Constants.apiUrl.contains(
            INCODESMILE_DOMAIN
        )
        val isSaas = Constants.apiUrl.contains(SAAS) && Constants.apiUrl.contains(
            INCODESMILE_DOMAIN
        )
        val hostOut = arrayOfNulls<Any>(1)
        // The host fragment is decoded again on every event, because nothing caches it.
        decodeString(MotionEvent.axisFromString("") + 1, ((ViewConfiguration.getEdgeSlop() shr 16) + 29202).toChar(), "", "", "\u0000\u0000\u0000\u0000", hostOut)
        val isInDevelopment = Constants.apiUrl.contains((hostOut[0] as String).intern())
        val environment = when {
            isStage -> ENVIRONMENT_STAGE
            isDemo -> ENVIRONMENT_DEMO
            isSaas -> ENVIRONMENT_SAAS
            !isInDevelopment-> ENVIRONMENT_CLIENT
            else -> {
                val environmentOut = arrayOfNulls<Any>(1)
                decodeString(Drawable.resolveOpacity(0, 0), ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 29202).toChar(), "", "", "\u0000\u0000\u0000\u0000", environmentOut)
                (environmentOut[0] as String).intern()
            }
        }

        // Tags the event with package, device model and OS SDK level, sets serverName to the API
        // URL and clears the user, so no user data goes out with the event.
        event.apply {
            setTag(TAG_PACKAGE_NAME, application.packageName)
            setTag(TAG_DEVICE_MODEL, Build.MODEL)
            setTag(TAG_OS_VERSION, Build.VERSION.SDK_INT.toString())
            this.environment = environment
            serverName = Constants.apiUrl
            user = null
        }
        return event
    }

    /**
     * Re-initializes with only isEnabled=false, and only when a previous initSentry set the flag.
     * The flag is cleared in both cases.
     */
    private fun disableSentry() {
        if (initialized) {
            val options = SentryOptions().apply {
                isEnabled = false
            }
            IncodeSentry.instance.initialize(options)
        }
        initialized = false
    }

    @JvmStatic
    fun configure(application: Application, isEnabled: Boolean, mode: SdkMode) {
        val shouldInit = !initialized && isEnabled
        if (shouldInit && mode != SdkMode.CAPTURE_ONLY) {
            initSentry(application)
        } else if (!isEnabled || mode == SdkMode.CAPTURE_ONLY) {
            disableSentry()
        }
    }

    /**
     * Substrings that beforeSend looks for in the API URL to tell demo and saas hosts apart.
     */
    private const val DEMO = "demo"
    private const val INCODESMILE_DOMAIN = "incodesmile.com"
    private const val SAAS = "saas"

    private const val TAG_PACKAGE_NAME = "packageName"
    private const val TAG_DEVICE_MODEL = "deviceModel"
    private const val TAG_OS_VERSION = "osVersion"

    /**
     * Values written to SentryEvent.environment by beforeSend.
     */
    private const val ENVIRONMENT_STAGE = "stage"
    private const val ENVIRONMENT_DEMO = "demo"
    private const val ENVIRONMENT_SAAS = "saas"
    private const val ENVIRONMENT_CLIENT = "client"

    /**
     * True between a successful initSentry and the next disableSentry; read by configure to avoid
     * initializing twice.
     */
    private var initialized = false
    /**
     * Source bytes that expandEncodedBytes walks to build helper method names.
     */
    private var encodedBytes: ByteArray? = null
    private var encodedLimit: Int = 0
    /**
     * The three values are XORed into every character that decodeString produces.
     */
    private var xorKey: Long = 0L
    private var xorMask: Int = 0
    private var xorChar: Char = '\u0000'
    init {
        initEncodedBytes()
        initXorConstants()
    }
    private fun initEncodedBytes() {
        encodedBytes = byteArrayOf()
        encodedLimit = 253
    }

    private fun initXorConstants() {
        xorKey = 1315297807171301422L
        xorMask = 13953191
        xorChar = '\ub02e'
    }
    /**
     * Both cursors are advanced modulo 128 at the start of each decodeString call.
     */
    private var cursorA: Int = 0
    private var cursorB: Int = 1

    // Decodes an obfuscated string into out[0] using reflectively resolved helper methods.
    private fun decodeString(offset: Int, mask: Char, data: String?, key: String?, state: String, out: Array<Any?>) {
        // key and data are dereferenced with !!, so a null for either throws before any decoding
        // starts.
        cursorB = (cursorA + 117) % 128
        val stateChars = state.toCharArray()
        cursorA = (cursorB + 65) % 128
        val keyChars = key!!.toCharArray()
        val dataChars = data!!.toCharArray()
        // DecodeState carries the loop index and keyValue. The reflective helpers receive it as a
        // plain object, and keyValue is read from it after the advance call.
        val cursor = DecodeState()
        val keyLength = keyChars.size
        val keyBuffer = CharArray(keyLength)
        val stateLength = stateChars.size
        val stateBuffer = CharArray(stateLength)
        // The key and state are copied into fresh buffers, so the caller's strings stay untouched
        // and every call starts from the same initial state.
        System.arraycopy(keyChars, 0, keyBuffer, 0, keyLength)
        System.arraycopy(stateChars, 0, stateBuffer, 0, stateLength)
        // Mask changes the first key char and offset shifts the third state char, so the same data
        // decodes differently depending on these two arguments.
        keyBuffer[0] = keyBuffer[0].code.xor(mask.code).toChar()
        stateBuffer[2] = stateBuffer[2].code.plus(offset).toChar()
        val dataLength = dataChars.size
        val result = CharArray(dataLength)
        cursor.index = 0
        // Produces one output char per data char, so the result has exactly the length of data.
        while (cursor.index < dataLength) {
            val stateIndex: Int
            val keyIndex: Int
            try {
                val stateIndexArgs = arrayOf<Any>(cursor)
                // Each resolved Method is cached under a fixed int key. Only the first call pays
                // for loadClass and the name lookup.
                var stateIndexMethod = ReflectionCache.methodCache[-1117977693]
                if (stateIndexMethod == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val targetClass = ReflectionCache.loadClass(39 + (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1), (1 + (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar(), 696 + Gravity.getAbsoluteGravity(0, 0)) as Class<*>
                    val nameSeed: Byte = 3
                    val nameCount = (nameSeed - 3).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    expandEncodedBytes(nameSeed, nameCount, (nameCount - 1).toByte(), nameOut)
                    stateIndexMethod = targetClass.getMethod(nameOut[0] as String?, Any::class.java)
                    ReflectionCache.methodCache[-1117977693] = stateIndexMethod as Any
                }
                // The returned index is used directly on stateBuffer, so it has to fall inside the
                // state length or indexing throws.
                stateIndex = (stateIndexMethod as Method).invoke(null, *stateIndexArgs) as Int
                val keyIndexArgs = arrayOf<Any>(cursor)
                var keyIndexMethod = ReflectionCache.methodCache[597998183]
                if (keyIndexMethod == null) {
                    val classId = 28 - (android.os.Process.myTid() shr 22)
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val targetClass = ReflectionCache.loadClass(classId, (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(), 2278 - TextUtils.getOffsetAfter("", 0)) as Class<*>
                    val nameSeed: Byte = encodedBytes!!.size.toByte()
                    val nameCount = (nameSeed - 4).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    expandEncodedBytes(nameSeed, nameCount, (nameCount - 1).toByte(), nameOut)
                    keyIndexMethod = targetClass.getMethod(nameOut[0] as String?, Any::class.java)
                    ReflectionCache.methodCache[597998183] = keyIndexMethod as Any
                }
                keyIndex = (keyIndexMethod as Method).invoke(null, *keyIndexArgs) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Indexing with index % 4 reads only the first four key chars, so the key needs at
            // least four.
            val scaledKey = keyBuffer[cursor.index % 4].code * 32718
            val stateChar = stateBuffer[stateIndex]
            try {
                // The return value of the advance helper is ignored, so it can affect later steps
                // only through the cursor it receives.
                val advanceArgs = arrayOf<Any>(cursor, scaledKey, stateChar.code)
                var advanceMethod = ReflectionCache.methodCache[437645694]
                if (advanceMethod == null) {
                    val targetClass = ReflectionCache.loadClass(30 + TextUtils.getOffsetAfter("", 0), View.MeasureSpec.getSize(0).toChar(), 1808 - TextUtils.indexOf("", '0', 0, 0)) as Class<*>
                    val nameSeed: Byte = 0
                    val nameCount = nameSeed
                    val nameOut = arrayOfNulls<Any>(1)
                    expandEncodedBytes(nameSeed, nameCount, (nameCount - 1).toByte(), nameOut)
                    var methodName = nameOut[0] as String?
                    advanceMethod = targetClass.getMethod(methodName, *arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                    ReflectionCache.methodCache[437645694] = advanceMethod as Any
                }
                (advanceMethod as Method).invoke(null, *advanceArgs)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val scaledKeyAt = keyBuffer[keyIndex].code * 32718
            val stateCharAt = stateBuffer[stateIndex]
            val mixed: Char
            try {
                val mixArgs = arrayOf<Any>(scaledKeyAt, stateCharAt.code)
                var mixMethod = ReflectionCache.methodCache[-1855964782]
                if (mixMethod == null) {
                    val classId = 29 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val targetClass = ReflectionCache.loadClass(classId, (25017 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(), 2821 + (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)) as Class<*>
                    val nameSeed: Byte = (encodedLimit and 3).toByte()
                    val nameCount = (nameSeed - 1).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    expandEncodedBytes(nameSeed, nameCount, (nameCount - 1).toByte(), nameOut)
                    var methodName = nameOut[0] as String?
                    mixMethod = targetClass.getMethod(methodName, *arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                    ReflectionCache.methodCache[-1855964782] = mixMethod as Any
                }
                mixed = (mixMethod as Method).invoke(null, *mixArgs) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The mixed char is written back into the state, and the key slot is refreshed from
            // cursor.keyValue, so each later character depends on the ones decoded before it.
            stateBuffer[keyIndex] = mixed
            keyBuffer[keyIndex] = cursor.keyValue.toChar()
            val position = cursor.index
            val dataChar = dataChars[cursor.index]
            val xorBase = 0x1240e0630a4bb02eL

            // xorBase appears three times, so it cancels to one copy: the char ends up XORed with
            // the key char, xorBase, xorKey, xorMask and xorChar. toInt().toChar() keeps the low
            // 16 bits.
            result[position] = (dataChar.code.toLong().xor(keyBuffer[keyIndex].code.toLong())
                .xor(xorBase xor xorKey)
                .xor(xorBase xor xorMask.toLong())
                .xor(xorBase xor xorChar.code.toLong())).toInt().toChar()
            cursor.index = cursor.index + 1
        }
        out[0] = String(result)
    }

    /**
     * Builds a string of count*4+1 bytes. The first byte is 106 minus start, and each next byte is
     * the previous one minus source[position], with position starting at offset+5. For example,
     * count 2 gives 9 bytes and reads source[offset+5] through source[offset+12].
     */
    private fun expandEncodedBytes(start: Byte, count: Byte, offset: Byte, out: Array<Any?>) {
        var current = (106 - start).toByte()
        val length = count * 4 + 1
        val source = encodedBytes
        var position = offset + 4
        val bytes = ByteArray(length)
        var index: Int
        if (source == null) {
            // With no source, the first byte is instead the length minus offset+4.
            current = (length - position).toByte()
            index = 0
        } else {
            index = 0
        }
        while (true) {
            bytes[index] = current
            // Pre-increment stops the loop right after the last byte is written, so source is read
            // length-1 times.
            if (++index == length) {
                break
            }
            position++
            current = (current + -source!![position]).toByte()
        }
        // ISO-8859-1 maps each byte to exactly one char, so the string length equals the byte
        // count.
        out[0] = String(bytes, Charsets.ISO_8859_1)
    }


}
