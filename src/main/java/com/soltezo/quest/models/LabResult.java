package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.soltezo.quest.custom.RangeParser;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * Each object of LabResult represents a single lab result of a particular test
 */
public class LabResult implements Parcelable {

	/**
	 * No Referrence Point, No Range Referrence.
	 */
	public static final int NO_REFERRENCE = 0;
	/**
	 * Range Referrence.
	 */
	public static final int RANGE_REFERRENCE = 1;
	/**
	 * Low Level Referrence.
	 */
	public static final int LOW_REFERRENCE = 2;
	/**
	 * High Level Referrence.
	 */
	public static final int HIGH_REFERRENCE = 3;
	
	/**
	 * Only the strings below travel through the parcel. values is rebuilt from referrence whenever
	 * the reference is checked.
	 */
	private String resultID;
	private String resultName;
	private String unit;
	private String value;
	private String description;
	private String flag;
	private String referrence;
	private String testID;
	private String chart;
	/**
	 * Holds the parsed low and high bounds at index 0 and 1, and it is overwritten by every
	 * reference check.
	 */
	private String[] values = new String[2];
	
	/**
	 * Creates a new {@link LabResult} Object.
	 */
	public LabResult() {
	}
	
	/**
	 * Use this constructor to initialize the current object from a Parcel object which contains serialized data.
	 * The order of reading data has to be the same than the one used while writing to the parcel.
	 * @param result
	 * the parcel to read from.
	 */
	public LabResult(Parcel result) {
		this.resultID = result.readString();
		this.resultName = result.readString();
		// The read order must match writeToParcel: id, name, unit, value, description, referrence,
		// flag, testID, chart.
		this.setUnit(result.readString());
		this.setValue(result.readString());
		this.description = result.readString();
		this.referrence = result.readString();
		this.flag = result.readString();
		this.testID = result.readString();
		this.chart = result.readString();
	}
	
	/**
	 * Get the testID
	 * @return return the testID of this result
	 */
	public String getTestID() {
		return testID;
	}

	/**
	 * Set the testID
	 * @param testID
	 * to be set testID
	 */
	public void setTestID(String testID) {
		this.testID = testID;
	}

	/**
	 * @return {NO_REFERRENCE, RANGE_REFERRENCE, LOW_REFERRENCE, HIGH_REFERRENCE}
	 */
	public @JsonIgnore int getReferrenceType() {
		// With both bounds positive the result is RANGE. A lone positive low bound gives
		// HIGH_REFERRENCE, and a lone positive high bound gives LOW_REFERRENCE. Anything else
		// gives NO_REFERRENCE.
		int type = NO_REFERRENCE;
		if (hasReferrence()) {
			RangeParser parser = new RangeParser();
			values = parser.parse(referrence);

			// A parse that does not yield exactly two parts means there is no usable range.
			if (values == null || values.length != 2)
				return NO_REFERRENCE;

			if (getReferrenceHigh() > 0 && getReferrenceLow() > 0) {
				type = RANGE_REFERRENCE;
			} else if (getReferrenceLow() > 0) {
				type = HIGH_REFERRENCE;
			} else if (getReferrenceHigh() > 0) {
				type = LOW_REFERRENCE;
			}
		}
		return type;
	}

	/**
	 * Get the HighReferrence 
	 * @return the high refference point in float
	 */
	public @JsonIgnore float getReferrenceHigh() {
		float value = 0;
		// hasReferrence reparses referrence into values, so index 1 is current before parsing.
		// Non-numeric text gives 0.
		if(hasReferrence()) {
			try {
				value = Float.parseFloat(values[1]);
			} catch (Exception e) {
				// not number
			} 
		}
		return value;
	}

	/**
	 * Get the LowReferrence 
	 * @return the low refference point in float
	 */
	public @JsonIgnore float getReferrenceLow() {
		float value = 0;
		// Index 0 is the low bound, refreshed by hasReferrence. Text that fails to parse leaves 0.
		if(hasReferrence()) {
			try {
				value = Float.parseFloat(values[0]);
			} catch (Exception e) {
				// not number
			}
		}
		return value;
	}

	/**
	 * Get the Unit of Result
	 * @return unit of this lab result 
	 */
	public String getUnit() {
		return unit;
	}

	/**
	 * Set the Unit of Result
	 * @param unit the unit to set
	 */
	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * Get the result value
	 * @return the value of result 
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Get Description of this result.
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Set the result value
	 * @param value the value to set
	 */
	public void setValue(String value) {

		this.value = value;
	}

	/**
	 * Set the description
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Set the resultID
	 * @param resultID the resultID to set
	 */
	public void setResultID(String resultID) {
		this.resultID = resultID;
	}

	/**
	 * Set the result name
	 * @param resultName the resultName to set
	 */
	public void setResultName(String resultName) {
		this.resultName = resultName;
	}

	/**
	 * Get the result flag
	 * @return the flag
	 */
	public String getFlag() {
		return flag;
	}

	/**
	 * Set the ResultFlag
	 * @param flag the flag to set
	 */
	public void setFlag(String flag) {
		this.flag = flag;
	}

	/**
	 * Get the full reading with unit
	 * @return value unit for eg this method can return 20 mg/dl
	 */
	public String getReading() {
		String reading = value;
		// The literal string "null" is treated like a missing unit. For example, value "20" with
		// unit "mg/dl" gives "20 mg/dl".
		if(unit != null && !unit.equals("null"))
			reading += " " + unit;
		
		return reading;
	}
	
	/**
	 * Get the referrence
	 * @return referrence range
	 */
	public String getReferrence() {
		return referrence;
	}
	
	/**
	 * Set the referrence
	 * @param referrence
	 */
	public void setReferrence(String referrence) {
		this.referrence = referrence;
		// A null reference leaves the previously parsed values in place.
		if(referrence != null) {
			RangeParser parser = new RangeParser();
			values = parser.parse(referrence);
		}
	}
	
	/**
	 * checks Whether the Referrence range Available for this Result or Not
	 * @return {true/false}
	 */
	public @JsonIgnore boolean hasReferrence() {
		if(referrence != null) {
			RangeParser parser = new RangeParser();
			values = parser.parse(referrence);
			// This check overwrites values as a side effect. The answer is true only when the
			// first nonzero bound is positive.
			return (getSomeValue(values) > 0);
		}
		return false;
	}
	
	/**
	 * Returns the low bound, or the high bound when the low one is zero or unparsable. For
	 * example, {"0","5"} gives 5.
	 */
	@JsonIgnore
	public float getSomeValue(String[] values) {
		 float value = 0;
		 try {
			 value = Float.parseFloat(values[0]);
		 }catch(Exception e) {}
		 
		 if(value == 0) {
			 try {
				 value = Float.parseFloat(values[1]);
			 } catch(Exception e ) {}
		 }
		 
		 return value;
	}
	
	/**
	 * Set the chart url
	 * @param chartUrl
	 */
	public void setChart(String chartUrl) {
		chart = chartUrl;
	}
	
	public String getChart() {
		return chart;
	}
	
	
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Get the result name
	 * @return the resultName
	 */
	public String getResultName() {
		return resultName;
	}

	/**
	 * Get the resultID
	 * @return resultID 
	 */
	public String getResultID() {
		return resultID;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(resultID);
		dest.writeString(resultName);
		dest.writeString(unit);
		dest.writeString(value);
		dest.writeString(description);
		dest.writeString(referrence);
		dest.writeString(flag);
		dest.writeString(testID);
		dest.writeString(chart);
	}
	
	/** Define the “Creator” field by passing an anonymous inner class of Parcelable.Creator 
	 * implementing the abstract methods of that interface to 
	 * the static final parameter with the name CREATOR. 
	 * 
	 * You need to pass your Creator class with all the necessary code to serialize and deserialize your object.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		@Override
		public final LabResult createFromParcel(Parcel in) {
	        return new LabResult(in);
	    }

	    @Override
	    public final LabResult[] newArray(int size) {
        	return new LabResult[size];
    	}
	};
}
