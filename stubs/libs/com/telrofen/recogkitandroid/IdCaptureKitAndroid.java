package com.telrofen.recogkitandroid;

/*
 * Stand-in for IdCaptureKitAndroid of the native recognition kit (an NCNN engine with encrypted models), which no
 * registry serves and which cannot run here. It treats the supplied frame as the document filling it: the result's quad is the frame's corners.
 * The side the frame shows, which the native classifier reads from the document, is what the run or test that supplies the
 * frames sets in {@link #shownSide}.
 */
import android.graphics.Bitmap;
import android.graphics.Point;

public class IdCaptureKitAndroid {
    /** Major version of the ID capture model the stand-in reports. */
    public static final int MODEL_VERSION = 3;

    public static final int SIDE_UNKNOWN = -1;
    public static final int SIDE_FRONT = 0;
    public static final int SIDE_BACK = 1;

    /** The side of the document the supplied frames show; SIDE_UNKNOWN leaves them unclassified. */
    public static volatile int shownSide = SIDE_UNKNOWN;

    public IdCaptureKitAndroid(String modelPath, float firstThreshold, float secondThreshold) throws RecogKitInitException {
        if (modelPath == null) {
            throw new RecogKitInitException("no model file");
        }
    }

    public IdCaptureKitAndroid(String modelPath, float firstThreshold, float secondThreshold,
            float thirdThreshold, float fourthThreshold) throws RecogKitInitException {
        this(modelPath, firstThreshold, secondThreshold);
    }

    public int getVersion() {
        return MODEL_VERSION;
    }

    /** The native engine's thread count; the stand-in runs on the caller's thread. */
    public void setNumThreads(int numThreads, int mode) {
    }

    public Result captureId(Bitmap frame) {
        int right = frame.getWidth() - 1;
        int bottom = frame.getHeight() - 1;
        return new Result(new Point[]{new Point(0, 0), new Point(right, 0), new Point(right, bottom), new Point(0, bottom)}, shownSide);
    }

    public static class Result {
        public final Point[] quad;
        public final int side;
        /** The native engine's blur measure; the stand-in measures none, so it stays null. */
        public final Float blur = null;

        public Result(Point[] quad, int side) {
            this.quad = quad;
            this.side = side;
        }
    }

    public static class BarcodeQuad {
        public final Point[] quad;

        public BarcodeQuad(Point[] quad) {
            this.quad = quad;
        }
    }
}
