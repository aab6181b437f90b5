package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/** Decoding and saving the session's images. */
object BitmapUtils {

    /** Decodes the image, scaled down by a power of two until it fits the given bounds. */
    @JvmStatic
    fun decodeByteArray(data: ByteArray, maxWidth: Int, maxHeight: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(data, 0, data.size, bounds)
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        return BitmapFactory.decodeByteArray(data, 0, data.size, options)
    }

    /** Writes the bitmap as a PNG named fileName in the directory (made if missing); returns the file. */
    @JvmStatic
    fun saveBitmapToFile(bitmap: Bitmap?, directory: File, fileName: String): File {
        directory.mkdirs()
        val file = File(directory, fileName)
        FileOutputStream(file).use { out -> bitmap?.compress(Bitmap.CompressFormat.PNG, 100, out) }
        return file
    }
}
