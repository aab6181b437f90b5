/*
 * Recognition settings that hold a label, a level and a region along with the kit, with chainable
 * setters.
 */
package com.telrofen.welcome_sdk.commons.detection;

import com.telrofen.recogkitandroid.RecogKitAndroid;

public interface RecogSettings {
    RecogKitAndroid getRecogKit();

    RecogSettings setLevel(int level);

    /**
     * Sets the region from a label and a level together in a single call.
     */
    RecogSettings setRegion(String label, int level);

    String getRegion();

    RecogSettings setLabel(String label);

    String getLabel();

    int getLevel();

}
