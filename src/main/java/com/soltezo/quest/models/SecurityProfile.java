/*
 * Models a user's login security profile as received in JSON: a login id, account and password
 * flags, several dates and counters kept as strings, and an array of SecurityHints. Jackson fills
 * the fields through their @JsonProperty names and maps each element of the securityHints array as
 * a SecurityHints object. Create turns a JSON string into a new profile, returning null when
 * mapping fails.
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
 * Unknown properties in the profile JSON are skipped rather than failing the mapping.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SecurityProfile
{
	@JsonProperty("loginId")
	private String			loginId;

	/**
	 * Indicator and date fields such as this one stay as raw strings; no parsing or validation
	 * happens in this class.
	 */
	@JsonProperty("activeEnableInd")
	private String			activeEnableInd;

	@JsonProperty("futureActiveDate")
	private String			futureActiveDate;

	@JsonProperty("futureInactiveDate")
	private String			futureInactiveDate;

	@JsonProperty("initPasswordInd")
	private String			initPasswordInd;

	@JsonProperty("lastLoginTime")
	private String			lastLoginTime;

	@JsonProperty("lastPasswordDate")
	private String			lastPasswordDate;
	@JsonProperty("password")
	private String			password;

	@JsonProperty("pwExpireDate")
	private String			pwExpireDate;

	@JsonProperty("pwExpireEnabled")
	private String			pwExpireEnabled;

	/**
	 * A count held as text, so arithmetic needs a conversion by the caller, which may fail on
	 * non-numeric input.
	 */
	@JsonProperty("retryCount")
	private String			retryCount;

	/**
	 * Null if the JSON omits the property or sets it to null; an empty JSON array gives a
	 * zero-length array.
	 */
	@JsonProperty("securityHints")
	private SecurityHints[]	securityHints;

	@JsonProperty("serviceAction")
	private String			serviceAction;

	/**
	 * Builds a fresh profile from jsonString with its own ObjectMapper and leaves this instance
	 * unchanged; a parse, mapping or I/O failure prints its stack trace and yields null.
	 */
	@JsonCreator
	public SecurityProfile Create(String jsonString)
	{
		ObjectMapper mapper = new ObjectMapper();
		SecurityProfile securityProfile = null;
		try
		{
			securityProfile = mapper.readValue(jsonString, SecurityProfile.class);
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
		return securityProfile;
	}

	public String getActiveEnableInd()
	{
		return this.activeEnableInd;
	}

	public String getFutureActiveDate()
	{
		return this.futureActiveDate;
	}

	public String getFutureInactiveDate()
	{
		return this.futureInactiveDate;
	}

	public String getInitPasswordInd()
	{
		return this.initPasswordInd;
	}

	public String getLastLoginTime()
	{
		return this.lastLoginTime;
	}

	public String getLastPasswordDate()
	{
		return this.lastPasswordDate;
	}

	public String getLoginId()
	{
		return this.loginId;
	}

	public String getPassword()
	{
		return this.password;
	}

	public String getPwExpireDate()
	{
		return this.pwExpireDate;
	}

	public String getPwExpireEnabled()
	{
		return this.pwExpireEnabled;
	}

	public String getRetryCount()
	{
		return this.retryCount;
	}

	/**
	 * Returns the stored array itself, so changes to its elements show in this profile.
	 */
	public SecurityHints[] getSecurityHints()
	{
		return this.securityHints;
	}

	public String getServiceAction()
	{
		return this.serviceAction;
	}

	public void setActiveEnableInd(String activeEnableInd)
	{
		this.activeEnableInd = activeEnableInd;
	}

	public void setFutureActiveDate(String futureActiveDate)
	{
		this.futureActiveDate = futureActiveDate;
	}

	public void setFutureInactiveDate(String futureInactiveDate)
	{
		this.futureInactiveDate = futureInactiveDate;
	}

	public void setInitPasswordInd(String initPasswordInd)
	{
		this.initPasswordInd = initPasswordInd;
	}

	public void setLastLoginTime(String lastLoginTime)
	{
		this.lastLoginTime = lastLoginTime;
	}

	public void setLastPasswordDate(String lastPasswordDate)
	{
		this.lastPasswordDate = lastPasswordDate;
	}

	public void setLoginId(String loginId)
	{
		this.loginId = loginId;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	public void setPwExpireDate(String pwExpireDate)
	{
		this.pwExpireDate = pwExpireDate;
	}

	public void setPwExpireEnabled(String pwExpireEnabled)
	{
		this.pwExpireEnabled = pwExpireEnabled;
	}

	public void setRetryCount(String retryCount)
	{
		this.retryCount = retryCount;
	}

	public void setSecurityHints(SecurityHints[] securityHints)
	{
		this.securityHints = securityHints;
	}

	public void setServiceAction(String serviceAction)
	{
		this.serviceAction = serviceAction;
	}
}
