/*
 * Models one active test entry, a LOINC code with a display string, read from JSON by Jackson and
 * passed between Android components as a Parcelable. Unknown JSON keys are skipped. The
 * suggested-medication flag is kept out of both JSON and the parcel, so it exists only on the
 * in-memory instance, where it drives sort order.
 */
package com.soltezo.quest.models;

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
public class ActiveTest implements Parcelable, Comparable<ActiveTest>{

	@JsonProperty("loincCode")
	private String loincCode;
	@JsonProperty("activeTest")
	private String activeTest;
	/**
	 * Set only through setSuggestedMedication, so a copy built from a parcel or from JSON starts
	 * false.
	 */
	@JsonIgnore
	private boolean isSuggestedMedication;

	public ActiveTest(){

	}

	public ActiveTest(Parcel in) {
		this.loincCode = in.readString();
		this.activeTest = in.readString();
	}

	/**
	 * Parses with a fresh ObjectMapper and ignores the receiver's own fields. Any parse, mapping
	 * or I/O failure prints the stack trace and yields null, so callers must null-check.
	 */
	@JsonCreator
	public ActiveTest Create(String response)
	{
		ActiveTest activeTest = null;

		try 
		{
			ObjectMapper mapper = new ObjectMapper();
			activeTest = mapper.readValue(response, ActiveTest.class);
		}
		catch (JsonParseException e) 
		{
			e.printStackTrace();
		}
		catch (JsonMappingException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}

		return activeTest;
	}

	/**
	 * Suggested entries rank before the others, and two entries with the same flag compare equal.
	 * A stable sort such as Collections.sort therefore keeps input order within each group: [plain
	 * A, suggested B, plain C] becomes [B, A, C].
	 */
	@Override
	public int compareTo(ActiveTest arg0) {

		//sort my suggested medication first, then rest
		if (this.isSuggestedMedication && !arg0.isSuggestedMedication)
			return -1;
		else if (!this.isSuggestedMedication && arg0.isSuggestedMedication)
			return 1;
		return 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getActiveTest() {
		return activeTest;
	}

	public String getLoincCode() {
		return loincCode;
	}

	@JsonIgnore
	public boolean isSuggestedMedication() {
		return isSuggestedMedication;
	}

	public void setActiveTest(String activeTest) {
		this.activeTest = activeTest;
	}

	public void setLoincCode(String loincCode) {
		this.loincCode = loincCode;
	}

	public void setSuggestedMedication(boolean isSuggestedMedication) {
		this.isSuggestedMedication = isSuggestedMedication;
	}

	/**
	 * Write order must match the Parcel constructor, which reads loincCode and then activeTest.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.loincCode);
		dest.writeString(this.activeTest);
	}

	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public ActiveTest createFromParcel(Parcel in) {
			return new ActiveTest(in);
		}

		public ActiveTest[] newArray(int size) {
			return new ActiveTest[size];
		}
	};

}
