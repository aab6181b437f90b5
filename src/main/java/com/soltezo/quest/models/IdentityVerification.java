/*
 * Models an identity verification reply whose kbaQuestions key is parsed into a structured
 * question set and whose result key becomes an IdentityResult, with unknown keys ignored. Create
 * turns JSON into a new instance, and parceling goes through writeToParcel and the Parcel
 * constructor. Those two carry only uniqueNumber followed by the question set, so a copy made
 * through a parcel has resultType and result unset.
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
public class IdentityVerification implements Parcelable {

    public static final Parcelable.Creator CREATOR = new IdentityVerificationCreator();
    @JsonProperty(value = "uniqueNumber")
    private String uniqueNumber;
    @JsonProperty(value = "resultType")
    private String resultType;
    /**
     * The wire key kbaQuestions maps to this field, so its getter and setter use a different name
     * from the JSON key.
     */
    @JsonProperty(value = "kbaQuestions")
    private IdentityVerificationQuestions identityVerificationQuestions;
    @JsonProperty(value = "result")
    private IdentityResult result;

    public IdentityVerification() {
    }

    public IdentityVerification(Parcel parcel) {

        uniqueNumber = parcel.readString();

        // readValue needs a class loader that can find the question set's CREATOR; a null written
        // by writeToParcel reads back as null.
        identityVerificationQuestions = (IdentityVerificationQuestions) parcel.readValue(IdentityVerificationQuestions.class.getClassLoader());
    }

    /**
     * Builds a fresh mapper on each call and returns a new instance, leaving this object
     * untouched; any parse, mapping or I/O error is printed and turned into null.
     */
    @JsonCreator
    public IdentityVerification Create(String json) {
        IdentityVerification jsonNetworkingErrorResponse = null;
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            jsonNetworkingErrorResponse = objectMapper.readValue(json, IdentityVerification.class);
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

    public IdentityVerificationQuestions getIdentityVerificationQuestions() {
        return identityVerificationQuestions;
    }

    public IdentityResult getResult() {
        return result;
    }

    public String getResultType() {
        return resultType;
    }

    public String getUniqueNumber() {
        return uniqueNumber;
    }

    public void setIdentityVerificationQuestions(IdentityVerificationQuestions identityVerificationQuestions) {
        this.identityVerificationQuestions = identityVerificationQuestions;
    }

    public void setResult(IdentityResult result) {
        this.result = result;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public void setUniqueNumber(String uniqueNumber) {
        this.uniqueNumber = uniqueNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uniqueNumber);
        dest.writeValue(identityVerificationQuestions);
    }
}
