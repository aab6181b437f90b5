/*
 * Click listener that forwards a tap to handleBack on the activity it was built with.
 */
package com.soltezo.quest.screens;

import android.view.View;

final class GazelleBackClickListenerCopy
  implements View.OnClickListener
{
  final GazelleActivity activity;

  GazelleBackClickListenerCopy(GazelleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // This click handler has no logic of its own; all back behaviour lives in handleBack.
    this.activity.handleBack();
  }
}
