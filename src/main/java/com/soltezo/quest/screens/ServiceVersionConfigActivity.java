/*
 * Lets the user view and edit the version segment of each stored API URL. onCreate loads all the
 * URLs from GazelleApiUrlDbDataHandler and inflates one row per URL. Each row shows the
 * second-to-last path segment as the name and the last segment in an editable field. Save writes
 * each row's text back into the last segment, stores the whole list through replaceIntoApistable,
 * then closes the screen after 400 ms. Rows are matched to URLs by position, so the container's
 * children must follow the order of apiUrls.
 */
package com.soltezo.quest.screens;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.quest.db.GazelleApiUrlDbDataHandler;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.util.ApiUrl;
import com.talrovio.R;

import java.util.ArrayList;

public class ServiceVersionConfigActivity extends GazelleActivity {

	ArrayList apiUrls ;
	LinearLayout container;
	@Override
	public final void handleResponse(ServiceResult result, BaseResponseData response) {
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_version_config);
		setHeader(R.string.txt_service_version, true, false, getString(R.string.txt_save));

		final GazelleApiUrlDbDataHandler handler = new GazelleApiUrlDbDataHandler(this);
		
		apiUrls = handler.getAllApis();
		
		container = (LinearLayout) findViewById(R.id.containerLinerLayout);

		for (int i = 0; i < apiUrls.size(); i++) {

			View mainLayout = getLayoutInflater().inflate(R.layout.version_config_customcell, null);

			TextView apiName = (TextView) mainLayout.findViewById(R.id.cutomcell_textview);
			EditText apiVersion = (EditText) mainLayout.findViewById(R.id.cutomcell_edttxt);
			apiName.setText(getPathSegment(((ApiUrl) apiUrls.get(i)).getUrl(), 2));
			apiVersion.setText(getPathSegment(((ApiUrl) apiUrls.get(i)).getUrl(), 1));

			mainLayout.setTag(i);
			container.addView(mainLayout);
		}
		setPositiveButtonListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				for (int i = 0; i < apiUrls.size(); i++) {
					// Each row root is cast to LinearLayout, and the container must hold only
					// these rows, in list order.
					LinearLayout apiDetailsLayout = (LinearLayout) container.getChildAt(i);
					EditText apiVersion = null;
					// If a row has more than one direct EditText child, the last one found is
					// used.
					for (int j = 0; j < apiDetailsLayout.getChildCount(); j++) {
						if (apiDetailsLayout.getChildAt(j) instanceof EditText) {
							apiVersion = (EditText) apiDetailsLayout.getChildAt(j);
						}
					}

					String url = ((ApiUrl) apiUrls.get(i)).getUrl();

					// replace the last path segment (the version) with the entered value
					String oldversion = new String(url);
					// Example: for ".../accounts/v2" the last segment is "v2", and entering "v3"
					// gives ".../accounts/v3". lastIndexOf leaves an identical text earlier in the
					// URL untouched.
					String evitingCurrentVersion[] = oldversion.split("/");
					String currentVersion = evitingCurrentVersion[evitingCurrentVersion.length - 1];
					int versionStart = url.lastIndexOf(currentVersion);
					url = url.substring(0, versionStart) + apiVersion.getText().toString()
							+ url.substring(versionStart + currentVersion.length());

					((ApiUrl) apiUrls.get(i)).setUrl(url);
				}

				handler.replaceIntoApistable(apiUrls);
				try {
					// The Handler is created on the thread running this click listener, so finish
					// runs on that thread 400 ms later.
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							finish();
						}
					}, 400);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		});
	}
    /**
     * Index 1 returns the last path segment, 2 the one before it, and any other index returns an
     * empty string. For example, "a/b/c" gives "c" and "b". split drops trailing empty parts, so
     * "a/b/" gives "b" for index 1, and a URL with no slash throws for index 2.
     */
    private static String getPathSegment(String path,int index){
    	
    	String[] paths = path.split("/");
    	String pathSegement = "";
    	switch (index) {
		case 1:
			pathSegement = paths[paths.length-1];
			break;
		case 2:
			pathSegement = paths[paths.length-2];
			break;
		default:
			break;
		}
    	return pathSegement;
    }
}
