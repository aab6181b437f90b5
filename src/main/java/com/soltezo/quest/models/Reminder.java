/*
 * Carries a medication's reminder settings between JSON and Android Parcels, with the days and
 * times as nested objects. The parcel layout is one flag byte, then two date strings, then the two
 * nested objects written with writeValue.
 */
package com.soltezo.quest.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Reminder schedule of a medication: the days, the times of day and the date range.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Reminder implements Parcelable {
	@JsonProperty("reminderIndicator")
	private boolean reminderIndicator;

	/**
	 * Start and end dates are kept as the raw JSON strings; nothing here checks that the start
	 * comes before the end.
	 */
	@JsonProperty("startDate")
	private String startDate;

	@JsonProperty("endDate")
	private String endDate;

	@JsonProperty("days")
	private Days days;

	@JsonProperty("times")
	private Times times;

	public static final Parcelable.Creator<Reminder> CREATOR = new Parcelable.Creator<Reminder>() {
		public Reminder createFromParcel(Parcel in) {
			return new Reminder(in);
		}

		public Reminder[] newArray(int size) {
			return new Reminder[size];
		}
	};

	public Reminder() {
		super();
	}

	/**
	 * Reads in the order that writeToParcel writes: the flag byte, startDate, endDate, days,
	 * times. Any nonzero byte reads as true.
	 */
	public Reminder(Parcel in) {
		reminderIndicator = in.readByte() != 0;
		startDate = in.readString();
		endDate = in.readString();
		// readValue returns null for a days or times value that was null when written, and
		// otherwise rebuilds it through its own type. The class loader lets that type be found.
		days = (Days) in.readValue(Days.class.getClassLoader());
		times = (Times) in.readValue(Times.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public boolean isReminderIndicator() {
		return reminderIndicator;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public Days getDays() {
		return days;
	}

	public Times getTimes() {
		return times;
	}

	public void setReminderIndicator(boolean reminderIndicator) {
		this.reminderIndicator = reminderIndicator;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setDays(Days days) {
		this.days = days;
	}

	public void setTimes(Times times) {
		this.times = times;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte((byte) (reminderIndicator ? 1 : 0));
		dest.writeString(startDate);
		dest.writeString(endDate);
		dest.writeValue(days);
		dest.writeValue(times);
	}
}
