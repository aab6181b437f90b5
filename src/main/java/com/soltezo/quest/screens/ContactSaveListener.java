/*
 * Saves an emergency contact on click. It first runs the activity's mandatory-field check, then
 * rejects disallowed characters in relationship and notes, then runs the activity's contact-detail
 * check. It copies the trimmed form values into the activity's shared contact object and builds up
 * to three telephone entries. It wraps the contact in a sync request whose action depends on the
 * stored last sync time. The request is sent through the activity, with the activity as callback,
 * after a progress indicator is shown; any failed check stops the save with nothing sent.
 */
package com.soltezo.quest.screens;

import android.view.View;

import com.soltezo.quest.custom.RobotoEditText;
import com.soltezo.quest.db.GazelleDatabaseHelper;
import com.soltezo.quest.models.EmergencyContact;
import com.soltezo.quest.models.EmergencyContacts;
import com.soltezo.quest.models.HealthRecordMsgContactTelephone;
import com.soltezo.quest.models.PersonName;
import com.soltezo.quest.requests.EmergencyContactsRequestData;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

final class ContactSaveListener implements View.OnClickListener {
    final EmergencyContactDetailsActivity activity;

    ContactSaveListener(EmergencyContactDetailsActivity emergencycontactdetailsactivity) {
        activity = emergencycontactdetailsactivity;
    }

    /**
     * Validates the entered contact details and sends the emergency contact to the service.
     */
    public final void onClick(View v) {
        // There are three gates, in order: mandatory fields, disallowed characters, then contact
        // details. The contact is changed and sent only when all of them pass.
        if (EmergencyContactDetailsActivity.validateMandatoryFields((activity))) {
            // The edit texts, matchers and error strings are parallel arrays indexed together, so
            // entry 0 is relationship and entry 1 is notes. Adding a field means extending all
            // three in the same order.
            RobotoEditText[] editTextArray = {activity.relationshipEdit, activity.notesEditText};
            final Matcher[] invalidCharacterList = {
                    RegexPatterns.invalidTextPattern.matcher(activity.relationshipEdit.getText().toString()),
                    RegexPatterns.invalidTextPattern.matcher(activity.notesEditText.getText().toString())};
            int[] errorArr = {R.string.txt_invalid_rel, R.string.invalid_notes,};

            for (int charListPos = 0; charListPos < editTextArray.length; charListPos++) {
                // find() succeeds on a match anywhere in the text. The first offending field gets
                // focus and its error, and the click returns without checking later fields or
                // saving.
                if (invalidCharacterList[charListPos].find()) {
                    editTextArray[charListPos].requestFocus();
                    (editTextArray[charListPos]).setError(activity.context.getResources().getString(errorArr[charListPos]));
                    return;
                }
            }

            if (EmergencyContactDetailsActivity.validateContactDetails((activity))) {
                PersonName personName = new PersonName();

                // When either name is blank, the new PersonName is dropped and the contact keeps
                // whatever name it already had.
                if (activity.firstNameEdit.getText() != null && activity.firstNameEdit.getText().toString().trim().length() > 0 &&
                		activity.lastNameEdit.getText() != null && activity.lastNameEdit.getText().toString().trim().length() > 0) {
                	// Any name sent to service must have both first and last names
                    personName.setGivenName(activity.firstNameEdit.getText().toString().trim());
                    personName.setSurName(activity.lastNameEdit.getText().toString().trim());
                    activity.contact.setPersonName(personName);
                }
                // A blank optional field is stored as null instead of an empty string; the same
                // pattern repeats for email, notes and relationship.
                if (activity.directAddressEdit.getText() != null && activity.directAddressEdit.getText().toString().trim().length() == 0) {
                    activity.contact.setDirectAddress(null);
                } else {
                    activity.contact.setDirectAddress(activity.directAddressEdit.getText().toString().trim());
                }

                if (activity.emailEdit.getText() != null && activity.emailEdit.getText().toString().trim().length() == 0) {
                    activity.contact.setEmailAddress(null);
                } else {
                    activity.contact.setEmailAddress(activity.emailEdit.getText().toString().trim());
                }
                if (activity.notesEditText.getText() != null && activity.notesEditText.getText().toString().trim().length() == 0) {
                    activity.contact.setNotes(null);
                } else {
                    activity.contact.setNotes(activity.notesEditText.getText().toString().trim());
                }
                // The toggle state is copied as is, so turning it off clears the primary flag on
                // save.
                activity.contact.setPrimaryContactPerson(activity.primaryContactToggle.isToggledOn());
                if (activity.relationshipEdit.getText() != null && activity.relationshipEdit.getText().toString().trim().length() == 0) {
                    activity.contact.setRelationship(null);
                } else {
                    activity.contact.setRelationship(activity.relationshipEdit.getText().toString().trim());
                }

                List<HealthRecordMsgContactTelephone> telephonesList = new ArrayList<HealthRecordMsgContactTelephone>();

                // Only dashes are removed, so "555-123-4567" becomes "5551234567". Spaces inside
                // the number survive, because trim only strips the ends.
                String homePhone = activity.homePhoneEdit.getText().toString().trim().replace("-", "");
                String businessPhone = activity.businessPhoneEdit.getText().toString().trim().replace("-", "");
                String mobilePhone = activity.mobilePhoneEdit.getText().toString().trim().replace("-", "");

                // All three telephone objects are always created, but a number and type are set
                // only for non-blank fields, and only those are added to the list below.
                HealthRecordMsgContactTelephone telephoneHome = new HealthRecordMsgContactTelephone();
                HealthRecordMsgContactTelephone telephoneBusiness = new HealthRecordMsgContactTelephone();
                HealthRecordMsgContactTelephone telephoneCell = new HealthRecordMsgContactTelephone();

                if (activity.homePhoneEdit.getText() != null && activity.homePhoneEdit.getText().toString().trim().length() > 0) {
                    telephoneHome.setPhoneNumber(homePhone);
                    telephoneHome.setPhoneType("Home");
                }

                if (activity.businessPhoneEdit.getText() != null && activity.businessPhoneEdit.getText().toString().trim().length() > 0) {
                	telephoneBusiness.setPhoneNumber(businessPhone);
                	telephoneBusiness.setPhoneType("Business");
                }

                if (activity.mobilePhoneEdit.getText() != null && activity.mobilePhoneEdit.getText().toString().trim().length() > 0) {
                	telephoneCell.setPhoneNumber(mobilePhone);
                	telephoneCell.setPhoneType("Cell");
                }

                // These three blocks run in sequence, so if more than one button is selected the
                // last one wins (mobile over business over home). If none is selected, no primary
                // flag is set here.
                if (activity.homePhoneButton.isSelected()) {
                    telephoneHome.setPrimaryPhone(true);
                    telephoneBusiness.setPrimaryPhone(false);
                    telephoneCell.setPrimaryPhone(false);
                }

                if (activity.businessPhoneButton.isSelected()) {
                    telephoneHome.setPrimaryPhone(false);
                    telephoneBusiness.setPrimaryPhone(true);
                    telephoneCell.setPrimaryPhone(false);
                }

                if (activity.mobilePhoneButton.isSelected()) {
                    telephoneHome.setPrimaryPhone(false);
                    telephoneBusiness.setPrimaryPhone(false);
                    telephoneCell.setPrimaryPhone(true);
                }

                // Entries are added in the order cell, business, home, which is the order of the
                // array sent. Blank numbers are left out, so the list can be empty.
                if (activity.mobilePhoneEdit.getText() != null && activity.mobilePhoneEdit.getText().toString().trim().length() > 0) {
                    telephonesList.add(telephoneCell);
                }

                if (activity.businessPhoneEdit.getText() != null && activity.businessPhoneEdit.getText().toString().trim().length() > 0) {
                    telephonesList.add(telephoneBusiness);
                }

                if (activity.homePhoneEdit.getText() != null && activity.homePhoneEdit.getText().toString().trim().length() > 0) {
                    telephonesList.add(telephoneHome);
                }

                if (telephonesList.size() == 0 && activity.contact.getDirectAddress() != null && activity.contact.getDirectAddress().toString().trim().length() == 0) {
                    activity.directAddressEdit.setError(activity.getString(R.string.txt_invalid_email));
                } else {

                    // toArray with a presized array fills and returns that array, giving a
                    // zero-length array when no phone was entered.
                    activity.contact.setTelephone((HealthRecordMsgContactTelephone[]) telephonesList
                            .toArray(new HealthRecordMsgContactTelephone[telephonesList.size()]));

                    // The contact's update time stamp is cleared before the contact goes into the
                    // request.
                    activity.contact.setUpdateTimeStamp(null);

                    EmergencyContactsRequestData emergencyContactsRequestData = new EmergencyContactsRequestData(RequestContext.DEFAULT,
                            179, false);

                    // last sync time of the emergency contacts decides the sync action
                    long syncTime = GazelleDatabaseHelper.getDBHelperInstance(activity).getSyncTime(
                            "sync_time_type='emergencycontact'");
                    // The helper is closed right after the single read of the sync time; nothing
                    // further down touches the database.
                    GazelleDatabaseHelper.getDBHelperInstance(activity).close();

                    EmergencyContacts emergencyContactsTag = new EmergencyContacts();

                    // A positive sync time means an earlier sync, so the tag carries that date and
                    // no global action. Zero or a negative value sends "SyncAll" on both the tag
                    // and the request; for example, a list never synced reads as 0.
                    if (syncTime > 0) {
                        emergencyContactsTag.setGlobalAction(null);
                        emergencyContactsRequestData.setSyncReqAction(null);
                        emergencyContactsTag.setLastSynchDate(syncTime);
                    } else {
                        emergencyContactsTag.setGlobalAction("SyncAll");
                        emergencyContactsRequestData.setSyncReqAction("SyncAll");
                    }

                    emergencyContactsRequestData.setEmergencyContacts(emergencyContactsTag);
                    // The tag carries exactly one contact, the one edited on screen.
                    emergencyContactsTag.setEmergencyContact(new EmergencyContact[] {activity.contact});
                    emergencyContactsRequestData.setEmergencyContacts(emergencyContactsTag);

                    // Progress is shown before sending, and the activity passed as the second
                    // argument receives the response.
                    activity.setProgressMessage((activity.getResources().getString(R.string.txt_processing)));
                    activity.showProgress();
                    activity.sendRequest(emergencyContactsRequestData, activity);
                }
            }
        }
    }
}
