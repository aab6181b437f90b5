/*
 * Plain mutable holder of two public char and five public int fields.
 */
package com.telrofen.recogkitandroid;

public class Config {
    public char charB;
    public char configLeft;
    public int flagsValue;
    public int limit;
    public int length;
    public int mode;
    public int offset;
}
