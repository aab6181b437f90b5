package com.soltezo.quest.screens;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.soltezo.quest.custom.CustomSearchEditText;
import com.talrovio.R;

final class HealthRecordNewMessageActivity$11
  implements TextWatcher
{
  final HealthRecordNewMessageActivity activity;
  final CustomSearchEditText text;
  private boolean hadSpace;

  HealthRecordNewMessageActivity$11(HealthRecordNewMessageActivity activity, CustomSearchEditText text)
  {
    this.activity = activity;
    this.text = text;
  }

  @Override
  public final void afterTextChanged(Editable editable)
  {
    // Any edit clears the invalid-address error until the field loses focus again.
    this.text.setError(null);
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
    this.hadSpace = s.toString().contains(" ");
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count)
  {
    this.activity.hasUnsavedChanges = true;
    // The call icon is dropped while the user types and is set again on focus loss if the text
    // matches a contact.
    this.text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    LayoutInflater li;
    // A space in the text starts another recipient field. The space itself stays in the current
    // field.
    if (!this.hadSpace && s.toString().contains(" "))
    {
      li = (LayoutInflater)this.activity.getSystemService("layout_inflater");
    }
    else{ 
      return;
    }
    //to address wrapping
    CustomSearchEditText myEditText = (CustomSearchEditText)li.inflate(R.layout.customhealthrecord_to, null, false);
    int height = (int)TypedValue.applyDimension(1, 35.0F, this.activity.getResources().getDisplayMetrics());
    LinearLayout.LayoutParams props = new LinearLayout.LayoutParams(-1, height);
    props.setMargins(0, 0, 15, 0);
    activity.toAddressLayout.addView(myEditText, props);//adding the edit box dynamically
    if (((activity.contactAddresses != null) && (activity.contactAddresses.length > 0))){
      myEditText.setSuggestions(activity.contactAddresses);
    }   		
    // Must be added before updateHeaderTextSize so the new field gets its listeners, and before
    // the last-index focus request below.
    activity.recipientViews.add(myEditText);
    for (int i = 0; i < activity.recipientViews.size(); i++){
      ((CustomSearchEditText)activity.recipientViews.get(i)).clearFocus();
    }
    activity.subjectLayout.requestFocus();
    ((CustomSearchEditText)activity.recipientViews.get(-1 + activity.recipientViews.size())).requestFocus();
    activity.updateHeaderTextSize();
  }
}
