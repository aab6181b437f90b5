package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.MachineLearningConsent

/**
 * Holds settings whose properties are all private, so callers read them only through the functions
 * below. Each of those functions also advances the shared counters in the companion object.
 */
data class WorkflowModuleConfiguration(
    private val displayHint: Boolean,
    private val overlayText: String,
    private val cancelText: String,
    private val cipherText: String,
    private val consentType: MachineLearningConsent.ConsentType,
    private val skipValidation: Boolean,
    private val drawableState: Boolean,
    private val captureKitObservable: Boolean,
    private val obbDirFlag: Boolean,
    private val approval: Boolean,
    private val permissionSettingsCode: Int,
    private val previewViewCode: Int,
    private val maxEmsRank: IdRank,
    private val antifraudBus: Boolean,
    private val recordSession: Boolean,
    private val printStackTraceFlag: Boolean,
    private val upRecreateTask: Boolean,
    private val childrenDrawingCacheEnabled: Boolean,
    private val moduleTypeNameFlag: Boolean,
    private val accessToDpCode: Int,
    private val saveLayerCode: Int,
    private val layoutRequested: Boolean,
    private val metadataSourceFlag: Boolean,
    private val duplicateParentState: Boolean,
    private val selectedChildViewEnabled: Boolean,
    private val matchType: FaceMatch.MatchType,
    private val taxIdContinueClicked: Boolean,
    private val videoSelfie: Boolean,
    private val stackTraceAsString: Boolean,
    private val logProcessingEvents: Boolean,
    private val buttonNeedHelpResId: Boolean,
    private val findFirst: Boolean,
    private val consentContractPresenter: Boolean,
    private val selectionCode: Int,
    private val rFlag: Boolean,
    private val mockedPermissionDialog: Boolean,
    private val customWatchlistProcessed: Boolean,
    private val spacingFlag: Boolean,
    private val fontFlag: Boolean,
    private val resetBlock: Boolean,
    private val importantForContentCapture: Boolean,
    private val resume: Boolean,
    private val layoutParamsSource: EKYC.DataInputSource,
    private val themeConfiguration: Boolean,
    private val antifraudSource: EKYC.DataInputSource,
    private val recognitionThreshold: Boolean,
    private val horizontalScrollSource: EKYC.DataInputSource,
    private val countryTextField113: Boolean,
    private val countryTextField114Source: EKYC.DataInputSource,
    private val drawingCache: Boolean,
    private val fillAnimationSource: EKYC.DataInputSource,
    private val ekycVerifyDateOfBirth: Boolean,
    private val dataInputSource: EKYC.DataInputSource,
    private val ekycVerifyNationality: Boolean,
    private val ekycNationalitySource: EKYC.DataInputSource,
    private val flagL: Boolean,
    private val flagM: Boolean,
    private val breakStrategy: Boolean,
    private val newFaceDetected: Boolean,
    private val aesAllowUserToDownloadDocument: Boolean,
    private val measuredDimension: Boolean,
    private val dynamicFormsScreens: List<DynamicForms.Screen>,
) {

    fun spacingFlag(): Boolean {
        val i = 2 % 2
        // This local copy shadows the companion tokenSlot, so both tokenIndex writes start from
        // the same value and the second wins. From tokenSlot 0, tokenIndex becomes 117 and then
        // 59. Nothing here throws.
        val tokenSlot = WorkflowModuleConfiguration.tokenSlot
        val i1 = tokenSlot + 117
        tokenIndex = i1 % 128
        val i2 = i1 % 2
        val spacingFlag = this.spacingFlag
        val i3 = tokenSlot + 59
        tokenIndex = i3 % 128
        val i4 = i3 % 2
        return spacingFlag
    }

    fun fontFlag(): Boolean {
        val i = 2 % 2
        // This local var shadows the companion field, so the += 5 below never reaches the shared
        // tokenIndex; only tokenSlot is written. From tokenIndex 0, tokenSlot becomes 87 and then
        // 5.
        var tokenIndex = WorkflowModuleConfiguration.tokenIndex
        val i1 = tokenIndex + 87
        tokenSlot = i1 % 128
        val fontFlag: Boolean
        // i1 is even only when tokenIndex is odd, and then the division throws
        // ArithmeticException.
        if (i1 % 2 == 0) {
            fontFlag = this.fontFlag
            val i2 = 1 / 0
        } else {
            fontFlag = this.fontFlag
        }
        // Reached only with an even starting tokenIndex, so the local becomes odd and the check
        // below never throws.
        tokenIndex += 5
        tokenSlot = tokenIndex % 128
        if (tokenIndex % 2 == 0) {
            val i2 = 25 / 0
        }
        return fontFlag
    }

    fun resetBlock(): Boolean {
        val i = 2 % 2
        // Throws NullPointerException whenever tokenIndex is odd, since 47 plus an odd value is
        // even. Casting null to Any throws before the explicit throw is reached.
        val i1 = tokenIndex + 47
        tokenSlot = i1 % 128
        if (i1 % 2 == 0) {
            (null as Any).hashCode()
            throw NullPointerException()
        }
        return resetBlock
    }

    fun importantForContentCapture(): Boolean {
        val i = 2 % 2
        // Never throws. From tokenSlot 0 it leaves tokenIndex 121 and tokenSlot 68, which is 196
        // mod 128.
        val i1 = tokenSlot + 121
        val i2 = i1 % 128
        tokenIndex = i2
        val i3 = i1 % 2
        val importantForContentCapture = this.importantForContentCapture
        val i4 = i2 + 75
        tokenSlot = i4 % 128
        val i5 = i4 % 2
        return importantForContentCapture
    }

    fun layoutParamsSource(): EKYC.DataInputSource {
        val i = 2 % 2
        // Throws NullPointerException when tokenIndex is odd. Only tokenSlot is written.
        val i1 = tokenIndex + 109
        tokenSlot = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return layoutParamsSource
    }

    fun themeConfiguration(): Boolean {
        val i = 2 % 2
        // Throws when tokenIndex is odd. From 0, i2 is 67 and i4 is 158, so it returns and leaves
        // tokenSlot 67 and tokenIndex 30.
        val i1 = tokenIndex + 67
        val i2 = i1 % 128
        tokenSlot = i2
        val i3 = i1 % 2
        val themeConfiguration = this.themeConfiguration
        val i4 = i2 + 91
        tokenIndex = i4 % 128
        if (i4 % 2 != 0) {
            throw NullPointerException()
        }
        return themeConfiguration
    }

    fun recognitionThreshold(): Boolean {
        val i = 2 % 2
        // Throws NullPointerException whenever tokenSlot is even, because i2 is then odd and i4
        // even. With both counters at 0, i2 is 55 and i4 is 172, so the call throws.
        val i1 = tokenSlot + 55
        val i2 = i1 % 128
        tokenIndex = i2
        val i3 = i1 % 2
        val recognitionThreshold = this.recognitionThreshold
        val i4 = i2 + 117
        tokenSlot = i4 % 128
        if (i4 % 2 == 0) {
            (null as Any).hashCode()
            throw NullPointerException()
        }
        return recognitionThreshold
    }

    fun horizontalScrollSource(): EKYC.DataInputSource {
        val i = 2 % 2
        // Throws ArithmeticException whenever tokenSlot is even, since 97 plus an even value is
        // odd. tokenSlot 0 gives i1 97.
        val i1 = tokenSlot + 97
        tokenIndex = i1 % 128
        val i2 = i1 % 2
        val horizontalScrollSource = this.horizontalScrollSource
        if (i2 != 0) {
            val i3 = 65 / 0
        }
        return horizontalScrollSource
    }

    fun countryTextField113(): Boolean {
        val i = 2 % 2
        // Local copy, as in spacingFlag: tokenIndex ends at (tokenSlot + 1) % 128, and nothing
        // here throws.
        val tokenSlot = WorkflowModuleConfiguration.tokenSlot
        val i1 = tokenSlot + 33
        tokenIndex = i1 % 128
        val i2 = i1 % 2
        val countryTextField113 = this.countryTextField113
        val i3 = tokenSlot + 1
        tokenIndex = i3 % 128
        val i4 = i3 % 2
        return countryTextField113
    }

    fun drawingCache(): Boolean {
        val i = 2 % 2
        // Never throws. From tokenSlot 0 it leaves tokenIndex 19 and tokenSlot 52.
        val i1 = tokenSlot + 19
        val i2 = i1 % 128
        tokenIndex = i2
        val i3 = i1 % 2
        val drawingCache = this.drawingCache
        val i4 = i2 + 33
        tokenSlot = i4 % 128
        val i5 = i4 % 2
        return drawingCache
    }

    fun dataInputSource(): EKYC.DataInputSource {
        val i = 2 % 2
        // Throws NullPointerException when tokenIndex is odd. Only tokenSlot is written.
        val i1 = tokenIndex + 11
        tokenSlot = i1 % 128
        if (i1 % 2 == 0) {
            (null as Any).hashCode()
            throw NullPointerException()
        }
        return dataInputSource
    }

    fun ekycVerifyNationality(): Boolean {
        val i = 2 % 2
        // Throws ArithmeticException when tokenIndex is odd.
        val i1 = tokenIndex + 37
        var i2 = i1 % 128
        tokenSlot = i2
        val ekycVerifyNationality: Boolean
        if (i1 % 2 == 0) {
            ekycVerifyNationality = this.ekycVerifyNationality
            val i4 = 5 / 0
        } else {
            ekycVerifyNationality = this.ekycVerifyNationality
        }
        // Reached only with i1 odd, so i2 becomes even and the check below never throws. From
        // tokenIndex 0 the counters end at tokenSlot 37 and tokenIndex 56.
        i2 += 19
        tokenIndex = i2 % 128
        if (i2 % 2 != 0) {
            val i4 = 60 / 0
        }
        return ekycVerifyNationality
    }

    fun flagL(): Boolean {
        val i = 2 % 2
        // Throws NullPointerException when tokenIndex is odd. Only tokenSlot is written.
        val i1 = tokenIndex + 15
        tokenSlot = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return flagL
    }

    fun flagM(): Boolean {
        val i = 2 % 2
        // Throws ArithmeticException whenever tokenSlot is even. With tokenSlot 0, i2 is 23 and i4
        // is 60.
        val i1 = tokenSlot + 23
        val i2 = i1 % 128
        tokenIndex = i2
        val i3 = i1 % 2
        val flagM = this.flagM
        val i4 = i2 + 37
        tokenSlot = i4 % 128
        if (i4 % 2 == 0) {
            val i5 = 97 / 0
        }
        return flagM
    }

    fun breakStrategy(): Boolean {
        val i = 2 % 2
        // Never throws. From tokenIndex 0 it leaves tokenSlot 79 and tokenIndex 120.
        val i1 = tokenIndex + 79
        val i2 = i1 % 128
        tokenSlot = i2
        val i3 = i1 % 2
        val breakStrategy = this.breakStrategy
        val i4 = i2 + 41
        tokenIndex = i4 % 128
        val i5 = i4 % 2
        return breakStrategy
    }

    fun newFaceDetected(): Boolean {
        val i = 2 % 2
        // Throws ArithmeticException when tokenIndex is odd.
        val i1 = tokenIndex + 93
        var i2 = i1 % 128
        tokenSlot = i2
        val newFaceDetected: Boolean
        if (i1 % 2 == 0) {
            newFaceDetected = this.newFaceDetected
            val i3 = 3 / 0
        } else {
            newFaceDetected = this.newFaceDetected
        }
        // Reached only with i1 odd, so i2 becomes even and the NullPointerException branch never
        // runs. From tokenIndex 0 this leaves tokenSlot 93 and tokenIndex 44.
        i2 += 79
        tokenIndex = i2 % 128
        if (i2 % 2 != 0) {
            (null as Any).hashCode()
            throw NullPointerException()
        }
        return newFaceDetected
    }

    fun aesAllowUserToDownloadDocument(): Boolean {
        val i = 2 % 2
        // Local copy, so the second tokenSlot write replaces the first. Throws
        // NullPointerException when tokenIndex is odd. From 0, tokenSlot ends at 103.
        val tokenIndex = WorkflowModuleConfiguration.tokenIndex
        val i1 = tokenIndex + 83
        tokenSlot = i1 % 128
        val i2 = i1 % 2
        val aesAllowUserToDownloadDocument = this.aesAllowUserToDownloadDocument
        val i3 = tokenIndex + 103
        tokenSlot = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
        return aesAllowUserToDownloadDocument
    }

    fun dynamicFormsScreens(): List<DynamicForms.Screen> {
        val i = 2 % 2
        // Both offsets are 55, so tokenSlot gets the same value twice. The division throws
        // ArithmeticException when tokenIndex is odd. From 0, tokenSlot becomes 55 and the list is
        // returned.
        val tokenIndex = WorkflowModuleConfiguration.tokenIndex
        val i1 = tokenIndex + 55
        tokenSlot = i1 % 128
        val i2 = i1 % 2
        val dynamicFormsScreens = this.dynamicFormsScreens
        val i3 = tokenIndex + 55
        tokenSlot = i3 % 128
        if (i3 % 2 == 0) {
            val i4 = 8 / 0
        }
        return dynamicFormsScreens
    }

    companion object {
        // Counters advanced by the accessors; their parity picks the throwing branches.
        private var tokenIndex = 0
        /**
         * Every write reduces modulo 128, so both counters stay in 0..127. They are shared by all
         * instances and written without synchronization, so whether a call throws depends on every
         * earlier call, from any thread.
         */
        private var tokenSlot = 0

        /**
         * os[0] must be a WorkflowModuleConfiguration, or the cast throws ClassCastException. The
         * value is returned boxed as Any?. Throws NullPointerException when tokenIndex is odd.
         */
        private fun resumeAccessor(os: Array<Any?>): Any? {
            val configuration = os[0] as WorkflowModuleConfiguration
            val i = 2 % 2
            val tokenIndex = WorkflowModuleConfiguration.tokenIndex
            val i1 = tokenIndex + 115
            tokenSlot = i1 % 128
            val i2 = i1 % 2
            val resume = configuration.resume
            val i3 = tokenIndex + 13
            tokenSlot = i3 % 128
            if (i3 % 2 == 0) {
                (null as Any).hashCode()
                throw NullPointerException()
            }
            return resume
        }

        /**
         * os[0] must be a WorkflowModuleConfiguration. Throws ArithmeticException when tokenIndex
         * is odd, because i2 is then even and i4 odd.
         */
        private fun ekycVerifyDateOfBirthAccessor(os: Array<Any?>): Any? {
            val configuration = os[0] as WorkflowModuleConfiguration
            val i = 2 % 2
            val i1 = tokenIndex + 89
            val i2 = i1 % 128
            tokenSlot = i2
            val i3 = i1 % 2
            val f = configuration.ekycVerifyDateOfBirth
            val i4 = i2 + 63
            tokenIndex = i4 % 128
            if (i4 % 2 != 0) {
                val i5 = 79 / 0
                return f
            }
            return f
        }

        /**
         * os[0] must be a WorkflowModuleConfiguration. Throws NullPointerException when tokenSlot
         * is even; otherwise it returns measuredDimension boxed.
         */
        private fun setMeasuredDimensionAccessor(os: Array<Any?>): Any? {
            val configuration = os[0] as WorkflowModuleConfiguration
            val i = 2 % 2
            val i1 = tokenSlot + 55
            tokenIndex = i1 % 128
            val i2 = i1 % 2
            val setMeasuredDimension = configuration.measuredDimension
            if (i2 != 0) {
                (null as Any).hashCode()
                throw NullPointerException()
            }
            return setMeasuredDimension
        }

        /**
         * The receiver is in os[0] and the other object in os[1], so os needs at least two
         * elements. The same reference returns true, and a null or differently typed os[1] returns
         * false through the is-check. Fields are then compared in declaration order, and the first
         * mismatch returns false.
         */
        private fun equalsImpl(os: Array<Any?>): Any? {
            val b = false
            val configuration = os[0] as WorkflowModuleConfiguration
            val b1 = true
            val o: Any? = os[1]
            val o1: Any? = o
            val i = 2 % 2
            if (configuration === o) {
                return b1
            }
            if (o !is WorkflowModuleConfiguration) {
                return b
            }
            val configuration1 = o as WorkflowModuleConfiguration
            if (configuration.displayHint != configuration1.displayHint) {
                return b
            }
            // Kotlin != on these strings calls equals, so it compares content rather than
            // identity.
            if (configuration.overlayText != configuration1.overlayText) {
                return b
            }
            if (configuration.cancelText != configuration1.cancelText) {
                return b
            }
            if (configuration.cipherText != configuration1.cipherText) {
                return b
            }
            if (configuration.consentType != configuration1.consentType) {
                return b
            }
            if (configuration.skipValidation != configuration1.skipValidation) {
                return b
            }
            if (configuration.drawableState != configuration1.drawableState) {
                return b
            }
            if (configuration.captureKitObservable != configuration1.captureKitObservable) {
                return b
            }
            if (configuration.obbDirFlag != configuration1.obbDirFlag) {
                val i1 = tokenIndex + 85
                tokenSlot = i1 % 128
                if (i1 % 2 == 0) {
                    return b1
                }
                return b
            }
            if (configuration.approval != configuration1.approval) {
                return b
            }
            if (configuration.permissionSettingsCode != configuration1.permissionSettingsCode) {
                return b
            }
            if (configuration.previewViewCode != configuration1.previewViewCode) {
                return b
            }
            if (configuration.maxEmsRank != configuration1.maxEmsRank) {
                val i1 = tokenSlot + 97
                tokenIndex = i1 % 128
                val i2 = i1 % 2
                return b
            }
            if (configuration.antifraudBus != configuration1.antifraudBus) {
                return b
            }
            if (configuration.recordSession != configuration1.recordSession) {
                return b
            }
            if (configuration.printStackTraceFlag != configuration1.printStackTraceFlag) {
                return b
            }
            if (configuration.upRecreateTask != configuration1.upRecreateTask) {
                return b
            }
            if (configuration.childrenDrawingCacheEnabled != configuration1.childrenDrawingCacheEnabled) {
                return b
            }
            if (configuration.moduleTypeNameFlag != configuration1.moduleTypeNameFlag) {
                return b
            }
            if (configuration.accessToDpCode != configuration1.accessToDpCode) {
                return b
            }
            if (configuration.saveLayerCode != configuration1.saveLayerCode) {
                val i1 = tokenSlot + 93
                tokenIndex = i1 % 128
                val i2 = i1 % 2
                return b
            }
            if (configuration.layoutRequested != configuration1.layoutRequested) {
                val i1 = tokenSlot + 59
                tokenIndex = i1 % 128
                val i2 = i1 % 2
                return b
            }
            if (configuration.metadataSourceFlag != configuration1.metadataSourceFlag) {
                return b
            }
            if (configuration.duplicateParentState != configuration1.duplicateParentState) {
                return b
            }
            if (configuration.selectedChildViewEnabled != configuration1.selectedChildViewEnabled) {
                return b
            }
            if (configuration.matchType != configuration1.matchType) {
                return b
            }
            if (configuration.taxIdContinueClicked != configuration1.taxIdContinueClicked) {
                return b
            }
            if (configuration.videoSelfie != configuration1.videoSelfie) {
                val i1 = tokenIndex + 15
                tokenSlot = i1 % 128
                val i2 = i1 % 2
                return b
            }
            if (configuration.stackTraceAsString != configuration1.stackTraceAsString) {
                return b
            }
            if (configuration.logProcessingEvents != configuration1.logProcessingEvents) {
                return b
            }
            if (configuration.buttonNeedHelpResId != configuration1.buttonNeedHelpResId) {
                return b
            }
            if (configuration.findFirst != configuration1.findFirst) {
                return b
            }
            if (configuration.consentContractPresenter != configuration1.consentContractPresenter) {
                return b
            }
            if (configuration.selectionCode != configuration1.selectionCode) {
                return b
            }
            if (configuration.rFlag != configuration1.rFlag) {
                return b
            }
            if (configuration.mockedPermissionDialog != configuration1.mockedPermissionDialog) {
                val i1 = tokenSlot + 85
                tokenIndex = i1 % 128
                if (i1 % 2 != 0) {
                    throw NullPointerException()
                }
                return b
            }
            if (configuration.customWatchlistProcessed != configuration1.customWatchlistProcessed) {
                return b
            }
            if (configuration.spacingFlag != configuration1.spacingFlag) {
                return b
            }
            if (configuration.fontFlag != configuration1.fontFlag) {
                return b
            }
            if (configuration.resetBlock != configuration1.resetBlock) {
                return b
            }
            if (configuration.importantForContentCapture != configuration1.importantForContentCapture) {
                return b
            }
            if (configuration.resume != configuration1.resume) {
                return b
            }
            if (configuration.layoutParamsSource != configuration1.layoutParamsSource) {
                return b
            }
            if (configuration.themeConfiguration != configuration1.themeConfiguration) {
                return b
            }
            if (configuration.antifraudSource != configuration1.antifraudSource) {
                return b
            }
            if (configuration.recognitionThreshold != configuration1.recognitionThreshold) {
                val i1 = tokenSlot + 119
                tokenIndex = i1 % 128
                val i2 = i1 % 2
                return b
            }
            if (configuration.horizontalScrollSource != configuration1.horizontalScrollSource) {
                return b
            }
            if (configuration.countryTextField113 != configuration1.countryTextField113) {
                return b
            }
            if (configuration.countryTextField114Source != configuration1.countryTextField114Source) {
                return b
            }
            if (configuration.drawingCache != configuration1.drawingCache) {
                return b
            }
            if (configuration.fillAnimationSource != configuration1.fillAnimationSource) {
                return b
            }
            if (configuration.ekycVerifyDateOfBirth != configuration1.ekycVerifyDateOfBirth) {
                return b
            }
            if (configuration.dataInputSource != configuration1.dataInputSource) {
                return b
            }
            if (configuration.ekycVerifyNationality != configuration1.ekycVerifyNationality) {
                val i1 = tokenSlot + 93
                tokenIndex = i1 % 128
                val i2 = i1 % 2
                return b
            }
            if (configuration.ekycNationalitySource != configuration1.ekycNationalitySource) {
                val i1 = tokenIndex + 51
                tokenSlot = i1 % 128
                val i2 = i1 % 2
                return b
            }
            if (configuration.flagL != configuration1.flagL) {
                return b
            }
            if (configuration.flagM != configuration1.flagM) {
                val i1 = tokenIndex + 33
                tokenSlot = i1 % 128
                val i2 = i1 % 2
                return b
            }
            if (configuration.breakStrategy != configuration1.breakStrategy) {
                return b
            }
            if (configuration.newFaceDetected != configuration1.newFaceDetected) {
                return b
            }
            if (configuration.aesAllowUserToDownloadDocument != configuration1.aesAllowUserToDownloadDocument) {
                return b
            }
            if (configuration.measuredDimension != configuration1.measuredDimension) {
                return b
            }
            // List equality checks size and each element in order, so the same screens in a
            // different order count as different.
            if (configuration.dynamicFormsScreens != configuration1.dynamicFormsScreens) {
                return b
            }
            return b1
        }
    }
}
