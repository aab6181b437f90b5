package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator behind HospitalizationDetail.CREATOR; builds each instance with the Parcel constructor.
 */
final class HospitalizationDetail$1 implements Parcelable.Creator {
	public final HospitalizationDetail createFromParcel(Parcel parcel) {
		return new HospitalizationDetail(parcel);
	}

	public final HospitalizationDetail[] newArray(int size) {
		return new HospitalizationDetail[size];
	}
}
