package com.soltezo.quest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.soltezo.quest.custom.LabelWithEditTextView;
import com.soltezo.quest.screens.ChangePasswordActivity;
import com.soltezo.quest.screens.OptionsActivity;
import com.soltezo.quest.screens.PersonalInformationActivity;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

import gazelle.GazelleServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Profile jobs from the program's start: the settings screen, changing the password (its fields' words, the
 * message for a new password too short or with a barred character), and Personal information (the date of birth
 * picked by a tap, each field's words, its send icon, none of the Talrovio screen's views that share its layout, saved
 * only with a whole e-mail address, which Enter leaves on one line, and showing what was saved when opened again).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GazelleApplication.class)
public class GazelleProfileJobsTest {

    private GazelleServer server;

    @Before
    public void start() throws Exception {
        GazelleRun.freshProcess();
        server = new GazelleServer();
        server.start();
        GazelleRun.pointAt(server);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private static void save(Activity screen) {
        screen.findViewById(R.id.rbtnHeaderPositive).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        GazelleRun.settle();
    }

    private static String hint(Activity screen, int id) {
        EditText field = (EditText) screen.findViewById(id);
        assertTrue(screen.getResources().getResourceEntryName(id), field.isShown());
        return String.valueOf(field.getHint());
    }

    @Test
    public void thePasswordIsChangedOnlyWithTheCurrentOne() {
        Activity options = GazelleMenuJobsTest.choose(GazelleMenuJobsTest.home("alex.rivera", "Spring-2024"), "Settings");
        assertTrue(String.valueOf(options), options instanceof OptionsActivity);
        GridView grid = (GridView) options.findViewById(R.id.gridviewoptions);
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        Activity change = GazelleRun.next(options);
        assertTrue(String.valueOf(change), change instanceof ChangePasswordActivity);

        EditText current = (EditText) change.findViewById(R.id.changepasswordactivity_forgotpassword_currentpassword);
        EditText fresh = (EditText) change.findViewById(R.id.changepasswordactivity_forgotpassword_newpassword);
        assertEquals("Current password | New password (8 to 50 characters)", GazelleAccountJobsTest.words(change,
                R.id.changepasswordactivity_forgotpassword_currentpassword, R.id.changepasswordactivity_forgotpassword_newpassword));
        assertEquals("Use fingerprint sign-in", ((android.widget.Switch) change.findViewById(R.id.enableTouchIdSwitch)).getText().toString());
        // the screen hides the fingerprint row, switch and all
        assertFalse(change.findViewById(R.id.enableTouchIdSwitch).isShown());
        current.setText("Spring2023");
        fresh.setText("Harvest2026");
        save(change);
        System.out.println("wrong current password: " + current.getError());
        assertEquals(change.getString(R.string.txt_profile_mismatch), String.valueOf(current.getError()));

        // a new password with a character it may not hold, or too short: one message tells both rules (with another
        // error between them, since setting a field's text keeps its error)
        String rules = "Please enter a new password of 8 to 50 characters, without any of these: < > % $ # ^ * { } [ ] | \\ ~ ` = + ; \"";
        current.setText("Spring-2024");
        fresh.setText("Lantern;88");
        save(change);
        System.out.println("barred character: " + fresh.getError());
        assertEquals(rules, String.valueOf(fresh.getError()));

        fresh.setText("Spring-2024");
        save(change);
        assertEquals(change.getString(R.string.txt_same_as_old_password), String.valueOf(fresh.getError()));

        fresh.setText("Fall-26");
        save(change);
        assertEquals(rules, String.valueOf(fresh.getError()));

        fresh.setText("Harvest2026");
        save(change);
        String shown = GazelleRun.dialogText();
        System.out.println("password changed: " + shown);
        assertTrue(shown, shown.contains(change.getString(R.string.txt_password_changed)));
        assertEquals("Harvest2026", GazelleServer.text(server.userByLogin("alex.rivera"), "password"));
    }

    @Test
    public void theDateOfBirthIsPickedByATapAndEachFieldSaysWhatItIs() {
        Activity options = GazelleMenuJobsTest.choose(GazelleMenuJobsTest.home(), "Settings");
        GridView grid = (GridView) options.findViewById(R.id.gridviewoptions);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Activity personal = GazelleRun.next(options);
        assertTrue(String.valueOf(personal), personal instanceof PersonalInformationActivity);
        String shown = GazelleMedicalJobsTest.shows(personal, "04/12/1980");

        assertEquals(personal.getString(R.string.pinfo_first_name), hint(personal, R.id.createaccount_personal_firstname));
        assertEquals(personal.getString(R.string.txt_middle_initial), hint(personal, R.id.createaccount_personal_middlename));
        assertEquals(personal.getString(R.string.pinfo_last_name), hint(personal, R.id.createaccount_personal_lastname));
        assertEquals(personal.getString(R.string.pinfo_phone), hint(personal, R.id.createaccount_personal_phone));
        assertEquals(personal.getString(R.string.txt_email_address_hint), hint(personal, R.id.personalinfo_emailaddress));
        assertEquals(personal.getString(R.string.txt_address), hint(personal, R.id.createaccount_personal_address));
        assertEquals(personal.getString(R.string.txt_male), hint(personal, R.id.createaccount_personal_btnmale));
        assertEquals(personal.getString(R.string.txt_female), hint(personal, R.id.createaccount_personal_btnfemale));
        // the stored gender shows chosen, and a tap on the other chooses it
        EditText male = (EditText) personal.findViewById(R.id.createaccount_personal_btnmale);
        EditText female = (EditText) personal.findViewById(R.id.createaccount_personal_btnfemale);
        GazelleFormsJobsTest.assertChosen(male, female);
        GazelleAccountJobsTest.touch(female);
        GazelleFormsJobsTest.assertChosen(female, male);
        assertTrue(shown, shown.contains("\"Alex\"") && shown.contains("\"Rivera\"") && shown.contains("\"555-201-3344\"") && shown.contains("#labelTV \"04/12/1980\""));
        View phone = personal.findViewById(R.id.createaccount_personal_phone); // the last field: the form scrolls to it
        phone.requestRectangleOnScreen(new Rect(0, 0, phone.getWidth(), phone.getHeight()), true);
        assertTrue(GazelleFormsJobsTest.onScreen(phone));
        // the send icon (e-mail or fax the information) shows online
        assertTrue(shown, personal.findViewById(R.id.sendPersonalInfoBtn).isShown());
        for (int id : new int[] {R.id.et_first_name, R.id.et_apt_suit, R.id.npEthnicityPicker, R.id.tv_save, R.id.tvMfaDesc}) {
            assertFalse(personal.getResources().getResourceEntryName(id), personal.findViewById(id).isShown());
        }

        LabelWithEditTextView dob = (LabelWithEditTextView) personal.findViewById(R.id.personalinfo_dob);
        GazelleMedicalJobsTest.tap(personal, R.id.personalinfo_dob);
        GazelleMedicalJobsTest.pickDate(1983, 8, 21);
        assertTrue(GazelleRun.screen(personal), GazelleRun.screen(personal).contains("#labelTV \"09/21/1983\""));
        assertEquals(personal.getString(R.string.txt_dob), String.valueOf(dob.getEditText().getHint()));
        assertTrue(dob.isShown());

        // saved: an e-mail address that is not whole is refused on its field and nothing is sent; the seeded one is sent
        EditText email = (EditText) personal.findViewById(R.id.personalinfo_emailaddress);
        email.setText("alex.rivera@mail");
        save(personal);
        assertEquals(personal.getString(R.string.txt_invalid_email), String.valueOf(email.getError()));
        assertFalse(server.calls().contains("updatePatientProfile"));
        email.setText("alex.rivera@mail.example");
        email.requestFocus();
        email.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("alex.rivera@mail.example", email.getText().toString());
        save(personal);
        assertTrue(String.valueOf(server.calls()), server.calls().contains("updatePatientProfile"));
        // opened again, it shows what was saved: the date of birth picked and the sex chosen
        personal.finish();
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Activity again = GazelleRun.next(options);
        shown = GazelleMedicalJobsTest.shows(again, "09/21/1983");
        assertTrue(shown, shown.contains("#labelTV \"09/21/1983\""));
        GazelleFormsJobsTest.assertChosen((EditText) again.findViewById(R.id.createaccount_personal_btnfemale),
                (EditText) again.findViewById(R.id.createaccount_personal_btnmale));
    }
}
