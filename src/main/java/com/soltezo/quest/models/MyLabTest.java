/*
 * Models one lab test result. It can be read from JSON through Jackson and passed between Android
 * components as a Parcelable. Create parses a JSON string. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order: test result, flag, chart, consumer
 * description id, date, status, reference result, id, description, then a comment count and the
 * comment array. MyLabTestCreator, held in CREATOR, calls that constructor to rebuild instances.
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

/**
 * Unknown JSON keys are ignored instead of failing the mapping.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyLabTest implements Parcelable {
	@JsonProperty("testResult")
	private TestResult testResult;
	
	@JsonProperty("flag")
	private Flag flag;
	
	@JsonProperty("chart")
	private String chart;
	
	@JsonProperty("testConsumerDescId")
	private String testConsumerDescId;
	
	@JsonProperty("testDate")
	private long testDate;
	
	@JsonProperty("testStatus")
	private String testStatus;
	
	@JsonProperty("referenceResult")
	private TestResult referenceResult;
	
	@JsonProperty("testId")
	private String testId;
	
	@JsonProperty("testDescription")
	private String testDescription;
	
	@JsonProperty("comments")
	private Comment[] comments;

	/**
	 * Returns null when parsing or mapping fails, because each caught exception is only printed.
	 */
	@JsonCreator
	public static MyLabTest Create(String jsonString) {
		MyLabTest myLabTest = null;
		
		ObjectMapper objectMapper = new ObjectMapper();
		try {
			myLabTest = objectMapper.readValue(jsonString, MyLabTest.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return myLabTest;
	}
	
	public MyLabTest() {
		super();
	}
	
	/**
	 * Reads fields in exactly the order writeToParcel writes them. Reordering either side shifts
	 * every later read onto the wrong data.
	 */
	public MyLabTest(Parcel in) {
		// The object fields use readValue with their own class loader, to match the writeValue
		// calls in writeToParcel.
		testResult = (TestResult)in.readValue(TestResult.class.getClassLoader());
		flag = (Flag)in.readValue(Flag.class.getClassLoader());
		chart = in.readString();
		testConsumerDescId = in.readString();
		testDate = in.readLong();
		testStatus = in.readString();
		referenceResult = (TestResult)in.readValue(TestResult.class.getClassLoader());
		testId = in.readString();
		testDescription = in.readString();
		
		// the stored count is consumed; the array itself comes from the parcelable array
		comments = new Comment[in.readInt()];
		// A parcel that yields no array still leaves comments non-null, because toMyObjects
		// returns an empty array for null.
		comments = toMyObjects(in.readParcelableArray(Comment.class.getClassLoader()));
	}
	
    /**
     * Copies a Parcelable[] into a Comment[]. A null input gives a zero-length array, never null.
     * For example, three parcelables give a Comment array of length 3.
     */
    public static Comment[] toMyObjects(Parcelable[] p){
        Comment[] o;
    	if (p != null) {
    		o = new Comment[p.length];
        	System.arraycopy( p, 0, o, 0, p.length );
    	} else {
    		o = new Comment[0];
    	}
    	return o;
    }

	@Override
	public int describeContents() {
		return 0;
	}

	public String getChart() {
		return chart;
	}

	public Comment[] getComments() {
		return comments;
	}

	public Flag getFlag() {
		return flag;
	}

	public TestResult getReferenceResult() {
		return referenceResult;
	}

	public String getTestConsumerDescId() {
		return testConsumerDescId;
	}

	public long getTestDate() {
		return testDate;
	}

	public String getTestDescription() {
		return testDescription;
	}

	public String getTestId() {
		return testId;
	}

	public TestResult getTestResult() {
		return testResult;
	}

	public String getTestStatus() {
		return testStatus;
	}

	public void setChart(String chart) {
		this.chart = chart;
	}

	public void setComments(Comment[] comments) {
		this.comments = comments;
	}

	public void setFlag(Flag flag) {
		this.flag = flag;
	}
	
	public void setReferenceResult(TestResult referenceResult) {
		this.referenceResult = referenceResult;
	}

	public void setTestConsumerDescId(String testConsumerDescId) {
		this.testConsumerDescId = testConsumerDescId;
	}

	public void setTestDate(long testDate) {
		this.testDate = testDate;
	}

	public void setTestDescription(String testDescription) {
		this.testDescription = testDescription;
	}

	public void setTestId(String testId) {
		this.testId = testId;
	}

	public void setTestResult(TestResult testResult) {
		this.testResult = testResult;
	}

	public void setTestStatus(String testStatus) {
		this.testStatus = testStatus;
	}

	/**
	 * The write order here is the contract the Parcel constructor reads back. Add any new field at
	 * the same position on both sides.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(testResult);
		dest.writeValue(flag);
		dest.writeString(chart);
		dest.writeString(testConsumerDescId);
		dest.writeLong(testDate);
		dest.writeString(testStatus);
		dest.writeValue(referenceResult);
		dest.writeString(testId);
		dest.writeString(testDescription);
		
		// Writes the comment count, or 0 when comments is null or empty. For example, two comments
		// write 2 followed by the array. The reader consumes this int before reading the array.
		if (comments != null && comments.length > 0) {
			dest.writeInt(comments.length);
		} else {
			dest.writeInt(0);
		}
		dest.writeParcelableArray(comments, flags);
	}
	
	/**
	 * Android looks up this public static field to rebuild MyLabTest objects from a parcel.
	 */
	public static final Parcelable.Creator CREATOR = new MyLabTestCreator();
}
