/*
 * Wraps a string array read from the simpleDetail JSON key and makes it Parcelable. Create parses
 * a JSON string with a new ObjectMapper and returns null on failure. In the Parcel, a count comes
 * first and the array follows. The Parcel constructor reads the count to size the array that
 * readStringArray then fills, and SimpleDetailsCreator calls that constructor for CREATOR.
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
public class SimpleDetails implements Parcelable{
	
	@JsonProperty("simpleDetail")
	private String[] simpleDetails;

	public SimpleDetails(){
		
	}
	 public SimpleDetails (Parcel in) {
		 // readStringArray fills an existing array whose length must match the written count,
		 // which is why the count is written ahead of the array.
		 simpleDetails= new String[in.readInt()];
		 in.readStringArray(simpleDetails);

	   }
	
	 public int describeContents () {
	        return 0;
	 }
	
	 public static final Parcelable.Creator CREATOR = new SimpleDetailsCreator();
	 
	@JsonCreator
	public SimpleDetails Create(String jsonString) {
		SimpleDetails langObj = null;
		try {
			ObjectMapper mapper = new ObjectMapper();
			langObj = mapper.readValue(jsonString, SimpleDetails.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return langObj;
	}

	public String[] getSimpleDetails() {
		return simpleDetails;
	}

	public void setSimpleDetails(String[] simpleDetails) {
		this.simpleDetails = simpleDetails;
	}
	public void writeToParcel (Parcel out, int flag) {
		   if(simpleDetails != null){
			   out.writeInt(simpleDetails.length);
			   out.writeStringArray(simpleDetails);
		   } else {
			   out.writeInt(0);
			   out.writeStringArray(new String[0]);
		   }
	}
}
