package com.soltezo.quest.db;

import android.content.Context;
import android.database.Cursor;

import com.soltezo.quest.models.HealthRecordMsgContact;
import com.soltezo.quest.models.HealthRecordMsgContactAddress;
import com.soltezo.quest.models.HealthRecordMsgContactCaregiver;
import com.soltezo.quest.models.HealthRecordMsgContactTelephone;
import com.soltezo.quest.models.MedicalCondition;
import com.soltezo.quest.models.MedicalConditions;
import com.soltezo.quest.models.MyImmunization;
import com.soltezo.quest.models.MyImmunizations;
import com.soltezo.quest.models.SyncMedicalAnswer;
import com.soltezo.quest.models.SyncMedicalAnswers;
import com.soltezo.quest.requests.BaseRequestData;
import com.soltezo.quest.requests.DateMedicalCondition;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.HealthRecordSyncContactResponseData;
import com.soltezo.quest.responses.MedAnalyte;
import com.soltezo.quest.responses.MedAnalytes;
import com.soltezo.quest.responses.SyncImmunizationInfoResponseData;
import com.soltezo.quest.responses.SyncMedAnalytesResponseData;
import com.soltezo.quest.responses.SyncMedicalConditionResponseData;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds sync response objects from local database rows. Each method reads every row of one table
 * and copies its columns into the matching model objects, keeping the cursor's row order.
 */
public class DatabaseResponseBuilder {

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
}
