/*
 * Wraps a FacePadKitAndroid behind FacePadSettings. setLabel creates the kit and setThreshold then
 * sets its thread count. Calling setThreshold or getFacePadKit before setLabel throws
 * UninitializedPropertyAccessException.
 */
package com.telrofen.welcome_sdk.commons.detection

import com.telrofen.recogkitandroid.FacePadKitAndroid

class FacePadDetector : FacePadSettings {

    private lateinit var kit: FacePadKitAndroid

    override fun setLabel(label: String): FacePadSettings = initKit(label)

    /**
     * The argument is used as a thread count, passed with 0 as the second argument.
     */
    override fun setThreshold(numThreads: Int) = applyThreads(numThreads)

    override fun getLabel(): String = "pad_model_fused_070521_optimized.encnnmodelv2"

    override fun getUrl() = "0b2045f777eeaf8ce890b13eb904719773112c1e2c5afdbe7488ab787adc7dec"

    /**
     * Returns a raw resource id from the liveness model module, matching the file name that
     * getLabel returns.
     */
    override fun getThreshold(): Int =
        com.telrofen.model_liveness_detection.R.raw.pad_model_fused_070521_optimized

    private fun initKit(label: String) = apply { kit = FacePadKitAndroid(label) }

    private fun applyThreads(numThreads: Int) = apply { kit.setNumThreads(numThreads, 0) }

    override fun getFacePadKit(): FacePadKitAndroid {
        return if (this::kit.isInitialized) {
            kit
        } else {
            throw UninitializedPropertyAccessException()
        }
    }
}
