/*
 * Wraps one string value read from a JSON HTTP response body. fromBody parses the body with
 * org.json, reads one field whose key is produced at run time by decodeString, and stores it
 * through the private constructor. toString builds its prefix the same way and appends the value
 * and a closing brace. decodeString maps each input element through charTable, a key and helper
 * methods that it resolves by reflection through MetadataSource and caches by integer id, using
 * names made by buildLookupName. The static initializer must run first, because it sets the
 * tables, key and flags that the decoder reads.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CharCursor;
import com.telrofen.welcome_sdk.MetadataSource;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseGeolocation {

    /**
     * Set only by the constructor and never reassigned, so getValue always returns what fromBody
     * parsed.
     */
    private String value;

    public final String getValue() {
        int i = 2 % 2;
        // phaseA and phaseB are reduced modulo 128 and do not change the returned value. With
        // phaseB at 1, i1 is 4, which is even, so the read goes ahead and phaseB then becomes 65.
        int i1 = phaseB + 3;
        int i2 = i1 % 128;
        phaseA = i2;
        if (i1 % 2 != 0) {
            throw null;
        }
        String str = this.value;
        i2 += 61;
        phaseB = i2 % 128;
        int i3 = i2 % 2;
        return str;
    }

    /**
     * Private, so instances come only from fromBody.
     */
    private ResponseGeolocation(String str) {
        this.value = str;
    }

    @Override
    public String toString() {
        int i = 2 % 2;
        StringBuilder sb = new StringBuilder();
        Object[] objArr = new Object[1];
        // getPackedPositionGroup(0L) is 0, so the offset passed is 127. decodeString adds or
        // subtracts this offset when indexing the table.
        decodeString(null, "", null, 127 - ExpandableListView.getPackedPositionGroup(0L), objArr);
        // intern makes repeated calls share one instance of the decoded text.
        String obj = sb.append(((String) objArr[0]).intern()).append(this.value).append('}').toString();
        int i2 = phaseB + 123;
        phaseA = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 91 / 0;
        }
        return obj;
    }

    public static ResponseGeolocation fromBody(ResponseBody responseBody) throws IOException, JSONException {
        int i = 2 % 2;
        // string() reads the entire body and closes it, so the body cannot be read again. A body
        // that is not a JSON object throws JSONException.
        JSONObject jSONObject = new JSONObject(responseBody.string());
        Object[] objArr = new Object[1];
        decodeString(null, "", null, View.resolveSizeAndState(0, 0, 0) + 127, objArr);
        // getString throws JSONException if the decoded key is absent.
        String string = jSONObject.getString(((String) objArr[0]).intern());
        ResponseGeolocation responseGeolocation = new ResponseGeolocation(string);
        // Only the counter is updated here; the new instance is returned unchanged whatever the
        // parity.
        int i2 = phaseA + 53;
        phaseB = i2 % 128;
        int i3 = i2 % 2;
        return responseGeolocation;
    }

    // Decodes an obfuscated string through the char table; the result is stored in objArr[0].
    private static void decodeString(String str, String str2, int[] iArr, int i, Object[] objArr) {
        try {
            int i2 = 2 % 2;
            // A null str2 stays null, and the byte path is taken only through useBytes.
            byte[] bytes = (byte[]) (str2 != null ? str2.getBytes("") : str2);
            Object chars;
            if (str != null) {
                int i3 = stateA + 123;
                stateB = i3 % 128;
                int i4 = i3 % 2;
                chars = str.toCharArray();
            } else {
                chars = str;
            }
            char[] charArray = (char[]) chars;
            CharCursor cursor = new CharCursor();
            char[] cArr = charTable;
            Throwable failure;
            decode: {
                // Builds a remapped copy of charTable, passing each char to a reflectively
                // resolved method. The static table itself is left unchanged, and only the local
                // cArr points at the copy.
                if (cArr != null) {
                    int i3 = stateB + 5;
                    stateA = i3 % 128;
                    char[] cArr2 = i3 % 2 != 0 ? new char[cArr.length] : new char[cArr.length];
                    int length = cArr.length;
                    for (int i4 = 0; i4 < length; i4++) {
                        char mapped;
                        try {
                            Object[] args = {(int) cArr[i4]};
                            // Caching by id means the class load, the name building and getMethod
                            // happen only on the first call for each id.
                            Object method = MetadataSource.methodCache.get(798101214);
                            if (method == null) {
                                Class owner = (Class) MetadataSource.loadClass(30
                                        - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        (char) (ViewConfiguration.getTouchSlop() >> 8),
                                        (android.os.Process.myTid() >> 22) + 2909);
                                byte b = (byte) (decodeOffset - 2);
                                byte b1 = (byte) (b - 1);
                                Object[] nameOut = new Object[1];
                                buildLookupName(b, b1, (byte) b1, nameOut);
                                method = owner.getMethod((String) nameOut[0], int.class);
                                MetadataSource.methodCache.put(798101214, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                        cArr2[i4] = mapped;
                    }
                    cArr = cArr2;
                }
                // The key is passed through another resolved method, and the result is subtracted
                // from every looked-up char on all three paths.
                int keyValue = key;
                int intValue;
                try {
                    Object[] args = {keyValue};
                    Object method = MetadataSource.methodCache.get(-934108285);
                    if (method == null) {
                        method = ((Class) MetadataSource.loadClass((android.os.Process.myTid() >> 22) + 38,
                                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 8389),
                                399 - AndroidCharacter.getMirror('0'))).getMethod("", int.class);
                        MetadataSource.methodCache.put(-934108285, method);
                    }
                    intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    failure = th;
                    break decode;
                }
                // The byte path wins whenever useBytes is set, so the char path runs only when it
                // is clear. Input is read back to front: with length 3, position 0 reads bytes[2]
                // and position 2 reads bytes[0], each at table index byte plus i.
                if (useBytes) {
                    cursor.length = bytes.length;
                    char[] cArr6 = new char[cursor.length];
                    cursor.position = 0;
                    int i3 = stateB + 41;
                    stateA = i3 % 128;
                    int i4 = i3 % 2;
                    while (cursor.position < cursor.length) {
                        cArr6[cursor.position] = (char) (cArr[bytes[cursor.length - 1
                                - cursor.position] + i] - intValue);
                        // The reflective call advances the cursor.
                        try {
                            // The same cursor fills both argument slots; the resolved method
                            // receives it twice.
                            Object[] objArr3 = new Object[2];
                            objArr3[1] = cursor;
                            objArr3[0] = cursor;
                            Object method = MetadataSource.methodCache.get(1469797030);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                Class owner = (Class) MetadataSource.loadClass(40
                                        - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                                        android.os.Process.getGidForName("") + 737);
                                // decodeOffset is 3 after static initialization, so b is 0 here,
                                // and the name length 3s+1 becomes 1.
                                byte b = (byte) (decodeOffset - 3);
                                byte b1 = (byte) b;
                                Object[] nameOut = new Object[1];
                                buildLookupName(b, b1, (byte) b1, nameOut);
                                method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                                MetadataSource.methodCache.put(1469797030, method);
                            }
                            ((Method) method).invoke(null, objArr3);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                    }
                    objArr[0] = new String(cArr6);
                    return;
                }
                // Unlike the byte path, this one subtracts i from each input char before the table
                // lookup.
                if (useChars) {
                    int i6 = stateA + 71;
                    stateB = i6 % 128;
                    int i7 = i6 % 2;
                    cursor.length = charArray.length;
                    char[] cArr5 = new char[cursor.length];
                    cursor.position = 0;
                    while (cursor.position < cursor.length) {
                        // The result is narrowed to char, so the subtraction of intValue wraps
                        // modulo 65536.
                        cArr5[cursor.position] = (char) (cArr[charArray[cursor.length - 1
                                - cursor.position] - i] - intValue);
                        // The reflective call advances the cursor.
                        try {
                            Object[] objArr2 = new Object[2];
                            objArr2[1] = cursor;
                            objArr2[0] = cursor;
                            Object method = MetadataSource.methodCache.get(1469797030);
                            if (method == null) {
                                Class owner = (Class) MetadataSource.loadClass(40 - Drawable.resolveOpacity(0, 0),
                                        (char) KeyEvent.normalizeMetaState(0),
                                        736 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                byte b = (byte) (decodeOffset - 3);
                                byte b1 = (byte) b;
                                Object[] nameOut = new Object[1];
                                buildLookupName(b, b1, (byte) b1, nameOut);
                                method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                                MetadataSource.methodCache.put(1469797030, method);
                            }
                            ((Method) method).invoke(null, objArr2);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                    }
                    objArr[0] = new String(cArr5);
                    return;
                }
                // The int-array path, used when neither flag is set, advances the cursor itself
                // instead of through the reflective call.
                cursor.length = iArr.length;
                char[] cArr3 = new char[cursor.length];
                cursor.position = 0;
                while (cursor.position < cursor.length) {
                    int i5 = stateB + 17;
                    stateA = i5 % 128;
                    int i6 = i5 % 2;
                    cArr3[cursor.position] = (char) (cArr[iArr[cursor.length - 1
                            - cursor.position] - i] - intValue);
                    cursor.position++;
                }
                objArr[0] = new String(cArr3);
                return;
            }
            // Method.invoke wraps exceptions from the target in InvocationTargetException.
            // Throwing the cause lets the caller see the original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables escape even though they are not declared, and its
            // RuntimeException return type lets the throw statement compile.
            throw rethrow(undeclared);
        }
    }

    static {
        // decodeOffset is first set to 0 and then overwritten by initDecodeTables. The tables must
        // be set before any decodeString call, because buildLookupName reads both encodedBytes and
        // decodeOffset.
        decodeOffset = 0;
        initDecodeTables();
        stateA = 0;
        stateB = 1;
        phaseA = 0;
        phaseB = 1;
        key = 323760245;
        useChars = true;
        useBytes = true;
        charTable = new char[]{};
    }

    /**
     * stateA and stateB are counters kept modulo 128, each updated from the other; they never
     * reach the decoded output.
     */
    private static int stateA;
    private static int stateB;
    private static byte[] encodedBytes;
    private static int decodeOffset;
    private static int phaseA;
    private static int phaseB;
    private static char[] charTable;
    private static int key;
    private static boolean useBytes;
    private static boolean useChars;

    // Builds a reflective method name from encodedBytes; the result is stored in objArr[0].
    private static void buildLookupName(byte b, int i, short s, Object[] objArr) {
        int i2 = 4 - i * 2;
        int i3 = b + 65;
        byte[] source = encodedBytes;
        int last = s * 3;
        byte[] bArr = new byte[last + 1];
        int i4;
        // With no source array, the first value and start index are adjusted once and the loop is
        // entered directly.
        if (source == null) {
            int i5 = i2;
            i2++;
            i3 = -i3 + i5;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            bArr[i4] = (byte) i3;
            // The check comes after the write, so the last slot is filled before returning and the
            // loop never reads past the needed source entries.
            if (i4 == last) {
                // The String(byte[], int) constructor puts each byte into the low 8 bits of a
                // char, with hibyte 0 as the high bits.
                objArr[0] = new String(bArr, 0);
                return;
            }
            byte next = source[i2];
            i4++;
            i2++;
            i3 = -next + i3;
        }
    }

    /**
     * The name lookups in decodeString use decodeOffset minus 2 and minus 3, so the value set here
     * fixes the b arguments passed to buildLookupName.
     */
    static void initDecodeTables() {
        encodedBytes = new byte[]{};
        decodeOffset = 3;
    }

    /**
     * T is inferred as RuntimeException at the call site, which keeps the compiler from requiring
     * a throws clause. The method always throws and never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
