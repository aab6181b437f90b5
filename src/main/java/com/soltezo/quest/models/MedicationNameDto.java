/*
 * Plain Jackson data holder that pairs a medication id with its name. It is not parcelable, and
 * unknown JSON keys are ignored.
 */
package com.soltezo.quest.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Medication a tracked reminder belongs to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MedicationNameDto {
	/**
	 * Id kept as a string, exactly as the JSON gives it.
	 */
	@JsonProperty("medicationId")
	private String medicationId;

	@JsonProperty("medicationName")
	private String medicationName;

	public MedicationNameDto() {
		super();
	}

	public String getMedicationId() {
		return medicationId;
	}

	public String getMedicationName() {
		return medicationName;
	}

	public void setMedicationId(String medicationId) {
		this.medicationId = medicationId;
	}

	public void setMedicationName(String medicationName) {
		this.medicationName = medicationName;
	}
}
