package com.telrofen.welcome_sdk;

/*
 * Stand-in for the obfuscator runtime class com.telrofen.welcome_sdk.GridDecoderState, which the build does not have and no registry serves.
 * It decodes nothing: reflective look-ups miss (a cache answers null, a class look-up answers Object.class),
 * key and round steps leave their input as is, and unpack steps answer blank tables of the asked size.
 * Callers that need a hidden value get none and must cope.
 */
public final class GridDecoderState {
    public char first;
    public int firstColumn;
    public int firstRow;
    public int position;
    public char second;
    public int secondColumn;
    public int secondRow;
}
