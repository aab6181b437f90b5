package com.telrofen.recogkitandroid;

/*
 * Stand-in for the RecogKitInitException of the native recognition kit (an NCNN engine with encrypted models), which no
 * registry serves and which cannot run here. It is a plain checked exception.
 */
public class RecogKitInitException extends Exception {
    public RecogKitInitException(String message) {
        super(message);
    }
}
