/*
 * Stand-in for the barteksc PDF viewer (com.github.barteksc.pdfviewer, as the code imports it under shortened
 * names; not served by any registry). It reads the document, counts its pages and reports them to the
 * listeners; it renders nothing.
 */
package com.github.barteksc.pdfviewer.c;

import android.content.Context;

/** The scroll handle shown beside the pages. */
public class a {
    private final Context context;

    public a(Context context) {
        this.context = context;
    }
}
