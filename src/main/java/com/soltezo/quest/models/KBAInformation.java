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
 * Unknown JSON keys are ignored during mapping.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class KBAInformation implements Parcelable{

	@JsonProperty("simpleDetails")
	private SimpleDetails simpleDetails;
	@JsonProperty("complexDetails")
	private ComplexDetails complexDetails;
	
	
	public KBAInformation(){
		
	}
	
	@JsonCreator
	public KBAInformation Create(String jsonString)
	{
		KBAInformation kbaInformation=null;
		try
		{
		ObjectMapper objMapperLabRes = new ObjectMapper();
		kbaInformation=objMapperLabRes.readValue(jsonString,KBAInformation.class);
		}
		catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return kbaInformation;
	}
	
	
	public ComplexDetails getComplexDetails() {
		return complexDetails;
	}


	public SimpleDetails getSimpleDetails() {
		return simpleDetails;
	}


	public void setComplexDetails(ComplexDetails complexDetails) {
		this.complexDetails = complexDetails;
	}


	public void setSimpleDetails(SimpleDetails simpleDetails) {
		this.simpleDetails = simpleDetails;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue tags each value with its type, so either detail may be null. The constructor
		// below must read simple before complex.
		dest.writeValue(simpleDetails);
		dest.writeValue(complexDetails);
	}
	
	/**
     * Use this constructor to initialize the current object from a Parcel object which contains serialized data. 
     * The order of reading data has to be the same than the one used while writing to the parcel.
     * 
     * @param p
     */
	public KBAInformation(Parcel p) {
		// The class loader is needed so the parcel can resolve the detail class it restores.
		simpleDetails = (SimpleDetails) p.readValue(SimpleDetails.class
				.getClassLoader());
		complexDetails = (ComplexDetails) p.readValue(ComplexDetails.class
				.getClassLoader());
	}
	
	/** Define the “Creator” field by passing an anonymous inner class of Parcelable.Creator 
	 * implementing the abstract methods of that interface to 
	 * the static final parameter with the name CREATOR. 
	 * 
	 * You need to pass your Creator class with all the necessary code to serialize and deserialize your object.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		@Override
		public final KBAInformation createFromParcel(Parcel in) {
	        return new KBAInformation(in);
	    }

	    @Override
	    public final KBAInformation[] newArray(int size) {
        	return new KBAInformation[size];
    	}
	};
	
}
