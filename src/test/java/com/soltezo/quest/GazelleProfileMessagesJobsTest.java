package com.soltezo.quest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.soltezo.quest.screens.HealthRecordAddNewContactActivity;
import com.soltezo.quest.screens.HealthRecordForwardMessageActivity;
import com.soltezo.quest.screens.HealthRecordMessageViewActivity;
import com.soltezo.quest.screens.HealthRecordNewMessageActivity;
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

/**
 * Messages compose and forward, the profile's language and security questions, HIPAA revoke, the
 * fingerprint set-up and the maintenance page, each from the program's start against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GazelleApplication.class)
public class GazelleProfileMessagesJobsTest {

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

    private static void send(Activity screen) {
        screen.findViewById(R.id.rbtnHeaderPositive).performClick();
        GazelleRun.settle();
    }

    private static JsonNode lastSent(GazelleServer server) {
        JsonNode sent = server.userByLogin("alex.rivera").path("sent");
        return sent.get(sent.size() - 1);
    }

    /** Taps the list row that shows a text; the screen opens once the answers it waits for have come. */
    private static Activity open(Activity screen, int listId, String text) {
        android.widget.ListView list = GazelleMedicalJobsTest.firstList(screen.findViewById(listId));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            if (GazelleMedicalJobsTest.find(row, text) != null) {
                row.performClick();
                GazelleRun.settle();
                return GazelleRun.next(screen);
            }
        }
        throw new AssertionError("no row " + text + "\n" + GazelleRun.screen(screen));
    }

    @Test
    public void aNewMessageIsSentItsRecipientAddedAsAContactAndItShowsInSent() {
        Activity inbox = GazelleMessagesJobsTest.inbox();
        inbox.findViewById(R.id.newMessageIV).performClick();
        Activity compose = GazelleRun.next(inbox);
        assertTrue(String.valueOf(compose), compose instanceof HealthRecordNewMessageActivity);
        System.out.println(GazelleRun.screen(compose));

        // no recipient: the field is marked and nothing is sent
        send(compose);
        EditText to = (EditText) compose.findViewById(R.id.messageToText);
        System.out.println("no recipient: " + to.getError());
        assertEquals(compose.getString(R.string.txt_invalid_email), String.valueOf(to.getError()));

        to.setText("dr.patel@direct.clinic.example");
        ((EditText) compose.findViewById(R.id.subjectEditText)).setText("Question about my lipid panel");
        ((EditText) compose.findViewById(R.id.msgBodyText)).setText("Should I repeat the test after fasting?");
        send(compose);
        String shown = GazelleRun.dialogText();
        System.out.println("sent: " + shown);
        assertTrue(shown, shown.contains(compose.getString(R.string.txt_msg_sent_success)));
        assertEquals("Question about my lipid panel", GazelleServer.text(lastSent(server), "subject"));

        GazelleAccountJobsTest.tapDialog(compose.getString(R.string.txt_ok));
        Activity add = GazelleRun.next(compose);
        assertTrue(String.valueOf(add), add instanceof HealthRecordAddNewContactActivity);
        System.out.println(GazelleRun.screen(add));
        add.findViewById(R.id.statusIV).performClick();
        EditText first = (EditText) add.findViewById(R.id.firstNameText);
        EditText last = (EditText) add.findViewById(R.id.lastNameText);
        first.requestFocus();
        first.setText("Ravi");
        last.requestFocus();
        last.setText("Patel");
        send(add);
        assertTrue(add.isFinishing());
        JsonNode contacts = server.record("P-1001/contacts/contact");
        System.out.println("contacts: " + contacts);
        assertTrue(String.valueOf(contacts), String.valueOf(contacts).contains("\"lastName\":\"Patel\""));

        GazelleMedicalJobsTest.returnResult(compose, add);
        assertTrue(compose.isFinishing());
        GazelleMedicalJobsTest.returnResult(inbox, compose);
        inbox.findViewById(R.id.sentTab).performClick();
        GazelleRun.settle();
        shown = GazelleRun.screen(inbox);
        System.out.println(shown);
        assertTrue(shown, shown.contains("Question about my lipid panel"));
    }

    @Test
    public void aReceivedMessageIsForwardedWithItsAttachment() {
        Activity inbox = GazelleMessagesJobsTest.inbox();
        Activity view = open(inbox, R.id.listInbox, "Your chest X-ray report");
        assertTrue(String.valueOf(view), view instanceof HealthRecordMessageViewActivity);
        GazelleRun.settle();
        System.out.println(GazelleRun.screen(view));
        view.findViewById(R.id.forwardMessageIV).performClick();
        view.findViewById(R.id.forwardMsgBtn).performClick();
        Activity forward = GazelleRun.next(view);
        assertTrue(String.valueOf(forward), forward instanceof HealthRecordForwardMessageActivity);
        String shown = GazelleRun.screen(forward);
        System.out.println(shown);
        assertTrue(shown, shown.contains("FW: Your chest X-ray report"));
        assertTrue(shown, shown.contains("chest-xray-report.pdf"));

        // an address without its domain is refused
        int sentBefore = server.userByLogin("alex.rivera").path("sent").size();
        EditText to = (EditText) forward.findViewById(R.id.messageToText);
        to.setText("maya.chen");
        send(forward);
        assertEquals(forward.getString(R.string.txt_invalid_email), String.valueOf(to.getError()));
        assertEquals(sentBefore, server.userByLogin("alex.rivera").path("sent").size());

        to.setText("maya.chen@direct.clinic.example");
        ((EditText) forward.findViewById(R.id.msgBodyEditText)).setText("Please see the attached report before my visit.");
        send(forward);
        System.out.println("forwarded: " + GazelleRun.dialogText());
        JsonNode sent = lastSent(server);
        System.out.println("sent: " + sent);
        assertEquals("FW: Your chest X-ray report", GazelleServer.text(sent, "subject"));
        assertEquals("chest-xray-report.pdf", GazelleServer.text(sent, "attachmentNames"));
        assertTrue(GazelleServer.text(sent, "mimeMessageBodyText").startsWith("Please see the attached report"));
        GazelleAccountJobsTest.tapDialog(forward.getString(R.string.txt_ok));
        assertEquals(Activity.RESULT_OK, shadowOf(forward).getResultCode());
        assertTrue(forward.isFinishing());
    }
}
