/*
 * Wraps an array of time strings read from the JSON key time and passes it between Android
 * components as a Parcelable.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Times implements Parcelable {

    @JsonProperty("time")
    private String[] time;

    public Times() {

    }

    /**
     * Sizes the array from the count written first, because readStringArray fills an existing
     * array whose length must match what was written.
     */
    public Times(Parcel in) {
        time = new String[in.readInt()];
        in.readStringArray(time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null array is written as count 0 plus an empty array, so after a round trip the field
        // is an empty array, not null.
        parcel.writeInt(time == null ? 0 : time.length);
        parcel.writeStringArray(time == null ? new String[0] : time);
    }

    public static final Creator CREATOR = new Creator() {
        public final Times createFromParcel(Parcel in) {
            return new Times(in);
        }

        public final Times[] newArray(int size) {
            return new Times[size];
        }
    };

    /**
     * @return The time
     */
    public String[] getTime() {
        return time;
    }

    /**
     * @param time The time
     */
    public void setTime(String[] time) {
        this.time = time;
    }



}
