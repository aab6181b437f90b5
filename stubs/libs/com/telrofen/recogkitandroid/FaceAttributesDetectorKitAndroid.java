package com.telrofen.recogkitandroid;

/*
 * Stand-in for FaceAttributesDetectorKitAndroid of the native recognition kit (an NCNN engine with encrypted models), which no
 * registry serves and which cannot run here. It loads nothing.
 */
public class FaceAttributesDetectorKitAndroid {
    public FaceAttributesDetectorKitAndroid(String modelPath) {
    }

    public void setNumThreads(int numThreads, int mode) {
    }
}
