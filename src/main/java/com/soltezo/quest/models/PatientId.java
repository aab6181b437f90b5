/*
 * Identifies a patient by an empiPatientId and a patientProfileId, plus a serviceAction string,
 * each mapped to JSON keys. Create parses a JSON string into a new instance. The empiPatientId
 * getter never returns null.
 */
package com.soltezo.quest.models;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PatientId {
	@JsonProperty("empiPatientId")
	private String empiPatientId;
	
	@JsonProperty("patientProfileId")
	private String patientProfileId;
	
	/**
	 * Starts as "?" until it is set.
	 */
	@JsonProperty("serviceAction")
	private String serviceAction = "?";
	
	/**
	 * This Create is an instance method. It returns a new object parsed from jsonString, or null
	 * when parsing fails, since the exceptions are only printed.
	 */
	@JsonCreator
	public PatientId Create(String jsonString) {
		PatientId patientId = null;
		
		ObjectMapper objectMapper = new ObjectMapper();
		try {
			patientId = objectMapper.readValue(jsonString, PatientId.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return patientId;
	}
	
	public PatientId() {
		super();
	}

	public String getEmpiPatientId() {
		// Replaces a null id with "" and stores it, so after the first call the field itself holds
		// the empty string.
		if (empiPatientId == null) {
			empiPatientId = "";
		}
		return empiPatientId;
	}

	public String getPatientProfileId() {
		return patientProfileId;
	}

	public String getServiceAction() {
		return serviceAction;
	}

	public void setEmpiPatientId(String empiPatientId) {
		this.empiPatientId = empiPatientId;
	}

	public void setPatientProfileId(String patientProfileId) {
		this.patientProfileId = patientProfileId;
	}

	public void setServiceAction(String serviceAction) {
		this.serviceAction = serviceAction;
	}
	
}
