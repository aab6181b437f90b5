/*
 * Adapts a list of HealthRecordMsgContact to rows of the shared list layout. getView writes the
 * trimmed full name and e-mail address, and turns the date column into a call action that carries
 * the contact's telephone as its tag. It also sets a fresh row click listener that starts
 * OtherContactDetailActivity for a result with request code 301. The contact, the two name strings
 * given to the constructor and the offline flag travel as intent extras.
 */
package com.soltezo.quest.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltezo.quest.models.HealthRecordMsgContact;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's other contacts: name and e-mail. The date column shows the phone action, tagged with
 * the contact's phone numbers for the screen's call listener; a tap elsewhere opens the contact
 * for editing.
 */
public class ContactsAdapter extends BaseAdapter {

	private final Activity activity;
	private final List contacts;
	private final boolean offline;
	private final View.OnClickListener callListener;
	private final String firstName;
	private final String lastName;

	public ContactsAdapter(Activity activity, View.OnClickListener screen, List contacts, boolean offline,
			View.OnClickListener callListener, String firstName, String lastName) {
		this.activity = activity;
		this.contacts = contacts == null ? new ArrayList() : contacts;
		this.offline = offline;
		this.callListener = callListener;
		this.firstName = firstName;
		this.lastName = lastName;
	}

	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(activity).inflate(R.layout.list_row_gazelledata, parent, false);
		// The raw List is cast per row, so each element must be a HealthRecordMsgContact or
		// getView throws ClassCastException.
		final HealthRecordMsgContact contact = (HealthRecordMsgContact) contacts.get(position);
		// A missing part becomes empty before the trim, so a contact with only the last name Lee
		// shows "Lee" with no leading space.
		String name = ((contact.getFirstName() == null ? "" : contact.getFirstName()) + " "
				+ (contact.getLastName() == null ? "" : contact.getLastName())).trim();
		((TextView) row.findViewById(R.id.rowTitle)).setText(name);
		((TextView) row.findViewById(R.id.rowSubtitle)).setText(contact.getEmailAddress());
		TextView call = (TextView) row.findViewById(R.id.rowDate);
		call.setText(R.string.contact_call);
		call.setTag(contact.getTelephone());
		call.setOnClickListener(callListener);
		// A new listener is made on each bind so the click captures this row's contact, not one
		// left over from a recycled view.
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent().setClassName(activity, "com.soltezo.quest.screens.OtherContactDetailActivity");
				intent.putExtra("other_contact_item", contact);
				intent.putExtra("other_fname", firstName);
				intent.putExtra("other_lname", lastName);
				intent.putExtra("offline_flag", offline);
				activity.startActivityForResult(intent, 301);
			}
		});
		return row;
	}
}
