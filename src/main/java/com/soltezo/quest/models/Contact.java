/*
 * Carries one contact entry between the server's JSON and Android Parcels. Jackson fills the eight
 * string fields by their property names and ignores any other JSON keys. The Parcel constructor
 * and writeToParcel move the same eight strings in one fixed order.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One contact entry (phone or e-mail) of a patient profile. Every value is held as a string.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Contact implements Parcelable {
	@JsonProperty("serviceAction")
	private String serviceAction;

	@JsonProperty("activeInd")
	private String activeInd;

	@JsonProperty("contactAttributeId")
	private String contactAttributeId;

	@JsonProperty("contactType")
	private String contactType;

	@JsonProperty("contactAttrValue")
	private String contactAttrValue;

	@JsonProperty("contactPerson")
	private String contactPerson;

	@JsonProperty("contactAuthInd")
	private String contactAuthInd;

	/**
	 * Kept as the raw string from the JSON; no date parsing happens here.
	 */
	@JsonProperty("lastUpdatedDate")
	private String lastUpdatedDate;

	/**
	 * Android uses this to rebuild a Contact, or an array of them, from a parcel.
	 */
	public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
		public Contact createFromParcel(Parcel in) {
			return new Contact(in);
		}

		public Contact[] newArray(int size) {
			return new Contact[size];
		}
	};

	/**
	 * No-argument constructor that Jackson uses before it sets the fields through the annotated
	 * properties.
	 */
	public Contact() {
		super();
	}

	/**
	 * Reads the eight strings in exactly the order that writeToParcel writes them. Adding a field
	 * means adding it at the same position in both methods, or every later value lands in the
	 * wrong field.
	 */
	public Contact(Parcel in) {
		serviceAction = in.readString();
		activeInd = in.readString();
		contactAttributeId = in.readString();
		contactType = in.readString();
		contactAttrValue = in.readString();
		contactPerson = in.readString();
		contactAuthInd = in.readString();
		lastUpdatedDate = in.readString();
	}

	/**
	 * Returns 0 because no file descriptors are written to the parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String getServiceAction() {
		return serviceAction;
	}

	public String getActiveInd() {
		return activeInd;
	}

	public String getContactAttributeId() {
		return contactAttributeId;
	}

	public String getContactType() {
		return contactType;
	}

	public String getContactAttrValue() {
		return contactAttrValue;
	}

	public String getContactPerson() {
		return contactPerson;
	}

	public String getContactAuthInd() {
		return contactAuthInd;
	}

	public String getLastUpdatedDate() {
		return lastUpdatedDate;
	}

	public void setServiceAction(String serviceAction) {
		this.serviceAction = serviceAction;
	}

	public void setActiveInd(String activeInd) {
		this.activeInd = activeInd;
	}

	public void setContactAttributeId(String contactAttributeId) {
		this.contactAttributeId = contactAttributeId;
	}

	public void setContactType(String contactType) {
		this.contactType = contactType;
	}

	public void setContactAttrValue(String contactAttrValue) {
		this.contactAttrValue = contactAttrValue;
	}

	public void setContactPerson(String contactPerson) {
		this.contactPerson = contactPerson;
	}

	public void setContactAuthInd(String contactAuthInd) {
		this.contactAuthInd = contactAuthInd;
	}

	public void setLastUpdatedDate(String lastUpdatedDate) {
		this.lastUpdatedDate = lastUpdatedDate;
	}

	/**
	 * Each field is written with writeString, which also handles null, so an unset field reads
	 * back as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(serviceAction);
		dest.writeString(activeInd);
		dest.writeString(contactAttributeId);
		dest.writeString(contactType);
		dest.writeString(contactAttrValue);
		dest.writeString(contactPerson);
		dest.writeString(contactAuthInd);
		dest.writeString(lastUpdatedDate);
	}
}
