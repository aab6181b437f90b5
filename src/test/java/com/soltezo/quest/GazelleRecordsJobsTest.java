/*
 * Walks from home to the lab results list and into one result on a fixed phone-sized screen,
 * against a fresh local server. It checks layout as well as text. assertAtFoot compares a bar's
 * bottom edge with the bottom edge of the activity's content view in window coordinates.
 */
package com.soltezo.quest;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.soltezo.quest.screens.LabResultListActivity;
import com.soltezo.quest.screens.LabResultsActivity;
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
 * Record jobs from the program's start: the lab results list and one result; on a phone, home's footer and the
 * result's send bar stand at the foot of their screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GazelleApplication.class)
public class GazelleRecordsJobsTest {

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
        // Shuts the server down after every test.
        server.shutdown();
    }

    /** A bar stands at the foot of its screen: under it no more than the screen's 8 dp margin. */
    private static void assertAtFoot(View bar) {
        // The gap is the content view's bottom minus the bar's bottom, in pixels, divided by the
        // density to give dp. For example, on xhdpi (density 2), content at y 50 with height 1732
        // ends at 1782. A bar at y 1680 with height 90 ends at 1770, which leaves 12 px, or 6 dp,
        // and passes.
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        View screen = bar.getRootView().findViewById(android.R.id.content);
        int[] screenAt = new int[2];
        screen.getLocationInWindow(screenAt);
        float under = (screenAt[1] + screen.getHeight() - at[1] - bar.getHeight()) / bar.getResources().getDisplayMetrics().density;
        // The bar must also be shown. The failure message names the bar's resource entry and the
        // gap measured.
        assertTrue(bar.getResources().getResourceEntryName(bar.getId()) + " has " + under + " dp under it", bar.isShown() && under <= 8);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    public void theResultsListOpensAResult() {
        Activity home = GazelleMenuJobsTest.home();
        assertAtFoot(home.findViewById(R.id.footer_homescreen));
        Activity list = GazelleMenuJobsTest.choose(home, "Results");
        assertTrue(String.valueOf(list), list instanceof LabResultListActivity);
        String shown = GazelleRun.screen(list);
        System.out.println(shown);
        assertTrue(shown, shown.contains("Lipid panel"));

        // Opens the list's first row, expected to be the lipid panel.
        GazelleMessagesJobsTest.row(list, R.id.lstLabResults, 0).performClick();
        GazelleRun.settle();
        Activity result = GazelleRun.next(list);
        assertTrue(String.valueOf(result), result instanceof LabResultsActivity);
        GazelleRun.settle();
        shown = GazelleRun.screen(result);
        System.out.println(shown);
        System.out.println("calls: " + server.calls());
        assertTrue(shown, shown.contains("Lipid panel"));
        // Each of the report's three icons must be shown and have a background drawable.
        for (int id : new int[] {R.id.pdfViewBtn, R.id.reportdeleteBtn, R.id.reportSendBtn}) { // the report's icons show
            View icon = result.findViewById(id);
            assertTrue(String.valueOf(icon), icon.isShown() && icon.getBackground() != null);
        }
        assertAtFoot(result.findViewById(R.id.sendBottomLayout));
    }
}
