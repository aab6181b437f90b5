/*
 * Gathers settings through a mutable Builder and copies them into read-only properties when
 * build() runs. Each setter returns the same Builder, so calls chain, and a later call to a setter
 * overwrites an earlier one. Because values are copied at build time, changing the Builder
 * afterwards leaves configs already built unchanged.
 */
package com.telrofen.welcome_sdk

/**
 * Settings shared by every module: close button and exit confirmation, recognition, spoof, glare
 * and blur thresholds, the localization language and the theme.
 */
class CommonConfig private constructor(builder: Builder) {
    val isShowCloseButton: Boolean = builder.showCloseButton
    val isShowExitConfirmation: Boolean = builder.showExitConfirmation
    val recognitionThreshold: Float = builder.recognitionThreshold
    val spoofThreshold: Float = builder.spoofThreshold
    val idGlareThreshold: Float = builder.idGlareThreshold
    val idBlurThreshold: Float = builder.idBlurThreshold
    val localizationLanguage: String? = builder.localizationLanguage
    val themeConfiguration: ThemeConfiguration? = builder.themeConfiguration
    val isShowDelayedOnboardingIntroScreen: Boolean = builder.showDelayedOnboardingIntroScreen

    /**
     * Values that are never set keep their defaults of false, 0f or null.
     */
    class Builder {
        internal var showCloseButton = false
        internal var showExitConfirmation = false
        /**
         * No range is checked on any threshold, so every Float value, negatives included, is
         * stored as given.
         */
        internal var recognitionThreshold = 0f
        internal var spoofThreshold = 0f
        internal var idGlareThreshold = 0f
        internal var idBlurThreshold = 0f
        /**
         * Both may also be set back to null through their setters.
         */
        internal var localizationLanguage: String? = null
        internal var themeConfiguration: ThemeConfiguration? = null
        internal var showDelayedOnboardingIntroScreen = false

        fun setShowCloseButton(value: Boolean) = apply { showCloseButton = value }
        fun setShowExitConfirmation(value: Boolean) = apply { showExitConfirmation = value }
        fun setRecognitionThreshold(value: Float) = apply { recognitionThreshold = value }
        fun setSpoofThreshold(value: Float) = apply { spoofThreshold = value }
        fun setIdGlareThreshold(value: Float) = apply { idGlareThreshold = value }
        fun setIdBlurThreshold(value: Float) = apply { idBlurThreshold = value }
        fun setLocalizationLanguage(value: String?) = apply { localizationLanguage = value }
        fun setThemeConfiguration(value: ThemeConfiguration?) = apply { themeConfiguration = value }
        fun setShowDelayedOnboardingIntroScreen(value: Boolean) = apply { showDelayedOnboardingIntroScreen = value }
        /**
         * Passes this builder to the private constructor, which nothing else in this class calls.
         */
        fun build() = CommonConfig(this)
    }
}
