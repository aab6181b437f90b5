/*
 * Settings for face presentation checks: a label, a URL, a threshold and the kit, with chainable
 * setters.
 */
package com.telrofen.welcome_sdk.commons.detection;

import com.telrofen.recogkitandroid.FacePadKitAndroid;

public interface FacePadSettings {
    FacePadSettings setLabel(String label);

    String getLabel();

    String getUrl();

    FacePadKitAndroid getFacePadKit();

    int getThreshold();

    FacePadSettings setThreshold(int threshold);

}
