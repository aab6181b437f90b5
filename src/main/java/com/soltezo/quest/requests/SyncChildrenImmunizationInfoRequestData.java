/*
 * Sends children's immunization details with an identification block to the immunization endpoint,
 * serialized without nulls. Besides the main constructor it has a no-argument one and Create,
 * which parses JSON text into a new instance, so it can also be rebuilt from JSON.
 */
package com.soltezo.quest.requests;

import com.talrovio.GazelleApplication;
import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.json.JSONObject;

public class SyncChildrenImmunizationInfoRequestData  extends BaseRequestData{

	@JsonProperty("requestIdentification")
	private RequestIdentification requestIdentification;
	/**
	 * ChildrenImmunizationDetails comes from this package; the constructor gives a new empty one
	 * for callers to fill.
	 */
	@JsonProperty("childrenImmunizationDetails")
	private ChildrenImmunizationDetails childrenImmunizationDetails;

	
	public SyncChildrenImmunizationInfoRequestData(final RequestContext requestContext, final int listenerId, final boolean isJsonArrayRequest)
	{
		super("SyncChildrenImmunizationInfoRequestData", requestContext, listenerId, isJsonArrayRequest);
		this.requestIdentification = new RequestIdentification();
		this.childrenImmunizationDetails  = new ChildrenImmunizationDetails();
	}

	/** The instance Create's mapper fills. */
	public SyncChildrenImmunizationInfoRequestData() {
	}
	
	/**
	 * An instance method that ignores this object's state and returns a separate instance parsed
	 * by a new mapper. Jackson builds that instance through the no-argument constructor. A
	 * RequestIdentification it creates reads the session at parse time, and the JSON values then
	 * overwrite those. On failure it prints the stack trace and returns null.
	 */
	@JsonCreator
	public SyncChildrenImmunizationInfoRequestData Create(final String jsonRequestIdentification)
	{
		SyncChildrenImmunizationInfoRequestData summaryDetails = null;
		ObjectMapper objectMapper = new ObjectMapper();
		try {
		    summaryDetails = objectMapper.readValue(jsonRequestIdentification, SyncChildrenImmunizationInfoRequestData.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return summaryDetails;
	}

	public ChildrenImmunizationDetails getChildrenImmunizationDetails() {
		return childrenImmunizationDetails;
	}

	@Override
	public JsonRequest getJSONRequest() throws IOException {
		String requestJson;
		ObjectMapper objectMapper = new ObjectMapper();
		// NON_NULL keeps an unset transaction id and any null detail fields out of the body.
		objectMapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
		requestJson = objectMapper.writeValueAsString(this);
		JsonRequest jsonRequest = new JsonRequest(requestJson,  JSONObject.class);
		return jsonRequest;
	}


	/**
	 * @return the requestIdentification
	 */
	public RequestIdentification getRequestIdentification() {
		return requestIdentification;
	}
	

	

	@Override
	public String getUrl() {
		// Looked up on every call from the application properties.
		String strUrl = GazelleApplication.getInstance().getAppProperties().getChildrenImmunizationUrl();
		return strUrl;
	}


	/**
	 * @param childrenImmunizationDetails the childrenImmunizationDetails to set
	 */
	public void setChildrenImmunizationDetails(ChildrenImmunizationDetails childrenImmunizationDetails) {
		this.childrenImmunizationDetails = childrenImmunizationDetails;
	}



	/**
	 * @param requestIdentification the requestIdentification to set
	 */
	public void setRequestIdentification(RequestIdentification requestIdentification) {
		this.requestIdentification = requestIdentification;
	}

}
