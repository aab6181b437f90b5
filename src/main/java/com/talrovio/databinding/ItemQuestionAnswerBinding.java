/*
 * Gives typed access to the item_question_answer layout: a radio group and two text views under a
 * LinearLayout root. inflate creates the tree, and bind checks the three ids in order. bind
 * returns a binding only when all three exist and otherwise throws a NullPointerException naming
 * the first absent one.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ItemQuestionAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup rgAnswers;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvQuestion;

  private ItemQuestionAnswerBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup rgAnswers,
      @NonNull TextView tvHeading, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.rgAnswers = rgAnswers;
    this.tvHeading = tvHeading;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true the view is added
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionAnswerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.rg_answers;
      // rg_answers must be a RadioGroup in the layout. Otherwise the unchecked generic lookup
      // throws ClassCastException at this assignment instead of taking the missing-view path.
      RadioGroup rgAnswers = ViewBindings.findChildViewById(rootView, id);
      if (rgAnswers == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root. All three locals are non-null here because
      // each null case has already left the block.
      return new ItemQuestionAnswerBinding((LinearLayout) rootView, rgAnswers, tvHeading,
          tvQuestion);
    }
    // The name has the resource form, e.g. "com.talrovio:id/tv_question".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
