package com.soltezo.quest.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import com.soltezo.quest.models.ChildImmune;
import com.soltezo.quest.models.ChildImmunes;
import com.soltezo.quest.models.ChildrenName;
import com.soltezo.quest.models.HealthRecordMsgContact;
import com.soltezo.quest.models.HealthRecordMsgContactCaregiver;
import com.soltezo.quest.models.MedicalCondition;
import com.soltezo.quest.models.MedicalConditions;
import com.soltezo.quest.models.MedicationPicture;
import com.soltezo.quest.models.MyImmunization;
import com.soltezo.quest.models.StateDetail;
import com.soltezo.quest.models.States;
import com.soltezo.quest.models.SyncMedicalAnswer;
import com.soltezo.quest.models.SyncMedicalAnswers;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.HealthRecordSyncContactResponseData;
import com.soltezo.quest.responses.MedAnalyte;
import com.soltezo.quest.responses.SingleMedicationPictureResponseData;
import com.soltezo.quest.responses.SyncChildrenImmunizationInfoResponseData;
import com.soltezo.quest.responses.SyncImmunizationInfoResponseData;
import com.soltezo.quest.responses.SyncMedAnalytesResponseData;
import com.soltezo.quest.responses.SyncMedicalConditionResponseData;
import com.soltezo.quest.responses.SyncStatesListResponseData;

/**
 * Writes server sync responses into the local tables through GazelleDatabaseHelper. Most "set"
 * methods clear a table and rebuild it from the response, so a response with no items leaves that
 * table empty.
 */
public class DatabaseResponseBuilder {
	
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

}
