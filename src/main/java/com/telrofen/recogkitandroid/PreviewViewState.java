/*
 * Plain mutable holder of two public int fields, with no behavior.
 */
package com.telrofen.recogkitandroid;

public class PreviewViewState {
    public int flagsA;
    public int viewIndex;
}
