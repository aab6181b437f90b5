/*
 * Holds references to the activity_help_support layout's root LinearLayout and its four named
 * children: a card, a back image and two linear layouts. inflate produces the tree and passes its
 * root to bind. bind finds each child under that root in order and builds the binding only when
 * all four exist. Otherwise it throws a NullPointerException that names the first absent id.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ActivityHelpSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardSignIn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llyFAQ;

  @NonNull
  public final LinearLayout llyMessageQuest;

  /**
   * Private so that instances come only from bind, with every argument already checked for null.
   */
  private ActivityHelpSupportBinding(@NonNull LinearLayout rootView, @NonNull CardView cardSignIn,
      @NonNull ImageView ivBack, @NonNull LinearLayout llyFAQ,
      @NonNull LinearLayout llyMessageQuest) {
    this.rootView = rootView;
    this.cardSignIn = cardSignIn;
    this.ivBack = ivBack;
    this.llyFAQ = llyFAQ;
    this.llyMessageQuest = llyMessageQuest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is left detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root instead of parent; attaching, if
    // asked, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_help_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpSupportBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.card_sign_in;
      CardView cardSignIn = ViewBindings.findChildViewById(rootView, id);
      if (cardSignIn == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lly_FAQ;
      LinearLayout llyFAQ = ViewBindings.findChildViewById(rootView, id);
      if (llyFAQ == null) {
        break missingId;
      }

      id = R.id.lly_message_quest;
      LinearLayout llyMessageQuest = ViewBindings.findChildViewById(rootView, id);
      if (llyMessageQuest == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the children are found; a different root type
      // in the layout would throw ClassCastException here.
      return new ActivityHelpSupportBinding((LinearLayout) rootView, cardSignIn, ivBack, llyFAQ,
          llyMessageQuest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
