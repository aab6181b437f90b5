/*
 * Rebuilds NoteAssociatedCondition objects from a parcel through its Parcel constructor and
 * allocates typed arrays of them for Android.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

final class NoteAssociatedConditionCreator implements Parcelable.Creator {
	@Override
	public final NoteAssociatedCondition createFromParcel(Parcel in) {
	    return new NoteAssociatedCondition(in);
	}
	
	@Override
	public final NoteAssociatedCondition[] newArray(int size) {
	    return new NoteAssociatedCondition[size];
	}
}
