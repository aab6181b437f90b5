/*
 * Static information screen that sets the category info layout and header; it sends no requests,
 * so handleResponse is left empty.
 */
package com.soltezo.quest.screens;

import android.os.Bundle;

import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.responses.BaseResponseData;
import com.talrovio.R;

public class InfoCategoryActivity extends GazelleActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info_category);
		setHeader(R.string.txt_info, true, false, null);

	}

	@Override
	public final void handleResponse(ServiceResult result, BaseResponseData data) {

	}

}
