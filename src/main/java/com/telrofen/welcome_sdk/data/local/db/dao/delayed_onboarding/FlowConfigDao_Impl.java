/*
 * Persists flow configuration rows through Room and reads one back together with its delayed
 * onboarding record. Writes go through an insertion adapter and a shared delete statement, each
 * wrapped in a transaction inside an RxJava Single or Completable that does its work only when
 * subscribed. The read in getFlowConfigById binds the id into a pooled query, scans the cursor,
 * and hands the collected ids to fetchDelayedOnboardings, which fills a LongSparseArray before the
 * relation object is built. SQL text and column names are not literals but are produced at run
 * time by the decode, decodeName, decodeString and decodeBytes routines, which call helper methods
 * found by reflection and cached in MetadataSource.methodCache under fixed integer keys. Static
 * counters in the outer class and in each anonymous class are stepped modulo 128, and their parity
 * picks between branches.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.Approval;
import com.telrofen.welcome_sdk.FeistelState;
import com.telrofen.welcome_sdk.MetadataSource;
import com.telrofen.welcome_sdk.PermissionOpenSettingsScreenKt;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements FlowConfigDao against one RoomDatabase; the insertion adapter and the delete
 * statement are created in the constructor and reused by the insert and deleteAll calls on this
 * instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FlowConfigDao_Impl implements FlowConfigDao {
  // Byte table read by decodeBytes. It starts null, and initKeys, called from the static block
  // below, replaces it. The field initializer sits above the block, so it runs first and cannot
  // overwrite the table.
  private static byte[] stringKeyBytes = null;
  private static int stringKeyOffset = 0;
  // Branch counters used by the string decoders and the DAO methods.
  private static int decodeSeed;
  private static int decodeStep;
  private static int callSeed;
  private static int callStep;
  // Long key for decodeString: XORed with a fixed constant it seeds Approval.transform, and
  // unchanged it is passed to the per-character reflected call. It is assigned last in the static
  // block, so nothing that runs earlier in class initialization may call decodeString.
  private static long stringKey;

  // The database every transaction, query and statement in this DAO runs against.
  final RoomDatabase database;

  // Binds one FlowConfigEntity into the insert statement; insert uses it through
  // insertAndReturnId.
  final EntityInsertionAdapter<FlowConfigEntity> insertionAdapter;

  // Reusable delete statement; deleteAll acquires it before its transaction and releases it
  // afterwards.
  final SharedSQLiteStatement deleteAllStatement;

  static {
    // initKeys runs first so stringKeyBytes is filled. The counters then start at seed 0 and step
    // 1, the same starting pair every anonymous class below uses.
    initKeys();
    decodeSeed = 0;
    decodeStep = 1;
    callSeed = 0;
    callStep = 1;
    stringKey = -3681837070079263912L;
  }

  // Ignores the three int flags and returns whatever buildEmptyResult gives for args.
  // emptyClassList passes the current time as the last flag, which therefore has no effect on the
  // result.
  public static Object emptyResult(Object[] args, int flag1, int flag2, int flag3) {
    return buildEmptyResult(args);
  }

  // Both helper objects are built from the constructor argument and kept for the life of this DAO.
  // Room's SharedSQLiteStatement and EntityInsertionAdapter compile their SQL on acquire by
  // calling createQuery, so no statement is prepared here.
  public FlowConfigDao_Impl(RoomDatabase database) {
    this.database = database;
    // Room calls bind once per inserted entity before executing the statement whose text
    // createQuery supplies.
    this.insertionAdapter = new EntityInsertionAdapter<FlowConfigEntity>(database) {
      private static byte[] keyBytes = null;
      private static int keyOffset;
      // Each anonymous class declares its own counters, so its methods update this class's pair
      // and never the outer class's fields of the same names.
      private static int decodeSeed;
      private static int decodeStep;
      private static int callSeed;
      private static int callStep;
      // Round-key table read by decode; the static block assigns it after initKeys has run.
      private static int[] keyTable;

      static {
        // keyOffset is zeroed and then set to 220 by initKeys, so decode sees 220; keyTable is
        // assigned after initKeys and starts as an empty array.
        keyOffset = 0;
        initKeys();
        decodeSeed = 0;
        decodeStep = 1;
        callSeed = 0;
        callStep = 1;
        keyTable = new int[]{};
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FlowConfigEntity entity) {
        // The parity of callSeed plus 103 decides a branch after binding; the binding itself is
        // always done by bindEntity.
        int next = callSeed + 103;
        callStep = next % 128;
        int parity = next % 2;
        bindEntity(stmt, entity);
        if (parity == 0) {
          int unused = 10 / 0;
        }
        callStep = (callSeed + 83) % 128;
      }

      @Override
      public String createQuery() {
        // Both branches decode the same empty data array and differ only in the length argument,
        // which depends on the counter parity. The decoded text is interned before Room prepares
        // it.
        int next = callSeed + 69;
        callStep = next % 128;
        Object query;
        if (next % 2 == 0) {
          int[] data = {};
          int length = View.getDefaultSize(0, 0) * 86;
          Object[] result = new Object[1];
          decode(data, length, result);
          query = result[0];
        } else {
          int[] data = {};
          int length = 78 - View.getDefaultSize(0, 0);
          Object[] result = new Object[1];
          decode(data, length, result);
          query = result[0];
        }
        String sql = ((String) query).intern();
        callStep = (callSeed + 91) % 128;
        return sql;
      }

      // Binds the id at parameter 1 and originalFlowId at parameter 2. The id comes from
      // FlowConfigEntity.readId, given the entity wrapped in an Object array and its identity
      // hash; the returned Object is cast to Long and unboxed, so a null return would throw
      // NullPointerException. Both parity branches bind identically.
      private static void bindEntity(SupportSQLiteStatement stmt, FlowConfigEntity entity) {
        int next = callSeed + 75;
        callStep = next % 128;
        if (next % 2 == 0) {
          stmt.bindLong(1, ((Long) FlowConfigEntity.readId(new Object[]{entity}, -1052392093, 1052392093,
              System.identityHashCode(entity))).longValue());
          // A non-null originalFlowId is bound as text and the method returns at once, skipping
          // the null binding below.
          if (entity.getOriginalFlowId() != null) {
            stmt.bindString(2, entity.getOriginalFlowId());
            return;
          }
        } else {
          stmt.bindLong(1, ((Long) FlowConfigEntity.readId(new Object[]{entity}, -1052392093, 1052392093,
              System.identityHashCode(entity))).longValue());
          if (entity.getOriginalFlowId() != null) {
            stmt.bindString(2, entity.getOriginalFlowId());
            return;
          }
        }
        // Reached only when originalFlowId is null. The insert statement is reused between
        // entities and SQLite keeps bindings across executions, so parameter 2 must be cleared
        // explicitly rather than left holding the previous entity's value.
        stmt.bindNull(2);
        int after = callSeed + 51;
        callStep = after % 128;
        if (after % 2 == 0) {
          ((Object) null).hashCode();
          throw null;
        }
      }

      // Decodes an encrypted string constant into result[0].
      private static void decode(int[] data, int length, Object[] result) {
        try {
          FeistelState state = new FeistelState();
          char[] block = new char[4];
          char[] chars = new char[data.length * 2];
          int[] keys = keyTable;
          Throwable error;
          failed: {
            // Every key is passed through a reflected int method. If any call fails, the labelled
            // break abandons decoding and the error is rethrown at the end. This first pass only
            // supplies keyCount; the round keys themselves come from the second pass below.
            if (keys != null) {
              int next = decodeSeed + 59;
              decodeStep = next % 128;
              int count;
              int[] decodedKeys;
              if (next % 2 == 0) {
                count = keys.length;
                decodedKeys = new int[count];
              } else {
                count = keys.length;
                decodedKeys = new int[count];
              }
              for (int k = 0; k < count; k++) {
                int key = keys[k];
                int decodedKey;
                try {
                  Object[] args = {key};
                  // The Method is looked up at most once per process. On a cache miss the class is
                  // loaded from computed arguments, the method name is built by decodeName, and
                  // the Method is stored under 445806928, so later keys and later calls skip the
                  // lookup.
                  Object method = MetadataSource.methodCache.get(445806928);
                  if (method == null) {
                    int classArg = 31 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    float zeroLength = PointF.length(0.0F, 0.0F);
                    Class type = (Class) MetadataSource.loadClass(classArg,
                        (char) ((timeout < 0L ? -1 : timeout == 0L ? 0 : 1) - 1),
                        3133 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1));
                    byte zero = (byte) 0;
                    Object[] name = new Object[1];
                    decodeName(zero, zero, zero, name);
                    method = type.getMethod((String) name[0], int.class);
                    MetadataSource.methodCache.put(445806928, method);
                  }
                  // invoke with a null receiver calls a static method. An exception thrown inside
                  // it arrives wrapped in InvocationTargetException, which is why the error path
                  // at the end prefers getCause.
                  decodedKey = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  error = e;
                  break failed;
                }
                decodedKeys[k] = decodedKey;
              }
              keys = decodedKeys;
            }
            int keyCount = keys.length;
            int[] roundKeys = new int[keyCount];
            int[] sourceKeys = keyTable;
            if (sourceKeys != null) {
              int sourceCount = sourceKeys.length;
              int[] decodedSource = new int[sourceCount];
              int k = 0;
              // k is advanced inside the loop body rather than by the loop header; the parity of
              // decodeSeed plus 39 chooses which of the two branches handles the current key.
              while (k < sourceCount) {
                int next = decodeSeed + 39;
                decodeStep = next % 128;
                if (next % 2 == 0) {
                  int key = sourceKeys[k];
                  int decodedKey;
                  try {
                    Object[] args = {key};
                    Object method = MetadataSource.methodCache.get(445806928);
                    if (method == null) {
                      int classArg = 79 - AndroidCharacter.getMirror('0');
                      long now = SystemClock.elapsedRealtimeNanos();
                      Class type = (Class) MetadataSource.loadClass(classArg,
                          (char) ((now < 0L ? -1 : now == 0L ? 0 : 1) - 1),
                          3133 - ExpandableListView.getPackedPositionType(0L));
                      byte zero = (byte) 0;
                      Object[] name = new Object[1];
                      decodeName(zero, zero, zero, name);
                      method = type.getMethod((String) name[0], int.class);
                      MetadataSource.methodCache.put(445806928, method);
                    }
                    decodedKey = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                    error = e;
                    break failed;
                  }
                  decodedSource[k] = decodedKey;
                  k /= 0;
                } else {
                  int key = sourceKeys[k];
                  int decodedKey;
                  try {
                    Object[] args = {key};
                    Object method = MetadataSource.methodCache.get(445806928);
                    if (method == null) {
                      long uptime = SystemClock.uptimeMillis();
                      Class type = (Class) MetadataSource.loadClass((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 30,
                          (char) Drawable.resolveOpacity(0, 0),
                          3133 - KeyEvent.normalizeMetaState(0));
                      byte zero = (byte) 0;
                      Object[] name = new Object[1];
                      decodeName(zero, zero, zero, name);
                      method = type.getMethod((String) name[0], int.class);
                      MetadataSource.methodCache.put(445806928, method);
                    }
                    decodedKey = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                    error = e;
                    break failed;
                  }
                  decodedSource[k] = decodedKey;
                  k++;
                }
              }
              sourceKeys = decodedSource;
            }
            // roundKeys is a private copy, so the FeistelState.shuffle calls below change it
            // without touching keyTable.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
            state.index = 0;
            // state.index is not advanced by this loop's own code. Only the reflected calls
            // receive state, so the loop ends when one of them leaves index at or beyond
            // data.length, or when a call throws.
            blocks: while (true) {
              if (state.index < data.length) {
                // Each int contributes its high and low 16 bits as two chars, so 0x12345678 yields
                // 0x1234 and 0x5678. The four chars are then reassembled into the 32-bit left and
                // right halves.
                block[0] = (char) (data[state.index] >> 16);
                block[1] = (char) data[state.index];
                block[2] = (char) (data[state.index + 1] >> 16);
                block[3] = (char) data[state.index + 1];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // roundKeys goes to FeistelState.shuffle before and after each block. The rounds
                // index it directly, so whatever that call does to the array changes which keys
                // each later block sees.
                FeistelState.shuffle(roundKeys);
                int round = 0;
                // Each round XORs left with its round key and passes FeistelState.mix of the
                // result, together with state, to a reflected method. Right then moves into left,
                // and the method's int result becomes the new right.
                while (round < 16) {
                  decodeSeed = (decodeStep + 57) % 128;
                  state.left ^= roundKeys[round];
                  int mixed = FeistelState.mix(state.left);
                  int newRight;
                  try {
                    Object[] args = new Object[4];
                    args[3] = state;
                    args[2] = state;
                    args[1] = mixed;
                    args[0] = state;
                    Object method = MetadataSource.methodCache.get(100851702);
                    if (method == null) {
                      int classArg = 74 - android.os.Process.getGidForName("");
                      char classChar = (char) Color.blue(0);
                      long now = SystemClock.elapsedRealtimeNanos();
                      Class type = (Class) MetadataSource.loadClass(classArg, classChar,
                          2032 - (now < 0L ? -1 : now == 0L ? 0 : 1));
                      byte zero = (byte) 0;
                      Object[] name = new Object[1];
                      decodeName((byte) 7, zero, zero, name);
                      method = type.getMethod((String) name[0], Object.class, int.class, Object.class,
                          Object.class);
                      MetadataSource.methodCache.put(100851702, method);
                    }
                    newRight = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                    error = e;
                    break blocks;
                  }
                  state.left = state.right;
                  state.right = newRight;
                  round++;
                  decodeStep = (decodeSeed + 43) % 128;
                }
                // Undoes the swap made by the last round, then XORs right with key 16 and left
                // with key 17. The halves are split back into four chars, written starting at
                // chars[index * 2].
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
                state.right ^= roundKeys[16];
                state.left ^= roundKeys[17];
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                FeistelState.shuffle(roundKeys);
                chars[state.index * 2] = block[0];
                chars[state.index * 2 + 1] = block[1];
                chars[state.index * 2 + 2] = block[2];
                chars[state.index * 2 + 3] = block[3];
                try {
                  Object[] args = new Object[2];
                  args[1] = state;
                  args[0] = state;
                  Object method = MetadataSource.methodCache.get(1847782002);
                  if (method == null) {
                    Class type = (Class) MetadataSource.loadClass((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 50,
                        (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                        android.os.Process.getGidForName("") + 1270);
                    // keyOffset is 220 after class initialization, so keyOffset & 0x2a is 8 here.
                    byte nameKey = (byte) (keyOffset & 0x2a);
                    byte zero = (byte) 0;
                    Object[] name = new Object[1];
                    decodeName(nameKey, zero, zero, name);
                    method = type.getMethod((String) name[0], Object.class, Object.class);
                    MetadataSource.methodCache.put(1847782002, method);
                  }
                  ((Method) method).invoke(null, args);
                  continue;
                } catch (Throwable e) {
                  error = e;
                  break;
                }
              }
              // Only the first length chars of the buffer form the result, and the buffer holds
              // data.length * 2 chars, so length must not exceed that.
              String text = new String(chars, 0, length);
              int next = decodeStep + 57;
              decodeSeed = next % 128;
              if (next % 2 != 0) {
                int unused = 45 / 0;
                result[0] = text;
                return;
              }
              result[0] = text;
              return;
            }
          }
          // Reached only through a labelled break after a failed reflected call. The wrapped cause
          // is thrown when there is one, so callers see the target's own exception, and rethrow
          // passes it on without wrapping.
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }

      // Builds a string one byte at a time. When the table is present the first byte is seed +
      // 112, and each later byte subtracts the next keyBytes entry from the running value,
      // starting at index 4 - lengthKey * 4. count is 1 - countKey * 4, so countKey -1 gives five
      // bytes. new String(out, 0) sets each char's high byte to 0, so every char lies between 0
      // and 255.
      private static void decodeName(short seed, int lengthKey, byte countKey, Object[] result) {
        int position = 3 - lengthKey * 4;
        int count = 1 - countKey * 4;
        byte[] bytes = keyBytes;
        int value = seed + 112;
        byte[] out = new byte[count];
        int written;
        // With no table, the first byte falls back to position minus count.
        if (bytes == null) {
          value = position + -count;
          written = 0;
        } else {
          written = 0;
        }
        while (true) {
          int nextWritten = written + 1;
          position++;
          out[written] = (byte) value;
          if (nextWritten == count) {
            result[0] = new String(out, 0);
            return;
          }
          value += -bytes[position];
          written = nextWritten;
        }
      }

      // Fills keyBytes and sets keyOffset to 220. The static block zeroes keyOffset before calling
      // this, so this value is the one that remains.
      static void initKeys() {
        keyBytes = new byte[]{};
        keyOffset = 220;
      }
    };
    // Room hands out the one compiled statement while it is free and compiles a fresh one while it
    // is in use, so concurrent deleteAll calls do not share bindings.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      private static byte[] keyBytes = null;
      private static int keyOffset;
      private static int decodeSeed;
      private static int decodeStep;
      private static int callSeed;
      private static int callStep;
      private static char[] charTable;

      static {
        // keyOffset is zeroed and then set to 150 by initKeys; charTable is assigned after
        // initKeys.
        keyOffset = 0;
        initKeys();
        decodeSeed = 0;
        decodeStep = 1;
        callSeed = 0;
        callStep = 1;
        charTable = new char[]{};
      }

      @Override
      public String createQuery() {
        // The counter parity chooses only whether decode reverses its chars; the flags argument
        // and the data array are the same in both branches.
        int next = callSeed + 91;
        callStep = next % 128;
        int parity = next % 2;
        int[] data = {};
        Object query;
        if (parity == 0) {
          Object[] result = new Object[1];
          decode(true, "", data, result);
          query = result[0];
        } else {
          Object[] result = new Object[1];
          decode(false, "", data, result);
          query = result[0];
        }
        return ((String) query).intern();
      }

      // Decodes an encrypted string constant into result[0].
      private static void decode(boolean reverse, String flags, int[] data, Object[] result) {
        try {
          // A null flags leaves flagBytes null and skips the per-char rewriting pass; otherwise
          // flagBytes needs at least count entries, one per output position.
          byte[] flagBytes = flags != null ? flags.getBytes("") : null;
          // cursorState carries the loop position. The reflected step calls receive it, and inside
          // the rewriting loop they are the only place it advances.
          PermissionOpenSettingsScreenKt cursorState = new PermissionOpenSettingsScreenKt();
          int offset = data[0];
          int count = data[1];
          int shift = data[2];
          int rotation = data[3];
          char[] table = charTable;
          Throwable error;
          failed: {
            if (table != null) {
              decodeSeed = (decodeStep + 7) % 128;
              int tableLength = table.length;
              char[] decodedTable = new char[tableLength];
              for (int k = 0; k < tableLength; k++) {
                decodeStep = (decodeSeed + 123) % 128;
                char c = table[k];
                char decodedChar;
                try {
                  Object[] args = {(int) c};
                  Object method = MetadataSource.methodCache.get(1667720101);
                  if (method == null) {
                    float maxVolume = AudioTrack.getMaxVolume();
                    Class type = (Class) MetadataSource.loadClass((maxVolume > 0.0F ? 1
                        : maxVolume == 0.0F ? 0 : -1) + 27,
                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                        2278 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                    byte zero = (byte) 0;
                    Object[] name = new Object[1];
                    decodeName(zero, zero, zero, name);
                    method = type.getMethod((String) name[0], int.class);
                    MetadataSource.methodCache.put(1667720101, method);
                  }
                  decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  error = e;
                  break failed;
                }
                decodedTable[k] = decodedChar;
              }
              table = decodedTable;
            }
            char[] chars = new char[count];
            // arraycopy throws if offset plus count runs past the mapped table, so data[0] and
            // data[1] must stay within charTable.
            System.arraycopy(table, offset, chars, 0, count);
            if (flagBytes != null) {
              char[] mixed = new char[count];
              cursorState.position = 0;
              char previous = '\0';
              while (cursorState.position < count) {
                // A flag byte of 1 sends the char through the method cached under -1957753505; any
                // other value sends it through -514914610. Both take the current char and the
                // previously produced char, so each output depends on the one before it; previous
                // starts at '\0' for position 0.
                if (flagBytes[cursorState.position] == 1) {
                  int next = decodeSeed + 23;
                  decodeStep = next % 128;
                  if (next % 2 == 0) {
                    int at = cursorState.position;
                    char current = chars[cursorState.position];
                    char decodedChar;
                    try {
                      Object[] args = new Object[2];
                      args[1] = (int) previous;
                      args[0] = (int) current;
                      Object method = MetadataSource.methodCache.get(-1957753505);
                      if (method == null) {
                        int classArg = TextUtils.indexOf("", '0', 0) + 56;
                        char classChar = (char) TextUtils.getOffsetAfter("", 0);
                        float zeroLength = PointF.length(0.0F, 0.0F);
                        Class type = (Class) MetadataSource.loadClass(classArg, classChar,
                            2708 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1));
                        // keyOffset is 150 here, so keyOffset & 0xb is 2 and nameLength is 0.
                        byte nameKey = (byte) (keyOffset & 0xb);
                        byte nameLength = (byte) (nameKey - 2);
                        Object[] name = new Object[1];
                        decodeName(nameKey, nameLength, (byte) nameLength, name);
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = type.getMethod((String) name[0], parameterTypes);
                        MetadataSource.methodCache.put(-1957753505, method);
                      }
                      decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                      error = e;
                      break failed;
                    }
                    mixed[at] = decodedChar;
                    throw null;
                  }
                  int at = cursorState.position;
                  char current = chars[cursorState.position];
                  char decodedChar;
                  try {
                    Object[] args = new Object[2];
                    args[1] = (int) previous;
                    args[0] = (int) current;
                    Object method = MetadataSource.methodCache.get(-1957753505);
                    if (method == null) {
                      long threadTime = SystemClock.currentThreadTimeMillis();
                      long packed = ExpandableListView.getPackedPositionForGroup(0);
                      Class type = (Class) MetadataSource.loadClass((threadTime
                          < -1L ? -1 : threadTime == -1L ? 0 : 1) + 54,
                          (char) (packed < 0L ? -1 : packed == 0L ? 0 : 1), -16774508 - Color.rgb(0, 0, 0));
                      byte nameKey = (byte) (keyOffset & 0xb);
                      byte nameLength = (byte) (nameKey - 2);
                      Object[] name = new Object[1];
                      decodeName(nameKey, nameLength, (byte) nameLength, name);
                      Class[] parameterTypes = new Class[2];
                      parameterTypes[1] = parameterTypes[0] = int.class;
                      method = type.getMethod((String) name[0], parameterTypes);
                      MetadataSource.methodCache.put(-1957753505, method);
                    }
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                    error = e;
                    break failed;
                  }
                  mixed[at] = decodedChar;
                } else {
                  int at = cursorState.position;
                  char current = chars[cursorState.position];
                  char decodedChar;
                  try {
                    Object[] args = new Object[2];
                    args[1] = (int) previous;
                    args[0] = (int) current;
                    Object method = MetadataSource.methodCache.get(-514914610);
                    if (method == null) {
                      Class type = (Class) MetadataSource.loadClass((android.os.Process.myTid() >> 22) + 30,
                          (char) (KeyEvent.keyCodeFromString("") + 24847),
                          1319 - TextUtils.indexOf("", "", 0, 0));
                      byte nameKey = (byte) keyBytes.length;
                      byte nameLength = (byte) (nameKey - 4);
                      Object[] name = new Object[1];
                      decodeName(nameKey, nameLength, (byte) nameLength, name);
                      Class[] parameterTypes = new Class[2];
                      parameterTypes[1] = parameterTypes[0] = int.class;
                      method = type.getMethod((String) name[0], parameterTypes);
                      MetadataSource.methodCache.put(-514914610, method);
                    }
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                    error = e;
                    break failed;
                  }
                  mixed[at] = decodedChar;
                }
                // previous is read from the output just written, which chains each position to the
                // last one.
                previous = mixed[cursorState.position];
                try {
                  Object[] args = new Object[2];
                  args[1] = cursorState;
                  args[0] = cursorState;
                  Object method = MetadataSource.methodCache.get(-1462519013);
                  if (method == null) {
                    Class type = (Class) MetadataSource.loadClass((android.os.Process.myPid() >> 22) + 29,
                        (char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                        ExpandableListView.getPackedPositionType(0L) + 2679);
                    byte nameKey = (byte) 3;
                    byte nameLength = (byte) (nameKey - 3);
                    Object[] name = new Object[1];
                    decodeName(nameKey, nameLength, (byte) nameLength, name);
                    method = type.getMethod((String) name[0], Object.class, Object.class);
                    MetadataSource.methodCache.put(-1462519013, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  error = e;
                  break failed;
                }
              }
              chars = mixed;
            }
            int start;
            // Rotates left by rotation: the first rotation chars move to the end. With count 5 and
            // rotation 2, copy positions 0 and 1 land at 3 and 4, and positions 2 to 4 land at 0
            // to 2, so abcde becomes cdeab. rotation must not exceed count, or split goes negative
            // and arraycopy throws.
            if (rotation > 0) {
              char[] copy = new char[count];
              start = 0;
              System.arraycopy(chars, 0, copy, 0, count);
              int split = count - rotation;
              System.arraycopy(copy, 0, chars, split, rotation);
              System.arraycopy(copy, rotation, chars, 0, split);
            } else {
              start = 0;
            }
            // The reversing pass gives each index i the char at count - i - 1, so with count 5
            // index 0 takes index 4; the result replaces chars.
            if (reverse) {
              char[] reversed = new char[count];
              while (true) {
                cursorState.position = start;
                if (cursorState.position >= count) {
                  break;
                }
                int next = decodeStep + 35;
                decodeSeed = next % 128;
                if (next % 2 != 0) {
                  reversed[cursorState.position] = chars[(count - cursorState.position) % 0];
                  start = cursorState.position % 1;
                  continue;
                }
                reversed[cursorState.position] = chars[count - cursorState.position - 1];
                start = cursorState.position + 1;
              }
              chars = reversed;
            }
            // Subtracts data[2], the same value as shift, from every char. The cast wraps within
            // 16 bits, so a char 0x0001 shifted by 3 becomes 0xFFFE.
            if (shift > 0) {
              cursorState.position = 0;
              decodeSeed = (decodeStep + 21) % 128;
              while (true) {
                if (cursorState.position >= count) {
                  break;
                }
                chars[cursorState.position] = (char) (chars[cursorState.position] - data[2]);
                cursorState.position++;
                decodeStep = (decodeSeed + 93) % 128;
              }
            }
            result[0] = new String(chars);
            return;
          }
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }

      // Same byte-string scheme as the adapter's decodeName but additive. The first byte is 111 -
      // seed, and each later byte adds the next keyBytes entry, starting at index 4 - positionKey
      // * 3. count is 1 - lengthKey * 2, so lengthKey -2 gives five bytes.
      private static void decodeName(byte seed, int lengthKey, byte positionKey, Object[] result) {
        byte[] bytes = keyBytes;
        int count = 1 - lengthKey * 2;
        int position = 4 - positionKey * 3;
        int value = 111 - seed;
        byte[] out = new byte[count];
        int written;
        // With no table, the first byte is position plus count, and position is advanced once.
        if (bytes == null) {
          int current = position;
          position++;
          value = current + count;
          written = 0;
        } else {
          written = 0;
        }
        while (true) {
          int nextWritten = written + 1;
          out[written] = (byte) value;
          if (nextWritten == count) {
            result[0] = new String(out, 0);
            return;
          }
          byte delta = bytes[position];
          position++;
          value += delta;
          written = nextWritten;
        }
      }

      // Fills keyBytes and sets keyOffset to 150; the static block calls this after zeroing
      // keyOffset.
      static void initKeys() {
        keyBytes = new byte[]{};
        keyOffset = 150;
      }
    };
  }

  // Decodes an encrypted string constant into result[0].
  private static void decodeString(String data, int offset, Object[] result) {
    try {
      decodeSeed = (decodeStep + 63) % 128;
      char[] chars = data != null ? data.toCharArray() : null;
      Approval state = new Approval();
      char[] decoded = Approval.transform(stringKey ^ 0x2ad19033ea92712cL, chars, offset);
      state.index = 4;
      // state.index starts just after the header and is not advanced here; the second reflected
      // call, which receives state, must move it or the loop repeats the same char.
      while (state.index < decoded.length) {
        state.offset = state.index - 4;
        int position = state.index;
        long mixed = decoded[state.index] ^ decoded[state.index % 4];
        long shift = state.offset;
        long key = stringKey;
        Throwable error;
        failed: {
          char decodedChar;
          try {
            Object[] args = new Object[3];
            args[2] = key;
            args[1] = shift;
            args[0] = mixed;
            Object method = MetadataSource.methodCache.get(962248284);
            if (method == null) {
              Class type = (Class) MetadataSource.loadClass((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 57,
                  (char) TextUtils.getOffsetAfter("", 0),
                  987 - TextUtils.getCapsMode("", 0, 0));
              byte zero = (byte) 0;
              byte nameLength = (byte) (zero - 1);
              Object[] name = new Object[1];
              decodeBytes(zero, nameLength, (byte) (nameLength + 1), name);
              Class[] parameterTypes = new Class[3];
              Class<Long> longType = long.class;
              parameterTypes[0] = longType;
              parameterTypes[1] = longType;
              parameterTypes[2] = longType;
              method = type.getMethod((String) name[0], parameterTypes);
              MetadataSource.methodCache.put(962248284, method);
            }
            decodedChar = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break failed;
          }
          decoded[position] = decodedChar;
          try {
            Object[] args = new Object[2];
            args[1] = state;
            args[0] = state;
            Object method = MetadataSource.methodCache.get(-476817111);
            if (method == null) {
              int classArg = 46 - ExpandableListView.getPackedPositionType(0L);
              long elapsed = SystemClock.elapsedRealtime();
              method = ((Class) MetadataSource.loadClass(classArg,
                  (char) ((elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 50259),
                  View.resolveSize(0, 0) + 3284)).getMethod("", Object.class, Object.class);
              MetadataSource.methodCache.put(-476817111, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break failed;
          }
          decodeStep = (decodeSeed + 7) % 128;
          continue;
        }
        // Reached only after a failed reflected call; the wrapped cause is preferred so callers
        // see the target's own exception.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      // The header is dropped: the string starts at index 4 and holds the remaining length - 4
      // chars.
      result[0] = new String(decoded, 4, decoded.length - 4);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public final Single<Long> insert(final FlowConfigEntity config) {
    Single<Long> single = Single.fromCallable(new Callable<Long>() {
      // These counters shadow the outer class's callSeed and callStep, so call and
      // insertInTransaction update only this anonymous class's pair.
      private static int callSeed;
      private static int callStep = 1;

      @Override
      public Long call() throws Exception {
        callStep = (callSeed + 47) % 128;
        Long result = insertInTransaction();
        callStep = (callSeed + 19) % 128;
        return result;
      }

      // begin, mark successful, then end in finally. If insertAndReturnId throws, endTransaction
      // runs without the success mark and the insert is rolled back. The id is the row id returned
      // by the insert statement.
      private Long insertInTransaction() throws Exception {
        callSeed = (callStep + 81) % 128;
        database.beginTransaction();
        Long _result;
        try {
          long id = insertionAdapter.insertAndReturnId(config);
          database.setTransactionSuccessful();
          _result = id;
        } finally {
          database.endTransaction();
        }
        int next = callStep + 109;
        callSeed = next % 128;
        if (next % 2 != 0) {
          throw null;
        }
        return _result;
      }
    });
    // Updates the outer counter pair, which insert, deleteAll, getFlowConfigById, buildEmptyResult
    // and fetchDelayedOnboardings all share.
    callSeed = (callStep + 99) % 128;
    return single;
  }

  @Override
  public final Completable deleteAll() {
    Completable completable = Completable.fromCallable(new Callable<Void>() {
      private static int callSeed;
      private static int callStep = 1;

      @Override
      public Void call() throws Exception {
        int next = callStep + 61;
        callSeed = next % 128;
        if (next % 2 != 0) {
          deleteInTransaction();
          throw null;
        }
        Void result = deleteInTransaction();
        callSeed = (callStep + 123) % 128;
        return result;
      }

      // The statement is acquired before the transaction and released after endTransaction in the
      // same finally, so it returns to the shared slot even when the delete fails; a failed delete
      // leaves the transaction unmarked and it rolls back.
      private Void deleteInTransaction() throws Exception {
        callSeed = (callStep + 123) % 128;
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
          deleteAllStatement.release(_stmt);
        }
        int next = callSeed + 115;
        callStep = next % 128;
        if (next % 2 == 0) {
          int unused = 59 / 0;
        }
        return null;
      }
    });
    int next = callSeed + 11;
    callStep = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return completable;
  }

  @Override
  public final Maybe<FlowConfigAndDelayedOnboarding> getFlowConfigById(long flowId) {
    Color.blue(0);
    int sqlOffset = ViewConfiguration.getScrollDefaultDelay() >> 16;
    Object[] sqlResult = new Object[1];
    decodeString("", sqlOffset, sqlResult);
    // Interned so repeated calls hand Room the same String instance.
    final String _sql = ((String) sqlResult[0]).intern();
    // acquire takes a pooled query sized for one argument; flowId is bound at the 1-based index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, flowId);

    // Maybe.fromCallable completes empty when the callable returns null, so a missing row surfaces
    // as an empty Maybe rather than as an error.
    Maybe<FlowConfigAndDelayedOnboarding> maybe = Maybe.fromCallable(new Callable<FlowConfigAndDelayedOnboarding>() {
      private static byte[] keyBytes = null;
      private static int keyOffset = 0;
      private static int decodeSeed;
      private static int decodeStep;
      private static int callSeed;
      private static int callStep;
      private static char[] charTable;

      static {
        initKeys();
        decodeSeed = 0;
        decodeStep = 1;
        callSeed = 0;
        callStep = 1;
        charTable = new char[]{};
      }

      @Override
      public FlowConfigAndDelayedOnboarding call() throws Exception {
        int next = callStep + 41;
        callSeed = next % 128;
        int parity = next % 2;
        FlowConfigAndDelayedOnboarding result = queryInTransaction();
        if (parity != 0) {
          int unused = 11 / 0;
        }
        return result;
      }

      // Runs inside a transaction so the flow config rows and the delayed onboarding rows fetched
      // afterwards come from one consistent view of the database; the success mark is set only
      // after the result is built.
      private FlowConfigAndDelayedOnboarding queryInTransaction() throws Exception {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            int[] idData = {};
            Object[] idName = new Object[1];
            decode(true, "", idData, idName);
            // getColumnIndexOrThrow fails with IllegalArgumentException when the column is absent,
            // so a schema mismatch surfaces here rather than as wrong values later.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) idName[0]).intern());
            int[] flowIdData = {};
            Object[] flowIdName = new Object[1];
            decode(false, "", flowIdData, flowIdName);
            final int _cursorIndexOfOriginalFlowId = CursorUtil.getColumnIndexOrThrow(_cursor,
                ((String) flowIdName[0]).intern());
            // Keys are the id column of each row and values start null until
            // fetchDelayedOnboardings fills them; duplicate ids collapse into one entry.
            final LongSparseArray<DelayedOnboardingEntity> _collectionDelayed = new LongSparseArray<DelayedOnboardingEntity>();
            while (_cursor.moveToNext()) {
              callSeed = (callStep + 77) % 128;
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _collectionDelayed.put(_tmpKey, null);
            }
            // Rewinds to before the first row once the key scan has consumed the cursor.
            _cursor.moveToPosition(-1);
            // Fills the map using one query per batch of up to 999 ids; ids with no matching
            // delayed onboarding row keep a null value.
            fetchDelayedOnboardings(_collectionDelayed);
            final FlowConfigAndDelayedOnboarding _result;
            // Only the first row becomes the result, even if the query returned several. Its
            // delayed onboarding is looked up by the same id column value and may be null.
            if (_cursor.moveToFirst()) {
              final FlowConfigEntity _tmpFlowConfig;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpOriginalFlowId;
              if (_cursor.isNull(_cursorIndexOfOriginalFlowId)) {
                _tmpOriginalFlowId = null;
                callStep = (callSeed + 67) % 128;
              } else {
                _tmpOriginalFlowId = _cursor.getString(_cursorIndexOfOriginalFlowId);
              }
              _tmpFlowConfig = new FlowConfigEntity(_tmpId, _tmpOriginalFlowId);
              final DelayedOnboardingEntity _tmpDelayedOnboardingEntity;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpDelayedOnboardingEntity = _collectionDelayed.get(_tmpKey_1);
              _result = new FlowConfigAndDelayedOnboarding(_tmpFlowConfig, _tmpDelayedOnboardingEntity);
            } else {
              _result = null;
            }
            // Marked successful only on the normal path; an exception above skips this line, so
            // endTransaction rolls back.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      // Returns the bound query to Room's pool when the callable is collected; both branches
      // release it exactly once.
      @Override
      protected void finalize() {
        int next = callStep + 37;
        callSeed = next % 128;
        if (next % 2 != 0) {
          _statement.release();
          int unused = 68 / 0;
        } else {
          _statement.release();
        }
        callSeed = (callStep + 121) % 128;
      }

      // Decodes an encrypted string constant into result[0].
      private static void decode(boolean reverse, String flags, int[] data, Object[] result) {
        try {
          byte[] flagBytes = flags != null ? flags.getBytes("") : null;
          PermissionOpenSettingsScreenKt cursorState = new PermissionOpenSettingsScreenKt();
          int offset = data[0];
          int count = data[1];
          int shift = data[2];
          int rotation = data[3];
          char[] table = charTable;
          Throwable error;
          failed: {
            if (table != null) {
              decodeSeed = (decodeStep + 13) % 128;
              int tableLength = table.length;
              char[] decodedTable = new char[tableLength];
              for (int k = 0; k < tableLength; k++) {
                char c = table[k];
                char decodedChar;
                try {
                  Object[] args = {(int) c};
                  Object method = MetadataSource.methodCache.get(1667720101);
                  if (method == null) {
                    Class type = (Class) MetadataSource.loadClass(28 - Color.argb(0, 0, 0, 0),
                        (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                        2277 - (byte) KeyEvent.getModifierMetaStateMask());
                    byte zero = (byte) 0;
                    Object[] name = new Object[1];
                    decodeName(zero, zero, zero, name);
                    method = type.getMethod((String) name[0], int.class);
                    MetadataSource.methodCache.put(1667720101, method);
                  }
                  decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  error = e;
                  break failed;
                }
                decodedTable[k] = decodedChar;
              }
              table = decodedTable;
            }
            char[] chars = new char[count];
            System.arraycopy(table, offset, chars, 0, count);
            // Flag byte 1 routes a position through the method cached under -1957753505, and any
            // other value through -514914610; each call sees the current char and the previous
            // output char.
            if (flagBytes != null) {
              char[] mixed = new char[count];
              cursorState.position = 0;
              char previous = '\0';
              while (cursorState.position < count) {
                if (flagBytes[cursorState.position] == 1) {
                  int at = cursorState.position;
                  char current = chars[cursorState.position];
                  char decodedChar;
                  try {
                    Object[] args = new Object[2];
                    args[1] = (int) previous;
                    args[0] = (int) current;
                    Object method = MetadataSource.methodCache.get(-1957753505);
                    if (method == null) {
                      int classArg = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 55;
                      long elapsed = SystemClock.elapsedRealtime();
                      Class type = (Class) MetadataSource.loadClass(classArg,
                          (char) (1 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1)),
                          (byte) KeyEvent.getModifierMetaStateMask() + 2709);
                      byte zero = (byte) 0;
                      byte nameLength = (byte) (zero + 2);
                      Object[] name = new Object[1];
                      decodeName(zero, nameLength, (byte) (nameLength - 2), name);
                      Class[] parameterTypes = new Class[2];
                      parameterTypes[1] = parameterTypes[0] = int.class;
                      method = type.getMethod((String) name[0], parameterTypes);
                      MetadataSource.methodCache.put(-1957753505, method);
                    }
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                    error = e;
                    break failed;
                  }
                  mixed[at] = decodedChar;
                } else {
                  int at = cursorState.position;
                  char current = chars[cursorState.position];
                  char decodedChar;
                  try {
                    Object[] args = new Object[2];
                    args[1] = (int) previous;
                    args[0] = (int) current;
                    Object method = MetadataSource.methodCache.get(-514914610);
                    if (method == null) {
                      long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                      int classArg = 29 - (packed < 0L ? -1 : packed == 0L ? 0 : 1);
                      char classChar = (char) (Color.red(0) + 24847);
                      long threadTime = SystemClock.currentThreadTimeMillis();
                      Class type = (Class) MetadataSource.loadClass(classArg, classChar,
                          1320 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                      byte nameLength = (byte) keyBytes.length;
                      Object[] name = new Object[1];
                      decodeName((byte) 0, nameLength, (byte) (nameLength - 4), name);
                      Class[] parameterTypes = new Class[2];
                      parameterTypes[1] = parameterTypes[0] = int.class;
                      method = type.getMethod((String) name[0], parameterTypes);
                      MetadataSource.methodCache.put(-514914610, method);
                    }
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                    error = e;
                    break failed;
                  }
                  mixed[at] = decodedChar;
                }
                // Chains the next position to the output just produced; the reflected call below
                // must advance cursorState.position or this loop repeats the same index.
                previous = mixed[cursorState.position];
                try {
                  Object[] args = new Object[2];
                  args[1] = cursorState;
                  args[0] = cursorState;
                  Object method = MetadataSource.methodCache.get(-1462519013);
                  if (method == null) {
                    Class type = (Class) MetadataSource.loadClass(KeyEvent.getDeadChar(0, 0) + 29,
                        (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 2679);
                    byte zero = (byte) 0;
                    byte nameLength = (byte) (zero + 3);
                    Object[] name = new Object[1];
                    decodeName(zero, nameLength, (byte) (nameLength - 3), name);
                    method = type.getMethod((String) name[0], Object.class, Object.class);
                    MetadataSource.methodCache.put(-1462519013, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  error = e;
                  break failed;
                }
              }
              chars = mixed;
            }
            int start;
            if (rotation > 0) {
              int next = decodeSeed + 35;
              decodeStep = next % 128;
              if (next % 2 == 0) {
                char[] copy = new char[count];
                start = 0;
                System.arraycopy(chars, 1, copy, 0, count);
                System.arraycopy(copy, 1, chars, count + rotation, rotation);
                System.arraycopy(copy, rotation, chars, 1, count - rotation);
              } else {
                start = 0;
                char[] copy = new char[count];
                System.arraycopy(chars, 0, copy, 0, count);
                int split = count - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
              }
            } else {
              start = 0;
            }
            if (reverse) {
              char[] reversed = new char[count];
              while (true) {
                cursorState.position = start;
                if (cursorState.position >= count) {
                  break;
                }
                int next = decodeSeed + 39;
                decodeStep = next % 128;
                if (next % 2 == 0) {
                  reversed[cursorState.position] = chars[count / cursorState.position % 0];
                  start = cursorState.position;
                  continue;
                }
                reversed[cursorState.position] = chars[count - cursorState.position - 1];
                start = cursorState.position + 1;
              }
              chars = reversed;
            }
            if (shift > 0) {
              shifting: while (true) {
                int position = 0;
                while (true) {
                  cursorState.position = position;
                  if (cursorState.position >= count) {
                    break shifting;
                  }
                  int next = decodeSeed + 71;
                  decodeStep = next % 128;
                  if (next % 2 == 0) {
                    chars[cursorState.position] = (char) (chars[cursorState.position] + data[2]);
                    break;
                  }
                  chars[cursorState.position] = (char) (chars[cursorState.position] - data[2]);
                  position = cursorState.position + 1;
                }
              }
            }
            result[0] = new String(chars);
            return;
          }
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }

      // Builds the name byte by byte. count is 1 - countKey * 3, the first byte is 111 - seed, and
      // each later byte adds the next keyBytes entry, starting at index 4 - positionKey * 4.
      // countKey -1 gives four bytes.
      private static void decodeName(short positionKey, byte seed, byte countKey, Object[] result) {
        int count = 1 - countKey * 3;
        int value = 111 - seed;
        byte[] bytes = keyBytes;
        int position = 3 - positionKey * 4;
        byte[] out = new byte[count];
        int written;
        // With no table, the first byte becomes position plus 111 - seed.
        if (bytes == null) {
          written = 0;
          value = position + value;
        } else {
          written = 0;
        }
        while (true) {
          int nextWritten = written + 1;
          out[written] = (byte) value;
          position++;
          if (nextWritten == count) {
            result[0] = new String(out, 0);
            return;
          }
          byte delta = bytes[position];
          written = nextWritten;
          value = delta + value;
        }
      }

      // Fills keyBytes before the static block sets this class's counters and charTable.
      static void initKeys() {
        keyBytes = new byte[]{};
        keyOffset = 11;
      }
    });
    // Updates the outer counter pair shared with the other DAO methods.
    int next = callSeed + 105;
    callStep = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return maybe;
  }

  // args is ignored. The result is always Collections.emptyList, an immutable list shared across
  // calls, so callers must not add to it.
  private static Object buildEmptyResult(Object[] args) {
    int next = callSeed + 115;
    callStep = next % 128;
    int parity = next % 2;
    List list = Collections.emptyList();
    if (parity == 0) {
      int unused = 88 / 0;
    }
    return list;
  }

  /**
   * Loads the delayed onboarding rows for the keys of the map into it, in batches of at most 999 keys.
   */
  final void fetchDelayedOnboardings(LongSparseArray<DelayedOnboardingEntity> _map) {
    // An empty map returns before any SQL is built, so no query with zero placeholders is ever
    // issued.
    if (_map.isEmpty()) {
      return;
    }
    // Larger maps are split. Keys are copied into chunks of 999, each chunk recurses into the
    // single-query path below, and its filled values are copied back. For example, 2500 keys give
    // chunks of 999, 999 and 502, so no statement binds more than 999 parameters.
    if (_map.size() > 999) {
      LongSparseArray<DelayedOnboardingEntity> _tmpInnerMap = new LongSparseArray<DelayedOnboardingEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        final long _newKey = _map.keyAt(_mapIndex);
        _tmpInnerMap.put(_newKey, null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchDelayedOnboardings(_tmpInnerMap);
          // putAll copies the chunk's filled values over the original map's null entries for the
          // same keys.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<DelayedOnboardingEntity>(999);
          _tmpIndex = 0;
        }
      }
      // The tail chunk holds the remaining keys, fewer than 999, and is fetched the same way.
      if (_tmpIndex > 0) {
        int next = callStep + 75;
        callSeed = next % 128;
        if (next % 2 != 0) {
          fetchDelayedOnboardings(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          throw null;
        }
        fetchDelayedOnboardings(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      // Returns here so an oversized map never reaches the single-query path.
      return;
    }
    // Builds the prefix, one placeholder per key and the suffix; appendPlaceholders writes
    // comma-separated question marks, so 3 keys give ?,?,?.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    int prefixOffset = Drawable.resolveOpacity(0, 0);
    Object[] prefix = new Object[1];
    decodeString("", prefixOffset, prefix);
    final String _guid = ((String) prefix[0]).intern();
    _stringBuilder.append(_guid);
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    int suffixOffset = TextUtils.getTrimmedLength("");
    Object[] suffix = new Object[1];
    decodeString("", suffixOffset, suffix);
    final String _guid_2 = ((String) suffix[0]).intern();
    _stringBuilder.append(_guid_2);
    final String _sql = _stringBuilder.toString();
    // The query has no fixed arguments, only one per key.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in map order at 1-based positions, matching the placeholders appended above.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      int keyNameOffset = ViewConfiguration.getEdgeSlop() >> 16;
      Object[] keyName = new Object[1];
      decodeString("", keyNameOffset, keyName);
      // getColumnIndex returns -1 instead of throwing when the key column is missing. The method
      // then returns with every value still null, and the finally still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, ((String) keyName[0]).intern());
      if (_itemKeyIndex == -1) {
        return;
      }
      // The entity columns are read by fixed position 0 to 5, so the decoded query must select
      // them in this order.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfCreatedTimestamp = 1;
      final int _cursorIndexOfDelayNotificationCallBackUrl = 2;
      final int _cursorIndexOfIsTest = 3;
      final int _cursorIndexOfIsHostedsdkflow = 4;
      final int _cursorIndexOfUrlOriginate = 5;
      while (_cursor.moveToNext()) {
        callSeed = (callStep + 59) % 128;
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose key is not in the map are skipped; a later row with the same key replaces the
        // earlier entity.
        if (_map.containsKey(_tmpKey)) {
          callSeed = (callStep + 7) % 128;
          final DelayedOnboardingEntity _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpCreatedTimestamp;
          _tmpCreatedTimestamp = _cursor.getLong(_cursorIndexOfCreatedTimestamp);
          final long _tmpDelayNotificationCallBackUrl;
          _tmpDelayNotificationCallBackUrl = _cursor.getLong(_cursorIndexOfDelayNotificationCallBackUrl);
          final boolean _tmpIsTest;
          final int _tmp;
          // Stored as an integer: any non-zero value reads as true.
          _tmp = _cursor.getInt(_cursorIndexOfIsTest);
          if (_tmp != 0) {
            callSeed = (callStep + 27) % 128;
            _tmpIsTest = true;
          } else {
            _tmpIsTest = false;
          }
          final boolean _tmpIsHostedsdkflow;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsHostedsdkflow);
          if (_tmp_1 != 0) {
            callSeed = (callStep + 113) % 128;
            _tmpIsHostedsdkflow = true;
          } else {
            _tmpIsHostedsdkflow = false;
          }
          final String _tmpUrlOriginate;
          // urlOriginate is the only column here checked for SQL NULL; the others are read as
          // primitives without a null check.
          if (_cursor.isNull(_cursorIndexOfUrlOriginate)) {
            _tmpUrlOriginate = null;
          } else {
            _tmpUrlOriginate = _cursor.getString(_cursorIndexOfUrlOriginate);
          }
          _item_1 = new DelayedOnboardingEntity(_tmpId,_tmpCreatedTimestamp,_tmpDelayNotificationCallBackUrl,_tmpIsTest,_tmpIsHostedsdkflow,_tmpUrlOriginate);
          _map.put(_tmpKey, _item_1);
          callSeed = (callStep + 21) % 128;
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // The ints passed along are ignored by emptyResult, so every call returns the same empty
  // immutable list.
  public static List<Class<?>> emptyClassList() {
    return (List<Class<?>>) emptyResult(new Object[0], 317625842, -317625842, (int) System.currentTimeMillis());
  }

  // Builds a string from running sums. When the table is present the first byte is seed * 4 + 118,
  // and each later byte adds the next stringKeyBytes entry, starting at index position + 5. The
  // output holds 1 - countKey * 2 bytes, so countKey -2 gives five, and the loop stops once
  // written reaches that count minus one.
  private static void decodeBytes(int seed, byte position, int countKey, Object[] result) {
    int value = seed * 4 + 118;
    int index = position + 4;
    byte[] data = stringKeyBytes;
    int doubled = countKey * 2;
    byte[] out = new byte[1 - doubled];
    int last = 0 - doubled;
    int written;
    // With no table, the first byte becomes position + 4 - countKey * 2.
    if (data == null) {
      value = last + index;
      written = 0;
    } else {
      written = 0;
    }
    while (true) {
      out[written] = (byte) value;
      if (written == last) {
        result[0] = new String(out, 0);
        return;
      }
      index++;
      written++;
      value += data[index];
    }
  }

  // Called from the static block before stringKey is assigned; also sets stringKeyOffset to 18.
  static void initKeys() {
    stringKeyBytes = new byte[]{};
    stringKeyOffset = 18;
  }

  // Throws any Throwable, checked or not, without wrapping it: the cast to T is erased at run
  // time. The RuntimeException return type lets callers write throw rethrow(t), so the compiler
  // treats the call as ending the path; the method never returns.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
