/*
 * Builds the body of a medication-analyte reference sync call from a request identification and a
 * nested ReferenceInfos block. getJSONRequest serializes both as JSON, and getUrl gives the
 * reference-info URL from the application's properties. The nested block fills itself with
 * defaults when constructed, so a freshly made request can be sent without further setup.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.util.DateUtils2;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

public class SyncMedAnalytesRequestData extends BaseRequestData {

	@JsonProperty("requestIdentification")
	private RequestIdentification requestIdentification = new RequestIdentification();
	@JsonProperty("referenceInfos")
	private ReferenceInfos referenceInfos = new ReferenceInfos();

	public SyncMedAnalytesRequestData(RequestContext context, int queueId, boolean aSyncSuccess) {
		super("SyncMedAnalytesRequestData", context, queueId, aSyncSuccess);
	}

	@Override
	public JsonRequest getJSONRequest() throws IOException {
		ObjectMapper objectMapper = new ObjectMapper();
		// No NON_NULL inclusion here, so null fields are still written; with the defaults the body
		// carries "referenceInfo": null.
		String json = objectMapper.writeValueAsString(this);
		return new JsonRequest(json, JSONObject.class);
	}

	public ReferenceInfos getReferenceInfos() {
		return referenceInfos;
	}

	public RequestIdentification getRequestIdentification() {
		return requestIdentification;
	}

	@Override
	public String getUrl() {
		return GazelleApplication.getInstance().getAppProperties().getSyncReferenceInfoUrl();
	}

	public void setReferenceInfos(
			ReferenceInfos referenceInfos) {
		this.referenceInfos = referenceInfos;
	}

	public void setRequestIdentification(
			RequestIdentification requestIdentification) {
		this.requestIdentification = requestIdentification;
	}

	/**
	 * Declared as a non-static inner class, so each instance is tied to an enclosing request and
	 * reaches the JSON through the outer object's referenceInfos field.
	 */
	class ReferenceInfos {

		@JsonProperty("globalAction")
		private String globalAction;
		@JsonProperty("lastSynchDate")
		private long lastSynchDate;
		@JsonProperty("language")
		private String language;
		@JsonProperty("referenceInfo")
		private String referenceInfo;
		@JsonProperty("referenceType")
		private String referenceType;

		public ReferenceInfos() {
			// Defaults ask for SyncAll of type medAnalytes in ENGLISH, with referenceInfo null and
			// lastSynchDate set to the long that DateUtils2.getCurrentTime returns. The setters
			// below can override each of them before getJSONRequest runs.
			globalAction = "SyncAll";
			lastSynchDate = DateUtils2.getCurrentTime();
			language = "ENGLISH";
			referenceInfo = null;
			referenceType = "medAnalytes";
		}

		public String getGlobalAction() {
			return globalAction;
		}

		public String getLanguage() {
			return language;
		}

		public long getLastSynchDate() {
			return lastSynchDate;
		}

		public String getReferenceInfo() {
			return referenceInfo;
		}

		public String getReferenceType() {
			return referenceType;
		}

		public void setGlobalAction(String globalAction) {
			this.globalAction = globalAction;
		}

		public void setLanguage(String language) {
			this.language = language;
		}

		public void setLastSynchDate(long lastSynchDate) {
			this.lastSynchDate = lastSynchDate;
		}

		public void setReferenceInfo(String referenceInfo) {
			this.referenceInfo = referenceInfo;
		}

		public void setReferenceType(String referenceType) {
			this.referenceType = referenceType;
		}

	}
}
