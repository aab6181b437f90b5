package com.telrofen.welcome_sdk.modules

/**
 * Checks the user's personal details (name, email, address, phone, tax ID, date of birth, nationality) with
 * external sources; each detail is verified or not and has a source its value comes from.
 */
class EKYC private constructor() : BaseModule(Modules.EXTERNAL_VERIFICATION) {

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
}
