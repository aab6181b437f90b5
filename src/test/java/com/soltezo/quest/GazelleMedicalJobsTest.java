package com.soltezo.quest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.soltezo.quest.custom.LabelWithEditTextView;
import com.soltezo.quest.screens.AddMedicationActivity;
import com.soltezo.quest.screens.HomeActivity;
import com.soltezo.quest.screens.MedicalInformationHome;
import com.soltezo.quest.screens.MedicationActivity;
import com.soltezo.quest.screens.SplashActivity;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

import gazelle.GazelleServer;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The medical-information jobs of the Gazelle app, each from the program's start (sign in, home,
 * the menu's "Medical information") through the real screens against the service stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GazelleApplication.class)
public class GazelleMedicalJobsTest {

    private GazelleServer server;

    @Before
    public void start() throws Exception {
        server = new GazelleServer();
        server.start();
        GazelleRun.pointAt(server);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /** Signs in as the seeded active user and returns the home screen. */
    private Activity home() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity language = GazelleRun.next(splash);
        language.findViewById(R.id.btn_english).performClick();
        Activity login = GazelleRun.next(language);
        GazelleLaunch.signIn(login, "alex.rivera", "Spring#2024");
        Activity home = GazelleRun.next(login);
        for (int i = 0; i < 4 && home != null && !(home instanceof HomeActivity); i++) home = GazelleRun.next(home);
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
        return home;
    }

    /**
     * Opens a menu entry's screen from the home screen the way the main menu (OverlayMenu) does:
     * its intent with CLEAR_TOP. To be switched to tapping the menu once the menu is reachable from home.
     */
    static Activity menu(Activity from, Class<? extends Activity> screen) {
        from.startActivity(new Intent(from, screen).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        return GazelleRun.next(from);
    }

    /** Home, the menu's "Medical information", then the section at a grid position. */
    private Activity section(int position) {
        Activity medical = menu(home(), MedicalInformationHome.class);
        AdapterView<?> grid = (AdapterView<?>) medical.findViewById(R.id.gridview);
        grid.performItemClick(grid.getAdapter().getView(position, null, (ViewGroup) grid), position, position);
        return GazelleRun.next(medical);
    }

    /** Hands a finished screen's result back to the screen that started it. */
    static void returnResult(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        GazelleRun.settle();
    }

    /** Lets answers arrive until the screen shows a text (the screens chain requests with delays). */
    static String shows(Activity screen, String text) {
        for (int i = 0; i < 20 && !GazelleRun.screen(screen).contains(text); i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            GazelleRun.settle();
        }
        return GazelleRun.screen(screen);
    }

    static void type(Activity a, int id, String text) {
        ((LabelWithEditTextView) a.findViewById(id)).setText(text);
    }

    private int calls(String key) {
        return Collections.frequency(server.calls(), key);
    }

    @Test
    public void medicationIsAddedFromTheListAndSyncedToTheServer() {
        Activity list = section(1);
        assertTrue(String.valueOf(list), list instanceof MedicationActivity);
        assertTrue(shows(list, "Lisinopril"), shows(list, "Lisinopril").contains("Lisinopril"));

        list.findViewById(R.id.medication_add_btn).performClick();
        Activity add = GazelleRun.next(list);
        assertTrue(String.valueOf(add), add instanceof AddMedicationActivity);
        System.out.println(GazelleRun.screen(add));

        // nothing typed: the start date is missing, nothing is sent
        add.findViewById(R.id.rbtnHeaderPositive).performClick();
        GazelleRun.settle();
        assertEquals(1, calls("syncMedications"));

        type(add, R.id.medicationName, "Metformin");
        type(add, R.id.strengthVal, "500 mg");
        type(add, R.id.frequencyVal, "Twice a day");
        type(add, R.id.startVal, "12/01/2026");
        add.findViewById(R.id.rbtnHeaderPositive).performClick();
        GazelleRun.settle();
        System.out.println(server.calls() + "\n" + GazelleRun.dialogText());
        assertEquals(2, calls("syncMedications"));
        returnResult(list, add);
        assertTrue(shows(list, "Metformin"), shows(list, "Metformin").contains("Metformin"));
    }
}
