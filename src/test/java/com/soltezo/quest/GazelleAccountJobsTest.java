/*
 * Robolectric tests that drive the app's account screens against a local GazelleServer made fresh
 * for each test. GazelleRun follows the app from one screen to the next, runs queued work and
 * reads the current dialog's text, while the static helpers here type into fields, send raw
 * touches, check field hints and layout, and tap dialog buttons. Each test walks its screens, then
 * checks the dialog message and the server's stored profile. start prepares the app and points it
 * at the running server before any activity is built; stop shuts the server down.
 */
package com.soltezo.quest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.soltezo.quest.models.UserAccount;
import com.soltezo.quest.screens.CreateAccountConfirmationActivity;
import com.soltezo.quest.screens.CreateAccountInfoActivity;
import com.soltezo.quest.screens.CreateAccountLocationActivity;
import com.soltezo.quest.screens.CreateAccountPersonalActivity;
import com.soltezo.quest.screens.ForgotPasswordActivity;
import com.soltezo.quest.screens.ForgotPasswordNewActivity;
import com.soltezo.quest.screens.ForgotPasswordSecurityQuestionActivity;
import com.soltezo.quest.screens.ForgotPasswordSelectSecQuestionActivity;
import com.soltezo.quest.screens.ForgotUserNameActivity;
import com.soltezo.quest.screens.GazelleLoginActivity;
import com.soltezo.quest.screens.HomeActivity;
import com.soltezo.quest.screens.InActiveProfileActivity;
import com.soltezo.quest.screens.SplashActivity;
import com.soltezo.quest.screens.TermsandConditionsActivity;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

import gazelle.GazelleServer;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Account jobs from the sign-in screen: creating an account (then signing in with it), forgotten
 * password and user name, an inactive profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GazelleApplication.class)
public class GazelleAccountJobsTest {

    /**
     * One server per test: created in start and shut down in stop.
     */
    private GazelleServer server;

    @Before
    public void start() throws Exception {
        // Runs before the server exists; pointAt comes after start because it is handed the
        // running server.
        GazelleRun.freshProcess();
        server = new GazelleServer();
        server.start();
        GazelleRun.pointAt(server);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * Builds the splash screen through setup (create, start, resume) and follows the app onward;
     * if the next screen is already the login, the language choice is skipped, otherwise English
     * is tapped and the screen after it is returned.
     */
    static Activity loginScreen() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity language = GazelleRun.next(splash);
        if (language instanceof GazelleLoginActivity) return language;
        language.findViewById(R.id.btn_english).performClick();
        return GazelleRun.next(language);
    }

    /**
     * Sets the text directly, without key events; text watchers on the field still run.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * A down and an up at the same instant at (1,1) reach OnTouchListener handlers, which
     * performClick does not call.
     */
    static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /**
     * What the fields say they hold (their hints, joined by " | "); each spans its form's width and can be
     * reached (it sits in a scroll view or within the window).
     */
    static String words(Activity screen, int... ids) {
        // Hints are joined with " | " only between fields, so one field gives its hint alone.
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            android.widget.TextView field = (android.widget.TextView) screen.findViewById(id);
            String name = screen.getResources().getResourceEntryName(id);
            // The form is the field's direct parent; with a 1080-pixel form and 32 pixels of
            // padding on each side the field must be exactly 1016 wide.
            View form = (View) field.getParent();
            assertEquals("width of " + name, form.getWidth() - form.getPaddingLeft() - form.getPaddingRight(), field.getWidth());
            boolean scrolls = false;
            // Walks up through every View ancestor and stops at the first parent that is not a
            // View.
            for (android.view.ViewParent p = field.getParent(); p instanceof View; p = p.getParent()) scrolls |= p instanceof android.widget.ScrollView;
            int[] at = new int[2];
            field.getLocationInWindow(at);
            // Without a scroll view, the field's bottom (its window y plus height) must lie within
            // the decor view's height.
            assertTrue(name + " out of reach", scrolls || at[1] + field.getHeight() <= screen.getWindow().getDecorView().getHeight());
            out.append(out.length() > 0 ? " | " : "").append(field.getHint());
        }
        return out.toString();
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    static void returnResult(Activity from, Activity to) {
        // The finished screen's shadow holds the result code and intent it set.
        ShadowActivity done = shadowOf(from);
        // If the receiving screen has a pending start-for-result, that request is taken (and
        // consumed) so the result matches it; otherwise the finished screen's own intent is used.
        Intent started = shadowOf(to).peekNextStartedActivityForResult() != null
                ? shadowOf(to).getNextStartedActivityForResult().intent : from.getIntent();
        shadowOf(to).receiveResult(started, done.getResultCode(), done.getResultIntent());
        // Lets the receiving screen act on the result before the test goes on.
        GazelleRun.settle();
    }

    /** Taps the button with this label in the dialog on top. */
    static void tapDialog(String label) {
        // The most recently shown dialog; the assertion fails when none has been shown.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        View button = find(dialog.getWindow().getDecorView(), label);
        assertNotNull("no " + label + " in the dialog", button);
        button.performClick();
        GazelleRun.settle();
    }

    private static View find(View v, String label) {
        // Depth-first search for the first clickable TextView whose text equals the label exactly,
        // so a non-clickable message that shares the word is passed over.
        if (v instanceof android.widget.TextView && label.contentEquals(((android.widget.TextView) v).getText()) && v.isClickable()) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) v).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void signUpCreatesAnAccountThatCanSignIn() throws Exception {
        Activity login = loginScreen();
        // Settling lets the started screen be recorded before GazelleRun.next looks for it.
        login.findViewById(R.id.btnSignUp).performClick();
        GazelleRun.settle();
        Activity terms = GazelleRun.next(login);
        assertTrue(String.valueOf(terms), terms instanceof TermsandConditionsActivity);
        terms.findViewById(R.id.termsandconditionsbtnAccept).performClick();
        Activity personal = GazelleRun.next(terms);
        assertTrue(String.valueOf(personal), personal instanceof CreateAccountPersonalActivity);

        // Checks the personal form's hints and, through words, that each field spans its form and
        // can be reached.
        assertEquals("First name | Middle initial | Last name | Address | Phone number", words(personal,
                R.id.createaccount_personal_firstname, R.id.createaccount_personal_middlename, R.id.createaccount_personal_lastname,
                R.id.createaccount_personal_address, R.id.createaccount_personal_phone));
        type(personal, R.id.createaccount_personal_firstname, "Jordan");
        type(personal, R.id.createaccount_personal_lastname, "Lee");
        type(personal, R.id.createaccount_personal_txtdob, "05/17/1990");
        // The gender choices are fields that react to touch, so a raw touch is sent, and the
        // shared check confirms female is chosen over male.
        touch(personal.findViewById(R.id.createaccount_personal_btnfemale));
        GazelleFormsJobsTest.assertChosen((EditText) personal.findViewById(R.id.createaccount_personal_btnfemale),
                (EditText) personal.findViewById(R.id.createaccount_personal_btnmale));
        // Touching the address field opens the location screen; the pause then mirrors the
        // personal screen going to the background.
        touch(personal.findViewById(R.id.createaccount_personal_address));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(personal);
        Activity location = GazelleRun.next(personal);
        assertTrue(String.valueOf(location), location instanceof CreateAccountLocationActivity);
        assertEquals("Address line 1 | Address line 2 (optional) | ZIP code | State | City", words(location,
                R.id.createaccount_location_address1, R.id.createaccount_location_address2, R.id.createaccount_location_zipcode,
                R.id.createaccount_location_state, R.id.createaccount_location_city));
        type(location, R.id.createaccount_location_address1, "40 Oak Avenue");
        type(location, R.id.createaccount_location_city, "Austin");
        type(location, R.id.createaccount_location_state, "TX");
        type(location, R.id.createaccount_location_zipcode, "73301");
        // The header's positive button ends the location screen with RESULT_OK and the entered
        // address.
        location.findViewById(R.id.rbtnHeaderPositive).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(location).getResultCode());
        // The result is handed back by hand, and the resume lets the personal screen fill its
        // address field from it.
        shadowOf(personal).receiveResult(new Intent(personal, CreateAccountLocationActivity.class), Activity.RESULT_OK,
                shadowOf(location).getResultIntent());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(personal);
        assertEquals("40 Oak Avenue, Austin, TX 73301", ((EditText) personal.findViewById(R.id.createaccount_personal_address)).getText().toString());
        type(personal, R.id.createaccount_personal_phone, "5125550199");
        personal.findViewById(R.id.rbtnHeaderPositive).performClick();
        GazelleRun.settle();
        Activity info = GazelleRun.next(personal);
        assertTrue(GazelleRun.dialogText() + " " + info, info instanceof CreateAccountInfoActivity);
        assertEquals("Answer to security question 1 | Answer to security question 2",
                words(info, R.id.createaccount_info_answer1, R.id.createaccount_info_answer2));

        type(info, R.id.createaccount_info_username, "jordan.lee");
        type(info, R.id.createaccount_info_password, "Summer2026");
        // A confirmation differing by one digit must raise the mismatch dialog and keep the user
        // on this screen.
        type(info, R.id.createaccount_info_confirm_password, "Summer2025");
        info.findViewById(R.id.createaccount_info_next).performClick();
        assertTrue(GazelleRun.dialogText(), String.valueOf(GazelleRun.dialogText()).contains("The passwords do not match."));
        type(info, R.id.createaccount_info_confirm_password, "Summer2026");
        type(info, R.id.createaccount_info_email, "jordan.lee@mail.example");
        type(info, R.id.createaccount_info_answer1, "Rex");
        type(info, R.id.createaccount_info_answer2, "Dallas");
        info.findViewById(R.id.createaccount_info_next).performClick();
        Activity confirm = GazelleRun.next(info);
        assertTrue(String.valueOf(confirm), confirm instanceof CreateAccountConfirmationActivity);
        // the account's own preferences file keeps no password
        java.lang.reflect.Field file = UserAccount.class.getDeclaredField("sharedPreferences");
        file.setAccessible(true);
        assertFalse(((SharedPreferences) file.get(UserAccount.getUserInstance(confirm))).getAll().containsValue("Summer2026"));
        System.out.println(GazelleRun.screen(confirm));
        confirm.findViewById(R.id.createaccount_confirm_signup).performClick();
        GazelleRun.settle();
        String shown = GazelleRun.dialogText();
        System.out.println("after sign-up: " + shown);
        assertNotNull(shown);
        // The created-account message must appear, and the server must hold the new login with the
        // city that was entered.
        assertTrue(shown, shown.contains(confirm.getString(R.string.txt_account_created)));
        assertNotNull(server.userByLogin("jordan.lee"));
        assertEquals("Austin", GazelleServer.text(server.userByLogin("jordan.lee"), "city"));

        // Signs in on the original login screen with the new credentials.
        GazelleLaunch.signIn(login, "jordan.lee", "Summer2026");
        Activity home = GazelleRun.next(login);
        // Follows at most four further screens looking for home and stops early on home or when no
        // screen follows.
        for (int i = 0; i < 4 && home != null && !(home instanceof HomeActivity); i++) home = GazelleRun.next(home);
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
    }

    @Test
    public void anInactiveProfileIsTakenUpAgainWithANewEmail() {
        Activity login = loginScreen();
        // Signing in to the inactive profile first shows a dialog, which must be dismissed before
        // the inactive screen opens.
        GazelleLaunch.signIn(login, "sam.inactive", "Winter-2024");
        System.out.println("sign-in as sam.inactive: " + GazelleRun.dialogText());
        tapDialog("OK");
        Activity inactive = GazelleRun.next(login);
        assertTrue(GazelleRun.dialogText() + " " + inactive, inactive instanceof InActiveProfileActivity);
        System.out.println(GazelleRun.screen(inactive));
        assertEquals("E-mail address", words(inactive, R.id.email));

        // A malformed address must put an error on the field and keep the user on this screen.
        type(inactive, R.id.email, "not-an-email");
        inactive.findViewById(R.id.btn_inactive_yes).performClick();
        assertNotNull(((EditText) inactive.findViewById(R.id.email)).getError());

        type(inactive, R.id.email, "sam.okafor@newmail.example");
        inactive.findViewById(R.id.btn_inactive_yes).performClick();
        GazelleRun.settle();
        // the answer may come after the progress dialog, when the machine is busy (the app reads for up to 60 s)
        for (long end = System.currentTimeMillis() + 90_000;
                String.valueOf(GazelleRun.dialogText()).startsWith("Loading") && System.currentTimeMillis() < end; ) {
            GazelleRun.settle();
        }
        String shown = GazelleRun.dialogText();
        System.out.println("after yes: " + shown);
        // The server's recorded calls are in the failure message, to show what the app sent.
        assertTrue(shown + " " + server.calls(), shown.contains(inactive.getString(R.string.txt_account_creation_success)));
        // The profile becomes active and takes the new e-mail address.
        assertEquals("active", GazelleServer.text(server.userByLogin("sam.inactive"), "status"));
        assertEquals("sam.okafor@newmail.example", GazelleServer.text(server.userByLogin("sam.inactive"), "email"));

        // The same credentials now lead to home.
        GazelleLaunch.signIn(login, "sam.inactive", "Winter-2024");
        Activity home = GazelleRun.next(login);
        for (int i = 0; i < 4 && home != null && !(home instanceof HomeActivity); i++) home = GazelleRun.next(home);
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
    }

    @Test
    public void forgottenUserNameIsSentOnlyForAMatchingProfile() {
        Activity login = loginScreen();
        login.findViewById(R.id.btnForgotPassword).performClick();
        GazelleRun.settle();
        Activity forgotPassword = GazelleRun.next(login);
        assertTrue(String.valueOf(forgotPassword), forgotPassword instanceof ForgotPasswordActivity);
        forgotPassword.findViewById(R.id.btnForgotUsername).performClick();
        Activity forgotUserName = GazelleRun.next(forgotPassword);
        assertTrue(String.valueOf(forgotUserName), forgotUserName instanceof ForgotUserNameActivity);
        assertEquals("First name | Last name | E-mail address", words(forgotUserName, R.id.forgotusername_edtusername_username,
                R.id.forgotusername_edtusername_lastname, R.id.forgotusername_info_emailaddress));

        type(forgotUserName, R.id.forgotusername_edtusername_username, "Alex");
        type(forgotUserName, R.id.forgotusername_edtusername_lastname, "Rivera");
        type(forgotUserName, R.id.forgotusername_info_emailaddress, "alex.rivera@mail.example");
        // A date of birth one year off the profile's must find no match.
        type(forgotUserName, R.id.forgotusername_edtdate_txtdob, "04/12/1981");
        forgotUserName.findViewById(R.id.rbtnHeaderPositive).performClick();
        GazelleRun.settle();
        String shown = GazelleRun.dialogText();
        System.out.println("wrong date of birth: " + shown);
        assertTrue(shown, shown.contains(forgotUserName.getString(R.string.txt_no_matching_account)));
        tapDialog("OK");
        // No mail may be sent for a profile that did not match.
        assertTrue(server.outbox().isEmpty());

        type(forgotUserName, R.id.forgotusername_edtdate_txtdob, "04/12/1980");
        forgotUserName.findViewById(R.id.rbtnHeaderPositive).performClick();
        GazelleRun.settle();
        shown = GazelleRun.dialogText();
        System.out.println("right date of birth: " + shown);
        assertTrue(shown, shown.contains(forgotUserName.getString(R.string.txt_username_send)));
        // Exactly one mail, to the profile's address, naming its user name.
        assertEquals("[alex.rivera@mail.example: your user name is alex.rivera]", server.outbox().toString());
    }

    @Test
    public void forgottenPasswordIsReplacedAfterTheSecurityAnswer() {
        Activity login = loginScreen();
        login.findViewById(R.id.btnForgotPassword).performClick();
        GazelleRun.settle();
        Activity forgot = GazelleRun.next(login);
        assertEquals("User name | Last name", words(forgot, R.id.forgotpassword_password_username, R.id.forgotpassword_password_lastname));
        type(forgot, R.id.forgotpassword_password_username, "alex.rivera");
        type(forgot, R.id.forgotpassword_password_lastname, "Rivera");
        forgot.findViewById(R.id.rbtnHeaderPositive).performClick();
        GazelleRun.settle();
        Activity select = GazelleRun.next(forgot);
        assertTrue(GazelleRun.dialogText() + " " + select, select instanceof ForgotPasswordSelectSecQuestionActivity);
        System.out.println(GazelleRun.screen(select));
        // The second security question is chosen by touch, as its handler reacts to touch.
        touch(select.findViewById(R.id.SecurityQuestion2));
        Activity question = GazelleRun.next(select);
        assertTrue(String.valueOf(question), question instanceof ForgotPasswordSecurityQuestionActivity);
        assertEquals("Your answer", words(question, R.id.forgotpwdsec_secqn1_answer));

        type(question, R.id.forgotpwdsec_secqn1_answer, "Sacramento");
        question.findViewById(R.id.rbtnHeaderPositive).performClick();
        GazelleRun.settle();
        String shown = GazelleRun.dialogText();
        System.out.println("wrong answer: " + shown);
        // A wrong answer shows the mismatch dialog and stays on the question screen.
        assertTrue(shown, shown.contains(question.getString(R.string.txt_answer_mismatch)));
        tapDialog("OK");

        // The answer the server accepts for the second question leads to the new-password screen.
        type(question, R.id.forgotpwdsec_secqn1_answer, "fresno");
        question.findViewById(R.id.rbtnHeaderPositive).performClick();
        GazelleRun.settle();
        Activity newPassword = GazelleRun.next(question);
        assertTrue(GazelleRun.dialogText() + " " + newPassword, newPassword instanceof ForgotPasswordNewActivity);
        assertEquals("New password (8 to 50 characters)", words(newPassword, R.id.forgotpasswordsecurityactivity_forgotpassword_newpassword));
        type(newPassword, R.id.forgotpasswordsecurityactivity_forgotpassword_newpassword, "Autumn2026x");
        newPassword.findViewById(R.id.rbtnHeaderPositive).performClick();
        // Advances the main looper 20 ms so work the screen posts with a short delay runs before
        // settling.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        GazelleRun.settle();
        shown = GazelleRun.dialogText();
        System.out.println("new password: " + shown);
        assertTrue(shown, shown.contains(newPassword.getString(R.string.txt_pwd_changed)));
        // The server keeps the new password for the login.
        assertEquals("Autumn2026x", GazelleServer.text(server.userByLogin("alex.rivera"), "password"));
    }

    @Test
    public void threeWrongSecurityAnswersLockTheProfile() {
        Activity login = loginScreen();
        login.findViewById(R.id.btnForgotPassword).performClick();
        GazelleRun.settle();
        Activity forgot = GazelleRun.next(login);
        type(forgot, R.id.forgotpassword_password_username, "alex.rivera");
        type(forgot, R.id.forgotpassword_password_lastname, "Rivera");
        forgot.findViewById(R.id.rbtnHeaderPositive).performClick();
        GazelleRun.settle();
        Activity select = GazelleRun.next(forgot);
        touch(select.findViewById(R.id.SecurityQuestion1));
        Activity question = GazelleRun.next(select);
        // Three wrong answers in a row; the dialog is dismissed after the first two only, so the
        // third answer's message is still showing afterwards.
        for (int i = 0; i < 3; i++) {
            type(question, R.id.forgotpwdsec_secqn1_answer, "Rover" + i);
            question.findViewById(R.id.rbtnHeaderPositive).performClick();
            GazelleRun.settle();
            if (i < 2) tapDialog("OK");
        }
        String shown = GazelleRun.dialogText();
        System.out.println("third wrong answer: " + shown);
        assertTrue(shown, shown.contains(question.getString(R.string.txt_account_locked_new)));
        // The server marks the profile as locked after the third wrong answer.
        assertEquals("locked", GazelleServer.text(server.userByLogin("alex.rivera"), "status"));
    }
}
