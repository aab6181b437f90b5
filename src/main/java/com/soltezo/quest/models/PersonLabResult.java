/*
 * Holds a person's given name and surname for a lab result. It can be read from JSON with Jackson
 * and passed as a Parcelable. The parcel layout puts surName first and givenName second, on both
 * the write and the read side. PersonLabResultCreator, held in CREATOR, rebuilds instances from
 * that layout.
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
 * Unknown JSON keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonLabResult implements Parcelable {
	@JsonProperty("givenName")
	private String givenName;
	
	@JsonProperty("surName")
	private String surName;
	
	/**
	 * This is an instance method. It returns a new object parsed from jsonString, or null when
	 * parsing fails, since each exception is only printed.
	 */
	@JsonCreator
	public PersonLabResult Create(String jsonString) {
		PersonLabResult personLabResult = null;
		
		ObjectMapper objectMapper = new ObjectMapper();
		try {
			personLabResult = objectMapper.readValue(jsonString, PersonLabResult.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return personLabResult;
	}
	
	public PersonLabResult() {
		super();
	}
	
	/**
	 * surName is read before givenName to match writeToParcel, even though the fields are declared
	 * in the opposite order.
	 */
	public PersonLabResult(Parcel in) {
		surName = in.readString();
		givenName = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getGivenName() {
		return givenName;
	}

	public String getSurName() {
		return surName;
	}

	public void setGivenName(String givenName) {
		this.givenName = givenName;
	}

	public void setSurName(String surName) {
		this.surName = surName;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(surName);
		dest.writeString(givenName);
	}
	
	/**
	 * Android looks up this public static field to recreate instances from a parcel.
	 */
	public static final Parcelable.Creator CREATOR = new PersonLabResultCreator();
}
