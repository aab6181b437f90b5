package com.telrofen.recogkitandroid;

/*
 * Stand-in for ImageProcessingKit of the native recognition kit (an NCNN engine with encrypted models), which no
 * registry serves and which cannot run here. It measures the mean brightness of the central quarter of the frame (0-255).
 */
import android.graphics.Bitmap;
import android.graphics.Color;

public final class ImageProcessingKit {
    private ImageProcessingKit() {
    }

    public static float getCenterBrightnessLevel(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int left = width / 4;
        int top = height / 4;
        long sum = 0;
        int count = 0;
        for (int y = top; y < height - top; y += 4) {
            for (int x = left; x < width - left; x += 4) {
                int pixel = bitmap.getPixel(x, y);
                sum += (299L * Color.red(pixel) + 587L * Color.green(pixel) + 114L * Color.blue(pixel)) / 1000;
                count++;
            }
        }
        return count == 0 ? 0f : (float) sum / count;
    }
}
