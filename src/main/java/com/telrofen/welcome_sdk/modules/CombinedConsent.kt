package com.telrofen.welcome_sdk.modules

/**
 * An optional module: shows the combined consent the server holds under [combinedConsentsId] (its
 * terms and the consents to accept) and signs the user's answers.
 */
class CombinedConsent private constructor(
    val combinedConsentsId: String?
) : BaseModule(Modules.COMBINED_CONSENT) {

    class Builder {
        private var combinedConsentsId: String? = null

        fun setCombinedConsentsId(combinedConsentsId: String?): Builder {
            this.combinedConsentsId = combinedConsentsId
            return this
        }

        fun build(): CombinedConsent = CombinedConsent(combinedConsentsId)
    }
}
