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
public class KBAAnswers implements Parcelable{

	@JsonProperty("answerSelectionType")
	private String answerSelectionType;
	@JsonProperty("answer")
	private KBAAnswer[] kbaAnswers;
	
	public KBAAnswers(){
		
	}
	
	@JsonCreator
    public KBAAnswers Create(String jsonString)
	{
		KBAAnswers kbaAnswers=null;
		try
		{
			ObjectMapper objMapperLabRes = new ObjectMapper();
			kbaAnswers=objMapperLabRes.readValue(jsonString,KBAAnswers.class);
		}
		catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return kbaAnswers;
	}
	
	public String getAnswerSelectionType() {
		return answerSelectionType;
	}

	public KBAAnswer[] getKbaAnswers() {
		return kbaAnswers;
	}

	public void setAnswerSelectionType(String answerSelectionType) {
		this.answerSelectionType = answerSelectionType;
	}

	public void setKbaAnswers(KBAAnswer[] kba_answer) {
		this.kbaAnswers = kba_answer;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(answerSelectionType);
		// The array length is written before the array so the reader can take the int first.
		if (kbaAnswers != null) {
            dest.writeInt(kbaAnswers.length);
            dest.writeParcelableArray(kbaAnswers, flags);
        } else {
            dest.writeInt(0);
            dest.writeParcelableArray(null, flags);
        }
	}

	/**
     * Use this constructor to initialize the current object from a Parcel object which contains serialized data. 
     * The order of reading data has to be the same than the one used while writing to the parcel.
     * 
     * @param p
     */
	public KBAAnswers(Parcel p) {
		answerSelectionType = p.readString();
		// Reading the count keeps the parcel position in step with the int written before the
		// array.
		kbaAnswers = new KBAAnswer[p.readInt()];
		Parcelable[] pBlogfeed = p.readParcelableArray(KBAAnswer.class
				.getClassLoader());
		kbaAnswers = toMyObjects(pBlogfeed);
	}
	
	
	/**
	 * Copies a Parcelable array into a typed array. A null input or an element that is not a
	 * KBAAnswer falls into the catch and yields an empty array, never null.
	 */
	public static KBAAnswer[] toMyObjects(Parcelable[] parcelables) {
	    KBAAnswer[] feeds = null;
	    try {
	    	feeds = new KBAAnswer[parcelables.length];
	        System.arraycopy(parcelables, 0, feeds, 0, parcelables.length);
	    } catch (Exception e) {
	    	feeds = new KBAAnswer[0];
	    }
	    return feeds;
	}
	
	/** Define the “Creator” field by passing an anonymous inner class of Parcelable.Creator 
	 * implementing the abstract methods of that interface to 
	 * the static final parameter with the name CREATOR. 
	 * 
	 * You need to pass your Creator class with all the necessary code to serialize and deserialize your object.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		@Override
		public final KBAAnswers createFromParcel(Parcel in) {
	        return new KBAAnswers(in);
	    }

	    @Override
	    public final KBAAnswers[] newArray(int size) {
        	return new KBAAnswers[size];
    	}
	};
	
}
