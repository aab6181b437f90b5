/*
 * Drives the app's results, order, identity-check, privacy, Ask AI and push features under
 * Robolectric, against the in-process backend inherited from TalrovioJobs, with every test
 * starting from the app's launch. A test signs in and reaches a screen by tapping views found by
 * id name through LaunchTalrovio.view. It lets LaunchTalrovio.follow or settle carry out the
 * exchange, then checks what is shown, which intent was started, and the backend's log and state.
 * The backend state is shared with the thread serving requests, so every read or edit of it here
 * sits inside synchronized (backend.state). The helpers build on each other: signedIn feeds
 * resultsScreen, card and moreSheet; identityStart feeds enterSsn and answer; askAi feeds ask. The
 * @Before step and the print shadow's static field hold state that carries between tests and is
 * reset before use.
 */
package com.talrovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talrovio.ask.AIChatFeedbackScreenActivity;
import com.talrovio.ask.AIChatTermsAndConditionsActivity;
import com.talrovio.ask.AskAiActivity;
import com.talrovio.backend.Json;
import com.talrovio.incode.IDVerificationActivity;
import com.talrovio.incode.IncodeUpdateMobileNumberActivity;
import com.talrovio.incode.KBASuccessActivity;
import com.talrovio.incode.KBASuccessHighRiskActivity;
import com.talrovio.incode.IncodeSdkErrorActivity;
import com.talrovio.incode.RequestBiometricActivity;
import com.talrovio.incode.SendVerificationCodeActivity;
import com.talrovio.incode.TooManyAttemptsActivity;
import com.talrovio.notifications.MyFirebaseMessagingService;
import com.talrovio.notifications.RegistrationIntentService;
import pay.insurance.com.insurancepay.util.SharedPrefutil;
import com.talrovio.util.ConfigUrls;
import com.talrovio.view.ui.quest.IdentityVerificationFragment;
import com.talrovio.view.ui.settings.PersonalInformationActivity;
import com.talrovio.view.ui.quest.OrderDetailsActivity;
import com.talrovio.view.ui.quest.PrivacyAuthorizationActivity;
import com.talrovio.view.ui.quest.ResultsActivity;
import com.talrovio.view.ui.quest.ResultsNewActivity;
import com.talrovio.view.ui.quest.TalroVioFragmentActiveUser;
import com.talrovio.web.WebViewActiivty;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/**
 * The rest of the results jobs: a result's detail, e-mail, print, fax and removal; a pending order; the identity check's
 * lock-out and time-out; the identity check by ID up to the SDK; privacy; Ask AI; push messages. From the app's start.
 */
@RunWith(TalrovioTestRunner.class)
@Config(shadows = ResultsMoreJobsTest.RecordingPrintManager.class)
public class ResultsMoreJobsTest extends TalrovioJobs {

  /** The print framework's entry point, recording the document it is handed (the host has no print service). */
  @Implements(PrintManager.class)
  public static class RecordingPrintManager {
    /**
     * Static, so the test can read what the app handed over without reaching the shadow instance.
     * It outlives a single test, which is why the print test sets it to null before tapping Print.
     */
    static PrintDocumentAdapter printed;

    @Implementation
    protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
      // Keeping the adapter lets the print test call onWrite itself and read the bytes the app
      // would send to a printer.
      printed = adapter;
      // No PrintJob exists in this setup, so the app's print() call gets null back.
      return null;
    }
  }

  /**
   * A new process on a device: the CMS is fetched again (the flag lives in the process, the cached copy in the wiped
   * preferences), and FileProvider reads its roots again (its static cache would keep an earlier test's data folder).
   */
  @Before
  public void newProcess() throws Exception {
    ConfigUrls.Companion.setContentCalled(false);
    // getDeclaredField reaches FileProvider's private static cache by its field name; if that name
    // is absent, NoSuchFieldException fails setup for every test here. Clearing the map makes the
    // provider build its roots again from this test's data folder.
    java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
    roots.setAccessible(true);
    ((java.util.Map<?, ?>) roots.get(null)).clear();
  }

  // ---- helpers ----

  private Activity signedIn(String user, String password) throws Exception {
    // Only the exact name compared here goes through signInWithMfa, which takes no password, so
    // the password argument is unused on that branch. Every other name signs in on the ordinary
    // sign-in screen.
    return user.equals("msmith") ? signInWithMfa() : signIn(signInScreen(), user, password);
  }

  /** jdoe signed in, on the results screen. */
  private Activity resultsScreen() throws Exception {
    // The route to the list is the results tab, then its Results entry. Each tap is followed by
    // LaunchTalrovio.follow before the next lookup, so the opened screen is in place when its
    // views are searched.
    Activity main = signedIn("jdoe", "Winter2026!");
    LaunchTalrovio.view(main, "lly_mqquest").performClick();
    LaunchTalrovio.follow(main, backend, false);
    LaunchTalrovio.view(main, "lly_results").performClick();
    Activity results = LaunchTalrovio.follow(main, backend, false);
    // Fails early if the tap landed on another screen, rather than letting later id lookups search
    // the wrong window.
    assertEquals(ResultsNewActivity.class, results.getClass());
    return results;
  }

  /**
   * measure(0, 0) passes MeasureSpec.UNSPECIFIED with size 0 for both sides, and layout then gives
   * the list a 1000 by 3000 pixel box. The RecyclerView therefore binds its rows into real child
   * views; without this, getChildAt finds none.
   */
  private static RecyclerView laidOut(Activity a, String id) {
    RecyclerView list = (RecyclerView) LaunchTalrovio.view(a, id);
    list.measure(0, 0);
    list.layout(0, 0, 1000, 3000);
    return list;
  }

  /** An available result's card: [0] is the card's tap area, [2] its "more" icon (their ids are the row's position). */
  private static View card(Activity results, int row, int part) {
    // getChildAt(row) counts laid-out children rather than adapter positions, so row reaches only
    // items that fit in the 3000-pixel box. part indexes the card's own children, so reordering
    // the card's layout changes which view gets tapped.
    return ((ViewGroup) laidOut(results, "recyclerView").getChildAt(row)).getChildAt(part);
  }

  /** The options sheet of the second result (L9002). */
  private static Dialog moreSheet(Activity results) throws Exception {
    // Row 1, part 2 is the second card's more icon. idle runs the work the click posted, so the
    // sheet exists before getLatestDialog reads it.
    card(results, 1, 2).performClick();
    idle();
    // getLatestDialog returns the dialog shown most recently, so any dialog opened later replaces
    // this one as the latest.
    return ShadowDialog.getLatestDialog();
  }

  private static void idle() {
    // Runs every task queued on the main looper that is already due, without moving the clock;
    // delayed posts stay queued until idleFor is called.
    Shadows.shadowOf(Looper.getMainLooper()).idle();
  }

  private static void tap(Dialog d, int id) {
    // findViewById on the dialog searches only that dialog's window, so a matching id on the
    // screen behind it is never tapped.
    d.findViewById(id).performClick();
    idle();
  }

  private Intent nextStarted() {
    // getNextStartedActivity removes the intent from Robolectric's queue as it returns it, so two
    // calls read two different starts. The push test uses peekNextStartedActivity where the intent
    // must stay queued for follow.
    return Shadows.shadowOf(app).getNextStartedActivity();
  }

  private Fragment shownFragment(Activity main) {
    // Reads whichever fragment fills R.id.fragment_container at that moment; the tests use it to
    // tell which tab or step the main screen shows once a flow ends.
    return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
  }

  private JsonObject user(String name) {
    synchronized (backend.state) {
      // The copy is taken while the lock is held, so the caller can read its fields afterwards
      // without racing the backend's thread. Edits to the copy never reach the backend.
      return backend.state.user(name).deepCopy();
    }
  }

  // ---- 1. results ----

  @Test
  public void resultDetailOpensAndEmailCarriesTheDownloadedPdf() throws Exception {
    Activity results = resultsScreen();
    // Part 0 of the first card starts the detail web view carrying the result's id; only the
    // intent is checked, and that screen is never followed into.
    card(results, 0, 0).performClick();
    Intent detail = nextStarted();
    assertEquals(WebViewActiivty.class.getName(), detail.getComponent().getClassName());
    assertEquals("L9001", detail.getStringExtra("lab_results_id"));

    // The options sheet belongs to the second card, so the e-mail is about L9002, while the detail
    // above was for L9001.
    Dialog sheet = moreSheet(results);
    assertEquals(app.getString(R.string.email), words(sheet.findViewById(R.id.rlyEmail)));
    tap(sheet, R.id.rlyEmail);
    // settle lets the download request finish and its callback run before the chooser intent is
    // read.
    LaunchTalrovio.settle(backend);
    assertTrue(backend.log().contains("GET /api/downloadLab/L9002 -> 200"));
    Intent chooser = nextStarted();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser wraps the real share intent in EXTRA_INTENT, so the subject and stream are read
    // from that inner intent.
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("Hemoglobin A1c", share.getStringExtra(Intent.EXTRA_SUBJECT));
    Uri pdf = share.getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals("com.talrovio.fileprovider", pdf.getAuthority());
    // The file is looked up under getFilesDir by the URI's last segment. ISO_8859_1 maps each byte
    // to one char, so the binary PDF reads without decoding errors and its plain-text markers can
    // still be searched.
    String text = new String(Files.readAllBytes(new File(app.getFilesDir(), pdf.getLastPathSegment()).toPath()), StandardCharsets.ISO_8859_1);
    assertTrue(text.startsWith("%PDF-"));
    assertTrue(text.contains("Hemoglobin A1c: 5.4 %"));
    // The sheet has closed once the share starts.
    assertFalse(sheet.isShowing());
  }

  @Test
  public void printHandsTheDownloadedPdfToThePrintFramework() throws Exception {
    Activity results = resultsScreen();
    // Clearing the static first means the assertNotNull below can pass only through this test's
    // Print tap.
    RecordingPrintManager.printed = null;
    tap(moreSheet(results), R.id.rlyPrint);
    LaunchTalrovio.settle(backend);
    assertNotNull(RecordingPrintManager.printed);

    File out = new File(app.getCacheDir(), "printed.pdf");
    // MODE_CREATE | MODE_WRITE_ONLY creates the file if needed and opens it for writing only, the
    // kind of descriptor the print framework hands an adapter.
    ParcelFileDescriptor fd = ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_WRITE_ONLY);
    // A one-element array lets the anonymous callback set the flag, since a captured local must be
    // effectively final.
    final boolean[] finished = {false};
    // onWrite runs directly on the test thread, and finished[0] is read right after with no wait.
    // The check therefore passes only if the adapter reports onWriteFinished before onWrite
    // returns.
    RecordingPrintManager.printed.onWrite(new PageRange[] {PageRange.ALL_PAGES}, fd, new android.os.CancellationSignal(),
        new PrintDocumentAdapter.WriteResultCallback() {
          @Override
          public void onWriteFinished(PageRange[] pages) { finished[0] = true; }
        });
    assertTrue(finished[0]); // the adapter closed its stream on the descriptor
    String text = new String(Files.readAllBytes(out.toPath()), StandardCharsets.ISO_8859_1);
    // The document carries the patient's name, which shows it is the report and not an empty PDF
    // shell.
    assertTrue(text.startsWith("%PDF-") && text.contains("Jane Doe"));
  }

  @Test
  public void faxNeedsMatchingTenDigitNumbersThenIsSent() throws Exception {
    Activity results = resultsScreen();
    assertFalse(LaunchTalrovio.view(results, "tv_message_lab").isShown()); // the strip shows only once something is done
    assertFalse(LaunchTalrovio.view(results, "tv_desc").isShown()); // results listed: no empty-list words
    tap(moreSheet(results), R.id.rly_fax);
    Dialog fax = ShadowDialog.getLatestDialog();
    // readsInOrder, from TalrovioJobs, checks that these words appear in this order in what the
    // dialog's window reads out, so moving a label or button breaks the test.
    readsInOrder(fax.getWindow().getDecorView(), "Fax recipient name", "Fax no", "Confirm fax no", "Send fax", "Never mind");
    ((TextView) fax.findViewById(R.id.et_fax_recipient_name)).setText("Dr. Ann Rivera");
    ((TextView) fax.findViewById(R.id.et_fax_no)).setText("215555014");
    ((TextView) fax.findViewById(R.id.et_confirm_fax_no)).setText("215555014");
    assertFalse(fax.findViewById(R.id.btn_send_fax).isEnabled()); // nine digits
    ((TextView) fax.findViewById(R.id.et_fax_no)).setText("2155550147");
    assertFalse(fax.findViewById(R.id.btn_send_fax).isEnabled()); // the two numbers differ
    ((TextView) fax.findViewById(R.id.et_confirm_fax_no)).setText("2155550147");
    // Both fields now hold the same ten digits, the only one of the three entries that enables
    // Send: 215555014 has nine digits, and 2155550147 against 215555014 differs.
    assertTrue(fax.findViewById(R.id.btn_send_fax).isEnabled());
    tap(fax, R.id.btn_send_fax);
    LaunchTalrovio.settle(backend);

    assertFalse(fax.isShowing());
    // After the fax is sent, the results screen's strip shows the sent words; it was hidden at the
    // start of the test.
    assertEquals(app.getString(R.string.your_fax_was_sent), ((TextView) LaunchTalrovio.view(results, "tv_message_lab")).getText().toString());
    assertTrue(LaunchTalrovio.view(results, "tv_message_lab").isShown());
    synchronized (backend.state) {
      // The newest outbox entry is the last one, so size() - 1 picks this fax whatever entries
      // came before it.
      JsonObject sent = backend.state.list("outbox").get(backend.state.list("outbox").size() - 1).getAsJsonObject();
      assertEquals("FAX", Json.str(sent, "channel"));
      assertEquals("2155550147", Json.str(sent, "to"));
      assertEquals("L9002", Json.str(sent, "labId"));
    }
  }

  @Test
  public void resultWithAWarningReadsItThenContinueThenCancel() throws Exception {
    synchronized (backend.state) {
      // The warning text is stored before the screen loads, so the list fetched when the screen
      // opens carries it for L9001.
      backend.state.find("results", "labId", "L9001").addProperty("warningPopupText", "This report includes prenatal screening.");
    }
    Activity list = resultsScreen();
    // The warning is reached from the fuller results screen behind more results, whose completed
    // list is a separate RecyclerView.
    LaunchTalrovio.view(list, "tv_more_results").performClick();
    Activity results = LaunchTalrovio.follow(list, backend, false);
    ((View) laidOut(results, "recyclerViewCompleted").getChildAt(0).findViewById(R.id.tvResultName).getParent()).performClick();
    Dialog warning = ShadowDialog.getLatestDialog();
    readsInOrder(warning.getWindow().getDecorView(), "This report includes prenatal screening.", "Continue", "Cancel");
    // Continue goes on to the result, started with L9001's id.
    tap(warning, R.id.btnContinue);
    assertEquals("L9001", nextStarted().getStringExtra("lab_results_id"));
  }

  @Test
  public void removeDropsTheResultFromTheListAndTheServer() throws Exception {
    Activity results = resultsScreen();
    // Remove first opens a confirmation dialog; the delete request is sent only when its tvRemove
    // is tapped.
    tap(moreSheet(results), R.id.rlyRemoveResults);
    readsInOrder(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Remove", "Never mind");
    tap(ShadowDialog.getLatestDialog(), R.id.tvRemove);
    LaunchTalrovio.settle(backend);

    // The list goes from two cards to one once the server accepts the delete.
    assertEquals(1, laidOut(results, "recyclerView").getAdapter().getItemCount());
    synchronized (backend.state) {
      // The backend marks the result deleted instead of dropping it, so find still returns it, and
      // the flag proves the delete reached the server.
      assertTrue(Json.bool(backend.state.find("results", "labId", "L9002"), "deleted"));
    }
  }

  @Test
  public void removingAResultGoneFromTheServerShowsTheErrorAndKeepsTheList() throws Exception {
    Activity results = resultsScreen();
    synchronized (backend.state) {
      // Marking the result deleted before the tap makes the server answer the delete with 404, the
      // case under test.
      backend.state.find("results", "labId", "L9002").addProperty("deleted", true); // removed meanwhile, elsewhere
    }
    tap(moreSheet(results), R.id.rlyRemoveResults);
    Dialog remove = ShadowDialog.getLatestDialog();
    tap(remove, R.id.tvRemove);
    LaunchTalrovio.settle(backend);

    assertTrue(backend.log().contains("POST /api/deleteLab -> 404"));
    // When the delete fails, the dialog stays open with its error panel showing, and the list
    // keeps both cards.
    assertTrue(remove.isShowing());
    assertEquals(View.VISIBLE, remove.findViewById(R.id.lly_error).getVisibility());
    assertEquals(2, laidOut(results, "recyclerView").getAdapter().getItemCount());
  }

  @Test
  public void faxToANumberTheServerRefusesSaysItWasNotSent() throws Exception {
    Activity results = resultsScreen();
    tap(moreSheet(results), R.id.rly_fax);
    Dialog fax = ShadowDialog.getLatestDialog();
    ((TextView) fax.findViewById(R.id.et_fax_recipient_name)).setText("Lee Park, MD");
    ((TextView) fax.findViewById(R.id.et_fax_no)).setText("610-555-01"); // ten characters, eight digits
    ((TextView) fax.findViewById(R.id.et_confirm_fax_no)).setText("610-555-01");
    // These numbers get past the app's own checks and reach the server, so the refusal comes from
    // its 400 answer.
    tap(fax, R.id.btn_send_fax);
    LaunchTalrovio.settle(backend);

    assertTrue(backend.log().contains("POST /api/faxLab -> 400"));
    assertTrue(fax.isShowing());
    // This lly_error is looked up inside the fax dialog, not on the results screen, and carries
    // the not-sent words.
    View strip = fax.findViewById(R.id.lly_error);
    assertTrue(strip.isShown());
    assertEquals(app.getString(R.string.your_fax_was_not_sent), words(strip));
  }

  @Test
  @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
  public void pendingOrderShowsItsFeeInTheTotalAndOnlyTheRowsItHas() throws Exception {
    synchronized (backend.state) { // the ordering practice, named in plain text as results name their client
      backend.state.find("orders", "orderNumber", "O7001").addProperty("clientName", "Center City Family Practice");
    }
    Activity results = resultsScreen();
    // Opening the results screen also sends the order-status sync.
    assertTrue(backend.log().contains("POST /api/syncOrderStatus -> 200"));
    // The Pending tab fills the same recyclerView with orders, so row 0 below is the pending order
    // rather than a result.
    LaunchTalrovio.view(results, "tvPending").performClick();
    idle();
    View row = laidOut(results, "recyclerView").getChildAt(0);
    readsInOrder(row, "TSH, Free T4", "This test was ordered on 2026-12-10", "One", "Two", "Three", "Four",
        "Test Ordered", "In Process", "Physician Notification", "Results Available"); // its name, date, then tracker: dots, steps
    assertFalse(row.findViewById(R.id.llyCanceled).isShown()); // an order in process is no canceled one
    int[] rim = new int[2]; // the current step's dot (Two) as drawn, around its mark, far from the next one's (Three)
    for (int i = 0; i < 2; i++) {
      View dot = row.findViewById(i == 0 ? R.id.ivTwo : R.id.ivThree);
      // Samples each dot at mid-width and one eighth of its height down from the top: the rim, not
      // the mark at its centre.
      rim[i] = drawnAt(dot, dot.getWidth() / 2, dot.getHeight() / 8);
    }
    int apart = 0; // summed red, green and blue differences: more than two shades of one colour
    // Shifts 0, 8 and 16 take the blue, green and red bytes of an ARGB int and leave alpha out.
    // For example, 0xff1e88e5 against 0xffbdbdbd gives 159 + 53 + 40 = 252, which is above 96.
    for (int shift = 0; shift < 24; shift += 8) apart += Math.abs((rim[0] >> shift & 0xff) - (rim[1] >> shift & 0xff));
    // When the check fails, the message shows both colours in hex.
    assertTrue(Integer.toHexString(rim[0]) + " vs " + Integer.toHexString(rim[1]), apart > 96);
    row.findViewById(R.id.cardView).performClick();
    // Tapping the card opens the order's detail, which fetches the order by its number.
    Activity order = LaunchTalrovio.follow(results, backend, false);

    assertEquals(OrderDetailsActivity.class, order.getClass());
    assertTrue(backend.log().contains("GET /api/getOrder/O7001 -> 200"));
    assertEquals("O7001", ((TextView) LaunchTalrovio.view(order, "tvOrder")).getText().toString());
    // The fee shows on its own line and is counted in the total below.
    assertEquals("$6.00", words(LaunchTalrovio.view(order, "tvPhysicianServiceFee")));
    assertEquals("$70.00", words(LaunchTalrovio.view(order, "tvTotal"))); // two tests, $35.00 and $29.00, and the fee
    // Each listed row is hidden for this order. The id name is passed as the failure message, so a
    // failure names the row that showed.
    for (String hidden : new String[] {"tvShippedDate", "tvPriceReduction", "tvCancellationFee", "tvRefundTotal", "tvPromoCodeItemLevelLable"}) {
      assertFalse(hidden, LaunchTalrovio.view(order, hidden).isShown()); // an order in process, not a home kit, no promotion
    }
  }

  @Test
  public void orderWithAGroupPromotionTakesItOffTheTotalOnce() throws Exception {
    Activity results = resultsScreen();
    synchronized (backend.state) { // the Free T4 of O7001 comes with $5.00 off, in a group promotion
      // items index 1 is the order's second test, and the promotion fields go on that item alone.
      JsonObject freeT4 = backend.state.find("orders", "orderNumber", "O7001").getAsJsonArray("items").get(1).getAsJsonObject();
      freeT4.addProperty("group", "PWN");
      // The discount is stored as a negative amount in a string.
      freeT4.addProperty("itemPromoDiscount", "-5.00");
      freeT4.addProperty("itemPromoCode", "SAVE5");
    }
    LaunchTalrovio.view(results, "tvPending").performClick();
    idle();
    laidOut(results, "recyclerView").getChildAt(0).findViewById(R.id.cardView).performClick();
    Activity order = LaunchTalrovio.follow(results, backend, false);
    // The subtotal keeps the full 35.00 + 29.00 + 6.00 = 70.00, and the promotion comes off after
    // it once: 70.00 − 5.00 = 65.00.
    assertEquals("$70.00", words(LaunchTalrovio.view(order, "tvSubTotal"))); // two tests and the fee
    assertEquals("Promo Code (SAVE5)", words(LaunchTalrovio.view(order, "tvFinalPromoCodeLable")));
    assertEquals("-$5.00", words(LaunchTalrovio.view(order, "tvPromoCodeGroupLevel")));
    assertEquals("$65.00", words(LaunchTalrovio.view(order, "tvTotal")));
  }

  // ---- 2. identity questions: lock-out and time-out ----

  /** msmith on the identity questions screen's first step (the SSN). */
  private Activity identityStart() throws Exception {
    Activity main = signedIn("msmith", "Spring2026!");
    LaunchTalrovio.view(main, "lly_mqquest").performClick();
    LaunchTalrovio.follow(main, backend, false);
    LaunchTalrovio.view(main, "lly_action_required").performClick();
    LaunchTalrovio.follow(main, backend, false);
    LaunchTalrovio.view(main, "lly_identity_verification").performClick();
    // Returns whatever activity follow gives after Identity verification is tapped: the main
    // activity with the questions step in the plain case, or an ID-check screen once the ID check
    // is switched on.
    return LaunchTalrovio.follow(main, backend, false);
  }

  private void enterSsn(Activity main) throws Exception {
    // 6789 is the SSN ending these tests enter to reach the questions; the wrong-SSN test shows
    // that 1234 is refused.
    text(main, "et_ssn", "6789");
    LaunchTalrovio.view(main, "btn_next").performClick();
    LaunchTalrovio.follow(main, backend, false);
  }

  /** Picks the given answer of each question and sends them. */
  private void answer(Activity main, int... picks) throws Exception {
    ViewGroup questions = (ViewGroup) LaunchTalrovio.view(main, "lly_bottom");
    for (int i = 0; i < picks.length; i++) {
      // Question i's RadioGroup has the id i + 1, so i indexes both the question row and its
      // group, and picks[i] is the child index of the chosen answer.
      RadioGroup answers = questions.getChildAt(i).findViewById(i + 1);
      ((RadioButton) answers.getChildAt(picks[i])).setChecked(true);
    }
    LaunchTalrovio.view(main, "btn_next").performClick();
    LaunchTalrovio.follow(main, backend, false);
  }

  @Test
  public void thirdWrongAnswerSetLocksTheIdentityCheck() throws Exception {
    Activity main = identityStart();
    // Each of the two failed rounds ends on the failure dialog, whose Try again goes back to the
    // SSN step; the third failed set below locks the check instead.
    for (int round = 1; round <= 2; round++) {
      enterSsn(main);
      answer(main, 1, 1, 1);
      assertEquals(app.getString(R.string.identity_failed), dialogMessage());
      ShadowDialog.getLatestDialog().findViewById(R.id.tv_try_again).performClick();
      LaunchTalrovio.follow(main, backend, false);
    }
    enterSsn(main);
    answer(main, 1, 1, 1);
    assertTrue(shownFragment(main) instanceof IdentityVerificationFragment);
    // Once locked, the app stays on the identity step and shows the lock message in place of the
    // failure dialog.
    assertEquals("Account locked for 24 hours", dialogMessage());

    ShadowDialog.getLatestDialog().dismiss();
    enterSsn(main); // even the right SSN gets no questions while locked
    assertEquals("Account locked for 24 hours", dialogMessage());
    // The backend never marked the check done.
    assertFalse(Json.bool(user("msmith"), "kbaCompleted"));
  }

  @Test
  public void wrongSsnIsRefusedWithAWayToChat() throws Exception {
    Activity main = identityStart();
    // The SSN step reads Done, then the field, then Next.
    readsInOrder(main.getWindow().getDecorView(), "Done", "Ssn", "Next");
    text(main, "et_ssn", "1234");
    LaunchTalrovio.view(main, "btn_next").performClick();
    LaunchTalrovio.follow(main, backend, false);
    assertEquals(app.getString(R.string.ssn_validation_error), dialogMessage());
    readsInOrder(ShadowDialog.getLatestDialog().getWindow().getDecorView(), dialogMessage(), "OK", "Cancel");
    assertTrue(shownFragment(main) instanceof IdentityVerificationFragment);
    // OK on the SSN error starts a screen whose from extra is "chat".
    ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
    idle();
    assertEquals("chat", nextStarted().getStringExtra("from"));
    // One wrong SSN is counted as one failure on the server.
    assertEquals(1, Json.integer(user("msmith"), "kbaFailures", 0));
  }

  @Test
  public void unansweredQuestionsTimeOutAndStartAgain() throws Exception {
    Activity main = identityStart();
    enterSsn(main);
    // The timer's words are taken from its content description, so the check does not depend on
    // how many seconds are left.
    readsInOrder(main.getWindow().getDecorView(), "Back", LaunchTalrovio.view(main, "tv_timer").getContentDescription().toString(),
        "Question 1", "Which of these streets have you lived on?", "Birch Avenue", "Question 3", "Next"); // back, the time left, each question before its answers, then Next
    // idleFor moves the main looper's clock 181 seconds ahead and runs every delayed post that
    // falls due, which includes the questions' time-out.
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));
    assertEquals(app.getString(R.string.kba_time_out), dialogMessage());
    assertEquals(app.getString(R.string.identity_verification), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    readsInOrder(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.identity_verification), dialogMessage(),
        "Try again", "Contact support", "Exit"); // the title, the words, then the actions
    // Try again goes back to the identity step, with the same fragment shown.
    ShadowDialog.getLatestDialog().findViewById(R.id.tv_try_again).performClick();
    LaunchTalrovio.follow(main, backend, false);
    assertTrue(shownFragment(main) instanceof IdentityVerificationFragment);
  }

  // ---- 3. identity check by ID and selfie, app side ----

  /** msmith, identity check by ID on: the ID check's first screen. */
  private Activity idCheck() throws Exception {
    synchronized (backend.state) {
      // The flag is the string "true" in the mobileProperties section. It is set before
      // identityStart, so the flow that follows takes the ID-check path.
      backend.state.section("mobileProperties").addProperty("isIncodeEnable", "true");
    }
    Activity idv = identityStart();
    // The attempts request in the log shows the ID path has started before the screen is checked.
    assertTrue(backend.log().contains("GET /api/verifyIDVAttempts -> 200"));
    return idv;
  }

  @Test
  public void idCheckWrongCodeThenRightCodeEndsVerified() throws Exception {
    Activity idv = idCheck();
    assertEquals(IDVerificationActivity.class, idv.getClass());
    // Only the last four digits are shown; the rest are masked as xxx.xxx.
    assertEquals("xxx.xxx.0188", ((TextView) LaunchTalrovio.view(idv, "tvPhoneNumber")).getText().toString());
    readsInOrder(idv.getWindow().getDecorView(), "Back", words(LaunchTalrovio.view(idv, "tvIdVerificationTitle")),
        "How does this work", "2155550188", "Edit phone number", "Send code", "Cancel");
    LaunchTalrovio.view(idv, "tvHowDoesThisWork").performClick();
    readsInOrder(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "We compare your answers with public records.",
        "Learn more", app.getString(R.string.close)); // the words, then its link and Close
    tap(ShadowDialog.getLatestDialog(), R.id.ivClose);
    LaunchTalrovio.view(idv, "btnSendCode").performClick();
    Activity code = LaunchTalrovio.follow(idv, backend, false);
    assertEquals(SendVerificationCodeActivity.class, code.getClass());
    View error = LaunchTalrovio.view(code, "llyincorrectError");
    assertEquals(View.GONE, error.getVisibility());
    assertEquals(View.GONE, LaunchTalrovio.view(code, "tvSucess").getVisibility()); // shown only after a resend

    LaunchTalrovio.view(code, "btnContinue").performClick(); // nothing entered
    assertEquals("Please enter verification code", dialogMessage());
    ShadowDialog.getLatestDialog().dismiss();
    // wrongCode always differs from lastCodeSent, so the server refuses this entry and the error
    // panel shows.
    text(code, "etVerificationCode", wrongCode());
    LaunchTalrovio.view(code, "btnContinue").performClick();
    LaunchTalrovio.follow(code, backend, false);
    assertEquals(View.VISIBLE, error.getVisibility());
    assertEquals(app.getString(R.string.verification_code_incorrect), words(error));
    readsInOrder(code.getWindow().getDecorView(), "Back", words(LaunchTalrovio.view(code, "tvIdVerificationTitle")),
        words(LaunchTalrovio.view(code, "tvIdVerificationDesc")), words(error), "Verification code", "Continue", "Resend code", "Cancel");
    text(code, "etVerificationCode", "48392"); // editing the code takes the words away
    assertEquals(View.GONE, error.getVisibility());

    // With the code the backend last sent, the check passes, the onboarding and eKYC requests are
    // sent, and KBASuccessActivity opens.
    text(code, "etVerificationCode", lastCodeSent());
    LaunchTalrovio.view(code, "btnContinue").performClick();
    Activity done = LaunchTalrovio.follow(code, backend, false);
    assertEquals(KBASuccessActivity.class, done.getClass());
    assertTrue(backend.log().contains("POST /api/inCodeStartOnboarding -> 200"));
    assertTrue(backend.log().contains("POST /api/inCodeEkyc -> 200"));
    // The backend now records the identity check as done for this account.
    assertTrue(Json.bool(user("msmith"), "kbaCompleted"));
    readsInOrder(done.getWindow().getDecorView(), "Back", words(LaunchTalrovio.view(done, "tvIdVerificationTitle")),
        words(LaunchTalrovio.view(done, "tvIdVerificationDesc")), "Privacy notice", "Return to TalroVio");
    LaunchTalrovio.view(done, "btnReturntoTalrovio").performClick();
    Activity main = LaunchTalrovio.follow(done, backend, false);
    assertEquals(MainActivity.class, main.getClass());
    // Return to TalroVio reopens the main screen with "talrovio" as its from extra.
    assertEquals("talrovio", main.getIntent().getStringExtra("from"));

    assertFalse(Json.str(user("msmith"), "idvToken").isEmpty()); // the identity session is open
    LaunchTalrovio.view(main, "lly_home").performClick();
    LaunchTalrovio.follow(main, backend, false);
    LaunchTalrovio.view(main, "iv_settings").performClick();
    Activity settings = LaunchTalrovio.follow(main, backend, false);
    // Signing out closes the open identity session on the server, which empties idvToken.
    LaunchTalrovio.view(settings, "btn_sign_out").performClick(); // signing out closes it
    LaunchTalrovio.follow(settings, backend, false);
    assertTrue(backend.log().contains("POST /api/closeIncodeSession -> 200"));
    assertTrue(Json.str(user("msmith"), "idvToken").isEmpty());
  }

  @Test
  public void idCheckWithoutAMobileNumberAsksForOneFirst() throws Exception {
    synchronized (backend.state) {
      backend.state.section("mobileProperties").addProperty("isIncodeEnable", "true");
      // With primaryPhone removed before the flow starts, the ID check sends the user to the
      // update-number screen first.
      backend.state.user("msmith").remove("primaryPhone");
    }
    Activity update = identityStart();
    assertEquals(IncodeUpdateMobileNumberActivity.class, update.getClass());
    readsInOrder(update.getWindow().getDecorView(), "Back", words(LaunchTalrovio.view(update, "tvIdVerificationTitle")),
        words(LaunchTalrovio.view(update, "tvIdVerificationDesc")), "Other ways to verify", "Continue", "Cancel");
    LaunchTalrovio.view(update, "btnContinue").performClick();
    Activity personal = LaunchTalrovio.follow(update, backend, false);
    assertEquals(PersonalInformationActivity.class, personal.getClass());
    text(personal, "et_primary_phone", "2155550177");
    LaunchTalrovio.view(personal, "tv_save").performClick();
    LaunchTalrovio.follow(personal, backend, false);
    // Saving on the personal information screen writes the new number to the backend.
    assertEquals("2155550177", Json.str(user("msmith"), "primaryPhone"));
    tap(ShadowDialog.getLatestDialog(), R.id.tv_ok);
    // OK on the saved dialog starts the main screen with "talrovio" as its from extra.
    Intent back = nextStarted();
    assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
    assertEquals("talrovio", back.getStringExtra("from"));
  }

  private String wrongCode() {
    // Picks 111111 only when the last code sent is 000000 and 000000 otherwise, so the result
    // never equals the code just sent.
    return "000000".equals(lastCodeSent()) ? "111111" : "000000";
  }

  @Test
  @Config(qualifiers = "w411dp-h891dp-xhdpi")
  public void fourthWrongCodeLocksTheIdCheck() throws Exception {
    Activity idv = idCheck();
    LaunchTalrovio.view(idv, "btnSendCode").performClick();
    Activity code = LaunchTalrovio.follow(idv, backend, false);
    // Each of the first three wrong codes keeps the code screen up.
    for (int i = 0; i < 3; i++) {
      text(code, "etVerificationCode", wrongCode());
      LaunchTalrovio.view(code, "btnContinue").performClick();
      assertEquals(SendVerificationCodeActivity.class, LaunchTalrovio.follow(code, backend, false).getClass());
    }
    text(code, "etVerificationCode", lastCodeSent()); // even the right code, once locked
    LaunchTalrovio.view(code, "btnContinue").performClick();
    Activity locked = LaunchTalrovio.follow(code, backend, false);
    // The fourth attempt is refused with 429, and the app shows the too-many-attempts screen.
    assertEquals(TooManyAttemptsActivity.class, locked.getClass());
    assertTrue(backend.log().contains("POST /api/verifyOTP -> 429"));
    // read and drawn top to bottom: back and title, the words (the CMS's rows), then Help us improve and the button
    readsInOrder(locked.getWindow().getDecorView(), "Back", "Too many attempts", "You've reached the limit of identity checks",
        "Try again in 24 hours.", "Or call us to verify your identity by phone.", "Help us improve", "Return to TalroVio");
    drawnTopToBottom(locked, "tvBack", "tvAttemptsTitle", "tvIdAttemptsTitleDesc", "tvValue", "tvQuestForm", "btnReturntoTalrovio");
  }

  @Test
  public void highRiskIdCheckAsksConsentThenHandsOverToTheScan() throws Exception {
    synchronized (backend.state) {
      // With a high risk level, a correct code leads to the consent path instead of straight to
      // success.
      backend.state.user("msmith").addProperty("idvRisk", "high");
    }
    Activity idv = idCheck();
    LaunchTalrovio.view(idv, "btnSendCode").performClick();
    Activity code = LaunchTalrovio.follow(idv, backend, false);
    text(code, "etVerificationCode", lastCodeSent());
    LaunchTalrovio.view(code, "btnContinue").performClick();
    Activity risk = LaunchTalrovio.follow(code, backend, false);
    assertEquals(KBASuccessHighRiskActivity.class, risk.getClass());
    readsInOrder(risk.getWindow().getDecorView(), "Back", "Almost done", "It takes about 3 minutes.", "How does this work",
        "Other ways to verify", "Continue");
    LaunchTalrovio.view(risk, "tvHowDoesThisWork").performClick();
    readsInOrder(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "How ID verification works", "Take a selfie.",
        "Help us improve", app.getString(R.string.close));
    tap(ShadowDialog.getLatestDialog(), R.id.ivClose);

    LaunchTalrovio.view(risk, "btnContinue").performClick();
    Activity consent = LaunchTalrovio.follow(risk, backend, false);
    assertEquals(RequestBiometricActivity.class, consent.getClass());
    readsInOrder(consent.getWindow().getDecorView(), "Back", words(LaunchTalrovio.view(consent, "checkConsent")),
        "I agree that my photo and ID are used to verify who I am.", "Continue", "Cancel");
    ((android.widget.CompoundButton) LaunchTalrovio.view(consent, "checkConsent")).setChecked(true);
    // With the consent box ticked, Continue tries to start the ID scan.
    LaunchTalrovio.view(consent, "btnContinue").performClick();
    // The SDK can't start here (its constants read string tables this build lacks: README), so the app shows its error,
    // and only that: no "Success" beside it.
    Activity error = LaunchTalrovio.follow(consent, backend, false);
    assertEquals(IncodeSdkErrorActivity.class, error.getClass());
    assertTrue(LaunchTalrovio.view(error, "tvIdVerificationTitle").isShown());
    assertFalse(LaunchTalrovio.view(error, "tvSucess").isShown());
    readsInOrder(error.getWindow().getDecorView(), "Back", "Something went wrong", "Please try the check again.", "Privacy notice",
        "Return to TalroVio", "Try again");
    LaunchTalrovio.view(error, "tvNoticeLink").performClick(); // "Privacy notice": the CMS's KBA notice
    Dialog notice = ShadowDialog.getLatestDialog();
    assertTrue(notice.isShowing());
    assertEquals("We will ask a few questions only you can answer.", ((TextView) notice.findViewById(R.id.tvDescription)).getText().toString());
    // Cancel closes the notice.
    tap(notice, R.id.btnCancel);
    assertFalse(notice.isShowing());
    assertFalse(Json.bool(user("msmith"), "kbaCompleted")); // not before the scan
  }

  @Test
  public void idCheckAfterTooManyFailedCodesShowsTheLockOut() throws Exception {
    synchronized (backend.state) {
      // With three failures already on the server, the ID check opens straight on the lock-out
      // screen.
      backend.state.user("msmith").addProperty("idvFailures", 3);
    }
    Activity idv = idCheck();
    // instanceof, rather than a class comparison, also accepts a subclass of the lock-out screen.
    assertTrue(idv instanceof TooManyAttemptsActivity);
  }

  // ---- 4. privacy ----

  @Test
  public void privacyAuthorisationIsGrantedAndTheTabReturns() throws Exception {
    Activity main = signedIn("msmith", "Spring2026!");
    LaunchTalrovio.view(main, "lly_mqquest").performClick();
    LaunchTalrovio.follow(main, backend, false);
    LaunchTalrovio.view(main, "lly_action_required").performClick();
    LaunchTalrovio.follow(main, backend, false);
    // The privacy entry on the action-required screen opens the authorisation, and btn_igree
    // grants it.
    LaunchTalrovio.view(main, "lly_privacy_auth").performClick();
    LaunchTalrovio.follow(main, backend, false);
    LaunchTalrovio.view(main, "btn_igree").performClick();
    LaunchTalrovio.follow(main, backend, false);

    // After the grant, the server flag is set, the summaries are fetched again and the results tab
    // is shown once more.
    assertTrue(Json.bool(user("msmith"), "hipaaAuth"));
    assertTrue(backend.log().contains("POST /api/getUserSummaries -> 200"));
    assertTrue(shownFragment(main) instanceof TalroVioFragmentActiveUser);
  }

  @Test
  public void privacyRevokedThenGrantedAgainFromTheSecuritySettings() throws Exception {
    Activity main = signedIn("jdoe", "Winter2026!");
    LaunchTalrovio.view(main, "iv_settings").performClick();
    Activity settings = LaunchTalrovio.follow(main, backend, false);
    LaunchTalrovio.view(settings, "lly_account_info").performClick();
    Activity account = LaunchTalrovio.follow(settings, backend, false);
    LaunchTalrovio.view(account, "lly_security").performClick();
    Activity security = LaunchTalrovio.follow(account, backend, false);
    android.widget.CompoundButton authorised = (android.widget.CompoundButton) LaunchTalrovio.view(security, "switch_auth");
    // The account starts out authorised.
    assertTrue(authorised.isChecked());

    authorised.performClick(); // off: asks first
    // Switching it off asks for confirmation first; lly_continue confirms, and the server flag is
    // then cleared.
    ShadowDialog.getLatestDialog().findViewById(R.id.lly_continue).performClick();
    LaunchTalrovio.follow(security, backend, false);
    assertFalse(Json.bool(user("jdoe"), "hipaaAuth"));
    assertEquals(app.getString(R.string.success_update), dialogMessage());

    authorised.performClick(); // on: the authorisation screen
    Activity privacy = LaunchTalrovio.follow(security, backend, false);
    assertEquals(PrivacyAuthorizationActivity.class, privacy.getClass());
    LaunchTalrovio.view(privacy, "btn_igree").performClick();
    LaunchTalrovio.follow(privacy, backend, false);
    assertTrue(Json.bool(user("jdoe"), "hipaaAuth"));
    // After agreeing, the authorisation screen finishes and hands back to the security settings.
    assertTrue(privacy.isFinishing());
  }

  // ---- 5. Ask AI ----

  private Activity askAi() throws Exception {
    synchronized (backend.state) { // a results request jdoe made at a practice
      backend.state.list("labRequests").add(Json.obj("prsId", "PRS1001", "username", "Jane Doe", "dateRequested", "2026-10-02",
          "dateOfService", "2026-09-28", "practiceName", "Riverside Family Practice", "phoneNumber", "(267) 555-0134",
          "status", "Requested", "lastupdatedate", "Request sent to the practice"));
    }
    Activity list = resultsScreen();
    LaunchTalrovio.view(list, "tv_more_results").performClick(); // in progress, request history and Ask AI
    Activity results = LaunchTalrovio.follow(list, backend, false);
    assertEquals(ResultsActivity.class, results.getClass());
    // Both lists are laid out, so their rows exist as views before the window is read.
    for (String l : new String[] {"recyclerViewCompleted", "recyclerViewResultsHistory"}) laidOut(results, l);
    // back, Ask AI, each list under its label (a result's name before its date), then the requests under Request results
    readsInOrder(results.getWindow().getDecorView(), app.getString(R.string.back), app.getString(R.string.ask_ai_about_my_results),
        "In progress", "Completed", "Hemoglobin A1c", "08/21/2026", "Results", "Can't find a result?", "Request results", "Jane Doe",
        "10/02/2026", "09/28/2026", "Riverside Family Practice", "(267) 555-0134", "Request sent to the practice");
    View inProgress = laidOut(results, "recyclerView").getChildAt(0); // AC7001, a thyroid panel in progress: its name, not the cancelled order's icon
    assertTrue(inProgress.findViewById(R.id.tvInprogressTestName).isShown());
    readsInOrder(inProgress, "Thyroid panel", "2026-12-10"); // its name, then its date
    assertFalse(inProgress.findViewById(R.id.ivCanceledInfo).isShown());
    LaunchTalrovio.view(results, "llyAskAi").performClick();
    Activity ask = LaunchTalrovio.follow(results, backend, false);
    assertEquals(AskAiActivity.class, ask.getClass());
    // The log line is matched by its start and its end, so whatever sits between the path and the
    // status is allowed.
    assertTrue(backend.log().stream().anyMatch(l -> l.startsWith("GET /api/loadCache") && l.endsWith("200")));
    // back, the words and prompts, the question field and its send icon, then the consent's words and its button
    readsInOrder(ask.getWindow().getDecorView(), app.getString(R.string.back), "Ask about your results", "What do my results mean?",
        "Ask", app.getString(R.string.send_question), "Answers are general information, not medical advice.", "Consent");
    // Consent is given before any question is asked; once tapped, both the button and its words
    // are hidden.
    LaunchTalrovio.view(ask, "btnConsent").performClick();
    assertFalse(LaunchTalrovio.view(ask, "btnConsent").isShown()); // the consent goes once given
    assertFalse(LaunchTalrovio.view(ask, "tvConsent").isShown());
    return ask;
  }

  private String ask(Activity ask, String question) throws Exception {
    text(ask, "etAsk", question);
    LaunchTalrovio.view(ask, "ivAsk").performClick();
    // settle runs the backend exchange. The 500 ms real-time sleep gives work off the main thread
    // a chance to finish, and the 30-second idle runs the main thread's delayed posts.
    LaunchTalrovio.settle(backend);
    Thread.sleep(500);
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    // The answer is read as every text under llyChatFinal, one per line.
    return texts(LaunchTalrovio.view(ask, "llyChatFinal"));
  }

  private static String texts(View v) {
    StringBuilder sb = new StringBuilder();
    // Takes text from any TextView, which includes buttons and edit fields, each followed by a
    // newline. Groups are walked depth-first in child order.
    if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
    return sb.toString();
  }

  /** An icon-only control shows an image and has words for a screen reader. */
  private static void showsIcon(View v) {
    assertNotNull(v);
    // isShown needs the view and every parent to be visible, so a hidden row hides the icon as
    // well.
    assertTrue(v.isShown());
    // The cast fails if the control is not an ImageView.
    assertNotNull(((ImageView) v).getDrawable());
    assertTrue(v.getContentDescription() != null && v.getContentDescription().length() > 0);
  }

  /** The view under v whose content description is these words. */
  private static View described(View v, String words) {
    // Searches depth-first from v and returns the first view whose description equals the words,
    // or null if none does. String.valueOf lets a null description be compared without an
    // exception.
    if (words.contentEquals(String.valueOf(v.getContentDescription()))) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View f = described(((ViewGroup) v).getChildAt(i), words);
        if (f != null) return f;
      }
    }
    return null;
  }

  @Test
  public void askAiStreamsAnAnswerFromTheResultsThenTakesFeedback() throws Exception {
    Activity ask = askAi();
    showsIcon(LaunchTalrovio.view(ask, "ivAsk")); // before anything is typed
    String chat = ask(ask, "Which of my results are out of range?");
    // The answer quotes the out-of-range result with its value and range, and leaves out the
    // in-range HDL.
    assertTrue(chat, chat.contains("Your Cholesterol, Total on 2026-11-03 was 212 mg/dL, high against the reference range <200."));
    assertFalse(chat.contains("HDL"));
    // the answer's icons, found by the words a screen reader gives them
    View answer = LaunchTalrovio.view(ask, "llyChatFinal");
    View copy = described(answer, app.getString(R.string.copy_answer));
    View like = described(answer, app.getString(R.string.like_answer));
    View dislike = described(answer, app.getString(R.string.dislike_answer));
    for (View icon : new View[] {copy, like, dislike}) showsIcon(icon);
    for (int dot : new int[] {R.id.dot1, R.id.dot2, R.id.dot3}) { // the loading dots: drawn, and gone with the answer
      assertNotNull(((ImageView) answer.findViewById(dot)).getDrawable());
      assertFalse(answer.findViewById(dot).isShown());
    }
    // Liking keeps the like icon and hides the dislike icon.
    like.performClick();
    showsIcon(like);
    assertFalse(dislike.isShown());
    LaunchTalrovio.settle(backend); // the like is saved: its thanks show for 3 s, then go
    assertTrue(LaunchTalrovio.view(ask, "tvMessage").isShown());
    assertEquals("Thank you for your feedback.", ((TextView) LaunchTalrovio.view(ask, "tvMessage")).getText().toString());
    // Once 3 seconds have passed on the clock, the thanks are gone.
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    assertFalse(LaunchTalrovio.view(ask, "tvMessage").isShown());

    LaunchTalrovio.view(ask, "icAskClose").performClick();
    Activity feedback = LaunchTalrovio.follow(ask, backend, false);
    assertEquals(AIChatFeedbackScreenActivity.class, feedback.getClass());
    // Submitting with no rating shows the rating-required words and stays on the screen.
    LaunchTalrovio.view(feedback, "btnSubmit").performClick();
    assertEquals(app.getString(R.string.ai_feedback_rating_required), ((TextView) LaunchTalrovio.view(feedback, "tvMessage")).getText().toString());
    readsInOrder(feedback.getWindow().getDecorView(), app.getString(R.string.back), app.getString(R.string.close),
        "How can we improve?", "Comment", app.getString(R.string.ai_feedback_rating_required), "Submit");
    ((RatingBar) LaunchTalrovio.view(feedback, "ratingBar")).setRating(4);
    // With 4 stars the feedback is sent and the end panel shows.
    LaunchTalrovio.view(feedback, "btnSubmit").performClick();
    LaunchTalrovio.follow(feedback, backend, false);
    assertEquals(View.VISIBLE, LaunchTalrovio.view(feedback, "llyEnd").getVisibility());
    synchronized (backend.state) {
      boolean rated = false;
      // Scans each metrics entry as JSON text for the rating key and the quoted value "4", so the
      // rating must be stored as a string.
      for (JsonElement e : backend.state.list("metrics")) rated |= e.toString().contains("\"Feedback_rating\"") && e.toString().contains("\"4\"");
      assertTrue(rated);
    }
  }

  @Test
  public void askAiTermsOpenFromLegal() throws Exception {
    Activity main = signedIn("jdoe", "Winter2026!");
    LaunchTalrovio.view(main, "iv_settings").performClick();
    Activity settings = LaunchTalrovio.follow(main, backend, false);
    LaunchTalrovio.view(settings, "lly_legal").performClick();
    Activity legal = LaunchTalrovio.follow(settings, backend, false);
    LaunchTalrovio.view(legal, "lly_ai_chat_terms_conditions").performClick();
    Activity terms = LaunchTalrovio.follow(legal, backend, false);
    assertEquals(AIChatTermsAndConditionsActivity.class, terms.getClass());
    // The terms screen is reached from Settings, then Legal, then the Ask AI terms row.
    assertEquals("Ask AI terms of use", ((TextView) LaunchTalrovio.view(terms, "tvHeading")).getText().toString());
    assertTrue(((TextView) LaunchTalrovio.view(terms, "tvAiTerms")).getText().toString().contains("It is not medical advice."));
    readsInOrder(terms.getWindow().getDecorView(), "Back", "Ask AI terms of use", words(LaunchTalrovio.view(terms, "tvAiTerms"))); // back and heading, then the terms
  }

  /** Opens Ask AI with the server's abort list set to abortStrings. */
  private Activity askAiWithAbortWords(String abortStrings) throws Exception {
    synchronized (backend.state) {
      // The list is a comma-separated string in mobileProperties and is set before askAi, so the
      // chat screen opens with it in place.
      backend.state.section("mobileProperties").addProperty("abort_strings", abortStrings);
    }
    return askAi();
  }

  @Test
  public void anAnswerWithAnAbortWordIsWithheld() throws Exception {
    // cholesterol is on the list and in the answer, so the answer is withheld and the question
    // field is disabled.
    Activity ask = askAiWithAbortWords("stop,cholesterol");
    String chat = ask(ask, "How is my cholesterol?");
    assertTrue(chat, chat.contains("The answer was stopped."));
    assertFalse(chat.contains("212 mg/dL"));
    assertFalse(LaunchTalrovio.view(ask, "etAsk").isEnabled());
  }

  @Test
  public void anAbortListEndingInACommaStillShowsTheAnswer() throws Exception {
    // None of stop, cancel or quit occurs in the answer, and the trailing comma must not change
    // that: the answer shows and the field stays enabled.
    Activity ask = askAiWithAbortWords("stop,cancel,quit,");
    String chat = ask(ask, "Which of my results are out of range?");
    assertTrue(chat, chat.contains("212 mg/dL"));
    assertFalse(chat.contains("The answer was stopped."));
    assertTrue(LaunchTalrovio.view(ask, "etAsk").isEnabled());
  }

  @Test
  public void aFailedStreamShowsTheTimeoutMessage() throws Exception {
    Activity ask = askAi();
    String chat = ask(ask, "   "); // sent trimmed: an empty question, which the server refuses
    assertTrue(chat, chat.contains("This is taking longer than expected. Please try again."));
  }

  // ---- 6. push ----

  private static RemoteMessage push(String title, String body) {
    // Builds a message that has a notification part with a title and body, from the bundle keys
    // RemoteMessage reads.
    Bundle b = new Bundle();
    b.putString("gcm.n.e", "1");
    b.putString("gcm.n.title", title);
    b.putString("gcm.n.body", body);
    b.putString("google.message_id", "0:1");
    return new RemoteMessage(b);
  }

  private void appInForeground(boolean foreground) {
    ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
    // The entry has pid 1 and a package list holding only the app; its importance is the only part
    // that changes between calls.
    ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, new String[] {app.getPackageName()});
    p.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
    // setProcesses makes getRunningAppProcesses return only this entry, and this is the one
    // setting that differs between the foreground and background push tests.
    Shadows.shadowOf(am).setProcesses(Collections.singletonList(p));
  }

  @Test
  public void pushInTheForegroundOpensTheMainScreenWithTheMessage() throws Exception {
    Activity main = signedIn("jdoe", "Winter2026!");
    appInForeground(true);
    // Robolectric creates the service, and the test calls onMessageReceived directly, with no
    // Firebase delivery involved.
    MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    service.onMessageReceived(push("New results", "Your Lipid Panel results are ready."));

    // peek leaves the intent queued, so follow can still take it and bring up the main screen.
    Intent opened = Shadows.shadowOf(app).peekNextStartedActivity();
    assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals("push_notifications", opened.getStringExtra("from"));
    Activity shown = LaunchTalrovio.follow(main, backend, false);
    assertEquals(MainActivity.class, shown.getClass());
    // The dialog shows the title and body separated by one blank line.
    assertEquals("New results\n\nYour Lipid Panel results are ready.", dialogMessage());
  }

  @Test
  public void registeredDeviceShowsAHubPushOnTheMainScreen() throws Exception {
    Activity main = signedIn("jdoe", "Winter2026!");
    // Signing in starts the registration service. Robolectric records the start without running
    // the service, so the test runs it below with the same intent.
    Intent registration = Shadows.shadowOf(app).getNextStartedService();
    assertEquals(RegistrationIntentService.class.getName(), registration.getComponent().getClassName());
    // firebaseWithIssuedToken comes from TalrovioJobs; its argument is the token the asserts below
    // expect to find in preferences.
    firebaseWithIssuedToken("fcm-token-jdoe");
    try {
      // The listener is cleared first, so the loop below can tell when registration has set one.
      com.microsoft.windowsazure.messaging.notificationhubs.NotificationHub.setListener(null);
      Robolectric.buildService(RegistrationIntentService.class, registration).create().startCommand(0, 1);
      // Polls at most 100 times, 100 ms apart (about 10 seconds), idling the main looper each
      // time, and stops as soon as a listener is set.
      for (int i = 0; i < 100 && com.microsoft.windowsazure.messaging.notificationhubs.NotificationHub.getListener() == null; i++) {
        Thread.sleep(100);
        idle();
      }
      // Registration saves the token under FCM and a value under ANHKEY.
      assertEquals("fcm-token-jdoe", SharedPrefutil.Companion.getPreferences(app, "FCM"));
      assertNotNull(SharedPrefutil.Companion.getPreferences(app, "ANHKEY"));

      appInForeground(true);
      // deliver hands a hub message to the listener and returns true when the message is taken;
      // with the app in front, it shows on the main screen.
      assertTrue(com.microsoft.windowsazure.messaging.notificationhubs.NotificationHub.deliver(app,
          new com.microsoft.windowsazure.messaging.notificationhubs.NotificationMessage("Appointment", "Your visit is tomorrow at 9:00.", null)));
      Activity shown = LaunchTalrovio.follow(main, backend, false);
      assertEquals(MainActivity.class, shown.getClass());
      assertEquals("Appointment\n\nYour visit is tomorrow at 9:00.", dialogMessage());
    } finally {
      // Placed in finally, so a failed assert still clears Firebase's instances and the next test
      // can initialise it again.
      FirebaseApp.clearInstancesForTest();
    }
  }

  @Test
  public void pushInTheBackgroundPostsANotification() throws Exception {
    appInForeground(false);
    // The same direct call as in the foreground test, now with the process marked as cached.
    MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    service.onMessageReceived(push("New message", "You have a message from your doctor."));
    service.onMessageReceived(new RemoteMessage(new Bundle())); // data only: nothing to show

    NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    // There is exactly one notification, because the data-only message posted none.
    assertEquals(1, Shadows.shadowOf(nm).getAllNotifications().size());
    android.app.Notification n = Shadows.shadowOf(nm).getAllNotifications().get(0);
    assertEquals("New message", n.extras.getString(android.app.Notification.EXTRA_TITLE));
    // The notification's tap intent opens the main screen.
    assertEquals(MainActivity.class.getName(), Shadows.shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    // In the background, no screen is started directly.
    assertTrue(Shadows.shadowOf(app).peekNextStartedActivity() == null);
  }
}
