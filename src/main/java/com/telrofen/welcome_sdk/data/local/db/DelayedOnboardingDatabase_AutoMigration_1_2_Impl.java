/*
 * Room migration from schema version 1 to 2: migrate gets a SQL statement from decodeString and
 * runs it on the database. decodeString works through its input two characters at a time, putting
 * each pair through sixteen rounds of two reflective calls, then making a third reflective call
 * with the cursor. Each Method is found through MetadataSource.resolveClass with a name built by
 * decodeBytes from keyBytes, then cached in MetadataSource.methodCache under a fixed int key. The
 * static counter pairs are stepped modulo 128 throughout and shared by all callers.
 */
package com.telrofen.welcome_sdk.data.local.db;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.MetadataSource;

import java.lang.reflect.Method;

/**
 * Schema migration from version 1 to version 2.
 */
class DelayedOnboardingDatabase_AutoMigration_1_2_Impl extends Migration {
  private static int stateA;

  private static int stateB;

  private static byte[] keyBytes;

  private static int keyOffset;

  private static char keyCharA;

  private static char keyCharB;

  private static char keyCharC;

  private static char keyCharD;

  /**
   * guardCounter and guardFlag are the counters migrate steps; decodeString uses stateA and stateB
   * instead.
   */
  private static int guardCounter;

  private static int guardFlag;

  public DelayedOnboardingDatabase_AutoMigration_1_2_Impl() {
    // Room picks a migration by its start and end versions, so this runs only on an upgrade from 1
    // to 2.
    super(1, 2);
  }

  static {
    // initStatics runs before the assignments below and is the only place keyBytes and keyOffset
    // are set.
    initStatics();
    stateA = 0;
    stateB = 1;
    guardCounter = 0;
    guardFlag = 1;
    // Key chars A and C feed the first call of each round, D and B the second.
    keyCharA = (char) 43930;
    keyCharB = (char) 17729;
    keyCharC = (char) 48560;
    keyCharD = (char) 12389;
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
    int i = 2 % 2;
    int i2 = guardCounter + 71;
    guardFlag = i2 % 128;
    String[] strArr = new String[1];
    if (i2 % 2 == 0) {
      int mode = 66 / View.MeasureSpec.getMode(0);
      decodeString("", mode, strArr);
    } else {
      int mode2 = 80 - View.MeasureSpec.getMode(0);
      decodeString("", mode2, strArr);
    }
    // intern() yields the pooled copy of the decoded text; execSQL runs it as one statement with
    // no bound arguments.
    database.execSQL(strArr[0].intern());
    int i3 = guardCounter + 79;
    guardFlag = i3 % 128;
    if (i3 % 2 == 0) {
      throw new NullPointerException();
    }
  }

  // Decodes str two characters at a time; the first `length` characters are stored in out[0].
  private static void decodeString(String str, int length, Object[] out) {
    try {
      int i = 2 % 2;
      char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
      DecodeCursor cursor = new DecodeCursor();
      char[] cArr = new char[charArray.length];
      cursor.position = 0;
      char[] cArr2 = new char[2];
      while (cursor.position < charArray.length) {
        int i2 = stateB + 63;
        stateA = i2 % 128;
        int z = i2 % 2;
        cArr2[0] = charArray[cursor.position];
        // Each pass reads position and position + 1, so the input length is expected to be even.
        cArr2[1] = charArray[cursor.position + 1];
        int i3 = stateB + 109;
        stateA = i3 % 128;
        int i4 = i3 % 2;
        // Running value mixed into each round; it drops by 40503 per round, e.g. 58224 then 17721,
        // ending at 58224 - 16 * 40503 = -589824.
        int i5 = 58224;
        int i6 = 0;
        while (true) {
          if (i6 < 16) {
            char c = cArr2[1];
            char c2 = cArr2[0];
            try {
              Object[] objArr = new Object[4];
              objArr[3] = (int) keyCharA;
              objArr[2] = c2 >>> 5;
              objArr[1] = ((0 + c2) + i5) ^ ((c2 << 4) + ((char) (int) (0x3d3e8e53eaef2fc8L ^ keyCharC)));
              objArr[0] = (int) c;
              // Both per-round calls share key -1390601479, so whichever lookup runs first fills
              // the cache for the other.
              Object method = MetadataSource.methodCache.get(-1390601479);
              if (method == null) {
                Class cls = (Class) MetadataSource.resolveClass(76 + TextUtils.lastIndexOf("", '0', 0), (char) TextUtils.indexOf("", "", 0), MotionEvent.axisFromString("") + 2032);
                byte b = (byte) 0;
                byte b2 = b;
                Object[] objArr2 = new Object[1];
                decodeBytes((byte) b, (short) b2, (byte) b2, objArr2);
                method = cls.getMethod((String) objArr2[0], Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE);
                MetadataSource.methodCache.put(-1390601479, method);
              }
              cArr2[1] = (Character) ((Method) method).invoke(null, objArr);
            } catch (Throwable th) {
              // Method.invoke wraps the callee's exception in InvocationTargetException; throwing
              // its cause surfaces the real failure, while errors without a cause are rethrown as
              // is.
              Throwable cause = th.getCause();
              if (cause != null) {
                throw cause;
              }
              throw th;
            }
            // The second call reads the char the first call just replaced, so the two calls must
            // stay in this order.
            char c3 = cArr2[0];
            char c4 = cArr2[1];
            try {
              Object[] objArr3 = new Object[4];
              objArr3[3] = (int) keyCharD;
              objArr3[2] = c4 >>> 5;
              objArr3[1] = ((c4 + 0) + i5) ^ ((c4 << 4) + ((char) (int) (0x3d3e8e53eaef2fc8L ^ keyCharB)));
              objArr3[0] = (int) c3;
              Object method2 = MetadataSource.methodCache.get(-1390601479);
              if (method2 == null) {
                float minVolume = AudioTrack.getMinVolume();
                Class cls2 = (Class) MetadataSource.resolveClass(76 + ImageFormat.getBitsPerPixel(0), (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 2031);
                byte b3 = (byte) 0;
                byte b4 = b3;
                Object[] objArr4 = new Object[1];
                decodeBytes((byte) b3, (short) b4, (byte) b4, objArr4);
                method2 = cls2.getMethod((String) objArr4[0], Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE);
                MetadataSource.methodCache.put(-1390601479, method2);
              }
              char charValue = (Character) ((Method) method2).invoke(null, objArr3);
              cArr2[0] = charValue;
            } catch (Throwable th2) {
              Throwable cause2 = th2.getCause();
              if (cause2 != null) {
                throw cause2;
              }
              throw th2;
            }
            i5 -= 40503;
            i6++;
            int i7 = stateB + 79;
            stateA = i7 % 128;
            int z2 = i7 % 2;
          } else {
            // After sixteen rounds the transformed pair is stored at the same positions in the
            // output buffer.
            cArr[cursor.position] = cArr2[0];
            cArr[cursor.position + 1] = cArr2[1];
            try {
              // cursor.position is changed nowhere else in this loop, so moving to the next pair
              // depends on the method invoked here with the cursor as both arguments.
              Object method3 = MetadataSource.methodCache.get(-323188078);
              if (method3 == null) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Class cls3 = (Class) MetadataSource.resolveClass(78 - AndroidCharacter.getMirror('0'), (char) ((scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 53704), 505 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                byte b5 = (byte) 1;
                byte b6 = (byte) (b5 - 1);
                Object[] objArr5 = new Object[1];
                decodeBytes((byte) b5, (short) b6, (byte) b6, objArr5);
                method3 = cls3.getMethod((String) objArr5[0], Object.class, Object.class);
                MetadataSource.methodCache.put(-323188078, method3);
              }
              ((Method) method3).invoke(null, cursor, cursor);
            } catch (Throwable th3) {
              Throwable cause3 = th3.getCause();
              if (cause3 != null) {
                throw cause3;
              }
              throw th3;
            }
            break;
          }
        }
      }
      // Only the first length characters are kept, so length must not exceed the input length or
      // the String constructor throws.
      out[0] = new String(cArr, 0, length);
    } catch (Throwable th4) {
      // Any Throwable, checked or not, leaves through rethrow, so the method needs no throws
      // clause.
      throw rethrow(th4);
    }
  }

  // Builds a string from keyBytes; the result is stored in out[0].
  private static void decodeBytes(byte id1, short id2, byte id3, Object[] out) {
    // Reading starts at keyBytes[id3 * 2 + 4], the result has id2 * 2 + 1 bytes, and the first
    // byte is id1 + 113.
    int i = id3 * 2 + 4;
    int i2 = id2 * 2;
    int i3 = id1 + 113;
    byte[] bArr = keyBytes;
    byte[] bArr2 = new byte[i2 + 1];
    int i4 = -1;
    if (bArr == null) {
      int i5 = i;
      i5++;
      i3 = i2 + -i;
      i = i5;
      i4 = -1;
    }
    while (true) {
      i4++;
      // Each later byte is the previous one minus the next keyBytes entry, so the output is a
      // running difference.
      bArr2[i4] = (byte) i3;
      if (i4 == i2) {
        out[0] = new String(bArr2, 0);
        return;
      }
      byte b = bArr[i];
      i++;
      i3 += -b;
    }
  }

  static void initStatics() {
    keyBytes = new byte[]{};
    keyOffset = 70;
  }

  /**
   * The cast to T is erased at runtime, so th is thrown unchanged; the RuntimeException return
   * type only lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
    throw (T) th;
  }
}
