/*
 * Describes one hospitalization: sync fields, a name, comments and a DateMedicalCondition date.
 * Jackson builds it through the annotated constructor, or it is rebuilt from a parcel.
 * writeToParcel writes seven values in the order the Parcel constructor reads them. The delete
 * flag lives only in memory.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.soltezo.quest.requests.DateMedicalCondition;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HospitalizationDetail implements Parcelable{ 

	public HospitalizationDetail()
	{
		
	}
	
	/**
	 * Reads seven values in writeToParcel's order. The date is read with readValue and the
	 * DateMedicalCondition class loader, so a date written as null comes back null.
	 */
	public HospitalizationDetail(Parcel p)
	{
		actionType = p.readString();
    	code = p.readString();
    	syncCode = p.readString();
    	updateTimeStamp = p.readString();
    	name=p.readString();
    	comments=p.readString();
    	date=(DateMedicalCondition)p.readValue(DateMedicalCondition.class.getClassLoader());
	}
	
	/**
	 * Jackson's entry point from JSON. Any key missing from the input arrives as null and is
	 * stored as is.
	 */
	@JsonCreator
    public HospitalizationDetail(@JsonProperty("actionType")String actionType, 
    				@JsonProperty("code")String code,
    				@JsonProperty("syncCode")String syncCode,
    				@JsonProperty("updateTimeStamp")String updateTimeStamp, 
    				@JsonProperty("name")String name,
    				@JsonProperty("comments")String comments,
    				@JsonProperty("hospitalName")String hospitalName,
    				@JsonProperty("date")DateMedicalCondition date)
    {
    	this.actionType=actionType;
    	this.code=code;
    	this.syncCode=syncCode;
    	this.updateTimeStamp=updateTimeStamp;
    	this.name=name;
    	this.comments=comments;
    	this.date=date;
    }
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@JsonProperty("actionType")
	private String actionType;
	@JsonProperty("code") 
	private String code;
	@JsonProperty("syncCode")
	private String syncCode;
	@JsonProperty("updateTimeStamp")
	private String updateTimeStamp;
	@JsonProperty("name")
	private String name;
	@JsonProperty("comments")
	private String comments;
	/**
	 * This field is public and is also reachable through getDate and setDate, so callers may
	 * change it directly without going through the setter.
	 */
	@JsonProperty("date")
	public DateMedicalCondition date;
	/**
	 * Jackson ignores this flag and it is not parcelled, so it resets to false whenever the object
	 * is rebuilt.
	 */
	@JsonIgnore
	private boolean isDeleteRow=false;
	
	public String getActionType() {
		return actionType;
	}
	public String getCode() {
		return code;
	}
	public String getComments() {
		return comments;
	}
	public DateMedicalCondition getDate() {
		return date;
	}
	public String getName() {
		return name;
	}
	public String getSyncCode() {
		return syncCode;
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
	public void setComments(String comments) {
		this.comments = comments;
	}
	public void setDate(DateMedicalCondition date) {
		this.date = date;
	}
	public void setDeleteRow(boolean isDeleteRow) {
		this.isDeleteRow = isDeleteRow;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setSyncCode(String syncCode) {
		this.syncCode = syncCode;
	}
	public void setUpdateTimeStamp(String updateTimeStamp) {
		this.updateTimeStamp = updateTimeStamp;
	}
	
	/**
	 * The date is written last with writeValue. writeValue stores a type tag, and the reader needs
	 * that tag to restore the date or a null.
	 */
	@Override
    public void writeToParcel(Parcel obj, int arg1) {
        obj.writeString(actionType);
        obj.writeString(code);
        obj.writeString(syncCode);
        obj.writeString(updateTimeStamp);
        obj.writeString(name);
        obj.writeString(comments);
        obj.writeValue(date);
}
	
	 /**
	  * The Android framework looks up this field by name when unparcelling, so its name and
	  * modifiers must stay as they are.
	  */
	 public static final Parcelable.Creator<HospitalizationDetail> CREATOR = new HospitalizationDetailCreator();

	static final class HospitalizationDetailCreator implements Parcelable.Creator {
		public final HospitalizationDetail createFromParcel(Parcel parcel) {
			return new HospitalizationDetail(parcel);
		}

		public final HospitalizationDetail[] newArray(int size) {
			return new HospitalizationDetail[size];
		}
	}
}
