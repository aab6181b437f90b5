/*
 * Holds one answer to a medical question: the question, an optional date, free text and a code.
 * Jackson fills it from JSON and skips unknown properties, and Android passes it between
 * components as a Parcelable. The three @JsonIgnore fields (data type, mapping id, reference
 * answers) are set only through setters and are not written to JSON or to the parcel, so they come
 * back null after a parcel round trip.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.soltezo.quest.models.ref.RefAnswer;
import com.soltezo.quest.requests.DateMedicalCondition;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SyncMedicalAnswer implements Parcelable, Cloneable {

    @JsonIgnore
    private String questionDataType,questionMappingId;

    @JsonIgnore
    private RefAnswer[] refAnswer;

    @JsonProperty("medicalQuestion")
    private String medicalQuestion;

    @JsonProperty("date")
    private DateMedicalCondition date;

    @JsonProperty("text")
    private String text;

    @JsonProperty("code")
    private String code;

    public static final Creator CREATOR = new Creator() {
        public final SyncMedicalAnswer createFromParcel(Parcel in) {
            return new SyncMedicalAnswer(in);
        }

        public final SyncMedicalAnswer[] newArray(int size) {
            return new SyncMedicalAnswer[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel writes them: question, date, text, code.
     * Reordering either side shifts every value. The date goes through readValue with its own
     * class's loader so the parcel can rebuild that object.
     */
    public SyncMedicalAnswer(Parcel in) {
            medicalQuestion = in.readString();
            date = (DateMedicalCondition) in.readValue(DateMedicalCondition.class.getClassLoader());
            text = in.readString();
            code = in.readString();
    }

    public SyncMedicalAnswer() {
    }

    /**
     * Jackson uses this constructor; each argument is bound to the same JSON key as the matching
     * field.
     */
    @JsonCreator
    public SyncMedicalAnswer(@JsonProperty("medicalQuestion") String medicalQuestion,
                             @JsonProperty("date") DateMedicalCondition date,
                             @JsonProperty("text") String text,
                             @JsonProperty("code") String code) {
        this.medicalQuestion = medicalQuestion;
        this.date = date;
        this.text = text;
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(medicalQuestion);
        dest.writeValue(date);
        dest.writeString(text);
        dest.writeString(code);
    }

    /**
     * Shallow copy through Object.clone: the clone shares the same date object and
     * reference-answer array as the original. Returns null if cloning throws.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return obj;
    }

    public String getCode() {
        return code;
    }

    /**
     * Treats a date without a month as no date. If the stored date's getMonth() is null this
     * returns null, although the field still holds the object and writeToParcel still writes it.
     */
    public DateMedicalCondition getDate() {
        if (date != null && date.getMonth() != null) {
            return date;
        }
        return null;
    }

    public String getMedicalQuestion() {
        return medicalQuestion;
    }

    @JsonIgnore
    public String getQuestionDataType() {
        return questionDataType;
    }

    @JsonIgnore
    public String getQuestionMappingId() {
        return questionMappingId;
    }

    @JsonIgnore
    public RefAnswer[] getRefAnswer() {
        return refAnswer;
    }

    public String getText() {
        return text;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDate(DateMedicalCondition date) {
        this.date = date;
    }

    public void setMedicalQuestion(String medicalQuestion) {
        this.medicalQuestion = medicalQuestion;
    }

    public void setQuestionDataType(String questionDataType) {
        this.questionDataType = questionDataType;
    }

    public void setQuestionMappingId(String questionMappingId) {
        this.questionMappingId = questionMappingId;
    }

    public void setRefAnswer(RefAnswer[] refAnswer) {
        this.refAnswer = refAnswer;
    }

    public void setText(String text) {
        this.text = text;
    }
}
