/*
 * Extends RowListAdapter: texts builds the name, relationship and call label, and bind wires the
 * call label's tag and listener. bind also sets a row click that starts
 * EmergencyContactDetailsActivity for a result with request code 102. The intent carries the
 * contact, whether some other contact in the full list is already primary, and the offline flag.
 */
package com.soltezo.quest.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.soltezo.quest.models.EmergencyContact;
import com.talrovio.R;

import java.util.List;

/**
 * The emergency contacts: name, relationship and primary mark. The date column shows the phone
 * action, tagged with the contact's phone numbers for the screen's call listener; a tap elsewhere
 * opens the contact for editing.
 */
public class EmergencyContactsAdapter extends RowListAdapter<EmergencyContact> {

	private final Activity activity;
	private final View.OnClickListener callListener;
	private final boolean offline;

	public EmergencyContactsAdapter(Activity activity, List contacts, View.OnClickListener callListener, Object screen, boolean offline) {
		super(activity, contacts);
		this.activity = activity;
		this.callListener = callListener;
		this.offline = offline;
	}

	@Override
	String[] texts(EmergencyContact contact) {
		String name = contact.getPersonName() == null ? ""
				: (nonNull(contact.getPersonName().getGivenName()) + " " + nonNull(contact.getPersonName().getSurName())).trim();
		String relation = nonNull(contact.getRelationship());
		// A primary contact gets the primary label after its relationship, trimmed so an empty
		// relationship leaves just the label.
		if (contact.isPrimaryContactPerson()) {
			relation = (relation + " " + context.getString(R.string.contact_primary)).trim();
		}
		return new String[] { name, relation, context.getString(R.string.contact_call) };
	}

	@Override
	void bind(View row, final EmergencyContact contact, int position) {
		// The tag holds the telephone object for the shared call listener to read from the clicked
		// view.
		TextView call = (TextView) row.findViewById(R.id.rowDate);
		call.setTag(contact.getTelephone());
		call.setOnClickListener(callListener);
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Scans the full list and skips this contact by identity. If only this contact is
				// primary the extra is false; if any other contact is primary it is true.
				boolean primaryExists = false;
				for (EmergencyContact other : all) {
					primaryExists |= other != contact && other.isPrimaryContactPerson();
				}
				Intent intent = new Intent().setClassName(activity, "com.soltezo.quest.screens.EmergencyContactDetailsActivity");
				intent.putExtra("key_emergency_contact", contact);
				intent.putExtra("key_emergency_is_primary", primaryExists);
				intent.putExtra("offline_flag", offline);
				activity.startActivityForResult(intent, 102);
			}
		});
	}
}
