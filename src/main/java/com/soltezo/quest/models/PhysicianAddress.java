/*
 * Holds a six-part postal address that Jackson builds through the annotated constructor and
 * Android copies through a Parcel. writeToParcel and the Parcel constructor move the same six
 * strings in the same order: address1, address2, cityName, stateProv, country, postalCode.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Unknown JSON properties are skipped rather than causing a mapping error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PhysicianAddress implements Parcelable
{

	/**
	 * Used by Android to rebuild instances and arrays when this type is read back from a Parcel.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
	{
		public PhysicianAddress createFromParcel(Parcel in)
		{
			return new PhysicianAddress(in);
		}

		public PhysicianAddress[] newArray(int size)
		{
			return new PhysicianAddress[size];
		}
	};

	@JsonProperty("address1")
	private String address1;

	@JsonProperty("address2")
	private String address2;

	@JsonProperty("cityName")
	private String cityName;

	@JsonProperty("stateProv")
	private String stateProv;

	@JsonProperty("country")
	private String country;

	@JsonProperty("postalCode")
	private String postalCode;

	public PhysicianAddress()
	{
	}

	/**
	 * Each readString must line up with the matching writeString in writeToParcel; swapping two
	 * lines would silently swap the values.
	 */
	public PhysicianAddress(Parcel in)
	{

		this.address1 = in.readString();
		this.address2 = in.readString();
		this.cityName = in.readString();

		this.stateProv = in.readString();
		this.country = in.readString();
		this.postalCode = in.readString();
	}

	/**
	 * Jackson calls this with each named property value; a property absent from the JSON arrives
	 * as null, so any field may be null.
	 */
	@JsonCreator
	public PhysicianAddress(@JsonProperty("address1") String address1, @JsonProperty("address2") String address2,
			@JsonProperty("cityName") String cityName, @JsonProperty("stateProv") String stateProv,
			@JsonProperty("country") String country, @JsonProperty("postalCode") String postalCode)
	{
		this.address1 = address1;
		this.address2 = address2;
		this.cityName = cityName;
		this.stateProv = stateProv;
		this.country = country;
		this.postalCode = postalCode;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public String getAddress1()
	{
		return this.address1;
	}

	public String getAddress2()
	{
		return this.address2;
	}

	public String getCityName()
	{
		return this.cityName;
	}

	public String getCountry()
	{
		return this.country;
	}

	public String getPostalCode()
	{
		return this.postalCode;
	}

	public String getStateProv()
	{
		return this.stateProv;
	}

	public void setAddress1(String address1)
	{
		this.address1 = address1;
	}

	public void setAddress2(String address2)
	{
		this.address2 = address2;
	}

	public void setCityName(String cityName)
	{
		this.cityName = cityName;
	}

	public void setCountry(String country)
	{
		this.country = country;
	}

	public void setPostalCode(String postalCode)
	{
		this.postalCode = postalCode;
	}

	public void setStateProv(String stateProv)
	{
		this.stateProv = stateProv;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Any field added here needs a matching read at the same position in the Parcel
		// constructor.
		dest.writeString(this.address1);
		dest.writeString(this.address2);
		dest.writeString(this.cityName);
		dest.writeString(this.stateProv);
		dest.writeString(this.country);
		dest.writeString(this.postalCode);
	}
}
