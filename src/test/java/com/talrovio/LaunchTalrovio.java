/*
 * Launches the app's MAIN/LAUNCHER activity under Robolectric against a local backend, follows
 * every activity it starts, and prints the view tree of the screen where it stops. The backend's
 * URLs are stored in the app's preferences before launch, so the first requests already reach it.
 * follow loops: settle idles the main looper until the backend's request log stops growing, the
 * looper clock moves three seconds ahead, and the next started activity is built. Optional system
 * properties add an Explore press and a sign-in.
 */
package com.talrovio;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.talrovio.backend.TalrovioBackend;
import com.talrovio.util.Constants;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import pay.insurance.com.insurancepay.util.SharedPrefutil;

/**
 * Starts the Talrovio app the way its host does and prints the screen that shows. The backend stand-in
 * runs on 127.0.0.1; the app is pointed at it through its own settings (BASE_URL, CONTENT_URL).
 * Run: mvn -q test -Dtest=LaunchTalrovio -Dsurefire.failIfNoSpecifiedTests=false [-Dlaunch.explore=true]
 * [-Dlaunch.signin=user:password] (press "Sign in" on the first-run screen and sign in)
 */
@RunWith(TalrovioTestRunner.class)
public class LaunchTalrovio {
  @Test
  public void launch() throws Exception {
    try (TalrovioBackend backend = TalrovioBackend.start()) {
      Application app = RuntimeEnvironment.getApplication();
      // These writes must precede launch, or the first activity would read the URLs already in the
      // app's settings.
      SharedPrefutil.Companion.savePreferences(app, Constants.Companion.getBASE_URL(), backend.baseUrl());
      SharedPrefutil.Companion.savePreferences(app, Constants.Companion.getCONTENT_URL(), backend.contentUrl());
      System.out.println("BACKEND " + backend.baseUrl());

      Activity shown = follow(launch(app), backend, true);
      if (Boolean.getBoolean("launch.explore")) {
        System.out.println("PRESS Explore");
        view(shown, "btn_explore").performClick();
        // The screen follow reaches is not kept, so the sign-in below still looks up views on the
        // screen from the first launch.
        follow(shown, backend, true);
        System.out.println("START again");
        follow(launch(app), backend, true);
      }
      String signIn = System.getProperty("launch.signin", "");
      // The default empty string has no colon, so sign-in is skipped. The split is at the first
      // colon, so "ann:pa:ss" gives user "ann" and password "pa:ss".
      if (signIn.contains(":")) {
        System.out.println("PRESS Sign in");
        view(shown, "tv_signIn").performClick();
        shown = follow(shown, backend, true);
        System.out.println("ENTER " + signIn.substring(0, signIn.indexOf(':')) + " / (password), PRESS Sign in");
        ((TextView) view(shown, "et_username")).setText(signIn.substring(0, signIn.indexOf(':')));
        ((TextView) view(shown, "et_password")).setText(signIn.substring(signIn.indexOf(':') + 1));
        view(shown, "btn_sign_in").performClick();
        follow(shown, backend, true);
      }
      for (String line : backend.log()) System.out.println("SERVED " + line);
    }
  }

  static View view(Activity a, String idName) {
    // The id is looked up by name in the app's package; a name not found gives identifier 0.
    return a.findViewById(a.getResources().getIdentifier(idName, "id", a.getPackageName()));
  }

  /** The launcher activity from the manifest's MAIN/LAUNCHER, created and shown. */
  static Activity launch(Application app) throws Exception {
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
    // Only the first match is used; an empty list throws IndexOutOfBoundsException.
    String cls = found.get(0).activityInfo.name;
    System.out.println("LAUNCH " + cls);
    @SuppressWarnings("unchecked")
    Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(cls);
    // setup() drives the activity through create, start and resume and makes it visible.
    return Robolectric.buildActivity(type, main.setClassName(app, cls)).setup().get();
  }

  /** Lets the calls finish and the screen's timers run, then follows each activity it starts; prints the last. */
  static Activity follow(Activity current, TalrovioBackend backend, boolean print) throws Exception {
    while (true) {
      settle(backend);
      // Moving the clock three seconds runs delayed tasks such as screen timers; settling again
      // lets requests those tasks send finish.
      Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
      settle(backend);
      // getNextStartedActivity removes the intent it returns, so each start is followed once; an
      // intent without a component ends the loop like no intent.
      Intent next = Shadows.shadowOf(current.getApplication()).getNextStartedActivity();
      if (next == null || next.getComponent() == null) {
        if (print) System.out.println("SCREEN " + current.getClass().getName());
        if (print) dump(current.getWindow().getDecorView(), 1);
        return current;
      }
      if (print) System.out.println("STARTED " + next.getComponent().getClassName() + " " + (next.getExtras() == null ? "" : next.getExtras()));
      @SuppressWarnings("unchecked")
      Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
      current = Robolectric.buildActivity(type, next).setup().get();
    }
  }

  /** Idles the main looper until the stand-in has seen no new request for half a second. */
  static void settle(TalrovioBackend backend) throws InterruptedException {
    // Starting at -1 makes the first poll count as a change. If the log holds 4 entries and stays
    // at 4, the loop ends about 500 ms after the last change, polling every 25 ms.
    int seen = -1;
    long quietSince = System.currentTimeMillis();
    while (System.currentTimeMillis() - quietSince < 500) {
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      int n = backend.log().size();
      if (n != seen) { seen = n; quietSince = System.currentTimeMillis(); }
      Thread.sleep(25);
    }
    // Runs anything posted during the last sleep.
    Shadows.shadowOf(Looper.getMainLooper()).idle();
  }

  static void dump(View v, int depth) {
    StringBuilder sb = new StringBuilder();
    // Two spaces per level; the decor view is printed at depth 1.
    for (int i = 0; i < depth; i++) sb.append("  ");
    sb.append(v.getClass().getSimpleName());
    if (v.getId() != View.NO_ID) {
      // Ids without a resource entry name throw; such views are printed without a name.
      try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (Exception ignored) { }
    }
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(" \"").append(((TextView) v).getText()).append('"');
    if (v.getVisibility() != View.VISIBLE) sb.append(v.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
    System.out.println(sb);
    // Children of gone or invisible groups are not printed.
    if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
    }
  }
}
