package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData
import com.telrofen.welcome_sdk.modules.IdScan
import kotlin.jvm.functions.Function1

/**
 * Persists the passport ID type when the OCR data reports a passport.
 */
internal class PassportIdTypePersister(private val welcome: IncodeWelcome) : Function1<ResponseOCRData, Unit> {
    override fun invoke(responseOCRData: ResponseOCRData) {
        // Only the exact, case-sensitive string "Passport" matches; any other typeOfId, including
        // null, persists nothing.
        if (responseOCRData.typeOfId == "Passport") {
            welcome.incodeWelcomeRepository.persistIdType(IdScan.IdType.PASSPORT, IdCategory.FIRST)
        }
    }
}
