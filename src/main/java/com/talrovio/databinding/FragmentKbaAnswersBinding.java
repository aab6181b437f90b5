/*
 * Holds typed references to seven views of the fragment_kba_answers layout, whose root must be a
 * LinearLayout. inflate builds the tree and passes its root to bind. bind looks up each view by id
 * in field order, then either returns a binding with all seven set or throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class FragmentKbaAnswersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CardView cardSignIn;

  @NonNull
  public final LinearLayout llyBottom;

  @NonNull
  public final LinearLayout llyFAQ;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTimer;

  private FragmentKbaAnswersBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull CardView cardSignIn, @NonNull LinearLayout llyBottom, @NonNull LinearLayout llyFAQ,
      @NonNull TextView tvBack, @NonNull TextView tvHint, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cardSignIn = cardSignIn;
    this.llyBottom = llyBottom;
    this.llyFAQ = llyFAQ;
    this.tvBack = tvBack;
    this.tvHint = tvHint;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKbaAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView after inflation rather than by the inflater.
   */
  @NonNull
  public static FragmentKbaAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root here is the layout root and not parent;
    // parent still decides what kind of layout params the root gets.
    View root = inflater.inflate(R.layout.fragment_kba_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKbaAnswersBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it naming the view that was absent. For
    // example, with tv_hint missing, the five views before it are found and tv_timer is never
    // looked up.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.card_sign_in;
      CardView cardSignIn = ViewBindings.findChildViewById(rootView, id);
      if (cardSignIn == null) {
        break missingId;
      }

      id = R.id.lly_bottom;
      LinearLayout llyBottom = ViewBindings.findChildViewById(rootView, id);
      if (llyBottom == null) {
        break missingId;
      }

      id = R.id.lly_FAQ;
      LinearLayout llyFAQ = ViewBindings.findChildViewById(rootView, id);
      if (llyFAQ == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentKbaAnswersBinding((LinearLayout) rootView, btnNext, cardSignIn, llyBottom,
          llyFAQ, tvBack, tvHint, tvTimer);
    }
    // If the id had no name in the app's resources, getResourceName would itself throw
    // Resources.NotFoundException, and this message would never be built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
