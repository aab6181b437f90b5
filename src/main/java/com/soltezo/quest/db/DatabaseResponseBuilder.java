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

            // The cursor is read once from start to end and then closed here.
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

        //escape single quotes with backslash(\) before the lookup.
        allergyN = allergyN.replace("'", "\\'");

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

    
    
}
