/*
 * Click listener whose only job is to call handleBack on the stored activity when clicked.
 */
package com.soltezo.quest.screens;

import android.view.View;

final class GazelleBackClickListenerSecondCopy
  implements View.OnClickListener
{
  final GazelleActivity activity;

  GazelleBackClickListenerSecondCopy(GazelleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // The clicked view is ignored; only the stored activity decides what back means.
    this.activity.handleBack();
  }
}
