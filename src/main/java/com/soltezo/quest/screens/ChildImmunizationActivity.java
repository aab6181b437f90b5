/*
 * Shows the user's children's immunization records, sorted by child name, with each immunization
 * name mapped to the language stored under key_language. The data comes from a chain of requests:
 * request 123 fetches reference immunizations and series into static holders, and only when it
 * succeeds is request 113 sent for the children's records. The 113 result goes through
 * loadChildImmunes, which rebuilds the adapter. onCreate and pull-to-refresh both rely on sync
 * operation 1005; its status changes start the chain again. The static refreshing flag records an
 * open pull-to-refresh indicator so that whichever response or error arrives first can close it.
 */
package com.soltezo.quest.screens;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.soltezo.quest.adapter.ChildImmunesAdapter;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.refreshlist.OnRefreshListener;
import com.soltezo.quest.custom.refreshlist.PullToRefreshBase;
import com.soltezo.quest.custom.refreshlist.PullToRefreshListView;
import com.soltezo.quest.db.DatabaseResponseBuilder;
import com.soltezo.quest.models.ChildImmunes;
import com.soltezo.quest.models.ref.ChildImmunizationSeriesStaticRef;
import com.soltezo.quest.models.ref.ChildRefImmunizationSeries;
import com.soltezo.quest.models.ref.ImmunizationStaticRef;
import com.soltezo.quest.models.ref.RefImmunization;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.SyncChildrenImmunizationInfoRequestData;
import com.soltezo.quest.requests.SyncRefImmunizationAndNotesInfoRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.SyncChildrenImmunizationInfoResponseData;
import com.soltezo.quest.responses.SyncRefImmunizationAndNotesInfoResponseData;
import com.soltezo.quest.responses.status.StatusSyncChildrenImmunizationInfo;
import com.soltezo.quest.responses.status.StatusSyncRef;
import com.soltezo.quest.sync.ResponseListener;
import com.soltezo.quest.sync.SyncManager;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class ChildImmunizationActivity extends GazelleActivity implements ResponseListener {
	private final String tag = ChildImmunizationActivity.class.getSimpleName();
	/**
	 * The array shown in the list; after sorting, its indexes are the row positions that
	 * ChildRowClickListener reads from view tags.
	 */
	ChildImmunes[] childImmunes;
	PullToRefreshListView listView;
	private ChildImmunesAdapter adapter;
	/**
	 * Static, so it is shared by every instance; pull-to-refresh sets it, and response 113, sync
	 * status changes and error handling clear it.
	 */
	static boolean refreshing = false;
	private SharedPreferences preferences;
	private ImageView sendButton;
	private RobotoButton addButton;
	Handler handler;
	MessageDialog dialog;
	private RelativeLayout bottomLayout;
	private View.OnClickListener itemClickListener = new ChildRowClickListener(this);

	/**
	 * A null argument leaves childImmunes null, so the adapter is built with no data and
	 * bottomLayout keeps its current visibility.
	 */
	private void loadChildImmunes(Parcelable[] parcelables) {
		// Clears each slot of the old array before dropping the reference, so holders of that
		// array see nulls rather than old records.
		if(childImmunes != null)
		{
			for(int i =0 ; i < childImmunes.length ; i++){
				childImmunes[i] = null;
			}
		}
		childImmunes = null;
		if(parcelables != null ){
			childImmunes = new ChildImmunes[parcelables.length];

			if (parcelables != null && parcelables.length > 0) {
				childImmunes = new ChildImmunes[parcelables.length];
				for (int i = 0; i < parcelables.length; i++) {
					childImmunes[i] = (ChildImmunes) parcelables[i];
				}
			}

			if (childImmunes != null) {
				// Sorts in place by child name, so list positions follow alphabetical order rather
				// than server order.
				Arrays.sort(childImmunes, new ChildNameComparator(this));
			}
			// Map each stored immunization name to the one for the current language
			for (int i = 0; i < childImmunes.length; i++) {
				for(int j =0 ; j < childImmunes[i].getLsChildImmune().length ; j++){
					String ImmunizationName = childImmunes[i].getLsChildImmune()[j].getImmunizationName();
					String result = DatabaseResponseBuilder.getImmunizationNameFromImmunizationMappingId(
							ImmunizationName, 
							preferences.getString("key_language", ""), appContext);

					// An empty mapping result means no translation is known, and the stored name
					// is kept.
					if(result.length() == 0){
						childImmunes[i].getLsChildImmune()[j].setImmunizationName(ImmunizationName);
					}else{
						boolean isCorrectImmune = false ;
						// Looks for a reference entry in the current language whose name equals
						// the mapped result; the list comes from the 123 response, so it is empty
						// or stale if that response has not been stored.
						for(int k =0 ; k < ImmunizationStaticRef.getImmunizationRefInstance()
								.getList().size() ; k++){
							if(((RefImmunization) ImmunizationStaticRef.getImmunizationRefInstance()
									.getList().get(k)).getLanguage().equals(preferences.getString("key_language", "")) 
									&& result.equals(((RefImmunization) ImmunizationStaticRef.getImmunizationRefInstance()
											.getList().get(k)).getImmunization()))
							{
								isCorrectImmune = true ;
								childImmunes[i].getLsChildImmune()[j].setImmunizationName(result);
							}
						}
						// When no reference entry matches, the mapped name is turned into an id
						// and DatabaseResponseBuilder supplies the name to show.
						if(isCorrectImmune == false){
							String ImmunizationId = DatabaseResponseBuilder.getImmunizationIdFromName
									(result, preferences.getString("key_language", ""),
											this);

							String Name = DatabaseResponseBuilder.setSyncChildImmunizationChangedItem
									(ImmunizationId , result , 
											preferences.getString("key_language", ""), this);
							childImmunes[i].getLsChildImmune()[j].setImmunizationName(Name);
						}
					}
				}
			}

			// The send bar appears only with at least one record while online and when offline
			// mode was not requested; an empty array hides it.
			if (childImmunes != null && childImmunes.length > 0 && !offlineRequested && !isOffline) {
				bottomLayout.setVisibility(View.VISIBLE);
			} else {
				bottomLayout.setVisibility(View.GONE);
			}
		}

		// The adapter falls back to "en" here, while the name lookups above fall back to an empty
		// language.
		adapter = new ChildImmunesAdapter(this, childImmunes, itemClickListener,
				preferences.getString("key_language", "en"), offlineRequested);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 10 comes from both the add button and a row tap, and both open
		// EditChildImmunization.
		if (requestCode == 10) {
			if (resultCode == Activity.RESULT_OK) {
				Parcelable[] parcelables = null;
				// With no result data, the current list stays as it is.
				if (data != null) {
					parcelables = data.getParcelableArrayExtra("syncChildrenImmunizationInfoResponseData");

					loadChildImmunes(parcelables);
				}

				// Recomputes visibility from the record count alone, overriding the offline check
				// that loadChildImmunes applied.
				if (childImmunes != null && childImmunes.length > 0) {
					bottomLayout.setVisibility(View.VISIBLE);
				} else {
					bottomLayout.setVisibility(View.GONE);
				}

			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_child_immunization);
		// The "language" preferences file holds key_language, which every lookup in this class
		// reads.
		preferences = getSharedPreferences("language", MODE_APPEND);
		setHeader(R.string.txt_children_immunizations, true, true, null);
		addBlockedView(R.id.btnAddChildImmunization);
		updateOfflineState(isOffline);
		
		listView = findViewById(R.id.listChildImmunization);
		bottomLayout = findViewById(R.id.sendBottomLayout);
		bottomLayout.setVisibility(View.GONE);
		sendButton = findViewById(R.id.sendChildImmuneInfoBtn);
		addButton = findViewById(R.id.btnAddChildImmunization);
	
		handler = new Handler();

		addButton.setOnClickListener(new AddClickListener(this));
		sendButton.setOnClickListener(new SendClickListener(this));



		listView.setVisibility(View.VISIBLE);
		// Attaches an empty adapter so the list has one before any response arrives.
		loadChildImmunes(null);

		listView.setOnRefreshListener(new PullRefreshListener(this));

		// Branches on the status of sync operation 1005: with 0 the request chain starts now, with
		// 2 the screen switches to offline, and with 1 it waits for onSyncStatusChanged while
		// showing progress.
		if (SyncManager.getInstance(this).getStatus(1005) == 0) {
			requestImmunizationReference();
		} else if (SyncManager.getInstance(this).getStatus(1005) == 2) {
			updateOfflineState(true);
		} else if (SyncManager.getInstance(this).getStatus(1005) == 1) {
			SyncManager.getInstance(this).addListener(this);
			showProgress();
			// Cancelling the progress dialog detaches the listener and closes the screen.
			setProgressCancelListener(new ProgressCancelListener(this));
		}
	}

	/**
	 * Starts the reference request (123). Languages other than en and es
	 * send an empty language name.
	 */
	final void requestImmunizationReference() {
		String language = "";

		if (preferences.getString("key_language", "").equals("en")) {
			language = "ENGLISH";
		} else if (preferences.getString("key_language", "").equals("es")) {
			language = "SPANISH";
		}
		// The reply reaches handleResponse under communication code 123.
		sendRequest(new SyncRefImmunizationAndNotesInfoRequestData(
				RequestContext.DEFAULT,
				123, true, language), this);
	}

	@Override
	public final void onSyncStatusChanged(int operationId, boolean status) {
		// On success, a fetch is posted 100 ms later; on failure, progress and any open refresh
		// are closed first, and the offline fetch still sends the reference request.
		if (operationId == 1005) {
			if (status) {
				handler.postDelayed(new OnlineFetchRunnable(this), 100);
			} else {
				hideProgress();
				if (refreshing) {
					refreshing = false;
					listView.onRefreshComplete();
				}
				handler.post(new OfflineFetchRunnable(this));
			}
		}

	}

	@Override
	public final void handleResponse(ServiceResult result, BaseResponseData responseData) {
		// Unsuccessful results and codes other than 123 and 113 are ignored here.
		if (result.isSuccess()) {
			switch (responseData.getCommunicationCode()) {
			case 123: {
				SyncRefImmunizationAndNotesInfoResponseData syncImmunizationRef = (SyncRefImmunizationAndNotesInfoResponseData) responseData;

				if (syncImmunizationRef != null && syncImmunizationRef.getStatus() == StatusSyncRef.STAT_SUCCESS) {
					if (syncImmunizationRef.getImmunizations() != null
							&& syncImmunizationRef.getImmunizations().length > 0) {
						// The first element's reference immunizations become the shared list that
						// loadChildImmunes uses to check mapped names.
						ImmunizationStaticRef.getImmunizationRefInstance().setList(
								syncImmunizationRef.getImmunizations()[0]
										.getRefImmunizations());
						// With two elements that both carry series, the first is tagged "en" and
						// the second "es", and they are merged; for example 4 English and 4
						// Spanish series give an 8-entry list. The tags are written onto the
						// response objects themselves.
						if (syncImmunizationRef.getImmunizations().length > 1
								&& syncImmunizationRef.getImmunizations()[0] != null
								&& syncImmunizationRef.getImmunizations()[0].getSeries() != null
								&& syncImmunizationRef.getImmunizations()[1] != null
								&& syncImmunizationRef.getImmunizations()[1].getSeries() != null) {
							List<ChildRefImmunizationSeries> temList = new ArrayList<ChildRefImmunizationSeries>();
							ChildRefImmunizationSeries[] refImmuneSeries = syncImmunizationRef
									.getImmunizations()[0].getSeries();
							ChildRefImmunizationSeries temRefImmuneSeries;
							for (int i = 0; i < refImmuneSeries.length; i++) {
								temRefImmuneSeries = refImmuneSeries[i];
								temRefImmuneSeries.setLanguage("en");
								temList.add(temRefImmuneSeries);
							}
							refImmuneSeries = syncImmunizationRef.getImmunizations()[1]
									.getSeries();
							for (int i = 0; i < refImmuneSeries.length; i++) {
								temRefImmuneSeries = refImmuneSeries[i];
								temRefImmuneSeries.setLanguage("es");
								temList.add(temRefImmuneSeries);
							}

							ChildImmunizationSeriesStaticRef
									.getChildImmuneSeriesRefInstance()
									.setList(
											temList.toArray(new ChildRefImmunizationSeries[temList
													.size()]));
						} else if (syncImmunizationRef.getImmunizations() != null
								&& syncImmunizationRef.getImmunizations().length == 1) {
							ChildImmunizationSeriesStaticRef
									.getChildImmuneSeriesRefInstance().setList(
											syncImmunizationRef.getImmunizations()[0]
													.getSeries());
						}

						// The children request is sent only after the reference data is stored, so
						// name mapping can use it; a missing or empty immunizations array ends the
						// chain here.
						sendRequest(new SyncChildrenImmunizationInfoRequestData(
								RequestContext.DEFAULT,
								113, true),this);
					}
				}
				break;
			}
			case 113: {
				// The refresh indicator closes whatever the response status is.
				if (refreshing) {
					refreshing = false;
					if (listView != null)
						listView.onRefreshComplete();
				}
				SyncChildrenImmunizationInfoResponseData syncChildImmuneResponseData = (SyncChildrenImmunizationInfoResponseData) responseData;
				if (syncChildImmuneResponseData.getStatus() == StatusSyncChildrenImmunizationInfo.STAT_SUCCESS) {

					 // A null children array leaves the current list and bar unchanged.
					 if(syncChildImmuneResponseData.getChildrenImmunizations() != null){
					loadChildImmunes(syncChildImmuneResponseData.getChildrenImmunizations());

					if (syncChildImmuneResponseData.getChildrenImmunizations() != null
							&& syncChildImmuneResponseData.getChildrenImmunizations().length > 0) {
						if (!offlineRequested && !isOffline) {
							bottomLayout.setVisibility(View.VISIBLE);
						}
					} else {
						bottomLayout.setVisibility(View.GONE);
					}
					 }
					
				} else {
					// A failed status is shown in a dialog using the message resource from the
					// status, and only while the activity is not finishing.
					if (!isFinishing()) {
						String title = getString(R.string.app_name);
						String msg = getString(syncChildImmuneResponseData.getStatus()
								.getMessage());
						String button = getString(R.string.txt_ok);

						View.OnClickListener onclickListener = new StatusDialogDismissListener(this);

						dialog = new MessageDialog(this, msg, button, onclickListener,
								0L, 1);
						dialog.show();
					}
				}
				break;
			}
			}
		}
	}

	@Override
	public final void handleErrorResponse(ServiceResult result, BaseResponseData responseData) {
		// The base error display is skipped while finishing, but the refresh reset is always
		// posted.
		if (!isFinishing()) {
			super.handleErrorResponse(result, responseData);
		}
		handler.post(new ErrorRefreshCompleteRunnable(this));
	}

	static final class ChildRowClickListener
		implements View.OnClickListener
	{
		final ChildImmunizationActivity activity;

		ChildRowClickListener(ChildImmunizationActivity activity)
		{
			this.activity = activity;
		}

		public final void onClick(View view)
		{
			// The tag must be an Integer position that matches the sorted childImmunes array; the
			// chosen record is passed to the editor.
			int position = ((Integer)view.getTag()).intValue();
			Intent intent = new Intent(this.activity, EditChildImmunization.class);
			intent.putExtra("sel_child_immune", this.activity.childImmunes[position]);
			this.activity.startActivityForResult(intent, 10);
		}
	}

	static final class OfflineFetchRunnable
		implements Runnable
	{
		final ChildImmunizationActivity activity;

		OfflineFetchRunnable(ChildImmunizationActivity activity)
		{
			this.activity = activity;
		}

		/**
		 * Marks the screen offline, still sends the reference request, then marks it offline
		 * again.
		 */
		public final void run()
		{
			this.activity.updateOfflineState(true);
			this.activity.requestImmunizationReference();
			this.activity.updateOfflineState(true);
		}
	}

	static final class AddClickListener
		implements View.OnClickListener
	{
		final ChildImmunizationActivity activity;

		AddClickListener(ChildImmunizationActivity activity)
		{
			this.activity = activity;
		}

		public final void onClick(View view)
		{
			Intent intent = new Intent(this.activity, EditChildImmunization.class);
			this.activity.startActivityForResult(intent, 10);
		}
	}

	static final class SendClickListener
		implements View.OnClickListener
	{
		final ChildImmunizationActivity activity;

		SendClickListener(ChildImmunizationActivity activity)
		{
			this.activity = activity;
		}

		public final void onClick(View view)
		{
			Intent intent = new Intent(this.activity, EmailFaxActivity.class);
			// Tells EmailFaxActivity which item to share (104) and turns the fax flag off.
			intent.putExtra("share_item", 104);
			intent.putExtra("share_item_ii_fax_flag", false);
			this.activity.startActivity(intent);
		}
	}

	static final class PullRefreshListener
		implements OnRefreshListener
	{
		final ChildImmunizationActivity activity;

		PullRefreshListener(ChildImmunizationActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public final void onRefresh(PullToRefreshBase refreshView)
		{
			// Stamps the refresh header with the current time, formatted by
			// DateUtils.formatDateTime.
			String label = DateUtils.formatDateTime(this.activity.getApplicationContext(), DateUtils2.getCurrentTime(), 524305);
			refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			// When online, sets refreshing and asks SyncManager to run operation 1005; the
			// indicator then closes through onSyncStatusChanged, response 113 or an error.
			if (!GazelleActivity.isOffline)
			{
				ChildImmunizationActivity.refreshing = true;
				SyncManager manager = SyncManager.getInstance(this.activity);
				manager.requestSync(1005, this.activity.offlineRequested);
				manager.addListener(this.activity);
				manager.start();
				return;
			}
			// Offline: just close the refresh indicator shortly
			this.activity.handler.postDelayed(new OfflineRefreshCompleteRunnable(this), 200L);
		}
	}

	static final class OfflineRefreshCompleteRunnable
		implements Runnable
	{
		final PullRefreshListener parent;

		OfflineRefreshCompleteRunnable(PullRefreshListener parent)
		{
			this.parent = parent;
		}

		public final void run()
		{
			// Reaches the list through the enclosing listener's activity.
			this.parent.activity.listView.onRefreshComplete();
		}
	}

	static final class ProgressCancelListener
		implements DialogInterface.OnCancelListener
	{
		final ChildImmunizationActivity activity;

		ProgressCancelListener(ChildImmunizationActivity activity)
		{
			this.activity = activity;
		}

		public final void onCancel(DialogInterface dialog)
		{
			// Removes the listener before finishing, so later sync status changes do not reach
			// this activity.
			SyncManager.getInstance(this.activity).removeListener(this.activity);
			this.activity.hideProgress();
			this.activity.finish();
		}
	}

	static final class ChildNameComparator
		implements Comparator
	{
		final ChildImmunizationActivity activity;

		ChildNameComparator(ChildImmunizationActivity activity)
		{
			this.activity = activity;
		}

		public final int compare(Object lhs, Object rhs)
		{
			// Uses String.compareTo, which is case-sensitive: "Zoe" sorts before "adam" because
			// uppercase letters come first.
			return ((ChildImmunes)lhs).getChildrenName().getName().compareTo(((ChildImmunes)rhs).getChildrenName().getName());
		}
	}

	static final class ErrorRefreshCompleteRunnable
		implements Runnable
	{
		final ChildImmunizationActivity activity;

		ErrorRefreshCompleteRunnable(ChildImmunizationActivity activity)
		{
			this.activity = activity;
		}

		public final void run()
		{
			// Clears the shared flag and closes the indicator after an error, even if no refresh
			// was open.
			ChildImmunizationActivity.refreshing = false;
			if (this.activity.listView != null)
				this.activity.listView.onRefreshComplete();
		}
	}

	static final class StatusDialogDismissListener
		implements View.OnClickListener
	{
		final ChildImmunizationActivity activity;

		StatusDialogDismissListener(ChildImmunizationActivity activity)
		{
			this.activity = activity;
		}

		public final void onClick(View view)
		{
			// Only dismisses the status dialog; the list is left as it is.
			if (this.activity.dialog != null)
				this.activity.dialog.dismiss();
		}
	}

	static final class OnlineFetchRunnable
		implements Runnable
	{
		final ChildImmunizationActivity activity;

		OnlineFetchRunnable(ChildImmunizationActivity activity)
		{
			this.activity = activity;
		}

		public final void run()
		{
			// Closes any open refresh, marks the screen online, hides progress and restarts the
			// 123-then-113 request chain.
			if (ChildImmunizationActivity.refreshing)
			{
				ChildImmunizationActivity.refreshing = false;
				this.activity.listView.onRefreshComplete();
			}
			this.activity.updateOfflineState(false);
			this.activity.hideProgress();
			this.activity.requestImmunizationReference();
		}
	}
}
