/*
 * Shows the terms HTML passed in the "tnc" extra in a WebView and runs an asset script once the
 * page loads. The accept button replaces its disabled copy once the user scrolls near the bottom.
 * Accept opens account creation under request 120, and an OK result there is passed back while
 * this screen closes. Decline returns a cancelled result; a missing "tnc" extra backs out at once,
 * and "frominfo" hides the accept and decline row.
 */
package com.soltezo.quest.screens;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.screens.listeners.ScrollListener;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.util.ScrollViewExt;
import com.talrovio.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Terms and conditions screen.
 */
public class TermsandConditionsActivity extends GazelleActivity implements
		View.OnClickListener, ScrollListener {

	/** The accept button. */
	private RobotoButton acceptButton;

	/** The decline button. */
	private RobotoButton declineButton;

	/**
	 * ScrollView
	 */
	ScrollViewExt scrollView;

	/** Button for disabled accepted. */
	private RobotoButton acceptDisabledButton;

	/**
	 * Left empty; nothing in this activity sends a request.
	 */
	@Override
	public final void handleResponse(ServiceResult resultData,
			BaseResponseData responseData) {
	}

	private WebView webView;
	private String tncHtml;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_termsandconditions);

		/** Header */
		setHeader(R.string.txt_terms_conditions, true, false, null);
		scrollView = (ScrollViewExt) findViewById(R.id.scrollView1);
		scrollView.setScrollListener(this);
		showProgress();

		acceptButton = (RobotoButton) findViewById(R.id.termsandconditionsbtnAccept);
		declineButton = (RobotoButton) findViewById(R.id.termsandconditionsbtnDecline);
		acceptDisabledButton = (RobotoButton) findViewById(R.id.termsandconditionsbtnAcceptDisabled);
		webView = ((WebView) findViewById(R.id.txtTermsandConditionsDescriptionweb));
		tncHtml = getIntent().getStringExtra("tnc");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);

		webView.getSettings().setUseWideViewPort(false);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setAppCacheMaxSize( 1024*8 );
		webView.getSettings().setAppCacheEnabled( true );
		
		WebChromeClient webChromeClient = new WebChromeClient();
		webView.setWebChromeClient(webChromeClient);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Clicked links open in an outside viewer via ACTION_VIEW; returning true keeps
				// the WebView on the terms page.
				hideProgress();
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(intent);
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler, SslError error) {
				hideProgress();
				super.onReceivedSslError(view, handler, error);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				hideProgress();
				// The script comes from assets/js/tnc.js and runs as a javascript: URL in the same
				// WebView once the page has loaded.
				injectScript(view, "js/tnc.js");
			}

		});
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.requestFocus(View.FOCUS_DOWN);
		tncHtml = "<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\" />" + tncHtml;
		webView.loadDataWithBaseURL("file:///android_asset/css/", tncHtml, "text/html", "UTF-8", null);

		if (getIntent().getStringExtra("tnc") == null) {
			// Back is pressed without wiring the buttons, so a missing terms extra leaves nothing
			// to accept.
			onBackPressed();
		} else {
			if (getIntent().getBooleanExtra("frominfo", false)) {
				findViewById(R.id.rlAcceptance).setVisibility(View.GONE);
			}
			acceptButton.setOnClickListener(this);
			declineButton.setOnClickListener(this);
		}

		
	}

	/**
	 * Reads a script from the assets and runs it in the given web view.
	 */
	private void injectScript(WebView webView2, String string) {

		try {
			InputStream inputStream = getAssets().open(string);
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			// Copies one byte at a time until read returns -1, then decodes the bytes with the
			// platform default charset.
			int i = inputStream.read();
			while (i != -1) {
				outputStream.write(i);
				i = inputStream.read();
			}
			inputStream.close();
			webView2.loadUrl("javascript:" + new String(outputStream.toByteArray()));
		} catch (IOException e) {
			// A missing or unreadable asset only prints the trace; the page stays as loaded,
			// without the script.
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.termsandconditionsbtnAccept:
			Intent userSetup = new Intent(TermsandConditionsActivity.this,
					CreateAccountPersonalActivity.class);
			startActivityForResult(userSetup,
					120);
			break;
		case R.id.termsandconditionsbtnDecline:

			setResult(RESULT_CANCELED);
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Handle Activity results.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case 120:
			if (resultCode == RESULT_OK) {
				setResult(resultCode, data);
				finish();
			} else if (resultCode == RESULT_CANCELED) {
				// A cancelled account setup sets the result but keeps this screen open, so the
				// user can accept again or decline.
				setResult(resultCode, data);
			}
			break;
		}
	}

	@Override
	public final void onScrollChanged(ScrollViewExt scrollView) {
		View view = (View) scrollView.getChildAt(scrollView.getChildCount() - 1);
	    // Distance left between the content's bottom and the viewport's bottom, e.g. child bottom
	    // 2000, height 800, scrollY 1160 gives 40, which is within 50.
	    int bottomDetector = view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY());
	    if(bottomDetector <= 50){
	    	// The swap is one-way: scrolling back up does not disable accept again.
	    	acceptDisabledButton.setVisibility(View.GONE);
	    	acceptButton.setVisibility(View.VISIBLE);
	    }
	}
}
