/*
 * Holds a batch of MedicalConditionNote objects along with lastSynchDate and globalAction strings,
 * read from JSON by Jackson with unknown keys ignored and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same order: a count, the
 * notes array, lastSynchDate, then globalAction. A null or empty notes array is written as count 0
 * and a null array, and toMyObjects turns that null back into an empty array, so a batch read from
 * a Parcel never holds a null array.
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
public class MedicalConditionNotes implements Parcelable {

	@JsonProperty("globalAction")
	private String globalAction;

	@JsonProperty("lastSynchDate")
	private String lastSynchDate;

	@JsonProperty("medicalConditionNote")
	private MedicalConditionNote[] medicalConditionNotes = new MedicalConditionNote[0];

	public MedicalConditionNotes() {

	}

	public MedicalConditionNotes(Parcel in) {
		// The count is read only to keep the Parcel position in step; the array sized from it is
		// replaced on the next line.
		medicalConditionNotes = new MedicalConditionNote[in.readInt()];
		medicalConditionNotes = toMyObjects(in
				.readParcelableArray(MedicalConditionNote.class
						.getClassLoader()));
		lastSynchDate = in.readString();
		globalAction = in.readString();
	}

	/**
	 * medicalConditionNotes2 must be non-null because its length is read; the caller's array
	 * itself is stored, so later changes to it show up here.
	 */
	public MedicalConditionNotes(MedicalConditionNote[] medicalConditionNotes2,
			String lastSynchDate, String globalAction) {
		this.medicalConditionNotes = new MedicalConditionNote[medicalConditionNotes2.length];
		this.medicalConditionNotes = medicalConditionNotes2;
		this.lastSynchDate = lastSynchDate;
		this.globalAction = globalAction;
	}

	public static final Parcelable.Creator<MedicalConditionNotes> CREATOR = new MedicalConditionNotesCreator();

	/**
	 * Turns the Parcelable[] from readParcelableArray into a typed array; System.arraycopy throws
	 * ArrayStoreException if an element is not a MedicalConditionNote, and null input gives an
	 * empty array.
	 */
	public static MedicalConditionNote[] toMyObjects(Parcelable[] in) {
		MedicalConditionNote[] out = null;
		if (in != null) {
			out = new MedicalConditionNote[in.length];
			System.arraycopy(in, 0, out, 0, in.length);
		} else {
			out = new MedicalConditionNote[0];
		}
		return out;
	}

	/**
	 * Parses the JSON string into a new MedicalConditionNotes with a fresh ObjectMapper and leaves
	 * this instance untouched; parse, mapping and I/O errors are printed and the method returns
	 * null.
	 */
	@JsonCreator
	public MedicalConditionNotes Create(String jsonRespose) {
		MedicalConditionNotes medicalConditionNotes = null;
		ObjectMapper objectMapper = new ObjectMapper();
		try {
			medicalConditionNotes = objectMapper.readValue(jsonRespose,
					MedicalConditionNotes.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return medicalConditionNotes;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * @return the globalAction
	 */
	public String getGlobalAction() {
		return globalAction;
	}

	/**
	 * @return the lastSynchDate
	 */
	public String getLastSynchDate() {
		return lastSynchDate;
	}

	/**
	 * @return the medicalConditionNotes
	 */
	public MedicalConditionNote[] getMedicalConditionNotes() {
		return medicalConditionNotes;
	}

	/**
	 * @param globalAction
	 *            the globalAction to set
	 */
	public void setGlobalAction(String globalAction) {
		this.globalAction = globalAction;
	}

	/**
	 * @param lastSynchDate
	 *            the lastSynchDate to set
	 */
	public void setLastSynchDate(String lastSynchDate) {
		this.lastSynchDate = lastSynchDate;
	}

	/**
	 * @param medicalConditionNotes
	 *            the medicalConditionNotes to set
	 */
	public void setMedicalConditionNotes(
			MedicalConditionNote[] medicalConditionNotes) {
		this.medicalConditionNotes = medicalConditionNotes;
	}

	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		// An empty array is written the same way as a null one, so both come back as an empty
		// array.
		if (medicalConditionNotes != null && medicalConditionNotes.length > 0) {
			dest.writeInt(medicalConditionNotes.length);
			dest.writeParcelableArray(medicalConditionNotes, arg1);
		} else {
			dest.writeInt(0);
			dest.writeParcelableArray(null, arg1);
		}

		dest.writeString(lastSynchDate);
		dest.writeString(globalAction);
	}

}
