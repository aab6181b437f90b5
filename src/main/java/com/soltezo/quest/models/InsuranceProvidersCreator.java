/*
 * Rebuilds InsuranceProviders objects and sized arrays from parcels; InsuranceProviders exposes it
 * as CREATOR, which Android reads when unparceling the type.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

final class InsuranceProvidersCreator implements Parcelable.Creator {

    @Override
    public final InsuranceProviders createFromParcel(Parcel parcel) {
        return new InsuranceProviders(parcel);
    }

    @Override
    public final InsuranceProviders[] newArray(int size) {
        return new InsuranceProviders[size];
    }
}
