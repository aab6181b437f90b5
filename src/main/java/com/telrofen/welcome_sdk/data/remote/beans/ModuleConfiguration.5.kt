package com.telrofen.welcome_sdk.data.remote.beans

/**
 * Base type for per-module settings. Each nested subclass takes every value in its constructor and
 * exposes only read accessors, so an instance never changes after it is built.
 */
abstract class ModuleConfiguration {

    /**
     * An empty companion still gives a receiver, ModuleConfiguration.Companion, on which extension
     * functions can be declared.
     */
    companion object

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
