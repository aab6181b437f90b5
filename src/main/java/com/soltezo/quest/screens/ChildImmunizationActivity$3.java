package com.soltezo.quest.screens;

import android.content.Intent;
import android.view.View;

final class ChildImmunizationActivity$3
  implements View.OnClickListener
{
  final ChildImmunizationActivity activity;

  ChildImmunizationActivity$3(ChildImmunizationActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    // No extra is passed, so the editor starts a new entry. Its result returns under request code
    // 10.
    Intent intent = new Intent(this.activity, EditChildImmunization.class);
    this.activity.startActivityForResult(intent, 10);
  }
}
