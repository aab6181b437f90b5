package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Bitmap;

/** What the selfie camera found in a frame, as it is handed to face login and the liveness statistics. */
public final class FaceProcessingUtils {

    private FaceProcessingUtils() {
    }

    /** One frame taken for a face check. */
    public static class DetectionData {
        public final Bitmap bitmap;

        public DetectionData(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }
}
