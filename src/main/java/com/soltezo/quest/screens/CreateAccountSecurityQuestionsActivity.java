package com.soltezo.quest.screens;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;

import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.responses.BaseResponseData;
import com.talrovio.R;

import java.util.ArrayList;

/**
 * This screen lists the security questions to choose from in the create
 * account flow.
 */
public class CreateAccountSecurityQuestionsActivity extends GazelleActivity {

    /** The list view showing the security questions. */
    private ListView questionsList;

    /** The questions. */
    ArrayList questions = null;

    /** The question adapter. */
    private QuestionAdapter adapter;

    /** The intent. */
    Intent intent;

    /** The question number. */
    private int questionNumber;

    /** The prefs. */
    SharedPreferences prefs = null;

    /**
     * Override back press.
     */

    @Override
    public void onBackPressed() {

        // Going back reports RESULT_CANCELED, so the calling screen can tell that no question was
        // chosen.
        setResult(RESULT_CANCELED);
        super.onBackPressed();

    }

    /*
     * (non-Javadoc)
     * @see com.soltezo.quest.screens.GazelleActivity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_createaccount_securityquestions);
        setHeader(R.string.create_accountactivity_security_quest_head, true,
                false, null);

        // If no "qnNumber" extra was passed, this is 0. The value goes to the adapter for this
        // screen's list.
        questionNumber = getIntent().getIntExtra("qnNumber", 0);
        // This is null when the starting intent carries no "questions" extra.
        questions = getIntent().getParcelableArrayListExtra("questions");

        questionsList = (ListView) findViewById(R.id.listview_createaccountsecurityquestions);
        prefs = getSharedPreferences("sharedPrefqnSelected", MODE_PRIVATE);
        adapter = new QuestionAdapter(this, questionNumber);

        questionsList.setAdapter(adapter);

    }

    /*
     * (non-Javadoc)
     * @see com.soltezo.quest.screens.GazelleActivity#
     * handleResponse(com.soltezo .quest.net.ServiceResult,
     * com.soltezo.quest.responses.BaseResponseData)
     */
    @Override
    public final void handleResponse(ServiceResult result, BaseResponseData data) {

    }
}
