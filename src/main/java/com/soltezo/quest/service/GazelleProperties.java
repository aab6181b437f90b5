/*
 * load() reads a Properties stream once, and the settings are derived from it. The base URL always
 * ends in '/', both after construction and after setBaseUrl, so url() can simply append a path.
 * Every endpoint getter passes a fixed key to url(). url() asks getPath for the path, which tries
 * the database row first, then the api.<key> property, then the key itself. A path that is already
 * an absolute http or https address is returned without the base URL.
 */
package com.soltezo.quest.service;

import com.soltezo.quest.db.GazelleApiUrlDbDataHandler;
import com.soltezo.quest.util.ApiUrl;
import com.talrovio.GazelleApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;

/**
 * The service settings from assets/gazelle.properties: the base URL of the selected environment and the
 * request mode. Each service URL is the base URL plus the path stored for its key in the api_urls table
 * (seeded from assets/apis.json, editable in the API-URL screen), else the path the properties give as
 * api.&lt;key&gt;.
 */
public class GazelleProperties {

    /**
     * Kept for the whole life of the object; getPath and getApiConfig read it again on every call.
     */
    private final Properties properties;
    /**
     * Always ends in '/' once set by the constructor or setBaseUrl.
     */
    private String baseUrl;
    /**
     * Stored as given; nothing here reads it apart from its getter.
     */
    private String selectedEnvironment;

    /**
     * Private, so instances come only from load().
     */
    private GazelleProperties(Properties properties) {
        this.properties = properties;
        // When base_url is missing, a built-in default is used.
        this.baseUrl = properties.getProperty("base_url", "https://health-portal.example/");
        // The default is base_url as read, before the slash is added, so the two can differ by a
        // trailing '/'.
        this.selectedEnvironment = properties.getProperty("environment", baseUrl);
        // The slash is added here so that url() can append a path without checking.
        if (!this.baseUrl.endsWith("/")) this.baseUrl = this.baseUrl + "/";
    }

    /**
     * The stream is closed in every case, so the caller must not use it again.
     */
    public static GazelleProperties load(InputStream inputStream) throws IOException {
        Properties properties = new Properties();
        // A parse error still propagates, but only after the stream is closed.
        try {
            properties.load(inputStream);
        } finally {
            inputStream.close();
        }
        return new GazelleProperties(properties);
    }

    public RequestMode getApiConfig() {
        try {
            // valueOf needs the exact constant name, with case.
            return RequestMode.valueOf(properties.getProperty("request_mode", "STANDARD"));
        } catch (IllegalArgumentException e) {
            // An unknown or misspelled request_mode falls back to STANDARD instead of failing.
            return RequestMode.STANDARD;
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        // A null or empty value is ignored and the old base is kept. A value such as "host/api" is
        // stored as "host/api/".
        if (baseUrl != null && baseUrl.length() > 0) this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    public String getSelectedEnvironment() {
        return selectedEnvironment;
    }

    /**
     * Unlike the base URL, this value is not normalised.
     */
    public void setSelectedEnvironment(String selectedEnvironment) {
        this.selectedEnvironment = selectedEnvironment;
    }

    /** The path stored for the key, without a leading '/'. */
    public String getPath(String key) {
        // Stays null until a source gives a path, which is how the fallback below is chosen.
        String path = null;
        GazelleApplication app = GazelleApplication.getInstance();
        // Without an application instance there is no database, so only the properties are used.
        if (app != null) {
            // All rows are read on every call, so a change made in the API-URL screen applies to
            // the next URL built.
            ArrayList apis = new GazelleApiUrlDbDataHandler(app).getAllApis();
            for (Object o : apis) {
                ApiUrl api = (ApiUrl) o;
                // The first row whose key matches wins, and later duplicates are ignored.
                if (key.equals(api.getUrlKey())) {
                    path = api.getUrl();
                    break;
                }
            }
        }
        // The last fallback is the key itself. For example, "login" with no row and no api.login
        // property gives the path "login".
        if (path == null) path = properties.getProperty("api." + key, key);
        // Only one leading slash is removed: "/v1/login" becomes "v1/login".
        return path.startsWith("/") ? path.substring(1) : path;
    }

    /**
     * All the endpoint getters below go through this method.
     */
    private String url(String key) {
        String path = getPath(key);
        // A stored absolute address replaces the base URL completely, so one endpoint can point at
        // another host.
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        // For example, a base ending in "/" plus "v1/login" gives base + "v1/login" with a single
        // slash between them.
        return baseUrl + path;
    }

    /**
     * Each getter from here on passes its own key to url(); that key is what a row in api_urls or
     * an api.<key> property must use to override it.
     */
    public String getAccessCodeUrl() {
        return url("accessCode");
    }

    public String getActiveVersionUrl() {
        return url("activeVersion");
    }

    public String getAddressUrl() {
        return url("address");
    }

    public String getAllergiesUrl() {
        return url("allergies");
    }

    public String getCheckPasswordUrl() {
        return url("checkPassword");
    }

    public String getCheckSecurityAnswersUrl() {
        return url("checkSecurityAnswers");
    }

    public String getChildrenImmunizationUrl() {
        return url("childrenImmunization");
    }

    public String getConnectPhysicianPinUrl() {
        return url("connectPhysicianPin");
    }

    public String getConnectWithingsUrl() {
        return url("connectWithings");
    }

    public String getConsumerTestDescriptionsUrl() {
        return url("consumerTestDescriptions");
    }

    public String getCreateAccountUrl() {
        return url("createAccount");
    }

    public String getDeleteInboxMessageUrl() {
        return url("deleteInboxMessage");
    }

    public String getDeleteSentMessageUrl() {
        return url("deleteSentMessage");
    }

    public String getDisconnectWithingsUrl() {
        return url("disconnectWithings");
    }

    public String getDownloadDocUrl() {
        return url("downloadDoc");
    }

    public String getDownloadSentDocUrl() {
        return url("downloadSentDoc");
    }

    public String getDtpServiceDetailsUrl() {
        return url("dtpServiceDetails");
    }

    public String getEmergencyContactsUrl() {
        return url("emergencyContacts");
    }

    public String getHealthRecordCreateAddressUrl() {
        return url("healthRecordCreateAddress");
    }

    public String getHealthRecordSendMessageUrl() {
        return url("healthRecordSendMessage");
    }

    public String getHealthRecordSyncContactUrl() {
        return url("healthRecordSyncContact");
    }

    public String getHealthRecordSyncDependentUrl() {
        return url("healthRecordSyncDependent");
    }

    public String getHealthRecordViewInboxMessageUrl() {
        return url("healthRecordViewInboxMessage");
    }

    public String getHealthRecordViewSentMessageUrl() {
        return url("healthRecordViewSentMessage");
    }

    public String getHospitalDetailsUrl() {
        return url("hospitalDetails");
    }

    public String getHospitalizationDetailsUrl() {
        return url("hospitalizationDetails");
    }

    public String getIdentityVerificationUrl() {
        return url("identityVerification");
    }

    public String getIdentityVerifyAnswerUrl() {
        return url("identityVerifyAnswer");
    }

    public String getInsuranceDetailsUrl() {
        return url("insuranceDetails");
    }

    public String getInsuranceReferenceInfoUrl() {
        return url("insuranceReferenceInfo");
    }

    public String getLabChartUrl() {
        return url("labChart");
    }

    public String getLabResultDownloadUrl() {
        return url("labResultDownload");
    }

    public String getLabResultReportUrl() {
        return url("labResultReport");
    }

    public String getListActivityUrl() {
        return url("listActivity");
    }

    public String getListInboxMessageUrl() {
        return url("listInboxMessage");
    }

    public String getListSentMessageUrl() {
        return url("listSentMessage");
    }

    public String getLockOutUrl() {
        return url("lockOut");
    }

    public String getLoginUrl() {
        return url("login");
    }

    public String getLogoutUrl() {
        return url("logout");
    }

    public String getMaintenanceUrl() {
        return url("maintenance");
    }

    public String getMarksUrl() {
        return url("marks");
    }

    public String getMedicationHistoryUrl() {
        return url("medicationHistory");
    }

    public String getMedicationPictureUrl() {
        return url("medicationPicture");
    }

    public String getNewRegistrationEmailUrl() {
        return url("newRegistrationEmail");
    }

    public String getPasswordResetUrl() {
        return url("passwordReset");
    }

    public String getPhysicianDetailsUrl() {
        return url("physicianDetails");
    }

    public String getPostLoginInfoUrl() {
        return url("postLoginInfo");
    }

    public String getPrefLanguageChangeUrl() {
        return url("prefLanguageChange");
    }

    public String getRegisterDeviceUrl() {
        return url("registerDevice");
    }

    public String getReminderTrackUrl() {
        return url("reminderTrack");
    }

    public String getResultsHistoryUrl() {
        return url("resultsHistory");
    }

    public String getSecurityProfileUrl() {
        return url("securityProfile");
    }

    public String getSharePhrFaxUrl() {
        return url("sharePhrFax");
    }

    public String getSharePhrInfoUrl() {
        return url("sharePhrInfo");
    }

    public String getSyncImmunizationsUrl() {
        return url("syncImmunizations");
    }

    public String getSyncLabResultsUrl() {
        return url("syncLabResults");
    }

    public String getSyncMedicalConditionNotesUrl() {
        return url("syncMedicalConditionNotes");
    }

    public String getSyncMedicalConditionsUrl() {
        return url("syncMedicalConditions");
    }

    public String getSyncMedicationsUrl() {
        return url("syncMedications");
    }

    public String getSyncReferenceInfoUrl() {
        return url("syncReferenceInfo");
    }

    public String getSyncRegistrationIdUrl() {
        return url("syncRegistrationId");
    }

    public String getSyncStatesListUrl() {
        return url("syncStatesList");
    }

    public String getSyncUserActiveTestInfoUrl() {
        return url("syncUserActiveTestInfo");
    }

    public String getSyncVitalStatisticsUrl() {
        return url("syncVitalStatistics");
    }

    public String getTermsConditionsUrl() {
        return url("termsConditions");
    }

    public String getUpdatePatientProfileByStatusUrl() {
        return url("updatePatientProfileByStatus");
    }

    public String getUpdatePatientProfileUrl() {
        return url("updatePatientProfile");
    }

    public String getUpdateSecurityProfileUrl() {
        return url("updateSecurityProfile");
    }

    public String getUserIdValidationUrl() {
        return url("userIdValidation");
    }

    public String getUserLevelFlagUrl() {
        return url("userLevelFlag");
    }

    public String getVitalStatsChartUrl() {
        return url("vitalStatsChart");
    }

    public String getWithingsUserListUrl() {
        return url("withingsUserList");
    }
    /**
     * These last getters follow the same lookup. An unknown key falls through to the key itself,
     * so a missing entry shows up as the key name placed after the base URL.
     */
    public String getEntireSecurityQuestionsUrl() {
        return url("entireSecurityQuestions");
    }

    public String getForgotUserNameUrl() {
        return url("forgotUserName");
    }

    public String getHippaUrl() {
        return url("hippa");
    }

    public String getPatientProfileByStatusUrl() {
        return url("patientProfileByStatus");
    }

    public String getPatientProfileUrl() {
        return url("patientProfile");
    }

    public String getSyncPharmaciesUrl() {
        return url("syncPharmacies");
    }
}
