/*
 * Holds a height as whole feet plus an inches string and can be read from JSON or passed between
 * Android components as a parcel. Only feet and inches cross either boundary, while id is kept
 * locally through setId.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown=true)
public class Height implements Parcelable, Cloneable{

	/**
	 * Left out of both JSON and the parcel, so a copy built either way starts with id 0.
	 */
	@JsonIgnore
	private int id;
	@JsonProperty("feet")
	private int feet;
    @JsonProperty("inches")
    private String inches;
	public Height(){
		
	}
	/**
	 * Reads feet and then inches, the same order in which writeToParcel writes them.
	 */
	public Height(Parcel obj)
	{
		feet = obj.readInt();
		inches = obj.readString();
	}
	public int describeContents() {
		return 0;
	}
	
	public void writeToParcel(Parcel obj, int arg1) {
		obj.writeInt(feet);
		obj.writeString(inches);
	}
	
	public static final Parcelable.Creator<Height> CREATOR = new HeightCreator();
	/**
	 * Parses a JSON string into a new Height with a fresh ObjectMapper. On any parse, mapping or
	 * I/O failure it prints the trace and returns null.
	 */
	@JsonCreator
	public Height Create(String json) {
		ObjectMapper mapper = new ObjectMapper();
		Height height = null;
		try {
			height = mapper.readValue(json, Height.class);
			
		} 
		catch (JsonParseException e) {
			e.printStackTrace();
			height = null;
		} 
		catch (JsonMappingException e) {
			e.printStackTrace();
			height = null;
		} 
		catch (IOException e) {
			e.printStackTrace();
			height = null;
		}
		return height;
	}
	public int getFeet() {
		return feet;
	}
	public int getId() {
		return id;
	}
	public String getInches() {
		return inches;
	}
	public void setFeet(int feet) {
		this.feet = feet;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setInches(String inches) {
		this.inches = inches;
	}
	
	  /**
	   * Object.clone copies all three fields. inches is an immutable String, so the copy shares no
	   * mutable state with the original. Returns null if cloning throws.
	   */
	  public Object clone(){  
	        try{ return super.clone();}catch(Exception e){ return null; }
	    }

	static final class HeightCreator
	  implements Parcelable.Creator
	{
	  public final Height createFromParcel(Parcel parcel)
	  {
	    return new Height(parcel);
	  }

	  public final Height[] newArray(int size)
	  {
	    return new Height[size];
	  }
	}
}
