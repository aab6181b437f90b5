/*
 * Models a patient profile: name parts, gender, date of birth, indicator strings, an SSN, an
 * Address, contacts and extended attributes, all mapped to JSON keys. Create parses JSON into a
 * new instance. writeToParcel and the Parcel constructor move the ten strings, then the address,
 * then the contacts in one fixed order. extAttribs is neither written nor read there, so it comes
 * back null after a parcel round trip. PatientProfileCreator, held in CREATOR, rebuilds instances
 * from the parcel.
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
 * Unknown JSON keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PatientProfile implements Parcelable {
	@JsonProperty("serviceAction")
	private String serviceAction;
	
	@JsonProperty("hubAction")
	private String hubAction;
	
	@JsonProperty("firstName")
	private String firstName;
	
	@JsonProperty("lastName")
	private String lastName;
	
	@JsonProperty("middleInitial")
	private String middleInitial;
	
	@JsonProperty("gender")
	private String gender;
	
	/**
	 * The JSON key is dateOfBirth, while the field and its accessors use the name dob.
	 */
	@JsonProperty("dateOfBirth")
	private String dob;
	
	@JsonProperty("activeInd")
	private String activeInd;
	
	@JsonProperty("demographicAuthInd")
	private String demographicAuthInd;
	
	@JsonProperty("ssn")
	private String ssn;
	
	/**
	 * The plural JSON key addresses maps to a single Address object.
	 */
	@JsonProperty("addresses")
	private Address address;
	
	@JsonProperty("contacts")
	private Contact[] contacts;
	
	@JsonProperty("extendedAttributes")
	private ExtendedAttributes[] extAttribs;
	
	/**
	 * This is an instance method. It returns a new parsed profile, not this one, or null when
	 * parsing fails, because each exception is only printed.
	 */
	@JsonCreator
	public PatientProfile Create(String jsonString) {
		PatientProfile patientProfile = null;
		
		ObjectMapper objectMapper = new ObjectMapper();
		try {
			patientProfile = objectMapper.readValue(jsonString, PatientProfile.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return patientProfile;
	}
	
	public PatientProfile() {
		super();
	}

	/**
	 * The ten strings are read in the same order writeToParcel writes them. Any change to the
	 * order must be made on both sides.
	 */
	public PatientProfile(Parcel in) {
		serviceAction = in.readString();
		hubAction = in.readString();
		firstName = in.readString();
		lastName = in.readString();
		middleInitial = in.readString();
		gender = in.readString();
		dob = in.readString();
		activeInd = in.readString();
		demographicAuthInd = in.readString();
		ssn = in.readString();
		
		// Address is read with readValue to match the writeValue call in writeToParcel.
		address = (Address)in.readValue(Address.class.getClassLoader());
		contacts = toMyObjects(in.readParcelableArray(Contact.class.getClassLoader()));
	}
	
    /**
     * Copies a Parcelable[] into a Contact[]. Any exception, such as the NullPointerException from
     * p.length when p is null, is caught and gives a zero-length array. So the result is never
     * null, and a two-element input gives a two-element Contact array.
     */
    public static Contact[] toMyObjects(Parcelable[] p){ 
    	Contact[] o;
    	
    	try {
	        o = new Contact[p.length];
	        System.arraycopy( p, 0, o, 0, p.length );
    	} catch (Exception e) {
    		o = new Contact[0];
    	}
    	
        return o;
    }	
    
	@Override
	public int describeContents() {
		return 0;
	}

	public String getActiveInd() {
		return activeInd;
	}

	public Address getAddress() {
		return address;
	}

	public Contact[] getContacts() {
		return contacts;
	}

	public String getDemographicAuthInd() {
		return demographicAuthInd;
	}

	public String getDob() {
		return dob;
	}

	public ExtendedAttributes[] getExtAttribs() {
		return extAttribs;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getGender() {
		return gender;
	}

	public String getHubAction() {
		return hubAction;
	}

	public String getLastName() {
		return lastName;
	}

	public String getMiddleInitial() {
		return middleInitial;
	}

	public String getServiceAction() {
		return serviceAction;
	}

	public String getSsn() {
		return ssn;
	}

	public void setActiveInd(String activeInd) {
		this.activeInd = activeInd;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public void setContacts(Contact[] contacts) {
		this.contacts = contacts;
	}

	public void setDemographicAuthInd(String demographicAuthInd) {
		this.demographicAuthInd = demographicAuthInd;
	}

	public void setDob(String dob) {
		this.dob = dob;
	}

	public void setExtAttribs(ExtendedAttributes[] extAttribs) {
		this.extAttribs = extAttribs;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setHubAction(String hubAction) {
		this.hubAction = hubAction;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setMiddleInitial(String middleInitial) {
		this.middleInitial = middleInitial;
	}

	public void setServiceAction(String serviceAction) {
		this.serviceAction = serviceAction;
	}

	public void setSsn(String ssn) {
		this.ssn = ssn;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(serviceAction);
		dest.writeString(hubAction);
		dest.writeString(firstName);
		dest.writeString(lastName);
		dest.writeString(middleInitial);
		dest.writeString(gender);
		dest.writeString(dob);
		dest.writeString(activeInd);
		dest.writeString(demographicAuthInd);
		dest.writeString(ssn);

		// The address goes after the ten strings and before the contacts, which is the order the
		// Parcel constructor expects.
		dest.writeValue(address);
		dest.writeParcelableArray(contacts, flags);
	}
	
	/**
	 * Android reads this public static field to rebuild PatientProfile objects from a parcel.
	 */
	public static final Parcelable.Creator CREATOR = new PatientProfileCreator();
}
