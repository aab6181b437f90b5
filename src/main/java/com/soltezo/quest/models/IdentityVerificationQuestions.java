/*
 * Holds one question set: an id, the question array read from the questions key, and an
 * information block. JSON arrives through Create or direct Jackson binding, and the Parcel
 * constructor reverses writeToParcel field by field: id, information, a question count, then the
 * question array. toMyObjects bridges the untyped array that Parcel returns to the typed
 * KBAQuestion[] that the getter hands out.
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
public class IdentityVerificationQuestions implements Parcelable {

    public static final Parcelable.Creator CREATOR = new IdentityVerificationQuestionsCreator();
    @JsonProperty(value = "questionSetId")
    private String questionSetId;
    /**
     * Starts as an empty array, so an instance whose questions are never set reports length zero
     * rather than null; setKbaQuestions can still store null.
     */
    @JsonProperty(value = "questions")
    private KBAQuestion[] kbaQuestions = new KBAQuestion[0];
    @JsonProperty(value = "information")
    private KBAInformation kbaInformation;

    public IdentityVerificationQuestions() {
    }

    public IdentityVerificationQuestions(Parcel parcel) {
        questionSetId = parcel.readString();
        kbaInformation = (KBAInformation) parcel.readValue(KBAInformation.class.getClassLoader());
        // The count written by writeToParcel must be read here to keep the parcel position
        // aligned, even though the array sized from it is replaced on the next line.
        kbaQuestions = new KBAQuestion[parcel.readInt()];
        Parcelable[] obj = parcel.readParcelableArray(KBAQuestion.class.getClassLoader());
        kbaQuestions = toMyObjects(obj);
    }

    /**
     * Copies the parcel's untyped array into a KBAQuestion[]; a null input, or any element of
     * another type, throws inside the try and yields an empty array instead.
     */
    public static KBAQuestion[] toMyObjects(Parcelable[] arr) {
        KBAQuestion[] result;
        try {
            result = new KBAQuestion[arr.length];
            System.arraycopy(arr, 0, result, 0, arr.length);
        } catch (Exception e) {
            result = new KBAQuestion[0];
        }

        return result;
    }

    @JsonCreator
    public IdentityVerificationQuestions Create(String json) {
        IdentityVerificationQuestions jsonNetworkingErrorResponse = null;
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            jsonNetworkingErrorResponse = objectMapper.readValue(json, IdentityVerificationQuestions.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonNetworkingErrorResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public KBAInformation getKbaInformation() {
        return kbaInformation;
    }

    public KBAQuestion[] getKbaQuestions() {
        return kbaQuestions;
    }

    public String getQuestionSetId() {
        return questionSetId;
    }

    public void setKbaInformation(KBAInformation kbaInformation) {
        this.kbaInformation = kbaInformation;
    }

    public void setKbaQuestions(KBAQuestion[] kbaQuestions) {
        this.kbaQuestions = kbaQuestions;
    }

    public void setQuestionSetId(String questionSetId) {
        this.questionSetId = questionSetId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(questionSetId);
        dest.writeValue(kbaInformation);
        // A null array is counted as zero; the count is consumed by the matching readInt in the
        // Parcel constructor.
        dest.writeInt(kbaQuestions == null ? 0 : kbaQuestions.length);
        dest.writeParcelableArray(kbaQuestions,flags);
    }
}
