/*
 * Wraps the activity_guest_identity layout in an object that holds direct references to its root
 * RelativeLayout and its seven named child views, so callers reach each view through a field
 * instead of looking it up by id. Either inflate overload builds the view tree and hands its root
 * to bind. bind resolves every child in a fixed order and only then calls the private constructor.
 * If a view is absent from the layout, bind throws a NullPointerException that names its resource,
 * so a returned binding never holds a null field.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class ActivityGuestIdentityBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to RelativeLayout; getRoot returns it so callers can
   * place the whole tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CardView cardSignIn;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llyBottom;

  @NonNull
  public final LinearLayout llyUsername;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvPaperWork;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ActivityGuestIdentityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull CardView cardSignIn, @NonNull EditText etPhone, @NonNull LinearLayout llyBottom,
      @NonNull LinearLayout llyUsername, @NonNull TextView tvDone, @NonNull TextView tvPaperWork) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cardSignIn = cardSignIn;
    this.etPhone = etPhone;
    this.llyBottom = llyBottom;
    this.llyUsername = llyUsername;
    this.tvDone = tvDone;
    this.tvPaperWork = tvPaperWork;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuestIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuestIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root rather than
    // parent, which bind needs; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_guest_identity, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; parent must be non-null when attachToParent is
      // true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuestIdentityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    // The label lets a failed lookup jump past the return to the error path with id still set to
    // the missing view; for example, if btn_next is found but card_sign_in is not, id holds
    // R.id.card_sign_in when the break runs.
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

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.lly_bottom;
      LinearLayout llyBottom = ViewBindings.findChildViewById(rootView, id);
      if (llyBottom == null) {
        break missingId;
      }

      id = R.id.lly_username;
      LinearLayout llyUsername = ViewBindings.findChildViewById(rootView, id);
      if (llyUsername == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_paper_work;
      TextView tvPaperWork = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperWork == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast assumes the layout root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityGuestIdentityBinding((RelativeLayout) rootView, btnNext, cardSignIn, etPhone,
          llyBottom, llyUsername, tvDone, tvPaperWork);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
