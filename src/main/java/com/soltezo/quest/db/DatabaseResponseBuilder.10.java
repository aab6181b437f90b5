package com.soltezo.quest.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import com.soltezo.quest.models.HealthCareProvider;
import com.soltezo.quest.models.HealthCareProviders;
import com.soltezo.quest.models.PhysicianAddress;
import com.soltezo.quest.models.Telephone;
import com.soltezo.quest.models.ref.ChildRefImmunizationSeries;
import com.soltezo.quest.models.ref.MedicalConditionStaticRef;
import com.soltezo.quest.models.ref.NotesReference;
import com.soltezo.quest.models.ref.RefAnswer;
import com.soltezo.quest.models.ref.RefImmunization;
import com.soltezo.quest.models.ref.RefMedicalCondition;
import com.soltezo.quest.models.ref.RefMedicalQuestion;
import com.soltezo.quest.models.ref.RefQuestion;
import com.soltezo.quest.models.ref.SingleRefNote;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.requests.SyncRefMedicalConditionInfoRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.LabRequestStatus;
import com.soltezo.quest.responses.PhysicianDetailsResponseData;
import com.soltezo.quest.responses.RImmunizations;
import com.soltezo.quest.responses.RMedicalCondition;
import com.soltezo.quest.responses.ResultsHistoryResponseData;
import com.soltezo.quest.responses.SyncRefImmunizationAndNotesInfoResponseData;
import com.soltezo.quest.responses.SyncRefMedicalConditionResponseData;

// Stores decoded server responses in the local database: physicians, reference immunizations
// and notes, reference medical conditions and lab results history.
public class DatabaseResponseBuilder {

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
				ContentValues physicianValues = new ContentValues();
				// This is put once, before the loop, so every physician row written in this call
				// carries the same last sync date.
				physicianValues.put("physician_last_sync_date", healthCareProviders.getLastSynchDate());
				HealthCareProvider[] healthCareProviderList = healthCareProviders.getHealthCareProvider();
				for (HealthCareProvider healthCareProvider : healthCareProviderList) {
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
							new SyncRefMedicalConditionInfoRequestData(RequestContext.serviceUrl,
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
	
}
