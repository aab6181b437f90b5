/*
 * Drives whole user journeys under Robolectric against a local GazelleServer and checks two
 * things: what each screen shows, and what the server stored or logged. Before each test, start
 * resets the process state, starts a new server and points the app at it, so every test talks to
 * its own server instance. The tests move from screen to screen by clicking views. After each
 * click, GazelleRun.settle lets pending work finish and GazelleRun.next hands back the activity
 * that the click started. When a screen closes, its result is returned by hand to the screen that
 * opened it, and that screen then redraws. The shared helpers send, open, option and options carry
 * the common steps.
 */
package com.soltezo.quest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.soltezo.quest.screens.ChangeLanguageActivity;
import com.soltezo.quest.screens.ChangeSecurityQuestionActivity;
import com.soltezo.quest.screens.CreateAccountLocationActivity;
import com.soltezo.quest.screens.CreateAccountSecurityQuestionsActivity;
import com.soltezo.quest.screens.HealthRecordAddNewContactActivity;
import com.soltezo.quest.screens.HealthRecordForwardMessageActivity;
import com.soltezo.quest.screens.HealthRecordMessageViewActivity;
import com.soltezo.quest.screens.HealthRecordNewMessageActivity;
import com.soltezo.quest.screens.HomeActivity;
import com.soltezo.quest.screens.OptionsActivity;
import com.soltezo.quest.screens.RevokeHIPAAActivity;
import com.soltezo.quest.screens.UnderConstructionActivity;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

import gazelle.GazelleServer;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Messages compose and forward, the profile's language and security questions, HIPAA revoke, the
 * fingerprint set-up and the maintenance page, each from the program's start against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GazelleApplication.class)
public class GazelleProfileMessagesJobsTest {

    /**
     * Holds the server for the current test. start creates it and stop shuts it down, and the
     * tests read its users, records and call log to see what the app sent.
     */
    private GazelleServer server;

    /**
     * Clears the process state first, then starts a new server, and points the app at it only
     * after it has started.
     */
    @Before
    public void start() throws Exception {
        GazelleRun.freshProcess();
        server = new GazelleServer();
        server.start();
        GazelleRun.pointAt(server);
    }

    /**
     * JUnit runs this after every test, failed ones included, so no server outlives its test.
     */
    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * Taps the header's positive button, which is the send or done action on these screens, then
     * settles. Callers can read dialogs, field errors or server records straight after.
     */
    private static void send(Activity screen) {
        screen.findViewById(R.id.rbtnHeaderPositive).performClick();
        GazelleRun.settle();
    }

    /**
     * Returns the last element of the seeded user's sent list, at index size - 1. When the list is
     * empty or missing, size is 0, get(-1) gives null, and the caller's check fails on that null.
     */
    private static JsonNode lastSent(GazelleServer server) {
        JsonNode sent = server.userByLogin("alex.rivera").path("sent");
        return sent.get(sent.size() - 1);
    }

    /** Taps the list row that shows a text; the screen opens once the answers it waits for have come. */
    private static Activity open(Activity screen, int listId, String text) {
        android.widget.ListView list = GazelleMedicalJobsTest.firstList(screen.findViewById(listId));
        // Each row is built fresh from the adapter instead of being read from the list's on-screen
        // children, so rows outside the visible area are searched too. The first row that contains
        // the text is the one clicked.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            if (GazelleMedicalJobsTest.find(row, text) != null) {
                row.performClick();
                GazelleRun.settle();
                // The click started a screen from this one; next returns it once the settle has
                // run.
                return GazelleRun.next(screen);
            }
        }
        // No row matched. The message includes a dump of the screen, so the failure shows what was
        // listed.
        throw new AssertionError("no row " + text + "\n" + GazelleRun.screen(screen));
    }

    @Test
    public void aNewMessageIsSentItsRecipientAddedAsAContactAndItShowsInSent() {
        // Starts from the inbox, reached through the messages test's helper from the program's
        // start.
        Activity inbox = GazelleMessagesJobsTest.inbox();
        inbox.findViewById(R.id.newMessageIV).performClick();
        Activity compose = GazelleRun.next(inbox);
        assertTrue(String.valueOf(compose), compose instanceof HealthRecordNewMessageActivity);
        System.out.println(GazelleRun.screen(compose));
        // Checks the four fields' words, joined with " | " in the order of the ids passed.
        assertEquals("To (Direct address) | From (your Direct address) | Subject | Message", GazelleAccountJobsTest.words(compose,
                R.id.messageToText, R.id.messageFromText, R.id.subjectEditText, R.id.msgBodyText));

        // no recipient: the field is marked and nothing is sent
        send(compose);
        // String.valueOf turns a missing error into "null", so the equality check fails with a
        // readable message instead of throwing.
        EditText to = (EditText) compose.findViewById(R.id.messageToText);
        System.out.println("no recipient: " + to.getError());
        assertEquals(compose.getString(R.string.txt_invalid_email), String.valueOf(to.getError()));

        // With a full address, a subject and a body, the second send reaches the server and shows
        // the success dialog.
        to.setText("dr.patel@direct.clinic.example");
        ((EditText) compose.findViewById(R.id.subjectEditText)).setText("Question about my lipid panel");
        ((EditText) compose.findViewById(R.id.msgBodyText)).setText("Should I repeat the test after fasting?");
        send(compose);
        String shown = GazelleRun.dialogText();
        System.out.println("sent: " + shown);
        assertTrue(shown, shown.contains(compose.getString(R.string.txt_msg_sent_success)));
        // Checks the server as well as the dialog: the newest sent entry holds the subject typed
        // above.
        assertEquals("Question about my lipid panel", GazelleServer.text(lastSent(server), "subject"));

        // Tapping OK on the success dialog opens the add-contact screen for the recipient.
        GazelleAccountJobsTest.tapDialog(compose.getString(R.string.txt_ok));
        Activity add = GazelleRun.next(compose);
        assertTrue(String.valueOf(add), add instanceof HealthRecordAddNewContactActivity);
        System.out.println(GazelleRun.screen(add));
        // The name fields are only checked after this tap on the status icon.
        add.findViewById(R.id.statusIV).performClick();
        GazelleRun.settle();
        assertEquals("Contact's first name (optional) | Contact's last name (optional)",
                GazelleAccountJobsTest.words(add, R.id.firstNameText, R.id.lastNameText));
        EditText first = (EditText) add.findViewById(R.id.firstNameText);
        EditText last = (EditText) add.findViewById(R.id.lastNameText);
        // Focus moves to each field before its text is set, as when a user types field by field.
        first.requestFocus();
        first.setText("Ravi");
        last.requestFocus();
        last.setText("Patel");
        send(add);
        // Saving finishes the add-contact screen. The contact is then read back from the user's
        // contacts record on the server.
        assertTrue(add.isFinishing());
        JsonNode contacts = server.record("P-1001/contacts/contact");
        System.out.println("contacts: " + contacts);
        // The contact is matched by its JSON text containing the last name, not by its position in
        // the record.
        assertTrue(String.valueOf(contacts), String.valueOf(contacts).contains("\"lastName\":\"Patel\""));

        // Returning the add screen's result to compose finishes compose. Returning compose's
        // result to the inbox comes before the Sent tab is opened, and that tab must list the new
        // subject.
        GazelleMedicalJobsTest.returnResult(compose, add);
        assertTrue(compose.isFinishing());
        GazelleMedicalJobsTest.returnResult(inbox, compose);
        inbox.findViewById(R.id.sentTab).performClick();
        GazelleRun.settle();
        shown = GazelleRun.screen(inbox);
        System.out.println(shown);
        assertTrue(shown, shown.contains("Question about my lipid panel"));
    }

    @Test
    public void aReceivedMessageIsForwardedWithItsAttachment() {
        Activity inbox = GazelleMessagesJobsTest.inbox();
        // Opens the inbox row whose views show this subject.
        Activity view = open(inbox, R.id.listInbox, "Your chest X-ray report");
        assertTrue(String.valueOf(view), view instanceof HealthRecordMessageViewActivity);
        GazelleRun.settle();
        System.out.println(GazelleRun.screen(view));
        // the forward icon opens the choice of reply or forward
        assertFalse(view.findViewById(R.id.forwardMsgBtn).isShown());
        view.findViewById(R.id.forwardMessageIV).performClick();
        // After the tap on the forward icon, the reply and forward buttons both show.
        assertTrue(view.findViewById(R.id.replyMsgBtn).isShown() && view.findViewById(R.id.forwardMsgBtn).isShown());
        view.findViewById(R.id.forwardMsgBtn).performClick();
        Activity forward = GazelleRun.next(view);
        assertTrue(String.valueOf(forward), forward instanceof HealthRecordForwardMessageActivity);
        String shown = GazelleRun.screen(forward);
        System.out.println(shown);
        // The forward form puts "FW: " before the original subject and lists the original
        // attachment by file name.
        assertTrue(shown, shown.contains("FW: Your chest X-ray report"));
        assertTrue(shown, shown.contains("chest-xray-report.pdf"));
        assertEquals("To (Direct address) | Message", GazelleAccountJobsTest.words(forward, R.id.messageToText, R.id.msgBodyEditText));

        // an address without its domain is refused
        int sentBefore = server.userByLogin("alex.rivera").path("sent").size();
        EditText to = (EditText) forward.findViewById(R.id.messageToText);
        to.setText("maya.chen");
        send(forward);
        assertEquals(forward.getString(R.string.txt_invalid_email), String.valueOf(to.getError()));
        assertEquals(sentBefore, server.userByLogin("alex.rivera").path("sent").size());

        // A full address passes, and the typed body goes out with the forward.
        to.setText("maya.chen@direct.clinic.example");
        ((EditText) forward.findViewById(R.id.msgBodyEditText)).setText("Please see the attached report before my visit.");
        send(forward);
        System.out.println("forwarded: " + GazelleRun.dialogText());
        JsonNode sent = lastSent(server);
        System.out.println("sent: " + sent);
        // The sent record keeps the forward subject and the attachment name. The typed text must
        // come at the start of the body, and startsWith allows more text after it.
        assertEquals("FW: Your chest X-ray report", GazelleServer.text(sent, "subject"));
        assertEquals("chest-xray-report.pdf", GazelleServer.text(sent, "attachmentNames"));
        assertTrue(GazelleServer.text(sent, "mimeMessageBodyText").startsWith("Please see the attached report"));
        GazelleAccountJobsTest.tapDialog(forward.getString(R.string.txt_ok));
        // Tapping OK finishes the forward screen with RESULT_OK for the message view.
        assertEquals(Activity.RESULT_OK, shadowOf(forward).getResultCode());
        assertTrue(forward.isFinishing());
    }

    /** Home, the menu's Settings, then the entry at a grid position; the screen it opens once its answers came. */
    private static Activity option(Activity options, int position) {
        // Clicks a freshly built item view, using the position both as the position and as the
        // item id.
        GridView grid = (GridView) options.findViewById(R.id.gridviewoptions);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return GazelleMedicalJobsTest.after(options);
    }

    /**
     * Opens Settings from home's menu and fails at once if another screen opened.
     */
    private static Activity options() {
        Activity options = GazelleMenuJobsTest.choose(GazelleMenuJobsTest.home(), "Settings");
        assertTrue(String.valueOf(options), options instanceof OptionsActivity);
        return options;
    }

    @Test
    public void theLanguageChangesToSpanishAndTheSettingsShowIt() {
        Activity options = options();
        // Grid position 1 is expected to be the language entry. The instanceof check catches a
        // change in the grid's order.
        Activity language = option(options, 1);
        assertTrue(String.valueOf(language), language instanceof ChangeLanguageActivity);
        System.out.println(GazelleRun.screen(language));
        // Choosing Spanish saves straight away and finishes the screen, with no confirmation step.
        language.findViewById(R.id.changelanguage_rlSapnish).performClick();
        GazelleRun.settle();
        assertTrue(language.isFinishing());
        // The server keeps the language as an upper-case name. The app keeps the code "es" under
        // key_language in its "language" shared preferences, as the last check shows.
        assertEquals("SPANISH", GazelleServer.text(server.userByLogin("alex.rivera"), "language"));
        // Returning the result lets Settings redraw in Spanish, which its title and entry texts
        // then show.
        GazelleMedicalJobsTest.returnResult(options, language);
        String shown = GazelleRun.screen(options);
        System.out.println(shown);
        assertTrue(shown, shown.contains("Configuración"));
        assertTrue(shown, shown.contains("Cambiar idioma"));
        assertEquals("es", options.getSharedPreferences("language", 0).getString("key_language", ""));
    }

    @Test
    public void aSecurityQuestionIsChangedAndItsAnswerChecked() {
        Activity options = options();
        // Position 3 is expected to open the security question screen.
        Activity change = option(options, 3);
        assertTrue(String.valueOf(change), change instanceof ChangeSecurityQuestionActivity);
        String shown = GazelleRun.screen(change);
        System.out.println(shown);
        // The seeded first question shows before anything is changed.
        assertTrue(shown, shown.contains("What was the name of your first pet?"));
        assertEquals("Answer to security question 1 | Answer to security question 2", GazelleAccountJobsTest.words(change,
                R.id.changesecurityquestionactivity_secqn1_answer, R.id.changesecurityquestionactivity_secqn2_answer));

        // The question field opens the question picker when it is touched.
        GazelleAccountJobsTest.touch(change.findViewById(R.id.changesecurityquestionactivity_forgotpassword_secqn1));
        Activity picker = GazelleRun.next(change);
        assertTrue(String.valueOf(picker), picker instanceof CreateAccountSecurityQuestionsActivity);
        ListView list = (ListView) picker.findViewById(R.id.listview_createaccountsecurityquestions);
        // Picks row 3 by building its view and clicking it. Once the picker's result is returned,
        // that question fills the first field.
        list.getAdapter().getView(3, null, list).performClick();
        GazelleAccountJobsTest.returnResult(picker, change);
        EditText question = (EditText) change.findViewById(R.id.changesecurityquestionactivity_forgotpassword_secqn1);
        assertEquals("What was your first car?", question.getText().toString());

        // an answer under three characters is refused
        EditText first = (EditText) change.findViewById(R.id.changesecurityquestionactivity_secqn1_answer);
        EditText second = (EditText) change.findViewById(R.id.changesecurityquestionactivity_secqn2_answer);
        // "VW" has two characters, below the minimum of three. "Fresno" is long enough, so only
        // the first field is marked.
        first.setText("VW");
        second.setText("Fresno");
        send(change);
        // Idles the main looper 150 ms past the send, so any step the screen posts with a delay
        // runs before the error is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        System.out.println("short answer: " + first.getError());
        assertEquals(change.getString(R.string.txt_answer_invalid), String.valueOf(first.getError()));
        // The server logged no updateSecurityProfile call, so the short answer stopped the save
        // before any request went out.
        assertFalse(server.calls().contains("updateSecurityProfile"));

        // "Beetle" passes. The hints on the server then hold the new question and the new first
        // answer at index 0, and the unchanged second answer at index 1.
        first.setText("Beetle");
        send(change);
        shown = GazelleRun.dialogText();
        System.out.println("saved: " + shown);
        assertTrue(shown, shown.contains(change.getString(R.string.txt_sec_q_updated)));
        JsonNode hints = server.userByLogin("alex.rivera").path("securityHints");
        System.out.println("hints: " + hints);
        assertEquals("What was your first car?", GazelleServer.text(hints.get(0), "securityQuestion"));
        assertEquals("Beetle", GazelleServer.text(hints.get(0), "securityAnswer"));
        assertEquals("Fresno", GazelleServer.text(hints.get(1), "securityAnswer"));
    }

    @Test
    public void aProfileWithOneSecurityQuestionSavesItsAnswer() {
        ((ArrayNode) server.userByLogin("alex.rivera").get("securityHints")).remove(1);
        // The seeded user's second hint was removed above, so the profile this screen loads holds
        // only one question.
        Activity change = option(options(), 3);
        ((EditText) change.findViewById(R.id.changesecurityquestionactivity_secqn1_answer)).setText("Rex");
        ((EditText) change.findViewById(R.id.changesecurityquestionactivity_secqn2_answer)).setText("Fresno");
        // Both answer fields get text, yet afterwards the server holds exactly one hint, carrying
        // the first field's answer.
        send(change);
        String shown = GazelleRun.dialogText();
        assertTrue(shown, shown.contains(change.getString(R.string.txt_sec_q_updated)));
        JsonNode hints = server.userByLogin("alex.rivera").path("securityHints");
        assertEquals(String.valueOf(hints), 1, hints.size());
        assertEquals("Rex", GazelleServer.text(hints.get(0), "securityAnswer"));
    }

    @Test
    public void theSignUpStateDropdownListsTheStatesByName() {
        // Sign-up runs from login through the terms to the personal screen. Touching its address
        // field leads on to the location screen.
        Activity login = GazelleAccountJobsTest.loginScreen();
        login.findViewById(R.id.btnSignUp).performClick();
        GazelleRun.settle();
        Activity terms = GazelleRun.next(login);
        terms.findViewById(R.id.termsandconditionsbtnAccept).performClick();
        Activity personal = GazelleRun.next(terms);
        GazelleAccountJobsTest.touch(personal.findViewById(R.id.createaccount_personal_address));
        // Pauses the personal screen by hand through the instrumentation before the location
        // screen is taken as the next activity.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(personal);
        Activity location = GazelleRun.next(personal);
        assertTrue(String.valueOf(location), location instanceof CreateAccountLocationActivity);

        EditText state = (EditText) location.findViewById(R.id.createaccount_location_state);
        ListView list = stateList(location);
        assertNotNull(list);
        System.out.println("states: " + list.getAdapter().getCount() + ", first " + list.getAdapter().getItem(0) + ", last " + list.getAdapter().getItem(list.getAdapter().getCount() - 1));
        // Expects exactly 52 entries, with Alabama first: the list is ordered by state name.
        assertEquals(52, list.getAdapter().getCount());
        assertEquals("Alabama", list.getAdapter().getItem(0));
        // Picks the state by its name in the list, not by its code.
        pick(list, "Texas");
        System.out.println("state field: " + state.getText());
        // the field holds the state's code, which the address step reads, so Done takes it
        assertEquals("TX", state.getText().toString().trim());
        // Fills the remaining address fields, then taps Done on the header.
        GazelleAccountJobsTest.type(location, R.id.createaccount_location_address1, "9 Pecan Street");
        GazelleAccountJobsTest.type(location, R.id.createaccount_location_city, "Waco");
        GazelleAccountJobsTest.type(location, R.id.createaccount_location_zipcode, "76701");
        location.findViewById(R.id.rbtnHeaderPositive).performClick();
        // The dialog text is the message of this check, so a refused Done shows its reason.
        assertEquals(GazelleRun.dialogText(), Activity.RESULT_OK, shadowOf(location).getResultCode());
        // The result intent carries the state's code under the extra "state".
        assertEquals("TX", shadowOf(location).getResultIntent().getStringExtra("state"));
    }

    /** The list of states an address screen opens at a touch on its state field. */
    static ListView stateList(Activity address) {
        // Touching the state field pops up the list. Idling the main looper 150 ms lets it appear,
        // and then the first ListView found under the window's decor view is returned. The caller
        // checks it for null.
        GazelleAccountJobsTest.touch(address.findViewById(R.id.createaccount_location_state));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        return GazelleMedicalJobsTest.firstList(address.getWindow().getDecorView());
    }

    /** A tap on the entry of a list that reads text. */
    static void pick(ListView list, String text) {
        // Compares each adapter item to the text with equals, so the items must be Strings. The
        // first match is clicked, with its position used as the id too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        // No item equals the text.
        throw new AssertionError("no " + text + " in the list");
    }

    @Test
    public void signingInDuringMaintenanceShowsTheMaintenancePage() {
        ((org.codehaus.jackson.node.ObjectNode) server.seed().get("g4b")).put("maintenance", true);
        // The seed's maintenance flag is set before the login screen opens, so signing in lands on
        // the maintenance page instead of home.
        Activity login = GazelleAccountJobsTest.loginScreen();
        GazelleLaunch.signIn(login, "alex.rivera", "Spring-2024");
        Activity page = GazelleRun.next(login);
        assertTrue(String.valueOf(page), page instanceof UnderConstructionActivity);
        System.out.println(GazelleRun.screen(page));
        WebView web = (WebView) page.findViewById(R.id.maintananceView);
        System.out.println("page loads: " + shadowOf(web).getLastLoadedUrl());
        // The page's web view loads the server's maintenance path, built from the server's
        // baseUrl.
        assertEquals(server.baseUrl() + "gazelle/maintenance", shadowOf(web).getLastLoadedUrl());

        // Continuing offline from the maintenance page still reaches home.
        page.findViewById(R.id.btnContinueOffline).performClick();
        Activity home = GazelleRun.next(page);
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
        System.out.println(GazelleRun.screen(home));
    }

    @Test
    public void theHipaaAuthorisationIsRevokedFromTheSettings() {
        // Marks the seeded user as having accepted HIPAA, so Settings offers revoking at grid
        // position 6.
        server.userByLogin("alex.rivera").put("hipaa", "HIPAAv2 Accepted");
        Activity options = options();
        GridView grid = (GridView) options.findViewById(R.id.gridviewoptions);
        // the settings read the stored profile (its HIPAA mark) from the local database
        for (int i = 0; i < 40 && !"Revoke HIPAA".equals(grid.getAdapter().getItem(6)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            GazelleRun.settle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the thread's interrupt flag instead of dropping it, and the polling
                // goes on.
                Thread.currentThread().interrupt();
            }
        }
        assertEquals("Revoke HIPAA", grid.getAdapter().getItem(6));
        Activity revoke = option(options, 6);
        assertTrue(String.valueOf(revoke), revoke instanceof RevokeHIPAAActivity);
        System.out.println(GazelleRun.screen(revoke));

        // cancelling the confirmation sends nothing
        revoke.findViewById(R.id.RevokeHIPAA_btnrevoke).performClick();
        System.out.println("confirm: " + GazelleRun.dialogText());
        GazelleAccountJobsTest.tapDialog(revoke.getString(R.string.txt_cancel));
        // The server's call log holds no revoke call after the cancel.
        assertFalse(server.calls().contains("hippa"));

        revoke.findViewById(R.id.RevokeHIPAA_btnrevoke).performClick();
        // Confirming with Revoke sends the call, and the server then holds the revoked mark.
        GazelleAccountJobsTest.tapDialog(revoke.getString(R.string.txt_revoke));
        System.out.println("revoked: " + GazelleRun.dialogText());
        assertEquals("HIPAA Revoked", GazelleServer.text(server.userByLogin("alex.rivera"), "hipaa"));
        GazelleAccountJobsTest.tapDialog(revoke.getString(R.string.txt_ok));
        GazelleMedicalJobsTest.returnResult(options, revoke);
        // Once the result has been handed back, entry 6 of the grid reads Authorize HIPAA.
        assertEquals("Authorize HIPAA", grid.getAdapter().getItem(6));
    }
}
