/*
 * Implements FaceInfoDao on a Room database, storing FaceInfo rows of an id, a template id, a face
 * template and a customer UUID. The write methods addFaceInfo, setFaceInfos, removeFaceInfo and
 * deleteFaceInfos return RxJava Completables, and each runs one insert or delete inside its own
 * transaction. The read methods getFaceInfos, getFaceInfosByCustomerUUID and getCustomerUUID
 * return Maybes that run a RoomSQLiteQuery through DBUtil.query and map cursor rows. No SQL text
 * or column name appears as a literal: each is rebuilt at run time by a static decoder that walks
 * char, short or byte tables and calls helper methods found through ReflectionCache, which caches
 * each Method under an integer id after its first lookup. Nothing touches the database until the
 * returned Completable or Maybe is subscribed, and each query object is released from the finalize
 * method of its callable.
 */
package com.telrofen.welcome_sdk.data.local.db.dao;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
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

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.BlockDecoderState;
import com.telrofen.welcome_sdk.ChainDecoderState;
import com.telrofen.welcome_sdk.KeyedDecoderState;
import com.telrofen.welcome_sdk.LongDecoderState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.ShiftDecoderState;
import com.telrofen.welcome_sdk.data.local.FaceInfo;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FaceInfoDao_Impl implements FaceInfoDao {
  /**
   * Byte table read by decodeName: after the first byte of a name, each table entry is added to a
   * running value to give the next byte. It is assigned by initTables from the static initializer,
   * so it is set before any decoder runs.
   */
  private static byte[] decodeTable;

  private static int decodeSeed;

  // Counters that drive the alternating branches below.
  private static int decodeCounter;

  /**
   * Partner of decodeCounter: each decoder step writes one of the pair as (other + k) % 128, and
   * the parity of that sum picks which branch runs. Both are static and unsynchronized, so
   * concurrent decodes on different threads interleave their updates.
   */
  private static int decodeParity;

  /**
   * flowCounter and flowParity are advanced in the same way by the public DAO methods. They start
   * at 0 and 1 and only positive constants are added before % 128, so both stay in the range
   * 0..127.
   */
  private static int flowCounter;

  private static int flowParity;

  // Key material mixed into every decoded character.
  private static long cipherKey;

  /**
   * Each of cipherMask, cipherChar and cipherKey is XORed with the same 64-bit constant inside
   * decryptString's output step before it is mixed into an output character, so none of the three
   * is used as stored.
   */
  private static int cipherMask;

  private static char cipherChar;

  static {
    // The tables are filled first, then the counters and cipher keys are set, all before any
    // static method of the class can run.
    initTables();
    decodeCounter = 0;
    decodeParity = 1;
    flowCounter = 0;
    flowParity = 1;
    cipherKey = 8937512566934859754L;
    cipherMask = 172732462;
    cipherChar = '\ub02e';
  }

  /**
   * Returns an empty immutable list, so the DAO declares no type converters to Room. The flow
   * counters are advanced on the way in and on the way out.
   */
  public static List<Class<?>> getRequiredConverters() {
    int i = 2 % 2;
    int next = flowParity + 9;
    flowCounter = next % 128;
    int parity = next % 2;
    List list = Collections.emptyList();
    int after = flowCounter + 49;
    flowParity = after % 128;
    if (after % 2 == 0) {
      int trap = 72 / 0;
    }
    return list;
  }

  /**
   * Called once, from the static initializer. It replaces decodeTable and decodeSeed, which the
   * name decoders read.
   */
  static void initTables() {
    decodeTable = new byte[]{};
    decodeSeed = 235;
  }

  /**
   * key, check and identity are not read here. The call forwards the argument array unchanged, and
   * queryAllFaceInfos expects args[0] to be the FaceInfoDao_Impl instance.
   */
  public static Object invokeGetFaceInfos(Object[] args, int key, int check, int identity) {
    return queryAllFaceInfos(args);
  }

  // Builds a method name from the decode table.
  private static void decodeName(byte lengthArg, short valueArg, short offsetArg, Object[] out) {
    // position starts at offsetArg + 4 and is increased before each table read, so the first table
    // byte used is table[offsetArg + 5]. The first output byte is valueArg + 102, and each later
    // byte adds one table entry to the previous byte.
    int position = offsetArg + 4;
    int value = valueArg + 102;
    byte[] table = decodeTable;
    // The name length is 1 - 3 * lengthArg. For example, lengthArg 0 gives a one-byte name, and
    // with valueArg 1 that byte is 103. lengthArg 1 would give -2, and new byte[-2] throws
    // NegativeArraySizeException.
    int length = 1 - lengthArg * 3;
    byte[] result = new byte[length];
    int index;
    // With no table, the start value is replaced by length + position, so valueArg has no effect.
    // In both branches writing starts at index 0.
    if (table == null) {
      value = length + position;
      index = 0;
    } else {
      index = 0;
    }
    // The loop writes the current value before it tests the length, so a one-byte name returns
    // without reading the table.
    while (true) {
      result[index] = (byte) value;
      if (++index == length) {
        // The String(byte[], int hibyte) constructor turns each byte b into the char (hibyte << 8)
        // | (b & 0xff). With hibyte 0 every byte maps to a char from 0 to 255.
        out[0] = new String(result, 0);
        return;
      }
      position++;
      value += table[position];
    }
  }

  // Decrypts an SQL string with helpers resolved and cached by reflection.
  private static void decryptString(int seed, char key, String data, String keyData, String tableData, Object[] out) {
    try {
      int i = 2 % 2;
      int next = decodeCounter + 125;
      int state = next % 128;
      decodeParity = state;
      int parity = next % 2;
      Object tableChars;
      // tableData, keyData and data may each be null. A null array is carried forward and makes
      // the first .length read throw NullPointerException, which the outer catch passes to
      // rethrow.
      if (tableData != null) {
        state += 29;
        decodeCounter = state % 128;
        if (state % 2 != 0) {
          tableChars = tableData.toCharArray();
          int trap = 5 / 0;
        } else {
          tableChars = tableData.toCharArray();
        }
      } else {
        tableChars = tableData;
      }
      char[] table = (char[]) tableChars;
      Object keyChars;
      if (keyData != null) {
        keyChars = keyData.toCharArray();
        int step = decodeParity + 57;
        decodeCounter = step % 128;
        int stepParity = step % 2;
      } else {
        keyChars = keyData;
      }
      char[] keys = (char[]) keyChars;
      char[] input = (char[]) (data != null ? data.toCharArray() : data);
      // The decoder state object holds the running index and the current character. The reflected
      // helpers read and update these fields, so the state is passed to every helper call.
      BlockDecoderState decoder = new BlockDecoderState();
      int keyLength = keys.length;
      char[] keyCopy = new char[keyLength];
      int tableLength = table.length;
      char[] tableCopy = new char[tableLength];
      // Working copies are made because keyCopy[0], tableCopy[2] and later entries are overwritten
      // during the decode. The keys need at least four entries, because of index % 4 below, and
      // the table needs at least three entries, because of the seed add, or an
      // ArrayIndexOutOfBoundsException is thrown.
      System.arraycopy(keys, 0, keyCopy, 0, keyLength);
      System.arraycopy(table, 0, tableCopy, 0, tableLength);
      // The key char is XORed into the first key entry, and the seed, cut to 16 bits, is added to
      // the third table entry. The same three strings therefore decode differently for each (seed,
      // key) pair the callers pass.
      keyCopy[0] ^= key;
      tableCopy[2] += (char) seed;
      int inputLength = input.length;
      char[] output = new char[inputLength];
      decoder.index = 0;
      // One output char is produced per input char. decoder.index advances only at the end of a
      // fully successful step, so any helper failure leaves the loop through the labelled block
      // with index pointing at the failed char.
      while (decoder.index < inputLength) {
        int loopStep = decodeCounter + 119;
        decodeParity = loopStep % 128;
        int loopParity = loopStep % 2;
        Throwable failure;
        step: {
          int tableIndex;
          int keyIndex;
          try {
            Object[] args = {decoder};
            // Each helper is resolved lazily. On a cache miss, the declaring class comes from
            // ReflectionCache.resolveClass with three computed arguments, the method name comes
            // from decodeName, and the Method is stored under the same integer id. Later calls go
            // straight to invoke.
            Object method = ReflectionCache.methods.get(-1117977693);
            if (method == null) {
              int classId = ImageFormat.getBitsPerPixel(0) + 41;
              long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
              Class type = (Class) ReflectionCache.resolveClass(classId,
                  (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                  + 1), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 696);
              byte base = (byte) 0;
              byte arg = (byte) (base + 1);
              Object[] nameOut = new Object[1];
              decodeName(base, arg, (byte) -arg, nameOut);
              method = type.getMethod((String) nameOut[0], Object.class);
              ReflectionCache.methods.put(-1117977693, method);
            }
            tableIndex = (Integer) ((Method) method).invoke(null, args);
            Object[] keyArgs = {decoder};
            Object keyMethod = ReflectionCache.methods.get(597998183);
            if (keyMethod == null) {
              long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              Class type = (Class) ReflectionCache.resolveClass((globalActionKeyTimeout < 0L ? -1
                  : globalActionKeyTimeout == 0L ? 0 : 1) + 27,
                  (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                  View.resolveSize(0, 0) + 2278);
              byte base = (byte) 0;
              byte arg = (byte) base;
              Object[] nameOut = new Object[1];
              decodeName(base, arg, (byte) (arg - 1), nameOut);
              keyMethod = type.getMethod((String) nameOut[0], Object.class);
              ReflectionCache.methods.put(597998183, keyMethod);
            }
            keyIndex = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
          } catch (Throwable t) {
            failure = t;
            break step;
          }
          // keyCopy[index % 4] is scaled by 32718, so the first four key entries are used in turn.
          // For example, a key entry of 2 gives 65436. The product is passed to the third helper
          // together with the selected table char.
          int mixKey = keyCopy[decoder.index % 4] * 32718;
          char tableChar = tableCopy[tableIndex];
          try {
            // This helper is called only for its effect on decoder, and its return value is
            // discarded. Arguments are (decoder, mixKey, tableChar), matching the Object, int, int
            // signature that is looked up.
            Object[] args = new Object[3];
            args[2] = (int) tableChar;
            args[1] = mixKey;
            args[0] = decoder;
            Object method = ReflectionCache.methods.get(437645694);
            if (method == null) {
              Class type = (Class) ReflectionCache.resolveClass(Drawable.resolveOpacity(0, 0) + 30,
                  (char) (-1 - TextUtils.indexOf("", '0')),
                  (ViewConfiguration.getEdgeSlop() >> 16) + 1809);
              byte length = (byte) decodeTable.length;
              Object[] nameOut = new Object[1];
              decodeName((byte) 0, length, (byte) (length - 5), nameOut);
              String name = (String) nameOut[0];
              Class[] types = new Class[3];
              types[0] = Object.class;
              types[2] = types[1] = int.class;
              method = type.getMethod(name, types);
              ReflectionCache.methods.put(437645694, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable t) {
            failure = t;
            break step;
          }
          // The fourth helper combines the scaled key entry with the table char into a new char.
          // That char is written back at tableCopy[keyIndex], so later steps see the updated
          // table.
          int mixValue = keyCopy[keyIndex] * 32718;
          char tableValue = tableCopy[tableIndex];
          char charValue;
          try {
            Object[] args = new Object[2];
            args[1] = (int) tableValue;
            args[0] = mixValue;
            Object method = ReflectionCache.methods.get(-1855964782);
            if (method == null) {
              double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              Class type = (Class) ReflectionCache.resolveClass((convertQuartSecToDecDegrees > 0.0 ? 1
                  : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 29,
                  (char) (View.resolveSize(0, 0) + 25016),
                  (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2821);
              byte base = (byte) 0;
              byte arg = (byte) (base + 3);
              Object[] nameOut = new Object[1];
              decodeName(base, arg, (byte) (arg - 4), nameOut);
              String name = (String) nameOut[0];
              Class[] types = new Class[2];
              types[1] = types[0] = int.class;
              method = type.getMethod(name, types);
              ReflectionCache.methods.put(-1855964782, method);
            }
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable t) {
            failure = t;
            break step;
          }
          tableCopy[keyIndex] = charValue;
          // The key entry takes decoder.current as left by the helpers, and that entry is the key
          // char XORed into this output char on the next line.
          keyCopy[keyIndex] = decoder.current;
          int position = decoder.index;
          char inputChar = input[decoder.index];
          // The output char is keyCopy[keyIndex] XOR the input char XOR the three unmasked cipher
          // values. The cast to char keeps only the low 16 bits of the long result.
          output[position] = (char) (int) (keyCopy[keyIndex] ^ inputChar ^ (cipherKey ^ 0x1240e0630a4bb02eL)
              ^ (int) (cipherMask ^ 0x1240e0630a4bb02eL)
              ^ (char) (int) (cipherChar ^ 0x1240e0630a4bb02eL));
          decoder.index++;
          continue;
        }
        // Exceptions from Method.invoke arrive wrapped in InvocationTargetException. Throwing the
        // cause, when there is one, lets callers see the helper's own exception.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      out[0] = new String(output);
    } catch (Throwable thrown) {
      // rethrow throws any Throwable unchecked, so checked exceptions leave this void method
      // without a throws clause.
      throw rethrow(thrown);
    }
  }

  /**
   * Shared by every callable this DAO creates. It opens and closes the transactions for writes and
   * is passed to DBUtil.query for reads.
   */
  final RoomDatabase database;

  /**
   * Supplies the INSERT text through its createQuery and binds a FaceInfo's four columns through
   * bind. Room compiles the statement on first use and reuses it on later inserts.
   */
  final EntityInsertionAdapter<FaceInfo> insertionAdapter;

  /**
   * Delete statement with one bound parameter, the id. Callers acquire it, bind, execute, and then
   * release it so the compiled statement can be reused.
   */
  final SharedSQLiteStatement removeStatement;

  /**
   * Delete statement with no parameters. It is acquired and released around each execution in the
   * same way as removeStatement.
   */
  final SharedSQLiteStatement deleteAllStatement;

  /**
   * Builds the three statement holders on the given database. Each anonymous subclass carries its
   * own static decode tables and counters, separate from the outer class fields of the same names.
   */
  public FaceInfoDao_Impl(RoomDatabase roomDatabase) {
    this.database = roomDatabase;
    this.insertionAdapter = new EntityInsertionAdapter(roomDatabase) {
      private static byte[] decodeTable;

      private static int decodeSeed;

      private static int decodeCounter;

      private static int decodeParity;

      private static int flowCounter;

      private static int flowParity;

      // Passed as the second argument to the per-character helper in decodeQuery. It is the same
      // for every character.
      private static int charKey;

      static {
        // Tables are set before the counters and charKey, so decodeQueryName can read decodeTable
        // once createQuery runs.
        initTables();
        decodeCounter = 0;
        decodeParity = 1;
        flowCounter = 0;
        flowParity = 1;
        charKey = 1462995443;
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Object value) {
        int i = 2 % 2;
        int next = flowCounter + 33;
        flowParity = next % 128;
        int parity = next % 2;
        // Room passes the entity as Object. The cast makes anything other than a FaceInfo fail
        // with ClassCastException before any column is bound.
        bindValues(statement, (FaceInfo) value);
        int after = flowParity + 39;
        flowCounter = after % 128;
        int afterParity = after % 2;
      }

      @Override
      public String createQuery() {
        int i = 2 % 2;
        int next = flowCounter + 25;
        flowParity = next % 128;
        Object query;
        if (next % 2 == 0) {
          int shift = 57 >> MotionEvent.axisFromString("");
          int length = 13742 << TextUtils.lastIndexOf("", 'k', 1, 1);
          long packedPositionForChild = ExpandableListView.getPackedPositionForChild(1, 1);
          int offset = 15650 / (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
          Object[] out = new Object[1];
          decodeQuery(shift, length,
              "",
              offset, true, out);
          query = out[0];
        } else {
          int shift = 74 - MotionEvent.axisFromString("");
          int length = 130 - TextUtils.lastIndexOf("", '0', 0, 0);
          long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
          int offset = 250 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
          Object[] out = new Object[1];
          decodeQuery(shift, length,
              "",
              offset, true, out);
          query = out[0];
        }
        // Interning means repeated calls to createQuery return one shared String instance for
        // identical SQL.
        String sql = ((String) query).intern();
        int after = flowCounter + 97;
        flowParity = after % 128;
        int afterParity = after % 2;
        return sql;
      }

      // Columns are bound to parameters 1 to 4 in the order id, templateId, faceTemplate,
      // customerUUID. Each string is bound with bindString when it is non-null and with bindNull
      // otherwise.
      private static void bindValues(SupportSQLiteStatement statement, FaceInfo faceInfo) {
        int i = 2 % 2;
        // The id is a primitive long, so it is always bound with bindLong and never with bindNull.
        statement.bindLong(1, faceInfo.getFaceInfoId());
        if (faceInfo.getTemplateId() == null) {
          int next = flowParity + 49;
          flowCounter = next % 128;
          if (next % 2 != 0) {
            statement.bindNull(4);
          } else {
            statement.bindNull(2);
          }
        } else {
          statement.bindString(2, faceInfo.getTemplateId());
        }
        if (faceInfo.getFaceTemplate() == null) {
          int next = flowParity + 77;
          flowCounter = next % 128;
          int parity = next % 2;
          statement.bindNull(3);
        } else {
          statement.bindString(3, faceInfo.getFaceTemplate());
        }
        if (faceInfo.getCustomerUUID() == null) {
          int next = flowParity + 69;
          flowCounter = next % 128;
          if (next % 2 != 0) {
            statement.bindNull(3);
          } else {
            statement.bindNull(4);
          }
          return;
        }
        statement.bindString(4, faceInfo.getCustomerUUID());
      }

      // Decodes the insert statement: shift, optional rotation and reversal.
      private static void decodeQuery(int shift, int length, String source, int offset, boolean reverse, Object[] out) {
        int i = 2 % 2;
        // A null source leaves chars null. Any length above zero then throws NullPointerException
        // at the first chars[...] read, and that exception is not routed through failure.
        char[] chars = (char[]) (source != null ? source.toCharArray() : source);
        ShiftDecoderState decoder = new ShiftDecoderState();
        char[] result = new char[length];
        decoder.index = 0;
        Throwable failure;
        decode: while (true) {
          // Stage one fills result one char at a time. Once index reaches length, the optional
          // rotation and reversal are applied to the completed array.
          if (decoder.index >= length) {
            // Rotates left by shift: copy[shift..] moves to the front and copy[0..shift) moves to
            // the end. For example, length 5 with shift 2 turns "abcde" into "cdeab". A shift
            // larger than length makes arraycopy throw.
            if (shift > 0) {
              int next = decodeCounter + 37;
              decodeParity = next % 128;
              int parity = next % 2;
              decoder.shift = shift;
              char[] copy = new char[length];
              System.arraycopy(result, 0, copy, 0, length);
              System.arraycopy(copy, 0, result, length - decoder.shift, decoder.shift);
              System.arraycopy(copy, decoder.shift, result, 0, length - decoder.shift);
            }
            // Reverses the array into a new one, so that reversed[i] = result[length - 1 - i]. For
            // example, "cdeab" becomes "baedc".
            if (reverse) {
              char[] reversed = new char[length];
              decoder.index = 0;
              while (decoder.index < length) {
                int next = decodeCounter + 43;
                decodeParity = next % 128;
                if (next % 2 == 0) {
                  reversed[decoder.index] = result[length % decoder.index + 1];
                  try {
                    Object[] args = new Object[2];
                    args[1] = decoder;
                    args[0] = decoder;
                    // This reversal loop has no index increment of its own. It relies on helper
                    // 1709355031, called with the decoder as both arguments, to move decoder.index
                    // forward.
                    Object method = ReflectionCache.methods.get(1709355031);
                    if (method == null) {
                      float scrollFriction = ViewConfiguration.getScrollFriction();
                      Class type = (Class) ReflectionCache.resolveClass(30
                          - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                          (char) (35064 - Gravity.getAbsoluteGravity(0, 0)),
                          KeyEvent.getDeadChar(0, 0) + 2002);
                      byte base = (byte) 0;
                      byte arg = (byte) (base + 1);
                      Object[] nameOut = new Object[1];
                      decodeQueryName(base, arg, (byte) (arg - 1), nameOut);
                      method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                      ReflectionCache.methods.put(1709355031, method);
                    }
                    ((Method) method).invoke(null, args);
                  } catch (Throwable t) {
                    failure = t;
                    break decode;
                  }
                } else {
                  reversed[decoder.index] = result[length - decoder.index - 1];
                  try {
                    Object[] args = new Object[2];
                    args[1] = decoder;
                    args[0] = decoder;
                    Object method = ReflectionCache.methods.get(1709355031);
                    if (method == null) {
                      Class type = (Class) ReflectionCache.resolveClass(TextUtils.lastIndexOf("",
                          '0', 0, 0) + 30,
                          (char) (35064 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                          TextUtils.indexOf("", "", 0) + 2002);
                      byte base = (byte) 0;
                      byte arg = (byte) (base + 1);
                      Object[] nameOut = new Object[1];
                      decodeQueryName(base, arg, (byte) (arg - 1), nameOut);
                      method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                      ReflectionCache.methods.put(1709355031, method);
                    }
                    ((Method) method).invoke(null, args);
                  } catch (Throwable t) {
                    failure = t;
                    break decode;
                  }
                }
              }
              result = reversed;
            }
            out[0] = new String(result);
            return;
          }
          // Each source char is offset first, and the per-char helper then turns (char, charKey)
          // into the final char. For example, an offset of 250 and a source char of 10 give 260
          // before the helper runs.
          decoder.current = chars[decoder.index];
          result[decoder.index] = (char) (offset + decoder.current);
          int position = decoder.index;
          char c = result[position];
          int key = charKey;
          char charValue;
          try {
            Object[] args = new Object[2];
            args[1] = key;
            args[0] = (int) c;
            Object method = ReflectionCache.methods.get(2081326981);
            if (method == null) {
              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
              int classId = 30 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
              char classKey = (char) (-1 - TextUtils.lastIndexOf("", '0'));
              float maxVolume = AudioTrack.getMaxVolume();
              Class type = (Class) ReflectionCache.resolveClass(classId, classKey,
                  2651 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
              byte base = (byte) 0;
              byte arg = (byte) base;
              Object[] nameOut = new Object[1];
              decodeQueryName(base, arg, (byte) arg, nameOut);
              String name = (String) nameOut[0];
              Class[] types = new Class[2];
              types[1] = types[0] = int.class;
              method = type.getMethod(name, types);
              ReflectionCache.methods.put(2081326981, method);
            }
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable t) {
            failure = t;
            break;
          }
          result[position] = charValue;
          // After each char, the shared helper advances decoder.index. A normal return continues
          // the loop, and any failure falls through to the break and the rethrow below.
          try {
            Object[] args = new Object[2];
            args[1] = decoder;
            args[0] = decoder;
            Object method = ReflectionCache.methods.get(1709355031);
            if (method == null) {
              Class type = (Class) ReflectionCache.resolveClass((ViewConfiguration.getMaximumDrawingCacheSize()
                  >> 24) + 29, (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 35064),
                  2002 - (ViewConfiguration.getTapTimeout() >> 16));
              byte base = (byte) 0;
              byte arg = (byte) (base + 1);
              Object[] nameOut = new Object[1];
              decodeQueryName(base, arg, (byte) (arg - 1), nameOut);
              method = type.getMethod((String) nameOut[0], Object.class, Object.class);
              ReflectionCache.methods.put(1709355031, method);
            }
            ((Method) method).invoke(null, args);
            continue;
          } catch (Throwable t) {
            failure = t;
          }
          break;
        }
        // A failed reflective call arrives wrapped in InvocationTargetException, so its cause is
        // thrown when it has one.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw FaceInfoDao_Impl.rethrow(cause);
        }
        throw FaceInfoDao_Impl.rethrow(failure);
      }

      private static void decodeQueryName(int offsetArg, byte valueArg, short lengthArg, Object[] out) {
        // The first byte is 5 * valueArg + 99, and the result has 4 * lengthArg + 1 bytes. For
        // example, (0, 0, 0) gives the single byte 99 and (0, 1, 0) gives 104, and neither reads
        // the table.
        int position = 3 - offsetArg * 4;
        int value = valueArg * 5 + 99;
        int last = lengthArg * 4;
        byte[] table = decodeTable;
        byte[] result = new byte[last + 1];
        int index;
        if (table == null) {
          index = 0;
          value = position + value;
        } else {
          index = 0;
        }
        // position is increased before the length test, so the first table entry read is table[4 -
        // 4 * offsetArg]. Each further byte adds one entry to the running value.
        while (true) {
          position++;
          result[index] = (byte) value;
          if (index == last) {
            // As in the outer decoder, hibyte 0 maps each byte to a char from 0 to 255.
            out[0] = new String(result, 0);
            return;
          }
          byte delta = table[position];
          index++;
          value += delta;
        }
      }

      static void initTables() {
        decodeTable = new byte[]{};
        decodeSeed = 188;
      }
    };
    this.removeStatement = new SharedSQLiteStatement(roomDatabase) {
      private static byte[] decodeTable;

      private static int decodeSeed;

      // Used as the char source when no byte table is present, both for the length lookup and in
      // the chaining loop.
      private static short[] shortTable;

      private static int decodeCounter;

      private static int decodeParity;

      private static int flowCounter;

      private static int flowParity;

      // Before use, indexKey, lengthKey and chainKey are either XORed with 0x3f7f3e75fc0cf6c0L to
      // give offsets and lengths, or passed unchanged into the reflected helpers.
      private static int indexKey;

      // When non-null, characters are read from this byte table. Otherwise they are read from
      // shortTable.
      private static byte[] byteTable;

      private static int lengthKey;

      private static int chainKey;

      static {
        initTables();
        decodeCounter = 0;
        decodeParity = 1;
        flowCounter = 0;
        flowParity = 1;
        indexKey = 1285495804;
        byteTable = new byte[]{};
        lengthKey = -66259201;
        chainKey = 1351512897;
      }

      @Override
      public String createQuery() {
        int i = 2 % 2;
        int next = flowParity + 115;
        flowCounter = next % 128;
        int parity = next % 2;
        Color.blue(0);
        TextUtils.indexOf("", '0', 0, 0);
        Color.alpha(0);
        TextUtils.lastIndexOf("", '0', 0);
        ExpandableListView.getPackedPositionForGroup(0);
        byte mask = (byte) TextUtils.indexOf("", "");
        short delta = (short) (-23 - Color.argb(0, 0, 0, 0));
        int start = 1332482756 + (ViewConfiguration.getWindowTouchSlop() >> 8);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int count = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 12;
        int seed = TextUtils.lastIndexOf("", '0', 0) + 1400732356;
        Object[] out = new Object[1];
        decodeRemoveQuery(mask, delta, start, count, seed, out);
        String sql = ((String) out[0]).intern();
        int after = flowParity + 119;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return sql;
      }

      // Decodes the delete-by-key statement, each character chained to the previous one.
      private static void decodeRemoveQuery(byte mask, short delta, int start, int count, int seed, Object[] out) {
        int i = 2 % 2;
        ChainDecoderState decoder = new ChainDecoderState();
        StringBuilder builder = new StringBuilder();
        // The first helper maps (count, lengthKey) to the string length. A result of -1 selects
        // the table path, where the real length is read from a table entry.
        int lengthKeyValue = lengthKey;
        Throwable failure;
        decode: {
          int length;
          try {
            Object[] args = new Object[2];
            args[1] = lengthKeyValue;
            args[0] = count;
            Object method = ReflectionCache.methods.get(-951936524);
            if (method == null) {
              long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
              Class type = (Class) ReflectionCache.resolveClass(41
                  - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                  (char) View.getDefaultSize(0, 0),
                  (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2969);
              byte base = (byte) 0;
              byte arg = (byte) base;
              Object[] nameOut = new Object[1];
              decodeRemoveName(base, arg, (byte) (arg | 6), nameOut);
              String name = (String) nameOut[0];
              Class[] types = new Class[2];
              types[1] = types[0] = int.class;
              method = type.getMethod(name, types);
              ReflectionCache.methods.put(-951936524, method);
            }
            length = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable t) {
            failure = t;
            break decode;
          }
          int useBytes;
          // useBytes is set only when the helper returns -1. Any other result is taken directly as
          // the number of chars to produce.
          if (length == -1) {
            useBytes = 1;
          } else {
            int step = decodeParity + 17;
            decodeCounter = step % 128;
            int stepParity = step % 2;
            useBytes = 0;
          }
          // On the table path, each byte is first passed through helper 1396295252. The length is
          // then read from the original byteTable at an index that helper -951936524 computes from
          // (start, indexKey).
          if (useBytes != 0) {
            byte[] bytes = byteTable;
            if (bytes != null) {
              int size = bytes.length;
              byte[] converted = new byte[size];
              for (int index = 0; index < size; index++) {
                byte value = bytes[index];
                byte byteValue;
                try {
                  Object[] args = {(int) value};
                  Object method = ReflectionCache.methods.get(1396295252);
                  if (method == null) {
                    float maxVolume = AudioTrack.getMaxVolume();
                    Class type = (Class) ReflectionCache.resolveClass((maxVolume > 0.0F ? 1
                        : maxVolume == 0.0F ? 0 : -1) + 29,
                        (char) (58860 - TextUtils.indexOf("", "", 0, 0)),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2939);
                    byte base = (byte) 0;
                    byte arg = (byte) base;
                    Object[] nameOut = new Object[1];
                    decodeRemoveName(base, arg, (byte) (arg + 1), nameOut);
                    method = type.getMethod((String) nameOut[0], int.class);
                    ReflectionCache.methods.put(1396295252, method);
                  }
                  byteValue = (Byte) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                  failure = t;
                  break decode;
                }
                converted[index] = byteValue;
              }
              bytes = converted;
            }
            if (bytes != null) {
              byte[] table = byteTable;
              int indexKeyValue = indexKey;
              int tableIndex;
              try {
                Object[] args = new Object[2];
                args[1] = indexKeyValue;
                args[0] = start;
                Object method = ReflectionCache.methods.get(-951936524);
                if (method == null) {
                  double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  double secondDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  Class type = (Class) ReflectionCache.resolveClass((convertQuartSecToDecDegrees
                      > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 42,
                      (char) (secondDegrees > 0.0 ? 1
                      : secondDegrees == 0.0 ? 0 : -1),
                      2968 - TextUtils.lastIndexOf("", '0', 0));
                  byte base = (byte) 0;
                  byte arg = (byte) base;
                  Object[] nameOut = new Object[1];
                  decodeRemoveName(base, arg, (byte) (arg | 6), nameOut);
                  String name = (String) nameOut[0];
                  Class[] types = new Class[2];
                  types[1] = types[0] = int.class;
                  method = type.getMethod(name, types);
                  ReflectionCache.methods.put(-951936524, method);
                }
                tableIndex = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                failure = t;
                break decode;
              }
              // The length is the unmasked table byte plus the unmasked lengthKey, cut back to a
              // byte, so it falls in -128..127. A value of zero or below yields an empty string.
              length = (byte) ((byte) (int) (table[tableIndex] ^ 0x3f7f3e75fc0cf6c0L)
                  + (int) (lengthKey ^ 0x3f7f3e75fc0cf6c0L));
            } else {
              // Without a byte table, the length is taken from shortTable at start plus the
              // unmasked indexKey, combined with lengthKey in the same way but cut to a short.
              length = (short) ((short) (int) (shortTable[start
                  + (int) (indexKey ^ 0x3f7f3e75fc0cf6c0L)] ^ 0x3f7f3e75fc0cf6c0L)
                  + (int) (lengthKey ^ 0x3f7f3e75fc0cf6c0L));
            }
          }
          // Zero or negative lengths skip decoding, so the builder stays empty and the result is
          // "".
          if (length > 0) {
            int step = decodeCounter + 99;
            int stepState = step % 128;
            decodeParity = stepState;
            int stepParity = step % 2;
            // Reading starts at start + length - 2 + the unmasked indexKey, plus one more on the
            // table path. It runs backwards, because the chaining loop reads each entry and then
            // decrements position.
            int position = start + length - 2 + (int) (indexKey ^ 0x3f7f3e75fc0cf6c0L);
            int extra;
            if (useBytes != 0) {
              stepState += 51;
              decodeCounter = stepState % 128;
              int extraParity = stepState % 2;
              extra = 1;
            } else {
              extra = 0;
            }
            decoder.position = position + extra;
            int chainKeyValue = chainKey;
            Object appended;
            try {
              // The helper receives (decoder, seed, chainKey, builder) and sets decoder.current to
              // the first char. That char is appended to the object the helper returns.
              Object[] args = new Object[4];
              args[3] = builder;
              args[2] = chainKeyValue;
              args[1] = seed;
              args[0] = decoder;
              Object method = ReflectionCache.methods.get(-1101221274);
              if (method == null) {
                int classId = (byte) KeyEvent.getModifierMetaStateMask() + 31;
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                Class type = (Class) ReflectionCache.resolveClass(classId,
                    (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 50075),
                    KeyEvent.keyCodeFromString("") + 3073);
                byte base = (byte) 0;
                byte arg = (byte) base;
                Object[] nameOut = new Object[1];
                decodeRemoveName(base, arg, (byte) arg, nameOut);
                String name = (String) nameOut[0];
                Class[] types = new Class[4];
                types[0] = Object.class;
                types[2] = types[1] = int.class;
                types[3] = Object.class;
                method = type.getMethod(name, types);
                ReflectionCache.methods.put(-1101221274, method);
              }
              appended = ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              failure = t;
              break decode;
            }
            ((StringBuilder) appended).append(decoder.current);
            // Each later char is previous + ((entry + delta) ^ mask), so every char depends on the
            // one before it. For example, previous 100, entry 5, delta -23 and mask 0 give (byte)
            // -18, and the next char is 82.
            decoder.previous = decoder.current;
            byte[] bytes = byteTable;
            if (bytes != null) {
              int copyStep = decodeParity + 107;
              decodeCounter = copyStep % 128;
              int size;
              byte[] converted;
              int index;
              if (copyStep % 2 != 0) {
                size = bytes.length;
                converted = new byte[size];
                index = 1;
              } else {
                size = bytes.length;
                converted = new byte[size];
                index = 0;
              }
              while (index < size) {
                int loopStep = decodeCounter + 19;
                decodeParity = loopStep % 128;
                if (loopStep % 2 == 0) {
                  converted[index] = (byte) (int) (bytes[index] ^ 0x3f7f3e75fc0cf6c0L);
                  continue;
                }
                converted[index] = (byte) (int) (bytes[index] ^ 0x3f7f3e75fc0cf6c0L);
                index++;
              }
              bytes = converted;
            }
            // hasBytes records whether byteTable exists. That, not useBytes, decides which table
            // the chaining loop reads.
            int hasBytes = bytes != null ? 1 : 0;
            decoder.count = 1;
            // count starts at 1 because the helper above produced the first char, so the loop adds
            // length - 1 more.
            while (decoder.count < length) {
              if (hasBytes != 0) {
                byte value = (byte) (int) (byteTable[decoder.position--]
                    ^ 0x3f7f3e75fc0cf6c0L);
                decoder.current = (char) (decoder.previous + ((byte) (value + delta) ^ mask));
              } else {
                short value = (short) (int) (shortTable[decoder.position--]
                    ^ 0x3f7f3e75fc0cf6c0L);
                decoder.current = (char) (decoder.previous + ((short) (value + delta) ^ mask));
              }
              builder.append(decoder.current);
              decoder.previous = decoder.current;
              decoder.count++;
            }
          }
          out[0] = builder.toString();
          return;
        }
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw FaceInfoDao_Impl.rethrow(cause);
        }
        throw FaceInfoDao_Impl.rethrow(failure);
      }

      private static void decodeRemoveName(short offsetArg, byte lengthArg, int valueArg, Object[] out) {
        // The first byte is 116 - valueArg, and the name has 3 * lengthArg + 1 bytes. For example,
        // (0, 0, 6) gives the single byte 110, and (0, 0, 1) gives 115.
        int position = offsetArg * 4 + 4;
        int value = 116 - valueArg;
        int length = lengthArg * 3 + 1;
        byte[] table = decodeTable;
        byte[] result = new byte[length];
        int index;
        // With no table, the start value becomes position + length and reading starts one entry
        // later. Either way, writing starts at index 0.
        if (table == null) {
          index = 0;
          value = position + length;
          position++;
        } else {
          index = 0;
        }
        // The byte is written before the length test, so a one-byte name returns without reading
        // the table.
        while (true) {
          result[index] = (byte) value;
          if (++index == length) {
            out[0] = new String(result, 0);
            return;
          }
          value += table[position];
          position++;
        }
      }

      static void initTables() {
        decodeTable = new byte[]{};
        decodeSeed = 144;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
      private static byte[] decodeTable;

      private static int decodeSeed;

      private static int decodeCounter;

      private static int decodeParity;

      private static int flowCounter;

      private static int flowParity;

      // Source chars for decodeDeleteQuery, read at offset + index in the branch that is usually
      // taken.
      private static char[] charTable;

      // Passed as the third argument to the combining helper together with the encoded char, its
      // index and the key char.
      private static long keyLong;

      static {
        initTables();
        decodeCounter = 0;
        decodeParity = 1;
        flowCounter = 0;
        flowParity = 1;
        charTable = new char[]{};
        keyLong = 6010259159278935620L;
      }

      @Override
      public String createQuery() {
        // Only length, key and offset reach the decoder, and the other framework calls here are
        // evaluated for nothing. For example, '0' is not found in an empty string, so indexOf
        // returns -1 and length becomes 27.
        int i = 2 % 2;
        int next = flowCounter + 5;
        flowParity = next % 128;
        int parity = next % 2;
        TextUtils.getTrimmedLength("");
        ViewConfiguration.getDoubleTapTimeout();
        ExpandableListView.getPackedPositionGroup(0L);
        int length = 26 - TextUtils.indexOf("", '0');
        char key = (char) View.resolveSizeAndState(0, 0, 0);
        int offset = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
        Object[] out = new Object[1];
        decodeDeleteQuery(length, key, offset, out);
        String sql = ((String) out[0]).intern();
        int after = flowParity + 105;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return sql;
      }

      // Decodes the delete-all statement from the character table.
      private static void decodeDeleteQuery(int length, char key, int offset, Object[] out) {
        int i = 2 % 2;
        LongDecoderState decoder = new LongDecoderState();
        long[] values = new long[length];
        // Stage one turns each source char into a long in values. Stage two narrows each long to a
        // char. Both stages use decoder.index and depend on helper 201148045 to advance it.
        decoder.index = 0;
        Throwable failure;
        decode: while (true) {
          if (decoder.index >= length) {
            char[] result = new char[length];
            decoder.index = 0;
            while (decoder.index < length) {
              // Narrowing keeps the low 16 bits of each long as the output char.
              result[decoder.index] = (char) (int) values[decoder.index];
              try {
                Object[] args = new Object[2];
                args[1] = decoder;
                args[0] = decoder;
                Object method = ReflectionCache.methods.get(201148045);
                if (method == null) {
                  long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                  Class type = (Class) ReflectionCache.resolveClass((currentThreadTimeMillis < -1L
                      ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 39,
                      (char) (ViewConfiguration.getEdgeSlop() >> 16),
                      ExpandableListView.getPackedPositionType(0L) + 696);
                  byte base = (byte) 0;
                  byte arg = (byte) base;
                  Object[] nameOut = new Object[1];
                  decodeDeleteName(base, arg, (byte) (arg + 1), nameOut);
                  method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                  ReflectionCache.methods.put(201148045, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                failure = t;
                break decode;
              }
              int step = decodeParity + 107;
              decodeCounter = step % 128;
              int stepParity = step % 2;
            }
            // The finished chars become the statement text returned through out[0].
            String query = new String(result);
            int next = decodeParity + 117;
            decodeCounter = next % 128;
            if (next % 2 != 0) {
              ((Object) null).hashCode();
              throw null;
            }
            out[0] = query;
            return;
          }
          int next = decodeCounter + 61;
          decodeParity = next % 128;
          if (next % 2 == 0) {
            int position = decoder.index;
            char c = charTable[offset / decoder.index];
            Long encoded;
            try {
              // Helper 113376761 converts the char to a boxed Long. The longValue() call unboxes
              // it, so a null result throws NullPointerException, which is caught as failure.
              Object[] args = {(int) c};
              Object method = ReflectionCache.methods.get(113376761);
              if (method == null) {
                int classId = TextUtils.indexOf("", '0') + 49;
                float maxVolume = AudioTrack.getMaxVolume();
                Class type = (Class) ReflectionCache.resolveClass(classId,
                    (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                    android.os.Process.getGidForName("") + 458);
                byte base = (byte) 0;
                byte arg = (byte) base;
                Object[] nameOut = new Object[1];
                decodeDeleteName(base, arg, (byte) arg, nameOut);
                method = type.getMethod((String) nameOut[0], int.class);
                ReflectionCache.methods.put(113376761, method);
              }
              encoded = (Long) ((Method) method).invoke(null, args);
              encoded.longValue();
            } catch (Throwable t) {
              failure = t;
              break;
            }
            long index = decoder.index;
            long keyValue = keyLong;
            long longValue;
            try {
              // The combining helper takes (encoded, index, keyLong, key) as three longs and an
              // int and returns the long stored at values[position].
              Object[] args = new Object[4];
              args[3] = (int) key;
              args[2] = keyValue;
              args[1] = index;
              args[0] = encoded;
              Object method = ReflectionCache.methods.get(-818487838);
              if (method == null) {
                int classId = View.MeasureSpec.getMode(0) + 38;
                char classKey = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 8389);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Class type = (Class) ReflectionCache.resolveClass(classId, classKey,
                    352 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                Class[] types = new Class[4];
                Class<Long> longType = long.class;
                types[0] = longType;
                types[1] = longType;
                types[2] = longType;
                types[3] = int.class;
                method = type.getMethod("", types);
                ReflectionCache.methods.put(-818487838, method);
              }
              longValue = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              failure = t;
              break;
            }
            // position was captured before any helper ran, so the value lands at the index being
            // processed even though the next helper moves decoder.index.
            values[position] = longValue;
            try {
              Object[] args = new Object[2];
              args[1] = decoder;
              args[0] = decoder;
              Object method = ReflectionCache.methods.get(201148045);
              if (method == null) {
                int classId = 40 - (ViewConfiguration.getLongPressTimeout() >> 16);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Class type = (Class) ReflectionCache.resolveClass(classId,
                    (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 696);
                byte base = (byte) 0;
                byte arg = (byte) base;
                Object[] nameOut = new Object[1];
                decodeDeleteName(base, arg, (byte) (arg + 1), nameOut);
                method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                ReflectionCache.methods.put(201148045, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable t) {
              failure = t;
            }
          } else {
            int position = decoder.index;
            char c = charTable[offset + decoder.index];
            Long encoded;
            try {
              Object[] args = {(int) c};
              Object method = ReflectionCache.methods.get(113376761);
              if (method == null) {
                int classId = KeyEvent.getDeadChar(0, 0) + 48;
                float minVolume = AudioTrack.getMinVolume();
                Class type = (Class) ReflectionCache.resolveClass(classId,
                    (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                    457 - KeyEvent.normalizeMetaState(0));
                byte base = (byte) 0;
                byte arg = (byte) base;
                Object[] nameOut = new Object[1];
                decodeDeleteName(base, arg, (byte) arg, nameOut);
                method = type.getMethod((String) nameOut[0], int.class);
                ReflectionCache.methods.put(113376761, method);
              }
              encoded = (Long) ((Method) method).invoke(null, args);
              encoded.longValue();
            } catch (Throwable t) {
              failure = t;
              break;
            }
            long index = decoder.index;
            long keyValue = keyLong;
            long longValue;
            try {
              Object[] args = new Object[4];
              args[3] = (int) key;
              args[2] = keyValue;
              args[1] = index;
              args[0] = encoded;
              Object method = ReflectionCache.methods.get(-818487838);
              if (method == null) {
                int classId = 38 - Drawable.resolveOpacity(0, 0);
                char classKey = (char) (8388 - ExpandableListView.getPackedPositionChild(0L));
                float maxVolume = AudioTrack.getMaxVolume();
                Class type = (Class) ReflectionCache.resolveClass(classId, classKey,
                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 350);
                Class[] types = new Class[4];
                Class<Long> longType = long.class;
                types[0] = longType;
                types[1] = longType;
                types[2] = longType;
                types[3] = int.class;
                method = type.getMethod("", types);
                ReflectionCache.methods.put(-818487838, method);
              }
              longValue = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              failure = t;
              break;
            }
            values[position] = longValue;
            try {
              Object[] args = new Object[2];
              args[1] = decoder;
              args[0] = decoder;
              Object method = ReflectionCache.methods.get(201148045);
              if (method == null) {
                Class type = (Class) ReflectionCache.resolveClass(TextUtils.indexOf("", "", 0, 0)
                    + 40, (char) (ViewConfiguration.getTapTimeout() >> 16),
                    696 - KeyEvent.normalizeMetaState(0));
                byte base = (byte) 0;
                byte arg = (byte) base;
                Object[] nameOut = new Object[1];
                decodeDeleteName(base, arg, (byte) (arg + 1), nameOut);
                method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                ReflectionCache.methods.put(201148045, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable t) {
              failure = t;
            }
          }
          break;
        }
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw FaceInfoDao_Impl.rethrow(cause);
        }
        throw FaceInfoDao_Impl.rethrow(failure);
      }

      private static void decodeDeleteName(short offsetArg, int lengthArg, int valueArg, Object[] out) {
        // The first byte is 101 - 4 * valueArg, and the name has 1 - 4 * lengthArg bytes. For
        // example, (0, 0, 1) gives the single byte 97, and (0, 0, 0) gives 101.
        int position = offsetArg * 2 + 4;
        byte[] table = decodeTable;
        int value = 101 - valueArg * 4;
        int length = 1 - lengthArg * 4;
        byte[] result = new byte[length];
        int index;
        if (table == null) {
          int start = position;
          position++;
          value += start;
          index = 0;
        } else {
          index = 0;
        }
        // As in the other name decoders, the byte is written before the length test, so a
        // single-byte name never reads the table.
        while (true) {
          int nextIndex = index + 1;
          result[index] = (byte) value;
          if (nextIndex == length) {
            out[0] = new String(result, 0);
            return;
          }
          byte delta = table[position];
          position++;
          value += delta;
          index = nextIndex;
        }
      }

      static void initTables() {
        decodeTable = new byte[]{};
        decodeSeed = 223;
      }
    };
  }

  @Override
  public final Completable addFaceInfo(final FaceInfo faceInfo) {
    int i = 2 % 2;
    Completable fromCallable = Completable.fromCallable(new Callable<Void>() {
      // These counters are static in the anonymous class, so every callable created by addFaceInfo
      // shares them.
      private static int nextState = 1;

      private static int state;

      @Override
      public Void call() throws Exception {
        int i = 2 % 2;
        int next = state + 61;
        nextState = next % 128;
        if (next % 2 == 0) {
          insertRow();
          ((Object) null).hashCode();
          throw null;
        }
        return insertRow();
      }

      private Void insertRow() throws Exception {
        int i = 2 % 2;
        int next = nextState + 103;
        state = next % 128;
        int parity = next % 2;
        // setTransactionSuccessful runs only after the insert returns, and endTransaction in
        // finally either commits the insert or, when insert threw, rolls it back.
        FaceInfoDao_Impl.this.database.beginTransaction();
        try {
          // Uses the adapter's decoded INSERT text and bindValues, so the four FaceInfo fields map
          // to parameters 1 to 4.
          FaceInfoDao_Impl.this.insertionAdapter.insert(faceInfo);
          FaceInfoDao_Impl.this.database.setTransactionSuccessful();
        } finally {
          FaceInfoDao_Impl.this.database.endTransaction();
        }
        int after = state + 37;
        nextState = after % 128;
        if (after % 2 == 0) {
          int trap = 72 / 0;
        }
        return null;
      }
    });
    int next = flowParity + 29;
    flowCounter = next % 128;
    int parity = next % 2;
    return fromCallable;
  }

  @Override
  public final Completable setFaceInfos(final List<FaceInfo> faceInfos) {
    int i = 2 % 2;
    Completable fromCallable = Completable.fromCallable(new Callable<Void>() {
      private static int nextState = 1;

      private static int state;

      @Override
      public Void call() throws Exception {
        int i = 2 % 2;
        int next = state + 69;
        nextState = next % 128;
        Void result;
        if (next % 2 == 0) {
          result = insertAll();
          int trap = 65 / 0;
        } else {
          result = insertAll();
        }
        int after = state + 91;
        nextState = after % 128;
        int afterParity = after % 2;
        return result;
      }

      private Void insertAll() throws Exception {
        try {
          int i = 2 % 2;
          int next = nextState + 61;
          state = next % 128;
          Throwable failure;
          if (next % 2 == 0) {
            FaceInfoDao_Impl.this.database.beginTransaction();
            try {
              // The catch ends the transaction before rethrowing, so a failed insert is rolled
              // back because setTransactionSuccessful was never reached.
              FaceInfoDao_Impl.this.insertionAdapter.insert(faceInfos);
              FaceInfoDao_Impl.this.database.setTransactionSuccessful();
            } catch (Throwable t) {
              failure = t;
              FaceInfoDao_Impl.this.database.endTransaction();
              throw failure;
            }
            // endTransaction is reached here only after setTransactionSuccessful, so it commits
            // the batch.
            FaceInfoDao_Impl.this.database.endTransaction();
          } else {
            FaceInfoDao_Impl.this.database.beginTransaction();
            try {
              FaceInfoDao_Impl.this.insertionAdapter.insert(faceInfos);
              FaceInfoDao_Impl.this.database.setTransactionSuccessful();
            } catch (Throwable t) {
              failure = t;
              FaceInfoDao_Impl.this.database.endTransaction();
              throw failure;
            }
            FaceInfoDao_Impl.this.database.endTransaction();
            int trap = 55 / 0;
          }
          int after = nextState + 125;
          state = after % 128;
          if (after % 2 != 0) {
            int trap = 4 / 0;
          }
          return null;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      // Throws the given Throwable unchanged. T is inferred as an unchecked type at the call site,
      // so checked exceptions pass through without a throws clause.
      private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    });
    int next = flowCounter + 87;
    flowParity = next % 128;
    if (next % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return fromCallable;
  }

  @Override
  public final Completable removeFaceInfo(final String id) {
    int i = 2 % 2;
    Completable fromCallable = Completable.fromCallable(new Callable<Void>() {
      private static int nextState = 1;

      private static int state;

      @Override
      public Void call() throws Exception {
        int i = 2 % 2;
        int next = nextState + 49;
        state = next % 128;
        int parity = next % 2;
        Void result = removeRow();
        int after = nextState + 117;
        state = after % 128;
        int afterParity = after % 2;
        return result;
      }

      private Void removeRow() throws Exception {
        int i = 2 % 2;
        // Acquiring the shared statement compiles the decoded delete SQL on first use, and later
        // calls reuse the compiled statement.
        SupportSQLiteStatement statement = FaceInfoDao_Impl.this.removeStatement.acquire();
        String value = id;
        if (value == null) {
          int next = state + 75;
          nextState = next % 128;
          if (next % 2 == 0) {
            statement.bindNull(0);
          } else {
            statement.bindNull(1);
          }
          int after = nextState + 101;
          state = after % 128;
          int afterParity = after % 2;
        } else {
          // A non-null id is bound to parameter 1, the only parameter of the decoded statement.
          statement.bindString(1, value);
        }
        FaceInfoDao_Impl.this.database.beginTransaction();
        try {
          // The affected row count is discarded, so removing an id that does not exist still
          // completes normally.
          statement.executeUpdateDelete();
          FaceInfoDao_Impl.this.database.setTransactionSuccessful();
        } finally {
          FaceInfoDao_Impl.this.database.endTransaction();
          // Release comes after endTransaction in finally, so the statement returns to the holder
          // whether the delete committed or threw.
          FaceInfoDao_Impl.this.removeStatement.release(statement);
        }
        return null;
      }
    });
    int next = flowCounter + 35;
    flowParity = next % 128;
    int parity = next % 2;
    return fromCallable;
  }

  @Override
  public final Completable deleteFaceInfos() {
    int i = 2 % 2;
    Completable fromCallable = Completable.fromCallable(new Callable<Void>() {
      private static int state;

      private static int nextState = 1;

      @Override
      public Void call() throws Exception {
        int i = 2 % 2;
        int next = state + 3;
        nextState = next % 128;
        int parity = next % 2;
        Void result = deleteRows();
        if (parity == 0) {
          int trap = 32 / 0;
        }
        return result;
      }

      private Void deleteRows() throws Exception {
        int i = 2 % 2;
        int next = nextState + 111;
        state = next % 128;
        int parity = next % 2;
        // No parameter is bound, because the decoded delete-all text takes none.
        SupportSQLiteStatement statement = FaceInfoDao_Impl.this.deleteAllStatement.acquire();
        FaceInfoDao_Impl.this.database.beginTransaction();
        try {
          statement.executeUpdateDelete();
          FaceInfoDao_Impl.this.database.setTransactionSuccessful();
        } finally {
          FaceInfoDao_Impl.this.database.endTransaction();
          // Releasing in finally lets the next deleteFaceInfos call reuse the compiled statement
          // even after a failure.
          FaceInfoDao_Impl.this.deleteAllStatement.release(statement);
        }
        int after = state + 11;
        nextState = after % 128;
        if (after % 2 == 0) {
          throw null;
        }
        return null;
      }
    });
    int next = flowParity + 33;
    flowCounter = next % 128;
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return fromCallable;
  }

  private static Object queryAllFaceInfos(Object[] args) {
    // The DAO instance arrives as args[0] because the call is routed through invokeGetFaceInfos.
    final FaceInfoDao_Impl impl = (FaceInfoDao_Impl) args[0];
    int i = 2 % 2;
    ExpandableListView.getPackedPositionType(0L);
    ViewConfiguration.getMaximumDrawingCacheSize();
    // The seed and key derived here select how decryptString decodes the SELECT text. The two
    // framework calls above them have no effect on the result.
    int seed = -1124236123 - (ViewConfiguration.getEdgeSlop() >> 16);
    char key = (char) (ExpandableListView.getPackedPositionGroup(0L) + 58569);
    Object[] out = new Object[1];
    decryptString(seed, key, "",
        "", "", out);
    // The query is acquired with zero arguments, because the SELECT returns all rows.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 0);
    Maybe maybe = Maybe.fromCallable(new Callable<List<FaceInfo>>() {
      @Override
      public List<FaceInfo> call() throws Exception {
        // DBUtil.query is called with maybeCopy false and no cancellation signal. The cursor is
        // closed in finally, even when row mapping throws.
        Cursor cursor = DBUtil.query(impl.database, query, false, null);
        try {
          // The list is sized from the row count. An empty table yields an empty list, which the
          // Maybe emits as a success value rather than as completion.
          List<FaceInfo> list = new ArrayList<>(cursor.getCount());
          // Columns are read by position in table order.
          while (cursor.moveToNext()) {
            long faceInfoId = cursor.getLong(0);
            String templateId = cursor.isNull(1) ? null : cursor.getString(1);
            String faceTemplate = cursor.isNull(2) ? null : cursor.getString(2);
            String customerUUID = cursor.isNull(3) ? null : cursor.getString(3);
            list.add(new FaceInfo(faceInfoId, templateId, faceTemplate, customerUUID));
          }
          return list;
        } finally {
          cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query goes back to RoomSQLiteQuery's pool only when the callable is finalized, so it
        // stays usable for every re-subscription until then.
        query.release();
      }
    });
    int next = flowParity + 55;
    flowCounter = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return maybe;
  }

  @Override
  public final Maybe<List<FaceInfo>> getFaceInfos() {
    // The instance is wrapped in an array for invokeGetFaceInfos. The three int arguments are not
    // read on that path.
    return (Maybe) invokeGetFaceInfos(new Object[]{this}, -1256781713, 1256781713, System.identityHashCode(this));
  }

  @Override
  public final Maybe<List<FaceInfo>> getFaceInfosByCustomerUUID(String customerUUID) {
    int i = 2 % 2;
    SystemClock.elapsedRealtime();
    android.os.Process.getGidForName("");
    float complexToFloat = TypedValue.complexToFloat(0);
    // These two values feed decryptString to produce the SELECT text filtered by customer UUID.
    int seed = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 229390775;
    char key = (char) (35977 - TextUtils.lastIndexOf("", '0', 0));
    Object[] out = new Object[1];
    decryptString(seed, key, "",
        "", "", out);
    // The query is acquired with one argument slot for the customer UUID.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 1);
    if (customerUUID == null) {
      int next = flowCounter + 75;
      flowParity = next % 128;
      if (next % 2 == 0) {
        query.bindNull(0);
      } else {
        query.bindNull(1);
      }
    } else {
      // A non-null UUID is bound to parameter 1.
      query.bindString(1, customerUUID);
    }
    Maybe maybe = Maybe.fromCallable(new Callable<List<FaceInfo>>() {
      private static int decodeCounter;

      private static int decodeParity = 1;

      private static int state;

      // XORed with 0xe4c7be820403f3fcL and then applied to each long produced by
      // decodeColumnName's first stage.
      private static long columnKey = -4018410642068820565L;

      private static int nextState = 1;

      // Decodes a column name with the given key.
      private static void decodeColumnName(String source, int key, Object[] out) {
        int i = 2 % 2;
        char[] chars = (char[]) (source != null ? source.toCharArray() : source);
        KeyedDecoderState decoder = new KeyedDecoderState();
        // key is stored in the decoder state before the loop, so the per-char helper can read it.
        decoder.key = key;
        int length = chars.length;
        long[] values = new long[length];
        decoder.index = 0;
        Throwable failure;
        while (true) {
          if (decoder.index >= chars.length) {
            char[] result = new char[length];
            decoder.index = 0;
            while (true) {
              if (decoder.index >= chars.length) {
                out[0] = new String(result);
                return;
              }
              int next = decodeParity + 5;
              decodeCounter = next % 128;
              if (next % 2 != 0) {
                result[decoder.index] = (char) (int) values[decoder.index];
                try {
                  Object[] args = new Object[2];
                  args[1] = decoder;
                  args[0] = decoder;
                  Object method = ReflectionCache.methods.get(-118743560);
                  if (method == null) {
                    int classId = 46 - TextUtils.indexOf("", "");
                    float complexToFloat = TypedValue.complexToFloat(0);
                    method = ((Class) ReflectionCache.resolveClass(classId,
                        (char) (50260
                        - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                        3284 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                        .getMethod("", Object.class, Object.class);
                    ReflectionCache.methods.put(-118743560, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                  failure = t;
                  break;
                }
                int trap = 9 / 0;
                continue;
              }
              result[decoder.index] = (char) (int) values[decoder.index];
              try {
                Object[] args = new Object[2];
                args[1] = decoder;
                args[0] = decoder;
                Object method = ReflectionCache.methods.get(-118743560);
                if (method == null) {
                  method = ((Class) ReflectionCache.resolveClass(46
                      - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                      (char) (50260 - View.combineMeasuredStates(0, 0)),
                      (ViewConfiguration.getTapTimeout() >> 16) + 3284))
                      .getMethod("", Object.class, Object.class);
                  ReflectionCache.methods.put(-118743560, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                failure = t;
                break;
              }
            }
            break;
          }
          int next = decodeParity + 3;
          decodeCounter = next % 128;
          int parity = next % 2;
          int position = decoder.index;
          // Each source char goes to helper -2029256395 with the decoder as its other two
          // arguments. The returned long is unmasked with the column key and stored at the current
          // position.
          char c = chars[decoder.index];
          long longValue;
          try {
            Object[] args = new Object[3];
            args[2] = decoder;
            args[1] = decoder;
            args[0] = (int) c;
            Object method = ReflectionCache.methods.get(-2029256395);
            if (method == null) {
              float maxVolume = AudioTrack.getMaxVolume();
              int classId = 69 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
              char classKey = (char) (42385 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
              method = ((Class) ReflectionCache.resolveClass(classId, classKey,
                  390 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                  .getMethod("", int.class, Object.class, Object.class);
              ReflectionCache.methods.put(-2029256395, method);
            }
            // The cast unboxes the helper's Long result, so a null result would throw
            // NullPointerException inside the try and be caught as failure.
            longValue = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable t) {
            failure = t;
            break;
          }
          // The stored long still needs narrowing, and the second stage converts it to a char.
          values[position] = longValue ^ (columnKey ^ 0xe4c7be820403f3fcL);
          try {
            Object[] args = new Object[2];
            args[1] = decoder;
            args[0] = decoder;
            Object method = ReflectionCache.methods.get(-118743560);
            if (method == null) {
              method = ((Class) ReflectionCache.resolveClass(TextUtils.getTrimmedLength("") + 46,
                  (char) (50308 - AndroidCharacter.getMirror('0')),
                  3283 - (byte) KeyEvent.getModifierMetaStateMask()))
                  .getMethod("", Object.class, Object.class);
              ReflectionCache.methods.put(-118743560, method);
            }
            ((Method) method).invoke(null, args);
            continue;
          } catch (Throwable t) {
            failure = t;
          }
          break;
        }
        // The failure is unwrapped from InvocationTargetException when it has a cause, as in the
        // other decoders.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw FaceInfoDao_Impl.rethrow(cause);
        }
        throw FaceInfoDao_Impl.rethrow(failure);
      }

      @Override
      public List<FaceInfo> call() throws Exception {
        int i = 2 % 2;
        int next = state + 21;
        nextState = next % 128;
        if (next % 2 == 0) {
          getFaceInfoList();
          ((Object) null).hashCode();
          throw null;
        }
        return getFaceInfoList();
      }

      // Column names are decoded and resolved once per run, so each row is then read by index.
      // getColumnIndexOrThrow throws IllegalArgumentException when a decoded name is not a column
      // of the result.
      private List<FaceInfo> getFaceInfoList() throws Exception {
        try {
          int i = 2 % 2;
          Cursor cursor = DBUtil.query(FaceInfoDao_Impl.this.database, query,
              false, null);
          int idIndex;
          int templateIdIndex;
          int faceTemplateIndex;
          int customerUUIDIndex;
          List<FaceInfo> list;
          Throwable failure;
          try {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int idKey = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 4787;
            Object[] idName = new Object[1];
            decodeColumnName("", idKey, idName);
            idIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) idName[0]).intern());
            int templateIdKey = ExpandableListView.getPackedPositionChild(0L) + 43452;
            Object[] templateIdName = new Object[1];
            decodeColumnName("", templateIdKey, templateIdName);
            templateIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) templateIdName[0]).intern());
            int faceTemplateKey = 50177 - TextUtils.getCapsMode("", 0, 0);
            Object[] faceTemplateName = new Object[1];
            decodeColumnName("", faceTemplateKey, faceTemplateName);
            faceTemplateIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) faceTemplateName[0]).intern());
            int customerUUIDKey = 64439 - (ViewConfiguration.getPressedStateDuration() >> 16);
            Object[] customerUUIDName = new Object[1];
            decodeColumnName("", customerUUIDKey, customerUUIDName);
            customerUUIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) customerUUIDName[0]).intern());
            list = new ArrayList<>(cursor.getCount());
          } catch (Throwable t) {
            failure = t;
            // If resolving the columns fails, the cursor is closed before the failure is rethrown.
            cursor.close();
            throw failure;
          }
          while (true) {
            rows: {
              long faceInfoId;
              String templateId;
              templateRead: {
                try {
                  // When no row is left, the loop leaves the rows block, closes the cursor, and
                  // returns the list.
                  if (!cursor.moveToNext()) {
                    break rows;
                  }
                  // The id is read as a long, and SQL NULL would read as 0 because it is not
                  // checked here.
                  faceInfoId = cursor.getLong(idIndex);
                  // A non-null template id is read and the null branch is skipped. A NULL column
                  // leaves templateId null.
                  if (!cursor.isNull(templateIdIndex)) {
                    templateId = cursor.getString(templateIdIndex);
                    break templateRead;
                  }
                } catch (Throwable t) {
                  failure = t;
                  break;
                }
                int next = state + 93;
                nextState = next % 128;
                int parity = next % 2;
                try {
                  if (parity == 0) {
                    int trap = 80 / 0;
                  }
                  templateId = null;
                } catch (Throwable t) {
                  failure = t;
                  break;
                }
              }
              String faceTemplate;
              String uuid;
              uuidRead: {
                uuidNull: {
                  try {
                    // faceTemplate maps SQL NULL to Java null. customerUUID does the same through
                    // the labelled uuidNull block.
                    faceTemplate = cursor.isNull(faceTemplateIndex) ? null
                        : cursor.getString(faceTemplateIndex);
                    if (cursor.isNull(customerUUIDIndex)) {
                      break uuidNull;
                    }
                    uuid = cursor.getString(customerUUIDIndex);
                  } catch (Throwable t) {
                    failure = t;
                    break;
                  }
                  int next = nextState + 99;
                  state = next % 128;
                  int parity = next % 2;
                  try {
                    break uuidRead;
                  } catch (Throwable t) {
                    failure = t;
                    break;
                  }
                }
                int next = nextState + 49;
                state = next % 128;
                int parity = next % 2;
                try {
                  if (parity != 0) {
                    int trap = 57 / 0;
                  }
                  uuid = null;
                } catch (Throwable t) {
                  failure = t;
                  break;
                }
              }
              try {
                // The constructor order (id, templateId, faceTemplate, uuid) matches the column
                // order bound in bindValues.
                list.add(new FaceInfo(faceInfoId, templateId, faceTemplate, uuid));
                continue;
              } catch (Throwable t) {
                failure = t;
                break;
              }
            }
            cursor.close();
            return list;
          }
          // A failure while reading a row closes the cursor before the exception is rethrown
          // through rethrow.
          cursor.close();
          throw failure;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      @Override
      protected void finalize() {
        int i = 2 % 2;
        int next = state + 11;
        nextState = next % 128;
        int parity = next % 2;
        // The query returns to Room's pool when this callable is finalized, so it stays bound and
        // reusable until then.
        query.release();
        int after = nextState + 35;
        state = after % 128;
        int afterParity = after % 2;
      }

      private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    });
    int next = flowParity + 43;
    flowCounter = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return maybe;
  }

  @Override
  public final Maybe<String> getCustomerUUID(String templateId) {
    int i = 2 % 2;
    int next = flowParity + 33;
    flowCounter = next % 128;
    RoomSQLiteQuery query;
    bind: {
      if (next % 2 != 0) {
        Gravity.getAbsoluteGravity(1, 1);
        ViewConfiguration.getEdgeSlop();
        int seed = -653094020 / (KeyEvent.getMaxKeyCode() >> 127);
        char key = (char) (ViewConfiguration.getMaximumFlingVelocity() * 42);
        Object[] out = new Object[1];
        decryptString(seed, key, "",
            "", "", out);
        // The query is acquired with one argument slot for the template id.
        query = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 1);
        if (templateId != null) {
          query.bindString(1, templateId);
          break bind;
        }
      } else {
        Gravity.getAbsoluteGravity(0, 0);
        ViewConfiguration.getEdgeSlop();
        int seed = -653094020 - (KeyEvent.getMaxKeyCode() >> 16);
        char key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] out = new Object[1];
        decryptString(seed, key, "",
            "", "", out);
        query = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 1);
        if (templateId != null) {
          query.bindString(1, templateId);
          break bind;
        }
      }
      int step = flowCounter + 107;
      flowParity = step % 128;
      int parity = step % 2;
      // A null template id is bound as SQL NULL at parameter 1.
      query.bindNull(1);
      int after = flowParity + 47;
      flowCounter = after % 128;
      int afterParity = after % 2;
    }
    final RoomSQLiteQuery uuidQuery = query;
    // Maybe.fromCallable completes empty when the callable returns null, so a missing row or a
    // NULL UUID gives an empty Maybe rather than an error.
    return Maybe.fromCallable(new Callable<String>() {
      private static int nextState = 1;

      private static int state;

      @Override
      public String call() throws Exception {
        int i = 2 % 2;
        int next = state + 47;
        nextState = next % 128;
        int parity = next % 2;
        String uuid = readUuid();
        int after = state + 15;
        nextState = after % 128;
        int afterParity = after % 2;
        return uuid;
      }

      private String readUuid() throws Exception {
        try {
          int i = 2 % 2;
          RoomDatabase db = FaceInfoDao_Impl.this.database;
          RoomSQLiteQuery statement = uuidQuery;
          String uuid = null;
          Cursor cursor = DBUtil.query(db, statement, false, null);
          read: {
            missing: {
              Throwable failure;
              try {
                // Only the first row is read. No row, or a NULL in column 0, leaves uuid null.
                if (!cursor.moveToFirst()) {
                  break missing;
                }
                if (cursor.isNull(0)) {
                  break missing;
                }
              } catch (Throwable t) {
                failure = t;
                cursor.close();
                throw failure;
              }
              int next = nextState + 111;
              state = next % 128;
              int parity = next % 2;
              try {
                // Column 0 is the single column the decoded query selects.
                uuid = cursor.getString(0);
                break read;
              } catch (Throwable t) {
                failure = t;
              }
              cursor.close();
              throw failure;
            }
            int next = nextState + 43;
            state = next % 128;
            int parity = next % 2;
          }
          // The cursor is closed after a normal read and also after a miss. The failure paths
          // above close it themselves before rethrowing.
          cursor.close();
          return uuid;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      @Override
      protected void finalize() {
        int i = 2 % 2;
        int next = nextState + 123;
        state = next % 128;
        if (next % 2 != 0) {
          uuidQuery.release();
          ((Object) null).hashCode();
          throw null;
        }
        // The query is released back to Room's pool when the callable is finalized.
        uuidQuery.release();
      }

      private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    });
  }

  /**
   * Throws the given Throwable unchanged. T is inferred as an unchecked type at each call site, so
   * checked exceptions need no throws clause, and the RuntimeException return type lets callers
   * write throw rethrow(x).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
