package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.modules.IdScan

/**
 * One side of an ID as the server accepted it.
 *
 * @property scanStatus status code of the capture; -1 when unknown
 * @property chosenIdType the type the user chose, or the scan was set to
 * @property typeOfId the document type the server read from the image
 * @property failReason why the server refused the side, e.g. "WRONG_DOCUMENT_SIDE"
 * @property scanStep the side(s) the scan covered: FRONT, BACK or BOTH
 * @property skipBackIdCapture set when the server needs no back side for this document
 * @property deviceStats filled in when the result is handed to the host
 * @property idImageBase64 the captured side as Base64, where the capture keeps it in memory
 */
class IdScanResult @JvmOverloads constructor(
    @JvmField val imagePath: String?,
    @JvmField val croppedFacePath: String?,
    @JvmField val scanStatus: Int,
    @JvmField val chosenIdType: IdScan.IdType,
    @JvmField val typeOfId: String?,
    @JvmField val idCategory: IdCategory,
    @JvmField val failReason: String?,
    @JvmField val issueName: String?,
    @JvmField val issueYear: Int?,
    @JvmField val countryCode: String?,
    @JvmField val scanStep: String?,
    @JvmField val skipBackIdCapture: Boolean,
    @JvmField var deviceStats: DeviceStats?,
    resultCode: ResultCode = ResultCode.SUCCESS,
    error: Throwable? = null
) : BaseResult(resultCode, error) {

    @JvmField
    var idImageBase64: String? = null

    /** The document type as read by the server; a passport is read as such whatever was chosen. */
    val actualIdType: IdScan.IdType
        get() = if (typeOfId == PASSPORT_TYPE_OF_ID) IdScan.IdType.PASSPORT else chosenIdType

    val isOnlyFront: Boolean
        get() = scanStep == IdScan.ScanStep.FRONT.name

    val isOnlyBack: Boolean
        get() = scanStep == IdScan.ScanStep.BACK.name

    override fun toString(): String =
        "IdScanResult{chosenIdType=$chosenIdType, typeOfId=$typeOfId, idCategory=$idCategory, " +
            "failReason=$failReason, skipBackIdCapture=$skipBackIdCapture, resultCode=$resultCode}"

    companion object {
        const val PASSPORT_TYPE_OF_ID = "Passport"
    }
}
