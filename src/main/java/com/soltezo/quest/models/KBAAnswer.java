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

/**
 * Unknown JSON keys are ignored during mapping.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class KBAAnswer implements Parcelable {

	@JsonProperty("answer")
	private String answer;
	@JsonProperty("answerId")
	private String answerId;
	
	/**
	 * Selection is client-side state, so it is left out of JSON but still carried through the
	 * parcel.
	 */
	@JsonIgnore
	private boolean isSelected;
	
	
	public KBAAnswer(){
		
	}
	
	@JsonCreator
	public KBAAnswer Create(String jsonString)
	{
		KBAAnswer kbaAnswer=null;
		try
		{
		ObjectMapper objMapperLabRes = new ObjectMapper();
		kbaAnswer=objMapperLabRes.readValue(jsonString,KBAAnswer.class);
		}
		catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return kbaAnswer;
		}
		
	public String getAnswer() {
		return answer;
	}

	public String getAnswerId() {
		return answerId;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public void setAnswerId(String answerId) {
		this.answerId = answerId;
	}
	
	@JsonIgnore
	public boolean isSelected() {
		return isSelected;
	}
	
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(answer);
		dest.writeString(answerId);
		// Parcel has no boolean write here, so the flag travels as 1 or 0 and is read back as any
		// nonzero byte.
		dest.writeByte((byte) (isSelected ? 1 : 0));
	}

	/**
     * Use this constructor to initialize the current object from a Parcel object which contains serialized data. 
     * The order of reading data has to be the same than the one used while writing to the parcel.
     * 
     * @param p
     */
	public KBAAnswer(Parcel p) {
		answer = p.readString();
		answerId = p.readString();
		isSelected = p.readByte() != 0;
	}

	/** Define the “Creator” field by passing an anonymous inner class of Parcelable.Creator 
	 * implementing the abstract methods of that interface to 
	 * the static final parameter with the name CREATOR. 
	 * 
	 * You need to pass your Creator class with all the necessary code to serialize and deserialize your object.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		@Override
		public final KBAAnswer createFromParcel(Parcel in) {
	        return new KBAAnswer(in);
	    }

	    @Override
	    public final KBAAnswer[] newArray(int size) {
        	return new KBAAnswer[size];
    	}
	};
	
}
