/*
 * Builds the request that sends a HIPAA status to the URL from getHippaUrl. Its JSON has a
 * requestIdentification block and a hipaaStatus object that holds one status string. Callers set
 * the status through setHippaStatus before getJSONRequest serializes the object. The request name
 * passed up is RevokeHIPPARequestData.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

public class ChangeHIPPARequestData extends BaseRequestData {

	/**
	 * Created at construction and never filled here, so it is written with whatever values the
	 * RequestIdentification constructor leaves.
	 */
	@JsonProperty("requestIdentification")
	private RequestIdentification requestIdentification = new RequestIdentification();

	@JsonProperty("hipaaStatus")
	private HIPPAStatus hippaStatus = new HIPPAStatus();

	/**
	 * Holds the single status string written under hipaaStatus; unknown keys are skipped when it
	 * is read.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	class HIPPAStatus {
		@JsonProperty("status")
		private String status;

		/**
		 * Parses a JSON string into a new HIPPAStatus; on any parse, mapping or I/O error it
		 * prints the stack trace and returns null.
		 */
		@JsonCreator
		public HIPPAStatus Create(String jsonStringString) {
			HIPPAStatus dto = null;
			try {
				ObjectMapper mapper = new ObjectMapper();
				dto = mapper.readValue(jsonStringString, HIPPAStatus.class);

			} catch (JsonParseException e) {
				e.printStackTrace();
			} catch (JsonMappingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return dto;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}
	}

	public ChangeHIPPARequestData(RequestContext requestContext,
			int requestCode, boolean isDBFirstReq) {
		super("RevokeHIPPARequestData", requestContext, requestCode,
				isDBFirstReq);
	}

	/**
	 * Unlike the sibling requests, this mapper does not set NON_NULL, so a null status is written
	 * out as null rather than dropped.
	 */
	@Override
	public JsonRequest getJSONRequest() throws IOException {
		ObjectMapper mapper = new ObjectMapper();
		String stringRequest = mapper.writeValueAsString(this);
		JsonRequest jsonRequest = new JsonRequest(stringRequest,
				JSONObject.class);
		return jsonRequest;
	}

	@Override
	public String getUrl() {
		return GazelleApplication.getInstance().getAppProperties()
				.getHippaUrl();
	}

	/**
	 * Replaces the status object instead of updating the old one; a null argument still yields a
	 * hipaaStatus object whose status is null.
	 */
	public void setHippaStatus(String hipaaStatus) {
		this.hippaStatus = new HIPPAStatus();
		this.hippaStatus.setStatus(hipaaStatus);
	}

}
