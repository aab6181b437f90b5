/*
 * Reaches the secure health-record messages from sign-in by reusing GazelleMenuJobsTest's home and
 * choose, then pressing the request screen's direct-address button to open the inbox. The test
 * checks the three search fields' words, that the Sent tab swaps the inbox list and search field
 * for the sent ones, and that opening the first inbox row shows the message. It also checks that
 * the server logged a healthRecordViewInboxMessage call. row and firstListView find the ListView
 * inside a pull-to-refresh wrapper and build a row from its adapter.
 */
package com.soltezo.quest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.soltezo.quest.screens.HealthRecordMessageInboxActivity;
import com.soltezo.quest.screens.HealthRecordMessageViewActivity;
import com.soltezo.quest.screens.HealthRecordMessagesRequestActivity;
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
 * Secure health-record messages from the program's start: the menu's messages entry, the direct
 * address, the inbox and sent lists, reading a message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GazelleApplication.class)
public class GazelleMessagesJobsTest {

    /**
     * A new server for each test, started in start and shut down in stop.
     */
    private GazelleServer server;

    @Before
    public void start() throws Exception {
        // Resets the app's process state before the server starts, then points the app at the
        // running server.
        GazelleRun.freshProcess();
        server = new GazelleServer();
        server.start();
        GazelleRun.pointAt(server);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    static Activity inbox() {
        // The label must match the menu row's text exactly, or choose fails the test.
        Activity request = GazelleMenuJobsTest.choose(GazelleMenuJobsTest.home(), "Health record messages");
        assertTrue(String.valueOf(request), request instanceof HealthRecordMessagesRequestActivity);
        request.findViewById(R.id.btnRequestDirectAddress).performClick();
        // Settles so the inbox has started before next is asked for it.
        GazelleRun.settle();
        Activity inbox = GazelleRun.next(request);
        assertTrue(String.valueOf(inbox), inbox instanceof HealthRecordMessageInboxActivity);
        return inbox;
    }

    /** The row views of a pull-to-refresh list (its inner ListView). */
    static View row(Activity screen, int listId, int position) {
        View list = screen.findViewById(listId);
        // Tries the view itself, then a descendant with android.R.id.list, and falls back to a
        // depth-first search.
        ListView inner = list instanceof ListView ? (ListView) list : (ListView) ((android.view.ViewGroup) list).findViewById(android.R.id.list);
        if (inner == null) inner = GazelleMessagesJobsTest.firstListView(list);
        // Adapter positions count header rows, so with one header, position 0 asks the adapter for
        // index 1; the row is built by the adapter, not taken from the list's children.
        return inner.getAdapter().getView(position + inner.getHeaderViewsCount(), null, inner);
    }

    private static ListView firstListView(View v) {
        // Depth-first, so the first ListView in child order wins.
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = firstListView(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        // Null when the subtree holds no ListView.
        return null;
    }

    @Test
    public void theInboxListsTheMessagesAndOpensOne() {
        Activity inbox = inbox();
        String shown = GazelleRun.screen(inbox);
        System.out.println(shown);
        assertTrue(shown, shown.contains("Your lipid panel"));
        // The expected text joins the inbox, sent and activities search fields' words in that
        // order.
        assertEquals("Search the inbox | Search sent messages | Search activities", GazelleAccountJobsTest.words(inbox,
                R.id.inboxSearchET, R.id.sentSearchET, R.id.activitiesSearchET));
        // the inbox's list and search field show first; the Sent tab shows only the sent ones
        assertTrue(inbox.findViewById(R.id.listInbox).isShown() && inbox.findViewById(R.id.inboxSearchET).isShown());
        assertFalse(inbox.findViewById(R.id.listSent).isShown() || inbox.findViewById(R.id.listActivities).isShown());
        inbox.findViewById(R.id.sentTab).performClick();
        assertTrue(inbox.findViewById(R.id.listSent).isShown() && inbox.findViewById(R.id.sentSearchET).isShown());
        assertFalse(inbox.findViewById(R.id.listInbox).isShown() || inbox.findViewById(R.id.inboxSearchET).isShown());
        // Returns to the inbox tab so the inbox list shows again before its row is opened.
        inbox.findViewById(R.id.inboxTab).performClick();

        row(inbox, R.id.listInbox, 0).performClick();
        GazelleRun.settle();
        Activity view = GazelleRun.next(inbox);
        assertTrue(String.valueOf(view), view instanceof HealthRecordMessageViewActivity);
        GazelleRun.settle();
        System.out.println(GazelleRun.screen(view));
        assertTrue(GazelleRun.screen(view), GazelleRun.screen(view).contains("slightly high"));
        // calls() holds the names of the operations the server was asked for; the message text
        // alone does not show the server was called.
        assertTrue(server.calls().toString(), server.calls().contains("healthRecordViewInboxMessage"));
    }
}
