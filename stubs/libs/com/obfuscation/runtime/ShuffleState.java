package com.obfuscation.runtime;

/*
 * Stand-in for the obfuscator runtime class com.obfuscation.runtime.ShuffleState, which the build does not have and no registry serves.
 * It holds the cursor fields its callers name and decodes nothing; the callers' decoders read blank tables here.
 */
public final class ShuffleState {
    public char first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public char second;
    public int secondColumn;
    public int secondRow;
}
