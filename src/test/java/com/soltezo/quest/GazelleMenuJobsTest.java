/*
 * Drives the app under Robolectric from the splash screen, through the language choice and
 * sign-in, to the home screen, and then through the header's overlay menu. Each test runs against
 * a local GazelleServer that is built and started before it and shut down after it. The static
 * helpers build on each other and are shared with the messages and profile tests: home signs in,
 * and choose calls tapMenu to open the menu and menuPanel to find its rows. choose then clicks the
 * row whose label matches and returns the screen that follows. The tests cover a minor's home
 * screen, each menu target, closing the menu, and a touch-only run on a 360 by 740 dp phone.
 */
package com.soltezo.quest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.soltezo.quest.custom.OverlayMenu;
import com.soltezo.quest.screens.ContactsActivity;
import com.soltezo.quest.screens.HomeActivity;
import com.soltezo.quest.screens.LabResultListActivity;
import com.soltezo.quest.screens.MedicalInformationHome;
import com.soltezo.quest.screens.OptionsActivity;
import com.soltezo.quest.screens.SplashActivity;
import com.talrovio.GazelleApplication;
import com.talrovio.PhoneTouch;
import com.talrovio.R;

import gazelle.GazelleServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The main menu from the program's start: sign in, open the header's menu on the home screen and
 * choose its entries.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GazelleApplication.class)
public class GazelleMenuJobsTest {

    /**
     * A new server for each test; a test may edit its seeded users through userByLogin before it
     * signs in.
     */
    private GazelleServer server;

    @Before
    public void start() throws Exception {
        // The order is reset, start the server, then point the app at it, so the app is pointed at
        // a server that is already running.
        GazelleRun.freshProcess();
        server = new GazelleServer();
        server.start();
        GazelleRun.pointAt(server);
    }

    @After
    public void stop() throws Exception {
        // Runs in @After even when a test fails, so the next test starts with a server of its own.
        server.shutdown();
    }

    /** Splash, English, sign in as the seeded patient: the home screen. */
    static Activity home() {
        // The seeded patient's login; the minor test edits this user's record before it calls this
        // method.
        return home("alex.rivera", "Spring-2024");
    }

    static Activity home(String user, String password) {
        // setup takes the splash through create, start and resume.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity language = GazelleRun.next(splash);
        language.findViewById(R.id.btn_english).performClick();
        Activity login = GazelleRun.next(language);
        GazelleLaunch.signIn(login, user, password);
        Activity home = GazelleRun.next(login);
        // Takes up to four more steps past sign-in and stops early at HomeActivity or at a null;
        // the assert message names whatever screen the steps ended on.
        for (int i = 0; i < 4 && home != null && !(home instanceof HomeActivity); i++) home = GazelleRun.next(home);
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
        return home;
    }

    /** Opens the menu from the header of the given screen and chooses the entry with that label. */
    static Activity choose(Activity screen, String label) {
        tapMenu(screen);
        ViewGroup panel = menuPanel(screen);
        // Each child of the panel is cast to a row ViewGroup whose child at index 1 must be a
        // TextView holding the label.
        for (int i = 0; i < panel.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) panel.getChildAt(i);
            if (label.equals(((android.widget.TextView) row.getChildAt(1)).getText().toString())) {
                row.performClick();
                // Settles after the click so the chosen screen has started before next is asked
                // for it.
                GazelleRun.settle();
                return GazelleRun.next(screen);
            }
        }
        // Fails the test when no row's label matches exactly, for example "contacts" against
        // "Contacts".
        throw new AssertionError("no menu entry " + label);
    }

    /** The open menu's panel of entries. */
    static ViewGroup menuPanel(Activity screen) {
        // The overlay is found by its tag in the decor view; the tests read a null from this
        // lookup as the menu being closed.
        OverlayMenu menu = (OverlayMenu) screen.getWindow().getDecorView().findViewWithTag(OverlayMenu.TAG);
        assertNotNull("menu not shown", menu);
        // The entries sit two levels down: the menu's first child, then that view's first child.
        return (ViewGroup) ((ViewGroup) menu.getChildAt(0)).getChildAt(0);
    }

    /** The header's menu button; the menu toggles 1 ms after the tap. */
    static void tapMenu(Activity screen) {
        screen.findViewById(R.id.topHeader_imgBtn_RightMenu).performClick();
        // Advancing the main looper 5 ms passes the 1 ms delay, so the menu has opened or closed
        // before the caller looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        GazelleRun.settle();
    }

    /** On a phone of 360 by 740 dp, by touch from the start: language, sign-in, home, its menu and Contacts. */
    @Test
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachScreenFromTheStartIsUsableByTouchOnAPhone() {
        // The splash is not kept; next on it gives the language screen directly.
        Activity language = GazelleRun.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        PhoneTouch.usable(language);
        PhoneTouch.touch(language, language.findViewById(R.id.btn_english));
        Activity login = GazelleRun.next(language);
        PhoneTouch.usable(login);
        ((EditText) login.findViewById(R.id.edtTxtLoginUsername)).setText("alex.rivera");
        ((EditText) login.findViewById(R.id.edtTxtLoginPassword)).setText("Spring-2024");
        PhoneTouch.touch(login, login.findViewById(R.id.btnLoginSubmit));
        GazelleRun.settle();
        Activity home = GazelleRun.next(login);
        // Unlike home(), this loop has no null check, so a null screen fails on the next call.
        for (int i = 0; i < 4 && !(home instanceof HomeActivity); i++) home = GazelleRun.next(home);
        // home has loaded once its footer shows and its list's first refresh is over (while it runs, the list scrolls up)
        for (int i = 0; i < 20 && (home.findViewById(R.id.txt_homescreen_txtRequestAppointment).getVisibility() != android.view.View.VISIBLE
                || ((com.soltezo.quest.custom.refreshlist.PullToRefreshListView) home.findViewById(R.id.homeactivity_list)).isRefreshing()); i++) {
            // Each pass advances 200 ms, at most 20 passes or 4 s of looper time, and
            // PhoneTouch.usable then runs either way.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            GazelleRun.settle();
        }
        PhoneTouch.usable(home);
        PhoneTouch.touch(home, home.findViewById(R.id.topHeader_imgBtn_RightMenu));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        GazelleRun.settle();
        // The panel's child at index 1 is its second entry, which this test expects to open
        // Contacts.
        PhoneTouch.touch(home, menuPanel(home).getChildAt(1));
        GazelleRun.settle();
        Activity contacts = GazelleRun.next(home);
        assertTrue(String.valueOf(contacts), contacts instanceof ContactsActivity);
        PhoneTouch.usable(contacts);
        GridView parts = contacts.findViewById(R.id.gridviewContacts);
        // The last visible position equals the count minus one only when the last item fits
        // without scrolling, for example position 5 of 6 items.
        assertEquals("each part of Contacts shown", parts.getCount() - 1, parts.getLastVisiblePosition());
        // The last child view is taken as the last item because the line above showed that item
        // visible.
        PhoneTouch.touch(contacts, parts.getChildAt(parts.getChildCount() - 1));
        GazelleRun.settle();
        assertNotNull("the last part opened", GazelleRun.next(contacts));
    }

    @Test
    public void aMinorIsOfferedThePhysicianNotTheResultsRequest() {
        // the patient was born ten years ago: a minor, though thousands of days old
        java.util.Calendar born = java.util.Calendar.getInstance();
        born.add(java.util.Calendar.YEAR, -10);
        // The date is written as MM/dd/yyyy in the US locale, and the record is changed before
        // sign-in so that the session reads it.
        server.userByLogin("alex.rivera").put("dateOfBirth",
                new java.text.SimpleDateFormat("MM/dd/yyyy", java.util.Locale.US).format(born.getTime()));
        Activity home = home();
        // Waits while the lab results request still shows, up to 20 steps of 200 ms; the assert
        // then needs GONE, not just INVISIBLE.
        for (int i = 0; i < 20 && home.findViewById(R.id.requestLabResults).getVisibility() == android.view.View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            GazelleRun.settle();
        }
        assertEquals(android.view.View.GONE, home.findViewById(R.id.requestLabResults).getVisibility());
        assertEquals(android.view.View.VISIBLE, home.findViewById(R.id.connect_to_physician).getVisibility());
    }

    @Test
    public void theHeaderMenuOpensEachPart() {
        Activity home = home();
        Activity contacts = choose(home, "Contacts");
        assertTrue(String.valueOf(contacts), contacts instanceof ContactsActivity);
        // Choosing an entry also removes the overlay from the home window.
        assertNull(home.getWindow().getDecorView().findViewWithTag(OverlayMenu.TAG));

        assertTrue(choose(contacts, "Results") instanceof LabResultListActivity);
        assertTrue(choose(contacts, "Medical information") instanceof MedicalInformationHome);
        // The home screen's menu still works after other screens have opened from it.
        Activity options = choose(home, "Settings");
        assertTrue(String.valueOf(options), options instanceof OptionsActivity);
    }

    @Test
    public void backOrASecondTapClosesTheMenu() {
        Activity home = home();
        tapMenu(home);
        assertNotNull(home.getWindow().getDecorView().findViewWithTag(OverlayMenu.TAG));
        home.onBackPressed();
        assertNull(home.getWindow().getDecorView().findViewWithTag(OverlayMenu.TAG));
        // Back only closes the menu; the home screen is not finishing.
        assertEquals(false, home.isFinishing());
        tapMenu(home);
        // The second tap toggles the menu shut again.
        tapMenu(home);
        assertNull(home.getWindow().getDecorView().findViewWithTag(OverlayMenu.TAG));
    }
}
