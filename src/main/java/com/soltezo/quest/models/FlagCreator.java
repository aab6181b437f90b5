/*
 * Serves as Flag.CREATOR, rebuilding each Flag through Flag(Parcel) and allocating Flag arrays of
 * the requested size.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

final class FlagCreator implements Parcelable.Creator {
    @Override
    public final Flag createFromParcel(Parcel in) {
        return new Flag(in);
    }
    @Override
    public final Flag[] newArray(int size) {
        return new Flag[size];
    }
}
