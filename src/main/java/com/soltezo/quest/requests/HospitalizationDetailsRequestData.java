/*
 * Builds the JSON body for a hospitalization details request. It combines a request identification
 * block with a hospitalization details model that callers supply through the setter.
 * getJSONRequest serializes with null fields omitted, and getUrl reads the endpoint from the
 * application properties on each call.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.models.HospitalizationDetails;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.json.JSONObject;

public class HospitalizationDetailsRequestData extends BaseRequestData {
	
	/**
	 * Starts as a fresh object, so it is serialized unless setRequestIdentification is given null.
	 */
	@JsonProperty("requestIdentification")
	private RequestIdentification mRequestIdentification = new RequestIdentification();
	
	/**
	 * Starts null and is omitted from the body until set.
	 */
	@JsonProperty("hospitalizationDetails")
	private HospitalizationDetails hospitalizationDetails;

	/**
	 * @return the hospitalizationDetails
	 */
	public HospitalizationDetails getHospitalizationDetails() {
		return hospitalizationDetails;
	}

	/**
	 * @param hospitalizationDetails the hospitalizationDetails to set
	 */
	public void setHospitalizationDetails(HospitalizationDetails hospitalizationDetails) {
		this.hospitalizationDetails = hospitalizationDetails;
	}

	public HospitalizationDetailsRequestData(RequestContext context, int priority,
			boolean shouldCache) 
	{
		// Passes a fixed label together with the context, priority and caching flag to the base
		// class.
		super("HospitalizationDetailsRequest", context, priority, shouldCache);
	}

	@Override
	public String getUrl() {
		return GazelleApplication.getInstance().getAppProperties().getHospitalizationDetailsUrl();
	}

	@Override
	public JsonRequest getJSONRequest() throws IOException {
		ObjectMapper objectMapper = new ObjectMapper();
		// NON_NULL means a request built without calling setHospitalizationDetails sends only the
		// requestIdentification block.
		objectMapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
		return new JsonRequest(objectMapper.writeValueAsString(this), JSONObject.class);
	}

	/**
	 * @return the mRequestIdentification
	 */
	public RequestIdentification getRequestIdentification() {
		return mRequestIdentification;
	}

	/**
	 * @param mRequestIdentification the mRequestIdentification to set
	 */
	public void setRequestIdentification(RequestIdentification mRequestIdentification) {
		this.mRequestIdentification = mRequestIdentification;
	}
}
