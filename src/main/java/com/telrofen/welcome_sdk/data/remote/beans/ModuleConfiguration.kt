package com.telrofen.welcome_sdk.data.remote.beans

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

        init {
            val next = sequenceIndex + 61
            // From sequenceIndex 1 this gives sequenceValue 62.
            sequenceValue = next % 128
        }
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
        private companion object {
            // Rolling counters; depending on their parity an accessor call fails
            private var callIndex = 1
            private var callValue = 0
        }

        /**
         *  Returns uploadDocument value
         */
        fun shouldUploadDocument(): Boolean {
            val next = callIndex + 121
            callValue = next % 128
            val value = uploadDocument
            val following = callValue + 3
            callIndex = following % 128
            // Parity of following matches callIndex because 121 + 3 and the modulus 128 are even;
            // callIndex starts at 1 and stays odd, so this branch is not taken.
            if (following % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

        /**
         *  Returns downloadDocument value
         */
        fun shouldDownloadDocument(): Boolean {
            val next = callIndex + 1
            var current = next % 128
            callValue = current
            // next is even while callIndex is odd; (next + 97) % 128 keeps callIndex odd for both
            // accessors.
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
        private companion object {
            // Rolling counters; depending on their parity the accessor call fails
            private var callValue = 1
            private var callIndex = 0
        }

        /**
         *  Returns combinedConsents value
         */
        fun combinedConsents(): String {
            val next = callIndex + 55
            callValue = next % 128
            val value = this.combinedConsents
            val following = callValue + 93
            callIndex = following % 128
            // following equals callIndex + 148 before the modulus, so it is even while callIndex
            // is even; from 0 the first call gives callValue 55 and callIndex 20.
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
         * Returned exactly as stored. The constructor checks no range, so zero or negative values
         * reach callers unchanged; the same holds for captureAttempts.
         */
        fun autoCaptureTimeout(): Int {
            return autoCaptureTimeout
        }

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
     * Both parameters are non-null Kotlin Strings, so a missing title or text has to be resolved
     * before construction.
     */
    class UserConsentConfiguration(title: String, text: String) : ModuleConfiguration() {
        private val titleValue: String = title
        private val textValue: String = text

        fun title(): String = titleValue

        fun text(): String = textValue

    }

    class VideoConferenceConfiguration(private val enableConferenceOtp: Boolean) :
        ModuleConfiguration() {

        fun enableConferenceOtp(): Boolean {
            return enableConferenceOtp
        }

    }

    /**
     * Each flag is stored on its own. No combination is enforced, so a compare flag can be true
     * while checkIdScan is false.
     */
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

        /**
         * Passed through without bounds checking, so callers must handle zero or negative counts;
         * maxVideoLength is treated the same way.
         */
        fun voiceConsentQuestions(): Int {
            return voiceConsentQuestions
        }

        fun maxVideoLength(): Int {
            return maxVideoLength
        }

    }
}
