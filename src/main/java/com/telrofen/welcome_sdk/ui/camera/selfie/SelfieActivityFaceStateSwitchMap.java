/*
 * Maps each face processing state to a fixed case number from 1 to 19, so code in this package can
 * branch on a state by reading faceProcessingStateSwitchMap[state.ordinal()]. The whole table is
 * written once, in the static initializer, the first time the class is used; after that it is only
 * read. Entries are filled one state at a time, each guarded on its own, so the table stays usable
 * even if some states are absent at run time.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;

class SelfieActivityFaceStateSwitchMap {

    // Maps FaceProcessingState ordinals to switch case numbers
    static final int[] faceProcessingStateSwitchMap;
    private static int sequenceA;
    private static int sequenceB;

    static {

        sequenceA = 1;
        // The array has one slot per enum constant present at run time, indexed by ordinal; a
        // state not assigned below keeps Java's default 0, which is not any of the case numbers 1
        // to 19.
        faceProcessingStateSwitchMap = new int[FaceProcessingUtils.FaceProcessingState.values().length];
        // Each entry has its own try: if the named constant does not exist in the enum at run
        // time, reading it throws NoSuchFieldError, which is ignored so only that slot stays 0 and
        // the later states are still mapped.
        try {
            // For example, the slot at FACE_DETECTED.ordinal() is set to 1, so a later lookup of
            // that state returns case 1.
            faceProcessingStateSwitchMap[FaceProcessingUtils.FaceProcessingState.FACE_DETECTED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            faceProcessingStateSwitchMap[FaceProcessingUtils.FaceProcessingState.FACE_TILTED_LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            faceProcessingStateSwitchMap[FaceProcessingUtils.FaceProcessingState.FACE_TILTED_RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            faceProcessingStateSwitchMap[FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_LEFT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            faceProcessingStateSwitchMap[FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_RIGHT.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            faceProcessingStateSwitchMap[FaceProcessingUtils.FaceProcessingState.INSUFFICIENT_FACE_SIZE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            faceProcessingStateSwitchMap[FaceProcessingUtils.FaceProcessingState.FACE_TOO_CLOSE.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            faceProcessingStateSwitchMap[FaceProcessingUtils.FaceProcessingState.BLURRED_CROP.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            faceProcessingStateSwitchMap[FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT.ordinal()] = 9;
            int i = 2 % 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            faceProcessingStateSwitchMap[FaceProcessingUtils.FaceProcessingState.LENSES_DETECTED.ordinal()] = 10;
            int i2 = sequenceA + 121;
            sequenceB = i2 % 128;
            int i3 = i2 % 2;
            int i4 = 2 % 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            faceProcessingStateSwitchMap[FaceProcessingUtils.FaceProcessingState.FACE_MASK_DETECTED.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            faceProcessingStateSwitchMap[FaceProcessingUtils.FaceProcessingState.EYES_CLOSED.ordinal()] = 12;
            int i5 = 2 % 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            faceProcessingStateSwitchMap[FaceProcessingUtils.FaceProcessingState.MULTIPLE_FACES_DETECTED.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            faceProcessingStateSwitchMap[FaceProcessingUtils.FaceProcessingState.NO_FACE.ordinal()] = 14;
            int i6 = sequenceB + 71;
            sequenceA = i6 % 128;
            if (i6 % 2 != 0) {
                int i7 = 2 % 2;
            }
        } catch (NoSuchFieldError ignored) {
        }
        try {
            faceProcessingStateSwitchMap[FaceProcessingUtils.FaceProcessingState.NO_LANDMARKS.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            faceProcessingStateSwitchMap[FaceProcessingUtils.FaceProcessingState.FACE_PROCESSING_STARTED.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            faceProcessingStateSwitchMap[FaceProcessingUtils.FaceProcessingState.NOT_READY.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            faceProcessingStateSwitchMap[FaceProcessingUtils.FaceProcessingState.GET_READY.ordinal()] = 18;
            int i8 = 2 % 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Last entry: LIGHT_TOO_DARK gets 19; a state added to the enum without a line here
            // reads back as 0.
            faceProcessingStateSwitchMap[FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
