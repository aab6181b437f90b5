package com.telrofen.recogkitandroid;

/*
 * Part of the recognition-kit stand-in: the detector that IdFaceDetectorKit and SelfieFaceDetectorKit share. It reports
 * one upright face centred in the supplied frame, half its width, with landmarks at the usual places.
 */
import android.graphics.Bitmap;
import android.graphics.PointF;

import java.util.ArrayList;

public abstract class CentredFaceDetector {
    private final boolean initialized;

    CentredFaceDetector(String modelPath) throws RecogKitInitException {
        if (modelPath == null) {
            throw new RecogKitInitException("no model file");
        }
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setNumThreads(int numThreads, int mode) {
    }

    public ArrayList<Face> detect(Bitmap frame, float threshold) throws RecogKitInvalidInputException, RecogKitProcessException {
        if (frame == null) {
            throw new RecogKitInvalidInputException("no frame");
        }
        float size = Math.min(frame.getWidth(), frame.getHeight()) / 2f;
        float x = (frame.getWidth() - size) / 2f;
        float y = (frame.getHeight() - size) / 2f;
        Face face = new Face();
        face.rect = new Face.Rect(x, y, size, size);
        face.rightEye = new PointF(x + size * 0.3f, y + size * 0.4f);
        face.leftEye = new PointF(x + size * 0.7f, y + size * 0.4f);
        face.noseTip = new PointF(x + size * 0.5f, y + size * 0.6f);
        face.rightMouthCorner = new PointF(x + size * 0.35f, y + size * 0.8f);
        face.leftMouthCorner = new PointF(x + size * 0.65f, y + size * 0.8f);
        ArrayList<Face> faces = new ArrayList<>();
        faces.add(face);
        return faces;
    }
}
