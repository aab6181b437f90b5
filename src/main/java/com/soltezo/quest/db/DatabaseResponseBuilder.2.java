package com.soltezo.quest.db;
import android.content.Context;
import android.database.Cursor;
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
import com.soltezo.quest.requests.BaseRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.HealthRecordListInboxMessageResponseData;
import com.soltezo.quest.responses.HealthRecordListSentMessageResponseData;
import com.soltezo.quest.responses.HospitalDetailsResponseData;
import com.soltezo.quest.responses.HospitalizationDetailsResponse;
import com.soltezo.quest.responses.InsuranceDetailsResponseData;
import com.soltezo.quest.responses.InsuranceReferenceInfoResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that copy rows from GazelleDatabaseHelper cursors into response models. Each
 * method closes the cursors it opens before returning.
 */
public class DatabaseResponseBuilder {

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

}
