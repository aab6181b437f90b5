// Stand-in: replaces the view of the Pdf-Viewer library (com.rajat.pdfviewer), which no registry here serves.
// Only ActivityPdfRenderBinding names it; this plain container renders no PDF.
package com.rajat.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PdfRendererView extends FrameLayout {
  public PdfRendererView(Context context) {
    super(context);
  }

  public PdfRendererView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
