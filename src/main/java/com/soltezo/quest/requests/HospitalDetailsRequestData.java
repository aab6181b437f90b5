/*
 * Wraps a hospitals model and a request identification block into a JSON request body for the
 * hospital details endpoint. The hospitals model comes in through the setter. getJSONRequest
 * writes the annotated fields with null values left out, and getUrl reads the endpoint from the
 * application properties.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.models.Hospitals;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.json.JSONObject;

public class HospitalDetailsRequestData extends BaseRequestData {
	
	/**
	 * Has no getter or setter. The annotation alone puts it into the body, and it stays non-null
	 * because it is created with the object.
	 */
	@JsonProperty("requestIdentification")
	private RequestIdentification mRequestIdentification = new RequestIdentification();

	@JsonProperty("hospitals")
	private Hospitals hospitals;

	/**
	 * @return the hospitals
	 */
	public Hospitals getHospitals() {
		return hospitals;
	}

	/**
	 * @param hospitals the hospitals to set
	 */
	public void setHospitals(Hospitals hospitals) {
		this.hospitals = hospitals;
	}

	public HospitalDetailsRequestData(RequestContext context, int priority,
			boolean shouldCache) {
		super("HospitalDetailsRequest", context,
				priority, shouldCache);
	}

	@Override
	public String getUrl() {
		return GazelleApplication.getInstance().getAppProperties().getHospitalDetailsUrl();
	}

	@Override
	public JsonRequest getJSONRequest() throws IOException {
		ObjectMapper objectMapper = new ObjectMapper();
		// A hospitals value still null at this point is left out of the body rather than sent as
		// null.
		objectMapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
		return new JsonRequest(objectMapper.writeValueAsString(this), JSONObject.class);
	}

}
