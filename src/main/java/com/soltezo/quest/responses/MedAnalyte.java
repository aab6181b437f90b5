/*
 * Maps one medication-to-test association, holding a loincCode value, a medication name and a test
 * description bound from JSON by key name. The instance method Create parses a JSON string into a
 * separate object and returns it.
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
 * Unknown JSON keys are skipped, so only the three mapped properties are read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MedAnalyte 
{
	@JsonProperty("loincCode")
	private String loincCode;


	@JsonProperty("medicationName")
	private String medicationName;

	@JsonProperty("testDesc")
	private String testDesc;

	/**
	 * Parses the given JSON into a new MedAnalyte and leaves this one unchanged. Failures are
	 * printed and yield null.
	 */
	@JsonCreator
	public MedAnalyte Create(String JSONString) 
	{
		ObjectMapper mapper = new ObjectMapper();
		MedAnalyte medAnalyte = null;
		try {
			medAnalyte = mapper.readValue(JSONString, MedAnalyte.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return medAnalyte;
	}

	public String getLoincCode() 
	{
		return loincCode;
	}

	public String getMedicationName() 
	{
		return medicationName;
	}

	public String getTestDesc() {
		return testDesc;
	}

	public void setLoincCode(String loincCode) 
	{
		this.loincCode = loincCode;
	}

	public void setMedicationName(String medicationName) 
	{
		this.medicationName = medicationName;
	}

	public void setTestDesc(String testDesc) {
		this.testDesc = testDesc;
	}
}
