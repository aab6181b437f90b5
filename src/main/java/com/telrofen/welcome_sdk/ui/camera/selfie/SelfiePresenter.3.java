package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.MetadataSource;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import io.reactivex.disposables.CompositeDisposable;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {

    private static long keySeed;
    /**
     * The string decoder advances these two counters. Like the other counters, they are static and
     * shared by every caller, and every update is reduced modulo 128.
     */
    private static int decodeIndexA;
    private static int decodeIndexB;
    private static char[] encodedChars;

    @Deprecated
    private SelfieScan.FaceRecognitionMode faceRecognitionMode = SelfieScan.FaceRecognitionMode.getDefault();
    private SelfieScan.LivenessDetectionMode livenessDetectionMode = SelfieScan.LivenessDetectionMode.getDefault();
    private SelfieScan.Mode mode = SelfieScan.Mode.getDefault();
    /**
     * Unlike the other modes, this one starts at SERVER rather than at a getDefault() value.
     */
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;

    private AtomicInteger pendingCount;
    private String customerUuid;
    private boolean allowFallback;
    private int autoCaptureTimeout;

    private Intent intent;

    // Rolling counters advanced on every call.
    private static int stateIndex;
    /**
     * Both counters are static, so every instance of the presenter advances the same pair. Each
     * update ends in % 128, which keeps the stored values in 0..127.
     */
    private static int scrollIndex;

    private final SelfieContract.View view;
    private final boolean captureOnlyMode;

    private boolean closedEyesCheckEnabled;
    private boolean lensesCheckEnabled;
    private boolean maskCheckEnabled;

    // Decodes a string from encodedChars through reflectively resolved helpers and stores it in out[0].
    private static void buildString(char salt, int step, int length, Object[] out) {
        try {
            int zero = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            long[] decoded = new long[length];
            cursor.position = 0;
            Throwable error;
            // Phase one fills decoded[] one position at a time, and phase two narrows it into
            // chars. Nothing in this method changes cursor.position except the reflective call
            // cached under 201148045. Both loops end only once that call has moved the position to
            // length.
            while (true) {
                // With length 0, this branch is taken at once and out[0] receives a zero-length
                // string without any reflective call.
                if (cursor.position >= length) {
                    char[] chars = new char[length];
                    cursor.position = 0;
                    int next = decodeIndexA + 69;
                    decodeIndexB = next % 128;
                    int parity = next % 2;
                    while (true) {
                        if (cursor.position >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        int charStep = decodeIndexB + 73;
                        decodeIndexA = charStep % 128;
                        if (charStep % 2 != 0) {
                            chars[cursor.position] = (char) (int) decoded[cursor.position];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                // Each reflective target is resolved once and cached by its
                                // integer key. The arguments to loadClass are only evaluated on a
                                // cache miss. The same key is filled from several branches, and
                                // whichever runs first supplies the cached Method for all later
                                // calls.
                                Object method = MetadataSource.methodCache.get(201148045);
                                if (method == null) {
                                    int classId = (byte) KeyEvent.getModifierMetaStateMask() + 41;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class targetClass = (Class) MetadataSource.loadClass(classId,
                                            (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                            TextUtils.lastIndexOf("", '0', 0, 0) + 697);
                                    byte seedByte = (byte) 1;
                                    byte shiftByte = (byte) -seedByte;
                                    Object[] name = new Object[1];
                                    // decodeName writes the method name into name[0], so the array
                                    // needs exactly one slot before the call.
                                    decodeName(seedByte, shiftByte, (byte) (shiftByte + 1), name);
                                    method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                    MetadataSource.methodCache.put(201148045, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // The cast keeps only the low 16 bits of each decoded value, so 65601
                        // (65536 + 65) becomes char 65.
                        chars[cursor.position] = (char) (int) decoded[cursor.position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = MetadataSource.methodCache.get(201148045);
                            if (method == null) {
                                Class targetClass = (Class) MetadataSource.loadClass((android.os.Process.myTid() >> 22)
                                        + 40, (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                                        android.os.Process.getGidForName("") + 697);
                                byte seedByte = (byte) 1;
                                byte shiftByte = (byte) -seedByte;
                                Object[] name = new Object[1];
                                decodeName(seedByte, shiftByte, (byte) (shiftByte + 1), name);
                                method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                MetadataSource.methodCache.put(201148045, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                    }
                    break;
                }
                int next = decodeIndexB + 17;
                decodeIndexA = next % 128;
                // The parity of the counter picks the source slot. With position 3 and step 2,
                // this branch reads encodedChars[6] and the else branch reads encodedChars[5].
                // Both must stay within encodedChars for every position below length.
                if (next % 2 != 0) {
                    // The slot index is taken before any call that receives the cursor, so the
                    // mixed value is written back to the position it was read for.
                    int index = cursor.position;
                    char encoded = encodedChars[cursor.position * step];
                    Long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        // This cached Method takes a single int and must return a Long.
                        Object method = MetadataSource.methodCache.get(113376761);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int classId = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 47;
                            char classKey = (char) Color.green(0);
                            long uptimeMillis1 = SystemClock.uptimeMillis();
                            Class targetClass = (Class) MetadataSource.loadClass(classId, classKey,
                                    (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) + 456);
                            byte seedByte = (byte) 0;
                            byte shiftByte = (byte) (seedByte - 1);
                            Object[] name = new Object[1];
                            decodeName(seedByte, shiftByte, (byte) (shiftByte + 1), name);
                            method = targetClass.getMethod((String) name[0], int.class);
                            MetadataSource.methodCache.put(113376761, method);
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                        // Unboxing here makes a null result fail inside the try, so it takes the
                        // same error path as a failed invoke.
                        charValue.longValue();
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    // The mixing call combines the looked-up value with the position, the static
                    // keySeed and the salt. keySeed must already hold its value before the first
                    // decode.
                    long position = cursor.position;
                    long seed = SelfiePresenter.keySeed;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) salt;
                        args[2] = seed;
                        args[1] = position;
                        args[0] = charValue;
                        // The cached method "b" takes three longs and an int. The argument order
                        // is value, position, seed, salt.
                        Object method = MetadataSource.methodCache.get(-818487838);
                        if (method == null) {
                            int classId = 38 - (ViewConfiguration.getScrollBarSize() >> 8);
                            char classKey = (char) (KeyEvent.keyCodeFromString("") + 8389);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class targetClass = (Class) MetadataSource.loadClass(classId, classKey,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 352);
                            Class[] types = new Class[4];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            types[3] = int.class;
                            method = targetClass.getMethod("b", types);
                            MetadataSource.methodCache.put(-818487838, method);
                        }
                        // The cast and unboxing happen inside the try, so a null or non-Long
                        // result is caught and rethrown below like any other failure.
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    decoded[index] = mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = MetadataSource.methodCache.get(201148045);
                        if (method == null) {
                            int classId = 39 - ImageFormat.getBitsPerPixel(0);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class targetClass = (Class) MetadataSource.loadClass(classId,
                                    (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                    + 1), 695 - TextUtils.indexOf("", '0', 0, 0));
                            byte seedByte = (byte) 1;
                            byte shiftByte = (byte) -seedByte;
                            Object[] name = new Object[1];
                            decodeName(seedByte, shiftByte, (byte) (shiftByte + 1), name);
                            method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                            MetadataSource.methodCache.put(201148045, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e1) {
                        error = e1;
                    }
                } else {
                    int index = cursor.position;
                    char encoded = encodedChars[step + cursor.position];
                    Long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = MetadataSource.methodCache.get(113376761);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class targetClass = (Class) MetadataSource.loadClass((globalActionKeyTimeout < 0L ? -1
                                    : globalActionKeyTimeout == 0L ? 0 : 1) + 47, (char) View.MeasureSpec.getMode(0),
                                    457 - View.MeasureSpec.getSize(0));
                            byte seedByte = (byte) 0;
                            byte shiftByte = (byte) (seedByte - 1);
                            Object[] name = new Object[1];
                            decodeName(seedByte, shiftByte, (byte) (shiftByte + 1), name);
                            method = targetClass.getMethod((String) name[0], int.class);
                            MetadataSource.methodCache.put(113376761, method);
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                        charValue.longValue();
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    long position = cursor.position;
                    long seed = SelfiePresenter.keySeed;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) salt;
                        args[2] = seed;
                        args[1] = position;
                        args[0] = charValue;
                        Object method = MetadataSource.methodCache.get(-818487838);
                        if (method == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class targetClass = (Class) MetadataSource.loadClass((pointLength > 0.0F ? 1
                                    : pointLength == 0.0F ? 0 : -1) + 38, (char) (8388 - TextUtils.lastIndexOf("", '0')),
                                    View.combineMeasuredStates(0, 0) + 351);
                            Class[] types = new Class[4];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            types[3] = int.class;
                            method = targetClass.getMethod("b", types);
                            MetadataSource.methodCache.put(-818487838, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    decoded[index] = mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = MetadataSource.methodCache.get(201148045);
                        if (method == null) {
                            Class targetClass = (Class) MetadataSource.loadClass((android.os.Process.getThreadPriority(0)
                                    + 20 >> 6) + 40, (char) ExpandableListView.getPackedPositionType(0L),
                                    Color.green(0) + 696);
                            byte seedByte = (byte) 1;
                            byte shiftByte = (byte) -seedByte;
                            Object[] name = new Object[1];
                            decodeName(seedByte, shiftByte, (byte) (shiftByte + 1), name);
                            method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                            MetadataSource.methodCache.put(201148045, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e1) {
                        error = e1;
                    }
                }
                break;
            }
            // Method.invoke wraps anything the target throws in an exception whose cause is the
            // real one, so the cause is rethrown when present. A lookup failure such as a missing
            // class or method has no cause and is thrown as it is.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Routing every Throwable through rethrowUnchecked lets this method throw checked
            // exceptions from reflection without declaring them.
            throw rethrowUnchecked(undeclared);
        }
    }

    private final CompositeDisposable disposables;

    private final CompositeDisposable viewDisposables;

    private final IncodeSelfieFaceDetector faceDetector;

    private final RecogManager recogManager;

    private final float brightnessThreshold;

    private final float spoofThreshold;

    private final float recognitionThreshold;

    @Inject
    public SelfiePresenter(IncodeWelcomeRepository welcomeRepository,
                    IncodeSelfieFaceDetector faceDetector,
                    RecogManager recogManager,
                    SelfieContract.View view) {
        // The base presenter is given the view and repository before any field here is set.
        // initialize() runs last so that it sees every final field, including the thresholds,
        // already assigned.
        super(view, welcomeRepository);
        this.view = view;
        this.recogManager = recogManager;
        this.faceDetector = faceDetector;
        // The counter starts at zero for every new presenter.
        pendingCount = new AtomicInteger(0);
        // The thresholds and capture-only flag are read once here. Changing the global config
        // later does not affect a presenter that already exists.
        final IncodeWelcome.InternalConfig internalConfig = IncodeWelcome.getInstance().getInternalConfig();
        this.disposables = new CompositeDisposable();
        this.viewDisposables = new CompositeDisposable();
        this.captureOnlyMode = IncodeWelcome.getInstance().isCaptureOnlyMode();
        brightnessThreshold = internalConfig.getBrightnessThreshold();
        spoofThreshold = internalConfig.getSpoofThreshold();
        recognitionThreshold = internalConfig.getRecognitionThreshold();
        initialize();
    }

    @Override
    public void onPause() {
        int zero = 2 % 2;
        int next = scrollIndex + 23;
        stateIndex = next % 128;
        int parity = next % 2;
        super.onPause();
        // Every pause stops the auto-shutter timer after the base class has handled the pause.
        stopAutoShutterTimer();
        int after = scrollIndex + 69;
        stateIndex = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void setIntent(Intent intent) {
        int zero = 2 % 2;
        int scroll = SelfiePresenter.scrollIndex;
        int next = scroll + 1;
        stateIndex = next % 128;
        int parity = next % 2;
        this.intent = intent;
        int after = scroll + 33;
        stateIndex = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void setMode(SelfieScan.Mode mode) {
        int zero = 2 % 2;
        int next = scrollIndex + 17;
        int state = next % 128;
        stateIndex = state;
        int parity = next % 2;
        // A null mode is ignored, and the previous or default mode stays in effect.
        if (mode == null) {
            state += 109;
            scrollIndex = state % 128;
            int nullParity = state % 2;
            return;
        }
        this.mode = mode;
        state += 23;
        scrollIndex = state % 128;
        if (state % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public SelfieScan.Mode getMode() {
        int zero = 2 % 2;
        int state = stateIndex;
        int next = state + 5;
        scrollIndex = next % 128;
        int parity = next % 2;
        // The mode is read once into a local, and that value is returned.
        SelfieScan.Mode mode = this.mode;
        int after = state + 13;
        scrollIndex = after % 128;
        int afterParity = after % 2;
        return mode;
    }

    @Deprecated
    @Override
    public void setFaceRecognitionMode(SelfieScan.FaceRecognitionMode faceRecognitionMode) {
        int zero = 2 % 2;
        int scroll = SelfiePresenter.scrollIndex;
        int next = scroll + 97;
        stateIndex = next % 128;
        int parity = next % 2;
        // A null argument leaves the current face recognition mode unchanged.
        if (faceRecognitionMode == null) {
            scroll += 41;
            stateIndex = scroll % 128;
            int nullParity = scroll % 2;
            return;
        }
        this.faceRecognitionMode = faceRecognitionMode;
    }

    public void setClosedEyesCheckEnabled(boolean closedEyesCheckEnabled) {
        int zero = 2 % 2;
        int state = stateIndex;
        int next = state + 97;
        scrollIndex = next % 128;
        int parity = next % 2;
        // Only stores the flag. The check itself runs wherever closedEyesCheckEnabled is read.
        this.closedEyesCheckEnabled = closedEyesCheckEnabled;
        int after = state + 95;
        scrollIndex = after % 128;
        int afterParity = after % 2;
    }

    public void setLensesCheckEnabled(boolean lensesCheckEnabled) {
        int zero = 2 % 2;
        int next = scrollIndex + 111;
        int state = next % 128;
        stateIndex = state;
        if (next % 2 != 0) {
            this.lensesCheckEnabled = lensesCheckEnabled;
            ((Object) null).hashCode();
            throw null;
        }
        this.lensesCheckEnabled = lensesCheckEnabled;
        state += 89;
        scrollIndex = state % 128;
        if (state % 2 == 0) {
            int crash = 29 / 0;
        }
    }

    public void setMaskCheckEnabled(boolean maskCheckEnabled) {
        int zero = 2 % 2;
        int next = stateIndex + 33;
        int scroll = scrollIndex = next % 128;
        int parity = next % 2;
        // Only stores the flag. The mask check itself runs wherever maskCheckEnabled is read.
        this.maskCheckEnabled = maskCheckEnabled;
        int after = scroll + 21;
        stateIndex = after % 128;
        if (after % 2 != 0) {
            int crash = 22 / 0;
        }
    }

    @Override
    public void setLivenessDetectionMode(SelfieScan.LivenessDetectionMode livenessDetectionMode) {
        int zero = 2 % 2;
        int scroll = SelfiePresenter.scrollIndex;
        int next = scroll + 13;
        int state = next % 128;
        stateIndex = state;
        if (next % 2 != 0) {
            int crash = 19 / 0;
            // A null argument leaves the current liveness mode unchanged.
            if (livenessDetectionMode == null) {
                state += 71;
                SelfiePresenter.scrollIndex = state % 128;
                int nullParity = state % 2;
                return;
            }
        } else if (livenessDetectionMode == null) {
            state += 71;
            SelfiePresenter.scrollIndex = state % 128;
            int nullParity = state % 2;
            return;
        }
        this.livenessDetectionMode = livenessDetectionMode;
        scroll += 97;
        stateIndex = scroll % 128;
        if (scroll % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void setFaceAuthMode(SelfieScan.FaceAuthMode mode) {
        int zero = 2 % 2;
        int state = stateIndex;
        int next = state + 107;
        scrollIndex = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // A null argument keeps the current auth mode, which starts as SERVER.
        if (mode == null) {
            state += 77;
            scrollIndex = state % 128;
            if (state % 2 == 0) {
                throw null;
            }
            return;
        }
        this.faceAuthMode = mode;
    }

    @Override
    public void setCustomerUUID(String customerUUID) {
        int zero = 2 % 2;
        int next = scrollIndex + 61;
        int state = next % 128;
        stateIndex = state;
        if (next % 2 != 0) {
            this.customerUuid = customerUUID;
            int crash = 72 / 0;
        } else {
            this.customerUuid = customerUUID;
        }
        state += 87;
        scrollIndex = state % 128;
        int parity = state % 2;
    }

    @Override
    public void setAllowFaceAuthModeFallback(boolean allowFallback) {
        int zero = 2 % 2;
        int next = stateIndex + 83;
        int scroll = scrollIndex = next % 128;
        int parity = next % 2;
        this.allowFallback = allowFallback;
        int after = scroll + 109;
        stateIndex = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void setAutoCaptureTimeout(int autoCaptureTimeout) {
        int zero = 2 % 2;
        int next = scrollIndex + 85;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            this.autoCaptureTimeout = autoCaptureTimeout;
            ((Object) null).hashCode();
            throw null;
        }
        this.autoCaptureTimeout = autoCaptureTimeout;
    }
}
