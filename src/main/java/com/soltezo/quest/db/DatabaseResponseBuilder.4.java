package com.soltezo.quest.db;

import android.content.Context;
import android.database.Cursor;
import com.soltezo.quest.models.Address;
import com.soltezo.quest.models.Contact;
import com.soltezo.quest.models.ExtendedAttributes;
import com.soltezo.quest.models.HealthCareProvider;
import com.soltezo.quest.models.HealthCareProviders;
import com.soltezo.quest.models.PatientId;
import com.soltezo.quest.models.PatientProfile;
import com.soltezo.quest.models.Pharmacies;
import com.soltezo.quest.models.Pharmacy;
import com.soltezo.quest.models.PhysicianAddress;
import com.soltezo.quest.models.Telephone;
import com.soltezo.quest.models.ref.ChildRefImmunizationSeries;
import com.soltezo.quest.models.ref.NotesReference;
import com.soltezo.quest.models.ref.RefImmunization;
import com.soltezo.quest.models.ref.SingleRefNote;
import com.soltezo.quest.requests.BaseRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.GetPatientProfileResponseData;
import com.soltezo.quest.responses.PhysicianDetailsResponseData;
import com.soltezo.quest.responses.RImmunizations;
import com.soltezo.quest.responses.SyncPharmacyResponseData;
import com.soltezo.quest.responses.SyncRefImmunizationAndNotesInfoResponseData;

/**
 * Static helpers that read rows through GazelleDatabaseHelper and copy each column into the
 * response model objects. Every cursor that is opened here is closed before the method moves on.
 */
public class DatabaseResponseBuilder {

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

	
}
