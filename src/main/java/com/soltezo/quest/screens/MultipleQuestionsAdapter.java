/*
 * Each row shows one KBAAnswer from the list it was given, and its check mark mirrors that
 * answer's selected flag. A tap flips the flag and then redraws the rows, so the answer objects
 * themselves carry the state. getQuestions hands back that same list for reading.
 */
package com.soltezo.quest.screens;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.soltezo.quest.models.KBAAnswer;

import java.util.ArrayList;

/**
 * The answers of an identity question that allows several: a checked row per answer; tapping a row
 * selects or clears that answer.
 */
class MultipleQuestionsAdapter extends BaseAdapter {

    private final Activity activity;
    private final ArrayList questions;

    MultipleQuestionsAdapter(Activity activity, ArrayList questions) {
        this.activity = activity;
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        this.questions = questions == null ? new ArrayList() : questions;
    }

    /** The answers with their current selection. */
    ArrayList getQuestions() {
        return questions;
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public Object getItem(int position) {
        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is cast straight to CheckedTextView, which holds because every new row
        // comes from the multiple-choice layout.
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
                : activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
        // Items are cast to KBAAnswer, so the list must hold only those.
        final KBAAnswer answer = (KBAAnswer) questions.get(position);
        row.setText(answer.getAnswer());
        row.setChecked(answer.isSelected());
        // The listener is set again on every bind, so a recycled row always toggles the answer it
        // shows now.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model changes first; notifyDataSetChanged then redraws each row, and
                // setChecked reads the new flag.
                answer.setSelected(!answer.isSelected());
                notifyDataSetChanged();
            }
        });
        return row;
    }
}
