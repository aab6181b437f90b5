/*
 * Holds the decoded reply for one medication picture request: a WebPHR response header and a
 * medicationPicture array, with unknown JSON keys skipped. Neither field is initialised, so both
 * getters return null when the key is absent. getStatus reduces the header's code to STAT_SUCCESS
 * or STAT_ERROR.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.MedicationPicture;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusSingleMedicationPictureResponse;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * <b>Class Description : </b>SingleMedicationPictureResponseData<br><br>
 *
 * <b>Description : </b> This class is used to parse the json api response data of single image from list<br>
 *
 * <b>File : </b> SingleMedicationPictureResponseData<br><br>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SingleMedicationPictureResponseData extends BaseResponseData {

	@JsonProperty("responseHeader")
	private WebPHRResponseHeader responseHeader;

	/**
	 * The key holds an array, so callers must handle a null array or one with zero elements before
	 * reading the first picture.
	 */
	@JsonProperty("medicationPicture")
	private MedicationPicture[] medicationPicture;

	public SingleMedicationPictureResponseData() {
	}

	/**
	 * Has no JsonCreator annotation, so Jackson uses the empty constructor and the setters; this
	 * constructor serves code that builds a reply directly.
	 */
	public SingleMedicationPictureResponseData(@JsonProperty("responseHeader") WebPHRResponseHeader responseHeader,
									 @JsonProperty("medicationPicture") MedicationPicture[] medicationPicture) {

		this.responseHeader = responseHeader;
		this.medicationPicture = medicationPicture;
	}

	public MedicationPicture[] getMedicationPicture() {
		return medicationPicture;
	}

	public WebPHRResponseHeader getResponseHeader() {
		return responseHeader;
	}

	@Override
	public Status getStatus() {
		// A null header or null code is treated as ""; only "200" moves STAT_ERROR to
		// STAT_SUCCESS, so a code such as "201" still reports an error.
		Status status = StatusSingleMedicationPictureResponse.STAT_ERROR;
		String responseCode = "";

		if(responseHeader != null) {
			String respCode = responseHeader.getResponseCode();
			responseCode = (respCode == null) ? "" : respCode;
		}

		if(responseCode.equals("200")) {
			status = StatusSingleMedicationPictureResponse.STAT_SUCCESS;
		}

		return status;
	}

	public void setMedicationPicture(MedicationPicture[] medicationPicture) {
		this.medicationPicture = medicationPicture;
	}

	public void setResponseHeader(WebPHRResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}
}
