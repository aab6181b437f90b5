/*
 * Wraps the JSON list of active tests together with the time the list was last updated, parsed
 * from a response string with Jackson.
 */
package com.soltezo.quest.models;

import com.soltezo.quest.util.DateUtils2;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ActiveTests {

	/**
	 * Defaults to the construction time, and a JSON updateTimeStamp value replaces it.
	 */
	@JsonProperty("updateTimeStamp")
	private long updateTimeStamp = DateUtils2.getCurrentTime();
	/**
	 * Stays null when the response carries no activeTest key.
	 */
	@JsonProperty("activeTest")
	private ActiveTest[] activeTest;

	/**
	 * Returns a separately parsed instance and leaves the receiver unchanged. On invalid JSON or a
	 * mismatched shape it prints the stack trace and returns null.
	 */
	@JsonCreator
	public ActiveTests Create(String response)
	{
		ActiveTests activeTests = null;

		try 
		{
			ObjectMapper mapper = new ObjectMapper();
			activeTests = mapper.readValue(response, ActiveTests.class);
		}
		catch (JsonParseException e) 
		{
			e.printStackTrace();
		}  
		catch (JsonMappingException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}

		return activeTests;
	}

	public ActiveTest[] getActiveTest() {
		return activeTest;
	}

	public long getUpdateTimeStamp() {
		return updateTimeStamp;
	}

	public void setActiveTest(ActiveTest[] activeTest) {
		this.activeTest = activeTest;
	}

	public void setUpdateTimeStamp(long updateTimeStamp) {
		this.updateTimeStamp = updateTimeStamp;
	}

}
