/*
 * Models one medication frequency entry that Jackson fills from JSON and that Android can pass
 * between components as a Parcelable. writeToParcel and the Parcel constructor move four fields in
 * one fixed order. The JSON-excluded language field travels in neither, so a parcelled copy comes
 * back with a null language. Create reads a JSON string into a new instance.
 */
package com.soltezo.quest.models.ref;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MedicationFrequency implements Parcelable {

	/**
	 * Kept out of JSON and out of the parcel, so only setLanguage gives it a value.
	 */
	@JsonIgnore
	private String language = null;
	@JsonProperty("medicationFrequencyNameMappingId")
	private String medicationFrequencyNameMappingId;

	@JsonProperty("updateTimeStamp")
	private long updateTimeStamp;

	@JsonProperty("medicationFrequencyId")
	private int medicationFrequencyId;

	@JsonProperty("medicationFrequency")
	private String medicationFrequency;

	/**
	 * Android rebuilds instances through this CREATOR, which delegates to the Parcel constructor
	 * and sizes arrays for newArray.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public MedicationFrequency createFromParcel(Parcel in) {
			return new MedicationFrequency(in);
		}

		public MedicationFrequency[] newArray(int size) {
			return new MedicationFrequency[size];
		}
	};

	public MedicationFrequency() {

	}

	/**
	 * Reads must follow writeToParcel's order exactly (string, long, int, string); changing one
	 * side without the other shifts every later value.
	 */
	public MedicationFrequency(Parcel in) {
		medicationFrequencyNameMappingId = in.readString();
		updateTimeStamp = in.readLong();
		medicationFrequencyId = in.readInt();
		medicationFrequency = in.readString();

	}

	/**
	 * Parses the text with a fresh ObjectMapper; any parse, mapping or I/O error is printed and
	 * the method returns null.
	 */
	@JsonCreator
	static public MedicationFrequency Create(String json) {

		ObjectMapper mapper = new ObjectMapper();
		MedicationFrequency frequency = null;
		try {
			frequency = mapper.readValue(json, MedicationFrequency.class);
		} catch (JsonParseException e1) {
			e1.printStackTrace();
		} catch (JsonMappingException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return frequency;
	}

	@Override
	public int describeContents() {
		// Zero means the parcel carries no file descriptors.
		return 0;
	}

	@JsonIgnore
	public String getLanguage() {
		return language;
	}

	public String getMedicationFrequency() {
		return medicationFrequency;
	}

	public int getMedicationFrequencyId() {
		return medicationFrequencyId;
	}

	public String getMedicationFrequencyNameMappingId() {
		return medicationFrequencyNameMappingId;
	}

	public long getUpdateTimeStamp() {
		return updateTimeStamp;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setMedicationFrequency(String medicationFrequency) {
		this.medicationFrequency = medicationFrequency;
	}

	public void setMedicationFrequencyId(int medicationFrequencyId) {
		this.medicationFrequencyId = medicationFrequencyId;
	}

	public void setMedicationFrequencyNameMappingId(
			String medicationFrequencyNameMappingId) {
		this.medicationFrequencyNameMappingId = medicationFrequencyNameMappingId;
	}

	public void setUpdateTimeStamp(long updateTimeStamp) {
		this.updateTimeStamp = updateTimeStamp;
	}

	@Override
	public String toString() {
		// Returns the display text, which is null until it is set.
		return medicationFrequency;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(medicationFrequencyNameMappingId);
		out.writeLong(updateTimeStamp);
		out.writeInt(medicationFrequencyId);
		out.writeString(medicationFrequency);
	}

}
