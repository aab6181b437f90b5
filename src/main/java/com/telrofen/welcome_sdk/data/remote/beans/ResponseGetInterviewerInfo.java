/*
 * Holds the interviewer id, name, role and photo read from an HTTP response, and rebuilds the JSON
 * key names and toString labels at run time from static tables instead of keeping them as
 * literals. parse reads the OkHttp body once, builds each key through decodeString and reads the
 * field from a JSONObject before calling the private constructor. decodeString resolves its helper
 * methods by reflection through MetadataSource.loadClass, keeps them in
 * MetadataSource.methodCache, and takes their one-character method names from decodeChunk. parse,
 * toString and every getter also advance the static accessTick/accessTock pair, so that state is
 * shared by all instances.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.MetadataSource;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseGetInterviewerInfo {
    /**
     * Name table read by decodeChunk; initNameTable sets it to an empty, non-null array before any
     * decode runs.
     */
    private static byte[] tableBytes;
    private static int decodeSeed;
    /**
     * Table of encoded shorts that decodeString reads in place of byteTable whenever byteTable is
     * null.
     */
    private static short[] shortTable;
    /**
     * Counter pair advanced inside decodeString; each assignment takes a sum modulo 128, so from
     * the starting values 0 and 1 both stay in 0..127.
     */
    private static int decodeTick;
    private static int decodeTock;
    /**
     * Counter pair advanced by parse, toString and the getters, kept in 0..127 by the same modulo
     * 128 step.
     */
    private static int accessTick;
    private static int accessTock;
    /**
     * Offset key: decodeString XORs it with the long mask, keeps the int part and adds it to table
     * indices, and also passes it raw to the index helper.
     */
    private static int keyInt;
    /**
     * Byte table whose null check decides whether decodeString reads bytes or shorts; the static
     * block sets it to an empty array and nothing in this class reassigns it.
     */
    private static byte[] byteTable;
    /**
     * Passed raw as the second argument to the length helper and, after masking, added to a length
     * read from a table.
     */
    private static int keySalt;
    /**
     * Passed as the third argument to the format helper that starts each decoded string.
     */
    private static int sessionId;

    /**
     * Set only by the constructor and never reassigned, so an instance keeps the values parse
     * read.
     */
    private String interviewerId;
    private String interviewerName;
    private String interviewerRole;
    private String interviewerPhoto;

    static {
        // Must run before any decodeString call in this block or elsewhere, because decodeChunk
        // reads tableBytes.
        initNameTable();
        decodeTick = 0;
        decodeTock = 1;
        accessTick = 0;
        accessTock = 1;
        keyInt = 722318202;
        byteTable = new byte[]{};
        keySalt = -66259309;
        sessionId = -580676874;
    }

    // Routes every call to the interviewer id reader; the int arguments are ignored.
    public static Object dispatch(Object[] args, int key, int keyComplement, int hash) {
        return readInterviewerId(args);
    }

    /**
     * Private, and parse is the only caller shown, so instances come only from a parsed response.
     */
    private ResponseGetInterviewerInfo(String interviewerId,
                                       String interviewerName,
                                       String interviewerRole,
                                       String interviewerPhoto) {
        this.interviewerId = interviewerId;
        this.interviewerName = interviewerName;
        this.interviewerRole = interviewerRole;
        this.interviewerPhoto = interviewerPhoto;
    }

    /**
     * Casts args[0], so an argument that is not this class throws ClassCastException before any
     * counter changes. It advances accessTock twice from the same base: with accessTick 0, round
     * is 25 and then exitRound is 87, leaving accessTock at 87.
     */
    private static Object readInterviewerId(Object[] args) {
        ResponseGetInterviewerInfo info = (ResponseGetInterviewerInfo) args[0];
        int tick = accessTick;
        int round = tick + 25;
        accessTock = round % 128;
        String interviewerId = info.interviewerId;
        int exitRound = tick + 87;
        accessTock = exitRound % 128;
        if (exitRound % 2 == 0) {
            // Deliberately fails on even rounds.
            int trap = 78 / 0;
        }
        return interviewerId;
    }

    /**
     * Writes accessTock + 55 modulo 128 into accessTick; with the starting accessTock of 1 the
     * round is 56.
     */
    public final String getInterviewerName() {
        int round = accessTock + 55;
        accessTick = round % 128;
        if (round % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return interviewerName;
    }

    /**
     * Reads accessTock once so both rounds share one base, and the second write replaces the
     * first. With tock 87, accessTick becomes 106 and then 196 % 128 = 68.
     */
    public final String getInterviewerRole() {
        int tock = accessTock;
        int round = tock + 19;
        accessTick = round % 128;
        String role = this.interviewerRole;
        int exitRound = tock + 109;
        accessTick = exitRound % 128;
        if (exitRound % 2 != 0) {
            // Deliberately fails on odd rounds.
            int trap = 10 / 0;
        }
        return role;
    }

    /**
     * Same two-round pattern with no condition: only the second write survives, so with tock 1
     * accessTick ends at 60.
     */
    public final String getInterviewerPhoto() {
        int tock = accessTock;
        int round = tock + 89;
        accessTick = round % 128;
        String photo = interviewerPhoto;
        int exitRound = tock + 59;
        accessTick = exitRound % 128;
        return photo;
    }

    @Override
    public String toString() {
        // Builds one label-plus-value segment per field in the order id, name, role, photo, each
        // value followed by a quote mark and the last also by a closing brace. Each label comes
        // from decodeString, whose arguments mix fixed constants with framework calls made on
        // fixed inputs.
        StringBuilder sb = new StringBuilder();
        byte idXor = (byte) (TextUtils.getOffsetBefore("", 0) - 27);
        float maxVolume = AudioTrack.getMaxVolume();
        short idOffset = (short) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
        int idStart = 687782470 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int idLengthSeed = android.os.Process.getGidForName("") - 83;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int idFormatSeed = -560948196 + (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        Object[] idLabel = new Object[1];
        decodeString(idXor, idOffset, idStart, idLengthSeed, idFormatSeed, idLabel);
        // intern() returns the canonical copy of the decoded label; a null field would be appended
        // as the text null, but parse never stores a null id.
        sb.append(((String) idLabel[0]).intern()).append(interviewerId).append('\'');

        byte nameXor = (byte) (-56 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        short nameOffset = (short) (ViewConfiguration.getPressedStateDuration() >> 16);
        int nameStart = ExpandableListView.getPackedPositionType(0L) + 687782514;
        int nameLengthSeed = -36 - AndroidCharacter.getMirror('0');
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int nameFormatSeed = -560948233 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] nameLabel = new Object[1];
        decodeString(nameXor, nameOffset, nameStart, nameLengthSeed, nameFormatSeed, nameLabel);
        // The name segment repeats the id pattern with its own constants; the shown code does not
        // depend on the label decoding to a particular text.
        sb.append(((String) nameLabel[0]).intern()).append(interviewerName).append('\'');

        byte roleXor = (byte) (-43 - Color.argb(0, 0, 0, 0));
        short roleOffset = (short) (MotionEvent.axisFromString("") + 1);
        int roleStart = KeyEvent.getDeadChar(0, 0) + 687782532;
        int roleLengthSeed = TextUtils.lastIndexOf("", '0', 0, 0) - 83;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int roleFormatSeed = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 560948235;
        Object[] roleLabel = new Object[1];
        decodeString(roleXor, roleOffset, roleStart, roleLengthSeed, roleFormatSeed, roleLabel);
        sb.append(((String) roleLabel[0]).intern()).append(interviewerRole).append('\'');

        byte photoXor = (byte) (60 - Drawable.resolveOpacity(0, 0));
        short photoOffset = (short) (TextUtils.indexOf("", '0') + 1);
        int photoStart = Color.alpha(0) + 687782545;
        int photoLengthSeed = TextUtils.lastIndexOf("", '0') - 83;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int photoFormatSeed = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 560948233;
        Object[] photoLabel = new Object[1];
        decodeString(photoXor, photoOffset, photoStart, photoLengthSeed, photoFormatSeed, photoLabel);
        // The photo segment finishes the string with a quote and a closing brace instead of a lone
        // quote mark.
        String result = sb.append(((String) photoLabel[0]).intern()).append(interviewerPhoto).append("'}").toString();
        // Advances the shared counter only after the string is complete, so a failure in
        // decodeString leaves accessTick unchanged.
        int round = accessTock + 35;
        accessTick = round % 128;
        if (round % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    public static ResponseGetInterviewerInfo parse(ResponseBody responseBody) throws IOException, JSONException {
        // ResponseBody.string() reads and closes the body, so each body can be parsed only once; a
        // read failure surfaces as IOException.
        String body = responseBody.string();
        // Throws JSONException when the text is not a JSON object, before any key is decoded.
        JSONObject json = new JSONObject(body);

        float minVolume = AudioTrack.getMinVolume();
        byte idXor = (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 100);
        short idOffset = (short) KeyEvent.normalizeMetaState(0);
        int idStart = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 687782562;
        float length = PointF.length(0.0F, 0.0F);
        int idLengthSeed = -84 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        int idFormatSeed = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 560948173;
        Object[] idKey = new Object[1];
        decodeString(idXor, idOffset, idStart, idLengthSeed, idFormatSeed, idKey);
        // optString yields an empty string when the id key is absent, so a missing id still
        // produces an instance.
        String id = json.optString(((String) idKey[0]).intern());

        byte nameXor = (byte) (View.combineMeasuredStates(0, 0) - 41);
        short nameOffset = (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int nameStart = 687782577 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int nameLengthSeed = ExpandableListView.getPackedPositionChild(0L) - 83;
        int nameFormatSeed = TextUtils.getOffsetBefore("", 0) - 560948173;
        Object[] nameKey = new Object[1];
        decodeString(nameXor, nameOffset, nameStart, nameLengthSeed, nameFormatSeed, nameKey);
        // getString throws JSONException when the key is absent, so a missing name aborts the
        // parse.
        String name = json.getString(((String) nameKey[0]).intern());

        byte photoXor = (byte) (KeyEvent.keyCodeFromString("") + 94);
        short photoOffset = (short) (ViewConfiguration.getPressedStateDuration() >> 16);
        float complexToFloat = TypedValue.complexToFloat(0);
        int photoStart = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 687782591;
        int photoLengthSeed = -85 - MotionEvent.axisFromString("");
        int photoFormatSeed = Drawable.resolveOpacity(0, 0) - 560948181;
        Object[] photoKey = new Object[1];
        decodeString(photoXor, photoOffset, photoStart, photoLengthSeed, photoFormatSeed, photoKey);
        // The photo is read before the role, so when both keys are absent the exception names the
        // photo key.
        String photo = json.getString(((String) photoKey[0]).intern());

        byte roleXor = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 27);
        short roleOffset = (short) Color.red(0);
        int roleStart = TextUtils.getTrimmedLength("") + 687782597;
        int roleLengthSeed = KeyEvent.normalizeMetaState(0) - 84;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int roleFormatSeed = -560948162 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] roleKey = new Object[1];
        decodeString(roleXor, roleOffset, roleStart, roleLengthSeed, roleFormatSeed, roleKey);
        // The role is the last key read; any earlier failure has already ended parse before this
        // point.
        String role = json.getString(((String) roleKey[0]).intern());

        // The constructor takes id, name, role, photo, which differs from the order the keys were
        // read in.
        ResponseGetInterviewerInfo info = new ResponseGetInterviewerInfo(id, name, role, photo);
        // The counter advances only once every key has been read, so a failed parse leaves
        // accessTock unchanged.
        int round = accessTick + 91;
        accessTock = round % 128;
        return info;
    }

    // Decodes an obfuscated string into out[0], resolving its helper methods by reflection.
    private static void decodeString(byte xorKey, short charOffset, int startIndex, int lengthSeed, int formatSeed,
            Object[] out) {
        // Every failure inside, checked or not, ends in sneakyThrow and leaves the method without
        // being declared.
        try {
            // Carries index, current, previous and count between the format helper and the
            // character loop.
            DecodeState state = new DecodeState();
            StringBuilder sb = new StringBuilder();
            int salt = keySalt;
            Throwable failure;
            // Each successful path returns from inside this block; a reflective failure sets
            // failure and breaks out to the unwrapping code after it.
            decode: {
                int length;
                try {
                    Object[] lengthArgs = new Object[2];
                    lengthArgs[1] = salt;
                    lengthArgs[0] = lengthSeed;
                    // On a cache miss the helper class is loaded, its method name built by
                    // decodeChunk, and the Method stored; later calls reuse it. The same key is
                    // used for the index helper below, so both share one cached Method.
                    Object lengthMethod = MetadataSource.methodCache.get(-951936524);
                    if (lengthMethod == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        long laterThreadTime = SystemClock.currentThreadTimeMillis();
                        Class lengthClass = (Class) MetadataSource.loadClass((complexToFloat > 0.0F ? 1
                                : complexToFloat == 0.0F ? 0 : -1) + 42,
                                (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1),
                                2970 - (laterThreadTime < -1L ? -1 : laterThreadTime == -1L ? 0 : 1));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] nameOut = new Object[1];
                        decodeChunk(zero, zeroCopy, (byte) zeroCopy, nameOut);
                        String methodName = (String) nameOut[0];
                        Class[] paramTypes = new Class[2];
                        paramTypes[1] = paramTypes[0] = int.class;
                        // getMethod finds only public methods, and invoke with a null receiver
                        // requires a static one.
                        lengthMethod = lengthClass.getMethod(methodName, paramTypes);
                        MetadataSource.methodCache.put(-951936524, lengthMethod);
                    }
                    // Unboxing a null return throws NullPointerException, which the catch turns
                    // into failure.
                    length = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                int tableMode;
                // A length of -1 switches to table mode, where the real length is read from
                // byteTable or shortTable.
                if (length == -1) {
                    int tick = decodeTock + 85;
                    decodeTick = tick % 128;
                    tableMode = 1;
                } else {
                    tableMode = 0;
                }
                if (tableMode != 0) {
                    // Works through a local copy of the reference, so the decoded array replaces
                    // only the local table.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tick = decodeTock + 37;
                        decodeTick = tick % 128;
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        int position = 0;
                        while (position < tableLength) {
                            int round = decodeTick + 67;
                            decodeTock = round % 128;
                            if (round % 2 == 0) {
                                byte raw = table[position];
                                byte value;
                                try {
                                    Object[] byteArgs = {(int) raw};
                                    Object byteMethod = MetadataSource.methodCache.get(1396295252);
                                    if (byteMethod == null) {
                                        int classKey = 30 - Color.green(0);
                                        char classSeed = (char) (58908 - AndroidCharacter.getMirror('0'));
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        Class byteClass = (Class) MetadataSource.loadClass(classKey, classSeed,
                                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2938);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        Object[] nameOut = new Object[1];
                                        decodeChunk(zero, zeroCopy, (byte) (zeroCopy + 5), nameOut);
                                        byteMethod = byteClass.getMethod((String) nameOut[0], int.class);
                                        MetadataSource.methodCache.put(1396295252, byteMethod);
                                    }
                                    value = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                                decoded[position] = value;
                                continue;
                            }
                            // Stores the helper's result and advances position; with the empty
                            // byteTable set in the static block the loop body never runs.
                            byte raw = table[position];
                            byte value;
                            try {
                                Object[] byteArgs = {(int) raw};
                                Object byteMethod = MetadataSource.methodCache.get(1396295252);
                                if (byteMethod == null) {
                                    Class byteClass = (Class) MetadataSource.loadClass((ViewConfiguration.getDoubleTapTimeout()
                                            >> 16) + 30, (char) (58860 - ExpandableListView.getPackedPositionGroup(0L)),
                                            2939 - TextUtils.getCapsMode("", 0, 0));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decodeChunk(zero, zeroCopy, (byte) (zeroCopy + 5), nameOut);
                                    byteMethod = byteClass.getMethod((String) nameOut[0], int.class);
                                    MetadataSource.methodCache.put(1396295252, byteMethod);
                                }
                                value = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            decoded[position] = value;
                            position++;
                        }
                        int doneTick = decodeTock + 35;
                        decodeTick = doneTick % 128;
                        // The decoded copy replaces only the local table; byteTable itself keeps
                        // its original contents.
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] sourceTable = byteTable;
                        // Snapshot of keyInt for the index helper's second argument, kept apart
                        // from the masked use below.
                        int offsetKey = keyInt;
                        int index;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = offsetKey;
                            indexArgs[0] = startIndex;
                            // Shares cache key -951936524 with the length helper, so whichever
                            // lookup runs first stores the Method both use.
                            Object indexMethod = MetadataSource.methodCache.get(-951936524);
                            if (indexMethod == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class indexClass = (Class) MetadataSource.loadClass(42
                                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        (char) (KeyEvent.getMaxKeyCode() >> 16), TextUtils.lastIndexOf("", '0') + 2970);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] nameOut = new Object[1];
                                decodeChunk(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                String methodName = (String) nameOut[0];
                                Class[] paramTypes = new Class[2];
                                paramTypes[1] = paramTypes[0] = int.class;
                                indexMethod = indexClass.getMethod(methodName, paramTypes);
                                MetadataSource.methodCache.put(-951936524, indexMethod);
                            }
                            index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        // XOR with the long mask and the casts keep only the low bits, so the
                        // length is a byte plus the masked salt and can be negative.
                        length = (byte) ((byte) (int) (sourceTable[index] ^ 0x3f7f3e75fc0cf6c0L)
                                + (int) (keySalt ^ 0x3f7f3e75fc0cf6c0L));
                    } else {
                        // Without a byte table the length comes from shortTable at startIndex plus
                        // the masked keyInt, narrowed to a short.
                        length = (short) ((short) (int) (shortTable[startIndex
                                + (int) (keyInt ^ 0x3f7f3e75fc0cf6c0L)] ^ 0x3f7f3e75fc0cf6c0L)
                                + (int) (keySalt ^ 0x3f7f3e75fc0cf6c0L));
                    }
                }
                // A zero or negative length skips decoding and returns the still-empty builder as
                // the result.
                if (length > 0) {
                    // The start index points at the end of the run because the loop below reads
                    // the table with index--, walking backwards; table mode adds one to the
                    // position.
                    state.index = startIndex + length - 2 + (int) (keyInt ^ 0x3f7f3e75fc0cf6c0L) + tableMode;
                    int formatKey = sessionId;
                    Object formatted;
                    try {
                        // The helper gets state, formatSeed, sessionId and the builder, in that
                        // parameter order.
                        Object[] formatArgs = new Object[4];
                        formatArgs[3] = sb;
                        formatArgs[2] = formatKey;
                        formatArgs[1] = formatSeed;
                        formatArgs[0] = state;
                        Object formatMethod = MetadataSource.methodCache.get(-1101221274);
                        if (formatMethod == null) {
                            int classKey = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 30;
                            char classSeed = (char) (50074 - TextUtils.indexOf("", '0', 0));
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class formatClass = (Class) MetadataSource.loadClass(classKey, classSeed,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 3072);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] nameOut = new Object[1];
                            decodeChunk(zero, zeroCopy, (byte) (zeroCopy | 6), nameOut);
                            String methodName = (String) nameOut[0];
                            Class[] paramTypes = new Class[4];
                            paramTypes[0] = Object.class;
                            paramTypes[2] = paramTypes[1] = int.class;
                            paramTypes[3] = Object.class;
                            formatMethod = formatClass.getMethod(methodName, paramTypes);
                            MetadataSource.methodCache.put(-1101221274, formatMethod);
                        }
                        formatted = ((Method) formatMethod).invoke(null, formatArgs);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    ((StringBuilder) formatted).append(state.current);
                    // Each later character is an offset from the one before it, so previous must
                    // hold the first character before the loop starts.
                    state.previous = state.current;
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int position = 0; position < tableLength; position++) {
                            decoded[position] = (byte) (int) (table[position] ^ 0x3f7f3e75fc0cf6c0L);
                        }
                        table = decoded;
                    }
                    int useBytes;
                    // useBytes is 1 exactly when byteTable is non-null, making the loop read bytes
                    // rather than shorts.
                    if (table != null) {
                        int tick = decodeTock + 79;
                        decodeTick = tick % 128;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    // Starts at 1 because the first character is already appended, so the loop
                    // adds length - 1 more.
                    state.count = 1;
                    while (state.count < length) {
                        int round = decodeTick + 67;
                        decodeTock = round % 128;
                        if (round % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        if (useBytes != 0) {
                            // Each character is previous + ((raw + charOffset) ^ xorKey), narrowed
                            // to char. With previous 97, raw 3, charOffset 0 and xorKey 1, (3 ^ 1)
                            // = 2 gives 99.
                            byte raw = (byte) (int) (byteTable[state.index--] ^ 0x3f7f3e75fc0cf6c0L);
                            state.current = (char) (state.previous + ((byte) (raw + charOffset) ^ xorKey));
                        } else {
                            short raw = (short) (int) (shortTable[state.index--] ^ 0x3f7f3e75fc0cf6c0L);
                            state.current = (char) (state.previous + ((short) (raw + charOffset) ^ xorKey));
                        }
                        // Appends to sb, the builder whose content becomes out[0].
                        sb.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // The result is returned through out[0] because the method itself returns nothing.
                out[0] = sb.toString();
                return;
            }
            // Reflective calls wrap a helper's exception in InvocationTargetException, so the
            // cause is thrown in place of the wrapper when it exists.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    public final String getInterviewerId() {
        // dispatch ignores its int arguments, so the id comes from readInterviewerId.
        return (String) dispatch(new Object[]{this}, 163521424, -163521424, System.identityHashCode(this));
    }

    // Builds a short reflective method name from the name table.
    private static void decodeChunk(byte b, int i, short s, Object[] out) {
        // Builds a name of 1 - 2 * i bytes, starting at s + 110 and adding one table step per
        // further byte. With the b and i of 0 that every shown caller passes, the array holds one
        // byte and the loop returns after its first store, so the name is one character set by s
        // alone and the table is not read.
        int tableIndex = 4 - b * 2;
        byte[] table = tableBytes;
        int value = s + 110;
        int doubled = i * 2;
        byte[] chars = new byte[1 - doubled];
        int last = 0 - doubled;
        int position = 0;
        if (table == null) {
            tableIndex++;
            value += last;
        }
        while (true) {
            chars[position] = (byte) value;
            if (position == last) {
                // The hibyte constructor with 0 maps each byte straight to a char.
                out[0] = new String(chars, 0);
                return;
            }
            position++;
            byte step = table[tableIndex];
            tableIndex++;
            value += step;
        }
    }

    /**
     * Package-private and also run from the static block; calling it again resets tableBytes and
     * decodeSeed.
     */
    static void initNameTable() {
        tableBytes = new byte[]{};
        decodeSeed = 254;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so the throwable passes through unchanged even
        // when it is a checked exception.
        throw (T) thrown;
    }
}
