/*
 * Lists open medication reminders read from the local database and lets rows be swiped out or
 * opened as reports. onCreate chooses between a full header with an alert row at list position 0
 * and a plain header with a close button. The choice depends on the offline flags, the refresh
 * state and whether the user session holds a non-empty password. A receiver for the sync intent is
 * registered in onResume and unregistered in onStop. requestRemindersSync starts a type-1009 sync
 * after 500 ms, and its progress closes when onRemindersChanged fires. The stored reminder count
 * is refreshed on pause and before each sync request.
 */
package com.soltezo.quest.screens;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;

import com.soltezo.quest.adapters.MedicalRemindersAdapter;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.db.GazelleOpenDataHandler;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.screens.listeners.HeaderListener;
import com.soltezo.quest.sync.SyncManager;
import com.soltezo.quest.util.MedHistorySyncReceiver;
import com.soltezo.quest.util.MedicationReminderUtil;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

import java.util.ArrayList;

public class MedicalRemindersActivity extends GazelleActivity implements HeaderListener, View.OnClickListener{
	ListView remindersList;
	MedicalRemindersAdapter remindersAdapter;
	MessageDialog dialog;
	private MedHistorySyncReceiver medHistorySyncReceiver;
	/**
	 * True when a header view was added to the list. slideRow uses it to shift adapter positions
	 * by one.
	 */
	private boolean hasHeader;

	/**
	 * Shows progress and updates the stored count first, then posts the sync request 500 ms later
	 * on a Handler bound to the calling thread's looper.
	 */
	public final void requestRemindersSync() {
		showProgress();
		updateReminderCount();
		Handler handler = new Handler();
		final Runnable runnable = new Runnable() {
				public void run() {
				     SyncManager mgr = SyncManager.getInstance(MedicalRemindersActivity.this);
		             mgr.requestSync(1009, false);
		             mgr.start();
			}
		}; 
		handler.postDelayed(runnable, 500);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_medical_reminders);
		remindersList = (ListView) findViewById(R.id.lvMedReminders);
		
		// Gets the full header when online, not offline-requested and the session holds a
		// non-empty password. Otherwise it gets the full header only while isRefreshing, and every
		// other case gets the close button with no list header.
		if(!isOffline && !offlineRequested){
		if(GazelleApplication.getInstance().getUserSession()!=null &&GazelleApplication.getInstance().getUserSession().getPassword()!=null&&GazelleApplication.getInstance().getUserSession().getPassword().length()!=0){
			hasHeader = true;
			setHeader(R.string.txt_medical_reminders, true, true, null);
			View viewHeader = getLayoutInflater().inflate(
					R.layout.header_medical_reminder, null);
			// addHeaderView runs before setAdapter below, which older ListView versions require.
			remindersList.addHeaderView(viewHeader);
			viewHeader.findViewById(R.id.llNotTakenAlert)
	        .setOnClickListener(MedicalRemindersActivity.this);
	viewHeader.findViewById(R.id.llTakenSkippedAlert)
	        .setOnClickListener(MedicalRemindersActivity.this);
		}else{
			setHeader(R.string.txt_medical_reminders, false, false, null);
			hasHeader = false;
			findViewById(R.id.btnCloseReminders).setVisibility(View.VISIBLE);
			findViewById(R.id.btnCloseReminders).setOnClickListener(this);
		}
		}else if(isRefreshing){
			hasHeader = true;
		setHeader(R.string.txt_medical_reminders, true, true, null);
		View viewHeader = getLayoutInflater().inflate(
				R.layout.header_medical_reminder, null);
		remindersList.addHeaderView(viewHeader);
		viewHeader.findViewById(R.id.llNotTakenAlert)
        .setOnClickListener(MedicalRemindersActivity.this);
viewHeader.findViewById(R.id.llTakenSkippedAlert)
        .setOnClickListener(MedicalRemindersActivity.this);
		}else{
			setHeader(R.string.txt_medical_reminders, false, false, null);
			hasHeader = false;
			findViewById(R.id.btnCloseReminders).setVisibility(View.VISIBLE);
			findViewById(R.id.btnCloseReminders).setOnClickListener(this);
		}
		
		updateOfflineState(isOffline);
		
		// Reads the open reminders once and closes the database handler straight away, so the
		// adapter works from that list.
		GazelleOpenDataHandler dbHandler = new GazelleOpenDataHandler(this);
		remindersAdapter = new MedicalRemindersAdapter(dbHandler.getOpenReminders(), MedicalRemindersActivity.this);
		dbHandler.close();
		remindersList.setAdapter(remindersAdapter);
	}
	@Override
	public final void handleResponse(ServiceResult result,
			BaseResponseData responseData) {
		
		
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the adapter built in onCreate.
		remindersAdapter.release();
	}
	@Override
	public void onPause() {
		super.onPause();
		// Keeps the stored reminder count in step with the database whenever the screen is left.
		updateReminderCount();
	}
	@Override
	public void onRestart() {
		super.onRestart();
	}
	@Override
	protected void onResume() {
		super.onResume();
		IntentFilter intentFilter = new IntentFilter("com.soltezo.quest.sync.SYNC_INTENT");
        // A new receiver is made on resume when none is held. If unregistering fails in onStop, the reference
        // is dropped.
        if (medHistorySyncReceiver == null) {
        medHistorySyncReceiver = new MedHistorySyncReceiver(this);
        registerReceiver(medHistorySyncReceiver,intentFilter);
        }
	}
	
	@Override
	public void onStop() {
        super.onStop();
        try
        {
        	unregisterReceiver(medHistorySyncReceiver);
        	medHistorySyncReceiver = null;
        }
        catch(Exception e)
        {
        	medHistorySyncReceiver = null;
        	e.printStackTrace();
        }
    }
	
	@Override
	public final void onRemindersChanged(ArrayList openReminders) {
			// Forced so the progress from requestRemindersSync closes once reminders change.
			hideProgressForced();
	}
	
	private void updateReminderCount() {
		// Opens a database handler only to count open reminders, then closes it.
		GazelleOpenDataHandler dbHandler = new GazelleOpenDataHandler(this);
		MedicationReminderUtil.updateReminderCount(this,
				dbHandler.getOpenReminders().size());
		dbHandler.close();
	}
	public final void slideRow(int pos, final boolean isSwipeRight) {

		try{
		// The header takes list position 0. For example, adapter row 2 becomes list position 3,
		// and with a first visible position of 1 the child index is 2.
		pos = hasHeader?pos+1:pos;
			Animation animSwipeRight = null;
			// True slides the row one parent width to the left (toX -1.0), and false slides it one
			// width to the right.
			if(isSwipeRight==true) {
			animSwipeRight= new TranslateAnimation(
		            Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f,
		            Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
			
			animSwipeRight.setDuration(500);
			animSwipeRight.setInterpolator(new AccelerateInterpolator());
			}else{
				 animSwipeRight= new TranslateAnimation(
				            Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, +1.0f,
				            Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
				 animSwipeRight.setDuration(500);
					animSwipeRight.setInterpolator(new AccelerateInterpolator());
			}
			// getChildAt indexes only the visible children, hence the subtraction. A row scrolled
			// off screen gives null, and the resulting exception is caught and printed.
			remindersList.getChildAt(pos - remindersList.getFirstVisiblePosition()).startAnimation(animSwipeRight);

			// The adapter is notified only after the 500 ms animation, so the row finishes sliding
			// out before the list redraws.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					MedicalRemindersActivity.this.remindersAdapter.notifyDataSetChanged();
				}
			},animSwipeRight.getDuration());
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.llNotTakenAlert) {
			startActivity(new Intent(this,MedNotTakenActivity.class));
		}
		else if(v.getId()==R.id.llTakenSkippedAlert) {
			GazelleOpenDataHandler dbHandler = new GazelleOpenDataHandler(this);
			// The report opens only when modified reminders exist; otherwise a dialog explains
			// that none are present.
			if(dbHandler.getAllModifiedReminders().size() > 0)
			startActivity(new Intent(this,TakenSkippedReportActivity.class));
			else {
				String dialogMesg = getString(R.string.app_name);
				String string = getString(R.string.no_med_reminder_present_message);
				String btnText =  getString(R.string.txt_ok);
				View.OnClickListener listener = new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						if (null != dialog) {
							dialog.dismiss();

						}

					}
				};
				dialog = new MessageDialog(this, string, btnText, listener, 0,
						1);
				dialog.show();
			}
			// Closes the database handler in both branches.
			dbHandler.close();
		}else if (v.getId() == R.id.btnCloseReminders) {
			finish();
		}
	}
}
