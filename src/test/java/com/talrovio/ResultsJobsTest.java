package com.talrovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.talrovio.application.BaseActivity;
import com.talrovio.backend.Json;
import com.talrovio.view.ui.quest.ResultsNewActivity;
import com.talrovio.view.ui.quest.TalroVioFragmentActiveUser;
import com.talrovio.web.WebViewActiivty;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The signed-in results tab, a message, and the identity check by questions, from the app's start. */
@RunWith(TalrovioTestRunner.class)
public class ResultsJobsTest extends TalrovioJobs {

  /** jdoe signed in, on the results tab (TalroVioFragmentActiveUser). */
  private Activity resultsTab() throws Exception {
    Activity main = signIn(signInScreen(), "jdoe", "Winter2026!");
    LaunchTalrovio.view(main, "lly_mqquest").performClick();
    return LaunchTalrovio.follow(main, backend, false);
  }

  private static RecyclerView laidOut(Activity a, String id) {
    RecyclerView list = (RecyclerView) LaunchTalrovio.view(a, id);
    list.measure(0, 0);
    list.layout(0, 0, 1000, 3000);
    return list;
  }

  @Test
  @Config(qualifiers = "w411dp-h891dp-xhdpi")
  public void resultsTabOpensTheListOfResults() throws Exception {
    Activity tab = resultsTab();
    LaunchTalrovio.view(tab, "lly_results").performClick();
    Activity results = LaunchTalrovio.follow(tab, backend, false);

    assertEquals(ResultsNewActivity.class, results.getClass());
    // back, the tabs, then the list they choose between (a card's name, its words, then More), its actions, the tab bar
    readsInOrder(results.getWindow().getDecorView(), "Back", "Pending (1)", "Available (2)", "Lipid Panel, Standard",
        "1 result out of range", "More", "Hemoglobin A1c", "Request results", "In progress, request history and Ask AI",
        "Home", "Locations", "TalroVio", "Purchase");
    ViewGroup bar = (ViewGroup) LaunchTalrovio.view(results, "lly_home").getParent(), screen = (ViewGroup) bar.getParent();
    assertEquals(screen.getHeight() - screen.getPaddingBottom(), bar.getBottom()); // at the foot, as on Home
    assertEquals(2, laidOut(results, "recyclerView").getAdapter().getItemCount()); // jdoe's L9001, L9002
    assertTrue(backend.log().contains("POST /api/getLabSummaries -> 200"));
  }

  @Test
  public void leavingTheTabBeforeTheTimelineComesHidesTheLoader() throws Exception {
    BaseActivity main = (BaseActivity) signIn(signInScreen(), "jdoe", "Winter2026!");
    synchronized (backend.state) { // the backend answers once the lock is let go: after the user has gone Home
      LaunchTalrovio.view(main, "lly_mqquest").performClick();
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      assertTrue(main.getDialog_loader().isShowing()); // asking for the timeline
      LaunchTalrovio.view(main, "lly_home").performClick();
      Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
    LaunchTalrovio.follow(main, backend, false);
    assertTrue(backend.log().contains("POST /api/getTimeline -> 200"));
    assertFalse("the loader still shows after the answer", main.getDialog_loader().isShowing());
  }

  /** Opens the message in the given row of the messages list and returns the page the web view shows. */
  private String openMessage(Activity main, int row) throws Exception {
    laidOut(main, "recyclerView").getChildAt(row).performClick();
    Activity web = LaunchTalrovio.follow(main, backend, false);
    assertEquals(WebViewActiivty.class, web.getClass());
    return Shadows.shadowOf((WebView) LaunchTalrovio.view(web, "webview")).getLastLoadDataWithBaseURL().data;
  }

  @Test
  public void eachMessageOpensWithItsOwnText() throws Exception {
    Activity main = resultsTab();
    LaunchTalrovio.view(main, "lly_messages").performClick();
    LaunchTalrovio.follow(main, backend, false);
    assertFalse(LaunchTalrovio.view(main, "iv_error").isShown()); // messages listed: no error panel
    readsInOrder(laidOut(main, "recyclerView").getChildAt(0), "care@centercityfp.direct.example", "About your lipid panel", "Nov 5, 2026"); // a row: who sent it, its subject, then its date

    String first = openMessage(main, 0), second = openMessage(main, 1);
    assertTrue(first, first.contains("Your cholesterol is slightly high.")); // M3001
    assertTrue(second, second.contains("Your A1c is in the normal range.") && !second.contains("cholesterol")); // M3002
    assertTrue(backend.log().contains("GET /api/getMessageDetail/M3002 -> 200"));
  }

  /** Enters the SSN's last four digits and picks the given answer of each question. */
  private void answerKba(Activity main, int... picks) throws Exception {
    text(main, "et_ssn", "6789");
    LaunchTalrovio.view(main, "btn_next").performClick();
    LaunchTalrovio.follow(main, backend, false);
    ViewGroup questions = (ViewGroup) LaunchTalrovio.view(main, "lly_bottom");
    assertEquals(picks.length, questions.getChildCount());
    for (int i = 0; i < picks.length; i++) {
      RadioGroup answers = questions.getChildAt(i).findViewById(i + 1);
      ((RadioButton) answers.getChildAt(picks[i])).setChecked(true);
    }
    LaunchTalrovio.view(main, "btn_next").performClick();
    LaunchTalrovio.follow(main, backend, false);
  }

  @Test
  public void kbaWrongAnswersFailThenRightAnswersPass() throws Exception {
    Activity main = signInWithMfa(); // msmith: identity not checked yet
    LaunchTalrovio.view(main, "lly_mqquest").performClick();
    LaunchTalrovio.follow(main, backend, false);
    LaunchTalrovio.view(main, "lly_action_required").performClick();
    LaunchTalrovio.follow(main, backend, false);
    LaunchTalrovio.view(main, "lly_identity_verification").performClick();
    LaunchTalrovio.follow(main, backend, false);

    answerKba(main, 0, 1, 1); // failed: the first answer of question 1 is taken (and sent) like any other
    assertEquals(app.getString(R.string.identity_failed), dialogMessage());
    Dialog failed = ShadowDialog.getLatestDialog();
    failed.findViewById(R.id.tv_try_again).performClick();
    LaunchTalrovio.follow(main, backend, false);

    answerKba(main, 2, 0, 3); // passed: the action-required screen sees it done, says so and moves on to the tab
    assertEquals(app.getString(R.string.success_update), ShadowToast.getTextOfLatestToast());
    assertTrue(((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof TalroVioFragmentActiveUser);
    synchronized (backend.state) {
      assertTrue(Json.bool(backend.state.user("msmith"), "kbaCompleted"));
    }
  }
}
