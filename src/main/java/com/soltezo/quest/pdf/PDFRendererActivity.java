/*
 * Shows a PDF in a PDFView inside a GazelleActivity screen. The header uses the lab results text,
 * or the TITLE extra when one is given. For ACTION_VIEW intents the source Uri comes from the
 * intent data, and a media-store file Uri is replaced by the path stored in its DATA column. The
 * activity passes itself into the view's call chain as both c and d, and keeps the page number it
 * receives through a(int).
 */
package com.soltezo.quest.pdf;

import android.annotation.TargetApi;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.screens.GazelleActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.a.c;
import com.github.barteksc.pdfviewer.a.d;
import com.github.barteksc.pdfviewer.c.a;
import com.talrovio.R;

public class PDFRendererActivity extends GazelleActivity implements
		c, d {
	private PDFView pdfView;
	private int page;

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_real);
		pdfView=(PDFView)findViewById(R.id.pdfView);
		setHeaderWithTitle(getString(R.string.txt_lab_results), false, null);
		// A missing or empty TITLE keeps the default lab results header set just above.
		if(getIntent().getStringExtra("TITLE")!= null  && !getIntent().getStringExtra("TITLE").equals("")){
			setHeaderWithTitle(getIntent().getStringExtra("TITLE"), false, null);
		}
		// Stays null unless the intent action is ACTION_VIEW.
		Uri uri = null;
		if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
			uri = getIntent().getData();
			// Only media-store file Uris are resolved; when the cursor has no first row, the
			// original Uri is kept.
			if (uri.toString().startsWith("content://media/external/file")) {
				Cursor cursor = getContentResolver().query(uri,
						new String[] { MediaStore.Files.FileColumns.DATA },
						null, null, null);
				if (cursor.moveToFirst()) {
					uri = Uri.parse(cursor.getString(0));
				}
				cursor.close();
			}
		}
		// page still holds its default of 0 here, because a(int) has not run yet when onCreate
		// builds the chain.
		pdfView.a(uri).a(this.page).a((d) this).a()
				.a((c) this).a(new a(this))
				.b().c();
	}


	@Override
	public final void handleResponse(ServiceResult serviceResult, BaseResponseData baseResponseData) {

	}

	/**
	 * Stores the page number it is given; the only reader of the field is the chain in onCreate.
	 */
	@Override
	public final void a(int page) {
		this.page = page;
	}


}
