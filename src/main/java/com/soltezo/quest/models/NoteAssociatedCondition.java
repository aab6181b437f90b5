/*
 * Models a condition linked to a note, with a code, a text and a userCreated flag. It can be read
 * from JSON with Jackson and passed between components as a Parcelable. writeToParcel and the
 * Parcel constructor handle the two strings and then the flag in the same order.
 * NoteAssociatedConditionCreator, held in CREATOR, rebuilds instances from that layout.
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

@JsonIgnoreProperties(ignoreUnknown = true)
public class NoteAssociatedCondition implements Parcelable {
	@JsonProperty("conditionCode")
	private String conditionCode;
	
	@JsonProperty("conditionText")
	private String conditionText;
	
	@JsonProperty("userCreated")
	private boolean userCreated;

	/**
	 * This Create is an instance method, so a caller needs an existing object. It returns a newly
	 * parsed object, not this one, and returns null when parsing fails, because each exception is
	 * only printed.
	 */
	@JsonCreator
	public NoteAssociatedCondition Create(String jsonString) {
		NoteAssociatedCondition noteAssociatedCondition = null;
		
		ObjectMapper objectMapper = new ObjectMapper();
		
		try {
			noteAssociatedCondition = objectMapper.readValue(jsonString, NoteAssociatedCondition.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return noteAssociatedCondition;
	}
	
	public NoteAssociatedCondition() {
		super();
	}
	
	/**
	 * Reads conditionCode, conditionText and then the flag, matching the write order in
	 * writeToParcel.
	 */
	public NoteAssociatedCondition (Parcel in) {
		conditionCode = in.readString();
		conditionText = in.readString();
		// The boolean travels as a one-element boolean array, so the receiving array must have
		// length 1 to match the single element that writeToParcel writes.
		boolean[] vals = new boolean[1];
		in.readBooleanArray(vals);
		userCreated = vals[0];
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	public String getConditionCode() {
		return conditionCode;
	}

	public String getConditionText() {
		return conditionText;
	}
	
	public boolean isUserCreated() {
		return userCreated;
	}

	public void setConditionCode(String aConditionCode) {
		conditionCode = aConditionCode;
	}

	public void setConditionText(String aConditionText) {
		conditionText = aConditionText;
	}

	public void setUserCreated(boolean userCreated) {
		this.userCreated = userCreated;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(conditionCode);
		dest.writeString(conditionText);
		dest.writeBooleanArray(new boolean[] { userCreated });
	}
	
	/**
	 * Android uses this public static field to recreate instances from a parcel.
	 */
	public static final Parcelable.Creator CREATOR = new NoteAssociatedConditionCreator();
}
