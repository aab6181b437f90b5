package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Phone entry of a physician, pharmacy, hospital or insurance record. Same fields and parcel layout
 * as the message-contact phone entry; it keeps its own CREATOR so readValue gives back a Telephone.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Telephone extends HealthRecordMsgContactTelephone
{
    public static final Parcelable.Creator<Telephone> CREATOR = new Parcelable.Creator<Telephone>() {
        public Telephone createFromParcel(Parcel in) {
            return new Telephone(in);
        }

        public Telephone[] newArray(int size) {
            return new Telephone[size];
        }
    };

    public Telephone() {
    }

    public Telephone(Parcel in) {
        super(in);
    }
}
