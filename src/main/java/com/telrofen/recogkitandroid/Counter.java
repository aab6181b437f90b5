/*
 * Mutable holder for a single int count that starts at zero.
 */
package com.telrofen.recogkitandroid;

public class Counter {

    public int count;

    public Counter() {}
}
