package com.soltezo.quest.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import com.soltezo.quest.models.BloodPressure;
import com.soltezo.quest.models.EmergencyContact;
import com.soltezo.quest.models.EmergencyContacts;
import com.soltezo.quest.models.HealthRecordMsgContactTelephone;
import com.soltezo.quest.models.Height;
import com.soltezo.quest.models.Medications;
import com.soltezo.quest.models.VitalStatistics;
import com.soltezo.quest.models.ref.MedicationFrequency;
import com.soltezo.quest.models.ref.RefAllergy;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.EmergencyContactsResponseData;
import com.soltezo.quest.responses.RAllergies;
import com.soltezo.quest.responses.SyncMedicationsInfoResponseData;
import com.soltezo.quest.responses.SyncRefAllergyResponseData;
import com.soltezo.quest.responses.SyncRefMedicationResponseData;

public class DatabaseResponseBuilder {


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
