package com.telrofen.welcome_sdk.commons.detection;

import com.telrofen.recogkitandroid.SelfieFaceQualityKitAndroid;

/**
 * Selfie quality settings: a score, a label, a message and the kit; the score and message setters
 * return the interface for chaining.
 */
public interface SelfieQualitySettings {
    int getQualityScore();

    SelfieQualitySettings setQualityScore(int qualityScore);

    String getQualityLabel();

    SelfieFaceQualityKitAndroid getSelfieFaceQualityKit();

    SelfieQualitySettings setQualityMessage(String message);

    String getQualityMessage();
}
