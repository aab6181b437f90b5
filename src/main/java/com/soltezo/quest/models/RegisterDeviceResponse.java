/*
 * Receives the JSON reply of a device registration as eight plain strings, exposed through getters
 * and setters with no parsing or checks of its own.
 */
package com.soltezo.quest.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Any other property in the reply is skipped instead of failing the mapping.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RegisterDeviceResponse
{
	@JsonProperty("secretKeyId")
	private String	secretKeyId;
	/**
	 * Date fields stay as received text; nothing here converts them, so callers must parse them if
	 * they need a time.
	 */
	@JsonProperty("dateCreated")
	private String	dateCreated;
	@JsonProperty("modifiedBy")
	private String	modifiedBy;
	@JsonProperty("createdBy")
	private String	createdBy;
	@JsonProperty("appId")
	private String	appId;
	/**
	 * Like secretKeyId, kept as the raw string from the reply and returned unchanged by its
	 * getter.
	 */
	@JsonProperty("accessKeyId")
	private String	accessKeyId;
	@JsonProperty("dateModified")
	private String	dateModified;
	@JsonProperty("deviceIdentifier")
	private String	deviceIdentifier;

	public String getAccessKeyId()
	{
		return accessKeyId;
	}

	public String getAppId()
	{
		return appId;
	}

	public String getCreatedBy()
	{
		return createdBy;
	}

	public String getDateCreated()
	{
		return dateCreated;
	}

	public String getDateModified()
	{
		return dateModified;
	}

	public String getDeviceIdentifier()
	{
		return deviceIdentifier;
	}

	public String getModifiedBy()
	{
		return modifiedBy;
	}

	public String getSecretKeyId()
	{
		return secretKeyId;
	}

	public void setAccessKeyId(String accessKeyId)
	{
		this.accessKeyId = accessKeyId;
	}

	public void setAppId(String appId)
	{
		this.appId = appId;
	}

	public void setCreatedBy(String createdBy)
	{
		this.createdBy = createdBy;
	}

	public void setDateCreated(String dateCreated)
	{
		this.dateCreated = dateCreated;
	}

	public void setDateModified(String dateModified)
	{
		this.dateModified = dateModified;
	}

	public void setDeviceIdentifier(String deviceIdentifier)
	{
		this.deviceIdentifier = deviceIdentifier;
	}

	public void setModifiedBy(String modifiedBy)
	{
		this.modifiedBy = modifiedBy;
	}

	public void setSecretKeyId(String secretKeyId)
	{
		this.secretKeyId = secretKeyId;
	}
}
