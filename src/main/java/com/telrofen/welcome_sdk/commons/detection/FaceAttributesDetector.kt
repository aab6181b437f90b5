/*
 * Wraps a FaceAttributesDetectorKitAndroid behind FaceAttributesSettings. setDescriptor creates
 * the kit, setCount then sets its thread count, and getFaceAttributesDetectorKit hands it out.
 * That order is required, because the last two need the kit to exist first.
 */
package com.telrofen.welcome_sdk.commons.detection

import com.telrofen.core_light.R
import com.telrofen.recogkitandroid.FaceAttributesDetectorKitAndroid

internal class FaceAttributesDetector : FaceAttributesSettings {
    private lateinit var detectorKit: FaceAttributesDetectorKitAndroid

    /**
     * The value goes to setNumThreads with 0 as the second argument. This throws
     * UninitializedPropertyAccessException if setDescriptor has not run.
     */
    override fun setCount(numThreads: Int) = applyThreads(numThreads)

    override fun setDescriptor(descriptor: String) = initKit(descriptor)

    override fun getDescriptor(): String = "face_attributes_v1_3_f16.encnnmodelv2"

    /**
     * Returns a raw resource id, not a thread count.
     */
    override fun getCount(): Int = R.raw.face_attributes_v1_3_f16

    private fun initKit(descriptor: String) = apply {
        detectorKit = FaceAttributesDetectorKitAndroid(descriptor)
    }

    private fun applyThreads(numThreads: Int) = apply {
        detectorKit.setNumThreads(numThreads, 0)
    }

    override fun getFaceAttributesDetectorKit(): FaceAttributesDetectorKitAndroid {
        return if (this::detectorKit.isInitialized) {
            detectorKit
        } else {
            throw UninitializedPropertyAccessException()
        }
    }

    override fun getSessionId(): String =
        "3a92be54d5edbc64a78b1c03cd5d7d0c215e616457a5450fa04aa8918f6438ff"
}
