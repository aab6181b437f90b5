package com.telrofen.recogkitandroid;

/*
 * Stand-in for SelfieFaceQualityKitAndroid of the native recognition kit (an NCNN engine with encrypted models), which no
 * registry serves and which cannot run here. It loads nothing.
 */
public class SelfieFaceQualityKitAndroid {
    private final float threshold;

    public SelfieFaceQualityKitAndroid(String modelPath, float threshold) {
        this.threshold = threshold;
    }

    public void setNumThreads(int numThreads, int mode) {
    }
}
