/*
 * Holds an array of Hospital entries together with a global action and a last sync time kept as a
 * long. The JSON key hospital maps to the field hospitalList. Parcelling writes the string, then
 * the long, then the whole array as one tagged value.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class Hospitals implements Parcelable {

     public Hospitals()
     {
    	 
     }
     
     /**
      * Reads in writeToParcel's order. The array comes back as Parcelable[] and is copied into
      * Hospital[]. A null array leaves hospitalList null.
      */
     public Hospitals(Parcel p)
     {
    	 globalAction=p.readString();
    	 lastSyncDate=p.readLong();
    	 // Parcel hands typed arrays back as Parcelable[], so copy into the element type
    	 Parcelable[] hospitals=(Parcelable[])p.readValue(Hospital.class.getClassLoader());
    	 if (hospitals != null) {
    		 hospitalList=Arrays.copyOf(hospitals, hospitals.length, Hospital[].class);
    	 }
     }
     
     /**
      * Jackson maps the JSON array under hospital into hospitalList and keeps that same array
      * reference, without copying it.
      */
     @JsonCreator
     public Hospitals(@JsonProperty("globalAction")String globalAction, 
      				@JsonProperty("lastSyncDate")long lastSyncDate,
    				@JsonProperty("hospital")Hospital[] hospitalList)
     {
    	 this.globalAction=globalAction;
    	 this.lastSyncDate=lastSyncDate;
    	 this.hospitalList=hospitalList;
     }
	@Override
	public int describeContents() {
		return 0;
	}
	
	@JsonProperty("globalAction")
	private String globalAction;
	@JsonProperty("lastSyncDate")
	private long lastSyncDate;
	@JsonProperty("hospital")
	private Hospital[] hospitalList;
	public String getGlobalAction() {
		return globalAction;
	}
	public Hospital[] getHospitalList() {
		return hospitalList;
	}
	public long getLastSyncDate() {
		return lastSyncDate;
	}
	public void setGlobalAction(String globalAction) {
		this.globalAction = globalAction;
	}
	public void setHospitalList(Hospital[] hospitalList) {
		this.hospitalList = hospitalList;
	}
	public void setLastSyncDate(long lastSyncDate) {
		this.lastSyncDate = lastSyncDate;
	}
	
	@Override
    public void writeToParcel(Parcel obj, int arg1) {
		obj.writeString(globalAction);
    	obj.writeLong(lastSyncDate);
    	obj.writeValue(hospitalList);
	}
	
	   /**
	    * The framework rebuilds a Hospitals from a parcel through this public static CREATOR.
	    */
	   public static final Parcelable.Creator<Hospitals> CREATOR = new HospitalsCreator();

	static final class HospitalsCreator implements Parcelable.Creator {
		public final Hospitals createFromParcel(Parcel parcel) {
			return new Hospitals(parcel);
		}

		public final Hospitals[] newArray(int size) {
			return new Hospitals[size];
		}
	}
}
