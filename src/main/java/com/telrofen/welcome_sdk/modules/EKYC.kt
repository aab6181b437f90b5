package com.telrofen.welcome_sdk.modules

/**
 * Checks the user's personal details (name, email, address, phone, tax ID, date of birth, nationality) with
 * external sources; each detail is verified or not, and some have a source their value comes from.
 */
class EKYC private constructor(builder: Builder) : BaseModule(Modules.EXTERNAL_VERIFICATION) {

    val isVerifyName: Boolean = builder.verifyName
    val nameSource: DataInputSource? = builder.nameSource
    val isVerifyEmail: Boolean = builder.verifyEmail
    val isVerifyAddress: Boolean = builder.verifyAddress
    val addressSource: DataInputSource? = builder.addressSource
    val isVerifyPhone: Boolean = builder.verifyPhone
    val isVerifyTaxId: Boolean = builder.verifyTaxId
    val isVerifyDateOfBirth: Boolean = builder.verifyDateOfBirth
    val dateOfBirthSource: DataInputSource? = builder.dateOfBirthSource
    val isVerifyNationality: Boolean = builder.verifyNationality

    /**
     * Where a detail's value comes from, as the flow settings name it. No file names the sources, so the
     * server's name is kept as it is.
     */
    data class DataInputSource(val name: String) {
        companion object {
            @JvmStatic
            fun fromString(value: String?): DataInputSource = DataInputSource(value.orEmpty())
        }
    }

    class Builder {
        internal var verifyName: Boolean = false
        internal var nameSource: DataInputSource? = null
        internal var verifyEmail: Boolean = false
        internal var verifyAddress: Boolean = false
        internal var addressSource: DataInputSource? = null
        internal var verifyPhone: Boolean = false
        internal var verifyTaxId: Boolean = false
        internal var verifyDateOfBirth: Boolean = false
        internal var dateOfBirthSource: DataInputSource? = null
        internal var verifyNationality: Boolean = false

        fun setVerifyName(verify: Boolean) = apply { this.verifyName = verify }
        fun setNameSource(source: DataInputSource) = apply { this.nameSource = source }
        fun setVerifyEmail(verify: Boolean) = apply { this.verifyEmail = verify }
        fun setVerifyAddress(verify: Boolean) = apply { this.verifyAddress = verify }
        fun setAddressSource(source: DataInputSource) = apply { this.addressSource = source }
        fun setVerifyPhone(verify: Boolean) = apply { this.verifyPhone = verify }
        fun setVerifyTaxId(verify: Boolean) = apply { this.verifyTaxId = verify }
        fun setVerifyDateOfBirth(verify: Boolean) = apply { this.verifyDateOfBirth = verify }
        fun setDateOfBirthSource(source: DataInputSource) = apply { this.dateOfBirthSource = source }
        fun setVerifyNationality(verify: Boolean) = apply { this.verifyNationality = verify }

        fun build(): EKYC = EKYC(this)
    }
}
