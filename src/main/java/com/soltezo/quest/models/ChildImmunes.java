/*
 * Wraps a batch of child immunization records together with sync data (a last sync time, a
 * ChildrenName and two selection strings) for JSON and parcel transfer. writeToParcel sends the
 * scalar fields, then the record count, then the parcelable array. The Parcel constructor reads
 * the same sequence back and uses toMyObjects to turn the generic Parcelable array into a
 * ChildImmune array. Create is a JSON entry point that returns a new instance, or null on failure.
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
public class ChildImmunes implements Parcelable {

    @JsonProperty(value = "childrenImmunization")
    private ChildImmune[] lsChildImmune = new ChildImmune[0];

    @JsonProperty(value = "lastSynchDate")
    private long lastSynchDate;

    @JsonProperty(value = "childrenName")
    private ChildrenName childrenName;

    @JsonProperty(value = "selectiveChildren")
    private String selectiveChildren;

    @JsonProperty(value = "allChildren")
    private String allChildren;

    public ChildImmunes() {
    }

    /**
     * Reads in the order writeToParcel writes: a long, a value, two strings, an int, then the
     * array. The int must be read before the array to keep the read position in line with what was
     * written.
     */
    public ChildImmunes(Parcel parcel) {
        lastSynchDate = parcel.readLong();
        childrenName = (ChildrenName) parcel.readValue(ChildImmune.class.getClassLoader());
        selectiveChildren = parcel.readString();
        allChildren = parcel.readString();
        lsChildImmune = new ChildImmune[parcel.readInt()];
        Parcelable[] lsC = parcel.readParcelableArray(ChildImmune.class.getClassLoader());
        lsChildImmune = toMyObjects(lsC);

    }

    //  Java doesn't permit casts from an array of parcelables to an array of custom objects.
    //  It's necessary to create a destination custom object array
    public static ChildImmune[] toMyObjects(Parcelable[] pa) {
        // System.arraycopy checks each element's type as it copies. If pa is null or holds
        // anything that is not a ChildImmune, the exception is swallowed and an empty array is
        // returned instead of a partial copy. For example, three ChildImmune parcelables give a
        // three-element ChildImmune array.
        ChildImmune[] customObjects = null;
        try {
            customObjects = new ChildImmune[pa.length];
            System.arraycopy(pa, 0, customObjects, 0, pa.length);
        } catch (Exception ignored) {
            customObjects = new ChildImmune[0];
        }
        return customObjects;
    }

    @JsonCreator
    public ChildImmunes Create(String data) {
        ChildImmunes obj = null;
        ObjectMapper objMap = new ObjectMapper();
        try {
            obj = objMap.readValue(data, ChildImmunes.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return obj;
    }

    public String getAllChildren() {
        return allChildren;
    }

    public ChildrenName getChildrenName() {
        return childrenName;
    }

    public long getLastSynchDate() {
        return lastSynchDate;
    }

    public ChildImmune[] getLsChildImmune() {
        return lsChildImmune;
    }

    public String getSelectiveChildren() {
        return selectiveChildren;
    }

    public void setAllChildren(String allChildren) {
        this.allChildren = allChildren;
    }

    public void setChildrenName(ChildrenName childrenName) {
        this.childrenName = childrenName;
    }


    public void setLastSynchDate(long lastSynchDate) {
        this.lastSynchDate = lastSynchDate;
    }

    public void setLsChildImmune(ChildImmune[] lsChildImmune) {
        this.lsChildImmune = lsChildImmune;
    }

    public void setSelectiveChildren(String selectiveChildren) {
        this.selectiveChildren = selectiveChildren;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(lastSynchDate);
        parcel.writeValue(childrenName);
        parcel.writeString(selectiveChildren);
        parcel.writeString(allChildren);
        parcel.writeInt(lsChildImmune.length);
        // writeParcelableArray stores each element's class name with its contents, and
        // readParcelableArray in the constructor uses that name and the supplied class loader to
        // rebuild each element.
        parcel.writeParcelableArray(lsChildImmune, i);
    }

    public static final Creator CREATOR = new Creator() {

        @Override
        public ChildImmunes createFromParcel(Parcel parcel) {

            return new ChildImmunes(parcel);
        }

        @Override
        public ChildImmunes[] newArray(int i) {

            return new ChildImmunes[i];
        }

    };

}
