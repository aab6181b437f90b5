/*
 * Inflates the marks layout and attaches a click listener to its submit button.
 */
package com.soltezo.quest.screens;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.talrovio.R;

public class MarksActivity extends Activity 
{

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_marks);
		
		Button loginSubmitButton = (Button) this.findViewById(R.id.btnSubmit);
		loginSubmitButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
			}
		});
	}
	
    

}
