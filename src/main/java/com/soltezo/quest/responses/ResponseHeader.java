/*
 * Carries the responseCode and responseMsg pair that reply classes such as
 * PasswordResetResponseData read to work out their status; both start null. Create parses a
 * complete JSON string into a new instance using a fresh ObjectMapper.
 */
package com.soltezo.quest.responses;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

/** 
 <b>Class Description : </b>ResponseHeader<br><br>
 *
 * <b>Description : </b> This class is used to throw the json 
 *    requests 
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseHeader {
	/**
	 * Protected rather than private, so subclasses can assign it directly.
	 */
	@JsonProperty("responseCode" )
	protected String responseCode = null;
	
	@JsonProperty("responseMsg")
	private String responseMsg = null;
	
	public ResponseHeader() {
		
	}
	
	/**
	 * As a single-String JsonCreator factory, Jackson can call this when a header arrives as a
	 * JSON string rather than an object; parse and mapping failures are caught and printed, and
	 * null is returned instead of an exception.
	 */
	@JsonCreator
	public static ResponseHeader Create(String jsonString) {
		//
		// Create an object out of the raw json string response
		//
		ObjectMapper mapper = new ObjectMapper();
		ResponseHeader rh = null;
		try {
			rh = mapper.readValue(jsonString, ResponseHeader.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {

			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return rh;
	}
	
	public String getResponseCode() {
		return responseCode;
	}
	
	public String getResponseMsg() {
		return responseMsg;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public void setResponseMsg(String responseMsg) {
		this.responseMsg = responseMsg;
	}

}
