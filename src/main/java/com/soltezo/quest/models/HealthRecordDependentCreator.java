/*
 * Rebuilds HealthRecordDependent objects from a parcel through the parcel constructor, and makes
 * empty typed arrays for the platform.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

final class HealthRecordDependentCreator implements Parcelable.Creator<HealthRecordDependent>{
	public final HealthRecordDependent createFromParcel(Parcel in){
		return new HealthRecordDependent(in);
	}
	
	public final HealthRecordDependent[] newArray(int size){
		return new HealthRecordDependent[size];
	}
}
