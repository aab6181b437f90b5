/*
 * Builds the JSON body for syncing a dependent. It carries the dependent as a string, a global
 * action and a request identification block. The context constructor prepares the request, setters
 * fill the values, and getJSONRequest serializes with null fields omitted. getUrl takes the
 * endpoint from the application properties. Create parses JSON into a separate instance, giving
 * null on failure.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.json.JSONObject;

public class HealthRecordSyncDependentRequestData extends BaseRequestData {

	/**
	 * Sent as a JSON string and left out of the body while null.
	 */
	@JsonProperty("dependent")
	private String dependent;
	/**
	 * Initialized with the object, so it is always serialized unless set to null.
	 */
	@JsonProperty("requestIdentification")
	private RequestIdentification mRequestIdentification = new RequestIdentification();

	@JsonProperty("globalAction")
	private String globalAction;

	/**
	 * @return the globalAction
	 */
	public String getGlobalAction() {
		return globalAction;
	}

	/**
	 * @param globalAction the globalAction to set
	 */
	public void setGlobalAction(String globalAction) {
		this.globalAction = globalAction;
	}

	public String getDependent() {
		return dependent;
	}

	public void setDependent(String dependent) {
		this.dependent = dependent;
	}

	@JsonIgnore
	@Override
	public String getUrl() {
		// Looked up on each call from the application properties. JsonIgnore stops the URL from
		// becoming a body field.
		return GazelleApplication.getInstance().getAppProperties().getHealthRecordSyncDependentUrl();
	}

	public HealthRecordSyncDependentRequestData(RequestContext context,
			int priority, boolean shouldCache) {
		super("HealthRecordSyncDependentRequestData",
				context, priority, shouldCache);
	}

	/** The instance Create's mapper fills. */
	public HealthRecordSyncDependentRequestData() {
	}

	/**
	 * Reads jsonString into a new object with a fresh ObjectMapper, leaving this one untouched. On
	 * any failure it prints the stack trace and returns null. Subclass catches come before
	 * IOException, as Java requires.
	 */
	@JsonCreator
	public HealthRecordSyncDependentRequestData Create(String jsonString) {
		HealthRecordSyncDependentRequestData requestData = null;
		try {
			ObjectMapper objectMapper = new ObjectMapper();
			requestData = objectMapper.readValue(jsonString,
					HealthRecordSyncDependentRequestData.class);
		} catch (JsonParseException jpe) {
			jpe.printStackTrace();
		} catch (JsonMappingException jme) {
			jme.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		return requestData;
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

	@Override
	public JsonRequest getJSONRequest() throws IOException {
		ObjectMapper objectMapper = new ObjectMapper();
		// With NON_NULL, a request with only dependent set serializes dependent and
		// requestIdentification and leaves globalAction out.
		objectMapper
				.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
		return new JsonRequest(objectMapper.writeValueAsString(this),
				JSONObject.class);
	}

}
