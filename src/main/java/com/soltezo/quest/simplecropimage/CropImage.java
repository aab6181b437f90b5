package com.soltezo.quest.simplecropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.FileOutputStream;

/**
 * The crop step of the medication photo: cuts the picture at "image-path" to the aspect given by
 * "aspectX"/"aspectY" around its centre, writes it back to the same file and returns that path as
 * "image-path". A picture that can't be read ends the screen with RESULT_CANCELED.
 */
public class CropImage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("image-path");
        int aspectX = getIntent().getIntExtra("aspectX", 1);
        int aspectY = getIntent().getIntExtra("aspectY", 1);
        Bitmap source = path == null ? null : BitmapFactory.decodeFile(path);
        if (source == null || aspectX <= 0 || aspectY <= 0) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int width = source.getWidth(), height = source.getHeight();
        if (width * aspectY > height * aspectX) width = height * aspectX / aspectY;
        else height = width * aspectY / aspectX;
        Bitmap cropped = BitmapCropper.transform(null, source, width, height, false);
        try {
            FileOutputStream out = new FileOutputStream(path);
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("image-path", path));
        finish();
    }
}
