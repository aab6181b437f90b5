/*
 * Plain mutable holder of one public char and one public int field.
 */
package com.telrofen.recogkitandroid;

public class PreviewResolution {
    public char resolutionHeight;
    public int resolutionWidth;
}
