/*
 * Holds one contact phone entry: number, type and a primary flag. It also has a position that is
 * local only, kept out of JSON and not parceled, so it is 0 after a round trip. Jackson fills the
 * three annotated fields; Create parses a JSON string and returns null on failure. The Parcel
 * constructor reads back the two strings and the byte flag in the order writeToParcel writes them.
 * toMyObjects turns the untyped array that Parcel returns into a typed array for the contact
 * class.
 */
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

@JsonIgnoreProperties(ignoreUnknown = true)
public class HealthRecordMsgContactTelephone implements Parcelable
{
    @JsonProperty("phoneNumber")
    private String phoneNumber;
    @JsonProperty("phoneType")
    private String phoneType;
    @JsonProperty("primaryPhone")
    private boolean primaryPhone;
    /**
     * Not in JSON and not written to the parcel, so it holds whatever setPosition last set, or 0.
     */
    @JsonIgnore
    private int position;

    public static final Creator CREATOR
            = new Creator<HealthRecordMsgContactTelephone>() {
        public HealthRecordMsgContactTelephone createFromParcel(Parcel in) {
            return new HealthRecordMsgContactTelephone(in);
        }

        public HealthRecordMsgContactTelephone[] newArray(int size) {
            return new HealthRecordMsgContactTelephone[size];
        }
    };

    public HealthRecordMsgContactTelephone() {
    }


    /**
     * Reads phoneNumber, phoneType, then a byte for primaryPhone, mirroring writeToParcel.
     */
    public HealthRecordMsgContactTelephone(Parcel in) {
        this.phoneNumber = in.readString();
        this.phoneType = in.readString();
        this.primaryPhone = in.readByte() != 0; // true if byte != 0
    }

    /**
     * Copies element references from the generic array into a typed one; for example, three
     * parcelables give a length-3 array of the same objects. Null input gives a zero-length array.
     * An element of another type makes System.arraycopy throw ArrayStoreException.
     */
    public static HealthRecordMsgContactTelephone[] toMyObjects(Parcelable[] parcelables) {
        HealthRecordMsgContactTelephone[] myObjects = null;
        if (parcelables != null) {
            myObjects = new HealthRecordMsgContactTelephone[parcelables.length];
            System.arraycopy(parcelables, 0, myObjects, 0, parcelables.length);
        } else {
            myObjects = new HealthRecordMsgContactTelephone[0];
        }
        return myObjects;
    }

    /**
     * Returns a new telephone parsed from json and leaves this instance unchanged. Any parse,
     * mapping or I/O error is printed and null is returned.
     */
    @JsonCreator
    public HealthRecordMsgContactTelephone Create(String json) {
        HealthRecordMsgContactTelephone telephone = null;
        try {
            telephone = new ObjectMapper().readValue(json, HealthRecordMsgContactTelephone.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return telephone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhoneType() {
        return phoneType;
    }

    @JsonIgnore
    public int getPosition() {
        return position;
    }

    public boolean isPrimaryPhone() {
        return primaryPhone;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPrimaryPhone(boolean primaryPhone) {
        this.primaryPhone = primaryPhone;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order here must match the Parcel constructor; the boolean is written as a byte
        // because it is stored that way.
        out.writeString(phoneNumber);
        out.writeString(phoneType);
        out.writeByte((byte) (primaryPhone ? 1 : 0)); // true is written as 1
    }
}
