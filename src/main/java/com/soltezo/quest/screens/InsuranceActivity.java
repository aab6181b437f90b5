/*
 * Lists the user's insurances in a pull-to-refresh list and opens EditInsuranceActivity to add
 * one. onCreate checks the status of sync type 1013. Status 0 loads provider reference data (181),
 * and that reply then loads insurance details (176). Offline, or status 2, loads details directly.
 * Status 1 waits for the SyncManager callback behind a cancelable progress dialog. handleResponse
 * fills insuranceProviders and insurances, then recomputes primaryEnabled and rebinds the adapter.
 * The static refreshing flag suppresses progress dialogs while a pull-to-refresh is running, and
 * it is cleared when that refresh is closed.
 */
package com.soltezo.quest.screens;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.view.View;

import com.soltezo.quest.adapters.InsuranceListAdapter;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.refreshlist.OnRefreshListener;
import com.soltezo.quest.custom.refreshlist.PullToRefreshBase;
import com.soltezo.quest.custom.refreshlist.PullToRefreshListView;
import com.soltezo.quest.db.GazelleDatabaseHelper;
import com.soltezo.quest.sync.ResponseListener;
import com.soltezo.quest.sync.SyncManager;
import com.soltezo.quest.models.InsuranceDto;
import com.soltezo.quest.models.InsuranceProvider;
import com.soltezo.quest.models.InsuranceProviders;
import com.soltezo.quest.models.Insurances;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.InsuranceDetailsRequestData;
import com.soltezo.quest.requests.InsuranceReferenceInfoRequestData;
import com.soltezo.quest.requests.ReferenceInfo;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.InsuranceDetailsResponseData;
import com.soltezo.quest.responses.InsuranceReferenceInfoResponse;
import com.soltezo.quest.responses.status.StatusInsurance;
import com.soltezo.quest.responses.status.StatusInsuranceReferenceInfo;
import com.talrovio.R;

import java.util.ArrayList;

public class InsuranceActivity extends GazelleActivity implements
		View.OnClickListener, ResponseListener {

	/**
	 * Raw list holding InsuranceDto items. It is null until the first 176 reply or editor result,
	 * and it is replaced whole by onActivityResult.
	 */
	private ArrayList insurances;

	private InsuranceListAdapter adapter;

	/**
	 * Providers matching the saved language. It is null until a 181 reply carries a non-empty
	 * providers array, and it is handed to both the editor and the adapter.
	 */
	public ArrayList insuranceProviders;

	private RobotoButton addButton;

	Handler handler;

	/**
	 * True only while no insurance in the list is flagged primary; recomputed by updatePrimaryFlag
	 * before each rebind.
	 */
	boolean primaryEnabled = true;

	MessageDialog dialog = null;

	PullToRefreshListView insuranceList;

	private SharedPreferences preferences = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_layout_insurance);
		setHeader(R.string.txt_insurance_text, true, true, null);

		addBlockedView(R.id.btnAddInsurance);

		updateOfflineState(isOffline);

		handler = new Handler();

		insuranceList = (PullToRefreshListView) findViewById(R.id.listInsurance);

		// Source of the "key_language" value used to filter providers in the 181 branch.
		preferences = getSharedPreferences("language",
				MODE_APPEND);

		addButton = (RobotoButton) findViewById(R.id.btnAddInsurance);
		addButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(InsuranceActivity.this,
						EditInsuranceActivity.class);
				// The cast selects the Parcelable overload of putExtra, so the extra is present
				// with a null value.
				intent.putExtra("key_insurance_selected", (Parcelable) null);
				intent.putExtra("key_insurance_is_primary_enabled",
						primaryEnabled);
				intent.putParcelableArrayListExtra("key_insurance_ref_list",
						insuranceProviders);
				// Request code 401 is matched in onActivityResult, which takes the returned list.
				startActivityForResult(intent, 401);
			}
		});
		// Bound here with whatever lists exist at this point; handleResponse and onActivityResult
		// rebind once data arrives.
		bindInsuranceAdapter();
		insuranceList
				.setOnRefreshListener(new OnRefreshListener() {

					@Override
					public void onRefresh(
							PullToRefreshBase refreshView) {
						// The header's last-updated label shows the current date and time with
						// abbreviated fields.
						String label = DateUtils
								.formatDateTime(
										getApplicationContext(),
										com.soltezo.quest.util.DateUtils2.getCurrentTime(),
										DateUtils.FORMAT_SHOW_TIME
												| DateUtils.FORMAT_SHOW_DATE
												| DateUtils.FORMAT_ABBREV_ALL);

						refreshView.getHeaderLoadingLayout()
								.setLastUpdatedLabel(label);
						// Online, the refresh runs as sync 1013, and the outcome arrives in
						// onSyncStatusChanged. Offline, only the header is closed after 200 ms,
						// and no data is requested.
						if (!isOffline) {
							refreshing = true;
							SyncManager manager = SyncManager
									.getInstance((Context) InsuranceActivity.this);
							manager.requestSync(1013,
									offlineRequested);
							manager.addListener((ResponseListener) InsuranceActivity.this);
							manager.start();
						} else {
							Runnable r = new Runnable() {

								@Override
								public void run() {
									insuranceList.onRefreshComplete();
								}
							};
							handler.postDelayed(r, 200);
						}
					}
				});

		// Statuses read from SyncManager for 1013: 0 loads data now, 2 or an offline flag loads
		// details marked offline, and 1 waits for the running sync.
		if (SyncManager.getInstance((Context) this).getStatus(
				1013) == 0) {
			requestInsuranceProviders();
		} else {
			if (isOffline || offlineRequested
					|| SyncManager.getInstance((Context) this).getStatus(
							1013) == 2) {
				updateOfflineState(true);
				requestInsurances(false);
			} else if (SyncManager.getInstance((Context) this).getStatus(
					1013) == 1) {
				SyncManager.getInstance((Context) this).addListener((ResponseListener) this);
				showProgress();
				// Cancelling removes this listener before finishing, so the finished activity
				// stops receiving sync callbacks.
				setProgressCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						hideProgress();
						SyncManager.getInstance((Context) InsuranceActivity.this)
								.removeListener((ResponseListener) InsuranceActivity.this);
						finish();
					}
				});
			}
		}
	}

	/**
	 * Asks for a full SyncAll of the InsuranceProviders reference type under code 181. A
	 * successful reply then calls requestInsurances(true).
	 */
	final void requestInsuranceProviders() {
		ReferenceInfo ref = new ReferenceInfo();
		InsuranceReferenceInfoRequestData req = new InsuranceReferenceInfoRequestData(
				RequestContext.DEFAULT,
				181, true);
		ref.setGlobalAction("SyncAll");
		ref.setLanguage(null);
		ref.setRefInfo(null);
		ref.setRefType("InsuranceProviders");
		req.setReferenceInfos(ref);
		if (!refreshing) {
			// While a pull-to-refresh is running, its header already shows activity, so no
			// progress dialog is opened.
			showProgress();
		}
		sendRequest(req, InsuranceActivity.this);
	}

	/**
	 * With isSyncReq set and a stored insurance sync time above 0, only changes since that time
	 * are requested. With no stored time (0), or with isSyncReq false, a full SyncAll is sent.
	 */
	private void requestInsurances(boolean isSyncReq) {
		Insurances insurances = new Insurances();
		InsuranceDetailsRequestData req = new InsuranceDetailsRequestData(
				RequestContext.DEFAULT, 176, isSyncReq);

		if (isSyncReq) {
			long syncTime = GazelleDatabaseHelper.getDBHelperInstance(this)
					.getSyncTime("sync_time_type='insurance'");
			// The shared database helper is closed right after reading the sync time.
			GazelleDatabaseHelper.getDBHelperInstance(this).close();
			if (syncTime > 0) {
				insurances.setGlobalAction(null);
				req.setSyncReqAction(null);
				insurances.setLastSynchDate(syncTime);
			} else {
				insurances.setGlobalAction("SyncAll");
				req.setSyncReqAction("SyncAll");
			}
		} else {
			insurances.setGlobalAction("SyncAll");
			req.setSyncReqAction("SyncAll");
		}
		req.setInsurances(insurances);
		if (!refreshing) {
			showProgress();
		}
		sendRequest(req, InsuranceActivity.this);
	}

	private void bindInsuranceAdapter() {

		adapter = new InsuranceListAdapter(this, this, insurances,
				insuranceProviders, primaryEnabled, offlineRequested);
		insuranceList.setAdapter(adapter);
		adapter.updateData(insurances, primaryEnabled);
	}

	/**
	 * Sets primaryEnabled to false at the first non-null item flagged primary. It becomes true for
	 * a null list, an empty list, or a list with no primary item.
	 */
	private void updatePrimaryFlag() {
		if (insurances != null && insurances.size() > 0) {

			for (int i = 0; i < insurances.size(); i++) {
				InsuranceDto insuranceDto = (InsuranceDto) insurances.get(i);
				if (insuranceDto != null && insuranceDto.isPrimaryInsurance()) {
					primaryEnabled = false;
					return;
				}
			}
		}
		primaryEnabled = true;
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public final void onSyncStatusChanged(int syncType, boolean success) {
		// Only sync type 1013 is acted on; every other type is ignored.
		if (syncType == 1013) {
			if (success) {
				// On success, the update is delayed 100 ms: the refresh header closes, the online
				// state is restored, and providers are reloaded.
				Runnable r = new Runnable() {

					@Override
					public void run() {
						if (refreshing) {
							refreshing = false;
							insuranceList.onRefreshComplete();
						}
						updateOfflineState(false);
						hideProgress();
						requestInsuranceProviders();
					}
				};
				handler.postDelayed(r, 100);
			} else {
				hideProgress();
				if (refreshing) {
					refreshing = false;
					insuranceList.onRefreshComplete();
				}
				// On failure the screen switches to offline state but still reloads providers and,
				// through that, the insurance details.
				handler.post(new Runnable() {
					@Override
					public void run() {
						updateOfflineState(true);
						requestInsuranceProviders();
					}
				});
			}
		}
	}

	@Override
	public final void handleResponse(ServiceResult result, BaseResponseData data) {

		// Progress is hidden for every reply, whatever its code or outcome.
		hideProgress();
		if (result.isSuccess()) {

			switch (data.getCommunicationCode()) {

			case 176:
				InsuranceDetailsResponseData response1 = (InsuranceDetailsResponseData) data;
				if (response1.getStatus() == StatusInsurance.STAT_SUCCESS) {

					// An existing non-empty list is cleared in place; otherwise a new list is
					// created before filling.
					if (insurances != null && insurances.size() > 0) {
						insurances.clear();
					} else {
						insurances = new ArrayList<InsuranceDto>();
					}
					if (refreshing) {
						if (insuranceList != null) {
							insuranceList.onRefreshComplete();
						}
					}

					Insurances response = response1.getInsurances();
					if (response != null) {
						InsuranceDto[] insuranceDto = response
								.getInsuranceDto();
						if (insuranceDto != null) {
							for (int i = 0; i < insuranceDto.length; i++) {
								InsuranceDto insuranceDto2 = insuranceDto[i];
								// Null entries in the reply are skipped, so the list holds only
								// real items.
								if (insuranceDto2 != null) {
									insurances.add(insuranceDto2);
								}
							}
						}
					}

				} else {
					getString(R.string.app_name);
					String message = getString(response1.getStatus()
							.getMessage());
					String buttonText = getString(R.string.txt_ok);
					// A failure status shows its message in a dialog that only dismisses, and the
					// list stays as it was.
					View.OnClickListener negativeButtonListener = new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (dialog != null) {
								dialog.dismiss();
							}
						}
					};
					dialog = new MessageDialog(this, message, buttonText,
							negativeButtonListener, 0L, 1);
					dialog.show();
				}

				break;
			case 181:
				InsuranceReferenceInfoResponse referenceResponse = (InsuranceReferenceInfoResponse) data;
				if (referenceResponse.getStatus() == StatusInsuranceReferenceInfo.STAT_SUCCESS) {
					InsuranceProviders[] insuranceProviders2 = referenceResponse
							.getInsuranceProviders();
					if (insuranceProviders2 != null
							&& insuranceProviders2.length > 0) {
						// The list is replaced only when the array is non-empty; otherwise the
						// earlier providers remain.
						this.insuranceProviders = new ArrayList();
						// Only the first InsuranceProviders element is read. A provider is kept
						// when its language equals the saved language ignoring case, so "EN"
						// matches a saved "en".
						InsuranceProviders insuranceProviders3 = insuranceProviders2[0];
						if (insuranceProviders3 != null) {
							InsuranceProvider[] providerArray = insuranceProviders3
									.getInsuranceProviderArray();
							if (providerArray != null && providerArray.length > 0) {
								for (InsuranceProvider insuranceProvider : providerArray) {
									if (insuranceProvider != null
											&& insuranceProvider.getLanguage() != null
											&& insuranceProvider
													.getLanguage()
													.equalsIgnoreCase(
															preferences
																	.getString(
																			"key_language",
																			"")))
										this.insuranceProviders
												.add(insuranceProvider);
								}

							}
						}
					}
					// Insurance details are requested as a sync request even when no provider
					// matched.
					requestInsurances(true);
				}
				break;
			}

		}

		// Runs after every reply, including failures, so the primary flag and the adapter always
		// reflect the current lists.
		updatePrimaryFlag();
		bindInsuranceAdapter();
	}

	@Override
	public final void handleErrorResponse(ServiceResult result,
			BaseResponseData data) {
		// Offline state and the base error handling are skipped once the activity is finishing.
		if (!isFinishing()) {
			updateOfflineState(true);
			super.handleErrorResponse(result, data);
		}
		Message msg = null;
		// For a failed details request (176), message 1 is posted so refreshHandler closes any
		// running pull-to-refresh.
		switch (data.getCommunicationCode()) {
		case 176:
			msg = new Message();
			msg.what = 1;
			msg.obj = result.getMessage();
			refreshHandler.sendMessage(msg);
			break;
		}
	}

	/**
	 * Static, so it is shared by all instances of this activity and survives the activity being
	 * recreated.
	 */
	static boolean refreshing = false;

	private Handler refreshHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (refreshing) {
					refreshing = false;
					if (insuranceList != null) {
						insuranceList.onRefreshComplete();
					}
				}
				break;

			default:
				break;
			}
		}

	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		switch (requestCode) {
		case 401:
			if (resultCode == RESULT_OK && intent != null) {
				// Whatever list was cleared or created here is replaced by the editor's
				// "key_insurance_list", which may be null if the extra is absent.
				if (insurances == null) {
					insurances = new ArrayList<InsuranceDto>();
				} else {
					insurances.clear();
				}
				insurances = intent
						.getParcelableArrayListExtra("key_insurance_list");
				updatePrimaryFlag();
				if (adapter == null) {
					adapter = new InsuranceListAdapter(this, this, insurances,
							insuranceProviders, primaryEnabled,
							offlineRequested);
				}
				// The adapter is reset on the list as well, even though an existing adapter has
				// already had its data updated.
				adapter.updateData(insurances, primaryEnabled);
				insuranceList.setAdapter(adapter);
			}
			break;
		default:
			break;
		}
	}
}
