/*
 * Exercises identity verification with Robolectric against a GazelleServer that each test creates
 * and starts in start and shuts down in stop. ssnScreen opens the SSN screen from the home screen.
 * proceed types an SSN and submits it. questions goes one step further with a nine-digit SSN to
 * reach the question screen. pick answers one question through its separate choice screen. The
 * tests then check the flow in three places: the call names the server recorded, the fields it
 * stored on the seeded user, and the dialogs the screens show.
 */
package com.soltezo.quest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.soltezo.quest.screens.IdentityMultipleQuestionsActivity;
import com.soltezo.quest.screens.IdentityVerificationActivity;
import com.soltezo.quest.screens.IdentityVerificationSSNActivity;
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
 * Identity verification from the program's start: the SSN screen asks the service, which answers with
 * the knowledge questions the next screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GazelleApplication.class)
public class GazelleIdentityJobsTest {

    /**
     * A new server is made for every test; the tests read back its recorded call names and the
     * user records it stores.
     */
    private GazelleServer server;

    @Before
    public void start() throws Exception {
        GazelleRun.freshProcess();
        server = new GazelleServer();
        server.start();
        // The app is pointed at the server only after start has run on it.
        GazelleRun.pointAt(server);
    }

    @After
    public void stop() throws Exception {
        // Runs after every test, failing ones included, so each server is stopped before the next
        // test starts its own.
        server.shutdown();
    }

    /**
     * Types the SSN into the screen's field and presses the header's positive button.
     */
    private static void proceed(Activity screen, String ssn) {
        ((EditText) screen.findViewById(R.id.edtTxtSSN)).setText(ssn);
        screen.findViewById(R.id.rbtnHeaderPositive).performClick();
        // The main looper is paused under Robolectric. Advancing its clock by 50 ms lets work
        // posted with a short delay after the click run before settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        GazelleRun.settle();
    }

    /** The messages of the message dialogs showing now (a progress dialog may be on top of them). */
    private static String messages() {
        // Collects every message with a trailing " | " separator, so several dialogs read as one
        // string. When no message dialog is showing, the result is the empty string, not null.
        StringBuilder out = new StringBuilder();
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            // A dialog that is hidden, or has no dialogMessage view (such as a progress dialog),
            // adds nothing.
            android.widget.TextView m = d.isShowing() ? (android.widget.TextView) d.findViewById(R.id.dialogMessage) : null;
            if (m != null) out.append(m.getText()).append(" | ");
        }
        return out.toString();
    }

    private static Activity ssnScreen() {
        Activity home = GazelleMenuJobsTest.home();
        // as the home screen opens it when the identity is not verified yet
        home.startActivityForResult(new Intent(home, IdentityVerificationSSNActivity.class), 151);
        // The assertion message prints the activity found, so a null or wrong screen is visible in
        // the failure.
        Activity ssn = GazelleRun.next(home);
        assertTrue(String.valueOf(ssn), ssn instanceof IdentityVerificationSSNActivity);
        return ssn;
    }

    @Test
    public void requestingResultsAsksForTheAuthorisationThenTheSsn() {
        Activity home = GazelleMenuJobsTest.home();
        home.findViewById(R.id.requestLabResults).performClick();
        GazelleRun.settle();
        Activity authorisation = GazelleRun.next(home);
        assertTrue(String.valueOf(authorisation), authorisation instanceof com.soltezo.quest.screens.PatientAuthorizationActivity);
        authorisation.findViewById(R.id.patientauthorization_btnAuthorize).performClick();
        GazelleRun.settle();
        assertTrue(authorisation.isFinishing());
        // Authorising writes the acceptance onto the user record before the result reaches the
        // home screen.
        assertEquals("HIPAAv2 Accepted", server.userByLogin("alex.rivera").path("hipaa").asText());
        org.robolectric.shadows.ShadowActivity.IntentForResult sent = shadowOf(home).getNextStartedActivityForResult();
        // Robolectric does not return results by itself, so the pending request is taken from the
        // home screen and answered with the authorisation screen's own result code and data.
        shadowOf(home).receiveResult(sent.intent, shadowOf(authorisation).getResultCode(), shadowOf(authorisation).getResultIntent());
        GazelleRun.settle();
        Activity ssn = GazelleRun.next(home);
        assertTrue(String.valueOf(ssn), ssn instanceof IdentityVerificationSSNActivity);
    }

    @Test
    public void theRightSsnBringsTheQuestions() {
        Activity ssn = ssnScreen();
        assertEquals("Social Security number: last 4 digits or all 9", GazelleAccountJobsTest.words(ssn, R.id.edtTxtSSN));
        // Four digits is one of the two accepted lengths, so the entry reaches the service.
        proceed(ssn, "6789");
        assertTrue(server.calls().toString(), server.calls().contains("identityVerification"));
        Activity questions = GazelleRun.next(ssn);
        assertTrue(String.valueOf(questions), questions instanceof IdentityVerificationActivity);
        String screen = GazelleRun.screen(questions);
        System.out.println(screen);
        assertTrue(screen, screen.contains("Which of these streets have you lived on?"));
        assertTrue(screen, screen.contains("In which county have you lived?"));
        // the questions stand one under the other, each with its answer field as wide as the form
        android.view.ViewGroup rows = (android.view.ViewGroup) questions.findViewById(R.id.identity_qn_root_layout);
        // Every row must be exactly as wide as the container, whatever the number of rows.
        for (int i = 0; i < rows.getChildCount(); i++) assertEquals(rows.getWidth(), rows.getChildAt(i).getWidth());
        // the screen's only answer fields are the questions' own: none stands bare above them
        assertSame(rows.getChildAt(0).findViewById(R.id.txtIdentityQnAnswer), questions.findViewById(R.id.txtIdentityQnAnswer));
    }

    /** Opens a question's answers on their own screen, ticks one and brings the choice back. */
    private static void pick(Activity questions, int question, int answer) {
        // question is a child index in the question container; answer is a row position in the
        // choice list.
        android.view.ViewGroup rows = (android.view.ViewGroup) questions.findViewById(R.id.identity_qn_root_layout);
        com.soltezo.quest.custom.LabelWithEditTextView field = (com.soltezo.quest.custom.LabelWithEditTextView)
                rows.getChildAt(question).findViewById(R.id.txtIdentityQnAnswer);
        field.getEditText().performClick(); // a tap on the answer field
        GazelleRun.settle();
        Activity choices = GazelleRun.next(questions);
        assertTrue(String.valueOf(choices), choices instanceof IdentityMultipleQuestionsActivity);
        android.widget.ListView list = (android.widget.ListView) choices.findViewById(R.id.listview_createaccountsecurityquestions);
        // The row comes fresh from the adapter, unattached, so the click reaches only that row's
        // own listener.
        list.getAdapter().getView(answer, null, list).performClick();
        choices.findViewById(R.id.identity_multiple_qn_done).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult sent = shadowOf(questions).getNextStartedActivityForResult();
        // Feeds the choice screen's result back to the question screen, which then fills the field
        // whose label is printed below.
        shadowOf(questions).receiveResult(sent.intent, shadowOf(choices).getResultCode(), shadowOf(choices).getResultIntent());
        System.out.println("answer " + question + ": " + field.getLabel());
    }

    private static Activity questions() {
        Activity ssn = ssnScreen();
        // All nine digits, the other accepted length.
        proceed(ssn, "123456789");
        Activity questions = GazelleRun.next(ssn);
        assertTrue(String.valueOf(questions), questions instanceof IdentityVerificationActivity);
        return questions;
    }

    @Test
    public void rightAnswersMarkTheProfileVerified() {
        Activity questions = questions();
        // Answer 1 to the first question and answer 0 to the second pass. Starting with answer 0
        // instead (see aWrongAnswerOffersAnotherAttempt) fails.
        pick(questions, 0, 1);
        pick(questions, 1, 0);
        questions.findViewById(R.id.btnIdentitySubmit).performClick();
        GazelleRun.settle();
        System.out.println("calls: " + server.calls());
        assertTrue(server.calls().toString(), server.calls().contains("identityVerifyAnswer"));
        assertEquals("KBA Passed", server.userByLogin("alex.rivera").path("kba").asText());
        // the screen closes with RESULT_OK once the verified profile is stored
        assertTrue(questions.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(questions).getResultCode());
    }

    @Test
    public void aWrongAnswerOffersAnotherAttempt() {
        Activity questions = questions();
        pick(questions, 0, 0);
        pick(questions, 1, 0);
        questions.findViewById(R.id.btnIdentitySubmit).performClick();
        GazelleRun.settle();
        String shown = GazelleRun.dialogText();
        System.out.println("wrong answer: " + shown);
        assertTrue(shown, shown.contains(questions.getString(
                com.soltezo.quest.responses.status.StatusIdentityVerification.STAT_ATTEMPT_FAILED.getMessage())));
        // A failed attempt writes no kba field at all, so the path is missing rather than holding
        // some other value.
        assertTrue(server.userByLogin("alex.rivera").path("kba").isMissingNode());
    }

    @Test
    public void aShortSsnIsStoppedAndAnUnknownOneIsNotLocated() {
        Activity ssn = ssnScreen();
        // Two digits is neither 4 nor 9, so the screen warns without calling the service.
        proceed(ssn, "12");
        String warning = messages();
        System.out.println("short SSN: " + warning);
        assertNotNull(warning);
        assertTrue(warning, warning.contains(ssn.getString(R.string.txt_warning_msg_ssn)));
        assertTrue(server.calls().toString(), !server.calls().contains("identityVerification"));
        // Dismissed so the next messages call reads only the dialog the second entry brings up.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) d.dismiss();

        proceed(ssn, "4321");
        String notFound = messages();
        System.out.println("unknown SSN: " + notFound);
        // Exactly one call overall: none from the short SSN and one from this four-digit one.
        assertEquals(1, java.util.Collections.frequency(server.calls(), "identityVerification"));
        assertTrue(notFound, notFound.contains(ssn.getString(
                com.soltezo.quest.responses.status.StatusIdentityVerification.STAT_UNABLE_LOCATE.getMessage())));
    }
}
