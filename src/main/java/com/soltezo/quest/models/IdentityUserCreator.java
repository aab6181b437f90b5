/*
 * Rebuilds IdentityUser objects and sized arrays from parcels; IdentityUser exposes it as its
 * CREATOR field, which Android reads when unparceling the type.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

final class IdentityUserCreator implements Parcelable.Creator{

    @Override
    public final IdentityUser createFromParcel(Parcel parcel) {
        return new IdentityUser(parcel);
    }

    @Override
    public final IdentityUser[] newArray(int size) {
        return new IdentityUser[size];
    }
}
