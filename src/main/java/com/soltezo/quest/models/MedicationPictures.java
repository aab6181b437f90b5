/*
 * Wraps a response listing medication pictures along with a download flag, a global action, a last
 * sync date and a response header. Jackson fills it from JSON, ignoring unknown keys, and it
 * crosses a Parcel with the picture array written as Parcelables and rebuilt through
 * MedicationPicture.toMyObjects.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MedicationPictures implements Parcelable {

	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public MedicationPictures createFromParcel(Parcel in) {
			return new MedicationPictures(in);
		}

		public MedicationPictures[] newArray(int size) {
			return new MedicationPictures[size];
		}
	};
	@JsonProperty("downloadIndicator")
	private boolean downloadIndicator;
	@JsonProperty("medicationPicture")
	private MedicationPicture[] medicationPicture;
	@JsonProperty("globalAction")
	private String globalAction;
	@JsonProperty("lastSynchDate")
	private String lastSynchDate;
	@JsonProperty("responseHeader")
	private String responseHeader;

	public MedicationPictures() {
	}

	public MedicationPictures(Parcel in) {
		// The boolean travels as one byte, 1 for true and 0 for false, matching how writeToParcel
		// stores it.
		this.downloadIndicator = in.readByte() != 0;
		// readParcelableArray returns Parcelable[], which cannot be cast straight to
		// MedicationPicture[]; toMyObjects copies it into a typed array and yields an empty array
		// if the read gives null.
		this.medicationPicture = MedicationPicture.toMyObjects(in.readParcelableArray(MedicationPicture.class.getClassLoader()));
		this.globalAction = in.readString();
		this.lastSynchDate = in.readString();
		this.responseHeader = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getGlobalAction() {
		return globalAction;
	}

	public String getLastSynchDate() {
		return lastSynchDate;
	}

	public MedicationPicture[] getMedicationPicture() {
		return medicationPicture;
	}

	public String getResponseHeader() {
		return responseHeader;
	}

	public boolean isDownloadIndicator() {
		return downloadIndicator;
	}

	public void setDownloadIndicator(boolean downloadIndicator) {
		this.downloadIndicator = downloadIndicator;
	}

	public void setGlobalAction(String globalAction) {
		this.globalAction = globalAction;
	}

	public void setLastSynchDate(String lastSynchDate) {
		this.lastSynchDate = lastSynchDate;
	}

	public void setMedicationPicture(MedicationPicture[] medicationPicture) {
		this.medicationPicture = medicationPicture;
	}

	public void setResponseHeader(String responseHeader) {
		this.responseHeader = responseHeader;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order must match the Parcel constructor: flag byte, picture array, globalAction,
		// lastSynchDate, responseHeader.
		dest.writeByte((byte) (downloadIndicator ? 1 : 0));
		dest.writeParcelableArray(medicationPicture, flags);
		dest.writeString(globalAction);
		dest.writeString(lastSynchDate);
		dest.writeString(responseHeader);
	}

}
