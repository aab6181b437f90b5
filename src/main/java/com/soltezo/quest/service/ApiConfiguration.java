package com.soltezo.quest.service;

/**
 * The request mode every call uses, set from gazelle.properties at start.
 */
public final class ApiConfiguration {

    private static RequestMode mode = RequestMode.STANDARD;

    private ApiConfiguration() {
    }

    public static void apply(RequestMode apiConfig) {
        if (apiConfig != null) mode = apiConfig;
    }

    public static RequestMode getMode() {
        return mode;
    }
}
