/*
 * Builds the version-check request: a requestIdentification block sent to the active-version URL
 * from the app properties. The constructor fills that block with a Mobile channel and with empty
 * credentials, transaction id and profile id, so no session data is needed to send it.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.json.JSONObject;

public class CheckActiveVersionRequestData extends BaseRequestData {

	@JsonProperty("requestIdentification")
	private RequestIdentification requestIdentification = new RequestIdentification();

	public CheckActiveVersionRequestData(RequestContext requestContext,
			int requestCode, boolean isDBFirstReq) {
		// Passes login as the request name to BaseRequestData.
		super("login", requestContext, requestCode, isDBFirstReq);
		requestIdentification.setChannel("Mobile");
		// Empty strings rather than nulls, so NON_NULL inclusion still writes these keys, with
		// empty values.
		requestIdentification.setUserName("");
		requestIdentification.setPassWord("");
		requestIdentification.setTransactionId("");
		requestIdentification.setProfileId("");

	}

	@Override
	public String getUrl() {
		return GazelleApplication.getInstance().getAppProperties().getActiveVersionUrl();
	}

	@Override
	public JsonRequest getJSONRequest()
			throws IOException {
		ObjectMapper mapper = new ObjectMapper();
		// NON_NULL drops only null values, so the empty strings set in the constructor still
		// appear in the JSON.
		mapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
		String stringRequest = mapper.writeValueAsString(this);
		JsonRequest jsonRequest = new JsonRequest(stringRequest,
				JSONObject.class);
		return jsonRequest;
	}

}
