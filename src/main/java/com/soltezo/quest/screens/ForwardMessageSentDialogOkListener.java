/*
 * Handles OK on the message dialog, doing nothing when messageDialog is null. It dismisses the
 * dialog, then opens HealthRecordAddNewContactActivity for result with the activity's requestCode
 * when contactNames has entries. Otherwise it sets a result and finishes the activity.
 */
package com.soltezo.quest.screens;

import android.content.Intent;
import android.view.View;

final class ForwardMessageSentDialogOkListener implements View.OnClickListener {
	final HealthRecordForwardMessageActivity activity;

	ForwardMessageSentDialogOkListener(HealthRecordForwardMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		if (activity.messageDialog != null) {
			activity.messageDialog.dismiss();
			if ((activity.contactNames != null) && (activity.contactNames.size() > 0)) {

				Intent localIntent2 = new Intent(activity,
						HealthRecordAddNewContactActivity.class);
				// The names travel as a string list under the "CONTACTS" extra key.
				localIntent2.putStringArrayListExtra("CONTACTS", activity.contactNames);
				activity.startActivityForResult(localIntent2, activity.requestCode);
			} else {
				Intent localIntent1 = new Intent();
				// -1 is the value of Activity.RESULT_OK; the result Intent carries no extras.
				activity.setResult(-1, localIntent1);
				activity.finish();
			}
		}
	}
}
