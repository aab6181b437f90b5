/*
 * Inflates the login layout, makes the username field, password field and submit button visible,
 * and attaches a click listener to the submit button.
 */
package com.soltezo.quest.screens;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.talrovio.R;

public class SampleLoginActivity extends Activity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
        // Both fields are declared final, so the anonymous listener below can refer to them.
        final EditText userNameEdt = (EditText) this.findViewById(R.id.edtTxtLoginUsername);
        final EditText pswdEdt = (EditText) this.findViewById(R.id.edtTxtLoginPassword);
        
        Button loginSubmitButton = (Button) this.findViewById(R.id.btnLoginSubmit);
        userNameEdt.setVisibility(View.VISIBLE);
        pswdEdt.setVisibility(View.VISIBLE);
        loginSubmitButton.setVisibility(View.VISIBLE);
        loginSubmitButton.setOnClickListener(new View.OnClickListener() 
        {
			
			@Override
			public void onClick(View v) 
			{
			}
		});
    }
    
}
