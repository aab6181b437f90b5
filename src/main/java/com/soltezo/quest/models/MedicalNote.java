/*
 * Holds one medical note's type, date, description and id, all as strings, and passes them between
 * Android components as a Parcelable.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

// -- Sync Json sample
// {   "type":21, "date":1398465600000, "noteDescription":"aaaaaaaaaaaaaaaaaaaaa iuiuuiuiui ssssssssssss llllllllllll",  "noteId":1395739724398 }

public class MedicalNote implements Parcelable {

	private String Type;
	private String date;

	private String noteId;

	private String NoteDescription;

	public MedicalNote() {

	}

	/**
	 * Reads fields in the order writeToParcel writes them: Type, date, NoteDescription, then
	 * noteId; since all four are strings, changing the order on one side alone swaps values
	 * without any error.
	 */
	public MedicalNote(Parcel in) {
		Type = in.readString();
		date = in.readString();
		NoteDescription = in.readString();
		noteId = in.readString();
	}

	public static final Parcelable.Creator<MedicalNote> CREATOR = new MedicalNoteCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	public String getDate() {
		return date;
	}

	public String getNoteDescription() {
		return NoteDescription;
	}

	public String getNoteId() {
		return noteId;
	}

	public String getType() {
		return Type;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setNoteDescription(String noteDescription) {
		NoteDescription = noteDescription;
	}

	public void setNoteId(String noteId) {
		this.noteId = noteId;
	}

	public void setType(String type) {
		Type = type;
	}

	/**
	 * Any field added here must be read at the same position in the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		dest.writeString(Type);
		dest.writeString(date);
		dest.writeString(NoteDescription);
		dest.writeString(noteId);
	}

}
