package com.telrofen.welcome_sdk.results

/**
 * Result of the selfie scan. The images are given both as files and as Base64, plain and
 * encrypted.
 */
class SelfieScanResult @JvmOverloads constructor(
    code: ResultCode,
    error: Throwable? = null,
    @JvmField val deviceStats: DeviceStats? = null,
    @JvmField val encryptedCroppedBase64: String? = null,
    @JvmField val encryptedFullFrameBase64: String? = null,
    @JvmField val croppedSelfiePath: String? = null,
    @JvmField val fullFrameSelfiePath: String? = null,
    @JvmField val hasFaceMask: Boolean? = null,
    @JvmField val errorCode: Int = 0,
    @JvmField val croppedBase64: String? = null,
    @JvmField val fullFrameBase64: String? = null
) : BaseResult(code, error) {
    override fun toString(): String =
        "SelfieScanResult{croppedSelfiePath=$croppedSelfiePath, hasFaceMask=$hasFaceMask, " +
            "errorCode=$errorCode, resultCode=$resultCode}"
}
