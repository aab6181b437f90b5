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
public class KBAQuestion implements Parcelable {

	@JsonProperty("question")
	private String question;
	@JsonProperty("questionId")
	private String questionId;
	/**
	 * "helperTexts" and "helperText" are separate JSON keys held in separate fields, and both go
	 * into the parcel.
	 */
	@JsonProperty("helperTexts")
	private String helperTexts;
	@JsonProperty("helperText")
	private String helperText;
	@JsonProperty("answers")
	private KBAAnswers kbaAnswers;

	public KBAQuestion() {

	}

	@JsonCreator
	public KBAQuestion Create(String jsonString) {
		KBAQuestion kbaQuestion = null;
		try {
			ObjectMapper objMapperLabRes = new ObjectMapper();
			kbaQuestion = objMapperLabRes.readValue(jsonString,
					KBAQuestion.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return kbaQuestion;
	}

	public String getHelperText() {
		return helperText;
	}

	public String getHelperTexts() {
		return helperTexts;
	}

	public KBAAnswers getKbaAnswers() {
		return kbaAnswers;
	}

	public String getQuestion() {
		return question;
	}

	public String getQuestionId() {
		return questionId;
	}

	public void setHelperText(String helperText) {
		this.helperText = helperText;
	}

	public void setHelperTexts(String helperTexts) {
		this.helperTexts = helperTexts;
	}

	public void setKbaAnswers(KBAAnswers kbaAnswers) {
		this.kbaAnswers = kbaAnswers;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order is question, id, helperTexts, helperText, then answers. The Parcel constructor
		// reads in exactly this order.
		dest.writeString(question);
		dest.writeString(questionId);
		dest.writeString(helperTexts);
		dest.writeString(helperText);
		// writeValue tags the type, so a null answers object survives the round trip.
		dest.writeValue(kbaAnswers);
	}

	/**
     * Use this constructor to initialize the current object from a Parcel object which contains serialized data. 
     * The order of reading data has to be the same than the one used while writing to the parcel.
     * 
     * @param p
     */
	public KBAQuestion(Parcel p) {
		question = p.readString();
		questionId = p.readString();
		helperTexts = p.readString();
		helperText = p.readString();
		// The loader is only used to resolve the class of the stored value.
		kbaAnswers = (KBAAnswers) p.readValue(KBAQuestion.class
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
		public final KBAQuestion createFromParcel(Parcel in) {
	        return new KBAQuestion(in);
	    }

	    @Override
	    public final KBAQuestion[] newArray(int size) {
        	return new KBAQuestion[size];
    	}
	};

}
