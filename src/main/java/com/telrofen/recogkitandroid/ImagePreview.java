/*
 * Reorders a char array into a new array by the bits of a mask.
 */
package com.telrofen.recogkitandroid;

public class ImagePreview {
    public int offset;
    public int previewIndex;

    /**
     * Chars whose mask bit equals bit fill slots 0 to 3, the rest fill from slot 4 and spill to
     * the front once the end is reached: abcdef, mask 0b101, bit 1 gives acefbd.
     */
    public static char[] permuteChars(long mask, char[] chars, int bit) {
        char[] result = new char[chars.length];
        int left = 0;
        int right = 4;
        for (int i = 0; i < chars.length; i++) {
            if (((mask >>> i) & 1) != bit || left >= 4) {
                if (right < result.length) {
                    result[right] = chars[i];
                    right++;
                    continue;
                } else {
                    result[left] = chars[i];
                }
            } else {
                result[left] = chars[i];
            }
            left++;
        }
        return result;
    }
}
