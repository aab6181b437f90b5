package com.talrovio;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.JsonElement;
import com.talrovio.backend.TalrovioBackend;
import com.talrovio.util.Constants;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import pay.insurance.com.insurancepay.util.SharedPrefutil;

/** What the job tests share: the backend stand-in, the app pointed at it, and the way to its sign-in screen. */
abstract class TalrovioJobs {
  TalrovioBackend backend;
  Application app;

  @Before
  public void pointAppAtBackend() throws Exception {
    backend = TalrovioBackend.start();
    app = RuntimeEnvironment.getApplication();
    saveUrls();
  }

  @After
  public void stopBackend() throws Exception {
    backend.close();
  }

  /** BASE_URL and CONTENT_URL point at the stand-in (again, after the app wipes its preferences). */
  void saveUrls() {
    SharedPrefutil.Companion.savePreferences(app, Constants.Companion.getBASE_URL(), backend.baseUrl());
    SharedPrefutil.Companion.savePreferences(app, Constants.Companion.getCONTENT_URL(), backend.contentUrl());
  }

  /** Row {@code from} of the day list (row 0 is today), or the first after it on a weekday, when the seeded sites the tests book at are open all day. */
  static int weekday(int from) {
    while (LocalDate.now().plusDays(from).getDayOfWeek().getValue() > 5) from++;
    return from;
  }

  /** First start, then "Sign in" on the first-run screen: the sign-in screen. */
  Activity signInScreen() throws Exception {
    Activity intro = LaunchTalrovio.follow(LaunchTalrovio.launch(app), backend, false);
    LaunchTalrovio.view(intro, "tv_signIn").performClick();
    return LaunchTalrovio.follow(intro, backend, false);
  }

  /** Enters the user name and password, presses "Sign in" and returns the screen that follows. */
  Activity signIn(Activity signIn, String user, String password) throws Exception {
    text(signIn, "et_username", user);
    text(signIn, "et_password", password);
    LaunchTalrovio.view(signIn, "btn_sign_in").performClick();
    return LaunchTalrovio.follow(signIn, backend, false);
  }

  /** Signs msmith in and enters the code the stand-in sent. */
  Activity signInWithMfa() throws Exception {
    Activity mfa = signIn(signInScreen(), "msmith", "Spring2026!");
    text(mfa, "etVerificationCode", lastCodeSent());
    LaunchTalrovio.view(mfa, "btnSignIn").performClick();
    return LaunchTalrovio.follow(mfa, backend, false);
  }

  void text(Activity a, String id, String value) {
    ((TextView) LaunchTalrovio.view(a, id)).setText(value);
  }

  String lastCodeSent() {
    String code = null;
    synchronized (backend.state) {
      for (JsonElement e : backend.state.list("outbox")) code = e.getAsJsonObject().get("code").getAsString();
    }
    return code;
  }

  /** The words a row shows: its own text or its text views', space-separated. */
  static String words(View v) {
    if (v instanceof TextView) return ((TextView) v).getText().toString();
    StringBuilder sb = new StringBuilder();
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        String w = words(((ViewGroup) v).getChildAt(i));
        if (!w.isEmpty()) sb.append(sb.length() == 0 ? "" : " ").append(w);
      }
    }
    return sb.toString();
  }

  /**
   * The shown views under root read these words in this order, as a screen reader goes through them: each view's
   * description, else its text, else its hint (other words may come between).
   */
  static void readsInOrder(View root, String... expected) {
    List<String> read = new ArrayList<>();
    reading(root, read);
    int at = -1;
    for (String w : expected) {
      int i = at + 1;
      while (i < read.size() && !read.get(i).equals(w)) i++;
      assertTrue("\"" + w + "\" after " + (at < 0 ? "the start" : "\"" + read.get(at) + "\"") + " in " + read, i < read.size());
      at = i;
    }
  }

  private static void reading(View v, List<String> read) {
    if (!v.isShown()) return;
    CharSequence w = v.getContentDescription();
    if ((w == null || w.length() == 0) && v instanceof TextView) {
      TextView t = (TextView) v;
      w = t.getText().length() > 0 ? t.getText() : t.getHint();
    }
    if (w != null && w.length() > 0) read.add(w.toString());
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) reading(((ViewGroup) v).getChildAt(i), read);
  }

  /** These views are drawn each below the one before (as laid out on the test's screen). */
  static void drawnTopToBottom(Activity a, String... ids) {
    int above = Integer.MIN_VALUE;
    for (String id : ids) {
      int[] at = new int[2];
      LaunchTalrovio.view(a, id).getLocationInWindow(at);
      assertTrue(id + " at " + at[1] + ", below " + above, at[1] > above);
      above = at[1];
    }
  }

  /** The words shown just before a value that name it (android:labelFor), or null. */
  static String nameBeside(View value) {
    ViewGroup row = (ViewGroup) value.getParent();
    View name = row.getChildAt(row.indexOfChild(value) - 1);
    return name instanceof TextView && name.getLabelFor() == value.getId() && name.isShown() ? ((TextView) name).getText().toString() : null;
  }

  /** The colour a view draws at (x, y) of its own area. */
  static int drawnAt(View v, int x, int y) {
    android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(v.getWidth(), v.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
    v.draw(new android.graphics.Canvas(drawn));
    return drawn.getPixel(x, y);
  }

  /** The message of the dialog showing now, or null. */
  static String dialogMessage() {
    Dialog d = ShadowDialog.getLatestDialog();
    if (d == null || !d.isShowing()) return null;
    TextView message = d.findViewById(R.id.tv_message);
    return message == null ? null : message.getText().toString();
  }

  /**
   * The Firebase project this device belongs to (on a device, from the app's Firebase config) and the push token the
   * FCM host issued it earlier, kept where the served firebase-iid keeps it: that host can't be had.
   * Callers end with {@code FirebaseApp.clearInstancesForTest()}.
   */
  void firebaseWithIssuedToken(String token) {
    com.google.firebase.FirebaseApp.initializeApp(app, new com.google.firebase.FirebaseOptions.Builder()
        .setApplicationId("1:100000000001:android:0a0b0c0d0e0f1011").setGcmSenderId("100000000001")
        .setProjectId("talrovio-local").setApiKey("AIzaLocalKeyForTheTestDeviceOnly0000000").build());
    app.getSharedPreferences("com.google.android.gms.appid", android.content.Context.MODE_PRIVATE).edit()
        .putString("|T|100000000001|*", com.talrovio.backend.Json.obj("token", token, "appVersion", "1",
            "timestamp", System.currentTimeMillis()).toString()).commit();
  }
}
