/*
 * Represents one hospital entry: sync fields (action type, codes, timestamps), a name, a telephone
 * and notes. Jackson fills it through the annotated constructor, and the parcel path rebuilds it
 * field by field in the order writeToParcel writes them. toString returns the name, so anything
 * that renders objects through toString shows the hospital name. The delete flag is kept only in
 * memory: JSON ignores it and it is not parcelled, so every rebuilt instance starts with it false.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class Hospital implements Parcelable {
	
	@JsonProperty("actionType")
	private String actionType;
	@JsonProperty("code") 
	private String code;
	@JsonProperty("syncCode")
	private String syncCode;
	@JsonProperty("updateTimeStamp")
	private String updateTimeStamp;
	@JsonProperty("lastSyncDate")
	private String lastSyncDate;
	@JsonProperty("hospitalName")
	private String hospitalName;
    /**
     * Parcelled with writeValue rather than a typed write, so a null telephone comes back as null
     * after a round trip.
     */
    @JsonProperty("telephone")
	public Telephone telephone;
    @JsonProperty("notes")
    public String notes;
    @JsonIgnore
	private boolean isDeleteRow=false;
    
    public Hospital()
    {
    }
    
    /**
     * Reads in the same order writeToParcel writes. The telephone is restored with Telephone's
     * class loader so readValue can create the stored type.
     */
    public Hospital(Parcel p)
    {
    	actionType = p.readString();
    	code = p.readString();
    	syncCode = p.readString();
    	updateTimeStamp = p.readString();
    	lastSyncDate = p.readString();
    	hospitalName = p.readString();
    	telephone=(Telephone) p.readValue(Telephone.class.getClassLoader());
    	notes=p.readString();
    }
    
    /**
     * Jackson builds the object from JSON through this constructor. Any key missing from the input
     * arrives as null and is stored as is.
     */
    @JsonCreator
    public Hospital(@JsonProperty("actionType")String actionType, 
    				@JsonProperty("code")String code,
    				@JsonProperty("syncCode")String syncCode,
    				@JsonProperty("updateTimeStamp")String updateTimeStamp,
    				@JsonProperty("globalAction")String globalAction, 
    				@JsonProperty("lastSyncDate")String lastSyncDate,
    				@JsonProperty("hospitalName")String hospitalName,
    				@JsonProperty("telephone")Telephone telephone,
    				@JsonProperty("notes")String notes)
    {
    	this.actionType=actionType;
    	this.code=code;
    	this.syncCode=syncCode;
    	this.updateTimeStamp=updateTimeStamp;
    	this.lastSyncDate=lastSyncDate;
    	this.hospitalName=hospitalName;
    	this.telephone=telephone;
    	this.notes=notes;
    }
    
	@Override
	public int describeContents() {
		return 0;
	}
	
	public String getActionType() {
		return actionType;
	}

	public String getCode() {
		return code;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public String getLastSyncDate() {
		return lastSyncDate;
	}

	public String getNotes() {
		return notes;
	}

	public String getSyncCode() {
		return syncCode;
	}

	public Telephone getTelephone() {
		return telephone;
	}

	public String getUpdateTimeStamp() {
		return updateTimeStamp;
	}

	@JsonIgnore
	public boolean isDeleteRow() {
		return isDeleteRow;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setDeleteRow(boolean isDeleteRow) {
		this.isDeleteRow = isDeleteRow;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public void setLastSyncDate(String lastSyncDate) {
		this.lastSyncDate = lastSyncDate;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public void setSyncCode(String syncCode) {
		this.syncCode = syncCode;
	}

	public void setTelephone(Telephone telephone) {
		this.telephone = telephone;
	}

	public void setUpdateTimeStamp(String updateTimeStamp) {
		this.updateTimeStamp = updateTimeStamp;
	}

	/**
	 * The order here must match the Parcel constructor exactly, because parcels carry no field
	 * names. Adding a field means adding it at the same place on both sides.
	 */
	@Override
    public void writeToParcel(Parcel obj, int arg1) {
        obj.writeString(actionType);
        obj.writeString(code);
        obj.writeString(syncCode);
        obj.writeString(updateTimeStamp);
        obj.writeString(lastSyncDate);
        obj.writeString(hospitalName);
        obj.writeValue(telephone);
        obj.writeString(notes);
}

	 public static final Parcelable.Creator<Hospital> CREATOR = new HospitalCreator(); 

     /**
      * Returns the name unchanged, so a hospital with no name yields null here.
      */
     @Override
     public String toString() {
    	return this.hospitalName;
     }

	/**
	 * Raw Creator that the framework reaches through CREATOR. newArray only allocates empty slots.
	 */
	static final class HospitalCreator implements Parcelable.Creator {
		public final Hospital createFromParcel(Parcel parcel) {
			return new Hospital(parcel);
		}

		public final Hospital[] newArray(int size) {
			return new Hospital[size];
		}
	}
}
