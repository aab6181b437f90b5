/*
 * Describes one medication picture entry exchanged as JSON, with a local image path and a numeric
 * id kept out of JSON by @JsonIgnore. Several of these travel inside MedicationPictures, which
 * rebuilds a typed array from a Parcel through toMyObjects. The parcel form holds six values:
 * pictureId, actionType, code, medicationCode, updateTimeStamp and imageFilePath.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MedicationPicture implements Parcelable {

    /**
     * Public so other code can use the same keys that the medicationCode and picture fields are
     * bound to in JSON.
     */
    public static final String MEDICATION_CODE = "medicationCode";
    public static final String MEDICATION_PICTURE = "picture";
    public static final Creator CREATOR = new Creator() {
        public MedicationPicture createFromParcel(Parcel in) {
            return new MedicationPicture(in);
        }

        public MedicationPicture[] newArray(int size) {
            return new MedicationPicture[size];
        }
    };
    @JsonProperty("pictureId")
    private String pictureId;
    @JsonProperty("actionType")
    private String actionType;
    @JsonProperty("code")
    private String code;
    @JsonProperty(MEDICATION_CODE)
    private String medicationCode;
    @JsonProperty("updateTimeStamp")
    private long updateTimeStamp;
    @JsonIgnore
    private String imageFilePath;
    @JsonIgnore
    private int id;
    @JsonProperty(MEDICATION_PICTURE)
    private String picture;

    public MedicationPicture() {
    }

    /**
     * Field order matches writeToParcel; picture and id are not in the parcel and keep their
     * defaults, null and 0, after unparceling.
     */
    public MedicationPicture(Parcel in) {
        this.pictureId = in.readString();
        this.actionType = in.readString();
        this.code = in.readString();
        this.medicationCode = in.readString();
        this.updateTimeStamp = in.readLong();
        this.imageFilePath = in.readString();
    }

    /**
     * Copies a generic Parcelable array into a typed one. A null argument, or an element that is
     * not a MedicationPicture, throws inside the try, and the method returns an empty array
     * instead, so the result is never null.
     */
    public static MedicationPicture[] toMyObjects(Parcelable[] parcelables) {
        MedicationPicture[] myObjects;
        try {
            myObjects = new MedicationPicture[parcelables.length];
            System.arraycopy(parcelables, 0, myObjects, 0, parcelables.length);
        } catch (Exception e) {
            myObjects = new MedicationPicture[0];
        }
        return myObjects;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Annotated like the field, so the id does not appear in serialized JSON either way.
     */
    @JsonIgnore
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImageFilePath() {
        return imageFilePath;
    }

    public void setImageFilePath(String imageFilePath) {
        this.imageFilePath = imageFilePath;
    }

    public String getMedicationCode() {
        return medicationCode;
    }

    public void setMedicationCode(String medicationCode) {
        this.medicationCode = medicationCode;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPictureId() {
        return pictureId;
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    public long getUpdateTimeStamp() {
        return updateTimeStamp;
    }

    public void setUpdateTimeStamp(long updateTimeStamp) {
        this.updateTimeStamp = updateTimeStamp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pictureId);
        dest.writeString(actionType);
        dest.writeString(code);
        dest.writeString(medicationCode);
        dest.writeLong(updateTimeStamp);
        dest.writeString(imageFilePath);
    }
}
