package com.soltezo.quest.screens;

import android.view.MotionEvent;
import android.view.View;

final class ForgotPasswordSelectSecQuestionActivity$1
  implements View.OnTouchListener
{
  final ForgotPasswordSelectSecQuestionActivity activity;

  ForgotPasswordSelectSecQuestionActivity$1(ForgotPasswordSelectSecQuestionActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    // Index 0 exists whenever the size is above 0. Returning false leaves the touch unconsumed.
    if (this.activity.securityQuestions.size() > 0)
      ForgotPasswordSelectSecQuestionActivity.showSecurityQuestion(this.activity, 0);
    return false;
  }
}
