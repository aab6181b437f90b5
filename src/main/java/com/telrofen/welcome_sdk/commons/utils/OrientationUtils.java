/*
 * Two angle helpers working in degrees: rotateAngle shifts an angle by an offset with wraparound,
 * and resolveAngle snaps to a multiple of 90 only after a change of at least 50 degrees. Both
 * methods update the shared static fields branchCounter and callCounter modulo 128, and their
 * parity picks some branches.
 */
package com.telrofen.welcome_sdk.commons.utils;

/**
 * Utility class for orientation calculations.
 */
public class OrientationUtils {
    private static int branchCounter = 1;
    private static int callCounter;

    // Subtracts offset from angle when direction is 1, adds it otherwise, modulo 360.
    public static int rotateAngle(int angle, int direction, int offset) {
        int zero = 2 % 2;
        int counter = OrientationUtils.callCounter;
        int step = counter + 85;
        branchCounter = step % 128;
        int result;
        // Both sides of the ternary test direction == 1, so the parity of step does not change the
        // outcome.
        if (step % 2 == 0 ? direction == 1 : direction == 1) {
            counter += 125;
            branchCounter = counter % 128;
            int parity = counter % 2;
            // Adding 360 keeps the result non-negative while offset is at most angle + 360: angle
            // 10, offset 30 gives 340.
            result = (angle - offset + 360) % 360;
        } else {
            // angle 350, offset 20 gives 370 % 360 = 10.
            result = (angle + offset) % 360;
        }
        return result;
    }

    /**
     * Snaps the angle to the nearest multiple of 90 once it is at least 50 degrees away from
     * the last angle; otherwise returns the last angle.
     */
    public static int resolveAngle(int angle, int lastAngle) {
        int zero = 2 % 2;
        int counter = OrientationUtils.callCounter;
        int snap = 1;
        int step = counter + 1;
        int next = step % 128;
        branchCounter = next;
        resolved: {
            compare: {
                if (step % 2 == 0) {
                    int trap = 80 / 0;
                    if (lastAngle != -1) {
                        break compare;
                    }
                } else if (lastAngle != -1) {
                    break compare;
                }
                next += 51;
                OrientationUtils.callCounter = next % 128;
                if (next % 2 != 0) {
                    snap = 0;
                }
                break resolved;
            }
            // This is the shorter way around the circle: angle 355 and lastAngle 5 give abs 350
            // and a distance of min(350, 10) = 10, which is below 50, so lastAngle is kept.
            int abs = Math.abs(angle - lastAngle);
            if (Math.min(abs, 360 - abs) >= 50) {
                int branchStep = OrientationUtils.callCounter + 69;
                branchCounter = branchStep % 128;
                int branchParity = branchStep % 2;
            } else {
                int branchStep = branchCounter + 89;
                OrientationUtils.callCounter = branchStep % 128;
                int branchParity = branchStep % 2;
                snap = 0;
            }
        }
        if (snap != 0) {
            int snapStep = OrientationUtils.callCounter + 31;
            branchCounter = snapStep % 128;
            if (snapStep % 2 == 0) {
                return angle / 53 + 10377;
            }
            // Adding 45 before the integer division rounds to the nearest 90: 134 gives 179 / 90 *
            // 90 = 90, and 315 gives 360 % 360 = 0.
            return (angle + 45) / 90 * 90 % 360;
        }
        return lastAngle;
    }
}
