package com.telrofen.welcome_sdk;

/*
 * Stand-in for the obfuscator runtime class com.telrofen.welcome_sdk.DecryptingInputStream, which the build does not have and no registry serves.
 * It decodes nothing: the bytes pass through as they are read.
 */
public class DecryptingInputStream extends java.io.FilterInputStream {
    public DecryptingInputStream(java.io.InputStream in, int mode, byte[] key, int[][] tables) {
        super(in);
    }
}
