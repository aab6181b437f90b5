package com.soltezo.quest.screens;

import android.view.View;

import com.soltezo.quest.custom.ConfirmDialog;
import com.talrovio.R;

/**
 * Send button handler. A blank subject or body opens a confirmation dialog instead of sending.
 * That dialog's listeners then decide whether the message goes out.
 */
final class HealthRecordNewMessageActivity$6 implements View.OnClickListener {
    final HealthRecordNewMessageActivity activity;

    HealthRecordNewMessageActivity$6(HealthRecordNewMessageActivity paramHealthRecordNewMessageActivity) {
        activity = paramHealthRecordNewMessageActivity;
    }

    @Override
    public final void onClick(View paramView) {
        if (activity.validateRecipients()) {
            // Whitespace-only text counts as blank. The subject is checked first, so when both
            // fields are blank only the subject warning appears.
            if (activity.subjectEditText.getText() == null || activity.subjectEditText.getText().toString().trim().equals("")) {
                activity.unsavedDataDialog = new ConfirmDialog(activity, activity.getString(R.string.app_name), activity.getResources().getString(R.string.txt_send_msg_warning1), activity.getResources().getString(R.string.txt_yes), activity.getResources().getString(R.string.txt_no), activity.sendListener, activity.dismissListener);
                activity.unsavedDataDialog.show();
                return;
            }
            if (activity.bodyEditText.getText() == null || activity.bodyEditText.getText().toString().trim().equals("")) {
                activity.unsavedDataDialog = new ConfirmDialog(activity, activity.getString(R.string.app_name), activity.getResources().getString(R.string.txt_send_msg_warning2), activity.getResources().getString(R.string.txt_yes), activity.getResources().getString(R.string.txt_no), activity.sendListener, activity.dismissListener);
                activity.unsavedDataDialog.show();
                return;
            }
            // Reached only when both subject and body hold non-blank text.
            activity.sendListener.onClick(paramView);
        }
    }
}
