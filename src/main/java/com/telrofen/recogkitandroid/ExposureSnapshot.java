/*
 * Plain mutable holder of three public int fields, with no behavior.
 */
package com.telrofen.recogkitandroid;

public class ExposureSnapshot {
    public int countA;
    public int countB;
    public int snapshotIndex;
}
