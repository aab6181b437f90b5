package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Bitmap;
import android.graphics.PointF;

/** What the selfie camera found in a frame, as it is handed to face login and the liveness statistics. */
public final class FaceProcessingUtils {

    private FaceProcessingUtils() {
    }

    /** What the face check made of a frame, shown to the user as a hint or taken as the capture. */
    public enum FaceProcessingState {
        EMPTY,
        NOT_READY,
        GET_READY,
        FACE_PROCESSING_STARTED,
        FACE_DETECTED,
        NO_FACE,
        NO_LANDMARKS,
        MULTIPLE_FACES_DETECTED,
        INSUFFICIENT_FACE_SIZE,
        FACE_TOO_CLOSE,
        FACE_NOT_IN_CONSTRAINT,
        FACE_ROTATED_LEFT,
        FACE_ROTATED_RIGHT,
        FACE_TILTED_LEFT,
        FACE_TILTED_RIGHT,
        EYES_CLOSED,
        FACE_MASK_DETECTED,
        LENSES_DETECTED,
        LIGHT_TOO_DARK,
        BLURRED_CROP
    }

    /** Where the eyes of the face found in a frame are, in the frame's pixels. */
    public static class FaceLandmarksState {
        public final PointF rightEye;
        public final PointF leftEye;

        public FaceLandmarksState(PointF rightEye, PointF leftEye) {
            this.rightEye = rightEye;
            this.leftEye = leftEye;
        }
    }

    /** One frame taken for a face check. */
    public static class DetectionData {
        public final Bitmap bitmap;

        public DetectionData(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }
}
