/*
 * Runs the selfie capture step. It keeps the latest capture, which is either an auto-capture event
 * or a manual bitmap, and `addFace` sends it to the repository. The answer is then checked against
 * the enabled checks, and a `SelfieScanResult` is built from it. Callers must store a candidate
 * before calling `addFace`, and `addFace` clears both candidates whatever the outcome. The last
 * result is kept in `completedResult` and is published only through `completeModule` or
 * `hideAfterDelay`. A lazily built `RetryCounter` counts failed attempts and holds an action that
 * flags a manual selfie check in the repository.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.runtime.protection.CipherState
import com.runtime.protection.Reflection2.MethodCache
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ResultBus
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.commons.exceptions.IncodeHttpException
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.commons.utils.DeviceEnvironmentChecker
import com.telrofen.welcome_sdk.commons.utils.ErrorClassifier
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.AssetInfoRequest
import com.telrofen.welcome_sdk.data.remote.beans.FaceVerifyResult
import com.telrofen.welcome_sdk.data.remote.beans.ScanMode
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.results.DeviceStats
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SelfieScanResult
import com.telrofen.welcome_sdk.results.Status
import com.telrofen.welcome_sdk.ui.common.RetryCounter
import java.lang.reflect.Method
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.asFlow

/**
 * Holds one module's capture state, so each capture flow needs its own instance.
 */
internal class SelfieScanRepository(
    val selfieScan: SelfieScan,
    private val incodeWelcome: IncodeWelcome,
    private val repo: IncodeWelcomeRepository,
    private val deviceEnvironmentChecker: DeviceEnvironmentChecker
) {

    /**
     * Set by `storeCaptureCandidate`; `addFace` uses it only when no manual candidate is present.
     */
    var autoCaptureCandidate: FaceAnalysisEvent.FaceCaptureCandidateGenerated? = null
    /**
     * When non-null, `addFace` treats the capture as manual: this bitmap serves as both the full
     * and the cropped image, and no face coordinates are sent.
     */
    var manualCaptureCandidate: Bitmap? = null

    /**
     * Built once per repository and sent unchanged with every `addFace` call.
     */
    private val captureConfig = AssetInfoRequest.MetadataBuilder().build()

    /**
     * State
     */
    private var completedResult: SelfieScanResult? = null

    /**
     * Lazy, so the attempt limit is read from the settings on first use, not at construction. The
     * action converts the repository's Rx result to a Flow and suspends until its first emission.
     */
    private val retryCounterLazy = lazy {
        RetryCounter({
            repo.setManualSelfieCheckNeeded(true)
                .asFlow()
                .first()
        }, getMaxCaptureAttempts())
    }

    /**
     * Helpers
     */
    private fun getMaxCaptureAttempts(): Int {
        // A value of -1 means unset. The module value wins, then the internal config, then 3. For
        // example, module -1 and config 5 gives 5; both -1 gives 3.
        return if (selfieScan.captureAttempts != -1) {
            selfieScan.captureAttempts
        } else {
            return if (getInternalConfig().getCaptureAttempts() != -1) {
                getInternalConfig().getCaptureAttempts()
            } else {
                3
            }
        }
    }

    fun getInternalConfig(): IncodeWelcome.ScanSettings {
        return incodeWelcome.internalConfig
    }

    private fun getDeviceMotionStatus(): Status {
        return incodeWelcome.deviceStats.motionStatus
    }

    /**
     * Uses the same fallback chain in seconds. For example, module -1 and config 10 gives 10 s;
     * both -1 gives 25 s.
     */
    fun getAutoCaptureTimeout(): Duration {
        return if (selfieScan.autoCaptureTimeout != -1) {
            selfieScan.autoCaptureTimeout.seconds
        } else {
            (if (getInternalConfig().getAutoCaptureTimeout() != -1) {
                getInternalConfig().getAutoCaptureTimeout()
            } else {
                25
            }).toDuration(DurationUnit.SECONDS)
        }
    }

    private fun getRetryCounter(): RetryCounter {
        return retryCounterLazy.value
    }

    /**
     * Actions
     */
    fun storeCaptureCandidate(captureCandidate: Bitmap) {
        manualCaptureCandidate = captureCandidate
    }

    fun storeCaptureCandidate(captureCandidate: FaceAnalysisEvent.FaceCaptureCandidateGenerated) {
        autoCaptureCandidate = captureCandidate
    }

    fun attemptsRemaining(): Int {
        return getRetryCounter().attemptsRemaining()
    }

    fun canRetry(): Boolean {
        return getRetryCounter().canRetry()
    }

    /**
     * Throws `IllegalArgumentException` when neither candidate is set. Otherwise it uploads the
     * full frame, validates the answer, saves both images and stores a success result. On any
     * failure it stores an error result and rethrows, first wrapping or converting the exception
     * as decided below.
     */
    suspend fun addFace(): SelfieScanResult {
        if (autoCaptureCandidate == null && manualCaptureCandidate == null) {
            throw IllegalArgumentException("Either autoCaptureCandidate or manualCaptureCandidate must be provided")
        }
        // If both candidates are set, the manual one wins.
        val isManualCapture = manualCaptureCandidate != null
        val fullBitmap = if (isManualCapture) manualCaptureCandidate!! else autoCaptureCandidate!!.bitmap
        val croppedBitmap = if (isManualCapture) manualCaptureCandidate!! else autoCaptureCandidate!!.croppedBitmap
        var result: FaceVerifyResult? = null
        try {
            // The repository takes the image, the face's coordinates, the scan mode and the file type.
            result = repo.addFace(
                captureConfig,
                BitmapUtils.getBase64FromBitmap(fullBitmap),
                if (isManualCapture) null else autoCaptureCandidate?.faceCoordinates,
                if (isManualCapture) ScanMode.MANUAL else ScanMode.AUTO,
                null
            ).blockingFirst()
            // Validation runs before the images are saved, so a rejected capture writes no files
            // and leaves no success result.
            validateCapture(result!!)
            saveCaptureImages(fullBitmap, croppedBitmap)
            val croppedSelfieData = BitmapUtils.getBase64FromBitmap(croppedBitmap)
            val fullFrameSelfieData = BitmapUtils.getBase64FromBitmap(fullBitmap)
            // Kept so that `completeModule` can publish it later; it is also handed to
            // `incodeWelcome` right away.
            completedResult = SelfieScanResult(
                code = ResultCode.SUCCESS,
                deviceStats = DeviceStats(getDeviceMotionStatus()),
                encryptedCroppedBase64 = BitmapUtils.getEncryptedBase64(croppedSelfieData),
                encryptedFullFrameBase64 = BitmapUtils.getEncryptedBase64(fullFrameSelfieData),
                croppedSelfiePath = repo.getCroppedSelfiePath(),
                fullFrameSelfiePath = repo.getFullFrameSelfiePath(),
                hasFaceMask = result?.hasMask(),
                errorCode = 0,
                croppedBase64 = croppedSelfieData,
                fullFrameBase64 = fullFrameSelfieData
            )
            incodeWelcome.setSelfieScanResult(completedResult!!)
            return completedResult!!
        } catch (throwable: Throwable) {
            // A connectivity failure does not use up an attempt; every other failure does,
            // including validation rejections.
            if (!throwable.isNoConnectivityException) {
                getRetryCounter().increaseAttemptCount()
            }
            // The error result replaces any earlier result, so `completeModule` then publishes
            // this error.
            val errorCode = toErrorCode(throwable)
            completedResult = SelfieScanResult(
                code = ResultCode.ERROR,
                deviceStats = DeviceStats(getDeviceMotionStatus()),
                errorCode = errorCode
            )
            // When the counter reports its limit reached, the original throwable is wrapped in
            // `CaptureRetryAttemptsExceeded`. Otherwise HTTP errors become
            // `SelfieScanValidationException`, and anything else is rethrown unchanged.
            if (getRetryCounter().checkMaxRetryReachedAndTriggerActionIfNeeded()) {
                throw IncodeException.CaptureRetryAttemptsExceeded(throwable)
            } else {
                when (throwable) {
                    is IncodeHttpException -> {
                        throw SelfieScanValidationException.from(throwable)
                    }

                    else -> {
                        throw throwable
                    }
                }
            }
        } finally {
            // Runs on success and on failure alike, so the next attempt always needs a fresh
            // capture.
            autoCaptureCandidate = null
            manualCaptureCandidate = null
        }
    }

    fun shouldPublishDummyResultInTestMode(): Boolean {
        return incodeWelcome.isTestMode
    }

    /**
     * Publishes immediately and neither reads nor sets `completedResult`.
     */
    fun publishDummyResult() {
        ResultBus.publish(
            SelfieScanResult(
                code = ResultCode.EMULATOR_DETECTED
            )
        )
    }

    /**
     * Publishes straight to `ResultBus`, bypassing `completedResult`.
     */
    fun reportTerminalError(exception: IncodeException) {
        ResultBus.publish(
            SelfieScanResult(
                code = ResultCode.ERROR,
                error = exception
            )
        )
    }

    /**
     * Ends the module with its stored result once [delayTimeMillis] have passed, the time the
     * success state stays on screen; [skipResultScreen] callers pass no delay.
     */
    suspend fun hideAfterDelay(delayTimeMillis: Long, skipResultScreen: Boolean) {
        delay(delayTimeMillis)
        completeModule()
    }

    /**
     * Does nothing when no result has been stored yet.
     */
    fun completeModule() {
        completedResult?.let {
            ResultBus.publish(it)
        }
    }

    /**
     * `Spoof` is tested before the general `SelfieScanValidationException` branch, so it gets 13
     * rather than its own `errorCode`. An HTTP error without `jsonStatus` falls to -1. Every raw
     * code then passes through `ErrorClassifier.mapErrorCode`.
     */
    private fun toErrorCode(throwable: Throwable): Int {
        val errorCode = when {
            throwable is SelfieScanValidationException.Spoof -> 13
            throwable is IncodeHttpException && throwable.jsonStatus != null -> throwable.jsonStatus!!.toInt()
            throwable is SelfieScanValidationException -> throwable.errorCode
            else -> -1
        }

        return ErrorClassifier.mapErrorCode(errorCode)
    }

    /**
     * Writes both bitmaps into the repository's images directory, under file names produced by
     * `decrypt`.
     */
    private fun saveCaptureImages(
        fullBitmap: Bitmap,
        croppedBitmap: Bitmap
    ) {
        BitmapUtils.saveBitmapToFile(
            fullBitmap, repo.getImagesDirectory(), decrypt(16 - TextUtils.indexOf("", '0'), intArrayOf()).intern()
        )
        // The sign of this fraction adds -1, 0 or 1 to 6, giving the length passed to `decrypt`
        // for the cropped image's name.
        val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
        BitmapUtils.saveBitmapToFile(
            croppedBitmap, repo.getImagesDirectory(), decrypt(
                (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1) + 6, intArrayOf()
            ).intern()
        )
    }

    /**
     * The checks run in a fixed order, and the first failure throws. A capture that shows both
     * lenses and a mask therefore reports lenses. Brightness is checked only when the threshold is
     * above 0, while spoof is checked regardless of any setting.
     */
    private fun validateCapture(result: FaceVerifyResult) {
        if (getInternalConfig().getBrightnessThreshold() > 0F && !result.isBrightnessValid()) {
            throw SelfieScanValidationException.Brightness()
        }
        if (selfieScan.lensesCheckEnabled) {
            if (result.hasLenses()) {
                throw SelfieScanValidationException.Lenses()
            }
        }
        if (selfieScan.maskCheckEnabled) {
            if (result.hasMask()) {
                throw SelfieScanValidationException.Mask()
            }
        }
        if (selfieScan.closedEyesCheckEnabled) {
            if (result.hasClosedEyes()) {
                throw SelfieScanValidationException.ClosedEyes()
            }
        }
        if (selfieScan.headCoverCheckEnabled) {
            if (result.isCovered()) {
                throw SelfieScanValidationException.HeadCover()
            }
        }
        if (result.isSpoof()) {
            throw SelfieScanValidationException.Spoof()
        }
    }

    /**
     * Stores an error result unless a result has already been set.
     */
    fun optionallySetModuleCompleteResultOnError(exception: IncodeException) {
        // A result already stored by `addFace`, whether success or error, is never overwritten
        // here.
        if (completedResult == null) {
            completedResult = SelfieScanResult(
                code = ResultCode.ERROR,
                error = exception
            )
        }
    }

    companion object {
        /**
         * Key bytes read by `decodeName`; a null value changes how `decodeName` starts.
         */
        private val nameKey: ByteArray? = byteArrayOf()
        /**
         * Source of the round keys for `decrypt`; a null value makes `decrypt` throw at the `!!`
         * below.
         */
        private val keySchedule: IntArray? = intArrayOf()

        /**
         * Decrypts an embedded string; the cipher's operations are resolved reflectively.
         */
        private fun decrypt(length: Int, data: IntArray): String {
            // Reads `data` two ints at a time as a left and a right half. It runs 16 rounds that
            // xor the left half with a round key and compute a new right half, then undoes the
            // last swap and xors with keys 16 and 17. Each block yields four chars, and the result
            // is cut to `length`.
            val state = CipherState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            var keys = keySchedule
            if (keys != null) {
                keys = transformKeys(keys)
            }
            // Round keys are a transformed copy of `keySchedule`, so the companion's array is
            // never modified.
            val roundKeys = IntArray(keys!!.size)
            var source = keySchedule
            if (source != null) {
                source = transformKeys(source)
            }
            System.arraycopy(source!!, 0, roundKeys, 0, roundKeys.size)
            state.index = 0
            while (state.index < data.size) {
                // Each int is split into its high and low 16 bits and rejoined; `data[i + 1]` is
                // read, so `data` needs an even size.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Called on the same array before and after each block.
                CipherState.flip(roundKeys)
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = CipherState.round(state.left)
                    // The method is taken from `MethodCache` by key and resolved only when the
                    // cache returns null. It receives the state and the round output, and its Int
                    // becomes the new right half.
                    val next = invokeUnwrapped {
                        val method = MethodCache.lookup(-1208672613) ?: run {
                            val maxVolume = AudioTrack.getMaxVolume()
                            MethodCache.resolve(
                                431 - (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1),
                                19 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                (12243 - Drawable.resolveOpacity(0, 0)).toChar(),
                                -1843083989,
                                false,
                                decodeName(0, 0, 0x39),
                                arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    }
                    state.left = state.right
                    state.right = next
                }
                // Swapping back cancels the swap done at the end of the sixteenth round.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.flip(roundKeys)
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                // Nothing else in the loop changes `state.index`, so moving on to the next block
                // depends on this reflective call, which receives the state.
                invokeUnwrapped {
                    val method = MethodCache.lookup(1641828242) ?: MethodCache.resolve(
                        TextUtils.lastIndexOf("", '0', 0) + 678,
                        ExpandableListView.getPackedPositionChild(0L) + 20,
                        KeyEvent.keyCodeFromString("").toChar(),
                        1141740578,
                        false,
                        decodeName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                }
            }
            // `length` lets the caller drop trailing chars of the final block.
            return String(chars, 0, length)
        }

        /**
         * Maps each key through a reflectively resolved single-Int method into a new array,
         * leaving the input unchanged.
         */
        private fun transformKeys(keys: IntArray): IntArray {
            val transformed = IntArray(keys.size)
            for (index in keys.indices) {
                transformed[index] = invokeUnwrapped {
                    val method = MethodCache.lookup(-2108332646) ?: MethodCache.resolve(
                        KeyEvent.getDeadChar(0, 0) + 264,
                        19 - View.getDefaultSize(0, 0),
                        Gravity.getAbsoluteGravity(0, 0).toChar(),
                        -1484472790,
                        false,
                        decodeName(0, 0, nameKey!!.size.toByte()),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                    (method as Method).invoke(null, keys[index]) as Int
                }
            }
            return transformed
        }

        // Rethrows the cause of a failed reflective call when there is one.
        private inline fun <T> invokeUnwrapped(block: () -> T): T {
            // `Method.invoke` wraps exceptions from the target in `InvocationTargetException`, so
            // unwrapping lets callers see the target's own exception.
            try {
                return block()
            } catch (thrown: Throwable) {
                throw thrown.cause ?: thrown
            }
        }

        /**
         * Builds `1 - 2 * first` bytes. The first byte is `122 - offset`, and each later byte
         * subtracts the next `nameKey` entry, starting at index `4 - 4 * second`. Every call here
         * passes `first = 0`, so the array has one byte and the loop returns after the first
         * write.
         */
        private fun decodeName(first: Byte, second: Byte, offset: Byte): String {
            val key = nameKey
            var keyIndex = 4 - second * 4
            val doubled = first * 2
            var current = 122 - offset
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = -1
            // Without a key, the start value becomes `keyIndex - current` and the index moves past
            // the first slot.
            if (key == null) {
                current = keyIndex + -current
                keyIndex++
            }
            while (true) {
                position++
                bytes[position] = current.toByte()
                if (position == last) {
                    // Each byte is read as an unsigned value from 0 to 255 before becoming a char,
                    // so negative bytes do not produce negative codes.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                current += -key!![keyIndex]
                keyIndex++
            }
        }
    }
}
