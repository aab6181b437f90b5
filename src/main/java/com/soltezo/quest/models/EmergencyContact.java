/*
 * Models one emergency contact with a name, phone numbers, relationship, caregiver details and
 * sync metadata. Jackson maps it from JSON, and it is passed between Android components as a
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order and
 * with the same encodings, so any field that is added or moved needs matching changes in both.
 * isDeleteRow is a local flag kept out of both JSON and the Parcel.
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

/**
 * Unknown JSON keys are skipped instead of failing the mapping.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EmergencyContact implements Parcelable {

    @JsonProperty("actionType")
    private String                    actionType;

    @JsonProperty("updateTimeStamp")
    private String                    updateTimeStamp;

    @JsonProperty("directAddress")
    private String                    directAddress;

    @JsonProperty("primaryContactPerson")
    private boolean                    primaryContactPerson;

    @JsonProperty("personName")
    private PersonName                personName;

    @JsonProperty("telephone")
    private HealthRecordMsgContactTelephone[] telephone;

    @JsonProperty("relationship")
    private String                    relationship;

    @JsonProperty("emailAddress")
    private String                    emailAddress;

    @JsonProperty("notes")
    private String                    notes;

    @JsonProperty("code")
    private String                    code;

    /**
     * The JSON key "isCaregiver" maps to this field; isHeACaregiver and setHeACaregiver read and
     * write it.
     */
    @JsonProperty("isCaregiver")
    private boolean                 caretGiver;

    @JsonProperty("caregiver")
    private HealthRecordMsgContactCaregiver caregiver;
    
    /**
     * Not in JSON and not parcelled, so a copy rebuilt from a Parcel starts as false.
     */
    @JsonIgnore
    private boolean                    isDeleteRow = false;

    /**
     * Android looks up this static field to recreate instances; it delegates to
     * EmergencyContact(Parcel).
     */
    public static final Parcelable.Creator CREATOR = new EmergencyContactCreator();

    public EmergencyContact() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; personName and caregiver come
     * back through readValue using their own class loaders.
     */
    public EmergencyContact(Parcel in) {
        actionType = in.readString();
        updateTimeStamp = in.readString();
        directAddress = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false.
        primaryContactPerson = in.readByte() != 0;
        personName = (PersonName) in.readValue(PersonName.class.getClassLoader());
        // Reads the count int that writeToParcel puts before the array; skipping it would misalign
        // every later read.
        telephone = new HealthRecordMsgContactTelephone[in.readInt()];
        telephone = HealthRecordMsgContactTelephone.toMyObjects(in.readParcelableArray(HealthRecordMsgContactTelephone.class.getClassLoader()));
        relationship = in.readString();
        emailAddress = in.readString();
        notes = in.readString();
        code = in.readString();
        caretGiver = in.readByte() == 0 ? false : true;
        caregiver = (HealthRecordMsgContactCaregiver) in.readValue(HealthRecordMsgContactCaregiver.class.getClassLoader());
    }

    /**
     * Parses jsonString with a new ObjectMapper into a separate EmergencyContact and leaves this
     * instance's fields untouched. Parse, mapping and I/O errors are printed and yield null.
     */
    @JsonCreator
    public EmergencyContact Create(String jsonString) {
        ObjectMapper mapper = new ObjectMapper();
        EmergencyContact contact = null;
        try {
            contact = mapper.readValue(jsonString, EmergencyContact.class);
        }
        catch (JsonParseException e1) {
            e1.printStackTrace();
        }
        catch (JsonMappingException e1) {
            e1.printStackTrace();
        }
        catch (IOException e1) {
            e1.printStackTrace();
        }

        return contact;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getActionType() {
        return actionType;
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

    public String getNotes() {
        return notes;
    }

    public PersonName getPersonName() {
        return personName;
    }

    public String getRelationship() {
        return relationship;
    }

    public HealthRecordMsgContactTelephone[] getTelephone() {
        return telephone;
    }

    public String getUpdateTimeStamp() {
        return updateTimeStamp;
    }

    @JsonIgnore
    public boolean isDeleteRow(){
        return isDeleteRow;
    }
    
    /**
     * Ignored by Jackson so this getter is not serialized as a separate property beside
     * "isCaregiver".
     */
    @JsonIgnore
    public boolean isHeACaregiver() {
        return caretGiver;
    }

    public boolean isPrimaryContactPerson() {
        return primaryContactPerson;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setCaregiver(HealthRecordMsgContactCaregiver caregiver) {
        this.caregiver = caregiver;
    }

    public void setCode(String code) {
        this.code = code;
    }
    
    public void setDeleteRow(boolean isDeleteRow){
        this.isDeleteRow = isDeleteRow;
    }

    public void setDirectAddress(String directAddress) {
        this.directAddress = directAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setHeACaregiver(boolean b) {
        this.caretGiver = b;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPersonName(PersonName personName) {
        this.personName = personName;
    }

    public void setPrimaryContactPerson(boolean b) {
        primaryContactPerson = b;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    /**
     * Stores the array reference as given; writeToParcel later treats null and empty alike.
     */
    public void setTelephone(HealthRecordMsgContactTelephone[] telephoneList) {
        this.telephone = telephoneList;
    }

    public void setUpdateTimeStamp(String updateTimeStamp) {
        this.updateTimeStamp = updateTimeStamp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(actionType);
        dest.writeString(updateTimeStamp);
        dest.writeString(directAddress);
        dest.writeByte((byte) (primaryContactPerson ? 1 : 0));
        dest.writeValue(personName);
        // Null and empty arrays both write a count of 0 followed by a null array, so the reader
        // always finds an int and then an array.
        if (telephone != null && telephone.length > 0) {
            dest.writeInt(telephone.length);
            dest.writeParcelableArray(telephone, flags);
        }
        else {
            dest.writeInt(0);
            dest.writeParcelableArray(null, flags);
        }
        dest.writeString(relationship);
        dest.writeString(emailAddress);
        dest.writeString(notes);
        dest.writeString(code);
        dest.writeByte((byte) (caretGiver ? 1 : 0));
        dest.writeValue(caregiver);
    }
}
