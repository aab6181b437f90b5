/*
 * Runs the app once from SplashActivity against a fresh GazelleServer and prints each screen and
 * dialog text to standard output, with no assertions. It picks English, signs in with a wrong
 * password and then the right one, and follows up to five screens towards HomeActivity. The server
 * is shut down in a finally block. signIn is also used by the job tests in this package.
 */
package com.soltezo.quest;

import android.app.Activity;
import android.widget.EditText;

import com.soltezo.quest.screens.SplashActivity;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

import gazelle.GazelleServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the Gazelle app (Application GazelleApplication, first screen SplashActivity) against the
 * service stand-in and prints each screen: language choice, sign-in with a wrong and then the right
 * password, and the home dashboard. Not a test (surefire runs *Test only):
 * mvn -q test -Dtest=GazelleLaunch -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GazelleApplication.class)
public class GazelleLaunch {

    @Test
    public void run() throws Exception {
        GazelleServer server = new GazelleServer();
        server.start();
        // The finally block shuts the server down even when a step throws.
        try {
            GazelleRun.pointAt(server);
            System.out.println("Gazelle service stand-in at " + server.baseUrl());

            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Activity language = GazelleRun.next(splash);
            System.out.println(GazelleRun.screen(language));

            language.findViewById(R.id.btn_english).performClick();
            Activity login = GazelleRun.next(language);
            System.out.println(GazelleRun.screen(login));

            signIn(login, "alex.rivera", "not-my-password");
            System.out.println("Sign in as alex.rivera with a wrong password -> dialog: " + GazelleRun.dialogText());

            signIn(login, "alex.rivera", "Spring-2024");
            Activity home = GazelleRun.next(login);
            // Matches by simple name rather than by type, printing each screen passed; a null
            // screen ends the loop.
            for (int i = 0; i < 5 && home != null && !home.getClass().getSimpleName().equals("HomeActivity"); i++) {
                System.out.println(GazelleRun.screen(home));
                home = GazelleRun.next(home);
            }
            if (home != null) System.out.println(GazelleRun.screen(home));
            System.out.println("Service calls: " + server.calls());
        } finally {
            server.shutdown();
        }
    }

    /**
     * Fills both fields and presses submit, then makes two settle passes. Callers read the
     * resulting dialog or next screen right after it returns.
     */
    static void signIn(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.edtTxtLoginUsername)).setText(user);
        ((EditText) login.findViewById(R.id.edtTxtLoginPassword)).setText(password);
        login.findViewById(R.id.btnLoginSubmit).performClick();
        GazelleRun.settle();
        GazelleRun.settle();
    }
}
