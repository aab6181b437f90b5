package com.telrofen.welcome_sdk;

/*
 * Stand-in for the obfuscator runtime class com.telrofen.welcome_sdk.BlockCipherState, which the build does not have and no registry serves.
 * It decodes nothing: reflective look-ups miss (a cache answers null, a class look-up answers Object.class),
 * key and round steps leave their input as is, and unpack steps answer blank tables of the asked size.
 * Callers that need a hidden value get none and must cope.
 */
public final class BlockCipherState {
    public static int mix(int half) {
        return half;
    }
    public static void permuteKey(int[] keys) {
    }
    public static void permuteKeys(int[] keys) {
    }
    public static void prepareKeys(int[] keys) {
    }
    public static void reorderKeys(int[] keys) {
    }
    public static int round(int half) {
        return half;
    }
    public static int roundFunction(int half) {
        return half;
    }
    public static void swapKeys(int[] keys) {
    }
    public static void transformKeys(int[] keys) {
    }
    public int count;
    public int current;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int left;
    public int length;
    public int offset;
    public int position;
    public int previous;
    public int right;
    public int rotation;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int shift;
}
