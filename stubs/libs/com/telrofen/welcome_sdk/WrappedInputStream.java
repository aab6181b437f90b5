package com.telrofen.welcome_sdk;

/*
 * Stand-in for the obfuscator runtime class com.telrofen.welcome_sdk.WrappedInputStream, which the build does not have and no registry serves.
 * It decodes nothing: the wrapped stream's bytes pass through as they are read.
 */
public class WrappedInputStream extends java.io.FilterInputStream {
    public WrappedInputStream(java.io.InputStream in) {
        super(in);
    }
}
