/*
 * Holds one lab request status record that Jackson fills from JSON and that Android can pass
 * between components as a Parcel. Jackson binds the ten annotated fields by key name and skips
 * unknown keys. The Parcel constructor and writeToParcel move the same fields in one fixed order,
 * so the two must stay in step. The instance method Create parses a JSON string into a separate
 * new object rather than filling the one it is called on.
 */
package com.soltezo.quest.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * Unknown JSON keys are ignored, so extra fields in a reply do not make parsing fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LabRequestStatus implements Parcelable
{
	@JsonProperty("practiceName")
	private String practiceName;

	@JsonProperty("practicePhone")
	private String practicePhone;

	/**
	 * When the key is absent from the JSON, this and the other long fields keep 0, because the
	 * no-argument constructor sets nothing.
	 */
	@JsonProperty("date")
	private long date;

	@JsonProperty("dateCreated")
	private long dateCreated;

	@JsonProperty("dateModified")
	private long dateModified;

	@JsonProperty("status")
	private String status;

	@JsonProperty("comment")
	private String comment;

	/**
	 * The req-prefixed fields are strings bound from their own JSON keys; nothing here derives
	 * them from the long fields with similar names.
	 */
	@JsonProperty("reqDate")
	private String reqDate;

	@JsonProperty("reqDateCreated")
	private String reqDateCreated;

	@JsonProperty("reqDateModified")
	private String reqDateModified;

	/**
	 * Android uses this creator to rebuild single instances and typed arrays when a parcel is read
	 * back.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public LabRequestStatus createFromParcel(Parcel in) {
			return new LabRequestStatus(in);
		}

		public LabRequestStatus[] newArray(int size) {
			return new LabRequestStatus[size];
		}
	};
	
	public LabRequestStatus()
	{

	}

	/**
	 * Reads in exactly the order writeToParcel writes: two strings, three longs, then five
	 * strings. Reordering either side shifts every later value and can misread longs as strings.
	 */
	public LabRequestStatus(Parcel in)
	{
		this.practiceName = in.readString();
		this.practicePhone = in.readString();
		this.date = in.readLong();
		this.dateCreated = in.readLong();
		this.dateModified = in.readLong();
		this.status = in.readString();
		this.comment = in.readString();
		this.reqDate = in.readString();
		this.reqDateCreated = in.readString();
		this.reqDateModified = in.readString();
	}

	/**
	 * Builds a fresh ObjectMapper on each call and returns a new instance, leaving this one
	 * untouched. Any parse, mapping or I/O failure is printed and gives null, so callers must
	 * check the result.
	 */
	@JsonCreator
	public LabRequestStatus Create(String JSONString) 
	{
		ObjectMapper mapper = new ObjectMapper();
		LabRequestStatus labRequestStatus = null;
		try {
			labRequestStatus = mapper.readValue(JSONString, LabRequestStatus.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return labRequestStatus;
	}

	@Override
	public int describeContents() 
	{
		// Zero means the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(android.os.Parcel dest, int flags) 
	{
		dest.writeString(practiceName);
		dest.writeString(practicePhone);
		dest.writeLong(date);
		dest.writeLong(dateCreated);
		dest.writeLong(dateModified);
		dest.writeString(status);
		dest.writeString(comment);
		dest.writeString(reqDate);
		dest.writeString(reqDateCreated);
		dest.writeString(reqDateModified);
	}

	public String getComment()
	{
		return comment;
	}

	public long getDate()
	{
		return date;
	}

	public long getDateCreated()
	{
		return dateCreated;
	}

	public long getDateModified()
	{
		return dateModified;
	}

	public String getPracticeName()
	{
		return practiceName;
	}

	public String getPracticePhone()
	{
		return practicePhone;
	}

	public String getReqDate()
	{
		return reqDate;
	}

	public String getReqDateCreated()
	{
		return reqDateCreated;
	}

	public String getReqDateModified()
	{
		return reqDateModified;
	}

	public String getStatus()
	{
		return status;
	}

	public void setComment(String comment)
	{
		this.comment = comment;
	}

	public void setDate(long date)
	{
		this.date = date;
	}

	public void setDateCreated(long dateCreated)
	{
		this.dateCreated = dateCreated;
	}

	public void setDateModified(long dateModified)
	{
		this.dateModified = dateModified;
	}

	public void setPracticeName(String practiceName)
	{
		this.practiceName = practiceName;
	}

	public void setPracticePhone(String practicePhone)
	{
		this.practicePhone = practicePhone;
	}

	public void setReqDate(String reqDate)
	{
		this.reqDate = reqDate;
	}

	public void setReqDateCreated(String reqDateCreated)
	{
		this.reqDateCreated = reqDateCreated;
	}

	public void setReqDateModified(String reqDateModified)
	{
		this.reqDateModified = reqDateModified;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}
}
