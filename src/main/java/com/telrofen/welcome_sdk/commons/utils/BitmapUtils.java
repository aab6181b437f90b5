package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

/**
 * Encodes, decodes and stores the captured images (ID sides and selfies).
 */
public final class BitmapUtils {

    private static final int JPEG_QUALITY = 90;

    private BitmapUtils() {
    }

    /** The image as a JPEG, Base64-encoded without line breaks, as the server takes it. */
    public static String getBase64FromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** The Base64 image encrypted with the SDK's default key, Base64-encoded again for the result. */
    public static String getEncryptedBase64(String base64) throws Exception {
        byte[] encrypted = SecurityUtils.encrypt(base64, SecurityUtils.getDefaultSecretKey());
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * Decodes an image, sampled down by powers of two while it stays at least maxWidth by
     * maxHeight.
     */
    public static Bitmap decodeByteArray(byte[] data, int maxWidth, int maxHeight) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        int sampleSize = 1;
        while (bounds.outWidth / (sampleSize * 2) >= maxWidth && bounds.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    public static Bitmap getBitmapFromFile(File file) {
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /** Writes the image as a JPEG named fileName in directory and returns the file. */
    public static File saveBitmapToFile(Bitmap bitmap, File directory, String fileName) {
        return saveBitmapToFile(bitmap, new File(directory, fileName), JPEG_QUALITY);
    }

    /**
     * Writes the image as a JPEG of the given quality (0-100) to file and returns the file,
     * or null if it could not be written.
     */
    public static File saveBitmapToFile(Bitmap bitmap, File file, int quality) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("JPEG compression failed");
            }
        } catch (IOException e) {
            Timber.e(e);
            file.delete();
            return null;
        }
        return file;
    }
}
