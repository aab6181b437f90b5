package com.telrofen.welcome_sdk.data.remote.beans;

import java.util.Map;

/** The body of a face authentication: the signed capture metadata, the face and its anti-spoofing data. */
public class FaceAuthenticationRequest {

    private final String assetInfo;
    private final String faceImage;
    private final Map<String, Float> faceCoordinates;
    private final String antiSpoofingType;
    private final String antiSpoofingData;

    public FaceAuthenticationRequest(String assetInfo, String faceImage, Map<String, Float> faceCoordinates,
                                     String antiSpoofingType, String antiSpoofingData) {
        this.assetInfo = assetInfo;
        this.faceImage = faceImage;
        this.faceCoordinates = faceCoordinates;
        this.antiSpoofingType = antiSpoofingType;
        this.antiSpoofingData = antiSpoofingData;
    }
}
