/*
 * Shows the user's hospitalization records in a pull-to-refresh list and keeps them in step with a
 * background sync. On creation it reads the sync status for type 1011 and either requests data at
 * once or registers as a sync listener and waits. Sync callbacks, pull-to-refresh and the add
 * screen's activity result all feed the shared hospitalizationList, which is then rebound to the
 * list view through an adapter. Requests go out through sendRequest with communication code 170,
 * and handleResponse or handleErrorResponse complete that round trip and stop any running refresh
 * indicator.
 */
package com.soltezo.quest.screens;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.view.View;

import com.soltezo.quest.adapters.HospitalizationAdapter;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.refreshlist.OnRefreshListener;
import com.soltezo.quest.custom.refreshlist.PullToRefreshBase;
import com.soltezo.quest.custom.refreshlist.PullToRefreshListView;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.db.GazelleDatabaseHelper;
import com.soltezo.quest.sync.ResponseListener;
import com.soltezo.quest.sync.SyncManager;
import com.soltezo.quest.models.HospitalizationDetail;
import com.soltezo.quest.models.HospitalizationDetails;
import com.soltezo.quest.requests.HospitalizationDetailsRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.HospitalizationDetailsResponse;
import com.soltezo.quest.responses.status.StatusHospitalization;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.R;

import java.util.ArrayList;

/**
 * Class holds hospitalization details
 * 
 */
public class HospitalizationActivity extends GazelleActivity implements ResponseListener
{
	private HospitalizationAdapter adapter;
	private ArrayList hospitalizationList;
	PullToRefreshListView refreshListView;
	/**
	 * Static, so every instance of this screen shares it. It is set only when a pull-to-refresh
	 * starts a sync and cleared by the callbacks that call onRefreshComplete. While it is true,
	 * loadHospitalizationDetails skips its own progress dialog.
	 */
	static boolean pullRefreshing = false;
	Handler uiHandler;
	private Context activityContext;
	private RobotoButton addButton;
	/**
	 * Passed to startActivityForResult for the add screen, but onActivityResult compares against
	 * the literal 201, so the two must change together.
	 */
	public final int requestCode = 201;
	MessageDialog errorDialog;
	
	@Override
	public void onSyncStatusChanged(int type, boolean success) 
	{
		switch (type)
		{
			// hospitalization sync
			case 1011 :
				// Success is posted with a 100 ms delay and failure is posted at once. Both
				// branches end a pending pull refresh and set the offline state (false on success,
				// true on failure). Both then reload with isReturnCurrentData true, so the request
				// can use the stored sync time.
				if (success)
				{
					uiHandler.postDelayed(new Runnable() 
					{	
						@Override
						public void run() 
						{
							if(pullRefreshing)
							{
								pullRefreshing = false;
								refreshListView.onRefreshComplete();
							}
							updateOfflineState(false);
							hideProgress();
							loadHospitalizationDetails(true);
						}
					}, 100);
				} 
				else
				{
					hideProgress();
					uiHandler.post(new Runnable() 
					{
						@Override
						public void run() 
						{
							if(pullRefreshing)
							{
								pullRefreshing = false;
								refreshListView.onRefreshComplete();
							}
							hideProgress();
							updateOfflineState(true);
							loadHospitalizationDetails(true);
						}
					});
				}
				break;
			default :
				break;
		}
	}
	
	@Override
	public void handleResponse(ServiceResult result, BaseResponseData response)
	{
		hideProgress();
		String message;
		// Only a successful result for code 170 is parsed. Any other result still falls through to
		// the adapter rebinding at the end, using whatever list is currently held.
		if(result.isSuccess() && (response.getCommunicationCode() == 170))
		{
			HospitalizationDetailsResponse hospitalizationDetailsResponse  = (HospitalizationDetailsResponse) response;
			
			/** Check for response status **/
			if(hospitalizationDetailsResponse.getStatus() == StatusHospitalization.STAT_SUCCESS)
			{
				// A non-empty list is reused by clearing it; a null or empty one is replaced with
				// a new list.
				if(hospitalizationList != null && hospitalizationList.size() > 0)
					hospitalizationList.clear();
				else
					hospitalizationList = new ArrayList<HospitalizationDetail>();
				
				if(pullRefreshing)
				{
					if(refreshListView != null)
						refreshListView.onRefreshComplete();
				}
				
				HospitalizationDetails hospitalizationDetails = hospitalizationDetailsResponse.getHospitalizationDetails();
				if(hospitalizationDetails != null)
				{
					HospitalizationDetail[] hospitalizatinDetails = hospitalizationDetails.getHospitalizatinDetail();
					// Null arrays and null entries are skipped, so a response with no details
					// leaves an empty list.
					for(int i=0; hospitalizatinDetails != null && i < hospitalizatinDetails.length; i++)
					{						
						HospitalizationDetail hospitalizationDetail = hospitalizatinDetails[i];
						if(hospitalizationDetail != null)
						{
							hospitalizationList.add(hospitalizationDetail);
						}
					}
				}
			}
			else
			{
				message = getString(R.string.app_name);
				final String buttonText = getString(R.string.txt_ok);

				// The status supplies a string resource id for the error text; the dialog's only
				// button just dismisses it.
				String errorMessage = getString(hospitalizationDetailsResponse.getStatus().getMessage());
				errorDialog = new MessageDialog(this, errorMessage, buttonText, new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						if(errorDialog != null)
						{
							errorDialog.dismiss();
						}
					}
				}, 0L, 1);
				errorDialog.show();
			}
		}
		

		// A new adapter is built on every response, including a failed status, so the list always
		// reflects the current contents of hospitalizationList.
		adapter = new HospitalizationAdapter(HospitalizationActivity.this, hospitalizationList, HospitalizationActivity.this);
		refreshListView.setAdapter(adapter);
	}
	
	/**
	 * Receives what == 1 from handleErrorResponse and ends a pending pull refresh. msg.obj carries
	 * the error message but is not read here.
	 */
	private Handler errorMessageHandler = new Handler() 
	{
		@Override
		public void handleMessage(android.os.Message msg) 
		{
			switch(msg.what)
			{
				case 1 :
					if(pullRefreshing)
					{
						pullRefreshing = false;
						if(refreshListView != null)
							refreshListView.onRefreshComplete();
					}
					break;
			}
		};
	};
	
	@Override
	public void handleErrorResponse(ServiceResult result, BaseResponseData response)
	{
		// Base error handling is skipped once the activity is finishing, but the refresh indicator
		// is still stopped for code 170.
		if (!isFinishing())
			super.handleErrorResponse(result, response);
		
		switch (response.getCommunicationCode())
		{
			case 170 :
			{
				Message msg = new Message();
				msg.what = 1;
				msg.obj = result.getMessage();
				errorMessageHandler.sendMessage(msg);
				break;
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		if(requestCode == 201)
		{
			if (resultCode == RESULT_OK && data != null)
			{
				// The add screen returns the whole updated list under "key_hospitalization_list",
				// and that list replaces the local one outright rather than being merged into it.
				if(hospitalizationList== null)
					hospitalizationList = new ArrayList<HospitalizationDetail>();
				else
					hospitalizationList.clear();

				// refresh the list based on the result data
				hospitalizationList = data.getParcelableArrayListExtra("key_hospitalization_list");
				// The adapter is still null if no response has arrived yet.
				if(adapter == null)
					adapter = new HospitalizationAdapter(HospitalizationActivity.this, hospitalizationList, HospitalizationActivity.this);
				adapter.setItems(hospitalizationList);

				refreshListView.setAdapter(adapter);
			}
		}

	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hospitalization);
		setHeader(R.string.txt_hospitilization, true, true, null);
		addBlockedView(R.id.btnAddHospitalization);
		updateOfflineState(isOffline);
		activityContext = this;
		uiHandler = new Handler();
		refreshListView = (PullToRefreshListView) findViewById(R.id.hospitalizationRefreshLstView);
		hospitalizationList = new ArrayList<HospitalizationDetail>();
		
		addButton = (RobotoButton) findViewById(R.id.btnAddHospitalization);
		addButton.setVisibility(View.VISIBLE);
		addButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intObjIntent = new Intent(HospitalizationActivity.this, AddHospitalizationActivity.class);
				// The selection extra is set to null, so the add screen receives no existing
				// record under that key.
				intObjIntent.putExtra("key_hospitalization_selected", (Parcelable)null); 
				startActivityForResult(intObjIntent, requestCode);
			}
		});
		
		// Status 0 loads while online using the stored sync time. Status 2 marks the screen
		// offline and requests "SyncAll". Status 1 shows progress and waits for
		// onSyncStatusChanged; cancelling that progress unregisters the listener and closes the
		// screen.
		if(SyncManager.getInstance((Context)this).getStatus(1011) == 0)
		{
			updateOfflineState(false);
			loadHospitalizationDetails(true);
		}
		else if(SyncManager.getInstance((Context)this).getStatus(1011) == 2)
		{
			updateOfflineState(true);
			loadHospitalizationDetails(false);
		}
		else if(SyncManager.getInstance((Context)this).getStatus(1011) == 1)
		{
			SyncManager.getInstance((Context)this).addListener(this);
			showProgress();
			setProgressCancelListener(new DialogInterface.OnCancelListener() 
			{
				@Override
				public void onCancel(DialogInterface dialog) 
				{
					hideProgress();
					SyncManager.getInstance((Context)HospitalizationActivity.this).removeListener(HospitalizationActivity.this);
					finish();
				}
			});
		}
		
		refreshListView.setOnRefreshListener(new OnRefreshListener()
		{
			@Override
			public void onRefresh(PullToRefreshBase refreshView)
			{
				String label = DateUtils.formatDateTime(getApplicationContext(), DateUtils2.getCurrentTime(), 
														DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

				// Update the LastUpdatedLabel
				refreshView.getHeaderLoadingLayout().setLastUpdatedLabel(label);
				// Online, a pull starts a sync for type 1011 and registers this screen as a
				// listener. Offline, no sync will call back, so the indicator is closed after 200
				// ms.
				if(!isOffline)
				{
					pullRefreshing = true;
					SyncManager syncManager = SyncManager.getInstance((Context)HospitalizationActivity.this);
					syncManager.requestSync(1011, offlineRequested);
					syncManager.addListener(HospitalizationActivity.this);
					syncManager.start();
				}
				else
				{
					uiHandler.postDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							refreshListView.onRefreshComplete();
						}
					}, 200);
				}
			}
		});
	}
	
	/**
	 * Method to load hospitalization details
	 */
	private void loadHospitalizationDetails(boolean isReturnCurrentData)
	{
		// Builds a code-170 request whose sync action depends on isReturnCurrentData and the
		// stored sync time.
		HospitalizationDetails hospitalizationDetails = new HospitalizationDetails();
		HospitalizationDetailsRequestData hospitalizationDetailsRequestData = new HospitalizationDetailsRequestData(RequestContext.DEFAULT, 170, isReturnCurrentData);
		//To check for offline data
		if (isReturnCurrentData)
		{
			/** get the last sync time of the hospitalization data from db **/
			long meicalHistorySyncTime = GazelleDatabaseHelper.getDBHelperInstance(HospitalizationActivity.this).getSyncTime("sync_time_type='hospitalization'");
			GazelleDatabaseHelper.getDBHelperInstance(HospitalizationActivity.this).close();
			// Example: a stored sync time of 0 sends "SyncAll" on both objects. A positive time
			// clears both actions and sends that time as the last sync date instead.
			if(meicalHistorySyncTime > 0)
			{
				hospitalizationDetails.setGlobalAction(null);
				hospitalizationDetailsRequestData.setSyncReqAction(null);
				hospitalizationDetails.setLastSynchDate(meicalHistorySyncTime);
			}
			else
			{
				hospitalizationDetails.setGlobalAction("SyncAll");
				hospitalizationDetailsRequestData.setSyncReqAction("SyncAll");
			}
		}
		else
		{
			hospitalizationDetails.setGlobalAction("SyncAll");
			hospitalizationDetailsRequestData.setSyncReqAction("SyncAll");
		}
		hospitalizationDetailsRequestData.setHospitalizationDetails(hospitalizationDetails);
		// During a pull refresh the list header already shows progress, so the dialog is skipped.
		if(!pullRefreshing)
			showProgress();
		sendRequest(hospitalizationDetailsRequestData, HospitalizationActivity.this);
	}
}
