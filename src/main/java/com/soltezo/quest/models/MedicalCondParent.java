/*
 * A group of one parent MedicalCondition and a raw list meant to hold MedicalCondChild entries.
 * The parent condition is cloned on the way in and again on each get, so callers never hold the
 * stored instance. The child list is shared by reference through its getter and setter. The parent
 * and the list are written to a Parcel in that order and read back in the same order.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/***
 * @desc MedicalCondParent is a group holding a parent MedicalCondition
 * 		and a list of MedicalCondChild entries.
 */

public class MedicalCondParent implements Parcelable, Cloneable {
	private MedicalCondition mParentMedicalCondition;
	private List mChild = new ArrayList();//list of MedicalCondChild objects
	
	public MedicalCondParent(Parcel src) {
		mParentMedicalCondition = (MedicalCondition)src.readValue(MedicalCondition.class.getClassLoader());
		// This replaces the empty list created at the field, using the list read from the parcel.
		mChild = src.readArrayList(MedicalCondChild.class.getClassLoader());
	}
	
	public MedicalCondParent(MedicalCondition a_condition) {
		//copy the a_condition into this group
		mParentMedicalCondition = (MedicalCondition)a_condition.clone();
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
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	public List getmChild() {
		return mChild;
	}

	public MedicalCondition getmParentMedicalCondition() {
		// Hands back a fresh clone each call, so edits to the returned condition do not change the
		// group's parent.
		return (MedicalCondition)mParentMedicalCondition.clone();
    }
	
	public void setmChild(List a_child) {
		// Stores the caller's list itself, so later changes to that list show up in this group.
		mChild = a_child;
	}
	
	public static final Creator CREATOR = new Creator() {
		@Override
		public MedicalCondParent[] newArray(int size) {
			return new MedicalCondParent[size];
		}
		
		@Override
		public MedicalCondParent createFromParcel(Parcel src) {
			return new MedicalCondParent(src);
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(mParentMedicalCondition);
		dest.writeList(mChild);
	}

}
