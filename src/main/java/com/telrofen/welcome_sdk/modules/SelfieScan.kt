/*
 * Holds the selfie capture settings. It is built through Builder, with the private constructor
 * copying each builder value into a read-only property. It is Parcelable so it can travel to the
 * selfie screen. writeToParcel writes ten Ints in a fixed order, with booleans as 1 or 0, and
 * CREATOR reads them back in the same order into a new Builder before calling build. The two sides
 * must stay aligned: a field added to one needs a matching write and read at the same position, or
 * every later value shifts. The nested enums name face-login decision modes and selfie purposes.
 */
package com.telrofen.welcome_sdk.modules

import android.os.Parcel
import android.os.Parcelable
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException

/**
 * Takes a selfie of the user with the front camera and checks it for liveness.
 */
class SelfieScan private constructor(builder: Builder) : BaseModule(Modules.SELFIE), Parcelable {

    /**
     * Tutorials default to shown. Of the checks, only the lens check starts enabled.
     */
    val showTutorials: Boolean = builder.showTutorials
    /** Whether the scan waits until the tutorial has been watched before the camera starts. */
    val waitForTutorials: Boolean = builder.waitForTutorials
    val maskCheckEnabled: Boolean = builder.maskCheckEnabled
    val lensesCheckEnabled: Boolean = builder.lensesCheckEnabled
    val headCoverCheckEnabled: Boolean = builder.headCoverCheckEnabled
    val closedEyesCheckEnabled: Boolean = builder.closedEyesCheckEnabled
    val isStreamFramesEnabled: Boolean = builder.streamFramesEnabled
    val autoCaptureTimeout: Int = builder.autoCaptureTimeout
    val captureAttempts: Int = builder.captureAttempts
    val isAssistedOnboardingEnabled: Boolean = builder.assistedOnboardingEnabled

    /**
     * Always reports that recording is supported.
     */
    override fun isRecordingSupported(): Boolean = true

    @Throws(ModuleConfigurationException::class)
    override fun verifyConfiguration(modules: List<Modules>) {
        // Any ModuleConfigurationException raised by the delegated check reaches the caller
        // unchanged.
        verifyAddAndProcessDataNotAfterApprove(modules)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Passes the settings to the selfie screen.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write position 1. CREATOR reads the same fields back in this exact order.
        dest.writeInt(if (showTutorials) 1 else 0)
        dest.writeInt(if (waitForTutorials) 1 else 0)
        dest.writeInt(if (maskCheckEnabled) 1 else 0)
        dest.writeInt(if (lensesCheckEnabled) 1 else 0)
        dest.writeInt(if (headCoverCheckEnabled) 1 else 0)
        dest.writeInt(if (closedEyesCheckEnabled) 1 else 0)
        dest.writeInt(if (isStreamFramesEnabled) 1 else 0)
        // Write positions 8 and 9 are raw Ints, not 0 or 1 flags.
        dest.writeInt(autoCaptureTimeout)
        dest.writeInt(captureAttempts)
        // Write position 10, the last value read by createFromParcel.
        dest.writeInt(if (isAssistedOnboardingEnabled) 1 else 0)
    }

    class Builder {
        internal var showTutorials: Boolean = true
        internal var waitForTutorials: Boolean = false
        internal var maskCheckEnabled: Boolean = false
        /**
         * This is the only check that starts true.
         */
        internal var lensesCheckEnabled: Boolean = true
        internal var headCoverCheckEnabled: Boolean = false
        internal var closedEyesCheckEnabled: Boolean = false
        internal var streamFramesEnabled: Boolean = false
        internal var autoCaptureTimeout: Int = DEFAULT_AUTO_CAPTURE_TIMEOUT
        internal var captureAttempts: Int = DEFAULT_CAPTURE_ATTEMPTS
        internal var assistedOnboardingEnabled: Boolean = false

        fun setShowTutorials(showTutorials: Boolean) = apply { this.showTutorials = showTutorials }
        fun setWaitForTutorials(waitForTutorials: Boolean) = apply { this.waitForTutorials = waitForTutorials }
        fun setMaskCheckEnabled(enabled: Boolean) = apply { this.maskCheckEnabled = enabled }
        fun setLensesCheckEnabled(enabled: Boolean) = apply { this.lensesCheckEnabled = enabled }
        fun setStreamFramesEnabled(enabled: Boolean) = apply { this.streamFramesEnabled = enabled }
        fun setAutoCaptureTimeout(autoCaptureTimeout: Int) = apply { this.autoCaptureTimeout = autoCaptureTimeout }
        fun setCaptureAttempts(captureAttempts: Int) = apply { this.captureAttempts = captureAttempts }
        /**
         * Takes no argument and can only turn the flag on.
         */
        fun setAssistedOnboardingEnabled() = apply { this.assistedOnboardingEnabled = true }

        fun build(): SelfieScan = SelfieScan(this)
    }

    companion object {
        const val DEFAULT_AUTO_CAPTURE_TIMEOUT = 16
        const val DEFAULT_CAPTURE_ATTEMPTS = 3

        @JvmField
        val CREATOR: Parcelable.Creator<SelfieScan> = object : Parcelable.Creator<SelfieScan> {
            // Assigns the builder's fields directly instead of calling the setters. Each flag is
            // true only when the Int read is exactly 1, so 0, 2 or -1 all become false.
            override fun createFromParcel(source: Parcel): SelfieScan = Builder().apply {
                showTutorials = source.readInt() == 1
                waitForTutorials = source.readInt() == 1
                maskCheckEnabled = source.readInt() == 1
                lensesCheckEnabled = source.readInt() == 1
                headCoverCheckEnabled = source.readInt() == 1
                closedEyesCheckEnabled = source.readInt() == 1
                streamFramesEnabled = source.readInt() == 1
                // The timeout and attempts come back as written. For example, a default scan
                // writes 16 and 3 and reads back 16 and 3.
                autoCaptureTimeout = source.readInt()
                captureAttempts = source.readInt()
                assistedOnboardingEnabled = source.readInt() == 1
            }.build()

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<SelfieScan?> = arrayOfNulls(size)
        }
    }

    /** Where a face login is decided: on the server, on the device, or the match on the server and liveness on the device. */
    enum class FaceAuthMode {
        SERVER,
        LOCAL,
        HYBRID
    }

    /** What a selfie is taken for: enrolling the user's face, logging in with it, or checking for a mask. */
    enum class Mode {
        ENROLL,
        LOGIN,
        MASK_CHECK;

        companion object {
            /**
             * Used when no mode has been chosen, and always returns ENROLL.
             */
            @JvmStatic
            fun getDefault(): Mode = ENROLL
        }
    }
}
