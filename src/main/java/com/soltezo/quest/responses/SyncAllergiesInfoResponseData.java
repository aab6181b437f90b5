/*
 * Holds the decoded allergy sync reply: a WebPHR response header and the allergies block, stored
 * in dtoAllergies. Jackson builds it through the annotated two-argument constructor, passing null
 * for either key that is missing and skipping unknown keys. getStatus is excluded from
 * serialisation and maps the header's code to one of five StatusSyncAllergiesInfo values.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.DTOAllergies;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusSyncAllergiesInfo;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * <b>Class Description : </b>SyncAllergiesInfoResponseData<br><br>
 *
 * <b>Description : </b> This class is used to parse the json api response data of fetching allergy info
 * data from the API of cloud<br>
 *
 * <b>File : </b> SyncAllergiesInfoResponseData<br><br>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SyncAllergiesInfoResponseData extends BaseResponseData {

	@JsonProperty("responseHeader")
	private WebPHRResponseHeader responseHeader;

	/**
	 * The JSON key is allergies, but the accessors are named getDtoAllergies and setDtoAllergies.
	 */
	@JsonProperty("allergies")
	private DTOAllergies dtoAllergies;



	public SyncAllergiesInfoResponseData() {
	}

	@JsonCreator
	public SyncAllergiesInfoResponseData(@JsonProperty("responseHeader") WebPHRResponseHeader resHeader,
											@JsonProperty("allergies") DTOAllergies dtoAllergies) {

		this.responseHeader = resHeader;
		this.dtoAllergies = dtoAllergies;
	}

	public DTOAllergies getDtoAllergies() {
		return dtoAllergies;
	}

	public WebPHRResponseHeader getResponseHeader() {
		return responseHeader;
	}

	@Override
	@JsonIgnore
	public Status getStatus() {
		
		// The code is normalised to "" when absent, then compared against four exact strings:
		// "200" gives STAT_SUCCESS, and "J-10010", "J-10011" and "G-99999" each give their
		// matching status. Anything else, including "" or "j-10010" in lower case, stays
		// STAT_FAIL.
		Status status = StatusSyncAllergiesInfo.STAT_FAIL;
		String responseCode = "";

		if(responseHeader != null) {
			String respCode = responseHeader.getResponseCode();
			responseCode = (respCode == null) ? "" : respCode;
		}

		if(responseCode.equals("200")) {
			status = StatusSyncAllergiesInfo.STAT_SUCCESS;
		}
		else if (responseCode.equals("J-10010"))
		{
			status = StatusSyncAllergiesInfo.STAT_J_10010;
		}
		else if (responseCode.equals("J-10011"))
		{
			status = StatusSyncAllergiesInfo.STAT_J_10011;
		}
		else if (responseCode.equals("G-99999"))
		{
			status = StatusSyncAllergiesInfo.STAT_G_99999;
		}
		return status;
	}

	public void setDtoAllergies(DTOAllergies dtoAllergies) {
		this.dtoAllergies = dtoAllergies;
	}

	public void setResponseHeader(WebPHRResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}
}
