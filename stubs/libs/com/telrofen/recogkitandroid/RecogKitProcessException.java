package com.telrofen.recogkitandroid;

/*
 * Stand-in for the RecogKitProcessException of the native recognition kit (an NCNN engine with encrypted models), which no
 * registry serves and which cannot run here. It is a plain checked exception.
 */
public class RecogKitProcessException extends Exception {
    public RecogKitProcessException(String message) {
        super(message);
    }
}
