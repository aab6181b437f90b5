/*
 * Lays the main menu over a GazelleActivity: a dimmed full-screen frame with a white scrolling
 * panel at the start edge. It holds one row per icon in HomeActivity.menuIcons that has a label,
 * each with a count badge when the count is positive. A tap on a row removes the overlay through
 * the activity, then either logs out, opens appointment booking, or starts that row's screen. A
 * tap on the dimmed area only removes the overlay. The activity calls onRemoved once the menu is
 * gone, and it is passed on as onOverlayDismissed.
 */
package com.soltezo.quest.custom;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.soltezo.quest.screens.GazelleActivity;
import com.soltezo.quest.screens.HomeActivity;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.R;

/**
 * The app's main menu, laid over the current screen: one entry per HomeActivity.menuIcons icon
 * (home, contacts, results, medical information, reminders, appointments, health-record
 * messages, connect to a physician, settings, support, log out) with the badge count of that
 * entry. Choosing an entry closes the menu and opens its screen; a tap beside the menu closes it.
 */
public class OverlayMenu extends FrameLayout {

	/**
	 * Also set as the view tag, so the screen can find the menu in its layout.
	 */
	public static final String TAG = "OverlayMenu";

	/** Screen opened by each entry, in menuIcons order; null entries are handled in open(). */
	private static final String[] TARGETS = {
			"com.soltezo.quest.screens.HomeActivity",
			"com.soltezo.quest.screens.ContactsActivity",
			"com.soltezo.quest.screens.LabResultListActivity",
			"com.soltezo.quest.screens.MedicalInformationHome",
			"com.soltezo.quest.screens.MedicalRemindersActivity",
			null,
			"com.soltezo.quest.screens.HealthRecordMessagesRequestActivity",
			"com.soltezo.quest.screens.ConnecttoPhysicianActivity",
			"com.soltezo.quest.screens.OptionsActivity",
			"com.soltezo.quest.screens.GazelleInformationActivity",
			null };

	/**
	 * These two indexes are handled before TARGETS is read, which is why their entries are null.
	 */
	private static final int APPOINTMENTS = 5;
	private static final int LOGOUT = 10;

	private final GazelleActivity activity;

	public OverlayMenu(GazelleActivity activity, int[] counts) {
		super(activity);
		this.activity = activity;
		setTag(TAG);
		// Black at about 60% opacity (alpha 0x99), so the screen shows dimmed behind the panel.
		setBackgroundColor(0x99000000);
		setClickable(true);
		// A tap anywhere outside the panel removes the menu.
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				OverlayMenu.this.activity.removeOverlay();
			}
		});
		String[] labels = getResources().getStringArray(R.array.overlay_menu_items);
		LinearLayout panel = new LinearLayout(activity);
		panel.setOrientation(LinearLayout.VERTICAL);
		panel.setBackgroundColor(Color.WHITE);
		// Making the panel clickable keeps taps on it from reaching the frame's close handler.
		panel.setClickable(true);
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		// The row count is the smaller of icons and labels; a null or shorter counts array gives 0
		// and hence no badge.
		for (int i = 0; i < HomeActivity.menuIcons.length && i < labels.length; i++) {
			panel.addView(entry(i, labels[i], counts != null && i < counts.length ? counts[i] : 0, padding));
		}
		ScrollView scroll = new ScrollView(activity);
		scroll.addView(panel);
		// Fixed width of 260 dp; for example, a density of 3 gives 780 px. It is pinned to the
		// start edge at full height.
		addView(scroll, new LayoutParams((int) (260 * getResources().getDisplayMetrics().density),
				ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
	}

	private View entry(final int index, String label, int count, int padding) {
		LinearLayout row = new LinearLayout(activity);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setPadding(padding, padding, padding, padding);
		ImageView icon = new ImageView(activity);
		icon.setImageResource(HomeActivity.menuIcons[index]);
		// Icons are three paddings square, 36 dp with the 12 dp padding.
		row.addView(icon, new LinearLayout.LayoutParams(padding * 3, padding * 3));
		TextView text = new TextView(activity);
		text.setText(label);
		text.setTextColor(Color.BLACK);
		text.setPadding(padding, 0, padding, 0);
		row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		// A zero or negative count shows no badge.
		if (count > 0) {
			TextView badge = new TextView(activity);
			badge.setText(String.valueOf(count));
			badge.setTextColor(Color.WHITE);
			badge.setBackgroundColor(0xFFC62828);
			badge.setPadding(padding / 2, 0, padding / 2, 0);
			row.addView(badge);
		}
		row.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				open(index);
			}
		});
		return row;
	}

	private void open(int index) {
		// The overlay is removed first on every branch, including when nothing is opened.
		activity.removeOverlay();
		if (index == LOGOUT) {
			activity.logout();
		} else if (index == APPOINTMENTS) {
			DateUtils2.openMakeAppointment(activity);
		} else if (TARGETS[index] != null && !TARGETS[index].equals(activity.getClass().getName())) {
			Intent intent = new Intent().setClassName(activity, TARGETS[index]);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
		}
	}

	/** Called by the screen once the menu is taken off it. */
	public void onRemoved() {
		// Passes the removal on to the activity's onOverlayDismissed.
		activity.onOverlayDismissed();
	}
}
