/*
 * Drives the contacts flow end to end against a local GazelleServer: from the home menu into the
 * physicians list, through the new-physician form and its address screen, and back to the list.
 * Each test gets a fresh process and its own started server, which the app is pointed at, and stop
 * shuts that server down afterwards. Results travel back by hand: the address screen's result
 * intent is handed to the form, then the form's result to the list, through Robolectric's
 * receiveResult. A refused save is shown by an error on the field together with a server call
 * count that does not change.
 */
package com.soltezo.quest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;

import com.soltezo.quest.screens.CreateContactsAddressActivity;
import com.soltezo.quest.screens.EditPhysicianActivity;
import com.soltezo.quest.screens.PhysiciansActivity;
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
import org.robolectric.shadows.ShadowActivity;

/**
 * Contacts from the program's start: the physicians list shows the stand-in's physician; a new physician (each
 * field of it and of the address screen saying what goes in it) gets an address through the address screen
 * (which refuses a two-letter first line), is saved and kept by the service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GazelleApplication.class)
public class GazelleContactsAddressTest {

    /**
     * Started anew for each test; its calls() log and record() store are what the assertions read
     * to see what the app sent and kept.
     */
    private GazelleServer server;

    @Before
    public void start() throws Exception {
        // The process is reset before the server exists, and pointAt runs only after start(), so
        // the app is aimed at this test's running server.
        GazelleRun.freshProcess();
        server = new GazelleServer();
        server.start();
        GazelleRun.pointAt(server);
    }

    @After
    public void stop() throws Exception {
        // Shut after every test so the next test's start can bring up a new server.
        server.shutdown();
    }

    @Test
    public void physicianWithAddressIsSavedAndListed() {
        // Grid position 0 is expected to open the physicians list, which the instanceof check
        // below confirms.
        Activity contacts = GazelleMenuJobsTest.choose(GazelleMenuJobsTest.home(), "Contacts");
        GridView grid = (GridView) contacts.findViewById(R.id.gridviewContacts);
        // The click goes through a freshly built cell from the adapter, as a tap on the first
        // entry would.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Activity physicians = GazelleRun.next(contacts);
        assertTrue(String.valueOf(physicians), physicians instanceof PhysiciansActivity);
        String list = GazelleRun.screen(physicians);
        System.out.println("physicians: " + list);
        assertTrue(list, list.contains("Dana Whitfield"));

        physicians.findViewById(R.id.btnPhysician).performClick();
        Activity edit = GazelleRun.next(physicians);
        assertTrue(String.valueOf(edit), edit instanceof EditPhysicianActivity);
        // each field says what goes in it (the two names by the code's hints for both empty)
        GazelleFormsJobsTest.assertHints(edit, new int[]{R.id.practiceNameEditText, R.id.doctorNameEditText, R.id.doctorTypeEditText,
                R.id.phoneNumberEditText, R.id.faxNumberEditText, R.id.physicianAddressEditText, R.id.emailAddressEditText,
                R.id.physician_noteDescription}, "Practice name", "Doctor name (or enter a practice name)", "Specialty",
                "Phone number", "Fax number", "Address", "E-mail address", "Notes");
        ((EditText) edit.findViewById(R.id.doctorNameEditText)).setText("Lena Ortiz");
        ((EditText) edit.findViewById(R.id.practiceNameEditText)).setText("Harbor Heart Clinic");
        // A single ACTION_UP, with equal down and event times, is what opens the address screen
        // here: the field acts on the finger lifting, not on a click.
        long now = SystemClock.uptimeMillis();
        edit.findViewById(R.id.physicianAddressEditText)
                .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        // The pending started-for-result request is kept so its intent can be passed back later
        // with the address screen's result.
        ShadowActivity.IntentForResult asked = shadowOf(edit).peekNextStartedActivityForResult();
        assertNotNull(asked);
        Activity address = GazelleRun.next(edit);
        assertTrue(String.valueOf(address), address instanceof CreateContactsAddressActivity);
        GazelleFormsJobsTest.assertHints(address, new int[]{R.id.createaccount_location_address1, R.id.createaccount_location_address2,
                R.id.createaccount_location_zipcode, R.id.createaccount_location_state, R.id.createaccount_location_city},
                "Address line 1", "Address line 2", "ZIP code", "State", "City");

        // the rule: a first address line of under three letters is refused on the field
        EditText line1 = (EditText) address.findViewById(R.id.createaccount_location_address1);
        // Two characters, one short of the three the rule needs, so saving must leave an error on
        // the field and keep the screen open.
        line1.setText("Ab");
        address.findViewById(R.id.rbtnHeaderPositive).performClick();
        GazelleRun.settle();
        // String.valueOf turns a missing error into "null", so the comparison fails cleanly
        // instead of throwing.
        assertEquals(address.getString(R.string.txt_invalid_contact_address_line1), String.valueOf(line1.getError()));
        assertFalse(address.isFinishing());

        line1.setText("12 Harbor Road");
        ((EditText) address.findViewById(R.id.createaccount_location_city)).setText("Portland");
        ((EditText) address.findViewById(R.id.createaccount_location_zipcode)).setText("97201");
        // the state picked from the list by its name is given as its code
        GazelleProfileMessagesJobsTest.pick(GazelleProfileMessagesJobsTest.stateList(address), "Oregon");
        // With a long enough first line, the save now passes and the screen finishes. The state
        // comes back as its two-letter code rather than the name picked.
        address.findViewById(R.id.rbtnHeaderPositive).performClick();
        GazelleRun.settle();
        assertTrue(address.isFinishing());
        Intent back = shadowOf(address).getResultIntent();
        assertEquals("12 Harbor Road", back.getStringExtra("address1"));
        assertEquals("OR", back.getStringExtra("state"));
        // Hands the address back to the form under the intent it started with, which the form
        // needs to match the result to its request.
        shadowOf(edit).receiveResult(asked.intent, Activity.RESULT_OK, back);
        GazelleRun.settle();
        System.out.println("edit: " + GazelleRun.screen(edit));

        // the rule: the phone number is required; without it nothing is sent
        EditText phone = (EditText) edit.findViewById(R.id.phoneNumberEditText);
        // The count is taken before saving, so an equal count afterwards proves the refused save
        // sent nothing.
        int sent = server.calls().size();
        edit.findViewById(R.id.rbtnHeaderPositive).performClick();
        GazelleRun.settle();
        assertEquals(edit.getString(R.string.txt_invalid_phone), String.valueOf(phone.getError()));
        assertEquals(sent, server.calls().size());
        phone.setText("503-555-0199");
        System.out.println("phone: " + phone.getText());
        edit.findViewById(R.id.rbtnHeaderPositive).performClick();
        GazelleRun.settle();
        System.out.println("phone error: " + phone.getError() + "\nafter save: " + GazelleRun.screen(edit) + "dialog: " + GazelleRun.dialogText());
        JsonNode kept = server.record("P-1001/contacts/healthCareProvider");
        System.out.println("kept: " + kept + "\ncalls: " + server.calls());
        assertNotNull(kept);
        JsonNode added = null;
        // path() yields a missing node, never null, so an entry without a doctor name simply fails
        // to match. The last matching entry wins.
        for (JsonNode p : kept) if ("Lena Ortiz".equals(p.path("doctorName").asText())) added = p;
        assertNotNull(String.valueOf(kept), added);
        assertTrue(String.valueOf(added), added.toString().contains("12 Harbor Road"));

        assertTrue(edit.isFinishing());
        // The form's own result code and intent are passed to the list, which then reloads and
        // should show the new physician.
        shadowOf(physicians).receiveResult(new Intent(physicians, EditPhysicianActivity.class), shadowOf(edit).getResultCode(),
                shadowOf(edit).getResultIntent());
        GazelleRun.settle();
        list = GazelleRun.screen(physicians);
        System.out.println("physicians after: " + list);
        assertTrue(list, list.contains("Lena Ortiz"));
    }
}
