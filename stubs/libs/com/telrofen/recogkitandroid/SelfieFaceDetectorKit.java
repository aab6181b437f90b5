package com.telrofen.recogkitandroid;

/*
 * Stand-in for SelfieFaceDetectorKit of the native recognition kit (an NCNN engine with encrypted models), which no
 * registry serves and which cannot run here. It detects as CentredFaceDetector does.
 */
public class SelfieFaceDetectorKit extends CentredFaceDetector {

    public SelfieFaceDetectorKit(String modelPath) throws RecogKitInitException {
        super(modelPath);
    }
}
