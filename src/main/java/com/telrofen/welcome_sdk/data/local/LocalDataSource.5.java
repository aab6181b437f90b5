package com.telrofen.welcome_sdk.data.local;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;

// Stores SDK values in SharedPreferences; each key is decoded at runtime by decodeString.
@ApplicationScope
public class LocalDataSource {
    /**
     * Both counters are static, so every instance and thread shares them. Each assignment takes a
     * sum mod 128, which keeps them in 0..127.
     */
    private static int providesIdCaptureKitObservable;
    private static int getDrawableState;
    /**
     * Every getter and setter goes through this one preferences file. Setters use apply(), so
     * readers of the same SharedPreferences see the new value at once while the disk write runs in
     * the background.
     */
    private final SharedPreferences dispatchDisplayHint;

    public final void addVideoSelfie(String value) {
        int i = 2 % 2;
        int i1 = providesIdCaptureKitObservable + 17;
        getDrawableState = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences.Editor editor = dispatchDisplayHint.edit();
        int i3 = 21 - TextUtils.indexOf("", "", 0, 0);
        char c = (char) (KeyEvent.normalizeMetaState(0) + 8811);
        int i4 = Color.green(0) + 552;
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int i5 = getDrawableState + 85;
        providesIdCaptureKitObservable = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Passes the character 0 and a third argument of 573, the same pair indexOfChild passes when
     * the maximum drawing cache size is below 2^24 bytes. Returns null when the key has never been
     * written.
     */
    public final String LayoutInfo() {
        int i = 2 % 2;
        int i1 = getDrawableState + 85;
        providesIdCaptureKitObservable = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences dispatchDisplayHint = this.dispatchDisplayHint;
        int i3 = TextUtils.indexOf("", '0', 0, 0) + 12;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // A packed child position has its top bit set, so it is negative, its sign is -1, and the
        // character becomes 0.
        char c = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime is positive after boot, so the third argument is 573.
        int i4 = 574 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        // Null when the key has never been written.
        String result = dispatchDisplayHint.getString(((String) decoded[0]).intern(), null);
        int i5 = providesIdCaptureKitObservable + 15;
        getDrawableState = i5 % 128;
        int i6 = i5 % 2;
        return result;
    }

    /**
     * The arguments arrive packed in an array. args[0] must be a LocalDataSource and args[1] a
     * String or null, otherwise the casts throw ClassCastException.
     */
    private static Object indexOfChild(Object[] args) {
        LocalDataSource source = (LocalDataSource) args[0];
        String value = (String) args[1];
        int i = 2 % 2;
        int i1 = providesIdCaptureKitObservable + 87;
        getDrawableState = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences.Editor editor = source.dispatchDisplayHint.edit();
        int i3 = 11 - Color.alpha(0);
        char c = (char) Color.green(0);
        // The maximum drawing cache size shifted right 24 bits is 0 for sizes below 16 MiB, which
        // leaves 573.
        int i4 = 573 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int i5 = providesIdCaptureKitObservable + 13;
        getDrawableState = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 17 / 0;
        }
        return null;
    }

    public final void findFirst(String value) {
        int i = 2 % 2;
        int i1 = providesIdCaptureKitObservable + 59;
        getDrawableState = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences.Editor editor = dispatchDisplayHint.edit();
        // The jump-tap timeout shifted right 16 bits is 0, so the first argument is 19.
        int i3 = 19 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        char c = (char) (TextUtils.indexOf("", "", 0, 0) + 45340);
        int i4 = TextUtils.indexOf("", "", 0, 0) + 584;
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int i5 = getDrawableState + 17;
        providesIdCaptureKitObservable = i5 % 128;
        int i6 = i5 % 2;
    }

    public final String addVideoSelfie() {
        int i = 2 % 2;
        int i1 = providesIdCaptureKitObservable + 47;
        getDrawableState = i1 % 128;
        SharedPreferences dispatchDisplayHint;
        Object key;
        // The branch taken depends only on the parity of the shared counter, not on any argument.
        if (i1 % 2 == 0) {
            dispatchDisplayHint = this.dispatchDisplayHint;
            int i2 = TextUtils.indexOf("", "") * 18;
            char c = (char) (55762 >>> (KeyEvent.getMaxKeyCode() >> 89));
            int i3 = 22366 >> Color.red(0);
            Object[] decoded = new Object[1];
            decodeString(i2, c, i3, decoded);
            key = decoded[0];
        } else {
            // Passes 55762 and 603, the character and third argument that
            // logProcessingEvents(String) also computes. getMaxKeyCode() is far below 65536, so
            // shifting it right 16 bits gives 0.
            dispatchDisplayHint = this.dispatchDisplayHint;
            int i2 = 19 - TextUtils.indexOf("", "");
            char c = (char) (55762 - (KeyEvent.getMaxKeyCode() >> 16));
            int i3 = 603 - Color.red(0);
            Object[] decoded = new Object[1];
            decodeString(i2, c, i3, decoded);
            key = decoded[0];
        }
        // Null when the key has never been written.
        return dispatchDisplayHint.getString(((String) key).intern(), null);
    }

    public final void logProcessingEvents(String value) {
        int i = 2 % 2;
        int i1 = getDrawableState + 91;
        providesIdCaptureKitObservable = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences.Editor editor = dispatchDisplayHint.edit();
        long uptimeMillis = SystemClock.uptimeMillis();
        // Uptime is positive, so the first argument is 19.
        int i3 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 18;
        char c = (char) (55762 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int i4 = 604 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int i5 = providesIdCaptureKitObservable + 23;
        getDrawableState = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
    }

    public final void getButtonNeedHelpResIdonboard_recogKitFullRelease(String value) {
        int i = 2 % 2;
        int i1 = getDrawableState + 29;
        providesIdCaptureKitObservable = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences.Editor editor = dispatchDisplayHint.edit();
        int i3 = 27 - Color.green(0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The child packed position is negative, so the character is 0. With argb(0, 0, 0, 0)
        // equal to 0, the arguments are 27, 0 and 622.
        char c = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
        int i4 = Color.argb(0, 0, 0, 0) + 622;
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int i5 = getDrawableState + 91;
        providesIdCaptureKitObservable = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public final void MachineLearningConsentContractPresenter(String value) {
        int i = 2 % 2;
        int i1 = providesIdCaptureKitObservable + 15;
        getDrawableState = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences.Editor editor = dispatchDisplayHint.edit();
        int i3 = Color.green(0) + 9;
        char c = (char) KeyEvent.normalizeMetaState(0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime counts from boot and is positive, so the third argument is 649.
        int i4 = 650 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int i5 = providesIdCaptureKitObservable + 87;
        getDrawableState = i5 % 128;
        int i6 = i5 % 2;
    }

    public final void onCustomWatchlistProcessed(String value) {
        int i = 2 % 2;
        int i1 = providesIdCaptureKitObservable + 15;
        getDrawableState = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences.Editor editor = dispatchDisplayHint.edit();
        int i3 = 16 - TextUtils.lastIndexOf("", '0', 0, 0);
        float minVolume = AudioTrack.getMinVolume();
        // getMinVolume() is 0.0, so the character is 0.
        char c = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so this argument is 658.
        int i4 = -16776558 - Color.rgb(0, 0, 0);
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int i5 = getDrawableState + 87;
        providesIdCaptureKitObservable = i5 % 128;
        int i6 = i5 % 2;
    }

    public final String Selection() {
        int i = 2 % 2;
        int i1 = getDrawableState + 11;
        providesIdCaptureKitObservable = i1 % 128;
        SharedPreferences dispatchDisplayHint;
        Object key;
        if (i1 % 2 != 0) {
            dispatchDisplayHint = this.dispatchDisplayHint;
            int i2 = (ViewConfiguration.getMinimumFlingVelocity() << 106) * 14;
            MotionEvent.axisFromString("");
            int i3 = 3545 << (ViewConfiguration.getKeyRepeatTimeout() >> 96);
            Object[] decoded = new Object[1];
            decodeString(i2, (char) 0, i3, decoded);
            key = decoded[0];
        } else {
            // Passes 12 and 675, because fling velocity and key-repeat timeout shifted right 16
            // bits are 0 for values under 65536. Font(String) also passes 12 as its first
            // argument.
            dispatchDisplayHint = this.dispatchDisplayHint;
            int i2 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 12;
            char c = (char) (MotionEvent.axisFromString("") + 1);
            int i3 = 675 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] decoded = new Object[1];
            decodeString(i2, c, i3, decoded);
            key = decoded[0];
        }
        // Null when the key has never been written.
        String result = dispatchDisplayHint.getString(((String) key).intern(), null);
        int i2 = getDrawableState + 67;
        providesIdCaptureKitObservable = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return result;
    }

    public final void Font(String value) {
        int i = 2 % 2;
        int i1 = getDrawableState + 51;
        providesIdCaptureKitObservable = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences.Editor editor = dispatchDisplayHint.edit();
        // Process ids stay below 2^22, so the shift gives 0 and the first argument is 12.
        int i3 = 12 - (android.os.Process.myPid() >> 22);
        char c = (char) Gravity.getAbsoluteGravity(0, 0);
        int i4 = 675 - KeyEvent.keyCodeFromString("");
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int i5 = getDrawableState + 55;
        providesIdCaptureKitObservable = i5 % 128;
        int i6 = i5 % 2;
    }

    public final void accessgetSpacing_D9Ej5fMjd(String value) {
        int i = 2 % 2;
        int i1 = providesIdCaptureKitObservable + 107;
        getDrawableState = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences.Editor editor = dispatchDisplayHint.edit();
        int i3 = View.resolveSize(0, 0) + 20;
        char c = (char) (53277 - Color.argb(0, 0, 0, 0));
        float maxVolume = AudioTrack.getMaxVolume();
        // getMaxVolume() is 1.0, so the third argument is 687.
        int i4 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 686;
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int i5 = providesIdCaptureKitObservable + 77;
        getDrawableState = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Passes decodeString the same first and third arguments as
     * PreviewMockedPermissionDialog(String). These are 10, and 707 plus the pressed-state duration
     * shifted right 16 bits, which stays 707 for any duration under 65536 ms.
     */
    public final String MachineLearningConsentContractPresenter() {
        int i = 2 % 2;
        int i1 = providesIdCaptureKitObservable + 103;
        getDrawableState = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences dispatchDisplayHint = this.dispatchDisplayHint;
        int i3 = 10 - Color.alpha(0);
        char c = (char) (TextUtils.getCapsMode("", 0, 0) + 32167);
        int i4 = (ViewConfiguration.getPressedStateDuration() >> 16) + 707;
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        // Null when the key has never been written.
        String result = dispatchDisplayHint.getString(((String) decoded[0]).intern(), null);
        int i5 = getDrawableState + 109;
        providesIdCaptureKitObservable = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    public final void PreviewMockedPermissionDialog(String value) {
        int i = 2 % 2;
        int i1 = providesIdCaptureKitObservable + 47;
        getDrawableState = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences.Editor editor = dispatchDisplayHint.edit();
        int i3 = Color.blue(0) + 10;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char c = (char) (32168 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        int i4 = (ViewConfiguration.getPressedStateDuration() >> 16) + 707;
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int i5 = providesIdCaptureKitObservable + 115;
        getDrawableState = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * The decodeString arguments work out to 9, 60350 and 735, the same as
     * isImportantForContentCapture(String) passes. elapsedRealtimeNanos is positive once the
     * device has booted, and getBitsPerPixel(0) returns -1 for the unknown format.
     */
    public final String getButtonNeedHelpResIdonboard_recogKitFullRelease() {
        int i = 2 % 2;
        int i1 = providesIdCaptureKitObservable + 111;
        getDrawableState = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences dispatchDisplayHint = this.dispatchDisplayHint;
        int i3 = (ViewConfiguration.getEdgeSlop() >> 16) + 9;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        char c = (char) (60351 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        int i4 = ImageFormat.getBitsPerPixel(0) + 736;
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        // Null when the key has never been written.
        String result = dispatchDisplayHint.getString(((String) decoded[0]).intern(), null);
        int i5 = providesIdCaptureKitObservable + 113;
        getDrawableState = i5 % 128;
        int i6 = i5 % 2;
        return result;
    }

    public final void isImportantForContentCapture(String value) {
        int i = 2 % 2;
        int i1 = getDrawableState + 67;
        providesIdCaptureKitObservable = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences.Editor editor = dispatchDisplayHint.edit();
        int i3 = 9 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        // Scroll durations shifted right 16 bits are 0 for values under 65536 ms, so the arguments
        // are 9, 60350 and 735.
        char c = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 60350);
        int i4 = 735 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int i5 = providesIdCaptureKitObservable + 45;
        getDrawableState = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public final void setResetBlock(String value) {
        int i = 2 % 2;
        int i1 = providesIdCaptureKitObservable + 119;
        getDrawableState = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences.Editor editor = dispatchDisplayHint.edit();
        // Fling velocities under 65536 shift to 0, giving a first argument of 17.
        int i3 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 17;
        char c = (char) (9828 - TextUtils.indexOf("", '0', 0, 0));
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Thread CPU time is never negative, so the comparison against -1 gives 1 and the argument
        // is 744.
        int i4 = 745 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int i5 = providesIdCaptureKitObservable + 15;
        getDrawableState = i5 % 128;
        int i6 = i5 % 2;
    }

    public final void checkLayoutParams(String value) {
        int i = 2 % 2;
        int i1 = getDrawableState + 27;
        providesIdCaptureKitObservable = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences.Editor editor = dispatchDisplayHint.edit();
        int i3 = ExpandableListView.getPackedPositionGroup(0L) + 15;
        // resolveOpacity returns its first argument when both match, so the character is 21677.
        char c = (char) (Drawable.resolveOpacity(0, 0) + 21677);
        // getDefaultSize(0, 0) uses the unspecified mode and returns the size 0, giving 761.
        int i4 = View.getDefaultSize(0, 0) + 761;
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int i5 = providesIdCaptureKitObservable + 9;
        getDrawableState = i5 % 128;
        int i6 = i5 % 2;
    }

    public final void setThemeConfiguration(String value) {
        int i = 2 % 2;
        int i1 = getDrawableState + 65;
        providesIdCaptureKitObservable = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences.Editor editor = dispatchDisplayHint.edit();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int i3 = 23 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        // A packed position of 0 is group 0 and not a child, so getPackedPositionChild returns -1
        // and the character is 44685. The first argument is 23 because the packed group position
        // is 0.
        char c = (char) (ExpandableListView.getPackedPositionChild(0L) + 44686);
        int i4 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 776;
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int i5 = providesIdCaptureKitObservable + 75;
        getDrawableState = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * The third decodeString argument is 799, which is 798 plus the sign of elapsedRealtime.
     * resume(String) computes the same value as 800 + getBitsPerPixel(0).
     */
    public final String PreviewMockedPermissionDialog() {
        int i = 2 % 2;
        int i1 = getDrawableState + 19;
        providesIdCaptureKitObservable = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences dispatchDisplayHint = this.dispatchDisplayHint;
        int i3 = 11 - TextUtils.indexOf("", "", 0, 0);
        // Thread priorities stay within -20..19, so (priority + 20) >> 6 is 0 and the character is
        // 49333.
        char c = (char) (49333 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i4 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 798;
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        // Null when the key has never been written.
        String result = dispatchDisplayHint.getString(((String) decoded[0]).intern(), null);
        int i5 = getDrawableState + 95;
        providesIdCaptureKitObservable = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return result;
    }

    public final void resume(String value) {
        int i = 2 % 2;
        int i1 = getDrawableState + 65;
        providesIdCaptureKitObservable = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences.Editor editor = dispatchDisplayHint.edit();
        long uptimeMillis = SystemClock.uptimeMillis();
        // Uptime is positive, so the first argument is 11.
        int i3 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10;
        char c = (char) (TextUtils.indexOf("", '0', 0) + 49334);
        int i4 = ImageFormat.getBitsPerPixel(0) + 800;
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int i5 = providesIdCaptureKitObservable + 75;
        getDrawableState = i5 % 128;
        int i6 = i5 % 2;
    }

    public final void FormsCountrySelectorScreenKtCountryTextField113(String value) {
        int i = 2 % 2;
        int i1 = getDrawableState + 115;
        providesIdCaptureKitObservable = i1 % 128;
        int i2 = i1 % 2;
        SharedPreferences.Editor editor = dispatchDisplayHint.edit();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int i3 = 20 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        char c = (char) (Color.blue(0) + 36677);
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0, so the third argument is 810.
        int i4 = 810 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        Object[] decoded = new Object[1];
        decodeString(i3, c, i4, decoded);
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int i5 = providesIdCaptureKitObservable + 117;
        getDrawableState = i5 % 128;
        int i6 = i5 % 2;
    }
}
