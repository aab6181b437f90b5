/*
 * Data holder for an e-mail alert. Jackson fills it from JSON, and it can travel in an Android
 * Parcel. The Parcel constructor reads the fields in the same order that writeToParcel writes
 * them.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * E-mail alert for medicines not taken: the address and the hours to wait before it is sent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Alert implements Parcelable {
	@JsonProperty("alertEmail")
	private String alertEmail;

	@JsonProperty("notifyAfterHours")
	private int notifyAfterHours;

	/**
	 * Lets Android rebuild an Alert, or an array of them, from a parcel through the Parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<Alert> CREATOR = new Parcelable.Creator<Alert>() {
		public Alert createFromParcel(Parcel in) {
			return new Alert(in);
		}

		public Alert[] newArray(int size) {
			return new Alert[size];
		}
	};

	public Alert() {
		super();
	}

	/**
	 * Must read the string before the int, matching writeToParcel; an e-mail that was null when
	 * written comes back as null.
	 */
	public Alert(Parcel in) {
		alertEmail = in.readString();
		notifyAfterHours = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getAlertEmail() {
		return alertEmail;
	}

	public int getNotifyAfterHours() {
		return notifyAfterHours;
	}

	public void setAlertEmail(String alertEmail) {
		this.alertEmail = alertEmail;
	}

	public void setNotifyAfterHours(int notifyAfterHours) {
		this.notifyAfterHours = notifyAfterHours;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(alertEmail);
		dest.writeInt(notifyAfterHours);
	}
}
