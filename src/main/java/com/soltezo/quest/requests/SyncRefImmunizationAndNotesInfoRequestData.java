/*
 * Builds a reference-data sync call for immunizations. The constructor stores the caller's
 * sinceTime in a ReferenceInfo with type Immunizations, which is serialized under referenceInfos
 * beside the request identification. Both fields are private with no accessors, so their values
 * are fixed once constructed and reach the JSON only through their @JsonProperty annotations.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

public class SyncRefImmunizationAndNotesInfoRequestData extends BaseRequestData {

	@JsonProperty("requestIdentification")
	private RequestIdentification requestIdentification = new RequestIdentification();
	@JsonProperty("referenceInfos")
	private ReferenceInfo refInfo;

	public SyncRefImmunizationAndNotesInfoRequestData(RequestContext requestContext, int queueId, boolean syncSucess,
			String sinceTime) {
		super("SyncRefInfoRequestData", requestContext, queueId, syncSucess);
		refInfo = new ReferenceInfo(sinceTime);
		refInfo.setRefType("Immunizations");
	}

	@Override
	@JsonIgnore
	public JsonRequest getJSONRequest() throws java.io.IOException {
		ObjectMapper objectMapper = new ObjectMapper();
		String json = objectMapper.writeValueAsString(this);
		return new JsonRequest(json, JSONObject.class);
	}

	@Override
	@JsonIgnore
	public String getUrl() {
		// Read from the application's properties on every call, and @JsonIgnore keeps it out of
		// the body.
		return GazelleApplication.getInstance().getAppProperties().getSyncReferenceInfoUrl();
	}
}
