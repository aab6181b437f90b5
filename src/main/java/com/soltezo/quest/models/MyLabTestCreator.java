/*
 * Rebuilds MyLabTest objects from a parcel through its Parcel constructor and allocates typed
 * MyLabTest arrays.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

final class MyLabTestCreator implements Parcelable.Creator {
	@Override
	public final MyLabTest createFromParcel(Parcel in) {
	    return new MyLabTest(in);
	}
	
	@Override
	public final MyLabTest[] newArray(int size) {
	    return new MyLabTest[size];
	}
}
