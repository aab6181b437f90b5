/*
 * Plain mutable holder of two public int fields, with no behavior.
 */
package com.telrofen.recogkitandroid;

public class ExposureCompensationState {
    public int exposureIndex;
    public int limit;
}
