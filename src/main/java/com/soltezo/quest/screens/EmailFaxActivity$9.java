package com.soltezo.quest.screens;

import android.view.View;
import android.widget.AdapterView;

final class EmailFaxActivity$9 implements AdapterView.OnItemClickListener {
	final EmailFaxActivity activity;

	EmailFaxActivity$9(final EmailFaxActivity activity) {
		this.activity=activity;
		
	}

	/**
	 * Picking any list item hides the confirm-email field, whichever position was chosen.
	 */
	public final void onItemClick(final AdapterView adapterView, final View view, final int n, final long n2) {
		activity.confirmEmailAddress.setVisibility(View.GONE);
	}
}
