/*
 * Holds a named child entry with its action type, codes and a numeric update timestamp. It is
 * mapped from JSON through the field annotations and can also be parceled. writeToParcel and the
 * Parcel constructor must handle the five fields in the same order, and Create parses a JSON
 * string into a new instance.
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
public class ChildrenName implements Parcelable {

    @JsonProperty(value = "actionType")
    private String actionType;
    @JsonProperty(value = "code")
    private String code;
    @JsonProperty(value = "syncCode")
    private String syncCode;
    /**
     * Unlike the string timestamp in ChildImmune, this is a long: it stays 0 when JSON leaves it
     * out, and the parcel carries it with writeLong and readLong.
     */
    @JsonProperty(value = "updateTimeStamp")
    private long updateTimeStamp;
    @JsonProperty(value = "name")
    private String name;


    public ChildrenName() {
    }

    /**
     * Reads four strings and a long in the same positions writeToParcel uses. The long sits
     * between syncCode and name, so moving it in only one method would misread every field after
     * it.
     */
    public ChildrenName(Parcel parcel) {
        actionType = parcel.readString();
        code = parcel.readString();
        syncCode = parcel.readString();
        updateTimeStamp = parcel.readLong();
        name = parcel.readString();
    }

    @JsonCreator
    public ChildrenName Create(String data) {
        ChildrenName obj = null;
        ObjectMapper objMap = new ObjectMapper();
        try {
            obj = objMap.readValue(data, ChildrenName.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return obj;
    }

    public String getActionType() {
        return actionType;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getSyncCode() {
        return syncCode;
    }

    public long getUpdateTimeStamp() {
        return updateTimeStamp;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSyncCode(String syncCode) {
        this.syncCode = syncCode;
    }

    public void setUpdateTimeStamp(long updateTimeStamp) {
        this.updateTimeStamp = updateTimeStamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(actionType);
        parcel.writeString(code);
        parcel.writeString(syncCode);
        parcel.writeLong(updateTimeStamp);
        parcel.writeString(name);

    }

    public static final Creator CREATOR = new Creator() {

        @Override
        public ChildrenName createFromParcel(Parcel parcel) {

            return new ChildrenName(parcel);
        }

        @Override
        public ChildrenName[] newArray(int i) {

            return new ChildrenName[i];
        }

    };

}
