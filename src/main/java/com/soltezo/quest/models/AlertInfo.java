/*
 * Holds either an alert payload or a no-alert marker, together with an action type, an update
 * timestamp and a time zone ID. It is built from JSON with Jackson and passed across Android
 * components as a Parcelable. New instances are stamped with the current time and the device's
 * default zone ID. The parcel constructor and writeToParcel must keep the same field order,
 * because a Parcel stores no field names.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.soltezo.quest.util.DateUtils2;

import java.io.IOException;
import java.util.TimeZone;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AlertInfo implements Parcelable
{
	@JsonProperty("noAlert")
	private String noAlert;
	@JsonProperty("alert")
	private Alert alert;
	@JsonProperty("updateTimeStamp")
	private long updateTimeStamp;
	@JsonProperty("actionType")
	private String actionType;
	@JsonProperty("timeZone")
	private String timeZone;

	/**
	 * Gives each instance a timestamp and a zone ID, the string form TimeZone.getID returns, until
	 * a setter or parsed value replaces them.
	 */
	public AlertInfo()
	{
		updateTimeStamp = DateUtils2.getCurrentTime();
		timeZone = TimeZone.getDefault().getID();
	}

	/**
	 * Returns a separately parsed instance, or null after printing the stack trace on any Jackson
	 * or I/O failure.
	 */
	@JsonCreator
	public AlertInfo Create(String response)
	{
		AlertInfo alertInfo = null;

		try 
		{
			ObjectMapper mapper = new ObjectMapper();
			alertInfo = mapper.readValue(response, AlertInfo.class);
		}
		catch (JsonParseException e) 
		{
			e.printStackTrace();
		}  
		catch (JsonMappingException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}

		return alertInfo;
	}

	public AlertInfo(Parcel in) 
	{		
		this.actionType = in.readString();
		this.updateTimeStamp = in.readLong();
		this.timeZone = in.readString();
		this.noAlert = in.readString();
		// readValue uses Alert's class loader to rebuild the object writeValue tagged with its
		// type, and it gives back null when null was written.
		this.alert = (Alert)in.readValue(Alert.class.getClassLoader());
	}

	/**
	 * Order is actionType, updateTimeStamp, timeZone, noAlert, alert, exactly as the Parcel
	 * constructor reads them. writeValue records alert with a type tag, so a null alert is
	 * allowed.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) 
	{
		dest.writeString(this.actionType);
		dest.writeLong(this.updateTimeStamp);
		dest.writeString(this.timeZone);
		dest.writeString(this.noAlert);
		dest.writeValue(this.alert);
	}

	public static final Parcelable.Creator<AlertInfo> CREATOR = new Parcelable.Creator<AlertInfo>() 
	{
		@Override
		public AlertInfo createFromParcel(Parcel in) 
		{
			return new AlertInfo(in);
		}

		@Override
		public AlertInfo[] newArray(int size) 
		{
			return new AlertInfo[size];
		}  
	};

	@Override
	public int describeContents() 
	{
		return 0;
	}


	public String getActionType() {
		return actionType;
	}

	public Alert getAlert() {
		return alert;
	}

	public String getTimeZone() {
		return timeZone;
	}

	public long getUpdateTimeStamp() {
		return updateTimeStamp;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public void setAlert(Alert alert) {
		this.alert = alert;
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}

	public void setUpdateTimeStamp(long updateTimeStamp) {
		this.updateTimeStamp = updateTimeStamp;
	}
}
