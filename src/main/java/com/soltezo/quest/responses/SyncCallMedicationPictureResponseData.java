package com.soltezo.quest.responses;

import com.soltezo.quest.models.MedicationPicture;
import com.soltezo.quest.responses.status.Status;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * <b>Class Description : </b>SyncCallMedicationPictureResponseData<br><br>
 *
 * <b>Description : </b> This class is used to parse the json api response data of medication pictures <br>
 *
 * <b>File : </b> SyncCallMedicationPictureResponseData<br><br>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SyncCallMedicationPictureResponseData extends BaseResponseData {

	@JsonProperty("responseHeader")
	private WebPHRResponseHeader responseHeader;

	@JsonProperty("medicationPictures")
	private MedicationPicture[] medicationPictures;

	public SyncCallMedicationPictureResponseData() {
	}

	public SyncCallMedicationPictureResponseData(@JsonProperty("responseHeader") WebPHRResponseHeader responseHeader,
									 @JsonProperty("medicationPictures") MedicationPicture[] medicationPictures) {

		this.responseHeader = responseHeader;
		this.medicationPictures = medicationPictures;
	}

	/**
	 * Always returns null, so callers that use the status must check for null first.
	 */
	@Override
	public Status getStatus() {
		return null;
	}
}
