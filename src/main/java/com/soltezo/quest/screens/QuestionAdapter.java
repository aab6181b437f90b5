/*
 * Each row shows one question from the activity's list, and isEnabled disables the row whose
 * position is saved for the other slot. A tap checks the same rule again, saves this row's
 * position for this slot and returns the question to the calling screen. Because both slots read
 * the same preferences, picking a question here is enough to block it in the other slot's picker.
 */
package com.soltezo.quest.screens;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltezo.quest.models.SecurityQuestion;

/**
 * The security questions the picker offers for one slot ("qnNumber" 1 or 2). The question chosen
 * for the other slot (its position under "qn1"/"qn2" in "sharedPrefqnSelected") is shown dimmed and
 * can't be picked. A tap stores the position for this slot and hands the question back as "selQn".
 */
class QuestionAdapter extends BaseAdapter {

    private final CreateAccountSecurityQuestionsActivity activity;
    /**
     * The slot being filled, 1 or 2; it picks both the key that is written and the key that is
     * read.
     */
    private final int questionNumber;

    QuestionAdapter(CreateAccountSecurityQuestionsActivity activity, int questionNumber) {
        this.activity = activity;
        this.questionNumber = questionNumber;
    }

    @Override
    public int getCount() {
        // Before the questions are loaded the list shows no rows.
        return activity.questions == null ? 0 : activity.questions.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private int otherSlotSelection() {
        // The default is -1 when the other slot has no choice yet, and no position matches it. For
        // example, in slot 1 with "qn2" set to 3, row 3 is disabled.
        return activity.prefs.getInt(questionNumber == 1 ? "qn2" : "qn1", -1);
    }

    @Override
    public boolean isEnabled(int position) {
        return position != otherSlotSelection();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false));
        final SecurityQuestion question = (SecurityQuestion) getItem(position);
        row.setText(question.getQuestion());
        // The row's look matches the rule the ListView uses through isEnabled.
        row.setEnabled(isEnabled(position));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click listener sits on the row itself, so it has to enforce the same rule.
                if (!isEnabled(position)) return;
                SharedPreferences.Editor editor = activity.prefs.edit();
                // commit() writes the value at once, before finish(). For example, a tap on
                // position 5 in slot 2 stores "qn2" = 5.
                editor.putInt("qn" + questionNumber, position).commit();
                Intent result = new Intent();
                // putExtra takes the question as is, so SecurityQuestion must be Serializable or
                // Parcelable.
                result.putExtra("selQn", question);
                activity.setResult(Activity.RESULT_OK, result);
                activity.finish();
            }
        });
        return row;
    }
}
