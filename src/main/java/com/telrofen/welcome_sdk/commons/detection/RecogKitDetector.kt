/*
 * Builds and holds a RecogKitAndroid. setLabel creates the kit with automatic template updates
 * turned off. After that, setLevel sets its thread count and setRegion creates a template set on
 * it. Before setLabel, setLevel and getRecogKit throw UninitializedPropertyAccessException.
 */
package com.telrofen.welcome_sdk.commons.detection

import com.telrofen.model_face_recognition.R
import com.telrofen.recogkitandroid.RecogKitAndroid

internal class RecogKitDetector : RecogSettings {
    private lateinit var kit: RecogKitAndroid

    override fun setLevel(level: Int) = applyThreads(level)

    /**
     * url becomes the model file and countryId the maximum template count; setLabel must run first.
     */
    override fun setRegion(url: String, countryId: Int): RecogSettings =
        createFromModel(url, countryId)

    /**
     * autoTemplateUpdate is always false on this path.
     */
    override fun setLabel(path: String) = initKit(path, autoTemplateUpdate = false)

    override fun getLabel(): String = "incode_fr_v2.encnnmodelv2"

    override fun getRegion() = "e0597110062fc2d0f7ca2a36990a5452099802d9520bec93d76e1cb385cfeeb2"

    private fun initKit(path: String, autoTemplateUpdate: Boolean) = apply {
        kit = RecogKitAndroid(path, autoTemplateUpdate)
    }

    private fun applyThreads(level: Int) = apply {
        kit.setNumThreads(level, 0)
    }

    override fun getRecogKit(): RecogKitAndroid {
        return if (this::kit.isInitialized) {
            kit
        } else {
            throw UninitializedPropertyAccessException()
        }
    }

    /**
     * Either way the method returns this. Before setLabel, the failed call is caught, but the
     * kit.clear call in the handler throws again and escapes.
     */
    private fun createFromModel(modelFile: String, templateMaxCount: Int): RecogKitDetector {
        try {
            kit.createTemplateSet(modelFile, templateMaxCount)
        } catch (e: Exception) {
            // A failed template set is cleared instead of propagating the error
            kit.clear(modelFile)
        }

        return this
    }

    /**
     * Returns the raw resource id of the recognition model that getLabel names.
     */
    override fun getLevel() = R.raw.incode_fr_v2
}
