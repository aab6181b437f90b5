/*
 * Shows a list of questions passed in by the caller and hands the list back. onCreate reads the
 * intent's "question_id" and "questions" extras and shows them through MultipleQuestionsAdapter.
 * Done returns RESULT_OK with the adapter's current questions and the same id, while Back returns
 * RESULT_CANCELED with no data.
 */
package com.soltezo.quest.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.soltezo.quest.custom.RobotoButton;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.responses.BaseResponseData;
import com.talrovio.R;

import java.util.ArrayList;

public class IdentityMultipleQuestionsActivity extends GazelleActivity{
	
	private ArrayList questions = null;
	MultipleQuestionsAdapter questionAdapter;
	private ListView questionListView;
	private RobotoButton doneButton;
	String questionId;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_layout_multiple_qns);
		setHeader(R.string.identityverification_txtHeader, true, false, null);
		questionId = getIntent().getStringExtra("question_id");
		questions = getIntent().getParcelableArrayListExtra("questions");
		questionListView = (ListView) this.findViewById(R.id.listview_createaccountsecurityquestions);
		
		questionAdapter = new MultipleQuestionsAdapter(IdentityMultipleQuestionsActivity.this, questions);
		questionListView.setAdapter(questionAdapter);
		doneButton = (RobotoButton) findViewById(R.id.identity_multiple_qn_done);
		
		doneButton.setOnClickListener(new View.OnClickListener() {
			
			@SuppressWarnings("unchecked")
			@Override
			public void onClick(View v) {
				if(questionAdapter != null){
					// The returned list comes from the adapter, not the original extra, and the id
					// is passed back unchanged alongside it.
					ArrayList data_ = questionAdapter.getQuestions();
					Intent intent = new Intent();
					intent.putExtra("question_id", questionId);
					intent.putParcelableArrayListExtra("questions", data_);
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		});
	}
	
	@Override
	public void onBackPressed()
	{
		setResult(RESULT_CANCELED);
		super.onBackPressed();
	}

	@Override
	public void handleResponse(ServiceResult result, BaseResponseData response) {

	}

}
