/*
 * Glide request listener for the camera screen whose generic onResourceReady casts the loaded
 * resource to Drawable and passes it to the typed overload, returning that result. The model,
 * target, data source and first-resource flag are passed along unchanged. Two static counters,
 * shared by every instance, are advanced on each such call, and each sum is kept modulo 128.
 */
package com.telrofen.welcome_sdk.ui.camera;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class CameraActivityGlideListener implements RequestListener {

    // Counter state stepped on each callback
    private static int sequenceA;
    private static int sequenceB;

    static {

        sequenceA = 1;
    }

    private CameraActivity activity;
    private boolean loaded;
    private Runnable cancel;

    @Override
    public boolean onResourceReady(Object resource,
                                   Object model,
                                   Target target,
                                   DataSource dataSource,
                                   boolean isFirstResource) {
        int i = 2 % 2;
        // With sequenceA at its initial 1 the sum is 82, so sequenceB becomes 82, the parity test
        // below finds it even, and control falls through to the forwarding return.
        int i2 = sequenceA + 81;
        sequenceB = i2 % 128;
        if (i2 % 2 != 0) {
            onResourceReady((Drawable) resource, model, target, dataSource, isFirstResource);
            throw null;
        }
        return onResourceReady((Drawable) resource, model, target, dataSource, isFirstResource);
    }

    @Override
    public boolean onLoadFailed(GlideException glideException,
                                Object model,
                                Target target,
                                boolean isFirstResource) {
        int i = 2 % 2;
        throw null;
    }

    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        int i = 2 % 2;
        throw null;
    }
}
