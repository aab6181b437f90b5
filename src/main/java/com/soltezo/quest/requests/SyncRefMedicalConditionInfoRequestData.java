/*
 * Builds a reference-data sync call for medical conditions. It serializes a request identification
 * and a ReferenceInfo tagged MedicalConditions under the key referenceInfos and sends them to the
 * reference-info URL from the application's properties.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

public class SyncRefMedicalConditionInfoRequestData extends BaseRequestData {

	@JsonProperty("requestIdentification")
	private RequestIdentification requestIdentification = new RequestIdentification();
	@JsonProperty("referenceInfos")
	private ReferenceInfo refInfo;

	public SyncRefMedicalConditionInfoRequestData(RequestContext requestContext, int queueId, boolean syncSucess) {
		super("SyncRefInfoRequestData", requestContext, queueId, syncSucess);
		// Without a sinceTime, the ReferenceInfo comes from its no-argument constructor, so
		// whatever defaults that class sets are sent.
		refInfo = new ReferenceInfo();
		refInfo.setRefType("MedicalConditions");
	}
	
	public SyncRefMedicalConditionInfoRequestData(RequestContext requestContext, int queueId, boolean syncSucess,String sinceTime) {
		super("SyncRefInfoRequestData", requestContext, queueId, syncSucess);
		// With a sinceTime, the value is passed straight to ReferenceInfo; the type tag is the
		// same in both constructors.
		refInfo = new ReferenceInfo(sinceTime);
		refInfo.setRefType("MedicalConditions");
	}

	@Override
	@JsonIgnore
	public JsonRequest getJSONRequest() throws java.io.IOException {
		ObjectMapper objectMapper = new ObjectMapper();
		String json = objectMapper.writeValueAsString(this);
		return new JsonRequest(json, JSONObject.class);
	}

	@JsonIgnore
	@Override
	public String getUrl() {
		return GazelleApplication.getInstance().getAppProperties().getSyncReferenceInfoUrl();
	}
}
