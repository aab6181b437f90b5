/*
 * Encrypts or decrypts one 64-bit block, given as two 32-bit halves, through a Feistel network
 * driven by a key array and four lookup tables.
 */
package com.telrofen.recogkitandroid;

public class FrameAnalyzerWrapper {

    private static void reverseArray(int[] array) {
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

    /**
     * Needs keys.length of at least rounds and at least 2, four sBoxes rows of 256 entries, and
     * out of length 2; keys ends in its original order.
     */
    public static void blockCipher(int left, int right, boolean encrypt, int rounds, int[] keys, int[][] sBoxes, int[] out) {
        // Decryption runs the key schedule in reverse order.
        if (!encrypt) {
            reverseArray(keys);
        }
        for (int round = 0; round < rounds; round++) {
            int previousRight = right;
            right = keys[round] ^ left;
            // The unsigned shift keeps the top-byte index in 0..255 without a mask.
            left = previousRight ^ (((sBoxes[0][right >>> 24] + sBoxes[1][(right >>> 16) & 255]) ^ sBoxes[2][(right >>> 8) & 255]) + sBoxes[3][right & 255]);
        }
        int lastRight = right;
        int mixedLeft = left ^ keys[keys.length - 2];
        left = lastRight ^ keys[keys.length - 1];
        if (!encrypt) {
            reverseArray(keys);
        }
        out[0] = left;
        out[1] = mixedLeft;
    }
}
