package com.telrofen.welcome_sdk.commons.utils;

/**
 * String helpers for the SDK's server URLs and settings.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Retrofit needs a base URL that ends in '/'; one is added when missing.
     */
    public static String addTrailingSlash(String url) {
        if (url == null || url.endsWith("/")) {
            return url;
        }
        return url + "/";
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence text) {
        return !isBlank(text);
    }
}
