/*
 * Builds the single RecogManager. It picks a thread count and an output directory, copies each
 * bundled model resource into that directory, builds the matching kit from the copied file and
 * registers it on the manager. For each model, a stored SharedPreferences value is compared with a
 * current version string; the result is passed to the copy step and, once the kit is registered,
 * to a matching on...Updated method that may delete a file and then writes a version string. File
 * names, preference keys and versions are produced at run time by two private text decoders that
 * share static key fields and reflected helpers cached in MetadataSource.methodCache. A second
 * provider wraps lazy creation of the manager in an Observable that builds it on the io scheduler
 * and delivers it on the main thread.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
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

import com.telrofen.core_light.R;
import com.telrofen.recogkitandroid.FaceAttributesDetectorKitAndroid;
import com.telrofen.recogkitandroid.FacePadKitAndroid;
import com.telrofen.recogkitandroid.IdFaceDetectorKit;
import com.telrofen.recogkitandroid.RecogKitAndroid;
import com.telrofen.recogkitandroid.RecogKitInitException;
import com.telrofen.recogkitandroid.RecogKitInvalidInputException;
import com.telrofen.recogkitandroid.RecogKitProcessException;
import com.telrofen.recogkitandroid.SelfieFaceDetectorKit;
import com.telrofen.welcome_sdk.MetadataSource;
import com.telrofen.welcome_sdk.PreviewView;
import com.telrofen.welcome_sdk.ShiftDecodeState;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Method;

import javax.inject.Singleton;

import timber.log.Timber;

/**
 * All fields below are static, so every instance of the module and both decoders share them. The
 * static initializer has to fill the key fields before any provider or decoder runs.
 */
@Module
public class FaceRecogModule {

  /**
   * Read by decodeBytes, which builds the names of the reflected helper methods when they are not
   * yet cached. initDecodeTable assigns it, and the static block calls that first, so the decoders
   * never see it unassigned.
   */
  private static byte[] decodeTable = null;
  private static int seedValue = 0;
  /**
   * xorLong, xorInt and xorChar are folded into every character that decodeTextKeyed produces.
   * Each is first XORed with the same 64-bit constant, and initXorKeys sets all three.
   */
  private static long xorLong;
  private static int xorInt;
  private static char xorChar;
  /**
   * Passed as the second int argument to the reflected per-character helper in decodeTextShifted,
   * alongside the shifted character.
   */
  private static int xorIntSeed;
  /**
   * The decoders write step % 128 into these counters. For non-negative steps the stored value
   * stays in 0..127, and the parity of each step selects which branch runs next.
   */
  private static int decodeCounter;
  private static int decodeToggle;
  /**
   * Written by the providers and the version methods in the same way, as a counter plus a constant
   * reduced modulo 128, with the parity choosing a branch.
   */
  private static int branchCounter;
  private static int branchToggle;
  /**
   * Decoded once in the static block and interned. Because it is final, the static block must
   * assign it before finishing.
   */
  private static final String SELFIE_FD_MODEL_FILENAME;

  static {
    // Runs first because decodeBytes reads decodeTable whenever a decoder has to look up a helper
    // method that is not cached yet.
    initDecodeTable();
    decodeCounter = 0;
    decodeToggle = 1;
    branchCounter = 0;
    branchToggle = 1;
    // Must come before the decode below, because decodeTextKeyed mixes xorLong, xorInt and xorChar
    // into each output character and would otherwise use their default values.
    initXorKeys();
    int fileNameShift = TextUtils.indexOf("", '0', 0, 0) + 1;
    char fileNameSeed = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
    Object[] decodedFileName = new Object[1];
    // The decoders return void and hand their result back in element 0 of this one-element array.
    // Callers cast that element to String.
    decodeTextKeyed(fileNameShift, fileNameSeed, "", "", "", decodedFileName);
    // intern() returns the pooled canonical instance, so equal decoded texts share one String
    // object for the life of the process.
    SELFIE_FD_MODEL_FILENAME = ((String) decodedFileName[0]).intern();
    int step = branchToggle + 33;
    branchCounter = step % 128;
    if (step % 2 != 0) {
      int trap = 95 / 0;
    }
  }

  /**
   * Provides one RecogManager per component (Singleton scope). Each model follows the same
   * sequence: decode a file name, copy the raw resource into outDir with the update flag, build
   * the kit from the copied path, set its threads, register it, then record the version. A
   * RecogKitInitException from any kit constructor is wrapped in RuntimeException, so a model file
   * that fails to load aborts the whole provider instead of only skipping that kit.
   */
  @Provides
  @Singleton
  RecogManager providesRecogKitManager(Application context, SharedPreferences sharedPreferences) {
    int zero = 2 % 2;
    // Leaves four cores free for the rest of the app, but never drops below two threads. With 8
    // cores the count is max(4, 2) = 4. With 4 or fewer cores it is max(0 or less, 2) = 2. Every
    // kit below receives this same count.
    int threads = Math.max(Runtime.getRuntime().availableProcessors() - 4, 2);
    int logShift = ViewConfiguration.getMaximumFlingVelocity() >> 16;
    char logSeed = (char) (View.MeasureSpec.getSize(0) + 28594);
    Object[] decodedLogMessage = new Object[1];
    decodeTextKeyed(logShift, logSeed, "", "", "", decodedLogMessage);
    // Logs the chosen thread count, passing threads as the argument to a decoded format string.
    Timber.d(((String) decodedLogMessage[0]).intern(), threads);
    // Uses app-specific external storage when FileUtils reports it mounted, otherwise internal
    // storage. The same outDir is later passed to the on...Updated methods, so any file they
    // delete is looked up in the directory the model was copied to.
    File outDir = FileUtils.isMounted() ? context.getExternalFilesDir(null) : context.getFilesDir();

    // Starts with no kits. Each block below sets at most one kit, and a model that could not be
    // copied leaves its kit unset.
    RecogManager recogManager = new RecogManager();

    // Face detection for the document module
    File idFdModelFile;
    // Copies the ID-document face detection model. Referencing a resource class from a separate
    // model package can raise NoClassDefFoundError when that package is not on the classpath. The
    // catch logs a decoded message and nulls the file, so the ID kit is skipped instead of failing
    // the provider.
    try {
      int rotation = 17 - TextUtils.indexOf("", "", 0);
      int length = 29 - TextUtils.indexOf("", '0');
      int delta = ExpandableListView.getPackedPositionChild(0L) + 129;
      Object[] decoded = new Object[1];
      decodeTextShifted(rotation, "", length, false, delta, decoded);
      // The update check runs before the stored version is rewritten further down, so both the
      // copy step and the later onIdFaceDetectionModelUpdated call see that the stored version
      // differs.
      idFdModelFile = FileUtils.copyRawResourceIfMissing(context, outDir, ((String) decoded[0]).intern(), com.telrofen.model_id_face_detection.R.raw.scrfd_face_det_id, isIdFaceDetectionModelUpdateNeeded(sharedPreferences));
    } catch (NoClassDefFoundError e) {
      int shift = -1999193156 - View.resolveSize(0, 0);
      long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
      char seed = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 37264);
      Object[] decoded = new Object[1];
      decodeTextKeyed(shift, seed, "", "", "", decoded);
      // Only a log entry is written on this path. idFdModelFile is then null, which skips every
      // ID-kit step below.
      Timber.d(((String) decoded[0]).intern());
      idFdModelFile = null;
    }
    if (idFdModelFile != null) {
      int step = branchCounter + 1;
      branchToggle = step % 128;
      if (step % 2 == 0) {
        idFdModelFile.exists();
        ((Object) null).hashCode();
        throw null;
      }
      // The kit is built only from a file that exists on disk. Otherwise the manager gets no ID
      // detector and the stored version is left as it was.
      if (idFdModelFile.exists()) {
        IdFaceDetectorKit idFaceDetectorKit;
        try {
          idFaceDetectorKit = new IdFaceDetectorKit(idFdModelFile.getPath());
        } catch (RecogKitInitException e) {
          throw new RuntimeException(e);
        }
        int kitStep = branchToggle + 13;
        branchCounter = kitStep % 128;
        int kitParity = kitStep % 2;
        idFaceDetectorKit.setNumThreads(threads, 0);
        recogManager.setIdFaceDetectorKit(idFaceDetectorKit);
        // The version is recorded only after the kit was built and registered. If the constructor
        // had thrown, the stored version stays unchanged, so the next start still finds a mismatch
        // and checks the model again.
        if (isIdFaceDetectionModelUpdateNeeded(sharedPreferences)) {
          int updateStep = branchToggle + 9;
          branchCounter = updateStep % 128;
          if (updateStep % 2 != 0) {
            onIdFaceDetectionModelUpdated(sharedPreferences, outDir);
            ((Object) null).hashCode();
            throw null;
          }
          onIdFaceDetectionModelUpdated(sharedPreferences, outDir);
        }
      }
    }

    // Selfie detection differs from the other models: copying, kit construction and registration
    // all sit inside the NoClassDefFoundError handler. A missing class at any of those steps
    // therefore leaves the selfie kit unset after one logged message.
    try {
      // Read once into a local and reused for both the copy and the final version write. Both
      // steps therefore act on the same answer even though onSelfieFaceDetectionModelUpdated
      // changes the stored value.
      boolean isSelfieFdModelUpdateNeeded = isSelfieFaceDetectionModelUpdateNeeded(sharedPreferences);
      int shift = ViewConfiguration.getScrollBarSize() >> 8;
      char seed = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
      Object[] decoded = new Object[1];
      decodeTextKeyed(shift, seed, "", "", "", decoded);
      // This model comes from this library's own R class, not from a separate model package. The
      // decoded name is the file created inside outDir.
      File selfieFaceDetectionModelFile = FileUtils.copyRawResourceIfMissing(context, outDir, ((String) decoded[0]).intern(), R.raw.selfie_facedetector_bf_3x3_angles, isSelfieFdModelUpdateNeeded);
      SelfieFaceDetectorKit selfieFaceDetectorKit;
      try {
        selfieFaceDetectorKit = new SelfieFaceDetectorKit(selfieFaceDetectionModelFile.getPath());
      } catch (RecogKitInitException e) {
        throw new RuntimeException(e);
      }
      selfieFaceDetectorKit.setNumThreads(threads, 0);
      recogManager.setSelfieFaceDetectorKit(selfieFaceDetectorKit);
      // Runs only after the kit has been registered, so a failed kit construction never records a
      // version for the selfie model.
      if (isSelfieFdModelUpdateNeeded)
        onSelfieFaceDetectionModelUpdated(sharedPreferences, outDir);
    } catch (NoClassDefFoundError e) {
      // Falls back to a log message decoded by decodeTextShifted. No selfie kit is registered and
      // no version is written.
      int rotation = KeyEvent.getDeadChar(0, 0) + 23;
      long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      int length = 80 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
      int delta = Color.rgb(0, 0, 0) + 16777339;
      Object[] decoded = new Object[1];
      decodeTextShifted(rotation, "", length, false, delta, decoded);
      Timber.d(((String) decoded[0]).intern());
    }

    // The recognition, PAD and attribute models are set up only when RecogKitUtils reports the
    // full kit. Otherwise the manager is returned with just the two detectors, if they were
    // created.
    if (RecogKitUtils.isFullRecogKitAvailable()) {
      File incodeEmbeddingFile;
      try {
        float pointLength = PointF.length(0.0F, 0.0F);
        int rotation = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 32;
        int length = 35 - View.getDefaultSize(0, 0);
        int delta = android.os.Process.getGidForName("") + 127;
        Object[] decoded = new Object[1];
        decodeTextShifted(rotation, "", length, true, delta, decoded);
        // The recognition model resource comes from another package, so this copy has its own
        // NoClassDefFoundError handler that nulls the file.
        incodeEmbeddingFile = FileUtils.copyRawResourceIfMissing(context, outDir, ((String) decoded[0]).intern(), com.telrofen.model_face_recognition.R.raw.incode_resnet15_elu_v2, isFaceRecognitionModelUpdateNeeded(sharedPreferences));
      } catch (NoClassDefFoundError e) {
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int shift = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1;
        char seed = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 53481);
        Object[] decoded = new Object[1];
        decodeTextKeyed(shift, seed, "", "", "", decoded);
        Timber.d(((String) decoded[0]).intern());
        incodeEmbeddingFile = null;
      }
      // Null and existence are checked in one condition here, so the recognition kit is built only
      // when the copy returned a file that exists.
      if (incodeEmbeddingFile != null && incodeEmbeddingFile.exists()) {
        RecogKitAndroid recogKitAndroid;
        try {
          recogKitAndroid = new RecogKitAndroid(incodeEmbeddingFile.getPath(), false);
        } catch (RecogKitInitException e) {
          throw new RuntimeException(e);
        }
        // Creates a template set under a decoded name, passing the integer 50000; the two sets
        // below pass 5000. If creation throws an invalid-input or processing error, the set named
        // by a second decode is cleared instead. Only a failure of that clear aborts the provider.
        try {
          int rotation = View.MeasureSpec.getMode(0) + 7;
          int length = -16777205 - Color.rgb(0, 0, 0);
          int delta = 103 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
          Object[] decoded = new Object[1];
          decodeTextShifted(rotation, "", length, true, delta, decoded);
          recogKitAndroid.createTemplateSet(((String) decoded[0]).intern(), 50000);
        } catch (RecogKitInvalidInputException | RecogKitProcessException e) {
          try {
            int rotation = Color.argb(0, 0, 0, 0) + 7;
            float pointLength = PointF.length(0.0F, 0.0F);
            int length = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 11;
            int delta = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 103;
            Object[] decoded = new Object[1];
            decodeTextShifted(rotation, "", length, true, delta, decoded);
            recogKitAndroid.clear(((String) decoded[0]).intern());
          } catch (RecogKitProcessException ex) {
            throw new RuntimeException(ex);
          }
        }

        // init recog_kit
        try {
          double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
          int rotation = 3 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
          int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11;
          long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
          int delta = 103 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
          Object[] decoded = new Object[1];
          decodeTextShifted(rotation, "", length, false, delta, decoded);
          recogKitAndroid.createTemplateSet(((String) decoded[0]).intern(), 5000);
        } catch (RecogKitInvalidInputException | RecogKitProcessException e) {
          try {
            int rotation = TextUtils.getOffsetBefore("", 0) + 3;
            int length = 11 - ExpandableListView.getPackedPositionGroup(0L);
            int delta = View.combineMeasuredStates(0, 0) + 103;
            Object[] decoded = new Object[1];
            decodeTextShifted(rotation, "", length, false, delta, decoded);
            recogKitAndroid.clear(((String) decoded[0]).intern());
          } catch (RecogKitProcessException ex) {
            throw new RuntimeException(ex);
          }
        }

        // init recog_kit
        try {
          long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
          int rotation = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2;
          int length = KeyEvent.keyCodeFromString("") + 9;
          int delta = View.combineMeasuredStates(0, 0) + 103;
          Object[] decoded = new Object[1];
          decodeTextShifted(rotation, "", length, false, delta, decoded);
          recogKitAndroid.createTemplateSet(((String) decoded[0]).intern(), 5000);
        } catch (RecogKitInvalidInputException | RecogKitProcessException e) {
          try {
            int rotation = TextUtils.lastIndexOf("", '0', 0, 0) + 4;
            int length = 9 - Color.red(0);
            int delta = ExpandableListView.getPackedPositionType(0L) + 103;
            Object[] decoded = new Object[1];
            decodeTextShifted(rotation, "", length, false, delta, decoded);
            recogKitAndroid.clear(((String) decoded[0]).intern());
          } catch (RecogKitProcessException ex) {
            throw new RuntimeException(ex);
          }
        }

        // Threads are set after the template sets exist, just before the kit is made visible on
        // the manager.
        recogKitAndroid.setNumThreads(threads, 0);

        recogManager.setRecogKitAndroid(recogKitAndroid);

        // The version is recorded only after the recognition kit has been registered. If the file
        // was missing, the old version stays and the next start checks the model again.
        if (isFaceRecognitionModelUpdateNeeded(sharedPreferences))
          onFaceRecognitionModelUpdated(sharedPreferences, outDir);
      }

      // PAD model block, with its own NoClassDefFoundError handler because the resource class
      // belongs to a separate model package.
      File padModelFile;
      try {
        int shift = 1391278125 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        char seed = (char) (58050 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
        Object[] decoded = new Object[1];
        decodeTextKeyed(shift, seed, "", "", "", decoded);
        padModelFile = FileUtils.copyRawResourceIfMissing(context, outDir, ((String) decoded[0]).intern(), com.telrofen.model_liveness_detection.R.raw.pad_model_fused_070521_optimized, isSpoofDetectionModelUpdateNeeded(sharedPreferences));
      } catch (NoClassDefFoundError e) {
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int rotation = 65 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        int length = 73 - TextUtils.lastIndexOf("", '0');
        int delta = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 123;
        Object[] decoded = new Object[1];
        decodeTextShifted(rotation, "", length, true, delta, decoded);
        Timber.d(((String) decoded[0]).intern());
        padModelFile = null;
      }
      // Same guard as the recognition block: the kit is built only when the copy returned a file
      // that exists.
      if (padModelFile != null && padModelFile.exists()) {
        FacePadKitAndroid facePadKitAndroid;
        try {
          facePadKitAndroid = new FacePadKitAndroid(padModelFile.getPath());
        } catch (RecogKitInitException e) {
          throw new RuntimeException(e);
        }
        facePadKitAndroid.setNumThreads(threads, 0);
        recogManager.setFacePadKitAndroid(facePadKitAndroid);
        // The update check is repeated here rather than stored. It reads the stored version again,
        // which has not changed since the copy step.
        if (isSpoofDetectionModelUpdateNeeded(sharedPreferences))
          onSpoofDetectionModelUpdated(sharedPreferences, outDir);
      }

      // Attribute model block. Its resource comes from this library's R class, but it is still
      // guarded against NoClassDefFoundError.
      File attributesDetectionModelFile;
      try {
        int rotation = 4 - Gravity.getAbsoluteGravity(0, 0);
        int length = TextUtils.getCapsMode("", 0, 0) + 57;
        int delta = View.resolveSizeAndState(0, 0, 0) + 110;
        Object[] decoded = new Object[1];
        decodeTextShifted(rotation, "", length, true, delta, decoded);
        attributesDetectionModelFile = FileUtils.copyRawResourceIfMissing(context, outDir, ((String) decoded[0]).intern(), R.raw.bf_attrib_31b8f9d92fb345c2b4bbdd222792562c_0, isFaceAttributesDetectionModelUpdateNeeded(sharedPreferences));
      } catch (NoClassDefFoundError e) {
        int rotation = 8 - View.MeasureSpec.getSize(0);
        float maxVolume = AudioTrack.getMaxVolume();
        int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 95;
        int delta = 125 - TextUtils.getTrimmedLength("");
        Object[] decoded = new Object[1];
        decodeTextShifted(rotation, "", length, true, delta, decoded);
        Timber.d(((String) decoded[0]).intern());
        attributesDetectionModelFile = null;
      }
      if (attributesDetectionModelFile != null) {
        int step = branchToggle + 65;
        branchCounter = step % 128;
        if (step % 2 != 0) {
          attributesDetectionModelFile.exists();
          ((Object) null).hashCode();
          throw null;
        }
        // The attribute kit is built only from an existing file, and a constructor failure aborts
        // the provider through RuntimeException.
        if (attributesDetectionModelFile.exists()) {
          FaceAttributesDetectorKitAndroid faceAttributesDetectorKitAndroid;
          try {
            faceAttributesDetectorKitAndroid = new FaceAttributesDetectorKitAndroid(attributesDetectionModelFile.getPath());
          } catch (RecogKitInitException e) {
            throw new RuntimeException(e);
          }
          // Both branches register the kit first; they differ only in the second setNumThreads
          // argument, chosen by the parity of the counter step. When no update is needed the
          // method returns at once. Otherwise it falls through to record the attribute model
          // version.
          int kitStep = branchToggle + 11;
          branchCounter = kitStep % 128;
          if (kitStep % 2 != 0) {
            faceAttributesDetectorKitAndroid.setNumThreads(threads, 1);
            recogManager.setFaceAttributesDetectorKit(faceAttributesDetectorKitAndroid);
            if (!isFaceAttributesDetectionModelUpdateNeeded(sharedPreferences)) {
              return recogManager;
            }
          } else {
            faceAttributesDetectorKitAndroid.setNumThreads(threads, 0);
            recogManager.setFaceAttributesDetectorKit(faceAttributesDetectorKitAndroid);
            if (!isFaceAttributesDetectionModelUpdateNeeded(sharedPreferences)) {
              return recogManager;
            }
          }
          onFaceAttributesDetectionModelUpdated(sharedPreferences, outDir);
        }
      }
    }
    // Reached when the full kit is unavailable, when the attribute file is null or absent, or
    // after the attribute version has been recorded.
    return recogManager;
  }

  // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
  private static void decodeTextShifted(int rotation, String data, int length, boolean reverse, int delta, Object[] out) {
    // Builds the output in up to three passes over a buffer of length chars. First, each char
    // becomes data[i] plus delta and is replaced by a reflected int-to-char helper called with
    // xorIntSeed. Then the buffer is rotated left by rotation places. Finally it is reversed when
    // reverse is set. The length argument, not data's length, sizes the result, so data must hold
    // at least length chars.
    try {
      int zero = 2 % 2;
      // toCharArray returns a new array, so nothing here can change the caller's String.
      char[] source = (char[]) (data != null ? data.toCharArray() : data);
      ShiftDecodeState state = new ShiftDecodeState();
      char[] result = new char[length];
      state.index = 0;
      int step = decodeToggle + 43;
      decodeCounter = step % 128;
      while (true) {
        int parity = step % 2;
        while (true) {
          Throwable error;
          failure: {
            if (state.index < length) {
              state.current = source[state.index];
              // Adds delta in int and casts back to char, which wraps modulo 65536. For example,
              // 'A' (65) with delta 3 becomes 'D' (68), and 65535 with delta 1 becomes 0.
              result[state.index] = (char) (delta + state.current);
              int position = state.index;
              char value = result[position];
              int seed = FaceRecogModule.xorIntSeed;
              char shiftedChar;
              try {
                Object[] shiftArgs = new Object[2];
                shiftArgs[1] = seed;
                shiftArgs[0] = (int) value;
                // Each helper is looked up only once and cached in MetadataSource.methodCache
                // under a fixed int key; later chars and later decodes reuse the cached Method. On
                // a miss, the class comes from MetadataSource.resolveClass and the method name
                // from decodeBytes.
                Object shiftMethod = MetadataSource.methodCache.get(2081326981);
                if (shiftMethod == null) {
                  int classId = 29 - TextUtils.getOffsetBefore("", 0);
                  char classKey = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                  double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  Class type = (Class) MetadataSource.resolveClass(classId, classKey,
                      (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 2650);
                  byte base = (byte) 0;
                  Object[] name = new Object[1];
                  decodeBytes(base, (byte) (base | 7), base, name);
                  String methodName = (String) name[0];
                  Class[] parameterTypes = new Class[2];
                  parameterTypes[1] = parameterTypes[0] = int.class;
                  shiftMethod = type.getMethod(methodName, parameterTypes);
                  MetadataSource.methodCache.put(2081326981, shiftMethod);
                }
                // The helper is static, so invoke takes null as its target. Its Character result
                // is unboxed into the buffer at the same position.
                shiftedChar = (Character) ((Method) shiftMethod).invoke(null, shiftArgs);
              } catch (Throwable e) {
                error = e;
                break failure;
              }
              result[position] = shiftedChar;
              // No index++ appears in this loop. It depends on the reflected advance method, which
              // receives the ShiftDecodeState twice, to move state.index forward; without that the
              // loop would not end.
              try {
                Object[] advanceArgs = new Object[2];
                advanceArgs[1] = state;
                advanceArgs[0] = state;
                Object advanceMethod = MetadataSource.methodCache.get(1709355031);
                if (advanceMethod == null) {
                  int classId = -16777187 - Color.rgb(0, 0, 0);
                  float minVolume = AudioTrack.getMinVolume();
                  float minVolumeAgain = AudioTrack.getMinVolume();
                  Class type = (Class) MetadataSource.resolveClass(classId,
                      (char) (35064 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                      (minVolumeAgain > 0.0F ? 1 : minVolumeAgain == 0.0F ? 0 : -1) + 2002);
                  byte base = (byte) 0;
                  byte limit = (byte) (base + 2);
                  Object[] name = new Object[1];
                  decodeBytes(base, limit, (byte) (limit - 2), name);
                  advanceMethod = type.getMethod((String) name[0], Object.class, Object.class);
                  MetadataSource.methodCache.put(1709355031, advanceMethod);
                }
                ((Method) advanceMethod).invoke(null, advanceArgs);
              } catch (Throwable e) {
                error = e;
                break failure;
              }
              int loopStep = decodeToggle + 41;
              decodeCounter = loopStep % 128;
              if (loopStep % 2 != 0) {
                step = 3;
                break;
              }
              continue;
            }
            // Rotates left: the first rotation chars move to the end. For length 5 and rotation 2,
            // "abcde" becomes "cdeab", because copy[2..4] lands at 0..2 and copy[0..1] at 3..4.
            // rotation must not exceed length, or the second copy length goes negative. Zero or
            // negative values skip the step.
            if (rotation > 0) {
              state.rotation = rotation;
              char[] copy = new char[length];
              System.arraycopy(result, 0, copy, 0, length);
              System.arraycopy(copy, 0, result, length - state.rotation, state.rotation);
              System.arraycopy(copy, state.rotation, result, 0, length - state.rotation);
            }
            if (reverse) {
              // Reads the buffer from the end: for length 3, reversed[0] takes result[2] and
              // reversed[2] takes result[0]. The index is reset first and again advanced only by
              // the reflected method.
              char[] reversed = new char[length];
              state.index = 0;
              while (state.index < length) {
                reversed[state.index] = result[length - state.index - 1];
                try {
                  Object[] advanceArgs = new Object[2];
                  advanceArgs[1] = state;
                  advanceArgs[0] = state;
                  Object advanceMethod = MetadataSource.methodCache.get(1709355031);
                  if (advanceMethod == null) {
                    int classId = TextUtils.getOffsetAfter("", 0) + 29;
                    char classKey = (char) (35064 - Gravity.getAbsoluteGravity(0, 0));
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Class type = (Class) MetadataSource.resolveClass(classId, classKey,
                        2002 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                    byte base = (byte) 0;
                    byte limit = (byte) (base + 2);
                    Object[] name = new Object[1];
                    decodeBytes(base, limit, (byte) (limit - 2), name);
                    advanceMethod = type.getMethod((String) name[0], Object.class, Object.class);
                    MetadataSource.methodCache.put(1709355031, advanceMethod);
                  }
                  ((Method) advanceMethod).invoke(null, advanceArgs);
                } catch (Throwable e) {
                  error = e;
                  break failure;
                }
              }
              result = reversed;
            }
            // The void method returns its result through out[0]. Callers cast it to String and
            // intern it.
            out[0] = new String(result);
            return;
          }
          // The labeled block is left on any helper failure. Reflection wraps a helper's own
          // exception in InvocationTargetException, so the cause is rethrown when present,
          // otherwise the throwable itself.
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
      }
    } catch (Throwable thrown) {
      // rethrow lets checked throwables leave this method even though it declares no throws
      // clause.
      throw rethrow(thrown);
    }
  }

  // Decodes an obfuscated string by mixing it with a rolling key table.
  private static void decodeTextKeyed(int offset, char seed, String dataText, String maskText, String tableText, Object[] out) {
    // Copies mask and table, XORs seed into mask[0] and adds offset to table[2]. The mask
    // therefore needs at least four chars (it is read at index % 4) and the table at least three.
    // For each data char, two reflected helpers derive a table index and a swap index from the
    // PreviewView state. A third receives the state, a mask-derived key and a table char, and a
    // fourth returns the char written back to table[swapIndex]. The output char is mask[swapIndex]
    // XORed with the data char and the static keys.
    try {
      int zero = 2 % 2;
      int step = decodeToggle + 45;
      decodeCounter = step % 128;
      int parity = step % 2;
      char[] tableSource = (char[]) (tableText != null ? tableText.toCharArray() : tableText);
      Object maskArray;
      if (maskText != null) {
        int maskStep = decodeToggle + 117;
        decodeCounter = maskStep % 128;
        if (maskStep % 2 != 0) {
          maskArray = maskText.toCharArray();
          int trap = 98 / 0;
        } else {
          maskArray = maskText.toCharArray();
        }
      } else {
        maskArray = maskText;
      }
      char[] maskSource = (char[]) maskArray;
      // Unlike decodeTextShifted, the output length comes from the data text itself, so every data
      // char produces exactly one output char.
      char[] data = (char[]) (dataText != null ? dataText.toCharArray() : dataText);
      PreviewView state = new PreviewView();
      int maskLength = maskSource.length;
      // mask and table are working copies; the per-character updates below rewrite entries in
      // them, never the arrays made from the arguments.
      char[] mask = new char[maskLength];
      int tableLength = tableSource.length;
      char[] table = new char[tableLength];
      System.arraycopy(maskSource, 0, mask, 0, maskLength);
      System.arraycopy(tableSource, 0, table, 0, tableLength);
      mask[0] ^= seed;
      // A compound assignment narrows back to char, so the offset wraps modulo 65536. For example,
      // offset 65537 adds 1 and offset 65536 adds nothing.
      table[2] += (char) offset;
      int dataLength = data.length;
      char[] result = new char[dataLength];
      state.index = 0;
      while (state.index < dataLength) {
        Throwable error;
        failure: {
          int tableIndex;
          int swapIndex;
          try {
            Object[] tableIndexArgs = {state};
            // Both index helpers read only the PreviewView state, so tableIndex and swapIndex
            // change as state.index and the mixed values evolve. They are cached under their own
            // keys, like the helpers in decodeTextShifted.
            Object tableIndexMethod = MetadataSource.methodCache.get(-1117977693);
            if (tableIndexMethod == null) {
              Class type = (Class) MetadataSource.resolveClass((ViewConfiguration.getTouchSlop() >> 8) + 40,
                  (char) TextUtils.getTrimmedLength(""), ExpandableListView.getPackedPositionType(0L) + 696);
              byte base = (byte) 0;
              byte limit = (byte) (base + 3);
              Object[] name = new Object[1];
              decodeBytes(base, limit, (byte) (limit - 3), name);
              tableIndexMethod = type.getMethod((String) name[0], Object.class);
              MetadataSource.methodCache.put(-1117977693, tableIndexMethod);
            }
            tableIndex = (Integer) ((Method) tableIndexMethod).invoke(null, tableIndexArgs);
            Object[] swapIndexArgs = {state};
            Object swapIndexMethod = MetadataSource.methodCache.get(597998183);
            if (swapIndexMethod == null) {
              int classId = 28 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
              char classKey = (char) (-1 - MotionEvent.axisFromString(""));
              double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              Class type = (Class) MetadataSource.resolveClass(classId, classKey,
                  2278 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
              byte limit = (byte) decodeTable.length;
              Object[] name = new Object[1];
              decodeBytes((byte) 0, limit, (byte) (limit - 4), name);
              swapIndexMethod = type.getMethod((String) name[0], Object.class);
              MetadataSource.methodCache.put(597998183, swapIndexMethod);
            }
            swapIndex = (Integer) ((Method) swapIndexMethod).invoke(null, swapIndexArgs);
          } catch (Throwable e) {
            error = e;
            break failure;
          }
          // The multiplication is done in int. The largest char, 65535, times 32718 gives
          // 2,144,174,130, which is below 2^31 (2,147,483,648), so no overflow occurs.
          int mixKey = mask[state.index % 4] * 32718;
          char tableChar = table[tableIndex];
          try {
            Object[] mixArgs = new Object[3];
            mixArgs[2] = (int) tableChar;
            mixArgs[1] = mixKey;
            mixArgs[0] = state;
            Object mixMethod = MetadataSource.methodCache.get(437645694);
            if (mixMethod == null) {
              long elapsedRealtime = SystemClock.elapsedRealtime();
              Class type = (Class) MetadataSource.resolveClass(31
                  - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                  (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                  1809 - TextUtils.getCapsMode("", 0, 0));
              byte base = (byte) 0;
              byte limit = (byte) base;
              Object[] name = new Object[1];
              decodeBytes(base, limit, (byte) limit, name);
              String methodName = (String) name[0];
              Class[] parameterTypes = new Class[3];
              parameterTypes[0] = Object.class;
              parameterTypes[2] = parameterTypes[1] = int.class;
              mixMethod = type.getMethod(methodName, parameterTypes);
              MetadataSource.methodCache.put(437645694, mixMethod);
            }
            ((Method) mixMethod).invoke(null, mixArgs);
          } catch (Throwable e) {
            error = e;
            break failure;
          }
          // Reads table[tableIndex] again after the mixing call, then uses mask[swapIndex] for the
          // key. This step therefore depends on both indices computed for the current character.
          int swapKey = mask[swapIndex] * 32718;
          char swapTableChar = table[tableIndex];
          char mixedChar;
          try {
            Object[] swapArgs = new Object[2];
            swapArgs[1] = (int) swapTableChar;
            swapArgs[0] = swapKey;
            Object swapMethod = MetadataSource.methodCache.get(-1855964782);
            if (swapMethod == null) {
              Class type = (Class) MetadataSource.resolveClass(28
                  - android.os.Process.getGidForName(""), (char) (Color.green(0) + 25016),
                  2821 - (ViewConfiguration.getTapTimeout() >> 16));
              byte base = (byte) 0;
              byte limit = (byte) (base + 1);
              Object[] name = new Object[1];
              decodeBytes(base, limit, (byte) (limit - 1), name);
              String methodName = (String) name[0];
              Class[] parameterTypes = new Class[2];
              parameterTypes[1] = parameterTypes[0] = int.class;
              swapMethod = type.getMethod(methodName, parameterTypes);
              MetadataSource.methodCache.put(-1855964782, swapMethod);
            }
            mixedChar = (Character) ((Method) swapMethod).invoke(null, swapArgs);
          } catch (Throwable e) {
            error = e;
            break failure;
          }
          table[swapIndex] = mixedChar;
          // state.mixedValue is copied into the mask at the swap index, so the mask entry used for
          // this output char was set during this same iteration.
          mask[swapIndex] = state.mixedValue;
          int position = state.index;
          char dataChar = data[state.index];
          // The expression widens to long. Casting to int and then to char keeps only the low 16
          // bits, and since XOR is bitwise, only the low 16 bits of each key affect the result.
          result[position] = (char) (int) (mask[swapIndex] ^ dataChar ^ (xorLong ^ 0x1240e0630a4bb02eL)
              ^ (int) (xorInt ^ 0x1240e0630a4bb02eL)
              ^ (char) (int) (xorChar ^ 0x1240e0630a4bb02eL));
          // Unlike decodeTextShifted, this loop advances the index itself, once per data char.
          state.index++;
          continue;
        }
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      // Written only after every data char has been processed. A helper failure rethrows before
      // out[0] is set.
      out[0] = new String(result);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Defers creation: Lazy.get runs only when someone subscribes, and then on the io scheduler, so
   * the model copying and kit construction in providesRecogKitManager stay off the main thread.
   * The manager is delivered on the Android main thread. Dagger's Lazy returns the same instance
   * on later get calls, so a second subscription does not build a second manager.
   */
  @Provides
  @Singleton
  Observable<RecogManager> providesRecogKitManagerObservable(Lazy<RecogManager> recogManagerLazy) {
    int zero = 2 % 2;
    int step = branchCounter + 89;
    branchToggle = step % 128;
    int parity = step % 2;
    Observable<RecogManager> observable;
    if (parity == 0) {
      observable = Observable.fromCallable(recogManagerLazy::get)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread());
      int trap = 63 / 0;
    } else {
      observable = Observable.fromCallable(recogManagerLazy::get)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread());
    }
    int endStep = branchCounter + 103;
    branchToggle = endStep % 128;
    int endParity = endStep % 2;
    return observable;
  }

  /**
   * Returns true when the stored value under a decoded key differs, ignoring case, from the
   * decoded current version. A missing key reads as a decoded default, and the answer for a first
   * run depends on whether that default matches.
   */
  private boolean isSelfieFaceDetectionModelUpdateNeeded(SharedPreferences sharedPreferences) {
    int zero = 2 % 2;
    int versionShift = Gravity.getAbsoluteGravity(0, 0);
    char versionSeed = (char) (KeyEvent.normalizeMetaState(0) + 25503);
    Object[] decodedVersion = new Object[1];
    decodeTextKeyed(versionShift, versionSeed, "", "", "", decodedVersion);
    String currentVersion = ((String) decodedVersion[0]).intern();
    int keyRotation = 5 - (android.os.Process.myPid() >> 22);
    int keyLength = (android.os.Process.myTid() >> 22) + 19;
    int keyDelta = (ViewConfiguration.getTapTimeout() >> 16) + 130;
    Object[] decodedKey = new Object[1];
    decodeTextShifted(keyRotation, "", keyLength, false, keyDelta, decodedKey);
    String versionKey = ((String) decodedKey[0]).intern();
    int defaultShift = ViewConfiguration.getScrollBarSize() >> 8;
    char defaultSeed = (char) (ExpandableListView.getPackedPositionType(0L) + 43183);
    Object[] decodedDefault = new Object[1];
    decodeTextKeyed(defaultShift, defaultSeed, "", "", "", decodedDefault);
    // equalsIgnoreCase treats values that differ only in letter case as the same version, so such
    // a difference does not count as an update.
    if (!currentVersion.equalsIgnoreCase(sharedPreferences.getString(versionKey, ((String) decodedDefault[0]).intern()))) {
      int step = branchToggle + 107;
      branchCounter = step % 128;
      int parity = step % 2;
      return true;
    }
    int step = branchToggle + 59;
    branchCounter = step % 128;
    if (step % 2 != 0) {
      int trap = 20 / 0;
    }
    return false;
  }

  /**
   * Runs after the selfie kit has been registered. If the stored value equals one specific decoded
   * string, a decoded file name is first deleted from outDir. Then a decoded value is written
   * under a separately decoded key. apply() updates the in-memory preferences at once and writes
   * to disk in the background.
   */
  private void onSelfieFaceDetectionModelUpdated(SharedPreferences sharedPreferences, File outDir) {
    int zero = 2 % 2;
    int step = branchCounter + 77;
    branchToggle = step % 128;
    int parity = step % 2;
    int keyRotation = 5 - TextUtils.getCapsMode("", 0, 0);
    int keyLength = ExpandableListView.getPackedPositionType(0L) + 19;
    int keyDelta = KeyEvent.getDeadChar(0, 0) + 130;
    Object[] decodedKey = new Object[1];
    decodeTextShifted(keyRotation, "", keyLength, false, keyDelta, decodedKey);
    String versionKey = ((String) decodedKey[0]).intern();
    int defaultShift = View.MeasureSpec.getMode(0);
    char defaultSeed = (char) (Gravity.getAbsoluteGravity(0, 0) + 43183);
    Object[] decodedDefault = new Object[1];
    decodeTextKeyed(defaultShift, defaultSeed, "", "", "", decodedDefault);
    String storedVersion = sharedPreferences.getString(versionKey, ((String) decodedDefault[0]).intern());
    // The hashCode comparison is a cheap first filter, and equals confirms the match because
    // different strings can share a hash.
    if (storedVersion.hashCode() == 3708) {
      int staleShift = View.MeasureSpec.getMode(0);
      char staleSeed = (char) (43183 - Color.alpha(0));
      Object[] decodedStale = new Object[1];
      decodeTextKeyed(staleShift, staleSeed, "", "", "", decodedStale);
      if (storedVersion.equals(((String) decodedStale[0]).intern())) {
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int fileRotation = 26 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        int fileLength = TextUtils.getTrimmedLength("") + 39;
        int fileDelta = View.getDefaultSize(0, 0) + 127;
        Object[] decodedFileName = new Object[1];
        decodeTextShifted(fileRotation, "", fileLength, false, fileDelta, decodedFileName);
        // Deletes from the same outDir the provider copied models into, so the directory choice
        // made there decides which file is removed.
        FileUtils.deleteFile(outDir, ((String) decodedFileName[0]).intern());
      }
    }
    SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    int editKeyRotation = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 5;
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    int editKeyLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 18;
    int editKeyDelta = View.MeasureSpec.getMode(0) + 130;
    Object[] decodedEditKey = new Object[1];
    decodeTextShifted(editKeyRotation, "", editKeyLength, false, editKeyDelta, decodedEditKey);
    String editKey = ((String) decodedEditKey[0]).intern();
    float minVolume = AudioTrack.getMinVolume();
    int valueShift = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    char valueSeed = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 25503);
    Object[] decodedValue = new Object[1];
    decodeTextKeyed(valueShift, valueSeed, "", "", "", decodedValue);
    // The key for this write is decoded with different arguments from the key read above, and the
    // value written comes from its own decode.
    sharedPreferencesEditor.putString(editKey, ((String) decodedValue[0]).intern()).apply();
    int endStep = branchCounter + 3;
    branchToggle = endStep % 128;
    int endParity = endStep % 2;
  }

  /**
   * Returns true when the stored value differs, ignoring case, from the decoded current version.
   * The provider calls it twice, once for the copy and once before recording, and each call
   * decodes all three strings again.
   */
  private boolean isIdFaceDetectionModelUpdateNeeded(SharedPreferences sharedPreferences) {
    int zero = 2 % 2;
    int step = branchCounter + 89;
    branchToggle = step % 128;
    int parity = step % 2;
    int versionShift = -126904559 - (android.os.Process.myTid() >> 22);
    char versionSeed = (char) (64497 - Color.blue(0));
    Object[] decodedVersion = new Object[1];
    decodeTextKeyed(versionShift, versionSeed, "", "", "", decodedVersion);
    String currentVersion = ((String) decodedVersion[0]).intern();
    int keyShift = 648542701 - View.MeasureSpec.getSize(0);
    float scrollFriction = ViewConfiguration.getScrollFriction();
    char keySeed = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
    Object[] decodedKey = new Object[1];
    decodeTextKeyed(keyShift, keySeed, "", "", "", decodedKey);
    String versionKey = ((String) decodedKey[0]).intern();
    int defaultShift = Color.rgb(0, 0, 0) + 749418966;
    char defaultSeed = (char) (Color.red(0) + 40009);
    Object[] decodedDefault = new Object[1];
    decodeTextKeyed(defaultShift, defaultSeed, "", "", "", decodedDefault);
    // The stored value is read with a decoded default, so an absent key compares the default
    // against the current version.
    if (!currentVersion.equalsIgnoreCase(sharedPreferences.getString(versionKey, ((String) decodedDefault[0]).intern()))) {
      int updateStep = branchToggle + 83;
      branchCounter = updateStep % 128;
      int updateParity = updateStep % 2;
      return true;
    }
    return false;
  }

  /**
   * Records the ID detection model version after the kit has been registered. It first deletes a
   * decoded file from outDir when the stored value matches a decoded string, checking hashCode
   * first and then equals.
   */
  private void onIdFaceDetectionModelUpdated(SharedPreferences sharedPreferences, File outDir) {
    int zero = 2 % 2;
    int step = branchCounter + 89;
    branchToggle = step % 128;
    int parity = step % 2;
    int keyShift = 648542701 - (ViewConfiguration.getScrollBarSize() >> 8);
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    char keySeed = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
    Object[] decodedKey = new Object[1];
    decodeTextKeyed(keyShift, keySeed, "", "", "", decodedKey);
    String versionKey = ((String) decodedKey[0]).intern();
    float complexToFloat = TypedValue.complexToFloat(0);
    int defaultShift = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 732641750;
    char defaultSeed = (char) (40009 - ExpandableListView.getPackedPositionGroup(0L));
    Object[] decodedDefault = new Object[1];
    decodeTextKeyed(defaultShift, defaultSeed, "", "", "", decodedDefault);
    String storedVersion = sharedPreferences.getString(versionKey, ((String) decodedDefault[0]).intern());
    if (storedVersion.hashCode() == 47594038) {
      int staleShift = ExpandableListView.getPackedPositionGroup(0L) + 732641750;
      char staleSeed = (char) (40009 - View.MeasureSpec.getSize(0));
      Object[] decodedStale = new Object[1];
      decodeTextKeyed(staleShift, staleSeed, "", "", "", decodedStale);
      if (storedVersion.equals(((String) decodedStale[0]).intern())) {
        int toggle = branchToggle;
        int firstStep = toggle + 71;
        branchCounter = firstStep % 128;
        int firstParity = firstStep % 2;
        int secondStep = toggle + 73;
        branchCounter = secondStep % 128;
        int secondParity = secondStep % 2;
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int fileShift = degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1;
        char fileSeed = (char) (ViewConfiguration.getTapTimeout() >> 16);
        Object[] decodedFileName = new Object[1];
        decodeTextKeyed(fileShift, fileSeed, "", "", "", decodedFileName);
        FileUtils.deleteFile(outDir, ((String) decodedFileName[0]).intern());
      }
    }
    // apply() does not block the provider. The new value is already visible to the next
    // isIdFaceDetectionModelUpdateNeeded call made through the same SharedPreferences instance.
    SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
    long editCpuTime = android.os.Process.getElapsedCpuTime();
    int editKeyShift = 648542702 - (editCpuTime < 0L ? -1 : editCpuTime == 0L ? 0 : 1);
    char editKeySeed = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
    Object[] decodedEditKey = new Object[1];
    decodeTextKeyed(editKeyShift, editKeySeed, "", "", "", decodedEditKey);
    String editKey = ((String) decodedEditKey[0]).intern();
    int valueShift = (ViewConfiguration.getScrollBarSize() >> 8) - 126904559;
    char valueSeed = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 64497);
    Object[] decodedValue = new Object[1];
    decodeTextKeyed(valueShift, valueSeed, "", "", "", decodedValue);
    sharedPreferencesEditor.putString(editKey, ((String) decodedValue[0]).intern()).apply();
  }

  /**
   * Tests for equality, unlike the other checks: equal ignoring case returns false, and any
   * difference, including an absent key whose default does not match, returns true.
   */
  private boolean isSpoofDetectionModelUpdateNeeded(SharedPreferences sharedPreferences) {
    int zero = 2 % 2;
    int step = branchCounter + 19;
    branchToggle = step % 128;
    int parity = step % 2;
    int versionRotation = View.MeasureSpec.getMode(0) + 2;
    int versionLength = 5 - Color.argb(0, 0, 0, 0);
    int versionDelta = View.getDefaultSize(0, 0) + 76;
    Object[] decodedVersion = new Object[1];
    decodeTextShifted(versionRotation, "", versionLength, false, versionDelta, decodedVersion);
    String currentVersion = ((String) decodedVersion[0]).intern();
    int keyRotation = 18 - Gravity.getAbsoluteGravity(0, 0);
    int keyLength = 19 - KeyEvent.keyCodeFromString("");
    int keyDelta = 131 - (ViewConfiguration.getJumpTapTimeout() >> 16);
    Object[] decodedKey = new Object[1];
    decodeTextShifted(keyRotation, "", keyLength, true, keyDelta, decodedKey);
    String versionKey = ((String) decodedKey[0]).intern();
    int defaultShift = (ViewConfiguration.getScrollBarSize() >> 8) + 732641750;
    char defaultSeed = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 40009);
    Object[] decodedDefault = new Object[1];
    decodeTextKeyed(defaultShift, defaultSeed, "", "", "", decodedDefault);
    if (currentVersion.equalsIgnoreCase(sharedPreferences.getString(versionKey, ((String) decodedDefault[0]).intern()))) {
      int upToDateStep = branchCounter + 3;
      branchToggle = upToDateStep % 128;
      int upToDateParity = upToDateStep % 2;
      return false;
    }
    return true;
  }

  /**
   * Same sequence for the PAD model: an optional delete of a decoded file when the stored value
   * matches a decoded string, then a decoded version written under a decoded key.
   */
  private void onSpoofDetectionModelUpdated(SharedPreferences sharedPreferences, File outDir) {
    int zero = 2 % 2;
    int step = branchCounter + 123;
    branchToggle = step % 128;
    int parity = step % 2;
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    int keyRotation = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 17;
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    int keyLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 19;
    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
    int keyDelta = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 132;
    Object[] decodedKey = new Object[1];
    decodeTextShifted(keyRotation, "", keyLength, true, keyDelta, decodedKey);
    String versionKey = ((String) decodedKey[0]).intern();
    int defaultShift = 732641750 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
    char defaultSeed = (char) (TextUtils.indexOf("", "", 0, 0) + 40009);
    Object[] decodedDefault = new Object[1];
    decodeTextKeyed(defaultShift, defaultSeed, "", "", "", decodedDefault);
    String storedVersion = sharedPreferences.getString(versionKey, ((String) decodedDefault[0]).intern());
    // hashCode is checked first and equals confirms. The delete runs only when both match.
    if (storedVersion.hashCode() == 47594038) {
      int staleShift = (android.os.Process.myPid() >> 22) + 732641750;
      char staleSeed = (char) (40009 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
      Object[] decodedStale = new Object[1];
      decodeTextKeyed(staleShift, staleSeed, "", "", "", decodedStale);
      if (storedVersion.equals(((String) decodedStale[0]).intern())) {
        int fileShift = 1251000189 - TextUtils.indexOf("", "", 0, 0);
        char fileSeed = (char) (21578 - TextUtils.indexOf("", '0', 0, 0));
        Object[] decodedFileName = new Object[1];
        decodeTextKeyed(fileShift, fileSeed, "", "", "", decodedFileName);
        FileUtils.deleteFile(outDir, ((String) decodedFileName[0]).intern());
      }
    }
    SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    int editKeyRotation = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 17;
    long editPackedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
    int editKeyLength = 18 - (editPackedPosition < 0L ? -1 : editPackedPosition == 0L ? 0 : 1);
    int editKeyDelta = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 131;
    Object[] decodedEditKey = new Object[1];
    decodeTextShifted(editKeyRotation, "", editKeyLength, true, editKeyDelta, decodedEditKey);
    String editKey = ((String) decodedEditKey[0]).intern();
    int valueRotation = 2 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
    int valueLength = 5 - Color.blue(0);
    long valuePackedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
    int valueDelta = (valuePackedPosition < 0L ? -1 : valuePackedPosition == 0L ? 0 : 1) + 77;
    Object[] decodedValue = new Object[1];
    decodeTextShifted(valueRotation, "", valueLength, false, valueDelta, decodedValue);
    sharedPreferencesEditor.putString(editKey, ((String) decodedValue[0]).intern()).apply();
    int endStep = branchToggle + 53;
    branchCounter = endStep % 128;
    if (endStep % 2 != 0) {
      int trap = 54 / 0;
    }
  }

  /**
   * Recognition model check: the current version and the key come from decodeTextShifted and the
   * default from decodeTextKeyed. A case-insensitive mismatch means an update is needed.
   */
  private boolean isFaceRecognitionModelUpdateNeeded(SharedPreferences sharedPreferences) {
    int zero = 2 % 2;
    int step = branchCounter + 121;
    branchToggle = step % 128;
    int parity = step % 2;
    int versionRotation = 2 - Color.red(0);
    int versionLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 5;
    int versionDelta = 76 - ExpandableListView.getPackedPositionGroup(0L);
    Object[] decodedVersion = new Object[1];
    decodeTextShifted(versionRotation, "", versionLength, false, versionDelta, decodedVersion);
    String currentVersion = ((String) decodedVersion[0]).intern();
    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
    int keyRotation = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 15;
    int keyLength = 19 - (android.os.Process.myTid() >> 22);
    int keyDelta = 131 - Color.green(0);
    Object[] decodedKey = new Object[1];
    decodeTextShifted(keyRotation, "", keyLength, false, keyDelta, decodedKey);
    String versionKey = ((String) decodedKey[0]).intern();
    int defaultShift = Color.red(0) + 732641750;
    char defaultSeed = (char) (40009 - View.combineMeasuredStates(0, 0));
    Object[] decodedDefault = new Object[1];
    decodeTextKeyed(defaultShift, defaultSeed, "", "", "", decodedDefault);
    if (!currentVersion.equalsIgnoreCase(sharedPreferences.getString(versionKey, ((String) decodedDefault[0]).intern()))) {
      return true;
    }
    int upToDateStep = branchToggle + 91;
    branchCounter = upToDateStep % 128;
    int upToDateParity = upToDateStep % 2;
    return false;
  }

  /**
   * Records the recognition model version. The delete of a decoded file from outDir needs the
   * stored value to match a decoded string and the step branchCounter + 15 to be odd; the version
   * write below always runs.
   */
  private void onFaceRecognitionModelUpdated(SharedPreferences sharedPreferences, File outDir) {
    int zero = 2 % 2;
    int step = branchCounter + 31;
    branchToggle = step % 128;
    int parity = step % 2;
    int keyRotation = TextUtils.lastIndexOf("", '0') + 17;
    int keyLength = View.MeasureSpec.getMode(0) + 19;
    float pointLength = PointF.length(0.0F, 0.0F);
    int keyDelta = 131 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
    Object[] decodedKey = new Object[1];
    decodeTextShifted(keyRotation, "", keyLength, false, keyDelta, decodedKey);
    String versionKey = ((String) decodedKey[0]).intern();
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    int defaultShift = 732641751 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
    char defaultSeed = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 40009);
    Object[] decodedDefault = new Object[1];
    decodeTextKeyed(defaultShift, defaultSeed, "", "", "", decodedDefault);
    String storedVersion = sharedPreferences.getString(versionKey, ((String) decodedDefault[0]).intern());
    if (storedVersion.hashCode() == 47594038) {
      int staleShift = TextUtils.lastIndexOf("", '0') + 732641751;
      float minVolume = AudioTrack.getMinVolume();
      char staleSeed = (char) (40009 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
      Object[] decodedStale = new Object[1];
      decodeTextKeyed(staleShift, staleSeed, "", "", "", decodedStale);
      if (storedVersion.equals(((String) decodedStale[0]).intern())) {
        int deleteStep = branchCounter + 15;
        branchToggle = deleteStep % 128;
        if (deleteStep % 2 != 0) {
          int fileRotation = 24 - ExpandableListView.getPackedPositionChild(0L);
          float complexToFloat = TypedValue.complexToFloat(0);
          int fileLength = 30 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
          long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
          int fileDelta = 127 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
          Object[] decodedFileName = new Object[1];
          decodeTextShifted(fileRotation, "", fileLength, false, fileDelta, decodedFileName);
          FileUtils.deleteFile(outDir, ((String) decodedFileName[0]).intern());
          int afterStep = branchCounter + 103;
          branchToggle = afterStep % 128;
          int afterParity = afterStep % 2;
        }
      }
    }
    // Written with apply(), so a process killed immediately afterwards may not keep the value, and
    // the next start would then report an update again.
    SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    int editKeyRotation = 17 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
    long editTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    int editKeyLength = 20 - (editTimeout < 0L ? -1 : editTimeout == 0L ? 0 : 1);
    int editKeyDelta = (KeyEvent.getMaxKeyCode() >> 16) + 131;
    Object[] decodedEditKey = new Object[1];
    decodeTextShifted(editKeyRotation, "", editKeyLength, false, editKeyDelta, decodedEditKey);
    String editKey = ((String) decodedEditKey[0]).intern();
    int valueRotation = android.os.Process.getGidForName("") + 3;
    int valueLength = TextUtils.getTrimmedLength("") + 5;
    int valueDelta = 76 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
    Object[] decodedValue = new Object[1];
    decodeTextShifted(valueRotation, "", valueLength, false, valueDelta, decodedValue);
    sharedPreferencesEditor.putString(editKey, ((String) decodedValue[0]).intern()).apply();
  }

  /**
   * Attribute model check: the current version comes from decodeTextShifted, the key and default
   * from decodeTextKeyed. A case-insensitive mismatch returns true.
   */
  private boolean isFaceAttributesDetectionModelUpdateNeeded(SharedPreferences sharedPreferences) {
    int zero = 2 % 2;
    int step = branchCounter + 115;
    branchToggle = step % 128;
    int parity = step % 2;
    int versionRotation = Gravity.getAbsoluteGravity(0, 0) + 1;
    int versionLength = KeyEvent.getDeadChar(0, 0) + 5;
    int versionDelta = TextUtils.indexOf("", "", 0, 0) + 76;
    Object[] decodedVersion = new Object[1];
    decodeTextShifted(versionRotation, "", versionLength, false, versionDelta, decodedVersion);
    String currentVersion = ((String) decodedVersion[0]).intern();
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    int keyShift = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 618894918;
    char keySeed = (char) (29532 - View.combineMeasuredStates(0, 0));
    Object[] decodedKey = new Object[1];
    decodeTextKeyed(keyShift, keySeed, "", "", "", decodedKey);
    String versionKey = ((String) decodedKey[0]).intern();
    int defaultShift = 732641750 - ExpandableListView.getPackedPositionGroup(0L);
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    char defaultSeed = (char) (40010 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
    Object[] decodedDefault = new Object[1];
    decodeTextKeyed(defaultShift, defaultSeed, "", "", "", decodedDefault);
    if (!currentVersion.equalsIgnoreCase(sharedPreferences.getString(versionKey, ((String) decodedDefault[0]).intern()))) {
      int counter = branchCounter;
      int firstStep = counter + 65;
      branchToggle = firstStep % 128;
      int firstParity = firstStep % 2;
      int secondStep = counter + 85;
      branchToggle = secondStep % 128;
      int secondParity = secondStep % 2;
      return true;
    }
    return false;
  }

  /**
   * Records the attribute model version. When the stored value matches a decoded string (hashCode,
   * then equals), a decoded file is deleted from outDir. The parity branch here has no effect on
   * that outcome.
   */
  private void onFaceAttributesDetectionModelUpdated(SharedPreferences sharedPreferences,
                                                     File outDir) {
    int zero = 2 % 2;
    int keyShift = 618894919 - ExpandableListView.getPackedPositionGroup(0L);
    char keySeed = (char) (29580 - AndroidCharacter.getMirror('0'));
    Object[] decodedKey = new Object[1];
    decodeTextKeyed(keyShift, keySeed, "", "", "", decodedKey);
    String versionKey = ((String) decodedKey[0]).intern();
    int defaultShift = 732641750 - (KeyEvent.getMaxKeyCode() >> 16);
    char defaultSeed = (char) (TextUtils.getOffsetBefore("", 0) + 40009);
    Object[] decodedDefault = new Object[1];
    decodeTextKeyed(defaultShift, defaultSeed, "", "", "", decodedDefault);
    String storedVersion = sharedPreferences.getString(versionKey, ((String) decodedDefault[0]).intern());
    if (storedVersion.hashCode() == 47594038) {
      long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
      int staleShift = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 732641749;
      char staleSeed = (char) (40009 - (android.os.Process.myTid() >> 22));
      Object[] decodedStale = new Object[1];
      decodeTextKeyed(staleShift, staleSeed, "", "", "", decodedStale);
      if (storedVersion.equals(((String) decodedStale[0]).intern())) {
        int deleteStep = branchCounter + 15;
        branchToggle = deleteStep % 128;
        if (deleteStep % 2 == 0) {
          int remainder = 3 % 3;
        }
        int fileShift = Color.argb(0, 0, 0, 0);
        char fileSeed = (char) (5244 - TextUtils.indexOf("", '0', 0, 0));
        Object[] decodedFileName = new Object[1];
        decodeTextKeyed(fileShift, fileSeed, "", "", "", decodedFileName);
        FileUtils.deleteFile(outDir, ((String) decodedFileName[0]).intern());
      }
    }
    // The key is decoded by decodeTextKeyed and the value by decodeTextShifted, each with its own
    // arguments.
    SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
    int editKeyShift = 618894919 - View.getDefaultSize(0, 0);
    char editKeySeed = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 29532);
    Object[] decodedEditKey = new Object[1];
    decodeTextKeyed(editKeyShift, editKeySeed, "", "", "", decodedEditKey);
    String editKey = ((String) decodedEditKey[0]).intern();
    int valueRotation = View.MeasureSpec.getSize(0) + 1;
    int valueLength = 5 - (android.os.Process.myTid() >> 22);
    float minVolume = AudioTrack.getMinVolume();
    int valueDelta = 76 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
    Object[] decodedValue = new Object[1];
    decodeTextShifted(valueRotation, "", valueLength, false, valueDelta, decodedValue);
    sharedPreferencesEditor.putString(editKey, ((String) decodedValue[0]).intern()).apply();
    int endStep = branchCounter + 31;
    branchToggle = endStep % 128;
    int endParity = endStep % 2;
  }

  /**
   * Assigns the decode keys. The static initializer calls it before the first decode, and calling
   * it again resets the keys to the same values.
   */
  static void initXorKeys() {
    xorLong = 1315297807171301422L;
    xorInt = 172732462;
    xorChar = '\u734d';
    xorIntSeed = 1462995274;
  }

  // Decodes a method name from the byte table.
  private static void decodeBytes(short start, int base, short count, Object[] out) {
    // count must be zero or negative: the buffer has 1 - 4*count bytes and the loop stops when
    // position reaches -4*count. The first byte is 106 - base. Each later byte is the previous
    // value minus the next table entry, starting at table[4 - 3*start]. With count 0 exactly one
    // byte is produced and the table is never read.
    int limit = count * 4;
    byte[] table = decodeTable;
    int value = 106 - base;
    int index = 3 - start * 3;
    byte[] bytes = new byte[1 - limit];
    int last = 0 - limit;
    int position;
    // With no table, only the starting value changes, to index - (106 - base). A null table works
    // only when count is 0, because any further step reads from it.
    if (table == null) {
      position = 0;
      value = index + -value;
    } else {
      position = 0;
    }
    while (true) {
      bytes[position] = (byte) value;
      if (position == last) {
        out[0] = new String(bytes, 0);
        return;
      }
      index++;
      byte next = table[index];
      position++;
      value += -next;
    }
  }

  /**
   * Assigns decodeTable and seedValue. It must run before any decodeBytes call that reads the
   * table, which the static block ensures by calling it first.
   */
  static void initDecodeTable() {
    decodeTable = new byte[]{};
    seedValue = 254;
  }

  /**
   * The unchecked cast makes the compiler treat the Throwable as T, so checked exceptions escape
   * without a throws clause. The RuntimeException return type lets callers write throw rethrow(t),
   * so the compiler sees that path end. It never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
