/*
 * Maps a lab result reply carrying a response header, HTML and PDF output strings and an
 * enhanced-report flag, and turns the header code into a pass or fail status. getStatus reports
 * STAT_SUCCESS only for the code "200".
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusIIResponse;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyIILabResultResponseData extends BaseResponseData
{
	@JsonProperty ("responseHeader")
	private ResponseHeader responseHeader;

	@JsonProperty ("htmlOutput")
	public String htmlOutput;

	@JsonProperty ("pdfOutPut")
	public String pdfOutPut;

	/**
	 * This is not a creator parameter, so Jackson sets it through the annotated field after
	 * construction; when the key is absent from the JSON it stays false.
	 */
	@JsonProperty ("enhancedReport")
	public boolean enhancedReport;




	/**
	 * Jackson matches these three arguments by JSON key; missing keys arrive as null.
	 */
	@JsonCreator
	public MyIILabResultResponseData(
			@JsonProperty ("responseHeader") ResponseHeader responseHeader,
			@JsonProperty ("htmlOutput") String htmlOutput,
			@JsonProperty ("pdfOutPut") String pdfOutPut
			)
	{
		this.responseHeader = responseHeader;
		this.htmlOutput = htmlOutput;
		this.pdfOutPut = pdfOutPut;
	}

	public MyIILabResultResponseData()
	{

	}

	public String getHtmlOutput()
	{
		return htmlOutput;
	}

	public String getPdfOutPut()
	{
		return pdfOutPut;
	}

	public ResponseHeader getResponseHeader()
	{
		return responseHeader;
	}

	public boolean isEnhancedReport()
	{
		return enhancedReport;
	}

	public void setEnhancedReport(boolean enhancedReport)
	{
		this.enhancedReport = enhancedReport;
	}

	public void setHtmlOutput(String htmlOutput)
	{
		this.htmlOutput = htmlOutput;
	}

	public void setPdfOutPut(String pdfOutPut)
	{
		this.pdfOutPut = pdfOutPut;
	}

	public void setResponseHeader(ResponseHeader responseHeader)
	{
		this.responseHeader = responseHeader;
	}


	@Override
	public Status getStatus()
	{
		// Failure is the default, so a missing header, a null code or an empty code all give
		// STAT_FAIL without entering the branch below.
		StatusIIResponse statusLogin = StatusIIResponse.STAT_FAIL;
		String code = "";
		if (getResponseHeader() != null)
		{
			code = getResponseHeader().getResponseCode();
		}
		// The null check comes before length so that a header with a null code raises no
		// exception. For example, code "401" ends as STAT_FAIL and "200" as STAT_SUCCESS.
		if (code != null && code.length() > 0)
		{
			if (code.equals("200"))
			{
				statusLogin = StatusIIResponse.STAT_SUCCESS;
			}
			else
			{
				statusLogin = StatusIIResponse.STAT_FAIL;
			}
		}
		return statusLogin;
	}

}
