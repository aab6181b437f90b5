/*
 * Plain mutable holder for a single public integer value, with no behavior.
 */
package com.telrofen.recogkitandroid;

public class CameraFocusState {
    public int value;
}
