package com.talrovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talrovio.backend.TalrovioBackend;
import com.talrovio.util.Constants;
import com.talrovio.view.ui.home.HomeFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowDialog;
import pay.insurance.com.insurancepay.util.SharedPrefutil;

/** The location jobs from the start, as a guest: find a location, book a visit, pre-register it. */
@RunWith(TalrovioTestRunner.class)
public class PlacesJobsTest {
  private TalrovioBackend backend;
  private Application app;
  /** The time on the slot button tapped by bookToReview. */
  private String slotTapped;

  @Before
  public void pointAppAtBackend() throws Exception {
    backend = TalrovioBackend.start();
    app = RuntimeEnvironment.getApplication();
    SharedPrefutil.Companion.savePreferences(app, Constants.Companion.getBASE_URL(), backend.baseUrl());
    SharedPrefutil.Companion.savePreferences(app, Constants.Companion.getCONTENT_URL(), backend.contentUrl());
    Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
  }

  @After
  public void stopBackend() throws Exception {
    backend.close();
  }

  /** The device stands at lat/lng; first start, "Explore", then the Locations tab. */
  private MainActivity locationsTab(double lat, double lng) throws Exception {
    SharedPrefutil.Companion.savePreferences(app, Constants.Companion.getLATITUDE(), String.valueOf(lat));
    SharedPrefutil.Companion.savePreferences(app, Constants.Companion.getLONGITUDE(), String.valueOf(lng));
    LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    Shadows.shadowOf(lm).setLocationEnabled(true);
    Shadows.shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(lat);
    here.setLongitude(lng);
    here.setTime(System.currentTimeMillis());
    Shadows.shadowOf(lm).simulateLocation(here);
    Activity intro = LaunchTalrovio.follow(LaunchTalrovio.launch(app), backend, false);
    intro.findViewById(R.id.btn_explore).performClick();
    MainActivity main = (MainActivity) LaunchTalrovio.follow(intro, backend, false);
    main.findViewById(R.id.lly_locations).performClick();
    LaunchTalrovio.settle(backend);
    return main;
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void locationsListNearestFirstAndDetailsShowAddress() throws Exception {
    MainActivity main = locationsTab(39.9445, -75.1235);
    int listed = ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    leaveAndComeBack(main); // another app in front, then back: each site still once
    org.robolectric.util.ReflectionHelpers.callInstanceMethod(main, "onPostResume"); // which resumes its fragments
    LaunchTalrovio.settle(backend);
    assertEquals(listed, ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

    assertEquals("Camden Waterfront Patient Service Center", text(row(main, R.id.recyclerView, 1), R.id.tv_location_name));
    assertEquals("Center City Patient Service Center", text(row(main, R.id.recyclerView, 2), R.id.tv_location_name));
    TalrovioJobs.readsInOrder(row(main, R.id.recyclerView, 1), "Camden Waterfront Patient Service Center", "2 Riverside Drive", "Camden, NJ 08103", "0.0 miles", "Forward");
    row(main, R.id.recyclerView, 1).performClick();
    LaunchTalrovio.settle(backend);
    assertEquals("Camden Waterfront Patient Service Center", text(main, R.id.tv_welcome));
    assertEquals("2 Riverside Drive", text(main, R.id.tv_address1));
    // its details first; "Services" shows the services in their place, and back
    assertTrue(main.findViewById(R.id.tv_phone).isShown());
    assertFalse(main.findViewById(R.id.tv_offered_label).isShown());
    main.findViewById(R.id.tv_services).performClick();
    assertTrue(main.findViewById(R.id.tv_offered_label).isShown());
    assertFalse(main.findViewById(R.id.tv_phone).isShown());
    main.findViewById(R.id.tv_details).performClick();
    assertTrue(main.findViewById(R.id.tv_phone).isShown());
    // each day's hours beside its name, Monday first; Special testing hours: drug screening's, then glucose's by day, then Done
    String[] day = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"}, name = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
    String[] hours = {"8:00 AM - 4:00 PM", "8:00 AM - 4:00 PM", "8:00 AM - 4:00 PM", "8:00 AM - 4:00 PM", "8:00 AM - 4:00 PM", "9:00 AM - 1:00 PM", "9:00 AM - 12:00 PM"};
    String[] drug = {"9:00 AM - 3:00 PM", "9:00 AM - 3:00 PM", "Closed", "9:00 AM - 3:00 PM", "9:00 AM - 3:00 PM", "Closed", "Closed"};
    main.findViewById(R.id.tv_special_testing_hours).performClick();
    Dialog special = ShadowDialog.getLatestDialog();
    List<String> week = new ArrayList<>(), dialog = new ArrayList<>(List.of("Drug screening hours"));
    for (int i = 0; i < 7; i++) {
      int drugId = app.getResources().getIdentifier("tv_" + day[i] + "_drug", "id", app.getPackageName());
      int gluId = app.getResources().getIdentifier("tv_" + day[i] + "_glu", "id", app.getPackageName());
      assertEquals(List.of(drug[i], hours[i]), shown(special, drugId, gluId)); // each with a size, in the dialog's window
      for (View v : new View[] {LaunchTalrovio.view(main, "tv_" + day[i]), special.findViewById(drugId), special.findViewById(gluId)}) {
        assertEquals(name[i], TalrovioJobs.nameBeside(v));
      }
      week.addAll(List.of(name[i], hours[i]));
      dialog.addAll(List.of(name[i], drug[i]));
    }
    TalrovioJobs.readsInOrder(main.findViewById(R.id.lly_details), week.toArray(new String[0]));
    dialog.add("Glucose testing hours"); // the stand-in gives the site's hours as its glucose hours
    dialog.addAll(week);
    dialog.add("Done");
    TalrovioJobs.readsInOrder(special.getWindow().getDecorView(), dialog.toArray(new String[0]));
    special.findViewById(R.id.tv_done).performClick();
    int[] mark = new int[2]; // Phone and Directions as drawn: each its own mark
    for (int i = 0; i < 2; i++) {
      View icon = main.findViewById(i == 0 ? R.id.iv_phone : R.id.iv_directions);
      mark[i] = TalrovioJobs.drawnAt(icon, icon.getWidth() / 2, icon.getHeight() / 2);
    }
    assertTrue(Integer.toHexString(mark[0]) + " vs " + Integer.toHexString(mark[1]), mark[0] != mark[1]);

    // the phone opens the dialer on the site's number, the directions the map app on its address
    main.findViewById(R.id.iv_phone).performClick();
    Intent dial = Shadows.shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:" + text(main, R.id.tv_phone), dial.getDataString());
    main.findViewById(R.id.iv_directions).performClick();
    Intent map = Shadows.shadowOf(app).getNextStartedActivity();
    assertTrue(map.getDataString(), map.getDataString().startsWith("geo:0,0?q=2 Riverside Drive,"));
    // the heart keeps the site among the favourites, a second tap drops it
    main.findViewById(R.id.iv_fav).performClick();
    assertEquals(List.of("Camden Waterfront Patient Service Center"),
        SharedPrefutil.Companion.getArrayList(app, Constants.Companion.getFAV_LOCATIONS()));
    main.findViewById(R.id.iv_fav).performClick();
    assertTrue(SharedPrefutil.Companion.getArrayList(app, Constants.Companion.getFAV_LOCATIONS()).isEmpty());
    // the details' Back arrow, nothing under them on the stack: the Home tab, the app still running;
    // a nearest site opened from Home lies on the stack, and its Back arrow pops it to Home
    for (int i = 0; i < 2; i++) {
      if (i == 1) row(main, R.id.recyclerView_nearest_locations, 0).performClick();
      LaunchTalrovio.settle(backend);
      assertEquals(i, main.getSupportFragmentManager().getBackStackEntryCount());
      main.findViewById(R.id.tv_back).performClick();
      LaunchTalrovio.settle(backend);
      assertFalse("Back closed the app", main.isFinishing());
      assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
    }
  }

  @Test
  @Config(qualifiers = "w411dp-h891dp-xhdpi")
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void employerHealthSendsToItsSiteAndASiteWithoutTheTestSaysSo() throws Exception {
    MainActivity main = locationsTab(39.9526, -75.1652);
    row(main, R.id.recyclerView, 2).performClick();
    LaunchTalrovio.settle(backend);
    assertEquals("University City Patient Service Center", text(main, R.id.tv_welcome));
    main.findViewById(R.id.btn_schedule_appointment).performClick();
    Activity reason = LaunchTalrovio.follow(main, backend, false);
    pick(reason, 2);
    Dialog employer = ShadowDialog.getLatestDialog();
    assertEquals(app.getString(R.string.dialog_employer_health_alert_tv_title), text(employer.findViewById(R.id.tv_title)));
    assertEquals(app.getString(R.string.dialog_employer_health_alert_tv_message), text(employer.findViewById(R.id.tv_message)));
    assertEquals(app.getString(R.string.dialog_employer_health_alert_tv_continue), text(employer.findViewById(R.id.lly_continue), R.id.tv_continue));
    employer.findViewById(R.id.tv_nevermind).performClick();

    // a COVID-19 test among the blood work: its pop-up shows one step at a time, each reached by what the last one shows,
    // its words and buttons in the window
    pick(reason, 0);
    reason.findViewById(R.id.btn_continue).performClick();
    Activity blood = LaunchTalrovio.follow(reason, backend, false);
    pick(blood, 2);
    Dialog covid = ShadowDialog.getLatestDialog();
    assertEquals(List.of("Yes", app.getString(R.string.places_help_me)), shown(covid, R.id.btnExisistingOrder, R.id.tvHelpMe,
        R.id.btnElectronicOrder, R.id.tvPaperOrder, R.id.btnGetStarted, R.id.btnSevereSymptoms, R.id.tvPaperSevereLink));
    assertTrue(clickText(covid.getWindow().getDecorView(), app.getString(R.string.places_help_me)));
    assertEquals(List.of(app.getString(R.string.dialog_covid_test_pop_up_btnelectronicorder), app.getString(R.string.places_paper_order),
        app.getString(R.string.dialog_covid_test_pop_up_btngetstarted), app.getString(R.string.places_get_started)),
        shown(covid, R.id.btnExisistingOrder, R.id.tvHelpMe, R.id.btnElectronicOrder, R.id.tvPaperOrder, R.id.btnGetStarted,
            R.id.tvGetStartedLink, R.id.btnSevereSymptoms, R.id.tvDontHaveSeverSymptoms));
    assertTrue(clickText(covid.getWindow().getDecorView(), app.getString(R.string.places_paper_order)));
    assertEquals(List.of(app.getString(R.string.dialog_covid_test_pop_up_btnseveresymptoms), app.getString(R.string.places_no_severe_symptoms)),
        shown(covid, R.id.btnElectronicOrder, R.id.tvPaperOrder, R.id.btnGetStarted, R.id.btnSevereSymptoms,
            R.id.tvDontHaveSeverSymptoms, R.id.tvPaperSevereLink));
    assertTrue(clickText(covid.getWindow().getDecorView(), app.getString(R.string.dialog_covid_test_pop_up_btnseveresymptoms)));
    assertEquals(List.of(app.getString(R.string.places_severe_link)),
        shown(covid, R.id.btnSevereSymptoms, R.id.tvDontHaveSeverSymptoms, R.id.tvPaperSevereLink));
    covid.findViewById(R.id.iv_close).performClick();
    assertFalse(covid.isShowing());
    pick(blood, 3); // the antibody test's pop-up, likewise in its window
    Dialog antibody = ShadowDialog.getLatestDialog();
    for (Dialog d : new Dialog[] {covid, antibody}) { // each pop-up's close icon not the art of its title image
      assertFalse(((android.widget.ImageView) d.findViewById(R.id.iv_close)).getDrawable().getConstantState()
          .equals(((android.widget.ImageView) d.findViewById(R.id.tv_title)).getDrawable().getConstantState()));
    }
    assertEquals(List.of("Yes", app.getString(R.string.dialog_covid_antibody_btnpurchasetest)),
        shown(antibody, R.id.btnExisistingOrder, R.id.btnPurchaseTest));
    antibody.findViewById(R.id.iv_close).performClick();

    pick(reason, 1);
    reason.findViewById(R.id.btn_continue).performClick();
    Activity sub = LaunchTalrovio.follow(reason, backend, false);
    pick(sub, 0);
    sub.findViewById(R.id.btn_continue).performClick();
    Activity find = LaunchTalrovio.follow(sub, backend, false);
    assertEquals("Your selected location does not support Drug screen. Please select a new location.", dialogMessage());
    clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
    assertEquals(MainActivity.class, LaunchTalrovio.follow(find, backend, false).getClass());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void scheduleAppointmentShowsCodeOnHomeAndTheSlotIsTaken() throws Exception {
    Activity review = bookToReview("0012345678");
    TalrovioJobs.readsInOrder(review.getWindow().getDecorView(), "Back", "Center City Patient Service Center", "Ann Wong", "ann.wong@mail.example", "Schedule appointment");
    // Slot buttons keep the hour's leading zero ("07:00am"); the review shows "7:00 AM".
    assertEquals(slotTapped.replaceFirst("^0", ""), text(review, R.id.tv_location_time).replace(" ", "").toLowerCase());
    Activity home = schedule(review);

    JsonObject booked = lastAppointment();
    assertEquals(MainActivity.class, home.getClass());
    assertTrue(text(home, R.id.tv_confirmation_code).endsWith(booked.get("confirmationCode").getAsString()));
    assertEquals("DVM", booked.get("insuranceMnemonic").getAsString());
    assertEquals(Constants.Companion.getMOBILE(), booked.get("phoneType").getAsString());
    assertTrue(booked.get("textMessageOptIn").getAsBoolean());
    assertTrue(booked.get("pushNotificationOptIn").getAsBoolean());
    assertFalse(booked.get("emailOptIn").getAsBoolean());

    // The same slot, booked again from the same review, is refused: the screen says so and nothing is booked.
    Activity again = Robolectric.buildActivity(review.getClass(), review.getIntent()).setup().get();
    again.findViewById(R.id.btn_schedule).performClick();
    LaunchTalrovio.settle(backend);
    assertEquals(again.getString(R.string.apt_error_message), dialogMessage());
    assertEquals(booked.get("confirmationCode"), lastAppointment().get("confirmationCode"));
  }

  /** An employer drug and alcohol visit: the review, come back to, no longer shows the insurance. */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void reviewForAnEmployerDrugAndAlcoholVisitHidesTheInsurance() throws Exception {
    Activity review = bookToReview(null);
    SharedPrefutil.Companion.setBooleanPreference(app, Constants.Companion.getIS_EMPLOYER_DRUG_ALCOHOL(), true);
    leaveAndComeBack(review);
    assertEquals(View.GONE, review.findViewById(R.id.lly_insurance).getVisibility());
  }

  /** Scheduling with the service down says so, and Schedule can be pressed again. */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void scheduleWithTheServiceDownCanBeTriedAgain() throws Exception {
    Activity review = bookToReview(null);
    backend.close();
    review.findViewById(R.id.btn_schedule).performClick();
    long until = System.currentTimeMillis() + 10_000;
    while (dialogMessage() == null && System.currentTimeMillis() < until) {
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    assertNotNull(dialogMessage());
    assertTrue(review.findViewById(R.id.btn_schedule).isEnabled());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void preRegisterTheBookedVisit() throws Exception {
    Activity home = schedule(bookToReview(null));
    RecyclerView cards = home.findViewById(R.id.recyclerView_whats_next);
    cards.measure(View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
    cards.layout(0, 0, 8000, cards.getMeasuredHeight());
    clickText(cards, home.getString(R.string.preregister_now));
    Activity pre = LaunchTalrovio.follow(home, backend, false);
    TalrovioJobs.readsInOrder(pre.getWindow().getDecorView(), "Done", app.getString(R.string.places_phone_used), "Phone number", "Next");
    type(pre, R.id.et_phone, "2155550199");
    pre.findViewById(R.id.btn_next).performClick();
    Activity form = LaunchTalrovio.follow(pre, backend, false);
    assertFalse(form.findViewById(R.id.et_first_name).isShown()); // the patient holds the policy: no holder's fields
    // someone else holds the policy: their address is taken as mine, locked, until the box says it is different
    clickText(form.getWindow().getDecorView(), form.getString(R.string.insurance_holder_other));
    assertTrue(form.findViewById(R.id.et_first_name).isShown());
    assertEquals("12 Orchard Lane", text(form, R.id.etAddress));
    assertFalse(form.findViewById(R.id.etAddress).isEnabled());
    assertTrue(clickText(form.getWindow().getDecorView(), form.getString(R.string.primary_insurance_address_different)));
    assertEquals("", text(form, R.id.etAddress));
    assertTrue(form.findViewById(R.id.etAddress).isEnabled());
    form.findViewById(R.id.tvSelf).performClick(); // the patient holds it after all
    assertFalse(form.findViewById(R.id.et_first_name).isShown());
    choosePayor(form, "0012345678");
    form.findViewById(R.id.btn_continue).performClick();
    Activity done = LaunchTalrovio.follow(form, backend, false);

    assertEquals("UpdateAppointmentSuccessActivity", done.getClass().getSimpleName());
    JsonObject given = lastAppointment().getAsJsonObject("preregistration");
    assertEquals("DVM", given.get("insuranceMnemonic").getAsString());
    assertEquals("0012345678", given.get("insuranceMemberId").getAsString());
  }

  /** Schedules on the review screen and confirms: the screen the app returns to. */
  private Activity schedule(Activity review) throws Exception {
    review.findViewById(R.id.btn_schedule).performClick();
    LaunchTalrovio.settle(backend);
    clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
    return LaunchTalrovio.follow(review, backend, false);
  }

  /** The screen stopped (another app in front, or on and Back) and shown again. */
  private static void leaveAndComeBack(Activity screen) {
    Instrumentation life = InstrumentationRegistry.getInstrumentation();
    life.callActivityOnPause(screen); life.callActivityOnStop(screen); life.callActivityOnRestart(screen); life.callActivityOnStart(screen); life.callActivityOnResume(screen);
  }

  /**
   * Locations, the nearest site, reason, sub-reason, a slot on the next day, the visitor, and DVM insurance
   * with this member id, after one not in its form is refused (null: insurance at the visit): the review screen.
   */
  private Activity bookToReview(String memberId) throws Exception {
    synchronized (backend.state) {
      for (JsonElement l : backend.state.list("locations")) l.getAsJsonObject().addProperty("placesPerSlot", 1);
    }
    MainActivity main = locationsTab(39.9526, -75.1652);
    row(main, R.id.recyclerView, 1).performClick();
    LaunchTalrovio.settle(backend);
    main.findViewById(R.id.btn_schedule_appointment).performClick();
    Activity reason = LaunchTalrovio.follow(main, backend, false);
    TalrovioJobs.readsInOrder(reason.getWindow().getDecorView(), "Locations", "To get started, tell us why you are visiting", "Blood work", "Continue");
    pick(reason, 0);
    reason.findViewById(R.id.btn_continue).performClick();
    Activity sub = LaunchTalrovio.follow(reason, backend, false);
    pick(sub, 0);
    sub.findViewById(R.id.btn_continue).performClick();
    Activity find = LaunchTalrovio.follow(sub, backend, false);
    row(find, R.id.recycler_view, TalrovioJobs.weekday(1)).performClick();
    LaunchTalrovio.settle(backend);
    find.findViewById(R.id.tv_afternoon).performClick(); // an afternoon time: only the list's rebind shows the bar
    LaunchTalrovio.settle(backend);
    Button slot = (Button) first(row(find, R.id.rcv_locations, 0), Button.class);
    TalrovioJobs.readsInOrder(row(find, R.id.rcv_locations, 0), "Center City Patient Service Center", "1500 Market Street", slot.getContentDescription().toString());
    slotTapped = slot.getText().toString();
    slot.performClick();
    LaunchTalrovio.settle(backend);
    int[] edge = new int[2]; // the chosen time (id 0: the list numbers its buttons by slot), as drawn, unlike the next one, free and not chosen
    for (int i = 0; i < 2; i++) {
      View b = first(row(find, R.id.rcv_locations, 0), Button.class, i);
      edge[i] = TalrovioJobs.drawnAt(b, 1, b.getHeight() / 2);
    }
    assertTrue(Integer.toHexString(edge[0]) + " vs " + Integer.toHexString(edge[1]), edge[0] != edge[1]);
    // the bar as the screen lays it out: full width at the window's foot, its date and Continue with room; a finger presses it
    View bar = find.findViewById(R.id.lly_continue), window = find.getWindow().getDecorView();
    int[] at = new int[2];
    bar.getLocationInWindow(at);
    assertTrue(bar.getWidth() + "x" + bar.getHeight() + " at " + at[1], bar.getWidth() == window.getWidth() && bar.getHeight() > 0
        && at[1] + bar.getHeight() == window.getHeight());
    assertTrue(find.findViewById(R.id.tv_date).getWidth() > 0 && find.findViewById(R.id.tv_continue).getWidth() > 0);
    assertTrue(text(find, R.id.tv_date).endsWith(" " + slotTapped));
    assertEquals("Continue", text(find, R.id.tv_continue));
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
      window.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + bar.getWidth() / 2f, at[1] + bar.getHeight() / 2f, 0));
    }
    Activity who = LaunchTalrovio.follow(find, backend, false);
    type(who, R.id.et_first_name, "Ann");
    type(who, R.id.et_last_name, "Wong");
    who.findViewById(R.id.tv_dob).performClick();
    DatePickerDialog dob = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
    dob.updateDate(1990, 4, 12);
    dob.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    LaunchTalrovio.settle(backend);
    assertFalse(who.findViewById(R.id.tv_female).isShown()); // the sex row opens its choice
    who.findViewById(R.id.tv_gender).performClick();
    who.findViewById(R.id.tv_female).performClick();
    assertFalse(who.findViewById(R.id.tv_female).isShown());
    type(who, R.id.et_phone_number, "2155550199");
    type(who, R.id.et_email, "ann.wong@mail.example");
    type(who, R.id.etAddress, "12 Orchard Lane");
    type(who, R.id.etCity, "Philadelphia");
    type(who, R.id.etZip, "19103");
    who.findViewById(R.id.tvState).performClick();
    clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "PA");
    LaunchTalrovio.settle(backend);
    // each row names its value ("Optional" is Race's and Ethnicity's hint in PA); a picker opens on a tap only
    String[][] rows = {{"tv_dob", "Date of birth"}, {"tv_gender", "Sex (as on your insurance card)"}, {"tvState", "State"},
        {"tvGenderPreference", "Gender identity (optional)"}, {"tvRace", "Race"}, {"tvEthnnicity", "Ethnicity"}};
    for (String[] r : rows) assertEquals(r[0], r[1], TalrovioJobs.nameBeside(LaunchTalrovio.view(who, r[0])));
    assertEquals("Optional", ((TextView) who.findViewById(R.id.tvRace)).getHint().toString());
    assertFalse(who.findViewById(R.id.npRacePicker).isShown());
    who.findViewById(R.id.llyRace).performClick();
    assertTrue(who.findViewById(R.id.npRacePicker).isShown());
    // the number starts as a mobile one, what is texted to it beneath (no template); switched off, texts go off and say why
    View form = who.getWindow().getDecorView();
    CompoundButton mobile = who.findViewById(R.id.switch_mobile), sms = who.findViewById(R.id.switch_sms);
    String texted = text(who, R.id.tv_valid_mobile);
    assertTrue(texted, mobile.isChecked() && !texted.isEmpty() && !texted.contains("{"));
    for (int words : new int[] {R.string.text_message, R.string.this_is_a_mobile_number}) clickText(form, who.getString(words));
    assertEquals(who.getString(R.string.mob_info), text(who, R.id.tv_valid_mobile));
    assertFalse(sms.isChecked() || sms.isEnabled());
    // the screen left (another app, or on and Back) and come back to: the number still off, and its words say so
    leaveAndComeBack(who);
    assertEquals(who.getString(R.string.mob_info), text(who, R.id.tv_valid_mobile));
    assertFalse(mobile.isChecked() || sms.isEnabled());
    // a mobile number again, reminders by text and push (not by e-mail), chosen by the switches' words
    for (int words : new int[] {R.string.this_is_a_mobile_number, R.string.text_message, R.string.push}) {
      assertTrue(who.getString(words), clickText(form, who.getString(words)));
    }
    assertEquals(texted, text(who, R.id.tv_valid_mobile));
    TalrovioJobs.readsInOrder(form, "Back", "Ann", "Wong", "Sex (as on your insurance card)", "Race", "12 Orchard Lane", "PA", "19103",
        "ann.wong@mail.example", "2155550199", who.getString(R.string.this_is_a_mobile_number), "Continue");
    who.findViewById(memberId == null ? R.id.rb_dont_have_insurance : R.id.rb_save_time).performClick();
    who.findViewById(R.id.btn_continue).performClick();
    Activity insurance = LaunchTalrovio.follow(who, backend, false);
    if (memberId == null) return insurance;
    choosePayor(insurance, "0099999999"); // DVM's form, not a DVM member: the refusal, the form DVM takes, then Continue
    insurance.findViewById(R.id.btn_continue).performClick();
    LaunchTalrovio.settle(backend);
    Dialog refused = ShadowDialog.getLatestDialog();
    TalrovioJobs.readsInOrder(refused.getWindow().getDecorView(), app.getString(R.string.invalid_member_id_title),
        app.getString(R.string.invalid_member_id), "Member ID", "(0123456789)", "Continue");
    String refusal = app.getString(R.string.invalid_member_id); // true whatever the cause: form, group or member
    assertTrue(refusal, refusal.startsWith("This insurance provider did not accept this member ID and group number."));
    int above = Integer.MIN_VALUE; // drawn in that order, top to bottom
    for (View v : new View[] {refused.findViewById(R.id.tv_title), refused.findViewById(R.id.tv_message),
        ((ViewGroup) refused.findViewById(R.id.llyInsurance)).getChildAt(0), refused.findViewById(R.id.btnContinue)}) {
      int[] top = new int[2];
      v.getLocationInWindow(top);
      assertTrue(top[1] + " below " + above, top[1] > above);
      above = top[1];
    }
    refused.findViewById(R.id.btnContinue).performClick();
    assertFalse(refused.isShowing());
    type(insurance, R.id.et_member_id, memberId);
    insurance.findViewById(R.id.btn_continue).performClick();
    return LaunchTalrovio.follow(insurance, backend, false);
  }

  /** Provider from the payor list (its first entry, DVM) and the member id. */
  private void choosePayor(Activity form, String memberId) throws Exception {
    form.findViewById(R.id.tv_insurance_provider).performClick();
    Intent toPayors = Shadows.shadowOf(form).peekNextStartedActivityForResult().intent;
    Activity payors = LaunchTalrovio.follow(form, backend, false);
    TalrovioJobs.readsInOrder(payors.getWindow().getDecorView(), "Back", "Search insurance providers", "Cancel", "Search", "DELAWARE VALLEY MUTUAL");
    type(payors, R.id.et_search, "valley"); // a word inside a name finds it; the list keeps that provider alone
    assertEquals(1, ((RecyclerView) payors.findViewById(R.id.rc_payors)).getAdapter().getItemCount());
    TalrovioJobs.readsInOrder(row(payors, R.id.rc_payors, 0), "DELAWARE VALLEY MUTUAL", "Arrow"); // a row: its name, then its arrow
    List<String> drawn = new ArrayList<>(); // Cancel, Search and a row's arrow, as drawn, each in its own colour
    for (View icon : new View[] {payors.findViewById(R.id.iv_cancel), payors.findViewById(R.id.iv_search), row(payors, R.id.rc_payors, 0).findViewById(R.id.iv_arrow)}) {
      drawn.add(Integer.toHexString(TalrovioJobs.drawnAt(icon, icon.getWidth() / 2, icon.getHeight() / 2)));
    }
    assertEquals(drawn.toString(), 3, drawn.stream().distinct().count());
    row(payors, R.id.rc_payors, 0).findViewById(R.id.tv_name).performClick();
    ShadowActivity picked = Shadows.shadowOf(payors);
    Shadows.shadowOf(form).receiveResult(toPayors, picked.getResultCode(), picked.getResultIntent());
    LaunchTalrovio.settle(backend);
    type(form, R.id.et_member_id, memberId);
  }

  private JsonObject lastAppointment() {
    synchronized (backend.state) {
      List<JsonElement> all = new ArrayList<>();
      for (JsonElement e : backend.state.list("appointments")) all.add(e);
      return all.get(all.size() - 1).getAsJsonObject().deepCopy();
    }
  }

  private static View row(Activity a, int recycler, int i) {
    RecyclerView r = a.findViewById(recycler);
    r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
    r.layout(0, 0, 1080, r.getMeasuredHeight());
    View v = r.getChildAt(i);
    assertNotNull("row " + i, v);
    return v;
  }

  /** Taps row i of the reason list (its clickable part carries the position as id). */
  private void pick(Activity a, int i) throws Exception {
    first(row(a, R.id.recycler_view, i), android.widget.RelativeLayout.class, i).performClick();
    LaunchTalrovio.settle(backend);
  }

  private static View first(View v, Class<?> type) { return first(v, type, View.NO_ID); }

  private static View first(View v, Class<?> type, int id) {
    if (type.isInstance(v) && (id == View.NO_ID || v.getId() == id)) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View f = first(((ViewGroup) v).getChildAt(i), type, id);
        if (f != null) return f;
      }
    }
    return null;
  }

  private static boolean clickText(View v, String label) {
    if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
      View p = v;
      while (p != null && !p.hasOnClickListeners()) p = p.getParent() instanceof View ? (View) p.getParent() : null;
      (p == null ? v : p).performClick();
      return true;
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickText(((ViewGroup) v).getChildAt(i), label)) return true;
    }
    return false;
  }

  /** The words of those of these views the dialog shows, in order; each shown one has a size and sits in the window. */
  private static List<String> shown(Dialog d, int... ids) {
    List<String> out = new ArrayList<>();
    Shadows.shadowOf(Looper.getMainLooper()).idle(); // laid out after the last tap
    View window = d.getWindow().getDecorView();
    for (int id : ids) {
      View v = d.findViewById(id);
      if (!v.isShown()) continue;
      int[] at = new int[2];
      v.getLocationInWindow(at);
      assertTrue(text(v) + " in the window", v.getWidth() > 0 && v.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
          && at[0] + v.getWidth() <= window.getWidth() && at[1] + v.getHeight() <= window.getHeight());
      out.add(text(v));
    }
    return out;
  }

  private static String text(View parent, int id) { return ((TextView) parent.findViewById(id)).getText().toString(); }

  private static String text(View v) { return ((TextView) v).getText().toString(); }

  private static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

  private static void type(Activity a, int id, String value) { ((TextView) a.findViewById(id)).setText(value); }

  private static String dialogMessage() {
    Dialog d = ShadowDialog.getLatestDialog();
    TextView m = d == null || !d.isShowing() ? null : d.findViewById(R.id.tv_message);
    return m == null ? null : m.getText().toString();
  }
}
