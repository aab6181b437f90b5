/*
 * Groups the data for faxing summaries: the summary ids, fax number and recipient, plus a client
 * tag and an output format. It is a plain JSON object with no parcel support.
 */
package com.soltezo.quest.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class IIFaxInfo {

	@JsonProperty("summaryId")
	private String[] summaryId;
	@JsonProperty("faxNumber")
	private String faxNumber ;
	@JsonProperty("faxRecipient")
	private String faxRecipient;
	@JsonProperty("userAgent")
	private String userAgent;
	@JsonProperty("format")
	private String format;
	
	
	public String getFaxNumber() {
		return faxNumber;
	}

	public String getFaxRecipient() {
		return faxRecipient;
	}

	public String getFormat() {
		return format;
	}

	public String[] getSummaryId() {
		return summaryId;
	}

	public String getUserAgent() {
		return userAgent;
	}

	public void setFaxNumber(String faxNumber) {
		this.faxNumber = faxNumber;
	}

	public void setFaxRecipient(String faxRecipient) {
		this.faxRecipient = faxRecipient;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setSummaryId(String[] summaryId) {
		this.summaryId = summaryId;
	}

	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

	/**
	 * Every instance built here gets userAgent set to android and format set to pdf. Both values
	 * can still be changed afterwards through their setters.
	 */
	public IIFaxInfo(String[] summaryId ,String faxNumber,String faxRecipient)
	{
		this.summaryId=summaryId;
		this.faxNumber=faxNumber;
		this.faxRecipient=faxRecipient;
		this.userAgent="android";
		this.format="pdf";
	}
	
}
