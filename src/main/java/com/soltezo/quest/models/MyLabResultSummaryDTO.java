/*
 * Holds a lab result summary read from JSON: an array of MyLabResultSummary entries under the key
 * labResultSummary, plus a lastSynchDate string. The static Create factory parses a JSON string
 * with a new Jackson ObjectMapper, and the getters and setters expose both fields.
 */
package com.soltezo.quest.models;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * JSON keys that match no field are skipped, so extra server fields do not stop the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyLabResultSummaryDTO {
	@JsonProperty("labResultSummary")
	private MyLabResultSummary[] labResultSummaries;
	
	@JsonProperty("lastSynchDate")
	private String lastSynchDate;
	
	/**
	 * Parses jsonString into a new instance. Every parse or mapping exception is only printed, so
	 * the method returns null on bad input and callers must check for null.
	 */
	@JsonCreator
	public static MyLabResultSummaryDTO Create(String jsonString) {
		MyLabResultSummaryDTO myLabResultSummaryDTO = null;

		ObjectMapper objectMapper = new ObjectMapper();
		try {
			myLabResultSummaryDTO = objectMapper.readValue(jsonString, MyLabResultSummaryDTO.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return myLabResultSummaryDTO;
	}	
	
	public MyLabResultSummaryDTO() {
		super();
	}

	public MyLabResultSummary[] getLabResultSummaries() {
		return labResultSummaries;
	}

	public String getLastSynchDate() {
		return lastSynchDate;
	}

	public void setLabResultSummaries(MyLabResultSummary[] labResultSummaries) {
		this.labResultSummaries = labResultSummaries;
	}

	public void setLastSynchDate(String lastSynchDate) {
		this.lastSynchDate = lastSynchDate;
	}
}
