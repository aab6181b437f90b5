/*
 * Rebuilds InsuranceProvider objects and sized arrays from parcels; InsuranceProvider exposes it
 * as CREATOR, which Android reads when unparceling the type.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

final class InsuranceProviderCreator implements Parcelable.Creator {

    @Override
    public final InsuranceProvider createFromParcel(Parcel parcel) {
        return new InsuranceProvider(parcel);
    }

    @Override
    public final InsuranceProvider[] newArray(int size) {
        return new InsuranceProvider[size];
    }

}
