/*
 * Binds the views of the activity_ai_feedback layout to typed, final fields, so callers need no
 * lookups of their own. Both inflate methods build the view tree and hand its root to bind. bind
 * looks up eleven required descendants by id in a fixed order and throws at the first one that is
 * absent. Apart from these references the object keeps no state.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ActivityAiFeedbackBinding implements ViewBinding {
  /**
   * The root passed to bind, typed as RelativeLayout because bind casts it to that type. It can
   * only be reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView icAskClose;

  @NonNull
  public final ImageView icAskImage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llyEnd;

  @NonNull
  public final LinearLayout llyMessage;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout rlyHeader;

  @NonNull
  public final TextView tvImprove;

  @NonNull
  public final TextView tvMessage;

  /**
   * The constructor is private, so instances come only from bind, after each argument has been
   * checked against null.
   */
  private ActivityAiFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etComment, @NonNull ImageView icAskClose, @NonNull ImageView icAskImage,
      @NonNull ImageView ivBack, @NonNull LinearLayout llyEnd, @NonNull LinearLayout llyMessage,
      @NonNull RatingBar ratingBar, @NonNull RelativeLayout rlyHeader, @NonNull TextView tvImprove,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etComment = etComment;
    this.icAskClose = icAskClose;
    this.icAskImage = icAskImage;
    this.ivBack = ivBack;
    this.llyEnd = llyEnd;
    this.llyMessage = llyMessage;
    this.ratingBar = ratingBar;
    this.rlyHeader = rlyHeader;
    this.tvImprove = tvImprove;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params for the root from. The
    // root's layout_ attributes stay unapplied until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params of the parent's type. Passing false
    // stops it from attaching, so it returns the layout root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_ai_feedback, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiFeedbackBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed. The order
    // of the lookups therefore decides which id is reported when several are absent.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById searches below rootView and returns null instead of throwing when no
      // view has the id.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.icAskClose;
      ImageView icAskClose = ViewBindings.findChildViewById(rootView, id);
      if (icAskClose == null) {
        break missingId;
      }

      id = R.id.icAskImage;
      ImageView icAskImage = ViewBindings.findChildViewById(rootView, id);
      if (icAskImage == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llyEnd;
      LinearLayout llyEnd = ViewBindings.findChildViewById(rootView, id);
      if (llyEnd == null) {
        break missingId;
      }

      id = R.id.llyMessage;
      LinearLayout llyMessage = ViewBindings.findChildViewById(rootView, id);
      if (llyMessage == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rlyHeader;
      RelativeLayout rlyHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlyHeader == null) {
        break missingId;
      }

      id = R.id.tvImprove;
      TextView tvImprove = ViewBindings.findChildViewById(rootView, id);
      if (tvImprove == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. A root of another type passes every
      // lookup and then fails here with a ClassCastException.
      return new ActivityAiFeedbackBinding((RelativeLayout) rootView, btnSubmit, etComment,
          icAskClose, icAskImage, ivBack, llyEnd, llyMessage, ratingBar, rlyHeader, tvImprove,
          tvMessage);
    }
    // This line is reached only through a break. Example: if btnSubmit is found but etComment is
    // not, id is R.id.etComment and the message ends in a name of the form package:id/etComment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
