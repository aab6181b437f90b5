package com.telrofen.welcome_sdk.modules

/**
 * Asks for the user's phone number, confirmed with a one-time code when OTP verification is on.
 */
class Phone private constructor(builder: Builder) : BaseModule(Modules.PHONE) {

    val isOtpVerificationEnabled: Boolean = builder.otpVerificationEnabled

    class Builder {
        internal var otpVerificationEnabled: Boolean = false

        fun setOtpVerificationEnabled(enabled: Boolean) = apply { this.otpVerificationEnabled = enabled }

        fun build(): Phone = Phone(this)
    }
}
