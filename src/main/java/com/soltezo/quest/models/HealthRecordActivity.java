/*
 * Holds one activity entry, which can be parsed from a JSON string, passed through a Parcel, and
 * sorted. The four string fields go to the parcel and come back in the same order. compareTo turns
 * the stored date strings into Date values so that lists sort newest first. When a date cannot be
 * turned into a Date, isParseable decides where that entry falls.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.util.Date;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HealthRecordActivity implements Parcelable, Comparable<HealthRecordActivity>
{
	@JsonProperty("messageSubject") private String messageSubject;
	@JsonProperty("createdDate") private String createdDate;
	@JsonProperty("performedBy") private String performedBy;
	@JsonProperty("activityType") private String activityType;
	
	//Parcel
	public static final Parcelable.Creator<HealthRecordActivity> CREATOR = new HealthRecordActivityCreator();	
	
	public HealthRecordActivity(Parcel parcel){
		this.messageSubject = parcel.readString();
		this.createdDate = parcel.readString();
		this.performedBy = parcel.readString();
		this.activityType = parcel.readString();
	}	

	public HealthRecordActivity(){}
	
	/**
	 * Builds a new, separate instance from a JSON string and leaves this one untouched. Parse,
	 * mapping and I/O errors are printed, and null is returned instead of an object.
	 */
	@JsonCreator
	public HealthRecordActivity Create(String jsonData)
	{
		HealthRecordActivity json = null;
		try 
		{
			json = new ObjectMapper().readValue(jsonData, HealthRecordActivity.class);
		} 
		catch (JsonParseException e) { e.printStackTrace(); } 
		catch (JsonMappingException e) { e.printStackTrace(); } 
		catch (IOException e) { e.printStackTrace(); }
		return json;
	}
	
	// Newest first: compares the other activity's date against this one
	public int compareTo(HealthRecordActivity json)
	{
		// Entries with a null or unparseable date sort after dated ones and compare equal to
		// each other.
		int returnValue = 0;
		
		try
		{
			// The deprecated Date(String) constructor parses free-form text and throws on null or
			// on text it cannot read. Either failure sends control to the catch block.
			Date thisTime = new Date(this.createdDate);
			Date compareTime = new Date(json.getCreatedDate());
			// Compares the other date to this one, so the order is reversed. If this entry is
			// later, the other date is smaller and the result is negative, so this entry sorts
			// first.
			returnValue = compareTime.compareTo(thisTime);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			boolean thisValid = isParseable(this.createdDate);
			boolean otherValid = isParseable(json.getCreatedDate());
			// For example, if this date parses and the other does not, the result is -1, so this
			// entry comes first.
			returnValue = (thisValid == otherValid) ? 0 : (thisValid ? -1 : 1);
		}
		
		return returnValue;
	}

	/**
	 * True only when Date(String) accepts the text without throwing. Null counts as not parseable.
	 */
	private static boolean isParseable(String date)
	{
		try
		{
			new Date(date);
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getMessageSubject() {
		return messageSubject;
	}
	public void setMessageSubject(String messageSubject) {
		this.messageSubject = messageSubject;
	}

	public String getCreatedDate() {
		return createdDate;
	}
	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public String getPerformedBy() {
		return performedBy;
	}
	public void setPerformedBy(String performedBy) {
		this.performedBy = performedBy;
	}

	public String getActivityType() {
		return activityType;
	}
	public void setActivityType(String activityType) {
		this.activityType = activityType;
	}

	public static Creator<HealthRecordActivity> getCreator() {
		return CREATOR;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeString(this.messageSubject);
		out.writeString(this.createdDate);
		out.writeString(this.performedBy);
		out.writeString(this.activityType);
	}

}
