/*
 * Pairs a preference option name with its value, both mapped to JSON properties of the same names.
 */
package com.soltezo.quest.models;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * No ignoreUnknown here, so under Jackson's default settings an unexpected JSON property fails the
 * mapping.
 */
public class PreferenceOption
{

	@JsonProperty("preferenceOptionName")
	private String	preferenceOptionName;

	@JsonProperty("preferenceOption")
	private String	preferenceOption;

	public PreferenceOption()
	{
	}

	/**
	 * Sets both values directly, for building an option in code.
	 */
	public PreferenceOption(String preferenceOptionName, String preferenceOption)
	{
		this.preferenceOptionName = preferenceOptionName;
		this.preferenceOption = preferenceOption;
	}

	/**
	 * Reads jsonString into a new instance with its own ObjectMapper; errors are printed and yield
	 * null, and the instance it is called on is left unchanged.
	 */
	@JsonCreator
	public PreferenceOption Create(String jsonString)
	{
		ObjectMapper mapper = new ObjectMapper();
		PreferenceOption preferenceOption = null;
		try
		{
			preferenceOption = mapper.readValue(jsonString, PreferenceOption.class);
		}
		catch (JsonParseException je)
		{
			je.printStackTrace();
		}
		catch (JsonMappingException jm)
		{
			jm.printStackTrace();
		}
		catch (IOException ie)
		{
			ie.printStackTrace();
		}
		return preferenceOption;
	}

	public String getPreferenceOption()
	{
		return this.preferenceOption;
	}

	public String getPreferenceOptionName()
	{
		return this.preferenceOptionName;
	}

	public void setPreferenceOption(String preferenceOption)
	{
		this.preferenceOption = preferenceOption;
	}

	public void setPreferenceOptionName(String preferenceOptionName)
	{
		this.preferenceOptionName = preferenceOptionName;
	}
}
