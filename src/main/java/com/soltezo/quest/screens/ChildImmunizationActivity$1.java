package com.soltezo.quest.screens;

import android.content.Intent;
import android.view.View;

final class ChildImmunizationActivity$1
  implements View.OnClickListener
{
  final ChildImmunizationActivity activity;

  ChildImmunizationActivity$1(ChildImmunizationActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    // Each row view's tag holds its index into childImmunes. The editor's result returns through
    // request code 10.
    int position = ((Integer)view.getTag()).intValue();
    Intent intent = new Intent(this.activity, EditChildImmunization.class);
    intent.putExtra("sel_child_immune", this.activity.childImmunes[position]);
    this.activity.startActivityForResult(intent, 10);
  }
}
