/*
 * Wraps a batch of hospitalization details together with a global action string and a sync time
 * stored as a long. Jackson builds it through the annotated constructor. In a parcel the array
 * travels as one tagged value, and on read it is copied back into a typed array.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

public class HospitalizationDetails implements Parcelable {

	public HospitalizationDetails()
	{
		
	}
	/**
	 * Reads the string, then the long, then the array, matching writeToParcel. A null array comes
	 * back null and leaves the field null. A non-null array whose elements are not
	 * HospitalizationDetail makes the copy throw ArrayStoreException.
	 */
	public HospitalizationDetails(Parcel p)
	{
		globalAction = p.readString();
		lastSynchDate = p.readLong();
		// Parcel hands typed arrays back as Parcelable[], so copy into the element type
		Parcelable[] details = (Parcelable[])p.readValue(HospitalizationDetail.class.getClassLoader());
		if (details != null) {
			hospitalizatinDetail = Arrays.copyOf(details, details.length, HospitalizationDetail[].class);
		}
	}
	
	/**
	 * Jackson's entry point from JSON. The array is stored without being copied, so later changes
	 * the caller makes to it show through here.
	 */
	@JsonCreator
	public HospitalizationDetails(@JsonProperty("globalAction")String globalAction, 
			@JsonProperty("lastSynchDate")long lastSynchDate,
			@JsonProperty("hospitalizatinDetail")HospitalizationDetail[] hospitalizatinDetail)
	{
		this.globalAction=globalAction;
		this.lastSynchDate=lastSynchDate;
		this.hospitalizatinDetail=hospitalizatinDetail;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	
	@JsonProperty("globalAction")
	private String globalAction;
	@JsonProperty("lastSynchDate") 
	private long lastSynchDate;
	@JsonProperty("hospitalizatinDetail")
	private HospitalizationDetail[] hospitalizatinDetail;
	
	public String getGlobalAction() {
		return globalAction;
	}
	public HospitalizationDetail[] getHospitalizatinDetail() {
		return hospitalizatinDetail;
	}
	public long getLastSynchDate() {
		return lastSynchDate;
	}
	public void setGlobalAction(String globalAction) {
		this.globalAction = globalAction;
	}
	public void setHospitalizatinDetail(
			HospitalizationDetail[] hospitalizatinDetail) {
		this.hospitalizatinDetail = hospitalizatinDetail;
	}
	public void setLastSynchDate(long lastSynchDate) {
		this.lastSynchDate = lastSynchDate;
	}
	
	@Override
    public void writeToParcel(Parcel obj, int arg1) {
        obj.writeString(globalAction);
        obj.writeLong(lastSynchDate);
        // writeValue writes an array of Parcelables as one tagged value. That is why the
        // constructor casts the result to Parcelable[] before copying it.
        obj.writeValue(hospitalizatinDetail);
	}
		public static final Parcelable.Creator<HospitalizationDetails> CREATOR = new HospitalizationDetailsCreator();

	static final class HospitalizationDetailsCreator implements Parcelable.Creator {
		public final HospitalizationDetails createFromParcel(Parcel parcel) {
			return new HospitalizationDetails(parcel);
		}

		public final HospitalizationDetails[] newArray(int size) {
			return new HospitalizationDetails[size];
		}
	}
}
