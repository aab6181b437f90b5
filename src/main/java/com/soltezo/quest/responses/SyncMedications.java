/*
 * Holds the medication frequency reference list mapped from JSON. It does not extend
 * BaseResponseData and carries no header or status. Instances come from the static Create factory,
 * which parses a JSON string and returns null on failure, or from the constructors and setter.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.ref.MedicationFrequency;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SyncMedications {

	@JsonProperty("medicationFrequency")
	private MedicationFrequency[] medicationFrequency;
	
	public SyncMedications(){
	}

	public SyncMedications(@JsonProperty("medicationFrequency") MedicationFrequency[] medicationFrequency) {
		super();

		this.medicationFrequency = medicationFrequency;
	}

	@JsonCreator
	public static SyncMedications Create (String jsonSyncTextualLabResult){
		SyncMedications syncTextualLabResultInfoResponse = null;
		try {
			syncTextualLabResultInfoResponse = new ObjectMapper().readValue(jsonSyncTextualLabResult, SyncMedications.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return syncTextualLabResultInfoResponse;
	}

	public MedicationFrequency[] getMedicationFrequency() {
		return medicationFrequency;
	}

	public void setMedicationFrequency(MedicationFrequency[] medicationFrequency) {
		this.medicationFrequency = medicationFrequency;
	}
}
