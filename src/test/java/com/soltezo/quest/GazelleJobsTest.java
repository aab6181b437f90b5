/*
 * Drives the start-up screens with Robolectric against a GazelleServer that each test starts and
 * shuts down. Every test begins from SplashActivity and moves screen to screen through
 * GazelleRun.next. The tests cover a language choice saved in shared preferences, a refused and an
 * accepted sign-in, and a hidden sign-in that leads to the environment switcher. After sign-in,
 * the tests check the server's recorded calls and the user session.
 */
package com.soltezo.quest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import com.soltezo.quest.responses.status.StatusLoginResponse;
import com.soltezo.quest.screens.EnvironmentSelectionActivity;
import com.soltezo.quest.screens.GazelleLoginActivity;
import com.soltezo.quest.screens.HomeActivity;
import com.soltezo.quest.screens.LanguageSelectionActivity;
import com.soltezo.quest.screens.SplashActivity;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

import gazelle.GazelleServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Gazelle start jobs through the real screens against the service stand-in: choose a language,
 * sign in (wrong password, then the right one) to the home dashboard, open the environment switcher.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GazelleApplication.class)
public class GazelleJobsTest {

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

    /**
     * setup runs the splash activity through create, start and resume. The English button then
     * leads on to the sign-in screen that every sign-in test starts from.
     */
    private Activity loginScreen() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity language = GazelleRun.next(splash);
        assertTrue(language instanceof LanguageSelectionActivity);
        language.findViewById(R.id.btn_english).performClick();
        Activity login = GazelleRun.next(language);
        assertTrue(login instanceof GazelleLoginActivity);
        return login;
    }

    @Test
    public void choosingALanguageSavesItAndOpensSignIn() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity language = GazelleRun.next(splash);
        language.findViewById(R.id.btn_spanish).performClick();

        // The empty default makes a missing preference fail this comparison instead of returning
        // null.
        assertEquals("es", language.getSharedPreferences("language", Context.MODE_PRIVATE).getString("key_language", ""));
        Activity login = GazelleRun.next(language);
        assertTrue(login instanceof GazelleLoginActivity);
        // The submit button reads in Spanish, so the saved choice already applies to the next
        // screen.
        assertEquals("Iniciar sesión", ((android.widget.TextView) login.findViewById(R.id.btnLoginSubmit)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServiceMessageAndStaysOnSignIn() {
        Activity login = loginScreen();
        GazelleLaunch.signIn(login, "alex.rivera", "not-my-password");

        String message = login.getString(StatusLoginResponse.LOGIN_BADPASSWORD.getMessage());
        assertNotNull(GazelleRun.dialogText());
        assertTrue(GazelleRun.dialogText(), GazelleRun.dialogText().contains(message));
        // After a refusal the password field is emptied.
        assertEquals("", ((EditText) login.findViewById(R.id.edtTxtLoginPassword)).getText().toString());
    }

    @Test
    public void signInRegistersTheDeviceAndOpensHomeWithTheResults() {
        Activity login = loginScreen();
        GazelleLaunch.signIn(login, "alex.rivera", "Spring-2024");

        Activity home = GazelleRun.next(login);
        // Steps past at most four in-between screens; the loop also stops on a null screen, which
        // the assertion then reports.
        for (int i = 0; i < 4 && home != null && !(home instanceof HomeActivity); i++) home = GazelleRun.next(home);
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
        // containsAll ignores the order and any repeats of the calls.
        assertTrue(server.calls().toString(), server.calls().containsAll(java.util.Arrays.asList("registerDevice", "activeVersion", "login", "lockOut")));
        assertEquals("P-1001", GazelleApplication.getInstance().getUserSession().getPatientProfileID());
        assertTrue(GazelleRun.screen(home), GazelleRun.screen(home).contains("Lipid panel"));
        // the home action every patient is offered shows its word
        assertTrue(GazelleRun.screen(home), GazelleRun.screen(home).contains("\"" + home.getString(R.string.txt_make_appointmentn) + "\""));
        // the background sync stored the summaries; the home screen's own read (DB-first) is answered from the store
        assertEquals(server.calls().toString(), 1, java.util.Collections.frequency(server.calls(), "syncLabResults"));
    }

    @Test
    public void hiddenSignInOpensTheEnvironmentSwitcher() {
        Activity login = loginScreen();
        // These credentials are treated as a hidden command, not as an account sign-in.
        GazelleLaunch.signIn(login, "env", "select");

        assertTrue(GazelleRun.next(login) instanceof EnvironmentSelectionActivity);
    }
}
