package com.talrovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.talrovio.mfa.MFATooManyAttemptsActivity;
import com.talrovio.mfa.MFAVerificationRequiredActivity;
import com.talrovio.util.ConfigUrls;
import com.talrovio.util.Constants;
import com.talrovio.view.ui.register.AccountCreatedActivity;
import com.talrovio.view.ui.register.DisableLoginActivity;
import com.talrovio.view.ui.register.SignInActivity;
import com.talrovio.view.ui.settings.AccountInformationActivity;
import com.talrovio.view.ui.settings.LegalActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import pay.insurance.com.insurancepay.util.SharedPrefutil;

/**
 * Sign in (wrong password, 412), MFA (code, lock-out), create an account, from the app's start; the icon-only
 * controls the signed-in user meets show their icons; the code screen's refusals show only after a wrong code (its
 * banner's words only after a failed send), the result sheet shows the one close icon it listens to; the code
 * screen reads in the order it is laid out; the disabled sign-in, create account's steps 1-4 and the
 * account-created screen read top to bottom.
 */
@RunWith(TalrovioTestRunner.class)
public class AccountJobsTest extends TalrovioJobs {

  @Test
  @Config(qualifiers = "w411dp-h891dp-xhdpi")
  public void signInRefusesWrongPasswordAndDisabledAccountThenSignsIn() throws Exception {
    Activity signIn = signInScreen();
    // read and drawn top to bottom: Done and title, the fields with their links, Sign in, the other ways in, the foot
    readsInOrder(signIn.getWindow().getDecorView(), "Done", "Sign in", "Username", "Password", "Forgot password", "Reset password",
        "Sign in", "Create account", "Continue as guest", "Contact", "Privacy", "Terms", words(LaunchTalrovio.view(signIn, "tv_copy_rights")));
    drawnTopToBottom(signIn, "tv_done", "tv_signin_lable", "et_username", "et_password", "tv_forgot_password", "tv_reset_password",
        "btn_sign_in", "tv_create_account", "tv_continue_as_guest", "tv_contact", "tv_privacy", "tv_terms", "tv_copy_rights");

    assertEquals(SignInActivity.class, signIn(signIn, "jdoe", "Wrong1!").getClass());
    assertEquals(app.getString(R.string.user_name_password_eoor), dialogMessage());
    ShadowDialog.getLatestDialog().dismiss();

    Activity disabled = signIn(signIn, "lwong", "Autumn2026!");
    assertEquals(DisableLoginActivity.class, disabled.getClass());
    readsInOrder(disabled.getWindow().getDecorView(), "Back", words(LaunchTalrovio.view(disabled, "tvTitle")), "Done",
        words(LaunchTalrovio.view(disabled, "tvDesc")), "Continue", "Cancel");

    assertEquals(MainActivity.class, signIn(signIn, "jdoe", "Winter2026!").getClass());
    assertEquals(Constants.Companion.getACTIVE_USER(), SharedPrefutil.Companion.getPreferences(app, Constants.Companion.getUSER_TYPE()));
    assertTrue(backend.log().toString(), backend.log().contains("POST /api/getUserSummaries -> 200"));
  }

  @Test
  public void mfaCodeFromTheOutboxSignsIn() throws Exception {
    assertEquals(MainActivity.class, signInWithMfa().getClass());
    assertEquals(Constants.Companion.getACTIVE_USER(), SharedPrefutil.Companion.getPreferences(app, Constants.Companion.getUSER_TYPE()));
  }

  /**
   * The code screen shows no refusal on arrival; a resend that fails (offline) shows the banner's words; a wrong code
   * shows the incorrect-code words; three lock out, and the lock-out screen reads in order.
   */
  @Test
  public void threeWrongMfaCodesLockOut() throws Exception {
    ConfigUrls.Companion.setContentCalled(false); // a new process fetches the CMS, whose words the lock-out screen shows
    Activity mfa = signIn(signInScreen(), "msmith", "Spring2026!");
    assertEquals(MFAVerificationRequiredActivity.class, mfa.getClass());
    for (String refusal : new String[] {"tvCodeIncorrectTitle", "tvCodeIncorrectDesc", "tvErrorOccurred", "tvError"}) {
      assertFalse(refusal, LaunchTalrovio.view(mfa, refusal).isShown());
    }
    // read as laid out: back and title, what was sent, the code field under its label, then the buttons
    readsInOrder(mfa.getWindow().getDecorView(), "Back", words(LaunchTalrovio.view(mfa, "tvIdVerificationTitle")), // the CMS's or the layout's
        "A code was sent to your mobile phone xxx.xxx.0188", words(LaunchTalrovio.view(mfa, "tvMobileEmaildesc")),
        "Verification code", "Verification code", "Sign in", "Resend code", "I didn't receive a code");
    // offline once the resend link opens: the resend fails and the banner says so
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    assertTrue(LaunchTalrovio.view(mfa, "tvResendCode").isEnabled());
    ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo online = cm.getActiveNetworkInfo();
    Shadows.shadowOf(cm).setActiveNetworkInfo(null);
    LaunchTalrovio.view(mfa, "tvResendCode").performClick();
    assertTrue(LaunchTalrovio.view(mfa, "tvError").isShown());
    assertEquals(app.getString(R.string.mfa_code_failed), ((TextView) LaunchTalrovio.view(mfa, "tvError")).getText().toString());
    Shadows.shadowOf(cm).setActiveNetworkInfo(online);
    Activity after = mfa;
    for (int i = 0; i < 3 && after == mfa; i++) {
      text(mfa, "etVerificationCode", "482915");
      LaunchTalrovio.view(mfa, "btnSignIn").performClick();
      after = LaunchTalrovio.follow(mfa, backend, false);
      if (i == 0) {
        assertTrue(LaunchTalrovio.view(mfa, "tvCodeIncorrectTitle").isShown());
        assertTrue(LaunchTalrovio.view(mfa, "tvCodeIncorrectDesc").isShown());
        assertFalse(LaunchTalrovio.view(mfa, "tvErrorOccurred").isShown());
      }
    }
    assertEquals(MFATooManyAttemptsActivity.class, after.getClass());
    readsInOrder(after.getWindow().getDecorView(), "Back", "Too many attempts", words(LaunchTalrovio.view(after, "tvDesc")),
        "1-800-555-0142", "Back"); // back and title, the words and the support number, then Back
  }

  @Test
  public void createAccountInFourStepsThenSignIn() throws Exception {
    Activity signIn = signInScreen();
    LaunchTalrovio.view(signIn, "tv_create_account").performClick(); // wipes the preferences but ENV and BASE_URL
    Activity one = LaunchTalrovio.follow(signIn, backend, false);
    readsInOrder(one.getWindow().getDecorView(), "Done", "Sign in", "Username", "Password", "Re enter password", "Next", "Sign in");
    text(one, "et_username", "asmith2026");
    text(one, "et_password", "Summer2026!");
    text(one, "et_re_enter_password", "Summer2026!");
    LaunchTalrovio.view(one, "btn_next").performClick();

    Activity two = LaunchTalrovio.follow(one, backend, false);
    readsInOrder(two.getWindow().getDecorView(), "Back", "Sign in", "Done", "First name", "Last name", "Date of birth", "Sex", "Male", "Female",
        "Gender preference", "Sexual orientation", "Race", "Ethnicity", "Next");
    text(two, "et_first_name", "Anna");
    text(two, "et_last_name", "Smith");
    LaunchTalrovio.view(two, "tv_dob").performClick();
    DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
    date.updateDate(1990, 0, 15);
    date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    LaunchTalrovio.view(two, "tv_female").performClick();
    LaunchTalrovio.view(two, "btn_next").performClick();

    Activity three = LaunchTalrovio.follow(two, backend, false);
    readsInOrder(three.getWindow().getDecorView(), "Back", "Sign in", "Done", "Address", "Apt suit", "City", "State", "Zip", "Phone", "Email",
        "Re enter email", "Send me e-mails about offers and services", "Next");
    text(three, "et_address", "5 Elm Street");
    text(three, "et_city", "Philadelphia");
    LaunchTalrovio.view(three, "btn_next").performClick(); // no state chosen yet: "State required", and step 3 stays
    Dialog noState = ShadowDialog.getLatestDialog();
    assertEquals(app.getString(R.string.state_required), ((TextView) noState.findViewById(R.id.tv_message)).getText().toString());
    assertNull(Shadows.shadowOf(app).peekNextStartedActivity());
    noState.findViewById(R.id.tv_ok).performClick();
    LaunchTalrovio.view(three, "tv_state").performClick(); // the state list: its title above the states, then the states in order
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    View states = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    assertEquals(app.getString(R.string.places_hint_state), ((TextView) states.findViewById(R.id.tv_title)).getText().toString());
    assertTrue(states.findViewById(R.id.tv_title).getTop() < states.findViewById(R.id.lly_countries).getTop());
    readsInOrder(states, app.getString(R.string.places_hint_state), "AL", "AK", "PA", "WY");
    View under = states.findViewById(R.id.tv_title); // the title stands on the list's white, not on the dimmed screen
    while (under.getBackground() == null) under = (View) under.getParent();
    assertEquals(0xFFFFFFFF, ((ColorDrawable) under.getBackground()).getColor());
    states.findViewWithTag("PA").performClick();
    TextView learnMore = (TextView) LaunchTalrovio.view(three, "tvDescOne"); // "learn more." opens its words, then Cancel
    ((Spanned) learnMore.getText()).getSpans(0, learnMore.length(), ClickableSpan.class)[0].onClick(learnMore);
    readsInOrder(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.confidential_info),
        app.getString(R.string.confidential_desc), "Cancel");
    ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
    text(three, "et_zip", "19103");
    text(three, "et_phone", "2155550177");
    text(three, "et_email", "anna.smith@mail.example");
    text(three, "et_re_enter_email", "anna.smith@mail.example");
    LaunchTalrovio.view(three, "btn_next").performClick();

    Activity four = LaunchTalrovio.follow(three, backend, false);
    assertNull(LaunchTalrovio.view(four, "btn_next")); // no Next that leaves the form unsent: Create account makes it
    // read in order: back and title, the code field with its Resend, the terms, then Create account and Done
    readsInOrder(four.getWindow().getDecorView(), "Back", "Sign in", "Verification code", "Resend",
        words(LaunchTalrovio.view(four, "tv_terms_conditions")), "Create account", "Done");
    text(four, "et_verification_code", lastCodeSent());
    LaunchTalrovio.view(four, "btn_create_account").performClick();
    Activity created = LaunchTalrovio.follow(four, backend, false);
    assertEquals(AccountCreatedActivity.class, created.getClass());
    readsInOrder(created.getWindow().getDecorView(), "Sign in", "A confirmation email has been sent to anna.smith@mail.example", "Go to TalroVio");

    Activity main = signIn(signInScreen(), "asmith2026", "Summer2026!");
    assertEquals(MainActivity.class, main.getClass());
    LaunchTalrovio.view(main, "lly_mqquest").performClick();
    LaunchTalrovio.settle(backend);
    // the new account's own (none), not a stored user's results and messages
    assertEquals("0", ((TextView) LaunchTalrovio.view(main, "tv_results_count")).getText().toString());
    assertEquals("0", ((TextView) LaunchTalrovio.view(main, "tv_message_count")).getText().toString());
  }

  /** The icon-only control shows: visible, with an image and words for a screen reader. */
  private static void showsIcon(View v) {
    assertEquals(View.VISIBLE, v.getVisibility());
    assertNotNull(((ImageView) v).getDrawable());
    assertTrue(v.getContentDescription() != null && v.getContentDescription().length() > 0);
  }

  @Test
  public void legalAccountInformationAndTheResultSheetShowTheirIcons() throws Exception {
    Activity main = signIn(signInScreen(), "jdoe", "Winter2026!");
    LaunchTalrovio.view(main, "iv_settings").performClick();
    Activity settings = LaunchTalrovio.follow(main, backend, false);
    LaunchTalrovio.view(settings, "lly_legal").performClick();
    Activity legal = LaunchTalrovio.follow(settings, backend, false);
    assertEquals(LegalActivity.class, legal.getClass());
    showsIcon(LaunchTalrovio.view(legal, "iv_back"));
    LaunchTalrovio.view(settings, "lly_account_info").performClick();
    Activity info = LaunchTalrovio.follow(settings, backend, false);
    assertEquals(AccountInformationActivity.class, info.getClass());
    showsIcon(LaunchTalrovio.view(info, "iv_back"));

    RecyclerView list = (RecyclerView) LaunchTalrovio.view(resultsList(main), "recyclerView");
    list.measure(0, 0);
    list.layout(0, 0, 1000, 3000);
    ((ViewGroup) list.getChildAt(0)).getChildAt(2).performClick(); // L9001's "more" icon: its actions
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    Dialog sheet = ShadowDialog.getLatestDialog();
    Drawable plain = ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0).getBackground();
    assertEquals(0xFFFFFFFF, ((ColorDrawable) plain).getColor()); // white as the other sheets, not the list through it
    showsIcon(sheet.findViewById(R.id.iv_close));
    assertFalse(sheet.findViewById(R.id.iv_cancel).isShown()); // one close icon: the one this sheet listens to
    sheet.findViewById(R.id.iv_close).performClick();
    assertFalse(sheet.isShowing());
  }

  @Test
  public void identityCheckPopupShowsItsCloseIcon() throws Exception {
    resultsList(signInWithMfa()); // msmith: identity not checked yet
    Dialog verify = null; // the popup the list opens with (the list's loader came after it)
    for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.ivClose) != null) verify = d;
    showsIcon(verify.findViewById(R.id.ivClose));
    verify.findViewById(R.id.ivClose).performClick();
    assertFalse(verify.isShowing());
  }

  /** The results list, from the TalroVio tab. */
  private Activity resultsList(Activity main) throws Exception {
    LaunchTalrovio.view(main, "lly_mqquest").performClick();
    LaunchTalrovio.follow(main, backend, false);
    LaunchTalrovio.view(main, "lly_results").performClick();
    return LaunchTalrovio.follow(main, backend, false);
  }
}
