/*
 * Rebuilds HealthRecordActivity objects from a parcel through the parcel constructor, and makes
 * empty typed arrays for the platform.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

final class HealthRecordActivityCreator implements Parcelable.Creator<HealthRecordActivity>{
	public final HealthRecordActivity createFromParcel(Parcel in){
		return new HealthRecordActivity(in);
	}
	
	public final HealthRecordActivity[] newArray(int size){
		return new HealthRecordActivity[size];
	}
}
