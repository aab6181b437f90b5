/*
 * Groups several medical answers under one answer id, read from the JSON keys answer and answerId,
 * and passes them between Android components as a Parcelable. writeToParcel puts the id first and
 * then the answer array. The parcel constructor reads them back in that order and turns the
 * generic Parcelable array into the typed one with toMyObjects.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SyncMedicalAnswers implements Parcelable, Cloneable {

    @JsonProperty("answer")
    private SyncMedicalAnswer[] answers;

    @JsonProperty("answerId")
    private String answerId;

    public static final Creator CREATOR = new Creator() {
        public final SyncMedicalAnswers createFromParcel(Parcel in) {
            return new SyncMedicalAnswers(in);
        }

        public final SyncMedicalAnswers[] newArray(int size) {
            return new SyncMedicalAnswers[size];
        }

    };

    public SyncMedicalAnswers(Parcel in) {
        answerId = in.readString();
        answers = toMyObjects(in.readParcelableArray(SyncMedicalAnswer.class
                .getClassLoader()));
    }

    public SyncMedicalAnswers() {
    }

    @JsonCreator
    public SyncMedicalAnswers(@JsonProperty("answer") SyncMedicalAnswer[] answers,
                              @JsonProperty("answerId") String answerId) {
        this.answers = answers;
        this.answerId = answerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A typed copy is needed because readParcelableArray returns Parcelable[]. Any exception
     * yields an empty array instead, such as a null input or an element that is not a
     * SyncMedicalAnswer (ArrayStoreException from arraycopy). The result is therefore never null.
     * Example: three answers in gives three out.
     */
    public static SyncMedicalAnswer[] toMyObjects(Parcelable[] parcelables) {
        SyncMedicalAnswer[] array = null;
        try {
            array = new SyncMedicalAnswer[parcelables.length];
            System.arraycopy(parcelables, 0, array, 0, parcelables.length);
        } catch (Exception e) {
            array = new SyncMedicalAnswer[0];
        }
        return array;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(answerId);
        dest.writeParcelableArray(answers, flags);
    }

    /**
     * Shallow copy: the clone shares the same answers array. Any exception is swallowed and null
     * is returned.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (Exception e) {
        }
        return obj;
    }

    public String getAnswerId() {
        return answerId;
    }

    public SyncMedicalAnswer[] getAnswers() {
        return answers;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setAnswers(SyncMedicalAnswer[] answers) {
        this.answers = answers;
    }
}
