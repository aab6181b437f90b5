/*
 * Holds typed references to four views of the fragment_appointments_list layout, whose root must
 * be a LinearLayout. A view tree, either inflated here or passed in, goes to bind. bind checks
 * llyBack, recyclerView, tv_back and tv_signin_lable in that order and throws on the first one
 * missing.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class FragmentAppointmentsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llyBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvSigninLable;

  private FragmentAppointmentsListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llyBack, @NonNull RecyclerView recyclerView, @NonNull TextView tvBack,
      @NonNull TextView tvSigninLable) {
    this.rootView = rootView;
    this.llyBack = llyBack;
    this.recyclerView = recyclerView;
    this.tvBack = tvBack;
    this.tvSigninLable = tvSigninLable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false gives the root layout params for that parent while still
    // returning the root itself, which bind needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.fragment_appointments_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This layout uses the id llyBack, not lly_back, so the lookup must use exactly this name to
      // match the layout.
      id = R.id.llyBack;
      LinearLayout llyBack = ViewBindings.findChildViewById(rootView, id);
      if (llyBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_signin_lable;
      TextView tvSigninLable = ViewBindings.findChildViewById(rootView, id);
      if (tvSigninLable == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null. rootView must be a LinearLayout, or
      // this cast throws ClassCastException.
      return new FragmentAppointmentsListBinding((LinearLayout) rootView, llyBack, recyclerView,
          tvBack, tvSigninLable);
    }
    // id still holds the id whose lookup broke out of the block, so the message names exactly that
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
