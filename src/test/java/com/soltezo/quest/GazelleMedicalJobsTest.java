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
import android.widget.ImageView;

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
        GazelleRun.freshProcess();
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
        GazelleLaunch.signIn(login, "alex.rivera", "Spring-2024");
        Activity home = GazelleRun.next(login);
        for (int i = 0; i < 4 && home != null && !(home instanceof HomeActivity); i++) home = GazelleRun.next(home);
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
        return home;
    }

    /**
     * Opens a screen the way the main menu (OverlayMenu) and the medical screens' links do: its
     * intent with CLEAR_TOP.
     */
    static Activity menu(Activity from, Class<? extends Activity> screen) {
        from.startActivity(new Intent(from, screen).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        return GazelleRun.next(from);
    }

    /** Home, the menu's "Medical information", then the section at a grid position. */
    private Activity section(int position) {
        return grid(GazelleMenuJobsTest.choose(home(), "Medical information"), position);
    }

    /** The medical-information screen's section at a grid position. */
    static Activity grid(Activity medical, int position) {
        assertTrue(String.valueOf(medical), medical instanceof MedicalInformationHome);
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

    /** A tap on a field that opens a picker (its text area). */
    static void tap(Activity a, int id) {
        ((LabelWithEditTextView) a.findViewById(id)).getEditText().performClick();
        GazelleRun.settle();
    }

    /** Picks the entry that reads text in the choice list on top. */
    static void choose(String text) {
        android.app.AlertDialog choices = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("no choice list", choices != null && choices.isShowing());
        android.widget.ListAdapter items = choices.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (text.equals(String.valueOf(items.getItem(i)))) {
                shadowOf(choices).clickOnItem(i);
                return;
            }
        }
        throw new AssertionError("no " + text + " in the choice list");
    }

    /** Sets the date picker on top to a day and presses its OK. */
    static void pickDate(int year, int month, int day) {
        android.app.Dialog top = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("no date picker: " + top, top instanceof android.app.DatePickerDialog && top.isShowing());
        ((android.app.DatePickerDialog) top).updateDate(year, month, day);
        ((android.app.DatePickerDialog) top).getButton(android.app.DatePickerDialog.BUTTON_POSITIVE).performClick();
        GazelleRun.settle();
    }

    /**
     * Picks the month after this one (a later month of this year, or January in December) in the month picker on top,
     * then lets a second pass: a field takes taps again a second after its picker opened.
     */
    static void pickNextMonth() {
        java.util.Calendar next = java.util.Calendar.getInstance();
        next.add(java.util.Calendar.MONTH, 1);
        pickDate(next.get(java.util.Calendar.YEAR), next.get(java.util.Calendar.MONTH), 1);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** A tap on the camera icon at the right end of the medication name field. */
    static void tapCamera(Activity a) {
        android.widget.EditText name = ((LabelWithEditTextView) a.findViewById(R.id.medicationName)).getEditText();
        name.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, name.getWidth() - 1, 5, 0));
    }

    static void type(Activity a, int id, String text) {
        ((LabelWithEditTextView) a.findViewById(id)).setText(text);
    }

    /** A finger put down and lifted at the middle of where a view shows in its window. */
    static void tapWhereShown(Activity a, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        View window = a.getWindow().getDecorView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, y, 0));
        GazelleRun.settle();
    }

    /** A tap on a toggle (it flips on the finger's lift). */
    static void toggle(View toggle) {
        toggle.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
    }

    static void save(Activity a) {
        a.findViewById(R.id.rbtnHeaderPositive).performClick();
        GazelleRun.settle();
    }

    /** The toggle in the row whose text view with the given id reads text. */
    static View toggleBeside(View root, int textId, String text, int toggleId) {
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                if (c.getId() == textId && text.equals(String.valueOf(((android.widget.TextView) c).getText()))) {
                    View t = g.findViewById(toggleId);
                    if (t != null) return t;
                }
                View found = toggleBeside(c, textId, text, toggleId);
                if (found != null) return found;
            }
        }
        return null;
    }

    private int calls(String key) {
        return Collections.frequency(server.calls(), key);
    }

    @Test
    public void theMedicationsAndConditionsCellsShowTheirOwnIcons() {
        Activity medical = GazelleMenuJobsTest.choose(home(), "Medical information");
        AdapterView<?> grid = (AdapterView<?>) medical.findViewById(R.id.gridview);
        int[] icons = {R.drawable.selector_medication, R.drawable.selector_medicalcondition};
        for (int position = 1; position <= 2; position++) {
            View cell = grid.getAdapter().getView(position, null, (ViewGroup) grid);
            assertEquals(grid.getAdapter().getItem(position) + " icon", medical.getDrawable(icons[position - 1]).getConstantState(),
                    ((ImageView) cell.findViewById(R.id.iconImage)).getDrawable().getConstantState());
        }
        assertEquals("Medications", grid.getAdapter().getItem(1));
        assertTrue(grid(medical, 1) instanceof MedicationActivity);
    }

    @Test
    public void medicationIsAddedFromTheListAndSyncedToTheServer() {
        Activity list = section(1);
        assertTrue(String.valueOf(list), list instanceof MedicationActivity);
        assertTrue(shows(list, "Lisinopril"), shows(list, "Lisinopril").contains("Lisinopril"));
        // the frequency's mapping id (ONCE_DAILY) shows as its label
        assertTrue(GazelleRun.screen(list), GazelleRun.screen(list).contains("10 mg, Once a day"));

        list.findViewById(R.id.medication_add_btn).performClick();
        Activity add = GazelleRun.next(list);
        assertTrue(String.valueOf(add), add instanceof AddMedicationActivity);

        // nothing typed: the start date is missing, nothing is sent
        add.findViewById(R.id.rbtnHeaderPositive).performClick();
        GazelleRun.settle();
        assertEquals(1, calls("syncMedications"));

        type(add, R.id.medicationName, "Metformin");
        type(add, R.id.strengthVal, "500 mg");
        // the frequency and the start date are picked from the lists their fields open on a tap
        tap(add, R.id.frequencyVal);
        choose("Twice a day");
        tap(add, R.id.startVal);
        pickDate(2026, 1, 3);
        assertEquals("Twice a day", ((LabelWithEditTextView) add.findViewById(R.id.frequencyVal)).getEditableText().toString());
        assertEquals("02/03/2026", ((LabelWithEditTextView) add.findViewById(R.id.startVal)).getEditableText().toString());
        add.findViewById(R.id.rbtnHeaderPositive).performClick();
        GazelleRun.settle();
        assertEquals(2, calls("syncMedications"));
        returnResult(list, add);
        assertTrue(shows(list, "Metformin"), shows(list, "Metformin").contains("Metformin"));
    }

    /** The allergies list's editor: the named allergens' toggles tapped, then saved and handed back. */
    private static void switchAllergies(Activity list, String... names) {
        list.findViewById(R.id.btnEditAllergies).performClick();
        Activity edit = GazelleRun.next(list);
        for (String name : names) {
            View t = toggleBeside(edit.getWindow().getDecorView(), R.id.allergiytypes_AlDesc, name, R.id.allergytypes_toggle);
            assertNotNull(GazelleRun.screen(edit), t);
            toggle(t);
        }
        save(edit);
        returnResult(list, edit);
    }

    /** The allergens the list shows, in its order. */
    private static String allergies(Activity list) {
        android.widget.ListView lv = firstList(list.findViewById(R.id.listAllergies));
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < lv.getChildCount(); i++) {
            android.widget.TextView name = (android.widget.TextView) lv.getChildAt(i).findViewById(R.id.rowTitle);
            if (name != null) names.append(name.getText()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void allergiesAreSwitchedOnAndOffAndSyncedBack() {
        Activity list = section(6);
        assertTrue(shows(list, "Penicillin"), shows(list, "Penicillin").contains("Penicillin"));

        switchAllergies(list, "Latex", "Peanuts");
        // the allergens go to the server by their mapping ids
        assertTrue(server.userByLogin("alex.rivera").get("allergies").toString(),
                server.userByLogin("alex.rivera").get("allergies").toString().contains("\"allergenNameMappingId\":\"AL-2\""));
        assertEquals("Peanuts Penicillin Latex", allergies(list));

        switchAllergies(list, "Penicillin");
        assertEquals("Peanuts Latex", allergies(list));

        // a second food allergy typed: its row shows under the first, and a tap on its switch turns it alone off
        list.findViewById(R.id.btnEditAllergies).performClick();
        Activity edit = GazelleRun.next(list);
        android.widget.EditText food = (android.widget.EditText) edit.findViewById(R.id.rbtEdtTxtOtherFood);
        assertEquals("Other food allergy", String.valueOf(food.getHint()));
        food.setText("Sesame");
        food.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        GazelleRun.settle();
        View foods = edit.findViewById(R.id.FoodPart);
        com.soltezo.quest.custom.CustomToggleButtonView peanuts = (com.soltezo.quest.custom.CustomToggleButtonView)
                toggleBeside(foods, R.id.allergiytypes_AlDesc, "Peanuts", R.id.allergytypes_toggle);
        com.soltezo.quest.custom.CustomToggleButtonView sesame = (com.soltezo.quest.custom.CustomToggleButtonView)
                toggleBeside(foods, R.id.allergiytypes_AlDesc, "Sesame", R.id.allergytypes_toggle);
        assertTrue(peanuts.isChecked() && sesame.isChecked());
        tapWhereShown(edit, sesame);
        assertFalse("Sesame stayed on", ((com.soltezo.quest.custom.CustomToggleButtonView)
                toggleBeside(foods, R.id.allergiytypes_AlDesc, "Sesame", R.id.allergytypes_toggle)).isChecked());
        assertTrue("Peanuts was switched", ((com.soltezo.quest.custom.CustomToggleButtonView)
                toggleBeside(foods, R.id.allergiytypes_AlDesc, "Peanuts", R.id.allergytypes_toggle)).isChecked());
        // the form runs past the window: scrolled down, its last field shows whole
        View last = edit.findViewById(R.id.rbtEdtTxtOtherType);
        ((android.widget.ScrollView) edit.findViewById(R.id.medicinePart).getParent().getParent()).fullScroll(View.FOCUS_DOWN);
        GazelleRun.settle();
        int[] at = new int[2];
        last.getLocationInWindow(at);
        assertTrue(at[1] + " + " + last.getHeight(), at[1] + last.getHeight() <= edit.getWindow().getDecorView().getHeight());
        save(edit);
        returnResult(list, edit);
        assertEquals("Peanuts Latex", allergies(list));
        // opened again, the list comes from the server
        list = grid(menu(list, MedicalInformationHome.class), 6);
        shows(list, "Peanuts");
        assertEquals("Peanuts Latex", allergies(list));
    }

    @Test
    public void immunizationsListTheServerRecordsAndAChildsAreSaved() {
        Activity list = section(5);
        assertTrue(shows(list, "Tetanus"), shows(list, "Tetanus").contains("Tetanus"));
        list.findViewById(R.id.btnAddImmunization).performClick();
        Activity details = GazelleRun.next(list);
        // nothing chosen: nothing is sent
        save(details);
        assertEquals(1, calls("syncImmunizations"));
        // one chosen from the list of immunizations and its month from the month picker, each opened by a tap on its field
        tap(details, R.id.chooseImmunizationEditTxtView);
        choose("Influenza");
        // a month after this one is refused on the field
        LabelWithEditTextView given = (LabelWithEditTextView) details.findViewById(R.id.selectimmunizationDateEditTxtView);
        tap(details, R.id.selectimmunizationDateEditTxtView);
        pickNextMonth();
        assertEquals("", given.getEditableText().toString());
        assertEquals(details.getString(R.string.txt_error_future_date), String.valueOf(given.getEditText().getError()));
        tap(details, R.id.selectimmunizationDateEditTxtView);
        pickDate(2024, 2, 1);
        save(details);
        assertEquals(2, calls("syncImmunizations"));
        assertTrue(String.valueOf(server.record("P-1001/myImmunizations")), String.valueOf(server.record("P-1001/myImmunizations")).contains("INFLUENZA"));
        // the list shows it with the month and year stored
        returnResult(list, details);
        assertTrue(shows(list, "03/2024"), shows(list, "03/2024").contains("03/2024"));

        Activity children = menu(list, com.soltezo.quest.screens.ChildImmunizationActivity.class);
        // the send icon shows only once a child's record is listed
        assertFalse(children.findViewById(R.id.sendChildImmuneInfoBtn).isShown());
        children.findViewById(R.id.btnAddChildImmunization).performClick();
        Activity child = GazelleRun.next(children);
        assertEquals("Child name", ((LabelWithEditTextView) child.findViewById(R.id.childLblEdtTxtName)).getLabel());
        type(child, R.id.childLblEdtTxtName, "Mia");
        toggle(toggleBeside(child.getWindow().getDecorView(), R.id.value_immuniztion_name, "MMR", R.id.immuniztion_Switcher));
        // its month, picked by a tap on its date: the field shows it and the server stores it
        LabelWithEditTextView mmrDate = (LabelWithEditTextView) toggleBeside(child.getWindow().getDecorView(),
                R.id.value_immuniztion_name, "MMR", R.id.value_immuniztion_date);
        assertEquals("Date", mmrDate.getLabel());
        mmrDate.getEditText().performClick();
        GazelleRun.settle();
        pickNextMonth();
        assertEquals("", mmrDate.getEditableText().toString());
        assertEquals(child.getString(R.string.txt_enter_valid_date), String.valueOf(mmrDate.getEditText().getError()));
        mmrDate.getEditText().performClick();
        GazelleRun.settle();
        pickDate(2017, 10, 20);
        assertEquals("11/2017", mmrDate.getEditableText().toString());
        save(child);
        assertEquals(2, calls("childrenImmunization"));
        String mmr = String.valueOf(server.record("P-1001/childrenImmunizations"));
        assertTrue(mmr, mmr.contains("\"month\":\"11\",\"year\":\"2017\""));
        returnResult(children, child);
        assertTrue(shows(children, "Mia"), shows(children, "Mia").contains("Mia"));
        assertTrue(children.findViewById(R.id.sendChildImmuneInfoBtn).isShown());
    }

    @Test
    public void conditionsOpenFromTheGridAndANoteIsAdded() {
        Activity conditions = section(2);
        assertTrue(String.valueOf(conditions), conditions instanceof com.soltezo.quest.screens.MedicalConditionActivity);
        // the seeded condition's mapping id (ASTHMA) shows as its name
        assertTrue(shows(conditions, "Asthma"), shows(conditions, "Asthma").contains("Asthma"));
        conditions.findViewById(R.id.btnAddMedicalCondition).performClick();
        Activity add = GazelleRun.next(conditions);
        assertTrue(GazelleRun.screen(add), GazelleRun.screen(add).contains("value_selectmed_condition"));
        // a condition not in the list, named and saved: GazelleHistoryJobsTest

        Activity notes = grid(menu(conditions, MedicalInformationHome.class), 3);
        shows(notes, "zzz");
        notes.findViewById(R.id.btnMedicalNote).performClick();
        Activity edit = GazelleRun.next(notes);
        ((android.widget.EditText) edit.findViewById(R.id.editnoteactivity_noteDescription)).setText("Inhaler twice during the pollen season");
        save(edit);
        assertEquals(2, calls("syncMedicalConditionNotes"));
        returnResult(notes, edit);
        assertTrue(shows(notes, "Inhaler"), shows(notes, "Inhaler").contains("Inhaler"));
    }

    @Test
    public void aConditionWhoseQuestionHasNoDataTypeIsSaved() {
        // the reference question of the seeded condition (Asthma) comes without its data type
        ((org.codehaus.jackson.node.ObjectNode) server.seed().path("medicalReference").path("medicalConditions").get(0)
                .path("medicalCondition").get(0).path("medicalQuestion").get(0).path("question")).remove("dataType");
        Activity conditions = section(2);
        shows(conditions, "Asthma");
        Activity edit = GazelleHistoryJobsTest.open(conditions, "Asthma");
        assertTrue(String.valueOf(edit), edit instanceof com.soltezo.quest.screens.EditMedicalConditionActivity);
        save(edit);
        assertEquals(2, calls("syncMedicalConditions"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void hospitalizationIsAdded() {
        Activity list = section(7);
        assertTrue(shows(list, "Appendectomy"), shows(list, "Appendectomy").contains("Appendectomy"));
        list.findViewById(R.id.btnAddHospitalization).performClick();
        Activity add = GazelleRun.next(list);
        android.widget.EditText reason = (android.widget.EditText) add.findViewById(R.id.reasonEditText);
        // the reason spans the form and says what goes in it, as the month does
        assertEquals(((View) reason.getParent()).getWidth() - 2 * reason.getLeft(), reason.getWidth());
        assertEquals("Reason for the stay", String.valueOf(reason.getHint()));
        assertEquals("Month and year", String.valueOf(((android.widget.EditText) add.findViewById(R.id.dateTextView)).getHint()));
        reason.setText("Knee surgery");
        // its month, picked by a tap on the date field (a month after this one: GazelleHistoryJobsTest)
        GazelleAccountJobsTest.touch(add.findViewById(R.id.dateTextView));
        GazelleRun.settle();
        pickDate(2021, 9, 14);
        // the hospital, chosen by its name from the user's hospitals
        android.widget.EditText hospital = (android.widget.EditText) add.findViewById(R.id.selectHospital);
        GazelleAccountJobsTest.touch(hospital);
        GazelleRun.settle();
        choose("Mercy General");
        assertEquals("Mercy General", hospital.getText().toString());
        save(add);
        assertEquals(2, calls("hospitalizationDetails"));
        returnResult(list, add);
        assertTrue(shows(list, "Knee surgery"), shows(list, "Knee surgery").contains("Knee surgery"));
        // listed with the stay's month and year
        assertEquals("10/2021", GazelleHistoryJobsTest.dateOf(list, "Knee surgery"));
    }

    @Test
    public void vitalStatisticsAreSavedAndChartsOpen() {
        // the history buttons are there for readings of a linked scale
        ((org.codehaus.jackson.node.ObjectNode) server.seed().path("medical").path("P-1001").path("vitalStatistics")).put("withingsLink", "Linked");
        Activity vitals = section(0);
        assertTrue(shows(vitals, "172"), shows(vitals, "172").contains("172"));
        // 172 lb at 5 ft 10 in
        assertEquals("Your BMI is 24.68", ((android.widget.TextView) vitals.findViewById(R.id.txt_bmiResult)).getText().toString());
        ((android.widget.EditText) vitals.findViewById(R.id.valueWeight)).setText("180");
        save(vitals);
        assertEquals(2, calls("syncVitalStatistics"));
        assertTrue(server.calls().toString(), String.valueOf(server.record("P-1001/vitalStatistics")).contains("180"));

        vitals.findViewById(R.id.historyBP).performClick();
        Activity bp = after(vitals);
        assertTrue(bp + " " + server.calls() + " " + GazelleRun.dialogText(), bp instanceof com.soltezo.quest.screens.VitalBloodPressureHistoryActivity);
        assertTrue(GazelleRun.screen(bp), GazelleRun.screen(bp).contains("128"));

        vitals.findViewById(R.id.historyWeight).performClick();
        Activity chart = after(vitals);
        assertTrue(String.valueOf(chart), chart instanceof com.soltezo.quest.screens.LabChartActivity);

        vitals.findViewById(R.id.btn_info_bmindex).performClick();
        assertTrue(GazelleRun.next(vitals) instanceof com.soltezo.quest.screens.InfoBMIActivity);
    }

    /** The screen a tap starts once the answers it waits for have come. */
    static Activity after(Activity from) {
        for (int i = 0; i < 20; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            GazelleRun.settle();
            Activity next = GazelleRun.next(from);
            if (next != null) return next;
        }
        return null;
    }

    /** Taps the button of the dialog on top that reads text. */
    static void tapDialog(String text) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        View b = find(d.getWindow().getDecorView(), text);
        assertNotNull(GazelleRun.dialogText(), b);
        b.performClick();
        GazelleRun.settle();
    }

    static View find(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Settings (the menu's options), then its Withings entry, which opens once the vital statistics say whether a device is linked. */
    private static Activity withings(Activity from) {
        Activity options = menu(from, com.soltezo.quest.screens.OptionsActivity.class);
        AdapterView<?> grid = (AdapterView<?>) options.findViewById(R.id.gridviewoptions);
        grid.performItemClick(grid.getAdapter().getView(4, null, (ViewGroup) grid), 4, 4);
        return after(options);
    }

    @Test
    public void withingsAccountIsLinkedAndUnlinked() {
        Activity link = withings(home());
        assertTrue(String.valueOf(link), link instanceof com.soltezo.quest.screens.InteractWithWithingsActivity);
        android.widget.EditText user = (android.widget.EditText) link.findViewById(R.id.interactWithingsActivity_edtTxtLoginUsername);
        android.widget.EditText password = (android.widget.EditText) link.findViewById(R.id.interactWithingsActivity_edtTxtLoginPassword);
        user.setText("alex.rivera@mail.example");
        // the sign-in form shows, not the unlink button nor the list of the scale's users
        assertTrue(user.isShown() && link.findViewById(R.id.interactWithingsActivity_btnlinkInteractWithings).isShown());
        assertFalse(link.findViewById(R.id.interactWithingsActivity_btnunlinkInteractWithings).isShown()
                || link.findViewById(R.id.withingsUserList).isShown());
        password.setText("scale#2024");
        link.findViewById(R.id.interactWithingsActivity_btnlinkInteractWithings).performClick();
        GazelleRun.settle();
        assertNotNull("the refused sign-in is shown", GazelleRun.dialogText());

        password.setText("Scale#2024");
        link.findViewById(R.id.interactWithingsActivity_btnlinkInteractWithings).performClick();
        GazelleRun.settle();
        // two people use the scale: their list shows and the user picks the first
        android.widget.ListView users = (android.widget.ListView) link.findViewById(R.id.withingsUserList);
        assertTrue(users.isShown());
        users.getAdapter().getView(0, null, users).performClick();
        GazelleRun.settle();
        // the list and the overlay it shows on go once a user is picked
        assertFalse(users.isShown() || link.findViewById(R.id.overlay).isShown());
        assertEquals(1, calls("connectWithings"));
        assertEquals("Linked", server.record("P-1001/vitalStatistics").get("withingsLink").asText());

        Activity unlink = withings(link);
        assertTrue(unlink.findViewById(R.id.interactWithingsActivity_btnunlinkInteractWithings).isShown());
        assertFalse(unlink.findViewById(R.id.interactWithingsActivity_edtTxtLoginUsername).isShown());
        unlink.findViewById(R.id.interactWithingsActivity_btnunlinkInteractWithings).performClick();
        tapDialog(unlink.getString(R.string.txt_unlinkwithings_btn));
        assertEquals(1, calls("disconnectWithings"));
        assertEquals("NotLinked", server.record("P-1001/vitalStatistics").get("withingsLink").asText());
    }

    /** Taps the list row that shows a text (the adapter's row for it). */
    static Activity openRow(Activity screen, int listId, String text) {
        android.widget.ListView lv = firstList(screen.findViewById(listId));
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            if (find(row, text) != null) {
                row.performClick();
                return GazelleRun.next(screen);
            }
        }
        throw new AssertionError("no row " + text + " in " + lv.getAdapter() + " of " + lv.getAdapter().getCount() + "\n" + GazelleRun.screen(screen));
    }

    static android.widget.ListView firstList(View v) {
        if (v instanceof android.widget.ListView) return (android.widget.ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.widget.ListView l = firstList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    @Test
    public void aMedicationWithoutAFillDateOpensWithItsReminderStart() {
        ((org.codehaus.jackson.node.ObjectNode) server.seed().path("medical").path("P-1001").path("medications").get(0))
                .remove("lastFillDate");
        Activity list = section(1);
        shows(list, "Lisinopril");
        Activity edit = openRow(list, R.id.medicationList, "Lisinopril");
        assertTrue(String.valueOf(edit), edit instanceof AddMedicationActivity);
        // the reminder's start date shows, not the text "null"
        assertEquals("10/01/2026", ((LabelWithEditTextView) edit.findViewById(R.id.startVal)).getEditableText().toString());
    }

    /** The seeded medication's reminder times, emptied for the test to fill. */
    private org.codehaus.jackson.node.ArrayNode reminderTimes() {
        return ((org.codehaus.jackson.node.ObjectNode) server.seed().path("medical").path("P-1001").path("medications").get(0)
                .path("reminder").path("times")).putArray("time");
    }

    @Test
    public void medicationReminderIsScheduledFiresAndIsListed() {
        // the seeded medication's reminder is set for this minute, so it is open when it goes off
        String now = new java.text.SimpleDateFormat("HH:mm", java.util.Locale.US).format(new java.util.Date());
        reminderTimes().add(now);
        Activity list = section(1);
        shows(list, "Lisinopril");
        // the medication's row opens it in the editor; saving it sets its reminder's alarm
        Activity edit = openRow(list, R.id.medicationList, "Lisinopril");
        assertTrue(String.valueOf(edit), edit instanceof AddMedicationActivity);
        // an existing medication can be deleted: its Delete shows
        assertTrue(GazelleRun.screen(edit), edit.findViewById(R.id.btnDeleteMedication).isShown());
        save(edit);
        android.app.AlarmManager alarms = (android.app.AlarmManager) edit.getSystemService(android.content.Context.ALARM_SERVICE);
        org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertNotNull("no alarm set", alarm);
        assertEquals(android.app.AlarmManager.INTERVAL_DAY, alarm.interval);
        // today's time has begun, so it first goes off tomorrow
        assertEquals(now, new java.text.SimpleDateFormat("HH:mm", java.util.Locale.US).format(new java.util.Date(alarm.triggerAtTime)));
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());

        // the alarm goes off: the reminder is recorded and listed
        shadowOf(alarms).fireAlarm(alarm);
        GazelleRun.settle();
        com.soltezo.quest.db.GazelleOpenDataHandler store = new com.soltezo.quest.db.GazelleOpenDataHandler(edit);
        java.util.ArrayList open = store.getOpenReminders();
        store.close();
        assertEquals(String.valueOf(open), 1, open.size());
        Activity reminders = menu(edit, com.soltezo.quest.screens.MedicalRemindersActivity.class);
        assertTrue(GazelleRun.screen(reminders), GazelleRun.screen(reminders).contains("Lisinopril"));
        assertTrue(GazelleRun.screen(reminders), GazelleRun.screen(reminders).contains(reminders.getString(R.string.txt_taken_skipped_report)));

        // no answer yet: the taken/skipped report has nothing to show
        reminders.findViewById(R.id.llTakenSkippedAlert).performClick();
        assertEquals(reminders.getString(R.string.no_med_reminder_present_message) + " | " + reminders.getString(R.string.txt_ok) + " |",
                GazelleRun.dialogText());
        tapDialog(reminders.getString(R.string.txt_ok));

        // taken: it leaves the open reminders and the report lists it by medication, then by date
        android.widget.ListView rows = (android.widget.ListView) reminders.findViewById(R.id.lvMedReminders);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (find(row, "Lisinopril") != null) row.findViewById(R.id.reminderTaken).performClick();
        }
        GazelleRun.settle();
        store = new com.soltezo.quest.db.GazelleOpenDataHandler(edit);
        assertEquals(0, store.getOpenReminders().size());
        store.close();
        reminders.findViewById(R.id.llTakenSkippedAlert).performClick();
        Activity report = GazelleRun.next(reminders);
        assertTrue(String.valueOf(report), report instanceof com.soltezo.quest.screens.TakenSkippedReportActivity);
        assertTrue(GazelleRun.screen(report), GazelleRun.screen(report).contains("Lisinopril"));
        AdapterView<?> byMedication = (AdapterView<?>) report.findViewById(R.id.takenSkipReportList);
        byMedication.performItemClick(byMedication.getAdapter().getView(0, null, (ViewGroup) byMedication), 0, 0);
        Activity details = GazelleRun.next(report);
        assertTrue(GazelleRun.screen(details), GazelleRun.screen(details).contains("Lisinopril"));
        report.findViewById(R.id.takenSkipReportByDate).performClick();
        assertEquals(1, byMedication.getAdapter().getCount());
        assertEquals(com.soltezo.quest.util.DateUtils2.getCurrentDate(), byMedication.getAdapter().getItem(0));
    }

    @Test
    public void reminderTimesInTwelveHourFormAreDueOnlyInTheirHalfOfTheDay() {
        // the times as the app keeps them: this minute and the same minute twelve hours away
        java.text.SimpleDateFormat twelve = new java.text.SimpleDateFormat("hh:mm aa", java.util.Locale.US);
        String now = twelve.format(new java.util.Date());
        String other = twelve.format(new java.util.Date(System.currentTimeMillis() + 12 * 60 * 60 * 1000L));
        org.codehaus.jackson.node.ArrayNode times = reminderTimes();
        times.add(now);
        times.add(other);
        Activity list = section(1);
        shows(list, "Lisinopril");
        Activity edit = openRow(list, R.id.medicationList, "Lisinopril");
        save(edit);
        android.app.AlarmManager alarms = (android.app.AlarmManager) edit.getSystemService(android.content.Context.ALARM_SERVICE);
        java.util.List<org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm> set = shadowOf(alarms).getScheduledAlarms();
        assertEquals(2, set.size());
        // both go off: only this minute's reminder is due and listed
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm : set) shadowOf(alarms).fireAlarm(alarm);
        GazelleRun.settle();
        Activity reminders = menu(edit, com.soltezo.quest.screens.MedicalRemindersActivity.class);
        String screen = GazelleRun.screen(reminders);
        assertTrue(screen, screen.contains(now) && !screen.contains(other));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void medicationHistoryOpensFromItsRowAndTheNameIsChecked() {
        Activity list = section(1);
        // each grid entry opens the screen its title names
        Activity medical = menu(list, MedicalInformationHome.class);
        AdapterView<?> grid = (AdapterView<?>) medical.findViewById(R.id.gridview);
        assertNotNull(find(grid.getAdapter().getView(1, null, (ViewGroup) grid), "Medications"));
        assertNotNull(find(grid.getAdapter().getView(6, null, (ViewGroup) grid), "Allergies"));

        // the history's table scrolls (text measured as drawn): its Comments column, past the window's edge, is brought into it
        Activity history = history(list, "Lisinopril");
        View comments = find(history.getWindow().getDecorView(), "Taken before breakfast");
        comments.requestRectangleOnScreen(new android.graphics.Rect(0, 0, comments.getWidth(), comments.getHeight()), true);
        GazelleRun.settle();
        android.graphics.Rect shown = new android.graphics.Rect();
        boolean whole = comments.getGlobalVisibleRect(shown) && shown.width() == comments.getWidth();
        assertTrue(shown + " of " + comments.getWidth(), whole);

        // a name with characters a medication name can't have is refused on the field, nothing is sent
        list.findViewById(R.id.medication_add_btn).performClick();
        Activity add = GazelleRun.next(list);
        type(add, R.id.medicationName, "Metformin <500>");
        type(add, R.id.frequencyVal, "Twice a day");
        type(add, R.id.startVal, "12/01/2026");
        save(add);
        assertEquals(1, calls("syncMedications"));
        assertEquals(add.getString(R.string.txt_invalid_medication_name),
                String.valueOf(((LabelWithEditTextView) add.findViewById(R.id.medicationName)).getEditText().getError()));
    }

    /** Opens a listed medication's history from its row and checks the seeded entry shows. */
    private Activity history(Activity list, String medication) {
        shows(list, medication);
        android.widget.ListView lv = firstList(list.findViewById(R.id.medicationList));
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            View history = row.findViewById(R.id.rowDate);
            if (history != null && find(row, medication) != null) history.performClick();
        }
        Activity history = after(list);
        assertTrue(history + " " + server.calls(), history instanceof com.soltezo.quest.screens.MedicationHistoryActivity);
        assertTrue(GazelleRun.screen(history), GazelleRun.screen(history).contains("Taken before breakfast"));
        return history;
    }

    @Test
    public void photoIsPickedCroppedAndSentWithTheNewMedication() throws Exception {
        Activity list = section(1);
        // the history stored first leaves the database free for the picture
        history(list, "Lisinopril");
        list.findViewById(R.id.medication_add_btn).performClick();
        Activity add = GazelleRun.next(list);
        // the camera icon at the right of the name field
        tapCamera(add);
        Activity photo = GazelleRun.next(add);
        assertTrue(String.valueOf(photo), photo instanceof com.soltezo.quest.screens.ChoosePhotoActivity);

        // the gallery answers with a picture
        photo.findViewById(R.id.choose_photo_gallery).performClick();
        Intent pick = shadowOf(photo).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        java.io.File png = new java.io.File(photo.getCacheDir(), "pill.png");
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF2E7D32);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
        // then the crop screen squares it
        Intent crop = shadowOf(photo).getNextStartedActivity();
        assertNotNull("no crop screen", crop);
        Activity cropper = Robolectric.buildActivity(com.soltezo.quest.simplecropimage.CropImage.class, crop).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(photo).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        assertEquals(View.VISIBLE, photo.findViewById(R.id.choose_photo_remove).getVisibility());
        photo.findViewById(R.id.topHeader_imgBtnBack).performClick();
        returnResult(add, photo);

        type(add, R.id.medicationName, "Metformin");
        type(add, R.id.frequencyVal, "Twice a day");
        type(add, R.id.startVal, "12/01/2026");
        save(add);
        // the new medication first, then its picture under the code the server gave it
        assertEquals(server.calls().toString(), 1, calls("medicationPicture"));
        String code = "";
        for (org.codehaus.jackson.JsonNode m : server.record("P-1001/medications")) {
            if ("Metformin".equals(m.path("medicationName").asText())) code = m.path("code").asText();
        }
        assertEquals(code, server.record("P-1001/pictures").get(0).path("medicationCode").asText());

        // reopened from the list, the medication shows its photo
        returnResult(list, add);
        shows(list, "Metformin");
        assertEquals(View.VISIBLE, photoOf(reopen(list, "Metformin")).findViewById(R.id.choose_photo_remove).getVisibility());
    }

    /** The medications list's row that shows a medication. */
    private static View row(Activity list, String medication) {
        android.widget.ListView lv = firstList(list.findViewById(R.id.medicationList));
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            if (find(row, medication) != null) return row;
        }
        throw new AssertionError("no row " + medication);
    }

    /** Opens a listed medication in the editor from its row. */
    private static Activity reopen(Activity list, String medication) {
        Activity edit = openRow(list, R.id.medicationList, medication);
        assertTrue(String.valueOf(edit), edit instanceof AddMedicationActivity);
        return edit;
    }

    /** The editor's camera icon, then the photo screen it opens. */
    private static Activity photoOf(Activity edit) {
        tapCamera(edit);
        Activity photo = GazelleRun.next(edit);
        assertTrue(String.valueOf(photo), photo instanceof com.soltezo.quest.screens.ChoosePhotoActivity);
        return photo;
    }

    @Test
    public void photoStoredWithTheServerIsFetchedForTheListAndShownWhenReopened() {
        // a photo of the seeded medication saved from another device: only the server has it
        android.graphics.Bitmap pill = android.graphics.Bitmap.createBitmap(24, 16, android.graphics.Bitmap.Config.ARGB_8888);
        pill.eraseColor(0xFFC62828);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        pill.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        org.codehaus.jackson.node.ObjectNode stored = ((org.codehaus.jackson.node.ObjectNode) server.seed().path("medical").path("P-1001"))
                .putArray("pictures").addObject();
        stored.put("medicationCode", "M-1");
        stored.put("pictureId", "PIC-7");
        stored.put("picture", android.util.Base64.encodeToString(png.toByteArray(), android.util.Base64.DEFAULT));

        Activity list = section(1);
        shows(list, "Lisinopril");
        // the list asks for the photo it lacks, then shows it in the medication's row
        GazelleRun.settle();
        assertEquals(server.calls().toString(), 1, calls("medicationPicture"));
        assertEquals(View.VISIBLE, row(list, "Lisinopril").findViewById(R.id.rowIcon).getVisibility());

        Activity photo = photoOf(reopen(list, "Lisinopril"));
        assertEquals(View.VISIBLE, photo.findViewById(R.id.choose_photo_remove).getVisibility());
    }

    @Test
    public void reopenedMedicationShowsItsFrequencyAndAnEveningTimeGoesOffInTheEvening() {
        Activity list = section(1);
        shows(list, "Lisinopril");
        Activity edit = openRow(list, R.id.medicationList, "Lisinopril");
        assertEquals("Once a day", ((LabelWithEditTextView) edit.findViewById(R.id.frequencyVal)).getEditableText().toString());

        tap(edit, R.id.labelTimeLayout);
        Activity times = GazelleRun.next(edit);
        assertTrue(String.valueOf(times), times instanceof com.soltezo.quest.screens.TimesActivity);
        times.findViewById(R.id.btnAddTime).performClick();
        android.app.AlertDialog picker = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        android.widget.TimePicker clock = clock(picker.getWindow().getDecorView());
        // a finger on the clock leaves its hour header unfocused (touch mode); out of touch mode, as here, the
        // header takes the focus and puts back its own 12-hour value when it loses it
        clock.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        clock.clearFocus();
        clock.setHour(20);
        clock.setMinute(5);
        picker.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        GazelleRun.settle();
        save(times);
        returnResult(edit, times);
        assertEquals("08:00 AM,08:05 PM", ((LabelWithEditTextView) edit.findViewById(R.id.labelTimeLayout)).getEditableText().toString());

        // saved: the evening time's alarm is set for the evening
        save(edit);
        android.app.AlarmManager alarms = (android.app.AlarmManager) edit.getSystemService(android.content.Context.ALARM_SERVICE);
        java.util.List<String> set = new java.util.ArrayList<String>();
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            set.add(new java.text.SimpleDateFormat("HH:mm", java.util.Locale.US).format(new java.util.Date(alarm.triggerAtTime)));
        }
        assertTrue(set.toString(), set.contains("20:05") && set.contains("08:00"));
    }

    static android.widget.TimePicker clock(View v) {
        if (v instanceof android.widget.TimePicker) return (android.widget.TimePicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.widget.TimePicker t = clock(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void labResultsAreOfferedForAssociationButOnlyAVerifiedIdentityPicksOne() {
        Activity list = section(1);
        list.findViewById(R.id.medication_add_btn).performClick();
        Activity add = GazelleRun.next(list);
        type(add, R.id.medicationName, "Metformin");
        tap(add, R.id.resultAssociatedVal);
        Activity association = after(add);
        assertTrue(association + " " + server.calls(), association instanceof com.soltezo.quest.screens.ResultAssociationActivity);
        String screen = shows(association, "Glucose");
        assertTrue(server.calls().toString(), server.calls().contains("syncUserActiveTestInfo"));
        assertTrue(screen, screen.contains("Glucose"));
        // the seeded user has not passed the identity check: no row can be chosen
        assertFalse(com.soltezo.quest.screens.HomeActivity.identityVerified);
        assertEquals(View.VISIBLE, association.findViewById(R.id.lab_results_empty_view).getVisibility());
    }

    @Test
    public void vitalStatisticsAllClearedAreDeleted() {
        Activity vitals = section(0);
        shows(vitals, "172");
        // blood group and height are cleared with their fields' clear icons
        ((com.soltezo.quest.custom.ClearListener) vitals).onCleared((LabelWithEditTextView) vitals.findViewById(R.id.value_bloodGroup));
        ((com.soltezo.quest.custom.ClearListener) vitals).onCleared((LabelWithEditTextView) vitals.findViewById(R.id.txtHeightValue));
        ((android.widget.EditText) vitals.findViewById(R.id.valueWeight)).setText("");
        ((android.widget.EditText) vitals.findViewById(R.id.value_systolic)).setText("");
        ((android.widget.EditText) vitals.findViewById(R.id.value_diastolic)).setText("");
        save(vitals);
        assertEquals(2, calls("syncVitalStatistics"));
        assertFalse(String.valueOf(server.record("P-1001/vitalStatistics")), server.record("P-1001/vitalStatistics").has("weight"));
    }
}
