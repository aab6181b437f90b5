/*
 * Carries the result of an address lookup: a response header plus three plain strings, value, user
 * and formattedDateCreated. Jackson fills them from the properties of the same names and skips
 * unknown properties.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.responses.status.Status;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HealthRecordGetAddressResponseData extends BaseResponseData {
	
	@JsonProperty("responseHeader")
	private WebPHRResponseHeader responseHeader;
	
	@JsonProperty("value")
	private String value;
	
	@JsonProperty("user")
	private String user;
	
	@JsonProperty("formattedDateCreated")
	private String formattedDateCreated;
	
	public HealthRecordGetAddressResponseData () {}
	
	/**
	 * Stores the four parts as given; none of them is checked for null.
	 */
	public HealthRecordGetAddressResponseData (@JsonProperty("responseHeader")WebPHRResponseHeader responseHeader, 
												    @JsonProperty("value")String value,
												    @JsonProperty("user")String user,
												    @JsonProperty("formattedDateCreated")String formattedDateCreated) {
		super();
		this.responseHeader = responseHeader;
		this.value = value;
		this.user = user;
		this.formattedDateCreated = formattedDateCreated;
	}

	public String getFormattedDateCreated() {
		return formattedDateCreated;
	}

	public WebPHRResponseHeader getResponseHeader() {
		return responseHeader;
	}

	/**
	 * Always returns null and never reads the header, unlike the other response types here that
	 * map code "200" to a status. A caller that dereferences the result throws
	 * NullPointerException.
	 */
	@Override
	public Status getStatus() {
		Status status = null;
		return status;
	}

	public String getUser() {
		return user;
	}

	public String getValue() {
		return value;
	}

	public void setFormattedDateCreated(String formattedDateCreated) {
		this.formattedDateCreated = formattedDateCreated;
	}

	public void setResponseHeader(WebPHRResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setValue(String value) {
		this.value = value;
	}
	
	
}
