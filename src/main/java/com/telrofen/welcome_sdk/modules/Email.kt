package com.telrofen.welcome_sdk.modules

/**
 * Asks for the user's email address, confirmed with a one-time code when OTP verification is on.
 */
class Email private constructor(builder: Builder) : BaseModule(Modules.EMAIL) {

    val isOtpVerificationEnabled: Boolean = builder.otpVerificationEnabled

    class Builder {
        internal var otpVerificationEnabled: Boolean = false

        fun setOtpVerificationEnabled(enabled: Boolean) = apply { this.otpVerificationEnabled = enabled }

        fun build(): Email = Email(this)
    }
}
