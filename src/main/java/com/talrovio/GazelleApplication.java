/*
 * Holds process-wide state for the app and prepares it when the process starts: onCreate loads the
 * SQLCipher native libraries, registers each named request/response class pair, loads properties
 * and the stored session, then fills the API URL table from a bundled JSON asset when that table
 * is empty. Screens, listeners, tokens, selection lists, the session object and a task executor
 * that is rebuilt when needed are kept here, reachable through the static instance. Login and
 * device details are saved as ":~:"-separated plain text files. migrateLegacyConfigs encrypts
 * those files and deletes the plain ones; loadConfig and loadDeviceConfig decrypt them before
 * reading. registerApiRequests must run before anything reads appProperties or the session, and
 * getMainHandler returns null until onCreate has finished.
 */
package com.talrovio;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Handler;

import com.soltezo.quest.service.ApiConfiguration;
import com.soltezo.quest.service.GazelleProperties;
import com.soltezo.quest.service.RequestResponseMapping;
import com.soltezo.quest.service.RequestResponseRegistry;
import com.soltezo.quest.tasks.executor.TaskExecutor;
import com.soltezo.quest.db.GazelleApiUrlDbDataHandler;
import com.soltezo.quest.db.GazelleDatabaseHelper;
import com.soltezo.quest.config.AppConfig;
import com.soltezo.quest.events.AppEventListener;
import com.soltezo.quest.models.SignupAccountlInfoCacheData;
import com.soltezo.quest.models.UserSessionDetails;
import com.soltezo.quest.requests.AccessCodeRequestData;
import com.soltezo.quest.requests.ChangeHIPPARequestData;
import com.soltezo.quest.requests.CheckActiveVersionRequestData;
import com.soltezo.quest.requests.CheckLockOutRequestData;
import com.soltezo.quest.requests.ConnectPhysicianPinRequestData;
import com.soltezo.quest.requests.ConnectWithingsRequestData;
import com.soltezo.quest.requests.ConsumerTestDescriptionsRequest;
import com.soltezo.quest.requests.DisConnectWithingsRequestData;
import com.soltezo.quest.requests.DtpServiceDetailsResultsRequestData;
import com.soltezo.quest.requests.EmergencyContactsRequestData;
import com.soltezo.quest.requests.ForgotUserNameRequestData;
import com.soltezo.quest.requests.GazelleCheckPasswordRequestData;
import com.soltezo.quest.requests.GazelleCheckSecurityAnswersRequestData;
import com.soltezo.quest.requests.GazelleCreateAccountRequestData;
import com.soltezo.quest.requests.GazelleLoginRequestData;
import com.soltezo.quest.requests.GazelleLogoutRequestData;
import com.soltezo.quest.requests.GazelleNewRegistrationEmailRequestData;
import com.soltezo.quest.requests.GazellePasswordResetRequestData;
import com.soltezo.quest.requests.GazelleSecurityProfileRequestData;
import com.soltezo.quest.requests.GazelleTermsConditionsRequestData;
import com.soltezo.quest.requests.GazelleUpdateSecurityProfileRequestData;
import com.soltezo.quest.requests.GazelleUserIDValidationRequestData;
import com.soltezo.quest.requests.GetEntireSecurityQuestionsRequestData;
import com.soltezo.quest.requests.GetPatientProfileRequestData;
import com.soltezo.quest.requests.GetPatientProfilebyStatusRequestData;
import com.soltezo.quest.requests.GetUserLevelFlagRequestData;
import com.soltezo.quest.requests.HealthRecordCreateAddressRequestData;
import com.soltezo.quest.requests.HealthRecordDeleteInboxMessageRequestData;
import com.soltezo.quest.requests.HealthRecordDeleteSentMessageRequestData;
import com.soltezo.quest.requests.HealthRecordDownloadDocRequestData;
import com.soltezo.quest.requests.HealthRecordDownloadSentDocRequestData;
import com.soltezo.quest.requests.HealthRecordGetAddressRequestData;
import com.soltezo.quest.requests.HealthRecordListActivityRequestData;
import com.soltezo.quest.requests.HealthRecordListInboxMessageRequestData;
import com.soltezo.quest.requests.HealthRecordListSentMessageRequestData;
import com.soltezo.quest.requests.HealthRecordPostLoginInfoRequestData;
import com.soltezo.quest.requests.HealthRecordSendMessageRequestData;
import com.soltezo.quest.requests.HealthRecordSyncContactRequestData;
import com.soltezo.quest.requests.HealthRecordSyncDependentRequestData;
import com.soltezo.quest.requests.HealthRecordViewInboxMessageRequestData;
import com.soltezo.quest.requests.HealthRecordViewSentMessageRequestData;
import com.soltezo.quest.requests.HospitalDetailsRequestData;
import com.soltezo.quest.requests.HospitalizationDetailsRequestData;
import com.soltezo.quest.requests.IdentityVerificationRequestData;
import com.soltezo.quest.requests.IdentityVerifyAnswerRequestData;
import com.soltezo.quest.requests.InsuranceDetailsRequestData;
import com.soltezo.quest.requests.InsuranceReferenceInfoRequestData;
import com.soltezo.quest.requests.LabChartRequestData;
import com.soltezo.quest.requests.LabResultDownloadRequest;
import com.soltezo.quest.requests.LoginRequestData;
import com.soltezo.quest.requests.MarksRequestsData;
import com.soltezo.quest.requests.MedicationHistoryRequestData;
import com.soltezo.quest.requests.MyIILabResultRequestData;
import com.soltezo.quest.requests.PhysicianDetailsRequestData;
import com.soltezo.quest.requests.PrefLanguageChangeRequestData;
import com.soltezo.quest.requests.RegisterDeviceRequestData;
import com.soltezo.quest.requests.ReminderTrackRequestData;
import com.soltezo.quest.requests.ResultsHistoryRequestData;
import com.soltezo.quest.requests.ShareIIFaxRequestData;
import com.soltezo.quest.requests.SharePHRInfoRequest;
import com.soltezo.quest.requests.SingleMedicationPictureRequestData;
import com.soltezo.quest.requests.SyncAllergiesInfoRequestData;
import com.soltezo.quest.requests.SyncCallMedicationPictureRequestData;
import com.soltezo.quest.requests.SyncChildrenImmunizationInfoRequestData;
import com.soltezo.quest.requests.SyncImmunizationInfoRequestData;
import com.soltezo.quest.requests.SyncMedAnalytesRequestData;
import com.soltezo.quest.requests.SyncMedicalConditionNotesInfoRequestData;
import com.soltezo.quest.requests.SyncMedicalConditionRequestData;
import com.soltezo.quest.requests.SyncMedicationsInfoRequestData;
import com.soltezo.quest.requests.SyncMyLabResultRequestData;
import com.soltezo.quest.requests.SyncPharmacyRequestData;
import com.soltezo.quest.requests.SyncRefAllergyInfoRequestData;
import com.soltezo.quest.requests.SyncRefImmunizationAndNotesInfoRequestData;
import com.soltezo.quest.requests.SyncRefMedicalConditionInfoRequestData;
import com.soltezo.quest.requests.SyncRefMedicationRequestData;
import com.soltezo.quest.requests.SyncRegistrationIdInfoRequestData;
import com.soltezo.quest.requests.SyncStatesListRequestData;
import com.soltezo.quest.requests.SyncUserActiveTestInfoRequestData;
import com.soltezo.quest.requests.SyncVitalStatisticsRequestData;
import com.soltezo.quest.requests.UpdatePatientProfileByStatusRequestData;
import com.soltezo.quest.requests.UpdatePatientProfileRequestData;
import com.soltezo.quest.requests.VitalStatsChartRequestData;
import com.soltezo.quest.requests.WithingsUserListRequestData;
import com.soltezo.quest.responses.ChangeHIPPAResponseData;
import com.soltezo.quest.responses.CheckActiveVersionResponseData;
import com.soltezo.quest.responses.CheckLockoutResponseData;
import com.soltezo.quest.responses.ConnectPhysicianAccessCodeResponseData;
import com.soltezo.quest.responses.ConnectPhysicianPinResponseData;
import com.soltezo.quest.responses.ConnectWithingsResponseData;
import com.soltezo.quest.responses.ConsumerTestDescriptionsResponse;
import com.soltezo.quest.responses.DisConnectWithingsResponseData;
import com.soltezo.quest.responses.DtpServiceDetailsResultsResponseData;
import com.soltezo.quest.responses.EmergencyContactsResponseData;
import com.soltezo.quest.responses.ForgotUserNameResponseData;
import com.soltezo.quest.responses.GazelleCheckPasswordResponseData;
import com.soltezo.quest.responses.GazelleCheckSecurityAnswersResponseData;
import com.soltezo.quest.responses.GazelleCreateAccountResponseData;
import com.soltezo.quest.responses.GazelleLoginResponseData;
import com.soltezo.quest.responses.GazelleLogoutResponseData;
import com.soltezo.quest.responses.GazelleNewRegistrationEmailResponseData;
import com.soltezo.quest.responses.GazelleSecurityProfileResponseData;
import com.soltezo.quest.responses.GazelleTermsConditionsResponseData;
import com.soltezo.quest.responses.GazelleUpdateSecurityProfileResponseData;
import com.soltezo.quest.responses.GazelleUserIDValidationResponseData;
import com.soltezo.quest.responses.GetEntireSecurityQuestionsResponseData;
import com.soltezo.quest.responses.GetPatientProfileByStatusResponseData;
import com.soltezo.quest.responses.GetPatientProfileResponseData;
import com.soltezo.quest.responses.GetUserLevelFlagResponseData;
import com.soltezo.quest.responses.HealthRecordCreateAddressResponseData;
import com.soltezo.quest.responses.HealthRecordDeleteInboxMessageResponseData;
import com.soltezo.quest.responses.HealthRecordDeleteSentMessageResponseData;
import com.soltezo.quest.responses.HealthRecordDownloadDocResponseData;
import com.soltezo.quest.responses.HealthRecordDownloadSentDocResponseData;
import com.soltezo.quest.responses.HealthRecordGetAddressResponseData;
import com.soltezo.quest.responses.HealthRecordListActivityResponseData;
import com.soltezo.quest.responses.HealthRecordListInboxMessageResponseData;
import com.soltezo.quest.responses.HealthRecordListSentMessageResponseData;
import com.soltezo.quest.responses.HealthRecordPostLoginInfoResponseData;
import com.soltezo.quest.responses.HealthRecordSendMessageResponseData;
import com.soltezo.quest.responses.HealthRecordSyncContactResponseData;
import com.soltezo.quest.responses.HealthRecordSyncDependentResponseData;
import com.soltezo.quest.responses.HealthRecordViewInboxMessageResponseData;
import com.soltezo.quest.responses.HealthRecordViewSentMessageResponseData;
import com.soltezo.quest.responses.HospitalDetailsResponseData;
import com.soltezo.quest.responses.HospitalizationDetailsResponse;
import com.soltezo.quest.responses.IdentityVerificationResponsedata;
import com.soltezo.quest.responses.InsuranceDetailsResponseData;
import com.soltezo.quest.responses.InsuranceReferenceInfoResponse;
import com.soltezo.quest.responses.LabChartRequestResponseData;
import com.soltezo.quest.responses.LabResultDownloadResponse;
import com.soltezo.quest.responses.LoginResponseData;
import com.soltezo.quest.responses.MarksResponseData;
import com.soltezo.quest.responses.MedicationHistoryResponseData;
import com.soltezo.quest.responses.MyIILabResultResponseData;
import com.soltezo.quest.responses.PasswordResetResponseData;
import com.soltezo.quest.responses.PhysicianDetailsResponseData;
import com.soltezo.quest.responses.PrefLanguageChangeResposeData;
import com.soltezo.quest.responses.RegisterDeviceResponseData;
import com.soltezo.quest.responses.ReminderTrackResponseData;
import com.soltezo.quest.responses.ResultsHistoryResponseData;
import com.soltezo.quest.responses.ShareIIFaxResponseData;
import com.soltezo.quest.responses.SharePHRInfoResponse;
import com.soltezo.quest.responses.SingleMedicationPictureResponseData;
import com.soltezo.quest.responses.SyncAllergiesInfoResponseData;
import com.soltezo.quest.responses.SyncCallMedicationPictureResponseData;
import com.soltezo.quest.responses.SyncChildrenImmunizationInfoResponseData;
import com.soltezo.quest.responses.SyncImmunizationInfoResponseData;
import com.soltezo.quest.responses.SyncMedAnalytesResponseData;
import com.soltezo.quest.responses.SyncMedicalConditionNotesInfoResponseData;
import com.soltezo.quest.responses.SyncMedicalConditionResponseData;
import com.soltezo.quest.responses.SyncMedicationsInfoResponseData;
import com.soltezo.quest.responses.SyncMyLabResultResponseData;
import com.soltezo.quest.responses.SyncPharmacyResponseData;
import com.soltezo.quest.responses.SyncRefAllergyResponseData;
import com.soltezo.quest.responses.SyncRefImmunizationAndNotesInfoResponseData;
import com.soltezo.quest.responses.SyncRefMedicalConditionResponseData;
import com.soltezo.quest.responses.SyncRefMedicationResponseData;
import com.soltezo.quest.responses.SyncRegistrationIdInfoResponseData;
import com.soltezo.quest.responses.SyncStatesListResponseData;
import com.soltezo.quest.responses.SyncUserActiveTestInfoResponseData;
import com.soltezo.quest.responses.SyncVitalStatisticsResponseData;
import com.soltezo.quest.responses.UpdatePatientProfileByStatusResponseData;
import com.soltezo.quest.responses.UpdatePatientProfileResponseData;
import com.soltezo.quest.responses.VitalChartResponseData;
import com.soltezo.quest.responses.WithingsUserListResponseData;
import com.soltezo.quest.screens.listeners.ActivityListener;
import com.soltezo.quest.screens.listeners.LabResultListener;
import com.soltezo.quest.util.ApiUrl;
import com.soltezo.quest.util.CryptFile;
import com.soltezo.quest.util.DateUtils2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * GazelleApplication is the class that handles applicationwide data e.g.
 * Properties,Session,UserDetails. This will be loaded firstly when the
 * Application launch. This will be the single point for reading/writing
 * configuration and user meta data.
 * 
 */
public class GazelleApplication extends Application {

	/**
	 * Shared by every caller in the process; it is null until setEventListener is called, and each
	 * call replaces the previous listener.
	 */
	private static AppEventListener apiHandler;
	/**
	 * Set in the constructor, so getInstance returns the object the platform created and returns
	 * null only before that object exists.
	 */
	private static GazelleApplication instance = null;
	private final String TAG = GazelleApplication.class.getSimpleName();
	/**
	 * Public and null at start; no method in this class assigns it, so its users have to create
	 * and clear it themselves.
	 */
	public SignupAccountlInfoCacheData signupInfoCache = null;
	/**
	 * Assigned in registerApiRequests from the gazelle.properties asset; it stays null if the
	 * asset cannot be opened or loaded, and getAppProperties then returns null.
	 */
	GazelleProperties appProperties = null;
	/**
	 * Created lazily by getUserSession and replaced with a new object in registerApiRequests just
	 * before loadConfig fills it. clearSession and saveConfig use it directly, so it must already
	 * exist when they are called.
	 */
	UserSessionDetails userSession = null;
	/**
	 * Built when the field is initialised; getExecutorService swaps in a new executor once this
	 * one is shut down or terminated.
	 */
	private TaskExecutor executorService = new TaskExecutor();

	/**
	 * Created at the end of onCreate. A Handler built with no arguments uses the looper of the
	 * calling thread, and for onCreate that is the main thread.
	 */
	private Handler mainHandler = null;

	/**
	 * Raw list of LabResultListener screens, with the most recently pushed one last; pushScreen
	 * keeps at most one entry per simple class name.
	 */
	private List screenStack = new ArrayList();
	/**
	 * ActivityListener entries; addListener avoids duplicates by equals, but setListeners can
	 * replace the whole list with one the caller still holds.
	 */
	private List listeners = new ArrayList();
	/**
	 * Plain stored values: setTabIndex and setPageIndex do no range checks, so any int is
	 * accepted.
	 */
	private int tabIndex = 0;
	private int pageIndex = 0;
	/**
	 * The token and key fields start as empty strings, not null, so callers can call string
	 * methods on them before any setter runs.
	 */
	private String accessToken = "";
	private String deviceToken = "";
	private String accountKey = "";
	/**
	 * Returned by reference from getCachedItems and getSelectedItems, so every caller reads and
	 * changes the same list.
	 */
	private ArrayList cachedItems = new ArrayList();
	private ArrayList selectedItems = new ArrayList();
	/**
	 * Static and set in onCreate from getDatabasePath; it is null before onCreate runs.
	 */
	public static File databasePath;
	/**
	 * Null until loadDeviceConfig reads the second ":~:" field of the device config file.
	 */
	private String deviceId;

	// constructor//
	public GazelleApplication() {
		// The platform creates the Application once per process, so this assignment is what makes
		// the static accessor work.
		instance = this;
	}

	// singleton//
	public static synchronized GazelleApplication getInstance() {
		// The lock covers only this read; the constructor writes the field without it.
		return instance;
	}

	/**
	 * Passing null clears the shared listener, and getEventListener then returns null.
	 */
	public static void setEventListener(AppEventListener appEventListener) {
		apiHandler = appEventListener;
	}

	public static AppEventListener getEventListener() {
		return apiHandler;

	}

	/**
	 * Checked by loadConfig and loadDeviceConfig: when CALL_PHONE is not granted they decrypt with
	 * the fallback key.
	 */
	private boolean hasCallPhonePermission() {
		return checkCallingOrSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Reads the whole apis.json asset into one buffer and decodes it as UTF-8; on IOException it
	 * prints the trace and returns null.
	 */
	private String readApisJsonAsset() {
		String json = null;
		try {
			InputStream is = getAssets().open("apis.json");
			// The buffer is sized from available(), and one read call fills it.
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			json = new String(buffer, "UTF-8");
		} catch (IOException ex) {
			ex.printStackTrace();
			return null;
		}
		return json;

	}

	/**
	 * Turns the "apis" array of apis.json into ApiUrl objects, keeping the array order. Each
	 * element must have string "key" and "value" fields. For example,
	 * {"apis":[{"key":"login","value":"/auth"}]} gives one ApiUrl with urlKey "login" and url
	 * "/auth". Any exception during parsing returns null instead of a partial list.
	 */
	private ArrayList parseApiEntries() {
		ArrayList apiLst = null;

		try {
			JSONObject apisObj = new JSONObject(readApisJsonAsset());
			JSONArray apisArray = apisObj.getJSONArray("apis");
			// The list is a raw ArrayList; the type argument written before the constructor does
			// not type it.
			apiLst = new <ApiUrl> ArrayList();
			for (int i = 0; i < apisArray.length(); i++) {
				JSONObject apiUrlObj = apisArray.getJSONObject(i);
				String apiuRL = String.valueOf(apiUrlObj.getString("key"));
				String key = apiUrlObj.getString("key");
				String value = apiUrlObj.getString("value");
				ApiUrl gazelleApis = new ApiUrl();
				gazelleApis.setUrlKey(key);
				gazelleApis.setUrl(value);
				// The key is copied into urlKey and the value into url; duplicate keys in the
				// asset produce duplicate entries.
				apiLst.add(gazelleApis);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			// onCreate treats a null return the same as an empty list and inserts nothing.
			return null;
		}
		return apiLst;
	}

	/**
	 * The Method is to hold the index of the current page.
	 * 
	 * @param pageIndex
	 */
	public final void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	/**
	 * The Method is to add the other components as listeners.
	 * 
	 * @param listener
	 */
	public final void addListener(ActivityListener listener) {
		// Removing the listener before adding it moves one that is already registered to the end,
		// so the list holds no duplicates and its order follows the most recent registration.
		if (listeners.contains(listener))
			listeners.remove(listener);
		listeners.add(listener);

	}

	/**
	 * The Method is to add the screen to currect stack.
	 * 
	 * @param screen
	 */
	@SuppressWarnings("rawtypes")
	public final void pushScreen(LabResultListener screen) {
		// i goes up in the for-update, so it matches the position of the element just read when
		// the loop breaks.
		int i = 0, index = -1;
		boolean found = false;

		// Matching compares simple class names, so a new instance of a screen class replaces the
		// older instance of the same class. For example, with [A1, B1], pushing A2 finds index 0,
		// removes A1 and appends, giving [B1, A2].
		for (java.util.Iterator it = screenStack.iterator(); it.hasNext(); i++) {
			LabResultListener scr = (LabResultListener) it.next();
			// A null screen is never matched against anything, so it is appended without removing
			// an entry.
			if (screen != null) {
				String name1 = screen.getClass().getSimpleName();
				String name2 = scr.getClass().getSimpleName();
				if (name1.equals(name2)) {
					found = true;
					index = i;
					break;
				}
			}
		}

		// index is set only together with found, so both checks pass or fail together; only the
		// first match is removed.
		if (found && index != -1)
			screenStack.remove(index);
		// The new screen is always appended, which makes the last element the current screen.
		screenStack.add(screen);
	}

	public final void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	/**
	 * The caller's list becomes the live listener list, so later addListener and removeListener
	 * calls change that same list.
	 */
	public final void setListeners(List listeners) {
		this.listeners = listeners;
	}

	public final ArrayList getSelectedItems() {
		return selectedItems;
	}

	/**
	 * The Method is to hold the index of the current tab.
	 * 
	 * @param tabIndex
	 */
	public final void setTabIndex(int tabIndex) {
		this.tabIndex = tabIndex;

	}

	/**
	 * Does nothing when the listener is not registered; matching uses equals, not class name.
	 */
	public final void removeListener(ActivityListener listener) {
		if (listeners.contains(listener))
			listeners.remove(listener);

	}

	/**
	 * Removes the first stacked screen whose simple class name equals that of the argument, even
	 * if it is a different instance; a null argument removes nothing.
	 */
	public final void removeScreen(LabResultListener screen) {
		// i starts at -1 and goes up before the comparison, so index is the 0-based position of
		// the match.
		int i = -1, index = -1;
		boolean found = false;

		for (java.util.Iterator it = screenStack.iterator(); it.hasNext();) {
			LabResultListener scr = (LabResultListener) it.next();
			i++;
			if (screen != null) {
				String name1 = screen.getClass().getSimpleName();
				String name2 = scr.getClass().getSimpleName();
				if (name1.equals(name2)) {
					found = true;
					index = i;
					break;
				}
			}
		}
		if (found && index != -1)
			screenStack.remove(index);
	}

	public final void setAccountKey(String accountKey) {
		this.accountKey = accountKey;
	}

	public final ArrayList getCachedItems() {
		return cachedItems;
	}

	public final void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;

	}

	/**
	 * Rebuilds the executor lazily, so work can still be submitted after someone has shut the old
	 * one down.
	 */
	public final TaskExecutor getExecutorService() {
		if (executorService == null || executorService.isShutdown() || executorService.isTerminated()) {
			executorService = new TaskExecutor();
			// Only a rebuilt executor gets prestartAllCoreThreads; the one created when the field
			// is initialised does not.
			executorService.prestartAllCoreThreads();
		}
		return executorService;
	}

	/**
	 * Overwrites deviceconfig.txt with "android:~:" and then the value. For example, "abc123" is
	 * written as "android:~:abc123", and loadDeviceConfig later reads "abc123" as the device id.
	 * The file is written as plain text; it is encrypted only when migrateLegacyConfigs runs.
	 */
	public final void writeDeviceConfig(String str) {

		StringBuffer text = new StringBuffer();
		// The leading "android" field places the value at index 1, which is the index
		// loadDeviceConfig reads.
		text.append("android").append(":~:").append(str);

		try {
			String path_deviceConfig = this.getFilesDir().getPath().toString() + "/deviceconfig.txt";

			File file_deviceConfig = new File(path_deviceConfig);

			// FileWriter below truncates the file without append mode, so any earlier content is
			// replaced rather than added to.
			if (!file_deviceConfig.exists()) {
				file_deviceConfig.createNewFile();
			}

			FileWriter fileWritter = new FileWriter(file_deviceConfig);
			BufferedWriter bw = new BufferedWriter(fileWritter);
			bw.write(text.toString());
			bw.close();

		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Returns the live list, so callers see and make changes without a copy.
	 */
	public final List getScreenStack() {
		return screenStack;
	}

	/**
	 * Live list, including any list that setListeners installed.
	 */
	public final List getListeners() {
		return listeners;
	}

	public final int getPageIndex() {
		return pageIndex;
	}

	public final int getTabIndex() {
		return tabIndex;
	}

	public final String getAccessToken() {
		return accessToken;
	}

	public final String getAccountKey() {
		return accountKey;
	}

	public final String getDeviceToken() {
		return deviceToken;
	}

	public final GazelleProperties getAppProperties() {
		return appProperties;
	}

	/**
	 * Creates an empty session on first use so callers never get null; registerApiRequests later
	 * replaces it.
	 */
	public final UserSessionDetails getUserSession() {
		if (userSession == null) {
			userSession = new UserSessionDetails();
		}
		return userSession;
	}

	public final String getUniqueDeviceId() {
		return deviceId;
	}

	/**
	 * The order matters: native libraries first, then the sort property and database path, then
	 * the registrations and stored config, then the URL table, and the handler last.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		// The SQLCipher native libraries must be loaded before any encrypted database is opened,
		// including the URL table check below.
		SQLiteDatabase.loadLibs(getApplicationContext());
		// This system property asks runtimes that read it to use the legacy merge sort for object
		// sorts in place of TimSort.
		System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
		databasePath = getDatabasePath("medical_info_database");

		// Besides registering the request/response pairs, this loads gazelle.properties, rebuilds
		// userSession and runs loadConfig.
		registerApiRequests();

		GazelleApiUrlDbDataHandler apisDbHandler = new GazelleApiUrlDbDataHandler(this);
		// The asset is read only while the URL table is empty, so URLs already stored survive
		// later launches.
		if (apisDbHandler.isUrlsTableEmpty())
		{
			ArrayList<ApiUrl> gazelleApis = parseApiEntries();
			GazelleApiUrlDbDataHandler gazelleApisHandelr = new GazelleApiUrlDbDataHandler(this);

			// A null or empty list leaves the table empty, so the next launch tries the asset
			// again.
			if (gazelleApis != null && gazelleApis.size() > 0)
				gazelleApisHandelr.insertIntoServiceApisTable(gazelleApis);

		}

		// Created last, so getMainHandler returns null to anything that runs during the steps
		// above.
		mainHandler = new Handler();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	/**
	 * The platform does not call onTerminate on production devices, so closing the database here
	 * happens only where it is called, such as an emulator.
	 */
	@Override
	public void onTerminate() {
		super.onTerminate();
		GazelleDatabaseHelper.getDBHelperInstance(this).closeDatabase();
	}

	/**
	 * Encrypts any plain config.txt and deviceconfig.txt with the fallback key, marks fallback use
	 * in AppConfig and deletes the plain file. Files that do not exist are skipped, so calling it
	 * again is harmless.
	 */
	public final void migrateLegacyConfigs() {
		if (getFileStreamPath("config.txt") != null && getFileStreamPath("config.txt").exists()) {
			CryptFile cfileConfig = new CryptFile(getFileStreamPath("config.txt").getPath());
			try {
				// The true argument always picks the fallback key here, whatever the CALL_PHONE
				// permission state.
				cfileConfig.encrypt(DateUtils2.getEncryptionKey(this, true));
				AppConfig.getInstance();
				// Both branches record fallback-key use, since both encrypt with the fallback key.
				AppConfig.markFallbackKey(this);
			} catch (Exception e) {
				// A failure is recorded only in the static CryptFile.encryptFailed flag; the
				// method goes on and still deletes the plain file below.
				CryptFile.encryptFailed = true;
				e.printStackTrace();
			}
			// Runs whether or not encrypt succeeded, so no plain config.txt is left after this
			// block.
			deleteFile("config.txt");
		}
		// Same steps as config.txt, for the device config file that writeDeviceConfig and
		// loadDeviceConfig leave in plain text.
		if (getFileStreamPath("deviceconfig.txt") != null && getFileStreamPath("deviceconfig.txt").exists()) {
			CryptFile cfileDeviceConfig = new CryptFile(getFileStreamPath("deviceconfig.txt").getPath());
			try {
				// The same fallback key and AppConfig marking as for config.txt.
				cfileDeviceConfig.encrypt(DateUtils2.getEncryptionKey(this, true));
				AppConfig.getInstance();
				AppConfig.markFallbackKey(this);
			} catch (Exception e) {
				CryptFile.encryptFailed = true;
				e.printStackTrace();
			}
			// Deleted on both the success and failure paths, like config.txt.
			deleteFile("deviceconfig.txt");
		}
	}

	/**
	 * Clears the login and profile ids only in memory. The encrypted stored config is not
	 * rewritten here, so it keeps the old values until saveConfig runs. userSession must be
	 * non-null.
	 */
	public final void clearSession() {
		userSession.setLoginID(null);
		userSession.setPatientProfileID(null);
		// Encrypts and removes any plain config files that are still present, for example
		// deviceconfig.txt left behind by loadDeviceConfig.
		migrateLegacyConfigs();
	}

	/**
	 * Writes "loginID:~:profileID", plus ":~:accessKey:~:secretKey" when an access key is set. For
	 * example, u1, p9, k and s give "u1:~:p9:~:k:~:s", while an empty access key gives "u1:~:p9".
	 */
	public final void saveConfig() {

		StringBuffer text = new StringBuffer();
		// StringBuffer appends a null String as the text "null", so a null login id is stored as
		// "null" and comes back as that string.
		text.append(userSession.getLoginID());
		text.append(":~:");
		text.append(userSession.getPatientProfileID());
		// The secret key is written only together with a non-empty access key; loadConfig reads
		// both only when there are more than two fields.
		if (userSession.getAccessKey() != null && userSession.getAccessKey().length() > 0) {
			text.append(":~:");
			text.append(userSession.getAccessKey());
			text.append(":~:");
			text.append(userSession.getSecretKey());
		}

		// The file is written in plain text first, and migrateLegacyConfigs below encrypts it.
		try {
			String path_config = this.getFilesDir().getPath().toString() + "/config.txt";

			File file_config = new File(path_config);

			if (!file_config.exists()) {
				file_config.createNewFile();
			}

			// FileWriter without append mode replaces the whole earlier content.
			FileWriter fileWritter_config = new FileWriter(file_config);
			BufferedWriter bw = new BufferedWriter(fileWritter_config);
			bw.write(text.toString());
			bw.close();
			// This runs only after a successful write, so the plain file is encrypted and deleted
			// straight away.
			migrateLegacyConfigs();

		} catch (IOException e) {
			new StringBuilder("File write failed: ").append(e.toString());
			e.printStackTrace();
		}

	}

	/**
	 * Rebuilds userSession from the stored config: decrypts config.txt.enc into config.txt if it
	 * exists, parses the fields, then calls migrateLegacyConfigs to encrypt the plain file again.
	 */
	public final void loadConfig() {
		AppConfig.getInstance();
		// The fallback key is used when AppConfig records fallback use, or when CALL_PHONE is not
		// granted, which matches the key that hasCallPhonePermission-based callers expect.
		boolean useFallBackKey = AppConfig.usesFallbackKey(this) || !hasCallPhonePermission();
		if (getFileStreamPath("config.txt.enc") != null) {
			String enc_configPath = getFileStreamPath("config.txt.enc").getPath();
			CryptFile cryptFileConfig = new CryptFile(enc_configPath);
			File enc_configFile = new File(enc_configPath);
			// With no encrypted file there is nothing to decrypt, and reading goes straight to the
			// plain file.
			if (enc_configFile.exists()) {
				try {
					// The decrypted text is written to config.txt in the files directory, which
					// openFileInput reads below.
					cryptFileConfig.decrypt(new File(getFilesDir().getPath() + "/config.txt"), DateUtils2.getEncryptionKey(this, useFallBackKey));
				} catch (Exception e) {
					// On a decrypt failure the flag is set and the method returns before parsing
					// or re-encrypting, so the session keeps whatever it held before.
					CryptFile.decryptFailed = true;
					e.printStackTrace();
					return;
				}
			}

			// This still runs when config.txt.enc is missing, so a plain config.txt that has not
			// been migrated is read directly.
			try {

				// A missing config.txt throws FileNotFoundException, which is caught silently, as
				// on a first launch with no saved login.
				InputStream inputStream = openFileInput("config.txt");

				if (inputStream != null) {

					// Covers a call from outside registerApiRequests before any session exists.
					if (userSession == null)
						userSession = new UserSessionDetails();

					InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
					BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

					String receiveString = null;
					StringBuilder stringBuilder = new StringBuilder();

					// Lines are joined with no separator, so content that runs over several lines
					// is parsed as one line.
					while ((receiveString = bufferedReader.readLine()) != null) {
						stringBuilder.append(receiveString);
					}

					inputStream.close();
					String text = stringBuilder.toString();

					if (text != null && text.length() > 0) {
						// split treats its argument as a regular expression; ":~:" holds no
						// special characters, so it splits on that exact text.
						String[] split = text.split(":~:");
						if (split != null && split.length > 0) {
							// Text with a single field sets the login id, and split[1] then
							// throws; the catch-all below swallows it and leaves the profile id
							// unchanged.
							userSession.setLoginID(split[0]);
							userSession.setPatientProfileID(split[1]);
							// For example, "u1:~:p9:~:k:~:s" sets login u1, profile p9, access key
							// k and secret key s. Exactly three fields would throw at split[3]
							// after setting the access key.
							if (split.length > 2) {
								userSession.setAccessKey(split[2]);
								userSession.setSecretKey(split[3]);
							}
						}
					}
				}
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
			} catch (Exception e) {
			}
			// The decrypt removed config.txt.enc, so the plain file is encrypted again, not deleted.
			migrateLegacyConfigs();
		}
	}

	/**
	 * Null before onCreate finishes; it is the main-thread handler after that.
	 */
	public final Handler getMainHandler() {
		return mainHandler;
	}

	/**
	 * Maps each name to its request and response classes in RequestResponseRegistry, then loads
	 * the properties asset and the stored session. Names are passed exactly as written, including
	 * spaces and mixed case, such as "Ref Medical Condition".
	 */
	public final void registerApiRequests() {
		RequestResponseRegistry
				.register(new RequestResponseMapping("Login", LoginRequestData.class, LoginResponseData.class));
		RequestResponseRegistry
				.register(new RequestResponseMapping("Marks", MarksRequestsData.class, MarksResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("GazelleLogin", GazelleLoginRequestData.class,
				GazelleLoginResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("GazelleTermsConditions",
				GazelleTermsConditionsRequestData.class, GazelleTermsConditionsResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("ForgotUserName",
				ForgotUserNameRequestData.class, ForgotUserNameResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("GazelleUserIDValidation",
				GazelleUserIDValidationRequestData.class, GazelleUserIDValidationResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("GetPatientProfile",
				GetPatientProfileRequestData.class, GetPatientProfileResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("GetSecurityProfile",
				GazelleSecurityProfileRequestData.class, GazelleSecurityProfileResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("CheckSecurityAnswers",
				GazelleCheckSecurityAnswersRequestData.class, GazelleCheckSecurityAnswersResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("UpdateSecurityProfile",
				GazelleUpdateSecurityProfileRequestData.class, GazelleUpdateSecurityProfileResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("GetEntireSecurityQuestions",
				GetEntireSecurityQuestionsRequestData.class, GetEntireSecurityQuestionsResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("GazelleCreateAccount",
				GazelleCreateAccountRequestData.class, GazelleCreateAccountResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("GazelleEmailRequest",
				GazelleNewRegistrationEmailRequestData.class, GazelleNewRegistrationEmailResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("SyncChildrenImmunizationInfo",
				SyncChildrenImmunizationInfoRequestData.class, SyncChildrenImmunizationInfoResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("GazelleCheckPassword",
				GazelleCheckPasswordRequestData.class, GazelleCheckPasswordResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("SyncImmunizationInfo",
				SyncImmunizationInfoRequestData.class, SyncImmunizationInfoResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("syncHIPAAStatus",
				ChangeHIPPARequestData.class, ChangeHIPPAResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("GazelleLogout",
				GazelleLogoutRequestData.class, GazelleLogoutResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("GazelleLogout",
				GazelleLogoutRequestData.class, GazelleLogoutResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("syncMedicationsInfo",
				SyncMedicationsInfoRequestData.class, SyncMedicationsInfoResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("RefAllergySync",
				SyncRefAllergyInfoRequestData.class, SyncRefAllergyResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("SyncAllergy",
				SyncAllergiesInfoRequestData.class, SyncAllergiesInfoResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("RefSeriesAndImmunization",
				SyncRefImmunizationAndNotesInfoRequestData.class, SyncRefImmunizationAndNotesInfoResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("WithingsUserList",
				WithingsUserListRequestData.class, WithingsUserListResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("ConnectToWithings",
				ConnectWithingsRequestData.class, ConnectWithingsResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("DisConnectToWithings",
				DisConnectWithingsRequestData.class, DisConnectWithingsResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("MedicationHistory",
				MedicationHistoryRequestData.class, MedicationHistoryResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("Ref Medical Condition",
				SyncRefMedicalConditionInfoRequestData.class, SyncRefMedicalConditionResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("SyncRefMedication",
				SyncRefMedicationRequestData.class, SyncRefMedicationResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("SyncCallMedicationPicture",
				SyncCallMedicationPictureRequestData.class, SyncCallMedicationPictureResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("SingleMedicationPicture",
				SingleMedicationPictureRequestData.class, SingleMedicationPictureResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("SyncVitalStatistics",
				SyncVitalStatisticsRequestData.class, SyncVitalStatisticsResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("SyncMedicalConditions",
				SyncMedicalConditionRequestData.class, SyncMedicalConditionResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("syncMedicalConditionNotesInfo",
				SyncMedicalConditionNotesInfoRequestData.class, SyncMedicalConditionNotesInfoResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("updatepatientprofile",
				UpdatePatientProfileRequestData.class, UpdatePatientProfileResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("SyncMyLabResultRequestData",
				SyncMyLabResultRequestData.class, SyncMyLabResultResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("ResultsHistory",
				ResultsHistoryRequestData.class, ResultsHistoryResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("TestDescription",
				ConsumerTestDescriptionsRequest.class, ConsumerTestDescriptionsResponse.class));
		RequestResponseRegistry.register(new RequestResponseMapping("IdentityVerificationRequestData",
				IdentityVerificationRequestData.class, IdentityVerificationResponsedata.class));
		RequestResponseRegistry.register(new RequestResponseMapping("SyncUserActiveTestInfoRequestData",
				SyncUserActiveTestInfoRequestData.class, SyncUserActiveTestInfoResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("LabResultDownload",
				LabResultDownloadRequest.class, LabResultDownloadResponse.class));
		RequestResponseRegistry.register(new RequestResponseMapping("RequestResult",
				DtpServiceDetailsResultsRequestData.class, DtpServiceDetailsResultsResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("SharePHRInfo",
				SharePHRInfoRequest.class, SharePHRInfoResponse.class));
		// This shares the response class with IdentityVerificationRequestData, so both identity
		// calls decode into the same type.
		RequestResponseRegistry.register(new RequestResponseMapping("IdentityVerifyAnswerRequestData",
				IdentityVerifyAnswerRequestData.class, IdentityVerificationResponsedata.class));
		RequestResponseRegistry.register(new RequestResponseMapping("ConnectPhysicianPin",
				ConnectPhysicianPinRequestData.class, ConnectPhysicianPinResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("ConnectPhysicianAccessCode",
				AccessCodeRequestData.class, ConnectPhysicianAccessCodeResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("SyncStatesList",
				SyncStatesListRequestData.class, SyncStatesListResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("LabChartResult",
				LabChartRequestData.class, LabChartRequestResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("SyncMedAnalyte",
				SyncMedAnalytesRequestData.class, SyncMedAnalytesResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("HealthRecordCreateAddress",
				HealthRecordCreateAddressRequestData.class, HealthRecordCreateAddressResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("HealthRecordGetAddress",
				HealthRecordGetAddressRequestData.class, HealthRecordGetAddressResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("HealthRecordListInboxMessage",
				HealthRecordListInboxMessageRequestData.class, HealthRecordListInboxMessageResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("HealthRecordListSentMessage",
				HealthRecordListSentMessageRequestData.class, HealthRecordListSentMessageResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("HealthRecordListActivity",
				HealthRecordListActivityRequestData.class, HealthRecordListActivityResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("HealthRecordViewInboxMessage",
				HealthRecordViewInboxMessageRequestData.class, HealthRecordViewInboxMessageResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("HealthRecordViewSentMessage",
				HealthRecordViewSentMessageRequestData.class, HealthRecordViewSentMessageResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("HealthRecordDeleteInboxMessage",
				HealthRecordDeleteInboxMessageRequestData.class, HealthRecordDeleteInboxMessageResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("HealthRecordDeleteSentMessage",
				HealthRecordDeleteSentMessageRequestData.class, HealthRecordDeleteSentMessageResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("HealthRecordSendMessage",
				HealthRecordSendMessageRequestData.class, HealthRecordSendMessageResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("HealthRecordDownloadDoc",
				HealthRecordDownloadDocRequestData.class, HealthRecordDownloadDocResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("HealthRecordDownloadSentDoc",
				HealthRecordDownloadSentDocRequestData.class, HealthRecordDownloadSentDocResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("HealthRecordSyncDependent",
				HealthRecordSyncDependentRequestData.class, HealthRecordSyncDependentResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("HealthRecordSyncContact",
				HealthRecordSyncContactRequestData.class, HealthRecordSyncContactResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("HealthRecordPostLoginInfo",
				HealthRecordPostLoginInfoRequestData.class, HealthRecordPostLoginInfoResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("vital chart data",
				VitalStatsChartRequestData.class, VitalChartResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("TrackReminders",
				ReminderTrackRequestData.class, ReminderTrackResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("HospitalDetails",
				HospitalDetailsRequestData.class, HospitalDetailsResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("HospitalizationDetails",
				HospitalizationDetailsRequestData.class, HospitalizationDetailsResponse.class));
		RequestResponseRegistry.register(new RequestResponseMapping("Change Language",
				PrefLanguageChangeRequestData.class, PrefLanguageChangeResposeData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("Middleware lock",
				CheckLockOutRequestData.class, CheckLockoutResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("PhysicianDetails",
				PhysicianDetailsRequestData.class, PhysicianDetailsResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("sync pharmacy",
				SyncPharmacyRequestData.class, SyncPharmacyResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("SyncRegistrationIdInfo",
				SyncRegistrationIdInfoRequestData.class, SyncRegistrationIdInfoResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("InsuranceDetails",
				InsuranceDetailsRequestData.class, InsuranceDetailsResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("RegisterDevice",
				RegisterDeviceRequestData.class, RegisterDeviceResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("EmergencyContactsRequest",
				EmergencyContactsRequestData.class, EmergencyContactsResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("InsuranceReferenceInfoRequest",
				InsuranceReferenceInfoRequestData.class, InsuranceReferenceInfoResponse.class));
		RequestResponseRegistry.register(new RequestResponseMapping("Get Profile By Status",
				GetPatientProfilebyStatusRequestData.class, GetPatientProfileByStatusResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("Update Profile By Status",
				UpdatePatientProfileByStatusRequestData.class, UpdatePatientProfileByStatusResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("Get user level flag",
				GetUserLevelFlagRequestData.class, GetUserLevelFlagResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("Get password Reset",
				GazellePasswordResetRequestData.class, PasswordResetResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("Get Active versions",
				CheckActiveVersionRequestData.class, CheckActiveVersionResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("Get II Lab Result",
				MyIILabResultRequestData.class, MyIILabResultResponseData.class));
		RequestResponseRegistry.register(new RequestResponseMapping("Share II Fax Request",
				ShareIIFaxRequestData.class, ShareIIFaxResponseData.class));

		// If the properties asset cannot be opened or loaded, the IOException skips creating the
		// session and calling loadConfig, and ApiConfiguration is not applied.
		AssetManager assetManager = getAssets();
		InputStream inputStream;
		try {
			inputStream = assetManager.open("gazelle.properties");
			// GazelleProperties.load parses the stream; a failure there takes the same catch path
			// as a missing asset.
			appProperties = GazelleProperties.load(inputStream);
			// Replaces any session that getUserSession created earlier, so the session comes only
			// from the stored config.
			userSession = new UserSessionDetails();
			// Runs after appProperties is set, so code in the config path can rely on the
			// properties being loaded.
			loadConfig();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// api configuration
		if (appProperties != null)
			ApiConfiguration.apply(appProperties.getApiConfig());

	}

	/**
	 * Reads the device id from the device config file, using the same key choice and
	 * decrypt-to-plain steps as loadConfig. Unlike loadConfig, it does not call
	 * migrateLegacyConfigs afterwards, so the decrypted deviceconfig.txt stays in plain text until
	 * that method runs again.
	 */
	public final void loadDeviceConfig() {

		AppConfig.getInstance();
		// Chosen the same way as in loadConfig, so both files are decrypted with the same key.
		boolean useFallBackKey = AppConfig.usesFallbackKey(this) || !hasCallPhonePermission();
		if (getFileStreamPath("deviceconfig.txt.enc") != null) {
			String enc_deviceConfigPath = getFileStreamPath("deviceconfig.txt.enc").getPath();
			CryptFile cryptFileDeviceConfig = new CryptFile(enc_deviceConfigPath);
			File enc_deviceConfigFile = new File(enc_deviceConfigPath);
			// Without the encrypted file, a plain deviceconfig.txt that writeDeviceConfig wrote is
			// read directly.
			if (enc_deviceConfigFile.exists()) {
				try {
					cryptFileDeviceConfig.decrypt(new File(getFilesDir().getPath() + "/deviceconfig.txt"),
							DateUtils2.getEncryptionKey(this, useFallBackKey));
				} catch (Exception e) {
					CryptFile.decryptFailed = true;
					e.printStackTrace();
					// Returns before reading, so deviceId keeps its earlier value, null on first
					// use.
					return;
				}
			}
			try {

				// A missing file raises FileNotFoundException, which is printed and otherwise
				// ignored.
				InputStream inputStream = openFileInput("deviceconfig.txt");

				if (inputStream != null) {

					InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
					BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

					String receiveString = null;
					StringBuilder stringBuilder = new StringBuilder();

					// Lines are concatenated with no separator, the same as in loadConfig.
					while ((receiveString = bufferedReader.readLine()) != null) {
						stringBuilder.append(receiveString);
					}

					inputStream.close();
					String text = stringBuilder.toString();

					if (text != null && text.length() > 0) {
						String[] split = text.split(":~:");
						// Only index 1 is read. "android:~:abc123" gives "abc123"; a single-field
						// text makes split[1] throw, and the general catch leaves deviceId
						// unchanged.
						if (split != null && split.length > 0)
							deviceId = split[1];
					}
				}
			} catch (FileNotFoundException e) {
				// Every failure is only printed; callers learn about it only through
				// getUniqueDeviceId still returning the old value.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
