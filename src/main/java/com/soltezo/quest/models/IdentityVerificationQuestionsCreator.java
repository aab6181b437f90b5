/*
 * Rebuilds IdentityVerificationQuestions objects and sized arrays from parcels, and is the CREATOR
 * that IdentityVerification's readValue call relies on to restore a nested question set.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

final class IdentityVerificationQuestionsCreator implements Parcelable.Creator {

    @Override
    public final IdentityVerificationQuestions createFromParcel(Parcel parcel) {
        return new IdentityVerificationQuestions(parcel);
    }

    @Override
    public final IdentityVerificationQuestions[] newArray(int size) {
        return new IdentityVerificationQuestions[size];
    }

}
