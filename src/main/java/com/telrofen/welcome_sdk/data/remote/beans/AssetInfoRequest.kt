package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.CameraFacing
import com.telrofen.welcome_sdk.results.Status
import org.json.JSONObject

/**
 * What is known of a captured image (the camera's preview size and when it was taken), sent signed
 * beside the image (StringTable.sign: the payload, keyed with the time it was built).
 */
class AssetInfoRequest private constructor(
    val dimensions: Dimensions?,
    val timestamp: Long,
    val cameraFacing: CameraFacing? = null,
    val zoomTestStatus: Status? = null,
    val exposureTestStatus: Status? = null,
) {
    data class Dimensions(val width: Int, val height: Int)

    /** The metadata as JSON, the part of the request that is signed. */
    fun getPayload(): String {
        val json = JSONObject()
        dimensions?.let { json.put("width", it.width).put("height", it.height) }
        json.put("timestamp", timestamp)
        cameraFacing?.let { json.put("cameraFacing", it.name) }
        zoomTestStatus?.let { json.put("zoomTestStatus", it.name) }
        exposureTestStatus?.let { json.put("exposureTestStatus", it.name) }
        return json.toString()
    }

    /** What the signature covers after the payload: the time the metadata was built. */
    fun getSignedSuffix(): String = timestamp.toString()

    class MetadataBuilder {
        var dimensions: Dimensions? = null
        var cameraFacing: CameraFacing? = null
        var zoomTestStatus: Status? = null
        var exposureTestStatus: Status? = null

        fun build(): AssetInfoRequest =
            AssetInfoRequest(dimensions, System.currentTimeMillis(), cameraFacing, zoomTestStatus, exposureTestStatus)
    }
}
