package com.telrofen.welcome_sdk.ui.geolocation.helpers;

/**
 * Token source of the obfuscated build's dispatch calls (AnimationManager).
 */
public final class Task {

    private Task() {
    }

    // Seed of the obfuscated build: not mapped here (DEVELOPERS.md); returns 0.
    public static int getToken() {
        return 0;
    }
}
