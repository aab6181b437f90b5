package com.telrofen.welcome_sdk.commons.detection;

import com.telrofen.recogkitandroid.SelfieFaceDetectorKit;

/**
 * Selfie face detection settings: a token, an attempt limit, a status and the kit, with chainable
 * setters.
 */
public interface SelfieFaceSettings {
    SelfieFaceDetectorKit getSelfieFaceDetectorKit();

    SelfieFaceSettings setToken(String token);

    String getToken();

    int getAttempts();

    SelfieFaceSettings setAttemptLimit(int num);

    String getSelfieStatus();

}
