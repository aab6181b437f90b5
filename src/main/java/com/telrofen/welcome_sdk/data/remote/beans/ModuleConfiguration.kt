/*
 * Defines the closed set of per-module settings objects that server data is mapped into, with one
 * subclass per onboarding module, each keeping its values in private constructor properties and
 * handing them out through read-only accessors. The companion holds an encoded character table, a
 * key and rolling counters. Kotlin runs its initialisers in source order, so the field defaults
 * are set first and the second init block then overwrites them with the unpacked table and key.
 * decodeChars turns a slice of that table into a String through helpers it finds by reflection and
 * caches in MetadataSource.cache, so each Method is looked up only once. A few accessors also
 * advance class-level counters before they return.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.MetadataSource
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.MachineLearningConsent
import java.lang.reflect.Method
import java.nio.ByteBuffer

/**
 * Module configuration that is received from BE.
 */
sealed class ModuleConfiguration {
    companion object {
        // Rolling counters, advanced once when the class is loaded
        private var sequenceIndex = 1
        private var sequenceValue = 0

        private var decodeTable: ByteArray? = null
        private const val decodeOffset = 0
        private var decodeIndex = 0
        private var decodeStep = 0
        private var companionSequenceValue = 0
        private var companionSequenceIndex = 0
        private var charTable: CharArray? = null
        private var charKey = 0L

        /**
         * Runs once, when the companion is first initialised. sequenceIndex starts at 1, so next
         * is 62 and sequenceValue becomes 62 % 128 = 62, while sequenceIndex itself stays at 1.
         */
        init {
            val next = sequenceIndex + 61
            sequenceValue = next % 128
        }

        /**
         * decodeChars reads rollingIndex and writes seedOffset on every step. These starting
         * values are replaced by the second init block below.
         */
        private var seedOffset = 0
        private var rollingIndex = 48
        /**
         * Holds the table only until the second init block assigns a new 1231-char array.
         * decodeChars indexes whatever array is stored here at call time.
         */
        private var encodedChars: CharArray = charArrayOf('\u022d', '\u022a', '\uaaa8', 28172.toChar(), 15308.toChar(), '\uaaae', 28187.toChar(), 8488.toChar(), 8453.toChar(), 15347.toChar(), 15359.toChar(), 20388.toChar(), 25524.toChar(), 32611.toChar(), 8551.toChar(), 25506.toChar(), 28109.toChar(), 16871.toChar(), 32665.toChar(), 28080.toChar(), 32634.toChar(), 30618.toChar(), 30634.toChar(), 2875.toChar(), 42.toChar())
        private var decodeKey: Long = 0L

        private var flowState = 1
        private var flowCounter = 0

        private var decodeCounter = 0
        private var decodeState = 0

        /**
         * This block must stay below the field declarations above, because Kotlin runs
         * initialisers in source order and the values set here have to win over those defaults.
         * Any Throwable is passed through rethrow and thrown again, which leaves the companion,
         * and so the class, uninitialised.
         */
        init {
            try {
                setup()
                rollingIndex = 0
                seedOffset = 1
                decodeCounter = 0
                decodeState = 1
                // character table unpacked from the byte string (blank in this tree, so the unpacking fails and the
                // class does not initialise, as README says of the SDK's other blank tables)
                val data = CharArray(1231)
                // ByteBuffer reads chars big-endian by default, two bytes per char, and get copies
                // exactly 1231 of them. If fewer are available it throws BufferUnderflowException,
                // so the string must encode at least 2462 bytes in ISO-8859-1.
                ByteBuffer.wrap("".toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(data, 0, 1231)
                encodedChars = data
                // decodeKey is read fresh on every decodeChars step and passed as the third
                // argument of the per-char helper.
                decodeKey = 8792062011367467500L
            } catch (e: Throwable) {
                throw rethrow(e)
            }
        }

        // Decodes `length` chars of encodedChars starting at `offset` with `key`; the text is stored in out[0].
        // Each step runs through reflectively resolved helpers that are cached in MetadataSource.cache.
        private fun decodeChars(length: Int, key: Char, offset: Int, out: Array<Any?>) {
            // Works in two phases: the first loop fills values with one Long per position, and the
            // second turns those Longs into chars. out[0] is written only after both phases
            // finish, so any failure leaves it unchanged.
            try {
                val unusedRemainder = 2 % 2
                // cursor.index is the position for both phases and is reset to 0 before each one.
                // No line in this method increments it; only the reflective advance call moves it,
                // so the loops depend on that call to make progress.
                val cursor = DecodeCursor()
                val values = LongArray(length)
                cursor.index = 0
                // Set by whichever reflective call fails. Every break out of the outer loop comes
                // right after an assignment here, so the read below never touches an unset
                // lateinit.
                lateinit var error: Throwable
                while (true) {
                    // All positions now hold a value, so the conversion to chars starts again from
                    // position 0.
                    if (cursor.index >= length) {
                        val chars = CharArray(length)
                        cursor.index = 0
                        while (true) {
                            // The last char is converted, so the String is built, seedOffset is
                            // advanced and the result is published. Example: rollingIndex 0 gives
                            // step 49 and seedOffset 49.
                            if (cursor.index >= length) {
                                val result = String(chars)
                                val step = rollingIndex + 49
                                seedOffset = step % 128
                                val parity = step % 2
                                out[0] = result
                                return
                            }
                            val step = rollingIndex + 17
                            seedOffset = step % 128
                            val parity = step % 2
                            // Keeps only the low 16 bits of each decoded Long. For example, 65601
                            // becomes char 65, which is 'A'.
                            chars[cursor.index] = values[cursor.index].toInt().toChar()
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = cursor
                                args[0] = cursor
                                // The advance method is resolved once and stored in the shared
                                // cache under this key. Both phase-one branches fill the same key,
                                // so whichever lookup runs first supplies the Method that every
                                // later call reuses.
                                var method: Any? = MetadataSource.cache[201148045]
                                if (method == null) {
                                    val first = 40 - (ViewConfiguration.getScrollBarSize() shr 8)
                                    val second = (android.os.Process.myTid() shr 22).toChar()
                                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                    // Each argument is built from a platform call folded to -1, 0
                                    // or 1 and added to a fixed base. getMethod is then called on
                                    // the class this returns.
                                    val owner = MetadataSource.resolveClass(first, second,
                                            (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                                            + 697) as Class<*>
                                    val b: Byte = -1
                                    val b1 = (-b).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    // Fills name[0] with the method name. getMethod then asks for
                                    // a static method with two Object parameters, which is invoked
                                    // with null as the receiver.
                                    decodeString(b.toInt(), b1.toShort(), (b1 - 1).toByte(), name)
                                    method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                    MetadataSource.cache[201148045] = method
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e1: Throwable) {
                                // A failed advance ends phase two. The outer break right after the
                                // inner loop then passes the stored error to the throw at the end.
                                error = e1
                                break
                            }
                        }
                        break
                    }
                    // The parity of rollingIndex + 99 chooses one of two branches. With
                    // rollingIndex 0 the step is 99, which is odd, so the first branch runs. Both
                    // branches make the same three cached calls; they differ in how they index the
                    // table and how they first resolve the classes.
                    val step = rollingIndex + 99
                    seedOffset = step % 128
                    if (step % 2 != 0) {
                        val slot = cursor.index
                        // This branch indexes the table with offset shifted right by the position,
                        // while the other branch uses offset plus the position. For example,
                        // offset 8 at position 1 reads index 4 here and index 9 there.
                        val encoded = encodedChars[offset shr cursor.index]
                        val mixed: Long = try {
                            // The char's code is boxed as an Int and passed to a static method
                            // with one int parameter. Its Long result becomes the first argument
                            // of the next call.
                            val args = arrayOf<Any?>(encoded.code)
                            var method: Any? = MetadataSource.cache[113376761]
                            if (method == null) {
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val owner = MetadataSource.resolveClass(48
                                        - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                                        (if (convertQuartSecToDecDegrees > 0.0) 1
                                        else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar(),
                                        457 - KeyEvent.getDeadChar(0, 0)) as Class<*>
                                val b: Byte = -1
                                val b1 = (b + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeString(b.toInt(), b1.toShort(), b1, name)
                                method = owner.getMethod(name[0] as String, Integer.TYPE)
                                MetadataSource.cache[113376761] = method
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e1: Throwable) {
                            error = e1
                            break
                        }
                        val position = cursor.index.toLong()
                        val currentKey = decodeKey
                        // Combines the mixed value, the position, decodeKey and the key char's
                        // code through the static method b(long, long, long, int). The result is
                        // stored at the slot captured before any call could move the cursor.
                        val decoded: Long = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = key.code
                            args[2] = currentKey
                            args[1] = position
                            args[0] = mixed
                            var method: Any? = MetadataSource.cache[-818487838]
                            if (method == null) {
                                val first = 38 - ExpandableListView.getPackedPositionGroup(0L)
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val owner = MetadataSource.resolveClass(first,
                                        (8390
                                        - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                                        352 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)) as Class<*>
                                val types = arrayOfNulls<Class<*>>(4)
                                val longType = java.lang.Long.TYPE
                                types[0] = longType
                                types[1] = longType
                                types[2] = longType
                                types[3] = Integer.TYPE
                                method = owner.getMethod("b", *types)
                                MetadataSource.cache[-818487838] = method
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e1: Throwable) {
                            error = e1
                            break
                        }
                        values[slot] = decoded
                        // Advances the cursor and jumps back to the top of the loop. This continue
                        // is the only way back, so if the call throws, the error is kept and the
                        // break after the branches ends the loop.
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = cursor
                            args[0] = cursor
                            var method: Any? = MetadataSource.cache[201148045]
                            if (method == null) {
                                val first = 40 - TextUtils.indexOf("", "", 0)
                                val length2d = PointF.length(0.0f, 0.0f)
                                val owner = MetadataSource.resolveClass(first,
                                        (if (length2d > 0.0f) 1 else if (length2d == 0.0f) 0 else -1).toChar(),
                                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 696) as Class<*>
                                val b: Byte = -1
                                val b1 = (-b).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeString(b.toInt(), b1.toShort(), (b1 - 1).toByte(), name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                MetadataSource.cache[201148045] = method
                            }
                            (method as Method).invoke(null, *args)
                            continue
                        } catch (e1: Throwable) {
                            error = e1
                        }
                    } else {
                        val slot = cursor.index
                        // Positions 0 to length-1 read encodedChars[offset] through
                        // encodedChars[offset + length - 1]. This read sits outside the inner try
                        // blocks, so an out-of-range index goes straight to the outer catch.
                        val encoded = encodedChars[offset + cursor.index]
                        val mixed: Long = try {
                            val args = arrayOf<Any?>(encoded.code)
                            var method: Any? = MetadataSource.cache[113376761]
                            if (method == null) {
                                // Uses the same cache key as the first branch, so this resolution
                                // runs only if that branch has not already filled the key.
                                val owner = MetadataSource.resolveClass((ViewConfiguration.getTouchSlop()
                                        shr 8) + 48, Drawable.resolveOpacity(0, 0).toChar(),
                                        456 - TextUtils.lastIndexOf("", '0')) as Class<*>
                                val b: Byte = -1
                                val b1 = (b + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeString(b.toInt(), b1.toShort(), b1, name)
                                method = owner.getMethod(name[0] as String, Integer.TYPE)
                                MetadataSource.cache[113376761] = method
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e1: Throwable) {
                            error = e1
                            break
                        }
                        val position = cursor.index.toLong()
                        val currentKey = decodeKey
                        // Same call and key as in the first branch. Only the way the owning class
                        // is resolved on the first lookup differs.
                        val decoded: Long = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = key.code
                            args[2] = currentKey
                            args[1] = position
                            args[0] = mixed
                            var method: Any? = MetadataSource.cache[-818487838]
                            if (method == null) {
                                val owner = MetadataSource.resolveClass(37
                                        - KeyEvent.getModifierMetaStateMask().toByte(),
                                        (TextUtils.getTrimmedLength("") + 8389).toChar(),
                                        KeyEvent.getModifierMetaStateMask().toByte() + 352) as Class<*>
                                val types = arrayOfNulls<Class<*>>(4)
                                val longType = java.lang.Long.TYPE
                                types[0] = longType
                                types[1] = longType
                                types[2] = longType
                                types[3] = Integer.TYPE
                                method = owner.getMethod("b", *types)
                                MetadataSource.cache[-818487838] = method
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e1: Throwable) {
                            error = e1
                            break
                        }
                        values[slot] = decoded
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = cursor
                            args[0] = cursor
                            var method: Any? = MetadataSource.cache[201148045]
                            if (method == null) {
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val owner = MetadataSource.resolveClass((if (elapsedRealtimeNanos < 0L) -1
                                        else if (elapsedRealtimeNanos == 0L) 0 else 1) + 39,
                                        (ViewConfiguration.getTouchSlop() shr 8).toChar(), View.getDefaultSize(0, 0) + 696) as Class<*>
                                val b: Byte = -1
                                val b1 = (-b).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeString(b.toInt(), b1.toShort(), (b1 - 1).toByte(), name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                MetadataSource.cache[201148045] = method
                            }
                            (method as Method).invoke(null, *args)
                            continue
                        } catch (e1: Throwable) {
                            error = e1
                        }
                    }
                    break
                }
                // Method.invoke wraps an exception thrown by the helper in
                // InvocationTargetException, so the cause is thrown when there is one, and
                // otherwise the error itself.
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            } catch (undeclared: Throwable) {
                // Every failure lands here, including an out-of-range table index or a failed cast
                // of a helper's result to Long, and is passed through rethrow.
                throw rethrow(undeclared)
            }
        }

        // The obfuscated build's table set-up, decode step and error wrapper that the steps above name: not written
        // here (see README, hidden strings); setup fills nothing, decodeString leaves out[0] unset, rethrow hands the
        // error back as it is.
        private fun setup() {
        }

        private fun decodeString(seed: Int, mask: Short, step: Byte, out: Array<Any?>) {
        }

        private fun rethrow(thrown: Throwable): Throwable = thrown
    }

    class AddressConfiguration(
        private val addressFieldsMandatory: Boolean,
        private val dateFieldMandatory: Boolean,
        private val disableSkipPoa: Boolean,
        private val poaAsBankStatement: Boolean,
        private val title: String,
        private val text: String
    ) : ModuleConfiguration()

    class AESConfiguration(
        private val uploadDocument: Boolean,
        private val downloadDocument: Boolean
    ) : ModuleConfiguration() {
        /**
         * The counters live in the companion, so all instances share them, and one instance's
         * calls change the state that another instance's next call sees.
         */
        private companion object {
            // Rolling counters; depending on their parity an accessor call fails
            private var callIndex = 1
            private var callValue = 0
        }

        /**
         *  Returns uploadDocument value
         */
        fun shouldUploadDocument(): Boolean {
            // Trace from the start: callIndex 1 gives next 122, callValue 122, following 125 and
            // callIndex 125, and since 125 is odd the value is returned. callValue always comes
            // out even here, so following is always odd and callIndex stays odd.
            val next = callIndex + 121
            callValue = next % 128
            val value = uploadDocument
            val following = callValue + 3
            callIndex = following % 128
            if (following % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

        /**
         *  Returns downloadDocument value
         */
        fun shouldDownloadDocument(): Boolean {
            // Parity is checked before the value is read. From callIndex 1, next is 2, which is
            // even, so the value is returned and callIndex becomes (2 + 97) % 128 = 99. Both
            // accessors keep callIndex odd, so next is always even here and, starting from 1,
            // neither accessor reaches its throw.
            val next = callIndex + 1
            var current = next % 128
            callValue = current
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            val value = downloadDocument
            current += 97
            callIndex = current % 128
            return value
        }
    }

    class CombinedConsentConfiguration(private val combinedConsents: String) : ModuleConfiguration() {
        /**
         * Shared by every instance, so calls on different objects advance the same pair of
         * counters.
         */
        private companion object {
            // Rolling counters; depending on their parity the accessor call fails
            private var callValue = 1
            private var callIndex = 0
        }

        /**
         *  Returns combinedConsents value
         */
        fun combinedConsents(): String {
            // Trace from the start: callIndex 0 gives next 55, callValue 55, following 148 and
            // callIndex 20, and since 148 is even the string is returned. Taking a value mod 128
            // keeps its parity, so callIndex stays even, callValue stays odd and following stays
            // even; starting from 0, the throw is never reached.
            val next = callIndex + 55
            callValue = next % 128
            val value = this.combinedConsents
            val following = callValue + 93
            callIndex = following % 128
            if (following % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return value
        }
    }

    @Suppress("unused")
    class SelfieConfiguration(private val showTutorial: Boolean,//if we should present Tutorials
                              private val showPreview: Boolean,
                              private val assistedOnboarding: Boolean,
                              private val enableFaceRecording: Boolean,
                              private val autoCaptureTimeout: Int,
                              private val captureAttempts: Int,
                              private val livenessEnabled: Boolean,
                              private val validateClosedEyes: Boolean,
                              private val validateLenses: Boolean,
                              private val validateFaceMask: Boolean,
                              private val validateBrightness: Boolean,
                              private val validateHeadCover: Boolean,
                              private val allowManualReview: Boolean,
                              private val ageAssurance: Boolean
    ) : ModuleConfiguration() {

        fun showTutorial(): Boolean {
            return showTutorial
        }

        @Suppress("unused")
        fun assistedOnboarding(): Boolean {
            return assistedOnboarding
        }

        /**
         * Returned exactly as received. No range check is applied, so zero or negative values
         * reach callers unchanged.
         */
        fun autoCaptureTimeout(): Int {
            return autoCaptureTimeout
        }

        /**
         * Also returned unchecked, so the caller decides what a count of zero means.
         */
        fun captureAttempts(): Int {
            return captureAttempts
        }

        fun validateClosedEyes(): Boolean {
            return validateClosedEyes
        }

        fun validateLenses(): Boolean {
            return validateLenses
        }

        fun validateFaceMask(): Boolean {
            return validateFaceMask
        }

        @Suppress("unused")
        fun enableFaceRecording(): Boolean {
            return enableFaceRecording
        }

        fun validateBrightness(): Boolean {
            return validateBrightness
        }

        @Suppress("unused")
        fun ageAssurance(): Boolean {
            return ageAssurance
        }

    }

    /**
     * The constructor parameters are copied into private vals, and title() and text() return them
     * unchanged.
     */
    class UserConsentConfiguration(title: String, text: String) : ModuleConfiguration() {
        private val titleValue: String = title
        private val textValue: String = text

        fun title(): String = titleValue

        fun text(): String = textValue

    }

    class VideoConferenceConfiguration(private val enableConferenceOtp: Boolean) :
        ModuleConfiguration() {

        /**
         * Plain getter with no side effects, unlike the counter-driven accessors above.
         */
        fun enableConferenceOtp(): Boolean {
            return enableConferenceOtp
        }

    }

    @Suppress("unused")
    class VideoOnboardingConfiguration(
        private val useAsSelfie: Boolean,
        private val showTutorials: Boolean,
        private val authorizationScreen: Boolean,
        private val companyName: String,
        private val checkLiveness: Boolean,
        private val checkIdScan: Boolean,
        private val checkDocumentScan: Boolean,
        private val compareIdEnabled: Boolean,
        private val compareOcrEnabled: Boolean,
        private val compareBackIdEnabled: Boolean,
        private val compareBackOcrEnabled: Boolean,
        private val checkVoiceConsent: Boolean,
        private val voiceConsentQuestions: Int,
        private val maxVideoLength: Int
    ) : ModuleConfiguration() {

        fun useAsSelfie(): Boolean {
            return useAsSelfie
        }

        fun showTutorials(): Boolean {
            return showTutorials
        }

        fun checkLiveness(): Boolean {
            return checkLiveness
        }

        fun checkIdScan(): Boolean {
            return checkIdScan
        }

        fun checkDocumentScan(): Boolean {
            return checkDocumentScan
        }

        fun compareIdEnabled(): Boolean {
            return compareIdEnabled
        }

        fun compareOcrEnabled(): Boolean {
            return compareOcrEnabled
        }

        fun compareBackIdEnabled(): Boolean {
            return compareBackIdEnabled
        }

        fun compareBackOcrEnabled(): Boolean {
            return compareBackOcrEnabled
        }

        fun checkVoiceConsent(): Boolean {
            return checkVoiceConsent
        }

        fun voiceConsentQuestions(): Int {
            return voiceConsentQuestions
        }

        fun maxVideoLength(): Int {
            return maxVideoLength
        }

    }

    /**
     * Each of these is a singleton, so every use shares one instance. Match them with is or ==,
     * since they carry no settings.
     */
    object EmptyConfiguration : ModuleConfiguration()

    object IdConfiguration : ModuleConfiguration()

    /**
     * otpVerificationEnabled returns the flag as given, with no side effects.
     */
    class PhoneConfiguration(private val otpVerification: Boolean) : ModuleConfiguration() {
        /**
         * Indicates if OTP interface will be shown to the user.
         */
        fun otpVerificationEnabled() = otpVerification
    }

    /**
     * otpVerificationEnabled returns the flag exactly as it was passed to the constructor.
     */
    class EmailConfiguration(
        private val otpVerification: Boolean,
        private val otpExpirationInMinutes: Int
    ) : ModuleConfiguration() {
        /**
         * Indicates if OTP interface will be shown to the user.
         */
        fun otpVerificationEnabled() = otpVerification
    }

    /**
     * Confifuration for IdScan Module to indicate which features are enabled.
     */
    class IdCaptureConfiguration(
        private val showTutorial: Boolean,
        private val enableId: Boolean,
        private val enablePassport: Boolean,
        private val barcodeClassification: Boolean,
        private val secondId: Boolean,
        private val thirdId: Boolean,
        private val allowManualReview: Boolean,
        /** Timeout value. */
        private val autoCaptureTimeout: Int,
        private val captureAttempts: Int,
        private val enableIdRecording: Boolean,
        private val enableAgeAssuranceUX: Boolean
    ) : ModuleConfiguration() {
        /**
         * Indicates if tutorial screen will be shown to the user.
         */
        fun showTutorialEnabled() = showTutorial

        /**
         * Indicates if second ID will be captured.
         */
        fun secondIdEnabled() = secondId

        /**
         * Parameter responsible for number of attempts capturing ID.
         */
        fun captureAttemptCount(): Int = captureAttempts

        /**
         * Indicates if ID video is being recorded.
         */
        fun idRecordingEnabled() = enableIdRecording

        /**
         * Indicates if the age assurance UX is enabled.
         */
        fun ageAssuranceUXEnabled() = enableAgeAssuranceUX

        /**
         * Available ID types are:
         * ID
         * PASSPORT
         */
        fun idType() = when {
            // The order of these checks matters. When both types are enabled the result is null,
            // the same as when neither is, so null means no single type was chosen. For example,
            // enableId true and enablePassport false gives IdScan.IdType.ID.
            enableId && enablePassport -> null
            enableId -> IdScan.IdType.ID
            enablePassport -> IdScan.IdType.PASSPORT
            else -> null
        }

        /**
         * Get timeout value.
         */
        fun autoCaptureTimeoutValue(): Int = autoCaptureTimeout
    }

    /**
     * Configuration for the FinishGPT module.
     */
    class FinishGPTConfiguration(
        private val finishgptCompanyName: String
    ) : ModuleConfiguration() {
        /**
         * Configured company name.
         */
        fun companyName(): String = finishgptCompanyName
    }

    /**
     * Configuration for IdInfoModule.
     */
    class IdInfoConfiguration(
        private val editableOcr: Boolean
    ) : ModuleConfiguration() {
        /**
         * Configuration to indicate if editable OCR is allowed.
         */
        fun editableOcrEnabled(): Boolean = editableOcr
    }

    /**
     * Configuration for FaceMatchModule.
     */
    class FaceMatchConfiguration(
        private val matchingType: FaceMatch.MatchType,
        private val enableFaceMatchAnimation: Boolean,
        private val idRank: IdRank,
    ) : ModuleConfiguration() {
        /**
         * Use [FaceMatch.MatchType] to check what kind of match was configured.
         */
        fun matchType() = matchingType
        /**
         * Returns the flag unchanged. matchType above is the only other getter here.
         */
        fun faceMatchAnimationEnabled() = enableFaceMatchAnimation
    }

    /**
     * Configuration for NfcModule.
     */
    class NfcConfiguration(
        private val nfcAvailability: Boolean,
        private val nfcValidation: Boolean,
        private val showInitialDataConfirmationScreen:Boolean
    ) : ModuleConfiguration() {
        /**
         * Parameter that indicates if NFC is available.
         */
        fun nfcAvailabilityEnabled() = nfcAvailability

        /**
         * Parameter that indicates if NFC step should be completed in the flow.
         */
        fun nfcValidationEnabled() = nfcValidation

        /**
         * Parameter that indicates if the NFC Initial Data Confirmation Screen should be shown for the user
         */
        fun initialDataConfirmationEnabled() = showInitialDataConfirmationScreen
    }

    /**
     * Configuration for government validation.
     */
    class GovtValidationConfiguration(
        private val failUnsupportedId: Boolean,
        private val backgroundExecution: Boolean
    ) : ModuleConfiguration() {
        /**
         * Parameter that indicates if Validation will be executed in background.
         */
        fun backgroundExecutionEnabled() = backgroundExecution
    }

    /**
     * Configuration for IncodeWatchListModule.
     */
    class IncodeWatchListConfiguration protected constructor() : ModuleConfiguration()

    /**
     * Holds a single consent type, set at construction and never changed.
     */
    class MachineLearningConsentConfiguration(
        private val consentType: MachineLearningConsent.ConsentType
    ) : ModuleConfiguration() {
        /**
         * Returns the stored consent type as given, with no counters or side effects.
         */
        fun currentConsentType() = consentType
    }
}
