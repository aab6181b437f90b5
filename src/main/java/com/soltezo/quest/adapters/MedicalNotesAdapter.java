package com.soltezo.quest.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.soltezo.quest.models.MedicalConditionNote;

import java.util.List;

/**
 * The user's medical notes: the note, its date and the linked conditions. A tap opens the note.
 */
public class MedicalNotesAdapter extends RowListAdapter<MedicalConditionNote> {

	private final Activity activity;
	private final boolean offline;

	public MedicalNotesAdapter(Activity activity, View.OnClickListener listener, List notes, boolean offline) {
		super(activity, notes);
		this.activity = activity;
		this.offline = offline;
	}

	/** Shows the screen's note list again after it changed it. */
	public void refresh() {
		shown = all;
		notifyDataSetChanged();
	}

	@Override
	String[] texts(MedicalConditionNote note) {
		return new String[] { nonNull(note.getComments()), "", com.soltezo.quest.util.DateUtils2.formatDate(note.getDate()) };
	}

	@Override
	void bind(View row, final MedicalConditionNote note, int position) {
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent().setClassName(activity, "com.soltezo.quest.screens.EditMedicalNoteActivity");
				intent.putExtra("sel_med_note", note);
				intent.putExtra("med_note_size", all.size());
				intent.putExtra("offline_flag", offline);
				activity.startActivityForResult(intent, 100);
			}
		});
	}
}
