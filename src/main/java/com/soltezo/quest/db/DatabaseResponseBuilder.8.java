package com.soltezo.quest.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import com.soltezo.quest.models.AllergyInfo;
import com.soltezo.quest.models.ConsumerTestDescription;
import com.soltezo.quest.models.HealthRecordActivity;
import com.soltezo.quest.models.HealthRecordDependent;
import com.soltezo.quest.models.HealthRecordInboxMessage;
import com.soltezo.quest.models.HealthRecordSentMessage;
import com.soltezo.quest.models.Hospital;
import com.soltezo.quest.models.HospitalizationDetail;
import com.soltezo.quest.models.HospitalizationDetails;
import com.soltezo.quest.models.InsuranceProvider;
import com.soltezo.quest.models.InsuranceProviders;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.ConnectPhysicianAccessCodeResponseData;
import com.soltezo.quest.responses.ConsumerTestDescriptionsResponse;
import com.soltezo.quest.responses.HealthRecordListActivityResponseData;
import com.soltezo.quest.responses.HealthRecordListInboxMessageResponseData;
import com.soltezo.quest.responses.HealthRecordListSentMessageResponseData;
import com.soltezo.quest.responses.HealthRecordSyncDependentResponseData;
import com.soltezo.quest.responses.HospitalDetailsResponseData;
import com.soltezo.quest.responses.HospitalizationDetailsResponse;
import com.soltezo.quest.responses.InsuranceReferenceInfoResponse;
import com.soltezo.quest.responses.SyncAllergiesInfoResponseData;

// Stores server responses in the local database.
public class DatabaseResponseBuilder {

        private static String ACCESS_CODE_DATA = null;

        public static void setAccessCodeData(Context mCxt,BaseResponseData data) {
                if (data != null) {
                        ACCESS_CODE_DATA = ((ConnectPhysicianAccessCodeResponseData) data).getAccessCode();
                }else{
                        ACCESS_CODE_DATA = null;
                }
        }


        public static BaseResponseData setAllergiesInfoRespons(
                         Context mCxt, BaseResponseData obj) {
                         SyncAllergiesInfoResponseData data = (SyncAllergiesInfoResponseData) obj;
                         // Every stored allergy is wiped before the transaction begins, so the
                         // wipe is not undone with the inserts below. A null or empty response
                         // still leaves the table empty.
                         GazelleDatabaseHelper.getDBHelperInstance(mCxt).deleteAllAllergyEntries();
                         GazelleDatabaseHelper.getDatabaseInstance(mCxt)
                         .beginTransaction();
                         // The whole response replaces the table. Entries with action type
                         // "Delete" are simply not re-inserted, so after the wipe they are gone.
                         if(data!=null && data.getDtoAllergies() != null && data.getDtoAllergies().getInfo() != null && data.getDtoAllergies().getInfo().length> 0)
                          for (AllergyInfo mAllergyInfo : data.getDtoAllergies().getInfo()){
                          ContentValues values = new ContentValues();
                 // Booleans are stored as 1 or 0, not true or false.
                 if(mAllergyInfo.isUserCreated()){
                 values.put("userCreated", 1);
                 }else{
                 values.put("userCreated", 0);
                 }
                 values.put("allergenId", mAllergyInfo.getAllergenId());
                 values.put("allergenNameMappingId", mAllergyInfo.getAllergenNameMappingId());
                 values.put("actionType", mAllergyInfo.getActionType());
                 values.put("syncCode", mAllergyInfo.getSyncCode());
                 values.put("updateTimeStamp", mAllergyInfo.getUpdateTimeStamp());
                 values.put("allergenCatagory", mAllergyInfo.getAllergenCatagory());
                 values.put("allergenName", mAllergyInfo.getAllergenName());
                 if(mAllergyInfo.isDisplayOnQuickStart()){
                         values.put("displayOnQuickStart", 1);
                 }else{
                         values.put("displayOnQuickStart", 0);
                 }
                 values.put("code", mAllergyInfo.getCode());
                         if (!"Delete".equals(mAllergyInfo.getActionType())) {
                         GazelleDatabaseHelper.getDBHelperInstance(mCxt).insertAllery(values);
                 }
                 }
                          GazelleDatabaseHelper.getDatabaseInstance(mCxt).setTransactionSuccessful();
                          GazelleDatabaseHelper.getDatabaseInstance(mCxt).endTransaction();
                         // The response is passed on with a null first argument, the same way the
                         // other setters hand back their data.
                         return getAllergiesInfoRespons(mCxt, null,
                         data);
         }


    /**
     * Replaces all stored consumer test descriptions with the ones in the response.
     */
    public static void setConsumerTestDescription(Context mCxt, BaseResponseData obj) {
            ConsumerTestDescriptionsResponse data = (ConsumerTestDescriptionsResponse)obj;

                // The wipe runs before the transaction starts, so a null response, or one with no
                // descriptions, leaves the table empty.
                GazelleDatabaseHelper.getDBHelperInstance(mCxt).deleteAllConsumerTestDescription();
        GazelleDatabaseHelper.getDatabaseInstance(mCxt).beginTransaction();
            if (data != null && data.getTestDescriptions()!=null && data.getTestDescriptions().getTestDescription()!=null) {

                    ConsumerTestDescription[] consumerTestDescriptions = data
                                    .getTestDescriptions().getTestDescription();

                if (consumerTestDescriptions.length > 0) {
                    for (ConsumerTestDescription mConsumerTestDescription : consumerTestDescriptions) {
                                    ContentValues values = new ContentValues();
                                    values.put(
                                                    "consumer_test_code",
                                                    mConsumerTestDescription
                                                                    .getCode());

                                    values.put(
                                                    "consumer_test_description",
                                                    mConsumerTestDescription
                                                                    .getSingleDescription());
                                    GazelleDatabaseHelper.getDBHelperInstance(mCxt).insertConsumerTestDescription(values);
                            }
                    }
                }

        GazelleDatabaseHelper.getDatabaseInstance(mCxt).setTransactionSuccessful();
            GazelleDatabaseHelper.getDatabaseInstance(mCxt).endTransaction();
    }

        /**
         * A null response changes nothing: no delete, no transaction. Otherwise the dependant
         * table is rebuilt from this response alone.
         */
        public static HealthRecordSyncDependentResponseData setDependantResponse(Context context, BaseResponseData data) {

                HealthRecordSyncDependentResponseData mHealthRecordSyncDependentResponseData = (HealthRecordSyncDependentResponseData) data;
                if (mHealthRecordSyncDependentResponseData != null) {

                        // The old rows are deleted even when the response carries no dependants.
                        // An empty dependant list therefore clears the table.
                        GazelleDatabaseHelper.getDBHelperInstance(context)
                                        .deleteHealthDependantDetails();
                        HealthRecordDependent[] healthDependants = (mHealthRecordSyncDependentResponseData)
                                        .getDependent();
                        GazelleDatabaseHelper.getDatabaseInstance(context)
                                        .beginTransaction();
                        if (healthDependants != null && healthDependants.length > 0) {
                                for (int x = 0; x < healthDependants.length; x++) {
                                        HealthRecordDependent mHealthRecordDependent = healthDependants[x];
                                        // Only dependants who accepted the caregiver request are stored
                                       if (mHealthRecordDependent.getCaregiverStatus().equals("Accepted")) {
                                                ContentValues values = new ContentValues();
                                                values.put("dep_first_name", mHealthRecordDependent.getFirstName());
                                                values.put("dep_last_name", mHealthRecordDependent.getLastName());
                                                values.put("dep_direct_address", mHealthRecordDependent.getDirectAddress());
                                                values.put("dep_action_type", mHealthRecordDependent.getActionType());
                                                values.put("dep_sync_code", mHealthRecordDependent.getSyncCode());
                                                values.put("dep_time_stamp",mHealthRecordDependent.getUpdateTimeStamp());
                                                values.put("dep_type", mHealthRecordDependent.getContactType());
                                                values.put("dep_email_address", mHealthRecordDependent.getEmailAddress());
                                                values.put("dep_status", mHealthRecordDependent.getCaregiverStatus());
                                                values.put("dep_code",mHealthRecordDependent.getCode());
                                                values.put("dep_user_id", mHealthRecordDependent.getUserId());
                                                GazelleDatabaseHelper.getDBHelperInstance(context).insertHealthDependantDetail(values);
                                        }
                                }
                        }

                        GazelleDatabaseHelper.getDatabaseInstance(context).setTransactionSuccessful();
                        GazelleDatabaseHelper.getDatabaseInstance(context).endTransaction();
                }

                // The cast response is returned even when it is null.
                return getDependantResponse(context, null,
                                mHealthRecordSyncDependentResponseData);
        }

        /**
         * Upserts the single DTP_HIPAA_ACCEPTANCE row in the profile extended attributes. It first
         * updates by name and falls back to an insert.
         */
        public static void setHIPAAStatus(Context context, String status) {

                ContentValues values = new ContentValues();
                values.put(
                                "profile_extended_attrib_value",
                                status);
                long numRows = GazelleDatabaseHelper.getDBHelperInstance(
                                context).updatePersonalExtenedAttrib(
                                "profile_extended_attrib_name"
                                                + "='DTP_HIPAA_ACCEPTANCE'", values);
                // No existing row was updated, so insert a new one
                if (numRows <= 0) {
                        ContentValues newValues = new ContentValues();
                        // The id column is explicitly null; the attribute name is the key used in
                        // the update above.
                        newValues.putNull("profile_extended_attrib_id");
                        newValues.put(
                                        "profile_extended_attrib_type",
                                        "DTP_HIPAA_ACCEPTANCE");
                        newValues.put(
                                        "profile_extended_attrib_name",
                                        "DTP_HIPAA_ACCEPTANCE");
                        newValues.put(
                                        "profile_extended_attrib_value",
                                        status);
                        newValues.put(
                                        "profile_extended_attrib_active_ind",
                                        "Y");
                        GazelleDatabaseHelper.getDBHelperInstance(context)
                                        .insertPersonalExtenedAttrib(newValues);
                }
        }

        /**
         * With sync action "SyncAll", the table is cleared first and refilled from this list. With
         * a null sync action, each activity replaces only its own matching row.
         */
        public static HealthRecordListActivityResponseData setHealthRecordListActivityMessageResponseData(Context mContext, BaseResponseData obj) {

        HealthRecordListActivityResponseData mListResponse = (HealthRecordListActivityResponseData) obj;
        // The clear happens even when the list is empty, so a "SyncAll" with no activities leaves
        // the table empty.
        if (mListResponse != null && "SyncAll".equals(mListResponse.getSyncAction())) {
                GazelleDatabaseHelper.getDBHelperInstance(mContext).deleteAllHealthRecordActivity();
        }

        // The sync time is recorded only when the list has a non-null first element. The stored
        // value is the response timestamp turned into a String.
        if (mListResponse != null && mListResponse.getActivityList() != null && mListResponse.getActivityList().length > 0 && mListResponse.getActivityList()[0] != null) {
                ContentValues values = new ContentValues();
                values.put("sync_time_value", String.valueOf(mListResponse.getUpdatedTimeStamp()));
                values.put("sync_time_type","health_record_activity");
                GazelleDatabaseHelper.getDBHelperInstance(mContext).insertSyncTime(values);

                HealthRecordActivity[] mListhealthRecordActivity = mListResponse.getActivityList();
                GazelleDatabaseHelper.getDatabaseInstance(mContext).beginTransaction();
        for (HealthRecordActivity activity : mListhealthRecordActivity) {
                // Incremental sync: replace any existing copy of this activity
                if (mListResponse.getSyncAction() == null) {
                        // An activity is matched on subject, created date and performer together,
                        // each escaped with sqlEscapeString.
                        String whereClause = "messageSubject = " + DatabaseUtils.sqlEscapeString(String.valueOf(activity.getMessageSubject())) + " and createdDate = " + DatabaseUtils.sqlEscapeString(String.valueOf(activity.getCreatedDate())) + " and performedBy = " + DatabaseUtils.sqlEscapeString(String.valueOf(activity.getPerformedBy()));
                        GazelleDatabaseHelper.getDBHelperInstance(mContext).deleteHealthRecordActivity(whereClause);
                }
                ContentValues values1 = new ContentValues();
                values1.put("messageSubject", activity.getMessageSubject());
                values1.put("createdDate", activity.getCreatedDate());
                values1.put("performedBy", activity.getPerformedBy());
                values1.put("activityType", activity.getActivityType());
                // With "Delete", the matching row has already been removed above and nothing is
                // re-inserted, so the activity disappears.
                if (!"Delete".equals(activity.getActivityType())) {
                        GazelleDatabaseHelper.getDBHelperInstance(mContext).insertHealthRecordActivity(values1);
                }
                }
                GazelleDatabaseHelper.getDatabaseInstance(mContext).setTransactionSuccessful();
                GazelleDatabaseHelper.getDatabaseInstance(mContext).endTransaction();
        }
        // The response is returned whether or not anything was written.
        return getHealthRecordListActivityMessageResponse(mContext, null, mListResponse);
}

/**
 * Replaces the whole inbox table with the listed messages.
 */
public static void setHealthRecordListInboxMessageResponseData(Context mContext, BaseResponseData obj) {

        HealthRecordListInboxMessageResponseData mListResponse = (HealthRecordListInboxMessageResponseData) obj;
        // The inbox is cleared unconditionally, even for a null response. A response without
        // messages therefore empties the inbox.
        GazelleDatabaseHelper.getDBHelperInstance(mContext).deleteAllHealthRecordInbox();
        // Only the first array element is checked for null; later elements are used as they come.
        if (mListResponse != null && mListResponse.getListInboxMsgResponse() != null && mListResponse.getListInboxMsgResponse().getInboxList() != null && mListResponse.getListInboxMsgResponse().getInboxList().length > 0 && mListResponse.getListInboxMsgResponse().getInboxList()[0] != null) {
                HealthRecordInboxMessage[] mHealthRecordInboxMessages = mListResponse.getListInboxMsgResponse().getInboxList();
                GazelleDatabaseHelper.getDatabaseInstance(mContext).beginTransaction();
                for (HealthRecordInboxMessage mHealthRecordInboxMessage : mHealthRecordInboxMessages) {
                        ContentValues values = new ContentValues();
                        values.put("bbMainsId", mHealthRecordInboxMessage.getBbMainsId());
                        values.put("profileId", mHealthRecordInboxMessage.getProfileId());
                        values.put("senderName", mHealthRecordInboxMessage.getSenderName());
                        values.put("subject", mHealthRecordInboxMessage.getSubject());
                        values.put("dateReceived", mHealthRecordInboxMessage.getDateReceived());
                        values.put("unreadInd", mHealthRecordInboxMessage.getUnreadInd());
                        values.put("attachmentNames", mHealthRecordInboxMessage.getAttachmentNames());
                        GazelleDatabaseHelper.getDBHelperInstance(mContext).insertHealthRecordInbox(values);
        }
        GazelleDatabaseHelper.getDatabaseInstance(mContext).setTransactionSuccessful();
        GazelleDatabaseHelper.getDatabaseInstance(mContext).endTransaction();
        }
}

/**
 * Marks one inbox message as read by setting unreadInd to the text "0".
 */
public static void setHealthRecordListInboxReadStatus(Context mContext, int bbMainId) {

        ContentValues values = new ContentValues();
        values.put("unreadInd", "0");
        // bbMainId is an int, so the quoted literal can only hold digits and a minus sign.
        // Example: 42 gives bbMainsId='42'.
        GazelleDatabaseHelper.getDBHelperInstance(mContext).updateHealthRecordInbox(values, "bbMainsId" + "='" + bbMainId + "'");
}

/**
 * Replaces the whole sent-message table with the listed messages.
 */
public static void setHealthRecordListSentMessageResponseData(Context mContext, BaseResponseData obj) {

        HealthRecordListSentMessageResponseData mListResponse = (HealthRecordListSentMessageResponseData) obj;
        // The table is cleared unconditionally, even for a null response, before the guard below.
        GazelleDatabaseHelper.getDBHelperInstance(mContext).deleteAllHealthRecordSend();
        // Only the first array element is checked for null; later elements are used as they come.
        if (mListResponse != null && mListResponse.getListSentMsgResponse() != null && mListResponse.getListSentMsgResponse().getSentList() != null && mListResponse.getListSentMsgResponse().getSentList().length > 0 && mListResponse.getListSentMsgResponse().getSentList()[0] != null) {
                HealthRecordSentMessage[] mHealthRecordSentMessages = mListResponse.getListSentMsgResponse().getSentList();
                GazelleDatabaseHelper.getDatabaseInstance(mContext).beginTransaction();
                for (HealthRecordSentMessage mHealthRecordSentMessage : mHealthRecordSentMessages) {
                        ContentValues values = new ContentValues();
                        values.put("profileId", mHealthRecordSentMessage.getProfileId());
                        values.put("mimeMessageId", mHealthRecordSentMessage.getMimeMessageId());
                        values.put("mimeAddress", mHealthRecordSentMessage.getMimeAddress());
                        values.put("messageDate", mHealthRecordSentMessage.getMessageDate());
                        values.put("subject", mHealthRecordSentMessage.getSubject());
                        values.put("active", mHealthRecordSentMessage.getActive());
                        values.put("attachmentNames",mHealthRecordSentMessage.getAttachmentNames());
                        GazelleDatabaseHelper.getDBHelperInstance(mContext).insertHealthRecordSend(values);
        }
        GazelleDatabaseHelper.getDatabaseInstance(mContext).setTransactionSuccessful();
        GazelleDatabaseHelper.getDatabaseInstance(mContext).endTransaction();
        }
}


        /**
         * A "SyncAll" response clears and refills the hospitals. Any other sync action updates
         * hospitals one by one, keyed by their code.
         */
        public static HospitalDetailsResponseData setHospitalResponse(
                        Context context, BaseResponseData data) {

                HospitalDetailsResponseData mHospitalDetailsResponse = (HospitalDetailsResponseData) data;
                if (mHospitalDetailsResponse != null
                                && mHospitalDetailsResponse.getHospitals() != null) {
                        Hospital[] hospitals = mHospitalDetailsResponse.getHospitals();
                        GazelleDatabaseHelper.getDatabaseInstance(context)
                                        .beginTransaction();
                        // The sync time is recorded only when at least one hospital came back. An
                        // empty array leaves the previous sync time as it was.
                        if (hospitals != null && hospitals.length > 0) {
                                ContentValues values = new ContentValues();
                                values.put("sync_time_value",
                                                mHospitalDetailsResponse.getLastSyncDate());
                                values.put("sync_time_type",
                                                "hospital");
                                GazelleDatabaseHelper.getDBHelperInstance(context)
                                                .insertSyncTime(values);
                        }
                        // The clear runs inside the transaction, after the sync time insert. A
                        // "SyncAll" with an empty array therefore empties the table.
                        if ("SyncAll"
                                        .equals(mHospitalDetailsResponse.getSyncAction())) {
                                GazelleDatabaseHelper.getDBHelperInstance(context)
                                                .deleteAllHospitals();
                        }
                        for (Hospital mHospital : hospitals) {
                                ContentValues values = new ContentValues();
                                values.put(
                                                "hospital_last_sync_date",
                                                mHospital.getLastSyncDate());
                                // For incremental syncs, the old row with this code is removed
                                // first, so re-inserting does not leave a duplicate.
                                if (!"SyncAll"
                                                .equals(mHospitalDetailsResponse.getSyncAction())) {
                                        GazelleDatabaseHelper
                                                        .getDBHelperInstance(context)
                                                        .deleteHospital(
                                                                        "hospital_update_code"
                                                                                        + "="
                                                                                        + DatabaseUtils.sqlEscapeString(String.valueOf(mHospital.getCode()))
                                                                                        + " ");
                                }
                                values.put("hospital_update_code",
                                                mHospital.getCode());
                                values.put("hospital_name",
                                                mHospital.getHospitalName());
                                values.put("hospital_note",
                                                mHospital.getNotes());
                                // A missing telephone is stored as an empty string, not as null.
                                if (mHospital.getTelephone() != null) {
                                        values.put("hospital_phone_number",
                                                        mHospital.getTelephone().getPhoneNumber());
                                } else {
                                        values.put("hospital_phone_number", "");
                                }
                                // With "Delete", the row removed above is not re-inserted, which
                                // deletes the hospital.
                                if (!"Delete".equals(mHospital.getActionType())) {
                                        GazelleDatabaseHelper.getDBHelperInstance(context)
                                                        .insertHospital(values);
                                }
                        }

                        GazelleDatabaseHelper.getDatabaseInstance(context)
                                        .setTransactionSuccessful();
                        GazelleDatabaseHelper.getDatabaseInstance(context).endTransaction();
                }

                // The response is returned even when it is null or had no hospitals.
                return getHospitalDetailsResponse(context, null,
                                mHospitalDetailsResponse);
        }

        /**
         * Same pattern as the hospitals: "SyncAll" clears and refills, other sync actions replace
         * each hospitalization by its code.
         */
        public static HospitalizationDetailsResponse setHospitalizationResponse(
                        Context context, BaseResponseData data) {

                HospitalizationDetailsResponse mHospitalizationDetailsResponse = (HospitalizationDetailsResponse) data;
                if (mHospitalizationDetailsResponse != null
                                && mHospitalizationDetailsResponse
                                                .getHospitalizationDetails() != null) {
                        HospitalizationDetails mHospitalizationDetails = mHospitalizationDetailsResponse
                                        .getHospitalizationDetails();

                        GazelleDatabaseHelper.getDatabaseInstance(context)
                                        .beginTransaction();
                        if (mHospitalizationDetails != null) {

                                ContentValues values = new ContentValues();
                                values.put("sync_time_value",
                                                mHospitalizationDetails.getLastSynchDate());
                                values.put("sync_time_type",
                                                "hospitalization");
                                GazelleDatabaseHelper.getDBHelperInstance(context)
                                                .insertSyncTime(values);
                        }
                        // The clear runs inside the transaction, after the sync time row is
                        // written.
                        if ("SyncAll"
                                        .equals(mHospitalizationDetailsResponse
                                                        .getSyncAction())) {
                                GazelleDatabaseHelper.getDBHelperInstance(context)
                                                .deleteAllHospitalizations();
                        }
                        // One ContentValues is reused for every hospitalization. The last sync
                        // date set here is written with every row, and the other columns are
                        // overwritten on each pass.
                        ContentValues values = new ContentValues();

                        values.put(
                                        "hospitalization_last_sync_date",
                                        mHospitalizationDetails.getLastSynchDate());
                        for (HospitalizationDetail mHospitalizationDetail : mHospitalizationDetails
                                        .getHospitalizatinDetail()) {
                                // For incremental syncs, the row with the same update code is
                                // removed first, so the insert below acts as a replace.
                                if (!"SyncAll"
                                                .equals(mHospitalizationDetailsResponse
                                                                .getSyncAction())) {
                                        GazelleDatabaseHelper
                                                        .getDBHelperInstance(context)
                                                        .deleteHospitalization(
                                                                        "hospitalization_update_code"
                                                                                        + "="
                                                                                        + DatabaseUtils.sqlEscapeString(String.valueOf(mHospitalizationDetail
                                                                                                        .getCode()))
                                                                                        + " ");
                                }
                                values.put(
                                                "hospitalization_reason",
                                                mHospitalizationDetail.getName());
                                // The hospital name column is filled from getComments, while the
                                // reason comes from getName.
                                values.put(
                                                "hospitalization_hosptl_name",
                                                mHospitalizationDetail.getComments());

                                // The date is converted with formDBMedicalCondition before it is
                                // stored.
                                if (mHospitalizationDetail.getDate() != null) {
                                        values.put(
                                                        "hospitalization_date",
                                                        formDBMedicalCondition(mHospitalizationDetail
                                                                        .getDate()));
                                }
                                values.put("hospitalization_update_code",
                                                mHospitalizationDetail.getCode());
                                // With "Delete", the earlier removal is kept and no row is
                                // inserted.
                                if (!"Delete".equals(mHospitalizationDetail.getActionType())) {
                                        GazelleDatabaseHelper.getDBHelperInstance(context)
                                                        .insertHospitalization(values);
                                }
                        }
                        GazelleDatabaseHelper.getDatabaseInstance(context)
                                        .setTransactionSuccessful();
                        GazelleDatabaseHelper.getDatabaseInstance(context).endTransaction();
                }

                // The response is returned even when nothing was stored.
                return getHospitalizationDetailsResponse(context, null,
                                mHospitalizationDetailsResponse);
        }

        /**
         * Inserts one medication picture row. The checksum is stored in pictureId, and the action
         * type and update time stamp are cleared to null.
         */
        public static void setImageAfterSuccess(Context mCxt, String medCode,
                        String pictureChecksum, String picture,
                        String pictureCode) {
                ContentValues values = new ContentValues();
                values.put("pictureId", pictureChecksum);
                values.putNull("medication_picture_actionType");
                values.put("code",
                                pictureCode);
                values.put("medicationCode", medCode);
                values.putNull("updateTimeStamp");
                values.put("picture", picture);
                GazelleDatabaseHelper.getDBHelperInstance(mCxt).insertMedicationPicture(
                                values);
        }

        /**
         * Flags the medication with the given code as having a picture, and sets its picture
         * association id to null.
         */
        public static void setImageSetToTrue(Context mCxt, String medCode) {
                ContentValues values = new ContentValues();
                values.putNull("pic_associate_id");
                values.put("pic_associate_flag",
                                1);
                GazelleDatabaseHelper.getDBHelperInstance(mCxt).updateMedication(values,
                                "code" + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(medCode)));
        }

        /**
         * Rebuilds the insurance reference table from the response. Each provider list is stored
         * with a language tag.
         */
        public static void setInsuranceRefInfoResponse(Context mCxt,
                        BaseResponseData obj) {
                // The wipe happens before the response is checked and before the transaction
                // starts, so a null or empty response leaves the table empty.
                GazelleDatabaseHelper.getDBHelperInstance(mCxt).deleteAllInsuranceRefInfos();
                InsuranceReferenceInfoResponse mInsuranceReferenceInfoResponse = (InsuranceReferenceInfoResponse) obj;
                GazelleDatabaseHelper.getDatabaseInstance(mCxt).beginTransaction();
                if (mInsuranceReferenceInfoResponse != null
                                && mInsuranceReferenceInfoResponse.getInsuranceProviders() != null
                                && mInsuranceReferenceInfoResponse.getInsuranceProviders().length > 0) {
                        InsuranceProviders[] mInsuranceProviders = mInsuranceReferenceInfoResponse
                                        .getInsuranceProviders();
                        // One ContentValues is reused for every provider. All four columns are
                        // overwritten on each pass, so nothing carries over from the previous
                        // entry.
                        ContentValues values = new ContentValues();
                        for (int index = 0; mInsuranceProviders != null
                                        && index < mInsuranceProviders.length; index++) {

                                InsuranceProviders mInsuranceProvider = mInsuranceProviders[index];
                                // The first provider list is English, the others Spanish
                                String language = (index == 0) ? "en" : "es";
                                if (mInsuranceProvider != null) {
                                        InsuranceProvider[] mInsuranceProviderArray = mInsuranceProvider
                                                        .getInsuranceProviderArray();
                                        if (mInsuranceProviderArray != null
                                                        && mInsuranceProviderArray.length > 0) {
                                                for (InsuranceProvider mInsuranceProviderElement : mInsuranceProviderArray)
                                                {
                                                        values.put(
                                                                        "insurance_ref_info_provider_id",
                                                                        mInsuranceProviderElement
                                                                                        .getInsuranceProviderId());
                                                        values.put(
                                                                        "insurance_ref_info_name_mapping_id",
                                                                        mInsuranceProviderElement
                                                                                        .getInsuranceProviderNameMappingId());
                                                        values.put(
                                                                        "insurance_ref_info_provider_name",
                                                                        mInsuranceProviderElement
                                                                                        .getInsuranceProviderName());
                                                        values.put(
                                                                        "insurance_ref_info_language",
                                                                        language);
                                                        GazelleDatabaseHelper
                                                                        .getDBHelperInstance(mCxt)
                                                                        .insertInsuranceRefInfo(
                                                                                        values);
                                                }

                                        }
                                }

                        }
                }
                // Marked successful even when nothing was inserted, so an empty response is
                // committed as an empty table.
                GazelleDatabaseHelper.getDatabaseInstance(mCxt).setTransactionSuccessful();
                GazelleDatabaseHelper.getDatabaseInstance(mCxt).endTransaction();
        }

}
