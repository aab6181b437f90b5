/*
 * Wraps the JSON array under "requestStatus" as an array of LabRequestStatus records and ignores
 * any other keys.
 */
package com.soltezo.quest.responses;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LabResultRequestStatus
{
	@JsonProperty("requestStatus")
	private LabRequestStatus[] requestStatus;
	
	/**
	 * Parses the whole string with a new ObjectMapper into another instance rather than this one.
	 * Any parse, mapping or I/O error is printed and null is returned.
	 */
	@JsonCreator
	public LabResultRequestStatus Create(String JSONString) 
	{
		ObjectMapper mapper = new ObjectMapper();
		LabResultRequestStatus labResultRequestStatus = null;
		try {
			labResultRequestStatus = mapper.readValue(JSONString, LabResultRequestStatus.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return labResultRequestStatus;
	}

	/**
	 * Null when the JSON had no requestStatus key.
	 */
	public LabRequestStatus[] getRequestStatus()
	{
		return requestStatus;
	}

	public void setRequestStatus(LabRequestStatus[] requestStatus)
	{
		this.requestStatus = requestStatus;
	}
}
