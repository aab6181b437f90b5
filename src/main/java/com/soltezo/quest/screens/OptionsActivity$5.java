package com.soltezo.quest.screens;

import android.view.View;

/**
 * OK button of the security profile error dialog; it only dismisses the dialog.
 */
final class OptionsActivity$5 implements android.view.View.OnClickListener {

    final OptionsActivity activity;

    OptionsActivity$5(OptionsActivity optionsactivity)
    {
        activity = optionsactivity;
    }

    @Override
    public final void onClick(View view)
    {
        if(activity.messageDialog != null)
            activity.messageDialog.dismiss();
    }
}
