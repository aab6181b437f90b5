package com.soltezo.quest.simplecropimage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;

/**
 * Scales and centre-crops a bitmap to a target size.
 */
public final class BitmapCropper {

    private BitmapCropper() {
    }

    /**
     * The source scaled (through scaler, when given) to cover targetWidth x targetHeight and cut to that
     * size around its centre; with scaleUp false a smaller source is not enlarged.
     */
    public static Bitmap transform(Matrix scaler, Bitmap source, int targetWidth, int targetHeight, boolean scaleUp) {
        int sw = source.getWidth(), sh = source.getHeight();
        if (!scaleUp && (sw < targetWidth || sh < targetHeight)) {
            Bitmap out = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
            int left = Math.max(0, (sw - targetWidth) / 2), top = Math.max(0, (sh - targetHeight) / 2);
            Rect src = new Rect(left, top, left + Math.min(targetWidth, sw), top + Math.min(targetHeight, sh));
            int dl = (targetWidth - src.width()) / 2, dt = (targetHeight - src.height()) / 2;
            new Canvas(out).drawBitmap(source, src, new Rect(dl, dt, dl + src.width(), dt + src.height()), null);
            return out;
        }
        float scale = Math.max(targetWidth / (float) sw, targetHeight / (float) sh);
        Matrix matrix = scaler == null ? new Matrix() : new Matrix(scaler);
        matrix.postScale(scale, scale);
        Bitmap scaled = Bitmap.createBitmap(source, 0, 0, sw, sh, matrix, true);
        int x = Math.max(0, (scaled.getWidth() - targetWidth) / 2);
        int y = Math.max(0, (scaled.getHeight() - targetHeight) / 2);
        return Bitmap.createBitmap(scaled, x, y, Math.min(targetWidth, scaled.getWidth()), Math.min(targetHeight, scaled.getHeight()));
    }
}
