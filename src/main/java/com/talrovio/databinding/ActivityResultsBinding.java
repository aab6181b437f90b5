/*
 * Gives typed access to the views of the activity_results layout: three RecyclerViews, a
 * NestedScrollView, several LinearLayout rows, an ImageView and a set of label and error
 * TextViews. inflate builds the tree from that layout and hands its root to bind, which may also
 * be called directly on an existing tree. bind resolves all seventeen ids one after another. It
 * either returns a binding with every reference filled or throws with the resource name of the
 * first id it could not find, and a built binding does no further lookups.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ActivityResultsBinding implements ViewBinding {
  /**
   * Top of the layout. bind casts its argument to LinearLayout to set this, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProgressInfo;

  @NonNull
  public final LinearLayout llyAskAi;

  @NonNull
  public final LinearLayout llyBack;

  @NonNull
  public final LinearLayout llySuccess;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewCompleted;

  @NonNull
  public final RecyclerView recyclerViewResultsHistory;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCompletedError;

  @NonNull
  public final TextView tvCompletedLabel;

  @NonNull
  public final TextView tvInprogressError;

  @NonNull
  public final TextView tvInprogressLabel;

  @NonNull
  public final TextView tvMessageLab;

  @NonNull
  public final TextView tvRequestResults;

  @NonNull
  public final TextView tvRequestResultsLabel;

  @NonNull
  public final TextView txtAskAi;

  private ActivityResultsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProgressInfo,
      @NonNull LinearLayout llyAskAi, @NonNull LinearLayout llyBack,
      @NonNull LinearLayout llySuccess, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewCompleted,
      @NonNull RecyclerView recyclerViewResultsHistory, @NonNull TextView tvBack,
      @NonNull TextView tvCompletedError, @NonNull TextView tvCompletedLabel,
      @NonNull TextView tvInprogressError, @NonNull TextView tvInprogressLabel,
      @NonNull TextView tvMessageLab, @NonNull TextView tvRequestResults,
      @NonNull TextView tvRequestResultsLabel, @NonNull TextView txtAskAi) {
    this.rootView = rootView;
    this.ivProgressInfo = ivProgressInfo;
    this.llyAskAi = llyAskAi;
    this.llyBack = llyBack;
    this.llySuccess = llySuccess;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.recyclerViewCompleted = recyclerViewCompleted;
    this.recyclerViewResultsHistory = recyclerViewResultsHistory;
    this.tvBack = tvBack;
    this.tvCompletedError = tvCompletedError;
    this.tvCompletedLabel = tvCompletedLabel;
    this.tvInprogressError = tvInprogressError;
    this.tvInprogressLabel = tvInprogressLabel;
    this.tvMessageLab = tvMessageLab;
    this.tvRequestResults = tvRequestResults;
    this.tvRequestResultsLabel = tvRequestResultsLabel;
    this.txtAskAi = txtAskAi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so getRoot has to be added to a container
    // or window afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the explicit addView below does the attaching. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so leaving the block through break carries the failing id to
    // the error path below. The search order follows the field names, not where views sit in the
    // layout.
    missingId: {
      id = R.id.ivProgressInfo;
      // findChildViewById returns its result typed to the variable, so a view of another class
      // under this id surfaces as ClassCastException, not as the missing-view error.
      ImageView ivProgressInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressInfo == null) {
        break missingId;
      }

      id = R.id.llyAskAi;
      LinearLayout llyAskAi = ViewBindings.findChildViewById(rootView, id);
      if (llyAskAi == null) {
        break missingId;
      }

      id = R.id.llyBack;
      LinearLayout llyBack = ViewBindings.findChildViewById(rootView, id);
      if (llyBack == null) {
        break missingId;
      }

      // The id is lly_success while the field is llySuccess, and both spellings matter when
      // searching the layout or reading an error message.
      id = R.id.lly_success;
      LinearLayout llySuccess = ViewBindings.findChildViewById(rootView, id);
      if (llySuccess == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Each of the three lists is required, so a layout that drops any one of them makes bind
      // throw rather than return a partial binding.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewCompleted;
      RecyclerView recyclerViewCompleted = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCompleted == null) {
        break missingId;
      }

      id = R.id.recyclerViewResultsHistory;
      RecyclerView recyclerViewResultsHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewResultsHistory == null) {
        break missingId;
      }

      // tv_back uses underscores, unlike the tvBack ids in the other layouts, so an error for this
      // view names id/tv_back.
      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCompletedError;
      TextView tvCompletedError = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedError == null) {
        break missingId;
      }

      id = R.id.tvCompletedLabel;
      TextView tvCompletedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedLabel == null) {
        break missingId;
      }

      id = R.id.tvInprogressError;
      TextView tvInprogressError = ViewBindings.findChildViewById(rootView, id);
      if (tvInprogressError == null) {
        break missingId;
      }

      id = R.id.tvInprogressLabel;
      TextView tvInprogressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInprogressLabel == null) {
        break missingId;
      }

      // Another snake-case id: tv_message_lab backs the field tvMessageLab.
      id = R.id.tv_message_lab;
      TextView tvMessageLab = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageLab == null) {
        break missingId;
      }

      id = R.id.tvRequestResults;
      TextView tvRequestResults = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestResults == null) {
        break missingId;
      }

      id = R.id.tvRequestResultsLabel;
      TextView tvRequestResultsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestResultsLabel == null) {
        break missingId;
      }

      id = R.id.txtAskAi;
      TextView txtAskAi = ViewBindings.findChildViewById(rootView, id);
      if (txtAskAi == null) {
        break missingId;
      }

      // Reached only when all seventeen views were found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityResultsBinding((LinearLayout) rootView, ivProgressInfo, llyAskAi, llyBack,
          llySuccess, nestedScrollView, recyclerView, recyclerViewCompleted,
          recyclerViewResultsHistory, tvBack, tvCompletedError, tvCompletedLabel,
          tvInprogressError, tvInprogressLabel, tvMessageLab, tvRequestResults,
          tvRequestResultsLabel, txtAskAi);
    }
    // Example: if every view through tvInprogressError resolves but tvInprogressLabel does not, id
    // still holds R.id.tvInprogressLabel and the exception text ends in id/tvInprogressLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
