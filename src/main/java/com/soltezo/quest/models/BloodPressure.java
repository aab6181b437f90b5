/*
 * Holds one systolic/diastolic reading that is parsed from JSON with Jackson, passed as a
 * Parcelable and copied with clone. Both readings start at 0. id stays out of JSON and out of the
 * parcel, so it lives only on the in-memory instance.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BloodPressure implements Parcelable, Cloneable {

	/**
	 * Changed only through setId, so a parceled copy reads 0 here.
	 */
	@JsonIgnore
	private int id;
	@JsonProperty("systolic")
	private int systolic = 0;
	@JsonProperty("diastolic")
	private int diastolic = 0;

	public BloodPressure(){

	}

	/**
	 * Returns a separately parsed instance and leaves the receiver untouched. If parsing fails it
	 * prints the stack trace and returns null.
	 */
	@JsonCreator
	public BloodPressure Create(String response)		
	{
		BloodPressure bloodPressure = null;

		try 
		{
			ObjectMapper mapper = new ObjectMapper();
			bloodPressure = mapper.readValue(response, BloodPressure.class);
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

		return bloodPressure;
	}

	public BloodPressure(Parcel in) 
	{
		this.systolic = in.readInt();
		this.diastolic = in.readInt();
	}

	/**
	 * Object.clone copies the three int fields into a new instance, so changing the copy does not
	 * affect the original. Any exception is swallowed and null is returned, so callers should
	 * check before casting.
	 */
	@Override
	public Object clone() {
		Object clone = null;

		try {
			clone = super.clone();
		}
		catch(Exception e) {

		}

		return clone;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public int getDiastolic() {
		return diastolic;
	}

	public int getId() {
		return id;
	}

	public int getSystolic() {
		return systolic;
	}

	public void setDiastolic(int diastolic) {
		this.diastolic = diastolic;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setSystolic(int systolic) {
		this.systolic = systolic;
	}

	/**
	 * Writes systolic and then diastolic, the order the Parcel constructor reads them back.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.systolic);
		dest.writeInt(this.diastolic);
	}

	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public BloodPressure createFromParcel(Parcel in) {
			return new BloodPressure(in);
		}

		public BloodPressure[] newArray(int size) {
			return new BloodPressure[size];
		}
	};

}
