/*
 * Holds one dependent or contact record, with names, addresses, status fields and a numeric update
 * timestamp. It can be parsed from a JSON string, passed through a Parcel, and used with
 * Comparable. The parcel constructor and writeToParcel go over the eleven fields in the same fixed
 * order, and only updateTimeStamp travels as a long. Create parses JSON into a separate instance
 * and does not fill this one.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HealthRecordDependent implements Parcelable, Comparable<HealthRecordDependent>
{
	@JsonProperty("lastName") private String lastName;
	@JsonProperty("directAddress") private String directAddress;
	@JsonProperty("actionType") private String actionType;
	@JsonProperty("syncCode") private String syncCode;
	/**
	 * Stored as a long, so the parcel code uses writeLong and readLong for this one field while
	 * every other field is a string.
	 */
	@JsonProperty("updateTimeStamp") private long updateTimeStamp;
	@JsonProperty("emailAddress") private String emailAddress;
	@JsonProperty("firstName") private String firstName;
	@JsonProperty("contactType") private String contactType;
	@JsonProperty("caregiverStatus") private String caregiverStatus;
	@JsonProperty("code") private String code;
	@JsonProperty("userId") private String userId;
	
	//Parcel
	public static final Parcelable.Creator<HealthRecordDependent> CREATOR = new HealthRecordDependentCreator();	
	
	/**
	 * Must read in exactly the order writeToParcel writes. With no field names in the parcel,
	 * inserting a read out of place would shift every following string into the wrong field.
	 */
	public HealthRecordDependent(Parcel parcel){
		this.lastName = parcel.readString();
		this.directAddress = parcel.readString();
		this.actionType = parcel.readString();
		this.syncCode = parcel.readString();
		this.updateTimeStamp = parcel.readLong();
		this.emailAddress = parcel.readString();
		this.firstName = parcel.readString();
		this.contactType = parcel.readString();
		this.caregiverStatus = parcel.readString();
		this.code = parcel.readString();
		this.userId = parcel.readString();
	}	

	public HealthRecordDependent()
	{
	}
	
	/**
	 * Parses the JSON string into a new instance and leaves this object unchanged. Parse, mapping
	 * and I/O errors are printed, and null is returned.
	 */
	@JsonCreator
	public HealthRecordDependent Create(String jsonData)
	{
		HealthRecordDependent json = null;
		try 
		{
			json = new ObjectMapper().readValue(jsonData, HealthRecordDependent.class);
		} 
		catch (JsonParseException e) { e.printStackTrace(); } 
		catch (JsonMappingException e) { e.printStackTrace(); } 
		catch (IOException e) { e.printStackTrace(); }
		return json;
	}

	/**
	 * Returns 0 for every pair, so all dependents compare equal. A stable sort such as
	 * Collections.sort therefore keeps their existing order.
	 */
	public int compareTo(HealthRecordDependent json)
	{
		int returnValue = 0;
		return returnValue;		
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getDirectAddress() {
		return directAddress;
	}

	public void setDirectAddress(String directAddress) {
		this.directAddress = directAddress;
	}

	public String getActionType() {
		return actionType;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public String getSyncCode() {
		return syncCode;
	}

	public void setSyncCode(String syncCode) {
		this.syncCode = syncCode;
	}

	public long getUpdateTimeStamp() {
		return updateTimeStamp;
	}

	public void setUpdateTimeStamp(long updateTimeStamp) {
		this.updateTimeStamp = updateTimeStamp;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getContactType() {
		return contactType;
	}

	public void setContactType(String contactType) {
		this.contactType = contactType;
	}

	public String getCaregiverStatus() {
		return caregiverStatus;
	}

	public void setCaregiverStatus(String caregiverStatus) {
		this.caregiverStatus = caregiverStatus;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public static Creator<HealthRecordDependent> getCreator() {
		return CREATOR;
	}

	/**
	 * Writes the fields in the same sequence the parcel constructor reads them. The timestamp is
	 * written as a long between syncCode and emailAddress.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(this.lastName);
		out.writeString(this.directAddress);
		out.writeString(this.actionType);
		out.writeString(this.syncCode);
		out.writeLong(this.updateTimeStamp);
		out.writeString(this.emailAddress);
		out.writeString(this.firstName);
		out.writeString(this.contactType);
		out.writeString(this.caregiverStatus);
		out.writeString(this.code);
		out.writeString(this.userId);
	}

}
