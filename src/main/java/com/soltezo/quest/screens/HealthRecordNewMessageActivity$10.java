package com.soltezo.quest.screens;

import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.soltezo.quest.custom.CustomSearchEditText;
import com.talrovio.R;

final class HealthRecordNewMessageActivity$10
  implements View.OnKeyListener
{
  final HealthRecordNewMessageActivity activity;

  HealthRecordNewMessageActivity$10(HealthRecordNewMessageActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onKey(View view, int keyCode, KeyEvent event)
  {
    // 66 is KeyEvent.KEYCODE_ENTER. Enter appends a new empty recipient field and consumes the
    // key, and other keys pass through.
    if (keyCode == 66)
    {
      if (event.getAction() != KeyEvent.ACTION_DOWN) {
        return true;
      }
      LayoutInflater li = (LayoutInflater)this.activity.getSystemService("layout_inflater");
      CustomSearchEditText myEditText = (CustomSearchEditText)li.inflate(R.layout.customhealthrecord_to, null, false);
      // Unit 1 is dip, so 35dp is 70px at density 2.0. The right margin of 15 is in raw pixels.
      int height = (int)TypedValue.applyDimension(1, 35.0F, this.activity.getResources().getDisplayMetrics());
      LinearLayout.LayoutParams props = new LinearLayout.LayoutParams(-1, height);
      props.setMargins(0, 0, 15, 0);
      this.activity.toAddressLayout.addView(myEditText, props);
      if ((this.activity.contactAddresses != null) && (this.activity.contactAddresses.length > 0)) {
        myEditText.setSuggestions(this.activity.contactAddresses);
      }
      this.activity.recipientViews.add(myEditText);
      for (int i = 0; i < this.activity.recipientViews.size(); i++) {
        ((CustomSearchEditText)this.activity.recipientViews.get(i)).clearFocus();
      }
      // Focus moves to the subject first, then to the new last field, so the field left behind
      // gets its focus-lost handling.
      this.activity.subjectLayout.requestFocus();
      ((CustomSearchEditText)this.activity.recipientViews.get(-1 + this.activity.recipientViews.size())).requestFocus();
      // Wires listeners onto the new field, which is already in recipientViews.
      this.activity.updateHeaderTextSize();
      return true;
    }
    return false;
  }
}
