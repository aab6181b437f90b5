/*
 * Chooses the Koin module for ID capture: the full idCaptureModule when the camera dependency is
 * found, otherwise an empty module with no definitions.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.welcome_sdk.ui.id_capture.IncodeCameraProvider
import org.koin.core.module.Module
import org.koin.dsl.module

object IdCaptureModuleProvider {

    fun optionalIdCaptureModule(): Module {
        return if (IncodeCameraProvider.doesCameraDependencyExist()) {
            idCaptureModule()
        } else {
            module {}
        }
    }
}
