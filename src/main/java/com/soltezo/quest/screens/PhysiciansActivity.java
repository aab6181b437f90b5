/*
 * Shows the physician list in a pull-to-refresh list and loads it with a request of communication
 * code 175, driven by SyncManager sync type 1012. The loaded physicians are kept in one shared
 * list. primaryCareAllowed is derived from that list and is passed both to the adapter and to
 * EditPhysicianActivity, which returns a replacement list under request code 300. The static
 * refreshing flag ties a pull-to-refresh to whichever of the sync callback, the response or the
 * error message closes its header. After every response, the adapter is rebuilt from the current
 * list.
 */
package com.soltezo.quest.screens;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.view.View;

import com.soltezo.quest.adapters.PhysicianAdapter;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.refreshlist.OnRefreshListener;
import com.soltezo.quest.custom.refreshlist.PullToRefreshBase;
import com.soltezo.quest.custom.refreshlist.PullToRefreshListView;
import com.soltezo.quest.db.GazelleDatabaseHelper;
import com.soltezo.quest.models.HealthCareProvider;
import com.soltezo.quest.models.HealthCareProviders;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.PhysicianDetailsRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.PhysicianDetailsResponseData;
import com.soltezo.quest.responses.status.StatusPhysician;
import com.soltezo.quest.sync.ResponseListener;
import com.soltezo.quest.sync.SyncManager;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.R;

import java.util.ArrayList;

public class PhysiciansActivity extends GazelleActivity implements View.OnClickListener, ResponseListener
{
    // A dialog displaying a generic error message.
	MessageDialog errorDialog = null;
    private PhysicianAdapter physicianAdapter;
  
    
    /**
     * True when no loaded physician is primary care. It is recomputed after every response and
     * every edit result.
     */
    boolean primaryCareAllowed = true;
    
    /**
     * Holds HealthCareProvider objects. It stays null until a successful response or an edit
     * result fills it.
     */
    private ArrayList physicians;
       
    private RobotoButton addPhysicianButton;
    PullToRefreshListView physiciansList;
    Handler handler;
    /**
     * Static, so the flag is shared by every instance of this activity. A pull-to-refresh sets it,
     * and the sync callback or message 1 clears it.
     */
    static boolean refreshing = false;
	/**
	 * Message 1 is sent by handleErrorResponse for code 175 and closes a pending refresh header.
	 */
	private Handler messageHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch(msg.what)
            {
                case 1:
                    if (refreshing) {
						refreshing = false;
						if (physiciansList != null)
							physiciansList.onRefreshComplete();
					}
                	break;
            }
        }
    };
    
    @Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_layout_physicians);
		
		setHeader(R.string.txt_physicians, true, true, null);
		
		addBlockedView(R.id.btnPhysician);
		
		updateOfflineState(isOffline);
		
		// Used for the delayed refresh and sync runnables. It is separate from messageHandler.
		handler = new Handler();
		
		physiciansList = (PullToRefreshListView) findViewById(R.id.listPhysicians);
		addPhysicianButton = (RobotoButton)findViewById(R.id.btnPhysician);
		addPhysicianButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i1 = new Intent(PhysiciansActivity.this, EditPhysicianActivity.class);
	            // Passes a null physician and the current primaryCareAllowed. The result comes
	            // back under request code 300.
	            i1.putExtra("key_physician_selected", (Parcelable) null);
	            i1.putExtra("key_physician_is_primary_enabled", primaryCareAllowed);
	            startActivityForResult(i1, 300);
			}
		});
		
		// Runs before the refresh listener is set, while physicians is still null.
		initAdapter();
		physiciansList.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh(PullToRefreshBase refreshView) {
				
				String label = DateUtils.formatDateTime(
						getApplicationContext(), DateUtils2.getCurrentTime(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

				// Update the LastUpdatedLabel
				refreshView.getHeaderLayout().setLastUpdatedLabel(label);
				
				// When offline, no sync is started and the header is closed after 200 ms.
				if(isOffline == false)
				{

					// Raised before the sync starts so the later callbacks know a refresh header
					// is open.
					refreshing = true;
					SyncManager manager = SyncManager
							.getInstance(PhysiciansActivity.this);
					manager.requestSync(1012, offlineRequested);
					manager.addListener(PhysiciansActivity.this);
					manager.start();
				}else
				{
					handler.postDelayed(new Runnable() {

						@Override
						public void run() {
							physiciansList.onRefreshComplete();
						}
					}, 200);
					
				}
				
			}
		});
		
		// 1012 is the physician sync type
		if (SyncManager.getInstance(this).getStatus(1012) == 0) {
			syncPhysicians(true);
		} else if (isOffline || offlineRequested || SyncManager.getInstance(this).getStatus(1012) == 2) {
			updateOfflineState(true);
			syncPhysicians(false);
		} else if (SyncManager.getInstance(this).getStatus(1012) == 1) {
			// A sync is already running; wait for its callback.
			SyncManager.getInstance(this).addListener(this);
			showProgress();
			setProgressCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface arg0) {
					hideProgress();
					SyncManager.getInstance(PhysiciansActivity.this).removeListener(PhysiciansActivity.this);
					finish();
				}
			});
		}

		
	}
    
    /**
     * Same request logic as the pharmacy screen: with showResponse true, a positive stored sync
     * time asks for changes since that time, and otherwise "SyncAll" is used. The progress dialog
     * depends on refreshing rather than on showResponse.
     */
    private void syncPhysicians(boolean showResponse) {
		HealthCareProviders healthCareProviders = new HealthCareProviders();
		PhysicianDetailsRequestData data = new PhysicianDetailsRequestData(
				RequestContext.DEFAULT, 175, showResponse);
		if (showResponse) {
			long syncTime = GazelleDatabaseHelper
					.getDBHelperInstance(this)
					.getSyncTime("sync_time_type='physician'");
			GazelleDatabaseHelper.getDBHelperInstance(this).close();
			if (syncTime > 0) {
				healthCareProviders.setGlobalAction(null);
				data.setSyncReqAction(null);
				healthCareProviders.setLastSynchDate(syncTime);
			} else {
				healthCareProviders.setGlobalAction("SyncAll");
				data.setSyncReqAction("SyncAll");
			}
		} else {
			healthCareProviders.setGlobalAction("SyncAll");
			data.setSyncReqAction("SyncAll");
		}
		data.setHealthCareProviders(healthCareProviders);
		// A pull-to-refresh already shows its own header indicator, so the dialog is skipped in
		// that case.
		if (!refreshing) {
			showProgress();
		}
		sendRequest(data, this);
	}
    
    private void updatePrimaryCareAllowed()
    {
    	// Stops at the first primary physician. For example, [non-primary, primary, non-primary]
    	// gives false after the second entry. A null or empty list gives true.
    	if(physicians!=null && physicians.size() > 0){
    		for (int i = 0; i < physicians.size(); i++) {
    			HealthCareProvider physician = (HealthCareProvider) physicians.get(i);
    			if(physician!=null && physician.isPrimaryCarePhysician()){
    				primaryCareAllowed = false;
    				return;
    			}
			}
    	}
    	primaryCareAllowed = true;
    }

    /**
     * Creates a fresh adapter on each call and then also passes the same list and flag through
     * setPhysicians.
     */
    private void initAdapter()
    {
    	 
    	physicianAdapter = new PhysicianAdapter(this, this, physicians, primaryCareAllowed, offlineRequested);
    	physiciansList.setAdapter(physicianAdapter);
    	physicianAdapter.setPhysicians(physicians, primaryCareAllowed);
    	
    }
    
    
    @Override
    public void onClick(View v)
    {
    }

	@Override
	public void handleResponse(ServiceResult result, BaseResponseData data) {
		// Progress is hidden for every result, whether it succeeded or failed.
		hideProgress();
		if (result.isSuccess()) {
			switch (data.getCommunicationCode()) {
			case 175:
				PhysicianDetailsResponseData physicianData = (PhysicianDetailsResponseData) data;
				if (physicianData.getStatus() == StatusPhysician.STAT_SUCCESS) {
					// A non-empty list is cleared and reused, while a null or empty one is
					// replaced with a new list. Null providers in the response are skipped.
					if (physicians != null && physicians.size() > 0)
						physicians.clear();
					else
						physicians = new ArrayList();
					
					if (refreshing && physiciansList != null)
						physiciansList.onRefreshComplete();
					
					HealthCareProviders physColl = physicianData.getHealthCareProviders();
					if (physColl != null) {
						HealthCareProvider[] physArray = physColl.getHealthCareProvider();
						if (physArray != null) {
							for (int i = 0; i < physArray.length; i++) {
								HealthCareProvider healthCareProvider = physArray[i];
								if (healthCareProvider != null)
									physicians.add(healthCareProvider);
							}
						}
					}
				} else {
					// A non-success status shows a MessageDialog with that status's message. OK
					// dismisses it through the errorDialog field.
					String title = getString(R.string.app_name);
					String message = getString(physicianData.getStatus()
							.getMessage());
					String buttonTxt = getString(R.string.txt_ok);
					View.OnClickListener okClickListener = new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (errorDialog != null)
								errorDialog.dismiss();
						}
					};
					
					errorDialog = new MessageDialog(PhysiciansActivity.this,
							message, buttonTxt, okClickListener, 0L, 1);
					errorDialog.show();
				}
			}
		}
		
		// Runs after every response, including failures and other codes, so the adapter always
		// matches the current list.
		updatePrimaryCareAllowed();
    	
        initAdapter();
		
	}

	@Override
	public void handleErrorResponse(ServiceResult result, BaseResponseData data) {
		
		// Base error handling is skipped once the activity is finishing. The code 175
		// refresh-completion message is still sent.
		if (!isFinishing()) {
			updateOfflineState(true);
			super.handleErrorResponse(result, data);
		}
		switch (data.getCommunicationCode()) {
		case 175:
			Message msg = new Message();
			msg.what = 1;
			msg.obj = result.getMessage();
			messageHandler.sendMessage(msg);
			break;
		}
	}

	@Override
	public void onSyncStatusChanged(int syncType, boolean status) {
		// Only sync type 1012 matters here. On success, after 100 ms it closes any pending
		// refresh, marks the screen online and requests the list. On failure, it hides progress
		// and closes the refresh at once, then posts a call that marks the screen offline and
		// requests the list.
		if (syncType == 1012) {
			if (status) {
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						if (refreshing) {
							refreshing = false;
							physiciansList.onRefreshComplete();
						}
						updateOfflineState(false);
						hideProgress();
						syncPhysicians(true);
					}
				}, 100);

			} else {
				hideProgress();

				if (refreshing) {
					refreshing = false;
					physiciansList.onRefreshComplete();
				}
				
				handler.post(new Runnable() {
					
					@Override
					public void run() {
						updateOfflineState(true);
						syncPhysicians(true);
					}
				});				

			}
		}
	}
	
    @Override
    protected void onResume()
    {
    	super.onResume();

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
            case 300:
                if (resultCode == RESULT_OK && data != null)
                {
                	// The list prepared here is then replaced by the "key_physicians_list" extra.
                	if (physicians == null)
                		physicians = new ArrayList();
                	else
                        physicians.clear();
                	
                    // The returned list replaces physicians and may be null; updatePrimaryCareAllowed treats
                    // null as having no primary physician.
                    physicians = data.getParcelableArrayListExtra("key_physicians_list");
                    
                    updatePrimaryCareAllowed();

                    // An existing adapter is reused. It is updated with the new list and flag,
                    // then set on the list view again.
                    if (physicianAdapter == null)
                    {
                    	physicianAdapter = new PhysicianAdapter(this, this, physicians, primaryCareAllowed, offlineRequested);
                    }

                    physicianAdapter.setPhysicians(physicians, primaryCareAllowed);
                    physiciansList.setAdapter(physicianAdapter);
                                        
                }

                break;
        }
    }
}
