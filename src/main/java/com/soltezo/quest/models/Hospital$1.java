package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator behind Hospital.CREATOR; builds each instance with the Parcel constructor.
 */
final class Hospital$1 implements Parcelable.Creator {
	public final Hospital createFromParcel(Parcel parcel) {
		return new Hospital(parcel);
	}

	public final Hospital[] newArray(int size) {
		return new Hospital[size];
	}
}
