/*
 * Pairs a heading with a text body, read from JSON through the field annotations and passed
 * between Android components as a parcel. The parcel holds only the two strings, simpleDetails
 * first and then heading, and the Parcel constructor reads them back in that order. Create turns a
 * JSON string into a new instance, or returns null.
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
public class ComplexDetails implements Parcelable {

    @JsonProperty(value = "simpleDetails")
    private String simpleDetails;

    @JsonProperty(value = "heading")
    private String heading;

    public ComplexDetails() {
    }

    /**
     * Must match the order in writeToParcel: since both values are strings, swapping the two reads
     * would silently exchange the heading and the body with no error.
     */
    public ComplexDetails(Parcel parcel) {
        simpleDetails = parcel.readString();
        heading = parcel.readString();
    }

    @JsonCreator
    public ComplexDetails Create(String data) {
        ComplexDetails obj = null;
        ObjectMapper objMap = new ObjectMapper();
        try {
            obj = objMap.readValue(data, ComplexDetails.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return obj;
    }

    public String getHeading() {
        return heading;
    }

    public String getSimpleDetails() {
        return simpleDetails;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setSimpleDetails(String simpleDetails) {
        this.simpleDetails = simpleDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(simpleDetails);
        parcel.writeString(heading);
    }

    public static final Creator CREATOR = new Creator() {

        @Override
        public ComplexDetails createFromParcel(Parcel parcel) {

            return new ComplexDetails(parcel);
        }

        @Override
        public ComplexDetails[] newArray(int i) {

            return new ComplexDetails[i];
        }

    };

}
