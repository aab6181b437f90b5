/*
 * Request body for the physician PIN connect call: the patient object is sent under the "patient"
 * key, and the target URL comes from the application's properties.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

public class ConnectPhysicianPinRequestData extends BaseRequestData {

	@JsonProperty("patient")
	private PinPatient pinPatient;

	public ConnectPhysicianPinRequestData(RequestContext requestContext,
			int requestCode, boolean showProgressDialog) {
		super("ConnectPhysicianPinRequestData", requestContext, requestCode,
				showProgressDialog);
	}

	@Override
	@JsonIgnore
	public JsonRequest getJSONRequest() throws IOException {
		ObjectMapper objectMapper = new ObjectMapper();
		return new JsonRequest(objectMapper.writeValueAsString(this),
				JSONObject.class);
	}

	/**
	 * @return the pinPatient
	 */
	public PinPatient getPinPatient() {
		return pinPatient;
	}

	@Override
	@JsonIgnore
	public String getUrl() {
		return GazelleApplication.getInstance().getAppProperties().getConnectPhysicianPinUrl();
	}

	/**
	 * @param pinPatient
	 *            the pinPatient to set
	 */
	public void setPinPatient(PinPatient pinPatient) {
		this.pinPatient = pinPatient;
	}

}
