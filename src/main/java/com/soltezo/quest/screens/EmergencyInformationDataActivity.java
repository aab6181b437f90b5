/*
 * Shows emergency information in one expandable list, with three buttons that switch it between
 * contacts, medical information and allergies. Each button click highlights that button and
 * replaces the list adapter with data read from the local database. A new GazelleOpenDataHandler
 * is opened for each load and closed once the data is read. onCreate ends by clicking the contact
 * button, so contacts are shown first. Allergy names are matched against the AllergiesStaticRef
 * entries for the language saved under "key_language" in the "language" preferences.
 */
package com.soltezo.quest.screens;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.soltezo.quest.adapters.AllergyListAdapter;
import com.soltezo.quest.adapters.ContactGroupAdapter;
import com.soltezo.quest.adapters.EmergencyMedicalInfoAdapter;
import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.network.GazelleResponse;
import com.soltezo.quest.db.DatabaseResponseBuilder;
import com.soltezo.quest.db.GazelleOpenDataHandler;
import com.soltezo.quest.models.AllergyInfo;
import com.soltezo.quest.models.DTOAllergies;
import com.soltezo.quest.models.EmergencyMedicalInfoData;
import com.soltezo.quest.models.EmergencyMedicalInfoDataDetail;
import com.soltezo.quest.models.ref.AllergiesStaticRef;
import com.soltezo.quest.models.ref.RefAllergy;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.util.DebugLog;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

@SuppressWarnings({"rawtypes","unchecked"})
public class EmergencyInformationDataActivity extends GazelleActivity implements View.OnClickListener{

	// highlightButton walks these ids, and setButtonStyle casts each one to RobotoButton, so each
	// id here must name a RobotoButton in the layout.
	int buttonIds[] = {R.id.imgViewContact, R.id.imgViewMedicalInfo, R.id.imgViewAllergy};
	
	private RobotoButton contactButton,medicalInfoButton,allergyButton;
	
	private SharedPreferences languagePrefs;
	
	private ExpandableListView emergencyInfoList;
	
	// onGazelleBackPressed runs before finish(), so the base activity's back handling also happens
	// when the screen is closed this way.
	private View.OnClickListener closeListener = new View.OnClickListener() {			
		@Override
		public void onClick(View v) {
			onGazelleBackPressed();
			finish();
		}
	};
	
	
	@Override
	public void onSuccessResponse(GazelleResponse response,	BaseResponseData responsedata) { 
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_emergencyinformation);
		setGazelleTitle(R.string.txt_emergency_info, true, false, false, getString(R.string.txt_close));
		setActivityOffline(false);
		
		// Opens the "language" preferences; showAllergies reads "key_language" from them and uses
		// "" as the default when it is unset.
		languagePrefs = getSharedPreferences("language", Context.MODE_APPEND);
		
		// Button initialization
		contactButton   = (RobotoButton) findViewById(R.id.imgViewContact);
		medicalInfoButton = (RobotoButton) findViewById(R.id.imgViewMedicalInfo);
		allergyButton = (RobotoButton) findViewById(R.id.imgViewAllergy);
		
		
		emergencyInfoList = (ExpandableListView) findViewById(R.id.emergencyInfoList);
		
		// Button listeners
		contactButton.setOnClickListener(this);
		medicalInfoButton.setOnClickListener(this);
		allergyButton.setOnClickListener(this);
		
		setOnPositiveBtnClikListener(closeListener);
		
		
		// performClick calls onClick straight away, so the contact tab is highlighted and filled
		// at startup. It must come after the listeners are set and emergencyInfoList is found.
		contactButton.performClick();
		
		
	}

	/**
	 * Display contact information
	 */
	private void showContacts() {
		// The handler is opened for this one load and closed only after the cursor has been
		// closed.
		GazelleOpenDataHandler dataHandler = new GazelleOpenDataHandler(EmergencyInformationDataActivity.this);
		Cursor contacts = dataHandler.getContactDetails();
		
		ContactGroup emergencyContacts = new ContactGroup(this, getString(R.string.txt_primary_contact));
		ContactGroup physicianContacts = new ContactGroup(this, getString(R.string.txt_primary_doctor));
		ContactGroup otherContacts = new ContactGroup(this, getString(R.string.txt_other_contacts));
		
		emergencyContacts.entries = new ArrayList<ContactEntry>();
		physicianContacts.entries = new ArrayList<ContactEntry>();
		otherContacts.entries = new ArrayList<ContactEntry>();
	
		// With a null cursor or no rows, all three groups stay empty, so the adapter receives an
		// empty group list.
		if(contacts != null){
			if(contacts.getCount() > 0){
				while(contacts.moveToNext()){
					// getColumnIndexOrThrow throws IllegalArgumentException if the column is
					// missing. The type is compared case-insensitively, and rows whose type is not
					// emergency, physician or other are dropped.
					String contactType = contacts.getString(contacts.getColumnIndexOrThrow(
							"emergency_contact_type"));
					 if("emergency".equalsIgnoreCase(contactType)) {
						 ContactEntry profileData = new ContactEntry(this);
						 profileData.setName(contacts.getString(contacts.getColumnIndexOrThrow(
									"contact_name")));
						 profileData.setPhoneNumber(contacts.getString(contacts.getColumnIndexOrThrow(
									"other_phone_number")));
						 
						 emergencyContacts.entries.add(profileData);
							
					} else if("physician".equalsIgnoreCase(contactType)) {
						ContactEntry profileData = new ContactEntry(this);
						 profileData.setName(contacts.getString(contacts.getColumnIndexOrThrow(
									"contact_name")));
						 profileData.setPhoneNumber(contacts.getString(contacts.getColumnIndexOrThrow(
									"other_phone_number")));
						 
						 physicianContacts.entries.add(profileData);
						
					} else if("other".equalsIgnoreCase(contactType)) {
						ContactEntry profileData = new ContactEntry(this);
						 profileData.setName(contacts.getString(contacts.getColumnIndexOrThrow(
									"contact_name")));
						 profileData.setPhoneNumber(contacts.getString(contacts.getColumnIndexOrThrow(
									"other_phone_number")));
						 
						 otherContacts.entries.add(profileData);
					}
				}				
			}			
			contacts.close();
		}
		
		dataHandler.close();
		
		// Only groups with entries are added, always in the order emergency, physician, other. For
		// example, with no physician rows, the other-contacts group ends up at index 1.
		ArrayList<ContactGroup> groups = new ArrayList<ContactGroup>();
		if(emergencyContacts != null && emergencyContacts.entries != null && emergencyContacts.entries.size() > 0)
			groups.add(emergencyContacts);
		if(physicianContacts != null && physicianContacts.entries != null && physicianContacts.entries.size() > 0)
			groups.add(physicianContacts);
		if(otherContacts != null && otherContacts.entries != null && otherContacts.entries.size() > 0)
			groups.add(otherContacts);
		
		ContactGroupAdapter adapter = new ContactGroupAdapter(this, groups);
		emergencyInfoList.setAdapter(adapter);
		
		// i tracks the position in groups, which matches the adapter's group position, so each
		// non-empty group is expanded.
		int i = 0;
		for(ContactGroup group: groups){
			if(group.entries != null && group.entries.size() > 0)
				emergencyInfoList.expandGroup(i);
			i++;
		}
		
	}


	
	
	@Override
	public void onClick(final View v) {

		switch(v.getId()) {
		
			case R.id.imgViewContact :
	
					//Highlight said button
					highlightButton(v.getId());
					
					// display contacts
					showContacts();

					break;
					
			case R.id.imgViewMedicalInfo :

					//Highlight said button
					highlightButton(v.getId());
					
					 // display medical information
					showMedicalInfo();

					break;
					
			case R.id.imgViewAllergy :

					//Highlight said button
					highlightButton(v.getId());
					
					// Load allergy infos from the local db
					DTOAllergies allergies = loadAllergies();
					
					// Show the data
					AllergyInfo[] allergyInfos = allergies.getInfo();
					// When the cursor had no rows, loadAllergies never calls setInfo, so a null
					// here is replaced with an empty array before display.
					if(allergyInfos == null) {
						allergyInfos = new AllergyInfo[0];
					}
					
					if(allergyInfos != null) {
						if(allergyInfos.length == 0){
							// With no allergies, the list divider is removed before the empty
							// adapter is set.
							emergencyInfoList.setDivider(null);
						}
						
						showAllergies(allergyInfos);
					}

					break;
		} // End switch()
		
	} // End onClick()

	/**
	 * Load allergies from DB
	 * @return the allergies stored in the local database
	 */
	private DTOAllergies loadAllergies() {
		
		// Initialize the database
		GazelleOpenDataHandler gazelleDbHandler = 
				new GazelleOpenDataHandler(EmergencyInformationDataActivity.this);
		
		// Get all items from the local database.
		Cursor allergyCursor = gazelleDbHandler.getAllAllergyEntries();
        // If there are no rows, this DTO is returned with its info never set.
        DTOAllergies allergies = new DTOAllergies();

		if(allergyCursor != null && allergyCursor.getCount() > 0) {
            // Create an array of allergy info dto pojos.
			AllergyInfo[] allergyInfos = new AllergyInfo[allergyCursor.getCount()];
			
			int i=0;
			while(allergyCursor.moveToNext()) {
				allergyInfos[i] = new AllergyInfo();
				int val = allergyCursor.getInt(allergyCursor.getColumnIndexOrThrow(
						"userCreated"));
                // Flags are stored as integers. Only 1 means true; 0 or any other value gives
                // false.
                boolean isuserCreated = (val == 1) ? true : false;
                allergyInfos[i].setUserCreated(isuserCreated);

                allergyInfos[i].setAllergenId(allergyCursor.getString(allergyCursor.getColumnIndexOrThrow(
						"allergenId")));
				allergyInfos[i].setAllergenNameMappingId(allergyCursor.getString(allergyCursor.getColumnIndexOrThrow(
						"allergenNameMappingId")));
				allergyInfos[i].setActionType(allergyCursor.getString(allergyCursor.getColumnIndexOrThrow(
						"actionType")));
				allergyInfos[i].setSyncCode(allergyCursor.getString(allergyCursor.getColumnIndexOrThrow(
						"syncCode")));
				
				String updateTimeStamp = allergyCursor.getString(allergyCursor.getColumnIndexOrThrow(
						"updateTimeStamp"));
				// The timestamp is stored as text. A null, blank or non-numeric value leaves it at
				// 0. For example, "12345" becomes 12345 and "abc" becomes 0.
				long updateTime = 0;
				if(updateTimeStamp != null && updateTimeStamp.trim().length() > 0){
					try {
						updateTime = Long.parseLong(updateTimeStamp);
					}catch(NumberFormatException ne){}
				}
				
				allergyInfos[i].setUpdateTimeStamp(updateTime);
				allergyInfos[i].setAllergenCatagory(allergyCursor.getString(allergyCursor.getColumnIndexOrThrow(
						"allergenCatagory")));
				allergyInfos[i].setAllergenName(allergyCursor.getString(allergyCursor.getColumnIndexOrThrow(
						"allergenName")));
                val = allergyCursor.getInt(allergyCursor.getColumnIndexOrThrow(
                        "displayOnQuickStart"));
                boolean isDisplayOnQuickStart = (val == 1) ? true : false;
                allergyInfos[i].setDisplayOnQuickStart(isDisplayOnQuickStart);

				allergyInfos[i].setCode(allergyCursor.getString(allergyCursor.getColumnIndexOrThrow(
						"code")));

				i++;
			} // End while()
			
			allergies.setInfo(allergyInfos);
			
		} // End if()
		
		// The cursor is closed whether or not it had rows, and the handler is closed after it.
		if(allergyCursor != null) {
			allergyCursor.close();
		}
		
		gazelleDbHandler.close();
		
		return allergies;		
		
	} // End loadAllergies()
	

	/**
	 * Display the medical information grouped by conditions, active medications and vitals
	 */
	private void showMedicalInfo() {
		
		GazelleOpenDataHandler dataHandler = new GazelleOpenDataHandler(EmergencyInformationDataActivity.this);
		medicalInfos =  new ArrayList<EmergencyMedicalInfoData>();
		
		// The records are split by type into three detail groups, always in the order condition,
		// medication, vitalstats. Each record's type must be non-null for the equals calls below.
		medicalInfos = dataHandler.getAllEmergencyMedicalInfos();
			
		detailGroups = new ArrayList<EmergencyMedicalInfoDataDetail>();
		ArrayList<EmergencyMedicalInfoData> result ;
		// Problems
		result = new ArrayList<EmergencyMedicalInfoData>();
		EmergencyMedicalInfoDataDetail details = new EmergencyMedicalInfoDataDetail("condition");
		for(int i = 0 ; i < medicalInfos.size() ; i++){
			if(medicalInfos.get(i).getType().equals("condition")){
				result.add(medicalInfos.get(i));
			}
		}
		details.results = new ArrayList<EmergencyMedicalInfoData>();
		details.results = result;
		detailGroups.add(details);
		
		// Meds info.
		result = new ArrayList<EmergencyMedicalInfoData>();
	 details = new EmergencyMedicalInfoDataDetail("medication");
		for(int i = 0 ; i < medicalInfos.size() ; i++){
			// A medication is kept only when its mapping id is the string "1". A record with
			// mapping id "0" or null is left out.
			if(medicalInfos.get(i).getType().equals("medication") &&
				"1".equals(medicalInfos.get(i).getMappingId())){
				result.add(medicalInfos.get(i));
			}
		}
		details.results = new ArrayList<EmergencyMedicalInfoData>();
		details.results = result;
		detailGroups.add(details);
		
		//Vitals info
		result = new ArrayList<EmergencyMedicalInfoData>();
		details = new EmergencyMedicalInfoDataDetail("vitalstats");
		for(int i = 0 ; i < medicalInfos.size() ; i++){
			// Vital stats are kept only when the record has a non-empty name.
			if(medicalInfos.get(i).getType().equals("vitalstats") && medicalInfos.get(i) != null && medicalInfos.get(i).getName() != null && medicalInfos.get(i).getName().length() > 0){
				result.add(medicalInfos.get(i));	
			}
		}
		details.results = new ArrayList<EmergencyMedicalInfoData>();
		details.results = result;
		detailGroups.add(details);

		EmergencyMedicalInfoAdapter adapter = null;
		emergencyInfoList.setDivider(null);
		// At this point details is the vitals group at index 2. If any of the three groups has
		// records, the adapter gets all three; otherwise it gets null.
		if((details.results != null && details.results.size() != 0) ||
				(detailGroups.get(1).results != null && detailGroups.get(1).results.size() != 0) || 
				(detailGroups.get(0).results != null && detailGroups.get(0).results.size() != 0)){
			
			adapter = new EmergencyMedicalInfoAdapter(EmergencyInformationDataActivity.this,detailGroups);
			
		} else {
			adapter = new EmergencyMedicalInfoAdapter(EmergencyInformationDataActivity.this,null);
		} 
		emergencyInfoList.setAdapter(adapter);
		
		// When the groups were passed to the adapter, their positions match detailGroups, so only
		// groups with records are expanded.
		int i = 0;
		for(EmergencyMedicalInfoDataDetail detail: detailGroups){
			if(detail.results != null && detail.results.size() > 0)
				emergencyInfoList.expandGroup(i);
			i++;
		}
			
		dataHandler.close();

	}
	
	// These hold the data from the most recent showMedicalInfo call and are replaced on each call.
	private ArrayList<EmergencyMedicalInfoData> medicalInfos;
	private ArrayList<EmergencyMedicalInfoDataDetail> detailGroups;

	
	
	private void showAllergies(final AllergyInfo[] allergyInfos) {
		
		if(allergyInfos!=null) {
			
			// Sorts the caller's array in place by category in ascending String.compareTo order. A
			// null category on the first allergy of a compared pair throws NullPointerException.
			Arrays.sort(allergyInfos, new Comparator() {

				@Override
				public int compare(Object arg0, Object arg1) {
					return compareCategory((AllergyInfo)arg0, (AllergyInfo)arg1);
				}

				public int compareCategory(AllergyInfo info1, AllergyInfo info2) {
					return info1.getAllergenCatagory().compareTo(info2.getAllergenCatagory());
				}
				
			});
		} // end if()
		// The ArrayList holds the same AllergyInfo objects as the array, so the name and
		// mapping-id changes below also change the array's elements.
		List<AllergyInfo> quest_allergy = new ArrayList<AllergyInfo>(Arrays.asList(allergyInfos));
		String lang ;
		// First pass: a stored name that equals the mapping id of a reference entry in the current
		// language is replaced by that entry's localized name. For example, a name equal to an
		// entry's mapping id becomes that entry's allergen name.
		for (int j = 0; j<quest_allergy.size(); j++){
			boolean synflag=false;
			String allergyName=quest_allergy.get(j).getAllergenName();
			for(int i = 0 ; i < AllergiesStaticRef.getAllergyInstance().getList().size(); i++){
			lang=	((RefAllergy)AllergiesStaticRef.getAllergyInstance().getList().get(i)) .getLanguage();
				if(lang.equals(languagePrefs.getString("key_language",""))){
			if(allergyName.equals(((RefAllergy)AllergiesStaticRef.getAllergyInstance().getList().get(i)).getAllergenNameMappingId())){
					DebugLog.info("The sync allergy included =", "" + allergyName);
					quest_allergy.get(j).setAllergenName(((RefAllergy)AllergiesStaticRef.getAllergyInstance().getList().get(i)).getAllergenName());
					synflag=true;
						}
				}
		
			}
			
			// With no reference match, the name is looked up in the database. An empty id means it
			// was not found and the name stays unchanged; newAllergyId must be non-null for the
			// equals call.
			if(synflag==false){
				DebugLog.info("The sync allergy not included =", "" + allergyName);
					
					String newAllergyId=DatabaseResponseBuilder.getAllergyIdFromName
							(allergyName, EmergencyInformationDataActivity.this);
					DebugLog.info("The sync allergy id =", "" + newAllergyId);
					if(!newAllergyId.equals("")){
						
					String newAllergyName =DatabaseResponseBuilder.setSyncAllergyChangedItem
							( newAllergyId,allergyName , 
									languagePrefs.getString("key_language",""),EmergencyInformationDataActivity.this);
					
				DebugLog.info("The sync allergy new name =", "" + newAllergyName);
				quest_allergy.get(j).setAllergenName(newAllergyName);
					}
			}
		}
	
		// Second pass: an allergy with no mapping id takes it from the reference entry, in the
		// current language, whose localized name equals its name. A mapping id that is already set
		// is kept.
		for (int j = 0; j<quest_allergy.size(); j++){
			for(int i = 0 ; i < AllergiesStaticRef.getAllergyInstance().getList().size(); i++){
				lang=	((RefAllergy)AllergiesStaticRef.getAllergyInstance().getList().get(i)) .getLanguage();
					if(lang.equals(languagePrefs.getString("key_language",""))){
						if(quest_allergy.get(j).getAllergenName().equals(((RefAllergy)AllergiesStaticRef.getAllergyInstance().getList().get(i)).getAllergenName())){		
							if(quest_allergy.get(j).getAllergenNameMappingId()==null || quest_allergy.get(j).getAllergenNameMappingId().equals("")){
								quest_allergy.get(j).setAllergenNameMappingId(((RefAllergy)AllergiesStaticRef.getAllergyInstance().getList().get(i)).getAllergenNameMappingId());
							}
						}
					}
			
		}
			// If no reference entry supplied a mapping id, the name itself is used. For example,
			// name "X" with no match gets mapping id "X".
			if(quest_allergy.get(j).getAllergenNameMappingId()==null || quest_allergy.get(j).getAllergenNameMappingId().equals("") ){
				quest_allergy.get(j).setAllergenNameMappingId(quest_allergy.get(j).getAllergenName());
			}
	}
		AllergyListAdapter allergy = new AllergyListAdapter(EmergencyInformationDataActivity.this, quest_allergy);
		emergencyInfoList.setAdapter(allergy);
	}

	
	
	// Only the button whose id equals viewId is marked selected, tagged Boolean true and given
	// white text. The other buttons are deselected, tagged false and given black text.
	private void highlightButton(int viewId) {
		
		for(int i=0; i<buttonIds.length; i++) {
			
			if(viewId != buttonIds[i]) {
				findViewById(buttonIds[i]).setSelected(false);
				findViewById(buttonIds[i]).setTag(false);
				setButtonStyle(findViewById(buttonIds[i]), false);
			} else { // Style selected button
				findViewById(buttonIds[i]).setSelected(true);
				findViewById(buttonIds[i]).setTag(true);
				setButtonStyle(findViewById(buttonIds[i]), true);
			}
			
		} // End for()
		
	} // End highlightButton()

    
	
    private void setButtonStyle(View v, boolean selected) {
    	
    	RobotoButton btn = (RobotoButton)v;
        if (selected) {
            btn.setTextColor(Color.WHITE);
        } else {
            btn.setTextColor(Color.BLACK);
        }
        
    }

}
