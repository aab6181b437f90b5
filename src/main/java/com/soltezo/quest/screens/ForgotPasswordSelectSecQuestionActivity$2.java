package com.soltezo.quest.screens;

import android.view.MotionEvent;
import android.view.View;

final class ForgotPasswordSelectSecQuestionActivity$2
  implements View.OnTouchListener
{
  final ForgotPasswordSelectSecQuestionActivity activity;

  ForgotPasswordSelectSecQuestionActivity$2(ForgotPasswordSelectSecQuestionActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    // Index 1 needs at least two questions, so with only one the second row does nothing.
    if (this.activity.securityQuestions.size() >= 2)
      ForgotPasswordSelectSecQuestionActivity.showSecurityQuestion(this.activity, 1);
    return false;
  }
}
