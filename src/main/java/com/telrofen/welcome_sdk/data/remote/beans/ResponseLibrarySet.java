/*
 * Holds only static state set during class initialization. The static block sets stateIndex, calls
 * init to fill code, both input flags and a one-entry char table, then updates stateIndex from
 * counter.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;

public class ResponseLibrarySet {
    static void init() {
        code = 323760323;
        useCharInput = true;
        useByteInput = true;
        table = new char[]{'\u300e'};
    }

    private static boolean useByteInput;
    private static boolean useCharInput;
    private static char[] table;
    private static int code;
    private static int stateIndex;
    private static int counter;

    static {
        stateIndex = 1;
        init();
        Color.argb(0, 0, 0, 0);
        int step = counter + 3;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
}
