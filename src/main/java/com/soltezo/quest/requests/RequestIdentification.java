/*
 * Carries who is making a request: a fixed channel, the session's login and patient profile ids, a
 * password and a transaction id. The request classes create one when they are built, so the
 * identity is captured at that moment.
 */
package com.soltezo.quest.requests;

import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class RequestIdentification {

	@JsonProperty("channel")
	private String channel        = "Mobile";
	/**
	 * Read from the application's user session when the object is constructed, including when
	 * Jackson builds one during Create, so a session must exist at that point. A later login
	 * change does not update it.
	 */
	@JsonProperty("userName")
	private String userName       = GazelleApplication.getInstance().getUserSession().getLoginID();
	@JsonProperty("profileId")
	private String profileId       = GazelleApplication.getInstance().getUserSession().getPatientProfileID();
	@JsonProperty("passWord")
	private String passWord       = "";
	@JsonProperty("transactionId")
	private String transactionId       = null;
	
	
	public String getChannel() {
		return channel;
	}
	public String getPassWord() {
		return passWord;
	}
	public String getProfileId() {
		return profileId;
	}
	public String getTransactionId() {
		return transactionId;
	}
	public String getUserName() {
		return userName;
	}
	/**
	 * Returns a new instance parsed from the text, or null after printing the stack trace when
	 * parsing fails.
	 */
	@JsonCreator
	public RequestIdentification Create(String jsonRequestIdentification)
	{
		RequestIdentification requestIdentification = null;
		ObjectMapper objectMapper = new ObjectMapper();
		try {
			requestIdentification = objectMapper.readValue(jsonRequestIdentification, RequestIdentification.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return requestIdentification;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}
	public void setProfileId(String profileId) {
		this.profileId = profileId;
	}
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}

}
