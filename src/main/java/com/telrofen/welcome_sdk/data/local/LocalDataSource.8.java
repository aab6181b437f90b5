package com.telrofen.welcome_sdk.data.local;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.IdScanResult;
import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps one ID scan result per preferences key as a JSON string. Enum fields are stored by
 * ordinal, so reordering IdScan.IdType or IdCategory constants changes what already-stored results
 * read back as.
 */
@ApplicationScope
public class LocalDataSource {
    private static int providesIdCaptureKitObservable;
    private static int getDrawableState;
    private final SharedPreferences dispatchDisplayHint;
    private final WelcomeDatabase OverlayImagePainter;
    private final CompositeDisposable getDateOfExpiryCheckDigit;

    /**
     * Saves the given result under a key built by decodeString. A null result clears that key.
     */
    public final void getDateOfExpiryCheckDigit(IdScanResult result) {
        int i = 2 % 2;
        // The two static counters step each other modulo 128, so both stay in 0..127 and only
        // their parity picks a branch. For example, a counter of 30 gives 135, which stores 7 and
        // takes the odd branch.
        int i1 = providesIdCaptureKitObservable + 105;
        getDrawableState = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 40 / View.combineMeasuredStates(0, 1);
            float maxVolume = AudioTrack.getMaxVolume();
            char c = (char) (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int i3 = 6989 >> (zoomControlsTimeout < 1L ? -1 : zoomControlsTimeout == 1L ? 0 : 1);
            Object[] os = new Object[1];
            decodeString(i2, c, i3, os);
            // The array holds this, the key and the result, in the order PreviewView reads os[0],
            // os[1] and os[2].
            OverlayImagePainter(new Object[]{this, ((String) os[0]).intern(), result}, 980949966, -980949937,
                    System.identityHashCode(this));
        } else {
            int i2 = View.combineMeasuredStates(0, 0) + 16;
            float maxVolume = AudioTrack.getMaxVolume();
            char c = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int i3 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1403;
            Object[] os = new Object[1];
            decodeString(i2, c, i3, os);
            OverlayImagePainter(new Object[]{this, ((String) os[0]).intern(), result}, 980949966, -980949937,
                    System.identityHashCode(this));
        }
    }

    /**
     * Takes the source in os[0] and returns the result stored under a key built here, or null when
     * nothing readable is stored.
     */
    private static Object skipCurrentValidationPhase(Object[] os) {
        LocalDataSource source = (LocalDataSource) os[0];
        int i = 2 % 2;
        int i1 = providesIdCaptureKitObservable + 101;
        getDrawableState = i1 % 128;
        Object o;
        if (i1 % 2 == 0) {
            int i2 = 96 >>> (ViewConfiguration.getScrollDefaultDelay() << 86);
            char c = (char) (54767 - KeyEvent.keyCodeFromString(""));
            int i3 = 30781 >> TextUtils.getCapsMode("", 0, 0);
            Object[] os1 = new Object[1];
            decodeString(i2, c, i3, os1);
            o = os1[0];
        } else {
            int i2 = 17 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            char c = (char) (54767 - KeyEvent.keyCodeFromString(""));
            int i3 = TextUtils.getCapsMode("", 0, 0) + 1387;
            Object[] os1 = new Object[1];
            decodeString(i2, c, i3, os1);
            o = os1[0];
        }
        // Each branch must produce the same key the write side uses, or this read misses the
        // stored entry.
        IdScanResult result = source.parseScanResult(((String) o).intern());
        int i2 = getDrawableState + 31;
        providesIdCaptureKitObservable = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 39 / 0;
        }
        return result;
    }

    /**
     * Returns the result stored under the key built below, or null when the key is absent or holds
     * malformed JSON.
     */
    public final IdScanResult ResponseAntifraudCompanion() {
        int i = 2 % 2;
        int i1 = providesIdCaptureKitObservable + 69;
        getDrawableState = i1 % 128;
        Object o;
        if (i1 % 2 == 0) {
            int i2 = 30 % (ViewConfiguration.getKeyRepeatDelay() % 54);
            TextUtils.lastIndexOf("", '0', 0, 1);
            int i3 = 23493 - View.combineMeasuredStates(0, 0);
            Object[] os = new Object[1];
            decodeString(i2, (char) 0, i3, os);
            o = os[0];
        } else {
            int i2 = 16 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            char c = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
            int i3 = 1404 - View.combineMeasuredStates(0, 0);
            Object[] os = new Object[1];
            decodeString(i2, c, i3, os);
            o = os[0];
        }
        // The interned decoded string is used as the preferences key, not as JSON content.
        return parseScanResult(((String) o).intern());
    }

    // Stores the scan result as JSON under the given key, or clears the key when the result is null.
    private static Object PreviewView(Object[] os) {
        LocalDataSource source = (LocalDataSource) os[0];
        String s = (String) os[1];
        IdScanResult result = (IdScanResult) os[2];
        int i = 2 % 2;
        // Passing null to putString removes the key from SharedPreferences, so a later read
        // returns null. apply() updates the in-memory map at once and writes to disk in the
        // background.
        if (result == null) {
            int i1 = getDrawableState + 43;
            providesIdCaptureKitObservable = i1 % 128;
            if (i1 % 2 != 0) {
                source.dispatchDisplayHint.edit().putString(s, null).apply();
                ((Object) null).hashCode();
                throw null;
            }
            // Once the key is cleared, a later parseScanResult on this key returns null.
            source.dispatchDisplayHint.edit().putString(s, null).apply();
            return null;
        }
        // Each field goes under its own decoded key. parseScanResult must read every field back
        // with the same key and the same type.
        JSONObject object = new JSONObject();
        try {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int i1 = 12 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            char c = (char) (TextUtils.getCapsMode("", 0, 0) + 6191);
            int i2 = 1419 - (byte) KeyEvent.getModifierMetaStateMask();
            Object[] os1 = new Object[1];
            decodeString(i1, c, i2, os1);
            // org.json's put with a null value drops the key, so null path and string fields are
            // left out of the JSON. They read back as empty strings, not null.
            object.put(((String) os1[0]).intern(), result.idImagePath);
            int i3 = 13 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            char c1 = (char) (20935 - Color.argb(0, 0, 0, 0));
            int i4 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1431;
            Object[] os2 = new Object[1];
            decodeString(i3, c1, i4, os2);
            object.put(((String) os2[0]).intern(), result.idImageBase64);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int i5 = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 10;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char c2 = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
            int i6 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1444;
            Object[] os3 = new Object[1];
            decodeString(i5, c2, i6, os3);
            // scanStatus is written on every call. A stored JSON without it reads back as -1.
            object.put(((String) os3[0]).intern(), result.scanStatus);
            float maxVolume = AudioTrack.getMaxVolume();
            int i7 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 15;
            char c3 = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
            int i8 = TextUtils.indexOf("", "") + 1454;
            Object[] os4 = new Object[1];
            decodeString(i7, c3, i8, os4);
            object.put(((String) os4[0]).intern(), result.classifiedIdType);
            // The ordinal is written only when chosenIdType is set. On read a missing value falls
            // back to index 0, so a null type comes back as the first IdScan.IdType constant.
            if (result.chosenIdType != null) {
                int i9 = getDrawableState + 7;
                providesIdCaptureKitObservable = i9 % 128;
                String s1;
                int ordinal;
                if (i9 % 2 != 0) {
                    int i10 = 111 >> android.os.Process.getGidForName("");
                    char c4 = (char) (Color.green(0) + 6359);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int i11 = 21830 << (uptimeMillis < 1L ? -1 : uptimeMillis == 1L ? 0 : 1);
                    Object[] os5 = new Object[1];
                    decodeString(i10, c4, i11, os5);
                    s1 = ((String) os5[0]).intern();
                    ordinal = result.chosenIdType.ordinal();
                } else {
                    int i10 = android.os.Process.getGidForName("") + 13;
                    char c4 = (char) (Color.green(0) + 26682);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int i11 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1469;
                    Object[] os5 = new Object[1];
                    decodeString(i10, c4, i11, os5);
                    s1 = ((String) os5[0]).intern();
                    ordinal = result.chosenIdType.ordinal();
                }
                // Stored as an int ordinal, so it is only valid while the enum keeps its
                // declaration order.
                object.put(s1, ordinal);
            }
            // Handled like chosenIdType: a null category is omitted and reads back as IdCategory
            // index 0.
            if (result.idCategory != null) {
                int i12 = providesIdCaptureKitObservable + 111;
                getDrawableState = i12 % 128;
                String s2;
                int ordinal1;
                if (i12 % 2 == 0) {
                    int i13 = 121 >> ViewConfiguration.getEdgeSlop() - 51;
                    char c5 = (char) (ExpandableListView.getPackedPositionChild(1L) + 54690);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int i14 = 32647 >> (zoomControlsTimeout < 1L ? -1 : zoomControlsTimeout == 1L ? 0 : 1);
                    Object[] os6 = new Object[1];
                    decodeString(i13, c5, i14, os6);
                    s2 = ((String) os6[0]).intern();
                    ordinal1 = result.idCategory.ordinal();
                } else {
                    int i13 = 10 - (ViewConfiguration.getEdgeSlop() >> 16);
                    char c5 = (char) (54690 - ExpandableListView.getPackedPositionChild(0L));
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int i14 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1481;
                    Object[] os6 = new Object[1];
                    decodeString(i13, c5, i14, os6);
                    s2 = ((String) os6[0]).intern();
                    ordinal1 = result.idCategory.ordinal();
                }
                object.put(s2, ordinal1);
            }
            if (result.croppedFacePath != null) {
                float maxVolume1 = AudioTrack.getMaxVolume();
                int i15 = (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 14;
                long uptimeMillis1 = SystemClock.uptimeMillis();
                char c6 = (char) (1 - (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1));
                int i16 = 1492 - (android.os.Process.myTid() >> 22);
                Object[] os7 = new Object[1];
                decodeString(i15, c6, i16, os7);
                object.put(((String) os7[0]).intern(), result.croppedFacePath);
            }
            if (result.issueName != null) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int i17 = 10 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                char c7 = (char) Gravity.getAbsoluteGravity(0, 0);
                int i18 = 1555 - AndroidCharacter.getMirror('0');
                Object[] os8 = new Object[1];
                decodeString(i17, c7, i18, os8);
                object.put(((String) os8[0]).intern(), result.issueName);
            }
            // issueYear is omitted when null and reads back through optInt as 0.
            if (result.issueYear != null) {
                int i19 = View.resolveSizeAndState(0, 0, 0) + 9;
                char c8 = (char) (50402 - ImageFormat.getBitsPerPixel(0));
                int i20 = (android.os.Process.myPid() >> 22) + 1516;
                Object[] os9 = new Object[1];
                decodeString(i19, c8, i20, os9);
                object.put(((String) os9[0]).intern(), result.issueYear);
                int i21 = getDrawableState + 17;
                providesIdCaptureKitObservable = i21 % 128;
            }
            if (result.countryCode != null) {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int i22 = 12 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                char c9 = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                float maxVolume2 = AudioTrack.getMaxVolume();
                int i23 = (maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1) + 1524;
                Object[] os10 = new Object[1];
                decodeString(i22, c9, i23, os10);
                object.put(((String) os10[0]).intern(), result.countryCode);
            }
            if (result.failReason != null) {
                int i24 = ExpandableListView.getPackedPositionGroup(0L) + 10;
                char c10 = (char) (64162 - View.MeasureSpec.getMode(0));
                int i25 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1536;
                Object[] os11 = new Object[1];
                decodeString(i24, c10, i25, os11);
                object.put(((String) os11[0]).intern(), result.failReason);
            }
            int i26 = 16 - MotionEvent.axisFromString("");
            char c11 = (char) (59683 - TextUtils.indexOf("", "", 0));
            float complexToFloat = TypedValue.complexToFloat(0);
            int i27 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1546;
            Object[] os12 = new Object[1];
            decodeString(i26, c11, i27, os12);
            // Written on every call. A missing value reads back as false.
            object.put(((String) os12[0]).intern(), result.skipBackIdCapture);
            // Only a fully built object reaches the preferences. If any put throws, nothing is
            // written and the earlier stored value stays.
            source.dispatchDisplayHint.edit().putString(s, object.toString()).apply();
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    // Reads the JSON stored under the given key back into a scan result; null when absent or malformed.
    private IdScanResult parseScanResult(String s) {
        int i = 2 % 2;
        int i1 = providesIdCaptureKitObservable + 21;
        getDrawableState = i1 % 128;
        String string;
        if (i1 % 2 == 0) {
            // A null default means an absent key is seen as null here, not as an empty string.
            string = dispatchDisplayHint.getString(s, null);
            int i2 = 85 / 0;
        } else {
            string = dispatchDisplayHint.getString(s, null);
        }
        // No stored entry, or one cleared by a null save, gives a null result.
        if (string == null) {
            int i2 = providesIdCaptureKitObservable + 57;
            getDrawableState = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return null;
        }
        IdScanResult result;
        try {
            // A malformed stored string throws JSONException here, and the handler below turns it
            // into a null result.
            JSONObject object = new JSONObject(string);
            int i2 = 11 - TextUtils.indexOf("", "");
            char c = (char) (android.os.Process.getGidForName("") + 6192);
            int i3 = 1468 - AndroidCharacter.getMirror('0');
            Object[] os = new Object[1];
            decodeString(i2, c, i3, os);
            // optString returns an empty string for a missing key, so absent text fields become
            // "", not null.
            String s1 = object.optString(((String) os[0]).intern());
            long uptimeMillis = SystemClock.uptimeMillis();
            int i4 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 12;
            char c1 = (char) (20935 - TextUtils.indexOf("", "", 0));
            int i5 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1431;
            Object[] os1 = new Object[1];
            decodeString(i4, c1, i5, os1);
            String s2 = object.optString(((String) os1[0]).intern());
            int i6 = 10 - Color.argb(0, 0, 0, 0);
            char c2 = (char) (-1 - TextUtils.indexOf("", '0'));
            int i7 = 1444 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] os2 = new Object[1];
            decodeString(i6, c2, i7, os2);
            // -1 marks a missing scanStatus, so it differs from any stored value of 0.
            Integer integer = object.optInt(((String) os2[0]).intern(), -1);
            IdScan.IdType[] types = IdScan.IdType.values();
            int i8 = TextUtils.lastIndexOf("", '0', 0, 0) + 13;
            char c3 = (char) (26682 - TextUtils.indexOf("", "", 0));
            float maxVolume = AudioTrack.getMaxVolume();
            int i9 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1469;
            Object[] os3 = new Object[1];
            decodeString(i8, c3, i9, os3);
            // The stored ordinal indexes values() directly. A value outside the array throws
            // ArrayIndexOutOfBoundsException, which the JSONException handler below does not
            // catch.
            IdScan.IdType type = types[object.optInt(((String) os3[0]).intern(), 0)];
            long uptimeMillis1 = SystemClock.uptimeMillis();
            int i10 = (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) + 15;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            char c4 = (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
            int i11 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1454;
            Object[] os4 = new Object[1];
            decodeString(i10, c4, i11, os4);
            String s3 = object.optString(((String) os4[0]).intern());
            IdCategory[] categories = IdCategory.values();
            int i12 = 10 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            char c5 = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54691);
            int i13 = 1482 - TextUtils.getOffsetBefore("", 0);
            Object[] os5 = new Object[1];
            decodeString(i12, c5, i13, os5);
            // Same rule as the IdType lookup: a missing value gives the first constant, and an
            // out-of-range one is not caught here.
            IdCategory category = categories[object.optInt(((String) os5[0]).intern(), 0)];
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int i14 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 15;
            char c6 = (char) View.MeasureSpec.getSize(0);
            int i15 = AndroidCharacter.getMirror('0') + 1444;
            Object[] os6 = new Object[1];
            decodeString(i14, c6, i15, os6);
            String s4 = object.optString(((String) os6[0]).intern());
            int i16 = 9 - TextUtils.getCapsMode("", 0, 0);
            char c7 = (char) TextUtils.getTrimmedLength("");
            int i17 = 1507 - TextUtils.indexOf("", "", 0, 0);
            Object[] os7 = new Object[1];
            decodeString(i16, c7, i17, os7);
            String s5 = object.optString(((String) os7[0]).intern());
            float length = PointF.length(0.0F, 0.0F);
            int i18 = 9 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            char c8 = (char) (TextUtils.lastIndexOf("", '0', 0) + 50404);
            long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
            int i19 = 1517 - (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1);
            Object[] os8 = new Object[1];
            decodeString(i18, c8, i19, os8);
            // optInt with no default returns 0 when issueYear is missing.
            Integer integer1 = object.optInt(((String) os8[0]).intern());
            int i20 = 11 - Color.red(0);
            char c9 = (char) TextUtils.indexOf("", "", 0, 0);
            int i21 = 1525 - TextUtils.indexOf("", "");
            Object[] os9 = new Object[1];
            decodeString(i20, c9, i21, os9);
            String s6 = object.optString(((String) os9[0]).intern());
            int i22 = 9 - ExpandableListView.getPackedPositionChild(0L);
            char c10 = (char) (64162 - TextUtils.getOffsetAfter("", 0));
            int i23 = -16775680 - Color.rgb(0, 0, 0);
            Object[] os10 = new Object[1];
            decodeString(i22, c10, i23, os10);
            String s7 = object.optString(((String) os10[0]).intern());
            int i24 = 17 - TextUtils.indexOf("", "");
            char c11 = (char) (59682 - ImageFormat.getBitsPerPixel(0));
            int i25 = View.resolveSizeAndState(0, 0, 0) + 1546;
            Object[] os11 = new Object[1];
            decodeString(i24, c11, i25, os11);
            boolean optBoolean = object.optBoolean(((String) os11[0]).intern());
            // Argument order must match the IdScanResult constructor. The last argument is always
            // null, so that value is never restored from storage.
            result = new IdScanResult(s1, s2, integer, type, s3, category, s4, s5, integer1, s6, s7, optBoolean, null);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        int i2 = getDrawableState + 37;
        providesIdCaptureKitObservable = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 67 / 0;
        }
        return result;
    }
}
