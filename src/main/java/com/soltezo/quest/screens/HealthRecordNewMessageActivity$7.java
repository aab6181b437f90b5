package com.soltezo.quest.screens;

import android.content.Intent;
import android.view.View;

final class HealthRecordNewMessageActivity$7 implements View.OnClickListener {
    final HealthRecordNewMessageActivity activity;

    HealthRecordNewMessageActivity$7(HealthRecordNewMessageActivity paramHealthRecordNewMessageActivity) {
        activity = paramHealthRecordNewMessageActivity;
    }

    @Override
    public final void onClick(View paramView) {
        if (activity.resultDialog == null)
            return;
        activity.resultDialog.dismiss();
        // With no new contacts the screen closes with RESULT_OK (-1). Otherwise it stays open and
        // passes the addresses under "CONTACTS" to the add-contact screen.
        if ((activity.newContacts == null) || (activity.newContacts.size() <= 0)) {
            Intent localIntent = new Intent();
            activity.setResult(-1, localIntent);
            activity.finish();
            return;
        }
        Intent localIntent = new Intent(activity, HealthRecordAddNewContactActivity.class);
        localIntent.putStringArrayListExtra("CONTACTS", activity.newContacts);
        activity.startActivityForResult(localIntent, activity.requestCode);
    }
}
