/*
 * Wraps the server's response header for a HIPPA change request and turns its response code into a
 * StatusChangeHIPPA value. It is built by Jackson from JSON through the responseHeader
 * constructor, or rebuilt from a Parcel, where the header travels as a single value that
 * writeToParcel writes and the Parcel constructor reads back. Only the header crosses the parcel;
 * the inherited fields such as communicationCode and syncAction are not written.
 */
package com.soltezo.quest.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusChangeHIPPA;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChangeHIPPAResponseData extends BaseResponseData implements Parcelable {
    @JsonProperty("responseHeader")
    private WebPHRResponseHeader                      responseHeader;

    public static final Parcelable.Creator CREATOR        = new Parcelable.Creator() {
                                                              public ChangeHIPPAResponseData createFromParcel(Parcel in) {
                                                                  return new ChangeHIPPAResponseData(in);
                                                              }

                                                              public ChangeHIPPAResponseData[] newArray(int size) {
                                                                  return new ChangeHIPPAResponseData[size];
                                                              }
                                                          };

    public ChangeHIPPAResponseData() {
        super();
    }

    public ChangeHIPPAResponseData(Parcel in) {
        // readValue needs the header's class loader to rebuild it, and it returns whatever
        // writeValue stored, so a null header comes back as null.
        responseHeader = (WebPHRResponseHeader) in.readValue(WebPHRResponseHeader.class.getClassLoader());

    }

    @JsonCreator
    public ChangeHIPPAResponseData(@JsonProperty("responseHeader") WebPHRResponseHeader responseHeader) {
        super();
        this.responseHeader = responseHeader;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * @return the responseHeader
     */
    public WebPHRResponseHeader getResponseHeader() {
        return responseHeader;
    }

    @Override
    public Status getStatus() {
        // Starting from an empty code lets a null header fall through to STAT_ERROR instead of
        // throwing.
        String responseCode = "";
        if (this.responseHeader != null) {
            responseCode = this.responseHeader.getResponseCode();
        }

        // Default for any code not matched below, such as null, empty or unknown.
        StatusChangeHIPPA status = StatusChangeHIPPA.STAT_ERROR;

        // Only "200" maps to STAT_GENERAL; "S-10015" is checked separately but gives the same
        // STAT_ERROR as the default, and so does a code such as "500".
        if (responseCode != null && responseCode.length() > 0 && responseCode.equals("200")) {
            status = StatusChangeHIPPA.STAT_GENERAL;
        } else if (responseCode != null && responseCode.length() > 0 && responseCode.equals("S-10015")) {
            status = StatusChangeHIPPA.STAT_ERROR;
        }

        return status;
    }

    /**
     * @param responseHeader the responseHeader to set
     */
    public void setResponseHeader(WebPHRResponseHeader responseHeader) {
        this.responseHeader = responseHeader;
    }

    /**
     * Writes only the header, matching the single readValue in the Parcel constructor.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(this.responseHeader);
    }
}
