/*
 * Serves SimpleDetails.CREATOR: it rebuilds instances through the Parcel constructor and allocates
 * SimpleDetails arrays.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

final class SimpleDetailsCreator implements Parcelable.Creator {
    public final SimpleDetails createFromParcel(Parcel in) { 
    	return new SimpleDetails(in);
    }
    
    public final SimpleDetails[] newArray(int size) { 
    	return new SimpleDetails[size];
    }
}
