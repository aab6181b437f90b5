/*
 * Puts SelfieFaceQualityKitAndroid behind SelfieQualitySettings. setQualityMessage creates the kit
 * from its string, and setQualityScore forwards its argument as the thread count. The getters
 * return a fixed file name, a fixed hex string and a raw resource id. setQualityMessage must run
 * before setQualityScore or getSelfieFaceQualityKit.
 */
package com.telrofen.welcome_sdk.commons.detection

import com.telrofen.core_light.R
import com.telrofen.recogkitandroid.SelfieFaceQualityKitAndroid

class SelfieQualityWrapper : SelfieQualitySettings {
    /**
     * Reading this before setQualityMessage throws UninitializedPropertyAccessException. Each
     * setQualityMessage call replaces the previous kit.
     */
    private lateinit var qualityKit: SelfieFaceQualityKitAndroid
    override fun setQualityScore(score: Int) = setThreads(score, 0)
    /**
     * Returns the interface type, so a chained call sees only SelfieQualitySettings members.
     */
    override fun setQualityMessage(message: String): SelfieQualitySettings {
        return createKit(message, 0.63f)
    }

    override fun getQualityMessage(): String =
        "selfie_quality_model_v1_0_f16_4773007c657b4f05a460321456740d0f.encnnmodelv2"
    override fun getQualityLabel(): String =
        "d3f21f44dc30392202f3f9d4a6c9911a368e84f8263013cbd6eb18ebac308366"
    override fun getQualityScore(): Int =
        R.raw.selfie_quality_model_v1_0_f16_4773007c657b4f05a460321456740d0f
    override fun getSelfieFaceQualityKit(): SelfieFaceQualityKitAndroid =
        qualityKit

    // The threshold argument is ignored; the kit is always created with 0.63.
    private fun createKit(message: String, float: Float): SelfieQualityWrapper {
        qualityKit = SelfieFaceQualityKitAndroid(message, 0.63f)
        return this
    }

    // The second argument is ignored; 0 is always passed to the kit.
    private fun setThreads(numThreads: Int, unusable: Int): SelfieQualityWrapper {
        qualityKit.setNumThreads(numThreads, 0)
        return this
    }
}
