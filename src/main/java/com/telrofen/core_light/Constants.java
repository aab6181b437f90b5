/*
 * Holds constants for bundled model files: three file names, each paired with a version string and
 * a 64-hex-digit checksum, plus a fourth version string and one float threshold.
 */
package com.telrofen.core_light;

public final class Constants {

    /**
     * The private constructor blocks instantiation; every member is a static constant.
     */
    private Constants() {
    }

    /**
     * Version strings differ in format, some with a leading v and some without, so compare them
     * exactly as written.
     */
    public static final String ID_CAPTURE_MODEL_VERSION = "v3.3.0";
    public static final String FACE_ATTRIBUTES_MODEL_FILENAME = "face_attributes_v1_3_f16.encnnmodelv2";
    public static final String FACE_ATTRIBUTES_MODEL_VERSION_NAME = "3.1.1";
    public static final String FACE_ATTRIBUTES_MODEL_CHECKSUM = "3a92be54d5edbc64a78b1c03cd5d7d0c215e616457a5450fa04aa8918f6438ff";
    public static final String SELFIE_FACE_QUALITY_MODEL_FILENAME = "selfie_quality_model_v1_0_f16_4773007c657b4f05a460321456740d0f.encnnmodelv2";
    public static final String SELFIE_FACE_QUALITY_VERSION_NAME = "3.5.0";
    public static final String SELFIE_FACE_QUALITY_MODEL_CHECKSUM = "d3f21f44dc30392202f3f9d4a6c9911a368e84f8263013cbd6eb18ebac308366";
    public static final float SELFIE_FACE_QUALITY_MODEL_QUALITY_THRESHOLD = 0.63f;
    public static final String SELFIE_FD_MODEL_VERSION = "v3.5.0";
    public static final String SELFIE_FD_MODEL_CHECKSUM = "e06708bb015253e411d52d306a025944ce435d725b35c6022669aa13aa4f1027";
    public static final String SELFIE_FD_MODEL_FILENAME = "selfie_facedetector.encnnmodelv2";
}
