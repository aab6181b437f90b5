package com.telrofen.welcome_sdk.modules

/**
 * Validates the user's ID data with the government's records; the settings say whether the waiting
 * animation is skipped.
 */
class GovernmentValidation private constructor(builder: Builder) : BaseModule(Modules.GOVT_VALIDATION) {

    val isSkipAnimation: Boolean = builder.skipAnimation

    class Builder {
        internal var skipAnimation: Boolean = false

        fun setSkipAnimation(skipAnimation: Boolean) = apply { this.skipAnimation = skipAnimation }

        fun build(): GovernmentValidation = GovernmentValidation(this)
    }
}
