/*
 * A medication linked to a test result, including dosage, comments, flag and timestamps. It can be
 * built from JSON through Create and passed between Android components as a Parcelable. The
 * constructor that takes a Parcel and writeToParcel must keep the same field order and types,
 * because a Parcel stores values by position, not by name. compareTo sorts newest date first.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.util.Date;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown=true)
public class MedAssociation implements Parcelable, Comparable<MedAssociation> {
	@JsonProperty("actionType")
	private String actionType;
	@JsonProperty("code")
	private String code;
	@JsonProperty("comments")
	private String comments;
	@JsonProperty("date")
	private long date;
	@JsonProperty("dosage")
	private String dosage;
	@JsonProperty("flag")
	private Flag flag;
	@JsonProperty("medicationName")
	private String medicationName;
	@JsonProperty("syncCode")
	private String syncCode;
	@JsonProperty("testDescription")
	private String testDescription;
	@JsonProperty("testResult")
	private TestResult testResult;
	@JsonProperty("updateTimeStamp")
	private long updateTimeStamp;
	
	public MedAssociation(){}
	
	/**
	 * Reads fields in the exact order writeToParcel writes them: two longs, then the strings, with
	 * testResult and flag read through readValue. If one side is reordered without the other,
	 * every later field is read from the wrong slot.
	 */
	public MedAssociation(Parcel src) {
		date = src.readLong();
		updateTimeStamp = src.readLong();
		actionType = src.readString();
		syncCode = src.readString();
		testDescription = src.readString();
		testResult = (TestResult)src.readValue(TestResult.class.getClassLoader());
		medicationName = src.readString();
		dosage = src.readString();
		comments = src.readString();
		flag = (Flag)src.readValue(Flag.class.getClassLoader());
		code = src.readString();
	}
	
	/**
	 * Sorts in descending date order. For example, with this.date = 200 and another.date = 100,
	 * date > other, so it returns -1 and this comes first. Explicit comparisons avoid the overflow
	 * that subtracting two longs could cause.
	 */
	public int compareTo(MedAssociation another) {
		long other = another.getDate();
		return date < other ? 1 : (date > other ? -1 : 0);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@JsonCreator()
	public static MedAssociation Create(String jsonStr) {
		MedAssociation scr = null;
		ObjectMapper mapper = new ObjectMapper();

		try {
			scr = mapper.readValue(jsonStr, MedAssociation.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return scr;
	}
	
	public String getActionType() {
		return actionType;
	}
	public String getCode() {
		return code;
	}
	public String getComments() {
		return comments;
	}
	public long getDate() {
		return date;
	}
	public String getDosage() {
		return dosage;
	}
	public Flag getFlag() {
		return flag;
	}
	public String getMedicationName() {
		return medicationName;
	}
	public String getSyncCode() {
		return syncCode;
	}
	public String getTestDescription() {
		return testDescription;
	}
	public TestResult getTestResult() {
		return testResult;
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
	public void setComments(String comments) {
		this.comments = comments;
	}
	public void setDate(long date) {
		this.date = date;
	}
	public void setDosage(String dosage) {
		this.dosage = dosage;
	}
	public void setFlag(Flag flag) {
		this.flag = flag;
	}
	public void setMedicationName(String medicationName) {
		this.medicationName = medicationName;
	}
	public void setSyncCode(String syncCode) {
		this.syncCode = syncCode;
	}
	public void setTestDescription(String testDescription) {
		this.testDescription = testDescription;
	}
	public void setTestResult(TestResult testResult) {
		this.testResult = testResult;
	}
	public void setUpdateTimeStamp(long updateTimeStamp) {
		this.updateTimeStamp = updateTimeStamp;
	}
	
	/**
	 * Required by the Android Parcelable contract. createFromParcel delegates to the Parcel
	 * constructor, and newArray allocates a typed array of the given size.
	 */
	public static final Creator CREATOR = new Creator() {	
		@Override
		public MedAssociation[] newArray(int size) {
			return new MedAssociation[size];
		}
		
		@Override
		public MedAssociation createFromParcel(Parcel src) {
			return new MedAssociation(src);
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(date);
		dest.writeLong(updateTimeStamp);
		dest.writeString(actionType);
		dest.writeString(syncCode);
		dest.writeString(testDescription);
		dest.writeValue(testResult);
		dest.writeString(medicationName);
		dest.writeString(dosage);
		dest.writeString(comments);
		dest.writeValue(flag);
		dest.writeString(code);
	}
}
