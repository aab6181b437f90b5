package com.obfuscation.runtime.reflect;

/*
 * Stand-in for the obfuscator runtime class com.obfuscation.runtime.reflect.Reflection2, which the build does not have and no registry serves.
 * It decodes nothing: reflective look-ups miss (a cache answers null, a resolver answers null).
 * Callers that need a hidden value get none and must cope.
 */
public final class Reflection2 {
    public static Object getCached(int key) {
        return null;
    }

    public static Object resolve(Object... key) {
        return null;
    }
}
