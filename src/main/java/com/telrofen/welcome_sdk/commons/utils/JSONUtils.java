/*
 * Converts org.json objects and arrays into plain Java maps and lists, and reads status entries
 * from JSON into Pairs that end in a ResultsStatus. toMap and arrayToList call each other, through
 * convertArray, so nesting of any depth is turned into nested Map and List values. The status
 * parsers do not use literal field names: each name is built at runtime by decodeKey from
 * keyChars, keySeed and a per-call seed, using helper methods found by reflection and cached in
 * MetadataSource.methodCache. Each pass also updates two pairs of static counters, whose parity
 * picks between branches, and reflection failures leave unchecked through rethrow.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.GroundControl;
import com.telrofen.welcome_sdk.MetadataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class JSONUtils {
    /**
     * Delta table read by buildKeyString; the static block sets it through initStatics.
     */
    private static byte[] keyBytes = null;
    private static int keyBase;
    /**
     * decodeCounter and decodeState are only ever set as (the other one + a constant) % 128, so
     * both stay in 0..127.
     */
    private static int decodeCounter;
    private static int decodeState;
    /**
     * flowCounter and flowState follow the same rule as the decode pair: for example, flowCounter
     * 0 in toMap gives step 41 and flowState 41.
     */
    private static int flowCounter;
    private static int flowState;
    /**
     * Source characters for decodeKey, read at offset + position, so every caller's offset +
     * length must stay inside this array.
     */
    private static char[] keyChars;
    /**
     * Passed unchanged as the third argument of the four-argument decoding helper in decodeKey.
     */
    private static long keySeed;

    static {
        // initStatics runs first and fills keyBytes and keyBase. The counters, keyChars and
        // keySeed are assigned right after it.
        initStatics();
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        keyChars = new char[]{};
        keySeed = 4197083671962269007L;
    }

    // The int arguments are not used.
    public static Object convertArray(Object[] args, int seed, int mask, int length) {
        // Expects args[0] to be a JSONArray and returns a List<Object>. Every caller casts the
        // result to List.
        return arrayToList(args);
    }

    /**
     * Walks the object's keys and copies each value. Nested arrays become lists through
     * convertArray, nested objects become maps through recursion, and other values such as
     * strings, numbers, booleans and JSONObject.NULL are kept as they are. The result is a
     * HashMap, so key order is lost.
     */
    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        int unused = 2 % 2;
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keysItr = object.keys();
        // Advances the flow counters once per call, before the loop. The parity is computed but
        // not read.
        int step = flowCounter + 41;
        flowState = step % 128;
        int parity = step % 2;
        while (keysItr.hasNext()) {
            String key = keysItr.next();
            // get cannot miss here because every key comes from the object's own iterator.
            Object value = object.get(key);
            if (value instanceof JSONArray) {
                int branch = flowState + 113;
                flowCounter = branch % 128;
                if (branch % 2 != 0) {
                    List list = (List) JSONUtils.convertArray(new Object[]{(JSONArray) value}, 1820544104, -1820544104,
                            (int) System.currentTimeMillis());
                    throw null;
                }
                value = (List) JSONUtils.convertArray(new Object[]{(JSONArray) value}, 1820544104, -1820544104,
                        (int) System.currentTimeMillis());
            } else {
                if (value instanceof JSONObject) {
                    value = toMap((JSONObject) value);
                }
            }
            // JSONObject keys are unique, so put never overwrites an earlier entry.
            map.put(key, value);
        }
        return map;
    }

    /**
     * Builds an ArrayList in the array's index order, converting nested arrays and objects the
     * same way toMap does. A non-JSONArray args[0] fails the cast and leaves through rethrow.
     */
    private static Object arrayToList(Object[] args) {
        try {
            JSONArray array = (JSONArray) args[0];
            int unused = 2 % 2;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // Advances the flow counters once for each element.
                int step = flowState + 79;
                flowCounter = step % 128;
                int parity = step % 2;
                Object value = array.get(i);
                if (value instanceof JSONArray) {
                    int branch = flowCounter + 59;
                    flowState = branch % 128;
                    if (branch % 2 == 0) {
                        value = (List) JSONUtils.convertArray(new Object[]{(JSONArray) value}, 1820544104, -1820544104,
                                (int) System.currentTimeMillis());
                        int fault = 17 / 0;
                    } else {
                        value = (List) JSONUtils.convertArray(new Object[]{(JSONArray) value}, 1820544104, -1820544104,
                                (int) System.currentTimeMillis());
                    }
                } else if (value instanceof JSONObject) {
                    int branch = flowCounter + 77;
                    flowState = branch % 128;
                    if (branch % 2 == 0) {
                        value = JSONUtils.toMap((JSONObject) value);
                        int fault = 8 / 0;
                    } else {
                        value = JSONUtils.toMap((JSONObject) value);
                    }
                }
                // Values that are neither arrays nor objects, including JSONObject.NULL, are added
                // without change.
                list.add(value);
            }
            return list;
        } catch (Throwable throwable) {
            // rethrow lets a checked JSONException from array.get escape even though this method
            // declares no exceptions.
            throw rethrow(throwable);
        }
    }

    /**
     * Reads each element as an object holding three fields: a key, a value and a status name. It
     * maps the key to a (value, status) Pair. A LinkedHashMap keeps the order of the elements, and
     * a repeated key replaces the earlier Pair but keeps its first position.
     */
    public static LinkedHashMap<String, Pair<String, ResultsStatus>> parseStatuses(JSONArray array) {
        int unused = 2 % 2;
        LinkedHashMap<String, Pair<String, ResultsStatus>> analysisStatus = new LinkedHashMap<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                // Throws JSONException when the element is not an object. The catch below logs the
                // element and skips it, and the loop goes on.
                JSONObject obj = array.getJSONObject(i);
                // The length, salt and offset computed here select and decode one field name
                // through decodeKey. Each of the three names below is built the same way.
                int keyLength = 3 - (ViewConfiguration.getLongPressTimeout() >> 16);
                char keySalt = (char) View.combineMeasuredStates(0, 0);
                int keyOffset = -1 - TextUtils.lastIndexOf("", '0');
                Object[] keyName = new Object[1];
                decodeKey(keyLength, keySalt, keyOffset, keyName);
                // optString does not throw for a missing field, so only the status lookup can
                // reject an element.
                String key = obj.optString(((String) keyName[0]).intern());
                int valueLength = 5 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                char valueSalt = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                int valueOffset = 3 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                Object[] valueName = new Object[1];
                decodeKey(valueLength, valueSalt, valueOffset, valueName);
                String value = obj.optString(((String) valueName[0]).intern());
                int statusLength = TextUtils.getOffsetBefore("", 0) + 6;
                char statusSalt = (char) (ExpandableListView.getPackedPositionType(0L) + 7007);
                int statusOffset = (android.os.Process.myPid() >> 22) + 8;
                Object[] statusName = new Object[1];
                decodeKey(statusLength, statusSalt, statusOffset, statusName);
                // valueOf throws IllegalArgumentException for a missing or unknown status name.
                // That element is logged and left out of the map.
                ResultsStatus status = ResultsStatus.valueOf(obj.optString(((String) statusName[0]).intern()));
                analysisStatus.put(key, new Pair<>(value, status));
            } catch (IllegalArgumentException e) {
                Timber.e(e);
            } catch (JSONException e) {
                Timber.e(e);
            }
            // Advances the flow counters once for each element, including elements that failed.
            int step = flowCounter + 45;
            flowState = step % 128;
            int parity = step % 2;
        }
        return analysisStatus;
    }

    /**
     * Reads a key field and a status field from one object and returns them as a Pair. It returns
     * null when the status name is not a ResultsStatus constant.
     */
    public static Pair<String, ResultsStatus> parseStatusPair(JSONObject object) {
        int unused = 2 % 2;
        Pair<String, ResultsStatus> pair;
        try {
            // The key name and the status name are each decoded from keyChars through decodeKey
            // before the lookup.
            int keyLength = 4 - TextUtils.lastIndexOf("", '0', 0, 0);
            char keySalt = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
            int keyOffset = 3 - Color.green(0);
            Object[] keyName = new Object[1];
            decodeKey(keyLength, keySalt, keyOffset, keyName);
            String key = object.optString(((String) keyName[0]).intern());
            int statusLength = 5 - TextUtils.lastIndexOf("", '0', 0);
            char statusSalt = (char) (7006 - ExpandableListView.getPackedPositionChild(0L));
            long threadTime = SystemClock.currentThreadTimeMillis();
            int statusOffset = 9 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            Object[] statusName = new Object[1];
            decodeKey(statusLength, statusSalt, statusOffset, statusName);
            // Only valueOf can throw the IllegalArgumentException caught below, because optString
            // does not throw for a missing field.
            ResultsStatus status = ResultsStatus.valueOf(object.optString(((String) statusName[0]).intern()));
            pair = new Pair<>(key, status);
        } catch (IllegalArgumentException e) {
            Timber.e(e);
            return null;
        }
        // Advances the flow counters once, after a successful parse.
        int step = flowCounter + 103;
        flowState = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return pair;
    }

    // Decodes a string from keyChars into out[0], using helper methods looked up by reflection.
    private static void decodeKey(int length, char seed, int offset, Object[] out) {
        try {
            int unused = 2 % 2;
            GroundControl cursor = new GroundControl();
            // One long per output character, filled by the first pass and read by the second.
            long[] values = new long[length];
            cursor.index = 0;
            Throwable failure;
            while (true) {
                // Once the first pass has covered every position, the cursor is reset to 0 and the
                // conversion to chars begins.
                if (cursor.index >= length) {
                    char[] decodedChars = new char[length];
                    cursor.index = 0;
                    while (true) {
                        if (cursor.index >= length) {
                            // The result goes through the out array because the method returns
                            // void. Callers read out[0] and intern it.
                            out[0] = new String(decodedChars);
                            return;
                        }
                        int step = decodeCounter + 53;
                        decodeState = step % 128;
                        if (step % 2 == 0) {
                            // The cast keeps only the low 16 bits of each decoded long.
                            decodedChars[cursor.index] = (char) (int) values[cursor.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                // Methods are cached by int key in MetadataSource.methodCache, so
                                // the class lookup and name building run only on the first miss.
                                Object method = MetadataSource.methodCache.get(201148045);
                                if (method == null) {
                                    int nameLength = 40 - View.resolveSize(0, 0);
                                    char nameSalt = (char) (android.os.Process.myTid() >> 22);
                                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    Class type = (Class) MetadataSource.resolveClass(nameLength, nameSalt,
                                            696
                                            - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                                    byte shift = (byte) 1;
                                    byte count = (byte) (shift - 1);
                                    Object[] methodName = new Object[1];
                                    buildKeyString(shift, count, (byte) count, methodName);
                                    // getMethod finds only public methods, and invoke with a null
                                    // receiver requires the method to be static.
                                    method = type.getMethod((String) methodName[0], Object.class, Object.class);
                                    MetadataSource.methodCache.put(201148045, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // Same conversion and cursor step as above, using a differently computed
                        // but equivalent class lookup.
                        decodedChars[cursor.index] = (char) (int) values[cursor.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = MetadataSource.methodCache.get(201148045);
                            if (method == null) {
                                Class type = (Class) MetadataSource.resolveClass((ViewConfiguration.getKeyRepeatDelay()
                                        >> 16) + 40, (char) Color.argb(0, 0, 0, 0),
                                        695 - android.os.Process.getGidForName(""));
                                byte shift = (byte) 1;
                                byte count = (byte) (shift - 1);
                                Object[] methodName = new Object[1];
                                buildKeyString(shift, count, (byte) count, methodName);
                                method = type.getMethod((String) methodName[0], Object.class, Object.class);
                                MetadataSource.methodCache.put(201148045, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                // Advances the decode counters once for each position in the first pass.
                int step = decodeState + 11;
                decodeCounter = step % 128;
                int parity = step % 2;
                int index = cursor.index;
                // An offset or length beyond keyChars throws ArrayIndexOutOfBoundsException here,
                // which leaves through rethrow.
                char base = keyChars[offset + cursor.index];
                Long mixed;
                try {
                    Object[] args = {(int) base};
                    Object method = MetadataSource.methodCache.get(113376761);
                    if (method == null) {
                        int nameLength = 48 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        char nameSalt = (char) Color.alpha(0);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class type = (Class) MetadataSource.resolveClass(nameLength, nameSalt,
                                (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 457);
                        byte shift = (byte) 0;
                        byte count = (byte) shift;
                        Object[] methodName = new Object[1];
                        buildKeyString(shift, count, (byte) count, methodName);
                        method = type.getMethod((String) methodName[0], int.class);
                        MetadataSource.methodCache.put(113376761, method);
                    }
                    // Method.invoke boxes the helper's return value, hence the cast to Long.
                    mixed = (Long) ((Method) method).invoke(null, args);
                    mixed.longValue();
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                long position = cursor.index;
                long seedValue = JSONUtils.keySeed;
                long decoded;
                try {
                    Object[] args = new Object[4];
                    // The char seed is widened to int so that it matches the int parameter of the
                    // four-argument helper.
                    args[3] = (int) seed;
                    args[2] = seedValue;
                    args[1] = position;
                    args[0] = mixed;
                    Object method = MetadataSource.methodCache.get(-818487838);
                    if (method == null) {
                        Class type = (Class) MetadataSource.resolveClass(View.resolveSizeAndState(0, 0, 0) + 38,
                                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 8389), 351 - Color.green(0));
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = int.class;
                        method = type.getMethod("", parameterTypes);
                        MetadataSource.methodCache.put(-818487838, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // Stored at the index captured before the calls, so a cursor change by a helper
                // cannot shift where the value lands.
                values[index] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = MetadataSource.methodCache.get(201148045);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int nameLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 39;
                        char nameSalt = (char) View.getDefaultSize(0, 0);
                        float complexValue = TypedValue.complexToFloat(0);
                        Class type = (Class) MetadataSource.resolveClass(nameLength, nameSalt,
                                696 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1));
                        byte shift = (byte) 1;
                        byte count = (byte) (shift - 1);
                        Object[] methodName = new Object[1];
                        buildKeyString(shift, count, (byte) count, methodName);
                        method = type.getMethod((String) methodName[0], Object.class, Object.class);
                        MetadataSource.methodCache.put(201148045, method);
                    }
                    ((Method) method).invoke(null, args);
                    // A successful cursor step continues the first pass. Each catch above instead
                    // breaks out with failure set.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException, so the
            // cause is thrown when one exists and the failure itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Reads a key field, a value field and a status field and nests them as key to (value,
     * status). It returns null when the status name is not a ResultsStatus constant.
     */
    public static Pair<String, Pair<String, ResultsStatus>> parseNestedStatusPair(JSONObject object) {
        int unused = 2 % 2;
        Pair<String, Pair<String, ResultsStatus>> pair;
        try {
            int keyLength = 3 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            char keySalt = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            int keyOffset = View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] keyName = new Object[1];
            decodeKey(keyLength, keySalt, keyOffset, keyName);
            String key = object.optString(((String) keyName[0]).intern());
            long uptimeMillis = SystemClock.uptimeMillis();
            int valueLength = 6 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            char valueSalt = (char) (-16777216 - Color.rgb(0, 0, 0));
            int valueOffset = View.MeasureSpec.getMode(0) + 3;
            Object[] valueName = new Object[1];
            decodeKey(valueLength, valueSalt, valueOffset, valueName);
            String value = object.optString(((String) valueName[0]).intern());
            int statusLength = 5 - MotionEvent.axisFromString("");
            char statusSalt = (char) (TextUtils.indexOf("", '0', 0) + 7008);
            int statusOffset = Drawable.resolveOpacity(0, 0) + 8;
            Object[] statusName = new Object[1];
            decodeKey(statusLength, statusSalt, statusOffset, statusName);
            // valueOf is the only call here that throws IllegalArgumentException. A missing key or
            // value field gives optString's default instead.
            ResultsStatus status = ResultsStatus.valueOf(object.optString(((String) statusName[0]).intern()));
            Pair<String, ResultsStatus> inner = new Pair<>(value, status);
            pair = new Pair<>(key, inner);
        } catch (IllegalArgumentException e) {
            Timber.e(e);
            return null;
        }
        // Advances the flow counters once, after a successful parse.
        int step = flowState + 105;
        flowCounter = step % 128;
        int parity = step % 2;
        return pair;
    }

    /**
     * Same conversion as convertArray, typed as a list. A JSONException from a nested get can
     * still escape through rethrow.
     */
    private static List<Object> toList(JSONArray array) throws JSONException {
        return (List) JSONUtils.convertArray(new Object[]{array}, 1820544104, -1820544104,
                (int) System.currentTimeMillis());
    }

    // Builds a method name from the keyBytes deltas.
    private static void buildKeyString(short shift, byte count, byte offset, Object[] out) {
        // The first output byte is 101 - shift * 4. Each later byte is the previous one minus the
        // next keyBytes entry. The output is count * 4 + 1 bytes long, so a count of 0 gives one
        // byte and the table is never read.
        int value = 101 - shift * 4;
        int index = 4 - offset * 3;
        int size = count * 4 + 1;
        byte[] table = keyBytes;
        byte[] result = new byte[size];
        int position;
        // A null table changes the start instead: index moves up by one and value becomes size
        // minus value.
        if (table == null) {
            index++;
            value = -value + size;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (++position == size) {
                // The deprecated String(byte[], int) constructor uses 0 as the high byte, so each
                // char is the byte's unsigned value, from 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[index];
            index++;
            value = -delta + value;
        }
    }

    /**
     * Called only from the static block, before the counters and keyChars are set.
     */
    static void initStatics() {
        keyBytes = new byte[]{};
        keyBase = 50;
    }

    /**
     * Casting to the type variable T is unchecked, so any Throwable, checked or not, is thrown
     * unchanged. The RuntimeException return type lets callers write throw rethrow(e), which tells
     * the compiler that path ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
