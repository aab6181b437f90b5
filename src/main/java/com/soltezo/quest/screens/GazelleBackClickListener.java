/*
 * Click listener that routes a tap to the owning activity's handleBack.
 */
package com.soltezo.quest.screens;

import android.view.View;

final class GazelleBackClickListener
  implements View.OnClickListener
{
  /**
   * The activity that receives the back request.
   */
  final GazelleActivity activity;

  GazelleBackClickListener(GazelleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.handleBack();
  }
}
