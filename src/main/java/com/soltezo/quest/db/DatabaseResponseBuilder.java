package com.soltezo.quest.db;

import android.content.Context;
import android.database.Cursor;
import com.soltezo.quest.models.AllergyInfo;
import com.soltezo.quest.models.ConsumerTestDescription;
import com.soltezo.quest.models.ConsumerTestDescriptions;
import com.soltezo.quest.models.DTOAllergies;
import com.soltezo.quest.models.EmergencyContact;
import com.soltezo.quest.models.EmergencyContacts;
import com.soltezo.quest.models.HealthRecordActivity;
import com.soltezo.quest.models.HealthRecordDependent;
import com.soltezo.quest.models.HealthRecordMsgContactCaregiver;
import com.soltezo.quest.models.HealthRecordMsgContactTelephone;
import com.soltezo.quest.models.PersonName;
import com.soltezo.quest.models.SpecificDay;
import com.soltezo.quest.models.Times;
import com.soltezo.quest.requests.AccessCodeRequestData;
import com.soltezo.quest.requests.BaseRequestData;
import com.soltezo.quest.requests.ConsumerTestDescriptionsRequest;
import com.soltezo.quest.requests.DateMedicalCondition;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.ConnectPhysicianAccessCodeResponseData;
import com.soltezo.quest.responses.ConsumerTestDescriptionsResponse;
import com.soltezo.quest.responses.EmergencyContactsResponseData;
import com.soltezo.quest.responses.HealthRecordListActivityResponseData;
import com.soltezo.quest.responses.HealthRecordSyncDependentResponseData;
import com.soltezo.quest.responses.SyncAllergiesInfoResponseData;

import java.util.ArrayList;
import com.soltezo.quest.models.HealthRecordInboxMessage;
import com.soltezo.quest.models.HealthRecordSentMessage;
import com.soltezo.quest.models.Hospital;
import com.soltezo.quest.models.HospitalizationDetail;
import com.soltezo.quest.models.HospitalizationDetails;
import com.soltezo.quest.models.InsuranceDto;
import com.soltezo.quest.models.InsuranceProvider;
import com.soltezo.quest.models.InsuranceProviders;
import com.soltezo.quest.models.Insurances;
import com.soltezo.quest.models.LinkConditions;
import com.soltezo.quest.models.PhysicianAddress;
import com.soltezo.quest.models.Telephone;
import com.soltezo.quest.responses.HealthRecordListInboxMessageResponseData;
import com.soltezo.quest.responses.HealthRecordListSentMessageResponseData;
import com.soltezo.quest.responses.HospitalDetailsResponseData;
import com.soltezo.quest.responses.HospitalizationDetailsResponse;
import com.soltezo.quest.responses.InsuranceDetailsResponseData;
import com.soltezo.quest.responses.InsuranceReferenceInfoResponse;
import java.util.List;
import com.soltezo.quest.models.Comment;
import com.soltezo.quest.models.Flag;
import com.soltezo.quest.models.MedAssociation;
import com.soltezo.quest.models.MedAssociationHistory;
import com.soltezo.quest.models.MedicalConditionNote;
import com.soltezo.quest.models.MedicalConditionNotes;
import com.soltezo.quest.models.MyLabResult;
import com.soltezo.quest.models.MyLabResultSummary;
import com.soltezo.quest.models.MyLabResultSummaryDTO;
import com.soltezo.quest.models.MyLabTest;
import com.soltezo.quest.models.NoteAssociatedCondition;
import com.soltezo.quest.models.PersonLabResult;
import com.soltezo.quest.models.TestResult;
import com.soltezo.quest.models.ref.RefAnswer;
import com.soltezo.quest.models.ref.RefMedicalQuestion;
import com.soltezo.quest.models.ref.RefQuestion;
import com.soltezo.quest.requests.MedicationHistoryRequestData;
import com.soltezo.quest.responses.MedicationHistoryResponseData;
import com.soltezo.quest.responses.SyncMedicalConditionNotesInfoResponseData;
import com.soltezo.quest.responses.SyncMyLabResultResponseData;
import java.util.Arrays;
import java.util.Iterator;
import java.util.StringTokenizer;
import com.soltezo.quest.models.Address;
import com.soltezo.quest.models.Contact;
import com.soltezo.quest.models.ExtendedAttributes;
import com.soltezo.quest.models.HealthCareProvider;
import com.soltezo.quest.models.HealthCareProviders;
import com.soltezo.quest.models.PatientId;
import com.soltezo.quest.models.PatientProfile;
import com.soltezo.quest.models.Pharmacies;
import com.soltezo.quest.models.Pharmacy;
import com.soltezo.quest.models.ref.ChildRefImmunizationSeries;
import com.soltezo.quest.models.ref.NotesReference;
import com.soltezo.quest.models.ref.RefImmunization;
import com.soltezo.quest.models.ref.SingleRefNote;
import com.soltezo.quest.responses.GetPatientProfileResponseData;
import com.soltezo.quest.responses.PhysicianDetailsResponseData;
import com.soltezo.quest.responses.RImmunizations;
import com.soltezo.quest.responses.SyncPharmacyResponseData;
import com.soltezo.quest.responses.SyncRefImmunizationAndNotesInfoResponseData;
import com.soltezo.quest.service.RequestResponseMapping;
import com.soltezo.quest.service.RequestResponseRegistry;
import com.soltezo.quest.models.ChildImmune;
import com.soltezo.quest.models.ChildImmunes;
import com.soltezo.quest.models.ChildrenName;
import com.soltezo.quest.models.DTPStates;
import com.soltezo.quest.models.MedicationPicture;
import com.soltezo.quest.models.RegisterDeviceResponse;
import com.soltezo.quest.models.StateDetail;
import com.soltezo.quest.models.States;
import com.soltezo.quest.models.ref.RefMedicalCondition;
import com.soltezo.quest.requests.SingleMedicationPictureRequestData;
import com.soltezo.quest.responses.LabRequestStatus;
import com.soltezo.quest.responses.LabResultRequestStatus;
import com.soltezo.quest.responses.RMedicalCondition;
import com.soltezo.quest.responses.RegisterDeviceResponseData;
import com.soltezo.quest.responses.ResultsHistoryResponseData;
import com.soltezo.quest.responses.SingleMedicationPictureResponseData;
import com.soltezo.quest.responses.SyncChildrenImmunizationInfoResponseData;
import com.soltezo.quest.responses.SyncRefMedicalConditionResponseData;
import com.soltezo.quest.responses.SyncStatesListResponseData;
import com.talrovio.GazelleApplication;
import com.soltezo.quest.models.HealthRecordMsgContact;
import com.soltezo.quest.models.HealthRecordMsgContactAddress;
import com.soltezo.quest.models.MedicalCondition;
import com.soltezo.quest.models.MedicalConditions;
import com.soltezo.quest.models.MyImmunization;
import com.soltezo.quest.models.MyImmunizations;
import com.soltezo.quest.models.SyncMedicalAnswer;
import com.soltezo.quest.models.SyncMedicalAnswers;
import com.soltezo.quest.responses.HealthRecordSyncContactResponseData;
import com.soltezo.quest.responses.MedAnalyte;
import com.soltezo.quest.responses.MedAnalytes;
import com.soltezo.quest.responses.SyncImmunizationInfoResponseData;
import com.soltezo.quest.responses.SyncMedAnalytesResponseData;
import com.soltezo.quest.responses.SyncMedicalConditionResponseData;
import com.soltezo.quest.models.Alert;
import com.soltezo.quest.models.AlertInfo;
import com.soltezo.quest.models.AssociateMedPicture;
import com.soltezo.quest.models.BloodPressure;
import com.soltezo.quest.models.Days;
import com.soltezo.quest.models.Height;
import com.soltezo.quest.models.Medication;
import com.soltezo.quest.models.Medications;
import com.soltezo.quest.models.Reminder;
import com.soltezo.quest.models.ResultAssociation;
import com.soltezo.quest.models.VitalStatistics;
import com.soltezo.quest.models.ref.MedicationFrequency;
import com.soltezo.quest.models.ref.RefAllergy;
import com.soltezo.quest.responses.RAllergies;
import com.soltezo.quest.responses.SyncMedications;
import com.soltezo.quest.responses.SyncMedicationsInfoResponseData;
import com.soltezo.quest.responses.SyncRefAllergyResponseData;
import com.soltezo.quest.responses.SyncRefMedicationResponseData;
import com.soltezo.quest.responses.SyncVitalStatisticsResponseData;
import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.util.Log;
import com.soltezo.quest.models.ref.MedicalConditionStaticRef;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.requests.SyncRefMedicalConditionInfoRequestData;

/**
 * 
 * This class is used as a builder class to build most of the response objects from data stored in sqlite db.
 * 
 * 
 */
public class DatabaseResponseBuilder {

    @SuppressWarnings("unused")
    private static final String TAG = DatabaseResponseBuilder.class
            .getSimpleName();

    
    //a constant representing pharmacy stamp.
    public static final String PHARMACY_STAMP = "pharmacy_stamp";

    //to store temporary access code data.
    private static String ACCESS_CODE_DATA = null;

    
   
    
   
    /**
     * Deletes all personal data from the db.
     * @param context - the application context.
     */
    public static void clearPersonalData(Context context) {
        //delete all profiles.
        GazelleDatabaseHelper.getDBHelperInstance(context)
                .deleteAllPersonalProfile();

        //delete all contacts.
        GazelleDatabaseHelper.getDBHelperInstance(context)
                .deleteAllPersonalContacts();

        //delete all extended attributes.
        GazelleDatabaseHelper.getDBHelperInstance(context)
                .deleteAllPersonalExtenedAttribs();

    }

    
    
    
    /**
     * Helper method to clear all vital statistics data.
     * @param context - the application context.
     */
    public static void clearVitalStats(Context context) {
        GazelleDatabaseHelper.getDBHelperInstance(context)
                .deleteAllVitalStatsEntries();

    }

    
    /**
     * 
     * Helper method to form the medical condition like XX~XX~XX~XX.
     * @param medicalCondtion - the DateMedicalCondition model class
     * @return - medical condtions XX~XX~XX~XX
     */
    private static String formDBMedicalCondition(
            DateMedicalCondition medicalCondtion) {
        // A null condition gives an empty string, not null. For example, month 3, year 2010, start
        // 1 and end 5 give "3~2010~1~5". A null field is written as the text "null" by
        // StringBuffer.append.
        StringBuffer mediCond = new StringBuffer();
        if (medicalCondtion != null) {
            mediCond.append(medicalCondtion.getMonth());
            mediCond.append("~");
            mediCond.append(medicalCondtion.getYear());
            mediCond.append("~");
            mediCond.append(medicalCondtion.getStartDate());
            mediCond.append("~");
            mediCond.append(medicalCondtion.getEndDate());

        }

        return mediCond.toString();

    }

    /**
     *  Helper method to form specific days string separated by
     *  a character which follows the convention of how we read data from db
     * @param day
     * @return - days separated by the character #.
     */
    private static String formDays(SpecificDay day) {
        // A null day gives null, unlike the condition helpers, which give "". getDay() must not
        // return null.
        String result = null;
        if (day != null) {
            StringBuffer frequency = new StringBuffer();
            int len = day.getDay().length;
            for (int i = 0; i < len; i++) {
                frequency.append(day.getDay()[i]);
                // For example, {"Mon","Wed","Fri"} gives "Mon#Wed#Fri". A single day gives no
                // separator, and an empty array gives "".
                if (i < len - 1) { //if its last char then do not append # operator.
                    frequency
                            .append("#");
                }
            }
            result = frequency.toString();
        }

        return result;

    }

    /**
     * Forms the month and year of a medical condition separated by /.
     * @param medicalCondtion - the DateMedicalCondition model class
     * @return - returns special strings with month year separated by / 
     */
    private static String formEmergencyDBMedicalCondition(
            DateMedicalCondition medicalCondtion) {
        // Only month and year are joined. For example, month 3 and year 2010 give "3/2010". A null
        // condition gives an empty string.
        StringBuffer mediCond = new StringBuffer();
        if (medicalCondtion != null) {
            mediCond.append(medicalCondtion.getMonth());
            mediCond.append("/");
            mediCond.append(medicalCondtion.getYear());
        }

        return mediCond.toString();

    }

    /**
     * Method used to join the times separated by ~.
     * @param times - the Times model class.
     * @return - string representation of the model class to write data to db.
     */
    private static String formTime(Times times) {
        // A null times gives null. getTime() must not return null.
        String result = null;
        if (times != null) {
            StringBuffer frequency = new StringBuffer();
            int len = times.getTime().length;
            for (int i = 0; i < len; i++) {
                frequency.append(times.getTime()[i]);
                // For example, {"08:00","20:00"} gives "08:00~20:00". The separator goes only
                // between entries, never after the last one.
                if (i < len - 1) {
                    frequency
                            .append("~");
                }
            }
            result = frequency.toString();
        }

        return result;

    }

    /**
     * returns the allergy data from DB.
     * @param context - the application context.
     * @param request - the allergy request.
     * @param response - optional response instance.
     */
    public static SyncAllergiesInfoResponseData getAllergiesInfoRespons(
            Context context, BaseRequestData request, BaseResponseData response) {

        // The response passed in, or the one from getReponseInstance, must be a
        // SyncAllergiesInfoResponseData, or the cast throws ClassCastException.
        SyncAllergiesInfoResponseData allergiesInfoResponse = null;
        // A fresh response from getReponseInstance is stamped with the request code, so request
        // must be non-null on this path. A passed-in response keeps its own communication code.
        if (response == null) {
            allergiesInfoResponse = (SyncAllergiesInfoResponseData) getReponseInstance(request);
            allergiesInfoResponse.setCommunicationCode(request
                    .getRequestCode());
        } else {
            allergiesInfoResponse = (SyncAllergiesInfoResponseData) response;

            // The global action and last sync date are carried over from the existing DTO, with
            // info explicitly null.
            DTOAllergies serverData = new DTOAllergies();
            DTOAllergies requestData = allergiesInfoResponse.getDtoAllergies();
            if (requestData != null) {

                serverData.setGlobalAction(requestData.getGlobalAction());
                serverData.setInfo(null);
                serverData.setLastSynchDate(requestData.getLastSynchDate());
            }

            allergiesInfoResponse.setDtoAllergies(serverData);
        }

        Cursor allergyCursor = GazelleDatabaseHelper
                .getDBHelperInstance(context).getAllAllergyEntries();

        AllergyInfo[] allergyInfoArr = null;

        DTOAllergies dtOAllergies = new DTOAllergies();
        if (allergyCursor != null && allergyCursor.getCount() > 0) {
            // The array is sized from getCount and filled by moveToNext, which yields exactly that
            // many rows, so index stays in bounds.
            allergyInfoArr = new AllergyInfo[allergyCursor.getCount()];
            // Every slot is created up front so the loop below only sets fields.
            for (int i = 0; i < allergyInfoArr.length; i++) {
                allergyInfoArr[i] = new AllergyInfo();
            }

            int index = 0;

            while (allergyCursor.moveToNext()) {
                // The flag is stored as an integer. Only 1 means true; 0 or any other value means
                // false.
                int itemType = allergyCursor.getInt(allergyCursor
                        .getColumnIndexOrThrow("userCreated"));
                if (itemType == 1) {
                    allergyInfoArr[index].setUserCreated(true);
                } else {
                    allergyInfoArr[index].setUserCreated(false);
                }

                allergyInfoArr[index]
                        .setAllergenId(allergyCursor.getString(allergyCursor
                                .getColumnIndexOrThrow("allergenId")));

                allergyInfoArr[index]
                        .setAllergenNameMappingId(allergyCursor
                                .getString(allergyCursor
                                        .getColumnIndexOrThrow("allergenNameMappingId")));
                allergyInfoArr[index]
                        .setActionType(allergyCursor.getString(allergyCursor
                                .getColumnIndexOrThrow("actionType")));
                allergyInfoArr[index]
                        .setSyncCode(allergyCursor.getString(allergyCursor
                                .getColumnIndexOrThrow("syncCode")));
                String updateTimeStamp = allergyCursor.getString(allergyCursor
                        .getColumnIndexOrThrow("updateTimeStamp"));
                // A null, blank or unparsable timestamp leaves ts at 0 instead of failing the
                // whole read. For example, "12345" gives 12345 and "abc" gives 0.
                long ts = 0;

                if (updateTimeStamp != null
                        && updateTimeStamp.trim().length() > 0) {
                    try {
                        ts = Long.parseLong(updateTimeStamp);
                    } catch (NumberFormatException e) {

                    }
                }

                allergyInfoArr[index].setUpdateTimeStamp(ts);
                allergyInfoArr[index]
                        .setAllergenCatagory(allergyCursor.getString(allergyCursor
                                .getColumnIndexOrThrow("allergenCatagory")));
                allergyInfoArr[index].setAllergenName(allergyCursor
                        .getString(allergyCursor
                                .getColumnIndexOrThrow("allergenName")));

                int displayOnQuickStart = allergyCursor.getInt(allergyCursor
                        .getColumnIndexOrThrow("displayOnQuickStart"));
                // Same integer-flag rule: only 1 means the allergy shows on quick start.
                if (displayOnQuickStart == 1) {
                    allergyInfoArr[index].setDisplayOnQuickStart(true);
                } else {
                    allergyInfoArr[index].setDisplayOnQuickStart(false);
                }

                allergyInfoArr[index].setCode(allergyCursor.getString(allergyCursor
                        .getColumnIndexOrThrow("code")));

                index++;
            }
            dtOAllergies.setInfo(allergyInfoArr);
        }

        // The cursor is read once from start to end and then closed here.
        if (allergyCursor != null) {
            allergyCursor.close();
        }

        allergiesInfoResponse.setDtoAllergies(dtOAllergies);

        return allergiesInfoResponse;

    }

    /**
     * return the allergy id from the allergy ref table for a particular allergy name
     * 
     * @param allergyN
     *            - the allergy name.
     * @return - string cotnaining the allergy id.
     * @param context
     *            - context of the application.
     */
    public static String getAllergyIdFromName(String allergyN, Context context) {

        //the name is passed as a bound argument, so it needs no escaping.

        Cursor cursor = GazelleDatabaseHelper.getDBHelperInstance(context)
                .getRefAllergyEntriesRawQuery(
                        "select * from allergy_ref where allergenName=?",
                        allergyN);
        // Returned as is when nothing matches, so callers get an empty string rather than null.
        String allergyId = "";
        if (cursor != null && cursor.getCount() > 0) {

            // If several reference rows share the name, the last row's id is returned.
            while (cursor.moveToNext()) {
                int index = cursor.getColumnIndexOrThrow("allergenId");
                allergyId = cursor.getString(index);
            }

        }

        cursor.close();
        return allergyId;
    }

    
    
    /**
     * This method returns the access code details from the db in the DTO format.
     * @param context - application context.
     * @param req - the access request DTO instance.
     * @return - fetches the aceess code infomration and returns a ConnectPhysicianAccessCodeResponseData.
     */
    public static ConnectPhysicianAccessCodeResponseData getConnectPhysicianAccessCodeResponseData(
            Context context, BaseRequestData req) {
        
        // req must be an AccessCodeRequestData, or the cast throws ClassCastException.
        AccessCodeRequestData request = (AccessCodeRequestData) req;
        ConnectPhysicianAccessCodeResponseData familyAccessCodeResponse = null;

        // a request that already carries an access code gets no response.
        if (request.getAccessCodeRequest() == null || request.getAccessCodeRequest().getAccessCode() == null) {
            familyAccessCodeResponse = (ConnectPhysicianAccessCodeResponseData) getReponseInstance(req);
            if (familyAccessCodeResponse != null) {
                // Carries whatever ACCESS_CODE_DATA holds at this moment, which may be null.
                familyAccessCodeResponse.setAccessCode(ACCESS_CODE_DATA);
            }
        }

        return familyAccessCodeResponse;
    }

    
    
    
    /**
     * 
     * This method retrieves the consumer description from the db
     * @param context - the application Context.
     * @param req - the request instance.
     * @return - ConsumerTestDescriptionsResponse DTO response.
     */
    public static ConsumerTestDescriptionsResponse getConsumerTestDescription(
            Context context, BaseRequestData req) {
        
        // Casting a null req is allowed, which is why request is null-checked again below.
        ConsumerTestDescriptionsRequest request = (ConsumerTestDescriptionsRequest) req;
        ConsumerTestDescriptionsResponse consumerTestDescriptions = (ConsumerTestDescriptionsResponse) getReponseInstance(request);
        
        // If no response instance exists, null is returned without touching the database.
        if (consumerTestDescriptions != null) {
            ArrayList<String> codesList = new ArrayList<String>();
            if (request != null && request.getConsumerTestDescriptions() != null && request.getConsumerTestDescriptions().getTestDescription() !=null) {
                ConsumerTestDescription codes[] = request
                        .getConsumerTestDescriptions().getTestDescription();

                // Every element of the array must be non-null, or getCode throws
                // NullPointerException.
                for (ConsumerTestDescription code : codes) {
                    codesList.add(code.getCode());
                }
            }
            Cursor cursor = null;
            ConsumerTestDescriptions consumerTestDescrs = null;
            // With no codes there is no query, so consumerTestDescrs stays null and the response
            // carries null descriptions.
            if (!codesList.isEmpty()) {
                cursor = GazelleDatabaseHelper
                        .getDBHelperInstance(context)
                        .getConsumerTestDescriptions(
                                codesList.toArray(new String[codesList.size()]));
                consumerTestDescrs = new ConsumerTestDescriptions();
            }

            // Descriptions are built only when the row count equals the number of requested codes.
            // For example, 3 codes with only 2 matching rows leave the ConsumerTestDescriptions
            // empty. Array order follows cursor order, not request order.
            if (cursor != null && codesList.size() == cursor.getCount()) {
                ConsumerTestDescription testDescriptions[] = new ConsumerTestDescription[cursor
                        .getCount()];
                // one test description per row.
                int index = 0;
                while (cursor.moveToNext()) {
                    testDescriptions[index] = new ConsumerTestDescription();
                    testDescriptions[index].setCode(cursor.getString(cursor
                            .getColumnIndexOrThrow("consumer_test_code")));
                    // Each description is copied into a new String before being stored on the
                    // model.
                    testDescriptions[index].setSingleDescription(new String(cursor.getString(cursor
                            .getColumnIndexOrThrow("consumer_test_description"))));
                    index++;
                } 
                consumerTestDescrs.setTestDescription(testDescriptions);
            }
            if (cursor != null) {
                cursor.close();
            }
            
            
            consumerTestDescriptions
                    .setTestDescriptions(consumerTestDescrs);
        }
        return consumerTestDescriptions;
    }

    /**
     * The method returns health record dependent details.
     * @param context - application context.
     * @param request - request instance.
     * @param response - Response instance(optional).
     * @return - HealthRecordSyncDependentResponseData data object.
     */
    public static HealthRecordSyncDependentResponseData getDependantResponse(
            Context context, BaseRequestData request, BaseResponseData response) {

        HealthRecordSyncDependentResponseData healthRecordSyncDependentResponse = null;
        // A caller-supplied response is reused, so the result is the same object the caller passed
        // in.
        if (response != null) {
            healthRecordSyncDependentResponse = (HealthRecordSyncDependentResponseData) response;
            // A reused response has its dependents cleared first. That way an empty table yields
            // no dependents instead of keeping the old ones.
            healthRecordSyncDependentResponse.setDependent(null);

        } else {
            healthRecordSyncDependentResponse = (HealthRecordSyncDependentResponseData) getReponseInstance(request);
        }

        // A null response instance is returned as null without querying the database.
        if (healthRecordSyncDependentResponse != null) {

            Cursor cursor = GazelleDatabaseHelper.getDBHelperInstance(context)
                    .getHealthDependantDetails();

            if (cursor != null) {
                // With zero rows the dependents stay null.
                if (cursor.getCount() > 0) {
                    HealthRecordDependent healthRecordDependentArr[] = new HealthRecordDependent[cursor
                            .getCount()];

                    int index = 0;
                    while (cursor.moveToNext()) {
                        healthRecordDependentArr[index] = new HealthRecordDependent();
                        healthRecordDependentArr[index]
                                .setActionType(cursor.getString(cursor
                                        .getColumnIndexOrThrow("dep_action_type")));

                        healthRecordDependentArr[index]
                                .setCaregiverStatus(cursor.getString(cursor
                                        .getColumnIndexOrThrow("dep_status")));

                        healthRecordDependentArr[index]
                                .setCode(cursor.getString(cursor
                                        .getColumnIndexOrThrow("dep_code")));

                        healthRecordDependentArr[index]
                                .setContactType(cursor.getString(cursor
                                        .getColumnIndexOrThrow("dep_type")));

                        healthRecordDependentArr[index]
                                .setDirectAddress(cursor.getString(cursor
                                        .getColumnIndexOrThrow("dep_direct_address")));

                        healthRecordDependentArr[index]
                                .setEmailAddress(cursor.getString(cursor
                                        .getColumnIndexOrThrow("dep_email_address")));

                        healthRecordDependentArr[index]
                                .setFirstName(cursor.getString(cursor
                                        .getColumnIndexOrThrow("dep_first_name")));

                        healthRecordDependentArr[index]
                                .setLastName(cursor.getString(cursor
                                        .getColumnIndexOrThrow("dep_last_name")));

                        healthRecordDependentArr[index]
                                .setSyncCode(cursor.getString(cursor
                                        .getColumnIndexOrThrow("dep_sync_code")));

                        long ts = 0;

                        // Same rule as for allergies: null, blank or non-numeric text gives 0.
                        String updateTimeStamp = cursor.getString(cursor
                                .getColumnIndexOrThrow("dep_time_stamp"));

                        if (updateTimeStamp != null
                                && updateTimeStamp.trim().length() > 0) {
                            try {
                                ts = Long.parseLong(updateTimeStamp);
                            } catch (NumberFormatException e) {
                            }
                        }

                        healthRecordDependentArr[index].setUpdateTimeStamp(ts);

                        healthRecordDependentArr[index].setUserId(cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow("dep_user_id")));

                        index++;
                    }

                    healthRecordSyncDependentResponse
                            .setDependent(healthRecordDependentArr);
                }

                // Closed whether or not it had rows.
                cursor.close();

            }

        }

        return healthRecordSyncDependentResponse;
    }

    /**
     * API to return emergency response.
     * @param context - application context.
     * @param request - request instance.
     * @param response - respnse if any(Optional).
     * @return data object instance containing the emergency contact details.
     */
    public static EmergencyContactsResponseData getEmergencyContactsResponse(
            Context context, BaseRequestData request, BaseResponseData response) {

        EmergencyContactsResponseData emergencyContactsResponseData = null;
        // A fresh instance is stamped with the request's code. A passed-in response keeps its own
        // code.
        if (response == null) {
            emergencyContactsResponseData = (EmergencyContactsResponseData) getReponseInstance(request);

            emergencyContactsResponseData.setCommunicationCode(request
                    .getRequestCode());

        } else {
            emergencyContactsResponseData = (EmergencyContactsResponseData) response;
        }

        if (emergencyContactsResponseData != null) {

            EmergencyContacts emergencyContacts = new EmergencyContacts();

            Cursor cursor = GazelleDatabaseHelper
                    .getDBHelperInstance(context).getAllEmergencyContacts();

            if (cursor != null) {
                if (cursor.getCount() > 0) {

                    EmergencyContact emergencyContactArr[] = new EmergencyContact[cursor
                            .getCount()];

                    int index = 0;

                    while (cursor.moveToNext()) {
                        emergencyContactArr[index] = new EmergencyContact();
                        emergencyContactArr[index].setActionType(cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow("actionType")));
                        int isCaregiver = cursor.getInt(cursor
                                .getColumnIndexOrThrow("isCaregiver"));
                        // Only 1 marks the contact as a caregiver.
                        if (isCaregiver == 1) {
                            emergencyContactArr[index].setHeACaregiver(true);
                        } else {
                            emergencyContactArr[index].setHeACaregiver(false);
                        }

                        HealthRecordMsgContactCaregiver healthRecordMsgContactCaregiver = new HealthRecordMsgContactCaregiver();
                        String userId = cursor.getString(cursor
                                .getColumnIndexOrThrow("userId"));
                        healthRecordMsgContactCaregiver.setUserId(userId);
                        healthRecordMsgContactCaregiver.setExpiryTime(cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow("expiryTime")));
                        healthRecordMsgContactCaregiver.setStatus(cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow("status")));

                        healthRecordMsgContactCaregiver
                                .setPrsEmailAddress(cursor.getString(cursor
                                        .getColumnIndexOrThrow("careGiverEmailId")));

                        // The caregiver is attached only when userId is not null. Its other
                        // columns are read for every row, but they are dropped when there is no
                        // userId.
                        if (userId != null) {
                            emergencyContactArr[index]
                                    .setCaregiver(healthRecordMsgContactCaregiver);
                        }

                        emergencyContactArr[index].setCode(cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow("code")));
                        emergencyContactArr[index].setDirectAddress(cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow("directAddress")));
                        emergencyContactArr[index].setEmailAddress(cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow("emailAddress")));
                        emergencyContactArr[index].setNotes(cursor
                                .getString(cursor
                                        .getColumnIndexOrThrow("notes")));

                        PersonName personName = new PersonName();
                        personName.setGivenName(cursor.getString(cursor
                                .getColumnIndexOrThrow("givenName")));
                        personName.setSurName(cursor.getString(cursor
                                .getColumnIndexOrThrow("surName")));

                        emergencyContactArr[index].setPersonName(personName);

                        int primaryContactPerson = cursor.getInt(cursor
                                .getColumnIndexOrThrow("primaryContactPerson"));

                        // Only 1 marks the primary contact person.
                        if (primaryContactPerson == 1) {
                            emergencyContactArr[index]
                                    .setPrimaryContactPerson(true);
                        } else {
                            emergencyContactArr[index]
                                    .setPrimaryContactPerson(false);
                        }

                        emergencyContactArr[index].setRelationship(cursor.getString(cursor.getColumnIndexOrThrow("relationship")));

                        String updateTimeStamp = cursor.getString(cursor.getColumnIndexOrThrow("updateTimeStamp"));
                        // Parsed with the same rule as the other timestamps, but the value set on
                        // the contact below is null.
                        long ts = 0;

                        if (updateTimeStamp != null && updateTimeStamp.trim().length() > 0) {
                            try {
                                ts = Long.parseLong(updateTimeStamp);
                            } catch (NumberFormatException e) {

                            }
                        }
                        emergencyContactArr[index].setUpdateTimeStamp(null);

                        //other_contact_details
                        long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                        // Phone numbers live in a separate table keyed by this contact's _id and
                        // the "emergency_type" contact type. This runs one extra query per
                        // emergency contact.
                        Cursor otherContactCursor = GazelleDatabaseHelper.getDBHelperInstance(context).getOtherContactDetailsByRaw("select * from other_contact_details where ref_id=? and contact_type=?", new String[] { String.valueOf(id), "emergency_type" });
                        // With no matching phone rows the contact's telephone array is left unset
                        // rather than set to an empty array.
                        if (otherContactCursor != null && otherContactCursor.getCount() > 0) {
                           int colIndex = 0;
                           HealthRecordMsgContactTelephone otherTels[] = new HealthRecordMsgContactTelephone[otherContactCursor.getCount()];
                           
                           while (otherContactCursor.moveToNext()) {
                               otherTels[colIndex] = new HealthRecordMsgContactTelephone();
                               otherTels[colIndex].setPhoneNumber(otherContactCursor.getString(otherContactCursor.getColumnIndexOrThrow("other_phone_number")));
                               otherTels[colIndex].setPhoneType(otherContactCursor.getString(otherContactCursor.getColumnIndexOrThrow("other_phone_type")));
                               int primaryPhoneNumber = otherContactCursor.getInt(otherContactCursor.getColumnIndexOrThrow("other_phone_is_primary"));
                               // Only 1 marks the phone as primary.
                               if (primaryPhoneNumber == 1) {
                                   otherTels[colIndex].setPrimaryPhone(true);
                               } else {
                                   otherTels[colIndex].setPrimaryPhone(false);
                               }
                               colIndex++;
                             }
                           emergencyContactArr[index].setTelephone(otherTels);
                        }
                        // The per-contact cursor is closed inside the loop so only one extra
                        // cursor is open at a time.
                        if(otherContactCursor!=null){
                            otherContactCursor.close();
                        }
                        
                        
                        index++;
                    }

                    emergencyContacts
                            .setEmergencyContact(emergencyContactArr);
                }
                // Closed whether or not it had rows. Each per-contact cursor has already been
                // closed inside the loop.
                cursor.close();
            }
            // Set even when the table is empty, so a passed-in response always ends up with a
            // fresh EmergencyContacts. With no rows, that object has no contact array.
            emergencyContactsResponseData
                    .setEmergencyContacts(emergencyContacts);
        }
        
        return emergencyContactsResponseData;
    }

    /**
     *  Thsi API returns the frequency id for a medication frequency name mapping id.
     * @param context - the application context.
     * @param medicationFrequencyNameMappingId - the name mapping id to look up.
     * @return the frequency id, or -1 if none is found.
     */
    public static int getFrequencyId(Context context,
            String medicationFrequencyNameMappingId) {
        int id = -1;
        Cursor entries = GazelleDatabaseHelper
                .getDBHelperInstance(context)
                .getFrequncyId(
                        "medicationFrequencyNameMappingId= ?",
                        new String[] { medicationFrequencyNameMappingId });
        // Only the first matching row is read. If nothing matches, the result stays -1.
        if (entries.moveToFirst()) {
            id = entries
                    .getInt(entries
                            .getColumnIndexOrThrow("medicationFrequencyId"));
        }
        if (entries != null) {
            entries.close();
        }
        return id;
    }

    /**
     * Thsi API returns a healtRecordListActivity response instance.
     * @param context - the application context.
     * @param request - request instance.
     * @param response - optional response instance.
     */
    public static HealthRecordListActivityResponseData getHealthRecordListActivityMessageResponse(
            Context context, BaseRequestData request, BaseResponseData response) {

        HealthRecordListActivityResponseData healthRecordListActivityResponse = null;
        if (response == null) {
            healthRecordListActivityResponse = (HealthRecordListActivityResponseData) getReponseInstance(request);

        } else {
            healthRecordListActivityResponse = (HealthRecordListActivityResponseData) response;
            // A reused response has its list cleared first, so an empty table leaves the list null
            // rather than stale.
            healthRecordListActivityResponse.setActivityList(null);

        }

        if (healthRecordListActivityResponse != null) {

            HealthRecordActivity healthRecordActivityArr[] = null;

            Cursor cursor = GazelleDatabaseHelper
                    .getDBHelperInstance(context)
                    .getAllHealthRecordActivity();

            // With no rows healthRecordActivityArr stays null, and that null is what gets set on
            // the response.
            if (cursor != null && cursor.getCount() > 0) {
                healthRecordActivityArr = new HealthRecordActivity[cursor
                                                                   .getCount()];
                int index = 0;
                while (cursor.moveToNext()) {
                    healthRecordActivityArr[index] = new HealthRecordActivity();
                    healthRecordActivityArr[index]
                                            .setMessageSubject(cursor.getString(cursor
                                                    .getColumnIndexOrThrow("messageSubject")));

                    healthRecordActivityArr[index]
                                            .setCreatedDate(cursor.getString(cursor
                                                    .getColumnIndexOrThrow("createdDate")));

                    healthRecordActivityArr[index]
                                            .setPerformedBy(cursor.getString(cursor
                                                    .getColumnIndexOrThrow("performedBy")));

                    healthRecordActivityArr[index]
                                            .setActivityType(cursor.getString(cursor
                                                    .getColumnIndexOrThrow("activityType")));
                    index++;
                }
            }

            cursor.close();
            // The array is assigned directly, so callers see null rather than an empty array when
            // there are no activities.
            healthRecordListActivityResponse
                            .setActivityList(healthRecordActivityArr);
        }
        return healthRecordListActivityResponse;
    }



    /**
     * Builds the inbox list from every inbox row. If getReponseInstance returns null, nothing is
     * read and null is returned.
     */
    public static HealthRecordListInboxMessageResponseData getHealthRecordListInboxMessageResponse(final Context context, final BaseRequestData requestData) {
        final HealthRecordListInboxMessageResponseData responseData = (HealthRecordListInboxMessageResponseData) DatabaseResponseBuilder.getReponseInstance(requestData);
        if (responseData != null) {
            final HealthRecordListInboxMessageResponseData.ListInboxMsgResponse listInboxMsgResponse = new HealthRecordListInboxMessageResponseData.ListInboxMsgResponse();
            HealthRecordInboxMessage[] healthRecordMsgs = null;
            final Cursor cursor = GazelleDatabaseHelper.getDBHelperInstance(context).getAllHealthRecordInbox();
            // The getCount check means an empty table leaves the inbox list null rather than a
            // zero-length array.
            if (cursor != null && cursor.getCount() > 0) {
                // The array is sized from the row count, and k fills one slot per row in cursor
                // order.
                healthRecordMsgs = new HealthRecordInboxMessage[cursor.getCount()];
                int k = 0;
                // moveToNext from the initial position visits each row exactly once and stops
                // after the last one.
                while (cursor.moveToNext()) {
                    healthRecordMsgs[k] = new HealthRecordInboxMessage();
                    // getColumnIndexOrThrow throws IllegalArgumentException if the column is
                    // absent, so a schema rename fails here instead of yielding nulls.
                    healthRecordMsgs[k].setBbMainsId(cursor.getInt(cursor.getColumnIndexOrThrow("bbMainsId")));
                    healthRecordMsgs[k].setProfileId(cursor.getString(cursor.getColumnIndexOrThrow("profileId")));
                    healthRecordMsgs[k].setSenderName(cursor.getString(cursor.getColumnIndexOrThrow("senderName")));
                    healthRecordMsgs[k].setSubject(cursor.getString(cursor.getColumnIndexOrThrow("subject")));
                    healthRecordMsgs[k].setDateReceived(cursor.getString(cursor.getColumnIndexOrThrow("dateReceived")));
                    healthRecordMsgs[k].setUnreadInd(cursor.getString(cursor.getColumnIndexOrThrow("unreadInd")));
                    healthRecordMsgs[k].setAttachmentNames(cursor.getString(cursor.getColumnIndexOrThrow("attachmentNames")));
                    ++k;
                }
            }
            listInboxMsgResponse.setInboxList(healthRecordMsgs);
            cursor.close();
            responseData.setListInboxMsgResponse(listInboxMsgResponse);
        }
        return responseData;
    }

    /**
     * Returns unreadInd of the first row with this bbMainsId, or "" when no row matches. The id is
     * bound as a string argument, so 42 is sent as "42".
     */
    public static String getHealthRecordListInboxReadStatus(final Context context, final int bbMainsId) {
        String unreadIndicator = "";
        final Cursor cursor = GazelleDatabaseHelper.getDBHelperInstance(context).getHealthRecordInbox("bbMainsId= ?", new String[] { String.valueOf(bbMainsId) });
        if (cursor != null && cursor.getCount() > 0) {
            // A new cursor sits before the first row, so it must be moved before any column is
            // read.
            cursor.moveToFirst();
            unreadIndicator = cursor.getString(cursor.getColumnIndexOrThrow("unreadInd"));
        }
        cursor.close();
        return unreadIndicator;
    }
    
    /**
     * Same shape as the inbox builder. The sent list is null when the table has no rows.
     */
    public static HealthRecordListSentMessageResponseData getHealthRecordListSentMessageResponse(final Context context, final BaseRequestData requestData) {
        final HealthRecordListSentMessageResponseData responseData = (HealthRecordListSentMessageResponseData)DatabaseResponseBuilder.getReponseInstance(requestData);
        if (responseData != null) {
            final HealthRecordListSentMessageResponseData.ListSentMsgResponse listSentMsgResponse = new HealthRecordListSentMessageResponseData.ListSentMsgResponse();
            HealthRecordSentMessage[] healthRecordMsgs = null;
            final Cursor cursor = GazelleDatabaseHelper.getDBHelperInstance(context).getAllHealthRecordSend();
            if (cursor != null && cursor.getCount() > 0) {
                healthRecordMsgs = new HealthRecordSentMessage[cursor.getCount()];
                int k = 0;
                while (cursor.moveToNext()) {
                    healthRecordMsgs[k] = new HealthRecordSentMessage();
                    healthRecordMsgs[k].setProfileId(cursor.getString(cursor.getColumnIndexOrThrow("profileId")));
                    healthRecordMsgs[k].setMimeMessageId(cursor.getInt(cursor.getColumnIndexOrThrow("mimeMessageId")));
                    healthRecordMsgs[k].setMimeAddress(cursor.getString(cursor.getColumnIndexOrThrow("mimeAddress")));
                    healthRecordMsgs[k].setMessageDate(cursor.getString(cursor.getColumnIndexOrThrow("messageDate")));
                    healthRecordMsgs[k].setSubject(cursor.getString(cursor.getColumnIndexOrThrow("subject")));
                    healthRecordMsgs[k].setActive(cursor.getString(cursor.getColumnIndexOrThrow("active")));
                    healthRecordMsgs[k].setAttachmentNames(cursor.getString(cursor.getColumnIndexOrThrow("attachmentNames")));
                    ++k;
                }
            }
            listSentMsgResponse.setSentList(healthRecordMsgs);
            cursor.close();
            responseData.setListSentMsgResponse(listSentMsgResponse);
        }
        return responseData;
    }
    
    /**
     * Reuses responseData when given. Otherwise it creates an instance and copies the request code
     * into it. Hospitals are set only when at least one row exists.
     */
    public static HospitalDetailsResponseData getHospitalDetailsResponse(final Context context, final BaseRequestData requestData, final BaseResponseData responseData) {
        HospitalDetailsResponseData hospitalDetailsResponseData = null;
        if (responseData == null) {
            hospitalDetailsResponseData = (HospitalDetailsResponseData)DatabaseResponseBuilder.getReponseInstance(requestData);
            // A fresh instance carries the request's code, while a reused one keeps its own.
            hospitalDetailsResponseData.setCommunicationCode(requestData.getRequestCode());
        }
        else {
            hospitalDetailsResponseData = (HospitalDetailsResponseData)responseData;
            // As for hospitalizations, an empty table leaves none of the answer's hospitals (a deleted one among them).
            hospitalDetailsResponseData.setHospitals(new Hospital[0]);
        }
        if (hospitalDetailsResponseData != null) {
            final Cursor cursor = GazelleDatabaseHelper.getDBHelperInstance(context).getAllHospitals();
            if (cursor != null && cursor.getCount() > 0) {
                int k = 0;
                Hospital[] hospitals = new Hospital[cursor.getCount()];
                while (cursor.moveToNext()) {
                    final Hospital hospital = new Hospital();
                    if (k == 0) {
                        final String lastSyncDateString = cursor.getString(cursor.getColumnIndexOrThrow("hospital_last_sync_date"));
                        if (lastSyncDateString != null && lastSyncDateString.trim().length() > 0) {
                            try {
                                Long.parseLong(lastSyncDateString);
                            }
                            catch (NumberFormatException nfe) {}
                        }
                    }
                    hospital.setHospitalName(cursor.getString(cursor.getColumnIndexOrThrow("hospital_name")));
                    // Each hospital gets its own Telephone holding just the number column.
                    final Telephone telephoneDetail = new Telephone();
                    telephoneDetail.setPhoneNumber(cursor.getString(cursor.getColumnIndexOrThrow("hospital_phone_number")));
                    hospital.setTelephone(telephoneDetail);
                    hospital.setNotes(cursor.getString(cursor.getColumnIndexOrThrow("hospital_note")));
                    hospital.setCode(cursor.getString(cursor.getColumnIndexOrThrow("hospital_update_code")));
                    hospitals[k] = hospital;
                    ++k;
                }
                hospitalDetailsResponseData.setHospitals(hospitals);
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return hospitalDetailsResponseData;
    }
    
    /**
     * When responseData is given it is reused and its details are first reset to an empty
     * HospitalizationDetails, so an empty table leaves no earlier entries behind. When
     * responseData is null a new instance is made and takes the request code.
     */
    public static HospitalizationDetailsResponse getHospitalizationDetailsResponse(final Context context, final BaseRequestData requestData, final BaseResponseData responseData) {
        HospitalizationDetailsResponse hospitalizationDetailsResponse = null;
        if (responseData == null) {
            hospitalizationDetailsResponse = (HospitalizationDetailsResponse)DatabaseResponseBuilder.getReponseInstance(requestData);
            hospitalizationDetailsResponse.setCommunicationCode(requestData.getRequestCode());
        }
        else {
            hospitalizationDetailsResponse = (HospitalizationDetailsResponse)responseData;
            // This reset happens only on the reuse path. A fresh instance with no rows keeps
            // whatever details getReponseInstance gave it.
            hospitalizationDetailsResponse.setHospitalizationDetails(new HospitalizationDetails());
        }
        if (hospitalizationDetailsResponse != null) {
            final Cursor cursor = GazelleDatabaseHelper.getDBHelperInstance(context).getAllHospitalizations();
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    final HospitalizationDetails hospitalizationDetails = new HospitalizationDetails();
                    // The sync date stays 0 when the first row's column is null, blank or not a
                    // long. For example "1700000000000" parses to that number, while "12x" leaves
                    // 0.
                    long lastSyncdate = 0L;
                    int k = 0;
                    HospitalizationDetail[] hospitalizationDetail = new HospitalizationDetail[cursor.getCount()];
                    while (cursor.moveToNext()) {
                        final HospitalizationDetail hospitalizations = new HospitalizationDetail();
                        // Only the first row in cursor order supplies the sync date for the whole
                        // set, and later rows' values are ignored.
                        if (k == 0) {
                            final String lastSyncDateString = cursor.getString(cursor.getColumnIndexOrThrow("hospitalization_last_sync_date"));
                            if (lastSyncDateString != null && lastSyncDateString.trim().length() > 0) {
                                try {
                                    lastSyncdate = Long.parseLong(lastSyncDateString);
                                }
                                catch (NumberFormatException nfe) {}
                            }
                        }
                        // The reason column goes into name and the hospital name column goes into
                        // comments, so readers of HospitalizationDetail find them under those
                        // fields.
                        hospitalizations.setName(cursor.getString(cursor.getColumnIndexOrThrow("hospitalization_reason")));
                        hospitalizations.setComments(cursor.getString(cursor.getColumnIndexOrThrow("hospitalization_hosptl_name")));
                        hospitalizations.setCode(cursor.getString(cursor.getColumnIndexOrThrow("hospitalization_update_code")));
                        hospitalizations.setDate(DatabaseResponseBuilder.getMedicalConditionFrmDB(cursor.getString(cursor.getColumnIndexOrThrow("hospitalization_date"))));
                        hospitalizationDetail[k] = hospitalizations;
                        ++k;
                    }
                    hospitalizationDetails.setLastSynchDate(lastSyncdate);
                    hospitalizationDetails.setHospitalizatinDetail(hospitalizationDetail);
                    hospitalizationDetailsResponse.setHospitalizationDetails(hospitalizationDetails);
                }
                cursor.close();
            }
        }
        return hospitalizationDetailsResponse;
    }
    
    /**
     * If several rows match name and language, the loop keeps the last one. With no match the
     * result is "".
     */
    public static String getImmunizationDescFromName(final String immunizationName, final String userLocaleLang, final Context context) {
        String immunizationDesc = "";
        final String[] args = { immunizationName, userLocaleLang };
        final Cursor cursor = GazelleDatabaseHelper.getDBHelperInstance(context).getRefImmunization("immunization_reference_name= ? AND immunization_reference_language= ?", args);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    immunizationDesc = cursor.getString(cursor.getColumnIndexOrThrow("immunization_reference_description"));
                }
            }
            cursor.close();
        }
        return immunizationDesc;
    }
    
    public static String getImmunizationIdFromName(final String immunizationName, final String userLocaleLang, final Context context) {
        String immunizationId = "";
        final String[] args = { immunizationName, userLocaleLang };
        final Cursor cursor = GazelleDatabaseHelper.getDBHelperInstance(context).getRefImmunization("immunization_reference_name= ? AND immunization_reference_language= ?", args);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    immunizationId = cursor.getString(cursor.getColumnIndexOrThrow("immunization_reference_id"));
                }
            }
            cursor.close();
        }
        return immunizationId;
    }
    
    /**
     * Looks up by map id, the reverse of getImmunizationNameMappingIdFromName, with the same
     * last-row-wins and "" rules.
     */
    public static String getImmunizationNameFromImmunizationMappingId(final String immunizationNameMappingId, final String userLocaleLang, final Context context) {
        String immunizationName = "";
        final String[] args = { immunizationNameMappingId, userLocaleLang };
        final Cursor cursor = GazelleDatabaseHelper.getDBHelperInstance(context).getRefImmunization("immunization_reference_map_id= ? AND immunization_reference_language= ?", args);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    immunizationName = cursor.getString(cursor.getColumnIndexOrThrow("immunization_reference_name"));
                }
            }
            cursor.close();
        }
        return immunizationName;
    }
    
    public static String getImmunizationNameMappingIdFromName(final String immunizationName, final String userLocaleLang, final Context context) {
        String immunizationNameMappingId = "";
        final String[] args = { immunizationName, userLocaleLang };
        final Cursor cursor = GazelleDatabaseHelper.getDBHelperInstance(context).getRefImmunization("immunization_reference_name= ? AND immunization_reference_language= ?", args);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    immunizationNameMappingId = cursor.getString(cursor.getColumnIndexOrThrow("immunization_reference_map_id"));
                }
            }
            cursor.close();
        }
        return immunizationNameMappingId;
    }
    
    /**
     * On the reuse path the caller's object must be an InsuranceDetailsResponseData, or the cast
     * throws ClassCastException.
     */
    public static InsuranceDetailsResponseData getInsuranceDetailsResponse(final Context context, final BaseRequestData requestData, final BaseResponseData responseData) {
        InsuranceDetailsResponseData insuranceDetailsResponseData = null;
        if (responseData == null) {
            insuranceDetailsResponseData = (InsuranceDetailsResponseData)DatabaseResponseBuilder.getReponseInstance(requestData);
            insuranceDetailsResponseData.setCommunicationCode(requestData.getRequestCode());
        }
        else {
            insuranceDetailsResponseData = (InsuranceDetailsResponseData)responseData;
        }
        Insurances insurances = null;
        if (insuranceDetailsResponseData != null) {
            // The sync date defaults to 0 under the same first-row rule as hospitalizations.
            final Cursor cursor = GazelleDatabaseHelper.getDBHelperInstance(context).getAllInsurances();
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    insurances = new Insurances();
                    long lastSyncdate = 0L;
                    int k = 0;
                    InsuranceDto[] insuranceDto = new InsuranceDto[cursor.getCount()];
                    while (cursor.moveToNext()) {
                        final InsuranceDto insuranceDetail = new InsuranceDto();
                        if (k == 0) {
                            final String lastSyncDateString = cursor.getString(cursor.getColumnIndexOrThrow("insurance_last_sync_date"));
                            if (lastSyncDateString != null && lastSyncDateString.trim().length() > 0) {
                                try {
                                    lastSyncdate = Long.parseLong(lastSyncDateString);
                                }
                                catch (NumberFormatException nfe) {}
                            }
                        }
                        insuranceDetail.setCode(cursor.getString(cursor.getColumnIndexOrThrow("insurance_update_code")));
                        insuranceDetail.setMemberId(cursor.getString(cursor.getColumnIndexOrThrow("insurance_member_id")));
                        // Only the stored value 1 counts as primary, and 0 or any other number is
                        // false. The same variable is reused below for the phone flag.
                        int isPrimaryInsurance = cursor.getInt(cursor.getColumnIndexOrThrow("insurance_is_primary"));
                        insuranceDetail.setPrimaryInsurance(isPrimaryInsurance == 1);
                        final Telephone telephone = new Telephone();
                        telephone.setPhoneType(cursor.getString(cursor.getColumnIndexOrThrow("insurance_phone_type")));
                        telephone.setPhoneNumber(cursor.getString(cursor.getColumnIndexOrThrow("insurance_phone_number")));
                        isPrimaryInsurance = cursor.getInt(cursor.getColumnIndexOrThrow("insurance_is_primary_phone"));
                        telephone.setPrimaryPhone(isPrimaryInsurance == 1);
                        insuranceDetail.setTelephoneDto(telephone);
                        // The insurer's address is carried in a PhysicianAddress built from the
                        // insurance_ address columns.
                        final PhysicianAddress parsedAddress = new PhysicianAddress();
                        parsedAddress.setAddress1(cursor.getString(cursor.getColumnIndexOrThrow("insurance_address_1")));
                        parsedAddress.setAddress2(cursor.getString(cursor.getColumnIndexOrThrow("insurance_address_2")));
                        parsedAddress.setCityName(cursor.getString(cursor.getColumnIndexOrThrow("insurance_city_name")));
                        parsedAddress.setStateProv(cursor.getString(cursor.getColumnIndexOrThrow("insurance_state_prov")));
                        parsedAddress.setCountry(cursor.getString(cursor.getColumnIndexOrThrow("insurance_country")));
                        parsedAddress.setPostalCode(cursor.getString(cursor.getColumnIndexOrThrow("insurance_postal_code")));
                        insuranceDetail.setAddress(parsedAddress);
                        insuranceDetail.setInsuranceCarrier(cursor.getString(cursor.getColumnIndexOrThrow("insurance_carrier_name")));
                        insuranceDetail.setGroupNumber(cursor.getString(cursor.getColumnIndexOrThrow("insurance_group_number")));
                        insuranceDetail.setPlanName(cursor.getString(cursor.getColumnIndexOrThrow("insurance_plan_name")));
                        insuranceDetail.setNotes(cursor.getString(cursor.getColumnIndexOrThrow("insurance_notes")));
                        insuranceDto[k] = insuranceDetail;
                        ++k;
                    }
                    insurances.setLastSynchDate(lastSyncdate);
                    insurances.setInsuranceDto(insuranceDto);
                }
                // insurances is still null when the table is empty, so this call clears any
                // insurances already on a reused response. If the cursor is null, the response is
                // left untouched.
                insuranceDetailsResponseData.setInsurances(insurances);
                cursor.close();
            }
        }
        return insuranceDetailsResponseData;
    }

    /**
     * All provider rows go into a single InsuranceProviders, placed in a one-element array. The
     * providers are left unset when the table is empty.
     */
    public static InsuranceReferenceInfoResponse getInsuranceRefInfoResponse(final Context context, final BaseRequestData requestData) {
        final InsuranceReferenceInfoResponse insuranceReferenceInfoResponse = (InsuranceReferenceInfoResponse)DatabaseResponseBuilder.getReponseInstance(requestData);
        if (insuranceReferenceInfoResponse != null) {
            final InsuranceProviders[] insuranceProvidersArray = new InsuranceProviders[1];
            final Cursor cursor = GazelleDatabaseHelper.getDBHelperInstance(context).getAllInsuranceRefInfos();
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    final int count = cursor.getCount();
                    final InsuranceProviders insuranceProviders = new InsuranceProviders();
                    InsuranceProvider[] insuranceProvidersOb = new InsuranceProvider[count];
                    int k = 0;
                    while (cursor.moveToNext()) {
                        final InsuranceProvider InsuranceProvider = new InsuranceProvider();
                        InsuranceProvider.setInsuranceProviderId(cursor.getString(cursor.getColumnIndexOrThrow("insurance_ref_info_provider_id")));
                        InsuranceProvider.setInsuranceProviderNameMappingId(cursor.getString(cursor.getColumnIndexOrThrow("insurance_ref_info_name_mapping_id")));
                        InsuranceProvider.setInsuranceProviderName(cursor.getString(cursor.getColumnIndexOrThrow("insurance_ref_info_provider_name")));
                        InsuranceProvider.setLanguage(cursor.getString(cursor.getColumnIndexOrThrow("insurance_ref_info_language")));
                        insuranceProvidersOb[k] = InsuranceProvider;
                        ++k;
                    }
                    insuranceProviders.setInsuranceProviderArray(insuranceProvidersOb);
                    insuranceProvidersArray[0] = insuranceProviders;
                    insuranceReferenceInfoResponse.setInsuranceProviders(insuranceProvidersArray);
                }
                cursor.close();
            }
        }
        return insuranceReferenceInfoResponse;
    }

    /**
     * Returns one entry per distinct condition name, keeping the first row seen for each name. The
     * list is empty, never null, when the table has no rows.
     */
    public static List getLinkedConditions(final Context context) {
        final List<LinkConditions> linkedConditions = new ArrayList<>();
        final Cursor cursor = GazelleDatabaseHelper.getDBHelperInstance(context).getAllMedicalConditionEntries();
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    final LinkConditions linkCondition = new LinkConditions();
                    final String conditionName = cursor.getString(cursor.getColumnIndexOrThrow("med_condition_name"));
                    linkCondition.setConditionName(conditionName);
                    final int userCreated = cursor.getInt(cursor.getColumnIndexOrThrow("med_condition_user_created"));
                    linkCondition.setUserCreated(userCreated == 1);
                    // Only user-created conditions get a condition code, taken from the first
                    // sync-answer row whose answer name equals the condition name. Other entries
                    // leave the ID unset.
                    if (userCreated == 1) {
                        // The condition name is passed as a bound argument, so its characters are
                        // never read as SQL.
                        final Cursor codeCursor = GazelleDatabaseHelper.getDBHelperInstance(context).getSyncAnswersRawQuery("select * from medical_condition_sync_answers where med_condition_answer_name=?", conditionName);
                        if (codeCursor != null) {
                            if (codeCursor.getCount() > 0) {
                                codeCursor.moveToFirst();
                                final String conditionCode = codeCursor.getString(codeCursor.getColumnIndexOrThrow("med_condition_code"));
                                linkCondition.setConditionID(conditionCode);
                            }
                            codeCursor.close();
                        }
                    }
                    // newAdd becomes true when the name is already in the list, and the entry is
                    // then dropped. Names are compared with equals, so matching is case-sensitive
                    // and each row scans the whole list.
                    boolean newAdd = false;
                    for (final LinkConditions existingLinkCondition : linkedConditions) {
                        if (linkCondition.getConditionName().equals(existingLinkCondition.getConditionName())) {
                            newAdd = true;
                            break;
                        }
                    }
                    if (!newAdd) {
                        linkedConditions.add(linkCondition);
                    }
                }
            }
            cursor.close();
        }
        return linkedConditions;
    }

    /**
     * synchronized on the class, so concurrent calls of this method run one at a time. The last
     * matching row wins, and the result is "" when nothing matches.
     */
    public static synchronized String getMedFrequencyIdFromName(final String freqName, final Context context) {
        String medFreqId = "";
        final Cursor cursor = GazelleDatabaseHelper.getDBHelperInstance(context).getMedicationFrequency("medicationFrequency= ?", new String[] { freqName });
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                medFreqId = cursor.getString(cursor.getColumnIndexOrThrow("medicationFrequencyId"));
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return medFreqId;
    }



    public static String getMedicalConditionAnswerInCurrentLanguuage (String answer, String appLanguage, Context context){
        String currentLanguageAns = "";
        String refQn[] = {answer, appLanguage};

        //Look up the answer in the app language, using the given answer as the key
        String selection = "med_condition_ref_qn_map_id" + "= ? AND " + "med_condition_ref_qn_language" + "= ?";
        Cursor refQnCursor =  GazelleDatabaseHelper.getDBHelperInstance(context).getRefQuestion(selection, refQn);
        if (refQnCursor != null && refQnCursor.getCount() > 0) {
            while (refQnCursor.moveToNext()) {
                // Each loop keeps the value of the last matching row, so with several matches the
                // last row read wins.
                currentLanguageAns = refQnCursor.getString(refQnCursor.getColumnIndexOrThrow("med_condition_ref_qn_ans_ans"));
            }
        }
        // Fallback for when the answer is not itself a map id. The answer is then treated as text
        // in some language, its map id is found, and that id is looked up again in the app
        // language.
        if(currentLanguageAns == null || currentLanguageAns.equals("")){
            String commonKey = "";

            //Get the common key from the localized answer
            String[] selectionArgs3 = { answer };
            selection = "med_condition_ref_qn_ans_ans" + "= ?";
            if (refQnCursor != null) {
                refQnCursor.close();
            }
            refQnCursor =  GazelleDatabaseHelper.getDBHelperInstance(context).getRefQuestion(selection, selectionArgs3);

            if (refQnCursor != null && refQnCursor.getCount() > 0) {
                while (refQnCursor.moveToNext()) {
                    // Several languages can share the same answer text; the map id from the last
                    // matching row is the one used.
                    commonKey = refQnCursor.getString(refQnCursor.getColumnIndexOrThrow("med_condition_ref_qn_map_id"));
                }
            }
            // With no map id found, the method returns the value it started with, which is an
            // empty string.
            if(commonKey != null && !commonKey.equals("")){
                String langNew[] = {commonKey, appLanguage};
                //Get the localized string from the common key
                String selection2 = "med_condition_ref_qn_map_id" + "= ? AND " + "med_condition_ref_qn_language" + "= ?";
                if (refQnCursor != null) {
                    refQnCursor.close();
                }
                refQnCursor =  GazelleDatabaseHelper.getDBHelperInstance(context).getRefQuestion(selection2, langNew);
                if (refQnCursor != null && refQnCursor.getCount() > 0) {
                    while (refQnCursor.moveToNext()) {
                        currentLanguageAns = refQnCursor.getString(refQnCursor.getColumnIndexOrThrow("med_condition_ref_qn_ans_ans"));
                    }
                }

            }
        }
        refQnCursor.close();
        return currentLanguageAns;
    }
    //Parses a stored "month~year~startDate~endDate" value
    private static DateMedicalCondition getMedicalConditionFrmDB (String medicalConditionStr){
        DateMedicalCondition dateMedicalConditionObj = new DateMedicalCondition();

        if (medicalConditionStr != null) {
            String dateMedicalConditionArr[] = medicalConditionStr.split("~");
            if(dateMedicalConditionArr != null && dateMedicalConditionArr.length == 4){
                dateMedicalConditionObj.setMonth(dateMedicalConditionArr[0]);
                dateMedicalConditionObj.setYear(dateMedicalConditionArr[1]);
                dateMedicalConditionObj.setStartDate(dateMedicalConditionArr[2]);
                dateMedicalConditionObj.setEndDate(dateMedicalConditionArr[3]);
            }
        }
        return dateMedicalConditionObj;
    }

    public static String getMedicalConditionIdFromName (String medicalConditionName, Context context){
        Cursor refQn = null;
        String conditionId = "";
        String[] medicalCondition = { medicalConditionName };
        String selection;

        selection =  "med_condition_ref_desc" + "= ?";
        refQn =  GazelleDatabaseHelper.getDBHelperInstance(context).getRefMedicalConditionEntries(selection, medicalCondition);

        if (refQn != null && refQn.getCount() > 0) {
            while (refQn.moveToNext()) {
                // Last matching row wins if several conditions share a description. With no match
                // the initial empty id is returned.
                conditionId = refQn.getString(refQn.getColumnIndexOrThrow("med_condition_ref_cond_id"));
            }
        }
        refQn.close();
        return conditionId;
    }

    //Prepare MedicalCondition Notes Info array
    public static SyncMedicalConditionNotesInfoResponseData getMedicalConditionNotesInfoResponse (Context context, BaseRequestData requestData, BaseResponseData responseData) {

        SyncMedicalConditionNotesInfoResponseData response = null;
        // With no prior response, a fresh instance is built for this request and tagged with its
        // request code. Otherwise the given response is reused with its notes array cleared but
        // its global action and last sync date kept.
        if (responseData == null) {
            response = (SyncMedicalConditionNotesInfoResponseData) getReponseInstance(requestData);
            response.setCommunicationCode(requestData.getRequestCode());

        } else {
            response = (SyncMedicalConditionNotesInfoResponseData) responseData;
            MedicalConditionNotes medCondNotes = new MedicalConditionNotes();
            MedicalConditionNotes responseMedCond = response.getMedicalConditionNotes();
            if(responseMedCond != null){
                medCondNotes.setGlobalAction(responseMedCond.getGlobalAction());
                medCondNotes.setLastSynchDate(responseMedCond.getLastSynchDate());
                medCondNotes.setMedicalConditionNotes(null);
            }
            response.setMedicalConditionNotes(medCondNotes);
        }

        Cursor medicalConditionNotesCursor = GazelleDatabaseHelper.getDBHelperInstance(context).getAllMedicalConditionNote();
        MedicalConditionNotes medicalConditionNotesObj = new MedicalConditionNotes();
        if (medicalConditionNotesCursor != null && medicalConditionNotesCursor.getCount() > 0) {
            // Sized from the row count; the position moves up once per row, so the array is filled
            // exactly.
            MedicalConditionNote[] medicalConditionNotesArray = new MedicalConditionNote[medicalConditionNotesCursor.getCount()];
            int medicalNotesPos = 0;
            while (medicalConditionNotesCursor.moveToNext()) {
                medicalConditionNotesArray[medicalNotesPos] = new MedicalConditionNote();
                medicalConditionNotesArray[medicalNotesPos].setActionType(medicalConditionNotesCursor.getString(medicalConditionNotesCursor.getColumnIndexOrThrow("actionType")));
                medicalConditionNotesArray[medicalNotesPos].setSyncCode(medicalConditionNotesCursor.getString(medicalConditionNotesCursor.getColumnIndexOrThrow("syncCode")));
                String updateTm = medicalConditionNotesCursor.getString(medicalConditionNotesCursor.getColumnIndexOrThrow("updateTimeStamp"));
                medicalConditionNotesArray[medicalNotesPos].setUpdateTimeStamp(updateTm);
                medicalConditionNotesArray[medicalNotesPos].setCode(medicalConditionNotesCursor.getString(medicalConditionNotesCursor.getColumnIndexOrThrow("code")));

                String dateStr = medicalConditionNotesCursor.getString(medicalConditionNotesCursor.getColumnIndexOrThrow("date"));
                long date = 0;
                // A blank or non-numeric date is stored as 0 rather than failing the whole build.
                if (dateStr != null && dateStr.trim().length() > 0) {
                    try {
                        date = Long.parseLong(dateStr);
                    } catch (NumberFormatException e) {

                    }
                }
                medicalConditionNotesArray[medicalNotesPos].setDate(date);

                medicalConditionNotesArray[medicalNotesPos].setComments(medicalConditionNotesCursor.getString(medicalConditionNotesCursor.getColumnIndexOrThrow("comments")));

                NoteAssociatedCondition noteAssociatedCondition = new NoteAssociatedCondition();
                // A condition is attached only when its text column is non-null. A note without
                // one gets null conditions, not an empty array.
                if(medicalConditionNotesCursor.getString(medicalConditionNotesCursor.getColumnIndexOrThrow("in_text")) != null){
                    noteAssociatedCondition.setConditionCode(medicalConditionNotesCursor.getString(medicalConditionNotesCursor.getColumnIndexOrThrow("in_code")));
                    noteAssociatedCondition.setConditionText(medicalConditionNotesCursor.getString(medicalConditionNotesCursor.getColumnIndexOrThrow("in_text")));
                    // Only the stored value 1 means user-created; any other value, including 0,
                    // reads as false.
                    noteAssociatedCondition.setUserCreated(medicalConditionNotesCursor.getInt(medicalConditionNotesCursor.getColumnIndexOrThrow("in_is_usercreated")) == 1);

                    medicalConditionNotesArray[medicalNotesPos].setConditions(new NoteAssociatedCondition[]{noteAssociatedCondition});
                } else {
                    medicalConditionNotesArray[medicalNotesPos].setConditions(null);
                }

                medicalNotesPos++;
            }
            medicalConditionNotesObj.setMedicalConditionNotes(medicalConditionNotesArray);
            // When note rows exist, this replaces the object set in the else branch above. The
            // global action and last sync date copied there are then not carried into the returned
            // response; they survive only when the table is empty.
            response.setMedicalConditionNotes(medicalConditionNotesObj);
        }
        medicalConditionNotesCursor.close();
        return response;
    }
    //Adds the answer to the matching question in the list, or appends a new question entry
    private static List getMedicalQuestion (List medicalQuestionList, RefQuestion question, RefAnswer answer) {
        boolean isAdded = false;
        Iterator iterator = medicalQuestionList.iterator();
        while (iterator.hasNext()) {
            RefMedicalQuestion refMedicalQuestion = (RefMedicalQuestion) iterator.next();
            RefQuestion existingQuestion = refMedicalQuestion.getRefQuestion();
            if (existingQuestion.getQuestionId().equals(question.getQuestionId())) {
                RefAnswer[] refAnswers = refMedicalQuestion.getRefAnswers();
                if (refAnswers != null && refAnswers.length > 0) {
                    // Arrays.asList returns a fixed-size view, so it is copied into an ArrayList
                    // before adding. The array grows by one, e.g. 2 answers become 3.
                    ArrayList _ar = new ArrayList(Arrays.asList(refAnswers));
                    _ar.add(answer);
                    refMedicalQuestion.setRefAnswers((RefAnswer[]) _ar.toArray(new RefAnswer[_ar.size()]));
                } else {
                    // An answer is attached to an existing question with no answers only when both
                    // ids are present; otherwise the answers stay null. A new question entry below
                    // takes the answer without this check.
                    if (answer.getAnswerId() != null && answer.getAnswerMappingId() != null) {
                        refMedicalQuestion.setRefAnswers(new RefAnswer[]{answer});
                    } else {
                        refMedicalQuestion.setRefAnswers(null);
                    }
                }
                isAdded = true;
                break;
            }
        }
        if (!isAdded) {
            medicalQuestionList.add(new RefMedicalQuestion(question, new RefAnswer[] { answer}));
        }
        return medicalQuestionList;
    }
    //Prepare Med Association History array
    public static MedicationHistoryResponseData getMedicationHistoryResponse (Context context, BaseRequestData reponseData) {
        // The request must be a MedicationHistoryRequestData. Its medication code is matched
        // against the syncCode column.
        MedicationHistoryResponseData response = (MedicationHistoryResponseData) getReponseInstance(reponseData);
        MedicationHistoryRequestData medHistRequest = (MedicationHistoryRequestData) reponseData;

        // With a null response nothing is queried and null is returned.
        if (response != null) {
            String selection = null;
            String[] selectionArgs = { medHistRequest.getMedAssociationHistory().getMedicationCode() };
            selection = "syncCode" + " = ?";
            Cursor medicationsHistoryCursor = GazelleDatabaseHelper.getDBHelperInstance(context).getMedicationsHistory(selection, selectionArgs);

            // History is set only when rows exist. With none, the response keeps whatever history
            // getReponseInstance gave it.
            if (medicationsHistoryCursor != null && medicationsHistoryCursor.getCount() > 0) {
                MedAssociation[] medicationHistoryArray = new MedAssociation[medicationsHistoryCursor.getCount()];
                int medHistArrayCnt = 0;
                while (medicationsHistoryCursor.moveToNext()) {
                    medicationHistoryArray[medHistArrayCnt] = new MedAssociation();
                    medicationHistoryArray[medHistArrayCnt].setActionType(medicationsHistoryCursor.getString(medicationsHistoryCursor.getColumnIndexOrThrow("actionType")));
                    medicationHistoryArray[medHistArrayCnt].setSyncCode(medicationsHistoryCursor.getString(medicationsHistoryCursor.getColumnIndexOrThrow("syncCode")));

                    String updatedtime = medicationsHistoryCursor.getString(medicationsHistoryCursor.getColumnIndexOrThrow("updateTimeStamp"));
                    long upadteTimestamp = 0;
                    // Blank or non-numeric timestamps become 0, the same rule as the date below.
                    if (updatedtime != null && updatedtime.trim().length() > 0) {
                        try {
                            upadteTimestamp = Long.parseLong(updatedtime);
                        } catch (NumberFormatException e) {

                        }
                    }
                    medicationHistoryArray[medHistArrayCnt].setUpdateTimeStamp(upadteTimestamp);

                    medicationHistoryArray[medHistArrayCnt].setMedicationName(medicationsHistoryCursor.getString(medicationsHistoryCursor.getColumnIndexOrThrow("medicationName")));
                    medicationHistoryArray[medHistArrayCnt].setTestDescription(medicationsHistoryCursor.getString(medicationsHistoryCursor.getColumnIndexOrThrow("testDescription")));

                    TestResult testResult = new TestResult();
                    testResult.setUnit(medicationsHistoryCursor.getString(medicationsHistoryCursor.getColumnIndexOrThrow("unit")));
                    testResult.setValue(medicationsHistoryCursor.getString(medicationsHistoryCursor.getColumnIndexOrThrow("value")));
                    medicationHistoryArray[medHistArrayCnt].setTestResult(testResult);
                    medicationHistoryArray[medHistArrayCnt].setDosage(medicationsHistoryCursor.getString(medicationsHistoryCursor.getColumnIndexOrThrow("dosage")));
                    String dateStr = medicationsHistoryCursor.getString(medicationsHistoryCursor.getColumnIndexOrThrow("date"));

                    long date = 0;
                    if (dateStr != null && dateStr.trim().length() > 0) {
                        try {
                            date = Long.parseLong(dateStr);
                        } catch (NumberFormatException e) {

                        }
                    }
                    medicationHistoryArray[medHistArrayCnt].setDate(date);
                    medicationHistoryArray[medHistArrayCnt].setComments(medicationsHistoryCursor.getString(medicationsHistoryCursor.getColumnIndexOrThrow("comments")));
                    medHistArrayCnt++;
                }
                MedAssociationHistory history = new MedAssociationHistory();
                history.setMedAssociation(medicationHistoryArray);
                response.setMedAssociationHistory(history);
            }
            if (medicationsHistoryCursor != null) {
                medicationsHistoryCursor.close();
            }
        }
        return response;
    }
    /**
     * Builds three nested levels. Summaries come first. Results are then matched by
     * summary_foriegn_id equal to the summary _id. Tests are then matched by lab_result_foriegn_id
     * equal to the result _id.
     */
    public static SyncMyLabResultResponseData getMyLabResultResponse (Context context, BaseRequestData reponseData) {
        SyncMyLabResultResponseData response = (SyncMyLabResultResponseData) getReponseInstance(reponseData);

        if (response != null) {

            MyLabResultSummaryDTO labResultSummaryDTO = new MyLabResultSummaryDTO();

            Cursor labResultSummaryCursor =  GazelleDatabaseHelper.getDBHelperInstance(context).getAllLabSummaryEntries();
            if(labResultSummaryCursor != null){
                if(labResultSummaryCursor.getCount() > 0){
                    MyLabResultSummary[] labRssultSummaryArray = new MyLabResultSummary[labResultSummaryCursor.getCount()];
                    int labSummPos = 0;
                    while (labResultSummaryCursor.moveToNext()) {
                        labRssultSummaryArray[labSummPos] = new MyLabResultSummary();
                        labRssultSummaryArray[labSummPos].setActionType(labResultSummaryCursor.getString(labResultSummaryCursor.getColumnIndexOrThrow("report_action_type")));
                        // Flags are read as true only for the stored value 1.
                        labRssultSummaryArray[labSummPos].setAmendedInd(labResultSummaryCursor.getInt(labResultSummaryCursor.getColumnIndexOrThrow("report_summary_amend_id"))  == 1);
                        labRssultSummaryArray[labSummPos].setCode(labResultSummaryCursor.getString(labResultSummaryCursor.getColumnIndexOrThrow("report_summary_code")));
                        labRssultSummaryArray[labSummPos].setGlobalAction(labResultSummaryCursor.getString(labResultSummaryCursor.getColumnIndexOrThrow("report_global_action")));

                        String reportDateStr = labResultSummaryCursor.getString(labResultSummaryCursor.getColumnIndexOrThrow("report_date"));
                        long reportDate = 0;
                        // Only null is checked here; an empty or non-numeric string still ends at
                        // 0 through the caught NumberFormatException.
                        if (reportDateStr != null){
                            try {
                                reportDate = Long.parseLong(reportDateStr);
                            } catch (NumberFormatException e) {

                            }
                        }
                        labRssultSummaryArray[labSummPos].setLabReportDate(reportDate);

                        labRssultSummaryArray[labSummPos].setLabResultSummaryIdList(labResultSummaryCursor.getString(labResultSummaryCursor.getColumnIndexOrThrow("report_summary_id_list")));
                        labRssultSummaryArray[labSummPos].setLastSyncDate(labResultSummaryCursor.getString(labResultSummaryCursor.getColumnIndexOrThrow("report_last_syncdate")));
                        labRssultSummaryArray[labSummPos].setNotes(labResultSummaryCursor.getString(labResultSummaryCursor.getColumnIndexOrThrow("report_summary_notes")));

                        PersonLabResult personObj = new PersonLabResult();
                        personObj.setSurName(labResultSummaryCursor.getString(labResultSummaryCursor.getColumnIndexOrThrow("report_person_sur_name")));
                        personObj.setGivenName(labResultSummaryCursor.getString(labResultSummaryCursor.getColumnIndexOrThrow("report_person_given_name")));
                        labRssultSummaryArray[labSummPos].setPerson(personObj);

                        labRssultSummaryArray[labSummPos].setSyncCode(labResultSummaryCursor.getString(labResultSummaryCursor.getColumnIndexOrThrow("report_synccode")));

                        labRssultSummaryArray[labSummPos].setUnreadInd(labResultSummaryCursor.getInt(labResultSummaryCursor.getColumnIndexOrThrow("report_summary_unread_ind")) == 1);
                        labRssultSummaryArray[labSummPos].setUpdateTimestamp(labResultSummaryCursor.getString(labResultSummaryCursor.getColumnIndexOrThrow("report_timestamp")));

                        // This row's _id is the key the lab result rows refer to.
                        long labRsltSummaryId = labResultSummaryCursor.getLong(labResultSummaryCursor.getColumnIndexOrThrow("_id"));
                        String[] labResultArgs = { String.valueOf(labRsltSummaryId) };
                        String selection = null;
                        // Each summary opens its own result cursor, and it is closed after that
                        // summary's results are read.
                        selection = "summary_foriegn_id" + "= ?";
                        Cursor labResultCursor = GazelleDatabaseHelper.getDBHelperInstance(context).getLabResultEntry(selection, labResultArgs);
                        if(labResultCursor != null){
                            if(labResultCursor.getCount() > 0){

                                MyLabResult[] myLabResultObjArray = new MyLabResult[labResultCursor.getCount()];
                                int labTestPos = 0;
                                while (labResultCursor.moveToNext()) {
                                    myLabResultObjArray[labTestPos] = new MyLabResult();

                                    String labResDateStr = labResultCursor.getString(labResultCursor.getColumnIndexOrThrow("lab_result_date"));
                                    long labResDate = 0;
                                    if (labResDateStr != null){
                                        try {
                                            labResDate = Long.parseLong(labResDateStr);
                                        } catch (NumberFormatException e) {

                                        }
                                    }
                                    myLabResultObjArray[labTestPos].setDate(labResDate);

                                    myLabResultObjArray[labTestPos].setInformation(labResultCursor.getString(labResultCursor.getColumnIndexOrThrow("lab_result_information")));
                                    myLabResultObjArray[labTestPos].setResultDescription(labResultCursor.getString(labResultCursor.getColumnIndexOrThrow("lab_result_desc")));
                                    myLabResultObjArray[labTestPos].setResultId(labResultCursor.getString(labResultCursor.getColumnIndexOrThrow("lab_result_id")));
                                    myLabResultObjArray[labTestPos].setStatus(labResultCursor.getString(labResultCursor.getColumnIndexOrThrow("lab_result_status")));

                                    // This row's _id is the key the test rows refer to.
                                    long labResultPrimaryId = labResultCursor.getLong(labResultCursor.getColumnIndexOrThrow("_id"));
                                    String labTestResultArgs[] = { String.valueOf(labResultPrimaryId) };
                                    selection = null;
                                    selection = "lab_result_foriegn_id" + "= ?";

                                    Cursor labTestResultCursor = GazelleDatabaseHelper.getDBHelperInstance(context).getLabTestResultEntry(selection, labTestResultArgs);

                                    if(labTestResultCursor != null){
                                        if(labTestResultCursor.getCount() > 0){

                                            MyLabTest[] myLabTestObjArray = new MyLabTest[labTestResultCursor.getCount()];

                                            int labTestResutlPos = 0;
                                            while (labTestResultCursor.moveToNext()) {
                                                myLabTestObjArray[labTestResutlPos] = new MyLabTest();
                                                myLabTestObjArray[labTestResutlPos].setChart(labTestResultCursor.getString(labTestResultCursor.getColumnIndexOrThrow("lab_result_test_chart")));

                                                Flag testFlag = new Flag();
                                                testFlag.setAbnormalIndicator(labTestResultCursor.getString(labTestResultCursor.getColumnIndexOrThrow("lab_result_test_abnorm_ind")));
                                                testFlag.setFlag(labTestResultCursor.getString(labTestResultCursor.getColumnIndexOrThrow("lab_result_test_flag")));

                                                myLabTestObjArray[labTestResutlPos].setFlag(testFlag);

                                                TestResult testResult = new TestResult();
                                                testResult.setUnit(labTestResultCursor.getString(labTestResultCursor.getColumnIndexOrThrow("lab_result_test_unit")));
                                                testResult.setValue(labTestResultCursor.getString(labTestResultCursor.getColumnIndexOrThrow("lab_result_test_value")));
                                                myLabTestObjArray[labTestResutlPos].setTestResult(testResult);

                                                TestResult referenceResult = new TestResult();
                                                referenceResult.setUnit(labTestResultCursor.getString(labTestResultCursor.getColumnIndexOrThrow("lab_result_ref_unit")));
                                                referenceResult.setValue(labTestResultCursor.getString(labTestResultCursor.getColumnIndexOrThrow("lab_result_ref_value")));

                                                myLabTestObjArray[labTestResutlPos].setReferenceResult(referenceResult);

                                                myLabTestObjArray[labTestResutlPos].setTestConsumerDescId(labTestResultCursor.getString(labTestResultCursor.getColumnIndexOrThrow("lab_result_test_consumer_desc_id")));

                                                String testDateStr = labTestResultCursor.getString(labTestResultCursor.getColumnIndexOrThrow("lab_result_test_date"));
                                                long date = 0;
                                                if (testDateStr != null){
                                                    try {
                                                        date = Long.parseLong(testDateStr);
                                                    } catch (NumberFormatException e) {

                                                    }
                                                }
                                                myLabTestObjArray[labTestResutlPos].setTestDate(date);

                                                myLabTestObjArray[labTestResutlPos].setTestId(labTestResultCursor.getString(labTestResultCursor.getColumnIndexOrThrow("lab_result_test_id")));
                                                myLabTestObjArray[labTestResutlPos].setTestStatus(labTestResultCursor.getString(labTestResultCursor.getColumnIndexOrThrow("lab_result_test_status")));
                                                myLabTestObjArray[labTestResutlPos].setTestDescription(labTestResultCursor.getString(labTestResultCursor.getColumnIndexOrThrow("lab_result_test_desc")));
                                                String testCommentStr = labTestResultCursor.getString(labTestResultCursor.getColumnIndexOrThrow("lab_result_comment_val"));

                                                // Tests with a null or empty comment column leave
                                                // comments unset.
                                                if(testCommentStr != null && testCommentStr.length() > 0){
                                                    // If the stored text holds only delimiter
                                                    // characters, no tokens come out and this empty
                                                    // array is what gets set, not null.
                                                    Comment[] commentArray = new Comment[0];
                                                    List<Comment> commentList = new ArrayList<Comment>();
                                                    // StringTokenizer treats "|-|" as a set of single
                                                    // delimiter characters, '|' and '-', not as one
                                                    // separator. So "a|-|b" gives "a" and "b", but
                                                    // "x-ray|-|ok" gives "x", "ray" and "ok". Runs of
                                                    // delimiters never yield empty tokens.
                                                    StringTokenizer information = new StringTokenizer(testCommentStr, "|-|");
                                                    while (information.hasMoreTokens()) {
                                                        Comment info = new Comment();
                                                        info.setComment( information.nextToken());
                                                        commentList.add(info);
                                                    }
                                                    if(commentList.size() > 0){
                                                        //Copy the parsed comments into an array
                                                        commentArray = new Comment[commentList.size()];
                                                        Iterator<Comment> it = commentList.iterator();
                                                        int count1 = 0 ;
                                                        while (it.hasNext()) {
                                                            commentArray[count1] = (Comment) it.next();
                                                            count1++;
                                                        }
                                                    }
                                                    myLabTestObjArray[labTestResutlPos].setComments(commentArray);
                                                }


                                                labTestResutlPos++;
                                            }

                                            // Tests are set only when rows exist, so a result with
                                            // no tests keeps no test array.
                                            myLabResultObjArray[labTestPos].setMyLabTests(myLabTestObjArray);
                                        }
                                        labTestResultCursor.close();
                                    }
                                    labTestPos++;
                                }

                                // Results are set only when rows exist, so a summary with none
                                // keeps no results array.
                                labRssultSummaryArray[labSummPos].setResults(myLabResultObjArray);
                            }
                            labResultCursor.close();
                        }

                        labSummPos++;
                    }
                    labResultSummaryDTO.setLabResultSummaries(labRssultSummaryArray);
                }
                labResultSummaryCursor.close();
            }
            // The DTO is always set, even when there are no summaries; its summary array is then
            // left unset.
            response.setMyLabResultSummaryDTO(labResultSummaryDTO);
        }
        return response;
    }



	/**
	 * Builds the patient profile from three separate queries: demographics with address, contacts,
	 * and extended attributes. The profile is attached to the response only when the first query
	 * returns a row.
	 */
	public static GetPatientProfileResponseData getPersonalInfo(Context context,
			BaseRequestData baseRequestData) {

		/**
		 * Variables
		 */
		int indexCnt;

		/**
		 * init objects and variables.
		 */
		GetPatientProfileResponseData responseData = (GetPatientProfileResponseData) getReponseInstance(baseRequestData);
		responseData.setPatientProfile(null);
		Cursor cursor;

		/**
		 * Verify response object
		 */
		if (responseData != null) {

			/**
			 * First, gather all patient based info like demographic data,
			 * contact information,extended attributes.
			 */

			/**
			 * 1st cursor based operation to get demographic info of patient
			 * profile.
			 */
			cursor = GazelleDatabaseHelper.getDBHelperInstance(context)
					.getAllPersonalProfile();
			PatientProfile patientProfile = new PatientProfile();

			if (cursor != null) {
				// Only the first row is read; any further profile rows are ignored.
				if (cursor.getCount() > 0) {
					
					/**
					 * First move cursor to its first element
					 */
					if (cursor.moveToFirst()) {

						/**
						 * Read Patient ID (it is not attached to the profile)
						 */
						PatientId patientId = new PatientId();
						patientId.setPatientProfileId(cursor.getString(cursor.getColumnIndexOrThrow("patient_id")));

						/**
						 * set simple elements
						 */
						patientProfile.setActiveInd(cursor.getString(cursor.getColumnIndexOrThrow("profile_activeind")));
						patientProfile.setDemographicAuthInd(cursor.getString(cursor.getColumnIndexOrThrow("profile_demographic_ind")));
						patientProfile.setDob(cursor.getString(cursor.getColumnIndexOrThrow("profile_dob")));
						patientProfile.setFirstName(cursor.getString(cursor.getColumnIndexOrThrow("profile_fname")));
						patientProfile.setGender(cursor.getString(cursor.getColumnIndexOrThrow("profile_gender")));
						patientProfile.setLastName(cursor.getString(cursor.getColumnIndexOrThrow("profile_lname")));
						patientProfile.setMiddleInitial(cursor.getString(cursor.getColumnIndexOrThrow("profile_mname")));

						/**
						 * Now set address properties
						 */
						Address address = new Address();
						address.setActiveInd(cursor.getString(cursor.getColumnIndexOrThrow("profile_address_activeind")));
						address.setAddressDesc(cursor.getString(cursor.getColumnIndexOrThrow("profile_address_desc")));
						address.setAddressId(cursor.getString(cursor.getColumnIndexOrThrow("profile_address_id")));
						address.setAddressLine1(cursor.getString(cursor.getColumnIndexOrThrow("profile_address_line1")));
						address.setAddressLine2(cursor.getString(cursor.getColumnIndexOrThrow("profile_address_line2")));
						address.setAddressType(cursor.getString(cursor.getColumnIndexOrThrow("profile_address_type")));
						address.setCity(cursor.getString(cursor.getColumnIndexOrThrow("profile_address_city")));
						address.setStateProvince(cursor.getString(cursor.getColumnIndexOrThrow("profile_address_state")));
						address.setCountry(cursor.getString(cursor.getColumnIndexOrThrow("profile_address_country")));
						address.setCountryAbbrev(cursor.getString(cursor.getColumnIndexOrThrow("profile_address_country_abbrev")));
						address.setLastUpdatedDate(cursor.getString(cursor.getColumnIndexOrThrow("profile_address_last_updated")));
						address.setZipPostal(cursor.getString(cursor.getColumnIndexOrThrow("profile_address_zip")));

						/**
						 * assign current address object to its parent
						 * profile
						 */
						patientProfile.setAddress(address);

						/**
						 * assign current patient profile to its response
						 * data which will be returned from this method.
						 */
						responseData.setPatientProfile(patientProfile);
					}
				}
				cursor.close();
			}

			/**
			 * 2nd cursor based operation to get contacts info.
			 */
			cursor = GazelleDatabaseHelper.getDBHelperInstance(context)
					.getAllPersonalContacts();

			if (cursor != null) {
				if (cursor.getCount() > 0) {
					// The array is sized from getCount, and moveToNext starts from the position
					// before the first row. Every row therefore fills exactly one slot, from index
					// 0 up to count - 1.
					Contact[] contacts = new Contact[cursor.getCount()];

					indexCnt = 0;
					while (cursor.moveToNext()) {
						contacts[indexCnt] = new Contact();
						contacts[indexCnt].setActiveInd(cursor.getString(cursor.getColumnIndexOrThrow("profile_contact_is_activeind")));
						contacts[indexCnt].setContactAttributeId(cursor.getString(cursor.getColumnIndexOrThrow("profile_contact_attrib_id")));
						contacts[indexCnt].setContactAttrValue(cursor.getString(cursor.getColumnIndexOrThrow("profile_contact_value")));
						contacts[indexCnt].setContactAuthInd(cursor.getString(cursor.getColumnIndexOrThrow("profile_contact_auth_ind")));
						contacts[indexCnt].setContactPerson(cursor.getString(cursor.getColumnIndexOrThrow("profile_contact_person")));
						contacts[indexCnt].setContactType(cursor.getString(cursor.getColumnIndexOrThrow("profile_contact_type")));
						contacts[indexCnt].setLastUpdatedDate(cursor.getString(cursor.getColumnIndexOrThrow("profile_contact_last_updated")));
						indexCnt++;
					}
					// Contacts go onto the local profile object. They reach the response only if
					// the demographics query set that profile on it.
					patientProfile.setContacts(contacts);
				}
				cursor.close();
			}

			/**
			 * 3rd cursor based operation to get extended attributes.
			 */
			cursor = GazelleDatabaseHelper.getDBHelperInstance(context)
					.getAllPersonalExtenedAttribs();
			if (cursor != null) {
				if (cursor.getCount() > 0) {
					ExtendedAttributes[] extAttribs = new ExtendedAttributes[cursor
							.getCount()];
					indexCnt = 0;
					while (cursor.moveToNext()) {
						extAttribs[indexCnt] = new ExtendedAttributes();
						extAttribs[indexCnt].setActiveInd(cursor.getString(cursor
								.getColumnIndexOrThrow("profile_extended_attrib_active_ind")));
						extAttribs[indexCnt].setExtendedAttributeType(cursor.getString(cursor
								.getColumnIndexOrThrow("profile_extended_attrib_type")));
						extAttribs[indexCnt].setExtendedAttributeId(cursor.getString(cursor
								.getColumnIndexOrThrow("profile_extended_attrib_id")));
						extAttribs[indexCnt].setExtendedAttributeName(cursor.getString(cursor
								.getColumnIndexOrThrow("profile_extended_attrib_name")));
						extAttribs[indexCnt].setExtendedAttributeValue(cursor.getString(cursor
								.getColumnIndexOrThrow("profile_extended_attrib_value")));
						extAttribs[indexCnt].setExtendedAttributeId(cursor.getString(cursor
								.getColumnIndexOrThrow("profile_extended_attrib_id")));
						indexCnt++;
					}

					// As with contacts, these attributes are visible in the response only when the
					// profile was attached.
					patientProfile.setExtAttribs(extAttribs);
				}
				cursor.close();
			}

		}
		return responseData;
	}

	/**
	 * This method gives you list of pharmacies stored in the database.
	 * If a response object is given, it is filled in place; otherwise a new
	 * one is created for the given request.
	 * 
	 * @param context
	 * @param baseRequestData
	 * @param baseResponseData
	 * @return response data holding the pharmacies
	 */
	public static SyncPharmacyResponseData getPharmacyResponse(Context context,
			BaseRequestData baseRequestData, BaseResponseData baseResponseData) {

		/**
		 * Variables
		 */
		Cursor cursor;
		// When a response object is passed in, it is filled in place and its communication code is
		// left as it was. Only a newly created response gets the request code.
		SyncPharmacyResponseData responseData = null;
		int indexCnt = 0;

		/**
		 * if given base reponse data object is null then simply create
		 * new object of response data.
		 */
		if(baseResponseData==null) {
			/**
			 * init objects and variables.
			 */
			responseData = (SyncPharmacyResponseData) getReponseInstance(baseRequestData);
			/**
			 * Fill this object with communication code
			 */
			responseData.setCommunicationCode(baseRequestData.getRequestCode());
		} else{
			/**
			 * if already existing object is given to this method then simply assign
			 * this object to new object reference so that the exact will get changed
			 * here which was given to this method as parameter.
			 */
			responseData = (SyncPharmacyResponseData) baseResponseData ;
			responseData.setPharmacies(new Pharmacies());
		}
		

		/**
		 * Verify response object
		 */
		if (responseData != null) {

			/**
			 * First, gather all pharmacies available in database
			 */

			/**
			 * 1st cursor based operation to get lists of pharmacies in database.
			 */
			cursor = GazelleDatabaseHelper.getDBHelperInstance(context)
					.getAllPharmacies();
			// The pharmacies are always replaced, even when the cursor is null or empty. In that
			// case the response holds an empty Pharmacies object.
			Pharmacies pharmacies = new Pharmacies();

			if (cursor != null) {
				if (cursor.getCount() > 0) {
					// Sized from getCount so that each moveToNext step fills the next index.
					Pharmacy[] pharmaciesArray = new Pharmacy[cursor.getCount()];

					while (cursor.moveToNext()) {

						/**
						 * Set pharmacy details
						 */
						pharmaciesArray[indexCnt] = new Pharmacy();
						pharmaciesArray[indexCnt].setCode(cursor.getString(cursor
								.getColumnIndexOrThrow("pharmacy_code")));
						pharmaciesArray[indexCnt].setPharmacyName(cursor.getString(cursor
								.getColumnIndexOrThrow("pharmacy_name")));
						pharmaciesArray[indexCnt].setNotes(cursor.getString(cursor
								.getColumnIndexOrThrow("pharmacy_note")));

						String updateTimeStamp = cursor.getString(cursor
								.getColumnIndexOrThrow("pharmacy_stamp"));
						if (updateTimeStamp != null
								&& updateTimeStamp.trim().length() > 0) {
							try {
								Long.parseLong(updateTimeStamp);
							} catch (NumberFormatException e) {
							}
						}
						// The stamp is stored exactly as read from the row, including null, blank
						// or non-numeric values.
						pharmaciesArray[indexCnt].setUpdateTimeStamp(updateTimeStamp);

						/**
						 * Now, extract phone number related info.
						 */
						String phoneNumber = cursor.getString(cursor
								.getColumnIndexOrThrow("pharm_phone_num"));
						// A Telephone is attached only when the stored number is non-empty.
						// Otherwise the pharmacy has no telephone at all.
						if (phoneNumber != null && phoneNumber.length() > 0) {
							Telephone tel = new Telephone();
							tel.setPhoneNumber(phoneNumber);

							/**
							 * Set is primary phone or not. The phone is
							 * primary only if the stored value is 1.
							 */
							boolean primaryPhone = false;
							// Integer.parseInt throws NumberFormatException for null as well as
							// for non-numeric text, so both cases fall through to false. For
							// example, "1" and "01" give true, while "2", " 1" and null give
							// false.
							try {
								int primPhnVal = Integer.parseInt(cursor
										.getString(cursor.getColumnIndexOrThrow("pharm_phone_is_prim")));
								primaryPhone = primPhnVal == 1 ? true : false;
							} catch (NumberFormatException ex) {
								primaryPhone = false;
							}
							tel.setPrimaryPhone(primaryPhone);
							tel.setPhoneType(cursor.getString(cursor
									.getColumnIndexOrThrow("pharm_phone_type")));

							pharmaciesArray[indexCnt].setTelephone(tel);
						}

						indexCnt++;
					}
					/**
					 * assign created array of pharmacies.
					 */
					pharmacies.setPharmacy(pharmaciesArray);
				}
				/**
				 * Close opened cursor.
				 */
				cursor.close();
			}

			/**
			 * assign pharmacies to response data
			 */
			responseData.setPharmacies(pharmacies);
		}
		return responseData;
	}

	/**
	 * This method gives you list of physicians stored in the database.
	 * If a response object is given, it is filled in place; otherwise a new
	 * one is created for the given request.
	 * 
	 * @param context
	 * @param baseRequestData
	 * @param baseResponseData
	 * @return response data holding the physicians
	 */
	public static PhysicianDetailsResponseData getPhysicianDetailsResponse(Context context,
			BaseRequestData baseRequestData, BaseResponseData baseResponseData) {

		/**
		 * Variables
		 */
		Cursor cursor;
		// As with pharmacies, a passed-in response is filled in place, and the communication code
		// is set only on a newly created one.
		PhysicianDetailsResponseData responseData = null;
		int indexCnt = 0;

		/**
		 * if given base reponse data object is null then simply create
		 * new object of response data.
		 */
		if(baseResponseData==null) {
			/**
			 * init objects and variables.
			 */
			responseData = (PhysicianDetailsResponseData) getReponseInstance(baseRequestData);
			/**
			 * Fill this object with communication code
			 */
			responseData.setCommunicationCode(baseRequestData.getRequestCode());
		} else {
			/**
			 * if already existing object is given to this method then simply assign
			 * this object to new object reference so that the exact will get changed
			 * here which was given to this method as parameter.
			 */
			responseData = (PhysicianDetailsResponseData) baseResponseData ;
		}

		/**
		 * Verify response object
		 */
		if (responseData != null) {

			/**
			 * First, gather all physician available in database
			 */

			/**
			 * 1st cursor based operation to get lists of physicians in database.
			 */
			cursor = GazelleDatabaseHelper.getDBHelperInstance(context)
					.getAllPhysicians();
			// This stays null when the cursor has no rows. In that case the response's providers
			// are set to null. When the cursor itself is null, they are not touched.
			HealthCareProviders healthCareProviders = null;

			if (cursor != null) {
				if (cursor.getCount() > 0) {
					healthCareProviders = new HealthCareProviders();
					
					/**
					 * Get Last Synch Date value from DB
					 */
					long lastSynchDate = 0;
					
					// One slot per physician row; indexCnt fills it in cursor order.
					HealthCareProvider[] hcps = new HealthCareProvider[cursor.getCount()];
					while (cursor.moveToNext()) {
						
						/**
						 * Set Last Sync Date of physician only one time at time of first record in the
						 * cursor.
						 */
						if(indexCnt == 0){
							String lsyncDateTime = cursor.getString(cursor
									.getColumnIndexOrThrow("physician_last_sync_date"));
							if(lsyncDateTime != null && lsyncDateTime.trim().length() > 0){
								try {
									lastSynchDate = Long.parseLong(lsyncDateTime);
								} catch (NumberFormatException e) {
									
								}
							}
						}

						HealthCareProvider hcp = new HealthCareProvider();

						/**
						 * Set physician details
						 */
						hcp.setCode(cursor.getString(cursor
								.getColumnIndexOrThrow("physician_update_code")));
						hcp.setPracticeName(cursor.getString(cursor
								.getColumnIndexOrThrow("physician_practice_name")));
						hcp.setDoctorName(cursor.getString(cursor
								.getColumnIndexOrThrow("physician_doctor_name")));

						/**
						 * Now, extract phone number related info.
						 */
						long refID = cursor.getLong(cursor
								.getColumnIndexOrThrow("_id"));
						// Runs one extra query per physician, matching the row's _id against
						// ref_id and limiting the results to the "physician_type" contact type.
						Cursor physicianPhoneCursor = GazelleDatabaseHelper
								.getDBHelperInstance(context)
								.getOtherContactDetailsByRaw(
										"select * from other_contact_details where ref_id=? and contact_type=?",
										new String[] { String.valueOf(refID),
												"physician_type" });
						if (physicianPhoneCursor != null
								&& physicianPhoneCursor.getCount() > 0) {
							// Sized from this physician's phone row count, so each physician gets
							// its own array. A physician with no phone rows gets no telephone
							// array.
							Telephone[] phnArray = new Telephone[physicianPhoneCursor
									.getCount()];
							int NumcntInd = 0;

							while (physicianPhoneCursor.moveToNext()) {

								Telephone tel = new Telephone();
								tel.setPhoneNumber(physicianPhoneCursor.getString(physicianPhoneCursor
										.getColumnIndexOrThrow("other_phone_number")));
								tel.setPhoneType(physicianPhoneCursor
										.getString(physicianPhoneCursor
												.getColumnIndexOrThrow("other_phone_type")));

								/**
								 * Set is primary phone or not. The phone is
								 * primary only if the stored value is 1.
								 */
								int primPhnVal = physicianPhoneCursor.getInt(physicianPhoneCursor
										.getColumnIndexOrThrow("other_phone_is_primary"));
								// Primary only when the stored integer is exactly 1.
								boolean primaryPhone = primPhnVal == 1 ? true : false;
								tel.setPrimaryPhone(primaryPhone);

								phnArray[NumcntInd] = tel;
								NumcntInd++;
							}
							hcp.setTelephoneDto(phnArray);
						}
						// The phone cursor is closed inside the loop, so each physician's cursor
						// is released before the next query opens another.
						if (physicianPhoneCursor != null) {
							physicianPhoneCursor.close();
						}

						hcp.setDoctorType(cursor.getString(cursor
								.getColumnIndexOrThrow("physician_doctor_type")));
						int isPrimCarePhysician = cursor.getInt(cursor
								.getColumnIndexOrThrow("physician_is_primary_care_physician"));
						// Primary care physician only when the stored integer is exactly 1.
						hcp.setPrimaryCarePhysician((isPrimCarePhysician == 1 ? true
								: false));

						PhysicianAddress address = new PhysicianAddress();
						address.setAddress1(cursor.getString(cursor
								.getColumnIndexOrThrow("physician_address_line_1")));
						address.setAddress2(cursor.getString(cursor
								.getColumnIndexOrThrow("physician_address_line_2")));
						address.setCityName(cursor.getString(cursor
								.getColumnIndexOrThrow("physician_city_name")));
						address.setStateProv(cursor.getString(cursor
								.getColumnIndexOrThrow("physician_state_prov")));
						address.setCountry(cursor.getString(cursor
								.getColumnIndexOrThrow("physician_country")));
						address.setPostalCode(cursor.getString(cursor
								.getColumnIndexOrThrow("physician_postal_code")));
						hcp.setAddress(address);

						hcp.setDirectAddress(cursor.getString(cursor
								.getColumnIndexOrThrow("physician_direct_address")));
						hcp.setEmailAddress(cursor.getString(cursor
								.getColumnIndexOrThrow("physician_email_address")));
						hcp.setNotes(cursor.getString(cursor
								.getColumnIndexOrThrow("physician_notes")));
						hcps[indexCnt] = hcp;
						indexCnt++;
					}
					/**
					 * assign created array of physicians.
					 */

					healthCareProviders.setLastSynchDate(lastSynchDate);
					healthCareProviders.setHealthCareProvider(hcps);
				}
				
				/**
				 * assign physicians to response data
				 */
				responseData.setHealthCareProviders(healthCareProviders);
				
				/**
				 * Close opened cursor.
				 */
				cursor.close();
			}

		}
		return responseData;
	}

	/**
	 * Builds the reference notes, child immunization series and reference
	 * immunizations stored in the database into a response object.
	 * 
	 * @param context
	 * @param baseRequestData
	 * @return response data holding the reference data
	 */
	public static SyncRefImmunizationAndNotesInfoResponseData getRefImmuneSeriesAndNotes(
			Context context, BaseRequestData baseRequestData) {

		
		/**
		 * init objects and variables.
		 */
		SyncRefImmunizationAndNotesInfoResponseData resRefImSr = 
				(SyncRefImmunizationAndNotesInfoResponseData) getReponseInstance(baseRequestData);
		if(resRefImSr!=null){

			/**
			 * Get all list from database and make it suitable for response object.
			 */
			Cursor cursor = null;

			/**
			 * First create object of immunization list which should be first property
			 * of response object as first entity as this object will contains lists of other
			 * list objects.
			 */
			RImmunizations rImmunizations[] = new RImmunizations[1];
			rImmunizations[0] = new RImmunizations();

			/**
			 * Now, first get all reference notes from database for response object.
			 */
			cursor = GazelleDatabaseHelper.getDBHelperInstance(context)
					.getAllRefNotes();

			// If a query returns no rows, the matching setter on the element is never called, and
			// that list is left unset.
			if (cursor != null) {

				/**
				 * To add reference notes
				 */
				if (cursor.getCount() > 0) {
					SingleRefNote[] singleRefNotes = new SingleRefNote[cursor
							.getCount()];
					int indexCnt = 0;

					while (cursor.moveToNext()) {
						SingleRefNote singleRefNote = new SingleRefNote();
						singleRefNote.setNoteId(cursor.getString(cursor
								.getColumnIndexOrThrow("notes_reference_id")));
						singleRefNote.setDescription(cursor.getString(cursor
								.getColumnIndexOrThrow("notes_reference_desc")));
						singleRefNote.setReferenceId(cursor.getString(cursor
								.getColumnIndexOrThrow("notes_reference_reference_id")));

						String timeStamp = cursor.getString(cursor
								.getColumnIndexOrThrow("notes_reference_update_stamp"));
						// A blank or non-numeric stamp becomes 0. For example, "123" gives 123L
						// and "x1" gives 0.
						long timeStampLong = 0;
						if (timeStamp != null && timeStamp.trim().length() > 0) {
							try {
								timeStampLong = Long.parseLong(timeStamp);
							} catch (NumberFormatException e) {

							}
						}
						singleRefNote.setUpdateTimeStamp(timeStampLong);
						singleRefNotes[indexCnt] = singleRefNote;
						indexCnt++;
					}

					NotesReference notesReference = new NotesReference();
					notesReference.setSingleRefNotes(singleRefNotes);
					rImmunizations[0].setNotesReference(notesReference);
				}
				/**
				 * Close opened cursor
				 */
				cursor.close();
			}

			/**
			 * Now, prepare array of child immunization series.
			 */
			cursor = GazelleDatabaseHelper.getDBHelperInstance(context)
					.getAllRefChildImmuneSeries();

			if (cursor != null) {
				if (cursor.getCount() > 0) {
					// One slot per series row, filled in cursor order.
					ChildRefImmunizationSeries[] childRefImmunizationSeries = new ChildRefImmunizationSeries[cursor
							.getCount()];

					int indexCnt = 0;

					while (cursor.moveToNext()) {
						ChildRefImmunizationSeries delImmuneSeries = new ChildRefImmunizationSeries();
						delImmuneSeries.setImmunizationSeries(cursor.getString(cursor
								.getColumnIndexOrThrow("child_immune_series_name")));
						delImmuneSeries.setImmunizationSeriesId(cursor.getString(cursor
								.getColumnIndexOrThrow("child_immune_series_id")));
						delImmuneSeries.setImmunizationSeriesNameMappingId(cursor.getString(cursor
								.getColumnIndexOrThrow("child_immune_series_map_id")));
						// Unlike notes and immunizations, the series update stamp is kept as the
						// raw string.
						delImmuneSeries.setUpdateTimeStamp(cursor.getString(cursor
								.getColumnIndexOrThrow("child_immune_series_update_Stamp")));
						delImmuneSeries.setLanguage(cursor.getString(cursor
								.getColumnIndexOrThrow("child_immune_series_language")));
						childRefImmunizationSeries[indexCnt] = delImmuneSeries;

						indexCnt++;
					}
					rImmunizations[0].setSeries(childRefImmunizationSeries);
				}

				/**
				 * Close opened cursor
				 */
				cursor.close();
			}

			/**
			 * Now, We have to add array of RefImmunization in it.
			 */
			cursor = GazelleDatabaseHelper.getDBHelperInstance(context)
					.getAllRefImmunizations();

			if (cursor != null) {
				if (cursor.getCount() > 0) {
					// One slot per reference immunization row, filled in cursor order.
					RefImmunization refImmunization[] = new RefImmunization[cursor
							.getCount()];
					int indexCnt = 0;

					while (cursor.moveToNext()) {
						RefImmunization refImmun = new RefImmunization();
						// This flag and the series-required flag below are true only when the
						// stored integer is exactly 1; any other value gives false.
						refImmun.setDisplayOnQuickStart(cursor.getInt(cursor.getColumnIndexOrThrow("immunization_reference_disp_on_start")) == 1 ?
								true : false);
						refImmun.setImmunization(cursor.getString(cursor.getColumnIndexOrThrow(
								"immunization_reference_name")));
						refImmun.setImmunizationId(cursor.getString(cursor.getColumnIndexOrThrow(
								"immunization_reference_id")));
						refImmun.setImmunizationNameMappingId(cursor.getString(cursor.getColumnIndexOrThrow(
								"immunization_reference_map_id")));
						refImmun.setImmunizationDesc(cursor.getString(cursor.getColumnIndexOrThrow(
								"immunization_reference_description")));
						refImmun.setImmunizationSeriesRequied(cursor.getInt(cursor.getColumnIndexOrThrow(
								"immunization_reference_series_required")) == 1 ? true : false);
						refImmun.setImmunizationType(cursor.getString(cursor.getColumnIndexOrThrow(
								"immunization_reference_type")));

						String timeStamp = cursor.getString(cursor
								.getColumnIndexOrThrow("immunization_reference_timestamp"));
						// Same rule as for notes: a blank or non-numeric timestamp becomes 0.
						long timeStampLong = 0;
						if (timeStamp != null && timeStamp.trim().length() > 0) {
							try {
								timeStampLong = Long.parseLong(timeStamp);
							} catch (NumberFormatException e) {

							}
						}
						refImmun.setUpdateTimeStamp(timeStampLong);
						refImmun.setLanguage(cursor.getString(cursor.getColumnIndexOrThrow(
								"immunization_reference_language")));

						refImmunization[indexCnt] = refImmun;
						indexCnt++;
					}
					rImmunizations[0].setRefImmunizations(refImmunization);
				}
				cursor.close();
			}
			
			
			/**
			 * Now, add that array to response array
			 */
			resRefImSr.setImmunizations(rImmunizations);
			
		}
		return resRefImSr;

	}


    public static SyncRefMedicalConditionResponseData getRefMedicalConditionResponse(Context context, BaseRequestData baserequestdata)
    {
        // Null when no response class is mapped to this request class or it cannot be built; the
        // null is then returned as is.
        SyncRefMedicalConditionResponseData syncrefmedicalconditionresponsedata = (SyncRefMedicalConditionResponseData)getReponseInstance(baserequestdata);
        if (syncrefmedicalconditionresponsedata != null)
        {
            Cursor cursor = GazelleDatabaseHelper.getDBHelperInstance(context).getAllRefMedicalConditionEntries();
            // With no rows the response is returned without any medical condition set.
            if (cursor != null && cursor.getCount() > 0)
            {
                // A single wrapper element holds every condition row, so callers read index 0
                // only.
                RMedicalCondition aremedicalcondition[] = new RMedicalCondition[1];
                aremedicalcondition[0] = new RMedicalCondition();
                // Sized from getCount() and filled by moveToNext() from the cursor's start. Each
                // row fills one slot, so the cursor must not have been moved before this loop.
                RefMedicalCondition arefmedicalcondition[] = new RefMedicalCondition[cursor.getCount()];
                int i = 0;
                while (cursor.moveToNext())
                {
                    arefmedicalcondition[i] = new RefMedicalCondition();
                    arefmedicalcondition[i].setMedicalConditionDesc(cursor.getString(cursor.getColumnIndexOrThrow("med_condition_ref_desc")));
                    String conditionId = cursor.getString(cursor.getColumnIndexOrThrow("med_condition_ref_cond_id"));
                    arefmedicalcondition[i].setMedicalConditionId(conditionId);
                    arefmedicalcondition[i].setMedicalConditionNameMappingId(cursor.getString(cursor.getColumnIndexOrThrow("med_condition_ref_map_id")));
                    arefmedicalcondition[i].setParentConditionName(cursor.getString(cursor.getColumnIndexOrThrow("med_condition_ref_parent_name")));
                    String timeStampText = cursor.getString(cursor.getColumnIndexOrThrow("med_condition_ref_update_timestamp"));
                    // Blank or non-numeric text becomes 0 instead of an error. For example,
                    // "1400000000" parses, but " 123" passes the trimmed check and still throws,
                    // so it also becomes 0.
                    long timeStamp = 0L;
                    if (timeStampText != null && timeStampText.trim().length() > 0)
                    {
                        try
                        {
                            timeStamp = Long.parseLong(timeStampText);
                        }
                        catch (NumberFormatException numberformatexception) { }
                    }
                    arefmedicalcondition[i].setUpdateTimeStamp(timeStamp);
                    arefmedicalcondition[i].setLanguage(cursor.getString(cursor.getColumnIndexOrThrow("med_condition_ref_language")));
                    // Questions are matched on both condition id and the condition row's language,
                    // so a question stored only in another language is not attached.
                    String selectionArgs[] = new String[2];
                    selectionArgs[0] = conditionId;
                    selectionArgs[1] = arefmedicalcondition[i].getLanguage();
                    Cursor questionCursor = GazelleDatabaseHelper.getDBHelperInstance(context).getRefQuestion("med_condition_ref_cond_fid= ? AND med_condition_ref_qn_language= ?", selectionArgs);
                    // When a condition has no questions, setRefMedicalQuestions is never called
                    // and the condition keeps the model's default for that field.
                    if (questionCursor != null && questionCursor.getCount() > 0)
                    {
                        List arraylist = new ArrayList();
                        while (questionCursor.moveToNext())
                        {
                            RefQuestion refquestion = new RefQuestion();
                            refquestion.setDataType(questionCursor.getString(questionCursor.getColumnIndexOrThrow("med_condition_ref_qn_type")));
                            refquestion.setQuestionId(questionCursor.getString(questionCursor.getColumnIndexOrThrow("med_condition_ref_qn_id")));
                            refquestion.setQuestionMappingId(questionCursor.getString(questionCursor.getColumnIndexOrThrow("med_condition_ref_qn_mapID")));
                            refquestion.setQuestion(questionCursor.getString(questionCursor.getColumnIndexOrThrow("med_condition_ref_qn_qn")));
                            refquestion.setLanguage(questionCursor.getString(questionCursor.getColumnIndexOrThrow("med_condition_ref_qn_language")));
                            RefAnswer refanswer = new RefAnswer();
                            refanswer.setAnswerId(questionCursor.getString(questionCursor.getColumnIndexOrThrow("med_condition_ref_qn_ans_id")));
                            refanswer.setAnswer(questionCursor.getString(questionCursor.getColumnIndexOrThrow("med_condition_ref_qn_ans_ans")));
                            refanswer.setLanguage(questionCursor.getString(questionCursor.getColumnIndexOrThrow("med_condition_ref_qn_language")));
                            refanswer.setAnswerMappingId(questionCursor.getString(questionCursor.getColumnIndexOrThrow("med_condition_ref_qn_map_id")));
                            arraylist = getMedicalQuestion(arraylist, refquestion, refanswer);
                        }
                        arefmedicalcondition[i].setRefMedicalQuestions((RefMedicalQuestion[])arraylist.toArray(new RefMedicalQuestion[arraylist.size()]));
                    }
                    if (questionCursor != null)
                    {
                        questionCursor.close();
                    }
                    i++;
                }
                aremedicalcondition[0].setMedicalCondition(arefmedicalcondition);
                syncrefmedicalconditionresponsedata.setrMedicalCondition(aremedicalcondition);
            }
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return syncrefmedicalconditionresponsedata;
    }

    public static RegisterDeviceResponseData getRegisterDeviceResponse(Context context, BaseRequestData baserequestdata)
    {
        // Built directly rather than through the registry lookup, so it never returns null.
        RegisterDeviceResponseData registerdeviceresponsedata = new RegisterDeviceResponseData();
        RegisterDeviceResponse registerdeviceresponse = new RegisterDeviceResponse();
        // Both keys are read from the current user session; this needs GazelleApplication's
        // session to exist before the call.
        registerdeviceresponse.setAccessKeyId(GazelleApplication.getInstance().getUserSession().getAccessKey());
        registerdeviceresponse.setSecretKeyId(GazelleApplication.getInstance().getUserSession().getSecretKey());
        registerdeviceresponsedata.setRegisterDeviceResponse(registerdeviceresponse);
        return registerdeviceresponsedata;
    }

    // Looks up the response class mapped to the request's class and instantiates it
    private static BaseResponseData getReponseInstance(BaseRequestData baserequestdata)
    {
        Class class1;
        class1 = null;
        try
        {
            // Mappings are checked in registry order and the first exact class match wins. == on
            // Class means a subclass of a mapped request class does not match.
            Iterator iterator = RequestResponseRegistry.getMappings().iterator();
            do
            {
                if (!iterator.hasNext())
                {
                    break;
                }
                RequestResponseMapping requestresponsemapping = (RequestResponseMapping)iterator.next();
                if (Class.forName(requestresponsemapping.getValue("reqDataClass")) == baserequestdata.getClass())
                {
                    class1 = Class.forName(requestresponsemapping.getValue("respDataClass"));
                    break;
                }
            } while (true);
        }
        catch (ClassNotFoundException classnotfoundexception)
        {
            classnotfoundexception.printStackTrace();
            class1 = null;
        }
        if (class1 != null)
        {
            try
            {
                // Class.newInstance needs an accessible no-argument constructor; if it fails, the
                // result is null, as with a missing mapping.
                return (BaseResponseData)class1.newInstance();
            }
            catch (InstantiationException instantiationexception)
            {
                instantiationexception.printStackTrace();
                return null;
            }
            catch (IllegalAccessException illegalaccessexception)
            {
                illegalaccessexception.printStackTrace();
            }
        }
        return null;
    }

    public static ResultsHistoryResponseData getResultsHistory(Context context, BaseRequestData baserequestdata)
    {
        ResultsHistoryResponseData resultshistoryresponsedata = (ResultsHistoryResponseData)getReponseInstance(baserequestdata);
        if (resultshistoryresponsedata != null)
        {
            Cursor cursor = GazelleDatabaseHelper.getDBHelperInstance(context).getAllRequestLabResultsHistory();
            if (cursor != null && cursor.getCount() > 0)
            {
                // One LabRequestStatus per row, all under a single LabResultRequestStatus. With no
                // rows the response has no status set.
                LabRequestStatus alabrequeststatus[] = new LabRequestStatus[cursor.getCount()];
                LabResultRequestStatus labresultrequeststatus = new LabResultRequestStatus();
                int i = 0;
                while (cursor.moveToNext())
                {
                    alabrequeststatus[i] = new LabRequestStatus();
                    alabrequeststatus[i].setPracticeName(cursor.getString(cursor.getColumnIndexOrThrow("practiceName")));
                    alabrequeststatus[i].setPracticePhone(cursor.getString(cursor.getColumnIndexOrThrow("practicePhone")));
                    long l;
                    // Any date value that is not positive is stored as 0, e.g. -5 becomes 0.
                    if (cursor.getLong(cursor.getColumnIndexOrThrow("date")) > 0L)
                    {
                        l = cursor.getLong(cursor.getColumnIndexOrThrow("date"));
                    } else
                    {
                        l = 0L;
                    }
                    alabrequeststatus[i].setDate(l);
                    if (cursor.getLong(cursor.getColumnIndexOrThrow("dateCreated")) > 0L)
                    {
                        l = cursor.getLong(cursor.getColumnIndexOrThrow("dateCreated"));
                    } else
                    {
                        l = 0L;
                    }
                    alabrequeststatus[i].setDateCreated(l);
                    if (cursor.getLong(cursor.getColumnIndexOrThrow("dateModified")) > 0L)
                    {
                        l = cursor.getLong(cursor.getColumnIndexOrThrow("dateModified"));
                    } else
                    {
                        l = 0L;
                    }
                    alabrequeststatus[i].setDateModified(l);
                    alabrequeststatus[i].setStatus(cursor.getString(cursor.getColumnIndexOrThrow("status")));
                    alabrequeststatus[i].setComment(cursor.getString(cursor.getColumnIndexOrThrow("comment")));
                    i++;
                }
                labresultrequeststatus.setRequestStatus(alabrequeststatus);
                resultshistoryresponsedata.setLabResultRequestStatus(labresultrequeststatus);
            }
            // Closed here whether or not it had rows.
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return resultshistoryresponsedata;
    }

    public static SingleMedicationPictureResponseData getSingleMedicationPictureResponse(Context context, BaseRequestData baserequestdata)
    {
        SingleMedicationPictureResponseData singlemedicationpictureresponsedata = (SingleMedicationPictureResponseData)getReponseInstance(baserequestdata);
        // Unchecked cast; any other request type throws ClassCastException here, before the null
        // check below.
        SingleMedicationPictureRequestData singlemedicationpicturerequestdata = (SingleMedicationPictureRequestData)baserequestdata;
        if (singlemedicationpictureresponsedata != null)
        {
            Cursor cursor = GazelleDatabaseHelper.getDBHelperInstance(context).getAllMedicationPicture();
label0:
            {
                if (cursor != null && cursor.getCount() > 0)
                {
                    // One object is reused for every row, so after the loop it holds the fields of
                    // the last row read.
                    MedicationPicture medicationpicture = new MedicationPicture();
                    // Reads rows until one matches the requested medication code
                    do
                    {
                        if (!cursor.moveToNext())
                        {
                            // Runs out of rows without a match: no picture is set on the response.
                            break label0;
                        }
                        medicationpicture.setPictureId(cursor.getString(cursor.getColumnIndexOrThrow("pictureId")));
                        medicationpicture.setActionType(cursor.getString(cursor.getColumnIndexOrThrow("medication_picture_actionType")));
                        medicationpicture.setCode(cursor.getString(cursor.getColumnIndexOrThrow("code")));
                        medicationpicture.setMedicationCode(cursor.getString(cursor.getColumnIndexOrThrow("medicationCode")));
                        long timeStamp = 0L;
                        String timeStampText = cursor.getString(cursor.getColumnIndexOrThrow("updateTimeStamp"));
                        if (timeStampText != null && timeStampText.trim().length() > 0)
                        {
                            try
                            {
                                timeStamp = Long.parseLong(timeStampText);
                            }
                            catch (NumberFormatException numberformatexception) { }
                        }
                        medicationpicture.setUpdateTimeStamp(timeStamp);
                        medicationpicture.setPicture(cursor.getString(cursor.getColumnIndexOrThrow("picture")));
                    } while (!singlemedicationpicturerequestdata.getMedicationPictures().getMedicationPicture()[0].getMedicationCode().equals(medicationpicture.getMedicationCode()));
                    singlemedicationpictureresponsedata.setMedicationPicture(null);
                    MedicationPicture amedicationpicture[] = new MedicationPicture[1];
                    amedicationpicture[0] = new MedicationPicture();
                    // The response then carries exactly one picture, the matched row.
                    amedicationpicture[0] = medicationpicture;
                    singlemedicationpictureresponsedata.setMedicationPicture(amedicationpicture);
                }
            }
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return singlemedicationpictureresponsedata;
    }

    /**
     * Splits on "#", e.g. "Mon#Wed" gives ["Mon", "Wed"]; null input gives null.
     */
    private static String[] getSpecificDay(String s)
    {
        if (s != null)
        {
            return s.split("#");
        } else
        {
            return null;
        }
    }

    public static SyncStatesListResponseData getStateListResponse(Context context, BaseRequestData baserequestdata)
    {
        SyncStatesListResponseData syncstateslistresponsedata = (SyncStatesListResponseData)getReponseInstance(baserequestdata);
        if (syncstateslistresponsedata != null)
        {
            // One DTPStates wrapper holds all states. It is only attached to the response when the
            // table has rows.
            DTPStates adtpstates[] = new DTPStates[1];
            adtpstates[0] = new DTPStates();
            States states = new States();
            Cursor cursor = GazelleDatabaseHelper.getDBHelperInstance(context).getAllStateList();
            if (cursor != null)
            {
                if (cursor.getCount() > 0)
                {
                    StateDetail astatedetail[] = new StateDetail[cursor.getCount()];
                    int i = 0;
                    while (cursor.moveToNext())
                    {
                        astatedetail[i] = new StateDetail();
                        astatedetail[i].setCountryId(cursor.getString(cursor.getColumnIndexOrThrow("country_id")));
                        astatedetail[i].setStateId(cursor.getString(cursor.getColumnIndexOrThrow("state_id")));
                        astatedetail[i].setStateName(cursor.getString(cursor.getColumnIndexOrThrow("state_name")));
                        astatedetail[i].setStateType(cursor.getString(cursor.getColumnIndexOrThrow("state_type")));
                        // Blank or non-numeric timestamps become 0, as for medical conditions.
                        long timeStamp = 0L;
                        String timeStampText = cursor.getString(cursor.getColumnIndexOrThrow("state_timestamp"));
                        if (timeStampText != null && timeStampText.trim().length() > 0)
                        {
                            try
                            {
                                timeStamp = Long.parseLong(timeStampText);
                            }
                            catch (NumberFormatException numberformatexception) { }
                        }
                        astatedetail[i].setUpdateTimeStamp(timeStamp);
                        i++;
                    }
                    states.setStateDetail(astatedetail);
                    adtpstates[0].setStates(states);
                    syncstateslistresponsedata.setDtpStates(adtpstates);
                }
                cursor.close();
            }
        }
        return syncstateslistresponsedata;
    }

    public static SyncChildrenImmunizationInfoResponseData getSyncChildImmunization(Context context, BaseRequestData baserequestdata, BaseResponseData baseresponsedata)
    {
        SyncChildrenImmunizationInfoResponseData syncchildrenimmunizationinforesponsedata;
        // A fresh response gets the request's code as its communication code. A response passed in
        // keeps its own code, and its previous list is cleared so rows are not appended twice.
        if (baseresponsedata == null)
        {
            syncchildrenimmunizationinforesponsedata = (SyncChildrenImmunizationInfoResponseData)getReponseInstance(baserequestdata);
            if (syncchildrenimmunizationinforesponsedata != null)
            {
                syncchildrenimmunizationinforesponsedata.setCommunicationCode(baserequestdata.getRequestCode());
            }
        } else
        {
            syncchildrenimmunizationinforesponsedata = (SyncChildrenImmunizationInfoResponseData)baseresponsedata;
            syncchildrenimmunizationinforesponsedata.setChildrenImmunizations(null);
        }
        if (syncchildrenimmunizationinforesponsedata != null)
        {
            Cursor cursor = GazelleDatabaseHelper.getDBHelperInstance(context).getAllSyncChildImmunizations();
            // With no rows, a reused response is left with null immunizations rather than an empty
            // array.
            if (cursor != null && cursor.getCount() > 0)
            {
                List arraylist = new ArrayList();
                while (cursor.moveToNext())
                {
                    ChildImmunes childimmunes = new ChildImmunes();
                    ChildrenName childrenname = new ChildrenName();
                    ChildImmune childimmune = new ChildImmune();
                    childrenname.setName(cursor.getString(cursor.getColumnIndexOrThrow("sync_child_name_str")));
                    childrenname.setActionType(cursor.getString(cursor.getColumnIndexOrThrow("sync_child_name_actionType")));
                    childrenname.setCode(cursor.getString(cursor.getColumnIndexOrThrow("sync_child_name_code")));
                    childrenname.setSyncCode(cursor.getString(cursor.getColumnIndexOrThrow("sync_child_name_sync_code")));
                    String timeStampText = cursor.getString(cursor.getColumnIndexOrThrow("sync_child_name_timestamp"));
                    long timeStamp = 0L;
                    if (timeStampText != null && timeStampText.trim().length() > 0)
                    {
                        try
                        {
                            timeStamp = Long.parseLong(timeStampText);
                        }
                        catch (NumberFormatException numberformatexception) { }
                    }
                    childrenname.setUpdateTimeStamp(timeStamp);
                    childimmunes.setChildrenName(childrenname);
                    childimmunes.setAllChildren(cursor.getString(cursor.getColumnIndexOrThrow("sync_child_root_all")));
                    childimmunes.setSelectiveChildren(cursor.getString(cursor.getColumnIndexOrThrow("sync_child_root_sel")));
                    childimmune.setActionType(cursor.getString(cursor.getColumnIndexOrThrow("child_immune_actionType")));
                    childimmune.setChildCode(cursor.getString(cursor.getColumnIndexOrThrow("child_immune_child_code")));
                    childimmune.setCode(cursor.getString(cursor.getColumnIndexOrThrow("child_immune_immune_code")));
                    // The stored date text passes through getMedicalConditionFrmDB before it is
                    // set.
                    childimmune.setDate(getMedicalConditionFrmDB(cursor.getString(cursor.getColumnIndexOrThrow("child_immune_immune_date"))));
                    childimmune.setImmunizationName(cursor.getString(cursor.getColumnIndexOrThrow("child_immune_immune_name")));
                    childimmune.setImmunizationSeriesName(cursor.getString(cursor.getColumnIndexOrThrow("child_immune_immune_series")));
                    childimmune.setSyncCode(cursor.getString(cursor.getColumnIndexOrThrow("child_immune_sync_code")));
                    // Unlike the child name, this timestamp is passed on as raw text, not parsed
                    // to a long.
                    childimmune.setUpdateTimeStamp(cursor.getString(cursor.getColumnIndexOrThrow("child_immune_timestamp")));
                    // A row with no immunization name still adds the child, just without an
                    // immunization entry.
                    if (childimmune.getImmunizationName() != null)
                    {
                        childimmunes.setLsChildImmune(new ChildImmune[] {
                            childimmune
                        });
                    }
                    // The list is replaced by the value getUpdatedList returns, so keep the
                    // reassignment.
                    arraylist = getUpdatedList(arraylist, childimmunes);
                }
                cursor.close();
                syncchildrenimmunizationinforesponsedata.setChildrenImmunizations((ChildImmunes[])arraylist.toArray(new ChildImmunes[arraylist.size()]));
            }
        }
        return syncchildrenimmunizationinforesponsedata;
    }



    /**
     * Returns null when getReponseInstance gives nothing. When there are no contact rows, contacts
     * is set to null, not to an empty array.
     */
    public static HealthRecordSyncContactResponseData getSyncHealthRecordContactResponse(Context context, BaseRequestData requestData){

        HealthRecordSyncContactResponseData responseData = null;
        BaseResponseData reponseInstance = getReponseInstance(requestData);
        if(reponseInstance != null){
            responseData = (HealthRecordSyncContactResponseData) reponseInstance ;
            Cursor cursor= GazelleDatabaseHelper.getDBHelperInstance(context).getAllHealthRecordContact();
            HealthRecordMsgContact[] healthRecordMsgContacts=null;
            if( cursor != null && cursor.getCount() > 0){
                int i =0;
                // The array is sized from getCount and i advances once per row, so every slot is
                // filled exactly once.
                healthRecordMsgContacts = new HealthRecordMsgContact[cursor.getCount()];
                while( cursor.moveToNext()){
                    healthRecordMsgContacts[i]=new HealthRecordMsgContact();
                    healthRecordMsgContacts[i].setActionType(cursor.getString(cursor.getColumnIndexOrThrow("actionType")));
                    healthRecordMsgContacts[i].setCode(cursor.getString(cursor.getColumnIndexOrThrow("code")));
                    healthRecordMsgContacts[i].setSyncCode(cursor.getString(cursor.getColumnIndexOrThrow("syncCode")));
                    // The timestamp is stored as an integer and sent as its decimal text, so a
                    // stored 12345 becomes "12345".
                    healthRecordMsgContacts[i].setUpdateTimeStamp(String.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow("updateTimeStamp"))));
                    healthRecordMsgContacts[i].setFirstName(cursor.getString(cursor.getColumnIndexOrThrow("firstName")));
                    healthRecordMsgContacts[i].setLastName(cursor.getString(cursor.getColumnIndexOrThrow("lastName")));

                    //Query for Other Details
                    Cursor otherCursor = GazelleDatabaseHelper.getDBHelperInstance(context).getOtherContactDetailsByRaw("select * from other_contact_details where ref_id=? and contact_type=?",
                            new String[]{cursor.getString(cursor.getColumnIndexOrThrow("_id"))+"", "other_type"});

                    if(otherCursor != null ) {

                        // A contact with no such rows gets no telephone array at all, rather than
                        // an empty one.
                        if (otherCursor.getCount() > 0) {
                            int k = 0;
                            HealthRecordMsgContactTelephone[] telephone = new HealthRecordMsgContactTelephone[otherCursor.getCount()];
                            while (otherCursor.moveToNext()) {
                                telephone[k] = new HealthRecordMsgContactTelephone();
                                telephone[k].setPhoneNumber(otherCursor.getString(otherCursor.getColumnIndexOrThrow("other_phone_number")));
                                telephone[k].setPhoneType(otherCursor.getString(otherCursor.getColumnIndexOrThrow("other_phone_type")));
                                // Only a stored value of exactly 1 marks the primary phone. Any
                                // other value counts as not primary.
                                boolean primary_phone = otherCursor.getInt(otherCursor.getColumnIndexOrThrow("other_phone_is_primary"))==1?true:false;
                                telephone[k].setPrimaryPhone(primary_phone);
                                k++;
                            }

                            healthRecordMsgContacts[i].setTelephone(telephone);
                        }
                        otherCursor.close();
                    }

                    healthRecordMsgContacts[i].setFaxNumber(cursor.getString(cursor.getColumnIndexOrThrow("faxNumber")));
                    healthRecordMsgContacts[i].setDirectAddress(cursor.getString(cursor.getColumnIndexOrThrow("directAddress")));
                    healthRecordMsgContacts[i].setEmailAddress(cursor.getString(cursor.getColumnIndexOrThrow("emailAddress")));

                    HealthRecordMsgContactAddress address= new HealthRecordMsgContactAddress();
                    address.setAddress1(cursor.getString(cursor.getColumnIndexOrThrow("address1")));
                    address.setAddress2(cursor.getString(cursor.getColumnIndexOrThrow("address2")));
                    address.setCity(cursor.getString(cursor.getColumnIndexOrThrow("city")));
                    address.setState(cursor.getString(cursor.getColumnIndexOrThrow("state")));
                    address.setZipcode(cursor.getString(cursor.getColumnIndexOrThrow("zipcode")));
                    healthRecordMsgContacts[i].setAddress(address);


                    // Same rule as the phone flag: only 1 means caregiver.
                    boolean isCaregiver= cursor.getInt(cursor.getColumnIndexOrThrow("isCaregiver"))==1?true:false;


                    // Caregiver fields are read only for caregivers. Other contacts get an
                    // explicit null, so their caregiver columns are ignored.
                    if(isCaregiver){
                        HealthRecordMsgContactCaregiver caregiver= new HealthRecordMsgContactCaregiver();
                        caregiver.setStatus(cursor.getString(cursor.getColumnIndexOrThrow("caregiver_stats")));
                        caregiver.setExpiryTime(cursor.getString(cursor.getColumnIndexOrThrow("caregiver_exp_time")));
                        caregiver.setPrsEmailAddress(cursor.getString(cursor.getColumnIndexOrThrow("caregiver_prs_email")));
                        caregiver.setUserId(cursor.getString(cursor.getColumnIndexOrThrow("caregiver_user_id")));
                        healthRecordMsgContacts[i].setCaregiver(caregiver);
                    }else{
                        healthRecordMsgContacts[i].setCaregiver(null);
                    }

                    // The flag is kept in the public field as well as being implied by the
                    // caregiver object, so both stay consistent.
                    healthRecordMsgContacts[i].isCaregiver = isCaregiver;
                    healthRecordMsgContacts[i].setNotes(cursor.getString(cursor.getColumnIndexOrThrow("notes")));
                    i++;
                }
            }
            cursor.close();

            responseData.setContacts(healthRecordMsgContacts);
        }
        return  responseData;
    }

    /**
     * With no responseData, a fresh instance comes from getReponseInstance. Otherwise the given
     * object is reused, and its immunization block is replaced by one that keeps only globalAction
     * and lastSyncDate, with the list cleared.
     */
    public static SyncImmunizationInfoResponseData getSyncImmunization(Context context, BaseRequestData requestData,
                                                                       final BaseResponseData responseData){

        SyncImmunizationInfoResponseData responseData1 = null;
        if(responseData == null)
        {
            responseData1 = (SyncImmunizationInfoResponseData) getReponseInstance(requestData);
        }
        else
        {
            responseData1 = (SyncImmunizationInfoResponseData)responseData;
            MyImmunizations myImmunizations = new MyImmunizations();
            MyImmunizations originalImmun = responseData1.getMyImmunizations();
            if(originalImmun != null)
            {
                myImmunizations.setGlobalAction(originalImmun.getGlobalAction());
                myImmunizations.setImmunizations(null);
                myImmunizations.setLastSyncDate(originalImmun.getLastSyncDate());
            }
            responseData1.setMyImmunizations(myImmunizations);
        }

        // When the immunization table is empty, the object prepared above is returned unchanged.
        if(responseData1 != null){

            Cursor cursor= GazelleDatabaseHelper.getDBHelperInstance(context).getAllSyncImmunization();
            if( cursor != null && cursor.getCount() > 0){
                List<MyImmunization> newList = new ArrayList<MyImmunization>();
                while( cursor.moveToNext()){
                    MyImmunization myImmunization = new MyImmunization();
                    myImmunization.setActionType(cursor.getString(cursor.getColumnIndexOrThrow("sync_immunization_action_type")));
                    myImmunization.setCode(cursor.getString(cursor.getColumnIndexOrThrow("sync_immunization_code")));
                    myImmunization.setDate(getMedicalConditionFrmDB(cursor.getString(cursor.getColumnIndexOrThrow("sync_immunization_date"))));
                    myImmunization.setImmunizationName(cursor.getString(cursor.getColumnIndexOrThrow("sync_immunization_name")));
                    myImmunization.setSyncCode(cursor.getString(cursor.getColumnIndexOrThrow("sync_immunization_sync_code")));
                    myImmunization.setUpdateTimestamp(cursor.getString(cursor.getColumnIndexOrThrow("sync_immunization_timestamp")));
                    newList.add(myImmunization);
                }
                cursor.close();

                MyImmunizations myImmunizations = new MyImmunizations();
                // The array is passed in at its exact size, so it is filled in list order, which
                // is cursor order.
                MyImmunization[] myImmunizations1 = newList.toArray(new MyImmunization[(newList.size())]);
                myImmunizations.setImmunizations(myImmunizations1);
                responseData1.setMyImmunizations(myImmunizations);
            }

        }
        return  responseData1;
    }

    /**
     * The response always carries a one-element MedAnalytes array. When the table is empty, that
     * single element has no analytes set.
     */
    public static SyncMedAnalytesResponseData getSyncMedAnalytesResponse(Context context, BaseRequestData requestData){

        SyncMedAnalytesResponseData responseData = null;
        BaseResponseData reponseInstance = getReponseInstance(requestData);
        if(reponseInstance != null){
            responseData = (SyncMedAnalytesResponseData) reponseInstance ;

            // Every analyte row goes into this one element, not one element per row.
            MedAnalytes[] analytesArray= new MedAnalytes[1];
            MedAnalytes medAnalytes= new MedAnalytes();
            analytesArray[0]=medAnalytes;

            Cursor cursor= GazelleDatabaseHelper.getDBHelperInstance(context).getAllMedAnalyte();
            MedAnalyte[] analyteConditionses=null;
            if( cursor != null && cursor.getCount() > 0){
                int i =0;
                analyteConditionses = new MedAnalyte[cursor.getCount()];
                while( cursor.moveToNext()){
                    analyteConditionses[i]= new MedAnalyte();
                    analyteConditionses[i].setLoincCode(cursor.getString(cursor.getColumnIndexOrThrow("loincCode")));
                    analyteConditionses[i].setMedicationName(cursor.getString(cursor.getColumnIndexOrThrow("medicationName")));
                    analyteConditionses[i].setTestDesc(cursor.getString(cursor.getColumnIndexOrThrow("testDesc")));
                    i++;
                }

                medAnalytes.setMedAnalyte(analyteConditionses);
            }
            cursor.close();

            responseData.setMedAnalytes(analytesArray);
        }
        return  responseData;
    }

    /**
     * Follows the same pattern as getSyncImmunization. A fresh instance also gets the request code
     * as its communication code, while a reused one keeps its own.
     */
    public static SyncMedicalConditionResponseData getSyncMedicalConditionResponse(Context context, BaseRequestData requestData,
                                                                                   BaseResponseData responseData){

        SyncMedicalConditionResponseData responseData1 = null;
        if(responseData == null){
            responseData1 = (SyncMedicalConditionResponseData) getReponseInstance(requestData);
            responseData1.setCommunicationCode(requestData.getRequestCode());
        }else{
            // Reusing the object keeps only globalAction and lastSyncDate from the old conditions
            // block, and the condition list is cleared.
            responseData1=(SyncMedicalConditionResponseData) responseData;
            MedicalConditions originalMedicalConditions = responseData1.getMedicalConditions();
            MedicalConditions medicalConditions = new MedicalConditions();
            if(originalMedicalConditions != null)
            {
                medicalConditions.setGlobalAction(originalMedicalConditions.getGlobalAction());
                medicalConditions.setLastSyncDate(originalMedicalConditions.getLastSyncDate());
                medicalConditions.setMedicalConditions(null);
            }
            responseData1.setMedicalConditions(medicalConditions);
        }

        Cursor cursor1= GazelleDatabaseHelper.getDBHelperInstance(context).getAllMedicalConditionEntries();
        // When the table has no entries, the object prepared above is returned without a condition
        // list.
        if( cursor1 != null && cursor1.getCount() > 0){

            MedicalConditions medicalConditions = new MedicalConditions();
            MedicalCondition[] medicalConditiones = new MedicalCondition[cursor1.getCount()];

            int index = 0;
            while( cursor1.moveToNext()){
                medicalConditiones[index]= new MedicalCondition();

                medicalConditiones[index].setActionType(cursor1.getString(cursor1.getColumnIndexOrThrow("med_condition_action_type")));
                medicalConditiones[index].setComments(cursor1.getString(cursor1.getColumnIndexOrThrow("med_condition_comments")));

                medicalConditiones[index].setSyncCode(cursor1.getString(cursor1.getColumnIndexOrThrow("med_condition_sync_code")));
                String conditionName = cursor1.getString(cursor1.getColumnIndexOrThrow("med_condition_name"));
                medicalConditiones[index].setSyncConditionName(conditionName);
                String timestamp = cursor1.getString(cursor1.getColumnIndexOrThrow("med_condition_update_timestamp"));
                String identifier =  cursor1.getString(cursor1.getColumnIndexOrThrow("med_condition_identifier"));

                // An empty timestamp string is turned into null, so blank and missing timestamps
                // are sent the same way.
                if(timestamp == null || timestamp.length() <= 0)
                {
                    timestamp = null;
                }
                medicalConditiones[index].setUpdateTimeStamp(timestamp);
                boolean user_created = cursor1.getInt(cursor1.getColumnIndexOrThrow("med_condition_user_created")) == 1? true:false;

                medicalConditiones[index].setUserCreated(user_created);
                // The flag is turned back into "1" or "0" text because query arguments are
                // strings. It has to match the value stored in med_cond_user_created for the
                // answer lookup to find rows.
                String userCreated= "0";
                if(user_created){
                    userCreated="1";
                }else{
                    userCreated="0";
                }

                //get Medical Answers by condition name, creator flag and identifier
                SyncMedicalAnswers syncMedicalAnswers= null;
                // Answers belong to a condition only when all three match: name, creator flag and
                // identifier. Two conditions with the same name but different flags or identifiers
                // keep separate answers.
                Cursor syncAnswerCursor = GazelleDatabaseHelper.getDBHelperInstance(context).getSyncAnswersRawQueries("select * from medical_condition_sync_answers where med_condition_answer_name=? AND med_cond_user_created= ? AND med_condition_answer_identifier=? ",
                        new String[]{ conditionName, userCreated, identifier });
                // A condition with no matching answers leaves syncMedicalAnswers unset.
                if(syncAnswerCursor != null && syncAnswerCursor.getCount() > 0)
                {
                    syncMedicalAnswers = new SyncMedicalAnswers();
                    SyncMedicalAnswer[] syncMedicalAnswers1 = new SyncMedicalAnswer[syncAnswerCursor.getCount()];
                    int j = 0;
                    while(syncAnswerCursor.moveToNext())
                    {
                        // The answer id is taken from the first matching row only. Ids on later
                        // rows are not read.
                        if(syncAnswerCursor.isFirst())
                        {
                            syncMedicalAnswers.setAnswerId(syncAnswerCursor.getString(syncAnswerCursor.getColumnIndexOrThrow("med_condition_answer_id")));
                        }

                        // j counts rows of this answer cursor, so it stays within the array sized
                        // from its getCount.
                        syncMedicalAnswers1[j] = new SyncMedicalAnswer();
                        syncMedicalAnswers1[j].setCode(syncAnswerCursor.getString(syncAnswerCursor.getColumnIndexOrThrow("med_condition_code")));
                        String dateStr = syncAnswerCursor.getString(syncAnswerCursor.getColumnIndexOrThrow("med_condition_answer_date"));
                        DateMedicalCondition dateMedicalCondition = getMedicalConditionFrmDB(dateStr);
                        syncMedicalAnswers1[j].setDate(dateMedicalCondition);
                        syncMedicalAnswers1[j].setMedicalQuestion(syncAnswerCursor.getString(syncAnswerCursor.getColumnIndexOrThrow("med_condition_answer_qn")));
                            syncMedicalAnswers1[j].setText(syncAnswerCursor.getString(syncAnswerCursor.getColumnIndexOrThrow("med_condition_answer_txt")));
                        j++;
                    }

                    syncMedicalAnswers.setAnswers(syncMedicalAnswers1);
                    medicalConditiones[index].setSyncMedicalAnswers(syncMedicalAnswers);
                }
                if(syncAnswerCursor != null)
                {
                    syncAnswerCursor.close();
                }
                index++;
            }

            // The conditions block built here replaces whatever was set on responseData1 earlier.
            cursor1.close();

            medicalConditions.setMedicalConditions(medicalConditiones);
            responseData1.setMedicalConditions(medicalConditions);
        }

        return  responseData1;
    }



    /**
     * With a null response, a new instance is made for the request. Otherwise the given response
     * is reused, and its Medications is reset to keep only globalAction and the two sync dates.
     * The medications are then rebuilt from the allergy-alert and medication tables.
     */
    public static SyncMedicationsInfoResponseData getSyncMedicationsInfoResponse(Context context,
                                                                                 BaseRequestData data, BaseResponseData response) {
        SyncMedicationsInfoResponseData mMedicationsInfoResponse = null;
        if (response == null) {
            mMedicationsInfoResponse = (SyncMedicationsInfoResponseData) getReponseInstance(data);
            // The communication code is taken from the request only when a new instance is
            // created.
            mMedicationsInfoResponse.setCommunicationCode(data.getRequestCode());
        } else {
            mMedicationsInfoResponse = (SyncMedicationsInfoResponseData) response;
            Medications medications = new Medications();
            Medications responseMedications = mMedicationsInfoResponse.getMedications();
            // Alert info and the medication list are cleared so that only database values can fill
            // them below.
            medications.setAlertInfo(null);
            if (responseMedications != null) {
                medications.setGlobalAction(responseMedications.getGlobalAction());
                medications.setLastSynchDate(responseMedications.getLastSynchDate());
                medications.setSsMedsLastSynchDate(responseMedications.getSsMedsLastSynchDate());
            }
            medications.setMedication(null);
            mMedicationsInfoResponse.setMedications(medications);
        }

        if (mMedicationsInfoResponse != null) {
            // Create new Medications instance and update it with DB records
            Medications medications = new Medications();

            // db instance
            GazelleDatabaseHelper helper = GazelleDatabaseHelper.getDBHelperInstance(context);

            // retrieve allergy info
            Cursor c = helper.getAllAlergyInfo();
            // Alert email and notify hours come from the first allergy-info row only.
            if (c != null) {
                if (c.getCount() > 0) {

                    /*
                     * Only the first record of the returned Cursor is used
                     */
                    c.moveToFirst();

                    // Create AlertInfo instance and update it with DB
                    // records
                    AlertInfo alertInfo = new AlertInfo();

                    // Create Alert instance and update it with DB records
                    Alert alert = new Alert();

                    // email
                    alert.setAlertEmail(c.getString(c.getColumnIndexOrThrow("alert_email")));

                    // notify after hours
                    alert.setNotifyAfterHours(c.getInt(c.getColumnIndexOrThrow("alert_notify_hrs")));

                    // set db alert to AlertInfo
                    alertInfo.setAlert(alert);

                    // set alertInfo to medications
                    medications.setAlertInfo(alertInfo);
                }
                // Closed whether or not a row was read.
                c.close();
            }

            // retrieve All Medications
            c = helper.getAllMedicationEntries();
            if (c != null) {
                if (c.getCount() > 0) {
                    // The array is sized from getCount, so the index i never passes its end while
                    // moveToNext walks the rows.
                    Medication[] medication = new Medication[c.getCount()];
                    int i = 0;

                    // A fresh cursor sits before the first row, so moveToNext visits every row
                    // starting with the first.
                    while (c.moveToNext()) {

                        medication[i] = new Medication();

                        // globalAction and both sync dates are read from the first row only. Later
                        // rows do not overwrite them.
                        if (i == 0) {

                            medications.setGlobalAction(c.getString(c
                                    .getColumnIndexOrThrow("globalAction")));
                            medications.setLastSynchDate(c.getString(c
                                    .getColumnIndexOrThrow("lastSynchDate")));
                            medications.setSsMedsLastSynchDate(c.getString(c
                                    .getColumnIndexOrThrow("ssMedsLastSynchDate")));

                            AlertInfo lAlertInfo = medications.getAlertInfo() != null ? medications.getAlertInfo() : new AlertInfo();

                            lAlertInfo.setActionType(c.getString(c
                                    .getColumnIndexOrThrow("alert_actionType")));

                            String dt1 = c.getString(c.getColumnIndexOrThrow("timeZone"));
                            lAlertInfo.setTimeZone(dt1);

                            // A blank or non-numeric update timestamp becomes 0.
                            String time = c.getString(c.getColumnIndexOrThrow("updateTimeStamp"));
                            long lUpdateTimestamp = 0L;
                            if (time != null && time.trim().length() > 0) {
                                try {
                                    lUpdateTimestamp = Long.parseLong(time);
                                } catch (NumberFormatException e) {
                                }
                            }
                            lAlertInfo.setUpdateTimeStamp(lUpdateTimestamp);
                            medications.setAlertInfo(lAlertInfo);
                        }

                        medication[i].setActionType(c.getString(c.getColumnIndexOrThrow("actionType")));
                        medication[i].setCode(c.getString(c.getColumnIndexOrThrow("code")));
                        // The per-medication update timestamp is always sent as an empty string.
                        medication[i].setUpdateTimeStamp("");
                        medication[i].setMedicationName(c.getString(c
                                .getColumnIndexOrThrow("medicationName")));
                        String temp = c.getString(c
                                .getColumnIndexOrThrow("lastFillDate")) != null ? c
                                .getString(c.getColumnIndexOrThrow("lastFillDate"))
                                : null;
                        medication[i].setLastFillDate(temp);

                        temp = c.getString(c.getColumnIndexOrThrow("endDate")) != null ? c
                                .getString(c.getColumnIndexOrThrow("endDate")) : null;
                        medication[i].setEndDate(temp);
                        medication[i]
                                .setFrequency(c.getString(c.getColumnIndexOrThrow("frequency")));
                        medication[i].setQuantity(c.getString(c.getColumnIndexOrThrow("quantity")));
                        medication[i].setSyncCode(c.getString(c.getColumnIndexOrThrow("syncCode")));

                        boolean isPescriptionRequired = false;

                        // The catch also covers getColumnIndexOrThrow failing when the column is
                        // absent. In that case prescriptionRequired stays false. Only the value 1
                        // counts as true.
                        try {
                            int nBoolean = c.getInt(c
                                    .getColumnIndexOrThrow("prescriptionRequired"));
                            isPescriptionRequired = nBoolean == 1 ? true : false;
                        } catch (Exception ex) {
                        }

                        medication[i].setPrescriptionRequired(isPescriptionRequired);

                        // The flag is stored as an integer, so only the value 1 counts as true;
                        // a null reads as 0 and gives false.
                        boolean isSureScriptMeds = c.getInt(c
                                .getColumnIndexOrThrow("sureScriptMeds")) == 1;
                        medication[i].setSureScriptMeds(isSureScriptMeds);

                        medication[i].setStrength(c.getString(c
                                .getColumnIndexOrThrow("strength")));

                        medication[i].setParmacyLocation(c.getString(c
                                .getColumnIndexOrThrow("parmacyLocation")));

                        // an unparsable value keeps the sureScriptMeds flag
                        boolean blnShareMed = isSureScriptMeds;
                        try {
                            // Integer.parseInt throws NumberFormatException on null as well as on
                            // non-numeric text, so both cases leave shareMed equal to
                            // sureScriptMeds. "1" gives true and "0" gives false.
                            blnShareMed = (Integer
                                    .parseInt(c.getString(c.getColumnIndexOrThrow("shareMed")))) == 1 ? true
                                    : false;
                        } catch (NumberFormatException e) {
                        }

                        medication[i].setShareMed(blnShareMed);

                        // Result Association

                        if (c.getString(c.getColumnIndexOrThrow("loincCode")) != null) {
                            // A result association is attached only when both loincCode and
                            // activeTest are non-null.
                            if (c.getString(c.getColumnIndexOrThrow("activeTest")) != null) {
                                ResultAssociation resultAssociation = new ResultAssociation();

                                resultAssociation.setLoincCode(c.getString(c
                                        .getColumnIndexOrThrow("loincCode")));
                                resultAssociation.setResultAssociation(c.getString(c
                                        .getColumnIndexOrThrow("activeTest")));
                                medication[i].setResultAssociation(resultAssociation);
                            }
                        }

                        medication[i].setComment(c.getString(c
                                .getColumnIndexOrThrow("comment")));
                        // Only the value 1 counts as true. Null reads as 0 and gives false.
                        int nValue = c.getInt(c.getColumnIndexOrThrow("viewHistory"));
                        boolean lViewHistory = nValue == 1 ? true : false;

                        medication[i].setViewHistory(lViewHistory);

                        Reminder mReminder = new Reminder();

                        temp = c.getString(c.getColumnIndexOrThrow("startDate")) != null ? c
                                .getString(c.getColumnIndexOrThrow("startDate")) : null;
                        mReminder.setStartDate(temp);

                        temp = c.getString(c.getColumnIndexOrThrow("rEndDate")) != null ? c
                                .getString(c.getColumnIndexOrThrow("rEndDate")) : null;
                        // Only a non-null end date is copied, so the reminder otherwise keeps its
                        // default end date.
                        if (temp != null) {
                            mReminder.setEndDate(temp);
                        }

                        int inReminder = c.getInt(c.getColumnIndexOrThrow("reminderIndicator"));

                        // Any value other than 1, including 0 or null, turns the reminder off.
                        if (inReminder == 1) {
                            mReminder.setReminderIndicator(true);
                        } else {
                            mReminder.setReminderIndicator(false);
                        }

                        Times mTimes = new Times();
                        temp = c.getString(c.getColumnIndexOrThrow("time")) != null ? c
                                .getString(c.getColumnIndexOrThrow("time")) : null;
                        if (temp != null) {
                            // The stored time list is split on "~". For example, "08:00~20:00"
                            // gives ["08:00", "20:00"].
                            mTimes.setTime(getTime(temp).getTime());

                            mReminder.setTimes(mTimes);
                        } else {
                            mReminder.setTimes(null);
                        }

                        Days mDays = new Days();
                        temp = c.getString(c.getColumnIndexOrThrow("everyday")) != null ? c
                                .getString(c.getColumnIndexOrThrow("everyday")) : null;

                        if (temp != null) {
                            mDays.setEveryday(c.getString(c
                                    .getColumnIndexOrThrow("everyday")));
                        }

                        SpecificDay mSpecificDay = new SpecificDay();

                        temp = c.getString(c.getColumnIndexOrThrow("day")) != null ? c
                                .getString(c.getColumnIndexOrThrow("day")) : null;

                        if (temp != null) {
                            String[] mSpecificStr = getSpecificDay(c.getString(c
                                    .getColumnIndexOrThrow("day")));
                            mSpecificDay.setDay(mSpecificStr);
                            mDays.setSpecificday(mSpecificDay);
                        }
                        AssociateMedPicture mAssociateMedPicture = new AssociateMedPicture();
                        if (c.getString(c.getColumnIndexOrThrow("pic_associate_id")) != null) {
                            temp = c.getString(c.getColumnIndexOrThrow("pic_associate_id"));
                            mAssociateMedPicture.setPictureId(temp);
                        }
                        int associateFlag = c.getInt(c.getColumnIndexOrThrow("pic_associate_flag"));
                        // A flag of -1 means no picture is attached to this medication, even when
                        // a picture id was read. A value of 1 marks the picture as associated. Any
                        // other value attaches the picture with the associated flag set to false.
                        if (associateFlag != -1) {
                            mAssociateMedPicture.setPictureAssociated(associateFlag == 1);
                            medication[i].setMedicationPicture(mAssociateMedPicture);
                        }

                        mReminder.setDays(mDays);

                        medication[i].setReminder(mReminder);
                        i++;
                    }

                    medications.setMedication(medication);
                }

                // This replaces whatever Medications the response carried, even when the cursor
                // has no rows. In that case the medication array stays unset, and only the allergy
                // alert info read above is kept. The copy made in the non-null response branch
                // survives only when this cursor is null.
                mMedicationsInfoResponse.setMedications(medications);
                c.close();
            }

        }
        return mMedicationsInfoResponse;
    }

    /**
     * Builds a reference-allergy response from every stored allergy row. The communication code
     * comes from the request.
     */
    public static SyncRefAllergyResponseData getSyncRefAllergyRespons(Context context,
                                                                      BaseRequestData data) {
        SyncRefAllergyResponseData Response = (SyncRefAllergyResponseData) getReponseInstance(data);
        Response.setCommunicationCode(data.getRequestCode());

        // db instance
        GazelleDatabaseHelper helper = GazelleDatabaseHelper.getDBHelperInstance(context);

        // retrieve All ref alergy
        Cursor c = helper.getAllRefAllergyEntries();

        // The response always carries exactly one RAllergies entry. Its allergen array stays unset
        // when the cursor has no rows.
        RAllergies[] lsAllergies = new RAllergies[1];
        lsAllergies[0] = new RAllergies();
        if (c != null) {
            if (c.getCount() > 0) {
                RefAllergy[] refalergyarry = new RefAllergy[c.getCount()];

                int i = 0;

                while (c.moveToNext()) {

                    refalergyarry[i] = new RefAllergy();

                    String timestamp = c.getString(c.getColumnIndexOrThrow("updateTimeStamp"));
                    long tts = 0L;
                    // A blank or non-numeric timestamp becomes 0.
                    if (timestamp != null && timestamp.trim().length() > 0) {
                        try {
                            tts = Long.parseLong(timestamp);
                        } catch (NumberFormatException e) {

                        }
                    }
                    refalergyarry[i].setUpdateTimeStamp(tts);

                    refalergyarry[i].setAllergenCatagory(c.getString(c
                            .getColumnIndexOrThrow("allergenCatagory")));
                    refalergyarry[i].setAllergenId(c.getString(c
                            .getColumnIndexOrThrow("allergenId")));
                    refalergyarry[i].setAllergenNameMappingId(c.getString(c
                            .getColumnIndexOrThrow("allergenNameMappingId")));
                    refalergyarry[i].setAllergenName(c.getString(c
                            .getColumnIndexOrThrow("allergenName")));
                    refalergyarry[i].setLanguage(c.getString(c.getColumnIndexOrThrow("allergy_reference_language")));

                    i++;
                }

                lsAllergies[0].setAllergen(refalergyarry);

            }
        }
        c.close();
        Response.setAllergies(lsAllergies);

        return Response;
    }

    /**
     * Builds a reference-medication response holding one SyncMedications with every stored
     * medication frequency.
     */
    public static SyncRefMedicationResponseData getSyncRefMedicationResponse(Context context, BaseRequestData data) {
        SyncRefMedicationResponseData Response = (SyncRefMedicationResponseData) getReponseInstance(data);
        // When no response instance is available, null is returned and the database is not
        // queried.
        if (Response != null) {

            SyncMedications[] syncmedications = new SyncMedications[1];
            syncmedications[0] = new SyncMedications();

            // db instance
            GazelleDatabaseHelper helper = GazelleDatabaseHelper.getDBHelperInstance(context);

            // retrieve medication frequencies
            Cursor c = helper.getMedicationFrequency();

            // The array length equals the row count, so an empty table yields a zero-length array
            // rather than null.
            MedicationFrequency[] medicationFrequency = new MedicationFrequency[c.getCount()];

            if (c != null) {
                if (c.getCount() > 0) {
                    int i = 0;
                    while (c.moveToNext()) {
                        medicationFrequency[i] = new MedicationFrequency();

                        medicationFrequency[i].setMedicationFrequencyNameMappingId(c.getString(c
                                .getColumnIndexOrThrow("medicationFrequencyNameMappingId")));

                        // Non-positive ids are clamped to 0. For example, -3 becomes 0.
                        int ln = c.getInt(c.getColumnIndexOrThrow("medicationFrequencyId")) > 0 ? c
                                .getInt(c.getColumnIndexOrThrow("medicationFrequencyId")) : 0;

                        medicationFrequency[i].setMedicationFrequencyId(ln);

                        // A non-positive timestamp is sent as 0.
                        long lts = c.getLong(c.getColumnIndexOrThrow("updateTimeStamp")) > 0L ? c
                                .getLong(c.getColumnIndexOrThrow("updateTimeStamp")) : 0L;

                        medicationFrequency[i].setUpdateTimeStamp(lts);

                        medicationFrequency[i].setMedicationFrequency(c.getString(c
                                .getColumnIndexOrThrow("medicationFrequency")));
                        medicationFrequency[i].setLanguage(c.getString(c
                                .getColumnIndexOrThrow("medicationFrequencyLanguage")));

                        i++;
                    }
                }
            }

            syncmedications[0].setMedicationFrequency(medicationFrequency);
            c.close();
            Response.setMedications(syncmedications);
        }
        return Response;
    }

    /**
     * Splits a "~"-separated time string into a Times. A null input gives a Times with no time
     * set.
     */
    private static Times getTime(String timearray) {

        Times times = new Times();
        if (timearray != null) {
            times.setTime(timearray.split("~"));
        }

        return times;
    }

    /**
     * Merges one ChildImmunes into the list by children-name code. If an entry has the same code,
     * the first ChildImmune of the incoming item is appended to that entry's array. For example,
     * A{x} plus A{y} becomes A{x, y}. If no entry matches, the whole incoming item is added. A
     * null list is returned unchanged.
     */
    private static List getUpdatedList(List mChildImmunes, ChildImmunes childImmunes) {
        if (mChildImmunes == null) {
            return mChildImmunes;
        }
        Iterator iterator = mChildImmunes.iterator();
        boolean isnew = false;
        while (iterator.hasNext()) {
            ChildImmunes childImmuness = (ChildImmunes) iterator.next();
            // Entries with no children name can never match, so they are skipped.
            if (childImmuness.getChildrenName() == null) {
                continue;
            }
            // The incoming item must have a children name with a code, or this comparison throws.
            if (childImmuness.getChildrenName().getCode().equals(childImmunes.getChildrenName().getCode())) {
                isnew = true;

                // A match with nothing to append still counts as found, so the incoming item is
                // not added as a new entry.
                if (childImmunes.getLsChildImmune() == null || childImmunes.getLsChildImmune().length <= 0
                        || childImmunes.getLsChildImmune()[0] == null) {
                    break;
                }
                ChildImmune[] array = childImmuness.getLsChildImmune();
                // The matched entry must already hold a non-null array. Copying it into an
                // ArrayList makes it growable, which Arrays.asList alone is not.
                List list = new ArrayList(Arrays.asList(array));

                list.add(childImmunes.getLsChildImmune()[0]);

                // Passing a typed array makes toArray return ChildImmune[] rather than Object[],
                // so the cast holds.
                ChildImmune updatedarray[] = (ChildImmune[]) list.toArray(new ChildImmune[list.size()]);

                childImmuness.setLsChildImmune(updatedarray);
                break;
            }
        }
        if (!isnew) {
            mChildImmunes.add(childImmunes);
        }
        return mChildImmunes;
    }

    /**
     * Builds a vital-statistics response from the first stored vital-statistics row.
     */
    public static SyncVitalStatisticsResponseData getVitalStatisticsResponse(Context context,
                                                                             BaseRequestData data) {
        SyncVitalStatisticsResponseData Response = (SyncVitalStatisticsResponseData) getReponseInstance(data);
        if (Response != null) {
            VitalStatistics v = null;
            // db instance
            GazelleDatabaseHelper helper = GazelleDatabaseHelper.getDBHelperInstance(context);
            Cursor c = helper.getAllVitalStatsEntries();
            if (c != null) {
                if (c.getCount() > 0) {
                    v = new VitalStatistics();

                    // Only the first vital-statistics row is used.
                    c.moveToFirst();

                    v.setBloodGroup(c.getString(c.getColumnIndexOrThrow("vital_stats_blood_group")));

                    BloodPressure mBloodPressure = new BloodPressure();

                    int dystp_bp = 0;
                    String dystp_bp_str = c.getString(c.getColumnIndexOrThrow("vital_stats_dyast_bp"));
                    // A blank or non-numeric diastolic value becomes 0. The systolic value and
                    // height in feet follow the same rule.
                    if (dystp_bp_str != null && dystp_bp_str.trim().length() > 0) {
                        try {
                            dystp_bp = Integer.parseInt(dystp_bp_str);
                        } catch (NumberFormatException e) {
                        }
                    }

                    mBloodPressure.setDiastolic(dystp_bp);

                    int systp_bp = 0;
                    String systp_bp_str = c.getString(c
                            .getColumnIndexOrThrow("vital_stats_syst_bp"));
                    if (systp_bp_str != null && systp_bp_str.trim().length() > 0) {
                        try {
                            systp_bp = Integer.parseInt(systp_bp_str);
                        } catch (NumberFormatException e) {
                        }
                    }

                    mBloodPressure.setSystolic(systp_bp);
                    v.setBloodPressure(mBloodPressure);

                    Height mHeight = new Height();

                    int hightFt = 0;
                    String hightFtSt = c.getString(c.getColumnIndexOrThrow("vital_stats_height_ft"));
                    if (hightFtSt != null && hightFtSt.trim().length() > 0) {
                        try {
                            hightFt = Integer.parseInt(hightFtSt);
                        } catch (NumberFormatException e) {
                        }
                    }

                    mHeight.setFeet(hightFt);

                    String hightIn = c.getString(c.getColumnIndexOrThrow("vital_stats_height_in"));
                    if (hightIn != null && hightIn.trim().length() > 0) {
                        try {
                            Integer.parseInt(hightIn);
                        } catch (NumberFormatException e) {
                        }
                    }
                    // Inches are passed on as the raw stored string, not as a parsed number.
                    mHeight.setInches(hightIn);

                    v.setHeight(mHeight);

                    // Unlike the other reads, getColumnIndex returns -1 for a missing column
                    // instead of throwing at lookup.
                    v.setCode(c.getString(c.getColumnIndex("vital_stats_code")));

                    String weight = c.getString(c.getColumnIndexOrThrow("vital_stats_weight"));

                    v.setWeight(weight);

                    v.setLastSynchDate(c.getString(c
                            .getColumnIndexOrThrow("vital_stats_last_syncdate")));

                    v.setGlobalAction(c.getString(c
                            .getColumnIndexOrThrow("vital_stats_global_action")));

                    v.setSyncCode(c.getString(c.getColumnIndexOrThrow("vital_stats_synccode")));

                    if (c.getString(c.getColumnIndexOrThrow("vital_stats_timestamp")) != null) {
                        try {
                            Long.parseLong(c.getString(c.getColumnIndexOrThrow("vital_stats_timestamp")));
                        } catch (NumberFormatException e) {
                        }
                    }

                    v.setWithingsLink(c
                            .getString(c.getColumnIndexOrThrow("vital_stats_withinks_link")));

                    v.setLeanMass(c.getString(c.getColumnIndexOrThrow("vital_stats_leanmass")));

                    v.setFatMass(c.getString(c
                            .getColumnIndexOrThrow("vital_stats_fat_mass")));

                    v.setFatRatio(c.getString(c
                            .getColumnIndexOrThrow("vital_stats_fat_ratio")));

                    v.setMeasurementDate(c.getString(c
                            .getColumnIndexOrThrow("vital_stats_measure_date")));

                    v.setOldestMeasDate(c.getString(c
                            .getColumnIndexOrThrow("vital_stats_old_measure_date")));

                    int heartbeat = 0;
                    String heartbeat_str = c.getString(c
                            .getColumnIndexOrThrow("vital_stats_heartbeat"));
                    // Only null is checked here. A blank string fails to parse and leaves the
                    // heartbeat at 0.
                    if (heartbeat_str != null) {
                        try {
                            heartbeat = Integer.parseInt(heartbeat_str);
                        } catch (NumberFormatException e) {
                        }
                    }

                    v.setHeartBeat(heartbeat);

                }
                c.close();
            }

            // v stays null when the cursor is null or has no rows, so the response then carries no
            // vital statistics.
            Response.setVitalStatistics(v);
        }

        return Response;
    }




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
                        // overwritten on each pass (a missing date with null).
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
                                } else {
                                        values.putNull("hospitalization_date");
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
         * with a language tag, which its providers in the response get too, so the screen handed
         * this response reads the list as it reads the stored one.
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
                                                        mInsuranceProviderElement.setLanguage(language);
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



	public static InsuranceDetailsResponseData setInsuranceResponse(
			Context context, BaseResponseData response) {

		InsuranceDetailsResponseData insuranceDetailsResponseData = (InsuranceDetailsResponseData) response;
		ContentValues contentValues;
		// The transaction is begun before the null checks and ended after them, so it is closed
		// even when there is nothing to store.
		GazelleDatabaseHelper.getDatabaseInstance(context).beginTransaction();
		if (insuranceDetailsResponseData != null
				&& insuranceDetailsResponseData.getInsurances() != null) {
			Insurances insurances = insuranceDetailsResponseData
					.getInsurances();
			if (insurances != null) {
				contentValues = new ContentValues();
				contentValues.put("sync_time_value",
						insurances.getLastSynchDate());
				contentValues.put("sync_time_type", "insurance");
				// The insurance sync date is recorded inside the same transaction as the insurance
				// rows.
				GazelleDatabaseHelper.getDBHelperInstance(context)
						.insertSyncTime(contentValues);
			}
			// SyncAll replaces the whole table; any other action touches only the codes present in
			// this response.
			if ("SyncAll"
					.equals(insuranceDetailsResponseData.getSyncAction())) {
				GazelleDatabaseHelper.getDBHelperInstance(context)
						.deleteAllInsurances();

			}
			InsuranceDto[] insurance = insurances.getInsuranceDto();

			for (InsuranceDto insuranceDto : insurance) {
				// Fresh values for every insurance entry
				contentValues = new ContentValues();
				contentValues.put("insurance_last_sync_date",
						insurances.getLastSynchDate());
				if (!"SyncAll"
						.equals(insuranceDetailsResponseData.getSyncAction())) {
					// Outside SyncAll each entry replaces its stored row: the row with the same
					// code is removed here and reinserted below unless the entry is a Delete.
					// String.valueOf turns a null code into the text "null" before quoting.
					String delWhere = "insurance_update_code="
							+ DatabaseUtils.sqlEscapeString(String
									.valueOf(insuranceDto.getCode())) + " ";
					GazelleDatabaseHelper.getDBHelperInstance(context)
							.deleteInsurance(delWhere);
				}
				contentValues.put("insurance_update_code",
						insuranceDto.getCode());
				contentValues.put("insurance_member_id",
						insuranceDto.getMemberId());
				contentValues.put("insurance_is_primary",
						insuranceDto.isPrimaryInsurance());

				Telephone telephoneDto = insuranceDto.getTelephoneDto();
				if (telephoneDto != null) {
					contentValues.put("insurance_phone_type",
							telephoneDto.getPhoneType());
					contentValues.put("insurance_phone_number",
							telephoneDto.getPhoneNumber());
					contentValues.put(
							"insurance_is_primary_phone",
							telephoneDto.isPrimaryPhone());
				}
				PhysicianAddress address = insuranceDto.getAddress();
				if (address != null) {
					contentValues.put("insurance_address_1",
							address.getAddress1());
					contentValues.put("insurance_address_2",
							address.getAddress2());
					contentValues.put("insurance_city_name",
							address.getCityName());
					contentValues.put("insurance_state_prov",
							address.getStateProv());
					contentValues.put("insurance_country",
							address.getCountry());
					contentValues.put("insurance_postal_code",
							address.getPostalCode());
				}
				contentValues.put("insurance_carrier_name",
						insuranceDto.getInsuranceCarrier());
				contentValues.put("insurance_group_number",
						insuranceDto.getGroupNumber());
				contentValues.put("insurance_plan_name",
						insuranceDto.getPlanName());
				contentValues.put("insurance_notes",
						insuranceDto.getNotes());
				// A Delete entry is only removed, never reinserted. Its row went either in the
				// per-code delete above or in deleteAllInsurances under SyncAll.
				if (!"Delete"
						.equals(insuranceDto.getActionType())) {
					GazelleDatabaseHelper.getDBHelperInstance(
							context).insertInsurance(contentValues);
				}
			}
		}
		GazelleDatabaseHelper.getDatabaseInstance(context)
				.setTransactionSuccessful();
		GazelleDatabaseHelper.getDatabaseInstance(context).endTransaction();

		// The caller gets the object built by getInsuranceDetailsResponse, not the cast input.
		return getInsuranceDetailsResponse(context, null,
				insuranceDetailsResponseData);

	}
	
	
	/**
	 * Stores the KBA status as a personal extended attribute. It updates the PRS_USER_KBA_IND row
	 * when one exists and inserts an active one otherwise.
	 */
	public static void setKBAStatussetKBAStatus(Context mContext,String KBAstatus){
		ContentValues contentValues=new ContentValues();
		contentValues.put("profile_extended_attrib_value", KBAstatus);
		// Only rows whose name is PRS_USER_KBA_IND are changed.
		long dbKbaStatus=GazelleDatabaseHelper.getDBHelperInstance(mContext).updatePersonalExtenedAttrib("profile_extended_attrib_name='PRS_USER_KBA_IND'", contentValues);
		// No existing KBA attribute was updated, so insert a new one
		if(dbKbaStatus<=0){
			// Fresh values are built so the insert carries type, name and active indicator, not
			// only the value.
			contentValues=new ContentValues();
			contentValues.putNull("profile_extended_attrib_id");
			contentValues.put("profile_extended_attrib_type", "PRS_USER_KBA_IND");
			contentValues.put("profile_extended_attrib_name","PRS_USER_KBA_IND");
			contentValues.put("profile_extended_attrib_value",KBAstatus);
			contentValues.put("profile_extended_attrib_active_ind", "Y");
			GazelleDatabaseHelper.getDBHelperInstance(mContext).insertPersonalExtenedAttrib(contentValues);
			
		}
	}
	
	
	/**
	 * Marks the lab result summary with the given code as read by setting its unread indicator to
	 * 0. The code is escaped and quoted before being placed in the where clause.
	 */
	public static void setLabResultReadStatus(Context mContext,String summary_code){
		ContentValues contentValues=new ContentValues();
		contentValues.put("report_summary_unread_ind",0);
		GazelleDatabaseHelper.getDBHelperInstance(mContext).updateLabResultSummary(contentValues, "report_summary_code="+DatabaseUtils.sqlEscapeString(String.valueOf(summary_code))+" ");
	}
	
	/**
	 * Replaces the stored medical condition notes with those in the response and returns the
	 * result of getMedicalConditionNotesInfoResponse. With a null response or notes array nothing
	 * is written.
	 */
	public static SyncMedicalConditionNotesInfoResponseData setMedicalConditionNotesInfoResponse(
			Context mContext, BaseResponseData baseResponseData) {
		SyncMedicalConditionNotesInfoResponseData responseData = (SyncMedicalConditionNotesInfoResponseData) baseResponseData;
		if (responseData != null
				&& responseData.getMedicalConditionNotes() != null
				&& responseData.getMedicalConditionNotes()
						.getMedicalConditionNotes() != null) {
			ContentValues contentValues;
			// Clearing happens before beginTransaction, so it is not part of the insert
			// transaction. When the response or its notes array is null, this block is skipped and
			// the table is left untouched.
			GazelleDatabaseHelper.getDBHelperInstance(mContext)
					.deleteAllMedicalConditionNote();
			GazelleDatabaseHelper.getDatabaseInstance(mContext)
					.beginTransaction();

			if (responseData.getMedicalConditionNotes() != null
					&& responseData.getMedicalConditionNotes()
							.getMedicalConditionNotes().length > 0) {
				for (MedicalConditionNote medicalConditionNote : responseData
						.getMedicalConditionNotes().getMedicalConditionNotes()) {
					contentValues = new ContentValues();
					// The table was cleared above, so this delete only removes a row inserted
					// earlier in this loop. When two notes share a code, the later one replaces
					// the earlier, and a later Delete entry removes it.
					String deleteKey = "code="
							+ DatabaseUtils.sqlEscapeString(String
									.valueOf(medicalConditionNote.getCode()));
					GazelleDatabaseHelper.getDBHelperInstance(mContext)
							.deleteMedicalConditionNote(deleteKey);
					contentValues.put("actionType",
							medicalConditionNote.getActionType());
					contentValues
							.put("syncCode",
									medicalConditionNote.getSyncCode());
					contentValues.put(
							"updateTimeStamp",
							medicalConditionNote.getUpdateTimeStamp());
					contentValues.put("code",
							medicalConditionNote.getCode());
					contentValues.put("date",
							medicalConditionNote.getDate());
					contentValues.put("comments",
							medicalConditionNote.getComments());

					// Only the first condition of a note is stored; any further conditions are not
					// written.
					if (medicalConditionNote.getConditions() != null
							&& medicalConditionNote.getConditions().length > 0) {
						contentValues
								.put("in_code",
										medicalConditionNote.getConditions()[0]
												.getConditionCode());
						contentValues
								.put("in_text",
										medicalConditionNote.getConditions()[0]
												.getConditionText());
						// The user-created flag is stored as 1 or 0.
						contentValues
								.put("in_is_usercreated",
										medicalConditionNote.getConditions()[0]
												.isUserCreated() ? 1 : 0);

					}

					// A Delete entry was removed by the per-code delete above and is not
					// reinserted.
					if (!"Delete"
							.equals(medicalConditionNote.getActionType())) {
						GazelleDatabaseHelper.getDBHelperInstance(mContext)
								.insertMedicalConditionNote(contentValues);
					}
				}

			}

			GazelleDatabaseHelper.getDatabaseInstance(mContext)
					.setTransactionSuccessful();
			GazelleDatabaseHelper.getDatabaseInstance(mContext).endTransaction();
		}
		return getMedicalConditionNotesInfoResponse(mContext, null,
				responseData);
	}

	/**
	 * Replaces all stored medication history with the associations in the response, each tagged
	 * with the response's medication code.
	 */
	public static void setMedicationHistoryResponse(Context mContext,
			BaseResponseData baseResponseData) {
		MedicationHistoryResponseData medicationHistoryResponseData = (MedicationHistoryResponseData) baseResponseData;

		// History is cleared before the response is checked and outside the transaction, so a null
		// or empty response leaves the table empty.
		GazelleDatabaseHelper.getDBHelperInstance(mContext)
				.deleteAllMedicationsHistory();
		GazelleDatabaseHelper.getDatabaseInstance(mContext).beginTransaction();

		if (medicationHistoryResponseData != null
				&& medicationHistoryResponseData.getMedAssociationHistory() != null
				&& medicationHistoryResponseData.getMedAssociationHistory()
						.getMedAssociation() != null
				&& medicationHistoryResponseData.getMedAssociationHistory()
						.getMedAssociation().length > 0) {
			MedAssociation[] medAssociation = medicationHistoryResponseData
					.getMedAssociationHistory().getMedAssociation();
			// One medication code from the history header is written on every row.
			String medicationCode = medicationHistoryResponseData
					.getMedAssociationHistory().getMedicationCode();
			ContentValues contentValues;
			for (MedAssociation tempMedAssociation : medAssociation) {
				contentValues = new ContentValues();
				contentValues.put("history_med_code",
						medicationCode);
				contentValues.put("actionType",
						tempMedAssociation.getActionType());
				contentValues.put("syncCode",
						tempMedAssociation.getSyncCode());
				contentValues.put("updateTimeStamp",
						tempMedAssociation.getUpdateTimeStamp());
				contentValues.put("medicationName",
						tempMedAssociation.getMedicationName());
				contentValues.put("testDescription",
						tempMedAssociation.getTestDescription());
				// Unit and value are written only when the test result is present.
				if (tempMedAssociation.getTestResult() != null) {
					contentValues.put("unit",
							tempMedAssociation.getTestResult().getUnit());
					contentValues.put("value",
							tempMedAssociation.getTestResult().getValue());
				}
				contentValues.put("dosage",
						tempMedAssociation.getDosage());
				contentValues.put("date",
						tempMedAssociation.getDate());
				if (tempMedAssociation.getFlag() != null) {
					contentValues.put(
							"abnormalIndicator",
							tempMedAssociation.getFlag().getAbnormalIndicator());
					contentValues.put("flag",
							tempMedAssociation.getFlag().getFlag());
				}

				contentValues.put("code",
						tempMedAssociation.getCode());
				contentValues.put("comments",
						tempMedAssociation.getComments());

				GazelleDatabaseHelper.getDBHelperInstance(mContext)
						.insertMedicationsHistory(contentValues);
			}

		}

		GazelleDatabaseHelper.getDatabaseInstance(mContext)
				.setTransactionSuccessful();
		GazelleDatabaseHelper.getDatabaseInstance(mContext).endTransaction();
	}

	/**
	 * Replaces the stored lab summaries, results and tests with those in the response. Summaries,
	 * results and tests are linked through the row ids returned by each insert.
	 */
	public static void setMyLabResultResponse(Context mContext,
			BaseResponseData baseResponseData) {

		SyncMyLabResultResponseData syncMyLabResultResponseData = (SyncMyLabResultResponseData) baseResponseData;
		// A null response writes nothing and clears nothing.
		if (syncMyLabResultResponseData != null) {

			if (syncMyLabResultResponseData.getResponseHeader() != null
					&& syncMyLabResultResponseData.getResponseHeader()
							.getResponseCode() != null) {
				String responsecode = syncMyLabResultResponseData
						.getResponseHeader().getResponseCode();
				Log.e("Response code DB", "--" + responsecode);
				GazelleApplication.getInstance().setDeviceToken(responsecode);
				// The response code is saved as the device token before this check. On MW-10020
				// the method returns before any table is cleared or a transaction is begun, so the
				// stored lab results stay as they were.
				if(responsecode.equalsIgnoreCase("MW-10020")){
					return;
				}
			}
			// The three lab tables are cleared here, before and outside the insert transaction
			// below.
			GazelleDatabaseHelper.getDBHelperInstance(mContext)
					.deleteAllLabSummaryEntries();
			GazelleDatabaseHelper.getDBHelperInstance(mContext)
					.deleteAllLabResultEntries();
			GazelleDatabaseHelper.getDBHelperInstance(mContext)
					.deleteAllLabTestResultEntries();
			MyLabResultSummaryDTO myLabResultSummaryDTO = syncMyLabResultResponseData
					.getMyLabResultSummaryDTO();
			GazelleDatabaseHelper.getDatabaseInstance(mContext)
					.beginTransaction();

			if (myLabResultSummaryDTO != null) {
				MyLabResultSummary[] labResultSummaries = myLabResultSummaryDTO
						.getLabResultSummaries();
				if (labResultSummaries != null && labResultSummaries.length > 0) {
					ContentValues contentValues;
					for (int i = 0; i < labResultSummaries.length; i++) {
						contentValues = new ContentValues();
						contentValues.put(
								"report_date",
								labResultSummaries[i].getLabReportDate());
						contentValues.put(
								"report_last_syncdate",
								labResultSummaries[i].getLastSyncDate());
						contentValues
								.put("report_global_action",
										labResultSummaries[i].getGlobalAction());
						contentValues
								.put("report_action_type",
										labResultSummaries[i].getActionType());
						contentValues.put(
								"report_synccode",
								labResultSummaries[i].getSyncCode());
						contentValues.put(
								"report_timestamp",
								labResultSummaries[i].getUpdateTimestamp());

						if (labResultSummaries[i].getPerson() != null) {

							contentValues
									.put("report_person_sur_name",
											labResultSummaries[i].getPerson()
													.getSurName());
							contentValues
									.put("report_person_given_name",
											labResultSummaries[i].getPerson()
													.getGivenName());

						}

						contentValues
								.put("report_summary_id_list",
										labResultSummaries[i]
												.getLabResultSummaryIdList());
						// The unread and amended indicators are stored as 1 or 0;
						// setLabResultReadStatus later sets the unread one to 0.
						contentValues.put(
								"report_summary_unread_ind",
								labResultSummaries[i].isUnreadInd() ? 1 : 0);
						contentValues.put(
								"report_summary_amend_id",
								labResultSummaries[i].isAmendedInd() ? 1 : 0);
						contentValues.put("report_summary_code",
								labResultSummaries[i].getCode());
						contentValues.put("report_summary_notes",
								labResultSummaries[i].getNotes());
						// The row id returned here is written as summary_foriegn_id on every
						// result of this summary.
						long summary_id = GazelleDatabaseHelper
								.getDBHelperInstance(mContext).insertLabSummary(
										contentValues);

						MyLabResult[] results = labResultSummaries[i]
								.getResults();
						if (results != null && results.length > 0) {

							for (int j = 0; j < results.length; j++) {

								// Null results are skipped, so fewer result rows than array
								// entries may be written.
								if (results[j] != null) {

									contentValues = new ContentValues();
									contentValues
											.put("summary_foriegn_id",
													summary_id);
									contentValues.put(
											"lab_result_id",
											results[j].getResultId());
									contentValues.put(
											"lab_result_desc",
											results[j].getResultDescription());
									contentValues.put(
											"lab_result_information",
											results[j].getInformation());
									contentValues
											.put("lab_result_date",
													results[j].getDate());
									contentValues.put(
											"lab_result_status",
											results[j].getStatus());
									// The row id returned here is written as lab_result_foriegn_id
									// on every test of this result.
									long result_id = GazelleDatabaseHelper
											.getDBHelperInstance(mContext)
											.insertLabResult(contentValues);

									MyLabTest[] myLabTests = results[j]
											.getMyLabTests();
									if (myLabTests != null
											&& myLabTests.length > 0) {
										for (int k = 0; k < myLabTests.length; k++) {
											// Null tests are skipped the same way.
											if (myLabTests[k] != null) {

												contentValues = new ContentValues();
												contentValues
														.put("lab_result_foriegn_id",
																result_id);
												contentValues
														.put("lab_result_test_id",
																myLabTests[k]
																		.getTestId());
												contentValues
														.put("lab_result_test_desc",
																myLabTests[k]
																		.getTestDescription());
												if (myLabTests[k]
														.getTestResult() != null) {
													contentValues
															.put("lab_result_test_unit",
																	myLabTests[k]
																			.getTestResult()
																			.getUnit());
													contentValues
															.put("lab_result_test_value",
																	myLabTests[k]
																			.getTestResult()
																			.getValue());
												}
												if (myLabTests[k]
														.getReferenceResult() != null) {
													contentValues
															.put("lab_result_ref_unit",
																	myLabTests[k]
																			.getReferenceResult()
																			.getUnit());
													contentValues
															.put("lab_result_ref_value",
																	myLabTests[k]
																			.getReferenceResult()
																			.getValue());
												}
												contentValues
														.put("lab_result_test_status",
																myLabTests[k]
																		.getTestStatus());
												contentValues
														.put("lab_result_test_date",
																myLabTests[k]
																		.getTestDate());
												contentValues
														.put("lab_result_test_consumer_desc_id",
																myLabTests[k]
																		.getTestConsumerDescId());
												contentValues
														.put("lab_result_test_chart",
																myLabTests[k]
																		.getChart());
												if (myLabTests[k].getFlag() != null) {
													contentValues
															.put("lab_result_test_abnorm_ind",
																	myLabTests[k]
																			.getFlag()
																			.getAbnormalIndicator());
													contentValues
															.put("lab_result_test_flag",
																	myLabTests[k]
																			.getFlag()
																			.getFlag());
												}

												if (myLabTests[k]
														.getComments() != null
														&& myLabTests[k]
																.getComments().length > 0) {
													// Non-empty comments are joined with "|-|"
													String commentval = "";
													Comment[] comments = myLabTests[k]
															.getComments();
													for (int l = 0; l < comments.length; l++) {
														Comment comment = comments[l];
														if (comment != null
																&& comment
																		.getComment() != null
																&& comment
																		.getComment()
																		.length() > 0) {
															// The separator depends on the array index, not on
															// how many comments were appended. So ["a", null,
															// "b"] gives "a|-|b" while [null, "b"] gives "|-|b".
															if (l != 0) {
																commentval += "|-|";
															}
															commentval += comment
																	.getComment();
														}
													}
													// This is set whenever the comments array is
													// non-empty, so an array holding only null or empty
													// comments stores "".
													contentValues
															.put("lab_result_comment_val",
																	commentval);
												}

												GazelleDatabaseHelper
														.getDBHelperInstance(
																mContext)
														.insertLabTestResult(
																contentValues);
											}

										}
									}

								}

							}
						}
					}
				}
			}
			GazelleDatabaseHelper.getDatabaseInstance(mContext)
					.setTransactionSuccessful();
			GazelleDatabaseHelper.getDatabaseInstance(mContext).endTransaction();
		}

	}

	/**
	 * Replaces the stored profile, contacts and extended attributes with those in the response. No
	 * transaction is opened in this method.
	 */
	public static void setPersonalInfo(Context mContext,
			BaseResponseData baseResponseData) {

		GetPatientProfileResponseData getPatientProfileResponseData = (GetPatientProfileResponseData) baseResponseData;
		// With a null response nothing is deleted. With a null profile the three tables are still
		// cleared and stay empty.
		if (getPatientProfileResponseData != null) {

			// Deleting existing values
			GazelleDatabaseHelper.getDBHelperInstance(mContext)
					.deleteAllPersonalProfile();
			GazelleDatabaseHelper.getDBHelperInstance(mContext)
					.deleteAllPersonalContacts();
			GazelleDatabaseHelper.getDBHelperInstance(mContext)
					.deleteAllPersonalExtenedAttribs();
			// One set of values is built for the single profile row. patient_id is added here but
			// only written when a profile is present, since the insert sits inside the profile
			// check.
			ContentValues contentValues = new ContentValues();

			PatientId patientid = getPatientProfileResponseData.getPatientId();
			if (patientid != null)
				contentValues.put("patient_id",
						patientid.getPatientProfileId());

			PatientProfile patientProfile = getPatientProfileResponseData
					.getPatientProfile();
			if (patientProfile != null) {
				contentValues.put("profile_fname",
						patientProfile.getFirstName());
				contentValues.put("profile_lname",
						patientProfile.getLastName());
				contentValues.put("profile_mname",
						patientProfile.getMiddleInitial());
				contentValues.put("profile_gender",
						patientProfile.getGender());
				contentValues.put("profile_dob",
						patientProfile.getDob());
				contentValues.put("profile_activeind",
						patientProfile.getActiveInd());
				contentValues.put("profile_demographic_ind",
						patientProfile.getDemographicAuthInd());
				Address address = patientProfile.getAddress();
				if (address != null) {
					contentValues.put(
							"profile_address_id",
							address.getAddressId());
					contentValues.put(
							"profile_address_type",
							address.getAddressType());
					contentValues.put(
							"profile_address_line1",
							address.getAddressLine1());
					contentValues.put(
							"profile_address_line2",
							address.getAddressLine2());
					contentValues.put("profile_address_city",
							address.getCity());
					contentValues.put(
							"profile_address_state",
							address.getStateProvince());
					contentValues.put(
							"profile_address_line2",
							address.getAddressLine2());
					contentValues.put(
							"profile_address_zip",
							address.getZipPostal());
					contentValues.put("profile_address_country",
							address.getCountry());
					contentValues.put(
							"profile_address_country_abbrev",
							address.getCountryAbbrev());
					contentValues.put(
							"profile_address_last_updated",
							address.getLastUpdatedDate());
					contentValues.put(
							"profile_address_desc",
							address.getAddressDesc());
					contentValues.put(
							"profile_address_activeind",
							address.getActiveInd());
				}

				// The profile row is inserted before its contacts and extended attributes.
				GazelleDatabaseHelper.getDBHelperInstance(mContext)
						.insertPersonalProfile(contentValues);

				Contact[] contacts = patientProfile.getContacts();
				if (contacts != null && contacts.length > 0) {

					// Each contact gets fresh values, so columns from one contact never carry into
					// the next.
					for (int i = 0; i < contacts.length; i++) {
						contentValues = new ContentValues();
						contentValues
								.put("profile_contact_attrib_id",
										contacts[i].getContactAttributeId());
						contentValues.put(
								"profile_contact_type",
								contacts[i].getContactType());
						contentValues.put(
								"profile_contact_value",
								contacts[i].getContactAttrValue());
						contentValues
								.put("profile_contact_is_activeind",
										contacts[i].getActiveInd());
						contentValues.put(
								"profile_contact_person",
								contacts[i].getContactPerson());
						contentValues
								.put("profile_contact_auth_ind",
										contacts[i].getContactAuthInd());
						contentValues
								.put("profile_contact_last_updated",
										contacts[i].getLastUpdatedDate());
						GazelleDatabaseHelper.getDBHelperInstance(mContext)
								.insertPersonalContact(contentValues);
					}
				}

				ExtendedAttributes[] extenedAttributes = patientProfile
						.getExtAttribs();
				if (extenedAttributes != null && extenedAttributes.length > 0) {
					for (ExtendedAttributes attribute : extenedAttributes) {
						contentValues = new ContentValues();
						contentValues
								.put("profile_extended_attrib_id",
										attribute.getExtendedAttributeId());
						contentValues
								.put("profile_extended_attrib_type",
										attribute
												.getExtendedAttributeType());
						contentValues
								.put("profile_extended_attrib_name",
										attribute.getExtendedAttributeName());
						contentValues
								.put("profile_extended_attrib_value",
										attribute.getExtendedAttributeValue());
						contentValues
								.put("profile_extended_attrib_active_ind",
										attribute.getActiveInd());
						GazelleDatabaseHelper.getDBHelperInstance(mContext)
								.insertPersonalExtenedAttrib(contentValues);
					}

				}

			}
		}

	}

	// Parsing the Pharmacy details

	public static SyncPharmacyResponseData setPharmacyResponse(
			Context mContext, BaseResponseData baseResponseData) {
		// Applies a pharmacy sync the same way as insurances: SyncAll clears the table, other
		// actions replace rows by code, and Delete entries are not reinserted. Returns the object
		// built by getPharmacyResponse.
		SyncPharmacyResponseData syncPharmacyResponseData = (SyncPharmacyResponseData) baseResponseData;
		if (syncPharmacyResponseData != null
				&& syncPharmacyResponseData.getPharmacies() != null) {

			Pharmacies pharmacies = syncPharmacyResponseData.getPharmacies();
			ContentValues contentValues;
			// The transaction covers the sync time, the clearing and all pharmacy rows. It is
			// begun only when the response and its pharmacies are present.
			GazelleDatabaseHelper.getDatabaseInstance(mContext)
					.beginTransaction();

			if (pharmacies != null) {
				contentValues = new ContentValues();
				contentValues.put("sync_time_value",
						pharmacies.getLastSynchDate());
				contentValues.put("sync_time_type", "pharmacy");
				// The pharmacy sync date is recorded inside the same transaction as the rows.
				GazelleDatabaseHelper.getDBHelperInstance(mContext)
						.insertSyncTime(contentValues);
			}
			if ("SyncAll"
					.equals(syncPharmacyResponseData.getSyncAction())) {
				GazelleDatabaseHelper.getDBHelperInstance(mContext)
						.deleteAllPharmacies();

			}

			Pharmacy[] pharmacyArrays = pharmacies.getPharmacy();

			for (Pharmacy pharmacy : pharmacyArrays) {
				// Fresh values per pharmacy, so a missing telephone leaves those columns unset for
				// this row.
				contentValues = new ContentValues();

				// Every row carries the sync date of this response.
				contentValues.put("pharm_last_sync_date",
						pharmacies.getLastSynchDate());

				if (!"SyncAll"
						.equals(syncPharmacyResponseData.getSyncAction())) {
					// Outside SyncAll the stored row with the same code is removed first, so the
					// insert below replaces it. A null code becomes the text "null" before
					// quoting.
					String delWhere = "pharmacy_code="
							+ DatabaseUtils.sqlEscapeString(String
									.valueOf(pharmacy.getCode())) + " ";
					GazelleDatabaseHelper.getDBHelperInstance(mContext)
							.deletePharmacy(delWhere);
				}
				contentValues.put("pharmacy_code",
						pharmacy.getCode());
				contentValues.put("pharmacy_name",
						pharmacy.getPharmacyName());
				contentValues.put("pharmacy_note",
						pharmacy.getNotes());
				contentValues.put("pharmacy_stamp",
						pharmacy.getUpdateTimeStamp());
				if (pharmacy.getTelephone() != null) {

					// The primary-phone flag is stored as 1 or 0.
					contentValues.put("pharm_phone_is_prim",
							pharmacy.getTelephone().isPrimaryPhone() ? 1 : 0);
					contentValues.put("pharm_phone_num",
							pharmacy.getTelephone().getPhoneNumber());
					contentValues.put("pharm_phone_type",
							pharmacy.getTelephone().getPhoneType());
				}

				// A Delete entry is only removed, never reinserted.
				if (!"Delete".equals(pharmacy.getActionType())) {
					GazelleDatabaseHelper.getDBHelperInstance(
							mContext).insertPharmacy(contentValues);
				}
			}

			// Committing here makes the sync time, the deletions and the inserts take effect
			// together.
			GazelleDatabaseHelper.getDatabaseInstance(mContext)
					.setTransactionSuccessful();
			GazelleDatabaseHelper.getDatabaseInstance(mContext).endTransaction();
		}
		return getPharmacyResponse(mContext, null, syncPharmacyResponseData);
	}



	/**
	 * Writes the physician list from a sync response in one transaction, then returns the result
	 * of getPhysicianDetailsResponse, which is called only after the transaction has ended. A null
	 * response still opens and commits an empty transaction. A response of any other type fails
	 * the cast.
	 */
	public static PhysicianDetailsResponseData setPhysicianResponse(Context context, BaseResponseData resp) {
		PhysicianDetailsResponseData physicianResponseData = (PhysicianDetailsResponseData) resp;
		// The transaction is opened before the null check, so every path that does not throw
		// reaches the commit and endTransaction at the end of the method.
		GazelleDatabaseHelper.getDatabaseInstance(context).beginTransaction();
		if (physicianResponseData != null) {
			// save last physician sync date
			if (physicianResponseData.getHealthCareProviders() != null) {
				HealthCareProviders healthCareProviders = physicianResponseData.getHealthCareProviders();
				if (healthCareProviders != null) {
					ContentValues syncValues = new ContentValues();
					// The type value marks which kind of sync this time belongs to.
					syncValues.put("sync_time_value", healthCareProviders.getLastSynchDate());
					syncValues.put("sync_time_type", "physician");
					GazelleDatabaseHelper.getDBHelperInstance(context).insertSyncTime(syncValues);

				}
				// delete all physicians if the sync action is SyncAll
				if ("SyncAll".equals(physicianResponseData.getSyncAction())) {
					// SyncAll replaces the whole list. Every physician and every contact row
					// tagged physician_type is removed before the inserts below, which is why the
					// per-physician delete in the loop is skipped in this mode.
					GazelleDatabaseHelper.getDBHelperInstance(context).deleteAllPhysicians();
					GazelleDatabaseHelper.getDBHelperInstance(context).deleteOtherContactDetails("contact_type='physician_type'");
				}
				HealthCareProvider[] healthCareProviderList = healthCareProviders.getHealthCareProvider();
				for (HealthCareProvider healthCareProvider : healthCareProviderList) {
					ContentValues physicianValues = new ContentValues();
					// Every physician row written in this call carries the same last sync date.
					physicianValues.put("physician_last_sync_date", healthCareProviders.getLastSynchDate());
					// we should delete other contact details for each physician
					// as they can be updated too, if the update action is not
					// sync all
					if (!"SyncAll".equals(physicianResponseData.getSyncAction())) {
						// get the primary key of the physician record, as other contact details
						// are deleted by contact_type and its ref id value
						long physicianPrimaryKey = GazelleDatabaseHelper.getDBHelperInstance(context).getPhysicianPrimaryNum("physician_update_code= ?", new String[] { healthCareProvider.getCode() });
						// The key has to be read before this delete, because afterwards the old
						// row can no longer be found by its update code. sqlEscapeString quotes
						// the code as an SQL literal, so a code containing a quote still forms a
						// valid clause.
						GazelleDatabaseHelper.getDBHelperInstance(context).deletePhysician(
								"physician_update_code=" + DatabaseUtils.sqlEscapeString(healthCareProvider.getCode()) + " ");
						// Removes only this physician's contact rows. The key read above is the
						// ref_id they were stored under when the physician was last inserted.
						GazelleDatabaseHelper.getDBHelperInstance(context).deleteOtherContactDetails(
								"contact_type='physician_type' AND ref_id='" + physicianPrimaryKey + "'");
					}
					physicianValues.put("physician_update_code", healthCareProvider.getCode());
					physicianValues.put("physician_practice_name", healthCareProvider.getPracticeName());
					physicianValues.put("physician_doctor_name", healthCareProvider.getDoctorName());
					physicianValues.put("physician_doctor_type", healthCareProvider.getDoctorType());
					physicianValues.put("physician_is_primary_care_physician", healthCareProvider.isPrimaryCarePhysician());
					PhysicianAddress physicianAddress = healthCareProvider.getAddress();
					if (physicianAddress != null) {
						physicianValues.put("physician_address_line_1", physicianAddress.getAddress1());
						physicianValues.put("physician_address_line_2", physicianAddress.getAddress2());
						physicianValues.put("physician_city_name", physicianAddress.getCityName());
						physicianValues.put("physician_state_prov", physicianAddress.getStateProv());
						physicianValues.put("physician_country", physicianAddress.getCountry());
						physicianValues.put("physician_postal_code", physicianAddress.getPostalCode());
					}
					physicianValues.put("physician_direct_address", healthCareProvider.getDirectAddress());
					physicianValues.put("physician_email_address", healthCareProvider.getEmailAddress());
					physicianValues.put("physician_notes", healthCareProvider.getNotes());

					// insert into database unless the record is marked for deletion
					if (!"Delete".equals(healthCareProvider.getActionType())) {
						// Nothing is inserted for a Delete action, so the physician stays removed
						// by the delete above or by the SyncAll wipe. The returned row id becomes
						// the ref_id of each telephone row, which links those rows to this insert.
						long primaryNum = GazelleDatabaseHelper.getDBHelperInstance(context).insertPhysician(physicianValues);
						if (healthCareProvider.getTelephoneDto() != null && healthCareProvider.getTelephoneDto().length > 0) {
							Telephone[] physicianOtherContactDetails = healthCareProvider.getTelephoneDto();
							if (physicianOtherContactDetails != null && physicianOtherContactDetails.length > 0) {
								for (Telephone otherContactDetailsObj : physicianOtherContactDetails) {
									ContentValues otherContactDetailsValues = new ContentValues();
									otherContactDetailsValues.put("ref_id", primaryNum);
									otherContactDetailsValues.put("other_phone_number", otherContactDetailsObj.getPhoneNumber());
									otherContactDetailsValues.put("other_phone_type", otherContactDetailsObj.getPhoneType());
									// Booleans are stored as 1 or 0.
									otherContactDetailsValues.put("other_phone_is_primary", otherContactDetailsObj.isPrimaryPhone() ? 1 : 0);
									// Must stay equal to the contact_type filter in both deletes
									// above, or these rows would outlive later syncs of the same
									// physician.
									otherContactDetailsValues.put("contact_type", "physician_type");
									if ("Phone".equalsIgnoreCase(otherContactDetailsObj.getPhoneType())) {
										otherContactDetailsObj.getPhoneNumber();
									}
									GazelleDatabaseHelper.getDBHelperInstance(context).insertOtherContactDetails(otherContactDetailsValues);
								}
							}
						}
					}
				}
			}
		}
		// Reached on every path that does not throw, including a null response or one without
		// providers.
		GazelleDatabaseHelper.getDatabaseInstance(context).setTransactionSuccessful();
		GazelleDatabaseHelper.getDatabaseInstance(context).endTransaction();
		return getPhysicianDetailsResponse(context, null, physicianResponseData);
	}

	/**
	 * Replaces the reference notes, immunizations and child immunization series. Element 0 of the
	 * immunization array holds the English data and the notes. Element 1, if present, holds the
	 * Spanish data.
	 */
	public static void setRefImmuneSeriesAndNotes(Context context, BaseResponseData resp) {
		SyncRefImmunizationAndNotesInfoResponseData responseForRefImmuneSeries = (SyncRefImmunizationAndNotesInfoResponseData) resp;
		if (responseForRefImmuneSeries != null) {
			// delete all previous entries, whatever the sync type
			GazelleDatabaseHelper.getDBHelperInstance(context).deleteAllRefNotes();
			GazelleDatabaseHelper.getDBHelperInstance(context).deleteAllRefImmunizations();
			GazelleDatabaseHelper.getDBHelperInstance(context).deleteAllRefChildImmuneSeries();

			RImmunizations[] immunizationsList = responseForRefImmuneSeries.getImmunizations();
			if (immunizationsList != null && immunizationsList.length > 0) {
				// Begun and ended inside this block only, so the empty case opens no transaction.
				GazelleDatabaseHelper.getDatabaseInstance(context).beginTransaction();
				// The Spanish inserts are nested under this check too. They are written only when
				// element 0 is non-null.
				if (immunizationsList[0] != null) {
					// insert notes
					NotesReference notesRef = immunizationsList[0].getNotesReference();
					if (notesRef != null) {
						// Notes are read from element 0 only. Element 1 is never used for notes.
						SingleRefNote[] singleRefNotes = notesRef.getSingleRefNotes();
						if (singleRefNotes != null && singleRefNotes.length > 0) {
							for (SingleRefNote singleRefNote : singleRefNotes) {
								ContentValues refNoteValues = new ContentValues();
								refNoteValues.put("notes_reference_id", singleRefNote.getNoteId());
								refNoteValues.put("notes_reference_reference_id", singleRefNote.getReferenceId());
								refNoteValues.put("notes_reference_update_stamp", singleRefNote.getUpdateTimeStamp());
								refNoteValues.put("notes_reference_desc", singleRefNote.getDescription());
								GazelleDatabaseHelper.getDBHelperInstance(context).insertRefNoteEntry(refNoteValues);
							}
						}
					}
					// insert English immunization reference
					if (immunizationsList[0].getRefImmunizations() != null
							&& immunizationsList[0].getRefImmunizations().length > 0) {
						// Only the first entry is tested. If it is null, none of the English list
						// is written.
						if (immunizationsList[0].getRefImmunizations()[0] != null) {
							for (RefImmunization refImmunization : immunizationsList[0].getRefImmunizations()) {
								ContentValues refImmunizationELValues = new ContentValues();
								refImmunizationELValues.put("immunization_reference_timestamp",
										refImmunization.getUpdateTimeStamp());
								refImmunizationELValues.put("immunization_reference_id",
										refImmunization.getImmunizationId());
								refImmunizationELValues.put("immunization_reference_map_id",
										refImmunization.getImmunizationNameMappingId());
								refImmunizationELValues.put("immunization_reference_description",
										refImmunization.getImmunizationDesc());
								refImmunizationELValues.put("immunization_reference_disp_on_start",
										refImmunization.isDisplayOnQuickStart() ? 1 : 0);
								refImmunizationELValues.put("immunization_reference_series_required",
										refImmunization.isImmunizationSeriesRequied() ? 1 : 0);
								refImmunizationELValues.put("immunization_reference_type",
										refImmunization.getImmunizationType());
								refImmunizationELValues.put("immunization_reference_name",
										refImmunization.getImmunization());
								// The language tag is what tells these rows apart from the Spanish
								// ones written to the same table below.
								refImmunizationELValues.put("immunization_reference_language", "en");
								refImmunization.setLanguage("en");
								GazelleDatabaseHelper.getDBHelperInstance(context)
										.insertRefImmunizationEntry(refImmunizationELValues);
							}
						}
					}
					// insert Spanish immunization reference
					if (immunizationsList.length > 1) {
						if (immunizationsList[1].getRefImmunizations()[0] != null) {
							for (RefImmunization refImmunization : immunizationsList[1].getRefImmunizations()) {
								ContentValues refImmunizationESValues = new ContentValues();
								refImmunizationESValues.put("immunization_reference_timestamp",
										refImmunization.getUpdateTimeStamp());
								refImmunizationESValues.put("immunization_reference_id",
										refImmunization.getImmunizationId());
								refImmunizationESValues.put("immunization_reference_map_id",
										refImmunization.getImmunizationNameMappingId());
								refImmunizationESValues.put("immunization_reference_description",
										refImmunization.getImmunizationDesc());
								refImmunizationESValues.put("immunization_reference_disp_on_start",
										refImmunization.isDisplayOnQuickStart() ? 1 : 0);
								refImmunizationESValues.put("immunization_reference_series_required",
										refImmunization.isImmunizationSeriesRequied() ? 1 : 0);
								refImmunizationESValues.put("immunization_reference_type",
										refImmunization.getImmunizationType());
								refImmunizationESValues.put("immunization_reference_name",
										refImmunization.getImmunization());
								// Same columns as the English rows. Only the language tag differs.
								refImmunizationESValues.put("immunization_reference_language", "es");
								refImmunization.setLanguage("es");
								GazelleDatabaseHelper.getDBHelperInstance(context)
										.insertRefImmunizationEntry(refImmunizationESValues);
							}
						}
					}
					// insert English reference immunization series
					if (immunizationsList[0].getSeries() != null && immunizationsList[0].getSeries().length > 0) {
						for (ChildRefImmunizationSeries childRefImmunizationSeries : immunizationsList[0]
								.getSeries()) {
							ContentValues childRefImmuneSeriesEnglishVals = new ContentValues();
							childRefImmuneSeriesEnglishVals.put("child_immune_series_update_Stamp",
									childRefImmunizationSeries.getUpdateTimeStamp());
							childRefImmuneSeriesEnglishVals.put("child_immune_series_id",
									childRefImmunizationSeries.getImmunizationSeriesId());
							childRefImmuneSeriesEnglishVals.put("child_immune_series_map_id",
									childRefImmunizationSeries.getImmunizationSeriesNameMappingId());
							childRefImmuneSeriesEnglishVals.put("child_immune_series_name",
									childRefImmunizationSeries.getImmunizationSeries());
							// Series rows follow the same split: element 0 is tagged en and
							// element 1 is tagged es.
							childRefImmuneSeriesEnglishVals.put("child_immune_series_language", "en");
							childRefImmunizationSeries.setLanguage("en");
							GazelleDatabaseHelper.getDBHelperInstance(context)
									.insertRefChildImmuneSeries(childRefImmuneSeriesEnglishVals);
						}
					}
					// insert Spanish reference immunization series
					if (immunizationsList.length > 1 && immunizationsList[1].getSeries() != null
							&& immunizationsList[1].getSeries().length > 0) {
						ChildRefImmunizationSeries[] childRefImmuneSeriesArray = immunizationsList[1].getSeries();
						for (ChildRefImmunizationSeries childRefImmunizationSeries : childRefImmuneSeriesArray) {
							ContentValues childRefImmuneSeriesSpanishvalues = new ContentValues();
							childRefImmuneSeriesSpanishvalues.put("child_immune_series_update_Stamp",
									childRefImmunizationSeries.getUpdateTimeStamp());
							childRefImmuneSeriesSpanishvalues.put("child_immune_series_id",
									childRefImmunizationSeries.getImmunizationSeriesId());
							childRefImmuneSeriesSpanishvalues.put("child_immune_series_map_id",
									childRefImmunizationSeries.getImmunizationSeriesNameMappingId());
							childRefImmuneSeriesSpanishvalues.put("child_immune_series_name",
									childRefImmunizationSeries.getImmunizationSeries());
							childRefImmuneSeriesSpanishvalues.put("child_immune_series_language", "es");
							childRefImmunizationSeries.setLanguage("es");
							GazelleDatabaseHelper.getDBHelperInstance(context)
									.insertRefChildImmuneSeries(childRefImmuneSeriesSpanishvalues);
						}
					}
				}
				GazelleDatabaseHelper.getDatabaseInstance(context).setTransactionSuccessful();
				GazelleDatabaseHelper.getDatabaseInstance(context).endTransaction();
			}
		}
	}

	/**
	 * Replaces the reference medical conditions and their questions and answers. Element 0 holds
	 * the English conditions; element 1, if present, holds the Spanish ones. After the commit, the
	 * English list is read back and kept in MedicalConditionStaticRef.
	 */
	public static void setRefMedicalConditionResponse(Context context, BaseResponseData resp) {
		SyncRefMedicalConditionResponseData responseForMedicalCondition = (SyncRefMedicalConditionResponseData) resp;
		if (responseForMedicalCondition != null) {
			// delete all previous entries, whatever the sync type
			GazelleDatabaseHelper.getDBHelperInstance(context).deleteAllRefMedicalConditionEntries();
			GazelleDatabaseHelper.getDBHelperInstance(context).deleteAllReferenceQuestions();

			RMedicalCondition[] rMedicalCondition = responseForMedicalCondition.getrMedicalCondition();
			// Opened even when the array is null or empty, so in that case an empty transaction is
			// committed.
			GazelleDatabaseHelper.getDatabaseInstance(context).beginTransaction();
			// insert english reference medical conditions and related
			// questions/answers
			if (rMedicalCondition != null && rMedicalCondition.length > 0) {
				RefMedicalCondition[] medCondList = rMedicalCondition[0].getMedicalCondition();
				if (medCondList != null && medCondList.length > 0) {
					// loop through all medical conditions for english language
					// entries
					for (RefMedicalCondition medicalCondtn : medCondList) {
						ContentValues medCndtnValues = new ContentValues();
						medCndtnValues.put("med_condition_ref_desc", medicalCondtn.getMedicalConditionDesc());
						medCndtnValues.put("med_condition_ref_cond_id", medicalCondtn.getMedicalConditionId());
						medCndtnValues.put("med_condition_ref_map_id",
								medicalCondtn.getMedicalConditionNameMappingId());
						medCndtnValues.put("med_condition_ref_parent_name", medicalCondtn.getParentConditionName());
						medCndtnValues.put("med_condition_ref_update_timestamp", medicalCondtn.getUpdateTimeStamp());
						medCndtnValues.put("med_condition_ref_language", "en");
						medicalCondtn.setLanguage("en");
						GazelleDatabaseHelper.getDBHelperInstance(context).insertRefMedicalCondition(medCndtnValues);
						// insert questions / answers
						RefMedicalQuestion[] refMedQuesList = medicalCondtn.getRefMedicalQuestions();
						if (refMedQuesList != null && refMedQuesList.length > 0) {
							for (RefMedicalQuestion mQ : refMedQuesList) {
								if (mQ != null) {
									// These default to null, so a question without a RefQuestion
									// still produces a row tied to its condition, with its
									// question columns empty.
									String questionMapId = null, questionId = null, questionDataType = null, questionQn = null;

									RefQuestion refQuestion = mQ.getRefQuestion();
									// The condition id from the response, not a database row id,
									// links each question row to its condition.
									String conditionId = medicalCondtn.getMedicalConditionId();
									if (refQuestion != null) {
										questionMapId = refQuestion.getQuestionMappingId();
										questionId = refQuestion.getQuestionId();
										questionDataType = refQuestion.getDataType();
										questionQn = refQuestion.getQuestion();
									}

									RefAnswer[] answerList = mQ.getRefAnswers();
									ContentValues vals = new ContentValues();
									if (answerList != null && answerList.length > 0) {
										// insert questions with the answers
										for (RefAnswer ans : answerList) {
											ContentValues qvals = new ContentValues();
											qvals.put("med_condition_ref_cond_fid", conditionId);
											qvals.put("med_condition_ref_qn_mapID", questionMapId);
											qvals.put("med_condition_ref_qn_qn", questionQn);
											qvals.put("med_condition_ref_qn_id", questionId);
											qvals.put("med_condition_ref_qn_type", questionDataType);
											qvals.put("med_condition_ref_qn_map_id", ans.getAnswerMappingId());
											qvals.put("med_condition_ref_qn_ans_ans", ans.getAnswer());
											qvals.put("med_condition_ref_qn_ans_id", ans.getAnswerId());
											qvals.put("med_condition_ref_qn_language", "en");
											GazelleDatabaseHelper.getDBHelperInstance(context).insertRefQuestionEntry(
													qvals);
										}
									} else {
										// insert questions without answers
										vals.put("med_condition_ref_cond_fid", conditionId);
										vals.put("med_condition_ref_qn_mapID", questionMapId);
										vals.put("med_condition_ref_qn_qn", questionQn);
										vals.put("med_condition_ref_qn_id", questionId);
										vals.put("med_condition_ref_qn_type", questionDataType);
										// The answer columns are set to null explicitly, so an
										// unanswered question still yields exactly one row.
										vals.putNull("med_condition_ref_qn_map_id");
										vals.putNull("med_condition_ref_qn_ans_ans");
										vals.putNull("med_condition_ref_qn_ans_id");
										vals.put("med_condition_ref_qn_language", "en");
										GazelleDatabaseHelper.getDBHelperInstance(context).insertRefQuestionEntry(
												vals);
									}

								}
							}
						}
					}
				}
				// insert spanish reference medical conditions and related
				// questions/answers
				if (rMedicalCondition.length > 1) {
					// Only the first Spanish condition is tested. If it is null, none of the
					// Spanish list is written.
					if (rMedicalCondition[1].getMedicalCondition()[0] != null) {
						RefMedicalCondition[] spnMedCondList = rMedicalCondition[1].getMedicalCondition();
						if (spnMedCondList != null && spnMedCondList.length > 0) {
							// loop through all medical conditions for spanish
							// language entries
							for (RefMedicalCondition medicalCondtn : spnMedCondList) {
								ContentValues medCndtnValues = new ContentValues();
								medCndtnValues.put("med_condition_ref_desc", medicalCondtn.getMedicalConditionDesc());
								medCndtnValues.put("med_condition_ref_cond_id", medicalCondtn.getMedicalConditionId());
								medCndtnValues.put("med_condition_ref_map_id",
										medicalCondtn.getMedicalConditionNameMappingId());
								medCndtnValues.put("med_condition_ref_parent_name",
										medicalCondtn.getParentConditionName());
								medCndtnValues.put("med_condition_ref_update_timestamp",
										medicalCondtn.getUpdateTimeStamp());
								// The Spanish conditions and their questions reuse the English
								// layout. Only the language tag changes.
								medCndtnValues.put("med_condition_ref_language", "es");
								medicalCondtn.setLanguage("es");
								GazelleDatabaseHelper.getDBHelperInstance(context).insertRefMedicalCondition(
										medCndtnValues);
								// insert questions / answers
								RefMedicalQuestion[] refMedQuesList = medicalCondtn.getRefMedicalQuestions();
								if (refMedQuesList != null && refMedQuesList.length > 0) {
									for (RefMedicalQuestion mQ : refMedQuesList) {
										if (mQ != null) {
											String questionMapId = null, questionId = null, questionDataType = null, questionQn = null;
											RefQuestion refQuestion = mQ.getRefQuestion();
											String conditionId = medicalCondtn.getMedicalConditionId();
											if (refQuestion != null) {
												questionMapId = refQuestion.getQuestionMappingId();
												questionId = refQuestion.getQuestionId();
												questionDataType = refQuestion.getDataType();
												questionQn = refQuestion.getQuestion();
											}
											RefAnswer[] answerList = mQ.getRefAnswers();
											ContentValues vals = new ContentValues();
											if (answerList != null && answerList.length > 0) {
												// insert questions with the
												// answers
												for (RefAnswer ans : answerList) {
													ContentValues qvals = new ContentValues();
													qvals.put("med_condition_ref_cond_fid", conditionId);
													qvals.put("med_condition_ref_qn_mapID", questionMapId);
													qvals.put("med_condition_ref_qn_qn", questionQn);
													qvals.put("med_condition_ref_qn_id", questionId);
													qvals.put("med_condition_ref_qn_type", questionDataType);
													qvals.put("med_condition_ref_qn_map_id", ans.getAnswerMappingId());
													qvals.put("med_condition_ref_qn_ans_ans", ans.getAnswer());
													qvals.put("med_condition_ref_qn_ans_id", ans.getAnswerId());
													qvals.put("med_condition_ref_qn_language", "es");
													GazelleDatabaseHelper.getDBHelperInstance(context)
															.insertRefQuestionEntry(qvals);
												}
											} else {
												// insert questions without
												// answers
												vals.put("med_condition_ref_cond_fid", conditionId);
												vals.put("med_condition_ref_qn_mapID", questionMapId);
												vals.put("med_condition_ref_qn_qn", questionQn);
												vals.put("med_condition_ref_qn_id", questionId);
												vals.put("med_condition_ref_qn_type", questionDataType);
												vals.putNull("med_condition_ref_qn_map_id");
												vals.putNull("med_condition_ref_qn_ans_ans");
												vals.putNull("med_condition_ref_qn_ans_id");
												vals.put("med_condition_ref_qn_language", "es");
												GazelleDatabaseHelper.getDBHelperInstance(context)
														.insertRefQuestionEntry(vals);
											}

										}
									}
								}
							}
						}
					}
				}
			}
			// Reached whether or not any condition was present.
			GazelleDatabaseHelper.getDatabaseInstance(context).setTransactionSuccessful();
			GazelleDatabaseHelper.getDatabaseInstance(context).endTransaction();
			// Called only after endTransaction. Element 0 of what it returns is taken as the
			// English list.
			SyncRefMedicalConditionResponseData refMedicalMdata = DatabaseResponseBuilder
					.getRefMedicalConditionResponse(
							context,
							new SyncRefMedicalConditionInfoRequestData(RequestContext.DEFAULT,
									136, true, null));
			// keep a static reference to the English medical conditions
			if (refMedicalMdata != null && refMedicalMdata.getrMedicalCondition() != null
					&& refMedicalMdata.getrMedicalCondition().length > 0) {
				// Left unchanged when the read-back is null or empty.
				MedicalConditionStaticRef.getInstance().setRefMedicalConditions(
						refMedicalMdata.getrMedicalCondition()[0].getMedicalCondition());
			}

		}
	}
	
	/**
	 * Replaces the stored lab request history. The delete runs before the null check, so a null
	 * response clears the history and writes nothing.
	 */
	public static void setResultsHistory(Context context, BaseResponseData resp) {
		ResultsHistoryResponseData responseForRequestLabResultsHistory = (ResultsHistoryResponseData) resp;
		GazelleDatabaseHelper.getDBHelperInstance(context).deleteAllRequestLabResultsHistory();
		if (responseForRequestLabResultsHistory != null) {
			if (responseForRequestLabResultsHistory.getLabResultRequestStatus() != null && responseForRequestLabResultsHistory.getLabResultRequestStatus().getRequestStatus() != null && responseForRequestLabResultsHistory.getLabResultRequestStatus().getRequestStatus().length > 0){
				LabRequestStatus[] requestLabOrderResults = responseForRequestLabResultsHistory.getLabResultRequestStatus().getRequestStatus();
				// Opened only for a non-empty status array. Each entry becomes one row, and all
				// rows are committed together.
				GazelleDatabaseHelper.getDatabaseInstance(context).beginTransaction();
				if (requestLabOrderResults != null && requestLabOrderResults.length > 0) {
					// insert lab request history entries
					for (int index = 0; index < requestLabOrderResults.length; index++) {
						ContentValues requestLabResultsHistoryValues = new ContentValues();
						requestLabResultsHistoryValues.put("practiceName", requestLabOrderResults[index].getPracticeName());
						requestLabResultsHistoryValues.put("practicePhone", requestLabOrderResults[index].getPracticePhone());
						requestLabResultsHistoryValues.put("date", requestLabOrderResults[index].getDate());
						requestLabResultsHistoryValues.put("dateCreated", requestLabOrderResults[index].getDateCreated());
						requestLabResultsHistoryValues.put("dateModified", requestLabOrderResults[index].getDateModified());
						requestLabResultsHistoryValues.put("status", requestLabOrderResults[index].getStatus());
						requestLabResultsHistoryValues.put("comment", requestLabOrderResults[index].getComment());
						
						GazelleDatabaseHelper.getDBHelperInstance(context).insertRequestLabResultsHistory(requestLabResultsHistoryValues);
					}
				}
				GazelleDatabaseHelper.getDatabaseInstance(context).setTransactionSuccessful();
				GazelleDatabaseHelper.getDatabaseInstance(context).endTransaction();
			}
		}
	}


	
	/**
	 * Stores every picture from the response. A null response or an empty picture array writes
	 * nothing, and a response of another type fails the cast.
	 */
	public static void setSingleMedicationPictureResponse(Context context,BaseResponseData responseData){
		SingleMedicationPictureResponseData singleMedicationPictureResponseData = (SingleMedicationPictureResponseData)responseData;
		if(singleMedicationPictureResponseData!=null && 
				singleMedicationPictureResponseData.getMedicationPicture()!=null
				&& singleMedicationPictureResponseData.getMedicationPicture().length>0){
			MedicationPicture[] picture = singleMedicationPictureResponseData.getMedicationPicture();
			// The transaction is opened only when there are pictures to insert. No rows are
			// deleted first, so each picture is passed to insertMedicationPicture alongside the
			// existing rows.
			GazelleDatabaseHelper.getDatabaseInstance(context).beginTransaction();
			for(int i=0;i<picture.length;i++){
				ContentValues values = new ContentValues();
				values.put("pictureId", picture[i].getPictureId());
				values.put("medication_picture_actionType", picture[i].getActionType());
				values.put("code", picture[i].getCode());
				values.put("medicationCode", picture[i].getMedicationCode());
				values.put("updateTimeStamp", picture[i].getUpdateTimeStamp());
				values.put("picture", picture[i].getPicture());
				GazelleDatabaseHelper.getDBHelperInstance(context).insertMedicationPicture(values);
				
			}
			// setTransactionSuccessful must run before endTransaction, otherwise the inserts are
			// rolled back when the transaction ends.
			GazelleDatabaseHelper.getDatabaseInstance(context).setTransactionSuccessful();
			GazelleDatabaseHelper.getDatabaseInstance(context).endTransaction();
		}
	}

	/**
	 * Replaces the whole state list. The old rows are cleared before any check, so a null or empty
	 * response leaves the list empty.
	 */
	public static void setStateListResponse(Context context,BaseResponseData responseData){
		SyncStatesListResponseData syncStatesListResponseData = (SyncStatesListResponseData)responseData;
		GazelleDatabaseHelper.getDBHelperInstance(context).deleteAllStateList();
		GazelleDatabaseHelper.getDatabaseInstance(context).beginTransaction();
		if(syncStatesListResponseData!=null && syncStatesListResponseData.getDtpStates()!=null && 
				syncStatesListResponseData.getDtpStates().length>0){
			// Only the first DtpStates entry is read. Any further entries are ignored.
			States states = syncStatesListResponseData.getDtpStates()[0].getStates();
			if(states!=null && states.getStateDetail()!=null && states.getStateDetail().length>0){
				StateDetail[] stateDetails = states.getStateDetail();
				for(StateDetail state:stateDetails){
					ContentValues values = new ContentValues();
					values.put("state_id", state.getStateId());
					values.put("country_id",state.getCountryId());
					values.put("state_type", state.getStateType());
					// Concatenating with "" stores the timestamp as text.
					values.put("state_timestamp", ""+state.getUpdateTimeStamp());
					values.put("state_name", state.getStateName());
					GazelleDatabaseHelper.getDBHelperInstance(context).insertStateList(values);
				}
			}
		}
		GazelleDatabaseHelper.getDatabaseInstance(context).setTransactionSuccessful();
		GazelleDatabaseHelper.getDatabaseInstance(context).endTransaction();
		
	}
	/**
	 * Returns the last reference name read from the cursor, or "" when no reference row matches
	 * the id and language, in which case nothing is updated.
	 */
	public static String setSyncAllergyChangedItem(String allergenId,String itemName,String language,Context context){
		String allergyName = "";
		String args[]={allergenId,language};
		Cursor cur = GazelleDatabaseHelper.getDBHelperInstance(context).getRefAllergyEntries("allergenId= ? AND allergy_reference_language= ?", args);
		GazelleDatabaseHelper.getDatabaseInstance(context).beginTransaction();
		if(cur!=null&& cur.getCount()>0){
			while(cur.moveToNext()){
				allergyName = cur.getString(cur.getColumnIndexOrThrow("allergenName"));
				ContentValues values = new ContentValues();
				values.put("allergenName", allergyName);
				// Every stored allergy whose allergenName equals itemName is renamed to the
				// reference name for this id and language. Single quotes are doubled so the name
				// fits inside the SQL string literal. A null itemName becomes the text "null"
				// through String.valueOf.
				GazelleDatabaseHelper.getDBHelperInstance(context).updateAllery(values,"allergenName='"+String.valueOf(itemName).replace("'", "''")+"'");
			}
		}
		cur.close();
		GazelleDatabaseHelper.getDatabaseInstance(context).setTransactionSuccessful();
		GazelleDatabaseHelper.getDatabaseInstance(context).endTransaction();
		return allergyName;
	}
	
	/**
	 * Rebuilds the child immunization table from the response and then returns the result of
	 * getSyncChildImmunization. That call is made even when the response is null, in which case
	 * nothing is deleted or written.
	 */
	public static SyncChildrenImmunizationInfoResponseData setSyncChildImmunization(Context context,BaseResponseData baseResponseData){
		SyncChildrenImmunizationInfoResponseData response = (SyncChildrenImmunizationInfoResponseData)baseResponseData;
		if(response!=null){
			ChildImmunes[] lsChildImmunes = response.getChildrenImmunizations();
			GazelleDatabaseHelper.getDBHelperInstance(context).deleteAllSyncChildImmunizations();
			GazelleDatabaseHelper.getDatabaseInstance(context).beginTransaction();
			if(lsChildImmunes!=null && lsChildImmunes.length>0){
				for(ChildImmunes childImmunes:lsChildImmunes){
					if(childImmunes!=null){
						String allChildren = childImmunes.getAllChildren();
						String selChildren = childImmunes.getSelectiveChildren();
						ChildrenName childname = childImmunes.getChildrenName();
						ChildImmune[] childImmunesArr = childImmunes.getLsChildImmune();
						// One ContentValues is reused for every ChildImmune of this child. Each
						// put overwrites the previous entry's columns, so every insert carries the
						// child-name columns plus the current immunization's columns.
						ContentValues values = new ContentValues();
						values.put("sync_child_root_all", allChildren);
						values.put("sync_child_root_sel", selChildren);
						if(childname!=null){

							// Rows for this child code are removed before its new rows are added,
							// so the child's entries are replaced rather than duplicated. The
							// code's quotes are doubled so it fits inside the SQL string literal.
							GazelleDatabaseHelper.getDBHelperInstance(context).deleteSyncChildImmunization("sync_child_name_code='"+String.valueOf(childname.getCode()).replace("'", "''")+"'");
							values.put("sync_child_name_str", childname.getName());
							values.put("sync_child_name_actionType", childname.getActionType());
							values.put("sync_child_name_code", childname.getCode());
							values.put("sync_child_name_sync_code", childname.getSyncCode());
							values.put("sync_child_name_timestamp", childname.getUpdateTimeStamp());
						}
						if(childImmunesArr!=null && childImmunesArr.length>0){
							for(ChildImmune childImmune:childImmunesArr){
								if(childImmune!=null){
									values.put("child_immune_actionType", childImmune.getActionType());
									values.put("child_immune_child_code", childImmune.getChildCode());
									values.put("child_immune_sync_code", childImmune.getSyncCode());
									values.put("child_immune_immune_code", childImmune.getCode());
									values.put("child_immune_timestamp", childImmune.getUpdateTimeStamp());
									values.put("child_immune_immune_name", childImmune.getImmunizationName());
									values.put("child_immune_immune_series", childImmune.getImmunizationSeriesName());
									values.put("child_immune_immune_date",formDBMedicalCondition(childImmune.getDate()));
									// The table was cleared above, so an entry marked "Delete" is
									// removed locally by simply not inserting it.
									if(!"Delete".equals(childImmune.getActionType())){
										GazelleDatabaseHelper.getDBHelperInstance(context).insertSyncChildImmunization(values);
									}
									
								}
							}
						}else{
							// With no immunizations listed, one row holding only the child-level
							// columns is stored, unless the child itself is marked "Delete".
							if(!"Delete".equals(childname.getActionType())){
								GazelleDatabaseHelper.getDBHelperInstance(context).insertSyncChildImmunization(values);
							}
						}
					}
				}
			}
			GazelleDatabaseHelper.getDatabaseInstance(context).setTransactionSuccessful();
			GazelleDatabaseHelper.getDatabaseInstance(context).endTransaction();
		}
		return getSyncChildImmunization(context, null,response);
	}
	 
	
	/**
	 * Renames stored child immunizations from immunizationName to the reference name for this id
	 * and language. Returns the last name read, or "" when there is no match.
	 */
	public static String setSyncChildImmunizationChangedItem(String immunizationId,String immunizationName,String language,Context context){
		String immunName = "";
		String args[]={immunizationId,language};
		Cursor cur = GazelleDatabaseHelper.getDBHelperInstance(context).getRefImmunization("immunization_reference_id= ? AND immunization_reference_language= ?", args);
		GazelleDatabaseHelper.getDatabaseInstance(context).beginTransaction();
		if(cur!=null && cur.getCount()>0){
			while(cur.moveToNext()){
				immunName = cur.getString(cur.getColumnIndexOrThrow("immunization_reference_name"));
				ContentValues values = new ContentValues();
				values.put("child_immune_immune_name", immunName);
				// Quotes are doubled so the old name fits inside the SQL string literal.
				GazelleDatabaseHelper.getDBHelperInstance(context).updateSyncChildImmunization(values,"child_immune_immune_name='"+String.valueOf(immunizationName).replace("'", "''")+"'");
			}
		}
		cur.close();
		GazelleDatabaseHelper.getDatabaseInstance(context).setTransactionSuccessful();
		GazelleDatabaseHelper.getDatabaseInstance(context).endTransaction();
		return immunName;
	}
	
	/**
	 * Replaces all health record contacts and their "other_type" phone rows with the contents of
	 * the response.
	 */
	public static void setSyncHealthRecordContactResponseData(Context context,BaseResponseData response){
		HealthRecordSyncContactResponseData healthRecordSyncContactResponseData = (HealthRecordSyncContactResponseData)response;
		GazelleDatabaseHelper.getDBHelperInstance(context).deleteAllHealthRecordContact();
		String args = "contact_type='other_type'";
		GazelleDatabaseHelper.getDBHelperInstance(context).deleteOtherContactDetails(args);
		GazelleDatabaseHelper.getDatabaseInstance(context).beginTransaction();
		String syncDate = null;
		if(healthRecordSyncContactResponseData!=null && healthRecordSyncContactResponseData.getContacts()!=null && healthRecordSyncContactResponseData.getContacts().length>0
				&& healthRecordSyncContactResponseData.getContacts()[0]!=null){
			HealthRecordMsgContact[] healthRecordMsgContacts = healthRecordSyncContactResponseData.getContacts();
			if(healthRecordMsgContacts!=null){
				// The last sync date is recorded only when the response has at least one contact
				// and the first contact is non-null.
				syncDate = healthRecordSyncContactResponseData.getLastSynchDate();
				ContentValues values = new ContentValues();
				values.put("sync_time_value", syncDate);
				values.put("sync_time_type","othercontact");
				GazelleDatabaseHelper.getDBHelperInstance(context).insertSyncTime(values);
			}
			for(HealthRecordMsgContact contact:healthRecordMsgContacts){
				ContentValues values = new ContentValues();
				String actionType = contact.getActionType();
				String code = contact.getCode();
				String syncCode = contact.getSyncCode();
				String firstName = contact.getFirstName();
				String lastName = contact.getLastName();
				String faxNumber = contact.getFaxNumber();
				String directAddress = contact.getDirectAddress();
				String emailAddress  = contact.getEmailAddress();
				
				values.put("actionType", actionType);
				values.put("code", code);
				values.put("syncCode", syncCode);
				values.put("updateTimeStamp", contact.getUpdateTimeStamp());
				values.put("firstName", firstName);
				values.put("lastName", lastName);
				values.put("faxNumber",faxNumber);
				values.put("directAddress",directAddress);
				values.put("emailAddress", emailAddress);
				if(contact.getAddress()!=null){
					values.put("address1",contact.getAddress().getAddress1());
					values.put("address2",contact.getAddress().getAddress2());
					values.put("city",contact.getAddress().getCity());
					values.put("state",contact.getAddress().getState());
					values.put("zipcode",contact.getAddress().getZipcode());
				}
				// The caregiver flag is stored as an integer, 1 for true and 0 for false.
				int isCaregiver =0;
				if(contact.isCaregiver){
					isCaregiver = 1;

				}else{
					isCaregiver =0;
					
				}
				values.put("isCaregiver", isCaregiver);
				if(contact.getCaregiver()!=null){
					HealthRecordMsgContactCaregiver caregiver = contact.getCaregiver();
					values.put("caregiver_stats",caregiver.getStatus());
					values.put("caregiver_exp_time",caregiver.getExpiryTime());
					values.put("caregiver_user_id",caregiver.getUserId());
					values.put("caregiver_prs_email", caregiver.getPrsEmailAddress());
				}
				values.put("notes", contact.getNotes());
				
				// The returned row id is stored as ref_id on each phone row to link the phone
				// numbers to this contact.
				long refId = GazelleDatabaseHelper.getDBHelperInstance(context).insertHealthRecordContact(values);
				StringBuffer sb = new StringBuffer();
				if(contact.getFirstName()!=null && contact.getFirstName().length()>0){
					sb.append(contact.getFirstName());
				}
				if(contact.getLastName()!=null && contact.getLastName().length()>0){
					sb.append(" ").append(contact.getLastName());
				}


				if(contact.getTelephone()!=null){
					for (int i=0;i<contact.getTelephone().length;i++){
						ContentValues mContentValues = new ContentValues();
						mContentValues.put("ref_id",refId);
						mContentValues.put("other_phone_number", contact.getTelephone()[i].getPhoneNumber());
						mContentValues.put("other_phone_type", contact.getTelephone()[i].getPhoneType());
						int isPrimary = 0; 
						if(contact.getTelephone()[i].isPrimaryPhone()){
							isPrimary = 1;
						}else{
							isPrimary = 0;

						}
						mContentValues.put("other_phone_is_primary", isPrimary);
						// This tag matches the "contact_type='other_type'" filter used at the
						// start of the method, so the next contact sync clears these phone rows.
						mContentValues.put("contact_type","other_type");
						GazelleDatabaseHelper.getDBHelperInstance(context).insertOtherContactDetails(mContentValues);
					}
				}
			}
		}
		GazelleDatabaseHelper.getDatabaseInstance(context).setTransactionSuccessful();
		GazelleDatabaseHelper.getDatabaseInstance(context).endTransaction();
		
		
	}

	/**
	 * Rebuilds the immunization table. The old rows are cleared even when the response holds no
	 * immunizations. Returns the result of getSyncImmunization for this response.
	 */
	public static BaseResponseData setSyncImmunization(Context context,BaseResponseData responseData){
		SyncImmunizationInfoResponseData myImmunizationInfoResponseData = (SyncImmunizationInfoResponseData)responseData;
		GazelleDatabaseHelper.getDBHelperInstance(context).deleteAllSyncImmunization();
		GazelleDatabaseHelper.getDatabaseInstance(context).beginTransaction();
		if(myImmunizationInfoResponseData!=null && myImmunizationInfoResponseData.getMyImmunizations()!=null &&
				myImmunizationInfoResponseData.getMyImmunizations().getImmunizations()!=null && 
				myImmunizationInfoResponseData.getMyImmunizations().getImmunizations().length>0){
			MyImmunization[] immunizations = myImmunizationInfoResponseData.getMyImmunizations().getImmunizations();
			if(immunizations!=null && immunizations.length>0){
				for(MyImmunization myImmunization:immunizations){
					ContentValues values = new ContentValues();
					values.put("sync_immunization_action_type", myImmunization.getActionType());
					values.put("sync_immunization_code", myImmunization.getCode());
					values.put("sync_immunization_sync_code", myImmunization.getSyncCode());
					values.put("sync_immunization_timestamp", myImmunization.getUpdateTimestamp());
					values.put("sync_immunization_name", myImmunization.getImmunizationName());
					values.put("sync_immunization_action_type", myImmunization.getActionType());
					values.put("sync_immunization_date", formDBMedicalCondition(myImmunization.getDate()));
					if(!"Delete".equals(myImmunization.getActionType())){
						GazelleDatabaseHelper.getDBHelperInstance(context).insertSyncImmunization(values);
					}
				}
			}
		}
		GazelleDatabaseHelper.getDatabaseInstance(context).setTransactionSuccessful();
		GazelleDatabaseHelper.getDatabaseInstance(context).endTransaction();
		return getSyncImmunization(context, null,myImmunizationInfoResponseData);
	}

	/**
	 * Renames stored immunizations from immunizationName to the reference name for this id and
	 * language. Returns "" when no reference row matches.
	 */
	public static String setSyncImmunizationChangedItem(String immunizationId,String immunizationName,String language,Context context){
		String immunName = "";
		String[] args= {immunizationId,language};
		Cursor cur = GazelleDatabaseHelper.getDBHelperInstance(context).getRefImmunization("immunization_reference_id= ? AND immunization_reference_language= ?", args);
		GazelleDatabaseHelper.getDatabaseInstance(context).beginTransaction();
		if(cur!=null && cur.getCount()>0){
			while(cur.moveToNext()){
				immunName = cur.getString(cur.getColumnIndexOrThrow("immunization_reference_name"));
				ContentValues values = new ContentValues();
				values.put("sync_immunization_name", immunName);
				GazelleDatabaseHelper.getDBHelperInstance(context).updateSyncImmunization(values, "sync_immunization_name='"+String.valueOf(immunizationName).replace("'", "''")+"'");
			}
		}
		cur.close();
		GazelleDatabaseHelper.getDatabaseInstance(context).setTransactionSuccessful();
		GazelleDatabaseHelper.getDatabaseInstance(context).endTransaction();
		return immunName;
	}


	
	/**
	 * Replaces the med analyte table. The old rows are cleared first, and only the first
	 * MedAnalytes entry is read.
	 */
	public static void setSyncMedAnalytesResponse(Context context,BaseResponseData responseData){

		SyncMedAnalytesResponseData syncMedAnalytesResponseData = (SyncMedAnalytesResponseData)responseData;
		GazelleDatabaseHelper.getDBHelperInstance(context).deleteAllMedAnalyte();
		if(syncMedAnalytesResponseData!=null && syncMedAnalytesResponseData.getMedAnalytes()!=null &&
				syncMedAnalytesResponseData.getMedAnalytes()[0]!=null && 
				syncMedAnalytesResponseData.getMedAnalytes()[0].getMedAnalyte()!=null
				&& syncMedAnalytesResponseData.getMedAnalytes()[0].getMedAnalyte().length>0){
			MedAnalyte[] medAnalyte = syncMedAnalytesResponseData.getMedAnalytes()[0].getMedAnalyte();

			// The transaction is opened only when there are analytes to insert.
			GazelleDatabaseHelper.getDatabaseInstance(context).beginTransaction();
			for(MedAnalyte med:medAnalyte){
				ContentValues values = new ContentValues();
				values.put("testDesc", med.getTestDesc());
				values.put("medicationName", med.getMedicationName());
				values.put("loincCode", med.getLoincCode());
				GazelleDatabaseHelper.getDBHelperInstance(context).insertMedAnalyte(values);
			}
			GazelleDatabaseHelper.getDatabaseInstance(context).setTransactionSuccessful();
			GazelleDatabaseHelper.getDatabaseInstance(context).endTransaction();
		}
	}

	/**
	 * Clears all conditions and answers, then rebuilds both from the response. If the response is
	 * null, nothing is cleared. Returns the result of getSyncMedicalConditionResponse either way.
	 */
	public static SyncMedicalConditionResponseData setSyncMedConditionResponse(Context context,BaseResponseData baseResponseData){
		SyncMedicalConditionResponseData response = (SyncMedicalConditionResponseData) baseResponseData;
		if(response!=null){
			//delete all the answers and conditions
			GazelleDatabaseHelper.getDBHelperInstance(context).deleteAllAnswersEntries();
			GazelleDatabaseHelper.getDBHelperInstance(context).deleteAllMedicalConditionEntries();
			MedicalConditions medicalConditions = response.getMedicalConditions();
			if(medicalConditions!=null){
				// The transaction is opened only when the response carries a MedicalConditions
				// object. Otherwise the tables stay empty after the deletes above.
				GazelleDatabaseHelper.getDatabaseInstance(context).beginTransaction();
				MedicalCondition[] medicalConditionsArr = medicalConditions.getMedicalConditions();
				if(medicalConditionsArr!=null && medicalConditionsArr.length>0){
					int i = 0;
					for(MedicalCondition medicalCondition:medicalConditionsArr){
						// The loop index is combined with the mapping id so each condition gets
						// its own identifier. The same value goes into
						// med_condition_answer_identifier, which ties the answer rows to this
						// condition.
						String identifier = medicalCondition.getMedicalConditionNameMappingId()+i;
						i++;
						ContentValues medConditionEntry = new ContentValues();
						String medicalConditionName = medicalCondition.getSyncConditionName();
						String medicalConditionActionType = medicalCondition.getActionType();
						String medicalConditionSyncCode = medicalCondition.getSyncCode();
						boolean medicalConditionCreatedByUser = medicalCondition.isUserCreated();
						String medicalConditionComment = medicalCondition.getComments();
						medConditionEntry.put("med_condition_name", medicalConditionName);
						medConditionEntry.put("med_condition_action_type", medicalConditionActionType);
						medConditionEntry.put("med_condition_sync_code", medicalConditionSyncCode);
						medConditionEntry.put("med_condition_update_timestamp", medicalCondition.getUpdateTimeStamp());
						medConditionEntry.put("med_condition_user_created", medicalConditionCreatedByUser?1:0);
						medConditionEntry.put("med_condition_comments", medicalConditionComment);
						medConditionEntry.put("med_condition_identifier", identifier);
						// Deleted conditions are dropped by omission, because all condition rows
						// were cleared above.
						if(!"Delete".equals(medicalCondition.getActionType()))
							GazelleDatabaseHelper.getDBHelperInstance(context).insertMedicalCondition(medConditionEntry);
						SyncMedicalAnswers syncMedicalAnswers = medicalCondition.getSyncMedicalAnswers();
						if(syncMedicalAnswers!=null){
							SyncMedicalAnswer[] syncMedicalAnswerArr = syncMedicalAnswers.getAnswers();
							if(syncMedicalAnswerArr!=null && syncMedicalAnswerArr.length>0){
								for(SyncMedicalAnswer medicalAnswer:syncMedicalAnswerArr){
									ContentValues values = new ContentValues();
									values.put("med_condition_answer_name",medicalCondition.getSyncConditionName());
									values.put("med_cond_user_created", medicalCondition.isUserCreated()?1:0);
									values.put("med_condition_answer_id",syncMedicalAnswers.getAnswerId());
									values.put("med_condition_answer_qn",medicalAnswer.getMedicalQuestion());
									values.put("med_condition_answer_date", formDBMedicalCondition(medicalAnswer.getDate()));
									values.put("med_condition_answer_txt", medicalAnswer.getText());
									values.put("med_condition_code", medicalAnswer.getCode());
									values.put("med_condition_answer_identifier", identifier);
									// Answers follow their condition's action type, so the answers
									// of a deleted condition are not stored either.
									if(!"Delete".equals(medicalCondition.getActionType()))
										GazelleDatabaseHelper.getDBHelperInstance(context).insertAnswersEntry(values);
								}
							}
						}
					}
				}
				GazelleDatabaseHelper.getDatabaseInstance(context).setTransactionSuccessful();
				GazelleDatabaseHelper.getDatabaseInstance(context).endTransaction();
			}
		}
		return getSyncMedicalConditionResponse(context, null, response);
	}

	/**
	 * Replaces the frequency text on stored medications whose frequency equals medicationFrequency
	 * with the reference text for this id and language. Returns "" when nothing matches.
	 */
	public static String setSyncMedFrequencyChangedItem(String medicationFrequencyId, String medicationFrequency, String medicationFrequencyLanguage, Context context) {
		String medFrequency = "";
		String args[]={medicationFrequencyId,medicationFrequencyLanguage};
		Cursor cur = GazelleDatabaseHelper.
				getDBHelperInstance(context).getMedicationFrequency("medicationFrequencyId= ? AND medicationFrequencyLanguage= ?", args);
		GazelleDatabaseHelper.getDatabaseInstance(context).beginTransaction();
		if(cur!=null && cur.getCount()>0){
			while(cur.moveToNext()){
				medFrequency = cur.getString(cur.getColumnIndexOrThrow("medicationFrequency"));
				ContentValues values = new ContentValues();
				values.put("frequency",medFrequency);
				// Quotes are doubled so the old frequency fits inside the SQL string literal.
				GazelleDatabaseHelper.getDBHelperInstance(context).updateMedication(values,"frequency='"+String.valueOf(medicationFrequency).replace("'", "''")+"'");
			}
		}
		cur.close();
		GazelleDatabaseHelper.getDatabaseInstance(context).setTransactionSuccessful();
		GazelleDatabaseHelper.getDatabaseInstance(context).endTransaction();
		return medFrequency;
	}

	/**
	 * Changes every answer whose text equals the first argument to the second. This runs without
	 * an explicit transaction.
	 */
	public static void setSyncMedicalConditionAnswerChangedItem(
			String medicationFrequency, String medicationFrequency2,
			Context context) {

		ContentValues values = new ContentValues();
		values.put("med_condition_answer_txt",  medicationFrequency2);
		GazelleDatabaseHelper.getDBHelperInstance(context).updateAnswersEntry(values,"med_condition_answer_txt='"+String.valueOf(medicationFrequency).replace("'", "''")+"'");

	}

	/**
	 * Changes the condition name on every answer row whose name equals the first argument to the
	 * second. This runs without an explicit transaction.
	 */
	public static void setSyncMedicalConditionAnswerConditionNameChangedItem(
			String medicationFrequency, String medicationFrequency2,
			Context context) {

		ContentValues values = new ContentValues();
		values.put("med_condition_answer_name",  medicationFrequency2);
		GazelleDatabaseHelper.getDBHelperInstance(context).updateAnswersEntry(values,"med_condition_answer_name='"+String.valueOf(medicationFrequency).replace("'", "''")+"'");
	}




	/**
	 * Renames the stored medical condition to the reference description of
	 * the given condition code in the given language.
	 * 
	 * @return the reference description, or an empty string if none was found
	 */
	public static String setSyncMedicalConditionChangedItem(
			String conditionCode, String medCondName, String language,
			Context webcontext) {

		// Stays empty when no reference row matches, which is the documented empty result.
		String cursorCond = "";

		String[] conditionParams = { conditionCode, language };

		// get reference condition name
		Cursor cursorMedCond = GazelleDatabaseHelper.getDBHelperInstance(webcontext)
				.getRefMedicalConditionEntries("med_condition_ref_cond_id= ? AND med_condition_ref_language= ?",
						conditionParams);

		// The transaction begins after the query, so it covers only the updates. It is committed
		// even when no row matched.
		GazelleDatabaseHelper.getDatabaseInstance(webcontext).beginTransaction();
		// update medical condition items.
		if ((cursorMedCond != null) && (cursorMedCond.getCount() > 0)) {

			// Every matching row runs the same update. After the first rename, no row is still
			// named medCondName, so later updates change nothing unless a description equals
			// medCondName. The returned name is the description from the last row.
			while (cursorMedCond.moveToNext()) {
				
				cursorCond = cursorMedCond
						.getString(cursorMedCond
								.getColumnIndexOrThrow("med_condition_ref_desc"));

				ContentValues medCondContentValues = new ContentValues();
				medCondContentValues.put(
						"med_condition_name", cursorCond);
				// String.valueOf turns a null name into the text "null", which sqlEscapeString
				// quotes. In that case only a condition stored under that literal text would
				// match.
				GazelleDatabaseHelper.getDBHelperInstance(webcontext)
						.updateMedicalCondition(
								medCondContentValues,
								"med_condition_name="
										+ DatabaseUtils.sqlEscapeString(String.valueOf(medCondName)));
			}

		}
		cursorMedCond.close();

		GazelleDatabaseHelper.getDatabaseInstance(webcontext)
				.setTransactionSuccessful();
		GazelleDatabaseHelper.getDatabaseInstance(webcontext).endTransaction();
		return cursorCond;
	}

	public static BaseResponseData setSyncMedicationsInfoResponse(
			Context context, BaseResponseData response) {
		
		SyncMedicationsInfoResponseData syncMedicationsInfoResponseData = (SyncMedicationsInfoResponseData) response;
		if (syncMedicationsInfoResponseData != null) {
			// Both tables are cleared before the response is examined, so a response without
			// medications or alert info still leaves them empty. These deletes and the alert
			// insert run outside the transaction begun below.
			GazelleDatabaseHelper.getDBHelperInstance(context).deleteAllMedications();
			GazelleDatabaseHelper.getDBHelperInstance(context).deleteAllAlergyInfo();
			Medications medications = syncMedicationsInfoResponseData.getMedications();

			// The alert row is written only when the medication list, the alert info and its alert
			// are all present.
			if(syncMedicationsInfoResponseData.getMedications()!=null &&
					syncMedicationsInfoResponseData.getMedications().getMedication()!=null &&
					syncMedicationsInfoResponseData.getMedications().getAlertInfo()!=null &&
					syncMedicationsInfoResponseData.getMedications().getAlertInfo().getAlert()!=null){
				
				ContentValues values = new ContentValues();
				values.put("alert_email", syncMedicationsInfoResponseData.getMedications().getAlertInfo().getAlert().getAlertEmail());
				values.put("alert_notify_hrs", syncMedicationsInfoResponseData.getMedications().getAlertInfo().getAlert().getNotifyAfterHours());
				GazelleDatabaseHelper.getDBHelperInstance(context).insertAlergyInfo(values);
			
			}
			
			if (medications != null) {
				// The transaction covers the sync time and the per-medication deletes and inserts.
				// It is committed even when no medication is inserted.
				GazelleDatabaseHelper.getDatabaseInstance(context).beginTransaction();

				// The sync time keeps the raw string, while the lastSynchDate column below gets
				// the parsed number.
				ContentValues syncTimevalues = new ContentValues();
				syncTimevalues.put(
						"sync_time_value",
						medications.getLastSynchDate());
				syncTimevalues.put("sync_time_type",
						"medication");
				GazelleDatabaseHelper.getDBHelperInstance(context)
						.insertSyncTime(syncTimevalues);

				// inserting medications
				for (int index = 0; index < medications.getMedication().length; index++) {

					// Any stored row with the same code is removed first, so each medication
					// replaces its old row instead of adding a second one. A Delete action
					// therefore ends up as a plain removal, because the insert below is skipped
					// for it.
					GazelleDatabaseHelper.getDBHelperInstance(context).deleteMedicationEntry(
							"code="
									+ DatabaseUtils.sqlEscapeString(String.valueOf(medications.getMedication()[index]
											.getCode())) + " ");

					ContentValues medicationsValues = new ContentValues();
					medicationsValues.put(
							"globalAction",
							medications.getGlobalAction());

					// A missing, empty or non-numeric date is stored as 0. For example "12345" is
					// stored as 12345 and "n/a" as 0.
					long lastSyncDate = 0;
					if (medications != null
							&& (medications.getLastSynchDate() != null)
							&& (!medications.getLastSynchDate().equals(""))
							&& (medications.getLastSynchDate().length() > 0)) {
						try {
							lastSyncDate = Long.parseLong(medications
									.getLastSynchDate());
						} catch (NumberFormatException e) {
							lastSyncDate = 0;
						}
					}

					medicationsValues.put(
							"lastSynchDate",
							lastSyncDate);

					// Same parsing rule as lastSynchDate: anything that is not a whole number
					// becomes 0.
					long ssMedsLastSynchDate = 0;
					if (medications != null
							&& (medications.getSsMedsLastSynchDate() != null)
							&& (!medications.getSsMedsLastSynchDate()
									.equals(""))
							&& (medications.getSsMedsLastSynchDate().length() > 0)) {
						try {

							ssMedsLastSynchDate = Long
									.parseLong(medications
											.getSsMedsLastSynchDate());
						} catch (NumberFormatException e) {
							ssMedsLastSynchDate = 0;
						}

					}

					medicationsValues
							.put("ssMedsLastSynchDate",
									ssMedsLastSynchDate);

					if (medications.getAlertInfo() != null) {
						medicationsValues
								.put("alert_actionType",

										medications.getAlertInfo()
												.getActionType());
						// A zero or negative timestamp is stored as 0.
						medicationsValues
								.put("updateTimeStamp",
										(medications != null && (medications
												.getAlertInfo() != null) && medications
												.getAlertInfo()
												.getUpdateTimeStamp() > 0L ? medications
												.getAlertInfo()
												.getUpdateTimeStamp() : 0L));
						medicationsValues
								.put("timeZone",
										medications.getAlertInfo()
												.getTimeZone());
					} else {
						// Without alert info these columns are written as explicit nulls rather
						// than left out.
						medicationsValues.putNull("alert_actionType");
						medicationsValues.putNull("updateTimeStamp");
						medicationsValues.putNull("timeZone");
					}

					if (medications.getMedication() != null
							&& medications.getMedication()[index] != null) {

						medicationsValues
								.put("actionType",
										medications.getMedication()[index]
												.getActionType());
						medicationsValues.put("code",
								medications.getMedication()[index].getCode());

						// update date time is Sting

						medicationsValues.put(
								"medication_updateTimeStamp",
								"");

						medicationsValues
								.put("medicationName",
										medications.getMedication()[index]
												.getMedicationName());

						medicationsValues
								.put("lastFillDate",
										(medications != null && (medications
												.getMedication()[index]
												.getLastFillDate() != null) ? medications
												.getMedication()[index]
												.getLastFillDate() : null));

						String endDate = (medications != null && (medications
								.getMedication()[index]
								.getEndDate() != null) ? medications
								.getMedication()[index]
								.getEndDate() : null);
						medicationsValues
								.put("endDate", endDate);

						medicationsValues.put(
								"frequency",
								medications.getMedication()[index]
										.getFrequency());

						medicationsValues.put(
								"quantity",
								medications.getMedication()[index]
										.getQuantity());
						medicationsValues
								.put("syncCode",
										medications.getMedication()[index]
												.getSyncCode());
						// This flag and shareMed are stored as 1 or 0.
						medicationsValues
								.put("prescriptionRequired",
										medications.getMedication()[index]
												.getPrescriptionRequired() ? 1
												: 0);
						medicationsValues.put(
								"sureScriptMeds",
								medications.getMedication()[index]
										.isSureScriptMeds());
						medicationsValues
								.put("strength",
										medications.getMedication()[index]
												.getStrength());
						medicationsValues
								.put("parmacyLocation",
										medications.getMedication()[index]
												.getParmacyLocation());

						medicationsValues
								.put("shareMed",
										medications.getMedication()[index]
												.isShareMed() ? 1 : 0);

						// loincCode and activeTest are written together or not at all. Both values
						// must be present in the result association.
						if (medications.getMedication()[index] != null
								&& (medications.getMedication()[index]
										.getResultAssociation() != null)
								&& (medications.getMedication()[index]
										.getResultAssociation().getLoincCode() != null)
								&& (medications.getMedication()[index]
										.getResultAssociation()
										.getResultAssociation() != null)) {
							medicationsValues
									.put("loincCode",
											medications.getMedication()[index]
													.getResultAssociation()
													.getLoincCode());
							medicationsValues
									.put("activeTest",
											medications
													.getMedication()[index]
													.getResultAssociation()
													.getResultAssociation());

						}

						medicationsValues
								.put("comment",
										medications.getMedication()[index]
												.getComment());
						medicationsValues
								.put("viewHistory",
										medications.getMedication()[index]
												.isViewHistory());

						if (medications.getMedication()[index].getReminder() != null) {
							// without a reminder start date the end date is stored
							if (medications != null
									&& (medications.getMedication()[index]
											.getReminder().getStartDate() != null)) {
								endDate = medications
										.getMedication()[index]
										.getReminder()
										.getStartDate();
							}
							// startDate falls back to the medication's end date when the reminder
							// has no start date. For example, end date "A" with no reminder start
							// gives startDate "A", and a reminder start "B" gives "B". The endDate
							// column was already written above, so reassigning the variable does
							// not change it.
							medicationsValues
									.put("startDate", endDate);
							if (medications != null
									&& (medications.getMedication()[index]
											.getReminder().getEndDate() != null)) {
								// rEndDate is left out, not nulled, when the reminder has no end
								// date.
								medicationsValues
										.put("rEndDate",
												medications
														.getMedication()[index]
														.getReminder()
														.getEndDate());
							}

							medicationsValues
									.put("reminderIndicator",
											medications.getMedication()[index]
													.getReminder()
													.isReminderIndicator() ? 1
													: 0);

							if (medications.getMedication()[index]
									.getReminder().getDays() != null) {

								medicationsValues
										.put("everyday",
												medications
														.getMedication()[index]
														.getReminder()
														.getDays().getEveryday());

								medicationsValues
										.put("day",
												formDays(medications
														.getMedication()[index]
														.getReminder()
														.getDays()
														.getSpecificday()));
							}

							if (medications.getMedication()[index]
									.getReminder().getTimes() != null) {
								medicationsValues
										.put("time",
												formTime(medications
														.getMedication()[index]
														.getReminder()
														.getTimes()));
							}
						}

						// medication picture

						if (medications.getMedication()[index] != null
								&& (medications.getMedication()[index]
										.getMedicationPicture() != null)) {
							medicationsValues
									.put("pic_associate_id",
											medications
													.getMedication()[index]
													.getMedicationPicture()
													.getPictureId());

							medicationsValues
									.put("pic_associate_flag",
											medications
													.getMedication()[index]
													.getMedicationPicture()
													.isPictureAssociated() ? 1
													: 0);
						}

					}

					// values to database
					if (!"Delete"
							.equals(medications.getMedication()[index]
									.getActionType())) {
						GazelleDatabaseHelper.getDBHelperInstance(context)
								.insertMedication(medicationsValues);
					}

				}

				GazelleDatabaseHelper.getDatabaseInstance(context)
						.setTransactionSuccessful();
				GazelleDatabaseHelper.getDatabaseInstance(context).endTransaction();

			}
		}

		return DatabaseResponseBuilder.getSyncMedicationsInfoResponse(context, null,
				syncMedicationsInfoResponseData);
	}

	/*
	 * stores the reference allergies, English first and Spanish second
	 */
	public static void setSyncRefAllergyRespons(Context context,
			BaseResponseData response) {
		SyncRefAllergyResponseData refAllergyResponseData = (SyncRefAllergyResponseData) response;

		// A null response deletes nothing. Otherwise the old reference entries are removed before
		// the transaction starts, and the transaction is committed even when nothing is inserted,
		// which leaves the table empty.
		if (refAllergyResponseData != null) {

			// deleting old enteries
			GazelleDatabaseHelper.getDBHelperInstance(context).deleteAllRefAlleryEntries();
			RAllergies[] rAllergies = new RAllergies[1];

			rAllergies[0] = new RAllergies();

			GazelleDatabaseHelper.getDatabaseInstance(context).beginTransaction();

			// Index 0 holds the English allergens and index 1 the Spanish ones. The Spanish list
			// is read only inside this block, so it is skipped whenever the English list is
			// missing.
			if ((refAllergyResponseData.getAllergies() != null)
					&& (refAllergyResponseData.getAllergies()[0] != null)
					&& (refAllergyResponseData.getAllergies()[0].getAllergen() != null)) {

				RefAllergy[] refAllergen1 = refAllergyResponseData
						.getAllergies()[0].getAllergen();

				if (refAllergen1 != null && refAllergen1.length > 0) {
					for (RefAllergy tempRefAllergy : refAllergen1) {

						ContentValues values = new ContentValues();

						values.put("updateTimeStamp",
								tempRefAllergy.getUpdateTimeStamp());
						values.put("allergenCatagory",
								tempRefAllergy.getAllergenCatagory());
						values.put("allergenId",
								tempRefAllergy.getAllergenId());
						values.put("allergenNameMappingId",
								tempRefAllergy.getAllergenNameMappingId());
						values.put("allergenName",
								tempRefAllergy.getAllergenName());

						values.put(
								"allergy_reference_language",
								"en");
						tempRefAllergy.setLanguage("en");

						GazelleDatabaseHelper.getDBHelperInstance(context)
								.insertRefAllery(values);
					}
				}

				// The length check lets a response with only one language be stored without
				// reading past the array.
				if (refAllergyResponseData.getAllergies().length > 1
						&& (refAllergyResponseData.getAllergies()[1] != null)) {

					RefAllergy[] refAllergen = refAllergyResponseData
							.getAllergies()[1].getAllergen();

					if (refAllergen != null && refAllergen.length > 0) {
						for (RefAllergy tempRefAllergy : refAllergen) {

							ContentValues values = new ContentValues();

							values.put(
									"updateTimeStamp",
									tempRefAllergy.getUpdateTimeStamp());
							values.put("allergenCatagory",
									tempRefAllergy.getAllergenCatagory());
							values.put("allergenId",
									tempRefAllergy.getAllergenId());
							values.put("allergenNameMappingId",
									tempRefAllergy.getAllergenNameMappingId());
							values.put("allergenName",
									tempRefAllergy.getAllergenName());

							values.put(
									"allergy_reference_language",
									"es");
							tempRefAllergy.setLanguage("es");

							GazelleDatabaseHelper.getDBHelperInstance(context)
									.insertRefAllery(values);
						}
					}
				}

			}

			GazelleDatabaseHelper.getDatabaseInstance(context)
					.setTransactionSuccessful();
			GazelleDatabaseHelper.getDatabaseInstance(context).endTransaction();
		}
	}

	/*
	 * stores the reference medication frequencies, English first and Spanish second
	 */

	public static void setSyncRefMedicationResponse(Context context,
			BaseResponseData response) {
		SyncRefMedicationResponseData responseData = (SyncRefMedicationResponseData) response;

		// The table is cleared before the response is checked, so a null or empty response leaves
		// no frequencies stored. This delete runs outside the transaction.
		GazelleDatabaseHelper.getDBHelperInstance(context).deleteAllMedicationFrequency();

		GazelleDatabaseHelper.getDatabaseInstance(context).beginTransaction();

		if ((responseData != null)
				&& (responseData.getMedications() != null)
				&& (responseData.getMedications()[0].getMedicationFrequency() != null)
				&& (responseData.getMedications()[0].getMedicationFrequency().length > 0)) {

			MedicationFrequency[] medicationFrequency = responseData
					.getMedications()[0].getMedicationFrequency();

			if (medicationFrequency != null && medicationFrequency.length > 0) {
				// A second clear runs inside the transaction, directly before the inserts.
				GazelleDatabaseHelper.getDBHelperInstance(context).deleteAllMedicationFrequency();
				for (int index = 0; index < medicationFrequency.length; index++) {

					ContentValues medicationFrequencyEn = new ContentValues();

					medicationFrequencyEn
							.put("medicationFrequencyNameMappingId",
									medicationFrequency[index]
											.getMedicationFrequencyNameMappingId());
					medicationFrequencyEn
							.put("updateTimeStamp",
									medicationFrequency[index]
											.getUpdateTimeStamp());
					medicationFrequencyEn
							.put("medicationFrequencyId",
									medicationFrequency[index]
											.getMedicationFrequencyId());
					medicationFrequencyEn
							.put("medicationFrequency",
									medicationFrequency[index]
											.getMedicationFrequency());
					medicationFrequencyEn
							.put("medicationFrequencyLanguage",
									"en");
					medicationFrequency[index].setLanguage("en");

					GazelleDatabaseHelper.getDBHelperInstance(context)
							.insertMedicationFrequency(medicationFrequencyEn);
				}

				// The Spanish list is read only when a second element exists, and only after a
				// non-empty English list has been stored.
				medicationFrequency = responseData.getMedications().length > 1
						? responseData.getMedications()[1].getMedicationFrequency() : null;

				if (medicationFrequency != null && medicationFrequency.length > 0) {
					for (int index = 0; index < medicationFrequency.length; index++) {

						ContentValues medicationFrequencyEs = new ContentValues();

						medicationFrequencyEs
								.put("medicationFrequencyNameMappingId",
										medicationFrequency[index]
												.getMedicationFrequencyNameMappingId());
						medicationFrequencyEs
								.put("updateTimeStamp",
										medicationFrequency[index]
												.getUpdateTimeStamp());
						medicationFrequencyEs
								.put("medicationFrequencyId",
										medicationFrequency[index]
												.getMedicationFrequencyId());
						medicationFrequencyEs
								.put("medicationFrequency",
										medicationFrequency[index]
												.getMedicationFrequency());
						medicationFrequencyEs
								.put("medicationFrequencyLanguage",
										"es");
						medicationFrequency[index].setLanguage("es");

						GazelleDatabaseHelper.getDBHelperInstance(context)
								.insertMedicationFrequency(
										medicationFrequencyEs);
					}
				}

			}

		}

		// The transaction is committed even when nothing was inserted.
		GazelleDatabaseHelper.getDatabaseInstance(context).setTransactionSuccessful();
		GazelleDatabaseHelper.getDatabaseInstance(context).endTransaction();
	}

	public static void setVitalStatisticsResponse(Context context,
			VitalStatistics vitalStatsitics) {

		// The table is always cleared and holds at most one row afterwards, so a null argument
		// leaves it empty. No transaction is used here.
		GazelleDatabaseHelper.getDBHelperInstance(context).deleteAllVitalStatsEntries();

		if (vitalStatsitics != null) {
			ContentValues vitalStatisticsValues = new ContentValues();

			vitalStatisticsValues
					.put("vital_stats_last_syncdate",
							vitalStatsitics.getLastSynchDate());
			vitalStatisticsValues
					.put("vital_stats_global_action",
							vitalStatsitics.getGlobalAction());
			vitalStatisticsValues.put("vital_stats_synccode",
					vitalStatsitics.getSyncCode());
			vitalStatisticsValues.put("vital_stats_withinks_link",
					vitalStatsitics.getWithingsLink());
			vitalStatisticsValues.put("vital_stats_leanmass",
					vitalStatsitics.getLeanMass());
			vitalStatisticsValues.put("vital_stats_fat_mass",
					vitalStatsitics.getFatMass());
			vitalStatisticsValues.put("vital_stats_fat_ratio",
					vitalStatsitics.getFatRatio());
			vitalStatisticsValues
					.put("vital_stats_measure_date",
							vitalStatsitics.getMeasurementDate());
			vitalStatisticsValues
					.put("vital_stats_old_measure_date",
							vitalStatsitics.getOldestMeasDate());
			vitalStatisticsValues.put("vital_stats_heartbeat",
					vitalStatsitics.getHeartBeat());
			vitalStatisticsValues.put("vital_stats_blood_group",
					vitalStatsitics.getBloodGroup());

			BloodPressure vitalBloodPressure = vitalStatsitics
					.getBloodPressure();

			// The blood pressure columns, like the height columns below, are left out rather than
			// nulled when the object is absent.
			if (vitalBloodPressure != null) {
				vitalStatisticsValues.put("vital_stats_syst_bp",
						vitalBloodPressure.getSystolic());
				vitalStatisticsValues.put("vital_stats_dyast_bp",
						vitalBloodPressure.getDiastolic());

			}

			Height vitalHeight = vitalStatsitics.getHeight();

			if (vitalHeight != null) {
				vitalStatisticsValues.put("vital_stats_height_ft",
						vitalHeight.getFeet());
				vitalStatisticsValues.put("vital_stats_height_in",
						vitalHeight.getInches());

			}

			vitalStatisticsValues.put(
					"vital_stats_code",
					vitalStatsitics.getCode());
			vitalStatisticsValues.put("vital_stats_weight",
					vitalStatsitics.getWeight());

			GazelleDatabaseHelper.getDBHelperInstance(context).insertVitalStats(
					vitalStatisticsValues);
		}

	}
	
	public static EmergencyContactsResponseData setemergencyContactsResponse(
			Context context, BaseResponseData baseResponseData) {
		
		EmergencyContactsResponseData emergencyContactsResponseData = (EmergencyContactsResponseData) baseResponseData;
		// The transaction starts before the null check, so it is always ended and committed, even
		// for a null response.
		GazelleDatabaseHelper.getDatabaseInstance(context).beginTransaction();
		if (emergencyContactsResponseData != null) {

			EmergencyContacts emergencyContacts = emergencyContactsResponseData.getEmergencyContacts();

			if (emergencyContacts != null) {

				ContentValues syncTimevalues = new ContentValues();
				syncTimevalues.put("sync_time_value",
						Long.valueOf(emergencyContacts.getLastSynchDate()));
				syncTimevalues.put("sync_time_type",
						"emergencycontact");
				GazelleDatabaseHelper.getDBHelperInstance(context).insertSyncTime(syncTimevalues);

			}

			// delete all previous entries in database
			if ("SyncAll"
					.equals(emergencyContactsResponseData.getSyncAction())) {
				// A SyncAll response replaces the whole set. Every contact and every
				// emergency-type phone row is removed here, and the per-code deletes in the loop
				// are skipped.
				GazelleDatabaseHelper.getDBHelperInstance(context).deleteAllEmergencyContacts();
				GazelleDatabaseHelper
						.getDBHelperInstance(context)
						.deleteOtherContactDetails(
								"contact_type='emergency_type'");
			}

			// inserting emergency contacts
			if (emergencyContacts != null) {
				EmergencyContact[] emergencyContact = emergencyContacts.getEmergencyContact();

				if (emergencyContact != null && emergencyContact.length > 0) {
					for (EmergencyContact tempEmergencyContact : emergencyContact) {

						// Outside a full SyncAll each contact is replaced by its code. The primary
						// key is read before the row is deleted because the contact's phone rows
						// point to it by ref_id, and that key cannot be found once the contact is
						// gone.
						if (!"SyncAll"
								.equals(emergencyContactsResponseData.getSyncAction())) {
							// finding primary key of emergency contact
							long emergencyContactId = GazelleDatabaseHelper.getDBHelperInstance(
									context).getEmergencyPrimaryNum(
											"code= ?",
											new String[] { tempEmergencyContact.getCode() });

							// deleting emergency contact
							GazelleDatabaseHelper.getDBHelperInstance(context).deleteEmergencyContact(
									"code=" + DatabaseUtils.sqlEscapeString(String.valueOf(tempEmergencyContact.getCode()))
											+ " ");
							
							GazelleDatabaseHelper
									.getDBHelperInstance(context)
									.deleteOtherContactDetails(
											"contact_type='emergency_type' AND ref_id='"
													+ emergencyContactId + "'");
						}

						ContentValues emergencyContactValues = new ContentValues();

						emergencyContactValues
								.put("actionType",
										tempEmergencyContact.getActionType());

						if (tempEmergencyContact.getCaregiver() != null) {
							emergencyContactValues.put(
									"expiryTime",
									tempEmergencyContact.getCaregiver()
											.getExpiryTime());
							emergencyContactValues.put(
									"userId",
									tempEmergencyContact.getCaregiver().getUserId());
							emergencyContactValues.put(
									"status",
									tempEmergencyContact.getCaregiver().getStatus());
							emergencyContactValues
									.put("careGiverEmailId",
											tempEmergencyContact.getCaregiver()
													.getPrsEmailAddress());

						}

						emergencyContactValues
								.put("isCaregiver",
										tempEmergencyContact.isHeACaregiver() ? 1
												: 0);
						emergencyContactValues
								.put("directAddress",
										tempEmergencyContact.getDirectAddress());

						// The timestamp is stored as text, not as a number.
						emergencyContactValues.put(
								"updateTimeStamp",
								(tempEmergencyContact.getUpdateTimeStamp())
										+ "");

						emergencyContactValues
								.put("primaryContactPerson",
										tempEmergencyContact
												.isPrimaryContactPerson() ? 1
												: 0);

						if (tempEmergencyContact.getPersonName() != null) {

							emergencyContactValues.put(
									"surName",
									tempEmergencyContact.getPersonName()
											.getSurName());
							emergencyContactValues.put(
									"givenName",
									tempEmergencyContact.getPersonName()
											.getGivenName());

							StringBuffer strName = new StringBuffer();

							strName.append(tempEmergencyContact.getPersonName()
									.getGivenName());

							if (tempEmergencyContact.getPersonName().getSurName() != null
									&& tempEmergencyContact.getPersonName()
											.getSurName().length() > 0) {
								strName.append(
										" ")
										.append(tempEmergencyContact.getPersonName()
												.getSurName());
							}

						}

						emergencyContactValues
								.put("relationship",
										tempEmergencyContact.getRelationship());
						emergencyContactValues
								.put("emailAddress",
										tempEmergencyContact.getEmailAddress());
						emergencyContactValues.put(
								"code",
								tempEmergencyContact.getCode());
						emergencyContactValues
								.put("notes",
										tempEmergencyContact.getNotes());
						if (!"Delete"
								.equals(tempEmergencyContact.getActionType())) {
							// A Delete action leaves the contact removed by the deletes above and
							// inserts nothing, phones included. Only the exact text "Delete" is
							// skipped; a null action is inserted.
							long itemInsertId = GazelleDatabaseHelper
									.getDBHelperInstance(context)
									.insertEmergencyContact(
											emergencyContactValues);
							HealthRecordMsgContactTelephone[] healthRecordMsgContactTelephone = tempEmergencyContact
									.getTelephone();
							if (healthRecordMsgContactTelephone != null
									&& (healthRecordMsgContactTelephone.length > 0)) {
								for (HealthRecordMsgContactTelephone temp : healthRecordMsgContactTelephone) {
									// inserting phone numbers

									ContentValues valueOtherPhone = new ContentValues();
									// ref_id is the row id returned by the insert just above, so
									// phone rows always follow the contact row written in the same
									// pass. Phones are stored only for contacts that were
									// inserted.
									valueOtherPhone
											.put("ref_id",
													itemInsertId);
									valueOtherPhone
											.put("other_phone_number",
													temp.getPhoneNumber());
									valueOtherPhone.put(
											"other_phone_type",
											temp.getPhoneType());
									valueOtherPhone
											.put("other_phone_is_primary",
													temp.isPrimaryPhone() ? 1
															: 0);
									valueOtherPhone
											.put("contact_type",
													"emergency_type");

									GazelleDatabaseHelper.getDBHelperInstance(
											context).insertOtherContactDetails(
													valueOtherPhone);
								}
							}
						}

					}
				}
			}

		}

		GazelleDatabaseHelper.getDatabaseInstance(context)
				.setTransactionSuccessful();
		GazelleDatabaseHelper.getDatabaseInstance(context).endTransaction();


		return DatabaseResponseBuilder
				.getEmergencyContactsResponse(context, null,
						emergencyContactsResponseData);
		
	}
}
