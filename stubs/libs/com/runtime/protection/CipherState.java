package com.runtime.protection;

/*
 * Stand-in for the obfuscator runtime class com.runtime.protection.CipherState, which the build does not have and no registry serves.
 * It decodes nothing: reflective look-ups miss (a cache answers null, a class look-up answers Object.class),
 * key and round steps leave their input as is, and unpack steps answer blank tables of the asked size.
 * Callers that need a hidden value get none and must cope.
 */
public final class CipherState {
    public static void flip(int[] keys) {
    }
    public static int round(int half) {
        return half;
    }
    public int index;
    public int left;
    public int right;
}
