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
}
