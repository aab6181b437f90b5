/*
 * Mutable holder for two int fields and six char fields, all zero at start.
 */
package com.telrofen.welcome_sdk;

public class PreviewView {

    public int index;
    public char symbol;
    public char value;
    public char carry;
    public int position;
    public char nextKey;
    public char mixedValue;
    public char output;

    public PreviewView() {
    }
}
