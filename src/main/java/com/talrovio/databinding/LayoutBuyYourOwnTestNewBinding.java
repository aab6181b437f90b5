/*
 * Gives typed fields for a layout made of a root LinearLayout, also exposed as llyBuyYourOwnTest,
 * and three TextViews. inflate creates the tree and passes it to bind. bind casts the root, then
 * looks up the three texts by id and throws naming the first one that is absent.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class LayoutBuyYourOwnTestNewBinding implements ViewBinding {
  /**
   * Holds the same view as llyBuyYourOwnTest.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llyBuyYourOwnTest;

  @NonNull
  public final TextView tvBuyYourOwnTextDesc;

  @NonNull
  public final TextView tvBuyYourowntextheading;

  @NonNull
  public final TextView tvShopNow;

  private LayoutBuyYourOwnTestNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llyBuyYourOwnTest, @NonNull TextView tvBuyYourOwnTextDesc,
      @NonNull TextView tvBuyYourowntextheading, @NonNull TextView tvShopNow) {
    this.rootView = rootView;
    this.llyBuyYourOwnTest = llyBuyYourOwnTest;
    this.tvBuyYourOwnTextDesc = tvBuyYourOwnTextDesc;
    this.tvBuyYourowntextheading = tvBuyYourowntextheading;
    this.tvShopNow = tvShopNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyYourOwnTestNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyYourOwnTestNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind needs for its
    // LinearLayout cast. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_buy_your_own_test_new, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyYourOwnTestNewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // The cast comes first here, so a root that is not a LinearLayout throws ClassCastException
      // before any child is searched.
      LinearLayout llyBuyYourOwnTest = (LinearLayout) rootView;

      id = R.id.tvBuyYourOwnTextDesc;
      TextView tvBuyYourOwnTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyYourOwnTextDesc == null) {
        break missingId;
      }

      // The id keeps its mixed case, tvBuyYourowntextheading, and must match the layout's id
      // exactly.
      id = R.id.tvBuyYourowntextheading;
      TextView tvBuyYourowntextheading = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyYourowntextheading == null) {
        break missingId;
      }

      id = R.id.tvShopNow;
      TextView tvShopNow = ViewBindings.findChildViewById(rootView, id);
      if (tvShopNow == null) {
        break missingId;
      }

      return new LayoutBuyYourOwnTestNewBinding((LinearLayout) rootView, llyBuyYourOwnTest,
          tvBuyYourOwnTextDesc, tvBuyYourowntextheading, tvShopNow);
    }
    // id is the last one tried. For example, it is tvShopNow when the first two texts were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
