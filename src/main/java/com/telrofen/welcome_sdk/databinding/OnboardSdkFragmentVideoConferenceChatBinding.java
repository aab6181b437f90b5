/*
 * Inflates a layout and checks that nine named children exist before wrapping them in a binding.
 * inflate looks the children up one after another under the new root, keeping the current ID in a
 * single variable. It aborts with a NullPointerException on the first child that is absent, so no
 * binding is built from a partial layout. Only the button, the edit text, the RecyclerView and the
 * interviewer name view are public. The other lookups still make their views required in the
 * layout, even though the binding keeps them in private fields.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeDividerView;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkFragmentVideoConferenceChatBinding implements ViewBinding {
  /**
   * Also returned by getRootLayout, typed as ConstraintLayout, which is why inflate casts the
   * root.
   */
  private final ConstraintLayout rootView;

  public final IncodeButton btnSend;

  private IncodeDividerView dividerBottom;

  private IncodeDividerView dividerTop;

  public final IncodeEditText etChat;

  private ImageView ivInterviewerAvatar;

  private View onlineIndicator;

  public final RecyclerView rvChat;

  public final IncodeTextView tvInterviewerName;

  private IncodeTextView txtOnlineIndicator;

  private OnboardSdkFragmentVideoConferenceChatBinding(ConstraintLayout rootView,
      IncodeButton btnSend, IncodeDividerView dividerBottom,
      IncodeDividerView dividerTop, IncodeEditText etChat,
      ImageView ivInterviewerAvatar, View onlineIndicator,
      RecyclerView rvChat, IncodeTextView tvInterviewerName,
      IncodeTextView txtOnlineIndicator) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.etChat = etChat;
    this.ivInterviewerAvatar = ivInterviewerAvatar;
    this.onlineIndicator = onlineIndicator;
    this.rvChat = rvChat;
    this.tvInterviewerName = tvInterviewerName;
    this.txtOnlineIndicator = txtOnlineIndicator;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static OnboardSdkFragmentVideoConferenceChatBinding inflate(
      LayoutInflater inflater, ViewGroup parent) {
    // The parent only supplies layout parameters here; with attachToRoot false the caller adds the
    // returned root itself.
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_video_conference_chat, parent, false);
    int id;
    // Lookups run in this fixed order and stop at the first miss. If btnSend and dividerBottom
    // exist but dividerTop does not, id still holds R.id.dividerTop when the exception is built,
    // so the message ends with that resource's name and later IDs are never checked.
    id = R.id.btnSend;
    // findChildViewById returns a generic type, so a view with this ID but a different class fails
    // here with ClassCastException rather than returning null.
    IncodeButton btnSend = ViewBindings.findChildViewById(root, id);
    if (btnSend == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.dividerBottom;
    IncodeDividerView dividerBottom = ViewBindings.findChildViewById(root, id);
    if (dividerBottom == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.dividerTop;
    IncodeDividerView dividerTop = ViewBindings.findChildViewById(root, id);
    if (dividerTop == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.etChat;
    IncodeEditText etChat = ViewBindings.findChildViewById(root, id);
    if (etChat == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.ivInterviewerAvatar;
    ImageView ivInterviewerAvatar = ViewBindings.findChildViewById(root, id);
    if (ivInterviewerAvatar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.onlineIndicator;
    // Typed as plain View, so any view class carrying this ID passes the lookup.
    View onlineIndicator = ViewBindings.findChildViewById(root, id);
    if (onlineIndicator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.rvChat;
    RecyclerView rvChat = ViewBindings.findChildViewById(root, id);
    if (rvChat == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.tvInterviewerName;
    IncodeTextView tvInterviewerName = ViewBindings.findChildViewById(root, id);
    if (tvInterviewerName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    id = R.id.txtOnlineIndicator;
    IncodeTextView txtOnlineIndicator = ViewBindings.findChildViewById(root, id);
    if (txtOnlineIndicator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    // The cast requires the layout's top-level element to be a ConstraintLayout.
    return new OnboardSdkFragmentVideoConferenceChatBinding((ConstraintLayout) root, btnSend,
        dividerBottom, dividerTop, etChat, ivInterviewerAvatar, onlineIndicator, rvChat,
        tvInterviewerName, txtOnlineIndicator);
  }
}
