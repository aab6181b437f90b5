/*
 * Three public int fields plus static helpers for a byte-wise table mix and an in-place array
 * reversal.
 */
package com.telrofen.recogkitandroid;

public class CameraState {
    public int extraCount;
    public int flags;
    public int stateIndex;

    /**
     * Looks up byte k of val, high byte first, in sBoxes row k of the shared camera instance and
     * returns ((t0 + t1) ^ t2) + t3 with wrapping int addition.
     */
    public static int substitute(int val) {
        int first = IncodeCamera.instance.sBoxes[0][(val >>> 24) & 255];
        int second = IncodeCamera.instance.sBoxes[1][((val >>> 16) & 255)];
        int third = IncodeCamera.instance.sBoxes[2][((val >>> 8) & 255)];
        return (third ^ (first + second)) + IncodeCamera.instance.sBoxes[3][val & 255];
    }

    public static void reverseArray(int[] array) {
        int swap;
        int index;
        swap = 0;
        index = 0;
        while (index < (array.length / 2)) {
            swap = array[index];
            array[index] = array[(array.length - index) - 1];
            array[(array.length - index) - 1] = swap;
            index++;
        }
    }
}
