/*
 * Binds the activity_pdf_render layout, a LinearLayout root holding one PdfRendererView from the
 * com.rajat.pdfviewer library. inflate inflates the layout and passes its root to bind. bind finds
 * the viewer by id, or throws with the id's resource name.
 */
package com.talrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrovio.R;
import com.rajat.pdfviewer.PdfRendererView;

public final class ActivityPdfRenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PdfRendererView pdfView;

  /**
   * Both views arrive already checked. The viewer is non-null, and the root has been cast to
   * LinearLayout by bind.
   */
  private ActivityPdfRenderBinding(@NonNull LinearLayout rootView,
      @NonNull PdfRendererView pdfView) {
    this.rootView = rootView;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfRenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfRenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off here so the returned view is the layout root. A non-null parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_pdf_render, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfRenderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    // With a single required view, the block exits to the error path only when pdfView is absent.
    missingId: {
      id = R.id.pdfView;
      PdfRendererView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      return new ActivityPdfRenderBinding((LinearLayout) rootView, pdfView);
    }
    // The message uses the resource name of pdfView, the only id that can be missing here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
