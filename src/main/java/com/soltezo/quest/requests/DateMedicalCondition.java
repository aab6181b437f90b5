package com.soltezo.quest.requests;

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
 * Month and year values for a medical condition. Objects can be passed by Parcel, cloned or read
 * from JSON, and unknown JSON fields are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DateMedicalCondition implements Parcelable, Cloneable {

	/**
	 * Rebuilds instances through the Parcel constructor.
	 */
	public static final Parcelable.Creator	CREATOR	= new Parcelable.Creator() {
														@Override
														public final DateMedicalCondition createFromParcel(
																Parcel in) {
															return new DateMedicalCondition(
																	in);
														}

														@Override
														public final DateMedicalCondition[] newArray(
																int size) {
															return (new DateMedicalCondition[size]);
														}
													};

	@JsonProperty("startDate")
	private String							startDate;

	@JsonProperty("endDate")
	private String							endDate;

	@JsonProperty("month")
	private String							month;

	@JsonProperty("year")
	private String							year;

	@JsonProperty("reqStartDate")
	private String							reqStartDate;

	@JsonProperty("reqEndDate")
	private String							reqEndDate;

	/**
	 * Constructor
	 */
	public DateMedicalCondition() {
	}

	/**
	 * Reads fields in the same order writeToParcel writes them. Changing one order without the
	 * other swaps values between fields.
	 */
	public DateMedicalCondition(final Parcel in) {
		startDate = in.readString();
		endDate = in.readString();
		month = in.readString();
		year = in.readString();
		reqStartDate = in.readString();
		reqEndDate = in.readString();
	}

	/**
	 * Returns a parsed copy, or null after printing the error.
	 */
	@JsonCreator
	public DateMedicalCondition Create(String json) {
		DateMedicalCondition entity = null;
		try {
			ObjectMapper objectMapper = new ObjectMapper();
			entity = objectMapper.readValue(json, DateMedicalCondition.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return entity;
	}

	/**
	 * A field-by-field copy. Every field is an immutable String, so the copy shares no mutable
	 * state. Any exception gives null.
	 */
	@Override
	public Object clone() {
		Object object = null;
		try {
			object = super.clone();
		} catch (Exception e) {
		}
		return object;
	}

	@Override
	public int describeContents() {
		return (0);
	}

	/**
	 * @return the endDate
	 */
	public String getEndDate() {
		return endDate;
	}

	/**
	 * @return the month
	 */
	public String getMonth() {
		// Pads a single-digit month, e.g. "3" becomes "03". The padded value is stored back, so
		// later parcels and JSON carry "03".
		if (month != null && month.length() == 1) {
			month = "0" + month;
		}
		return month;
	}

	/**
	 * @return the reqEndDate
	 */
	public String getReqEndDate() {
		return reqEndDate;
	}

	/**
	 * @return the reqStartDate
	 */
	public String getReqStartDate() {
		return reqStartDate;
	}

	/**
	 * @return the startDate
	 */
	public String getStartDate() {
		return startDate;
	}

	/**
	 * @return the year
	 */
	public String getYear() {
		return year;
	}

	/**
	 * Compare the two objects
	 * 
	 * @param obj2
	 */
	public boolean isEqualsTo(DateMedicalCondition obj2) {
		// Returns true in three cases. First, obj2 is null and this object has no month or year.
		// Second, both sides have month and year and they are equal as numbers, e.g. "3"/"2020"
		// matches "03"/"2020". Third, both sides have them, one fails to parse as an integer, and
		// the padded month and the year are equal as text.
		// Every other case is false.
		boolean result = false;

		if (obj2 != null || (month == null && year == null)) {
			if (obj2 == null
					|| ((obj2.getMonth() != null && obj2.getYear() != null) || (month == null && year == null))
					&& month != null && year != null) {
				try {
					int month1 = Integer.parseInt(month);
					// obj2.getMonth() also pads obj2's stored month.
					int month2 = Integer.parseInt(obj2.getMonth());
					int year1 = Integer.parseInt(year);
					int year2 = Integer.parseInt(obj2.getYear());
					if (month1 == month2 && year1 == year2) {
						result = true;
					}
				} catch (NumberFormatException nfe) {
					result = obj2 == null
							|| (getMonth().equals(obj2.getMonth()) && year.equals(obj2.getYear()));
				}
			}
		}
		return (result);
	}

	/**
	 * @param endDate
	 *            the endDate to set
	 */
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	/**
	 * @param month
	 *            the month to set
	 */
	public void setMonth(String month) {
		this.month = month;
	}

	/**
	 * @param reqEndDate
	 *            the reqEndDate to set
	 */
	public void setReqEndDate(String reqEndDate) {
		this.reqEndDate = reqEndDate;
	}

	/**
	 * @param reqStartDate
	 *            the reqStartDate to set
	 */
	public void setReqStartDate(String reqStartDate) {
		this.reqStartDate = reqStartDate;
	}

	/**
	 * @param startDate
	 *            the startDate to set
	 */
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	/**
	 * @param year
	 *            the year to set
	 */
	public void setYear(String year) {
		this.year = year;
	}

	/**
	 * Write order must match the Parcel constructor's read order.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(startDate);
		out.writeString(endDate);
		out.writeString(month);
		out.writeString(year);
		out.writeString(reqStartDate);
		out.writeString(reqEndDate);
	}
}
