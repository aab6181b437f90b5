package com.telrofen.welcome_sdk;

/*
 * Stand-in for the obfuscator runtime class com.telrofen.welcome_sdk.Approval (a decode-state holder that shares its
 * simple name with the Approval module), which the build does not have and no registry serves.
 * It decodes nothing: each unpack step answers the characters it was given (a blank array for none), untouched.
 * Callers that need a hidden value get none and must cope.
 */
public final class Approval {
    public int index;
    public int offset;
    public int position;

    private static char[] same(char[] chars) {
        return chars != null ? chars : new char[0];
    }

    public static char[] decode(long key, char[] chars, int seed) {
        return same(chars);
    }

    public static char[] decodeChars(long key, char[] chars, int seed) {
        return same(chars);
    }

    public static char[] expand(long key, char[] chars, int seed) {
        return same(chars);
    }

    public static char[] prepare(long key, char[] chars, int seed) {
        return same(chars);
    }

    public static char[] prepareChars(long key, char[] chars, int seed) {
        return same(chars);
    }

    public static char[] transform(long key, char[] chars, int seed) {
        return same(chars);
    }

    public static char[] unscramble(long key, char[] chars, int seed) {
        return same(chars);
    }
}
