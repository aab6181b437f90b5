/*
 * Derives a square face crop from two eye landmarks, optionally cuts that region out of a source
 * bitmap, and grades the crop size against the bitmap and a minimum face size. The constructor
 * computes all geometry once and stores it in fields. getCropRect, getCroppedBitmap and
 * getFaceState only read that state, and recycleCroppedBitmap releases the bitmap the constructor
 * created. Log messages are built at run time by decodeString, which loads helper methods by
 * reflection through DecoderRegistry, caches them by integer key and passes a per-call
 * DecoderState through them. The static keys and the byte table read by decodeName are set in the
 * static initializer when the class is initialized.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecoderRegistry;
import com.telrofen.welcome_sdk.DecoderState;

import java.lang.reflect.Method;
import java.util.Arrays;

import timber.log.Timber;

/**
 * Each instance holds geometry fixed at construction; the only owned resource is croppedBitmap,
 * which recycleCroppedBitmap frees.
 */
public class MagicCrop {
    /**
     * Byte table read by decodeName; its length also serves as the base argument for one of the
     * reflective name lookups.
     */
    private static byte[] decoderBytes = null;
    private static int decoderSeed = 0;
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int flowCounterA;
    private static int flowCounterB;
    /**
     * longKey, intKey and charKey are each XORed with the same 64-bit constant in decodeString and
     * folded into every output character.
     */
    private static long longKey;
    private static int intKey;
    private static char charKey;
    private float rightEyeX;
    private float rightEyeY;
    private float leftEyeX;
    private float leftEyeY;
    private float eyeDeltaX;
    private float eyeDeltaY;
    private float eyeDistance;
    private float faceWidth;
    private float faceSize;
    private float faceLeft;
    private float faceTop;
    private float cropWidth;
    private float cropHeight;
    private float cropLeft;
    private float cropTop;
    /**
     * Integer version of the crop, with each edge truncated separately from the float fields
     * below.
     */
    private Rect cropRect;
    private boolean shouldCrop;
    private boolean hasBitmap;
    /**
     * Bitmap width and height stay 0 when the constructor gets a null bitmap, and getFaceState
     * still uses them in its limits.
     */
    private int bitmapWidth;
    private int bitmapHeight;
    private Bitmap croppedBitmap;
    /**
     * Lower bound for an acceptable crop width, never below 270 because of the Math.max in the
     * constructor.
     */
    private float minFaceSize;

    static {
        // Runs first, so decoderBytes is set before the remaining static fields are assigned.
        initDecoderData();
        decodeCounterA = 0;
        decodeCounterB = 1;
        flowCounterA = 0;
        flowCounterB = 1;
        longKey = 1315297807171301422L;
        intKey = 172732462;
        charKey = '\uf80d';
    }

    /**
     * args[0] must be a MagicCrop: another type throws ClassCastException and an empty array
     * throws ArrayIndexOutOfBoundsException. The method returns that instance's cropRect field
     * itself rather than a copy, so a caller that changes it changes the object's rectangle.
     */
    public static Object readCropRect(Object[] args, int keyA, int keyB, int hash) {
        MagicCrop crop = (MagicCrop) args[0];
        int unused = 2 % 2;
        int counter = flowCounterB;
        int step = counter + 55;
        flowCounterA = step % 128;
        int parity = step % 2;
        Rect rect = crop.cropRect;
        int nextStep = counter + 49;
        flowCounterA = nextStep % 128;
        int nextParity = nextStep % 2;
        return rect;
    }

    /**
     * faceLandmarksState and its rightEye and leftEye must be non-null. bitmap may be null, in
     * which case hasBitmap stays false, the bitmap dimensions stay 0 and no crop is made.
     */
    public MagicCrop(FaceProcessingUtils.FaceLandmarksState faceLandmarksState, Bitmap bitmap, boolean shouldCrop, float minSize) {
        rightEyeX = faceLandmarksState.rightEye.x;
        rightEyeY = faceLandmarksState.rightEye.y;
        leftEyeX = faceLandmarksState.leftEye.x;
        leftEyeY = faceLandmarksState.leftEye.y;
        eyeDeltaX = rightEyeX - leftEyeX;
        eyeDeltaY = rightEyeY - leftEyeY;
        // Euclidean distance, so swapping the eyes or having a negative eyeDeltaX gives the same
        // value.
        eyeDistance = (float) Math.sqrt(eyeDeltaX * eyeDeltaX
                + eyeDeltaY * eyeDeltaY);
        // Face size is derived from the distance between the eyes
        faceWidth = eyeDistance / 0.3849F;
        // Width and height of the face box are the same value, so the face box and the crop are
        // both square.
        faceSize = faceWidth;
        // Worked example: with the right eye at (400,500) and the left eye at (477,500),
        // eyeDistance is 77 and faceSize is about 200.05. That gives faceLeft 338.48, faceTop
        // 420.58 and a crop side of 240.06.
        faceLeft = rightEyeX - 0.3075F * faceSize;
        faceTop = rightEyeY - 0.397F * faceSize;
        cropWidth = faceSize * 1.2F;
        cropHeight = 1.2F * faceSize;
        // Centres the larger crop on the face box by moving out half the extra size, 0.1 ×
        // faceSize, on each side. In the example this is 20.01, giving cropLeft 318.47 and cropTop
        // 400.57.
        cropLeft = faceLeft - (cropWidth - faceSize) / 2.0F;
        cropTop = faceTop - (cropHeight - faceSize) / 2.0F;
        // Each edge is truncated toward zero on its own. The example yields Rect(318, 400, 558,
        // 640), and a negative cropLeft such as -3.7 becomes -3.
        cropRect = new Rect((int) cropLeft, (int) cropTop,
                (int) (cropLeft + cropWidth), (int) (cropTop + cropHeight));
        this.shouldCrop = shouldCrop;
        if (bitmap != null) {
            hasBitmap = true;
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();
            if (shouldCrop) {
                // cropBitmap returns null when the region is not fully inside the bitmap, so
                // croppedBitmap can be null even with shouldCrop set.
                croppedBitmap = cropBitmap(bitmap, (int) cropLeft, (int) cropTop, (int) cropWidth,
                        (int) cropHeight);
            }
        }
        minFaceSize = Math.max(minSize, 270.0F);
    }

    public final Bitmap getCroppedBitmap() {
        int unused = 2 % 2;
        int counter = flowCounterB;
        int step = counter + 63;
        flowCounterA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        // Logs a warning in two cases, cropping requested without a bitmap and cropping disabled.
        // In both cases croppedBitmap was never assigned and the method returns null.
        if (shouldCrop) {
            if (!hasBitmap) {
                counter += 17;
                flowCounterA = counter % 128;
                int parity = counter % 2;
                int offset = 1317709389 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                char mask = (char) (View.resolveSize(0, 0) + 11190);
                Object[] result = new Object[1];
                decodeString(offset, mask, "",
                        "", "\0\0\0\0", result);
                Timber.w(((String) result[0]).intern());
            }
        } else {
            int offset = android.os.Process.getThreadPriority(0) + 20 >> 6;
            char mask = (char) (36170 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
            Object[] result = new Object[1];
            decodeString(offset, mask, "",
                    "", "\0\0\0\0", result);
            Timber.w(((String) result[0]).intern());
        }
        // May also be null after an out-of-bounds crop; cropBitmap logged that case itself. The
        // returned bitmap is the same instance that recycleCroppedBitmap frees.
        return croppedBitmap;
    }

    /**
     * Returns at once when no cropped bitmap exists. The field keeps its reference after
     * recycling, so a later getCroppedBitmap returns the recycled bitmap.
     */
    public final void recycleCroppedBitmap() {
        int unused = 2 % 2;
        int step = flowCounterB + 41;
        flowCounterA = step % 128;
        if (step % 2 != 0) {
            Bitmap bitmap = this.croppedBitmap;
            int trap = 62 / 0;
            if (bitmap == null) {
                int next = flowCounterB + 111;
                flowCounterA = next % 128;
                int parity = next % 2;
                return;
            }
        } else if (this.croppedBitmap == null) {
            int next = flowCounterB + 111;
            flowCounterA = next % 128;
            int parity = next % 2;
            return;
        }
        // The isRecycled check makes a repeated call do nothing instead of recycling twice.
        if (!this.croppedBitmap.isRecycled()) {
            this.croppedBitmap.recycle();
            int next = flowCounterB + 125;
            flowCounterA = next % 128;
            int parity = next % 2;
        }
        int next = flowCounterB + 111;
        flowCounterA = next % 128;
        int parity = next % 2;
    }

    /**
     * Returns FACE_TOO_CLOSE when the crop exceeds the size limits, INSUFFICIENT_FACE_SIZE when
     * the crop is narrower than minFaceSize, and FACE_DETECTED otherwise.
     */
    public final FaceProcessingUtils.FaceProcessingState getFaceState() {
        int unused = 2 % 2;
        int step = flowCounterA + 93;
        flowCounterB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        // Without a bitmap the method only logs and carries on. bitmapHeight is then 0, so any
        // positive cropHeight exceeds the height limit and the result is FACE_TOO_CLOSE.
        if (!hasBitmap) {
            int offset = 1281820327 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char mask = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
            Object[] result = new Object[1];
            decodeString(offset, mask, "",
                    "", "\0\0\0\0", result);
            Timber.w(((String) result[0]).intern());
            int next = flowCounterB + 71;
            flowCounterA = next % 128;
            int parity = next % 2;
        }
        // The width limit is the larger of 66% of the bitmap width and 1.5 × minFaceSize. For a
        // 1000×1000 bitmap and minFaceSize 270 this is max(660, 405) = 660, and the height limit
        // is also 660.
        float maxSize = (float) Math.max(bitmapWidth * 0.66, minFaceSize * 1.5);
        float width = cropWidth;
        // With those limits, a crop 700 wide is too close, 240 wide is too small against 270, and
        // 500 wide counts as detected. The size limits are checked before the minimum size.
        if (!(width > maxSize) && !(cropHeight > bitmapHeight * 0.66)) {
            if (width < minFaceSize) {
                int next = flowCounterB + 53;
                flowCounterA = next % 128;
                int parity = next % 2;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int offset = 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                char mask = (char) (android.os.Process.myPid() >> 22);
                Object[] result = new Object[1];
                decodeString(offset, mask, "",
                        "", "\0\0\0\0", result);
                Timber.d(((String) result[0]).intern());
                return FaceProcessingUtils.FaceProcessingState.INSUFFICIENT_FACE_SIZE;
            }
            return FaceProcessingUtils.FaceProcessingState.FACE_DETECTED;
        }
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int offset = 1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        float maxVolume = AudioTrack.getMaxVolume();
        char mask = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 57380);
        Object[] result = new Object[1];
        decodeString(offset, mask, "",
                "", "\0\0\0\0", result);
        Timber.d(((String) result[0]).intern());
        return FaceProcessingUtils.FaceProcessingState.FACE_TOO_CLOSE;
    }

    // Decodes an obfuscated string and stores it in result[0]
    private static void decodeString(int offset, char mask, String data, String keyText, String tableText, Object[] result) {
        // Works on a private copy of the key and table, perturbed by mask and offset. For each
        // input character it asks two reflected helpers for indices from the DecoderState, updates
        // the state through a third and derives a new table character through a fourth. It then
        // XORs a key character, the input character and the static keys into the output.
        try {
            int unused = 2 % 2;
            Object tableSource;
            if (tableText != null) {
                int step = decodeCounterA + 85;
                decodeCounterB = step % 128;
                if (step % 2 == 0) {
                    tableText.toCharArray();
                    ((Object) null).hashCode();
                    throw null;
                }
                tableSource = tableText.toCharArray();
            } else {
                tableSource = tableText;
            }
            // A null tableText or keyText leaves a null array here. The following .length then
            // throws NullPointerException, which the outer catch passes to rethrow.
            char[] table = (char[]) tableSource;
            Object keySource;
            if (keyText != null) {
                int step = decodeCounterB + 103;
                decodeCounterA = step % 128;
                int parity = step % 2;
                keySource = keyText.toCharArray();
                int next = decodeCounterB + 115;
                decodeCounterA = next % 128;
                int nextParity = next % 2;
            } else {
                keySource = keyText;
            }
            char[] keyChars = (char[]) keySource;
            char[] input = (char[]) (data != null ? data.toCharArray() : data);
            DecoderState state = new DecoderState();
            int keyLength = keyChars.length;
            char[] key = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            // Copies keep the per-call changes to key and table local, so repeated calls start
            // from the same strings.
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // The caller's mask changes the first key character and offset shifts the third table
            // character, so the same texts decode differently for different arguments.
            key[0] ^= mask;
            tableCopy[2] += (char) offset;
            int inputLength = input.length;
            char[] output = new char[inputLength];
            state.position = 0;
            // Produces exactly one output character per input character, so the result has the
            // same length as data.
            while (state.position < inputLength) {
                Throwable failure;
                decodeStep: {
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] args = {state};
                        // The fixed integer key looks up a Method in the shared static
                        // methodCache. Only on a miss is the class loaded, the method name built
                        // and the Method resolved and stored, so later calls skip that reflection.
                        Object method = DecoderRegistry.methodCache.get(-1117977693);
                        if (method == null) {
                            Class type = (Class) DecoderRegistry.loadClass(40
                                    - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    (char) (android.os.Process.myPid() >> 22),
                                    696 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            Object[] name = new Object[1];
                            decodeName(zero, one, (byte) (one - 1), name);
                            method = type.getMethod((String) name[0], Object.class);
                            DecoderRegistry.methodCache.put(-1117977693, method);
                        }
                        // firstIndex picks the table entry that is read. secondIndex, from the
                        // next helper, picks the key and table slots that are overwritten.
                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] secondArgs = {state};
                        Object secondMethod = DecoderRegistry.methodCache.get(597998183);
                        if (secondMethod == null) {
                            Class type = (Class) DecoderRegistry.loadClass((ViewConfiguration.getLongPressTimeout()
                                    >> 16) + 28, (char) ExpandableListView.getPackedPositionType(0L),
                                    2278 - Color.alpha(0));
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, same, (byte) same, name);
                            secondMethod = type.getMethod((String) name[0], Object.class);
                            DecoderRegistry.methodCache.put(597998183, secondMethod);
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decodeStep;
                    }
                    // The key is read at position modulo 4, so this step cycles through the first
                    // four key entries.
                    int keyProduct = key[state.position % 4] * 32718;
                    char tableChar = tableCopy[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = keyProduct;
                        args[0] = state;
                        Object method = DecoderRegistry.methodCache.get(437645694);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class type = (Class) DecoderRegistry.loadClass((packedPositionForChild < 0L ? -1
                                    : packedPositionForChild == 0L ? 0 : 1) + 31, (char) TextUtils.indexOf("", "", 0),
                                    1809 - Drawable.resolveOpacity(0, 0));
                            byte length = (byte) decoderBytes.length;
                            Object[] name = new Object[1];
                            decodeName((byte) 0, length, (byte) (length - 4), name);
                            String methodName = (String) name[0];
                            Class[] parameterTypes = new Class[3];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            method = type.getMethod(methodName, parameterTypes);
                            DecoderRegistry.methodCache.put(437645694, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decodeStep;
                    }
                    // Uses the key entry at secondIndex, not the cycling one, together with the
                    // same table entry read earlier.
                    int secondProduct = key[secondIndex] * 32718;
                    char secondTableChar = tableCopy[firstIndex];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) secondTableChar;
                        args[0] = secondProduct;
                        Object method = DecoderRegistry.methodCache.get(-1855964782);
                        if (method == null) {
                            int classOffset = 29 - View.MeasureSpec.getSize(0);
                            char classMask = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 25016);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class type = (Class) DecoderRegistry.loadClass(classOffset, classMask,
                                    2822 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                            byte zero = (byte) 0;
                            byte three = (byte) (zero + 3);
                            Object[] name = new Object[1];
                            decodeName(zero, three, (byte) (three - 3), name);
                            String methodName = (String) name[0];
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = type.getMethod(methodName, parameterTypes);
                            DecoderRegistry.methodCache.put(-1855964782, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decodeStep;
                    }
                    // Writing the new table character and the state's nextKey back into the arrays
                    // makes each later character depend on all the earlier steps.
                    tableCopy[secondIndex] = charValue;
                    key[secondIndex] = (char) state.nextKey;
                    int position = state.position;
                    char inputChar = input[state.position];
                    // Each static key is XORed with the constant and narrowed to a char, so only
                    // its low 16 bits reach the output.
                    output[position] = (char) (int) (key[secondIndex] ^ inputChar ^ (longKey ^ 0x1240e0630a4bb02eL)
                            ^ (int) (intKey ^ 0x1240e0630a4bb02eL)
                            ^ (char) (int) (charKey ^ 0x1240e0630a4bb02eL));
                    state.position++;
                    continue;
                }
                // Method.invoke wraps exceptions thrown by the helper in
                // InvocationTargetException, so throwing the cause surfaces the helper's own
                // exception.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The result is handed back through result[0] because the method returns void.
            result[0] = new String(output);
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave a method that declares none, without wrapping
            // them.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns a new bitmap only when the region lies fully inside the source, with left and top at
     * least 0 and right and bottom within width and height; otherwise it logs and returns null. A
     * zero or negative size that passes these checks reaches Bitmap.createBitmap, which throws
     * IllegalArgumentException.
     */
    private static Bitmap cropBitmap(Bitmap bitmap, int left, int top, int width, int height) {
        int unused = 2 % 2;
        if (left >= 0) {
            int step = flowCounterA + 59;
            int counter = step % 128;
            flowCounterB = counter;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (top >= 0) {
                counter += 93;
                flowCounterA = counter % 128;
                // Both branches of the conditional test the same expression.
                if (counter % 2 != 0 ? left + width <= bitmap.getWidth() : left + width <= bitmap.getWidth()) {
                    int bottom = top + height;
                    if (bottom <= bitmap.getHeight()) {
                        Bitmap cropped = Bitmap.createBitmap(width, height, bitmap.getConfig());
                        // Once the bounds checks pass, offset is 0, copyWidth equals width and
                        // copyHeight equals height. For example, left 318 and width 240 on a
                        // 1000-wide bitmap give min(0, 442) = 0, so nothing is subtracted.
                        int offset = Math.abs(Math.min(0, left));
                        int copyWidth = width - Math.abs(Math.min(0, bitmap.getWidth() - (left + width)));
                        int copyHeight = height - Math.abs(Math.min(0, bitmap.getHeight() - bottom));
                        if (copyWidth > 0) {
                            int next = flowCounterA + 27;
                            flowCounterB = next % 128;
                            if (next % 2 == 0) {
                                throw null;
                            }
                            if (copyHeight > 0) {
                                // The buffer is filled with a fixed value first, so any pixel
                                // outside the copied area keeps that value.
                                int[] pixels = new int[cropped.getWidth() * cropped.getHeight()];
                                Arrays.fill(pixels, -2147483647);
                                // Reads copyWidth × copyHeight source pixels into the buffer using
                                // the crop width as the stride. setPixels then writes the whole
                                // buffer into the new bitmap in one call.
                                bitmap.getPixels(pixels, offset, cropped.getWidth(), left, top, copyWidth, copyHeight);
                                cropped.setPixels(pixels, 0, cropped.getWidth(), 0, 0, cropped.getWidth(),
                                        cropped.getHeight());
                            }
                        }
                        return cropped;
                    }
                }
            }
        }
        // Reached for every out-of-bounds region; it logs a debug message and returns null.
        int offset = 2119402127 - MotionEvent.axisFromString("");
        char mask = (char) (18298 - (ViewConfiguration.getJumpTapTimeout() >> 16));
        Object[] result = new Object[1];
        decodeString(offset, mask, "",
                "", "\0\0\0\0", result);
        Timber.d(((String) result[0]).intern());
        return null;
    }

    /**
     * Returns the instance's own cropRect through readCropRect. The extra integer arguments do not
     * change the result.
     */
    public final Rect getCropRect() {
        return (Rect) readCropRect(new Object[]{this}, -528054939, 528054939,
                System.identityHashCode(this));
    }

    /**
     * Builds a method name into result[0] from the decoderBytes table. out has 1 − 3 × start
     * bytes; for start 0 it holds one byte, the loop writes base + 102 and returns immediately
     * because position equals last. The String(byte[], int) constructor uses the second argument
     * as the high byte of every character.
     */
    private static void decodeName(int start, int base, int shift, Object[] result) {
        byte[] data = decoderBytes;
        int value = base + 102;
        int count = start * 3;
        int index = 3 - shift * 3;
        byte[] out = new byte[1 - count];
        int last = 0 - count;
        int position;
        if (data == null) {
            position = 0;
            value = index + -last;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            index++;
            if (position == last) {
                result[0] = new String(out, 0);
                return;
            }
            position++;
            value += -data[index];
        }
    }

    /**
     * Assigns decoderBytes and decoderSeed; the static initializer calls it before the other
     * static fields are set.
     */
    static void initDecoderData() {
        decoderBytes = new byte[]{};
        decoderSeed = 166;
    }

    /**
     * The unchecked cast to the type parameter lets a checked Throwable be thrown without a throws
     * clause. The RuntimeException return type only allows the form throw rethrow(x); the method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
