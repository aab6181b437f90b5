package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.MachineLearningConsent

data class WorkflowModuleConfiguration(

    private val hasFirstFlag: Boolean,

    private val firstText: String,

    private val secondText: String,

    private val thirdText: String,

    private val consentType: MachineLearningConsent.ConsentType,

    private val skipValidation: Boolean,

    private val drawableFlag: Boolean,

    private val idCaptureObservable: Boolean,

    private val obbFlag: Boolean,

    private val approvalFlag: Boolean,

    private val permissionCode: Int,

    private val previewCode: Int,

    private val idRank: IdRank?,

    private val antifraudFlag: Boolean,

    private val recordSessionFlag: Boolean,

    private val printStackFlag: Boolean,

    private val recreateTaskFlag: Boolean,

    private val drawingCacheFlag: Boolean,

    private val moduleTypeFlag: Boolean,

    private val accessCode: Int,

    private val layerCode: Int,

    private val layoutRequestedFlag: Boolean,

    private val metadataFlag: Boolean,

    private val duplicateParentFlag: Boolean,

    private val selectedChildFlag: Boolean,

    private val layoutMatchType: FaceMatch.MatchType,

    private val taxIdFlag: Boolean,

    private val videoSelfieFlag: Boolean,

    private val stackTraceFlag: Boolean,

    private val logEventsFlag: Boolean,

    private val needHelpFlag: Boolean,

    private val findFirstFlag: Boolean,

    private val consentPresenterFlag: Boolean,

    private val selectionCode: Int,

    private val rFlag: Boolean,

    private val mockedDialogFlag: Boolean,

    private val watchlistFlag: Boolean,

    private val spacingFlag: Boolean,

    private val fontFlag: Boolean,

    private val resetBlockFlag: Boolean,

    private val contentCaptureFlag: Boolean,

    private val resumeFlag: Boolean,

    private val layoutDataSource: EKYC.DataInputSource,

    private val themeFlag: Boolean,

    private val antifraudDataSource: EKYC.DataInputSource,

    private val recognitionFlag: Boolean,

    private val scrollDataSource: EKYC.DataInputSource,

    private val countryFlagOne: Boolean,

    private val countryDataSource: EKYC.DataInputSource,

    private val drawingCacheCheckFlag: Boolean,

    private val animationDataSource: EKYC.DataInputSource,

    private val ekycVerifyDateOfBirth: Boolean,

    private val dataInputSource: EKYC.DataInputSource,

    private val ekycVerifyNationality: Boolean,

    private val ekycNationalitySource: EKYC.DataInputSource,

    private val flagL: Boolean,

    private val flagM: Boolean,

    private val breakStrategyFlag: Boolean,

    private val newFaceFlag: Boolean,

    private val aesAllowUserToDownloadDocument: Boolean,

    private val measuredFlag: Boolean,

    private val dynamicFormScreens: List<DynamicForms.Screen>,

    ) {

    override fun equals(other: Any?): Boolean {
        return dispatchDisplayHint(
            arrayOf(this, other),
            -1819292392,
            1819292402,
            java.lang.System.identityHashCode(this)
        ) as Boolean
    }

    override fun hashCode(): Int {
        val i = 2 % 2
        var result = if (hasFirstFlag) 1 else 0
        result = result * 31 + firstText.hashCode()
        result = result * 31 + secondText.hashCode()
        result = result * 31 + thirdText.hashCode()
        result = result * 31 + consentType.hashCode()
        result = result * 31 + (if (skipValidation) 1 else 0)
        result = result * 31 + (if (drawableFlag) 1 else 0)
        result = result * 31 + (if (idCaptureObservable) 1 else 0)
        result = result * 31 + (if (obbFlag) 1 else 0)
        result = result * 31 + (if (approvalFlag) 1 else 0)
        result = result * 31 + permissionCode
        result = result * 31 + previewCode
        result = result * 31 + (idRank?.hashCode() ?: 0)
        result = result * 31 + (if (antifraudFlag) 1 else 0)
        result = result * 31 + (if (recordSessionFlag) 1 else 0)
        result = result * 31 + (if (printStackFlag) 1 else 0)
        result = result * 31 + (if (recreateTaskFlag) 1 else 0)
        if (drawingCacheFlag) {
            val step = branchCounter + 11
            branchCounterShadow = step % 128
            val parity = step % 2
        }
        result = result * 31 + (if (drawingCacheFlag) 1 else 0)
        result = result * 31 + (if (moduleTypeFlag) 1 else 0)
        result = result * 31 + accessCode
        result = result * 31 + layerCode
        result = result * 31 + (if (layoutRequestedFlag) 1 else 0)
        result = result * 31 + (if (metadataFlag) 1 else 0)
        result = result * 31 + (if (duplicateParentFlag) 1 else 0)
        result = result * 31 + (if (selectedChildFlag) 1 else 0)
        result = result * 31 + layoutMatchType.hashCode()
        if (taxIdFlag) {
            val step = branchCounterShadow + 113
            branchCounter = step % 128
            val parity = step % 2
        }
        result = result * 31 + (if (taxIdFlag) 1 else 0)
        result = result * 31 + (if (videoSelfieFlag) 1 else 0)
        result = result * 31 + (if (stackTraceFlag) 1 else 0)
        result = result * 31 + (if (logEventsFlag) 1 else 0)
        if (needHelpFlag) {
            val step = branchCounterShadow + 125
            branchCounter = step % 128
            val parity = step % 2
        }
        result = result * 31 + (if (needHelpFlag) 1 else 0)
        result = result * 31 + (if (findFirstFlag) 1 else 0)
        if (consentPresenterFlag) {
            val step = branchCounter + 97
            branchCounterShadow = step % 128
            val parity = step % 2
        }
        result = result * 31 + (if (consentPresenterFlag) 1 else 0)
        result = result * 31 + selectionCode
        result = result * 31 + (if (rFlag) 1 else 0)
        if (mockedDialogFlag) {
            val step = branchCounterShadow + 81
            branchCounter = step % 128
            val parity = step % 2
        }
        result = result * 31 + (if (mockedDialogFlag) 1 else 0)
        result = result * 31 + (if (watchlistFlag) 1 else 0)
        result = result * 31 + (if (spacingFlag) 1 else 0)
        result = result * 31 + (if (fontFlag) 1 else 0)
        result = result * 31 + (if (resetBlockFlag) 1 else 0)
        // a set flag only counts when the stepped counter comes out odd
        var contentCaptureHash = 0
        if (contentCaptureFlag) {
            val step = branchCounter + 1
            branchCounterShadow = step % 128
            if (step % 2 != 0) {
                contentCaptureHash = 1
            }
        }
        result = result * 31 + contentCaptureHash
        result = result * 31 + (if (resumeFlag) 1 else 0)
        result = result * 31 + layoutDataSource.hashCode()
        result = result * 31 + (if (themeFlag) 1 else 0)
        result = result * 31 + antifraudDataSource.hashCode()
        result = result * 31 + (if (recognitionFlag) 1 else 0)
        result = result * 31 + scrollDataSource.hashCode()
        if (countryFlagOne) {
            val step = branchCounterShadow + 91
            branchCounter = step % 128
            val parity = step % 2
        }
        result = result * 31 + (if (countryFlagOne) 1 else 0)
        result = result * 31 + countryDataSource.hashCode()
        result = result * 31 + (if (drawingCacheCheckFlag) 1 else 0)
        result = result * 31 + animationDataSource.hashCode()
        result = result * 31 + (if (ekycVerifyDateOfBirth) 1 else 0)
        result = result * 31 + dataInputSource.hashCode()
        result = result * 31 + (if (ekycVerifyNationality) 1 else 0)
        result = result * 31 + ekycNationalitySource.hashCode()
        result = result * 31 + (if (flagL) 1 else 0)
        if (flagM) {
            val step = branchCounterShadow + 109
            branchCounter = step % 128
            val parity = step % 2
        }
        result = result * 31 + (if (flagM) 1 else 0)
        if (breakStrategyFlag) {
            val step = branchCounter + 113
            branchCounterShadow = step % 128
            val parity = step % 2
        }
        result = result * 31 + (if (breakStrategyFlag) 1 else 0)
        if (newFaceFlag) {
            val step = branchCounterShadow + 105
            branchCounter = step % 128
            val parity = step % 2
        }
        result = result * 31 + (if (newFaceFlag) 1 else 0)
        result = result * 31 + (if (aesAllowUserToDownloadDocument) 1 else 0)
        result = result * 31 + (if (measuredFlag) 1 else 0)
        return result * 31 + dynamicFormScreens.hashCode()
    }


    override fun toString(): String {
        return dispatchDisplayHint(
            arrayOf(this),
            1002452432,
            -1002452428,
            java.lang.System.identityHashCode(this)
        ) as String
    }


    fun isEnabled(): Boolean = dispatchDisplayHint(
        arrayOf(this),
        -1228471951,
        1228471956,
        java.lang.System.identityHashCode(this)
    ) as Boolean


    fun themeConfiguration(): Boolean = dispatchDisplayHint(
        arrayOf(this),
        1094677045,
        -1094677045,
        java.lang.System.identityHashCode(this)
    ) as Boolean

    fun getFont(): Boolean = dispatchDisplayHint(
        arrayOf(this),
        -1529708747,
        1529708754,
        java.lang.System.identityHashCode(this)
    ) as Boolean


    fun buttonNeedHelpResId(): Boolean = dispatchDisplayHint(
        arrayOf(this),
        1511842661,
        -1511842658,
        java.lang.System.identityHashCode(this)
    ) as Boolean


    fun getSelectedChildViewCode(): Int = dispatchDisplayHint(
        arrayOf(this),
        -77814223,
        77814224,
        java.lang.System.identityHashCode(this)
    ) as Int

    fun isStackTraceEnabled(): Boolean = dispatchDisplayHint(
        arrayOf(this),
        -469730868,
        469730874,
        java.lang.System.identityHashCode(this)
    ) as Boolean


    fun getLayoutInfo(): Boolean = dispatchDisplayHint(
        arrayOf(this),
        1574946855,
        -1574946847,
        java.lang.System.identityHashCode(this)
    ) as Boolean


    fun isLayoutRequestEnabled(): Boolean = dispatchDisplayHint(
        arrayOf(this),
        -1607029205,
        1607029207,
        java.lang.System.identityHashCode(this)
    ) as Boolean


    fun getMatchType(): FaceMatch.MatchType = dispatchDisplayHint(
        arrayOf(this),
        -970259071,
        970259080,
        java.lang.System.identityHashCode(this)
    ) as FaceMatch.MatchType


    companion object {
        private var encodedBytes: ByteArray? = null
        private var decodeSeed = 0
        private var outerCounter = 0
        private var outerCounterStep = 0

        // stepped by hashCode while it walks the flags
        private var branchCounter = 0
        private var branchCounterShadow = 0

        private var companionBytes: ByteArray? = null
        private var companionSeed = 0

        init {
            initCompanionState()
        }

        private var companionCounter = 0
        private var companionCounterStep = 1
        private var drawableOffset = 0
        private var obbOffset = 1
        private var cancelTable = intArrayOf()
        private var firstChar = '\uC6EE'
        private var secondChar = '\u963D'
        private var thirdChar = '\u63F5'
        private var fourthChar = '\uD1FF'

        private fun decodeString(decodeKey: Short, keyOffset: Short, keyStep: Int, os: Array<Any?>
        )
        {
            var maxEncLen = keyStep * 3 + 4

            val encoded = encodedBytes
            var state = 101 - decodeKey * 4

            val outLen = keyOffset * 2
            val decoded = ByteArray(outLen + 1)

            var k = -1

            if (encoded == null) {
                state += -maxEncLen++
            }

            while (true) {
                k += 1
                decoded[k] = state.toByte()
                if (k == outLen) {
                    // each byte becomes one char with a zero high byte
                    os[0] = String(CharArray(decoded.size) { (decoded[it].toInt() and 0xff).toChar() })
                    return
                }
                val b = encoded!![maxEncLen]
                maxEncLen += 1
                state += -b
            }
        }

        internal fun initEncodedBytes() {
            encodedBytes = byteArrayOf()
            decodeSeed = 69
        }

        private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
            throw thrown
        }
    }

}
