/*
 * Builds the Dagger bindings for an ID capture kit: the kit provider picks a working folder,
 * copies a raw segmentation model there and constructs the kit with a thread count set from the
 * CPU cores. An Observable wrapper runs that provider lazily on a background thread. Log messages,
 * a preference key and file names are not written as plain literals; they are rebuilt at run time
 * by decodeShifted or decodeBlocks from lengths and parameters computed on the spot. Both decoders
 * depend on static tables that the static initializer fills, and they reach helper routines by
 * reflection through MethodCache.
 */
package com.telrofen.welcome_sdk.commons.capture;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.core_light.R;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.recogkitandroid.RecogKitInitException;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.ModelFileUtils;
import com.obfuscation.runtime.BlockCipherState;
import com.obfuscation.runtime.CharCursor;
import com.obfuscation.runtime.reflect.MethodCache;

import dagger.Lazy;
import dagger.Provides;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Method;

import timber.log.Timber;

@dagger.Module
public final class IdCaptureModule {
    /**
     * Byte table read by decodeBytes as running-sum deltas; decodeBlocks also uses its length as
     * an argument to decodeBytes, so initTable must run before either decoder.
     */
    private static byte[] byteTable;
    private static int tableSeed;
    /**
     * Passed as the second int argument to the per-character transform in decodeShifted, once for
     * every decoded character.
     */
    private static int shiftKey;
    /**
     * Packed round keys for decodeBlocks; after unpacking there must be at least 18 entries,
     * because indexes 16 and 17 are read after the rounds.
     */
    private static int[] blockKeys;
    /**
     * These counters stay in 0..127 because each update takes % 128, and their parity chooses
     * between alternate branches in the methods below.
     */
    private static int decodeCountA;
    private static int decodeCountB;
    private static int initCountA;
    private static int initCountB;
    private static int callCountA;
    private static int callCountB;

    static {
        // The tables and keys are set in the static initializer, so any decode call made from this
        // class finds byteTable, shiftKey and blockKeys already assigned.
        initTable();
        decodeCountA = 0;
        decodeCountB = 1;
        initCountA = 0;
        initCountB = 1;
        callCountA = 0;
        callCountB = 1;
        initKeys();
        SystemClock.elapsedRealtimeNanos();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        TextUtils.indexOf("", '0', 0, 0);
        android.os.Process.getThreadPriority(0);
        int count = initCountB + 107;
        initCountA = count % 128;
        int parity = count % 2;
    }

    /**
     * Provider for the kit: it copies the model into the chosen folder, builds the kit only if the
     * copied file exists, applies the thread count, clears earlier stored state and may delete one
     * more file. It returns null when no model file exists, and also when the kit constructor
     * throws RecogKitInitException.
     */
    @Provides
    final IdCaptureKitAndroid createIdCaptureKit(Application application, SharedPreferences sharedPreferences) {
        int i = 2 % 2;
        int count = callCountA + 117;
        callCountB = count % 128;
        int parity = count % 2;
        // Keeps four cores out of use but never goes below two threads: 8 cores give 4, 6 give 2,
        // and 4 or fewer give max(0 or less, 2) = 2.
        int threads = Math.max(Runtime.getRuntime().availableProcessors() - 4, 2);
        int threadsLength = (ViewConfiguration.getScrollBarSize() >> 8) + 14;
        int threadsRotation = 11 - (ViewConfiguration.getScrollBarSize() >> 8);
        int threadsBase = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 126;
        Object[] threadsMessage = new Object[1];
        // Rebuilds a log format string; its length, rotation and base are computed from platform
        // values at run time and then passed to Timber with the thread count as the argument.
        decodeShifted(threadsLength, threadsRotation, threadsBase, "", true, threadsMessage);
        Timber.d(((String) threadsMessage[0]).intern(), Integer.valueOf(threads));
        // The working folder is the app-specific external files folder when ModelFileUtils asks
        // for external storage, and the internal files folder otherwise; the model copy and every
        // later delete use this same folder.
        boolean useExternal = ModelFileUtils.useExternalStorage();
        File kitWorkingDir;
        if (useExternal) {
            int externalCount = callCountB + 123;
            callCountA = externalCount % 128;
            if (externalCount % 2 != 0) {
                application.getExternalFilesDir(null);
                ((Object) null).hashCode();
                throw null;
            }
            kitWorkingDir = application.getExternalFilesDir(null);
        } else {
            kitWorkingDir = application.getFilesDir();
        }
        // The model name passed to copyRawResource is rebuilt the same way, with rotation and
        // reversal applied in decodeShifted.
        int nameLength = 39 - View.getDefaultSize(0, 0);
        int nameRotation = Color.rgb(0, 0, 0) + 16777253;
        float origin = PointF.length(0.0F, 0.0F);
        int nameBase = 129 - (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1);
        Object[] nameResult = new Object[1];
        decodeShifted(nameLength, nameRotation, nameBase,
                "",
                true, nameResult);
        String modelName = ((String) nameResult[0]).intern();
        long uptimeMillis = SystemClock.uptimeMillis();
        int fileNameLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 63;
        int[] fileNameBlocks = {};
        Object[] fileNameResult = new Object[1];
        decodeBlocks(fileNameLength, fileNameBlocks, fileNameResult);
        // Copies the raw model resource into the working folder under the decoded names and
        // returns the resulting File; the exists check below is the only thing that decides
        // whether a kit is built.
        File modelDirFile = ModelFileUtils.copyRawResource(application, kitWorkingDir, modelName,
                ((String) fileNameResult[0]).intern(), R.raw.id_segmentation_v3_1_0_f16);
        // When the copy left no file on disk, the provider skips construction and returns null.
        if (modelDirFile.exists()) {
            IdCaptureKitAndroid captureKitAndroid = null;
            try {
                // The kit loads the model from the copied file's path; the four float arguments
                // are passed to the native kit as given.
                captureKitAndroid = new IdCaptureKitAndroid(modelDirFile.getPath(), 0.7f, 0.8f, 0.5f, 0.5f);
                captureKitAndroid.setNumThreads(threads, 0);
                // Stored state is cleared only after the kit was built from the new copy, so the
                // deletes never run when construction failed.
                clearStoredState(sharedPreferences, kitWorkingDir);
                // When install-size optimization is on, one more file in the working folder is
                // deleted after the kit is loaded, and the boolean result is logged.
                if (IncodeWelcome.getInstance().isEnabledInstallSizeOptimization()) {
                    int optimizationCount = callCountA + 63;
                    callCountB = optimizationCount % 128;
                    int optimizationParity = optimizationCount % 2;
                    int targetLength = 39 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int targetRotation = 38 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                    int targetBase = 129 - TextUtils.getCapsMode("", 0, 0);
                    Object[] targetResult = new Object[1];
                    decodeShifted(targetLength, targetRotation, targetBase,
                            "",
                            true, targetResult);
                    boolean deleted = ModelFileUtils.deleteFile(kitWorkingDir,
                            ((String) targetResult[0]).intern());
                    int logLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 57;
                    int logRotation = View.combineMeasuredStates(0, 0) + 8;
                    int logBase = TextUtils.lastIndexOf("", '0', 0) + 128;
                    Object[] logMessage = new Object[1];
                    decodeShifted(logLength, logRotation, logBase,
                            "",
                            true, logMessage);
                    Timber.d(((String) logMessage[0]).intern(), Boolean.valueOf(deleted));
                }
            } catch (RecogKitInitException e) {
                // The error message is rebuilt with the block decoder; the exception is logged,
                // not rethrown, so callers see only the value returned below.
                int errorLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 33;
                int[] errorBlocks = {};
                Object[] errorMessage = new Object[1];
                decodeBlocks(errorLength, errorBlocks, errorMessage);
                Timber.e(e, ((String) errorMessage[0]).intern());
            }
            // Returns whatever had been assigned before any exception: null if the constructor
            // threw, the kit if a later step in the try threw.
            return captureKitAndroid;
        }
        // Reached only when the model file is missing after the copy.
        return null;
    }

    /**
     * Wraps the lazily provided kit in an Observable, so subscribers get it without loading the
     * model on the calling thread.
     */
    @Provides
    final Observable<IdCaptureKitAndroid> provideCaptureObservable(Lazy<IdCaptureKitAndroid> lazyIdCaptureKitAndroid) {
        int i = 2 % 2;
        int count = callCountB + 45;
        callCountA = count % 128;
        int parity = count % 2;
        // fromCallable defers the lazy lookup until subscription; subscribeOn(io) runs the model
        // copy and kit construction on an I/O thread, and observeOn(mainThread) delivers the kit
        // to subscribers on the main thread. If the lookup throws or yields null, subscribers get
        // an onError signal instead of an item.
        Observable observable = Observable.fromCallable(() -> {
            int check = 2 % 2;
            int callCount = callCountB + 35;
            callCountA = callCount % 128;
            int callParity = callCount % 2;
            // The first get() on the Dagger Lazy runs createIdCaptureKit; later calls on the same
            // Lazy return the same instance instead of building it again.
            IdCaptureKitAndroid captureKitAndroid = lazyIdCaptureKitAndroid.get();
            if (callParity != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            int nextCount = callCountA + 59;
            callCountB = nextCount % 128;
            if (nextCount % 2 == 0) {
                int crash = 27 / 0;
            }
            return captureKitAndroid;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        int returnCount = callCountA + 107;
        callCountB = returnCount % 128;
        int returnParity = returnCount % 2;
        return observable;
    }

    // Decodes a string by shifting each character, rotating the result and optionally reversing it.
    private static void decodeShifted(int length, int rotation, int base, String encoded, boolean reverse, Object[] result) {
        // Every Throwable raised inside, checked ones included, goes out through rethrow, so this
        // method needs no throws clause.
        try {
            int i = 2 % 2;
            Object chars;
            if (encoded != null) {
                int beforeCount = decodeCountA + 63;
                decodeCountB = beforeCount % 128;
                int beforeParity = beforeCount % 2;
                chars = encoded.toCharArray();
                int afterCount = decodeCountA + 13;
                decodeCountB = afterCount % 128;
                int afterParity = afterCount % 2;
            } else {
                chars = encoded;
            }
            // The encoded chars are read one per output position, so the source must hold at least
            // length chars.
            char[] source = (char[]) chars;
            CharCursor cursor = new CharCursor();
            // Holds the output during the first phase; rotation and reversal below act on this
            // buffer after all length positions are filled.
            char[] decoded = new char[length];
            cursor.index = 0;
            Throwable failure;
            // Labeled loop: each pass handles one character, and a failed reflective call breaks
            // out with failure set so the cause is rethrown after the loop.
            decode: while (true) {
                if (cursor.index >= length) {
                    // Left rotation by rotation places: the first rotation chars move to the end
                    // and the rest move to the front. With length 5 and rotation 2, "abcde"
                    // becomes "cdeab". A rotation of 0 or less leaves the buffer as it is.
                    if (rotation > 0) {
                        int rotationCount = decodeCountB + 51;
                        decodeCountA = rotationCount % 128;
                        int rotationParity = rotationCount % 2;
                        cursor.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        System.arraycopy(copy, 0, decoded, length - cursor.rotation, cursor.rotation);
                        System.arraycopy(copy, cursor.rotation, decoded, 0, length - cursor.rotation);
                    }
                    // Optional reversal, done after the rotation, so the two steps always run in
                    // that order.
                    if (reverse) {
                        char[] reversed = new char[length];
                        cursor.index = 0;
                        while (cursor.index < length) {
                            int reverseCount = decodeCountB + 17;
                            decodeCountA = reverseCount % 128;
                            if (reverseCount % 2 != 0) {
                                reversed[cursor.index] = decoded[cursor.index + length];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = cursor;
                                    args[0] = cursor;
                                    Object method = MethodCache.get(439468191);
                                    if (method == null) {
                                        int offset = 430 - (ViewConfiguration.getTapTimeout() >> 16);
                                        int size = AndroidCharacter.getMirror('0') - 29;
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        char seed = (char) (12244
                                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                        byte zero = (byte) 0;
                                        method = MethodCache.resolve(offset, size, seed, 1071651631, false,
                                                decodeBytes(zero, (byte) (zero | 0x34), (byte) -1),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                            } else {
                                // Mirror index: with length 5, position 0 reads 4 and position 4
                                // reads 0.
                                reversed[cursor.index] = decoded[length - cursor.index - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = cursor;
                                    args[0] = cursor;
                                    Object method = MethodCache.get(439468191);
                                    if (method == null) {
                                        int offset = ExpandableListView.getPackedPositionType(0L) + 430;
                                        int size = 19 - Color.alpha(0);
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        char seed = (char) (12243 - (degrees > 0.0 ? 1
                                                : degrees == 0.0 ? 0 : -1));
                                        byte zero = (byte) 0;
                                        method = MethodCache.resolve(offset, size, seed, 1071651631, false,
                                                decodeBytes(zero, (byte) (zero | 0x34), (byte) -1),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                            }
                        }
                        // The reversed copy replaces the buffer, so the String built below
                        // reflects both steps.
                        decoded = reversed;
                    }
                    // The caller receives the string through the one-element result array, not
                    // through a return value.
                    result[0] = new String(decoded);
                    return;
                }
                // First step for each character: add base to the source char and truncate to 16
                // bits through the char cast.
                cursor.current = source[cursor.index];
                decoded[cursor.index] = (char) (base + cursor.current);
                int index = cursor.index;
                char value = decoded[index];
                // That shifted value and shiftKey are then passed to a cached static method, and
                // its Character result replaces the value at the same index.
                int key = shiftKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) value;
                    // The reflective Method is cached by id; only on a cache miss is it resolved
                    // through MethodCache.resolve with computed arguments and a name built by
                    // decodeBytes, then it is invoked with a null receiver because it is static.
                    Object method = MethodCache.get(-413028918);
                    if (method == null) {
                        int offset = 206 - TextUtils.indexOf("", '0', 0, 0);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int size = 19 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        char seed = (char) ((degrees > 0.0 ? 1
                                : degrees == 0.0 ? 0 : -1) + 1698);
                        byte zero = (byte) 0;
                        String methodName = decodeBytes(zero, (byte) (zero | 0x32), (byte) -1);
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = MethodCache.resolve(offset, size, seed, -1028622726, false, methodName, parameterTypes);
                    }
                    // The invoked method must return a Character; any other return type makes the
                    // cast throw, and that error goes to the catch below.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                decoded[index] = charValue;
                // The cursor is advanced by a reflective call that receives the cursor object
                // itself, so the loop's progress depends on that method updating cursor.index.
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = MethodCache.get(439468191);
                    if (method == null) {
                        int offset = KeyEvent.keyCodeFromString("") + 430;
                        int size = 18 - TextUtils.indexOf("", '0');
                        char seed = (char) (ExpandableListView.getPackedPositionType(0L) + 12243);
                        byte zero = (byte) 0;
                        method = MethodCache.resolve(offset, size, seed, 1071651631, false, decodeBytes(zero, (byte) (zero | 0x34), (byte) -1),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // A successful advance goes back to the top of the loop; only a caught failure
                    // reaches the break below.
                    continue;
                } catch (Throwable t) {
                    failure = t;
                }
                break;
            }
            // Method.invoke wraps an error thrown inside the target in InvocationTargetException,
            // so the cause is unwrapped and rethrown to surface the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow's generic cast lets checked exceptions escape unchanged without being
            // declared.
            throw rethrow(undeclared);
        }
    }

    // Decodes a string stored as pairs of 32-bit blocks with a 16-round Feistel network.
    private static void decodeBlocks(int length, int[] encoded, Object[] result) {
        // Decodes 32-bit words two at a time; the output array has two chars per word, and only
        // the first length chars are kept.
        try {
            int i = 2 % 2;
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            // Each pair of ints yields four chars, so the array is twice the input length; when
            // length is smaller than that, the extra chars are dropped.
            char[] decoded = new char[encoded.length * 2];
            int[] keys = blockKeys;
            Throwable failure;
            decode: {
                // Each packed key goes through a cached single-int method before use; a null
                // blockKeys skips the unpacking and leaves the packed values as they are.
                if (keys != null) {
                    int packedCount = keys.length;
                    int[] unpacked = new int[packedCount];
                    int k = 0;
                    while (k < packedCount) {
                        int unpackCount = decodeCountA + 11;
                        decodeCountB = unpackCount % 128;
                        if (unpackCount % 2 == 0) {
                            int packed = keys[k];
                            int unpackedValue;
                            try {
                                Object[] args = {packed};
                                Object method = MethodCache.get(-2108332646);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 263;
                                    int size = Color.red(0) + 19;
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    char seed = (char) (degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1);
                                    byte tableLength = (byte) byteTable.length;
                                    method = MethodCache.resolve(offset, size, seed, -1484472790, false, decodeBytes((byte) 0, tableLength, (byte) (tableLength - 5)),
                                            new Class[]{int.class});
                                }
                                unpackedValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            unpacked[k] = unpackedValue;
                            k <<= 1;
                            continue;
                        }
                        int packed = keys[k];
                        int unpackedValue;
                        try {
                            Object[] args = {packed};
                            Object method = MethodCache.get(-2108332646);
                            if (method == null) {
                                int offset = 264 - ExpandableListView.getPackedPositionGroup(0L);
                                int size = (ViewConfiguration.getEdgeSlop() >> 16) + 19;
                                char seed = (char) Color.alpha(0);
                                byte tableLength = (byte) byteTable.length;
                                method = MethodCache.resolve(offset, size, seed, -1484472790, false, decodeBytes((byte) 0, tableLength, (byte) (tableLength - 5)),
                                        new Class[]{int.class});
                            }
                            unpackedValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        unpacked[k] = unpackedValue;
                        k++;
                    }
                    keys = unpacked;
                }
                // The round-key count comes from the unpacked array, and the values copied into
                // roundKeys come from a second pass over blockKeys through the same unpacking
                // method.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] sourceKeys = blockKeys;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] unpackedKeys = new int[sourceCount];
                    for (int k = 0; k < sourceCount; k++) {
                        int packed = sourceKeys[k];
                        int unpackedValue;
                        try {
                            Object[] args = {packed};
                            Object method = MethodCache.get(-2108332646);
                            if (method == null) {
                                int offset = 264 - KeyEvent.normalizeMetaState(0);
                                int size = KeyEvent.getDeadChar(0, 0) + 19;
                                char seed = (char) View.resolveSize(0, 0);
                                byte tableLength = (byte) byteTable.length;
                                method = MethodCache.resolve(offset, size, seed, -1484472790, false, decodeBytes((byte) 0, tableLength, (byte) (tableLength - 5)),
                                        new Class[]{int.class});
                            }
                            unpackedValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        unpackedKeys[k] = unpackedValue;
                    }
                    sourceKeys = unpackedKeys;
                }
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                state.index = 0;
                blocks: while (true) {
                    if (state.index >= encoded.length) {
                        // Ends once the index reaches the end of the input and cuts the buffer to
                        // length chars.
                        result[0] = new String(decoded, 0, length);
                        return;
                    }
                    // Each int becomes two 16-bit chars: high half first, then low half. For
                    // example 0x12345678 gives 0x1234 and 0x5678.
                    block[0] = (char) (encoded[state.index] >> 16);
                    block[1] = (char) encoded[state.index];
                    block[2] = (char) (encoded[state.index + 1] >> 16);
                    block[3] = (char) encoded[state.index + 1];
                    // The chars are joined back into two 32-bit halves, so left is the first int
                    // and right the second, here as a round trip through the char buffer.
                    state.left = (block[0] << 16) + block[1];
                    state.right = (block[2] << 16) + block[3];
                    BlockCipherState.reorderKeys(roundKeys);
                    int round = 0;
                    // Sixteen Feistel rounds: each XORs left with that round's key, applies
                    // roundFunction, and obtains a new right value from a cached reflective call
                    // that receives the state and the mixed value. The old right then becomes the
                    // new left.
                    while (round < 16) {
                        int roundCount = decodeCountB + 43;
                        decodeCountA = roundCount % 128;
                        if (roundCount % 2 != 0) {
                            state.left ^= roundKeys[round];
                            int mixed = BlockCipherState.roundFunction(state.left);
                            int nextValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = MethodCache.get(-1208672613);
                                if (method == null) {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    int offset = (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) + 429;
                                    int size = (ViewConfiguration.getWindowTouchSlop() >> 8) + 19;
                                    char seed = (char) (12243 - KeyEvent.keyCodeFromString(""));
                                    byte zero = (byte) 0;
                                    method = MethodCache.resolve(offset, size, seed, -1843083989, false,
                                            decodeBytes(zero, (byte) (zero | 0x39), (byte) -1),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                nextValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break blocks;
                            }
                            // The halves are swapped after every round, as in a standard Feistel
                            // step.
                            state.left = state.right;
                            state.right = nextValue;
                            round += 98;
                            continue;
                        }
                        state.left ^= roundKeys[round];
                        int mixed = BlockCipherState.roundFunction(state.left);
                        int nextValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = state;
                            args[2] = state;
                            args[1] = mixed;
                            args[0] = state;
                            Object method = MethodCache.get(-1208672613);
                            if (method == null) {
                                int offset = (android.os.Process.myPid() >> 22) + 430;
                                int size = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19;
                                char seed = (char) (12243 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                byte zero = (byte) 0;
                                method = MethodCache.resolve(offset, size, seed, -1843083989, false, decodeBytes(zero, (byte) (zero | 0x39), (byte) -1),
                                        new Class[]{Object.class, int.class, Object.class, Object.class});
                            }
                            nextValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break blocks;
                        }
                        state.left = state.right;
                        state.right = nextValue;
                        round++;
                    }
                    // The final swap undoes the last round's exchange; then keys 16 and 17 are
                    // XORed into right and left, which is why roundKeys needs at least 18 entries.
                    int swap = state.left;
                    state.left = state.right;
                    state.right = swap;
                    state.right ^= roundKeys[16];
                    state.left ^= roundKeys[17];
                    int left = state.left;
                    int right = state.right;
                    // The halves are split back into four chars, high half first, in the order
                    // they were read.
                    block[0] = (char) (state.left >>> 16);
                    block[1] = (char) state.left;
                    block[2] = (char) (state.right >>> 16);
                    block[3] = (char) state.right;
                    BlockCipherState.reorderKeys(roundKeys);
                    // A block read at int index i fills chars 2i to 2i+3, so consecutive blocks
                    // fill the output without overlap only if the index advances by two ints per
                    // block.
                    decoded[state.index * 2] = block[0];
                    decoded[state.index * 2 + 1] = block[1];
                    decoded[state.index * 2 + 2] = block[2];
                    decoded[state.index * 2 + 3] = block[3];
                    // The block index is advanced by a reflective call on the state object, not by
                    // code in this loop.
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = MethodCache.get(1641828242);
                        if (method == null) {
                            int offset = View.MeasureSpec.getSize(0) + 677;
                            int size = 19 - TextUtils.indexOf("", "", 0, 0);
                            char seed = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodCache.resolve(offset, size, seed, 1141740578, false, decodeBytes(zero, zeroCopy, (byte) (zeroCopy - 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    int blockCount = decodeCountA + 39;
                    decodeCountB = blockCount % 128;
                    int blockParity = blockCount % 2;
                }
            }
            // The error is unwrapped from the reflective InvocationTargetException wrapper as in
            // decodeShifted and rethrown unchecked.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Removes one SharedPreferences entry and deletes four files from the kit working folder, each
     * name rebuilt at run time; the first file name comes from decodeBlocks, the other three from
     * decodeShifted.
     */
    private static void clearStoredState(SharedPreferences sharedPreferences, File kitWorkingDir) {
        int i = 2 % 2;
        int count = callCountA + 113;
        callCountB = count % 128;
        int parity = count % 2;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        int keyLength = Drawable.resolveOpacity(0, 0) + 19;
        int keyRotation = 56 - AndroidCharacter.getMirror('0');
        int keyBase = 136 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] keyResult = new Object[1];
        decodeShifted(keyLength, keyRotation, keyBase, "", true, keyResult);
        // apply() updates the in-memory preferences right away and writes to disk in the
        // background, so this call does not wait for file I/O.
        editor.remove(((String) keyResult[0]).intern()).apply();
        int firstLength = View.getDefaultSize(0, 0) + 26;
        int[] firstBlocks = {};
        Object[] firstName = new Object[1];
        decodeBlocks(firstLength, firstBlocks, firstName);
        // Each delete works on the working folder passed in, so whether the external or the
        // internal folder is cleared follows the choice made in createIdCaptureKit.
        ModelFileUtils.deleteFile(kitWorkingDir, ((String) firstName[0]).intern());
        int secondLength = 47 - TextUtils.lastIndexOf("", '0');
        int secondRotation = android.os.Process.getGidForName("") + 23;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int secondBase = 123 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        Object[] secondName = new Object[1];
        decodeShifted(secondLength, secondRotation, secondBase,
                "",
                false, secondName);
        // The second and third names are decoded with reverse set to false, so they get only the
        // shift and rotation steps; the fourth name is reversed as well.
        ModelFileUtils.deleteFile(kitWorkingDir, ((String) secondName[0]).intern());
        int thirdLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 39;
        int thirdRotation = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 34;
        int thirdBase = View.MeasureSpec.getMode(0) + 129;
        Object[] thirdName = new Object[1];
        decodeShifted(thirdLength, thirdRotation, thirdBase,
                "",
                false, thirdName);
        ModelFileUtils.deleteFile(kitWorkingDir, ((String) thirdName[0]).intern());
        int fourthLength = TextUtils.lastIndexOf("", '0') + 40;
        int fourthRotation = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 20;
        int fourthBase = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 129;
        Object[] fourthName = new Object[1];
        decodeShifted(fourthLength, fourthRotation, fourthBase,
                "",
                true, fourthName);
        ModelFileUtils.deleteFile(kitWorkingDir, ((String) fourthName[0]).intern());
        int endCount = callCountA + 87;
        callCountB = endCount % 128;
        if (endCount % 2 == 0) {
            throw null;
        }
    }

    /**
     * Sets the character shift key and the packed round keys read by both decoders; the static
     * initializer calls it after initTable.
     */
    static void initKeys() {
        shiftKey = 1891995713;
        blockKeys = new int[]{};
    }

    // Builds an ASCII string from running sums over the byte table.
    private static String decodeBytes(int length, byte start, int offset) {
        // The table is read from offset + 5 on, because index is incremented before each read.
        int index = offset + 4;
        // Always produces an odd number of bytes: length 0 gives 1 byte, length 2 gives 5 bytes.
        int size = length * 2 + 1;
        byte[] table = byteTable;
        // The first output byte is 122 - start, and every later byte adds the next table entry to
        // the previous one. With offset 0, byte k is out[k-1] + table[4 + k].
        int value = 122 - start;
        byte[] out = new byte[size];
        int position;
        // Without a table the starting value becomes size + index instead of 122 - start.
        if (table == null) {
            value = size + index;
            position = 0;
        } else {
            position = 0;
        }
        // Writes one byte per pass and stops once size bytes are written, so the table needs
        // entries up to offset + 4 + (size - 1).
        while (true) {
            int next = position + 1;
            out[position] = (byte) value;
            index++;
            if (next == size) {
                // This String constructor uses each byte as the low 8 bits of a char with a zero
                // high byte, so each byte maps directly to a char in the 0..255 range.
                return new String(out, 0);
            }
            value += table[index];
            position = next;
        }
    }

    /**
     * Assigns the byte table that decodeBytes reads; it must run before any decode call, which the
     * static initializer ensures.
     */
    static void initTable() {
        byteTable = new byte[]{};
        tableSeed = 185;
    }

    /**
     * The cast to the type parameter T is erased at run time, so any Throwable, checked ones
     * included, is thrown as it is. The RuntimeException return type lets callers write throw
     * rethrow(x), so the compiler treats the path as ending there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
