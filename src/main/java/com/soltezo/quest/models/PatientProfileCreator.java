/*
 * Rebuilds PatientProfile objects from a parcel through its Parcel constructor and allocates typed
 * PatientProfile arrays for Android.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

final class PatientProfileCreator implements Parcelable.Creator {
	@Override
	public final PatientProfile createFromParcel(Parcel in) {
	    return new PatientProfile(in);
	}
	
	@Override
	public final PatientProfile[] newArray(int size) {
	    return new PatientProfile[size];
	}
}
