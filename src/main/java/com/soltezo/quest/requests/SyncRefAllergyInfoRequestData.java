/*
 * Builds a reference-data sync call for allergies. The constructor wraps the caller's sinceTime in
 * a ReferenceInfo tagged with the Allergies type, and Jackson writes it under the key
 * referenceInfos next to the request identification. getUrl points at the reference-info URL from
 * the application's properties.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

public class SyncRefAllergyInfoRequestData extends BaseRequestData {

	@JsonProperty("requestIdentification")
	private RequestIdentification requestIdentification = new RequestIdentification();
	@JsonProperty("referenceInfos")
	private ReferenceInfo refInfo;

	public SyncRefAllergyInfoRequestData(RequestContext requestContext, int queueId, boolean syncSucess, String sinceTime) {
		super("SyncRefInfoRequestData", requestContext, queueId, syncSucess);
		refInfo = new ReferenceInfo(sinceTime);
		refInfo.setRefType("Allergies");
	}

	@Override
	@JsonIgnore
	public JsonRequest getJSONRequest() throws java.io.IOException {
		ObjectMapper objectMapper = new ObjectMapper();
		// Null fields are not suppressed here, so anything left unset inside the request is
		// written as JSON null.
		String json = objectMapper.writeValueAsString(this);
		return new JsonRequest(json, JSONObject.class);
	}

	@JsonIgnore
	@Override
	public String getUrl() {
		return GazelleApplication.getInstance().getAppProperties().getSyncReferenceInfoUrl();
	}
}
