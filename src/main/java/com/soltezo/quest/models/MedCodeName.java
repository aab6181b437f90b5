/*
 * A medication code paired with its display name, which can be sorted by name, shown as text and
 * passed as a Parcelable. The Parcel constructor reads code and then medName, matching the order
 * writeToParcel writes them.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MedCodeName implements Parcelable, Comparable<MedCodeName>{
	private String code;
	private String medName;
	
	public MedCodeName() {}
	
	public MedCodeName(Parcel src) {
		code = src.readString();
		medName = src.readString();
	}
	
	/**
	 * Orders by medName. A null medName sorts before any non-null one and equals another null.
	 */
	public int compareTo(MedCodeName another) {
		if (medName != null)
			return another.getMedName() == null ? 1 : medName.compareTo(another.getMedName());
		else
			return another.getMedName() == null ? 0 : -1;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	public String getCode() {
		return code;
	}

	public String getMedName() {
		return medName;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setMedName(String medName) {
		this.medName = medName;
	}
	
	public String toString() {
		// Returns the name alone, which can be null, so lists that call toString show only the
		// medication name.
		return medName;
	}
	
	public static final Creator CREATOR = new Creator() {	
		@Override
		public MedCodeName[] newArray(int size) {
			return new MedCodeName[size];
		}
		
		@Override
		public MedCodeName createFromParcel(Parcel src) {
			return new MedCodeName(src);
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(code);
		dest.writeString(medName);
	}

}
