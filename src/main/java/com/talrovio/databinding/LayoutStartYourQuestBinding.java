/*
 * Binds the views of layout_start_your_quest, whose root is a CardView holding a button and two
 * TextViews. inflate builds the tree and passes its root to bind, which looks up each child by id
 * and fills the private constructor, so the public fields are never null.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class LayoutStartYourQuestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnStartQuest;

  /**
   * Same object as the root; bind fills it by cast, not by lookup.
   */
  @NonNull
  public final CardView cardStartQuest;

  @NonNull
  public final TextView tvAddress1;

  @NonNull
  public final TextView tvLocationName;

  private LayoutStartYourQuestBinding(@NonNull CardView rootView, @NonNull Button btnStartQuest,
      @NonNull CardView cardStartQuest, @NonNull TextView tvAddress1,
      @NonNull TextView tvLocationName) {
    this.rootView = rootView;
    this.btnStartQuest = btnStartQuest;
    this.cardStartQuest = cardStartQuest;
    this.tvAddress1 = tvAddress1;
    this.tvLocationName = tvLocationName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartYourQuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartYourQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated CardView itself rather than parent, which bind needs.
    // Attaching is done afterwards and only works with a non-null parent.
    View root = inflater.inflate(R.layout.layout_start_your_quest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartYourQuestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_start_quest;
      Button btnStartQuest = ViewBindings.findChildViewById(rootView, id);
      if (btnStartQuest == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's children, so the root itself is
      // taken by cast. A root that is not a CardView fails here with ClassCastException.
      CardView cardStartQuest = (CardView) rootView;

      id = R.id.tv_address1;
      TextView tvAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress1 == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      return new LayoutStartYourQuestBinding((CardView) rootView, btnStartQuest, cardStartQuest,
          tvAddress1, tvLocationName);
    }
    // If tv_address1 is missing, the message ends with its resource name; no binding is made and
    // nothing partly bound is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
