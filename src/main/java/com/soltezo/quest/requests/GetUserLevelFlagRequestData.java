/*
 * Carries a profile id and a states reference id to the user-level-flag address. The constructor
 * leaves both null, so the caller fills them through the setters. getJSONRequest then writes them
 * under profileId and statesRefId, and getUrl reads the address from the app properties.
 */
package com.soltezo.quest.requests;

import android.content.Context;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

public class GetUserLevelFlagRequestData extends BaseRequestData{
	
	@JsonProperty(value = "profileId")
    private String profileId;
	@JsonProperty(value = "statesRefId")
    private String statesRefId;
	
	public String getProfileId() {
		return profileId;
	}

	public String getStatesRefId() {
		return statesRefId;
	}

	public void setProfileId(String profileId) {
		this.profileId = profileId;
	}

	public void setStatesRefId(String statesRefId) {
		this.statesRefId = statesRefId;
	}

	public GetUserLevelFlagRequestData(Context context, RequestContext requestContext, int requestTag,
			boolean displayDialog) {
		super("getUserLevelFlagRequestData", requestContext, requestTag, displayDialog);
	}

	@Override
	public JsonRequest getJSONRequest() throws IOException {
		// Default mapper settings, so an unset field is sent as null rather than left out; e.g.
		// calling only setProfileId sends statesRefId as null.
		ObjectMapper mapper = new ObjectMapper();
		String data = mapper.writeValueAsString(this);
		return new JsonRequest(data, JSONObject.class);
	}

	@Override
	public String getUrl() {
		// The address is read from the app properties on every call rather than cached here.
		return GazelleApplication.getInstance().getAppProperties().getUserLevelFlagUrl();
	}

}
