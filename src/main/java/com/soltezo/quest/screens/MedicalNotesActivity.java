/*
 * Shows the user's medical condition notes in a pull-to-refresh list and keeps them in step with
 * the server. When the screen opens and the sync manager reports no earlier type-1006 sync, it
 * sends a chain of three requests. Code 136 fetches reference conditions, and a success status
 * sends 137. A general status on 137 sends 135 with a "SyncAll" notes object, and the 135 response
 * reloads the list through loadNotes. A pull-to-refresh starts a type-1006 sync instead, and
 * onSyncStatusChanged starts the same chain when that sync ends, whether it succeeded or failed.
 * Adding a note opens an edit screen with request code 100, and the notes it returns replace the
 * list.
 */
package com.soltezo.quest.screens;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.soltezo.quest.adapters.MedicalNotesAdapter;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.refreshlist.OnRefreshListener;
import com.soltezo.quest.custom.refreshlist.PullToRefreshBase;
import com.soltezo.quest.custom.refreshlist.PullToRefreshListView;
import com.soltezo.quest.db.DatabaseResponseBuilder;
import com.soltezo.quest.models.MedicalConditionNote;
import com.soltezo.quest.models.MedicalConditionNotes;
import com.soltezo.quest.models.ref.MedicalConditionStaticRef;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.SyncMedicalConditionNotesInfoRequestData;
import com.soltezo.quest.requests.SyncMedicalConditionRequestData;
import com.soltezo.quest.requests.SyncRefMedicalConditionInfoRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.SyncMedicalConditionNotesInfoResponseData;
import com.soltezo.quest.responses.SyncMedicalConditionResponseData;
import com.soltezo.quest.responses.SyncRefMedicalConditionResponseData;
import com.soltezo.quest.responses.status.StatusSyncMedicalConditionNotesInfo;
import com.soltezo.quest.responses.status.StatusSyncMedicalConditionResponse;
import com.soltezo.quest.responses.status.StatusSyncRefMedicalConditionResponse;
import com.soltezo.quest.sync.ResponseListener;
import com.soltezo.quest.sync.SyncManager;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MedicalNotesActivity extends GazelleActivity implements View.OnClickListener, ResponseListener {
	
	PullToRefreshListView notesList;
	private MedicalNotesAdapter notesAdapter;
	/**
	 * Holds the notes currently shown. loadNotes replaces it with a new list instead of clearing
	 * it, and hands that list to a new adapter.
	 */
	private ArrayList notes = new ArrayList();
	private RobotoButton addNoteButton;
	Handler refreshHandler;
	MessageDialog dialog = null;
	/**
	 * Reread from the local database on every loadNotes call. Together with notes, it decides
	 * whether adding a note is allowed.
	 */
	private List linkedConditions=new ArrayList();
	
	RelativeLayout noteListLayout;
	

	/**
	 * The parcelable must be a MedicalConditionNotes, because it is cast without a check. Null, or
	 * a null or empty note array, gives an empty list. Each call builds a new adapter and
	 * registers the refresh listener again.
	 */
	private void loadNotes(Parcelable medicalNotes) {
		notes = new ArrayList();
		linkedConditions=DatabaseResponseBuilder.getLinkedConditions(MedicalNotesActivity.this);

		if (medicalNotes != null) {
			MedicalConditionNote[] medicalConditionNotes = ((MedicalConditionNotes) medicalNotes)
					.getMedicalConditionNotes();
			if (medicalConditionNotes != null
					&& medicalConditionNotes.length > 0) {
				notes = new ArrayList(
						Arrays.asList(medicalConditionNotes));
				// Sorted with the model's date comparator, so display order follows note dates
				// rather than the order the server sent.
				Collections.sort(notes,MedicalConditionNote.MedCondNoteDateComparator);
			}
		}

		notesAdapter = new MedicalNotesAdapter(this, this, notes, offlineRequested);
		notesList.setAdapter(notesAdapter);
		notesList.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh(PullToRefreshBase refreshView) {
				String label = DateUtils.formatDateTime(
						getApplicationContext(), DateUtils2.getCurrentTime(),
						DateUtils.FORMAT_ABBREV_MONTH
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_SHOW_TIME);
				// Update the LastUpdatedLabel
				refreshView.getLoadingLayout().setLastUpdatedLabel(label);
				// When online, marks the pull as in progress and asks for a type-1006 sync. The
				// listener is added so that onSyncStatusChanged receives the outcome.
				if (!isOffline){
					refreshing = true;
					SyncManager syncManager = SyncManager.getInstance(MedicalNotesActivity.this);
					syncManager.requestSync(1006,offlineRequested);
					syncManager.addListener(MedicalNotesActivity.this);
					syncManager.start();
				} else {
					// When offline there is nothing to sync, so the spinner is simply closed after
					// 200 ms on refreshHandler.
					refreshHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							notesList.onRefreshComplete();
						}
					}, 200);
				}
				
				
			}
		});
	}
	/**
	 * Static, so every instance of this screen shares the flag and it outlives a recreated
	 * activity within the same process.
	 */
	static boolean refreshing=false;
	
	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.btnMedicalNote:
			// Refuses with a dialog only when there are no notes and no linked conditions, where a
			// null linkedConditions counts as none. A null notes list falls to the edit branch.
			if(notes!=null && notes.size()==0 && (linkedConditions==null || linkedConditions.size()==0)){
				String dialogMesg = getString(R.string.app_name);
				String string = getString(R.string.no_note_no_conditions);
				String btnText = getString(R.string.txt_ok);
				View.OnClickListener listener = new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						if (null != dialog) {
							dialog.dismiss();

						}

					}
				};
				dialog = new MessageDialog(
						MedicalNotesActivity.this, string,
						btnText, listener, 0, 4);
				dialog.show();
				
			}else{
				Intent editIntent = new Intent(MedicalNotesActivity.this,
						EditMedicalNoteActivity.class);
				// onActivityResult matches request code 100 and reloads the list from the returned
				// notes.
				startActivityForResult(editIntent, 100);
			}
			break;
		}

	}

	// sync process of medical notes

	final void requestMedicalConditionReference() {
		sendRequest(new SyncRefMedicalConditionInfoRequestData(
				RequestContext.DEFAULT,
				136, true),
				this);
	}

	@Override
	public final void onSyncStatusChanged(int syncType, final boolean syncSuccessful) {

		// Only sync type 1006 is handled, and any other type is ignored.
		if (syncType == 1006) {

			if (syncSuccessful) {
				// After a 100 ms delay, closes the pull spinner if a pull was open, marks the
				// screen online, hides progress and starts the request chain to fetch the synced
				// data.
				refreshHandler.postDelayed(new Runnable() {

					@Override
					public void run() {
						// to get the updated synced info
						if (refreshing) {
							refreshing = false;
							notesList.onRefreshComplete();
						}
						updateOfflineState(false);
						hideProgress();
						requestMedicalConditionReference();
					}
				}, 100);
			} else {
				// On failure the screen is marked offline, but the request chain is still started
				// on refreshHandler.
				hideProgress();
				if (refreshing) {
					refreshing = false;
					notesList.onRefreshComplete();
				}
				refreshHandler.post(new Runnable() {

					@Override
					public void run() {
						// to get the updated synced info
						updateOfflineState(true);
						requestMedicalConditionReference();
					}
				});
			}
		}
	}

	@Override
	public final void handleResponse(ServiceResult result,
			BaseResponseData responseData) {

		// Only successful results are processed, and the progress dialog is hidden before
		// dispatching on the communication code.
		if (result.isSuccess()) {
			hideProgress();
			switch (responseData.getCommunicationCode()) {

			case 136:
				SyncRefMedicalConditionResponseData syncRefMedicalConditionResponseData = (SyncRefMedicalConditionResponseData) responseData;
				// The reference list is stored in the singleton only when the array is non-empty,
				// and only the first element's conditions are used. Request 137 is sent whenever
				// the status is success, even with an empty array.
				if (syncRefMedicalConditionResponseData.getStatus() == StatusSyncRefMedicalConditionResponse.STAT_SUCCESS) {
					if (syncRefMedicalConditionResponseData
							.getrMedicalCondition() != null
							&& syncRefMedicalConditionResponseData
									.getrMedicalCondition().length > 0)
						MedicalConditionStaticRef
								.getInstance()
								.setRefMedicalConditions(
										syncRefMedicalConditionResponseData
												.getrMedicalCondition()[0]
												.getMedicalCondition());
					RequestContext requestContext = RequestContext.DEFAULT;
					sendRequest(new SyncMedicalConditionRequestData(
							requestContext,
							137,
							true), this);
				}
				break;

			case 137:
				SyncMedicalConditionResponseData syncMedicalConditionResponseData = (SyncMedicalConditionResponseData) responseData;
				// Moves on to the notes request only on STAT_GENERAL. Any other status ends the
				// chain here.
				if (syncMedicalConditionResponseData.getStatus() == StatusSyncMedicalConditionResponse.STAT_GENERAL) {
					MedicalConditionNotes medicalConditionNotes = new MedicalConditionNotes();
					// The request carries an otherwise empty notes object whose global action is
					// "SyncAll".
					medicalConditionNotes.setGlobalAction("SyncAll");
					RequestContext requestContext = RequestContext.DEFAULT;
					sendRequest(
							new SyncMedicalConditionNotesInfoRequestData(
									requestContext,
									135,
									medicalConditionNotes, true), this);
				}
				break;

			case 135:
				SyncMedicalConditionNotesInfoResponseData syncMedicalConditionNotesInfoResponseData = (SyncMedicalConditionNotesInfoResponseData) responseData;

				// Closes the pull spinner once, if a pull started this chain.
				if (refreshing) {
					refreshing = false;
					if (null != notesList) {
						notesList.onRefreshComplete();
					}

				}
				// A general status replaces the list with the returned notes. Any other status
				// shows that status's message in a dialog instead.
				if (syncMedicalConditionNotesInfoResponseData != null
						&& syncMedicalConditionNotesInfoResponseData
								.getStatus() == StatusSyncMedicalConditionNotesInfo.STAT_GENERAL) {
					loadNotes(syncMedicalConditionNotesInfoResponseData
							.getMedicalConditionNotes());
				} else {
					
					// No dialog is built once the activity is finishing.
					if (!isFinishing()) {
						String dialogMesg = getString(R.string.app_name);
						String string = getString(syncMedicalConditionNotesInfoResponseData
								.getStatus().getMessage());
						String btnText = getString(R.string.txt_ok);
						View.OnClickListener listener = new View.OnClickListener() {

							@Override
							public void onClick(View v) {

								if (null != dialog) {
									dialog.dismiss();

								}

							}
						};
						dialog = new MessageDialog(this, string, btnText,
								listener, 0, 1);
						dialog.show();
					}
				}

				if (notesAdapter != null) {
					notesAdapter.refresh();
				}

				noteListLayout.setDrawingCacheEnabled(false);

				// The refresh spinner is always closed here, even when refreshing was already
				// false.
				notesList.onRefreshComplete();
				break;

			default:
				break;
			}
		}
	}

	@Override
	public final void handleErrorResponse(ServiceResult result,
			BaseResponseData responseData) {
		// The base error handling is skipped while finishing. The refresh state is still reset on
		// refreshHandler.
		if (!isFinishing())
			super.handleErrorResponse(result, responseData);
		// Posted to refreshHandler, which was created in onCreate, so the flag reset and spinner
		// close run on that handler's thread.
		refreshHandler.post(new Runnable() {

			@Override
			public void run() {

				refreshing = false;
				if (notesList != null) {
					notesList.onRefreshComplete();
				}

			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Only request code 100 with RESULT_OK and non-null data reloads the list. The
		// "sel_med_note" extra must be a MedicalConditionNotes, because loadNotes casts it.
		switch (requestCode) {

		case 100:
			if (resultCode == RESULT_OK) {
				if (data != null) {
					Parcelable param = data.getParcelableExtra("sel_med_note");
					loadNotes(param);
				}
			}
			break;

		default:
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_medicalnote);
		setHeader(R.string.txt_medical_notes, true, true, null);
		addBlockedView(R.id.btnMedicalNote);
		updateOfflineState(isOffline);
		// Must exist before any refresh or sync callback runs, since those post their work to it.
		refreshHandler = new Handler();
		notesList = (PullToRefreshListView) findViewById(R.id.lstMedicalNote);
		noteListLayout = (RelativeLayout) findViewById(R.id.listMedicalNoteLayout);
		addNoteButton = (RobotoButton) findViewById(R.id.btnMedicalNote);
		addNoteButton.setOnClickListener(this);
		// Shows an empty list at once, and the real notes arrive with the 135 response.
		loadNotes(null);
		// Status 0 means no earlier sync, so the request chain starts.
		if (SyncManager.getInstance(MedicalNotesActivity.this)
				.getStatus(1006) == 0) { // no sync
												// previously so
												// start one
			
			requestMedicalConditionReference();
		} else if (SyncManager.getInstance(MedicalNotesActivity.this)
				.getStatus(1006) == 2) {

			// Status 2 only marks the screen offline and sends no request, so the list stays as
			// loaded above.
			updateOfflineState(true);

		}
		
		else if (SyncManager.getInstance(MedicalNotesActivity.this)
				.getStatus(1006) == 1) { // sync still running, so
												// wait for it
			SyncManager.getInstance(MedicalNotesActivity.this).addListener(this);
			showProgress();
			setProgressCancelListener(new DialogInterface.OnCancelListener() {
				
				@Override
				public void onCancel(DialogInterface dialog) {
					hideProgress();
					SyncManager.getInstance(MedicalNotesActivity.this).removeListener(MedicalNotesActivity.this);
					finish();
				}
			});
		} 
		

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
