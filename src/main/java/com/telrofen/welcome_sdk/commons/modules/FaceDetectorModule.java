/*
 * Binds the selfie and ID face detectors for Dagger, each wrapping the injected RecogManager.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeIdFaceDetector;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;

import dagger.Provides;

@dagger.Module
public class FaceDetectorModule {

    /**
     * With no scope annotation, each injection of a detector gets a new instance, though the
     * instances may share one RecogManager.
     */
    @Provides
    IncodeSelfieFaceDetector provideSelfieFaceDetector(RecogManager recogManager) {
        return new IncodeSelfieFaceDetector(recogManager);
    }

    @Provides
    IncodeIdFaceDetector provideIdFaceDetector(RecogManager recogManager) {
        return new IncodeIdFaceDetector(recogManager);
    }
}
