/*
 * Binds layout_talrovio: a LinearLayout root containing ivSignIn, llySignIinForward, rlyTalrovio
 * and two TextViews. inflate builds the tree, and bind looks up the five children in order. bind
 * throws for the first absent child and otherwise passes them all to the private constructor.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

/**
 * Holds the views of layout_talrovio. Only bind creates instances, and it checks every child first,
 * so no public field is ever null.
 */
public final class LayoutTalrovioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSignIn;

  @NonNull
  public final LinearLayout llySignIinForward;

  @NonNull
  public final RelativeLayout rlyTalrovio;

  @NonNull
  public final TextView tvTalrovioLable;

  @NonNull
  public final TextView tvSignIn;

  /**
   * All fields are final and set once here, so a binding stays tied to the tree it was built from;
   * binding another root yields a separate instance.
   */
  private LayoutTalrovioBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSignIn,
      @NonNull LinearLayout llySignIinForward, @NonNull RelativeLayout rlyTalrovio,
      @NonNull TextView tvTalrovioLable, @NonNull TextView tvSignIn) {
    this.rootView = rootView;
    this.ivSignIn = ivSignIn;
    this.llySignIinForward = llySignIinForward;
    this.rlyTalrovio = rlyTalrovio;
    this.tvTalrovioLable = tvTalrovioLable;
    this.tvSignIn = tvSignIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTalrovioBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTalrovioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root; with true it would return parent,
    // and bind would then search parent's children.
    View root = inflater.inflate(R.layout.layout_talrovio, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTalrovioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // findChildViewById searches below rootView; a view with this id that is not an ImageView
      // throws ClassCastException on assignment.
      id = R.id.iv_signIn;
      ImageView ivSignIn = ViewBindings.findChildViewById(rootView, id);
      if (ivSignIn == null) {
        break missingId;
      }

      id = R.id.llySignIinForward;
      LinearLayout llySignIinForward = ViewBindings.findChildViewById(rootView, id);
      if (llySignIinForward == null) {
        break missingId;
      }

      id = R.id.rly_talrovio;
      RelativeLayout rlyTalrovio = ViewBindings.findChildViewById(rootView, id);
      if (rlyTalrovio == null) {
        break missingId;
      }

      id = R.id.tv_talrovio_lable;
      TextView tvTalrovioLable = ViewBindings.findChildViewById(rootView, id);
      if (tvTalrovioLable == null) {
        break missingId;
      }

      id = R.id.tv_signIn;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout and runs only after all five lookups succeed.
      return new LayoutTalrovioBinding((LinearLayout) rootView, ivSignIn, llySignIinForward,
          rlyTalrovio, tvTalrovioLable, tvSignIn);
    }
    // Example: with rly_talrovio absent but iv_signIn and llySignIinForward present, id is
    // rly_talrovio at the break, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
