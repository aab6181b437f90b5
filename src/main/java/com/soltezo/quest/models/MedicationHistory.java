/*
 * Carries one history entry of four strings, date, result, dosage and comments, and moves it
 * through a Parcel in that fixed order.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MedicationHistory implements Parcelable{

	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public MedicationHistory createFromParcel(Parcel in) {
		    return new MedicationHistory(in);
		}

		public MedicationHistory[] newArray(int size) {
		    return new MedicationHistory[size];
		}
	};
	private String date;
	private String result;
	private String dosage;
	private String comments;
	
	/**
	 * Leaves all four fields null until the setters run.
	 */
	public MedicationHistory() {}

	/**
	 * Read order must stay date, result, dosage, comments to match writeToParcel; a new field has
	 * to be added at the same position in both.
	 */
	public MedicationHistory(Parcel in){
		this.date = in.readString();
		this.result = in.readString();
		this.dosage = in.readString();
		this.comments = in.readString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	public String getComments() {
		return comments;
	}

	public String getDate() {
		return date;
	}

	public String getDosage() {
		return dosage;
	}

	public String getResult() {
		return result;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDosage(String dosage) {
		this.dosage = dosage;
	}

	public void setResult(String result) {
		this.result = result;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(date);
    	dest.writeString(result);
    	dest.writeString(dosage);
    	dest.writeString(comments);
	}
}
