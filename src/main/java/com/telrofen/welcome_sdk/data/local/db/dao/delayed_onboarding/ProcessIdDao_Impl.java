/*
 * Implements Room data access for ProcessIdEntity rows, each holding a long id and two boolean
 * flags stored as 0 or 1. Insert returns the new row id as a Single, update and delete-all return
 * Completables, and a lookup by id returns a Maybe. The constructor builds an insertion adapter,
 * an update adapter and a shared delete statement on one RoomDatabase. The public methods wrap
 * their work in callables that run only when the reactive result is subscribed, and each write
 * runs between beginTransaction and endTransaction. SQL text and column names are rebuilt at
 * runtime by private decodeString routines, which call static helpers found through reflection and
 * cached in MetadataSource.methodCache; unchecked rethrow helpers let any Throwable from them pass
 * through unchanged.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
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

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.CharShiftState;
import com.telrofen.welcome_sdk.CharStreamState;
import com.telrofen.welcome_sdk.FeistelState;
import com.telrofen.welcome_sdk.MetadataSource;
import com.telrofen.welcome_sdk.PreviewView;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each nested adapter and callable declares its own static tables, keys and step counters that
 * shadow these, so the fields here feed this class's own decodeString and decodeStringTable, which
 * getProcessId uses to build its SELECT text.
 */
public final class ProcessIdDao_Impl implements ProcessIdDao {
  /**
   * Byte table that decodeStringTable reads as a run of deltas; initStringData assigns it from the
   * static block.
   */
  private static byte[] stringData = null;
  private static int stringKeyOffset = 0;
  /**
   * 16-bit source read by decodeString when encodedBytes is null; each element is XORed with the
   * shared long mask before use and walked from a high position downward.
   */
  private static short[] encodedShorts;
  /**
   * cursorA and cursorB are step counters that the decoding routines advance by fixed odd amounts
   * and reduce modulo 128, so each stays in 0..127; the parity of the new value picks between
   * branches.
   */
  private static int cursorA;
  private static int cursorB;
  /**
   * controlState and controlSeed play the same role for the non-decoding methods, such as
   * createEmptyList and the public DAO methods.
   */
  private static int controlState;
  private static int controlSeed;
  /**
   * Keys for decodeString: decodeIndexKey and decodeOffsetKey are XORed with the long mask before
   * being added to positions and lengths, and are also passed raw to the reflective helpers, as is
   * decodeSeedKey.
   */
  private static int decodeIndexKey;
  /**
   * Byte source for decodeString; when non-null it takes priority over encodedShorts both for
   * reading the string length and for reading the character data.
   */
  private static byte[] encodedBytes;
  private static int decodeOffsetKey;
  private static int decodeSeedKey;
  /**
   * The database every operation runs against; transactions are begun, marked successful and ended
   * on it, and the adapters compile their statements through it.
   */
  final RoomDatabase database;

  /**
   * Compiles the INSERT text from its createQuery and binds one entity into it per insert.
   */
  final EntityInsertionAdapter<ProcessIdEntity> insertionAdapter;

  /**
   * Handles updates; its bind fills the three entity columns and then the id again for the key
   * match.
   */
  final EntityDeletionOrUpdateAdapter<ProcessIdEntity> updateAdapter;

  /**
   * Reusable compiled delete statement; every acquire must be paired with a release.
   */
  final SharedSQLiteStatement deleteAllStatement;

  static {
    // The field initializers above, including stringData = null, run before this block in textual
    // order, so the values assigned by initStringData are the ones that remain.
    initStringData();
    cursorA = 0;
    cursorB = 1;
    controlState = 0;
    controlSeed = 1;
    decodeIndexKey = -376792398;
    encodedBytes = new byte[]{};
    decodeOffsetKey = -66259289;
    decodeSeedKey = -1521934433;
  }

  /**
   * Returns the list built by createEmptyList; only args is passed on, so seed, check and time do
   * not change the result.
   */
  public static Object invokeEmptyList(Object[] args, int seed, int check, int time) {
    return ProcessIdDao_Impl.createEmptyList(args);
  }

  /**
   * Builds the three statement helpers against the same database; Room compiles each one's SQL
   * from its createQuery when the statement is first acquired.
   */
  public ProcessIdDao_Impl(RoomDatabase __db) {
    this.database = __db;
    // Insert adapter; bind writes three parameters, id, first flag and second flag, so its decoded
    // INSERT text must list the columns in that order.
    this.insertionAdapter = new EntityInsertionAdapter<ProcessIdEntity>(__db) {
      private static byte[] stringData = null;
      private static int stringKeyOffset = 0;
      private static int cursorA;
      private static int cursorB;
      private static int controlState;
      private static int controlSeed;
      // Key schedule for the Feistel decoder; each entry is passed through a reflective int-to-int
      // helper before use, and the final whitening reads indices 16 and 17, so the schedule needs
      // at least eighteen entries.
      private static int[] keySchedule;

      static {
        initStringData();
        cursorA = 0;
        cursorB = 1;
        controlState = 0;
        controlSeed = 1;
        keySchedule = new int[]{};
      }

      // Room calls this once per inserted entity on the compiled statement and then executes it;
      // the binding itself is done by bindEntity.
      @Override
      public void bind(SupportSQLiteStatement stmt, ProcessIdEntity value) {
        int i = 2 % 2;
        int next = controlSeed + 67;
        controlState = next % 128;
        int parity = next % 2;
        bindEntity(stmt, value);
        if (parity != 0) {
          throw null;
        }
      }

      // Supplies the SQL text Room compiles for this adapter; the text comes from the Feistel
      // decodeString, with an output length computed differently on each branch.
      @Override
      public String createQuery() {
        int i = 2 % 2;
        int next = controlState + 101;
        controlSeed = next % 128;
        Object decoded;
        if (next % 2 == 0) {
          int[] data = {};
          int length = 33 % (android.os.Process.myTid() % 126);
          Object[] result = new Object[1];
          decodeString(data, length, result);
          decoded = result[0];
        } else {
          int[] data = {};
          int length = (android.os.Process.myTid() >> 22) + 96;
          Object[] result = new Object[1];
          decodeString(data, length, result);
          decoded = result[0];
        }
        // Interning makes equal query text share one String instance across calls.
        return ((String) decoded).intern();
      }

      // Binds by one-based parameter index: 1 gets the id, and 2 and 3 get the flags as 1 for true
      // and 0 for false, because SQLite has no boolean column type.
      private static void bindEntity(SupportSQLiteStatement stmt, ProcessIdEntity value) {
        int i = 2 % 2;
        int next = controlSeed + 47;
        controlState = next % 128;
        int parity = next % 2;
        long id = value.getId();
        // secondFlag starts at 1 and only the false case resets it to 0, so the bound value
        // mirrors getSecondFlag.
        int secondFlag = 1;
        stmt.bindLong(1, id);
        int firstFlag;
        // firstFlag is set to 1 in the else branch, so true binds 1 and false binds 0.
        if (!value.getFirstFlag()) {
          firstFlag = 0;
        } else {
          int next2 = controlSeed + 101;
          controlState = next2 % 128;
          int parity2 = next2 % 2;
          firstFlag = 1;
        }
        stmt.bindLong(2, firstFlag);
        if (value.getSecondFlag()) {
          int next2 = controlState + 85;
          controlSeed = next2 % 128;
          int parity2 = next2 % 2;
        } else {
          secondFlag = 0;
        }
        stmt.bindLong(3, secondFlag);
      }

      // Decodes the packed int data block by block with a 16-round Feistel network.
      private static void decodeString(int[] data, int length, Object[] result) {
        try {
          int i = 2 % 2;
          FeistelState state = new FeistelState();
          char[] block = new char[4];
          char[] chars = new char[data.length * 2];
          // keySchedule must be non-null, because keys.length is read below whether or not the
          // decoding loop ran; after the loop keys holds the decoded copy, so keyCount reflects
          // the decoded schedule.
          int[] keys = keySchedule;
          Throwable error;
          decoding: {
            if (keys != null) {
              int keyCount = keys.length;
              int[] decodedKeys = new int[keyCount];
              for (int k = 0; k < keyCount; k++) {
                int key = keys[k];
                int value;
                try {
                  Object[] args = {key};
                  // Each helper Method is looked up once under its integer cache key and reused
                  // afterwards; invoking it with a null receiver means the helper is static.
                  Object method = MetadataSource.methodCache.get(445806928);
                  if (method == null) {
                    Class type = (Class) MetadataSource.resolveClass(31
                        - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), 3133 - Color.green(0));
                    byte zero = (byte) 0;
                    byte zero2 = (byte) zero;
                    Object[] name = new Object[1];
                    decodeStringTable(zero, zero2, (byte) zero2, name);
                    method = type.getMethod((String) name[0], int.class);
                    MetadataSource.methodCache.put(445806928, method);
                  }
                  // The reflective result is unboxed from Integer; any exception jumps out of the
                  // labelled block to the shared error handling at the end.
                  value = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  error = thrown;
                  break decoding;
                }
                decodedKeys[k] = value;
              }
              keys = decodedKeys;
            }
            // roundKeys is a working copy filled from a second decoded pass over keySchedule, so
            // transformKeys can change it in place without touching the static schedule.
            int keyCount = keys.length;
            int[] roundKeys = new int[keyCount];
            int[] scheduleKeys = keySchedule;
            if (scheduleKeys != null) {
              int next = cursorA + 87;
              cursorB = next % 128;
              int[] decodedKeys;
              int k;
              int scheduleCount;
              if (next % 2 == 0) {
                scheduleCount = scheduleKeys.length;
                decodedKeys = new int[scheduleCount];
                k = 1;
              } else {
                scheduleCount = scheduleKeys.length;
                decodedKeys = new int[scheduleCount];
                k = 0;
              }
              while (k < scheduleCount) {
                int key = scheduleKeys[k];
                int value;
                try {
                  Object[] args = {key};
                  Object method = MetadataSource.methodCache.get(445806928);
                  if (method == null) {
                    Class type = (Class) MetadataSource.resolveClass((ViewConfiguration.getFadingEdgeLength()
                        >> 16) + 31, (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                        3133 - (android.os.Process.myTid() >> 22));
                    byte zero = (byte) 0;
                    byte zero2 = (byte) zero;
                    Object[] name = new Object[1];
                    decodeStringTable(zero, zero2, (byte) zero2, name);
                    method = type.getMethod((String) name[0], int.class);
                    MetadataSource.methodCache.put(445806928, method);
                  }
                  value = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  error = thrown;
                  break decoding;
                }
                decodedKeys[k] = value;
                k++;
                int next2 = cursorA + 87;
                cursorB = next2 % 128;
                int parity2 = next2 % 2;
              }
              scheduleKeys = decodedKeys;
            }
            System.arraycopy(scheduleKeys, 0, roundKeys, 0, keyCount);
            // The block loop has no increment of its own; state.index changes only through the
            // reflective helper called at the end of each block.
            state.index = 0;
            blocks: while (true) {
              if (state.index < data.length) {
                int next = cursorA + 113;
                cursorB = next % 128;
                int parity = next % 2;
                // Each block takes two ints, data[index] and data[index + 1], and splits each into
                // a high and a low 16-bit char; for example 0x00410042 gives the chars 0x0041 and
                // 0x0042.
                block[0] = (char) (data[state.index] >> 16);
                block[1] = (char) data[state.index];
                block[2] = (char) (data[state.index + 1] >> 16);
                block[3] = (char) data[state.index + 1];
                // The four chars are rejoined into two 32-bit halves; char values are
                // non-negative, so shifting the high char left 16 and adding the low char restores
                // the original int bit pattern.
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // The round keys are transformed before the rounds and again after the block is
                // written, so the key state carries over from one block to the next and blocks
                // must be decoded in order.
                FeistelState.transformKeys(roundKeys);
                int round = 0;
                // Each round XORs the left half with that round's key, passes it through
                // roundFunction, combines the result in a reflective helper that receives the
                // state, then moves the old right half to the left and stores the helper's result
                // as the new right half.
                while (round < 16) {
                  int next2 = cursorA + 71;
                  cursorB = next2 % 128;
                  if (next2 % 2 == 0) {
                    state.left ^= roundKeys[round];
                    int mixed = FeistelState.roundFunction(state.left);
                    int value;
                    try {
                      Object[] args = new Object[4];
                      args[3] = state;
                      args[2] = state;
                      args[1] = mixed;
                      args[0] = state;
                      Object method = MetadataSource.methodCache.get(100851702);
                      if (method == null) {
                        int classLength = Color.argb(0, 0, 0, 0) + 75;
                        char classKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class type = (Class) MetadataSource.resolveClass(classLength, classKey,
                            2031 - (convertQuartSecToDecDegrees > 0.0 ? 1
                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeStringTable(zero, (byte) (zero | 7), zero, name);
                        method = type.getMethod((String) name[0], Object.class, int.class, Object.class,
                            Object.class);
                        MetadataSource.methodCache.put(100851702, method);
                      }
                      value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                      error = thrown;
                      break blocks;
                    }
                    state.left = state.right;
                    state.right = value;
                    round += 113;
                    continue;
                  }
                  state.left ^= roundKeys[round];
                  int mixed = FeistelState.roundFunction(state.left);
                  int value;
                  try {
                    Object[] args = new Object[4];
                    args[3] = state;
                    args[2] = state;
                    args[1] = mixed;
                    args[0] = state;
                    Object method = MetadataSource.methodCache.get(100851702);
                    if (method == null) {
                      int classLength = (ViewConfiguration.getTouchSlop() >> 8) + 75;
                      float complexToFloat = TypedValue.complexToFloat(0);
                      Class type = (Class) MetadataSource.resolveClass(classLength,
                          (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                          2030 - TextUtils.lastIndexOf("", '0', 0));
                      byte zero = (byte) 0;
                      Object[] name = new Object[1];
                      decodeStringTable(zero, (byte) (zero | 7), zero, name);
                      method = type.getMethod((String) name[0], Object.class, int.class, Object.class,
                          Object.class);
                      MetadataSource.methodCache.put(100851702, method);
                    }
                    value = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                    error = thrown;
                    break blocks;
                  }
                  state.left = state.right;
                  state.right = value;
                  round++;
                }
                // The swap undoes the half exchange made by the last round, as a Feistel network
                // requires, before the final whitening with keys 16 and 17.
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
                state.right ^= roundKeys[16];
                state.left ^= roundKeys[17];
                int leftValue = state.left;
                int rightValue = state.right;
                // Unsigned shifts split the halves back into chars, so the sign bit of a negative
                // half lands in the high char instead of spreading.
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                FeistelState.transformKeys(roundKeys);
                // Output is written at twice the block index, which is why chars is sized
                // data.length * 2; index must stay at most data.length - 2 so that both data[index
                // + 1] and chars[index * 2 + 3] exist.
                chars[state.index * 2] = block[0];
                chars[state.index * 2 + 1] = block[1];
                chars[state.index * 2 + 2] = block[2];
                chars[state.index * 2 + 3] = block[3];
                // This helper receives the state twice; since nothing else in the loop changes
                // state.index, the loop depends on it to move to the next block, and an exception
                // ends the loop through the shared error path.
                try {
                  Object[] args = new Object[2];
                  args[1] = state;
                  args[0] = state;
                  Object method = MetadataSource.methodCache.get(1847782002);
                  if (method == null) {
                    Class type = (Class) MetadataSource.resolveClass(TextUtils.getTrimmedLength("")
                        + 50, (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                        1269 - ExpandableListView.getPackedPositionGroup(0L));
                    byte zero = (byte) 0;
                    Object[] name = new Object[1];
                    decodeStringTable(zero, (byte) (zero | 8), zero, name);
                    method = type.getMethod((String) name[0], Object.class, Object.class);
                    MetadataSource.methodCache.put(1847782002, method);
                  }
                  ((Method) method).invoke(null, args);
                  continue;
                } catch (Throwable thrown) {
                  error = thrown;
                  break;
                }
              }
              // Only the first length chars are kept, so any chars beyond length in the last block
              // are dropped; length must not exceed chars.length or the String constructor throws.
              result[0] = new String(chars, 0, length);
              return;
            }
          }
          // Reflection wraps a helper's own exception in InvocationTargetException, so the cause
          // is thrown when present and the raw throwable otherwise.
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        } catch (Throwable undeclared) {
          throw ProcessIdDao_Impl.rethrow(undeclared);
        }
      }

      // Rebuilds a string of size*3+1 bytes from stringData as a running sum: the first byte is
      // base+112 and each later byte adds the next table entry, starting at position*3+4. For
      // example a start of 100 with deltas 1 and 2 gives bytes 100, 101 and 103. new String(bytes,
      // 0) uses each byte as the low eight bits of a char whose high byte is 0.
      private static void decodeStringTable(int size, short base, int position, Object[] result) {
        byte[] table = stringData;
        int value = base + 112;
        int index = position * 3 + 4;
        int last = size * 3;
        byte[] bytes = new byte[last + 1];
        int count;
        if (table == null) {
          value += index;
          index++;
          count = 0;
        } else {
          count = 0;
        }
        while (true) {
          bytes[count] = (byte) value;
          if (count == last) {
            result[0] = new String(bytes, 0);
            return;
          }
          count++;
          value += table[index];
          index++;
        }
      }

      // Sets this adapter's delta table and key offset; it runs from the static block, before any
      // decoding in this adapter.
      static void initStringData() {
        stringData = new byte[]{};
        stringKeyOffset = 70;
      }
    };
    // Update adapter; it binds four parameters, the three columns followed by the id again.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ProcessIdEntity>(__db) {
      private static byte[] stringData = null;
      private static int stringKeyOffset;
      private static short[] encodedShorts;
      private static int cursorA;
      private static int cursorB;
      private static int controlState;
      private static int controlSeed;
      private static int decodeIndexKey;
      private static byte[] encodedBytes;
      private static int decodeOffsetKey;
      private static int decodeSeedKey;

      static {
        stringKeyOffset = 0;
        initStringData();
        cursorA = 0;
        cursorB = 1;
        controlState = 0;
        controlSeed = 1;
        decodeIndexKey = -989119530;
        encodedBytes = new byte[]{};
        decodeOffsetKey = -66259302;
        decodeSeedKey = -638032784;
      }

      // Room calls this for each entity passed to handle; the binding itself is in bindEntity.
      @Override
      public void bind(SupportSQLiteStatement stmt, ProcessIdEntity value) {
        int i = 2 % 2;
        int next = controlSeed + 61;
        controlState = next % 128;
        int parity = next % 2;
        bindEntity(stmt, value);
        int next2 = controlSeed + 125;
        controlState = next2 % 128;
        if (next2 % 2 != 0) {
          ((Object) null).hashCode();
          throw null;
        }
      }

      // Builds the UPDATE text with the chained CharStreamState decoder, passing xor, add, index,
      // length and seed keys computed from framework calls, and interns the result.
      @Override
      public String createQuery() {
        int i = 2 % 2;
        int next = controlState + 123;
        controlSeed = next % 128;
        int parity = next % 2;
        byte xorKey = (byte) (86 - TextUtils.getTrimmedLength(""));
        short addKey = (short) (Color.rgb(0, 0, 0) + 16777229);
        float minVolume = AudioTrack.getMinVolume();
        int index = -956812566 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int lengthKey = (ViewConfiguration.getScrollBarSize() >> 8) + 3;
        int seed = -636785243 + (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] result = new Object[1];
        decodeString(xorKey, addKey, index, lengthKey, seed, result);
        String interned = ((String) result[0]).intern();
        int next2 = controlState + 55;
        controlSeed = next2 % 128;
        if (next2 % 2 == 0) {
          throw null;
        }
        return interned;
      }

      // Parameters 1 to 3 carry the id and both flags as 0 or 1; parameter 4 repeats getId, so the
      // decoded statement must have four placeholders with the key comparison last, such as in a
      // WHERE clause.
      private static void bindEntity(SupportSQLiteStatement stmt, ProcessIdEntity value) {
        int i = 2 % 2;
        long id = value.getId();
        int secondFlag = 1;
        stmt.bindLong(1, id);
        stmt.bindLong(2, (long) (value.getFirstFlag() ? 1 : 0));
        if (value.getSecondFlag()) {
          int next = controlState + 59;
          controlSeed = next % 128;
          int parity = next % 2;
        } else {
          int next = controlState + 65;
          controlSeed = next % 128;
          int parity = next % 2;
          secondFlag = 0;
        }
        stmt.bindLong(3, secondFlag);
        stmt.bindLong(4, value.getId());
        int next = controlState + 125;
        controlSeed = next % 128;
        int parity = next % 2;
      }

      // Decodes one string char by char: a reflective helper turns lengthKey into the length,
      // another helper yields the first char, and each later char is previous + ((item + addKey) ^
      // xorKey), with items read backward from a start position. For example previous 97, item 5,
      // addKey 3 and xorKey 9 give 97 + (8 ^ 9) = 98.
      private static void decodeString(byte xorKey, short addKey, int index, int lengthKey, int seed, Object[] result) {
        try {
          int i = 2 % 2;
          CharStreamState state = new CharStreamState();
          StringBuilder builder = new StringBuilder();
          int offsetKey = decodeOffsetKey;
          Throwable error;
          decoding: {
            int length;
            // The length helper receives lengthKey and the raw offset key; a result of -1 sends
            // the code to read the length from the encoded tables instead.
            try {
              Object[] args = new Object[2];
              args[1] = offsetKey;
              args[0] = lengthKey;
              Object method = MetadataSource.methodCache.get(-951936524);
              if (method == null) {
                int classLength = View.getDefaultSize(0, 0) + 42;
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                Class type = (Class) MetadataSource.resolveClass(classLength,
                    (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 2969);
                byte nameSize = (byte) (stringKeyOffset & 0x1f);
                byte zero = (byte) 0;
                Object[] name = new Object[1];
                decodeStringTable(nameSize, zero, (byte) zero, name);
                String methodName = (String) name[0];
                Class[] types = new Class[2];
                types[1] = types[0] = int.class;
                method = type.getMethod(methodName, types);
                MetadataSource.methodCache.put(-951936524, method);
              }
              length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break decoding;
            }
            int fromTable;
            // fromTable records whether the helper gave the length directly (0) or returned -1, so
            // that the length must be looked up in a table (1).
            if (length == -1) {
              fromTable = 1;
            } else {
              fromTable = 0;
            }
            if (fromTable != 0) {
              byte[] bytes = encodedBytes;
              // Each stored byte is first passed through a reflective byte helper; the decoded
              // copy only decides the branch below, while the length read in that branch indexes
              // encodedBytes itself.
              if (bytes != null) {
                int count = bytes.length;
                byte[] decoded = new byte[count];
                for (int k = 0; k < count; k++) {
                  byte item = bytes[k];
                  byte decodedByte;
                  try {
                    Object[] args = {(int) item};
                    Object method = MetadataSource.methodCache.get(1396295252);
                    if (method == null) {
                      Class type = (Class) MetadataSource.resolveClass((ViewConfiguration.getScrollDefaultDelay()
                          >> 16) + 30, (char) (58860 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                          (ViewConfiguration.getJumpTapTimeout() >> 16) + 2939);
                      byte one = (byte) 1;
                      byte zero = (byte) (one - 1);
                      Object[] name = new Object[1];
                      decodeStringTable(one, zero, (byte) zero, name);
                      method = type.getMethod((String) name[0], int.class);
                      MetadataSource.methodCache.put(1396295252, method);
                    }
                    decodedByte = (Byte) ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                    error = thrown;
                    break decoding;
                  }
                  decoded[k] = decodedByte;
                }
                bytes = decoded;
              }
              // With a byte table, a reflective helper maps index and decodeIndexKey to the slot
              // holding the length; that byte is XORed with the long mask and combined with the
              // masked offset key.
              if (bytes != null) {
                int next = cursorA + 27;
                cursorB = next % 128;
                int value;
                if (next % 2 == 0) {
                  byte[] source = encodedBytes;
                  int indexKey = decodeIndexKey;
                  int position;
                  try {
                    Object[] args = new Object[2];
                    args[1] = indexKey;
                    args[0] = index;
                    Object method = MetadataSource.methodCache.get(-951936524);
                    if (method == null) {
                      double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                      int classLength = (convertQuartSecToDecDegrees > 0.0 ? 1
                          : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 42;
                      char classKey = (char) View.MeasureSpec.getMode(0);
                      float minVolume = AudioTrack.getMinVolume();
                      Class type = (Class) MetadataSource.resolveClass(classLength, classKey,
                          2969 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                      byte nameSize = (byte) (stringKeyOffset & 0x1f);
                      byte zero = (byte) 0;
                      Object[] name = new Object[1];
                      decodeStringTable(nameSize, zero, (byte) zero, name);
                      String methodName = (String) name[0];
                      Class[] types = new Class[2];
                      types[1] = types[0] = int.class;
                      method = type.getMethod(methodName, types);
                      MetadataSource.methodCache.put(-951936524, method);
                    }
                    position = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                    error = thrown;
                    break decoding;
                  }
                  value = (byte) (int) (source[position] ^ 0x3f7f3e75fc0cf6c0L)
                      << (int) (decodeOffsetKey | 0x3f7f3e75fc0cf6c0L);
                } else {
                  byte[] source = encodedBytes;
                  int indexKey = decodeIndexKey;
                  int position;
                  try {
                    Object[] args = new Object[2];
                    args[1] = indexKey;
                    args[0] = index;
                    Object method = MetadataSource.methodCache.get(-951936524);
                    if (method == null) {
                      long uptimeMillis = SystemClock.uptimeMillis();
                      Class type = (Class) MetadataSource.resolveClass(43
                          - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                          (char) (ImageFormat.getBitsPerPixel(0) + 1),
                          AndroidCharacter.getMirror('0') + 2921);
                      byte nameSize = (byte) (stringKeyOffset & 0x1f);
                      byte zero = (byte) 0;
                      Object[] name = new Object[1];
                      decodeStringTable(nameSize, zero, (byte) zero, name);
                      String methodName = (String) name[0];
                      Class[] types = new Class[2];
                      types[1] = types[0] = int.class;
                      method = type.getMethod(methodName, types);
                      MetadataSource.methodCache.put(-951936524, method);
                    }
                    position = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                    error = thrown;
                    break decoding;
                  }
                  value = (byte) (int) (source[position] ^ 0x3f7f3e75fc0cf6c0L)
                      + (int) (decodeOffsetKey ^ 0x3f7f3e75fc0cf6c0L);
                }
                length = (byte) value;
              } else {
                // Without a byte table the length comes from encodedShorts at index plus the
                // masked index key, XORed with the mask and offset by the masked offset key, all
                // truncated to 16 bits.
                length = (short) ((short) (int) (encodedShorts[index
                    + (int) (decodeIndexKey ^ 0x3f7f3e75fc0cf6c0L)] ^ 0x3f7f3e75fc0cf6c0L)
                    + (int) (decodeOffsetKey ^ 0x3f7f3e75fc0cf6c0L));
              }
            }
            // A length of zero or less skips decoding entirely and yields an empty string.
            if (length > 0) {
              // Chars are read backward from index + length - 2 plus the masked index key; for
              // example index 10, length 4 and a masked key of 0 start at 12 and read slots 12, 11
              // and 10 for the three chars after the first.
              int position = index + length - 2 + (int) (decodeIndexKey ^ 0x3f7f3e75fc0cf6c0L);
              int extra;
              if (fromTable != 0) {
                int next = cursorB + 125;
                cursorA = next % 128;
                if (next % 2 == 0) {
                  extra = 1;
                } else {
                  extra = 0;
                }
              } else {
                extra = 0;
              }
              // extra is 0 unless the length came from a table and the counter parity is even, in
              // which case reading starts one slot higher.
              state.position = position + extra;
              int seedKey = decodeSeedKey;
              Object appended;
              // The first char comes from a helper that receives the state, seed, seed key and
              // builder; state.current is then appended to the builder the helper returns and
              // becomes the previous char for the chain.
              try {
                Object[] args = new Object[4];
                args[3] = builder;
                args[2] = seedKey;
                args[1] = seed;
                args[0] = state;
                Object method = MetadataSource.methodCache.get(-1101221274);
                if (method == null) {
                  int classLength = 29 - ExpandableListView.getPackedPositionChild(0L);
                  long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                  Class type = (Class) MetadataSource.resolveClass(classLength,
                      (char) ((currentThreadTimeMillis < -1L ? -1
                      : currentThreadTimeMillis == -1L ? 0 : 1) + 50074),
                      3073 - Drawable.resolveOpacity(0, 0));
                  byte zero = (byte) 0;
                  byte zero2 = (byte) zero;
                  Object[] name = new Object[1];
                  decodeStringTable(zero, zero2, (byte) zero2, name);
                  String methodName = (String) name[0];
                  Class[] types = new Class[4];
                  types[0] = Object.class;
                  types[2] = types[1] = int.class;
                  types[3] = Object.class;
                  method = type.getMethod(methodName, types);
                  MetadataSource.methodCache.put(-1101221274, method);
                }
                appended = ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break decoding;
              }
              ((StringBuilder) appended).append(state.current);
              state.previous = state.current;
              // This decoded copy of encodedBytes only decides which source the loop reads; the
              // loop itself XORs entries of encodedBytes or encodedShorts directly.
              byte[] bytes = encodedBytes;
              if (bytes != null) {
                int count = bytes.length;
                byte[] decoded = new byte[count];
                for (int k = 0; k < count; k++) {
                  decoded[k] = (byte) (int) (bytes[k] ^ 0x3f7f3e75fc0cf6c0L);
                }
                bytes = decoded;
              }
              // Bytes are used when encodedBytes exists, and the short table otherwise.
              int useBytes = bytes != null ? 1 : 0;
              state.count = 1;
              while (state.count < length) {
                if (useBytes != 0) {
                  byte item = (byte) (int) (encodedBytes[state.position--]
                      ^ 0x3f7f3e75fc0cf6c0L);
                  // Each char adds a masked 8-bit delta, or a 16-bit one on the short path, to the
                  // previous char, so one wrong delta shifts every later char; the sum is cut back
                  // to a 16-bit char.
                  state.current = (char) (state.previous + ((byte) (item + addKey) ^ xorKey));
                } else {
                  short item = (short) (int) (encodedShorts[state.position--]
                      ^ 0x3f7f3e75fc0cf6c0L);
                  state.current = (char) (state.previous + ((short) (item + addKey) ^ xorKey));
                }
                builder.append(state.current);
                state.previous = state.current;
                state.count++;
              }
            }
            // The builder holds length chars here, the first from the helper and length - 1 from
            // the loop, or none when length was not positive.
            String text = builder.toString();
            int next = cursorA + 105;
            cursorB = next % 128;
            if (next % 2 == 0) {
              int unused = 81 / 0;
              result[0] = text;
              return;
            }
            result[0] = text;
            return;
          }
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        } catch (Throwable undeclared) {
          throw ProcessIdDao_Impl.rethrow(undeclared);
        }
      }

      // Same running-sum byte builder as the others, here of 1 - 4*size bytes, starting from 116 -
      // base and adding deltas read from position*3+4 onward; size must be zero or negative for
      // the array size to be positive.
      private static void decodeStringTable(byte base, short size, int position, Object[] result) {
        int scaled = size * 4;
        byte[] table = stringData;
        int value = 116 - base;
        int index = position * 3 + 4;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int count = -1;
        if (table == null) {
          value += index;
          index++;
          count = -1;
        }
        while (true) {
          count++;
          bytes[count] = (byte) value;
          if (count == last) {
            result[0] = new String(bytes, 0);
            return;
          }
          value += table[index];
          index++;
        }
      }

      // Sets this adapter's delta table and key offset; decodeString passes the low five bits of
      // stringKeyOffset as the base for its method-name lookups.
      static void initStringData() {
        stringData = new byte[]{};
        stringKeyOffset = 102;
      }
    };
    // Shared statement that deletes every row; Room compiles its createQuery text and reuses one
    // compiled statement while it is not in use.
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      private static byte[] stringData = null;
      private static int stringKeyOffset = 0;
      private static int cursorA;
      private static int cursorB;
      private static int controlState;
      private static int controlSeed;
      private static long xorKeyLong;
      private static int xorKeyInt;
      private static char xorKeyChar;

      static {
        initStringData();
        cursorA = 0;
        cursorB = 1;
        controlState = 0;
        controlSeed = 1;
        xorKeyLong = 9219712354031537308L;
        xorKeyInt = 172732462;
        xorKeyChar = '\ub02e';
      }

      // Decodes the DELETE text with the keyed stream decoder, using a shift and a key char
      // computed from framework calls on each branch, and interns the result.
      @Override
      public String createQuery() {
        int i = 2 % 2;
        int next = controlSeed + 95;
        controlState = next % 128;
        Object decoded;
        if (next % 2 != 0) {
          TypedValue.complexToFraction(0, 2.0F, 0.0F);
          TypedValue.complexToFloat(1);
          int shift = ViewConfiguration.getMaximumDrawingCacheSize() / 9;
          char key = (char) ExpandableListView.getPackedPositionType(0L);
          Object[] result = new Object[1];
          decodeString(shift, key, "",
              "", "", result);
          decoded = result[0];
        } else {
          TypedValue.complexToFraction(0, 0.0F, 0.0F);
          TypedValue.complexToFloat(0);
          int shift = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
          char key = (char) ExpandableListView.getPackedPositionType(0L);
          Object[] result = new Object[1];
          decodeString(shift, key, "",
              "", "", result);
          decoded = result[0];
        }
        String str = ((String) decoded).intern();
        int next2 = controlState + 45;
        controlSeed = next2 % 128;
        int parity = next2 % 2;
        return str;
      }

      // Decodes data with a keyed stream: for each position two helpers pick indices first and
      // second, a helper updates the state from a key product and a table char, another returns a
      // char that replaces tableCopy[second], and the output char is keyCopy[second] XOR the data
      // char XOR three masked constants. keys and table must be non-null, since their lengths are
      // read directly.
      private static void decodeString(int shift, char key, String data, String keys, String table, Object[] result) {
        try {
          int i = 2 % 2;
          Object tableChars;
          if (table != null) {
            tableChars = table.toCharArray();
            int next = cursorB + 61;
            cursorA = next % 128;
            int parity = next % 2;
          } else {
            tableChars = table;
          }
          char[] tableArray = (char[]) tableChars;
          char[] keyArray = (char[]) (keys != null ? keys.toCharArray() : keys);
          Object dataChars;
          if (data != null) {
            int next = cursorB + 17;
            cursorA = next % 128;
            int parity = next % 2;
            dataChars = data.toCharArray();
          } else {
            dataChars = data;
          }
          char[] dataArray = (char[]) dataChars;
          PreviewView view = new PreviewView();
          int keyLength = keyArray.length;
          char[] keyCopy = new char[keyLength];
          int tableLength = tableArray.length;
          char[] tableCopy = new char[tableLength];
          // toCharArray produced fresh arrays, and these further copies keep the key and table
          // changes below local to this call.
          System.arraycopy(keyArray, 0, keyCopy, 0, keyLength);
          System.arraycopy(tableArray, 0, tableCopy, 0, tableLength);
          // The caller's key and shift perturb the first key char and the third table char, so the
          // same strings decode differently for different key and shift values; table needs at
          // least three chars.
          keyCopy[0] ^= key;
          tableCopy[2] += (char) shift;
          int length = dataArray.length;
          char[] chars = new char[length];
          view.index = 0;
          // view.index is advanced explicitly at the end of each step, so each data char is
          // decoded exactly once, in order.
          while (view.index < length) {
            int next = cursorA + 69;
            cursorB = next % 128;
            int parity = next % 2;
            Throwable error;
            step: {
              int first;
              int second;
              // Both index helpers receive the same state object; their results index tableCopy
              // and keyCopy, so they must stay within those arrays.
              try {
                Object[] args = {view};
                Object method = MetadataSource.methodCache.get(-1117977693);
                if (method == null) {
                  int classLength = TextUtils.indexOf("", '0', 0) + 41;
                  long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                  Class type = (Class) MetadataSource.resolveClass(classLength,
                      (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                      (android.os.Process.myPid() >> 22) + 696);
                  byte zero = (byte) 0;
                  byte three = (byte) (zero + 3);
                  Object[] name = new Object[1];
                  decodeStringTable(zero, three, (byte) (three - 3), name);
                  method = type.getMethod((String) name[0], Object.class);
                  MetadataSource.methodCache.put(-1117977693, method);
                }
                first = (Integer) ((Method) method).invoke(null, args);
                Object[] args2 = {view};
                Object method2 = MetadataSource.methodCache.get(597998183);
                if (method2 == null) {
                  Class type = (Class) MetadataSource.resolveClass((ViewConfiguration.getScrollDefaultDelay()
                      >> 16) + 28, (char) (TextUtils.indexOf("", '0', 0) + 1),
                      (ViewConfiguration.getLongPressTimeout() >> 16) + 2278);
                  byte base = (byte) stringData.length;
                  Object[] name = new Object[1];
                  decodeStringTable((byte) 0, base, (byte) (base - 4), name);
                  method2 = type.getMethod((String) name[0], Object.class);
                  MetadataSource.methodCache.put(597998183, method2);
                }
                second = (Integer) ((Method) method2).invoke(null, args2);
              } catch (Throwable thrown) {
                error = thrown;
                break step;
              }
              // keyCopy cycles through its first four entries by index % 4, so keys needs at least
              // four chars once data has four; a char is at most 65535, and 65535 * 32718 =
              // 2,144,174,130 still fits in an int.
              int product = keyCopy[view.index % 4] * 32718;
              char tableChar = tableCopy[first];
              try {
                Object[] args = new Object[3];
                args[2] = (int) tableChar;
                args[1] = product;
                args[0] = view;
                Object method = MetadataSource.methodCache.get(437645694);
                if (method == null) {
                  Class type = (Class) MetadataSource.resolveClass((ViewConfiguration.getScrollDefaultDelay()
                      >> 16) + 30, (char) Gravity.getAbsoluteGravity(0, 0),
                      TextUtils.indexOf("", '0', 0, 0) + 1810);
                  byte zero = (byte) 0;
                  byte zero2 = (byte) zero;
                  Object[] name = new Object[1];
                  decodeStringTable(zero, zero2, (byte) zero2, name);
                  String methodName = (String) name[0];
                  Class[] types = new Class[3];
                  types[0] = Object.class;
                  types[2] = types[1] = int.class;
                  method = type.getMethod(methodName, types);
                  MetadataSource.methodCache.put(437645694, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break step;
              }
              // The second key product uses keyCopy[second], and the helper's char result is
              // written back into the table, so the table keeps changing as decoding proceeds.
              int product2 = keyCopy[second] * 32718;
              char tableChar2 = tableCopy[first];
              char mixed;
              try {
                Object[] args = new Object[2];
                args[1] = (int) tableChar2;
                args[0] = product2;
                Object method = MetadataSource.methodCache.get(-1855964782);
                if (method == null) {
                  int classLength = (ViewConfiguration.getScrollBarSize() >> 8) + 29;
                  long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                  Class type = (Class) MetadataSource.resolveClass(classLength,
                      (char) ((currentThreadTimeMillis < -1L ? -1
                      : currentThreadTimeMillis == -1L ? 0 : 1) + 25015),
                      KeyEvent.getDeadChar(0, 0) + 2821);
                  byte zero = (byte) 0;
                  byte one = (byte) (zero + 1);
                  Object[] name = new Object[1];
                  decodeStringTable(zero, one, (byte) (one - 1), name);
                  String methodName = (String) name[0];
                  Class[] types = new Class[2];
                  types[1] = types[0] = int.class;
                  method = type.getMethod(methodName, types);
                  MetadataSource.methodCache.put(-1855964782, method);
                }
                mixed = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break step;
              }
              // keyCopy[second] is then replaced by view.keyChar, and that new value is the key
              // char used in the output XOR.
              tableCopy[second] = mixed;
              keyCopy[second] = view.keyChar;
              int position = view.index;
              char dataChar = dataArray[view.index];
              // The three static keys are each XORed with the same long mask before joining the
              // XOR; the whole expression is cut back to a char.
              chars[position] = (char) (int) (keyCopy[second] ^ dataChar ^ (xorKeyLong ^ 0x1240e0630a4bb02eL)
                  ^ (int) (xorKeyInt ^ 0x1240e0630a4bb02eL)
                  ^ (char) (int) (xorKeyChar ^ 0x1240e0630a4bb02eL));
              view.index++;
              continue;
            }
            // As in the other decoders, a wrapped cause is thrown in place of the reflective
            // wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
          // The result has exactly one char per data char.
          result[0] = new String(chars);
        } catch (Throwable undeclared) {
          throw ProcessIdDao_Impl.rethrow(undeclared);
        }
      }

      // Builds a string of 1 - 4*size bytes starting from 106 - base, subtracting each table entry
      // read from 4 - position*4 onward; for example a start of 100 with entries 1 and 2 gives
      // 100, 99 and 97.
      private static void decodeStringTable(short size, int base, byte position, Object[] result) {
        int value = 106 - base;
        int scaled = size * 4;
        int index = 4 - position * 4;
        byte[] table = stringData;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int count;
        if (table == null) {
          int start = index;
          index++;
          value = -value + start;
          count = 0;
        } else {
          count = 0;
        }
        while (true) {
          bytes[count] = (byte) value;
          int following = count + 1;
          if (count == last) {
            result[0] = new String(bytes, 0);
            return;
          }
          byte item = table[index];
          index++;
          value = -item + value;
          count = following;
        }
      }

      // Sets this statement's delta table and key offset; decodeString uses stringData.length as
      // the base for one method-name lookup.
      static void initStringData() {
        stringData = new byte[]{};
        stringKeyOffset = 101;
      }
    };
  }

  /**
   * Wraps the insert in Single.fromCallable, so nothing is written until subscription and each new
   * subscription inserts again; the emitted value is the row id Room returns for the insert.
   */
  @Override
  public final Single<Long> insertProcessId(final ProcessIdEntity processId) {
    int i = 2 % 2;
    Single<Long> single = Single.fromCallable(new Callable<Long>() {
      private static int controlSeed = 1;
      private static int controlState;

      @Override
      public Long call() throws Exception {
        int i = 2 % 2;
        int next = controlSeed + 115;
        controlState = next % 128;
        int parity = next % 2;
        // insertEntity does the transactional work; call passes its boxed row id on to the Single.
        Long id = insertEntity();
        int next2 = controlState + 35;
        controlSeed = next2 % 128;
        if (next2 % 2 == 0) {
          throw null;
        }
        return id;
      }

      private Long insertEntity() throws Exception {
        int i = 2 % 2;
        int next = controlState + 29;
        controlSeed = next % 128;
        int parity = next % 2;
        // The insert runs in its own transaction; setTransactionSuccessful is reached only if
        // insertAndReturnId returns, so an exception leaves the transaction unmarked and
        // endTransaction rolls it back.
        database.beginTransaction();
        Long id;
        try {
          // insertAndReturnId binds the entity through the insertion adapter's bindEntity and
          // executes the compiled INSERT.
          long insertAndReturnId = insertionAdapter.insertAndReturnId(processId);
          database.setTransactionSuccessful();
          id = insertAndReturnId;
        } finally {
          // endTransaction in finally runs on success and failure alike, keeping begin and end
          // paired on this thread.
          database.endTransaction();
        }
        int next2 = controlState + 103;
        controlSeed = next2 % 128;
        int parity2 = next2 % 2;
        return id;
      }
    });
    int next = controlState + 89;
    controlSeed = next % 128;
    if (next % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return single;
  }

  /**
   * Completable.fromCallable defers the update until subscription; the row count from handle is
   * not returned, so completion means no exception was thrown, not that a row matched.
   */
  @Override
  public final Completable updateProcessId(final ProcessIdEntity processId) {
    int i = 2 % 2;
    Completable completable = Completable.fromCallable(new Callable<Void>() {
      private static int controlSeed = 1;
      private static int controlState;

      @Override
      public Void call() throws Exception {
        int i = 2 % 2;
        int next = controlState + 3;
        controlSeed = next % 128;
        int parity = next % 2;
        // Completable ignores the callable's value, so returning a null Void only signals
        // completion.
        Void result = updateEntity();
        int next2 = controlState + 91;
        controlSeed = next2 % 128;
        int parity2 = next2 % 2;
        return result;
      }

      private Void updateEntity() throws Exception {
        try {
          int i = 2 % 2;
          int next = controlSeed + 43;
          controlState = next % 128;
          Throwable error;
          if (next % 2 == 0) {
            // On failure the transaction is ended without setTransactionSuccessful, which rolls
            // the change back, and the throwable is rethrown as is.
            database.beginTransaction();
            try {
              // handle binds the entity through the update adapter's bindEntity and executes the
              // compiled statement.
              updateAdapter.handle(processId);
              database.setTransactionSuccessful();
            } catch (Throwable thrown) {
              error = thrown;
              database.endTransaction();
              throw error;
            }
            database.endTransaction();
            int next2 = controlSeed + 119;
            controlState = next2 % 128;
            if (next2 % 2 != 0) {
              throw null;
            }
            return null;
          }
          database.beginTransaction();
          try {
            updateAdapter.handle(processId);
            database.setTransactionSuccessful();
          } catch (Throwable thrown) {
            error = thrown;
            database.endTransaction();
            throw error;
          }
          database.endTransaction();
          ((Object) null).hashCode();
          throw null;
        } catch (Throwable undeclared) {
          throw rethrow(undeclared);
        }
      }

      // The cast to the type parameter is erased, so the original Throwable is thrown unchanged
      // while the compiler treats it as undeclared; the RuntimeException return type lets callers
      // write throw rethrow(x).
      private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    });
    int next = controlState + 51;
    controlSeed = next % 128;
    if (next % 2 == 0) {
      int unused = 23 / 0;
    }
    return completable;
  }

  /**
   * Deletes every row inside one transaction when the Completable is subscribed.
   */
  @Override
  public final Completable deleteAll() {
    int i = 2 % 2;
    Completable completable = Completable.fromCallable(new Callable<Void>() {
      private static int controlSeed = 1;
      private static int controlState;

      @Override
      public Void call() throws Exception {
        int i = 2 % 2;
        int next = controlState + 41;
        controlSeed = next % 128;
        int parity = next % 2;
        // The Void result is null; the Completable only reports completion or error.
        Void result = deleteAllRows();
        int next2 = controlState + 77;
        controlSeed = next2 % 128;
        int parity2 = next2 % 2;
        return result;
      }

      private Void deleteAllRows() throws Exception {
        int i = 2 % 2;
        int next = controlSeed + 89;
        controlState = next % 128;
        int parity = next % 2;
        // acquire hands out the shared compiled statement; the release in finally returns it even
        // when execution fails, so later callers can reuse it.
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
          // executeUpdateDelete returns the number of deleted rows, which is dropped; deleting
          // zero rows is a normal completion.
          statement.executeUpdateDelete();
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
          deleteAllStatement.release(statement);
        }
        int next2 = controlSeed + 111;
        controlState = next2 % 128;
        int parity2 = next2 % 2;
        return null;
      }
    });
    int next = controlState + 103;
    controlSeed = next % 128;
    if (next % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return completable;
  }

  /**
   * Builds a one-parameter SELECT from decodeString, binds id to it and returns a Maybe that runs
   * the query on subscription; a null result completes without a value, since Maybe.fromCallable
   * treats null as empty.
   */
  @Override
  public final Maybe<ProcessIdEntity> getProcessId(long id) {
    int i = 2 % 2;
    MotionEvent.axisFromString("");
    ViewConfiguration.getWindowTouchSlop();
    CdmaCellLocation.convertQuartSecToDecDegrees(0);
    TextUtils.indexOf("", '0');
    TextUtils.indexOf("", '0', 0, 0);
    // These keys, computed from framework values, drive the length lookup and the chained char
    // decoding inside decodeString.
    byte xorKey = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
    short addKey = (short) (ViewConfiguration.getLongPressTimeout() >> 16);
    long elapsedRealtime = SystemClock.elapsedRealtime();
    int index = -361131121 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
    int lengthKey = TextUtils.getOffsetBefore("", 0) - 104;
    int seed = (ViewConfiguration.getPressedStateDuration() >> 16) - 1497753868;
    Object[] objArr = new Object[1];
    decodeString(xorKey, addKey, index, lengthKey, seed, objArr);
    // RoomSQLiteQuery.acquire takes a query object from Room's pool sized for one argument; it
    // stays bound until the callable's finalize releases it, so every subscription reruns the same
    // bound query.
    final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(((String) objArr[0]).intern(), 1);
    // bindLong uses one-based positions, and position 1 is the single argument reserved by
    // acquire.
    acquire.bindLong(1, id);
    Maybe<ProcessIdEntity> maybe = Maybe.fromCallable(new Callable<ProcessIdEntity>() {
      private static byte[] stringData = null;
      private static int stringKeyOffset = 0;
      private static int cursorA;
      private static int cursorB;
      private static int controlState;
      private static int controlSeed;
      private static int charKey;

      static {
        initStringData();
        cursorA = 0;
        cursorB = 1;
        controlState = 0;
        controlSeed = 1;
        charKey = 1462995420;
      }

      // Rebuilds a string of length chars: each char is offset plus the source char, passed with
      // charKey through a reflective char helper; afterwards the array is rotated left by rotation
      // and, if reverse is set, reversed. For example "abcde" with rotation 2 becomes "cdeab", and
      // reversing that gives "baedc".
      private static void decodeString(int rotation, int length, String data, int offset, boolean reverse, Object[] result) {
        try {
          int i = 2 % 2;
          char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
          CharShiftState state = new CharShiftState();
          char[] chars = new char[length];
          state.index = 0;
          Throwable error;
          // The char phase ends only when state.index reaches length, and the index changes only
          // through the reflective helper called after each char.
          decoding: while (true) {
            if (state.index >= length) {
              if (rotation > 0) {
                int next = cursorB + 29;
                cursorA = next % 128;
                int parity = next % 2;
                state.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // The two copies move copy[0..rotation) to the end and copy[rotation..length) to
                // the front; rotation must not exceed length or arraycopy throws.
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
              }
              if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                  int next = cursorA + 59;
                  cursorB = next % 128;
                  int parity = next % 2;
                  // Reversal reads from the end, so reversed[i] takes chars[length - 1 - i];
                  // state.index again changes only through the helper that follows.
                  reversed[state.index] = chars[length - state.index - 1];
                  try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = MetadataSource.methodCache.get(1709355031);
                    if (method == null) {
                      Class type = (Class) MetadataSource.resolveClass(28
                          - TextUtils.indexOf("", '0'),
                          (char) (35064 - TextUtils.getTrimmedLength("")),
                          TextUtils.indexOf("", "", 0, 0) + 2002);
                      byte zero = (byte) 0;
                      byte one = (byte) (zero + 1);
                      Object[] name = new Object[1];
                      decodeStringTable(zero, one, (byte) (one - 1), name);
                      method = type.getMethod((String) name[0], Object.class, Object.class);
                      MetadataSource.methodCache.put(1709355031, method);
                    }
                    ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                    error = thrown;
                    break decoding;
                  }
                }
                int next = cursorB + 87;
                cursorA = next % 128;
                int parity = next % 2;
                chars = reversed;
              }
              result[0] = new String(chars);
              return;
            }
            int next = cursorB + 75;
            cursorA = next % 128;
            int parity = next % 2;
            state.current = dataChars[state.index];
            // Adding offset can pass 65535, and the cast keeps only the low 16 bits; data must
            // hold at least length chars.
            chars[state.index] = (char) (offset + state.current);
            int position = state.index;
            char value = chars[position];
            int key = charKey;
            char mixed;
            try {
              Object[] args = new Object[2];
              args[1] = key;
              args[0] = (int) value;
              Object method = MetadataSource.methodCache.get(2081326981);
              if (method == null) {
                Class type = (Class) MetadataSource.resolveClass(Drawable.resolveOpacity(0, 0) + 29,
                    (char) (-1 - android.os.Process.getGidForName("")),
                    TextUtils.lastIndexOf("", '0', 0) + 2651);
                byte zero = (byte) 0;
                byte zero2 = (byte) zero;
                Object[] name = new Object[1];
                decodeStringTable(zero, zero2, (byte) zero2, name);
                String methodName = (String) name[0];
                Class[] types = new Class[2];
                types[1] = types[0] = int.class;
                method = type.getMethod(methodName, types);
                MetadataSource.methodCache.put(2081326981, method);
              }
              mixed = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break;
            }
            // The helper's char replaces the offset char in place before the state helper runs.
            chars[position] = mixed;
            try {
              Object[] args = new Object[2];
              args[1] = state;
              args[0] = state;
              Object method = MetadataSource.methodCache.get(1709355031);
              if (method == null) {
                float maxVolume = AudioTrack.getMaxVolume();
                Class type = (Class) MetadataSource.resolveClass((maxVolume > 0.0F ? 1
                    : maxVolume == 0.0F ? 0 : -1) + 28,
                    (char) (35063 - (byte) KeyEvent.getModifierMetaStateMask()),
                    2002 - TextUtils.getTrimmedLength(""));
                byte zero = (byte) 0;
                byte one = (byte) (zero + 1);
                Object[] name = new Object[1];
                decodeStringTable(zero, one, (byte) (one - 1), name);
                method = type.getMethod((String) name[0], Object.class, Object.class);
                MetadataSource.methodCache.put(1709355031, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable thrown) {
              error = thrown;
            }
            break;
          }
          // A wrapped cause is unwrapped and thrown, as in the other decoders.
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        } catch (Throwable undeclared) {
          throw ProcessIdDao_Impl.rethrow(undeclared);
        }
      }

      // Runs on the subscribing thread and returns the mapped entity, or null when no row matched.
      @Override
      public ProcessIdEntity call() throws Exception {
        int i = 2 % 2;
        int next = controlSeed + 33;
        controlState = next % 128;
        int parity = next % 2;
        ProcessIdEntity entity = queryEntity();
        int next2 = controlSeed + 3;
        controlState = next2 % 128;
        if (next2 % 2 != 0) {
          throw null;
        }
        return entity;
      }

      // Opens a cursor for the bound query, finds the id and flag columns by decoded names and
      // maps the first row into a ProcessIdEntity; the cursor is closed on each path after it is
      // opened.
      private ProcessIdEntity queryEntity() throws Exception {
        try {
          int i = 2 % 2;
          boolean secondFlag = false;
          ProcessIdEntity entity = null;
          // DBUtil.query runs the query on this database without copying the cursor and without a
          // cancellation signal.
          Cursor cursor = DBUtil.query(database, acquire, false, null);
          read: {
            long rowId;
            boolean firstFlag;
            Throwable error;
            columns: {
              try {
                int rotation = 2 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int length = 2 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int offset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 237;
                Object[] name = new Object[1];
                decodeString(rotation, length, "", offset, false, name);
                // getColumnIndexOrThrow throws IllegalArgumentException when a name is missing
                // from the result, so a mismatch between the decoded names and the SELECT fails
                // here instead of reading a wrong column.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    ((String) name[0]).intern());
                int rotation2 = TextUtils.lastIndexOf("", '0', 0, 0) + 6;
                int length2 = 12 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                int offset2 = 244 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                Object[] name2 = new Object[1];
                // The second column name is decoded with reverse set, unlike the first and third.
                decodeString(rotation2, length2, "", offset2,
                    true, name2);
                int firstFlagIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    ((String) name2[0]).intern());
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int rotation3 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 6;
                int length3 = 8 - (byte) KeyEvent.getModifierMetaStateMask();
                int offset3 = 243 - MotionEvent.axisFromString("");
                Object[] name3 = new Object[1];
                decodeString(rotation3, length3, "", offset3, false, name3);
                int secondFlagIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    ((String) name3[0]).intern());
                // An empty cursor breaks out to close it and return null, which the Maybe turns
                // into completion without a value.
                if (!cursor.moveToFirst()) {
                  break read;
                }
                // Only the first row is read; any further rows from the query are ignored.
                rowId = cursor.getLong(idIndex);
                // Flags are stored as integers, so any nonzero value reads as true.
                firstFlag = cursor.getInt(firstFlagIndex) != 0;
                // secondFlag starts false and only a nonzero column value sets it.
                if (cursor.getInt(secondFlagIndex) != 0) {
                  secondFlag = true;
                  break columns;
                }
              } catch (Throwable thrown) {
                // The cursor is closed before the rethrow, so a failed column lookup or read does
                // not leave it open.
                error = thrown;
                cursor.close();
                throw error;
              }
              int next = controlSeed + 95;
              controlState = next % 128;
              int parity = next % 2;
            }
            try {
              // The constructor takes the values in the order id, first flag, second flag,
              // matching how bindEntity writes them.
              entity = new ProcessIdEntity(rowId, firstFlag, secondFlag);
            } catch (Throwable thrown) {
              error = thrown;
              cursor.close();
              throw error;
            }
            int next = controlSeed + 89;
            controlState = next % 128;
            int parity = next % 2;
          }
          cursor.close();
          return entity;
        } catch (Throwable undeclared) {
          throw rethrow(undeclared);
        }
      }

      // Returns the pooled query to Room when this callable is collected; until then the same
      // RoomSQLiteQuery serves all subscriptions.
      @Override
      protected void finalize() {
        int i = 2 % 2;
        int next = controlSeed + 103;
        controlState = next % 128;
        if (next % 2 != 0) {
          acquire.release();
          int unused = 81 / 0;
        } else {
          acquire.release();
        }
      }

      // Builds a string of size*2+1 bytes starting from base*5+99, subtracting one table entry per
      // extra byte, read from 4 - position*2 onward.
      private static void decodeStringTable(short size, int base, int position, Object[] result) {
        byte[] table = stringData;
        int value = base * 5 + 99;
        int index = 4 - position * 2;
        int last = size * 2;
        byte[] bytes = new byte[last + 1];
        int count = -1;
        if (table == null) {
          value = -value + index++;
          count = -1;
        }
        while (true) {
          count++;
          bytes[count] = (byte) value;
          if (count == last) {
            result[0] = new String(bytes, 0);
            return;
          }
          byte item = table[index];
          index++;
          value = -item + value;
        }
      }

      // Sets the callable's delta table and key offset from its static block, before decodeString
      // can look up helpers.
      static void initStringData() {
        stringData = new byte[]{};
        stringKeyOffset = 254;
      }

      private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    });
    int next = controlState + 67;
    controlSeed = next % 128;
    int parity = next % 2;
    return maybe;
  }

  /**
   * Used by getProcessId; follows the same length lookup and backward chained decoding as the
   * update adapter's decoder, but over this class's own tables, and adds fromTable directly to the
   * start position.
   */
  private static void decodeString(byte xorKey, short addKey, int index, int lengthKey, int seed, Object[] result) {
    try {
      int i = 2 % 2;
      CharStreamState state = new CharStreamState();
      StringBuilder builder = new StringBuilder();
      int offsetKey = ProcessIdDao_Impl.decodeOffsetKey;
      Throwable error;
      decoding: {
        int length;
        try {
          Object[] args = new Object[2];
          args[1] = offsetKey;
          args[0] = lengthKey;
          Object method = MetadataSource.methodCache.get(-951936524);
          if (method == null) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Class type = (Class) MetadataSource.resolveClass(43
                - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), (char) Color.red(0),
                3017 - AndroidCharacter.getMirror('0'));
            byte zero = (byte) 0;
            byte zero2 = (byte) zero;
            Object[] name = new Object[1];
            decodeStringTable(zero, zero2, (byte) (zero2 | 6), name);
            String methodName = (String) name[0];
            Class[] types = new Class[2];
            types[1] = types[0] = int.class;
            method = type.getMethod(methodName, types);
            MetadataSource.methodCache.put(-951936524, method);
          }
          // The helper result is the string length unless it is -1, which selects the table lookup
          // below.
          length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          error = thrown;
          break decoding;
        }
        int fromTable;
        if (length == -1) {
          fromTable = 1;
        } else {
          fromTable = 0;
        }
        if (fromTable != 0) {
          byte[] bytes = ProcessIdDao_Impl.encodedBytes;
          if (bytes != null) {
            int next = cursorB + 89;
            cursorA = next % 128;
            int count;
            byte[] decoded;
            if (next % 2 != 0) {
              count = bytes.length;
              decoded = new byte[count];
            } else {
              count = bytes.length;
              decoded = new byte[count];
            }
            int k = 0;
            while (k < count) {
              int next2 = cursorA + 99;
              cursorB = next2 % 128;
              if (next2 % 2 == 0) {
                byte item = bytes[k];
                byte decodedByte;
                try {
                  Object[] args = {(int) item};
                  Object method = MetadataSource.methodCache.get(1396295252);
                  if (method == null) {
                    float pointLength = PointF.length(0.0F, 0.0F);
                    Class type = (Class) MetadataSource.resolveClass((pointLength > 0.0F ? 1
                        : pointLength == 0.0F ? 0 : -1) + 30,
                        (char) (58860 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                        2939 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                    byte zero = (byte) 0;
                    byte zero2 = (byte) zero;
                    Object[] name = new Object[1];
                    decodeStringTable(zero, zero2, (byte) (zero2 + 1), name);
                    method = type.getMethod((String) name[0], int.class);
                    MetadataSource.methodCache.put(1396295252, method);
                  }
                  decodedByte = (Byte) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  error = thrown;
                  break decoding;
                }
                decoded[k] = decodedByte;
                continue;
              }
              byte item = bytes[k];
              byte decodedByte;
              try {
                Object[] args = {(int) item};
                Object method = MetadataSource.methodCache.get(1396295252);
                if (method == null) {
                  Class type = (Class) MetadataSource.resolveClass(30
                      - View.combineMeasuredStates(0, 0),
                      (char) (58860 - Gravity.getAbsoluteGravity(0, 0)),
                      2939 - (ViewConfiguration.getScrollBarSize() >> 8));
                  byte zero = (byte) 0;
                  byte zero2 = (byte) zero;
                  Object[] name = new Object[1];
                  decodeStringTable(zero, zero2, (byte) (zero2 + 1), name);
                  method = type.getMethod((String) name[0], int.class);
                  MetadataSource.methodCache.put(1396295252, method);
                }
                decodedByte = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break decoding;
              }
              decoded[k] = decodedByte;
              k++;
            }
            bytes = decoded;
          }
          if (bytes != null) {
            int next = cursorA + 27;
            cursorB = next % 128;
            int parity = next % 2;
            byte[] source = ProcessIdDao_Impl.encodedBytes;
            int indexKey = decodeIndexKey;
            int position;
            try {
              Object[] args = new Object[2];
              args[1] = indexKey;
              args[0] = index;
              Object method = MetadataSource.methodCache.get(-951936524);
              if (method == null) {
                Class type = (Class) MetadataSource.resolveClass(42
                    - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                    (char) TextUtils.getOffsetBefore("", 0),
                    2969 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                byte zero = (byte) 0;
                byte zero2 = (byte) zero;
                Object[] name = new Object[1];
                decodeStringTable(zero, zero2, (byte) (zero2 | 6), name);
                String methodName = (String) name[0];
                Class[] types = new Class[2];
                types[1] = types[0] = int.class;
                method = type.getMethod(methodName, types);
                MetadataSource.methodCache.put(-951936524, method);
              }
              position = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break decoding;
            }
            // The table length is a byte XORed with the mask plus the masked offset key, truncated
            // to a byte, so it can be negative, and the length > 0 check then yields an empty
            // string.
            length = (byte) ((byte) (int) (source[position] ^ 0x3f7f3e75fc0cf6c0L)
                + (int) (ProcessIdDao_Impl.decodeOffsetKey ^ 0x3f7f3e75fc0cf6c0L));
            int next2 = cursorA + 15;
            cursorB = next2 % 128;
            if (next2 % 2 == 0) {
              int unused = 3 % 3;
            }
          } else {
            length = (short) ((short) (int) (encodedShorts[index
                + (int) (decodeIndexKey ^ 0x3f7f3e75fc0cf6c0L)] ^ 0x3f7f3e75fc0cf6c0L)
                + (int) (ProcessIdDao_Impl.decodeOffsetKey ^ 0x3f7f3e75fc0cf6c0L));
          }
        }
        if (length > 0) {
          // fromTable adds one to the start slot when the length came from a table, so for index
          // 10, length 4 and a masked key of 0 reading starts at 13 instead of 12.
          state.position = index + length - 2 + (int) (decodeIndexKey ^ 0x3f7f3e75fc0cf6c0L) + fromTable;
          int seedKey = ProcessIdDao_Impl.decodeSeedKey;
          Object appended;
          try {
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = seedKey;
            args[1] = seed;
            args[0] = state;
            Object method = MetadataSource.methodCache.get(-1101221274);
            if (method == null) {
              int classLength = 30 - Color.alpha(0);
              char classKey = (char) (50075 - ExpandableListView.getPackedPositionType(0L));
              float scrollFriction = ViewConfiguration.getScrollFriction();
              Class type = (Class) MetadataSource.resolveClass(classLength, classKey,
                  (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3072);
              byte zero = (byte) 0;
              byte zero2 = (byte) zero;
              Object[] name = new Object[1];
              decodeStringTable(zero, zero2, (byte) zero2, name);
              String methodName = (String) name[0];
              Class[] types = new Class[4];
              types[0] = Object.class;
              types[2] = types[1] = int.class;
              types[3] = Object.class;
              method = type.getMethod(methodName, types);
              MetadataSource.methodCache.put(-1101221274, method);
            }
            appended = ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            error = thrown;
            break decoding;
          }
          ((StringBuilder) appended).append(state.current);
          state.previous = state.current;
          byte[] bytes = ProcessIdDao_Impl.encodedBytes;
          if (bytes != null) {
            int next = cursorA + 23;
            cursorB = next % 128;
            int count;
            byte[] decoded;
            int k;
            if (next % 2 == 0) {
              count = bytes.length;
              decoded = new byte[count];
              k = 1;
            } else {
              count = bytes.length;
              decoded = new byte[count];
              k = 0;
            }
            while (k < count) {
              int next2 = cursorB + 57;
              cursorA = next2 % 128;
              if (next2 % 2 != 0) {
                decoded[k] = (byte) (int) (bytes[k] / 4575444422892517056L);
                k = 0;
                continue;
              }
              decoded[k] = (byte) (int) (bytes[k] ^ 0x3f7f3e75fc0cf6c0L);
              k++;
            }
            bytes = decoded;
          }
          int useBytes = bytes != null ? 1 : 0;
          state.count = 1;
          // Each remaining char is read one slot lower than the last; with useBytes 0 the 16-bit
          // table is used, and otherwise the byte table.
          while (state.count < length) {
            if (useBytes != 1) {
              short item = (short) (int) (encodedShorts[state.position--] ^ 0x3f7f3e75fc0cf6c0L);
              state.current = (char) (state.previous + ((short) (item + addKey) ^ xorKey));
            } else {
              byte item = (byte) (int) (ProcessIdDao_Impl.encodedBytes[state.position--]
                  ^ 0x3f7f3e75fc0cf6c0L);
              state.current = (char) (state.previous + ((byte) (item + addKey) ^ xorKey));
            }
            builder.append(state.current);
            state.previous = state.current;
            state.count++;
          }
        }
        // The result is the builder's text, empty when length was not positive.
        result[0] = builder.toString();
        return;
      }
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Returns Collections.emptyList(), a shared immutable list, so callers cannot add to it.
   */
  private static Object createEmptyList(Object[] args) {
    int i = 2 % 2;
    int next = controlState + 93;
    controlSeed = next % 128;
    int parity = next % 2;
    List list = Collections.emptyList();
    if (parity == 0) {
      int unused = 98 / 0;
    }
    return list;
  }

  /**
   * Returns the empty list through invokeEmptyList; the current time passed in does not change the
   * result.
   */
  public static List<Class<?>> getClassList() {
    return (List) ProcessIdDao_Impl.invokeEmptyList(new Object[0], -1704343058, 1704343058,
        (int) System.currentTimeMillis());
  }

  /**
   * Builds a string of size*2+1 bytes from 116 - base, moving index forward before each read so
   * the first entry used is at 4 - position*3, and subtracting each entry; when stringData is null
   * the start value becomes index - size*2 instead.
   */
  private static void decodeStringTable(byte size, short position, short base, Object[] result) {
    int last = size * 2;
    byte[] table = stringData;
    int index = 3 - position * 3;
    int value = 116 - base;
    byte[] bytes = new byte[last + 1];
    int count;
    if (table == null) {
      count = 0;
      value = index + -last;
    } else {
      count = 0;
    }
    while (true) {
      bytes[count] = (byte) value;
      index++;
      if (count == last) {
        result[0] = new String(bytes, 0);
        return;
      }
      byte item = table[index];
      count++;
      value += -item;
    }
  }

  /**
   * Sets the outer delta table and key offset; it is the first step of the outer static block.
   */
  static void initStringData() {
    stringData = new byte[]{};
    stringKeyOffset = 210;
  }

  /**
   * Same erased-cast rethrow that the nested decoders use, letting the outer decodeString pass any
   * Throwable through unchanged.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
