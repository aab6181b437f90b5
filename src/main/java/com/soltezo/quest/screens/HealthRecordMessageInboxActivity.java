/*
 * Shows the signed-in user's, or a dependent's, health-record inbox, sent messages and activities
 * as three pull-to-refresh lists behind tab buttons and a ViewFlipper. onCreate reads the intent
 * extras to choose own or dependent view. Depending on the ActivityUtils state, it either sends
 * the list requests at once or waits for onSyncStatusChanged to send them. Each load or delete
 * method tags its request with a communication code, and handleResponse switches on that code to
 * rebuild the matching adapter. Selecting a message first reloads the activities, and that
 * response opens the message view. Static fields keep the view mode, account names and refresh
 * flags, and switching account finishes this instance and starts a new one.
 */
package com.soltezo.quest.screens;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.soltezo.quest.adapters.ActivityAdapter;
import com.soltezo.quest.adapters.ActivityItemListener;
import com.soltezo.quest.adapters.DependentAdapter;
import com.soltezo.quest.adapters.InboxAdapter;
import com.soltezo.quest.adapters.InboxDeleteListener;
import com.soltezo.quest.adapters.InboxItemListener;
import com.soltezo.quest.adapters.SentAdapter;
import com.soltezo.quest.adapters.SentDeleteListener;
import com.soltezo.quest.adapters.SentItemListener;
import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.custom.MessageListener;
import com.soltezo.quest.custom.refreshlist.OnPullStartEventListener;
import com.soltezo.quest.custom.refreshlist.OnRefreshListener;
import com.soltezo.quest.custom.refreshlist.PullToRefreshBase;
import com.soltezo.quest.custom.refreshlist.PullToRefreshListView;
import com.soltezo.quest.db.GazelleDatabaseHelper;
import com.soltezo.quest.models.HealthRecordActivity;
import com.soltezo.quest.models.HealthRecordContactsStatic;
import com.soltezo.quest.models.HealthRecordDependent;
import com.soltezo.quest.models.HealthRecordInboxMessage;
import com.soltezo.quest.models.HealthRecordSentMessage;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.HealthRecordDeleteInboxMessageRequestData;
import com.soltezo.quest.requests.HealthRecordDeleteSentMessageRequestData;
import com.soltezo.quest.requests.HealthRecordListActivityRequestData;
import com.soltezo.quest.requests.HealthRecordListInboxMessageRequestData;
import com.soltezo.quest.requests.HealthRecordListSentMessageRequestData;
import com.soltezo.quest.requests.HealthRecordSyncContactRequestData;
import com.soltezo.quest.requests.HealthRecordSyncDependentRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.HealthRecordDeleteInboxMessageResponseData;
import com.soltezo.quest.responses.HealthRecordDeleteSentMessageResponseData;
import com.soltezo.quest.responses.HealthRecordListActivityResponseData;
import com.soltezo.quest.responses.HealthRecordListInboxMessageResponseData;
import com.soltezo.quest.responses.HealthRecordListSentMessageResponseData;
import com.soltezo.quest.responses.HealthRecordSyncContactResponseData;
import com.soltezo.quest.responses.HealthRecordSyncDependentResponseData;
import com.soltezo.quest.responses.status.StatusDependantResponse;
import com.soltezo.quest.responses.status.StatusHealthRecordInbox;
import com.soltezo.quest.screens.listeners.AdapterCallback;
import com.soltezo.quest.sync.ActivityUtils;
import com.soltezo.quest.sync.ResponseListener;
import com.soltezo.quest.util.DateUtils2;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Locale;

public class HealthRecordMessageInboxActivity extends GazelleActivity
		implements OnClickListener, InboxItemListener, InboxDeleteListener,
		SentItemListener, SentDeleteListener, ActivityItemListener,
		ResponseListener {

	/**
	 * True only when onCreate received a "User_Name" extra. It picks the tab drawables, stops
	 * activities from loading, and is sent as the dependent flag on the inbox and sent requests.
	 */
	public static boolean isDependentView = false;
	/**
	 * Set in onCreate from the "DirectAddress" preference. For a dependent it is replaced by the
	 * "Direct_Address" extra, or by the whole "User_Name" extra when that contains '@'.
	 */
	public static String directAddress = "";
	/**
	 * Empty in own view and the dependent's display name otherwise. It is added to the
	 * message-view intent as "Account_Name" only when non-empty.
	 */
	public static String accountName = "";

	/**
	 * Set after a message screen returns RESULT_OK. While set, loadSent shows progress, case 160
	 * hides it and clears the flag, and case 161 skips its own hideProgress so the spinner stays
	 * until the sent list arrives.
	 */
	public static boolean sentListStale = false;
	/**
	 * Tells the next activities response (case 161) to hide progress and open the selected
	 * message. It is set by item selection and by onActivityResult, and cleared by that response.
	 */
	public static boolean activitiesReloadPending = false;
	/**
	 * Each refresh flag is set by its list's pull-to-refresh listener. The matching response
	 * branch calls onRefreshComplete only when its flag is set, then clears it.
	 */
	static boolean inboxRefreshing = false;
	static boolean sentRefreshing = false;
	static boolean activitiesRefreshing = false;

	PullToRefreshListView inboxListView;
	PullToRefreshListView sentListView;
	PullToRefreshListView activitiesListView;

	/**
	 * Children 0, 1 and 2 show the inbox, sent and activities lists, chosen in onClick.
	 */
	private ViewFlipper messageFlipper;

	private Button inboxTab;
	private Button sentTab;
	private Button activitiesTab;
	private Button cancelAccountUserListBtn;

	private RelativeLayout switchAccountUserLayout;

	RelativeLayout inboxSearchLayout;
	RelativeLayout sentSearchLayout;
	RelativeLayout activitiesSearchLayout;

	private ListView accountUserList;

	private ImageView switchAccountUserIV;
	private ImageView newMessageIV;

	private EditText inboxSearchET;
	private EditText sentSearchET;
	private EditText activitiesSearchET;

	public static String currentUserName;
	public static String patientProfileId;

	/**
	 * A new adapter is built and set on every list response rather than updating the existing one.
	 */
	InboxAdapter inboxAdapter;
	SentAdapter sentAdapter;
	ActivityAdapter activityAdapter;
	private DependentAdapter dependentAdapter;

	/**
	 * Each array holds the last list the server returned. onActivityResult marks inboxMessages
	 * read, and case 161 checks these arrays before passing the adapter items to the message view.
	 */
	private HealthRecordInboxMessage[] inboxMessages;
	private HealthRecordSentMessage[] sentMessages;
	private HealthRecordActivity[] activities;
	/**
	 * Holds only the dependents whose caregiver status equals "Accepted", ignoring case, in
	 * response order. onDependentSelected indexes it by the tapped row.
	 */
	private HealthRecordDependent[] acceptedDependents;

	/**
	 * The message view and the new-message screen both use this code, so onActivityResult treats
	 * their results the same way.
	 */
	private int messageRequestCode = 1;

	/**
	 * Defaults to the "DB_FETCH" extra, or true if that is missing. It is passed to the first
	 * inbox and sent loads in own view only.
	 */
	private boolean dbFetch = true;
	private Handler handler;
	MessageDialog messageDialog;
	private SharedPreferences rememberMePreferences;
	private SharedPreferences languagePreferences;
	/**
	 * Set from the "IS_ACTIVITY_FROM_TOP" extra. loadActivities consumes it once to request the
	 * full list.
	 */
	private boolean isActivityFromTop = false;

	/**
	 * Zero means nothing is selected. The selection handlers clear the other id, so at most one of
	 * the two is non-zero.
	 */
	private int selectedInboxMessageId;
	private int selectedSentMessageId;

	public HealthRecordMessageInboxActivity() {
		this.selectedInboxMessageId = 0;
		this.selectedSentMessageId = 0;
	}

	/**
	 * Sends an inbox list request with code 159, answered by case 159 of handleResponse. The
	 * boolean goes to the request constructor: refresh and a successful sync pass true, while
	 * onCreate passes dbFetch, or false for a dependent.
	 */
	private void loadInbox(String userName, boolean dbFetch) {
		HealthRecordListInboxMessageRequestData requestData = new HealthRecordListInboxMessageRequestData(
				RequestContext.DEFAULT, 159, dbFetch);
		requestData.setUserName(userName);
		requestData
				.setProfileId(GazelleApplication.getInstance().getUserSession()
						.getPatientProfileID());
		requestData
				.setDependent(isDependentView);
		// The reply comes back through handleResponse or handleErrorResponse, with this activity
		// as listener.
		sendRequest(requestData, this);
	}

	/**
	 * Sends a sent-list request with code 160, answered by case 160. Progress is shown here only
	 * when sentListStale is set, because that branch is what hides it again.
	 */
	private void loadSent(String userName, boolean useServerTime) {
		if (sentListStale)
			showProgress();
		HealthRecordListSentMessageRequestData requestData = new HealthRecordListSentMessageRequestData(
				RequestContext.DEFAULT, 160, useServerTime);
		requestData.setUserName(userName);
		requestData.setProfileId(GazelleApplication.getInstance()
				.getUserSession().getPatientProfileID());
		requestData.setDependent(isDependentView);
		sendRequest(requestData, this);
	}

	/**
	 * Resets all three tabs to unselected and then highlights one: 1 is inbox, 2 is sent, 3 is
	 * activities, and any other value leaves all three unselected. In dependent view the
	 * activities tab is hidden, so the sent tab takes the right-edge drawables. For example,
	 * selectTab(2) in dependent view gives the sent tab the right-selected background with white
	 * text.
	 */
	private void selectTab(int tabId) {
		inboxTab.setBackgroundResource(R.drawable.bg_health_record_tab_left_unselected);
		inboxTab.setTextColor(Color.BLACK);
		if (!isDependentView) {
			sentTab.setBackgroundResource(R.drawable.bg_health_record_tab_middle_unselected);
			sentTab.setTextColor(Color.BLACK);
		} else {
			sentTab.setBackgroundResource(R.drawable.bg_health_record_tab_right_unselected);
			sentTab.setTextColor(Color.BLACK);
		}
		activitiesTab.setBackgroundResource(R.drawable.bg_health_record_tab_right_unselected);
		activitiesTab.setTextColor(Color.BLACK);

		if (tabId == 1) {
			inboxTab.setBackgroundResource(R.drawable.bg_health_record_tab_left_selected);
			inboxTab.setTextColor(Color.WHITE);
		} else if (tabId == 2) {
			if (!isDependentView) {
				sentTab.setBackgroundResource(R.drawable.bg_health_record_tab_middle_selected);
				sentTab.setTextColor(Color.WHITE);
			} else {
				sentTab.setBackgroundResource(R.drawable.bg_health_record_tab_right_selected);
				sentTab.setTextColor(Color.WHITE);
			}
		} else if (tabId == 3) {
			activitiesTab.setBackgroundResource(R.drawable.bg_health_record_tab_right_selected);
			activitiesTab.setTextColor(Color.WHITE);
		}
	}

	/**
	 * Sends an activities request with code 161. If getSyncTime returns a value of 0 or less, no
	 * timestamp is set. Otherwise the timestamp is 0 once after opening from the switch-back
	 * button, 0 once when forceActivitySync is set, and the stored sync time in every other case.
	 * For example, a stored time of 5000 with neither flag set sends 5000. Each one-shot flag is
	 * cleared as it is used.
	 */
	private void loadActivities(boolean useCache) {
		HealthRecordListActivityRequestData requestData = new HealthRecordListActivityRequestData(
				RequestContext.DEFAULT, 161, useCache);
		requestData.setUserName(GazelleApplication.getInstance()
				.getUserSession().getLoginID());
		requestData.setProfileId(GazelleApplication.getInstance()
				.getUserSession().getPatientProfileID());
		requestData.setMessageSubject(null);
		requestData.setPerformedBy(null);
		requestData.setType(null);
		requestData.setTransactionDateTime(null);
		requestData.setDocumentID(null);
		// Reads the last sync time stored for the health_record_activity type, then closes the
		// helper before the request is sent.
		long syncTime = GazelleDatabaseHelper.getDBHelperInstance(this)
				.getSyncTime("sync_time_type='health_record_activity'");
		GazelleDatabaseHelper.getDBHelperInstance(this).close();
		if (syncTime > 0) {
			if (isActivityFromTop) {
				isActivityFromTop = false;
				// A zero timestamp asks for the whole list, as for a forced sync. The sync action
				// is left as is on this path.
				BigInteger temp = new BigInteger(String.valueOf("0"));
				requestData.setLastUpdateTimeStamp(temp);
			} else {
				// a forced sync requests the full activity list
				if (RegexPatterns.forceActivitySync == true) {
					RegexPatterns.forceActivitySync = false;
					BigInteger temp = new BigInteger(String.valueOf("0"));
					requestData.setLastUpdateTimeStamp(temp);
				} else {
					BigInteger temp = new BigInteger(String.valueOf(syncTime));
					requestData.setLastUpdateTimeStamp(temp);
				}

				requestData.setSyncReqAction(null);
			}
		}
		sendRequest(requestData, this);
	}

	@Override
	public final void deleteInboxMessage(int messageId) {
		int[] ids = new int[1];
		ids[0] = messageId;
		HealthRecordDeleteInboxMessageRequestData requestData = new HealthRecordDeleteInboxMessageRequestData(
				RequestContext.DEFAULT, 164, false);
		requestData
				.setProfileId(GazelleApplication.getInstance().getUserSession()
						.getPatientProfileID());
		requestData.setBbMainsId(0);
		requestData
				.setBbMainsIds(ids);
		requestData.setMimeMessageIds(null);
		requestData.setFileName(null);
		sendRequest(requestData, this);
	}

	@Override
	public final void onSyncStatusChanged(int message, boolean success) {
		ActivityUtils.setContext(this);
		ActivityUtils.clearState(this);
		if (message == 1018)
			if (success) {
				this.loadInbox(currentUserName, true);
				this.loadSent(currentUserName, true);
				if (!this.isDependentView)
					this.loadActivities(true);
				hideProgress();
			} else {
				hideProgress();
				handler.post(new Runnable() {
					@Override
					public void run() {
						updateOfflineState(true);
					}
				});
			}
	}

	/**
	 * Inbox item selection: records the id and clears any sent selection, then reloads the
	 * activities; their response (case 161) opens the message view.
	 */
	@Override
	public final void onInboxItemSelected(int messageId) {
		this.showProgress();
		selectedSentMessageId = 0;
		selectedInboxMessageId = messageId;
		activitiesReloadPending = true;
		loadActivities(false);
	}

	/**
	 * Dispatches on the response's communication code, and only when the result is successful.
	 * Codes with no branch fall into default and do nothing.
	 */
	@Override
	public final void handleResponse(ServiceResult result,
			BaseResponseData responseData) {
		// Counts the unread inbox messages for the badge that case 159 updates.
		int num = 0;

		if (result.isSuccess())
			switch (responseData.getCommunicationCode()) {
			default:
				break;

			// Inbox list response, from loadInbox.
			case 159:
				if (inboxRefreshing) {
					inboxRefreshing = false;
					if (inboxListView != null)
						inboxListView.onRefreshComplete();
				}
				HealthRecordListInboxMessageResponseData inboxResponse = (HealthRecordListInboxMessageResponseData) responseData;
				// The first two branches rebuild the adapter the same way. One takes the general
				// status, the other any status that still carries a list wrapper. Only a response
				// with no wrapper shows the status message, in a dialog whose OK closes this
				// screen. The dialog is skipped while finishing or while another dialog is
				// showing.
				if ((inboxResponse != null)
						&& (inboxResponse
								.getListInboxMsgResponse() != null)
						&& (StatusHealthRecordInbox.STAT_GENERAL == inboxResponse
								.getStatus())) {
					if ((inboxResponse
							.getListInboxMsgResponse().getInboxList() == null)
							|| (inboxResponse
									.getListInboxMsgResponse().getInboxList().length <= 0)) {
						// An empty or null list shows an empty adapter and clears inboxMessages.
						inboxMessages = new HealthRecordInboxMessage[0];
						inboxAdapter = new InboxAdapter(this, null);
						inboxListView.setAdapter(inboxAdapter);
					} else {
						// Records whether this non-empty inbox came from dependent view. onCreate
						// in own view reads the flag, resets it and forces dbFetch to false.
						rememberMePreferences.edit()
								.putBoolean("IsDependentInboxLoaded",
										isDependentView).commit();
						inboxMessages = new HealthRecordInboxMessage[inboxResponse
								.getListInboxMsgResponse().getInboxList().length];
						inboxMessages = inboxResponse
								.getListInboxMsgResponse().getInboxList();
						inboxAdapter = new InboxAdapter(this, inboxMessages);
						inboxListView.setAdapter(inboxAdapter);
						inboxAdapter.notifyDataSetChanged();
						// Item and delete listeners are attached only to adapters with data. The
						// empty-list adapters get none.
						inboxAdapter.setInboxItemListener(this);
						inboxAdapter.setInboxDeleteListener(this);
					}
				} else if (inboxResponse
						.getListInboxMsgResponse() != null) {
					if ((inboxResponse
							.getListInboxMsgResponse().getInboxList() == null)
							|| (inboxResponse
									.getListInboxMsgResponse().getInboxList().length <= 0)) {
						inboxMessages = new HealthRecordInboxMessage[0];
						inboxAdapter = new InboxAdapter(this, null);
						inboxListView.setAdapter(inboxAdapter);
					} else {
						rememberMePreferences.edit()
								.putBoolean("IsDependentInboxLoaded",
										isDependentView).commit();
						inboxMessages = new HealthRecordInboxMessage[inboxResponse
								.getListInboxMsgResponse().getInboxList().length];
						inboxMessages = inboxResponse
								.getListInboxMsgResponse().getInboxList();
						inboxAdapter = new InboxAdapter(this, inboxMessages);
						inboxListView.setAdapter(inboxAdapter);
						inboxAdapter.notifyDataSetChanged();
						inboxAdapter.setInboxItemListener(this);
						inboxAdapter.setInboxDeleteListener(this);
					}
				} else if ((!isFinishing())
						&& ((messageDialog == null) || (!messageDialog.isShowing()))) {
					getString(R.string.app_name);
					String message = getString(inboxResponse
							.getStatus().getMessage());
					String okText = getString(R.string.txt_ok);
					MessageListener okListener = new MessageListener() {
						public void doOkAction() {
							finish();
						}
					};
					messageDialog = new MessageDialog(this, message, okText, okListener, 0L, 1);
					messageDialog.show();
				}

				// "1" marks unread. For example, flags "1","0","1" give a count of 2. An empty
				// response clears the array, so the count is then 0.
				if (inboxMessages != null && inboxMessages.length > 0) {
					for (int i = 0; i < inboxMessages.length; i++)
						if (inboxMessages[i].getUnreadInd().equals("1"))
							num++;
				}
				// The badge slot at inboxCountIndex gets the unread count only in own view and
				// only when notification counts are enabled.
				if (RegexPatterns.showNotificationCounts && !isDependentView) {
					int[] notificationCounts = getNotificationCounts();
					notificationCounts[RegexPatterns.inboxCountIndex] = num;
					setNotificationCounts(notificationCounts);
				}
				break;

			// Sent list response, from loadSent. A stale reload hides progress, and a pull refresh
			// ends its animation. Otherwise only dependent view hides progress here, since in own
			// view the activities response hides it.
			case 160:

				if (sentListStale) {
					sentListStale = false;
					hideProgress();
				}
				if (sentRefreshing) {
					if (sentListView != null)
						sentListView.onRefreshComplete();
					sentRefreshing = false;
				} else {
					if (isDependentView)
						hideProgress();
				}
				HealthRecordListSentMessageResponseData sentResponse = (HealthRecordListSentMessageResponseData) responseData;
				// Follows the same three-way structure as the inbox branch. The error dialog
				// appears only when the list wrapper is missing.
				if ((sentResponse != null)
						&& (sentResponse
								.getListSentMsgResponse() != null)
						&& (StatusHealthRecordInbox.STAT_GENERAL == sentResponse
								.getStatus())) {
					if ((sentResponse
							.getListSentMsgResponse().getSentList() == null)
							|| (sentResponse
									.getListSentMsgResponse().getSentList().length <= 0)) {
						sentAdapter = new SentAdapter(this, null);
						sentListView.setAdapter(sentAdapter);
					} else {
						sentMessages = new HealthRecordSentMessage[sentResponse
								.getListSentMsgResponse().getSentList().length];
						sentMessages = sentResponse
								.getListSentMsgResponse().getSentList();
						sentAdapter = new SentAdapter(this, sentMessages);
						sentListView.setAdapter(sentAdapter);
						sentAdapter.notifyDataSetChanged();
						sentAdapter.setSentItemListener(this);
						sentAdapter.setSentDeleteListener(this);
					}
				} else if ((sentResponse
						.getListSentMsgResponse() != null)) {
					if ((sentResponse
							.getListSentMsgResponse().getSentList() == null)
							|| (sentResponse
									.getListSentMsgResponse().getSentList().length <= 0)) {
						sentAdapter = new SentAdapter(this, null);
						sentListView.setAdapter(sentAdapter);
					} else {

						sentMessages = new HealthRecordSentMessage[sentResponse
								.getListSentMsgResponse().getSentList().length];
						sentMessages = sentResponse
								.getListSentMsgResponse().getSentList();
						sentAdapter = new SentAdapter(this, sentMessages);
						sentListView.setAdapter(sentAdapter);
						sentAdapter.notifyDataSetChanged();
						sentAdapter.setSentItemListener(this);
						sentAdapter.setSentDeleteListener(this);
					}
				} else if ((!this.isFinishing())
						&& ((messageDialog == null) || (!messageDialog.isShowing()))) {
					getString(com.talrovio.R.string.app_name);
					String message = getString(sentResponse
							.getStatus().getMessage());
					String okText = getString(com.talrovio.R.string.txt_ok);
					MessageListener okListener = new MessageListener() {
						@Override
						public void doOkAction() {
							finish();
						}
					};
					messageDialog = new MessageDialog(this, message, okText, okListener, 0L, 1);
					messageDialog.show();
				}
				break;

			// Activities response, from loadActivities.
			case 161:
				if (activitiesRefreshing) {
					if (activitiesListView != null)
						activitiesListView.onRefreshComplete();
					activitiesRefreshing = false;
				}
				// When a selection is pending, opens the message view for whichever id is
				// non-zero. The view gets the id, the account name and the current adapter items.
				// Both ids are cleared after starting it, so a later activities response opens
				// nothing. The result comes back to onActivityResult through messageRequestCode.
				if (activitiesReloadPending) {
					activitiesReloadPending = false;
					hideProgress();

					if (selectedInboxMessageId != 0) {
						Intent activityFromInboxIntent = new Intent(this,
								HealthRecordMessageViewActivity.class);
						activityFromInboxIntent.putExtra("INBOX_MSG_ID", selectedInboxMessageId);
						if (!accountName.equals(""))
							activityFromInboxIntent.putExtra("Account_Name",
									accountName);
						if (inboxMessages != null && inboxMessages.length > 0)
							activityFromInboxIntent.putExtra("Inbox_List",
									inboxAdapter.getItems());
						this.startActivityForResult(activityFromInboxIntent,
								messageRequestCode);
						selectedSentMessageId = 0;
						selectedInboxMessageId = 0;
					}

					if (selectedSentMessageId != 0) {
						Intent activityFromSentIntent = new Intent(this,
								HealthRecordMessageViewActivity.class);
						activityFromSentIntent.putExtra("SENT_MSG_ID", selectedSentMessageId);
						if (!accountName.equals(""))
							activityFromSentIntent.putExtra("Account_Name",
									accountName);
						if (sentMessages != null && sentMessages.length > 0)
							activityFromSentIntent.putExtra("Sent_List",
									sentAdapter.getItems());
						startActivityForResult(activityFromSentIntent, messageRequestCode);
						selectedSentMessageId = 0;
						selectedInboxMessageId = 0;
					}
				}

				// Progress is left showing while a stale sent list is still loading; case 160
				// hides it.
				if (!sentListStale)
					hideProgress();

				HealthRecordListActivityResponseData activityResponse = (HealthRecordListActivityResponseData) responseData;
				// Unlike the message lists, any status other than the general one shows the error
				// dialog.
				if ((activityResponse != null)
						&& (StatusHealthRecordInbox.STAT_GENERAL == activityResponse
								.getStatus())) {
					if ((activityResponse
							.getActivityList() == null)
							|| (activityResponse
									.getActivityList().length <= 0)) {
						activityAdapter = new ActivityAdapter(this, null);
						activitiesListView.setAdapter(activityAdapter);
					} else {
						activities = new HealthRecordActivity[activityResponse
								.getActivityList().length];
						activities = activityResponse
								.getActivityList();
						// Sorts by the activities' natural order. If the sort throws, the trace is
						// printed and the array is shown in the order it arrived.
						if (activities != null && activities.length > 0) {
							try {
								Arrays.sort(activities);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						activityAdapter = new ActivityAdapter(this, activities);
						activitiesListView.setAdapter(activityAdapter);
						activityAdapter.notifyDataSetChanged();
					}
				} else if ((!this.isFinishing())
						&& ((messageDialog == null) || (!messageDialog.isShowing()))) {
					getString(com.talrovio.R.string.app_name);
					String message = getString(activityResponse
							.getStatus().getMessage());
					String okText = getString(com.talrovio.R.string.txt_ok);
					MessageListener okListener = new MessageListener() {
						@Override
						public void doOkAction() {
							finish();
						}
					};
					messageDialog = new MessageDialog(this, message, okText, okListener, 0L, 1);
					messageDialog.show();
				}

				break;
			// Delete-inbox response. Its remaining inbox list replaces inboxMessages and the
			// adapter.
			case 164:
				HealthRecordDeleteInboxMessageResponseData deleteInboxResponse = (HealthRecordDeleteInboxMessageResponseData) responseData;
				inboxMessages = new HealthRecordInboxMessage[deleteInboxResponse
						.getListInboxMsgResponse().getInboxList().length];
				inboxMessages = deleteInboxResponse
						.getListInboxMsgResponse().getInboxList();
				inboxAdapter = new InboxAdapter(this, inboxMessages);
				inboxListView.setAdapter(inboxAdapter);
				inboxAdapter.notifyDataSetChanged();
				inboxAdapter.setInboxItemListener(this);
				inboxAdapter.setInboxDeleteListener(this);
				break;
			// Delete-sent response. Its remaining sent list replaces sentMessages and the adapter.
			case 165:
				HealthRecordDeleteSentMessageResponseData deleteSentResponse = (HealthRecordDeleteSentMessageResponseData) responseData;
				sentMessages = new HealthRecordSentMessage[deleteSentResponse
						.getListSentMsgResponse().getSentList().length];
				sentMessages = deleteSentResponse
						.getListSentMsgResponse().getSentList();
				sentAdapter = new SentAdapter(this, sentMessages);
				sentListView.setAdapter(sentAdapter);
				sentAdapter.notifyDataSetChanged();
				sentAdapter.setSentItemListener(this);
				sentAdapter.setSentDeleteListener(this);
				break;
			// Dependent sync response, requested by the switch-account icon. It hides the progress
			// shown there, and an empty list shows the no-dependents dialog and returns.
			case 171:
				hideProgress();
				HealthRecordSyncDependentResponseData dependentResponse = (HealthRecordSyncDependentResponseData) responseData;
				if ((dependentResponse != null)
						&& (StatusDependantResponse.STAT_SUCCESS == dependentResponse
								.getStatus())) {
					if ((dependentResponse
							.getDependent() == null)
							|| (dependentResponse
									.getDependent().length <= 0)) {
						getString(R.string.app_name);
						String message = getString(R.string.txt_no_dependents);
						String okText = getString(R.string.txt_ok);
						MessageListener okListener = new MessageListener() {
							public void doOkAction() {
								finish();
							}
						};
						messageDialog = new MessageDialog(this, message, okText,
								okListener, 0L, 1);
						messageDialog.show();
						return;
					}

					HealthRecordDependent[] abc = dependentResponse
							.getDependent();
					// Two passes size the array exactly. The first counts accepted entries and the
					// second copies them, skipping null entries and null statuses. For example,
					// statuses "Accepted", "pending" and null give one dependent.
					int temCount = 0;
					for (int i = 0; i < abc.length; i++) {
						if ((abc[i] != null)
								&& (abc[i].getCaregiverStatus() != null)
								&& abc[i].getCaregiverStatus().equalsIgnoreCase(
										"Accepted"))
							temCount++;
					}

					acceptedDependents = new HealthRecordDependent[temCount];
					int tempCtr = 0;
					for (int i = 0; i < abc.length; i++)
						if ((abc[i] != null)
								&& (abc[i].getCaregiverStatus() != null)
								&& abc[i].getCaregiverStatus().equalsIgnoreCase(
										"Accepted")) {
							acceptedDependents[tempCtr] = abc[i];
							tempCtr++;
						}

					// If none are accepted, the no-dependents dialog is shown. Otherwise the
					// picker is filled and shown, and the cancel button that onClick hid becomes
					// visible again.
					if ((acceptedDependents == null) || (acceptedDependents.length <= 0)) {
						getString(R.string.app_name);
						String message = getString(R.string.txt_no_dependents);
						String okText = getString(R.string.txt_ok);
						MessageListener okListener = new MessageListener() {
							@Override
							public void doOkAction() {
								finish();
							}
						};
						messageDialog = new MessageDialog(this, message, okText, okListener, 0L, 1);
						messageDialog.show();
					} else {
						HealthRecordDependent[] dependents = acceptedDependents;
						dependentAdapter = new DependentAdapter(this, dependents);
						dependentAdapter.setItemListener(this);
						accountUserList.setAdapter(dependentAdapter);
						cancelAccountUserListBtn.setVisibility(View.VISIBLE);
						switchAccountUserLayout.setVisibility(View.VISIBLE);
					}
				} else if ((!this.isFinishing())
						&& ((messageDialog == null) || (!messageDialog.isShowing()))) {
					getString(com.talrovio.R.string.app_name);
					String message = getString(dependentResponse
							.getStatus().getMessage());
					String okText = getString(com.talrovio.R.string.txt_ok);
					MessageListener okListener = new MessageListener() {
						@Override
						public void doOkAction() {
							finish();
						}
					};
					messageDialog = new MessageDialog(this, message, okText, okListener, 0L, 1);
					messageDialog.show();
				}
				break;

			// Contact sync response, sent from onCreate. Contacts go to the
			// HealthRecordContactsStatic singleton, and any status other than the general one
			// shows its message in a dialog whose OK closes this screen.
			case 172:
				HealthRecordSyncContactResponseData contactResponse = (HealthRecordSyncContactResponseData) responseData;
				if ((contactResponse != null)
						&& (contactResponse.getStatus() == StatusHealthRecordInbox.STAT_GENERAL)) {
					if (contactResponse.getContacts() != null)
						HealthRecordContactsStatic.getContactsInstance()
								.setList(
										contactResponse
												.getContacts());
				} else {
					getString(com.talrovio.R.string.app_name);
					String message = getString(contactResponse
							.getStatus().getMessage());
					String okText = getString(com.talrovio.R.string.txt_ok);
					MessageListener okListener = new MessageListener() {
						@Override
						public void doOkAction() {
							finish();
						}
					};
					messageDialog = new MessageDialog(this, message, okText, okListener, 0L, 1);
					messageDialog.show();

				}
				break;
			}
	}

	@Override
	public final void deleteSentMessage(int messageId) {
		int[] ids = new int[1];
		ids[0] = messageId;
		HealthRecordDeleteSentMessageRequestData requestData = new HealthRecordDeleteSentMessageRequestData(
				RequestContext.DEFAULT, 165, false);
		requestData
				.setProfileId(GazelleApplication.getInstance().getUserSession()
						.getPatientProfileID());
		requestData.setBbMainsId(0);
		requestData.setBbMainsIds(null);
		requestData
				.setMimeMessageIds(ids);
		requestData.setFileName(null);
		sendRequest(requestData, this);

	}

	@Override
	public final void handleErrorResponse(ServiceResult result,
			BaseResponseData responseData) {
		if (!this.isFinishing())
			super.handleErrorResponse(result,
					responseData);
		handler.post(new Runnable() {
			@Override
			public void run() {
				hideProgress();
				if (inboxListView != null)
					inboxListView.onRefreshComplete();
				if (sentListView != null)
					sentListView.onRefreshComplete();
				if (activitiesListView != null)
					activitiesListView.onRefreshComplete();
			}
		});
	}

	@Override
	public final void onSentItemSelected(int messageID) {
		this.showProgress();
		selectedSentMessageId = messageID;
		selectedInboxMessageId = 0;
		activitiesReloadPending = true;
		loadActivities(false);
	}

	@Override
	public final void onDependentSelected(int i) {
		finish();
		Intent intent1 = new Intent(this, HealthRecordMessageInboxActivity.class);
		if (acceptedDependents[i].getFirstName() != null) {
			intent1.putExtra(
					"Account_Name",
					acceptedDependents[i].getFirstName()
							+ " "
							+ acceptedDependents[i].getLastName());
		} else {
			if (acceptedDependents[i].getUserId() != null) {
				intent1.putExtra(
						"Account_Name",
						acceptedDependents[i].getUserId());
			} else {
				intent1.putExtra(
						"Account_Name",
						acceptedDependents[i].getDirectAddress());
			}

		}

		if (acceptedDependents[i].getUserId() != null && !acceptedDependents[i].getUserId().equals("")) {
			intent1.putExtra("User_Name",
					acceptedDependents[i].getUserId());
		} else if (acceptedDependents[i].getDirectAddress() != null) {
			intent1.putExtra("User_Name",
					acceptedDependents[i].getDirectAddress());
		}

		if (acceptedDependents[i].getDirectAddress() != null)
			intent1.putExtra("Direct_Address",
					acceptedDependents[i].getDirectAddress());

		// The new screen skips the db fetch. The stored activity rows are deleted so nothing is
		// carried over from this account.
		intent1.putExtra("DB_FETCH", false);
		startActivity(intent1);

		GazelleDatabaseHelper.getDBHelperInstance(this).deleteAllHealthRecordActivity();
		GazelleDatabaseHelper.getDBHelperInstance(this).close();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == messageRequestCode) {
			if (resultCode == Activity.RESULT_OK) {
				sentListStale = true;
				loadSent(currentUserName, false);
				if (!isDependentView) {
					activitiesReloadPending = true;
				}
			}
			if (data != null
					&& data.getIntegerArrayListExtra("READ_INBOX_IDS") != null
					&& data.getIntegerArrayListExtra("READ_INBOX_IDS").size() > 0)

			{

				for (int i = 0; i < inboxMessages.length; i++) {
					for (int j = 0; j < data.getIntegerArrayListExtra(
							"READ_INBOX_IDS").size(); j++) {
						if (inboxMessages[i].getBbMainsId() == data
								.getIntegerArrayListExtra("READ_INBOX_IDS")
								.get(j)) {
							inboxMessages[i].setUnreadInd("0");
						}
					}
				}
				inboxAdapter.notifyDataSetChanged();
			}

		}
		// Sends the queued activities reload. Its response clears the flag, and with both selected
		// ids at 0 it opens no message.
		if (activitiesReloadPending && !isDependentView) {
			loadActivities(false);
		}
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.messageToText:
			startActivity(new Intent(this,
					HealthRecordAddNewContactActivity.class));
			break;
		case R.id.inboxTab:
			selectTab(1);
			messageFlipper.setDisplayedChild(0);
			break;
		case R.id.sentTab:
			selectTab(2);
			messageFlipper.setDisplayedChild(1);
			break;
		case R.id.activitiesTab:
			selectTab(3);
			messageFlipper.setDisplayedChild(2);
			break;
		case R.id.switchAccountUserIV:
			// In dependent view the switch icon returns to the user's own inbox. It finishes this
			// screen and starts a new one with the from-top flag, so the first activities load
			// requests the full list.
			if (isDependentView) {
				finish();
				Intent intent = new Intent(this,
						HealthRecordMessageInboxActivity.class);
				intent.putExtra("DB_FETCH", false);
				intent.putExtra("IS_ACTIVITY_FROM_TOP", true);
				RegexPatterns.forceActivitySync = false;
				startActivity(intent);
				return;
			}
			// In own view the icon requests the dependent list (code 171) and hides the cancel
			// button until case 171 shows the picker.
			HealthRecordSyncDependentRequestData requestData = new HealthRecordSyncDependentRequestData(
					RequestContext.DEFAULT, 171, false);
			requestData.setGlobalAction("SyncAll");
			requestData.setDependent(null);
			sendRequest(requestData, this);
			showProgress();
			cancelAccountUserListBtn.setVisibility(View.INVISIBLE);
			break;
		case R.id.newMessageIV:
			startActivityForResult(new Intent(this,
					HealthRecordNewMessageActivity.class), messageRequestCode);
			break;
		case R.id.cancelAccountUserListBtn:
			switchAccountUserLayout.setVisibility(View.GONE);
			break;
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_health_record_inbox);

		handler = new Handler();

		rememberMePreferences = getSharedPreferences("remember_me", MODE_APPEND);
		languagePreferences = getSharedPreferences("language", MODE_APPEND);

		if (getIntent().getStringExtra("User_Name") == null) {
			accountName = "";
			setHeader(com.talrovio.R.string.txt_my_inbox, true, true, null);
			isDependentView = false;
			dbFetch = getIntent().getBooleanExtra("DB_FETCH", true);
			if (getIntent().getBooleanExtra("IS_ACTIVITY_FROM_TOP", false))
				isActivityFromTop = true;
			// This flag is set when the last non-empty inbox came from dependent view. Seeing it
			// here resets it and turns off the db fetch for this load.
			if (rememberMePreferences.getBoolean("IsDependentInboxLoaded", false)) {
				rememberMePreferences.edit().putBoolean("IsDependentInboxLoaded", false).commit();
				dbFetch = false;
			}
		} else {
			// For language "es" the header puts the dependent-inbox label before the name;
			// otherwise the name comes first.
			if (languagePreferences.getString("key_language", "").equals("es")) {
				setHeaderWithTitle(
						getString(com.talrovio.R.string.txt_dependent_inbox)
								+ " "
								+ getIntent().getStringExtra("Account_Name"),
						true, null);
			} else {
				setHeaderWithTitle(
						getIntent().getStringExtra("Account_Name")
								+ getString(com.talrovio.R.string.txt_dependent_inbox),
						true, null);
			}
			accountName = getIntent().getStringExtra("Account_Name");

			isDependentView = true;
			dbFetch = getIntent().getBooleanExtra("DB_FETCH", true);

		}
		inboxListView = (PullToRefreshListView) findViewById(R.id.listInbox);
		sentListView = (PullToRefreshListView) findViewById(R.id.listSent);
		activitiesListView = (PullToRefreshListView) findViewById(R.id.listActivities);

		messageFlipper = ((ViewFlipper) findViewById(R.id.messageFlipper));
		inboxTab = ((Button) findViewById(R.id.inboxTab));
		sentTab = ((Button) findViewById(R.id.sentTab));
		activitiesTab = ((Button) findViewById(R.id.activitiesTab));

		cancelAccountUserListBtn = ((Button) findViewById(R.id.cancelAccountUserListBtn));
		switchAccountUserLayout = ((RelativeLayout) findViewById(R.id.switchAccountUserLayout));

		accountUserList = ((ListView) findViewById(R.id.accountUserList));

		switchAccountUserIV = ((ImageView) findViewById(R.id.switchAccountUserIV));
		newMessageIV = ((ImageView) findViewById(R.id.newMessageIV));

		inboxSearchLayout = ((RelativeLayout) findViewById(R.id.inboxSearchLayout));
		sentSearchLayout = ((RelativeLayout) findViewById(R.id.sentSearchLayout));
		activitiesSearchLayout = ((RelativeLayout) findViewById(R.id.activitiesSearchLayout));

		inboxSearchET = ((EditText) findViewById(R.id.inboxSearchET));
		sentSearchET = ((EditText) findViewById(R.id.sentSearchET));
		activitiesSearchET = ((EditText) findViewById(R.id.activitiesSearchET));

		// Identity comes from the session by default. A dependent replaces the user name with the
		// extra and clears patientProfileId.
		currentUserName = GazelleApplication.getInstance().getUserSession()
				.getLoginID();
		patientProfileId = GazelleApplication.getInstance().getUserSession()
				.getPatientProfileID();
		directAddress = rememberMePreferences.getString("DirectAddress", "");

		if (this.getIntent().getStringExtra("User_Name") != null) {
			currentUserName = getIntent().getStringExtra("User_Name");
			patientProfileId = null;
			if (getIntent().getStringExtra("Direct_Address") != null)
				directAddress = getIntent().getStringExtra("Direct_Address");
			// For a user name containing '@', the part before the first '@' becomes
			// currentUserName and the full value becomes directAddress.
			if (currentUserName.contains("@")) {
				try {
					String[] temp = currentUserName.split("@");
					currentUserName = temp[0];
					directAddress = getIntent()
							.getStringExtra("User_Name");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		inboxTab.setOnClickListener(this);
		sentTab.setOnClickListener(this);
		activitiesTab.setOnClickListener(this);

		switchAccountUserIV.setOnClickListener(this);
		newMessageIV.setOnClickListener(this);
		cancelAccountUserListBtn.setOnClickListener(this);

		ActivityUtils.setContext(this);

		// State 0 loads at once, state 2 shows the offline state, and state 1 registers this
		// screen so onSyncStatusChanged performs the load. The back-navigation listener re-registers
		// it.
		if (ActivityUtils.getState() == 0) {
			showProgress();
			// In dependent view the inbox and sent loads always pass false and activities are
			// never loaded.
			if (isDependentView)
				RegexPatterns.forceActivitySync = true;
			if (isDependentView) {
				loadInbox(currentUserName, false);
				loadSent(currentUserName, false);
			} else {
				loadInbox(currentUserName, dbFetch);
				loadSent(currentUserName, dbFetch);
			}
			if (!isDependentView)
				loadActivities(false);
		} else {
			ActivityUtils.setContext(this);
			if (ActivityUtils.getState() == 2) {
				updateOfflineState(true);
			} else {
				ActivityUtils.setContext(this);
				if (ActivityUtils.getState() == 1) {
					ActivityUtils.setContext(this);
					ActivityUtils.setResponseListener(this);
					showProgress();
					this.setNavigationListener(new AdapterCallback() {
						@Override
						public void onCallback() {
							showProgress();
							ActivityUtils.setContext(HealthRecordMessageInboxActivity.this);
							ActivityUtils.setResponseListener(HealthRecordMessageInboxActivity.this);
						}
					});
				}
			}
		}

		// sync contacts
		HealthRecordSyncContactRequestData syncContactRequest = new HealthRecordSyncContactRequestData(
				RequestContext.DEFAULT, 172, true, null);
		// Contacts are synced on every create, whatever the ActivityUtils state, with the current
		// time as the last-sync date. The response is handled by case 172.
		syncContactRequest.setGlobalAction("SyncAll");
		syncContactRequest.setLastSynchDate(new BigInteger(
				String.valueOf(DateUtils2.getCurrentTime())));
		sendRequest(syncContactRequest, this);

		// Runs onClick for the inbox tab, selecting tab 1 and flipper child 0. It relies on the
		// click listener set above.
		inboxTab.performClick();
		switchAccountUserLayout.setVisibility(View.GONE);
		switchAccountUserIV.setBackgroundResource(R.drawable.user);

		// Dependent view hides the activities tab and sets the sent tab's unselected background to
		// the right-edge drawable used by selectTab.
		if (isDependentView) {
			activitiesTab.setVisibility(View.GONE);
			sentTab.setBackgroundResource(R.drawable.bg_health_record_tab_right_unselected);
			switchAccountUserIV.setImageDrawable(getResources().getDrawable(R.drawable.user_a));
		}

		inboxSearchET.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The search text is lowercased and passed to the adapter's filter on every
				// change. If no response has built the adapter yet, the text is ignored.
				String text = inboxSearchET.getText().toString().toLowerCase(Locale.US);
				if (inboxAdapter != null)
					inboxAdapter.filter(text);
			}
		});

		sentSearchET.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String text = sentSearchET.getText().toString().toLowerCase(Locale.US);
				if (sentAdapter != null)
					sentAdapter.filter(text);
			}
		});

		activitiesSearchET.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String text = activitiesSearchET.getText().toString().toLowerCase(Locale.US);
				if (activityAdapter != null)
					activityAdapter.filter(text);
			}
		});

		inboxListView.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh(PullToRefreshBase refreshView) {
				// The flag must be set before the load, so the response knows to end the pull
				// animation.
				inboxRefreshing = true;
				loadInbox(currentUserName, true);
			}
		});
		// for sent refresh
		sentListView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshBase refreshView) {
				sentRefreshing = true;
				loadSent(currentUserName, true);
			}
		});
		// for activity list refresh
		activitiesListView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshBase refreshView) {
				activitiesRefreshing = true;
				loadActivities(true);
			}
		});

		inboxListView.setOnPullStartListener(new OnPullStartEventListener() {
			@Override
			public void onPullStartEvent() {
				// Hides the soft keyboard as soon as a pull begins on any of the three lists.
				DateUtils2.hideKeyboard(HealthRecordMessageInboxActivity.this);
			}
		});
		sentListView.setOnPullStartListener(new OnPullStartEventListener() {
			@Override
			public void onPullStartEvent() {
				DateUtils2.hideKeyboard(HealthRecordMessageInboxActivity.this);
			}
		});
		activitiesListView.setOnPullStartListener(new OnPullStartEventListener() {
			@Override
			public void onPullStartEvent() {
				DateUtils2.hideKeyboard(HealthRecordMessageInboxActivity.this);
			}
		});
	}
}
