/*
 * Rebuilds PersonName objects from a parcel through its Parcel constructor and allocates typed
 * PersonName arrays.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

final class PersonNameCreator implements Parcelable.Creator {
	@Override
	public final PersonName createFromParcel(Parcel in) {
	    return new PersonName(in);
	}
	
	@Override
	public final PersonName[] newArray(int size) {
	    return new PersonName[size];
	}
}
