/*
 * Carries a registration id and its id type as a two-property JSON object.
 */
package com.soltezo.quest.models;

import org.codehaus.jackson.annotate.JsonProperty;

public class RegistrationIdDto
{
	@JsonProperty("registrationId")
	private String	registrationId;

	/**
	 * Defaults to "GCM" unless setIdType replaces it.
	 */
	@JsonProperty("idType")
	private String	idType	= "GCM";

	public String getIdType()
	{
		return this.idType;
	}

	public String getRegistrationId()
	{
		return this.registrationId;
	}

	public void setIdType(String idType)
	{
		this.idType = idType;
	}

	public void setRegistrationId(String registrationId)
	{
		this.registrationId = registrationId;
	}
}
