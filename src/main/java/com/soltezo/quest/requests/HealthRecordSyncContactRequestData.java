/*
 * Builds the JSON body of a contact sync request. The body holds an array of message contacts, the
 * last sync time, a revoked flag, a global action, the caller's first and last name, and a request
 * identification block. The four-argument constructor stores the contact array, setters fill the
 * rest, and getJSONRequest serializes with null fields left out. getUrl reads the endpoint from
 * the application properties. Create parses a JSON string into a separate instance and returns
 * null if parsing fails.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.models.HealthRecordMsgContact;
import com.talrovio.GazelleApplication;

import java.io.IOException;
import java.math.BigInteger;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.json.JSONObject;

public class HealthRecordSyncContactRequestData extends BaseRequestData {

	/**
	 * Each element is serialized as a nested object inside the "contact" array.
	 */
	@JsonProperty("contact")
	private HealthRecordMsgContact[] contact;

	/**
	 * A BigInteger, so the sync time is not bounded by the long range. It is omitted from the body
	 * while null.
	 */
	@JsonProperty("lastSynchDate")
	private BigInteger lastSynchDate;

	/**
	 * A primitive, so it is always sent, as false unless set.
	 */
	@JsonProperty("revoked")
	private boolean revoked;

	@JsonProperty("globalAction")
	private String globalAction;

	/**
	 * @return the globalAction
	 */
	public String getGlobalAction() {
		return globalAction;
	}

	/**
	 * @param globalAction
	 *            the globalAction to set
	 */
	public void setGlobalAction(String globalAction) {
		this.globalAction = globalAction;
	}

	/**
	 * Sent under the keys firstName and lastName, not under the field names.
	 */
	@JsonProperty("firstName")
	private String myFirstName;

	@JsonProperty("lastName")
	private String myLastName;

	/**
	 * @return the myFirstName
	 */
	public String getMyFirstName() {
		return myFirstName;
	}

	/**
	 * @param myFirstName
	 *            the myFirstName to set
	 */
	public void setMyFirstName(String myFirstName) {
		this.myFirstName = myFirstName;
	}

	/**
	 * @return the myLastName
	 */
	public String getMyLastName() {
		return myLastName;
	}

	/**
	 * @param myLastName
	 *            the myLastName to set
	 */
	public void setMyLastName(String myLastName) {
		this.myLastName = myLastName;
	}

	/**
	 * @return the revoked
	 */
	public boolean isRevoked() {
		return revoked;
	}

	/**
	 * @param revoked
	 *            the revoked to set
	 */
	public void setRevoked(boolean revoked) {
		this.revoked = revoked;
	}

	/**
	 * @return the lastSynchDate
	 */
	public BigInteger getLastSynchDate() {
		return lastSynchDate;
	}

	/**
	 * @param lastSynchDate
	 *            the lastSynchDate to set
	 */
	public void setLastSynchDate(BigInteger lastSynchDate) {
		this.lastSynchDate = lastSynchDate;
	}

	/**
	 * Created together with the object, so it appears in the body unless a caller replaces it with
	 * null.
	 */
	@JsonProperty("requestIdentification")
	private RequestIdentification mRequestIdentification = new RequestIdentification();

	@Override
	@JsonIgnore
	public String getUrl() {
		return GazelleApplication.getInstance().getAppProperties().getHealthRecordSyncContactUrl();
	}

	public HealthRecordSyncContactRequestData(RequestContext context,
			int priority, boolean shouldCache,
			HealthRecordMsgContact[] healthRecordContact) {
		super("HealthRecordSyncDependentRequestData",
				context, priority, shouldCache);
		if (healthRecordContact != null) {
			contact = new HealthRecordMsgContact[healthRecordContact.length];
		}
		// Keeps the caller's own array reference, null included, so later changes to its elements
		// show up in the serialized body.
		contact = healthRecordContact;

	}

	/** The instance Create's mapper fills. */
	public HealthRecordSyncContactRequestData() {
	}

	/**
	 * @return the mRequestIdentification
	 */
	public RequestIdentification getRequestIdentification() {
		return mRequestIdentification;
	}

	/**
	 * @param mRequestIdentification
	 *            the mRequestIdentification to set
	 */
	public void setRequestIdentification(
			RequestIdentification mRequestIdentification) {
		this.mRequestIdentification = mRequestIdentification;
	}

	/**
	 * @return the contact
	 */
	public HealthRecordMsgContact[] getContact() {
		return contact;
	}

	/**
	 * @param contact
	 *            the contact to set
	 */
	public void setContact(HealthRecordMsgContact[] contact) {
		this.contact = contact;
	}

	/**
	 * Returns a new instance read by a fresh ObjectMapper. On any parse, mapping or I/O failure it
	 * prints the stack trace and returns null. The Jackson-specific catches precede IOException
	 * because both are its subclasses.
	 */
	@JsonCreator
	public HealthRecordSyncContactRequestData Create(String jsonString) {
		HealthRecordSyncContactRequestData requestData = null;
		try {
			ObjectMapper objectMapper = new ObjectMapper();
			requestData = objectMapper.readValue(jsonString,
					HealthRecordSyncContactRequestData.class);
		} catch (JsonParseException jpe) {
			jpe.printStackTrace();
		} catch (JsonMappingException jme) {
			jme.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		return requestData;
	}

	@Override
	public JsonRequest getJSONRequest() throws IOException {
		ObjectMapper objectMapper = new ObjectMapper();
		// NON_NULL drops null references such as an unset globalAction, lastSynchDate or contact
		// array from the output, while revoked is always written.
		objectMapper
				.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
		return new JsonRequest(objectMapper.writeValueAsString(this),
				JSONObject.class);
	}

}
