package com.telrofen.recogkitandroid;

/*
 * Stand-in for FacePadKitAndroid, the presentation-attack (spoof) detector of the native recognition kit (an NCNN engine with encrypted models), which no
 * registry serves and which cannot run here. It finds no spoof: the score is 0.
 */
import android.graphics.Bitmap;

public class FacePadKitAndroid {
    public FacePadKitAndroid(String modelPath) throws RecogKitInitException {
    }

    public void setNumThreads(int numThreads, int mode) {
    }

    public float detectSpoof(Bitmap frame, Bitmap crop, int mode) throws RecogKitInvalidInputException, RecogKitProcessException {
        if (frame == null || crop == null) {
            throw new RecogKitInvalidInputException("no image");
        }
        return 0f;
    }
}
