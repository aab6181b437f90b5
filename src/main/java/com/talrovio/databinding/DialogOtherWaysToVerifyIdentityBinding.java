/*
 * Turns the dialog_other_ways_to_verify_identity layout into a typed holder of its views. The tree
 * holds a CardView root with six required children: an ImageView, two LinearLayouts and three
 * TextViews. inflate builds the tree and passes the root to bind. bind resolves the children by id
 * in a fixed sequence and creates the holder only when none are missing. Otherwise it throws a
 * NullPointerException that carries the resource name of the first absent view.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

/**
 * A view binding class for the layout file {@code dialog_other_ways_to_verify_identity.xml}.
 */
public final class DialogOtherWaysToVerifyIdentityBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llyParent;

  @NonNull
  public final LinearLayout llyPrimary;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvQuestForm;

  @NonNull
  public final TextView tvlabel;

  /**
   * bind is the only caller and passes only non-null views, so every public field can be used
   * without null checks.
   */
  private DialogOtherWaysToVerifyIdentityBinding(@NonNull CardView rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llyParent,
      @NonNull LinearLayout llyPrimary, @NonNull TextView tvHead, @NonNull TextView tvQuestForm,
      @NonNull TextView tvlabel) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llyParent = llyParent;
    this.llyPrimary = llyPrimary;
    this.tvHead = tvHead;
    this.tvQuestForm = tvQuestForm;
    this.tvlabel = tvlabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtherWaysToVerifyIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtherWaysToVerifyIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the return value is this layout's root; attaching is done
    // manually after inflation and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_other_ways_to_verify_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtherWaysToVerifyIdentityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run ivClose, llyParent, llyPrimary, tvHead, tvQuestForm, tvlabel. Breaking out at
    // the first null keeps id on that view, so if both LinearLayouts are absent, llyParent is the
    // one reported.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llyParent;
      LinearLayout llyParent = ViewBindings.findChildViewById(rootView, id);
      if (llyParent == null) {
        break missingId;
      }

      id = R.id.llyPrimary;
      LinearLayout llyPrimary = ViewBindings.findChildViewById(rootView, id);
      if (llyPrimary == null) {
        break missingId;
      }

      id = R.id.tvHead;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tvQuestForm;
      TextView tvQuestForm = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestForm == null) {
        break missingId;
      }

      id = R.id.tvlabel;
      TextView tvlabel = ViewBindings.findChildViewById(rootView, id);
      if (tvlabel == null) {
        break missingId;
      }

      // The root is cast to CardView, so a different root type throws ClassCastException rather
      // than the missing-view exception.
      return new DialogOtherWaysToVerifyIdentityBinding((CardView) rootView, ivClose, llyParent,
          llyPrimary, tvHead, tvQuestForm, tvlabel);
    }
    // Reached only via a break, so the name built here always belongs to a lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
