/*
 * Inflates the signature form layout and holds typed references to its seven required views: two
 * buttons, a progress bar, the signature view and three text views. inflate looks each view up by
 * id in a fixed order and either returns a binding with all of them set or throws, naming the
 * first id it could not find. The constructor is private and called only from inflate, so every
 * public field of a returned binding is non-null. getRoot and getRootLayout return the same root,
 * the second already typed as ConstraintLayout so callers need no cast.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.SignatureView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivitySignatureFormBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final IncodeButton clearButton;

  public final IncodeButton doneButton;

  public final ProgressBar loader;

  public final SignatureView signature;

  public final IncodeTextView description;

  public final IncodeTextView signHere;

  public final IncodeTextView title;

  private OnboardSdkActivitySignatureFormBinding(ConstraintLayout rootView, IncodeButton clearButton,
      IncodeButton doneButton, ProgressBar loader, SignatureView signature, IncodeTextView description,
      IncodeTextView signHere, IncodeTextView title) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.doneButton = doneButton;
    this.loader = loader;
    this.signature = signature;
    this.description = description;
    this.signHere = signHere;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static OnboardSdkActivitySignatureFormBinding inflate(LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false leaves the root detached, so the caller
    // must attach getRoot itself, for example through setContentView.
    View view = inflater.inflate(R.layout.onboard_sdk_activity_signature_form, null, false);
    // id is reassigned just before each lookup, so when a lookup returns null and control falls
    // out of the nested ifs it still holds the id that failed; if btnClear is found but btnDone is
    // not, the error names btnDone.
    int id = R.id.btnClear;
    IncodeButton clearButton = ViewBindings.findChildViewById(view, id);
    if (clearButton != null) {
      id = R.id.btnDone;
      IncodeButton doneButton = ViewBindings.findChildViewById(view, id);
      if (doneButton != null) {
        id = R.id.loader;
        ProgressBar loader = ViewBindings.findChildViewById(view, id);
        if (loader != null) {
          id = R.id.signature;
          SignatureView signature = ViewBindings.findChildViewById(view, id);
          if (signature != null) {
            id = R.id.tvDescription;
            IncodeTextView description = ViewBindings.findChildViewById(view, id);
            if (description != null) {
              id = R.id.tvSignHere;
              IncodeTextView signHere = ViewBindings.findChildViewById(view, id);
              if (signHere != null) {
                id = R.id.tvTitle;
                IncodeTextView title = ViewBindings.findChildViewById(view, id);
                if (title != null) {
                  // The cast requires the layout's root element to be a ConstraintLayout; any
                  // other root type throws ClassCastException here.
                  return new OnboardSdkActivitySignatureFormBinding((ConstraintLayout) view,
                      clearButton, doneButton, loader, signature, description, signHere, title);
                }
              }
            }
          }
        }
      }
    }
    // getResourceName returns a package:type/entry string, so a missing title gives a message
    // ending in :id/tvTitle.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
