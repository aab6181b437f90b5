/*
 * Holds a postal address as five strings that Jackson reads from JSON and that Android can pass in
 * a Parcel; JSON keys other than these five are ignored.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Postal address of a health-record message contact.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HealthRecordMsgContactAddress implements Parcelable {
	@JsonProperty("address1")
	private String address1;

	@JsonProperty("address2")
	private String address2;

	@JsonProperty("city")
	private String city;

	@JsonProperty("state")
	private String state;

	@JsonProperty("zipcode")
	private String zipcode;

	/**
	 * Rebuilds the address from a parcel through the Parcel constructor.
	 */
	public static final Parcelable.Creator<HealthRecordMsgContactAddress> CREATOR = new Parcelable.Creator<HealthRecordMsgContactAddress>() {
		public HealthRecordMsgContactAddress createFromParcel(Parcel in) {
			return new HealthRecordMsgContactAddress(in);
		}

		public HealthRecordMsgContactAddress[] newArray(int size) {
			return new HealthRecordMsgContactAddress[size];
		}
	};

	/**
	 * Used by Jackson to create the object before it fills the fields.
	 */
	public HealthRecordMsgContactAddress() {
		super();
	}

	/**
	 * Reads address1, address2, city, state and zipcode in that order, which is the order
	 * writeToParcel uses. Reordering either side without the other shifts values into the wrong
	 * fields.
	 */
	public HealthRecordMsgContactAddress(Parcel in) {
		address1 = in.readString();
		address2 = in.readString();
		city = in.readString();
		state = in.readString();
		zipcode = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getAddress1() {
		return address1;
	}

	public String getAddress2() {
		return address2;
	}

	public String getCity() {
		return city;
	}

	public String getState() {
		return state;
	}

	public String getZipcode() {
		return zipcode;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}

	/**
	 * Null fields are written as null strings and read back as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(address1);
		dest.writeString(address2);
		dest.writeString(city);
		dest.writeString(state);
		dest.writeString(zipcode);
	}
}
