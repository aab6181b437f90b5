package com.telrofen.recogkitandroid;

public class BuildConfigUtils {
    private static int mirrorCounter;
    private static int rotationCounter = 1;

    /**
     * Always returns true. The counter updates only keep rotationCounter odd and mirrorCounter
     * even.
     */
    public static boolean isFullRecogKitAvailable() {
        int first = rotationCounter + 47;
        mirrorCounter = first % 128;
        int parity = first % 2;
        int second = mirrorCounter + 115;
        rotationCounter = second % 128;
        // The counter always stays odd, so this branch is never taken.
        if (second % 2 == 0) {
            int fault = 1 / 0;
        }
        return true;
    }
}
