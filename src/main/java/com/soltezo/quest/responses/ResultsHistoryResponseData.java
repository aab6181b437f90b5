/*
 * Holds the decoded results history reply: a ResponseHeader and the labResultRequestStatus block,
 * each mapped from its JSON key with unknown keys skipped. The fields are declared between the
 * accessors and both start null. getStatus is hidden from serialisation by JsonIgnore and maps the
 * header's response code to a StatusRequestHistory value.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusRequestHistory;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * <b>Class Description : </b>ResultsHistoryResponseData<br><br>
 *
 * <b>Description : </b> This class is used to throw the json api response data of the results history
 * data from the API of cloud<br>
 *
 * <b>File : </b> ResultsHistoryResponseData<br><br>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResultsHistoryResponseData extends BaseResponseData{
	public LabResultRequestStatus getLabResultRequestStatus() {
		return labResultRequestStatus;
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	@JsonProperty("labResultRequestStatus")
	private LabResultRequestStatus labResultRequestStatus;

	public ResultsHistoryResponseData() {
		super();
	}

	/**
	 * Has no JsonCreator annotation, so Jackson builds instances with the no-argument constructor
	 * and the setters; a direct call stores both arguments as given, nulls included.
	 */
	public ResultsHistoryResponseData(@JsonProperty("responseHeader") ResponseHeader responseHeader,
									 @JsonProperty("labResultRequestStatus") LabResultRequestStatus labResultRequestStatus) {
		this.labResultRequestStatus = labResultRequestStatus;
		this.responseHeader = responseHeader;
	}

	@JsonProperty("responseHeader")
	private ResponseHeader responseHeader;

	public void setLabResultRequestStatus(LabResultRequestStatus labResultRequestStatus) {
		this.labResultRequestStatus = labResultRequestStatus;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	@Override
	@JsonIgnore
	public Status getStatus() {
		// A missing header or null code becomes "" so the comparison cannot throw; only "200"
		// switches STAT_ERROR to STAT_GENERAL, while "0" or "" both stay STAT_ERROR.
		Status status = StatusRequestHistory.STAT_ERROR;
		String responseCode = "";

		if(responseHeader != null) {
			String respCode = responseHeader.getResponseCode();
			responseCode = (respCode == null) ? "" : respCode;
		}

		if(responseCode.equals("200")) {
				status = StatusRequestHistory.STAT_GENERAL;
		}

		return status;
	}
}
