/*
 * Shows a lab result page in a full-screen WebView with its own back, forward, refresh,
 * open-in-browser and close controls. The first load and every link click first pass
 * checkNetworkConnection, which on failure shows a dialog whose OK button closes the screen. A
 * static progress dialog is shown by showLoading before loads and dismissed from the WebViewClient
 * callbacks. onPageFinished and onReceivedError also refresh the arrow buttons and bars.
 */
package com.soltezo.quest.screens;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.soltezo.quest.custom.MessageDialog;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.R;

/**
 * Class for showing lab result details in a web view
 *
 */
@SuppressLint("SetJavaScriptEnabled") 
public class IILabResultDetailsActivity extends Activity implements View.OnClickListener
{
	/**
	 * Static, so it is shared across instances; its owner activity records which screen created
	 * it, and showLoading and onDestroy check that owner.
	 */
	private static ProgressDialog loadingDialog;
	WebView webView;
	private Button closeButton;
	ImageButton backButton, forwardButton;
	private ImageButton refreshButton, openBrowserButton;
	RelativeLayout topLayout;
	RelativeLayout bottomLayout;
	MessageDialog networkErrorDialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		String url;
		super.onCreate(savedInstanceState);
		
		//No title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		
		setContentView(R.layout.activity_ii_details);
		
		//Fullscreen
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// The launching intent must carry extras; the URL itself may be null, and the check below
		// allows for that.
		url = getIntent().getExtras().getString("IIDetailsScreenUrl");
		
		webView = (WebView)findViewById(R.id.iiLabresultDetailWebView);
		
		webView.getSettings().setJavaScriptEnabled(true);
		if (checkNetworkConnection())
		{
			showLoading();
			// PDF links are loaded through the public document viewer with the URL encoded. For
			// example "x/result.PDF" is longer than 4 characters and ends in "PDF", which matches
			// ignoring case.
			if (url!=null && url.length()>4 && url.substring(url.length()-3).equalsIgnoreCase(pdfExtension))
				webView.loadUrl("https://docs.google.com/viewer?url=" +Uri.encode(url));
			else
				webView.loadUrl(url);
		}

		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setUseWideViewPort(true);
		//Enable caching
		webView.getSettings().setAppCacheEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		
		topLayout = (RelativeLayout)findViewById(R.id.iiTopLayout);
		bottomLayout = (RelativeLayout)findViewById(R.id.iiBottomLayout);
		
		// shouldOverrideUrlLoading always returns true, so links stay in this view. With no
		// network nothing loads and the error dialog appears. The progress dialog is shown only
		// for http and https links.
		webView.setWebViewClient(new WebViewClient()
		{
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) 
			{
				//Do not open the link in devices browser app and load in same view
				if (checkNetworkConnection())
				{
					if (url!=null && url.length()>0)
					{
						if (url.startsWith("http://") || url.startsWith("https://"))
							showLoading();
					}
					
					view.loadUrl(url);
				}
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) 
			{
				updateBackButton();
				updateForwardButton();
				topLayout.setVisibility(View.VISIBLE);
				bottomLayout.setVisibility(View.VISIBLE);
				dismissLoadingDialog();
			}
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				//Hide the bottom layout of browser on error
				updateBackButton();
				updateForwardButton();
				topLayout.setVisibility(View.VISIBLE);
				// On error the top bar stays visible but the bottom navigation bar is hidden.
				bottomLayout.setVisibility(View.GONE);
				dismissLoadingDialog();
				super.onReceivedError(view, errorCode, description, failingUrl);
			}
			
			
		});
		
		closeButton = (Button)findViewById(R.id.closeBtn);
		closeButton.setOnClickListener(this);
		
		backButton = (ImageButton)findViewById(R.id.backwardCacheBtn);
		backButton.setOnClickListener(this);
		forwardButton = (ImageButton)findViewById(R.id.fwdwardCacheBtn);
		forwardButton.setOnClickListener(this);
		
		refreshButton = (ImageButton)findViewById(R.id.refreshPageBtn);
		refreshButton.setOnClickListener(this);
		
		openBrowserButton = (ImageButton)findViewById(R.id.openBrowserBtn);
		openBrowserButton.setOnClickListener(this);
		
	}
	
	/**
	 * Returns false and shows the dialog when no network is available; the dialog's OK button
	 * dismisses it and finishes the activity.
	 */
	final boolean checkNetworkConnection()
	{
		boolean isNetworkConnected;
		
		if(!DateUtils2.isNetworkAvailable(this))
		{
			isNetworkConnected = false;
			String message = getString(R.string.txt_network_not_available), heading = getString(R.string.app_name);
			final String buttonText = getString(R.string.txt_ok);

			networkErrorDialog = new MessageDialog(this, message, buttonText, new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if(networkErrorDialog != null)
					{
						networkErrorDialog.dismiss();
						finish();
					}
				}
			}, 0L, 1);
			networkErrorDialog.show();
		}
		else
		{
			isNetworkConnected = true;
		}
		
		return isNetworkConnected;
	}
	
	/**
	 * Matches the enabled state and drawable to whether the WebView has history to go back to.
	 */
	private void updateBackButton()
	{
		if (webView.canGoBack())
		{
			backButton.setBackgroundResource(R.drawable.leftarrow);
			backButton.setEnabled(true);
		}
		else
		{
			backButton.setBackgroundResource(R.drawable.leftarrow_disable);
			backButton.setEnabled(false);
		}
	}
	
	private void updateForwardButton()
	{
		if (webView.canGoForward())
		{
			forwardButton.setBackgroundResource(R.drawable.rightarrow);
			forwardButton.setEnabled(true);
		}
		else
		{
			forwardButton.setBackgroundResource(R.drawable.rightarrow_disable);
			forwardButton.setEnabled(false);
		}
	}
	
	/**
	 * A dialog owned by another activity is dismissed and discarded first, so a new one is created
	 * with this activity as owner. It is not cancelable, so it stays until a page finishes or
	 * fails.
	 */
	public void showLoading()
	{
		if(loadingDialog != null && loadingDialog.getOwnerActivity() != this)
			dismissLoadingDialog();
		if(loadingDialog == null)
		{
			loadingDialog = new ProgressDialog(this);
			loadingDialog.setOwnerActivity(this);
			loadingDialog.setCancelable(false);
			loadingDialog.setMessage(getString(R.string.txt_loading));
		}
		if(!loadingDialog.isShowing())
		{
			DateUtils2.hideKeyboard(this);
			loadingDialog.show();
		}
	}
	
	/**
	 * Exceptions from dismiss are swallowed; after a normal dismissal the static reference is
	 * cleared so the next showLoading builds a new dialog.
	 */
	public static void dismissLoadingDialog()
	{
		try
		{
			if(loadingDialog != null && loadingDialog.isShowing())
			{
				loadingDialog.dismiss();
				
			}
			loadingDialog = null;
		}
		catch(Exception e){}
	}
	
	@Override
	protected void onDestroy()
	{
		// Only the owning activity dismisses the dialog, so a dialog created by another instance
		// is left alone.
		if(loadingDialog != null && loadingDialog.getOwnerActivity() == this)
			dismissLoadingDialog();
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed()
	{
		// Back steps through page history first and leaves the screen only when there is none.
		if (webView.canGoBack())
		{
			showLoading();
			webView.goBack();
		}
		else 
		{
			overridePendingTransition(R.anim.slide_in_from_top, R.anim.slide_out_to_bottom);
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View view) 
	{
		switch (view.getId())
		{
			case R.id.closeBtn:
				finish();
				break;
				
			case R.id.backwardCacheBtn:
				if (webView.canGoBack())
				{
					showLoading();
					webView.goBack();
				}
				break;
			case R.id.fwdwardCacheBtn:
				if (webView.canGoForward())
				{
					showLoading();
					webView.goForward();
				}
				break;
				
			case R.id.refreshPageBtn:
				showLoading();
				// Refresh reloads the current URL with the loading dialog shown.
				webView.loadUrl(webView.getUrl());
				break;

			case R.id.openBrowserBtn:
				// Passes the current URL to an external app through ACTION_VIEW, started in a new
				// task.
				String url = webView.getUrl();
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(browserIntent);
				break;
		}
	}
	
	/**
	 * Compared, ignoring case, with the last three characters of the starting URL.
	 */
	private String pdfExtension = "pdf";
}
