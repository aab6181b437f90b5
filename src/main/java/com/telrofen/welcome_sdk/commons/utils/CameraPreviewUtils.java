/*
 * Picks preview and picture sizes for the legacy android.hardware.Camera API and sizes a view from
 * the camera preview once layout completes. chooseOptimalSize reads the sensor orientation, builds
 * preview/picture pairs in getCandidateSizes that fit pixel bounds and share an aspect ratio, then
 * ranks them in pickBestSize with computeFitScore. Log text comes from reflectInvoke, which calls
 * methods looked up by reflection and kept in MetadataSource.methodCache. trySetParameters and
 * addLayoutListener go through dispatchCall, which picks the private worker from its two int keys.
 * The static stateA/stateB counters are read and written by most methods without locking, so calls
 * from several threads interleave their updates.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListView;

import androidx.core.util.Consumer;

import com.telrofen.welcome_sdk.IndexHolder;
import com.telrofen.welcome_sdk.MetadataSource;
import com.telrofen.welcome_sdk.ui.camera.CameraPreview;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * Static helpers only; every piece of shared state is a static field, so all callers in the
 * process share the same counters and the same reflected-method cache.
 */
@SuppressWarnings("deprecation")
public class CameraPreviewUtils {
    /**
     * Delta table read by decodeString; it is set by initEncodedBytes inside the static
     * initializer before any other member can run.
     */
    private static byte[] encodedBytes;
    private static int encodedOffset;
    /**
     * Both are changed only inside reflectInvoke, each step storing (value + constant) % 128, so
     * after the first step they stay within 0..127.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Updated throughout the class in the same (value + constant) % 128 form; the parity of a
     * fresh sum chooses between the two arms of several branches.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Source characters for reflectInvoke, which reads them starting at its i2 argument and moving
     * forward one index per output character.
     */
    private static char[] charTable;
    /**
     * Passed unchanged as the third argument to the second reflected transform in reflectInvoke,
     * on every character.
     */
    private static long longKey;

    static {
        // initEncodedBytes must run first so the delta table exists before anything calls
        // decodeString; any Throwable raised here leaves through rethrowUnchecked unwrapped, which
        // fails class initialization.
        try {
            initEncodedBytes();
            counterA = 0;
            counterB = 1;
            stateA = 0;
            stateB = 1;
            char[] chars = new char[1187];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1187);
            charTable = chars;
            longKey = 2799929616100914969L;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Returns true when camera.setParameters accepted the parameters and false when it threw. The
     * two keys sum to 0, so dispatchCall routes to applySetParameters; the timestamp argument has
     * no effect on the choice.
     */
    public static boolean trySetParameters(Camera camera, Camera.Parameters parameters) {
        return (Boolean) dispatchCall(new Object[]{camera, parameters}, -390060094, 390060094, (int) System.currentTimeMillis());
    }

    /**
     * Registers a one-shot layout callback on view that reports a computed width through
     * cameraBoundsWidthGetter. The two keys sum to 1, which is the only sum dispatchCall sends to
     * addLayoutListenerInternal.
     */
    public static void addLayoutListener(View view, CameraPreview cameraPreview, Consumer<Float> cameraBoundsWidthGetter) {
        dispatchCall(new Object[]{view, cameraPreview, cameraBoundsWidthGetter}, -956696920, 956696921, (int) System.currentTimeMillis());
    }

    /**
     * Reads Camera.CameraInfo for cameraId and returns its sensor orientation in degrees,
     * normalized to 0..359. The second parameter is not read.
     */
    private static int getCameraOrientation(int cameraId, int i) {
        int i2 = 2 % 2;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        // facing == 1 is Camera.CameraInfo.CAMERA_FACING_FRONT; front cameras take the plain
        // modulo.
        if (cameraInfo.facing == 1) {
            int i3 = stateB + 71;
            stateA = i3 % 128;
            int i4 = i3 % 2;
            int i5 = cameraInfo.orientation % 360;
            int i6 = stateB + 57;
            stateA = i6 % 128;
            int i7 = i6 % 2;
            return i5;
        }
        // Adding 360 before the modulo maps a negative reading such as -90 to 270 and leaves
        // values already in 0..359 unchanged.
        return (cameraInfo.orientation + 360) % 360;
    }

    /**
     * Reports whether a rotation swaps width and height relative to the sensor. 270 always returns
     * true; the other accepted value depends on the parity of stateA + 97, and every other
     * rotation returns false.
     */
    public static boolean isSidewaysRotation(int i) {
        int i2 = 2 % 2;
        int i3 = stateA + 97;
        stateB = i3 % 128;
        if ((i3 % 2 == 0 ? i != 28 : i != 90) && i != 270) {
            return false;
        }
        int i4 = stateA + 7;
        stateB = i4 % 128;
        int i5 = i4 % 2;
        return true;
    }

    /**
     * Builds a string of i characters and stores it in objArr[0]. The first loop fills one long
     * per index by passing charTable[i2 + index] through a reflected int-to-Long method, then
     * passing that Long, the index, longKey and c through a reflected four-argument method. The
     * second loop narrows each long to a char. Neither loop increments the index itself; it moves
     * only through a reflected method that receives indexHolder, so each loop ends only once that
     * call has pushed the index to i.
     */
    private static void reflectInvoke(int i, char c, int i2, Object[] objArr) {
        try {
            int i3 = 2 % 2;
            // The index lives in a mutable holder rather than a local so that the reflected
            // advance method can change it.
            IndexHolder indexHolder = new IndexHolder();
            long[] jArr = new long[i];
            indexHolder.index = 0;
            int i4 = counterB + 121;
            counterA = i4 % 128;
            int i5 = i4 % 2;
            Throwable error;
            while (true) {
                // Once every slot of jArr is filled, the method switches to converting the longs
                // into characters, starting again at index 0.
                if (indexHolder.index >= i) {
                    char[] cArr = new char[i];
                    indexHolder.index = 0;
                    while (true) {
                        if (indexHolder.index >= i) {
                            // The result is passed back through the caller's one-element array
                            // because the method returns void; callers intern it before logging.
                            objArr[0] = new String(cArr);
                            return;
                        }
                        int i6 = counterB + 111;
                        counterA = i6 % 128;
                        if (i6 % 2 != 0) {
                            cArr[indexHolder.index] = (char) (int) jArr[indexHolder.index];
                            try {
                                Object[] objArr2 = new Object[2];
                                objArr2[1] = indexHolder;
                                objArr2[0] = indexHolder;
                                // Each reflected Method is resolved once, under a fixed integer
                                // key, and reused on later calls, so resolveClass and getMethod
                                // run only on a cache miss.
                                Object obj = MetadataSource.methodCache.get(201148045);
                                if (obj == null) {
                                    int i7 = TextUtils.lastIndexOf("", '0') + 41;
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                                    Class<?> cls = (Class) MetadataSource.resolveClass(i7,
                                            (char) (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1),
                                            (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1) + 696);
                                    byte b = (byte) 0;
                                    byte b2 = b;
                                    Object[] objArr3 = new Object[1];
                                    decodeString(b, b2, (byte) (b2 + 1), objArr3);
                                    obj = cls.getMethod((String) objArr3[0], Object.class, Object.class);
                                    MetadataSource.methodCache.put(201148045, obj);
                                }
                                ((Method) obj).invoke(null, objArr2);
                            } catch (Throwable th) {
                                error = th;
                                break;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // Narrowing keeps only the low 16 bits of each computed long.
                        cArr[indexHolder.index] = (char) (int) jArr[indexHolder.index];
                        try {
                            Object[] objArr2 = new Object[2];
                            objArr2[1] = indexHolder;
                            objArr2[0] = indexHolder;
                            Object obj = MetadataSource.methodCache.get(201148045);
                            if (obj == null) {
                                int i7 = 40 - View.MeasureSpec.getSize(0);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class<?> cls = (Class) MetadataSource.resolveClass(i7,
                                        (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                        696 - View.MeasureSpec.getMode(0));
                                byte b = (byte) 0;
                                byte b2 = b;
                                Object[] objArr3 = new Object[1];
                                decodeString(b, b2, (byte) (b2 + 1), objArr3);
                                obj = cls.getMethod((String) objArr3[0], Object.class, Object.class);
                                MetadataSource.methodCache.put(201148045, obj);
                            }
                            ((Method) obj).invoke(null, objArr2);
                        } catch (Throwable th) {
                            error = th;
                            break;
                        }
                    }
                    break;
                }
                int i6 = counterB + 17;
                counterA = i6 % 128;
                if (i6 % 2 != 0) {
                    int i7 = indexHolder.index;
                    char c2 = charTable[i2 << indexHolder.index];
                    Long l;
                    try {
                        Object[] objArr2 = {(int) c2};
                        Object obj = MetadataSource.methodCache.get(113376761);
                        if (obj == null) {
                            Class<?> cls = (Class) MetadataSource.resolveClass(48
                                    - (ViewConfiguration.getScrollBarSize() >> 8), (char) View.MeasureSpec.getSize(0),
                                    457 - View.combineMeasuredStates(0, 0));
                            byte b = (byte) 0;
                            byte b2 = b;
                            Object[] objArr3 = new Object[1];
                            decodeString(b, b2, (byte) b2, objArr3);
                            obj = cls.getMethod((String) objArr3[0], int.class);
                            MetadataSource.methodCache.put(113376761, obj);
                        }
                        l = (Long) ((Method) obj).invoke(null, objArr2);
                        l.longValue();
                    } catch (Throwable th) {
                        error = th;
                        break;
                    }
                    long j = indexHolder.index;
                    long j2 = longKey;
                    long longValue;
                    try {
                        Object[] objArr4 = new Object[4];
                        objArr4[3] = (int) c;
                        objArr4[2] = j2;
                        objArr4[1] = j;
                        objArr4[0] = l;
                        Object obj2 = MetadataSource.methodCache.get(-818487838);
                        if (obj2 == null) {
                            Class<?> cls2 = (Class) MetadataSource.resolveClass((byte) KeyEvent.getModifierMetaStateMask()
                                    + 39, (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 8390),
                                    View.MeasureSpec.getMode(0) + 351);
                            Class<?>[] clsArr = new Class[4];
                            Class<?> cls3 = long.class;
                            clsArr[0] = cls3;
                            clsArr[1] = cls3;
                            clsArr[2] = cls3;
                            clsArr[3] = int.class;
                            obj2 = cls2.getMethod("", clsArr);
                            MetadataSource.methodCache.put(-818487838, obj2);
                        }
                        longValue = (Long) ((Method) obj2).invoke(null, objArr4);
                    } catch (Throwable th) {
                        error = th;
                        break;
                    }
                    jArr[i7] = longValue;
                    try {
                        Object[] objArr5 = new Object[2];
                        objArr5[1] = indexHolder;
                        objArr5[0] = indexHolder;
                        Object obj3 = MetadataSource.methodCache.get(201148045);
                        if (obj3 == null) {
                            int i8 = View.MeasureSpec.makeMeasureSpec(0, 0) + 40;
                            char c3 = (char) TextUtils.getOffsetAfter("", 0);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class<?> cls4 = (Class) MetadataSource.resolveClass(i8, c3,
                                    (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1) + 696);
                            byte b = (byte) 0;
                            byte b2 = b;
                            Object[] objArr6 = new Object[1];
                            decodeString(b, b2, (byte) (b2 + 1), objArr6);
                            obj3 = cls4.getMethod((String) objArr6[0], Object.class, Object.class);
                            MetadataSource.methodCache.put(201148045, obj3);
                        }
                        ((Method) obj3).invoke(null, objArr5);
                        continue;
                    } catch (Throwable th) {
                        error = th;
                    }
                } else {
                    int i7 = indexHolder.index;
                    // Reads the source character at offset i2 plus the current index, so i2 picks
                    // where this string starts inside charTable.
                    char c2 = charTable[i2 + indexHolder.index];
                    Long l;
                    try {
                        Object[] objArr2 = {(int) c2};
                        Object obj = MetadataSource.methodCache.get(113376761);
                        if (obj == null) {
                            Class<?> cls = (Class) MetadataSource.resolveClass(48
                                    - (ViewConfiguration.getScrollBarFadeDuration() >> 16), (char) Color.blue(0),
                                    457 - TextUtils.getTrimmedLength(""));
                            byte b = (byte) 0;
                            byte b2 = b;
                            Object[] objArr3 = new Object[1];
                            decodeString(b, b2, (byte) b2, objArr3);
                            obj = cls.getMethod((String) objArr3[0], int.class);
                            MetadataSource.methodCache.put(113376761, obj);
                        }
                        // The first reflected method maps the character code to a Long, which
                        // becomes the first argument of the second transform.
                        l = (Long) ((Method) obj).invoke(null, objArr2);
                        l.longValue();
                    } catch (Throwable th) {
                        error = th;
                        break;
                    }
                    long j = indexHolder.index;
                    long j2 = longKey;
                    long longValue;
                    try {
                        Object[] objArr4 = new Object[4];
                        objArr4[3] = (int) c;
                        objArr4[2] = j2;
                        objArr4[1] = j;
                        objArr4[0] = l;
                        Object obj2 = MetadataSource.methodCache.get(-818487838);
                        if (obj2 == null) {
                            Class<?> cls2 = (Class) MetadataSource.resolveClass((ViewConfiguration.getDoubleTapTimeout()
                                    >> 16) + 38, (char) (TextUtils.indexOf("", '0') + 8390),
                                    351 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            Class<?>[] clsArr = new Class[4];
                            Class<?> cls3 = long.class;
                            clsArr[0] = cls3;
                            clsArr[1] = cls3;
                            clsArr[2] = cls3;
                            clsArr[3] = int.class;
                            obj2 = cls2.getMethod("", clsArr);
                            MetadataSource.methodCache.put(-818487838, obj2);
                        }
                        // The second reflected transform mixes the Long with the current index,
                        // longKey and the char argument c, so the same source character gives
                        // different output at different positions or with a different c.
                        longValue = (Long) ((Method) obj2).invoke(null, objArr4);
                    } catch (Throwable th) {
                        error = th;
                        break;
                    }
                    // The slot number was captured before the transform, so the result lands at
                    // the index that was read, even if the calls in between change the holder.
                    jArr[i7] = longValue;
                    try {
                        Object[] objArr5 = new Object[2];
                        objArr5[1] = indexHolder;
                        objArr5[0] = indexHolder;
                        Object obj3 = MetadataSource.methodCache.get(201148045);
                        if (obj3 == null) {
                            Class<?> cls4 = (Class) MetadataSource.resolveClass(39
                                    - (byte) KeyEvent.getModifierMetaStateMask(),
                                    (char) (-1 - ImageFormat.getBitsPerPixel(0)), 696 - TextUtils.getTrimmedLength(""));
                            byte b = (byte) 0;
                            byte b2 = b;
                            Object[] objArr6 = new Object[1];
                            decodeString(b, b2, (byte) (b2 + 1), objArr6);
                            obj3 = cls4.getMethod((String) objArr6[0], Object.class, Object.class);
                            MetadataSource.methodCache.put(201148045, obj3);
                        }
                        ((Method) obj3).invoke(null, objArr5);
                        continue;
                    } catch (Throwable th) {
                        error = th;
                    }
                }
                break;
            }
            // Method.invoke wraps a failure inside the called method in InvocationTargetException,
            // so the cause is thrown when present, and the outer catch then passes it on without a
            // checked-exception wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Builds preview/picture pairs for the camera. z marks a sideways rotation, z2 enables
     * screen-based scaling, i and i2 are the upper and lower pixel bounds for the picture
     * dimension, and z3 pairs each large-enough preview with the largest picture without bounds
     * checks. Returns null when the parameters cannot be read, and otherwise a list that is never
     * empty.
     */
    private static List<SizePair> getCandidateSizes(Camera camera, Resources resources, boolean z, boolean z2, int i, int i2, boolean z3) {
        float f;
        int i3 = 2 % 2;
        // With z2 set, both pixel bounds are scaled by a factor derived from the display metrics;
        // without it they are used as given.
        if (z2) {
            int i4 = stateA + 13;
            stateB = i4 % 128;
            if (i4 % 2 == 0) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                int i5 = displayMetrics.widthPixels;
                f = displayMetrics.heightPixels * ((i5 % 0.86f) * 0.6279f);
            } else {
                DisplayMetrics displayMetrics2 = resources.getDisplayMetrics();
                int i6 = displayMetrics2.widthPixels;
                // With a 1080 x 2340 screen: 1080 * 0.86 = 928.8, 928.8 / 0.6279 ≈ 1479.2, and
                // 2340 / 1479.2 ≈ 1.58. The bounds i and i2 are then multiplied by about 1.58
                // below.
                f = displayMetrics2.heightPixels / ((i6 * 0.86f) / 0.6279f);
            }
        } else {
            f = 1.0f;
        }
        Camera.Parameters cameraParameters = getCameraParameters(camera);
        // Unreadable parameters end the search at once: a warning is logged and null is returned,
        // which chooseOptimalSize treats as no choice.
        if (cameraParameters == null) {
            int i7 = stateA + 101;
            stateB = i7 % 128;
            int i8 = i7 % 2;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int i9 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 64;
            float maxVolume = AudioTrack.getMaxVolume();
            char c = (char) ((maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 47216);
            int resolveSize = View.resolveSize(0, 0);
            Object[] objArr = new Object[1];
            reflectInvoke(i9, c, resolveSize, objArr);
            Timber.w(((String) objArr[0]).intern());
            int i10 = stateA + 41;
            stateB = i10 % 128;
            int i11 = i10 % 2;
            return null;
        }
        List<Camera.Size> supportedPreviewSizes = cameraParameters.getSupportedPreviewSizes();
        List<Camera.Size> supportedPictureSizes = cameraParameters.getSupportedPictureSizes();
        int size = supportedPictureSizes.size();
        Camera.Size[] sizeArr2 = new Camera.Size[size];
        supportedPictureSizes.toArray(sizeArr2);
        // Sorts by area with the larger size first, so the inner loop meets larger pictures first
        // and the first picture that lands in range is the largest acceptable one.
        Arrays.sort(sizeArr2, (size2, size3) -> {
            int i17 = 2 % 2;
            int i18 = stateA + 123;
            stateB = i18 % 128;
            int i19 = i18 % 2;
            int i20 = size3.width * size3.height - size2.width * size2.height;
            int i21 = stateA + 31;
            stateB = i21 % 128;
            if (i21 % 2 == 0) {
                throw null;
            }
            return i20;
        });
        int size2 = supportedPreviewSizes.size();
        Camera.Size[] sizeArr3 = new Camera.Size[size2];
        supportedPreviewSizes.toArray(sizeArr3);
        // Preview sizes get the same largest-area-first order, so the list is built in that order
        // and pickBestSize sees larger previews first.
        Arrays.sort(sizeArr3, (size4, size5) -> {
            int i17 = 2 % 2;
            int i18 = stateB + 91;
            stateA = i18 % 128;
            int i19 = i18 % 2;
            int i20 = size5.width * size5.height - size4.width * size4.height;
            int i21 = stateA + 41;
            stateB = i21 % 128;
            int i22 = i21 % 2;
            return i20;
        });
        ArrayList arrayList = new ArrayList();
        // Default fallback pair: the largest preview and the largest picture. It is replaced when
        // an oversized but aspect-matched picture turns up.
        Camera.Size size6 = sizeArr3[0];
        Camera.Size size7 = sizeArr2[0];
        float f2 = Float.MAX_VALUE;
        for (int i12 = 0; i12 < size2; i12++) {
            int i13 = stateA + 23;
            stateB = i13 % 128;
            int i14 = i13 % 2;
            Camera.Size size8 = sizeArr3[i12];
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int i15 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 52;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char scrollFrictionChar = (char) ((scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 21060);
            int packedPositionType = 65 - ExpandableListView.getPackedPositionType(0L);
            Object[] objArr2 = new Object[1];
            reflectInvoke(i15, scrollFrictionChar, packedPositionType, objArr2);
            Timber.d(((String) objArr2[0]).intern(), Integer.valueOf(size8.width), Integer.valueOf(size8.height));
            // Preview sizes whose shorter side is under 400 pixels are skipped and never paired.
            if (Math.min(size8.width, size8.height) >= 400) {
                float f3 = (float) size8.width / size8.height;
                int i16 = 0;
                Camera.Size size10;
                while (true) {
                    if (i16 < size) {
                        size10 = sizeArr2[i16];
                        // With z3 set, the aspect and bound checks are skipped and the else arm
                        // pairs this preview with the first (largest) picture.
                        if (!z3) {
                            int myTid = 56 - (android.os.Process.myTid() >> 22);
                            char indexOfChar = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                            int touchSlop = 205 - (ViewConfiguration.getTouchSlop() >> 8);
                            Object[] objArr3 = new Object[1];
                            reflectInvoke(myTid, indexOfChar, touchSlop, objArr3);
                            Timber.d(((String) objArr3[0]).intern(), Integer.valueOf(size10.width), Integer.valueOf(size10.height));
                            // A picture must match the preview aspect ratio within 0.01. For a
                            // 1920x1080 preview (1.7778), a 4000x2250 picture (1.7778) passes and
                            // 4000x3000 (1.3333) is skipped.
                            if (!(Math.abs(f3 - (float) size10.width / size10.height) < 0.01f)) {
                                i16++;
                                continue;
                            }
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int i17 = 53 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                            char trimmedLengthChar = (char) (9077 - TextUtils.getTrimmedLength(""));
                            float minVolume = AudioTrack.getMinVolume();
                            int i18 = (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 261;
                            Object[] objArr4 = new Object[1];
                            reflectInvoke(i17, trimmedLengthChar, i18, objArr4);
                            Timber.d(((String) objArr4[0]).intern());
                            float f4;
                            // Sideways rotation compares the picture width against the bounds;
                            // otherwise the height is compared.
                            if (z) {
                                int i19 = stateB + 19;
                                stateA = i19 % 128;
                                if (i19 % 2 != 0) {
                                    f4 = size10.width;
                                    int i20 = 46 / 0;
                                } else {
                                    f4 = size10.width;
                                }
                            } else {
                                f4 = size10.height;
                                int i19 = stateA + 81;
                                stateB = i19 % 128;
                                int i20 = i19 % 2;
                            }
                            float f5 = i2 * f;
                            // At or above the lower bound i2 * f, the picture is next tested
                            // against the upper bound; below it, control drops to the log at the
                            // end of this arm, and the scan for this preview ends with no pair.
                            if (!(f4 < f5)) {
                                float f6 = i * f;
                                // Lower bound ≤ dimension < upper bound accepts this picture: the
                                // break keeps size10 set, so the pair is added below. With f = 1,
                                // i = 4000 and i2 = 2000, widths 4608 and 4000 are too large, and
                                // 3264 is accepted.
                                if (f4 < f6) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int i19 = (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 35;
                                    char fadingEdgeChar = (char) (4926 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                    int gidForName = 312 - android.os.Process.getGidForName("");
                                    Object[] objArr5 = new Object[1];
                                    reflectInvoke(i19, fadingEdgeChar, gidForName, objArr5);
                                    Timber.d(((String) objArr5[0]).intern(), Float.valueOf(f6));
                                    break;
                                }
                                // A matching picture that is at or above the upper bound is not
                                // accepted, but the smallest such picture seen so far, together
                                // with its preview, becomes the fallback pair.
                                if (f4 < f2) {
                                    int i19 = stateB + 43;
                                    stateA = i19 % 128;
                                    int i20 = i19 % 2;
                                    int minimumFlingVelocity = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 56;
                                    char offsetAfterChar = (char) TextUtils.getOffsetAfter("", 0);
                                    int indexOf = TextUtils.indexOf("", "", 0, 0) + 349;
                                    Object[] objArr6 = new Object[1];
                                    reflectInvoke(minimumFlingVelocity, offsetAfterChar, indexOf, objArr6);
                                    Timber.d(((String) objArr6[0]).intern(), Float.valueOf(f6));
                                    size6 = size8;
                                    size7 = size10;
                                    f2 = f4;
                                }
                                i16++;
                                continue;
                            }
                            // Reached when the picture is under the lower bound. Because pictures
                            // are sorted largest first, the scan for this preview stops here.
                            int blue = 36 - Color.blue(0);
                            char scrollDefaultDelay = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 4926);
                            int tapTimeout = (ViewConfiguration.getTapTimeout() >> 16) + 313;
                            Object[] objArr7 = new Object[1];
                            reflectInvoke(blue, scrollDefaultDelay, tapTimeout, objArr7);
                            Timber.d(((String) objArr7[0]).intern(), Float.valueOf(f5));
                        } else {
                            int i17 = 88 - (android.os.Process.myTid() >> 22);
                            char indexOfChar = (char) (TextUtils.indexOf("", '0', 0) + 1);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int i18 = 117 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                            Object[] objArr8 = new Object[1];
                            reflectInvoke(i17, indexOfChar, i18, objArr8);
                            Timber.d(((String) objArr8[0]).intern(), Integer.valueOf(size10.width), Integer.valueOf(size10.height));
                            // The else arm adds the pair itself; the code after it then clears
                            // size10, so the same pair is not added a second time.
                            arrayList.add(new SizePair(size8, size10));
                        }
                    }
                    size10 = null;
                    break;
                }
                // Only a break from the accepted-range case reaches here with size10 set.
                if (size10 != null) {
                    arrayList.add(new SizePair(size8, size10));
                }
            }
        }
        // No pair qualified, so a warning is logged and the single fallback pair is returned, so
        // the result has at least one element.
        if (arrayList.isEmpty()) {
            int i19 = View.MeasureSpec.getSize(0) + 101;
            char fadingEdgeLength = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
            int maximumDrawingCacheSize2 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 405;
            Object[] objArr9 = new Object[1];
            reflectInvoke(i19, fadingEdgeLength, maximumDrawingCacheSize2, objArr9);
            Timber.w(((String) objArr9[0]).intern());
            arrayList.add(new SizePair(size6, size7));
        }
        // Logs the fallback preview and picture sizes, whether or not they were used.
        int offsetAfter = TextUtils.getOffsetAfter("", 0) + 38;
        char packedPositionChild = (char) (ExpandableListView.getPackedPositionChild(0L) + 16585);
        int i20 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 506;
        Object[] objArr10 = new Object[1];
        reflectInvoke(offsetAfter, packedPositionChild, i20, objArr10);
        Timber.d(((String) objArr10[0]).intern(), Integer.valueOf(size6.width), Integer.valueOf(size6.height));
        int i21 = Gravity.getAbsoluteGravity(0, 0) + 38;
        char measureSpec = (char) (28296 - View.MeasureSpec.makeMeasureSpec(0, 0));
        int red = Color.red(0) + 544;
        Object[] objArr11 = new Object[1];
        reflectInvoke(i21, measureSpec, red, objArr11);
        Timber.d(((String) objArr11[0]).intern(), Integer.valueOf(size7.width), Integer.valueOf(size7.height));
        return arrayList;
    }

    /**
     * Entry point for size selection. i is the camera id, i2 and i3 are the target dimensions, z
     * enables screen scaling, i4 and i5 are the upper and lower picture bounds, and z2 asks for
     * exact matches and the simple pairing in getCandidateSizes. Returns null when no pair can be
     * chosen, after logging an error.
     */
    public static SizePair chooseOptimalSize(Camera camera, Resources resources, int i, int i2, int i3, boolean z, int i4, int i5, boolean z2) {
        int i6 = 2 % 2;
        int i7 = stateA + 15;
        stateB = i7 % 128;
        int i8 = i7 % 2;
        // The sensor orientation decides whether the target dimensions are swapped, so the target
        // matches the sensor's axes.
        boolean isSidewaysRotation = isSidewaysRotation(getCameraOrientation(i, 0));
        int alpha = Color.alpha(0) + 33;
        char color = (char) Color.argb(0, 0, 0, 0);
        int offsetAfter = 582 - TextUtils.getOffsetAfter("", 0);
        Object[] objArr = new Object[1];
        reflectInvoke(alpha, color, offsetAfter, objArr);
        Timber.d(((String) objArr[0]).intern(), Boolean.valueOf(isSidewaysRotation));
        int targetWidth;
        // Sideways: target width is i3 and target height stays i2. Otherwise target width is i2,
        // and i2 is overwritten with i3 to become the height.
        if (isSidewaysRotation) {
            int i9 = stateA + 93;
            stateB = i9 % 128;
            if (i9 % 2 == 0) {
                throw null;
            }
            targetWidth = i3;
        } else {
            targetWidth = i2;
            i2 = i3;
        }
        List<SizePair> candidateSizes = getCandidateSizes(camera, resources, isSidewaysRotation, z, i4, i5, z2);
        // A null candidate list, from unreadable parameters, skips ranking and gives a null
        // result.
        SizePair pickBestSize = candidateSizes == null ? null : pickBestSize(candidateSizes, targetWidth, i2, 0.12f, z2);
        if (pickBestSize == null) {
            int resolveSize = 61 - View.resolveSize(0, 0);
            char indexOfChar = (char) (TextUtils.indexOf("", '0', 0) + 1);
            int i10 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 615;
            Object[] objArr2 = new Object[1];
            reflectInvoke(resolveSize, indexOfChar, i10, objArr2);
            Timber.e(((String) objArr2[0]).intern());
        } else {
            int packedPositionType = 36 - ExpandableListView.getPackedPositionType(0L);
            char keyRepeatDelay = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
            int makeMeasureSpec = 676 - View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] objArr3 = new Object[1];
            reflectInvoke(packedPositionType, keyRepeatDelay, makeMeasureSpec, objArr3);
            Timber.d(((String) objArr3[0]).intern(), Integer.valueOf(pickBestSize.getFirstSize().width), Integer.valueOf(pickBestSize.getFirstSize().height));
            int indexOf = 36 - TextUtils.indexOf("", "", 0, 0);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            char c = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            int packedPositionChild = 711 - ExpandableListView.getPackedPositionChild(0L);
            Object[] objArr4 = new Object[1];
            reflectInvoke(indexOf, c, packedPositionChild, objArr4);
            Timber.d(((String) objArr4[0]).intern(), Integer.valueOf(pickBestSize.getSecondSize().width), Integer.valueOf(pickBestSize.getSecondSize().height));
            int i11 = stateB + 97;
            stateA = i11 % 128;
            int i12 = i11 % 2;
        }
        return pickBestSize;
    }

    /**
     * Chooses one pair by its preview size (first). i and i2 are the target width and height; z
     * enables exact and fit-within matching first. The fifth parameter is not read, since the
     * aspect tolerance used below is fixed at 0.12. Returns null only when list is empty.
     */
    private static SizePair pickBestSize(List<SizePair> list, int i, int i2, float f, boolean z) {
        int i3 = 2 % 2;
        int i4 = stateA + 113;
        stateB = i4 % 128;
        int i5 = i4 % 2;
        int resolveOpacity = Drawable.resolveOpacity(0, 0) + 32;
        char lastIndexOf = (char) (TextUtils.lastIndexOf("", '0') + 44656);
        int fadingEdgeLength = 748 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] objArr = new Object[1];
        reflectInvoke(resolveOpacity, lastIndexOf, fadingEdgeLength, objArr);
        Timber.d(((String) objArr[0]).intern(), Integer.valueOf(i), Integer.valueOf(i2));
        // Exact mode tries, in order: a preview exactly equal to the target, then the first
        // preview that fits within the target, and only then the general ranking.
        if (z) {
            ArrayList arrayList = new ArrayList(list);
            int i6 = stateB + 21;
            stateA = i6 % 128;
            int i7 = i6 % 2;
            // The i8-- after a removal cancels the loop increment, so the element that shifted
            // into slot i8 is checked too; exact matches are kept via continue.
            for (int i8 = 0; i8 < arrayList.size(); i8++) {
                SizePair sizePair = (SizePair) arrayList.get(i8);
                if (sizePair.getFirstSize().width == i) {
                    int i9 = stateB + 73;
                    stateA = i9 % 128;
                    int i10 = i9 % 2;
                    if (sizePair.getFirstSize().height == i2) {
                        continue;
                    }
                }
                arrayList.remove(i8);
                i8--;
                int i11 = stateB + 101;
                stateA = i11 % 128;
                int i12 = i11 % 2;
            }
            if (!arrayList.isEmpty()) {
                float minVolume = AudioTrack.getMinVolume();
                int i13 = 35 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1);
                char fadingEdgeChar = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                int resolveSize = View.resolveSize(0, 0) + 780;
                Object[] objArr2 = new Object[1];
                reflectInvoke(i13, fadingEdgeChar, resolveSize, objArr2);
                Timber.d(((String) objArr2[0]).intern(), Integer.valueOf(((SizePair) arrayList.get(0)).first.width), Integer.valueOf(((SizePair) arrayList.get(0)).first.height));
                return (SizePair) arrayList.get(0);
            }
            // The second filter copies the full list again, so it sees every pair and not just the
            // remains of the exact-match pass.
            ArrayList arrayList2 = new ArrayList(list);
            int i13 = 0;
            while (i13 < arrayList2.size()) {
                SizePair sizePair2 = (SizePair) arrayList2.get(i13);
                if (sizePair2.getFirstSize().width > i || sizePair2.getFirstSize().height > i2) {
                    arrayList2.remove(i13);
                    i13--;
                }
                i13++;
                int i14 = stateB + 21;
                stateA = i14 % 128;
                int i15 = i14 % 2;
            }
            // The list keeps getCandidateSizes order (larger previews first), so the first
            // survivor is the largest preview that fits within the target.
            if (!arrayList2.isEmpty()) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int i16 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 34;
                char indexOf2 = (char) (5650 - TextUtils.lastIndexOf("", '0', 0));
                int minimumFlingVelocity = 815 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                Object[] objArr3 = new Object[1];
                reflectInvoke(i16, indexOf2, minimumFlingVelocity, objArr3);
                Timber.d(((String) objArr3[0]).intern(), Integer.valueOf(((SizePair) arrayList2.get(0)).first.width), Integer.valueOf(((SizePair) arrayList2.get(0)).first.height));
                return (SizePair) arrayList2.get(0);
            }
        }
        // Target aspect ratio. For a 1920x1080 target this is 1.7778.
        float f2 = (float) i / i2;
        SizePair sizePair3 = null;
        float f3 = 0.0f;
        for (SizePair sizePair4 : list) {
            Camera.Size firstSize = sizePair4.getFirstSize();
            // A preview is skipped only when both its width and its height exceed the target; a
            // size larger on just one axis is still considered.
            if (firstSize.width > i) {
                int i16 = stateA + 43;
                stateB = i16 % 128;
                if (i16 % 2 == 0) {
                    int i17 = firstSize.height;
                    throw null;
                }
                if (firstSize.height > i2) {
                    continue;
                }
            }
            // In exact mode, a pair reaching this point is returned at once without scoring.
            if (z) {
                int i18 = stateA + 41;
                stateB = i18 % 128;
                int i19 = i18 % 2;
                float maxVolume = AudioTrack.getMaxVolume();
                int i20 = 39 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1);
                char mode = (char) View.MeasureSpec.getMode(0);
                int maximumDrawingCacheSize = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 850;
                Object[] objArr4 = new Object[1];
                reflectInvoke(i20, mode, maximumDrawingCacheSize, objArr4);
                Timber.d(((String) objArr4[0]).intern(), Integer.valueOf(sizePair4.first.width), Integer.valueOf(sizePair4.first.height));
                return sizePair4;
            }
            double d = (double) firstSize.width / firstSize.height;
            int indexOf3 = 35 - TextUtils.indexOf("", "", 0);
            char doubleTapTimeout = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 30751);
            int scrollDefaultDelay = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 888;
            Object[] objArr5 = new Object[1];
            reflectInvoke(indexOf3, doubleTapTimeout, scrollDefaultDelay, objArr5);
            Timber.d(((String) objArr5[0]).intern(), Integer.valueOf(firstSize.width), Integer.valueOf(firstSize.height));
            // The aspect ratio must be within 0.12 of the target. For 1.7778, 1280x720 passes and
            // 1600x1200 (1.3333) does not.
            if (!(Math.abs(d - f2) > 0.12f)) {
                // Equal weights for area and aspect; the highest score so far wins, and ties keep
                // the earlier pair.
                float computeFitScore = computeFitScore(firstSize.width, firstSize.height, i, i2, 0.5f, 0.5f);
                int maxKeyCode = (KeyEvent.getMaxKeyCode() >> 16) + 49;
                char indexOfChar = (char) (54895 - TextUtils.indexOf("", ""));
                int longPressTimeout = (ViewConfiguration.getLongPressTimeout() >> 16) + 923;
                Object[] objArr6 = new Object[1];
                reflectInvoke(maxKeyCode, indexOfChar, longPressTimeout, objArr6);
                Timber.d(((String) objArr6[0]).intern(), Float.valueOf(computeFitScore));
                if (computeFitScore > f3) {
                    sizePair3 = sizePair4;
                    f3 = computeFitScore;
                }
            }
        }
        // No preview passed the aspect filter, so every pair is rescored with aspect weighted
        // above area. f3 is still 0 here, so any positive score replaces the empty choice.
        if (sizePair3 == null) {
            int combineMeasuredStates = 54 - View.combineMeasuredStates(0, 0);
            char windowTouchSlop = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 17517);
            int green = 972 - Color.green(0);
            Object[] objArr7 = new Object[1];
            reflectInvoke(combineMeasuredStates, windowTouchSlop, green, objArr7);
            Timber.w(((String) objArr7[0]).intern());
            int i21 = stateA + 13;
            stateB = i21 % 128;
            int i22 = i21 % 2;
            for (SizePair sizePair5 : list) {
                Camera.Size firstSize2 = sizePair5.getFirstSize();
                // Weights 0.3 for area and 0.7 for aspect favour shape over size. For 1600x1200
                // against 1920x1080: area ratio 2073600 / 1920000 = 1.08 and aspect ratio 1.7778 /
                // 1.3333 = 1.3333, so the score is 0.3 / 1.08 + 0.7 / 1.3333 ≈ 0.278 + 0.525 =
                // 0.803.
                float computeFitScore2 = computeFitScore(firstSize2.width, firstSize2.height, i, i2, 0.3f, 0.7f);
                int indexOf4 = TextUtils.indexOf("", '0') + 45;
                char c = (char) (((android.os.Process.getThreadPriority(0) + 20) >> 6) + 19082);
                float minVolume = AudioTrack.getMinVolume();
                int minVolume3 = (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 1055;
                Object[] objArr8 = new Object[1];
                reflectInvoke(indexOf4, c, minVolume3, objArr8);
                Timber.d(((String) objArr8[0]).intern(), Integer.valueOf(firstSize2.width), Integer.valueOf(firstSize2.height), Float.valueOf(computeFitScore2));
                if (computeFitScore2 > f3) {
                    int i20 = stateA + 107;
                    stateB = i20 % 128;
                    if (i20 % 2 == 0) {
                        int i23 = 78 / 0;
                    }
                    sizePair3 = sizePair5;
                    f3 = computeFitScore2;
                }
            }
        }
        // Null only when list is empty; otherwise one of the loops has chosen a pair.
        return sizePair3;
    }

    /**
     * Scores how well an i x i2 size matches an i3 x i4 target. Each ratio is taken as larger over
     * smaller, so it is at least 1. The score is f / areaRatio + f2 / aspectRatio, which peaks at
     * f + f2 for an exact match and falls as either ratio grows.
     */
    private static float computeFitScore(int i, int i2, int i3, int i4, float f, float f2) {
        int i5 = 2 % 2;
        float f3 = (float) i3 / i4;
        float f4 = i * i2;
        float f5 = (float) i / i2;
        float f6 = i3 * i4;
        float f7;
        // Dividing the larger area by the smaller treats "too big" and "too small" by the same
        // factor alike.
        if (f4 > f6) {
            int i6 = stateB + 97;
            stateA = i6 % 128;
            int i7 = i6 % 2;
            f7 = f4 / f6;
        } else {
            f7 = f6 / f4;
            int i6 = stateB + 89;
            stateA = i6 % 128;
            int i7 = i6 % 2;
        }
        // Area part of the score: the weight f divided by the area ratio.
        float f8 = 1.0f / f7 * f;
        float f9;
        if (f5 > f3) {
            int i8 = stateB + 9;
            stateA = i8 % 128;
            int i9 = i8 % 2;
            f9 = f5 / f3;
        } else {
            f9 = f3 / f5;
        }
        // For 1280x720 against 1920x1080 with 0.5/0.5: area ratio 2073600 / 921600 = 2.25 gives
        // 0.222, aspect ratio 1 gives 0.5, total 0.722.
        return f8 + 1.0f / f9 * f2;
    }

    /**
     * Returns true only when the camera reports support for one focus mode, whose name is built by
     * reflectInvoke; unreadable parameters or a null mode list give false.
     */
    public static boolean hasFocusMode(Camera camera) {
        int i = 2 % 2;
        int i2 = stateB + 59;
        stateA = i2 % 128;
        Camera.Parameters cameraParameters;
        if (i2 % 2 != 0) {
            cameraParameters = getCameraParameters(camera);
            int i3 = 48 / 0;
        } else {
            cameraParameters = getCameraParameters(camera);
        }
        // A failed parameter read gives a warning log and counts as unsupported.
        if (cameraParameters == null) {
            int gidForName = 83 - android.os.Process.getGidForName("");
            char red = (char) Color.red(0);
            int maximumFlingVelocity = 1099 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            Object[] objArr = new Object[1];
            reflectInvoke(gidForName, red, maximumFlingVelocity, objArr);
            Timber.w(((String) objArr[0]).intern());
            return false;
        }
        List<String> supportedFocusModes = cameraParameters.getSupportedFocusModes();
        // A null list counts as no support rather than failing on contains.
        if (supportedFocusModes == null) {
            return false;
        }
        int i3 = stateB + 71;
        stateA = i3 % 128;
        String str;
        if (i3 % 2 != 0) {
            int longPressTimeout = ViewConfiguration.getLongPressTimeout() + 50;
            char myTid = (char) (android.os.Process.myTid() % 53);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int i4 = 30991 >>> (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            Object[] objArr2 = new Object[1];
            reflectInvoke(longPressTimeout, myTid, i4, objArr2);
            str = ((String) objArr2[0]).intern();
        } else {
            int longPressTimeout = (ViewConfiguration.getLongPressTimeout() >> 16) + 4;
            char myTid = (char) (android.os.Process.myTid() >> 22);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int i4 = 1184 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            Object[] objArr3 = new Object[1];
            reflectInvoke(longPressTimeout, myTid, i4, objArr3);
            str = ((String) objArr3[0]).intern();
        }
        // List.contains compares with equals, so interning the name has no effect on the outcome.
        if (!supportedFocusModes.contains(str)) {
            return false;
        }
        int i5 = stateA + 59;
        stateB = i5 % 128;
        int i6 = i5 % 2;
        return true;
    }

    /**
     * Wraps Camera.getParameters so that any Exception it throws becomes a null return; callers
     * check for null and do not catch.
     */
    public static Camera.Parameters getCameraParameters(Camera camera) {
        int i = 2 % 2;
        int i2 = stateB + 69;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        Camera.Parameters parameters = null;
        try {
            parameters = camera.getParameters();
            int i4 = stateB + 77;
            stateA = i4 % 128;
            int i5 = i4 % 2;
        } catch (Exception unused) {
        }
        return parameters;
    }

    /**
     * Unpacks the view, the preview and the consumer from objArr, in the order addLayoutListener
     * packs them, and registers the layout callback. Always returns null, which addLayoutListener
     * discards.
     */
    private static Object addLayoutListenerInternal(Object[] objArr) {
        View view = (View) objArr[0];
        final CameraPreview cameraPreview = (CameraPreview) objArr[1];
        final Consumer consumer = (Consumer) objArr[2];
        int i = 2 % 2;
        // The callback runs on the next global layout pass, when measured sizes and the preview
        // size are available.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int listenerCounterA = 1;
            private int listenerCounterB;

            @Override
            public void onGlobalLayout() {
                int i2 = 2 % 2;
                int i3 = listenerCounterA + 29;
                listenerCounterB = i3 % 128;
                int i4 = i3 % 2;
                // Removing itself first makes the callback one-shot; otherwise it would run and
                // call the consumer on every later layout pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // 55% of the view's inner width, after subtracting left and right padding.
                float width = ((view.getMeasuredWidth() - view.getPaddingLeft()) - view.getPaddingRight()) * 0.55f;
                int height;
                // Sideways rotation uses the preview height as the on-screen width axis; otherwise
                // the preview width is used.
                if (CameraPreviewUtils.isSidewaysRotation(cameraPreview.getCameraRotation())) {
                    int i5 = listenerCounterA + 85;
                    listenerCounterB = i5 % 128;
                    if (i5 % 2 != 0) {
                        int i6 = cameraPreview.getPreviewSize().height;
                        ((Object) null).hashCode();
                        throw null;
                    }
                    height = cameraPreview.getPreviewSize().height;
                } else {
                    height = cameraPreview.getPreviewSize().width;
                }
                float previewDimension = height;
                // previewDimension cancels, so this is width / (previewScale * cameraScale),
                // capped at 90% of the preview dimension. For an inner width of 1000, width = 550;
                // with dimension 720 and a scale product of 1.5, 550 / 1.5 ≈ 366.7, which is under
                // 648. A positive numerator over a zero scale product gives Infinity, so the cap
                // is used.
                float min = Math.min(width * previewDimension / (cameraPreview.getCameraPreviewScale() * previewDimension * cameraPreview.getCameraScale()), previewDimension * 0.9f);
                // Reports the result on the UI thread, from inside the layout callback.
                consumer.accept(min);
            }
        });
        int i2 = stateB + 47;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 48 / 0;
        }
        return null;
    }

    /**
     * Unpacks the camera and parameters in trySetParameters order. Returns a boxed Boolean because
     * dispatchCall returns Object; trySetParameters casts it back.
     */
    private static Object applySetParameters(Object[] objArr) {
        Camera camera = (Camera) objArr[0];
        Camera.Parameters parameters = (Camera.Parameters) objArr[1];
        int i = 2 % 2;
        int i2 = stateA + 125;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        try {
            // Camera.setParameters throws a RuntimeException when the driver rejects a value;
            // catching it turns a rejected configuration into false instead of a crash.
            camera.setParameters(parameters);
        } catch (Exception unused) {
            return false;
        }
        return true;
    }

    /**
     * Routes a packed argument array to one of two private workers; the result is the worker's
     * return value as Object.
     */
    public static Object dispatchCall(Object[] objArr, int i, int i2, int i3) {
        int i4 = ~i2;
        // The arithmetic reduces to i + i2 whatever i3 is: checked for each combination of one bit
        // in i, i2 and i3, the bitwise terms sum to that bit of i plus that bit of i2. A sum of
        // exactly 1 calls addLayoutListenerInternal; any other sum calls applySetParameters.
        return i * -300 + i2 * 302 + ~(i | i2 | i3) * -301 + (~(i4 | i3) | ~(~i3 | i)) * -301 + (~(~i | i3) | i4) * 301
                != 1 ? applySetParameters(objArr) : addLayoutListenerInternal(objArr);
    }

    /**
     * Writes into objArr[0] a string of b * 3 + 1 bytes. The first byte is 101 - 4 * i, and each
     * later byte adds the next entry of encodedBytes, read from position 4 - 2 * s onward, to the
     * running total.
     */
    private static void decodeString(byte b, short s, int i, Object[] objArr) {
        int i2 = 101 - (i * 4);
        int i3 = 4 - (s * 2);
        byte[] bArr = encodedBytes;
        byte[] bArr2 = new byte[(b * 3) + 1];
        int i4 = 0;
        if (bArr == null) {
            i4 = 0;
            i2 += i3;
            i3++;
        }
        while (true) {
            bArr2[i4] = (byte) i2;
            if (i4 == b * 3) {
                // The String(byte[], int) constructor makes each char from one byte with the given
                // high byte, here 0, so every char lies in 0..255.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            i2 += bArr[i3];
            i4++;
            i3++;
        }
    }

    /**
     * Called only from the static initializer, so the table is in place before any call can use
     * it.
     */
    static void initEncodedBytes() {
        encodedBytes = new byte[]{};
        encodedOffset = 130;
    }

    /**
     * Throws th as is; the generic cast lets checked exceptions pass without being declared. The
     * RuntimeException return type lets callers write throw rethrowUnchecked(th), though the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Pairs a preview size (first) with a picture size (second) of matching aspect ratio, as built
     * by getCandidateSizes.
     */
    public static class SizePair {
        private static int sizePairCounter = 1;
        private static int sizePairIndex;
        /**
         * Package-private so pickBestSize can read the preview size directly; second is reachable
         * only through getSecondSize.
         */
        Camera.Size first;
        private Camera.Size second;

        SizePair(Camera.Size size, Camera.Size size2) {
            this.first = size;
            this.second = size2;
        }

        /**
         * Returns the preview size passed to the constructor, the value pickBestSize ranks on.
         */
        public final Camera.Size getFirstSize() {
            int i = 2 % 2;
            int i2 = sizePairCounter + 77;
            sizePairIndex = i2 % 128;
            int i3 = i2 % 2;
            Camera.Size size = this.first;
            int i4 = sizePairIndex + 125;
            sizePairCounter = i4 % 128;
            if (i4 % 2 == 0) {
                int i5 = 64 / 0;
            }
            return size;
        }

        /**
         * Returns the picture size paired with the preview, which chooseOptimalSize logs after a
         * choice.
         */
        public final Camera.Size getSecondSize() {
            int i = 2 % 2;
            int i2 = sizePairIndex;
            int i3 = i2 + 91;
            sizePairCounter = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            Camera.Size size = this.second;
            i2 += 11;
            sizePairCounter = i2 % 128;
            int i4 = i2 % 2;
            return size;
        }
    }

}
