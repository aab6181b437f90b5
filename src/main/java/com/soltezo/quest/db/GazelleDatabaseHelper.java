/*
 * Keeps the table and column name strings of one SQLCipher database, one shared connection to it,
 * and per-table wrappers that insert, update, delete and query rows. The private constructor opens
 * the connection through VitalStatsDatabaseHelper when the application supplies a device id, and
 * stores it in the static database field that the instance methods read. getDBHelperInstance and
 * getDatabaseInstance rebuild whenever that field is null or closed. dbcount counts opens, and
 * closeDatabase closes the connection once the count reaches zero. Many wrappers pass a
 * caller-built where clause with no bound arguments, and every returned cursor stays open until
 * the caller closes it.
 */
package com.soltezo.quest.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.talrovio.GazelleApplication;

import net.sqlcipher.database.SQLiteDatabase;

public class GazelleDatabaseHelper {

	/**
	 * Exposed through getDatabaseName; the constructor here passes only the context and the device
	 * id to VitalStatsDatabaseHelper, not this string.
	 */
	final public static String DATABASE_NAME                            = "medical_info_database";

	/**
	 * Columns of the medicationpicture table. insertMedicationPicture decides between insert and
	 * update by matching the medicationCode column. The string values, not the constant names,
	 * reach SQL, so editing a value changes which column is addressed.
	 */
	public static final String MEDICATION_PICTURE_COLUMN_ROWID ="_id";
	public static final String COLUMN_MEDICATIONPICTURE_PICTURE = "picture";
	public static final String COLUMN_MEDICATIONPICTURE_CODE = "code";
	public static final String COLUMN_MEDICATIONPICTURE_ACTIONTYPE = "medication_picture_actionType";
	public static final String COLUMN_MEDICATIONPICTURE_MEDICATIONCODE = "medicationCode";
	public static final String COLUMN_MEDICATIONPICTURE_UPDATETIMESTAMP = "updateTimeStamp";
	public static final String COLUMN_PICTUREID = "pictureId";
	public static final String TABLE_MEDICATIONS_PICTURE = "medicationpicture";

	/**
	 * Columns of TABLE_MEDICATIONS_RESPONSE. getMedicationNameFromCode filters on the literal
	 * "code", which equals MEDICATION_COLUMN_MEDICATION_CODE, and reads the value of
	 * MEDICATION_COLUMN_MEDICATION_MEDICATIONNAME from the first matching row.
	 */
	public static final String MEDICATION_COLUMN_ROWID="_id";
	public static final String MEDICATION_COLUMN_MEDICATION_CODE="code";
	public static final String MEDICATION_COLUMN_MEDICATION_ACTIONTYPE="actionType";
	public static final String MEDICATION_COLUMN_MEDICATION_STRENGTH="strength";
	public static final String MEDICATION_COLUMN_MEDICATION_PHARMACYLOCATION="parmacyLocation";
	public static final String MEDICATION_COLUMN_MEDICATION_QUANTITY="quantity";
	public static final String MEDICATION_COLUMN_MEDICATION_RESULTASSOCIATION="activeTest";
	public static final String MEDICATION_COLUMN_MEDICATION_RESULTASSOCIATION_LOINC_CODE="loincCode";
	public static final String MEDICATION_COLUMN_MEDICATION_PRESCRIPTIONREQUIRED="prescriptionRequired";
	public static final String MEDICATION_COLUMN_MEDICATION_MEDICATIONNAME="medicationName";
	public static final String MEDICATION_COLUMN_MEDICATION_FREQUENCY="frequency";
	public static final String MEDICATION_COLUMN_MEDICATION_SHAREMED="shareMed";
	public static final String MEDICATION_COLUMN_MEDICATION_SURESCRIPTMEDS="sureScriptMeds";
	public static final String MEDICATION_COLUMN_MEDICATION_LASTFILLDATE="lastFillDate";
	public static final String MEDICATION_COLUMN_MEDICATION_VIEWHISTORY="viewHistory";
	public static final String MEDICATION_COLUMN_MEDICATION_COMMENT="comment";
	public static final String MEDICATION_COLUMN_MEDICATION_ENDDATE="endDate";
	public static final String MEDICATION_COLUMN_MEDICATION_UPDATETIMESTAMP="medication_updateTimeStamp";
	public static final String MEDICATION_COLUMN_MEDICATION_SYNCCODE="syncCode";
	public static final String MEDICATION_COLUMN_PIC_ASSOCIATED_FLAG = "pic_associate_flag";
	public static final String MEDICATION_COLUMN_PIC_ASSOCIATED_ID = "pic_associate_id";
	public static final String MEDICATION_COLUMN_MEDICATION_REMINDER_REMINDERINDICATOR="reminderIndicator";
	public static final String MEDICATION_COLUMN_MEDICATION_REMINDER_STARTDATE="startDate";
	public static final String MEDICATION_COLUMN_MEDICATION_REMINDER_ENDDATE="rEndDate";
	public static final String MEDICATION_COLUMN_MEDICATION_REMINDER_DAYS_EVERYDAY="everyday";
	public static final String MEDICATION_COLUMN_MEDICATION_REMINDER_DAYS_SPECIFICDAY_DAY="day";
	public static final String MEDICATION_COLUMN_MEDICATION_REMINDER_TIMES_TIME="time";
	public static final String MEDICATION_COLUMN_GLOBALACTION="globalAction";
	public static final String MEDICATION_COLUMN_LASTSYNCHDATE="lastSynchDate";
	public static final String MEDICATION_COLUMN_SSMEDSLASTSYNCHDATE="ssMedsLastSynchDate";
	public static final String MEDICATION_COLUMN_ALERTINFO_ACTIONTYPE="alert_actionType";
	public static final String MEDICATION_COLUMN_ALERTINFO_TIMEZONE="timeZone";
	/**
	 * Holds the same string as COLUMN_MEDICATIONPICTURE_UPDATETIMESTAMP,
	 * MEDICATIONFREQUENCY_UPDATETIMESTAMP and several other update-timestamp constants. Equal
	 * values only name the same column when they are used against the same table.
	 */
	public static final String MEDICATION_COLUMN_ALERTINFO_UPDATETIMESTAMP="updateTimeStamp";

	/**
	 * Table written by insertMedication, updateMedication and the delete wrappers, and read by
	 * getMedicationEntry, getAllMedicationEntries and getMedicationNameFromCode.
	 */
	public static final String TABLE_MEDICATIONS_RESPONSE = "medications";
	public static final String MEDICATIONFREQUENCY_MEDICATION_FREQUENCYID="medicationFrequencyId";
	public static final String MEDICATIONFREQUENCY_NAMEMAPPINGID="medicationFrequencyNameMappingId";
	public static final String MEDICATIONFREQUENCY_UPDATETIMESTAMP="updateTimeStamp";
	/**
	 * Table behind insertMedicationFrequency, getFrequncyId, both getMedicationFrequency overloads
	 * and the two frequency delete wrappers.
	 */
	public static final String TABLE_MEDICATION_FREQUENCY = "medicationfrequency";

	/*** Medical Condition */

	public static final String MED_COND_COLUMN_ROWID                    = "_id";
	public static final String MED_COND_COLUMN_ASWERS_CODE              = "med_condition_code";
	public static final String MED_COND_COLUMN_SYNC_CODE                = "med_condition_sync_code";
	public static final String MED_COND_COLUMN_UPDATE_TIMESTAMP         = "med_condition_update_timestamp";
	public static final String MED_COND_COLUMN_SYNC_COND                = "med_condition_name";
	public static final String MED_COND_SYNC_ANSWERS_IDENTIFIER         = "med_condition_answer_identifier";
	public static final String MED_COND_COLUMN_ANSWERS_TEXT             = "med_condition_answer_txt";
	public static final String MED_COND_COLUMN_COMMENTS                 = "med_condition_comments";
	public static final String MED_COND_COLUMN_ANSWERS_DATE             = "med_condition_answer_date";
	public static final String MED_COND_COLUMN_IDENTIFIER               = "med_condition_identifier";

	/**
	 * This column represent if the row is used created or not
	 */
	public static final String MED_COND_COLUMN_USER_CREATED = "med_condition_user_created";
	public static final String MED_COND_COLUMN_ACTION_TYPE  = "med_condition_action_type";

	/**
	 * Holds the same string as MED_COND. The medical condition wrappers pass MED_COND as the table
	 * name, so both constants address the one table and must keep equal values.
	 */
	public static final String TABLE_MED_COND = "medical_condition";

	public static final String MEDICAL_CONDITION_ROWID            = "_id";
	public static final String MEDICAL_CONDITION_CODE             = "code";
	public static final String MEDICAL_CONDITION_SYNC_CODE        = "syncCode";
	public static final String MEDICAL_CONDITION_ACTION_TYPE      = "actionType";
	public static final String MEDICAL_CONDITION_UPDATE_TIMESTAMP = "updateTimeStamp";
	public static final String MEDICAL_CONDITION_COMMENTS         = "comments";
	public static final String MEDICAL_CONDITION_DATE             = "date";
	public static final String MEDICAL_CONDITION_IN_CODE          = "in_code";
	public static final String MEDICAL_CONDITION_IN_TEXT          = "in_text";
	public static final String MEDICAL_CONDITION_IN_USERCREATED   = "in_is_usercreated";

	/**
	 * Table used by insertMedicalConditionNote, deleteMedicalConditionNote,
	 * deleteAllMedicalConditionNote and getAllMedicalConditionNote.
	 */
	public static final String TABLE_MEDICAL_CONDITION_NOTE = "MedicalConditionNote";
	public static final String MED_NOTES = "medical_notes";

	/*** Medical Condition reference data qns */
	public static final String MED_COND_REF_DATA_QNS_ROWID      = "_id";
	public static final String MED_COND_REF_DATA_QNS_MAP_ID     = "med_condition_ref_qn_mapID";
	public static final String MED_COND_REF_DATA_QNS_COND_FID   = "med_condition_ref_cond_fid";
	public static final String MED_COND_REF_DATA_QNS_ID         = "med_condition_ref_qn_id";
	public static final String MED_COND_REF_DATA_QNS_QN         = "med_condition_ref_qn_qn";
	public static final String MED_COND_REF_DATA_QNS_TYPE       = "med_condition_ref_qn_type";
	public static final String MED_COND_REF_DATA_QNS_LANGUAGE   = "med_condition_ref_qn_language";
	public static final String MED_COND_REF_DATA_QNS_ANS_ID     = "med_condition_ref_qn_ans_id";
	public static final String MED_COND_REF_DATA_QNS_ANS_ANS    = "med_condition_ref_qn_ans_ans";
	public static final String MED_COND_REF_DATA_QNS_ANS_MAP_ID = "med_condition_ref_qn_map_id";


	/*** Medical Condition reference data */
	public static final String MED_COND_REF_DATA_COLUMN_ROWID = "_id";
	public static final String MED_COND_SYNC_ANSWERS_CONDITION             = "med_condition_answer_name";
	public static final String MED_COND_SYNC_ANSWERS_ANSWER_ID             = "med_condition_answer_id";
	public static final String MED_COND_SYNC_ANSWERS_QN                     = "med_condition_answer_qn";
	public static final String MED_COND_SYNC_ANSWERS_IS_USER_CREATED       = "med_cond_user_created";
	public static final String MED_COND_SYNC_ANSWERS_COLUMN_ROWID          = "_id";
	/**
	 * Table used by insertAnswersEntry, updateAnswersEntry, getSyncAnswers, getAllSyncAnswers and
	 * the answer delete wrappers. The two raw-query answer methods take their table from the
	 * caller's SQL instead.
	 */
	public static final String TABLE_MED_COND_SYNC_ANSWERS                  = "medical_condition_sync_answers";
	public static final String MED_COND_REF_DATA_PARENT_NAME               = "med_condition_ref_parent_name";
	public static final String MED_COND_REF_DATA_COND_ID                   = "med_condition_ref_cond_id";
	public static final String MED_COND_REF_DATA_DESC                       = "med_condition_ref_desc";
	public static final String MED_COND_REF_DATA_MAP_ID                     = "med_condition_ref_map_id";
	/**
	 * This column represents the language of the stored row
	 */
	public static final String MED_COND_REF_DATA_LANGUAGE                   = "med_condition_ref_language";
	public static final String MED_COND_REF_DATA_UPDATESTAMP                = "med_condition_ref_update_timestamp";
	public static final String PHARMACY_ROWID                               = "_id";
	public static final String PHARMACY_CODE                                = "pharmacy_code";
	public static final String PHARMACY_NAME                                = "pharmacy_name";
	public static final String PHARMACY_NOTE                                = "pharmacy_note";
	public static final String PHARMACY_PHONE_NUM                           = "pharm_phone_num";
	public static final String PHARMACY_PHONE_TYPE                          = "pharm_phone_type";
	public static final String PHARMACY_PHONE_IS_PRIM                       = "pharm_phone_is_prim";
	public static final String PHARMACY_LAST_SYNC_DATE                      = "pharm_last_sync_date";
	public static final String PHARMACY_STAMP                               = "pharmacy_stamp";

	public static final String STATE_LIST_ROWID                 = "_id";
	public static final String STATE_LIST_NAME                  = "state_name";
	public static final String STATE_LIST_STATE_ID              = "state_id";
	public static final String STATE_LIST_TYPE                  = "state_type";
	public static final String STATE_LIST_COUNTRY_ID            = "country_id";
	public static final String STATE_LIST_STAMP                 = "state_timestamp";

	public static final String MED_ANALYTE_ROWID = "_id";
	public static final String MED_ANALYTE_MEDICATION_NAME = "medicationName";
	public static final String MED_ANALYTE_TESTDESC = "testDesc";
	public static final String MED_ANALYTE_LOINC_CODE = "loincCode";

	/**
	 * Column names for TABLE_MEDICATION_HISTORY
	 */
	public static final String MEDICATION_HISTORY_ROWID = "_id";
	public static final String MEDICATION_HISTORY_MEDICATION_NAME = "medicationName";
	public static final String MEDICATION_HISTORY_DATE = "date";
	public static final String MEDICATION_HISTORY_DOSAGE = "dosage";
	public static final String MEDICATION_HISTORY_TESTDESCRIPTION = "testDescription";
	public static final String MEDICATION_HISTORY_ABNORMAL_INDICATOR = "abnormalIndicator";
	public static final String MEDICATION_HISTORY_COMMENTS = "comments";
	public static final String MEDICATION_HISTORY_TESTRESULT_VALUE = "value";
	public static final String MEDICATION_HISTORY_TESTRESULT_UNIT = "unit";
	public static final String MEDICATION_HISTORY_CODE = "code";
	public static final String MEDICATION_HISTORY_FLAG = "flag";
	public static final String MEDICATION_HISTORY_MED_CODE = "history_med_code";

	public static final String MEDICATION_HISTORY_ACTION_TYPE = "actionType";
	public static final String MEDICATION_HISTORY_SYNC_CODE = "syncCode";
	public static final String MEDICATION_HISTORY_UPDATE_TIMESTAMP = "updateTimeStamp";

	public static final String TABLE_MEDICATION_HISTORY = "tableMedAssociation";

	/**
	 * Columns of TABLE_SYNC_TIME. insertSyncTime uses SYNC_TIME_TYPE as the key for its
	 * update-or-insert, and getSyncTime reads SYNC_TIME_VALUE as text and parses it into a long.
	 */
	public static final String SYNC_TIME_ROWID = "_id";
	public static final String SYNC_TIME_TYPE = "sync_time_type";
	public static final String SYNC_TIME_VALUE = "sync_time_value";

	/**
	 * Table used by insertRefNoteEntry, getRefNote, getAllRefNotes and the two note delete
	 * wrappers.
	 */
	public static final String TABLE_REF_NOTE = "notes_reference";

	public static final String TABLE_REF_NOTE_ROW_ID = "_id";
	public static final String TABLE_REF_NOTE_ID = "notes_reference_id";
	public static final String TABLE_REF_NOTE_REF_ID = "notes_reference_reference_id";
	public static final String TABLE_REF_NOTE_DESC = "notes_reference_desc";
	public static final String TABLE_REF_NOTE_UPDATE_STAMP = "notes_reference_update_stamp";

	/**
	 * Table used by insertRefImmunizationEntry, getRefImmunization, getAllRefImmunizations and the
	 * two reference immunization delete wrappers.
	 */
	public static final String TABLE_REF_IMMUNIZATION = "immunization_reference";

	public static final String TABLE_REF_IMMUNIZATION_ROW_ID = "_id";
	public static final String TABLE_REF_IMMUNIZATION_ID = "immunization_reference_id";
	public static final String TABLE_REF_IMMUNIZATION_NAME = "immunization_reference_name";
	public static final String TABLE_REF_IMMUNIZATION_DESC = "immunization_reference_description";
	public static final String TABLE_REF_IMMUNIZATION_TYPE = "immunization_reference_type";
	public static final String TABLE_REF_IMMUNIZATION_DISP_ON_START = "immunization_reference_disp_on_start";
	public static final String TABLE_REF_IMMUNIZATION_SERIES_REQ = "immunization_reference_series_required";
	public static final String TABLE_REF_IMMUNIZATION_UPDATE_STAMP = "immunization_reference_timestamp";
	public static final String TABLE_REF_IMMUNIZATION_MAP_ID = "immunization_reference_map_id";
	public static final String TABLE_REF_IMMUNIZATION_LANGUAGE = "immunization_reference_language";

	/**
	 * Table used by insertRefChildImmuneSeries, getRefChildImmuneSeries,
	 * getAllRefChildImmuneSeries and the matching delete wrappers.
	 */
	public static final String TABLE_CHILD_IMMUNE_SERIES = "child_immune_series";

	public static final String TABLE_CHILD_IMMUNE_SERIES_ROW_ID = "_id";
	public static final String TABLE_CHILD_IMMUNE_SERIES_ID = "child_immune_series_id";
	public static final String TABLE_CHILD_IMMUNE_SERIES_NAME = "child_immune_series_name";
	public static final String TABLE_CHILD_IMMUNE_SERIES_UPDATE_STAMP = "child_immune_series_update_Stamp";
	public static final String TABLE_CHILD_IMMUNE_SERIES_MAP_ID = "child_immune_series_map_id";
	public static final String TABLE_CHILD_IMMUNE_SERIES_LANGUAGE = "child_immune_series_language";

	/**
	 * Table used by the health record contact wrappers. Its column strings such as "code",
	 * "syncCode" and "actionType" also appear in other tables, so they only identify a column
	 * together with this table name.
	 */
	public static final String TABLE_HEALTH_RECORD_CONTACT = "healthRecordContact";

	public static final String HEALTH_RECORD_CONTACT_ROWID = "_id";
	public static final String HEALTH_RECORD_CONTACT_SYNC_CODE = "syncCode";
	public static final String HEALTH_RECORD_CONTACT_ACTION_TYPE = "actionType";
	public static final String HEALTH_RECORD_CONTACT_UPDATE_TIMESTAMP = "updateTimeStamp";
	public static final String HEALTH_RECORD_CONTACT_CODE = "code";
	public static final String HEALTH_RECORD_CONTACT_IS_CAREGIVER = "isCaregiver";
	public static final String HEALTH_RECORD_CONTACT_FIRST_NAME = "firstName";
	public static final String HEALTH_RECORD_CONTACT_LAST_NAME = "lastName";
	public static final String HEALTH_RECORD_CONTACT_ADDRESS1 = "address1";
	public static final String HEALTH_RECORD_CONTACT_ADDRESS2 = "address2";
	public static final String HEALTH_RECORD_CONTACT_CITY = "city";
	public static final String HEALTH_RECORD_CONTACT_STATE = "state";
	public static final String HEALTH_RECORD_CONTACT_TELEPHONE = "telephone";
	public static final String HEALTH_RECORD_CONTACT_ZIPCODE = "zipcode";
	public static final String HEALTH_RECORD_CONTACT_FAX_NUMBER = "faxNumber";
	public static final String HEALTH_RECORD_CONTACT_DIRECT_ADDRESS = "directAddress";
	public static final String HEALTH_RECORD_CONTACT_EMAIL_ADDRESS = "emailAddress";
	public static final String HEALTH_RECORD_CONTACT_NOTES = "notes";
	public static final String HEALTH_RECORD_CONTACT_CAREGIVER_USER_ID = "caregiver_user_id";
	public static final String HEALTH_RECORD_CONTACT_CAREGIVER_PRS_EMAIL = "caregiver_prs_email";
	public static final String HEALTH_RECORD_CONTACT_CAREGIVER_STATUS = "caregiver_stats";
	public static final String HEALTH_RECORD_CONTACT_CAREGIVER_EXP_TIME = "caregiver_exp_time";

	/**
	 * Table used by insertHealthRecordSend, getHealthRecordSend, getAllHealthRecordSend and the
	 * two send delete wrappers.
	 */
	public static final String TABLE_HEALTH_RECORD_SEND = "healthRecordSend";

	public static final String HEALTH_RECORD_SEND_ROWID = "_id";
	public static final String HEALTH_RECORD_SEND_PROFILE_ID = "profileId";
	public static final String HEALTH_RECORD_SEND_MESSAGE_DATE = "messageDate";
	public static final String HEALTH_RECORD_SEND_MIME_MESSAGE_ID = "mimeMessageId";
	public static final String HEALTH_RECORD_SEND_SUBJECT = "subject";
	public static final String HEALTH_RECORD_SEND_ATTACHMENT_NAMES = "attachmentNames";
	public static final String HEALTH_RECORD_SEND_MIME_ADDRESS = "mimeAddress";
	public static final String HEALTH_RECORD_SEND_ACTIVE = "active";

	/**
	 * Table used by the health record activity wrappers; every query on it selects all columns
	 * with no ordering.
	 */
	public static final String TABLE_HEALTH_RECORD_ACTIVITY = "healthRecordActivity";
	public static final String HRM_ACTIVITY = "health_record_activity";

	public static final String HEALTH_RECORD_ACTIVITY_ROWID = "_id";
	public static final String HEALTH_RECORD_ACTIVITY_CREATED_DATE = "createdDate";
	public static final String HEALTH_RECORD_ACTIVITY_TYPE = "activityType";
	public static final String HEALTH_RECORD_ACTIVITY_MESSAGE_SUBJECT = "messageSubject";
	public static final String HEALTH_RECORD_ACTIVITY_PERFORMED_BY = "performedBy";
	public static final String HEALTH_RECORD_ACTIVITY_MESSAGE_DATE = "messageDate";

	/**
	 * Table used by the inbox wrappers, including updateHealthRecordInbox, which changes rows
	 * matched by a where clause passed with no bound arguments.
	 */
	public static final String TABLE_HEALTH_RECORD_INBOX = "healthRecordInbox";

	public static final String HEALTH_RECORD_INBOX_ROWID = "_id";
	public static final String HEALTH_RECORD_INBOX_SUBJECT = "subject";
	public static final String HEALTH_RECORD_INBOX_PROFILE_ID = "profileId";
	public static final String HEALTH_RECORD_INBOX_BB_MAINS_ID = "bbMainsId";
	public static final String HEALTH_RECORD_INBOX_ATTACHMENT_NAMES = "attachmentNames";
	public static final String HEALTH_RECORD_INBOX_DATE_RECEIVED = "dateReceived";
	public static final String HEALTH_RECORD_INBOX_SENDER_NAME = "senderName";
	public static final String HEALTH_RECORD_INBOX_UNREAD_IND = "unreadInd";

	/**
	 * Table used by the emergency contact wrappers. getEmergencyPrimaryNum returns the
	 * EMERGENCY_CONTACTS_ROW_ID value of the first row it reads.
	 */
	public static final String TABLE_EMERGENCY_CONTACTS = "emergency_contacts";

	public static final String EMERGENCY_CONTACTS_ROW_ID = "_id";
	public static final String EMERGENCY_CONTACTS_CODE = "code";
	public static final String EMERGENCY_CONTACTS__IS_CAREGIVER = "isCaregiver";
	public static final String EMERGENCY_CONTACTS_GIVEN_NAME = "givenName";
	public static final String EMERGENCY_CONTACTS_SURNAME = "surName";
	public static final String EMERGENCY_CONTACTS_RELATIONSHIP = "relationship";
	public static final String EMERGENCY_CONTACTS__IS_PRIMARY_CONTACT = "primaryContactPerson";
	public static final String EMERGENCY_CONTACTS_NOTES = "notes";
	public static final String EMERGENCY_CONTACTS_UPDATE_TIMESTAMP = "updateTimeStamp";
	public static final String EMERGENCY_CONTACTS_EMAIL_ADDRESS = "emailAddress";
	public static final String EMERGENCY_CONTACTS_DIRECT_ADDRESS = "directAddress";
	public static final String EMERGENCY_CONTACTS_ACTION_TYPE = "actionType";
	public static final String EMERGENCY_CONTACTS_CAREGIVER_USER_ID = "userId";
	public static final String EMERGENCY_CONTACTS_CAREGIVER_EMAIL_ID = "careGiverEmailId";
	public static final String EMERGENCY_CONTACTS_CAREGIVER_STATUS = "status";
	public static final String EMERGENCY_CONTACTS_CAREGIVER_EXPIRYTIME = "expiryTime";

	/**
	 * TABLE_HOSPITAL and HOSPITAL hold the same string. The hospital wrappers at the end of the
	 * class pass TABLE_HOSPITAL.
	 */
	public static final String TABLE_HOSPITAL = "hospital";
	public static final String HOSPITAL = "hospital";

	public static final String HOSPITAL_ROWID = "_id";
	public static final String HOSPITAL_UPDATE_CODE	= "hospital_update_code";
	public static final String HOSPITAL_NAME = "hospital_name";
	public static final String HOSPITAL_PHONE_NUMBER = "hospital_phone_number";
	public static final String HOSPITAL_NOTE = "hospital_note";
	public static final String HOSPITAL_LAST_SYNC_DATE = "hospital_last_sync_date";

	/**
	 * TABLE_HOSPITALIZATION and HOSPITALIZATION hold the same string. The hospitalization wrappers
	 * pass TABLE_HOSPITALIZATION.
	 */
	public static final String TABLE_HOSPITALIZATION = "hospitalization";
	public static final String HOSPITALIZATION = "hospitalization";

	public static final String HOSPITALIZATION_ROWID = "_id";
	public static final String HOSPITALIZATION_UPDATE_CODE	= "hospitalization_update_code";
	public static final String HOSPITALIZATION_HOSPTL_NAME = "hospitalization_hosptl_name";
	public static final String HOSPITALIZATION_DATE = "hospitalization_date";
	public static final String HOSPITALIZATION_REASON = "hospitalization_reason";
	public static final String HOSPITALIZATION_LAST_SYNC_DATE = "hospitalization_last_sync_date";

	/**
	 * Several pairs here hold identical strings: TABLE_PHARMACY and PHARMACY, TABLE_PHYSICIAN and
	 * PHYSICIAN, TABLE_INSURANCE and INSURANCE. The wrappers in this class pass the TABLE_ forms.
	 */
	public static final String TABLE_PHARMACY = "pharmacy";
	public static final String PHARMACY = "pharmacy";
	public static final String TABLE_HEALTH_REC_DEPENDANT = "health_dependant";
	public static final String TABLE_PHYSICIAN = "physician";
	public static final String PHYSICIAN = "physician";
	public static final String CHILD_IMMUNIZATION = "child_immune";
	public static final String IMMUNIZATION = "immunization";
	public static final String TABLE_INSURANCE = "insurance";
	public static final String INSURANCE = "insurance";
	/**
	 * Table used by the sync immunization wrappers; the SYNC_IMMUNE_ column names further down
	 * carry the sync_immunization prefix.
	 */
	public static final String TABLE_SYNC_IMMUNIZATION = "sync_immunization";
	public static final String TRACK_REMINDERS = "track_reminders";
	/**
	 * Physician columns. getPhysicianPrimaryNum reads PHYSICIAN_ROWID, the "_id" column, from the
	 * first physician row that matches its where clause.
	 */
	public static final String PHYSICIAN_UPDATE_CODE	= "physician_update_code";
	public static final String PHYSICIAN_ROWID = "_id";
	public static final String PHYSICIAN_DOCTOR_NAME = "physician_doctor_name";
	public static final String PHYSICIAN_DOCTOR_TYPE = "physician_doctor_type";
	public static final String PHYSICIAN_PRACTICE_NAME = "physician_practice_name";
	public static final String PHYSICIAN_PHONE_NUMBER = "physician_phone_number";
	public static final String PHYSICIAN_PHONE_TYPE = "physician_phone_type";
	public static final String PHYSICIAN_ADDRESS_LINE_1 = "physician_address_line_1";
	public static final String PHYSICIAN_ADDRESS_LINE_2 = "physician_address_line_2";
	public static final String PHYSICIAN_IS_PRIMARY_PHONE = "physician_is_primary_phone";
	public static final String PHYSICIAN_CITY_NAME = "physician_city_name";
	public static final String PHYSICIAN_STATE_PROV = "physician_state_prov";
	public static final String PHYSICIAN_COUNTRY = "physician_country";
	public static final String PHYSICIAN_POSTAL_CODE = "physician_postal_code";
	public static final String PHYSICIAN_EMAIL_ADDRESS = "physician_email_address";
	public static final String PHYSICIAN_DIRECT_ADDRESS = "physician_direct_address";
	public static final String PHYSICIAN_NOTES = "physician_notes";
	public static final String PHYSICIAN_LAST_SYNC_DATE = "physician_last_sync_date";
	public static final String PHYSICIAN_IS_PRIMARY_CARE_PHYSICIAN = "physician_is_primary_care_physician";

	public static final String MED_COND                             = "medical_condition";
	public static final String ALLERGY                              = "allergy";
	public static final String MEDICATION                           = "medication";
	public static final String VITAL_STATS                          = "vital_stats";
	public static final String ALERT_INFO_ROW_ID                    = "_id";
	public static final String ALERT_INFO_EMAIL                     = "alert_email";
	public static final String ALERT_INFO_NOTIFY_HRS                = "alert_notify_hrs";
	/**
	 * Table used by insertAlergyInfo, updateAlergyInfo, deleteAlergyInfo, deleteAllAlergyInfo and
	 * getAllAlergyInfo.
	 */
	public static final String TABLE_ALERT_INFO                     = "alert_infos";
	public static final String VITAL_STATS_UPDATE_STAMP             = "vital_stats_timestamp";
	public static final String ALLERGY_INFO_ROWID                   = "_id";
	public static final String ALLERGY_INFO_ALLERGEN_ID             = "allergenId";
	public static final String ALLERGY_INFO_NAME                    = "allergenName";
	public static final String ALLERGY_INFO_NAME_MAPPING_ID         = "allergenNameMappingId";
	public static final String ALLERGY_INFO_CATEOGRY                = "allergenCatagory";
	public static final String ALLERGY_INFO_CODE                    = "code";
	public static final String ALLERGY_INFO_ACTION_TYPE             = "actionType";
	public static final String ALLERGY_INFO_USER_CREATED            = "userCreated";
	public static final String ALLERGY_INFO_UPDATE_STAMP            = "updateTimeStamp";
	public static final String ALLERGY_INFO_SYNC_CODE               = "syncCode";
	public static final String ALLERGY_INFO_DISPLAY_Q_START         = "displayOnQuickStart";

	/**
	 * Table used by insertAllery, updateAllery, deleteAlleryEntry, deleteAllAllergyEntries and
	 * getAllAllergyEntries.
	 */
	public static final String TABLE_ALLERGY_INFO                   = "allergy_info";

	public static final String TABLE_MED_COND_REF_DATA = "medical_condition_ref_data";

	public static final String TABLE_MED_COND_REF_QNS = "medical_condition_ref_data_qns";

	/**
	 * Reference allergy table. Its name, category, mapping id, allergen id and timestamp column
	 * strings equal the ALLERGY_INFO_ ones, so a where clause written for one table also fits
	 * those columns of the other.
	 */
	public static final String TABLE_REF_ALLERGY = "allergy_ref";

	public static final String REF_ALLERGY_ROWID = "_id";
	public static final String REF_ALLERGY_NAME = "allergenName";
	public static final String REF_ALLERGY_CATEGORY = "allergenCatagory";
	public static final String REF_ALLERGY_ALERGY_MAPPING_ID = "allergenNameMappingId";
	public static final String REF_ALLERGY_ALLERGY_ID = "allergenId";
	public static final String REF_ALLERGY_UPDATE_TIMESTAMP = "updateTimeStamp";
	public static final String REF_ALLERGY_LANGUAGE = "allergy_reference_language";

	/**
	 * Table used by the vital stats wrappers. Of these, deleteAllVitalStatsEntries checks that the
	 * connection is open and insertVitalStats checks only that it is not null.
	 */
	public static final String TABLE_VITAL_STATS = "table_vital_stats";

	public static final String VITAL_STATS_GLOBAL_ACTION = "vital_stats_global_action";
	public static final String VITAL_STATS_SYST_PRESSURE = "vital_stats_syst_bp";
	public static final String VITAL_STATS_DIAST_PRESSURE = "vital_stats_dyast_bp";
	public static final String VITAL_STATS_WEIGHT = "vital_stats_weight";
	public static final String VITAL_STATS_HEIGHT_FT = "vital_stats_height_ft";
	public static final String VITAL_STATS_HEIGHT_IN = "vital_stats_height_in";
	public static final String VITAL_STATS_BLOOD_GROUP = "vital_stats_blood_group";
	public static final String VITAL_STATS_LAST_SYNCDATE = "vital_stats_last_syncdate";
	public static final String VITAL_STATS_ROWID = "_id";
	public static final String VITAL_STATS_CODE = "vital_stats_code";
	public static final String VITAL_STATS_SYNC_CODE = "vital_stats_synccode";
	public static final String VITAL_STATS_OLD_MEASURE_DATE = "vital_stats_old_measure_date";
	public static final String VITAL_STATS_MEASURE_DATE = "vital_stats_measure_date";
	public static final String VITAL_STATS_HEARTBEAT = "vital_stats_heartbeat";
	public static final String VITAL_STATS_FAT_MASS = "vital_stats_fat_mass";
	public static final String VITAL_STATS_FAT_RATIO = "vital_stats_fat_ratio";
	public static final String VITAL_STATS_LEAN_MASS = "vital_stats_leanmass";
	public static final String VITAL_STATS_WITHINKS_LINK = "vital_stats_withinks_link";

	/**
	 * Table read and written by getSyncTime, insertSyncTime and the two sync time delete wrappers.
	 */
	public static final String TABLE_SYNC_TIME = "syncTimeStore";

	/**
	 * Table used by insertMedAnalyte, getMedAnalyte, getAllMedAnalyte and the two analyte delete
	 * wrappers.
	 */
	public static final String TABLE_MED_ANALYTE = "medAnalyte";

	public static final String MEDICATION_FREQUENCY_ROWID = "_id";

	public static final String MEDICATION_FREQUENCY = "medicationFrequency";
	public static final String MEDICATION_FREQUENCY_LANGUAGE = "medicationFrequencyLanguage";
	/**
	 * Table used by insertStateList, getStateListEntry, getAllStateList and the state list delete
	 * wrappers.
	 */
	public static final String TABLE_STATE_LIST = "states_list";

	/**
	 * Person profile columns. Their values use the profile_ prefix, and the table itself is
	 * TABLE_PERSON_PROFILE below.
	 */
	public static final String PERSON_PROFILE_ROWID = "_id";
	public static final String PERSON_PROFILE_PATIENT_ID = "patient_id";
	public static final String PERSON_PROFILE_PERSON_FNAME = "profile_fname";
	public static final String PERSON_PROFILE_PERSON_MNAME = "profile_mname";
	public static final String PERSON_PROFILE_PERSON_LNAME = "profile_lname";
	public static final String PERSON_PROFILE_PERSON_GENDER = "profile_gender";
	public static final String PERSON_PROFILE_PERSON_DOB = "profile_dob";
	public static final String PERSON_PROFILE_PERSON_ACTIVE_IND = "profile_activeind";
	public static final String PERSON_PROFILE_PERSON_DEMOGRAPHIC_IND = "profile_demographic_ind";
	/**
	 * Table used by insertPersonalProfile, getAllPersonalProfile and the profile delete wrappers.
	 */
	public static final String TABLE_PERSON_PROFILE = "table_person_profile";

	public static final String PERSON_CONTACTS_ROWID = "_id";
	public static final String PERSON_CONTACT_ATTRIBID = "profile_contact_attrib_id";

	public static final String PERSON_CONTACT_TYPE = "profile_contact_type";
	public static final String PERSON_CONTACT_VALUE = "profile_contact_value";
	public static final String PERSON_CONTACT_LASTUPDATED = "profile_contact_last_updated";
	public static final String PERSON_CONTACT_IS_ACTIVEIND = "profile_contact_is_activeind";
	public static final String PERSON_CONTACT_AUTH_ID = "profile_contact_auth_ind";
	public static final String PERSON_CONTACT_PERSON = "profile_contact_person";
	/**
	 * Table used by insertPersonalContact, getAllPersonalContacts and the contact delete wrappers.
	 */
	public static final String TABLE_PERSON_CONTACTS = "table_contacts";


	public static final String PERSON_EXT_ATTRIBS_ROWID = "_id";
	public static final String PERSON_EXT_ATTRIBS_ID = "profile_extended_attrib_id";
	public static final String PERSON_EXT_ATTRIBS_TYPE = "profile_extended_attrib_type";
	public static final String PERSON_EXT_ATTRIBS_VALUE = "profile_extended_attrib_value";
	public static final String PERSON_EXT_ATTRIBS_NAME = "profile_extended_attrib_name";
	public static final String PERSON_EXT_ATTRIBS_ACTIVEIND = "profile_extended_attrib_active_ind";
	/**
	 * Table used by the extended attribute wrappers, including updatePersonalExtenedAttrib with
	 * its reversed parameter order.
	 */
	public static final String TABLE_PERSON_EXT_ATTRIBS = "table_extended_attribs";

	public static final String PERSON_PROFILE_ADDRESS_ID = "profile_address_id";
	public static final String PERSON_PROFILE_ADDRESS_TYPE = "profile_address_type";
	public static final String PERSON_PROFILE_ADDRESS_DESC = "profile_address_desc";
	public static final String PERSON_PROFILE_ADDRESS_LINE1 = "profile_address_line1";
	public static final String PERSON_PROFILE_ADDRESS_LINE2 = "profile_address_line2";
	public static final String PERSON_PROFILE_ADDRESS_CITY = "profile_address_city";
	public static final String PERSON_PROFILE_ADDRESS_STATE = "profile_address_state";
	public static final String PERSON_PROFILE_ADDRESS_ZIP = "profile_address_zip";
	public static final String PERSON_PROFILE_ADDRESS_COUNTRY = "profile_address_country";
	public static final String PERSON_PROFILE_ADDRESS_COUNTRY_ABBREV = "profile_address_country_abbrev";
	public static final String PERSON_PROFILE_ADDRESS_ACTIVEIND = "profile_address_activeind";
	public static final String PERSON_PROFILE_ADDRESS_LASTUPDATED = "profile_address_last_updated";
	public static final String HEALTH_DEP_ROWID = "_id";
	public static final String HEALTH_DEP_TYPE = "dep_type";
	public static final String HEALTH_DEP_FNAME = "dep_first_name";
	public static final String HEALTH_DEP_LNAME = "dep_last_name";
	public static final String HEALTH_DEP_CARE_STATUS = "dep_status";
	public static final String HEALTH_DEP_USER_ID = "dep_user_id";
	public static final String HEALTH_DEP_CODE = "dep_code";
	public static final String HEALTH_DEP_SYNC_CODE		= "dep_sync_code";
	public static final String HEALTH_DEP_ACTION_TYPE		= "dep_action_type";
	public static final String HEALTH_DEP_USTAMP		= "dep_time_stamp";
	public static final String HEALTH_DEP_EMAIL_ADDRESS		= "dep_email_address";
	public static final String HEALTH_DEP_DIRECT_ADDRESS		= "dep_direct_address";


	/**
	 * OTHERCONTACT and OTHERCONTACTS hold the same string, so code comparing against either one
	 * matches the same value.
	 */
	public static final String EMERGENCYCONTACT="emergencycontact";
	public static final String OTHERCONTACT="othercontact";
	public static final String OTHERCONTACTS="othercontact";
	public static final String REC_TYPE_EMERGENCY="emergency_type";
	public static final String REC_TYPE_PHYSICIAN="physician_type";
	public static final String REC_TYPE_OTHER="other_type";
	/**
	 * Table read by getOtherContactDetails with a selection or with no arguments, written by
	 * insertOtherContactDetails and cleared by the two deleteOtherContactDetails forms.
	 */
	public static final String TABLE_OTHER_CONTACT_DETAILS = "other_contact_details";
	public static final String OTHER_CONTACT_ROWID = "_id";
	public static final String OTHER_CONTACT_TYPE = "contact_type";
	public static final String OTHER_CONTACT_REFERENCE_ID = "ref_id";
	public static final String OTHER_CONTACT_PHONE_NO = "other_phone_number";
	public static final String OTHER_CONTACT_PHONE_TYPE = "other_phone_type";
	public static final String OTHER_CONTACT_PHONE_IS_PRIMARY = "other_phone_is_primary";

	/**
	 * Table used by insertLabSummary, updateLabResultSummary, getAllLabSummaryEntries and the
	 * summary delete wrappers.
	 */
	public static final String TABLE_LAB_RESULT_SUMMARY = "table_lab_result_summary";
	public static final String LAB_RESULT_SUMMARY_ROWID = "_id";
	public static final String LAB_RESULT_SUMMARY_ID_LIST = "report_summary_id_list";
	public static final String LAB_RESULT_SUMMARY_PERSON_SURNAME = "report_person_sur_name";
	public static final String LAB_RESULT_SUMMARY_PERSON_GIVENNAME = "report_person_given_name";
	public static final String LAB_RESULT_SUMMARY_NOTES = "report_summary_notes";
	public static final String LAB_RESULT_SUMMARY_AMEND_IND = "report_summary_amend_id";
	public static final String LAB_RESULT_SUMMARY_UNREAD_IND = "report_summary_unread_ind";
	public static final String LAB_RESULT_SUMMARY_CODE = "report_summary_code";
	public static final String LAB_RESULT_SUMMARY_SYNCCODE = "report_synccode";
	public static final String LAB_RESULT_SUMMARY_UPDATESTAMP = "report_timestamp";
	public static final String LAB_RESULT_SUMMARY_GLOBALACTION = "report_global_action";
	public static final String LAB_RESULT_SUMMARY_ACTION_TYPE = "report_action_type";
	public static final String LAB_RESULT_SUMMARY_LAST_SYNCDATE = "report_last_syncdate";
	public static final String LAB_RESULT_SUMMARY_FID = "summary_foriegn_id";
	public static final String LAB_RESULT_SUMMARY_REPORT_DATE = "report_date";

	/**
	 * Table used by insertLabResult, getLabResultEntry, getAllLabResultEntries and the lab result
	 * delete wrappers.
	 */
	public static final String TABLE_LAB_RESULT = "table_lab_result";
	public static final String LAB_RESULT_ROWID = "_id";
	public static final String LAB_RESULT_ID = "lab_result_id";
	public static final String LAB_RESULT_DESCRIPTION = "lab_result_desc";
	public static final String LAB_RESULT_INFO = "lab_result_information";
	public static final String LAB_RESULT_DATE = "lab_result_date";
	public static final String LAB_RESULT_STATUS = "lab_result_status";
	public static final String LAB_RESULT_COMMENT_VAL = "lab_result_comment_val";
	public static final String LAB_RESULT_TEST_CHART = "lab_result_test_chart";

	/**
	 * Table used by insertLabTestResult, getLabTestResultEntry, getAllLabTestResultEntries and the
	 * test result delete wrappers.
	 */
	public static final String TABLE_LAB_RESULT_TEST = "table_lab_result_test";
	public static final String LAB_RESULT_TEST_ROWID = "_id";
	public static final String LAB_RESULT_TEST_ID = "lab_result_test_id";
	public static final String LAB_RESULT_TEST_DESC = "lab_result_test_desc";
	public static final String LAB_RESULT_TEST_FID = "lab_result_foriegn_id";
	public static final String LAB_RESULT_TEST_CONSUMER_DESC = "lab_result_test_consumer_desc_id";
	public static final String LAB_RESULT_TEST_FLAG_VAL = "lab_result_test_flag";
	public static final String LAB_RESULT_TEST_FLAG_ABNORM_IND = "lab_result_test_abnorm_ind";
	public static final String LAB_RESULT_TEST_RESULT_VALUE = "lab_result_test_value";
	public static final String LAB_RESULT_TEST_RESULT_UNIT = "lab_result_test_unit";
	public static final String LAB_RESULT_TEST_REF_VALUE = "lab_result_ref_value";
	public static final String LAB_RESULT_TEST_REF_UNIT = "lab_result_ref_unit";
	public static final String LAB_RESULT_TEST_STATUS = "lab_result_test_status";
	public static final String LAB_RESULT_TEST_DATE = "lab_result_test_date";

	/**
	 * getConsumerTestDescriptions builds its OR chain of bound terms on CONSUMER_TEST_CODE in this
	 * table.
	 */
	public static final String TABLE_CONSUMER_TEST_DESCRIPTION = "table_consumer_test_description";
	public static final String CONSUMER_TEST_CODE = "consumer_test_code";
	public static final String CONSUMER_TEST_DESCRIPTION = "consumer_test_description";

	private static final int DATABASE_VERSION       					= 2;

	/**
	 * Table used by the request lab results history wrappers, the first group of instance methods
	 * below.
	 */
	public static final String TABLE_REQUEST_LAB_RESULTS_HISTORY = "request_labresults_history";
	public static final String LAB_RESULTS_HISTORY_ROWID = "_id";
	public static final String LAB_RESULTS_HISTORY_PRACTICE_PHONE = "practicePhone";
	public static final String LAB_RESULTS_HISTORY_PRACTICE_NAME = "practiceName";
	public static final String LAB_RESULTS_HISTORY_COMMENT = "comment";
	public static final String LAB_RESULTS_HISTORY_DATE_MODIFIED = "dateModified";
	public static final String LAB_RESULTS_HISTORY_STATUS = "status";
	public static final String LAB_RESULTS_HISTORY_DATE = "date";
	public static final String LAB_RESULTS_HISTORY_DATE_CREATED = "dateCreated";

	/**
	 * Table used by the sync child immunization wrappers, including updateSyncChildImmunization.
	 */
	public static final String TABLE_SYNC_CHILD_IMMUNE = "child_sync_immune";
	public static final String SYNC_CHILD_IMMUNE_ROWID = "_id";
	public static final String SYNC_CHILD_IMMUNE_CHILD_NAME_CODE = "sync_child_name_code";
	public static final String SYNC_CHILD_IMMUNE_CHILD_ROOT_ALL = "sync_child_root_all";
	public static final String SYNC_CHILD_IMMUNE_CHILD_ROOT_SELECTIVE = "sync_child_root_sel";
	public static final String SYNC_CHILD_IMMUNE_CHILD_NAME_SYNC_CODE = "sync_child_name_sync_code";
	public static final String SYNC_CHILD_IMMUNE_CHILD_NAME_STR = "sync_child_name_str";
	public static final String SYNC_CHILD_IMMUNE_CHILD_NAME_UPDATESTAMP = "sync_child_name_timestamp";
	public static final String SYNC_CHILD_IMMUNE_CHILD_NAME_ACTION_TYPE = "sync_child_name_actionType";
	public static final String SYNC_CHILD_IMMUNE_CHILD_IMMUNE_CODE = "child_immune_immune_code";
	public static final String SYNC_CHILD_IMMUNE_CHILD_IMMUNE_SERIES = "child_immune_immune_series";
	public static final String SYNC_CHILD_IMMUNE_CHILD_IMMUNE_DATE = "child_immune_immune_date";
	public static final String SYNC_CHILD_IMMUNE_CHILD_IMMUNE_NAME = "child_immune_immune_name";
	public static final String SYNC_CHILD_IMMUNE_CHILD_SYNC_CODE = "child_immune_sync_code";
	public static final String SYNC_CHILD_IMMUNE_CHILD_TIMESTAMP = "child_immune_timestamp";
	public static final String SYNC_CHILD_IMMUNE_TYPE = "child_immune_actionType";

	/**
	 * Sync immunization columns, all prefixed sync_immunization, for TABLE_SYNC_IMMUNIZATION.
	 */
	public static final String SYNC_IMMUNE_ROWID = "_id";
	public static final String SYNC_IMMUNE_NAME = "sync_immunization_name";
	public static final String SYNC_IMMUNE_ACTION_TYPE = "sync_immunization_action_type";
	public static final String SYNC_IMMUNE_CODE = "sync_immunization_code";
	public static final String SYNC_IMMUNE_TIMESTAMP = "sync_immunization_timestamp";
	public static final String SYNC_IMMUNE_DATE = "sync_immunization_date";
	public static final String SYNC_IMMUNE_SYNC_CODE = "sync_immunization_sync_code";

	/**
	 * Table used by insertInsuranceRefInfo, updateInsuranceRefInfo, getAllInsuranceRefInfos and
	 * the two delete wrappers.
	 */
	public static final String TABLE_INSURANCE_REF_INFO = "insurance_ref_info";

	public static final String INSURANCE_REF_INFO_ROW_ID = "_id";
	public static final String INSURANCE_REF_INFO_NAME_MAPPING_ID = "insurance_ref_info_name_mapping_id";
	public static final String INSURANCE_REF_INFO_PROVIDER_NAME = "insurance_ref_info_provider_name";
	public static final String INSURANCE_REF_INFO_PROVIDER_ID = "insurance_ref_info_provider_id";
	public static final String INSURANCE_REF_INFO_LANGUAGE = "insurance_ref_info_language";
	public static final String INSURANCE_REF_INFO_UPDATE_TIMESTAMP = "insurance_ref_info_update_timestamp";

	/**
	 * Insurance columns for TABLE_INSURANCE, used by insertInsurance, updateInsurance and the
	 * related wrappers.
	 */
	public static final String INSURANCE_ROWID = "_id";
	public static final String INSURANCE_UPDATE_CODE = "insurance_update_code";
	public static final String INSURANCE_IS_PRIMARY = "insurance_is_primary";
	public static final String INSURANCE_CARRIER_NAME = "insurance_carrier_name";
	public static final String INSURANCE_MEMBER_ID = "insurance_member_id";
	public static final String INSURANCE_PLAN_NAME = "insurance_plan_name";
	public static final String INSURANCE_GROUP_NUMBER = "insurance_group_number";
	public static final String INSURANCE_REF_INFO = "insurance_refInfo";
	public static final String INSURANCE_PHONE_NUMBER = "insurance_phone_number";
	public static final String INSURANCE_PHONE_TYPE = "insurance_phone_type";
	public static final String INSURANCE_IS_PRIMARY_PHONE = "insurance_is_primary_phone";
	public static final String INSURANCE_ADDRESS_1 = "insurance_address_1";
	public static final String INSURANCE_ADDRESS_2 = "insurance_address_2";
	public static final String INSURANCE_CITY_NAME = "insurance_city_name";
	public static final String INSURANCE_POSTAL_CODE = "insurance_postal_code";
	public static final String INSURANCE_NOTES = "insurance_notes";
	public static final String INSURANCE_STATE_PROV = "insurance_state_prov";
	public static final String INSURANCE_COUNTRY = "insurance_country";
	public static final String INSURANCE_LAST_SYNC_DATE = "insurance_last_sync_date";

	/**
	 * Replaced with a new VitalStatsDatabaseHelper on every construction, even when no device id
	 * is found and nothing is opened. Only the latest one is kept.
	 */
	private static VitalStatsDatabaseHelper dbHelper 									= null;
	/**
	 * Cached helper returned by getDBHelperInstance. clearInstance sets it to null, and either
	 * factory method overwrites it whenever it rebuilds.
	 */
	private static GazelleDatabaseHelper dbHelperInstance = null;

	/**
	 * Returns the cached helper. A new helper is built when none is cached, when no database has
	 * been opened, or when the shared database is closed. Building one closes a still open
	 * connection, reopens the database and adds 1 to dbcount. If no device id can be obtained, the new helper is still cached but the
	 * database stays null or closed, so the next call builds another one.
	 */
	public static synchronized GazelleDatabaseHelper getDBHelperInstance(Context context)
	{
		// The database checks make the cache follow the connection, not the helper. Example: after
		// closeDatabase has closed the connection, this call builds and caches a new helper even
		// though one is already cached.
		if(dbHelperInstance == null || database == null || (database != null && !database.isOpen()))
		{
			dbHelperInstance = new GazelleDatabaseHelper(context);
		}
		return dbHelperInstance;
	}

	/**
	 * Returns the connection rather than the helper and ignores whether a helper is cached. After
	 * clearInstance, with the connection still open, it returns that connection and leaves the
	 * cache null. When no id can be found it returns null if nothing was ever opened, or the
	 * earlier closed connection if one exists.
	 */
	public static synchronized SQLiteDatabase getDatabaseInstance(Context context)
	{
		if(database == null || (database != null && !database.isOpen()))
		{
			// Rebuilding also replaces the cached helper, so a following getDBHelperInstance
			// reuses this helper instead of opening the database again.
			dbHelperInstance = new GazelleDatabaseHelper(context);
		}
		return database;
	}

	/**
	 * Static and independent of the connection; it returns the name constant even when nothing is
	 * open.
	 */
	public static String getDatabaseName()
	{
		return DATABASE_NAME;
	}

	/**
	 * Only forgets the cached helper. The database stays open and dbcount is unchanged. The next
	 * getDBHelperInstance therefore builds a helper that closes it, opens the database again and
	 * counts one more open.
	 */
	public static void clearInstance()
	{
		dbHelperInstance = null;
	}

	/**
	 * The single connection the instance methods use. Only the constructor assigns it, after a
	 * successful getWritableDatabase. The constructor closes it before replacing it, and
	 * closeDatabase closes it without setting it to null.
	 */
	private static SQLiteDatabase database;
	/**
	 * Successful opens minus closeDatabase calls. Closing the connection does not reset it, and
	 * extra closeDatabase calls push it below zero.
	 */
	private static int dbcount = 0;

	/**
	 * Only the two synchronized factory methods call this, so the close of the old connection, the
	 * new open and the count update all run under the class lock.
	 */
	private GazelleDatabaseHelper(Context context)
	{
		// The static dbHelper is replaced before any device id check, so it changes even when this
		// constructor opens nothing.
		dbHelper = new VitalStatsDatabaseHelper(context);
		// A null or empty id triggers one loadDeviceConfig call and a second read, with no further
		// retry. An id that is still missing leaves the shared connection and dbcount untouched.
		String uniqueDeviceId = GazelleApplication.getInstance().getUniqueDeviceId();
		if(uniqueDeviceId==null||uniqueDeviceId.length()<=0) {
			GazelleApplication.getInstance().loadDeviceConfig();
			uniqueDeviceId = GazelleApplication.getInstance().getUniqueDeviceId();
		}

		// The encrypted database is only opened once a device id is available
		if(uniqueDeviceId!=null&&uniqueDeviceId.length()>0) {
			// If opening throws, the exception leaves the constructor and dbcount is not raised.
			// The caller's cached helper reference also keeps its previous value, because the
			// assignment to it happens only after construction returns. A successful open replaces
			// the shared reference for every instance at once; the connection it replaces is closed.
			if(database != null && database.isOpen())
			{
				database.close();
			}
			// If this throws, the connection closed just above stays in the shared field. The
			// field then points at a closed connection, so the next factory call tries to build
			// again.
			database = dbHelper.getWritableDatabase(uniqueDeviceId);
			// Raised on every successful open, including ones that replaced a connection that was
			// still open, so the count tracks opens rather than live connections.
			dbcount+=1;
		}

	}

	/**
	 * Leaves dbcount and the connection as they are, so calling it does not balance an open; only
	 * closeDatabase lowers the count.
	 */
	public void close()
	{
		// Intentionally left empty; the shared database is closed through closeDatabase()
	}

	/**
	 * Synchronized on the class, like the factory methods, and it lowers the single static count
	 * whichever instance it is called on.
	 * It requires an opened database; with the field null the close throws. Example: open,
	 * clearInstance, then getDBHelperInstance gives dbcount 2. The first closeDatabase leaves it
	 * at 1 with the database still open, and the second one closes it.
	 */
	public void closeDatabase()
	{
		// Lock on the class, so the decrement and close cannot interleave with a factory method
		// that is rebuilding the connection.
		synchronized (GazelleDatabaseHelper.class)
		{
			dbcount-=1;
			if(dbcount<= 0)
			{
				// Example: one open gives dbcount 1, and closeDatabase takes it to 0 and closes. A
				// second call takes it to -1 and calls close once more, and the next open only
				// brings the count back to 0.
				database.close();
			}
		}
	}

	/**
	 * Reports the state of the shared connection, not of this instance. The method locks on the
	 * instance, a different monitor from the class lock that the factories and closeDatabase hold.
	 */
	public synchronized boolean isClosed()
	{
		return !database.isOpen();
	}

	/**
	 * Selection and bound arguments go straight to query. Null columns select every column, and
	 * with no order given the row order is whatever SQLite returns. The cursor stays open until
	 * the caller closes it.
	 */
	public Cursor getRequestLabResultsHistoryEntry(String rawQuery, String[] rawQueryArg)
	{
		return database.query(TABLE_REQUEST_LAB_RESULTS_HISTORY, null, rawQuery, rawQueryArg, null, null, null);
	}

	/**
	 * Returns the new row id, or -1 when the insert fails, following the SQLiteDatabase insert
	 * contract used by every insert wrapper here.
	 */
	public long insertRequestLabResultsHistory(ContentValues requestLabResultsHistory)
	{
		return database.insert(TABLE_REQUEST_LAB_RESULTS_HISTORY, null, requestLabResultsHistory);
	}

	/**
	 * The where clause is passed with no bound arguments, so values must already be written into
	 * it. True means at least one row was removed.
	 */
	public boolean deleteRequestLabResultsHistoryEntry(String rawQuery)
	{
		return database.delete(TABLE_REQUEST_LAB_RESULTS_HISTORY, rawQuery, null) > 0;
	}

	/**
	 * A null where clause removes every row. The result is false both on failure and when the
	 * table was already empty.
	 */
	public boolean deleteAllRequestLabResultsHistory()
	{
		return database.delete(TABLE_REQUEST_LAB_RESULTS_HISTORY, null, null) > 0;
	}

	/**
	 * Returns every column of every row, with no order; callers must close the cursor.
	 */
	public Cursor getAllRequestLabResultsHistory()
	{
		return database.query(TABLE_REQUEST_LAB_RESULTS_HISTORY, null, null, null, null, null, null);
	}

	/**
	 * Same insert contract as the other wrappers: the row id, or -1 on failure.
	 */
	public long insertInsuranceRefInfo (ContentValues contentValues)
	{
		return database.insert(TABLE_INSURANCE_REF_INFO, null, contentValues);
	}

	/**
	 * False when the table held no rows, because the result reflects the number of rows deleted.
	 */
	public boolean deleteAllInsuranceRefInfos ()
	{
		return database.delete(TABLE_INSURANCE_REF_INFO, null, null) > 0;
	}

	/**
	 * The string is the whole where clause; nothing is bound, so any quoting of values is the
	 * caller's job.
	 */
	public boolean deleteInsuranceRefInfo (String rawQueryString)
	{
		return database.delete(TABLE_INSURANCE_REF_INFO, rawQueryString, null) > 0;
	}

	/**
	 * Unordered cursor over all reference insurance rows; it stays open until the caller closes
	 * it.
	 */
	public Cursor getAllInsuranceRefInfos ()
	{
		return database.query(TABLE_INSURANCE_REF_INFO, null, null, null, null, null, null);
	}

	/**
	 * Inserts one insurance row built by the caller; columns not present in the values are left to
	 * the table defaults.
	 */
	public long insertInsurance (ContentValues contentValues)
	{
		return database.insert(TABLE_INSURANCE, null, contentValues);
	}

	public boolean deleteAllInsurances ()
	{
		return database.delete(TABLE_INSURANCE, null, null) > 0;
	}

	public boolean deleteInsurance (String rawQueryString)
	{
		return database.delete(TABLE_INSURANCE, rawQueryString, null) > 0;
	}

	public Cursor getAllInsurances ()
	{
		return database.query(TABLE_INSURANCE, null, null, null, null, null, null);
	}

	/**
	 * Returns the number of rows changed, widened from the int count of update; 0 means the where
	 * clause matched nothing, and a null clause updates every row.
	 */
	public long updateInsurance (ContentValues contentValues, final String rawQueryString)
	{
		return database.update(TABLE_INSURANCE, contentValues, rawQueryString, null);
	}

	/**
	 * Same count contract as updateInsurance, applied to the reference insurance table.
	 */
	public long updateInsuranceRefInfo (ContentValues contentValues, final String rawQueryString)
	{
		return database.update(TABLE_INSURANCE_REF_INFO, contentValues, rawQueryString, null);
	}

	/**
	 * Returns the row id of the new sync child immunization row, or -1 on failure.
	 */
	public long insertSyncChildImmunization (ContentValues contentValues)
	{
		return database.insert(TABLE_SYNC_CHILD_IMMUNE, null, contentValues);
	}

	/**
	 * Removes every sync child immunization row; false also when none existed.
	 */
	public boolean deleteAllSyncChildImmunizations ()
	{
		return database.delete(TABLE_SYNC_CHILD_IMMUNE, null, null) > 0;
	}

	public boolean deleteSyncChildImmunization (String rawQueryString)
	{
		return database.delete(TABLE_SYNC_CHILD_IMMUNE, rawQueryString, null) > 0;
	}

	public Cursor getAllSyncChildImmunizations ()
	{
		return database.query(TABLE_SYNC_CHILD_IMMUNE, null, null, null, null, null, null);
	}

	/**
	 * Where clause passed as text with no arguments; the count of updated rows is returned.
	 */
	public long updateSyncChildImmunization (ContentValues contentValues, final String rawQueryString)
	{
		return database.update(TABLE_SYNC_CHILD_IMMUNE, contentValues, rawQueryString, null);
	}

	/**
	 * Returns the row id of the new sync immunization row, or -1 on failure.
	 */
	public long insertSyncImmunization (ContentValues contentValues)
	{
		return database.insert(TABLE_SYNC_IMMUNIZATION, null, contentValues);
	}

	public boolean deleteAllSyncImmunization ()
	{
		return database.delete(TABLE_SYNC_IMMUNIZATION, null, null) > 0;
	}

	public boolean deleteSyncImmunization (String rawQueryString)
	{
		return database.delete(TABLE_SYNC_IMMUNIZATION, rawQueryString, null) > 0;
	}

	/**
	 * Unordered cursor over all sync immunization rows; the caller closes it.
	 */
	public Cursor getAllSyncImmunization ()
	{
		return database.query(TABLE_SYNC_IMMUNIZATION, null, null, null, null, null, null);
	}

	public long updateSyncImmunization (ContentValues contentValues, final String rawQueryString)
	{
		return database.update(TABLE_SYNC_IMMUNIZATION, contentValues, rawQueryString, null);
	}

	/**
	 * Row id of the new physician row, or -1 on failure; getPhysicianPrimaryNum can later find it
	 * by the caller's where clause.
	 */
	public long insertPhysician(ContentValues contentValues)
	{
		return database.insert(TABLE_PHYSICIAN, null, contentValues);
	}

	/**
	 * Removes every physician row; false also for an empty table.
	 */
	public boolean deleteAllPhysicians()
	{
		return database.delete(TABLE_PHYSICIAN, null, null) > 0;
	}
	/**
	 * Deletes physicians matching the caller's complete where clause, with nothing bound.
	 */
	public boolean deletePhysician(String rawQuery)
	{
		return database.delete(TABLE_PHYSICIAN, rawQuery, null) > 0;
	}

	/**
	 * Unordered cursor over every physician row; the caller closes it.
	 */
	public Cursor getAllPhysicians ()
	{
		return database.query(TABLE_PHYSICIAN, null, null, null, null, null, null);
	}

	/**
	 * Returns the row id of the first physician matching the where clause, or -1 if none is found.
	 */
	public long getPhysicianPrimaryNum(String where, String []parmas)
	{
		long countPrim = -1;
		// The query runs outside the try, so a failing query propagates. A failure while reading
		// the cursor, such as a missing _id column, is swallowed and still yields -1.
		Cursor cursorId = database.query(TABLE_PHYSICIAN, null, where, parmas, null, null, null);
		try
		{
			// Only the first row counts; with no order given, when ids 4 and 9 both match the
			// result is whichever the cursor lists first.
			if(cursorId != null && cursorId.getCount() > 0)
			{
				cursorId.moveToFirst();
				countPrim = cursorId.getLong(cursorId.getColumnIndexOrThrow(PHYSICIAN_ROWID));
			}
		}
		catch (Exception e) {}
		finally
		{
			if(cursorId != null)
				cursorId.close();
		}

		// -1 when nothing matched or reading failed. The caller cannot tell those two cases apart
		// from the result.
		return countPrim;
	}

	/**
	 * Returns the count of physician rows changed by the where clause.
	 */
	public long updatePhysician(ContentValues contentValues, final String rawQueryString)
	{
		return database.update(TABLE_PHYSICIAN, contentValues, rawQueryString, null);
	}

	/**
	 * Row id of the new contact row, or -1 on failure.
	 */
	public long insertHealthRecordContact(ContentValues healthRecordContact)
	{
		return database.insert(TABLE_HEALTH_RECORD_CONTACT, null, healthRecordContact);
	}

	/**
	 * Deletes contacts matching the caller's where clause; true only when at least one row went
	 * away.
	 */
	public boolean deleteHealthRecordContact(String rawQuery)
	{
		return database.delete(TABLE_HEALTH_RECORD_CONTACT, rawQuery, null) > 0;
	}

	public boolean deleteAllHealthRecordContact()
	{
		return database.delete(TABLE_HEALTH_RECORD_CONTACT, null, null) > 0;
	}

	/**
	 * Selection with bound arguments; passing null for both returns every contact, like
	 * getAllHealthRecordContact.
	 */
	public Cursor getHealthRecordContact(String rawQuery, String[] rawQueryArg)
	{
		return database.query(TABLE_HEALTH_RECORD_CONTACT, null, rawQuery, rawQueryArg, null, null, null);
	}

	public Cursor getAllHealthRecordContact ()
	{
		return database.query(TABLE_HEALTH_RECORD_CONTACT, null, null, null, null, null, null);
	}

	/**
	 * Row id of the new send row, or -1 on failure.
	 */
	public long insertHealthRecordSend(ContentValues healthRecordSend)
	{
		return database.insert(TABLE_HEALTH_RECORD_SEND, null, healthRecordSend);
	}

	public boolean deleteHealthRecordSend(String rawQuery)
	{
		return database.delete(TABLE_HEALTH_RECORD_SEND, rawQuery, null) > 0;
	}

	public boolean deleteAllHealthRecordSend()
	{
		return database.delete(TABLE_HEALTH_RECORD_SEND, null, null) > 0;
	}

	/**
	 * Selection with bound arguments; the cursor covers all columns in no set order.
	 */
	public Cursor getHealthRecordSend(String rawQuery, String[] rawQueryArg)
	{
		return database.query(TABLE_HEALTH_RECORD_SEND, null, rawQuery, rawQueryArg, null, null, null);
	}

	public Cursor getAllHealthRecordSend ()
	{
		return database.query(TABLE_HEALTH_RECORD_SEND, null, null, null, null, null, null);
	}

	/**
	 * Row id of the new activity row, or -1 on failure.
	 */
	public long insertHealthRecordActivity(ContentValues healthRecordActivity)
	{
		return database.insert(TABLE_HEALTH_RECORD_ACTIVITY, null, healthRecordActivity);
	}

	public boolean deleteHealthRecordActivity(String rawQuery)
	{
		return database.delete(TABLE_HEALTH_RECORD_ACTIVITY, rawQuery, null) > 0;
	}

	public boolean deleteAllHealthRecordActivity()
	{
		return database.delete(TABLE_HEALTH_RECORD_ACTIVITY, null, null) > 0;
	}

	public Cursor getHealthRecordActivity(String rawQuery, String[] rawQueryArg)
	{
		return database.query(TABLE_HEALTH_RECORD_ACTIVITY, null, rawQuery, rawQueryArg, null, null, null);
	}

	public Cursor getAllHealthRecordActivity ()
	{
		return database.query(TABLE_HEALTH_RECORD_ACTIVITY, null, null, null, null, null, null);
	}

	/**
	 * Row id of the new inbox row, or -1 on failure.
	 */
	public long insertHealthRecordInbox(ContentValues healthRecordInbox)
	{
		return database.insert(TABLE_HEALTH_RECORD_INBOX, null, healthRecordInbox);
	}

	public boolean deleteHealthRecordInbox(String rawQuery)
	{
		return database.delete(TABLE_HEALTH_RECORD_INBOX, rawQuery, null) > 0;
	}

	public boolean deleteAllHealthRecordInbox()
	{
		return database.delete(TABLE_HEALTH_RECORD_INBOX, null, null) > 0;
	}

	public Cursor getHealthRecordInbox(String rawQuery, String[] rawQueryArg)
	{
		return database.query(TABLE_HEALTH_RECORD_INBOX, null, rawQuery, rawQueryArg, null, null, null);
	}

	public Cursor getAllHealthRecordInbox ()
	{
		return database.query(TABLE_HEALTH_RECORD_INBOX, null, null, null, null, null, null);
	}

	/**
	 * Count of inbox rows changed; the where clause is used without bound arguments.
	 */
	public long updateHealthRecordInbox(ContentValues healthRecordSend, final String rawQueryString)
	{
		return database.update(TABLE_HEALTH_RECORD_INBOX, healthRecordSend, rawQueryString, null);
	}

	/**
	 * Row id of the new child immune series row, or -1 on failure.
	 */
	public long insertRefChildImmuneSeries(ContentValues refChildImmuneSeriesValues)
	{
		return database.insert(TABLE_CHILD_IMMUNE_SERIES, null, refChildImmuneSeriesValues);
	}

	public boolean deleteRefChildImmuneSeries(String rawQuery)
	{
		return database.delete(TABLE_CHILD_IMMUNE_SERIES, rawQuery, null) > 0;
	}

	public boolean deleteAllRefChildImmuneSeries()
	{
		return database.delete(TABLE_CHILD_IMMUNE_SERIES, null, null) > 0;
	}

	public Cursor getRefChildImmuneSeries(String rawQuery, String[] rawQueryArg)
	{
		return database.query(TABLE_CHILD_IMMUNE_SERIES, null, rawQuery, rawQueryArg, null, null, null);
	}

	public Cursor getAllRefChildImmuneSeries ()
	{
		return database.query(TABLE_CHILD_IMMUNE_SERIES, null, null, null, null, null, null);
	}

	/**
	 * Row id of the new reference immunization row, or -1 on failure.
	 */
	public long insertRefImmunizationEntry(ContentValues refImmunizationValues)
	{
		return database.insert(TABLE_REF_IMMUNIZATION, null, refImmunizationValues);
	}

	public boolean deleteRefImmunization(String rawQuery)
	{
		return database.delete(TABLE_REF_IMMUNIZATION, rawQuery, null) > 0;
	}

	public boolean deleteAllRefImmunizations()
	{
		return database.delete(TABLE_REF_IMMUNIZATION, null, null) > 0;
	}

	public Cursor getRefImmunization(String rawQuery, String[] rawQueryArg)
	{
		return database.query(TABLE_REF_IMMUNIZATION, null, rawQuery, rawQueryArg, null, null, null);
	}

	public Cursor getAllRefImmunizations ()
	{
		return database.query(TABLE_REF_IMMUNIZATION, null, null, null, null, null, null);
	}

	/**
	 * Row id of the new reference note row, or -1 on failure.
	 */
	public long insertRefNoteEntry(ContentValues refNoteValues)
	{
		return database.insert(TABLE_REF_NOTE, null, refNoteValues);
	}

	public boolean deleteRefNote(String rawQuery)
	{
		return database.delete(TABLE_REF_NOTE, rawQuery, null) > 0;
	}

	public boolean deleteAllRefNotes()
	{
		return database.delete(TABLE_REF_NOTE, null, null) > 0;
	}

	/**
	 * Selection with bound arguments on the reference note table; the cursor is left open for the
	 * caller.
	 */
	public Cursor getRefNote(String rawQuery, String[] rawQueryArg)
	{
		return database.query(TABLE_REF_NOTE, null, rawQuery, rawQueryArg, null, null, null);
	}

	public Cursor getAllRefNotes()
	{
		return database.query(TABLE_REF_NOTE, null, null, null, null, null, null);
	}

	/**
	 * Returns the stored sync time matching the where clause, or 0 if none is stored or it cannot be read.
	 */
	public synchronized long getSyncTime(String type)
	{
		// The argument becomes the whole where clause with no bound arguments, so callers pass a
		// complete condition, for example sync_time_type='x', rather than a bare type. A bare type
		// is read as SQL, and if that fails the caught exception makes the result 0.
		return getSyncTime(type, null);
	}

	/**
	 * Both overloads lock on the instance. insertSyncTime, also synchronized, calls this one while
	 * holding the same lock, which Java allows because monitors are reentrant.
	 */
	private synchronized long getSyncTime(String where, String[] whereArgs)
	{
		long lastSyncTime = 0;
		Cursor cursor = null;
		try
		{
			// The query is inside the try, so any failure here ends as a result of 0 rather than
			// an exception.
			cursor = database.query(TABLE_SYNC_TIME, null, where, whereArgs, null, null, null);
			if(cursor != null)
			{
				if(cursor.getCount() > 0)
				{
					// Only the first row is read, so when one type has duplicate rows the value
					// comes from whichever row comes first.
					cursor.moveToFirst();
					String syncTime = cursor.getString(cursor.getColumnIndexOrThrow(SYNC_TIME_VALUE));

					// Null, empty or non-numeric text leaves the result at 0. Example: "12345"
					// gives 12345, and "12a" gives 0 through the NumberFormatException catch.
					if(syncTime != null && syncTime.length() > 0)
					{
						try
						{
							lastSyncTime = Long.parseLong(syncTime);
						}
						catch (NumberFormatException e) {}
					}
				}
			}
		}
		catch (Exception localException) {
			// The message is read and dropped, so a failed read and a missing row both return 0.
			localException.getMessage();
		}
		finally
		{
			if(cursor != null)
				cursor.close();
		}
		return lastSyncTime;
	}

	/**
	 * Stores the sync time for a particular type, updating the existing entry if one is present
	 * @param values
	 * @return the number of updated rows or the row id of the inserted entry
	 */
	public synchronized long insertSyncTime(ContentValues values)
	{
		long rowId = 0;

		try
		{
			String type;
			// Values without a type key, or null values, skip the lookup and go straight to the
			// insert in the else branch.
			if(values != null && values.getAsString(SYNC_TIME_TYPE) != null)
			{
				type = values.getAsString(SYNC_TIME_TYPE);

				// Here the type is bound as an argument, so it is matched literally. The public
				// getSyncTime(String) does not bind anything.
				long currSync = getSyncTime(SYNC_TIME_TYPE + "=?", new String[]{ type });

				// When the stored value for this type parses to a number above 0 the rows are
				// updated. Otherwise any row of this type is updated, and the values are inserted
				// as a new row only when no such row exists.
				if(currSync > 0)
				{
					// Example: a row of this type holds "500", so currSync is 500 and the update
					// returns 1, the number of rows changed.
					rowId = database.update(TABLE_SYNC_TIME, values, SYNC_TIME_TYPE + "=?", new String[]{ type });
				}
				else
				{
					// Example: the stored text is "abc" or no row exists, so currSync is 0. An
					// existing row is updated and the count 1 returned without an insert; with no
					// row the update returns 0 and the insert below adds one.
					rowId = database.update(TABLE_SYNC_TIME, values, SYNC_TIME_TYPE + "=?", new String[]{ type });
					if(rowId <= 0)
					{
						rowId = database.insert(TABLE_SYNC_TIME, null, values);
					}
				}
			}
			else
			{
				// Also reached when values is null, in which case the insert receives null values.
				rowId = database.insert(TABLE_SYNC_TIME, null, values);
			}
		}
		catch (Exception e)
		{
			// The exception is swallowed and rowId is returned as last assigned, which is 0 when
			// the first database call failed.
			e.getMessage();
		}
		// Positive results mix update counts and row ids: 1 can mean one updated row or a new row
		// with id 1, while -1 comes from a failed insert.
		return rowId;
	}

	/**
	 * Deletes all the entries of the sync time from the TABLE_SYNC_TIME.
	 * @return	boolean	<b>true</b> if successful<br>
	 * 					<b>false</b> if unsuccessful<br>
	 */
	public boolean deleteAllSyncTime()
	{
		// Also false when the table was already empty, since the result only reflects the number
		// of rows deleted.
		return database.delete(TABLE_SYNC_TIME, null, null) > 0;
	}

	public boolean deleteSyncTime(String rawQuery)
	{
		return database.delete(TABLE_SYNC_TIME, rawQuery, null) > 0;
	}

	/**
	 * One of three getOtherContactDetails overloads: this one queries the table with a selection
	 * and bound arguments, the (String, String) form runs caller SQL, and the no-argument form
	 * returns every row.
	 */
	public Cursor getOtherContactDetails(String rawQuery, String[] rawQueryArg)
	{
		return database.query(TABLE_OTHER_CONTACT_DETAILS, null, rawQuery, rawQueryArg, null, null, null);
	}

	/**
	 * Returns "" when no row matches or when any step throws; when several medications share the
	 * code, the first row read supplies the name.
	 */
	public String getMedicationNameFromCode (String code)
	{
		String medicationName = "";
		Cursor cursor = null;
		try {
			// The literal "code" is the same string as MEDICATION_COLUMN_MEDICATION_CODE, and the
			// code itself is bound as the single argument.
			cursor = database.query(TABLE_MEDICATIONS_RESPONSE, null, "code" + "=?", new String[]{ code }, null, null, null);

			// The cursor is closed in the finally block whether a row was found, none was, or
			// reading threw.
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				medicationName = cursor.getString(cursor.getColumnIndexOrThrow(MEDICATION_COLUMN_MEDICATION_MEDICATIONNAME));
			}
		} catch (Exception e) {
			// do nothing.
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return medicationName;
	}

	/**
	 * Runs the caller's full SQL as given. The table is whatever that SQL names, not necessarily
	 * TABLE_OTHER_CONTACT_DETAILS.
	 */
	public Cursor getOtherContactDetailsByRaw(String rawQuery, String[] rawQueryArg)
	{
		return database.rawQuery(rawQuery, rawQueryArg);
	}

	/**
	 * Wraps the one param value in an array and binds it to the placeholder in the caller's SQL.
	 */
	public Cursor getOtherContactDetails(String rawQuery, String param)
	{
		return database.rawQuery(rawQuery, new String[]{ param });
	}

	/**
	 * Row id of the new other contact row, or -1 on failure.
	 */
	public long insertOtherContactDetails(ContentValues physicianDetails)
	{
		return database.insert(TABLE_OTHER_CONTACT_DETAILS, null, physicianDetails);
	}

	public Cursor getOtherContactDetails()
	{
		return database.query(TABLE_OTHER_CONTACT_DETAILS, null, null, null, null, null, null);
	}

	/**
	 * With no where clause this removes every other contact row; false also when the table was
	 * empty.
	 */
	public boolean deleteOtherContactDetails()
	{
		return database.delete(TABLE_OTHER_CONTACT_DETAILS, null, null) > 0;
	}

	/**
	 * Deletes rows matching the caller's complete where clause, with nothing bound.
	 */
	public boolean deleteOtherContactDetails(String rawQuery)
	{
		return database.delete(TABLE_OTHER_CONTACT_DETAILS, rawQuery, null) > 0;
	}


	/**
	 * Deletes all the entries of the Vital stats from the TABLE_VITAL_STATS.
	 * @return	boolean	<b>true</b> if successful<br>
	 * 			<b>false</b> if unsuccessful<br>
	 */
	public boolean deleteAllVitalStatsEntries()
	{
		// Checks the connection first and returns false without throwing when it is null or
		// closed; the && chain stops before delete in those cases.
		return database != null && database.isOpen() && database.delete(TABLE_VITAL_STATS, null, null) > 0;
	}

	/**
	 * Deletes a particular vital stats entry from the TABLE_VITAL_STATS through passed
	 * RAW query.
	 * @param rawQuery	<b>String</b>
	 */
	public boolean deleteVitalStats(String rawQuery)
	{
		// No connection check here, unlike deleteAllVitalStatsEntries; it relies on an open
		// connection.
		return database.delete(TABLE_VITAL_STATS, rawQuery, null) > 0;
	}

	/**
	 * Insert Vital Stats Entry.
	 * @param checkInValues Vital Stats Data
	 * @return the row id of inserted row on success, -1 if failed and 0 if there is no database.
	 */
	public long insertVitalStats(ContentValues checkInValues)
	{
		// Only null is checked: a closed but non-null connection still reaches insert.
		return (database != null?database.insert(TABLE_VITAL_STATS, null, checkInValues):0);
	}

	public Cursor getAllVitalStatsEntries()
	{
		// Unordered cursor over every vital stats row; the caller must close it.
		return database.query(TABLE_VITAL_STATS, null, null, null, null, null, null);
	}

	/**
	 * Takes the where clause first and the values second, the reverse of the other update
	 * wrappers; both go to update in the usual order.
	 */
	public long updatePersonalExtenedAttrib(String rawQuery, ContentValues values)
	{
		return database.update(TABLE_PERSON_EXT_ATTRIBS, values , rawQuery, null);
	}

	public boolean deletePersonalExtenedAttrib(String rawQuery)
	{
		return database.delete(TABLE_PERSON_EXT_ATTRIBS, rawQuery, null) > 0;
	}

	public boolean deleteAllPersonalExtenedAttribs()
	{
		// Null is checked but not whether the connection is open; with no connection ever opened
		// the result is false.
		return database != null && database.delete(TABLE_PERSON_EXT_ATTRIBS, null, null) > 0;
	}

	/**
	 * Inserts Personal Extened Attribs entry inside the TABLE_PERSON_EXT_ATTRIBS
	 * @param checkInValues
	 * @return
	 */
	public long insertPersonalExtenedAttrib(ContentValues checkInValues)
	{
		// Row id of the new extended attribute row, or -1 on failure.
		return database.insert(TABLE_PERSON_EXT_ATTRIBS, null, checkInValues);
	}

	public Cursor getAllPersonalExtenedAttribs()
	{
		return database.query(TABLE_PERSON_EXT_ATTRIBS, null, null, null, null, null, null);
	}

	public boolean deletePersonalContact(String rawQuery)
	{
		return database.delete(TABLE_PERSON_CONTACTS, rawQuery, null) > 0;
	}

	public boolean deleteAllPersonalContacts()
	{
		// Same guard as deleteAllPersonalExtenedAttribs: false with no connection, otherwise true
		// only if rows were removed.
		return database != null && database.delete(TABLE_PERSON_CONTACTS, null, null) > 0;
	}

	/**
	 * Inserts Personal Contact entry inside the TABLE_PERSON_CONTACTS
	 * @param checkInValues
	 * @return
	 */
	public long insertPersonalContact(ContentValues checkInValues)
	{
		return database.insert(TABLE_PERSON_CONTACTS, null, checkInValues);
	}

	public Cursor getAllPersonalContacts()
	{
		return database.query(TABLE_PERSON_CONTACTS, null, null, null, null, null, null);
	}

	/**
	 * Row id of the new profile row, or -1 on failure.
	 */
	public long insertPersonalProfile(ContentValues values)
	{
		return database.insert(TABLE_PERSON_PROFILE, null, values);
	}

	/**
	 * Returns all the personal profile entries
	 * @return
	 */
	public Cursor getAllPersonalProfile()
	{
		return database.query(TABLE_PERSON_PROFILE, null, null, null, null, null, null);
	}

	public boolean deletePersonalProfile(String rawQuery)
	{
		return database.delete(TABLE_PERSON_PROFILE, rawQuery, null) > 0;
	}

	public boolean deleteAllPersonalProfile()
	{
		// False with no connection or an empty table; a closed connection is not checked here.
		return database != null && database.delete(TABLE_PERSON_PROFILE, null, null) > 0;
	}

	/**
	 * Deletes descriptions matching the caller's where clause, with nothing bound.
	 */
	public boolean deleteConsumerTestDescription(String rawQuery)
	{
		return database.delete(TABLE_CONSUMER_TEST_DESCRIPTION, rawQuery, null) > 0;
	}

	public long insertConsumerTestDescription(ContentValues contentValues)
	{
		return database.insert(TABLE_CONSUMER_TEST_DESCRIPTION, null, contentValues);
	}

	public boolean deleteAllConsumerTestDescription()
	{
		return database.delete(TABLE_CONSUMER_TEST_DESCRIPTION, null, null) > 0;
	}

	public Cursor getConsumerTestDescriptions(String[] codes)
	{
		// Builds one "consumer_test_code=?" term per code, joined by OR, so codes doubles as the
		// bound argument array. Example with three codes: consumer_test_code=? OR
		// consumer_test_code=? OR consumer_test_code=?, bound in order.
		StringBuilder params = new StringBuilder();

		// codes must not be null, because its length is read here; an empty array leaves the
		// selection string empty.
		for (int i=0;i<codes.length;i++) {
			params.append(GazelleDatabaseHelper.CONSUMER_TEST_CODE);
			// Every term except the last gets a trailing OR, so the clause never ends in a
			// dangling operator.
			if (i < codes.length-1) {
				params.append("=? OR ");
			} else {
				params.append("=?");
			}
		}

		// Codes are compared as bound values, and a duplicated code matches the same rows, which
		// each appear once in the cursor.
		return database.query(TABLE_CONSUMER_TEST_DESCRIPTION, null, params.toString(), codes, null, null, null);
	}

	public Cursor getAllConsumerTestDescription()
	{
		return database.query(TABLE_CONSUMER_TEST_DESCRIPTION, null, null, null, null, null, null);
	}

	/**
	 * Row id of the new lab result row, or -1 on failure.
	 */
	public long insertLabResult(ContentValues contentValues)
	{
		return database.insert(TABLE_LAB_RESULT, null, contentValues);
	}

	public boolean deleteLabResult(String rawQuery)
	{
		return database.delete(TABLE_LAB_RESULT, rawQuery, null) > 0;
	}

	public boolean deleteAllLabResultEntries()
	{
		return database.delete(TABLE_LAB_RESULT, null, null) > 0;
	}

	/**
	 * Selection with bound arguments on the lab result table; the cursor selects every column.
	 */
	public Cursor getLabResultEntry(String rawQuery, String[] rawQueryArg)
	{
		return database.query(TABLE_LAB_RESULT, null, rawQuery, rawQueryArg, null, null, null);
	}

	public Cursor getAllLabResultEntries()
	{
		return database.query(TABLE_LAB_RESULT, null, null, null, null, null, null);
	}

	/**
	 * Row id of the new summary row, or -1 on failure.
	 */
	public long insertLabSummary(ContentValues contentValues)
	{
		return database.insert(TABLE_LAB_RESULT_SUMMARY, null, contentValues);
	}

	public boolean deleteLabSummaries(String rawQuery)
	{
		return database.delete(TABLE_LAB_RESULT_SUMMARY, rawQuery, null) > 0;
	}

	public boolean deleteAllLabSummaryEntries()
	{
		return database.delete(TABLE_LAB_RESULT_SUMMARY, null, null) > 0;
	}

	public Cursor getAllLabSummaryEntries()
	{
		return database.query(TABLE_LAB_RESULT_SUMMARY, null, null, null, null, null, null);
	}

	/**
	 * Count of summary rows changed by the where clause, which is passed with no arguments.
	 */
	public long updateLabResultSummary(ContentValues contentValues, String whereClause)
	{
		return database.update(TABLE_LAB_RESULT_SUMMARY, contentValues, whereClause, null);
	}

	/**
	 * Row id of the new test result row, or -1 on failure.
	 */
	public long insertLabTestResult(ContentValues contentValues)
	{
		return database.insert(TABLE_LAB_RESULT_TEST, null, contentValues);
	}

	public boolean deleteLabTestResult(String rawQuery)
	{
		return database.delete(TABLE_LAB_RESULT_TEST, rawQuery, null) > 0;
	}

	public boolean deleteAllLabTestResultEntries()
	{
		return database.delete(TABLE_LAB_RESULT_TEST, null, null) > 0;
	}

	/**
	 * Selection with bound arguments on the test result table; the caller closes the cursor.
	 */
	public Cursor getLabTestResultEntry(String rawQuery, String[] rawQueryArg)
	{
		return database.query(TABLE_LAB_RESULT_TEST, null, rawQuery, rawQueryArg, null, null, null);
	}

	public Cursor getAllLabTestResultEntries()
	{
		return database.query(TABLE_LAB_RESULT_TEST, null, null, null, null, null, null);
	}

	/**
	 * Row id of the new state list row, or -1 on failure.
	 */
	public long insertStateList(ContentValues contentValues)
	{
		return database.insert(TABLE_STATE_LIST, null, contentValues);
	}

	public boolean deleteStateListEntry(String rawQuery)
	{
		return database.delete(TABLE_STATE_LIST, rawQuery, null) > 0;
	}

	public boolean deleteAllStateList()
	{
		return database.delete(TABLE_STATE_LIST, null, null) > 0;
	}

	/**
	 * Selection with bound arguments; null for both returns the whole list, like getAllStateList.
	 */
	public Cursor getStateListEntry(String rawQuery, String[] rawQueryArg)
	{
		return database.query(TABLE_STATE_LIST, null, rawQuery, rawQueryArg, null, null, null);
	}

	public Cursor getAllStateList()
	{
		return database.query(TABLE_STATE_LIST, null, null, null, null, null, null);
	}

	/**
	 * Row id of the new frequency row, or -1 on failure.
	 */
	public long insertMedicationFrequency(ContentValues contentValues)
	{
		return database.insert(TABLE_MEDICATION_FREQUENCY, null, contentValues);
	}

	/**
	 * Runs the same query as getMedicationFrequency(String, String[]), so the two give identical
	 * cursors for identical arguments.
	 */
	public Cursor getFrequncyId(String arg, String[] vals)
	{
		return database.query(
				TABLE_MEDICATION_FREQUENCY,
				null,
				arg,
				vals,
				null, null, null);
	}

	/**
	 * The argument is the complete where clause, used with nothing bound.
	 */
	public boolean deleteMedicationFrequency(String arg)
	{
		return database.delete(TABLE_MEDICATION_FREQUENCY, arg, null) > 0;
	}

	public boolean deleteAllMedicationFrequency()
	{
		return database.delete(TABLE_MEDICATION_FREQUENCY, null, null) > 0;
	}

	public Cursor getMedicationFrequency()
	{
		return database.query(TABLE_MEDICATION_FREQUENCY, null, null, null, null, null, null);
	}

	/**
	 * Selection with bound arguments on the frequency table; all columns, no ordering.
	 */
	public Cursor getMedicationFrequency(String query, String[] rawQueryArg)
	{
		return database.query(
				TABLE_MEDICATION_FREQUENCY,
				null,
				query,
				rawQueryArg,
				null, null, null);

	}


	/**
	 * Row id of the new medication row, or -1 on failure.
	 */
	public long insertMedication(ContentValues contentValues)
	{
		return database.insert(TABLE_MEDICATIONS_RESPONSE, null, contentValues);
	}

	public boolean deleteMedicationEntry(String arg)
	{
		return database.delete(TABLE_MEDICATIONS_RESPONSE, arg, null) > 0;
	}

	public boolean deleteAllMedications()
	{
		return database.delete(TABLE_MEDICATIONS_RESPONSE, null, null) > 0;
	}

	/**
	 * Selection with bound arguments; getMedicationNameFromCode runs the same kind of query but
	 * reads only the name.
	 */
	public Cursor getMedicationEntry(String arg, String[] vals)
	{
		return database.query(
				TABLE_MEDICATIONS_RESPONSE,
				null,
				arg,
				vals,
				null, null, null);
	}

	public Cursor getAllMedicationEntries()
	{
		return database.query(TABLE_MEDICATIONS_RESPONSE, null, null, null, null, null, null);
	}

	/**
	 * The second parameter is the where clause itself, passed with no bound arguments; the count
	 * of changed rows is returned.
	 */
	public long updateMedication(ContentValues contnetValues, String whereArgs)
	{
		return database.update(TABLE_MEDICATIONS_RESPONSE, contnetValues, whereArgs, null);
	}

	/**
	 * Row id of the new analyte row, or -1 on failure.
	 */
	public long insertMedAnalyte(ContentValues contentValues)
	{
		return database.insert(TABLE_MED_ANALYTE, null, contentValues);
	}
	public boolean deleteMedAnalyte(String rawQuery)
	{
		return database.delete(TABLE_MED_ANALYTE, rawQuery, null) > 0;
	}
	/**
	 * Deletes all the entries of the med Analyte from the TABLE_MED_ANALYTE.
	 * @return	boolean	<b>true</b> if successful<br>
	 * 					<b>false</b> if unsuccessful<br>
	 */
	public boolean deleteAllMedAnalyte()
	{
		return database.delete(TABLE_MED_ANALYTE, null, null) > 0;
	}
	public Cursor getAllMedAnalyte()
	{
		return database.query(TABLE_MED_ANALYTE, null, null, null, null, null, null);
	}
	/**
	 * Selection with bound arguments on the analyte table; the cursor is left open for the caller.
	 */
	public Cursor getMedAnalyte(String rawQuery, String[] rawQueryArg)
	{
		return database.query(TABLE_MED_ANALYTE, null, rawQuery, rawQueryArg, null, null, null);
	}

	/**
	 * Row id of the new history row, or -1 on failure.
	 */
	public long insertMedicationsHistory(ContentValues contentValues)
	{
		return database.insert(TABLE_MEDICATION_HISTORY, null, contentValues);
	}
	public boolean deleteMedicationsHistory(String rawQuery)
	{
		return database.delete(TABLE_MEDICATION_HISTORY, rawQuery, null) > 0;
	}
	public boolean deleteAllMedicationsHistory()
	{
		return database.delete(TABLE_MEDICATION_HISTORY, null, null) > 0;
	}
	public Cursor getAllMedicationsHistory()
	{
		return database.query(TABLE_MEDICATION_HISTORY, null, null, null, null, null, null);
	}
	/**
	 * Selection with bound arguments on the history table; all columns, no order.
	 */
	public Cursor getMedicationsHistory(String rawQuery, String[] rawQueryArg)
	{
		return database.query(TABLE_MEDICATION_HISTORY, null, rawQuery, rawQueryArg, null, null, null);
	}

	/**************************************************************************************
	 *                                                                                    *
	 *                                  Medication Picture                                  *
	 *                                                                                    *
	 **************************************************************************************/

	/**
	 * Inserts a Medication Picture entry inside the medicationpicture table, or updates the
	 * existing entry with the same medication code
	 * @param medInfoValues
	 * @return
	 */

	public long insertMedicationPicture(ContentValues medInfoValues)
	{
		// The existence lookup runs outside the try, so a failing query propagates instead of
		// falling back to the insert.
		Cursor cursor = null;
		if(medInfoValues != null){
			// The medication code taken from the values is bound as the single argument of the
			// lookup.
			cursor = getMedicationPictureEntry(COLUMN_MEDICATIONPICTURE_MEDICATIONCODE + "= ?",new String[]{medInfoValues.getAsString(COLUMN_MEDICATIONPICTURE_MEDICATIONCODE)});
			try{
				if(cursor != null && cursor.getCount()>0){
					// The cursor is closed and set to null before the update, so the finally
					// block, which still runs on return, does not close it a second time.
					cursor.close();
					cursor = null;
					medInfoValues.put(COLUMN_MEDICATIONPICTURE_PICTURE,medInfoValues.getAsString(COLUMN_MEDICATIONPICTURE_PICTURE));
					// Returns the updated row count, not a row id, when the code already exists;
					// every row sharing the code is updated.
					return database.update(TABLE_MEDICATIONS_PICTURE, medInfoValues, COLUMN_MEDICATIONPICTURE_MEDICATIONCODE + "=?", new String[]{medInfoValues.getAsString(COLUMN_MEDICATIONPICTURE_MEDICATIONCODE)});
				}
			}catch(Exception e){
				// falls back to inserting a new entry
			}finally{
				if(cursor != null)
					cursor.close();
			}
		}
		// Reached when the values are null, when no row has this code, or when the check or update
		// threw; returns the new row id or -1.
		return database.insert(TABLE_MEDICATIONS_PICTURE, null, medInfoValues);
	}

	/**
	 * Updates Medication Picture entry inside the medicationpicture table
	 * @param updateValues
	 * @param whereClause
	 * @return
	 */
	public long updateMedicationPicture(ContentValues updateValues, String whereClause)
	{
		// The where clause is used without arguments; the count of changed picture rows is
		// returned.
		return database.update(TABLE_MEDICATIONS_PICTURE, updateValues, whereClause, null);
	}

	/**
	 * Delete Medication Picture entry inside the medicationpicture table
	 *
	 * @param rawQuery
	 * @return
	 */
	public boolean deleteMedicationPictureEntry(String rawQuery)
	{
		return database.delete(TABLE_MEDICATIONS_PICTURE, rawQuery, null) > 0;
	}

	/**
	 * Deletes all Medication Picture entries inside the medicationpicture table
	 *
	 * @return
	 */
	public boolean deleteAllMedicationPicture()
	{
		return database.delete(TABLE_MEDICATIONS_PICTURE, null, null) > 0;
	}

	/**
	 * Returns Medication Picture entries inside the medicationpicture table
	 *
	 * @param whereClause
	 * @return
	 */
	public Cursor getMedicationPictureEntry(String whereClause, String[] whereClauseValues)
	{
		// insertMedicationPicture calls this for its existence check, passing a clause with one
		// placeholder and the medication code.
		return database.query(TABLE_MEDICATIONS_PICTURE, null, whereClause, whereClauseValues, null, null, null);
	}

	/**
	 * Returns the Medication Picture columns
	 * @return
	 */
	public Cursor getAllMedicationPicture()
	{
		// Unordered cursor over every picture row; the caller must close it.
		return database.query(TABLE_MEDICATIONS_PICTURE, null, null, null, null, null, null);
	}

	/**************************************************************************************
	 *                                                                                    *
	 *                                   ALERT INFORMATION                                *
	 *                                                                                    *
	 **************************************************************************************/

	/**
	 * Inserts alert information entry inside the alert_infos table
	 * @param medInfoValues
	 * @return
	 */

	public long insertAlergyInfo(ContentValues medInfoValues)
	{
		// Despite its name, this writes to TABLE_ALERT_INFO and returns the new row id, or -1 on
		// failure.
		return database.insert(TABLE_ALERT_INFO, null, medInfoValues);
	}

	/**
	 * Updates alert information entry inside the alert_infos table
	 * @param updateValues
	 * @param whereClause
	 * @return
	 */
	public long updateAlergyInfo(ContentValues updateValues, String whereClause)
	{
		// Count of alert info rows changed; the where clause is passed with nothing bound.
		return database.update(TABLE_ALERT_INFO, updateValues, whereClause, null);
	}

	/**
	 * Delete alert information entry inside the alert_infos table
	 *
	 * @param rawQuery
	 * @return
	 */
	public boolean deleteAlergyInfo(String rawQuery)
	{
		return database.delete(TABLE_ALERT_INFO, rawQuery, null) > 0;
	}

	/**
	 * Deletes all alert information entries inside the alert_infos table
	 *
	 * @return
	 */
	public boolean deleteAllAlergyInfo()
	{
		// Removes every alert info row; false also when none existed.
		return database.delete(TABLE_ALERT_INFO, null, null) > 0;
	}

	/**
	 * Returns the alert information info columns
	 * @return
	 */
	public Cursor getAllAlergyInfo()
	{
		return database.query(TABLE_ALERT_INFO, null, null, null, null, null, null);
	}

	/**************************************************************************************
	 *                                                                                    *
	 *                                       ALLERGY                                      *
	 *                                                                                    *
	 **************************************************************************************/

	/**
	 * Updates allergy information entry inside for tab table_allergy_info
	 * @param updateValues
	 * @param whereClause
	 * @return
	 */
	public long updateAllery(ContentValues updateValues, String whereClause)
	{
		// Count of allergy info rows changed by the caller's where clause.
		return database.update(TABLE_ALLERGY_INFO, updateValues, whereClause, null);
	}

	/**
	 * Inserts allergy information entry inside for tab table_allergy_info
	 * @param medInfoValues
	 * @return
	 */
	public long insertAllery(ContentValues medInfoValues)
	{
		// Row id of the new allergy info row, or -1 on failure.
		return database.insert(TABLE_ALLERGY_INFO, null, medInfoValues);
	}

	/**
	 * Deletes a particular allergy entry through passed RAW query inside for tab
	 * table_allergy_info
	 *
	 * @param rawQuery
	 */
	public boolean deleteAlleryEntry(String rawQuery)
	{
		return database.delete(TABLE_ALLERGY_INFO, rawQuery, null) > 0;
	}

	/**
	 * Deletes all allergy entry inside tab TABLE_ALLERGY_INFO
	 */
	public boolean deleteAllAllergyEntries()
	{
		return database.delete(TABLE_ALLERGY_INFO, null, null) > 0;
	}

	/**
	 * Get all allergy entries inside the tab TABLE_ALLERGY_INFO
	 * @return
	 */
	public Cursor getAllAllergyEntries()
	{
		return database.query(TABLE_ALLERGY_INFO, null, null, null, null, null, null);
	}

	/**************************************************************************************
	 *                                                                                    *
	 *                                      ANSWERS                                       *
	 *                                                                                    *
	 **************************************************************************************/

	/**
	 * Updates answer entry inside for table medical_condition_sync_answers
	 *
	 * @param updateValues
	 * @param whereClause
	 * @return
	 */
	public long updateAnswersEntry(ContentValues updateValues, String whereClause)
	{
		// Count of answer rows changed; the where clause is used without arguments.
		return database.update(TABLE_MED_COND_SYNC_ANSWERS, updateValues, whereClause, null);
	}

	/**
	 * Inserts answer entry inside for tab medical_condition_sync_answers
	 *
	 * @param values
	 * @return
	 */
	public long insertAnswersEntry(ContentValues values)
	{
		// Row id of the new answer row, or -1 on failure.
		return database.insert(TABLE_MED_COND_SYNC_ANSWERS, null, values);
	}

	/**
	 * Deletes a particular entry through passed RAW query inside for tab medical_condition_sync_answers
	 *
	 * @param rawQuery
	 */
	public boolean deleteAnswersEntries(String rawQuery)
	{
		return database.delete(TABLE_MED_COND_SYNC_ANSWERS, rawQuery, null) > 0;
	}

	/**
	 * Deletes all entry inside tab medical_condition_sync_answers
	 */
	public boolean deleteAllAnswersEntries()
	{
		return database.delete(TABLE_MED_COND_SYNC_ANSWERS, null, null) > 0;
	}

	/**
	 * Selection with bound arguments on the answers table; the cursor is left open.
	 */
	public Cursor getSyncAnswers(String rawQuery, String[] rawQueryArg)
	{
		return database.query(TABLE_MED_COND_SYNC_ANSWERS, null, rawQuery, rawQueryArg, null, null, null);
	}

	/**
	 * Get all entries inside the tab medical_condition_sync_answers
	 *
	 * @return
	 */
	public Cursor getAllSyncAnswers()
	{
		return database.query(TABLE_MED_COND_SYNC_ANSWERS, null, null, null, null, null, null);
	}

	/**
	 * Binds the single param to the caller's SQL, which chooses its own tables; the answers table
	 * is not implied.
	 */
	public Cursor getSyncAnswersRawQuery(String rawQuery, String param)
	{
		return database.rawQuery(rawQuery, new String[]{ param });
	}

	/**
	 * Runs the passed raw query with the passed arguments
	 *
	 * @param rawQuery
	 * @param rawQueryArgs
	 * @return
	 */
	public Cursor getSyncAnswersRawQueries(String rawQuery, String[] rawQueryArgs)
	{
		// Same as getSyncAnswersRawQuery but with the caller's full argument array.
		return database.rawQuery(rawQuery, rawQueryArgs);
	}

	/**************************************************************************************
	 *                                                                                    *
	 *                                    EMERGENCY CONTACTS                              *
	 *                                                                                    *
	 **************************************************************************************/

	public Cursor getAllEmergencyContacts() {
		// Unordered cursor over every emergency contact; the caller must close it.
		return database.query(TABLE_EMERGENCY_CONTACTS, null, null, null, null, null, null);
	}

	/**
	 * Returns the row id of the first emergency contact matching the where clause, or -1 if none is found.
	 */
	public long getEmergencyPrimaryNum(String where, String []parmas)
	{
		// No catch here, unlike getPhysicianPrimaryNum: a failing query throws directly, and a
		// read failure propagates after the finally closes the cursor.
		long countPrim = -1;
		Cursor cursorId = database.query(TABLE_EMERGENCY_CONTACTS, null, where, parmas, null, null, null);
		try
		{
			// With no order given, the first matching row is whichever SQLite returns first.
			if(cursorId != null)
			{
				if(cursorId.getCount() > 0)
				{
					cursorId.moveToFirst();
					// Throws if the cursor lacks the "_id" column, because getColumnIndexOrThrow
					// is used.
					countPrim = cursorId.getLong(cursorId.getColumnIndexOrThrow(EMERGENCY_CONTACTS_ROW_ID));
				}
			}
		}
		finally
		{
			if(cursorId != null)
				cursorId.close();
		}

		return countPrim;
	}

	public boolean deleteAllEmergencyContacts()
	{
		return database.delete(TABLE_EMERGENCY_CONTACTS, null, null) > 0;
	}

	public boolean deleteEmergencyContact(String rawQuery)
	{
		return database.delete(TABLE_EMERGENCY_CONTACTS, rawQuery, null) > 0;
	}

	/**
	 * Row id of the new emergency contact, or -1 on failure.
	 */
	public long insertEmergencyContact(ContentValues values)
	{
		return database.insert(TABLE_EMERGENCY_CONTACTS, null, values);
	}

	/**
	 * Count of contacts changed; the where clause is passed with nothing bound.
	 */
	public long updateEmergencyContact (ContentValues updateValues, String rawQuery)
	{
		return database.update(TABLE_EMERGENCY_CONTACTS, updateValues, rawQuery, null);
	}

	/**************************************************************************************
	 *                                                                                    *
	 *                                       PHARMACY                                     *
	 *                                                                                    *
	 **************************************************************************************/

	/**
	 * returns all the pharmacy entries from the pharmacy tabs
	 * @return
	 */
	public Cursor getAllPharmacies ()
	{
		// Unordered cursor over every pharmacy row; the caller must close it.
		return database.query(TABLE_PHARMACY, null, null, null, null, null, null);
	}

	/**
	 * Deletes all the entries in the pharmacy tab.
	 * @return
	 */
	public boolean deleteAllPharmacies ()
	{
		return database.delete(TABLE_PHARMACY, null, null) > 0;
	}

	/**
	 * Deletes the pharmacy entry based on provided rawQuery
	 * @param rawQuery
	 * @return
	 */
	public boolean deletePharmacy (String rawQuery)
	{
		// Deletes pharmacies matching the caller's complete where clause; true only if rows were
		// removed.
		return database.delete(TABLE_PHARMACY, rawQuery, null) > 0;
	}

	/**
	 * Inserts a pharmacy entry into the pharmacy tab
	 * @param updateValues
	 * @return
	 */
	public long insertPharmacy(ContentValues updateValues)
	{
		return database.insert(TABLE_PHARMACY, null, updateValues);
	}

	/**
	 * Updates a pharmacy entry based on the whereClause
	 * @param updateValues
	 * @param whereClause
	 * @return
	 */
	public long updatePharmacy (ContentValues updateValues, String whereClause)
	{
		// Count of pharmacy rows changed by the where clause.
		return database.update(TABLE_PHARMACY, updateValues, whereClause, null);
	}

	/**************************************************************************************
	 *                                                                                    *
	 *                           HEALTH RECORD ENTRY DETAILS                              *
	 *                                                                                    *
	 **************************************************************************************/

	/**
	 * Gets all the entries in health record dependant table.
	 *
	 * @return cursor
	 */
	public Cursor getHealthDependantDetails ()
	{
		// All columns of every dependant row, in no set order.
		return database.query(TABLE_HEALTH_REC_DEPENDANT, null, null, null, null, null, null);
	}

	/**
	 * Gets all the entries in health record dependant table based on the passed query parameters.
	 *
	 * @param  rawQuery
	 * @param rawQueryArgs
	 *
	 * @return cursor
	 */
	public Cursor getHealthDependantDetail (String rawQuery, String []rawQueryArgs)
	{
		// Selection with bound arguments on the dependant table; the cursor is left open for the
		// caller.
		return database.query(TABLE_HEALTH_REC_DEPENDANT, null, rawQuery, rawQueryArgs, null, null, null);
	}

	/**
	 * Deletes all the entries from health dependant table
	 *
	 * @return boolean
	 */
	public boolean deleteHealthDependantDetails ()
	{
		return database.delete(TABLE_HEALTH_REC_DEPENDANT, null, null) > 0;
	}

	/**
	 * Deletes the entries from the health dependant details based on raw query
	 *
	 * @return boolean
	 */
	public boolean deleteHealthDependantDetail (String rawQuery)
	{
		return database.delete(TABLE_HEALTH_REC_DEPENDANT, rawQuery, null) > 0;
	}

	/**
	 * Inserts the values in the health dependant table.
	 *
	 * @return long
	 */
	public long insertHealthDependantDetail (ContentValues updateValues)
	{
		// Row id of the new dependant row, or -1 on failure.
		return database.insert(TABLE_HEALTH_REC_DEPENDANT, null, updateValues);
	}

	/**************************************************************************************
	 *                                                                                    *
	 *                                      MED COND                                      *
	 *                                                                                    *
	 **************************************************************************************/

	/**
	 * Deletes all the entries from the medical condition table
	 *
	 * @return
	 */
	public boolean deleteAllMedicalConditionEntries ()
	{
		// MED_COND serves as the table name for every medical condition wrapper; it holds the same
		// string as TABLE_MED_COND.
		return database.delete(MED_COND, null, null) > 0;
	}

	/**
	 * Deletes the medical condition based on the provided raw query
	 *
	 * @return
	 */
	public boolean deleteMedicalConditionEntry (String rawQuery)
	{
		return database.delete(MED_COND, rawQuery, null) > 0;
	}

	/**
	 * Inserts the medical condition values to the database
	 *
	 * @return row id of the inserted row
	 */
	public long insertMedicalCondition (ContentValues newMedCondition)
	{
		// Returns the new row id, or -1 when the insert fails.
		return database.insert(MED_COND, null, newMedCondition);
	}

	/**
	 * Updates the medical condition values matching the query
	 *
	 * @return number of updated rows
	 */
	public long updateMedicalCondition (ContentValues updateMedCondition, String query)
	{
		// The query string is the whole where clause, applied with no bound arguments.
		return database.update(MED_COND, updateMedCondition, query, null);
	}

	/**
	 * Get All medical condition entries from the table.
	 *
	 * @return cursor
	 */
	public Cursor getAllMedicalConditionEntries ()
	{
		return database.query(MED_COND, null, null, null, null, null, null);
	}

	/**
	 * Get All medical condition entries from the table based on the query.
	 *
	 * @param query to get the data from the medical condition table
	 *
	 * @return cursor
	 */
	public Cursor getMedicalConditionEntry (String query, String [] queryArg)
	{
		// Selection with bound arguments on the medical condition table; all columns, no order.
		return database.query(MED_COND, null, query, queryArg, null, null, null);
	}

	/**************************************************************************************
	 *                                                                                    *
	 *                                    MED COND NOTE                                   *
	 *                                                                                    *
	 **************************************************************************************/

	/**
	 * Delete all the entries from medical condition note tab.
	 *
	 * @return boolean
	 */
	public boolean deleteAllMedicalConditionNote ()
	{
		// Removes every note row; false also when the table was empty.
		return database.delete(TABLE_MEDICAL_CONDITION_NOTE, null, null) > 0;
	}

	/**
	 * Delete a particular entry from medical condition note tab based on the passed query.
	 *
	 * @param query
	 * @return boolean
	 */
	public boolean deleteMedicalConditionNote (String query)
	{
		return database.delete(TABLE_MEDICAL_CONDITION_NOTE, query, null) > 0;
	}

	/**
	 * Insert medical condition in the medical condition note tab
	 *
	 * @param medConditionNote
	 * @return
	 */
	public long insertMedicalConditionNote (ContentValues medConditionNote)
	{
		// Row id of the new note row, or -1 on failure.
		return database.insert(TABLE_MEDICAL_CONDITION_NOTE, null, medConditionNote);
	}

	/**
	 * Get all medication condition note
	 *
	 * @return
	 */
	public Cursor getAllMedicalConditionNote ()
	{
		return database.query(TABLE_MEDICAL_CONDITION_NOTE, null, null, null, null, null, null);
	}

	/** Questions Reference data **/

	public Cursor getAllRefQuestions()
	{
		// Unordered cursor over every reference question row; the caller must close it.
		return database.query(TABLE_MED_COND_REF_QNS, null, null, null, null, null, null);
	}

	public Cursor getRefQuestion(String rawQuery, String[] rawQueryArg)
	{
		return database.query(TABLE_MED_COND_REF_QNS, null, rawQuery, rawQueryArg, null, null, null);
	}

	/**
	 * Row id of the new reference question row, or -1 on failure.
	 */
	public long insertRefQuestionEntry(ContentValues contentValues)
	{
		return database.insert(TABLE_MED_COND_REF_QNS, null, contentValues);
	}

	public boolean deleteReferenceQuestion(String rawQuery)
	{
		return database.delete(TABLE_MED_COND_REF_QNS, rawQuery, null) > 0;
	}

	public boolean deleteAllReferenceQuestions()
	{
		return database.delete(TABLE_MED_COND_REF_QNS, null, null) > 0;
	}

	/** Reference Data **/

	public Cursor getRefMedicalConditionEntries(String rawQuery, String[] rawQueryArg)
	{
		// Selection with bound arguments on the reference condition table.
		return database.query(TABLE_MED_COND_REF_DATA, null, rawQuery, rawQueryArg, null, null, null);
	}

	public Cursor getAllRefMedicalConditionEntries()
	{
		return database.query(TABLE_MED_COND_REF_DATA, null, null, null, null, null, null);
	}

	public boolean deleteRefMedicalConditionEntry(String rawQuery)
	{
		return database.delete(TABLE_MED_COND_REF_DATA, rawQuery, null) > 0;
	}

	public boolean deleteAllRefMedicalConditionEntries()
	{
		return database.delete(TABLE_MED_COND_REF_DATA, null, null) > 0;
	}

	/**
	 * Row id of the new reference condition row, or -1 on failure.
	 */
	public long insertRefMedicalCondition(ContentValues contentValues)
	{
		return database.insert(TABLE_MED_COND_REF_DATA, null, contentValues);
	}

	/**************************************************************************************
	 *                                                                                    *
	 *                            REFERENCE ALLERGY                                       *
	 *                                                                                    *
	 **************************************************************************************/

	/**
	 * deleteAllRefAlleryEntries() -  To delete all reference allergy entries to TABLE_REF_ALLERGY
	 * @return boolean
	 */
	public boolean deleteAllRefAlleryEntries()
	{
		// Removes every reference allergy row; false also when none existed.
		return database.delete(TABLE_REF_ALLERGY, null, null) > 0;
	}

	/**
	 * Function deleteRefAlleryEntry - Delete info from reference table allergy
	 * @param rawQueryString
	 *
	 * @Return boolean
	 */
	public boolean deleteRefAlleryEntry(String rawQueryString) {
		return  database.delete(TABLE_REF_ALLERGY, rawQueryString, null) > 0;
	}

	/**
	 * getAllRefAllergyEntries() - gets all reference allergy entries
	 * @return cursor
	 */
	public Cursor getAllRefAllergyEntries()
	{
		return database.query(TABLE_REF_ALLERGY, null, null, null, null, null, null);
	}

	/**
	 * Function getRefAllergyEntries - get particular reference allergy
	 * @param rawQueryString
	 * @param rawArgQuery
	 *
	 * @Return Cursor
	 */
	public Cursor getRefAllergyEntries (String rawQueryString, String [] rawArgQuery)
	{
		return database.query(TABLE_REF_ALLERGY, null, rawQueryString, rawArgQuery, null, null, null);
	}

	/**
	 * Binds the single param to the caller's SQL, which need not target TABLE_REF_ALLERGY.
	 */
	public Cursor getRefAllergyEntriesRawQuery(String rawQuery, String param)
	{
		return database.rawQuery(rawQuery, new String[]{ param });
	}

	/**
	 * insertRefAllery() -  To Insert Reference Allergy entries to TABLE_REF_ALLERGY
	 * @param values
	 * @return long
	 */
	public long insertRefAllery(ContentValues values)
	{
		// Row id of the new reference allergy row, or -1 on failure.
		return database.insert(TABLE_REF_ALLERGY, null , values);
	}

	/**************************************************************************************
	 *                                                                                    *
	 *                                HOSPITALIZATION                                     *
	 *                                                                                    *
	 **************************************************************************************/

	/**
	 * insertHospitalization() - To insert hospitalization in database
	 */
	public long insertHospitalization (ContentValues hospitalizationValues)
	{
		// Row id of the new hospitalization row, or -1 on failure.
		return database.insert(TABLE_HOSPITALIZATION, null, hospitalizationValues);
	}

	/**
	 * deleteAllHospitalizations() - To delete all hospitalization entries table HOSPITALIZATION
	 */
	public boolean deleteAllHospitalizations() {
		return database.delete(TABLE_HOSPITALIZATION, null, null) > 0;
	}

	/**
	 * deleteHospitalization() - To delete hospitalization entries based on where clause on table HOSPITALIZATION.
	 */
	public boolean deleteHospitalization(String rawQueryString) {
		return database.delete(TABLE_HOSPITALIZATION, rawQueryString, null) > 0;
	}

	/**
	 * getAllHospitalizations() will return all the hospitalizations entries as a cursor.
	 *
	 * @return Cursor
	 */
	public Cursor getAllHospitalizations() {
		return database.query(TABLE_HOSPITALIZATION, null, null, null, null, null, null);
	}

	/**
	 * updateHospitalization() - To update hospitalization table database.
	 */
	public long updateHospitalization(ContentValues updateValues, String whereClause) {
		// Count of hospitalization rows changed; the where clause is passed with nothing bound.
		return database.update(TABLE_HOSPITALIZATION, updateValues, whereClause, null);
	}

	/**************************************************************************************
	 *                                                                                    *
	 *                                      HOSPITAL                                      *
	 *                                                                                    *
	 **************************************************************************************/

	/**
	 * insertHospital() - To insert Hospital in database
	 */
	public long insertHospital (ContentValues hospitalValues)
	{
		// Row id of the new hospital row, or -1 on failure.
		return database.insert(TABLE_HOSPITAL, null, hospitalValues);
	}

	/**
	 * deleteAllHospitals() - To delete all Hospital entries table HOSPITAL
	 */
	public boolean deleteAllHospitals() {
		return database.delete(TABLE_HOSPITAL, null, null) > 0;
	}

	/**
	 * deleteHospital() - To delete Hospital entries based on where clause on table HOSPITAL.
	 */
	public boolean deleteHospital(String rawQueryString) {
		return database.delete(TABLE_HOSPITAL, rawQueryString, null) > 0;
	}

	/**
	 * getAllHospitals() will return all the Hospitals entries as a cursor.
	 *
	 * @return Cursor
	 */
	public Cursor getAllHospitals() {
		return database.query(TABLE_HOSPITAL, null, null, null, null, null, null);
	}

	/**
	 * updateHospital() - To update HOSPITAL table database.
	 */
	public long updateHospital(ContentValues updateValues, String whereClause) {
		// Count of hospital rows changed by the where clause; a null clause updates every row.
		return database.update(TABLE_HOSPITAL, updateValues, whereClause, null);
	}

}
