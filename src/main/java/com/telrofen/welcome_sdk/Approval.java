package com.telrofen.welcome_sdk;

public class Approval {

    public int low;
    public int high;

    public Approval() {
    }

    /**
     * Chars whose bit in firsts equals flag fill slots 0-3 in order. Others fill from slot 4, and
     * any overflow returns to the front.
     */
    public static char[] shuffleChars(long firsts, char[] chars, int flag) {
        char[] newChars = new char[chars.length];
        int i = 0;
        int j = 4;

        for (int ch = 0; ch < chars.length; ch++) {
            if (((firsts >>> ch) & 1) == flag && i < 4) {
                newChars[i++] = chars[ch];
            } else if (j < newChars.length) {
                newChars[j++] = chars[ch];
            } else {
                newChars[i++] = chars[ch];
            }
        }
        return newChars;
    }

    // The decode steps of the obfuscated build that callers name on this class: not written here (DEVELOPERS.md);
    // each answers the characters it was given (a blank array for none), untouched, and decodes nothing.
    public int index;
    public int offset;
    public int position;

    private static char[] same(char[] chars) {
        return chars != null ? chars : new char[0];
    }

    public static char[] decode(long key, char[] chars, int seed) {
        return same(chars);
    }

    public static char[] decodeChars(long key, char[] chars, int seed) {
        return same(chars);
    }

    public static char[] expand(long key, char[] chars, int seed) {
        return same(chars);
    }

    public static char[] prepare(long key, char[] chars, int seed) {
        return same(chars);
    }

    public static char[] prepareChars(long key, char[] chars, int seed) {
        return same(chars);
    }

    public static char[] transform(long key, char[] chars, int seed) {
        return same(chars);
    }

    public static char[] unscramble(long key, char[] chars, int seed) {
        return same(chars);
    }
}
