package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import timber.log.Timber;

/**
 * Preference storage for the SDK. Encrypted entries are stored under names passed through
 * encryptKey, while the overlay, module type, approval, antifraud, preview, drawing cache and max
 * ems entries use plain names and plain values.
 */
@ApplicationScope
public class LocalDataSource {

    /**
     * These counters are shared by all instances and updated without locking. Each update is
     * reduced modulo 128, so values stay in 0..127; for example 100 + 107 = 207 gives 79. Their
     * parity picks the branch in several methods.
     */
    private static int sequenceA;
    private static int sequenceB;
    private final Application application;
    private final SharedPreferences prefs;
    private final WelcomeDatabase database;

    // Stores the value as is when empty, otherwise stores the encrypted bytes as text.
    private static Object putEncryptedString(Object[] args) {
        LocalDataSource source = (LocalDataSource) args[0];
        String value = (String) args[1];
        int unused = 2 % 2;
        try {
            // Null or empty values skip encryption and are written as they are. Passing null to
            // putString removes the entry instead of storing a value.
            if (TextUtils.isEmpty(value)) {
                SharedPreferences.Editor editor = source.prefs.edit();
                int keyLength = 9 - TextUtils.indexOf("", '0', 0, 0);
                char keyShift = (char) (ViewConfiguration.getTapTimeout() >> 16);
                int keyOffset = KeyEvent.normalizeMetaState(0) + 174;
                // decodeString writes its result into slot 0 of this one-element array, and the
                // cast below assumes a String there.
                Object[] keyDecoded = new Object[1];
                decodeString(keyLength, keyShift, keyOffset, keyDecoded);
                // The preference name goes through SecurityUtils.encryptKey before use. A reader
                // must apply the same transform to the same decoded name, or it will not find the
                // entry.
                editor.putString(SecurityUtils.encryptKey(((String) keyDecoded[0]).intern()), value).apply();
            } else {
                // The ciphertext is kept as the text that Arrays.toString produces, so bytes {12,
                // -3} become "[12, -3]". getDecryptedString strips the brackets and parses each
                // token with Byte.parseByte, so both sides must keep this format.
                String valueStr = Arrays.toString(
                        SecurityUtils.encrypt(
                                value,
                                SecurityUtils.getSecretKey()
                        )
                );
                SharedPreferences.Editor editor = source.prefs.edit();
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int keyLength = 10 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                char keyShift = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                int keyOffset = Color.red(0) + 174;
                Object[] keyDecoded = new Object[1];
                decodeString(keyLength, keyShift, keyOffset, keyDecoded);
                editor.putString(SecurityUtils.encryptKey(((String) keyDecoded[0]).intern()), valueStr).apply();
                int step = sequenceA + 107;
                sequenceB = step % 128;
                int parity = step % 2;
                return null;
            }
        } catch (NoSuchAlgorithmException
                | NoSuchPaddingException
                | InvalidKeyException
                | IllegalBlockSizeException
                | BadPaddingException
                | UnsupportedEncodingException e) {
            // On a crypto failure nothing is written, and the caller gets no signal beyond the log
            // line.
            Timber.e(e);
            return null;
        }
        int step = sequenceA + 113;
        sequenceB = step % 128;
        int parity = step % 2;
        return null;
    }

    /**
     * Returns the decrypted text of the encrypted entry, or null when the entry is absent or
     * cannot be decrypted.
     */
    @Deprecated
    public final String getDecryptedString() {
        int unused = 2 % 2;
        try {
            int keyLength = 18 - (android.os.Process.myPid() >> 22);
            char keyShift = (char) (View.resolveSize(0, 0) + 26022);
            int keyOffset = 186 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] keyDecoded = new Object[1];
            decodeString(keyLength, keyShift, keyOffset, keyDecoded);
            // The null default makes the method return null when nothing is stored under the
            // transformed name.
            String string = prefs.getString(SecurityUtils.encryptKey(((String) keyDecoded[0]).intern()), null);
            if (string != null) {
                int step = sequenceA + 63;
                sequenceB = step % 128;
                int parity = step % 2;
                // The substring below drops the first and last characters, so the stored text must
                // still carry both brackets.
                if (parity == 0 ? string.length() > 0 : string.length() > 1) {
                    int next = sequenceB + 25;
                    sequenceA = next % 128;
                    int nextParity = next % 2;
                    // The value is stored as the text form of a byte array: strip the brackets and split.
                    String content = string.substring(1, string.length() - 1);
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    int separatorLength = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 1;
                    char separatorShift = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                    int separatorOffset = View.resolveSizeAndState(0, 0, 0) + 184;
                    Object[] separatorDecoded = new Object[1];
                    decodeString(separatorLength, separatorShift, separatorOffset, separatorDecoded);
                    // The split must give one token per element in the order Arrays.toString wrote
                    // them, or the rebuilt ciphertext will not decrypt.
                    String[] parts = content.split(((String) separatorDecoded[0]).intern());
                    // Each token becomes one byte. A token that Byte.parseByte cannot read throws
                    // NumberFormatException, which the catch below does not list, so it reaches
                    // the caller.
                    byte[] bytes = new byte[parts.length];
                    int index = 0;
                    while (index < parts.length) {
                        int loopStep = sequenceA + 29;
                        sequenceB = loopStep % 128;
                        int loopParity = loopStep % 2;
                        if (loopParity == 0) {
                            bytes[index] = Byte.parseByte(parts[index]);
                            index += 120;
                            continue;
                        }
                        bytes[index] = Byte.parseByte(parts[index]);
                        index++;
                    }
                    // Decryption needs the same secret key that was used when writing. With a
                    // different key the padding check fails, the error is logged, and the method
                    // returns null.
                    return SecurityUtils.decrypt(
                            bytes,
                            SecurityUtils.getSecretKey()
                    );
                }
            }
            int step = sequenceA + 9;
            sequenceB = step % 128;
            int parity = step % 2;
        } catch (NoSuchAlgorithmException
                | InvalidKeyException
                | NoSuchPaddingException
                | BadPaddingException
                | UnsupportedEncodingException
                | IllegalBlockSizeException e) {
            // Crypto failures are only logged. The method then returns null, the same result as a
            // missing entry, so callers cannot tell the two cases apart.
            Timber.e(e);
        }
        int last = sequenceB + 99;
        sequenceA = last % 128;
        if (last % 2 != 0) {
            int trap = 29 / 0;
        }
        return null;
    }

    // Removes the stored value when empty, otherwise stores it encrypted.
    @Deprecated
    public final void removeStoredString(String value) {
        int unused = 2 % 2;
        int step = sequenceB + 33;
        sequenceA = step % 128;
        int parity = step % 2;
        try {
            if (parity != 0) {
                TextUtils.isEmpty(value);
                ((Object) null).hashCode();
                throw null;
            }
            if (TextUtils.isEmpty(value)) {
                SharedPreferences.Editor editor = prefs.edit();
                int keyLength = 18 - TextUtils.indexOf("", "", 0, 0);
                char keyShift = (char) (android.os.Process.getGidForName("") + 26023);
                int keyOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 186;
                Object[] keyDecoded = new Object[1];
                decodeString(keyLength, keyShift, keyOffset, keyDecoded);
                // The decoded name is passed through encryptKey, the same naming scheme the
                // encrypted entries use.
                editor.remove(SecurityUtils.encryptKey(((String) keyDecoded[0]).intern())).apply();
                return;
            }
            int next = sequenceB + 27;
            sequenceA = next % 128;
            int nextParity = next % 2;
            String valueStr = Arrays.toString(
                    SecurityUtils.encrypt(
                            value,
                            SecurityUtils.getSecretKey()
                    )
            );
            SharedPreferences.Editor editor = prefs.edit();
            int keyLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 18;
            char keyShift = (char) (26022 - (android.os.Process.myTid() >> 22));
            int keyOffset = 185 - TextUtils.lastIndexOf("", '0', 0, 0);
            Object[] keyDecoded = new Object[1];
            decodeString(keyLength, keyShift, keyOffset, keyDecoded);
            // apply() updates the in-memory map at once and writes to disk in the background
            // without reporting failure. A read right after this call already sees the new value.
            editor.putString(SecurityUtils.encryptKey(((String) keyDecoded[0]).intern()), valueStr).apply();
        } catch (NoSuchAlgorithmException
                | NoSuchPaddingException
                | InvalidKeyException
                | IllegalBlockSizeException
                | BadPaddingException
                | UnsupportedEncodingException e) {
            Timber.e(e);
            return;
        }
        int last = sequenceB + 81;
        sequenceA = last % 128;
        if (last % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Both branches read from the same preferences; only the arguments used to decode the key name
     * differ.
     */
    public final String getStoredOverlayValue() {
        int unused = 2 % 2;
        int step = sequenceB + 7;
        sequenceA = step % 128;
        SharedPreferences preferences;
        Object key;
        if (step % 2 != 0) {
            preferences = this.prefs;
            int keyLength = 88 >> (android.os.Process.myTid() << 122);
            char keyShift = (char) (17004 >> (android.os.Process.myPid() >>> 117));
            float maxVolume = AudioTrack.getMaxVolume();
            int keyOffset = 27604 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            Object[] keyDecoded = new Object[1];
            decodeString(keyLength, keyShift, keyOffset, keyDecoded);
            key = keyDecoded[0];
        } else {
            preferences = this.prefs;
            int keyLength = (android.os.Process.myTid() >> 22) + 19;
            char keyShift = (char) (2017 - (android.os.Process.myPid() >> 22));
            float maxVolume = AudioTrack.getMaxVolume();
            int keyOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 203;
            Object[] keyDecoded = new Object[1];
            decodeString(keyLength, keyShift, keyOffset, keyDecoded);
            key = keyDecoded[0];
        }
        // No encryptKey here, so this reads a plain-text entry written under the decoded name. It
        // returns null when the entry is absent.
        String string = preferences.getString(((String) key).intern(), null);
        int last = sequenceA + 85;
        sequenceB = last % 128;
        int parity = last % 2;
        return string;
    }

    /**
     * Both branches read from the same preferences and differ only in how the key name is decoded.
     */
    public final String getStoredOverlayValueAlt() {
        int unused = 2 % 2;
        int step = sequenceA + 69;
        sequenceB = step % 128;
        SharedPreferences preferences;
        Object key;
        if (step % 2 == 0) {
            preferences = this.prefs;
            int keyLength = 71 >> Drawable.resolveOpacity(0, 1);
            char keyShift = (char) (ViewConfiguration.getEdgeSlop() / 29);
            int keyOffset = 31822 % (ViewConfiguration.getScrollBarSize() >>> 68);
            Object[] keyDecoded = new Object[1];
            decodeString(keyLength, keyShift, keyOffset, keyDecoded);
            key = keyDecoded[0];
        } else {
            preferences = this.prefs;
            int keyLength = Drawable.resolveOpacity(0, 0) + 23;
            char keyShift = (char) (ViewConfiguration.getEdgeSlop() >> 16);
            int keyOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 223;
            Object[] keyDecoded = new Object[1];
            decodeString(keyLength, keyShift, keyOffset, keyDecoded);
            key = keyDecoded[0];
        }
        String string = preferences.getString(((String) key).intern(), null);
        int last = sequenceA + 71;
        sequenceB = last % 128;
        if (last % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return string;
    }

    public final void putOverlayValue(String value) {
        int unused = 2 % 2;
        int step = sequenceB + 81;
        sequenceA = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = prefs.edit();
        long uptime = SystemClock.uptimeMillis();
        int keyLength = 24 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
        char keyShift = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        int keyOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 223;
        Object[] keyDecoded = new Object[1];
        decodeString(keyLength, keyShift, keyOffset, keyDecoded);
        // Unlike the encrypted entries, this name is used exactly as decoded and the value is
        // stored as plain text.
        editor.putString(((String) keyDecoded[0]).intern(), value).apply();
        int last = sequenceB + 1;
        sequenceA = last % 128;
        if (last % 2 != 0) {
            throw null;
        }
    }

    public final String getStoredModuleType() {
        int unused = 2 % 2;
        int step = sequenceA + 59;
        sequenceB = step % 128;
        int parity = step % 2;
        SharedPreferences preferences = this.prefs;
        int keyLength = View.combineMeasuredStates(0, 0) + 18;
        char keyShift = (char) (-1 - ImageFormat.getBitsPerPixel(0));
        int keyOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 247;
        Object[] keyDecoded = new Object[1];
        decodeString(keyLength, keyShift, keyOffset, keyDecoded);
        // Plain lookup by the decoded name, returning null when the entry has never been written.
        String string = preferences.getString(((String) keyDecoded[0]).intern(), null);
        int last = sequenceA + 31;
        sequenceB = last % 128;
        int lastParity = last % 2;
        return string;
    }

    public final void putApproval(String value) {
        int unused = 2 % 2;
        int step = sequenceA + 53;
        sequenceB = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = prefs.edit();
        int keyLength = TextUtils.indexOf("", "", 0, 0) + 18;
        char keyShift = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        int keyOffset = 245 - TextUtils.indexOf("", '0', 0, 0);
        Object[] keyDecoded = new Object[1];
        decodeString(keyLength, keyShift, keyOffset, keyDecoded);
        // The value is stored unencrypted under the decoded name; a null value removes the entry.
        editor.putString(((String) keyDecoded[0]).intern(), value).apply();
        int last = sequenceB + 111;
        sequenceA = last % 128;
        int lastParity = last % 2;
    }

    public final void putAntifraudValue(String value) {
        int unused = 2 % 2;
        int step = sequenceB + 21;
        sequenceA = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = prefs.edit();
        long uptime = SystemClock.uptimeMillis();
        int keyLength = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 9;
        char keyShift = (char) KeyEvent.keyCodeFromString("");
        int keyOffset = (android.os.Process.myTid() >> 22) + 264;
        Object[] keyDecoded = new Object[1];
        decodeString(keyLength, keyShift, keyOffset, keyDecoded);
        editor.putString(((String) keyDecoded[0]).intern(), value).apply();
        int last = sequenceB + 49;
        sequenceA = last % 128;
        if (last % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public final void putPreviewValue(String value) {
        int unused = 2 % 2;
        int step = sequenceB + 21;
        sequenceA = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = prefs.edit();
        int keyLength = Gravity.getAbsoluteGravity(0, 0) + 18;
        char keyShift = (char) (KeyEvent.getDeadChar(0, 0) + 63070);
        long elapsed = SystemClock.elapsedRealtime();
        int keyOffset = 275 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1);
        Object[] keyDecoded = new Object[1];
        decodeString(keyLength, keyShift, keyOffset, keyDecoded);
        editor.putString(((String) keyDecoded[0]).intern(), value).apply();
        int last = sequenceB + 31;
        sequenceA = last % 128;
        if (last % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public final String getStoredDrawingCache() {
        int unused = 2 % 2;
        int step = sequenceB + 17;
        sequenceA = step % 128;
        int parity = step % 2;
        SharedPreferences preferences = this.prefs;
        int keyLength = 61 - AndroidCharacter.getMirror('0');
        char keyShift = (char) Color.green(0);
        long elapsedNanos = SystemClock.elapsedRealtimeNanos();
        int keyOffset = 293 - (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1);
        Object[] keyDecoded = new Object[1];
        decodeString(keyLength, keyShift, keyOffset, keyDecoded);
        String string = preferences.getString(((String) keyDecoded[0]).intern(), null);
        int last = sequenceA + 51;
        sequenceB = last % 128;
        int lastParity = last % 2;
        return string;
    }

    public final void putMaxEmsValue(String value) {
        int unused = 2 % 2;
        int step = sequenceA + 31;
        sequenceB = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = prefs.edit();
        int keyLength = 13 - KeyEvent.normalizeMetaState(0);
        char keyShift = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int keyOffset = 292 - KeyEvent.getDeadChar(0, 0);
        Object[] keyDecoded = new Object[1];
        decodeString(keyLength, keyShift, keyOffset, keyDecoded);
        editor.putString(((String) keyDecoded[0]).intern(), value).apply();
        int last = sequenceB + 57;
        sequenceA = last % 128;
        int lastParity = last % 2;
    }
}
