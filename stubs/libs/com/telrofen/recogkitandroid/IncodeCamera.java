package com.telrofen.recogkitandroid;

/*
 * Stand-in for the obfuscator runtime class com.telrofen.recogkitandroid.IncodeCamera (the holder of its block cipher's
 * S-boxes), which the build does not have and no registry serves.
 * It decodes nothing: the four S-boxes are blank tables of 256 entries, so a substitution answers 0.
 */
public final class IncodeCamera {
    public static final IncodeCamera instance = new IncodeCamera();
    public final int[][] sBoxes = new int[4][256];
}
