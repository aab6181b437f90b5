/*
 * Request for DTP service details. The body pairs a requestIdentification with a RequestResults
 * written under the "dtpServiceDetail" key, and getJSONRequest writes it without null fields.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize.Inclusion;
import org.json.JSONObject;

public class DtpServiceDetailsResultsRequestData extends BaseRequestData {

	/**
	 * The initializer reads the field through its own getter before any value is stored, so the
	 * field starts null and stays null until setRequestResults is called.
	 */
	@JsonProperty("dtpServiceDetail")
	private RequestResults requestResults = this.getRequestResults();

	@JsonProperty("requestIdentification")
	private RequestIdentification requestIdentification = new RequestIdentification();

	public DtpServiceDetailsResultsRequestData(RequestContext requestContext,
			int requestCode, boolean showProgressDialog) {
		super("DtpServiceDetailsRequest", requestContext, requestCode,
				showProgressDialog);
	}

	@Override
	public JsonRequest getJSONRequest() throws IOException {
		ObjectMapper objectMapper = new ObjectMapper();
		// NON_NULL drops null properties, so while requestResults is unset the "dtpServiceDetail"
		// key is absent rather than null.
		objectMapper.setSerializationInclusion(Inclusion.NON_NULL);
		return new JsonRequest(objectMapper.writeValueAsString(this),
				JSONObject.class);
	}

	/**
	 * @return the requestResults
	 */
	public RequestResults getRequestResults() {
		return requestResults;
	}

	@Override
	public String getUrl() {
		return GazelleApplication.getInstance().getAppProperties().getDtpServiceDetailsUrl();
	}

	/**
	 * @param requestResults
	 *            the requestResults to set
	 */
	public void setRequestResults(RequestResults requestResults) {
		this.requestResults = requestResults;
	}

}
