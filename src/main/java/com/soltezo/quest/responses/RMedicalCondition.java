/*
 * Wraps the medicalCondition array of a JSON reference reply and supports cloning.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.ref.RefMedicalCondition;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RMedicalCondition implements Cloneable {


	@JsonProperty("medicalCondition")
	private RefMedicalCondition[] medicalCondition;

	public RMedicalCondition() {}

	@JsonCreator
	public RMedicalCondition(@JsonProperty("medicalCondition") RefMedicalCondition[] medicalCondition) {
		this.medicalCondition = medicalCondition;
	}
	
	@Override
	public Object clone() {
		Object copy = null;
	    try {
	      copy = super.clone();
	    } catch(Exception error) {
	      // ignore error
	    }
	    return copy;
	}

	public RefMedicalCondition[] getMedicalCondition() {
		return medicalCondition;
	}

	public void setMedicalCondition(RefMedicalCondition[] medicalCondition) {
		this.medicalCondition = medicalCondition;
	}
}
