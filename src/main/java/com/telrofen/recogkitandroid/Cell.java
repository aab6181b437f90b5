/*
 * Mutable holder pairing an index and a count with two characters.
 */
package com.telrofen.recogkitandroid;

public class Cell {

    public int index;
    public char first;
    public int count;
    public char second;

    public Cell() {
    }
}
