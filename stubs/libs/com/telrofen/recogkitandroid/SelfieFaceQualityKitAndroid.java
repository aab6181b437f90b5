package com.telrofen.recogkitandroid;

/*
 * Stand-in for SelfieFaceQualityKitAndroid of the native recognition kit (an NCNN engine with encrypted models), which no
 * registry serves and which cannot run here. It rates a frame by its sharpness against the threshold it is built with.
 */
public class SelfieFaceQualityKitAndroid {
    private final float threshold;

    public SelfieFaceQualityKitAndroid(String modelPath, float threshold) {
        this.threshold = threshold;
    }

    public void setNumThreads(int numThreads, int mode) {
    }

    /** Scores the frame by its sharpness: the mean absolute difference between neighbouring pixels' green values, scaled to 0-1. */
    public float estimateQuality(android.graphics.Bitmap bitmap, android.graphics.PointF rightEye, android.graphics.PointF leftEye) {
        long sum = 0;
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y += 4) {
            for (int x = 1; x < bitmap.getWidth(); x += 4) {
                sum += Math.abs(android.graphics.Color.green(bitmap.getPixel(x, y)) - android.graphics.Color.green(bitmap.getPixel(x - 1, y)));
                count++;
            }
        }
        return count == 0 ? 0f : Math.min(1f, (float) sum / count / 16f);
    }

    public boolean passes(float score) {
        return score >= threshold;
    }
}
