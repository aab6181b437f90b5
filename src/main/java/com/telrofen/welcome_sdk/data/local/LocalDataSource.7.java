package com.telrofen.welcome_sdk.data.local;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.ThemeConfiguration;
import com.telrofen.welcome_sdk.ThemeConfigurationKt;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.results.IdScanResult;
import io.reactivex.disposables.CompositeDisposable;

// Stores session and common configuration in shared preferences. Preference keys are decoded at
// runtime by decodeString.
@ApplicationScope
public class LocalDataSource {

  private static int providesIdCaptureKitObservable;
  private static int getDrawableState;
  private static char[] cancel;
  private final SharedPreferences dispatchDisplayHint;
  private final WelcomeDatabase OverlayImagePainter;
  private final CompositeDisposable getDateOfExpiryCheckDigit;

  /**
   * Rebuilds the session settings from preferences. Any key never written reads back as "", so a
   * fresh install gives a builder with empty interview ID, configuration ID and queue name.
   */
  public final SessionConfig getRecognitionThresholdonboard_recogKitFullRelease() {
    int zero = 2 % 2;
    SessionConfig.Builder builder = new SessionConfig.Builder();
    SharedPreferences interviewIdPrefs = this.dispatchDisplayHint;
    // ViewConfiguration.getJumpTapTimeout() is far below 65536 ms, so the shift gives 0 and the
    // key length is 23. With offset 998 this key covers 998 to 1020, and the next key starts at
    // 1021.
    int interviewIdLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 23;
    char interviewIdSeed = (char) (40938 - TextUtils.indexOf("", ""));
    int interviewIdOffset = View.MeasureSpec.getSize(0) + 998;
    Object[] interviewIdKey = new Object[1];
    decodeString(interviewIdLength, interviewIdSeed, interviewIdOffset, interviewIdKey);
    SessionConfig.Builder withInterviewId = builder.setInterviewId(interviewIdPrefs.getString(((String) interviewIdKey[0]).intern(),
            ""));
    SharedPreferences configurationIdPrefs = this.dispatchDisplayHint;
    // AndroidCharacter.getMirror('0') is '0' (48), because digits have no mirror form, so the
    // length is 75 - 48 = 27.
    int configurationIdLength = 75 - AndroidCharacter.getMirror('0');
    // ImageFormat.getBitsPerPixel(0) returns -1 for the unknown format, so the seed is -1 - (-1) =
    // 0.
    char configurationIdSeed = (char) (-1 - ImageFormat.getBitsPerPixel(0));
    int configurationIdOffset = Drawable.resolveOpacity(0, 0) + 1021;
    Object[] configurationIdKey = new Object[1];
    decodeString(configurationIdLength, configurationIdSeed, configurationIdOffset, configurationIdKey);
    SessionConfig.Builder withConfigurationId = withInterviewId.setConfigurationId(configurationIdPrefs.getString(((String) configurationIdKey[0])
            .intern(), ""));
    SharedPreferences queueNamePrefs = this.dispatchDisplayHint;
    int queueNameLength = 21 - View.combineMeasuredStates(0, 0);
    long uptimeMillis = SystemClock.uptimeMillis();
    // uptimeMillis is positive once the device is running, so the sign term is 1 and the seed is
    // 1561.
    char queueNameSeed = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1560);
    int queueNameOffset = ExpandableListView.getPackedPositionGroup(0L) + 1092;
    Object[] queueNameKey = new Object[1];
    decodeString(queueNameLength, queueNameSeed, queueNameOffset, queueNameKey);
    SessionConfig config = withConfigurationId.setQueueName(queueNamePrefs.getString(((String) queueNameKey[0]).intern(), ""))
            .build();
    int counter = providesIdCaptureKitObservable + 91;
    getDrawableState = counter % 128;
    if (counter % 2 == 0) {
      int trap = 60 / 0;
    }
    return config;
  }

  /**
   * Writes every shared setting in one editor chain committed by a single apply(), so readers
   * never see half the fields updated. With a null config the same nine keys are removed instead.
   * A key's length, seed and offset must stay identical here and in computeHorizontalScrollRange,
   * or the stored value can no longer be read back.
   */
  public final void getDateOfExpiryCheckDigit(CommonConfig config) {
    int zero = 2 % 2;
    int counter = providesIdCaptureKitObservable + 73;
    getDrawableState = counter % 128;
    save: {
      if (counter % 2 == 0) {
        int trap = 28 / 0;
        if (config != null) {
          break save;
        }
      } else if (config != null) {
        break save;
      }
      // No configuration given: remove the stored values.
      SharedPreferences.Editor editor = dispatchDisplayHint.edit();
      // getOffsetAfter("", 0) is 0, indexOf("", '0') is -1 and lastIndexOf("", '0', 0, 0) is -1,
      // so this key is (27, 0, 1113), the same one put and read elsewhere.
      int closeButtonLength = TextUtils.getOffsetAfter("", 0) + 27;
      char closeButtonSeed = (char) (TextUtils.indexOf("", '0') + 1);
      int closeButtonOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 1114;
      Object[] closeButtonKey = new Object[1];
      decodeString(closeButtonLength, closeButtonSeed, closeButtonOffset, closeButtonKey);
      SharedPreferences.Editor removedCloseButton = editor.remove(((String) closeButtonKey[0]).intern());
      float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      int exitConfirmationLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 28;
      // MotionEvent.axisFromString("") returns -1, giving seed 50689 to match the put and get of
      // this key.
      char exitConfirmationSeed = (char) (50688 - MotionEvent.axisFromString(""));
      // Thread priorities run from -20 to 19, so priority + 20 stays in 0..39 and the shift by 6
      // gives 0.
      int exitConfirmationOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1140;
      Object[] exitConfirmationKey = new Object[1];
      decodeString(exitConfirmationLength, exitConfirmationSeed, exitConfirmationOffset, exitConfirmationKey);
      SharedPreferences.Editor removedExitConfirmation = removedCloseButton.remove(((String) exitConfirmationKey[0]).intern());
      float length = PointF.length(0.0F, 0.0F);
      int recognitionLength = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 32;
      char recognitionSeed = (char) (ImageFormat.getBitsPerPixel(0) + 1);
      int recognitionOffset = 1168 - (ViewConfiguration.getJumpTapTimeout() >> 16);
      Object[] recognitionKey = new Object[1];
      decodeString(recognitionLength, recognitionSeed, recognitionOffset, recognitionKey);
      SharedPreferences.Editor removedRecognition = removedExitConfirmation.remove(((String) recognitionKey[0]).intern());
      int spoofLength = 26 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
      char spoofSeed = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 24238);
      long elapsedRealtime = SystemClock.elapsedRealtime();
      int spoofOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1199;
      Object[] spoofKey = new Object[1];
      decodeString(spoofLength, spoofSeed, spoofOffset, spoofKey);
      SharedPreferences.Editor removedSpoof = removedRecognition.remove(((String) spoofKey[0]).intern());
      int glareLength = 28 - KeyEvent.keyCodeFromString("");
      char glareSeed = (char) ExpandableListView.getPackedPositionType(0L);
      int glareOffset = KeyEvent.normalizeMetaState(0) + 1226;
      Object[] glareKey = new Object[1];
      decodeString(glareLength, glareSeed, glareOffset, glareKey);
      SharedPreferences.Editor removedGlare = removedSpoof.remove(((String) glareKey[0]).intern());
      int blurLength = 27 - View.resolveSizeAndState(0, 0, 0);
      long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      char blurSeed = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
      int blurOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 1254;
      Object[] blurKey = new Object[1];
      decodeString(blurLength, blurSeed, blurOffset, blurKey);
      SharedPreferences.Editor removedBlur = removedGlare.remove(((String) blurKey[0]).intern());
      int languageLength = 32 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
      char languageSeed = (char) (11251 - ExpandableListView.getPackedPositionGroup(0L));
      int languageOffset = 1281 - ExpandableListView.getPackedPositionType(0L);
      Object[] languageKey = new Object[1];
      decodeString(languageLength, languageSeed, languageOffset, languageKey);
      SharedPreferences.Editor removedLanguage = removedBlur.remove(((String) languageKey[0]).intern());
      int themeLength = 30 - Color.blue(0);
      char themeSeed = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 23085);
      long uptimeMillis = SystemClock.uptimeMillis();
      int themeOffset = 1314 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
      Object[] themeKey = new Object[1];
      decodeString(themeLength, themeSeed, themeOffset, themeKey);
      SharedPreferences.Editor removedTheme = removedLanguage.remove(((String) themeKey[0]).intern());
      int onboardingLength = Color.argb(0, 0, 0, 0) + 44;
      char onboardingSeed = (char) (-1 - ImageFormat.getBitsPerPixel(0));
      float scrollFriction = ViewConfiguration.getScrollFriction();
      int onboardingOffset = 1344 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
      Object[] onboardingKey = new Object[1];
      decodeString(onboardingLength, onboardingSeed, onboardingOffset, onboardingKey);
      // apply() updates the in-memory preferences at once and writes to disk in the background, so
      // a read right after this already sees the keys as gone.
      removedTheme.remove(((String) onboardingKey[0]).intern()).apply();
      return;
    }
    SharedPreferences.Editor editor = dispatchDisplayHint.edit();
    // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so the length is -16777216 + 16777243 =
    // 27.
    int closeButtonLength = Color.rgb(0, 0, 0) + 16777243;
    char closeButtonSeed = (char) TextUtils.getOffsetAfter("", 0);
    int closeButtonOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 1113;
    Object[] closeButtonKey = new Object[1];
    decodeString(closeButtonLength, closeButtonSeed, closeButtonOffset, closeButtonKey);
    SharedPreferences.Editor savedCloseButton = editor.putBoolean(((String) closeButtonKey[0]).intern(), config.isShowCloseButton());
    int exitConfirmationLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 28;
    char exitConfirmationSeed = (char) (50689 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
    int exitConfirmationOffset = 1140 - KeyEvent.normalizeMetaState(0);
    Object[] exitConfirmationKey = new Object[1];
    decodeString(exitConfirmationLength, exitConfirmationSeed, exitConfirmationOffset, exitConfirmationKey);
    SharedPreferences.Editor savedExitConfirmation = savedCloseButton.putBoolean(((String) exitConfirmationKey[0]).intern(),
            config.isShowExitConfirmation());
    int recognitionLength = 32 - View.MeasureSpec.getMode(0);
    char recognitionSeed = (char) (ImageFormat.getBitsPerPixel(0) + 1);
    int recognitionOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 1169;
    Object[] recognitionKey = new Object[1];
    decodeString(recognitionLength, recognitionSeed, recognitionOffset, recognitionKey);
    SharedPreferences.Editor savedRecognition = savedExitConfirmation.putFloat(((String) recognitionKey[0]).intern(),
            config.getRecognitionThreshold());
    int spoofLength = 26 - View.resolveSize(0, 0);
    char spoofSeed = (char) (24238 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
    int spoofOffset = 1200 - Color.alpha(0);
    Object[] spoofKey = new Object[1];
    decodeString(spoofLength, spoofSeed, spoofOffset, spoofKey);
    SharedPreferences.Editor savedSpoof = savedRecognition.putFloat(((String) spoofKey[0]).intern(), config.getSpoofThreshold());
    int glareLength = View.resolveSize(0, 0) + 28;
    char glareSeed = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
    // A packed child position has its top bit set, so it is negative and the offset becomes 1225 -
    // (-1) = 1226, the same as in the remove and get paths.
    int glareOffset = 1225 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
    Object[] glareKey = new Object[1];
    decodeString(glareLength, glareSeed, glareOffset, glareKey);
    SharedPreferences.Editor savedGlare = savedSpoof.putFloat(((String) glareKey[0]).intern(), config.getIdGlareThreshold());
    int blurLength = TextUtils.indexOf("", "") + 27;
    char blurSeed = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
    int blurOffset = 1254 - TextUtils.indexOf("", "", 0);
    Object[] blurKey = new Object[1];
    decodeString(blurLength, blurSeed, blurOffset, blurKey);
    SharedPreferences.Editor savedBlur = savedGlare.putFloat(((String) blurKey[0]).intern(), config.getIdBlurThreshold());
    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
    // getPackedPositionForGroup(0) is 0, so the length stays 32. In the next line lastIndexOf("",
    // '0') is -1, giving seed 11251.
    int languageLength = 32 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
    char languageSeed = (char) (TextUtils.lastIndexOf("", '0') + 11252);
    int languageOffset = 1281 - KeyEvent.getDeadChar(0, 0);
    Object[] languageKey = new Object[1];
    decodeString(languageLength, languageSeed, languageOffset, languageKey);
    SharedPreferences.Editor savedLanguage = savedBlur.putString(((String) languageKey[0]).intern(),
            config.getLocalizationLanguage());
    int themeLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 30;
    char themeSeed = (char) (23085 - View.resolveSizeAndState(0, 0, 0));
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    int themeOffset = 1314 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
    Object[] themeKey = new Object[1];
    decodeString(themeLength, themeSeed, themeOffset, themeKey);
    // The theme is stored as one string made by ThemeConfigurationKt.getDateOfExpiryCheckDigit.
    // onNewFaceDetected reads it back through ThemeConfigurationKt.dispatchDisplayHint, so the two
    // must stay in step.
    SharedPreferences.Editor savedTheme = savedLanguage.putString(((String) themeKey[0]).intern(),
            ThemeConfigurationKt.getDateOfExpiryCheckDigit(config.getThemeConfiguration()));
    // The onboarding key is (44, 0, 1343). Its range ends at 1387, where the key used in cancel
    // starts.
    int onboardingLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 44;
    float length = PointF.length(0.0F, 0.0F);
    char onboardingSeed = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
    int onboardingOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1343;
    Object[] onboardingKey = new Object[1];
    decodeString(onboardingLength, onboardingSeed, onboardingOffset, onboardingKey);
    savedTheme.putBoolean(((String) onboardingKey[0]).intern(), config.isShowDelayedOnboardingIntroScreen()).apply();
    int endCounter = providesIdCaptureKitObservable + 31;
    getDrawableState = endCounter % 128;
    if (endCounter % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  /**
   * Reads the shared settings back. The defaults used when a key is absent are close button false,
   * exit confirmation true, recognition 0.6, spoof 0.5, glare 0.3, blur 0.3, language "" and
   * delayed onboarding intro true. Changing a default alters behaviour only for users who have
   * never saved a config.
   */
  public final CommonConfig computeHorizontalScrollRange() {
    int zero = 2 % 2;
    CommonConfig.Builder builder = new CommonConfig.Builder();
    SharedPreferences closeButtonPrefs = this.dispatchDisplayHint;
    // Thread IDs stay below 2^22, so the shift gives 0 and the length is 27.
    // AudioTrack.getMinVolume() is 0.0, so the offset is 1113.
    int closeButtonLength = 27 - (android.os.Process.myTid() >> 22);
    char closeButtonSeed = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
    float minVolume = AudioTrack.getMinVolume();
    int closeButtonOffset = 1113 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
    Object[] closeButtonKey = new Object[1];
    decodeString(closeButtonLength, closeButtonSeed, closeButtonOffset, closeButtonKey);
    CommonConfig.Builder withCloseButton = builder.setShowCloseButton(closeButtonPrefs.getBoolean(((String) closeButtonKey[0])
            .intern(), false));
    SharedPreferences exitConfirmationPrefs = this.dispatchDisplayHint;
    int exitConfirmationLength = 28 - View.resolveSizeAndState(0, 0, 0);
    char exitConfirmationSeed = (char) (KeyEvent.getDeadChar(0, 0) + 50689);
    int exitConfirmationOffset = View.getDefaultSize(0, 0) + 1140;
    Object[] exitConfirmationKey = new Object[1];
    decodeString(exitConfirmationLength, exitConfirmationSeed, exitConfirmationOffset, exitConfirmationKey);
    CommonConfig.Builder withExitConfirmation = withCloseButton.setShowExitConfirmation(exitConfirmationPrefs.getBoolean(((String) exitConfirmationKey[0])
            .intern(), true));
    SharedPreferences recognitionPrefs = this.dispatchDisplayHint;
    int recognitionLength = 32 - TextUtils.indexOf("", "", 0, 0);
    float scrollFriction = ViewConfiguration.getScrollFriction();
    // Scroll friction is positive, so the seed is 1 - 1 = 0, matching the recognition key (32, 0,
    // 1168) used on save.
    char recognitionSeed = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
    int recognitionOffset = ExpandableListView.getPackedPositionGroup(0L) + 1168;
    Object[] recognitionKey = new Object[1];
    decodeString(recognitionLength, recognitionSeed, recognitionOffset, recognitionKey);
    CommonConfig.Builder withRecognitionThreshold = withExitConfirmation.setRecognitionThreshold(recognitionPrefs.getFloat(((String) recognitionKey[0])
            .intern(), 0.6F));
    SharedPreferences spoofPrefs = this.dispatchDisplayHint;
    long elapsedRealtime = SystemClock.elapsedRealtime();
    // elapsedRealtime is positive, so the length is 27 - 1 = 26. getBitsPerPixel(0) + 1201 in the
    // offset is 1200.
    int spoofLength = 27 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
    char spoofSeed = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 24238);
    int spoofOffset = ImageFormat.getBitsPerPixel(0) + 1201;
    Object[] spoofKey = new Object[1];
    decodeString(spoofLength, spoofSeed, spoofOffset, spoofKey);
    CommonConfig.Builder withSpoofThreshold = withRecognitionThreshold.setSpoofThreshold(spoofPrefs.getFloat(((String) spoofKey[0])
            .intern(), 0.5F));
    SharedPreferences glarePrefs = this.dispatchDisplayHint;
    int glareLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 28;
    // getPackedPositionChild(0L) is -1 for a group position, so the seed is 0.
    char glareSeed = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
    int glareOffset = 1225 - MotionEvent.axisFromString("");
    Object[] glareKey = new Object[1];
    decodeString(glareLength, glareSeed, glareOffset, glareKey);
    CommonConfig.Builder withGlareThreshold = withSpoofThreshold.setIdGlareThreshold(glarePrefs.getFloat(((String) glareKey[0])
            .intern(), 0.3F));
    SharedPreferences blurPrefs = this.dispatchDisplayHint;
    int blurLength = Gravity.getAbsoluteGravity(0, 0) + 27;
    char blurSeed = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
    int blurOffset = TextUtils.indexOf("", '0', 0, 0) + 1255;
    Object[] blurKey = new Object[1];
    decodeString(blurLength, blurSeed, blurOffset, blurKey);
    CommonConfig.Builder withBlurThreshold = withGlareThreshold.setIdBlurThreshold(blurPrefs.getFloat(((String) blurKey[0])
            .intern(), 0.3F));
    SharedPreferences languagePrefs = this.dispatchDisplayHint;
    int languageLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 32;
    // getMirror('0') is 48, so the seed is 48 + 11203 = 11251, the same as the save path.
    char languageSeed = (char) (AndroidCharacter.getMirror('0') + 11203);
    int languageOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1281;
    Object[] languageKey = new Object[1];
    decodeString(languageLength, languageSeed, languageOffset, languageKey);
    CommonConfig.Builder withLanguageAndTheme = withBlurThreshold.setLocalizationLanguage(languagePrefs.getString(((String) languageKey[0])
            .intern(), "")).setThemeConfiguration(onNewFaceDetected());
    SharedPreferences onboardingPrefs = this.dispatchDisplayHint;
    // indexOf("", '0') is -1, so the length is 44. The next line's seed is also -1 + 1 = 0.
    int onboardingLength = TextUtils.indexOf("", '0') + 45;
    char onboardingSeed = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
    int onboardingOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 1343;
    Object[] onboardingKey = new Object[1];
    decodeString(onboardingLength, onboardingSeed, onboardingOffset, onboardingKey);
    CommonConfig config = withLanguageAndTheme.setShowDelayedOnboardingIntroScreen(onboardingPrefs.getBoolean(((String) onboardingKey[0])
            .intern(), true)).build();
    int counter = getDrawableState + 75;
    providesIdCaptureKitObservable = counter % 128;
    int parity = counter % 2;
    return config;
  }

  /**
   * Reads the stored theme string and passes null when the key is absent, so the conversion in
   * ThemeConfigurationKt.dispatchDisplayHint sees null on a fresh install rather than "".
   */
  private ThemeConfiguration onNewFaceDetected() {
    int zero = 2 % 2;
    int counter = getDrawableState + 107;
    providesIdCaptureKitObservable = counter % 128;
    int parity = counter % 2;
    SharedPreferences themePrefs = this.dispatchDisplayHint;
    int themeLength = 30 - (ViewConfiguration.getLongPressTimeout() >> 16);
    // axisFromString("") is -1, so the seed is 23085, matching the theme key used on save and
    // remove.
    char themeSeed = (char) (MotionEvent.axisFromString("") + 23086);
    // Process IDs stay below 2^22, so the offset is 1313.
    int themeOffset = 1313 - (android.os.Process.myPid() >> 22);
    Object[] themeKey = new Object[1];
    decodeString(themeLength, themeSeed, themeOffset, themeKey);
    ThemeConfiguration configuration = ThemeConfigurationKt.dispatchDisplayHint(themePrefs.getString(((String) themeKey[0])
            .intern(), null));
    int endCounter = providesIdCaptureKitObservable + 39;
    getDrawableState = endCounter % 128;
    int endParity = endCounter % 2;
    return configuration;
  }

  /**
   * Passes this instance, a decoded key and the scan result on to OverlayImagePainter.
   */
  public final void cancel(IdScanResult result) {
    int zero = 2 % 2;
    int counter = getDrawableState + 71;
    providesIdCaptureKitObservable = counter % 128;
    if (counter % 2 != 0) {
      int keyLength = 117 % (ViewConfiguration.getKeyRepeatTimeout() + 3);
      char keySeed = (char) (54767 >>> (ViewConfiguration.getTapTimeout() << 75));
      int keyOffset = TextUtils.indexOf("", "", 0) * 18001;
      Object[] key = new Object[1];
      decodeString(keyLength, keySeed, keyOffset, key);
      OverlayImagePainter(new Object[]{this, ((String) key[0]).intern(), result}, 980949966, -980949937,
              System.identityHashCode(this));
    } else {
      // getKeyRepeatTimeout() and getTapTimeout() are well below 65536 ms, so this key is (17,
      // 54767, 1387) and sits right after the onboarding key's range.
      int keyLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 17;
      char keySeed = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 54767);
      int keyOffset = 1387 - TextUtils.indexOf("", "", 0);
      Object[] key = new Object[1];
      decodeString(keyLength, keySeed, keyOffset, key);
      OverlayImagePainter(new Object[]{this, ((String) key[0]).intern(), result}, 980949966, -980949937,
              System.identityHashCode(this));
    }
    int endCounter = providesIdCaptureKitObservable + 19;
    getDrawableState = endCounter % 128;
    int endParity = endCounter % 2;
  }
}
