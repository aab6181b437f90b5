/*
 * Loads a list of FaceInfo rows for a Room query and rebuilds the names of the columns it reads at
 * run time. call() hands off to readFaceInfos(), which runs the query on the DAO's database, gets
 * each of the four column names from decode(), resolves their indexes and turns each cursor row
 * into a FaceInfo. decode() works from a character table and a key, passing both through helper
 * methods that it looks up by reflection and caches in MetadataSource.cache; buildMethodName()
 * supplies the names of those helpers. The static counters are shared by every instance, and their
 * parities choose branches in readFaceInfos() and decode(). finalize() releases the query.
 */
package com.telrofen.welcome_sdk.data.local.db.dao;

import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.MetadataSource;
import com.telrofen.welcome_sdk.data.local.FaceInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds the DAO and the prepared query that call() reads from. The query is released only by
 * finalize(), so it stays usable for repeated call() invocations until the instance is collected.
 */
class FaceInfoListCallable implements Callable {
    /**
     * Byte steps read by buildMethodName(). The static block calls initDecodeKeys(), so this field
     * is non-null once the class is loaded.
     */
    private static byte[] decodeKeys = null;
    private static int decodeSeed;
    /**
     * These four counters are kept modulo 128 and shared by all instances. Each update reads one
     * counter and writes the other, and the parity of the sum picks a branch in readFaceInfos()
     * and decode().
     */
    private static int tempIndexA;
    private static int tempIndexB;
    private static int stateIndex;
    private static int stateToggle;
    /**
     * decode() passes this value through the reflective char converter and uses the result as key,
     * the number of columns in each row of the table.
     */
    private static char marker;
    /**
     * Character table that decode() converts entry by entry before using it for lookups. Entries
     * are addressed as row * key + column.
     */
    private static char[] keyChars;
    /**
     * Supplies the database that readFaceInfos() queries.
     */
    private FaceInfoDao_Impl dao;
    /**
     * Prepared statement run by readFaceInfos(). finalize() releases it.
     */
    private RoomSQLiteQuery query;

    static {
        // Fills decodeKeys and decodeSeed before any call can reach buildMethodName().
        initDecodeKeys();
        tempIndexA = 0;
        tempIndexB = 1;
        stateIndex = 0;
        stateToggle = 1;
        marker = (char) 30263;
        keyChars = new char[]{};
    }

    /**
     * Only stores the DAO and the query. Nothing executes until call() is invoked.
     */
    FaceInfoListCallable(FaceInfoDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Runs the read on whichever thread calls it and returns the list unchanged. The counter
     * updates around the read have no effect on the result.
     */
    @Override
    public Object call() throws Exception {
        int zero = 2 % 2;
        stateIndex = (stateToggle + 31) % 128;
        int parity = (stateToggle + 31) % 2;
        List faceInfos = this.readFaceInfos();
        stateIndex = (stateToggle + 61) % 128;
        int parity2 = (stateToggle + 61) % 2;
        return faceInfos;
    }

    /**
     * Rows come back in cursor order, and a query with no rows gives an empty list rather than
     * null. Any failure, including a column that is missing, is rethrown unchecked through
     * rethrow() after the finally block has closed the cursor.
     */
    private List<FaceInfo> readFaceInfos() throws Exception {
        try {
            int zero = 2 % 2;
            // The false argument tells DBUtil not to copy the cursor, and null means there is no
            // cancellation signal.
            Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
            try {
                Object[] idName = new Object[1];
                // decode() rebuilds each column name into a one-slot array, and the name is
                // interned before the lookup. getColumnIndexOrThrow throws
                // IllegalArgumentException when the cursor has no column of that name.
                decode((byte) (80 - View.MeasureSpec.getMode(0)), (ViewConfiguration.getFadingEdgeLength() >> 16) + 12, "", idName);
                int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) idName[0]).intern());
                Object[] firstName = new Object[1];
                decode((byte) (View.getDefaultSize(0, 0) + 61), TextUtils.indexOf("", '0', 0, 0) + 12, "", firstName);
                int firstTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) firstName[0]).intern());
                // Only the sign of this timeout is used below: as -1, 0 or 1 it is added to 12 to
                // form the length passed to decode().
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                Object[] secondName = new Object[1];
                decode((byte) (View.resolveSize(0, 0) + 114), (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)) + 12, "", secondName);
                int secondTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) secondName[0]).intern());
                Object[] thirdName = new Object[1];
                decode((byte) (91 - Color.red(0)), 13 - (ViewConfiguration.getPressedStateDuration() >> 16), "", thirdName);
                int thirdTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) thirdName[0]).intern());
                // Sized to the row count up front, so the list does not have to grow while rows
                // are added.
                List<FaceInfo> faceInfos = new ArrayList<>(cursor.getCount());

                // The cursor starts before the first row, so the first moveToNext() lands on row
                // one. With zero rows the loop body never runs.
                while (cursor.moveToNext()) {
                    int step = stateIndex + 61;
                    stateToggle = step % 128;
                    if (step % 2 != 0) {
                        long id = cursor.getLong(idColumn);
                        String firstText;
                        // Any of the three text columns may be NULL. isNull() is checked first, so
                        // a NULL becomes a null field instead of going through getString().
                        if (cursor.isNull(firstTextColumn)) {
                            stateToggle = (stateIndex + 17) % 128;
                            int parity = (stateIndex + 17) % 2;
                            stateToggle = (stateIndex + 113) % 128;
                            parity = (stateIndex + 113) % 2;
                            firstText = null;
                        } else {
                            firstText = cursor.getString(firstTextColumn);
                        }

                        String secondText;
                        if (cursor.isNull(secondTextColumn)) {
                            stateToggle = (stateIndex + 7) % 128;
                            int parity = (stateIndex + 7) % 2;
                            secondText = null;
                        } else {
                            secondText = cursor.getString(secondTextColumn);
                        }

                        // Same null handling as the two columns above, written inline.
                        String thirdText = cursor.isNull(thirdTextColumn) ? null : cursor.getString(thirdTextColumn);
                        // FaceInfo takes the id and then the three texts, in column order.
                        faceInfos.add(new FaceInfo(id, firstText, secondText, thirdText));
                        int nextStep = stateIndex + 81;
                        stateToggle = nextStep % 128;
                        if (nextStep % 2 == 0) {
                            int unused = 2 % 3;
                        }
                        continue;
                    }

                    cursor.getLong(idColumn);
                    cursor.isNull(firstTextColumn);
                    ((Object) null).hashCode();
                    throw null;
                }

                return faceInfos;
            } finally {
                // Runs on both the return and the throw path, so the cursor is closed before any
                // exception leaves the method.
                cursor.close();
            }
        } catch (Throwable thrown) {
            // Catches every throwable, including checked ones, and passes it on without wrapping.
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes an obfuscated string pair by pair against the key table and stores it in {@code out[0]}.
     */
    private static void decode(byte offset, int length, String encoded, Object[] out) {
        try {
            int zero = 2 % 2;

            char[] input;
            // With length 0 no input character is read, and out[0] gets a zero-length string.
            if (encoded != null) {
                input = encoded.toCharArray();
            } else {
                input = null;
            }

            // CipherState holds the position of the current pair. It also holds the row and column
            // fields that the branches below read after each lookup call.
            CipherState state = new CipherState();
            char[] table = keyChars;
            Throwable failure;
            // Every reflective failure leaves this block by break with failure set. Normal
            // completion returns from inside the block, so the code after it runs only on failure.
            decoding:
            {
                // Each table character is passed through the cached converter, and the converted
                // copy replaces table for the rest of the call. keyChars itself is not written.
                if (table != null) {
                    int tableLength = table.length;
                    char[] converted = new char[tableLength];
                    int position = 0;
                    while (position < tableLength) {
                        tempIndexA = (tempIndexB + 43) % 128;
                        if ((tempIndexB + 43) % 2 != 0) {
                            char raw = table[position];
                            char convertedChar;
                            try {
                                Object[] arguments = {(int) raw};
                                // The converter Method is cached under id 529045432. The loop's
                                // two branches and the key step share this entry, so the first
                                // lookup serves all later calls.
                                Object method = MetadataSource.cache.get(529045432);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class owner = (Class) MetadataSource.resolveClass((minVolume > 0.0F ? 1
                                            : minVolume == 0.0F ? 0 : -1) + 30, (char) (Color.green(0) + 3147),
                                            (ViewConfiguration.getPressedStateDuration() >> 16) + 1100);
                                    byte zeroByte = (byte) 0;
                                    Object[] methodName = new Object[1];
                                    buildMethodName(zeroByte, (byte) (zeroByte | 0x33), zeroByte, methodName);
                                    // Looked up as a public method that takes one int.
                                    // invoke(null, ...) means the method must be static.
                                    method = owner.getMethod((String) methodName[0], int.class);
                                    MetadataSource.cache.put(529045432, method);
                                }
                                // Method.invoke returns a boxed value, hence the cast through
                                // Character.
                                convertedChar = (Character) ((Method) method).invoke(null, arguments);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            converted[position] = convertedChar;
                            position %= 0;
                            continue;
                        }
                        char raw = table[position];
                        char convertedChar;
                        try {
                            Object[] arguments = {(int) raw};
                            Object method = MetadataSource.cache.get(529045432);
                            if (method == null) {
                                Class owner = (Class) MetadataSource.resolveClass(30
                                        - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 3147),
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1100);
                                byte zeroByte = (byte) 0;
                                Object[] methodName = new Object[1];
                                buildMethodName(zeroByte, (byte) (zeroByte | 0x33), zeroByte, methodName);
                                method = owner.getMethod((String) methodName[0], int.class);
                                MetadataSource.cache.put(529045432, method);
                            }
                            convertedChar = (Character) ((Method) method).invoke(null, arguments);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        converted[position] = convertedChar;
                        position++;
                    }
                    table = converted;
                }

                // key is the width of the table: the cell at row r, column c sits at index r * key
                // + c.
                char markerChar = marker;
                char key;
                try {
                    Object[] arguments = {(int) markerChar};
                    Object method = MetadataSource.cache.get(529045432);
                    if (method == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        Class owner = (Class) MetadataSource.resolveClass(30
                                - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                (char) ((android.os.Process.myTid() >> 22) + 3147), TextUtils.indexOf("", '0') + 1101);
                        byte zeroByte = (byte) 0;
                        Object[] methodName = new Object[1];
                        buildMethodName(zeroByte, (byte) (zeroByte | 0x33), zeroByte, methodName);
                        method = owner.getMethod((String) methodName[0], int.class);
                        MetadataSource.cache.put(529045432, method);
                    }
                    key = (Character) ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    failure = e;
                    break decoding;
                }

                char[] result = new char[length];
                int pairLength;
                // With an odd length the last character has no partner. It is decoded alone by
                // subtracting offset, and the pair loop stops one short. For a length of 13, index
                // 12 is handled here and the pairs cover 0 to 11.
                if (length % 2 != 0) {
                    tempIndexA = (tempIndexB + 107) % 128;
                    int parity = (tempIndexB + 107) % 2;
                    pairLength = length - 1;
                    result[pairLength] = (char) (input[pairLength] - offset);
                    tempIndexA = (tempIndexB + 25) % 128;
                    parity = (tempIndexB + 25) % 2;
                } else {
                    pairLength = length;
                }

                // Characters are processed two at a time, and state.position advances by 2 after
                // each pair.
                if (pairLength > 1) {
                    tempIndexB = (tempIndexA + 3) % 128;
                    int parity = (tempIndexA + 3) % 2;
                    state.position = 0;
                    while (state.position < pairLength) {
                        tempIndexB = (tempIndexA + 121) % 128;
                        parity = (tempIndexA + 121) % 2;
                        state.first = input[state.position];
                        state.second = input[state.position + 1];
                        // Two identical characters skip the table lookup; each is simply shifted
                        // down by offset.
                        if (state.first == state.second) {
                            tempIndexB = (tempIndexA + 17) % 128;
                            parity = (tempIndexA + 17) % 2;
                            result[state.position] = (char) (state.first - offset);
                            result[state.position + 1] = (char) (state.second - offset);
                            tempIndexA = (tempIndexB + 71) % 128;
                            parity = (tempIndexB + 71) % 2;
                        } else {
                            int lookup;
                            try {
                                // The helper receives only state and key. The row and column
                                // fields read in the branches below are taken from state after it
                                // returns, and its int result is compared with secondColumn to
                                // choose a branch.
                                Object[] arguments = new Object[]{state, state, (int) key, state, state, (int) key,
                                        state, state, (int) key, state, state, (int) key, state};
                                Object method = MetadataSource.cache.get(-696610871);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class owner = (Class) MetadataSource.resolveClass((android.os.Process.myPid() >> 22) + 79,
                                            (char) (49729 - View.getDefaultSize(0, 0)),
                                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2570);
                                    byte zeroByte = (byte) 0;
                                    byte sameByte = (byte) zeroByte;
                                    Object[] methodName = new Object[1];
                                    buildMethodName(zeroByte, sameByte, (byte) sameByte, methodName);
                                    Class[] parameterTypes = new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class};
                                    method = owner.getMethod((String) methodName[0], parameterTypes);
                                    MetadataSource.cache.put(-696610871, method);
                                }
                                lookup = (Integer) ((Method) method).invoke(null, arguments);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }

                            // When the result equals secondColumn, a second helper supplies the
                            // first index. The second index is computed directly: with key 5, row
                            // 2 and column 3 it is 2*5+3 = 13.
                            if (lookup == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] arguments = new Object[]{state, state, (int) key, (int) key, state, state,
                                            (int) key, (int) key, state, (int) key, state};
                                    Object method = MetadataSource.cache.get(1699246629);
                                    if (method == null) {
                                        Class owner = (Class) MetadataSource.resolveClass((ViewConfiguration.getKeyRepeatTimeout()
                                                >> 16) + 33, (char) (KeyEvent.normalizeMetaState(0) + 54756),
                                                (ViewConfiguration.getScrollBarSize() >> 8) + 622);
                                        byte zeroByte = (byte) 0;
                                        byte oneByte = (byte) (zeroByte + 1);
                                        Object[] methodName = new Object[1];
                                        buildMethodName(zeroByte, oneByte, (byte) (oneByte - 1), methodName);
                                        Class[] parameterTypes = new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class, int.class,
                                                Object.class};
                                        method = owner.getMethod((String) methodName[0], parameterTypes);
                                        MetadataSource.cache.put(1699246629, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, arguments);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                                int secondIndex = state.secondRow * key + state.secondColumn;
                                result[state.position] = table[firstIndex];
                                result[state.position + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                tempIndexB = (tempIndexA + 95) % 128;
                                parity = (tempIndexA + 95) % 2;
                                state.firstColumn = (state.firstColumn + key - 1) % key;
                                state.secondColumn = (state.secondColumn + key - 1) % key;
                                int firstIndex = state.firstRow * key + state.firstColumn;
                                int secondIndex = state.secondRow * key + state.secondColumn;
                                result[state.position] = table[firstIndex];
                                result[state.position + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * key + state.secondColumn;
                                int secondIndex = state.secondRow * key + state.firstColumn;
                                result[state.position] = table[firstIndex];
                                result[state.position + 1] = table[secondIndex];
                            }
                        }
                        state.position += 2;
                    }
                }

                // The final pass XORs every output character, including the odd trailing one, with
                // the same constant.
                for (int index = 0; index < length; index++) {
                    tempIndexA = (tempIndexB + 95) % 128;
                    int parity = (tempIndexB + 95) % 2;
                    result[index] ^= 13722;
                }

                out[0] = new String(result);
                return;
            }

            // Reflection wraps a helper's exception in InvocationTargetException, so the cause is
            // thrown when present; otherwise the caught throwable itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the RoomSQLiteQuery to Room's pool only when the garbage collector finalizes this
     * object, so the query stays valid for as long as call() can still be invoked.
     */
    @Override
    protected void finalize() {
        int zero = 2 % 2;
        stateIndex = (stateToggle + 105) % 128;
        int parity = (stateToggle + 105) % 2;
        this.query.release();
        stateIndex = (stateToggle + 67) % 128;
        parity = (stateToggle + 67) % 2;
    }

    /**
     * Builds a string of halfLength * 2 + 1 bytes. The first byte is start + 71, and each later
     * byte subtracts the next decodeKeys entry, starting at index offset * 2 + 4. With halfLength
     * 0 the array has one byte and the loop returns on its first pass without reading any key. new
     * String(bytes, 0) turns each byte into a char whose high byte is zero.
     */
    private static void buildMethodName(byte halfLength, int start, short offset, Object[] out) {
        int lastIndex = halfLength * 2;
        int value = start + 71;
        int keyIndex = offset * 2 + 4;
        byte[] keys = decodeKeys;
        byte[] bytes = new byte[lastIndex + 1];
        int index = -1;
        // This adjustment applies only when decodeKeys is null, which cannot happen once
        // initDecodeKeys() has run.
        if (keys == null) {
            keyIndex++;
            value += -lastIndex;
        }

        while (true) {
            index++;
            bytes[index] = (byte) value;
            if (index == lastIndex) {
                out[0] = new String(bytes, 0);
                return;
            }

            int delta = -keys[keyIndex];
            keyIndex++;
            value += delta;
        }
    }

    /**
     * Called from the static initializer. Calling it again just resets the table and the seed.
     */
    static void initDecodeKeys() {
        decodeKeys = new byte[]{};
        decodeSeed = 70;
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
