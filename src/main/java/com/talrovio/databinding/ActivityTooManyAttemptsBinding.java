/*
 * Gives typed access to the activity_too_many_attempts layout, whose root is a LinearLayoutCompat
 * holding a button, a container and five text views. Callers go through either inflate overload,
 * which inflates without attaching and then calls bind, or call bind on an existing root. bind
 * resolves seven ids in declaration order. A missing view aborts construction with a
 * NullPointerException carrying that id's resource name. A found view of the wrong type throws
 * ClassCastException when it is assigned.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ActivityTooManyAttemptsBinding implements ViewBinding {
  /**
   * Kept as LinearLayoutCompat, which is the type bind casts the root to and getRoot returns.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnReturntoTalrovio;

  @NonNull
  public final LinearLayout llyParent;

  @NonNull
  public final TextView tvAttemptsTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvIdAttemptsTitleDesc;

  @NonNull
  public final TextView tvQuestForm;

  @NonNull
  public final TextView tvlabel;

  /**
   * Reached only from bind after all seven views have been found, so none of these fields can be
   * null.
   */
  private ActivityTooManyAttemptsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnReturntoTalrovio, @NonNull LinearLayout llyParent,
      @NonNull TextView tvAttemptsTitle, @NonNull TextView tvBack,
      @NonNull TextView tvIdAttemptsTitleDesc, @NonNull TextView tvQuestForm,
      @NonNull TextView tvlabel) {
    this.rootView = rootView;
    this.btnReturntoTalrovio = btnReturntoTalrovio;
    this.llyParent = llyParent;
    this.tvAttemptsTitle = tvAttemptsTitle;
    this.tvBack = tvBack;
    this.tvIdAttemptsTitleDesc = tvIdAttemptsTitleDesc;
    this.tvQuestForm = tvQuestForm;
    this.tvlabel = tvlabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTooManyAttemptsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving the inflated root without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTooManyAttemptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so bind always receives the
    // layout's root. This step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_too_many_attempts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTooManyAttemptsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the code after this block, and only complete success reaches the
    // return at its end.
    missingId: {
      id = R.id.btnReturntoTalrovio;
      // The ids in this layout are written in camel case and match the field names.
      Button btnReturntoTalrovio = ViewBindings.findChildViewById(rootView, id);
      if (btnReturntoTalrovio == null) {
        break missingId;
      }

      id = R.id.llyParent;
      LinearLayout llyParent = ViewBindings.findChildViewById(rootView, id);
      if (llyParent == null) {
        break missingId;
      }

      id = R.id.tvAttemptsTitle;
      TextView tvAttemptsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAttemptsTitle == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvIdAttemptsTitleDesc;
      TextView tvIdAttemptsTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIdAttemptsTitleDesc == null) {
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

      // Throws ClassCastException if the root passed to bind is not a LinearLayoutCompat.
      return new ActivityTooManyAttemptsBinding((LinearLayoutCompat) rootView, btnReturntoTalrovio,
          llyParent, tvAttemptsTitle, tvBack, tvIdAttemptsTitleDesc, tvQuestForm, tvlabel);
    }
    // Resolves the last id tried into its resource name. For example, if btnReturntoTalrovio and
    // llyParent are found but tvAttemptsTitle is not, that id is reported and the four later ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
