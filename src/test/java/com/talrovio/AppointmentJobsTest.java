/*
 * Drives the app's appointment flows end to end under Robolectric, from first launch through
 * booking, viewing, moving, cancelling, reminders, bills and purchase, against a test backend
 * whose stored state the tests read and change while holding its lock. Each test chains helpers
 * that mirror what a user taps: explore() sets the device's position and leaves the intro,
 * findScreen() picks a site, reason and sub-reason, firstFreeSlot() finds a day with a free time,
 * and book() fills in the visitor and schedules. The bookedDay field carries the day row that
 * book() took, so the edit helpers start searching one day later. lastAppointment() returns a deep
 * copy of the newest stored appointment, so a snapshot taken before a UI step can be compared with
 * the stored state after it. row() lays a list out at a fixed width before taking its children,
 * which the assertions on rows depend on.
 */
package com.talrovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Filter;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.webkit.WebView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talrovio.util.ConfigUrls;
import com.talrovio.util.Constants;
import com.talrovio.util.EnvironmentUrls;
import com.talrovio.util.Utility;
import com.talrovio.view.ui.notifications.NotificationPublisher;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowDialog;
import pay.insurance.com.insurancepay.util.SharedPrefutil;

/** The appointment jobs from the start: address search, view and cancel a visit, reminders, bills, purchase. */
@RunWith(TalrovioTestRunner.class)
public class AppointmentJobsTest extends TalrovioJobs {
  /**
   * Runs before every test, so each test starts with fine location granted and the position that
   * place() simulates can reach the app.
   */
  @Before
  public void allowLocation() {
    // The shadow application grants the permission outright, as if the user had already accepted
    // the runtime prompt.
    Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
  }

  /**
   * Robolectric's default Filter shadow filters at once on the calling (main) thread, where the Places
   * client's blocking await refuses to run; this one lets android.widget.Filter run as on a device:
   * performFiltering on its worker thread, publishResults posted back to the main looper.
   */
  @Implements(Filter.class)
  public static class FilterOnWorker {
    /**
     * The Filter instance this shadow stands in for, needed so the real framework code can be
     * called on it.
     */
    @RealObject private Filter real;

    /**
     * Takes the place of Robolectric's own filter(constraint, listener) and hands the call to the
     * real method, so work goes to the Filter's worker thread and results come back through the
     * main looper.
     */
    @Implementation
    protected void filter(CharSequence constraint, Filter.FilterListener listener) {
      // The reflector call, with its @Direct method, runs the original android.widget.Filter code
      // and not this shadow, so this method does not call itself again.
      reflector(FilterReflector.class, real).filter(constraint, listener);
    }

    @ForType(Filter.class)
    interface FilterReflector {
      @Direct
      void filter(CharSequence constraint, Filter.FilterListener listener);
    }
  }

  @Test
  @Config(shadows = FilterOnWorker.class)
  public void addressSearchMovesTheListToThePlacePicked() throws Exception {
    // Puts the device at these coordinates, starts the app, picks Explore and opens the Locations
    // tab.
    MainActivity main = locationsTab(39.9526, -75.1652);
    // Row 1 of the locations list holds the nearest site before any search.
    assertEquals("Center City Patient Service Center", text(row(main, R.id.recyclerView, 1), R.id.tv_location_name));

    // Opening the search shows the autocomplete field used below.
    main.findViewById(R.id.tv_search).performClick();
    AutoCompleteTextView auto = main.findViewById(R.id.auto);
    // A query no place matches shows nothing and leaves the list as it was.
    auto.setText("zzqx");
    // Filtering runs on a real worker thread, so the main looper is idled 25 times with 20 ms
    // sleeps, about half a second, to let a result post back; the loop does not stop early because
    // no result is expected.
    for (int i = 0; i < 25; i++) {
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    // No popup means the filter published no prediction for a query that matches nothing.
    assertTrue(!auto.isPopupShowing());
    // The list must be unchanged after the empty search.
    assertEquals("Center City Patient Service Center", text(row(main, R.id.recyclerView, 1), R.id.tv_location_name));
    auto.setText("2 riverside");
    // Waits up to 10 seconds of wall-clock time for the predictions; exactly one must match.
    ListAdapter predictions = filtered(auto);
    assertEquals(1, predictions.getCount());
    // Picks the first prediction, position 0, with null parent and view; the listener is called
    // directly and does not get real views.
    auto.getOnItemClickListener().onItemClick(null, null, 0, 0);
    // Moves the main looper's clock ahead 300 ms so work posted with a delay up to then runs
    // before settle.
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    LaunchTalrovio.settle(backend);

    // The search field now shows the picked place's full address, and the nearest site changes
    // with it.
    assertEquals("2 Riverside Drive, Camden, NJ 08103, USA", text(main, R.id.tv_search));
    assertEquals("Camden Waterfront Patient Service Center", text(row(main, R.id.recyclerView, 1), R.id.tv_location_name));
  }

  /** Waits for the adapter's filter (on its worker thread) to publish its predictions on the main thread. */
  private static ListAdapter filtered(AutoCompleteTextView auto) throws InterruptedException {
    // A wall-clock deadline, because the filter's worker thread runs in real time and not on the
    // paused looper's clock.
    long until = System.currentTimeMillis() + 10_000;
    while (System.currentTimeMillis() < until) {
      // Runs the publishResults call that the worker thread posted to the main looper.
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      try {
        // Returns as soon as the adapter holds a prediction; an empty result keeps the loop
        // polling, so a query with no matches ends in the AssertionError below, not in a count of
        // 0.
        if (auto.getAdapter().getCount() > 0) return auto.getAdapter();
      } catch (NullPointerException notYet) {
        // the adapter holds no list before its first published result
      }
      // Short sleep so the worker thread gets time between polls.
      Thread.sleep(20);
    }
    // Names the query that got no predictions in 10 seconds.
    throw new AssertionError("no predictions for " + auto.getText());
  }

  @Test
  public void guestViewsTheVisitAndCancelsItWithThePhoneItWasBookedWith() throws Exception {
    // Books as a guest at the default coordinates and returns on Home.
    MainActivity home = book();
    // Snapshot of the booking as stored, used to check the screens below against it.
    JsonObject booked = lastAppointment();
    // Home's nearest-locations list shows the booked site's name and address lines in reading
    // order.
    readsInOrder(row(home, R.id.recyclerView_nearest_locations, 0), "Center City Patient Service Center", "1500 Market Street", "Philadelphia", "PA, 19102");
    // Going back to the Home tab and opening details shows the appointment inside the same
    // MainActivity.
    home.findViewById(R.id.lly_home).performClick();
    LaunchTalrovio.settle(backend);
    home.findViewById(R.id.tv_details).performClick();
    LaunchTalrovio.settle(backend);
    // The code on screen must equal the one the backend stored.
    assertEquals(booked.get("confirmationCode").getAsString(), text(home, R.id.tv_confirmation_code));
    assertEquals("Center City Patient Service Center", text(home, R.id.tv_location_name));
    assertEquals("1500 Market Street", text(home, R.id.tv_psc_address));

    // Cancel opens a confirm dialog whose text is checked in reading order before its cancel row
    // is tapped.
    home.findViewById(R.id.tv_cancel).performClick();
    readsInOrder(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Center City Patient Service Center", "1500 Market Street", "Cancel appointment", "Never mind");
    ShadowDialog.getLatestDialog().findViewById(R.id.lly_cancel).performClick();
    // A guest must confirm identity before cancelling, so the next screen is the guest identity
    // screen.
    Activity identity = LaunchTalrovio.follow(home, backend, false);
    assertEquals("GuestUserIdentityActivity", identity.getClass().getSimpleName());
    readsInOrder(identity.getWindow().getDecorView(), "Done", app.getString(R.string.places_phone_used), "Phone number", "Next");
    // An empty phone gives the required message, and a six-digit one gives the mobile number
    // validation message.
    identity.findViewById(R.id.btn_next).performClick();
    assertEquals("Phone number required", dialogMessage());
    text(identity, "et_phone", "215555");
    identity.findViewById(R.id.btn_next).performClick();
    assertEquals(identity.getString(R.string.mobile_number_validation), dialogMessage());
    // A well-formed number that differs from the one book() entered is refused, and the booking
    // stays BOOKED.
    text(identity, "et_phone", "2155550100");
    identity.findViewById(R.id.btn_next).performClick();
    LaunchTalrovio.settle(backend);
    assertEquals(identity.getString(R.string.phone_no_validation), dialogMessage());
    assertEquals("BOOKED", lastAppointment().get("status").getAsString());

    // The number book() typed for the visitor is accepted, and the stored status becomes
    // CANCELLED.
    text(identity, "et_phone", "2155550199");
    identity.findViewById(R.id.btn_next).performClick();
    LaunchTalrovio.settle(backend);
    assertEquals("CANCELLED", lastAppointment().get("status").getAsString());
    assertEquals("Your appointment has been cancelled.", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_heading_content)).getText().toString());
    // Home after cancelling no longer shows the next-appointment card.
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_home).performClick();
    Activity after = LaunchTalrovio.follow(identity, backend, false);
    assertEquals(MainActivity.class, after.getClass());
    assertEquals(View.GONE, after.findViewById(R.id.card_next_apointment).getVisibility());
  }

  @Test
  public void fastingReminderFiresTheAfternoonBeforeAndShowsTheNotice() throws Exception {
    MainActivity home = book();
    // The visit day book() left in preferences, as an ISO date that LocalDate.parse reads below.
    String visitDay = SharedPrefutil.Companion.getPreferences(app, Constants.Companion.getSCHEDULE_DATE());
    // The first What's next card asks about fasting for the visit.
    View fasting = row(home, R.id.recyclerView_whats_next, 0);
    assertEquals(home.getString(R.string.fasting_for_visit), text(fasting, R.id.tv_heading));
    readsInOrder(fasting, home.getString(R.string.we_can_send_you), home.getString(R.string.fasting_for_visit), "Yes", "No");
    // Yes schedules a reminder and shows a confirmation dialog.
    fasting.findViewById(R.id.btn_fasting_yes).performClick();
    assertEquals("Reminder added", dialogMessage());

    ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    // The shadow AlarmManager holds the alarm the tap scheduled; it repeats once a day.
    ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
    assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
    // The trigger time, in epoch milliseconds, turned into local time in the default zone; for a
    // visit on day D it must be 16:00 on day D minus 1.
    java.time.LocalDateTime fires = java.time.LocalDateTime.ofInstant(
        java.time.Instant.ofEpochMilli(alarm.getTriggerAtMs()), java.time.ZoneId.systemDefault());
    assertEquals(java.time.LocalDate.parse(visitDay).minusDays(1).atTime(16, 0), fires);

    // Fires the alarm's pending intent, and idling the main looper lets the broadcast be handled
    // before notifications are read.
    alarms.fireAlarm(alarm);
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    List<Notification> shown = Shadows.shadowOf(nm).getAllNotifications();
    // Exactly one notification, with the fasting title and on the publisher's channel, which must
    // exist on the manager.
    assertEquals(1, shown.size());
    assertEquals(app.getString(R.string.fasting_reminder), shown.get(0).extras.getString(Notification.EXTRA_TITLE));
    assertEquals(NotificationPublisher.CHANNEL_ID, shown.get(0).getChannelId());
    assertNotNull(nm.getNotificationChannel(NotificationPublisher.CHANNEL_ID));

    // "No" on the card: the next day's alarm shows nothing.
    nm.cancelAll();
    // The card is taken afresh with row() after the layout may have changed, then No is tapped;
    // the next alarm firing must post nothing.
    row(home, R.id.recyclerView_whats_next, 0).findViewById(R.id.btn_fasting_no).performClick();
    alarms.fireAlarm(alarms.peekNextScheduledAlarm());
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, Shadows.shadowOf(nm).getAllNotifications().size());
  }

  @Test
  public void guestPaysTheBillOnTheDayOfTheVisit() throws Exception {
    // Books as a guest, then stores today as the visit date so Home treats the visit day as come.
    MainActivity home = book();
    // The visit day has come: the date the app stored for the visit is today.
    SharedPrefutil.Companion.savePreferences(app, Constants.Companion.getSCHEDULE_DATE(), java.time.LocalDate.now().toString());
    // Reopening the Home tab rebuilds the cards from the changed date.
    home.findViewById(R.id.lly_home).performClick();
    LaunchTalrovio.settle(backend);
    View bill = row(home, R.id.recyclerView_whats_next, 0);
    // The first card's bottom label reads as pay my bill.
    assertEquals(home.getString(R.string.pay_my_bill), text(bill, R.id.tv_bottom));
    bill.findViewById(R.id.tv_bottom).performClick();
    // Peek leaves the started intent queued for follow() to open below.
    Intent next = Shadows.shadowOf(app).peekNextStartedActivity();
    // The FROM extra marks this launch as coming from the static pay bill entry.
    assertEquals(Constants.Companion.getPAYBILL_STATIC(), next.getStringExtra(Constants.Companion.getFROM()));
    Activity web = LaunchTalrovio.follow(home, backend, false);
    // The web screen loads the configured billing path joined to the app's base URL.
    assertEquals(Utility.Companion.getBaseUrl(app) + ConfigUrls.Companion.getBilling(), loadedUrl(web));
  }

  /** A guest's "Create account" card on Home wipes the preferences but the backend's address: step 1 goes on to step 2. */
  @Test
  public void guestCreatesAnAccountFromTheHomeCardOnTheSameBackend() throws Exception {
    // Books as a guest so Home shows the guest cards.
    MainActivity home = book();
    RecyclerView cards = home.findViewById(R.id.recyclerView_whats_next);
    View create = null;
    // The cards sit side by side, one screen wide each, so each is scrolled to and laid out in
    // turn; the loop stops at the first card whose bottom label is Create account, and the click
    // below fails if none has it.
    for (int i = 0; create == null && i < cards.getAdapter().getItemCount(); i++) { // the cards side by side, a screen's width each
      cards.scrollToPosition(i);
      row(home, R.id.recyclerView_whats_next, 0); // lays the list out where it is scrolled to
      // findViewByPosition returns null for a card that is not laid out, which the check skips.
      View card = cards.getLayoutManager().findViewByPosition(i);
      if (card != null && home.getString(R.string.create_account).equals(text(card, R.id.tv_bottom))) create = card.findViewById(R.id.tv_bottom);
    }
    create.performClick();
    Activity one = LaunchTalrovio.follow(home, backend, false);
    // The stored base URL must still be the test backend's after the preferences are wiped.
    assertEquals(backend.baseUrl(), SharedPrefutil.Companion.getPreferences(app, Constants.Companion.getBASE_URL()));
    // Step one of registration takes username, password and its repeat; Next must open step two.
    text(one, "et_username", "asmith2026");
    text(one, "et_password", "Summer2026!");
    text(one, "et_re_enter_password", "Summer2026!");
    LaunchTalrovio.view(one, "btn_next").performClick();
    assertEquals(com.talrovio.view.ui.register.CreateAccountStepTwoActivity.class, LaunchTalrovio.follow(one, backend, false).getClass());
  }

  @Test
  public void purchaseTabShowsTheShop() throws Exception {
    // Explore at the default coordinates, then the Purchase tab loads the configured purchase URL
    // in its web view.
    MainActivity main = explore(39.9526, -75.1652);
    main.findViewById(R.id.lly_purchase).performClick();
    LaunchTalrovio.settle(backend);
    assertEquals(ConfigUrls.Companion.getPurchase(), Shadows.shadowOf((WebView) main.findViewById(R.id.webview)).getLastLoadedUrl());
  }

  @Test
  public void signedInSettingsOpenTheOrderHistory() throws Exception {
    // Signs in from the sign-in screen and opens Settings, then Orders.
    Activity home = signIn(signInScreen(), "jdoe", "Winter2026!");
    home.findViewById(R.id.iv_settings).performClick();
    Activity settings = LaunchTalrovio.follow(home, backend, false);
    settings.findViewById(R.id.lly_orders).performClick();
    // Orders hands off to a browser with ACTION_VIEW and the configured order-history URL;
    // getNextStartedActivity takes the intent off the queue.
    Intent browser = Shadows.shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, browser.getAction());
    assertEquals(ConfigUrls.Companion.getPurchase_orders_settings(), browser.getDataString());
  }

  /**
   * Last URL the shadow WebView loaded in the activity's R.id.webview.
   */
  private static String loadedUrl(Activity a) {
    return Shadows.shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl();
  }

  @Test
  public void signedInUserFindsTheVisitAndMovesItToAnotherDay() throws Exception {
    // Device position for the signed-in booking below.
    place(39.9526, -75.1652);
    // Books as the signed-in user, so the backend stores the user's PRS id on the appointment.
    MainActivity main = book((MainActivity) signIn(signInScreen(), "jdoe", "Winter2026!"));
    JsonObject booked = lastAppointment();
    assertEquals("PRS1001", booked.get("prsId").getAsString());
    main.findViewById(R.id.lly_home).performClick();
    LaunchTalrovio.settle(backend);
    // Details opened from Home must show the stored confirmation code.
    main.findViewById(R.id.tv_details).performClick();
    LaunchTalrovio.settle(backend);
    assertEquals(booked.get("confirmationCode").getAsString(), text(main, R.id.tv_confirmation_code));

    // The same appointment reached by the TalroVio tab and My appointments shows the same code and
    // the visitor's name.
    myFirstAppointment(main);
    assertEquals(booked.get("confirmationCode").getAsString(), text(main, R.id.tv_confirmation_code));
    assertEquals("Ann Wong", text(main, R.id.tv_user_name));
    // booked without insurance: no insurer's name and no "Invalid insurance"
    assertFalse(main.findViewById(R.id.tv_insurer_name).isShown());
    assertFalse(main.findViewById(R.id.tvInvalidInsurance).isShown());
    // read in order: the code under its label, each Edit after the rows it edits, Cancel last
    readsInOrder((View) main.findViewById(R.id.tv_confirmation_code).getParent(), "Back", "Confirmation code",
        booked.get("confirmationCode").getAsString(), "Center City Patient Service Center", "Edit location, date and time",
        "Ann Wong", "ann.wong@mail.example", "Edit who is visiting", "Edit insurance", "Cancel");

    // Edit location, date and time opens the slot screen again.
    main.findViewById(R.id.tv_edit_location_date).performClick();
    Activity edit = LaunchTalrovio.follow(main, backend, false);
    assertEquals("FindLocationScreenActivity", edit.getClass().getSimpleName());
    // Starts one day after the booked row, so the moved visit gets a different day.
    int day = firstFreeSlot(edit, bookedDay + 1);
    edit.findViewById(R.id.lly_continue).performClick();
    // Continue books the new slot and opens the update success screen.
    Activity done = LaunchTalrovio.follow(edit, backend, false);

    assertEquals("UpdateAppointmentSuccessActivity", done.getClass().getSimpleName());
    assertEquals("Your appointment has been updated.", text(done, R.id.tv_heading_content));
    // Signed in, so the line asking the user to sign in stays hidden.
    assertFalse(done.findViewById(R.id.tv_signin_lable).isShown()); // signed in: no "Sign in to see..."
    readsInOrder(done.getWindow().getDecorView(), "Your appointment has been updated.", "Back to home");
    JsonObject moved = lastAppointment();
    // The confirmation code is kept while the date moves.
    assertEquals(booked.get("confirmationCode"), moved.get("confirmationCode"));
    // Day rows count from today, so row n stands for today plus n days; if row 3 was picked, the
    // stored date is today plus 3.
    assertEquals(java.time.LocalDate.now().plusDays(day).toString(), moved.get("appointmentDate").getAsString());
    // The app also writes the new date to its stored visit date.
    assertEquals(moved.get("appointmentDate").getAsString(), SharedPrefutil.Companion.getPreferences(app, Constants.Companion.getSCHEDULE_DATE()));
  }

  @Test
  public void visitBookedElsewhereKeepsItsReasonWhenMovedOnThisDevice() throws Exception {
    place(39.9526, -75.1652);
    // Signs in without booking, so the seeded appointment is the first in My appointments.
    MainActivity main = (MainActivity) signIn(signInScreen(), "jdoe", "Winter2026!");
    myFirstAppointment(main);
    assertEquals("TV5001", text(main, R.id.tv_confirmation_code));
    main.findViewById(R.id.tv_edit_who_is_visit).performClick(); // its visitor's phone, seeded as a mobile number
    Activity who = LaunchTalrovio.follow(main, backend, false);
    // Editing who is visiting shows the mobile switch on and SMS allowed, as the seeded phone is a
    // mobile number.
    assertTrue(((android.widget.CompoundButton) who.findViewById(R.id.switch_mobile)).isChecked());
    assertTrue(who.findViewById(R.id.switch_sms).isEnabled());
    // bookedDay is still its initial 1 here since book() was not called, so the search starts at
    // row 2.
    Activity edit = editToFirstFreeSlot(main);
    edit.findViewById(R.id.lly_continue).performClick();
    assertEquals("UpdateAppointmentSuccessActivity", LaunchTalrovio.follow(edit, backend, false).getClass().getSimpleName());
    // Reads the live stored object, not a copy, while holding the backend's lock.
    synchronized (backend.state) {
      JsonObject moved = backend.state.find("appointments", "confirmationCode", "TV5001");
      // The date must differ from the seeded one.
      assertTrue(moved.toString(), !moved.get("appointmentDate").getAsString().equals("2027-01-18"));
      // The seeded reason's facility service id, as the JSON array text.
      assertEquals("[1]", moved.get("facilityServiceId").toString());
    }
  }

  /** The seeded visit, without race or ethnicity, moved to the NJ site, which asks for both: each row says what it asks. */
  @Test
  @Config(qualifiers = "w411dp-h891dp-xhdpi")
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void visitMovedToNewJerseyAsksRaceAndEthnicityInNamedRows() throws Exception {
    // Coordinates whose nearest site is the New Jersey site checked below.
    place(39.9445, -75.1235);
    MainActivity main = (MainActivity) signIn(signInScreen(), "jdoe", "Winter2026!");
    myFirstAppointment(main);
    main.findViewById(R.id.tv_edit_location_date).performClick();
    Activity edit = LaunchTalrovio.follow(main, backend, false);
    // Picks the first weekday row; the sites list then shows that day's times.
    row(edit, R.id.recycler_view, weekday(1)).performClick();
    LaunchTalrovio.settle(backend);
    // Taken without row(), so the card keeps the layout of the configured screen size.
    View camden = ((RecyclerView) edit.findViewById(R.id.rcv_locations)).getChildAt(0); // as laid out on the phone
    assertEquals("Camden Waterfront Patient Service Center", text(camden, R.id.tv_location_name));
    ArrayList<View> times = new ArrayList<>();
    // Gathers views whose text holds a colon, the times, and keeps only the Buttons.
    camden.findViewsWithText(times, ":", View.FIND_VIEWS_WITH_TEXT);
    times.removeIf(t -> !(t instanceof Button));
    assertFalse(times.isEmpty());
    // Each time must fit on one line at this screen width; words(t) names the failing one.
    for (View t : times) assertEquals(words(t), 1, ((Button) t).getLineCount()); // each time on one line
    // Taps the site's first time, then Continue.
    first(camden, Button.class, View.NO_ID).performClick();
    LaunchTalrovio.settle(backend);
    edit.findViewById(R.id.lly_continue).performClick();
    LaunchTalrovio.settle(backend);
    // The card for gender preference appears, and the race and ethnicity rows each carry their
    // name.
    assertTrue(edit.findViewById(R.id.cardViewGenderPreference).isShown());
    assertEquals("Race", nameBeside(edit.findViewById(R.id.tvRace)));
    assertEquals("Ethnicity", nameBeside(edit.findViewById(R.id.tvEthnnicity)));
  }

  /** The seeded visit with an ethnicity but no race, moved to the NJ site, which asks for both: the card still asks. */
  @Test
  public void visitWithEthnicityButNoRaceMovedToNewJerseyIsAskedForRace() throws Exception {
    // Gives the seeded visit an ethnicity before sign-in, so the app loads it with that value.
    synchronized (backend.state) {
      backend.state.find("appointments", "confirmationCode", "TV5001").addProperty("ethnicity", "N");
    }
    place(39.9445, -75.1235);
    MainActivity main = (MainActivity) signIn(signInScreen(), "jdoe", "Winter2026!");
    myFirstAppointment(main);
    main.findViewById(R.id.tv_edit_location_date).performClick();
    Activity edit = LaunchTalrovio.follow(main, backend, false);
    // The returned day is not needed.
    firstFreeSlot(edit, 1); // the nearest site here is Camden, NJ
    edit.findViewById(R.id.lly_continue).performClick();
    LaunchTalrovio.settle(backend);
    assertTrue(edit.findViewById(R.id.cardViewGenderPreference).isShown());
    // The card is shown on the edit screen and no new activity is started.
    assertNull(Shadows.shadowOf(app).peekNextStartedActivity());
  }

  @Test
  public void signedInUserChangesTheVisitorThenCancelsTheVisit() throws Exception {
    place(39.9526, -75.1652);
    // Books as the signed-in user, then opens that booking from My appointments.
    MainActivity main = book((MainActivity) signIn(signInScreen(), "jdoe", "Winter2026!"));
    myFirstAppointment(main);
    main.findViewById(R.id.tv_edit_who_is_visit).performClick();
    Activity who = LaunchTalrovio.follow(main, backend, false);
    assertEquals("WhoIsVisitingScreenActivity", who.getClass().getSimpleName());
    // The visitor form is filled from the booking; the first name changes and Continue saves it.
    assertEquals("Ann", text(who, R.id.et_first_name));
    text(who, "et_first_name", "Anna");
    who.findViewById(R.id.btn_continue).performClick();
    assertEquals("UpdateAppointmentSuccessActivity", LaunchTalrovio.follow(who, backend, false).getClass().getSimpleName());
    // The change lands in the stored appointment's demographics.
    assertEquals("Anna", lastAppointment().getAsJsonObject("demographics").get("firstName").getAsString());

    // Signed in, cancelling skips the guest identity step and goes straight to the success screen.
    main.findViewById(R.id.tv_cancel).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.lly_cancel).performClick();
    Activity cancelled = LaunchTalrovio.follow(main, backend, false);
    assertEquals("CancelAppointmentSuccessActivity", cancelled.getClass().getSimpleName());
    assertEquals("Your appointment has been cancelled.", text(cancelled, R.id.tv_heading_content));
    // No sign-in line for a signed-in user; the buttons read in order below it.
    assertFalse(cancelled.findViewById(R.id.tv_signin_lable).isShown());
    readsInOrder(cancelled.getWindow().getDecorView(), "Your appointment has been cancelled.", "Schedule a new appointment", "Back to home");
    assertEquals("CANCELLED", lastAppointment().get("status").getAsString());
  }

  @Test
  public void signedInUserGetsTheBillPageFromTheServiceWhenTheNewBillingIsOff() throws Exception {
    // Sets the mobile property to "false" before the app starts, so the app reads it at launch.
    backend.state.section("mobileProperties").addProperty("feature_F5961", "false");
    place(39.9526, -75.1652);
    MainActivity home = book((MainActivity) signIn(signInScreen(), "jdoe", "Winter2026!"));
    // The visit day has come: the date the app stored for the visit is today.
    SharedPrefutil.Companion.savePreferences(app, Constants.Companion.getSCHEDULE_DATE(), java.time.LocalDate.now().toString());
    home.findViewById(R.id.lly_home).performClick();
    LaunchTalrovio.settle(backend);
    row(home, R.id.recyclerView_whats_next, 0).findViewById(R.id.tv_bottom).performClick();
    LaunchTalrovio.settle(backend);
    Activity web = LaunchTalrovio.follow(home, backend, false);
    // The page comes from the service, with the signed-in user's PRS id as the account parameter.
    assertEquals("https://billing.labservices.example/PatientBilling/pay?account=PRS1001", loadedUrl(web));
  }

  @Test
  public void fullyBookedDayOffersNoSlotToContinueWith() throws Exception {
    // Opens Locations first, then sets every site to zero places per slot before the slot screen
    // loads its times.
    MainActivity main = locationsTab(39.9526, -75.1652);
    synchronized (backend.state) {
      for (JsonElement l : backend.state.list("locations")) l.getAsJsonObject().addProperty("placesPerSlot", 0);
    }
    Activity find = findScreen(main);
    row(find, R.id.recycler_view, weekday(1)).performClick();
    LaunchTalrovio.settle(backend);
    View site = row(find, R.id.rcv_locations, 0);
    // The site shows zero available times.
    assertEquals("(0 available)", text(site, R.id.tv_show_more_items_count));
    // Tapping its first button must not make Continue visible.
    first(site, Button.class, View.NO_ID).performClick();
    LaunchTalrovio.settle(backend);
    assertTrue(find.findViewById(R.id.lly_continue).getVisibility() != View.VISIBLE);
  }

  @Test
  public void guestCancelWithTheServiceDownSaysSoAndKeepsTheVisit() throws Exception {
    MainActivity home = book();
    home.findViewById(R.id.lly_home).performClick();
    LaunchTalrovio.settle(backend);
    home.findViewById(R.id.tv_details).performClick();
    LaunchTalrovio.settle(backend);
    home.findViewById(R.id.tv_cancel).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.lly_cancel).performClick();
    // Reaches the guest identity screen while the backend still answers.
    Activity identity = LaunchTalrovio.follow(home, backend, false);
    // Closes the backend so only the cancel request fails.
    backend.close();
    text(identity, "et_phone", "2155550199");
    identity.findViewById(R.id.btn_next).performClick();
    // Polls up to 10 seconds of real time for the error dialog, idling the main looper each 20 ms.
    long until = System.currentTimeMillis() + 10_000;
    while (dialogMessage() == null && System.currentTimeMillis() < until) {
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    // The unknown error message is shown, and the stored booking stays BOOKED.
    assertEquals(identity.getString(R.string.unknown_error), dialogMessage());
    assertEquals("BOOKED", lastAppointment().get("status").getAsString());
  }

  @Test
  public void rescheduleToASlotTakenMeanwhileIsRefusedAndTheVisitStays() throws Exception {
    place(39.9526, -75.1652);
    MainActivity main = book((MainActivity) signIn(signInScreen(), "jdoe", "Winter2026!"));
    JsonObject booked = lastAppointment();
    myFirstAppointment(main);
    // Selects a later free slot while places remain, then sets every site to zero places so the
    // slot is gone when Continue is tapped.
    Activity edit = editToFirstFreeSlot(main);
    synchronized (backend.state) {
      for (JsonElement l : backend.state.list("locations")) l.getAsJsonObject().addProperty("placesPerSlot", 0);
    }
    edit.findViewById(R.id.lly_continue).performClick();
    LaunchTalrovio.settle(backend);

    // No success screen starts; a system error dialog shows instead.
    assertNull(Shadows.shadowOf(app).peekNextStartedActivity());
    assertEquals(edit.getString(R.string.system_error), dialogMessage());
    // Date and time in the stored booking are unchanged.
    assertEquals(booked.get("appointmentDate"), lastAppointment().get("appointmentDate"));
    assertEquals(booked.get("appointmentTime"), lastAppointment().get("appointmentTime"));
  }

  @Test
  public void homeBillsCardOpensTheBillingSite() throws Exception {
    MainActivity home = explore(39.9526, -75.1652);
    // The tab bar stands at the screen's foot; the Gazelle test screens' controls of the shared layout don't show.
    View screen = home.findViewById(R.id.container);
    screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    screen.layout(0, 0, 1080, 1920);
    // The bottom bar ends at the screen's foot.
    assertEquals(1920, home.findViewById(R.id.lly_bottom_bar).getBottom());
    for (int id : new int[] {R.id.edtTxtLoginUsername, R.id.edtTxtLoginPassword, R.id.btnLoginSubmit, R.id.secondBtn}) {
      assertTrue(!home.findViewById(id).isShown());
    }
    // The bills card hands off to a browser with ACTION_VIEW and the billing site's root URL.
    home.findViewById(R.id.llyBillsMadeEasy).performClick();
    Intent browser = Shadows.shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, browser.getAction());
    assertEquals("https://billing.labservices.example/", browser.getDataString());
  }

  @Test
  public void guestGetsThePortalBillingPageWhenTheNewBillingIsOff() throws Exception {
    // Sets the mobile property to "false" before the guest booking.
    backend.state.section("mobileProperties").addProperty("feature_F5961", "false");
    MainActivity home = book();
    // The visit day has come: the date the app stored for the visit is today.
    SharedPrefutil.Companion.savePreferences(app, Constants.Companion.getSCHEDULE_DATE(), java.time.LocalDate.now().toString());
    home.findViewById(R.id.lly_home).performClick();
    LaunchTalrovio.settle(backend);
    row(home, R.id.recyclerView_whats_next, 0).findViewById(R.id.tv_bottom).performClick();
    // The FROM extra marks this launch as coming from the pay bill entry.
    assertEquals(Constants.Companion.getPAY_BILL(), Shadows.shadowOf(app).peekNextStartedActivity().getStringExtra(Constants.Companion.getFROM()));
    Activity web = LaunchTalrovio.follow(home, backend, false);
    // The web view loads the old billing URL the app builds, over https.
    assertEquals(EnvironmentUrls.Companion.oldBillingWebURL(app), loadedUrl(web));
    assertTrue(loadedUrl(web).startsWith("https://"));
  }

  @Test
  @Config(shadows = FilterOnWorker.class)
  public void slotSearchMovesToThePlacePicked() throws Exception {
    // Opens the slot screen and picks the first weekday, where the nearest site heads the list.
    Activity find = findScreen(locationsTab(39.9526, -75.1652));
    row(find, R.id.recycler_view, weekday(1)).performClick();
    LaunchTalrovio.settle(backend);
    assertEquals("Center City Patient Service Center", text(row(find, R.id.rcv_locations, 0), R.id.tv_location_name));

    // Searching from the slot screen uses the same autocomplete, so the worker-thread Filter
    // shadow is installed here too.
    find.findViewById(R.id.tv_search).performClick();
    AutoCompleteTextView auto = find.findViewById(R.id.auto);
    auto.setText("900 king");
    // One prediction must come back for the query; it is picked as position 0 with null views.
    assertEquals(1, filtered(auto).getCount());
    auto.getOnItemClickListener().onItemClick(null, null, 0, 0);
    LaunchTalrovio.settle(backend);

    // The search field shows the picked address, and the list's first site changes.
    assertEquals("900 King Street, Wilmington, DE 19801, USA", text(find, R.id.tv_search));
    assertEquals("Wilmington Patient Service Center", text(row(find, R.id.rcv_locations, 0), R.id.tv_location_name));
  }

  /** The TalroVio tab, "My appointments", the first one: its details. */
  private void myFirstAppointment(MainActivity main) throws Exception {
    // Each tap is followed by settle before the next view is read.
    main.findViewById(R.id.lly_mqquest).performClick();
    LaunchTalrovio.settle(backend);
    main.findViewById(R.id.lly_my_appointments).performClick();
    LaunchTalrovio.settle(backend);
    // Row 0 of the list is the first appointment; tapping it opens its details inside
    // MainActivity.
    assertFalse(main.findViewById(R.id.iv_error).isShown()); // appointments listed: no error panel
    row(main, R.id.recyclerView, 0).performClick();
    LaunchTalrovio.settle(backend);
  }

  /** "Edit location and date" on the open appointment, a later day, then the first site's first free time. */
  private Activity editToFirstFreeSlot(MainActivity main) throws Exception {
    // The slot screen opens as a new activity, taken with follow().
    main.findViewById(R.id.tv_edit_location_date).performClick();
    Activity edit = LaunchTalrovio.follow(main, backend, false);
    // Starts at the day after bookedDay; the day found is not returned.
    firstFreeSlot(edit, bookedDay + 1);
    return edit;
  }

  /**
   * Starts at 1 for tests that never call book(); book() overwrites it. JUnit 4 makes a new
   * instance for each test, so the value never carries from one test to another.
   */
  private int bookedDay = 1; // the row of the day book() took

  /** Day {@code from}, or the next day whose nearest site shows a time in the part of the day shown (the tab follows the clock), then that time; returns the day's row. */
  private int firstFreeSlot(Activity find, int from) throws Exception {
    // No upper bound: if no day shows a time, row() fails its assertion once the day's row is not
    // laid out.
    for (int day = from; ; day++) {
      row(find, R.id.recycler_view, day).performClick();
      LaunchTalrovio.settle(backend);
      // First Button in the first site's row, or null when that site shows no time that day; with
      // from 2 and no time on day 2 but one on day 3, it taps day 3's time and returns 3.
      View time = first(row(find, R.id.rcv_locations, 0), Button.class, View.NO_ID);
      if (time != null) {
        time.performClick();
        LaunchTalrovio.settle(backend);
        return day;
      }
    }
  }

  // ---- helpers ----

  /** Explore, then book(). */
  private MainActivity book() throws Exception {
    // Default coordinates shared by the guest tests.
    return book(explore(39.9526, -75.1652));
  }

  /** Locations, the nearest site, reason, sub-reason, the first free slot from tomorrow on, the visitor without insurance, schedule: Home. */
  private MainActivity book(MainActivity main) throws Exception {
    main.findViewById(R.id.lly_locations).performClick();
    LaunchTalrovio.settle(backend);
    Activity find = findScreen(main);
    // Records the day row taken, for later edits that must move to another day.
    bookedDay = firstFreeSlot(find, 1);
    find.findViewById(R.id.lly_continue).performClick();
    Activity who = LaunchTalrovio.follow(find, backend, false);
    text(who, "et_first_name", "Ann");
    text(who, "et_last_name", "Wong");
    who.findViewById(R.id.tv_dob).performClick();
    // The newest DatePickerDialog, opened by the date of birth field.
    DatePickerDialog dob = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
    // Months count from 0 here, so 4 is May.
    dob.updateDate(1990, 4, 12);
    // The positive button applies the date to the form.
    dob.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    LaunchTalrovio.settle(backend);
    who.findViewById(R.id.tv_gender).performClick();
    who.findViewById(R.id.tv_female).performClick();
    text(who, "et_phone_number", "2155550199");
    text(who, "et_email", "ann.wong@mail.example");
    text(who, "etAddress", "12 Orchard Lane");
    text(who, "etCity", "Philadelphia");
    text(who, "etZip", "19103");
    who.findViewById(R.id.tvState).performClick();
    // The state dialog lists states as text; clickText taps the row labelled PA.
    clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "PA");
    LaunchTalrovio.settle(backend);
    // No insurance, so no insurer fields are needed to continue.
    who.findViewById(R.id.rb_dont_have_insurance).performClick();
    who.findViewById(R.id.btn_continue).performClick();
    Activity review = LaunchTalrovio.follow(who, backend, false);
    review.findViewById(R.id.btn_schedule).performClick();
    LaunchTalrovio.settle(backend);
    // The OK in the confirmation dialog after scheduling leads back to Home, cast to MainActivity.
    clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
    return (MainActivity) LaunchTalrovio.follow(review, backend, false);
  }

  /** On the Locations tab: the nearest site's details, "Schedule", the first reason and sub-reason: the slot screen. */
  private Activity findScreen(MainActivity main) throws Exception {
    // Row 1 of the locations list opens the nearest site's details with its Schedule button.
    row(main, R.id.recyclerView, 1).performClick();
    LaunchTalrovio.settle(backend);
    main.findViewById(R.id.btn_schedule_appointment).performClick();
    Activity reason = LaunchTalrovio.follow(main, backend, false);
    // Takes the first reason, then the first sub-reason, each followed by Continue; the slot
    // screen is returned.
    pick(reason, 0);
    reason.findViewById(R.id.btn_continue).performClick();
    Activity sub = LaunchTalrovio.follow(reason, backend, false);
    pick(sub, 0);
    sub.findViewById(R.id.btn_continue).performClick();
    return LaunchTalrovio.follow(sub, backend, false);
  }

  private JsonObject lastAppointment() {
    // Holds the backend's lock while reading so the list does not change while it is copied.
    synchronized (backend.state) {
      List<JsonElement> all = new ArrayList<>();
      // The stored list is copied so its last element can be taken by index; an empty list throws
      // IndexOutOfBoundsException.
      for (JsonElement e : backend.state.list("appointments")) all.add(e);
      // deepCopy keeps the snapshot from following later changes to the stored object.
      return all.get(all.size() - 1).getAsJsonObject().deepCopy();
    }
  }

  /** Taps row i of the reason list (its clickable part carries the position as id). */
  private void pick(Activity a, int i) throws Exception {
    // The clickable RelativeLayout in row i carries i as its id, so both type and id must match.
    first(row(a, R.id.recycler_view, i), android.widget.RelativeLayout.class, i).performClick();
    LaunchTalrovio.settle(backend);
  }

  /**
   * Depth-first search in child order that can return v itself; View.NO_ID matches any id, and
   * null means nothing in the tree matched.
   */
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
    // contentEquals compares with any CharSequence text, styled text included.
    if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
      View p = v;
      while (p != null && !p.hasOnClickListeners()) p = p.getParent() instanceof View ? (View) p.getParent() : null;
      (p == null ? v : p).performClick();
      return true;
    }
    if (v instanceof ViewGroup) {
      // Stops at the first match in depth-first order and returns true up the tree.
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickText(((ViewGroup) v).getChildAt(i), label)) return true;
    }
    return false;
  }

  /** The device stands at lat/lng; first start, "Explore", then the Locations tab. */
  private MainActivity locationsTab(double lat, double lng) throws Exception {
    // explore() sets the position and leaves the intro; then the Locations tab is opened.
    MainActivity main = explore(lat, lng);
    main.findViewById(R.id.lly_locations).performClick();
    LaunchTalrovio.settle(backend);
    return main;
  }

  private MainActivity explore(double lat, double lng) throws Exception {
    // The position is set before launch so the app finds it at start.
    place(lat, lng);
    // Launches the app and follows its start to the intro screen.
    Activity intro = LaunchTalrovio.follow(LaunchTalrovio.launch(app), backend, false);
    intro.findViewById(R.id.btn_explore).performClick();
    // Explore leads to the main screen, cast to MainActivity.
    return (MainActivity) LaunchTalrovio.follow(intro, backend, false);
  }

  /** The device stands at lat/lng, with location on. */
  private void place(double lat, double lng) {
    // The coordinates are also stored in the app's preferences, as strings.
    SharedPrefutil.Companion.savePreferences(app, Constants.Companion.getLATITUDE(), String.valueOf(lat));
    SharedPrefutil.Companion.savePreferences(app, Constants.Companion.getLONGITUDE(), String.valueOf(lng));
    LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    // Location and the GPS provider are turned on before a fix is simulated; the fix carries the
    // current time.
    Shadows.shadowOf(lm).setLocationEnabled(true);
    Shadows.shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(lat);
    here.setLongitude(lng);
    here.setTime(System.currentTimeMillis());
    Shadows.shadowOf(lm).simulateLocation(here);
  }

  private static View row(Activity a, int recycler, int i) {
    RecyclerView r = a.findViewById(recycler);
    // Lays the list out at 1080 px wide and up to 4000 px tall, so enough rows exist to take one
    // by index.
    r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
    r.layout(0, 0, 1080, r.getMeasuredHeight());
    // The index counts laid-out children, not adapter positions, so after scrolling child 0 is the
    // first row on screen.
    View v = r.getChildAt(i);
    // Fails with the row's index when fewer rows are laid out.
    assertNotNull("row " + i, v);
    return v;
  }

  /**
   * Text of a TextView under a view; a missing view or one of another type throws.
   */
  private static String text(View parent, int id) { return ((TextView) parent.findViewById(id)).getText().toString(); }

  /**
   * The same read, starting from the activity's window.
   */
  private static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }
}
