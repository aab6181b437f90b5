package com.soltezo.quest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.GridView;

import com.soltezo.quest.screens.ContactsActivity;
import com.soltezo.quest.screens.DependentsActivity;
import com.soltezo.quest.screens.EmergencyContactsActivity;
import com.soltezo.quest.screens.HospitalActivity;
import com.soltezo.quest.screens.InsuranceActivity;
import com.soltezo.quest.screens.OtherContactsActivity;
import com.soltezo.quest.screens.PharmaciesActivity;
import com.soltezo.quest.screens.PhysiciansActivity;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

import gazelle.GazelleServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Contacts from the program's start: the menu's contacts entry and each kind of contact list under its label
 * (each list is answered by the stand-in), the dependents among them; an emergency contact added by name on a
 * form whose fields say what goes in them and which scrolls to its last field, then opened from the list and deleted
 * with the Delete its edit form shows; an insurance added with a carrier chosen from the service's carriers on the
 * list's first visit, and a hospital added (its form's words hidden with the keyboard), each listed by name, the
 * insurance reopened showing its carrier, and the hospital deleted, then the last one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GazelleApplication.class)
public class GazelleContactsJobsTest {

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

    @Test
    public void eachKindOfContactOpensItsList() {
        Activity contacts = GazelleMenuJobsTest.choose(GazelleMenuJobsTest.home(), "Contacts");
        assertTrue(String.valueOf(contacts), contacts instanceof ContactsActivity);
        GridView grid = (GridView) contacts.findViewById(R.id.gridviewContacts);
        String[] labels = {"Physicians", "Emergency contacts", "Hospitals", "Pharmacies", "Insurance", "Dependents", "Other contacts"};
        Class<?>[] expected = {PhysiciansActivity.class, EmergencyContactsActivity.class, HospitalActivity.class,
                PharmaciesActivity.class, InsuranceActivity.class, DependentsActivity.class, OtherContactsActivity.class};
        assertEquals(labels.length, grid.getAdapter().getCount());
        for (int i = 0; i < expected.length; i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(labels[i], ((TextView) cell.findViewById(R.id.iconTitle)).getText().toString());
            grid.performItemClick(cell, i, i);
            Activity list = GazelleRun.next(contacts);
            assertEquals(expected[i], list == null ? null : list.getClass());
            String shown = GazelleRun.screen(list);
            System.out.println(shown + "dialog: " + GazelleRun.dialogText());
            // the dependents who accepted the caregiver request
            if (list instanceof DependentsActivity) {
                assertTrue(shown, shown.contains("Mia Rivera") && shown.contains("Ava Rivera") && !shown.contains("Leo Rivera"));
            }
            list.finish();
        }
        System.out.println("calls: " + server.calls());
    }

    /** Contacts, then the list under a label of the contacts grid. */
    private static Activity contactList(int position) {
        Activity contacts = GazelleMenuJobsTest.choose(GazelleMenuJobsTest.home(), "Contacts");
        GridView grid = (GridView) contacts.findViewById(R.id.gridviewContacts);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return GazelleRun.next(contacts);
    }

    @Test
    public void anInsuranceIsAddedWithACarrierChosenOnTheFirstVisit() {
        Activity list = contactList(4);
        assertTrue(String.valueOf(list), list instanceof InsuranceActivity);
        list.findViewById(R.id.btnAddInsurance).performClick();
        Activity add = GazelleRun.next(list);
        // the carriers the service offers are listed by name, and the chosen one is saved and listed by its name
        EditText carrier = (EditText) add.findViewById(R.id.carrierNameEditText);
        // before a carrier is chosen, the form shows no free-text carrier name
        assertFalse(add.findViewById(R.id.otherCarrierNameEditText).isShown());
        GazelleAccountJobsTest.touch(carrier);
        GazelleRun.settle();
        GazelleMedicalJobsTest.choose("Summit Mutual");
        assertEquals("Summit Mutual", carrier.getText().toString());
        ((EditText) add.findViewById(R.id.memberIdEditText)).setText("SM-88120");
        ((EditText) add.findViewById(R.id.phoneNumberEditText)).setText("8005550123");
        GazelleMedicalJobsTest.save(add);
        assertEquals("Summit Mutual", server.record("P-1001/contacts/insurance").get(0).path("insuranceCarrier").asText());
        GazelleMedicalJobsTest.returnResult(list, add);
        String shown = GazelleRun.screen(list);
        assertTrue(shown, shown.contains("\"Summit Mutual\""));
        // reopened from the list, its carrier field reads the carrier chosen, with no free-text carrier name
        Activity edit = GazelleMedicalJobsTest.openRow(list, R.id.listInsurance, "Summit Mutual");
        assertEquals("Summit Mutual", ((EditText) edit.findViewById(R.id.carrierNameEditText)).getText().toString());
        assertFalse(edit.findViewById(R.id.otherCarrierNameEditText).isShown());
    }

    @Test
    public void aHospitalIsAddedListedByNameAndDeleted() {
        Activity list = contactList(2);
        assertTrue(String.valueOf(list), list instanceof HospitalActivity);
        String shown = GazelleMedicalJobsTest.shows(list, "Mercy General");
        assertTrue(shown, shown.contains("\"Mercy General\""));
        list.findViewById(R.id.btnAddHospital).performClick();
        Activity add = GazelleRun.next(list);
        // the field's words stand in the bar the keyboard hides, and go with it
        View words = add.findViewById(R.id.add_hospital_accessoryTxtView), content = add.findViewById(android.R.id.content);
        add.findViewById(R.id.hospitalName).requestFocus();
        assertTrue(words.isShown());
        content.setPadding(0, 0, 0, content.getHeight() / 2);
        GazelleRun.settle();
        assertFalse(words.isShown());
        content.setPadding(0, 0, 0, 0);
        GazelleRun.settle();
        ((EditText) add.findViewById(R.id.hospitalName)).setText("Lakeview Regional");
        GazelleMedicalJobsTest.save(add);
        GazelleMedicalJobsTest.returnResult(list, add);
        shown = GazelleRun.screen(list);
        assertTrue(shown, shown.contains("\"Mercy General\"") && shown.contains("\"Lakeview Regional\""));
        // opened from the list and deleted, it leaves the list the app reads back from its store
        Activity edit = GazelleMedicalJobsTest.openRow(list, R.id.hospitalRefreshLstView, "Lakeview Regional");
        GazelleMedicalJobsTest.tapWhereShown(edit, edit.findViewById(R.id.btnDeleteHospital));
        GazelleMedicalJobsTest.tapDialog(edit.getString(R.string.txt_ok));
        GazelleMedicalJobsTest.returnResult(list, edit);
        shown = GazelleRun.screen(list);
        assertTrue(shown, shown.contains("\"Mercy General\"") && !shown.contains("Lakeview Regional"));
        // the last one deleted leaves the list empty
        edit = GazelleMedicalJobsTest.openRow(list, R.id.hospitalRefreshLstView, "Mercy General");
        GazelleMedicalJobsTest.tapWhereShown(edit, edit.findViewById(R.id.btnDeleteHospital));
        GazelleMedicalJobsTest.tapDialog(edit.getString(R.string.txt_ok));
        GazelleMedicalJobsTest.returnResult(list, edit);
        shown = GazelleRun.screen(list);
        assertFalse(shown, shown.contains("Mercy General"));
    }

    @Test
    public void aNewEmergencyContactIsListedByName() {
        Activity list = contactList(1);
        list.findViewById(R.id.btnAddContact).performClick();
        Activity add = GazelleRun.next(list);
        // each field says what goes in it, and the form is dragged up to its last field
        GazelleFormsJobsTest.assertHints(add, new int[]{R.id.othercontact_firstname, R.id.othercontact_lastname,
                R.id.othercontact_relation, R.id.othercontact_phone_home, R.id.othercontact_emailaddress, R.id.emergency_contacts_notes},
                "First name", "Last name", "Relationship", "Home (primary)", "E-mail address", "Notes");
        assertEquals("Primary emergency contact", GazelleFormsJobsTest.wordsBeside(add.findViewById(R.id.togglePrimaryContact)));
        // the phone buttons say they choose the primary phone; Home starts chosen, a tap chooses another
        TextView home = (TextView) add.findViewById(R.id.homePhone), mobile = (TextView) add.findViewById(R.id.mobilePhone);
        assertEquals("Primary phone", GazelleFormsJobsTest.wordsBeside((View) home.getParent()));
        GazelleFormsJobsTest.assertChosen(home, mobile);
        mobile.performClick();
        GazelleFormsJobsTest.assertChosen(mobile, home);
        home.performClick();
        View notes = add.findViewById(R.id.emergency_contacts_notes);
        assertFalse(GazelleFormsJobsTest.onScreen(notes));
        GazelleFormsJobsTest.dragUp(add.findViewById(R.id.customEmergencyContact), 400);
        assertTrue(GazelleFormsJobsTest.onScreen(notes));
        ((EditText) add.findViewById(R.id.othercontact_firstname)).setText("Marisol");
        ((EditText) add.findViewById(R.id.othercontact_lastname)).setText("Vega");
        ((EditText) add.findViewById(R.id.othercontact_relation)).setText("Sister");
        ((EditText) add.findViewById(R.id.othercontact_phone_home)).setText("5125550147");
        ((EditText) add.findViewById(R.id.othercontact_phone_business)).setText("5125550148");
        add.findViewById(R.id.rbtnHeaderPositive).performClick();
        GazelleRun.settle();
        GazelleMedicalJobsTest.returnResult(list, add);
        String shown = GazelleRun.screen(list);
        assertTrue(shown, shown.contains("\"Marisol Vega\"") && shown.contains("\"Sister\""));

        // Call on its row offers its two numbers, one under the other, and Cancel, which closes the choice
        android.widget.ListView rows = GazelleMedicalJobsTest.firstList(list.findViewById(R.id.listContacts));
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (GazelleMedicalJobsTest.find(row, "Marisol Vega") != null) row.findViewById(R.id.rowDate).performClick();
        }
        GazelleRun.settle();
        View second = GazelleMedicalJobsTest.find(list.findViewById(R.id.callList), "512-555-0148"), cancel = list.findViewById(R.id.callListCancel);
        assertTrue(GazelleRun.screen(list), GazelleFormsJobsTest.onScreen(second) && GazelleFormsJobsTest.onScreen(cancel));
        cancel.performClick();
        assertFalse(list.findViewById(R.id.overlay).isShown());

        // opened again from the list, the contact shows Delete, and pressing it deletes the contact
        Activity edit = GazelleMedicalJobsTest.openRow(list, R.id.listContacts, "Marisol Vega");
        View delete = edit.findViewById(R.id.btnDeleteEmergContact);
        assertTrue(GazelleRun.screen(edit), delete.isShown());
        // Delete stands at the foot, under the form, in the bar the keyboard hides: a keyboard taking the lower half of
        // the window hides it, and it shows again when the keyboard goes
        View form = edit.findViewById(R.id.customEmergencyContact), content = edit.findViewById(android.R.id.content);
        int[] formAt = new int[2], deleteAt = new int[2];
        form.getLocationInWindow(formAt);
        delete.getLocationInWindow(deleteAt);
        assertTrue(deleteAt[1] >= formAt[1] + form.getHeight());
        content.setPadding(0, 0, 0, content.getHeight() / 2);
        GazelleRun.settle();
        assertFalse(delete.isShown() || edit.findViewById(R.id.emergency_accessLayout).isShown());
        content.setPadding(0, 0, 0, 0);
        GazelleRun.settle();
        assertTrue(delete.isShown());
        GazelleMedicalJobsTest.tapWhereShown(edit, delete);
        GazelleMedicalJobsTest.tapDialog(edit.getString(R.string.txt_ok));
        GazelleMedicalJobsTest.returnResult(list, edit);
        shown = GazelleRun.screen(list);
        assertFalse(shown, shown.contains("Marisol Vega"));
        assertEquals(0, server.record("P-1001/contacts/emergencyContact").size());
    }
}
