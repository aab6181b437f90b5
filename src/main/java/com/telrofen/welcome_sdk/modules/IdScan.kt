/*
 * Holds the settings of the ID capture module, built only through its Builder. Each setter stores
 * one value on the builder and returns the builder for chaining. build passes the builder to the
 * private constructor, which copies every value once into a read-only property. Defaults are: both
 * sides, category FIRST, tutorials and the type chooser shown, streaming off, timeouts of 16 and
 * 8, and 3 capture attempts. The module reports recording support and hands its flow check to
 * verifyAddAndProcessDataNotAfterApprove.
 */
package com.telrofen.welcome_sdk.modules

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException

/**
 * Captures the user's ID: the front side, the back side or both, with the camera.
 */
class IdScan private constructor(builder: Builder) : BaseModule(Modules.ID) {

    /** The type of document to capture; null lets the user or the document decide. */
    val idType: IdType? = builder.idType
    /**
     * Defaults to BOTH, so a builder with no setScanStep call asks for the front and the back
     * side.
     */
    val scanStep: ScanStep = builder.scanStep
    val idCategory: IdCategory = builder.idCategory
    val isShowIdTutorials: Boolean = builder.showIdTutorials
    val isShowIdTypeChooser: Boolean = builder.showIdTypeChooser
    val isStreamFramesEnabled: Boolean = builder.streamFramesEnabled
    val isStreamAudioEnabled: Boolean = builder.streamAudioEnabled
    /**
     * Stored exactly as given to the builder, with no range check here. Without a setter call it
     * is DEFAULT_AUTO_CAPTURE_TIMEOUT, which is 16.
     */
    val autoCaptureTimeout: Int = builder.autoCaptureTimeout
    val autoCaptureNoIdTimeout: Int = builder.autoCaptureNoIdTimeout
    val captureAttempts: Int = builder.captureAttempts
    /** Reject a front side whose capture shows the back of the ID. */
    val isEnabledFrontShownAsBackCheck: Boolean = builder.enableFrontShownAsBackCheck
    /** Reject a back side whose capture shows the front of the ID. */
    val isEnabledBackShownAsFrontCheck: Boolean = builder.enableBackShownAsFrontCheck

    override fun isRecordingSupported(): Boolean = true

    /**
     * Any ModuleConfigurationException raised by the delegated check reaches the caller unchanged.
     */
    @Throws(ModuleConfigurationException::class)
    override fun verifyConfiguration(modules: List<Modules>) {
        verifyAddAndProcessDataNotAfterApprove(modules)
    }

    /**
     * isSingleSided is false only for ID. If the user chose ID but the server read typeOfId
     * "Passport", IdScanResult.actualIdType gives PASSPORT, whose flag is true.
     */
    enum class IdType(val isSingleSided: Boolean) {
        ID(false),
        PASSPORT(true),
        DIGITAL_ID(true)
    }

    /**
     * IdScanResult compares its scanStep string with these constant names to work out isOnlyFront
     * and isOnlyBack. Renaming a constant therefore changes those checks.
     */
    enum class ScanStep {
        FRONT,
        BACK,
        BOTH
    }

    /**
     * How the auto capture guides the user once the ID is framed.
     */
    sealed class AutocaptureUXMode {
        /**
         * This is the only subtype, so a when over AutocaptureUXMode is exhaustive with this
         * single branch.
         */
        class HoldStill : AutocaptureUXMode()
    }

    class Builder {
        internal var idType: IdType? = null
        internal var scanStep: ScanStep = ScanStep.BOTH
        internal var idCategory: IdCategory = IdCategory.FIRST
        internal var showIdTutorials: Boolean = true
        internal var showIdTypeChooser: Boolean = true
        internal var streamFramesEnabled: Boolean = false
        internal var streamAudioEnabled: Boolean = false
        internal var autoCaptureTimeout: Int = DEFAULT_AUTO_CAPTURE_TIMEOUT
        internal var autoCaptureNoIdTimeout: Int = DEFAULT_AUTO_CAPTURE_NO_ID_TIMEOUT
        internal var captureAttempts: Int = DEFAULT_CAPTURE_ATTEMPTS
        internal var enableFrontShownAsBackCheck: Boolean = false
        internal var enableBackShownAsFrontCheck: Boolean = false

        /**
         * Passing null clears any type set earlier.
         */
        fun setIdType(idType: IdType?) = apply { this.idType = idType }
        fun setScanStep(scanStep: ScanStep) = apply { this.scanStep = scanStep }
        fun setIdCategory(idCategory: IdCategory) = apply { this.idCategory = idCategory }
        fun setShowIdTutorials(showIdTutorials: Boolean) = apply { this.showIdTutorials = showIdTutorials }
        fun setShowIdTypeChooser(showIdTypeChooser: Boolean) = apply { this.showIdTypeChooser = showIdTypeChooser }
        fun setStreamFramesEnabled(streamFramesEnabled: Boolean) = apply { this.streamFramesEnabled = streamFramesEnabled }
        fun setAutoCaptureTimeout(autoCaptureTimeout: Int) = apply { this.autoCaptureTimeout = autoCaptureTimeout }
        fun setAutoCaptureNoIdTimeout(autoCaptureNoIdTimeout: Int) = apply { this.autoCaptureNoIdTimeout = autoCaptureNoIdTimeout }
        fun setCaptureAttempts(captureAttempts: Int) = apply { this.captureAttempts = captureAttempts }
        fun setEnableFrontShownAsBackCheck(enable: Boolean) = apply { this.enableFrontShownAsBackCheck = enable }
        fun setEnableBackShownAsFrontCheck(enable: Boolean) = apply { this.enableBackShownAsFrontCheck = enable }

        fun build(): IdScan = IdScan(this)
    }

    /**
     * These compile-time constants are the builder's starting values and are readable by callers.
     */
    companion object {
        const val DEFAULT_AUTO_CAPTURE_TIMEOUT = 16
        const val DEFAULT_AUTO_CAPTURE_NO_ID_TIMEOUT = 8
        const val DEFAULT_CAPTURE_ATTEMPTS = 3
    }
}
