package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;

// Readers and writers of single string values kept in the shared preferences store.
// Every preference key is decoded at run time by decodeString.
@ApplicationScope
public class LocalDataSource {
    /**
     * Both counters are static, so every instance and thread shares them. Each update stores a
     * value mod 128, and every added constant is below 128, so they stay in 0..127 and the sums
     * never overflow.
     */
    private static int opCounter;
    private static int opCounterAlt;
    private final Application application;
    private final SharedPreferences preferences;

    public final String getStoredValue() {
        int i = 2 % 2;
        int next = opCounterAlt + 33;
        // Example: with opCounterAlt at 0, next is 33 and opCounter becomes 33.
        opCounter = next % 128;
        int parity = next % 2;
        SharedPreferences sharedPreferences = this.preferences;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The sign of the CPU time (-1, 0 or 1) is added, so this is 14, 15 or 16.
        int keyCodeFromString = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 15;
        // getBitsPerPixel returns -1 for format 0, so this char is 0.
        char bitsPerPixel = (char) (ImageFormat.getBitsPerPixel(0) + 1);
        // indexOf finds nothing in an empty string and returns -1, so this is 829.
        int indexOf = TextUtils.indexOf("", '0') + 830;
        Object[] decoded = new Object[1];
        // decodeString hands its result back in slot 0 of the one-element array, and the caller
        // casts it to String.
        decodeString(keyCodeFromString, bitsPerPixel, indexOf, decoded);
        // getString returns the null default when nothing has been stored under this key.
        String string = sharedPreferences.getString(((String) decoded[0]).intern(), null);
        int after = opCounter + 97;
        opCounterAlt = after % 128;
        if (after % 2 == 0) {
            int trap = 11 / 0;
        }
        return string;
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a
     * failed disk write is not reported to the caller.
     */
    public final void putStoredString(String str) {
        int i = 2 % 2;
        int next = opCounter + 83;
        opCounterAlt = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor edit = this.preferences.edit();
        // Thread priorities lie in -20..19, so adding 20 gives 0..39, the shift by 6 gives 0, and
        // this is always 16.
        int threadPriority = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 16;
        char myTid = (char) (android.os.Process.myTid() >> 22);
        int minimumFlingVelocity = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 829;
        Object[] decoded = new Object[1];
        decodeString(threadPriority, myTid, minimumFlingVelocity, decoded);
        edit.putString(((String) decoded[0]).intern(), str).apply();
        int after = opCounter + 95;
        opCounterAlt = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    /**
     * The counter parity selects one of two argument sets for the key, so which entry is read
     * depends on calls made earlier through any method of this class.
     */
    public final String getStoredValueB() {
        String string;
        int i = 2 % 2;
        int next = opCounterAlt + 55;
        opCounter = next % 128;
        if (next % 2 != 0) {
            SharedPreferences sharedPreferences = this.preferences;
            int packedPositionGroup = 57 - ExpandableListView.getPackedPositionGroup(1L);
            char keyCodeFromString = (char) KeyEvent.keyCodeFromString("");
            int mirror = 24816 >> AndroidCharacter.getMirror('\u001c');
            Object[] decoded = new Object[1];
            decodeString(packedPositionGroup, keyCodeFromString, mirror, decoded);
            string = sharedPreferences.getString(((String) decoded[0]).intern(), null);
        } else {
            SharedPreferences sharedPreferences2 = this.preferences;
            int packedPositionGroup2 = ExpandableListView.getPackedPositionGroup(0L) + 14;
            char keyCodeFromString2 = (char) KeyEvent.keyCodeFromString("");
            // getMirror returns '0' unchanged because it has no mirror, so this is 48 + 797 = 845.
            int mirror2 = AndroidCharacter.getMirror('0') + 797;
            Object[] decoded2 = new Object[1];
            decodeString(packedPositionGroup2, keyCodeFromString2, mirror2, decoded2);
            string = sharedPreferences2.getString(((String) decoded2[0]).intern(), null);
        }
        return string;
    }

    /**
     * As in getStoredValueB, the counter parity selects the argument set, so the entry written
     * depends on earlier calls.
     */
    public final void putStoredStringB(String str) {
        int i = 2 % 2;
        int next = opCounter + 39;
        opCounterAlt = next % 128;
        if (next % 2 == 0) {
            SharedPreferences.Editor edit = this.preferences.edit();
            int myPid = android.os.Process.myPid() + 186;
            // getMode keeps only the two top mode bits, so getMode(1) is 0.
            char mode = (char) View.MeasureSpec.getMode(1);
            // Gravity 0 carries no relative flags and comes back as 0, so the shift leaves 1306.
            int absoluteGravity = 1306 >>> Gravity.getAbsoluteGravity(0, 0);
            Object[] decoded = new Object[1];
            decodeString(myPid, mode, absoluteGravity, decoded);
            edit.putString(((String) decoded[0]).intern(), str).apply();
            return;
        }
        SharedPreferences.Editor edit2 = this.preferences.edit();
        int myPid2 = 14 - (android.os.Process.myPid() >> 22);
        char mode2 = (char) View.MeasureSpec.getMode(0);
        int absoluteGravity2 = 845 - Gravity.getAbsoluteGravity(0, 0);
        Object[] decoded2 = new Object[1];
        decodeString(myPid2, mode2, absoluteGravity2, decoded2);
        edit2.putString(((String) decoded2[0]).intern(), str).apply();
    }

    /**
     * A getter and its setter must pass identical arguments to decodeString, or the value written
     * is not the one read back.
     */
    public final String getStoredValueC() {
        int i = 2 % 2;
        int next = opCounter + 49;
        opCounterAlt = next % 128;
        int parity = next % 2;
        SharedPreferences sharedPreferences = this.preferences;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        // complexToFraction(0, ...) is 0, so this is 22.
        int fractionSign = 22 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1);
        char maxKeyCode = (char) (51640 - (KeyEvent.getMaxKeyCode() >> 16));
        // green(0) is 0, so this is 859.
        int green = 859 - Color.green(0);
        Object[] decoded = new Object[1];
        decodeString(fractionSign, maxKeyCode, green, decoded);
        String string = sharedPreferences.getString(((String) decoded[0]).intern(), null);
        int after = opCounterAlt + 79;
        opCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return string;
    }

    public final void putStoredStringC(String str) {
        int i = 2 % 2;
        int next = opCounter + 7;
        opCounterAlt = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor edit = this.preferences.edit();
        // Packed position 0 is group 0 of type group, so this gives 22 and the char below is
        // 51640. With 907 - 48 = 859 for the mirror term, this is the same triple as
        // getStoredValueC.
        int packedPositionGroup = 22 - ExpandableListView.getPackedPositionGroup(0L);
        char packedPositionType = (char) (ExpandableListView.getPackedPositionType(0L) + 51640);
        int mirror = 907 - AndroidCharacter.getMirror('0');
        Object[] decoded = new Object[1];
        decodeString(packedPositionGroup, packedPositionType, mirror, decoded);
        edit.putString(((String) decoded[0]).intern(), str).apply();
        int after = opCounterAlt + 99;
        opCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    /**
     * args[0] must be a LocalDataSource, or the cast throws ClassCastException.
     */
    private static Object getStoredValueD(Object[] args) {
        LocalDataSource localDataSource = (LocalDataSource) args[0];
        int i = 2 % 2;
        int next = opCounterAlt + 105;
        opCounter = next % 128;
        int parity = next % 2;
        SharedPreferences sharedPreferences = localDataSource.preferences;
        Object key;
        if (parity != 0) {
            // An int shift uses only the low 5 bits of its distance, so a distance of 61 shifts by
            // 29.
            int jumpTapTimeout = 102 << (ViewConfiguration.getJumpTapTimeout() << 61);
            char pressedStateDuration = (char) (43152 / (ViewConfiguration.getPressedStateDuration() - 61));
            // Any int remainder by -1 is 0, and getBitsPerPixel(0) is -1.
            int bitsPerPixel = 31320 % ImageFormat.getBitsPerPixel(0);
            Object[] decoded = new Object[1];
            decodeString(jumpTapTimeout, pressedStateDuration, bitsPerPixel, decoded);
            key = decoded[0];
        } else {
            int jumpTapTimeout = (ViewConfiguration.getJumpTapTimeout() >> 16) + 19;
            char pressedStateDuration = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 43152);
            // 882 + (-1) gives 881, the same value line 201 reaches when the shifted term is 0.
            int bitsPerPixel = ImageFormat.getBitsPerPixel(0) + 882;
            Object[] decoded = new Object[1];
            decodeString(jumpTapTimeout, pressedStateDuration, bitsPerPixel, decoded);
            key = decoded[0];
        }
        String string = sharedPreferences.getString(((String) key).intern(), null);
        int after = opCounterAlt + 43;
        opCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return string;
    }

    public final void putStoredStringD(String str) {
        int i = 2 % 2;
        int next = opCounter + 97;
        opCounterAlt = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor edit = this.preferences.edit();
        int axisFromString = MotionEvent.axisFromString("") + 20;
        char maximumDrawingCacheSize = (char) (43152 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        int scrollBarFadeDuration = 881 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] decoded = new Object[1];
        decodeString(axisFromString, maximumDrawingCacheSize, scrollBarFadeDuration, decoded);
        edit.putString(((String) decoded[0]).intern(), str).apply();
        int after = opCounter + 81;
        opCounterAlt = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public final String getStoredValueH() {
        int i = 2 % 2;
        int next = opCounterAlt + 33;
        opCounter = next % 128;
        int parity = next % 2;
        SharedPreferences sharedPreferences = this.preferences;
        int doubleTapTimeout = 27 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        char argb = (char) (Color.argb(0, 0, 0, 0) + 64961);
        // resolveSizeAndState(0, 0, 0) is 0, so this is 900, and argb(0, 0, 0, 0) above makes the
        // char 64961.
        int resolveSizeAndState = 900 - View.resolveSizeAndState(0, 0, 0);
        Object[] decoded = new Object[1];
        decodeString(doubleTapTimeout, argb, resolveSizeAndState, decoded);
        String string = sharedPreferences.getString(((String) decoded[0]).intern(), null);
        int after = opCounterAlt + 99;
        opCounter = after % 128;
        int afterParity = after % 2;
        return string;
    }

    public final void putStoredStringH(String str) {
        int i = 2 % 2;
        int next = opCounter + 17;
        opCounterAlt = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor edit = this.preferences.edit();
        // resolveOpacity returns its first argument when the two are equal, so this is 27. That
        // matches the first argument in getStoredValueH.
        int resolveOpacity = Drawable.resolveOpacity(0, 0) + 27;
        char windowTouchSlop = (char) (64961 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        int maximumFlingVelocity = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 900;
        Object[] decoded = new Object[1];
        decodeString(resolveOpacity, windowTouchSlop, maximumFlingVelocity, decoded);
        edit.putString(((String) decoded[0]).intern(), str).apply();
        int after = opCounterAlt + 13;
        opCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public final String getStoredValueE() {
        int i = 2 % 2;
        int next = opCounterAlt + 79;
        opCounter = next % 128;
        int parity = next % 2;
        SharedPreferences sharedPreferences = this.preferences;
        int blue = Color.blue(0) + 13;
        char myPid = (char) (25027 - (android.os.Process.myPid() >> 22));
        int keyCodeFromString = KeyEvent.keyCodeFromString("") + 927;
        Object[] decoded = new Object[1];
        decodeString(blue, myPid, keyCodeFromString, decoded);
        String string = sharedPreferences.getString(((String) decoded[0]).intern(), null);
        int after = opCounter + 81;
        opCounterAlt = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return string;
    }

    public final String getStoredValueF() {
        int i = 2 % 2;
        int next = opCounter + 97;
        opCounterAlt = next % 128;
        String string;
        if (next % 2 == 0) {
            SharedPreferences sharedPreferences = this.preferences;
            // Division binds tighter than the shift, so the timeout is divided by 36 before it is
            // used as a shift distance.
            int keyRepeatTimeout = 18 << ViewConfiguration.getKeyRepeatTimeout() / 36;
            char scrollBarFadeDuration = (char) (ViewConfiguration.getScrollBarFadeDuration() / 111 * 10017);
            // A distance of 121 acts as 25 for an int shift.
            int maximumDrawingCacheSize = 12896 >> (ViewConfiguration.getMaximumDrawingCacheSize() >>> 121);
            Object[] decoded = new Object[1];
            decodeString(keyRepeatTimeout, scrollBarFadeDuration, maximumDrawingCacheSize, decoded);
            string = sharedPreferences.getString(((String) decoded[0]).intern(), null);
        } else {
            SharedPreferences sharedPreferences2 = this.preferences;
            int keyRepeatTimeout2 = 21 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            char scrollBarFadeDuration2 = (char) (31441 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
            int maximumDrawingCacheSize2 = 940 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] decoded2 = new Object[1];
            decodeString(keyRepeatTimeout2, scrollBarFadeDuration2, maximumDrawingCacheSize2, decoded2);
            string = sharedPreferences2.getString(((String) decoded2[0]).intern(), null);
        }
        return string;
    }

    public final void putStoredStringF(String str) {
        int i = 2 % 2;
        int next = opCounterAlt + 31;
        opCounter = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor edit = this.preferences.edit();
        int maximumDrawingCacheSize = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 21;
        char maximumFlingVelocity = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 31441);
        // The byte cast keeps only the low 8 bits of the mask, sign-extended, before 941 is added.
        int modifierMetaStateMask = (byte) KeyEvent.getModifierMetaStateMask() + 941;
        Object[] decoded = new Object[1];
        decodeString(maximumDrawingCacheSize, maximumFlingVelocity, modifierMetaStateMask, decoded);
        edit.putString(((String) decoded[0]).intern(), str).apply();
        int after = opCounter + 103;
        opCounterAlt = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * args[0] must be a LocalDataSource, or the cast throws ClassCastException.
     */
    private static Object readHintValue(Object[] args) {
        LocalDataSource localDataSource = (LocalDataSource) args[0];
        int i = 2 % 2;
        int next = opCounter + 41;
        opCounterAlt = next % 128;
        int parity = next % 2;
        SharedPreferences sharedPreferences = localDataSource.preferences;
        Object key;
        if (parity == 0) {
            int packedPositionType = ExpandableListView.getPackedPositionType(1L) * 123;
            // Shifting by 121 acts as shifting by 25.
            char minimumFlingVelocity = (char) (45975 / (ViewConfiguration.getMinimumFlingVelocity() << 121));
            int minimumFlingVelocity2 = ViewConfiguration.getMinimumFlingVelocity() / 53 * 16962;
            Object[] decoded = new Object[1];
            decodeString(packedPositionType, minimumFlingVelocity, minimumFlingVelocity2, decoded);
            key = decoded[0];
        } else {
            int packedPositionType2 = ExpandableListView.getPackedPositionType(0L) + 20;
            char minimumFlingVelocity3 = (char) (45975 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
            int minimumFlingVelocity4 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 961;
            Object[] decoded2 = new Object[1];
            decodeString(packedPositionType2, minimumFlingVelocity3, minimumFlingVelocity4, decoded2);
            key = decoded2[0];
        }
        String string = sharedPreferences.getString(((String) key).intern(), null);
        int after = opCounterAlt + 5;
        opCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return string;
    }

    public final void storeHintValue(String str) {
        int i = 2 % 2;
        int next = opCounter + 45;
        opCounterAlt = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor edit = this.preferences.edit();
        int combineMeasuredStates = View.combineMeasuredStates(0, 0) + 20;
        char windowTouchSlop = (char) (45975 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        int maximumFlingVelocity = 961 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] decoded = new Object[1];
        decodeString(combineMeasuredStates, windowTouchSlop, maximumFlingVelocity, decoded);
        edit.putString(((String) decoded[0]).intern(), str).apply();
        int after = opCounterAlt + 81;
        opCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Each branch returns directly, and the counter parity decides which argument set supplies the
     * key.
     */
    public final String getStoredValueG() {
        int i = 2 % 2;
        int next = opCounterAlt + 99;
        opCounter = next % 128;
        if (next % 2 != 0) {
            SharedPreferences sharedPreferences = this.preferences;
            int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L) + 82;
            char indexOf = (char) TextUtils.indexOf("", "");
            int mirror = 15388 - AndroidCharacter.getMirror(' ');
            Object[] decoded = new Object[1];
            decodeString(packedPositionGroup, indexOf, mirror, decoded);
            return sharedPreferences.getString(((String) decoded[0]).intern(), null);
        }
        SharedPreferences sharedPreferences2 = this.preferences;
        int packedPositionGroup2 = 17 - ExpandableListView.getPackedPositionGroup(0L);
        char indexOf2 = (char) TextUtils.indexOf("", "");
        int mirror2 = AndroidCharacter.getMirror('0') + 933;
        Object[] decoded2 = new Object[1];
        decodeString(packedPositionGroup2, indexOf2, mirror2, decoded2);
        return sharedPreferences2.getString(((String) decoded2[0]).intern(), null);
    }

    public final void storeFrictionValue(String str) {
        int i = 2 % 2;
        int next = opCounter + 5;
        opCounterAlt = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor edit = this.preferences.edit();
        // rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int, so this is 17.
        int rgb = Color.rgb(0, 0, 0) + 16777233;
        // makeMeasureSpec(0, 0) is 0.
        char makeMeasureSpec = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Scroll friction is positive, so this is 981.
        int frictionSign = (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 980;
        Object[] decoded = new Object[1];
        decodeString(rgb, makeMeasureSpec, frictionSign, decoded);
        edit.putString(((String) decoded[0]).intern(), str).apply();
        int after = opCounterAlt + 29;
        opCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Stores the interview, configuration and queue values of the session, or removes the stored ones when there is no session config.
    private static Object storeSessionConfig(Object[] args) {
        // args[0] must be a LocalDataSource, or the cast throws ClassCastException.
        LocalDataSource localDataSource = (LocalDataSource) args[0];
        // A null here selects the removal branch below.
        SessionConfig sessionConfig = (SessionConfig) args[1];
        int i = 2 % 2;
        int next = opCounterAlt + 73;
        int counter = next % 128;
        opCounter = counter;
        int parity = next % 2;
        // All four removals go through one editor and one apply(), so they reach the store as a
        // single batch.
        if (sessionConfig == null) {
            counter += 41;
            opCounterAlt = counter % 128;
            int nullParity = counter % 2;
            SharedPreferences.Editor edit = localDataSource.preferences.edit();
            int packedPositionChild = ExpandableListView.getPackedPositionChild(0L) + 24;
            char offsetAfter = (char) (TextUtils.getOffsetAfter("", 0) + 40938);
            // getBitsPerPixel(0) is -1, so this is 998.
            int bitsPerPixel = 997 - ImageFormat.getBitsPerPixel(0);
            Object[] decoded = new Object[1];
            decodeString(packedPositionChild, offsetAfter, bitsPerPixel, decoded);
            edit = edit.remove(((String) decoded[0]).intern());
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int cpuTimeSign = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 26;
            char scrollDefaultDelay = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
            // The trimmed length of an empty string is 0, so this is 1021.
            int trimmedLength = TextUtils.getTrimmedLength("") + 1021;
            Object[] decoded2 = new Object[1];
            decodeString(cpuTimeSign, scrollDefaultDelay, trimmedLength, decoded2);
            edit = edit.remove(((String) decoded2[0]).intern());
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int threadTimeSign = 45 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            char maxKeyCode = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 27862);
            int deadChar = 1048 - KeyEvent.getDeadChar(0, 0);
            Object[] decoded3 = new Object[1];
            decodeString(threadTimeSign, maxKeyCode, deadChar, decoded3);
            edit = edit.remove(((String) decoded3[0]).intern());
            int axisFromString = MotionEvent.axisFromString("") + 22;
            char myTid = (char) (1561 - (android.os.Process.myTid() >> 22));
            int jumpTapTimeout = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1092;
            Object[] decoded4 = new Object[1];
            decodeString(axisFromString, myTid, jumpTapTimeout, decoded4);
            edit.remove(((String) decoded4[0]).intern()).apply();
            return null;
        }
        // The three puts share one editor and one apply(), so the interview, configuration and
        // queue values are written together.
        SharedPreferences.Editor edit2 = localDataSource.preferences.edit();
        int indexOf = TextUtils.indexOf("", '0', 0) + 24;
        // The byte cast keeps the low 8 bits of the mask, sign-extended.
        char modifierMetaStateMask = (char) (40937 - (byte) KeyEvent.getModifierMetaStateMask());
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0, so this is 998.
        int floatSign = 998 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1);
        Object[] decoded5 = new Object[1];
        decodeString(indexOf, modifierMetaStateMask, floatSign, decoded5);
        // putString with a null value removes the key, so a null interview id clears the stored
        // one instead of storing null.
        edit2 = edit2.putString(((String) decoded5[0]).intern(), sessionConfig.getInterviewId());
        // alpha(0) is 0, so this is 27.
        int alpha = 27 - Color.alpha(0);
        char minimumFlingVelocity = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int maximumDrawingCacheSize = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1021;
        Object[] decoded6 = new Object[1];
        decodeString(alpha, minimumFlingVelocity, maximumDrawingCacheSize, decoded6);
        edit2 = edit2.putString(((String) decoded6[0]).intern(), sessionConfig.getConfigurationId());
        int offsetAfter2 = 21 - TextUtils.getOffsetAfter("", 0);
        char keyRepeatDelay = (char) (1561 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        int jumpTapTimeout2 = 1092 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] decoded7 = new Object[1];
        decodeString(offsetAfter2, keyRepeatDelay, jumpTapTimeout2, decoded7);
        // A null queue name likewise removes its key rather than storing a value.
        edit2.putString(((String) decoded7[0]).intern(), sessionConfig.getQueueName()).apply();
        int after = opCounter + 95;
        opCounterAlt = after % 128;
        if (after % 2 == 0) {
            int trap = 42 / 0;
        }
        return null;
    }
}
