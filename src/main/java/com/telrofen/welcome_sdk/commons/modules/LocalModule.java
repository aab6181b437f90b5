/*
 * Provides singleton local storage and scanning objects built from the Application: user
 * SharedPreferences, two Room databases and a barcode detector. The preferences file name and both
 * database names are produced at run time by decodeString. decodeString runs a char array through
 * Approval.decodeChars, then rewrites each character using helper methods looked up by reflection
 * and cached in MetadataSource.methodCache. The static initializer fills the name table before
 * setting the counters. Each counter update adds an odd constant to the other counter of its pair,
 * so flowState and decodeState stay odd and flowCounter and decodeCounter stay even.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.room.Room;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.Approval;
import com.telrofen.welcome_sdk.MetadataSource;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabaseCallback;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import dagger.Provides;

import java.lang.reflect.Method;

import javax.inject.Singleton;

@dagger.Module
public class LocalModule {

    private static byte[] nameTable = null;
    private static int nameTableKey;
    // Counters driving the opaque branch checks below.
    private static int flowState;
    private static int decodeCounter;
    /**
     * Used twice in the decode: XORed with a fixed constant for Approval.decodeChars, and passed
     * unchanged as the third argument of the per-character helper.
     */
    private static long decodeKey = 1713297112654218526L;
    private static int decodeState;
    private static int flowCounter;

    static {
        // Runs before the counter assignments below, so nameTable is non-null by the time any
        // provider can call decodeString.
        initStatics();
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
    }

    @Provides
    @Singleton
    SharedPreferences providesUserSharedPreferences(Application application) {
        int i = 2 % 2;
        flowCounter = (flowState + 49) % 128;
        int i2 = flowCounter % 2;
        // View.MeasureSpec.getSize(0) masks the mode bits out of 0 and returns 0, so the decode
        // offset passed is 0.
        int size = View.MeasureSpec.getSize(0);
        String[] strArr = new String[1];
        decodeString("", 0 + size + 0, strArr);
        String intern = strArr[0].intern();
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = application.getSharedPreferences(intern, 0);
        flowCounter = (flowState + 61) % 128;
        if (flowCounter % 2 != 0) {
            int i3 = 12 / 0;
        }
        return sharedPreferences;
    }

    @Provides
    @Singleton
    WelcomeDatabase providesWelcomeDatabase(Application application) {
        int i = 2 % 2;
        flowState = (flowCounter + 121) % 128;
        int i2 = flowState % 2;
        // Color.blue(0) is the low byte of 0, so the offset is again 0.
        int blue = Color.blue(0);
        String[] strArr = new String[1];
        decodeString("", 0 + blue + 0, strArr);
        String intern = strArr[0].intern();
        // Both migrations are registered so Room can upgrade an existing database file over the
        // step each one covers. Without a matching migration or a configured fallback, Room fails
        // when opening a file that needs that step.
        WelcomeDatabase build = (WelcomeDatabase) Room.databaseBuilder(application, WelcomeDatabase.class, intern).addMigrations(WelcomeDatabase.earlierMigration).addMigrations(WelcomeDatabase.laterMigration).build();
        flowState = (flowCounter + 97) % 128;
        if (flowState % 2 == 0) {
            throw null;
        }
        return build;
    }

    @Provides
    @Singleton
    DelayedOnboardingDatabase providesDelayedOnboardingDatabase(Application application) {
        int i = 2 % 2;
        // Color.alpha(0) is the top byte of 0, so the offset is 0 here too.
        int alpha = Color.alpha(0);
        String[] strArr = new String[1];
        decodeString("", 0 + alpha + 0, strArr);
        String intern = strArr[0].intern();
        // The DelayedOnboardingDatabaseCallback is attached so Room calls it on this database's
        // lifecycle events. Unlike WelcomeDatabase, no migrations are added.
        DelayedOnboardingDatabase delayedOnboardingDatabase = (DelayedOnboardingDatabase) Room.databaseBuilder(application, DelayedOnboardingDatabase.class, intern).addCallback(new DelayedOnboardingDatabaseCallback()).build();
        flowState = (flowCounter + 67) % 128;
        if (flowState % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return delayedOnboardingDatabase;
    }

    // Decodes an obfuscated string; each character passes through helpers resolved by reflection.
    private static void decodeString(String str, int i, Object[] objArr) {
        try {
            int i2 = 2 % 2;
            decodeState = (decodeCounter + 81) % 128;
            if (decodeState % 2 == 0) {
                Object obj = null;
                obj.hashCode();
                throw null;
            }
            // A null str is passed on as a null array; what decodeChars does with it is up to that
            // method.
            char[] charArray = str != null ? str.toCharArray() : null;
            Approval approval = new Approval();
            // Gets the buffer the loop rewrites in place, from decodeKey XORed with a constant and
            // the caller's offset i.
            char[] decoded = Approval.decodeChars(decodeKey ^ 0x2ad19033ea92712cL, charArray, i);
            // The first four chars are seeds and are never rewritten. The loop starts at index 4
            // and combines each char with decoded[index % 4], e.g. index 6 pairs with index 2.
            approval.index = 4;
            while (approval.index < decoded.length) {
                // offset is the position in the output string (index minus four) and goes to the
                // helper as its second argument.
                approval.offset = approval.index - 4;
                int i5 = approval.index;
                long j = (((long) decoded[approval.index])) ^ (((long) decoded[approval.index % 4]));
                long j2 = approval.offset;
                long j3 = decodeKey;
                try {
                    Object[] objArr2 = new Object[3];
                    int i6 = 0 + 1;
                    objArr2[0] = Long.valueOf(j);
                    objArr2[i6] = Long.valueOf(j2);
                    objArr2[i6 + 1] = Long.valueOf(j3);
                    // The reflected Method is looked up once under a fixed integer key and cached
                    // in MetadataSource.methodCache, so later characters and calls skip class
                    // resolution and getMethod.
                    Object charMethod = MetadataSource.methodCache.get(962248284);
                    if (charMethod == null) {
                        Class helperClass = (Class) MetadataSource.resolveClass((ExpandableListView.getPackedPositionGroup(0) + 57), (char) (1 + MotionEvent.axisFromString("")), (988 + android.os.Process.getGidForName("")));
                        Object[] nameHolder = new Object[1];
                        decodeMethodName((byte) 0, (short) 0, (short) 0, nameHolder);
                        charMethod = helperClass.getMethod((String) nameHolder[0], new Class[]{Long.TYPE, Long.TYPE, Long.TYPE});
                        MetadataSource.methodCache.put(962248284, charMethod);
                    }
                    // Invoked statically with three boxed longs: the char XOR its seed char, the
                    // offset and decodeKey. The Character it returns replaces the char at this
                    // index.
                    decoded[i5] = ((Character) ((Method) charMethod).invoke(null, objArr2)).charValue();
                    Object[] objArr3 = new Object[2];
                    objArr3[0] = approval;
                    objArr3[1] = approval;
                    // Receives the Approval object twice and runs after every character.
                    // approval.index is not incremented in this loop body, so the loop moves
                    // forward only through what this helper does to approval.
                    Object stepMethod = MetadataSource.methodCache.get(-476817111);
                    if (stepMethod == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        stepMethod = ((Class) MetadataSource.resolveClass(((TextUtils.getCapsMode("", 0, 0) + 46)), (char) (50259 + (elapsedRealtimeNanos > 0 ? 1 : (elapsedRealtimeNanos == 0 ? 0 : -1))), (3284 + TextUtils.getTrimmedLength("")))).getMethod("", new Class[]{Object.class, Object.class});
                        MetadataSource.methodCache.put(-476817111, stepMethod);
                    }
                    ((Method) stepMethod).invoke(null, objArr3);
                    decodeCounter = (decodeState + 61) % 128;
                    int i7 = decodeCounter % 2;
                } catch (Throwable th) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException.
                    // Rethrowing getCause surfaces the helper's own exception, and a throwable
                    // without a cause is rethrown as is.
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
            }
            // Drops the four seed chars, so the result has length decoded.length - 4.
            objArr[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable th2) {
            // Lets any Throwable, checked ones included, leave this method without being declared.
            // rethrowUnchecked never returns, so the throw keyword here only satisfies the
            // compiler.
            throw rethrowUnchecked(th2);
        }
    }

    @Provides
    @Singleton
    public BarcodeDetector createBarcodeDetector(Application application) {
        int i = 2 % 2;
        // Built from the Application with default builder settings.
        BarcodeDetector build = new BarcodeDetector.Builder(application).build();
        flowState = (flowCounter + 83) % 128;
        if (flowState % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return build;
    }

    // Builds a method name from the name table.
    private static void decodeMethodName(byte base, short start, short count, Object[] objArr) {
        // The output is count * 3 + 1 bytes long. Reading starts at table index start * 3 + 4, and
        // the running value starts at 118 - base * 2 and drops by each table byte read.
        byte[] bArr = nameTable;
        int i3 = ((start * 3) + 4);
        int i2 = (118 - (base * 2));
        int i4 = (count * 3);
        byte[] bArr2 = new byte[(i4 + 1)];
        int i5 = 0;
        if (bArr == null) {
            int i6 = i3;
            i3++;
            i2 = i4 + -i6;
        }
        // The first byte is stored before any table read. With count 0, as in decodeString's call,
        // the loop returns a one-byte name without touching nameTable.
        while (true) {
            bArr2[i5] = (byte) i2;
            if (i5 == i4) {
                // String(byte[], int hibyte) with hibyte 0 maps each byte to a char whose high
                // byte is zero, with no charset decoding.
                objArr[0] = new String(bArr2, 0);
                return;
            } else {
                i5++;
                i2 += -bArr[i3];
                i3++;
            }
        }
    }

    static void initStatics() {
        // Empty table; its only reader here is decodeMethodName, whose one call reads no entries.
        nameTable = new byte[]{};
        nameTableKey = 21;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
