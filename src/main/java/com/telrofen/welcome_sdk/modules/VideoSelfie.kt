/*
 * Holds the settings of the video onboarding module. Each Builder setter stores one value and
 * returns the builder. build hands the builder to the private constructor, which copies every
 * value into a read-only property. Tutorials start shown; every check and comparison flag starts
 * off, the question count starts at 0 and the selfie mode starts null. The object is not changed
 * after construction.
 */
package com.telrofen.welcome_sdk.modules

/**
 * Records the user on video answering the flow's checks: liveness, showing the ID and a document,
 * a spoken consent and random questions, with the comparisons the settings switch on.
 */
class VideoSelfie private constructor(builder: Builder) : BaseModule(Modules.VIDEO_ONBOARDING) {

    val isShowTutorials: Boolean = builder.showTutorials
    val isLivenessEnabled: Boolean = builder.livenessEnabled
    val isIdScanEnabled: Boolean = builder.idScanEnabled
    val isDocumentScanEnabled: Boolean = builder.documentScanEnabled
    val isVoiceConsentEnabled: Boolean = builder.voiceConsentEnabled
    val isFrontIdComparisonEnabled: Boolean = builder.frontIdComparisonEnabled
    val isFrontIdOcrComparisonEnabled: Boolean = builder.frontIdOcrComparisonEnabled
    val isBackIdComparisonEnabled: Boolean = builder.backIdComparisonEnabled
    val isBackIdOcrComparisonEnabled: Boolean = builder.backIdOcrComparisonEnabled
    val isRandomQuestionsEnabled: Boolean = builder.randomQuestionsEnabled
    /**
     * Kept apart from isRandomQuestionsEnabled and stored as given. Enabling questions without
     * calling setRandomQuestionsCount therefore leaves the count at 0.
     */
    val randomQuestionsCount: Int = builder.randomQuestionsCount
    /** Null unless a mode was set. */
    val selfieMode: SelfieMode? = builder.selfieMode

    /**
     * FACE_MATCH is the only mode, so selfieMode is either null or FACE_MATCH.
     */
    enum class SelfieMode {
        FACE_MATCH
    }

    class Builder {
        /**
         * This is the only flag of this builder that starts true.
         */
        internal var showTutorials: Boolean = true
        internal var livenessEnabled: Boolean = false
        internal var idScanEnabled: Boolean = false
        internal var documentScanEnabled: Boolean = false
        internal var voiceConsentEnabled: Boolean = false
        internal var frontIdComparisonEnabled: Boolean = false
        internal var frontIdOcrComparisonEnabled: Boolean = false
        internal var backIdComparisonEnabled: Boolean = false
        internal var backIdOcrComparisonEnabled: Boolean = false
        internal var randomQuestionsEnabled: Boolean = false
        internal var randomQuestionsCount: Int = 0
        /**
         * Stays null unless setSelfieMode is called.
         */
        internal var selfieMode: SelfieMode? = null

        fun setShowTutorials(show: Boolean) = apply { this.showTutorials = show }
        fun setLivenessEnabled(enabled: Boolean) = apply { this.livenessEnabled = enabled }
        fun setIdScanEnabled(enabled: Boolean) = apply { this.idScanEnabled = enabled }
        fun setDocumentScanEnabled(enabled: Boolean) = apply { this.documentScanEnabled = enabled }
        fun setVoiceConsentEnabled(enabled: Boolean) = apply { this.voiceConsentEnabled = enabled }
        fun setFrontIdComparisonEnabled(enabled: Boolean) = apply { this.frontIdComparisonEnabled = enabled }
        fun setFrontIdOcrComparisonEnabled(enabled: Boolean) = apply { this.frontIdOcrComparisonEnabled = enabled }
        fun setBackIdComparisonEnabled(enabled: Boolean) = apply { this.backIdComparisonEnabled = enabled }
        fun setBackIdOcrComparisonEnabled(enabled: Boolean) = apply { this.backIdOcrComparisonEnabled = enabled }
        fun setRandomQuestionsEnabled(enabled: Boolean) = apply { this.randomQuestionsEnabled = enabled }
        fun setRandomQuestionsCount(count: Int) = apply { this.randomQuestionsCount = count }
        /**
         * Takes a non-null mode, so a mode once set cannot be cleared through this builder.
         */
        fun setSelfieMode(mode: SelfieMode) = apply { this.selfieMode = mode }

        fun build(): VideoSelfie = VideoSelfie(this)
    }
}
