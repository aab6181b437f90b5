/*
 * Binds the views of layout_have_a_question to typed fields. Both inflate overloads inflate the
 * layout and pass its root to bind. bind requires two image views and a RelativeLayout under the
 * root, checked in that order. The root CardView doubles as the cardHaveQuestion field and as
 * getRoot's result.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class LayoutHaveAQuestionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardHaveQuestion;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final RelativeLayout rlyChat;

  /**
   * Private, so bind is the only way in and every field it receives has been found.
   */
  private LayoutHaveAQuestionBinding(@NonNull CardView rootView,
      @NonNull CardView cardHaveQuestion, @NonNull ImageView ivChat, @NonNull ImageView ivForward,
      @NonNull RelativeLayout rlyChat) {
    this.rootView = rootView;
    this.cardHaveQuestion = cardHaveQuestion;
    this.ivChat = ivChat;
    this.ivForward = ivForward;
    this.rlyChat = rlyChat;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHaveAQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHaveAQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the parent's layout
    // params while letting the caller choose attachment; true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_have_a_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHaveAQuestionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // No lookup is needed because the card is the root; a root of another type throws
      // ClassCastException here.
      CardView cardHaveQuestion = (CardView) rootView;

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      // rly_chat is checked after both images, so it is named in the error only when iv_chat and
      // iv_forward were both found.
      id = R.id.rly_chat;
      RelativeLayout rlyChat = ViewBindings.findChildViewById(rootView, id);
      if (rlyChat == null) {
        break missingId;
      }

      return new LayoutHaveAQuestionBinding((CardView) rootView, cardHaveQuestion, ivChat,
          ivForward, rlyChat);
    }
    // id names the first failed lookup: if iv_forward is missing, the message names iv_forward and
    // rly_chat is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
