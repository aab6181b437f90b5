/*
 * Maps a sync reply for medical condition notes from JSON and can also travel between Android
 * components as a Parcelable. Jackson fills the header and the notes. getStatus turns the header's
 * response code into a status constant. Parcel round trips carry only the header: writeToParcel
 * writes it, and the Parcel constructor reads it back through CREATOR. After that trip the notes
 * field holds a freshly constructed MedicalConditionNotes rather than the sent one.
 */
package com.soltezo.quest.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.soltezo.quest.models.MedicalConditionNotes;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusSyncMedicalConditionNotesInfo;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SyncMedicalConditionNotesInfoResponseData extends BaseResponseData implements Parcelable {

	@JsonProperty("responseHeader")
	private WebPHRResponseHeader responseHeader;
	
	@JsonProperty("medicalConditionNotes")
	private MedicalConditionNotes medicalConditionNotes = new MedicalConditionNotes();


	public SyncMedicalConditionNotesInfoResponseData(){

	}

	@JsonCreator
	public SyncMedicalConditionNotesInfoResponseData(@JsonProperty("responseHeader") WebPHRResponseHeader responseHeader, @JsonProperty("medicalConditionNotes")MedicalConditionNotes medicalConditionNotes) {
		super();

		this.responseHeader = responseHeader;
		this.medicalConditionNotes = medicalConditionNotes;
	}

	/**
	 * It reads exactly the one value that writeToParcel writes, in the same order. The header
	 * class's loader is passed so that readValue can resolve that type.
	 */
	public SyncMedicalConditionNotesInfoResponseData(Parcel in){
		this.responseHeader = (WebPHRResponseHeader)in.readValue(WebPHRResponseHeader.class.getClassLoader());
	}

	public MedicalConditionNotes getMedicalConditionNotes() {
		return medicalConditionNotes;
	}

	public WebPHRResponseHeader getResponseHeader() {
		return responseHeader;
	}

	@Override
	public Status getStatus() {

		String responseCode = "";
		if(responseHeader!=null){
			responseCode = responseHeader.getResponseCode();
			if(responseCode==null) {
				responseCode = "";
			}
		}

		// The fallback is the same constant as the explicit "S-10015" branch, so an unknown code,
		// a missing code or a missing header all report STAT_ERROR_S_10015.
		Status result = StatusSyncMedicalConditionNotesInfo.STAT_ERROR_S_10015;
        if (responseCode.equals("200")) {
            result = StatusSyncMedicalConditionNotesInfo.STAT_GENERAL;
        }else if (responseCode.equals("S-10015")) {
            result = StatusSyncMedicalConditionNotesInfo.STAT_ERROR_S_10015;
        }else if (responseCode.equals("J_10022")) {
            result = StatusSyncMedicalConditionNotesInfo.STAT_ERRORJ_10022;
        }else if (responseCode.equals("J-10023")) {
            result = StatusSyncMedicalConditionNotesInfo.STAT_ERROR_J_10023;
        }else if (responseCode.equals("MC-10008")) {
            result = StatusSyncMedicalConditionNotesInfo.STAT_ERROR_MC_10008;
        }else if (responseCode.equals("MED-10004")) {
            result = StatusSyncMedicalConditionNotesInfo.STAT_ERROR_MED_10004;
        }else if (responseCode.equals("MED-10005")) {
            result = StatusSyncMedicalConditionNotesInfo.STAT_ERROR_MED_10005;
        }else if (responseCode.equals("MED-10006")) {
            result = StatusSyncMedicalConditionNotesInfo.STAT_ERROR_MED_10006;
        }


		return result;
	}

	/**
	 * Returning 0 declares that the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeValue(responseHeader);
	}

	/**
	 * Android requires a public static CREATOR field to rebuild Parcelable objects; each instance
	 * it creates comes from the Parcel constructor, so only the header is restored.
	 */
	public static final Parcelable.Creator CREATOR
			= new Parcelable.Creator() {
		public SyncMedicalConditionNotesInfoResponseData createFromParcel(Parcel in) {
			return new SyncMedicalConditionNotesInfoResponseData(in);
		}

		public SyncMedicalConditionNotesInfoResponseData[] newArray(int size) {
			return new SyncMedicalConditionNotesInfoResponseData[size];
		}
	};


	public void setMedicalConditionNotes(MedicalConditionNotes medicalConditionNotes) {
		this.medicalConditionNotes = medicalConditionNotes;
	}

	public void setResponseHeader(WebPHRResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}


}
