/*
 * Holds a contact's caregiver data: expiry time, user id, status and an email address, all as
 * strings. Jackson fills it from the field annotations and skips unknown keys. Create parses a
 * JSON string into a new instance and returns null on failure. Parceling writes the four strings
 * in a fixed order, and the Parcel constructor reads them back in that same order; CREATOR
 * connects the constructor to the framework.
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
public class HealthRecordMsgContactCaregiver implements Parcelable {
    @JsonProperty("expiryTime")
    private String expiryTime;
    @JsonProperty("userId")
    private String userId;
    @JsonProperty("status")
    private String status;
    @JsonProperty("prsEmailAddress")
    private String prsEmailAddress;

    public static final Creator CREATOR
            = new Creator<HealthRecordMsgContactCaregiver>() {
        public HealthRecordMsgContactCaregiver createFromParcel(Parcel in) {
            return new HealthRecordMsgContactCaregiver(in);
        }

        public HealthRecordMsgContactCaregiver[] newArray(int size) {
            return new HealthRecordMsgContactCaregiver[size];
        }
    };

    public HealthRecordMsgContactCaregiver() {
    }


    /**
     * Reads the four strings in writeToParcel's order: expiry time, user id, status, email
     * address.
     */
    public HealthRecordMsgContactCaregiver(Parcel in) {
        this.expiryTime = in.readString();
        this.userId = in.readString();
        this.status = in.readString();
        this.prsEmailAddress = in.readString();
    }


    /**
     * Sets only three of the four fields; prsEmailAddress stays null until setPrsEmailAddress is
     * called.
     */
    public HealthRecordMsgContactCaregiver(String expiryTime, String userId,
                                           String status) {
        this.expiryTime = expiryTime;
        this.userId = userId;
        this.status = status;
    }

    /**
     * Builds a separate caregiver from json and leaves this instance unchanged. A parse or mapping
     * error is printed and null is returned, so callers must check for null.
     */
    @JsonCreator
    public HealthRecordMsgContactCaregiver Create(String json) {
        HealthRecordMsgContactCaregiver caregiver = null;
        try {
            caregiver = new ObjectMapper().readValue(json, HealthRecordMsgContactCaregiver.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return caregiver;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getExpiryTime() {
        return expiryTime;
    }

    public String getPrsEmailAddress() {
        return prsEmailAddress;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public void setExpiryTime(String expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void setPrsEmailAddress(String prsEmailAddress) {
        this.prsEmailAddress = prsEmailAddress;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The order here must match the Parcel constructor; null strings are written and read back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(expiryTime);
        out.writeString(userId);
        out.writeString(status);
        out.writeString(prsEmailAddress);
    }
}
