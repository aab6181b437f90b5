/*
 * Wraps an AccessCodeRequest under the JSON key labResultDownloadRequest and sends it to the
 * access-code URL from the app properties. getJSONRequest serializes the whole object, so the
 * inner request has to be set before it is called. The name passed to BaseRequestData is
 * ConnectPhysicianAccessCode.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.json.JSONObject;

public class AccessCodeRequestData extends BaseRequestData {

	/**
	 * Null until setAccessCodeRequest is called; with NON_NULL inclusion an unset request is left
	 * out of the JSON entirely.
	 */
	@JsonProperty("labResultDownloadRequest")
	private AccessCodeRequest accessCodeRequest;	
	

	public AccessCodeRequestData(RequestContext requestContext, int requestCode, boolean isDBFirstReq) {
		super("ConnectPhysicianAccessCode", requestContext, requestCode, isDBFirstReq);
	}
		
	public AccessCodeRequest getAccessCodeRequest() {
		return accessCodeRequest;
	}
	
	public void setAccessCodeRequest(AccessCodeRequest accessCodeRequest) {
		this.accessCodeRequest = accessCodeRequest;
	}			

	@Override
	@JsonIgnore
	public String getUrl() {
		return GazelleApplication.getInstance().getAppProperties().getAccessCodeUrl();
	}


	@Override
	@JsonIgnore
	public JsonRequest getJSONRequest() throws IOException {
		ObjectMapper mapper = new ObjectMapper();
		mapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
		String stringRequest = mapper.writeValueAsString(this);
		JsonRequest jsonRequest = new JsonRequest(stringRequest,
				JSONObject.class);
		return jsonRequest;
	}

}
