/*
 * XORs value into each byte whose index bit is set in bitmask: bitmask 5 changes bytes 0 and 2.
 */
package com.telrofen.welcome_sdk;

public class BitMaskXor {

    public static void xorMasked(byte[] bytes, byte value, long bitmask) {
        for (int i = 0; i < bytes.length; i++) {
            if ((bitmask & (1L << i)) != 0) {
                bytes[i] ^= value;
            }
        }
    }
}
