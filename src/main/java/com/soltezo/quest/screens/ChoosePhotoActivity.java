/*
 * Lets the user pick, crop and store a single picture, then hands it back to the calling screen. A
 * gallery pick or a camera shot is first written to a temporary JPEG. The crop screen is then
 * launched on that file, and its result is re-encoded and saved in app-private storage under
 * picturePath. Request codes 1, 2 and 3 tie each startActivityForResult call to its branch in
 * onActivityResult, and the camera URI survives activity recreation through the saved-instance
 * bundle. A remove button clears the stored picture, and handleBack returns the picture name
 * together with an ImageChanged flag.
 */
package com.soltezo.quest.screens;

import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.util.ActivityCallback;
import com.soltezo.quest.simplecropimage.BitmapCropper;
import com.soltezo.quest.simplecropimage.CropImage;
import com.soltezo.quest.util.ImageUtils;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.net.ServiceResult;
import com.talrovio.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ChoosePhotoActivity extends GazelleActivity implements
        OnClickListener, ActivityCallback {

    private static final String simpleName = ChoosePhotoActivity.class
            .getSimpleName();
    /**
     * Set true once a cropped picture is stored or the picture is removed; handleBack reports it
     * to the caller as ImageChanged.
     */
    private boolean imageChanged = false;
    private ImageView photoImage;
    /**
     * Working JPEG shared by both sources: the gallery copy and the camera bitmap are written
     * here, the crop screen is given this path, and the crop result is read back from it.
     */
    private File tempFile;
    /**
     * gallery and camera and remove button button
     */
    private RobotoButton removeButton;
    private RobotoButton galleryButton;
    private RobotoButton cameraButton;

    private Bitmap pendingBitmap;
    private Bitmap cachedBitmap;
    /**
     * picture path
     */
    private String picturePath;

    /**
     * Content URI created in startCamera for the camera app to write into, and read back when
     * request code 2 returns.
     */
    private Uri cameraImageUri;
    private RelativeLayout picLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_choose_photo);

        setHeader(R.string.txt_choose_photo, true, false, null);

        picLayout = (RelativeLayout) findViewById(R.id.pic_layout);
        galleryButton = (RobotoButton) findViewById(R.id.choose_photo_gallery);
        cameraButton = (RobotoButton) findViewById(R.id.choose_photo_cam);
        removeButton = (RobotoButton) findViewById(R.id.choose_photo_remove);
        photoImage = (ImageView) findViewById(R.id.imgphotoTaken);

        // The placeholder image depends on the stored language code, which defaults to English
        // when none is saved; only "es" selects the Spanish drawable.
        SharedPreferences sp = getSharedPreferences("language",
                Context.MODE_APPEND);
        String languageCode = sp.getString("key_language", "en");
        if (languageCode.equals("es")) {
            photoImage.setImageResource(R.drawable.noimage_spanish);
        } else {
            photoImage.setImageResource(R.drawable.noimage_english);
        }

        galleryButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        removeButton.setOnClickListener(this);

        removeButton.setVisibility(View.GONE);

        // A picture name passed in by the caller names a file in app-private storage, opened with
        // openFileInput, not an absolute path.
        if (getIntent().getStringExtra("Single_Medication_picture") != null) {
            picturePath = getIntent().getStringExtra(
                    "Single_Medication_picture");

            Bitmap picture;
            if (picturePath != null) {
                try {
                    picture = null;
                    // read from file
                    FileInputStream fis = openFileInput(picturePath);
                    // The buffer is sized from available(). The loop below keeps reading until the
                    // buffer is full or the stream ends, because one read call may return fewer
                    // bytes than asked.
                    byte[] data = new byte[fis.available()];

                    int index = 0;
                    int readAmount;
                    while (index < data.length) {
                        readAmount = fis.read(data, index, data.length - index);
                        if (readAmount < 0) {
                            break;
                        } else {
                            index += readAmount;
                        }
                    }

                    // A short read throws here, and the empty catch below absorbs it, so the
                    // placeholder stays and the remove button stays hidden.
                    if (index < data.length) {
                        throw new IOException("Could not completely read file "
                                + picturePath);
                    }

                    fis.close();
                    // convert to Bitmap
                    if (data.length > 0) {
                        ByteArrayInputStream in = new ByteArrayInputStream(data);
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // inSampleSize 2 decodes at half width and half height, so a 2000x1500
                        // file becomes a 1000x750 bitmap with a quarter of the pixels.
                        options.inSampleSize = 2;
                        picture = BitmapFactory.decodeStream(in, null, options);

                        // Stretches the view to fill its parent once a real picture is shown; the
                        // remove handler later restores wrap-content and centring.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT);
                        photoImage.setLayoutParams(params);
                        photoImage.setImageBitmap(picture);
                        removeButton.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
            }
        }

        // The caller can force the remove button on even when no picture was loaded.
        if (getIntent().getBooleanExtra("isremove", false)) {
            removeButton.setVisibility(View.VISIBLE);
            removeButton.setOnClickListener(this);
        }

        // tempFile sits in the app's private directory returned by getDir, so every pick
        // overwrites the same temp_photo.jpg.
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        tempFile = new File(directory, "temp_photo.jpg");

    }

    /**
     * Writes the bitmap to tempFile as a JPEG at quality 100 through an in-memory buffer. An
     * IOException is only printed, and in the camera branch startCrop still follows.
     */
    private void saveBitmap(Bitmap finalBitmap) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            InputStream in = new ByteArrayInputStream(bytes.toByteArray());

            OutputStream out = new FileOutputStream(tempFile);
            copyStream(in, out);
            out.close();
            in.close();

        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. It closes neither stream, so callers close
     * both.
     */
    private static void copyStream(InputStream in, OutputStream out)
            throws IOException {
        final int BUFFER_SIZE = 1024;

        final byte[] buffer = new byte[BUFFER_SIZE];
        for (;;) {
            final int count = in.read(buffer);
            if (count == -1)
                break;
            out.write(buffer, 0, count);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The camera app can run long enough for this activity to be destroyed; keeping the URI
        // lets the request code 2 branch find the photo after recreation.
        if (cameraImageUri != null) {
            outState.putString("cameraImageUri", cameraImageUri.toString());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState.containsKey("cameraImageUri")) {
            cameraImageUri = Uri.parse(savedInstanceState
                    .getString("cameraImageUri"));
        }

    }

    /**
     * No service responses are handled on this screen.
     */
    @Override
    public final void handleResponse(ServiceResult serviceResult,
            BaseResponseData responseData) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        // Cancelled or failed results skip every branch and also the superclass call.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Gallery result: the picked content is streamed into tempFile before cropping. If
                // any exception is thrown, it is caught and the crop screen is not opened.
                case 1 :
                    try {

                        InputStream in = getContentResolver()
                                .openInputStream(data.getData());
                        OutputStream out = new FileOutputStream(tempFile);
                        copyStream(in, out);
                        out.close();
                        in.close();

                        startCrop();
                    } catch (Exception e) {
                    }
                    break;

                // Camera result: the photo written to cameraImageUri is loaded, re-encoded,
                // corrected for rotation and saved to tempFile.
                case 2 :
                    try {

                        showProgress();
                        String path = ImageUtils.getPathFromUri(cameraImageUri,
                                this);
                        int rotate;

                        DisplayMetrics metrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(
                                metrics);

                        int height = metrics.heightPixels;
                        int width = metrics.widthPixels;
                        Bitmap originalImage = MediaStore.Images.Media
                                .getBitmap(getContentResolver(),
                                        cameraImageUri);
                        // Re-encoding at JPEG quality 70 and decoding again yields a separate
                        // bitmap, so the original can be recycled at once.
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        originalImage.compress(Bitmap.CompressFormat.JPEG, 70,
                                bytes);
                        originalImage.recycle();
                        Bitmap imageCam = BitmapFactory
                                .decodeStream(new ByteArrayInputStream(bytes
                                        .toByteArray()));

                        // The rotation is read from the file path of the captured image; zero
                        // means the bitmap is saved untouched.
                        rotate = ImageUtils.getRotation(path);

                        if (rotate == 0) {

                            saveBitmap(imageCam);
                        } else {
                            rotate = ImageUtils.getRotation(path);
                            Matrix matrix = new Matrix();
                            matrix.preRotate(rotate);

                            // The bitmap first goes through BitmapCropper.transform with the
                            // screen height and width, then createBitmap applies the rotation
                            // matrix. A 90-degree turn swaps the sides, so 800x600 becomes
                            // 600x800.
                            Bitmap newBitmap = BitmapCropper.transform(
                                    new Matrix(), imageCam,
                                    height, width, false);
                            Bitmap rotatedBitmap = Bitmap
                                    .createBitmap(newBitmap, 0, 0,
                                            newBitmap.getWidth(),
                                            newBitmap.getHeight(),
                                            matrix,
                                            true);
                            saveBitmap(rotatedBitmap);
                        }

                        hideProgressForced();
                    } catch (IOException e) {
                        hideProgressForced();
                        e.printStackTrace();
                    }
                    // startCrop sits after the try, so it is reached even when an IOException was
                    // caught above.
                    startCrop();
                    break;
                // Crop result: the new picture is read from tempFile, the path the crop screen was
                // given. The image-path extra only signals that a crop was produced.
                case 3 :
                    String newFile = data.getStringExtra("image-path");

                    if (newFile != null) {

                        Bitmap bs = BitmapFactory.decodeFile(tempFile
                                .getPath());
                        photoImage.setImageBitmap(bs);
                        removeButton.setOnClickListener(this);
                        removeButton.setVisibility(View.VISIBLE);

                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        // Stored at JPEG quality 80. The previous file under picturePath is
                        // deleted before the new bytes are written. Opened without a picture
                        // name, the screen stores it under the medication editor's default name.
                        bs.compress(Bitmap.CompressFormat.JPEG, 80, bytes);
                        byte[] data1 = bytes.toByteArray();

                        if (picturePath != null) {
                            deleteFile(picturePath);
                        } else {
                            picturePath = AddMedicationActivity.IMAGE_FILEPATH;
                        }
                        FileOutputStream fos = null;
                        try {

                            // Storage failures are caught and ignored, yet imageChanged is still
                            // set below, so the caller is told the picture changed.
                            fos = openFileOutput(picturePath, MODE_PRIVATE);
                            fos.write(data1);
                            fos.flush();
                            fos.close();
                        } catch (final Exception e) {
                        }
                        imageChanged = true;
                        break;
                    }

                    // no cropped image: leave without passing the result on
                    return;
                default :
                    break;
            }

            // Gallery, camera, stored-crop and unknown codes reach the superclass call; a crop
            // result without a path returns before it.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_photo_gallery :
                Intent gallIntent = new Intent();
                gallIntent.setType("image/*");
                gallIntent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(gallIntent, 1);
                break;
            case R.id.choose_photo_cam :
                // Before Android M there are no runtime permissions, so the camera opens directly.
                // From M on it waits for storage permission, and onPermissionGranted opens the
                // camera once the permission is granted.
                if (Build.VERSION.SDK_INT
                        < Build.VERSION_CODES.M) {
                    startCamera();
                } else if (hasStoragePermission()) {
                    startCamera();
                } else {
                    requestStoragePermission(this);
                }

                break;
            // Removing restores the placeholder and the centred wrap-content layout and deletes
            // the stored file. picturePath is kept, so handleBack still returns that name with
            // ImageChanged true.
            case R.id.choose_photo_remove :
                picLayout.setBackgroundColor(getResources().getColor(R.color.white) );
                SharedPreferences sp = getSharedPreferences("language",
                        Context.MODE_APPEND);
                String languageCode = sp.getString("key_language", "en");
                if (languageCode.equals("es")) {
                    photoImage.setImageResource(R.drawable.noimage_spanish);
                } else {
                    photoImage.setImageResource(R.drawable.noimage_english);
                }

                removeButton.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT,
                        RelativeLayout.TRUE);

                photoImage.setLayoutParams(params);
                // Detaching the listener stops the hidden button from triggering a second removal;
                // a later crop result reattaches it.
                removeButton.setOnClickListener(null);
                if (picturePath != null) {
                    deleteFile(picturePath);
                }
                imageChanged = true;
                break;

            default :
                break;
        }

    }

    /**
     * Inserts an empty MediaStore image entry to get a content URI, asks the camera app to write
     * its photo there through EXTRA_OUTPUT, and keeps the URI for the request code 2 branch.
     */
    private void startCamera() {
        Intent intent = null;
        intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        ContentValues v = new ContentValues();
        v.put(Media.TITLE, "New Picture");
        v.put(Media.DESCRIPTION, "From your Camera");
        cameraImageUri = getContentResolver()
                .insert(Media.EXTERNAL_CONTENT_URI,
                        v);

        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                cameraImageUri);

        startActivityForResult(intent, 2);
    }

    /**
     * Opens the crop screen on tempFile with scaling and an equal 2:2 aspect, which gives a square
     * crop; its result arrives as request code 3.
     */
    private void startCrop() {
        Intent intent = new Intent(this, CropImage.class);

        intent.putExtra("image-path", tempFile.getPath());
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 2);
        intent.putExtra("aspectY", 2);

        startActivityForResult(intent, 3);
    }

    @Override
    public final void handleBack() {
        // With a picture name, the method returns that name and the real imageChanged flag.
        // Without one, it returns a null name and always reports a change.
        if (picturePath != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("Single_Medication_picture", picturePath);
            bundle.putBoolean("ImageChanged", this.imageChanged);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);

        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("Single_Medication_picture", null);
            bundle.putBoolean("ImageChanged", true);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);

        }
        // picturePath is cleared before the superclass handles the back step.
        this.picturePath = null;
        super.handleBack();
    }

    /**
     * Recycles each bitmap field that is set and then nulls it, so a later stop cannot recycle the
     * same bitmap twice.
     */
    @Override
    public void onStop() {
        if (pendingBitmap != null) {
            pendingBitmap.recycle();
            pendingBitmap = null;
        }
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
        super.onStop();
    }

    /**
     * Permission callback from requestStoragePermission; a grant opens the camera that the click
     * asked for.
     */
    @Override
    public final void onPermissionGranted() {
        startCamera();

    }

    /**
     * A denial leaves the screen as it is, without opening the camera.
     */
    @Override
    public final void onPermissionDenied() {

    }
}
