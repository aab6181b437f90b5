/*
 * Represents one allergy record, either received from JSON with server identifiers and sync fields
 * or created locally from a name, a mapping ID and a category. Two local fields sit beside the
 * JSON ones. status is carried through parcels but not JSON. currentStatus tracks a pending add,
 * update or delete and is neither serialized nor parceled. getActionType turns that pending change
 * into action text, so setting currentStatus before reading the action type decides what is
 * reported.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AllergyInfo implements Parcelable {

	/**
	 * NO_CHANGE falls to the default case in getActionType and yields a null action type.
	 */
	public enum RefAllergyInfoStatus{
		ADD, UPDATE, DELETE, NO_CHANGE
	}

	@JsonProperty("allergenId")
	private String allergenId;
	@JsonProperty("allergenNameMappingId")
	private String allergenNameMappingId;
	@JsonProperty("actionType")
	private String actionType;
	@JsonProperty("syncCode")
	private String syncCode; 
	@JsonProperty("updateTimeStamp")
	private long updateTimeStamp;

	@JsonProperty("allergenCatagory")
	private String allergenCatagory;
	@JsonProperty("isUserCreated")
	private boolean userCreated;
	@JsonProperty("allergenName")
	private String allergenName;
	@JsonProperty("displayOnQuickStart")
	private boolean displayOnQuickStart;
	@JsonProperty("code")
	private String code;

	//////////////BELOW FIELDS ARE NOT SERIALIZED TO JSON /////////////////////////////////
	@JsonIgnore
	private boolean status;
	/**
	 * Null unless set by the local constructor or setCurrentStatus. It is not written to the
	 * parcel, so a restored copy has null here and reports its stored actionType.
	 */
	@JsonIgnore  
	private RefAllergyInfoStatus currentStatus;

	public AllergyInfo() {

	}

	/**
	 * Each argument is matched to the JSON key named in its annotation. status is set true, while
	 * currentStatus stays null, so getActionType returns the actionType passed in unchanged.
	 */
	@JsonCreator
	public AllergyInfo(

			@JsonProperty("allergenId")
			String allergenId,

			@JsonProperty("allergenNameMappingId")
			String allergenNameMappingId,

			@JsonProperty("actionType")
			String actionType,

			@JsonProperty("syncCode")
			String syncCode, 

			@JsonProperty("updateTimeStamp")
			long updateTimeStamp,

			@JsonProperty("allergenCatagory")
			String allergenCatagory,

			@JsonProperty("isUserCreated")
			boolean userCreated,

			@JsonProperty("allergenName")
			String allergenName,

			@JsonProperty("displayOnQuickStart")
			boolean displayOnQuickStart,

			@JsonProperty("code")
			String code
			) 
	{
		this.allergenId = allergenId;
		this.allergenNameMappingId = allergenNameMappingId;
		this.actionType = actionType;
		this.syncCode = syncCode;
		this.updateTimeStamp = updateTimeStamp;
		this.allergenCatagory = allergenCatagory;
		this.userCreated = userCreated;
		this.allergenName = allergenName;
		this.displayOnQuickStart = displayOnQuickStart;
		this.code = code;
		this.status = true;
	}

	/**
	 * For a record built on the device, it leaves the ID, sync code, timestamp and code unset. It
	 * sets currentStatus to ADD, so getActionType reports "Add" until the status is changed.
	 */
	@JsonIgnore
	public AllergyInfo(
			String allergenNameMappingId,
			String allergenName,
			String allergenCatagory,
			@JsonProperty("isUserCreated")
			boolean userCreated, 
			boolean status
			) 
	{
		this.allergenName = allergenName;
		this.allergenNameMappingId = allergenNameMappingId;
		this.allergenCatagory = allergenCatagory;
		this.userCreated = userCreated;
		this.status = status;
		this.currentStatus = RefAllergyInfoStatus.ADD;
	}

	/**
	 * Constructor used to restore data from a parcel
	 * @param in
	 */
	public AllergyInfo(Parcel in) 
	{
		this.allergenId = in.readString();
		this.allergenNameMappingId = in.readString();
		this.actionType = in.readString();
		this.syncCode = in.readString();
		this.updateTimeStamp = in.readLong();
		this.allergenCatagory = in.readString();
		// Booleans travel as single bytes, 1 for true and 0 for false, matching writeToParcel;
		// only a byte of exactly 1 reads as true.
		this.userCreated = (in.readByte() == 1) ?true:false;
		this.allergenName = in.readString();
		this.displayOnQuickStart = (in.readByte() == 1)? true:false;
		this.code = in.readString();
		this.status = (in.readByte() == 1)?true:false;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the data to a parcel
	 */
	public void writeToParcel(Parcel dest, int flags) {
		// Field order here must mirror the Parcel constructor, with status written last.
		// currentStatus is left out.
		dest.writeString(this.allergenId);
		dest.writeString(this.allergenNameMappingId);
		dest.writeString(this.actionType);
		dest.writeString(this.syncCode);
		dest.writeLong(this.updateTimeStamp);
		dest.writeString(this.allergenCatagory);
		dest.writeByte((byte) ((this.userCreated) ? 1 : 0));
		dest.writeString(this.allergenName);
		dest.writeByte( (byte) (this.displayOnQuickStart ? 1 : 0)  );
		dest.writeString(this.code);
		dest.writeByte( (byte) (this.status ? 1 : 0));
	}

	/**
	 * Used to create object from parcel
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public AllergyInfo createFromParcel(Parcel in) {
			return new AllergyInfo(in);
		}

		public AllergyInfo[] newArray(int size) {
			return new AllergyInfo[size];
		}
	};

	/**
	 * When currentStatus is set, this getter overwrites the stored actionType before returning it:
	 * ADD gives "Add", UPDATE "Update", DELETE "Delete" and NO_CHANGE null. Because the field
	 * itself is changed, the value persists after currentStatus is later set to null. With
	 * currentStatus null the stored value is returned as is. A record from the local constructor
	 * reads "Add", and after setCurrentStatus(DELETE) it reads "Delete".
	 */
	public String getActionType() {
		if(getCurrentStatus() != null)
		{
			switch (getCurrentStatus())
			{
			case ADD:
				actionType = "Add";
				break;
			case DELETE:
				actionType = "Delete";
				break;
			case UPDATE:
				actionType = "Update";
				break;
			default:
				actionType = null;
				break;
			}
		}
		return actionType;
	}

	public String getAllergenCatagory() {
		return allergenCatagory;
	}

	public String getAllergenId() {
		return allergenId;
	}

	public String getAllergenName() {
		return allergenName;
	}

	public String getAllergenNameMappingId() {
		return allergenNameMappingId;
	}

	public String getCode() {
		return code;
	}

	@JsonIgnore  
	public RefAllergyInfoStatus getCurrentStatus() {
		return currentStatus;
	}

	public String getSyncCode() {
		return syncCode;
	}

	public long getUpdateTimeStamp() {
		return updateTimeStamp;
	}

	public boolean isDisplayOnQuickStart() {
		return displayOnQuickStart;
	}

	@JsonIgnore
	public boolean isStatus() {
		return status;
	}

	public boolean isUserCreated() {
		return userCreated;
	}

	/**
	 * A value set here is replaced on the next getActionType call whenever currentStatus is
	 * non-null.
	 */
	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public void setAllergenCatagory(String allergenCatagory) {
		this.allergenCatagory = allergenCatagory;
	}

	public void setAllergenId(String allergenId) {
		this.allergenId = allergenId;
	}

	public void setAllergenName(String allergenName) {
		this.allergenName = allergenName;
	}

	public void setAllergenNameMappingId(String allergenNameMappingId) {
		this.allergenNameMappingId = allergenNameMappingId;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * Decides the next getActionType result and lives only in memory.
	 */
	public void setCurrentStatus(RefAllergyInfoStatus currentStatus) {
		this.currentStatus = currentStatus;
	}

	public void setDisplayOnQuickStart(boolean displayOnQuickStart) {
		this.displayOnQuickStart = displayOnQuickStart;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public void setSyncCode(String syncCode) {
		this.syncCode = syncCode;
	}

	public void setUpdateTimeStamp(long updateTimeStamp) {
		this.updateTimeStamp = updateTimeStamp;
	}

	public void setUserCreated(boolean userCreated) {
		this.userCreated = userCreated;
	}

}
