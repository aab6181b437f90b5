/*
 * Shows a maintenance page in a WebView in place of the placeholder text and image, loading the
 * URL from the application properties. A button lets the user continue in offline mode.
 */
package com.soltezo.quest.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.custom.RobotoTextView;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.responses.BaseResponseData;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

public class UnderConstructionActivity extends GazelleActivity {

	private RobotoButton continueButton;
	RobotoTextView placeholderText;
	ImageView placeholderImage;
	
	WebView maintenanceWebView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_underconstruction);
		setHeader(R.string.txt_under_maintenance, true, false, null);
		placeholderText=((RobotoTextView)findViewById(R.id.blankScreenPlaceholderText));
		placeholderImage=((ImageView)findViewById(R.id.blankScreenPlaceholderImage));
		maintenanceWebView=(WebView)findViewById(R.id.maintananceView);
		placeholderText.setVisibility(View.GONE);
		placeholderImage.setVisibility(View.GONE);
		maintenanceWebView.setVisibility(View.VISIBLE);
		// Page loading inside the WebView is handled by MaintenanceWebClient.
		maintenanceWebView.setWebViewClient(new MaintenanceWebClient(this, (byte) 0));
		maintenanceWebView.loadUrl(GazelleApplication.getInstance().getAppProperties().getMaintenanceUrl());
		continueButton = (RobotoButton) findViewById(R.id.btnContinueOffline);

		continueButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sets request-status entries 2 and 1 to true and switches to offline mode before
				// registering API requests. It then opens HomeActivity and finishes, so back does
				// not return to this screen.
				requestStatusMap.put(2, true);
				requestStatusMap.put(1, true);
				isOffline = true;
				GazelleApplication.getInstance().registerApiRequests();
				startActivity(new Intent(UnderConstructionActivity.this, HomeActivity.class));
				finish();
			}
		});
	}

    @Override
    public final void handleResponse(ServiceResult result, BaseResponseData response) {

    }
}
