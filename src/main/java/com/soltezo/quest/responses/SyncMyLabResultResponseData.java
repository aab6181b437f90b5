/*
 * Maps a lab-result sync reply from JSON into a header and a lab result summary, and classifies
 * the header's response code. The JSON property "labResultSummaries" fills the field named
 * myLabResultSummaryDTO, so the JSON name and the Java name differ. getStatus reads the header
 * through its getter, and it is excluded from JSON output.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.MyLabResultSummaryDTO;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusMyLabResultBaseResponse;
import com.soltezo.quest.responses.status.StatusMyLabResultResponse;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SyncMyLabResultResponseData extends BaseResponseData{

	@JsonProperty("responseHeader")
	private WebPHRResponseHeader responseHeader;
	
	@JsonProperty("labResultSummaries")
	private MyLabResultSummaryDTO myLabResultSummaryDTO;


	public SyncMyLabResultResponseData(){

	}

	/**
	 * Parameter names follow the JSON keys, so the summary is bound from "labResultSummaries" and
	 * not from a key matching the field name.
	 */
	@JsonCreator
	public SyncMyLabResultResponseData(@JsonProperty("responseHeader") WebPHRResponseHeader responseHeader, @JsonProperty("labResultSummaries")MyLabResultSummaryDTO myLabResultSummaryDTO) {
		super();

		this.responseHeader = responseHeader;
		this.myLabResultSummaryDTO = myLabResultSummaryDTO;
	}

	public MyLabResultSummaryDTO getMyLabResultSummaryDTO() {
		return myLabResultSummaryDTO;
	}

	public WebPHRResponseHeader getResponseHeader() {
		return responseHeader;
	}

	@JsonIgnore
	@Override
	public Status getStatus() {

		// Any code other than the three listed, or a missing header or code, leaves STAT_ERROR.
		StatusMyLabResultBaseResponse result = StatusMyLabResultResponse.STAT_ERROR;

		// Each branch repeats the null checks because it reads the code through
		// getResponseHeader() rather than a local variable. For example, "MW-1001" fails the first
		// two checks and reaches STAT_LAB_RESULT_ERROR_CASE.
		if(getResponseHeader() != null && getResponseHeader().getResponseCode() != null &&
				getResponseHeader().getResponseCode().equals("200")) {
			result = StatusMyLabResultResponse.STAT_GENERAL;
		}else if(getResponseHeader() != null && getResponseHeader().getResponseCode() != null &&
				getResponseHeader().getResponseCode().equals("MW-1002")) {
			result = StatusMyLabResultResponse.STAT_LAB_RESULT_KBA_FAILED_CASE;
		}else if(getResponseHeader() != null && getResponseHeader().getResponseCode() != null &&
				getResponseHeader().getResponseCode().equals("MW-1001")) {
			result = StatusMyLabResultResponse.STAT_LAB_RESULT_ERROR_CASE;
		}

		return result;
	}

	public void setMyLabResultSummaryDTO(MyLabResultSummaryDTO myLabResultSummaryDTO) {
		this.myLabResultSummaryDTO = myLabResultSummaryDTO;
	}

	public void setResponseHeader(WebPHRResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}
}
