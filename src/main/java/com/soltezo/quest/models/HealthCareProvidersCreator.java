/*
 * Rebuilds HealthCareProviders objects from a parcel through the parcel constructor, and makes
 * empty typed arrays when the platform asks for them.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

final class HealthCareProvidersCreator implements Parcelable.Creator<HealthCareProviders>{
	public final HealthCareProviders createFromParcel(Parcel in){
		return new HealthCareProviders(in);
	}
	
	public final HealthCareProviders[] newArray(int size){
		return new HealthCareProviders[size];
	}
}
