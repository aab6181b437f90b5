package com.telrofen.welcome_sdk.data.factory;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import com.guard.runtime.DecodeCursor;
import com.guard.runtime.reflect.MethodCache;

import java.lang.reflect.Method;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public class CipherHelper {
    private static byte[] keyBytes = null;
    private static int keyOffset = 0;
    private static char[] charTable;
    private static int stepA;
    private static int stepB;
    private static int phaseD;
    private static int phaseF;
    private static int phaseA;
    private static int phaseC;
    private DataSource dependency;

    static {
        initKeys();
        stepA = 0;
        stepB = 1;
        phaseD = 0;
        phaseF = 1;
        phaseA = 0;
        phaseC = 1;
        initTable();
        int counter = phaseD + 91;
        phaseF = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public CipherHelper(DataSource dependency) {
        this.dependency = dependency;
        try {
            initCipher();
        } catch (GeneralSecurityException generalSecurityException) {
            generalSecurityException.printStackTrace();
        }
    }

    private static void initCipher() throws GeneralSecurityException {
        int remainder = 2 % 2;
        int counter = phaseC + 47;
        phaseA = counter % 128;
        Object transformation;
        if (counter % 2 != 0) {
            int[] spec = {};
            Object[] out = new Object[1];
            decodeString("", spec, false, out);
            transformation = out[0];
        } else {
            int[] spec = {};
            Object[] out = new Object[1];
            decodeString("", spec, false, out);
            transformation = out[0];
        }
        Cipher.getInstance(((String) transformation).intern());
        int nextCounter = phaseA + 23;
        phaseC = nextCounter % 128;
        int parity = nextCounter % 2;
    }

    // Rebuilds an encoded string from the character table; the result is stored in out[0].
    private static void decodeString(String flags, int[] spec, boolean reverse, Object[] out) {
        try {
            int remainder = 2 % 2;
            byte[] flagBytes = flags != null ? flags.getBytes("") : null;
            DecodeCursor cursor = new DecodeCursor();
            int offset = spec[0];
            int length = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] table = CipherHelper.charTable;
            Throwable failure;
            decode: {
                if (table != null) {
                    int step = stepA + 75;
                    stepB = step % 128;
                    int tableLength;
                    char[] mapped;
                    int index;
                    if (step % 2 == 0) {
                        tableLength = table.length;
                        mapped = new char[tableLength];
                        index = 1;
                    } else {
                        tableLength = table.length;
                        mapped = new char[tableLength];
                        index = 0;
                    }
                    while (index < tableLength) {
                        char original = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            Object method = MethodCache.lookup(38327017);
                            if (method == null) {
                                int segment = (ViewConfiguration.getPressedStateDuration() >> 16) + 1018;
                                int width = Color.argb(0, 0, 0, 0) + 19;
                                char key = (char) Color.green(0);
                                byte baseByte = (byte) 0;
                                byte lengthByte = (byte) (baseByte + 2);
                                method = MethodCache.resolve(segment, width, key, 664340825, false,
                                        unscramble(baseByte, lengthByte, (byte) (lengthByte - 2)),
                                        new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            failure = throwable;
                            break decode;
                        }
                        mapped[index] = charValue;
                        index++;
                        int nextStep = stepB + 7;
                        stepA = nextStep % 128;
                        int parity = nextStep % 2;
                    }
                    table = mapped;
                }
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (flagBytes != null) {
                    char[] decoded = new char[length];
                    cursor.position = 0;
                    char previous = '\0';
                    while (cursor.position < length) {
                        if (flagBytes[cursor.position] == 1) {
                            int step = stepB + 113;
                            stepA = step % 128;
                            int parity = step % 2;
                            int position = cursor.position;
                            char current = chars[cursor.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.lookup(1043252538);
                                if (method == null) {
                                    int segment = 1076 - View.MeasureSpec.getMode(0);
                                    int width = 20 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    char key = (char) (17565
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                    byte baseByte = (byte) 0;
                                    byte lengthByte = (byte) (baseByte + 1);
                                    String name = unscramble(baseByte, lengthByte, (byte) (lengthByte - 1));
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = MethodCache.resolve(segment, width, key, 469704330, false, name, types);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable throwable) {
                                failure = throwable;
                                break decode;
                            }
                            decoded[position] = charValue;
                        } else {
                            int position = cursor.position;
                            char current = chars[cursor.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.lookup(30917801);
                                if (method == null) {
                                    int segment = (android.os.Process.myTid() >> 22) + 1295;
                                    int width = (ViewConfiguration.getTapTimeout() >> 16) + 20;
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    char key = (char) (1 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1));
                                    byte baseByte = (byte) 0;
                                    byte lengthByte = (byte) (baseByte + 3);
                                    String name = unscramble(baseByte, lengthByte, (byte) (lengthByte - 3));
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = MethodCache.resolve(segment, width, key, 604380953, false, name, types);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable throwable) {
                                failure = throwable;
                                break decode;
                            }
                            decoded[position] = charValue;
                        }
                        previous = decoded[cursor.position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = MethodCache.lookup(-986793534);
                            if (method == null) {
                                int segment = 859 - AndroidCharacter.getMirror('0');
                                int width = Gravity.getAbsoluteGravity(0, 0) + 20;
                                char key = (char) View.getDefaultSize(0, 0);
                                byte baseByte = (byte) 0;
                                byte lengthByte = (byte) baseByte;
                                method = MethodCache.resolve(segment, width, key, -520134030, false,
                                        unscramble(baseByte, lengthByte, (byte) lengthByte),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            failure = throwable;
                            break decode;
                        }
                    }
                    int step = stepB + 43;
                    stepA = step % 128;
                    int parity = step % 2;
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.position = 0;
                    while (cursor.position < length) {
                        reversed[cursor.position] = chars[length - cursor.position - 1];
                        cursor.position++;
                        int step = stepB + 51;
                        stepA = step % 128;
                        int parity = step % 2;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    cursor.position = 0;
                    while (cursor.position < length) {
                        chars[cursor.position] = (char) (chars[cursor.position] - spec[2]);
                        cursor.position++;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    static void initTable() {
        charTable = new char[]{};
    }

    private static String unscramble(byte by, byte by2, byte by3) {
        byte[] source = keyBytes;
        int value = 116 - by2;
        int scaled = by3 * 4;
        int readIndex = 3 - by * 4;
        byte[] result = new byte[1 - scaled];
        int lastIndex = 0 - scaled;
        int writeIndex;
        if (source == null) {
            value += lastIndex;
            writeIndex = 0;
        } else {
            writeIndex = 0;
        }
        while (true) {
            readIndex++;
            result[writeIndex] = (byte) value;
            int nextIndex = writeIndex + 1;
            if (writeIndex == lastIndex) {
                return new String(result, 0);
            }
            value += source[readIndex];
            writeIndex = nextIndex;
        }
    }

    static void initKeys() {
        keyBytes = new byte[]{};
        keyOffset = 58;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
