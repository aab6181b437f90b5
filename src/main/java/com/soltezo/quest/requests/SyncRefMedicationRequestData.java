/*
 * Builds a medications reference-data sync call from a request identification and a ReferenceInfo
 * typed Medications that is built from the caller's sinceTime. Both are serialized under their
 * keys and sent to the reference-info URL from the application's properties.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

public class SyncRefMedicationRequestData extends BaseRequestData {
	@JsonProperty("requestIdentification")
	private RequestIdentification requestIdentification;
	@JsonProperty("referenceInfos")
	private ReferenceInfo referenceInfos;

	/**
	 * Leaves both fields null, since they have no initializers. getJSONRequest keeps nulls, so
	 * such an instance writes requestIdentification and referenceInfos with null values unless
	 * setters fill them.
	 */
	public SyncRefMedicationRequestData() {

	}

	public SyncRefMedicationRequestData(RequestContext requestContext, int queueId, boolean syncSucess, String sinceTime) {
		super("SyncRefMedicationRequestData", requestContext, queueId, syncSucess);
		// Both fields are created here rather than at declaration, so only this constructor yields
		// a body ready to send.
		requestIdentification = new RequestIdentification();
		referenceInfos = new ReferenceInfo(sinceTime);
		referenceInfos.setRefType("Medications");
	}

	@Override
	public JsonRequest getJSONRequest() throws IOException {
		ObjectMapper objectMapper = new ObjectMapper();
		String json = objectMapper.writeValueAsString(this);
		return new JsonRequest(json, JSONObject.class);
	}

	public ReferenceInfo getReferenceInfos() {
		return referenceInfos;
	}

	public RequestIdentification getRequestIdentification() {
		return requestIdentification;
	}

	@Override
	public String getUrl() {
		return GazelleApplication.getInstance().getAppProperties().getSyncReferenceInfoUrl();
	}

	public void setReferenceInfos(ReferenceInfo referenceInfos) {
		this.referenceInfos = referenceInfos;
	}

	public void setRequestIdentification(RequestIdentification requestIdentification) {
		this.requestIdentification = requestIdentification;
	}
}
