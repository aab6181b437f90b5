/*
 * Binds the views of layout_fasting_card to typed fields. inflate builds the tree and hands its
 * root to bind, which checks the two text children in order and either returns a complete binding
 * or throws, naming the first missing id. The root CardView is returned by getRoot and is also
 * exposed as cardFastingCard.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class LayoutFastingCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardFastingCard;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHeading;

  /**
   * Private, so a binding only exists once bind has located both text views.
   */
  private LayoutFastingCardBinding(@NonNull CardView rootView,
      @NonNull CardView cardFastingCard, @NonNull TextView tvDesc, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.cardFastingCard = cardFastingCard;
    this.tvDesc = tvDesc;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFastingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFastingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so a null parent works only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.layout_fasting_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFastingCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The card field is the root itself, so there is nothing to look up; a root that is not a
      // CardView throws ClassCastException before any child is checked.
      CardView cardFastingCard = (CardView) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      return new LayoutFastingCardBinding((CardView) rootView, cardFastingCard, tvDesc, tvHeading);
    }
    // Lookups stop at the first miss: if tv_desc is absent, the break comes before tv_heading is
    // tried, so the message names tv_desc even when both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
