package com.guard.text.reflect;

/*
 * Stand-in for the obfuscator runtime class com.guard.text.reflect.MethodCache, which the build does not have and no registry serves.
 * It decodes nothing: reflective look-ups miss (a cache answers null, a class look-up answers Object.class),
 * key and round steps leave their input as is, and unpack steps answer blank tables of the asked size.
 * Callers that need a hidden value get none and must cope.
 */
public final class MethodCache {
    public static Object findCached(int key) {
        return null;
    }
    public static Object resolve(Object... key) {
        return null;
    }
}
