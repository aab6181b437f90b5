/*
 * Dials a phone number for the contact whose address is typed in a recipient field, when the
 * field's drawable is touched. If AppFlags.featureEnabled is nonzero and the field is not blank,
 * onDrawableTouched scans the shared list from HealthRecordContactsStatic. It looks for a contact
 * whose direct address equals the field text, ignoring case, and that has at least one telephone
 * entry. A number is chosen from that contact and passed to DateUtils2.callPhoneNumber with the
 * activity as Context. When no contact matches or no entry has a number, nothing is dialed.
 */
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

final class ForwardMessageCallContactListener implements
		com.soltezo.quest.util.ContactSearchListener {
	final HealthRecordForwardMessageActivity activity;
	/**
	 * Recipient field whose text is matched against contact addresses.
	 */
	final CustomSearchEditText text;

	ForwardMessageCallContactListener(HealthRecordForwardMessageActivity activity, CustomSearchEditText text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void onDrawableTouched(int paramInt) {
		// The blank check trims the text, but the match below uses the untrimmed text, so an
		// address with surrounding spaces finds no contact.
		if ((AppFlags.featureEnabled != 0)
				&& (this.text.getText() != null)
				&& (!this.text.getText().toString().trim().equals(""))) {
			String[] localList1 = null;
			ArrayList localArrayList = new ArrayList();
			String str1 = this.text.getText().toString();
			List localList2 = HealthRecordContactsStatic.getContactsInstance()
					.getList();
			if (localList2 != null) {
				// Each matching contact rebuilds the array, so when several contacts share the
				// address the last one in list order is dialed.
				for (int i = 0; i < localList2.size(); i++) {
					if ((localList2.get(i) != null)
							&& (((HealthRecordMsgContact) localList2.get(i))
									.getDirectAddress() != null)
							&& (((HealthRecordMsgContact) localList2.get(i))
									.getDirectAddress()
									.equalsIgnoreCase(str1))
							&& (((HealthRecordMsgContact) localList2.get(i))
									.getTelephone() != null)
							&& (((HealthRecordMsgContact) localList2.get(i))
									.getTelephone().length > 0)) {
						// The array is sized to the contact's phone list. Slot 0 is filled only
						// for a primary number, wherever that number sits in the list.
						localList1 = new String[((HealthRecordMsgContact) localList2
								.get(i)).getTelephone().length];
						for (int j = 0; j < ((HealthRecordMsgContact) localList2
								.get(i)).getTelephone().length; j++) {
							// If more than one entry is marked primary, the last of them in the
							// array is the one kept.
							if ((((HealthRecordMsgContact) localList2.get(i))
									.getTelephone()[j] != null)
									&& (((HealthRecordMsgContact) localList2
											.get(i)).getTelephone()[j]
											.getPhoneNumber() != null)
									&& (((HealthRecordMsgContact) localList2
											.get(i)).getTelephone()[j]
											.isPrimaryPhone()))
								localList1[0] = ((HealthRecordMsgContact) localList2
										.get(i)).getTelephone()[j]
										.getPhoneNumber();
							// no primary phone: fall back to any available number
							if ((j == ((HealthRecordMsgContact) localList2
									.get(i)).getTelephone().length - 1)
									&& (localList1[0] == null)) {
								// This fallback runs once, at the last index, and only if no
								// primary was found. Each non-null number overwrites slot 0, so
								// the last one wins: for entries [A, null, B] with none primary,
								// n=0 sets A, n=2 sets B, and B is dialed.
								for (int n = 0; n < ((HealthRecordMsgContact) localList2
										.get(i)).getTelephone().length; n++) {
									if ((((HealthRecordMsgContact) localList2.get(i))
											.getTelephone()[n] != null)
											&& (((HealthRecordMsgContact) localList2
													.get(i)).getTelephone()[n]
													.getPhoneNumber() != null))
										localList1[0] = ((HealthRecordMsgContact) localList2
												.get(i)).getTelephone()[n]
												.getPhoneNumber();
								}
							}
						}
					}
				}
			}
			// Covers both no matching contact and a matching contact whose entries all lack a
			// number.
			if ((localList1 != null) && (null != localList1[0])) {
				DateUtils2.callPhoneNumber(
						(Context) activity,
						localList1[0]);
			}
		}
	}
}
