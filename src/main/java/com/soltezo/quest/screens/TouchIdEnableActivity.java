/*
 * Offers to turn on Touch ID login and reports the choice back through a RESULT_CANCELED result
 * whose "shouldLogin" extra tells the caller whether to continue logging in. The not-now button,
 * cancelEnable and back all disable the Touch ID preference before finishing.
 */
package com.soltezo.quest.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.preferences.TouchIdPreferences;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.responses.BaseResponseData;
import com.talrovio.R;

public class TouchIdEnableActivity extends GazelleActivity implements View.OnClickListener {
	private RobotoButton acceptButton;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.notNowButton:
			finishWithLogin(true);
			break;

		}

	}

    /**
     * With remainInLoginScreen true, the "UNAME" extra is saved as the user name first; Touch ID
     * is disabled either way.
     */
    private void finishWithLogin(boolean remainInLoginScreen) {
		if(remainInLoginScreen){
			TouchIdPreferences.getInstance().saveUserName(this, getIntent().getExtras().getString("UNAME"));
		}
		TouchIdPreferences.getInstance().setTouchIdEnabled(this,false);
		Intent intent=new Intent();
		intent.putExtra("shouldLogin",remainInLoginScreen);
		setResult(RESULT_CANCELED,intent);
		finish();
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.touch_id_enable_screen);
		setHeader(R.string.touch_id_screen_title, false, false, null);
		acceptButton = (RobotoButton) findViewById(R.id.accepttouchIdButton);
		RobotoButton notNowButton = (RobotoButton) findViewById(R.id.notNowButton);
		acceptButton.setOnClickListener(this);
		notNowButton.setOnClickListener(this);
		// Replaces the listener set two lines above, so accept clicks go to TouchIdClickListener,
		// not to onClick.
		acceptButton.setOnClickListener(new TouchIdClickListener(this, this));

	}

	/**
	 * Finishes with shouldLogin false without saving the user name.
	 */
	public final void cancelEnable(){
		TouchIdPreferences.getInstance().setTouchIdEnabled(TouchIdEnableActivity.this, false);
		finishWithLogin(false);
	}

	@Override
	public void onBackPressed() {
        // Back saves the user name like the not-now path but reports shouldLogin false.
        TouchIdPreferences.getInstance().saveUserName(this, getIntent().getExtras().getString("UNAME"));
		TouchIdPreferences.getInstance().setTouchIdEnabled(this, false);
		Intent intent = new Intent();
		intent.putExtra("shouldLogin", false);
		setResult(RESULT_CANCELED, intent);
        finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
    @Override
    public final void handleResponse(ServiceResult result, BaseResponseData response) {

    }
}
