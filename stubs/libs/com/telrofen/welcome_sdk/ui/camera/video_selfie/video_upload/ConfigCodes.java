package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload;

/*
 * Stand-in for the obfuscator runtime class com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload.ConfigCodes,
 * which the build does not have and no registry serves. It hands out the route codes the obfuscator's hashed dispatch
 * calls take; it decodes nothing and knows no route, so every code is 0.
 */
public final class ConfigCodes {
    private ConfigCodes() {
    }

    public static int nextCode() {
        return 0;
    }

    public static int code() {
        return 0;
    }
}
