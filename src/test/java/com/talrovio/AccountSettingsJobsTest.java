/*
 * Exercises fingerprint sign-in and enrolment, the guest and signed-in settings screens, profile
 * editing, MFA, deactivation, sign-out and the inactivity sign-out, each test starting from the
 * app's launch under TalrovioTestRunner. Screens are reached through press, which clicks a view
 * and follows to whatever activity comes next. Outcomes are checked against the screen's class and
 * reading order, lines of the backend's request log, and deep copies of backend user records.
 * Fingerprint tests first make the device report a secure screen lock and a strong biometric, then
 * answer Robolectric's BiometricPrompt shadow with success or an error. The tests that edit
 * backend.state directly do so inside a synchronized block on it, the same lock user() takes to
 * read.
 */
package com.talrovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.graphics.Rect;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talrovio.application.BaseActivity;
import com.talrovio.ask.AIChatTermsAndConditionsActivity;
import com.talrovio.backend.Json;
import com.talrovio.mfa.AuthenticationCodeRequiredActivity;
import com.talrovio.mfa.MFADisableActivity;
import com.talrovio.mfa.MFAVerificationRequiredActivity;
import com.talrovio.util.ConfigUrls;
import com.talrovio.util.Constants;
import com.talrovio.util.EnvironmentUrls;
import com.talrovio.view.ui.quest.PrivacyAuthorizationActivity;
import com.talrovio.view.ui.register.CreateAccountStepOneActivity;
import com.talrovio.view.ui.register.SignInActivity;
import com.talrovio.view.ui.register.SplashActivity;
import com.talrovio.view.ui.settings.AccountInformationActivity;
import com.talrovio.view.ui.settings.ActiveUserSettingsActivity;
import com.talrovio.view.ui.settings.ConfirmDeactivateAccountActivity;
import com.talrovio.view.ui.settings.DeactivateAccountActivity;
import com.talrovio.view.ui.settings.DeactivateAccountSuccessActivity;
import com.talrovio.view.ui.settings.EnvironmentActivity;
import com.talrovio.view.ui.settings.HelpSupportActivity;
import com.talrovio.view.ui.settings.LegalActivity;
import com.talrovio.view.ui.settings.PersonalInformationActivity;
import com.talrovio.view.ui.settings.SecuritySignInActivity;
import com.talrovio.view.ui.settings.SettingsActivity;
import com.talrovio.web.WebViewActiivty;
import com.talrovio.web.WebViewTermsConditions;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import pay.insurance.com.insurancepay.util.ReviewSharedPrefutil;
import pay.insurance.com.insurancepay.util.SharedPrefutil;

/**
 * Biometric sign-in and enrolment, the guest and signed-in settings, deactivation, sign-out and the
 * inactivity sign-out, from the app's start. The fingerprint sensor is Robolectric's BiometricPrompt shadow:
 * the test lays the finger on it (or cancels) as the person would. The settings screens, their dialogs,
 * deactivation and the privacy authorization read top to bottom.
 */
@RunWith(TalrovioTestRunner.class)
public class AccountSettingsJobsTest extends TalrovioJobs {

  /** A device with a secure screen lock and an enrolled fingerprint. */
  private void fingerprintEnrolled() {
    ShadowBiometricManager biometrics = Shadow.extract(app.getSystemService(BiometricManager.class));
    // Reports that a strong biometric can authenticate.
    biometrics.setCanAuthenticate(true);
    biometrics.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
    // A secure keyguard is the other half of the setup. One test later turns it off, and the start
    // then forgets the fingerprint instead of prompting.
    ShadowKeyguardManager keyguard = Shadow.extract(app.getSystemService(KeyguardManager.class));
    keyguard.setIsKeyguardSecure(true);
  }

  /** A fingerprint enrolled, the sign-in screen, its fingerprint switch turned on and the finger accepted. */
  private Activity signInScreenWithFingerprintOn() throws Exception {
    fingerprintEnrolled();
    Activity signIn = signInScreen();
    // Turning the switch on opens a prompt. Idling lets the prompt show before its current session
    // is answered, and idling again delivers the success callback to the screen.
    LaunchTalrovio.view(signIn, "sw_check_face_id").performClick();
    idle();
    ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
    idle();
    return signIn;
  }

  private static void idle() {
    // Runs whatever is already posted to the main looper without moving the clock forward.
    Shadows.shadowOf(Looper.getMainLooper()).idle();
  }

  /** Clicks the view and returns the screen that follows (or the same one). */
  private Activity press(Activity a, String id) throws Exception {
    LaunchTalrovio.view(a, id).performClick();
    // Callers compare the returned class to see whether navigation happened, for example a refused
    // sign-in that stays on SignInActivity.
    return LaunchTalrovio.follow(a, backend, false);
  }

  private JsonObject user(String name) {
    // The copy is taken while holding the state lock, so the backend's handlers cannot change the
    // record mid-copy. The caller gets a snapshot that later edits do not touch.
    synchronized (backend.state) {
      return backend.state.user(name).deepCopy();
    }
  }

  private boolean served(String line) {
    // Log lines read "METHOD path -> status", so a check can tell a 200 from a 404 for the same
    // call.
    return backend.log().contains(line);
  }

  /** jdoe signed in, on ActiveUserSettings > Account information. */
  private Activity accountInformation(Activity main) throws Exception {
    Activity settings = press(main, "iv_settings");
    // Only the signed-in settings screen has the account information row that comes next.
    assertEquals(ActiveUserSettingsActivity.class, settings.getClass());
    Activity info = press(settings, "lly_account_info");
    assertEquals(AccountInformationActivity.class, info.getClass());
    return info;
  }

  @Test
  public void fingerprintTurnedOnAtSignInSignsInAtTheNextStart() throws Exception {
    fingerprintEnrolled();
    Activity signIn = signInScreen();
    // The fingerprint row is visible only because fingerprintEnrolled ran first.
    assertEquals(View.VISIBLE, LaunchTalrovio.view(signIn, "lly_face_id").getVisibility());
    LaunchTalrovio.view(signIn, "sw_check_face_id").performClick();
    idle();
    ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully(); // the enrolled finger on the sensor
    idle();
    // The toast confirms the prompt was answered before the sign-in itself happens.
    assertEquals("Authentication succeeded!", ShadowToast.getTextOfLatestToast());

    assertEquals(MainActivity.class, signIn(signIn, "jdoe", "Winter2026!").getClass());
    // Signing in with the switch on registers this device. The first device entry carries the
    // Android id and a non-empty public key.
    JsonArray devices = user("jdoe").getAsJsonArray("devices");
    assertEquals(com.talrovio.host.DeviceSettings.ANDROID_ID, Json.str(devices.get(0).getAsJsonObject(), "deviceId"));
    assertFalse(Json.str(devices.get(0).getAsJsonObject(), "publicKey").isEmpty());
    // The fingerprint preference stays set after sign-in, which is what makes the next start
    // prompt.
    assertTrue(ReviewSharedPrefutil.Companion.getBooleanPreference(app, Constants.Companion.getFACE_ID(), false));

    // the next start asks for the finger, then signs in with the challenge signed by the device key
    Activity splash = LaunchTalrovio.follow(LaunchTalrovio.launch(app), backend, false);
    // The next launch stops at the splash, with a prompt titled for the app, before any challenge
    // is requested.
    assertEquals(SplashActivity.class, splash.getClass());
    assertEquals("Touch ID for TalroVio", ShadowBiometricPrompt.getCurrentPrompt().getTitle().toString());
    ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
    Activity main = LaunchTalrovio.follow(splash, backend, false);
    assertEquals(MainActivity.class, main.getClass());
    // Success at the prompt leads to requestChallenge and then verifyChallenge, both answered 200,
    // before the main screen opens. The full log is the failure message.
    assertTrue(backend.log().toString(), served("POST /guest/requestChallenge -> 200"));
    assertTrue(served("POST /guest/verifyChallenge -> 200"));
    assertEquals(Constants.Companion.getACTIVE_USER(), SharedPrefutil.Companion.getPreferences(app, Constants.Companion.getUSER_TYPE()));
  }

  @Test
  public void fingerprintTurnedOnAtSignInStillAsksForTheMfaCode() throws Exception {
    Activity signIn = signInScreenWithFingerprintOn();
    Activity mfa = signIn(signIn, "msmith", "Spring2026!"); // MFA by SMS: the code first, the switch on or not
    assertEquals(MFAVerificationRequiredActivity.class, mfa.getClass());
    // lastCodeSent reads the code the backend issued. An accepted fingerprint does not skip this
    // step.
    text(mfa, "etVerificationCode", lastCodeSent());
    assertEquals(MainActivity.class, press(mfa, "btnSignIn").getClass());
  }

  @Test
  public void signInRegistersThePushTokenTheDeviceWasIssued() throws Exception {
    // Installs a Firebase instance with an issued token. The finally block clears the instances so
    // later tests do not inherit it.
    firebaseWithIssuedToken("fcm-token-jdoe");
    try {
      SignInActivity signIn = (SignInActivity) signInScreen();
      // The token arrives asynchronously. The loop polls up to 100 times at 50 ms, about 5
      // seconds, idling each round, until the screen holds a non-empty token, because signing in
      // earlier would send none.
      for (int i = 0; i < 100 && signIn.getFCM_TOKEN().isEmpty(); i++) {
        Thread.sleep(50);
        idle();
      }
      signIn(signIn, "jdoe", "Winter2026!");
      assertTrue(served("POST /api/registerDeviceToken -> 200"));
      // The registered token ends up in the backend user's deviceTokens.
      assertTrue(user("jdoe").get("deviceTokens").toString().contains("fcm-token-jdoe"));
    } finally {
      com.google.firebase.FirebaseApp.clearInstancesForTest();
    }
  }

  @Test
  public void cancelledPromptOpensPlainSignInAndUnknownDeviceIsRefused() throws Exception {
    Activity signIn = signInScreenWithFingerprintOn();
    signIn(signIn, "jdoe", "Winter2026!");

    // the person cancels the prompt: the plain sign-in screen, nothing sent
    Activity splash = LaunchTalrovio.follow(LaunchTalrovio.launch(app), backend, false);
    // A user cancel arrives as an error from the prompt. The app falls back to the plain sign-in
    // screen without requesting a challenge.
    ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled");
    Activity plain = LaunchTalrovio.follow(splash, backend, false);
    assertEquals(SignInActivity.class, plain.getClass());
    // The FROM extra tells the sign-in screen it was opened from the splash.
    assertEquals(Constants.Companion.getSPLASH(), plain.getIntent().getStringExtra(Constants.Companion.getFROM()));
    assertFalse(served("POST /guest/requestChallenge -> 200"));
    // Empty fields are refused on the screen: the username first, then the password. Each refusal
    // is a dialog that must be dismissed before the next press.
    press(plain, "btn_sign_in"); // the fields the screen checks before it calls
    assertEquals("UserName Required", dialogMessage());
    ShadowDialog.getLatestDialog().dismiss();
    text(plain, "et_username", "jdoe");
    press(plain, "btn_sign_in");
    assertEquals("Password Required", dialogMessage());
    ShadowDialog.getLatestDialog().dismiss();

    // the server no longer knows this device: the finger alone does not sign in
    synchronized (backend.state) {
      // With the device list gone, requestChallenge answers 404. The finger is accepted on the
      // device, but the server refuses.
      backend.state.user("jdoe").remove("devices");
    }
    splash = LaunchTalrovio.follow(LaunchTalrovio.launch(app), backend, false);
    ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
    Activity refused = LaunchTalrovio.follow(splash, backend, false);
    assertEquals(SignInActivity.class, refused.getClass());
    assertTrue(served("POST /guest/requestChallenge -> 404"));
    // The refusal shows the touch id error and leaves the user as a guest.
    assertEquals(app.getString(R.string.touch_id_error), dialogMessage());
    assertEquals(Constants.Companion.getGUEST(), SharedPrefutil.Companion.getPreferences(app, Constants.Companion.getUSER_TYPE()));
  }

  @Test
  public void withoutAScreenLockTheStartForgetsTheFingerprint() throws Exception {
    Activity signIn = signInScreenWithFingerprintOn();
    signIn(signIn, "jdoe", "Winter2026!");

    ShadowKeyguardManager keyguard = Shadow.extract(app.getSystemService(KeyguardManager.class));
    // With no secure lock, the launch neither prompts nor signs in.
    keyguard.setIsKeyguardSecure(false); // the person removed the screen lock
    Activity next = LaunchTalrovio.follow(LaunchTalrovio.launch(app), backend, false);
    assertEquals(MainActivity.class, next.getClass());
    assertNull(ShadowBiometricPrompt.getCurrentPrompt());
    // The fingerprint preference is cleared, and the user is back to guest on the main screen.
    assertFalse(ReviewSharedPrefutil.Companion.getBooleanPreference(app, Constants.Companion.getFACE_ID(), false));
    assertEquals(Constants.Companion.getGUEST(), SharedPrefutil.Companion.getPreferences(app, Constants.Companion.getUSER_TYPE()));
  }

  @Test
  public void guestSettingsOpenHelpLegalAndSignIn() throws Exception {
    Activity intro = LaunchTalrovio.follow(LaunchTalrovio.launch(app), backend, false);
    Activity main = press(intro, "btn_explore");
    Activity settings = press(main, "iv_settings");
    assertEquals(SettingsActivity.class, settings.getClass());
    readsInOrder(settings.getWindow().getDecorView(), "Done", "Settings", "Sign in", "Create account",
        settings.getString(R.string.device_settings), settings.getString(R.string.help_support), settings.getString(R.string.legal));

    // Six taps on the logo while the switcher flag is off start nothing.
    for (int i = 0; i < 6; i++) LaunchTalrovio.view(settings, "iv_logo").performClick();
    assertNull(Shadows.shadowOf(app).getNextStartedActivity()); // the environment switcher is off in this build
    // The flag is on only inside this try block. The finally block turns it off again for the
    // tests that follow.
    ConfigUrls.Companion.setIsEnvSwitcherEnabled(true); // as a build with it on: the sixth tap opens it
    try {
      // Five taps start nothing, and the next press on the logo opens EnvironmentActivity.
      for (int i = 0; i < 5; i++) LaunchTalrovio.view(settings, "iv_logo").performClick();
      assertNull(Shadows.shadowOf(app).getNextStartedActivity());
      Activity env = press(settings, "iv_logo");
      assertEquals(EnvironmentActivity.class, env.getClass());
      // PROD is the choice checked on arrival.
      assertTrue(((RadioButton) LaunchTalrovio.view(env, "rb_prod")).isChecked());
      readsInOrder(env.getWindow().getDecorView(), "Done", app.getString(R.string.app_name), "Version " + com.talrovio.util.Utility.Companion.getBuildNumber(env),
          "LOAD", "PROD", "PROD-BETA", "QA", "QA_ALPHA", "STAGE", "DEV", "Save");
      LaunchTalrovio.view(env, "rb_qa").performClick();
      LaunchTalrovio.view(env, "btn_save").performClick(); // asks first: its title, Continue, then Cancel
      readsInOrder(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Change environment", "Continue", "Cancel");
      // Cancel leaves the saved environment unchanged and the screen open.
      ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
      LaunchTalrovio.view(env, "rb_qa_alpha").performClick(); // one choice checked: the last picked
      android.widget.RadioGroup group = (android.widget.RadioGroup) LaunchTalrovio.view(env, "rg_env");
      // There are seven choices. After picking QA and then QA_ALPHA, each child is checked exactly
      // when it is QA_ALPHA, so only one stays checked.
      assertEquals(7, group.getChildCount());
      for (int i = 0; i < 7; i++) assertEquals(group.getChildAt(i).getId() == R.id.rb_qa_alpha, ((RadioButton) group.getChildAt(i)).isChecked());
      LaunchTalrovio.view(env, "btn_save").performClick();
      ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue).performClick(); // the app starts again there
      // Continue saves QA_ALPHA under the ENV preference and restarts the app from the splash.
      assertEquals(SplashActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
      assertEquals("QA_ALPHA", SharedPrefutil.Companion.getPreferences(app, Constants.Companion.getENV()));
      saveUrls();
    } finally {
      ConfigUrls.Companion.setIsEnvSwitcherEnabled(false);
    }

    assertEquals(settings.getString(R.string.help_support), words(LaunchTalrovio.view(settings, "lly_help_support")));
    Activity help = press(settings, "lly_help_support");
    assertEquals(HelpSupportActivity.class, help.getClass());
    assertEquals(help.getString(R.string.faq), words(LaunchTalrovio.view(help, "lly_FAQ")));
    Activity faq = press(help, "lly_FAQ");
    assertEquals(WebViewActiivty.class, faq.getClass());
    // The FAQ web view loads the address held in ConfigUrls.
    assertEquals(ConfigUrls.Companion.getF_q(),
        Shadows.shadowOf((WebView) LaunchTalrovio.view(faq, "webview")).getLastLoadedUrl());

    assertEquals(settings.getString(R.string.legal), words(LaunchTalrovio.view(settings, "lly_legal")));
    Activity legal = press(settings, "lly_legal");
    assertEquals(LegalActivity.class, legal.getClass());
    readsInOrder(legal.getWindow().getDecorView(), "Back", legal.getString(R.string.terms_conditions), legal.getString(R.string.privacy_policy),
        legal.getString(R.string.copy_right), legal.getString(R.string.language_assitance), legal.getString(R.string.language_assistance_spanish),
        legal.getString(R.string.language_assistance_chinese));
    // A guest does not see the AI chat terms row. The signed-in test finds it visible.
    assertEquals(View.GONE, LaunchTalrovio.view(legal, "lly_ai_chat_terms_conditions").getVisibility());
    assertEquals(legal.getString(R.string.terms_conditions), words(LaunchTalrovio.view(legal, "lly_terms_conditions")));
    Activity terms = press(legal, "lly_terms_conditions");
    assertEquals(WebViewTermsConditions.class, terms.getClass());
    // Opening the terms fetches them through the guest endpoint.
    assertTrue(served("POST /guest/getTermsAndService -> 200"));
    Activity privacy = press(legal, "lly_privacy_policy");
    assertEquals(Constants.Companion.getPRIVACY_POLICY(), privacy.getIntent().getStringExtra(Constants.Companion.getFROM()));

    Activity signIn = press(settings, "btn_sign_in");
    assertEquals(SignInActivity.class, signIn.getClass());
    // The FROM extra marks that sign-in was opened from the guest settings.
    assertEquals(Constants.Companion.getSETTINGS_USER(), signIn.getIntent().getStringExtra(Constants.Companion.getFROM()));
  }

  @Test
  public void signedInSettingsRowsOpenTheirPages() throws Exception {
    Activity main = signIn(signInScreen(), "jdoe", "Winter2026!");
    Activity settings = press(main, "iv_settings");
    // The signed-in header shows the profile's name and e-mail, which are also the first rows read
    // after the title.
    assertEquals("Jane Doe", ((TextView) LaunchTalrovio.view(settings, "tv_name")).getText().toString());
    assertEquals("jane.doe@mail.example", ((TextView) LaunchTalrovio.view(settings, "tv_email")).getText().toString());
    readsInOrder(settings.getWindow().getDecorView(), "Done", "Settings", "Jane Doe", "jane.doe@mail.example",
        settings.getString(R.string.account_info), settings.getString(R.string.purchase_orders), settings.getString(R.string.device_settings),
        settings.getString(R.string.help_support), settings.getString(R.string.legal), "Sign out");

    press(settings, "lly_device_setrtings");
    // Device settings opens a dialog, not a new screen, and Close dismisses it.
    Dialog device = ShadowDialog.getLatestDialog();
    assertTrue(device.isShowing());
    readsInOrder(device.getWindow().getDecorView(), "Settings", "Close");
    device.findViewById(R.id.tv_close).performClick();
    assertFalse(device.isShowing());

    assertEquals(settings.getString(R.string.purchase_orders), words(LaunchTalrovio.view(settings, "lly_orders")));
    LaunchTalrovio.view(settings, "lly_orders").performClick();
    // Purchase orders hands off to an external page, so the started intent's data is the
    // ConfigUrls address.
    assertEquals(ConfigUrls.Companion.getPurchase_orders_settings(), Shadows.shadowOf(app).getNextStartedActivity().getDataString());

    // Help and support leads on to the chat, marked by its FROM extra.
    Activity chat = press(press(settings, "lly_help_support"), "lly_message_quest");
    assertEquals(Constants.Companion.getCHAT(), chat.getIntent().getStringExtra(Constants.Companion.getFROM()));

    Activity legal = press(settings, "lly_legal");
    assertEquals(View.VISIBLE, LaunchTalrovio.view(legal, "lly_ai_chat_terms_conditions").getVisibility()); // jdoe may use Ask AI
    assertEquals(AIChatTermsAndConditionsActivity.class, press(legal, "lly_ai_chat_terms_conditions").getClass());
    Activity copyright = press(legal, "lly_copy_right");
    assertEquals(Constants.Companion.getCOPYRIGHT(), copyright.getIntent().getStringExtra(Constants.Companion.getFROM()));

    Activity info = accountInformation(main);
    readsInOrder(info.getWindow().getDecorView(), "Back", info.getString(R.string.personal_information), info.getString(R.string.security_signin),
        info.getString(R.string.device_authrorizations));
    assertEquals(info.getString(R.string.security_signin), words(LaunchTalrovio.view(info, "lly_security")));
    Activity security = press(info, "lly_security");
    readsInOrder(security.getWindow().getDecorView(), "Back", info.getString(R.string.change_password), "Sign in with biometrics",
        "Share my records electronically", info.getString(R.string.deactivate_account));
    // The password is changed outside the app. The started intent carries the address
    // EnvironmentUrls gives for that page.
    LaunchTalrovio.view(security, "lly_change_password").performClick(); // the password is changed on the web
    assertEquals(EnvironmentUrls.Companion.getForgotUserNameURL(app), Shadows.shadowOf(app).getNextStartedActivity().getDataString());
  }

  @Test
  public void personalInformationRequiresAFirstNameThenSavesTheProfile() throws Exception {
    Activity main = signIn(signInScreen(), "jdoe", "Winter2026!");
    synchronized (backend.state) { // keys other fields' options share: B is also Bisexual, N also Non-binary
      // These codes also appear in other fields' option lists, so the screen has to resolve each
      // by its own field. The last two checks confirm it does.
      backend.state.user("jdoe").addProperty("race", "B");
      backend.state.user("jdoe").addProperty("ethnicity", "N");
    }
    Activity info = accountInformation(main);
    Activity personal = press(info, "lly_personal_information");
    assertEquals(PersonalInformationActivity.class, personal.getClass());
    assertEquals("Jane", ((TextView) LaunchTalrovio.view(personal, "et_first_name")).getText().toString());
    // Opening the screen loads the UI properties and the MFA status from the server.
    assertTrue(served("POST /guest/getUiProperties -> 200"));
    assertTrue(served("GET /api/retrieveMFAStatusFromCAS -> 200"));
    View save = LaunchTalrovio.view(personal, "tv_save"); // below the fields: the form scrolls to it
    // Asks the parents to bring Save on screen. The visible rectangle must then cover Save's full
    // height and end within the window, which shows the form scrolls to it.
    save.requestRectangleOnScreen(new Rect(0, 0, save.getWidth(), save.getHeight()), true);
    Rect seen = new Rect();
    assertTrue(seen.toString(), save.isShown() && save.getGlobalVisibleRect(seen) && seen.height() == save.getHeight()
        && seen.bottom <= personal.getWindow().getDecorView().getHeight());
    // The layout also holds views belonging to another screen, and they must stay hidden here.
    for (String gazelle : new String[] {"createaccount_personal_firstname", "personalinfo_dob", "sendPersonalInfoBtn"}) {
      assertFalse(gazelle, LaunchTalrovio.view(personal, gazelle).isShown()); // the Gazelle screen's half of the layout
    }
    // read top to bottom: back, the fields, Save; each row names its value
    int above = Integer.MIN_VALUE; // (the form stands scrolled to Save)
    for (String id : new String[] {"iv_back", "et_first_name", "tv_dob", "tv_gender", "tvGenderPreference", "tvRace", "et_address", "tv_state", "et_email", "tv_save"}) {
      int[] at = new int[2];
      LaunchTalrovio.view(personal, id).getLocationInWindow(at);
      // Each view's top must lie strictly below the previous one in window coordinates.
      assertTrue(id + " below " + above, at[1] > above);
      above = at[1];
    }
    String[][] rows = {{"tv_dob", "Date of birth"}, {"tv_state", "State"}, {"tvGenderPreference", "Gender preference"},
        {"tvSexualOrientation", "Sexual orientation"}, {"tvRace", "Race"}, {"tvEthnnicity", "Ethnicity"}, {"tv_gender", "Gender"}};
    // The first entry of each row is both the view id and the failure message, and nameBeside must
    // match the second entry.
    for (String[] r : rows) assertEquals(r[0], r[1], nameBeside(LaunchTalrovio.view(personal, r[0])));
    assertEquals("04/12/1988", ((TextView) LaunchTalrovio.view(personal, "tv_dob")).getText().toString());
    // the pickers and the sex choice open on a tap only
    for (String closed : new String[] {"npGenderPicker", "npSexualOrientation", "npRacePicker", "npEthnicityPicker", "tv_male"}) {
      // Each picker and the sex choice stay hidden until their row is tapped.
      assertFalse(closed, LaunchTalrovio.view(personal, closed).isShown());
    }
    // Tapping the ethnicity row opens its picker.
    LaunchTalrovio.view(personal, "llyEnthnicity").performClick();
    assertTrue(LaunchTalrovio.view(personal, "npEthnicityPicker").isShown());

    // An empty first name is refused on the screen before any call is made.
    text(personal, "et_first_name", "");
    press(personal, "tv_save");
    assertEquals("FirstName Required", dialogMessage());
    ShadowDialog.getLatestDialog().dismiss();

    text(personal, "et_first_name", "Janet");
    text(personal, "et_city", "Pittsburgh");
    press(personal, "tv_save");
    // The failure message joins the log and the dialog text, so a failed save shows what the
    // server saw.
    assertTrue(backend.log().toString() + " / " + dialogMessage(), served("POST /api/updateProfile -> 200"));
    assertEquals(app.getString(R.string.success_update), dialogMessage());
    // The backend record holds the new first name and city.
    assertEquals("Janet", Json.str(user("jdoe"), "firstName"));
    assertEquals("Pittsburgh", Json.str(user("jdoe"), "city"));
    // the saved profile read again: each key named from its own field's options
    assertEquals("Black or African American", ((TextView) LaunchTalrovio.view(personal, "tvRace")).getText().toString());
    assertEquals("Not Hispanic or Latino", ((TextView) LaunchTalrovio.view(personal, "tvEthnnicity")).getText().toString());
  }

  @Test
  public void securityEnrolsTheFingerprintAndRevokesTheAuthorization() throws Exception {
    fingerprintEnrolled();
    Activity main = signIn(signInScreen(), "jdoe", "Winter2026!");
    Activity security = press(accountInformation(main), "lly_security");
    assertEquals(SecuritySignInActivity.class, security.getClass());
    // The disable-MFA card is gone for a user without MFA; the MFA test finds it visible.
    assertEquals(View.GONE, LaunchTalrovio.view(security, "cardDisableMFA").getVisibility()); // jdoe has no MFA

    // Turning the switch on registers the device with a public key and sets the fingerprint
    // preference, without any prompt being answered here.
    press(security, "switch_face_id");
    assertTrue(served("POST /api/registerDevice -> 200"));
    assertFalse(Json.str(user("jdoe").getAsJsonArray("devices").get(0).getAsJsonObject(), "publicKey").isEmpty());
    assertTrue(ReviewSharedPrefutil.Companion.getBooleanPreference(app, Constants.Companion.getFACE_ID(), false));

    // Turning authorization off needs confirmation in a dialog. Continue confirms it, and
    // following lets the update finish before hipaaAuth is read.
    press(security, "switch_auth"); // on -> off asks first
    Dialog revoke = ShadowDialog.getLatestDialog();
    revoke.findViewById(R.id.lly_continue).performClick();
    LaunchTalrovio.follow(security, backend, false);
    assertFalse(Json.bool(user("jdoe"), "hipaaAuth"));
    assertEquals(app.getString(R.string.success_update), dialogMessage());
    ShadowDialog.getLatestDialog().dismiss();
    // Turning it back on opens the privacy authorization screen, and only agreeing there sets
    // hipaaAuth again.
    Activity authorize = press(security, "switch_auth"); // off -> on: the authorization to agree to
    assertEquals(PrivacyAuthorizationActivity.class, authorize.getClass());
    readsInOrder(authorize.getWindow().getDecorView(), "Done", "Sign in", "View the privacy authorization", "I agree");
    press(authorize, "btn_igree");
    assertTrue(Json.bool(user("jdoe"), "hipaaAuth"));

    // the key enrolled here signs the challenge at the next start
    Activity splash = LaunchTalrovio.follow(LaunchTalrovio.launch(app), backend, false);
    // The key enrolled from settings signs the challenge, so the next start reaches the main
    // screen through verifyChallenge.
    ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
    assertEquals(MainActivity.class, LaunchTalrovio.follow(splash, backend, false).getClass());
    assertTrue(served("POST /guest/verifyChallenge -> 200"));
  }

  @Test
  public void mfaCanBeTurnedOffFromSecurity() throws Exception {
    Activity main = signInWithMfa(); // msmith
    Activity info = accountInformation(main);
    Activity personal = press(info, "lly_personal_information"); // says how two-step verification is changed
    assertEquals(View.VISIBLE, LaunchTalrovio.view(personal, "tvMfaDesc").getVisibility());
    Activity security = press(info, "lly_security");
    assertEquals(View.VISIBLE, LaunchTalrovio.view(security, "cardDisableMFA").getVisibility());
    Activity disable = press(security, "cardDisableMFA");
    assertEquals(MFADisableActivity.class, disable.getClass());
    // Disabling returns to the main screen and clears mfaEnabled on the backend.
    assertEquals(MainActivity.class, press(disable, "btnDisableMFA").getClass());
    assertFalse(Json.bool(user("msmith"), "mfaEnabled"));
  }

  @Test
  public void deactivateChecksThePasswordThenTheAccountCannotSignIn() throws Exception {
    Activity main = signIn(signInScreen(), "jdoe", "Winter2026!");
    Activity security = press(accountInformation(main), "lly_security");
    Activity deactivate = press(security, "llyDeactivateAccount");
    assertEquals(DeactivateAccountActivity.class, deactivate.getClass());
    // The screen reads as back, Done, its text, then Continue.
    readsInOrder(deactivate.getWindow().getDecorView(), "Back", "Done", words(LaunchTalrovio.view(deactivate, "tvmainContent")), "Continue");
    Activity confirm = press(deactivate, "btnContinue");
    assertEquals(ConfirmDeactivateAccountActivity.class, confirm.getClass());
    assertEquals("Enter your password to deactivate your account", words(LaunchTalrovio.view(confirm, "tv_heading_content")));
    readsInOrder(confirm.getWindow().getDecorView(), "Back", "Done", "Enter your password to deactivate your account", "Password", "Continue");

    // An empty password is refused on the screen, and a wrong one by the server. The account stays
    // active after both.
    press(confirm, "btnContinue");
    assertEquals("Password Required", dialogMessage());
    ShadowDialog.getLatestDialog().dismiss();
    text(confirm, "etPassword", "Summer2026!");
    press(confirm, "btnContinue");
    assertEquals("Invalid Password. Please try again", dialogMessage());
    ShadowDialog.getLatestDialog().dismiss();
    assertFalse(Json.bool(user("jdoe"), "deactivated"));

    text(confirm, "etPassword", "Winter2026!");
    // Only the right password deactivates the account and opens the success screen.
    Activity done = press(confirm, "btnContinue");
    assertEquals(DeactivateAccountSuccessActivity.class, done.getClass());
    assertTrue(Json.bool(user("jdoe"), "deactivated"));

    Activity after = press(done, "btnReturnToHome"); // signed out: the start again, as a guest
    assertEquals(MainActivity.class, after.getClass());
    assertEquals(Constants.Companion.getGUEST(), SharedPrefutil.Companion.getPreferences(app, Constants.Companion.getUSER_TYPE()));

    Activity signIn = press(press(after, "iv_settings"), "btn_sign_in");
    // A deactivated account is refused with the same message as a wrong password.
    assertEquals(SignInActivity.class, signIn(signIn, "jdoe", "Winter2026!").getClass());
    assertEquals(app.getString(R.string.user_name_password_eoor), dialogMessage());
  }

  @Test
  public void signOutReturnsToTheStartAsGuest() throws Exception {
    Activity main = signIn(signInScreen(), "jdoe", "Winter2026!");
    Activity settings = press(main, "iv_settings");
    Activity after = press(settings, "btn_sign_out");
    assertEquals(MainActivity.class, after.getClass());
    // Sign-out closes the session on the server and returns the user to guest.
    assertTrue(served("POST /api/closeIncodeSession -> 200"));
    assertEquals(Constants.Companion.getGUEST(), SharedPrefutil.Companion.getPreferences(app, Constants.Companion.getUSER_TYPE()));
    // The flag is read with true as the default, so this passes only if the flag is stored and
    // false.
    assertFalse(ReviewSharedPrefutil.Companion.getBooleanPreference(app, Constants.Companion.getFACE_ID(), true));
    assertEquals(SettingsActivity.class, press(after, "iv_settings").getClass()); // the guest settings now
  }

  @Test
  public void aTouchRestartsTheThirtyMinutesThenIdlingSignsOut() throws Exception {
    Activity intro = LaunchTalrovio.follow(LaunchTalrovio.launch(app), backend, false);
    Activity signIn = press(intro, "tv_signIn");
    Activity main = signIn(signIn, "jdoe", "Winter2026!");
    for (Activity gone : new Activity[] {intro, signIn}) { // finished screens are destroyed on a device: their timers stop
      assertTrue(gone.isFinishing());
      ((BaseActivity) gone).getWaiter().stopWaiter();
    }
    // Only the live screens' timers remain, so only they can trigger the sign-out that follows.
    ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
    Activity settings = press(main, "iv_settings"); // main waits behind, untouched
    // Twenty idle minutes pass, then a touch on settings restarts the thirty-minute count from
    // that moment.
    looper.idleFor(Duration.ofMinutes(20));
    long now = SystemClock.uptimeMillis();
    settings.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
    looper.idleFor(Duration.ofMinutes(29));
    // Nothing has started by now, so the touch reset the count instead of the original sign-in
    // time.
    assertNull(Shadows.shadowOf(app).peekNextStartedActivity()); // 49 minutes in, 29 since the touch

    // One more minute reaches thirty since the touch. The splash starts and then leads to the main
    // screen as a guest.
    looper.idleFor(Duration.ofMinutes(1));
    assertEquals(SplashActivity.class.getName(), Shadows.shadowOf(app).peekNextStartedActivity().getComponent().getClassName());
    Activity after = LaunchTalrovio.follow(settings, backend, false);
    assertEquals(MainActivity.class, after.getClass());
    assertEquals(Constants.Companion.getGUEST(), SharedPrefutil.Companion.getPreferences(app, Constants.Companion.getUSER_TYPE()));
  }

  @Test
  public void mfaAsksForTheCodeAndLeadsOnWhenThereIsNone() throws Exception {
    Activity mfa = signIn(signInScreen(), "msmith", "Spring2026!");
    assertEquals(MFAVerificationRequiredActivity.class, mfa.getClass());
    // Signing in with no code entered is refused on the screen with a dialog.
    press(mfa, "btnSignIn");
    assertEquals("Enter verification code", dialogMessage());
    ShadowDialog.getLatestDialog().dismiss();
    // The no-code link opens a screen that reads as back, title, text, the support number, then
    // Back.
    Activity none = press(mfa, "tvIDontHaveCode");
    assertEquals(AuthenticationCodeRequiredActivity.class, none.getClass());
    readsInOrder(none.getWindow().getDecorView(), "Back", words(LaunchTalrovio.view(none, "tvIdVerificationTitle")),
        words(LaunchTalrovio.view(none, "tvIdVerificationDesc")), "1-800-555-0142", "Back");
  }

  @Test
  public void signUpRefusesAShortAndATakenUserName() throws Exception {
    synchronized (backend.state) { // someone signed up under this name before
      // Adds a user record under that name, so the availability check finds it taken.
      backend.state.list("users").add(Json.obj("username", "rgarcia2025", "password", "Autumn2025!"));
    }
    Activity one = press(signInScreen(), "tv_create_account");
    // This username is refused as too short on the screen, so usernameAvailable is never called.
    text(one, "et_username", "jdoe");
    text(one, "et_password", "Summer2026!");
    text(one, "et_re_enter_password", "Summer2026!");
    press(one, "btn_next");
    assertEquals(app.getString(R.string.min_length_error), dialogMessage());
    ShadowDialog.getLatestDialog().dismiss();
    assertFalse(served("POST /guest/usernameAvailable -> 200"));

    text(one, "et_username", "rgarcia2025");
    // A long enough but taken name does reach the server, which reports it unavailable, and the
    // flow stays on step one.
    assertEquals(CreateAccountStepOneActivity.class, press(one, "btn_next").getClass());
    assertTrue(served("POST /guest/usernameAvailable -> 200"));
    assertEquals(app.getString(R.string.user_name_not_available), dialogMessage());
  }
}
