/*
 * Binds the dialog_fax_send_details layout, rooted at a CardView, to final fields for its send
 * button, three text inputs, error container and two text views. Callers either use an inflate
 * overload, which inflates the layout and hands the root to bind, or call bind directly on an
 * already inflated tree. bind resolves the seven ids in declaration order and throws a
 * NullPointerException naming the first one not found.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;

public final class DialogFaxSendDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnSendFax;

  @NonNull
  public final EditText etConfirmFaxNo;

  @NonNull
  public final EditText etFaxNo;

  @NonNull
  public final EditText etFaxRecipientName;

  @NonNull
  public final LinearLayout llyError;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNeverMind;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private DialogFaxSendDetailsBinding(@NonNull CardView rootView, @NonNull Button btnSendFax,
      @NonNull EditText etConfirmFaxNo, @NonNull EditText etFaxNo,
      @NonNull EditText etFaxRecipientName, @NonNull LinearLayout llyError,
      @NonNull TextView tvMessage, @NonNull TextView tvNeverMind) {
    this.rootView = rootView;
    this.btnSendFax = btnSendFax;
    this.etConfirmFaxNo = etConfirmFaxNo;
    this.etFaxNo = etFaxNo;
    this.etFaxRecipientName = etFaxRecipientName;
    this.llyError = llyError;
    this.tvMessage = tvMessage;
    this.tvNeverMind = tvNeverMind;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the layout gets no parent layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogFaxSendDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFaxSendDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, and attachment happens below. That way
    // bind always receives the inflated layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_fax_send_details, parent, false);
    // Throws if parent is null here, so a caller asking to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which id the error reports: if both et_fax_no and lly_error are absent,
   * et_fax_no is named because it is checked first.
   */
  @NonNull
  public static DialogFaxSendDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's id.
    int id;
    missingId: {
      id = R.id.btn_send_fax;
      Button btnSendFax = ViewBindings.findChildViewById(rootView, id);
      if (btnSendFax == null) {
        break missingId;
      }

      id = R.id.et_confirm_fax_no;
      EditText etConfirmFaxNo = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmFaxNo == null) {
        break missingId;
      }

      id = R.id.et_fax_no;
      EditText etFaxNo = ViewBindings.findChildViewById(rootView, id);
      if (etFaxNo == null) {
        break missingId;
      }

      id = R.id.et_fax_recipient_name;
      EditText etFaxRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (etFaxRecipientName == null) {
        break missingId;
      }

      id = R.id.lly_error;
      LinearLayout llyError = ViewBindings.findChildViewById(rootView, id);
      if (llyError == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNeverMind;
      TextView tvNeverMind = ViewBindings.findChildViewById(rootView, id);
      if (tvNeverMind == null) {
        break missingId;
      }

      return new DialogFaxSendDetailsBinding((CardView) rootView, btnSendFax, etConfirmFaxNo,
          etFaxNo, etFaxRecipientName, llyError, tvMessage, tvNeverMind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
