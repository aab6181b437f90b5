package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Postal address of a patient profile. Every value, the indicators included, is held as a string.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Address implements Parcelable {
	@JsonProperty("serviceAction")
	private String serviceAction;

	@JsonProperty("addressId")
	private String addressId;

	@JsonProperty("addressType")
	private String addressType;

	@JsonProperty("addressDesc")
	private String addressDesc;

	@JsonProperty("addressLine1")
	private String addressLine1;

	@JsonProperty("addressLine2")
	private String addressLine2;

	@JsonProperty("city")
	private String city;

	@JsonProperty("stateProvince")
	private String stateProvince;

	@JsonProperty("zipPostal")
	private String zipPostal;

	@JsonProperty("country")
	private String country;

	@JsonProperty("countryAbbrev")
	private String countryAbbrev;

	@JsonProperty("activeInd")
	private String activeInd;

	@JsonProperty("lastUpdatedDate")
	private String lastUpdatedDate;

	public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
		public Address createFromParcel(Parcel in) {
			return new Address(in);
		}

		public Address[] newArray(int size) {
			return new Address[size];
		}
	};

	public Address() {
		super();
	}

	public Address(Parcel in) {
		serviceAction = in.readString();
		addressId = in.readString();
		addressType = in.readString();
		addressDesc = in.readString();
		addressLine1 = in.readString();
		addressLine2 = in.readString();
		city = in.readString();
		stateProvince = in.readString();
		zipPostal = in.readString();
		country = in.readString();
		countryAbbrev = in.readString();
		activeInd = in.readString();
		lastUpdatedDate = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getServiceAction() {
		return serviceAction;
	}

	public String getAddressId() {
		return addressId;
	}

	public String getAddressType() {
		return addressType;
	}

	public String getAddressDesc() {
		return addressDesc;
	}

	public String getAddressLine1() {
		return addressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public String getCity() {
		return city;
	}

	public String getStateProvince() {
		return stateProvince;
	}

	public String getZipPostal() {
		return zipPostal;
	}

	public String getCountry() {
		return country;
	}

	public String getCountryAbbrev() {
		return countryAbbrev;
	}

	public String getActiveInd() {
		return activeInd;
	}

	public String getLastUpdatedDate() {
		return lastUpdatedDate;
	}

	public void setServiceAction(String serviceAction) {
		this.serviceAction = serviceAction;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}

	public void setAddressDesc(String addressDesc) {
		this.addressDesc = addressDesc;
	}

	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}

	public void setAddressLine2(String addressLine2) {
		this.addressLine2 = addressLine2;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setStateProvince(String stateProvince) {
		this.stateProvince = stateProvince;
	}

	public void setZipPostal(String zipPostal) {
		this.zipPostal = zipPostal;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setCountryAbbrev(String countryAbbrev) {
		this.countryAbbrev = countryAbbrev;
	}

	public void setActiveInd(String activeInd) {
		this.activeInd = activeInd;
	}

	public void setLastUpdatedDate(String lastUpdatedDate) {
		this.lastUpdatedDate = lastUpdatedDate;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(serviceAction);
		dest.writeString(addressId);
		dest.writeString(addressType);
		dest.writeString(addressDesc);
		dest.writeString(addressLine1);
		dest.writeString(addressLine2);
		dest.writeString(city);
		dest.writeString(stateProvince);
		dest.writeString(zipPostal);
		dest.writeString(country);
		dest.writeString(countryAbbrev);
		dest.writeString(activeInd);
		dest.writeString(lastUpdatedDate);
	}
}
