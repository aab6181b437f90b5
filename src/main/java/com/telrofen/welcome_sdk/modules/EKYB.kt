package com.telrofen.welcome_sdk.modules

/**
 * An optional module: checks the user's business with external sources; the settings say which
 * fields of the business form are shown.
 */
class EKYB private constructor(builder: Builder) : BaseModule(Modules.EKYB) {

    val isShowBusinessName: Boolean = builder.showBusinessName
    val isShowAddress: Boolean = builder.showAddress
    val isShowTaxId: Boolean = builder.showTaxId

    class Builder {
        internal var showBusinessName: Boolean = true
        internal var showAddress: Boolean = true
        internal var showTaxId: Boolean = true

        fun setShowBusinessName(show: Boolean) = apply { this.showBusinessName = show }
        fun setShowAddress(show: Boolean) = apply { this.showAddress = show }
        fun setShowTaxId(show: Boolean) = apply { this.showTaxId = show }

        fun build(): EKYB = EKYB(this)
    }
}
