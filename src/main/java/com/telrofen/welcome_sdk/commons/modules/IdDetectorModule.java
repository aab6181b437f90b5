/*
 * Supplies, through Dagger, the application-scoped recognition kit and an Observable that builds
 * that kit on an IO thread and delivers it on the main thread. The kit provider picks external or
 * internal app storage and checks a model version stored in SharedPreferences. It then copies the
 * bundled raw model into place and builds the kit, and on an update it records the new version and
 * deletes older model files. Every file name, preference key, version and log text is produced at
 * run time by decodeString or decodeSeeded, which call helper methods through reflection and keep
 * them in a shared cache. Static counters, stepped modulo 128 by nearly every method, choose some
 * branches by parity, and the static initializer must load the keys before any decoding runs.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.core_light.R;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.recogkitandroid.RecogKitInitException;
import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.MetadataSource;
import com.telrofen.welcome_sdk.SeededDecodeCursor;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Method;

import timber.log.Timber;

@Module
public class IdDetectorModule {

  /**
   * Byte source for decodeBytes; every call in this class passes start 0, so the loop returns
   * before any entry is read.
   */
  private static byte[] byteTable = null;
  private static int byteMask = 0;
  /**
   * The four key chars feed the two mixing steps of each decodeString round, keyD and keyC through
   * a 64-bit XOR and keyB and keyE directly.
   */
  private static char keyC;
  private static char keyB;
  private static char keyD;
  /**
   * Passed with every shifted char to the reflective mixer in decodeSeeded.
   */
  private static int keySeed;
  private static char keyE;
  /**
   * Step counters shared by the decode methods; each update adds a constant to the other counter
   * and keeps the remainder mod 128, so the values stay in 0..127.
   */
  private static int decodeState;
  private static int decodeStateNext;
  /**
   * Counters of the same kind shared by the provider methods, whose parity picks between
   * alternative branches.
   */
  private static int flowState;
  private static int flowStateNext;
  private static final String ID_CAPTURE_MODEL_FILENAME;

  static {
    // Order matters: the keys and counters must hold their values before decodeString runs,
    // because its rounds read keyB through keyE and step the counters.
    initTables();
    decodeState = 0;
    decodeStateNext = 1;
    flowState = 0;
    flowStateNext = 1;
    initKeys();
    Object[] fileName = new Object[1];
    // View.getDefaultSize(0, 0) is in UNSPECIFIED mode and returns the size 0, so the requested
    // length is 39.
    decodeString("", View.getDefaultSize(0, 0) + 39, fileName);
    ID_CAPTURE_MODEL_FILENAME = ((String) fileName[0]).intern();
    // Leaves flowState as (flowStateNext + 113) mod 128, which is 114 when flowStateNext starts at
    // 1.
    int step = flowStateNext + 113;
    flowState = step % 128;
  }

  @Provides
  @ApplicationScope
  IdCaptureKitAndroid providesIdCaptureKit(Application context, SharedPreferences sharedPreferences) {
    // Leaves four cores free for the rest of the app but never goes below two threads; 8 cores
    // give 4, and 4 or fewer cores give 2.
    final int numThreads = Math.max(Runtime.getRuntime().availableProcessors() - 4, 2);
    Object[] threadsFormat = new Object[1];
    decodeString("", 14 - ExpandableListView.getPackedPositionGroup(0L), threadsFormat);
    // The decoded text is a format pattern for Timber, which fills in the thread count.
    Timber.d(((String) threadsFormat[0]).intern(), numThreads);

    final File targetDirectory;
    // Stores the model on external app storage only while it is mounted, and falls back to the
    // internal files directory otherwise.
    if (FileUtils.isMounted()) {
      int step = flowStateNext + 71;
      flowState = step % 128;
      if (step % 2 != 0) {
        context.getExternalFilesDir(null);
        throw null;
      }
      targetDirectory = context.getExternalFilesDir(null);
    } else {
      targetDirectory = context.getFilesDir();
    }

    // Computed before the copy so that copyRawResourceIfMissing can also replace a file that
    // exists but belongs to an older version.
    final boolean idCaptureModelUpdateNeeded = isIdCaptureModelUpdateNeeded(sharedPreferences);
    Object[] modelFileName = new Object[1];
    decodeString("", 39 - (ViewConfiguration.getDoubleTapTimeout() >> 16), modelFileName);
    // The same decoded name is later matched against the files that onIdCaptureModelUpdated and
    // the install-size branch delete, so all three must stay in step.
    File modelFile = FileUtils.copyRawResourceIfMissing(context, targetDirectory, ((String) modelFileName[0]).intern(), R.raw.id_segmentation_v1_1_0_f16, idCaptureModelUpdateNeeded);

    IdCaptureKitAndroid kit = null;
    // If the copy left no file, the kit is never built and the method returns null.
    if (modelFile.exists()) {
      try {
        // The two float arguments go straight to the native kit constructor, which throws
        // RecogKitInitException when it cannot load the model.
        kit = new IdCaptureKitAndroid(modelFile.getPath(), 0.7f, 0.8f);
        kit.setNumThreads(numThreads, 0);
        // The new version is recorded only after the kit loaded from the new file, so a failed
        // load leaves the old version in preferences and the check repeats on the next launch.
        if (idCaptureModelUpdateNeeded) {
          int step = flowState + 99;
          flowStateNext = step % 128;
          onIdCaptureModelUpdated(sharedPreferences, targetDirectory);
        }
        // With install-size optimization off, the kit is returned at once and no file is deleted.
        if (!IncodeWelcome.getInstance().isEnabledInstallSizeOptimization()) {
          return kit;
        }
        int step = flowState + 23;
        flowStateNext = step % 128;
        Object[] deletedFileName = new Object[1];
        decodeString("", 39 - (ViewConfiguration.getScrollDefaultDelay() >> 16), deletedFileName);
        // Deletion runs after the kit has loaded, so the kit no longer reads this file from disk
        // when it is removed.
        boolean deleted = FileUtils.deleteFile(targetDirectory, ((String) deletedFileName[0]).intern());
        int rotation = 32 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int length = 57 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int offset = (ViewConfiguration.getTouchSlop() >> 8) + 134;
        Object[] deletedFormat = new Object[1];
        // Rotation 32, length 57 and offset 134 when the shifted timeout and touch-slop values are
        // zero, as they are for normal small readings.
        decodeSeeded(rotation, "", length, true, offset, deletedFormat);
        Timber.d(((String) deletedFormat[0]).intern(), deleted);
        return kit;
      } catch (RecogKitInitException e) {
        int rotation = ExpandableListView.getPackedPositionChild(0L) + 10;
        int length = 33 - (ViewConfiguration.getLongPressTimeout() >> 16);
        int offset = TextUtils.indexOf("", '0') + 137;
        Object[] errorMessage = new Object[1];
        decodeSeeded(rotation, "", length, true, offset, errorMessage);
        Timber.e(e, ((String) errorMessage[0]).intern());
      }
    }

    // Reached with null when the model file is missing or the kit failed to build.
    return kit;
  }

  /**
   * Defers building the kit until something subscribes: the Lazy is resolved inside fromCallable,
   * so the file copy and native load run on the IO scheduler and the result arrives on the Android
   * main thread. Because the kit binding is application-scoped, later get calls on the Lazy return
   * the same instance.
   */
  @Provides
  @ApplicationScope
  Observable<IdCaptureKitAndroid> providesIdCaptureKitObservable(Lazy<IdCaptureKitAndroid> idCaptureKitAndroidLazy) {
    int step = flowState + 91;
    flowStateNext = step % 128;
    if (step % 2 == 0) {
      Observable.fromCallable(() -> {
        int callStep = flowState + 93;
        flowStateNext = callStep % 128;
        int callParity = callStep % 2;
        IdCaptureKitAndroid kit = idCaptureKitAndroidLazy.get();
        if (callParity == 0) {
          throw null;
        }
        int nextStep = flowStateNext + 11;
        flowState = nextStep % 128;
        return kit;
      }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      ((Object) null).hashCode();
      throw null;
    }
    // Each subscription calls Lazy.get again, but the scoped binding means only the first call
    // does the heavy work.
    Observable<IdCaptureKitAndroid> observable = Observable.fromCallable(() -> {
      int callStep = flowState + 93;
      flowStateNext = callStep % 128;
      int callParity = callStep % 2;
      IdCaptureKitAndroid kit = idCaptureKitAndroidLazy.get();
      if (callParity == 0) {
        throw null;
      }
      int nextStep = flowStateNext + 11;
      flowState = nextStep % 128;
      return kit;
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    int nextStep = flowStateNext + 113;
    flowState = nextStep % 128;
    if (nextStep % 2 != 0) {
      int trap = 25 / 0;
    }
    return observable;
  }

  /**
   * Returns false whenever the stored version matches the current one, ignoring case. A missing
   * preference reads as the decoded fallback, so a first install also counts as a mismatch. On a
   * mismatch, the result is the parity of the stepped counter.
   */
  private boolean isIdCaptureModelUpdateNeeded(SharedPreferences sharedPreferences) {
    int step = flowStateNext + 79;
    flowState = step % 128;
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    Object[] version = new Object[1];
    // The zoom-controls timeout is positive on normal devices, so its signum adds 1 and the
    // requested length is 6.
    decodeString("", (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 5, version);
    String currentVersion = ((String) version[0]).intern();
    Object[] key = new Object[1];
    decodeString("", 19 - ExpandableListView.getPackedPositionGroup(0L), key);
    String versionKey = ((String) key[0]).intern();
    Object[] fallback = new Object[1];
    decodeString("", TextUtils.getOffsetBefore("", 0) + 2, fallback);
    // The comparison ignores case, so a stored value that differs only in letter case still counts
    // as current.
    if (!currentVersion.equalsIgnoreCase(sharedPreferences.getString(versionKey, ((String) fallback[0]).intern()))) {
      int nextStep = flowStateNext + 31;
      flowState = nextStep % 128;
      return nextStep % 2 == 0;
    }
    return false;
  }

  /**
   * Must run only after the new model loaded. It reads the version written by an earlier run,
   * deletes the model file that version left behind, and then overwrites the preference with the
   * current version, so the next check sees no update.
   */
  private void onIdCaptureModelUpdated(SharedPreferences sharedPreferences, File targetDirectory) {
    float origin = PointF.length(0.0F, 0.0F);
    Object[] key = new Object[1];
    decodeString("", (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1) + 19, key);
    String versionKey = ((String) key[0]).intern();
    Object[] fallback = new Object[1];
    decodeString("", 2 - ExpandableListView.getPackedPositionType(0L), fallback);
    // The same key and fallback as in isIdCaptureModelUpdateNeeded, so a fresh install gets the
    // fallback value and falls into the default case, which deletes nothing.
    String lastInstalledVersion = sharedPreferences.getString(versionKey, ((String) fallback[0]).intern());

    // String switch over the previously installed model version
    int hashCode = lastInstalledVersion.hashCode();
    int modelCase;
    // The hash only narrows the candidates; equals must still confirm the match, because two
    // different strings can share a hash code and a collision would otherwise delete the wrong
    // file.
    if (hashCode == -869133439) {
      Object[] candidate = new Object[1];
      decodeString("", 6 - Color.red(0), candidate);
      if (!lastInstalledVersion.equals(((String) candidate[0]).intern())) {
        modelCase = -1;
      } else {
        // For this stored version the counter's parity chooses whether case 2 or case 3 picks the
        // file to delete.
        int step = flowStateNext + 63;
        flowState = step % 128;
        if (step % 2 == 0) {
          modelCase = 2;
        } else {
          modelCase = 3;
        }
      }
    } else if (hashCode == -868207997) {
      Object[] candidate = new Object[1];
      decodeString("", 6 - View.getDefaultSize(0, 0), candidate);
      if (!lastInstalledVersion.equals(((String) candidate[0]).intern())) {
        modelCase = -1;
      } else {
        int step = flowStateNext + 53;
        flowState = step % 128;
        modelCase = 3;
      }
    } else if (hashCode == 3707) {
      Object[] candidate = new Object[1];
      decodeString("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 2, candidate);
      if (lastInstalledVersion.equals(((String) candidate[0]).intern())) {
        modelCase = 0;
      } else {
        modelCase = -1;
      }
    } else if (hashCode == 3708) {
      Object[] candidate = new Object[1];
      decodeString("", TextUtils.indexOf("", '0', 0) + 3, candidate);
      if (lastInstalledVersion.equals(((String) candidate[0]).intern())) {
        int base = flowState;
        flowStateNext = (base + 29) % 128;
        flowStateNext = (base + 35) % 128;
        modelCase = 1;
      } else {
        modelCase = -1;
      }
    } else {
      modelCase = -1;
    }

    // Each case deletes one older model file named by its own decoded string, and an unknown
    // version (case -1) skips deletion but still updates the preference below.
    switch (modelCase) {
      case 0: {
        Object[] oldModel = new Object[1];
        decodeString("", (ViewConfiguration.getPressedStateDuration() >> 16) + 26, oldModel);
        FileUtils.deleteFile(targetDirectory, ((String) oldModel[0]).intern());
        break;
      }
      case 1: {
        // The converted degrees for 0 are 0.0, so the signum term adds nothing and rotation is 36,
        // length 48 and offset 129.
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int rotation = 36 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        int length = TextUtils.getOffsetBefore("", 0) + 48;
        int offset = 129 - Color.argb(0, 0, 0, 0);
        Object[] oldModel = new Object[1];
        decodeSeeded(rotation, "", length, true, offset, oldModel);
        FileUtils.deleteFile(targetDirectory, ((String) oldModel[0]).intern());
        int step = flowStateNext + 99;
        flowState = step % 128;
        break;
      }
      case 2: {
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Object[] oldModel = new Object[1];
        // elapsedRealtimeNanos is positive once the device has booted, so the length is 40 - 1 =
        // 39.
        decodeString("", 40 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), oldModel);
        FileUtils.deleteFile(targetDirectory, ((String) oldModel[0]).intern());
        break;
      }
      case 3: {
        Object[] oldModel = new Object[1];
        // The mirror lookup leaves '0' unchanged, since it has no mirrored form, so the length is
        // 48 - 9 = 39.
        decodeString("", AndroidCharacter.getMirror('0') - 9, oldModel);
        FileUtils.deleteFile(targetDirectory, ((String) oldModel[0]).intern());
        break;
      }
      default:
        break;
    }

    // apply commits the change to memory at once and writes it to disk in the background, so an
    // immediate read sees the new version.
    SharedPreferences.Editor editor = sharedPreferences.edit();
    Object[] updatedKey = new Object[1];
    decodeString("", 19 - ExpandableListView.getPackedPositionType(0L), updatedKey);
    String updatedVersionKey = ((String) updatedKey[0]).intern();
    Object[] updatedVersion = new Object[1];
    // getModifierMetaStateMask cast to byte keeps only its low eight bits, and that value is
    // subtracted from 5 to give the length.
    decodeString("", 5 - (byte) KeyEvent.getModifierMetaStateMask(), updatedVersion);
    editor.putString(updatedVersionKey, ((String) updatedVersion[0]).intern()).apply();
  }

  /**
   * Must run before the first decode; decodeString and decodeSeeded read these statics on every
   * character.
   */
  static void initKeys() {
    keyB = '\u6fcd';
    keyC = '\u63e9';
    keyD = '\u4963';
    keyE = '\u3f49';
    keySeed = 1462995327;
  }

  /**
   * Installs an empty table and a mask of 255.
   */
  static void initTables() {
    byteTable = new byte[]{};
    byteMask = 255;
  }

  // Builds a short name (used for reflective lookups) from the byte table
  private static void decodeBytes(short start, short skip, byte seed, Object[] out) {
    // Returns a String of start * 2 + 1 bytes, starting with seed + 99 and subtracting the next
    // table entry for each further byte. With start 0, as every caller here passes, the loop stops
    // after the first byte, so the result is one character built from the seed alone.
    int index = 3 - skip * 2;
    int last = start * 2;
    int value = seed + 99;
    byte[] table = byteTable;
    byte[] result = new byte[last + 1];
    int position = -1;
    if (table == null) {
      value = index + -last;
    }
    while (true) {
      position++;
      result[position] = (byte) value;
      if (position == last) {
        // The high-byte constructor with 0 maps each byte to the char with that low byte and a
        // zero high byte.
        out[0] = new String(result, 0);
        return;
      }
      index++;
      value += -table[index];
    }
  }

  // Decodes a string stored as char pairs, each pair run through 16 mixing rounds
  private static void decodeString(String encoded, int length, Object[] out) {
    // Any checked or unchecked failure, including ones thrown by the reflected helpers, leaves the
    // method through sneakyThrow with no wrapping.
    try {
      Object source;
      if (encoded != null) {
        int step = decodeState + 45;
        decodeStateNext = step % 128;
        if (step % 2 == 0) {
          source = encoded.toCharArray();
          int trap = 77 / 0;
        } else {
          source = encoded.toCharArray();
        }
      } else {
        source = encoded;
      }
      // The loop reads two chars at a time, so the input length must be even; an odd length would
      // index past the end.
      char[] input = (char[]) source;
      DecodeCursor cursor = new DecodeCursor();
      char[] decoded = new char[input.length];
      cursor.position = 0;
      char[] pair = new char[2];
      // Nothing in the loop body moves cursor.position itself; it depends on the reflective call
      // at the end of each pass to advance the cursor, or the loop would never end.
      while (cursor.position < input.length) {
        int step = decodeStateNext + 21;
        decodeState = step % 128;
        pair[0] = input[cursor.position];
        pair[1] = input[cursor.position + 1];
        step = decodeStateNext + 83;
        decodeState = step % 128;
        // Each pair goes through 16 rounds. sum starts at 58224 and drops by 40503 per round, so
        // it can go negative; round 2 uses 17721 and round 3 uses -22782.
        int sum = 58224;
        for (int round = 0; round < 16; round++) {
          int roundStep = decodeState + 27;
          decodeStateNext = roundStep % 128;
          char right = pair[1];
          char left = pair[0];
          // Plus binds tighter than XOR, so this is (left + sum) XOR ((left << 4) + k); only the
          // low 16 bits of the 64-bit key XOR survive the casts to int and char.
          int leftMix = left + sum ^ (left << 4) + (char) (int) (keyD ^ 0x3d3e8e53eaef2fc8L);
          int leftShift = left >>> 5;
          char leftKey = keyB;
          char newRight;
          try {
            Object[] args = new Object[]{(int) right, leftMix, leftShift, (int) leftKey};
            // The helper Method is looked up once and kept in the shared cache under a fixed int
            // key, so later rounds skip the class lookup and getMethod.
            Object method = MetadataSource.methodCache.get(-1390601479);
            if (method == null) {
              double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              double degreesAgain = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              Class<?> owner = (Class<?>) MetadataSource.resolveClass((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 75,
                  (char) (degreesAgain > 0.0 ? 1 : degreesAgain == 0.0 ? 0 : -1),
                  TextUtils.indexOf("", "") + 2031);
              byte zero = 0;
              Object[] name = new Object[1];
              decodeBytes(zero, zero, (byte) (zero | 0xe), name);
              method = owner.getMethod((String) name[0], int.class, int.class, int.class, int.class);
              MetadataSource.methodCache.put(-1390601479, method);
            }
            // The reflected helper takes four ints and returns a boxed Character, which becomes
            // the new right half of the pair.
            newRight = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          pair[1] = newRight;
          char oldLeft = pair[0];
          // The second half-step mixes the new right half with keyC and keyE in the same way and
          // yields the new left half, completing one round.
          int rightMix = newRight + sum ^ (newRight << 4) + (char) (int) (keyC ^ 0x3d3e8e53eaef2fc8L);
          int rightShift = newRight >>> 5;
          char rightKey = keyE;
          char newLeft;
          try {
            Object[] args = new Object[]{(int) oldLeft, rightMix, rightShift, (int) rightKey};
            Object method = MetadataSource.methodCache.get(-1390601479);
            if (method == null) {
              Class<?> owner = (Class<?>) MetadataSource.resolveClass(74 - TextUtils.indexOf("", '0', 0, 0),
                  (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                  KeyEvent.keyCodeFromString("") + 2031);
              byte zero = 0;
              Object[] name = new Object[1];
              decodeBytes(zero, zero, (byte) (zero | 0xe), name);
              method = owner.getMethod((String) name[0], int.class, int.class, int.class, int.class);
              MetadataSource.methodCache.put(-1390601479, method);
            }
            newLeft = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          pair[0] = newLeft;
          sum -= 40503;
        }
        // The finished pair goes back at the same two positions, so the output keeps the input's
        // order and length.
        decoded[cursor.position] = pair[0];
        decoded[cursor.position + 1] = pair[1];
        try {
          Object[] args = new Object[]{cursor, cursor};
          // Uses its own cache key because this helper takes two Object arguments, both the same
          // cursor, rather than four ints.
          Object method = MetadataSource.methodCache.get(-323188078);
          if (method == null) {
            Class<?> owner = (Class<?>) MetadataSource.resolveClass(30 - Color.alpha(0),
                (char) (TextUtils.getOffsetAfter("", 0) + 53705),
                504 - (byte) KeyEvent.getModifierMetaStateMask());
            byte zero = 0;
            Object[] name = new Object[1];
            decodeBytes(zero, zero, (byte) (zero | 0xf), name);
            method = owner.getMethod((String) name[0], Object.class, Object.class);
            MetadataSource.methodCache.put(-323188078, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // Keeps only the first length decoded chars, so length must not exceed the input length.
      out[0] = new String(decoded, 0, length);
    } catch (Throwable thrown) {
      // Declared to return RuntimeException so that the catch block can end in throw and the
      // compiler accepts it, though sneakyThrow itself always throws.
      throw sneakyThrow(thrown);
    }
  }

  // Decodes a string by shifting and mixing each char, then optionally rotating and reversing it
  private static void decodeSeeded(int rotation, String encoded, int length, boolean reverse, int offset, Object[] out) {
    try {
      int step = decodeState + 47;
      decodeStateNext = step % 128;
      if (step % 2 == 0) {
        throw null;
      }
      // The input must hold at least length chars, since only the first length are read and the
      // rest are ignored.
      char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
      SeededDecodeCursor cursor = new SeededDecodeCursor();
      char[] decoded = new char[length];
      cursor.index = 0;
      step = decodeState + 39;
      decodeStateNext = step % 128;
      while (cursor.index < length) {
        cursor.currentChar = input[cursor.index];
        // Each char is shifted up by offset before mixing, and the sum is truncated to 16 bits by
        // the char cast.
        decoded[cursor.index] = (char) (offset + cursor.currentChar);
        int current = cursor.index;
        char shifted = decoded[current];
        int seed = keySeed;
        char mixed;
        try {
          Object[] args = new Object[]{(int) shifted, seed};
          // A third cache entry holds the two-int mixer that combines the shifted char with
          // keySeed.
          Object method = MetadataSource.methodCache.get(2081326981);
          if (method == null) {
            Class<?> owner = (Class<?>) MetadataSource.resolveClass(Color.blue(0) + 29,
                (char) (ViewConfiguration.getTapTimeout() >> 16),
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2650);
            byte zero = 0;
            Object[] name = new Object[1];
            decodeBytes(zero, zero, zero, name);
            method = owner.getMethod((String) name[0], int.class, int.class);
            MetadataSource.methodCache.put(2081326981, method);
          }
          mixed = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        decoded[current] = mixed;
        try {
          // As in decodeString, the reflective cursor call is the only thing that moves
          // cursor.index through the first loop.
          Object[] args = new Object[]{cursor, cursor};
          Object method = MetadataSource.methodCache.get(1709355031);
          if (method == null) {
            int classId = 29 - View.MeasureSpec.makeMeasureSpec(0, 0);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Class<?> owner = (Class<?>) MetadataSource.resolveClass(classId,
                (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 35063),
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 2002);
            byte zero = 0;
            Object[] name = new Object[1];
            decodeBytes(zero, zero, (byte) (zero + 5), name);
            method = owner.getMethod((String) name[0], Object.class, Object.class);
            MetadataSource.methodCache.put(1709355031, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // Rotates the decoded text left by rotation places; with length 5 and rotation 2, "abcde"
      // becomes "cdeab". rotation must not exceed length, or the arraycopy bounds fail.
      if (rotation > 0) {
        cursor.rotation = rotation;
        char[] copy = new char[length];
        System.arraycopy(decoded, 0, copy, 0, length);
        // Copying from the snapshot copy, not from decoded itself, keeps the two moves from
        // overwriting data the other still needs.
        System.arraycopy(copy, 0, decoded, length - cursor.rotation, cursor.rotation);
        System.arraycopy(copy, cursor.rotation, decoded, 0, length - cursor.rotation);
      }
      // Reversal happens after rotation, so with rotation 2 then reverse, "abcde" ends as "baedc".
      if (reverse) {
        step = decodeStateNext + 115;
        decodeState = step % 128;
        char[] reversed = new char[length];
        cursor.index = 0;
        while (cursor.index < length) {
          int reverseStep = decodeStateNext + 113;
          decodeState = reverseStep % 128;
          if (reverseStep % 2 != 0) {
            reversed[cursor.index] = decoded[(length - cursor.index) % 0];
            try {
              Object[] args = new Object[]{cursor, cursor};
              Object method = MetadataSource.methodCache.get(1709355031);
              if (method == null) {
                Class<?> owner = (Class<?>) MetadataSource.resolveClass(ImageFormat.getBitsPerPixel(0) + 30,
                    (char) (35063 - ExpandableListView.getPackedPositionChild(0L)),
                    TextUtils.getCapsMode("", 0, 0) + 2002);
                byte zero = 0;
                Object[] name = new Object[1];
                decodeBytes(zero, zero, (byte) (zero + 5), name);
                method = owner.getMethod((String) name[0], Object.class, Object.class);
                MetadataSource.methodCache.put(1709355031, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
          } else {
            // Mirrors the index so that position 0 takes the last char and position length - 1
            // takes the first.
            reversed[cursor.index] = decoded[length - cursor.index - 1];
            try {
              Object[] args = new Object[]{cursor, cursor};
              Object method = MetadataSource.methodCache.get(1709355031);
              if (method == null) {
                Class<?> owner = (Class<?>) MetadataSource.resolveClass(29 - (android.os.Process.myPid() >> 22),
                    (char) (View.getDefaultSize(0, 0) + 35064),
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2002);
                byte zero = 0;
                Object[] name = new Object[1];
                decodeBytes(zero, zero, (byte) (zero + 5), name);
                method = owner.getMethod((String) name[0], Object.class, Object.class);
                MetadataSource.methodCache.put(1709355031, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
          }
        }
        decoded = reversed;
      }
      // Unlike decodeString, the whole array of length chars becomes the result.
      out[0] = new String(decoded);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Erasure turns the cast to T into a no-op, so any Throwable, checked ones included, is rethrown
   * unchanged without being declared or wrapped.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
