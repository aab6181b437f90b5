/*
 * Saves and clears process-id result rows through Room, wrapping each write in a database
 * transaction inside an RxJava Single or Completable. The constructor builds two statements tied
 * to the database: an insertion adapter that binds six entity columns, and a shared delete
 * statement reused across calls. Neither statement holds its SQL as a literal; each createQuery
 * rebuilds the text at runtime through a helper that calls static methods found by reflection.
 * Each found Method is cached in MetadataSource.MetadataSource under an int key, so the lookup
 * runs only on a cache miss. The Rx results are lazy, so no database work happens until a caller
 * subscribes.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.MetadataSource;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.MapStringStringTypeConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdResultEntity;
import com.telrofen.welcome_sdk.getObbDir;
import com.telrofen.welcome_sdk.setMaxEms;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProcessIdResultDao_Impl implements ProcessIdResultDao {
  /**
   * Every insert and delete runs inside a transaction opened on this database.
   */
  final RoomDatabase __db;

  /**
   * Turns an entity into bound arguments for the insert statement and reports the new row id.
   */
  final EntityInsertionAdapter<ProcessIdResultEntity> __insertionAdapterOfProcessIdResultEntity;

  /**
   * Used only by bind, to turn the values for columns 3 and 4 into strings, or null.
   */
  final MapStringStringTypeConverter __mapStringStringTypeConverter = new MapStringStringTypeConverter();

  /**
   * Compiled once and handed out through acquire and release, so deleteAll must always return the
   * statement it takes.
   */
  final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Both statements are created here, but Room asks for their SQL through createQuery only when it
   * first compiles each one.
   */
  public ProcessIdResultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProcessIdResultEntity = new EntityInsertionAdapter<ProcessIdResultEntity>(__db) {
      private static byte[] keyBytes = null;
      private static int keySeed;
      private static int decodeKey;

      static {
        // Order matters: keySeed is set to 0 first, then initKeys overwrites it with 63 and fills
        // keyBytes, and only then is decodeKey set; later code reads keySeed's value after
        // initKeys.
        keySeed = 0;
        initKeys();
        decodeKey = 1462995305;
      }

      @Override
      public String createQuery() {
        int i = 2 % 2;
        int rotation = (ViewConfiguration.getWindowTouchSlop() >> 8) + 11;
        int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 148;
        int offset = 149 - View.MeasureSpec.getMode(0);
        Object[] out = new Object[1];
        decode(rotation, length, "", offset, false, out);
        return ((String) out[0]).intern();
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProcessIdResultEntity value) {
        int i = 2 % 2;
        stmt.bindLong(1, value.OverlayImagePainter());
        stmt.bindLong(2, value.CipherOutputStream());
        final String _tmp = __mapStringStringTypeConverter.dispatchDisplayHint(value.getDateOfExpiryCheckDigit());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = __mapStringStringTypeConverter.dispatchDisplayHint(value.cancel());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        // The static accessor is called twice with the same arguments, once for the null check and
        // once for the value it binds.
        if ((String) ProcessIdResultEntity.getDateOfExpiryCheckDigit(new Object[]{value}, 1992657009,
            -1992657009, System.identityHashCode(value)) == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, (String) ProcessIdResultEntity.getDateOfExpiryCheckDigit(new Object[]{value}, 1992657009,
              -1992657009, System.identityHashCode(value)));
        }
        if (value.getDrawableState() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDrawableState());
        }
      }

      /** Rebuilds an encoded string: shifts and maps each char reflectively, then optionally rotates and reverses it. */
      private static void decode(int rotation, int length, String data, int offset, boolean reverse, Object[] out) {
        int i = 2 % 2;
        // The output length comes from length, not from data, so data must hold at least length
        // chars.
        char[] source = data == null ? null : data.toCharArray();
        setMaxEms state = new setMaxEms();
        char[] result = new char[length];
        state.CipherOutputStream = 0;
        // The loop never changes state.CipherOutputStream itself; only the reflective call at the
        // end of each pass does, so the loop's progress depends on that call.
        while (state.CipherOutputStream < length) {
          state.cancel = source[state.CipherOutputStream];
          // Step one for each char: add offset to the source char. The reflective (int, int)
          // method then replaces it, with decodeKey as its second argument.
          result[state.CipherOutputStream] = (char) (offset + state.cancel);
          int index = state.CipherOutputStream;
          char current = result[index];
          char mapped;
          try {
            Object[] args = {(int) current, decodeKey};
            // The Method is looked up in the shared cache first. On a miss, the helper class is
            // fetched through MetadataSource.dispatchDisplayHint, the method name comes from
            // buildName, and the Method is stored so later chars skip the lookup.
            Object method = MetadataSource.MetadataSource.get(2081326981);
            if (method == null) {
              int first = 29 - ExpandableListView.getPackedPositionType(0L);
              char second = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
              long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
              Class helper = (Class) MetadataSource.dispatchDisplayHint(first, second,
                  (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2649);
              // keySeed is 63 after static setup, so base is 1 and count is 0, which makes
              // buildName return a one-byte name.
              byte base = (byte) (keySeed & 1);
              byte count = (byte) (base - 1);
              Object[] name = new Object[1];
              buildName(base, count, (byte) (count - 1), name);
              method = helper.getMethod((String) name[0], int.class, int.class);
              MetadataSource.MetadataSource.put(2081326981, method);
            }
            mapped = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            // The cause is unwrapped so that an exception thrown inside the helper surfaces as
            // itself, not as an InvocationTargetException.
            throw rethrowCause(e);
          }
          result[index] = mapped;
          try {
            Object[] args = {state, state};
            Object method = MetadataSource.MetadataSource.get(1709355031);
            if (method == null) {
              Class helper = (Class) MetadataSource.dispatchDisplayHint(29 - KeyEvent.keyCodeFromString(""),
                  (char) (View.combineMeasuredStates(0, 0) + 35064),
                  2001 - ExpandableListView.getPackedPositionChild(0L));
              Object[] name = new Object[1];
              buildName((byte) 0, (byte) 0, (byte) -1, name);
              method = helper.getMethod((String) name[0], Object.class, Object.class);
              MetadataSource.MetadataSource.put(1709355031, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            throw rethrowCause(e);
          }
        }
        // This left-rotates by rotation. For example, with length 5 and rotation 2, "abcde"
        // becomes "cdeab": the first two chars move to the end and the other three shift to the
        // front. A rotation above length would make arraycopy throw.
        if (rotation > 0) {
          state.OverlayImagePainter = rotation;
          char[] copy = new char[length];
          System.arraycopy(result, 0, copy, 0, length);
          System.arraycopy(copy, 0, result, length - state.OverlayImagePainter, state.OverlayImagePainter);
          System.arraycopy(copy, state.OverlayImagePainter, result, 0, length - state.OverlayImagePainter);
        }
        // Reversal fills the new array from the end of result; as above, the counter advances only
        // through the reflective call.
        if (reverse) {
          char[] reversed = new char[length];
          state.CipherOutputStream = 0;
          while (state.CipherOutputStream < length) {
            reversed[state.CipherOutputStream] = result[length - state.CipherOutputStream - 1];
            try {
              Object[] args = {state, state};
              Object method = MetadataSource.MetadataSource.get(1709355031);
              if (method == null) {
                int first = ExpandableListView.getPackedPositionType(0L) + 29;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Class helper = (Class) MetadataSource.dispatchDisplayHint(first,
                    (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 35065),
                    2002 - TextUtils.indexOf("", "", 0, 0));
                Object[] name = new Object[1];
                buildName((byte) 0, (byte) 0, (byte) -1, name);
                method = helper.getMethod((String) name[0], Object.class, Object.class);
                MetadataSource.MetadataSource.put(1709355031, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              throw rethrowCause(e);
            }
          }
          result = reversed;
        }
        out[0] = new String(result);
      }

      // This builds a byte string of count*4+1 bytes. It starts at 104 - base*5 and adds keyBytes
      // entries to it, from index start+5 onward, for each further byte. Every call in this class
      // passes count 0, so the first pass returns before keyBytes is read. new String(bytes, 0)
      // uses a high byte of 0, so each char is the byte's unsigned low eight bits.
      private static void buildName(short base, int count, short start, Object[] out) {
        byte[] bytes0 = keyBytes;
        int index = start + 4;
        int last = count * 4;
        int value = 104 - base * 5;
        byte[] bytes = new byte[last + 1];
        int pos = 0;
        if (bytes0 == null) {
          value += index;
        }
        while (true) {
          index++;
          bytes[pos] = (byte) value;
          int next = pos + 1;
          if (pos == last) {
            out[0] = new String(bytes, 0);
            return;
          }
          value += bytes0[index];
          pos = next;
        }
      }

      // Runs from the static block before decodeKey is set; keySeed ends at 63 because this runs
      // after its earlier zeroing.
      static void initKeys() {
        keyBytes = new byte[]{};
        keySeed = 63;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      private static byte[] keyBytes = null;
      private static int[] table;

      static {
        // keyBytes is filled before table is set, and both are ready before any createQuery call.
        initKeys();
        table = new int[]{};
      }

      @Override
      public String createQuery() {
        int i = 2 % 2;
        int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 29;
        Object[] objArr = new Object[1];
        decodeInts(new int[]{}, length, objArr);
        String intern = ((String) objArr[0]).intern();
        return intern;
      }

      /** Rebuilds a string from packed ints using a 16-round block mix driven by reflective helpers. */
      private static void decodeInts(int[] iArr, int length, Object[] o) {
        int ints = 2 % 2;
        getObbDir getobbdir = new getObbDir();
        char[] block = new char[4];
        // Each pair of ints yields four 16-bit chars, so the buffer is twice the int count.
        char[] chars = new char[iArr.length * 2];
        // If table is set, each entry is first passed through the reflective int-to-int method,
        // and the mapped copy replaces the local reference.
        int[] mixTable = table;
        if (mixTable != null) {
          int tableLength = mixTable.length;
          int[] mapped = new int[tableLength];
          for (int index = 0; index < tableLength; index++) {
            int key = mixTable[index];
            int value;
            try {
              Object[] args = {key};
              Object method = MetadataSource.MetadataSource.get(445806928);
              if (method == null) {
                int first = 31 - TextUtils.indexOf("", "", 0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Class helper = (Class) MetadataSource.dispatchDisplayHint(first,
                    (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                    3181 - AndroidCharacter.getMirror('0'));
                Object[] name = new Object[1];
                buildName((byte) 0, 0, (byte) 8, name);
                method = helper.getMethod((String) name[0], int.class);
                MetadataSource.MetadataSource.put(445806928, method);
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              throw rethrowCause(e);
            }
            mapped[index] = value;
          }
          mixTable = mapped;
        }
        // keyCount takes its size from the first mapped copy. The values copied into dataTableCopy
        // come from the second mapping pass over table.
        int keyCount = mixTable.length;
        int[] dataTableCopy = new int[keyCount];
        int[] otherEntityData = table;
        if (otherEntityData != null) {
          int otherLength = otherEntityData.length;
          int[] mapped = new int[otherLength];
          for (int index = 0; index < otherLength; index++) {
            int key = otherEntityData[index];
            int value;
            try {
              Object[] args = {key};
              Object method = MetadataSource.MetadataSource.get(445806928);
              if (method == null) {
                Class helper = (Class) MetadataSource.dispatchDisplayHint(30 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                    View.MeasureSpec.getMode(0) + 3133);
                Object[] name = new Object[1];
                buildName((byte) 0, 0, (byte) 8, name);
                method = helper.getMethod((String) name[0], int.class);
                MetadataSource.MetadataSource.put(445806928, method);
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              throw rethrowCause(e);
            }
            mapped[index] = value;
          }
          otherEntityData = mapped;
        }
        // The rounds below read entries 0 to 17, so the key array needs at least 18 entries.
        System.arraycopy(otherEntityData, 0, dataTableCopy, 0, keyCount);
        getobbdir.dispatchDisplayHint = 0;
        while (getobbdir.dispatchDisplayHint < iArr.length) {
          // Two ints are split into four 16-bit halves and joined again into two 32-bit halves.
          // For example, 0x12345678 gives block[0] 0x1234 and block[1] 0x5678, and these rebuild
          // OverlayImagePainter as 0x12345678.
          block[0] = (char) (iArr[getobbdir.dispatchDisplayHint] >> 16);
          block[1] = (char) iArr[getobbdir.dispatchDisplayHint];
          block[2] = (char) (iArr[getobbdir.dispatchDisplayHint + 1] >> 16);
          block[3] = (char) iArr[getobbdir.dispatchDisplayHint + 1];
          getobbdir.OverlayImagePainter = (block[0] << 16) + block[1];
          getobbdir.CipherOutputStream = (block[2] << 16) + block[3];
          // getObbDir.cancel is called on the key array once before the rounds and once after each
          // block.
          getObbDir.cancel(dataTableCopy);
          // These are Feistel-style rounds. The left half is XORed with the round's key and passed
          // through getObbDir.cancel, and the reflective call gives the new right half, while the
          // old right half becomes the left.
          for (int round = 0; round < 16; round++) {
            getobbdir.OverlayImagePainter ^= dataTableCopy[round];
            int mixed = getObbDir.cancel(getobbdir.OverlayImagePainter);
            int next;
            try {
              Object[] args = {getobbdir, mixed, getobbdir, getobbdir};
              Object method = MetadataSource.MetadataSource.get(100851702);
              if (method == null) {
                Class helper = (Class) MetadataSource.dispatchDisplayHint(75 - KeyEvent.normalizeMetaState(0),
                    (char) (ViewConfiguration.getTouchSlop() >> 8),
                    Color.rgb(0, 0, 0) + 16779247);
                Object[] name = new Object[1];
                buildName((byte) 0, 0, (byte) 1, name);
                method = helper.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                MetadataSource.MetadataSource.put(100851702, method);
              }
              next = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              throw rethrowCause(e);
            }
            getobbdir.OverlayImagePainter = getobbdir.CipherOutputStream;
            getobbdir.CipherOutputStream = next;
          }
          // The final swap undoes the exchange from the last round; then entries 16 and 17 are
          // XORed into the halves.
          int swap = getobbdir.OverlayImagePainter;
          getobbdir.OverlayImagePainter = getobbdir.CipherOutputStream;
          getobbdir.CipherOutputStream = swap;
          getobbdir.CipherOutputStream ^= dataTableCopy[16];
          getobbdir.OverlayImagePainter ^= dataTableCopy[17];
          block[0] = (char) (getobbdir.OverlayImagePainter >>> 16);
          block[1] = (char) getobbdir.OverlayImagePainter;
          block[2] = (char) (getobbdir.CipherOutputStream >>> 16);
          block[3] = (char) getobbdir.CipherOutputStream;
          getObbDir.cancel(dataTableCopy);
          // Output positions are twice the int index, so the block from ints k and k+1 fills chars
          // 2k to 2k+3. The counter moves only through the reflective call below.
          chars[getobbdir.dispatchDisplayHint * 2] = block[0];
          chars[(getobbdir.dispatchDisplayHint * 2) + 1] = block[1];
          chars[(getobbdir.dispatchDisplayHint * 2) + 2] = block[2];
          chars[(getobbdir.dispatchDisplayHint * 2) + 3] = block[3];
          try {
            Object[] args = {getobbdir, getobbdir};
            Object method = MetadataSource.MetadataSource.get(1847782002);
            if (method == null) {
              Class helper = (Class) MetadataSource.dispatchDisplayHint((ViewConfiguration.getDoubleTapTimeout() >> 16) + 50,
                  (char) View.combineMeasuredStates(0, 0),
                  TextUtils.getOffsetBefore("", 0) + 1269);
              Object[] name = new Object[1];
              buildName((byte) 0, 0, (byte) 0, name);
              method = helper.getMethod((String) name[0], Object.class, Object.class);
              MetadataSource.MetadataSource.put(1847782002, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            throw rethrowCause(e);
          }
        }
        // Cutting to length drops any padding chars left over from the last four-char block.
        o[0] = new String(chars, 0, length);
      }

      // This builds length*2+1 bytes, starting at 120 - seed and subtracting one keyBytes entry
      // for each further byte. Every call here passes length 0, so the result is a single byte and
      // keyBytes is never read.
      private static void buildName(byte length, int start, byte seed, Object[] o) {
        int value = 120 - seed;
        int last = length * 2;
        byte[] bytes0 = keyBytes;
        int index = 4 - start * 4;
        byte[] bytes = new byte[last + 1];
        int pos = -1;
        if (bytes0 == null) {
          index++;
          value = -value + last;
        }
        while (true) {
          pos++;
          bytes[pos] = (byte) value;
          if (pos == last) {
            o[0] = new String(bytes, 0);
            return;
          }
          byte step = bytes0[index];
          index++;
          value = -step + value;
        }
      }

      static void initKeys() {
        keyBytes = new byte[]{};
      }
    };
  }

  @Override
  public final Single<Long> insertProcessIdResult(final ProcessIdResultEntity entity) {
    int i = 2 % 2;
    Single<Long> single = Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        return insertRow();
      }

      private Long insertRow() throws Exception {
        __db.beginTransaction();
        try {
          // If the insert throws, setTransactionSuccessful is skipped, so endTransaction in
          // finally rolls the insert back and the exception reaches the subscriber.
          final long _result = __insertionAdapterOfProcessIdResultEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
    return single;
  }

  @Override
  public final Completable deleteAll() {
    int i = 2 % 2;
    Completable completable = Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        return deleteRows();
      }

      private Void deleteRows() throws Exception {
        // The statement is acquired before the transaction begins and released in finally after it
        // ends, so it goes back to the shared slot even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Returning null from a Void callable is what makes Completable.fromCallable signal
          // completion.
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
    return completable;
  }

  /**
   * Returns the platform's immutable empty list, so callers cannot add classes to it.
   */
  public static List<Class<?>> OverlayImagePainter() {
    int i = 2 % 2;
    List<Class<?>> emptyList = Collections.emptyList();
    return emptyList;
  }

  /** Throws the cause of a failed reflective call, or the failure itself when it has no cause, unwrapped. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowCause(Throwable throwable) throws T {
    // The return type lets callers write throw rethrowCause(e), so the compiler sees the branch
    // end. The unchecked cast to T lets checked causes escape without being declared.
    Throwable cause = throwable.getCause();
    throw (T) (cause != null ? cause : throwable);
  }
}
