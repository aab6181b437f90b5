/*
 * Stores ModuleTypeEntity rows through Room and reads one module-type name back as an RxJava
 * Maybe. insertAll runs the adapter's insert inside a transaction. getModuleTypeName builds a
 * RoomSQLiteQuery from text produced by decodeString, binds its one argument, and delays the read
 * until the Maybe is subscribed. The SQL text for both the insert and the query is built at
 * runtime by char transforms whose helper methods are loaded by reflection through MetadataSource
 * and cached in its methodCache under fixed integer keys. Static counters change on almost every
 * call and choose which of two branches runs; they are shared across threads with no locking.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.BlockCipherState;
import com.telrofen.welcome_sdk.CharCipherState;
import com.telrofen.welcome_sdk.MetadataSource;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeEntity;

import io.reactivex.Maybe;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for ModuleTypeEntity; every static counter and key below is shared by all instances.
 */
public final class ModuleTypeDao_Impl implements ModuleTypeDao {
  /**
   * Byte table read by decodeBytes past its first byte; initKeys replaces the null with an array
   * before any decode runs.
   */
  private static byte[] keyBytes = null;

  /**
   * Set to 123 by initKeys; decodeString masks it with 5 to get the decodeBytes arguments (123 & 5
   * = 1).
   */
  private static int keyIndex;

  // Counters that drive the opaque branches below.
  private static int bindCounter = 0, queryCounter = 1;

  /**
   * Parity counter shared by insertAll, getModuleTypeName and emptyClasses, paired with flowIndex.
   */
  private static int flowCounter;

  private static int flowIndex;

  /**
   * The four key chars feed each decodeString round; keyCharB and keyCharC are XORed with a long
   * and cast back to char, so only the low 16 bits of that result matter.
   */
  private static char keyCharA;

  private static char keyCharB;

  private static char keyCharC;

  private static char keyCharD;

  static {
    // Cleared here, but initKeys overwrites it at once, so the working value is 123.
    keyIndex = 0;
    initKeys();
    bindCounter = 0;
    queryCounter = 1;
    flowCounter = 0;
    flowIndex = 1;
    keyCharA = (char) 2981;
    keyCharB = (char) 45280;
    keyCharC = (char) 52296;
    keyCharD = (char) 6913;
  }

  /**
   * The Room database.
   */
  final RoomDatabase database;

  private final EntityInsertionAdapter<ModuleTypeEntity> insertionAdapter;

  /**
   * The adapter is built once per DAO and reused for every insertAll call.
   */
  public ModuleTypeDao_Impl(RoomDatabase database) {
    this.database = database;
    // Adapter whose SQL text comes from decodeChars and whose only bind slot is the entity name;
    // it keeps its own static counters.
    this.insertionAdapter = new EntityInsertionAdapter<ModuleTypeEntity>(database) {
      private static int charCounter;

      private static int charIndex = 1;

      private static int flag = 1;

      // Mixed into every decoded char value in decodeChars.
      private static long keyLong = -7942736565260862835L;

      private static int stepIndex;

      // Insert SQL is built on each call from decodeChars; the key depends on the calling thread
      // id in both branches.
      @Override
      public String createQuery() {
        int i = 2 % 2;
        int i2 = flag + 123;
        stepIndex = i2 % 128;
        Object query;
        if (i2 % 2 != 0) {
          // Java uses only the low 5 bits of an int shift count, so for thread id 27 the count is
          // (27 + 101) & 31 = 0 and the key stays 38693.
          int key = 38693 << (android.os.Process.myTid() + 101);
          Object[] objArr = new Object[1];
          decodeChars("", key, objArr);
          query = objArr[0];
        } else {
          // A thread id below 4194304 shifts to 0 here, so the key is 38693.
          int key = (android.os.Process.myTid() >> 22) + 38693;
          Object[] objArr = new Object[1];
          decodeChars("", key, objArr);
          query = objArr[0];
        }
        // Interning lets equal SQL strings built on later calls share one instance.
        return ((String) query).intern();
      }

      // All binding is done in bindEntity; the counter updates around it do not change what gets
      // bound.
      @Override
      public void bind(SupportSQLiteStatement supportSQLiteStatement,
          ModuleTypeEntity moduleTypeEntity) {
        int i = 2 % 2;
        int i2 = flag + 117;
        stepIndex = i2 % 128;
        int i3 = i2 % 2;
        bindEntity(supportSQLiteStatement, moduleTypeEntity);
        int i4 = flag + 39;
        stepIndex = i4 % 128;
        int i5 = i4 % 2;
      }

      // Fills SQLite parameter 1, the only one, from the entity name; parameter indexes are
      // 1-based.
      private static void bindEntity(SupportSQLiteStatement supportSQLiteStatement,
          ModuleTypeEntity moduleTypeEntity) {
        int i = 2 % 2;
        int i2 = stepIndex + 55;
        flag = i2 % 128;
        if (i2 % 2 == 0) {
          moduleTypeEntity.getName();
          throw null;
        }
        // A null name is bound with bindNull instead of going to bindString, so the row gets SQL
        // NULL.
        if (moduleTypeEntity.getName() == null) {
          supportSQLiteStatement.bindNull(1);
        } else {
          supportSQLiteStatement.bindString(1, moduleTypeEntity.getName());
          int i3 = stepIndex + 113;
          flag = i3 % 128;
          int i4 = i3 % 2;
        }
      }

      // Decodes an obfuscated string one char at a time through reflectively loaded helpers.
      private static void decodeChars(String s, int key, Object[] objArr) {
        // Runs in two passes: the first maps each input char to a long through a cached helper,
        // the second narrows those longs to chars. Neither loop increments state.index itself, so
        // both rely on the second helper to move it forward.
        try {
          int i = 2 % 2;
          char[] chars;
          if (s != null) {
            int i2 = charIndex + 103;
            charCounter = i2 % 128;
            if (i2 % 2 != 0) {
              s.toCharArray();
              ((Object) null).hashCode();
              throw null;
            }
            chars = s.toCharArray();
          } else {
            chars = null;
          }
          // The key must be on the state before the loop so that the first helper sees it on every
          // char.
          CharCipherState state = new CharCipherState();
          state.key = key;
          int length = chars.length;
          long[] decoded = new long[length];
          state.index = 0;
          while (state.index < chars.length) {
            int i3 = charCounter + 29;
            charIndex = i3 % 128;
            if (i3 % 2 == 0) {
              int position = state.index;
              char c = chars[state.index];
              long value;
              try {
                Object[] args = {(int) c, state, state};
                // Each helper Method is loaded once and then served from methodCache under the
                // same key, so later chars and later calls skip the class load.
                Object method = MetadataSource.methodCache.get(-2029256395);
                if (method == null) {
                  method = ((Class) MetadataSource.loadClass(68 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                      (char) (42385 - Gravity.getAbsoluteGravity(0, 0)), Color.argb(0, 0, 0, 0) + 389))
                      .getMethod("", int.class, Object.class, Object.class);
                  MetadataSource.methodCache.put(-2029256395, method);
                }
                // A null receiver is passed because the helper is invoked as a static method.
                value = (Long) ((Method) method).invoke(null, args);
              } catch (Throwable th) {
                // Reflection wraps the helper's own exception in a wrapper whose cause is that
                // exception; rethrowing the cause lets the real error reach the caller, and
                // sneakyThrow below carries it out unchecked.
                Throwable cause = th.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw th;
              }
              // Long division truncates: -7942736565260862835 / -1961389647074167812 is 4, so this
              // branch ORs 4 into the helper's value.
              decoded[position] = value | keyLong / -1961389647074167812L;
              try {
                Object[] args = {state, state};
                Object method = MetadataSource.methodCache.get(-118743560);
                if (method == null) {
                  int first = (ViewConfiguration.getWindowTouchSlop() >> 8) + 46;
                  long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                  method = ((Class) MetadataSource.loadClass(first,
                      (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 50259),
                      3284 - (ViewConfiguration.getTouchSlop() >> 8)))
                      .getMethod("", Object.class, Object.class);
                  MetadataSource.methodCache.put(-118743560, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw th;
              }
            } else {
              int position = state.index;
              char c = chars[state.index];
              long value;
              try {
                Object[] args = {(int) c, state, state};
                Object method = MetadataSource.methodCache.get(-2029256395);
                if (method == null) {
                  method = ((Class) MetadataSource.loadClass(68 - KeyEvent.getDeadChar(0, 0),
                      (char) (KeyEvent.keyCodeFromString("") + 42385),
                      437 - AndroidCharacter.getMirror('0')))
                      .getMethod("", int.class, Object.class, Object.class);
                  MetadataSource.methodCache.put(-2029256395, method);
                }
                value = (Long) ((Method) method).invoke(null, args);
              } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw th;
              }
              // This branch XORs the value with a mask derived from keyLong instead of ORing in a
              // quotient.
              decoded[position] = value ^ (keyLong ^ 0xe4c7be820403f3fcL);
              try {
                Object[] args = {state, state};
                Object method = MetadataSource.methodCache.get(-118743560);
                if (method == null) {
                  method = ((Class) MetadataSource.loadClass(Color.green(0) + 46,
                      (char) (50260 - TextUtils.indexOf("", "", 0)), Color.blue(0) + 3284))
                      .getMethod("", Object.class, Object.class);
                  MetadataSource.methodCache.put(-118743560, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw th;
              }
            }
          }
          // Second pass: each long keeps only its low 16 bits when cast to char.
          char[] result = new char[length];
          // The index is reset because the first pass left it at the end of the input.
          state.index = 0;
          while (state.index < chars.length) {
            int i4 = charIndex + 45;
            charCounter = i4 % 128;
            if (i4 % 2 != 0) {
              result[state.index] = (char) (int) decoded[state.index];
              try {
                Object[] args = {state, state};
                Object method = MetadataSource.methodCache.get(-118743560);
                if (method == null) {
                  method = ((Class) MetadataSource.loadClass(46
                      - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                      (char) (Color.green(0) + 50260),
                      (ViewConfiguration.getTouchSlop() >> 8) + 3284))
                      .getMethod("", Object.class, Object.class);
                  MetadataSource.methodCache.put(-118743560, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw th;
              }
              ((Object) null).hashCode();
              throw null;
            }
            result[state.index] = (char) (int) decoded[state.index];
            try {
              Object[] args = {state, state};
              Object method = MetadataSource.methodCache.get(-118743560);
              if (method == null) {
                method = ((Class) MetadataSource.loadClass((android.os.Process.myPid() >> 22) + 46,
                    (char) (50260 - Color.green(0)), 3284 - TextUtils.indexOf("", "", 0)))
                    .getMethod("", Object.class, Object.class);
                MetadataSource.methodCache.put(-118743560, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable th) {
              Throwable cause = th.getCause();
              if (cause != null) {
                throw cause;
              }
              throw th;
            }
          }
          // The result is returned through objArr[0], since this method is void.
          objArr[0] = new String(result);
        } catch (Throwable thrown) {
          // Checked throwables from reflection leave this method unwrapped and undeclared.
          throw sneakyThrow(thrown);
        }
      }
    };
  }

  /**
   * Empty varargs still open and commit a transaction that inserts nothing. If the adapter throws,
   * setTransactionSuccessful is skipped, so endTransaction in the finally block rolls back every
   * row of the call together.
   */
  @Override
  public final void insertAll(ModuleTypeEntity... moduleTypeEntityArr) {
    int i = 2 % 2;
    int i2 = flowCounter + 19;
    flowIndex = i2 % 128;
    int i3 = i2 % 2;
    // Room rejects a blocking transaction started from inside a suspending one; this check runs
    // before beginTransaction so no transaction is left open when it fails.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(moduleTypeEntityArr);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    int i4 = flowCounter + 121;
    flowIndex = i4 % 128;
    if (i4 % 2 == 0) {
      int i5 = 58 / 0;
    }
  }

  /**
   * Only builds and binds the query here; nothing touches the database until the returned Maybe is
   * subscribed.
   */
  @Override
  public final Maybe<String> getModuleTypeName(String str) {
    int i = 2 % 2;
    int i2 = flowCounter + 125;
    flowIndex = i2 % 128;
    final RoomSQLiteQuery sqlQuery;
    if (i2 % 2 == 0) {
      Color.argb(0, 1, 1, 1);
      // Color.blue(0) is 0, so 112 (or 55 in the other branch) is the number of decoded chars kept
      // as SQL text.
      int length = 112 - Color.blue(0);
      Object[] objArr = new Object[1];
      decodeString("", length, objArr);
      // acquire takes a pooled query sized for one bind argument, which matches the single bind
      // below.
      sqlQuery = RoomSQLiteQuery.acquire(((String) objArr[0]).intern(), 1);
      // A null name is bound as SQL NULL rather than passed to bindString.
      if (str == null) {
        sqlQuery.bindNull(1);
      } else {
        sqlQuery.bindString(1, str);
        int i3 = flowCounter + 61;
        flowIndex = i3 % 128;
        int i4 = i3 % 2;
      }
    } else {
      Color.argb(0, 0, 0, 0);
      int length = 55 - Color.blue(0);
      Object[] objArr = new Object[1];
      decodeString("", length, objArr);
      sqlQuery = RoomSQLiteQuery.acquire(((String) objArr[0]).intern(), 1);
      if (str == null) {
        sqlQuery.bindNull(1);
      } else {
        sqlQuery.bindString(1, str);
        int i3 = flowCounter + 61;
        flowIndex = i3 % 128;
        int i4 = i3 % 2;
      }
    }
    // RxJava's fromCallable completes the Maybe empty when call returns null, so a missing row or
    // a NULL column gives no value instead of an error.
    return Maybe.fromCallable(new Callable<String>() {
      private static int callCounter;

      private static int counterIndex = 1;

      @Override
      protected void finalize() {
        int i = 2 % 2;
        int i2 = counterIndex + 125;
        callCounter = i2 % 128;
        int i3 = i2 % 2;
        sqlQuery.release();
        int i4 = callCounter + 75;
        counterIndex = i4 % 128;
        int i5 = i4 % 2;
      }

      @Override
      public String call() throws Exception {
        int i = 2 % 2;
        int i2 = callCounter + 105;
        counterIndex = i2 % 128;
        if (!(i2 % 2 == 0)) {
          return queryName();
        }
        queryName();
        throw null;
      }

      // Runs the bound query with maySort false and no cancellation signal, and reads column 0 of
      // the first row only; extra rows are ignored.
      private String queryName() throws Exception {
        int i = 2 % 2;
        Cursor query = DBUtil.query(database, sqlQuery, false, null);
        String string = null;
        try {
          if (query.moveToFirst()) {
            int i2 = callCounter + 61;
            counterIndex = i2 % 128;
            int i3 = i2 % 2;
            // Checking isNull first keeps SQL NULL as a Java null instead of asking getString for
            // a NULL column.
            if (!query.isNull(0)) {
              string = query.getString(0);
            }
          }
        } finally {
          // The cursor is closed in finally so it is released even when reading throws.
          query.close();
        }
        int i4 = callCounter + 119;
        counterIndex = i4 % 128;
        int i5 = i4 % 2;
        return string;
      }
    });
  }

  // Decodes an obfuscated string in two-char blocks, 16 rounds per block, through reflectively loaded helpers.
  private static void decodeString(String s, int i, Object[] objArr) {
    // Reads the input as char pairs, so an even length is expected because index + 1 is read. Each
    // pair goes through 16 rounds of two helper calls, and the first i chars of the output become
    // the result.
    try {
      int i2 = 2 % 2;
      int i3 = bindCounter + 51;
      queryCounter = i3 % 128;
      int i4 = i3 % 2;
      char[] charArray;
      if (s != null) {
        charArray = s.toCharArray();
        int i5 = queryCounter + 45;
        bindCounter = i5 % 128;
        int i6 = i5 % 2;
      } else {
        charArray = null;
      }
      BlockCipherState state = new BlockCipherState();
      char[] cArr = new char[charArray.length];
      state.index = 0;
      char[] block = new char[2];
      while (state.index < charArray.length) {
        block[0] = charArray[state.index];
        block[1] = charArray[state.index + 1];
        int sum = 58224;
        int round = 0;
        // Each round changes block[1] first and then uses that new value to change block[0], so
        // the two halves cannot be updated in the other order.
        while (round < 16) {
          char c = block[1];
          char c1 = block[0];
          // Addition binds tighter than XOR, so this is (c1 + sum) ^ ((c1 << 4) + keyCharC-derived
          // char).
          int mixed = c1 + sum ^ (c1 << 4) + (char) (int) (keyCharC ^ 0x3d3e8e53eaef2fc8L);
          int shifted = c1 >>> 5;
          char key = keyCharA;
          char charValue;
          try {
            Object[] args = {(int) c, mixed, shifted, (int) key};
            Object method = MetadataSource.methodCache.get(-1390601479);
            if (method == null) {
              int first = Color.alpha(0) + 75;
              float scrollFriction = ViewConfiguration.getScrollFriction();
              Class helperClass = (Class) MetadataSource.loadClass(first,
                  (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                  KeyEvent.keyCodeFromString("") + 2031);
              // With keyIndex 123 this gives b = 1 and b1 = 0, so decodeBytes gets (1, 0, 0) and
              // builds a one-byte name.
              byte b = (byte) (keyIndex & 5);
              byte b1 = (byte) (b - 1);
              Object[] nameHolder = new Object[1];
              decodeBytes(b, b1, (byte) b1, nameHolder);
              String methodName = (String) nameHolder[0];
              Class[] parameterTypes = new Class[4];
              Class<Integer> intType = int.class;
              parameterTypes[0] = intType;
              parameterTypes[1] = intType;
              parameterTypes[2] = intType;
              parameterTypes[3] = intType;
              method = helperClass.getMethod(methodName, parameterTypes);
              MetadataSource.methodCache.put(-1390601479, method);
            }
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause != null) {
              throw cause;
            }
            throw th;
          }
          // The new right half has to be stored before mixed1 is computed from it.
          block[1] = charValue;
          char c2 = block[0];
          int mixed1 = charValue + sum
              ^ (charValue << 4) + (char) (int) (keyCharB ^ 0x3d3e8e53eaef2fc8L);
          int shifted1 = charValue >>> 5;
          char key1 = keyCharD;
          char charValue1;
          try {
            Object[] args = {(int) c2, mixed1, shifted1, (int) key1};
            Object method = MetadataSource.methodCache.get(-1390601479);
            if (method == null) {
              Class helperClass = (Class) MetadataSource.loadClass(TextUtils.indexOf("", "") + 75,
                  (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                  2031 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
              byte b = (byte) (keyIndex & 5);
              byte b1 = (byte) (b - 1);
              Object[] nameHolder = new Object[1];
              decodeBytes(b, b1, (byte) b1, nameHolder);
              String methodName = (String) nameHolder[0];
              Class[] parameterTypes = new Class[4];
              Class<Integer> intType = int.class;
              parameterTypes[0] = intType;
              parameterTypes[1] = intType;
              parameterTypes[2] = intType;
              parameterTypes[3] = intType;
              method = helperClass.getMethod(methodName, parameterTypes);
              MetadataSource.methodCache.put(-1390601479, method);
            }
            charValue1 = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause != null) {
              throw cause;
            }
            throw th;
          }
          block[0] = charValue1;
          // The sum starts at 58224 and drops by 40503 each round: 58224, 17721, -22782 and so on,
          // ending at -589824 after 16 rounds.
          sum -= 40503;
          round++;
        }
        // The output keeps the input's pair positions.
        cArr[state.index] = block[0];
        cArr[state.index + 1] = block[1];
        // The third helper is the only code that moves state.index to the next pair; the outer
        // loop relies on it to end.
        try {
          Object[] args = {state, state};
          Object method = MetadataSource.methodCache.get(-323188078);
          if (method == null) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int first = 31 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            char second = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 53705);
            long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
            Class helperClass = (Class) MetadataSource.loadClass(first, second,
                (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1)
                    + 504);
            // With all-zero arguments decodeBytes stops after one byte and never reads keyBytes.
            byte b = (byte) 0;
            byte b1 = (byte) b;
            Object[] nameHolder = new Object[1];
            decodeBytes(b, b1, (byte) b1, nameHolder);
            method = helperClass.getMethod((String) nameHolder[0], Object.class, Object.class);
            MetadataSource.methodCache.put(-323188078, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable th) {
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
      }
      // Only the first i decoded chars are kept, so the caller's length argument decides how long
      // the SQL text is.
      String str = new String(cArr, 0, i);
      int i8 = bindCounter + 49;
      queryCounter = i8 % 128;
      if (i8 % 2 == 0) {
        int i9 = 22 / 0;
        objArr[0] = str;
        return;
      }
      objArr[0] = str;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns Collections.emptyList(), which is immutable and shared, so callers cannot add to it.
   */
  public static List<Class<?>> emptyClasses() {
    int i = 2 % 2;
    int i2 = flowIndex + 17;
    flowCounter = i2 % 128;
    int i3 = i2 % 2;
    List<Class<?>> emptyList = Collections.emptyList();
    int i4 = flowIndex + 77;
    flowCounter = i4 % 128;
    if (!(i4 % 2 != 0)) {
      return emptyList;
    }
    ((Object) null).hashCode();
    throw null;
  }

  // Builds a reflective method name from the key bytes.
  private static void decodeBytes(byte b, short s, int i, Object[] objArr) {
    // Output length is 1 - 3i. The first byte is 114 - b, and each later byte subtracts the next
    // keyBytes entry from the one before it, starting at index 4 - 4s. With i = 0 the loop ends
    // after one byte, so keyBytes is never read.
    int scaled = i * 3;
    int value = 114 - b;
    byte[] bArr = keyBytes;
    int offset = 3 - s * 4;
    byte[] bArr2 = new byte[1 - scaled];
    int last = 0 - scaled;
    int position = 0;
    // A null table flips the sign of the start value and adds the offset; initKeys sets an array,
    // so this path is not taken after class init.
    if (bArr == null) {
      value = -value + offset;
    }
    while (true) {
      bArr2[position] = (byte) value;
      int next = position + 1;
      if (position == last) {
        // The hibyte 0 form of the String constructor gives each byte its own char with a zero
        // high byte.
        objArr[0] = new String(bArr2, 0);
        return;
      }
      offset++;
      value = -bArr[offset] + value;
      position = next;
    }
  }

  /**
   * Must run before any decodeBytes call; the static initializer calls it first.
   */
  static void initKeys() {
    keyBytes = new byte[]{};
    keyIndex = 123;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
