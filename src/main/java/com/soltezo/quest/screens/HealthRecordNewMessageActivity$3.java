package com.soltezo.quest.screens;

import android.text.Editable;
import android.text.TextWatcher;

final class HealthRecordNewMessageActivity$3
  implements TextWatcher
{
  final HealthRecordNewMessageActivity activity;

  HealthRecordNewMessageActivity$3(HealthRecordNewMessageActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void afterTextChanged(Editable editable)
  {
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count)
  {
    // Marks the draft unsaved. No reset happens in this listener, so one edit is enough to trigger
    // the confirmation on back.
    this.activity.hasUnsavedChanges = true;
  }
}
