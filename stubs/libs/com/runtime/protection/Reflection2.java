package com.runtime.protection;

/*
 * Stand-in for the obfuscator runtime class com.runtime.protection.Reflection2, which the build does not have and no registry serves.
 * It decodes nothing: reflective look-ups miss (a cache answers null, a resolver answers null).
 * Callers that need a hidden value get none and must cope.
 */
public final class Reflection2 {
    public static final class MethodCache {
        public static Object lookup(int key) {
            return null;
        }

        public static Object resolve(Object... key) {
            return null;
        }
    }
}
