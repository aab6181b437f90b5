/*
 * Links a loincCode to a resultAssociation string, mapped from JSON by Jackson and copied between
 * Android components as a Parcel. Both Parcel paths move the two strings in the order loincCode,
 * then resultAssociation.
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

/**
 * Extra JSON properties are skipped rather than failing the mapping.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResultAssociation implements Parcelable
{

	public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
	{
		public ResultAssociation createFromParcel(Parcel in)
		{
			return new ResultAssociation(in);
		}

		public ResultAssociation[] newArray(int size)
		{
			return new ResultAssociation[size];
		}
	};

	@JsonProperty("loincCode")
	private String loincCode;

	@JsonProperty("resultAssociation")
	private String resultAssociation;

	public ResultAssociation()
	{
	}

	/**
	 * Reads in the same order writeToParcel writes; reversing either side would swap the two
	 * values.
	 */
	public ResultAssociation(Parcel in)
	{
		this.loincCode = in.readString();
		this.resultAssociation = in.readString();
	}

	/**
	 * Parses jsonString with a fresh ObjectMapper into a new object, leaving this one untouched;
	 * parse, mapping or I/O errors are printed and null is returned.
	 */
	@JsonCreator
	public ResultAssociation Create(String jsonString)
	{
		ObjectMapper mapper = new ObjectMapper();

		ResultAssociation resultAssociation = null;

		try
		{

			resultAssociation = mapper.readValue(jsonString, ResultAssociation.class);

		}
		catch (JsonParseException je)
		{
			je.printStackTrace();

		}
		catch (JsonMappingException jm)
		{

			jm.printStackTrace();
		}
		catch (IOException ie)
		{

			ie.printStackTrace();
		}

		return resultAssociation;
	}

	/**
	 * Zero, as the Parcel carries no file descriptors.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}

	public String getLoincCode()
	{
		return this.loincCode;
	}

	public String getResultAssociation()
	{
		return this.resultAssociation;
	}

	public void setLoincCode(String loincCode)
	{
		this.loincCode = loincCode;
	}

	public void setResultAssociation(String resultAssociation)
	{
		this.resultAssociation = resultAssociation;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(this.loincCode);
		dest.writeString(this.resultAssociation);
	}
}
