/*
 * Holds the result of an add-face request. fromBody reads an OkHttp response body as JSON and
 * fills ratio, weight, active, enabled, flag and visible through the private constructor, while
 * the error constructor sets code from a Throwable. JSON key names and toString labels are not
 * stored as literals: decodeText and buildString rebuild them at runtime, resolving their helper
 * methods through ReflectionCache with one-character names from decodeKeyBytes. setCode and
 * isVisible go through dispatchHelper, which picks markReady or readVisible from two integer
 * arguments. Most accessors also step the static evenCounter and oddCounter, which every instance
 * shares, and branch on their parity.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.PairDecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are built either from a failure or from parsed JSON; ratio and code are the only
 * fields with setters.
 */
public class ResponseAddFace {

    /**
     * Starts at -1, and both public constructors keep that value; fromBody replaces it with the
     * parsed number.
     */
    private double ratio = -1;
    /**
     * Stays 0.0 unless fromBody sets it from the response.
     */
    private double weight = 0.0;
    /**
     * False unless the JSON holds true under its decoded key.
     */
    private boolean active;
    /**
     * Both public constructors set this to true, and fromBody reads it with a default of true, so
     * only an explicit false in the response clears it.
     */
    private boolean enabled;
    /**
     * Set to true only in markReady, which setCode reaches; isFlagSet returns it.
     */
    private boolean ready;
    /**
     * Filled from the Throwable in the error constructor or by setCode through markReady; fromBody
     * leaves it at 0.
     */
    private int code;

    /**
     * Used only by fromBody; code and ready keep their defaults of 0 and false.
     */
    private ResponseAddFace(double ratio, double weight, boolean active, boolean enabled, Boolean flag, boolean visible) {
        this.ratio = ratio;
        this.weight = weight;
        this.active = active;
        this.enabled = enabled;
        this.flag = flag;
        this.visible = visible;
    }

    /**
     * Three-state: null when the response lacks the key, otherwise the parsed boolean; getFlag
     * maps null to false, while getFlagValue returns it unchanged.
     */
    private Boolean flag;
    /**
     * Read back by isVisible through dispatchHelper and readVisible rather than directly.
     */
    private boolean visible;

    public ResponseAddFace(Throwable e) {
        // ErrorUtils receives the throwable inside an Object array, and its result is cast to
        // Integer and unboxed into code.
        code = ((Integer) ErrorUtils.getErrorCodeFromThrowable(new Object[]{e}, -830060280, 830060280,
                (int) System.currentTimeMillis())).intValue();
        // ratio and weight keep their field initializers, so an error instance reads as ratio -1
        // and weight 0.0 with enabled true.
        enabled = true;
    }

    /**
     * Reassigns the values the field initializers already give; active, visible, ready and code
     * stay false or 0, and flag stays null.
     */
    public ResponseAddFace() {
        enabled = true;
        ratio = -1;
        weight = 0.0;
    }

    /**
     * Returns the stored ratio; the steps around it only advance the shared counters. With
     * oddCounter 1, step is 10, evenCounter becomes 10, next is 21 and oddCounter becomes 21.
     */
    public final double getRatio() {
        int zero = 2 % 2;
        int step = oddCounter + 9;
        // Taking % 128 keeps both counters between 0 and 127, so repeated additions cannot
        // overflow.
        int counter = evenCounter = step % 128;
        int parity = step % 2;
        double value = ratio;
        int next = counter + 11;
        oddCounter = next % 128;
        int nextParity = next % 2;
        return value;
    }

    /**
     * Stores the value without any range check, so NaN or negative ratios pass straight through.
     */
    public final void setRatio(double ratio) {
        int zero = 2 % 2;
        int step = evenCounter + 25;
        int counter = oddCounter = step % 128;
        int parity = step % 2;
        this.ratio = ratio;
        int next = counter + 119;
        evenCounter = next % 128;
        if (next % 2 != 0) {
            int fault = 41 / 0;
        }
    }

    /**
     * Reads active before stepping oddCounter, so the returned value is the field as it stood at
     * the call.
     */
    public final boolean isActive() {
        int zero = 2 % 2;
        int step = oddCounter + 27;
        int counter = evenCounter = step % 128;
        int parity = step % 2;
        boolean value = this.active;
        int next = counter + 101;
        oddCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return value;
    }

    public final boolean isEnabled() {
        int zero = 2 % 2;
        int step = oddCounter + 19;
        evenCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return enabled;
    }

    /**
     * Unboxes flag into plain true or false. Null and false both give false, and true gives true,
     * so a value returned from here is never null, unlike getFlagValue.
     */
    public final Boolean getFlag() {
        int zero = 2 % 2;
        int counter = oddCounter;
        int step = counter + 79;
        evenCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        Boolean value = flag;
        boolean result;
        // A null flag means the response had no such key; it collapses to false like an explicit
        // false.
        if (value != null) {
            counter += 99;
            evenCounter = counter % 128;
            if (counter % 2 != 0) {
                value.booleanValue();
                throw null;
            }
            if (value) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Returns flag as stored, so callers can tell a missing key, seen as null, from an explicit
     * false.
     */
    public final Boolean getFlagValue() {
        int zero = 2 % 2;
        int step = oddCounter + 71;
        evenCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return flag;
    }

    public final int getCode() {
        int zero = 2 % 2;
        int step = oddCounter + 95;
        evenCounter = step % 128;
        int parity = step % 2;
        int value = this.code;
        if (parity != 0) {
            int fault = 0 / 0;
        }
        return value;
    }

    /**
     * Passes -786408293 and 786408294 as the selector pair. Their sum is 1, so dispatchHelper
     * calls markReady, which writes code and also sets ready to true.
     */
    public final void setCode(int code) {
        dispatchHelper(new Object[]{this, Integer.valueOf(code)}, -786408293, 786408294, code);
    }

    /**
     * Reports ready, the marker markReady sets when setCode runs, not the parsed flag field;
     * getFlag and getFlagValue read that.
     */
    public final boolean isFlagSet() {
        int zero = 2 % 2;
        int step = evenCounter + 79;
        oddCounter = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return ready;
    }

    /**
     * The selector pair -2124637856 and 2124637856 sums to 0, so dispatchHelper takes the
     * readVisible branch, and the Boolean it returns is unboxed here. The identity hash argument
     * has no effect on the choice.
     */
    public final boolean isVisible() {
        return (Boolean) dispatchHelper(new Object[]{this}, -2124637856, 2124637856,
                System.identityHashCode(this));
    }

    @Override
    public String toString() {
        int zero = 2 % 2;
        StringBuilder builder = new StringBuilder();
        // TextUtils.indexOf on two empty strings is 0, so this key is 1; most key and length
        // expressions here fold platform calls on zero or empty input into fixed small numbers.
        byte ratioKey = (byte) (TextUtils.indexOf("", "") + 1);
        int ratioLength = 27 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] ratioLabel = new Object[1];
        // decodeText and buildString hand back their result through element 0 of a one-slot array,
        // which is why each label gets its own Object[1].
        decodeText(ratioKey, ratioLength, "", ratioLabel);
        // StringBuilder.append returns the same builder, so withRatio and every later with-name
        // refer to one builder that grows in place.
        StringBuilder withRatio = builder.append(((String) ratioLabel[0]).intern()).append(ratio);
        byte weightKey = (byte) (KeyEvent.getDeadChar(0, 0) + 23);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // elapsedRealtimeNanos counts from boot and is positive on a running device, so the sign
        // term is 1 and the length comes to 13.
        int weightLength = 14 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        Object[] weightLabel = new Object[1];
        decodeText(weightKey, weightLength, "", weightLabel);
        StringBuilder withWeight = withRatio.append(((String) weightLabel[0]).intern()).append(weight);
        int activeOffset = TextUtils.indexOf("", "", 0);
        char activeKey = (char) (android.os.Process.getGidForName("") + 29199);
        int activeLength = View.MeasureSpec.getSize(0) + 12;
        Object[] activeLabel = new Object[1];
        buildString(activeOffset, activeKey, activeLength, activeLabel);
        StringBuilder withActive = withWeight.append(((String) activeLabel[0]).intern()).append(active);
        int enabledOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 12;
        char enabledKey = (char) ExpandableListView.getPackedPositionGroup(0L);
        float complexToFloat = TypedValue.complexToFloat(0);
        int enabledLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11;
        Object[] enabledLabel = new Object[1];
        buildString(enabledOffset, enabledKey, enabledLength, enabledLabel);
        StringBuilder withEnabled = withActive.append(((String) enabledLabel[0]).intern()).append(enabled);
        byte readyKey = (byte) (66 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        int readyLength = Color.blue(0) + 10;
        Object[] readyLabel = new Object[1];
        decodeText(readyKey, readyLength, "", readyLabel);
        StringBuilder withReady = withEnabled.append(((String) readyLabel[0]).intern()).append(ready);
        int codeOffset = 23 - KeyEvent.getDeadChar(0, 0);
        char codeKey = (char) (61426 - Color.red(0));
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int codeLength = 13 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        Object[] codeLabel = new Object[1];
        buildString(codeOffset, codeKey, codeLength, codeLabel);
        StringBuilder withCode = withReady.append(((String) codeLabel[0]).intern()).append(code);
        int flagOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 35;
        char flagKey = (char) (2851 - (ViewConfiguration.getTapTimeout() >> 16));
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int flagLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 15;
        Object[] flagLabel = new Object[1];
        buildString(flagOffset, flagKey, flagLength, flagLabel);
        StringBuilder withFlag = withCode.append(((String) flagLabel[0]).intern()).append(flag);
        float pointLength = PointF.length(0.0F, 0.0F);
        byte visibleKey = (byte) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 33);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int visibleLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 15;
        Object[] visibleLabel = new Object[1];
        decodeText(visibleKey, visibleLength, "", visibleLabel);
        // The closing brace is appended directly rather than decoded, then the builder is turned
        // into the returned string.
        String text = withFlag.append(((String) visibleLabel[0]).intern()).append(visible).append('}').toString();
        int step = oddCounter + 55;
        evenCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return text;
    }

    /**
     * Reads the whole body, parses it as one JSON object and maps six keys to a new instance; code
     * and ready are not read from the body. IOException comes from reading the body and
     * JSONException from text that is not a JSON object.
     */
    public static ResponseAddFace fromBody(ResponseBody body) throws IOException, JSONException {
        int zero = 2 % 2;
        JSONObject result = null;
        // ResponseBody.string() consumes the body, so the caller cannot read it again afterwards.
        result = new JSONObject(body.string());

        byte ratioKey = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 30);
        int ratioLength = TextUtils.getCapsMode("", 0, 0) + 10;
        Object[] ratioName = new Object[1];
        decodeText(ratioKey, ratioLength, "", ratioName);
        // optDouble yields NaN for a missing or non-numeric key instead of throwing, so an absent
        // ratio becomes NaN here, not the -1 the other constructors give.
        double ratio = result.optDouble(((String) ratioName[0]).intern());
        int weightOffset = TextUtils.indexOf("", '0', 0, 0) + 50;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char weightKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
        int weightLength = android.os.Process.getGidForName("") + 11;
        Object[] weightName = new Object[1];
        buildString(weightOffset, weightKey, weightLength, weightName);
        // A missing weight likewise becomes NaN rather than 0.0.
        double weight = result.optDouble(((String) weightName[0]).intern());
        int activeOffset = 59 - TextUtils.indexOf("", "");
        char activeKey = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        int activeLength = TextUtils.indexOf("", '0', 0) + 10;
        Object[] activeName = new Object[1];
        buildString(activeOffset, activeKey, activeLength, activeName);
        // optBoolean falls back to false when the key is absent or not a boolean.
        boolean active = result.optBoolean(((String) activeName[0]).intern());
        byte enabledKey = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 33);
        int enabledLength = (byte) KeyEvent.getModifierMetaStateMask() + 9;
        Object[] enabledName = new Object[1];
        decodeText(enabledKey, enabledLength, "", enabledName);
        // The explicit true default matches the constructors, which also start enabled as true.
        boolean enabled = result.optBoolean(((String) enabledName[0]).intern(), true);

        byte flagKey = (byte) (67 - Drawable.resolveOpacity(0, 0));
        int flagLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11;
        Object[] flagName = new Object[1];
        decodeText(flagKey, flagLength, "", flagName);
        Boolean flag;
        // has() separates an absent key, which leaves flag null, from a present one, which must
        // hold a boolean because getBoolean below throws JSONException otherwise.
        if (!result.has(((String) flagName[0]).intern())) {
            flag = null;
        } else {
            int step = oddCounter + 107;
            evenCounter = step % 128;
            Object flagKeyName;
            if (step % 2 != 0) {
                byte shiftedKey = (byte) (102 << View.MeasureSpec.makeMeasureSpec(0, 1));
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int shiftedLength = 37 << (complexToFraction > 1.0F ? 1 : complexToFraction == 1.0F ? 0 : -1);
                Object[] shiftedName = new Object[1];
                decodeText(shiftedKey, shiftedLength, "", shiftedName);
                flagKeyName = shiftedName[0];
            } else {
                // On this branch the key byte is 67 and the length 11, the same inputs as the
                // has() check, because makeMeasureSpec(0, 0) and the sign of complexToFraction on
                // zero both give 0.
                byte plainKey = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 67);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int plainLength = 11 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                Object[] plainName = new Object[1];
                decodeText(plainKey, plainLength, "", plainName);
                flagKeyName = plainName[0];
            }
            // getBoolean also accepts the strings true and false regardless of case, and the
            // result is boxed into flag.
            flag = result.getBoolean(((String) flagKeyName).intern());
            int next = evenCounter + 31;
            oddCounter = next % 128;
            int parity = next % 2;
        }

        int visibleOffset = 68 - TextUtils.getTrimmedLength("");
        char visibleKey = (char) (17748 - View.resolveSize(0, 0));
        int visibleLength = 13 - TextUtils.getCapsMode("", 0, 0);
        Object[] visibleName = new Object[1];
        buildString(visibleOffset, visibleKey, visibleLength, visibleName);
        // A missing visible key gives false.
        boolean visible = result.optBoolean(((String) visibleName[0]).intern());

        // Passes the parsed values through the private constructor; code stays 0 and ready stays
        // false because neither comes from the body.
        ResponseAddFace face = new ResponseAddFace(ratio, weight, active, enabled, flag, visible);
        int step = oddCounter + 1;
        evenCounter = step % 128;
        int parity = step % 2;
        return face;
    }

    // Routes to readVisible or markReady depending on the key arguments.
    public static Object dispatchHelper(Object[] args, int first, int second, int third) {
        // The bitwise terms below cancel out: checking each bit combination of first, second and
        // third gives 0, 1 or 2 per bit, exactly the number of set bits among first and second, so
        // the whole left-hand sum equals first + second in int arithmetic, whatever third is.
        int notSecond = ~second;
        int notThird = ~third;
        int mixed = ~(notSecond | first) | ~(notSecond | notThird) | ~(notThird | first);
        int notFirst = ~first;

        // The test therefore reduces to first + second == 1. setCode passes -786408293 and
        // 786408294 (sum 1) and reaches markReady, while isVisible passes -2124637856 and
        // 2124637856 (sum 0) and reaches readVisible.
        if (first * -589 + second * 591 + (~(third | (notFirst | second)) | mixed) * 590 + mixed * -1180
                + (~(notFirst | notThird) | ~(second | notThird)) * 590 != 1)
        {
            return ResponseAddFace.readVisible(args);
        } else
        {
            return ResponseAddFace.markReady(args);
        }
    }

    /**
     * Expects args[0] to be the instance and args[1] a Number. It writes code from the number's
     * int value and marks ready, the pair that getCode and isFlagSet later report.
     */
    private static Object markReady(Object[] args) {
        ResponseAddFace responseAddFace = (ResponseAddFace) args[0];
        int intValue = ((Number) args[1]).intValue();
        int zero = 2 % 2;
        int step = oddCounter + 77;
        int counter = evenCounter = step % 128;
        int parity = step % 2;
        responseAddFace.code = intValue;
        responseAddFace.ready = true;
        int next = counter + 13;
        oddCounter = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Takes the instance from args[0] and returns its visible field boxed as a Boolean, which
     * isVisible unboxes.
     */
    private static Object readVisible(Object[] args) {
        ResponseAddFace responseAddFace = (ResponseAddFace) args[0];
        int zero = 2 % 2;
        int step = evenCounter + 81;
        oddCounter = step % 128;
        int parity = step % 2;
        boolean value = responseAddFace.visible;
        if (parity == 0) {
            throw null;
        }
        return value;
    }

    /**
     * Builds a string one byte per position: the first byte is base plus 71, and each later byte
     * adds the next keyBytes entry, the first read being at index 4 - 3 * index. The length is 1 -
     * 2 * half, and every call here passes half 0, so each result is a single character and
     * keyBytes is never read.
     */
    private static void decodeKeyBytes(int index, byte base, byte half, Object[] result) {
        int keyIndex = 3 - index * 3;
        byte[] key = keyBytes;
        int value = base + 71;
        int doubled = half * 2;
        // For half 0 the array has one slot and last is 0, so the loop stores one byte and
        // returns.
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int position = -1;
        // With keyBytes null, the starting value is keyIndex + last instead of base + 71.
        if (key == null) {
            value = keyIndex + last;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int) constructor takes each char's high byte from the second
                // argument, so with 0 each char is the byte's unsigned value, 0 to 255.
                result[0] = new String(bytes, 0);
                return;
            }
            keyIndex++;
            value += key[keyIndex];
        }
    }

    // Decodes a string from charTable through reflectively resolved helpers.
    private static void buildString(int offset, char key, int length, Object[] result) {
        try {
            int zero = 2 % 2;
            // No statement in this method increments cursor.position: both loops end only when the
            // reflective call cached under 201148045 has moved it to length.
            DecodeCursor cursor = new DecodeCursor();
            // The first pass fills one long per output char, and the second pass narrows each one
            // to a char.
            long[] values = new long[length];
            cursor.position = 0;
            Throwable failure;
            while (true) {
                // Once every position is filled, the cursor resets to 0 and the second loop keeps
                // the low 16 bits of each long; for example, 0x10041 becomes 0x0041.
                if (cursor.position >= length) {
                    char[] chars = new char[length];
                    cursor.position = 0;
                    while (true) {
                        if (cursor.position >= length) {
                            String text = new String(chars);
                            int step = decoderEvenCounter + 45;
                            decoderOddCounter = step % 128;
                            int parity = step % 2;
                            result[0] = text;
                            return;
                        }
                        int step = decoderOddCounter + 27;
                        decoderEvenCounter = step % 128;
                        int parity = step % 2;
                        chars[cursor.position] = (char) (int) values[cursor.position];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = cursor;
                            advanceArgs[0] = cursor;
                            // The resolved Method is kept in ReflectionCache.cache under an
                            // integer key, so the class load and name decode below run only when
                            // the lookup returns null.
                            Object method = ReflectionCache.cache.get(201148045);
                            if (method == null) {
                                int classIndex = TextUtils.indexOf("", "", 0, 0) + 40;
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class owner = (Class) ReflectionCache.loadClass(classIndex,
                                        (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                        696 - (ViewConfiguration.getEdgeSlop() >> 16));
                                byte zeroByte = (byte) 0;
                                Object[] name = new Object[1];
                                decodeKeyBytes(zeroByte, (byte) (zeroByte | 0x1a), zeroByte, name);
                                // getMethod finds only public methods, and the Method is invoked
                                // with a null receiver, so it has to be static.
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.cache.put(201148045, method);
                            }
                            ((Method) method).invoke(null, advanceArgs);
                        } catch (Throwable thrown) {
                            // A failure in the second pass leaves this loop; the break after it
                            // then leaves the outer loop, and the cause is rethrown below.
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }
                int step = decoderEvenCounter + 61;
                decoderOddCounter = step % 128;
                // Counter parity picks how charTable is indexed: position * offset on even, offset
                // + position on odd. With offset 12 and position 3, the even branch reads index 36
                // and the odd one index 15.
                if (step % 2 == 0) {
                    int slot = cursor.position;
                    char encoded = charTable[cursor.position * offset];
                    Long widened;
                    try {
                        Object[] widenArgs = {(int) encoded};
                        Object method = ReflectionCache.cache.get(113376761);
                        if (method == null) {
                            int classIndex = 47 - ExpandableListView.getPackedPositionChild(0L);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class owner = (Class) ReflectionCache.loadClass(classIndex,
                                    (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                    View.getDefaultSize(0, 0) + 457);
                            byte zeroByte = (byte) 0;
                            Object[] name = new Object[1];
                            decodeKeyBytes(zeroByte, (byte) (zeroByte | 0x1e), zeroByte, name);
                            method = owner.getMethod((String) name[0], int.class);
                            ReflectionCache.cache.put(113376761, method);
                        }
                        // The reflective call takes the char as an int and returns a Long;
                        // unboxing happens inside the try, so any exception is caught and recorded
                        // as the failure.
                        widened = (Long) ((Method) method).invoke(null, widenArgs);
                        widened.longValue();
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    long position = cursor.position;
                    long seed = seedValue;
                    long decoded;
                    try {
                        // The mixing call receives the widened value, the position, seedValue and
                        // the key char as an int, in that order, and its Long result becomes this
                        // position's value.
                        Object[] mixArgs = new Object[4];
                        mixArgs[3] = (int) key;
                        mixArgs[2] = seed;
                        mixArgs[1] = position;
                        mixArgs[0] = widened;
                        Object method = ReflectionCache.cache.get(-818487838);
                        if (method == null) {
                            int classIndex = 38 - View.MeasureSpec.getSize(0);
                            float minVolume = AudioTrack.getMinVolume();
                            Class owner = (Class) ReflectionCache.loadClass(classIndex,
                                    (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 8389),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 351);
                            Class[] types = new Class[4];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            types[3] = int.class;
                            method = owner.getMethod("", types);
                            ReflectionCache.cache.put(-818487838, method);
                        }
                        decoded = (Long) ((Method) method).invoke(null, mixArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // slot was captured before the advance call, so the result lands at the
                    // position it was computed for even though the cursor moves next.
                    values[slot] = decoded;
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = cursor;
                        advanceArgs[0] = cursor;
                        Object method = ReflectionCache.cache.get(201148045);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(MotionEvent.axisFromString("") + 41,
                                    (char) (TextUtils.lastIndexOf("", '0') + 1),
                                    696 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                            byte zeroByte = (byte) 0;
                            Object[] name = new Object[1];
                            decodeKeyBytes(zeroByte, (byte) (zeroByte | 0x1a), zeroByte, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.cache.put(201148045, method);
                        }
                        ((Method) method).invoke(null, advanceArgs);
                        // continue skips the trailing break; only a caught exception falls through
                        // to it.
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                } else {
                    int slot = cursor.position;
                    char encoded = charTable[offset + cursor.position];
                    Long widened;
                    try {
                        Object[] widenArgs = {(int) encoded};
                        Object method = ReflectionCache.cache.get(113376761);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(48 - Color.argb(0, 0, 0, 0),
                                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                                    View.resolveSizeAndState(0, 0, 0) + 457);
                            byte zeroByte = (byte) 0;
                            Object[] name = new Object[1];
                            decodeKeyBytes(zeroByte, (byte) (zeroByte | 0x1e), zeroByte, name);
                            method = owner.getMethod((String) name[0], int.class);
                            ReflectionCache.cache.put(113376761, method);
                        }
                        widened = (Long) ((Method) method).invoke(null, widenArgs);
                        widened.longValue();
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    long position = cursor.position;
                    long seed = seedValue;
                    long decoded;
                    try {
                        Object[] mixArgs = new Object[4];
                        mixArgs[3] = (int) key;
                        mixArgs[2] = seed;
                        mixArgs[1] = position;
                        mixArgs[0] = widened;
                        Object method = ReflectionCache.cache.get(-818487838);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatTimeout()
                                    >> 16) + 38, (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 8389),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 352);
                            Class[] types = new Class[4];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            types[3] = int.class;
                            method = owner.getMethod("", types);
                            ReflectionCache.cache.put(-818487838, method);
                        }
                        decoded = (Long) ((Method) method).invoke(null, mixArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    values[slot] = decoded;
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = cursor;
                        advanceArgs[0] = cursor;
                        Object method = ReflectionCache.cache.get(201148045);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(40 - Color.red(0),
                                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    696 - View.MeasureSpec.getMode(0));
                            byte zeroByte = (byte) 0;
                            Object[] name = new Object[1];
                            decodeKeyBytes(zeroByte, (byte) (zeroByte | 0x1a), zeroByte, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.cache.put(201148045, method);
                        }
                        ((Method) method).invoke(null, advanceArgs);
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                break;
            }
            // Method.invoke wraps a target's exception in InvocationTargetException, so the cause
            // is rethrown when present to surface the original exception; otherwise the reflective
            // failure itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            // rethrow lets any throwable, checked ones included, leave this method, which declares
            // none.
            throw rethrow(error);
        }
    }

    // Decodes a string by pairwise substitution over a character grid, then an XOR mask.
    private static void decodeText(byte key, int length, String source, Object[] result) {
        try {
            int zero = 2 % 2;
            // A null source leaves charArray null.
            char[] charArray = source != null ? source.toCharArray() : null;
            PairDecodeState state = new PairDecodeState();
            // When cipherChars is not null, each grid char first goes through the reflective
            // mapper cached under 529045432 into a new array; the static array itself is left
            // unchanged.
            char[] table = ResponseAddFace.cipherChars;
            Throwable failure;
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    int step = decoderOddCounter + 51;
                    decoderEvenCounter = step % 128;
                    int parity = step % 2;
                    for (int index = 0; index < tableLength; index++) {
                        char entry = table[index];
                        char mappedChar;
                        try {
                            Object[] mapArgs = {(int) entry};
                            Object method = ReflectionCache.cache.get(529045432);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class owner = (Class) ReflectionCache.loadClass(31
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 3147),
                                        1100 - KeyEvent.getDeadChar(0, 0));
                                byte zeroByte = (byte) 0;
                                Object[] name = new Object[1];
                                decodeKeyBytes(zeroByte, (byte) (zeroByte | 0x33), zeroByte, name);
                                method = owner.getMethod((String) name[0], int.class);
                                ReflectionCache.cache.put(529045432, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, mapArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mapped[index] = mappedChar;
                    }
                    table = mapped;
                }
                // offsetChar goes through the same mapper, and the mapped char becomes the grid's
                // column count.
                char columnSeed = ResponseAddFace.offsetChar;
                char columns;
                try {
                    Object[] mapArgs = {(int) columnSeed};
                    Object method = ReflectionCache.cache.get(529045432);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass(30 - Color.alpha(0),
                                (char) (-16774069 - Color.rgb(0, 0, 0)), 1100 - (ViewConfiguration.getTouchSlop() >> 8));
                        byte zeroByte = (byte) 0;
                        Object[] name = new Object[1];
                        decodeKeyBytes(zeroByte, (byte) (zeroByte | 0x33), zeroByte, name);
                        method = owner.getMethod((String) name[0], int.class);
                        ReflectionCache.cache.put(529045432, method);
                    }
                    columns = (Character) ((Method) method).invoke(null, mapArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                char[] output = new char[length];
                int pairEnd;
                // An odd length leaves the last char out of the pairs and decodes it alone by
                // subtracting key; length 7, for example, pairs indices 0 to 5 and treats index 6
                // singly.
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    output[pairEnd] = (char) (charArray[pairEnd] - key);
                } else {
                    pairEnd = length;
                }
                // Pairs start at index 0 or 1 depending on counter parity and advance by two while
                // the index is below pairEnd.
                if (pairEnd > 1) {
                    int step = decoderEvenCounter + 113;
                    decoderOddCounter = step % 128;
                    if (step % 2 == 0) {
                        state.position = 1;
                    } else {
                        state.position = 0;
                    }
                    while (state.position < pairEnd) {
                        state.firstChar = charArray[state.position];
                        state.secondChar = charArray[state.position + 1];
                        // Two equal chars skip the grid; each one just has key subtracted.
                        if (state.firstChar == state.secondChar) {
                            output[state.position] = (char) (state.firstChar - key);
                            output[state.position + 1] = (char) (state.secondChar - key);
                        } else {
                            // The reflective helper receives the shared state and the column
                            // count. The row and column fields read below are not assigned in this
                            // method, so they hold whatever these reflective calls left in state.
                            int column;
                            try {
                                Object[] locateArgs = new Object[13];
                                locateArgs[12] = state;
                                locateArgs[11] = (int) columns;
                                locateArgs[10] = state;
                                locateArgs[9] = state;
                                locateArgs[8] = (int) columns;
                                locateArgs[7] = state;
                                locateArgs[6] = state;
                                locateArgs[5] = (int) columns;
                                locateArgs[4] = state;
                                locateArgs[3] = state;
                                locateArgs[2] = (int) columns;
                                locateArgs[1] = state;
                                locateArgs[0] = state;
                                Object method = ReflectionCache.cache.get(-696610871);
                                if (method == null) {
                                    int classIndex = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 79;
                                    char classKey = (char) (49729 - TextUtils.getCapsMode("", 0, 0));
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class owner = (Class) ReflectionCache.loadClass(classIndex, classKey,
                                            (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 2571);
                                    byte zeroByte = (byte) 0;
                                    byte sameByte = (byte) zeroByte;
                                    Object[] name = new Object[1];
                                    decodeKeyBytes(zeroByte, sameByte, (byte) sameByte, name);
                                    String methodName = (String) name[0];
                                    Class[] types = new Class[13];
                                    types[0] = Object.class;
                                    types[1] = Object.class;
                                    Class<Integer> intType = int.class;
                                    types[2] = intType;
                                    types[3] = Object.class;
                                    types[4] = Object.class;
                                    types[5] = intType;
                                    types[6] = Object.class;
                                    types[7] = Object.class;
                                    types[8] = intType;
                                    types[9] = Object.class;
                                    types[10] = Object.class;
                                    types[11] = intType;
                                    types[12] = Object.class;
                                    method = owner.getMethod(methodName, types);
                                    ReflectionCache.cache.put(-696610871, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, locateArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            // A returned column equal to the second char's column takes this
                            // branch: the first output index comes from another reflective helper,
                            // and the second is computed directly as row * columns + column.
                            if (column == state.secondColumn) {
                                int step2 = decoderOddCounter + 89;
                                decoderEvenCounter = step2 % 128;
                                int parity2 = step2 % 2;
                                int firstIndex;
                                try {
                                    Object[] shiftArgs = new Object[11];
                                    shiftArgs[10] = state;
                                    shiftArgs[9] = (int) columns;
                                    shiftArgs[8] = state;
                                    shiftArgs[7] = (int) columns;
                                    shiftArgs[6] = (int) columns;
                                    shiftArgs[5] = state;
                                    shiftArgs[4] = state;
                                    shiftArgs[3] = (int) columns;
                                    shiftArgs[2] = (int) columns;
                                    shiftArgs[1] = state;
                                    shiftArgs[0] = state;
                                    Object method = ReflectionCache.cache.get(1699246629);
                                    if (method == null) {
                                        float pointLength = PointF.length(0.0F, 0.0F);
                                        Class owner = (Class) ReflectionCache.loadClass((pointLength > 0.0F ? 1
                                                : pointLength == 0.0F ? 0 : -1) + 33,
                                                (char) (TextUtils.getOffsetBefore("", 0) + 54756),
                                                621 - android.os.Process.getGidForName(""));
                                        byte zeroByte = (byte) 0;
                                        byte oneByte = (byte) (zeroByte + 1);
                                        Object[] name = new Object[1];
                                        decodeKeyBytes(zeroByte, oneByte, (byte) (oneByte - 1), name);
                                        String methodName = (String) name[0];
                                        Class[] types = new Class[11];
                                        types[0] = Object.class;
                                        types[1] = Object.class;
                                        Class<Integer> intType = int.class;
                                        types[2] = intType;
                                        types[3] = intType;
                                        types[4] = Object.class;
                                        types[5] = Object.class;
                                        types[6] = intType;
                                        types[7] = intType;
                                        types[8] = Object.class;
                                        types[9] = intType;
                                        types[10] = Object.class;
                                        method = owner.getMethod(methodName, types);
                                        ReflectionCache.cache.put(1699246629, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, shiftArgs);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                // With 5 columns, secondRow 2 and secondColumn 3, the index is 2 *
                                // 5 + 3 = 13.
                                int secondIndex = state.secondRow * columns + state.secondColumn;
                                output[state.position] = table[firstIndex];
                                output[state.position + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                // Same row: both columns move one step left, wrapping at the edge.
                                // Adding columns - 1 before the modulo keeps the result
                                // non-negative, so column 0 with 5 columns becomes 4.
                                state.firstColumn = (state.firstColumn + columns - 1) % columns;
                                state.secondColumn = (state.secondColumn + columns - 1) % columns;
                                int firstIndex = state.firstRow * columns + state.firstColumn;
                                int secondIndex = state.secondRow * columns + state.secondColumn;
                                output[state.position] = table[firstIndex];
                                output[state.position + 1] = table[secondIndex];
                            } else {
                                // Otherwise each char keeps its own row and takes the other's
                                // column; with 5 columns, firstRow 1, firstColumn 0, secondRow 3
                                // and secondColumn 4 give indices 9 and 15.
                                int firstIndex = state.firstRow * columns + state.secondColumn;
                                int secondIndex = state.secondRow * columns + state.firstColumn;
                                output[state.position] = table[firstIndex];
                                output[state.position + 1] = table[secondIndex];
                            }
                        }
                        // Moves past the pair whichever branch ran.
                        state.position += 2;
                    }
                }
                // The XOR mask covers every output char, including one decoded on its own.
                for (int index = 0; index < length; index++) {
                    output[index] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            // The cause of a reflective failure is preferred over its wrapper, as in buildString.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * The unchecked cast to T is erased, so the throwable propagates unchanged whether checked or
     * not; the RuntimeException return type lets callers write throw rethrow(e), so the compiler
     * treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Passed as the third argument of the mixing call for each buildString position.
     */
    private static    long    seedValue;
    /**
     * Read by decodeKeyBytes only for strings longer than one byte; initKeys sets it to an empty
     * array.
     */
    private static    byte[]    keyBytes;
    private static    int    keyOffset;
    /**
     * Mapped in decodeText into the grid's column count.
     */
    private static   char   offsetChar;
    /**
     * Grid that decodeText maps and then indexes; a null value skips the mapping step.
     */
    private static   char[]   cipherChars;
    /**
     * Source chars for buildString, read at offset-based indices.
     */
    private static   char[]   charTable;
    // Counters advanced by the obfuscated control flow.
    private static   int   decoderEvenCounter;
    private static   int   decoderOddCounter;
    private static   int   evenCounter;
    private static   int   oddCounter;

    /**
     * Runs first in the static initializer, before the counters and tables are assigned.
     */
    static void initKeys() {
        keyBytes = new byte[0];
        keyOffset = 130;
    }
    static {
        initKeys();
        // The counters start at 0 and 1, which fixes the parity seen on the first call after class
        // load; the first getRatio, for example, computes step 1 + 9 = 10, which is even.
        decoderEvenCounter = 0;
        decoderOddCounter = 1;
        evenCounter = 0;
        oddCounter = 1;
        offsetChar = '\u7635';
        cipherChars = new char[0];
        charTable = new char[0];
        seedValue = 1993484809720784796L;
    }
}
