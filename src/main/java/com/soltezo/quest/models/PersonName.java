/*
 * Holds a surname and a given name, mapped to JSON keys. It can be read from JSON with Jackson and
 * passed as a Parcelable. Both parcel methods put surName first and givenName second, and
 * PersonNameCreator, held in CREATOR, rebuilds instances from that order.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class PersonName implements Parcelable {
	@JsonProperty("surName")
	private String surName;
	
	@JsonProperty("givenName")
	private String givenName;

	/**
	 * This is an instance method. It returns a new parsed object, not this one, or null when any
	 * of the caught exceptions occurs.
	 */
	@JsonCreator
	public PersonName Create(String jsonString) {
		PersonName pn = null;
		
		ObjectMapper objectMapper = new ObjectMapper();
		
		try {
			pn = objectMapper.readValue(jsonString, PersonName.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return pn;
	}
	
	public PersonName() {
		super();
	}
	
	/**
	 * The read order matches writeToParcel: surName first, then givenName.
	 */
	public PersonName(Parcel in) {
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
	
	public static final Parcelable.Creator CREATOR = new PersonNameCreator();
}
