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
 * Record jobs from the program's start: the lab results list and one result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GazelleApplication.class)
public class GazelleRecordsJobsTest {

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
    public void theResultsListOpensAResult() {
        Activity list = GazelleMenuJobsTest.choose(GazelleMenuJobsTest.home(), "Results");
        assertTrue(String.valueOf(list), list instanceof LabResultListActivity);
        String shown = GazelleRun.screen(list);
        System.out.println(shown);
        assertTrue(shown, shown.contains("Lipid panel"));

        GazelleMessagesJobsTest.row(list, R.id.lstLabResults, 0).performClick();
        GazelleRun.settle();
        Activity result = GazelleRun.next(list);
        assertTrue(String.valueOf(result), result instanceof LabResultsActivity);
        GazelleRun.settle();
        shown = GazelleRun.screen(result);
        System.out.println(shown);
        System.out.println("calls: " + server.calls());
        assertTrue(shown, shown.contains("Lipid panel"));
        for (int id : new int[] {R.id.pdfViewBtn, R.id.reportdeleteBtn, R.id.reportSendBtn}) { // the report's icons show
            View icon = result.findViewById(id);
            assertTrue(String.valueOf(icon), icon.isShown() && icon.getBackground() != null);
        }
    }
}
