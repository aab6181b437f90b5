/*
 * Carries one point of a lab result graph: a test date, flag, result value, unit and normal-range
 * description, all kept as strings. Jackson builds it through the annotated five-argument
 * constructor and skips unknown keys. Android parcels it by writing and reading the five strings
 * in one fixed order, so writeToParcel and the Parcel constructor must change together.
 */
package com.soltezo.quest.responses;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LabResultGraphResponse implements Parcelable
{
	@JsonProperty("testDate")
	private String testDate;

	@JsonProperty("flagValue")
	private String flagValue;

	@JsonProperty("testResultValue")
	private String testResultValue;

	@JsonProperty("testResultUnit")
	private String testResultUnit;

	@JsonProperty("testNormalDesc")
	private String testNormalDesc;

	/**
	 * Android uses this creator to recreate instances and typed arrays from a parcel.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public LabResultGraphResponse createFromParcel(Parcel in) {
			return new LabResultGraphResponse(in);
		}

		public LabResultGraphResponse[] newArray(int size) {
			return new LabResultGraphResponse[size];
		}
	};

	public LabResultGraphResponse()
	{

	}

	/**
	 * Jackson calls this constructor with values matched by JSON key name; keys missing from the
	 * JSON arrive as null.
	 */
	@JsonCreator
	public LabResultGraphResponse(
			@JsonProperty("testDate") String testDate,
			@JsonProperty("flagValue") String flagValue,
			@JsonProperty("testResultValue") String testResultValue,
			@JsonProperty("testResultUnit") String testResultUnit,
			@JsonProperty("testNormalDesc") String testNormalDesc)
	{

		this.testDate = testDate;
		this.flagValue = flagValue;
		this.testResultValue = testResultValue;
		this.testResultUnit = testResultUnit;
		this.testNormalDesc = testNormalDesc;
	}


	/**
	 * The order must match writeToParcel: date, flag, value, unit, then normal description.
	 * Because every field is a string, a mismatch swaps values silently instead of failing.
	 */
	public LabResultGraphResponse(Parcel in)
	{
		this.testDate = in.readString();
		this.flagValue = in.readString();
		this.testResultValue = in.readString();
		this.testResultUnit = in.readString();
		this.testNormalDesc = in.readString();
	}

	@Override
	public int describeContents() 
	{
		// No file descriptors are written, so zero is returned.
		return 0;
	}

	@Override
	public void writeToParcel(android.os.Parcel dest, int flags) 
	{
		// Reordering these writes requires the same change in the Parcel constructor.
		dest.writeString(testDate);
		dest.writeString(flagValue);
		dest.writeString(testResultValue);
		dest.writeString(testResultUnit);
		dest.writeString(testNormalDesc);
	}

	public String getFlagValue()
	{
		return flagValue;
	}

	public String getTestDate()
	{
		return testDate;
	}

	public String getTestNormalDesc()
	{
		return testNormalDesc;
	}

	public String getTestResultUnit()
	{
		return testResultUnit;
	}

	public String getTestResultValue()
	{
		return testResultValue;
	}

	public void setFlagValue(String flagValue)
	{
		this.flagValue = flagValue;
	}

	public void setTestDate(String testDate)
	{
		this.testDate = testDate;
	}

	public void setTestNormalDesc(String testNormalDesc)
	{
		this.testNormalDesc = testNormalDesc;
	}

	public void setTestResultUnit(String testResultUnit)
	{
		this.testResultUnit = testResultUnit;
	}

	public void setTestResultValue(String testResultValue)
	{
		this.testResultValue = testResultValue;
	}
}
