/*
 * Wraps the "medAnalyte" JSON array as MedAnalyte objects and ignores other keys.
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
public class MedAnalytes
{
	@JsonProperty("medAnalyte")
	private MedAnalyte[] medAnalyte;

	/**
	 * Parses into a new instance with a fresh ObjectMapper. On any parse, mapping or I/O error it
	 * prints the trace and returns null.
	 */
	@JsonCreator
	public MedAnalytes Create(String JSONString) 
	{
		ObjectMapper mapper = new ObjectMapper();
		MedAnalytes medAnalytes = null;
		try {
			medAnalytes = mapper.readValue(JSONString, MedAnalytes.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return medAnalytes;
	}

	/**
	 * Null if the JSON had no medAnalyte key; the array is returned as held, not copied.
	 */
	public MedAnalyte[] getMedAnalyte() 
	{
		return medAnalyte;
	}

	public void setMedAnalyte(MedAnalyte[] medAnalyte) 
	{
		this.medAnalyte = medAnalyte;
	}
}
