/*
 * Binds R.layout.activity_reason_for_visit: a RelativeLayout root with a Button, a RecyclerView, a
 * nested RelativeLayout and four TextViews. inflate builds the layout and passes its root to bind,
 * which finds the seven children by id and builds the binding only when all are present, throwing
 * otherwise.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ActivityReasonForVisitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here, so any list
   * content has to be supplied by the code using this binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested RelativeLayout found by R.id.rly_top, separate from rootView, which is the view passed
   * to bind rather than a looked-up child.
   */
  @NonNull
  public final RelativeLayout rlyTop;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvHeadingStep;

  private ActivityReasonForVisitBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinue, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlyTop, @NonNull TextView tvBack, @NonNull TextView tvDone,
      @NonNull TextView tvHeading, @NonNull TextView tvHeadingStep) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.recyclerView = recyclerView;
    this.rlyTop = rlyTop;
    this.tvBack = tvBack;
    this.tvDone = tvDone;
    this.tvHeading = tvHeading;
    this.tvHeadingStep = tvHeadingStep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReasonForVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReasonForVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only lends layout params; attaching happens next and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reason_for_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReasonForVisitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null; with recycler_view missing, only
      // btn_continue is found, id holds R.id.recycler_view, and the five later lookups are
      // skipped.
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rly_top;
      RelativeLayout rlyTop = ViewBindings.findChildViewById(rootView, id);
      if (rlyTop == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_heading_step;
      TextView tvHeadingStep = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingStep == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires rootView to be a
      // RelativeLayout.
      return new ActivityReasonForVisitBinding((RelativeLayout) rootView, btnContinue, recyclerView,
          rlyTop, tvBack, tvDone, tvHeading, tvHeadingStep);
    }
    // getResourceName gives the package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
