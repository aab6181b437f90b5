/*
 * Wraps a list of medications together with alert info, a global action and two sync dates, filled
 * by Jackson from JSON with unknown keys ignored. The Parcel form writes globalAction, alertInfo,
 * an array length, the array itself and then both dates, and the Parcel constructor reads them
 * back in that same order. Create parses a JSON string into a new instance and returns null on any
 * failure.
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
public class Medications implements Parcelable {

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public Medications createFromParcel(Parcel in) {
            return new Medications(in);
        }

        public Medications[] newArray(int size) {
            return new Medications[size];
        }
    };
    @JsonProperty("medication")
    private Medication[] medication;
    @JsonProperty("alertInfo")
    private AlertInfo alertInfo;
    /**
     * Starts as "SyncAll" and keeps that value unless JSON or the setter supplies another.
     */
    @JsonProperty("globalAction")
    private String globalAction = "SyncAll";
    @JsonProperty("lastSynchDate")
    private String lastSynchDate;
    @JsonProperty("ssMedsLastSynchDate")
    private String ssMedsLastSynchDate;

    public Medications() {}

    public Medications(Parcel in){
        this.globalAction = in.readString();
        // readValue needs the AlertInfo class loader to rebuild the object stored by writeValue; a
        // null written there reads back as null.
        this.alertInfo = (AlertInfo) in.readValue(AlertInfo.class.getClassLoader());
        // Consumes the length int that writeToParcel writes before the array, so the next read
        // starts at the array itself; the array built here is then replaced by the one from
        // toMyObjects.
        this.medication = new Medication[in.readInt()];
        this.medication = Medication.toMyObjects(in.readParcelableArray(Medication.class.getClassLoader()));
        this.lastSynchDate = in.readString();
        this.ssMedsLastSynchDate = in.readString();
    }

    /**
     * Instance method that builds a separate Medications from jsonString with a fresh
     * ObjectMapper; on any parse, mapping or I/O error it prints the stack trace and returns null.
     */
    @JsonCreator
    public Medications Create(String jsonString) {
        Medications response = null;
        try {
            response = new ObjectMapper().readValue(jsonString, Medications.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AlertInfo getAlertInfo() {
        return alertInfo;
    }

    public void setAlertInfo(AlertInfo alertInfo) {
        this.alertInfo = alertInfo;
    }

    public String getGlobalAction() {
        return globalAction;
    }

    public void setGlobalAction(String globalAction) {
        this.globalAction = globalAction;
    }

    public String getLastSynchDate() {
        return lastSynchDate;
    }

    public void setLastSynchDate(String lastSynchDate) {
        this.lastSynchDate = lastSynchDate;
    }

    public Medication[] getMedication() {
        return medication;
    }

    public void setMedication(Medication[] medication) {
        this.medication = medication;
    }

    public String getSsMedsLastSynchDate() {
        return ssMedsLastSynchDate;
    }

    public void setSsMedsLastSynchDate(String ssMedsLastSynchDate) {
        this.ssMedsLastSynchDate = ssMedsLastSynchDate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads
        dest.writeString(globalAction);
        dest.writeValue(alertInfo);
        // A null list is written as length 0, so the count the reader consumes is always present
        // and later reads stay aligned.
        dest.writeInt(medication == null ? 0 : medication.length);
        dest.writeParcelableArray(medication, flags);
        dest.writeString(lastSynchDate);
        dest.writeString(ssMedsLastSynchDate);
    }

}
