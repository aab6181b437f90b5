/*
 * Handler that builds a MessageDialog from a posted message and stores it on the activity.
 */
package com.soltezo.quest.screens;

import android.os.Handler;
import android.os.Message;

import com.soltezo.quest.custom.MessageDialog;
import com.talrovio.R;

final class GazelleMessageHandler extends Handler
{
  final GazelleActivity activity;

  GazelleMessageHandler(GazelleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message message)
  {
    switch (message.what)
    {
    // For what 0, obj must be a String holding the dialog text. Other message codes are ignored.
    case 0:
      String text = (String)message.obj;
      GazelleActivity target = this.activity;
      GazelleActivity context = this.activity;
      this.activity.getString(R.string.app_name);
      String okText = this.activity.getString(R.string.txt_ok);
      GazelleMessageDialogOkListener listener = new GazelleMessageDialogOkListener(this);
      // The dialog is always stored, even when it is not shown, so later dismiss calls find it.
      target.messageDialog = new MessageDialog(context, text, okText, listener, 0L, 1);
      // It is shown only while the app is online and the activity is neither stopped nor
      // finishing.
      if ((!GazelleActivity.isOffline) && (!this.activity.isStopped) && (!this.activity.isFinishing()))
        this.activity.messageDialog.show();
      break;
    default:
      break;
    }
  }
}
