/*
 * Defines and maintains the schema of a local SQLite database, opened through SQLCipher's
 * SQLiteOpenHelper, holding health, medication, contact, lab and reference data. Each table is a
 * CREATE TABLE string constant. The helper runs every one of them in onCreate when the database
 * file has no schema yet. When an existing file reports an older stored version than
 * DATABASE_VERSION, onUpgrade alters it instead. No table declares REFERENCES clauses, so the
 * order of creation does not matter and links between tables are kept only by the code that writes
 * the rows.
 */
package com.soltezo.quest.db;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Package-private, so only classes in com.soltezo.quest.db can construct the helper and reach the
 * database through it.
 */
class VitalStatsDatabaseHelper extends SQLiteOpenHelper
{
	
	/**
	 * SQLiteOpenHelper compares this number with the version stored in the file and calls
	 * onUpgrade when the stored one is lower. Raising it therefore needs a matching branch in
	 * onUpgrade. A fresh install gets version 2 directly from onCreate, whose strings already
	 * contain the columns that the version 1 upgrade adds.
	 */
	private static final int    	DATABASE_VERSION            = 2;
	/**
	 * Changing the name makes the helper open a different file, so rows in the old file would no
	 * longer be read.
	 */
	private static final String 	DATABASE_NAME               = "medical_info_database";
	
	
	/**
	 * The unread indicator and amend id default to 0 when an insert omits them; the other columns
	 * stay NULL.
	 */
	private static final String DATABASE_TABLE_LAB_RESULT_SUMMARY = "create table table_lab_result_summary (_id integer primary key autoincrement, report_date text , report_last_syncdate text,report_global_action text , report_action_type text , report_synccode text , report_timestamp text , report_person_sur_name text , report_person_given_name text , report_summary_id_list text , report_summary_unread_ind integer default 0 , report_summary_code text, report_summary_notes text, report_summary_amend_id integer default 0);";
	
	/**
	 * The spelling summary_foriegn_id must be used as is in queries. It holds an integer, but with
	 * no REFERENCES clause SQLite does not check that a matching summary row exists.
	 */
	private static final String DATABASE_TABLE_LAB_RESULT = "create table table_lab_result (_id integer primary key autoincrement, summary_foriegn_id integer , lab_result_id text,lab_result_desc text , lab_result_information text , lab_result_date text , lab_result_status text);";
	
	/**
	 * Unlike the integer link in table_lab_result, lab_result_foriegn_id is declared text, so
	 * values written into it get text affinity.
	 */
	private static final String DATABASE_TABLE_LAB_TEST_RESULT = "create table table_lab_result_test (_id integer primary key autoincrement, lab_result_foriegn_id text , lab_result_test_id text,lab_result_test_desc text , lab_result_test_unit text , lab_result_test_value text , lab_result_ref_unit text , lab_result_test_status text , lab_result_test_date text , lab_result_test_consumer_desc_id text , lab_result_test_chart text , lab_result_test_abnorm_ind text , lab_result_test_flag text , lab_result_comment_val text , lab_result_ref_value text );";
	
	/**
	 * This table has no _id or primary key, so duplicate codes are accepted and row identity rests
	 * on SQLite's hidden rowid alone.
	 */
	private static final String DATABASE_TABLE_CONSUMER_TEST_DESCRIPTION = "create table table_consumer_test_description (consumer_test_code text, consumer_test_description text);";
	
	/**
	 * Every measurement, including weight, blood pressure and height, is stored as text. Numeric
	 * ordering or arithmetic in SQL therefore needs an explicit CAST.
	 */
	private static final String DATABASE_VITAL_STATS = "create table table_vital_stats (_id integer primary key autoincrement, vital_stats_last_syncdate text , vital_stats_synccode text,vital_stats_global_action text , vital_stats_timestamp text , vital_stats_withinks_link text , vital_stats_leanmass text , vital_stats_fat_mass text , vital_stats_fat_ratio text , vital_stats_measure_date text , vital_stats_old_measure_date text , vital_stats_heartbeat text , vital_stats_blood_group text , vital_stats_syst_bp text , vital_stats_dyast_bp text , vital_stats_height_ft text , vital_stats_height_in text , vital_stats_code text , vital_stats_weight text );";
		//DB table creation query
		private static final String DATABASE_PERSON_PROFILE = "create table table_person_profile (_id integer primary key autoincrement, patient_id text , profile_fname text , profile_lname text , profile_mname text , profile_gender text , profile_dob text , profile_activeind text , profile_demographic_ind text , profile_address_id text , profile_address_type text , profile_address_line1 text , profile_address_line2 text , profile_address_city text , profile_address_state text , profile_address_zip text , profile_address_country text , profile_address_country_abbrev text , profile_address_last_updated text , profile_address_desc text , profile_address_activeind text  );";
		
		/**
		 * The value and type of each contact are stored together in one row; the active and auth
		 * indicators are text, not integers.
		 */
		private static final String DATABASE_PERSON_CONTACTS = "create table table_contacts (_id integer primary key autoincrement, profile_contact_attrib_id text , profile_contact_type text , profile_contact_value text , profile_contact_is_activeind text , profile_contact_person text , profile_contact_auth_ind text , profile_contact_last_updated text );";
	    /**
	     * Attributes are stored as name/value pairs, so any number of them can be kept without
	     * changing the schema.
	     */
	    private static final String DATABASE_PERSON_EXT_ATTRIBS = "create table table_extended_attribs (_id integer primary key autoincrement, profile_extended_attrib_id text , profile_extended_attrib_type text , profile_extended_attrib_name text , profile_extended_attrib_value text , profile_extended_attrib_active_ind text );";
				
		private static final String DATABASE_REQUEST_LABRESULTS_HISTORY = "create table request_labresults_history (_id integer primary key autoincrement, practiceName text , practicePhone text , date text , dateCreated text , dateModified text , status text , comment text );";
		
		/**
		 * Rows are tied to a medication only by the medicationCode text column; nothing removes
		 * them when a medication row is deleted.
		 */
		private static final String DATABASE_MEDICATION_PICTURE = "create table medicationpicture (_id integer primary key autoincrement, pictureId text , medication_picture_actionType text , code text , medicationCode text , updateTimeStamp text , picture text );";
		
		private static final String DATABASE_CREATE_STATES_LIST  =  "create table states_list (_id integer primary key autoincrement, state_id text , country_id text , state_type text , state_timestamp text , state_name text );";

		private static final String DATABASE_MED_ANALYTE = "create table medAnalyte (_id integer primary key autoincrement, testDesc text , medicationName text , loincCode text );";
		
		/**
		 * Holds one time value per sync_time_type string. With no unique constraint, inserting the
		 * same type twice yields two rows, so writers must update rather than insert to keep one
		 * row per type.
		 */
		private static final String DATABASE_CREATE_SYNCTIMESTORE = "create table syncTimeStore (_id integer primary key autoincrement, sync_time_type text , sync_time_value text );";
		
		/**
		 * pharm_phone_is_prim has no default, so it is NULL when omitted, unlike the primary flags
		 * of physician and insurance, which default to 0.
		 */
		private static final String DATABASE_CREATE_PHARMACY_LIST = "create table pharmacy (_id integer primary key autoincrement, pharm_last_sync_date text , pharm_phone_num text , pharm_phone_is_prim integer , pharm_phone_type text , pharmacy_name text , pharmacy_note text , pharmacy_stamp text , pharmacy_code text );";
		
		
		private static final String DATABASE_CREATE_HOSPITAL_LIST = "create table hospital (_id integer primary key autoincrement, hospital_last_sync_date text , hospital_name text , hospital_phone_number text , hospital_note text , hospital_update_code text );";
		
				
		/**
		 * The hospital is recorded by its name as text, not by the _id of a hospital row.
		 */
		private static final String DATABASE_CREATE_HOSPITALIZATION_LIST = "create table hospitalization (_id integer primary key autoincrement, hospitalization_last_sync_date text , hospitalization_reason text , hospitalization_date text , hospitalization_hosptl_name text , hospitalization_update_code text );";
		
		
		private static final String DATABASE_CREATE_MEDICATION_FREQUENCY = "create table medicationfrequency (_id integer primary key autoincrement, medicationFrequencyNameMappingId text , updateTimeStamp text , medicationFrequencyId text , medicationFrequency text, medicationFrequencyLanguage text   );";
		
		/**
		 * viewHistory and reminderIndicator default to 0. prescriptionRequired and
		 * pic_associate_flag have no default and stay NULL when an insert leaves them out.
		 */
		private static final String DATABASE_CREATE_MEDICATION_INFO = "create table medications (_id integer primary key autoincrement, globalAction text , lastSynchDate text , ssMedsLastSynchDate text , alert_actionType text , updateTimeStamp text , timeZone text, actionType text , code text , medication_updateTimeStamp text , medicationName text , lastFillDate text , endDate text , frequency text , quantity text , syncCode text , prescriptionRequired integer , sureScriptMeds text, strength text , parmacyLocation text , shareMed text , loincCode text , activeTest text , comment text , viewHistory integer default 0 , startDate text , rEndDate text , reminderIndicator integer default 0 , everyday text , day text , time text ,pic_associate_id text ,pic_associate_flag integer );";

		/**
		 * unreadInd is text here, so reads and comparisons see whatever string was stored, not an
		 * integer flag.
		 */
		private static final String DATABASE_CREATE_HEALTH_RECORD_INBOX = "create table healthRecordInbox (_id integer primary key autoincrement, bbMainsId integer , profileId text , senderName text , subject text , dateReceived text , unreadInd text , attachmentNames text );";
		
		
		private static final String DATABASE_CREATE_HEALTH_RECORD_SEND = "create table healthRecordSend (_id integer primary key autoincrement, profileId text , mimeMessageId integer , mimeAddress text , messageDate text , subject text , active text , attachmentNames text );";
		
		
		
		private static final String DATABASE_CREATE_HEALTH_RECORD_ACTIVITY = "create table healthRecordActivity (_id integer primary key autoincrement, messageSubject text , createdDate text , performedBy text , activityType text , messageDate text );";
		
				
		/**
		 * SQLite accepts any type name. The name long contains none of the keywords INT, CHAR,
		 * CLOB, TEXT, BLOB, REAL, FLOA or DOUB, so updateTimeStamp gets NUMERIC affinity.
		 */
		private static final String DATABASE_CREATE_HEALTH_RECORD_CONTACT = "create table healthRecordContact (_id integer primary key autoincrement, actionType text , code text , syncCode text , updateTimeStamp long , firstName text , lastName text , telephone text , faxNumber text , directAddress text , emailAddress text , address1 text , address2 text , city text , state text , zipcode text , isCaregiver integer , caregiver_stats text , caregiver_exp_time text , caregiver_user_id text , caregiver_prs_email text , notes text );";
		
		/**
		 * The primary-phone and primary-care flags default to 0, so a row inserted without them
		 * counts as not primary.
		 */
		private static final String DATABASE_CREATE_PHYSICIAN_LIST = "create table physician (_id integer primary key autoincrement, physician_last_sync_date text , physician_update_code text , physician_practice_name text , physician_doctor_name text , physician_phone_type text , physician_phone_number text, physician_is_primary_phone integer default 0 , physician_doctor_type text , physician_is_primary_care_physician integer default 0 , physician_address_line_1 text , physician_address_line_2 text , physician_city_name text , physician_state_prov text , physician_country text , physician_postal_code text , physician_direct_address text , physician_email_address text , physician_notes text );";
		
		private static final String DATABASE_CREATE_INSURANCE_LIST = "create table insurance (_id integer primary key autoincrement, insurance_last_sync_date text , insurance_update_code text , insurance_member_id text , insurance_is_primary integer default 0 , insurance_phone_type text , insurance_phone_number text, insurance_is_primary_phone integer default 0 , insurance_address_1 text , insurance_address_2 text , insurance_city_name text , insurance_state_prov text , insurance_country text , insurance_postal_code text , insurance_carrier_name text , insurance_group_number text , insurance_plan_name text , insurance_notes text );";

		/**
		 * ref_id is an integer id of another row, with contact_type kept beside it. With no
		 * REFERENCES clause, deleting the referenced row leaves these phone rows behind.
		 */
		private static final String DATABASE_CREATE_OTHER_CONTACT_DETAILS = "create table other_contact_details (_id integer primary key autoincrement, ref_id integer ,other_phone_number text , other_phone_type text , contact_type text , other_phone_is_primary integer );";


		/**
		 * dep_time_stamp is an integer, while most other tables keep their timestamps as text.
		 */
		private static final String DATABASE_CREATE_HEALTH_DEPENDANT = "create table health_dependant (_id integer primary key autoincrement, dep_first_name text , dep_last_name text ,dep_direct_address text , dep_action_type text , dep_time_stamp integer , dep_type text , dep_email_address text , dep_status text , dep_sync_code text , dep_code text , dep_user_id text );";
		
		/**
		 * isCaregiver and primaryContactPerson default to 0; every other column, including the
		 * timestamp, is text or NULL.
		 */
		private static final String DATABASE_CREATE_EMERGENCY_CONTACT_LIST = "create table emergency_contacts (_id integer primary key autoincrement, actionType text , expiryTime text , userId text , status text , careGiverEmailId text , isCaregiver integer default 0 , directAddress text , updateTimeStamp text , primaryContactPerson integer default 0 , surName text , givenName text , relationship text , emailAddress text , code text , notes text );";
		
        /**
         * Like the other reference tables, this one keeps a language column beside the mapping id,
         * and no constraint stops the same provider id from being stored more than once.
         */
        private static final String DATABASE_CREATE_INSURANCE_REFERENCE_INFO = "create table insurance_ref_info (_id integer primary key autoincrement, insurance_ref_info_provider_id text , insurance_ref_info_name_mapping_id text , insurance_ref_info_provider_name text , insurance_ref_info_update_timestamp text , insurance_ref_info_language text   );";
		
		
		private static final String DATABASE_CREATE_ALERT_INFO = "create table alert_infos (_id integer primary key autoincrement, alert_email text , alert_notify_hrs integer );";

		/**
		 * userCreated and displayOnQuickStart default to 0, so rows written without them read back
		 * as not user-created and hidden from quick start.
		 */
		private static final String DATABASE_CREATE_TABLE_ALLERGY_INFO = "create table allergy_info (_id integer primary key autoincrement, userCreated integer default 0, allergenId text , allergenNameMappingId text , actionType text , syncCode text , updateTimeStamp text , allergenCatagory text , allergenName text , displayOnQuickStart integer default 0, code text );";
		
		private static final String DATABASE_CREATE_REF_ALLERGY = "create table allergy_ref (_id integer primary key autoincrement, updateTimeStamp text , allergenCatagory text , allergenId text , allergenNameMappingId text , allergenName text , allergy_reference_language text   );";

		/**
		 * in_is_usercreated defaults to 0.
		 */
		private static final String DATABASE_CREATE_MEDICAL_CONDITION_NOTES = "create table MedicalConditionNote (_id integer primary key autoincrement, actionType text , syncCode text , updateTimeStamp text , code text , date text, comments text,in_code text,in_text text,in_is_usercreated integer default 0 );";
		
		private static final String DATABASE_CREATE_REF_IMMUNIZATION = "create table immunization_reference (_id integer primary key autoincrement, immunization_reference_timestamp text , immunization_reference_id text , immunization_reference_map_id text , immunization_reference_description text , immunization_reference_disp_on_start integer default 0 , immunization_reference_series_required text , immunization_reference_type text , immunization_reference_name text , immunization_reference_language text   );";
		
		private static final String DATABASE_CREATE_REF_IMMUNIZATION_NOTES = "create table notes_reference (_id integer primary key autoincrement, notes_reference_id text , notes_reference_reference_id text , notes_reference_update_stamp text , notes_reference_desc text );";
		
		private static final String DATABASE_CREATE_REF_MED_CONDITIONS = "create table medical_condition_ref_data (_id integer primary key autoincrement, med_condition_ref_desc text , med_condition_ref_cond_id text , med_condition_ref_map_id text , med_condition_ref_parent_name text , med_condition_ref_update_timestamp text ,med_condition_ref_language text   );";
		
		/**
		 * Each row repeats the condition id in med_condition_ref_cond_fid together with one
		 * question and one answer, so a question with several answers takes several rows.
		 */
		private static final String DATABASE_CREATE_REF_MED_CONDITIONS_ASNWERS = "create table medical_condition_ref_data_qns (_id integer primary key autoincrement, med_condition_ref_cond_fid text , med_condition_ref_qn_mapID text , med_condition_ref_qn_qn text , med_condition_ref_qn_id text , med_condition_ref_qn_type text , med_condition_ref_qn_map_id text , med_condition_ref_qn_ans_id text , med_condition_ref_qn_ans_ans text , med_condition_ref_qn_language text );";

		/**
		 * med_condition_identifier is the last column here, the same place ALTER TABLE ADD COLUMN
		 * puts it on upgraded databases. Fresh and upgraded files therefore end up with the same
		 * column order.
		 */
		private static final String DATABASE_CREATE_SYNC_MED_CONDITIONS = "create table medical_condition (_id integer primary key autoincrement, med_condition_name text , med_condition_action_type text , med_condition_sync_code text , med_condition_update_timestamp text , med_condition_user_created integer default 0, med_condition_comments text , med_condition_identifier text  );";

		/**
		 * med_cond_user_created is declared int, which still gets INTEGER affinity.
		 * med_condition_answer_identifier is last, matching where the version 1 upgrade appends
		 * it.
		 */
		private static final String DATABASE_CREATE_SYNC_MED_CONDITIONS_ASNWERS = "create table medical_condition_sync_answers (_id integer primary key autoincrement, med_condition_answer_name text , med_cond_user_created int default 0, med_condition_answer_id text , med_condition_answer_qn text , med_condition_answer_date text , med_condition_answer_txt text , med_condition_code text , med_condition_answer_identifier text   );";
		
		/**
		 * Child names and child immunization entries share one flat row, so each row carries both
		 * sets of columns.
		 */
		private static final String DATABASE_CREATE_SYNC_CHILD_IMMUNIZATION = "create table child_sync_immune (_id integer primary key autoincrement, sync_child_name_str text , sync_child_name_actionType text , sync_child_name_code text , sync_child_name_sync_code text , sync_child_name_timestamp text , sync_child_root_sel text , sync_child_root_all text , child_immune_actionType text , child_immune_child_code text , child_immune_sync_code text , child_immune_immune_code text , child_immune_timestamp text , child_immune_immune_name text , child_immune_immune_series text, child_immune_immune_date text  );";

		
		private static final String DATABASE_CREATE_REF_IMMUNIZATION_CHILD_SERIES = "create table child_immune_series (_id integer primary key autoincrement, child_immune_series_update_Stamp text , child_immune_series_id text , child_immune_series_map_id text , child_immune_series_name text , child_immune_series_language text );";
		
		private static final String DATABASE_CREATE_SYNC_IMMUNIZATION = "create table sync_immunization (_id integer primary key autoincrement, sync_immunization_action_type text , sync_immunization_code text , sync_immunization_sync_code text , sync_immunization_timestamp text , sync_immunization_name text , sync_immunization_date text );";
		
		/**
		 * The table is named tableMedAssociation even though the constant speaks of medication
		 * history; queries must use the table name.
		 */
		private static final String DATABASE_CREATE_SYNC_MEDICATION_HISTORY = "create table tableMedAssociation (_id integer primary key autoincrement, actionType text , syncCode text , updateTimeStamp text , medicationName text , testDescription text , unit text , value text , dosage text , history_med_code text , date text , abnormalIndicator text , flag text , code text , comments text  );";
 

		

	/**
	 * A null CursorFactory selects the default cursor. No file is opened here; SQLiteOpenHelper
	 * opens it only when a database is first requested.
	 */
	public VitalStatsDatabaseHelper(Context context) 
	{	
		// Passing the name and version here is what lets the base class decide between onCreate
		// and onUpgrade on first open.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase _db) 
	{
		// Runs only when the file has no schema yet. Each of the 42 create strings above is
		// executed once, in no required order. A new table constant must be added here for fresh
		// installs, and to onUpgrade for existing ones. If any statement throws, the exception
		// leaves onCreate and reaches the caller that asked for the database.
		_db.execSQL(DATABASE_CREATE_MEDICATION_FREQUENCY);
		_db.execSQL(DATABASE_CREATE_MEDICATION_INFO);
	    _db.execSQL(DATABASE_CREATE_SYNC_MED_CONDITIONS);
	    _db.execSQL(DATABASE_CREATE_SYNC_MED_CONDITIONS_ASNWERS);
	    _db.execSQL(DATABASE_CREATE_REF_MED_CONDITIONS);
	    _db.execSQL(DATABASE_CREATE_REF_MED_CONDITIONS_ASNWERS);
	    _db.execSQL(DATABASE_CREATE_REF_IMMUNIZATION);
	    _db.execSQL(DATABASE_CREATE_REF_IMMUNIZATION_NOTES);
	    _db.execSQL(DATABASE_CREATE_REF_IMMUNIZATION_CHILD_SERIES);
	    _db.execSQL(DATABASE_CREATE_REF_ALLERGY);
	    _db.execSQL(DATABASE_CREATE_TABLE_ALLERGY_INFO);
	    _db.execSQL(DATABASE_CREATE_MEDICAL_CONDITION_NOTES);
	    _db.execSQL(DATABASE_CREATE_SYNC_CHILD_IMMUNIZATION);
	    _db.execSQL(DATABASE_CREATE_SYNC_IMMUNIZATION);
	    _db.execSQL(DATABASE_CREATE_SYNC_MEDICATION_HISTORY);
	    _db.execSQL(DATABASE_PERSON_PROFILE);
	    _db.execSQL(DATABASE_PERSON_CONTACTS);
	    _db.execSQL(DATABASE_PERSON_EXT_ATTRIBS);
	    _db.execSQL(DATABASE_VITAL_STATS);
	    _db.execSQL(DATABASE_TABLE_LAB_RESULT_SUMMARY);
	    _db.execSQL(DATABASE_TABLE_LAB_RESULT);
	    _db.execSQL(DATABASE_TABLE_LAB_TEST_RESULT);
	    _db.execSQL(DATABASE_TABLE_CONSUMER_TEST_DESCRIPTION);
	    _db.execSQL(DATABASE_REQUEST_LABRESULTS_HISTORY);
	    _db.execSQL(DATABASE_MEDICATION_PICTURE);
	    _db.execSQL(DATABASE_CREATE_STATES_LIST);
	    _db.execSQL(DATABASE_MED_ANALYTE);
	    _db.execSQL(DATABASE_CREATE_SYNCTIMESTORE);
	    _db.execSQL(DATABASE_CREATE_HOSPITAL_LIST);
	    _db.execSQL(DATABASE_CREATE_HOSPITALIZATION_LIST);
	    _db.execSQL(DATABASE_CREATE_PHARMACY_LIST);
	    _db.execSQL(DATABASE_CREATE_HEALTH_RECORD_INBOX);
	    _db.execSQL(DATABASE_CREATE_HEALTH_RECORD_SEND);
	    _db.execSQL(DATABASE_CREATE_HEALTH_RECORD_ACTIVITY);
	    _db.execSQL(DATABASE_CREATE_HEALTH_RECORD_CONTACT);
	    _db.execSQL(DATABASE_CREATE_PHYSICIAN_LIST);
	    _db.execSQL(DATABASE_CREATE_OTHER_CONTACT_DETAILS);
	    _db.execSQL(DATABASE_CREATE_HEALTH_DEPENDANT);
	    _db.execSQL(DATABASE_CREATE_INSURANCE_LIST);
	    _db.execSQL(DATABASE_CREATE_EMERGENCY_CONTACT_LIST);
	    _db.execSQL(DATABASE_CREATE_INSURANCE_REFERENCE_INFO);
	    _db.execSQL(DATABASE_CREATE_ALERT_INFO);
	}
	
	 /**
	  * Called when the stored version is lower than DATABASE_VERSION. The only change so far is
	  * for files at version 1, which gain two columns.
	  */
	 @Override
	    public void onUpgrade(SQLiteDatabase _db, int _oldVer, int _newVer) 
	    {
	 		
			// The test is equality, so a version 1 file always gets both columns. A file already
			// at 2 or above skips them, because its onCreate tables include them.
			if(_oldVer == 1)
			{
				// ADD COLUMN appends the column at the end of the table and fills existing rows
				// with NULL; no data is copied or rewritten.
				_db.execSQL("ALTER TABLE medical_condition ADD COLUMN  med_condition_identifier text");
				// This must run with the previous statement so that both medical condition tables
				// gain their identifier columns in the same upgrade.
				_db.execSQL("ALTER TABLE medical_condition_sync_answers ADD COLUMN med_condition_answer_identifier text");
			}
		
	    }

}
