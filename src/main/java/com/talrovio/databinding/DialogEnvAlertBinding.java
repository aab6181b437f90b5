/*
 * Gives typed access to the dialog_env_alert layout, whose root is a RelativeLayout, through seven
 * fields: the lly_bottom LinearLayout, the rly_bottom RelativeLayout, four TextViews and the
 * view_bottom View. Both inflate overloads end in bind, which looks up every id before building
 * the binding and throws on the first one that is absent.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class DialogEnvAlertBinding implements ViewBinding {
  /**
   * bind casts the passed root to RelativeLayout, so this layout's top element must be one;
   * getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llyBottom;

  /**
   * A second RelativeLayout, separate from rootView; findChildViewById searches only below the
   * root, so the root's own id can never satisfy this lookup.
   */
  @NonNull
  public final RelativeLayout rlyBottom;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any widget type carrying view_bottom is accepted.
   */
  @NonNull
  public final View viewBottom;

  private DialogEnvAlertBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llyBottom,
      @NonNull RelativeLayout rlyBottom, @NonNull TextView tvCancel, @NonNull TextView tvContinue,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.llyBottom = llyBottom;
    this.rlyBottom = rlyBottom;
    this.tvCancel = tvCancel;
    this.tvContinue = tvContinue;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnvAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnvAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the RelativeLayout root, not parent, which is what bind
    // casts; parent must be non-null when attachToParent is true because the view is added to it
    // below.
    View root = inflater.inflate(R.layout.dialog_env_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnvAlertBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id always holds the lookup in progress; for example, if lly_bottom and rly_bottom are found
    // but tv_cancel is not, the break leaves id at R.id.tv_cancel and the message names it.
    missingId: {
      id = R.id.lly_bottom;
      LinearLayout llyBottom = ViewBindings.findChildViewById(rootView, id);
      if (llyBottom == null) {
        break missingId;
      }

      id = R.id.rly_bottom;
      RelativeLayout rlyBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlyBottom == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new DialogEnvAlertBinding((RelativeLayout) rootView, llyBottom, rlyBottom, tvCancel,
          tvContinue, tvMessage, tvTitle, viewBottom);
    }
    // getResourceName converts the failed numeric id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
