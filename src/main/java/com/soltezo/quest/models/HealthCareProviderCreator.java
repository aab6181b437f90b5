/*
 * Rebuilds a HealthCareProvider from a parcel through its parcel constructor, and makes empty
 * typed arrays for the platform.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

final class HealthCareProviderCreator implements Parcelable.Creator<HealthCareProvider>{
	public final HealthCareProvider createFromParcel(Parcel in){
		return new HealthCareProvider(in);
	}
	
	public final HealthCareProvider[] newArray(int size){
		return new HealthCareProvider[size];
	}
}
