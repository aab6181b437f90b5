/*
 * Serves as Days.CREATOR, rebuilding each Days through Days(Parcel) and allocating Days arrays of
 * the requested size.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

final class DaysCreator implements Parcelable.Creator{
    @Override
    public final Days createFromParcel(Parcel in) {
        return new Days(in);
    }
    
    @Override
    public final Days[] newArray(int size) {
        return new Days[size];
    }
}
