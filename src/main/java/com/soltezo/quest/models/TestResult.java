/*
 * Holds a unit and a value, both as strings, that Jackson reads from JSON and Android passes in a
 * Parcel.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A measured or reference value of a lab test with its unit.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TestResult implements Parcelable {
	@JsonProperty("unit")
	private String unit;

	/**
	 * Kept as text, so no numeric conversion or rounding happens in this class.
	 */
	@JsonProperty("value")
	private String value;

	public static final Parcelable.Creator<TestResult> CREATOR = new Parcelable.Creator<TestResult>() {
		public TestResult createFromParcel(Parcel in) {
			return new TestResult(in);
		}

		public TestResult[] newArray(int size) {
			return new TestResult[size];
		}
	};

	public TestResult() {
		super();
	}

	/**
	 * Reads unit first and value second, the order that writeToParcel uses; swapping only one side
	 * would exchange the two fields.
	 */
	public TestResult(Parcel in) {
		unit = in.readString();
		value = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getUnit() {
		return unit;
	}

	public String getValue() {
		return value;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(unit);
		dest.writeString(value);
	}
}
