/*
 * Sends an allergies update: an identification block and a DTOAllergies object made in the
 * constructor. Both are written to JSON without nulls and posted to the allergies endpoint taken
 * from the application properties.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.models.DTOAllergies;
import com.talrovio.GazelleApplication;
import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.json.JSONObject;

public class SyncAllergiesInfoRequestData  extends BaseRequestData{

	/**
	 * Has no getter or setter; it reaches the JSON only through this field annotation.
	 */
	@JsonProperty("requestIdentification")
	private RequestIdentification requestIdentification;
    @JsonProperty("allergies")
	private DTOAllergies dtoAllergies;

	public SyncAllergiesInfoRequestData(final RequestContext requestContext, final int listenerId, final boolean isJsonArrayRequest)
	{
		super("SyncAllergiesInfoRequestData", requestContext, listenerId, isJsonArrayRequest);
        this.requestIdentification = new RequestIdentification();
        this.dtoAllergies = new DTOAllergies();
	}


	/**
	 * @return the dtoAllergies
	 */
	public DTOAllergies getDtoAllergies() {
		return dtoAllergies;
	}
	

	@JsonIgnore
	@Override
	public JsonRequest getJSONRequest() throws IOException {
		String requestJson;
		ObjectMapper objectMapper = new ObjectMapper();
		objectMapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
		requestJson = objectMapper.writeValueAsString(this);
		JsonRequest jsonRequest = new JsonRequest(requestJson,  JSONObject.class);
		return jsonRequest;
	}

	/**
	 * Likewise kept out of the body, so the endpoint is not sent as a "url" property.
	 */
	@JsonIgnore
	@Override
	public String getUrl() {
		String strUrl = GazelleApplication.getInstance().getAppProperties().getAllergiesUrl();
		return strUrl;
	}


	/**
	 * @param dtoAllergies the dtoAllergies to set
	 */
	public void setDtoAllergies(DTOAllergies dtoAllergies) {
		this.dtoAllergies = dtoAllergies;
	}

}
