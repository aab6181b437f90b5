/*
 * Wraps the inflated fragment_loaction layout, a RelativeLayout root with nine required child
 * views, and exposes each child as a final field. Both inflate overloads build the view tree and
 * pass it to bind. bind looks each ID up in a fixed order and either constructs the binding or
 * throws, naming the first ID it could not find. A binding therefore only exists when every field
 * is non-null.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class FragmentLoactionBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as the layout's RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLoadmore;

  @NonNull
  public final ImageView ivHomeClose;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlySearch;

  @NonNull
  public final TextView tvFilterByTest;

  @NonNull
  public final TextView tvNoLocationsFound;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvWelcome;

  private FragmentLoactionBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLoadmore,
      @NonNull ImageView ivHomeClose, @NonNull ImageView ivSearch,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlySearch,
      @NonNull TextView tvFilterByTest, @NonNull TextView tvNoLocationsFound,
      @NonNull TextView tvSearch, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.btnLoadmore = btnLoadmore;
    this.ivHomeClose = ivHomeClose;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.rlySearch = rlySearch;
    this.tvFilterByTest = tvFilterByTest;
    this.tvNoLocationsFound = tvNoLocationsFound;
    this.tvSearch = tvSearch;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoactionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no LayoutParams and nothing is
    // attached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater only uses parent to build LayoutParams;
    // attaching happens below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_loaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLoactionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    // For example, if btnLoadmore is found but iv_home_close is not, id still holds
    // R.id.iv_home_close when the block exits, and the seven later lookups never run.
    missingId: {
      id = R.id.btnLoadmore;
      Button btnLoadmore = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadmore == null) {
        break missingId;
      }

      id = R.id.iv_home_close;
      ImageView ivHomeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeClose == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlySearch;
      RelativeLayout rlySearch = ViewBindings.findChildViewById(rootView, id);
      if (rlySearch == null) {
        break missingId;
      }

      id = R.id.tv_filter_by_test;
      TextView tvFilterByTest = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterByTest == null) {
        break missingId;
      }

      id = R.id.tv_no_locations_found;
      TextView tvNoLocationsFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLocationsFound == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new FragmentLoactionBinding((RelativeLayout) rootView, btnLoadmore, ivHomeClose,
          ivSearch, recyclerView, rlySearch, tvFilterByTest, tvNoLocationsFound, tvSearch,
          tvWelcome);
    }
    // getResourceName gives the package:type/entry form, so the example above reports a name
    // ending in id/iv_home_close; only the first gap is reported, so fixing it can reveal the
    // next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
