/*
 * Walks the app's screens under Robolectric, from a fresh process, against a local GazelleServer:
 * from home to the results list, into a lab result, and on to its share screen or its PDF viewer.
 * Each step clicks a view, runs GazelleRun.settle, takes the next activity with GazelleRun.next
 * and checks its class before going on. The sharing tests fill in the e-mail or fax fields and
 * then check the server's recorded calls and its outbox. The mismatch test checks that the server
 * was never called. The PDF test reads the file each viewer was opened with, then removes a result
 * on the server and checks that opening that result's report is refused.
 */
package com.soltezo.quest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.soltezo.quest.pdf.PDFRendererActivity;
import com.soltezo.quest.screens.EmailFaxActivity;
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
 * Sharing jobs from the program's start: a lab result sent by e-mail and by fax from its screen, and each
 * result's full report opened as its own PDF.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GazelleApplication.class)
public class GazelleShareJobsTest {

    private GazelleServer server;

    @Before
    public void start() throws Exception {
        // The process is reset before the server starts, and the app is pointed at it only after
        // it has started. Each test therefore begins clean and aimed at its own server.
        GazelleRun.freshProcess();
        server = new GazelleServer();
        server.start();
        GazelleRun.pointAt(server);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /** Home, Results, the first result. */
    private Activity firstResult() {
        // Uses the menu test's home and choose helpers; row 0 is the top result.
        return result(GazelleMenuJobsTest.choose(GazelleMenuJobsTest.home(), "Results"), 0);
    }

    /** A result of the results list. */
    private static Activity result(Activity list, int row) {
        // Clicks the given row of the lab results list. The activity that follows must be a
        // LabResultsActivity, and its string form is the failure message, so a wrong screen shows
        // which one opened.
        GazelleMessagesJobsTest.row(list, R.id.lstLabResults, row).performClick();
        GazelleRun.settle();
        Activity result = GazelleRun.next(list);
        assertTrue(String.valueOf(result), result instanceof LabResultsActivity);
        // Settles a second time after the result screen opens, so the work it starts on arrival is
        // drained before callers inspect it.
        GazelleRun.settle();
        return result;
    }

    /** The first result's share button: the e-mail/fax screen. */
    private Activity shareScreen() {
        Activity result = firstResult();
        result.findViewById(R.id.reportSendBtn).performClick();
        GazelleRun.settle();
        Activity share = GazelleRun.next(result);
        assertTrue(String.valueOf(share), share instanceof EmailFaxActivity);
        return share;
    }

    private static String title(Activity a) {
        // The header title is looked up through the window's view tree.
        return ((android.widget.TextView) a.getWindow().findViewById(R.id.topHeader_txtViewHeader)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void aResultIsSentByEmail() {
        Activity share = shareScreen();
        System.out.println(GazelleRun.screen(share));
        // On arrival the header title is the share screen's own.
        assertEquals("Send by e-mail or fax", title(share));
        // The address and its confirmation are identical; the mismatch test covers the case where
        // they differ.
        type(share, R.id.edtEmailAddress, "dr.ames@example.org");
        type(share, R.id.edtConfirmEmailAddress, "dr.ames@example.org");
        // The header's positive button sends the form.
        share.findViewById(R.id.rbtnHeaderPositive).performClick();
        GazelleRun.settle();
        String dialog = GazelleRun.dialogText();
        System.out.println("dialog: " + dialog + "\ncalls: " + server.calls() + "\noutbox: " + server.outbox());
        assertTrue(server.calls().contains("sharePhrInfo"));
        // The trailing period in the expected text places the address at the end of the dialog's
        // sentence.
        assertTrue(dialog, dialog != null && dialog.contains("dr.ames@example.org."));
        // After a successful send the same screen's header changes to the confirmation words.
        assertEquals("Your information has been sent.", title(share));
        // Only the latest outbox entry is checked, so entries added earlier in the run do not
        // affect the result.
        assertTrue(String.valueOf(server.outbox()), server.outbox().get(server.outbox().size() - 1).startsWith("share to dr.ames@example.org"));
    }

    @Test
    public void aResultIsFaxed() {
        Activity share = shareScreen();
        // the fax tab shows its word
        assertEquals(share.getString(R.string.glbl_fax), ((android.widget.TextView) share.findViewById(R.id.btnFax)).getText().toString());
        // the e-mail tab shows the e-mail fields and the e-mail warning; choosing Fax shows only the fax fields
        assertTrue(share.findViewById(R.id.edtEmailAddress).isShown() && share.findViewById(R.id.emailFaxWarningMessage).isShown());
        // Before the Fax tab is chosen, the fax number field is hidden.
        assertFalse(share.findViewById(R.id.edtFaxNo).isShown());
        share.findViewById(R.id.btnFax).performClick();
        GazelleRun.settle();
        assertTrue(share.findViewById(R.id.edtFaxRecipient).isShown() && share.findViewById(R.id.edtConfirmFaxNo).isShown());
        // After switching tabs, neither the e-mail field nor the e-mail warning remains shown.
        assertFalse(share.findViewById(R.id.edtEmailAddress).isShown() || share.findViewById(R.id.emailFaxWarningMessage).isShown());
        type(share, R.id.edtFaxRecipient, "Dr Ames");
        type(share, R.id.edtFaxNo, "5551234567");
        type(share, R.id.edtConfirmFaxNo, "5551234567");
        share.findViewById(R.id.rbtnHeaderPositive).performClick();
        GazelleRun.settle();
        String dialog = GazelleRun.dialogText();
        System.out.println("dialog: " + dialog + "\noutbox: " + server.outbox());
        assertTrue(dialog, dialog != null && dialog.contains("Dr Ames."));
        // Fax entries are recorded as the number followed by the recipient name typed above.
        assertTrue(String.valueOf(server.outbox()), server.outbox().contains("fax to 5551234567 for Dr Ames"));
    }

    @Test
    public void aMismatchedConfirmationSendsNothing() {
        Activity share = shareScreen();
        type(share, R.id.edtEmailAddress, "dr.ames@example.org");
        type(share, R.id.edtConfirmEmailAddress, "dr.amos@example.org");
        share.findViewById(R.id.rbtnHeaderPositive).performClick();
        GazelleRun.settle();
        EditText confirm = (EditText) share.findViewById(R.id.edtConfirmEmailAddress);
        // The error is set on the confirmation field. String.valueOf turns a missing error into
        // "null", so the assertion fails with a message instead of throwing.
        assertEquals(share.getString(R.string.txt_email_mismatch), String.valueOf(confirm.getError()));
        // A mismatch is caught on the screen itself, so no share call reaches the server.
        assertTrue(String.valueOf(server.calls()), !server.calls().contains("sharePhrInfo"));
    }

    /** A result's full report: the PDF the viewer opens. */
    private static String report(Activity result) throws Exception {
        result.findViewById(R.id.pdfViewBtn).performClick();
        GazelleRun.settle();
        Activity viewer = GazelleRun.next(result);
        assertTrue(String.valueOf(viewer), viewer instanceof PDFRendererActivity);
        // The viewer's intent data is a file path. Reading the file as US-ASCII keeps the PDF's
        // text readable for the contains checks below.
        java.io.File file = new java.io.File(viewer.getIntent().getData().getPath());
        String pdf = new String(java.nio.file.Files.readAllBytes(file.toPath()), "US-ASCII");
        System.out.println(GazelleRun.screen(viewer) + "file: " + file + " (" + pdf.length() + " bytes)");
        return pdf;
    }

    @Test
    public void eachResultsFullReportOpensAsItsOwnPdf() throws Exception {
        Activity list = GazelleMenuJobsTest.choose(GazelleMenuJobsTest.home(), "Results");
        Activity first = result(list, 0);
        String pdf = report(first);
        // Each report names its own result id and date. Checking the second one proves a different
        // file was produced, not the first one reused.
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("(Lab result S501 of 11/02/2026: Lipid panel, Glucose)"));
        pdf = report(result(list, 1));
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("(Lab result S502 of 08/19/2026: CBC)"));

        // a result the service no longer holds (removed elsewhere since the list loaded) is refused
        ((org.codehaus.jackson.node.ArrayNode) server.userByLogin("alex.rivera").get("labResults")).remove(0);
        // The first result's screen is still held, so pressing its report button again asks the
        // server for the entry that was just removed.
        first.findViewById(R.id.pdfViewBtn).performClick();
        GazelleRun.settle();
        System.out.println("calls: " + server.calls());
        // No viewer opens. A dialog with the unable-to-retrieve message appears instead.
        assertEquals(null, GazelleRun.next(first));
        String dialog = GazelleRun.dialogText();
        assertTrue(dialog, dialog != null && dialog.contains(first.getString(R.string.unable_to_retrieve_labresults_msg)));
    }
}
