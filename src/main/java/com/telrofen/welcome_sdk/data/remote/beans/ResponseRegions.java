/*
 * Turns an HTTP response body into a list of Region objects. parse reads the body as a JSON object
 * and takes an array under a key produced by decodeString. It builds one Region per entry from
 * three string values, each under its own decoded key, and logs and skips entries that fail.
 * getRegions and toString expose the resulting list. decodeString transforms its input two chars
 * at a time through 16 rounds of a static method that MetadataSource loads reflectively and
 * caches, and the method names come from decodeName over the static encodedBytes array.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.MetadataSource;
import com.telrofen.welcome_sdk.PairCursor;
import com.telrofen.welcome_sdk.commons.extensions.JSONExtensionsKt;
import com.telrofen.welcome_sdk.data.local.Region;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ResponseRegions {
    private List<Region> regions;

    static {
        // The static fields declared below carry no initializers, so the values assigned here
        // persist.
        initEncodedData();
        stateIndex = 0;
        stateNext = 1;
        phaseBase = 0;
        lastState = 1;
        // keyA and keyD are passed to the mixing method as round keys, while keyB and keyC are
        // folded into the mixed values; no shown code reassigns any of the four.
        keyA = '\u2f56';
        keyB = '\u140d';
        keyC = '\ua20b';
        keyD = '\u2a24';
    }

    private static int stateIndex;
    private static int stateNext;
    private static int phaseBase;
    private static int lastState;
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;

    // Decodes the string two chars at a time over 16 rounds, each round mixing through a
    // reflectively loaded method; the first headerLength chars go to value[0].
    private static void decodeString(String codeString, int headerLength, Object[] value) {
        try {
            int guardConstant = 2 % 2;

            // A null codeString throws at chars.length. chars.length must be even, since each step
            // reads the pair at position and position + 1.
            char[] chars = (codeString != null) ? codeString.toCharArray() : null;
            PairCursor fill = new PairCursor();

            char[] newCodeCharsTemp = new char[chars.length];
            fill.position = 0;
            char[] temp = new char[2];
            // Nothing in this loop body changes fill.position directly; the reflective call after
            // each pair has to move it on.
            while (fill.position < chars.length) {
                temp[0] = chars[fill.position];
                temp[1] = chars[fill.position + 1];

                int stateValue = stateIndex + 19;
                stateNext = stateValue % 128;
                int guard = stateValue % 2;

                // key starts at 58224 and falls by 40503 per round as an int, without wrapping, so
                // after the 16 rounds it reaches -589824.
                int key = 58224;

                for (int i = 0; i < 16; i++) {
                    stateValue = stateIndex + 29;
                    stateNext = stateValue % 128;
                    guard = stateValue % 2;

                    char low = temp[1];
                    char high = temp[0];
                    // Because + binds tighter than ^, this is (high + key) ^ ((high << 4) + c).
                    // Here c is keyC xor a long constant, cut to its low 16 bits by the char cast.
                    int mixed = high + key
                            ^ (high << 4) + (char) (int) (keyC ^ 0x3d3e8e53eaef2fc8L);
                    // A char widened to int is never negative, so >>> 5 here equals >> 5.
                    int shifted = high >>> 5;
                    char roundKey = keyA;
                    char charValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) low;
                        Object method = MetadataSource.methodCache.get(-1390601479);
                        if (method == null) {
                            Class cls = (Class) MetadataSource.loadClass(75
                                    - (ViewConfiguration.getScrollBarSize() >> 8),
                                    (char) (ViewConfiguration.getTapTimeout() >> 16),
                                    2031 - TextUtils.getOffsetBefore("", 0));
                            byte nameSeed = (byte) 1;
                            byte nameOffset = (byte) (nameSeed - 1);
                            Object[] nameHolder = new Object[1];
                            // Key 0 gives decodeName a one-char name without reading encodedBytes.
                            decodeName(nameSeed, nameOffset, (byte) nameOffset, nameHolder);
                            method = cls.getMethod((String) nameHolder[0], int.class, int.class, int.class, int.class);
                            MetadataSource.methodCache.put(-1390601479, method);
                        }
                        // The helper combines the low char with mixed, shifted and keyA, and its
                        // Character result becomes the new temp[1].
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    temp[1] = charValue;

                    // The second half-round uses the freshly updated temp[1], so the two halves
                    // within a round must run in this order.
                    char first = temp[0];
                    int mixed1 = charValue + key
                            ^ (charValue << 4) + (char) (int) (keyB ^ 0x3d3e8e53eaef2fc8L);
                    int shifted1 = charValue >>> 5;
                    char roundKey1 = keyD;
                    char charValue1;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKey1;
                        args[2] = shifted1;
                        args[1] = mixed1;
                        args[0] = (int) first;
                        Object method = MetadataSource.methodCache.get(-1390601479);
                        if (method == null) {
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class cls = (Class) MetadataSource.loadClass(75
                                    - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                    (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                    2031 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            byte nameSeed = (byte) 1;
                            byte nameOffset = (byte) (nameSeed - 1);
                            Object[] nameHolder = new Object[1];
                            decodeName(nameSeed, nameOffset, (byte) nameOffset, nameHolder);
                            method = cls.getMethod((String) nameHolder[0], int.class, int.class, int.class, int.class);
                            MetadataSource.methodCache.put(-1390601479, method);
                        }
                        charValue1 = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    temp[0] = charValue1;

                    key -= 40503;
                }

                // After 16 rounds, the transformed pair is written back at the same two positions.
                newCodeCharsTemp[fill.position] = temp[0];
                newCodeCharsTemp[fill.position + 1] = temp[1];

                // This runs once per pair with fill as both arguments, and it is the only step in
                // the loop body that can move fill.position past the pair.
                try {
                    Object[] args = new Object[2];
                    args[1] = fill;
                    args[0] = fill;
                    Object method = MetadataSource.methodCache.get(-323188078);
                    if (method == null) {
                        Class cls = (Class) MetadataSource.loadClass(Gravity.getAbsoluteGravity(0, 0)
                                + 30, (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 53705),
                                505 - (ViewConfiguration.getLongPressTimeout() >> 16));
                        byte nameSeed = (byte) 0;
                        Object[] nameHolder = new Object[1];
                        decodeName(nameSeed, nameSeed, (byte) nameSeed, nameHolder);
                        method = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                        MetadataSource.methodCache.put(-323188078, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first headerLength chars are kept, so headerLength must not exceed
            // chars.length or the String constructor throws.
            value[0] = new String(newCodeCharsTemp, 0, headerLength);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a name from a running difference over encodedBytes; the result goes to value[0].
    private static void decodeName(short MetadataSource, int orientation, int Key, Object[] value) {
        // Key 0 gives length 1, so only seed is written. A positive Key makes length negative, and
        // new byte[] then throws NegativeArraySizeException.
        int length = 1 - Key * 4;
        int seed = 114 - MetadataSource;
        byte[] source = encodedBytes;
        int offset = orientation * 2 + 4;
        byte[] codeBytes = new byte[length];
        int index;
        int step;

        // Without a source array, seed restarts from length and the first step is offset itself.
        if (source == null) {
            step = offset;
            seed = length;
            index = 0;
        } else {
            index = 0;
            // Each byte after the first is the previous byte minus the next source element, read
            // from index orientation * 2 + 4 onward.
            codeBytes[index++] = (byte) seed;
            if (index == length) {
                value[0] = new String(codeBytes, 0);
                return;
            }
            step = source[offset];
        }

        while (true) {
            offset++;
            seed += -step;
            codeBytes[index++] = (byte) seed;
            if (index == length) {
                break;
            }
            step = source[offset];
        }
        value[0] = new String(codeBytes, 0);
    }

    private static byte[] encodedBytes;
    private static int encodedKey;

    /**
     * The constructor is private, so instances come only from parse.
     */
    private ResponseRegions(List<Region> regions) {
        this.regions = regions;
    }

    public final List<Region> getRegions() {
        int guard = 2 % 2;
        // phaseBase is 0 from the static initializer and no shown code reassigns it, so i is 1,
        // which is odd, and the list is returned; an even i would reach throw null and raise a
        // NullPointerException.
        int i = phaseBase + 1;
        lastState = i % 128;
        if (i % 2 != 0) {
            return regions;
        }
        throw null;
    }

    @Override
    public String toString() {
        int guard = 2 % 2;
        final StringBuilder sb = new StringBuilder();
        Object[] result = new Object[1];
        // The decoded prefix is interned and followed by the list's own toString and a closing
        // brace.
        decodeString("", ExpandableListView.getPackedPositionGroup(0L) + 24, result);
        sb.append(((String) result[0]).intern());
        sb.append(regions);
        sb.append('}');
        // 43 is odd, so with phaseBase at 0 the text is returned.
        int i = phaseBase + 43;
        lastState = i % 128;
        if (i % 2 != 0) {
            return sb.toString();
        }
        throw null;
    }

    public static ResponseRegions parse(ResponseBody responseBody) throws IOException, JSONException {
        int guard = 2 % 2;
        // string() reads the whole body into memory, and an OkHttp body can be read only once, so
        // the caller must not consume it first.
        String string = responseBody.string();
        // Malformed JSON here throws JSONException straight to the caller, unlike the per-entry
        // failures handled below.
        JSONObject object = new JSONObject(string);
        Object[] keyHolder = new Object[1];
        decodeString("", 7 - (ViewConfiguration.getScrollBarSize() >> 8), keyHolder);
        JSONArray regionsArray = JSONExtensionsKt.getJsonArray(object, ((String) keyHolder[0]).intern());

        List<Region> regions = new ArrayList<>();
        int i = phaseBase + 109;
        lastState = i % 128;
        int guard2 = i % 2;
        // An empty array yields a ResponseRegions holding an empty list, not null.
        for (int j = 0; j < regionsArray.length(); j++) {
            try {
                // Each Region is built from three string values read from this entry under three
                // decoded keys, passed to the constructor in the order they are read.
                JSONObject arrayObject = regionsArray.getJSONObject(j);

                Object[] keyHolder1 = new Object[1];
                decodeString("", (ViewConfiguration.getScrollBarSize() >> 8) + 5, keyHolder1);
                String first = arrayObject.getString(((String) keyHolder1[0]).intern());

                Object[] keyHolder2 = new Object[1];
                decodeString("", (KeyEvent.getMaxKeyCode() >> 16) + 4, keyHolder2);
                String second = arrayObject.getString(((String) keyHolder2[0]).intern());

                Object[] keyHolder3 = new Object[1];
                decodeString("", TextUtils.getTrimmedLength("") + 5, keyHolder3);
                String third = arrayObject.getString(((String) keyHolder3[0]).intern());

                regions.add(new Region(first, second, third));
            } catch (IllegalArgumentException ex) {
                Timber.e(ex);
            } catch (JSONException ex) {
                Timber.e(ex);
            }
        }

        ResponseRegions result = new ResponseRegions(regions);
        i = phaseBase + 101;
        lastState = i % 128;
        // 101 is odd, so with phaseBase at 0 the result is returned.
        if (i % 2 != 0) {
            return result;
        }
        throw null;
    }

    /**
     * This is run from the static initializer, so encodedBytes is set before decodeName reads it.
     */
    static void initEncodedData() {
        encodedBytes = new byte[]{};
        encodedKey = 0x34;
    }

    /**
     * The cast to T is erased, so the original Throwable escapes unchanged through methods that do
     * not declare it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
