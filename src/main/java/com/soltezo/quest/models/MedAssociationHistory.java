/*
 * Groups a medication code with its array of MedAssociation records. It can be built from JSON
 * through Create and passed as a Parcelable. In the parcel, the code is written first, then the
 * array length, then the array itself. The Parcel constructor reads them back in that order and
 * retypes the Parcelable[] it gets through toMyObjects. globalAction is not part of the parcel
 * layout.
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

@JsonIgnoreProperties(ignoreUnknown=true)
public class MedAssociationHistory implements Parcelable {
	@JsonProperty("globalAction")
	private String globalAction = "SyncAll";
	@JsonProperty("medicationCode")
	private String medicationCode;
	@JsonProperty("medAssociation")
	private MedAssociation[] medAssociation;
	
	public MedAssociationHistory(){}
	
	public MedAssociationHistory(Parcel src) {
		medicationCode = src.readString();
		// The length is read to consume the int that writeToParcel puts before the array. The
		// array is then replaced by the one built on the next line, whose size comes from the
		// parcel.
		medAssociation = new MedAssociation[src.readInt()];
		medAssociation = toMyObjects(src.readParcelableArray(MedAssociation.class.getClassLoader()));
	}
	
	/**
	 * Copies a generic Parcelable[] into a MedAssociation[] of the same length. Any exception is
	 * caught and gives an empty array: a null input (NullPointerException) or an element of
	 * another type (ArrayStoreException).
	 */
	public static MedAssociation[] toMyObjects(Parcelable[] parcelableArray) {
	 try {
		 MedAssociation[] mytypes = new MedAssociation[parcelableArray.length];
		 System.arraycopy(parcelableArray, 0, mytypes, 0, parcelableArray.length);
		 return mytypes;
	 } catch(Exception e) {
		 return new MedAssociation[0];
	 }
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@JsonCreator()
	public static MedAssociationHistory Create(String jsonStr) {
		MedAssociationHistory scr = null;
		ObjectMapper mapper = new ObjectMapper();

		try {
			scr = mapper.readValue(jsonStr, MedAssociationHistory.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return scr;
	}
	
	public MedAssociation[] getMedAssociation() {
		return medAssociation;
	}
	public String getMedicationCode() {
		return medicationCode;
	}
	public void setMedAssociation(MedAssociation[] medAssociation) {
		this.medAssociation = medAssociation;
	}
	public void setMedicationCode(String medicationCode) {
		this.medicationCode = medicationCode;
	}
	
	public static final Creator CREATOR = new Creator() {	
		@Override
		public MedAssociationHistory[] newArray(int size) {
			return new MedAssociationHistory[size];
		}
		
		@Override
		public MedAssociationHistory createFromParcel(Parcel src) {
			return new MedAssociationHistory(src);
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(medicationCode);
		dest.writeInt(medAssociation.length);
		dest.writeParcelableArray(medAssociation, flags);
	}
}
