package com.talrovio;

import static org.junit.Assert.assertEquals;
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
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talrovio.util.Constants;
import com.talrovio.view.ui.notifications.NotificationPublisher;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowDialog;
import pay.insurance.com.insurancepay.util.SharedPrefutil;

/** Issue 4's appointment jobs from the start: address search, view and cancel a visit, reminders, bills, purchase. */
@RunWith(TalrovioTestRunner.class)
public class AppointmentJobsTest extends TalrovioJobs {
  @Before
  public void allowLocation() {
    Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
  }

  /**
   * Robolectric's default Filter shadow filters at once on the calling (main) thread, where the Places
   * client's blocking await refuses to run; this one lets android.widget.Filter run as on a device:
   * performFiltering on its worker thread, publishResults posted back to the main looper.
   */
  @Implements(Filter.class)
  public static class FilterOnWorker {
    @RealObject private Filter real;

    @Implementation
    protected void filter(CharSequence constraint, Filter.FilterListener listener) {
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
    MainActivity main = locationsTab(39.9526, -75.1652);
    assertEquals("Center City Patient Service Center", text(row(main, R.id.recyclerView, 1), R.id.tv_location_name));

    main.findViewById(R.id.tv_search).performClick();
    AutoCompleteTextView auto = main.findViewById(R.id.auto);
    auto.setText("2 riverside");
    ListAdapter predictions = filtered(auto);
    assertEquals(1, predictions.getCount());
    auto.getOnItemClickListener().onItemClick(null, null, 0, 0);
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    LaunchTalrovio.settle(backend);

    assertEquals("2 Riverside Drive, Camden, NJ 08103, USA", text(main, R.id.tv_search));
    assertEquals("Camden Waterfront Patient Service Center", text(row(main, R.id.recyclerView, 1), R.id.tv_location_name));
  }

  /** Waits for the adapter's filter (on its worker thread) to publish its predictions on the main thread. */
  private static ListAdapter filtered(AutoCompleteTextView auto) throws InterruptedException {
    long until = System.currentTimeMillis() + 10_000;
    while (System.currentTimeMillis() < until) {
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      try {
        if (auto.getAdapter().getCount() > 0) return auto.getAdapter();
      } catch (NullPointerException notYet) {
        // the adapter holds no list before its first published result
      }
      Thread.sleep(20);
    }
    throw new AssertionError("no predictions for " + auto.getText());
  }

  // ---- helpers ----

  /** The device stands at lat/lng; first start, "Explore", then the Locations tab. */
  private MainActivity locationsTab(double lat, double lng) throws Exception {
    MainActivity main = explore(lat, lng);
    main.findViewById(R.id.lly_locations).performClick();
    LaunchTalrovio.settle(backend);
    return main;
  }

  private MainActivity explore(double lat, double lng) throws Exception {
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
    return (MainActivity) LaunchTalrovio.follow(intro, backend, false);
  }

  private static View row(Activity a, int recycler, int i) {
    RecyclerView r = a.findViewById(recycler);
    r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
    r.layout(0, 0, 1080, r.getMeasuredHeight());
    View v = r.getChildAt(i);
    assertNotNull("row " + i, v);
    return v;
  }

  private static String text(View parent, int id) { return ((TextView) parent.findViewById(id)).getText().toString(); }

  private static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }
}
