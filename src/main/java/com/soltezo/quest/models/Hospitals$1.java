package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator behind Hospitals.CREATOR; builds each instance with the Parcel constructor.
 */
final class Hospitals$1 implements Parcelable.Creator {
	public final Hospitals createFromParcel(Parcel parcel) {
		return new Hospitals(parcel);
	}

	public final Hospitals[] newArray(int size) {
		return new Hospitals[size];
	}
}
