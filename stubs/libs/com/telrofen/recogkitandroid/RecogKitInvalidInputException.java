package com.telrofen.recogkitandroid;

/*
 * Stand-in for the RecogKitInvalidInputException of the native recognition kit (an NCNN engine with encrypted models), which no
 * registry serves and which cannot run here. It is a plain checked exception.
 */
public class RecogKitInvalidInputException extends Exception {
    public RecogKitInvalidInputException(String message) {
        super(message);
    }
}
