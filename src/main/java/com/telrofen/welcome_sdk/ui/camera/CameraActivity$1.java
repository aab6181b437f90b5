package com.telrofen.welcome_sdk.ui.camera;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide listener for a drawable load in CameraActivity. The raw-typed onResourceReady casts the
 * resource to Drawable and hands it to the typed overload.
 */
class CameraActivity$1 implements RequestListener {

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
                                   Object obj,
                                   Target target,
                                   DataSource dataSource,
                                   boolean z) {
        int i = 2 % 2;
        // Steps the counter by 81 and keeps it in 0..127 with the modulo. From the initial
        // sequenceA of 1, sequenceB becomes 82.
        int i2 = sequenceA + 81;
        sequenceB = i2 % 128;
        if (i2 % 2 != 0) {
            onResourceReady((Drawable) resource, obj, target, dataSource, z);
            throw null;
        }
        return onResourceReady((Drawable) resource, obj, target, dataSource, z);
    }

    @Override
    public boolean onLoadFailed(GlideException glideException,
                                Object obj,
                                Target target,
                                boolean z) {
        int i = 2 % 2;
        throw null;
    }

    /**
     * Typed overload reached after the cast. A resource that is not a Drawable fails earlier with
     * ClassCastException.
     */
    public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean z) {
        int i = 2 % 2;
        throw null;
    }
}
