/*
 * Holds one immunization record for a child and moves it between JSON, through the field
 * annotations, and Android parcels, through writeToParcel and the Parcel constructor. Those two
 * methods must handle the same eight fields in the same order. Three fields are left out of JSON:
 * currentStatus decides what getActionType reports, while isAdded and isOtherChildImmune are plain
 * flags. None of these three is parceled, so a copy rebuilt from a parcel starts with NO_CHANGE
 * and both flags false.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.soltezo.quest.requests.DateMedicalCondition;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChildImmune implements Parcelable, Cloneable {


    @JsonProperty(value = "actionType")
    private String actionType;
    @JsonProperty(value = "childCode")
    private String childCode;
    @JsonProperty(value = "code")
    private String code;
    @JsonProperty(value = "date")
    private DateMedicalCondition date;
    @JsonProperty(value = "immunizationName")
    private String immunizationName;
    @JsonProperty(value = "immunizationSeriesName")
    private String immunizationSeriesName;
    @JsonProperty(value = "syncCode")
    private String syncCode;
    @JsonProperty(value = "updateTimeStamp")
    private String updateTimeStamp;


    public ChildImmune() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: seven strings, then the
     * date as a value. Adding or reordering a field in one method but not the other shifts every
     * later read.
     */
    public ChildImmune(Parcel parcel) {
        actionType = parcel.readString();
        childCode = parcel.readString();
        code = parcel.readString();
        syncCode = parcel.readString();
        updateTimeStamp = parcel.readString();
        immunizationName = parcel.readString();
        immunizationSeriesName = parcel.readString();
        date = (DateMedicalCondition) parcel.readValue(DateMedicalCondition.class.getClassLoader());
    }

    @JsonIgnore
    private boolean isOtherChildImmune = false;


    @JsonIgnore
    private boolean isAdded = false;

    /**
     * Starts at NO_CHANGE, for which getActionType reports null.
     */
    @JsonIgnore
    private ChildImmuneStatus currentStatus = ChildImmuneStatus.NO_CHANGE;

    @JsonCreator
    public ChildImmune Create(String data) {
        ChildImmune obj = null;
        ObjectMapper objMap = new ObjectMapper();
        try {
            obj = objMap.readValue(data, ChildImmune.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return obj;
    }


    @Override
    public Object clone() {
        Object object = null;
        try {
            // Object.clone copies the fields one by one, so the copy and the original share the
            // same DateMedicalCondition instance, and changing the date through one is seen by the
            // other.
            object = super.clone();
        } catch (Exception e) {
            // a failed copy yields null
        }
        return object;
    }

    public String getActionType() {
        // Overwrites the stored actionType from currentStatus on every call, so UPDATE yields
        // "Update" and NO_CHANGE yields null. A value given to setActionType or read from JSON is
        // replaced the next time this getter runs.
        switch (getCurrentStatus()) {
            case ADD:
                actionType = "Add";
                break;
            case UPDATE:
                actionType = "Update";
                break;
            case DELETE:
                actionType = "Delete";
                break;
            default:
                actionType = null;
        }
        return actionType;
    }

    public String getChildCode() {
        return childCode;
    }

    public String getCode() {
        return code;
    }


    @JsonIgnore
    public ChildImmuneStatus getCurrentStatus() {
        return currentStatus;
    }


    // An incomplete date (missing month or year) is reported as no date
    public DateMedicalCondition getDate() {
        // Only the returned value is filtered: the field keeps the incomplete date, and
        // writeToParcel still writes it.
        if (null != date) {
            if (null == date.getMonth() || null == date.getYear()) {
                return null;
            }
        }
        return date;
    }

    public String getImmunizationName() {
        return immunizationName;
    }

    public String getImmunizationSeriesName() {
        return immunizationSeriesName;
    }


    public String getSyncCode() {
        return syncCode;
    }

    public String getUpdateTimeStamp() {
        return updateTimeStamp;
    }


    @JsonIgnore
    public boolean isAdded() {
        return isAdded;
    }


    @JsonIgnore
    public boolean isOtherChildImmune() {
        return isOtherChildImmune;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setAdded(boolean isAdded) {
        this.isAdded = isAdded;
    }

    public void setChildCode(String childCode) {
        this.childCode = childCode;
    }

    public void setCode(String code) {
        this.code = code;
    }


    public void setCurrentStatus(ChildImmuneStatus currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void setDate(DateMedicalCondition date) {
        this.date = date;
    }

    public void setImmunizationName(String immunizationName) {
        this.immunizationName = immunizationName;
    }

    public void setImmunizationSeriesName(String immunizationSeriesName) {
        this.immunizationSeriesName = immunizationSeriesName;
    }


    public void setOtherChildImmune(boolean isOtherChildImmune) {
        this.isOtherChildImmune = isOtherChildImmune;
    }

    public void setSyncCode(String syncCode) {
        this.syncCode = syncCode;
    }

    public void setUpdateTimeStamp(String updateTimeStamp) {
        this.updateTimeStamp = updateTimeStamp;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // Writes the field directly rather than through getActionType, so the parcel carries
        // whatever actionType was last stored, not one recomputed from currentStatus.
        parcel.writeString(actionType);
        parcel.writeString(childCode);
        parcel.writeString(code);
        parcel.writeString(syncCode);
        parcel.writeString(updateTimeStamp);
        parcel.writeString(immunizationName);
        parcel.writeString(immunizationSeriesName);
        // writeValue records the date's type along with its contents so that readValue in the
        // constructor can rebuild it, and a null date goes through as null.
        parcel.writeValue(date);

    }


    public static final Creator CREATOR = new Creator() {

        @Override
        public ChildImmune createFromParcel(Parcel parcel) {

            return new ChildImmune(parcel);
        }

        @Override
        public ChildImmune[] newArray(int i) {

            return new ChildImmune[i];
        }

    };

    /**
     * ADD, UPDATE and DELETE map to the action strings that getActionType returns, and NO_CHANGE
     * maps to null.
     */
    public enum ChildImmuneStatus {
        ADD, UPDATE, DELETE, NO_CHANGE
    }

}
