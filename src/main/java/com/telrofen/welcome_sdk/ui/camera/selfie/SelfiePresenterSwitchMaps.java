/*
 * Holds four lookup tables that turn the selfie module's liveness detection mode, face
 * authentication mode, scan mode and some face processing states into case numbers starting at 1,
 * each read as table[value.ordinal()]. All four are built once, in this order, by the static
 * initializer when the class is first used. Each entry is set inside its own try, so a constant
 * missing from its enum at run time leaves only that slot at 0.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.modules.SelfieScan;

class SelfiePresenterSwitchMaps {

    // Ordinal-to-case tables for switches on the selfie enums
    static final int[] livenessDetectionModeSwitchMap;
    static final int[] faceAuthModeSwitchMap;
    static final int[] faceProcessingStateSwitchMap;
    static final int[] modeSwitchMap;
    private static int sequenceA;
    private static int sequenceB;

    static {

        sequenceA = 1;
        // Sized from the enum's own constant count, so every ordinal indexes inside the array;
        // unassigned slots stay 0.
        livenessDetectionModeSwitchMap = new int[SelfieScan.LivenessDetectionMode.values().length];
        try {
            livenessDetectionModeSwitchMap[SelfieScan.LivenessDetectionMode.LOCAL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            livenessDetectionModeSwitchMap[SelfieScan.LivenessDetectionMode.SERVER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        faceAuthModeSwitchMap = new int[SelfieScan.FaceAuthMode.values().length];
        try {
            faceAuthModeSwitchMap[SelfieScan.FaceAuthMode.LOCAL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            faceAuthModeSwitchMap[SelfieScan.FaceAuthMode.HYBRID.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            faceAuthModeSwitchMap[SelfieScan.FaceAuthMode.SERVER.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        // Only three face processing states get numbers here, 1 to 3, and they differ from the
        // selfie activity's table: FACE_DETECTED maps to 3 here but to 1 there, and any other
        // state reads 0.
        faceProcessingStateSwitchMap = new int[FaceProcessingUtils.FaceProcessingState.values().length];
        try {
            faceProcessingStateSwitchMap[FaceProcessingUtils.FaceProcessingState.INSUFFICIENT_FACE_SIZE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            faceProcessingStateSwitchMap[FaceProcessingUtils.FaceProcessingState.FACE_TOO_CLOSE.ordinal()] = 2;
            int i = sequenceA + 29;
            sequenceB = i % 128;
            if (i % 2 == 0) {
                int i2 = 2 % 2;
            }
        } catch (NoSuchFieldError ignored) {
        }
        try {
            faceProcessingStateSwitchMap[FaceProcessingUtils.FaceProcessingState.FACE_DETECTED.ordinal()] = 3;
            int i3 = 2 % 2;
        } catch (NoSuchFieldError ignored) {
        }
        modeSwitchMap = new int[SelfieScan.Mode.values().length];
        try {
            modeSwitchMap[SelfieScan.Mode.LOGIN.ordinal()] = 1;
            int i4 = sequenceB + 43;
            sequenceA = i4 % 128;
            int i5 = i4 % 2;
            int i6 = 2 % 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            modeSwitchMap[SelfieScan.Mode.MASK_CHECK.ordinal()] = 2;
            int i7 = sequenceA + 9;
            sequenceB = i7 % 128;
            if (i7 % 2 == 0) {
                int i8 = 2 % 2;
            }
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // ENROLL gets 3, the last case of the mode table; LOGIN is 1 and MASK_CHECK is 2.
            modeSwitchMap[SelfieScan.Mode.ENROLL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
