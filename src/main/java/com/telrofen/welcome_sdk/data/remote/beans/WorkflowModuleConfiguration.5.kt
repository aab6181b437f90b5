package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.MachineLearningConsent
import org.json.JSONArray
import org.json.JSONObject

class WorkflowModuleConfiguration {

    private val cipherText: String

    private val dataInputSource: EKYC.DataInputSource

    private val drawableFlag: Boolean

    private val obbFlag: Boolean

    private val overlayText: String


    companion object {
        private var decodeKey: Int = 0
        private var drawableCounter: Int = 0
        private var obbCounter: Int = 0
        private val outerEncodedBytes: ByteArray? = null
        private val outerDecodeKey: Int = 0


        private var encodedBytes: ByteArray? = null
        private var overlayChar: Char = 0.toChar()
        private var cipherChar: Char = 0.toChar()
        private var dateChar: Char = 0.toChar()

        // Builds a configuration from the JSON object; every key is decoded at runtime.
        fun fromJson(jsonObject: JSONObject): WorkflowModuleConfiguration {
            val parity = 2 % 2
            val entryCounter = obbCounter + 11
            drawableCounter = entryCounter % 128
            val entryParity = entryCounter % 2

            val featureEnabledKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), (ViewConfiguration.getFadingEdgeLength() shr 16) + 15, featureEnabledKey)
            val featureEnabled = jsonObject.optBoolean((featureEnabledKey[0] as String).intern())

            val documentHeaderKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), 16 - Color.red(0), documentHeaderKey)
            val documentHeader = jsonObject.optString((documentHeaderKey[0] as String).intern())

            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val centralHeaderKey = arrayOfNulls<Any?>(1)
            decodeChars(
                "",
                (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 4,
                centralHeaderKey
            )
            val centralHeader = jsonObject.optString((centralHeaderKey[0] as String).intern())

            val authProviderKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(-1681080519, -1161790194), 4 - View.resolveSize(0, 0), authProviderKey)
            val authProvider = jsonObject.optString((authProviderKey[0] as String).intern())

            val consentTextKey = arrayOfNulls<Any?>(1)
            decodeChars("", 11 - TextUtils.getOffsetAfter("", 0), consentTextKey)
            val consentText = jsonObject.optString((consentTextKey[0] as String).intern())
            val consentKey = MachineLearningConsent.ConsentType.fromString(consentText)

            val contentTypeKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), 12 - (ViewConfiguration.getTouchSlop() shr 8), contentTypeKey)
            val contentType = jsonObject.optBoolean((contentTypeKey[0] as String).intern())

            val legacyCodeKey = arrayOfNulls<Any?>(1)
            decodeChars("", ExpandableListView.getPackedPositionType(0L) + 8, legacyCodeKey)
            val legacyCode = jsonObject.optBoolean((legacyCodeKey[0] as String).intern())

            val pointLength = PointF.length(0.0f, 0.0f)
            val entryRecordKey = arrayOfNulls<Any?>(1)
            decodeChars(
                "",
                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 14,
                entryRecordKey
            )
            val entryRecord = jsonObject.optBoolean((entryRecordKey[0] as String).intern())

            val localHeaderKey = arrayOfNulls<Any?>(1)
            decodeChars("", View.MeasureSpec.getSize(0) + 8, localHeaderKey)
            val localHeader = jsonObject.optBoolean((localHeaderKey[0] as String).intern())

            val housekeepingFileKey = arrayOfNulls<Any?>(1)
            decodeChars("", 6 - TextUtils.indexOf("", '0', 0), housekeepingFileKey)
            val housekeepingFile = jsonObject.optBoolean((housekeepingFileKey[0] as String).intern())

            val captureTimeoutKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), TextUtils.indexOf("", '0', 0) + 19, captureTimeoutKey)
            val captureTimeout = jsonObject.optInt((captureTimeoutKey[0] as String).intern(), 25)

            val captureRetryKey = arrayOfNulls<Any?>(1)
            decodeChars("", (ViewConfiguration.getScrollDefaultDelay() shr 16) + 15, captureRetryKey)
            val captureRetry = jsonObject.optInt((captureRetryKey[0] as String).intern(), 3)

            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val rankKey = arrayOfNulls<Any?>(1)
            decodeChars(
                "",
                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 5,
                rankKey
            )
            val rankText: String? = jsonObject.optString((rankKey[0] as String).intern())
            val defaultIdRank: IdRank? = run {
                if (rankText != null) {
                    val rankCounter = drawableCounter + 101
                    obbCounter = rankCounter % 128
                    if (rankCounter % 2 == 0) {
                        rankText.length
                        throw NullPointerException()
                    }
                    if (rankText.length != 0) {
                        return@run IdRank.valueOf(rankText)
                    }
                }
                val fallbackCounter = drawableCounter + 81
                obbCounter = fallbackCounter % 128
                val fallbackParity = fallbackCounter % 2
                null
            }

            val selfieRecheckEnabledKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), 17 - (android.os.Process.myTid() shr 22), selfieRecheckEnabledKey)
            val selfieRecheckEnabled = jsonObject.optBoolean((selfieRecheckEnabledKey[0] as String).intern())

            val handheldCheckKey = arrayOfNulls<Any?>(1)
            decodeChars("", 12 - (ViewConfiguration.getPressedStateDuration() shr 16), handheldCheckKey)
            val handheldCheck = jsonObject.optBoolean((handheldCheckKey[0] as String).intern())

            val groupCheckKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), ExpandableListView.getPackedPositionChild(0L) + 12, groupCheckKey)
            val groupCheck = jsonObject.optBoolean((groupCheckKey[0] as String).intern())

            val usernameCheckKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), TextUtils.getOffsetBefore("", 0) + 12, usernameCheckKey)
            val usernameCheck = jsonObject.optBoolean((usernameCheckKey[0] as String).intern())

            val selfieCheckKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), (android.os.Process.myPid() shr 22) + 18, selfieCheckKey)
            val selfieCheck = jsonObject.optBoolean((selfieCheckKey[0] as String).intern())

            val consentPromptKey = arrayOfNulls<Any?>(1)
            decodeChars("", (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 19, consentPromptKey)
            val consentPrompt = jsonObject.optBoolean((consentPromptKey[0] as String).intern())

            val tokenWindowKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), 18 - ExpandableListView.getPackedPositionType(0L), tokenWindowKey)
            val tokenWindow = jsonObject.optInt((tokenWindowKey[0] as String).intern(), 25)

            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val tokenCountKey = arrayOfNulls<Any?>(1)
            decodeChars(
                "",
                16 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                tokenCountKey
            )
            val tokenCount = jsonObject.optInt((tokenCountKey[0] as String).intern(), 3)

            val machineLearningConfigKey = arrayOfNulls<Any?>(1)
            decodeChars("", 19 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), machineLearningConfigKey)
            val machineLearningConfig = jsonObject.optBoolean((machineLearningConfigKey[0] as String).intern())

            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val passiveLivelinessCheckKey = arrayOfNulls<Any?>(1)
            decodeChars(
                "",
                15 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                passiveLivelinessCheckKey
            )
            val passiveLivelinessCheck = jsonObject.optBoolean((passiveLivelinessCheckKey[0] as String).intern())

            val lockStatusKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), KeyEvent.getDeadChar(0, 0) + 14, lockStatusKey)
            val lockStatus = jsonObject.optBoolean((lockStatusKey[0] as String).intern())

            val secondCpuTime = android.os.Process.getElapsedCpuTime()
            val signMatchingStatusKey = arrayOfNulls<Any?>(1)
            decodeChars(
                "",
                17 - (if (secondCpuTime < 0L) -1 else if (secondCpuTime == 0L) 0 else 1),
                signMatchingStatusKey
            )
            val signMatchingStatus = jsonObject.optBoolean((signMatchingStatusKey[0] as String).intern())

            val photofaceInterpreterKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), 12 - (ViewConfiguration.getDoubleTapTimeout() shr 16), photofaceInterpreterKey)
            val photofaceInterpreter = FaceMatch.MatchType.fromString(
                jsonObject.optString((photofaceInterpreterKey[0] as String).intern())
            )

            val liveSignatureMatchKey = arrayOfNulls<Any?>(1)
            decodeChars("", 25 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), liveSignatureMatchKey)
            val liveSignatureMatch = !jsonObject.optBoolean((liveSignatureMatchKey[0] as String).intern())

            val blurVarianceKey = arrayOfNulls<Any?>(1)
            decodeChars("", 10 - TextUtils.indexOf("", '0'), blurVarianceKey)
            val blurVariance = jsonObject.optBoolean((blurVarianceKey[0] as String).intern())

            val barcodeDecoderKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), 13 - (ViewConfiguration.getEdgeSlop() shr 16), barcodeDecoderKey)
            val barcodeDecoder = jsonObject.optBoolean((barcodeDecoderKey[0] as String).intern())

            val photofaceMetadataKey = arrayOfNulls<Any?>(1)
            decodeChars("", Color.alpha(0) + 13, photofaceMetadataKey)
            val photofaceMetadata = jsonObject.optBoolean((photofaceMetadataKey[0] as String).intern())

            val frontImageGlareKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 11, frontImageGlareKey)
            val frontImageGlare = jsonObject.optBoolean((frontImageGlareKey[0] as String).intern())

            val complexFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val backImageGlareKey = arrayOfNulls<Any?>(1)
            decodeChars(
                "",
                (if (complexFraction > 0.0f) 1 else if (complexFraction == 0.0f) 0 else -1) + 17,
                backImageGlareKey
            )
            val backImageGlare = jsonObject.optBoolean((backImageGlareKey[0] as String).intern())

            val scrollFriction = ViewConfiguration.getScrollFriction()
            val frontImageBlurKey = arrayOfNulls<Any?>(1)
            decodeChars(
                "",
                18 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                frontImageBlurKey
            )
            val frontImageBlur = jsonObject.optBoolean((frontImageBlurKey[0] as String).intern())

            val frameBrightnessKey = arrayOfNulls<Any?>(1)
            decodeChars("", 21 - (ViewConfiguration.getPressedStateDuration() shr 16), frameBrightnessKey)
            val frameBrightness = jsonObject.optInt((frameBrightnessKey[0] as String).intern())

            val backImageBlurKey = arrayOfNulls<Any?>(1)
            decodeChars("", (android.os.Process.myTid() shr 22) + 16, backImageBlurKey)
            val backImageBlur = jsonObject.optBoolean((backImageBlurKey[0] as String).intern())

            val documentDetectionKey = arrayOfNulls<Any?>(1)
            decodeChars("", (ViewConfiguration.getLongPressTimeout() shr 16) + 17, documentDetectionKey)
            val documentDetection = jsonObject.optBoolean((documentDetectionKey[0] as String).intern())

            val secondComplexFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val matchingChekKey = arrayOfNulls<Any?>(1)
            decodeChars(
                "",
                20 - (if (secondComplexFraction > 0.0f) 1 else if (secondComplexFraction == 0.0f) 0 else -1),
                matchingChekKey
            )
            val matchingChek = jsonObject.optBoolean((matchingChekKey[0] as String).intern())

            val orientationMetadataKey = arrayOfNulls<Any?>(1)
            decodeChars("", (ViewConfiguration.getScrollBarSize() shr 8) + 21, orientationMetadataKey)
            val orientationMetadata = jsonObject.optBoolean((orientationMetadataKey[0] as String).intern())

            val secondScrollFriction = ViewConfiguration.getScrollFriction()
            val deviceMetadataKey = arrayOfNulls<Any?>(1)
            decodeInts(
                intArrayOf(),
                (if (secondScrollFriction > 0.0f) 1 else if (secondScrollFriction == 0.0f) 0 else -1) + 16,
                deviceMetadataKey
            )
            val deviceMetadata = jsonObject.optBoolean((deviceMetadataKey[0] as String).intern())

            val thirdCpuTime = android.os.Process.getElapsedCpuTime()
            val imageResolutionKey = arrayOfNulls<Any?>(1)
            decodeChars(
                "",
                13 - (if (thirdCpuTime < 0L) -1 else if (thirdCpuTime == 0L) 0 else 1),
                imageResolutionKey
            )
            val imageResolution = jsonObject.optBoolean((imageResolutionKey[0] as String).intern())

            val imageQualityKey = arrayOfNulls<Any?>(1)
            decodeChars("", 10 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), imageQualityKey)
            val imageQuality = jsonObject.optBoolean((imageQualityKey[0] as String).intern())

            val timeZoneLocaleKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), 8 - TextUtils.lastIndexOf("", '0', 0, 0), timeZoneLocaleKey)
            val timeZoneLocale = jsonObject.optBoolean((timeZoneLocaleKey[0] as String).intern())

            val firstSourceTextKey = arrayOfNulls<Any?>(1)
            decodeChars("", (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 10, firstSourceTextKey)
            val firstSourceText = jsonObject.optString((firstSourceTextKey[0] as String).intern())

            val firstSourceEnabledKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), 10 - (ViewConfiguration.getEdgeSlop() shr 16), firstSourceEnabledKey)
            val firstSourceEnabled = jsonObject.optBoolean((firstSourceEnabledKey[0] as String).intern())

            val secondSourceTextKey = arrayOfNulls<Any?>(1)
            decodeChars("", View.MeasureSpec.getMode(0) + 11, secondSourceTextKey)
            val secondSourceText = jsonObject.optString((secondSourceTextKey[0] as String).intern())

            val secondSourceEnabledKey = arrayOfNulls<Any?>(1)
            decodeChars("", ExpandableListView.getPackedPositionGroup(0L) + 12, secondSourceEnabledKey)
            val secondSourceEnabled = jsonObject.optBoolean((secondSourceEnabledKey[0] as String).intern())

            val thirdSourceTextKey = arrayOfNulls<Any?>(1)
            decodeChars("", KeyEvent.normalizeMetaState(0) + 13, thirdSourceTextKey)
            val thirdSourceText = jsonObject.optString((thirdSourceTextKey[0] as String).intern())

            val thirdSourceEnabledKey = arrayOfNulls<Any?>(1)
            decodeChars("", ExpandableListView.getPackedPositionGroup(0L) + 10, thirdSourceEnabledKey)
            val thirdSourceEnabled = jsonObject.optBoolean((thirdSourceEnabledKey[0] as String).intern())

            val fourthSourceTextKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), 11 - (ViewConfiguration.getLongPressTimeout() shr 16), fourthSourceTextKey)
            val fourthSourceText = jsonObject.optString((fourthSourceTextKey[0] as String).intern())

            val fourthSourceEnabledKey = arrayOfNulls<Any?>(1)
            decodeChars("", 7 - ExpandableListView.getPackedPositionChild(0L), fourthSourceEnabledKey)
            val fourthSourceEnabled = jsonObject.optBoolean((fourthSourceEnabledKey[0] as String).intern())

            val fifthSourceTextKey = arrayOfNulls<Any?>(1)
            decodeChars("", 9 - View.MeasureSpec.getSize(0), fifthSourceTextKey)
            val fifthSourceText = jsonObject.optString((fifthSourceTextKey[0] as String).intern())

            val fifthSourceEnabledKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), Color.alpha(0) + 8, fifthSourceEnabledKey)
            val fifthSourceEnabled = jsonObject.optBoolean((fifthSourceEnabledKey[0] as String).intern())

            val elapsedRealtime = SystemClock.elapsedRealtime()
            val sixthSourceTextKey = arrayOfNulls<Any?>(1)
            decodeInts(
                intArrayOf(),
                10 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                sixthSourceTextKey
            )
            val sixthSourceText = jsonObject.optString((sixthSourceTextKey[0] as String).intern())

            val sixthSourceEnabledKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), 16 - View.MeasureSpec.getSize(0), sixthSourceEnabledKey)
            val sixthSourceEnabled = jsonObject.optBoolean((sixthSourceEnabledKey[0] as String).intern())

            val seventhSourceTextKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), TextUtils.getCapsMode("", 0, 0) + 17, seventhSourceTextKey)
            val seventhSourceText = jsonObject.optString((seventhSourceTextKey[0] as String).intern())

            val seventhSourceEnabledKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), 15 - (KeyEvent.getMaxKeyCode() shr 16), seventhSourceEnabledKey)
            val seventhSourceEnabled = jsonObject.optBoolean((seventhSourceEnabledKey[0] as String).intern())

            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val peopleLocaleKey = arrayOfNulls<Any?>(1)
            decodeChars(
                "",
                14 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                peopleLocaleKey
            )
            val peopleLocale = jsonObject.optBoolean((peopleLocaleKey[0] as String).intern())

            val relationshipLocaleKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), TextUtils.getOffsetBefore("", 0) + 33, relationshipLocaleKey)
            val relationshipLocale = jsonObject.optBoolean((relationshipLocaleKey[0] as String).intern())

            val voiceEncodingKey = arrayOfNulls<Any?>(1)
            decodeChars("", 14 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), voiceEncodingKey)
            val voiceEncoding = jsonObject.optBoolean((voiceEncodingKey[0] as String).intern())

            val thirdScrollFriction = ViewConfiguration.getScrollFriction()
            val nestedArchiveKey = arrayOfNulls<Any?>(1)
            decodeChars(
                "",
                17 - (if (thirdScrollFriction > 0.0f) 1 else if (thirdScrollFriction == 0.0f) 0 else -1),
                nestedArchiveKey
            )
            val nestedArchive = jsonObject.optBoolean((nestedArchiveKey[0] as String).intern())

            val extendedCheckKey = arrayOfNulls<Any?>(1)
            decodeInts(intArrayOf(), ExpandableListView.getPackedPositionGroup(0L) + 19, extendedCheckKey)
            val extendedCheck = jsonObject.optBoolean((extendedCheckKey[0] as String).intern())

            val speechSpeedKey = arrayOfNulls<Any?>(1)
            decodeChars("", Color.blue(0) + 7, speechSpeedKey)
            val speechSpeed: JSONArray? = jsonObject.optJSONArray((speechSpeedKey[0] as String).intern())
            val screens: List<DynamicForms.Screen> = if (speechSpeed != null) {
                DynamicFormsResponseParser.parseScreens(speechSpeed)
            } else {
                emptyList()
            }

            val firstSource = EKYC.DataInputSource.fromString(firstSourceText)
            val secondSource = EKYC.DataInputSource.fromString(secondSourceText)
            val thirdSource = EKYC.DataInputSource.fromString(thirdSourceText)
            val fourthSource = EKYC.DataInputSource.fromString(fourthSourceText)
            val fifthSource = EKYC.DataInputSource.fromString(fifthSourceText)
            val sixthSource = EKYC.DataInputSource.fromString(sixthSourceText)
            val seventhSource = EKYC.DataInputSource.fromString(seventhSourceText)

            val configuration = WorkflowModuleConfiguration(
                featureEnabled,
                documentHeader,
                centralHeader,
                authProvider,
                consentKey,
                contentType,
                legacyCode,
                entryRecord,
                localHeader,
                housekeepingFile,
                captureTimeout,
                captureRetry,
                defaultIdRank,
                selfieRecheckEnabled,
                handheldCheck,
                groupCheck,
                usernameCheck,
                selfieCheck,
                consentPrompt,
                tokenWindow,
                tokenCount,
                machineLearningConfig,
                passiveLivelinessCheck,
                lockStatus,
                signMatchingStatus,
                photofaceInterpreter,
                liveSignatureMatch,
                blurVariance,
                barcodeDecoder,
                photofaceMetadata,
                frontImageGlare,
                backImageGlare,
                frontImageBlur,
                frameBrightness,
                backImageBlur,
                documentDetection,
                matchingChek,
                orientationMetadata,
                deviceMetadata,
                imageResolution,
                imageQuality,
                timeZoneLocale,
                firstSource,
                firstSourceEnabled,
                secondSource,
                secondSourceEnabled,
                thirdSource,
                thirdSourceEnabled,
                fourthSource,
                fourthSourceEnabled,
                fifthSource,
                fifthSourceEnabled,
                sixthSource,
                sixthSourceEnabled,
                seventhSource,
                seventhSourceEnabled,
                peopleLocale,
                relationshipLocale,
                voiceEncoding,
                nestedArchive,
                extendedCheck,
                screens,
            )

            val combinedIndex = obbCounter + 9
            drawableCounter = combinedIndex % 128
            val i = combinedIndex % 2
            return configuration
        }

        private fun decodeString(length: Int, offset: Byte, base: Byte, result: Array<Any?>) {
            val bytes = encodedBytes
            var shift = base + 112 // base + 112

            val n = length * 3
            val out = ByteArray(n + 1)
            var i = -1
            var srcPos = 3 - offset * 3     // 3 - offset * 3
            if (bytes == null) { // if encodedBytes == null:
                i = -1                    //   i = -1
                shift += srcPos          //   shift += srcPos
            }
            while (true) {                  // exits once the last byte has been written
                srcPos++
                i++
                out[i] = shift.toByte()   // out[i] = (byte) shift
                if (i == n) break      // if i == n: exit
                shift += bytes!![srcPos] // shift += encodedBytes[srcPos]
            }
            val s = String(out, Charsets.ISO_8859_1)
            result[0] = s
        }

        private fun initializeKeys() {
            encodedBytes = byteArrayOf()
            decodeKey = 252
        }

        @Suppress("UNCHECKED_CAST")
        private fun <T : Throwable> rethrowDecodeException(throwable: Throwable): RuntimeException {
            throw throwable as T
        }

    }

}
