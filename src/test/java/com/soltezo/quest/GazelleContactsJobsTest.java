package com.soltezo.quest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;

import com.soltezo.quest.screens.ContactsActivity;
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
 * Contacts from the program's start: the menu's contacts entry and each kind of contact list (each list is
 * answered by the stand-in's contacts area).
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
        Class<?>[] expected = {PhysiciansActivity.class, EmergencyContactsActivity.class, HospitalActivity.class,
                PharmaciesActivity.class, InsuranceActivity.class, OtherContactsActivity.class};
        for (int i = 0; i < expected.length; i++) {
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            Activity list = GazelleRun.next(contacts);
            assertEquals(expected[i], list == null ? null : list.getClass());
            System.out.println(GazelleRun.screen(list) + "dialog: " + GazelleRun.dialogText());
            list.finish();
        }
        System.out.println("calls: " + server.calls());
    }
}
