package com.telrofen.welcome_sdk;

/*
 * Stand-in for the obfuscator runtime class com.telrofen.welcome_sdk.CipherState, which the build does not have and no registry serves.
 * It decodes nothing: reflective look-ups miss (a cache answers null, a class look-up answers Object.class),
 * key and round steps leave their input as is, and unpack steps answer blank tables of the asked size.
 * Callers that need a hidden value get none and must cope.
 */
public final class CipherState {
    public static void expandKey(int[] keys) {
    }
    public static int mix(int half) {
        return half;
    }
    public static char[] prepare(long key, char[] source, int seed) {
        return new char[source == null ? 0 : source.length];
    }
    public static void reverseKeys(int[] keys) {
    }
    public static int roundFunction(int half) {
        return half;
    }
    public static void toggleSubkeyOrder(int[] keys) {
    }
    public static void transformKeys(int[] keys) {
    }
    public char first;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public char keyChar;
    public int left;
    public int length;
    public int offset;
    public int position;
    public int right;
    public char second;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
}
