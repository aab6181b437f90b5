package com.telrofen.welcome_sdk;

/*
 * Stand-in for the obfuscator runtime class com.telrofen.welcome_sdk.KeySchedule, which the build does not have and no registry serves.
 * It decodes nothing: it answers a blank table set for any seed.
 */
public final class KeySchedule {
    public static int[][] tablesFor(int seed) {
        return new int[0][];
    }
}
