/*
 * Holds one health-care provider record so it can be read from JSON with Jackson and passed
 * between Android components as a Parcelable. Jackson fills it through the annotated constructor
 * or the field annotations. The parcel constructor and writeToParcel form a matched pair: they
 * read and write the same thirteen fields in the same order. The telephones and the address are
 * nested Parcelables. The delete-row flag is left out of both JSON and the parcel, so it lives
 * only on the in-memory object.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * JSON keys that match no property are skipped instead of making the whole read fail.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class HealthCareProvider implements Parcelable {

	@JsonProperty("doctorName")
	private String doctorName;
	@JsonProperty("practiceName")
	private String practiceName;	
	@JsonProperty("directAddress")
	private String directAddress;	
	@JsonProperty("emailAddress")
	private String emailAddress;
	@JsonProperty("primaryCarePhysician")
	private boolean primaryCarePhysician;
	/**
	 * Excluded from JSON and never written to the parcel, so a copy rebuilt from a parcel always
	 * starts with this flag false.
	 */
	@JsonIgnore
	private boolean isDeleteRow;
	@JsonProperty("code")
	private String code;
	@JsonProperty("doctorType")
	private String doctorType;
	@JsonProperty("notes")
	private String notes;
	@JsonProperty("actionType")
	private String actionType;
	@JsonProperty("updateTimeStamp")
	private String updateTimeStamp;
	@JsonProperty("syncCode")
	private String syncCode;
	/**
	 * Starts as an empty array, so a default-constructed provider has no phones rather than a null
	 * array. The JSON constructor or the setter can still replace it with null.
	 */
	@JsonProperty("telephoneDto")
	private Telephone[] telephoneDto = new Telephone[0];
	@JsonProperty("address")
	private PhysicianAddress address;
	
	//Parcel
	public static final Parcelable.Creator<HealthCareProvider> CREATOR = new HealthCareProviderCreator();	
	
	/**
	 * Must read fields in exactly the order writeToParcel writes them. Parcels carry no field
	 * names, so swapping two reads here would silently shift every later value into the wrong
	 * field.
	 */
	public HealthCareProvider(Parcel parcel){
		this.actionType =  parcel.readString();
		this.code = parcel.readString();		
		// The flag travels as one byte: 1 means true and any other value reads back as false.
		this.primaryCarePhysician = parcel.readByte() == 1;
		this.syncCode = parcel.readString();
		this.updateTimeStamp = parcel.readString();
		this.doctorName = parcel.readString();
		this.practiceName = parcel.readString();		
		// The parcel hands back an untyped Parcelable[], and toMyObjects turns it into
		// Telephone[]. A null array that was written comes back empty rather than null.
		this.telephoneDto = toMyObjects(parcel.readParcelableArray(Telephone.class.getClassLoader()));
		this.doctorType = parcel.readString();
		// Paired with writeValue, which records the value's type, so a null address written on one
		// side reads back as null here.
		this.address = (PhysicianAddress) parcel.readValue(PhysicianAddress.class.getClassLoader());
		this.directAddress = parcel.readString();
		this.emailAddress = parcel.readString();
		this.notes = parcel.readString();
	}
	
	
	// Default constructor
	public HealthCareProvider(){}	
	
	/**
	 * Jackson calls this with the matching JSON values. A key that is absent arrives as null, or
	 * as false for primaryCarePhysician. telephoneDto is stored as given, so a missing phone list
	 * overrides the empty-array default with null.
	 */
	@JsonCreator
	public HealthCareProvider(
			@JsonProperty("actionType") String actionType,
			@JsonProperty("code") String code,
			@JsonProperty("primaryCarePhysician") boolean primaryCarePhysician,
			@JsonProperty("syncCode") String syncCode,
			@JsonProperty("updateTimeStamp") String updateTimeStamp,
			@JsonProperty("doctorName") String doctorName,
			@JsonProperty("practiceName") String practiceName,
			@JsonProperty("telephoneDto") Telephone[] telephoneDto,
			@JsonProperty("doctorType") String doctorType,
			@JsonProperty("address") PhysicianAddress address,
			@JsonProperty("directAddress") String directAddress,
			@JsonProperty("emailAddress") String emailAddress,
			@JsonProperty("notes") String notes
			){
				this.actionType =  actionType;
				this.code = code;		
				this.primaryCarePhysician = primaryCarePhysician;
				this.syncCode = syncCode;
				this.updateTimeStamp = updateTimeStamp;
				this.doctorName = doctorName;
				this.practiceName = practiceName;		
				this.telephoneDto = telephoneDto;
				this.doctorType = doctorType;
				this.address = address;
				this.directAddress = directAddress;
				this.emailAddress = emailAddress;
				this.notes = notes;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(this.actionType);
		parcel.writeString(this.code);
		parcel.writeByte((byte)(this.primaryCarePhysician ? 1 : 0));		
		parcel.writeString(this.syncCode);
		parcel.writeString(this.updateTimeStamp);
		parcel.writeString(this.doctorName);
		parcel.writeString(this.practiceName);
		// A null phone array is written so that it reads back as null, and the parcel constructor
		// then turns that into an empty array through toMyObjects.
		parcel.writeParcelableArray(this.telephoneDto, flags);
		parcel.writeString(this.doctorType);
		parcel.writeValue(this.address);
		parcel.writeString(this.directAddress);
		parcel.writeString(this.emailAddress);
		parcel.writeString(this.notes);
	}

	/**
	 * Copies the untyped array into a new Telephone[] of the same length. Any exception falls back
	 * to an empty array instead: a null input, or an element that is not a Telephone, which makes
	 * arraycopy throw. For example, two phones give a length-2 array, and null gives length 0.
	 */
	public static Telephone[] toMyObjects(Parcelable[] in) {
		Telephone[] ret;
		try{
			ret = new Telephone[in.length];
			System.arraycopy(in, 0, ret, 0, in.length);
		}catch(Exception e){
			ret = new Telephone[0];
		}
		return ret;
	}

	/**
	 * @return the doctorName
	 */
	public String getDoctorName() {
		return doctorName;
	}

	/**
	 * @param doctorName the doctorName to set
	 */
	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	/**
	 * @return the practiceName
	 */
	public String getPracticeName() {
		return practiceName;
	}

	/**
	 * @param practiceName the practiceName to set
	 */
	public void setPracticeName(String practiceName) {
		this.practiceName = practiceName;
	}

	/**
	 * @return the directAddress
	 */
	public String getDirectAddress() {
		return directAddress;
	}

	/**
	 * @param directAddress the directAddress to set
	 */
	public void setDirectAddress(String directAddress) {
		this.directAddress = directAddress;
	}

	/**
	 * @return the emailAddress
	 */
	public String getEmailAddress() {
		return emailAddress;
	}

	/**
	 * @param emailAddress the emailAddress to set
	 */
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	/**
	 * @return the primaryCarePhysician
	 */
	public boolean isPrimaryCarePhysician() {
		return primaryCarePhysician;
	}

	/**
	 * @param primaryCarePhysician the primaryCarePhysician to set
	 */
	public void setPrimaryCarePhysician(boolean primaryCarePhysician) {
		this.primaryCarePhysician = primaryCarePhysician;
	}

	/**
	 * @return the isDeleteRow
	 */
	@JsonIgnore
	public boolean isDeleteRow() {
		return isDeleteRow;
	}

	/**
	 * @param isDeleteRow the isDeleteRow to set
	 */
	public void setDeleteRow(boolean isDeleteRow) {
		this.isDeleteRow = isDeleteRow;
	}

	/**
	 * @return the code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code the code to set
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return the doctorType
	 */
	public String getDoctorType() {
		return doctorType;
	}

	/**
	 * @param doctorType the doctorType to set
	 */
	public void setDoctorType(String doctorType) {
		this.doctorType = doctorType;
	}

	/**
	 * @return the notes
	 */
	public String getNotes() {
		return notes;
	}

	/**
	 * @param notes the notes to set
	 */
	public void setNotes(String notes) {
		this.notes = notes;
	}

	/**
	 * @return the actionType
	 */
	public String getActionType() {
		return actionType;
	}

	/**
	 * @param actionType the actionType to set
	 */
	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	/**
	 * @return the updateTimeStamp
	 */
	public String getUpdateTimeStamp() {
		return updateTimeStamp;
	}

	/**
	 * @param updateTimeStamp the updateTimeStamp to set
	 */
	public void setUpdateTimeStamp(String updateTimeStamp) {
		this.updateTimeStamp = updateTimeStamp;
	}

	/**
	 * @return the syncCode
	 */
	public String getSyncCode() {
		return syncCode;
	}

	/**
	 * @param syncCode the syncCode to set
	 */
	public void setSyncCode(String syncCode) {
		this.syncCode = syncCode;
	}

	/**
	 * @return the telephoneDto
	 */
	public Telephone[] getTelephoneDto() {
		return telephoneDto;
	}

	/**
	 * @param telephoneDto the telephoneDto to set
	 */
	public void setTelephoneDto(Telephone[] telephoneDto) {
		this.telephoneDto = telephoneDto;
	}

	/**
	 * @return the address
	 */
	public PhysicianAddress getAddress() {
		return address;
	}

	/**
	 * @param address the address to set
	 */
	public void setAddress(PhysicianAddress address) {
		this.address = address;
	}
}
