/*
 * Calls the activity's checkFields on every text change, so the form state follows each keystroke,
 * deletion or paste. onTextChanged runs after the text has changed, so checkFields sees the new
 * contents. The before and after callbacks do nothing.
 */
package com.soltezo.quest.screens;

import android.text.Editable;
import android.text.TextWatcher;

final class ForwardMessageTextChangeWatcher implements TextWatcher {
  final HealthRecordForwardMessageActivity activity;

  ForwardMessageTextChangeWatcher(HealthRecordForwardMessageActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable paramEditable) {
  }

  @Override
  public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    activity.checkFields();
  }
}
