/*
 * Holds a contact: names, a list of telephones, fax, direct and email addresses, a nested address,
 * caregiver details, notes, and sync fields. Jackson fills it from field annotations and skips
 * unknown keys. Create parses a JSON string into a fresh instance and returns null if parsing
 * fails. For parceling, writeToParcel and the Parcel constructor share one field order. Telephones
 * go as a count followed by a parcelable array, address and caregiver go through
 * writeValue/readValue, and isCaregiver goes as a byte. isDeleteRow is local only: it is never
 * serialized to JSON or to a parcel.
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
public class HealthRecordMsgContact implements Parcelable, Comparable<HealthRecordMsgContact> {
    @JsonProperty("actionType")
    private String actionType;
    @JsonProperty("code")
    private String code;
    @JsonProperty("syncCode")
    private String syncCode;
    @JsonProperty("updateTimeStamp")
    private String updateTimeStamp;
    @JsonProperty("firstName")
    private String firstName;
    @JsonProperty("lastName")
    private String lastName;
    /**
     * Starts as an empty array, so a default-built contact, or JSON without a telephone key, gives
     * getTelephone a non-null, zero-length result.
     */
    @JsonProperty("telephone")
    private HealthRecordMsgContactTelephone[] telephone = new HealthRecordMsgContactTelephone[]{};
    @JsonProperty("faxNumber")
    private String faxNumber;
    @JsonProperty("directAddress")
    private String directAddress;
    @JsonProperty("emailAddress")
    private String emailAddress;
    @JsonProperty("address")
    private HealthRecordMsgContactAddress address;
    /**
     * Public as well as annotated, so code can set it directly; it is parceled as a single byte.
     */
    @JsonProperty("isCaregiver")
    public boolean isCaregiver;
    @JsonProperty("caregiver")
    private HealthRecordMsgContactCaregiver caregiver;
    @JsonProperty("notes")
    private String notes;
    @JsonIgnore
    private boolean isDeleteRow = false;

    public static final Creator CREATOR
            = new Creator<HealthRecordMsgContact>() {
        public HealthRecordMsgContact createFromParcel(Parcel in) {
            return new HealthRecordMsgContact(in);
        }

        public HealthRecordMsgContact[] newArray(int size) {
            return new HealthRecordMsgContact[size];
        }
    };

    public HealthRecordMsgContact() {
    }

    /**
     * Reads in the same order writeToParcel writes; a mismatch shifts every later value.
     */
    public HealthRecordMsgContact(Parcel in) {
        this.actionType = in.readString();
        this.code = in.readString();
        this.syncCode = in.readString();
        this.updateTimeStamp = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        // Consumes the count int written ahead of the array. The array allocated from it is
        // replaced on the next line, whose length comes from the parcelled array itself.
        int size = in.readInt();
        this.telephone = new HealthRecordMsgContactTelephone[size];
        // If an empty or null list was written, readParcelableArray yields null and toMyObjects
        // turns that into a zero-length array.
        this.telephone = HealthRecordMsgContactTelephone.toMyObjects(in.readParcelableArray(
                HealthRecordMsgContactTelephone.class.getClassLoader()));

        this.faxNumber = in.readString();
        this.directAddress = in.readString();
        this.emailAddress = in.readString();
        // The class loader lets readValue rebuild the nested address; null written by writeValue
        // reads back as null.
        this.address = (HealthRecordMsgContactAddress) in.readValue(HealthRecordMsgContactAddress.class.getClassLoader());
        this.isCaregiver = in.readByte() != 0; // true if byte != 0
        this.caregiver =(HealthRecordMsgContactCaregiver) in .readValue( HealthRecordMsgContactCaregiver .class.getClassLoader());
        this.notes = in.readString();
    }

    /**
     * Parses json with a new ObjectMapper into a separate contact and does not touch this
     * instance. The two specific Jackson exceptions are subclasses of IOException, so they are
     * caught before it. Any failure is printed and null is returned.
     */
    @JsonCreator
    public HealthRecordMsgContact Create(String json) {
        HealthRecordMsgContact contact = null;
        try {
            contact = new ObjectMapper().readValue(json, HealthRecordMsgContact.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return contact;
    }

    /**
     * Always 0, so all contacts compare as equal.
     */
    @Override
    public int compareTo(HealthRecordMsgContact o) {
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getActionType() {
        return actionType;
    }

    public HealthRecordMsgContactAddress getAddress() {
        return address;
    }

    public HealthRecordMsgContactCaregiver getCaregiver() {
        return caregiver;
    }

    public String getCode() {
        return code;
    }

    public String getDirectAddress() {
        return directAddress;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getFaxNumber() {
        return faxNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNotes() {
        return notes;
    }

    public String getSyncCode() {
        return syncCode;
    }

    public HealthRecordMsgContactTelephone[] getTelephone() {
        return telephone;
    }

    public String getUpdateTimeStamp() {
        return updateTimeStamp;
    }

    @JsonIgnore
    public boolean isDeleteRow() {
        return isDeleteRow;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setAddress(HealthRecordMsgContactAddress address) {
        this.address = address;
    }

    public void setCaregiver(HealthRecordMsgContactCaregiver caregiver) {
        this.caregiver = caregiver;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeleteRow(boolean deleteRow) {
        isDeleteRow = deleteRow;
    }

    public void setDirectAddress(String directAddress) {
        this.directAddress = directAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setFaxNumber(String faxNumber) {
        this.faxNumber = faxNumber;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setSyncCode(String syncCode) {
        this.syncCode = syncCode;
    }

    /**
     * Accepts null; writeToParcel treats null like an empty list.
     */
    public void setTelephone(HealthRecordMsgContactTelephone[] telephone) {
        this.telephone = telephone;
    }

    public void setUpdateTimeStamp(String updateTimeStamp) {
        this.updateTimeStamp = updateTimeStamp;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(actionType);
        out.writeString(code);
        out.writeString(syncCode);
        out.writeString(updateTimeStamp);
        out.writeString(firstName);
        out.writeString(lastName);
        // A count int is written in both branches so the reader always finds one before the array.
        // For example, two phones write 2 and then a two-element array, while null or empty writes
        // 0 and a null array.
        if (telephone != null && telephone.length > 0) {
            out.writeInt(telephone.length);
            out.writeParcelableArray(telephone, flags);
        } else {
            out.writeInt(0);
            out.writeParcelableArray(null, flags);
        }
        out.writeString(faxNumber);
        out.writeString(directAddress);
        out.writeString(emailAddress);
        // writeValue tags the value type so readValue can rebuild the address, or null, on the
        // other side.
        out.writeValue(address);
        out.writeByte((byte) (isCaregiver ? 1 : 0)); // true is written as 1
        out.writeValue(caregiver);
        out.writeString(notes);
    }
}
