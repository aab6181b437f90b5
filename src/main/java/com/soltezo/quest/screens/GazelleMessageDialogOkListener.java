/*
 * OK button handler for the message dialog that GazelleMessageHandler builds. It reaches the
 * activity through that handler.
 */
package com.soltezo.quest.screens;

import android.view.View;

final class GazelleMessageDialogOkListener
  implements View.OnClickListener
{
  final GazelleMessageHandler parent;

  GazelleMessageDialogOkListener(GazelleMessageHandler parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onClick(View view)
  {
    // A null dialog is skipped, so repeated taps or a missing dialog cause no error.
    if (this.parent.activity.messageDialog != null)
      this.parent.activity.messageDialog.dismiss();
  }
}
