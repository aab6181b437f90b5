/*
 * Encrypts and decrypts strings with a javax.crypto Cipher whose transformation and key algorithm
 * names are produced at run time by decodeString rather than written as literals. The constructor
 * loads secrets and then init builds the one Cipher that encrypt and decrypt share under a lock.
 * encrypt takes its key and alias from EncryptHelper, draws a fresh IV and passes the cipher text,
 * IV and alias to EncryptHelper.buildPayload; decrypt reverses this, pulling key, IV and cipher
 * text back out of the payload with EncryptHelper's static extractors. decodeString runs a block
 * transform over int pairs using reflectively resolved static methods cached in
 * MetadataSource.cache, and decodeName builds those methods' names from stringTable.
 */
package com.telrofen.welcome_sdk.data.secure;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.BlockState;
import com.telrofen.welcome_sdk.MetadataSource;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Each instance owns its Cipher and EncryptHelper, while the tables, counters and ALGORITHM are
 * static and shared by every instance.
 */
public class FieldEncryptor {
    /**
     * Read only by decodeName, so it must be set before any decodeString call that has to resolve
     * a method.
     */
    private static byte[] stringTable;
    private static int stringTableSeed;
    /**
     * Source of the round keys in decodeString; it is read on each call and never modified there.
     */
    private static int[] keyWords;
    /**
     * Stays null until init succeeds; encrypt and decrypt lock on it and use it, so they depend on
     * init having completed.
     */
    private Cipher cipher;
    private static int opCounter;
    private static int opState;
    private static int stateA;
    private static int stateB;
    /**
     * Assigned once in the static initializer from decodeString output.
     */
    private static final String ALGORITHM;
    private EncryptHelper encryptHelper;

    static {
        // Both tables are filled before decodeString runs below, because decodeString reads
        // keyWords for its length and decodeName reads stringTable.
        initStringTable();
        opCounter = 0;
        opState = 1;
        stateA = 0;
        stateB = 1;
        initKeyWords();
        int[] encoded = {};
        int length = 20 - TextUtils.indexOf("", "");
        Object[] out = new Object[1];
        decodeString(encoded, length, out);
        // intern returns the pooled instance, so equal decoded strings share one object.
        ALGORITHM = ((String) out[0]).intern();
        int i = stateA + 27;
        stateB = i % 128;
        int i2 = i % 2;
    }

    public FieldEncryptor(Context context, EncryptHelper encryptHelper) {
        try {
            // Secrets are loaded before init, and an IOException is only printed, so construction
            // carries on without them.
            SecretsHolder.loadSecrets(context, "");
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.encryptHelper = encryptHelper;
        // A GeneralSecurityException from init is only printed too, leaving cipher null and the
        // instance built anyway.
        try {
            init();
        } catch (GeneralSecurityException e2) {
            e2.printStackTrace();
        }
    }

    private void init() throws GeneralSecurityException {
        int i = 2 % 2;
        int i2 = stateA + 27;
        stateB = i2 % 128;
        Object transformation;
        // The parity of the shared counter chooses between two length formulas; with a positive
        // zoom controls timeout the first gives 1 * 78 = 78 and the second 21 - 1 = 20.
        if (i2 % 2 == 0) {
            int[] encoded = {};
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int length = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) * 78;
            Object[] out = new Object[1];
            decodeString(encoded, length, out);
            transformation = out[0];
        } else {
            int[] encoded = {};
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int length = 21 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            Object[] out = new Object[1];
            decodeString(encoded, length, out);
            transformation = out[0];
        }
        // Cipher.getInstance throws NoSuchAlgorithmException or NoSuchPaddingException for an
        // unknown transformation, and both are GeneralSecurityException, which the constructor
        // catches.
        cipher = Cipher.getInstance(((String) transformation).intern());
    }

    public String encrypt(String plainText) {
        int i = 2 % 2;
        String result;
        try {
            // Key info is fetched on every call, so whatever key EncryptHelper reports at that
            // moment is the one used.
            SecretKeyInfo keyInfo = this.encryptHelper.getSecretKeyInfo();
            String alias = keyInfo.getAlias();
            byte[] keyBytes = keyInfo.getKeyBytes();
            // A new IV per call means encrypting the same text twice yields different payloads.
            byte[] iv = EncryptHelper.generateIv();
            int[] encoded = {881528351, -1225076096};
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // The length is 4 minus the sign of the timeout, so a positive timeout gives 4 - 1 = 3
            // characters out of the 4 that the two ints decode to.
            int length = 4 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            Object[] out = new Object[1];
            decodeString(encoded, length, out);
            String algorithm = ((String) out[0]).intern();
            // The key algorithm name comes from decodeString, so keyBytes must suit whatever
            // algorithm that string names.
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, algorithm);
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            byte[] encrypted;
            // The cipher is shared by every caller of this instance, and init..doFinal must not interleave.
            synchronized (cipher) {
                // Mode 1 is Cipher.ENCRYPT_MODE; calling init each time resets the cipher, which
                // lets the one instance be reused across calls.
                cipher.init(1, keySpec, ivSpec);
                // getBytes uses the platform default charset, matching new String(decrypted) in
                // decrypt, so the round trip holds on one platform.
                encrypted = cipher.doFinal(plainText.getBytes());
            }
            // The IV and alias travel inside the payload so the matching decrypt can recover them
            // without other state.
            result = this.encryptHelper.buildPayload(encrypted, iv, alias);
        } catch (NoSuchAlgorithmException | InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
            return null;
        }
        int i2 = stateA + 77;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 87 / 0;
        }
        return result;
    }

    public String decrypt(String encryptedText) {
        int i = 2 % 2;
        String result;
        try {
            // The key comes out of the payload itself, not from encryptHelper, so decryption needs
            // only the text produced by encrypt.
            byte[] keyBytes = EncryptHelper.extractKey(encryptedText);
            byte[] iv = (byte[]) EncryptHelper.extractIv(new Object[]{encryptedText},
                    -1535907560, 1535907561, (int) System.currentTimeMillis());
            byte[] cipherText = EncryptHelper.extractCipherText(encryptedText);
            int[] encoded = {881528351, -1225076096};
            // For a minimum fling velocity below 65536 the shift yields 0 and the length is 3, the
            // same as encrypt gets with a positive timeout, so both decode the same algorithm name
            // from the same int pair.
            int length = 3 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            Object[] out = new Object[1];
            decodeString(encoded, length, out);
            String algorithm = ((String) out[0]).intern();
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, algorithm);
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            byte[] decrypted;
            synchronized (cipher) {
                // Mode 2 is Cipher.DECRYPT_MODE, and the same lock as encrypt guards this init and
                // doFinal pair.
                cipher.init(2, keySpec, ivSpec);
                decrypted = cipher.doFinal(cipherText);
            }
            result = new String(decrypted);
        } catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
            return null;
        }
        int i2 = stateA + 119;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 28 / 0;
        }
        return result;
    }

    // Decodes an obfuscated string: each pair of ints runs through 16 Feistel rounds keyed by keyWords.
    private static void decodeString(int[] encoded, int length, Object[] out) {
        // Preconditions: encoded has even length, length is at most twice encoded.length, and
        // keyWords holds at least 18 entries because roundKeys[16] and roundKeys[17] are read
        // after the rounds.
        try {
            int i1 = 2 % 2;
            BlockState state = new BlockState();
            char[] block = new char[4];
            char[] chars = new char[encoded.length * 2];
            int[] keys = FieldEncryptor.keyWords;
            Throwable error;
            prepare: {
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] resolved = new int[keyCount];
                    int i2 = 0;
                    // Each key word is mapped through a static int-to-int method found by
                    // reflection before it becomes usable as a round key.
                    while (i2 < keyCount) {
                        int i3 = opCounter + 9;
                        opState = i3 % 128;
                        if (i3 % 2 == 0) {
                            int key = keys[i2];
                            int intValue;
                            try {
                                Object[] args = {key};
                                // The Method is looked up once and cached under a fixed id; every
                                // branch stores under that same id, so later calls skip
                                // resolveClass and getMethod.
                                Object method = MetadataSource.cache.get(445806928);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int i5 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 30;
                                    char c = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class cls = (Class) MetadataSource.resolveClass(i5, c,
                                            (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 3133);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] name = new Object[1];
                                    decodeName(b, b1, (byte) b1, name);
                                    method = cls.getMethod((String) name[0], int.class);
                                    MetadataSource.cache.put(445806928, method);
                                }
                                // invoke with a null target calls a static method; a failure
                                // inside it arrives wrapped in InvocationTargetException.
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                // Leaving the labelled block skips the decoding entirely and jumps
                                // to the unwrapping code at the end of the method.
                                error = e1;
                                break prepare;
                            }
                            resolved[i2] = intValue;
                            i2 /= 0;
                            continue;
                        }
                        int key = keys[i2];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Object method = MetadataSource.cache.get(445806928);
                            if (method == null) {
                                int i5 = 79 - AndroidCharacter.getMirror('0');
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class cls = (Class) MetadataSource.resolveClass(i5,
                                        (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 3133);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeName(b, b1, (byte) b1, name);
                                method = cls.getMethod((String) name[0], int.class);
                                MetadataSource.cache.put(445806928, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break prepare;
                        }
                        resolved[i2] = intValue;
                        i2++;
                    }
                    // Only the length of this mapped array is used afterwards; the round keys come
                    // from the second pass below.
                    keys = resolved;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] source = FieldEncryptor.keyWords;
                if (source != null) {
                    int i2 = opCounter + 107;
                    opState = i2 % 128;
                    int sourceCount;
                    int[] resolved;
                    int i3;
                    if (i2 % 2 == 0) {
                        sourceCount = source.length;
                        resolved = new int[sourceCount];
                        i3 = 1;
                    } else {
                        sourceCount = source.length;
                        resolved = new int[sourceCount];
                        i3 = 0;
                    }
                    for (; i3 < sourceCount; i3++) {
                        int key = source[i3];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Object method = MetadataSource.cache.get(445806928);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class cls = (Class) MetadataSource.resolveClass((scrollFriction > 0.0F ? 1
                                        : scrollFriction == 0.0F ? 0 : -1) + 30,
                                        (char) (android.os.Process.myPid() >> 22),
                                        KeyEvent.normalizeMetaState(0) + 3133);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeName(b, b1, (byte) b1, name);
                                method = cls.getMethod((String) name[0], int.class);
                                MetadataSource.cache.put(445806928, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break prepare;
                        }
                        resolved[i3] = intValue;
                    }
                    source = resolved;
                }
                // keys and source both derive from keyWords, so keyCount entries fit the copy
                // exactly.
                System.arraycopy(source, 0, roundKeys, 0, keyCount);
                state.index = 0;
                blocks: while (true) {
                    // The loop ends only when state.index reaches encoded.length, so the
                    // reflective call at the end of each block must advance state.index.
                    if (state.index < encoded.length) {
                        // Each int splits into its high and low 16 bits; for 0x00410042 the chars
                        // are 0x0041 and 0x0042, and because char is unsigned, shifting and adding
                        // rebuilds the original int.
                        block[0] = (char) (encoded[state.index] >> 16);
                        block[1] = (char) encoded[state.index];
                        block[2] = (char) (encoded[state.index + 1] >> 16);
                        block[3] = (char) encoded[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // reorderKeys changes roundKeys in place before and after every block, so
                        // the order carries over from one block to the next.
                        BlockState.reorderKeys(roundKeys);
                        for (int i2 = 0; i2 < 16; i2++) {
                            // Each round XORs a round key into left, mixes it, and combines state
                            // with the mixed word to form the new right, while the old right
                            // becomes left.
                            state.left ^= roundKeys[i2];
                            int mixed = BlockState.mixWord(state.left);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = MetadataSource.cache.get(100851702);
                                if (method == null) {
                                    int i3 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 75;
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class cls = (Class) MetadataSource.resolveClass(i3,
                                            (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2031);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] name = new Object[1];
                                    decodeName(b, b1, (byte) (b1 | 7), name);
                                    method = cls.getMethod((String) name[0], Object.class, int.class, Object.class,
                                            Object.class);
                                    MetadataSource.cache.put(100851702, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = intValue;
                        }
                        // The swap undoes the exchange done by the last round, and then the two
                        // keys after the sixteen round keys are applied.
                        int i2 = state.left;
                        state.left = state.right;
                        state.right = i2;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int i3 = state.left;
                        int i4 = state.right;
                        // The unsigned shift and the char cast each keep exactly 16 bits, so the
                        // sign of left or right does not matter.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        BlockState.reorderKeys(roundKeys);
                        // Block chars go to state.index*2 through state.index*2+3, so for pairs
                        // not to overwrite each other, state.index must grow by 2 per pair.
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = MetadataSource.cache.get(1847782002);
                            if (method == null) {
                                int i5 = 50 - Color.blue(0);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class cls = (Class) MetadataSource.resolveClass(i5,
                                        (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                        1269 - TextUtils.getTrimmedLength(""));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeName(b, b1, (byte) (b1 | 8), name);
                                method = cls.getMethod((String) name[0], Object.class, Object.class);
                                MetadataSource.cache.put(1847782002, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                    }
                    // Only the first length chars are kept; two ints give 4 chars, and a length of
                    // 3 drops the last one.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Unwrapping InvocationTargetException lets the caller see the exception the reflected
            // method actually threw.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // sneakyThrow lets a checked Throwable escape although this method declares none.
            throw sneakyThrow(undeclared);
        }
    }

    static void initKeyWords() {
        keyWords = new int[]{};
    }

    // Builds a reflective method name from stringTable.
    private static void decodeName(int count, short offset, short seed, Object[] out) {
        // The result holds count * 4 + 1 bytes; with count 0 only one byte is written and the
        // table is never read.
        int i1 = count * 4;
        byte[] table = stringTable;
        int i2 = seed + 112;
        // i3 is incremented before each read, so the first table index used is 4 - 2 * offset.
        int i3 = 3 - offset * 2;
        byte[] bytes = new byte[i1 + 1];
        int i4;
        // With a null table the starting value is lowered by count * 4; for count 0 both paths
        // start alike.
        if (table == null) {
            i2 += -i1;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            i3++;
            bytes[i4] = (byte) i2;
            int i5 = i4 + 1;
            // The loop stops after writing the byte at index count * 4.
            if (i4 == i1) {
                // String(byte[], int hibyte) makes each char from hibyte 0 and the byte's low 8
                // bits, one char per byte.
                out[0] = new String(bytes, 0);
                return;
            }
            // Each next byte is the running value minus the current table entry, so every
            // character depends on all earlier entries.
            i2 += -table[i3];
            i4 = i5;
        }
    }

    static void initStringTable() {
        stringTable = new byte[]{};
        stringTableSeed = 193;
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable is thrown unchanged; the
     * return type exists only so callers can write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
