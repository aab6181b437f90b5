package com.telrofen.welcome_sdk;

/*
 * Stand-in for the obfuscator runtime class com.telrofen.welcome_sdk.DecoderState, which the build does not have and no registry serves.
 * It decodes nothing: reflective look-ups miss (a cache answers null, a class look-up answers Object.class),
 * key and round steps leave their input as is, and unpack steps answer blank tables of the asked size.
 * Callers that need a hidden value get none and must cope.
 */
public final class DecoderState {
    public int count;
    public int counter;
    public char current;
    public char currentChar;
    public char first;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public boolean isFinished;
    public int key;
    public int nextKey;
    public int position;
    public char previous;
    public char previousChar;
    public char second;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
}
