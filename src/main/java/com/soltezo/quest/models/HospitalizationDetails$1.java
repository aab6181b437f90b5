package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator behind HospitalizationDetails.CREATOR; each parcel becomes one instance through the
 * Parcel constructor.
 */
final class HospitalizationDetails$1 implements Parcelable.Creator {
	public final HospitalizationDetails createFromParcel(Parcel parcel) {
		return new HospitalizationDetails(parcel);
	}

	public final HospitalizationDetails[] newArray(int size) {
		return new HospitalizationDetails[size];
	}
}
