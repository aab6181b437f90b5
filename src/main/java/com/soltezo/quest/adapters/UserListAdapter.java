/*
 * Shows the users of a Withings account as rows through RowListAdapter, each as a full name and a
 * short name, and reports a tapped row to the WithingsCallback set with setCallback.
 */
package com.soltezo.quest.adapters;

import android.content.Context;
import android.view.View;

import com.soltezo.quest.models.WithingsUser;

/**
 * The users of a Withings account, to pick the one to link. A tap reports the position.
 */
public class UserListAdapter extends RowListAdapter<WithingsUser> {

	private WithingsCallback callback;

	public UserListAdapter(Context context, WithingsUser[] users) {
		super(context, users);
	}

	public void setCallback(WithingsCallback callback) {
		this.callback = callback;
	}

	@Override
	String[] texts(WithingsUser user) {
		// The full name is trimmed, so an empty first or last name leaves no stray space at either
		// end; the third text is always empty.
		return new String[] { (nonNull(user.getFirstName()) + " " + nonNull(user.getLastName())).trim(),
				nonNull(user.getShortName()), "" };
	}

	@Override
	void bind(View row, final WithingsUser user, int position) {
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (callback != null) {
					// The reported position is the user's index in the adapter's all list, found
					// by indexOf, not the bound row position; a tap before setCallback does
					// nothing.
					callback.onUserSelected(all.indexOf(user));
				}
			}
		});
	}
}
