/*
 * Carries an identity verification reply in flat form, with every value kept as a string, and can
 * cross process boundaries as an Android Parcelable. JSON reaches it through Create, which parses
 * into a new instance, while the Parcel constructor and writeToParcel move the four fields in one
 * fixed order: uniqueNumber, resultType, kbaQuestions, result. Any change to that order must be
 * made in both places, or values are read into the wrong fields.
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
public class IdentityUser implements Parcelable {

    public static final Parcelable.Creator CREATOR = new IdentityUserCreator();
    @JsonProperty(value = "uniqueNumber")
    private String uniqueNumber;
    @JsonProperty(value = "resultType")
    private String resultType;

    @JsonProperty(value = "kbaQuestions")
    private String kbaQuestions;

    @JsonProperty(value = "result")
    private String result;

    public IdentityUser() {
    }

    public IdentityUser(Parcel parcel) {

        uniqueNumber = parcel.readString();
        resultType = parcel.readString();
        kbaQuestions =  parcel.readString();
        result = parcel.readString();
    }

    /**
     * Returns a new instance rather than filling this one; a parse, mapping or I/O failure is
     * printed and yields null, so callers must check the result.
     */
    @JsonCreator
    public IdentityUser Create(String json) {
        IdentityUser jsonNetworkingErrorResponse = null;
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            jsonNetworkingErrorResponse = objectMapper.readValue(json,IdentityUser.class);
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

    public String getKbaQuestions() {
        return kbaQuestions;
    }

    public String getResult() {
        return result;
    }

    public String getResultType() {
        return resultType;
    }

    /**
     * A blank or whitespace-only value reads as null, so "  " gives null while " 42 " comes back
     * untrimmed; the stored field and the parcel keep the raw text.
     */
    public String getuniqueNumber() {
        return (uniqueNumber!=null && uniqueNumber.trim().length()==0 ? null: uniqueNumber);
    }

    public void setKbaQuestions(String kbaQuestions) {
        this.kbaQuestions = kbaQuestions;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public void setuniqueNumber(String uniqueNumber) {
        this.uniqueNumber = uniqueNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uniqueNumber);
        dest.writeString(resultType);
        dest.writeString(kbaQuestions);
        dest.writeString(result);
    }
}
