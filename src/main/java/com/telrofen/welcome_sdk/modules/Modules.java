/*
 * Lists every module a flow can contain, each paired with a string moduleName that mostly equals
 * the constant's name but differs for a few, such as EXTERNAL_VERIFICATION and AE_SIGNATURE. The
 * two lookups match input against name(), the constant identifier, never against moduleName, so
 * passing a moduleName like "EKYC" finds nothing.
 */
package com.telrofen.welcome_sdk.modules;

public enum Modules {
    AE_SIGNATURE("AES"),
    QE_SIGNATURE("QES"),
    PHONE("PHONE"),
    EKYB("EKYB"),
    EXTERNAL_VERIFICATION("EKYC"),
    EMAIL("EMAIL"),
    NAME_CAPTURE("NAME_CAPTURE"),
    INTRO("INTRO"),
    ID("ID"),
    ID_CAPTURE("ID_CAPTURE"),
    ID_OCR("ID_OCR"),
    PROCESS_ID("PROCESS_ID"),
    QR_SCAN("QR_SCAN"),
    ADDRESS("ADDRESS"),
    SELFIE("SELFIE"),
    FACE_MATCH("FACE_MATCH"),
    AUTHENTICATION("AUTHENTICATION"),
    INE_VALIDATION("INE_VALIDATION"),
    SIGNATURE("SIGNATURE"),
    USER_CONSENT("USER_CONSENT"),
    COMBINED_CONSENT("COMBINED_CONSENT"),
    CONFERENCE("CONFERENCE"),
    USER_APPROVAL("USER_APPROVAL"),
    OTP("OTP"),
    ACCEPT_VIDEO_SELFIE("ACCEPT_VIDEO_SELFIE"),
    VIDEO_ONBOARDING("VIDEO_ONBOARDING"),
    GEOLOCATION("GEOLOCATION"),
    IP_ADDRESS("IP_ADDRESS"),
    INE_OCR_VALIDATION("INE_OCR_VALIDATION"),
    SIGN_NOM151("SIGN_NOM151"),
    TUTORIAL_ID("TUTORIAL_ID"),
    TUTORIAL_SELFIE("TUTORIAL_SELFIE"),
    EDITABLE_OCR("EDITABLE_OCR"),
    SECOND_ID("SECOND_ID"),
    THIRD_ID("THIRD_ID"),
    MEDICAL_CARD("MEDICAL_CARD"),
    OTHER_DOCUMENT_1("OTHER_DOCUMENT_1"),
    OTHER_DOCUMENT_2("OTHER_DOCUMENT_2"),
    OTHER_DOCUMENT_3("OTHER_DOCUMENT_3"),
    BACK_ID("BACK_ID"),
    TUTORIAL_BACK_ID("TUTORIAL_BACK_ID"),
    DEVICE_FINGERPRINT("DEVICE_FINGERPRINT"),
    SHOW_PREVIEW("SHOW_PREVIEW"),
    SCORE("SCORE"),
    DOCUMENT_CAPTURE("DOCUMENT_CAPTURE"),
    CURP_VALIDATION("CURP_VALIDATION"),
    VIDEO_SELFIE_MIN_VIDEO_LENGTH_REQUIRED("VIDEO_SELFIE_MIN_VIDEO_LENGTH_REQUIRED"),
    VIDEO_SELFIE_SHOW_TUTORIALS("VIDEO_SELFIE_SHOW_TUTORIALS"),
    VIDEO_SELFIE_LIVENESS_ENABLED("VIDEO_SELFIE_LIVENESS_ENABLED"),
    VIDEO_SELFIE_ID_SCAN_ENABLED("VIDEO_SELFIE_ID_SCAN_ENABLED"),
    VIDEO_SELFIE_DOCUMENT_SCAN_ENABLED("VIDEO_SELFIE_DOCUMENT_SCAN_ENABLED"),
    VIDEO_SELFIE_VOICE_CONSENT_ENABLED("VIDEO_SELFIE_VOICE_CONSENT_ENABLED"),
    USE_AS_SELFIE("USE_AS_SELFIE"),
    INCODE_WATCHLIST("INCODE_WATCHLIST"),
    WATCHLIST("WATCHLIST"),
    TAX_ID_VALIDATION("TAX_ID_VALIDATION"),
    ML_CONSENT("ML_CONSENT"),
    ML_CONSENT_US_FORMAT("ML_CONSENT_US_FORMAT"),
    ML_CONSENT_GDPR_FORMAT("ML_CONSENT_GDPR_FORMAT"),
    ASSISTED_ONBOARDING("ASSISTED_ONBOARDING"),
    NFC_SCAN("NFC_SCAN"),
    NFC_SCAN_SYMBOL_CHECK_SCREEN("NFC_SCAN_SYMBOL_CHECK_SCREEN"),
    NFC_SCAN_VALIDATION("NFC_SCAN_VALIDATION"),
    LOGIN("LOGIN"),
    ANTIFRAUD("ANTIFRAUD"),
    BIOMETRIC_CONSENT("BIOMETRIC_CONSENT"),
    FINISH_GPT("FINISH_GPT"),
    /**
     * GOVT_VALIDATION_PROVISIONING and GOVT_VALIDATION share the same moduleName, which also
     * contains a space, so moduleName cannot tell these two apart.
     */
    GOVT_VALIDATION_PROVISIONING("GOVERNMENT VALIDATION"),
    GOVT_VALIDATION("GOVERNMENT VALIDATION"),
    DYNAMIC_FORMS("DYNAMIC_FORMS"),
    SHOW_RESULTS("SHOW_RESULTS"),
    CUSTOM_FIELDS("CUSTOM_FIELDS"),
    TRANSITION_SCREEN("TRANSITION_SCREEN"),
    /**
     * UNDEFINED is an ordinary constant; neither lookup returns it for unmatched input.
     */
    UNDEFINED("UNDEFINED");

    private final String moduleName;

    Modules(String moduleName) {
        this.moduleName = moduleName;
    }

    /**
     * Returns the string given at construction, which need not equal name().
     */
    public final String getModuleName() {
        return this.moduleName;
    }

    /**
     * Linear scan over values(). The match is exact and case-sensitive, so "selfie" gives false,
     * and null gives false because equals(null) never matches.
     */
    public static boolean isSupported(String name) {
        for (Modules m : Modules.values()) {
            if (m.name().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Like valueOf but returns null rather than throwing when nothing matches, including for null
     * input, so callers must check the result for null.
     */
    public static Modules safeValueOf(String name) {
        Modules[] values = Modules.values();
        for(Modules m : values) {
            if (m.name().equals(name)) {
                return m;
            }
        }
        return null;
    }
}
