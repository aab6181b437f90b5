/*
 * Maps the response sent after login: a response header, a direct address id, a direct address
 * string and a boolean newAddress flag. getStatus turns the header's code into STAT_GENERAL for
 * "200" and STAT_ERROR otherwise.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusHealthRecordInbox;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HealthRecordPostLoginInfoResponseData extends BaseResponseData {
	
	@JsonProperty("responseHeader")
	private WebPHRResponseHeader responseHeader;
	
	@JsonProperty("directAddressId")
	private String directAddressId;
	
	/**
	 * The JSON key is given explicitly as bBDirectAddress, and the accessors keep the same casing
	 * in their names.
	 */
	@JsonProperty("bBDirectAddress")
	private String bBDirectAddress;
	
	/**
	 * This is a primitive, so a response without this key leaves it false.
	 */
	@JsonProperty("newAddress")
	private boolean newAddress;
	
	public HealthRecordPostLoginInfoResponseData () {}
	
	public HealthRecordPostLoginInfoResponseData (@JsonProperty("responseHeader")WebPHRResponseHeader responseHeader, 
												    @JsonProperty("directAddressId")String directAddressId,
												    @JsonProperty("bBDirectAddress")String bBDirectAddress,
												    @JsonProperty("newAddress")boolean newAddress) {
		super();
		this.responseHeader = responseHeader;
		this.directAddressId = directAddressId;
		this.bBDirectAddress = bBDirectAddress;
		this.newAddress = newAddress;
	}

	public String getDirectAddressId() {
		return directAddressId;
	}

	public WebPHRResponseHeader getResponseHeader() {
		return responseHeader;
	}
	
	@Override
	@JsonIgnore
	public Status getStatus() {
		Status status = StatusHealthRecordInbox.STAT_ERROR;
		

		// The checks run left to right and stop at the first failure, so the code is never
		// compared when the header or the code is null. Any code other than exactly "200" keeps
		// STAT_ERROR.
		if ( (getResponseHeader() != null) && (getResponseHeader().getResponseCode() != null) &&
				getResponseHeader().getResponseCode().equals("200"))
			status = StatusHealthRecordInbox.STAT_GENERAL;
		
		return status;
	}

	public String getbBDirectAddress() {
		return bBDirectAddress;
	}

	public boolean isNewAddress() {
		return newAddress;
	}

	public void setDirectAddressId(String directAddressId) {
		this.directAddressId = directAddressId;
	}

	public void setNewAddress(boolean newAddress) {
		this.newAddress = newAddress;
	}

	public void setResponseHeader(WebPHRResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public void setbBDirectAddress(String bBDirectAddress) {
		this.bBDirectAddress = bBDirectAddress;
	}
}
