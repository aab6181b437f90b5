/*
 * Holds one security question and answer with its hint id, hint type and service action, all as
 * strings that Jackson maps to same-named JSON properties. SecurityProfile holds an array of
 * these.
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
 * Unknown JSON properties are ignored instead of failing the mapping.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SecurityHints
{
	@JsonProperty("securityAnswer")
	private String	securityAnswer;

	@JsonProperty("securityHintId")
	private String	securityHintId;

	@JsonProperty("securityHintType")
	private String	securityHintType;

	@JsonProperty("securityQuestion")
	private String	securityQuestion;

	/**
	 * Kept as free text; nothing in this class checks its value.
	 */
	@JsonProperty("serviceAction")
	private String	serviceAction;

	/**
	 * Static, unlike the Create methods of the other models, so it can be called without an
	 * instance; it parses with a fresh ObjectMapper and returns null after printing the stack
	 * trace of any parse, mapping or I/O error.
	 */
	@JsonCreator
	public static SecurityHints Create(String jsonString)
	{
		ObjectMapper mapper = new ObjectMapper();
		SecurityHints securityHints = null;
		try
		{
			securityHints = mapper.readValue(jsonString, SecurityHints.class);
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
		return securityHints;
	}

	public String getSecurityAnswer()
	{
		return this.securityAnswer;
	}

	public String getSecurityHintId()
	{
		return this.securityHintId;
	}

	public String getSecurityHintType()
	{
		return this.securityHintType;
	}

	public String getSecurityQuestion()
	{
		return this.securityQuestion;
	}

	public String getServiceAction()
	{
		return this.serviceAction;
	}

	public void setSecurityAnswer(String securityAnswer)
	{
		this.securityAnswer = securityAnswer;
	}

	public void setSecurityHintId(String securityHintId)
	{
		this.securityHintId = securityHintId;
	}

	public void setSecurityHintType(String securityHintType)
	{
		this.securityHintType = securityHintType;
	}

	public void setSecurityQuestion(String securityQuestion)
	{
		this.securityQuestion = securityQuestion;
	}

	public void setServiceAction(String serviceAction)
	{
		this.serviceAction = serviceAction;
	}
}
