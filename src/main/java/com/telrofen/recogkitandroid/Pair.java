/*
 * Mutable holder for two ints, left and right, both zero at start.
 */
package com.telrofen.recogkitandroid;

public class Pair {

    public int left;

    public int right;

    public Pair() {
    }
}
