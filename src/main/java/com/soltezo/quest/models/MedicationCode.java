/*
 * Wraps a single medication code string that can travel as JSON through Jackson, with unknown keys
 * ignored, or through a Parcel as one string.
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
public class MedicationCode implements Parcelable {

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public MedicationCode createFromParcel(Parcel in) {
            return new MedicationCode(in);
        }

        public MedicationCode[] newArray(int size) {
            return new MedicationCode[size];
        }
    };
    @JsonProperty("medicationCode")
    private String medicationCode;

    public MedicationCode() {
    }

    /**
     * Reads the one string that writeToParcel writes.
     */
    public MedicationCode(Parcel in) {
        this.medicationCode = in.readString();
    }

    /**
     * As an instance method it needs an existing object, but it builds a new MedicationCode from
     * jsonString with a fresh ObjectMapper and leaves this one untouched. On any parse, mapping or
     * I/O error it prints the stack trace and returns null, so callers must check for null.
     */
    @JsonCreator
    public MedicationCode Create(String jsonString) {
        MedicationCode response = null;
        try {
            response = new ObjectMapper().readValue(jsonString, MedicationCode.class);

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

    public String getMedicationCode() {
        return medicationCode;
    }

    public void setMedicationCode(String medicationCode) {
        this.medicationCode = medicationCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(medicationCode);
    }

}
