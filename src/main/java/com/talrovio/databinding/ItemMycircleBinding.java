/*
 * Binds the item_mycircle layout, a RelativeLayout root with a profile image and two text views,
 * to final fields. inflate creates the tree and calls bind, which looks up the three children by
 * id. bind uses the root itself as rlyParent, so rlyParent and getRoot() return the same object.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ItemMycircleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProfilePic;

  /**
   * Not found by a child lookup: bind sets this to the root view, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rlyParent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVerification;

  private ItemMycircleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivProfilePic,
      @NonNull RelativeLayout rlyParent, @NonNull TextView tvName,
      @NonNull TextView tvVerification) {
    this.rootView = rootView;
    this.ivProfilePic = ivProfilePic;
    this.rlyParent = rlyParent;
    this.tvName = tvName;
    this.tvVerification = tvVerification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMycircleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached and without layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMycircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mycircle, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMycircleBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // id is reassigned before each lookup so that a break reports the absent view. Example: if
    // tv_verification is missing, the two earlier id lookups pass and that id is named.
    missingId: {
      id = R.id.iv_profile_pic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      // No id is set or checked in this step; a root that is not a RelativeLayout throws
      // ClassCastException here, after iv_profile_pic is found and before tv_name is searched.
      RelativeLayout rlyParent = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_verification;
      TextView tvVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvVerification == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the same cast already passed above.
      return new ItemMycircleBinding((RelativeLayout) rootView, ivProfilePic, rlyParent, tvName,
          tvVerification);
    }
    // Converts the id left by the break into its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
