/*
 * Pairs a picture ID with a flag saying whether that picture is associated. The pair is readable
 * from JSON with unknown keys skipped and can be passed between components as a Parcelable.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AssociateMedPicture implements Parcelable
{
	@JsonProperty("pictureId")
	private String pictureId;
	@JsonProperty("pictureAssociated")
	private boolean pictureAssociated;

	public AssociateMedPicture()
	{
	}

	public AssociateMedPicture(Parcel in) 
	{
		this.pictureId = in.readString();
		// Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
		this.pictureAssociated = (in.readByte() == 0) ? false : true;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getPictureId() {
		return pictureId;
	}

	public boolean isPictureAssociated() {
		return pictureAssociated;
	}

	public void setPictureAssociated(boolean pictureAssociated) {
		this.pictureAssociated = pictureAssociated;
	}

	public void setPictureId(String pictureId) {
		this.pictureId = pictureId;
	}

	/**
	 * The ID must be written before the flag to match the Parcel constructor's read order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int arg1) 
	{
		dest.writeString(this.pictureId);
		dest.writeByte((byte)(pictureAssociated ? 1:0));
	}

	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() 
	{
		public AssociateMedPicture createFromParcel(Parcel in) {
			return new AssociateMedPicture(in);
		}

		public AssociateMedPicture[] newArray(int size) {
			return new AssociateMedPicture[size];
		}
	};
}
