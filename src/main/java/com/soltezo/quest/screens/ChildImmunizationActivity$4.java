package com.soltezo.quest.screens;

import android.content.Intent;
import android.view.View;

final class ChildImmunizationActivity$4
  implements View.OnClickListener
{
  final ChildImmunizationActivity activity;

  ChildImmunizationActivity$4(ChildImmunizationActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    // Opens the sharing screen. EmailFaxActivity reads the item code 104 and the fax flag false.
    Intent intent = new Intent(this.activity, EmailFaxActivity.class);
    intent.putExtra("share_item", 104);
    intent.putExtra("share_item_ii_fax_flag", false);
    this.activity.startActivity(intent);
  }
}
