/*
 * Serves SpecificDay.CREATOR: it rebuilds instances from a Parcel and allocates SpecificDay
 * arrays.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

final class SpecificDayCreator implements Parcelable.Creator {
    public final SpecificDay createFromParcel(Parcel in) {
    	return new SpecificDay(in);
    } 
    
    public final SpecificDay[] newArray(int size) {
    	return new SpecificDay[size];
    }
}
