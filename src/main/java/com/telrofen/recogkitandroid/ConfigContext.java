/*
 * Plain mutable holder of two public int and two public char fields.
 */
package com.telrofen.recogkitandroid;

public class ConfigContext {
    public int sizeA;
    public int sizeB;
    public char keyA;
    public char keyB;
}
