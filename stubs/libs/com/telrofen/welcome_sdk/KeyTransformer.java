package com.telrofen.welcome_sdk;

/*
 * Stand-in for the obfuscator runtime class com.telrofen.welcome_sdk.KeyTransformer, which the build does not have and no registry serves.
 * It decodes nothing: the key is left as it is.
 */
public final class KeyTransformer {
    public static void transform(byte[] key, byte wrapKey, long seed) {
    }
}
