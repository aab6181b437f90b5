/*
 * Exercises the medical-conditions and hospital-stays sections against a local GazelleServer,
 * reaching each through the home menu's Medical information grid by position: 2 for conditions, 7
 * for stays. Several tests grow the server's seed before the section opens. kindsOfAsthma appends
 * kinds under the first reference condition, asksWhatSetsItOff attaches a text question, and one
 * test stores user-named conditions that carry two dated answers each. Saves and deletes are
 * judged by how often syncMedicalConditions appears in the server's call log and by the records
 * the server keeps. The open and dateOf helpers find list rows by the text they show.
 */
package com.soltezo.quest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.soltezo.quest.custom.LabelWithEditTextView;
import com.soltezo.quest.screens.MedicalConditionActivity;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

import gazelle.GazelleServer;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The medical history from the program's start (sign in, home, the menu's "Medical information"):
 * the conditions the user names and the hospital stays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GazelleApplication.class)
public class GazelleHistoryJobsTest {

    /**
     * A fresh server for each test; its seed() can be changed before a screen opens, and its
     * calls() and record() are read after.
     */
    private GazelleServer server;

    @Before
    public void start() throws Exception {
        // Process reset, then server start, then pointAt, which needs the server already running.
        GazelleRun.freshProcess();
        server = new GazelleServer();
        server.start();
        GazelleRun.pointAt(server);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /** Home, the menu's "Medical information", then the section at a grid position. */
    private static Activity section(int position) {
        // position indexes the Medical information grid; 2 and 7 are the positions this class
        // uses.
        return GazelleMedicalJobsTest.grid(GazelleMenuJobsTest.choose(GazelleMenuJobsTest.home(), "Medical information"), position);
    }

    private int calls(String key) {
        // Counts exact matches of key in the call log. Opening the conditions section already
        // accounts for one syncMedicalConditions, as the counts expected below show: 1 after a
        // refused save, 2 after one delete, 1 + n after n saves.
        return Collections.frequency(server.calls(), key);
    }

    /**
     * Types into a field as a user does: a tap gives it the focus, then the text. Robolectric's activity
     * reports the focused view as its current focus only when told, as a device's window does by itself.
     */
    private static void typeIn(Activity screen, LabelWithEditTextView field, String text) {
        // Touch, then focus, then text: the text is set only once the field is focused both as a
        // device would see it and as Robolectric reports it.
        GazelleAccountJobsTest.touch(field.getEditText());
        shadowOf(screen).setCurrentFocus(field.getEditText());
        field.setText(text);
    }

    @Test
    public void anOtherConditionNeedsANameAndItsRenameIsKept() {
        Activity conditions = section(2);
        assertTrue(String.valueOf(conditions), conditions instanceof MedicalConditionActivity);
        GazelleMedicalJobsTest.shows(conditions, "Asthma");
        conditions.findViewById(R.id.btnAddMedicalCondition).performClick();
        Activity add = GazelleRun.next(conditions);
        LabelWithEditTextView name = (LabelWithEditTextView) add.findViewById(R.id.choose_cond_entry_value);
        // no name: refused on the field, nothing is sent
        GazelleMedicalJobsTest.save(add);
        // Saving with an empty name must leave an error on the inner edit text.
        assertNotNull(name.getEditText().getError());
        // Still only the one call from opening the list, so the refused save sent nothing.
        assertEquals(1, calls("syncMedicalConditions"));
        typeIn(add, name, "Gout");
        GazelleMedicalJobsTest.save(add);
        GazelleMedicalJobsTest.returnResult(conditions, add);

        // renamed: stored under the new name, with no date the user never gave
        Activity edit = open(conditions, "Gout");
        typeIn(edit, (LabelWithEditTextView) edit.findViewById(R.id.choose_cond_entry_value), "Gout, left foot");
        GazelleMedicalJobsTest.save(edit);
        // The seeded Asthma sits at index 0, so the condition added here is the element at index
        // 1.
        JsonNode gout = server.record("P-1001/medicalConditions").get(1);
        assertEquals(String.valueOf(gout), "Gout, left foot", gout.path("condition").asText());
        // isMissingNode checks that no date key was sent at all, not that a date was sent empty.
        assertTrue(String.valueOf(gout), gout.path("answers").path("answer").get(0).path("date").isMissingNode());
        GazelleMedicalJobsTest.returnResult(conditions, edit);
        String shown = GazelleMedicalJobsTest.shows(conditions, "Gout, left foot");
        assertTrue(shown, shown.contains("\"Asthma\"") && shown.contains("\"Gout, left foot\""));
    }

    @Test
    public void anOtherConditionKeepsThePickedMonthAndReopensAtIt() {
        Activity conditions = section(2);
        GazelleMedicalJobsTest.shows(conditions, "Asthma");
        conditions.findViewById(R.id.btnAddMedicalCondition).performClick();
        Activity add = GazelleRun.next(conditions);
        typeIn(add, (LabelWithEditTextView) add.findViewById(R.id.choose_cond_entry_value), "Migraine");
        // its month, picked by a tap on its date field
        LabelWithEditTextView when = (LabelWithEditTextView) add.findViewById(R.id.lblEdDatePicker);
        assertEquals("Medical condition", ((LabelWithEditTextView) add.findViewById(R.id.value_selectmed_condition)).getLabel());
        assertEquals("When", when.getLabel());
        // Tapping the inner edit text opens the date picker dialog, and settle lets it show.
        when.getEditText().performClick();
        GazelleRun.settle();
        GazelleMedicalJobsTest.pickDate(2019, 8, 23);
        // The field keeps only the month and year as MM/yyyy; the picked day is dropped.
        assertEquals("09/2019", when.getEditableText().toString());
        GazelleMedicalJobsTest.save(add);
        JsonNode migraine = server.record("P-1001/medicalConditions").get(1);
        JsonNode date = migraine.path("answers").path("answer").get(0).path("date");
        // The server stores month and year as separate fields, so they are joined with a slash to
        // compare with the field's text.
        assertEquals(String.valueOf(migraine), "09/2019", date.path("month").asText() + "/" + date.path("year").asText());
        GazelleMedicalJobsTest.returnResult(conditions, add);

        // reopened: the field shows the month, and its picker opens at it
        Activity edit = open(conditions, "Migraine");
        when = (LabelWithEditTextView) edit.findViewById(R.id.lblEdDatePicker);
        assertEquals("09/2019", when.getEditableText().toString());
        when.getEditText().performClick();
        GazelleRun.settle();
        // The dialog just opened is the latest one ShadowDialog knows of.
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // DatePicker.getMonth counts from zero, so 1 is added to compare with the month shown.
        assertEquals("2019-9", picker.getDatePicker().getYear() + "-" + (picker.getDatePicker().getMonth() + 1));

        // a month after this one is refused on the field, and not stored
        GazelleMedicalJobsTest.pickNextMonth();
        // The future month is refused by clearing the field and setting the future-date error on
        // it.
        assertEquals("", when.getEditableText().toString());
        assertEquals(edit.getString(R.string.txt_error_future_date), String.valueOf(when.getEditText().getError()));
        GazelleMedicalJobsTest.save(edit);
        // Next month is derived the same way the app's refusal is judged. In December, add(MONTH,
        // 1) rolls into January of the following year, which is why the year is also read from
        // this Calendar.
        java.util.Calendar next = java.util.Calendar.getInstance();
        next.add(java.util.Calendar.MONTH, 1);
        date = server.record("P-1001/medicalConditions").get(1).path("answers").path("answer").get(0).path("date");
        System.out.println("after a later month: " + date);
        // Calendar.MONTH counts from zero, hence the + 1 and the two-digit padding to match the
        // stored month. The assertion fails only when both the year and the month equal next
        // month.
        assertFalse(String.valueOf(date), date.path("year").asText().equals(String.valueOf(next.get(java.util.Calendar.YEAR)))
                && date.path("month").asText().equals(String.format("%02d", next.get(java.util.Calendar.MONTH) + 1)));
    }

    /** Lists kinds of the seeded condition (Asthma) in the reference, none asking anything; returns the last. */
    private ObjectNode kindsOfAsthma(String... kinds) {
        // The first reference condition (the seeded Asthma) holds the medicalCondition array that
        // the kinds are appended to.
        ArrayNode ref = (ArrayNode) server.seed().path("medicalReference")
                .path("medicalConditions").get(0).path("medicalCondition");
        ObjectNode c = null;
        for (String kind : kinds) {
            // Each kind gets its id and description from the given text and its mapping id from
            // that text upper-cased. It is tied to its parent by parentConditionName.
            c = ref.addObject();
            c.put("medicalConditionId", kind);
            c.put("medicalConditionNameMappingId", kind.toUpperCase());
            c.put("medicalConditionDesc", kind);
            c.put("parentConditionName", "ASTHMA");
            c.put("updateTimeStamp", 1);
        }
        // Returns the last kind added, so callers can hang questions on it, or null when no kinds
        // are given.
        return c;
    }

    /** Adds the text question "What sets it off?" under the given id. */
    private static void asksWhatSetsItOff(ArrayNode questions, String id) {
        // Each array element becomes an object whose single key "question" holds the id, the
        // String data type and the question's words.
        ObjectNode question = questions.addObject().putObject("question");
        question.put("questionId", id);
        question.put("dataType", "String");
        question.put("question", "What sets it off?");
    }

    @Test
    public void aConditionWithAKindThatAsksNothingIsDeleted() {
        // two kinds: one asks nothing, the other what sets it off
        asksWhatSetsItOff(kindsOfAsthma("Exercise-induced", "Trigger").putArray("medicalQuestion"), "Q-2");
        Activity conditions = section(2);
        GazelleMedicalJobsTest.shows(conditions, "Asthma");
        Activity edit = open(conditions, "Asthma");
        // Finds the toggle standing beside the "Trigger" kind inside the condition's entry views.
        View toggle = GazelleMedicalJobsTest.toggleBeside(edit.getWindow().getDecorView(), R.id.choose_cond_entry,
                "Trigger", R.id.toggleMedCondEntry);
        GazelleMedicalJobsTest.toggle(toggle);
        // The toggle's grandparent is the entry for that kind, and it holds the kind's own answer
        // field.
        typeIn(edit, (LabelWithEditTextView) ((View) toggle.getParent().getParent()).findViewById(R.id.choose_cond_entry_value),
                "Cold air");
        // deleting it first leaves the field typed in
        edit.findViewById(R.id.btnDeleteMedCondition).performClick();
        GazelleRun.settle();
        // One call from opening plus one from the delete, with the typed answer still pending.
        assertEquals(server.calls().toString(), 2, calls("syncMedicalConditions"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void aConditionWithAKindThatAsksNothingIsSavedTwice() {
        kindsOfAsthma("Exercise-induced");
        Activity conditions = section(2);
        GazelleMedicalJobsTest.shows(conditions, "Asthma");
        // Each pass reopens Asthma and saves without changing anything. Every save adds one call,
        // so after save n the count is 1 + n; returnResult brings the list back before the next
        // pass.
        for (int saves = 1; saves <= 2; saves++) {
            Activity edit = open(conditions, "Asthma");
            GazelleMedicalJobsTest.save(edit);
            assertEquals(server.calls().toString(), 1 + saves, calls("syncMedicalConditions"));
            GazelleMedicalJobsTest.returnResult(conditions, edit);
        }
    }

    @Test
    public void aConditionWithAQuestionNeverAnsweredIsDeleted() {
        // Asthma asks a second question, which the stored Asthma never answered
        asksWhatSetsItOff((ArrayNode) server.seed().path("medicalReference").path("medicalConditions").get(0)
                .path("medicalCondition").get(0).path("medicalQuestion"), "Q-3");
        Activity conditions = section(2);
        GazelleMedicalJobsTest.shows(conditions, "Asthma");
        Activity edit = open(conditions, "Asthma");
        edit.findViewById(R.id.btnDeleteMedCondition).performClick();
        GazelleRun.settle();
        // As above: one call from opening, one from the delete, even though the stored Asthma
        // never answered the added question.
        assertEquals(server.calls().toString(), 2, calls("syncMedicalConditions"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void conditionsTheUserNamedAnsweredTwiceKeepTheirOwnMonths() {
        // Conditions for P-1001 are added to the seed before the section opens, so the app reads
        // them on its first load.
        ArrayNode stored = (ArrayNode) server.seed().path("medical").path("P-1001").path("medicalConditions");
        for (String[] named : new String[][] {{"Gout", "01", "02"}, {"Migraine", "03", "04"}}) {
            ObjectNode condition = stored.addObject();
            condition.put("condition", named[0]);
            condition.put("syncCode", "MC-" + named[0]);
            condition.put("userCreated", true);
            ArrayNode answers = condition.putObject("answers").putArray("answer");
            // i runs 1 and 2, taking named[1] and named[2] as the months of the first and second
            // answers. Gout gets 01 and 02, Migraine 03 and 04, all in the same year.
            for (int i = 1; i <= 2; i++) {
                ObjectNode answer = answers.addObject();
                answer.put("code", "MA-" + named[0] + i);
                ObjectNode date = answer.putObject("date");
                date.put("month", named[i]);
                date.put("year", "2019");
            }
        }
        Activity conditions = section(2);
        GazelleMedicalJobsTest.shows(conditions, "Migraine");
        Activity edit = open(conditions, "Gout");
        // The date field shows Gout's first answer month, not its second answer's month and not
        // Migraine's.
        assertEquals("01/2019", ((LabelWithEditTextView) edit.findViewById(R.id.lblEdDatePicker)).getEditableText().toString());
    }

    /** Taps the conditions list's row that shows a text (a row opens its condition as the finger lifts). */
    static Activity open(Activity conditions, String text) {
        ListView lv = GazelleMedicalJobsTest.firstList(conditions.findViewById(R.id.medConditionsList));
        // Only laid-out children are scanned, so a row must be on screen to be found.
        for (int i = 0; i < lv.getChildCount(); i++) {
            if (GazelleMedicalJobsTest.find(lv.getChildAt(i), text) != null) {
                // A touch, not a click, because the row opens its condition as the finger lifts.
                GazelleAccountJobsTest.touch(lv.getChildAt(i));
                return GazelleRun.next(conditions);
            }
        }
        // The message includes the screen's text to show which rows were there.
        throw new AssertionError("no row " + text + "\n" + GazelleRun.screen(conditions));
    }

    @Test
    public void aStayWithoutADateShowsNone() {
        Activity list = section(7);
        GazelleMedicalJobsTest.shows(list, "Appendectomy");
        list.findViewById(R.id.btnAddHospitalization).performClick();
        Activity add = GazelleRun.next(list);
        ((EditText) add.findViewById(R.id.reasonEditText)).setText("Kidney stones");
        ((EditText) add.findViewById(R.id.selectHospital)).setText("St. Luke's");
        // a month after this one is refused on the field, so the stay goes without one
        EditText month = (EditText) add.findViewById(R.id.dateTextView);
        // Touching the date field opens its month picker.
        GazelleAccountJobsTest.touch(month);
        GazelleRun.settle();
        GazelleMedicalJobsTest.pickNextMonth();
        assertEquals("", month.getText().toString());
        assertEquals(add.getString(R.string.txt_error_future_date), String.valueOf(month.getError()));
        GazelleMedicalJobsTest.save(add);
        GazelleMedicalJobsTest.returnResult(list, add);
        GazelleMedicalJobsTest.shows(list, "Kidney stones");
        // The seeded stay keeps its stored date, while the stay saved after the refused month
        // shows an empty date.
        assertEquals("03/2015", dateOf(list, "Appendectomy"));
        assertEquals("", dateOf(list, "Kidney stones"));
    }

    /** The date shown in the hospital stays' row of a reason. */
    static String dateOf(Activity list, String reason) {
        // Scans laid-out rows as open does and returns the rowDate text of the first row whose
        // views show the reason.
        ListView lv = GazelleMedicalJobsTest.firstList(list.findViewById(R.id.hospitalizationRefreshLstView));
        for (int i = 0; i < lv.getChildCount(); i++) {
            if (GazelleMedicalJobsTest.find(lv.getChildAt(i), reason) != null) {
                return ((TextView) lv.getChildAt(i).findViewById(R.id.rowDate)).getText().toString();
            }
        }
        throw new AssertionError("no row " + reason + "\n" + GazelleRun.screen(list));
    }
}
