/*
 * Holds one immunization entry that Jackson binds from JSON and that is passed between Android
 * components as a Parcel. Local edit state is kept in currentStatus and the flag fields, which
 * Jackson ignores. getActionType turns currentStatus into the action string, so the status must be
 * set before the action is read. writeToParcel and the Parcel constructor must keep the same field
 * order. Only the JSON fields and isOtherImmune travel through the Parcel.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.soltezo.quest.requests.DateMedicalCondition;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyImmunization implements Parcelable, Cloneable {

	@JsonProperty("actionType")
	private String actionType;

	@JsonProperty("code")
	private String code;
	
	@JsonProperty("syncCode")
	private String syncCode;

	@JsonProperty("updateTimeStamp")
	private String updateTimestamp;

	@JsonProperty("immunizationName")
	private String immunizationName;

	@JsonProperty("date")
	private DateMedicalCondition date;
	
	@JsonIgnore
	private boolean isDeleteRow = false;

	@JsonIgnore
	private boolean isAdded = false;

    @JsonIgnore
    private boolean isOtherImmune = false;

	/**
	 * Recomputes actionType from currentStatus on every call, which overwrites any value from
	 * setActionType or from JSON. ADD gives "Add", DELETE gives "Delete", UPDATE gives "Update",
	 * and NO_CHANGE gives null.
	 */
	public String getActionType() {

		actionType = null;

		switch (getCurrentStatus()) {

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

		return actionType;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Starts as NO_CHANGE and is not written to the Parcel. An instance rebuilt from a Parcel
	 * therefore reports NO_CHANGE and a null action type until the status is set again.
	 */
	@JsonIgnore
	private MyImmunizationStatus currentStatus = MyImmunizationStatus.NO_CHANGE;

	@JsonIgnore
	public MyImmunizationStatus getCurrentStatus() {
		return currentStatus;
	}

	/**
	 * Treats a date that lacks its month or its year as absent. For example, a date with year set
	 * and month null returns null. A null date also returns null, and a complete date is returned
	 * as stored.
	 */
	public DateMedicalCondition getDate() {

		if (date != null) {

			if (date.getMonth() == null || date.getYear() == null) {
				return null;
			}

		}

		return date;
	}

	public String getImmunizationName() {
		return immunizationName;
	}
	
	public String getSyncCode() {
		return syncCode;
    }

	public String getUpdateTimestamp() {
		return updateTimestamp;
	}

	@JsonIgnore
	public boolean isAdded() {
		return isAdded;
	}

	@JsonIgnore
	public boolean isDeleteRow() {
		return isDeleteRow;
	}

    @JsonIgnore
    public boolean isOtherImmune() {
        return isOtherImmune;
    }

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public void setAdded(boolean isAdded) {
		this.isAdded = isAdded;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCurrentStatus(MyImmunizationStatus currentStatus) {
		this.currentStatus = currentStatus;
	}

	public void setDate(DateMedicalCondition date) {
		this.date = date;
	}

	public void setDeleteRow(boolean isDeleteRow) {
		this.isDeleteRow = isDeleteRow;
	}

	public void setImmunizationName(String immunizationName) {
		this.immunizationName = immunizationName;
	}

    public void setOtherImmune(boolean isOtherImmune) {
        this.isOtherImmune = isOtherImmune;
    }
    
    public void setSyncCode(String syncCode) {
		this.syncCode = syncCode;
	}

	public void setUpdateTimestamp(String updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	public MyImmunization() {
	}
	
	/**
	 * Reads the fields in exactly the order writeToParcel writes them. isDeleteRow, isAdded and
	 * currentStatus are not read and keep their initial values.
	 */
	public MyImmunization(Parcel in) {
		this.actionType = in.readString();
		this.code = in.readString();
		this.syncCode = in.readString();
		this.updateTimestamp = in.readString();
		this.immunizationName = in.readString();
		this.date = (DateMedicalCondition) in.readValue(DateMedicalCondition.class.getClassLoader());
		// The flag travels as a single byte, 1 for true and 0 for false.
		this.isOtherImmune = in.readByte() != 0 ? true : false;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(actionType);
		dest.writeString(code);
		dest.writeString(syncCode);
		dest.writeString(updateTimestamp);
		dest.writeString(immunizationName);
		dest.writeValue(date);
		dest.writeByte((byte)(isOtherImmune ? 1 : 0));
	}

	public static final Creator CREATOR = new Creator() {
		@Override
		public MyImmunization createFromParcel(Parcel source) {
			return new MyImmunization(source);
		}
		
		@Override
		public MyImmunization[] newArray(int size) {
			return new MyImmunization[size];
		}
	};

	public enum MyImmunizationStatus {
		ADD, UPDATE, DELETE, NO_CHANGE
	}

	/**
	 * Parses a JSON string with a new ObjectMapper. Any parse, mapping or I/O failure prints the
	 * stack trace and returns null, so callers must check for null.
	 */
	@JsonCreator
	static public MyImmunization Create(String args) {

		MyImmunization r = null;

		try
		{
			ObjectMapper jackson = new ObjectMapper();
			r = jackson.readValue(args, MyImmunization.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return r;

	}
	
	/**
	 * Makes a shallow copy through Object.clone, so the copy shares the same DateMedicalCondition
	 * instance. If cloning throws, null is returned.
	 */
	public Object clone() {
        Object o = null;
        
        try {
            o = super.clone();
        } catch(Exception e) {
        	
        }
        
        return o;
    }

}
