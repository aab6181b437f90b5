/*
 * Rebuilds InsuranceDto objects and sized arrays from parcels; InsuranceDto exposes it as the
 * CREATOR field Android reads when unparceling.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

final class InsuranceDtoCreator implements Parcelable.Creator {

    @Override
    public final InsuranceDto createFromParcel(Parcel parcel) {
        return new InsuranceDto(parcel);
    }

    @Override
    public final InsuranceDto[] newArray(int size) {
        return new InsuranceDto[size];
    }
}
