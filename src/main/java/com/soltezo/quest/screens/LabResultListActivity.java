/*
 * Shows the user's lab result summaries and keeps them in step with the server through request
 * code 138, which belongs to sync service 1007. onCreate checks the sync manager's status for 1007
 * and either fetches at once or registers this screen as a listener and waits for
 * onSyncStatusChanged to start the fetch. Every fetch ends in handleResponse or
 * handleErrorResponse, which fill the list, slot 2 of the notification counts and the send bar.
 * refreshPending is shared by the pull-to-refresh listener and every completion path, and
 * whichever finishes first clears it. labSummaries holds the array last shown, and adapter item
 * positions index into it.
 */
package com.soltezo.quest.screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.soltezo.quest.adapters.ItemActionListener;
import com.soltezo.quest.adapters.SummaryListAdapter;
import com.soltezo.quest.config.AppConfig;
import com.soltezo.quest.custom.ActionDialog;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.refreshlist.OnRefreshListener;
import com.soltezo.quest.custom.refreshlist.PullToRefreshBase;
import com.soltezo.quest.custom.refreshlist.PullToRefreshListView;
import com.soltezo.quest.models.LabSummaryRequest;
import com.soltezo.quest.models.MyLabResultSummary;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.SyncMyLabResultRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.SyncMyLabResultResponseData;
import com.soltezo.quest.responses.status.StatusMyLabResultResponse;
import com.soltezo.quest.sync.ResponseListener;
import com.soltezo.quest.sync.SyncManager;
import com.soltezo.quest.sync.SyncRequest;
import com.soltezo.quest.sync.SyncTask;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class LabResultListActivity extends GazelleActivity implements ItemActionListener, ResponseListener {
	private SummaryListAdapter adapter;
	private MyLabResultSummary[] labSummaries;
	private final int resultRequestCode = 120;
	private final int recordRequestCode = 121;
	ActionDialog kbaDialog;
	MessageDialog alertDialog;
	boolean refreshPending;
	PullToRefreshListView resultList;
	RelativeLayout bottomLayout;
	
	private ImageView sendButton;
	Handler uiHandler = new Handler();
	SyncMyLabResultResponseData syncResponse;
	/**
	 * Message 1 ends a pending pull-to-refresh and is posted from handleErrorResponse. Any other
	 * what value is ignored.
	 */
	private Handler responseHandler = new Handler() {

		@Override
		public final void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					if (refreshPending) {
						refreshPending = false;
						if (resultList != null) {
							resultList.onRefreshComplete();
						}
					}
					break;
			}
		}
	};
	
	/**
	 * Re-verification goes out with recordRequestCode, so a RESULT_OK from it makes
	 * onActivityResult open RequestResultsInformation.
	 */
	private View.OnClickListener kbaRetryListener = new View.OnClickListener() {

		@Override
		public final void onClick(View v) {
			if (kbaDialog != null) {
				kbaDialog.dismiss();
				Intent launchRV = new Intent(LabResultListActivity.this, IdentityVerificationSSNActivity.class);
				startActivityForResult(launchRV, recordRequestCode);
			}
		}
	};
	
	private View.OnClickListener kbaCancelListener = new View.OnClickListener() {

		@Override
		public final void onClick(View v) {
			if (kbaDialog != null) {
				kbaDialog.dismiss();
			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lab_result_main_list);
		setHeader(R.string.txt_lab_results, true, true, null);
		bottomLayout = (RelativeLayout) findViewById(R.id.sendBottomLayout);
		sendButton = (ImageView) findViewById(R.id.reportSendBtn);
		sendButton.setVisibility(View.VISIBLE);
		resultList = (PullToRefreshListView) findViewById(R.id.lstLabResults);
		
		updateOfflineState(offlineRequested);
		// Asks Arrays.sort for the older merge sort on runtimes that read this property;
		// showSummaries also catches the IllegalArgumentException that sort can throw.
		System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
		bottomLayout.setVisibility(View.GONE);
		// Starts with an empty list and an unread count of 0 until the first response arrives.
		showSummaries((MyLabResultSummary[]) null);
		sendButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if ((syncResponse != null) && (syncResponse.getMyLabResultSummaryDTO() != null)) {
					ArrayList<MyLabResultSummary> summaries =
							new ArrayList<MyLabResultSummary>(Arrays.asList(syncResponse.getMyLabResultSummaryDTO()
									.getLabResultSummaries()));
					// Exactly one summary goes straight to email/fax with its code; zero or
					// several summaries open SendRecordActivity with the whole list.
					if (summaries.size() == 1) {
						ArrayList<String> codes = new ArrayList<String>();
						for (MyLabResultSummary summary : summaries) {
							codes.add(summary.getCode());
						}
						Intent intent = new Intent(LabResultListActivity.this, EmailFaxActivity.class);
						intent.putExtra("lab_result_summary_ids", codes);
						intent.putExtra("share_item", 101);
						intent.putExtra("share_item_ii_fax_flag", false);
						startActivity(intent);
					}
					else {
						Intent intent = new Intent(LabResultListActivity.this, SendRecordActivity.class);
						intent.putParcelableArrayListExtra("lab_result_summary", summaries);
						startActivity(intent);
					}
				}
			}
		});
		
		SyncManager mgr = SyncManager.getInstance(LabResultListActivity.this);
		// Status 0 loads at once. Status 2 loads too, but may first go offline. Status 1 waits for
		// onSyncStatusChanged.
		if (mgr.getStatus(1007) == 0) {
			syncLabResults();
		}
		else if (mgr.getStatus(1007) == 2) {
			// Finds the first 1007 task and its 138 request; if that request is still not
			// completed after at least 2 retries (say retryCount 2), the screen switches to
			// offline before it fetches.
			List<SyncTask> taskList = mgr.getTasks();
			for (SyncTask task : taskList) {
				if (task.getServiceId() == 1007) {
					List<SyncRequest> requests = task.getRequests();
					for (SyncRequest req : requests) {
						if (req.getRequestData().getRequestCode() == 138) {
							if (!req.isCompleted() && (req.getRetryCount() >= 2)) {
								updateOfflineState(true);
							}
							break;
						}
					}
					break;
				}
			}
			syncLabResults();
		}
		else if (mgr.getStatus(1007) == 1) {
			mgr.addListener(this);
			showProgress();
		}
		
		// Online, a refresh queues a 1007 sync and re-registers this listener, and
		// onSyncStatusChanged later closes the spinner. Offline, the spinner just closes after 200
		// ms.
		resultList.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public final void onRefresh(PullToRefreshBase refreshView) {
				String label = DateUtils.formatDateTime(getApplicationContext(), DateUtils2.getCurrentTime(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				refreshView
						.getLoadingLayoutProxy()
						.setLastUpdatedLabel(label);
				if (!isOffline) {
					refreshPending = true;
					SyncManager mgr = SyncManager.getInstance(LabResultListActivity.this);
					mgr.requestSync(1007, offlineRequested);
					mgr.addListener(LabResultListActivity.this);
					mgr.start();
				}
				else {
					uiHandler.postDelayed(new Runnable() {

						@Override
						public void run() {
							resultList.onRefreshComplete();
						}

					}, 200);
				}
			}
		});
		if (isOffline || offlineRequested) {
			bottomLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		AppConfig.getInstance();
		AppConfig.setActive(this, true);
		super.onResume();
	}

	/**
	 * A null array installs an empty adapter and zeros the count. Otherwise slot 2 gets the number
	 * of unread summaries, for example 2 of 5, and the list is sorted newest report date first.
	 * compare takes obj2 before obj1, so dates 100 and 200 come out as 200, 100. An empty array
	 * yields a count of 0 and an empty list.
	 */
	private void showSummaries(MyLabResultSummary[] summaries) {
		if (summaries == null) {
			adapter = new SummaryListAdapter(this, null);
			adapter.setItemActionListener(LabResultListActivity.this);
			resultList.setAdapter(adapter);
			
			int[] counts = getNotificationCounts();
			counts[2] = 0;
			setNotificationCounts(counts);
		}
		else {
			int newCount = 0;
			if ((summaries != null) && (summaries.length > 0)) {
				for (int i = 0; i < summaries.length; ++i) {
					if (summaries[i].isUnreadInd()) {
						newCount++;
					}
				}
			}
			int[] counts = getNotificationCounts();
			counts[2] = newCount;
			setNotificationCounts(counts);
			if (summaries.length > 1) {
				try {
					Arrays.sort(summaries, new Comparator() {

						public int compare(Object obj1, Object obj2) {
							return ((Long) ((MyLabResultSummary) obj2).getLabReportDate()).compareTo(Long
									.valueOf(((MyLabResultSummary) obj1).getLabReportDate()));
						}

					});
				}
				catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
			}
			adapter = new SummaryListAdapter(this, summaries);
			labSummaries = new MyLabResultSummary[summaries.length];
			// labSummaries refers to the same sorted array the adapter shows, so item positions
			// from the adapter line up with it.
			labSummaries = summaries;
			adapter.setItemActionListener(LabResultListActivity.this);
			resultList.setAdapter(adapter);
		}
	}
	
	/**
	 * Copies the Parcelables into a typed array. Any exception, including a null list or an
	 * element of another type, gives an empty array, so callers never get null.
	 */
	private static MyLabResultSummary[] toSummaryArray(Parcelable[] list) {
		MyLabResultSummary[] summaries;
		try {
			summaries = new MyLabResultSummary[list.length];
			System.arraycopy(list, 0, summaries, 0, list.length);
		}
		catch (Exception exp) {
			summaries = new MyLabResultSummary[0];
		}
		return summaries;
	}

	/**
	 * Builds request 138 with the true flag and the stored last sync date, sending null when the
	 * stored date is empty. The reply comes back to handleResponse because this screen is passed
	 * as the listener.
	 */
	final void syncLabResults() {
		SyncMyLabResultRequestData requestData =
				new SyncMyLabResultRequestData(RequestContext.DEFAULT, 138, true);
		LabSummaryRequest request = new LabSummaryRequest();
		AppConfig.getInstance();
		String lastSyncDate = AppConfig.getLastLabSyncDate(this);
		if (lastSyncDate.length() > 0) {
			request.setLastSynchDate(lastSyncDate);
		}
		else {
			request.setLastSynchDate(null);
		}
		requestData.setLabSummaryRequest(request);
		showProgress();
		sendRequest(requestData, this);
	}

	/**
	 * Empties the list and the count but leaves labSummaries as it was.
	 */
	private void clearSummaries() {
		adapter = new SummaryListAdapter(LabResultListActivity.this, null);

		// Reset the number of lab results to zero
		int[] counts = getNotificationCounts();
		counts[2] = 0;
		setNotificationCounts(counts);

		resultList.setAdapter(adapter);
	}
	
	@Override
	public final void onItemAction(int item, boolean shareItem) {
		if (shareItem) {
			String resultSummaryCode = labSummaries[item].getCode();
			SyncMyLabResultRequestData requestData =
					new SyncMyLabResultRequestData(RequestContext.DEFAULT, 138, false);
			requestData.setDeleteRecord(resultSummaryCode);
			sendRequest(requestData, this);
			setProgressMessage(getResources().getString(R.string.txt_processing));
			showProgress();
		}
		else {
			Intent launchResult = new Intent(this, LabResultsActivity.class);
			launchResult.putExtra("lab_result_summary", (Parcelable) labSummaries[item]);
			startActivityForResult(launchResult, resultRequestCode);
		}
	}
	
	@Override
	public final void onSyncStatusChanged(int syncType, boolean success) {
		if (syncType == 1007) {
			SyncManager.getInstance(LabResultListActivity.this).removeListener(this);
			if (success) {
				uiHandler.postDelayed(new Runnable() {

					@Override
					public void run() {
						if (refreshPending) {
							refreshPending = false;
							resultList.onRefreshComplete();
						}
						updateOfflineState(false);
						hideProgress();
						syncLabResults();
						if (!isOffline && !offlineRequested) {
							bottomLayout.setVisibility(View.VISIBLE);
						}
					}
				}, 100);
			}
			else {
				hideProgress();
				if (refreshPending) {
					refreshPending = false;
					resultList.onRefreshComplete();
				}
				uiHandler.post(new Runnable() {

					@Override
					public void run() {
						updateOfflineState(true);
						syncLabResults();
						bottomLayout.setVisibility(View.GONE);
					}
				});
			}
		}
	}

	@Override
	public final void handleResponse(ServiceResult result, BaseResponseData data) {
		hideProgress();
		if (result.isSuccess()) {
			switch (data.getCommunicationCode()) {
				case 138:
					if (refreshPending) {
						refreshPending = false;
						if (resultList != null) {
							resultList.onRefreshComplete();
						}
					}
					syncResponse = (SyncMyLabResultResponseData) data;
					if ((syncResponse.getStatus() == StatusMyLabResultResponse.STAT_GENERAL)
							|| (syncResponse.getStatus() == StatusMyLabResultResponse.STAT_NO_NEW_LAB_RESULTS_CASE)) {
						if ((syncResponse != null) && (((SyncMyLabResultResponseData) syncResponse)
								.getMyLabResultSummaryDTO() != null)) {
							String lastSyncDate =
									((SyncMyLabResultResponseData) syncResponse).getMyLabResultSummaryDTO()
											.getLastSynchDate();
							if (lastSyncDate != null) {
								AppConfig.getInstance();
								AppConfig.setLastLabSyncDate(this, lastSyncDate);
							}
							if (((SyncMyLabResultResponseData) syncResponse).getMyLabResultSummaryDTO()
									.getLabResultSummaries() != null) {
								showSummaries(((SyncMyLabResultResponseData) syncResponse)
										.getMyLabResultSummaryDTO().getLabResultSummaries());
								// The summaries are non-null here, so this hides the bar only when
								// the array is empty.
								if ((syncResponse != null) && (((SyncMyLabResultResponseData) syncResponse)
										.getMyLabResultSummaryDTO() != null) && ((((SyncMyLabResultResponseData) syncResponse)
										.getMyLabResultSummaryDTO().getLabResultSummaries() == null) || (((SyncMyLabResultResponseData) syncResponse)
										.getMyLabResultSummaryDTO().getLabResultSummaries().length == 0))) {
									bottomLayout.setVisibility(View.GONE);
								}
								else {
									if (!isOffline && !offlineRequested) {
										bottomLayout.setVisibility(View.VISIBLE);
									}
								}
							}
						}
						else {
							bottomLayout.setVisibility(View.GONE);
						}
					}
					else if (syncResponse.getStatus() == StatusMyLabResultResponse.STAT_LAB_RESULT_ERROR_CASE) {
						clearSummaries();
						// Dismisses an alert that is still open so only one is ever showing.
						if ((alertDialog != null) && alertDialog.isShowing()) {
							alertDialog.dismiss();
						}
						String titleText = getString(R.string.txt_alert);
						String messageText = getString(R.string.unable_to_retrieve_labresults_msg);
						String buttonCaption = getString(R.string.txt_ok);

						View.OnClickListener buttonOkListener = new View.OnClickListener() {

							@Override
							public final void onClick(View v) {
								if (alertDialog != null) {
									alertDialog.dismiss();
								}
							}
						};
						alertDialog = new MessageDialog(LabResultListActivity.this, messageText, buttonCaption, buttonOkListener, 0L, 1);
						alertDialog.show();
						bottomLayout.setVisibility(View.GONE);
					}
					else if (syncResponse.getStatus() == StatusMyLabResultResponse.STAT_LAB_RESULT_KBA_FAILED_CASE) {
						
						int[] counts = getNotificationCounts();
						counts[2] = 0;
						setNotificationCounts(counts);
						
						// Clears the shared identity flag on HomeActivity so the identity has to
						// be verified again.
						HomeActivity.identityVerified = false;
						String titleText = getString(R.string.txt_KBA_reVerifyIdentityTitle);
						String messageText = getString(R.string.txt_KBA_reVerifyMsg);
						String okText = getString(R.string.txt_reVerify_Now_btn);
						String cancelText = getString(R.string.txt_reVerify_Cancel_btn);
						kbaDialog = new ActionDialog(LabResultListActivity.this, titleText, messageText, okText, cancelText, kbaRetryListener, kbaCancelListener);
						kbaDialog.show();
						
					}
					else {
						
						bottomLayout.setVisibility(View.GONE);
					}
					break;
			}
		}
	}

	@Override
	public final void onNotificationCountsChanged(int[] counts) {
		super.onNotificationCountsChanged(counts);
		uiHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				syncLabResults();
			}
		}, 500);
	}

	@Override
	public final void handleErrorResponse(ServiceResult result, BaseResponseData data) {
		hideProgress();
		super.handleErrorResponse(result, data);
		updateOfflineState(true);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result.getMessage();
		responseHandler.sendMessage(msg);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == resultRequestCode) {
			if (resultCode == Activity.RESULT_OK && data != null) {
				// The results screen reports back in one of three ways: an offline read status
				// triggers a refetch, a non-empty access error clears the list and revokes access,
				// and anything else replaces the list with the returned summaries.
				if (data.getStringExtra("Key_Offline_Read_Status") != null) {
					syncLabResults();
				}
				else if (data.getStringExtra("LabResultAccessError") != null && data.getStringExtra("LabResultAccessError").length() > 0) {
					clearSummaries();
					setAccessGranted(false);
					bottomLayout.setVisibility(View.GONE);
				}
				else {
					MyLabResultSummary[] summaries = toSummaryArray(data.getParcelableArrayExtra("lab_result_summary"));
					showSummaries(summaries);
					// toSummaryArray never returns null, so the empty check is what hides the bar
					// here.
					if (summaries == null || summaries.length == 0) {
						bottomLayout.setVisibility(View.GONE);
					}
					else {
						if (!isOffline && !offlineRequested) {
							bottomLayout.setVisibility(View.VISIBLE);
						}
					}
				}
			}
			// Offline, the send bar is hidden whatever the results screen returned.
			if (isOffline || offlineRequested) {
				bottomLayout.setVisibility(View.GONE);
			}
		}
		else if (requestCode == recordRequestCode) {
			if (resultCode == Activity.RESULT_OK) {
				Intent intent = new Intent(this, RequestResultsInformation.class);
				startActivity(intent);
			}
		}
	}
	

}
