/*
 * Response header that adds a transaction ID, status text and message to the fields inherited from
 * ResponseHeader. It can pass between Android components as a Parcelable. Jackson reads it from a
 * JSON object or, through Create, from a JSON string.
 */
package com.soltezo.quest.responses;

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
public class WebPHRResponseHeader
        extends ResponseHeader implements Parcelable {

    @JsonProperty("transactionID")
    private String transactionID;

    @JsonProperty("status")
    private String status;

    @JsonProperty("responseMessage")
    private String responseMessage;

    public WebPHRResponseHeader() {
    }

    /**
     * Reads the three strings in the order writeToParcel writes them; reordering either side
     * shifts values into the wrong fields. Inherited fields are not part of the parcel and are not
     * restored here.
     */
    public WebPHRResponseHeader(Parcel source) {
        transactionID = source.readString();
        status = source.readString();
        responseMessage = source.readString();
    }

    /**
     * This is the same string-delegating creator pattern as the nested header in
     * UpdatePatientProfileResponseData. Parse, mapping and I/O errors are printed, and null is
     * returned.
     */
    @JsonCreator
    public static WebPHRResponseHeader Create(String jsonString) {

        WebPHRResponseHeader headerGroupResponse = null;

        try {
            headerGroupResponse = new ObjectMapper().readValue(jsonString, WebPHRResponseHeader.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return headerGroupResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * Returns the raw status text from the JSON as a String. This is not the Status value the
     * response data classes derive.
     */
    public String getStatus() {
        return status;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeString(transactionID);
        parcel.writeString(status);
        parcel.writeString(responseMessage);
    }

    /**
     * Android rebuilds instances through this CREATOR, which hands the parcel to the Parcel
     * constructor.
     */
    @SuppressWarnings("rawtypes")
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public final WebPHRResponseHeader createFromParcel(Parcel param) {
            return new WebPHRResponseHeader(param);
        }

        @Override
        public final WebPHRResponseHeader[] newArray(int size) {
            return new WebPHRResponseHeader[size];
        }
    };

}
