/*
 * Binds the dialog_how_does_this_work_link layout, a CardView with a close icon, two LinearLayouts
 * and two text views. Either inflate overload produces the tree and hands its root to bind. bind
 * checks the five ids in order and throws on the first missing one, so every public field is
 * non-null once a binding exists.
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

public final class DialogHowDoesThisWorkLinkBinding implements ViewBinding {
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

  /**
   * Only bind calls this, after confirming every view exists.
   */
  private DialogHowDoesThisWorkLinkBinding(@NonNull CardView rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llyParent, @NonNull LinearLayout llyPrimary, @NonNull TextView tvHead,
      @NonNull TextView tvQuestForm) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llyParent = llyParent;
    this.llyPrimary = llyPrimary;
    this.tvHead = tvHead;
    this.tvQuestForm = tvQuestForm;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHowDoesThisWorkLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the result is the layout root. Attachment, when requested,
   * is done by addView and then needs a non-null parent.
   */
  @NonNull
  public static DialogHowDoesThisWorkLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_how_does_this_work_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id first. With ivClose present but llyParent absent, the error path
   * reports llyParent, because id was overwritten just before that failed search.
   */
  @NonNull
  public static DialogHowDoesThisWorkLinkBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's id.
    int id;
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

      // Throws ClassCastException if the root is not a CardView, even when all five children were
      // found.
      return new DialogHowDoesThisWorkLinkBinding((CardView) rootView, ivClose, llyParent,
          llyPrimary, tvHead, tvQuestForm);
    }
    // Reached only through a break; id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
