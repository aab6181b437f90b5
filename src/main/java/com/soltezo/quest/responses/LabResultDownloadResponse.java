/*
 * Maps a lab result download reply, made of a response header, the download data and an array of
 * PDFs, and turns the header's response code into a status value. Jackson fills the fields from
 * JSON, skipping unknown keys, and getStatus reads only the header.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.LabResultsDownload;
import com.soltezo.quest.models.Pdf;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusMyLabResultBaseResponse;
import com.soltezo.quest.responses.status.StatusMyLabResultResponse;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LabResultDownloadResponse extends BaseResponseData
{

	@JsonProperty ("responseHeader")
	private WebPHRResponseHeader responseHeader;

	@JsonProperty ("labResultsDownload")
	private LabResultsDownload labResultsDownload;

	@JsonProperty("pdf")
	private Pdf[] pdf;


	/**
	 * Returns null both when the pdf array is missing and when it is empty; otherwise it returns
	 * the element at index 0.
	 */
	public Pdf getFirstPdf()
	{
		if (pdf != null && pdf.length > 0)
		{
			return pdf[0];
		}
		return null;
	}
	public LabResultsDownload getLabResultsDownload()
	{
		return labResultsDownload;
	}

	public Pdf[] getPdf()
	{
		return pdf;
	}

	public WebPHRResponseHeader getResponseHeader()
	{
		return responseHeader;
	}

	@Override
	public Status getStatus() {
		// Starts from STAT_ERROR, so a missing header, a null code or any code not matched below
		// keeps the error status.
		StatusMyLabResultBaseResponse status_return = StatusMyLabResultResponse.STAT_ERROR;
		// Codes are compared as exact strings: "200" gives STAT_GENERAL, "MW-1002" the KBA-failed
		// case and "MW-1001" the lab-result error case. For example, "500" matches none of them
		// and falls through to STAT_ERROR.
		if(getResponseHeader()!=null&&getResponseHeader().getResponseCode()!=null&&getResponseHeader().getResponseCode().equals("200"))
			status_return = StatusMyLabResultResponse.STAT_GENERAL;
		else if (getResponseHeader()!=null&&getResponseHeader().getResponseCode()!=null&&getResponseHeader().getResponseCode().equals("MW-1002"))
			status_return = StatusMyLabResultResponse.STAT_LAB_RESULT_KBA_FAILED_CASE;
		else if (getResponseHeader()!=null&&getResponseHeader().getResponseCode()!=null&&getResponseHeader().getResponseCode().equals("MW-1001"))
			status_return = StatusMyLabResultResponse.STAT_LAB_RESULT_ERROR_CASE;
		return status_return;
	}

	public void setLabResultsDownload(LabResultsDownload labResultsDownload)
	{
		this.labResultsDownload = labResultsDownload;
	}

	public void setPdf(Pdf[] pdf)
	{
		this.pdf = pdf;
	}

	public void setResponseHeader(WebPHRResponseHeader responseHeader)
	{
		this.responseHeader = responseHeader;
	}

}
