/*
 * Builds the JSON body for viewing a sent message. It holds the profile, user name, MIME message
 * id, message date and performer. After construction and setters, getJSONRequest serializes the
 * annotated fields with nulls dropped. getUrl returns the endpoint held in the application
 * properties. Create parses JSON into a separate instance and returns null if parsing throws.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import java.io.IOException;
import java.math.BigInteger;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.json.JSONObject;

/**
 * Extra keys in JSON read by Create are skipped rather than raising a JsonMappingException.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HealthRecordViewSentMessageRequestData extends BaseRequestData {

	@JsonProperty("profileId")
	private String profileId;
	
	@JsonProperty("userName")
	private String userName;

	/**
	 * @return the userName
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * @param userName the userName to set
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * A primitive, so it always appears in the body, as 0 if never set.
	 */
	@JsonProperty("mimeMessageId")
	private int mimeMessageId;

	/**
	 * Nullable BigInteger date, left out of the body until set.
	 */
	@JsonProperty("messageDate")
	private BigInteger messageDate;

	@JsonProperty("performedBy")
	private String performedBy;

	@Override
	@JsonIgnore
	public String getUrl() {
		// Resolved through the application singleton on each call. JsonIgnore keeps it out of the
		// request body.
		return GazelleApplication.getInstance().getAppProperties().getHealthRecordViewSentMessageUrl();
	}

	public HealthRecordViewSentMessageRequestData(RequestContext context,
			int priority, boolean shouldCache) {
		super("HealthRecordViewSentMessageRequestData",
				context, priority, shouldCache);
	}

	/** The instance Create's mapper fills. */
	public HealthRecordViewSentMessageRequestData() {
	}

	/**
	 * Creates a separate instance from jsonString with its own ObjectMapper. Any
	 * JsonParseException, JsonMappingException or other IOException is printed and null is
	 * returned. The subclass catches precede IOException so that each is reachable.
	 */
	@JsonCreator
	public HealthRecordViewSentMessageRequestData Create(String jsonString) {
		HealthRecordViewSentMessageRequestData requestData = null;
		try {
			ObjectMapper objectMapper = new ObjectMapper();
			requestData = objectMapper.readValue(jsonString,
					HealthRecordViewSentMessageRequestData.class);
		} 
		catch (JsonParseException jpe) {
			jpe.printStackTrace();
		} 
		catch (JsonMappingException jme) {
			jme.printStackTrace();
		} 
		catch (IOException ioe) {
			ioe.printStackTrace();
		}
		return requestData;
	}

	@Override
	public JsonRequest getJSONRequest() throws IOException {
		ObjectMapper objectMapper = new ObjectMapper();
		// NON_NULL omits null strings and a null messageDate, while mimeMessageId is always
		// written. For example, only profileId set gives profileId and "mimeMessageId":0.
		objectMapper
				.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
		return new JsonRequest(objectMapper.writeValueAsString(this),
				JSONObject.class);
	}

	/**
	 * @return the profileId
	 */
	public String getProfileId() {
		return profileId;
	}

	/**
	 * @param profileId the profileId to set
	 */
	public void setProfileId(String profileId) {
		this.profileId = profileId;
	}

	/**
	 * @return the mimeMessageId
	 */
	public int getMimeMessageId() {
		return mimeMessageId;
	}

	/**
	 * @param mimeMessageId the mimeMessageId to set
	 */
	public void setMimeMessageId(int mimeMessageId) {
		this.mimeMessageId = mimeMessageId;
	}

	/**
	 * @return the messageDate
	 */
	public BigInteger getMessageDate() {
		return messageDate;
	}

	/**
	 * @param messageDate the messageDate to set
	 */
	public void setMessageDate(BigInteger messageDate) {
		this.messageDate = messageDate;
	}

	/**
	 * @return the performedBy
	 */
	public String getPerformedBy() {
		return performedBy;
	}

	/**
	 * @param performedBy the performedBy to set
	 */
	public void setPerformedBy(String performedBy) {
		this.performedBy = performedBy;
	}

}
