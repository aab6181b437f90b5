/*
 * Rebuilds PersonLabResult objects from a parcel through its Parcel constructor and allocates
 * typed PersonLabResult arrays.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

final class PersonLabResultCreator implements Parcelable.Creator {
	@Override
	public final PersonLabResult createFromParcel(Parcel in) {
	    return new PersonLabResult(in);
	}
	
	@Override
	public final PersonLabResult[] newArray(int size) {
	    return new PersonLabResult[size];
	}
}
