/*
 * Inflates a bottom sheet layout with three text views used as buttons and binds all three as
 * public fields. inflate looks up btnBrowse, btnPhotoLibrary and btnTakePhoto in that order; the
 * first one missing ends the search and raises a NullPointerException naming it, and otherwise the
 * private constructor builds the binding.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkBottomSheetSelectDocumentSourceOptionsBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final IncodeTextView btnBrowse;

  public final IncodeTextView btnPhotoLibrary;

  public final IncodeTextView btnTakePhoto;

  private OnboardSdkBottomSheetSelectDocumentSourceOptionsBinding(
      ConstraintLayout rootView, IncodeTextView btnBrowse,
      IncodeTextView btnPhotoLibrary, IncodeTextView btnTakePhoto) {
    this.rootLayout = rootView;
    this.btnBrowse = btnBrowse;
    this.btnPhotoLibrary = btnPhotoLibrary;
    this.btnTakePhoto = btnTakePhoto;
  }

  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  public static OnboardSdkBottomSheetSelectDocumentSourceOptionsBinding inflate(
      LayoutInflater inflater, ViewGroup parent) {
    // The parent is used only to create layout params for the root's XML attributes, and
    // attachToRoot false leaves adding the view to the caller; if parent is null, those params are
    // not created.
    View rootView = inflater.inflate(R.layout.onboard_sdk_bottom_sheet_select_document_source_options, parent, false);
    int id;
    // A break from this block skips the return and reaches the throw, with id still set to the
    // lookup that failed.
    missingId: {
      id = R.id.btnBrowse;
      IncodeTextView btnBrowse = ViewBindings.findChildViewById(rootView, id);
      if (btnBrowse == null) {
        break missingId;
      }

      id = R.id.btnPhotoLibrary;
      IncodeTextView btnPhotoLibrary = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotoLibrary == null) {
        break missingId;
      }

      id = R.id.btnTakePhoto;
      IncodeTextView btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new OnboardSdkBottomSheetSelectDocumentSourceOptionsBinding((ConstraintLayout) rootView,
          btnBrowse, btnPhotoLibrary, btnTakePhoto);
    }
    // Converts the failing id to its resource name so the exception says which of the three views
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
