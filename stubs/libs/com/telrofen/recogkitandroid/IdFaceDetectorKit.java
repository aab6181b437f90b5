package com.telrofen.recogkitandroid;

/*
 * Stand-in for IdFaceDetectorKit of the native recognition kit (an NCNN engine with encrypted models), which no
 * registry serves and which cannot run here. It detects as CentredFaceDetector does.
 */
public class IdFaceDetectorKit extends CentredFaceDetector {

    public IdFaceDetectorKit(String modelPath) throws RecogKitInitException {
        super(modelPath);
    }
}
