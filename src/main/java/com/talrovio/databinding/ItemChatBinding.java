/*
 * Binds the item_chat layout, a LinearLayout root holding one text view and three image views.
 * Callers get the holder from inflate or bind. All fields are final and set once in the private
 * constructor, so the holder reflects exactly the views found at bind time.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivDislike;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llyChatContent;

  @NonNull
  public final TextView tvContent;

  private ItemChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCopy,
      @NonNull ImageView ivDislike, @NonNull ImageView ivLike, @NonNull LinearLayout llyChatContent,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivDislike = ivDislike;
    this.ivLike = ivLike;
    this.llyChatContent = llyChatContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; it is attached afterwards, and only if
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If several children are missing, the message names the earliest in this order: ivCopy,
    // ivDislike, ivLike, then tvContent.
    missingId: {
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, R.id.ivCopy);
      if (ivCopy == null) {
        id = R.id.ivCopy;
        break missingId;
      }
      ImageView ivDislike = ViewBindings.findChildViewById(rootView, R.id.ivDislike);
      if (ivDislike == null) {
        id = R.id.ivDislike;
        break missingId;
      }
      ImageView ivLike = ViewBindings.findChildViewById(rootView, R.id.ivLike);
      if (ivLike == null) {
        id = R.id.ivLike;
        break missingId;
      }
      // llyChatContent is not looked up; it is the root view itself, cast. So llyChatContent and
      // getRoot() return the same object, and this step can never trigger the missing-view error.
      LinearLayout llyChatContent = (LinearLayout) rootView;
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
      if (tvContent == null) {
        id = R.id.tvContent;
        break missingId;
      }
      return new ItemChatBinding((LinearLayout) rootView, ivCopy, ivDislike, ivLike, llyChatContent,
          tvContent);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
