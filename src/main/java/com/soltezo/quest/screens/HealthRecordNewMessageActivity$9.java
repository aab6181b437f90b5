package com.soltezo.quest.screens;

import android.content.Context;

import com.soltezo.quest.custom.CustomSearchEditText;
import com.soltezo.quest.models.HealthRecordContactsStatic;
import com.soltezo.quest.models.HealthRecordMsgContact;
import com.soltezo.quest.util.AppFlags;
import com.soltezo.quest.util.ContactSearchListener;
import com.soltezo.quest.util.DateUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Search action that dials a phone number of the stored contact whose direct address matches the
 * typed text.
 */
final class HealthRecordNewMessageActivity$9
        implements ContactSearchListener {
    final HealthRecordNewMessageActivity activity;
    final CustomSearchEditText searchText;

    HealthRecordNewMessageActivity$9(HealthRecordNewMessageActivity paramHealthRecordNewMessageActivity, CustomSearchEditText paramCustomSearchEditText) {
        activity = paramHealthRecordNewMessageActivity;
        searchText = paramCustomSearchEditText;
    }

    @Override
    public final void onDrawableTouched(int paramInt) {
        // Does nothing when AppFlags.callSupport is 0 or the field is blank. The action code
        // paramInt is not used.
        if ((AppFlags.callSupport == 0) || (searchText.getText() == null) || (searchText.getText().toString().trim().equals("")))
            return;
        String str1 = searchText.getText().toString().trim();
        String[] arrayOfString = null;
        ArrayList localArrayList = new ArrayList();
        List localList = HealthRecordContactsStatic.getContactsInstance().getList();
        if (localList != null) {
            for (int i = 0; i < localList.size(); i++) {
                // Matching ignores case and uses the trimmed text. Contacts without phone
                // entries are skipped. When several contacts match, the last one's array replaces
                // the earlier ones.
                if ((localList.get(i) != null) && (((HealthRecordMsgContact) localList.get(i)).getDirectAddress() != null) && (((HealthRecordMsgContact) localList.get(i)).getDirectAddress().equalsIgnoreCase(str1)) && (((HealthRecordMsgContact) localList.get(i)).getTelephone() != null) && (((HealthRecordMsgContact) localList.get(i)).getTelephone().length > 0)) {
                    // Only a primary number is copied in, into slot 0 wherever it sits in the
                    // telephone list.
                    arrayOfString = new String[((HealthRecordMsgContact) localList.get(i)).getTelephone().length];
                    for (int j = 0; j < ((HealthRecordMsgContact) localList.get(i)).getTelephone().length; j++) {
                        if ((((HealthRecordMsgContact) localList.get(i)).getTelephone()[j] != null) && (((HealthRecordMsgContact) localList.get(i)).getTelephone()[j].getPhoneNumber() != null) && (((HealthRecordMsgContact) localList.get(i)).getTelephone()[j].isPrimaryPhone()))
                            arrayOfString[0] = ((HealthRecordMsgContact) localList.get(i)).getTelephone()[j].getPhoneNumber();
                        // No primary number: fall back to any available number
                        if ((j == -1 + ((HealthRecordMsgContact) localList.get(i)).getTelephone().length) && (arrayOfString[0] == null)) {
                            // The scan does not stop early, so the last non-null number wins. For
                            // example, entries [no number, "A", "B"] with none primary leave
                            // slot 0 as "B".
                            for (int k = 0; k < ((HealthRecordMsgContact) localList.get(i)).getTelephone().length; k++) {
                                if ((((HealthRecordMsgContact) localList.get(i)).getTelephone()[k] != null) && (((HealthRecordMsgContact) localList.get(i)).getTelephone()[k].getPhoneNumber() != null))
                                    arrayOfString[0] = ((HealthRecordMsgContact) localList.get(i)).getTelephone()[k].getPhoneNumber();
                            }
                        }
                    }
                }
            }
        }
        // Only slot 0 is dialed; it holds the primary number when there is one.
        if ((arrayOfString != null) && (arrayOfString[0] != null))
            DateUtils2.callPhoneNumber((Context) activity, arrayOfString[0]);
    }
}
