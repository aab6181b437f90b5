/*
 * Holds the four header values of a service call (service name, login id, password and application
 * name) as Jackson-mapped strings. Create parses them back from JSON text.
 */
package com.soltezo.quest.requests;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class RequestHeader {
	@JsonProperty("serviceRequest")
	private String serviceRequest    = "?";
	@JsonProperty("appLoginId")
	private String appLoginId        = "";
	@JsonProperty("appPassword")
	private String appPassword       = "";
	@JsonProperty("application")
	private String application      = "";
	
	
	/**
	 * Package-private, so only classes in this package can build a fully filled header in one
	 * step.
	 */
	RequestHeader(String serviceRequest, String appLoginId, String appPassword, String application)
	{
		this.serviceRequest = serviceRequest;
		this.appLoginId     = appLoginId;
		this.appPassword    = appPassword;
		this.application   = application;
	}
	
	public RequestHeader()
	{
	}
	
	/**
	 * Parses the given text with a new mapper into a separate instance and leaves this one
	 * untouched. On bad or unmappable JSON it prints the stack trace and returns null, so callers
	 * must check the result.
	 */
	@JsonCreator
	public RequestHeader Create(String jsonRequestHeader)
	{
		RequestHeader requestHeader = null;
		ObjectMapper objectMapper = new ObjectMapper();
		try {
			requestHeader = objectMapper.readValue(jsonRequestHeader, RequestHeader.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return requestHeader;
	}
	
	public String getAppLoginId() {
		return appLoginId;
	}


	public String getAppPassword() {
		return appPassword;
	}


	public String getApplication() {
		return application;
	}


	public String getServiceRequest() {
		return serviceRequest;
	}


	public void setAppLoginId(String appLoginId) {
		this.appLoginId = appLoginId;
	}


	public void setAppPassword(String appPassword) {
		this.appPassword = appPassword;
	}


	public void setApplication(String name) {
		this.application = name;
	}


	public void setServiceRequest(String serviceRequest) {
		this.serviceRequest = serviceRequest;
	}
}
