/*
 * A child entry that wraps its own clone of a MedicalCondition, taken when it is built, so later
 * edits to the source object do not reach it. It can be sorted by how many answers its condition
 * holds. It is passed as a Parcelable by writing the condition through writeValue and reading it
 * back with readValue.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * @desc MedicalCondChild is a child entry under a MedicalCondParent group,
 * 		holding a copy of a MedicalCondition.
 */
public class MedicalCondChild implements Parcelable, Cloneable, Comparable {
	private MedicalCondition mChildCondition = null;
	
	public MedicalCondChild(MedicalCondition condition) {
		//copy the condition into this child
		mChildCondition = (MedicalCondition)condition.clone();
	}
	
	public MedicalCondChild(Parcel src) {
		mChildCondition = (MedicalCondition)src.readValue(MedicalCondition.class.getClassLoader());
	}
	
	@Override
	public Object clone() {
		Object o = null;
		try {
            o = super.clone();
        }catch(Exception e) {          
        }
		return o;
	}

	/**
	 * Comparison is by number of answers.
	 */
	public int compareTo(MedicalCondChild another) {
		// A missing SyncMedicalAnswers or a null answers array counts as zero answers. For
		// example, a child with 3 answers compared with one whose answers are null gives 3 > 0, so
		// it returns 1.
		int size1 = 0, size2 = 0;
		
		SyncMedicalAnswers ca1 = this.getmChildCondition().getSyncMedicalAnswers();
		if (ca1 != null && (ca1.getAnswers() != null))
			size1 = ca1.getAnswers().length;
		
		SyncMedicalAnswers ca2 = another.getmChildCondition().getSyncMedicalAnswers();
		if (ca2 != null && (ca2.getAnswers() != null))
			size2 = ca2.getAnswers().length;
		
		if (size1 < size2)
			return -1;
		else if (size1 > size2)
			return 1;
		else
			return 0;
	}
	
	@Override
	public int compareTo(Object another) {
		return compareTo((MedicalCondChild)another);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	public MedicalCondition getmChildCondition() {
		// Returns the stored condition itself, not a copy, so changes the caller makes affect this
		// child.
		return mChildCondition;
	}
	
	public static final Creator CREATOR = new Creator() {
		@Override
		public MedicalCondChild[] newArray(int size) {
			return new MedicalCondChild[size];
		}
		
		@Override
		public MedicalCondChild createFromParcel(Parcel src) {
			return new MedicalCondChild(src);
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(mChildCondition);
	}

}
