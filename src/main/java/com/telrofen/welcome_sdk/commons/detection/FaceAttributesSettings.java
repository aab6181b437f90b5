/*
 * Settings for a face attributes detector: a count, a session id, a descriptor and the kit, with
 * setters returning the interface so calls can be chained.
 */
package com.telrofen.welcome_sdk.commons.detection;

import com.telrofen.recogkitandroid.FaceAttributesDetectorKitAndroid;

public interface FaceAttributesSettings {
    int getCount();

    FaceAttributesSettings setCount(int countGender);

    String getSessionId();

    FaceAttributesDetectorKitAndroid getFaceAttributesDetectorKit();

    FaceAttributesSettings setDescriptor(String descriptor);

    String getDescriptor();
    
}
