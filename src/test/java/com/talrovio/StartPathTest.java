package com.talrovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.talrovio.backend.TalrovioBackend;
import com.talrovio.util.Constants;
import com.talrovio.util.Utility;
import com.talrovio.view.ui.home.HomeFragment;
import com.talrovio.view.ui.register.IntroductionScreenActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import pay.insurance.com.insurancepay.util.ReviewSharedPrefutil;
import pay.insurance.com.insurancepay.util.SharedPrefutil;

/** The start: Splash's handshake with the backend, the first-run intro, Explore (the guest's TalroVio cards), and a second start. */
@RunWith(TalrovioTestRunner.class)
public class StartPathTest {
  private TalrovioBackend backend;
  private Application app;

  @Before
  public void pointAppAtBackend() throws Exception {
    backend = TalrovioBackend.start();
    app = RuntimeEnvironment.getApplication();
    SharedPrefutil.Companion.savePreferences(app, Constants.Companion.getBASE_URL(), backend.baseUrl());
    SharedPrefutil.Companion.savePreferences(app, Constants.Companion.getCONTENT_URL(), backend.contentUrl());
  }

  @After
  public void stopBackend() throws Exception {
    backend.close();
  }

  /** The CSRF pair the app keeps is one the backend issued. */
  private boolean storedCsrfPairIsValid() {
    String cookie = ReviewSharedPrefutil.Companion.getPreferences(app, Constants.Companion.getCSRF_TOKEN());
    String header = ReviewSharedPrefutil.Companion.getPreferences(app, Constants.Companion.getXCSRF_TOKEN());
    synchronized (backend.state) {
      return backend.state.csrfValid(cookie, header);
    }
  }

  @Test
  public void firstStartShowsIntroAndExploreOpensMain() throws Exception {
    Activity intro = LaunchTalrovio.follow(LaunchTalrovio.launch(app), backend, false);

    assertEquals(IntroductionScreenActivity.class, intro.getClass());
    assertTrue(storedCsrfPairIsValid());
    assertEquals("30", SharedPrefutil.Companion.getPreferences(app, Constants.Companion.getMFA_HOLD_TIME()));
    assertEquals(intro.getString(R.string.before_you_begin), ((TextView) intro.findViewById(R.id.tv_heading)).getText().toString());

    intro.findViewById(R.id.btn_explore).performClick();
    Activity main = LaunchTalrovio.follow(intro, backend, false);
    assertEquals(MainActivity.class, main.getClass());
    assertEquals(intro.getString(R.string.home), ((TextView) main.findViewById(R.id.tv_home)).getText().toString());
    assertTrue(((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
    View date = main.findViewById(R.id.tv_date), settings = main.findViewById(R.id.iv_settings); // the header reads date, greeting, Settings
    TalrovioJobs.readsInOrder((View) date.getParent(), ((TextView) date).getText().toString(), main.getString(R.string.welcoome), main.getString(R.string.settings));
    int[] d = new int[2], s = new int[2];
    date.getLocationInWindow(d);
    settings.getLocationInWindow(s);
    assertTrue("date at " + d[0] + "+" + date.getWidth() + ", Settings at " + s[0], date.getWidth() > 0 && s[0] >= d[0] + date.getWidth()); // Settings drawn right of the date
    main.findViewById(R.id.lly_mqquest).performClick(); // the guest's TalroVio tab: a card reads its heading, its words, then its dots
    LaunchTalrovio.follow(main, backend, false);
    RecyclerView cards = main.findViewById(R.id.recyclerView);
    cards.measure(0, 0);
    cards.layout(0, 0, 1000, 3000);
    TalrovioJobs.readsInOrder(cards.getChildAt(0), main.getString(R.string.get_your_results), main.getString(R.string.talrovio_put_your_results),
        "Circle one", "Circle two", "Circle three");

    Activity again = LaunchTalrovio.follow(LaunchTalrovio.launch(app), backend, false);
    assertEquals(MainActivity.class, again.getClass());
  }

  /** On a phone of 360 by 740 dp, by touch from the start: the intro, each tab, Settings, sign-in and the signed-in Home. */
  @Test
  @Config(qualifiers = "w360dp-h740dp-xhdpi")
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void eachScreenFromTheStartIsUsableByTouchOnAPhone() throws Exception {
    Activity intro = LaunchTalrovio.follow(LaunchTalrovio.launch(app), backend, false);
    PhoneTouch.usable(intro);
    PhoneTouch.touch(intro, intro.findViewById(R.id.btn_explore));
    Activity main = LaunchTalrovio.follow(intro, backend, false);
    for (int tab : new int[] {R.id.lly_locations, R.id.lly_mqquest, R.id.lly_purchase, R.id.lly_home}) {
      PhoneTouch.usable(main);
      PhoneTouch.touch(main, main.findViewById(tab));
      LaunchTalrovio.follow(main, backend, false);
    }
    PhoneTouch.usable(main);
    PhoneTouch.touch(main, main.findViewById(R.id.iv_settings));
    Activity settings = LaunchTalrovio.follow(main, backend, false);
    PhoneTouch.usable(settings);
    PhoneTouch.touch(settings, settings.findViewById(R.id.btn_sign_in));
    Activity signIn = LaunchTalrovio.follow(settings, backend, false);
    PhoneTouch.usable(signIn);
    ((TextView) signIn.findViewById(R.id.et_username)).setText("jdoe");
    ((TextView) signIn.findViewById(R.id.et_password)).setText("Winter2026!");
    PhoneTouch.touch(signIn, signIn.findViewById(R.id.btn_sign_in));
    Activity home = LaunchTalrovio.follow(signIn, backend, false);
    assertEquals(MainActivity.class, home.getClass());
    PhoneTouch.usable(home);
  }

  @Test
  public void refusedPropertiesFallBackToReasonsForTheCsrfPair() throws Exception {
    synchronized (backend.state) {
      backend.state.section("mobileProperties").getAsJsonArray("blockedBuilds").add(Utility.Companion.getBuildNumber(app));
    }
    LaunchTalrovio.follow(LaunchTalrovio.launch(app), backend, false);

    assertTrue(backend.log().toString(), backend.log().contains("GET /guest/getReasons/MAIN -> 200"));
    assertTrue(storedCsrfPairIsValid());
  }
}
