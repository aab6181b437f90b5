package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator behind HealthRecordSentMessage.CREATOR; each parcel becomes one instance through the
 * Parcel constructor.
 */
final class HealthRecordSentMessage$1 implements Parcelable.Creator {
	public final HealthRecordSentMessage createFromParcel(Parcel parcel) {
		return new HealthRecordSentMessage(parcel);
	}

	public final HealthRecordSentMessage[] newArray(int size) {
		return new HealthRecordSentMessage[size];
	}
}
