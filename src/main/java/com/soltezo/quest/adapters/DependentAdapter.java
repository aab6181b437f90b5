/*
 * Supplies RowListAdapter with each dependent's texts and binds a click that reports an index to
 * the ActivityItemListener set through setItemListener. A click before a listener is set does
 * nothing.
 */
package com.soltezo.quest.adapters;

import android.content.Context;
import android.view.View;

import com.soltezo.quest.models.HealthRecordDependent;

/**
 * The dependents whose messages the user may read: name (or user id) and direct address. A tap
 * reports the position.
 */
public class DependentAdapter extends RowListAdapter<HealthRecordDependent> {

	private ActivityItemListener itemListener;

	public DependentAdapter(Context context, HealthRecordDependent[] dependents) {
		super(context, dependents);
	}

	public void setItemListener(ActivityItemListener listener) {
		this.itemListener = listener;
	}

	@Override
	String[] texts(HealthRecordDependent dependent) {
		// A first name wins, with the last name appended and trimmed. Without a first name, the
		// user id is the title.
		String name = dependent.getFirstName() != null
				? (dependent.getFirstName() + " " + nonNull(dependent.getLastName())).trim()
				: nonNull(dependent.getUserId());
		return new String[] { name, nonNull(dependent.getDirectAddress()), "" };
	}

	@Override
	void bind(View row, HealthRecordDependent dependent, final int position) {
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (itemListener != null) {
					// The row position in shown is turned into the index of the same dependent in
					// all, so the listener gets an index into all rather than the row position.
					itemListener.onDependentSelected(all.indexOf(shown.get(position)));
				}
			}
		});
	}
}
