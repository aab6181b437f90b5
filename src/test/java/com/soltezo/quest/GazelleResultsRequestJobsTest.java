/*
 * Follows lab-result journeys through real screen changes against a fresh local GazelleServer for
 * each test, checking the screens and also the server's records and call log. Requesting results
 * from home passes up to three gates: the HIPAA authorisation, the SSN and knowledge-question
 * check, and a pilot state's notes. Each gate screen finishes with a result that home must receive
 * before it opens the next screen, and back and homeOf deliver those results by hand. The home
 * field is set by requestScreen, or by a test through verifiedHome, and homeOf reads it, so homeOf
 * works only after one of those has run. The dialog helpers find the app's own dialogs by their
 * dialogMessage view.
 */
package com.soltezo.quest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.soltezo.quest.custom.LabelWithEditTextView;
import com.soltezo.quest.screens.ConnecttoPhysicianActivity;
import com.soltezo.quest.screens.EmailFaxActivity;
import com.soltezo.quest.screens.IdentityVerificationSSNActivity;
import com.soltezo.quest.screens.LabChartActivity;
import com.soltezo.quest.screens.LabResultListActivity;
import com.soltezo.quest.screens.LabResultsActivity;
import com.soltezo.quest.screens.OutOfRangeActivity;
import com.soltezo.quest.screens.PatientAuthorizationActivity;
import com.soltezo.quest.screens.RequestResultsActivity;
import com.soltezo.quest.screens.RequestResultsHistory;
import com.soltezo.quest.screens.RequestResultsHistoryDetails;
import com.soltezo.quest.screens.RequestResultsInformation;
import com.soltezo.quest.screens.SendRecordActivity;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

import gazelle.GazelleServer;

import org.codehaus.jackson.JsonNode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;

/**
 * Lab-result jobs from the program's start: requesting results from a physician and the requests'
 * history, connecting to a physician by PIN or access code, a result's out-of-range chart, and records
 * chosen from the results list sent by e-mail and fax.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GazelleApplication.class)
public class GazelleResultsRequestJobsTest {

    /**
     * Holds the server for the current test, created in start and shut down in stop.
     */
    private GazelleServer server;

    @Before
    public void start() throws Exception {
        // Clears the process state, then starts a new server and points the app at it.
        GazelleRun.freshProcess();
        server = new GazelleServer();
        server.start();
        GazelleRun.pointAt(server);
    }

    @After
    public void stop() throws Exception {
        // Runs after every test, failed ones included.
        server.shutdown();
    }

    /** The messages of the message and confirm dialogs showing now. */
    private static String messages() {
        // Walks every dialog Robolectric recorded as shown and skips those no longer showing or
        // without a dialogMessage view. The remaining messages are joined, each followed by " | ",
        // and the result is empty when none is showing.
        StringBuilder out = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView m = d.isShowing() ? (TextView) d.findViewById(R.id.dialogMessage) : null;
            if (m != null) out.append(m.getText()).append(" | ");
        }
        return out.toString();
    }

    /** Presses the button of the message or confirm dialog showing that message. */
    private static void press(String message, int button) {
        // Clicks the button with the given id on the first showing dialog whose message contains
        // the text, then settles so the click's effects run.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView m = d.isShowing() ? (TextView) d.findViewById(R.id.dialogMessage) : null;
            if (m != null && m.getText().toString().contains(message)) {
                d.findViewById(button).performClick();
                GazelleRun.settle();
                return;
            }
        }
        // No showing dialog has that message. The failure lists the messages that were showing.
        throw new AssertionError("no dialog " + message + " in " + messages());
    }

    /**
     * Home of a user in a pilot DTP state (California, pilot indicator 1), with no access code: the home
     * screen offers requesting results, as the pilot states do.
     */
    private Activity verifiedHome() {
        Activity home = GazelleMenuJobsTest.home();
        // the profile is read after the access code's state and the states list
        for (int i = 0; i < 30 && !server.calls().contains("userLevelFlag"); i++) GazelleRun.settle();
        GazelleRun.settle();
        // Home must show the request entry along with the request text meant for this case.
        assertEquals(android.view.View.VISIBLE, home.findViewById(R.id.requestLabResults).getVisibility());
        assertEquals(home.getString(R.string.txt_request_lab_results_info_n),
                ((TextView) home.findViewById(R.id.txt_homescreen_txtRequestAppointment)).getText().toString());
        return home;
    }

    /**
     * The home screen that the request gates return to. It must be set before homeOf is used.
     */
    private Activity home;

    /** Hands a screen's result to the screen that opened it for a result. */
    private static Activity back(Activity screen, Activity opener) {
        // Takes the opener's pending start-for-result, which holds its request code, and delivers
        // the screen's result code and intent with it. Each call uses up one recorded start, so
        // calls must follow the order in which the screens were opened.
        org.robolectric.shadows.ShadowActivity.IntentForResult sent = shadowOf(opener).getNextStartedActivityForResult();
        shadowOf(opener).receiveResult(sent.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        GazelleRun.settle();
        return opener;
    }

    /**
     * Feeds the screen's result to the stored home and returns home, which may then open the next
     * screen.
     */
    private Activity homeOf(Activity screen) {
        return back(screen, home);
    }

    /** Picks an answer of a knowledge question on its own screen (as the identity job does). */
    private static void pick(Activity questions, int question, int answer) {
        // The rows are the question rows in order. question indexes a row, and answer indexes a
        // row of the choices list that tapping the answer field opens.
        android.view.ViewGroup rows = (android.view.ViewGroup) questions.findViewById(R.id.identity_qn_root_layout);
        LabelWithEditTextView field = (LabelWithEditTextView) rows.getChildAt(question).findViewById(R.id.txtIdentityQnAnswer);
        field.getEditText().performClick(); // a tap on the answer field
        GazelleRun.settle();
        Activity choices = GazelleRun.next(questions);
        ListView list = (ListView) choices.findViewById(R.id.listview_createaccountsecurityquestions);
        list.getAdapter().getView(answer, null, list).performClick();
        // Done closes the choices, and back hands the chosen answer to the questions screen.
        choices.findViewById(R.id.identity_multiple_qn_done).performClick();
        back(choices, questions);
    }

    /**
     * Requesting results from home: the HIPAA authorisation and the identity check come first (the
     * seeded SSN and the right answers), then a pilot state's notes.
     */
    private Activity openRequest() {
        // The request entry opens whichever gate comes first for this user.
        home.findViewById(R.id.requestLabResults).performClick();
        GazelleRun.settle();
        Activity screen = GazelleRun.next(home);
        // The authorisation shows only when needed. Authorising finishes the screen, and home,
        // given the result, opens the next gate.
        if (screen instanceof PatientAuthorizationActivity) {
            screen.findViewById(R.id.patientauthorization_btnAuthorize).performClick();
            GazelleRun.settle();
            screen = GazelleRun.next(homeOf(screen));
        }
        if (screen instanceof IdentityVerificationSSNActivity) {
            ((EditText) screen.findViewById(R.id.edtTxtSSN)).setText("123456789");
            // The seeded SSN is submitted. Idling 50 ms of looper time and then settling lets the
            // check's follow-up run before the questions screen is taken.
            screen.findViewById(R.id.rbtnHeaderPositive).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            GazelleRun.settle();
            Activity questions = GazelleRun.next(screen);
            // Answer 1 for question 0 and answer 0 for question 1 are the answers the server
            // accepts for the seeded user.
            pick(questions, 0, 1);
            pick(questions, 1, 0);
            questions.findViewById(R.id.btnIdentitySubmit).performClick();
            GazelleRun.settle();
            // The questions screen's result goes to the SSN screen, and the SSN screen's result
            // then goes to home.
            back(questions, screen);
            screen = GazelleRun.next(homeOf(screen));
        }
        // This may return the notes, the form or another screen, so callers check the type.
        return screen;
    }

    /** The request form: past a pilot state's notes, whose Proceed returns to home, which opens the form. */
    private Activity openRequestForm() {
        Activity screen = openRequest();
        // Proceed on the notes finishes them, and home, given the result, opens the form.
        if (screen instanceof RequestResultsInformation) {
            screen.findViewById(R.id.btnReqResultInfoContinue).performClick();
            screen = GazelleRun.next(homeOf(screen));
        }
        return screen;
    }

    private Activity requestScreen() {
        // Stores home for homeOf before any gate is passed.
        home = verifiedHome();
        Activity screen = openRequestForm();
        assertTrue(String.valueOf(screen), screen instanceof RequestResultsActivity);
        return screen;
    }

    /** Picks the date of service in the date picker the field opens. */
    private static String pickDate(Activity screen, int daysAgo) {
        // The date field opens a DatePickerDialog, which is taken as the latest dialog shown.
        screen.findViewById(R.id.dob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.add carries over months and years. For example, 10 days before 3 January gives
        // 24 December of the year before.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, -daysAgo);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        GazelleRun.settle();
        // Returns the date as the field shows it, so later checks can match the same text.
        return ((TextView) screen.findViewById(R.id.dob)).getText().toString();
    }

    /** Submits the form; the app shows the outcome 8 s after the answer. */
    private static void submit(Activity screen) {
        screen.findViewById(R.id.btn_submit_request).performClick();
        GazelleRun.settle();
        // Idles 9 s of looper time, one second more than the 8 s delay, so the outcome dialog is
        // up when submit returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        GazelleRun.settle();
    }

    /** The texts of a view and its children. */
    private static String texts(android.view.View v) {
        // Goes depth-first. A TextView, EditTexts and Buttons included, adds its text and a space.
        // A group adds its children's texts in order, and any other view adds nothing.
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder out = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    /**
     * Sets the text directly, with no focus change or key events.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void aRequestIsKeptAndShowsInTheHistory() {
        Activity screen = requestScreen();
        System.out.println(GazelleRun.screen(screen));
        type(screen, R.id.txtview_physician_name, "Lakeside Internal Medicine");
        type(screen, R.id.txtview_physician_phone, "5553338899");
        // A date of service 10 days back is inside the 60-day window that the form's notes state.
        String date = pickDate(screen, 10);
        submit(screen);
        String shown = messages();
        System.out.println("date of service " + date + "; dialog: " + shown + "\ncalls: " + server.calls());
        assertTrue(shown, shown.contains(screen.getString(R.string.txt_request_submitted)));
        JsonNode kept = server.record("P-1001/resultsRequests");
        // Two requests are kept afterwards, and the new one sits at index 1 with the typed
        // practice.
        assertEquals(2, kept.size());
        assertEquals("Lakeside Internal Medicine", kept.get(1).path("practiceName").asText());
        press(screen.getString(R.string.txt_request_submitted), R.id.dialogPositiveBtn);

        // back on the home screen, which reloads the requests' history; then the request screen's history
        screen.onBackPressed();
        // Back finishes the form with RESULT_OK, which homeOf then hands to home.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Activity home = homeOf(screen);
        System.out.println("calls: " + server.calls() + "\n" + GazelleRun.screen(home));
        // Opening the form again goes through openRequestForm, which passes only the gates that
        // show this time.
        screen = openRequestForm();
        screen.findViewById(R.id.btn_view_history).performClick();
        GazelleRun.settle();
        Activity history = GazelleRun.next(screen);
        System.out.println("history: " + messages() + "\ncalls: " + server.calls());
        assertTrue(String.valueOf(history), history instanceof RequestResultsHistory);
        String list = GazelleRun.screen(history);
        System.out.println(list);
        assertTrue(list, list.contains("Lakeside Internal Medicine") && list.contains("Riverside Family Practice"));

        ListView rows = (ListView) history.findViewById(R.id.list_resultsHistory);
        // Keeps the last row whose texts mention the practice, so at stays -1 only when no row
        // does.
        int at = -1;
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            android.view.View row = rows.getAdapter().getView(i, null, rows);
            if (texts(row).contains("Lakeside")) at = i;
        }
        assertTrue("new request not listed", at >= 0);
        rows.performItemClick(rows.getAdapter().getView(at, null, rows), at, at);
        Activity details = GazelleRun.next(history);
        assertTrue(String.valueOf(details), details instanceof RequestResultsHistoryDetails);
        String detail = GazelleRun.screen(details);
        System.out.println(detail);
        // The details show the phone with dashes, the date exactly as the field showed it, and the
        // pending status.
        assertTrue(detail, detail.contains("555-333-8899") && detail.contains(date)
                && detail.contains(details.getString(R.string.txt_pending)));
    }

    @Test
    public void aPilotStatesNotesLeadToTheHistoryAndTheForm() {
        // The pilot state's notes are the first gate this user meets after the others are passed.
        home = verifiedHome();
        Activity info = openRequest();
        assertTrue(String.valueOf(info), info instanceof RequestResultsInformation);
        String shown = GazelleRun.screen(info);
        System.out.println(shown);
        assertTrue(shown, shown.contains(info.getString(R.string.g4a_req_info_intro))
                && shown.contains(info.getString(R.string.txt_proceed)) && shown.contains(info.getString(R.string.txt_view_request_history)));

        // The notes also open the request history, which lists the seeded request.
        info.findViewById(R.id.btnReqResultInfoHistory).performClick();
        GazelleRun.settle();
        Activity history = GazelleRun.next(info);
        assertTrue(String.valueOf(history), history instanceof RequestResultsHistory);
        assertTrue(GazelleRun.screen(history).contains("Riverside Family Practice"));
        history.onBackPressed();
        shadowOf(info).getNextStartedActivityForResult(); // the history's start, so home gets the notes' result

        info.findViewById(R.id.btnReqResultInfoContinue).performClick();
        // Proceed sets RESULT_OK on the notes, and home, given that result, opens the form.
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        Activity form = GazelleRun.next(homeOf(info));
        assertTrue(String.valueOf(form), form instanceof RequestResultsActivity);
    }

    @Test
    public void aMissingPhoneStopsTheRequest() {
        Activity screen = requestScreen();
        // the form's notes: an introduction and five bullets, each with its words
        String notes = GazelleRun.screen(screen);
        System.out.println(notes);
        assertTrue(notes, notes.contains("Before you submit your request:")
                && notes.contains("Choose the date of service; it must be within the last 60 days.")
                && notes.contains("Enter your physician's 10-digit phone number.")
                && notes.contains("Tap View request history to follow your requests."));
        // Each bullet include holds its own bullet_notes_textview. A width above zero shows the
        // text was laid out, not just set.
        for (int id : new int[] {R.id.reqResultsBulletTxt2, R.id.reqResultsBulletTxt3, R.id.reqResultsBulletTxt4,
                R.id.reqResultsBulletTxt5, R.id.reqResultsBulletTxt6}) {
            TextView note = (TextView) screen.findViewById(id).findViewById(R.id.bullet_notes_textview);
            assertTrue(note.isShown() && note.getText().length() > 0 && note.getWidth() > 0);
        }
        type(screen, R.id.txtview_physician_name, "Lakeside Internal Medicine");
        // With the phone emptied, the form stops at its own check: the field is marked and the
        // server logs no dtpServiceDetails call.
        type(screen, R.id.txtview_physician_phone, "");
        pickDate(screen, 5);
        submit(screen);
        EditText phone = (EditText) screen.findViewById(R.id.txtview_physician_phone);
        assertEquals(screen.getString(R.string.txt_valid_physician_phone), String.valueOf(phone.getError()));
        assertTrue(server.calls().toString(), !server.calls().contains("dtpServiceDetails"));
    }

    @Test
    public void aRepeatedRequestIsSentOnlyWhenConfirmed() {
        Activity screen = requestScreen();
        type(screen, R.id.txtview_physician_name, "Lakeside Internal Medicine");
        // This phone is typed with dashes, unlike the plain digits in the first test.
        type(screen, R.id.txtview_physician_phone, "555-333-8899");
        pickDate(screen, 12);
        submit(screen);
        press(screen.getString(R.string.txt_request_submitted), R.id.dialogPositiveBtn);
        // the same practice and date again: the service answers AP-10003, the app asks
        pickDate(screen, 12);
        submit(screen);
        String asked = messages();
        System.out.println("again: " + asked);
        assertTrue(asked, asked.contains(screen.getString(R.string.txt_results_send_already)));
        // While the app asks for confirmation, the server still holds two requests.
        assertEquals(2, server.record("P-1001/resultsRequests").size());
        press(screen.getString(R.string.txt_results_send_already), R.id.dialogPositiveBtn);
        // After Yes, the app sends again and shows the outcome after its delay, so another 9 s of
        // looper time is needed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        GazelleRun.settle();
        System.out.println("confirmed: " + messages());
        assertEquals(3, server.record("P-1001/resultsRequests").size());
        // The counts go 2, 2, 3 across the three dtpServiceDetails calls: the first submit, the
        // repeat the server refused, and the confirmed send.
        assertEquals(3, Collections.frequency(server.calls(), "dtpServiceDetails"));
    }

    /** The connect-to-physician screen from the header's menu, the PIN tab showing. */
    private Activity connectScreen() {
        return connectScreen(GazelleMenuJobsTest.home());
    }

    /**
     * Opens the screen from the given screen's menu, then settles so its first loads finish.
     */
    private Activity connectScreen(Activity from) {
        Activity screen = GazelleMenuJobsTest.choose(from, "Connect to a physician");
        assertTrue(String.valueOf(screen), screen instanceof ConnecttoPhysicianActivity);
        GazelleRun.settle();
        return screen;
    }

    private static void submitPin(Activity screen, String pin) {
        ((LabelWithEditTextView) screen.findViewById(R.id.edtPin)).setText(pin);
        // The header's positive button submits the PIN.
        screen.findViewById(R.id.rbtnHeaderPositive).performClick();
        GazelleRun.settle();
    }

    @Test
    public void aPhysiciansPinConnectsAndOpensTheResults() {
        Activity screen = connectScreen();
        System.out.println(GazelleRun.screen(screen));
        // from the menu, which names no state or age, only the PIN form shows, without the tabs
        assertTrue(screen.findViewById(R.id.edtPin).isShown() && !screen.findViewById(R.id.btnAccessCode).isShown());
        // Sends the 16-digit PIN as plain digits. The repeat below uses dashes and is still
        // recognised as the same link.
        submitPin(screen, "4417283950126634");
        String shown = messages();
        System.out.println("PIN: " + shown + "\ncalls: " + server.calls());
        assertTrue(shown, shown.contains(screen.getString(R.string.txt_pin_success)));
        JsonNode links = server.userByLogin("alex.rivera").path("physicianLinks");
        assertEquals("Dana Whitfield", links.path(0).path("physician").asText());
        press(screen.getString(R.string.txt_pin_success), R.id.dialogPositiveBtn);
        // OK on the success dialog opens the results list and finishes the connect screen.
        Activity results = GazelleRun.next(screen);
        assertTrue(String.valueOf(results), results instanceof LabResultListActivity);
        assertTrue(screen.isFinishing());

        // the same PIN again: the link exists already, which the app treats as connected
        screen = connectScreen(results);
        submitPin(screen, "4417-2839-5012-6634");
        shown = messages();
        System.out.println("again: " + shown);
        assertTrue(shown, shown.contains(screen.getString(R.string.txt_already_connected)));
        // The physician links still hold a single entry.
        assertEquals(1, links.size());
    }

    @Test
    public void aWrongPinIsRefusedAndAShortOneNotSent() {
        Activity screen = connectScreen();
        // A five-digit PIN is stopped in the app: the server logs no connectPhysicianPin call and
        // no invalid-PIN dialog shows.
        submitPin(screen, "12345");
        assertTrue(server.calls().toString(), !server.calls().contains("connectPhysicianPin"));
        assertTrue(messages(), !messages().contains(screen.getString(R.string.txt_pin_invalid)));

        // A full-length PIN that the server does not know is sent and refused. The user gets no
        // physicianLinks, and the screen stays open.
        submitPin(screen, "1111222233334444");
        String shown = messages();
        System.out.println("wrong PIN: " + shown);
        assertTrue(server.calls().contains("connectPhysicianPin"));
        assertTrue(shown, shown.contains(screen.getString(R.string.txt_pin_invalid)));
        assertTrue(server.userByLogin("alex.rivera").path("physicianLinks").isMissingNode());
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void anAccessCodeConnectsAndHomeThenOffersRequestingResults() {
        // an adult in New York, not a DTP state, with no access code: home offers connecting to a
        // physician, and that screen offers the Access code tab
        server.userByLogin("alex.rivera").put("state", "NY");
        Activity home = GazelleMenuJobsTest.home();
        // the profile is read after the access code's state and the states list, which home asks for once its sync is done
        for (int i = 0; i < 30 && !server.calls().contains("userLevelFlag"); i++) {
            // Idles 200 ms of looper time and settles each round, up to 30 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            GazelleRun.settle();
        }
        GazelleRun.settle();
        home.findViewById(R.id.connect_to_physician).performClick();
        Activity screen = GazelleRun.next(home);
        assertTrue(String.valueOf(screen), screen instanceof ConnecttoPhysicianActivity);
        // For this user, the connect screen shows the Access code tab.
        assertTrue(screen.findViewById(R.id.btnAccessCode).isShown());
        screen.findViewById(R.id.btnAccessCode).performClick();
        // Counts the accessCode calls before the wrong case is tried, so the check after it proves
        // "MyLabs" was refused in the app without a request. Only "mylabs" is accepted.
        int asked = Collections.frequency(server.calls(), "accessCode");
        type(screen, R.id.edtAccessCode, "MyLabs");
        screen.findViewById(R.id.rbtnHeaderPositive).performClick();
        GazelleRun.settle();
        EditText code = (EditText) screen.findViewById(R.id.edtAccessCode);
        assertEquals(screen.getString(R.string.txt_mismatch_access_code), String.valueOf(code.getError()));
        assertEquals(asked, Collections.frequency(server.calls(), "accessCode"));

        type(screen, R.id.edtAccessCode, "mylabs");
        screen.findViewById(R.id.rbtnHeaderPositive).performClick();
        GazelleRun.settle();
        String shown = messages();
        System.out.println("access code: " + shown);
        assertTrue(shown, shown.contains(screen.getString(R.string.txt_code_accepted)));
        press(screen.getString(R.string.txt_code_accepted), R.id.dialogPositiveBtn);
        assertTrue(screen.isFinishing());
        assertTrue(server.userByLogin("alex.rivera").path("accessCodeAccepted").asBoolean());
        // Acceptance is also recorded in the static RegexPatterns.accessCodeAccepted flag.
        assertTrue(com.soltezo.quest.util.RegexPatterns.accessCodeAccepted);
    }

    /** Home, Results, the first result. */
    private Activity firstResult() {
        // Opens Results from home, then the list's first row.
        Activity list = GazelleMenuJobsTest.choose(GazelleMenuJobsTest.home(), "Results");
        GazelleMessagesJobsTest.row(list, R.id.lstLabResults, 0).performClick();
        GazelleRun.settle();
        Activity result = GazelleRun.next(list);
        assertTrue(String.valueOf(result), result instanceof LabResultsActivity);
        GazelleRun.settle();
        return result;
    }

    @Test
    public void anOutOfRangeResultShowsItsRangeAndChart() {
        Activity result = firstResult();
        System.out.println(GazelleRun.screen(result));
        // Flat positions count header views first. With one header, the header count plus 1 is
        // position 2, the first test under the out-of-range group.
        ExpandableListView groups = (ExpandableListView) result.findViewById(R.id.lvLabResults);
        // the header, the out-of-range group, its first test
        groups.performItemClick(null, groups.getHeaderViewsCount() + 1, 0);
        Activity range = GazelleRun.next(result);
        assertTrue(String.valueOf(range), range instanceof OutOfRangeActivity);
        String shown = GazelleRun.screen(range);
        System.out.println(shown);
        assertTrue(shown, shown.contains("Total cholesterol") && shown.contains("232 mg/dL")
                && shown.contains("raise the risk of heart disease") && shown.contains("High: above 200"));

        // This test has earlier values, so View chart opens the chart screen.
        range.findViewById(R.id.btnViewChart).performClick();
        GazelleRun.settle();
        Activity chart = GazelleRun.next(range);
        System.out.println("calls: " + server.calls());
        assertTrue(String.valueOf(chart), chart instanceof LabChartActivity);
        System.out.println(GazelleRun.screen(chart));

        // the next out-of-range test has no earlier values: no chart
        range.findViewById(R.id.ivRightArrow).performClick();
        // The right arrow moves to the next out-of-range test, which has no earlier values.
        GazelleRun.settle();
        range.findViewById(R.id.btnViewChart).performClick();
        GazelleRun.settle();
        String notice = messages();
        System.out.println("glucose chart: " + notice);
        assertTrue(notice, notice.contains(range.getString(R.string.labchart_no_response_message)));
        // No screen was started, so next returns null.
        assertEquals(null, GazelleRun.next(range));
    }

    /**
     * Clicks the row using its position as id. On the record chooser, each click switches that
     * row's choice on or off.
     */
    private static void tapRow(ListView rows, int at) {
        rows.performItemClick(rows.getAdapter().getView(at, null, rows), at, at);
    }

    @Test
    public void recordsChosenFromTheListAreSentByEmailAndByFax() {
        Activity list = GazelleMenuJobsTest.choose(GazelleMenuJobsTest.home(), "Results");
        assertTrue(list.findViewById(R.id.reportSendBtn).isShown());
        list.findViewById(R.id.reportSendBtn).performClick();
        GazelleRun.settle();
        Activity choose = GazelleRun.next(list);
        assertTrue(String.valueOf(choose), choose instanceof SendRecordActivity);
        System.out.println(GazelleRun.screen(choose));
        android.view.View next = choose.findViewById(R.id.btnSendRecordNext);
        ListView rows = (ListView) choose.findViewById(R.id.lvSendRecord);
        // Next shows only while a record is chosen
        assertTrue(!next.isShown());
        // Choosing row 0 shows Next, choosing it again hides it, and choosing row 1 leaves one
        // record chosen.
        tapRow(rows, 0);
        assertTrue(next.isShown());
        tapRow(rows, 0);
        assertTrue(!next.isShown());
        tapRow(rows, 1);
        assertTrue(next.isShown());

        next.performClick();
        Activity share = GazelleRun.next(choose);
        assertTrue(String.valueOf(share), share instanceof EmailFaxActivity);
        // E-mail needs the address typed twice. The dialog then names the address, followed by a
        // full stop.
        type(share, R.id.edtEmailAddress, "dr.ames@example.org");
        type(share, R.id.edtConfirmEmailAddress, "dr.ames@example.org");
        share.findViewById(R.id.rbtnHeaderPositive).performClick();
        GazelleRun.settle();
        String shown = GazelleRun.dialogText();
        System.out.println("e-mail: " + shown + "\nshared: " + server.record("P-1001/sharedResults"));
        assertTrue(shown, shown != null && shown.contains("dr.ames@example.org."));
        // The shared-results record now holds one entry with the chosen record.
        assertEquals("[[\"S502\"]]", String.valueOf(server.record("P-1001/sharedResults")));

        // Tapping Next again, with row 1 still chosen, opens a new share screen, this time for
        // fax.
        next.performClick();
        share = GazelleRun.next(choose);
        share.findViewById(R.id.btnFax).performClick();
        assertEquals("Fax recipient's name | Fax number (10 digits) | Confirm fax number", GazelleAccountJobsTest.words(share,
                R.id.edtFaxRecipient, R.id.edtFaxNo, R.id.edtConfirmFaxNo));
        type(share, R.id.edtFaxRecipient, "Dr Ames");
        type(share, R.id.edtFaxNo, "5551234567");
        type(share, R.id.edtConfirmFaxNo, "5551234567");
        share.findViewById(R.id.rbtnHeaderPositive).performClick();
        GazelleRun.settle();
        System.out.println("fax: " + GazelleRun.dialogText() + "\noutbox: " + server.outbox());
        // The fax appears in the server's outbox with its number and recipient, and a second
        // shared entry is kept.
        assertTrue(server.outbox().contains("fax to 5551234567 for Dr Ames"));
        assertEquals("[[\"S502\"],[\"S502\"]]", String.valueOf(server.record("P-1001/sharedResults")));
    }
}
