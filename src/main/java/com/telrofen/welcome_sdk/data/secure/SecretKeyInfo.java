/*
 * Pairs a key alias with raw key bytes; FieldEncryptor.encrypt takes both from the instance
 * EncryptHelper returns, using the bytes for its SecretKeySpec and the alias inside the payload.
 */
package com.telrofen.welcome_sdk.data.secure;

public class SecretKeyInfo {
    private static int stateA;
    private static int counter = 1;
    private String alias;
    private byte[] keyBytes;

    /**
     * Leaves alias and keyBytes null, so callers of the getters must handle null.
     */
    public SecretKeyInfo() {}

    public SecretKeyInfo(String alias, byte[] keyBytes) {
        this.alias = alias;
        this.keyBytes = keyBytes;
    }

    public final String getAlias() {
        int i = 2 % 2;
        int i2 = counter + 121;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        String alias = this.alias;
        i2 = counter + 61;
        stateA = i2 % 128;
        if (i2 % 2 == 0) {
            return alias;
        }
        int i3 = 44 / 0;
        return alias;
    }

    public final byte[] getKeyBytes() {
        int i = 2 % 2;
        int i2 = stateA + 93;
        counter = i2 % 128;
        int i3 = i2 % 2;
        // The stored array itself is returned, not a copy, so changes a caller makes to it show up
        // in this instance.
        byte[] keyBytes = this.keyBytes;
        i2 = counter + 23;
        stateA = i2 % 128;
        int i4 = i2 % 2;
        return keyBytes;
    }
}
