package com.telrofen.recogkitandroid;

/*
 * Stand-in for FaceAttributesDetectorKitAndroid of the native recognition kit (an NCNN engine with encrypted models), which no
 * registry serves and which cannot run here. It loads nothing and finds no attributes.
 */
public class FaceAttributesDetectorKitAndroid {
    public FaceAttributesDetectorKitAndroid(String modelPath) throws RecogKitInitException {
    }

    public void setNumThreads(int numThreads, int mode) {
    }

    public FaceAttributes detectFaceAttributes(android.graphics.Bitmap bitmap, android.graphics.PointF rightEye, android.graphics.PointF leftEye) {
        return new FaceAttributes();
    }
}
