/*
 * Shows the user's immunizations in a pull-to-refresh list and loads them in two chained requests.
 * First, reference request 123 fills the shared immunization and child-series reference lists.
 * Only when it succeeds is request 114 sent for the user's records. Each record is marked as
 * "other" when its name matches no Adult reference entry in the current language, and
 * setImmunizations then resolves display names and rebuilds the adapter. Both pull-to-refresh and
 * the start-up check go through SyncManager sync id 1004, whose status callback restarts the
 * reference request. The add button opens ImmunizationDetailsActivity, and the list it returns
 * replaces the shown one.
 */
package com.soltezo.quest.screens;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.soltezo.quest.adapter.ImmunizationAdapter;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.refreshlist.OnRefreshListener;
import com.soltezo.quest.custom.refreshlist.PullToRefreshBase;
import com.soltezo.quest.custom.refreshlist.PullToRefreshListView;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.db.DatabaseResponseBuilder;
import com.soltezo.quest.sync.ResponseListener;
import com.soltezo.quest.sync.SyncManager;
import com.soltezo.quest.models.MyImmunization;
import com.soltezo.quest.models.MyImmunizations;
import com.soltezo.quest.models.ref.ChildImmunizationSeriesStaticRef;
import com.soltezo.quest.models.ref.ImmunizationStaticRef;
import com.soltezo.quest.models.ref.RefImmunization;
import com.soltezo.quest.requests.SyncImmunizationInfoRequestData;
import com.soltezo.quest.requests.SyncRefImmunizationAndNotesInfoRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.SyncImmunizationInfoResponseData;
import com.soltezo.quest.responses.SyncRefImmunizationAndNotesInfoResponseData;
import com.soltezo.quest.responses.status.StatusSyncImmunizationInfo;
import com.soltezo.quest.responses.status.StatusSyncRef;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.List;

public class ImmunizationActivity extends GazelleActivity implements OnClickListener, ResponseListener
{

	/**
	 * Request code that links the details screen started from onClick to its result in
	 * onActivityResult.
	 */
	private static final int REQUEST_CODE_IMMUNIZATION_EDIT = 100;

	/**
	 * Backing array handed to the adapter. It is replaced as a whole on each load or edit result,
	 * never changed in place.
	 */
	private MyImmunization[] immunizations;

	private ImmunizationAdapter adapter;

	private RobotoButton addButton;

	/** Variables for refresh mechanism */

	PullToRefreshListView immunizationList;

	/**
	 * Static, so it is shared by every instance of this screen. It is set when a pull starts a
	 * sync and cleared when the sync status or an error arrives.
	 */
	static boolean refreshing = false;

	/**
	 * Created in onCreate and used to run refresh and offline updates on the main thread.
	 */
	Handler uiHandler;

	/**
	 * Its "key_language" value, with an empty default, selects the reference entries and names
	 * used everywhere on this screen.
	 */
	private SharedPreferences languagePreferences;

	MessageDialog dialog;

	/**
	 * Converts the records to display form, then always hides progress and installs a new adapter.
	 * A null input yields an adapter over a null array.
	 */
	private void setImmunizations(Parcelable[] immune_list)
	{
		
		immunizations = null;

		if (immune_list != null)
		{
			immunizations = new MyImmunization[immune_list.length];
			// System.arraycopy throws ArrayStoreException if any element is not a MyImmunization.
			System.arraycopy(immune_list, 0, immunizations, 0, immune_list.length);

			for (int i = 0; i < immunizations.length; i++)
			{
				if (immunizations[i].isOtherImmune())
				{
					// Entries flagged as other keep their stored name as is.
					immunizations[i].setImmunizationName(immunizations[i].getImmunizationName());
				} else
				{

					// For a non-other entry, the stored name is treated as a mapping id and looked
					// up as a name in the current language.
					String immuneName_Id = DatabaseResponseBuilder.getImmunizationNameFromImmunizationMappingId(
							immunizations[i].getImmunizationName(),languagePreferences.getString("key_language", ""),appContext);
					boolean exist = false;

					// There is no break, so every reference entry is scanned. Each match sets the
					// same resolved name.
					for (int j = 0; j < ImmunizationStaticRef.getImmunizationRefInstance().getList().size(); j++)
					{
						if(((RefImmunization)ImmunizationStaticRef.getImmunizationRefInstance().getList().get(j)).getLanguage().equals(languagePreferences.getString("key_language", "")))
						{
							if (immuneName_Id.equals(((RefImmunization) ImmunizationStaticRef.getImmunizationRefInstance().getList().get(j))
									.getImmunization()))
							{
								exist = true;
								immunizations[i].setImmunizationName(immuneName_Id);
							}
						}
					}
					// When the resolved name matches no reference entry of the current language,
					// it is mapped to an id, and setSyncImmunizationChangedItem supplies the name
					// that is shown instead.
					if (!exist)
					{
						String immunizationID = DatabaseResponseBuilder.getImmunizationIdFromName(immuneName_Id,languagePreferences.getString("key_language", ""),this);
						immuneName_Id = DatabaseResponseBuilder.setSyncImmunizationChangedItem(immunizationID,
								immuneName_Id, languagePreferences.getString("key_language", ""),this);

						immunizations[i].setImmunizationName(immuneName_Id);
					}
				}
			}
		}

		// Runs on every path, so a null or empty list still hides progress and makes the list
		// visible.
		hideProgress();
		immunizationList.setVisibility(View.VISIBLE);
		adapter = new ImmunizationAdapter(this, this, immunizations,languagePreferences.getString("key_language", ""));
		immunizationList.setAdapter(adapter);

	}

	/**
	 * Maps "en" to ENGLISH and "es" to SPANISH. Any other language sends an empty argument. The
	 * reply is handled under code 123 in handleResponse.
	 */
	final void requestImmunizationReference()
	{ 
		String arg="";
		if(languagePreferences.getString("key_language", "").equals("en"))
		{
			arg = "ENGLISH";
		}else if(languagePreferences.getString("key_language", "").equals("es"))
		{
			arg = "SPANISH";
		}
		
		final SyncRefImmunizationAndNotesInfoRequestData requestData = new SyncRefImmunizationAndNotesInfoRequestData(RequestContext.DEFAULT,123, true,arg);	
		sendRequest(requestData, this);
	}

	/**
	 * Implementation of ResponseListener
	 */

	@Override
	public final void onSyncStatusChanged(final int commID, final boolean isAvailable)
	{

		// Only sync id 1004 is handled. Both branches end the refresh animation, set the offline
		// state and then reload starting from the reference request.
		if (commID == 1004)
		{
			if (isAvailable)
			{
				
				// When the sync succeeds, the UI work runs after a 100 ms delay on the main
				// thread.
				uiHandler.postDelayed(new Runnable()
				{

					@Override
					public void run()
					{
						if (refreshing)
						{
							refreshing = false;
							immunizationList.onRefreshComplete();
						}
						updateOfflineState(false);
						hideProgress();

						requestImmunizationReference();
					}
				}, 100);
			}
			else
			{
				hideProgress();

				if (refreshing)
				{
					refreshing = false;
					immunizationList.onRefreshComplete();
				}

				uiHandler.post(new Runnable()
				{

					@Override
					public void run()
					{
						updateOfflineState(true);

						requestImmunizationReference();
						updateOfflineState(true);
					}
				});
			}
		}
	}

	/**
	 * Implementation of ResponseListener ends
	 */

	@Override
	public final void handleResponse(final ServiceResult serviceResult, final BaseResponseData responseData)
	{

		if (serviceResult.isSuccess())
		{
			switch (responseData.getCommunicationCode())
			{
			case 114:

				// This ends the refresh animation but leaves the refreshing flag set.
				if (refreshing)
				{
					if (immunizationList != null)
					{
						immunizationList.onRefreshComplete();
					}
				}
				final SyncImmunizationInfoResponseData syncImmunizationInfoResponseData = (SyncImmunizationInfoResponseData) responseData;

				if (syncImmunizationInfoResponseData != null
						&& syncImmunizationInfoResponseData.getStatus() == StatusSyncImmunizationInfo.STAT_SUCCESS)
				{
					MyImmunizations immunizations = syncImmunizationInfoResponseData.getMyImmunizations();

					Parcelable[] immune_list = null;

					if (immunizations != null)
					{
						if (immunizations.getImmunizations() != null)
						{
							// The output array has the same length and order as the server's
							// array, and null entries are copied through as null.
							immune_list = new MyImmunization[immunizations.getImmunizations().length];
							boolean exist = true;

							// The Adult reference entries for the current language are filtered
							// once, before checking each record.
							List<RefImmunization> list = new ArrayList<RefImmunization>();
							for (RefImmunization refImmunization : (List<RefImmunization>) ImmunizationStaticRef.getImmunizationRefInstance().getList())
							{

								if (refImmunization != null && refImmunization.getImmunizationType().equals("Adult") && refImmunization.getLanguage().equals(languagePreferences.getString("key_language", "")))
								{
									list.add(refImmunization);
								}
							}

							for (int i = 0; i < immunizations.getImmunizations().length; i++)
							{
								// The flag starts true for each record and turns false only on a
								// match, so true here means no match. For example, a name equal to
								// some Adult entry's mapping id is marked not other, while a null
								// name is always marked other.
								exist = true;
								if (immunizations.getImmunizations()[i] != null && immunizations.getImmunizations()[i].getImmunizationName() != null)
								{
									for (RefImmunization refImunization : list)
									{
										if (immunizations.getImmunizations()[i].getImmunizationName().equals(
											refImunization.getImmunizationNameMappingId()))
										{
											exist = false;
											immunizations.getImmunizations()[i].setOtherImmune(false);
											
											break;
										}
									}
								}

								if (exist)
								{
									if(immunizations.getImmunizations()[i] != null)
										immunizations.getImmunizations()[i].setOtherImmune(true);
										
								}


								immune_list[i] = immunizations.getImmunizations()[i];
							}
						}

						// Reached when MyImmunizations is present. If its array is null,
						// immune_list stays null and the list shows empty.
						setImmunizations(immune_list);
					}
				}
				else
				{
					hideProgress();
					// The failure dialog is skipped while the activity is finishing.
					if (!isFinishing())
					{
						final String title = getString(R.string.app_name);
						final String textMsg = getString(syncImmunizationInfoResponseData.getStatus().getMessage());
						final String btnTxt = getString(R.string.txt_ok);

						dialog = new MessageDialog(ImmunizationActivity.this, textMsg, btnTxt, new OnClickListener()
						{

							@Override
							public void onClick(View v)
							{
								if(dialog!=null)
									dialog.dismiss();
							}

						}, 0, 1);
						dialog.show();
					}
				}
				break;
				
			case 123:

				final SyncRefImmunizationAndNotesInfoResponseData syncRxRef = (SyncRefImmunizationAndNotesInfoResponseData) responseData;

				if (syncRxRef != null
						&& syncRxRef.getStatus() == StatusSyncRef.STAT_SUCCESS)
				{

					if (syncRxRef.getImmunizations() != null
							&& syncRxRef.getImmunizations().length > 0)
					{
						
						// The first element of the reply carries both reference lists. They
						// replace the shared lists read by case 114 and by setImmunizations.
						ImmunizationStaticRef.getImmunizationRefInstance().setList(syncRxRef.getImmunizations()[0].getRefImmunizations());																										
						ChildImmunizationSeriesStaticRef.getChildImmuneSeriesRefInstance().setList(syncRxRef.getImmunizations()[0].getSeries());
						// Chains the user's immunization request, so 114 is sent only after the
						// reference lists are in place.
						SyncImmunizationInfoRequestData request = new SyncImmunizationInfoRequestData(RequestContext.DEFAULT, 114, true);
						sendRequest(request, ImmunizationActivity.this);
					}
					else
					{
						// With no reference data, request 114 is not sent, and the screen only
						// drops its progress.
						hideProgress();
					}
				}else
				{
					hideProgress();
				}
				break;
			}
		}
	}

	@Override
	public final void handleErrorResponse(final ServiceResult serviceResult, final BaseResponseData responseData)
	{
		hideProgress();

		// The base class's error handling is skipped while finishing.
		if (!isFinishing())
		{
			super.handleErrorResponse(serviceResult, responseData);
		}
		// Refresh state is reset on the main thread, whatever the error was.
		uiHandler.post(new Runnable()
		{

			@Override
			public void run()
			{
				refreshing = false;
				if (immunizationList != null)
				{
					immunizationList.onRefreshComplete();
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Only an OK result with data replaces the list, and no server request is made.
		if (requestCode == REQUEST_CODE_IMMUNIZATION_EDIT && resultCode == RESULT_OK)
		{
			if (data != null)
			{
				setImmunizations(data.getParcelableArrayExtra("immune_list"));
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btnAddImmunization:

			Intent intent = new Intent(this, ImmunizationDetailsActivity.class);
			// Opens the details screen with no immunization selected, and its result returns under
			// REQUEST_CODE_IMMUNIZATION_EDIT.
			intent.putExtra("key_immunization_selected", (Parcelable) null);

			startActivityForResult(intent, REQUEST_CODE_IMMUNIZATION_EDIT);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_immunization);
		setHeader(R.string.txt_immunizations, true, true, null);
		addButton = (RobotoButton) findViewById(R.id.btnAddImmunization);
		addButton.setText(R.string.txt_add);
		addButton.setOnClickListener(this);
		languagePreferences =  getSharedPreferences("language", MODE_APPEND); 
		addBlockedView(R.id.btnAddImmunization);

		updateOfflineState(isOffline);

		uiHandler = new Handler();
		immunizationList = (PullToRefreshListView) findViewById(R.id.Immunization_lstimmunization);

		immunizationList.setOnRefreshListener(new OnRefreshListener()
		{
			@Override
			public void onRefresh(final PullToRefreshBase refreshView)
			{
				final String label = DateUtils.formatDateTime(getApplicationContext(), DateUtils2
						.getCurrentTime(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

				// When online, a pull starts sync 1004 with this screen as a listener. When
				// offline, the spinner just closes after 200 ms.
				if (!isOffline)
				{
					refreshing = true;

					final SyncManager syncManager = SyncManager.getInstance(ImmunizationActivity.this);
					syncManager.requestSync(1004,
							offlineRequested);
					syncManager.addListener(ImmunizationActivity.this);
					syncManager.start();
				}
				else
				{
					uiHandler.postDelayed(new Runnable()
					{

						@Override
						public void run()
						{
							immunizationList.onRefreshComplete();
						}
					}, 200);
				}
			}

		});

		// The start-up path depends on sync 1004's status. A status of 0 loads directly, and 2
		// marks the screen offline without loading. A status of 1 waits as a listener behind a
		// progress dialog whose cancel removes the listener and closes the screen. Any other value
		// does nothing.
		if (SyncManager.getInstance(this).getStatus(1004) == 0)
		{
			showProgress();
			requestImmunizationReference();
		}
		else if (SyncManager.getInstance(this).getStatus(1004) == 2)
		{
			updateOfflineState(true);
		}
		else if (SyncManager.getInstance(this).getStatus(1004) == 1)
		{
			SyncManager.getInstance(this).addListener(ImmunizationActivity.this);
			showProgress();
			setProgressCancelListener(new OnCancelListener()
			{
				@Override
				public void onCancel(DialogInterface dialog)
				{
					hideProgress();
					SyncManager.getInstance(ImmunizationActivity.this).removeListener(ImmunizationActivity.this);
					finish();
				}
			});
		}
	}

	
	@Override
	protected void onResume()
	{
		super.onResume();
	}
	
}
