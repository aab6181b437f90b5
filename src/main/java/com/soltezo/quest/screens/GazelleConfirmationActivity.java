package com.soltezo.quest.screens;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.soltezo.quest.app.AppState;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.RobotoTextView;
import com.soltezo.quest.sync.ActivityUtils;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.sync.ResponseListener;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.net.service.RequestExecutor;
import com.soltezo.quest.db.DatabaseResponseBuilder;
import com.soltezo.quest.models.MyLabResultSummary;
import com.soltezo.quest.requests.SyncMyLabResultRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.SyncMyLabResultResponseData;
import com.soltezo.quest.responses.status.StatusMyLabResultResponse;
import com.soltezo.quest.screens.listeners.LabResultListener;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

import java.util.Iterator;
import java.util.List;

/**
 * Dialog-styled screen that confirms either a medical reminder or a push notification, and also
 * receives the response to the lab-result sync it starts.
 */
public class GazelleConfirmationActivity extends Activity implements View.OnClickListener, ResponseListener{
	
	private LinearLayout dialogContents;
	private RelativeLayout dialogLayout ;
	
	private boolean pushNotification;
	private String message;
	
	private RobotoTextView messageView;
	private RobotoTextView headerView;
	private RobotoButton okButton, cancelButton;
	private ProgressDialog progressDialog;
	
	private View dividerLine;
	private View dividerSeparator;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Stays null when the "message" extra is absent; it is only shown in push mode.
		message = (getIntent().hasExtra("message")) ? getIntent().getExtras().getString("message") : null;
		// The mode depends only on whether the extra is present, not on its value.
		pushNotification = getIntent().hasExtra("push_notification");
			
		setContentView(R.layout.dialog_layout);
		dialogLayout= (RelativeLayout) findViewById(R.id.dialogRelativeLayout);
		dialogContents = (LinearLayout) findViewById(R.id.dialogContents);
		
		messageView = (RobotoTextView) findViewById(R.id.txtTxtView);
		headerView = (RobotoTextView) findViewById(R.id.tstHeaderTxtView);
		dividerLine = (View) findViewById(R.id.toastLine);
		dividerSeparator = (View) findViewById(R.id.toastLineSep);
		okButton = ((RobotoButton) findViewById(R.id.toastBtnOk));
    	cancelButton = (RobotoButton) findViewById(R.id.toastBtnCancel);
    	
    	okButton.setVisibility(View.VISIBLE);
		dividerLine.setVisibility(View.VISIBLE);
    	cancelButton.setVisibility(View.VISIBLE);
		dividerLine.setVisibility(View.VISIBLE);
		
		headerView.setVisibility(View.VISIBLE);
		headerView.setText(getString(R.string.app_name));
		
    	okButton.setOnClickListener(this);
    	cancelButton.setOnClickListener(this);
    	
    	// Push notifications offer only OK, so the cancel button and its separator are hidden.
    	if(pushNotification){
    		dividerSeparator.setVisibility(View.GONE);
    		cancelButton.setVisibility(View.GONE);
    		
    		messageView.setText(message);
    	}else{
    		messageView.setText(getString(R.string.txt_alarm_notification));
    	}
	}
	
	/**
	 * Puts the dialog background back and dismisses any progress dialog still showing; exceptions
	 * from dismissing are ignored.
	 */
	public final void hideProgress() {
		dialogLayout.setBackgroundColor(getResources().getColor(R.color.test));
		
		try {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			// Cleared so the next OK click builds a new dialog.
			progressDialog = null;
		} catch (Exception e) {
			// nothing to indicate	
		}
	}
	
	@Override
	public final void handleResponse(ServiceResult result, BaseResponseData responseData){

		// A failed request still resets the sync state and closes the screen, so the spinner does
		// not stay up.
		if (result.isSuccess()) {
			switch (responseData.getCommunicationCode()) {
			
			// 138 is the lab-result sync code that onClick sends.
			case 138: {
				//Iterate though the available request codes
				boolean requestCodeExists = false;
				int iCtr = 0;
				// iCtr ends as the index of the first matching entry; remove(int) below removes by
				// index, so only that one entry goes.
				for (Iterator<Integer> iterator = GazelleActivity.activeRequestCodes.iterator(); iterator.hasNext();) {
					Integer requestCode = (Integer) iterator.next();
					if (responseData.getCommunicationCode() == requestCode
							.intValue()) {
						requestCodeExists = true;
						break;
					}
					iCtr++;
				}
				if (requestCodeExists) {
					GazelleActivity.activeRequestCodes.remove(iCtr);
				}
				
					if(GazelleApplication.getInstance().getEventListener() != null){
						GazelleApplication.getInstance().getEventListener().updateRequestStatus(3);
							// The screen closes here only for STAT_GENERAL; any other status
							// returns without dismissing the progress dialog.
							if (((SyncMyLabResultResponseData) responseData)
									.getStatus() == StatusMyLabResultResponse.STAT_GENERAL) {
								int unReadCounts = 0;
								// get unread values from response and update lab result badge
								SyncMyLabResultResponseData syncMyLabResultResponse = (SyncMyLabResultResponseData) responseData;
								if(syncMyLabResultResponse != null && syncMyLabResultResponse.getMyLabResultSummaryDTO() != null
										&& syncMyLabResultResponse.getMyLabResultSummaryDTO().getLabResultSummaries() != null){
									MyLabResultSummary[] labResultSummaries = syncMyLabResultResponse.getMyLabResultSummaryDTO().getLabResultSummaries();
									if(labResultSummaries != null && labResultSummaries.length>0){
										for (int i = 0; i < labResultSummaries.length; i++) {
											if(labResultSummaries[i].isUnreadInd()){
												unReadCounts ++;
											}
										}
									}
									// The unread count overwrites slot 2 of whichever shared badge
									// array is active, in place. For example, 3 summaries with 2
									// unread set unreadValues[2] to 2.
									int[] unreadValues = (RegexPatterns.primaryCountsActive)?RegexPatterns.primaryBadgeCounts:RegexPatterns.secondaryBadgeCounts;
									unreadValues[2] = unReadCounts;
									List activities = GazelleApplication.getInstance().getScreenStack();
									if(activities != null && activities.size() > 0){
										// Every entry on the screen stack must implement
										// LabResultListener, or this cast fails.
										for (LabResultListener listener : (List<LabResultListener>) activities) {
											listener.onUnreadCountsChanged(unreadValues);
										}
									}	
								}
								// After successful sync save the data in DB
								DatabaseResponseBuilder.setMyLabResultResponse(this, syncMyLabResultResponse);
								hideProgress();
								finish();
							} 
					}					
				}
				break;

                default:
                    break;
            }
		} else {
			if(GazelleApplication.getInstance().getEventListener() != null){
				GazelleApplication.getInstance().getEventListener().updateRequestStatus(3);
			}	
			hideProgress();
			finish();
		}
	}

	@Override
	public void onClick(View v) {
	    int id = v.getId();
	    if (id == R.id.toastBtnOk) {

	        if (pushNotification) {
	            if (GazelleApplication.getInstance().getUserSession().getPassword() != null && GazelleApplication.getInstance().getUserSession().getPassword().length() > 0) {
	                //password stored
	                if ("You have a notification.".equals(message) || "Usted tiene una notificacion.".equals(message)) {
	                    if (com.soltezo.quest.util.DateUtils2.isNetworkAvailable(this)) {
	                        // Registered before sending so handleResponse can find it and remove
	                        // it.
	                        GazelleActivity.activeRequestCodes.add(Integer.valueOf(138));
	                        RequestExecutor executor = new RequestExecutor();
	                        executor.execute(new SyncMyLabResultRequestData(RequestContext.DEFAULT, 138, false), this);
	                    }
	                } else if ("You have a Blue Button message.".equals(message) || "Tiene un mensaje de Blue Button.".equals(message)) {
	                    if(RegexPatterns.primaryCountsActive && RegexPatterns.extraSyncEnabled){
	                    	
	                    	// Skipped while a fetch is already running. The listener closes the
	                    	// screen once the fetch completes.
	                    	if(!AppState.isFetching()){
			                	GazelleActivity.requestStatusMap.remove(Integer.valueOf(2));
								ActivityUtils.getInstance(this).load();
								ActivityUtils.getInstance(this);
								ActivityUtils.setListener(new com.soltezo.quest.sync.ResponseListener() {
									
									@Override
									public void onSyncStatusChanged(int perfId, boolean isStatus) {
										hideProgress();
										finish();
									}
								});
		                    }
	                    }else{
	                    	// Without the extra sync, the screen closes after 1.5 s, so the
	                    	// loading dialog is shown briefly.
	                    	new Handler().postDelayed(new Runnable() {
								public void run() {
									hideProgress();
									finish();
								}
							}, 1500L);
	                    }
	                }
	            } else {
	                //password not stored
	                Intent intentLogin = new Intent(GazelleConfirmationActivity.this,
	                        GazelleLoginActivity.class);
	                intentLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	                startActivity(intentLogin);
	                hideProgress();
	                finish();
	            }
	            // This runs for every push OK path, including the login path that has already
	            // called finish. It hides the dialog content and shows a spinner over a
	            // transparent background.
	            dialogContents.setVisibility(View.GONE);
	            // The Holo dialog theme exists from API 11; older devices use the default theme.
	            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	                progressDialog = new ProgressDialog(new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog));
	            } else {
	                progressDialog = new ProgressDialog(this);
	            }
	            
	            dialogLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
	            // Not cancelable, so only the response, the listener or the timer closes the
	            // screen.
	            progressDialog.setCancelable(false);
	            progressDialog.setMessage(getString(R.string.txt_loading));
	            if (!progressDialog.isShowing()) {
	                com.soltezo.quest.util.DateUtils2.hideKeyboard(this);
	                progressDialog.show();
	            }
	        } else {
	            Intent intentMedicalReminders = new Intent(GazelleConfirmationActivity.this,
	                    MedicalRemindersActivity.class);
	            // SINGLE_TOP reuses a reminders screen already on top instead of stacking a new
	            // one.
	            intentMedicalReminders.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
	            startActivity(intentMedicalReminders);
	            hideProgress();
	            finish();
	        }
	    } else if (id == R.id.toastBtnCancel) {
	        hideProgress();
	        finish();
	    }
	}
}
