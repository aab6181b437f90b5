/*
 * Builds the lock-out check request: a JSON body holding only a profileId, sent to the lock-out
 * URL from the app properties. It passes the same ConnectPhysicianAccessCode request name that the
 * access-code request uses. setProfileId has to be called before getJSONRequest, because NON_NULL
 * inclusion drops a null profileId.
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

public class CheckLockOutRequestData extends BaseRequestData {

	/**
	 * Null until setProfileId is called; the only key in the JSON body.
	 */
	@JsonProperty("profileId")
	private String profileId;

	public CheckLockOutRequestData(RequestContext requestContext,
			int requestCode, boolean isDBFirstReq) {
		super("ConnectPhysicianAccessCode", requestContext, requestCode, isDBFirstReq);
	}
	
	public String getProfileId() {
		return profileId;
	}
	
	public void setProfileId(String profileId) {
		this.profileId = profileId;
	}	

	@Override
	@JsonIgnore
	public String getUrl() {
		return GazelleApplication.getInstance().getAppProperties().getLockOutUrl();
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
