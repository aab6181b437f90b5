package com.soltezo.quest.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.util.Log;

import com.soltezo.quest.models.Address;
import com.soltezo.quest.models.Comment;
import com.soltezo.quest.models.Contact;
import com.soltezo.quest.models.ExtendedAttributes;
import com.soltezo.quest.models.InsuranceDto;
import com.soltezo.quest.models.Insurances;
import com.soltezo.quest.models.MedAssociation;
import com.soltezo.quest.models.MedicalConditionNote;
import com.soltezo.quest.models.MyLabResult;
import com.soltezo.quest.models.MyLabResultSummary;
import com.soltezo.quest.models.MyLabResultSummaryDTO;
import com.soltezo.quest.models.MyLabTest;
import com.soltezo.quest.models.PatientId;
import com.soltezo.quest.models.PatientProfile;
import com.soltezo.quest.models.Pharmacies;
import com.soltezo.quest.models.Pharmacy;
import com.soltezo.quest.models.PhysicianAddress;
import com.soltezo.quest.models.Telephone;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.GetPatientProfileResponseData;
import com.soltezo.quest.responses.InsuranceDetailsResponseData;
import com.soltezo.quest.responses.MedicationHistoryResponseData;
import com.soltezo.quest.responses.SyncMedicalConditionNotesInfoResponseData;
import com.soltezo.quest.responses.SyncMyLabResultResponseData;
import com.soltezo.quest.responses.SyncPharmacyResponseData;
import com.talrovio.GazelleApplication;

/**
 * A Data Base Response builder for storing api response in local DataBase.
 * 
 */
public class DatabaseResponseBuilder {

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
			// One set of values is reused for every insurance entry
			contentValues = new ContentValues();
			contentValues.put("insurance_last_sync_date",
					insurances.getLastSynchDate());
			InsuranceDto[] insurance = insurances.getInsuranceDto();

			for (InsuranceDto insuranceDto : insurance) {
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
				contentValues.put(
						"abnormalIndicator",
						tempMedAssociation.getFlag().getAbnormalIndicator());
				contentValues.put("flag",
						tempMedAssociation.getFlag().getFlag());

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

}
