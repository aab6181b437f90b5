/*
 * Holds one lab result and its tests, bound from JSON by Jackson and passed through a Parcel. The
 * Parcel constructor reads fields in the order writeToParcel writes them. toMyObjects turns the
 * generic Parcelable array read back into a MyLabTest array.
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
public class MyLabResult implements Parcelable {

	@JsonProperty("resultId")
	private String resultId;

	@JsonProperty("resultDescription")
	private String resultDescription;
	
	@JsonProperty("information")
	private String information;
	
	@JsonProperty("date")
	private long date;
	
	@JsonProperty("status")
	private String status;

	@JsonProperty("test")
	private MyLabTest[] myLabTests = new MyLabTest[] {};

	public MyLabResult() {
	}

	/**
	 * Parses a JSON string with a new ObjectMapper and returns null, after printing the stack
	 * trace, on any parse, mapping or I/O failure.
	 */
	@JsonCreator
	static public MyLabResult Create(String args) {
		MyLabResult r = null;
		try {
			ObjectMapper jackson = new ObjectMapper();
			r = jackson.readValue(args, MyLabResult.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return r;

	}
	
	public long getDate() {
		return date;
	}

	public String getInformation() {
		return information;
	}
	
	public MyLabTest[] getMyLabTests() {
		return myLabTests;
	}

	public String getResultDescription() {
		return resultDescription;
	}

	public String getResultId() {
		return resultId;
	}

	public String getStatus() {
		return status;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public void setInformation(String information) {
		this.information = information;
	}

	public void setMyLabTests(MyLabTest[] myLabTests) {
		this.myLabTests = myLabTests;
	}

	public void setResultDescription(String resultDescription) {
		this.resultDescription = resultDescription;
	}

	public void setResultId(String resultId) {
		this.resultId = resultId;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public MyLabResult(Parcel in) {
		this.resultId = in.readString();
		this.resultDescription = in.readString();
		this.information = in.readString();
		this.date = in.readLong();
		this.status = in.readString();
		// The count is read only to stay aligned with writeToParcel. The array sized from it is at
		// once replaced by the result of toMyObjects.
		this.myLabTests = new MyLabTest[in.readInt()];
		this.myLabTests = toMyObjects(in.readParcelableArray(MyLabTest.class.getClassLoader()));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(resultId);
		dest.writeString(resultDescription);
		dest.writeString(information);
		dest.writeLong(date);
		dest.writeString(status);
		// A null test array is written with a count of 0, so the reader still finds an int before
		// the array.
		if (myLabTests != null) {
			dest.writeInt(myLabTests.length);
		}
		else {
			dest.writeInt(0);
		}
		dest.writeParcelableArray(myLabTests, flags);
	}

	public static final Creator CREATOR = new Creator() {
		@Override
		public MyLabResult createFromParcel(Parcel source) {
			return new MyLabResult(source);
		}

		@Override
		public MyLabResult[] newArray(int size) {
			return new MyLabResult[size];
		}
	};
	
	/**
	 * Copies each element into a MyLabTest array. A null input throws NullPointerException and an
	 * element of another type throws ArrayStoreException. Both are caught and give an empty array,
	 * because result is replaced only after a full copy. For example, two MyLabTest elements give
	 * a two-element array.
	 */
	public static MyLabTest[] toMyObjects(Parcelable[] p) {
		MyLabTest[] result = new MyLabTest[] {};
		
		try {
			
			MyLabTest[] newResult = new MyLabTest[p.length];
	
			System.arraycopy(p, 0, newResult, 0, p.length);
	        
	        result = newResult;

		}
		catch (Exception e) {
			result = new MyLabTest[] {};
		}

        return result;
	}

}
