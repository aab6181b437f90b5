package com.soltezo.quest.screens;

import android.text.Selection;
import android.view.View;

import com.soltezo.quest.custom.CustomSearchEditText;
import com.soltezo.quest.models.HealthRecordContactsStatic;
import com.soltezo.quest.models.HealthRecordMsgContact;
import com.soltezo.quest.util.RegexPatterns;
import com.talrovio.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

final class HealthRecordNewMessageActivity$2
  implements View.OnFocusChangeListener
{
  final HealthRecordNewMessageActivity activity;
  /**
   * Index when listeners were attached, which is always at least 0, so the check below relies on
   * the size and blank tests.
   */
  final int position;
  final CustomSearchEditText text;

  HealthRecordNewMessageActivity$2(HealthRecordNewMessageActivity activity, int position, CustomSearchEditText text)
  {
    this.activity = activity;
    this.position = position;
    this.text = text;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus)
  {
    if (hasFocus) {
      this.activity.subjectEditText.setCursorVisible(false);
    } else {
      this.activity.accessLayout.setVisibility(View.GONE);
    }
    if (!hasFocus)
    {
      int i = this.position;
      // A blank field is removed on focus loss, except when it is the only one.
      if ((i >= 0) && (this.activity.recipientViews.size() > 1) && (this.text.getText().toString().trim().equals("")))
      {
        this.activity.toAddressLayout.removeView(this.text);
        this.activity.recipientViews.remove(this.text);
        for (i = 0; i < this.activity.recipientViews.size(); i++)
          ((CustomSearchEditText)this.activity.recipientViews.get(i)).clearFocus();
        this.activity.messageFromEditText.clearFocus();
        ((CustomSearchEditText)this.activity.recipientViews.get(-1 + this.activity.recipientViews.size())).requestFocus();
        this.text.setCursorVisible(false);
        this.activity.subjectEditText.setCursorVisible(true);
        this.activity.subjectLayout.requestFocus();
      }
      boolean isContact = false;
      List<HealthRecordMsgContact> contactList = new ArrayList<HealthRecordMsgContact>();
      contactList = HealthRecordContactsStatic.getContactsInstance().getList();
      // The call icon appears only when the trimmed text equals a contact's direct address, ignoring case,
      // and that contact has a non-empty telephone array.
      for (int j = 0; j < contactList.size(); j++){
        if ((contactList.get(j) != null) && (contactList.get(j).getDirectAddress() != null) && (contactList.get(j).getDirectAddress().equalsIgnoreCase(this.text.getText().toString().trim()))){
          if ((contactList.get(j).getTelephone() != null) && (contactList.get(j).getTelephone().length > 0)){
            isContact = true;
          }
        }
      } // end of for j
      if (isContact){
        this.text.setCompoundDrawablesWithIntrinsicBounds(null, null, this.activity.getResources().getDrawable(R.drawable.call), null);
      }
      else{
        this.text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
      }

      // These checks only mark the field with an error and block nothing. The empty and short test
      // and the pattern test can both set the same message.
      if (this.text.getText().toString().trim().equals("") || this.text.getText().toString().trim().length() <= 3)
        this.text.setError(this.activity.getResources().getString(R.string.txt_invalid_email));
      Matcher m[] = new Matcher[] { RegexPatterns.EMAIL_PATTERN.matcher(this.text.getText().toString()) };
      for (int j = 0; j <= 0; j++)
        if (!m[j].find())
          this.text.setError(this.activity.getResources().getString(R.string.txt_invalid_email));
    }
    else
    {
      if (view instanceof CustomSearchEditText){
        CustomSearchEditText view1 = (CustomSearchEditText)view;  
        int cursor = view1.getSelectionStart();
        view1.setSelection(cursor);
        // The cursor is placed at the start of the text, which overrides the setSelection just
        // before it.
        Selection.setSelection(view1.getText(), 0);
      }
      // Only the focused recipient keeps focus.
      for (int k = 0; k < this.activity.recipientViews.size(); k++){
        if (this.activity.recipientViews.get(k) != this.text){
          ((CustomSearchEditText)this.activity.recipientViews.get(k)).clearFocus();
        }
      } 

      if (view.getTag() != null){
        this.activity.accessLayout.setVisibility(View.VISIBLE);
        this.activity.accessoryTextView.setVisibility(View.VISIBLE);
        this.activity.accessoryTextView.setText((CharSequence)view.getTag());
      }else{
        this.activity.accessLayout.setVisibility(View.GONE);
        this.activity.accessoryTextView.setVisibility(View.GONE);
      }
    }
  }
}
