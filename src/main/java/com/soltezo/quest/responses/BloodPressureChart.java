/*
 * Holds one blood pressure reading (a long reading date plus systolic, diastolic and heart-beat
 * ints) that Jackson fills from JSON and that Android can pass between components as a Parcelable.
 * Jackson builds it through the annotated four-argument constructor and maps the JSON key
 * bPReadingDate onto the bpReadingDate field. The CREATOR rebuilds it through the Parcel
 * constructor, which must read the fields in exactly the order writeToParcel writes them.
 */
package com.soltezo.quest.responses;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BloodPressureChart implements Parcelable {
    /**
     * The JSON key keeps the capital P; with ignoreUnknown set, a key that does not match is
     * skipped silently and the field stays 0.
     */
    @JsonProperty("bPReadingDate")
    private long                                 bpReadingDate;
    @JsonProperty("systolic")
    private int                                  systolic;
    @JsonProperty("diastolic")
    private int                                  diastolic;
    @JsonProperty("heartBeat")
    private int                                  heartBeat;

    /**
     * Android uses this raw Creator to rebuild instances from a Parcel; newArray only allocates,
     * so every slot of the returned array starts out null.
     */
    public static final Parcelable.Creator CREATOR  = new Parcelable.Creator() {
                                                        public BloodPressureChart createFromParcel(Parcel in) {
                                                            return new BloodPressureChart(in);
                                                        }

                                                        public BloodPressureChart[] newArray(int size) {
                                                            return new BloodPressureChart[size];
                                                        }
                                                    };

    public BloodPressureChart() {
        super();
    }

    @JsonCreator
    public BloodPressureChart(@JsonProperty("bPReadingDate") long bpReadingDate, @JsonProperty("systolic") int systolic, @JsonProperty("diastolic") int diastolic, @JsonProperty("heartBeat") int heartBeat) {
        super();
        this.bpReadingDate = bpReadingDate;
        this.systolic = systolic;
        this.diastolic = diastolic;
        this.heartBeat = heartBeat;
    }

    /**
     * Reads long, int, int, int in the same order writeToParcel writes them; reordering either
     * side would silently swap values such as systolic and diastolic rather than raise an error.
     */
    public BloodPressureChart(Parcel in) {
        bpReadingDate = in.readLong();
        systolic = in.readInt();
        diastolic = in.readInt();
        heartBeat = in.readInt();
    }

    /**
     * Returns 0 because only primitive values are written to the parcel, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public long getBpReadingDate() {
        return bpReadingDate;
    }

    public int getDiastolic() {
        return diastolic;
    }

    public int getHeartBeat() {
        return heartBeat;
    }

    public int getSystolic() {
        return systolic;
    }

    public void setBpReadingDate(long bpReadingDate) {
        this.bpReadingDate = bpReadingDate;
    }

    public void setDiastolic(int diastolic) {
        this.diastolic = diastolic;
    }

    public void setHeartBeat(int heartBeat) {
        this.heartBeat = heartBeat;
    }

    public void setSystolic(int systolic) {
        this.systolic = systolic;
    }

    /**
     * The flags argument is not used; this write order is the contract the Parcel constructor
     * depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeLong(bpReadingDate);
        dest.writeInt(systolic);
        dest.writeInt(diastolic);
        dest.writeInt(heartBeat);
    }

}
