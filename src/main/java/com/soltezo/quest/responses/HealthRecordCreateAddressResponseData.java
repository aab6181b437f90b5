/*
 * Holds the reply to an address-creation call as Jackson maps it from JSON. It carries a response
 * header plus three plain strings for value, user and formattedDateCreated, each with a getter and
 * setter pair.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.responses.status.Status;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Keys in the JSON beyond these four are skipped on reading instead of making the mapping fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HealthRecordCreateAddressResponseData extends BaseResponseData {

	@JsonProperty("responseHeader")
	private WebPHRResponseHeader responseHeader;

	@JsonProperty("value")
	private String value;

	@JsonProperty("user")
	private String user;

	@JsonProperty("formattedDateCreated")
	private String formattedDateCreated;

	/**
	 * Declared explicitly because the four-argument constructor removes the implicit one. With it,
	 * every field starts null until a setter or the mapper fills it.
	 */
	public HealthRecordCreateAddressResponseData() {
	}

	public HealthRecordCreateAddressResponseData(@JsonProperty("responseHeader") WebPHRResponseHeader responseHeader, @JsonProperty("value")String value, @JsonProperty("user")String user, @JsonProperty("formattedDateCreated")String formattedDateCreated) {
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

	public Status getStatus() {
		return null;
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
